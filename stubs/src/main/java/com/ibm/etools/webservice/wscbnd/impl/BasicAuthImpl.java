// Stand-in for the vendor EMF model class wscbnd.BasicAuth (not available): its implementation, an
// EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscbnd.BasicAuth;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;

/**
 * Implements {@link BasicAuth}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class BasicAuthImpl extends DynamicEObjectImpl implements BasicAuth {

    /**
     * Creates an object of the class {@link WscbndPackage#getBasicAuth()}.
     */
    public BasicAuthImpl() {
        this(WscbndPackage.eINSTANCE.getBasicAuth());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscbndPackage#getBasicAuth()}).
     */
    protected BasicAuthImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getUserid() {
        return (String) eGet(WscbndPackage.eINSTANCE.getBasicAuth_Userid(), true);
    }

    @Override
    public void setUserid(String value) {
        eSet(WscbndPackage.eINSTANCE.getBasicAuth_Userid(), value);
    }

    @Override
    public String getPassword() {
        return (String) eGet(WscbndPackage.eINSTANCE.getBasicAuth_Password(), true);
    }

    @Override
    public void setPassword(String value) {
        eSet(WscbndPackage.eINSTANCE.getBasicAuth_Password(), value);
    }
}
