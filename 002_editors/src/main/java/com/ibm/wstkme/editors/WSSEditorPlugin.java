package com.ibm.wstkme.editors;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class WSSEditorPlugin extends AbstractUIPlugin {

	// The shared instance.
	private static WSSEditorPlugin plugin;
	// The private resource bundle.
	private ResourceBundle resourceBundle;
	private static BundleContext _context;

	public static final String PLUGIN_ID = "com.ibm.wstkmd.wsseditor"; //$NON-NLS-1$
	
		/**
	 * The name of the resource bundle inside this plugin.
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.wstkmd.wsseditor.WSSEditorPluginResources"; //$NON-NLS-1$

	public static final String CLASSPATH_VARIABLE_MIDP = "WS_RUNTIME_MIDP"; //$NON-NLS-1$
	
    public static final String RUNTIME_LIB_PLUGIN_MIDP = "com.ibm.wstkmd.lib.midp"; //$NON-NLS-1$


	
   protected static void initializeClasspathVars() {
      initializeClasspathVars(CLASSPATH_VARIABLE_MIDP, RUNTIME_LIB_PLUGIN_MIDP); //$NON-NLS-1$
   }

   /**
    * Sets the given classpath variable to the install directory of the given
    * plugin, if that plugin is present.
    */
   protected static void initializeClasspathVars(String variableName, String pluginId) {
      try {
         // The variable is set only when the plugin is installed; otherwise any existing value is
         // left unchanged.
         Bundle bun = Platform.getBundle(pluginId);
         if (bun != null) {
            // An empty Path finds the bundle root, and resolve turns it into a local URL whose
            // path is the install directory.
            URL location = Platform.resolve(Platform.find(bun, new Path(""))); //$NON-NLS-1$
            String fullPath = location.getPath();
            if (fullPath.startsWith("file:")) //$NON-NLS-1$
               fullPath = fullPath.substring(5);
            // On win32 the URL path looks like "/C:/dir/", so the leading slash is dropped to get
            // "C:/dir/".
            if (Platform.getOS().equals("win32")) //$NON-NLS-1$
               fullPath = fullPath.substring(1);
            // Both separator styles are turned into the platform one, and a trailing separator is
            // added so the variable names a directory.
            fullPath = fullPath.replace('/', File.separatorChar).replace('\\', File.separatorChar);
            if (!fullPath.endsWith(File.separator))
               fullPath = fullPath + File.separator;
            
            Path srvPath = new Path(fullPath);
            try {
               JavaCore.setClasspathVariable(variableName, srvPath, null);
            }
            catch (JavaModelException e) {
               String[] msgArgs = { variableName, e.toString() };
            }


         }
      }
      catch (IOException e) {
         // An IOException from resolving the bundle leaves the variable unset.
         e.printStackTrace();
      }
   }

   
   public static URL getInstallURL() {
	   // Entry "/" is the root of this plugin's bundle; icon paths are resolved against it.
	   return WSSEditorPlugin.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
   }
	
	public static ImageDescriptor getImageDescriptor(String name) {
		URL installURL = getInstallURL();
		String iconPath = "icons/"; //$NON-NLS-1$
		URL url = null;
		try {
			url = new URL(installURL, iconPath + name);
		} catch (MalformedURLException e) {
			// should not happen
		}
		return ImageDescriptor.createFromURL(url);
	}	

	
	/**
	 * The constructor.
	 */
	public WSSEditorPlugin() {
		super();
		// The shared instance is only available after construction; getResourceString and
		// getInstallURL rely on it being non-null.
		plugin = this;
		try {
			resourceBundle = ResourceBundle
					.getBundle("com.ibm.wstkmd.wsseditor.WSSEditorPluginResources"); //$NON-NLS-1$
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
		
		// Runs at construction, before start(), so the classpath variable is set before the bundle
		// context exists.
		initializeClasspathVars();
     
       }

	/**
	 * Returns the shared instance.
	 */
	public static WSSEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the workspace instance.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = WSSEditorPlugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		}
		catch (MissingResourceException e) {
			return key;
		}
	} 

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// getBundleContext returns null until start() has run.
		_context = context;
	}

	public static BundleContext getBundleContext() {
		return _context;
	}

}
