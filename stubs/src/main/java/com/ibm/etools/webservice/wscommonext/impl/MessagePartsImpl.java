// Stand-in for the vendor EMF model class wscommonext.MessageParts (not available): its
// implementation, an EMF dynamic object whose typed accessors go through eGet/eSet.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

import com.ibm.etools.webservice.wscommonext.MessageParts;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link MessageParts}; the values live in the dynamic object's settings, so
 * notifications, containment and reflective access are EMF's own.
 */
public class MessagePartsImpl extends DynamicEObjectImpl implements MessageParts {

    /**
     * Creates an object of the class {@link WscommonextPackage#getMessageParts()}.
     */
    public MessagePartsImpl() {
        this(WscommonextPackage.eINSTANCE.getMessageParts());
    }

    /**
     * Creates an object of the given class (the factory passes {@link
     * WscommonextPackage#getMessageParts()}).
     */
    protected MessagePartsImpl(EClass eClass) {
        super(eClass);
    }

    @Override
    public String getDialect() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getMessageParts_Dialect(), true);
    }

    @Override
    public void setDialect(String value) {
        eSet(WscommonextPackage.eINSTANCE.getMessageParts_Dialect(), value);
    }

    @Override
    public String getKeyword() {
        return (String) eGet(WscommonextPackage.eINSTANCE.getMessageParts_Keyword(), true);
    }

    @Override
    public void setKeyword(String value) {
        eSet(WscommonextPackage.eINSTANCE.getMessageParts_Keyword(), value);
    }
}
