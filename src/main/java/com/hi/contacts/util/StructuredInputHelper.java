package com.hi.contacts.util;

import java.util.Locale;

/**
 * Helpers for the dialogs where each incoming field is given the part (name part, address part) it
 * holds.
 */
public final class StructuredInputHelper {

    private StructuredInputHelper() {
    }

    /**
     * The constant whose name equals the field name when case, spaces, '_' and '-' are ignored
     * ("given name" gives GivenName, "postal_code" and "Postal Code" give POSTAL_CODE); otherwise,
     * and for a null field name, the default value.
     */
    public static <E extends Enum<?>> E findInitialKnowledgeType(String fieldName, Class<E> enumClass, E defaultValue) {
        if (fieldName == null) {
            return defaultValue;
        }
        final String key = normalize(fieldName);
        for (E constant : enumClass.getEnumConstants()) {
            if (normalize(constant.name()).equals(key)) {
                return constant;
            }
        }
        return defaultValue;
    }

    private static String normalize(String text) {
        final StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c != '_' && c != '-' && !Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }
}
