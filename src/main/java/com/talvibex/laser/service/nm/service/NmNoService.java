/*
 * Declares the serial-number operations published through the API layer: saving, updating,
 * changing state, looking up, deleting and paging definitions, generating numbers, and clearing or
 * loading the number cache. Each ApiMethod code is the external name of one method, and its
 * paramStr lists that method's parameter names in declaration order. An empty paramStr marks the
 * methods that take no arguments.
 */
package com.talvibex.laser.service.nm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.nm.domain.NmNoDomain;
import com.talvibex.laser.service.nm.model.NmNo;

import java.util.Map;

/**
 * 流水号
 */
@ApiService(id = "nmNoService", name = "流水号", description = "流水号服务")
public interface NmNoService extends BaseService {
	
    
    
    /**
     * 流水号新增
     */
    @ApiMethod(code = "nm.no.saveNo", name = "流水号新增", paramStr = "nmNoDomain", description = "")
    public void saveNo(NmNoDomain nmNoDomain)  throws ApiException;
    
    
    
    
    /**
     * 流水号状态更新
     */
    
    
    @ApiMethod(code = "nm.no.updateNoState", name = "流水号状态更新", paramStr = "noId,dataState,oldDataState", description = "")
    public void updateNoState(Integer noId, Integer dataState, Integer oldDataState) throws ApiException;
    
    
    
    /**
     * 流水号修改
     */
    
    
    @ApiMethod(code = "nm.no.updateNo", name = "流水号修改", paramStr = "nmNoDomain", description = "")
    public void updateNo(NmNoDomain nmNoDomain) throws ApiException;
    
    
     /**
     * 根据ID获取流水号
     */
   
    
    
    @ApiMethod(code = "nm.no.getNo", name = "根据ID获取流水号", paramStr = "noId", description = "")	
	public NmNo getNo(Integer noId);
    
    
    /**
     * 根据ID删除流水号
     */
    
    
    @ApiMethod(code = "nm.no.deleteNo", name = "根据ID删除流水号", paramStr = "noId", description = "")
    public void deleteNo(Integer noId)  throws ApiException;
    
    
    /**
     * 流水号分页查询
     */
    
    
    
    @ApiMethod(code = "nm.no.queryNoPage", name = "流水号分页查询", paramStr = "map", description = "流水号分页查询")
    public QueryResult<NmNo> queryNoPage(Map<String, Object> map);
    
    
    /**
     * 根据code获取流水号
     */
    
    
    
    
    @ApiMethod(code = "nm.no.getNoByCode", name = "根据code获取流水号", paramStr = "map", description = "根据code获取流水号")
    public NmNo getNoByCode(Map<String, Object> map);
    
    
     /**
     * 根据code删除流水号
     */
    
    
    
    
    
    @ApiMethod(code = "nm.no.delNoByCode", name = "根据code删除流水号", paramStr = "map", description = "根据code删除流水号")
    public void delNoByCode(Map<String, Object> map);


    /**
     * Returns the generated number as a String for the given type, table, column and tenant; the
     * annotation says the stored current maximum is advanced as well.
     */
    @ApiMethod(code = "nm.no.createMaxBillNumber", description = "得到最大号码，并更新当前", name = "得到最大号码，并更新当前", paramStr = "type,tableName,columnName,tenantCode")
    public String createMaxBillNumber(String type, String tableName,String columnName,String tenantCode);



    /**
     * Adds an int num to the same arguments as the single form and still returns one String.
     */
    @ApiMethod(code = "nm.no.createBatchMaxBillNumber", description = "得到批量最大号码，并更新当前", name = "得到最大号码，并更新当前", paramStr = "type,tableName,columnName,num,tenantCode")
    public String createBatchMaxBillNumber(String type, String tableName, String columnName, int num, String tenantCode);



    
    /**
     * Whole-set variant taking no arguments; clearNocache below acts on one NmNo.
     */
    @ApiMethod(code = "nm.no.clearNocacheProcess", description = "清除前一天的编码缓存", name = "清除前一天的编码缓存", paramStr = "")
    public  void clearNocacheProcess();


    /**
     * Called by SendService.doStart for each record SendPollThread takes from the queue; an
     * exception thrown here makes the poll thread put that record on the error queue.
     */
    @ApiMethod(code = "nm.no.clearNocache", description = "清除前一天的编码缓存", name = "清除前一天的编码缓存", paramStr = "nmNo")
    public  void clearNocache(NmNo nmNo);


    @ApiMethod(code = "nm.no.loadNocacheProcess", description = "编码缓存", name = "清编码缓存", paramStr = "")
    public  void loadNocacheProcess();

    
    /**
     * Takes the same arguments as createMaxBillNumber plus a String map, whose keys this interface
     * does not fix.
     */
    @ApiMethod(code = "nm.no.createMaxBillNumberNew", description = "得到最大号码，并更新当前", name = "得到最大号码，并更新当前", paramStr = "type,tableName,columnName,tenantCode,map")
	public String createMaxBillNumberNew(String type, String tableName,
			String columnName, String tenantCode, Map<String, String> map);

    
    
    /**
     * Batch counterpart of createMaxBillNumberNew, taking num as well as the extra map.
     */
    @ApiMethod(code = "nm.no.createBatchMaxBillNumberNew", description = "得到批量最大号码，并更新当前", name = "得到最大号码，并更新当前", paramStr = "type,tableName,columnName,num,tenantCode,map")
	public String createBatchMaxBillNumberNew(String type, String tableName,
			String columnName, int num, String tenantCode,
			Map<String, String> map);

    
}
