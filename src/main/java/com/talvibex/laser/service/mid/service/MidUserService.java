package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidUserDomain;
import com.talvibex.laser.service.mid.model.MidUser;

import java.util.List;
import java.util.Map;

/**
 * 用户接口
 *
 */
@ApiService(id = "midUserService", name = "用户", description = "用户服务")
public interface MidUserService extends BaseService {
        	
  						
	/**
     * 用户新增
     * @param midUserDomain
     */
	@ApiMethod(code = "mid.user.saveuser", name = "用户新增", paramStr = "midUserDomain", description = "用户新增")
	public String saveuser(MidUserDomain midUserDomain) throws ApiException;
	
	/**
     * 用户批量新增
     * @param midUserDomainList
     */
	@ApiMethod(code = "mid.user.saveuserBatch", name = "用户批量新增", paramStr = "midUserDomainList", description = "用户批量新增")
	public String saveuserBatch(List<MidUserDomain> midUserDomainList) throws ApiException;
	
	/**
     * 用户状态更新ID
     * @param userId,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.user.updateuserState", name = "用户状态更新ID", paramStr = "userId,dataState,oldDataState,map", description = "用户状态更新ID")
	public void updateuserState(Integer userId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	
	
	/**
     * 用户状态更新CODE
     * @param tenantCode,userCode,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.user.updateuserStateByCode", name = "用户状态更新CODE", paramStr = "tenantCode,userCode,dataState,oldDataState,map", description = "用户状态更新CODE")
	public void updateuserStateByCode(String tenantCode,String userCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	

	/**
     * 用户修改
     * @param midUserDomain
     */
	@ApiMethod(code = "mid.user.updateuser", name = "用户修改", paramStr = "midUserDomain", description = "用户修改")
	public void updateuser(MidUserDomain midUserDomain) throws ApiException;
	
	/**
     * 根据ID获取用户
     * @param userId
     */
	@ApiMethod(code = "mid.user.getuser", name = "根据ID获取用户", paramStr = "userId", description = "根据ID获取用户")
	public MidUser getuser(Integer userId);
	
	/**
     * 根据ID删除用户
     * @param userId
     */
	@ApiMethod(code = "mid.user.deleteuser", name = "根据ID删除用户", paramStr = "userId", description = "根据ID删除用户")
	public void deleteuser(Integer userId) throws ApiException;
	
	   /**
     * 用户分页查询
     * @param paramMap
     */
    @ApiMethod(code = "mid.user.queryuserPage", name = "用户分页查询", paramStr = "map", description = "用户分页查询")
    public QueryResult<MidUser> queryuserPage(Map<String, Object> paramMap);


	/**
     * 根据code获取用户
     * @param tenantCode,userCode
     */
	@ApiMethod(code = "mid.user.getuserByCode", name = "根据code获取用户", paramStr = "tenantCode,userCode", description = "根据code获取用户")
	public MidUser getuserByCode(String tenantCode,String userCode) throws ApiException;
	
	/**
     * 根据code删除用户
     * @param tenantCode,userCode
     */
	@ApiMethod(code = "mid.user.deleteuserByCode", name = "根据code删除用户", paramStr = "tenantCode,userCode", description = "根据code删除用户")
	public void deleteuserByCode(String tenantCode,String userCode) throws ApiException;

	
}
