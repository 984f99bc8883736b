package com.ibm.wstkme.wsdlwizard.wizards;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the WSDL named on the stub page (its stored "wsdlText") and answers
 * what it holds: the schema types, the web service and its ports.
 */
public class WSDLHandler {

	private static Definition read() {
		// The WSDL is the one last stored under "wsdlText" in the dialog settings; when none is
		// stored, nothing is parsed.
		String wsdl = WSDLWizardPlugin.getDefault().getDialogSettings().get("wsdlText"); //$NON-NLS-1$
		if (wsdl == null) {
			return null;
		}
		try {
			WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
			// Turns off the reader's progress output.
			reader.setFeature("javax.wsdl.verbose", false); //$NON-NLS-1$
			return reader.readWSDL(wsdl);
		} catch (WSDLException e) {
			// An unreadable WSDL is treated like a missing one, so callers get empty results.
			return null;
		}
	}

	/**
	 * Returns the QNames of the named types of the WSDL's schemas.
	 */
	public static Vector getList() {
		// Each call rereads and reparses the WSDL.
		Vector list = new Vector();
		Definition def = read();
		Types types = def == null ? null : def.getTypes();
		if (types == null) {
			return list;
		}
		for (Iterator i = types.getExtensibilityElements().iterator(); i.hasNext();) {
			Object ext = i.next();
			// Only unknown extensibility elements are read as schemas; every other kind is
			// skipped.
			if (!(ext instanceof UnknownExtensibilityElement)) {
				continue;
			}
			Element schema = ((UnknownExtensibilityElement) ext).getElement();
			String tns = schema.getAttribute("targetNamespace"); //$NON-NLS-1$
			// Only direct children of the schema count, so nested types are not listed.
			for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && ("complexType".equals(n.getLocalName()) //$NON-NLS-1$
						|| "simpleType".equals(n.getLocalName()))) { //$NON-NLS-1$
					list.add(new QName(tns, ((Element) n).getAttribute("name"))); //$NON-NLS-1$
				}
			}
		}
		return list;
	}

	private static Service getService() {
		Definition def = read();
		Map services = def == null ? null : def.getServices();
		if (services == null || services.isEmpty()) {
			return null;
		}
		// With several services, the one returned is whichever the map's iterator yields first.
		return (Service) services.values().iterator().next();
	}

	/**
	 * Returns the local name of the WSDL's first service, or "" when it has none.
	 */
	public static String getWebServiceName() {
		Service service = getService();
		return service == null ? "" : service.getQName().getLocalPart(); //$NON-NLS-1$
	}

	/**
	 * Returns the port names of the WSDL's first service.
	 */
	public static Vector getWebServicePortList() {
		Vector ports = new Vector();
		Service service = getService();
		if (service != null) {
			// Port names come in the map's iteration order.
			for (Iterator i = service.getPorts().values().iterator(); i.hasNext();) {
				ports.add(((Port) i.next()).getName());
			}
		}
		return ports;
	}
}
