// Stand-in for the vendor EMF model enumeration wscommonext.UsageType (not available): written from
// its callers.
package com.ibm.etools.webservice.wscommonext;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Whether a required integrity, confidentiality or security token must be present in a message
 * (<code>Required</code>) or may be absent (<code>Optional</code>). The name and the literal of
 * each value are the same; the literal is what the XMI files hold.
 */
public enum UsageType implements Enumerator {

    REQUIRED(0, "Required"),

    OPTIONAL(1, "Optional");

    public static final int REQUIRED_VALUE = 0;

    public static final int OPTIONAL_VALUE = 1;

    private final int value;

    private final String literal;

    UsageType(int value, String literal) {
        this.value = value;
        this.literal = literal;
    }

    /**
     * Returns the value with the given literal (or name, which is the same), or null if there is
     * none.
     *
     * @param literal the literal, such as <code>Required</code>
     * @return the value, or null
     */
    public static UsageType get(String literal) {
        for (UsageType type : values()) {
            if (type.literal.equals(literal)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the value with the given name, or null if there is none.
     *
     * @param name the name, such as <code>Required</code>
     * @return the value, or null
     */
    public static UsageType getByName(String name) {
        return get(name);
    }

    /**
     * Returns the value with the given integer value, or null if there is none.
     *
     * @param value {@link #REQUIRED_VALUE} or {@link #OPTIONAL_VALUE}
     * @return the value, or null
     */
    public static UsageType get(int value) {
        for (UsageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getName() {
        return literal;
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
