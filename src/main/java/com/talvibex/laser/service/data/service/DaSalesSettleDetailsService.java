package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaSalesSettleDetailsDomain;
import com.talvibex.laser.service.data.model.DaSalesSettleDetails;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 销售结算对账单明细服务类
 * </p>
 *
 * @package: com.talvibex.laser.service.data.service
 */

@ApiService(id = "daSalesSettleDetailsService", name = "销售结算对账单明细", description = "销售结算对账单明细服务")
public interface DaSalesSettleDetailsService extends BaseService {

    /**
     * 销售结算对账单明细新增
     *
     * @param daSalesSettleDetailsDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.savesalesSettleDetails", name = "销售结算对账单明细新增", paramStr = "daSalesSettleDetailsDomain", description = "销售结算对账单明细新增")
    String savesalesSettleDetails(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain) throws ApiException;

    /**
     * 销售结算对账单明细批量新增
     *
     * @param daSalesSettleDetailsDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.savesalesSettleDetailsBatch", name = "销售结算对账单明细批量新增", paramStr = "daSalesSettleDetailsDomainList", description = "销售结算对账单明细批量新增")
    String savesalesSettleDetailsBatch(List<DaSalesSettleDetailsDomain> daSalesSettleDetailsDomainList) throws ApiException;

    /**
     * 销售结算对账单明细状态更新ID
     *
     * @param salesSettleDetailsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.updatesalesSettleDetailsState", name = "销售结算对账单明细状态更新ID", paramStr = "salesSettleDetailsId,dataState,oldDataState,map", description = "销售结算对账单明细状态更新ID")
    void updatesalesSettleDetailsState(Integer salesSettleDetailsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售结算对账单明细状态更新CODE
     *
     * @param tenantCode
     * @param salesSettleDetailsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.updatesalesSettleDetailsStateByCode", name = "销售结算对账单明细状态更新CODE", paramStr = "tenantCode,salesSettleDetailsCode,dataState,oldDataState,map", description = "销售结算对账单明细状态更新CODE")
    void updatesalesSettleDetailsStateByCode(String tenantCode, String salesSettleDetailsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 销售结算对账单明细修改
     *
     * @param daSalesSettleDetailsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.updatesalesSettleDetails", name = "销售结算对账单明细修改", paramStr = "daSalesSettleDetailsDomain", description = "销售结算对账单明细修改")
    void updatesalesSettleDetails(DaSalesSettleDetailsDomain daSalesSettleDetailsDomain) throws ApiException;

    /**
     * 根据ID获取销售结算对账单明细
     *
     * @param salesSettleDetailsId
     * @return DaSalesSettleDetails
     */
    @ApiMethod(code = "da.salesSettleDetails.getsalesSettleDetails", name = "根据ID获取销售结算对账单明细", paramStr = "salesSettleDetailsId", description = "根据ID获取销售结算对账单明细")
    DaSalesSettleDetails getsalesSettleDetails(Integer salesSettleDetailsId);

    /**
     * 根据ID删除销售结算对账单明细
     *
     * @param salesSettleDetailsId
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.deletesalesSettleDetails", name = "根据ID删除销售结算对账单明细", paramStr = "salesSettleDetailsId", description = "根据ID删除销售结算对账单明细")
    void deletesalesSettleDetails(Integer salesSettleDetailsId) throws ApiException;

    /**
    * 销售结算对账单明细分页查询
    *
    * @param paramMap
    * @return QueryResult
    **/
    @ApiMethod(code = "da.salesSettleDetails.querysalesSettleDetailsPage", name = "销售结算对账单明细分页查询", paramStr = "map", description = "销售结算对账单明细分页查询")
    QueryResult<DaSalesSettleDetails> querysalesSettleDetailsPage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售结算对账单明细
     *
     * @param tenantCode
     * @param salesSettleDetailsCode
     * @return DaSalesSettleDetails
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.getsalesSettleDetailsByCode", name = "根据code获取销售结算对账单明细", paramStr = "tenantCode,salesSettleDetailsCode", description = "根据code获取销售结算对账单明细")
    DaSalesSettleDetails getsalesSettleDetailsByCode(String tenantCode, String salesSettleDetailsCode) throws ApiException;

    /**
     * 根据code删除销售结算对账单明细
     *
     * @param tenantCode
     * @param salesSettleDetailsCode
     * @throws ApiException
     */
    @ApiMethod(code = "da.salesSettleDetails.deletesalesSettleDetailsByCode", name = "根据code删除销售结算对账单明细", paramStr = "tenantCode,salesSettleDetailsCode", description = "根据code删除销售结算对账单明细")
    void deletesalesSettleDetailsByCode(String tenantCode, String salesSettleDetailsCode) throws ApiException;

}
