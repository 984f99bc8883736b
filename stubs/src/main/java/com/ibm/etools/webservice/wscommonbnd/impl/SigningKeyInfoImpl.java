// Stand-in for the vendor EMF model class wscommonbnd.SigningKeyInfo (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.SigningKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link SigningKeyInfo}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class SigningKeyInfoImpl extends DynamicEObjectImpl implements SigningKeyInfo {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getSigningKeyInfo()}.
     */
    public SigningKeyInfoImpl() {
        this(WscommonbndPackage.eINSTANCE.getSigningKeyInfo());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getSigningKeyInfo()}).
     */
    protected SigningKeyInfoImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getSigningKeyInfo_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getSigningKeyInfo_Name(), value);
    }

    @Override
    public String getKeyinfoRef() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getSigningKeyInfo_KeyinfoRef(), true);
    }

    @Override
    public void setKeyinfoRef(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getSigningKeyInfo_KeyinfoRef(), value);
    }
}
