// Stand-in for the vendor EMF model class wsbnd.SecurityRequestConsumerBindingConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsbnd.SecurityRequestConsumerBindingConfig;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchor;

/**
 * Implements {@link SecurityRequestConsumerBindingConfig}; the values live in the dynamic object's
 * settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityRequestConsumerBindingConfigImpl extends DynamicEObjectImpl
        implements SecurityRequestConsumerBindingConfig {

    /**
     * Creates an object of the class {@link
     * WsbndPackage#getSecurityRequestConsumerBindingConfig()}.
     */
    public SecurityRequestConsumerBindingConfigImpl() {
        this(WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsbndPackage#getSecurityRequestConsumerBindingConfig()}).
     */
    protected SecurityRequestConsumerBindingConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<SigningInfo> getSigningInfo() {
        return (EList<SigningInfo>) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_SigningInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EncryptionInfo> getEncryptionInfo() {
        return (EList<EncryptionInfo>) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_EncryptionInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyInfo> getKeyInfo() {
        return (EList<KeyInfo>) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_KeyInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyLocator> getKeyLocator() {
        return (EList<KeyLocator>) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_KeyLocator(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<TokenConsumer> getTokenConsumer() {
        return (EList<TokenConsumer>) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_TokenConsumer(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<TrustAnchor> getTrustAnchor() {
        return (EList<TrustAnchor>) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_TrustAnchor(), true);
    }

    @Override
    public EObject getCertStoreList() {
        return (EObject) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_CertStoreList(), true);
    }

    @Override
    public void setCertStoreList(EObject value) {
        eSet(WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_CertStoreList(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WsbndPackage.eINSTANCE.getSecurityRequestConsumerBindingConfig_Properties(), true);
    }
}
