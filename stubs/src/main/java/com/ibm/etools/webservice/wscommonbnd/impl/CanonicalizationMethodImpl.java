// Stand-in for the vendor EMF model class wscommonbnd.CanonicalizationMethod (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.CanonicalizationMethod;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link CanonicalizationMethod}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class CanonicalizationMethodImpl extends DynamicEObjectImpl
        implements CanonicalizationMethod {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getCanonicalizationMethod()}.
     */
    public CanonicalizationMethodImpl() {
        this(WscommonbndPackage.eINSTANCE.getCanonicalizationMethod());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getCanonicalizationMethod()}).
     */
    protected CanonicalizationMethodImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getAlgorithm() {
        return (String) eGet(
                WscommonbndPackage.eINSTANCE.getCanonicalizationMethod_Algorithm(), true);
    }

    @Override
    public void setAlgorithm(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getCanonicalizationMethod_Algorithm(), value);
    }
}
