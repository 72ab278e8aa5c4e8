package com.talvibex.laser.service.tool.util;

/**
 * File kinds told by the name's extension.
 */
public class FileType {

	private static final String[] PIC_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

	/**
	 * Whether the file name or URL ends in a picture extension (query part ignored).
	 */
	public static boolean fileTypepic(String fileName) {
		if (null == fileName) {
			return false;
		}
		String name = fileName;
		int q = name.indexOf('?');
		if (q >= 0) {
			name = name.substring(0, q);
		}
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String ext = name.substring(dot + 1).toLowerCase();
		for (String t : PIC_TYPES) {
			if (t.equals(ext)) {
				return true;
			}
		}
		return false;
	}
}
