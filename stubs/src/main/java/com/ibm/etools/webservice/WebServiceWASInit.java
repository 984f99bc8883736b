// Stand-in for the vendor class WebServiceWASInit (not available): registers the stand-in models of
// the WebSphere web service extensions and bindings.
package com.ibm.etools.webservice;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.ibm.etools.webservice.wsbnd.WsbndPackage;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.WsextPackage;

/**
 * Makes the six model packages known to EMF: each is registered under its namespace URI in
 * {@link EPackage.Registry#INSTANCE}, and files with the extension <code>xmi</code> are read and
 * written as XMI. Calling {@link #init()} again does nothing.
 */
public final class WebServiceWASInit {

    private static boolean initialized;

    private WebServiceWASInit() {
    }

    /**
     * Registers the packages and the XMI resource factory, once.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        register(WscommonbndPackage.eINSTANCE);
        register(WscommonextPackage.eINSTANCE);
        register(WsextPackage.eINSTANCE);
        register(WscextPackage.eINSTANCE);
        register(WsbndPackage.eINSTANCE);
        register(WscbndPackage.eINSTANCE);
        Map<String, Object> factories = Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap();
        if (!factories.containsKey("xmi")) {
            factories.put("xmi", new XMIResourceFactoryImpl());
        }
        initialized = true;
    }

    private static void register(EPackage ePackage) {
        EPackage.Registry.INSTANCE.put(ePackage.getNsURI(), ePackage);
    }
}
