// Stand-in for the vendor EMF model package wscbnd (not available): its factory, which creates the
// typed objects.
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.etools.webservice.wscbnd.BasicAuth;
import com.ibm.etools.webservice.wscbnd.ClientBinding;
import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.SecurityRequestGeneratorBindingConfig;
import com.ibm.etools.webservice.wscbnd.SecurityResponseConsumerBindingConfig;
import com.ibm.etools.webservice.wscbnd.ServiceRef;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;

/**
 * Implements {@link WscbndFactory}: <code>create(EClass)</code> returns the typed object of the
 * class, so reflective creation (XMI loading, copies, commands) gives the same objects as the typed
 * methods.
 */
public class WscbndFactoryImpl extends EFactoryImpl implements WscbndFactory {

    @Override
    public EObject create(EClass eClass) {
        if (eClass.getEPackage() != getEPackage()) {
            throw notMine(eClass);
        }
        switch (eClass.getName()) {
        case "ClientBinding":
            return new ClientBindingImpl(eClass);
        case "ServiceRef":
            return new ServiceRefImpl(eClass);
        case "PortQnameBinding":
            return new PortQnameBindingImpl(eClass);
        case "SecurityRequestGeneratorBindingConfig":
            return new SecurityRequestGeneratorBindingConfigImpl(eClass);
        case "SecurityResponseConsumerBindingConfig":
            return new SecurityResponseConsumerBindingConfigImpl(eClass);
        case "BasicAuth":
            return new BasicAuthImpl(eClass);
        default:
            throw notMine(eClass);
        }
    }

    private static IllegalArgumentException notMine(EClass eClass) {
        return new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }

    @Override
    public ClientBinding createClientBinding() {
        return new ClientBindingImpl(getWscbndPackage().getClientBinding());
    }

    @Override
    public ServiceRef createServiceRef() {
        return new ServiceRefImpl(getWscbndPackage().getServiceRef());
    }

    @Override
    public PortQnameBinding createPortQnameBinding() {
        return new PortQnameBindingImpl(getWscbndPackage().getPortQnameBinding());
    }

    @Override
    public SecurityRequestGeneratorBindingConfig createSecurityRequestGeneratorBindingConfig() {
        return new SecurityRequestGeneratorBindingConfigImpl(
                getWscbndPackage().getSecurityRequestGeneratorBindingConfig());
    }

    @Override
    public SecurityResponseConsumerBindingConfig createSecurityResponseConsumerBindingConfig() {
        return new SecurityResponseConsumerBindingConfigImpl(
                getWscbndPackage().getSecurityResponseConsumerBindingConfig());
    }

    @Override
    public BasicAuth createBasicAuth() {
        return new BasicAuthImpl(getWscbndPackage().getBasicAuth());
    }

    @Override
    public WscbndPackage getWscbndPackage() {
        return (WscbndPackage) getEPackage();
    }
}
