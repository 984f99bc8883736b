// Stand-in for the vendor EMF model package wscommonext (not available): its factory, which creates
// the typed objects.
package com.ibm.etools.webservice.wscommonext.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.MessageParts;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;
import com.ibm.etools.webservice.wscommonext.SecurityToken;
import com.ibm.etools.webservice.wscommonext.UsageType;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;

/**
 * Implements {@link WscommonextFactory}: <code>create(EClass)</code> returns the typed object of
 * the class, so reflective creation (XMI loading, copies, commands) gives the same objects as the
 * typed methods.
 */
public class WscommonextFactoryImpl extends EFactoryImpl implements WscommonextFactory {

    @Override
    public EObject create(EClass eClass) {
        if (eClass.getEPackage() != getEPackage()) {
            throw notMine(eClass);
        }
        switch (eClass.getName()) {
        case "Property":
            return new PropertyImpl(eClass);
        case "MessageParts":
            return new MessagePartsImpl(eClass);
        case "Integrity":
            return new IntegrityImpl(eClass);
        case "Confidentiality":
            return new ConfidentialityImpl(eClass);
        case "RequiredIntegrity":
            return new RequiredIntegrityImpl(eClass);
        case "RequiredConfidentiality":
            return new RequiredConfidentialityImpl(eClass);
        case "SecurityToken":
            return new SecurityTokenImpl(eClass);
        case "RequiredSecurityToken":
            return new RequiredSecurityTokenImpl(eClass);
        case "Caller":
            return new CallerImpl(eClass);
        case "AddTimestamp":
            return new AddTimestampImpl(eClass);
        default:
            throw notMine(eClass);
        }
    }

    private static IllegalArgumentException notMine(EClass eClass) {
        return new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        if (eDataType == getWscommonextPackage().getUsageType()) {
            if (initialValue == null) {
                return null;
            }
            UsageType result = UsageType.get(initialValue);
            if (result == null) {
                throw new IllegalArgumentException(
                        "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
            }
            return result;
        }
        return super.createFromString(eDataType, initialValue);
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        if (eDataType == getWscommonextPackage().getUsageType()) {
            return instanceValue == null ? null : ((UsageType) instanceValue).getLiteral();
        }
        return super.convertToString(eDataType, instanceValue);
    }

    @Override
    public Property createProperty() {
        return new PropertyImpl(getWscommonextPackage().getProperty());
    }

    @Override
    public MessageParts createMessageParts() {
        return new MessagePartsImpl(getWscommonextPackage().getMessageParts());
    }

    @Override
    public Integrity createIntegrity() {
        return new IntegrityImpl(getWscommonextPackage().getIntegrity());
    }

    @Override
    public Confidentiality createConfidentiality() {
        return new ConfidentialityImpl(getWscommonextPackage().getConfidentiality());
    }

    @Override
    public RequiredIntegrity createRequiredIntegrity() {
        return new RequiredIntegrityImpl(getWscommonextPackage().getRequiredIntegrity());
    }

    @Override
    public RequiredConfidentiality createRequiredConfidentiality() {
        return new RequiredConfidentialityImpl(
                getWscommonextPackage().getRequiredConfidentiality());
    }

    @Override
    public SecurityToken createSecurityToken() {
        return new SecurityTokenImpl(getWscommonextPackage().getSecurityToken());
    }

    @Override
    public RequiredSecurityToken createRequiredSecurityToken() {
        return new RequiredSecurityTokenImpl(getWscommonextPackage().getRequiredSecurityToken());
    }

    @Override
    public Caller createCaller() {
        return new CallerImpl(getWscommonextPackage().getCaller());
    }

    @Override
    public AddTimestamp createAddTimestamp() {
        return new AddTimestampImpl(getWscommonextPackage().getAddTimestamp());
    }

    @Override
    public WscommonextPackage getWscommonextPackage() {
        return (WscommonextPackage) getEPackage();
    }
}
