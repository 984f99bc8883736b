// Stand-in for the vendor EMF model class wscommonbnd.TrustAnchor (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object TrustAnchor of package wscommonbnd; features: name, keyStore.
 */
public interface TrustAnchor extends EObject {

    String getName();

    void setName(String value);

    KeyStore getKeyStore();

    void setKeyStore(KeyStore value);
}
