// Stand-in for the vendor EMF model class wsbnd.WSDescBinding (not available): its implementation,
// an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;
import com.ibm.etools.webservice.wscommonbnd.Parameter;

/**
 * Implements {@link WSDescBinding}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class WSDescBindingImpl extends DynamicEObjectImpl implements WSDescBinding {

    /**
     * Creates an object of the class {@link WsbndPackage#getWSDescBinding()}.
     */
    public WSDescBindingImpl() {
        this(WsbndPackage.eINSTANCE.getWSDescBinding());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsbndPackage#getWSDescBinding()}).
     */
    protected WSDescBindingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getWsDescNameLink() {
        return (String) eGet(WsbndPackage.eINSTANCE.getWSDescBinding_WsDescNameLink(), true);
    }

    @Override
    public void setWsDescNameLink(String value) {
        eSet(WsbndPackage.eINSTANCE.getWSDescBinding_WsDescNameLink(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<PCBinding> getPcBindings() {
        return (EList<PCBinding>) eGet(WsbndPackage.eINSTANCE.getWSDescBinding_PcBindings(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Parameter> getParameters() {
        return (EList<Parameter>) eGet(WsbndPackage.eINSTANCE.getWSDescBinding_Parameters(), true);
    }
}
