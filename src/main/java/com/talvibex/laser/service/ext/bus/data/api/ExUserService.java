/*
 * Declares the user, token and employee operations published under service id exUser, each bound
 * by @ApiMethod to a busdata.exUser code with paramStr naming its parameters in order. Most return
 * a String; the supplier query returns a paged QueryResult of user info. Sync methods take a user
 * domain object, a user info domain or an untyped map, while the token, review and employee
 * methods take plain strings or an EmployeeInfo and declare ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.domain.um.EmployeeInfo;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @desc   用户内容接口地址
 *
 */

@ApiService(id = "exUser", name = "用户", description = "")
public interface ExUserService {
	
    /**
     * Adding takes a UmUserDomainBean while the update below takes a UmUserinfoDomain, so the two
     * calls are not interchangeable.
     */
    @ApiMethod(code = "busdata.exUser.sendSaveExUserUserinfo", name = "用户同步新增", paramStr = "umUserDomainBean", description = "")
    String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);
    
    @ApiMethod(code = "busdata.exUser.sendUpdateExUserUserinfo", name = "用户同步更新", paramStr = "umUserinfoDomain", description = "")
    String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain);
    
    /**
     * Delete, enable and disable all take an untyped map, so the keys that identify the user are
     * fixed only by the implementation.
     */
    @ApiMethod(code = "busdata.exUser.sendDelExUserUserinfo", name = "用户同步删除", paramStr = "map", description = "")
    String sendDelExUserUserinfo(Map<String, Object> map);
    
    /**
     * Enabling and the disabling below share the same signature and description, differing only in
     * code and display name.
     */
    @ApiMethod(code = "busdata.exUser.sendStarExUserUserinfo", name = "启用用户", paramStr = "map", description = "1029")
    String sendStarExUserUserinfo(Map<String, Object> map);
    
    @ApiMethod(code = "busdata.exUser.sendStopExUserUserinfo", name = "停用用户", paramStr = "map", description = "1029")
    String sendStopExUserUserinfo(Map<String, Object> map);
    
    /**
     * Takes a raw stream map plus tenant code, the same shape as the resStream methods in exOrder
     * and exStore.
     */
    @ApiMethod(code = "busdata.exUser.sendSaveUserinfo", name = "同步用户", paramStr = "resStream,tenantCode", description = "")
    String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode);
	
	/**
	 * Named as a user query but described as a supplier query; it returns a paged QueryResult
	 * and declares ApiException.
	 */
	@ApiMethod(code = "busdata.exUser.queryExUserUserinfo", name = "查询供应商", paramStr = "map", description = "查询供应商")
	QueryResult<UmUserinfoDomain> queryExUserUserinfo(Map<String, Object> map)throws ApiException;
	
	/**
	 * Writes sync results back through an untyped map and, unlike the query above, declares no
	 * exception.
	 */
	@ApiMethod(code = "busdata.exUser.sendUpdateUserUserinfoBack", name = "回写用户同步信息", paramStr = "map", description = "")
	String sendUpdateUserUserinfoBack(Map<String, Object> map);
	
 	/**
	 * 获取用户临时Token
	 * @param userPhone（用户手机号）
	 * @return
	 * @throws ApiException
	 */
 	@ApiMethod(code = "busdata.exUser.getToken", name="获取用户临时Token" , paramStr = "userPhone,tenantCode",description = "获取用户临时Token")
    String getToken(String userPhone,String tenantCode)throws ApiException;
 	
 	/**
 	 * 获取用户accessToken
		 * @param tenantCode
	 * @param code（小程序Code）
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "busdata.exUser.getAccessToken", name="获取用户accessToken" , paramStr = "code,tenantCode,app_id",description = "获取用户accessToken")
	String getAccessToken(String code,String tenantCode,String app_id)throws ApiException;
	
	/**
	 * Returns review outcomes for both promotions and guarantee orders through one method, with
	 * promotionType, dataState and reason all passed as plain strings.
	 */
	@ApiMethod(code = "busdata.exUser.reviewPromotionalResults", name = "促销活动/担保单审核结果返回", paramStr = "promotionCode,promotionType,dataState,reason", description = "促销活动/担保单审核结果返回")
    String reviewPromotionalResults(String promotionCode,String promotionType,String dataState,String reason) throws ApiException;

	
	/**
	 * 新增员工信息
	 * @param employeeInfo 员工信息
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "busdata.exUser.addEmployeeInfo", name = "新增员工信息", paramStr = "employeeInfo", description = "新增员工信息")
	String addEmployeeInfo(EmployeeInfo employeeInfo) throws ApiException;


	/**
	 * 员工离职
	 * @param employeeInfo 员工信息
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "busdata.exUser.updateEmployeeStatus", name = "员工账号离职", paramStr = "employeeInfo", description = "员工账号离职")
	String updateEmployeeStatus(EmployeeInfo employeeInfo) throws ApiException;

	/**
	 * 获取用户登录token信息
	 * @param userCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "busdata.exUser.findUserToken", name = "获取登录token信息", paramStr = "userCode", description = "获取登录token信息")
	String findUserToken(String userCode) throws ApiException;

}
