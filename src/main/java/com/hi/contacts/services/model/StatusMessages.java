package com.hi.contacts.services.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages a service gives with a result, each a code and a text, in the order they were
 * added.
 */
public class StatusMessages {

    private final List<String[]> _messages;

    public StatusMessages() {
        _messages = new ArrayList<String[]>();
    }

    public void addMessage(String code, String text) {
        _messages.add(new String[] { code, text });
    }

    /**
     * Appends all messages of the other object; null adds nothing.
     */
    public void addAllMessages(StatusMessages other) {
        if (other == null) {
            return;
        }
        _messages.addAll(new ArrayList<String[]>(other._messages));
    }

    public boolean isEmpty() {
        return _messages.isEmpty();
    }

    /**
     * All messages as {@code <messages><message code="CODE">text</message>...</messages>}, or
     * {@code <messages/>} when there are none. A null code leaves out the attribute, a null text
     * gives an empty element.
     */
    public String toXml() {
        if (_messages.isEmpty()) {
            return "<messages/>";
        }
        final StringBuilder sb = new StringBuilder("<messages>");
        for (String[] message : _messages) {
            sb.append("<message");
            if (message[0] != null) {
                sb.append(" code=\"");
                appendEscaped(sb, message[0], true);
                sb.append('"');
            }
            sb.append('>');
            if (message[1] != null) {
                appendEscaped(sb, message[1], false);
            }
            sb.append("</message>");
        }
        sb.append("</messages>");
        return sb.toString();
    }

    /**
     * Escapes the markup characters. Characters that XML 1.0 does not allow at all are left out;
     * in an attribute, tab and line breaks are written as character references so that they
     * survive attribute normalisation.
     */
    private static void appendEscaped(StringBuilder sb, String value, boolean attribute) {
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            switch (c) {
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&apos;");
                break;
            case '\t':
            case '\n':
            case '\r':
                if (attribute || c == '\r') {
                    sb.append("&#").append((int) c).append(';');
                } else {
                    sb.append(c);
                }
                break;
            default:
                if (Character.isHighSurrogate(c) && i + 1 < value.length()
                        && Character.isLowSurrogate(value.charAt(i + 1))) {
                    sb.append(c).append(value.charAt(++i));
                } else if (isAllowed(c)) {
                    sb.append(c);
                }
            }
        }
    }

    private static boolean isAllowed(char c) {
        return (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD);
    }
}
