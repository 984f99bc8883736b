// Stand-in for the vendor EMF model class wscommonbnd.KeyLocator (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.Key;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link KeyLocator}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class KeyLocatorImpl extends DynamicEObjectImpl implements KeyLocator {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getKeyLocator()}.
     */
    public KeyLocatorImpl() {
        this(WscommonbndPackage.eINSTANCE.getKeyLocator());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getKeyLocator()}).
     */
    protected KeyLocatorImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getName() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyLocator_Name(), true);
    }

    @Override
    public void setName(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyLocator_Name(), value);
    }

    @Override
    public String getClassname() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getKeyLocator_Classname(), true);
    }

    @Override
    public void setClassname(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyLocator_Classname(), value);
    }

    @Override
    public KeyStore getKeyStore() {
        return (KeyStore) eGet(WscommonbndPackage.eINSTANCE.getKeyLocator_KeyStore(), true);
    }

    @Override
    public void setKeyStore(KeyStore value) {
        eSet(WscommonbndPackage.eINSTANCE.getKeyLocator_KeyStore(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Key> getKeys() {
        return (EList<Key>) eGet(WscommonbndPackage.eINSTANCE.getKeyLocator_Keys(), true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public EList<Property> getProperties() {
        return (EList<Property>) eGet(
                WscommonbndPackage.eINSTANCE.getKeyLocator_Properties(), true);
    }
}
