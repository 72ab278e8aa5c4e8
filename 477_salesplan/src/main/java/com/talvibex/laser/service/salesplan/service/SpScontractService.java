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
import com.talvibex.laser.service.salesplan.model.SpScontract;
import com.talvibex.laser.service.salesplan.model.SpScontractFile;
import com.talvibex.laser.service.salesplan.model.SpScontractGoods;

import java.util.List;
import java.util.Map;

/**
 * <p>Title: 销售合同服务</p>
 * <p>Description: 销售合同服务接口</p>
 */
@ApiService(id = "sPScontractService", name = "销售合同", description = "销售合同服务")
public interface SpScontractService extends BaseService {

    /**
     * 增加销售合同(标准)
     *
     * @param sPScontractDomain 对象模型
     * @return 增加结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontract", name = "销售合同新增", paramStr = "sPScontractDomain", description = "销售合同新增")
    String saveScontract(SpScontractDomain sPScontractDomain) throws ApiException;


    /**
     * 批量增加销售合同(标准)
     *
     * @param sPScontractDomainList List<SpScontractDomain>
     * @return 增加结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractBatch", name = "销售合同批量新增", paramStr = "sPScontractDomainList", description = "销售合同批量新增")
    String saveScontractBatch(List<SpScontractDomain> sPScontractDomainList) throws ApiException;

    /**
     * 销售合同状态更新ID(标准)
     *
     * @param scontractId 对象id
     * @param dataState   更新后的状态
     * @param oldDateState 旧的状态
     * @param paramMap    参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractState", name = "销售合同状态更新ID", paramStr = "scontractId,dataState,oldDataState,map", description = "销售合同状态更新ID")
    void updateScontractState(Integer scontractId,Integer dataState,Integer oldDateState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 销售合同状态更新CODE(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractCode 对象CODE
     * @param dataState   更新后的状态
     * @param oldDateState 旧的状态
     * @param paramMap    参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractStateByCode", name = "销售合同状态更新CODE", paramStr = "tenantCode,scontractCode,dataState,oldDataState,map", description = "销售合同状态更新CODE")
    void updateScontractStateByCode(String tenantCode,String scontractCode,Integer dataState,Integer oldDateState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同修改(标准)
     *
     * @param sPScontractDomain 对象模型
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontract", name = "销售合同修改", paramStr = "sPScontractDomain", description = "销售合同修改")
    void updateScontract(SpScontractDomain sPScontractDomain)throws ApiException;

    /**
     * 根据ID获取销售合同(标准)
     *
     * @param scontractId
     * @return 销售合同模型
     */
    @ApiMethod(code = "sp.scontract.getScontract", name = "根据ID获取销售合同", paramStr = "scontractId", description = "根据ID获取销售合同")
    SpScontractReDomain getScontract(Integer scontractId);

    /**
     * 根据ID删除销售合同(标准)
     *
     * @param scontractId
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontract", name = "根据ID删除销售合同", paramStr = "scontractId", description = "根据ID删除销售合同")
    void deleteScontract(Integer scontractId)throws ApiException;

    /**
     * 销售合同分页查询
     *
     * @param map 查询条件
     * @return 结果集合
     */
    @ApiMethod(code = "sp.scontract.queryScontractPage", name = "销售合同分页查询", paramStr = "map", description = "销售合同分页查询")
    QueryResult<SpScontract> queryScontractPage(Map<String, Object> map);
    /**
     * 根据CODE获取销售合同(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractCode 对象CODE
     * @return 销售合同模型
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.getScontractByCode", name = "根据code获取销售合同", paramStr = "tenantCode,scontractCode", description = "根据code获取销售合同")
    SpScontractReDomain getScontractByCode(String tenantCode,String scontractCode)throws ApiException;

    /**
     * 根据CODE删除销售合同(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractCode 对象CODE
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontractByCode", name = "根据code删除销售合同", paramStr = "tenantCode,scontractCode", description = "根据code删除销售合同")
    void deleteScontractByCode(String tenantCode,String scontractCode)throws ApiException;

    /**
     * 增加销售合同(标准)
     *
     * @param sPScontractFileDomain 对象模型
     * @return 增加结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractFile", name = "销售合同新增", paramStr = "sPScontractFileDomain", description = "销售合同新增")
    String saveScontractFile(SpScontractFileDomain sPScontractFileDomain) throws ApiException;


    /**
     * 批量增加销售合同(标准)
     *
     * @param sPScontractFileDomainList List<SpScontractFileDomain>
     * @return 增加结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractFileBatch", name = "销售合同批量新增", paramStr = "sPScontractFileDomainList", description = "销售合同批量新增")
    String saveScontractFileBatch(List<SpScontractFileDomain> sPScontractFileDomainList) throws ApiException;

    /**
     * 销售合同状态更新ID(标准)
     *
     * @param scontractFileId 对象id
     * @param dataState   更新后的状态
     * @param oldDateState 旧的状态
     * @param paramMap    参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractFileState", name = "销售合同状态更新ID", paramStr = "scontractFileId,dataState,oldDataState,map", description = "销售合同状态更新ID")
    void updateScontractFileState(Integer scontractFileId,Integer dataState,Integer oldDateState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 销售合同状态更新CODE(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractFileCode 对象CODE
     * @param dataState   更新后的状态
     * @param oldDateState 旧的状态
     * @param paramMap    参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractFileStateByCode", name = "销售合同状态更新CODE", paramStr = "tenantCode,scontractFileCode,dataState,oldDataState,map", description = "销售合同状态更新CODE")
    void updateScontractFileStateByCode(String tenantCode,String scontractFileCode,Integer dataState,Integer oldDateState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同修改(标准)
     *
     * @param sPScontractFileDomain 对象模型
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractFile", name = "销售合同修改", paramStr = "sPScontractFileDomain", description = "销售合同修改")
    void updateScontractFile(SpScontractFileDomain sPScontractFileDomain)throws ApiException;

    /**
     * 根据ID获取销售合同(标准)
     *
     * @param scontractFileId
     * @return 销售合同模型
     */
    @ApiMethod(code = "sp.scontract.getScontractFile", name = "根据ID获取销售合同", paramStr = "scontractFileId", description = "根据ID获取销售合同")
    SpScontractFile getScontractFile(Integer scontractFileId);

    /**
     * 根据ID删除销售合同(标准)
     *
     * @param scontractFileId
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontractFile", name = "根据ID删除销售合同", paramStr = "scontractFileId", description = "根据ID删除销售合同")
    void deleteScontractFile(Integer scontractFileId)throws ApiException;

    /**
     * 销售合同分页查询
     *
     * @param map 查询条件
     * @return 结果集合
     */
    @ApiMethod(code = "sp.scontract.queryScontractFilePage", name = "销售合同分页查询", paramStr = "map", description = "销售合同分页查询")
    QueryResult<SpScontractFile> queryScontractFilePage(Map<String, Object> map);
    /**
     * 根据CODE获取销售合同(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractFileCode 对象CODE
     * @return 销售合同模型
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.getScontractFileByCode", name = "根据code获取销售合同", paramStr = "tenantCode,scontractFileCode", description = "根据code获取销售合同")
    SpScontractFile getScontractFileByCode(String tenantCode,String scontractFileCode)throws ApiException;

    /**
     * 根据CODE删除销售合同(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractFileCode 对象CODE
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontractFileByCode", name = "根据code删除销售合同", paramStr = "tenantCode,scontractFileCode", description = "根据code删除销售合同")
    void deleteScontractFileByCode(String tenantCode,String scontractFileCode)throws ApiException;

    /**
     * 增加销售合同(标准)
     *
     * @param spScontractGoodsDomain 对象模型
     * @return 增加结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractGoods", name = "销售合同新增", paramStr = "spScontractGoodsDomain", description = "销售合同新增")
    String saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws ApiException;


    /**
     * 批量增加销售合同(标准)
     *
     * @param spScontractGoodsDomainList List<SpScontractGoodsDomain>
     * @return 增加结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.saveScontractGoodsBatch", name = "销售合同批量新增", paramStr = "spScontractGoodsDomainList", description = "销售合同批量新增")
    String saveScontractGoodsBatch(List<SpScontractGoodsDomain> spScontractGoodsDomainList) throws ApiException;

    /**
     * 销售合同状态更新ID(标准)
     *
     * @param scontractGoodsId 对象id
     * @param dataState   更新后的状态
     * @param oldDateState 旧的状态
     * @param paramMap    参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsState", name = "销售合同状态更新ID", paramStr = "scontractGoodsId,dataState,oldDataState,map", description = "销售合同状态更新ID")
    void updateScontractGoodsState(Integer scontractGoodsId,Integer dataState,Integer oldDateState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 销售合同状态更新CODE(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractGoodsCode 对象CODE
     * @param dataState   更新后的状态
     * @param oldDateState 旧的状态
     * @param paramMap    参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsStateByCode", name = "销售合同状态更新CODE", paramStr = "tenantCode,scontractGoodsCode,dataState,oldDataState,map", description = "销售合同状态更新CODE")
    void updateScontractGoodsStateByCode(String tenantCode,String scontractGoodsCode,Integer dataState,Integer oldDateState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售合同修改(标准)
     *
     * @param spScontractGoodsDomain 对象模型
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoods", name = "销售合同修改", paramStr = "spScontractGoodsDomain", description = "销售合同修改")
    void updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain)throws ApiException;

    /**
     * 根据ID获取销售合同(标准)
     *
     * @param scontractGoodsId
     * @return 销售合同模型
     */
    @ApiMethod(code = "sp.scontract.getScontractGoods", name = "根据ID获取销售合同", paramStr = "scontractGoodsId", description = "根据ID获取销售合同")
    SpScontractGoods getScontractGoods(Integer scontractGoodsId);

    /**
     * 根据ID删除销售合同(标准)
     *
     * @param scontractGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontractGoods", name = "根据ID删除销售合同", paramStr = "scontractGoodsId", description = "根据ID删除销售合同")
    void deleteScontractGoods(Integer scontractGoodsId)throws ApiException;

    /**
     * 销售合同分页查询
     *
     * @param map 查询条件
     * @return 结果集合
     */
    @ApiMethod(code = "sp.scontract.queryScontractGoodsPage", name = "销售合同分页查询", paramStr = "map", description = "销售合同分页查询")
    QueryResult<SpScontractGoods> queryScontractGoodsPage(Map<String, Object> map);
    /**
     * 根据CODE获取销售合同(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractGoodsCode 对象CODE
     * @return 销售合同模型
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.getScontractGoodsByCode", name = "根据code获取销售合同", paramStr = "tenantCode,scontractGoodsCode", description = "根据code获取销售合同")
    SpScontractGoods getScontractGoodsByCode(String tenantCode,String scontractGoodsCode)throws ApiException;

    /**
     * 根据CODE删除销售合同(标准)
     *
     * @param tenantCode 租户代码
     * @param scontractGoodsCode 对象CODE
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.deleteScontractGoodsByCode", name = "根据code删除销售合同", paramStr = "tenantCode,scontractGoodsCode", description = "根据code删除销售合同")
    void deleteScontractGoodsByCode(String tenantCode,String scontractGoodsCode)throws ApiException;

    /**
     * 修改销售合同订单数量(标准)
     *
     * @param resourceGoodsList 库存资源集合
     * @return 处理结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsOrernum", name = "修改销售合同订单数量", paramStr = "resourceGoodsList", description = "修改销售合同订单数量")
    String updateScontractGoodsOrernum(List<ResourceStockDomain> resourceGoodsList)throws ApiException;

    /**
     * 修改销售合同发货数量(标准)
     *
     * @param map 参数集合
     * @return 处理结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsSendnum", name = "修改销售合同发货数量", paramStr = "map", description = "修改销售合同发货数量")
    String updateScontractGoodsSendnum(Map<String, Object> map)throws ApiException;

    /**
     * 修改销售合同退货数量(标准)
     *
     * @param map 参数集合
     * @return 处理结果
     * @throws ApiException
     */
    @ApiMethod(code = "sp.scontract.updateScontractGoodsRefnum", name = "修改销售合同退货数量", paramStr = "map", description = "修改销售合同退货数量")
    String updateScontractGoodsRefnum(Map<String, Object> map)throws ApiException;
}
