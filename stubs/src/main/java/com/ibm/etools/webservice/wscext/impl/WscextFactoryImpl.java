// Stand-in for the vendor EMF model package wscext (not available): its factory, which creates the
// typed objects.
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.ServiceRef;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;

/**
 * Implements {@link WscextFactory}: <code>create(EClass)</code> returns the typed object of the
 * class, so reflective creation (XMI loading, copies, commands) gives the same objects as the typed
 * methods.
 */
public class WscextFactoryImpl extends EFactoryImpl implements WscextFactory {

    @Override
    public EObject create(EClass eClass) {
        if (eClass.getEPackage() != getEPackage()) {
            throw notMine(eClass);
        }
        switch (eClass.getName()) {
        case "WsClientExtension":
            return new WsClientExtensionImpl(eClass);
        case "ServiceRef":
            return new ServiceRefImpl(eClass);
        case "PortQnameBinding":
            return new PortQnameBindingImpl(eClass);
        case "ClientServiceConfig":
            return new ClientServiceConfigImpl(eClass);
        case "SecurityRequestGeneratorServiceConfig":
            return new SecurityRequestGeneratorServiceConfigImpl(eClass);
        case "SecurityResponseConsumerServiceConfig":
            return new SecurityResponseConsumerServiceConfigImpl(eClass);
        default:
            throw notMine(eClass);
        }
    }

    private static IllegalArgumentException notMine(EClass eClass) {
        return new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }

    @Override
    public WsClientExtension createWsClientExtension() {
        return new WsClientExtensionImpl(getWscextPackage().getWsClientExtension());
    }

    @Override
    public ServiceRef createServiceRef() {
        return new ServiceRefImpl(getWscextPackage().getServiceRef());
    }

    @Override
    public PortQnameBinding createPortQnameBinding() {
        return new PortQnameBindingImpl(getWscextPackage().getPortQnameBinding());
    }

    @Override
    public ClientServiceConfig createClientServiceConfig() {
        return new ClientServiceConfigImpl(getWscextPackage().getClientServiceConfig());
    }

    @Override
    public SecurityRequestGeneratorServiceConfig createSecurityRequestGeneratorServiceConfig() {
        return new SecurityRequestGeneratorServiceConfigImpl(
                getWscextPackage().getSecurityRequestGeneratorServiceConfig());
    }

    @Override
    public SecurityResponseConsumerServiceConfig createSecurityResponseConsumerServiceConfig() {
        return new SecurityResponseConsumerServiceConfigImpl(
                getWscextPackage().getSecurityResponseConsumerServiceConfig());
    }

    @Override
    public WscextPackage getWscextPackage() {
        return (WscextPackage) getEPackage();
    }
}
