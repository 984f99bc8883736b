// Stand-in for the vendor EMF model class wscommonbnd.SigningInfo (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object SigningInfo of package wscommonbnd; features: name, canonicalizationMethod,
 * signatureMethod, signingKeyInfo, partReference, properties.
 */
public interface SigningInfo extends EObject {

    String getName();

    void setName(String value);

    CanonicalizationMethod getCanonicalizationMethod();

    void setCanonicalizationMethod(CanonicalizationMethod value);

    SignatureMethod getSignatureMethod();

    void setSignatureMethod(SignatureMethod value);

    EList<SigningKeyInfo> getSigningKeyInfo();

    EList<PartReference> getPartReference();

    EList<Property> getProperties();
}
