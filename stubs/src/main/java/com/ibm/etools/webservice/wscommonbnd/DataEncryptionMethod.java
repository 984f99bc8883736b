// Stand-in for the vendor EMF model class wscommonbnd.DataEncryptionMethod (not available): written
// from its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object DataEncryptionMethod of package wscommonbnd; features: algorithm.
 */
public interface DataEncryptionMethod extends EObject {

    String getAlgorithm();

    void setAlgorithm(String value);
}
