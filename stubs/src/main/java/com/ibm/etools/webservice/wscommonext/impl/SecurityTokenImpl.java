// Stand-in for the vendor EMF model class wscommonext.SecurityToken (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.SecurityToken;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link SecurityToken}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class SecurityTokenImpl extends DynamicEObjectImpl implements SecurityToken {

    /**
     * Creates an object of the class {@link WscommonextPackage#getSecurityToken()}.
     */
    public SecurityTokenImpl() {
        this(WscommonextPackage.eINSTANCE.getSecurityToken());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getSecurityToken()}).
     */
    protected SecurityTokenImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getSecurityToken_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getSecurityToken_Name(), value);
    }

    @Override
    public String getUri() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getSecurityToken_Uri(), true);
    }

    @Override
    public void setUri(String value) {
        eSet(WscommonextPackage.eINSTANCE.getSecurityToken_Uri(), value);
    }

    @Override
    public String getLocalName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getSecurityToken_LocalName(), true);
    }

    @Override
    public void setLocalName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getSecurityToken_LocalName(), value);
    }
}
