package com.talvibex.laser.service.ext.channel.haihang.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The gateway's XML: a JSON object as elements under the root of the given name, and an answer's
 * root children as a JSON object (a child with children an object, a repeated name an array, a leaf
 * its text); null when the answer is not XML.
 */
public class XmlUtil {

	public static String covertXML(String json, String rootName) {
		StringBuilder sb = new StringBuilder("<").append(rootName).append(">");
		append(sb, JSON.parseObject(json));
		return sb.append("</").append(rootName).append(">").toString();
	}

	@SuppressWarnings("unchecked")
	private static void append(StringBuilder sb, Map<String, Object> map) {
		for (Map.Entry<String, Object> e : map.entrySet()) {
			sb.append("<").append(e.getKey()).append(">");
			if (e.getValue() instanceof Map) {
				append(sb, (Map<String, Object>) e.getValue());
			} else if (null != e.getValue()) {
				sb.append(e.getValue().toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
			}
			sb.append("</").append(e.getKey()).append(">");
		}
	}

	public static JSONObject xml2Json(String xml) {
		try {
			Document doc = DocumentHelper.parseText(xml);
			JSONObject json = new JSONObject();
			fill(doc.getRootElement(), json);
			return json;
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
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
