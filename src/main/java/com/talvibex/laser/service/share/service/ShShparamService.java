package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShparamDomain;
import com.talvibex.laser.service.share.model.ShShparam;

import java.util.List;
import java.util.Map;

/**
 * Service interface for 分享流水 records, exposed through the ESB under the id shShparamService. Each
 * method's ApiMethod code is the name callers use to reach it, so renaming a Java method does not
 * change the external contract, but changing a code string does. The paramStr list names the
 * request parameters in the order they bind to the Java arguments; it must stay in step with the
 * signature. The state-update methods take a fourth argument that paramStr calls map while Java
 * calls it paramMap, so the binding follows position, not the Java name. Records can be addressed
 * either by integer ID or by the pair of tenant code and shparam code, and the code-based methods
 * always need both values. The read and page-query methods declare no ApiException, while every
 * write method does.
 */
@ApiService(id = "shShparamService", name = "分享流水", description = "分享流水服务")
public interface ShShparamService extends BaseService {
	/**
	 * 保存分享流水信息
	 *
	 * @param shShparamDomain 分享流水信息
	 * @return String 唯一标识
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.saveShparam", name = "分享流水新增", paramStr = "shShparamDomain", description = "分享流水新增")
	public String saveShparam(ShShparamDomain shShparamDomain) throws ApiException;

	/**
	 * 分享流水批量新增
	 *
	 * @param shShparamDomainList 分享流水List
	 * @return String 唯一标识
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.saveShparamBatch", name = "分享流水批量新增", paramStr = "shShparamDomainList", description = "分享流水批量新增")
	public String saveShparamBatch(List<ShShparamDomain> shShparamDomainList) throws ApiException;

	/**
	 * 分享流水状态更新ID
	 * 
	 * @param shparamId 分享流水ID
	 * @param dataState 状态
	 * @param oldDataState 原来的状态
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.updateShparamState", name = "分享流水状态更新ID", paramStr = "shparamId,dataState,oldDataState,map", description = "分享流水状态更新ID")
	public void updateShparamState(Integer shparamId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * 分享流水状态更新CODE
	 * 
	 * @param tenantCode 租户
	 * @param shparamCode 分享流水CODE
	 * @param dataState 状态
	 * @param oldDataState 原来的状态
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.updateShparamStateByCode", name = "分享流水状态更新CODE", paramStr = "tenantCode,shparamCode,dataState,oldDataState,map", description = "分享流水状态更新CODE")
	public void updateShparamStateByCode(String tenantCode, String shparamCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * 修改分享流水信息
	 *
	 * @param shShparamDomain 分享流水信息
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.updateShparam", name = "分享流水修改", paramStr = "shShparamDomain", description = "分享流水修改")
	public void updateShparam(ShShparamDomain shShparamDomain) throws ApiException;

	/**
	 * 根据ID获取分享流水
	 *
	 * @param shparamId 分享流水ID
	 * @return  ShShparam 分享流水信息
	 */
	@ApiMethod(code = "sh.shparam.getShparam", name = "根据ID获取分享流水", paramStr = "shparamId", description = "根据ID获取分享流水")
	public ShShparam getShparam(Integer shparamId);

	/**
	 * 根据ID删除分享流水信息
	 *
	 * @param shparamId 分享流水ID
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.deleteShparam", name = "根据ID删除分享流水", paramStr = "shparamId", description = "根据ID删除分享流水")
    public void deleteShparam(Integer shparamId)throws ApiException;

	/**
	 * 分页查询分享流水信息
	 *
	 * @param map 查询参数
	 * @return  QueryResult<ShShparam>  分享流水信息分页数据
	 */
	@ApiMethod(code = "sh.shparam.queryShparamPage", name = "分享流水分页查询", paramStr = "map", description = "分享流水分页查询")
	public QueryResult<ShShparam> queryShparamPage(Map<String, Object> map);

	/**
	 * 更具code获取分享流水信息
	 *
	 * @param tenantCode 租户
	 * @param shparamCode 分享流水CODE
	 * @return  ShShparam  分享流水信息
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.getShparamByCode", name = "根据code获取分享流水", paramStr = "tenantCode,shparamCode", description = "根据code获取分享流水")
	public ShShparam getShparamByCode(String tenantCode,String shparamCode) throws ApiException;

	/**
	 * 根据code删除分享流水信息
	 *
	 * @param tenantCode 租户
	 * @param shparamCode 分享流水CODE
	 * @exception ApiException
	 */
	@ApiMethod(code = "sh.shparam.deleteShparamByCode", name = "根据code删除分享流水", paramStr = "tenantCode,shparamCode", description = "根据code删除分享流水")
    public void deleteShparamByCode(String tenantCode,String shparamCode)throws ApiException;
	
	
}
