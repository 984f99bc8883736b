/*
 * Supplies the fixed values that the security editors offer as defaults and choice lists. These
 * include localized default labels, namespace and algorithm identifier URIs, key-info, token,
 * key-locator and callback class names, keystore types and keyword lists. Every getter builds a
 * fresh String or array on each call, so a caller can change what it gets back without affecting
 * later calls. Several getters return arrays of equal length that a caller can index in step, such
 * as the three key-info lists or the token names with their URI and local-name lists. The last six
 * getters are static; the rest need an instance.
 */
package com.ibm.wstkme.editors.constants;

import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;

import java.util.Vector;

/**
 * The ATKWASUIConstants class is just used to hold constant definition data
 */
public class ATKWASUIConstants {

	    private Vector signingInfoAlgorithms = null;
	    
	    private Vector digestMethodAlgorithms = null;
	    
	    private Vector dataEncryptionAlgorithms = null;
	    
	    private Vector keyEncryptionAlgorithms = null;
	    	    
	    
	    /**
	     * Default labels come from the plugin message lookup by key, so they follow the plugin's
	     * localized resources. defaultName, defaultValue and defaultKeyInfo below return fixed
	     * literals instead.
	     */
	    public String defaultNamespace() {
	        return new String(ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAMESPACE_URI"));
	    }
	    
	    public String defaultLocalname() {
	        return new String(ATKWASUIPlugin.getMessage("%LABEL_TABLE_LOCAL_NAME"));
	    }
	    
	    public String defaultName() {
	    	return new String("Name");
	    }
	    
	    public String defaultValue() {
	    	return new String("Value");
	    }
	    
	    public String defaultKeyInfo() {
	    	return new String("KeyInfo");
	    }	    
	    
	    public String defaultEndpointURIPrefix() {
		    return new String(ATKWASUIPlugin.getMessage("%LABEL_BND_TEXT"));
	    }
	    
	    /**
	     * Appends the localized local-name label directly after the port-binding type label, with
	     * no separator; labels A and B give AB.
	     */
	    public String defaultPortQnameBndLocalname() {
	    	String name = new String(ATKWASUIPlugin.getMessage("%LABEL_TABLE_LOCAL_NAME"));
	    	StringBuffer portBinding = new StringBuffer();
	        portBinding.append(ATKWASUIPlugin.getMessage("%_UI_PortQnameBinding_type"));
	        portBinding.append(name);
	        return portBinding.toString();
	    }
	    
	    /**
	     * Returns only a scheme prefix, not a complete URI.
	     */
	    public String defaultOveriddenEndpointURI() {
	    	return new String("http://");
	    }
	    
	    public String defaultKeyAlias() {
	    	return new String(ATKWASUIPlugin.getMessage("%LABEL_TABLE_KEY_ALIAS"));
	    }
	    
	    public String defaultKeyKeypass(){
	    	return new String(ATKWASUIPlugin.getMessage("%LABEL_TABLE_KEY_KEY_PASS"));
	    }
	    
	    public String defaultKeyName() {
	        return new String(ATKWASUIPlugin.getMessage("%LABEL_TABLE_KEY_NAME"));
	    }
	        
	    
	    /**
	     * Two namespace URIs for the security extension. getWSUNameSpaces returns its two utility
	     * namespaces in the matching order, so the same index selects the same form in both.
	     */
	    public String[] getWSSENameSpaces() {
	    	String[] nameSpaces = new String[2];
	    	nameSpaces[0] = new String("http://schemas.xmlsoap.org/ws/2003/06/secext");
	    	nameSpaces[1] = new String("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd");
	    	return nameSpaces;
	    }
	    
	    public String[] getWSUNameSpaces() {
	    	String[] nameSpaces = new String[2];
	    	nameSpaces[0] = new String("http://schemas.xmlsoap.org/ws/2003/06/utility");
	    	nameSpaces[1] = new String("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd");
	    	return nameSpaces;
	    }
	    
	    /**
	     * Signature method choices: RSA at index 0 and DSA at index 1, both with SHA-1. The
	     * canonicalization, digest and transform lists that follow each hold a single entry.
	     */
	    public String[] getSigningInfoSignatureMethods() {
	    	String[] methods = new String[2];
	    	methods[0] = new String("http://www.w3.org/2000/09/xmldsig#rsa-sha1");
	    	methods[1] = new String("http://www.w3.org/2000/09/xmldsig#dsa-sha1");
	    	return methods;
	    }
	    
	    public String[] getSigningInfoCanonicalizationMethods() {
	    	String[] methods = new String[1];
	    	methods[0] = new String("http://www.w3.org/2001/10/xml-exc-c14n#");
	    	return methods;
	    }
	    
	    public String[] getSigningInfoDigestMethodAlgorithms() {
	    	String[] algorithms = new String[1];
	    	algorithms[0] = new String("http://www.w3.org/2000/09/xmldsig#sha1");
	    	return algorithms;
	    }
	    
	    /**
	     * The same exclusive canonicalization URI as getSigningInfoCanonicalizationMethods, here
	     * offered as the transform algorithm.
	     */
	    public String[] getSigningInfoTransformsAlgorithms() {
	    	String[] algorithms = new String[1];
	    	algorithms[0] = new String("http://www.w3.org/2001/10/xml-exc-c14n#");
	    	return algorithms;
	    }
	    
	    /**
	     * Key transport uses RSA PKCS#1 v1.5 and data encryption uses triple DES in CBC mode, each
	     * as the only entry of its array.
	     */
	    public String[] getEncryptionInfoKeyEncryptionMethods() {
	    	String[] methods = new String[1];
	    	methods[0] = new String("http://www.w3.org/2001/04/xmlenc#rsa-1_5");
	    	return methods;
	    }
	    
	    public String[] getEncryptionInfoDataEncryptionMethods() {
	    	String[] methods = new String[1];
	    	methods[0] = new String("http://www.w3.org/2001/04/xmlenc#tripledes-cbc");
	    	return methods;
	    }
	    
	    /**
	     * Short codes for the three key-info kinds. getKeyInfoNames, getKeyInfoConsumerClassNames
	     * and getKeyInfoGeneratorClassNames each return three entries in the matching order. For
	     * example, index 1 gives KEYID, Key Identifier and the KeyId consumer and generator
	     * classes.
	     */
	    public String[] getKeyInfoTypes() {
	    	String[] names = new String[3];
	    	names[0] = new String("STRREF");
	    	names[1] = new String("KEYID");
	    	names[2] = new String("KEYNAME");
	    	return names;
	    }
	    
	    public String[] getKeyInfoNames() {
	    	String[] names = new String[3];
	    	names[0] = new String("Security token reference");
	    	names[1] = new String("Key Identifier");
	    	names[2] = new String("Key name");
	    	return names;
	    }
	    
	    public String[] getKeyInfoConsumerClassNames() {
	    	String[] names = new String[3];
	    	names[0] = new String("com.ibm.pvcws.wss.internal.keyinfo.STRReferenceContentConsumer");
	    	names[1] = new String("com.ibm.pvcws.wss.internal.keyinfo.KeyIdContentConsumer");
	    	names[2] = new String("com.ibm.pvcws.wss.internal.keyinfo.KeyNameContentConsumer");
	    	return names;
	    } 
	    
	    public String[] getKeyInfoGeneratorClassNames() {
	    	String[] names = new String[3];
	    	names[0] = new String("com.ibm.pvcws.wss.internal.keyinfo.STRReferenceContentGenerator");
	    	names[1] = new String("com.ibm.pvcws.wss.internal.keyinfo.KeyIdContentGenerator");
	    	names[2] = new String("com.ibm.pvcws.wss.internal.keyinfo.KeyNameContentGenerator");
	    	return names;
	    }
	    
	    /**
	     * Two keystore type names, both standard Java KeyStore type strings.
	     */
	    public String[] getKeyStoreTypes() {
	    	String[] names = new String[2];
	    	names[0] = new String("JKS");
	    	names[1] = new String("JCEKS");
	    	return names;
	    }
	    
	    /**
	     * Class names here are plain strings, so a misspelt name is not caught at compile time;
	     * the same holds for every class-name list in this class.
	     */
	    public String[] getKeyLocatorClassNames() {
	    	String[] names = new String[3];
	    	names[0] = new String("com.ibm.pvcws.wss.internal.keyinfo.KeyStoreKeyLocator");
	    	names[1] = new String("com.ibm.pvcws.wss.internal.keyinfo.SignerCertKeyLocator");
	    	names[2] = new String("com.ibm.pvcws.wss.internal.keyinfo.X509TokenKeyLocator");
	    	return names;
	    }
	    
	    public String[] getTokenGeneratorClassNames() {
	    	String[] names = new String[2];
	    	names[0] = new String("com.ibm.pvcws.wss.internal.token.UsernameTokenGenerator");
	    	names[1] = new String("com.ibm.pvcws.wss.internal.token.X509TokenGenerator");
	    	return names;
	    }

	    
	    /**
	     * Display names for the three value types, identical to getSecurityTokenNames. Index 2 is
	     * the custom token, which has empty URI and local-name entries in both modes below.
	     */
	    public String[] getValueTypeNames() {
	    	String[] names = new String[3];
	    	names[0] = new String("Username token");
	    	names[1] = new String("X509 certificate token");
	    	names[2] = new String("Custom token");
	    	return names;
	    }
	    
	    /**
	     * With prefix true all three URIs are empty, because getValueTypeLocalNames(true) carries
	     * the full identifier. With prefix false the first two share one namespace and the custom
	     * entry stays empty.
	     */
	    public String[] getValueTypeURIs( boolean prefix ) {
	    	String[] uris = new String[3];
	    	if (prefix) {
	    		uris[0] = new String("");
	    		uris[1] = new String("");
	    		uris[2] = new String("");
	    	}
	    	else {
	    		uris[0] = new String("http://schemas.xmlsoap.org/ws/2003/06/secext");
	    		uris[1] = new String("http://schemas.xmlsoap.org/ws/2003/06/secext");	    
	    		uris[2] = new String("");
	    	}
	    	return uris;
	    }
	    
	    /**
	     * Used with getValueTypeURIs under the same flag. For the X509 entry, prefix true gives an
	     * empty URI and a full profile URI ending in #X509 as the local name. Prefix false gives
	     * the namespace URI and the local name X509v3.
	     */
	    public String[] getValueTypeLocalNames(boolean prefix) {
	    	String[] names = new String[3];
	    	if (prefix) {
	    		names[0] = new String("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#UsernameToken");
	    		names[1] = new String("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509");
	    		names[2] = new String("");
	    	}
	    	else {
	    		names[0] = new String("UsernameToken");
	    		names[1] = new String("X509v3");
	    		names[2] = new String("");
	    	}
			return names;
	    }   
	    
	    /**
	     * Two callback handler class names, and below them two token consumer class names; neither
	     * list has a custom-token entry, unlike the three-entry token name lists.
	     */
	    public String[] getCallBackClassNames() {
	    	String[] names = new String[2];
	    	names[0] = new String("com.ibm.pvcws.wss.internal.auth.callback.NonPromptCallbackHandler");
	    	names[1] = new String("com.ibm.pvcws.wss.internal.auth.callback.X509CallbackHandler");
	    	return names;
	    }
	    
	    public String[] getTokenConsumerClassNames() {
	    	String[] names = new String[2];
	    	names[0] = new String("com.ibm.pvcws.wss.internal.token.UsernameTokenConsumer");
	    	names[1] = new String("com.ibm.pvcws.wss.internal.token.X509TokenConsumer");
	    	return names;
	    }    
	    
	    /**
	     * Usage choices: Required at index 0 and Optional at index 1.
	     */
	    public String[] getUsageTypeNames() {
	    	String[] names = new String[2];
	    	names[0] = new String("Required");
	    	names[1] = new String("Optional");
	    	return names;
	    }
	    
	    /**
	     * Same names as getValueTypeNames. getSecurityTokenURIs and getSecurityTokenLocalNames
	     * repeat the value-type URI and local-name tables entry for entry, so a change to one
	     * table is not reflected in the other.
	     */
	    public String[] getSecurityTokenNames() {
	    	String[] names = new String[3];
	    	names[0] = new String("Username token");
	    	names[1] = new String("X509 certificate token");
	    	names[2] = new String("Custom token");
	    	return names;
	    }
	    
	    public String[] getSecurityTokenURIs( boolean prefix ) {
	    	String[] uris = new String[3];
	    	if (prefix) {
	    		uris[0] = new String("");
	    		uris[1] = new String("");
	    		uris[2] = new String("");
	    	}
	    	else {
	    		uris[0] = new String("http://schemas.xmlsoap.org/ws/2003/06/secext");
	    		uris[1] = new String("http://schemas.xmlsoap.org/ws/2003/06/secext");	    
	    		uris[2] = new String("");
	    	}
	    	return uris;
	    }
	    
	    public String[] getSecurityTokenLocalNames(boolean prefix) {
	    	String[] names = new String[3];
	    	if (prefix) {
	    		names[0] = new String("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#UsernameToken");
	    		names[1] = new String("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509");
	    		names[2] = new String("");
	    	}
	    	else {
	    		names[0] = new String("UsernameToken");
	    		names[1] = new String("X509v3");
	    		names[2] = new String("");
	    	}
			return names;
	    }
	    
    /**
     * Single-entry name list; getDialects below likewise returns a one-element dialect URI list.
     */
    public static String[] getNames() {
    	String names[] = new String[1];
    	names[0] = new String("WCTME 6.0");
    	return names;
    }
    
    public static String[] getDialects() {
    	String dialects[] = new String[1];
    	dialects[0] = new String("http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined");
    	return dialects;
    }
    
    /**
     * The integrity and confidentiality keyword lists differ: the body is named body for integrity
     * but bodycontent for confidentiality.
     */
    public static String[] getIntegrityKeywords() {
    	String keywords[] = new String[3];
    	keywords[0] = new String("body");
    	keywords[1] = new String("timestamp");
    	keywords[2] = new String("securitytoken");
    	return keywords;
    }
    
    public static String[] getConfidentialityKeywords() {
    	String keywords[] = new String[2];
    	keywords[0] = new String("bodycontent");
    	keywords[1] = new String("usernametoken");
    	return keywords;
    }
    
    /**
     * Property name that pairs with the value true returned by getPropertyWAS5ConfigValue.
     */
    public static String getPropertyWAS5ConfigName() {
    	return new String("com.ibm.pvcws.wss.config.was5");
    }
    
    public static String getPropertyWAS5ConfigValue() {
    	return new String("true");
    }
}
