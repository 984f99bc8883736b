package com.ibm.wstkme.wsdlwizard.wizards;

/**
 * Help context ids for the stub wizard; the values must match the ids passed to
 * WorkbenchHelp.setHelp and the registered help contexts.
 */
public class StubWizardPageHelpContextIds {
    
    /**
     * The context id for the Source Folder Field in the Stub Wizard Page.
     */
	public static final String SOURCE_FOLDER_FIELD = "com.ibm.wstkmd.wsdlwizard.sourceFolderField";
    
    /**
     * The context id for the Package Field in the Stub Wizard Page.
     */
	public static final String PACKAGE_FIELD = "com.ibm.wstkmd.wsdlwizard.packageField";
    
    /**
     * The context id for the WSDL Location Field in the Stub Wizard Page.
     */
	public static final String WSDL_LOCATION_FIELD = "com.ibm.wstkmd.wsdlwizard.wsdlLocationField";
    
    /**
     * The context id for the Application Options Generate Sample Application Button in the Stub Wizard Page.
     */
	public static final String APPL_GEN_SELECTION = "com.ibm.wstkmd.wsdlwizard.applGenSelection";
    
    /**
     * The context id for the Configure Security Button in the Stub Wizard Page.
     */
	public static final String CONFIG_SECURITY = "com.ibm.wstkmd.wsdlwizard.configSecurity";
    
    /**
     * The context id for the Keystore Location Field.
     */
	public static final String KEYSTORE_LOCATION = "com.ibm.wstkmd.wsdlwizard.keystoreLocation";
    
    /**
     * The context id for the Keystore Password Field.
     */
	public static final String KEYSTORE_PASSWORD = "com.ibm.wstkmd.wsdlwizard.keystorePassword";

}
