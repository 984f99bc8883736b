// Stand-in for the vendor editor framework's WidgetFactory (not available): creates plain SWT
// widgets for the editor sections.
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class WidgetFactory {

	public Composite createComposite(Composite parent) {
		return createComposite(parent, SWT.NONE);
	}

	public Composite createComposite(Composite parent, int style) {
		return new Composite(parent, style);
	}

	public Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text != null ? text : "");
		return label;
	}

	public Button createButton(Composite parent, String text, int style) {
		Button button = new Button(parent, style);
		button.setText(text != null ? text : "");
		return button;
	}

	public CCombo createCCombo(Composite parent, int style) {
		return new CCombo(parent, style | SWT.BORDER);
	}

	/**
	 * Plain widgets draw their own borders, so there is nothing to paint.
	 */
	public void paintBordersFor(Composite parent) {
	}
}
