/*
 * Deletes every regular file whose name contains ".DS" from each immediate subdirectory of one
 * fixed folder, printing each path and file name as it goes. Files directly inside the folder and
 * anything deeper than one level are left alone.
 */
package com.talvibex.laser.service.ims.utils;

import java.io.File;

public class DelFile {

	public static void main(String[] args) {
		String path = "D:\\BaiduNetdiskDownload\\新建文件夹\\213大";
		// 删除指定文件夹的各子文件夹中名称含 .DS 的文件

			File file = new File(path);
			// A missing path or a plain file is reported and nothing more is done.
			if (!file.exists()) {
				System.out.println("123");
				return;
			}
			if (!file.isDirectory()) {
				System.out.println("234");
				return;
			}
			String[] tempList = file.list();
			File temp = null;
			for (int i = 0; i < tempList.length; i++) {
				String childPath = null;
				// A separator is added only when path lacks a trailing one, so the joined path
				// never has a doubled separator.
				if (path.endsWith(File.separator)) {
					childPath = path + tempList[i];
					temp = new File(childPath);
				} else {
					childPath = path + File.separator + tempList[i];
					temp = new File(childPath);
				}
				System.out.println(childPath);
				if (temp.isDirectory()) {
					String[] childNames = temp.list();
					File childFile = null;
					for (int j = 0; j < childNames.length; j++) {
						// Join the child name to childPath, adding a separator when needed.
						if (childPath.endsWith(File.separator)) {
							childFile = new File(childPath + childNames[j]);
						} else {
							childFile = new File(childPath + File.separator + childNames[j]);
						}
						if (childFile.isFile()){
							 String name = childFile.getName();
							 System.out.println("打印：" + name);
							 // contains matches anywhere in the name, so both ".DS_Store" and
							 // "a.DSx" are deleted.
							 if (name.contains(".DS")){
								 System.out.println("打印--------：" + name);
								 childFile.delete();
							 }
						}
					}
				}
			}


	}

}
