// Stand-in for the vendor EMF model class wsext.ServerServiceConfig (not available): written from
// its callers.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object ServerServiceConfig of package wsext; features:
 * securityRequestConsumerServiceConfig, securityResponseGeneratorServiceConfig.
 */
public interface ServerServiceConfig extends EObject {

    SecurityRequestConsumerServiceConfig getSecurityRequestConsumerServiceConfig();

    void setSecurityRequestConsumerServiceConfig(SecurityRequestConsumerServiceConfig value);

    SecurityResponseGeneratorServiceConfig getSecurityResponseGeneratorServiceConfig();

    void setSecurityResponseGeneratorServiceConfig(SecurityResponseGeneratorServiceConfig value);
}
