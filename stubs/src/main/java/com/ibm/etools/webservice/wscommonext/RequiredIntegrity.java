// Stand-in for the vendor EMF model class wscommonext.RequiredIntegrity (not available): written
// from its callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object RequiredIntegrity of package wscommonext; features: name, usage, messageParts,
 * nonce, timestamp. The callers never look inside nonce and timestamp, so their objects are any
 * EObject here.
 */
public interface RequiredIntegrity extends EObject {

    String getName();

    void setName(String value);

    UsageType getUsage();

    void setUsage(UsageType value);

    EList<MessageParts> getMessageParts();

    EList<EObject> getNonce();

    EList<EObject> getTimestamp();
}
