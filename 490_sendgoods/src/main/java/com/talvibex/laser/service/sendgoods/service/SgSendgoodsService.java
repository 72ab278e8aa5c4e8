/*
 * Declares the remote contract of the shipping-note (发货单) service. Each method is bound by
 * @ApiMethod to a dotted code and to a paramStr that names its arguments in declaration order. Six
 * record kinds each get a matching family of methods: the shipping note, its goods lines, its data
 * rows, their backups, packages and order properties (Contractpro). Each family has single and
 * batch save, state change by id or by tenant-scoped code, update, get, delete and page query. The
 * remaining methods cover splitting pushed orders, audit and its callback, writing shipment
 * results back to orders and the order pool, refunds, cancellation, locking, printing and
 * logistics checks. saveSendgoodsData is overloaded under two codes: one takes a domain object and
 * returns one SgSendgoodsData, the other takes an SgSendgoodsData and returns a list of
 * SgSendgoodsDatalist.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCtrlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatabakDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.model.SgContractpro;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatabak;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsPackage;

import java.util.List;
import java.util.Map;

/**
* 发货单
* 
*/
@ApiService(id = "sgSendgoodsService", name = "发货单", description = "发货单服务")
public interface SgSendgoodsService extends BaseService{

    /**
     * 发货单新增
     * 
     * @param sgSendgoodsDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoods", name = "发货单新增", paramStr = "sgSendgoodsDomain", description = "发货单新增")
    public String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;


    /**
     *  订单推送拆分
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "sg.sendgoods.saveResolveSendgoods", name = "订单推送拆分发货单", paramStr = "ocContractDomain", description = "订单推送拆分发货单服务")
    public String sendResolveSendgoods(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 发货单批量新增
     * 
     * @param sgSendgoodsDomainList 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsBatch", name = "发货单批量新增", paramStr = "sgSendgoodsDomainList", description = "发货单批量新增")
    public String saveSendgoodsBatch(List<SgSendgoodsDomain> sgSendgoodsDomainList) throws ApiException;

    /**
     * 发货单批量修改
     * 
     * @param sgSendgoodsList 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSgSendgoodsBatch", name = "发货单批量修改", paramStr = "sgSendgoodsList", description = "发货单批量修改")
    public String updateSgSendgoodsBatch(List<SgSendgoods> sgSendgoodsList) throws ApiException;

    /**
     * 发货单状态更新ID
     * 
     * @param sendgoodsId 发货单ID
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsState", name = "发货单状态更新ID", paramStr = "sendgoodsId,dataState,oldDataState,map", description = "发货单状态更新ID")
    public void updateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 子订单审核推送
     * @param sendgoodsId
     */
    @ApiMethod(code = "sg.sendgoods.auditSendGoods", name = "子订单审核推送", paramStr = "sendgoodsId,type", description = "子订单审核推送")
    public void auditSendGoods(Integer sendgoodsId,Integer type) throws ApiException;

    /**
     * 审批回调
     * @param params
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateAuditCall", name = "审批回调", paramStr = "map", description = "审批回调")
    void updateAuditCall(Map<String, Object> params) throws ApiException;

    /**
     * 发货单状态更新CODE
     * 
     * @param sendgoodsCode 发货单CODE
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
    public void updateSendgoodsStateByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货单修改
     * 
     * @param sgSendgoodsDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoods", name = "发货单修改", paramStr = "sgSendgoodsDomain", description = "发货单修改")
    public void updateSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * 发货单修改状态
     *
     * @param sgSendgoodsDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsDate", name = "发货单修改状态", paramStr = "sgSendgoodsDomain", description = "发货单修改")
    public void updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;



    /**
     * 根据ID获取发货单
     * 
     * @param sendgoodsId 发货单ID
     * @return SgSendgoodsReDomain
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoods", name = "根据ID获取发货单", paramStr = "sendgoodsId", description = "根据ID获取发货单")
    public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId);

    /**
     * 根据ID删除发货单
     * 
     * @param sendgoodsId 发货单ID
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoods", name = "根据ID删除发货单", paramStr = "sendgoodsId", description = "根据ID删除发货单")
    public void deleteSendgoods(Integer sendgoodsId) throws ApiException;

    /**
     * 发货单分页查询
     * 
     * @param map 参数
     * @return QueryResult<SgSendgoods>
     */
    @ApiMethod(code = "sg.sendgoods.querySendgoodsPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
    public QueryResult<SgSendgoods> querySendgoodsPage(Map<String, Object> map);

    /**
     * 根据code获取发货单
     * 
     * @param sendgoodsCode 发货单CODE
     * @return SgSendgoodsReDomain
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsCode", description = "根据code获取发货单")
    public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode) throws ApiException;

    /**
     * 根据code删除发货单
     * 
     * @param sendgoodsCode 发货单CODE
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsCode", description = "根据code删除发货单")
    public void deleteSendgoodsByCode(String tenantCode, String sendgoodsCode) throws ApiException;


    /**
     * 发货单新增
     * 
     * @param sgSendgoodsGoodsDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsGoods", name = "发货单新增", paramStr = "sgSendgoodsGoodsDomain", description = "发货单新增")
    public String saveSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) throws ApiException;

    /**
     * 发货单批量新增
     * 
     * @param sgSendgoodsGoodsDomainList 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsGoodsBatch", name = "发货单批量新增", paramStr = "sgSendgoodsGoodsDomainList", description = "发货单批量新增")
    public String saveSendgoodsGoodsBatch(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) throws ApiException;

    /**
     * 发货单状态更新ID
     * 
     * @param sendgoodsGoodsId 发货单ID
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsGoodsState", name = "发货单状态更新ID", paramStr = "sendgoodsGoodsId,dataState,oldDataState,map", description = "发货单状态更新ID")
    public void updateSendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单状态更新CODE
     * 
     * @param sendgoodsGoodsCode 发货单CODE
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsGoodsStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsGoodsCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
    public void updateSendgoodsGoodsStateByCode(String tenantCode, String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货单修改
     * 
     * @param sgSendgoodsGoodsDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsGoods", name = "发货单修改", paramStr = "sgSendgoodsGoodsDomain", description = "发货单修改")
    public void updateSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) throws ApiException;

    /**
     * 根据ID获取发货单
     * 
     * @param sendgoodsGoodsId 发货单ID
     * @return SgSendgoodsGoods
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsGoods", name = "根据ID获取发货单", paramStr = "sendgoodsGoodsId", description = "根据ID获取发货单")
    public SgSendgoodsGoods getSendgoodsGoods(Integer sendgoodsGoodsId);

    /**
     * 根据ID删除发货单
     * 
     * @param sendgoodsGoodsId 发货单ID
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsGoods", name = "根据ID删除发货单", paramStr = "sendgoodsGoodsId", description = "根据ID删除发货单")
    public void deleteSendgoodsGoods(Integer sendgoodsGoodsId) throws ApiException;

    /**
     * 发货单分页查询
     * 
     * @param map 参数
     * @return QueryResult<SgSendgoodsGoods>
     */
    @ApiMethod(code = "sg.sendgoods.querySendgoodsGoodsPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
    public QueryResult<SgSendgoodsGoods> querySendgoodsGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取发货单
     * 
     * @param sendgoodsGoodsCode 发货单CODE
     * @return SgSendgoodsGoods
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsGoodsByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code获取发货单")
    public SgSendgoodsGoods getSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) throws ApiException;

    /**
     * 根据code删除发货单
     * 
     * @param sendgoodsGoodsCode 发货单CODE
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsGoodsByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code删除发货单")
    public void deleteSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) throws ApiException;


    /**
     * 发货单新增
     * 
     * @param sgSendgoodsDataDomain 入参
     * @return SgSendgoodsData
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsData", name = "发货单新增", paramStr = "sgSendgoodsDataDomain", description = "发货单新增")
    public SgSendgoodsData saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) throws ApiException;

    /**
     * 发货单批量新增
     * 
     * @param sgSendgoodsDataDomainList 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsDataBatch", name = "发货单批量新增", paramStr = "sgSendgoodsDataDomainList", description = "发货单批量新增")
    public String saveSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) throws ApiException;

    /**
     * 发货单状态更新ID
     * 
     * @param sendgoodsDataId 发货单ID
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsDataState", name = "发货单状态更新ID", paramStr = "sendgoodsDataId,dataState,oldDataState,map", description = "发货单状态更新ID")
    public void updateSendgoodsDataState(Integer sendgoodsDataId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单状态更新CODE
     * 
     * @param sendgoodsDataCode 发货单CODE
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsDataStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsDataCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
    public void updateSendgoodsDataStateByCode(String tenantCode, String sendgoodsDataCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货单修改
     * 
     * @param sgSendgoodsDataDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsData", name = "发货单修改", paramStr = "sgSendgoodsDataDomain", description = "发货单修改")
    public void updateSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) throws ApiException;

    /**
     * 根据ID获取发货单
     * 
     * @param sendgoodsDataId 发货单ID
     * @return SgSendgoodsData
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsData", name = "根据ID获取发货单", paramStr = "sendgoodsDataId", description = "根据ID获取发货单")
    public SgSendgoodsData getSendgoodsData(Integer sendgoodsDataId);

    /**
     * 根据ID删除发货单
     * 
     * @param sendgoodsDataId 发货单ID
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsData", name = "根据ID删除发货单", paramStr = "sendgoodsDataId", description = "根据ID删除发货单")
    public void deleteSendgoodsData(Integer sendgoodsDataId) throws ApiException;

    /**
     * 发货单分页查询
     * 
     * @param map 参数
     * @return QueryResult<SgSendgoodsData>
     */
    @ApiMethod(code = "sg.sendgoods.querySendgoodsDataPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
    public QueryResult<SgSendgoodsData> querySendgoodsDataPage(Map<String, Object> map);

    /**
     * 根据code获取发货单
     * 
     * @param sendgoodsDataCode 发货单CODE
     * @return SgSendgoodsData
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsDataByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsDataCode", description = "根据code获取发货单")
    public SgSendgoodsData getSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) throws ApiException;

    /**
     * 根据code删除发货单
     * 
     * @param sendgoodsDataCode 发货单CODE
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsDataByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsDataCode", description = "根据code删除发货单")
    public void deleteSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) throws ApiException;


    /**
     * 发货单新增
     * 
     * @param sgSendgoodsDatabakDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsDatabak", name = "发货单新增", paramStr = "sgSendgoodsDatabakDomain", description = "发货单新增")
    public String saveSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) throws ApiException;

    /**
     * 发货单批量新增
     * 
     * @param sgSendgoodsDatabakDomainList 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsDatabakBatch", name = "发货单批量新增", paramStr = "sgSendgoodsDatabakDomainList", description = "发货单批量新增")
    public String saveSendgoodsDatabakBatch(List<SgSendgoodsDatabakDomain> sgSendgoodsDatabakDomainList) throws ApiException;

    /**
     * 发货单状态更新ID
     * 
     * @param sendgoodsDatabakId 发货单ID
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsDatabakState", name = "发货单状态更新ID", paramStr = "sendgoodsDatabakId,dataState,oldDataState,map", description = "发货单状态更新ID")
    public void updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单状态更新CODE
     * 
     * @param sendgoodsDatabakCode 发货单CODE
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsDatabakStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsDatabakCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
    public void updateSendgoodsDatabakStateByCode(String tenantCode, String sendgoodsDatabakCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货单修改
     * 
     * @param sgSendgoodsDatabakDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsDatabak", name = "发货单修改", paramStr = "sgSendgoodsDatabakDomain", description = "发货单修改")
    public void updateSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) throws ApiException;

    /**
     * 根据ID获取发货单
     * 
     * @param sendgoodsDatabakId 发货单ID
     * @return SgSendgoodsDatabak
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsDatabak", name = "根据ID获取发货单", paramStr = "sendgoodsDatabakId", description = "根据ID获取发货单")
    public SgSendgoodsDatabak getSendgoodsDatabak(Integer sendgoodsDatabakId);

    /**
     * 根据ID删除发货单
     * 
     * @param sendgoodsDatabakId 发货单ID
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsDatabak", name = "根据ID删除发货单", paramStr = "sendgoodsDatabakId", description = "根据ID删除发货单")
    public void deleteSendgoodsDatabak(Integer sendgoodsDatabakId) throws ApiException;

    /**
     * 发货单分页查询
     * 
     * @param map 参数
     * @return QueryResult<SgSendgoodsDatabak>
     */
    @ApiMethod(code = "sg.sendgoods.querySendgoodsDatabakPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
    public QueryResult<SgSendgoodsDatabak> querySendgoodsDatabakPage(Map<String, Object> map);

    /**
     * 根据code获取发货单
     * 
     * @param sendgoodsDatabakCode 发货单CODE
     * @return SgSendgoodsDatabak
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsDatabakByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsDatabakCode", description = "根据code获取发货单")
    public SgSendgoodsDatabak getSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) throws ApiException;

    /**
     * 根据code删除发货单
     * 
     * @param sendgoodsDatabakCode 发货单CODE
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsDatabakByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsDatabakCode", description = "根据code删除发货单")
    public void deleteSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) throws ApiException;


    /**
     * 发货单新增
     * 
     * @param sgSendgoodsPackageDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsPackage", name = "发货单新增", paramStr = "sgSendgoodsPackageDomain", description = "发货单新增")
    public String saveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException;

    /**
     * 发货单批量新增
     * 
     * @param sgSendgoodsPackageDomainList 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsPackageBatch", name = "发货单批量新增", paramStr = "sgSendgoodsPackageDomainList", description = "发货单批量新增")
    public String saveSendgoodsPackageBatch(List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList) throws ApiException;

    /**
     * 发货单状态更新ID
     * 
     * @param sendgoodsPackageId 发货单ID
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsPackageState", name = "发货单状态更新ID", paramStr = "sendgoodsPackageId,dataState,oldDataState,map", description = "发货单状态更新ID")
    public void updateSendgoodsPackageState(Integer sendgoodsPackageId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货单状态更新CODE
     * 
     * @param sendgoodsPackageCode 发货单CODE
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsPackageStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsPackageCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
    public void updateSendgoodsPackageStateByCode(String tenantCode, String sendgoodsPackageCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货单修改
     * 
     * @param sgSendgoodsPackageDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsPackage", name = "发货单修改", paramStr = "sgSendgoodsPackageDomain", description = "发货单修改")
    public void updateSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException;

    /**
     * 根据ID获取发货单
     * 
     * @param sendgoodsPackageId 发货单ID
     * @return SgSendgoodsPackage
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsPackage", name = "根据ID获取发货单", paramStr = "sendgoodsPackageId", description = "根据ID获取发货单")
    public SgSendgoodsPackage getSendgoodsPackage(Integer sendgoodsPackageId);

    /**
     * 根据ID删除发货单
     * 
     * @param sendgoodsPackageId 发货单ID
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsPackage", name = "根据ID删除发货单", paramStr = "sendgoodsPackageId", description = "根据ID删除发货单")
    public void deleteSendgoodsPackage(Integer sendgoodsPackageId) throws ApiException;

    /**
     * 发货单分页查询
     * 
     * @param map 参数
     * @return QueryResult<SgSendgoodsPackage>
     */
    @ApiMethod(code = "sg.sendgoods.querySendgoodsPackagePage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
    public QueryResult<SgSendgoodsPackage> querySendgoodsPackagePage(Map<String, Object> map);

    /**
     * 根据code获取发货单
     * 
     * @param sendgoodsPackageCode 发货单CODE
     * @return SgSendgoodsPackage
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsPackageByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsPackageCode", description = "根据code获取发货单")
    public SgSendgoodsPackage getSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) throws ApiException;

    /**
     * 根据code删除发货单
     * 
     * @param sendgoodsPackageCode 发货单CODE
     */
    @ApiMethod(code = "sg.sendgoods.deleteSendgoodsPackageByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsPackageCode", description = "根据code删除发货单")
    public void deleteSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) throws ApiException;

    /**
     * 写如发货单数据表
     * @param sgSendgoodsData
     */
    @ApiMethod(code = "sg.sendgoods.saveSendSendgoodsData", name = "发送数据", paramStr = "sgSendgoodsData", description = "发送数据")
    public void saveSendSendgoodsData(SgSendgoodsData sgSendgoodsData);

    /**
     * Takes no arguments and returns nothing, and is exposed under the code sg.sendgoods.autoSend.
     * Its name and description, 发送数据, are the same as those of saveSendSendgoodsData and of the
     * list-returning saveSendgoodsData. Callers and tooling must therefore tell these three
     * operations apart by their codes, not by their display names. Unlike most write operations
     * here, it declares no ApiException.
     */
    @ApiMethod(code = "sg.sendgoods.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend() ;

    /**
     * 写如发货单数据表
     * @param sgSendgoodsData
     */
    @ApiMethod(code = "sg.sendgoods.saveSendgoodsDatalist", name = "发送数据", paramStr = "sgSendgoodsData", description = "发送数据")
    public List<SgSendgoodsDatalist> saveSendgoodsData(SgSendgoodsData sgSendgoodsData);

    /**
     * 发货数据推送
     * 
     * @param sendgoodsCode 发货单CODE
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.sendSendgoodsAuByCode", name = "发货单推送", paramStr = "tenantCode,sendgoodsCode,dataState,oldDataState,map", description = "发货单推送")
    public void sendSendgoodsAuByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 数据回传
     * 
     * @param sgSendgoods 入参
     */
    @ApiMethod(code = "sg.sendgoods.saveContractGoods", name = "回写订单发货商品信息", paramStr = "sgSendgoods", description = "回写订单发货商品信息")
    public void saveContractGoods(SgSendgoods sgSendgoods);

    /**
     * 回调数据
     * 
     * @param sgSendgoods 入参
     */
    @ApiMethod(code = "sg.sendgoods.sendContract", name = "回调订单已发货", paramStr = "sgSendgoods", description = "回调订单已发货")
    public void sendContract(SgSendgoods sgSendgoods);

    /**
     * 异步发货单新增
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.sendSaveSendgoods", name = "异步发货单新增", paramStr = "sgSendgoodsDomain", description = "异步发货单新增")
    public String sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * Takes the same SgSendgoodsPackageDomain argument and returns a String, like
     * saveSendgoodsPackage and saveSAPSendgoodsPackage, but is registered under its own code,
     * sg.sendgoods.sendSaveSendgoodsPackage. It is named as the asynchronous package addition. It
     * pairs with sendSaveSendgoods, which plays the same role for the SgSendgoodsDomain shipping
     * note itself. Switching a caller between these package methods means changing the code it
     * calls, since the argument and result types are identical.
     */
    @ApiMethod(code = "sg.sendgoods.sendSaveSendgoodsPackage", name = "异步发货单包裹新增", paramStr = "sgSendgoodsPackageDomain", description = "异步发货单包裹新增")
    public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException;

    /**
     * 发送消息
     * @param sendgoodsPackageCode
     */
    @ApiMethod(code = "sg.sendgoods.sendSendgoodsMsg", name = "发送消息", paramStr = "sendgoodsPackageCode,tenantCode", description = "发送消息")
    public void sendSendgoodsMsg(String sendgoodsPackageCode,String tenantCode) ;

    /**
     * 更新发票发票状态
     *
     * @param sendgoodsCode
     * @param dataState 开票状态
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updatesendSendgoodsInvstate", name = "更新发票发票状态", paramStr = "sendgoodsCode,tenantCode,dataState,oldDataState", description = "更新发货单发票状态")
    void updateContractInvstate(String sendgoodsCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException;



    /**
     * SAP发货单新增
     * @param sgSendgoodsPackageDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.saveSAPSendgoodsPackage", name = "SAP发货单新增", paramStr = "sgSendgoodsPackageDomain", description = "SAP发货单新增")
    public String saveSAPSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException;


    /**
     * 发货订单属性新增
     * 
     * @param sgContractproDomain 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveContractpro", name = "发货订单属性新增", paramStr = "sgContractproDomain", description = "发货订单属性新增")
    public String saveContractpro(SgContractproDomain sgContractproDomain) throws ApiException;

    /**
     * 发货订单属性批量新增
     * 
     * @param sgContractproDomainList 入参
     * @return String
     */
    @ApiMethod(code = "sg.sendgoods.saveContractproBatch", name = "发货订单属性批量新增", paramStr = "sgContractproDomainList", description = "发货订单属性批量新增")
    public String saveContractproBatch(List<SgContractproDomain> sgContractproDomainList) throws ApiException;

    /**
     * 发货订单属性状态更新ID
     * 
     * @param contractproId 发货订单属性ID
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateContractproState", name = "发货订单属性状态更新ID", paramStr = "contractproId,dataState,oldDataState,map", description = "发货订单属性状态更新ID")
    public void updateContractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货订单属性状态更新CODE
     * 
     * @param contractproBillcode 发货订单属性CODE
     * @param dataState 状态
     */
    @ApiMethod(code = "sg.sendgoods.updateContractproStateByCode", name = "发货订单属性状态更新CODE", paramStr = "tenantCode,contractproBillcode,dataState,oldDataState,map", description = "发货订单属性状态更新CODE")
    public void updateContractproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货订单属性修改
     * 
     * @param sgContractproDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateContractpro", name = "发货订单属性修改", paramStr = "sgContractproDomain", description = "发货订单属性修改")
    public void updateContractpro(SgContractproDomain sgContractproDomain) throws ApiException;

    /**
     * 根据ID获取发货订单属性
     * 
     * @param contractproId 发货订单属性ID
     * @return SgContractpro
     */
    @ApiMethod(code = "sg.sendgoods.getContractpro", name = "根据ID获取发货订单属性", paramStr = "contractproId", description = "根据ID获取发货订单属性")
    public SgContractpro getContractpro(Integer contractproId);

    /**
     * 根据ID删除发货订单属性
     * 
     * @param contractproId 发货订单属性ID
     */
    @ApiMethod(code = "sg.sendgoods.deleteContractpro", name = "根据ID删除发货订单属性", paramStr = "contractproId", description = "根据ID删除发货订单属性")
    public void deleteContractpro(Integer contractproId) throws ApiException;

    /**
     * 发货订单属性分页查询
     * 
     * @param map 参数
     * @return QueryResult<SgContractpro>
     */
    @ApiMethod(code = "sg.sendgoods.queryContractproPage", name = "发货订单属性分页查询", paramStr = "map", description = "发货订单属性分页查询")
    public QueryResult<SgContractpro> queryContractproPage(Map<String, Object> map);

    /**
     * 根据code获取发货订单属性
     * 
     * @param contractproBillcode 发货订单属性CODE
     * @return SgContractpro
     */
    @ApiMethod(code = "sg.sendgoods.getContractproByCode", name = "根据code获取发货订单属性", paramStr = "tenantCode,contractproBillcode", description = "根据code获取发货订单属性")
    public SgContractpro getContractproByCode(String tenantCode, String contractproBillcode) throws ApiException;

    /**
     * 根据code删除发货订单属性
     * 
     * @param contractproBillcode 发货订单属性CODE
     */
    @ApiMethod(code = "sg.sendgoods.deleteContractproByCode", name = "根据code删除发货订单属性", paramStr = "tenantCode,contractproBillcode", description = "根据code删除发货订单属性")
    public void deleteContractproByCode(String tenantCode, String contractproBillcode) throws ApiException;

    /**
     * 发货单新增并推送
     *
     * @param sgSendgoodsReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.saveSgSendgoods", name = "发货单新增并推送",  paramStr = "sgSendgoodsReDomain", description = "发货单新增并推送")
    public List<SgSendgoodsData> saveSgSendgoods(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 发货单SKU换货
     * @param sgSendgoodsGoodsDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.saveExSendgoodsGoods", name = "发货单SKU换货", paramStr = "sgSendgoodsGoodsDomainList", description = "发货单换货")
    public void saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) throws ApiException;


    /**
     * 发货后处理订单信息
     * @param sgSendgoodsDomain
     */
    @ApiMethod(code = "sg.sendgoods.callContractgoodsInfo", name = "回写订单池和订单的发货商品信息", paramStr = "sgSendgoodsDomain", description = "")
    public void callContractgoodsInfo(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * 回写商品信息
     * @param sendgoodsCode 发货单编码
     * @param dataState  状态
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateContractgoodsInfo", name = "回写订单池和订单的发货商品信息", paramStr = "sendgoodsCode,dataState,oldDataState,tenantCode", description = "整单拣货接口")
    public List<SgSendgoodsData> updateContractgoodsInfo(String sendgoodsCode, Integer dataState,Integer oldDataState,String tenantCode) throws ApiException;

    /**
     * 更新发货单商品状态
     * @param sendgoodgoodCode  发货单商品编码
     * @param dataState 状态
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateContractgoodsStateInfo", name = "更新发货单商品接口", paramStr = "sendgoodgoodCode,dataState,oldDataState,tenantCode", description = "更新发货单商品接口")
    public List<SgSendgoodsData>  updateContractgoodsStateInfo(String sendgoodgoodCode,Integer dataState,Integer oldDataState,String tenantCode) throws ApiException;

    /**
     * 发货单确认收货
     * @param sgSendgoodsReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateSengGoodsState", name = "发货单确认收货", paramStr = "sgSendgoodsReDomain", description = "发货单确认收货")
    public List<SgSendgoodsGoodsDomain>   updateSengGoodsState(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 批量回写订单池发货商品数量
     * @param sgSendgoodsList
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.saveSgContractGoodsList", name = "批量回写订单池发货商品数量", paramStr = "sgSendgoodsList", description = "批量回写订单池发货商品数量")
    public void  saveSgContractGoodsList(List<SgSendgoods> sgSendgoodsList) throws ApiException;


    /**
     * 回写订单发货商品数量
     * @param sgSendgoods
     * @return
     */
    @ApiMethod(code = "sg.sendgoods.saveContractGoodsSendNum", name = "回写订单发货商品数量", paramStr = "sgSendgoods", description = "回写订单发货商品数量")
    public List<SgSendgoodsData>  saveContractGoodsSendNum(SgSendgoods sgSendgoods);

    /**
     * 回写订单池发货商品数量
     * @param sgSendgoods
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateSgContractGoodsSendNum", name = "回写订单池发货商品数量", paramStr = "sgSendgoods", description = "回写订单池发货商品数量")
    public void  updateSgContractGoodsSendNum(SgSendgoods sgSendgoods) throws ApiException;

    /**
     * 回写订单池发货商品发货状态
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.getSgContractGoodsgoodsSend", name = "回写订单池发货商品发货状态", paramStr = "sgSendgoodsDomain", description = "回写订单池发货商品发货状态")
    public List<SgOccontractGoodsDomain> getSgContractGoodsgoodsSend(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * (作废)回写订单池发货发货状态
     * @param sgSendgoodsReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateSgContractState", name = "(作废)回写订单池发货发货状态", paramStr = "sgSendgoodsReDomain", description = "(作废)回写订单池发货发货状态")
    public List<SgSendgoodsData> updateSgContractState(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 回写发货单状态
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.saveSgSendGoodsState", name = "回写发货单状态", paramStr = "sendgoodsCode,tenantCode,dataState,oldDataState,expmap", description = "回写发货单状态")
    public List<SgSendgoodsData> saveSgSendGoodsState(String sendgoodsCode,String tenantCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException;

    /**
     * 通过发货单商品处理后台订单状态
     * @param sgSendgoodsReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.sendSgOctracDataStateByGoods", name = "通过发货单商品处理后台订单状态", paramStr = "sgSendgoodsDomain", description = "通过发货单商品处理后台订单状态")
    public List<SgSendgoodsData>  sendSgOctracDataStateByGoods(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 根据cdoe查询发货单
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsReDomainByCode", name = "根据code获取发货单对象", paramStr = "tenantCode,sendgoodsCode", description = "根据code获取发货单对象")
    public SgSendgoodsReDomain  getSendgoodsReDomainByCode(String tenantCode,String sendgoodsCode) throws ApiException;

    /**
     * 发货单数据发送批量新增
     * @param sgSendgoodsDataDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.saveSgSendgoodsDataBatch", name = "发货单数据发送批量新增", paramStr = "sgSendgoodsDataDomainList", description = "发货单数据发送批量新增")
    public List<SgSendgoodsData>  saveSgSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) throws ApiException;

    /**
     * 根据三方订单号获取发货单对象
     * @param tenantCode
     * @param contractNbbillcode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.getSendgoodsReDomainByNbbillcode", name = "根据三方订单号获取发货单对象", paramStr = "tenantCode,contractNbbillcode", description = "根据三方订单号获取发货单对象")
    public SgSendgoodsReDomain   getSendgoodsReDomainByNbbillcode(String tenantCode, String contractNbbillcode) throws ApiException;

    /**
     * 更新发货单商品退货状态
     * @param ocRefundGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateRefundStateSgsendgoodsgoods", name = "更新发货单商品退货状态", paramStr = "ocRefundGoodsDomain", description = "更新发货单商品退货状态")
    public void updateRefundStateSgsendgoodsgoods(OcRefundGoodsDomain ocRefundGoodsDomain) throws ApiException;

    /**
     * 退货是否要更新发货单状态
     * @param contractBillcode 订单编码
     * @param tenantCode  租户编码
     * @return
     */
    @ApiMethod(code = "sg.sendgoods.updateStateSgSengGoods", name = "退货是否要更新发货单状态", paramStr = "contractBillcode,tenantCode", description = "退货是否要更新发货单状态")
    public List<SgSendgoodsData> updateStateSgSengGoods(String contractBillcode,String tenantCode) throws ApiException;

    /**
     * 通过oms订单取消发货单
     * @param sgOccontractReDomain
     * @return
     */
    @ApiMethod(code = "sg.sendgoods.updateStateCancelSgSendGoods", name = "通过oms订单取消发货单", paramStr = "sgOccontractReDomain", description = "通过oms订单取消发货单")
    public List<SgSendgoodsData> updateStateCancelSgSendGoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException;

    /**
     * 通过oms订单成功同步发货单
     * @param sgOccontractReDomain
     * @return
     */
    @ApiMethod(code = "sg.sendgoods.updateStateSuccessSgSendGoods", name = "通过oms订单成功同步发货单", paramStr = "sgOccontractReDomain", description = "通过oms订单成功同步发货单")
    public List<SgSendgoodsData> updateStateSuccessSgSendGoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException;

    /**
     * 外部业务成功状态回传
     * @param sendgoodsCode
     * @param dataOpnextbillstate
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.updateExtrinsicStateBySendgoodsCode", name = "外部业务成功状态回传", paramStr = "sendgoodsCode,dataOpnextbillstate,tenantCode", description = "外部业务成功状态回传")
    public void updateExtrinsicStateBySendgoodsCode(String sendgoodsCode, String dataOpnextbillstate, String tenantCode) throws ApiException;

    /**
     * 查询发货单
     * @param map 参数
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.getSgSendGoods", name = "查询发货单", paramStr = "map", description = "查询发货单")
    SgSendgoodsReDomain getSgSendGoods(Map<String, Object> map) throws ApiException;

    /**
     * Shares the name and description 发货单分页查询 and the single map argument with querySendgoodsPage.
     * It differs in its result, which is paged SgSendgoodsReDomain objects rather than SgSendgoods
     * models, and in its code. Like the other page queries, it declares no checked ApiException.
     * Callers must choose the variant by code, according to which result type they need.
     */
    @ApiMethod(code = "sg.sendgoods.querySgSendgoodsPageReDomain", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
    public QueryResult<SgSendgoodsReDomain> querySgSendgoodsPageReDomain(Map<String, Object> map);

    /**
     * The map is the only parameter, so whatever selects the shipping note to update must travel
     * inside it. Unlike getSendgoodsByCode, this method has no separate tenantCode or
     * sendgoodsCode argument. Its paramStr likewise lists only map. It declares ApiException and
     * returns nothing, so callers learn of a failure only through that exception.
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsPrintNumByCode", name = "更新发货单打印次数", paramStr = "map", description = "更新发货单打印次数")
    void updateSendgoodsPrintNumByCode(Map<String, Object> map)throws ApiException;

    /**
     * 统计发货单总数
     */
    @ApiMethod(code = "sg.sendgoods.querySgSendgoodsCount", name = "统计发货单总数", paramStr = "map", description = "统计发货单总数")
    public Map<String,Object> querySgSendgoodsCount(Map<String, Object> map)throws ApiException;

    /**
     * 根据code更新运单号
     * @param map
     */
    @ApiMethod(code = "sg.sendgoods.updatePackageBillNoBycode", name = "根据code更新运单号", paramStr = "map", description = "根据code更新运单号")
    void updatePackageBillNoBycode(Map<String, Object> map) throws ApiException;

    /**
     * 根据id更新提货码
     * @param sendgoodsId
     * @param contractDelcode
     */
    @ApiMethod(code = "sg.sendgoods.updateDelCodeById", name = "更新提货码", paramStr = "sendgoodsId,contractDelcode", description = "更新提货码")
    void updateDelCodeById(Integer sendgoodsId,String contractDelcode)throws ApiException;

    /**
     * 更新发货单状态
     * @param sgSendgoodsCtrlDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsFlowState", name = "更新发货单状态", paramStr = "sgSendgoodsCtrlDomain", description = "更新发货单状态")
    public void updateSendgoodsFlowState(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain) throws ApiException;

    /**
     * 异步发货单新增
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sg.sendgoods.saveSgSendGoodsAsync", name = "异步发货单新增", paramStr = "sgSendgoodsDomain", description = "异步发货单新增")
    public String saveSgSendGoodsAsync(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * 回写订单已发货
     *
     * @param sgSendgoodsDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.sendSgSendgoods", name = "回写订单已发货", paramStr = "sgSendgoodsDomain", description = "回写订单已发货")
    public String sendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 修改remark
     * 
     * @param sendgoodsCode 发货单编码
     * @param sendgoodsRemark 备注
     * @param tenantCode 租户名称
     */
    @ApiMethod(code = "sg.sendgoods.updateSendgoodsRemark", name = "修改remark", paramStr = "sendgoodsCode,sendgoodsRemark,tenantCode", description = "回写订单已发货")
    public String updateSendgoodsRemark(String sendgoodsCode, String sendgoodsRemark, String tenantCode) throws ApiException;

    /**
     * 回写渠道已发货
     *
     * @param sgSendgoodsDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.sendDisSgDSendgoods", name = "回写渠道已发货", paramStr = "sgSendgoodsDomain", description = "回写渠道已发货")
    public String sendDisSgDSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 回写渠道退单确认收货
     *
     * @param ocRefundDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.ocRefundDomain", name = "回写渠道退单确认收货", paramStr = "ocRefundDomain", description = "回写渠道退单确认收货")
    public String sendDisOccRefund(OcRefundDomain ocRefundDomain);

    /**
     * Its code begins with "oc." rather than the "sg." prefix used by the other methods, so
     * callers must use exactly that prefix. Its description is empty. The arguments are ordered
     * sendgoodsCode then tenantCode, the same as updateSendgoodsRemark and
     * updateExtrinsicStateBySendgoodsCode. That is the reverse of getSendgoodsByCode and the other
     * by-code methods, which put tenantCode first. Because paramStr names arguments by position,
     * swapping the order here or in paramStr alone would pass the values into each other's slots.
     */
    @ApiMethod(code = "oc.sendgoods.updateSendgoodsLockByCode", name = "锁订单", paramStr = "sendgoodsCode,tenantCode", description = "")
    public void updateSendgoodsLockByCode(String sendgoodsCode,String tenantCode) throws ApiException;

    /**
     * 回写订单已发货
     * 
     * @param sgSendgoodsDomain 入参
     */
    @ApiMethod(code = "sg.sendgoods.sendSgSendgoodsCheckGoods", name = "回写订单已发货(全部发货)", paramStr = "sgSendgoodsDomain", description = "回写订单已发货(全部发货)")
    public String sendSgSendgoodsCheckGoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 物流跟踪回调异常定时任务监控
     * @param tenantCode
     */
    @ApiMethod(code = "sg.sendgoods.checkLogisticsException", name = "定时任务监控物流异常", paramStr = "tenantCode", description = "定时任务判断物流异常")
    public void checkLogisticsException(String tenantCode);
}
