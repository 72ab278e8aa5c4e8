/*
 * Reads the whole file into memory in one call and encodes it as standard Base64 text, without
 * line breaks.
 */
package com.talvibex.laser.service.activiti.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * 图片文件转成 Base64 字符串；文件读不出时为 null。
 */
public class ImageAnd64Binary {

	public static String getImageStr(String imgFile) {
		try {
			return Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(imgFile)));
		} catch (IOException e) {
			return null;
		}
	}
}
