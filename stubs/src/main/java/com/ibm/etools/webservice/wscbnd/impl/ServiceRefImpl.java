// Stand-in for the vendor EMF model class wscbnd.ServiceRef (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.ServiceRef;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscommonbnd.Parameter;

/**
 * Implements {@link ServiceRef}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class ServiceRefImpl extends DynamicEObjectImpl implements ServiceRef {

    /**
     * Creates an object of the class {@link WscbndPackage#getServiceRef()}.
     */
    public ServiceRefImpl() {
        this(WscbndPackage.eINSTANCE.getServiceRef());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscbndPackage#getServiceRef()}).
     */
    protected ServiceRefImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getServiceRefLink() {
        return (String) eGet(WscbndPackage.eINSTANCE.getServiceRef_ServiceRefLink(), true);
    }

    @Override
    public void setServiceRefLink(String value) {
        eSet(WscbndPackage.eINSTANCE.getServiceRef_ServiceRefLink(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<PortQnameBinding> getPortQnameBindings() {
        return (EList<PortQnameBinding>) eGet(
                WscbndPackage.eINSTANCE.getServiceRef_PortQnameBindings(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Parameter> getParameters() {
        return (EList<Parameter>) eGet(WscbndPackage.eINSTANCE.getServiceRef_Parameters(), true);
    }
}
