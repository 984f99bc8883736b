// Stand-in for the vendor EMF model class wsext.PcBinding (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link PcBinding}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class PcBindingImpl extends DynamicEObjectImpl implements PcBinding {

    /**
     * Creates an object of the class {@link WsextPackage#getPcBinding()}.
     */
    public PcBindingImpl() {
        this(WsextPackage.eINSTANCE.getPcBinding());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsextPackage#getPcBinding()}).
     */
    protected PcBindingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getPcNameLink() {
        return (String) eGet(WsextPackage.eINSTANCE.getPcBinding_PcNameLink(), true);
    }

    @Override
    public void setPcNameLink(String value) {
        eSet(WsextPackage.eINSTANCE.getPcBinding_PcNameLink(), value);
    }

    @Override
    public ServerServiceConfig getServerServiceConfig() {
        return (ServerServiceConfig) eGet(
                WsextPackage.eINSTANCE.getPcBinding_ServerServiceConfig(), true);
    }

    @Override
    public void setServerServiceConfig(ServerServiceConfig value) {
        eSet(WsextPackage.eINSTANCE.getPcBinding_ServerServiceConfig(), value);
    }
}
