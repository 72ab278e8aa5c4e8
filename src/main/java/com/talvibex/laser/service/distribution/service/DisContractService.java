/*
 * Declares the remote service contract for external-channel order records and four kinds of
 * related records: goods lines, "pro" records, packages and order goods marketing records. Each of
 * these five record types gets the same ten operations: single and batch save, a state change by
 * ID and by code, a full update, get by ID or code, delete by ID or code, and a page query. Every
 * method carries an ApiMethod annotation whose paramStr lists argument names in parameter order.
 * The order record alone adds lookups and state changes keyed by a third-party bill code plus
 * channel code, a send-state update, view-based page queries, an abnormal-order count and a
 * scheduled re-push.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractPmgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractReDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.model.DisContractGoods;
import com.talvibex.laser.service.distribution.model.DisContractPmgoods;
import com.talvibex.laser.service.distribution.model.DisContractpro;
import com.talvibex.laser.service.distribution.model.DisPackage;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Exposed under the service id "disContractService" and extends BaseService. Every save, update
 * and delete method declares ApiException, and so do the by-code getters. The by-ID getters and
 * the page queries declare no checked exception. Batch saves return String for goods, pro, package
 * and marketing records. The order batch save instead returns a list of DisChannelsend, so callers
 * of the two kinds of batch must handle different result types. Each ApiMethod code names one
 * operation, so adding a method means choosing a code that is not already used here.
 */
@ApiService(id = "disContractService", name = "外渠道订单流水", description = "外渠道订单流水服务")
public interface DisContractService extends BaseService {


    /**
     * 新增
     *
     * @param disContractDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.saveContract", name = "外渠道订单流水新增", paramStr = "disContractDomain", description = "外渠道订单流水新增")
    String saveContract(DisContractDomain disContractDomain) throws ApiException;

    /**
     * 批量新增
     * 只返回转发状态DisChannelsend
     *
     * @param disContractDomainList
     * @return java.util.List<DisChannelsend>
     */
    @ApiMethod(code = "dis.contract.saveContractBatch", name = "外渠道订单流水批量新增", paramStr = "disContractDomainList", description = "外渠道订单流水批量新增")
    List<DisChannelsend> saveContractBatch(List<DisContractDomain> disContractDomainList) throws ApiException;

    /**
     * 根据主键ID，状态修改
     *
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "dis.contract.updateContractState", name = "外渠道订单流水状态更新ID", paramStr = "contractId,dataState,oldDataState,map", description = "外渠道订单流水状态更新ID")
    void updateContractState(Integer contractId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据外渠道订单流水，状态修改
     *
     * @param tenantCode
     * @param contractBillcode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contract.updateContractStateByCode", name = "外渠道订单流水状态更新CODE", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "外渠道订单流水状态更新CODE")
    void updateContractStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     *
     * @param disContractDomain
     * @return void
     */
    @ApiMethod(code = "dis.contract.updateContract", name = "外渠道订单流水修改", paramStr = "disContractDomain", description = "外渠道订单流水修改")
    void updateContract(DisContractDomain disContractDomain) throws ApiException;

    /**
     * 根据主键ID获取
     *
     * @param contractId
     * @return
     */
    @ApiMethod(code = "dis.contract.getContract", name = "根据ID获取外渠道订单流水", paramStr = "contractId", description = "根据ID获取外渠道订单流水")
    DisContract getContract(Integer contractId);

    /**
     * 根据主键ID删除
     *
     * @param contractId
     */
    @ApiMethod(code = "dis.contract.deleteContract", name = "根据ID删除外渠道订单流水", paramStr = "contractId", description = "根据ID删除外渠道订单流水")
    void deleteContract(Integer contractId) throws ApiException;

    /**
     * 分页查询方法,
     *
     * @param map
     * @return 返回 QueryResult<DisContract> 对象集合及分页信息
     */
    @ApiMethod(code = "dis.contract.queryContractPage", name = "外渠道订单流水分页查询", paramStr = "map", description = "外渠道订单流水分页查询")
    public QueryResult<DisContract> queryContractPage(Map<String, Object> map);

    /**
     * 视图分页查询方法,
     *
     * @param map
     * @return 返回 QueryResult<DisContractReDomain> 对象集合及分页信息
     */
    @ApiMethod(code = "dis.contract.queryContractReDomainPage", name = "外渠道订单流水分页查询", paramStr = "map", description = "外渠道订单流水分页查询")
    public QueryResult<DisContractReDomain> queryContractReDomainPage(Map<String, Object> map);

    /**
     * 获取外渠道订单流水
     *
     * @param tenantCode
     * @param contractBillcode
     * @return com.talvibex.laser.service.distribution.model.DisContract
     */
    @ApiMethod(code = "dis.contract.getContractByCode", name = "根据code获取外渠道订单流水", paramStr = "tenantCode,contractBillcode", description = "根据code获取外渠道订单流水")
    DisContract getContractByCode(String tenantCode, String contractBillcode) throws ApiException;

    /**
     * 获取外渠道订单流水删除CODE
     *
     * @param tenantCode
     * @param contractBillcode
     */
    @ApiMethod(code = "dis.contract.deleteContractByCode", name = "根据code删除外渠道订单流水", paramStr = "tenantCode,contractBillcode", description = "根据code删除外渠道订单流水")
    void deleteContractByCode(String tenantCode, String contractBillcode) throws ApiException;


    /**
     * 新增
     * -----disContractGoodsDomain-----
     *
     * @param disContractGoodsDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.saveContractGoods", name = "外渠道订单流水配置新增", paramStr = "disContractGoodsDomain", description = "外渠道订单流水配置新增")
    String saveContractGoods(DisContractGoodsDomain disContractGoodsDomain) throws ApiException;

    /**
     * 复数新增
     * -----disContractGoodsDomain-----
     *
     * @param disContractGoodsDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.saveContractGoodsBatch", name = "外渠道订单流水配置批量新增", paramStr = "disContractGoodsDomainList", description = "外渠道订单流水配置批量新增")
    String saveContractGoodsBatch(List<DisContractGoodsDomain> disContractGoodsDomainList) throws ApiException;

    /**
     * 根据主键ID，状态修改
     *
     * @param contractGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "dis.contract.updateContractGoodsState", name = "外渠道订单流水配置状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "外渠道订单流水配置状态更新ID")
    void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据外渠道订单流水配置，状态修改
     *
     * @param tenantCode
     * @param contractGoodsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contract.updateContractGoodsStateByCode", name = "外渠道订单流水配置状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "外渠道订单流水配置状态更新CODE")
    void updateContractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     * -----disContractGoodsDomain-----
     *
     * @param disContractGoodsDomain
     * @return void
     */
    @ApiMethod(code = "dis.contract.updateContractGoods", name = "外渠道订单流水配置修改", paramStr = "disContractGoodsDomain", description = "外渠道订单流水配置修改")
    void updateContractGoods(DisContractGoodsDomain disContractGoodsDomain) throws ApiException;

    /**
     * 根据主键ID获取
     *
     * @param contractGoodsId
     * @return
     */
    @ApiMethod(code = "dis.contract.getContractGoods", name = "根据ID获取外渠道订单流水配置", paramStr = "contractGoodsId", description = "根据ID获取外渠道订单流水配置")
    DisContractGoods getContractGoods(Integer contractGoodsId);

    /**
     * 根据主键ID删除
     *
     * @param contractGoodsId
     */
    @ApiMethod(code = "dis.contract.deleteContractGoods", name = "根据ID删除外渠道订单流水配置", paramStr = "contractGoodsId", description = "根据ID删除外渠道订单流水配置")
    void deleteContractGoods(Integer contractGoodsId) throws ApiException;

    /**
     * 分页查询方法,
     *
     * @param map
     * @return 返回 QueryResult<DisContractGoods> 对象集合及分页信息
     */
    @ApiMethod(code = "dis.contract.queryContractGoodsPage", name = "外渠道订单流水配置分页查询", paramStr = "map", description = "外渠道订单流水配置分页查询")
    QueryResult<DisContractGoods> queryContractGoodsPage(Map<String, Object> map);

    /**
     * 获取外渠道订单流水配置
     *
     * @param tenantCode
     * @param contractGoodsCode
     * @return com.talvibex.laser.service.distribution.model.DisContractGoods
     */
    @ApiMethod(code = "dis.contract.getContractGoodsByCode", name = "根据code获取外渠道订单流水配置", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取外渠道订单流水配置")
    DisContractGoods getContractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException;

    /**
     * 根据商品号修改退货信息
     *
     * @param refundFlag
     * @param refundNum
     * @param tenantCode
     * @param channelCode
     * @param goodsCode
     */
    @ApiMethod(code = "dis.contract.updateRefunFlagByCode", name = "根据商品号修改退货信息", paramStr = "refundFlag,contractGoodsRefnum,tenantCode,channelCode,contractGoodsCode", description = "根据商品号修改退货信息")
    void updateRefunFlagByCode(Integer refundFlag, BigDecimal refundNum, String tenantCode, String channelCode, String goodsCode) throws ApiException;

    /**
     * 获取外渠道订单流水配置删除CODE
     *
     * @param tenantCode
     * @param contractGoodsCode
     */
    @ApiMethod(code = "dis.contract.deleteContractGoodsByCode", name = "根据code删除外渠道订单流水配置", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除外渠道订单流水配置")
    void deleteContractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException;

    /**
     * 新增
     * -----disContractproDomain-----
     *
     * @param disContractproDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.saveContractpro", name = "外渠道订单流水配置新增", paramStr = "disContractproDomain", description = "外渠道订单流水配置新增")
    String saveContractpro(DisContractproDomain disContractproDomain) throws ApiException;

    /**
     * 复数新增
     * -----disContractproDomain-----
     *
     * @param disContractproDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.saveContractproBatch", name = "外渠道订单流水配置批量新增", paramStr = "disContractproDomainList", description = "外渠道订单流水配置批量新增")
    String saveContractproBatch(List<DisContractproDomain> disContractproDomainList) throws ApiException;

    /**
     * 根据主键ID，状态修改
     *
     * @param contractproId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "dis.contract.updateContractproState", name = "外渠道订单流水配置状态更新ID", paramStr = "contractproId,dataState,oldDataState,map", description = "外渠道订单流水配置状态更新ID")
    void updateContractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据外渠道订单流水配置，状态修改
     *
     * @param tenantCode
     * @param contractproCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contract.updateContractproStateByCode", name = "外渠道订单流水配置状态更新CODE", paramStr = "tenantCode,contractproCode,dataState,oldDataState,map", description = "外渠道订单流水配置状态更新CODE")
    void updateContractproStateByCode(String tenantCode, String contractproCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     * -----disContractproDomain-----
     *
     * @param disContractproDomain
     * @return void
     */
    @ApiMethod(code = "dis.contract.updateContractpro", name = "外渠道订单流水配置修改", paramStr = "disContractproDomain", description = "外渠道订单流水配置修改")
    void updateContractpro(DisContractproDomain disContractproDomain) throws ApiException;

    /**
     * 根据主键ID获取
     *
     * @param contractproId
     * @return
     */
    @ApiMethod(code = "dis.contract.getContractpro", name = "根据ID获取外渠道订单流水配置", paramStr = "contractproId", description = "根据ID获取外渠道订单流水配置")
    DisContractpro getContractpro(Integer contractproId);

    /**
     * 根据主键ID删除
     *
     * @param contractproId
     */
    @ApiMethod(code = "dis.contract.deleteContractpro", name = "根据ID删除外渠道订单流水配置", paramStr = "contractproId", description = "根据ID删除外渠道订单流水配置")
    void deleteContractpro(Integer contractproId) throws ApiException;

    /**
     * 分页查询方法,
     *
     * @param map
     * @return 返回 QueryResult<DisContractpro> 对象集合及分页信息
     */
    @ApiMethod(code = "dis.contract.queryContractproPage", name = "外渠道订单流水配置分页查询", paramStr = "map", description = "外渠道订单流水配置分页查询")
    QueryResult<DisContractpro> queryContractproPage(Map<String, Object> map);

    /**
     * 获取外渠道订单流水配置
     *
     * @param tenantCode
     * @param contractproCode
     * @return com.talvibex.laser.service.distribution.model.DisContractpro
     */
    @ApiMethod(code = "dis.contract.getContractproByCode", name = "根据code获取外渠道订单流水配置", paramStr = "tenantCode,contractproCode", description = "根据code获取外渠道订单流水配置")
    DisContractpro getContractproByCode(String tenantCode, String contractproCode) throws ApiException;


    /**
     * 获取外渠道订单流水配置删除CODE
     *
     * @param tenantCode
     */
    @ApiMethod(code = "dis.contract.deleteContractproByCode", name = "根据code删除外渠道订单流水配置", paramStr = "tenantCode,contractproCode", description = "根据code删除外渠道订单流水配置")
    void deleteContractproByCode(String tenantCode, String contractproCode) throws ApiException;

    /**
     * 新增
     * -----disPackageDomain-----
     *
     * @param disPackageDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.savePackage", name = "外渠道订单流水配置新增", paramStr = "disPackageDomain", description = "外渠道订单流水配置新增")
    public String savePackage(DisPackageDomain disPackageDomain) throws ApiException;

    /**
     * 复数新增
     * -----disPackageDomain-----
     *
     * @param disPackageDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.savePackageBatch", name = "外渠道订单流水配置批量新增", paramStr = "disPackageDomainList", description = "外渠道订单流水配置批量新增")
    String savePackageBatch(List<DisPackageDomain> disPackageDomainList) throws ApiException;

    /**
     * 根据主键ID，状态修改
     *
     * @param packageId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "dis.contract.updatePackageState", name = "外渠道订单流水配置状态更新ID", paramStr = "packageId,dataState,oldDataState,map", description = "外渠道订单流水配置状态更新ID")
    void updatePackageState(Integer packageId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据外渠道订单流水配置，状态修改
     *
     * @param tenantCode
     * @param packageCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contract.updatePackageStateByCode", name = "外渠道订单流水配置状态更新CODE", paramStr = "tenantCode,packageCode,dataState,oldDataState,map", description = "外渠道订单流水配置状态更新CODE")
    void updatePackageStateByCode(String tenantCode, String packageCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     * -----disPackageDomain-----
     *
     * @param disPackageDomain
     * @return void
     */
    @ApiMethod(code = "dis.contract.updatePackage", name = "外渠道订单流水配置修改", paramStr = "disPackageDomain", description = "外渠道订单流水配置修改")
    void updatePackage(DisPackageDomain disPackageDomain) throws ApiException;

    /**
     * 根据主键ID获取
     *
     * @param packageId
     * @return
     */
    @ApiMethod(code = "dis.contract.getPackage", name = "根据ID获取外渠道订单流水配置", paramStr = "packageId", description = "根据ID获取外渠道订单流水配置")
    DisPackage getPackage(Integer packageId);

    /**
     * 根据主键ID删除
     *
     * @param packageId
     */
    @ApiMethod(code = "dis.contract.deletePackage", name = "根据ID删除外渠道订单流水配置", paramStr = "packageId", description = "根据ID删除外渠道订单流水配置")
    void deletePackage(Integer packageId) throws ApiException;

    /**
     * 分页查询方法,
     *
     * @param map
     * @return 返回 QueryResult<DisPackage> 对象集合及分页信息
     */
    @ApiMethod(code = "dis.contract.queryPackagePage", name = "外渠道订单流水配置分页查询", paramStr = "map", description = "外渠道订单流水配置分页查询")
    QueryResult<DisPackage> queryPackagePage(Map<String, Object> map);

    /**
     * 获取外渠道订单流水配置
     *
     * @param tenantCode
     * @param packageCode
     * @return com.talvibex.laser.service.distribution.model.DisPackage
     */
    @ApiMethod(code = "dis.contract.getPackageByCode", name = "根据code获取外渠道订单流水配置", paramStr = "tenantCode,packageCode", description = "根据code获取外渠道订单流水配置")
    DisPackage getPackageByCode(String tenantCode, String packageCode) throws ApiException;


    /**
     * 获取外渠道订单流水配置删除CODE
     *
     * @param tenantCode
     */
    @ApiMethod(code = "dis.contract.deletePackageByCode", name = "根据code删除外渠道订单流水配置", paramStr = "tenantCode,packageCode", description = "根据code删除外渠道订单流水配置")
    void deletePackageByCode(String tenantCode, String packageCode) throws ApiException;

    /**
     * 获取明细数据
     *
     * @param tenantCode
     * @param contractBillcode
     * @return com.talvibex.laser.service.distribution.domain.DisContractDomain
     */
    @ApiMethod(code = "dis.contract.getContractDomainByCode", name = "根据code获取外渠道订单流水", paramStr = "tenantCode,contractBillcode", description = "根据code获取外渠道订单流水")
    public DisContractDomain getContractDomainByCode(String tenantCode, String contractBillcode) throws ApiException;

    /**
     * Locates the order by tenant, third-party bill code and channel code, the same three keys
     * getContractByNbCode takes. It also takes the dataState and oldDataState pair plus the extra
     * map that every other state update in this interface takes. Unlike updateContractStateByCode,
     * which returns nothing, it returns a list of DisChannelsend, matching the result type of
     * saveContractBatch. The paramStr names the last argument "map", while the Java parameter is
     * paramMap. The order of names in paramStr follows the Java parameter order.
     */
    @ApiMethod(code = "dis.contract.updateContractStateByNbCode", name = "外渠道订单流水状态更新CODE", paramStr = "tenantCode,contractNbillcode,channelCode,dataState,oldDataState,map", description = "外渠道订单流水状态更新CODE")
    public List<DisChannelsend> updateContractStateByNbCode(String tenantCode, String contractNbillcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * @param tenantCode
     * @param contractNbillcode
     * @param channelCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contract.getContractByNbCode", name = "根据三方code获取外渠道订单流水", paramStr = "tenantCode,contractNbillcode,channelCode", description = "根据三方code获取外渠道订单流水")
    public DisContract getContractByNbCode(String tenantCode, String contractNbillcode, String channelCode) throws ApiException;

    /**
     * 外渠道订单流水发送状态修改
     *
     * @param tenantCode
     * @param contractBillcode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "dis.contract.updateContractSendStateByCode", name = "外渠道订单流水发送状态更新CODE", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "外渠道订单流水发送状态更新CODE")
    void updateContractSendStateByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 分页查询方法,
     *
     * @param paramMap
     * @return 返回 QueryResult<DisContractReDomain> 对象集合及分页信息
     */
    @ApiMethod(code = "dis.contract.queryContrReactReDomainByPage", name = "外渠道订单流水分页查询", paramStr = "map", description = "外渠道订单流水分页查询")
    QueryResult<DisContractReDomain> queryContractReDomainByPage(Map<String, Object> paramMap);


    /**
     * Takes the same kind of filter map as queryContractReDomainByPage but returns a String rather
     * than a QueryResult, so callers receive the page in whatever text form the implementation
     * produces. Its paramStr is the single name "vop_mapTobean", not "map" as in the other page
     * queries. Its code value, "dis.contract.foreignContrReactReDomainByPagen", does not follow
     * the method name. Any caller addressing it by code must use that exact spelling.
     */
    @ApiMethod(code = "dis.contract.foreignContrReactReDomainByPagen", name = "对外订单分页查询", paramStr = "vop_mapTobean", description = "对外订单分页查询")
    public String foreignQueryContractPageReDomain(Map<String, Object> paramMap);

    /**
     * Declared as a count of abnormal orders, but it returns a Map of String to Object rather than
     * a number. The keys and value types of that result are therefore set by the implementation
     * and must be agreed with callers. Unlike the page queries, it declares ApiException.
     */
    @ApiMethod(code = "dis.contract.queryDisContractCount", name = "统计异常订单总数", paramStr = "map", description = "统计异常订单总数")
    Map<String, Object> queryDisContractCount(Map<String, Object> map) throws ApiException;

    /**
     * Takes no arguments and returns nothing, so its only effects are side effects of the
     * implementation, declared as a scheduled re-push of abnormal orders. It is the one method
     * whose code falls under the "dis.channelsendlist" prefix; every other code here starts with
     * "dis.contract". It declares no ApiException.
     */
    @ApiMethod(code = "dis.channelsendlist.loadSendExcOrder", name = "定时重推异常订单", paramStr = "", description = "定时重推异常订单")
    void loadSendExcOrder();


    /**
     * 新增
     * -----disContractPmgoodsDomain-----
     *
     * @param disContractPmgoodsDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.saveContractPmgoods", name = "订单修改记录新增", paramStr = "disContractPmgoodsDomain", description = "订单商品营销信息新增")
    String saveContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) throws ApiException;

    /**
     * 复数新增
     * -----disContractPmgoodsDomain-----
     *
     * @param disContractPmgoodsDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "dis.contract.saveContractPmgoodsBatch", name = "订单修改记录批量新增", paramStr = "disContractPmgoodsDomainList", description = "订单商品营销信息批量新增")
    String saveContractPmgoodsBatch(List<DisContractPmgoodsDomain> disContractPmgoodsDomainList) throws ApiException;

    /**
     * 根据主键ID，状态修改
     *
     * @param contractPmgoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "dis.contract.updateContractPmgoodsState", name = "订单修改记录状态更新ID", paramStr = "contractPmgoodsId,dataState,oldDataState,map", description = "订单商品营销信息状态更新ID")
    void updateContractPmgoodsState(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据订单修改记录，状态修改
     *
     * @param tenantCode
     * @param contractPmgoodsBillcode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "dis.contract.updateContractPmgoodsStateByCode", name = "订单修改记录状态更新CODE", paramStr = "tenantCode,contractPmgoodsBillcode,dataState,oldDataState,map", description = "订单商品营销信息状态更新CODE")
    void updateContractPmgoodsStateByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     * -----disContractPmgoodsDomain-----
     *
     * @param disContractPmgoodsDomain
     * @return void
     */
    @ApiMethod(code = "dis.contract.updateContractPmgoods", name = "订单商品营销信息", paramStr = "disContractPmgoodsDomain", description = "订单商品营销信息修改")
    void updateContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) throws ApiException;

    /**
     * 根据主键ID获取
     *
     * @param contractPmgoodsId
     * @return
     */
    @ApiMethod(code = "dis.contract.getContractPmgoods", name = "根据ID获取订单商品营销信息", paramStr = "contractPmgoodsId", description = "根据ID获取订单商品营销信息")
    DisContractPmgoods getContractPmgoods(Integer contractPmgoodsId);

    /**
     * 根据主键ID删除
     *
     * @param contractPmgoodsId
     */
    @ApiMethod(code = "dis.contract.deleteContractPmgoods", name = "根据ID删除订单商品营销信息", paramStr = "contractPmgoodsId", description = "根据ID删除订单商品营销信息")
    void deleteContractPmgoods(Integer contractPmgoodsId) throws ApiException;

    /**
     * 分页查询方法,
     *
     * @param map
     * @return 返回 QueryResult<DisContractPmgoods> 对象集合及分页信息
     */
    @ApiMethod(code = "dis.contract.queryContractPmgoodsPage", name = "订单商品营销信息分页查询", paramStr = "map", description = "订单商品营销信息分页查询")
    QueryResult<DisContractPmgoods> queryContractPmgoodsPage(Map<String, Object> map);

    /**
     * 获取订单商品营销信息
     *
     * @param tenantCode
     * @param contractPmgoodsBillcode
     * @return com.talvibex.laser.service.distribution.model.DisContractPmgoods
     */
    @ApiMethod(code = "dis.contract.getContractPmgoodsByCode", name = "根据code获取订单商品营销信息", paramStr = "tenantCode,contractPmgoodsBillcode", description = "根据code获取订单商品营销信息")
    DisContractPmgoods getContractPmgoodsByCode(String tenantCode, String contractPmgoodsBillcode) throws ApiException;

    /**
     * 获取订单商品营销信息删除CODE
     *
     * @param tenantCode
     */
    @ApiMethod(code = "dis.contract.deleteContractPmgoodsByCode", name = "根据code删除订单商品营销信息", paramStr = "tenantCode,contractPmgoodsBillcode", description = "根据code删除订单商品营销信息")
    void deleteContractPmgoodsByCode(String tenantCode, String contractPmgoodsBillcode) throws ApiException;
}
