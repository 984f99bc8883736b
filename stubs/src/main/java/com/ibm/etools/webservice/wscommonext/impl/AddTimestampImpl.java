// Stand-in for the vendor EMF model class wscommonext.AddTimestamp (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link AddTimestamp}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class AddTimestampImpl extends DynamicEObjectImpl implements AddTimestamp {

    /**
     * Creates an object of the class {@link WscommonextPackage#getAddTimestamp()}.
     */
    public AddTimestampImpl() {
        this(WscommonextPackage.eINSTANCE.getAddTimestamp());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getAddTimestamp()}).
     */
    protected AddTimestampImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getExpires() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getAddTimestamp_Expires(), true);
    }

    @Override
    public void setExpires(String value) {
        eSet(WscommonextPackage.eINSTANCE.getAddTimestamp_Expires(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscommonextPackage.eINSTANCE.getAddTimestamp_Properties(), true);
    }
}
