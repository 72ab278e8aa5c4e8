package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardvirProcessDomain;
import com.talvibex.laser.service.cd.model.CdCardvirProcess;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 虚拟商品卡卷明细
  *
 */
@ApiService(id="cdCardvirProcessService",name="虚拟商品卡卷明细",description="虚拟商品卡卷明细服务")
public interface CdCardvirProcessService extends BaseService {


    /**
     * 虚拟商品卡卷明细新增
     * @param cdCardvirProcessDomain
     * @return String
     * 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.saveCardvirProcess", name = "虚拟商品卡卷明细新增", paramStr = "cdCardvirProcessDomain", description = "虚拟商品卡卷明细新增")
    public String saveCardvirProcess(CdCardvirProcessDomain cdCardvirProcessDomain) throws ApiException;
    
    /**
     * 虚拟商品卡卷明细批量新增
     * @param cdCardvirProcessDomainList
     * @return String
     * 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.saveCardvirProcessBatch", name = "虚拟商品卡卷明细批量新增", paramStr = "cdCardvirProcessDomainList", description = "虚拟商品卡卷明细批量新增")
    public String saveCardvirProcessBatch(List<CdCardvirProcessDomain> cdCardvirProcessDomainList) throws ApiException ;
    
	 /**
     * 虚拟商品卡卷明细状态更新ID
     * @param cardvirProcessId
     * @param dataState
     * @param oldDataState
     * @param map 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.updateCardvirProcessState", name = "虚拟商品卡卷明细状态更新ID", paramStr = "cardvirProcessId,dataState,oldDataState,map", description = "虚拟商品卡卷明细状态更新ID")
	public void updateCardvirProcessState(Integer cardvirProcessId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException ;
	
	 /**
     * 虚拟商品卡卷明细状态更新CODE
     * @param tenantCode
     * @param cardvirProcessCode
     * @param dataState
     * @param oldDataState
     * @param map 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.updateCardvirProcessStateByCode", name = "虚拟商品卡卷明细状态更新CODE", paramStr = "tenantCode,cardvirProcessCode,dataState,oldDataState,map", description = "虚拟商品卡卷明细状态更新CODE")
	public void updateCardvirProcessStateByCode(String tenantCode,
			String cardvirProcessCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException ;
	
	
    /**
     * 虚拟商品卡卷明细修改
     * @param cdCardvirProcessDomain
     * 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.updateCardvirProcess", name = "虚拟商品卡卷明细修改", paramStr = "cdCardvirProcessDomain", description = "虚拟商品卡卷明细修改")
    public void updateCardvirProcess(CdCardvirProcessDomain cdCardvirProcessDomain) throws ApiException;
    /**
     * 根据ID获取虚拟商品卡卷明细
     * @param cardvirProcessId
     * @return CdCardvirProcess
     * 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.getCardvirProcess", name = "根据ID获取虚拟商品卡卷明细", paramStr = "cardvirProcessId", description = "根据ID获取虚拟商品卡卷明细")
    public CdCardvirProcess getCardvirProcess(Integer cardvirProcessId);
    /**
     * 根据ID删除虚拟商品卡卷明细
     * @param cardvirProcessId
     * 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.deleteCardvirProcess", name = "根据ID删除虚拟商品卡卷明细", paramStr = "cardvirProcessId", description = "根据ID删除虚拟商品卡卷明细")
    public void deleteCardvirProcess(Integer cardvirProcessId)  throws ApiException;
    /**
	 * 虚拟商品卡卷明细分页查询
	 * @param map
	 * @return QueryResult<CdCardvirProcess>
	 * 
	 */
	@ApiMethod(code = "cd.cdCardvirProcess.queryCardvirProcessPage", name = "虚拟商品卡卷明细分页查询", paramStr = "map", description = "虚拟商品卡卷明细分页查询")
	public QueryResult<CdCardvirProcess> queryCardvirProcessPage(Map<String, Object> map);
	
	/**
     * 根据code获取虚拟商品卡卷明细
     * @param tenantCode
     * @param cardvirProcessCode
     * @return CdCardvirProcess
     * 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.getCardvirProcessByCode", name = "根据code获取虚拟商品卡卷明细", paramStr = "tenantCode,cardvirProcessCode", description = "根据code获取虚拟商品卡卷明细")
    public CdCardvirProcess getCardvirProcessByCode(String tenantCode, String cardvirProcessCode) throws ApiException;
    /**
     * 根据code删除虚拟商品卡卷明细
     * @param tenantCode
     * @param cardvirProcessCode
     * 
     */
	@ApiMethod(code = "cd.cdCardvirProcess.deleteCardvirProcessByCode", name = "根据code删除虚拟商品卡卷明细", paramStr = "tenantCode,cardvirProcessCode", description = "根据code删除虚拟商品卡卷明细")
    public void deleteCardvirProcessByCode(String tenantCode, String cardvirProcessCode) throws ApiException ;

}
