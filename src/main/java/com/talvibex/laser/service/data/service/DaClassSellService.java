package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaClassSellDomain;
import com.talvibex.laser.service.data.model.DaClassSell;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 分类销售
 * 
 */
@ApiService(id = "daClassSellService", name = "分类销售", description = "分类销售服务")
public interface DaClassSellService extends BaseService {

	/**
	 * 分类销售新增
	 * 
	 * @param daClassSellDomain
	 * @return
	 */
	@ApiMethod(code = "da.daclasssell.saveClassSell", name = "分类销售新增", paramStr = "daClassSellDomain", description = "分类销售新增")
	public String saveClassSell(DaClassSellDomain daClassSellDomain) throws ApiException;
	
	/**
	 * 分类销售批量新增
	 * 
	 * @param daClassSellDomainList
	 * @return
	 */
	@ApiMethod(code = "da.daclasssell.saveClassSellBatch", name = "分类销售批量新增", paramStr = "daClassSellDomainList", description = "分类销售批量新增")
	public String saveClassSellBatch(List<DaClassSellDomain> daClassSellDomainList) throws ApiException;

	/**
	 * 分类销售状态更新ID
	 * 
	 * @param classSellId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "da.daclasssell.updateClassSellState", name = "分类销售状态更新ID", paramStr = "classSellId,dataState,oldDataState,map", description = "分类销售状态更新ID")
	public void updateClassSellState(Integer classSellId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 分类销售状态更新CODE
	 * 
	 * @param tenantCode
	 * @param classSellCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "da.daclasssell.updateClassSellStateByCode", name = "分类销售状态更新CODE", paramStr = "tenantCode,classSellCode,dataState,oldDataState,map", description = "分类销售状态更新CODE")
	public void updateClassSellStateByCode(String tenantCode, String classSellCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 分类销售修改
	 * 
	 * @param daClassSellDomain
	 */
	@ApiMethod(code = "da.daclasssell.updateClassSell", name = "分类销售修改", paramStr = "daClassSellDomain", description = "分类销售修改")
	public void updateClassSell(DaClassSellDomain daClassSellDomain) throws ApiException;

    /**
     * 根据ID获取分类销售
     * 
     * @param classSellId
     * @return
     */
	@ApiMethod(code = "da.daclasssell.getClassSell", name = "根据ID获取分类销售", paramStr = "classSellId", description = "根据ID获取分类销售")
	public DaClassSell getClassSell(Integer classSellId);

    /**
     * 根据ID删除分类销售
     * 
     * @param classSellId
     */
	@ApiMethod(code = "da.daclasssell.deleteClassSell", name = "根据ID删除分类销售", paramStr = "classSellId", description = "根据ID删除分类销售")
	public void deleteClassSell(Integer classSellId) throws ApiException;

    /**
     * 分类销售分页查询
     * 
     * @param map
     * @return
     */
	@ApiMethod(code = "da.daclasssell.queryClassSellPage", name = "分类销售分页查询", paramStr = "map", description = "分类销售分页查询")
	public QueryResult<DaClassSell> queryClassSellPage(Map<String, Object> map);
	
    /**
     * 根据code获取分类销售
     * 
     * @param tenantCode
     * @param classSellCode
     * @return
     */
	@ApiMethod(code = "da.daclasssell.getClassSellByCode", name = "根据code获取分类销售", paramStr = "tenantCode,classSellCode", description = "根据code获取分类销售")
	public DaClassSell getClassSellByCode(String tenantCode, String classSellCode) throws ApiException;

	/**
	 * 根据code删除分类销售
	 * 
	 * @param tenantCode
	 * @param classSellCode
	 */
	@ApiMethod(code = "da.daclasssell.deleteClassSellByCode", name = "根据code删除分类销售", paramStr = "tenantCode,classSellCode", description = "根据code删除分类销售")
	public void deleteClassSellByCode(String tenantCode, String classSellCode) throws ApiException;
}
