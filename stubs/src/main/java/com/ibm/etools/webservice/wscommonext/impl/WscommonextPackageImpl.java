// Stand-in for the vendor EMF model package wscommonext (not available): its implementation, which
// builds the package in code with EcoreFactory (no .ecore file).
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.etools.webservice.ModelPackageImpl;
import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.MessageParts;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;
import com.ibm.etools.webservice.wscommonext.SecurityToken;
import com.ibm.etools.webservice.wscommonext.UsageType;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link WscommonextPackage}. The classes are made in {@link #createPackageContents()}
 * and their features in {@link #initializePackageContents()}, after every package they refer to has
 * made its classes; {@link #init()} does both, once, for this package and those it refers to.
 */
public class WscommonextPackageImpl extends ModelPackageImpl implements WscommonextPackage {

    private static boolean isInited;

    private boolean isCreated;

    private boolean isInitialized;

    private EClass propertyEClass;
    private EClass messagePartsEClass;
    private EClass integrityEClass;
    private EClass confidentialityEClass;
    private EClass requiredIntegrityEClass;
    private EClass requiredConfidentialityEClass;
    private EClass securityTokenEClass;
    private EClass requiredSecurityTokenEClass;
    private EClass callerEClass;
    private EClass addTimestampEClass;
    private EEnum usageTypeEEnum;

    private WscommonextPackageImpl() {
        super(eNS_URI, new WscommonextFactoryImpl());
    }

    /**
     * Returns the package, building and registering it (under {@link #eNS_URI}) on the first call,
     * with the packages it refers to. A package under construction further up the same call chain
     * is found in the registry (EPackageImpl's constructor registers it), so mutually dependent
     * packages do not wait on each other's static initializers.
     *
     * @return the package
     */
    public static WscommonextPackage init() {
        if (isInited) {
            return (WscommonextPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }
        Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
        WscommonextPackageImpl thePackage = registered instanceof WscommonextPackageImpl
                ? (WscommonextPackageImpl) registered
                : new WscommonextPackageImpl();
        isInited = true;

        thePackage.createPackageContents();
        thePackage.initializePackageContents();
        thePackage.freeze();
        EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
        return thePackage;
    }

    @Override
    public WscommonextFactory getWscommonextFactory() {
        return (WscommonextFactory) getEFactoryInstance();
    }

    @Override
    public EClass getProperty() {
        return propertyEClass;
    }

    @Override
    public EAttribute getProperty_Name() {
        return attribute(propertyEClass, 0);
    }

    @Override
    public EAttribute getProperty_Value() {
        return attribute(propertyEClass, 1);
    }

    @Override
    public EClass getMessageParts() {
        return messagePartsEClass;
    }

    @Override
    public EAttribute getMessageParts_Dialect() {
        return attribute(messagePartsEClass, 0);
    }

    @Override
    public EAttribute getMessageParts_Keyword() {
        return attribute(messagePartsEClass, 1);
    }

    @Override
    public EClass getIntegrity() {
        return integrityEClass;
    }

    @Override
    public EAttribute getIntegrity_Name() {
        return attribute(integrityEClass, 0);
    }

    @Override
    public EAttribute getIntegrity_Order() {
        return attribute(integrityEClass, 1);
    }

    @Override
    public EReference getIntegrity_MessageParts() {
        return reference(integrityEClass, 2);
    }

    @Override
    public EReference getIntegrity_Nonce() {
        return reference(integrityEClass, 3);
    }

    @Override
    public EReference getIntegrity_Timestamp() {
        return reference(integrityEClass, 4);
    }

    @Override
    public EClass getConfidentiality() {
        return confidentialityEClass;
    }

    @Override
    public EAttribute getConfidentiality_Name() {
        return attribute(confidentialityEClass, 0);
    }

    @Override
    public EAttribute getConfidentiality_Order() {
        return attribute(confidentialityEClass, 1);
    }

    @Override
    public EReference getConfidentiality_MessageParts() {
        return reference(confidentialityEClass, 2);
    }

    @Override
    public EReference getConfidentiality_Nonce() {
        return reference(confidentialityEClass, 3);
    }

    @Override
    public EReference getConfidentiality_Timestamp() {
        return reference(confidentialityEClass, 4);
    }

    @Override
    public EClass getRequiredIntegrity() {
        return requiredIntegrityEClass;
    }

    @Override
    public EAttribute getRequiredIntegrity_Name() {
        return attribute(requiredIntegrityEClass, 0);
    }

    @Override
    public EAttribute getRequiredIntegrity_Usage() {
        return attribute(requiredIntegrityEClass, 1);
    }

    @Override
    public EReference getRequiredIntegrity_MessageParts() {
        return reference(requiredIntegrityEClass, 2);
    }

    @Override
    public EReference getRequiredIntegrity_Nonce() {
        return reference(requiredIntegrityEClass, 3);
    }

    @Override
    public EReference getRequiredIntegrity_Timestamp() {
        return reference(requiredIntegrityEClass, 4);
    }

    @Override
    public EClass getRequiredConfidentiality() {
        return requiredConfidentialityEClass;
    }

    @Override
    public EAttribute getRequiredConfidentiality_Name() {
        return attribute(requiredConfidentialityEClass, 0);
    }

    @Override
    public EAttribute getRequiredConfidentiality_Usage() {
        return attribute(requiredConfidentialityEClass, 1);
    }

    @Override
    public EReference getRequiredConfidentiality_MessageParts() {
        return reference(requiredConfidentialityEClass, 2);
    }

    @Override
    public EReference getRequiredConfidentiality_Nonce() {
        return reference(requiredConfidentialityEClass, 3);
    }

    @Override
    public EReference getRequiredConfidentiality_Timestamp() {
        return reference(requiredConfidentialityEClass, 4);
    }

    @Override
    public EClass getSecurityToken() {
        return securityTokenEClass;
    }

    @Override
    public EAttribute getSecurityToken_Name() {
        return attribute(securityTokenEClass, 0);
    }

    @Override
    public EAttribute getSecurityToken_Uri() {
        return attribute(securityTokenEClass, 1);
    }

    @Override
    public EAttribute getSecurityToken_LocalName() {
        return attribute(securityTokenEClass, 2);
    }

    @Override
    public EClass getRequiredSecurityToken() {
        return requiredSecurityTokenEClass;
    }

    @Override
    public EAttribute getRequiredSecurityToken_Name() {
        return attribute(requiredSecurityTokenEClass, 0);
    }

    @Override
    public EAttribute getRequiredSecurityToken_Uri() {
        return attribute(requiredSecurityTokenEClass, 1);
    }

    @Override
    public EAttribute getRequiredSecurityToken_LocalName() {
        return attribute(requiredSecurityTokenEClass, 2);
    }

    @Override
    public EAttribute getRequiredSecurityToken_Usage() {
        return attribute(requiredSecurityTokenEClass, 3);
    }

    @Override
    public EClass getCaller() {
        return callerEClass;
    }

    @Override
    public EAttribute getCaller_Name() {
        return attribute(callerEClass, 0);
    }

    @Override
    public EAttribute getCaller_Part() {
        return attribute(callerEClass, 1);
    }

    @Override
    public EAttribute getCaller_Uri() {
        return attribute(callerEClass, 2);
    }

    @Override
    public EAttribute getCaller_LocalName() {
        return attribute(callerEClass, 3);
    }

    @Override
    public EReference getCaller_Properties() {
        return reference(callerEClass, 4);
    }

    @Override
    public EClass getAddTimestamp() {
        return addTimestampEClass;
    }

    @Override
    public EAttribute getAddTimestamp_Expires() {
        return attribute(addTimestampEClass, 0);
    }

    @Override
    public EReference getAddTimestamp_Properties() {
        return reference(addTimestampEClass, 1);
    }

    @Override
    public EEnum getUsageType() {
        return usageTypeEEnum;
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

        propertyEClass = createClass("Property", Property.class);
        messagePartsEClass = createClass("MessageParts", MessageParts.class);
        integrityEClass = createClass("Integrity", Integrity.class);
        confidentialityEClass = createClass("Confidentiality", Confidentiality.class);
        requiredIntegrityEClass = createClass("RequiredIntegrity", RequiredIntegrity.class);
        requiredConfidentialityEClass =
                createClass("RequiredConfidentiality", RequiredConfidentiality.class);
        securityTokenEClass = createClass("SecurityToken", SecurityToken.class);
        requiredSecurityTokenEClass =
                createClass("RequiredSecurityToken", RequiredSecurityToken.class);
        callerEClass = createClass("Caller", Caller.class);
        addTimestampEClass = createClass("AddTimestamp", AddTimestamp.class);

        usageTypeEEnum = EcoreFactory.eINSTANCE.createEEnum();
        usageTypeEEnum.setName("UsageType");
        usageTypeEEnum.setInstanceClass(UsageType.class);
        for (UsageType value : UsageType.values()) {
            EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
            literal.setName(value.getName());
            literal.setLiteral(value.getLiteral());
            literal.setValue(value.getValue());
            literal.setInstance(value);
            usageTypeEEnum.getELiterals().add(literal);
        }
        getEClassifiers().add(usageTypeEEnum);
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
        EClassifier string = EcorePackage.Literals.ESTRING;
        EClass owner;

        owner = propertyEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "value", string);

        owner = messagePartsEClass;
        addAttribute(owner, "Dialect", string);
        addAttribute(owner, "keyword", string);

        owner = integrityEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "order", string);
        addContainment(owner, "messageParts", messagePartsEClass, true);
        addContainment(owner, "nonce", EcorePackage.Literals.EOBJECT, true);
        addContainment(owner, "timestamp", EcorePackage.Literals.EOBJECT, true);

        owner = confidentialityEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "order", string);
        addContainment(owner, "messageParts", messagePartsEClass, true);
        addContainment(owner, "nonce", EcorePackage.Literals.EOBJECT, true);
        addContainment(owner, "timestamp", EcorePackage.Literals.EOBJECT, true);

        owner = requiredIntegrityEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "usage", usageTypeEEnum);
        addContainment(owner, "messageParts", messagePartsEClass, true);
        addContainment(owner, "nonce", EcorePackage.Literals.EOBJECT, true);
        addContainment(owner, "timestamp", EcorePackage.Literals.EOBJECT, true);

        owner = requiredConfidentialityEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "usage", usageTypeEEnum);
        addContainment(owner, "messageParts", messagePartsEClass, true);
        addContainment(owner, "nonce", EcorePackage.Literals.EOBJECT, true);
        addContainment(owner, "timestamp", EcorePackage.Literals.EOBJECT, true);

        owner = securityTokenEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "uri", string);
        addAttribute(owner, "localName", string);

        owner = requiredSecurityTokenEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "uri", string);
        addAttribute(owner, "localName", string);
        addAttribute(owner, "usage", usageTypeEEnum);

        owner = callerEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "part", string);
        addAttribute(owner, "uri", string);
        addAttribute(owner, "localName", string);
        addContainment(owner, "properties", propertyEClass, true);

        owner = addTimestampEClass;
        addAttribute(owner, "expires", string);
        addContainment(owner, "properties", propertyEClass, true);
    }
}
