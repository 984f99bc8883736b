// Stand-in for the vendor EMF model package wscommonext (not available): its package interface,
// written from the callers in 002_editors and the XMI that 001's WCTME58ConfigConverter writes.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.etools.webservice.wscommonext.impl.WscommonextPackageImpl;

/**
 * The EMF package wscommonext: the extension pieces shared by the server (wsext) and client
 * (wscext) extensions: integrity, confidentiality, security tokens, callers, timestamps and their
 * message parts. It holds an {@link EClass} per model class and a getter per feature
 * (<code>getClass_Feature()</code>); it is built in code and registered under {@link #eNS_URI}.
 */
public interface WscommonextPackage extends EPackage {

    /** The package name. */
    String eNAME = "wscommonext";

    /** The namespace URI, as the XMI files name it. */
    String eNS_URI = "http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscommonext.xmi";

    /** The namespace prefix, as the XMI files use it. */
    String eNS_PREFIX = "com.ibm.etools.webservice.wscommonext";

    /** The package instance, built and registered on first use. */
    WscommonextPackage eINSTANCE = WscommonextPackageImpl.init();

    /** The factory of this package. */
    WscommonextFactory getWscommonextFactory();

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

    /** The class {@link MessageParts}. */
    EClass getMessageParts();

    /**
     * The feature {@link MessageParts#getDialect() MessageParts.dialect}; its EMF name, and so its
     * XMI name, is <code>Dialect</code>.
     */
    EAttribute getMessageParts_Dialect();

    /**
     * The feature {@link MessageParts#getKeyword() MessageParts.keyword}.
     */
    EAttribute getMessageParts_Keyword();

    /** The class {@link Integrity}. */
    EClass getIntegrity();

    /**
     * The feature {@link Integrity#getName() Integrity.name}.
     */
    EAttribute getIntegrity_Name();

    /**
     * The feature {@link Integrity#getOrder() Integrity.order}.
     */
    EAttribute getIntegrity_Order();

    /**
     * The feature {@link Integrity#getMessageParts() Integrity.messageParts}.
     */
    EReference getIntegrity_MessageParts();

    /**
     * The feature {@link Integrity#getNonce() Integrity.nonce}.
     */
    EReference getIntegrity_Nonce();

    /**
     * The feature {@link Integrity#getTimestamp() Integrity.timestamp}.
     */
    EReference getIntegrity_Timestamp();

    /** The class {@link Confidentiality}. */
    EClass getConfidentiality();

    /**
     * The feature {@link Confidentiality#getName() Confidentiality.name}.
     */
    EAttribute getConfidentiality_Name();

    /**
     * The feature {@link Confidentiality#getOrder() Confidentiality.order}.
     */
    EAttribute getConfidentiality_Order();

    /**
     * The feature {@link Confidentiality#getMessageParts() Confidentiality.messageParts}.
     */
    EReference getConfidentiality_MessageParts();

    /**
     * The feature {@link Confidentiality#getNonce() Confidentiality.nonce}.
     */
    EReference getConfidentiality_Nonce();

    /**
     * The feature {@link Confidentiality#getTimestamp() Confidentiality.timestamp}.
     */
    EReference getConfidentiality_Timestamp();

    /** The class {@link RequiredIntegrity}. */
    EClass getRequiredIntegrity();

    /**
     * The feature {@link RequiredIntegrity#getName() RequiredIntegrity.name}.
     */
    EAttribute getRequiredIntegrity_Name();

    /**
     * The feature {@link RequiredIntegrity#getUsage() RequiredIntegrity.usage}.
     */
    EAttribute getRequiredIntegrity_Usage();

    /**
     * The feature {@link RequiredIntegrity#getMessageParts() RequiredIntegrity.messageParts}.
     */
    EReference getRequiredIntegrity_MessageParts();

    /**
     * The feature {@link RequiredIntegrity#getNonce() RequiredIntegrity.nonce}.
     */
    EReference getRequiredIntegrity_Nonce();

    /**
     * The feature {@link RequiredIntegrity#getTimestamp() RequiredIntegrity.timestamp}.
     */
    EReference getRequiredIntegrity_Timestamp();

    /** The class {@link RequiredConfidentiality}. */
    EClass getRequiredConfidentiality();

    /**
     * The feature {@link RequiredConfidentiality#getName() RequiredConfidentiality.name}.
     */
    EAttribute getRequiredConfidentiality_Name();

    /**
     * The feature {@link RequiredConfidentiality#getUsage() RequiredConfidentiality.usage}.
     */
    EAttribute getRequiredConfidentiality_Usage();

    /**
     * The feature {@link RequiredConfidentiality#getMessageParts()
     * RequiredConfidentiality.messageParts}.
     */
    EReference getRequiredConfidentiality_MessageParts();

    /**
     * The feature {@link RequiredConfidentiality#getNonce() RequiredConfidentiality.nonce}.
     */
    EReference getRequiredConfidentiality_Nonce();

    /**
     * The feature {@link RequiredConfidentiality#getTimestamp() RequiredConfidentiality.timestamp}.
     */
    EReference getRequiredConfidentiality_Timestamp();

    /** The class {@link SecurityToken}. */
    EClass getSecurityToken();

    /**
     * The feature {@link SecurityToken#getName() SecurityToken.name}.
     */
    EAttribute getSecurityToken_Name();

    /**
     * The feature {@link SecurityToken#getUri() SecurityToken.uri}.
     */
    EAttribute getSecurityToken_Uri();

    /**
     * The feature {@link SecurityToken#getLocalName() SecurityToken.localName}.
     */
    EAttribute getSecurityToken_LocalName();

    /** The class {@link RequiredSecurityToken}. */
    EClass getRequiredSecurityToken();

    /**
     * The feature {@link RequiredSecurityToken#getName() RequiredSecurityToken.name}.
     */
    EAttribute getRequiredSecurityToken_Name();

    /**
     * The feature {@link RequiredSecurityToken#getUri() RequiredSecurityToken.uri}.
     */
    EAttribute getRequiredSecurityToken_Uri();

    /**
     * The feature {@link RequiredSecurityToken#getLocalName() RequiredSecurityToken.localName}.
     */
    EAttribute getRequiredSecurityToken_LocalName();

    /**
     * The feature {@link RequiredSecurityToken#getUsage() RequiredSecurityToken.usage}.
     */
    EAttribute getRequiredSecurityToken_Usage();

    /** The class {@link Caller}. */
    EClass getCaller();

    /**
     * The feature {@link Caller#getName() Caller.name}.
     */
    EAttribute getCaller_Name();

    /**
     * The feature {@link Caller#getPart() Caller.part}.
     */
    EAttribute getCaller_Part();

    /**
     * The feature {@link Caller#getUri() Caller.uri}.
     */
    EAttribute getCaller_Uri();

    /**
     * The feature {@link Caller#getLocalName() Caller.localName}.
     */
    EAttribute getCaller_LocalName();

    /**
     * The feature {@link Caller#getProperties() Caller.properties}.
     */
    EReference getCaller_Properties();

    /** The class {@link AddTimestamp}. */
    EClass getAddTimestamp();

    /**
     * The feature {@link AddTimestamp#getExpires() AddTimestamp.expires}.
     */
    EAttribute getAddTimestamp_Expires();

    /**
     * The feature {@link AddTimestamp#getProperties() AddTimestamp.properties}.
     */
    EReference getAddTimestamp_Properties();

    /** The enumeration {@link UsageType}. */
    EEnum getUsageType();
}
