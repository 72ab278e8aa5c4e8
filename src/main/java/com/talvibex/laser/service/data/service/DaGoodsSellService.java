package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaGoodsSellDomain;
import com.talvibex.laser.service.data.model.DaGoodsSell;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 商品销售
 * 
 */
@ApiService(id = "daGoodsSellService", name = "商品销售", description = "商品销售服务")
public interface DaGoodsSellService extends BaseService {

	/**
	 * 商品销售新增
	 * 
	 * @param daGoodsSellDomain
	 * @return
	 */
	@ApiMethod(code = "da.dagoodssell.saveDaGoodsSell", name = "商品销售新增", paramStr = "daGoodsSellDomain", description = "商品销售新增")
	public String saveDaGoodsSell(DaGoodsSellDomain daGoodsSellDomain) throws ApiException;
	
	/**
	 * 商品销售批量新增
	 * 
	 * @param daGoodsSellDomainList
	 * @return
	 */
	@ApiMethod(code = "da.dagoodssell.saveDaGoodsSellBatch", name = "商品销售批量新增", paramStr = "daGoodsSellDomainList", description = "商品销售批量新增")
	public String saveDaGoodsSellBatch(List<DaGoodsSellDomain> daGoodsSellDomainList) throws ApiException;

	/**
	 * 商品销售状态更新ID
	 * 
	 * @param goodsSellId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "da.dagoodssell.updateDaGoodsSellState", name = "商品销售状态更新ID", paramStr = "goodsSellId,dataState,oldDataState,map", description = "商品销售状态更新ID")
	public void updateDaGoodsSellState(Integer goodsSellId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 商品销售状态更新CODE
	 * 
	 * @param tenantCode
	 * @param goodsSellCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "da.dagoodssell.updateDaGoodsSellStateByCode", name = "商品销售状态更新CODE", paramStr = "tenantCode,goodsSellCode,dataState,oldDataState,map", description = "商品销售状态更新CODE")
	public void updateDaGoodsSellStateByCode(String tenantCode, String goodsSellCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 商品销售修改
	 * 
	 * @param daGoodsSellDomain
	 */
	@ApiMethod(code = "da.dagoodssell.updateDaGoodsSell", name = "商品销售修改", paramStr = "daGoodsSellDomain", description = "商品销售修改")
	public void updateDaGoodsSell(DaGoodsSellDomain daGoodsSellDomain) throws ApiException;

    /**
     * 根据ID获取商品销售
     * 
     * @param goodsSellId
     * @return
     */
	@ApiMethod(code = "da.dagoodssell.getDaGoodsSell", name = "根据ID获取商品销售", paramStr = "goodsSellId", description = "根据ID获取商品销售")
	public DaGoodsSell getDaGoodsSell(Integer goodsSellId);

    /**
     * 根据ID删除商品销售
     * 
     * @param goodsSellId
     */
	@ApiMethod(code = "da.dagoodssell.deleteDaGoodsSell", name = "根据ID删除商品销售", paramStr = "goodsSellId", description = "根据ID删除商品销售")
	public void deleteDaGoodsSell(Integer goodsSellId) throws ApiException;

    /**
     * 商品销售分页查询
     * 
     * @param map
     * @return
     */
	@ApiMethod(code = "da.dagoodssell.queryDaGoodsSellPage", name = "商品销售分页查询", paramStr = "map", description = "商品销售分页查询")
	public QueryResult<DaGoodsSell> queryDaGoodsSellPage(Map<String, Object> map);
	
    /**
     * 根据code获取商品销售
     * 
     * @param tenantCode
     * @param goodsSellCode
     * @return
     */
	@ApiMethod(code = "da.dagoodssell.getDaGoodsSellByCode", name = "根据code获取商品销售", paramStr = "tenantCode,goodsSellCode", description = "根据code获取商品销售")
	public DaGoodsSell getDaGoodsSellByCode(String tenantCode, String goodsSellCode) throws ApiException;

	/**
	 * 根据code删除商品销售
	 * 
	 * @param tenantCode
	 * @param goodsSellCode
	 */
	@ApiMethod(code = "da.dagoodssell.deleteDaGoodsSellByCode", name = "根据code删除商品销售", paramStr = "tenantCode,goodsSellCode", description = "根据code删除商品销售")
	public void deleteDaGoodsSellByCode(String tenantCode, String goodsSellCode) throws ApiException;
}
