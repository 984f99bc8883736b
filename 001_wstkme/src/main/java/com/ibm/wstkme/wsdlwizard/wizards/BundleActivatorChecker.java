package com.ibm.wstkme.wsdlwizard.wizards;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.pde.internal.core.ibundle.IBundle;

/**
 * Finds the bundle activator that the manifest of a project names.
 */
public class BundleActivatorChecker {

	/**
	 * Returns the compilation unit of the project's Bundle-Activator, or null
	 * when the project has no manifest, names no activator or lacks its source.
	 */
	public static ICompilationUnit findBundleActivator(IJavaProject javaProject) {
		IBundle bundle = WebServiceProviderWizard.getBundle(javaProject.getProject());
		if (bundle == null) {
			return null;
		}
		// Manifest values can carry surrounding spaces, so the name is trimmed; a missing header
		// is passed on as null.
		String activator = bundle.getHeader("Bundle-Activator"); //$NON-NLS-1$
		return WebServiceProviderExpose.getBundleActivator(javaProject,
				activator == null ? null : activator.trim());
	}
}
