package com.talvibex.laser.service.adapter.fuxin.utils;

import java.nio.charset.StandardCharsets;

/**
 * Text of the POS system's files fetched over SFTP (records separated by "==", fields by "|").
 */
public class XmlUtils {

	public static String covertFileByte(byte[] bytes, String fileName) {
		if (null == bytes) {
			return "";
		}
		return new String(bytes, StandardCharsets.UTF_8).trim();
	}
}
