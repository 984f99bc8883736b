// Stand-in for the vendor EMF model class wscext.PortQnameBinding (not available): written from its
// callers.
package com.ibm.etools.webservice.wscext;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object PortQnameBinding of package wscext; features: portQnameLocalNameLink,
 * clientServiceConfig.
 */
public interface PortQnameBinding extends EObject {

    String getPortQnameLocalNameLink();

    void setPortQnameLocalNameLink(String value);

    ClientServiceConfig getClientServiceConfig();

    void setClientServiceConfig(ClientServiceConfig value);
}
