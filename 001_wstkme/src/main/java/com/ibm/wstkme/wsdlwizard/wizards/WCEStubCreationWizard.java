package com.ibm.wstkme.wsdlwizard.wizards;

/**
 * Stub creation wizard for the WCE platform.
 */

public class WCEStubCreationWizard extends StubCreationWizard {
	/**
	 * Constructor for WCEStubCreationWizard.
	 */
	public WCEStubCreationWizard() {
		super();
		
		// indicate the platform for this wizard
		super.myStubPlatform = JSR172_WCE;
		// The page is created by the parent constructor, so these flags are set before its
		// controls are built.
		super.page.setDisplayGenAppOption(false);
		super.page.setDisplayMinClassOption(false);
	}

	protected String getWizardDescription() {
	    return WizardsMessages.getString("WCEStubCreationWizard.Description");
	}
}
