// Stand-in for the vendor EMF model class wscbnd.ServiceRef (not available): written from its
// callers.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonbnd.Parameter;

/**
 * The model object ServiceRef of package wscbnd; features: serviceRefLink, portQnameBindings,
 * parameters.
 */
public interface ServiceRef extends EObject {

    String getServiceRefLink();

    void setServiceRefLink(String value);

    EList<PortQnameBinding> getPortQnameBindings();

    EList<Parameter> getParameters();
}
