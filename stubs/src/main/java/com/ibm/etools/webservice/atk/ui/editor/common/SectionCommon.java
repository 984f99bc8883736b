// Stand-in for the vendor editor framework's SectionCommon (not available): a titled section of an
// editor page, collapsible when its initializer says so (an Eclipse Forms Section). Its content comes
// from createCollapsableClient, which the constructor calls.
package com.ibm.etools.webservice.atk.ui.editor.common;

import com.ibm.etools.webtools.flatui.WidgetFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;

public class SectionCommon extends Composite {

	protected WidgetFactory wf;
	protected SectionControlInitializer controlInitializer;

	private Section section;
	private Composite client;

	public SectionCommon(Composite parent, int style, String title, String description, SectionControlInitializer initializer) {
		super(parent, style);
		wf = new WidgetFactory();
		controlInitializer = initializer != null ? initializer : new SectionControlInitializer();

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		if (parent.getLayout() instanceof GridLayout)
			setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		boolean collapsable = controlInitializer.getCollapsable() && title != null;
		boolean hasDescription = description != null && description.length() > 0;
		int sectionStyle = ExpandableComposite.EXPANDED;
		if (title == null)
			sectionStyle |= ExpandableComposite.NO_TITLE;
		if (collapsable)
			sectionStyle |= ExpandableComposite.TWISTIE;
		if (hasDescription)
			sectionStyle |= Section.DESCRIPTION;
		section = new Section(this, sectionStyle);
		section.setLayoutData(new GridData(GridData.FILL_BOTH));
		if (title != null)
			section.setText(title);
		if (hasDescription)
			section.setDescription(description);

		client = createCollapsableClient(section);
		if (client != null)
			section.setClient(client);
	}

	/**
	 * Builds the content of the section under parent; an empty composite here.
	 */
	protected Composite createCollapsableClient(Composite parent) {
		Composite composite = wf.createComposite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		return composite;
	}

	public WidgetFactory getWf() {
		return wf;
	}

	/**
	 * True starts the section collapsed; a section that cannot collapse stays open.
	 */
	public void initCollapseState(boolean collapsed) {
		if ((section.getExpansionStyle() & ExpandableComposite.TWISTIE) != 0)
			section.setExpanded(!collapsed);
	}

	public void setInfopop(String helpId) {
		if (helpId != null && PlatformUI.isWorkbenchRunning())
			PlatformUI.getWorkbench().getHelpSystem().setHelp(this, helpId);
	}

	@Override
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		section.setToolTipText(text);
	}

	/**
	 * Enables or disables the content; the title stays usable, so a section can still be opened.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (client != null && !client.isDisposed())
			client.setEnabled(enabled);
	}
}
