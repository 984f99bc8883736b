// Stand-in for the vendor EMF model class wscommonext.Caller (not available): its implementation,
// an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link Caller}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class CallerImpl extends DynamicEObjectImpl implements Caller {

    /**
     * Creates an object of the class {@link WscommonextPackage#getCaller()}.
     */
    public CallerImpl() {
        this(WscommonextPackage.eINSTANCE.getCaller());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getCaller()}).
     */
    protected CallerImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getCaller_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getCaller_Name(), value);
    }

    @Override
    public String getPart() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getCaller_Part(), true);
    }

    @Override
    public void setPart(String value) {
        eSet(WscommonextPackage.eINSTANCE.getCaller_Part(), value);
    }

    @Override
    public String getUri() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getCaller_Uri(), true);
    }

    @Override
    public void setUri(String value) {
        eSet(WscommonextPackage.eINSTANCE.getCaller_Uri(), value);
    }

    @Override
    public String getLocalName() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getCaller_LocalName(), true);
    }

    @Override
    public void setLocalName(String value) {
        eSet(WscommonextPackage.eINSTANCE.getCaller_LocalName(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(WscommonextPackage.eINSTANCE.getCaller_Properties(), true);
    }
}
