// Stand-in for the vendor EMF model class wscommonext.RequiredConfidentiality (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.MessageParts;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.UsageType;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link RequiredConfidentiality}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class RequiredConfidentialityImpl extends DynamicEObjectImpl
        implements RequiredConfidentiality {

    /**
     * Creates an object of the class {@link WscommonextPackage#getRequiredConfidentiality()}.
     */
    public RequiredConfidentialityImpl() {
        this(WscommonextPackage.eINSTANCE.getRequiredConfidentiality());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getRequiredConfidentiality()}).
     */
    protected RequiredConfidentialityImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getRequiredConfidentiality_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredConfidentiality_Name(), value);
    }

    @Override
    public UsageType getUsage() {
        return (UsageType) eGet(
                WscommonextPackage.eINSTANCE.getRequiredConfidentiality_Usage(), true);
    }

    @Override
    public void setUsage(UsageType value) {
        eSet(WscommonextPackage.eINSTANCE.getRequiredConfidentiality_Usage(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<MessageParts> getMessageParts() {
        return (EList<MessageParts>) eGet(
                WscommonextPackage.eINSTANCE.getRequiredConfidentiality_MessageParts(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EObject> getNonce() {
        return (EList<EObject>) eGet(
                WscommonextPackage.eINSTANCE.getRequiredConfidentiality_Nonce(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EObject> getTimestamp() {
        return (EList<EObject>) eGet(
                WscommonextPackage.eINSTANCE.getRequiredConfidentiality_Timestamp(), true);
    }
}
