package org.pentaho.di.core.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.pentaho.di.core.exception.KettleXMLException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stands in for Kettle's XMLHandler: reads files and looks up child elements by tag. A null node
 * gives null (or an empty list), as in Kettle.
 */
public final class XMLHandler {

    private XMLHandler() {
    }

    public static Document loadXMLFile(File file) throws KettleXMLException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        } catch (Exception e) {
            throw new KettleXMLException("Error reading XML file " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * The text of the first child element named tag; null when there is none or it is empty.
     */
    public static String getTagValue(Node n, String tag) {
        final Node child = getSubNode(n, tag);
        if (child == null || !child.hasChildNodes()) {
            return null;
        }
        return child.getTextContent();
    }

    /**
     * The element tag holding val as escaped text; an empty element when val is null or empty, so
     * getTagValue gives null again. With cr a line break follows.
     */
    public static String addTagValue(String tag, String val, boolean cr) {
        final String element;
        if (val == null || val.isEmpty()) {
            element = "<" + tag + "/>";
        } else {
            element = "<" + tag + ">" + val.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag + ">";
        }
        return cr ? element + System.lineSeparator() : element;
    }

    /**
     * The first child element named tag, null when there is none.
     */
    public static Node getSubNode(Node n, String tag) {
        if (n == null) {
            return null;
        }
        final NodeList children = n.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            final Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(tag)) {
                return child;
            }
        }
        return null;
    }

    /**
     * All child elements named tag, in document order; empty when there are none.
     */
    public static List<Node> getNodes(Node n, String tag) {
        final List<Node> nodes = new ArrayList<Node>();
        if (n == null) {
            return nodes;
        }
        final NodeList children = n.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            final Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(tag)) {
                nodes.add(child);
            }
        }
        return nodes;
    }
}
