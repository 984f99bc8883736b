// Stand-in for the vendor EMF model class wscbnd.SecurityResponseConsumerBindingConfig (not
// available): written from its callers.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchor;

/**
 * The model object SecurityResponseConsumerBindingConfig of package wscbnd; features: signingInfo,
 * encryptionInfo, keyInfo, keyLocator, tokenConsumer, trustAnchor, certStoreList, properties. The
 * callers never look inside certStoreList, so their objects are any EObject here.
 */
public interface SecurityResponseConsumerBindingConfig extends EObject {

    EList<SigningInfo> getSigningInfo();

    EList<EncryptionInfo> getEncryptionInfo();

    EList<KeyInfo> getKeyInfo();

    EList<KeyLocator> getKeyLocator();

    EList<TokenConsumer> getTokenConsumer();

    EList<TrustAnchor> getTrustAnchor();

    EObject getCertStoreList();

    void setCertStoreList(EObject value);

    EList<Property> getProperties();
}
