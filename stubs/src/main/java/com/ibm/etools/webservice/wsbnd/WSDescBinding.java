// Stand-in for the vendor EMF model class wsbnd.WSDescBinding (not available): written from its
// callers.
package com.ibm.etools.webservice.wsbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscommonbnd.Parameter;

/**
 * The model object WSDescBinding of package wsbnd; features: wsDescNameLink, pcBindings,
 * parameters.
 */
public interface WSDescBinding extends EObject {

    String getWsDescNameLink();

    void setWsDescNameLink(String value);

    EList<PCBinding> getPcBindings();

    EList<Parameter> getParameters();
}
