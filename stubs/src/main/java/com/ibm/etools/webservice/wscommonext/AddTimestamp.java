// Stand-in for the vendor EMF model class wscommonext.AddTimestamp (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object AddTimestamp of package wscommonext; features: expires, properties.
 */
public interface AddTimestamp extends EObject {

    String getExpires();

    void setExpires(String value);

    EList<Property> getProperties();
}
