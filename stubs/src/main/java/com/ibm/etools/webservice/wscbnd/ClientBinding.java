// Stand-in for the vendor EMF model class wscbnd.ClientBinding (not available): written from its
// callers.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object ClientBinding of package wscbnd; features: serviceRefs.
 */
public interface ClientBinding extends EObject {

    EList<ServiceRef> getServiceRefs();
}
