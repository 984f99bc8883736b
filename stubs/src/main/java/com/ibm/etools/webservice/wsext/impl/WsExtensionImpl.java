// Stand-in for the vendor EMF model class wsext.WsExtension (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link WsExtension}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class WsExtensionImpl extends DynamicEObjectImpl implements WsExtension {

    /**
     * Creates an object of the class {@link WsextPackage#getWsExtension()}.
     */
    public WsExtensionImpl() {
        this(WsextPackage.eINSTANCE.getWsExtension());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsextPackage#getWsExtension()}).
     */
    protected WsExtensionImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<WsDescExt> getWsDescExt() {
        return (EList<WsDescExt>) eGet(WsextPackage.eINSTANCE.getWsExtension_WsDescExt(), true);
    }
}
