// Stand-in for the vendor EMF model class wscext.ServiceRef (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.ServiceRef;
import com.ibm.etools.webservice.wscext.WscextPackage;

/**
 * Implements {@link ServiceRef}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class ServiceRefImpl extends DynamicEObjectImpl implements ServiceRef {

    /**
     * Creates an object of the class {@link WscextPackage#getServiceRef()}.
     */
    public ServiceRefImpl() {
        this(WscextPackage.eINSTANCE.getServiceRef());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscextPackage#getServiceRef()}).
     */
    protected ServiceRefImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getServiceRefLink() {
        return (String) eGet(WscextPackage.eINSTANCE.getServiceRef_ServiceRefLink(), true);
    }

    @Override
    public void setServiceRefLink(String value) {
        eSet(WscextPackage.eINSTANCE.getServiceRef_ServiceRefLink(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<PortQnameBinding> getPortQnameBindings() {
        return (EList<PortQnameBinding>) eGet(
                WscextPackage.eINSTANCE.getServiceRef_PortQnameBindings(), true);
    }
}
