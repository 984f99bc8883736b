// Stand-in for the vendor EMF model class wscext.ClientServiceConfig (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.WscextPackage;

/**
 * Implements {@link ClientServiceConfig}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class ClientServiceConfigImpl extends DynamicEObjectImpl implements ClientServiceConfig {

    /**
     * Creates an object of the class {@link WscextPackage#getClientServiceConfig()}.
     */
    public ClientServiceConfigImpl() {
        this(WscextPackage.eINSTANCE.getClientServiceConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscextPackage#getClientServiceConfig()}).
     */
    protected ClientServiceConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public SecurityRequestGeneratorServiceConfig getSecurityRequestGeneratorServiceConfig() {
        return (SecurityRequestGeneratorServiceConfig) eGet(
                WscextPackage.eINSTANCE.getClientServiceConfig_SecurityRequestGeneratorServiceConfig(), true);
    }

    @Override
    public void setSecurityRequestGeneratorServiceConfig(SecurityRequestGeneratorServiceConfig value) {
        eSet(WscextPackage.eINSTANCE.getClientServiceConfig_SecurityRequestGeneratorServiceConfig(),
                value);
    }

    @Override
    public SecurityResponseConsumerServiceConfig getSecurityResponseConsumerServiceConfig() {
        return (SecurityResponseConsumerServiceConfig) eGet(
                WscextPackage.eINSTANCE.getClientServiceConfig_SecurityResponseConsumerServiceConfig(), true);
    }

    @Override
    public void setSecurityResponseConsumerServiceConfig(SecurityResponseConsumerServiceConfig value) {
        eSet(WscextPackage.eINSTANCE.getClientServiceConfig_SecurityResponseConsumerServiceConfig(),
                value);
    }
}
