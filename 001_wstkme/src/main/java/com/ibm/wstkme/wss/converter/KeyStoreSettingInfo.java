package com.ibm.wstkme.wss.converter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The KeyStoreSettingInfo class contains information about the private keystore, such as where it resides, the password, the information about the keys themselves.
 * For each use, there is a key type: Signature, Encryption and Decryption.
 * In the implementation of this class, key type is indexed 0, 1, 2 respectively (SIGKEY, ENCKEY, DECKEY).
 */
public class KeyStoreSettingInfo {

	/**
	 * Size of the per-type map arrays; the three type constants must stay in 0..KEYCOUNT-1.
	 */
	protected static final int KEYCOUNT = 3;
	protected static final int SIGKEY = 0;
	protected static final int ENCKEY = 1;
	protected static final int DECKEY = 2;

	protected String _keystoreURI;
	protected String _keystorePassword;

	protected Map[] _alias2Password;
	protected Map[] _alias2Name;

	protected KeyStoreSettingInfo() {
		// One map per key type, indexed by SIGKEY, ENCKEY or DECKEY.
		_alias2Password = new Map[KEYCOUNT];
		_alias2Name = new Map[KEYCOUNT];

		for (int i = 0; i < KEYCOUNT; i++) {
			_alias2Password[i] = new HashMap();
			_alias2Name[i] = new HashMap();
		}
	}

	/**
	 * Configure the key store setting information. 
	 * @param int type The type of key is either Signature or Encryption or Decryption. Can be only one of SIGKEY, ENCKEY and DECKEY. 
	 * @param String alias The alais of the key.  
	 * @param String password The password for the key.
	 * @param String name The name for the key.
	 */
	protected void setKeyAttributes(int type, String alias, String password,
			String name) {
		// A null alias is ignored silently; null password or name leaves any earlier value for
		// that alias unchanged.
		if (alias == null)
			return;

		switch (type) {
			case SIGKEY:
			case ENCKEY:
			case DECKEY:
				// Setting an alias again overwrites its previous password and name.
				if (password != null)
					_alias2Password[type].put(alias, password);
				if (name != null)
					_alias2Name[type].put(alias, name);
				break;
			default:
				throw new IllegalArgumentException(Messages.getString(
						"KeyStoreSettingInfo.Unknown_Type", new Object[] { new Integer(
								type) }));
		}
	}

	/**
	 * Get the aliases of the keys.
	 * @param int type The key type can only be SIGKEY, ENCKEY and DECKEY.
	 * @return Set The set containing all aliases.
	 */
	protected Set getAliases(int type) {
		switch (type) {
			case SIGKEY:
			case ENCKEY:
			case DECKEY:
				// Only aliases that were given a password are returned; an alias set with a name
				// alone is not listed.
				return _alias2Password[type].keySet();
			default:
				throw new IllegalArgumentException(Messages.getString(
						"KeyStoreSettingInfo.Unknown_Type", new Object[] { new Integer(
								type) }));
		}
	}

	/**
	 * Get the password of the keys.
	 * @param int type The key type can only be SIGKEY, ENCKEY and DECKEY
	 * @param String alias The alias of the key.
	 * @return String The password for the key.
	 */
	protected String getPassword(int type, String alias) {
		switch (type) {
			case SIGKEY:
			case ENCKEY:
			case DECKEY:
				// Returns null for an unknown alias.
				return (String) _alias2Password[type].get(alias);
			default:
				throw new IllegalArgumentException(Messages.getString(
						"KeyStoreSettingInfo.Unknown_Type", new Object[] { new Integer(
								type) }));
		}
	}

	/**
	 * Get the name of the key
	 * @param int type The key type can only be SIGKEY, ENCKEY and DECKEY
	 * @param String alias The alias of the key.
	 * @return String The name for the key.
	 */
	protected String getName(int type, String alias) {
		switch (type) {
			case SIGKEY:
			case ENCKEY:
			case DECKEY:
				return (String) _alias2Name[type].get(alias);
			default:
				throw new IllegalArgumentException(Messages.getString(
						"KeyStoreSettingInfo.Unknown_Type", new Object[] { new Integer(
								type) }));
		}
	}
}
