// Stand-in for the vendor EMF model class wscommonext.Property (not available): its implementation,
// an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link Property}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class PropertyImpl extends DynamicEObjectImpl implements Property {

    /**
     * Creates an object of the class {@link WscommonextPackage#getProperty()}.
     */
    public PropertyImpl() {
        this(WscommonextPackage.eINSTANCE.getProperty());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getProperty()}).
     */
    protected PropertyImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getProperty_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getProperty_Name(), value);
    }

    @Override
    public String getValue() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getProperty_Value(), true);
    }

    @Override
    public void setValue(String value) {
        eSet(WscommonextPackage.eINSTANCE.getProperty_Value(), value);
    }
}
