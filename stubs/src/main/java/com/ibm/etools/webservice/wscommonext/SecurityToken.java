// Stand-in for the vendor EMF model class wscommonext.SecurityToken (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object SecurityToken of package wscommonext; features: name, uri, localName.
 */
public interface SecurityToken extends EObject {

    String getName();

    void setName(String value);

    String getUri();

    void setUri(String value);

    String getLocalName();

    void setLocalName(String value);
}
