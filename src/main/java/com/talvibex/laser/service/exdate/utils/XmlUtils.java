package com.talvibex.laser.service.exdate.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/** XML (SOAP answers) to maps: each element by its local name, text for a leaf, a map for a parent, a list for repeats. */
public class XmlUtils {

	public static Map<String, Object> Dom2Map(Document doc) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (null == doc) {
			return map;
		}
		Element root = doc.getRootElement();
		for (Element e : root.elements()) {
			put(map, e.getName(), value(e));
		}
		return map;
	}

	private static Object value(Element e) {
		if (e.elements().isEmpty()) {
			return e.getText();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		for (Element c : e.elements()) {
			put(map, c.getName(), value(c));
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> map, String name, Object value) {
		Object old = map.get(name);
		if (null == old) {
			map.put(name, value);
		} else if (old instanceof List) {
			((List<Object>) old).add(value);
		} else {
			List<Object> list = new ArrayList<Object>();
			list.add(old);
			list.add(value);
			map.put(name, list);
		}
	}
}
