package com.ibm.wstkme.wss.converter;

/**
 * top level class that stores encryption, signature, decryption and authentication settings for the client
 */
public class SettingInfo {

	private KeyStoreSettingInfo _keystoreSetting;
	private ClientSettingInfo _clientSetting;

	protected SettingInfo() {
		// Both parts are created eagerly, so the getters never return null.
		_keystoreSetting = new KeyStoreSettingInfo();
		_clientSetting = new ClientSettingInfo();
	}

	public ClientSettingInfo getClientSetting() {
		return _clientSetting;
	}

	public KeyStoreSettingInfo getKeystoreSetting() {
		return _keystoreSetting;
	}
}
