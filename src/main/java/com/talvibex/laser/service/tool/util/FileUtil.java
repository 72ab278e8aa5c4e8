package com.talvibex.laser.service.tool.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File helpers.
 */
public class FileUtil {

	private static final Logger logger = LoggerFactory.getLogger(FileUtil.class);

	private FileUtil() {
	}

	/**
	 * Writes the text into the file (replacing its content, creating missing parent folders) in
	 * the charset, UTF-8 when blank. Returns the number of bytes written, or -1 when the file or
	 * text is null or the write fails (logged).
	 */
	public static int writeFile(File file, String content, String charset) {
		if (null == file || null == content) {
			return -1;
		}
		Charset cs = StringUtils.isBlank(charset) ? StandardCharsets.UTF_8 : Charset.forName(charset.trim());
		byte[] bytes = content.getBytes(cs);
		try {
			File parent = file.getAbsoluteFile().getParentFile();
			if (null != parent && !parent.exists()) {
				parent.mkdirs();
			}
			Files.write(file.toPath(), bytes);
			return bytes.length;
		} catch (IOException e) {
			logger.error("FileUtil.writeFile " + file, e);
			return -1;
		}
	}

	/**
	 * As {@link #writeFile(File, String, String)}; with append the text is added at the end of the
	 * file instead of replacing its content.
	 */
	public static int writeFile(File file, String content, String charset, boolean append) {
		if (!append || null == file || !file.exists()) {
			return writeFile(file, content, charset);
		}
		if (null == content) {
			return -1;
		}
		Charset cs = StringUtils.isBlank(charset) ? StandardCharsets.UTF_8 : Charset.forName(charset.trim());
		byte[] bytes = content.getBytes(cs);
		try {
			Files.write(file.toPath(), bytes, java.nio.file.StandardOpenOption.APPEND);
			return bytes.length;
		} catch (IOException e) {
			logger.error("FileUtil.writeFile " + file, e);
			return -1;
		}
	}

	/**
	 * The whole file read as text in the charset; null when it cannot be read.
	 */
	public static String readFile(File file, String charset) {
		try {
			return new String(java.nio.file.Files.readAllBytes(file.toPath()), charset);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Makes the directory with its missing parents.
	 */
	public static boolean makeDir(File dir) {
		return dir.mkdirs();
	}
}
