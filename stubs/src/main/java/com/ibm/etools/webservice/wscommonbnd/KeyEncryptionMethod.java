// Stand-in for the vendor EMF model class wscommonbnd.KeyEncryptionMethod (not available): written
// from its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object KeyEncryptionMethod of package wscommonbnd; features: algorithm.
 */
public interface KeyEncryptionMethod extends EObject {

    String getAlgorithm();

    void setAlgorithm(String value);
}
