// Stand-in for the vendor EMF model class wscommonbnd.TokenReference (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonbnd.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonbnd.TokenReference;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

/**
 * Implements {@link TokenReference}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class TokenReferenceImpl extends DynamicEObjectImpl implements TokenReference {

    /**
     * Creates an object of the class {@link WscommonbndPackage#getTokenReference()}.
     */
    public TokenReferenceImpl() {
        this(WscommonbndPackage.eINSTANCE.getTokenReference());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonbndPackage#getTokenReference()}).
     */
    protected TokenReferenceImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getTokenRef() {
        return (String) eGet(WscommonbndPackage.eINSTANCE.getTokenReference_TokenRef(), true);
    }

    @Override
    public void setTokenRef(String value) {
        eSet(WscommonbndPackage.eINSTANCE.getTokenReference_TokenRef(), value);
    }
}
