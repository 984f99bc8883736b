/*
 * Edit model for the web-services binding file that sits beside the input file. getModelResource
 * loads that file into the shared resource set, or builds an in-memory resource holding an empty
 * WSBinding, and records the result in fWsbndResource. The root getters only read that field, so
 * they return null until getModelResource has run for the supported name. Saving writes nothing,
 * and the model always reports itself as not dirty.
 */
package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.WebServiceWASInit;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wsbnd.WSBinding;
import com.ibm.etools.webservice.wsbnd.WsbndFactory;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

public class WsbndEditModel extends EditModel
{
  private static final String SUPPORTED_DESCRIPTION_NAME = "ibm-webservices-bnd.xmi";
  private Resource fWsbndResource;

  public Resource getModelResource(String type) {
    WebServiceWASInit.init();
    // Any other type name returns null without touching the resource set.
    if (type.equals(SUPPORTED_DESCRIPTION_NAME)) {
      IFile wsbndFile = getWsbndFile();
      if (wsbndFile.exists()) {
        URI wsbndResourceURI = URI.createPlatformResourceURI(wsbndFile.getFullPath().toString());
        try {
          // Passing true loads the file on demand. If loading throws, the resource set already
          // holds the failed resource, which the catch block removes so that a later call can try
          // loading again.
          fWsbndResource = this.fResourceSet.getResource(wsbndResourceURI, true);
        } catch (RuntimeException ex) {
          // drop the resource that failed to load from the resource set
          EList _resources = this.fResourceSet.getResources();
          Iterator _iterator = _resources.iterator();
          boolean _continue = true;
          // The flag ends the loop right after the removal, so next() is never called on the
          // iterator after the list has changed under it.
          while ((_iterator.hasNext()) && (_continue))
          {
            Resource _resource = (Resource)_iterator.next();
            URI _uri = _resource.getURI();
            String _lastSegment = _uri.lastSegment();
            boolean _equals = _lastSegment.equals("ibm-webservices-bnd.xmi");
            if (_equals)
            {
              _continue = false;
              _resources.remove(_resource);
            }
          }
          return null;
        }

        return fWsbndResource;
      }
      // No file yet: a new resource is created at the same location but not written, and its only
      // content is a fresh WSBinding root.
      URI wsbndResourceURI = URI.createPlatformResourceURI(wsbndFile.getFullPath().toString());
      fWsbndResource = this.fResourceSet.createResource(wsbndResourceURI);
      WsbndPackage wsbndPackage = (WsbndPackage) EPackage.Registry.INSTANCE.get("http://www.ibm.com/websphere/appserver/schemas/5.0.2/wsbnd.xmi");
      WsbndFactory wsbndFactory = wsbndPackage.getWsbndFactory();
      WSBinding wsb = wsbndFactory.createWSBinding();
      fWsbndResource.getContents().add(wsb);
      return this.fWsbndResource;
    }
    return null;
  }

  public EObject getRootModelObject(String type) {
    if (fWsbndResource == null) {
      return null;
    }
    // The type argument is ignored. The cast assumes that the first content object is the
    // WSBinding that getModelResource loaded or added.
    return (WSBinding) fWsbndResource.getContents().get(0);
  }

  public EObject getRootModelObject() {
    if (fWsbndResource == null) {
      return null;
    }
    return (WSBinding) fWsbndResource.getContents().get(0);
  }

  public Resource getRootModelResource() {
    return fWsbndResource;
  }

  public void primSave(IProgressMonitor monitor) {
    return;
  }

  public boolean isDirty() {
    return false;
  }

  private IFile getWsbndFile() {
    // the binding file sits next to the input file, relative to the project
    IPath _fullPath = this.fInputFile.getFullPath();
    // Example: input /proj/dir/file.xml becomes /proj/dir, then dir, then
    // dir/ibm-webservices-bnd.xmi, which getFile resolves inside proj.
    IPath _removeLastSegments = _fullPath.removeLastSegments(1);
    IPath _removeFirstSegments = _removeLastSegments.removeFirstSegments(1);
    IPath projRelPath = _removeFirstSegments.append(SUPPORTED_DESCRIPTION_NAME);
    return this.fInputFile.getProject().getFile(projRelPath);
  }
}
