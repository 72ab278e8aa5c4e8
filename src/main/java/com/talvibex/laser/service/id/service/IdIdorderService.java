/*
 * Declares the order API: single and batch create, field and state updates, reads, deletes and
 * paging over order records, plus a send entry point and a load call. A record is addressed either
 * by the Integer idorderId or by the pair tenantCode and idorderCode, the same pair SendService
 * joins into its queue key. Each ApiMethod code is the name the internal router invokes, as
 * SendService shows, and each paramStr repeats the parameter names in declaration order.
 */
package com.talvibex.laser.service.id.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.id.domain.IdIdorderDomain;
import com.talvibex.laser.service.id.model.IdIdorder;

import java.util.List;
import java.util.Map;

/**
 * A single save returns a String, while a batch save returns the stored IdIdorder list. State
 * updates take both the new and the old dataState plus a free map. Unlike the other methods,
 * getIdorder, queryIdorderPage and queryLoad declare no ApiException.
 */
@ApiService(id="idIdorderService",name="初始化订单",description="初始化订单服务")
public interface IdIdorderService extends BaseService {
    /**
     * 初始化订单新增
     *
     * @param idIdorderDomain 初始化订单信息
     */
    @ApiMethod(code="id.IdIdorder.saveIdorder",name="初始化订单新增",paramStr="idIdorderDomain",description="初始化订单新增")
    public String saveIdorder(IdIdorderDomain idIdorderDomain) throws ApiException;

    /**
     * 初始化订单批量新增
     *
     * @param idIdorderDomainList 初始化订单信息
     */
    @ApiMethod(code="id.IdIdorder.saveIdorderBatch",name="初始化订单批量新增",paramStr="idIdorderDomainList",description="初始化订单批量新增")
    public List<IdIdorder> saveIdorderBatch(List<IdIdorderDomain> idIdorderDomainList) throws ApiException;

    /**
    * 初始化订单状态更新ID
    *
    * @param idorderId  主键ID
    * @param dataState  更改后状态
    * @param oldDataState  更改前状态
    * @param map  扩展参数
    */
    @ApiMethod(code="id.IdIdorder.updateIdorderState",name="初始化订单状态更新ID",paramStr="idorderId,dataState,oldDataState,map",description="初始化订单状态更新ID")
    public void updateIdorderState(Integer idorderId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 初始化订单状态更新CODE
    *
    * @param tenantCode  tenantCode
    * @param idorderCode  编号
    * @param dataState  更改后状态
    * @param oldDataState  更改前状态
    * @param map  扩展参数
    */
    @ApiMethod(code="id.IdIdorder.updateIdorderStateByCode",name="初始化订单状态更新CODE",paramStr="tenantCode,idorderCode,dataState,oldDataState,map",description="初始化订单状态更新CODE")
    public void updateIdorderStateByCode(String tenantCode, String idorderCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 初始化订单修改
     *
     * @param idIdorderDomain 初始化订单信息
     */
    @ApiMethod(code="id.IdIdorder.updateIdorder",name="初始化订单修改",paramStr="idIdorderDomain",description="初始化订单修改")
    public void updateIdorder(IdIdorderDomain idIdorderDomain) throws ApiException;

    /**
     * 根据ID获取初始化订单
     *
     * @param idorderId 主键ID
     */
    @ApiMethod(code="id.IdIdorder.getIdorder",name="根据ID获取初始化订单",paramStr="idorderId",description="根据ID获取初始化订单")
    public IdIdorder getIdorder(Integer idorderId);

    /**
     * 根据ID删除初始化订单
     *
     * @param idorderId 主键ID
     */
    @ApiMethod(code="id.IdIdorder.deleteIdorder",name="根据ID删除初始化订单",paramStr="idorderId",description="根据ID删除初始化订单")
    public void deleteIdorder(Integer idorderId) throws ApiException;

    /**
     * 初始化订单分页查询
     */
    @ApiMethod(code="id.IdIdorder.queryIdorderPage",name="初始化订单分页查询",paramStr="map",description="初始化订单分页查询")
    public QueryResult<IdIdorder> queryIdorderPage(Map<String, Object> map);

    /**
     * 根据code获取初始化订单
     *
     * @param tenantCode tenantCode
     * @param idorderCode 编号
     */
    @ApiMethod(code="id.IdIdorder.getIdorderByCode",name="根据code获取初始化订单",paramStr="tenantCode,idorderCode",description="根据code获取初始化订单")
    public IdIdorder getIdorderByCode(String tenantCode, String idorderCode) throws ApiException;

    /**
     * 根据code删除初始化订单
     *
     * @param tenantCode tenantCode
     * @param idorderCode 编号
     */
    @ApiMethod(code="id.IdIdorder.deleteIdorderByCode",name="根据code删除初始化订单",paramStr="tenantCode,idorderCode",description="根据code删除初始化订单")
    public void deleteIdorderByCode(String tenantCode, String idorderCode) throws ApiException;

    /**
     * This is the target of SendService.doStart, which invokes this exact code through the
     * internal router. Its map has one key, idIdorder, which matches paramStr and holds the order
     * as JSON text. doStart ignores the String result. The queryLoad declaration below takes no
     * parameters, so its paramStr is empty.
     */
    @ApiMethod(code="id.IdIdorder.saveSendIdorder",name="初始化订单推送",paramStr="idIdorder",description="初始化订单推送")
    String saveSendIdorder(IdIdorder idIdorder) throws ApiException;
    /**
     * 加载DB。
     */
    @ApiMethod(code = "id.IdIdorder.queryLoad", name = "加载DB", paramStr = "", description = "加载DB")
    public void queryLoad();
}
