/*
 * Parses an XML stream into a DOM root element and writes it back out as a string through
 * Android's XmlSerializer. The constructor keeps only the document element. toString drives
 * serialize, which walks the tree recursively in writeElement. Element, text and CDATA nodes are
 * written out, and other node types are dropped. Indentation is always null, so the output carries
 * no added newlines.
 */
package com.ui.imagefit;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Utility class for handling XML document. Can serialize the parsed document
 * to a {@link String}.
 */
public class XmlDocument {

    /**
     * The document element of the parsed input. serialize starts its walk from here.
     */
    private Element root;

    /**
     * Create an XmlDocument by parsing an InputStream.
     * 
     * @param in InputStream
     * @throws SAXException if the InputStream cannot be read or parsed.
     */
    public XmlDocument(InputStream in) throws SAXException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db;

        // Switches off external general and parameter entities before the builder is created. A
        // parser that rejects either feature keeps its defaults.
        try {
            // Keep external entities from being resolved
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // Not supported by every parser implementation
        }

        // If no builder can be created, root stays null. serialize then fails inside its try, and
        // toString returns null.
        try {
            db = dbf.newDocumentBuilder();
            this.root = db.parse(in).getDocumentElement();
        } catch (ParserConfigurationException pce) {
        } catch (IOException e) {
            // Wraps read errors in SAXException, so callers handle a single checked exception
            // type.
            throw new SAXException(e);
        }

    }

    @Override
    public String toString() {
        return this.serialize();
    }

    private String serialize() {
        String output = null;
        // Any serializer error is printed, and null is returned instead of a partial string.
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startDocument("utf-8", null);
            // A null indent passes down through every level, so writeNewline never writes
            // anything.
            this.writeElement(root, serializer, 0, null);
            serializer.endDocument();
            output = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    private static void writeNewline(XmlSerializer serializer, int depth, String indent)
            throws IOException {
        // With a non-null indent, it writes a newline followed by one indent string per depth
        // level. For example, depth 2 with two spaces gives four spaces.
        if (indent != null) {
            serializer.text("\n");
            for (int i = 0; i < depth; i++) {
                serializer.text(indent);
            }
        }
    }

    private static String getNodeText(Node node) {
        String text = null;
        switch (node.getNodeType()) {
            // Text is trimmed, so whitespace-only runs between tags become empty and the output
            // loses the source's formatting.
            case Node.TEXT_NODE:
                text = node.getNodeValue();
                if (text != null) {
                    text = text.trim();
                }
                break;
            // CDATA is kept exactly as parsed, without trimming.
            case Node.CDATA_SECTION_NODE:
                text = node.getNodeValue();
                break;
            default:
                break;
        }

        // Never returns null, so callers can pass the result straight to the serializer.
        return (text != null) ? text : "";
    }

    private void writeElement(Element element, XmlSerializer serializer, int depth, String indent)
            throws IOException {
        String name = element.getTagName();

        writeNewline(serializer, depth, indent);
        serializer.startTag("", name);

        // Attributes are written with an empty namespace, using each attribute's name as it
        // appears in the source.
        if (element.hasAttributes()) {
            NamedNodeMap attrs = element.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr attr = (Attr) attrs.item(i);
                serializer.attribute("", attr.getName(), attr.getValue());
            }
        }

        if (element.hasChildNodes()) {
            NodeList children = element.getChildNodes();
            int childCount = 0;
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                // Element children recurse one level deeper. Comments, processing instructions and
                // other node types are skipped.
                switch (node.getNodeType()) {
                    case Node.ELEMENT_NODE:
                        this.writeElement((Element) node, serializer, depth + 1, indent);
                        childCount++;
                        break;
                    case Node.TEXT_NODE:
                        serializer.text(getNodeText(node));
                        break;
                    case Node.CDATA_SECTION_NODE:
                        serializer.cdsect(getNodeText(node));
                        break;
                    default:
                        break;
                }
            }

            // A closing newline is written only when the element has element children, so
            // text-only elements end on the same line.
            if (childCount > 0) {
                writeNewline(serializer, depth, indent);
            }

        }

        serializer.endTag("", name);
    }

}
