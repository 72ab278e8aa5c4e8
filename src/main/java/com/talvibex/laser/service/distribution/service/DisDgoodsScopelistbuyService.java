package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbuyDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbuy;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道商品指定买家 服务类
 */
@ApiService(id = "disDgoodsScopelistbuyService", name = "渠道商品指定买家", description = "渠道商品指定买家服务")
public interface DisDgoodsScopelistbuyService extends BaseService{

	/**
	 * 渠道商品指定买家新增
	 * @param disDgoodsScopelistbuyDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.saveDgoodsScopelistbuy", name = "渠道商品指定买家新增", paramStr = "disDgoodsScopelistbuyDomain", description = "渠道商品指定买家新增")
	public  String saveDgoodsScopelistbuy(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain) throws ApiException;
	
	/**
	 * 渠道商品指定买家批量新增
	 * @param disDgoodsScopelistbuyDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.saveDgoodsScopelistbuyBatch", name = "渠道商品指定买家批量新增", paramStr = "disDgoodsScopelistbuyDomainList", description = "渠道商品指定买家批量新增")
	public List<DisDgoodsScopelistbuy> saveDgoodsScopelistbuyBatch(List<DisDgoodsScopelistbuyDomain> disDgoodsScopelistbuyDomainList) throws ApiException;

	/**
	 * 渠道商品指定买家状态更新ID
	 * @param dgoodsScopelistbuyId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.updateDgoodsScopelistbuyState", name = "渠道商品指定买家状态更新ID", paramStr = "dgoodsScopelistbuyId,dataState,oldDataState,map", description = "渠道商品指定买家状态更新ID")
	public void updateDgoodsScopelistbuyState(Integer dgoodsScopelistbuyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 渠道商品指定买家状态更新CODE
	 * @param tenantCode
	 * @param dgoodsScopelistbuyCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.updateDgoodsScopelistbuyStateByCode", name = "渠道商品指定买家状态更新CODE", paramStr = "tenantCode,dgoodsScopelistbuyCode,dataState,oldDataState,map", description = "渠道商品指定买家状态更新CODE")
	public void updateDgoodsScopelistbuyStateByCode(String tenantCode, String dgoodsScopelistbuyCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 渠道商品指定买家修改
	 * @param disDgoodsScopelistbuyDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.updateDgoodsScopelistbuy", name = "渠道商品指定买家修改", paramStr = "disDgoodsScopelistbuyDomain", description = "渠道商品指定买家修改")
	public void updateDgoodsScopelistbuy(DisDgoodsScopelistbuyDomain disDgoodsScopelistbuyDomain) throws ApiException;
	/**
	 * 根据ID获取渠道商品指定买家
	 * @param dgoodsScopelistbuyId
	 * @return
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.getDgoodsScopelistbuy", name = "根据ID获取渠道商品指定买家", paramStr = "dgoodsScopelistbuyId", description = "根据ID获取渠道商品指定买家")
	public DisDgoodsScopelistbuy getDgoodsScopelistbuy(Integer dgoodsScopelistbuyId) ;

	/**
	 * 根据ID删除渠道商品指定买家
	 * @param dgoodsScopelistbuyId
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.deleteDgoodsScopelistbuy", name = "根据ID删除渠道商品指定买家", paramStr = "dgoodsScopelistbuyId", description = "根据ID删除渠道商品指定买家")
	public void deleteDgoodsScopelistbuy(Integer dgoodsScopelistbuyId)throws ApiException;

	/**
	 * 渠道商品指定买家分页查询
	 * @param map
	 * @return QueryResult<DisDgoodsScopelistbuy>
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.queryDgoodsScopelistbuyPage", name = "渠道商品指定买家分页查询", paramStr = "map", description = "渠道商品指定买家分页查询")
	public QueryResult<DisDgoodsScopelistbuy> queryDgoodsScopelistbuyPage(Map<String, Object> map);
	
	/**
	 * 根据code获取渠道商品指定买家
	 * @param tenantCode
	 * @param dgoodsScopelistbuyCode
	 * @return
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.getDgoodsScopelistbuyByCode", name = "根据code获取渠道商品指定买家", paramStr = "tenantCode,dgoodsScopelistbuyCode", description = "根据code获取渠道商品指定买家")
	public DisDgoodsScopelistbuy getDgoodsScopelistbuyByCode(String tenantCode,String dgoodsScopelistbuyCode)throws ApiException;

	/**
	 * 根据code删除渠道商品指定买家
	 * @param tenantCode
	 * @param dgoodsScopelistbuyCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.deleteDgoodsScopelistbuyByCode", name = "根据code删除渠道商品指定买家", paramStr = "tenantCode,dgoodsScopelistbuyCode", description = "根据code删除渠道商品指定买家")
	public void deleteDgoodsScopelistbuyByCode( String tenantCode,String dgoodsScopelistbuyCode)throws ApiException;

	/**
	 * 根据商品方案批量删除数据
	 * @param tenantCode
	 * @param dgoodsScopelistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dgoodsScopelistbuy.deleteDgoodsScopelistbuyByListcode", name = "根据code删除渠道商品指定买家", paramStr = "tenantCode,dgoodsScopelistCode", description = "根据code删除渠道商品指定买家")
	public void deleteDgoodsScopelistbuyByListcode( String tenantCode,String dgoodsScopelistCode)throws ApiException;
}
