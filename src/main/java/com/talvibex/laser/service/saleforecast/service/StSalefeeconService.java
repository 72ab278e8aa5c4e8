/*
 * Declares the remote operations for salefeecon records, registered as stSalefeeconService, with
 * each method exposed under the st.salefeecon code in its @ApiMethod. Records are addressed either
 * by the numeric salefeeconId or by tenantCode with salefeeconCode, covering save, batch save,
 * state change, update, lookup, paging and delete. It adds one tenant-wide operation,
 * setSalefeeconNext, to the usual set. Only signatures are fixed here; validation and persistence
 * belong to implementations.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeconDomain;
import com.talvibex.laser.service.saleforecast.model.StSalefeecon;

import java.util.List;
import java.util.Map;

@ApiService(id="stSalefeeconService", name="销售费用控制", description="销售费用控制服务")
public interface StSalefeeconService extends BaseService {
	
    /**
     * 新增销售费用控制服务
     * 
     * @param stSalefeeconDomain
     * @throws ApiException
     */
    @ApiMethod(code = "st.salefeecon.saveSalefeecon", name = "销售费用控制新增", paramStr = "stSalefeeconDomain", description = "销售费用控制新增")
    public String saveSalefeecon(StSalefeeconDomain stSalefeeconDomain) throws ApiException;
    
    /**
     * 批量新增销售费用控制服务
     * 
     * @param stSalefeeconDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "st.salefeecon.saveSalefeeconBatch", name = "销售费用控制批量新增", paramStr = "stSalefeeconDomainList", description = "销售费用控制批量新增")
    public String saveSalefeeconBatch(List<StSalefeeconDomain> stSalefeeconDomainList) throws ApiException;
    
    /**
     * Changing state by ID takes the target dataState, the oldDataState expected beforehand, and a
     * free-form map. paramStr names these in signature order, with map for paraMap.
     */
    @ApiMethod(code = "st.salefeecon.updateSalefeeconState", name = "销售费用控制状态更新ID", paramStr = "salefeeconId,dataState,oldDataState,map", description = "销售费用控制状态更新ID")
    public void updateSalefeeconState(Integer salefeeconId, Integer dataState, Integer oldDataState,Map<String, Object> paraMap) throws ApiException;
    
    @ApiMethod(code = "st.salefeecon.updateSalefeeconStateByCode", name = "销售费用控制状态更新CODE", paramStr = "tenantCode,salefeeconCode,dataState,oldDataState,map", description = "销售费用控制状态更新CODE")
    public void updateSalefeeconStateByCode(String tenantCode, String salefeeconCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    @ApiMethod(code = "st.salefeecon.updateSalefeecon", name = "销售费用控制修改", paramStr = "stSalefeeconDomain", description = "销售费用控制修改")
    public void updateSalefeecon(StSalefeeconDomain stSalefeeconDomainupdate) throws ApiException;
    
    /**
     * Declares no ApiException, unlike getSalefeeconByCode, so failures here can surface only as
     * unchecked exceptions.
     */
    @ApiMethod(code = "st.salefeecon.getSalefeecon", name = "根据ID获取销售费用控制", paramStr = "salefeeconId", description = "根据ID获取销售费用控制")
    public StSalefeecon getSalefeecon(Integer salefeeconId);

    @ApiMethod(code = "st.salefeecon.deleteSalefeecon", name = "根据ID删除销售费用控制", paramStr = "salefeeconId", description = "根据ID删除销售费用控制")
    public void deleteSalefeecon(Integer salefeeconId) throws ApiException;
    
    /**
     * 销售费用控制分页查询服务
     * 
     * @param map
     */
    @ApiMethod(code = "st.salefeecon.querySalefeeconPage", name = "销售费用控制分页查询", paramStr = "map", description = "销售费用控制分页查询")
    public QueryResult<StSalefeecon> querySalefeeconPage(Map<String, Object> map);
    
    @ApiMethod(code = "st.salefeecon.getSalefeeconByCode", name = "根据code获取销售费用控制", paramStr = "tenantCode,salefeeconCode", description = "根据code获取销售费用控制")
    public StSalefeecon getSalefeeconByCode(String tenantCode, String salefeeconCode) throws ApiException;
	
	/**
	 * Deleting by code needs both tenantCode and salefeeconCode, in the order paramStr lists them.
	 */
	@ApiMethod(code = "st.salefeecon.deleteSalefeeconByCode", name = "根据code删除销售费用控制", paramStr = "tenantCode,salefeeconCode", description = "根据code删除销售费用控制")
	public void deleteSalefeeconByCode(String tenantCode, String salefeeconCode) throws ApiException;
	
	/**
	 * Unlike every other operation here, this takes only a tenantCode, returns nothing and
	 * declares no ApiException. Its registered name marks it as the entry a scheduled task calls
	 * to update fee control for that tenant.
	 */
	@ApiMethod(code = "st.salefeecon.setSalefeeconNext", name = "定时任务更新费控", paramStr = "tenantCode", description = "定时任务更新费控")
	public void setSalefeeconNext(String tenantCode);

}
