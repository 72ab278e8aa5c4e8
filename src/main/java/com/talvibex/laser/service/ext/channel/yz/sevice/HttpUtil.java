package com.talvibex.laser.service.ext.channel.yz.sevice;

import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs of 304_yz's channel services to the shop platform's gateway: the signed parameters as a
 * form (application/x-www-form-urlencoded), or with a file (an image upload) as multipart.
 */
public class HttpUtil {

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 30000;

	private HttpUtil() {
	}

	/** Form POST of the parameters (each value as its text; null values left out). */
	public static String requestOfPost(String url, Map<String, ?> params) throws IOException {
		Map<String, String> form = new HashMap<>();
		if (null != params) {
			for (Map.Entry<String, ?> e : params.entrySet()) {
				if (null != e.getValue()) {
					form.put(e.getKey(), String.valueOf(e.getValue()));
				}
			}
		}
		return WebUtils.doPost(url, form, CONNECT_TIMEOUT, READ_TIMEOUT);
	}

	/** Multipart POST of the parameters with the file's bytes as the part "file" named filename. */
	public static String requestOfPost(String url, Map<String, String> params, byte[] file, String filename)
			throws IOException {
		Map<String, FileItem> files = new HashMap<>();
		if (null != file) {
			files.put("file", new FileItem(filename, file));
		}
		return WebUtils.doPost(url, params, files, CONNECT_TIMEOUT, READ_TIMEOUT, null);
	}
}
