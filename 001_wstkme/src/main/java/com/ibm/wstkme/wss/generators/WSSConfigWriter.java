package com.ibm.wstkme.wss.generators;

import java.io.IOException;

/**
 * Property keys used with setProperty; each names one group of settings whose parameters the
 * writer turns into configuration text.
 */
public interface WSSConfigWriter {
	
	String SETTING_INFORMATION = "com.ibm.wstkme.wss.setting"; //$NON-NLS-1$
	
	String CLIENT_SETTING = "com.ibm.wstkme.wss.client"; //$NON-NLS-1$
	
	String SIGNATURE_SETTING = "com.ibm.wstkme.wss.signature"; //$NON-NLS-1$
	
	String ENCRYPTION_SETTING = "com.ibm.wstkme.wss.encryption"; //$NON-NLS-1$
	
	String DECRYPTION_SETTING = "com.ibm.wstkme.wss.decryption"; //$NON-NLS-1$

	String KEYSTORE_SETTING = "com.ibm.wstkme.wss.keystore"; //$NON-NLS-1$
	
	String SIGKEY_SETTING = "com.ibm.wstkme.wss.sigkey"; //$NON-NLS-1$
	
	String ENCKEY_SETTING = "com.ibm.wstkme.wss.enckey"; //$NON-NLS-1$
	
	String DECKEY_SETTING = "com.ibm.wstkme.wss.deckey"; //$NON-NLS-1$
	
	String LOGIN_SETTING = "com.ibm.wstkme.wss.basicauth"; //$NON-NLS-1$
	
	/**
	 * Set the value for a certain property. 
	 * @param key - The key of the property to be set
	 * @param parameters the array of parameters the configuration file will use to set this property
	 */
	public void setProperty(String key, Object[] parameters) throws IOException;
		
	/**
	 * Write the configuration file content of this object to its outputstream.
	 */
	public void write() throws IOException;
}
