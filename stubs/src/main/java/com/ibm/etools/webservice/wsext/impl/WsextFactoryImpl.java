// Stand-in for the vendor EMF model package wsext (not available): its factory, which creates the
// typed objects.
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link WsextFactory}: <code>create(EClass)</code> returns the typed object of the
 * class, so reflective creation (XMI loading, copies, commands) gives the same objects as the typed
 * methods.
 */
public class WsextFactoryImpl extends EFactoryImpl implements WsextFactory {

    @Override
    public EObject create(EClass eClass) {
        if (eClass.getEPackage() != getEPackage()) {
            throw notMine(eClass);
        }
        switch (eClass.getName()) {
        case "WsExtension":
            return new WsExtensionImpl(eClass);
        case "WsDescExt":
            return new WsDescExtImpl(eClass);
        case "PcBinding":
            return new PcBindingImpl(eClass);
        case "ServerServiceConfig":
            return new ServerServiceConfigImpl(eClass);
        case "SecurityRequestConsumerServiceConfig":
            return new SecurityRequestConsumerServiceConfigImpl(eClass);
        case "SecurityResponseGeneratorServiceConfig":
            return new SecurityResponseGeneratorServiceConfigImpl(eClass);
        default:
            throw notMine(eClass);
        }
    }

    private static IllegalArgumentException notMine(EClass eClass) {
        return new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }

    @Override
    public WsExtension createWsExtension() {
        return new WsExtensionImpl(getWsextPackage().getWsExtension());
    }

    @Override
    public WsDescExt createWsDescExt() {
        return new WsDescExtImpl(getWsextPackage().getWsDescExt());
    }

    @Override
    public PcBinding createPcBinding() {
        return new PcBindingImpl(getWsextPackage().getPcBinding());
    }

    @Override
    public ServerServiceConfig createServerServiceConfig() {
        return new ServerServiceConfigImpl(getWsextPackage().getServerServiceConfig());
    }

    @Override
    public SecurityRequestConsumerServiceConfig createSecurityRequestConsumerServiceConfig() {
        return new SecurityRequestConsumerServiceConfigImpl(
                getWsextPackage().getSecurityRequestConsumerServiceConfig());
    }

    @Override
    public SecurityResponseGeneratorServiceConfig createSecurityResponseGeneratorServiceConfig() {
        return new SecurityResponseGeneratorServiceConfigImpl(
                getWsextPackage().getSecurityResponseGeneratorServiceConfig());
    }

    @Override
    public WsextPackage getWsextPackage() {
        return (WsextPackage) getEPackage();
    }
}
