/*
 * Edit model for the client binding file beside the input file, with a ClientBinding root.
 * getModelResource either loads the existing file into the shared resource set or builds a new
 * in-memory resource, and stores the result in fWscbndResource. The root getters read only that
 * field and return null until that method has succeeded for the supported name. Unlike the service
 * binding model, this class keeps the inherited saving and dirty tracking.
 */
package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.WebServiceWASInit;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscbnd.ClientBinding;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

public class WscbndEditModel extends EditModel
{
  public static final String SUPPORTED_DESCRIPTION_NAME = "ibm-webservicesclient-bnd.xmi";
  private Resource fWscbndResource;

  public Resource getModelResource(String type)
  {
    WebServiceWASInit.init();
    // Any other type name returns null without loading anything.
    if (type.equals(SUPPORTED_DESCRIPTION_NAME)) {
      IFile wscbndFile = getWscbndFile();
      if (wscbndFile.exists()) {
        URI wscbndResourceURI = URI.createPlatformResourceURI(wscbndFile.getFullPath().toString());
        try {
          // Loads on demand. A load that throws leaves its resource in the set, so the catch block
          // drops it and returns null, which lets the next call start over.
          fWscbndResource = this.fResourceSet.getResource(wscbndResourceURI, true);
        } catch (RuntimeException ex) {
          // drop the resource that failed to load from the resource set
          EList _resources = this.fResourceSet.getResources();
          Iterator _iterator = _resources.iterator();
          boolean _continue = true;
          // Stopping right after the removal keeps the iterator from advancing over a list it no
          // longer matches.
          while ((_iterator.hasNext()) && (_continue))
          {
            Resource _resource = (Resource)_iterator.next();
            URI _uri = _resource.getURI();
            String _lastSegment = _uri.lastSegment();
            boolean _equals = _lastSegment.equals("ibm-webservicesclient-bnd.xmi");
            if (_equals)
            {
              _continue = false;
              _resources.remove(_resource);
            }
          }
          return null;
        }

        return fWscbndResource;
      }
      // The file does not exist: a resource is created for that path in memory, holding only a new
      // ClientBinding root.
      URI wscbndResourceURI = URI.createPlatformResourceURI(wscbndFile.getFullPath().toString());
      fWscbndResource = this.fResourceSet.createResource(wscbndResourceURI);
      WscbndPackage wscbndPackage = (WscbndPackage) EPackage.Registry.INSTANCE.get("http://www.ibm.com/websphere/appserver/schemas/5.0.2/wscbnd.xmi");
      WscbndFactory wscbndFactory = wscbndPackage.getWscbndFactory();
      ClientBinding wscb = wscbndFactory.createClientBinding();
      fWscbndResource.getContents().add(wscb);
      // Cleared after adding the root, so the freshly built, unsaved resource does not start out
      // flagged as modified by that addition.
      fWscbndResource.setModified(false);
      return this.fWscbndResource;
    }
    return null;
  }

  public EObject getRootModelObject(String type) {
    if (this.fWscbndResource == null) {
      return null;
    }
    // The type argument is ignored; the cast expects the ClientBinding placed first by
    // getModelResource.
    return (ClientBinding) fWscbndResource.getContents().get(0);
  }

  public EObject getRootModelObject() {
    if (this.fWscbndResource == null) {
      return null;
    }
    return (ClientBinding) fWscbndResource.getContents().get(0);
  }

  public Resource getRootModelResource() {
    return this.fWscbndResource;
  }

  private IFile getWscbndFile() {
    // the binding file sits next to the input file, relative to the project
    IPath _fullPath = this.fInputFile.getFullPath();
    // Example: input /proj/src/a.wsdl becomes /proj/src, then src, then
    // src/ibm-webservicesclient-bnd.xmi, which getFile resolves inside proj.
    IPath _removeLastSegments = _fullPath.removeLastSegments(1);
    IPath _removeFirstSegments = _removeLastSegments.removeFirstSegments(1);
    IPath projRelPath = _removeFirstSegments.append(SUPPORTED_DESCRIPTION_NAME);
    return this.fInputFile.getProject().getFile(projRelPath);
  }
}
