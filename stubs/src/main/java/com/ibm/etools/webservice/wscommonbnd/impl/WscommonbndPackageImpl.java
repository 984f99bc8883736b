// Stand-in for the vendor EMF model package wscommonbnd (not available): its implementation, which
// builds the package in code with EcoreFactory (no .ecore file).
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

import com.ibm.etools.webservice.ModelPackageImpl;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscbnd.impl.WscbndPackageImpl;
import com.ibm.etools.webservice.wscommonbnd.CallbackHandler;
import com.ibm.etools.webservice.wscommonbnd.CanonicalizationMethod;
import com.ibm.etools.webservice.wscommonbnd.CertPathSettings;
import com.ibm.etools.webservice.wscommonbnd.DataEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.DigestMethod;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.EncryptionKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.Key;
import com.ibm.etools.webservice.wscommonbnd.KeyEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.KeyLocatorMapping;
import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.Parameter;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SignatureMethod;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.SigningKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;
import com.ibm.etools.webservice.wscommonbnd.TokenReference;
import com.ibm.etools.webservice.wscommonbnd.Transform;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchor;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchorRef;
import com.ibm.etools.webservice.wscommonbnd.TrustAnyCertificate;
import com.ibm.etools.webservice.wscommonbnd.ValueType;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link WscommonbndPackage}. The classes are made in {@link #createPackageContents()}
 * and their features in {@link #initializePackageContents()}, after every package they refer to has
 * made its classes; {@link #init()} does both, once, for this package and those it refers to.
 */
public class WscommonbndPackageImpl extends ModelPackageImpl implements WscommonbndPackage {

    private static boolean isInited;

    private boolean isCreated;

    private boolean isInitialized;

    private EClass propertyEClass;
    private EClass parameterEClass;
    private EClass keyEClass;
    private EClass keyStoreEClass;
    private EClass keyLocatorEClass;
    private EClass keyInfoEClass;
    private EClass keyLocatorMappingEClass;
    private EClass tokenReferenceEClass;
    private EClass tokenGeneratorEClass;
    private EClass tokenConsumerEClass;
    private EClass partReferenceEClass;
    private EClass transformEClass;
    private EClass digestMethodEClass;
    private EClass canonicalizationMethodEClass;
    private EClass signatureMethodEClass;
    private EClass dataEncryptionMethodEClass;
    private EClass keyEncryptionMethodEClass;
    private EClass signingInfoEClass;
    private EClass signingKeyInfoEClass;
    private EClass encryptionInfoEClass;
    private EClass encryptionKeyInfoEClass;
    private EClass valueTypeEClass;
    private EClass callbackHandlerEClass;
    private EClass certPathSettingsEClass;
    private EClass trustAnchorRefEClass;
    private EClass trustAnyCertificateEClass;
    private EClass trustAnchorEClass;

    private WscommonbndPackageImpl() {
        super(eNS_URI, new WscommonbndFactoryImpl());
    }

    /**
     * Returns the package, building and registering it (under {@link #eNS_URI}) on the first call,
     * with the packages it refers to. A package under construction further up the same call chain
     * is found in the registry (EPackageImpl's constructor registers it), so mutually dependent
     * packages do not wait on each other's static initializers.
     *
     * @return the package
     */
    public static WscommonbndPackage init() {
        if (isInited) {
            return (WscommonbndPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }
        Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
        WscommonbndPackageImpl thePackage = registered instanceof WscommonbndPackageImpl
                ? (WscommonbndPackageImpl) registered
                : new WscommonbndPackageImpl();
        isInited = true;

        Object registeredWscbnd = EPackage.Registry.INSTANCE.get(WscbndPackage.eNS_URI);
        WscbndPackage theWscbndPackage = registeredWscbnd instanceof WscbndPackage
                ? (WscbndPackage) registeredWscbnd
                : WscbndPackage.eINSTANCE;

        thePackage.createPackageContents();
        if (theWscbndPackage instanceof WscbndPackageImpl) {
            ((WscbndPackageImpl) theWscbndPackage).createPackageContents();
        }
        thePackage.initializePackageContents();
        if (theWscbndPackage instanceof WscbndPackageImpl) {
            ((WscbndPackageImpl) theWscbndPackage).initializePackageContents();
        }
        thePackage.freeze();
        EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
        return thePackage;
    }

    @Override
    public WscommonbndFactory getWscommonbndFactory() {
        return (WscommonbndFactory) getEFactoryInstance();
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
    public EClass getParameter() {
        return parameterEClass;
    }

    @Override
    public EAttribute getParameter_Name() {
        return attribute(parameterEClass, 0);
    }

    @Override
    public EAttribute getParameter_Value() {
        return attribute(parameterEClass, 1);
    }

    @Override
    public EClass getKey() {
        return keyEClass;
    }

    @Override
    public EAttribute getKey_Name() {
        return attribute(keyEClass, 0);
    }

    @Override
    public EAttribute getKey_Alias() {
        return attribute(keyEClass, 1);
    }

    @Override
    public EAttribute getKey_Keypass() {
        return attribute(keyEClass, 2);
    }

    @Override
    public EClass getKeyStore() {
        return keyStoreEClass;
    }

    @Override
    public EAttribute getKeyStore_Storepass() {
        return attribute(keyStoreEClass, 0);
    }

    @Override
    public EAttribute getKeyStore_Path() {
        return attribute(keyStoreEClass, 1);
    }

    @Override
    public EAttribute getKeyStore_Type() {
        return attribute(keyStoreEClass, 2);
    }

    @Override
    public EClass getKeyLocator() {
        return keyLocatorEClass;
    }

    @Override
    public EAttribute getKeyLocator_Name() {
        return attribute(keyLocatorEClass, 0);
    }

    @Override
    public EAttribute getKeyLocator_Classname() {
        return attribute(keyLocatorEClass, 1);
    }

    @Override
    public EReference getKeyLocator_KeyStore() {
        return reference(keyLocatorEClass, 2);
    }

    @Override
    public EReference getKeyLocator_Keys() {
        return reference(keyLocatorEClass, 3);
    }

    @Override
    public EReference getKeyLocator_Properties() {
        return reference(keyLocatorEClass, 4);
    }

    @Override
    public EClass getKeyInfo() {
        return keyInfoEClass;
    }

    @Override
    public EAttribute getKeyInfo_Name() {
        return attribute(keyInfoEClass, 0);
    }

    @Override
    public EAttribute getKeyInfo_Type() {
        return attribute(keyInfoEClass, 1);
    }

    @Override
    public EAttribute getKeyInfo_Classname() {
        return attribute(keyInfoEClass, 2);
    }

    @Override
    public EReference getKeyInfo_KeyLocatorMapping() {
        return reference(keyInfoEClass, 3);
    }

    @Override
    public EReference getKeyInfo_TokenReference() {
        return reference(keyInfoEClass, 4);
    }

    @Override
    public EReference getKeyInfo_Properties() {
        return reference(keyInfoEClass, 5);
    }

    @Override
    public EClass getKeyLocatorMapping() {
        return keyLocatorMappingEClass;
    }

    @Override
    public EAttribute getKeyLocatorMapping_LocatorRef() {
        return attribute(keyLocatorMappingEClass, 0);
    }

    @Override
    public EAttribute getKeyLocatorMapping_KeynameRef() {
        return attribute(keyLocatorMappingEClass, 1);
    }

    @Override
    public EClass getTokenReference() {
        return tokenReferenceEClass;
    }

    @Override
    public EAttribute getTokenReference_TokenRef() {
        return attribute(tokenReferenceEClass, 0);
    }

    @Override
    public EClass getTokenGenerator() {
        return tokenGeneratorEClass;
    }

    @Override
    public EAttribute getTokenGenerator_Name() {
        return attribute(tokenGeneratorEClass, 0);
    }

    @Override
    public EAttribute getTokenGenerator_Classname() {
        return attribute(tokenGeneratorEClass, 1);
    }

    @Override
    public EReference getTokenGenerator_PartReference() {
        return reference(tokenGeneratorEClass, 2);
    }

    @Override
    public EReference getTokenGenerator_ValueType() {
        return reference(tokenGeneratorEClass, 3);
    }

    @Override
    public EReference getTokenGenerator_CallbackHandler() {
        return reference(tokenGeneratorEClass, 4);
    }

    @Override
    public EReference getTokenGenerator_Properties() {
        return reference(tokenGeneratorEClass, 5);
    }

    @Override
    public EClass getTokenConsumer() {
        return tokenConsumerEClass;
    }

    @Override
    public EAttribute getTokenConsumer_Name() {
        return attribute(tokenConsumerEClass, 0);
    }

    @Override
    public EAttribute getTokenConsumer_Classname() {
        return attribute(tokenConsumerEClass, 1);
    }

    @Override
    public EReference getTokenConsumer_PartReference() {
        return reference(tokenConsumerEClass, 2);
    }

    @Override
    public EReference getTokenConsumer_ValueType() {
        return reference(tokenConsumerEClass, 3);
    }

    @Override
    public EReference getTokenConsumer_CertPathSettings() {
        return reference(tokenConsumerEClass, 4);
    }

    @Override
    public EReference getTokenConsumer_Properties() {
        return reference(tokenConsumerEClass, 5);
    }

    @Override
    public EClass getPartReference() {
        return partReferenceEClass;
    }

    @Override
    public EAttribute getPartReference_Name() {
        return attribute(partReferenceEClass, 0);
    }

    @Override
    public EAttribute getPartReference_Part() {
        return attribute(partReferenceEClass, 1);
    }

    @Override
    public EReference getPartReference_DigestMethod() {
        return reference(partReferenceEClass, 2);
    }

    @Override
    public EReference getPartReference_Transform() {
        return reference(partReferenceEClass, 3);
    }

    @Override
    public EClass getTransform() {
        return transformEClass;
    }

    @Override
    public EAttribute getTransform_Name() {
        return attribute(transformEClass, 0);
    }

    @Override
    public EAttribute getTransform_Algorithm() {
        return attribute(transformEClass, 1);
    }

    @Override
    public EReference getTransform_Properties() {
        return reference(transformEClass, 2);
    }

    @Override
    public EClass getDigestMethod() {
        return digestMethodEClass;
    }

    @Override
    public EAttribute getDigestMethod_Algorithm() {
        return attribute(digestMethodEClass, 0);
    }

    @Override
    public EClass getCanonicalizationMethod() {
        return canonicalizationMethodEClass;
    }

    @Override
    public EAttribute getCanonicalizationMethod_Algorithm() {
        return attribute(canonicalizationMethodEClass, 0);
    }

    @Override
    public EClass getSignatureMethod() {
        return signatureMethodEClass;
    }

    @Override
    public EAttribute getSignatureMethod_Algorithm() {
        return attribute(signatureMethodEClass, 0);
    }

    @Override
    public EClass getDataEncryptionMethod() {
        return dataEncryptionMethodEClass;
    }

    @Override
    public EAttribute getDataEncryptionMethod_Algorithm() {
        return attribute(dataEncryptionMethodEClass, 0);
    }

    @Override
    public EClass getKeyEncryptionMethod() {
        return keyEncryptionMethodEClass;
    }

    @Override
    public EAttribute getKeyEncryptionMethod_Algorithm() {
        return attribute(keyEncryptionMethodEClass, 0);
    }

    @Override
    public EClass getSigningInfo() {
        return signingInfoEClass;
    }

    @Override
    public EAttribute getSigningInfo_Name() {
        return attribute(signingInfoEClass, 0);
    }

    @Override
    public EReference getSigningInfo_CanonicalizationMethod() {
        return reference(signingInfoEClass, 1);
    }

    @Override
    public EReference getSigningInfo_SignatureMethod() {
        return reference(signingInfoEClass, 2);
    }

    @Override
    public EReference getSigningInfo_SigningKeyInfo() {
        return reference(signingInfoEClass, 3);
    }

    @Override
    public EReference getSigningInfo_PartReference() {
        return reference(signingInfoEClass, 4);
    }

    @Override
    public EReference getSigningInfo_Properties() {
        return reference(signingInfoEClass, 5);
    }

    @Override
    public EClass getSigningKeyInfo() {
        return signingKeyInfoEClass;
    }

    @Override
    public EAttribute getSigningKeyInfo_Name() {
        return attribute(signingKeyInfoEClass, 0);
    }

    @Override
    public EAttribute getSigningKeyInfo_KeyinfoRef() {
        return attribute(signingKeyInfoEClass, 1);
    }

    @Override
    public EClass getEncryptionInfo() {
        return encryptionInfoEClass;
    }

    @Override
    public EAttribute getEncryptionInfo_Name() {
        return attribute(encryptionInfoEClass, 0);
    }

    @Override
    public EReference getEncryptionInfo_EncryptionMethod() {
        return reference(encryptionInfoEClass, 1);
    }

    @Override
    public EReference getEncryptionInfo_KeyEncryptionMethod() {
        return reference(encryptionInfoEClass, 2);
    }

    @Override
    public EReference getEncryptionInfo_EncryptionKeyInfo() {
        return reference(encryptionInfoEClass, 3);
    }

    @Override
    public EReference getEncryptionInfo_PartReference() {
        return reference(encryptionInfoEClass, 4);
    }

    @Override
    public EReference getEncryptionInfo_Properties() {
        return reference(encryptionInfoEClass, 5);
    }

    @Override
    public EClass getEncryptionKeyInfo() {
        return encryptionKeyInfoEClass;
    }

    @Override
    public EAttribute getEncryptionKeyInfo_Name() {
        return attribute(encryptionKeyInfoEClass, 0);
    }

    @Override
    public EAttribute getEncryptionKeyInfo_KeyinfoRef() {
        return attribute(encryptionKeyInfoEClass, 1);
    }

    @Override
    public EClass getValueType() {
        return valueTypeEClass;
    }

    @Override
    public EAttribute getValueType_Name() {
        return attribute(valueTypeEClass, 0);
    }

    @Override
    public EAttribute getValueType_LocalName() {
        return attribute(valueTypeEClass, 1);
    }

    @Override
    public EAttribute getValueType_Uri() {
        return attribute(valueTypeEClass, 2);
    }

    @Override
    public EClass getCallbackHandler() {
        return callbackHandlerEClass;
    }

    @Override
    public EAttribute getCallbackHandler_Classname() {
        return attribute(callbackHandlerEClass, 0);
    }

    @Override
    public EReference getCallbackHandler_BasicAuth() {
        return reference(callbackHandlerEClass, 1);
    }

    @Override
    public EReference getCallbackHandler_KeyStore() {
        return reference(callbackHandlerEClass, 2);
    }

    @Override
    public EReference getCallbackHandler_Key() {
        return reference(callbackHandlerEClass, 3);
    }

    @Override
    public EReference getCallbackHandler_Properties() {
        return reference(callbackHandlerEClass, 4);
    }

    @Override
    public EClass getCertPathSettings() {
        return certPathSettingsEClass;
    }

    @Override
    public EReference getCertPathSettings_TrustAnchorRef() {
        return reference(certPathSettingsEClass, 0);
    }

    @Override
    public EReference getCertPathSettings_TrustAnyCertificate() {
        return reference(certPathSettingsEClass, 1);
    }

    @Override
    public EClass getTrustAnchorRef() {
        return trustAnchorRefEClass;
    }

    @Override
    public EAttribute getTrustAnchorRef_Ref() {
        return attribute(trustAnchorRefEClass, 0);
    }

    @Override
    public EClass getTrustAnyCertificate() {
        return trustAnyCertificateEClass;
    }

    @Override
    public EClass getTrustAnchor() {
        return trustAnchorEClass;
    }

    @Override
    public EAttribute getTrustAnchor_Name() {
        return attribute(trustAnchorEClass, 0);
    }

    @Override
    public EReference getTrustAnchor_KeyStore() {
        return reference(trustAnchorEClass, 1);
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
        parameterEClass = createClass("Parameter", Parameter.class);
        keyEClass = createClass("Key", Key.class);
        keyStoreEClass = createClass("KeyStore", KeyStore.class);
        keyLocatorEClass = createClass("KeyLocator", KeyLocator.class);
        keyInfoEClass = createClass("KeyInfo", KeyInfo.class);
        keyLocatorMappingEClass = createClass("KeyLocatorMapping", KeyLocatorMapping.class);
        tokenReferenceEClass = createClass("TokenReference", TokenReference.class);
        tokenGeneratorEClass = createClass("TokenGenerator", TokenGenerator.class);
        tokenConsumerEClass = createClass("TokenConsumer", TokenConsumer.class);
        partReferenceEClass = createClass("PartReference", PartReference.class);
        transformEClass = createClass("Transform", Transform.class);
        digestMethodEClass = createClass("DigestMethod", DigestMethod.class);
        canonicalizationMethodEClass =
                createClass("CanonicalizationMethod", CanonicalizationMethod.class);
        signatureMethodEClass = createClass("SignatureMethod", SignatureMethod.class);
        dataEncryptionMethodEClass =
                createClass("DataEncryptionMethod", DataEncryptionMethod.class);
        keyEncryptionMethodEClass = createClass("KeyEncryptionMethod", KeyEncryptionMethod.class);
        signingInfoEClass = createClass("SigningInfo", SigningInfo.class);
        signingKeyInfoEClass = createClass("SigningKeyInfo", SigningKeyInfo.class);
        encryptionInfoEClass = createClass("EncryptionInfo", EncryptionInfo.class);
        encryptionKeyInfoEClass = createClass("EncryptionKeyInfo", EncryptionKeyInfo.class);
        valueTypeEClass = createClass("ValueType", ValueType.class);
        callbackHandlerEClass = createClass("CallbackHandler", CallbackHandler.class);
        certPathSettingsEClass = createClass("CertPathSettings", CertPathSettings.class);
        trustAnchorRefEClass = createClass("TrustAnchorRef", TrustAnchorRef.class);
        trustAnyCertificateEClass = createClass("TrustAnyCertificate", TrustAnyCertificate.class);
        trustAnchorEClass = createClass("TrustAnchor", TrustAnchor.class);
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
        WscbndPackage wscbnd =
                (WscbndPackage) EPackage.Registry.INSTANCE.getEPackage(WscbndPackage.eNS_URI);
        EClassifier string = EcorePackage.Literals.ESTRING;
        EClass owner;

        owner = propertyEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "value", string);

        owner = parameterEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "value", string);

        owner = keyEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "alias", string);
        addAttribute(owner, "keypass", string);

        owner = keyStoreEClass;
        addAttribute(owner, "storepass", string);
        addAttribute(owner, "path", string);
        addAttribute(owner, "type", string);

        owner = keyLocatorEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "classname", string);
        addContainment(owner, "keyStore", keyStoreEClass, false);
        addContainment(owner, "keys", keyEClass, true);
        addContainment(owner, "properties", propertyEClass, true);

        owner = keyInfoEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "type", string);
        addAttribute(owner, "classname", string);
        addContainment(owner, "keyLocatorMapping", keyLocatorMappingEClass, false);
        addContainment(owner, "tokenReference", tokenReferenceEClass, false);
        addContainment(owner, "properties", propertyEClass, true);

        owner = keyLocatorMappingEClass;
        addAttribute(owner, "locatorRef", string);
        addAttribute(owner, "keynameRef", string);

        owner = tokenReferenceEClass;
        addAttribute(owner, "tokenRef", string);

        owner = tokenGeneratorEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "classname", string);
        addContainment(owner, "partReference", partReferenceEClass, false);
        addContainment(owner, "valueType", valueTypeEClass, false);
        addContainment(owner, "callbackHandler", callbackHandlerEClass, false);
        addContainment(owner, "properties", propertyEClass, true);

        owner = tokenConsumerEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "classname", string);
        addContainment(owner, "partReference", partReferenceEClass, false);
        addContainment(owner, "valueType", valueTypeEClass, false);
        addContainment(owner, "certPathSettings", certPathSettingsEClass, false);
        addContainment(owner, "properties", propertyEClass, true);

        owner = partReferenceEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "part", string);
        addContainment(owner, "digestMethod", digestMethodEClass, false);
        addContainment(owner, "transform", transformEClass, true);

        owner = transformEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "algorithm", string);
        addContainment(owner, "properties", propertyEClass, true);

        owner = digestMethodEClass;
        addAttribute(owner, "algorithm", string);

        owner = canonicalizationMethodEClass;
        addAttribute(owner, "algorithm", string);

        owner = signatureMethodEClass;
        addAttribute(owner, "algorithm", string);

        owner = dataEncryptionMethodEClass;
        addAttribute(owner, "algorithm", string);

        owner = keyEncryptionMethodEClass;
        addAttribute(owner, "algorithm", string);

        owner = signingInfoEClass;
        addAttribute(owner, "name", string);
        addContainment(owner, "canonicalizationMethod", canonicalizationMethodEClass, false);
        addContainment(owner, "signatureMethod", signatureMethodEClass, false);
        addContainment(owner, "signingKeyInfo", signingKeyInfoEClass, true);
        addContainment(owner, "partReference", partReferenceEClass, true);
        addContainment(owner, "properties", propertyEClass, true);

        owner = signingKeyInfoEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "keyinfoRef", string);

        owner = encryptionInfoEClass;
        addAttribute(owner, "name", string);
        addContainment(owner, "encryptionMethod", dataEncryptionMethodEClass, false);
        addContainment(owner, "keyEncryptionMethod", keyEncryptionMethodEClass, false);
        addContainment(owner, "encryptionKeyInfo", encryptionKeyInfoEClass, true);
        addContainment(owner, "partReference", partReferenceEClass, false);
        addContainment(owner, "properties", propertyEClass, true);

        owner = encryptionKeyInfoEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "keyinfoRef", string);

        owner = valueTypeEClass;
        addAttribute(owner, "name", string);
        addAttribute(owner, "localName", string);
        addAttribute(owner, "uri", string);

        owner = callbackHandlerEClass;
        addAttribute(owner, "classname", string);
        addContainment(owner, "basicAuth", wscbnd.getBasicAuth(), false);
        addContainment(owner, "keyStore", keyStoreEClass, false);
        addContainment(owner, "key", keyEClass, true);
        addContainment(owner, "properties", propertyEClass, true);

        owner = certPathSettingsEClass;
        addContainment(owner, "trustAnchorRef", trustAnchorRefEClass, false);
        addContainment(owner, "trustAnyCertificate", trustAnyCertificateEClass, false);

        owner = trustAnchorRefEClass;
        addAttribute(owner, "ref", string);

        owner = trustAnchorEClass;
        addAttribute(owner, "name", string);
        addContainment(owner, "keyStore", keyStoreEClass, false);
    }
}
