/*
 * Reads the property on every call, so a change to activiti.file.path takes effect at once; e.g.
 * /data/act gives /data/act/.
 */
package com.talvibex.laser.service.activiti.util;

import java.io.File;

/**
 * 流程文件（流程定义与流程图）存放的根目录：设置 activiti.file.path，缺省为临时目录下的 laser-activiti/，以 / 结尾。
 */
public class PathUtil {

	public static String getClasspath() {
		String path = System.getProperty("activiti.file.path");
		if (null == path || path.isEmpty()) {
			path = System.getProperty("java.io.tmpdir") + File.separator + "laser-activiti";
		}
		return path.endsWith("/") || path.endsWith(File.separator) ? path : path + "/";
	}
}
