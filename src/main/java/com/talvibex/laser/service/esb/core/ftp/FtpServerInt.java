package com.talvibex.laser.service.esb.core.ftp;

/**
 * FTP 服务管理接口
 */
public interface FtpServerInt {

	/**
	 * 按本应用的 FTP 配置启动服务
	 */
	boolean startAll();

	/**
	 * 停止服务
	 */
	boolean stopAll();
}
