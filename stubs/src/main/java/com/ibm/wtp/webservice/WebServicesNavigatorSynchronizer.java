// Stand-in for the vendor tooling's WebServicesNavigatorSynchronizer (not available): the editor only
// asks for the instance; there is no navigator to keep in step here.
package com.ibm.wtp.webservice;

public class WebServicesNavigatorSynchronizer {

	private static WebServicesNavigatorSynchronizer instance;

	private WebServicesNavigatorSynchronizer() {
	}

	public static synchronized WebServicesNavigatorSynchronizer getInstance() {
		if (instance == null)
			instance = new WebServicesNavigatorSynchronizer();
		return instance;
	}
}
