package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.UmUser;
import com.talvibex.laser.service.wa.domain.UmUserinfo;
import com.talvibex.laser.service.wa.domain.WaWaiteruserDomain;
import com.talvibex.laser.service.wa.model.WaWaiteruser;

import java.util.List;
import java.util.Map;

/**
 *
 * WaWaiteruserService
 * 服务人员
 * wa
 *
 */
@ApiService(id="waWaiteruserService",name="服务人员",description="服务人员服务")
public interface WaWaiteruserService extends BaseService {
    /**
    *
    * 服务人员新增
    * @param	waWaiteruserDomain
    * @return  String
    *
    */
    @ApiMethod(code="wa.waiteruser.saveWaiteruser",name="服务人员新增",paramStr="waWaiteruserDomain",description="服务人员新增")
    String saveWaiteruser(WaWaiteruserDomain waWaiteruserDomain)throws ApiException;
    /**
    *
    * 服务人员批量新增
    * @param	waWaiteruserDomainList
    * @return  String
    *
    */
    @ApiMethod(code="wa.waiteruser.saveWaiteruserBatch",name="服务人员批量新增",paramStr="waWaiteruserDomainList",description="服务人员批量新增")
    String saveWaiteruserBatch(List<WaWaiteruserDomain> waWaiteruserDomainList)throws ApiException;
    /**
    *
    * 服务人员状态更新ID
    * @param	waiteruserId
	* @param dataState
	* @param oldDataState
	* @param map
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruser.updateWaiteruserState",name="服务人员状态更新ID",paramStr="waiteruserId,dataState,oldDataState,map",description="服务人员状态更新ID")
    void updateWaiteruserState(Integer waiteruserId, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    
    /**
    *
    * 服务人员状态更新CODE
    * @param  tenantCode
    * @param  waiteruserCode
	* @param dataState
	* @param oldDataState
	* @param map
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruser.updateWaiteruserStateByCode",name="服务人员状态更新CODE",paramStr="tenantCode,waiteruserCode,dataState,oldDataState,map",description="服务人员状态更新CODE")
    void updateWaiteruserStateByCode(String tenantCode, String waiteruserCode, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    

    /**
    *
    * 服务人员修改
    * @param	waWaiteruserDomain
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruser.updateWaiteruser",name="服务人员修改",paramStr="waWaiteruserDomain",description="服务人员修改")
    void updateWaiteruser(WaWaiteruserDomain waWaiteruserDomain)throws ApiException;
    /**
    *
    * 根据ID获取服务人员
    * @param	waiteruserId
    * @return  WaWaiteruser
    *
    */
    @ApiMethod(code="wa.waiteruser.getWaiteruser",name="根据ID获取服务人员",paramStr="waiteruserId",description="根据ID获取服务人员")
    WaWaiteruser getWaiteruser(Integer waiteruserId);
    /**
    *
    * 根据ID删除服务人员
    * @param	waiteruserId
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruser.deleteWaiteruser",name="根据ID删除服务人员",paramStr="waiteruserId",description="根据ID删除服务人员")
    void deleteWaiteruser(Integer waiteruserId)throws ApiException;
    /**
    *
    * 服务人员分页查询
    * @param	map
    * @return  QueryResult
    *
    */
    @ApiMethod(code="wa.waiteruser.queryWaiteruserPage",name="服务人员分页查询",paramStr="map",description="服务人员分页查询")
    QueryResult<WaWaiteruser> queryWaiteruserPage(Map<String, Object> map);
    /**
    *
    * 根据code获取服务人员
    * @param   tenantCode
    * @param	waiteruserCode
    * @return  WaWaiteruser
    *
    */
    @ApiMethod(code="wa.waiteruser.getWaiteruserByCode",name="根据code获取服务人员",paramStr="tenantCode,waiteruserCode",description="根据code获取服务人员")
    WaWaiteruser getWaiteruserByCode(String tenantCode,String waiteruserCode)throws ApiException;
    /**
    *
    * 根据code删除服务人员
    * @param   tenantCode
    * @param 	waiteruserCode
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruser.deleteWaiteruserByCode",name="根据code删除服务人员",paramStr="tenantCode,waiteruserCode",description="根据code删除服务人员")
    void deleteWaiteruserByCode(String tenantCode,String waiteruserCode)throws ApiException;
    
    /**
     * 
     * 推送服务人员新增方法
     * @param umUserinfo 用户基本信息
     * @param umUser 用户信息
     * @param optype
     * @return
     */
    @ApiMethod(code="wa.waiteruser.sendSaveWaiteruser",name="推送服务人员新增",paramStr="umUserinfo,umUser,optype",description="推送服务人员新增")
    String sendSaveWaiteruser(UmUserinfo umUserinfo, UmUser umUser,String optype)throws ApiException;
    
    /**
     * 
     * 启停摄影师
     * @param map
     */
    @ApiMethod(code="wa.waiteruser.updateWaiterDataState",name="启停摄影师",paramStr="map",description="启停摄影师")
    void updateWaiterDataState(Map<String, Object> map)throws ApiException;

}
