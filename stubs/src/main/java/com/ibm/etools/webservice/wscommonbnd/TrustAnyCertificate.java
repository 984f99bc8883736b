// Stand-in for the vendor EMF model class wscommonbnd.TrustAnyCertificate (not available): written
// from its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object TrustAnyCertificate of package wscommonbnd; it has no features.
 */
public interface TrustAnyCertificate extends EObject {
}
