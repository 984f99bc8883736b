// Stand-in for the vendor EMF model class wscext.PortQnameBinding (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.WscextPackage;

/**
 * Implements {@link PortQnameBinding}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class PortQnameBindingImpl extends DynamicEObjectImpl implements PortQnameBinding {

    /**
     * Creates an object of the class {@link WscextPackage#getPortQnameBinding()}.
     */
    public PortQnameBindingImpl() {
        this(WscextPackage.eINSTANCE.getPortQnameBinding());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscextPackage#getPortQnameBinding()}).
     */
    protected PortQnameBindingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getPortQnameLocalNameLink() {
        return (String) eGet(
                WscextPackage.eINSTANCE.getPortQnameBinding_PortQnameLocalNameLink(), true);
    }

    @Override
    public void setPortQnameLocalNameLink(String value) {
        eSet(WscextPackage.eINSTANCE.getPortQnameBinding_PortQnameLocalNameLink(), value);
    }

    @Override
    public ClientServiceConfig getClientServiceConfig() {
        return (ClientServiceConfig) eGet(
                WscextPackage.eINSTANCE.getPortQnameBinding_ClientServiceConfig(), true);
    }

    @Override
    public void setClientServiceConfig(ClientServiceConfig value) {
        eSet(WscextPackage.eINSTANCE.getPortQnameBinding_ClientServiceConfig(), value);
    }
}
