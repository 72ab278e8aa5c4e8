package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaUserpathDomain;
import com.talvibex.laser.service.data.model.DaUserpath;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 
 * 
 * <p>
 * 
 *  用户行为服务接口
 * </p>
 *
 */
@ApiService(id="daUserpathService",name="用户行为",description="用户行为服务")
public interface DaUserpathService extends BaseService {
	/**
	  * 保存用户行为信息
	 * @param daUserpathDomain
	 * @return String
	 */
	@ApiMethod(code="da.userpath.saveUserpath",name="用户行为新增",paramStr="daUserpathDomain",description="用户行为新增")
	String saveUserpath(DaUserpathDomain daUserpathDomain) throws ApiException ;
	/**
	  * 批量保存用户行为信息
	 * @param daUserpathDomainList
	 * @return String
	 */
	@ApiMethod(code="da.userpath.saveUserpathBatch",name="用户行为批量新增",paramStr="daUserpathDomainList",description="用户行为批量新增")
	String saveUserpathBatch(List<DaUserpathDomain> daUserpathDomainList) throws ApiException ;
	
	/**
	 * 根据ID更新用户行为
	 * @param userpathId
	 * @return void
	 */
	@ApiMethod(code="da.userpath.updateUserpathState",name="用户行为状态更新ID",paramStr="userpathId,dataState,oldDataState,map",description="用户行为状态更新ID")
	void updateUserpathState(Integer userpathId,Integer dataState,Integer oldDataState, Map<String,Object> paramMap) throws ApiException ;
	
	/**
	 * 根据CODE更新用户行为状态
	 * @param userpathCode
	 * @return void
	 */
	@ApiMethod(code="da.userpath.updateUserpathStateByCode",name="用户行为状态更新CODE",paramStr="tenantCode,userpathCode,dataState,oldDataState,map",description="用户行为状态更新CODE")
	void updateUserpathStateByCode(String tenantCode,String userpathCode,Integer dataState,Integer oldDataState, Map<String,Object> paramMap) throws ApiException ;
	
	/**
	 * 更新报表单信息
	 * @param daUserpathDomain
	 */
	@ApiMethod(code="da.userpath.updateUserpath",name="用户行为修改",paramStr="daUserpathDomain",description="用户行为修改")
	void updateUserpath(DaUserpathDomain daUserpathDomain)throws ApiException ;
	
	/**
	 * 根据id获取用户行为
	 * @param userpathId
	 * @return daUserpath
	 */
	@ApiMethod(code="da.userpath.getUserpath",name="根据ID获取用户行为",paramStr="userpathId",description="根据ID获取用户行为")
	DaUserpath getUserpath(Integer userpathId);
	
	/**
	 * 根据id删除用户行为
	 * @param userpathId
	 * @return void
	 */
	@ApiMethod(code="da.userpath.deleteUserpath",name="根据ID删除用户行为",paramStr="userpathId",description="根据ID删除用户行为")
	void deleteUserpath(Integer userpathId) throws ApiException ;
	
	/**
	 * 根据查询map查询符合条件的用户行为
	 * @param map
	 * @return QueryResult
	 */
	@ApiMethod(code="da.userpath.queryUserpathPage",name="用户行为分页查询",paramStr="map",description="用户行为分页查询")
	QueryResult<DaUserpath> queryUserpathPage(Map<String,Object> map);
	
	/**
	 * 根据code值获取符合条件的用户行为
	 * @param userpathCode
	 * @return DaUserpath
	 */
	@ApiMethod(code="da.userpath.getUserpathByCode",name="根据code获取用户行为",paramStr="tenantCode,userpathCode",description="根据code获取用户行为")
	DaUserpath getUserpathByCode(String tenantCode,String userpathCode) throws ApiException ;
	/**
	 * 根据code值删除符合条件的用户行为
	 * @param userpathCode
	 * @return void
	 */
	@ApiMethod(code="da.userpath.deleteUserpathByCode",name="根据code删除用户行为",paramStr="tenantCode,userpathCode",description="根据code删除用户行为")
	void deleteUserpathByCode(String tenantCode,String userpathCode) throws ApiException ;

}
