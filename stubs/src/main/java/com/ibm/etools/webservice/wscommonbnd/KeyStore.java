// Stand-in for the vendor EMF model class wscommonbnd.KeyStore (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object KeyStore of package wscommonbnd; features: storepass, path, type.
 */
public interface KeyStore extends EObject {

    String getStorepass();

    void setStorepass(String value);

    String getPath();

    void setPath(String value);

    String getType();

    void setType(String value);
}
