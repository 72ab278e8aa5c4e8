package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardvirDomain;
import com.talvibex.laser.service.cd.model.CdCardvir;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 虚拟商品卡卷主表
  *
 */
@ApiService(id="cdCardvirService",name="虚拟商品卡卷主表",description="虚拟商品卡卷主表服务")
public interface CdCardvirService extends BaseService {


    /**
     * 虚拟商品卡卷主表新增
     * @param cdCardvirDomain
     * @return String
     * 
     */
	@ApiMethod(code = "cd.cdCardvir.saveCardvir", name = "虚拟商品卡卷主表新增", paramStr = "cdCardvirDomain", description = "虚拟商品卡卷主表新增")
    public String saveCardvir(CdCardvirDomain cdCardvirDomain) throws ApiException;
    
    /**
     * 虚拟商品卡卷主表批量新增
     * @param cdCardvirDomainList
     * @return String
     * 
     */
	@ApiMethod(code = "cd.cdCardvir.saveCardvirBatch", name = "虚拟商品卡卷主表批量新增", paramStr = "cdCardvirDomainList", description = "虚拟商品卡卷主表批量新增")
    public String saveCardvirBatch(List<CdCardvirDomain> cdCardvirDomainList) throws ApiException ;
    
	 /**
     * 虚拟商品卡卷主表状态更新ID
     * @param cardvirId
     * @param dataState
     * @param oldDataState
     * @param map 
     */
	@ApiMethod(code = "cd.cdCardvir.updateCardvirState", name = "虚拟商品卡卷主表状态更新ID", paramStr = "cardvirId,dataState,oldDataState,map", description = "虚拟商品卡卷主表状态更新ID")
	public void updateCardvirState(Integer cardvirId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException ;
	
	 /**
     * 虚拟商品卡卷主表状态更新CODE
     * @param tenantCode
     * @param cardvirCode
     * @param dataState
     * @param oldDataState
     * @param map 
     */
	@ApiMethod(code = "cd.cdCardvir.updateCardvirStateByCode", name = "虚拟商品卡卷主表状态更新CODE", paramStr = "tenantCode,cardvirCode,dataState,oldDataState,map", description = "虚拟商品卡卷主表状态更新CODE")
	public void updateCardvirStateByCode(String tenantCode, String cardvirCode,
			Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException ;
	
	
    /**
     * 虚拟商品卡卷主表修改
     * @param cdCardvirDomain
     * 
     */
	@ApiMethod(code = "cd.cdCardvir.updateCardvir", name = "虚拟商品卡卷主表修改", paramStr = "cdCardvirDomain", description = "虚拟商品卡卷主表修改")
    public void updateCardvir(CdCardvirDomain cdCardvirDomain) throws ApiException;
    /**
     * 根据ID获取虚拟商品卡卷主表
     * @param cardvirId
     * @return CdCardvir
     * 
     */
	@ApiMethod(code = "cd.cdCardvir.getCardvir", name = "根据ID获取虚拟商品卡卷主表", paramStr = "cardvirId", description = "根据ID获取虚拟商品卡卷主表")
    public CdCardvir getCardvir(Integer cardvirId);
    /**
     * 根据ID删除虚拟商品卡卷主表
     * @param cardvirId
     * 
     */
	@ApiMethod(code = "cd.cdCardvir.deleteCardvir", name = "根据ID删除虚拟商品卡卷主表", paramStr = "cardvirId", description = "根据ID删除虚拟商品卡卷主表")
    public void deleteCardvir(Integer cardvirId)  throws ApiException;
    /**
	 * 虚拟商品卡卷主表分页查询
	 * @param map
	 * @return QueryResult<CdCardvir>
	 * 
	 */
	@ApiMethod(code = "cd.cdCardvir.queryCardvirPage", name = "虚拟商品卡卷主表分页查询", paramStr = "map", description = "虚拟商品卡卷主表分页查询")
	public QueryResult<CdCardvir> queryCardvirPage(Map<String, Object> map);
	
	/**
     * 根据code获取虚拟商品卡卷主表
     * @param tenantCode
     * @param cardvirCode
     * @return CdCardvir
     * 
     */
	@ApiMethod(code = "cd.cdCardvir.getCardvirByCode", name = "根据code获取虚拟商品卡卷主表", paramStr = "tenantCode,cardvirCode", description = "根据code获取虚拟商品卡卷主表")
    public CdCardvir getCardvirByCode(String tenantCode, String cardvirCode) throws ApiException;
    /**
     * 根据code删除虚拟商品卡卷主表
     * @param tenantCode
     * @param cardvirCode
     * 
     */
	@ApiMethod(code = "cd.cdCardvir.deleteCardvirByCode", name = "根据code删除虚拟商品卡卷主表", paramStr = "tenantCode,cardvirCode", description = "根据code删除虚拟商品卡卷主表")
    public void deleteCardvirByCode(String tenantCode, String cardvirCode) throws ApiException ;

}
