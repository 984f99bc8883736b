// Stand-in for the vendor EMF model class wsext.SecurityResponseGeneratorServiceConfig (not
// available): its implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.SecurityToken;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link SecurityResponseGeneratorServiceConfig}; the values live in the dynamic
 * object's settings, so notifications, containment and reflective access are EMF's own.
 */
public class SecurityResponseGeneratorServiceConfigImpl extends DynamicEObjectImpl
        implements SecurityResponseGeneratorServiceConfig {

    /**
     * Creates an object of the class {@link
     * WsextPackage#getSecurityResponseGeneratorServiceConfig()}.
     */
    public SecurityResponseGeneratorServiceConfigImpl() {
        this(WsextPackage.eINSTANCE.getSecurityResponseGeneratorServiceConfig());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsextPackage#getSecurityResponseGeneratorServiceConfig()}).
     */
    protected SecurityResponseGeneratorServiceConfigImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Integrity> getIntegrity() {
        return (EList<Integrity>) eGet(
                WsextPackage.eINSTANCE.getSecurityResponseGeneratorServiceConfig_Integrity(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Confidentiality> getConfidentiality() {
        return (EList<Confidentiality>) eGet(
                WsextPackage.eINSTANCE.getSecurityResponseGeneratorServiceConfig_Confidentiality(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<SecurityToken> getSecurityToken() {
        return (EList<SecurityToken>) eGet(
                WsextPackage.eINSTANCE.getSecurityResponseGeneratorServiceConfig_SecurityToken(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WsextPackage.eINSTANCE.getSecurityResponseGeneratorServiceConfig_Properties(), true);
    }

    @Override
    public AddTimestamp getAddTimestamp() {
        return (AddTimestamp) eGet(
                WsextPackage.eINSTANCE.getSecurityResponseGeneratorServiceConfig_AddTimestamp(), true);
    }

    @Override
    public void setAddTimestamp(AddTimestamp value) {
        eSet(WsextPackage.eINSTANCE.getSecurityResponseGeneratorServiceConfig_AddTimestamp(),
                value);
    }
}
