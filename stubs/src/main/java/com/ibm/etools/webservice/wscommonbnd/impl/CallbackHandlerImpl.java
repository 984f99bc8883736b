// Stand-in for the vendor EMF model class wscommonbnd.CallbackHandler (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscbnd.BasicAuth;
import com.ibm.etools.webservice.wscommonbnd.CallbackHandler;
import com.ibm.etools.webservice.wscommonbnd.Key;
import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link CallbackHandler}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class CallbackHandlerImpl extends DynamicEObjectImpl implements CallbackHandler {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getCallbackHandler()}.
     */
    public CallbackHandlerImpl() {
        this(WscommonbndPackage.eINSTANCE.getCallbackHandler());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getCallbackHandler()}).
     */
    protected CallbackHandlerImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getClassname() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getCallbackHandler_Classname(), true);
    }

    @Override
    public void setClassname(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getCallbackHandler_Classname(), value);
    }

    @Override
    public BasicAuth getBasicAuth() {
        return (BasicAuth) eGet(WscommonbndPackage.eINSTANCE.getCallbackHandler_BasicAuth(), true);
    }

    @Override
    public void setBasicAuth(BasicAuth value) {
        eSet(WscommonbndPackage.eINSTANCE.getCallbackHandler_BasicAuth(), value);
    }

    @Override
    public KeyStore getKeyStore() {
        return (KeyStore) eGet(WscommonbndPackage.eINSTANCE.getCallbackHandler_KeyStore(), true);
    }

    @Override
    public void setKeyStore(KeyStore value) {
        eSet(WscommonbndPackage.eINSTANCE.getCallbackHandler_KeyStore(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Key> getKey() {
        return (EList<Key>) eGet(WscommonbndPackage.eINSTANCE.getCallbackHandler_Key(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscommonbndPackage.eINSTANCE.getCallbackHandler_Properties(), true);
    }
}
