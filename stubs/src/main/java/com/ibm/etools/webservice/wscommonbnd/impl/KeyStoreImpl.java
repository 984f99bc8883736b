// Stand-in for the vendor EMF model class wscommonbnd.KeyStore (not available): its implementation,
// an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link KeyStore}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class KeyStoreImpl extends DynamicEObjectImpl implements KeyStore {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getKeyStore()}.
     */
    public KeyStoreImpl() {
        this(WscommonbndPackage.eINSTANCE.getKeyStore());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getKeyStore()}).
     */
    protected KeyStoreImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getStorepass() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyStore_Storepass(), true);
    }

    @Override
    public void setStorepass(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyStore_Storepass(), value);
    }

    @Override
    public String getPath() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyStore_Path(), true);
    }

    @Override
    public void setPath(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyStore_Path(), value);
    }

    @Override
    public String getType() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyStore_Type(), true);
    }

    @Override
    public void setType(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyStore_Type(), value);
    }
}
