package com.ibm.wstkme.editors.wsext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.wstkme.editors.EditorsMessages;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A section holding a single checkbox for the WAS 5 client setting. AdapterWAS5Config ties that
 * checkbox to the ServerServiceConfig of the bound PcBinding.
 */
public class SectionWAS5Config
    extends SectionModelAbstract
{
  // Children of the WAS 5 configuration section
  private Button was5CheckBox_;
  
  private AdapterWAS5Config was5Adapter_;
  
  // Constructor
  public SectionWAS5Config(
      Composite parent,
      int style,
      String title,
      String description,
      SectionControlInitializer sci)
  {
    super(parent, style, title, description, sci);
  }

  // Override createCollapsableClient
  protected Composite createCollapsableClient(Composite parent)
  {
    // Create composites for each containable object
    Composite content = wf.createComposite(parent);
    GridLayout gl = new GridLayout();
    gl.numColumns = 1;
    content.setLayout(gl);
    content.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    
    // WAS5 Client
    was5CheckBox_ = wf.createButton(
                          content, 
                          EditorsMessages.getString("%LABEL_WAS5_CLIENT"),
                          SWT.CHECK);
    was5CheckBox_.setToolTipText(
                      EditorsMessages.getString("%TOOLTIP_WAS5_CLIENT"));
    
    wf.paintBordersFor(content);
    
    return content;
  }

  // Override dispose
  public void dispose() {
    super.dispose();
    
    // Both fields may still be null if the client area or the edit model was never set up.
    if (was5CheckBox_ != null) 
      was5CheckBox_.dispose();
    
    if (was5Adapter_ != null)
      was5Adapter_.dispose();
  }

  // Override adaptModel
  public void adaptModel(EObject eObject) {
    // Update the was5 source checkbox
    was5Adapter_.adapt(eObject);
    
    // disable the section if no root
    setEnabled(eObject != null);   
  }

  // Override setEditModel
  public void setEditModel(EditModel model, EObject root)
  {
    super.setEditModel(model);
    
    ServerServiceConfig scs = null;
    // scs stays null when root is not a PcBinding or is null. Either way the adapter receives
    // null.
    if (root instanceof PcBinding)
      scs = ((PcBinding)root).getServerServiceConfig();
    
    // Create a new adapter and keep a reference to it
    // to remove the adapter when this object is disposed
    was5Adapter_ = new AdapterWAS5Config(model, scs, was5CheckBox_, true);
    
    setEnabled(root != null);
  }
}
