// Stand-in for the vendor EMF model package wscbnd (not available): its package interface, written
// from the callers in 002_editors and the XMI that 001's WCTME58ConfigConverter writes.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.etools.webservice.wscbnd.impl.WscbndPackageImpl;

/**
 * The EMF package wscbnd: the client web service binding (ibm-webservicesclient-bnd.xmi). It holds
 * an {@link EClass} per model class and a getter per feature (<code>getClass_Feature()</code>); it
 * is built in code and registered under {@link #eNS_URI}.
 */
public interface WscbndPackage extends EPackage {

    /** The package name. */
    String eNAME = "wscbnd";

    /** The namespace URI, as the XMI files name it. */
    String eNS_URI = "http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscbnd.xmi";

    /** The namespace prefix, as the XMI files use it. */
    String eNS_PREFIX = "com.ibm.etools.webservice.wscbnd";

    /** The package instance, built and registered on first use. */
    WscbndPackage eINSTANCE = WscbndPackageImpl.init();

    /** The factory of this package. */
    WscbndFactory getWscbndFactory();

    /** The class {@link ClientBinding}. */
    EClass getClientBinding();

    /**
     * The feature {@link ClientBinding#getServiceRefs() ClientBinding.serviceRefs}.
     */
    EReference getClientBinding_ServiceRefs();

    /** The class {@link ServiceRef}. */
    EClass getServiceRef();

    /**
     * The feature {@link ServiceRef#getServiceRefLink() ServiceRef.serviceRefLink}.
     */
    EAttribute getServiceRef_ServiceRefLink();

    /**
     * The feature {@link ServiceRef#getPortQnameBindings() ServiceRef.portQnameBindings}.
     */
    EReference getServiceRef_PortQnameBindings();

    /**
     * The feature {@link ServiceRef#getParameters() ServiceRef.parameters}.
     */
    EReference getServiceRef_Parameters();

    /** The class {@link PortQnameBinding}. */
    EClass getPortQnameBinding();

    /**
     * The feature {@link PortQnameBinding#getPortQnameLocalNameLink()
     * PortQnameBinding.portQnameLocalNameLink}.
     */
    EAttribute getPortQnameBinding_PortQnameLocalNameLink();

    /**
     * The feature {@link PortQnameBinding#getSecurityRequestGeneratorBindingConfig()
     * PortQnameBinding.securityRequestGeneratorBindingConfig}.
     */
    EReference getPortQnameBinding_SecurityRequestGeneratorBindingConfig();

    /**
     * The feature {@link PortQnameBinding#getSecurityResponseConsumerBindingConfig()
     * PortQnameBinding.securityResponseConsumerBindingConfig}.
     */
    EReference getPortQnameBinding_SecurityResponseConsumerBindingConfig();

    /**
     * The feature {@link PortQnameBinding#getParameters() PortQnameBinding.parameters}.
     */
    EReference getPortQnameBinding_Parameters();

    /** The class {@link SecurityRequestGeneratorBindingConfig}. */
    EClass getSecurityRequestGeneratorBindingConfig();

    /**
     * The feature {@link SecurityRequestGeneratorBindingConfig#getSigningInfo()
     * SecurityRequestGeneratorBindingConfig.signingInfo}.
     */
    EReference getSecurityRequestGeneratorBindingConfig_SigningInfo();

    /**
     * The feature {@link SecurityRequestGeneratorBindingConfig#getEncryptionInfo()
     * SecurityRequestGeneratorBindingConfig.encryptionInfo}.
     */
    EReference getSecurityRequestGeneratorBindingConfig_EncryptionInfo();

    /**
     * The feature {@link SecurityRequestGeneratorBindingConfig#getKeyInfo()
     * SecurityRequestGeneratorBindingConfig.keyInfo}.
     */
    EReference getSecurityRequestGeneratorBindingConfig_KeyInfo();

    /**
     * The feature {@link SecurityRequestGeneratorBindingConfig#getKeyLocator()
     * SecurityRequestGeneratorBindingConfig.keyLocator}.
     */
    EReference getSecurityRequestGeneratorBindingConfig_KeyLocator();

    /**
     * The feature {@link SecurityRequestGeneratorBindingConfig#getTokenGenerator()
     * SecurityRequestGeneratorBindingConfig.tokenGenerator}.
     */
    EReference getSecurityRequestGeneratorBindingConfig_TokenGenerator();

    /**
     * The feature {@link SecurityRequestGeneratorBindingConfig#getProperties()
     * SecurityRequestGeneratorBindingConfig.properties}.
     */
    EReference getSecurityRequestGeneratorBindingConfig_Properties();

    /** The class {@link SecurityResponseConsumerBindingConfig}. */
    EClass getSecurityResponseConsumerBindingConfig();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getSigningInfo()
     * SecurityResponseConsumerBindingConfig.signingInfo}.
     */
    EReference getSecurityResponseConsumerBindingConfig_SigningInfo();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getEncryptionInfo()
     * SecurityResponseConsumerBindingConfig.encryptionInfo}.
     */
    EReference getSecurityResponseConsumerBindingConfig_EncryptionInfo();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getKeyInfo()
     * SecurityResponseConsumerBindingConfig.keyInfo}.
     */
    EReference getSecurityResponseConsumerBindingConfig_KeyInfo();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getKeyLocator()
     * SecurityResponseConsumerBindingConfig.keyLocator}.
     */
    EReference getSecurityResponseConsumerBindingConfig_KeyLocator();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getTokenConsumer()
     * SecurityResponseConsumerBindingConfig.tokenConsumer}.
     */
    EReference getSecurityResponseConsumerBindingConfig_TokenConsumer();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getTrustAnchor()
     * SecurityResponseConsumerBindingConfig.trustAnchor}.
     */
    EReference getSecurityResponseConsumerBindingConfig_TrustAnchor();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getCertStoreList()
     * SecurityResponseConsumerBindingConfig.certStoreList}.
     */
    EReference getSecurityResponseConsumerBindingConfig_CertStoreList();

    /**
     * The feature {@link SecurityResponseConsumerBindingConfig#getProperties()
     * SecurityResponseConsumerBindingConfig.properties}.
     */
    EReference getSecurityResponseConsumerBindingConfig_Properties();

    /** The class {@link BasicAuth}. */
    EClass getBasicAuth();

    /**
     * The feature {@link BasicAuth#getUserid() BasicAuth.userid}.
     */
    EAttribute getBasicAuth_Userid();

    /**
     * The feature {@link BasicAuth#getPassword() BasicAuth.password}.
     */
    EAttribute getBasicAuth_Password();
}
