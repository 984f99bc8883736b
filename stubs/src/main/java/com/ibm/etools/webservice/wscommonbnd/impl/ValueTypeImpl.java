// Stand-in for the vendor EMF model class wscommonbnd.ValueType (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.ValueType;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link ValueType}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class ValueTypeImpl extends DynamicEObjectImpl implements ValueType {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getValueType()}.
     */
    public ValueTypeImpl() {
        this(WscommonbndPackage.eINSTANCE.getValueType());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getValueType()}).
     */
    protected ValueTypeImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getValueType_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getValueType_Name(), value);
    }

    @Override
    public String getLocalName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getValueType_LocalName(), true);
    }

    @Override
    public void setLocalName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getValueType_LocalName(), value);
    }

    @Override
    public String getUri() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getValueType_Uri(), true);
    }

    @Override
    public void setUri(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getValueType_Uri(), value);
    }
}
