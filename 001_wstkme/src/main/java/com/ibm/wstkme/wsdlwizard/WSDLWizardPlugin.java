package com.ibm.wstkme.wsdlwizard;

import java.net.URL;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The main plugin class of the web service client stub wizards.
 */
public class WSDLWizardPlugin extends AbstractUIPlugin {

	/**
	 * This string differs from the package name; it is not derived from the bundle's symbolic
	 * name.
	 */
	public static final String PLUGIN_ID = "com.ibm.wstkmd.wsdlwizard"; //$NON-NLS-1$

	// The shared instance.
	private static WSDLWizardPlugin plugin;

	/**
	 * The constructor.
	 */
	public WSDLWizardPlugin() {
		super();
		// Each new instance replaces the shared one, and getDefault returns null until the first
		// is constructed.
		plugin = this;
	}

	/**
	 * Returns the shared instance.
	 */
	public static WSDLWizardPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the workspace instance.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Returns the image of the given name under the plugin's icons folder.
	 */
	public static ImageDescriptor getImageDescriptor(String name) {
		// The name is relative to the icons folder at the bundle root, e.g. "wizard.gif" is read
		// from "icons/wizard.gif".
		URL url = getDefault().getBundle().getEntry("icons/" + name); //$NON-NLS-1$
		return ImageDescriptor.createFromURL(url);
	}
}
