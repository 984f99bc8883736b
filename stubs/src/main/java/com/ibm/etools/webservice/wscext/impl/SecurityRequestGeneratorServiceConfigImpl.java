// Stand-in for the vendor EMF model class wscext.SecurityRequestGeneratorServiceConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.SecurityToken;

/**
 * Implements {@link SecurityRequestGeneratorServiceConfig}; the values live in the dynamic object's
 * settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityRequestGeneratorServiceConfigImpl extends DynamicEObjectImpl
        implements SecurityRequestGeneratorServiceConfig {

    /**
     * Creates an object of the class {@link
     * WscextPackage#getSecurityRequestGeneratorServiceConfig()}.
     */
    public SecurityRequestGeneratorServiceConfigImpl() {
        this(WscextPackage.eINSTANCE.getSecurityRequestGeneratorServiceConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscextPackage#getSecurityRequestGeneratorServiceConfig()}).
     */
    protected SecurityRequestGeneratorServiceConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Integrity> getIntegrity() {
        return (EList<Integrity>) eGet(
                WscextPackage.eINSTANCE.getSecurityRequestGeneratorServiceConfig_Integrity(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Confidentiality> getConfidentiality() {
        return (EList<Confidentiality>) eGet(
                WscextPackage.eINSTANCE.getSecurityRequestGeneratorServiceConfig_Confidentiality(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<SecurityToken> getSecurityToken() {
        return (EList<SecurityToken>) eGet(
                WscextPackage.eINSTANCE.getSecurityRequestGeneratorServiceConfig_SecurityToken(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscextPackage.eINSTANCE.getSecurityRequestGeneratorServiceConfig_Properties(), true);
    }

    @Override
    public AddTimestamp getAddTimestamp() {
        return (AddTimestamp) eGet(
                WscextPackage.eINSTANCE.getSecurityRequestGeneratorServiceConfig_AddTimestamp(), true);
    }

    @Override
    public void setAddTimestamp(AddTimestamp value) {
        eSet(WscextPackage.eINSTANCE.getSecurityRequestGeneratorServiceConfig_AddTimestamp(),
                value);
    }
}
