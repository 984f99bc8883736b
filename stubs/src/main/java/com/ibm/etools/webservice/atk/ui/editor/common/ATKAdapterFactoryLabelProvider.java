// Stand-in for the vendor editor framework's ATKAdapterFactoryLabelProvider (not available): the
// label provider of the section tables; the texts come from the adapter factory's item providers.
package com.ibm.etools.webservice.atk.ui.editor.common;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class ATKAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	public ATKAdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
