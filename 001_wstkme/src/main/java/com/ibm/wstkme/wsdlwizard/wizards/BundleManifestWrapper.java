package com.ibm.wstkme.wsdlwizard.wizards;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Reads, edits and writes the bundle manifest META-INF/MANIFEST.MF under a
 * directory.
 */
public class BundleManifestWrapper {

	private File file;

	private Manifest manifest = new Manifest();

	public BundleManifestWrapper(String dir) throws IOException {
		// The manifest must already exist; if the file is missing, the constructor throws
		// FileNotFoundException.
		file = new File(dir, "META-INF/MANIFEST.MF"); //$NON-NLS-1$
		InputStream in = new FileInputStream(file);
		try {
			manifest.read(in);
		} finally {
			in.close();
		}
	}

	private Attributes main() {
		return manifest.getMainAttributes();
	}

	/**
	 * Adds the header with the value; returns false, changing nothing, when
	 * the header is already there.
	 */
	public boolean addAttribute(String header, String value) {
		// Attribute names compare without case, so "bundle-version" finds "Bundle-Version".
		if (main().getValue(header) != null) {
			return false;
		}
		main().putValue(header, value);
		return true;
	}

	public void replaceAttribute(String header, String value) {
		main().putValue(header, value);
	}

	/**
	 * Adds each value whose name (the part before any ';') is not yet in the
	 * header's comma-separated list.
	 */
	public void mergeAttributeValues(String header, List values) {
		String old = main().getValue(header);
		List merged = new ArrayList();
		if (old != null) {
			// commas inside quoted attributes, as in version="[1,2)", separate nothing
			merged.addAll(Arrays.asList(old.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))); //$NON-NLS-1$
		}
		List names = new ArrayList();
		for (Iterator i = merged.iterator(); i.hasNext();) {
			// A name is the part before ';', trimmed, e.g. "org.osgi.framework;version=1.3" has
			// the name "org.osgi.framework".
			names.add(((String) i.next()).split(";")[0].trim()); //$NON-NLS-1$
		}
		for (Iterator i = values.iterator(); i.hasNext();) {
			String value = ((String) i.next()).trim();
			if (!names.contains(value.split(";")[0].trim())) { //$NON-NLS-1$
				merged.add(value);
				// Recording each added name also drops duplicates within values itself.
				names.add(value.split(";")[0].trim()); //$NON-NLS-1$
			}
		}
		StringBuffer buf = new StringBuffer();
		for (Iterator i = merged.iterator(); i.hasNext();) {
			buf.append(((String) i.next()).trim());
			if (i.hasNext()) {
				buf.append(","); //$NON-NLS-1$
			}
		}
		// The header is always written, so an absent header with no values becomes an empty one.
		main().putValue(header, buf.toString());
	}

	public void save() throws IOException {
		// The whole file is rewritten from the parsed manifest.
		OutputStream out = new FileOutputStream(file);
		try {
			manifest.write(out);
		} finally {
			out.close();
		}
	}
}
