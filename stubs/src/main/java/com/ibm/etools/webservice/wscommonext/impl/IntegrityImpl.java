// Stand-in for the vendor EMF model class wscommonext.Integrity (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.MessageParts;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link Integrity}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class IntegrityImpl extends DynamicEObjectImpl implements Integrity {

    /**
     * Creates an object of the class {@link WscommonextPackage#getIntegrity()}.
     */
    public IntegrityImpl() {
        this(WscommonextPackage.eINSTANCE.getIntegrity());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getIntegrity()}).
     */
    protected IntegrityImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getIntegrity_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getIntegrity_Name(), value);
    }

    @Override
    public String getOrder() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getIntegrity_Order(), true);
    }

    @Override
    public void setOrder(String value) {
        eSet(WscommonextPackage.eINSTANCE.getIntegrity_Order(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<MessageParts> getMessageParts() {
        return (EList<MessageParts>) eGet(
                WscommonextPackage.eINSTANCE.getIntegrity_MessageParts(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EObject> getNonce() {
        return (EList<EObject>) eGet(WscommonextPackage.eINSTANCE.getIntegrity_Nonce(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EObject> getTimestamp() {
        return (EList<EObject>) eGet(WscommonextPackage.eINSTANCE.getIntegrity_Timestamp(), true);
    }
}
