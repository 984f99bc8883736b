// Stand-in for the vendor EMF model class wscommonbnd.PartReference (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.DigestMethod;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Transform;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link PartReference}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class PartReferenceImpl extends DynamicEObjectImpl implements PartReference {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getPartReference()}.
     */
    public PartReferenceImpl() {
        this(WscommonbndPackage.eINSTANCE.getPartReference());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getPartReference()}).
     */
    protected PartReferenceImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getPartReference_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getPartReference_Name(), value);
    }

    @Override
    public String getPart() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getPartReference_Part(), true);
    }

    @Override
    public void setPart(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getPartReference_Part(), value);
    }

    @Override
    public DigestMethod getDigestMethod() {
        return (DigestMethod) eGet(
                WscommonbndPackage.eINSTANCE.getPartReference_DigestMethod(), true);
    }

    @Override
    public void setDigestMethod(DigestMethod value) {
        eSet(WscommonbndPackage.eINSTANCE.getPartReference_DigestMethod(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Transform> getTransform() {
        return (EList<Transform>) eGet(
                WscommonbndPackage.eINSTANCE.getPartReference_Transform(), true);
    }
}
