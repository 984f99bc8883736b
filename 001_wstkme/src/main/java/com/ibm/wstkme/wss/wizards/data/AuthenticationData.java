/*
 * Holds an authentication method, user name and password, all fixed by the constructor and
 * possibly null.
 */
package com.ibm.wstkme.wss.wizards.data;

public class AuthenticationData {
	private String method = null;
	private String username = null;
	private String password = null;

	public AuthenticationData(String m, String u, String p) {
		method = m;
		username = u;
		password = p;
	}
	
	public String getAuthMethod() {
		return method;
	}
	
	public String getUsername() {
		return username;
	}
	
	public String getPassword() {
		return password;
	}
}
