// Stand-in for the vendor EMF model class wscext.SecurityResponseConsumerServiceConfig (not
// available): written from its callers.
package com.ibm.etools.webservice.wscext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;

/**
 * The model object SecurityResponseConsumerServiceConfig of package wscext; features:
 * requiredIntegrity, requiredConfidentiality, requiredSecurityToken, caller, properties,
 * addTimestamp.
 */
public interface SecurityResponseConsumerServiceConfig extends EObject {

    EList<RequiredIntegrity> getRequiredIntegrity();

    EList<RequiredConfidentiality> getRequiredConfidentiality();

    EList<RequiredSecurityToken> getRequiredSecurityToken();

    EList<Caller> getCaller();

    EList<Property> getProperties();

    AddTimestamp getAddTimestamp();

    void setAddTimestamp(AddTimestamp value);
}
