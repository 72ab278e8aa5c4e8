package com.talvibex.laser.service.tool.util;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XML binder with the reading methods of {@link JsonUtil}: the XML is read into maps, lists and
 * texts, which are then bound to the requested type as JSON would be.
 * <p>
 * Reading: an element with child elements (or attributes) becomes a map of child name to value,
 * children that repeat a name become a list; an element with only text becomes its trimmed text.
 * The root element is the value itself, e.g. {@code <user><name>a</name><age>3</age></user>}
 * reads as {name=a, age=3}; for the list and array readers the root's children are the items,
 * e.g. {@code <list><item>1</item><item>2</item></list>}. A text that is not XML (not starting
 * with '&lt;') is read as JSON. Blank or unreadable text gives null (logged).
 */
public class XmlUtil {

	private static final Logger logger = LoggerFactory.getLogger(XmlUtil.class);

	private static final XmlUtil NORMAL_BINDER = new XmlUtil();

	private XmlUtil() {
	}

	/** The XML binder. */
	public static XmlUtil buildNormalBinder() {
		return NORMAL_BINDER;
	}

	public <T> T getJsonToObject(String xml, Class<T> clazz) {
		if (!isXml(xml)) {
			return json().getJsonToObject(xml, clazz);
		}
		Element root = parse(xml);
		if (null == root) {
			return null;
		}
		return bind(toValue(root), clazz);
	}

	public <T> List<T> getJsonToList(String xml, Class<T> clazz) {
		if (!isXml(xml)) {
			return json().getJsonToList(xml, clazz);
		}
		Element root = parse(xml);
		if (null == root) {
			return null;
		}
		List<Object> items = new ArrayList<Object>();
		for (Element child : children(root)) {
			items.add(toValue(child));
		}
		return json().getJsonToList(json().toJson(items), clazz);
	}

	public <K, V> Map<K, V> getJsonToMap(String xml, Class<K> keyClazz, Class<V> valueClazz) {
		if (!isXml(xml)) {
			return json().getJsonToMap(xml, keyClazz, valueClazz);
		}
		Element root = parse(xml);
		if (null == root) {
			return null;
		}
		Object value = toValue(root);
		if (!(value instanceof Map)) {
			value = new LinkedHashMap<String, Object>();
		}
		return json().getJsonToMap(json().toJson(value), keyClazz, valueClazz);
	}

	public <T> T[] getJsonToArray(String xml, Class<T> clazz) {
		if (!isXml(xml)) {
			return json().getJsonToArray(xml, clazz);
		}
		Element root = parse(xml);
		if (null == root) {
			return null;
		}
		List<Object> items = new ArrayList<Object>();
		for (Element child : children(root)) {
			items.add(toValue(child));
		}
		return json().getJsonToArray(json().toJson(items), clazz);
	}

	/** The Base64 text of the root element (or the text itself when it is not XML) as bytes. */
	public byte[] getJsonTobyteArray(String xml) {
		if (!isXml(xml)) {
			return json().getJsonTobyteArray(xml);
		}
		Element root = parse(xml);
		if (null == root) {
			return null;
		}
		return json().getJsonTobyteArray(root.getTextContent());
	}

	private static JsonUtil json() {
		return JsonUtil.buildNormalBinder();
	}

	private static <T> T bind(Object value, Class<T> clazz) {
		if (value instanceof String) {
			String text = (String) value;
			if (String.class == clazz || Object.class == clazz) {
				return clazz.cast(text);
			}
			// a text root bound to a number, date...: read it as a JSON string
			return json().getJsonToObject(json().toJson(text), clazz);
		}
		return json().getJsonToObject(json().toJson(value), clazz);
	}

	/**
	 * The pay gateways' flat XML ({@code <xml><k><![CDATA[v]]></k>...</xml>}): the root's children
	 * as name to text; null when the text is not XML.
	 */
	public static Map<String, String> getMapFromXML(String xml) {
		Element root = isXml(xml) ? parse(xml) : null;
		if (null == root) {
			return null;
		}
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Element child : children(root)) {
			map.put(child.getTagName(), child.getTextContent().trim());
		}
		return map;
	}

	/** A map as the pay gateways' flat XML, each value in a CDATA section. */
	public static String callMapToXML(Map<String, String> map) {
		StringBuilder sb = new StringBuilder("<xml>");
		for (Map.Entry<String, String> e : map.entrySet()) {
			sb.append("<").append(e.getKey()).append("><![CDATA[").append(null == e.getValue() ? "" : e.getValue())
					.append("]]></").append(e.getKey()).append(">");
		}
		return sb.append("</xml>").toString();
	}

	private static boolean isXml(String text) {
		return null != text && text.trim().startsWith("<");
	}

	private static Element parse(String xml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.setExpandEntityReferences(false);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new InputSource(new StringReader(xml.trim())));
			return document.getDocumentElement();
		} catch (Exception e) {
			logger.warn("XmlUtil read error: " + xml, e);
			return null;
		}
	}

	private static List<Element> children(Element element) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				list.add((Element) nodes.item(i));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private static Object toValue(Element element) {
		List<Element> children = children(element);
		NamedNodeMap attributes = element.getAttributes();
		if (children.isEmpty() && (null == attributes || attributes.getLength() == 0)) {
			return element.getTextContent().trim();
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (null != attributes) {
			for (int i = 0; i < attributes.getLength(); i++) {
				Node attribute = attributes.item(i);
				map.put(attribute.getNodeName(), attribute.getNodeValue());
			}
		}
		for (Element child : children) {
			String name = child.getTagName();
			Object value = toValue(child);
			if (map.containsKey(name)) {
				Object old = map.get(name);
				List<Object> list;
				if (old instanceof RepeatedList) {
					list = (List<Object>) old;
				} else {
					list = new RepeatedList();
					list.add(old);
					map.put(name, list);
				}
				list.add(value);
			} else {
				map.put(name, value);
			}
		}
		return map;
	}

	/** Marks the lists made of repeated elements, to tell them from values. */
	private static class RepeatedList extends ArrayList<Object> {
		private static final long serialVersionUID = 1L;
	}
}
