// Stand-in for the vendor EMF model class wscommonbnd.EncryptionInfo (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.DataEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.EncryptionKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link EncryptionInfo}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class EncryptionInfoImpl extends DynamicEObjectImpl implements EncryptionInfo {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getEncryptionInfo()}.
     */
    public EncryptionInfoImpl() {
        this(WscommonbndPackage.eINSTANCE.getEncryptionInfo());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getEncryptionInfo()}).
     */
    protected EncryptionInfoImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getEncryptionInfo_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getEncryptionInfo_Name(), value);
    }

    @Override
    public DataEncryptionMethod getEncryptionMethod() {
        return (DataEncryptionMethod) eGet(
                WscommonbndPackage.eINSTANCE.getEncryptionInfo_EncryptionMethod(), true);
    }

    @Override
    public void setEncryptionMethod(DataEncryptionMethod value) {
        eSet(WscommonbndPackage.eINSTANCE.getEncryptionInfo_EncryptionMethod(), value);
    }

    @Override
    public KeyEncryptionMethod getKeyEncryptionMethod() {
        return (KeyEncryptionMethod) eGet(
                WscommonbndPackage.eINSTANCE.getEncryptionInfo_KeyEncryptionMethod(), true);
    }

    @Override
    public void setKeyEncryptionMethod(KeyEncryptionMethod value) {
        eSet(WscommonbndPackage.eINSTANCE.getEncryptionInfo_KeyEncryptionMethod(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<EncryptionKeyInfo> getEncryptionKeyInfo() {
        return (EList<EncryptionKeyInfo>) eGet(
                WscommonbndPackage.eINSTANCE.getEncryptionInfo_EncryptionKeyInfo(), true);
    }

    @Override
    public PartReference getPartReference() {
        return (PartReference) eGet(
                WscommonbndPackage.eINSTANCE.getEncryptionInfo_PartReference(), true);
    }

    @Override
    public void setPartReference(PartReference value) {
        eSet(WscommonbndPackage.eINSTANCE.getEncryptionInfo_PartReference(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscommonbndPackage.eINSTANCE.getEncryptionInfo_Properties(), true);
    }
}
