// Stand-in for the vendor EMF model package wsbnd (not available): its factory interface.
package com.ibm.etools.webservice.wsbnd;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of package {@link WsbndPackage}.
 */
public interface WsbndFactory extends EFactory {

    /** The factory instance (the factory of {@link WsbndPackage#eINSTANCE}). */
    WsbndFactory eINSTANCE = (WsbndFactory) WsbndPackage.eINSTANCE.getEFactoryInstance();

    /** The package of this factory. */
    WsbndPackage getWsbndPackage();

    WSBinding createWSBinding();

    WSDescBinding createWSDescBinding();

    PCBinding createPCBinding();

    SecurityRequestConsumerBindingConfig createSecurityRequestConsumerBindingConfig();

    SecurityResponseGeneratorBindingConfig createSecurityResponseGeneratorBindingConfig();
}
