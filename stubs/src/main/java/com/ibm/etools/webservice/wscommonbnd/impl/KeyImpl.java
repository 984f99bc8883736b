// Stand-in for the vendor EMF model class wscommonbnd.Key (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.Key;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link Key}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class KeyImpl extends DynamicEObjectImpl implements Key {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getKey()}.
     */
    public KeyImpl() {
        this(WscommonbndPackage.eINSTANCE.getKey());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getKey()}).
     */
    protected KeyImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKey_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKey_Name(), value);
    }

    @Override
    public String getAlias() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKey_Alias(), true);
    }

    @Override
    public void setAlias(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKey_Alias(), value);
    }

    @Override
    public String getKeypass() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKey_Keypass(), true);
    }

    @Override
    public void setKeypass(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKey_Keypass(), value);
    }
}
