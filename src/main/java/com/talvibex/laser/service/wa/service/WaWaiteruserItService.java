package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaWaiteruserItDomain;
import com.talvibex.laser.service.wa.model.WaWaiteruserIt;

import java.util.List;
import java.util.Map;

/**
 *
 * WaWaiteruserItService
 * 服务人员排期
 * wa
 *
 */
@ApiService(id="waWaiteruserItService",name="服务人员排期",description="服务人员排期服务")
public interface WaWaiteruserItService extends BaseService {
    /**
    *
    * 服务人员排期新增
    * @param	waWaiteruserItDomain
    * @return  String
    *
    */
    @ApiMethod(code="wa.waiteruserIt.saveWaiteruserIt",name="服务人员排期新增",paramStr="waWaiteruserItDomain",description="服务人员排期新增")
    String saveWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain)throws ApiException;
    /**
    *
    * 服务人员排期批量新增
    * @param	waWaiteruserItDomainList
    * @return  String
    *
    */
    @ApiMethod(code="wa.waiteruserIt.saveWaiteruserItBatch",name="服务人员排期批量新增",paramStr="waWaiteruserItDomainList",description="服务人员排期批量新增")
    String saveWaiteruserItBatch(List<WaWaiteruserItDomain> waWaiteruserItDomainList)throws ApiException;
    /**
    *
    * 服务人员排期状态更新ID
    * @param	waiteruserId
	* @param dataState
	* @param oldDataState
	* @param map
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserIt.updateWaiteruserItState",name="服务人员排期状态更新ID",paramStr="waiteruserId,dataState,oldDataState,map",description="服务人员排期状态更新ID")
    void updateWaiteruserItState(Integer waiteruserId, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    /**
    *
    * 服务人员排期状态更新CODE
    * @param  tenantCode
    * @param  waiteruserItCode
	* @param dataState
	* @param oldDataState
	* @param map
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserIt.updateWaiteruserItStateByCode",name="服务人员排期状态更新CODE",paramStr="tenantCode,waiteruserItCode,dataState,oldDataState,map",description="服务人员排期状态更新CODE")
    void updateWaiteruserItStateByCode(String tenantCode, String waiteruserItCode, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    

    /**
    *
    * 服务人员排期修改
    * @param	waWaiteruserItDomain
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserIt.updateWaiteruserIt",name="服务人员排期修改",paramStr="waWaiteruserItDomain",description="服务人员排期修改")
    void updateWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain)throws ApiException;
    /**
    *
    * 根据ID获取服务人员排期
    * @param	waiteruserId
    * @return  WaWaiteruserIt
    *
    */
    @ApiMethod(code="wa.waiteruserIt.getWaiteruserIt",name="根据ID获取服务人员排期",paramStr="waiteruserId",description="根据ID获取服务人员排期")
    WaWaiteruserIt getWaiteruserIt(Integer waiteruserId);
    /**
    *
    * 根据ID删除服务人员排期
    * @param	waiteruserId
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserIt.deleteWaiteruserIt",name="根据ID删除服务人员排期",paramStr="waiteruserId",description="根据ID删除服务人员排期")
    void deleteWaiteruserIt(Integer waiteruserId)throws ApiException;
    /**
    *
    * 服务人员排期分页查询
    * @param	map
    * @return  QueryResult
    *
    */
    @ApiMethod(code="wa.waiteruserIt.queryWaiteruserItPage",name="服务人员排期分页查询",paramStr="map",description="服务人员排期分页查询")
    QueryResult<WaWaiteruserIt> queryWaiteruserItPage(Map<String, Object> map);
    /**
    *
    * 根据code获取服务人员排期
    * @param   tenantCode
    * @param	waiteruserItCode
    * @return  WaWaiteruserIt
    *
    */
    @ApiMethod(code="wa.waiteruserIt.getWaiteruserItByCode",name="根据code获取服务人员排期",paramStr="tenantCode,waiteruserItCode",description="根据code获取服务人员排期")
    WaWaiteruserIt getWaiteruserItByCode(String tenantCode,String waiteruserItCode)throws ApiException;
    /**
    *
    * 根据code删除服务人员排期
    * @param   tenantCode
    * @param 	waiteruserItCode
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserIt.deleteWaiteruserItByCode",name="根据code删除服务人员排期",paramStr="tenantCode,waiteruserItCode",description="根据code删除服务人员排期")
    void deleteWaiteruserItByCode(String tenantCode,String waiteruserItCode)throws ApiException;

}
