// Stand-in for the vendor EMF model package wscext (not available): its implementation, which
// builds the package in code with EcoreFactory (no .ecore file).
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.etools.webservice.ModelPackageImpl;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.ServiceRef;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wscommonext.impl.WscommonextPackageImpl;

/**
 * Implements {@link WscextPackage}. The classes are made in {@link #createPackageContents()} and
 * their features in {@link #initializePackageContents()}, after every package they refer to has
 * made its classes; {@link #init()} does both, once, for this package and those it refers to.
 */
public class WscextPackageImpl extends ModelPackageImpl implements WscextPackage {

    private static boolean isInited;

    private boolean isCreated;

    private boolean isInitialized;

    private EClass wsClientExtensionEClass;
    private EClass serviceRefEClass;
    private EClass portQnameBindingEClass;
    private EClass clientServiceConfigEClass;
    private EClass securityRequestGeneratorServiceConfigEClass;
    private EClass securityResponseConsumerServiceConfigEClass;

    private WscextPackageImpl() {
        super(eNS_URI, new WscextFactoryImpl());
    }

    /**
     * Returns the package, building and registering it (under {@link #eNS_URI}) on the first call,
     * with the packages it refers to. A package under construction further up the same call chain
     * is found in the registry (EPackageImpl's constructor registers it), so mutually dependent
     * packages do not wait on each other's static initializers.
     *
     * @return the package
     */
    public static WscextPackage init() {
        if (isInited) {
            return (WscextPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }
        Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
        WscextPackageImpl thePackage = registered instanceof WscextPackageImpl
                ? (WscextPackageImpl) registered
                : new WscextPackageImpl();
        isInited = true;

        Object registeredWscommonext = EPackage.Registry.INSTANCE.get(WscommonextPackage.eNS_URI);
        WscommonextPackage theWscommonextPackage = registeredWscommonext instanceof WscommonextPackage
                ? (WscommonextPackage) registeredWscommonext
                : WscommonextPackage.eINSTANCE;

        thePackage.createPackageContents();
        if (theWscommonextPackage instanceof WscommonextPackageImpl) {
            ((WscommonextPackageImpl) theWscommonextPackage).createPackageContents();
        }
        thePackage.initializePackageContents();
        if (theWscommonextPackage instanceof WscommonextPackageImpl) {
            ((WscommonextPackageImpl) theWscommonextPackage).initializePackageContents();
        }
        thePackage.freeze();
        EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
        return thePackage;
    }

    @Override
    public WscextFactory getWscextFactory() {
        return (WscextFactory) getEFactoryInstance();
    }

    @Override
    public EClass getWsClientExtension() {
        return wsClientExtensionEClass;
    }

    @Override
    public EReference getWsClientExtension_ServiceRefs() {
        return reference(wsClientExtensionEClass, 0);
    }

    @Override
    public EClass getServiceRef() {
        return serviceRefEClass;
    }

    @Override
    public EAttribute getServiceRef_ServiceRefLink() {
        return attribute(serviceRefEClass, 0);
    }

    @Override
    public EReference getServiceRef_PortQnameBindings() {
        return reference(serviceRefEClass, 1);
    }

    @Override
    public EClass getPortQnameBinding() {
        return portQnameBindingEClass;
    }

    @Override
    public EAttribute getPortQnameBinding_PortQnameLocalNameLink() {
        return attribute(portQnameBindingEClass, 0);
    }

    @Override
    public EReference getPortQnameBinding_ClientServiceConfig() {
        return reference(portQnameBindingEClass, 1);
    }

    @Override
    public EClass getClientServiceConfig() {
        return clientServiceConfigEClass;
    }

    @Override
    public EReference getClientServiceConfig_SecurityRequestGeneratorServiceConfig() {
        return reference(clientServiceConfigEClass, 0);
    }

    @Override
    public EReference getClientServiceConfig_SecurityResponseConsumerServiceConfig() {
        return reference(clientServiceConfigEClass, 1);
    }

    @Override
    public EClass getSecurityRequestGeneratorServiceConfig() {
        return securityRequestGeneratorServiceConfigEClass;
    }

    @Override
    public EReference getSecurityRequestGeneratorServiceConfig_Integrity() {
        return reference(securityRequestGeneratorServiceConfigEClass, 0);
    }

    @Override
    public EReference getSecurityRequestGeneratorServiceConfig_Confidentiality() {
        return reference(securityRequestGeneratorServiceConfigEClass, 1);
    }

    @Override
    public EReference getSecurityRequestGeneratorServiceConfig_SecurityToken() {
        return reference(securityRequestGeneratorServiceConfigEClass, 2);
    }

    @Override
    public EReference getSecurityRequestGeneratorServiceConfig_Properties() {
        return reference(securityRequestGeneratorServiceConfigEClass, 3);
    }

    @Override
    public EReference getSecurityRequestGeneratorServiceConfig_AddTimestamp() {
        return reference(securityRequestGeneratorServiceConfigEClass, 4);
    }

    @Override
    public EClass getSecurityResponseConsumerServiceConfig() {
        return securityResponseConsumerServiceConfigEClass;
    }

    @Override
    public EReference getSecurityResponseConsumerServiceConfig_RequiredIntegrity() {
        return reference(securityResponseConsumerServiceConfigEClass, 0);
    }

    @Override
    public EReference getSecurityResponseConsumerServiceConfig_RequiredConfidentiality() {
        return reference(securityResponseConsumerServiceConfigEClass, 1);
    }

    @Override
    public EReference getSecurityResponseConsumerServiceConfig_RequiredSecurityToken() {
        return reference(securityResponseConsumerServiceConfigEClass, 2);
    }

    @Override
    public EReference getSecurityResponseConsumerServiceConfig_Caller() {
        return reference(securityResponseConsumerServiceConfigEClass, 3);
    }

    @Override
    public EReference getSecurityResponseConsumerServiceConfig_Properties() {
        return reference(securityResponseConsumerServiceConfigEClass, 4);
    }

    @Override
    public EReference getSecurityResponseConsumerServiceConfig_AddTimestamp() {
        return reference(securityResponseConsumerServiceConfigEClass, 5);
    }

    /** Makes the classes (without features); does nothing after the first call. */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        wsClientExtensionEClass = createClass("WsClientExtension", WsClientExtension.class);
        serviceRefEClass = createClass("ServiceRef", ServiceRef.class);
        portQnameBindingEClass = createClass("PortQnameBinding", PortQnameBinding.class);
        clientServiceConfigEClass = createClass("ClientServiceConfig", ClientServiceConfig.class);
        securityRequestGeneratorServiceConfigEClass =
                createClass("SecurityRequestGeneratorServiceConfig", SecurityRequestGeneratorServiceConfig.class);
        securityResponseConsumerServiceConfigEClass =
                createClass("SecurityResponseConsumerServiceConfig", SecurityResponseConsumerServiceConfig.class);
    }

    /**
     * Adds the features, in the order of the feature getters; does nothing after the first call.
     * Every object-valued feature is a containment.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        WscommonextPackage wscommonext =
                (WscommonextPackage) EPackage.Registry.INSTANCE.getEPackage(WscommonextPackage.eNS_URI);
        EClassifier string = EcorePackage.Literals.ESTRING;
        EClass owner;

        owner = wsClientExtensionEClass;
        addContainment(owner, "serviceRefs", serviceRefEClass, true);

        owner = serviceRefEClass;
        addAttribute(owner, "serviceRefLink", string);
        addContainment(owner, "portQnameBindings", portQnameBindingEClass, true);

        owner = portQnameBindingEClass;
        addAttribute(owner, "portQnameLocalNameLink", string);
        addContainment(owner, "clientServiceConfig", clientServiceConfigEClass, false);

        owner = clientServiceConfigEClass;
        addContainment(owner, "securityRequestGeneratorServiceConfig",
                securityRequestGeneratorServiceConfigEClass, false);
        addContainment(owner, "securityResponseConsumerServiceConfig",
                securityResponseConsumerServiceConfigEClass, false);

        owner = securityRequestGeneratorServiceConfigEClass;
        addContainment(owner, "integrity", wscommonext.getIntegrity(), true);
        addContainment(owner, "confidentiality", wscommonext.getConfidentiality(), true);
        addContainment(owner, "securityToken", wscommonext.getSecurityToken(), true);
        addContainment(owner, "properties", wscommonext.getProperty(), true);
        addContainment(owner, "addTimestamp", wscommonext.getAddTimestamp(), false);

        owner = securityResponseConsumerServiceConfigEClass;
        addContainment(owner, "requiredIntegrity", wscommonext.getRequiredIntegrity(), true);
        addContainment(owner, "requiredConfidentiality",
                wscommonext.getRequiredConfidentiality(), true);
        addContainment(owner, "requiredSecurityToken",
                wscommonext.getRequiredSecurityToken(), true);
        addContainment(owner, "caller", wscommonext.getCaller(), true);
        addContainment(owner, "properties", wscommonext.getProperty(), true);
        addContainment(owner, "addTimestamp", wscommonext.getAddTimestamp(), false);
    }
}
