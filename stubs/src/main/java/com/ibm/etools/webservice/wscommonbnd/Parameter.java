// Stand-in for the vendor EMF model class wscommonbnd.Parameter (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object Parameter of package wscommonbnd; features: name, value.
 */
public interface Parameter extends EObject {

    String getName();

    void setName(String value);

    String getValue();

    void setValue(String value);
}
