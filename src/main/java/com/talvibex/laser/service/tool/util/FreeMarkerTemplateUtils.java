package com.talvibex.laser.service.tool.util;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.Template;

/**
 * Renders a FreeMarker template held in a string (a menu's manual content) against a map of values.
 */
public class FreeMarkerTemplateUtils {

	private static final Configuration CONF = new Configuration(Configuration.VERSION_2_3_31);

	/**
	 * The rendered text; null when the template is blank or fails to render.
	 */
	public static String getContent(Map<String, Object> map, String templateStr) {
		if (StringUtils.isBlank(templateStr)) {
			return null;
		}
		try {
			Template template = new Template("content", new StringReader(templateStr), CONF);
			StringWriter writer = new StringWriter();
			template.process(map, writer);
			return writer.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
