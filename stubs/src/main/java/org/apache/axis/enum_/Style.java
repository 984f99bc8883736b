// Stand-in for Axis's Style enumeration, which Axis 1.1 ships as org.apache.axis.enum.Style, a
// package name that Java source can't write. Only what Helper.isDocumentStyle calls.
package org.apache.axis.enum_;

public class Style {

    public static final Style RPC = new Style("rpc");

    public static final Style DOCUMENT = new Style("document");

    public static final Style WRAPPED = new Style("wrapped");

    public static final Style MESSAGE = new Style("message");

    private static final Style[] STYLES = { RPC, DOCUMENT, WRAPPED, MESSAGE };

    private final String name;

    private Style(String name) {
        this.name = name;
    }

    /**
     * Returns the style of the given name; without a name, the style named by the default (an
     * Axis 1.1 style object prints its name), and RPC when neither names a known style.
     */
    public static Style getStyle(String name, Object dflt) {
        if (name == null && dflt != null) {
            name = dflt.toString();
        }
        for (int i = 0; i < STYLES.length; i++) {
            if (STYLES[i].name.equalsIgnoreCase(name)) {
                return STYLES[i];
            }
        }
        return RPC;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
