// Stand-in for the vendor EMF model class wscommonbnd.KeyLocatorMapping (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.KeyLocatorMapping;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link KeyLocatorMapping}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class KeyLocatorMappingImpl extends DynamicEObjectImpl implements KeyLocatorMapping {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getKeyLocatorMapping()}.
     */
    public KeyLocatorMappingImpl() {
        this(WscommonbndPackage.eINSTANCE.getKeyLocatorMapping());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getKeyLocatorMapping()}).
     */
    protected KeyLocatorMappingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getLocatorRef() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyLocatorMapping_LocatorRef(), true);
    }

    @Override
    public void setLocatorRef(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyLocatorMapping_LocatorRef(), value);
    }

    @Override
    public String getKeynameRef() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyLocatorMapping_KeynameRef(), true);
    }

    @Override
    public void setKeynameRef(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyLocatorMapping_KeynameRef(), value);
    }
}
