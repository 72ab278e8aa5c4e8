package com.talvibex.laser.service.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the web controller of a generated page: "&lt;UpContext&gt;Con.java" in the package
 * com.talvibex.laser.html.&lt;pagename&gt;.controller of the page's project, from the template
 * "control.ftl" (class path folder "/freemarker/") with the page's settings as "config".
 */
public class ControlCode {

	public static final String TEMPLATE = "control.ftl";

	public static void createControl(ControlConfig controlConfig) {
		if (null == controlConfig) {
			return;
		}
		String output = controlConfig.getProjectPath() + "src/main/java/com/talvibex/laser/html/"
				+ controlConfig.getPagename() + "/controller/" + controlConfig.getUpContext() + "Con.java";
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("config", controlConfig);
		try {
			new FtlTranslationService(null).translate(data, TEMPLATE, output);
		} catch (Exception e) {
			throw new IllegalStateException("Could not generate controller file " + output, e);
		}
	}
}
