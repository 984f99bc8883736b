// Stand-in for the vendor EMF model package wscommonbnd (not available): its factory, which creates
// the typed objects.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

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
 * Implements {@link WscommonbndFactory}: <code>create(EClass)</code> returns the typed object of
 * the class, so reflective creation (XMI loading, copies, commands) gives the same objects as the
 * typed methods.
 */
public class WscommonbndFactoryImpl extends EFactoryImpl implements WscommonbndFactory {

    @Override
    public EObject create(EClass eClass) {
        if (eClass.getEPackage() != getEPackage()) {
            throw notMine(eClass);
        }
        switch (eClass.getName()) {
        case "Property":
            return new PropertyImpl(eClass);
        case "Parameter":
            return new ParameterImpl(eClass);
        case "Key":
            return new KeyImpl(eClass);
        case "KeyStore":
            return new KeyStoreImpl(eClass);
        case "KeyLocator":
            return new KeyLocatorImpl(eClass);
        case "KeyInfo":
            return new KeyInfoImpl(eClass);
        case "KeyLocatorMapping":
            return new KeyLocatorMappingImpl(eClass);
        case "TokenReference":
            return new TokenReferenceImpl(eClass);
        case "TokenGenerator":
            return new TokenGeneratorImpl(eClass);
        case "TokenConsumer":
            return new TokenConsumerImpl(eClass);
        case "PartReference":
            return new PartReferenceImpl(eClass);
        case "Transform":
            return new TransformImpl(eClass);
        case "DigestMethod":
            return new DigestMethodImpl(eClass);
        case "CanonicalizationMethod":
            return new CanonicalizationMethodImpl(eClass);
        case "SignatureMethod":
            return new SignatureMethodImpl(eClass);
        case "DataEncryptionMethod":
            return new DataEncryptionMethodImpl(eClass);
        case "KeyEncryptionMethod":
            return new KeyEncryptionMethodImpl(eClass);
        case "SigningInfo":
            return new SigningInfoImpl(eClass);
        case "SigningKeyInfo":
            return new SigningKeyInfoImpl(eClass);
        case "EncryptionInfo":
            return new EncryptionInfoImpl(eClass);
        case "EncryptionKeyInfo":
            return new EncryptionKeyInfoImpl(eClass);
        case "ValueType":
            return new ValueTypeImpl(eClass);
        case "CallbackHandler":
            return new CallbackHandlerImpl(eClass);
        case "CertPathSettings":
            return new CertPathSettingsImpl(eClass);
        case "TrustAnchorRef":
            return new TrustAnchorRefImpl(eClass);
        case "TrustAnyCertificate":
            return new TrustAnyCertificateImpl(eClass);
        case "TrustAnchor":
            return new TrustAnchorImpl(eClass);
        default:
            throw notMine(eClass);
        }
    }

    private static IllegalArgumentException notMine(EClass eClass) {
        return new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }

    @Override
    public Property createProperty() {
        return new PropertyImpl(getWscommonbndPackage().getProperty());
    }

    @Override
    public Parameter createParameter() {
        return new ParameterImpl(getWscommonbndPackage().getParameter());
    }

    @Override
    public Key createKey() {
        return new KeyImpl(getWscommonbndPackage().getKey());
    }

    @Override
    public KeyStore createKeyStore() {
        return new KeyStoreImpl(getWscommonbndPackage().getKeyStore());
    }

    @Override
    public KeyLocator createKeyLocator() {
        return new KeyLocatorImpl(getWscommonbndPackage().getKeyLocator());
    }

    @Override
    public KeyInfo createKeyInfo() {
        return new KeyInfoImpl(getWscommonbndPackage().getKeyInfo());
    }

    @Override
    public KeyLocatorMapping createKeyLocatorMapping() {
        return new KeyLocatorMappingImpl(getWscommonbndPackage().getKeyLocatorMapping());
    }

    @Override
    public TokenReference createTokenReference() {
        return new TokenReferenceImpl(getWscommonbndPackage().getTokenReference());
    }

    @Override
    public TokenGenerator createTokenGenerator() {
        return new TokenGeneratorImpl(getWscommonbndPackage().getTokenGenerator());
    }

    @Override
    public TokenConsumer createTokenConsumer() {
        return new TokenConsumerImpl(getWscommonbndPackage().getTokenConsumer());
    }

    @Override
    public PartReference createPartReference() {
        return new PartReferenceImpl(getWscommonbndPackage().getPartReference());
    }

    @Override
    public Transform createTransform() {
        return new TransformImpl(getWscommonbndPackage().getTransform());
    }

    @Override
    public DigestMethod createDigestMethod() {
        return new DigestMethodImpl(getWscommonbndPackage().getDigestMethod());
    }

    @Override
    public CanonicalizationMethod createCanonicalizationMethod() {
        return new CanonicalizationMethodImpl(getWscommonbndPackage().getCanonicalizationMethod());
    }

    @Override
    public SignatureMethod createSignatureMethod() {
        return new SignatureMethodImpl(getWscommonbndPackage().getSignatureMethod());
    }

    @Override
    public DataEncryptionMethod createDataEncryptionMethod() {
        return new DataEncryptionMethodImpl(getWscommonbndPackage().getDataEncryptionMethod());
    }

    @Override
    public KeyEncryptionMethod createKeyEncryptionMethod() {
        return new KeyEncryptionMethodImpl(getWscommonbndPackage().getKeyEncryptionMethod());
    }

    @Override
    public SigningInfo createSigningInfo() {
        return new SigningInfoImpl(getWscommonbndPackage().getSigningInfo());
    }

    @Override
    public SigningKeyInfo createSigningKeyInfo() {
        return new SigningKeyInfoImpl(getWscommonbndPackage().getSigningKeyInfo());
    }

    @Override
    public EncryptionInfo createEncryptionInfo() {
        return new EncryptionInfoImpl(getWscommonbndPackage().getEncryptionInfo());
    }

    @Override
    public EncryptionKeyInfo createEncryptionKeyInfo() {
        return new EncryptionKeyInfoImpl(getWscommonbndPackage().getEncryptionKeyInfo());
    }

    @Override
    public ValueType createValueType() {
        return new ValueTypeImpl(getWscommonbndPackage().getValueType());
    }

    @Override
    public CallbackHandler createCallbackHandler() {
        return new CallbackHandlerImpl(getWscommonbndPackage().getCallbackHandler());
    }

    @Override
    public CertPathSettings createCertPathSettings() {
        return new CertPathSettingsImpl(getWscommonbndPackage().getCertPathSettings());
    }

    @Override
    public TrustAnchorRef createTrustAnchorRef() {
        return new TrustAnchorRefImpl(getWscommonbndPackage().getTrustAnchorRef());
    }

    @Override
    public TrustAnyCertificate createTrustAnyCertificate() {
        return new TrustAnyCertificateImpl(getWscommonbndPackage().getTrustAnyCertificate());
    }

    @Override
    public TrustAnchor createTrustAnchor() {
        return new TrustAnchorImpl(getWscommonbndPackage().getTrustAnchor());
    }

    @Override
    public WscommonbndPackage getWscommonbndPackage() {
        return (WscommonbndPackage) getEPackage();
    }
}
