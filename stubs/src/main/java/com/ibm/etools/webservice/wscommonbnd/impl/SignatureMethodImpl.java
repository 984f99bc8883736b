// Stand-in for the vendor EMF model class wscommonbnd.SignatureMethod (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.SignatureMethod;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link SignatureMethod}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class SignatureMethodImpl extends DynamicEObjectImpl implements SignatureMethod {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getSignatureMethod()}.
     */
    public SignatureMethodImpl() {
        this(WscommonbndPackage.eINSTANCE.getSignatureMethod());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getSignatureMethod()}).
     */
    protected SignatureMethodImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getAlgorithm() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getSignatureMethod_Algorithm(), true);
    }

    @Override
    public void setAlgorithm(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getSignatureMethod_Algorithm(), value);
    }
}
