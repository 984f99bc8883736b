// Stand-in for the vendor EMF model package wsbnd (not available): its implementation, which builds
// the package in code with EcoreFactory (no .ecore file).
package com.ibm.etools.webservice.wsbnd.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.etools.webservice.ModelPackageImpl;
import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.SecurityRequestConsumerBindingConfig;
import com.ibm.etools.webservice.wsbnd.SecurityResponseGeneratorBindingConfig;
import com.ibm.etools.webservice.wsbnd.WSBinding;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wsbnd.WsbndFactory;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.etools.webservice.wscommonbnd.impl.WscommonbndPackageImpl;

/**
 * Implements {@link WsbndPackage}. The classes are made in {@link #createPackageContents()} and
 * their features in {@link #initializePackageContents()}, after every package they refer to has
 * made its classes; {@link #init()} does both, once, for this package and those it refers to.
 */
public class WsbndPackageImpl extends ModelPackageImpl implements WsbndPackage {

    private static boolean isInited;

    private boolean isCreated;

    private boolean isInitialized;

    private EClass wsBindingEClass;
    private EClass wsDescBindingEClass;
    private EClass pcBindingEClass;
    private EClass securityRequestConsumerBindingConfigEClass;
    private EClass securityResponseGeneratorBindingConfigEClass;

    private WsbndPackageImpl() {
        // The stub makes a new factory directly, where an EMF-generated package passes its factory
        // interface's eINSTANCE to this constructor.
        super(eNS_URI, new WsbndFactoryImpl());
    }

    /**
     * Returns the package, building and registering it (under {@link #eNS_URI}) on the first call,
     * with the packages it refers to. A package under construction further up the same call chain
     * is found in the registry (EPackageImpl's constructor registers it), so mutually dependent
     * packages do not wait on each other's static initializers.
     *
     * @return the package
     */
    public static WsbndPackage init() {
        if (isInited) {
            return (WsbndPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }
        Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
        WsbndPackageImpl thePackage = registered instanceof WsbndPackageImpl
                ? (WsbndPackageImpl) registered
                : new WsbndPackageImpl();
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
    public WsbndFactory getWsbndFactory() {
        return (WsbndFactory) getEFactoryInstance();
    }

    @Override
    public EClass getWSBinding() {
        return wsBindingEClass;
    }

    @Override
    public EReference getWSBinding_WsdescBindings() {
        return reference(wsBindingEClass, 0);
    }

    @Override
    public EClass getWSDescBinding() {
        return wsDescBindingEClass;
    }

    @Override
    public EAttribute getWSDescBinding_WsDescNameLink() {
        return attribute(wsDescBindingEClass, 0);
    }

    @Override
    public EReference getWSDescBinding_PcBindings() {
        return reference(wsDescBindingEClass, 1);
    }

    @Override
    public EReference getWSDescBinding_Parameters() {
        return reference(wsDescBindingEClass, 2);
    }

    @Override
    public EClass getPCBinding() {
        return pcBindingEClass;
    }

    @Override
    public EAttribute getPCBinding_PcNameLink() {
        return attribute(pcBindingEClass, 0);
    }

    @Override
    public EReference getPCBinding_SecurityRequestConsumerBindingConfig() {
        return reference(pcBindingEClass, 1);
    }

    @Override
    public EReference getPCBinding_SecurityResponseGeneratorBindingConfig() {
        return reference(pcBindingEClass, 2);
    }

    @Override
    public EClass getSecurityRequestConsumerBindingConfig() {
        return securityRequestConsumerBindingConfigEClass;
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_SigningInfo() {
        return reference(securityRequestConsumerBindingConfigEClass, 0);
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_EncryptionInfo() {
        return reference(securityRequestConsumerBindingConfigEClass, 1);
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_KeyInfo() {
        return reference(securityRequestConsumerBindingConfigEClass, 2);
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_KeyLocator() {
        return reference(securityRequestConsumerBindingConfigEClass, 3);
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_TokenConsumer() {
        return reference(securityRequestConsumerBindingConfigEClass, 4);
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_TrustAnchor() {
        return reference(securityRequestConsumerBindingConfigEClass, 5);
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_CertStoreList() {
        return reference(securityRequestConsumerBindingConfigEClass, 6);
    }

    @Override
    public EReference getSecurityRequestConsumerBindingConfig_Properties() {
        return reference(securityRequestConsumerBindingConfigEClass, 7);
    }

    @Override
    public EClass getSecurityResponseGeneratorBindingConfig() {
        return securityResponseGeneratorBindingConfigEClass;
    }

    @Override
    public EReference getSecurityResponseGeneratorBindingConfig_SigningInfo() {
        return reference(securityResponseGeneratorBindingConfigEClass, 0);
    }

    @Override
    public EReference getSecurityResponseGeneratorBindingConfig_EncryptionInfo() {
        return reference(securityResponseGeneratorBindingConfigEClass, 1);
    }

    @Override
    public EReference getSecurityResponseGeneratorBindingConfig_KeyInfo() {
        return reference(securityResponseGeneratorBindingConfigEClass, 2);
    }

    @Override
    public EReference getSecurityResponseGeneratorBindingConfig_KeyLocator() {
        return reference(securityResponseGeneratorBindingConfigEClass, 3);
    }

    @Override
    public EReference getSecurityResponseGeneratorBindingConfig_TokenGenerator() {
        return reference(securityResponseGeneratorBindingConfigEClass, 4);
    }

    @Override
    public EReference getSecurityResponseGeneratorBindingConfig_Properties() {
        return reference(securityResponseGeneratorBindingConfigEClass, 5);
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

        wsBindingEClass = createClass("WSBinding", WSBinding.class);
        wsDescBindingEClass = createClass("WSDescBinding", WSDescBinding.class);
        pcBindingEClass = createClass("PCBinding", PCBinding.class);
        securityRequestConsumerBindingConfigEClass =
                createClass("SecurityRequestConsumerBindingConfig", SecurityRequestConsumerBindingConfig.class);
        securityResponseGeneratorBindingConfigEClass =
                createClass("SecurityResponseGeneratorBindingConfig", SecurityResponseGeneratorBindingConfig.class);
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

        owner = wsBindingEClass;
        addContainment(owner, "wsdescBindings", wsDescBindingEClass, true);

        owner = wsDescBindingEClass;
        addAttribute(owner, "wsDescNameLink", string);
        addContainment(owner, "pcBindings", pcBindingEClass, true);
        addContainment(owner, "parameters", wscommonbnd.getParameter(), true);

        owner = pcBindingEClass;
        addAttribute(owner, "pcNameLink", string);
        addContainment(owner, "securityRequestConsumerBindingConfig",
                securityRequestConsumerBindingConfigEClass, false);
        addContainment(owner, "securityResponseGeneratorBindingConfig",
                securityResponseGeneratorBindingConfigEClass, false);

        owner = securityRequestConsumerBindingConfigEClass;
        addContainment(owner, "signingInfo", wscommonbnd.getSigningInfo(), true);
        addContainment(owner, "encryptionInfo", wscommonbnd.getEncryptionInfo(), true);
        addContainment(owner, "keyInfo", wscommonbnd.getKeyInfo(), true);
        addContainment(owner, "keyLocator", wscommonbnd.getKeyLocator(), true);
        addContainment(owner, "tokenConsumer", wscommonbnd.getTokenConsumer(), true);
        addContainment(owner, "trustAnchor", wscommonbnd.getTrustAnchor(), true);
        addContainment(owner, "certStoreList", EcorePackage.Literals.EOBJECT, false);
        addContainment(owner, "properties", wscommonbnd.getProperty(), true);

        owner = securityResponseGeneratorBindingConfigEClass;
        addContainment(owner, "signingInfo", wscommonbnd.getSigningInfo(), true);
        addContainment(owner, "encryptionInfo", wscommonbnd.getEncryptionInfo(), true);
        addContainment(owner, "keyInfo", wscommonbnd.getKeyInfo(), true);
        addContainment(owner, "keyLocator", wscommonbnd.getKeyLocator(), true);
        addContainment(owner, "tokenGenerator", wscommonbnd.getTokenGenerator(), true);
        addContainment(owner, "properties", wscommonbnd.getProperty(), true);
    }
}
