/*
 * Declares the remote API for pending (to-be-settled) points records, with each method published
 * under an upm.upointsClear.* code through the ApiService and ApiMethod annotations. Records go in
 * as UpmUpointsClearDomain on create, batch create and update, and come back as the
 * UpmUpointsClear model on reads. The settlement call saveUpointsClearToPoints and its
 * channel-send variant take the model itself. The saveSend/savesend variants return a List of
 * UpmChannelsend rather than the String result of the plain saves. A record is addressed either by
 * integer id or by tenantCode plus upointsClearCode, and state changes pass both the new and the
 * old dataState. In each declaration the paramStr string names as many values as the method has
 * parameters, and it should keep that count when a signature changes.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;

import java.util.List;
import java.util.Map;

/**
 * 待结算积分服务
 */
@ApiService(id="upmUpointsClearService",name="待结算积分",description="待结算积分服务")
public interface UpmUpointsClearService extends BaseService {
	
	
	/**
	 * 新增待结算积分
	 * @param upmUpointsClearDomain 实体类
	 * @return 返回成功或者失败
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.saveUpointsClear",name="待结算积分新增",paramStr="upmUpointsClearDomain",description="待结算积分新增")
	public String saveUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException;

	/**
	 * 待结算积分结算
	 * @param upmUpointsClear 实体类
	 * @return 返回成功或者失败
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.saveUpointsClearToPoints",name="待结算积分结算",paramStr="upmUpointsClear",description="待结算积分结算")
	public String saveUpointsClearToPoints(UpmUpointsClear upmUpointsClear)throws ApiException;

	/**
	 * 待结算积分结算
	 * @param upmUpointsClear 实体类
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.saveSendUpointsClearToPoints",name="待结算积分结算",paramStr="upmUpointsClear",description="待结算积分结算")
	public List<UpmChannelsend> saveSendUpointsClearToPoints(UpmUpointsClear upmUpointsClear)throws ApiException;

	/**
	 * 同步待结算积分新增
	 * @param upmUpointsClearDomain 实体类
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.savesendUpointsClearOne",name="同步待结算积分新增",paramStr="upmUpointsClearDomain",description="异步待结算积分新增")
	public List<UpmChannelsend> savesendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException;

	/**
	 * 同步待结算积分新增
	 * @param upmUpointsClearDomain 实体类
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.savesendUpointsClearOneDis",name="同步待结算积分新增",paramStr="upmUpointsClearDomain",description="异步待结算积分新增")
	public List<UpmChannelsend> savesendUpointsClearOneDis(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException;


	/**
	 * 同步待结算积分新增多渠道
	 * @param upmUpointsClearDomain 实体类
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.saveSendUserPointsClearForChannel",name="同步待结算积分新增多渠道",paramStr="upmUpointsClearDomain",description="同步待结算积分新增多渠道")
	public List<UpmChannelsend> saveSendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException;
	
	
	
	
	
	/**
	 * 异步待结算积分新增
	 * @param upmUpointsClearDomain 实体类
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.savesendUpointsClear",name="异步待结算积分新增",paramStr="upmUpointsClearDomain",description="异步待结算积分新增")
	public List<UpmChannelsend> savesendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException;

	/**
	 * 批量新增待结算积分
	 * @param upmUpointsClearDomainList 实体类集合
	 * @return 返回成功或者失败
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.saveUpointsClearBatch",name="待结算积分批量新增",paramStr="upmUpointsClearDomainList",description="待结算积分批量新增")
	public String saveUpointsClearBatch(List<UpmUpointsClearDomain> upmUpointsClearDomainList)throws ApiException;
	
	
	/**
	 * 修改待结算积分状态
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.updateUpointsClearState",name="待结算积分状态更新ID",paramStr="upointsClearId,dataState,oldDataState",description="待结算积分状态更新ID")
	public void updateUpointsClearState(Integer poinsUserId,Integer dataState,Integer oldDataState) throws ApiException;
	
	
	/**
	 * 修改待结算积分状态
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.updateUpointsClearStateByCode",name="待结算积分状态更新CODE",paramStr="tenantCode,upointsClearCode,dataState,oldDataState",description="待结算积分状态更新CODE")
	public void updateUpointsClearStateByCode(String tenantCode,String upointsClearCode,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 修改待结算积分
	 * @param upmUpointsClearDomain 实体类
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.updateUpointsClear",name="待结算积分修改",paramStr="upmUpointsClearDomain",description="待结算积分修改")
	public void updateUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain)throws ApiException;
	 
	 /**
	  * 根据ID获取待结算积分
	  * @param upointsClearId 主键ID
	  */
	@ApiMethod(code="upm.upointsClear.getUpointsClear",name="根据ID获取待结算积分",paramStr="upointsClearId",description="根据ID获取待结算积分")
	public UpmUpointsClear getUpointsClear(Integer upointsClearId);

	
	/**
	 * 根据ID删除待结算积分 
	 * @param upointsClearId 主键id
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.deleteUpointsClear",name="根据ID删除待结算积分",paramStr="upointsClearId",description="根据ID删除待结算积分")
	public void deleteUpointsClear(Integer upointsClearId)throws ApiException;
	
	
	
	 /**
	  * 待结算积分分页查询
	  * @param map 参数
	  */
	@ApiMethod(code="upm.upointsClear.queryUpointsClearPage",name="待结算积分分页查询",paramStr="map",description="待结算积分分页查询")
	public QueryResult<UpmUpointsClear> queryUpointsClearPage(Map<String, Object> map);
	
	/**
	 * 根据code获取待结算积分
	 * @param tenantCode 租户code
	 * @param upointsClearCode code
	 */
	@ApiMethod(code="upm.upointsClear.getUpointsClearByCode",name="根据code获取待结算积分",paramStr="tenantCode,upointsClearCode",description="根据code获取待结算积分")
	public UpmUpointsClear getUpointsClearByCode(String tenantCode,String upointsClearCode)throws ApiException;
	
	
	/**
	 * 根据code删除待结算积分 
	 * @param tenantCode 租户code
	 * @param upointsClearCode code
	 * @throws ApiException ex
	 */
	@ApiMethod(code="upm.upointsClear.deleteUpointsClearByCode",name="根据code删除待结算积分",paramStr="tenantCode,upointsClearCode",description="根据code删除待结算积分")
	public void deleteUpointsClearByCode(String tenantCode,String upointsClearCode)throws ApiException;


    /**
     * This is the only method here with an empty paramStr and an empty description. It takes no
     * arguments, returns nothing and declares no checked ApiException, so a caller sees only its
     * side effects, and an implementation can fail only through unchecked exceptions.
     */
    @ApiMethod(code="upm.upointsClear.loadUpointsClearProcess",name="积分结算启动",paramStr="",description="")
	public  void  loadUpointsClearProcess();

}
