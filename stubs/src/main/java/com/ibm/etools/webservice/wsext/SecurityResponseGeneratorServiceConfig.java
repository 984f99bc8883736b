// Stand-in for the vendor EMF model class wsext.SecurityResponseGeneratorServiceConfig (not
// available): written from its callers.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.SecurityToken;

/**
 * The model object SecurityResponseGeneratorServiceConfig of package wsext; features: integrity,
 * confidentiality, securityToken, properties, addTimestamp.
 */
public interface SecurityResponseGeneratorServiceConfig extends EObject {

    EList<Integrity> getIntegrity();

    EList<Confidentiality> getConfidentiality();

    EList<SecurityToken> getSecurityToken();

    EList<Property> getProperties();

    AddTimestamp getAddTimestamp();

    void setAddTimestamp(AddTimestamp value);
}
