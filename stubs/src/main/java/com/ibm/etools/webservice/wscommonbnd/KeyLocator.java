// Stand-in for the vendor EMF model class wscommonbnd.KeyLocator (not available): written from its
// callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object KeyLocator of package wscommonbnd; features: name, classname, keyStore, keys,
 * properties.
 */
public interface KeyLocator extends EObject {

    String getName();

    void setName(String value);

    String getClassname();

    void setClassname(String value);

    KeyStore getKeyStore();

    void setKeyStore(KeyStore value);

    EList<Key> getKeys();

    EList<Property> getProperties();
}
