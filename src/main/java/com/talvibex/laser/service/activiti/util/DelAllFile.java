/*
 * Deletes depth first: each child goes before its parent, since a directory must be empty to be
 * deleted.
 */
package com.talvibex.laser.service.activiti.util;

import java.io.File;

/**
 * 删除目录及其下全部文件。
 */
public class DelAllFile {

	public static void delFolder(String folderPath) {
		delAll(new File(folderPath));
	}

	private static void delAll(File file) {
		File[] children = file.listFiles();
		if (null != children) {
			for (File child : children) {
				delAll(child);
			}
		}
		file.delete();
	}
}
