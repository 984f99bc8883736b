// Stand-in for the vendor EMF model package wscommonbnd (not available): its factory interface.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of package {@link WscommonbndPackage}.
 */
public interface WscommonbndFactory extends EFactory {

    /** The factory instance (the factory of {@link WscommonbndPackage#eINSTANCE}). */
    WscommonbndFactory eINSTANCE =
            (WscommonbndFactory) WscommonbndPackage.eINSTANCE.getEFactoryInstance();

    /** The package of this factory. */
    WscommonbndPackage getWscommonbndPackage();

    Property createProperty();

    Parameter createParameter();

    Key createKey();

    KeyStore createKeyStore();

    KeyLocator createKeyLocator();

    KeyInfo createKeyInfo();

    KeyLocatorMapping createKeyLocatorMapping();

    TokenReference createTokenReference();

    TokenGenerator createTokenGenerator();

    TokenConsumer createTokenConsumer();

    PartReference createPartReference();

    Transform createTransform();

    DigestMethod createDigestMethod();

    CanonicalizationMethod createCanonicalizationMethod();

    SignatureMethod createSignatureMethod();

    DataEncryptionMethod createDataEncryptionMethod();

    KeyEncryptionMethod createKeyEncryptionMethod();

    SigningInfo createSigningInfo();

    SigningKeyInfo createSigningKeyInfo();

    EncryptionInfo createEncryptionInfo();

    EncryptionKeyInfo createEncryptionKeyInfo();

    ValueType createValueType();

    CallbackHandler createCallbackHandler();

    CertPathSettings createCertPathSettings();

    TrustAnchorRef createTrustAnchorRef();

    TrustAnyCertificate createTrustAnyCertificate();

    TrustAnchor createTrustAnchor();
}
