// Stand-in for the vendor's EMF model packages (not available): what the six package
// implementations share, the building of their classes and features with Ecore's factory.
package com.ibm.etools.webservice;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypedElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * A model package built in code: its classes, attributes and containments are made here, and the
 * feature getters find a feature by its index in its class.
 */
public abstract class ModelPackageImpl extends EPackageImpl {

    protected ModelPackageImpl(String nsURI, EFactory factory) {
        super(nsURI, factory);
    }

    protected EClass createClass(String name, Class<?> instanceClass) {
        EClass eClass = EcoreFactory.eINSTANCE.createEClass();
        eClass.setName(name);
        eClass.setInstanceClass(instanceClass);
        getEClassifiers().add(eClass);
        return eClass;
    }

    protected static EAttribute attribute(EClass owner, int index) {
        return (EAttribute) owner.getEStructuralFeatures().get(index);
    }

    protected static EReference reference(EClass owner, int index) {
        return (EReference) owner.getEStructuralFeatures().get(index);
    }

    protected static void addAttribute(EClass owner, String name, EClassifier type) {
        EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
        attribute.setName(name);
        attribute.setEType(type);
        owner.getEStructuralFeatures().add(attribute);
    }

    protected static void addContainment(EClass owner, String name, EClass type, boolean many) {
        EReference reference = EcoreFactory.eINSTANCE.createEReference();
        reference.setName(name);
        reference.setEType(type);
        reference.setContainment(true);
        reference.setResolveProxies(false);
        reference.setUpperBound(many ? ETypedElement.UNBOUNDED_MULTIPLICITY : 1);
        owner.getEStructuralFeatures().add(reference);
    }
}
