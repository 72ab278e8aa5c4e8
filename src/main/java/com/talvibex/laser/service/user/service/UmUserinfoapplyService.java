/*
 * Declares the qualification-review operations published under the service id
 * umUserinfoapplyService, one @ApiMethod per operation, whose code string is the key it is
 * published under and whose paramStr lists the Java parameter names in declaration order. Records
 * are addressed either by an Integer ID or by a tenantCode plus userinfoapplyCode pair. State
 * changes take the target dataState, the oldDataState and a free-form map. Several methods share a
 * display name and parameter list with another, so only the code string tells them apart. Both
 * query methods take a criteria Map and return a QueryResult page.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapply;

import java.util.List;
import java.util.Map;

/**
 * 经销商用户资质信息审核接口类
 */
@ApiService(id = "umUserinfoapplyService", name = "经销商用户资质信息审核", description = "经销商用户资质信息审核服务")
public interface UmUserinfoapplyService extends BaseService {
	/**
	 * 保存经销商用户资质信息审核
	 * 
	 * @param umUserinfoapplyDomain 包含实体信息的domain
	 * @return String 返回保存新建对象的主键ID
	 */
	@ApiMethod(code = "um.umUserinfoapply.saveUserinfoapply", name = "经销商用户资质信息审核新增", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核新增")
	public String saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
			throws ApiException;
	
	/**
	 * Has the same domain parameter and String return as saveUserinfoapply and
	 * saveUserinfoapplyNotUpdateUserinfo, but it is published under its own code. A caller reaches
	 * this variant only by naming um.umUserinfoapply.saveUpdateUserinfoapply, and switching the
	 * code switches which implementation runs.
	 */
	@ApiMethod(code = "um.umUserinfoapply.saveUpdateUserinfoapply", name = "用户资质信息审核新增修改", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核新增")
	public String saveUpdateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
			throws ApiException;
	/**
	 * 用户资质信息回调操作状态
	 * @param userinfoapplyCode
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyCallBack", name = "用户资质信息回调操作状态", paramStr = "userinfoapplyCode,tenantCode", description = "用户资质信息回调操作状态")
	public String updateUserinfoapplyCallBack(String userinfoapplyCode,String tenantCode)
			throws ApiException;
	
	/**
	 * 保存经销商用户资质信息审核
	 * 
	 * @param umUserinfoapplyDomain 包含实体信息的domain
	 * @return String 返回保存新建对象的主键ID
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoapply.saveUserinfoapplyNotUpdateUserinfo", name = "经销商用户资质信息审核新增", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核新增")
	public String saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain)
			throws ApiException;

	/**
	 * 经销商用户资质信息审核批量新增
	 * 
	 * @param umUserinfoapplyDomainList 包含实体信息的domain
	 * @return String 返回保存新建对象的主键ID
	 */
	@ApiMethod(code = "um.umUserinfoapply.saveUserinfoapplyBatch", name = "经销商用户资质信息审核批量新增", paramStr = "umUserinfoapplyDomainList", description = "经销商用户资质信息审核批量新增")
	public String saveUserinfoapplyBatch(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList)
			throws ApiException;

	/**
	 * Carries the same display name, parameter name and String return as saveUserinfoapplyBatch,
	 * so the two are told apart only by their codes. saveUserinfoapplyBatch is published under
	 * saveUserinfoapplyBatch and this one under saveBatchUserinfoapply, and renaming either code
	 * breaks callers of that code alone.
	 */
	@ApiMethod(code = "um.umUserinfoapply.saveBatchUserinfoapply", name = "经销商用户资质信息审核批量新增", paramStr = "umUserinfoapplyDomainList", description = "经销商用户资质信息审核批量新增")
	public String saveBatchUserinfoapply(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList)
			throws ApiException;
	
	/**
	 * 经销商用户资质信息审核状态更新ID
	 * 
	 * @param userinfoapplyId,dataState,oldDataState,map
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyState", name = "经销商用户资质信息审核状态更新ID", paramStr = "userinfoapplyId,dataState,oldDataState,map", description = "经销商用户资质信息审核状态更新ID")
	public void updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;
	/**
	 * Takes exactly the parameters of updateUserinfoapplyState, in the same order, and
	 * updateUserinfoapplyIfSaveUser does as well. This means one argument set fits all three, and
	 * the code string alone decides which runs. None of the three returns a value, so a caller
	 * learns of a failure only through ApiException.
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyStateSaveUser", name = "经销商用户资质信息审核状态(客户甲)", paramStr = "userinfoapplyId,dataState,oldDataState,map", description = "经销商用户资质信息审核状态")
	public void updateUserinfoapplyStateSaveUser(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;
	/**
	 * 供应商申请审核
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyIfSaveUser", name = "供应商申请审核(客户乙)", paramStr = "userinfoapplyId,dataState,oldDataState,map", description = "经销商用户资质信息审核状态")
	public void updateUserinfoapplyIfSaveUser(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;
	/**
	 * 经销商用户资质信息审核状态更新CODE
	 * 
	 * @param tenantCode,userinfoapplyCode,dataState,oldDataState,map
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateUserinfoapplyStateByCode", name = "经销商用户资质信息审核状态更新CODE", paramStr = "tenantCode,userinfoapplyCode,dataState,oldDataState,map", description = "经销商用户资质信息审核状态更新CODE")
	public void updateUserinfoapplyStateByCode(String tenantCode, String userinfoapplyCode, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException;

	/**
	 * 经销商用户资质信息审核单表更新
	 * 
	 * @param umUserinfoapplyDomain 包含实体信息的domain
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateDUserinfoapply", name = "经销商用户单表资质信息审核修改", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核修改")
	public void updateDUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
			throws ApiException;
	
	/**
	 * 经销商用户资质信息审核修改
	 * 
	 * @param umUserinfoapplyDomain 包含实体信息的domain
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateUserinfoapply", name = "经销商用户资质信息审核修改", paramStr = "umUserinfoapplyDomain", description = "经销商用户资质信息审核修改")
	public void updateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain)
			throws ApiException;
	/**
	 * 根据ID获取经销商用户资质信息审核
	 * 
	 * @param userinfoapplyId 数据ID
	 * @return UmUserinfoapply
	 */
	@ApiMethod(code = "um.umUserinfoapply.getUserinfoapply", name = "根据ID获取经销商用户资质信息审核", paramStr = "userinfoapplyId", description = "根据ID获取经销商用户资质信息审核")
	public UmUserinfoapply getUserinfoapply(Integer userinfoapplyId);
	
	/**
	 * 根据ID删除经销商用户资质信息审核信息
	 * @param userinfoapplyId 数据ID
	 */
	@ApiMethod(code = "um.umUserinfoapply.deleteUserinfoapply", name = "根据ID删除经销商用户资质信息审核", paramStr = "userinfoapplyId", description = "根据ID删除经销商用户资质信息审核")
	public void deleteUserinfoapply(Integer userinfoapplyId)
			throws ApiException;
	
	/**
	 * 经销商用户资质信息审核分页查询
	 * 
	 * @param map
	 *            参数
	 * @return QueryResult<UmUserinfoapply>
	 */
	@ApiMethod(code = "um.umUserinfoapply.queryUserinfoapplyPage", name = "经销商用户资质信息审核分页查询", paramStr = "map", description = "经销商用户资质信息审核分页查询")
	public QueryResult<UmUserinfoapply> queryUserinfoapplyPage(Map<String, Object> map);
	
	/**
	 * Looks a record up by the tenantCode and userinfoapplyCode pair rather than by the Integer ID
	 * used in getUserinfoapply. Unlike that ID lookup, it declares ApiException. The parameter
	 * order is tenant first, then code, matching paramStr and deleteUserinfoapplyByCode.
	 */
	@ApiMethod(code = "um.umUserinfoapply.getUserinfoapplyByCode", name = "根据code获取经销商用户资质信息审核", paramStr = "tenantCode,userinfoapplyCode", description = "根据code获取经销商用户资质信息审核")
	public UmUserinfoapply getUserinfoapplyByCode(String tenantCode, String userinfoapplyCode)
			throws ApiException;
	
	/**
	 * Deletes by the same tenantCode and userinfoapplyCode pair that getUserinfoapplyByCode reads,
	 * in the same order. Swapping the two String arguments still compiles, so the order has to be
	 * kept by hand.
	 */
	@ApiMethod(code = "um.umUserinfoapply.deleteUserinfoapplyByCode", name = "根据code删除经销商用户资质信息审核", paramStr = "tenantCode,userinfoapplyCode", description = "根据code删除经销商用户资质信息审核")
	public void deleteUserinfoapplyByCode(String tenantCode,String userinfoapplyCode)
			throws ApiException;
	/**
	 * 修改资质ParentCode
	 */
	@ApiMethod(code = "um.user.updateUserinfoapplyParentCode", name = "修改资质ParentCode", paramStr = "umUserinfoapplyDomain", description = "")
	public void updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain)
			throws ApiException;
	/**
	 * Takes the same criteria Map and returns the same QueryResult<UmUserinfoapply> as
	 * queryUserinfoapplyPage. A caller chooses between the two only by code,
	 * um.umUserinfoapply.queryUserinfoapplyPage or um.umUserinfoapply.queryUserinfoapplyPageNew,
	 * and neither declares ApiException.
	 */
	@ApiMethod(code = "um.umUserinfoapply.queryUserinfoapplyPageNew", name = "经销商用户资质信息审核分页查询(新)", paramStr = "map", description = "经销商用户资质信息审核分页查询(新)")
	public QueryResult<UmUserinfoapply> queryUserinfoapplyPageNew(Map<String, Object> map);
	
}
