package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaWaiteruserScDomain;
import com.talvibex.laser.service.wa.model.WaWaiteruserSc;

import java.util.List;
import java.util.Map;

/**
 *
 * WaWaiteruserScService
 * 服务人员范围
 * wa
 *
 */
@ApiService(id="waWaiteruserScService",name="服务人员范围",description="服务人员范围服务")
public interface WaWaiteruserScService extends BaseService {
    /**
    *
    * 服务人员范围新增
    * @param	waWaiteruserScDomain
    * @return  String
    *
    */
    @ApiMethod(code="wa.waiteruserSc.saveWaiteruserSc",name="服务人员范围新增",paramStr="waWaiteruserScDomain",description="服务人员范围新增")
    String saveWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain)throws ApiException;
    /**
    *
    * 服务人员范围批量新增
    * @param	waWaiteruserScDomainList
    * @return  String
    *
    */
    @ApiMethod(code="wa.waiteruserSc.saveWaiteruserScBatch",name="服务人员范围批量新增",paramStr="waWaiteruserScDomainList",description="服务人员范围批量新增")
    String saveWaiteruserScBatch(List<WaWaiteruserScDomain> waWaiteruserScDomainList)throws ApiException;
    /**
    *
    * 服务人员范围状态更新ID
    * @param	waiteruserId
	* @param dataState
	* @param oldDataState
	* @param map
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserSc.updateWaiteruserScState",name="服务人员范围状态更新ID",paramStr="waiteruserId,dataState,oldDataState,map",description="服务人员范围状态更新ID")
    void updateWaiteruserScState(Integer waiteruserId, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    
    /**
    *
    * 服务人员范围状态更新CODE
    * @param  tenantCode
    * @param  waiteruserScCode
	* @param dataState
	* @param oldDataState
	* @param map
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserSc.updateWaiteruserScStateByCode",name="服务人员范围状态更新CODE",paramStr="tenantCode,waiteruserScCode,dataState,oldDataState,map",description="服务人员范围状态更新CODE")
    void updateWaiteruserScStateByCode(String tenantCode, String waiteruserScCode, Integer dataState, Integer oldDataState,Map<String, Object> map)throws ApiException;
    

    /**
    *
    * 服务人员范围修改
    * @param	waWaiteruserScDomain
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserSc.updateWaiteruserSc",name="服务人员范围修改",paramStr="waWaiteruserScDomain",description="服务人员范围修改")
    void updateWaiteruserSc(WaWaiteruserScDomain waWaiteruserScDomain)throws ApiException;
    /**
    *
    * 根据ID获取服务人员范围
    * @param	waiteruserId
    * @return  WaWaiteruserSc
    *
    */
    @ApiMethod(code="wa.waiteruserSc.getWaiteruserSc",name="根据ID获取服务人员范围",paramStr="waiteruserId",description="根据ID获取服务人员范围")
    WaWaiteruserSc getWaiteruserSc(Integer waiteruserId);
    /**
    *
    * 根据ID删除服务人员范围
    * @param	waiteruserId
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserSc.deleteWaiteruserSc",name="根据ID删除服务人员范围",paramStr="waiteruserId",description="根据ID删除服务人员范围")
    void deleteWaiteruserSc(Integer waiteruserId)throws ApiException;
    /**
    *
    * 服务人员范围分页查询
    * @param	map
    * @return  QueryResult
    *
    */
    @ApiMethod(code="wa.waiteruserSc.queryWaiteruserScPage",name="服务人员范围分页查询",paramStr="map",description="服务人员范围分页查询")
    QueryResult<WaWaiteruserSc> queryWaiteruserScPage(Map<String, Object> map);
    /**
    *
    * 根据code获取服务人员范围
    * @param   tenantCode
    * @param	waiteruserScCode
    * @return  WaWaiteruserSc
    *
    */
    @ApiMethod(code="wa.waiteruserSc.getWaiteruserScByCode",name="根据code获取服务人员范围",paramStr="tenantCode,waiteruserScCode",description="根据code获取服务人员范围")
    WaWaiteruserSc getWaiteruserScByCode(String tenantCode,String waiteruserScCode)throws ApiException;
    /**
    *
    * 根据code删除服务人员范围
    * @param   tenantCode
    * @param 	waiteruserScCode
    * @return  void
    *
    */
    @ApiMethod(code="wa.waiteruserSc.deleteWaiteruserScByCode",name="根据code删除服务人员范围",paramStr="tenantCode,waiteruserScCode",description="根据code删除服务人员范围")
    void deleteWaiteruserScByCode(String tenantCode,String waiteruserScCode)throws ApiException;

}
