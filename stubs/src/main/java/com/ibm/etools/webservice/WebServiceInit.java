// Stand-in for the vendor class WebServiceInit (not available): the editors call it before they
// open a descriptor.
package com.ibm.etools.webservice;

/**
 * Makes the web service models known to EMF. Of those models only the WebSphere extensions and
 * bindings exist here, so this registers what {@link WebServiceWASInit#init()} registers. Calling
 * {@link #init()} again does nothing.
 */
public final class WebServiceInit {

    private WebServiceInit() {
    }

    /**
     * Registers the model packages and the XMI resource factory, once.
     */
    public static void init() {
        WebServiceWASInit.init();
    }
}
