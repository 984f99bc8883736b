// Stand-in for the vendor EMF model class wsext.SecurityRequestConsumerServiceConfig (not
// available): written from its callers.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;

/**
 * The model object SecurityRequestConsumerServiceConfig of package wsext; features:
 * requiredIntegrity, requiredConfidentiality, requiredSecurityToken, caller, properties,
 * addTimestamp.
 */
public interface SecurityRequestConsumerServiceConfig extends EObject {

    EList<RequiredIntegrity> getRequiredIntegrity();

    EList<RequiredConfidentiality> getRequiredConfidentiality();

    EList<RequiredSecurityToken> getRequiredSecurityToken();

    EList<Caller> getCaller();

    EList<Property> getProperties();

    AddTimestamp getAddTimestamp();

    void setAddTimestamp(AddTimestamp value);
}
