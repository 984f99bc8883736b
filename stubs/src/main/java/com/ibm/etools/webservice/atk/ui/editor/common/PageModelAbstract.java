// Stand-in for the vendor editor framework's PageModelAbstract (not available): one page of a
// multi-page editor: a scrolling form with a title and two columns of sections. The constructor
// calls createClient, which fills the columns, and then adaptModel, which binds the sections.
package com.ibm.etools.webservice.atk.ui.editor.common;

import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.model.EditModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public abstract class PageModelAbstract extends Composite {

	private final IAbstractMultiPageEditor editor;
	private final EditModel editModel;
	private final String title;
	private final ScrolledForm form;
	private final Composite leftColumn;
	private final Composite rightColumn;

	public PageModelAbstract(Composite parent, int style, String title, String description,
			FormControlInitializer initializer, IAbstractMultiPageEditor editor, EditModel editModel) {
		super(parent, style);
		this.editor = editor;
		this.editModel = editModel;
		this.title = title;
		PageControlInitializer pageInitializer = initializer instanceof PageControlInitializer
			? (PageControlInitializer) initializer : createDefaultControlInitializer();
		boolean split = pageInitializer == null || pageInitializer.getShouldSplitPage();

		setLayout(new FillLayout());
		form = new ScrolledForm(this, SWT.V_SCROLL | SWT.H_SCROLL);
		form.setExpandHorizontal(true);
		form.setExpandVertical(true);
		if (title != null)
			form.setText(title);
		Composite body = form.getBody();
		body.setLayout(new GridLayout(split ? 2 : 1, true));
		if (description != null && description.length() > 0) {
			Label label = new Label(body, SWT.WRAP);
			label.setText(description);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = split ? 2 : 1;
			label.setLayoutData(data);
		}
		leftColumn = createColumn(body);
		rightColumn = split ? createColumn(body) : leftColumn;

		createClient(body);
		adaptModel();
		form.reflow(true);
	}

	private static Composite createColumn(Composite body) {
		Composite column = new Composite(body, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		column.setLayout(layout);
		column.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		return column;
	}

	/** The page settings used when the page is given none. */
	protected PageControlInitializer createDefaultControlInitializer() {
		return new PageControlInitializer();
	}

	/** Creates the sections of the page in the two columns. */
	public abstract void createClient(Composite parent);

	/** Binds the sections to the edit model. */
	protected abstract void adaptModel();

	public Composite getLeftColumnComposite() {
		return leftColumn;
	}

	public Composite getRightColumnComposite() {
		return rightColumn;
	}

	public EditModel getEditModel() {
		return editModel;
	}

	public EObject getRootModelObject() {
		return editModel != null ? editModel.getRootModelObject() : null;
	}

	public IAbstractMultiPageEditor getEditor() {
		return editor;
	}

	public String getTitle() {
		return title;
	}
}
