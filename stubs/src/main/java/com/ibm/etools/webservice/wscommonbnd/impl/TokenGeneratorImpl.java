// Stand-in for the vendor EMF model class wscommonbnd.TokenGenerator (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.CallbackHandler;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;
import com.ibm.etools.webservice.wscommonbnd.ValueType;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link TokenGenerator}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class TokenGeneratorImpl extends DynamicEObjectImpl implements TokenGenerator {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getTokenGenerator()}.
     */
    public TokenGeneratorImpl() {
        this(WscommonbndPackage.eINSTANCE.getTokenGenerator());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getTokenGenerator()}).
     */
    protected TokenGeneratorImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTokenGenerator_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenGenerator_Name(), value);
    }

    @Override
    public String getClassname() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTokenGenerator_Classname(), true);
    }

    @Override
    public void setClassname(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenGenerator_Classname(), value);
    }

    @Override
    public PartReference getPartReference() {
        return (PartReference) eGet(
                WscommonbndPackage.eINSTANCE.getTokenGenerator_PartReference(), true);
    }

    @Override
    public void setPartReference(PartReference value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenGenerator_PartReference(), value);
    }

    @Override
    public ValueType getValueType() {
        return (ValueType) eGet(WscommonbndPackage.eINSTANCE.getTokenGenerator_ValueType(), true);
    }

    @Override
    public void setValueType(ValueType value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenGenerator_ValueType(), value);
    }

    @Override
    public CallbackHandler getCallbackHandler() {
        return (CallbackHandler) eGet(
                WscommonbndPackage.eINSTANCE.getTokenGenerator_CallbackHandler(), true);
    }

    @Override
    public void setCallbackHandler(CallbackHandler value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenGenerator_CallbackHandler(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscommonbndPackage.eINSTANCE.getTokenGenerator_Properties(), true);
    }
}
