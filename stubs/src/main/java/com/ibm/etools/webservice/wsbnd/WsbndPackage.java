// Stand-in for the vendor EMF model package wsbnd (not available): its package interface, written
// from the callers in 002_editors and the XMI that 001's WCTME58ConfigConverter writes.
package com.ibm.etools.webservice.wsbnd;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.etools.webservice.wsbnd.impl.WsbndPackageImpl;

/**
 * The EMF package wsbnd: the server web service binding (ibm-webservices-bnd.xmi). It holds an
 * {@link EClass} per model class and a getter per feature (<code>getClass_Feature()</code>); it is
 * built in code and registered under {@link #eNS_URI}.
 */
public interface WsbndPackage extends EPackage {

    /** The package name. */
    String eNAME = "wsbnd";

    /** The namespace URI, as the XMI files name it. */
    String eNS_URI = "http://www.ibm.com/websphere/appserver/schemas/5.0.2/wsbnd.xmi";

    /** The namespace prefix, as the XMI files use it. */
    String eNS_PREFIX = "com.ibm.etools.webservice.wsbnd";

    /** The package instance, built and registered on first use. */
    WsbndPackage eINSTANCE = WsbndPackageImpl.init();

    /** The factory of this package. */
    WsbndFactory getWsbndFactory();

    /** The class {@link WSBinding}. */
    EClass getWSBinding();

    /**
     * The feature {@link WSBinding#getWsdescBindings() WSBinding.wsdescBindings}.
     */
    EReference getWSBinding_WsdescBindings();

    /** The class {@link WSDescBinding}. */
    EClass getWSDescBinding();

    /**
     * The feature {@link WSDescBinding#getWsDescNameLink() WSDescBinding.wsDescNameLink}.
     */
    EAttribute getWSDescBinding_WsDescNameLink();

    /**
     * The feature {@link WSDescBinding#getPcBindings() WSDescBinding.pcBindings}.
     */
    EReference getWSDescBinding_PcBindings();

    /**
     * The feature {@link WSDescBinding#getParameters() WSDescBinding.parameters}.
     */
    EReference getWSDescBinding_Parameters();

    /** The class {@link PCBinding}. */
    EClass getPCBinding();

    /**
     * The feature {@link PCBinding#getPcNameLink() PCBinding.pcNameLink}.
     */
    EAttribute getPCBinding_PcNameLink();

    /**
     * The feature {@link PCBinding#getSecurityRequestConsumerBindingConfig()
     * PCBinding.securityRequestConsumerBindingConfig}.
     */
    EReference getPCBinding_SecurityRequestConsumerBindingConfig();

    /**
     * The feature {@link PCBinding#getSecurityResponseGeneratorBindingConfig()
     * PCBinding.securityResponseGeneratorBindingConfig}.
     */
    EReference getPCBinding_SecurityResponseGeneratorBindingConfig();

    /** The class {@link SecurityRequestConsumerBindingConfig}. */
    EClass getSecurityRequestConsumerBindingConfig();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getSigningInfo()
     * SecurityRequestConsumerBindingConfig.signingInfo}.
     */
    EReference getSecurityRequestConsumerBindingConfig_SigningInfo();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getEncryptionInfo()
     * SecurityRequestConsumerBindingConfig.encryptionInfo}.
     */
    EReference getSecurityRequestConsumerBindingConfig_EncryptionInfo();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getKeyInfo()
     * SecurityRequestConsumerBindingConfig.keyInfo}.
     */
    EReference getSecurityRequestConsumerBindingConfig_KeyInfo();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getKeyLocator()
     * SecurityRequestConsumerBindingConfig.keyLocator}.
     */
    EReference getSecurityRequestConsumerBindingConfig_KeyLocator();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getTokenConsumer()
     * SecurityRequestConsumerBindingConfig.tokenConsumer}.
     */
    EReference getSecurityRequestConsumerBindingConfig_TokenConsumer();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getTrustAnchor()
     * SecurityRequestConsumerBindingConfig.trustAnchor}.
     */
    EReference getSecurityRequestConsumerBindingConfig_TrustAnchor();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getCertStoreList()
     * SecurityRequestConsumerBindingConfig.certStoreList}.
     */
    EReference getSecurityRequestConsumerBindingConfig_CertStoreList();

    /**
     * The feature {@link SecurityRequestConsumerBindingConfig#getProperties()
     * SecurityRequestConsumerBindingConfig.properties}.
     */
    EReference getSecurityRequestConsumerBindingConfig_Properties();

    /** The class {@link SecurityResponseGeneratorBindingConfig}. */
    EClass getSecurityResponseGeneratorBindingConfig();

    /**
     * The feature {@link SecurityResponseGeneratorBindingConfig#getSigningInfo()
     * SecurityResponseGeneratorBindingConfig.signingInfo}.
     */
    EReference getSecurityResponseGeneratorBindingConfig_SigningInfo();

    /**
     * The feature {@link SecurityResponseGeneratorBindingConfig#getEncryptionInfo()
     * SecurityResponseGeneratorBindingConfig.encryptionInfo}.
     */
    EReference getSecurityResponseGeneratorBindingConfig_EncryptionInfo();

    /**
     * The feature {@link SecurityResponseGeneratorBindingConfig#getKeyInfo()
     * SecurityResponseGeneratorBindingConfig.keyInfo}.
     */
    EReference getSecurityResponseGeneratorBindingConfig_KeyInfo();

    /**
     * The feature {@link SecurityResponseGeneratorBindingConfig#getKeyLocator()
     * SecurityResponseGeneratorBindingConfig.keyLocator}.
     */
    EReference getSecurityResponseGeneratorBindingConfig_KeyLocator();

    /**
     * The feature {@link SecurityResponseGeneratorBindingConfig#getTokenGenerator()
     * SecurityResponseGeneratorBindingConfig.tokenGenerator}.
     */
    EReference getSecurityResponseGeneratorBindingConfig_TokenGenerator();

    /**
     * The feature {@link SecurityResponseGeneratorBindingConfig#getProperties()
     * SecurityResponseGeneratorBindingConfig.properties}.
     */
    EReference getSecurityResponseGeneratorBindingConfig_Properties();
}
