// Stands in for the MYbank open-api SDK (renamed com.norriria.api): reads a bank XML document
// (<document><request><head>..</head><body>..</body></request></document>) into the SDK's request
// classes: the document class holds the request, the request its head and body.
package com.norriria.api.internal.parser.xml;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norriria.api.MybankApiException;
import com.norriria.api.domain.RequestHead;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.XmlUtil;

public class XmlConverter {

	private static final XmlConverter INSTANCE = new XmlConverter();

	public static XmlConverter getInstance() {
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public <T> T toResponse(String xml, Class<T> clazz) throws MybankApiException {
		Map<String, Object> document = XmlUtil.buildNormalBinder().getJsonToMap(xml, String.class, Object.class);
		Object request = null == document ? null : document.get("request");
		if (!(request instanceof Map)) {
			throw new MybankApiException("no request in " + xml);
		}
		Map<String, Object> parts = (Map<String, Object>) request;
		try {
			T out = clazz.getDeclaredConstructor().newInstance();
			Field holder = clazz.getDeclaredFields()[0];
			Object inner = holder.getType().getDeclaredConstructor().newInstance();
			for (Field field : holder.getType().getDeclaredFields()) {
				Object part = RequestHead.class == field.getType() ? parts.get("head") : parts.get("body");
				field.setAccessible(true);
				field.set(inner, bind(part, field.getType()));
			}
			holder.setAccessible(true);
			holder.set(out, inner);
			return out;
		} catch (ReflectiveOperationException e) {
			throw new MybankApiException("cannot read " + clazz.getName(), e);
		}
	}

	/** the element's children (XML names, e.g. ReqMsgId) to the properties of the type (reqMsgId) */
	@SuppressWarnings("unchecked")
	private static Object bind(Object part, Class<?> type) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		if (part instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) part).entrySet()) {
				fields.put(Character.toLowerCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
			}
		}
		return JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(fields), type);
	}
}
