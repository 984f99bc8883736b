// Stand-in for the vendor editor framework's PageCollection (not available): the page containers
// contributed to one extension point, in contribution order. Each element has "class" (an
// IPageContainer with a no-argument constructor), and may have "editModel" (the id of the child edit
// model the page is given; without it, the editor's own model) and "name" (the tab text).
package com.ibm.etools.webservice.atk.ui.editor.common;

import com.ibm.etools.webservice.atk.ui.editor.IPageContainer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PageCollection {

	private final IConfigurationElement[] elements;
	private final IPageContainer[] containers;

	private PageCollection(IConfigurationElement[] elements) {
		this.elements = elements;
		this.containers = new IPageContainer[elements.length];
	}

	/**
	 * The collection of the extension point pluginId.extensionPointId.
	 */
	public static PageCollection newCollection(String pluginId, String extensionPointId) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = registry != null
			? registry.getConfigurationElementsFor(pluginId, extensionPointId) : new IConfigurationElement[0];
		return new PageCollection(elements);
	}

	public int size() {
		return elements.length;
	}

	/** The container of contribution i, created once; null if it cannot be created. */
	public IPageContainer getPageContainer(int i) {
		if (containers[i] == null) {
			try {
				containers[i] = (IPageContainer) elements[i].createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException | ClassCastException e) {
				Platform.getLog(PageCollection.class).error("Cannot create page container " + elements[i].getAttribute("class"), e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return containers[i];
	}

	public String getEditModelId(int i) {
		return elements[i].getAttribute("editModel"); //$NON-NLS-1$
	}

	public String getName(int i) {
		return elements[i].getAttribute("name"); //$NON-NLS-1$
	}
}
