// Stand-in for the vendor EMF model package wsext (not available): its factory interface.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of package {@link WsextPackage}.
 */
public interface WsextFactory extends EFactory {

    /** The factory instance (the factory of {@link WsextPackage#eINSTANCE}). */
    WsextFactory eINSTANCE = (WsextFactory) WsextPackage.eINSTANCE.getEFactoryInstance();

    /** The package of this factory. */
    WsextPackage getWsextPackage();

    WsExtension createWsExtension();

    WsDescExt createWsDescExt();

    PcBinding createPcBinding();

    ServerServiceConfig createServerServiceConfig();

    SecurityRequestConsumerServiceConfig createSecurityRequestConsumerServiceConfig();

    SecurityResponseGeneratorServiceConfig createSecurityResponseGeneratorServiceConfig();
}
