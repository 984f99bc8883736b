// Stand-in for the vendor EMF model class wscommonbnd.TrustAnyCertificate (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.TrustAnyCertificate;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link TrustAnyCertificate}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class TrustAnyCertificateImpl extends DynamicEObjectImpl implements TrustAnyCertificate {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getTrustAnyCertificate()}.
     */
    public TrustAnyCertificateImpl() {
        this(WscommonbndPackage.eINSTANCE.getTrustAnyCertificate());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getTrustAnyCertificate()}).
     */
    protected TrustAnyCertificateImpl(EClass eClass) {
        super(eClass);
    }
}
