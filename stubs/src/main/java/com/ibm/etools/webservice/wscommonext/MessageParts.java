// Stand-in for the vendor EMF model class wscommonext.MessageParts (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object MessageParts of package wscommonext; features: dialect, keyword. The EMF name of
 * the feature dialect, and so its name in XMI, is Dialect, as the XMI files write it.
 */
public interface MessageParts extends EObject {

    String getDialect();

    void setDialect(String value);

    String getKeyword();

    void setKeyword(String value);
}
