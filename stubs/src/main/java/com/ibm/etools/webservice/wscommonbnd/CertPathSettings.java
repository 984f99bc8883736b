// Stand-in for the vendor EMF model class wscommonbnd.CertPathSettings (not available): written
// from its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object CertPathSettings of package wscommonbnd; features: trustAnchorRef,
 * trustAnyCertificate.
 */
public interface CertPathSettings extends EObject {

    TrustAnchorRef getTrustAnchorRef();

    void setTrustAnchorRef(TrustAnchorRef value);

    TrustAnyCertificate getTrustAnyCertificate();

    void setTrustAnyCertificate(TrustAnyCertificate value);
}
