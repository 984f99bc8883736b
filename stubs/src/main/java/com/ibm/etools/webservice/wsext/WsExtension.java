// Stand-in for the vendor EMF model class wsext.WsExtension (not available): written from its
// callers.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object WsExtension of package wsext; features: wsDescExt.
 */
public interface WsExtension extends EObject {

    EList<WsDescExt> getWsDescExt();
}
