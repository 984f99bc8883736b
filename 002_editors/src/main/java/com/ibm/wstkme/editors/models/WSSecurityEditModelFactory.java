package com.ibm.wstkme.editors.models;

import java.util.Hashtable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * <code>WSSecurityEditModelFactory</code> is used to create the WSSecurityEditModel &amp;
 * WSSecurityClientEditModel for a specified file.
 * <p>All clients should access this class through {@link #getEditModelFactory()}.</p>
 * <p>Clients should not instantiate this class.</p>
 */
public class WSSecurityEditModelFactory {
	
	/**
	 * Created lazily and never reset, so there is one factory for the life of the class.
	 */
	private static WSSecurityEditModelFactory fEditModelFactory;
	
	private Hashtable fWSSecurityEditModels;
	
	private Hashtable fWSSecurityClientEditModels;
	
	/**
	 * Constructs a WSSecurityEditModelFactory.
	 */
	private WSSecurityEditModelFactory(){
		fWSSecurityEditModels = new Hashtable();
		fWSSecurityClientEditModels = new Hashtable();
	}
	
	/**
	 * Returns the WSSecurityEditModelFactory.
	 * @return the edit model factory instance
	 */
	public static WSSecurityEditModelFactory getEditModelFactory(){
		// The check and the creation are not synchronized, so two threads calling at the same time
		// could each build a factory.
		if(fEditModelFactory == null)
			fEditModelFactory = new WSSecurityEditModelFactory();
		return fEditModelFactory;
	}
	
	/**
	 * Returns the WSSecurityEditModel for the specified input file.
	 * WSSecurityEditModels are cached per project and reused. The factory
	 * will automatically create a {@link WSSecurityEditModelOwner} for the file.
	 * @param inputFile the input file.
	 * @return the model
	 */
	public WSSecurityEditModel getWSSecurityEditModel(IFile inputFile){
		// The cache key is the project, not the file, so every file in a project gets the same
		// model, whichever file was asked for first.
		Object model = fWSSecurityEditModels.get(inputFile.getProject());
		if(model != null)
			return (WSSecurityEditModel)model;
		else{
			// A new owner is created and its model stored; the owner itself is not kept by the
			// factory.
			model = new WSSecurityEditModelOwner(inputFile).createEditModel();
			fWSSecurityEditModels.put(inputFile.getProject(), model);
		}
		return (WSSecurityEditModel)model;
	}
	
	/**
	 * Returns the WSSecurityClientEditModel for the specified input file.
	 * WSSecurityClientEditModels are cached per project and reused. The factory
	 * will automatically create a {@link WSSecurityClientEditModelOwner} for the file.
	 * @param inputFile the input file.
	 * @return the model
	 */
	public WSSecurityClientEditModel getWSSecurityClientEditModel(IFile inputFile){
		// Keyed by project, so one client model is shared across all files in a project.
		Object model = fWSSecurityClientEditModels.get(inputFile.getProject());
		if(model != null)
			return (WSSecurityClientEditModel)model;
		else{
			model = new WSSecurityClientEditModelOwner(inputFile).createEditModel();
			fWSSecurityClientEditModels.put(inputFile.getProject(), model);
		}
		return (WSSecurityClientEditModel)model;
	}
	
	/**
	 * Removes the WSSecurityEditModel for the specified project.
	 * @param project the project to be disposed.
	 */
	public void disposeWebServicesEditModel(IProject project){
		// Removing a project that has no cached model does nothing.
		fWSSecurityEditModels.remove(project);
	}
	
	/**
	 * Removes the WSSecurityClientEditModel for the specified project.
	 * @param project the project to be disposed.
	 */
	public void disposeWebServicesClientEditModel(IProject project){
		fWSSecurityClientEditModels.remove(project);
	}
}
