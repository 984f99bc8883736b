// Stand-in for the vendor EMF model class wscommonbnd.Transform (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.Transform;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link Transform}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class TransformImpl extends DynamicEObjectImpl implements Transform {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getTransform()}.
     */
    public TransformImpl() {
        this(WscommonbndPackage.eINSTANCE.getTransform());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getTransform()}).
     */
    protected TransformImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTransform_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTransform_Name(), value);
    }

    @Override
    public String getAlgorithm() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTransform_Algorithm(), true);
    }

    @Override
    public void setAlgorithm(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTransform_Algorithm(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(WscommonbndPackage.eINSTANCE.getTransform_Properties(), true);
    }
}
