/*
 * Declares the service contract for reconciliation file records (BaBalanceaFile) and their list
 * entries (BaBalanceaFilelist), giving each type the same set of operations. Each set has create
 * and update from a domain object, a state change given both the new dataState and the prior
 * oldDataState, get and delete by integer id, a paged query, and get or delete by a caller-built
 * Map<String, Object>. Writes take the Domain classes while reads return the model classes, so
 * callers work with two shapes of the same record. Two operations work across records:
 * batchBarFile inserts file records for a whole date passed as a yyyy-MM-dd string, and
 * getBalanceaFileByUnique finds one record from tenant code, channel code and a bill date passed
 * as a Date rather than a string. The interface extends BaseService, and every method carries an
 * @ApiMethod code under the ba.baBalanceaFile prefix.
 */
package com.talvibex.laser.service.balanceaccount.service;

import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaFileDomain;
import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaFilelistDomain;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFile;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFilelist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Date;
import java.util.Map;

/**
 * 对账文件管理接口
 */
@ApiService(id ="baBalanceaFileService", name ="对账文件管理", description ="对账文件管理服务")
public interface BaBalanceaFileService extends BaseService {
    /**
     * Creates one file record from its domain form. Each paramStr in this interface spells the
     * Java parameter names exactly, comma-separated in declaration order for the multi-argument
     * methods, such as balanceaFileId,dataState,oldDataState on the state update; every Map-based
     * method uses the name map. Keep paramStr and the signature in step when a parameter is
     * renamed or reordered.
     */
    @ApiMethod(code ="ba.baBalanceaFile.saveBalanceaFile", name ="对账文件管理新增", paramStr ="baBalanceaFileDomain", description ="")
    void saveBalanceaFile(BaBalanceaFileDomain baBalanceaFileDomain)throws ApiException;



    /**
     * 
     * 对账文件管理状态更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.updateBalanceaFileState", name = "对账文件管理状态更新", paramStr = "balanceaFileId,dataState,oldDataState", description = "")
    void updateBalanceaFileState(Integer balanceaFileId, Integer dataState,
    		Integer oldDataState) throws ApiException;


    /**
     * 
     * 对账文件管理更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.updateBalanceaFile", name = "对账文件管理修改", paramStr = "baBalanceaFileDomain", description = "")
    void updateBalanceaFile(BaBalanceaFileDomain baBalanceaFileDomain)
        throws ApiException;


    /**
     * 
     * 对账文件管理查询接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.getBalanceaFile", name = "根据ID获取对账文件管理", paramStr = "balanceaFileId", description = "")
    BaBalanceaFile getBalanceaFile(Integer balanceaFileId);


    /**
     * 
     * 对账文件管理删除接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.deleteBalanceaFile", name = "根据ID删除对账文件管理", paramStr = "balanceaFileId", description = "")
    void deleteBalanceaFile(Integer balanceaFileId) throws ApiException;

     /**
     * 
     * 对账文件管理分页查询
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.queryBalanceaFilePage", name = "对账文件管理分页查询", paramStr = "map", description = "对账文件管理分页查询")
    QueryResult<BaBalanceaFile> queryBalanceaFilePage(Map<String, Object> map);


    /**
     * 
     * 对账文件管理获取
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.getBalanceaFileByCode", name = "根据code获取对账文件管理", paramStr = "map", description = "根据code获取对账文件管理")
    BaBalanceaFile getBalanceaFileByCode(Map<String, Object> map);


    /**
     * 
     * 对账文件管理删除
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.delBalanceaFileByCode", name = "根据code删除对账文件管理", paramStr = "map", description = "根据code删除对账文件管理")
    void delBalanceaFileByCode(Map<String, Object> map);






    /**
     * Starts the Filelist group, which mirrors the file-record operations above one for one. Its
     * display names, starting with 对账文件管理新增 here, are identical to the file-record group's, so
     * only the code suffix (…Filelist) and the parameter or return type tell each pair apart. In
     * both groups only create, update, state change and delete-by-id declare ApiException; the
     * paged query and the Map-based get and delete do not.
     */
    @ApiMethod(code ="ba.baBalanceaFile.saveBalanceaFilelist", name ="对账文件管理新增", paramStr ="baBalanceaFilelistDomain", description ="")
    void saveBalanceaFilelist(BaBalanceaFilelistDomain baBalanceaFilelistDomain)throws ApiException;



    /**
     * 
     * 对账文件管理状态更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.updateBalanceaFilelistState", name = "对账文件管理状态更新", paramStr = "balanceaFilelistId,dataState,oldDataState", description = "")
    void updateBalanceaFilelistState(Integer balanceaFilelistId, Integer dataState,
    		Integer oldDataState) throws ApiException;


    /**
     * 
     * 对账文件管理更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.updateBalanceaFilelist", name = "对账文件管理修改", paramStr = "baBalanceaFilelistDomain", description = "")
    void updateBalanceaFilelist(BaBalanceaFilelistDomain baBalanceaFilelistDomain)
        throws ApiException;


    /**
     * 
     * 对账文件管理查询接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.getBalanceaFilelist", name = "根据ID获取对账文件管理", paramStr = "balanceaFilelistId", description = "")
    BaBalanceaFilelist getBalanceaFilelist(Integer balanceaFilelistId);


    /**
     * 
     * 对账文件管理删除接口
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.deleteBalanceaFilelist", name = "根据ID删除对账文件管理", paramStr = "balanceaFilelistId", description = "")
    void deleteBalanceaFilelist(Integer balanceaFilelistId) throws ApiException;

     /**
     * 
     * 对账文件管理分页查询
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.queryBalanceaFilelistPage", name = "对账文件管理分页查询", paramStr = "map", description = "对账文件管理分页查询")
    QueryResult<BaBalanceaFilelist> queryBalanceaFilelistPage(Map<String, Object> map);


    /**
     * 
     * 对账文件管理获取
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.getBalanceaFilelistByCode", name = "根据code获取对账文件管理", paramStr = "map", description = "根据code获取对账文件管理")
    BaBalanceaFilelist getBalanceaFilelistByCode(Map<String, Object> map);


    /**
     * 
     * 对账文件管理删除
     * 
     */
    @ApiMethod(code = "ba.baBalanceaFile.delBalanceaFilelistByCode", name = "根据code删除对账文件管理", paramStr = "map", description = "根据code删除对账文件管理")
    void delBalanceaFilelistByCode(Map<String, Object> map);



    /**
     * 批量插入指定日期的对账文件信息
     * @param date 日期 yyyy-MM-dd
     */
    @ApiMethod(code ="ba.baBalanceaFile.batchBarFile", name ="批量插入今日对账文件信息", paramStr ="date", description ="yyyy-MM-dd 日期格式")
	void batchBarFile(String date);


    /**
     * 根据租户，渠道，日期查询对账文件信息
     * @param tenantCode 租户
     * @param fchannelCode 渠道编码
     * @param billDate 账单日期
     * @return BaBalanceaFile  文件信息
     */
    @ApiMethod(code ="ba.baBalanceaFile.getBalanceaFileByUnique", name ="查询对账文件信息", paramStr ="tenantCode,fchannelCode,billDate", description ="yyyy-MM-dd 日期格式")
	BaBalanceaFile getBalanceaFileByUnique(String tenantCode, String fchannelCode,
			Date billDate);
}
