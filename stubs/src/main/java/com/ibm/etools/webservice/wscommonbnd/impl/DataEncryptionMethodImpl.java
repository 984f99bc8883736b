// Stand-in for the vendor EMF model class wscommonbnd.DataEncryptionMethod (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.DataEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link DataEncryptionMethod}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class DataEncryptionMethodImpl extends DynamicEObjectImpl implements DataEncryptionMethod {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getDataEncryptionMethod()}.
     */
    public DataEncryptionMethodImpl() {
        this(WscommonbndPackage.eINSTANCE.getDataEncryptionMethod());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getDataEncryptionMethod()}).
     */
    protected DataEncryptionMethodImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getAlgorithm() {
        return (String) eGet(
                WscommonbndPackage.eINSTANCE.getDataEncryptionMethod_Algorithm(), true);
    }

    @Override
    public void setAlgorithm(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getDataEncryptionMethod_Algorithm(), value);
    }
}
