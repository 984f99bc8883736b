// Stand-in for the vendor EMF model class wscommonbnd.TokenGenerator (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object TokenGenerator of package wscommonbnd; features: name, classname, partReference,
 * valueType, callbackHandler, properties.
 */
public interface TokenGenerator extends EObject {

    String getName();

    void setName(String value);

    String getClassname();

    void setClassname(String value);

    PartReference getPartReference();

    void setPartReference(PartReference value);

    ValueType getValueType();

    void setValueType(ValueType value);

    CallbackHandler getCallbackHandler();

    void setCallbackHandler(CallbackHandler value);

    EList<Property> getProperties();
}
