package com.ibm.wstkme.wss.converter;

/**
 * The ClientSettingInfo class contains information about the setting of the client side jar such as:
 * 1. encryption settings
 * 2. signature settings
 * 3. decryption settings
 * 4. authentication settings
 * 
 * @see KeyStoreSettingInfo
 */
public class ClientSettingInfo {

	//for encryption
	protected String _serverType;
	protected boolean _isEncrypted;
	protected String _keyEncryptionAlgorithm;
	protected String _dataEncryptionAlgorithm;
	protected String _encryptionAlias;

	//for signature
	protected boolean _isSigned;
	protected String _signatureAlgorithm;
	protected String _digestAlgorithm;
	protected String _signatureAlias;

	//for decryption
	protected boolean _isDecrypted;
	protected String[] _decryptionAliases;

	//for authentication
	protected boolean _isLoggedin; //whether to login
	protected String _username;
	protected String _password;

	/**
	 * Fields start at Java defaults: flags false, strings and alias array null.
	 */
	protected ClientSettingInfo() {
	}
}
