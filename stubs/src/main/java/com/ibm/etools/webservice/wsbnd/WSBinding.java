// Stand-in for the vendor EMF model class wsbnd.WSBinding (not available): written from its
// callers.
package com.ibm.etools.webservice.wsbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object WSBinding of package wsbnd; features: wsdescBindings.
 */
public interface WSBinding extends EObject {

    EList<WSDescBinding> getWsdescBindings();
}
