// Stand-in for the vendor EMF model class wscommonbnd.SigningKeyInfo (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object SigningKeyInfo of package wscommonbnd; features: name, keyinfoRef.
 */
public interface SigningKeyInfo extends EObject {

    String getName();

    void setName(String value);

    String getKeyinfoRef();

    void setKeyinfoRef(String value);
}
