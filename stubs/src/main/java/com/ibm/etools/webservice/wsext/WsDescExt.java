// Stand-in for the vendor EMF model class wsext.WsDescExt (not available): written from its
// callers.
package com.ibm.etools.webservice.wsext;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object WsDescExt of package wsext; features: wsDescNameLink, pcBinding.
 */
public interface WsDescExt extends EObject {

    String getWsDescNameLink();

    void setWsDescNameLink(String value);

    EList<PcBinding> getPcBinding();
}
