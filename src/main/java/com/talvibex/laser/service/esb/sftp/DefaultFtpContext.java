/*
 * Holds the running FTP server in a shared static field and turns cached settings into Apache
 * FtpServer configuration. getFtpConfigList reads a cached map of JSON strings keyed by
 * application key and parses the entry for this application into FtpConfig objects.
 * getConnectionConfig maps one FtpConfig onto a ConnectionConfig. The service that starts the
 * server calls both, then stores the server here so that its stop path can reach it later.
 */
package com.talvibex.laser.service.esb.sftp;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.ftp.FtpConfig;
import com.talvibex.laser.service.esb.core.support.ObjectSupport;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.apache.ftpserver.ConnectionConfig;
import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.FtpServer;

public class DefaultFtpContext extends ObjectSupport {

	private static final long serialVersionUID = -2563434853961972689L;
	
	/**
	 * Shared across the JVM and null until a start succeeds, so readers check for null before use.
	 */
	public static FtpServer ftpServer;

	
	
	public static FtpServer getFtpServer() {
		return ftpServer;
	}

	public static void setFtpServer(FtpServer ftpServer) {
		DefaultFtpContext.ftpServer = ftpServer;
	}

	/**
	 * Returns null rather than an empty list when the cache map is missing or empty, or has no
	 * non-blank entry for this application, so callers must check for null.
	 */
	public static List<FtpConfig> getFtpConfigList() {
		String cachekey = "FtpFtpserver-list";
		Map<String, String> cacheMap = DisUtil.getMapJson(cachekey, String.class, String.class);   
		if (null == cacheMap || cacheMap.isEmpty())
			return null; 
		// Only the entry under the current application key is read, and entries for other keys in
		// the same map are ignored.
		String list = cacheMap.get(ServletMain.getAppKey());
		if(StringUtils.isBlank(list)){
			return null;
		}
		@SuppressWarnings("unchecked")
		List<FtpConfig> ftpConfigList = JsonUtil.buildNormalBinder().getJsonToList(list, FtpConfig.class);
		//返回list
		return ftpConfigList;
	}


	/**
	 * Returns null for a null config; otherwise each limit is copied as is from the matching
	 * FtpConfig getter.
	 */
	public static ConnectionConfig getConnectionConfig(FtpConfig ftpConfig) {
		if (null == ftpConfig){
			return null;	
		}

		ConnectionConfigFactory connectionConfig = new ConnectionConfigFactory();
		connectionConfig.setMaxLogins(ftpConfig.getFtpserverMaxlogins());

		Integer anonymousLoginEnabled = ftpConfig.getFtpserverAnonenabled();
		//		1:启用匿名用户登陆
		if( null != anonymousLoginEnabled && "1".equals(anonymousLoginEnabled.toString())){
			connectionConfig.setAnonymousLoginEnabled(true);
		}else{
			connectionConfig.setAnonymousLoginEnabled(false);
		}
		//最大登陆失败尝试次数
		connectionConfig.setMaxLoginFailures(ftpConfig.getFtpserverMaxlf());
		// 登陆失败的时延时
		connectionConfig.setLoginFailureDelay(ftpConfig.getFtpserverMaxal());
		//最大的匿名用户登陆的用户数
		connectionConfig.setMaxAnonymousLogins(ftpConfig.getFtpserverMaxa());
		//必须是数值型的最大的工作线程
		connectionConfig.setMaxThreads(ftpConfig.getFtpserverMaxt());

		return connectionConfig.createConnectionConfig();
	}
	
	
}
