/*
 * Declares the service-bus contract for managing FTP user records, mirroring the server contract.
 * Unlike server creation, saveFtpuser hands back the stored FtpFtpuser. A user can be fetched
 * either by its integer ID or by its ftpuserCode string. Write permission is changed through a
 * dedicated operation keyed by ftpuserCode rather than by ID, taking the new ftpuserWriteper
 * value. Two parameterless operations, queryFtpuserLoadCache and loadCache, are exposed for cache
 * loading. The @ApiMethod paramStr names are the request keys bound, in order, to each method's
 * arguments, so renaming a Java parameter without updating paramStr breaks binding.
 */
package com.talvibex.laser.service.ftp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ftp.domain.FtpFtpuserDomainBean;
import com.talvibex.laser.service.ftp.model.FtpFtpuser;

import java.util.Map;

/**
 * 
 * FTP用户
 *
 */
@ApiService(id = "ftpuserService", name = "FTP用户管理", description = "FTP用户新增、修改、查询")
public interface FtpuserService extends BaseService{
    /**
     * 
     * 保存FtpFtpuser
     *
     * @param ftpFtpuserDomainBean ftpFtpuserDomainBean
     * <p>
     */
    @ApiMethod(code = "ftp.ftp.saveFtpuser", name = "FTP用户新增", paramStr = "ftpFtpuserDomainBean", description = "")
    public FtpFtpuser saveFtpuser(FtpFtpuserDomainBean ftpFtpuserDomainBean)  throws ApiException;

        
    /**
     * 
     * 修改FtpFtpuser状态
     *
     * @param ftpuserId ftpuserId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * <p>
     */
    @ApiMethod(code = "ftp.ftp.updateFtpuserState", name = "FTP用户状态更新", paramStr = "ftpuserId,dataState,oldDataState", description = "")
    public void updateFtpuserState(Integer ftpuserId,Integer dataState,Integer oldDataState) throws ApiException;
    
    /**
     * 
     * 修改FtpFtpuser权限
     *
     * @param ftpuserCode ftpuserCode
     * @param ftpuserWriteper ftpuserWriteper
     * <p>
     */
    @ApiMethod(code = "ftp.ftp.updateFtpuserPermis", name = "FTP用户权限更新", paramStr = "ftpuserCode,ftpuserWriteper", description = "")
    public void updateFtpuserPermis(String ftpuserCode, Integer ftpuserWriteper) throws ApiException;
        
    /**
     * 
     * 修改FtpFtpuser
     *
     * @param ftpFtpuserDomainBean ftpFtpuserDomainBean
     * <p>
     */
    @ApiMethod(code = "ftp.ftp.updateFtpuser", name = "FTP用户修改", paramStr = "ftpFtpuserDomainBean", description = "")
    public void updateFtpuser(FtpFtpuserDomainBean ftpFtpuserDomainBean) throws ApiException;
            
    /**
     * 
     * 获取FtpFtpuser
     *
     * @param ftpuserId ftpuserId
     * @return FtpFtpuser
     * <p>
     */
    @ApiMethod(code = "ftp.ftp.getFtpuser", name = "根据ID获取FTP用户", paramStr = "ftpuserId", description = "")
    public FtpFtpuser getFtpuser(Integer ftpuserId);
    
    /**
     * Looks up a single user by its ftpuserCode string instead of the numeric ID; the one request
     * parameter is named ftpuserCode. No checked exception is declared, so callers must handle a
     * null result themselves rather than catch an ApiException.
     */
    @ApiMethod(code = "ftp.ftp.getFtpuserByCode", name = "根据ftpuserCode获取FTP用户", paramStr = "ftpuserCode", description = "")
    public FtpFtpuser getFtpuserByCode(String ftpuserCode);
    
    /**
     * 
     * 删除FtpFtpuser
     *
     * @param ftpuserId ftpuserId
     * <p>
     */
    @ApiMethod(code = "ftp.ftp.deleteFtpuser", name = "根据ID删除FTP用户", paramStr = "ftpuserId", description = "")
    public void deleteFtpuser(Integer ftpuserId) throws ApiException;
    
    
    /**
     * ftp.ftp.queryFtpuserPage
     * FTP用户查询
     * @param map
     * @return
     */
    @ApiMethod(code = "ftp.ftp.queryFtpuserPage", name = "FTP用户查询", paramStr = "map", description = "分页查询")
    public QueryResult<FtpFtpuser> queryFtpuserPage(Map<String, Object> map);
    

    /**
     * Parameterless, void operation described as loading all Ftpuser entries into the cache. It
     * has its own operation code, separate from ftp.ftp.loadCache below.
     */
    @ApiMethod(code = "ftp.ftp.queryFtpuserLoadCache", name = "Ftpuser加载CACHE", paramStr = "", description = "Ftpuser都加载")
    public void queryFtpuserLoadCache();
    
    /**
     * A second parameterless cache entry point under the code ftp.ftp.loadCache, also described as
     * loading Ftpuser data. Callers choose between the two by operation code.
     */
    @ApiMethod(code = "ftp.ftp.loadCache", name = "加载CACHE", paramStr = "", description = "Ftpuser加载")
    public void loadCache();
}
