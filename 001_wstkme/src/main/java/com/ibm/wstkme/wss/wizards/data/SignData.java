/*
 * Holds digest and signature algorithm names fixed at construction, plus a signing key alias and
 * key password that stay null until setSigningKey runs.
 */
package com.ibm.wstkme.wss.wizards.data;

public class SignData {
	private String alias = null;
	private String keypass = null;
	
	private String digestAlgorithm = null;
	private String signatureAlgorithm = null;
	
	/**
	 * Note the order: digest algorithm first, then signature algorithm.
	 */
	public SignData(String digestAlg, String sigAlg) {
		digestAlgorithm = digestAlg;
		signatureAlgorithm = sigAlg;
	}
	
	public void setSigningKey(String a, String k) {
		alias = a;
		keypass = k;
	}
	
	public String getAlias() {
		return alias;
	}
	
	public String getKeypass() {
		return keypass;
	}
	
	public String getDigestAlgorithm() {
		return digestAlgorithm;
	}
	
	public String getSignatureAlgorithm() {
		return signatureAlgorithm;
	}
}
