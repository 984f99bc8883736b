// Stand-in for the vendor EMF model class wscommonbnd.Transform (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object Transform of package wscommonbnd; features: name, algorithm, properties.
 */
public interface Transform extends EObject {

    String getName();

    void setName(String value);

    String getAlgorithm();

    void setAlgorithm(String value);

    EList<Property> getProperties();
}
