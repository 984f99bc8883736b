// Stand-in for the vendor EMF model package wscbnd (not available): its factory interface.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of package {@link WscbndPackage}.
 */
public interface WscbndFactory extends EFactory {

    /** The factory instance (the factory of {@link WscbndPackage#eINSTANCE}). */
    WscbndFactory eINSTANCE = (WscbndFactory) WscbndPackage.eINSTANCE.getEFactoryInstance();

    /** The package of this factory. */
    WscbndPackage getWscbndPackage();

    ClientBinding createClientBinding();

    ServiceRef createServiceRef();

    PortQnameBinding createPortQnameBinding();

    SecurityRequestGeneratorBindingConfig createSecurityRequestGeneratorBindingConfig();

    SecurityResponseConsumerBindingConfig createSecurityResponseConsumerBindingConfig();

    BasicAuth createBasicAuth();
}
