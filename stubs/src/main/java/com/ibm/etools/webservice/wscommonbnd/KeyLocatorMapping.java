// Stand-in for the vendor EMF model class wscommonbnd.KeyLocatorMapping (not available): written
// from its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object KeyLocatorMapping of package wscommonbnd; features: locatorRef, keynameRef.
 */
public interface KeyLocatorMapping extends EObject {

    String getLocatorRef();

    void setLocatorRef(String value);

    String getKeynameRef();

    void setKeynameRef(String value);
}
