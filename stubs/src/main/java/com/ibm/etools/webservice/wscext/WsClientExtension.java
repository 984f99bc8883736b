// Stand-in for the vendor EMF model class wscext.WsClientExtension (not available): written from
// its callers.
package com.ibm.etools.webservice.wscext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object WsClientExtension of package wscext; features: serviceRefs.
 */
public interface WsClientExtension extends EObject {

    EList<ServiceRef> getServiceRefs();
}
