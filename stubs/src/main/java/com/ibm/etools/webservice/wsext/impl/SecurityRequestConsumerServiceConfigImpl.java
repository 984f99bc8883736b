// Stand-in for the vendor EMF model class wsext.SecurityRequestConsumerServiceConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link SecurityRequestConsumerServiceConfig}; the values live in the dynamic object's
 * settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityRequestConsumerServiceConfigImpl extends DynamicEObjectImpl
        implements SecurityRequestConsumerServiceConfig {

    /**
     * Creates an object of the class {@link
     * WsextPackage#getSecurityRequestConsumerServiceConfig()}.
     */
    public SecurityRequestConsumerServiceConfigImpl() {
        this(WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsextPackage#getSecurityRequestConsumerServiceConfig()}).
     */
    protected SecurityRequestConsumerServiceConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<RequiredIntegrity> getRequiredIntegrity() {
        return (EList<RequiredIntegrity>) eGet(
                WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig_RequiredIntegrity(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<RequiredConfidentiality> getRequiredConfidentiality() {
        return (EList<RequiredConfidentiality>) eGet(
                WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig_RequiredConfidentiality(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<RequiredSecurityToken> getRequiredSecurityToken() {
        return (EList<RequiredSecurityToken>) eGet(
                WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig_RequiredSecurityToken(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Caller> getCaller() {
        return (EList<Caller>) eGet(
                WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig_Caller(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig_Properties(), true);
    }

    @Override
    public AddTimestamp getAddTimestamp() {
        return (AddTimestamp) eGet(
                WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig_AddTimestamp(), true);
    }

    @Override
    public void setAddTimestamp(AddTimestamp value) {
        eSet(WsextPackage.eINSTANCE.getSecurityRequestConsumerServiceConfig_AddTimestamp(), value);
    }
}
