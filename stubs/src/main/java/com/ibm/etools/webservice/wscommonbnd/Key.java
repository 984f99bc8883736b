// Stand-in for the vendor EMF model class wscommonbnd.Key (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object Key of package wscommonbnd; features: name, alias, keypass.
 */
public interface Key extends EObject {

    String getName();

    void setName(String value);

    String getAlias();

    void setAlias(String value);

    String getKeypass();

    void setKeypass(String value);
}
