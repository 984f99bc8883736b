// Stand-in for the vendor EMF model package wscommonbnd (not available): its package interface,
// written from the callers in 002_editors and the XMI that 001's WCTME58ConfigConverter writes.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.etools.webservice.wscommonbnd.impl.WscommonbndPackageImpl;

/**
 * The EMF package wscommonbnd: the binding pieces shared by the server (wsbnd) and client (wscbnd)
 * bindings: keys, key stores, key locators, key infos, token generators and consumers, signing and
 * encryption infos. It holds an {@link EClass} per model class and a getter per feature
 * (<code>getClass_Feature()</code>); it is built in code and registered under {@link #eNS_URI}.
 */
public interface WscommonbndPackage extends EPackage {

    /** The package name. */
    String eNAME = "wscommonbnd";

    /** The namespace URI, as the XMI files name it. */
    String eNS_URI = "http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscommonbnd.xmi";

    /** The namespace prefix, as the XMI files use it. */
    String eNS_PREFIX = "com.ibm.etools.webservice.wscommonbnd";

    /** The package instance, built and registered on first use. */
    WscommonbndPackage eINSTANCE = WscommonbndPackageImpl.init();

    /** The factory of this package. */
    WscommonbndFactory getWscommonbndFactory();

    /** The class {@link Property}. */
    EClass getProperty();

    /**
     * The feature {@link Property#getName() Property.name}.
     */
    EAttribute getProperty_Name();

    /**
     * The feature {@link Property#getValue() Property.value}.
     */
    EAttribute getProperty_Value();

    /** The class {@link Parameter}. */
    EClass getParameter();

    /**
     * The feature {@link Parameter#getName() Parameter.name}.
     */
    EAttribute getParameter_Name();

    /**
     * The feature {@link Parameter#getValue() Parameter.value}.
     */
    EAttribute getParameter_Value();

    /** The class {@link Key}. */
    EClass getKey();

    /**
     * The feature {@link Key#getName() Key.name}.
     */
    EAttribute getKey_Name();

    /**
     * The feature {@link Key#getAlias() Key.alias}.
     */
    EAttribute getKey_Alias();

    /**
     * The feature {@link Key#getKeypass() Key.keypass}.
     */
    EAttribute getKey_Keypass();

    /** The class {@link KeyStore}. */
    EClass getKeyStore();

    /**
     * The feature {@link KeyStore#getStorepass() KeyStore.storepass}.
     */
    EAttribute getKeyStore_Storepass();

    /**
     * The feature {@link KeyStore#getPath() KeyStore.path}.
     */
    EAttribute getKeyStore_Path();

    /**
     * The feature {@link KeyStore#getType() KeyStore.type}.
     */
    EAttribute getKeyStore_Type();

    /** The class {@link KeyLocator}. */
    EClass getKeyLocator();

    /**
     * The feature {@link KeyLocator#getName() KeyLocator.name}.
     */
    EAttribute getKeyLocator_Name();

    /**
     * The feature {@link KeyLocator#getClassname() KeyLocator.classname}.
     */
    EAttribute getKeyLocator_Classname();

    /**
     * The feature {@link KeyLocator#getKeyStore() KeyLocator.keyStore}.
     */
    EReference getKeyLocator_KeyStore();

    /**
     * The feature {@link KeyLocator#getKeys() KeyLocator.keys}.
     */
    EReference getKeyLocator_Keys();

    /**
     * The feature {@link KeyLocator#getProperties() KeyLocator.properties}.
     */
    EReference getKeyLocator_Properties();

    /** The class {@link KeyInfo}. */
    EClass getKeyInfo();

    /**
     * The feature {@link KeyInfo#getName() KeyInfo.name}.
     */
    EAttribute getKeyInfo_Name();

    /**
     * The feature {@link KeyInfo#getType() KeyInfo.type}.
     */
    EAttribute getKeyInfo_Type();

    /**
     * The feature {@link KeyInfo#getClassname() KeyInfo.classname}.
     */
    EAttribute getKeyInfo_Classname();

    /**
     * The feature {@link KeyInfo#getKeyLocatorMapping() KeyInfo.keyLocatorMapping}.
     */
    EReference getKeyInfo_KeyLocatorMapping();

    /**
     * The feature {@link KeyInfo#getTokenReference() KeyInfo.tokenReference}.
     */
    EReference getKeyInfo_TokenReference();

    /**
     * The feature {@link KeyInfo#getProperties() KeyInfo.properties}.
     */
    EReference getKeyInfo_Properties();

    /** The class {@link KeyLocatorMapping}. */
    EClass getKeyLocatorMapping();

    /**
     * The feature {@link KeyLocatorMapping#getLocatorRef() KeyLocatorMapping.locatorRef}.
     */
    EAttribute getKeyLocatorMapping_LocatorRef();

    /**
     * The feature {@link KeyLocatorMapping#getKeynameRef() KeyLocatorMapping.keynameRef}.
     */
    EAttribute getKeyLocatorMapping_KeynameRef();

    /** The class {@link TokenReference}. */
    EClass getTokenReference();

    /**
     * The feature {@link TokenReference#getTokenRef() TokenReference.tokenRef}.
     */
    EAttribute getTokenReference_TokenRef();

    /** The class {@link TokenGenerator}. */
    EClass getTokenGenerator();

    /**
     * The feature {@link TokenGenerator#getName() TokenGenerator.name}.
     */
    EAttribute getTokenGenerator_Name();

    /**
     * The feature {@link TokenGenerator#getClassname() TokenGenerator.classname}.
     */
    EAttribute getTokenGenerator_Classname();

    /**
     * The feature {@link TokenGenerator#getPartReference() TokenGenerator.partReference}.
     */
    EReference getTokenGenerator_PartReference();

    /**
     * The feature {@link TokenGenerator#getValueType() TokenGenerator.valueType}.
     */
    EReference getTokenGenerator_ValueType();

    /**
     * The feature {@link TokenGenerator#getCallbackHandler() TokenGenerator.callbackHandler}.
     */
    EReference getTokenGenerator_CallbackHandler();

    /**
     * The feature {@link TokenGenerator#getProperties() TokenGenerator.properties}.
     */
    EReference getTokenGenerator_Properties();

    /** The class {@link TokenConsumer}. */
    EClass getTokenConsumer();

    /**
     * The feature {@link TokenConsumer#getName() TokenConsumer.name}.
     */
    EAttribute getTokenConsumer_Name();

    /**
     * The feature {@link TokenConsumer#getClassname() TokenConsumer.classname}.
     */
    EAttribute getTokenConsumer_Classname();

    /**
     * The feature {@link TokenConsumer#getPartReference() TokenConsumer.partReference}.
     */
    EReference getTokenConsumer_PartReference();

    /**
     * The feature {@link TokenConsumer#getValueType() TokenConsumer.valueType}.
     */
    EReference getTokenConsumer_ValueType();

    /**
     * The feature {@link TokenConsumer#getCertPathSettings() TokenConsumer.certPathSettings}.
     */
    EReference getTokenConsumer_CertPathSettings();

    /**
     * The feature {@link TokenConsumer#getProperties() TokenConsumer.properties}.
     */
    EReference getTokenConsumer_Properties();

    /** The class {@link PartReference}. */
    EClass getPartReference();

    /**
     * The feature {@link PartReference#getName() PartReference.name}.
     */
    EAttribute getPartReference_Name();

    /**
     * The feature {@link PartReference#getPart() PartReference.part}.
     */
    EAttribute getPartReference_Part();

    /**
     * The feature {@link PartReference#getDigestMethod() PartReference.digestMethod}.
     */
    EReference getPartReference_DigestMethod();

    /**
     * The feature {@link PartReference#getTransform() PartReference.transform}.
     */
    EReference getPartReference_Transform();

    /** The class {@link Transform}. */
    EClass getTransform();

    /**
     * The feature {@link Transform#getName() Transform.name}.
     */
    EAttribute getTransform_Name();

    /**
     * The feature {@link Transform#getAlgorithm() Transform.algorithm}.
     */
    EAttribute getTransform_Algorithm();

    /**
     * The feature {@link Transform#getProperties() Transform.properties}.
     */
    EReference getTransform_Properties();

    /** The class {@link DigestMethod}. */
    EClass getDigestMethod();

    /**
     * The feature {@link DigestMethod#getAlgorithm() DigestMethod.algorithm}.
     */
    EAttribute getDigestMethod_Algorithm();

    /** The class {@link CanonicalizationMethod}. */
    EClass getCanonicalizationMethod();

    /**
     * The feature {@link CanonicalizationMethod#getAlgorithm() CanonicalizationMethod.algorithm}.
     */
    EAttribute getCanonicalizationMethod_Algorithm();

    /** The class {@link SignatureMethod}. */
    EClass getSignatureMethod();

    /**
     * The feature {@link SignatureMethod#getAlgorithm() SignatureMethod.algorithm}.
     */
    EAttribute getSignatureMethod_Algorithm();

    /** The class {@link DataEncryptionMethod}. */
    EClass getDataEncryptionMethod();

    /**
     * The feature {@link DataEncryptionMethod#getAlgorithm() DataEncryptionMethod.algorithm}.
     */
    EAttribute getDataEncryptionMethod_Algorithm();

    /** The class {@link KeyEncryptionMethod}. */
    EClass getKeyEncryptionMethod();

    /**
     * The feature {@link KeyEncryptionMethod#getAlgorithm() KeyEncryptionMethod.algorithm}.
     */
    EAttribute getKeyEncryptionMethod_Algorithm();

    /** The class {@link SigningInfo}. */
    EClass getSigningInfo();

    /**
     * The feature {@link SigningInfo#getName() SigningInfo.name}.
     */
    EAttribute getSigningInfo_Name();

    /**
     * The feature {@link SigningInfo#getCanonicalizationMethod()
     * SigningInfo.canonicalizationMethod}.
     */
    EReference getSigningInfo_CanonicalizationMethod();

    /**
     * The feature {@link SigningInfo#getSignatureMethod() SigningInfo.signatureMethod}.
     */
    EReference getSigningInfo_SignatureMethod();

    /**
     * The feature {@link SigningInfo#getSigningKeyInfo() SigningInfo.signingKeyInfo}.
     */
    EReference getSigningInfo_SigningKeyInfo();

    /**
     * The feature {@link SigningInfo#getPartReference() SigningInfo.partReference}.
     */
    EReference getSigningInfo_PartReference();

    /**
     * The feature {@link SigningInfo#getProperties() SigningInfo.properties}.
     */
    EReference getSigningInfo_Properties();

    /** The class {@link SigningKeyInfo}. */
    EClass getSigningKeyInfo();

    /**
     * The feature {@link SigningKeyInfo#getName() SigningKeyInfo.name}.
     */
    EAttribute getSigningKeyInfo_Name();

    /**
     * The feature {@link SigningKeyInfo#getKeyinfoRef() SigningKeyInfo.keyinfoRef}.
     */
    EAttribute getSigningKeyInfo_KeyinfoRef();

    /** The class {@link EncryptionInfo}. */
    EClass getEncryptionInfo();

    /**
     * The feature {@link EncryptionInfo#getName() EncryptionInfo.name}.
     */
    EAttribute getEncryptionInfo_Name();

    /**
     * The feature {@link EncryptionInfo#getEncryptionMethod() EncryptionInfo.encryptionMethod}.
     */
    EReference getEncryptionInfo_EncryptionMethod();

    /**
     * The feature {@link EncryptionInfo#getKeyEncryptionMethod()
     * EncryptionInfo.keyEncryptionMethod}.
     */
    EReference getEncryptionInfo_KeyEncryptionMethod();

    /**
     * The feature {@link EncryptionInfo#getEncryptionKeyInfo() EncryptionInfo.encryptionKeyInfo}.
     */
    EReference getEncryptionInfo_EncryptionKeyInfo();

    /**
     * The feature {@link EncryptionInfo#getPartReference() EncryptionInfo.partReference}.
     */
    EReference getEncryptionInfo_PartReference();

    /**
     * The feature {@link EncryptionInfo#getProperties() EncryptionInfo.properties}.
     */
    EReference getEncryptionInfo_Properties();

    /** The class {@link EncryptionKeyInfo}. */
    EClass getEncryptionKeyInfo();

    /**
     * The feature {@link EncryptionKeyInfo#getName() EncryptionKeyInfo.name}.
     */
    EAttribute getEncryptionKeyInfo_Name();

    /**
     * The feature {@link EncryptionKeyInfo#getKeyinfoRef() EncryptionKeyInfo.keyinfoRef}.
     */
    EAttribute getEncryptionKeyInfo_KeyinfoRef();

    /** The class {@link ValueType}. */
    EClass getValueType();

    /**
     * The feature {@link ValueType#getName() ValueType.name}.
     */
    EAttribute getValueType_Name();

    /**
     * The feature {@link ValueType#getLocalName() ValueType.localName}.
     */
    EAttribute getValueType_LocalName();

    /**
     * The feature {@link ValueType#getUri() ValueType.uri}.
     */
    EAttribute getValueType_Uri();

    /** The class {@link CallbackHandler}. */
    EClass getCallbackHandler();

    /**
     * The feature {@link CallbackHandler#getClassname() CallbackHandler.classname}.
     */
    EAttribute getCallbackHandler_Classname();

    /**
     * The feature {@link CallbackHandler#getBasicAuth() CallbackHandler.basicAuth}.
     */
    EReference getCallbackHandler_BasicAuth();

    /**
     * The feature {@link CallbackHandler#getKeyStore() CallbackHandler.keyStore}.
     */
    EReference getCallbackHandler_KeyStore();

    /**
     * The feature {@link CallbackHandler#getKey() CallbackHandler.key}.
     */
    EReference getCallbackHandler_Key();

    /**
     * The feature {@link CallbackHandler#getProperties() CallbackHandler.properties}.
     */
    EReference getCallbackHandler_Properties();

    /** The class {@link CertPathSettings}. */
    EClass getCertPathSettings();

    /**
     * The feature {@link CertPathSettings#getTrustAnchorRef() CertPathSettings.trustAnchorRef}.
     */
    EReference getCertPathSettings_TrustAnchorRef();

    /**
     * The feature {@link CertPathSettings#getTrustAnyCertificate()
     * CertPathSettings.trustAnyCertificate}.
     */
    EReference getCertPathSettings_TrustAnyCertificate();

    /** The class {@link TrustAnchorRef}. */
    EClass getTrustAnchorRef();

    /**
     * The feature {@link TrustAnchorRef#getRef() TrustAnchorRef.ref}.
     */
    EAttribute getTrustAnchorRef_Ref();

    /** The class {@link TrustAnyCertificate}. */
    EClass getTrustAnyCertificate();

    /** The class {@link TrustAnchor}. */
    EClass getTrustAnchor();

    /**
     * The feature {@link TrustAnchor#getName() TrustAnchor.name}.
     */
    EAttribute getTrustAnchor_Name();

    /**
     * The feature {@link TrustAnchor#getKeyStore() TrustAnchor.keyStore}.
     */
    EReference getTrustAnchor_KeyStore();
}
