/*
 * Builds a collapsible editor section for the security response consumer configuration of a port
 * binding, stacking required-integrity, required-confidentiality, required-security-token and
 * add-timestamp sections above a name/value property table. createCollapsableClient must have run
 * before adaptModel, setEditModelAndEObject or dispose, because those call into the five child
 * sections it creates. setEditModelAndEObject wires each child to the edit model, to the
 * SecurityResponseConsumerServiceConfig under the binding's ClientServiceConfig, and to the
 * feature that holds its elements. It creates that config through a command when it is missing.
 * adaptModel then pushes the same config, or null, to every child for display.
 */
package com.ibm.wstkme.editors.wscext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.wstkme.editors.wscommonext.SectionAddTimestamp;
import com.ibm.wstkme.editors.wscommonext.SectionRequiredConfidentiality;
import com.ibm.wstkme.editors.wscommonext.SectionRequiredIntegrity;
import com.ibm.wstkme.editors.wscommonext.SectionRequiredSecurityToken;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ResponseConsumerExt extends SectionModelAbstract {

    /**
     * Assigned in createCollapsableClient before any child section is built, and read only when
     * the required security token section sets its infopop; it is null until then.
     */
    protected InfopopConstants infopopConst;

    /**
     * This and the four section fields below stay null until createCollapsableClient builds them;
     * adaptModel, setEditModelAndEObject and dispose use them without null checks.
     */
    protected SectionRequiredIntegrity requiredIntegritySection_;

    protected SectionRequiredConfidentiality requiredConfidentialitySection_;

    protected SectionRequiredSecurityToken requiredSecurityTokenSection_;

    protected SectionTableViewerEditor propertySection_;

    protected SectionAddTimestamp sectionTimeStamp_;

    public ResponseConsumerExt(Composite parent, int style, String title,
        String desc, SectionControlInitializer sci) {
        super(parent, style, title, desc, sci);
    }

    protected Composite createCollapsableClient(Composite sectionsComposite) {
        // Must be assigned before createRequiredSecurityTokenSection runs, because that method
        // reads this field instead of making its own InfopopConstants; moving this line below that
        // call would cause a NullPointerException.
        infopopConst = new InfopopConstants();
        Composite clientComposite = getWf()
            .createComposite(sectionsComposite, SWT.NONE);
        GridLayout layout = new GridLayout();
        clientComposite.setLayout(layout);

        // Fills the available width and indents the child sections by 4 pixels.
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalIndent = 4;
        clientComposite.setLayoutData(data);

        // The grid has one column, so children stack in creation order: this call order is the
        // top-to-bottom order on screen (integrity, confidentiality, security token, timestamp,
        // then the property table).
        createReqIntegritySection(clientComposite);
        createRequiredConfidentialitySection(clientComposite);
        createRequiredSecurityTokenSection(clientComposite);
        createAddTimestampSection(clientComposite);
        // The property table gets its own initializer: header and grid lines are shown, and unlike
        // the editable sections it has no edit button.
        SectionTableViewerEditorInitializer stvci = new SectionTableViewerEditorInitializer();
        stvci.setShouldCreateDefaultContentProvider(true);
        stvci.setShouldCreateDefaultLabelProvider(true);
        stvci.setHasSeparator(true);
        stvci.setCollapsable(true);
        stvci.setButtonsOnRight(false);
        stvci.setHasEditButton(false);
        stvci.setHasBorderOnTable(true);
        stvci.setUseHyperLinks(false);
        stvci.setHeaderVisible(true);
        stvci.setGridVisible(true);
        // Column labels are looked up by key; column 0 lines up with the property name and column
        // 1 with the value feature passed in setEditModelAndEObject.
        String[] tableColumns = new String[]{
            ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME"),
            ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE")};
        stvci.setTableColumns(tableColumns);
        stvci.setUseDialog(false);
        propertySection_ = new SectionTableViewerEditor(clientComposite,
            SWT.FLAT, ATKWASUIPlugin
                .getMessage("%TITLE_PROPERTY"), ATKWASUIPlugin
                .getMessage("%DESC_PROPERTY"), stvci);
        propertySection_
            .setToolTipText(ATKWASUIPlugin
                .getMessage("%TOOLTIP_SECTION_PROPERTY_EXT"));
        propertySection_.initCollapseState(true);
        //use a blank label to leave a gap
        GridData spacerData = new GridData();
        spacerData.horizontalSpan = 3;
        Label blank = getWf().createLabel(clientComposite, "");
        blank.setLayoutData(spacerData);
        getWf().paintBordersFor(sectionsComposite);
        return clientComposite;
    }

    /**
     * Create a SectionRequiredIntegrity in the page
     * 
     * @param clientComposite
     */
    protected void createReqIntegritySection(Composite clientComposite) {
        // Uses a local InfopopConstants, so this method does not depend on the field set in
        // createCollapsableClient.
        InfopopConstants infopopConstants = new InfopopConstants();
        // Editable section descriptors
        SectionEditableControlInitializer editableInitializer = getSectionEditableControlInitializer();
        // Create the SectionRequiredIntegrity instance
        this.requiredIntegritySection_ = new SectionRequiredIntegrity(
            clientComposite, SWT.NONE, ATKWASUIPlugin
                .getMessage("%TITLE_REQUIRED_INTEGRITY"), //$NON-NLS-1$
            "", //$NON-NLS-1$
            editableInitializer);
        requiredIntegritySection_.initCollapseState(true);
        requiredIntegritySection_
            .setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_INTEGRITY_PART")); //$NON-NLS-1$

        this.requiredIntegritySection_
            .setInfopop(infopopConstants.getInfoPopWSCExtRespRecRequiredIntegrity());
    }

    /**
     * Create a SectionRequiredConfidentiality in the client page
     * 
     * @param clientComposite
     *            Composite
     */
    protected void createRequiredConfidentialitySection(Composite clientComposite) {
        InfopopConstants infopopConstants = new InfopopConstants();
        // Editable section descriptor
        SectionEditableControlInitializer editableInitializer = getSectionEditableControlInitializer();
        this.requiredConfidentialitySection_ = new SectionRequiredConfidentiality(
            clientComposite, SWT.NONE, ATKWASUIPlugin
                .getMessage("%TITLE_REQUIRED_CONFIDENTIALITY"), //$NON-NLS-1$
            "", //$NON-NLS-1$
            editableInitializer);
        requiredConfidentialitySection_
            .setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_CONFIDENTIAL_PART")); //$NON-NLS-1$
        requiredConfidentialitySection_
            .setInfopop(infopopConstants.getInfopopConfidentialParts());
        requiredConfidentialitySection_.initCollapseState(true);
    }

    /**
     * Unlike the two methods above, this reads the infopopConst field, so it works only after
     * createCollapsableClient has assigned it.
     */
    protected void createRequiredSecurityTokenSection(Composite clientComposite) {
        // Editable section descriptors
        SectionEditableControlInitializer editableInitializer = getSectionEditableControlInitializer();

        this.requiredSecurityTokenSection_ = new SectionRequiredSecurityToken(
            clientComposite, SWT.NONE, ATKWASUIPlugin
                .getMessage("%TITLE_REQUIRED_SECURITY_TOKEN"), //$NON-NLS-1$
            "", //$NON-NLS-1$
            editableInitializer);
        requiredSecurityTokenSection_
            .setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SECURITY_TOKEN")); //$NON-NLS-1$
        requiredSecurityTokenSection_
            .setInfopop(infopopConst.getInfopopConfidentialParts());
        requiredSecurityTokenSection_.initCollapseState(true);

    }

    /**
     * @param comp
     */
    protected void createAddTimestampSection(Composite comp) {
        // A plain initializer without default content or label providers; the timestamp section
        // gets its edit model and parent chain later, in setEditModelAndEObject.
        SectionControlInitializer sci = new SectionControlInitializer();
        sci.setShouldCreateDefaultContentProvider(false);
        sci.setShouldCreateDefaultLabelProvider(false);
        sci.setHasSeparator(true);
        sci.setCollapsable(true);
        sectionTimeStamp_ = new SectionAddTimestamp(comp, SWT.FLAT, ATKWASUIPlugin
            .getMessage("%TITLE_EXT_ADD_TIMESTAMP"), "", sci); //$NON-NLS-1$ //$NON-NLS-2$
        sectionTimeStamp_.initCollapseState(true);
        sectionTimeStamp_.setGenerator(false);
    }

    /**
     * Create a SectionEditableControlInitializer for editable section
     * 
     * @return SectionEditableControlInitializer
     */
    protected SectionEditableControlInitializer getSectionEditableControlInitializer() {
        // Returns a new initializer on each call, so each editable section is configured on its
        // own; the edit button is turned on here, unlike in the property table.
        SectionEditableControlInitializer editableInitializer = new SectionEditableControlInitializer();
        editableInitializer.setShouldCreateDefaultContentProvider(true);
        editableInitializer.setShouldCreateDefaultLabelProvider(true);
        editableInitializer.setHasSeparator(true);
        editableInitializer.setCollapsable(true);
        editableInitializer.setButtonsOnRight(false);
        editableInitializer.setHasEditButton(true);
        editableInitializer.setHasBorderOnTable(true);
        editableInitializer.setUseHyperLinks(false);
        return editableInitializer;
    }

    public void dispose() {
        // Disposes the superclass first, then each child section; a NullPointerException follows
        // if createCollapsableClient never created them.
        super.dispose();
        requiredIntegritySection_.dispose();
        requiredConfidentialitySection_.dispose();
        requiredSecurityTokenSection_.dispose();
        propertySection_.dispose();
        sectionTimeStamp_.dispose();
    }

    /**
     * Expects a PortQnameBinding or null, and any other EObject fails the cast. srcs stays null
     * when the model, its ClientServiceConfig or the consumer config is missing; for example, a
     * binding with no ClientServiceConfig hands null to every child.
     */
    public void adaptModel(EObject model) {
        SecurityResponseConsumerServiceConfig srcs = null;
        if (model != null) {
            ClientServiceConfig csc = ((PortQnameBinding) model)
                .getClientServiceConfig();
            srcs = csc != null
                    && csc.getSecurityResponseConsumerServiceConfig() != null
                ? csc.getSecurityResponseConsumerServiceConfig() : null;
        }
        // The three required sections also get the binding itself, and the timestamp section gets
        // it as its grandparent; the property table receives only the consumer config.
        requiredIntegritySection_.setPortQnameBinding(model);
        requiredIntegritySection_.adaptModel(srcs);
        requiredConfidentialitySection_.setPortQnameBinding(model);
        requiredConfidentialitySection_.adaptModel(srcs);
        requiredSecurityTokenSection_.setPortQnameBinding(model);
        requiredSecurityTokenSection_.adaptModel(srcs);
        propertySection_.adaptModel(srcs);
        sectionTimeStamp_.setGrandParent(model);
        sectionTimeStamp_.adaptModel(srcs);
    }

    /**
     * Unlike adaptModel, this can change the document. If the binding has a ClientServiceConfig
     * but no response consumer config, one is added through addElement, which marks the resource
     * modified. With a null model or no ClientServiceConfig, src stays null.
     */
    public void setEditModelAndEObject(EditModel editModel,
        PortQnameBinding model, ATKWASUIAdapterFactory factory) {

        WscommonextPackage wscommonextpkg = WscommonextFactory.eINSTANCE
            .getWscommonextPackage();
        WscextPackage ext = WscextFactory.eINSTANCE.getWscextPackage();
        SecurityResponseConsumerServiceConfig src = null;
        if (model != null) {
            ClientServiceConfig csc = model.getClientServiceConfig();
            if (csc != null) {
                if (csc.getSecurityResponseConsumerServiceConfig() != null) {
                    src = csc.getSecurityResponseConsumerServiceConfig();
                } else {
                    // create the missing response consumer config first
                    addElement(editModel, csc, ext
                        .getSecurityResponseConsumerServiceConfig(), ext
                        .getClientServiceConfig_SecurityResponseConsumerServiceConfig());
                    // After the add command has run, the config is read back from csc, so src
                    // refers to the object now held in the model.
                    src = csc.getSecurityResponseConsumerServiceConfig();
                }
            }
        }

        // Each required section shares the caller's adapter factory but gets its own content and
        // label provider objects. It is also told which class to create (for example
        // RequiredIntegrity) and which feature of the consumer config holds that class.
        requiredIntegritySection_
            .setContentProvider(new AdapterFactoryContentProvider(factory));
        requiredIntegritySection_
            .setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        requiredIntegritySection_.setEditModel(editModel, src,
            wscommonextpkg.getRequiredIntegrity(), ext
                .getSecurityResponseConsumerServiceConfig_RequiredIntegrity());
        requiredIntegritySection_.setPortQnameBinding(model);

        requiredConfidentialitySection_
            .setContentProvider(new AdapterFactoryContentProvider(factory));
        requiredConfidentialitySection_
            .setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        requiredConfidentialitySection_.setEditModel(editModel, src,
            wscommonextpkg.getRequiredConfidentiality(), ext
                .getSecurityResponseConsumerServiceConfig_RequiredConfidentiality());
        requiredConfidentialitySection_.setPortQnameBinding(model);

        requiredSecurityTokenSection_
            .setContentProvider(new AdapterFactoryContentProvider(factory));
        requiredSecurityTokenSection_
            .setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        requiredSecurityTokenSection_.setEditModel(editModel, src,
            wscommonextpkg.getRequiredSecurityToken(), ext
                .getSecurityResponseConsumerServiceConfig_RequiredSecurityToken());
        requiredSecurityTokenSection_.setPortQnameBinding(model);

        // Passes the binding along with the classes and containment features for each level, from
        // binding to ClientServiceConfig to SecurityResponseConsumerServiceConfig, so the
        // timestamp section has every type and feature above src.
        sectionTimeStamp_.setGrandParent(model, ext
            .getClientServiceConfig(), ext
            .getPortQnameBinding_ClientServiceConfig(), ext
            .getSecurityResponseConsumerServiceConfig(), ext
            .getClientServiceConfig_SecurityResponseConsumerServiceConfig());
        sectionTimeStamp_.setEditModel(editModel, src);

        // The property table uses a new ATKWASUIAdapterFactory, not the factory passed in.
        ATKWASUIAdapterFactory afProperty = new ATKWASUIAdapterFactory();
        propertySection_
            .setContentProvider(new AdapterFactoryContentProvider(afProperty));
        propertySection_
            .setLabelProvider(new ATKAdapterFactoryLabelProvider(afProperty));
        ATKWASUIConstants wasuiconst = new ATKWASUIConstants();
        // The three arrays are parallel, one entry per column: index 0 is the property name with
        // default wasuiconst.defaultName(), index 1 the value with wasuiconst.defaultValue(), and
        // neither is marked required.
        EStructuralFeature[] lovs = new EStructuralFeature[]{
            wscommonextpkg.getProperty_Name(),
            wscommonextpkg.getProperty_Value()};
        boolean[] isRequired = new boolean[]{false, false};
        String[] defaultValues = new String[]{wasuiconst.defaultName(),
            wasuiconst.defaultValue()};
        propertySection_.setEditModel(editModel, src, wscommonextpkg
            .getProperty(), ext
            .getSecurityResponseConsumerServiceConfig_Properties(), lovs,
            isRequired, defaultValues);
        // Preselects the first property; the result is checked for null, so when there is no first
        // row the selection is left alone.
        Property property = (Property) propertySection_.getElementAt(0);
        if (property != null)
            propertySection_.setSelectionAsObject(property);

    }

    protected void addElement(EditModel editModel, EObject object,
        EClass eClass, EStructuralFeature feature) {
        // Creates the instance through the factory of eClass's own package, so this works for any
        // EClass, not only wscext ones.
        EObject eObject = eClass.getEPackage().getEFactoryInstance().create(
            eClass);
        CommandAddElement commandAdd = new CommandAddElement(null, null, object,
            feature, eObject);
        // Marks the root resource modified before the add, then runs the command on the edit
        // model's command stack to put eObject into the given feature of object.
        editModel.getRootModelResource().setModified(true);
        editModel.getCommandStack().execute(commandAdd);

    }
}
