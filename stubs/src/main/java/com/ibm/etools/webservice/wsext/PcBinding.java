// Stand-in for the vendor EMF model class wsext.PcBinding (not available): written from its
// callers.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object PcBinding of package wsext; features: pcNameLink, serverServiceConfig.
 */
public interface PcBinding extends EObject {

    String getPcNameLink();

    void setPcNameLink(String value);

    ServerServiceConfig getServerServiceConfig();

    void setServerServiceConfig(ServerServiceConfig value);
}
