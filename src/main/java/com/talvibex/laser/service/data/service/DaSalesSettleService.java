package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaSalesSettleDomain;
import com.talvibex.laser.service.data.model.DaSalesSettle;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 销售结算对账单服务类
 * </p>
 *
 * @package: com.talvibex.laser.service.data.service
 */

@ApiService(id = "daSalesSettleService", name = "销售结算对账单", description = "销售结算对账单服务")
public interface DaSalesSettleService extends BaseService {

    /**
     * 销售结算对账单新增
     *
     * @param daSalesSettleDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.savesalesSettle", name = "销售结算对账单新增", paramStr = "daSalesSettleDomain", description = "销售结算对账单新增")
    String savesalesSettle(DaSalesSettleDomain daSalesSettleDomain) throws ApiException;

    /**
     * 销售结算对账单批量新增
     *
     * @param daSalesSettleDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.savesalesSettleBatch", name = "销售结算对账单批量新增", paramStr = "daSalesSettleDomainList", description = "销售结算对账单批量新增")
    String savesalesSettleBatch(List<DaSalesSettleDomain> daSalesSettleDomainList) throws ApiException;

    /**
     * 销售结算对账单状态更新ID
     *
     * @param salesSettleId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.updatesalesSettleState", name = "销售结算对账单状态更新ID", paramStr = "salesSettleId,dataState,oldDataState,map", description = "销售结算对账单状态更新ID")
    void updatesalesSettleState(Integer salesSettleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售结算对账单状态更新CODE
     *
     * @param tenantCode
     * @param salesSettleCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.updatesalesSettleStateByCode", name = "销售结算对账单状态更新CODE", paramStr = "tenantCode,salesSettleCode,dataState,oldDataState,map", description = "销售结算对账单状态更新CODE")
    void updatesalesSettleStateByCode(String tenantCode, String salesSettleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 销售结算对账单修改
     *
     * @param daSalesSettleDomain
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.updatesalesSettle", name = "销售结算对账单修改", paramStr = "daSalesSettleDomain", description = "销售结算对账单修改")
    void updatesalesSettle(DaSalesSettleDomain daSalesSettleDomain) throws ApiException;

    /**
     * 根据ID获取销售结算对账单
     *
     * @param salesSettleId
     * @return DaSalesSettle
     */
    @ApiMethod(code = "da.salesSettle.getsalesSettle", name = "根据ID获取销售结算对账单", paramStr = "salesSettleId", description = "根据ID获取销售结算对账单")
    DaSalesSettle getsalesSettle(Integer salesSettleId);

    /**
     * 根据ID删除销售结算对账单
     *
     * @param salesSettleId
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.deletesalesSettle", name = "根据ID删除销售结算对账单", paramStr = "salesSettleId", description = "根据ID删除销售结算对账单")
    void deletesalesSettle(Integer salesSettleId) throws ApiException;

    /**
    * 销售结算对账单分页查询
    *
    * @param paramMap
    * @return QueryResult
    **/
    @ApiMethod(code = "da.salesSettle.querysalesSettlePage", name = "销售结算对账单分页查询", paramStr = "map", description = "销售结算对账单分页查询")
    QueryResult<DaSalesSettle> querysalesSettlePage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售结算对账单
     *
     * @param tenantCode
     * @param salesSettleCode
     * @return DaSalesSettle
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.getsalesSettleByCode", name = "根据code获取销售结算对账单", paramStr = "tenantCode,salesSettleCode", description = "根据code获取销售结算对账单")
    DaSalesSettle getsalesSettleByCode(String tenantCode, String salesSettleCode) throws ApiException;

    /**
     * 根据code删除销售结算对账单
     *
     * @param tenantCode
     * @param salesSettleCode
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettle.deletesalesSettleByCode", name = "根据code删除销售结算对账单", paramStr = "tenantCode,salesSettleCode", description = "根据code删除销售结算对账单")
    void deletesalesSettleByCode(String tenantCode, String salesSettleCode) throws ApiException;



    /**
     * 调用微信接口生成销售结算对账单
     */
    @ApiMethod(code = "da.salesSettle.generateSalesSettlementStatements", name = "调用微信接口生成销售结算对账单", paramStr = "", description = "调用微信接口生成销售结算对账单")
    void generateSalesSettlementStatements() throws ApiException;

}
