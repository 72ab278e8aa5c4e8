/*
 * Declares the service-bus contract for managing FTP server records. It covers creating, updating
 * and deleting records, changing a record's state, fetching by ID, paged querying, and rebuilding
 * a cache of servers. Each method's @ApiMethod code is the public operation name, and paramStr
 * lists, in order, the request parameter names bound to the Java arguments. Write operations
 * declare ApiException for validation and persistence failures. The read operations declare no
 * checked exception.
 */
package com.talvibex.laser.service.ftp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ftp.domain.FtpFtpserverDomainBean;
import com.talvibex.laser.service.ftp.model.FtpFtpserver;

import java.util.Map;

/**
 * 
 * FTP服务
 *
 */
@ApiService(id = "ftpserverService", name = "FTP服务管理", description = "FTP服务新增、修改、查询")
public interface FtpserverService extends BaseService{

	/**
	 * ftp.ftp.saveFtpserver
	 * FTP服务新增
	 * @param ftpFtpserverDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "ftp.ftp.saveFtpserver", name = "FTP服务新增", paramStr = "ftpFtpserverDomainBean", description = "")
	public void saveFtpserver(FtpFtpserverDomainBean ftpFtpserverDomainBean)  throws ApiException;

	/**
	 * ftp.ftp.updateFtpserverState
	 * FTP服务状态更新
	 * @param ftpserverId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "ftp.ftp.updateFtpserverState", name = "FTP服务状态更新", paramStr = "ftpserverId,dataState,oldDataState", description = "")
	public void updateFtpserverState(Integer ftpserverId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * ftp.ftp.updateFtpserver
	 * FTP服务修改
	 * @param ftpFtpserverDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "ftp.ftp.updateFtpserver", name = "FTP服务修改", paramStr = "ftpFtpserverDomainBean", description = "")
	public void updateFtpserver(FtpFtpserverDomainBean ftpFtpserverDomainBean) throws ApiException;

	/**
	 * ftp.ftp.getFtpserver
	 * 根据ID获取FTP服务
	 * @param ftpserverId
	 * @return
	 */
	@ApiMethod(code = "ftp.ftp.getFtpserver", name = "根据ID获取FTP服务", paramStr = "ftpserverId", description = "")
	public FtpFtpserver getFtpserver(Integer ftpserverId);

	/**
	 * ftp.ftp.deleteFtpserver
	 * 根据ID删除FTP服务
	 * @param ftpserverId
	 * @throws ApiException
	 */
	@ApiMethod(code = "ftp.ftp.deleteFtpserver", name = "根据ID删除FTP服务", paramStr = "ftpserverId", description = "")
	public void deleteFtpserver(Integer ftpserverId) throws ApiException;

	/**
	 * ftp.ftp.queryFtpserverPage
	 * FTP服务查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "ftp.ftp.queryFtpserverPage", name = "FTP服务查询", paramStr = "map", description = "分页查询")
	public QueryResult<FtpFtpserver> queryFtpserverPage(Map<String, Object> map);
	

    /**
     * Takes no request parameters and returns nothing. In FtpserverServiceImpl it reads the
     * servers whose dataState is 1 and writes them, grouped by application key, into a distributed
     * cache entry.
     */
    @ApiMethod(code = "ftp.ftp.queryFtpserverLoadCache", name = "FTP服务加载CACHE", paramStr = "", description = "")
    public void queryFtpserverLoadCache();
}
