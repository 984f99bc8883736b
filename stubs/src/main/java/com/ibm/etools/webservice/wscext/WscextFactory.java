// Stand-in for the vendor EMF model package wscext (not available): its factory interface.
package com.ibm.etools.webservice.wscext;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of package {@link WscextPackage}.
 */
public interface WscextFactory extends EFactory {

    /** The factory instance (the factory of {@link WscextPackage#eINSTANCE}). */
    WscextFactory eINSTANCE = (WscextFactory) WscextPackage.eINSTANCE.getEFactoryInstance();

    /** The package of this factory. */
    WscextPackage getWscextPackage();

    WsClientExtension createWsClientExtension();

    ServiceRef createServiceRef();

    PortQnameBinding createPortQnameBinding();

    ClientServiceConfig createClientServiceConfig();

    SecurityRequestGeneratorServiceConfig createSecurityRequestGeneratorServiceConfig();

    SecurityResponseConsumerServiceConfig createSecurityResponseConsumerServiceConfig();
}
