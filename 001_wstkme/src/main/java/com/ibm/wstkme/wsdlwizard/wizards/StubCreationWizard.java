/*
 * Collects stub-generation settings from a first wizard page and optional WS-Security pages, then
 * runs a generator on a background thread when the user presses Finish. performFinish first copies
 * the page values into data objects through setData, and the worker method doFinish reads only
 * those fields. doFinish builds a generator command line, reads the generated stub name back from
 * a system property, and adds runtime jars to the project's raw classpath. It then optionally
 * writes a security configuration and queues editors to open on the display thread. doFinish sets
 * the static projectPath before updateClasspath runs, because the static manifest helpers read it.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

import com.ibm.wstkme.generators.Helper;
import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;
import com.ibm.wstkme.wsdlwizard.data.WSDLWizardPageData;
import com.ibm.wstkme.wss.generators.SettingInfo;
import com.ibm.wstkme.wss.generators.WSSConfigWriter;
import com.ibm.wstkme.wss.generators.WSSGeneratorFactory;
import com.ibm.wstkme.wss.wizards.data.AuthenticationData;
import com.ibm.wstkme.wss.wizards.data.EncData;
import com.ibm.wstkme.wss.wizards.data.SignData;
import com.ibm.wstkme.wss.wizards.data.WssData;
import com.ibm.wstkme.wss.wizards.pages.AuthenticationPage;
import com.ibm.wstkme.wss.wizards.pages.DecryptionPage;
import com.ibm.wstkme.wss.wizards.pages.EncryptionPage;
import com.ibm.wstkme.wss.wizards.pages.SignaturePage;
import com.ibm.wstkme.wss.wizards.pages.WSSConfigurationWizardPage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Wizard that generates web service client stubs from a WSDL source into a
 * source folder of the workspace, optionally together with a sample MIDlet and
 * a WS-Security configuration.
 */

public class StubCreationWizard extends Wizard implements INewWizard {
	/**
	 * Platform codes stored in myStubPlatform; INVALID (0) matches no case in doFinish's switch,
	 * so finishing with it raises an internal error.
	 */
	public static final int INVALID = 0;

	public static final int JSR172_WME = 1;

	public static final int JSR172_WCE = 2;

	public static final int JSR172_SMF = 3;

	public static final int KSOAP = 4;

	/**
	 * Read by doFinish to pick the generator factory and by updateClasspath to pick runtime jars;
	 * it starts at INVALID because nothing in this class assigns it.
	 */
	protected int myStubPlatform;

	/**
	 * Created in the constructor; canFinish and setData read its values.
	 */
	public StubWizardPage page;

	private ISelection selection;

	/**
	 * The security pages are created in addPages; setData reads them only when the first page asks
	 * for security configuration.
	 */
	private WSSConfigurationWizardPage wsspage;

	private SignaturePage signPage;

	private EncryptionPage encPage;

	private DecryptionPage decPage;

	private AuthenticationPage authPage;

	private IResource resource = null;

	private IWorkspaceRoot workspaceRoot = null;

	/**
	 * Snapshot of the page values built by setData on each finish; doFinish, updateClasspath and
	 * generateConfigurationFile read it.
	 */
	private WSDLWizardPageData stubData = null;

	/**
	 * A null value in any of these security fields means that section is off;
	 * generateConfigurationFile decides each section by testing for null.
	 */
	private AuthenticationData authdata = null;

	private SignData signdata = null;

	private EncData encdata = null;

	private WssData wssdata = null;

	/**
	 * Keys from the decryption page, set only when the page reports at least one key;
	 * generateConfigurationFile passes its first three elements.
	 */
	private ArrayList[] decryptedKey = null;

	private int decryptedKeySize = 0;

	/**
	 * The path to the directory that is to be the project that the new class
	 * will be associated with.
	 */
	public static String projectPath;

	/**
	 * Constructor for StubCreationWizard.
	 */
	public StubCreationWizard() {
		super();
		setNeedsProgressMonitor(true);
		// The selection field is still null here because init runs after the constructor; pages
		// built later in addPages get the stored selection.
		page = new StubWizardPage(selection, this);
	}

	protected String getWizardDescription() {
		return "";
	}

	/**
	 * Adding the page to the wizard.
	 */

	public void addPages() {
		// Pages appear in the order added: the stub page first, then the security pages.
		addPage(page);
		addPage(wsspage = new WSSConfigurationWizardPage(selection));
		addPage(signPage = new SignaturePage(selection));
		addPage(authPage = new AuthenticationPage(selection));
		addPage(encPage = new EncryptionPage(selection));
		addPage(decPage = new DecryptionPage(selection));

	}

	/**
	 * Without security configuration, the wizard can finish as soon as the
	 * first page is complete.
	 */
	public boolean canFinish() {
		// With security on, the inherited check requires every added page to be complete.
		if (page.isConfigSecurity()) {
			return super.canFinish();
		}
		return page.isPageComplete();
	}
	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		// Page values are copied here on the UI thread because doFinish runs on a worker thread,
		// where SWT widgets may not be accessed.
		setData();
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException {
				try {
					// CoreException cannot pass through run's signature, so it is wrapped and
					// unwrapped again in the catch below.
					doFinish(monitor);
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Runs the operation on a separate thread (fork true) without a cancel button.
			getContainer().run(true, false, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			// The message of the wrapped exception is shown, for example the text built by
			// throwCoreException; returning false keeps the wizard open.
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), WizardsMessages
					.getString("StubCreationWizard.Shell_title_error"),
					realException.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * The worker method. It generates the stubs into the selected source
	 * folder, updates the classpath, optionally writes the security
	 * configuration and opens the generated files in editors.
	 */
	private void doFinish(IProgressMonitor monitor) throws CoreException {

		IWorkspaceRoot wspace = ResourcesPlugin.getWorkspace().getRoot();

		String sourceName = stubData.getSourceText();
		String packageName = stubData.getPackageText();
		String sourceWSDL = stubData.getWsdlText();
		boolean genSampleApp = stubData.isGenSampleApp();
		boolean configSecurity = stubData.isConfigSecurity();
		// sourceName is a workspace-relative path such as "/MyProject/src"; findMember returns
		// null when nothing exists there.
		IResource container = wspace.findMember(new Path(sourceName));
		if (container == null) {
			throwCoreException(WizardsMessages.getString(
					"StubCreationWizard.Source_folder_does_not_exist",
					new String[] { sourceName }));
		}
		if (!container.exists() || !(container instanceof IContainer)) {
			throwCoreException(WizardsMessages.getString(
					"StubCreationWizard.Container_does_not_exist",
					new String[] { sourceName }));
		}

		// The absolute file system location becomes the generator's output directory and the
		// manifest helpers' projectPath.
		String actualContainerPath = container.getLocation().toString();
		projectPath = actualContainerPath;

		String pluginDir = getPluginDir();

		// Example: for KSOAP with package "com.x" the arguments are -F, the KSoap factory class,
		// -p, com.x, -o, the folder location and the WSDL source.
		Vector cmdLine = new Vector();
		cmdLine.add("-F");
		// The three JSR 172 platforms use the same factory; they differ only in the jars
		// updateClasspath adds.
		switch (myStubPlatform) {
		case JSR172_WME:
			cmdLine.add("com.ibm.wstkme.generators.Jsr172GeneratorFactory");
			break;

		case JSR172_WCE:
			cmdLine.add("com.ibm.wstkme.generators.Jsr172GeneratorFactory");
			break;

		case JSR172_SMF:
			cmdLine.add("com.ibm.wstkme.generators.Jsr172GeneratorFactory");
			break;

		case KSOAP:
			cmdLine.add("com.ibm.wstkme.generators.KSoapGeneratorFactory");
			break;

		default:
			throwCoreException(WizardsMessages
					.getString("StubCreationWizard.Internal_Error_0001")
					+ WizardsMessages.getString("StubCreationWizard.Invalid_Platformn._12"));
		}

		// A null, empty or blank package leaves out the -p option.
		if (packageName != null && packageName.trim().length() != 0) {
			cmdLine.add("-p");
			cmdLine.add(packageName.trim());
		}

		cmdLine.add("-o");
		cmdLine.add(actualContainerPath);
		cmdLine.add(sourceWSDL);

		try {
			String[] args = new String[cmdLine.size()];
			cmdLine.copyInto(args);

			// Any exception from the generator is turned into a CoreException with the original as
			// cause.
			new WSDL2MEjava(stubData).doGenerate(args);

		} catch (Exception e) {
			System.out.println(e.toString());

			throwCoreException(e.toString(), e);
		}

		// The generator reports the written stub through this system property
		String stubWriterFile = (String) System.getProperties().get(
				"StubWriterFile");
		// A missing property means the generator did not report a stub, so finishing stops here.
		if (stubWriterFile == null)
			throwCoreException(WizardsMessages
					.getString("StubCreationWizard.error_generating_files"));

		// Yields the stub's relative path without its "Stub.java" ending, which openStub and
		// genSampleApp extend with their own suffixes.
		String realClassName = getFilenameFromGenerator(stubWriterFile);
		IContainer myContainer = (IContainer) container;
		
		// Classpath entries go to the project that owns the chosen source folder.
		final IProject project = myContainer.getProject();

		IJavaProject javaProject = JavaCore.create(ResourcesPlugin
				.getWorkspace().getRoot()).getJavaProject(project.getName());
		updateClasspath(project, javaProject);

		if (configSecurity) {

			monitor.setTaskName(WizardsMessages
					.getString("StubCreationWizard.status_creating_config"));
			generateConfigurationFile();
		}

		// Queues the editor opening on the display thread and returns without waiting.
		openStub(realClassName, myContainer, monitor);
		monitor.worked(1);

		genSampleApp(genSampleApp, realClassName, myContainer, monitor);
		monitor.worked(1);

		// The generator writes straight to the file system, so a refresh makes the new files
		// visible in the workspace.
		wspace.refreshLocal(IResource.DEPTH_INFINITE, monitor);
		monitor.worked(1);

		// Reached only when every earlier step succeeded; an exception skips this call.
		Helper.setStubData(null);

	}

	private void updateClasspath(IProject project, IJavaProject javaProject)
			throws CoreException {
		// SMF adds the manifest import and jar only for projects without the PSP nature; with that
		// nature no platform jar is added at all.
		if (myStubPlatform == JSR172_SMF & !project.hasNature("com.ibm.etools.PSP.PSPNature")) {
			StubCreationWizard
					.addManifestImportPkg("javax.xml.rpc");
			addJarToJavaProject(javaProject, "WS_RUNTIME",
					"WebServicesWCE.jar");
		} else if (myStubPlatform == KSOAP) {
			addJarToJavaProject(javaProject, "WS_RUNTIME",
					"ksoap.jar");
			addJarToJavaProject(javaProject, "WS_RUNTIME",
					"ksoap.cod");
		} else if (myStubPlatform == JSR172_WME) {
			addJarToJavaProject(javaProject, "WS_RUNTIME",
					"WebServicesWME.jar");
		} else if (myStubPlatform == JSR172_WCE) {
			addJarToJavaProject(javaProject, "WS_RUNTIME",
					"WebServicesWCE.jar");
			
		}
		// The security jar is added whatever the platform.
		if (stubData.isConfigSecurity()) {
			addJarToJavaProject(javaProject, "WS_RUNTIME",
					"WS-Security.jar");
		}
	}

	private void openStub(final String filename,
			final IContainer myContainer, IProgressMonitor monitor) {
		// filename is a relative path without extension, for example "com/x/Foo", giving
		// "com/x/FooStub.java" inside the container.
		final IFile stubFile = myContainer
				.getFile(new Path(filename + "Stub.java"));
		monitor.setTaskName(WizardsMessages
				.getString("StubCreationWizard.Opening_stub_file_for_editing"));
		// Workbench windows and editors must be used on the display thread, while this method runs
		// on the worker thread.
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				IWorkbenchPage page = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage();
				try {
					IDE.openEditor(page, stubFile);
				} catch (PartInitException e) {
				}
			}
		});
	}

	private void genSampleApp(boolean doit, final String filename,
			final IContainer myContainer, IProgressMonitor monitor) {

		// Only schedules opening of the MIDlet file; nothing is written here.
		if (!doit)
			return;

		final IFile midletFile = myContainer.getFile(new Path(filename
				+ "Midlet.java"));
		monitor.setTaskName(WizardsMessages
				.getString("StubCreationWizard.Opening_midlet_file_for_editing"));

		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				IWorkbenchPage page = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage();
				try {
					IDE.openEditor(page, midletFile);
				} catch (PartInitException e) {
				}
			}
		});
	}

	private void generateConfigurationFile() throws CoreException {
		{

			PrintWriter err = null;
			try {

				// The relative name resolves against the process working directory.
				err = new PrintWriter(new BufferedWriter(
						new OutputStreamWriter(new FileOutputStream(
								"wssLog.txt"))));
				String serverType = wssdata.getServerType();
				WSSGeneratorFactory wssfactory = new WSSGeneratorFactory();
				// The setting info and the writer both come from the server type, so every
				// property below is interpreted by that server's writer.
				SettingInfo settingInfo = wssfactory
						.getSettingInfo(serverType);
				WSSConfigWriter writer = wssfactory.getWriter(serverType);
				IWorkspaceRoot wspace = ResourcesPlugin.getWorkspace().getRoot();
				// The workspace root location is joined with the source path, for example "/ws"
				// plus "/MyProject/src" giving "/ws/MyProject/src".
				String folder = wspace.getLocation().toString();

				writer.setProperty("com.ibm.wstkme.wss.setting",
						new Object[] { settingInfo });
				// Client property: server type, absolute source folder, package, stub name and the
				// stub file name built as the stub name plus "_Stub.java".
				writer.setProperty("com.ibm.wstkme.wss.client", new Object[] {
						wssdata.getServerType(),
						new StringBuffer().append(folder).append(
								stubData.getSourceText()).toString(),
						stubData.getPackageText(), stubData.getStubName(),
						new StringBuffer().append(stubData.getStubName())
								.append("_Stub.java").toString()

				});
				
				writer.setProperty("com.ibm.wstkme.wss.keystore", new Object[] {
						wssdata.getKeystoreName(), wssdata.getKeyStorePassword() });
				
				// When signing is off the flag is false and both algorithms stay null; the sigkey
				// property is then not set.
				boolean isSign = (signdata == null) ? false : true;
				String digestAlg = null;
				String signAlg = null;
				if (isSign) {
					digestAlg = signdata.getDigestAlgorithm();
					signAlg = signdata.getSignatureAlgorithm();
				}
						
				writer.setProperty("com.ibm.wstkme.wss.signature", new Object[] {
						new Boolean(isSign),digestAlg,signAlg });
				if (isSign) {
				writer.setProperty("com.ibm.wstkme.wss.sigkey", new Object[] {
						signdata.getAlias(), signdata.getKeypass()});
				}		
				// Basic authentication is set only when authdata exists; otherwise the writer gets
				// no basicauth property.
				if (authdata != null){
				writer.setProperty("com.ibm.wstkme.wss.basicauth", new Object[] {
						new Boolean(true),authdata.getAuthMethod(), 
						authdata.getUsername(), authdata.getPassword()});
				}
				
				boolean isEncryp = (encdata == null )? false: true;
				String dataEncAlg = null;
				String keyEncAlg = null;
				if (isEncryp) {
					dataEncAlg = encdata.getDataEncryptionAlgorithm();
					keyEncAlg = encdata.getKeyEncryptionAlgorithm();
				}
				writer.setProperty("com.ibm.wstkme.wss.encryption", new Object[] {
						new Boolean(isEncryp),dataEncAlg, keyEncAlg });
				// keyEncAlg stays null unless encryption data exists and returned an algorithm, so
				// the key property is written only then.
				if (keyEncAlg != null) {
					// RSA key transport needs no key password or distinguished name
					if ("http://www.w3.org/2001/04/xmlenc#rsa-1_5".equals(keyEncAlg)) {
					writer.setProperty("com.ibm.wstkme.wss.enckey", new Object[] {
							encdata.getAlias(), null, null});
					} else {
					writer.setProperty("com.ibm.wstkme.wss.enckey", new Object[] {
							encdata.getAlias(), encdata.getKeypass(), encdata.getDname()});
					}
				}
				
				// setData leaves decryptedKey null when the page reports no keys, which turns the
				// flag false and skips the deckey property.
				boolean isDecryp = (decryptedKey == null)? false:true;
				writer.setProperty("com.ibm.wstkme.wss.decryption", new Object[] {
						new Boolean(isDecryp)});
				if (isDecryp) {
					writer.setProperty("com.ibm.wstkme.wss.deckey", new Object[] {
							decryptedKey[0], decryptedKey[1], decryptedKey[2]});	
				}
				// Writes the output from all properties set above, so every setProperty call must
				// come before it.
				writer.write();
			} catch (Throwable e) {
				// The error goes into wssLog.txt and is then passed on, so a configuration
				// failure stops the finish and is reported to the user.
				try {
					e.printStackTrace(err);
				} catch (Exception e2) {
				}
				throwCoreException(e.toString(), e);

			}
			finally {
				try {
					err.close();

				} catch (Exception e) {

				}
			}
		}
	}

	protected void addJarToJavaProject(IJavaProject project,
			String classpathVariableName, String jarName)
			throws JavaModelException {

		IClasspathEntry[] origClasspathEntries = project.getRawClasspath();
		IClasspathEntry[] newClasspathEntries;

		// Sized for one more entry; for example 3 existing entries give an array of 4 with the new
		// entry at index 3.
		newClasspathEntries = new IClasspathEntry[origClasspathEntries.length + 1];

		IPath wsRuntimePath = new Path("WS_RUNTIME");
		IPath completePath = wsRuntimePath.append(jarName);
		// Builds a variable entry WS_RUNTIME/<jarName>, resolved through the WS_RUNTIME classpath
		// variable; only jarName varies the path.
		IClasspathEntry entry = JavaRuntime.newVariableRuntimeClasspathEntry(
				completePath).getClasspathEntry();
		for (int i = 0; i < origClasspathEntries.length; i++) {
			// An equal entry already present ends the method without changing the classpath, so
			// repeated finishes add no duplicates.
			if (origClasspathEntries[i].equals(entry)) {
				return;
			}
			newClasspathEntries[i] = origClasspathEntries[i];
		}
		newClasspathEntries[origClasspathEntries.length] = entry;
		// No progress monitor is passed for the classpath change.
		project.setRawClasspath(newClasspathEntries, null);

	}

	protected String getFilenameFromGenerator(String stubWriterFile)
			throws CoreException {

		String startTag = "<StubWriter>file=";
		String endTag = "Stub.java</StubWriter>";

		// Example: "<StubWriter>file=com.x.FooStub.java</StubWriter>" yields "com.x.Foo", then
		// "com/x/Foo" where the separator is '/'.
		int startIndex = stubWriterFile.indexOf(startTag);

		int endIndex = stubWriterFile.indexOf(endTag);

		// When neither tag is found both indexes are -1 and equal, which raises the error.
		if (startIndex == endIndex)
			throwCoreException(WizardsMessages
					.getString("StubCreationWizard.Unable_to_process_WSDL_Source"));

		return stubWriterFile.substring(startIndex + startTag.length(), endIndex).replace('.',
				File.separatorChar);
	}

	protected static String getPluginDir() {
		// Takes the bundle's file location; get throws when the Optional is empty.
		String installLoc = FileLocator.getBundleFileLocation(
				WSDLWizardPlugin.getDefault().getBundle()).get().getPath();
		// Strips a "file:" prefix, unifies both slash kinds to the platform separator and ensures
		// a trailing separator.
		if (installLoc.startsWith("file:"))
			installLoc = installLoc.substring(5);
		installLoc = installLoc.replace('/', File.separatorChar).replace('\\',
				File.separatorChar);
		if (!installLoc.endsWith(File.separator))
			installLoc = installLoc + File.separator;
		return installLoc;
	}

	/**
	 * Both variants build an ERROR status with code OK; the static one can also be called from
	 * static code.
	 */
	private void throwCoreException(String message) throws CoreException {
		IStatus status = new Status(IStatus.ERROR, "com.ibm.wstkmd.wsdlwizard",
				IStatus.OK, message, null);
		throw new CoreException(status);
	}

	public static void throwCoreException(String message, Throwable t)
			throws CoreException {
		IStatus status = new Status(IStatus.ERROR, "com.ibm.wstkmd.wsdlwizard",
				IStatus.OK, message, t);
		throw new CoreException(status);
	}

	/**
	 * We will accept the selection in the workbench to see if we can initialize
	 * from it.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Called after the constructor and before addPages, so the security pages receive this
		// selection.
		this.selection = selection;
	}

	/**
	 * Adds the given package to the Export-Package attribute of the bundle
	 * manifest.
	 * 
	 * @param clsName
	 *            String
	 * @return int
	 */
	public static int addManifestExportClass(String clsName) {
		// Opens the manifest under projectPath, which doFinish must have set; any error is printed
		// and the method returns 1 in every case.
		try {
			BundleManifestWrapper bmw = new BundleManifestWrapper(projectPath);
			bmw.addAttribute("Export-Package", clsName);
			bmw.replaceAttribute("Export-Package", clsName);
			bmw.save();
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
		return 1;
	}

	/**
	 * Merges the given packages into the Export-Package attribute of the
	 * bundle manifest.
	 * 
	 * @param clsNamez
	 *            List
	 * @return int
	 */
	public static int addManifestExportClass(List clsNamez) {
		// Merges the list into Export-Package instead of adding a single value; errors are printed
		// and 1 is returned.
		try {
			BundleManifestWrapper bmw = new BundleManifestWrapper(projectPath);
			bmw.mergeAttributeValues("Export-Package", clsNamez);
			bmw.save();
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
		return 1;
	}

	/**
	 * Performs the same add, replace and save steps as the single-value addManifestExportClass.
	 */
	public static int addManifestExportType(String clsName) {
		try {
			BundleManifestWrapper bmw = new BundleManifestWrapper(projectPath);
			bmw.addAttribute("Export-Package", clsName);
			bmw.replaceAttribute("Export-Package", clsName);
			bmw.save();
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
		return 1;
	}

	/**
	 * Performs the same merge and save steps as the list addManifestExportClass.
	 */
	public static int addManifestExportType(List clsNamez) {
		try {
			BundleManifestWrapper bmw = new BundleManifestWrapper(projectPath);
			bmw.mergeAttributeValues("Export-Package", clsNamez);
			bmw.save();
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
		return 1;
	}

	/**
	 * Called by updateClasspath for SMF projects to add an Import-Package value.
	 */
	public static int addManifestImportPkg(String pkgName) {
		try {
			BundleManifestWrapper bmw = new BundleManifestWrapper(projectPath);
			bmw.addAttribute("Import-Package", pkgName);
			bmw.replaceAttribute("Import-Package", pkgName);
			bmw.save();
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
		return 1;
	}

	public int getMyStubPlatform() {
		return myStubPlatform;
	}

	private void setData() {
		// A fresh data object per call keeps values from an earlier failed finish from leaking
		// into this one.
		stubData = new WSDLWizardPageData();
		stubData.setSourceText(page.getSourceText());
		stubData.setPackageText(page.getPackageText());
		stubData.setWsdlText(page.getWsdlText());
		stubData.setGenSampleApp(page.isGenSampleApp());
		stubData.setGenMinClasses(page.isGenMinClasses());
		stubData.setConfigSecurity(page.isConfigSecurity());
		stubData.setStubType(getMyStubPlatform());
		// Security fields are cleared first so a page that is no longer needed leaves its section
		// null.
		signdata = null;
		authdata = null;
		encdata = null;
		decryptedKey = null;

		
		if (page.isConfigSecurity()) {
			// wssdata is replaced only when security is on; generateConfigurationFile runs only in
			// that case.
			wssdata = new WssData();
			wssdata.setKey( wsspage.getKeystoreName(), wsspage.getKeystorePassword());
			stubData.setWssdata(wssdata);
			
			if (signPage.isNecessary()) {
				signdata = new SignData(signPage.getDigestAlgorithm(), signPage.getSignatureAlgorithm());
				signdata.setSigningKey(signPage.getAlias(), signPage.getPassword());
				stubData.setSigndata(signdata);
			}
			if (authPage.isNecessary()) {
				authdata = new AuthenticationData(authPage.getAuthenticationAlgorithm(),
						authPage.getUsername(), authPage.getPassword());
				stubData.setAuthdata(authdata);
			}
			if (encPage.isNecessary()) {
				encdata = new EncData(encPage.getDataEncryptionAlgorithm(),
						encPage.getKeyEncryptionAlgorithm());
				encdata.setEncryptingKey(encPage.getAlias(), encPage
						.getPassword(), encPage.getDname());
				stubData.setEncdata(encdata);
			}
			// A count of zero or less leaves decryptedKey null.
			decryptedKeySize = decPage.getNumKey();
			if (decryptedKeySize > 0) decryptedKey= decPage.getKeys();
			
		}
		
	}

}
