// Stand-in for the vendor EMF model class wscommonbnd.DigestMethod (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.DigestMethod;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link DigestMethod}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class DigestMethodImpl extends DynamicEObjectImpl implements DigestMethod {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getDigestMethod()}.
     */
    public DigestMethodImpl() {
        this(WscommonbndPackage.eINSTANCE.getDigestMethod());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getDigestMethod()}).
     */
    protected DigestMethodImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getAlgorithm() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getDigestMethod_Algorithm(), true);
    }

    @Override
    public void setAlgorithm(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getDigestMethod_Algorithm(), value);
    }
}
