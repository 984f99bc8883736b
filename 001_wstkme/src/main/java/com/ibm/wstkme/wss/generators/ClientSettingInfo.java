/*
 * Holds the client-side settings gathered for code generation: where output goes, under which
 * package and base name, and whether encryption, decryption, signing and login are on, with their
 * algorithms or credentials. Each setter replaces a whole group of fields at once. Every getter
 * just returns the stored value, so nothing is checked or derived here. Flags stay false and
 * strings null until their setter runs.
 */
package com.ibm.wstkme.wss.generators;

public class ClientSettingInfo {
	private String _serverType;
	private String _sourceFolder;
	private String _package;
	private String _baseName;
	private String _stubLocation;
	
	private boolean _isEncrypted;
	private String _keyEncryptionAlgorithm;
	private String _dataEncryptionAlgorithm;
	
	private boolean _isSigned;
	private String _signatureAlgorithm;
	private String _digestAlgorithm;
	
	private boolean _isDecrypted;
	
	private boolean _isLogined;
	private String _authMethod;
	private String	_username;
	private String	_password;
	
	/**
	 * Protected, so instances come from this package or a subclass; SettingInfo creates one for
	 * each settings object it builds.
	 */
	protected ClientSettingInfo() {
	}
	
	/**
	 * Overwrites all five location and naming fields together; any argument may be null and is
	 * stored unchanged.
	 */
	public void setInfo(String serverType, String srcLocation, String pkgName, String baseName, String stubLocation) {
		_serverType = serverType;
		_sourceFolder = srcLocation;
		_package = pkgName;
		_baseName = baseName;
		_stubLocation = stubLocation;
	}
	
	public String getServerType() {
		return _serverType;
	}
	
	public String getSourceFolder() {
		return _sourceFolder;
	}
	
	public String getPackageName() {		
		return _package;
	}
	
	public String getBaseName() {
		return _baseName;
	}
	
	public String getStubLocation() {
		return _stubLocation;
	}
	
	/**
	 * Set encryption settings.
	 * @param isEnc whether encryption is on; null counts as false
	 * @param alg the data encryption algorithm
	 * @param encKey the key encryption algorithm
	 */
	public void setEncryption(Boolean isEnc, String alg, String encKey) {
		_isEncrypted = (isEnc == null)? false:isEnc.booleanValue();
		_dataEncryptionAlgorithm = alg;
		_keyEncryptionAlgorithm = encKey;
	}
	
	public boolean isEncrypted() {
		return _isEncrypted;
	}
	
	public String getKeyEncryptionAlgorithm() {
		return _keyEncryptionAlgorithm;
	}
	
	public String getDataEncryptionAlgorithm() {
		return _dataEncryptionAlgorithm;
	}

	/**
	 * Decryption carries only a flag; no algorithm is kept for it, unlike encryption and signing.
	 */
	public void setDecryption(Boolean isDec) {
		_isDecrypted = (isDec == null)? false:isDec.booleanValue();
	}

	public boolean isDecrypted() {
		return _isDecrypted;
	}

	/**
	 * Setting signing settings
	 * @param isSig whether signing is on; null counts as false
	 * @param dig the digest algorithm
	 * @param sig the signature algorithm
	 */
	public void setSignature(Boolean isSig, String dig, String sig) {
		_isSigned = (isSig == null)? false:isSig.booleanValue();
		_digestAlgorithm = dig;
		_signatureAlgorithm = sig;
	}
	
	public boolean isSigned() {
		return _isSigned;
	}

	public String getDigestAlgorithm() {
		return _digestAlgorithm;
	}
	
	public String getSignatureAlgorithm() {
		return _signatureAlgorithm;
	}
	
	public void setLoginInfo(Boolean isLogined, String method, String user, String pwd) {
		// A null flag becomes false, yet the method, user and password are still stored, so they
		// can be non-null while isLogined() returns false.
		_isLogined = (isLogined == null)? false:isLogined.booleanValue();
		_authMethod = method;
		_username = user;
		_password = pwd;
	}
	
	public boolean isLogined() {
		return _isLogined;
	}
	
	public String getAuthMethod() {
		return _authMethod;
	}
	
	public String getUsername() {
		return _username;
	}
	
	public String getPassword() {
		return _password;
	}
}
