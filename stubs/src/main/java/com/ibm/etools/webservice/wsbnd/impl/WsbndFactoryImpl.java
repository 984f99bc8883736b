// Stand-in for the vendor EMF model package wsbnd (not available): its factory, which creates the
// typed objects.
package com.ibm.etools.webservice.wsbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.SecurityRequestConsumerBindingConfig;
import com.ibm.etools.webservice.wsbnd.SecurityResponseGeneratorBindingConfig;
import com.ibm.etools.webservice.wsbnd.WSBinding;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wsbnd.WsbndFactory;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;

/**
 * Implements {@link WsbndFactory}: <code>create(EClass)</code> returns the typed object of the
 * class, so reflective creation (XMI loading, copies, commands) gives the same objects as the typed
 * methods.
 */
public class WsbndFactoryImpl extends EFactoryImpl implements WsbndFactory {

    @Override
    public EObject create(EClass eClass) {
        // Unlike an EMF-generated factory, which switches on the classifier ID, this stub first
        // rejects any class from another package and then picks the object by the class name,
        // passing that class to the constructor.
        if (eClass.getEPackage() != getEPackage()) {
            throw notMine(eClass);
        }
        switch (eClass.getName()) {
        case "WSBinding":
            return new WSBindingImpl(eClass);
        case "WSDescBinding":
            return new WSDescBindingImpl(eClass);
        case "PCBinding":
            return new PCBindingImpl(eClass);
        case "SecurityRequestConsumerBindingConfig":
            return new SecurityRequestConsumerBindingConfigImpl(eClass);
        case "SecurityResponseGeneratorBindingConfig":
            return new SecurityResponseGeneratorBindingConfigImpl(eClass);
        default:
            throw notMine(eClass);
        }
    }

    private static IllegalArgumentException notMine(EClass eClass) {
        return new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }

    @Override
    public WSBinding createWSBinding() {
        return new WSBindingImpl(getWsbndPackage().getWSBinding());
    }

    @Override
    public WSDescBinding createWSDescBinding() {
        return new WSDescBindingImpl(getWsbndPackage().getWSDescBinding());
    }

    @Override
    public PCBinding createPCBinding() {
        return new PCBindingImpl(getWsbndPackage().getPCBinding());
    }

    @Override
    public SecurityRequestConsumerBindingConfig createSecurityRequestConsumerBindingConfig() {
        return new SecurityRequestConsumerBindingConfigImpl(
                getWsbndPackage().getSecurityRequestConsumerBindingConfig());
    }

    @Override
    public SecurityResponseGeneratorBindingConfig createSecurityResponseGeneratorBindingConfig() {
        return new SecurityResponseGeneratorBindingConfigImpl(
                getWsbndPackage().getSecurityResponseGeneratorBindingConfig());
    }

    @Override
    public WsbndPackage getWsbndPackage() {
        return (WsbndPackage) getEPackage();
    }
}
