// Stand-in for the vendor editor framework's InfopopConstants (not available): the context help
// ids that the editor pages and sections attach to their controls.
package com.ibm.etools.webservice.atk.was.ui.constants;

public class InfopopConstants {

	private static final String PREFIX = "com.ibm.wstkmd.stubs."; //$NON-NLS-1$

	public String getInfoPopWSCExtPortQnameBnd() {
		return PREFIX + "wscext_port_qname_binding"; //$NON-NLS-1$
	}

	public String getInfoPopWSCExtReqSendIntegrity() {
		return PREFIX + "wscext_req_send_integrity"; //$NON-NLS-1$
	}

	public String getInfoPopWSCExtRespRecRequiredIntegrity() {
		return PREFIX + "wscext_resp_rec_required_integrity"; //$NON-NLS-1$
	}

	public String getInfoPopWSCExtServiceRef() {
		return PREFIX + "wscext_service_ref"; //$NON-NLS-1$
	}

	public String getInfopopConfidentialParts() {
		return PREFIX + "confidential_parts"; //$NON-NLS-1$
	}

	public String getInfopopExpires() {
		return PREFIX + "expires"; //$NON-NLS-1$
	}

	public String getInfopopPortComponentBindingExt() {
		return PREFIX + "wsext_port_component_binding"; //$NON-NLS-1$
	}

	public String getInfopopReferences() {
		return PREFIX + "references"; //$NON-NLS-1$
	}

	public String getInfopopWebServiceDescExt() {
		return PREFIX + "wsext_web_service_desc"; //$NON-NLS-1$
	}

	public String getInfopopWebServicesBndPage() {
		return PREFIX + "wsbnd_page"; //$NON-NLS-1$
	}

	public String getInfopopWebServicesClientBndPage() {
		return PREFIX + "wscbnd_page"; //$NON-NLS-1$
	}

	public String getInfopopWebServicesClientExtPage() {
		return PREFIX + "wscext_page"; //$NON-NLS-1$
	}

	public String getInfopopWebServicesExtPage() {
		return PREFIX + "wsext_page"; //$NON-NLS-1$
	}

	public String getInfopopWsbndDescBinding() {
		return PREFIX + "wsbnd_desc_binding"; //$NON-NLS-1$
	}

	public String getInfopopWsbndPCBinding() {
		return PREFIX + "wsbnd_pc_binding"; //$NON-NLS-1$
	}

	public String getInfopopWsbndParameters() {
		return PREFIX + "wsbnd_parameters"; //$NON-NLS-1$
	}

	public String getInfopopWsbndReqRecEncryptionInfo() {
		return PREFIX + "wsbnd_encryption_info"; //$NON-NLS-1$
	}

	public String getInfopopWsbndReqRecKeyLocators() {
		return PREFIX + "wsbnd_key_locators"; //$NON-NLS-1$
	}

	public String getInfopopWsbndReqRecSigningInfo() {
		return PREFIX + "wsbnd_signing_info"; //$NON-NLS-1$
	}

	public String getInfopopWscbndParameters() {
		return PREFIX + "wscbnd_parameters"; //$NON-NLS-1$
	}

	public String getInfopopWscbndPortQNameBinding() {
		return PREFIX + "wscbnd_port_qname_binding"; //$NON-NLS-1$
	}

	public String getInfopopWscbndPortQNameBndParameters() {
		return PREFIX + "wscbnd_port_qname_parameters"; //$NON-NLS-1$
	}

	public String getInfopopWscbndRespRecTrustAnchor() {
		return PREFIX + "wscbnd_trust_anchor"; //$NON-NLS-1$
	}

	public String getInfopopWscbndServiceRef() {
		return PREFIX + "wscbnd_service_ref"; //$NON-NLS-1$
	}
}
