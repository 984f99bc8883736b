package com.ibm.wstkme.wsdlwizard.wizards;

/**
 * Stub creation wizard for the kSoap platform.
 */

public class kSoapStubCreationWizard extends StubCreationWizard {
	/**
	 * Constructor for kSoapStubCreationWizard.
	 */
	public kSoapStubCreationWizard() {
		super();
		
		// indicate the platform for this wizard
		super.myStubPlatform = KSOAP;
		// Both options are hidden, so only the security option can appear in the options group.
		super.page.setDisplayGenAppOption(false);
		super.page.setDisplayMinClassOption(false);
	}
}
