// Stand-in for the vendor EMF model class wscommonbnd.EncryptionInfo (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object EncryptionInfo of package wscommonbnd; features: name, encryptionMethod,
 * keyEncryptionMethod, encryptionKeyInfo, partReference, properties.
 */
public interface EncryptionInfo extends EObject {

    String getName();

    void setName(String value);

    DataEncryptionMethod getEncryptionMethod();

    void setEncryptionMethod(DataEncryptionMethod value);

    KeyEncryptionMethod getKeyEncryptionMethod();

    void setKeyEncryptionMethod(KeyEncryptionMethod value);

    EList<EncryptionKeyInfo> getEncryptionKeyInfo();

    PartReference getPartReference();

    void setPartReference(PartReference value);

    EList<Property> getProperties();
}
