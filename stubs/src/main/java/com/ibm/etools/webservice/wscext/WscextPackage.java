// Stand-in for the vendor EMF model package wscext (not available): its package interface, written
// from the callers in 002_editors and the XMI that 001's WCTME58ConfigConverter writes.
package com.ibm.etools.webservice.wscext;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.etools.webservice.wscext.impl.WscextPackageImpl;

/**
 * The EMF package wscext: the client web service extension (ibm-webservicesclient-ext.xmi). It
 * holds an {@link EClass} per model class and a getter per feature
 * (<code>getClass_Feature()</code>); it is built in code and registered under {@link #eNS_URI}.
 */
public interface WscextPackage extends EPackage {

    /** The package name. */
    String eNAME = "wscext";

    /** The namespace URI, as the XMI files name it. */
    String eNS_URI = "http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscext.xmi";

    /** The namespace prefix, as the XMI files use it. */
    String eNS_PREFIX = "com.ibm.etools.webservice.wscext";

    /** The package instance, built and registered on first use. */
    WscextPackage eINSTANCE = WscextPackageImpl.init();

    /** The factory of this package. */
    WscextFactory getWscextFactory();

    /** The class {@link WsClientExtension}. */
    EClass getWsClientExtension();

    /**
     * The feature {@link WsClientExtension#getServiceRefs() WsClientExtension.serviceRefs}.
     */
    EReference getWsClientExtension_ServiceRefs();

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

    /** The class {@link PortQnameBinding}. */
    EClass getPortQnameBinding();

    /**
     * The feature {@link PortQnameBinding#getPortQnameLocalNameLink()
     * PortQnameBinding.portQnameLocalNameLink}.
     */
    EAttribute getPortQnameBinding_PortQnameLocalNameLink();

    /**
     * The feature {@link PortQnameBinding#getClientServiceConfig()
     * PortQnameBinding.clientServiceConfig}.
     */
    EReference getPortQnameBinding_ClientServiceConfig();

    /** The class {@link ClientServiceConfig}. */
    EClass getClientServiceConfig();

    /**
     * The feature {@link ClientServiceConfig#getSecurityRequestGeneratorServiceConfig()
     * ClientServiceConfig.securityRequestGeneratorServiceConfig}.
     */
    EReference getClientServiceConfig_SecurityRequestGeneratorServiceConfig();

    /**
     * The feature {@link ClientServiceConfig#getSecurityResponseConsumerServiceConfig()
     * ClientServiceConfig.securityResponseConsumerServiceConfig}.
     */
    EReference getClientServiceConfig_SecurityResponseConsumerServiceConfig();

    /** The class {@link SecurityRequestGeneratorServiceConfig}. */
    EClass getSecurityRequestGeneratorServiceConfig();

    /**
     * The feature {@link SecurityRequestGeneratorServiceConfig#getIntegrity()
     * SecurityRequestGeneratorServiceConfig.integrity}.
     */
    EReference getSecurityRequestGeneratorServiceConfig_Integrity();

    /**
     * The feature {@link SecurityRequestGeneratorServiceConfig#getConfidentiality()
     * SecurityRequestGeneratorServiceConfig.confidentiality}.
     */
    EReference getSecurityRequestGeneratorServiceConfig_Confidentiality();

    /**
     * The feature {@link SecurityRequestGeneratorServiceConfig#getSecurityToken()
     * SecurityRequestGeneratorServiceConfig.securityToken}.
     */
    EReference getSecurityRequestGeneratorServiceConfig_SecurityToken();

    /**
     * The feature {@link SecurityRequestGeneratorServiceConfig#getProperties()
     * SecurityRequestGeneratorServiceConfig.properties}.
     */
    EReference getSecurityRequestGeneratorServiceConfig_Properties();

    /**
     * The feature {@link SecurityRequestGeneratorServiceConfig#getAddTimestamp()
     * SecurityRequestGeneratorServiceConfig.addTimestamp}.
     */
    EReference getSecurityRequestGeneratorServiceConfig_AddTimestamp();

    /** The class {@link SecurityResponseConsumerServiceConfig}. */
    EClass getSecurityResponseConsumerServiceConfig();

    /**
     * The feature {@link SecurityResponseConsumerServiceConfig#getRequiredIntegrity()
     * SecurityResponseConsumerServiceConfig.requiredIntegrity}.
     */
    EReference getSecurityResponseConsumerServiceConfig_RequiredIntegrity();

    /**
     * The feature {@link SecurityResponseConsumerServiceConfig#getRequiredConfidentiality()
     * SecurityResponseConsumerServiceConfig.requiredConfidentiality}.
     */
    EReference getSecurityResponseConsumerServiceConfig_RequiredConfidentiality();

    /**
     * The feature {@link SecurityResponseConsumerServiceConfig#getRequiredSecurityToken()
     * SecurityResponseConsumerServiceConfig.requiredSecurityToken}.
     */
    EReference getSecurityResponseConsumerServiceConfig_RequiredSecurityToken();

    /**
     * The feature {@link SecurityResponseConsumerServiceConfig#getCaller()
     * SecurityResponseConsumerServiceConfig.caller}.
     */
    EReference getSecurityResponseConsumerServiceConfig_Caller();

    /**
     * The feature {@link SecurityResponseConsumerServiceConfig#getProperties()
     * SecurityResponseConsumerServiceConfig.properties}.
     */
    EReference getSecurityResponseConsumerServiceConfig_Properties();

    /**
     * The feature {@link SecurityResponseConsumerServiceConfig#getAddTimestamp()
     * SecurityResponseConsumerServiceConfig.addTimestamp}.
     */
    EReference getSecurityResponseConsumerServiceConfig_AddTimestamp();
}
