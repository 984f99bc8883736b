// Stand-in for the vendor EMF model class wscbnd.BasicAuth (not available): written from its
// callers.
package com.ibm.etools.webservice.wscbnd;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object BasicAuth of package wscbnd; features: userid, password.
 */
public interface BasicAuth extends EObject {

    String getUserid();

    void setUserid(String value);

    String getPassword();

    void setPassword(String value);
}
