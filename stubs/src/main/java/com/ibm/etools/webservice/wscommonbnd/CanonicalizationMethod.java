// Stand-in for the vendor EMF model class wscommonbnd.CanonicalizationMethod (not available):
// written from its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object CanonicalizationMethod of package wscommonbnd; features: algorithm.
 */
public interface CanonicalizationMethod extends EObject {

    String getAlgorithm();

    void setAlgorithm(String value);
}
