/*
 * Declares the sales-contract service contract that the ESB layer exposes: each method is bound
 * through its ApiMethod annotation to a code under "sp.scontract.", with paramStr naming the
 * request parameters in order. Methods fall into three groups, for the contract header, its
 * attached files and its goods lines, and each group has add, batch add, state change, edit, get,
 * page query and delete. Header and goods lines can be reached by numeric ID or by a tenantCode
 * plus business code pair, and header changes return a List of SpChannelsend while file and goods
 * adds return a String. Three goods methods take order, shipped and returned quantities, fed by
 * stock records or a parameter map.
 */
package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.ResourceStockDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractFileDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractReDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.salesplan.model.SpScontract;
import com.talvibex.laser.service.salesplan.model.SpScontractFile;
import com.talvibex.laser.service.salesplan.model.SpScontractGoods;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id spScontractService, which is the name the ESB layer
 * resolves these methods by. Every state-update method takes the new dataState together with an
 * oldDataState and an open parameter Map. Each code-based lookup takes tenantCode first, so a
 * business code only identifies a record when paired with its tenant.
 */
@ApiService(id = "spScontractService", name = "销售合同", description = "销售合同服务")
public interface SpScontractService extends BaseService {

    /**
     * 销售合同新增
     *
     * @param spScontractDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontract", name = "销售合同新增", paramStr = "sPScontractDomain", description = "销售合同新增")
    List<SpChannelsend> saveScontract(SpScontractDomain spScontractDomain) throws ApiException;

    /**
     * 销售合同批量新增
     *
     * @param spScontractDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractBatch", name = "销售合同批量新增", paramStr = "sPScontractDomainList", description = "销售合同批量新增")
    List<SpChannelsend> saveScontractBatch(List<SpScontractDomain> spScontractDomainList) throws ApiException;

    /**
     * 销售合同状态更新ID
     *
     * @param scontractId,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractState", name = "销售合同状态更新ID", paramStr = "scontractId,dataState,oldDataState,map", description = "销售合同状态更新ID")
    List<SpChannelsend> updateScontractState(Integer scontractId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同状态更新CODE
     *
     * @param tenantCode,scontractCode,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractStateByCode", name = "销售合同状态更新CODE", paramStr = "tenantCode,scontractCode,dataState,oldDataState,map", description = "销售合同状态更新CODE")
    List<SpChannelsend> updateScontractStateByCode(String tenantCode, String scontractCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同修改
     *
     * @param spScontractDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontract", name = "销售合同修改", paramStr = "sPScontractDomain", description = "销售合同修改")
    List<SpChannelsend> updateScontract(SpScontractDomain spScontractDomain) throws ApiException;

    /**
     * 销售合同修改根据字段
     *
     * @param spScontractDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractKey", name = "销售合同修改根据字段", paramStr = "sPScontractDomain", description = "销售合同修改根据字段")
    List<SpChannelsend> updateScontractKey(SpScontractDomain spScontractDomain) throws ApiException;
    
    /***
     * 更新工程项目的免加价次数
     * @param tenantCode
     * @param scontractCode
     * @param scontractRefnum
     */
    @ApiMethod(code = "sp.scontract.updateScontractNoMarkUp", name = "更新工程项目的免加价次数", paramStr = "tenantCode,scontractCode,scontractRefnum", description = "更新工程项目的免加价次数")
    void updateScontractNoMarkUp(String tenantCode, String scontractCode, BigDecimal scontractRefnum) throws ApiException;

    /**
     * 根据ID获取销售合同
     *
     * @param scontractId
     */
    @ApiMethod(code = "sp.scontract.getScontract", name = "根据ID获取销售合同", paramStr = "scontractId", description = "根据ID获取销售合同")
    SpScontractReDomain getScontract(Integer scontractId);

    /**
     * 根据ID删除销售合同
     *
     * @param scontractId
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontract", name = "根据ID删除销售合同", paramStr = "scontractId", description = "根据ID删除销售合同")
    List<SpChannelsend> deleteScontract(Integer scontractId) throws ApiException;

    /**
     * 销售合同分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "sp.scontract.queryScontractPage", name = "销售合同分页查询", paramStr = "map", description = "销售合同分页查询")
    QueryResult<SpScontract> queryScontractPage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售合同
     *
     * @param tenantCode,scontractCode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.getScontractByCode", name = "根据code获取销售合同", paramStr = "tenantCode,scontractCode", description = "根据code获取销售合同")
    SpScontractReDomain getScontractByCode(String tenantCode, String scontractCode) throws ApiException;

    /**
     * 根据code删除销售合同
     *
     * @param tenantCode,scontractCode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontractByCode", name = "根据code删除销售合同", paramStr = "tenantCode,scontractCode", description = "根据code删除销售合同")
    List<SpChannelsend> deleteScontractByCode(String tenantCode, String scontractCode) throws ApiException;

    /************************************************************************************************************/
    /*******************************************************SpScontractFile**************************************/
    /***********************************************************************************************************/
    /**
     * 销售合同新增
     *
     * @param spScontractFileDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractFile", name = "销售合同新增", paramStr = "sPScontractFileDomain", description = "销售合同新增")
    String saveScontractFile(SpScontractFileDomain spScontractFileDomain) throws ApiException;

    /**
     * 销售合同批量新增
     *
     * @param spScontractFileDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractFileBatch", name = "销售合同批量新增", paramStr = "sPScontractFileDomainList", description = "销售合同批量新增")
    String saveScontractFileBatch(List<SpScontractFileDomain> spScontractFileDomainList) throws ApiException;

    /**
     * 销售合同状态更新ID
     *
     * @param scontractFileId,dataState,oldDataState,map
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.updateScontractFileState", name = "销售合同状态更新ID", paramStr = "scontractFileId,dataState,oldDataState,map", description = "销售合同状态更新ID")
    void updateScontractFileState(Integer scontractFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同状态更新CODE
     *
     * @param tenantCode,scontractFileCode,dataState,oldDataState,map
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.updateScontractFileStateByCode", name = "销售合同状态更新CODE", paramStr = "tenantCode,scontractFileCode,dataState,oldDataState,map", description = "销售合同状态更新CODE")
    void updateScontractFileStateByCode(String tenantCode, String scontractFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同修改
     *
     * @param spScontractFileDomain
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.updateScontractFile", name = "销售合同修改", paramStr = "sPScontractFileDomain", description = "销售合同修改")
    void updateScontractFile(SpScontractFileDomain spScontractFileDomain) throws ApiException;

    /**
     * 根据ID获取销售合同
     *
     * @param scontractFileId
     */
    @ApiMethod(code = "sp.scontract.getScontractFile", name = "根据ID获取销售合同", paramStr = "scontractFileId", description = "根据ID获取销售合同")
    SpScontractFile getScontractFile(Integer scontractFileId);

    /**
     * 根据ID删除销售合同
     *
     * @param scontractFileId
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.deleteScontractFile", name = "根据ID删除销售合同", paramStr = "scontractFileId", description = "根据ID删除销售合同")
    void deleteScontractFile(Integer scontractFileId) throws ApiException;

    /**
     * 销售合同分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "sp.scontract.queryScontractFilePage", name = "销售合同分页查询", paramStr = "map", description = "销售合同分页查询")
    QueryResult<SpScontractFile> queryScontractFilePage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售合同
     *
     * @param tenantCode,scontractFileCode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.getScontractFileByCode", name = "根据code获取销售合同", paramStr = "tenantCode,scontractFileCode", description = "根据code获取销售合同")
    SpScontractFile getScontractFileByCode(String tenantCode, String scontractFileCode) throws ApiException;

    /**
     * 根据code删除销售合同
     *
     * @param tenantCode,scontractFileCode
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.deleteScontractFileByCode", name = "根据code删除销售合同", paramStr = "tenantCode,scontractFileCode", description = "根据code删除销售合同")
    void deleteScontractFileByCode(String tenantCode, String scontractFileCode) throws ApiException;


    /************************************************************************************************************/
    /*******************************************************SpScontractGoods**************************************/
    /***********************************************************************************************************/
    /**
     * 销售合同新增
     *
     * @param spScontractGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractGoods", name = "销售合同新增", paramStr = "spScontractGoodsDomain", description = "销售合同新增")
    String saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws ApiException;

    /**
     * 销售合同批量新增
     *
     * @param spScontractGoodsDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractGoodsBatch", name = "销售合同批量新增", paramStr = "spScontractGoodsDomainList", description = "销售合同批量新增")
    String saveScontractGoodsBatch(List<SpScontractGoodsDomain> spScontractGoodsDomainList) throws ApiException;

    /**
     * 销售合同状态更新ID
     *
     * @param scontractGoodsId,dataState,oldDataState,map
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsState", name = "销售合同状态更新ID", paramStr = "scontractGoodsId,dataState,oldDataState,map", description = "销售合同状态更新ID")
    void updateScontractGoodsState(Integer scontractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同状态更新CODE
     *
     * @param tenantCode,scontractGoodsCode,dataState,oldDataState,map
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsStateByCode", name = "销售合同状态更新CODE", paramStr = "tenantCode,scontractGoodsCode,dataState,oldDataState,map", description = "销售合同状态更新CODE")
    void updateScontractGoodsStateByCode(String tenantCode, String scontractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同修改
     *
     * @param spScontractGoodsDomain
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoods", name = "销售合同修改", paramStr = "spScontractGoodsDomain", description = "销售合同修改")
    void updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws ApiException;

    /**
     * 根据ID获取销售合同
     *
     * @param scontractGoodsId
     */
    @ApiMethod(code = "sp.scontract.getScontractGoods", name = "根据ID获取销售合同", paramStr = "scontractGoodsId", description = "根据ID获取销售合同")
    SpScontractGoods getScontractGoods(Integer scontractGoodsId);

    /**
     * 根据ID删除销售合同
     *
     * @param scontractGoodsId
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.deleteScontractGoods", name = "根据ID删除销售合同", paramStr = "scontractGoodsId", description = "根据ID删除销售合同")
    void deleteScontractGoods(Integer scontractGoodsId) throws ApiException;

    /**
     * 销售合同分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "sp.scontract.queryScontractGoodsPage", name = "销售合同分页查询", paramStr = "map", description = "销售合同分页查询")
    QueryResult<SpScontractGoods> queryScontractGoodsPage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售合同
     *
     * @param tenantCode,scontractGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.getScontractGoodsByCode", name = "根据code获取销售合同", paramStr = "tenantCode,scontractGoodsCode", description = "根据code获取销售合同")
    SpScontractGoods getScontractGoodsByCode(String tenantCode, String scontractGoodsCode) throws ApiException;

    /**
     * 根据code删除销售合同
     *
     * @param tenantCode,scontractGoodsCode
     * @throws ApiException
     * @return: void
     */
    @ApiMethod(code = "sp.scontract.deleteScontractGoodsByCode", name = "根据code删除销售合同", paramStr = "tenantCode,scontractGoodsCode", description = "根据code删除销售合同")
    void deleteScontractGoodsByCode(String tenantCode, String scontractGoodsCode) throws ApiException;

    /**
     * 修改销售合同订单数量
     *
     * @param resourceGoodsList
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsOrernum", name = "修改销售合同订单数量", paramStr = "resourceGoodsList", description = "修改销售合同订单数量")
    String updateScontractGoodsOrernum(List<ResourceStockDomain> resourceGoodsList) throws ApiException;

    /**
     * 修改销售合同发货数量
     *
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsSendnum", name = "修改销售合同发货数量", paramStr = "map", description = "修改销售合同发货数量")
    String updateScontractGoodsSendnum(Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改销售合同退货数量
     *
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsRefnum", name = "修改销售合同退货数量", paramStr = "map", description = "修改销售合同退货数量")
    String updateScontractGoodsRefnum(Map<String, Object> paramMap) throws ApiException;

    /**
     * Takes only a tenant code, with no contract ID, code or target state, and declares no
     * ApiException, unlike the other state updates here. Which contracts change, and to what
     * state, is therefore decided entirely inside the implementation for the given tenant.
     */
    @ApiMethod(code = "sp.scontract.updateScontractStateJob", name = "修改销售合同状态", paramStr = "tenantCode", description = "修改销售合同状态")
    void updateScontractStateJob(String tenantCode);
}
