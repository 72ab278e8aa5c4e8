package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractEditgoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractEditgoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 修改批量商品
 *
 */
@ApiService(id="ocContractEditgoodsService",name="修改批量商品",description="修改批量商品服务")
public interface OcContractEditgoodsService extends BaseService {

    /**
     * 修改批量商品新增
     * @param  ocContractEditgoodsDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.savecontractEditgoods", name = "修改批量商品新增", paramStr = "ocContractEditgoodsDomain", description = "修改批量商品新增")
    String savecontractEditgoods(OcContractEditgoodsDomain ocContractEditgoodsDomain) throws ApiException;

    /**
     * 修改批量商品批量新增
     * @param ocContractEditgoodsDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.savecontractEditgoodsBatch", name = "修改批量商品批量新增", paramStr = "ocContractEditgoodsDomainList", description = "修改批量商品批量新增")
    String savecontractEditgoodsBatch(List<OcContractEditgoodsDomain> ocContractEditgoodsDomainList) throws ApiException;

    /**
     *  修改批量商品状态更新ID
     * @param contractEditgoodsId
     * @param dataState
     * @param oldDataState 
     * @param map 
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.updatecontractEditgoodsState", name = "修改批量商品状态更新ID", paramStr = "contractEditgoodsId,dataState,oldDataState,map", description = "修改批量商品状态更新ID")
    void updatecontractEditgoodsState(Integer contractEditgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *  修改批量商品状态更新CODE
     * @param tenantCode
     * @param contractEditgoodsBillcode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.updatecontractEditgoodsStateByCode", name = "修改批量商品状态更新CODE", paramStr = "tenantCode,contractEditgoodsBillcode,dataState,oldDataState,map", description = "修改批量商品状态更新CODE")
    void updatecontractEditgoodsStateByCode(String tenantCode, String contractEditgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     *  修改批量商品修改
     * @param  ocContractEditgoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.updatecontractEditgoods", name = "修改批量商品修改", paramStr = "ocContractEditgoodsDomain", description = "修改批量商品修改")
    void updatecontractEditgoods(OcContractEditgoodsDomain ocContractEditgoodsDomain) throws ApiException;

    /**
     * 根据ID获取修改批量商品
     * @param contractEditgoodsId
     * @return OcContractEditgoods
     */
    @ApiMethod(code = "oc.contractEditgoods.getcontractEditgoods", name = "根据ID获取修改批量商品", paramStr = "contractEditgoodsId", description = "根据ID获取修改批量商品")
    OcContractEditgoods getcontractEditgoods(Integer contractEditgoodsId);

    /**
     * 根据ID删除修改批量商品
     * @param contractEditgoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.deletecontractEditgoods", name = "根据ID删除修改批量商品", paramStr = "contractEditgoodsId", description = "根据ID删除修改批量商品")
    void deletecontractEditgoods(Integer contractEditgoodsId) throws ApiException;
    /**
     * 修改批量商品分页查询
     * @param map
     * @return QueryResult
     */
    @ApiMethod(code = "oc.contractEditgoods.querycontractEditgoodsPage", name = "修改批量商品分页查询", paramStr = "map", description = "修改批量商品分页查询")
    QueryResult<OcContractEditgoods> querycontractEditgoodsPage(Map<String, Object> map);
    /**
     * 根据code获取修改批量商品
     * @param tenantCode
     * @param contractEditgoodsBillcode
     * @return OcContractEditgoods
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.getcontractEditgoodsByCode", name = "根据code获取修改批量商品", paramStr = "tenantCode,contractEditgoodsBillcode", description = "根据code获取修改批量商品")
    OcContractEditgoods getcontractEditgoodsByCode(String tenantCode, String contractEditgoodsBillcode) throws ApiException;

    /**
     *根据code删除修改批量商品
     * @param tenantCode
     * @param contractEditgoodsBillcode
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractEditgoods.deletecontractEditgoodsByCode", name = "根据code删除修改批量商品", paramStr = "tenantCode,contractEditgoodsBillcode", description = "根据code删除修改批量商品")
    void deletecontractEditgoodsByCode(String tenantCode, String contractEditgoodsBillcode) throws ApiException;

}
