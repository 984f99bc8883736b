// Stand-in for the vendor EMF model class wsext.WsDescExt (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Implements {@link WsDescExt}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class WsDescExtImpl extends DynamicEObjectImpl implements WsDescExt {

    /**
     * Creates an object of the class {@link WsextPackage#getWsDescExt()}.
     */
    public WsDescExtImpl() {
        this(WsextPackage.eINSTANCE.getWsDescExt());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsextPackage#getWsDescExt()}).
     */
    protected WsDescExtImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getWsDescNameLink() {
        return (String) eGet(WsextPackage.eINSTANCE.getWsDescExt_WsDescNameLink(), true);
    }

    @Override
    public void setWsDescNameLink(String value) {
        eSet(WsextPackage.eINSTANCE.getWsDescExt_WsDescNameLink(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<PcBinding> getPcBinding() {
        return (EList<PcBinding>) eGet(WsextPackage.eINSTANCE.getWsDescExt_PcBinding(), true);
    }
}
