// Stand-in for the vendor EMF model class wscbnd.SecurityResponseConsumerBindingConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscbnd.SecurityResponseConsumerBindingConfig;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchor;

/**
 * Implements {@link SecurityResponseConsumerBindingConfig}; the values live in the dynamic object's
 * settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityResponseConsumerBindingConfigImpl extends DynamicEObjectImpl
        implements SecurityResponseConsumerBindingConfig {

    /**
     * Creates an object of the class {@link
     * WscbndPackage#getSecurityResponseConsumerBindingConfig()}.
     */
    public SecurityResponseConsumerBindingConfigImpl() {
        this(WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscbndPackage#getSecurityResponseConsumerBindingConfig()}).
     */
    protected SecurityResponseConsumerBindingConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<SigningInfo> getSigningInfo() {
        return (EList<SigningInfo>) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_SigningInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EncryptionInfo> getEncryptionInfo() {
        return (EList<EncryptionInfo>) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_EncryptionInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyInfo> getKeyInfo() {
        return (EList<KeyInfo>) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_KeyInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyLocator> getKeyLocator() {
        return (EList<KeyLocator>) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_KeyLocator(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<TokenConsumer> getTokenConsumer() {
        return (EList<TokenConsumer>) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_TokenConsumer(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<TrustAnchor> getTrustAnchor() {
        return (EList<TrustAnchor>) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_TrustAnchor(), true);
    }

    @Override
    public EObject getCertStoreList() {
        return (EObject) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_CertStoreList(), true);
    }

    @Override
    public void setCertStoreList(EObject value) {
        eSet(WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_CertStoreList(),
                value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscbndPackage.eINSTANCE.getSecurityResponseConsumerBindingConfig_Properties(), true);
    }
}
