// Stand-in for the vendor EMF model class wscommonbnd.Parameter (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.Parameter;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link Parameter}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class ParameterImpl extends DynamicEObjectImpl implements Parameter {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getParameter()}.
     */
    public ParameterImpl() {
        this(WscommonbndPackage.eINSTANCE.getParameter());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getParameter()}).
     */
    protected ParameterImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getParameter_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getParameter_Name(), value);
    }

    @Override
    public String getValue() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getParameter_Value(), true);
    }

    @Override
    public void setValue(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getParameter_Value(), value);
    }
}
