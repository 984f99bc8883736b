// Stand-in for the vendor EMF model class wscbnd.PortQnameBinding (not available): written from its
// callers.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonbnd.Parameter;

/**
 * The model object PortQnameBinding of package wscbnd; features: portQnameLocalNameLink,
 * securityRequestGeneratorBindingConfig, securityResponseConsumerBindingConfig, parameters.
 */
public interface PortQnameBinding extends EObject {

    String getPortQnameLocalNameLink();

    void setPortQnameLocalNameLink(String value);

    SecurityRequestGeneratorBindingConfig getSecurityRequestGeneratorBindingConfig();

    void setSecurityRequestGeneratorBindingConfig(SecurityRequestGeneratorBindingConfig value);

    SecurityResponseConsumerBindingConfig getSecurityResponseConsumerBindingConfig();

    void setSecurityResponseConsumerBindingConfig(SecurityResponseConsumerBindingConfig value);

    EList<Parameter> getParameters();
}
