// Stand-in for the vendor EMF model class wsbnd.PCBinding (not available): written from its
// callers.
package com.ibm.etools.webservice.wsbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object PCBinding of package wsbnd; features: pcNameLink,
 * securityRequestConsumerBindingConfig, securityResponseGeneratorBindingConfig.
 */
public interface PCBinding extends EObject {

    String getPcNameLink();

    void setPcNameLink(String value);

    SecurityRequestConsumerBindingConfig getSecurityRequestConsumerBindingConfig();

    void setSecurityRequestConsumerBindingConfig(SecurityRequestConsumerBindingConfig value);

    SecurityResponseGeneratorBindingConfig getSecurityResponseGeneratorBindingConfig();

    void setSecurityResponseGeneratorBindingConfig(SecurityResponseGeneratorBindingConfig value);
}
