// Stand-in for the vendor EMF model class wscext.WsClientExtension (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscext.ServiceRef;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscext.WscextPackage;

/**
 * Implements {@link WsClientExtension}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class WsClientExtensionImpl extends DynamicEObjectImpl implements WsClientExtension {

    /**
     * Creates an object of the class {@link WscextPackage#getWsClientExtension()}.
     */
    public WsClientExtensionImpl() {
        this(WscextPackage.eINSTANCE.getWsClientExtension());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscextPackage#getWsClientExtension()}).
     */
    protected WsClientExtensionImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<ServiceRef> getServiceRefs() {
        return (EList<ServiceRef>) eGet(
                WscextPackage.eINSTANCE.getWsClientExtension_ServiceRefs(), true);
    }
}
