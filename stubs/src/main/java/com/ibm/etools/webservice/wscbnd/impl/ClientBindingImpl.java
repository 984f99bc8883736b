// Stand-in for the vendor EMF model class wscbnd.ClientBinding (not available): its implementation,
// an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscbnd.ClientBinding;
import com.ibm.etools.webservice.wscbnd.ServiceRef;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;

/**
 * Implements {@link ClientBinding}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class ClientBindingImpl extends DynamicEObjectImpl implements ClientBinding {

    /**
     * Creates an object of the class {@link WscbndPackage#getClientBinding()}.
     */
    public ClientBindingImpl() {
        this(WscbndPackage.eINSTANCE.getClientBinding());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscbndPackage#getClientBinding()}).
     */
    protected ClientBindingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<ServiceRef> getServiceRefs() {
        return (EList<ServiceRef>) eGet(
                WscbndPackage.eINSTANCE.getClientBinding_ServiceRefs(), true);
    }
}
