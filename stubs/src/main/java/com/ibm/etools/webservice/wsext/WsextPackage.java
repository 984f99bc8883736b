// Stand-in for the vendor EMF model package wsext (not available): its package interface, written
// from the callers in 002_editors and the XMI that 001's WCTME58ConfigConverter writes.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.etools.webservice.wsext.impl.WsextPackageImpl;

/**
 * The EMF package wsext: the server web service extension (ibm-webservices-ext.xmi). It holds an
 * {@link EClass} per model class and a getter per feature (<code>getClass_Feature()</code>); it is
 * built in code and registered under {@link #eNS_URI}.
 */
public interface WsextPackage extends EPackage {

    /** The package name. */
    String eNAME = "wsext";

    /** The namespace URI, as the XMI files name it. */
    String eNS_URI = "http://www.ibm.com/websphere/appserver/schemas/5.0.2/wsext.xmi";

    /** The namespace prefix, as the XMI files use it. */
    String eNS_PREFIX = "com.ibm.etools.webservice.wsext";

    /** The package instance, built and registered on first use. */
    WsextPackage eINSTANCE = WsextPackageImpl.init();

    /** The factory of this package. */
    WsextFactory getWsextFactory();

    /** The class {@link WsExtension}. */
    EClass getWsExtension();

    /**
     * The feature {@link WsExtension#getWsDescExt() WsExtension.wsDescExt}.
     */
    EReference getWsExtension_WsDescExt();

    /** The class {@link WsDescExt}. */
    EClass getWsDescExt();

    /**
     * The feature {@link WsDescExt#getWsDescNameLink() WsDescExt.wsDescNameLink}.
     */
    EAttribute getWsDescExt_WsDescNameLink();

    /**
     * The feature {@link WsDescExt#getPcBinding() WsDescExt.pcBinding}.
     */
    EReference getWsDescExt_PcBinding();

    /** The class {@link PcBinding}. */
    EClass getPcBinding();

    /**
     * The feature {@link PcBinding#getPcNameLink() PcBinding.pcNameLink}.
     */
    EAttribute getPcBinding_PcNameLink();

    /**
     * The feature {@link PcBinding#getServerServiceConfig() PcBinding.serverServiceConfig}.
     */
    EReference getPcBinding_ServerServiceConfig();

    /** The class {@link ServerServiceConfig}. */
    EClass getServerServiceConfig();

    /**
     * The feature {@link ServerServiceConfig#getSecurityRequestConsumerServiceConfig()
     * ServerServiceConfig.securityRequestConsumerServiceConfig}.
     */
    EReference getServerServiceConfig_SecurityRequestConsumerServiceConfig();

    /**
     * The feature {@link ServerServiceConfig#getSecurityResponseGeneratorServiceConfig()
     * ServerServiceConfig.securityResponseGeneratorServiceConfig}.
     */
    EReference getServerServiceConfig_SecurityResponseGeneratorServiceConfig();

    /** The class {@link SecurityRequestConsumerServiceConfig}. */
    EClass getSecurityRequestConsumerServiceConfig();

    /**
     * The feature {@link SecurityRequestConsumerServiceConfig#getRequiredIntegrity()
     * SecurityRequestConsumerServiceConfig.requiredIntegrity}.
     */
    EReference getSecurityRequestConsumerServiceConfig_RequiredIntegrity();

    /**
     * The feature {@link SecurityRequestConsumerServiceConfig#getRequiredConfidentiality()
     * SecurityRequestConsumerServiceConfig.requiredConfidentiality}.
     */
    EReference getSecurityRequestConsumerServiceConfig_RequiredConfidentiality();

    /**
     * The feature {@link SecurityRequestConsumerServiceConfig#getRequiredSecurityToken()
     * SecurityRequestConsumerServiceConfig.requiredSecurityToken}.
     */
    EReference getSecurityRequestConsumerServiceConfig_RequiredSecurityToken();

    /**
     * The feature {@link SecurityRequestConsumerServiceConfig#getCaller()
     * SecurityRequestConsumerServiceConfig.caller}.
     */
    EReference getSecurityRequestConsumerServiceConfig_Caller();

    /**
     * The feature {@link SecurityRequestConsumerServiceConfig#getProperties()
     * SecurityRequestConsumerServiceConfig.properties}.
     */
    EReference getSecurityRequestConsumerServiceConfig_Properties();

    /**
     * The feature {@link SecurityRequestConsumerServiceConfig#getAddTimestamp()
     * SecurityRequestConsumerServiceConfig.addTimestamp}.
     */
    EReference getSecurityRequestConsumerServiceConfig_AddTimestamp();

    /** The class {@link SecurityResponseGeneratorServiceConfig}. */
    EClass getSecurityResponseGeneratorServiceConfig();

    /**
     * The feature {@link SecurityResponseGeneratorServiceConfig#getIntegrity()
     * SecurityResponseGeneratorServiceConfig.integrity}.
     */
    EReference getSecurityResponseGeneratorServiceConfig_Integrity();

    /**
     * The feature {@link SecurityResponseGeneratorServiceConfig#getConfidentiality()
     * SecurityResponseGeneratorServiceConfig.confidentiality}.
     */
    EReference getSecurityResponseGeneratorServiceConfig_Confidentiality();

    /**
     * The feature {@link SecurityResponseGeneratorServiceConfig#getSecurityToken()
     * SecurityResponseGeneratorServiceConfig.securityToken}.
     */
    EReference getSecurityResponseGeneratorServiceConfig_SecurityToken();

    /**
     * The feature {@link SecurityResponseGeneratorServiceConfig#getProperties()
     * SecurityResponseGeneratorServiceConfig.properties}.
     */
    EReference getSecurityResponseGeneratorServiceConfig_Properties();

    /**
     * The feature {@link SecurityResponseGeneratorServiceConfig#getAddTimestamp()
     * SecurityResponseGeneratorServiceConfig.addTimestamp}.
     */
    EReference getSecurityResponseGeneratorServiceConfig_AddTimestamp();
}
