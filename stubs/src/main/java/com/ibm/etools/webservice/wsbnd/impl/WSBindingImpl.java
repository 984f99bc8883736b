// Stand-in for the vendor EMF model class wsbnd.WSBinding (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsbnd.WSBinding;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;

/**
 * Implements {@link WSBinding}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class WSBindingImpl extends DynamicEObjectImpl implements WSBinding {

    /**
     * Creates an object of the class {@link WsbndPackage#getWSBinding()}.
     */
    public WSBindingImpl() {
        this(WsbndPackage.eINSTANCE.getWSBinding());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsbndPackage#getWSBinding()}).
     */
    protected WSBindingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<WSDescBinding> getWsdescBindings() {
        return (EList<WSDescBinding>) eGet(
                WsbndPackage.eINSTANCE.getWSBinding_WsdescBindings(), true);
    }
}
