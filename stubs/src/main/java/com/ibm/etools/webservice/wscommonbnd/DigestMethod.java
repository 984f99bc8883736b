// Stand-in for the vendor EMF model class wscommonbnd.DigestMethod (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object DigestMethod of package wscommonbnd; features: algorithm.
 */
public interface DigestMethod extends EObject {

    String getAlgorithm();

    void setAlgorithm(String value);
}
