// Stand-in for the vendor EMF model class wscommonext.RequiredSecurityToken (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;
import com.ibm.etools.webservice.wscommonext.UsageType;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link RequiredSecurityToken}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class RequiredSecurityTokenImpl extends DynamicEObjectImpl implements RequiredSecurityToken {

    /**
     * Creates an object of the class {@link WscommonextPackage#getRequiredSecurityToken()}.
     */
    public RequiredSecurityTokenImpl() {
        this(WscommonextPackage.eINSTANCE.getRequiredSecurityToken());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getRequiredSecurityToken()}).
     */
    protected RequiredSecurityTokenImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getRequiredSecurityToken_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredSecurityToken_Name(), value);
    }

    @Override
    public String getUri() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getRequiredSecurityToken_Uri(), true);
    }

    @Override
    public void setUri(String value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredSecurityToken_Uri(), value);
    }

    @Override
    public String getLocalName() {
        return (String) eGet(
                WscommonextPackage.eINSTANCE.getRequiredSecurityToken_LocalName(), true);
    }

    @Override
    public void setLocalName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredSecurityToken_LocalName(), value);
    }

    @Override
    public UsageType getUsage() {
        return (UsageType) eGet(
                WscommonextPackage.eINSTANCE.getRequiredSecurityToken_Usage(), true);
    }

    @Override
    public void setUsage(UsageType value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredSecurityToken_Usage(), value);
    }
}
