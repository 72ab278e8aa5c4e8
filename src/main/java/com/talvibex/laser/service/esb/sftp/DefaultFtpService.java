/*
 * Starts and stops an embedded Apache FTP server as a gateway service. doStart reads the config
 * list and uses only its first entry to build one listener (port, address, optional implicit SSL),
 * a user manager bean and connection limits. It then attaches the file observer to the server's
 * statistics, starts the server and publishes it through DefaultFtpContext. doStop finds the
 * server there again, so stop has work to do only after a successful start. startAll reports
 * failure through the startFailed flag that doStart sets, and the message-handling methods do no
 * work.
 */
package com.talvibex.laser.service.esb.sftp;

import com.talvibex.laser.service.esb.core.ftp.FtpConfig;
import com.talvibex.laser.service.esb.core.ftp.FtpServerInt;
import com.talvibex.laser.service.esb.core.gateway.RequestReplyExchangeSupport;
import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.util.List;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.impl.DefaultFtpStatistics;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;

public class DefaultFtpService extends RequestReplyExchangeSupport implements
FtpServerInt {
	private static final OpenLogUtil logger = new OpenLogUtil(DefaultFtpService.class);
	private static final long serialVersionUID = -715524262674019006L;
	/**
	 * Injected through setFileObserver and needed before doStart, which hands it to the server
	 * statistics.
	 */
	private FileObserverImpl fileObserver;
	/**
	 * Set only in doStart's catch block and read by startAll once doStart returns.
	 */
	private transient volatile boolean startFailed;
	
	
	public void setFileObserver(FileObserverImpl fileObserver) {
		this.fileObserver = fileObserver;
	}

	/**
	 启动方法
	 */
	@Override
	protected void doStart() {

		// Cleared first so that a failure from an earlier start does not carry into this result.
		startFailed = false;
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory factory = new ListenerFactory();
		List<FtpConfig> ftpConfigList = DefaultFtpContext.getFtpConfigList();
		
		//设置监听端口  
		if(null!=ftpConfigList && ftpConfigList.size()>0 ){
			// Only the first config is used, so a list of three configs still yields a single
			// listener.
			FtpConfig ftpConfig = ftpConfigList.get(0);
			//	监听端口
			String port = ftpConfig.getFtpserverPort();
			if(StringUtils.isBlank(port)){
				port = "2222";
			}
			// A non-numeric port throws NumberFormatException here, outside the try block, so it
			// propagates instead of setting startFailed.
			factory.setPort(Integer.valueOf(port));
			//	监听的ip地址
			String url = ftpConfig.getFtpserverUrl();
			if(StringUtils.isBlank(url)){
				url = "127.0.0.1";
			}
			// The address, configured or defaulted, is passed through RegeditUtil together with
			// the application key before it is bound.
			url = SupSpringApplicationContextUtil.getBean(RegeditUtil.class).replaceServiceUrl(ServletMain.getAppKey(), url);
			factory.setServerAddress(url);

			//设置SSL证书位置
			String keystoreFile = ftpConfig.getFtpserverKeysfile();
			// SSL is turned on only when a keystore path is given, and it is then implicit SSL
			// rather than negotiated.
			if(StringUtils.isNotBlank(keystoreFile)){
				SslConfigurationFactory ssl = new SslConfigurationFactory();
				ssl.setKeystoreFile(new File(keystoreFile));
				ssl.setKeystorePassword(ftpConfig.getFtpserverKeysps());
				factory.setSslConfiguration(ssl.createSslConfiguration());
				factory.setImplicitSsl(true);
			}

			//添加监听对象  
			serverFactory.addListener("default", factory.createListener());

			//设置自己的用户管理对象  
			String userServerId = ftpConfig.getFtpserverUserserverid();
			// The user manager is fetched as a Spring bean under this name, and ftpuser is used
			// when none is configured.
			if(StringUtils.isBlank(userServerId)){
				userServerId = "ftpuser";
			}
			UserManager um = (UserManager) SpringApplicationContextUtil.getBean(userServerId);
			serverFactory.setUserManager(um);

			//设置自己的用户链接配置对像  
			serverFactory.setConnectionConfig(DefaultFtpContext.getConnectionConfig(ftpConfig));
			//创建FTP服务  
			
			DefaultFtpServer server = (DefaultFtpServer) serverFactory.createServer(); 
			try { 
				// The cast needs the statistics object to be a DefaultFtpStatistics; any other
				// type throws ClassCastException, which the catch turns into a failed start.
				DefaultFtpStatistics defaultFtpStatistics = (DefaultFtpStatistics) ((DefaultFtpServer) server).getServerContext().getFtpStatistics();
				defaultFtpStatistics.setFileObserver(fileObserver); 

				//启动服务  
				server.start(); 
				// Published only after start returns, so a failed start leaves the earlier value
				// in place.
				DefaultFtpContext.setFtpServer(server);
				logger.info("=======ftp=start("+port+")=======");
			} catch (Exception e) { 
				startFailed = true;
				logger.error("=======ftp=start("+port+")error=======", e);
			}
		}else{
			// With no config nothing starts and startFailed stays false, so startAll still returns
			// true.
			logger.info("=======ftp=no start=======");
		}

	}

	/**
	 * 停止方法
	 */
	@Override
	protected void doStop() { 
		// Nothing has been published yet, so there is no server to stop.
		if (null == DefaultFtpContext.getFtpServer()) {
			return;
		}

		// Stop is skipped when the server already reports itself stopped.
		if (!DefaultFtpContext.getFtpServer().isStopped()) {
			DefaultFtpContext.getFtpServer().stop();
		}
	}


	@Override
	public boolean startAll() {
		doStart();
		return !startFailed;
	}

	@Override
	public boolean stopAll() {
		doStop();
		// Reports success whatever doStop did.
		return true;
	}

	@Override
	public boolean unpackMessage(ProxyContext proxyContext) {
		return true;
	}

	@Override
	public void makeProxyMessage(ProxyContext proxyContext) {

	}

	@Override
	public boolean writeMessage(ProxyContext proxyContext) {
		return false;
	}


}
