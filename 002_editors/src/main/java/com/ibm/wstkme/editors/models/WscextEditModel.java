/*
 * Supplies the edit model for the client extension descriptor kept in the same folder as the
 * editor's input file. getModelResource loads that file into the shared resource set or, if it
 * does not exist yet, creates an in-memory resource holding a new empty root, and stores the
 * result in a field. The root accessors read that field, so they return null until
 * getModelResource has produced a resource.
 */
package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.WebServiceWASInit;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscext.WscextPackage;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

public class WscextEditModel extends EditModel {
    public static final String SUPPORTED_DESCRIPTION_NAME = "ibm-webservicesclient-ext.xmi";
    /** 
     * The '<em>Wscext</em>' resource
     */
    private Resource fWscextResource;
    /**
     * Creates a model resource for a particular XML-derived
     * input file.
     * 
     * @param name the name of the model resource to be created.
     * 
     * @return the returned model resource.
     */
    public Resource getModelResource(String name) {
        WebServiceWASInit.init();
        // Only this one descriptor name is handled; any other name returns null and leaves the
        // stored resource untouched.
        if (name.equals(SUPPORTED_DESCRIPTION_NAME)) {
            IFile inputFile = getWscextFile();
            if (inputFile.exists()) {
                URI uri = URI.createPlatformResourceURI(inputFile.getFullPath().toString());
                try {
                    // A load failure surfaces here as a RuntimeException, which the catch turns
                    // into a null result.
                    fWscextResource = fResourceSet.getResource(uri, true);
                }
                // On a load failure, drop the broken resource from the set
                catch (RuntimeException e) {
                    EList list = fResourceSet.getResources();
                    for (Iterator iter = list.iterator(); iter.hasNext();) {
                        Resource res = (Resource) iter.next();
                        // Matching is by file name alone and stops at the first hit, which also
                        // keeps the loop from advancing the iterator after the list has changed.
                        if (res.getURI().lastSegment().equals(SUPPORTED_DESCRIPTION_NAME)) {
                            list.remove(res);
                            break;
                        }
                    }
                    return null;
                }
                return fWscextResource;
            } else {
                URI uri = URI.createPlatformResourceURI(inputFile.getFullPath().toString());
                fWscextResource = fResourceSet.createResource(uri);
                // The package is fetched from the global EMF registry by namespace URI and cast,
                // so it must already be registered.
                WscextPackage pkg = (WscextPackage) EPackage.Registry.INSTANCE.get("http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscext.xmi");
                WsClientExtension extRoot = pkg.getWscextFactory().createWsClientExtension();
                // The fresh root becomes the resource's only content, the object the root
                // accessors later read at index 0.
                fWscextResource.getContents().add(extRoot);
                // Clearing the flag keeps a default root that nobody has edited from counting as a
                // change.
                fWscextResource.setModified(false);
                return fWscextResource;
            }
        }
        return null;
    }

    /**
     * The uri argument is ignored; the result matches the no-argument form.
     */
    public EObject getRootModelObject(String uri) {
        if (fWscextResource == null)
            return null;
        // Assumes the resource holds at least one object, the first being the extension root.
        return (WsClientExtension) fWscextResource.getContents().get(0);
    }

    public EObject getRootModelObject() {
        if (fWscextResource == null)
            return null;
        return (WsClientExtension) fWscextResource.getContents().get(0);
    }

    public Resource getRootModelResource() {
        return fWscextResource;
    }

    /**
     * Example: for input /proj/WebContent/WEB-INF/web.xml, dropping the last segment gives
     * /proj/WebContent/WEB-INF, dropping the first gives WebContent/WEB-INF, and appending the
     * name yields WebContent/WEB-INF/ibm-webservicesclient-ext.xmi inside the project.
     */
    private IFile getWscextFile() {
        // Descriptor lives next to the input file, relative to the project
        IPath destPath = fInputFile.getFullPath().removeLastSegments(1).removeFirstSegments(1).append(SUPPORTED_DESCRIPTION_NAME);
        return fInputFile.getProject().getFile(destPath);
    }
}
