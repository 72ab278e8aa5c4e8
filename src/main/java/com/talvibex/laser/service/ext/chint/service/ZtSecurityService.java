package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.domain.zt.ZtSecurityDomain;
import com.talvibex.laser.service.ext.chint.model.ZtSecurity;

import java.util.List;
import java.util.Map;

/**
 * 
 * SecurityService接口
 *　 */
@ApiService(id = "ztSecurityService", name = "防伪", description = "防伪服务")
public interface ZtSecurityService extends BaseService {

	/**
	 * 保存 防伪信息
	 * 
	 * @param ztSecurityDomain
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.security.savesecurity", name = "防伪新增", paramStr = "ztSecurityDomain", description = "防伪新增")
	public String savesecurity(ZtSecurityDomain ztSecurityDomain) throws ApiException;

	/**
	 * 批量保存 防伪信息
	 * 
	 * @param ztSecurityDomainList
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.security.savesecurityBatch", name = "防伪批量新增", paramStr = "ztSecurityDomainList", description = "防伪批量新增")
	public String savesecurityBatch(List<ZtSecurityDomain> ztSecurityDomainList) throws ApiException;

	/**
	 * 防伪状态更新ID
	 * 
	 * @param securityId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.security.updatesecurityState", name = "防伪状态更新ID", paramStr = "securityId,dataState,oldDataState,map", description = "防伪状态更新ID")
	public void updatesecurityState(Integer securityId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 防伪状态更新CODE
	 * 
	 * @param tenantCode
	 * @param securityCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.security.updatesecurityStateByCode", name = "防伪状态更新CODE", paramStr = "tenantCode,securityCode,dataState,oldDataState,map", description = "防伪状态更新CODE")
	public void updatesecurityStateByCode(String tenantCode, String securityCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 防伪信息修改
	 * 
	 * @param ztSecurityDomain
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.security.updatesecurity", name = "防伪修改", paramStr = "ztSecurityDomain", description = "防伪修改")
	public void updatesecurity(ZtSecurityDomain ztSecurityDomain) throws ApiException;

	/**
	 * 防伪信息获取
	 * 
	 * @param securityId
	 * @return ZtSecurity
	 */
	@ApiMethod(code = "zt.security.getsecurity", name = "根据ID获取防伪", paramStr = "securityId", description = "根据ID获取防伪")
	public ZtSecurity getsecurity(Integer securityId);

	/**
	 * 防伪信息删除
	 * 
	 * @param securityId
	 */
	@ApiMethod(code = "zt.security.deletesecurity", name = "根据ID删除防伪", paramStr = "securityId", description = "根据ID删除防伪")
	public void deletesecurity(Integer securityId) throws ApiException;
	
	/**
	 * 防伪信息 分页查询
	 * 
	 * @param map
	 * @return QueryResult<ZtSecurity>
	 */
	@ApiMethod(code = "zt.security.querysecurityPage", name = "防伪分页查询", paramStr = "map", description = "防伪分页查询")
	public QueryResult<ZtSecurity> querysecurityPage(Map<String, Object> map);

	// /////////----根据code操作
	/**
	 * 防伪信息获取
	 * 
	 * @param securityCode
	 * @param tenantCode
	 * @return ZtSecurity
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.security.getsecurityByCode", name = "根据code获取防伪", paramStr = "tenantCode,securityCode", description = "根据code获取防伪")
	public ZtSecurity getsecurityByCode(String tenantCode,String securityCode) throws ApiException;

	/**
	 * 防伪信息删除
	 * 
	 * @param securityCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "zt.security.deletesecurityByCode", name = "根据code删除防伪", paramStr = "tenantCode,securityCode", description = "根据code删除防伪")
	public void deletesecurityByCode(String tenantCode,String securityCode) throws ApiException;
	/**
	 * 防伪信息信息 同步
	 * 
	 * @param code
	 * @param tenantCode
	 * @param page
	 * @param size
	 */
	@ApiMethod(code = "zt.bill.savePullingSecurity", name = "同步防伪防窜", paramStr = "tenantCode,code,page,size", description = "同步防伪防窜")
	public String savePullingSecurity(String tenantCode,String code, String page, String size) throws ApiException;
	
}
