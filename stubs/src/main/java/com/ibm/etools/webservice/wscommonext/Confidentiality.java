// Stand-in for the vendor EMF model class wscommonext.Confidentiality (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object Confidentiality of package wscommonext; features: name, order, messageParts,
 * nonce, timestamp. The callers never look inside nonce and timestamp, so their objects are any
 * EObject here.
 */
public interface Confidentiality extends EObject {

    String getName();

    void setName(String value);

    String getOrder();

    void setOrder(String value);

    EList<MessageParts> getMessageParts();

    EList<EObject> getNonce();

    EList<EObject> getTimestamp();
}
