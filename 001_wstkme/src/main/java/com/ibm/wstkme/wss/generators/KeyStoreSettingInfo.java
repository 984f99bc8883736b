/*
 * Keeps the keystore location and password and, for each of three key roles (signing, encryption,
 * decryption), the password and name recorded under each key alias. The role constants double as
 * indexes into two parallel arrays of maps. setKeyAttributes writes both maps of a role together,
 * and the getters read them by the same index. Any other index raises IllegalArgumentException
 * with a localized message.
 */
package com.ibm.wstkme.wss.generators;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KeyStoreSettingInfo {
	protected static final int KEYCOUNT = 3;
	protected static final int SIGKEY = 0;
	protected static final int ENCKEY = 1;
	protected static final int DECKEY = 2;
	private String _keystoreURI;
	private String _keystorePassword;
	private Map[] _alias2Password; 	// array of maps from Key alias to password
	private Map[] _alias2Name;		// array of maps from Key alias to Key name
	
	protected KeyStoreSettingInfo() {
		_alias2Password = new Map[KEYCOUNT];
		_alias2Name = new Map[KEYCOUNT];
		for (int i = 0; i < KEYCOUNT; i++) {
			_alias2Password[i] = new HashMap();
			_alias2Name[i] = new HashMap();
		}
	}
	
	public void setKeystoreAttributes(String uri, String pwd) {
		_keystoreURI = uri;
		_keystorePassword = pwd;
	}
	
	public String getKeystoreURI() {
		return _keystoreURI;
	}
	
	/**
	 * Turns backslashes into forward slashes, e.g. C:\keys\a.jks becomes C:/keys/a.jks; a non-null
	 * URI must have been set first.
	 */
	public String getKeystoreURIforJava() {
		return _keystoreURI.replace('\\', '/');
	}

	public String getKeystorePassword() {
		return _keystorePassword;
	}

	public void setKeyAttributes(int type, String alias, String password, String name) {
		// A null alias is dropped before the role is checked, so a bad role with a null alias
		// returns quietly instead of throwing; a repeated alias overwrites its earlier password
		// and name.
		if (alias == null)
			return;
		switch(type) {
		case SIGKEY:
		case ENCKEY:
		case DECKEY:
			_alias2Password[type].put(alias, password);
			_alias2Name[type].put(alias, name);
			break;
		default:
			throw new IllegalArgumentException(Messages.getString( "KeyStoreSettingInfo.Unknown_Type", new Object[]{new Integer(type)}));
		}
	}
	
	public Set getAliases(int type) {
		switch(type) {
		case SIGKEY:
		case ENCKEY:
		case DECKEY:
			return _alias2Password[type].keySet();
		default:
			throw new IllegalArgumentException(Messages.getString( "KeyStoreSettingInfo.Unknown_Type", new Object[]{new Integer(type)}));
		}
	}
	
	public String getPassword(int type, String alias) {
		switch(type) {
		case SIGKEY:
		case ENCKEY:
		case DECKEY:
			return (String)_alias2Password[type].get(alias);
		default:
			throw new IllegalArgumentException(Messages.getString( "KeyStoreSettingInfo.Unknown_Type", new Object[]{new Integer(type)}));
		}
	}
	
	public String getName(int type, String alias) {
		switch(type) {
		case SIGKEY:
		case ENCKEY:
		case DECKEY:
			return (String)_alias2Name[type].get(alias);
		default:
			throw new IllegalArgumentException(Messages.getString( "KeyStoreSettingInfo.Unknown_Type", new Object[]{new Integer(type)}));
		}
	}
}
