package com.talvibex.laser.service.ext.bus.haihang.Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The bytes of a generated file read back from its address.
 */
public class ExportExcelUtlis {

	public static byte[] InputStreamByteArray(String fileUrl) throws Exception {
		try (InputStream in = new URL(fileUrl).openStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
