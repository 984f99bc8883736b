// Stand-in for the vendor EMF model class wscommonbnd.EncryptionKeyInfo (not available): written
// from its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object EncryptionKeyInfo of package wscommonbnd; features: name, keyinfoRef.
 */
public interface EncryptionKeyInfo extends EObject {

    String getName();

    void setName(String value);

    String getKeyinfoRef();

    void setKeyinfoRef(String value);
}
