// Stand-in for the vendor EMF model class wscbnd.SecurityRequestGeneratorBindingConfig (not
// available): written from its callers.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;

/**
 * The model object SecurityRequestGeneratorBindingConfig of package wscbnd; features: signingInfo,
 * encryptionInfo, keyInfo, keyLocator, tokenGenerator, properties.
 */
public interface SecurityRequestGeneratorBindingConfig extends EObject {

    EList<SigningInfo> getSigningInfo();

    EList<EncryptionInfo> getEncryptionInfo();

    EList<KeyInfo> getKeyInfo();

    EList<KeyLocator> getKeyLocator();

    EList<TokenGenerator> getTokenGenerator();

    EList<Property> getProperties();
}
