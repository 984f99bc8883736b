// Stand-in for the vendor EMF model package wscbnd (not available): its implementation, which
// builds the package in code with EcoreFactory (no .ecore file).
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.etools.webservice.ModelPackageImpl;
import com.ibm.etools.webservice.wscbnd.BasicAuth;
import com.ibm.etools.webservice.wscbnd.ClientBinding;
import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.SecurityRequestGeneratorBindingConfig;
import com.ibm.etools.webservice.wscbnd.SecurityResponseConsumerBindingConfig;
import com.ibm.etools.webservice.wscbnd.ServiceRef;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.etools.webservice.wscommonbnd.impl.WscommonbndPackageImpl;

/**
 * Implements {@link WscbndPackage}. The classes are made in {@link #createPackageContents()} and
 * their features in {@link #initializePackageContents()}, after every package they refer to has
 * made its classes; {@link #init()} does both, once, for this package and those it refers to.
 */
public class WscbndPackageImpl extends ModelPackageImpl implements WscbndPackage {

    private static boolean isInited;

    private boolean isCreated;

    private boolean isInitialized;

    private EClass clientBindingEClass;
    private EClass serviceRefEClass;
    private EClass portQnameBindingEClass;
    private EClass securityRequestGeneratorBindingConfigEClass;
    private EClass securityResponseConsumerBindingConfigEClass;
    private EClass basicAuthEClass;

    private WscbndPackageImpl() {
        super(eNS_URI, new WscbndFactoryImpl());
    }

    /**
     * Returns the package, building and registering it (under {@link #eNS_URI}) on the first call,
     * with the packages it refers to. A package under construction further up the same call chain
     * is found in the registry (EPackageImpl's constructor registers it), so mutually dependent
     * packages do not wait on each other's static initializers.
     *
     * @return the package
     */
    public static WscbndPackage init() {
        if (isInited) {
            return (WscbndPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }
        Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
        WscbndPackageImpl thePackage = registered instanceof WscbndPackageImpl
                ? (WscbndPackageImpl) registered
                : new WscbndPackageImpl();
        isInited = true;

        Object registeredWscommonbnd = EPackage.Registry.INSTANCE.get(WscommonbndPackage.eNS_URI);
        WscommonbndPackage theWscommonbndPackage = registeredWscommonbnd instanceof WscommonbndPackage
                ? (WscommonbndPackage) registeredWscommonbnd
                : WscommonbndPackage.eINSTANCE;

        thePackage.createPackageContents();
        if (theWscommonbndPackage instanceof WscommonbndPackageImpl) {
            ((WscommonbndPackageImpl) theWscommonbndPackage).createPackageContents();
        }
        thePackage.initializePackageContents();
        if (theWscommonbndPackage instanceof WscommonbndPackageImpl) {
            ((WscommonbndPackageImpl) theWscommonbndPackage).initializePackageContents();
        }
        thePackage.freeze();
        EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
        return thePackage;
    }

    @Override
    public WscbndFactory getWscbndFactory() {
        return (WscbndFactory) getEFactoryInstance();
    }

    @Override
    public EClass getClientBinding() {
        return clientBindingEClass;
    }

    @Override
    public EReference getClientBinding_ServiceRefs() {
        return reference(clientBindingEClass, 0);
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
    public EReference getServiceRef_Parameters() {
        return reference(serviceRefEClass, 2);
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
    public EReference getPortQnameBinding_SecurityRequestGeneratorBindingConfig() {
        return reference(portQnameBindingEClass, 1);
    }

    @Override
    public EReference getPortQnameBinding_SecurityResponseConsumerBindingConfig() {
        return reference(portQnameBindingEClass, 2);
    }

    @Override
    public EReference getPortQnameBinding_Parameters() {
        return reference(portQnameBindingEClass, 3);
    }

    @Override
    public EClass getSecurityRequestGeneratorBindingConfig() {
        return securityRequestGeneratorBindingConfigEClass;
    }

    @Override
    public EReference getSecurityRequestGeneratorBindingConfig_SigningInfo() {
        return reference(securityRequestGeneratorBindingConfigEClass, 0);
    }

    @Override
    public EReference getSecurityRequestGeneratorBindingConfig_EncryptionInfo() {
        return reference(securityRequestGeneratorBindingConfigEClass, 1);
    }

    @Override
    public EReference getSecurityRequestGeneratorBindingConfig_KeyInfo() {
        return reference(securityRequestGeneratorBindingConfigEClass, 2);
    }

    @Override
    public EReference getSecurityRequestGeneratorBindingConfig_KeyLocator() {
        return reference(securityRequestGeneratorBindingConfigEClass, 3);
    }

    @Override
    public EReference getSecurityRequestGeneratorBindingConfig_TokenGenerator() {
        return reference(securityRequestGeneratorBindingConfigEClass, 4);
    }

    @Override
    public EReference getSecurityRequestGeneratorBindingConfig_Properties() {
        return reference(securityRequestGeneratorBindingConfigEClass, 5);
    }

    @Override
    public EClass getSecurityResponseConsumerBindingConfig() {
        return securityResponseConsumerBindingConfigEClass;
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_SigningInfo() {
        return reference(securityResponseConsumerBindingConfigEClass, 0);
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_EncryptionInfo() {
        return reference(securityResponseConsumerBindingConfigEClass, 1);
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_KeyInfo() {
        return reference(securityResponseConsumerBindingConfigEClass, 2);
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_KeyLocator() {
        return reference(securityResponseConsumerBindingConfigEClass, 3);
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_TokenConsumer() {
        return reference(securityResponseConsumerBindingConfigEClass, 4);
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_TrustAnchor() {
        return reference(securityResponseConsumerBindingConfigEClass, 5);
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_CertStoreList() {
        return reference(securityResponseConsumerBindingConfigEClass, 6);
    }

    @Override
    public EReference getSecurityResponseConsumerBindingConfig_Properties() {
        return reference(securityResponseConsumerBindingConfigEClass, 7);
    }

    @Override
    public EClass getBasicAuth() {
        return basicAuthEClass;
    }

    @Override
    public EAttribute getBasicAuth_Userid() {
        return attribute(basicAuthEClass, 0);
    }

    @Override
    public EAttribute getBasicAuth_Password() {
        return attribute(basicAuthEClass, 1);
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

        clientBindingEClass = createClass("ClientBinding", ClientBinding.class);
        serviceRefEClass = createClass("ServiceRef", ServiceRef.class);
        portQnameBindingEClass = createClass("PortQnameBinding", PortQnameBinding.class);
        securityRequestGeneratorBindingConfigEClass =
                createClass("SecurityRequestGeneratorBindingConfig", SecurityRequestGeneratorBindingConfig.class);
        securityResponseConsumerBindingConfigEClass =
                createClass("SecurityResponseConsumerBindingConfig", SecurityResponseConsumerBindingConfig.class);
        basicAuthEClass = createClass("BasicAuth", BasicAuth.class);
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
        WscommonbndPackage wscommonbnd =
                (WscommonbndPackage) EPackage.Registry.INSTANCE.getEPackage(WscommonbndPackage.eNS_URI);
        EClassifier string = EcorePackage.Literals.ESTRING;
        EClass owner;

        owner = clientBindingEClass;
        addContainment(owner, "serviceRefs", serviceRefEClass, true);

        owner = serviceRefEClass;
        addAttribute(owner, "serviceRefLink", string);
        addContainment(owner, "portQnameBindings", portQnameBindingEClass, true);
        addContainment(owner, "parameters", wscommonbnd.getParameter(), true);

        owner = portQnameBindingEClass;
        addAttribute(owner, "portQnameLocalNameLink", string);
        addContainment(owner, "securityRequestGeneratorBindingConfig",
                securityRequestGeneratorBindingConfigEClass, false);
        addContainment(owner, "securityResponseConsumerBindingConfig",
                securityResponseConsumerBindingConfigEClass, false);
        addContainment(owner, "parameters", wscommonbnd.getParameter(), true);

        owner = securityRequestGeneratorBindingConfigEClass;
        addContainment(owner, "signingInfo", wscommonbnd.getSigningInfo(), true);
        addContainment(owner, "encryptionInfo", wscommonbnd.getEncryptionInfo(), true);
        addContainment(owner, "keyInfo", wscommonbnd.getKeyInfo(), true);
        addContainment(owner, "keyLocator", wscommonbnd.getKeyLocator(), true);
        addContainment(owner, "tokenGenerator", wscommonbnd.getTokenGenerator(), true);
        addContainment(owner, "properties", wscommonbnd.getProperty(), true);

        owner = securityResponseConsumerBindingConfigEClass;
        addContainment(owner, "signingInfo", wscommonbnd.getSigningInfo(), true);
        addContainment(owner, "encryptionInfo", wscommonbnd.getEncryptionInfo(), true);
        addContainment(owner, "keyInfo", wscommonbnd.getKeyInfo(), true);
        addContainment(owner, "keyLocator", wscommonbnd.getKeyLocator(), true);
        addContainment(owner, "tokenConsumer", wscommonbnd.getTokenConsumer(), true);
        addContainment(owner, "trustAnchor", wscommonbnd.getTrustAnchor(), true);
        addContainment(owner, "certStoreList", EcorePackage.Literals.EOBJECT, false);
        addContainment(owner, "properties", wscommonbnd.getProperty(), true);

        owner = basicAuthEClass;
        addAttribute(owner, "userid", string);
        addAttribute(owner, "password", string);
    }
}
