// Stand-in for the vendor EMF model package wscommonext (not available): its factory interface.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of package {@link WscommonextPackage}.
 */
public interface WscommonextFactory extends EFactory {

    /** The factory instance (the factory of {@link WscommonextPackage#eINSTANCE}). */
    WscommonextFactory eINSTANCE =
            (WscommonextFactory) WscommonextPackage.eINSTANCE.getEFactoryInstance();

    /** The package of this factory. */
    WscommonextPackage getWscommonextPackage();

    Property createProperty();

    MessageParts createMessageParts();

    Integrity createIntegrity();

    Confidentiality createConfidentiality();

    RequiredIntegrity createRequiredIntegrity();

    RequiredConfidentiality createRequiredConfidentiality();

    SecurityToken createSecurityToken();

    RequiredSecurityToken createRequiredSecurityToken();

    Caller createCaller();

    AddTimestamp createAddTimestamp();
}
