/*
 * Edits an OSGi bundle project so that an implementation class is registered as a service and
 * exported as a web service. A doExposure or doSelectionChangedExposure call handles each
 * implementation unit. Each one finds the implementation package and the interface's package,
 * checks that the project has a bundle, then runs three steps. updateManifest adds the required
 * bundle and exports the interface package. updateImport adds imports to the activator.
 * updateSourceCode rewrites the activator's start method and regenerates its helper methods. Which
 * constructor was used decides which exposure method has the data it needs. The path field, set
 * per unit, carries the implementation's file to updateSourceCode.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.viewers.IStructuredSelection;

public class WebServiceProviderExpose {

	public StringBuffer code = new StringBuffer(" ");

	/**
	 * Set by each exposure call before updateSourceCode, which takes the implementation's simple
	 * class name from its last segment.
	 */
	public IPath path = null;

	/**
	 * Sibling for the rebuilt start method; when null, JDT's createMethod places the method last
	 * in the type.
	 */
	public IJavaElement sibling = null;

	protected IStructuredSelection selection = null;

	protected ICompilationUnit selectionChangedIcu = null;

	public WebServiceProviderExpose(IStructuredSelection selection) {

		this.selection = selection;

	}

	public WebServiceProviderExpose(ICompilationUnit selectionChangedIcu) {

		this.selectionChangedIcu = selectionChangedIcu;
	}

	public void doExposure(String interfaceName, ICompilationUnit activatorUnit) throws Exception {

		selection.getFirstElement();
		Iterator it = selection.iterator();
		while (it.hasNext()) {

			// Every selected element must be an ICompilationUnit, or this cast throws.
			ICompilationUnit icu = (ICompilationUnit) it.next();
			path = icu.getPath();
			IJavaProject javaProject = icu.getJavaProject();
			IProject project = javaProject.getProject();
			String implPackage = icu.getTypes()[0].getPackageFragment().getElementName();
			activatorUnit.getPackageDeclarations()[0].getElementName();
			// The interface name must be qualified: "a.b.Echo" gives "a.b", while a name without a
			// dot makes substring throw.
			String interfacePackage = interfaceName.substring(0, interfaceName.lastIndexOf("."));

			// The check comes before any edit for this unit, so a missing bundle leaves it
			// untouched, but units handled in earlier iterations stay modified.
			if (WebServiceProviderWizard.getBundle(project) == null) {
				throw new Exception(WizardsMessages.getString("WSExpose.could_not_find_manifest"));
			}

			updateManifest(project, interfacePackage);
			updateImport(activatorUnit);
			updateSourceCode(activatorUnit, interfaceName, implPackage);

		}

	}

	public void doSelectionChangedExposure(String interfaceName, ICompilationUnit activatorUnit) throws Exception {

		path = selectionChangedIcu.getPath();
		IJavaProject javaProject = selectionChangedIcu.getJavaProject();
		IProject project = javaProject.getProject();
		String implPackage = selectionChangedIcu.getTypes()[0].getPackageFragment().getElementName();
		activatorUnit.getPackageDeclarations()[0].getElementName();
		String interfacePackage = interfaceName.substring(0, interfaceName.lastIndexOf("."));

		if (WebServiceProviderWizard.getBundle(project) == null) {
			throw new Exception(WizardsMessages.getString("WSExpose.could_not_find_manifest"));
		} else {

			updateManifest(project, interfacePackage);
			updateImport(activatorUnit);
			updateSourceCode(activatorUnit, interfaceName, implPackage);
		}

	}

	/**
	 * Maps a dotted class name to a source path, e.g. "a.b.Activator" to "a/b/Activator.java", and
	 * looks it up in the project. Returns null for a null name, an element that is not found, or a
	 * model exception.
	 */
	static ICompilationUnit getBundleActivator(IJavaProject javaProject, String activator) {
		if (activator == null) {
			return null;
		}
		try {

			IJavaElement element = javaProject.findElement(new Path(activator.replace('.', '/') + ".java"));
			if (element != null) {
				return (ICompilationUnit) element;
			} else {
				return null;
			}
		} catch (JavaModelException jme) {
			return null;
		}
	}

	/**
	 * This updates the manifest with the required bundles and exports the
	 * package of the class to expose.
	 * 
	 * @param project
	 *            the project whose manifest is updated.
	 * 
	 * @param packageName
	 *            string package name to export.
	 */
	private void updateManifest(IProject project, String packageName) {
		// getLocation gives a file-system path; removing its two last segments yields the project
		// directory passed to the wrapper.
		IPath manifestPath = ((Path) project.getFile("//META-INF//MANIFEST.MF").getLocation());
		try {
			BundleManifestWrapper bundleWrapper = new BundleManifestWrapper(manifestPath.removeLastSegments(2).toString());
			
			String attrName = "Require-Bundle";
			String[] reqServiceBundles = {"com.ibm.pvcws.osgi"};

				for (int i = 0; i < reqServiceBundles.length; i++) {
					// When addAttribute returns false, the bundle is merged into the existing
					// Require-Bundle header instead.
					if(!bundleWrapper.addAttribute(attrName, reqServiceBundles[i])){
						ArrayList arr = new ArrayList();
						arr.add(reqServiceBundles[i]);
						bundleWrapper.mergeAttributeValues(attrName,arr);
					}
				}			
			
			attrName = "Export-Package";
			// Export-Package is merged into the existing header, so packages exported earlier are
			// kept.
			if (!bundleWrapper.addAttribute(attrName, packageName)) {
				ArrayList arr = new ArrayList();
				arr.add(packageName);
				bundleWrapper.mergeAttributeValues(attrName, arr);
			}
			// Any IOException is swallowed, so the source edits still run after a failed manifest
			// update.
			bundleWrapper.save();
		} catch (IOException e) {

		}
	}

	/**
	 * This update the import declaration by adding Web Service Provider service
	 * class.
	 * 
	 * @param icu
	 *            the compilation unit receiving the imports.
	 */
	private void updateImport(ICompilationUnit icu) {
		try {
			// These are the types the generated helper methods refer to.
			icu.createImport("com.ibm.pvcws.osgi.proxy.WebServiceProvider",null,null);
			icu.createImport("org.osgi.framework.ServiceReference",null,null);
			icu.createImport("java.util.Hashtable",null,null);
			
		} catch (JavaModelException e) {

		}
	}

	/**
	 * This method update with getProvider() and exposeService() at the end of
	 * the class. It also updates the start method.
	 * 
	 * @param className
	 *            string qualify name of the class to expose
	 * @param classPackage
	 *            string package name of the class to expose
	 */
	private void updateSourceCode(ICompilationUnit icu, String className, String classPackage) {

		// For example, ".../EchoImpl.java" gives "EchoImpl", used as the service PID and the class
		// to instantiate.
		String clazz = path.removeFileExtension().lastSegment();

		boolean addedExposeService = false;
		try {

			StringBuffer src = new StringBuffer("");
			IType[] type = icu.getTypes();
			IMethod[] methods = type[0].getMethods();
			IJavaElement[] elements = type[0].getChildren();
			for (int i = 0; i < elements.length; i++) {
				if (elements[i].getElementName().equals("stop")) {
					IJavaElement stopElement = elements[i];

				}
			}

			for (int i = 0; i < methods.length; i++) {

				if ((methods[i].getElementName().equals("getProvider")) || (methods[i].getElementName().equals("exposeService"))) {
					// Old helpers are deleted so the fresh copies appended below do not duplicate
					// them.
					methods[i].delete(true, null);
				}

				if (methods[i].getElementName().equals("start")) {
					StringBuffer content = new StringBuffer("");
					String source = methods[i].getSource();
					String[] params = methods[i].getParameterNames();
					// Drops the closing brace so statements can be appended before a new one is
					// written.
					String newSource = source.substring(0, source.length() - 1);
					String[] srcSplit = newSource.split(";");
					String exposeStatement = new String("exposeService(");
					// Built from the first parameter's name, so start must take at least one
					// parameter; with "context" this is "exposeService(context)".
					exposeStatement = exposeStatement + params[0] + ")";
					for (int srcSplitCount = 0; srcSplitCount < srcSplit.length; srcSplitCount++) {
						// The call counts as present only when a statement, trimmed and split at
						// semicolons, matches it exactly; other spacing is not recognised.
						if (srcSplit[srcSplitCount].trim().equals(exposeStatement)) {
							addedExposeService = true;
						}
					}

					if (addedExposeService == true) {
						content.append("	}");
						content.append("\r\n");
						content.append("\n");
					} else {
						content.append("	" + exposeStatement + ";");
						content.append("\n");
						content.append("	}");
						content.append("\n");
						content.append("\n");
					}

					StringBuffer firstSrcBuffer = new StringBuffer(newSource);

					firstSrcBuffer.append(content.toString());
					newSource = firstSrcBuffer.toString();

					// JDT edits methods as whole source text, so start is deleted and re-created
					// from the joined text.
					methods[i].delete(true, null);
					type[0].createMethod(newSource, sibling, true, null);
				}

			}

			src.append("/**");
			src.append("\n");
			src.append("	* method getProvider() created after exposing as web service */");
			src.append("\n");
			src.append("\n");
			// The generated method looks the provider up by class name and returns null when no
			// such service is registered.
			src.append("	private WebServiceProvider getProvider(BundleContext context) {");
			src.append("\n");
			src.append("		String providerName = \"com.ibm.pvcws.osgi.proxy.WebServiceProvider\";");
			src.append("\n");
			src.append("		ServiceReference ref = context.getServiceReference(providerName);");
			src.append("\n");
			src.append("		if (ref == null) {");
			src.append("\n");
			src.append("			return null;");
			src.append("\n");
			src.append("		}");
			src.append("\n");
			src.append("		WebServiceProvider provider = (WebServiceProvider) context.getService(ref);");
			src.append("\n");
			src.append("		return provider;");
			src.append("\n");
			src.append("	}");
			src.append("\n");
			src.append("\n");

			src.append("/**");
			src.append("\n");
			src.append("	* method called from start(BundleContext context)");
			src.append("\n");
			src.append("	* method exposeService() created after exposing as web service */");
			src.append("\n");
			src.append("\n");

			src.append("	private void exposeService(BundleContext context) {");
			src.append("\n");
			src.append("		Hashtable props = new Hashtable();");
			src.append("\n");
			src.append("		props.put(org.osgi.framework.Constants.SERVICE_PID," + "\"" + clazz + "\"" + ");");
			src.append("\n");
			src.append("		props.put(\"com.ibm.pvcws.wsdl\",\"\");");
			src.append("\n");
			// With className "a.b.Echo", classPackage "a.c" and clazz "EchoImpl", this emits
			// registerService(a.b.Echo.class.getName(), new a.c.EchoImpl(), props).
			src.append("		context.registerService(" + className + ".class" + ".getName()" + ",");
			src.append("new " + classPackage + "." + clazz + "(),props);");
			src.append("\n");
			src.append("		WebServiceProvider provider = getProvider(context);");
			src.append("\n");
			src.append("		if (provider != null) {");
			src.append("\n");
			// The PID is exported only when a provider service was found; otherwise the service
			// stays registered but is not exported.
			src.append("			provider.exportPid(" + "\"" + clazz + "\"" + ");");
			src.append("\n");
			src.append("		}");
			src.append("\n");
			src.append("\n");
			src.append("	}");
			src.append("\n");

			String newSource = src.toString();

			// A null sibling appends the generated text at the end of the type.
			type[0].createMethod(newSource, null, true, null);
		} catch (JavaModelException e) {
		}
	}
}
