/*
 * Configures the inherited stub creation wizard for the JSR172_WME platform and supplies its
 * description text.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

public class J2MEStubCreationWizard extends StubCreationWizard {

public J2MEStubCreationWizard() {
    super();

    super.myStubPlatform = JSR172_WME;
    // Both options are shown, unlike in the SMF wizard.
    super.page.setDisplayGenAppOption(true);
    super.page.setDisplayMinClassOption(true);

}

protected String getWizardDescription() {
	return WizardsMessages.getString("J2MEStubCreationWizard.Description");
}

}
