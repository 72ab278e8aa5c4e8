/*
 * Each public method opens its own FTPClient, logs in through connect, does its work, and closes
 * in finally, so no connection is shared between calls.
 */
package com.talvibex.laser.service.adapter.webshop.utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * FTP reads of the webshop's TMS/WMS files: every file of a folder (name -> bytes, one map a file),
 * and the deletion of one file. A failure is logged and gives null / false.
 */
public class FtpClientUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(FtpClientUtil.class);

	public static List<Map<String, byte[]>> downFileList(String url, int port, String user, String passwd,
			String path, String encoding) {
		FTPClient ftpClient = new FTPClient();
		try {
			if (!connect(ftpClient, url, port, user, passwd, encoding)) {
				return null;
			}
			List<Map<String, byte[]>> list = new ArrayList<Map<String, byte[]>>();
			for (FTPFile file : ftpClient.listFiles(path)) {
				if (!file.isFile()) {
					continue;
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// A failed download of any single file throws, so the whole call returns null and
				// never a partial list.
				if (!ftpClient.retrieveFile(path + "/" + file.getName(), out)) {
					throw new Exception("retrieveFile failed: " + file.getName() + " " + ftpClient.getReplyString());
				}
				Map<String, byte[]> map = new HashMap<String, byte[]>();
				map.put(file.getName(), out.toByteArray());
				list.add(map);
			}
			return list;
		} catch (Exception e) {
			logger.error("webshop.FtpClientUtil.downFileList", e);
			return null;
		} finally {
			close(ftpClient);
		}
	}

	public static boolean deleteFile(String url, int port, String user, String passwd, String pathName) {
		FTPClient ftpClient = new FTPClient();
		try {
			// The && short-circuit means a refused connection or login returns false without
			// attempting the delete.
			return connect(ftpClient, url, port, user, passwd, null) && ftpClient.deleteFile(pathName);
		} catch (Exception e) {
			logger.error("webshop.FtpClientUtil.deleteFile", e);
			return false;
		} finally {
			close(ftpClient);
		}
	}

	private static boolean connect(FTPClient ftpClient, String url, int port, String user, String passwd,
			String encoding) throws Exception {
		// The control encoding is set before connecting because it governs how file names are
		// sent; null falls back to UTF-8.
		ftpClient.setControlEncoding(null == encoding ? "UTF-8" : encoding);
		ftpClient.setConnectTimeout(10000);
		ftpClient.connect(url, port);
		// The server's greeting must be a positive reply before login is tried; either failure
		// gives false and finally still disconnects.
		if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode()) || !ftpClient.login(user, passwd)) {
			return false;
		}
		// Passive mode and binary type are set only after login, so transferred bytes arrive
		// unchanged.
		ftpClient.enterLocalPassiveMode();
		ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		return true;
	}

	/**
	 * Errors while disconnecting are only logged, so they cannot replace the result or exception
	 * from the try block.
	 */
	private static void close(FTPClient ftpClient) {
		try {
			if (ftpClient.isConnected()) {
				ftpClient.disconnect();
			}
		} catch (Exception e) {
			logger.error("webshop.FtpClientUtil.close", e);
		}
	}
}
