// Stand-in for the vendor EMF model class wscommonext.RequiredIntegrity (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.MessageParts;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.UsageType;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link RequiredIntegrity}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class RequiredIntegrityImpl extends DynamicEObjectImpl implements RequiredIntegrity {

    /**
     * Creates an object of the class {@link WscommonextPackage#getRequiredIntegrity()}.
     */
    public RequiredIntegrityImpl() {
        this(WscommonextPackage.eINSTANCE.getRequiredIntegrity());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getRequiredIntegrity()}).
     */
    protected RequiredIntegrityImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getRequiredIntegrity_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredIntegrity_Name(), value);
    }

    @Override
    public UsageType getUsage() {
        return (UsageType) eGet(WscommonextPackage.eINSTANCE.getRequiredIntegrity_Usage(), true);
    }

    @Override
    public void setUsage(UsageType value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredIntegrity_Usage(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<MessageParts> getMessageParts() {
        return (EList<MessageParts>) eGet(
                WscommonextPackage.eINSTANCE.getRequiredIntegrity_MessageParts(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EObject> getNonce() {
        return (EList<EObject>) eGet(
                WscommonextPackage.eINSTANCE.getRequiredIntegrity_Nonce(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EObject> getTimestamp() {
        return (EList<EObject>) eGet(
                WscommonextPackage.eINSTANCE.getRequiredIntegrity_Timestamp(), true);
    }
}
