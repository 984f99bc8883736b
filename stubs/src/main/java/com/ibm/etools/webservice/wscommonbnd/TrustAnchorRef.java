// Stand-in for the vendor EMF model class wscommonbnd.TrustAnchorRef (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object TrustAnchorRef of package wscommonbnd; features: ref.
 */
public interface TrustAnchorRef extends EObject {

    String getRef();

    void setRef(String value);
}
