/*
 * Checks how StatusMessages renders as XML and how addAllMessages merges one list into another.
 */
package com.hi.contacts.services.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The messages column the service steps write: XML that stays well-formed whatever the service
 * says.
 */
public class StatusMessagesTest {

    @Test
    public void toXmlEscapesCodeAndText() {
        StatusMessages messages = new StatusMessages();
        // With no messages there is still a root element, self-closing.
        assertEquals("<messages/>", messages.toXml());
        // Code and text both hold & and quotes, and the text also has < and >, so each escape is
        // checked in the attribute and in the body.
        messages.addMessage("A&\"B\"", "x < y & y > \"z\"");
        assertEquals("<messages><message code=\"A&amp;&quot;B&quot;\">x &lt; y &amp; y &gt; &quot;z&quot;</message></messages>",
                messages.toXml());
    }

    @Test
    public void addAllMessagesAppendsInOrderAndIgnoresNull() {
        StatusMessages messages = new StatusMessages();
        messages.addMessage("ONE", "first");
        StatusMessages other = new StatusMessages();
        other.addMessage("TWO", "second");
        messages.addAllMessages(other);
        // Null is skipped without an exception and adds nothing.
        messages.addAllMessages(null);
        assertEquals("<messages><message code=\"ONE\">first</message><message code=\"TWO\">second</message></messages>",
                messages.toXml());
        // The list merged from keeps its own message.
        assertEquals("<messages><message code=\"TWO\">second</message></messages>", other.toXml());
    }
}
