/*
 * Holds data and key encryption algorithm names, fixed at construction, plus an encrypting key's
 * alias, key password and dname, which stay null until setEncryptingKey is called.
 */
package com.ibm.wstkme.wss.wizards.data;

public class EncData {
	private String alias = null;
	private String keypass = null;
	private String dname = null;
	
	private String keyEncryptionAlgorithm = null;
	private String dataEncryptionAlgorithm = null;
	
	/**
	 * Note the order: data algorithm first, then key algorithm.
	 */
	public EncData(String dataEncAlg, String keyEncAlg) {
		dataEncryptionAlgorithm = dataEncAlg;
		keyEncryptionAlgorithm = keyEncAlg;
	}
	
	/**
	 * Replaces all three key fields at once; later calls overwrite earlier ones.
	 */
	public void setEncryptingKey(String a, String k, String d) {
		alias = a;
		keypass = k;
		dname = d;
	}
	
	public String getAlias() {
		return alias;
	}
	
	public String getKeypass() {
		return keypass;
	}
	
	public String getDname() {
		return dname;
	}
	
	public String getDataEncryptionAlgorithm() {
		return dataEncryptionAlgorithm;
	}
	
	public String getKeyEncryptionAlgorithm() {
		return keyEncryptionAlgorithm;
	}
}
