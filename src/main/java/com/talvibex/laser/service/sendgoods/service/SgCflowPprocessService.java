package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.model.SgCflowPprocess;

import java.util.List;
import java.util.Map;

 /**
 * 待处理发货单接口
 *
 */
@ApiService(id = "sgCflowPprocessService", name = "待处理发货单", description = "待处理发货单服务")
public interface SgCflowPprocessService extends BaseService {

    /**
     * 待处理发货单新增
     * @param sgCflowPprocessDomain 待处理发货单信息
     */
    @ApiMethod(code = "sg.sgCflowPprocess.saveCflowPprocess", name = "待处理发货单新增", paramStr = "sgCflowPprocessDomain", description = "待处理发货单新增")
    String saveCflowPprocess(SgCflowPprocessDomain sgCflowPprocessDomain)throws ApiException;

    /**
     * 待处理发货单批量新增
     * @param sgCflowPprocessDomainList 待处理发货单信息
     */
    @ApiMethod(code = "sg.sgCflowPprocess.saveCflowPprocessBatch", name = "待处理发货单批量新增", paramStr = "sgCflowPprocessDomainList", description = "待处理发货单批量新增")
    String saveCflowPprocessBatch(List<SgCflowPprocessDomain> sgCflowPprocessDomainList)throws ApiException;

    /**
     * 待处理发货单状态更新ID
     * @param cflowPprocessId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "sg.sgCflowPprocess.updateCflowPprocessState", name = "待处理发货单状态更新ID", paramStr = "cflowPprocessId,dataState,oldDataState,map", description = "待处理发货单状态更新ID")
    void updateCflowPprocessState(Integer cflowPprocessId,Integer dataState,Integer oldDataState, Map<String, Object> map)throws ApiException;


    /**
     * 待处理发货单状态更新CODE
     * @param tenantCode
     * @param cflowPprocessCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "sg.sgCflowPprocess.updateCflowPprocessStateByCode", name = "待处理发货单状态更新CODE", paramStr = "tenantCode,cflowPprocessCode,dataState,oldDataState,map", description = "待处理发货单状态更新CODE")
    void updateCflowPprocessStateByCode(String tenantCode,String cflowPprocessCode,Integer dataState,Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 待处理发货单修改
     * @param sgCflowPprocessDomain 待处理发货单信息
     */
    @ApiMethod(code = "sg.sgCflowPprocess.updateCflowPprocess", name = "待处理发货单修改", paramStr = "sgCflowPprocessDomain", description = "待处理发货单修改")
    void updateCflowPprocess(SgCflowPprocessDomain sgCflowPprocessDomain)throws ApiException;

    /**
     * 根据ID获取待处理发货单
     * @param cflowPprocessId
     */
    @ApiMethod(code = "sg.sgCflowPprocess.getCflowPprocess", name = "根据ID获取待处理发货单", paramStr = "cflowPprocessId", description = "根据ID获取待处理发货单")
    SgCflowPprocess getCflowPprocess(Integer cflowPprocessId);


    /**
     * 根据ID删除待处理发货单
     * @param cflowPprocessId
     */
    @ApiMethod(code = "sg.sgCflowPprocess.deleteCflowPprocess", name = "根据ID删除待处理发货单", paramStr = "cflowPprocessId", description = "根据ID删除待处理发货单")
    void deleteCflowPprocess(Integer cflowPprocessId)throws ApiException;

    /**
     * 待处理发货单分页查询
     * @param map （分页、排序参数,可根据对象属性）
     * @return  QueryResult<SgCflowPprocess>
     */
    @ApiMethod(code = "sg.sgCflowPprocess.queryCflowPprocessPage", name = "待处理发货单分页查询", paramStr = "map", description = "待处理发货单分页查询")
    QueryResult<SgCflowPprocess> queryCflowPprocessPage(Map<String, Object> map);


    /**
     * 根据code获取待处理发货单
     * @param tenantCode
     * @param cflowPprocessCode
     */
    @ApiMethod(code = "sg.sgCflowPprocess.getCflowPprocessByCode", name = "根据code获取待处理发货单", paramStr = "tenantCode,cflowPprocessCode", description = "根据code获取待处理发货单")
    SgCflowPprocess getCflowPprocessByCode(String tenantCode,String cflowPprocessCode)throws ApiException;



    /**
     * 根据code删除待处理发货单
     * @param tenantCode
     * @param cflowPprocessCode
     */
    @ApiMethod(code = "sg.sgCflowPprocess.deleteCflowPprocessByCode", name = "根据code删除待处理发货单", paramStr = "tenantCode,cflowPprocessCode", description = "根据code删除待处理发货单")
    void deleteCflowPprocessByCode(String tenantCode,String cflowPprocessCode)throws ApiException;

     /**
     * 待处理发货单分页查询补偿使用
     * @param maps
     * @return  QueryResult<SgCflowPprocess>
     */
    @ApiMethod(code = "sg.sgCflowPprocess.queryCflowPprocessCompensate", name = "待处理发货单分页查询补偿", paramStr = "map", description = "待处理发货单分页查询补偿")
    QueryResult<SgCflowPprocess> queryCflowPprocessCompensate(Map<String, Object> maps);

}
