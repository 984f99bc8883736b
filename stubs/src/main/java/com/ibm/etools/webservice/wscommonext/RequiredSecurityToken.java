// Stand-in for the vendor EMF model class wscommonext.RequiredSecurityToken (not available):
// written from its callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object RequiredSecurityToken of package wscommonext; features: name, uri, localName,
 * usage.
 */
public interface RequiredSecurityToken extends EObject {

    String getName();

    void setName(String value);

    String getUri();

    void setUri(String value);

    String getLocalName();

    void setLocalName(String value);

    UsageType getUsage();

    void setUsage(UsageType value);
}
