// Stand-in for the vendor EMF model class wscommonbnd.TokenConsumer (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.CertPathSettings;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.ValueType;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link TokenConsumer}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class TokenConsumerImpl extends DynamicEObjectImpl implements TokenConsumer {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getTokenConsumer()}.
     */
    public TokenConsumerImpl() {
        this(WscommonbndPackage.eINSTANCE.getTokenConsumer());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getTokenConsumer()}).
     */
    protected TokenConsumerImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTokenConsumer_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenConsumer_Name(), value);
    }

    @Override
    public String getClassname() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTokenConsumer_Classname(), true);
    }

    @Override
    public void setClassname(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenConsumer_Classname(), value);
    }

    @Override
    public PartReference getPartReference() {
        return (PartReference) eGet(
                WscommonbndPackage.eINSTANCE.getTokenConsumer_PartReference(), true);
    }

    @Override
    public void setPartReference(PartReference value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenConsumer_PartReference(), value);
    }

    @Override
    public ValueType getValueType() {
        return (ValueType) eGet(WscommonbndPackage.eINSTANCE.getTokenConsumer_ValueType(), true);
    }

    @Override
    public void setValueType(ValueType value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenConsumer_ValueType(), value);
    }

    @Override
    public CertPathSettings getCertPathSettings() {
        return (CertPathSettings) eGet(
                WscommonbndPackage.eINSTANCE.getTokenConsumer_CertPathSettings(), true);
    }

    @Override
    public void setCertPathSettings(CertPathSettings value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenConsumer_CertPathSettings(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscommonbndPackage.eINSTANCE.getTokenConsumer_Properties(), true);
    }
}
