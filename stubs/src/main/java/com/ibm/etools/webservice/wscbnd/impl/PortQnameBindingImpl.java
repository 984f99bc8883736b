// Stand-in for the vendor EMF model class wscbnd.PortQnameBinding (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.SecurityRequestGeneratorBindingConfig;
import com.ibm.etools.webservice.wscbnd.SecurityResponseConsumerBindingConfig;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscommonbnd.Parameter;

/**
 * Implements {@link PortQnameBinding}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class PortQnameBindingImpl extends DynamicEObjectImpl implements PortQnameBinding {

    /**
     * Creates an object of the class {@link WscbndPackage#getPortQnameBinding()}.
     */
    public PortQnameBindingImpl() {
        this(WscbndPackage.eINSTANCE.getPortQnameBinding());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscbndPackage#getPortQnameBinding()}).
     */
    protected PortQnameBindingImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getPortQnameLocalNameLink() {
        return (String) eGet(
                WscbndPackage.eINSTANCE.getPortQnameBinding_PortQnameLocalNameLink(), true);
    }

    @Override
    public void setPortQnameLocalNameLink(String value) {
        eSet(WscbndPackage.eINSTANCE.getPortQnameBinding_PortQnameLocalNameLink(), value);
    }

    @Override
    public SecurityRequestGeneratorBindingConfig getSecurityRequestGeneratorBindingConfig() {
        return (SecurityRequestGeneratorBindingConfig) eGet(
                WscbndPackage.eINSTANCE.getPortQnameBinding_SecurityRequestGeneratorBindingConfig(), true);
    }

    @Override
    public void setSecurityRequestGeneratorBindingConfig(SecurityRequestGeneratorBindingConfig value) {
        eSet(WscbndPackage.eINSTANCE.getPortQnameBinding_SecurityRequestGeneratorBindingConfig(),
                value);
    }

    @Override
    public SecurityResponseConsumerBindingConfig getSecurityResponseConsumerBindingConfig() {
        return (SecurityResponseConsumerBindingConfig) eGet(
                WscbndPackage.eINSTANCE.getPortQnameBinding_SecurityResponseConsumerBindingConfig(), true);
    }

    @Override
    public void setSecurityResponseConsumerBindingConfig(SecurityResponseConsumerBindingConfig value) {
        eSet(WscbndPackage.eINSTANCE.getPortQnameBinding_SecurityResponseConsumerBindingConfig(),
                value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Parameter> getParameters() {
        return (EList<Parameter>) eGet(
                WscbndPackage.eINSTANCE.getPortQnameBinding_Parameters(), true);
    }
}
