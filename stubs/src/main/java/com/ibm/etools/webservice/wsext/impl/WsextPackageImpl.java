// Stand-in for the vendor EMF model package wsext (not available): its implementation, which builds
// the package in code with EcoreFactory (no .ecore file).
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.etools.webservice.ModelPackageImpl;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wscommonext.impl.WscommonextPackageImpl;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link WsextPackage}. The classes are made in {@link #createPackageContents()} and
 * their features in {@link #initializePackageContents()}, after every package they refer to has
 * made its classes; {@link #init()} does both, once, for this package and those it refers to.
 */
public class WsextPackageImpl extends ModelPackageImpl implements WsextPackage {

    private static boolean isInited;

    private boolean isCreated;

    private boolean isInitialized;

    private EClass wsExtensionEClass;
    private EClass wsDescExtEClass;
    private EClass pcBindingEClass;
    private EClass serverServiceConfigEClass;
    private EClass securityRequestConsumerServiceConfigEClass;
    private EClass securityResponseGeneratorServiceConfigEClass;

    private WsextPackageImpl() {
        super(eNS_URI, new WsextFactoryImpl());
    }

    /**
     * Returns the package, building and registering it (under {@link #eNS_URI}) on the first call,
     * with the packages it refers to. A package under construction further up the same call chain
     * is found in the registry (EPackageImpl's constructor registers it), so mutually dependent
     * packages do not wait on each other's static initializers.
     *
     * @return the package
     */
    public static WsextPackage init() {
        if (isInited) {
            return (WsextPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }
        Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
        WsextPackageImpl thePackage = registered instanceof WsextPackageImpl
                ? (WsextPackageImpl) registered
                : new WsextPackageImpl();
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
    public WsextFactory getWsextFactory() {
        return (WsextFactory) getEFactoryInstance();
    }

    @Override
    public EClass getWsExtension() {
        return wsExtensionEClass;
    }

    @Override
    public EReference getWsExtension_WsDescExt() {
        return reference(wsExtensionEClass, 0);
    }

    @Override
    public EClass getWsDescExt() {
        return wsDescExtEClass;
    }

    @Override
    public EAttribute getWsDescExt_WsDescNameLink() {
        return attribute(wsDescExtEClass, 0);
    }

    @Override
    public EReference getWsDescExt_PcBinding() {
        return reference(wsDescExtEClass, 1);
    }

    @Override
    public EClass getPcBinding() {
        return pcBindingEClass;
    }

    @Override
    public EAttribute getPcBinding_PcNameLink() {
        return attribute(pcBindingEClass, 0);
    }

    @Override
    public EReference getPcBinding_ServerServiceConfig() {
        return reference(pcBindingEClass, 1);
    }

    @Override
    public EClass getServerServiceConfig() {
        return serverServiceConfigEClass;
    }

    @Override
    public EReference getServerServiceConfig_SecurityRequestConsumerServiceConfig() {
        return reference(serverServiceConfigEClass, 0);
    }

    @Override
    public EReference getServerServiceConfig_SecurityResponseGeneratorServiceConfig() {
        return reference(serverServiceConfigEClass, 1);
    }

    @Override
    public EClass getSecurityRequestConsumerServiceConfig() {
        return securityRequestConsumerServiceConfigEClass;
    }

    @Override
    public EReference getSecurityRequestConsumerServiceConfig_RequiredIntegrity() {
        return reference(securityRequestConsumerServiceConfigEClass, 0);
    }

    @Override
    public EReference getSecurityRequestConsumerServiceConfig_RequiredConfidentiality() {
        return reference(securityRequestConsumerServiceConfigEClass, 1);
    }

    @Override
    public EReference getSecurityRequestConsumerServiceConfig_RequiredSecurityToken() {
        return reference(securityRequestConsumerServiceConfigEClass, 2);
    }

    @Override
    public EReference getSecurityRequestConsumerServiceConfig_Caller() {
        return reference(securityRequestConsumerServiceConfigEClass, 3);
    }

    @Override
    public EReference getSecurityRequestConsumerServiceConfig_Properties() {
        return reference(securityRequestConsumerServiceConfigEClass, 4);
    }

    @Override
    public EReference getSecurityRequestConsumerServiceConfig_AddTimestamp() {
        return reference(securityRequestConsumerServiceConfigEClass, 5);
    }

    @Override
    public EClass getSecurityResponseGeneratorServiceConfig() {
        return securityResponseGeneratorServiceConfigEClass;
    }

    @Override
    public EReference getSecurityResponseGeneratorServiceConfig_Integrity() {
        return reference(securityResponseGeneratorServiceConfigEClass, 0);
    }

    @Override
    public EReference getSecurityResponseGeneratorServiceConfig_Confidentiality() {
        return reference(securityResponseGeneratorServiceConfigEClass, 1);
    }

    @Override
    public EReference getSecurityResponseGeneratorServiceConfig_SecurityToken() {
        return reference(securityResponseGeneratorServiceConfigEClass, 2);
    }

    @Override
    public EReference getSecurityResponseGeneratorServiceConfig_Properties() {
        return reference(securityResponseGeneratorServiceConfigEClass, 3);
    }

    @Override
    public EReference getSecurityResponseGeneratorServiceConfig_AddTimestamp() {
        return reference(securityResponseGeneratorServiceConfigEClass, 4);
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

        wsExtensionEClass = createClass("WsExtension", WsExtension.class);
        wsDescExtEClass = createClass("WsDescExt", WsDescExt.class);
        pcBindingEClass = createClass("PcBinding", PcBinding.class);
        serverServiceConfigEClass = createClass("ServerServiceConfig", ServerServiceConfig.class);
        securityRequestConsumerServiceConfigEClass =
                createClass("SecurityRequestConsumerServiceConfig", SecurityRequestConsumerServiceConfig.class);
        securityResponseGeneratorServiceConfigEClass =
                createClass("SecurityResponseGeneratorServiceConfig", SecurityResponseGeneratorServiceConfig.class);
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

        owner = wsExtensionEClass;
        addContainment(owner, "wsDescExt", wsDescExtEClass, true);

        owner = wsDescExtEClass;
        addAttribute(owner, "wsDescNameLink", string);
        addContainment(owner, "pcBinding", pcBindingEClass, true);

        owner = pcBindingEClass;
        addAttribute(owner, "pcNameLink", string);
        addContainment(owner, "serverServiceConfig", serverServiceConfigEClass, false);

        owner = serverServiceConfigEClass;
        addContainment(owner, "securityRequestConsumerServiceConfig",
                securityRequestConsumerServiceConfigEClass, false);
        addContainment(owner, "securityResponseGeneratorServiceConfig",
                securityResponseGeneratorServiceConfigEClass, false);

        owner = securityRequestConsumerServiceConfigEClass;
        addContainment(owner, "requiredIntegrity", wscommonext.getRequiredIntegrity(), true);
        addContainment(owner, "requiredConfidentiality",
                wscommonext.getRequiredConfidentiality(), true);
        addContainment(owner, "requiredSecurityToken",
                wscommonext.getRequiredSecurityToken(), true);
        addContainment(owner, "caller", wscommonext.getCaller(), true);
        addContainment(owner, "properties", wscommonext.getProperty(), true);
        addContainment(owner, "addTimestamp", wscommonext.getAddTimestamp(), false);

        owner = securityResponseGeneratorServiceConfigEClass;
        addContainment(owner, "integrity", wscommonext.getIntegrity(), true);
        addContainment(owner, "confidentiality", wscommonext.getConfidentiality(), true);
        addContainment(owner, "securityToken", wscommonext.getSecurityToken(), true);
        addContainment(owner, "properties", wscommonext.getProperty(), true);
        addContainment(owner, "addTimestamp", wscommonext.getAddTimestamp(), false);
    }
}
