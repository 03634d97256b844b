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
        _messages.addAll(other._messages);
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
                appendEscaped(sb, message[0]);
                sb.append('"');
            }
            sb.append('>');
            if (message[1] != null) {
                appendEscaped(sb, message[1]);
            }
            sb.append("</message>");
        }
        sb.append("</messages>");
        return sb.toString();
    }

    private static void appendEscaped(StringBuilder sb, String value) {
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
            default:
                sb.append(c);
            }
        }
    }
}
