// Stand-in for the vendor EMF model class wscommonbnd.TokenReference (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object TokenReference of package wscommonbnd; features: tokenRef.
 */
public interface TokenReference extends EObject {

    String getTokenRef();

    void setTokenRef(String value);
}
