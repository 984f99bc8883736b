// Stand-in for the vendor EMF model class wsbnd.SecurityResponseGeneratorBindingConfig (not
// available): written from its callers.
package com.ibm.etools.webservice.wsbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;

/**
 * The model object SecurityResponseGeneratorBindingConfig of package wsbnd; features: signingInfo,
 * encryptionInfo, keyInfo, keyLocator, tokenGenerator, properties.
 */
public interface SecurityResponseGeneratorBindingConfig extends EObject {

    EList<SigningInfo> getSigningInfo();

    EList<EncryptionInfo> getEncryptionInfo();

    EList<KeyInfo> getKeyInfo();

    EList<KeyLocator> getKeyLocator();

    EList<TokenGenerator> getTokenGenerator();

    EList<Property> getProperties();
}
