package com.talvibex.laser.service.adapter.ftp;

import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP client of the file service (a type "0" channel) and of the FTP user service: upload a list
 * of files into a folder, download one file, create a folder. The folders are made on the way
 * when missing. encoding is the control encoding (null: UTF-8).
 */
public class FtpClientUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(FtpClientUtil.class);

	private FTPClient connect(String url, Integer port, String user, String passwd, String encoding) throws Exception {
		FTPClient ftpClient = new FTPClient();
		ftpClient.setControlEncoding(null == encoding ? "UTF-8" : encoding);
		ftpClient.setConnectTimeout(10000);
		try {
			ftpClient.connect(url, null == port ? 21 : port);
			if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode()) || !ftpClient.login(user, passwd)) {
				close(ftpClient);
				return null;
			}
			ftpClient.enterLocalPassiveMode();
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		} catch (Exception e) {
			close(ftpClient);
			throw e;
		}
		return ftpClient;
	}

	private void close(FTPClient ftpClient) {
		if (null == ftpClient || !ftpClient.isConnected()) {
			return;
		}
		try {
			ftpClient.logout();
		} catch (Exception e) {
			logger.error("FtpClientUtil.close.logout", e);
		}
		try {
			ftpClient.disconnect();
		} catch (Exception e) {
			logger.error("FtpClientUtil.close.disconnect", e);
		}
	}

	/**
	 * Changes into path from the home folder, making each missing folder; false when one can't
	 * be made.
	 */
	private boolean makeDirs(FTPClient ftpClient, String path) throws Exception {
		if (null == path) {
			return true;
		}
		for (String dir : path.replace('\\', '/').split("/")) {
			if (dir.isEmpty()) {
				continue;
			}
			if (!ftpClient.changeWorkingDirectory(dir)) {
				if (!ftpClient.makeDirectory(dir) || !ftpClient.changeWorkingDirectory(dir)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Stores every bean's bytes under its name in path; false when the login or any store fails.
	 */
	public boolean uploadFileList(String url, Integer port, String user, String passwd, String path, String encoding,
			List<FileBean> fileBeanList) {
		FTPClient ftpClient = null;
		try {
			ftpClient = connect(url, port, user, passwd, encoding);
			if (null == ftpClient || !makeDirs(ftpClient, path)) {
				logger.error("FtpClientUtil.uploadFileList.login", url + ":" + port + path);
				return false;
			}
			if (null == fileBeanList) {
				return true;
			}
			for (FileBean fileBean : fileBeanList) {
				byte[] bytes = null == fileBean.getBytes() ? new byte[0] : fileBean.getBytes();
				if (!ftpClient.storeFile(fileBean.getName(), new ByteArrayInputStream(bytes))) {
					logger.error("FtpClientUtil.uploadFileList.store", path + "/" + fileBean.getName());
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			logger.error("FtpClientUtil.uploadFileList", e);
			return false;
		} finally {
			close(ftpClient);
		}
	}

	/**
	 * The bytes of fileName in path (path may already end with the file name); null when the login
	 * or the read fails.
	 */
	public byte[] downFile(String url, Integer port, String user, String passwd, String path, String fileName,
			String encoding) {
		FTPClient ftpClient = null;
		try {
			ftpClient = connect(url, port, user, passwd, encoding);
			if (null == ftpClient) {
				logger.error("FtpClientUtil.downFile.login", url + ":" + port);
				return null;
			}
			String remote = null == path ? "" : path.replace('\\', '/');
			if (null != fileName && !remote.endsWith("/" + fileName) && !remote.equals(fileName)) {
				remote = remote + (remote.endsWith("/") || remote.isEmpty() ? "" : "/") + fileName;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (!ftpClient.retrieveFile(remote, out)) {
				logger.error("FtpClientUtil.downFile.retrieve", remote);
				return null;
			}
			return out.toByteArray();
		} catch (Exception e) {
			logger.error("FtpClientUtil.downFile", e);
			return null;
		} finally {
			close(ftpClient);
		}
	}

	/**
	 * Makes the folder path (and those above it) in the user's home; false when the login or a
	 * folder fails.
	 */
	public boolean createFtp(String url, Integer port, String user, String passwd, String path, String encoding) {
		FTPClient ftpClient = null;
		try {
			ftpClient = connect(url, port, user, passwd, encoding);
			if (null == ftpClient) {
				logger.error("FtpClientUtil.createFtp.login", url + ":" + port);
				return false;
			}
			return makeDirs(ftpClient, path);
		} catch (Exception e) {
			logger.error("FtpClientUtil.createFtp", e);
			return false;
		} finally {
			close(ftpClient);
		}
	}
}
