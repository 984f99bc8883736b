// Stand-in for the vendor EMF model class wscommonbnd.KeyInfo (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object KeyInfo of package wscommonbnd; features: name, type, classname,
 * keyLocatorMapping, tokenReference, properties.
 */
public interface KeyInfo extends EObject {

    String getName();

    void setName(String value);

    String getType();

    void setType(String value);

    String getClassname();

    void setClassname(String value);

    KeyLocatorMapping getKeyLocatorMapping();

    void setKeyLocatorMapping(KeyLocatorMapping value);

    TokenReference getTokenReference();

    void setTokenReference(TokenReference value);

    EList<Property> getProperties();
}
