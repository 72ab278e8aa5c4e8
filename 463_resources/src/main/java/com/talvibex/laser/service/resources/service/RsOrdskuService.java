package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsOrdskuDomain;
import com.talvibex.laser.service.resources.model.RsOrdsku;

import java.util.List;
import java.util.Map;

/**
 * RsOrdsku接口
 * 
 */
@ApiService(id = "rsOrdskuService", name = "RsOrdsku", description = "RsOrdsku服务")
public  interface RsOrdskuService extends BaseService {
    /**
     * RsOrdsku新增
     *
     * @param rsOrdskuDomain
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.RsOrdsku.saveOrdsku", name = "RsOrdsku新增", paramStr = "rsOrdskuDomain", description = "RsOrdsku新增")
    public String saveOrdsku(RsOrdskuDomain rsOrdskuDomain) throws ApiException;

    /**
     * RsOrdsku批量新增
     *
     * @param rsOrdskuDomainList
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.RsOrdsku.saveOrdskuBatch", name = "RsOrdsku批量新增", paramStr = "rsOrdskuDomainList", description = "RsOrdsku批量新增")  
    public String saveOrdskuBatch(List<RsOrdskuDomain> rsOrdskuDomainList) throws ApiException;

    /**
     * RsOrdsku状态更新ID
     *
     * @param ordskuId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.RsOrdsku.updateOrdskuState", name = "RsOrdsku状态更新ID", paramStr = "ORDSKU_ID,dataState,oldDataState,map", description = "RsOrdsku状态更新ID")
    public void updateOrdskuState(Integer ordskuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * RsOrdsku状态更新CODE
     *
     * @param tenantCode
     * @param ordskuCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.RsOrdsku.updateOrdskuStateByCode", name = "RsOrdsku状态更新CODE", paramStr = "tenantCode,ORDSKU_CODE,dataState,oldDataState,map", description = "RsOrdsku状态更新CODE")
    public void updateOrdskuStateByCode(String tenantCode, String ordskuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * RsOrdsku修改
     *
     * @param rsOrdskuDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.RsOrdsku.updateOrdsku", name = "RsOrdsku修改", paramStr = "rsOrdskuDomain", description = "RsOrdsku修改")
    public void updateOrdsku(RsOrdskuDomain rsOrdskuDomain) throws ApiException;

    /**
     * 根据ID获取RsOrdsku
     *
     * @param ordskuId
     * @return RsOrdsku
     */
    @ApiMethod(code = "rs.RsOrdsku.getOrdsku", name = "根据ID获取RsOrdsku", paramStr = "ORDSKU_ID", description = "根据ID获取RsOrdsku")
    public RsOrdsku getOrdsku(Integer ordskuId);

    /**
     * 根据ID删除RsOrdsku
     *
     * @param ordskuId
     * @throws ApiException
     */
    @ApiMethod(code = "rs.RsOrdsku.deleteOrdsku", name = "根据ID删除RsOrdsku", paramStr = "ORDSKU_ID", description = "根据ID删除RsOrdsku")
    public void deleteOrdsku(Integer ordskuId) throws ApiException;

    /**
     * RsOrdsku分页查询
     *
     * @param map
     * @return QueryResult<RsOrdsku>
     */
	@ApiMethod(code = "rs.RsOrdsku.queryOrdskuPage", name = "RsOrdsku分页查询" ,paramStr = "map" ,description = "RsOrdsku分页查询")
    public QueryResult<RsOrdsku> queryOrdskuPage(Map<String, Object> map);

    /**
     * 根据code获取RsOrdsku
     *
     * @param tenantCode
     * @param ordskuCode
     * @return RsOrdsku
     */
	@ApiMethod(code = "rs.RsOrdsku.getOrdskuByCode", name = "根据code获取RsOrdsku", paramStr = "tenantCode,ORDSKU_CODE", description = "根据code获取RsOrdsku")
    public RsOrdsku getOrdskuByCode(String tenantCode, String ordskuCode) throws ApiException;

    /**
     * 根据code删除RsOrdsku
     *
     * @param tenantCode
     * @param ordskuCode
     * @throws ApiException
     */
	@ApiMethod(code = "rs.RsOrdsku.deleteOrdskuByCode", name = "根据code删除RsOrdsku", paramStr = "tenantCode,ORDSKU_CODE", description = "根据code删除RsOrdsku")
    public void deleteOrdskuByCode(String tenantCode, String ordskuCode) throws ApiException;

    /**
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.RsOrdsku.deleteOrdskuByNo", name = "根据no删除RsOrdsku", paramStr = "map", description = "根据no删除RsOrdsku")
    public void deleteOrdskuByNo(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 根据skuNo与memberBcode查询到货通知信息
     * skuNo
     * memberBcode
     * @param paramMap
     * @return RsOrdsku
     * @throws ApiException
     */
	@ApiMethod(code = "rs.RsOrdsku.getOrdskuBySkuNoAndMemCode", name = "根据skuNo与memberBcode查询到货通知信息", paramStr = "map", description = "根据skuNo与memberBcode查询到货通知信息")
    public RsOrdsku getOrdskuBySkuNoAndMemCode(Map<String, Object> paramMap) throws ApiException;
    
    
}
