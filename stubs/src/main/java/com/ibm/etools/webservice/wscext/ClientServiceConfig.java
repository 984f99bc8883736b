// Stand-in for the vendor EMF model class wscext.ClientServiceConfig (not available): written from
// its callers.
package com.ibm.etools.webservice.wscext;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object ClientServiceConfig of package wscext; features:
 * securityRequestGeneratorServiceConfig, securityResponseConsumerServiceConfig.
 */
public interface ClientServiceConfig extends EObject {

    SecurityRequestGeneratorServiceConfig getSecurityRequestGeneratorServiceConfig();

    void setSecurityRequestGeneratorServiceConfig(SecurityRequestGeneratorServiceConfig value);

    SecurityResponseConsumerServiceConfig getSecurityResponseConsumerServiceConfig();

    void setSecurityResponseConsumerServiceConfig(SecurityResponseConsumerServiceConfig value);
}
