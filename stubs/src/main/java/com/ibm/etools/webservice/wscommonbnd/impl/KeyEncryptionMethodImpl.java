// Stand-in for the vendor EMF model class wscommonbnd.KeyEncryptionMethod (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.KeyEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link KeyEncryptionMethod}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class KeyEncryptionMethodImpl extends DynamicEObjectImpl implements KeyEncryptionMethod {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getKeyEncryptionMethod()}.
     */
    public KeyEncryptionMethodImpl() {
        this(WscommonbndPackage.eINSTANCE.getKeyEncryptionMethod());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getKeyEncryptionMethod()}).
     */
    protected KeyEncryptionMethodImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getAlgorithm() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyEncryptionMethod_Algorithm(), true);
    }

    @Override
    public void setAlgorithm(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyEncryptionMethod_Algorithm(), value);
    }
}
