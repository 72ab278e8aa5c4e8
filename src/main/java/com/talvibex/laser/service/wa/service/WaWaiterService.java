package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.OcContractDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterDomain;
import com.talvibex.laser.service.wa.model.WaChannelsend;
import com.talvibex.laser.service.wa.model.WaWaiter;
import com.talvibex.laser.service.wa.model.WaWaiteruser;

import java.util.List;
import java.util.Map;

/**
 *
 * WaWaiterService
 * 服务单
 * wa
 *
 */
@ApiService(id="waWaiterService",name="服务单",description="服务单服务")
public interface WaWaiterService extends BaseService {
    /**
    *
    * 服务单新增
    * @param	waWaiterDomain
    * @return  List<WaChannelsend>
    *
    */
    @ApiMethod(code="wa.waiter.saveWaiter",name="服务单新增",paramStr="waWaiterDomain",description="服务单新增")
    List<WaChannelsend> saveWaiter(WaWaiterDomain waWaiterDomain)throws ApiException;
    /**
    *
    * 服务单批量新增
    * @param	waWaiterDomainList
    * @return  List<WaChannelsend>
    *
    */
    @ApiMethod(code="wa.waiter.saveWaiterBatch",name="服务单批量新增",paramStr="waWaiterDomainList",description="服务单批量新增")
    List<WaChannelsend> saveWaiterBatch(List<WaWaiterDomain> waWaiterDomainList)throws ApiException;
    
    /**
    *
    * 服务单状态更新ID
    * @param	waiterId
    * @param dataState
    * @param oldDataState
    * @param map
    * @return  List<WaChannelsend>
    *
    */
    @ApiMethod(code="wa.waiter.updateWaiterState",name="服务单状态更新ID",paramStr="waiterId,dataState,oldDataState,map",description="服务单状态更新ID")
    List<WaChannelsend> updateWaiterState(Integer waiterId, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    
    /**
    *
    * 服务单状态更新CODE
    * @param  tenantCode
    * @param  waiterCode
    * @param dataState
    * @param oldDataState
    * @param map
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiter.updateWaiterStateByCode",name="服务单状态更新CODE",paramStr="tenantCode,waiterCode,dataState,oldDataState,map",description="服务单状态更新CODE")
    void updateWaiterStateByCode(String tenantCode, String waiterCode, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    

    /**
    *
    * 服务单修改
    * @param	waWaiterDomain
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiter.updateWaiter",name="服务单修改",paramStr="waWaiterDomain",description="服务单修改")
    void updateWaiter(WaWaiterDomain waWaiterDomain)throws ApiException;
    /**
    *
    * 根据ID获取服务单
    * @param	waiterId
    * @return  WaWaiter
    *
    */
    @ApiMethod(code="wa.waiter.getWaiter",name="根据ID获取服务单",paramStr="waiterId",description="根据ID获取服务单")
    WaWaiter getWaiter(Integer waiterId);
    /**
    *
    * 根据ID删除服务单
    * @param	waiterId
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiter.deleteWaiter",name="根据ID删除服务单",paramStr="waiterId",description="根据ID删除服务单")
    void deleteWaiter(Integer waiterId)throws ApiException;
    /**
    *
    * 服务单分页查询
    * @param	map
    * @return  QueryResult
    *
    */
    @ApiMethod(code="wa.waiter.queryWaiterPage",name="服务单分页查询",paramStr="map",description="服务单分页查询")
    QueryResult<WaWaiter> queryWaiterPage(Map<String, Object> map);
    /**
    *
    * 根据code获取服务单
    * @param   tenantCode
    * @param	waiterCode
    * @return  WaWaiter
    *
    */
    @ApiMethod(code="wa.waiter.getWaiterByCode",name="根据code获取服务单",paramStr="tenantCode,waiterCode",description="根据code获取服务单")
    WaWaiter getWaiterByCode(String tenantCode,String waiterCode)throws ApiException;
    /**
    *
    * 根据code删除服务单
    * @param   tenantCode
    * @param 	waiterCode
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiter.deleteWaiterByCode",name="根据code删除服务单",paramStr="tenantCode,waiterCode",description="根据code删除服务单")
    void deleteWaiterByCode(String tenantCode,String waiterCode)throws ApiException;
    
    /**
     * 
     * 订单推送生成服务单
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code="wa.waiter.sendOrderServiceTicket",name="订单推送生成服务单",paramStr="ocContractDomain",description="订单推送生成服务单")
    String sendOrderServiceTicket(OcContractDomain ocContractDomain);
    
    /**
     * 自动派单
     * @param tenantCode
     */
    @ApiMethod(code="wa.waiter.updateDistributeLeaflets",name="自动派单",paramStr="tenantCode",description="自动派单")
    void updateDistributeLeaflets(String tenantCode);
    
    /**
     * 
     * 检查是否可以下单
     * @param waiterVaildate
     * @param waiterGddate 拍照时间
     * @param areaCode
     * @param tenantCode
     */
    @ApiMethod(code="wa.waiter.checkOrderForPmu",name="检查是否可以下单",paramStr="waiterVaildate,waiterGddate,areaCode,tenantCode",description="检查是否可以下单")
    WaWaiteruser checkOrderForPmu(String waiterVaildate, String waiterGddate, String areaCode, String tenantCode)throws ApiException;
    
    /**
     * 
     * 手动更换摄影师
     * @param waiterId
     * @param waiteruserCode 新人员编号
     * @param serviceDate
     */
    @ApiMethod(code="wa.waiter.updateWaiterForPmu",name="手动更换摄影师",paramStr="waiterId,waiteruserCode,serviceDate",description="手动更换摄影师")
    void updateWaiterForPmu(Integer waiterId, String waiteruserCode, Integer serviceDate)throws ApiException;
    
    /**
     * 
     * 启停摄影师
     * @param memberBcode 编号
     * @param tenantCode 租户标识
     * @param dataState 启停状态
     */
    @ApiMethod(code="wa.waiter.updateWaiterDataState",name="启停摄影师",paramStr="memberBcode,tenantCode,dataState",description="手动更换摄影师")
    void updateWaiterDataState(String memberBcode,String tenantCode,String dataState)throws ApiException;
    
    /**
     * 
     * 订单取消推送生成服务单
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code="wa.waiter.updateOrderServiceTicket",name="订单取消推送生成服务单",paramStr="ocContractDomain",description="订单取消推送生成服务单")
    String updateOrderServiceTicket(OcContractDomain ocContractDomain);

}
