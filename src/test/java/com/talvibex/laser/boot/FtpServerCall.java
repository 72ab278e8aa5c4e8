package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.ftp.FtpConfig;
import com.talvibex.laser.service.esb.core.ftp.FtpServerInt;
import com.talvibex.laser.service.esb.sftp.DefaultFtpContext;
import com.talvibex.laser.service.suppercore.point.ServletMain;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * The program's FTP server for the tests that store files on it: the server this application lists (else one saved on
 * a free port, its folder a temporary one) and its user "admin" (password "adminpw"), rooted in the server's folder so
 * that the files of the users, who take the admin's root, stay there; loaded to the cache and started by the context's
 * FtpServerInt.
 */
final class FtpServerCall {

	private FtpServerCall() {
	}

	/** the server (made when none is listed) and its admin, started: its port */
	static int start(RouterCall router, FtpServerInt ftpServerInt) throws Exception {
		List<Map<String, Object>> servers = BeanCall.list(router.call("ftp.ftp.queryFtpserverPage", "map",
				BeanCall.bean("appmanageAppkey", ServletMain.getAppKey(), "dataState", 1)));
		String root;
		if (null == servers || servers.isEmpty()) {
			int free;
			try (ServerSocket s = new ServerSocket(0)) {
				free = s.getLocalPort();
			}
			root = Files.createTempDirectory("ftproot").toString();
			router.call("ftp.ftp.saveFtpserver", "ftpFtpserverDomainBean", BeanCall.bean("ftpserverName", "test", "ftpserverUrl",
					"127.0.0.1", "ftpserverPort", String.valueOf(free), "ftpserverPath", root, "ftpserverMaxlogins", 10, "ftpserverMaxa", 0,
					"ftpserverMaxlf", 3, "ftpserverMaxal", 500, "ftpserverMaxt", 10, "ftpserverAnonenabled", 0,
					"appmanageAppkey", ServletMain.getAppKey(), "appmanageIcode", ServletMain.getAppName()));
			Map<String, Object> saved = BeanCall.list(router.call("ftp.ftp.queryFtpserverPage", "map",
					BeanCall.bean("ftpserverPort", String.valueOf(free), "ftpserverPath", root))).get(0);
			router.call("ftp.ftp.updateFtpserverState", "ftpserverId", String.valueOf(saved.get("ftpserverId")), "dataState", "1",
					"oldDataState", "0");
		} else {
			root = String.valueOf(servers.get(0).get("ftpserverPath"));
		}
		router.call("ftp.ftp.queryFtpserverLoadCache");
		if (router.call("ftp.ftp.getFtpuserByCode", "ftpuserCode", "admin").isEmpty())
			router.call("ftp.ftp.saveFtpuser", "ftpFtpuserDomainBean", BeanCall.bean("ftpuserCode", "admin", "ftpuserPswd",
					DigestUtils.md5Hex("adminpw".getBytes(StandardCharsets.UTF_8)).toUpperCase(), "ftpuserHdir", "/", "ftpuserRoot", root,
					"memo", "adminpw", "ftpuserWriteper", 1, "ftpuserIdletime", 300, "ftpuserMaxln", 10, "ftpuserMaxlpip", 10,
					"ftpuserDownloadrate", 0, "ftpuserUploadrate", 0, "dataState", 1));
		router.call("ftp.ftp.loadCache");
		// the local copy of the server list the FTP context reads follows the load now rather than after its sync interval
		((DisCacheImpl) DisUtil.getDisCache()).getTimeMap().remove("FtpFtpserver-list");
		ftpServerInt.stopAll();
		ftpServerInt.startAll();
		List<FtpConfig> configs = DefaultFtpContext.getFtpConfigList();
		assertNotNull(configs, "no FTP server listed for " + ServletMain.getAppKey());
		return Integer.parseInt(configs.get(0).getFtpserverPort());
	}
}
