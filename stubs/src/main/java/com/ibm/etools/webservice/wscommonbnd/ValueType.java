// Stand-in for the vendor EMF model class wscommonbnd.ValueType (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object ValueType of package wscommonbnd; features: name, localName, uri.
 */
public interface ValueType extends EObject {

    String getName();

    void setName(String value);

    String getLocalName();

    void setLocalName(String value);

    String getUri();

    void setUri(String value);
}
