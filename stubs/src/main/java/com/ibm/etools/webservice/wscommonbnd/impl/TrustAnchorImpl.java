// Stand-in for the vendor EMF model class wscommonbnd.TrustAnchor (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchor;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link TrustAnchor}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class TrustAnchorImpl extends DynamicEObjectImpl implements TrustAnchor {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getTrustAnchor()}.
     */
    public TrustAnchorImpl() {
        this(WscommonbndPackage.eINSTANCE.getTrustAnchor());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getTrustAnchor()}).
     */
    protected TrustAnchorImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTrustAnchor_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTrustAnchor_Name(), value);
    }

    @Override
    public KeyStore getKeyStore() {
        return (KeyStore) eGet(WscommonbndPackage.eINSTANCE.getTrustAnchor_KeyStore(), true);
    }

    @Override
    public void setKeyStore(KeyStore value) {
        eSet(WscommonbndPackage.eINSTANCE.getTrustAnchor_KeyStore(), value);
    }
}
