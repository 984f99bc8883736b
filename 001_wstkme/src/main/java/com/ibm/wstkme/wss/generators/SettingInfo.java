/*
 * Bundles one keystore settings object and one client settings object, both made in the
 * constructor; the getters return those same instances, so changes made through them persist.
 */
package com.ibm.wstkme.wss.generators;

public class SettingInfo {
	
	private KeyStoreSettingInfo		_keystoreSetting;
	private ClientSettingInfo		_clientSetting;
	
	protected SettingInfo() {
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
