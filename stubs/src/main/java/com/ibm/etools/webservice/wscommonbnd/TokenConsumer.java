// Stand-in for the vendor EMF model class wscommonbnd.TokenConsumer (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonbnd;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object TokenConsumer of package wscommonbnd; features: name, classname, partReference,
 * valueType, certPathSettings, properties.
 */
public interface TokenConsumer extends EObject {

    String getName();

    void setName(String value);

    String getClassname();

    void setClassname(String value);

    PartReference getPartReference();

    void setPartReference(PartReference value);

    ValueType getValueType();

    void setValueType(ValueType value);

    CertPathSettings getCertPathSettings();

    void setCertPathSettings(CertPathSettings value);

    EList<Property> getProperties();
}
