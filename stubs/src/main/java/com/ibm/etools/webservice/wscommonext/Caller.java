// Stand-in for the vendor EMF model class wscommonext.Caller (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object Caller of package wscommonext; features: name, part, uri, localName, properties.
 */
public interface Caller extends EObject {

    String getName();

    void setName(String value);

    String getPart();

    void setPart(String value);

    String getUri();

    void setUri(String value);

    String getLocalName();

    void setLocalName(String value);

    EList<Property> getProperties();
}
