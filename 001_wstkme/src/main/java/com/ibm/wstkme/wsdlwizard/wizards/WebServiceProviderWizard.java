/*
 * Publishes Java compilation units of an OSGi bundle project as web services through a one-page
 * Eclipse wizard. performFinish runs doFinish in a forked thread. doFinish takes the units either
 * from the page's changed choice or from the structured selection. For each unit, doFinishWizard
 * checks the project manifest, the bundle activator, the class's shape and its method names, then
 * hands off to the WebServiceProviderExpose built in doFinish. Each failed check is raised as a
 * CoreException, which performFinish unwraps and shows in an error dialog.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.pde.internal.core.bundle.WorkspaceBundleModel;
import org.eclipse.pde.internal.core.ibundle.IBundle;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;

/**
 * WebService Publish Wizard
 * 
 */
public class WebServiceProviderWizard extends Wizard implements INewWizard {

	private ISelection selection;
	protected IWorkbenchPart targetPart;
	protected IAction action;
	public WebServiceProviderWizardPage wspage;
	private ArrayList decryptedKey[] = null;
	private int decryptedKeySize = 0;
	//ICompilationUnit that implements the bundle activator
	private ICompilationUnit bundleActivator = null;
	/**
	 * Types of the unit being checked, replaced on each doFinishWizard call; only the first type
	 * is examined.
	 */
	private IType[] types;
	/**
	 * Created in doFinish before any call to doFinishWizard, which uses it, so doFinishWizard must
	 * not run before doFinish has set it.
	 */
	private WebServiceProviderExpose wsExpose;

	public WebServiceProviderWizard() {

		setNeedsProgressMonitor(true);
		// Here selection is still null, so the page is built without one; init later sets the
		// wizard's own field, which doFinish reads.
		wspage = new WebServiceProviderWizardPage(selection, this);
		wspage.setDisplayPreviewMessage(true);
		wspage.setDisplayPreviewMessage1(true);
		wspage.setDisplayPreviewMessage2(true);
		setDefaultPageImageDescriptor(WSDLWizardPlugin
				.getImageDescriptor("WebServices-Provider.gif")); //$NON-NLS-1$
	}

	public WebServiceProviderWizard(ISelection selection) {
		setNeedsProgressMonitor(true);
		this.selection = selection;
		wspage = new WebServiceProviderWizardPage(selection, this);
		wspage.setDisplayPreviewMessage(true);
		wspage.setDisplayPreviewMessage1(true);
		wspage.setDisplayPreviewMessage2(true);
		setDefaultPageImageDescriptor(WSDLWizardPlugin
				.getImageDescriptor("WebServices-Provider.gif"));
	}

	protected String getWizardDescription() {
		return WizardsMessages.getString("WSExposeWizard.Description");
	}

	public boolean canFinish() {
		return super.canFinish();
	}

	/**
	 * Runs the exposure in the wizard container and reports any error.
	 */
	public boolean performFinish() {
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException {
				try {
					doFinish(monitor);
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// fork is true so the work runs outside the UI thread, and cancelable is false, so the
			// progress dialog offers no cancel.
			getContainer().run(true, false, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			// The wrapped exception is normally the CoreException from doFinish, whose message
			// comes from the status built in throwCoreException.
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), WizardsMessages
					.getString("WSExposeWizard.Shell_title_error"), //$NON-NLS-1$
					realException.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Do the finish
	 */
	private void doFinish(IProgressMonitor m) throws CoreException {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();

		//get the ICompilationUnit, if available
		if (wspage.isSelectionChanged() == true) {
			ICompilationUnit implementation = wspage.getChangedICU();
			wsExpose = new WebServiceProviderExpose(implementation);

			//get the bundle of the project
			IBundle iBundle = getBundle(implementation.getJavaProject()
					.getProject());

			//Complete the WSPublish; validation and exposure failures for this unit are passed on,
			// so the wizard reports them.
			doFinishWizard(iBundle, implementation);
		} else {
			// Every element is cast to ICompilationUnit, so the selection must hold only
			// compilation units or a ClassCastException escapes the loop.
			if ((selection != null) && !((IStructuredSelection) selection).isEmpty()) {
				wsExpose = new WebServiceProviderExpose((IStructuredSelection) selection);
				// Keeps only the first failure so later units are still tried; e.g. with three
				// units where the first and third fail, the second is still exposed and the first
				// unit's error is reported.
				CoreException failure = null;
				for (Iterator i = ((IStructuredSelection) selection).iterator(); i
						.hasNext();) {
					ICompilationUnit implementation = (ICompilationUnit) i
							.next();

					//get the bundle of the project
					IBundle iBundle = getBundle(implementation
							.getJavaProject().getProject());

					//Complete the WSPublish
					try {
						doFinishWizard(iBundle, implementation);
					} catch (CoreException ce) {
						if (failure == null)
							failure = ce;
					}
				}
				if (failure != null)
					throw failure;
			}
		}

		// Reached only when no unit failed, so any failure leaves the workspace unrefreshed.
		workspaceRoot.refreshLocal(IResource.DEPTH_INFINITE, m);
		m.worked(1);
	}

	private void doFinishWizard(IBundle iBundle, ICompilationUnit implementation)
			throws CoreException {
		types = implementation.getTypes();

		// The check comes after getTypes, so a missing manifest is reported only after the unit's
		// types have been read.
		if (iBundle == null) {
			throwCoreException(WizardsMessages
					.getString("WSDLExpose.could_not_find_manifest"));
		}

		//parse classpath and see if you can find an implementation of bundle activator
		IJavaProject javaProject = implementation.getJavaProject();
		IProject jProject = javaProject.getProject();

		ICompilationUnit compUnit = null;
		try {
			// Any exception here, including the one built below for a missing activator, becomes a
			// CoreException carrying only its message.
			compUnit = BundleActivatorChecker.findBundleActivator(javaProject);

			if (compUnit == null) {
				String[] args = new String[] { jProject.getName(),
						"org.osgi.framework.BundleActivator" };
				throw new Exception(WizardsMessages.getString(
						"WSDLExpose.could_not_find_a_class_that_implements",
						args));
			}
		} catch (Exception e) {
			throwCoreException(e.getMessage());
		}

		String fullyQName = types[0].getFullyQualifiedName();
		// Takes the simple name after the last dot, e.g. "a.b.Foo" gives "Foo"; with no dot
		// lastIndexOf returns -1 and the whole name is kept. It is used below to skip constructors
		// in the overload check.
		String className = fullyQName.substring(fullyQName.lastIndexOf(".") + 1, fullyQName.length());
		// The qualified name with the file extension, e.g. "a.b.Foo" gives "a.b.Foo.java"; this is
		// compared with the activator's package name joined to its file name.
		String fullyQClassName = fullyQName + ".java";
		String pkg = compUnit.getPackageDeclarations()[0].getElementName();
		String fullyQCompName = pkg + "." + compUnit.getElementName();

		// Checks run in this order and the first hit stops the exposure: an interface, then the
		// activator class itself, then a class that implements no interface.
		if (types[0].isInterface()) {
			throwCoreException(WizardsMessages
					.getString("WSExposeWizard.error_exposing_interface"));
		}

		//Error: trying to expose the bundle activator as a service
		else if (fullyQClassName.equals(fullyQCompName)) {
			throwCoreException(WizardsMessages
					.getString("WSExposeWizard.error_exposing_plugin"));
		} else if (types[0].getSuperInterfaceNames().length == 0) {
			throwCoreException(WizardsMessages
					.getString("WSDLExpose.selected_class_does_not_implement_interface"));
		}

		//Overloaded methods are not allowed
		IMethod[] methodList = types[0].getMethods();
		// Compares each method with every later one by name only, so the first repeated name
		// raises an error such as "foo : " followed by the message; methods named like the class,
		// the constructors, are skipped as the first of a pair.
		for (int i = 0; i < methodList.length; i++) {
			if (methodList[i].getElementName().equals(className))
				continue;
			for (int j = i + 1; j < methodList.length; j++) {
				if (methodList[i].getElementName().equals(
						methodList[j].getElementName())) {
					String[] args = {methodList[i].getElementName(), " : ",
							WizardsMessages
									.getString("WSExposeWizard.error_overloaded_methods") };
					throwCoreException(args[0] + args[1] + args[2]);
				}
			}
		}

		// Any exposure error is rethrown with the original exception attached as the cause.
		try {
			//if user hasn't changed the selection
			if (!wspage.isSelectionChanged())
				wsExpose.doExposure(wspage.getIfaceToUse(), compUnit);
			else
				wsExpose.doSelectionChangedExposure(wspage.getIfaceToUse(),
						compUnit);
		} catch (Exception e) {
			System.out.println(e.fillInStackTrace());
			throwCoreException(e.toString(), e);
		}
	}

	/**
	 * Gets the IBundle model from the project
	 * @param project IProject
	 * @return IBundle
	 */
	public static IBundle getBundle(IProject project) {
		// Returns null when the manifest file does not exist, which doFinishWizard reports as a
		// missing manifest.
		IFile mf = project.getFile("//META-INF//MANIFEST.MF"); //$NON-NLS-1$
		if (mf == null || !mf.exists())
			return null;
		WorkspaceBundleModel model = new WorkspaceBundleModel(mf);
		return model.getBundle();
	}

	/**
	 * Stores the selection the wizard was started with.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}

	public ISelection getSelection() {
		return selection;
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		addPage(wspage);
	}

	/**
	 * Both helpers always throw; the status has error severity with code OK, and its message text
	 * is what performFinish shows.
	 */
	private void throwCoreException(String message) throws CoreException {
		IStatus status = new Status(IStatus.ERROR,
				"com.ibm.wstkmd.wsdlwizard", IStatus.OK, message, null);
		throw new CoreException(status);
	}

	private void throwCoreException(String message, Throwable e)
			throws CoreException {
		IStatus status = new Status(IStatus.ERROR,
				"com.ibm.wstkmd.wsdlwizard", IStatus.OK, message, e);
		throw new CoreException(status);
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizard#getWindowTitle()
	 */
	public String getWindowTitle() {
		return WizardsMessages.getString("WSExposeWizard.wct_web_service");
	}
}
