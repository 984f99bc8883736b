// Stand-in for the vendor EMF model class wscommonbnd.CertPathSettings (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.CertPathSettings;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchorRef;
import com.ibm.etools.webservice.wscommonbnd.TrustAnyCertificate;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link CertPathSettings}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class CertPathSettingsImpl extends DynamicEObjectImpl implements CertPathSettings {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getCertPathSettings()}.
     */
    public CertPathSettingsImpl() {
        this(WscommonbndPackage.eINSTANCE.getCertPathSettings());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getCertPathSettings()}).
     */
    protected CertPathSettingsImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public TrustAnchorRef getTrustAnchorRef() {
        return (TrustAnchorRef) eGet(
                WscommonbndPackage.eINSTANCE.getCertPathSettings_TrustAnchorRef(), true);
    }

    @Override
    public void setTrustAnchorRef(TrustAnchorRef value) {
        eSet(WscommonbndPackage.eINSTANCE.getCertPathSettings_TrustAnchorRef(), value);
    }

    @Override
    public TrustAnyCertificate getTrustAnyCertificate() {
        return (TrustAnyCertificate) eGet(
                WscommonbndPackage.eINSTANCE.getCertPathSettings_TrustAnyCertificate(), true);
    }

    @Override
    public void setTrustAnyCertificate(TrustAnyCertificate value) {
        eSet(WscommonbndPackage.eINSTANCE.getCertPathSettings_TrustAnyCertificate(), value);
    }
}
