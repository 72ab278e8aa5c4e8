package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.chint.model.SksAtn;

import java.util.List;
import java.util.Map;

/**
 * 
 * AtnService接口
 *　 */
@ApiService(id = "sksAtnService", name = "特性值", description = "特性值服务")
public interface SksAtnService extends BaseService {

	/**
	 * 保存 特性值信息
	 * 
	 * @param sksAtnDomain
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.atn.saveatn", name = "特性值新增", paramStr = "sksAtnDomain", description = "特性值新增")
	public String saveatn(SksAtnDomain sksAtnDomain) throws ApiException;

	/**
	 * 批量保存 特性值信息
	 * 
	 * @param sksAtnDomainList
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.atn.saveatnBatch", name = "特性值批量新增", paramStr = "sksAtnDomainList", description = "特性值批量新增")
	public String saveatnBatch(List<SksAtnDomain> sksAtnDomainList) throws ApiException;

	/**
	 * 特性值状态更新ID
	 * 
	 * @param atnId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.atn.updateatnState", name = "特性值状态更新ID", paramStr = "Id,dataState,oldDataState,map", description = "特性值状态更新ID")
	public void updateatnState(Integer atnId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 特性值状态更新CODE
	 * 
	 * @param tenantCode
	 * @param requestid
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.atn.updateatnStateByCode", name = "特性值状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "特性值状态更新CODE")
	public void updateatnStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 特性值信息修改
	 * 
	 * @param sksAtnDomain
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.atn.updateatn", name = "特性值修改", paramStr = "sksAtnDomain", description = "特性值修改")
	public void updateatn(SksAtnDomain sksAtnDomain) throws ApiException;

	/**
	 * 特性值信息获取
	 * 
	 * @param atnId
	 * @return SksAtn
	 */
	@ApiMethod(code = "zt.atn.getatn", name = "根据ID获取特性值", paramStr = "Id", description = "根据ID获取特性值")
	public SksAtn getatn(Integer atnId);

	/**
	 * 特性值信息删除
	 * 
	 * @param atnId
	 */
	@ApiMethod(code = "zt.atn.deleteatn", name = "根据ID删除特性值", paramStr = "Id", description = "根据ID删除特性值")
	public void deleteatn(Integer atnId) throws ApiException;
	
	/**
	 * 特性值信息 分页查询
	 * 
	 * @param map
	 * @return QueryResult<SksAtn>
	 */
	@ApiMethod(code = "zt.atn.queryatnPage", name = "特性值分页查询", paramStr = "map", description = "特性值分页查询")
	public QueryResult<SksAtn> queryatnPage(Map<String, Object> map);

	// /////////----根据code操作
	/**
	 * 特性值信息获取
	 * 
	 * @param requestid
	 * @param tenantCode
	 * @return SksAtn
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.atn.getatnByCode", name = "根据code获取特性值", paramStr = "tenantCode,requestid", description = "根据code获取特性值")
	public SksAtn getatnByCode(String tenantCode,String requestid) throws ApiException;

	/**
	 * 特性值信息删除
	 * 
	 * @param requestid
	 * @param tenantCode
	 */
	@ApiMethod(code = "zt.atn.deleteatnByCode", name = "根据code删除特性值", paramStr = "tenantCode,requestid", description = "根据code删除特性值")
	public void deleteatnByCode(String tenantCode,String requestid) throws ApiException;
	
	
}
