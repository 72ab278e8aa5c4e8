/*
 * Opens a password-authenticated SFTP channel through JSch and later disconnects it. getChannel
 * stores the session and channel in instance fields before it returns the channel, and
 * closeChannel disconnects whichever of the two is non-null. Each instance therefore tracks one
 * connection, and the calls go getChannel first, then closeChannel.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.util.Properties;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * The SFTP connection DataSendChuanHangFtpServiceImpl uploads its reports through: getChannel opens
 * a session and its sftp channel (null when it can't), closeChannel closes both.
 */
public class SFTPChannel {

	private static final SupperLogUtil logger = new SupperLogUtil(SFTPChannel.class);

	private Session session = null;

	private Channel channel = null;

	public ChannelSftp getChannel(String host, int port, String username, String password, int timeout) {
		try {
			JSch jsch = new JSch();
			session = jsch.getSession(username, host, port);
			session.setPassword(password);
			Properties config = new Properties();
			config.put("StrictHostKeyChecking", "no");
			session.setConfig(config);
			session.setTimeout(timeout);
			session.connect(timeout);
			channel = session.openChannel("sftp");
			channel.connect(timeout);
			return (ChannelSftp) channel;
		} catch (Exception e) {
			// The fields keep whatever was created before the failure, so closeChannel still
			// disconnects a session that connected even though opening its channel failed.
			logger.error("SFTPChannel.getChannel", host + ":" + port, e);
			return null;
		}
	}

	public void closeChannel() throws Exception {
		if (channel != null) {
			channel.disconnect();
		}
		if (session != null) {
			session.disconnect();
		}
	}
}
