package com.talvibex.laser.service.tool.util;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs condition scripts through the javax.script engines on the classpath.
 */
public class ScriptUtil {

	private static final Logger logger = LoggerFactory.getLogger(ScriptUtil.class);

	/** The engine used when none is named. */
	private static final String DEFAULT_ENGINE = "JavaScript";

	private static final ScriptEngineManager MANAGER = new ScriptEngineManager();

	private ScriptUtil() {
	}

	/**
	 * Evaluates the script with the named engine ("JavaScript" when blank) and returns the text of
	 * its result; null when the result is null. Throws IllegalStateException when no engine of
	 * that name is installed and IllegalArgumentException when the script fails.
	 */
	public static String evel(String script, String engineName) {
		if (null == script) {
			return null;
		}
		String name = StringUtils.isBlank(engineName) ? DEFAULT_ENGINE : engineName.trim();
		ScriptEngine engine = MANAGER.getEngineByName(name);
		if (null == engine) {
			throw new IllegalStateException("no script engine named " + name + " on the classpath");
		}
		try {
			Object result = engine.eval(script);
			return null == result ? null : result.toString();
		} catch (ScriptException e) {
			logger.error("ScriptUtil.evel " + name + ": " + script, e);
			throw new IllegalArgumentException("script error: " + e.getMessage(), e);
		}
	}

	/**
	 * Evaluates the script with the default engine, each entry of the map bound as a variable of
	 * the script, and returns the text of its result; null when the result is null. Throws as
	 * evel(script, engineName) does.
	 */
	public static Object evel(String script, java.util.Map<String, Object> params) {
		if (null == script) {
			return null;
		}
		ScriptEngine engine = MANAGER.getEngineByName(DEFAULT_ENGINE);
		if (null == engine) {
			throw new IllegalStateException("no script engine named " + DEFAULT_ENGINE + " on the classpath");
		}
		javax.script.Bindings bindings = engine.createBindings();
		if (null != params) {
			bindings.putAll(params);
		}
		try {
			Object result = engine.eval(script, bindings);
			return null == result ? null : result.toString();
		} catch (ScriptException e) {
			logger.error("ScriptUtil.evel " + DEFAULT_ENGINE + ": " + script, e);
			throw new IllegalArgumentException("script error: " + e.getMessage(), e);
		}
	}
}
