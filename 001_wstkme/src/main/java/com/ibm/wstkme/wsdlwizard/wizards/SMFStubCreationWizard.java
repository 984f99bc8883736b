/*
 * Configures the inherited stub creation wizard for JSR172_SMF with its page options hidden, and
 * supplies its description text.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

/**
 * This is the SMF stub creation wizard class.
 */

public class SMFStubCreationWizard extends StubCreationWizard {

    public SMFStubCreationWizard() {
        super();
        super.myStubPlatform = JSR172_SMF;
        super.page.setDisplayGenAppOption(false);
        super.page.setDisplayMinClassOption(false);
        // Security configuration and user-chosen packages are also turned off.
        super.page.setDisplayConfigSecurityButton(false);
        super.page.setAllowUserPackage(false);
    }

    protected String getWizardDescription() {
        return WizardsMessages.getString("SMFStubCreationWizard.Description");
    }

}
