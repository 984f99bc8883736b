// Stand-in for the vendor EMF model class wscommonbnd.SigningInfo (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.CanonicalizationMethod;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SignatureMethod;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.SigningKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link SigningInfo}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class SigningInfoImpl extends DynamicEObjectImpl implements SigningInfo {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getSigningInfo()}.
     */
    public SigningInfoImpl() {
        this(WscommonbndPackage.eINSTANCE.getSigningInfo());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getSigningInfo()}).
     */
    protected SigningInfoImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getSigningInfo_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getSigningInfo_Name(), value);
    }

    @Override
    public CanonicalizationMethod getCanonicalizationMethod() {
        return (CanonicalizationMethod) eGet(
                WscommonbndPackage.eINSTANCE.getSigningInfo_CanonicalizationMethod(), true);
    }

    @Override
    public void setCanonicalizationMethod(CanonicalizationMethod value) {
        eSet(WscommonbndPackage.eINSTANCE.getSigningInfo_CanonicalizationMethod(), value);
    }

    @Override
    public SignatureMethod getSignatureMethod() {
        return (SignatureMethod) eGet(
                WscommonbndPackage.eINSTANCE.getSigningInfo_SignatureMethod(), true);
    }

    @Override
    public void setSignatureMethod(SignatureMethod value) {
        eSet(WscommonbndPackage.eINSTANCE.getSigningInfo_SignatureMethod(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<SigningKeyInfo> getSigningKeyInfo() {
        return (EList<SigningKeyInfo>) eGet(
                WscommonbndPackage.eINSTANCE.getSigningInfo_SigningKeyInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<PartReference> getPartReference() {
        return (EList<PartReference>) eGet(
                WscommonbndPackage.eINSTANCE.getSigningInfo_PartReference(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscommonbndPackage.eINSTANCE.getSigningInfo_Properties(), true);
    }
}
