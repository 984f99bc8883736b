// Stand-in for the vendor EMF model class wscommonbnd.EncryptionKeyInfo (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.EncryptionKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link EncryptionKeyInfo}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class EncryptionKeyInfoImpl extends DynamicEObjectImpl implements EncryptionKeyInfo {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getEncryptionKeyInfo()}.
     */
    public EncryptionKeyInfoImpl() {
        this(WscommonbndPackage.eINSTANCE.getEncryptionKeyInfo());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getEncryptionKeyInfo()}).
     */
    protected EncryptionKeyInfoImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getEncryptionKeyInfo_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getEncryptionKeyInfo_Name(), value);
    }

    @Override
    public String getKeyinfoRef() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getEncryptionKeyInfo_KeyinfoRef(), true);
    }

    @Override
    public void setKeyinfoRef(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getEncryptionKeyInfo_KeyinfoRef(), value);
    }
}
