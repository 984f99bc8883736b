// Stand-in for the vendor EMF model class wscbnd.SecurityRequestGeneratorBindingConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscbnd.SecurityRequestGeneratorBindingConfig;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;

/**
 * Implements {@link SecurityRequestGeneratorBindingConfig}; the values live in the dynamic object's
 * settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityRequestGeneratorBindingConfigImpl extends DynamicEObjectImpl
        implements SecurityRequestGeneratorBindingConfig {

    /**
     * Creates an object of the class {@link
     * WscbndPackage#getSecurityRequestGeneratorBindingConfig()}.
     */
    public SecurityRequestGeneratorBindingConfigImpl() {
        this(WscbndPackage.eINSTANCE.getSecurityRequestGeneratorBindingConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscbndPackage#getSecurityRequestGeneratorBindingConfig()}).
     */
    protected SecurityRequestGeneratorBindingConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<SigningInfo> getSigningInfo() {
        return (EList<SigningInfo>) eGet(
                WscbndPackage.eINSTANCE.getSecurityRequestGeneratorBindingConfig_SigningInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EncryptionInfo> getEncryptionInfo() {
        return (EList<EncryptionInfo>) eGet(
                WscbndPackage.eINSTANCE.getSecurityRequestGeneratorBindingConfig_EncryptionInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyInfo> getKeyInfo() {
        return (EList<KeyInfo>) eGet(
                WscbndPackage.eINSTANCE.getSecurityRequestGeneratorBindingConfig_KeyInfo(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<KeyLocator> getKeyLocator() {
        return (EList<KeyLocator>) eGet(
                WscbndPackage.eINSTANCE.getSecurityRequestGeneratorBindingConfig_KeyLocator(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<TokenGenerator> getTokenGenerator() {
        return (EList<TokenGenerator>) eGet(
                WscbndPackage.eINSTANCE.getSecurityRequestGeneratorBindingConfig_TokenGenerator(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscbndPackage.eINSTANCE.getSecurityRequestGeneratorBindingConfig_Properties(), true);
    }
}
