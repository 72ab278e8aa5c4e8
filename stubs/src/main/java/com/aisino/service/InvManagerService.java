// Stands in for com.aisino.service.InvManagerService of the Aisino e-invoice SDK (not served by Maven Central):
// invoke posts one request (its system fields, data description and content) as the platform's interface XML to
// the given address and answers the reply's text. The stand-in sends the content as the Base64 of its JSON (the
// SDK's zipping and encryption with the key are not done); the platform's stand-in is /stubs/aisino/.
package com.aisino.service;

import com.aisino.api.bean.Data;
import com.aisino.api.bean.GlobalInfo;
import com.aisino.api.bean.ReturnStateInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public class InvManagerService {

	/** the beans' fields by their own names (FPQQLSH, FPKJXX_FPTXX, ...), as the platform reads them */
	private static final ObjectMapper FIELDS = new ObjectMapper().setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

	public String invoke(Data data, GlobalInfo globalInfo, Object content, String key, ReturnStateInfo returnStateInfo,
			String url, boolean test) throws Exception {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><interface><globalInfo>");
		append(xml, fields(globalInfo));
		xml.append("</globalInfo><returnStateInfo>");
		if (null != returnStateInfo)
			append(xml, fields(returnStateInfo));
		xml.append("</returnStateInfo><Data><dataDescription>");
		append(xml, fields(data));
		xml.append("</dataDescription><content>")
				.append(Base64.getEncoder().encodeToString(FIELDS.writeValueAsBytes(content)))
				.append("</content></Data></interface>");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			if (null != in)
				in.transferTo(answer);
			return answer.toString(StandardCharsets.UTF_8);
		}
	}

	private static Map<String, Object> fields(Object bean) {
		return FIELDS.convertValue(bean, new TypeReference<Map<String, Object>>() {
		});
	}

	private static void append(StringBuilder xml, Map<String, Object> fields) {
		if (null == fields)
			return;
		for (Map.Entry<String, Object> e : fields.entrySet()) {
			String value = null == e.getValue() ? "" : String.valueOf(e.getValue()).replace("&", "&amp;").replace("<", "&lt;");
			xml.append('<').append(e.getKey()).append('>').append(value).append("</").append(e.getKey()).append('>');
		}
	}
}
