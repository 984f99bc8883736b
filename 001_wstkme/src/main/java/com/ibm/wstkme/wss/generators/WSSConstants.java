package com.ibm.wstkme.wss.generators;

/**
 * Shared names: server types, authentication methods and the W3C XML Signature and Encryption
 * algorithm identifiers.
 */
public class WSSConstants {
	
	protected static final boolean DEBUG = false;
	
	/**
	 * Only these two server types are accepted by WSSGeneratorFactory.
	 */
	public static final String SERVERTYPE_ETTK = "ETTK"; //$NON-NLS-1$
	public static final String SERVERTYPE_WAS = "WAS"; //$NON-NLS-1$
	
	public static final String AUTH_BASICAUTH = "BasicAuth"; //$NON-NLS-1$
	public static final String AUTH_IDASSERTION = "IDAssertion"; //$NON-NLS-1$
	public static final String AUTH_SIGNATURE = "Signature"; //$NON-NLS-1$
	
	// Digest algorithms
	public static final String URI_DSIG_SHA1 = "http://www.w3.org/2000/09/xmldsig#sha1";  //$NON-NLS-1$
	
	// Signature algorithms
	public static final String URI_DSIG_DSA_SHA1 = "http://www.w3.org/2000/09/xmldsig#dsa-sha1";  //$NON-NLS-1$
	public static final String URI_DSIG_RSA_SHA1 = "http://www.w3.org/2000/09/xmldsig#rsa-sha1";  //$NON-NLS-1$
	
	// Data encryption URI
	public static final String URI_ENC_3DES = "http://www.w3.org/2001/04/xmlenc#tripledes-cbc";  //$NON-NLS-1$
	
	// Encryption type URIs
	public static final String URI_ENC_CONTENT = "http://www.w3.org/2001/04/xmlenc#Content";  //$NON-NLS-1$
	public static final String URI_ENC_ELEMENT = "http://www.w3.org/2001/04/xmlenc#Element";  //$NON-NLS-1$

	// Key encryption URI
	public static final String URI_ENC_KW_3DES = "http://www.w3.org/2001/04/xmlenc#kw-tripledes";  //$NON-NLS-1$
	public static final String URI_ENC_RSA15 = "http://www.w3.org/2001/04/xmlenc#rsa-1_5"; //$NON-NLS-1$
	
	// Misc
	public static final String URI_EXC_C14N = "http://www.w3.org/2001/10/xml-exc-c14n#";  //$NON-NLS-1$
	
	private WSSConstants() {
		// not to be instantiated
	}
}
