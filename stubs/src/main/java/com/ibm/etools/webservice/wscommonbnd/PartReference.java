// Stand-in for the vendor EMF model class wscommonbnd.PartReference (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object PartReference of package wscommonbnd; features: name, part, digestMethod,
 * transform.
 */
public interface PartReference extends EObject {

    String getName();

    void setName(String value);

    String getPart();

    void setPart(String value);

    DigestMethod getDigestMethod();

    void setDigestMethod(DigestMethod value);

    EList<Transform> getTransform();
}
