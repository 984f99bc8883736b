// Stand-in for the vendor EMF model class wsbnd.PCBinding (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wsbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.SecurityRequestConsumerBindingConfig;
import com.ibm.etools.webservice.wsbnd.SecurityResponseGeneratorBindingConfig;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;

/**
 * Implements {@link PCBinding}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class PCBindingImpl extends DynamicEObjectImpl implements PCBinding {

    /**
     * Creates an object of the class {@link WsbndPackage#getPCBinding()}.
     */
    public PCBindingImpl() {
        this(WsbndPackage.eINSTANCE.getPCBinding());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WsbndPackage#getPCBinding()}).
     */
    protected PCBindingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getPcNameLink() {
        return (String) eGet(WsbndPackage.eINSTANCE.getPCBinding_PcNameLink(), true);
    }

    @Override
    public void setPcNameLink(String value) {
        eSet(WsbndPackage.eINSTANCE.getPCBinding_PcNameLink(), value);
    }

    @Override
    public SecurityRequestConsumerBindingConfig getSecurityRequestConsumerBindingConfig() {
        return (SecurityRequestConsumerBindingConfig) eGet(
                WsbndPackage.eINSTANCE.getPCBinding_SecurityRequestConsumerBindingConfig(), true);
    }

    @Override
    public void setSecurityRequestConsumerBindingConfig(SecurityRequestConsumerBindingConfig value) {
        eSet(WsbndPackage.eINSTANCE.getPCBinding_SecurityRequestConsumerBindingConfig(), value);
    }

    @Override
    public SecurityResponseGeneratorBindingConfig getSecurityResponseGeneratorBindingConfig() {
        return (SecurityResponseGeneratorBindingConfig) eGet(
                WsbndPackage.eINSTANCE.getPCBinding_SecurityResponseGeneratorBindingConfig(), true);
    }

    @Override
    public void setSecurityResponseGeneratorBindingConfig(SecurityResponseGeneratorBindingConfig value) {
        eSet(WsbndPackage.eINSTANCE.getPCBinding_SecurityResponseGeneratorBindingConfig(), value);
    }
}
