// Stand-in for the vendor EMF model class wsext.ServerServiceConfig (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link ServerServiceConfig}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class ServerServiceConfigImpl extends DynamicEObjectImpl implements ServerServiceConfig {

    /**
     * Creates an object of the class {@link WsextPackage#getServerServiceConfig()}.
     */
    public ServerServiceConfigImpl() {
        this(WsextPackage.eINSTANCE.getServerServiceConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsextPackage#getServerServiceConfig()}).
     */
    protected ServerServiceConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public SecurityRequestConsumerServiceConfig getSecurityRequestConsumerServiceConfig() {
        return (SecurityRequestConsumerServiceConfig) eGet(
                WsextPackage.eINSTANCE.getServerServiceConfig_SecurityRequestConsumerServiceConfig(), true);
    }

    @Override
    public void setSecurityRequestConsumerServiceConfig(SecurityRequestConsumerServiceConfig value) {
        eSet(WsextPackage.eINSTANCE.getServerServiceConfig_SecurityRequestConsumerServiceConfig(),
                value);
    }

    @Override
    public SecurityResponseGeneratorServiceConfig getSecurityResponseGeneratorServiceConfig() {
        return (SecurityResponseGeneratorServiceConfig) eGet(
                WsextPackage.eINSTANCE.getServerServiceConfig_SecurityResponseGeneratorServiceConfig(), true);
    }

    @Override
    public void setSecurityResponseGeneratorServiceConfig(SecurityResponseGeneratorServiceConfig value) {
        eSet(WsextPackage.eINSTANCE.getServerServiceConfig_SecurityResponseGeneratorServiceConfig(),
                value);
    }
}
