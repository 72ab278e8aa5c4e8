package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksWhitelistDomain;
import com.talvibex.laser.service.ext.skshu.model.SksWhitelist;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 事业部绑定白名单业务接口
 * </p>
 */
@ApiService(id="sksWhitelistService",name="事业部绑定白名单",description="事业部绑定白名单服务")
public interface SksWhitelistService extends BaseService{

	
	/**
	 * 保存事业部绑定白名单信息
	 * 
	 * @param sksWhitelistDomain
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "sks.SksWhitelist.savesksWhitelist", name = "事业部绑定白名单新增", paramStr = "sksWhitelistDomain", description = "事业部绑定白名单新增")
	public String savesksWhitelist(SksWhitelistDomain sksWhitelistDomain) throws ApiException;
	
	/**
	 * 批量保存事业部绑定白名单信息
	 * 
	 * @param sksWhitelistDomainList
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "sks.SksWhitelist.savesksWhitelistBatch", name = "事业部绑定白名单批量新增", paramStr = "sksWhitelistDomainList", description = "事业部绑定白名单批量新增")
	public String savesksWhitelistBatch(List<SksWhitelistDomain> sksWhitelistDomainList) throws ApiException;
	
	/**
	 * 根据id更新事业部绑定白名单状态
	 * 
	 * @param id
	 * @param dataState
	 * @exception ApiException
	 */
	@ApiMethod(code = "sks.SksWhitelist.updatesksWhitelistState", name = "事业部绑定白名单状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "事业部绑定白名单状态更新ID")
	public void updatesksWhitelistState(Integer id, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 根据sksWhitelistCode,tenantCode更新事业部绑定白名单状态
	 * 
	 * @param tenantCode
	 * @param sksWhitelistCode
	 * @param dataState
	 * @exception ApiException
	 */
	@ApiMethod(code = "sks.SksWhitelist.updatesksWhitelistStateByCode", name = "事业部绑定白名单状态更新CODE", paramStr = "tenantCode,sksWhitelistCode,dataState,oldDataState,map", description = "事业部绑定白名单状态更新CODE")
	public void updatesksWhitelistStateByCode(String tenantCode,String sksWhitelistCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 更新事业部绑定白名单信息
	 * 
	 * @param sksWhitelistDomain
	 * @exception ApiException
	 */
	@ApiMethod(code = "sks.SksWhitelist.updatesksWhitelist", name = "事业部绑定白名单修改", paramStr = "sksWhitelistDomain", description = "事业部绑定白名单修改")
	public void updatesksWhitelist(SksWhitelistDomain sksWhitelistDomain) throws ApiException;
	  
	/**
	 * 获取事业部绑定白名单信息
	 * @param id
	 * @return SksWhitelist
	 */
	@ApiMethod(code = "sks.SksWhitelist.getsksWhitelist", name = "根据ID获取事业部绑定白名单", paramStr = "id", description = "根据ID获取事业部绑定白名单")
	public SksWhitelist getsksWhitelist(Integer id);
	
	/**
	 * 删除事业部绑定白名单 
	 * 
	 * @param id
	 * @exception ApiException
	 */
	@ApiMethod(code = "sks.SksWhitelist.deletesksWhitelist", name = "根据ID删除事业部绑定白名单", paramStr = "id", description = "根据ID删除事业部绑定白名单")
	public void deletesksWhitelist(Integer id) throws ApiException;

	/**
	 * 获取事业部绑定白名单列表信息    
	 * 
	 * @param paramMap
	 * @return QueryResult
	 */
	@ApiMethod(code = "sks.SksWhitelist.querysksWhitelistPage", name = "事业部绑定白名单分页查询", paramStr = "map", description = "事业部绑定白名单分页查询")
	public QueryResult<SksWhitelist> querysksWhitelistPage(Map<String, Object> paramMap);
	
	/**
	 * 根据sksWhitelistCode ，tenantCode查询事业部绑定白名单。
	 * 
	 * @param tenantCode
	 * @param sksWhitelistCode
	 * @return SksWhitelist
	 */
	@ApiMethod(code = "sks.SksWhitelist.getsksWhitelistByCode", name = "根据code获取事业部绑定白名单", paramStr = "tenantCode,sksWhitelistCode", description = "根据code获取事业部绑定白名单")
	SksWhitelist getsksWhitelistByCode(String tenantCode, String sksWhitelistCode) throws ApiException;

	/**
	 * 根据sksWhitelistCode删除事业部绑定白名单
	 * @param tenantCode
	 * @param sksWhitelistCode
	 * @exception ApiException
	 */
	@ApiMethod(code = "sks.SksWhitelist.deletesksWhitelistByCode", name = "根据code删除事业部绑定白名单", paramStr = "tenantCode,sksWhitelistCode", description = "根据code删除事业部绑定白名单")
	public void deletesksWhitelistByCode(String tenantCode, String sksWhitelistCode) throws ApiException;
}
