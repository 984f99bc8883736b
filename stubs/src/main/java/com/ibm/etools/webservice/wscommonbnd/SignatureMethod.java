// Stand-in for the vendor EMF model class wscommonbnd.SignatureMethod (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object SignatureMethod of package wscommonbnd; features: algorithm.
 */
public interface SignatureMethod extends EObject {

    String getAlgorithm();

    void setAlgorithm(String value);
}
