// Stand-in for the vendor EMF model class wscext.ServiceRef (not available): written from its
// callers.
package com.ibm.etools.webservice.wscext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object ServiceRef of package wscext; features: serviceRefLink, portQnameBindings.
 */
public interface ServiceRef extends EObject {

    String getServiceRefLink();

    void setServiceRefLink(String value);

    EList<PortQnameBinding> getPortQnameBindings();
}
