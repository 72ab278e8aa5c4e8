package com.talvibex.laser.service.ext.data.util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML to nested maps and back, for the CRM's XML api (Crmfacade, DataOutMessageServiceImpl): an
 * element with child elements is a map of them (a name repeated: a list), any other its text.
 */
public class WXXmlToMapUtil {

	/** the map as the elements of a root element parentName ("xml" if none), text in CDATA if isCDATA */
	public static String multilayerMapToXml(Map<String, Object> map, boolean isCDATA, String parentName) {
		StringBuilder xml = new StringBuilder();
		String root = null == parentName || parentName.isEmpty() ? "xml" : parentName;
		xml.append('<').append(root).append('>');
		appendMap(xml, map, isCDATA);
		xml.append("</").append(root).append('>');
		return xml.toString();
	}

	@SuppressWarnings("unchecked")
	private static void appendMap(StringBuilder xml, Map<String, Object> map, boolean isCDATA) {
		if (null == map) {
			return;
		}
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			List<Object> values = value instanceof List ? (List<Object>) value : java.util.Collections.singletonList(value);
			for (Object v : values) {
				xml.append('<').append(entry.getKey()).append('>');
				if (v instanceof Map) {
					appendMap(xml, (Map<String, Object>) v, isCDATA);
				} else if (null != v) {
					xml.append(isCDATA ? "<![CDATA[" + v + "]]>" : escape(String.valueOf(v)));
				}
				xml.append("</").append(entry.getKey()).append('>');
			}
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** the document as a map of its root element's name to the root's content; null if it is no XML */
	public static Map<String, Object> multilayerXmlToMap(String xml) {
		if (null == xml || xml.trim().isEmpty()) {
			return null;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.trim().getBytes("UTF-8")));
			Element root = document.getDocumentElement();
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put(root.getNodeName(), content(root));
			return map;
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static Object content(Element element) {
		Map<String, Object> children = new LinkedHashMap<String, Object>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Object value = content((Element) node);
			Object before = children.get(node.getNodeName());
			if (null == before) {
				children.put(node.getNodeName(), value);
			} else {
				List<Object> list = before instanceof List ? (List<Object>) before : new ArrayList<Object>(java.util.Collections.singletonList(before));
				list.add(value);
				children.put(node.getNodeName(), list);
			}
		}
		return children.isEmpty() ? element.getTextContent() : children;
	}
}
