// Stand-in for the vendor EMF model class wscext.SecurityResponseConsumerServiceConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;

/**
 * Implements {@link SecurityResponseConsumerServiceConfig}; the values live in the dynamic object's
 * settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityResponseConsumerServiceConfigImpl extends DynamicEObjectImpl
        implements SecurityResponseConsumerServiceConfig {

    /**
     * Creates an object of the class {@link
     * WscextPackage#getSecurityResponseConsumerServiceConfig()}.
     */
    public SecurityResponseConsumerServiceConfigImpl() {
        this(WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscextPackage#getSecurityResponseConsumerServiceConfig()}).
     */
    protected SecurityResponseConsumerServiceConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<RequiredIntegrity> getRequiredIntegrity() {
        return (EList<RequiredIntegrity>) eGet(
                WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig_RequiredIntegrity(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<RequiredConfidentiality> getRequiredConfidentiality() {
        return (EList<RequiredConfidentiality>) eGet(
                WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig_RequiredConfidentiality(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<RequiredSecurityToken> getRequiredSecurityToken() {
        return (EList<RequiredSecurityToken>) eGet(
                WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig_RequiredSecurityToken(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Caller> getCaller() {
        return (EList<Caller>) eGet(
                WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig_Caller(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig_Properties(), true);
    }

    @Override
    public AddTimestamp getAddTimestamp() {
        return (AddTimestamp) eGet(
                WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig_AddTimestamp(), true);
    }

    @Override
    public void setAddTimestamp(AddTimestamp value) {
        eSet(WscextPackage.eINSTANCE.getSecurityResponseConsumerServiceConfig_AddTimestamp(),
                value);
    }
}
