// Stand-in for the vendor EMF model class wsbnd.SecurityResponseGeneratorBindingConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsbnd.SecurityResponseGeneratorBindingConfig;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;

/**
 * Implements {@link SecurityResponseGeneratorBindingConfig}; the values live in the dynamic
 * object's settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityResponseGeneratorBindingConfigImpl extends DynamicEObjectImpl
        implements SecurityResponseGeneratorBindingConfig {

    /**
     * Creates an object of the class {@link
     * WsbndPackage#getSecurityResponseGeneratorBindingConfig()}.
     */
    public SecurityResponseGeneratorBindingConfigImpl() {
        this(WsbndPackage.eINSTANCE.getSecurityResponseGeneratorBindingConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsbndPackage#getSecurityResponseGeneratorBindingConfig()}).
     */
    protected SecurityResponseGeneratorBindingConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<SigningInfo> getSigningInfo() {
        return (EList<SigningInfo>) eGet(
                WsbndPackage.eINSTANCE.getSecurityResponseGeneratorBindingConfig_SigningInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EncryptionInfo> getEncryptionInfo() {
        return (EList<EncryptionInfo>) eGet(
                WsbndPackage.eINSTANCE.getSecurityResponseGeneratorBindingConfig_EncryptionInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyInfo> getKeyInfo() {
        return (EList<KeyInfo>) eGet(
                WsbndPackage.eINSTANCE.getSecurityResponseGeneratorBindingConfig_KeyInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyLocator> getKeyLocator() {
        return (EList<KeyLocator>) eGet(
                WsbndPackage.eINSTANCE.getSecurityResponseGeneratorBindingConfig_KeyLocator(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<TokenGenerator> getTokenGenerator() {
        return (EList<TokenGenerator>) eGet(
                WsbndPackage.eINSTANCE.getSecurityResponseGeneratorBindingConfig_TokenGenerator(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WsbndPackage.eINSTANCE.getSecurityResponseGeneratorBindingConfig_Properties(), true);
    }
}
