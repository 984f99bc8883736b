/*
 * Lets the user pick a Java source file in the workspace, reads the superinterfaces declared by
 * its first top-level type, resolves them to qualified names and lists them for a single choice.
 * createControl builds a path field with a Browse button and the list; every edit of the field
 * runs dialogChanged, which validates the path, loads the compilation unit and fills the list
 * through getInterfaces and getInterfaceGUI. Clicking a list entry runs interfaceSelected. The
 * page is complete only when ifaceToUse, sourceFileValid and interfaceSelected all agree. The
 * typed path is stored in the plugin's dialog settings under "sourceText" and offered again the
 * next time the page opens. The public getters hand the chosen interface, the typed path and the
 * loaded unit to the wizard.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IImportDeclaration;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaModel;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.jdt.internal.ui.wizards.TypedElementSelectionValidator;
import org.eclipse.jdt.internal.ui.wizards.TypedViewerFilter;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.jdt.ui.JavaElementSorter;
import org.eclipse.jdt.ui.StandardJavaElementContentProvider;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.PlatformUI;

public class WebServiceProviderWizardPage extends WizardPage {

    /**
     * Selection the wizard was started with. It decides the starting text, and until the user
     * edits the field it makes dialogChanged reject project, source-folder and package selections.
     */
    private ISelection selection = null;    
    
    protected boolean displayPreviewMessage = true;
    protected Label previewLabel1 = null;
	protected boolean displayPreviewMessage1 = true;
    protected Label previewLabel2 = null;
	protected boolean displayPreviewMessage2 = true;
    protected Label previewLabel3 = null;

    protected Composite composite_interfacelist;
    protected Composite mainContainer;
 
    
    protected GridData gridData;
    
    protected WebServiceProviderWizard wsProviderWizard;

	private Button[] radioButtons = null;
	private List interfaceList = null;
	   
    /**
     * Chosen interface name. interfaceSelected sets it from the list, and getInterfaces also sets
     * it when the source declares exactly one interface, so it can be non-null before any click.
     */
    private String ifaceToUse = null;
    
    /**
     * Import declarations of the unit most recently read by getInterfaces; getImports turns them
     * into names for resolveIface.
     */
    private IImportDeclaration[] imports = null;

    /**
     * When false, getSourceText returns empty text and handleBrowse opens the dialog without
     * writing a result back.
     */
    private boolean displaySourceFolder = true;
    
    private Text sourceFolderField = null;

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	/**
	 * Results of the Browse dialog's validator: the error status disables OK and the OK status
	 * enables it.
	 */
	IStatus fgErrorStatus = new StatusInfo(IStatus.ERROR, EMPTY_STRING);
	IStatus fgOKStatus = new StatusInfo();
    
    /**
     * Set true by dialogChanged once a path passes the syntax checks, and set false by every
     * failed check.
     */
    private boolean sourceFileValid = true;
    /**
     * Only a click in the list sets this true, and dialogChanged resets it on each accepted edit,
     * so the user has to click again after every change to the path.
     */
    private boolean interfaceSelected = false;

    /**
     * Qualified interface names from the last unit read. It stays null until dialogChanged first
     * reaches getInterfaces.
     */
    private String[] interfaces = null;

    /**
     * Text placed in the field when the page is created, used to detect whether the user has
     * edited it.
     */
    private String initialSourceFile;
    private String changedSourceFileString = null;
    /**
     * Latches true on the first edit that differs from initialSourceFile and is never reset.
     */
    private boolean selectionChanged = false;
    /**
     * Assigned only when the unit declares at least one interface.
     */
    private ICompilationUnit changedIcu;

	/**
	 * Stores the selection and the owning wizard. No controls exist until createControl runs.
	 */
	public WebServiceProviderWizardPage(ISelection selection,
										WebServiceProviderWizard wsProviderWizard) {
		super("WebServiceProviderWizardPage"); //$NON-NLS-1$
		setTitle(WizardsMessages.getString("WSExposeWizardPage.page_title")); //$NON-NLS-1$
		setDescription(WizardsMessages.getString("WSExposeWizardPage.page_description")); //$NON-NLS-1$
		this.selection = selection;
		this.wsProviderWizard = wsProviderWizard;
	}
	
    /**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
        // Source of the "sourceText" value that dialogChanged saves on each edit.
        IDialogSettings ds = WSDLWizardPlugin.getDefault().getDialogSettings();
        
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 9;
		mainContainer = new Composite(parent, SWT.NULL);
		mainContainer.setLayout(layout);

		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		layout2.verticalSpacing = 9;
        
        Composite inputControls = new Composite(mainContainer, SWT.NULL);
        inputControls.setLayout(layout2);
        inputControls.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
        if (displaySourceFolder)
        {
            new Label(inputControls, SWT.NONE).setText(WizardsMessages.getString("WebServiceProviderWizardPage.Source_File")); //$NON-NLS-1$
			GridLayout sourceFolderLayout = new GridLayout();
			sourceFolderLayout.numColumns = 2;
			sourceFolderLayout.verticalSpacing = 0;
			sourceFolderLayout.marginHeight = 0;
			sourceFolderLayout.marginWidth = 0;
            Composite sourceFolderAndBrowse = new Composite(inputControls, SWT.NULL);
			sourceFolderAndBrowse.setLayout(sourceFolderLayout);
            sourceFolderAndBrowse.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
            sourceFolderField = new Text(sourceFolderAndBrowse,SWT.SINGLE | SWT.BORDER);
            sourceFolderField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			sourceFolderField.setEditable(true);
            sourceFolderField.setBackground(new Color(null, 255,255,255));

			// A page built with a null selection falls back to the wizard's own selection.
			if (selection == null) {
                            selection = wsProviderWizard.getSelection();
                        }

			// A non-empty selection starts from the path saved last time, and an empty selection
			// starts blank; the checks below may replace this.
			if (!(selection.isEmpty()))
				{
                initialSourceFile = ds.get("sourceText") == null ? "" : ds.get("sourceText");
				}
			else
            {
                initialSourceFile = "";
            }
        
	
	    // The first selected element overrides the starting text. A project gives the path of its
	    // first source folder, a source root gives its own path, and a compilation unit gives its
	    // full workspace path such as /Proj/src/p/Foo.java. Any other element keeps the saved
	    // text.
	    if ((selection != null) && (selection instanceof IStructuredSelection)) {
                Object selected = ((IStructuredSelection) selection).getFirstElement();
                if (selected instanceof IJavaProject)
                    initialSourceFile = getSourceStringFromProject((IJavaProject)selected);
                else if (selected instanceof IPackageFragmentRoot )
                    {
                	try{
                		// Only source roots are used; binary roots and archives leave the text
                		// unchanged.
                		if( ((IPackageFragmentRoot)selected).getKind() == IPackageFragmentRoot.K_SOURCE )
                			initialSourceFile = ((IPackageFragmentRoot)selected).getPath().toString();
                	} catch( Exception e ){
                		System.err.println("Error getting kind of IPackageFragmentRoot: " + e );
                	}
                    }
                else if (selected instanceof ICompilationUnit) {
                    initialSourceFile = ((ICompilationUnit)selected).getPath().toString();
				}
            }

            // The text is set before the listener is attached, so this assignment does not trigger
            // validation; the explicit dialogChanged call at the end covers it.
            sourceFolderField.setText(initialSourceFile);
            sourceFolderField.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged();
				}
			});
		
            // Browse opens the tree dialog, and its result is written into the field, which fires
            // the modify listener.
            Button button = new Button(sourceFolderAndBrowse, SWT.PUSH);
			button.setText(WizardsMessages.getString("StubWizardPage.Btn_Browse"));  //$NON-NLS-1$
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					handleBrowse();
				}
			});
            PlatformUI.getWorkbench().getHelpSystem().setHelp(sourceFolderField, "com.ibm.wstkmd.wsdlwizard.selectImplementor");
		}        
		
		// create a composite for the interface select name and the selection
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		gl.verticalSpacing = 9;
		Composite composite_interfaceselect = new Composite(mainContainer,
		SWT.NULL);
		composite_interfaceselect.setLayout(gl);

		
		// create a label for the list
		Label lbl = new Label(composite_interfaceselect, SWT.NONE);
		lbl.setText(WizardsMessages.getString( //$NON-NLS-1$
		"WSExposeWizardPage.select_interface")); //$NON-NLS-1$
		
		// create the list
		interfaceList = new List(mainContainer,
		SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		interfaceList.setItems(new String [0]);
		
		GridLayout gridLayout = new GridLayout();
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridData.verticalSpan = 4;
		
		// set the height for the interface list
		int lineNumbers = 12;
		// Sizes the list to show 12 rows: 12 times the item height, plus the border and scroll-bar
		// trim that computeTrim adds.
		int height = lineNumbers * interfaceList.getItemHeight();
		Rectangle trim = interfaceList.computeTrim(0, 0, 0, height);
		gridData.heightHint = trim.height;
		interfaceList.setLayoutData(gridData);
		// The only route by which the user confirms an interface.
		interfaceList.addSelectionListener(new SelectionAdapter (){
			public void widgetSelected(SelectionEvent e) {
				interfaceSelected();
			}
			
 		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(interfaceList, "com.ibm.wstkmd.wsdlwizard.selectInterface");

        // Validates the starting text once so the page opens with the right message and completion
        // state.
        dialogChanged();
		setControl(mainContainer);
	}
	
	/**
	 * Replaces the list items with the resolved interfaces. An empty array leaves the list
	 * untouched; in that case dialogChanged clears it in its own branch.
	 */
	private void getInterfaceGUI() {

		if (interfaces.length != 0) {
			if(interfaceList.getItems() != null){
				interfaceList.removeAll();	
			}
			for (int i = 0; i < interfaces.length; i++) {
				interfaceList.add(interfaces[i]);
			}
		}
     }
	
    /**
     * Shows the workspace Java model as a tree, preselects the unit whose path matches the field,
     * and writes the chosen unit's path back into the field.
     */
    final void handleBrowse() {
		// The "Browse..." button has been selected. Open a dialog to select the Java source file
        Class[] acceptedClasses = new Class[] { ICompilationUnit.class, IPackageFragment.class, IJavaModel.class,
                IPackageFragmentRoot.class, IJavaProject.class };
        
		JavaElementLabelProvider labelProvider = new JavaElementLabelProvider(JavaElementLabelProvider.SHOW_DEFAULT);
		StandardJavaElementContentProvider contentProvider = new StandardJavaElementContentProvider();

		Class[] rootAndProjectClasses = new Class[] {IPackageFragmentRoot.class, IJavaProject.class};
		// OK is enabled only for exactly one selected element that is a compilation unit.
		// Projects, roots, packages, and empty or multiple selections all get the error status.
		ISelectionStatusValidator validator= new TypedElementSelectionValidator(rootAndProjectClasses, false) {
			public IStatus validate(Object[] elements) {
				if (elements != null && elements.length == 1){
					if (elements[0] instanceof ICompilationUnit){
						return fgOKStatus;
					}
					return fgErrorStatus;
				}
				return fgErrorStatus;
			}
		};

		// Package fragment roots are shown only if they are source roots, and a root whose kind
		// cannot be read is hidden. Every other element is judged by TypedViewerFilter against
		// acceptedClasses.
		ViewerFilter filter= new TypedViewerFilter(acceptedClasses) {
			public boolean select(Viewer viewer, Object parent, Object element) {
				if (element instanceof IPackageFragmentRoot) {
					try{
						if (((IPackageFragmentRoot)element).getKind() == IPackageFragmentRoot.K_SOURCE){
							return true;  
						}
						else
							return false;
					}
				  	catch (JavaModelException jme) {
						// There was a problem accessing the selected resource...don't add it to the
						// acceptable element list
				   		
				   		System.err.println("There was an error trying to validate the selection: " + jme);
						return false;
					}
				}
				return super.select(viewer, parent, element);
			}
		};
			
		ElementTreeSelectionDialog dialog= new ElementTreeSelectionDialog(getShell(), labelProvider, contentProvider);
		dialog.setTitle(WizardsMessages.getString("StubWizardPage.Dialog_Select_a_source_folder")); //$NON-NLS-1$

		dialog.setSorter(new JavaElementSorter());
		dialog.setValidator(validator);
		dialog.addFilter(filter);
			
		IJavaModel javaModel = JavaCore.create(ResourcesPlugin.getWorkspace().getRoot());
		dialog.setInput(javaModel);

		// set the default setting
		IJavaProject[] javaProjects = null;
		// If the projects cannot be listed, javaProjects stays null and the preselection search is
		// skipped.
		try{
			javaProjects = javaModel.getJavaProjects();
		} catch(JavaModelException jme){
			System.err.println("There was a java model exception: " + jme);
		}

		if (displaySourceFolder)
		{
			// The field text must equal a unit's full path exactly, such as /Proj/src/p/A.java,
			// for that unit to be preselected.
			String containerName = sourceFolderField.getText();
			ICompilationUnit jFile = null;
			if ((containerName != null) && (javaProjects != null))
			{
				// iterate through all the Java Projects and their source roots
				// to find the compilation unit matching the entered path
				for (int i=0; i<javaProjects.length; i++)
				{
					IJavaProject javaProject = javaProjects[i];
					try{
						IPackageFragmentRoot[] fragmentList = javaProject.getPackageFragmentRoots();
						IPackageFragment[] packageFragmentList = javaProject.getPackageFragments();
						IProject proj = javaProject.getProject();
						
						for (int j=0; j<fragmentList.length; j++){
							// Because && binds tighter than ||, this accepts source roots, or
							// archives that are not external.
							if( fragmentList[j].getKind() == IPackageFragmentRoot.K_SOURCE || fragmentList[j].isArchive() && !fragmentList[j].isExternal() ){ 
								IJavaElement  fChildren[] = fragmentList[j].getChildren();
								int count = fChildren.length;
								for( int n=0; n<count; n++ ){
									// The children of a root are package fragments, hence the
									// cast.
									IPackageFragment pack = (IPackageFragment)fChildren[n];
									if (pack.hasChildren())	{
										ICompilationUnit compilUnitList[] = pack.getCompilationUnits();
										for (int k=0; k<compilUnitList.length; k++) {
											if (containerName.equals(compilUnitList[k].getPath().toString())) {
												jFile = compilUnitList[k];
												// This break leaves only the unit loop; the
												// remaining packages and roots of the same project
												// are still scanned, and the project loop stops at
												// the jFile check below.
												break;
											}
										} //get the correct compilation unit
									} //for having childen
								}
								
							}
						} //for loop for all fragment roots
					} catch(JavaModelException jme){
						System.err.println("Exception getting File from JavaProject: " + jme);
					}
					if (jFile != null)
						break;
				} //for loop for all Java projects 
			}  //if containerName is not null
			// jFile stays null when no unit matches the text.
			dialog.setInitialSelection(jFile);

			if (dialog.open() == Window.OK) {
				Object[] result = dialog.getResult();
				// An empty result leaves the field unchanged.
				if (result.length < 1)
					return;
				Object selected = result[0] ;
				String selectedName = "";  //$NON-NLS-1$
				if (selected instanceof IJavaProject)  //if selection is the project
				{
					selectedName = getSourceStringFromProject((IJavaProject)selected);
				}
				else if ((selected instanceof IPackageFragmentRoot))  //if selection is src (src, src_test)
				{
					selectedName = ((IPackageFragmentRoot)selected).getPath().toString();
				}
				else if ((selected instanceof ICompilationUnit))  //if java source
				{
					selectedName = ((ICompilationUnit)selected).getPath().toString();
				}
			
				// Setting the text fires the modify listener, so dialogChanged revalidates the new
				// path right away.
				sourceFolderField.setText(selectedName);
			}
		}  //if display_Source_Folder is true
	}
	/**
	 * Returns the full path of the project's first source root, or empty text when there is none
	 * or it cannot be read.
	 */
	private String getSourceStringFromProject(IJavaProject javaProject){
			IPackageFragmentRoot ipackfragroot = getSourceFromProject(javaProject);

			if (ipackfragroot != null)
				return ipackfragroot.getPath().toString();
			else // default to an empty string
				return "";
	}
	
	/**
	 * Walks the roots in the order the project reports them and returns the first source root.
	 * Returns null when there is none or when reading the roots throws.
	 */
	private IPackageFragmentRoot getSourceFromProject(IJavaProject javaProject) {

		try{	
			IPackageFragmentRoot packageFragmentList[] = javaProject.getPackageFragmentRoots();
			if (packageFragmentList != null) {
				for (int i=0; i< packageFragmentList.length; i++) {
					IPackageFragmentRoot packFrag = packageFragmentList[i];
					if (packFrag.getKind() == IPackageFragmentRoot.K_SOURCE) {
						return packFrag;
					}
				}
				return null;
			} else
			return null;
		} catch(JavaModelException jme) {
			System.err.println("Exception getting JavaProject: " + jme);
			return null;
		}
	}
	
	/**
	 * Records the clicked entry. An empty selection shows an error and marks the source invalid.
	 * Otherwise the error is cleared, although isPageComplete still decides from its three fields.
	 */
	final void interfaceSelected() {
		interfaceSelected = true;
		
		if (interfaceList != null) {
			String [] ifaceSelected  = interfaceList.getSelection();
			
			if (ifaceSelected.length == 0) {
				updateStatus(WizardsMessages.getString( "WebServiceProviderWizardPage.Interface_Not_Selected")); //$NON-NLS-1$
				sourceFileValid = false;
				setPageComplete(false);
				return;
			}
			
			// The list allows a single selection, so the first entry is the only one.
			ifaceToUse = ifaceSelected[0];
		}
		updateStatus(null);

	}
	
    /**
     * Ensures that entry fields contents are valid.
     */
    private void dialogChanged() {
        // The checks run in this order, and each failure shows its message, marks the source
        // invalid and returns: blank start, folder-like starting selection, empty text, bad path
        // syntax, wrong extension, too few segments, unreadable file, and no interfaces.
        IDialogSettings ds = WSDLWizardPlugin.getDefault().getDialogSettings();
        changedSourceFileString = getSourceText();

        if (!changedSourceFileString.equals(initialSourceFile)) {
            selectionChanged = true;
        }
        // A blank starting text that the user has not edited stays silent. No error is shown, but
        // the page remains incomplete because sourceFileValid is false.
        if (initialSourceFile.equals("") && !selectionChanged) {
            sourceFileValid = false;
            interfaceSelected = false;
            updateStatus(null);
            return;
        }
        // The text is saved before it is validated, so even an invalid path is offered next time.
        ds.put("sourceText", changedSourceFileString);

        // Until the first edit, a starting selection that is a project, root or package names a
        // folder rather than a .java file, so the page asks for a Java file.
        if ((!selectionChanged) && (selection != null) && (selection instanceof IStructuredSelection)) {
            Object selectedObj = ((IStructuredSelection) selection).getFirstElement();
            if (selectedObj instanceof IJavaProject || selectedObj instanceof IPackageFragmentRoot
                    || selectedObj instanceof IPackageFragment) {
                updateStatus(WizardsMessages.getString("WebServiceProviderWizardPage.Javafile_Location"));
                sourceFileValid = false;
                return;
            }
        }

        // Empty text restores the wizard's description and clears any interfaces listed for a
        // previous path.
        if (changedSourceFileString.length() == 0) {
            setDescription(((WebServiceProviderWizard)getWizard()).getWizardDescription());
            updateStatus(WizardsMessages.getString("WebServiceProviderWizardPage.Source_Location_must_be_specified_30"));
            sourceFileValid = false;
            interfaceSelected = false;
            if (interfaceList.getItems() != null) {
                interfaceList.removeAll();
            }
            return;
        }

        // The path is accepted for now; a fresh list click is required.
        sourceFileValid = true;
        interfaceSelected = false;

        IPath sourceLocationPath = new Path(changedSourceFileString);
        if (!sourceLocationPath.isValidPath(changedSourceFileString)) {
            updateStatus(WizardsMessages.getString("WebServiceProviderWizardPage.Path_Location"));
            sourceFileValid = false;
            if (interfaceList.getItems() != null) {
                interfaceList.removeAll();
            }
            return;
        }

        // The extension must be exactly "java": Foo.JAVA and Foo are both rejected.
        if (!"java".equals(sourceLocationPath.getFileExtension())) {
            updateStatus(WizardsMessages.getString("WebServiceProviderWizardPage.Javafile_Location"));
            sourceFileValid = false;
            if (interfaceList.getItems() != null) {
                interfaceList.removeAll();
            }
            return;
        }

        if (sourceLocationPath.segmentCount() < 2) {
            updateStatus(WizardsMessages.getString("WebServiceProviderWizardPage.Javafile_Not_Found"));
            sourceFileValid = false;
            if (interfaceList.getItems() != null) {
                interfaceList.removeAll();
            }
            return;
        }
        // Example: /Proj/src/p/Foo.java gives project "Proj" and a project-relative path of
        // src/p/Foo.java.
        String projName = sourceLocationPath.segment(0);
        IPath path = sourceLocationPath.removeFirstSegments(1);
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot workspaceRoot = workspace.getRoot();
        IProject proj = workspaceRoot.getProject(projName);
        IFile ifile = proj.getFile(path);
        // Only a handle is created here; a missing file makes getSource throw, and that is
        // reported as not found.
        ICompilationUnit icu = JavaCore.createCompilationUnitFrom(ifile);

        try {
            if (icu.getSource() != null) {
                this.interfaces = getInterfaces(icu);
                this.getInterfaceGUI();
            }
        } catch (JavaModelException e) {
            updateStatus(WizardsMessages.getString("WebServiceProviderWizardPage.Javafile_Not_Found"));
            sourceFileValid = false;
            if (interfaceList.getItems() != null) {
                interfaceList.removeAll();
            }
            return;
        }

        // A unit that declares no superinterfaces cannot be used, so the page shows an error and
        // clears the list.
        if (interfaces.length == 0) {
            updateStatus(WizardsMessages.getString("WebServiceProviderWizardPage.Interface_Needed"));
            sourceFileValid = false;
            if (interfaceList.getItems() != null) {
                interfaceList.removeAll();
            }
            return;
        } 
        else {
            changedIcu = icu;
            updateStatus(null);
        }
    }

    /**
     * A null message clears the error and sets the complete flag; any other message is shown as an
     * error and clears the flag.
     */
    private void updateStatus(String message) {

		setErrorMessage(message);
		setPageComplete(message == null);
    }

    /**
     * @see IWizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage() {
        return false;
    }

    /**
     * @see IWizardPage#isPageComplete()
     */
    public boolean isPageComplete() {
        // Example: after typing a valid path to a class with one interface, ifaceToUse and
        // sourceFileValid are already set, but the page stays incomplete until the user clicks the
        // entry.
        if ((ifaceToUse != null) && (sourceFileValid) && (interfaceSelected))
          return true;
        else
          return false;
    }

    public boolean isDisplayPreviewMessage() {
        return displayPreviewMessage;
    }

    /**
     * @param displayPreviewMessage
     *            The displayPreviewMessage to set.
     */
    public void setDisplayPreviewMessage(boolean displayPreviewMessage) {
        this.displayPreviewMessage = displayPreviewMessage;
    }
    
	public boolean isDisplayPreviewMessage1() {
	    return displayPreviewMessage1;
	}
	
	/**
	 * @param displayPreviewMessage1
	 *            The displayPreviewMessage1 to set.
	 */
	public void setDisplayPreviewMessage1(boolean displayPreviewMessage1) {
	    this.displayPreviewMessage1 = displayPreviewMessage1;
	}
	
	public boolean isDisplayPreviewMessage2() {
	    return displayPreviewMessage2;
	}
	
	/**
	 * @param displayPreviewMessage2
	 *            The displayPreviewMessage2 to set.
	 */
	public void setDisplayPreviewMessage2(boolean displayPreviewMessage2) {
	    this.displayPreviewMessage2 = displayPreviewMessage2;
	}

	 /**
	  * Returns empty text when the field is hidden or not yet created, so dialogChanged can
	  * compare the result without null checks.
	  */
	 protected String getSourceText() {
	        if (!displaySourceFolder)
	            return EMPTY_STRING;
	        else {
	            if (sourceFolderField == null)
	                return EMPTY_STRING;
	            else
	                return sourceFolderField.getText();
	        }
	    }

	/**
	 * Reads the unit's imports, then the superinterface names of its first top-level type. A unit
	 * with no readable type yields an empty array. A single interface also becomes ifaceToUse,
	 * while several are resolved in place in the returned array.
	 */
	private String[] getInterfaces(ICompilationUnit icu) {
		String[] ifaces = null;
		
		try{
			imports = icu.getImports();
		}catch(JavaModelException e){
		}
		

		IProject proj = icu.getJavaProject().getProject();
	    
		//super interfaces
		try{
			// The broad catch covers both a unit with no types (an index error) and model
			// failures, leaving ifaces null.
			ifaces = icu.getTypes()[0].getSuperInterfaceNames();
		}catch(Exception ilae){
		}

		// no type could be read from the unit
		if (ifaces == null) {
			return new String[0];
		}
			    
		if( ifaces.length == 1 ) {
			this.ifaceToUse = resolveIface(icu, ifaces[0], getImports());
            return new String[] { this.ifaceToUse };
		}else {
			for(int i=0; i < ifaces.length; i++){
				ifaces[i] = resolveIface(icu, ifaces[i], getImports());
			}
			return ifaces;
		}
	
	}
	
    public String getIfaceToUse() {
        return ifaceToUse;
    }
    
    public Object getSourceFileChanged() {
        return changedSourceFileString;
    }
    
    public boolean isSelectionChanged() {
        return selectionChanged;
    }
    
    public ICompilationUnit getChangedICU() {
        return changedIcu;
    }
    
	/**
	 * Returns each import's element name, such as java.util.List, or java.util.* for an on-demand
	 * import. The array is empty when no imports were read.
	 */
	private String[] getImports(){
	
		ArrayList imp = new ArrayList();
		int size=0;
	
		if(imports!=null){
			for(int i=0; i<imports.length; i++){
				imp.add(imports[i].getElementName());
			}
		}
	
		return (String[])imp.toArray(new String[size]);
	}

	/**
	 * Resolves a simple name in this order: single-type imports, then on-demand imports the
	 * project can find, then java.lang, then the unit's own package. Example: Remote with import
	 * java.rmi.* gives java.rmi.Remote if findType locates it. Runnable stays Runnable because
	 * java.lang.Runnable exists. Foo in package p becomes p.Foo.
	 */
	private String resolveIface(ICompilationUnit icu, String iface, String [] imports) {
		String ifaceName = iface;
	
		//is the full qualifier given or do we have to loop over the imports
		if(iface.indexOf('.') != -1){
			return iface;
		}
		ArrayList aList = new ArrayList();

		if (imports != null) {
			for(int i=0; i < imports.length; i++){
					if (imports[i].endsWith("*")) {//$NON-NLS-1$
						// An on-demand import such as java.rmi.* becomes the candidate java.rmi. +
						// iface, to be checked against the project later.
						aList.add(imports[i].substring(0, imports[i].lastIndexOf('*')).concat(iface));
					}
					else{
						// The leading dot stops MyRemote from matching an import that ends in
						// Remote.
						if( imports[i].endsWith("." + iface) ) {
							return imports[i];  //already unique
						}
					}
			}

			IJavaProject project = icu.getJavaProject();

			// get the full qualified names of the imports
			try{
				// The first candidate the project can find wins, in import order. An exception
				// ends the search and falls through to the package fallback.
				for(int i=0; i < aList.size(); i++ ) {
					if(project.findType((String)aList.get(i)) != null) {
						return (String)aList.get(i);
					}
				}
			} catch( Exception e ){
			}
		}

		//type should be in the same package. if not already found
		IJavaProject project = icu.getJavaProject();
	 
		try{
			// A java.lang type keeps its simple name. Any other type gets the package of the
			// unit's first type, or stays simple in the default package.
			if( project.findType("java.lang."+iface) == null ) {
			    String pkgName = icu.getTypes()[0].getPackageFragment().getElementName(); //get the package name
			    ifaceName = pkgName.length() == 0 ? iface : pkgName + "." + iface;
			}
		} catch ( JavaModelException jme ) { }
		return ifaceName;
	} 

}
