// Stand-in for the vendor EMF model class wscommonbnd.TrustAnchorRef (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.TrustAnchorRef;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link TrustAnchorRef}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class TrustAnchorRefImpl extends DynamicEObjectImpl implements TrustAnchorRef {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getTrustAnchorRef()}.
     */
    public TrustAnchorRefImpl() {
        this(WscommonbndPackage.eINSTANCE.getTrustAnchorRef());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getTrustAnchorRef()}).
     */
    protected TrustAnchorRefImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getRef() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTrustAnchorRef_Ref(), true);
    }

    @Override
    public void setRef(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTrustAnchorRef_Ref(), value);
    }
}
