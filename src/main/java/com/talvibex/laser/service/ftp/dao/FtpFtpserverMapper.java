/*
 * Declares the database operations on FTP server rows keyed by an Integer ftpserverId, each bound
 * by MyBatis to the statement of the same id in its mapper XML.
 */
package com.talvibex.laser.service.ftp.dao;

import com.talvibex.laser.service.ftp.model.FtpFtpserver;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * FTP 服务（ftp_ftpserver）
 */
public interface FtpFtpserverMapper extends BaseSupportDao {

	public int deleteByPrimaryKey(Integer ftpserverId);

	public int insert(FtpFtpserver record);

	public List<FtpFtpserver> query(Map<String, Object> map);

	/**
	 * Takes the same kind of filter map as query, so one map can give both a page and its total.
	 */
	public int count(Map<String, Object> map);

	/**
	 * The key and new state go in the map under the names the XML statement reads.
	 */
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public FtpFtpserver selectByPrimaryKey(Integer ftpserverId);

	public int updateByPrimaryKey(FtpFtpserver record);

	/**
	 * All servers matching the map, unpaged (the cache load).
	 */
	public List<FtpFtpserver> queryFtpserver(Map<String, Object> map);
}
