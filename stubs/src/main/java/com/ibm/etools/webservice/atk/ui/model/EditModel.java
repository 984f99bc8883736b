// Stand-in for the vendor editor framework's EditModel (not available): the model behind a multi-page
// editor: an EMF resource set and a command stack shared by a parent model and its children. The
// parent's children are created from the contributions to the extension point named by
// getExtensions() (attribute "class": a subclass with a no-argument constructor; "resource": the name
// of the file beside the editor input that the child edits; optional "id"). access() loads every
// child's resource; save() writes the modified resources of the resource set.
package com.ibm.etools.webservice.atk.ui.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public abstract class EditModel {

	protected IFile fInputFile;
	protected ResourceSet fResourceSet;

	private EditModel parent;
	private BasicCommandStack commandStack;
	private final Map<String, EditModel> children = new LinkedHashMap<String, EditModel>();
	private final Map<String, EditModel> childrenById = new LinkedHashMap<String, EditModel>();
	private final ListenerList<EditModelListener> listeners = new ListenerList<EditModelListener>();
	private int accessCount;

	/**
	 * For the children, which the parent creates from the extension point; the parent hands them its
	 * input file, resource set and command stack.
	 */
	public EditModel() {
	}

	/**
	 * For a parent model on the given editor input.
	 */
	protected EditModel(IFile inputFile) {
		fInputFile = inputFile;
		fResourceSet = new ResourceSetImpl();
		commandStack = new BasicCommandStack();
		commandStack.addCommandStackListener(event -> fireChanged());
	}

	public abstract EObject getRootModelObject();

	public abstract Resource getRootModelResource();

	/** The root object of the named file, or null. */
	public abstract EObject getRootModelObject(String name);

	/** The resource of the named file, or null; a child loads it (or creates it empty) here. */
	public abstract Resource getModelResource(String name);

	/**
	 * The contributions the children are created from; none by default.
	 */
	public IConfigurationElement[] getExtensions() {
		return new IConfigurationElement[0];
	}

	public EditModel getParent() {
		return parent;
	}

	public CommandStack getCommandStack() {
		return parent != null ? parent.getCommandStack() : commandStack;
	}

	/** The child contributed with this id (or, when it has no id, this class name), or null. */
	public EditModel getChildEditModel(String id) {
		return childrenById.get(id);
	}

	/** The child that edits the named file, or null. */
	protected EditModel getChildForResource(String name) {
		return children.get(name);
	}

	/**
	 * Takes a reference to the model; the first one creates the children and loads their files.
	 * Returns false, taking no reference, when a file cannot be read.
	 */
	public boolean access() {
		if (accessCount == 0 && !load())
			return false;
		accessCount++;
		return true;
	}

	/** Gives back a reference; the last one unloads the resources. */
	public void release() {
		if (accessCount == 0)
			return;
		if (--accessCount == 0)
			dispose();
	}

	private boolean load() {
		children.clear();
		childrenById.clear();
		IConfigurationElement[] elements = getExtensions();
		for (int i = 0; elements != null && i < elements.length; i++) {
			String resourceName = elements[i].getAttribute("resource"); //$NON-NLS-1$
			EditModel child;
			try {
				child = (EditModel) elements[i].createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException | ClassCastException e) {
				Platform.getLog(EditModel.class).error("Cannot create edit model " + elements[i].getAttribute("class"), e); //$NON-NLS-1$ //$NON-NLS-2$
				dispose();
				return false;
			}
			child.parent = this;
			child.fInputFile = fInputFile;
			child.fResourceSet = fResourceSet;
			if (resourceName != null && child.getModelResource(resourceName) == null) {
				dispose();
				return false;
			}
			if (resourceName != null)
				children.put(resourceName, child);
			String id = elements[i].getAttribute("id"); //$NON-NLS-1$
			childrenById.put(id != null ? id : elements[i].getAttribute("class"), child); //$NON-NLS-1$
		}
		return true;
	}

	protected void dispose() {
		for (Resource resource : new ArrayList<Resource>(fResourceSet.getResources()))
			resource.unload();
		fResourceSet.getResources().clear();
		children.clear();
		childrenById.clear();
		if (commandStack != null)
			commandStack.flush();
	}

	public void addListener(EditModelListener listener) {
		listeners.add(listener);
	}

	public void removeListener(EditModelListener listener) {
		listeners.remove(listener);
	}

	protected void fireChanged() {
		for (EditModelListener listener : listeners)
			listener.editModelChanged(this);
	}

	/** Dirty while the command stack has changes since the last save. */
	public boolean isDirty() {
		return getCommandStack() instanceof BasicCommandStack && ((BasicCommandStack) getCommandStack()).isSaveNeeded();
	}

	/**
	 * Saves through the parent model, which writes the modified resources of the shared resource set.
	 */
	public void save(IProgressMonitor monitor) {
		if (parent != null) {
			parent.save(monitor);
			return;
		}
		primSave(monitor);
		commandStack.saveIsDone();
		fireChanged();
	}

	/**
	 * Writes every resource of the resource set that is marked modified.
	 */
	public void primSave(IProgressMonitor monitor) {
		List<Resource> resources = new ArrayList<Resource>(fResourceSet.getResources());
		for (Resource resource : resources) {
			if (!resource.isModified())
				continue;
			try {
				resource.save(null);
			} catch (java.io.IOException e) {
				throw new org.eclipse.emf.common.util.WrappedException(e);
			}
		}
	}
}
