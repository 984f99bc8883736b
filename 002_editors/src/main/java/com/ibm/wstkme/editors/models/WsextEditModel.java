/*
 * Supplies the edit model for the web services extension descriptor stored beside the editor's
 * input file. getModelResource loads that file into the shared resource set, or creates an
 * in-memory resource with a new empty root when the file is absent, and keeps the result in a
 * field read by the root accessors. On a failed load the broken resource is unregistered and null
 * is returned. The model always reports itself as clean.
 */
package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.WebServiceWASInit;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.etools.webservice.wsext.WsextPackage;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

public class WsextEditModel extends EditModel {
    public static final String SUPPORTED_DESCRIPTION_NAME = "ibm-webservices-ext.xmi";
    /** 
     * The '<em>Wsext</em>' resource
     */
    private Resource fWsextResource;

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
        // Any name other than the supported descriptor yields null without changing the stored
        // resource.
        if (name.equals(SUPPORTED_DESCRIPTION_NAME)) {
            IFile inputFile = getWsextFile();
            if (inputFile.exists()) {
                URI uri = URI.createPlatformResourceURI(inputFile.getFullPath().toString());
                try {
                    // With loading on demand, a parse failure arrives as a RuntimeException and is
                    // handled by the catch below.
                    fWsextResource = fResourceSet.getResource(uri, true);
                }
                // On a load failure, drop the broken resource from the set
                catch (RuntimeException e) {
                    EList list = fResourceSet.getResources();
                    for (Iterator iter = list.iterator(); iter.hasNext();) {
                        Resource res = (Resource) iter.next();
                        // Only the first resource whose file name matches is removed; breaking
                        // right away avoids further iteration over the changed list.
                        if (res.getURI().lastSegment().equals(SUPPORTED_DESCRIPTION_NAME)) {
                            list.remove(res);
                            break;
                        }
                    }
                    return null;
                }
                return fWsextResource;
            } else {
                URI uri = URI.createPlatformResourceURI(inputFile.getFullPath().toString());
                fWsextResource = fResourceSet.createResource(uri);
                // The package comes from the global EMF registry by namespace URI, so it must be
                // registered before this cast.
                WsextPackage pkg = (WsextPackage) EPackage.Registry.INSTANCE.get("http://www.ibm.com/websphere/appserver/schemas/5.0.2/wsext.xmi");
                WsExtension wsExt = pkg.getWsextFactory().createWsExtension();
                // Unlike a loaded file, this resource's modified flag is left as the add set it.
                fWsextResource.getContents().add(wsExt);
                return fWsextResource;
            }
        }
        return null;
    }

    /**
     * The uri argument plays no part; null means no resource has been produced yet.
     */
    public EObject getRootModelObject(String uri) {
        if (fWsextResource == null)
            return null;
        return (WsExtension) fWsextResource.getContents().get(0);
    }

    /**
     * Reads index 0 of the stored resource, so getModelResource must already have produced one.
     */
    public EObject getRootModelObject() {
        return (WsExtension) fWsextResource.getContents().get(0);
    }

    public Resource getRootModelResource() {
        return fWsextResource;
    }

    /**
     * Returns false whatever has been changed in the resource.
     */
    public boolean isDirty() {
        return false;
    }

    public void primSave(IProgressMonitor pm) {}

    /**
     * Example: input /proj/ejbModule/META-INF/ejb-jar.xml resolves to
     * ejbModule/META-INF/ibm-webservices-ext.xmi within the project, after the file name and then
     * the project segment are dropped and the descriptor name is appended.
     */
    private IFile getWsextFile() {
        // Descriptor lives next to the input file, relative to the project
        IPath destPath = fInputFile.getFullPath().removeLastSegments(1).removeFirstSegments(1).append(SUPPORTED_DESCRIPTION_NAME);
        return fInputFile.getProject().getFile(destPath);
    }
}
