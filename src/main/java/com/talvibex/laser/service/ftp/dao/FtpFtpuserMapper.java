/*
 * Declares the data-access calls for FtpFtpuser records on top of BaseSupportDao; the interface
 * holds no logic, so each call's behaviour comes from its mapped statement.
 */
package com.talvibex.laser.service.ftp.dao;

import com.talvibex.laser.service.ftp.model.FtpFtpuser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * FTP 用户（ftp_ftpuser）
 */
public interface FtpFtpuserMapper extends BaseSupportDao {

	public int deleteByPrimaryKey(Integer ftpuserId);

	public int insert(FtpFtpuser record);

	/**
	 * Filters arrive as a loose key map, and nothing here checks the keys.
	 */
	public List<FtpFtpuser> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public FtpFtpuser selectByPrimaryKey(Integer ftpuserId);

	public FtpFtpuser selectByCode(String ftpuserCode);

	public int updateByPrimaryKey(FtpFtpuser record);
}
