package com.talvibex.laser.service.recharge.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.recharge.model.CpRecharge;

import java.util.Map;

/**
 * 
 * 描述： 充值模板Service
 *		   
 *
 */
@ApiService(id="cpRechargeService",name="充值模板",description="充值模板服务")
public interface CpRechargeService extends BaseService{
	
	/**
	 * 
	 * 描述：充值模板新增
	 *
	 * @param cpRechargeDomain
	 * @throws ApiException
	 */
	@ApiMethod(code="cp.recharge.saveRecharge",name="充值模板新增",paramStr="cpRechargeDomain",description="")
	void saveRecharge(CpRechargeDomain cpRechargeDomain)
			throws ApiException;
	
	/**
	 * 
	 * 描述：充值模板状态更新
	 *
	 * @param rechargeID
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code="cp.recharge.updateRechargeState",name="充值模板状态更新",paramStr="rechargeID,dataState,oldDataState",description="")
	void updateRechargeState(Integer rechargeID, Integer dataState, Integer oldDataState) 
			throws ApiException;
	
	
	/**
	 * 
	 * 描述：充值模板修改
	 *
	 * @param cpRechargeDomain
	 * @throws ApiException
	 */
	@ApiMethod(code="cp.recharge.updateRecharge",name="充值模板修改",paramStr="cpRechargeDomain",description="")
	void updateRecharge(CpRechargeDomain cpRechargeDomain)
			throws ApiException;
	
	
	/**
	 * 
	 * 描述：根据ID获取充值模板
	 *
	 * @param rechargeID
	 * @return
	 */
	@ApiMethod(code="cp.recharge.getRecharge",name="根据ID获取充值模板",paramStr="rechargeID",description="")
	CpRecharge getRecharge(Integer rechargeID);
	
	/**
	 * 
	 * 描述：根据ID删除充值模板
	 * @param rechargeID
	 * @throws ApiException
	 */
	@ApiMethod(code="cp.recharge.deleteRecharge",name="根据ID删除充值模板",paramStr="rechargeID",description="")
	void deleteRecharge(Integer rechargeID)
			throws ApiException;
	
	
	/**
     * 
     * 描述： 充值模板分页查询
     *
     * @param map
     * @return
     */
	@ApiMethod(code="cp.recharge.queryRechargePage",name="充值模板分页查询",paramStr="map",description="充值模板分页查询")
	QueryResult<CpRecharge> queryRechargePage(Map<String, Object> map);
	
	 
	 /**
     * 
     * 描述：根据code获取充值模板
     *
     * @param map
     * @return
     */
	@ApiMethod(code="cp.recharge.getRechargeByCode",name="根据code获取充值模板",paramStr="map",description="根据code获取充值模板")
	CpRecharge getRechargeByCode(Map<String, Object> map);
   
	/**
     * 
     * 描述： 根据code删除充值模板
     *
     * @param map
     */
	@ApiMethod(code="cp.recharge.delRechargeByCode",name="根据code删除充值模板",paramStr="map",description="根据code删除充值模板")
	void delRechargeByCode(Map<String, Object> map);

}
