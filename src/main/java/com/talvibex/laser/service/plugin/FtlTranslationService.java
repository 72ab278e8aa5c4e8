package com.talvibex.laser.service.plugin;

import com.talvibex.laser.service.freemarker.FreemarkerUtil;

import java.util.Map;

/**
 * Writes a file from a FreeMarker template of the class path (FreemarkerUtil); the template sees
 * the values as "data".
 */
public class FtlTranslationService {

	/**
	 * Templates are read from the class path folder templatePath ("/freemarker/" when blank).
	 */
	public FtlTranslationService(String templatePath) throws Exception {
		FreemarkerUtil.init(templatePath, null);
	}

	public void translate(Map<String, Object> data, String tplName, String output) throws Exception {
		FreemarkerUtil.translate(data, tplName, output);
	}
}
