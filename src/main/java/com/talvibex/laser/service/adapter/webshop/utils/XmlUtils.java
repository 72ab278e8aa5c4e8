package com.talvibex.laser.service.adapter.webshop.utils;

import java.io.StringReader;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import com.alibaba.fastjson.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;

/**
 * XML text to JSON for the webshop's answers and files: the root's children by name (a child with
 * children is an object, a repeated name an array, a leaf its text); a root without children gives
 * its own name with its text ({@code <string>..</string>} -> {"string": ".."}).
 */
public class XmlUtils {

	public static JSONObject xml2Json(String xml) throws DocumentException {
		Document doc = newReader().read(new StringReader(xml));
		JSONObject json = new JSONObject();
		Element root = doc.getRootElement();
		if (root.elements().isEmpty()) {
			json.put(root.getName(), root.getTextTrim());
		} else {
			fill(root, json);
		}
		return json;
	}

	private static SAXReader newReader() throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			throw new DocumentException(e.getMessage(), e);
		}
		return reader;
	}

	private static void fill(Element element, JSONObject json) {
		for (Element e : (List<Element>) element.elements()) {
			Object value;
			if (e.elements().isEmpty()) {
				value = e.getTextTrim();
			} else {
				JSONObject child = new JSONObject();
				fill(e, child);
				value = child;
			}
			Object old = json.get(e.getName());
			if (null == old) {
				json.put(e.getName(), value);
			} else if (old instanceof JSONArray) {
				((JSONArray) old).add(value);
			} else {
				JSONArray array = new JSONArray();
				array.add(old);
				array.add(value);
				json.put(e.getName(), array);
			}
		}
	}
}
