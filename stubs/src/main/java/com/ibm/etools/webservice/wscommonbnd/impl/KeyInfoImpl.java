// Stand-in for the vendor EMF model class wscommonbnd.KeyInfo (not available): its implementation,
// an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocatorMapping;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.TokenReference;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link KeyInfo}; the values live in the dynamic object's settings, so notifications,
 * containment and reflective access are EMF's own.
 */
public class KeyInfoImpl extends DynamicEObjectImpl implements KeyInfo {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getKeyInfo()}.
     */
    public KeyInfoImpl() {
        this(WscommonbndPackage.eINSTANCE.getKeyInfo());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getKeyInfo()}).
     */
    protected KeyInfoImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyInfo_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyInfo_Name(), value);
    }

    @Override
    public String getType() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyInfo_Type(), true);
    }

    @Override
    public void setType(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyInfo_Type(), value);
    }

    @Override
    public String getClassname() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyInfo_Classname(), true);
    }

    @Override
    public void setClassname(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyInfo_Classname(), value);
    }

    @Override
    public KeyLocatorMapping getKeyLocatorMapping() {
        return (KeyLocatorMapping) eGet(
                WscommonbndPackage.eINSTANCE.getKeyInfo_KeyLocatorMapping(), true);
    }

    @Override
    public void setKeyLocatorMapping(KeyLocatorMapping value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyInfo_KeyLocatorMapping(), value);
    }

    @Override
    public TokenReference getTokenReference() {
        return (TokenReference) eGet(
                WscommonbndPackage.eINSTANCE.getKeyInfo_TokenReference(), true);
    }

    @Override
    public void setTokenReference(TokenReference value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyInfo_TokenReference(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(WscommonbndPackage.eINSTANCE.getKeyInfo_Properties(), true);
    }
}
