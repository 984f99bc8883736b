// Stand-in for the vendor EMF model class wscommonbnd.Property (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object Property of package wscommonbnd; features: name, value.
 */
public interface Property extends EObject {

    String getName();

    void setName(String value);

    String getValue();

    void setValue(String value);
}
