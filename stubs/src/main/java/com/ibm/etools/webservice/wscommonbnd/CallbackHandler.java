// Stand-in for the vendor EMF model class wscommonbnd.CallbackHandler (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import com.ibm.etools.webservice.wscbnd.BasicAuth;

/**
 * The model object CallbackHandler of package wscommonbnd; features: classname, basicAuth,
 * keyStore, key, properties.
 */
public interface CallbackHandler extends EObject {

    String getClassname();

    void setClassname(String value);

    BasicAuth getBasicAuth();

    void setBasicAuth(BasicAuth value);

    KeyStore getKeyStore();

    void setKeyStore(KeyStore value);

    EList<Key> getKey();

    EList<Property> getProperties();
}
