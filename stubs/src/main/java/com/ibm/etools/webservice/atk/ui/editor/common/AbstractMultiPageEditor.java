// Stand-in for the vendor editor framework's AbstractMultiPageEditor (not available): a multi-page
// editor on a workspace file. Subclasses find the edit model (initializeEditModel); each page
// container of getPageCollection() adds one page, built on the child edit model it names. The editor
// is dirty while the edit model's command stack has unsaved changes, and saves through the edit model.
package com.ibm.etools.webservice.atk.ui.editor.common;

import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.IPageContainer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.ui.model.EditModelListener;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;

public abstract class AbstractMultiPageEditor extends MultiPageEditorPart implements IAbstractMultiPageEditor, EditModelListener {

	protected EditModel fEditModel;
	protected IFile fFile;
	protected boolean fInitializedEditModel;

	protected abstract PageCollection getPageCollection();

	/** Sets fEditModel for fFile and fInitializedEditModel when the model could be accessed. */
	public abstract void initializeEditModel();

	public abstract void initializeProviders();

	public abstract void initializeEditingDomain();

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof IFileEditorInput))
			throw new PartInitException("The editor opens workspace files only."); //$NON-NLS-1$
		super.init(site, input);
		fFile = ((IFileEditorInput) input).getFile();
		setPartName(fFile.getName());
		initializeEditModel();
		if (!fInitializedEditModel) {
			if (fEditModel != null)
				fEditModel.removeListener(this);
			throw new PartInitException("Cannot read the security descriptors beside " + fFile.getFullPath()); //$NON-NLS-1$
		}
		initializeEditingDomain();
		initializeProviders();
	}

	@Override
	protected void createPages() {
		PageCollection pages = getPageCollection();
		for (int i = 0; pages != null && i < pages.size(); i++) {
			IPageContainer container = pages.getPageContainer(i);
			if (container == null)
				continue;
			EditModel model = fEditModel;
			String modelId = pages.getEditModelId(i);
			if (modelId != null && fEditModel.getChildEditModel(modelId) != null)
				model = fEditModel.getChildEditModel(modelId);
			Control page = container.getPage(this, model, getContainer());
			if (page == null)
				continue;
			int index = addPage(page);
			String name = pages.getName(i);
			if (name == null && page instanceof PageModelAbstract)
				name = ((PageModelAbstract) page).getTitle();
			setPageText(index, name != null ? name : ""); //$NON-NLS-1$
		}
	}

	@Override
	public boolean isDirty() {
		return fEditModel != null && fEditModel.isDirty();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			fEditModel.save(monitor);
		} catch (RuntimeException e) {
			if (monitor != null)
				monitor.setCanceled(true);
			MessageDialog.openError(getSite().getShell(), getPartName(), "Saving failed: " + e.getMessage()); //$NON-NLS-1$
		}
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void editModelChanged(EditModel editModel) {
		Display display = Display.getCurrent();
		if (display != null)
			firePropertyChange(PROP_DIRTY);
		else
			Display.getDefault().asyncExec(() -> firePropertyChange(PROP_DIRTY));
	}

	@Override
	public void dispose() {
		super.dispose();
		if (fEditModel != null) {
			fEditModel.removeListener(this);
			if (fInitializedEditModel)
				fEditModel.release();
		}
	}
}
