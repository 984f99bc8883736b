/*
 * Keeps the stub wizard's choices in plain fields with getters and setters and no checks.
 * WSDL2MEjava hands one instance to Helper.setStubData before the Axis emitter runs, so the
 * writers read these values while they generate. Each setter stores the reference it is given.
 * Fields never set keep Java's defaults: null, false or 0.
 */
package com.ibm.wstkme.wsdlwizard.data;

import com.ibm.wstkme.wss.wizards.data.AuthenticationData;
import com.ibm.wstkme.wss.wizards.data.EncData;
import com.ibm.wstkme.wss.wizards.data.SignData;
import com.ibm.wstkme.wss.wizards.data.WssData;

/**
 * The values of the stub wizard's pages, copied on the UI thread for the
 * generators and the configuration writers that run after it.
 */
public class WSDLWizardPageData {

	private String sourceText;

	private String packageText;

	private String wsdlText;

	// set by the stub writer to the name of the generated stub
	private String stubName;

	/**
	 * False unless a page sets it, like the other flags.
	 */
	private boolean genSampleApp;

	private boolean genMinClasses;

	private boolean configSecurity;

	// StubCreationWizard's platform: 1 WME, 2 WCE, 3 SMF, 4 kSOAP
	private int stubType;

	private WssData wssdata;

	private SignData signdata;

	private AuthenticationData authdata;

	private EncData encdata;

	// the web service, its port and the descriptor files, for the config converter
	private String wsName;

	private String wsPort;

	private String extFileName;

	private String bndFileName;

	public String getSourceText() {
		return sourceText;
	}

	public void setSourceText(String sourceText) {
		this.sourceText = sourceText;
	}

	public String getPackageText() {
		return packageText;
	}

	public void setPackageText(String packageText) {
		this.packageText = packageText;
	}

	public String getWsdlText() {
		return wsdlText;
	}

	public void setWsdlText(String wsdlText) {
		this.wsdlText = wsdlText;
	}

	/**
	 * Null until the stub writer has run, so read it only after generation.
	 */
	public String getStubName() {
		return stubName;
	}

	public void setStubName(String stubName) {
		this.stubName = stubName;
	}

	public boolean isGenSampleApp() {
		return genSampleApp;
	}

	public void setGenSampleApp(boolean genSampleApp) {
		this.genSampleApp = genSampleApp;
	}

	public boolean isGenMinClasses() {
		return genMinClasses;
	}

	public void setGenMinClasses(boolean genMinClasses) {
		this.genMinClasses = genMinClasses;
	}

	public boolean isConfigSecurity() {
		return configSecurity;
	}

	public void setConfigSecurity(boolean configSecurity) {
		this.configSecurity = configSecurity;
	}

	/**
	 * Returns 0 when never set, which is none of the four platform codes; no setter checks the
	 * range.
	 */
	public int getStubType() {
		return stubType;
	}

	public void setStubType(int stubType) {
		this.stubType = stubType;
	}

	/**
	 * The four security objects are stored by reference, so later changes to them are seen through
	 * this instance.
	 */
	public void setWssdata(WssData wssdata) {
		this.wssdata = wssdata;
	}

	public void setSigndata(SignData signdata) {
		this.signdata = signdata;
	}

	public void setAuthdata(AuthenticationData authdata) {
		this.authdata = authdata;
	}

	public void setEncdata(EncData encdata) {
		this.encdata = encdata;
	}

	public String getWsName() {
		return wsName;
	}

	public void setWsName(String wsName) {
		this.wsName = wsName;
	}

	public String getWsPort() {
		return wsPort;
	}

	public void setWsPort(String wsPort) {
		this.wsPort = wsPort;
	}

	public String getExtFileName() {
		return extFileName;
	}

	public void setExtFileName(String extFileName) {
		this.extFileName = extFileName;
	}

	public String getBndFileName() {
		return bndFileName;
	}

	public void setBndFileName(String bndFileName) {
		this.bndFileName = bndFileName;
	}
}
