/*
 * Copies the stream into dir/realName, replacing any existing file. The stream is closed even when
 * the copy fails, and the given name is returned.
 */
package com.talvibex.laser.service.activiti.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 把流写成目录下的文件（目录不在时建出）。
 */
public class FileUpload {

	public static String copyFile(InputStream in, String dir, String realName) throws IOException {
		File file = new File(dir, realName);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		try {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} finally {
			in.close();
		}
		return realName;
	}
}
