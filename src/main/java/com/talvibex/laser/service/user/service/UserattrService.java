/*
 * Declares the user attachment operations published under the service id userattrService, each
 * keyed by its @ApiMethod code. Attachments are saved singly or as a list, updated whole or by
 * state alone, and deleted by Integer ID. They are read by ID, by an UmUserattr passed as search
 * criteria, or by a criteria Map returned either as a QueryResult page or as a plain List. Two
 * further operations, the expiry one and automaticConfirmation, fall outside this save, read and
 * delete pattern.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserattrDomainBean;
import com.talvibex.laser.service.user.model.UmUserattr;

import java.util.List;
import java.util.Map;

/**
 * 用户附件服务接口
 * 
 */
@ApiService(id = "userattrService", name = "用户附件管理", description = "用户")
public interface UserattrService extends BaseService {
	/**
	 * 保存用户附件信息
	 * 
	 * @param umUserattrDomainBean 包含实体信息的domain
	 * @return UmUserattr
	 * @exception ApiException
	 */
	@ApiMethod(code = "um.user.saveUserattr", name = "用户附件新增", paramStr = "umUserattrDomainBean", description = "")
	public UmUserattr saveUserattr(UmUserattrDomainBean umUserattrDomainBean) throws ApiException;
	
	/**
	 * Batch form of saveUserattr that takes a list of the same domain beans but returns nothing. A
	 * caller therefore gets back no saved UmUserattr records, as it would from the single save.
	 */
	@ApiMethod(code = "um.user.saveUserattrList", name = "用户附件批量新增", paramStr = "umUserattrDomainBeanList", description = "")
	public void saveUserattrList(List<UmUserattrDomainBean> umUserattrDomainBeanList) throws ApiException;
	
	/**
	 * 修改用户附件状态
	 */
	@ApiMethod(code = "um.user.updateUserattrState", name = "用户附件状态更新", paramStr = "userattrId,dataState,oldDataState", description = "")
	public void updateUserattrState(Integer userattrId,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 修改用户附件
	 */
	@ApiMethod(code = "um.user.updateUserattr", name = "用户附件修改", paramStr = "umUserattrDomainBean", description = "")
	public void updateUserattr(UmUserattrDomainBean umUserattrDomainBean) throws ApiException;
	
	/**
	 * 根据附件ID获取用户附件
	 *
	 * @param userattrId
	 * @return  UmUserattr
	 */
	@ApiMethod(code = "um.user.getUserattr", name = "根据附件ID获取用户附件", paramStr = "userattrId", description = "")
	public UmUserattr getUserattr(Integer userattrId);
	/**
	 * 获取用户附件
	 * @param umUserattrSearch
	 */
	@ApiMethod(code = "um.user.getUserattrByUnique", name = "获取用户附件", paramStr = "umUserattrSearch", description = "根据唯一条件获取用户附件")
	public UmUserattr getUserattrByUnique(UmUserattr umUserattrSearch);
	/**
	 * 根据附件ID删除用户附件
	 * @param  userattrId
	 * 
	 */
    @ApiMethod(code = "um.user.deleteUserattr", name = "根据附件ID删除用户附件", paramStr = "userattrId", description = "")
	public void deleteUserattr(Integer userattrId) throws ApiException;
	/**
	 * 用户附件分页查询
	 * @param map 参数
	 * @return QueryResult<UmUserattr>
	 */
    @ApiMethod(code = "um.user.queryUserattrPage", name = "用户附件分页查询", paramStr = "map", description = "用户附件分页查询")
	public QueryResult<UmUserattr> queryUserattrPage(Map<String, Object> map);
	
    /**
     * 用户附件列表查询
     * @param map 参数
     * @return List<UmUserattr>
     */
	@ApiMethod(code = "um.user.queryUserattrList", name = "用户附件列表查询", paramStr = "map", description = "用户附件列表查询")
	public List<UmUserattr> queryUserattrList(Map<String, Object> map);
	
	/**
	 * Takes a Map under the name obmap and returns a List<UmUserattr>, declaring ApiException. The
	 * query methods, by contrast, declare none.
	 */
	@ApiMethod(code = "um.user.updateInvalidateUserattr", name = "用户附件超期失效", paramStr = "", description = "")
	public List<UmUserattr> updateInvalidateUserattr(Map<String, Object> obmap) throws ApiException;
	/**
	 * Takes no arguments, returns nothing and declares no checked exception. The signature
	 * therefore tells a caller nothing of the outcome, and any failure can surface only as an
	 * unchecked exception.
	 */
	@ApiMethod(code = "um.user.automaticConfirmation", name = "对帐单字段自动确认", paramStr = "", description = "")
	public void automaticConfirmation();
	
	
}
