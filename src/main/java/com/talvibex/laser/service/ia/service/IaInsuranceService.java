package com.talvibex.laser.service.ia.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.domain.IaInsuranceDomain;
import com.talvibex.laser.service.ia.domain.OcContractDomain;
import com.talvibex.laser.service.ia.model.IaInsurance;

import java.util.List;
import java.util.Map;

/**
 * 保险
 */
@ApiService(id = "iaInsuranceService", name = "保险", description = "保险服务")
public interface IaInsuranceService extends BaseService {
    /**
     * 新增保险
     */
    @ApiMethod(code = "ia.insurance.saveInsurance", name = "保险新增", paramStr = "iaInsuranceDomain", description = "保险新增")
    public String saveInsurance(IaInsuranceDomain iaInsuranceDomain) throws ApiException;

    /**
     * 批量新增保险
     */
    @ApiMethod(code = "ia.insurance.saveInsuranceBatch", name = "保险批量新增", paramStr = "iaInsuranceDomainList", description = "保险批量新增")
    public String saveInsuranceBatch(List<IaInsuranceDomain> iaInsuranceDomainList) throws ApiException;

    /**
     * 保险状态更新ID
     */
    @ApiMethod(code = "ia.insurance.updateInsuranceState", name = "保险状态更新ID", paramStr = "insuranceId,dataState,oldDataState,map", description = "保险状态更新ID")
    public void updateInsuranceState(Integer insuranceId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 保险状态更新CODE
     */
    @ApiMethod(code = "ia.insurance.updateInsuranceStateByCode", name = "保险状态更新CODE", paramStr = "tenantCode,insuranceCode,dataState,oldDataState,map", description = "保险状态更新CODE")
    public void updateInsuranceStateByCode(String tenantCode, String insuranceCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 修改保险
     */
    @ApiMethod(code = "ia.insurance.updateInsurance", name = "保险修改", paramStr = "iaInsuranceDomain", description = "保险修改")
    public void updateInsurance(IaInsuranceDomain iaInsuranceDomain) throws ApiException;

    /**
     * 获取保险 通过ID
     */
    @ApiMethod(code = "ia.insurance.getInsurance", name = "根据ID获取保险", paramStr = "insuranceId", description = "根据ID获取保险")
    public IaInsurance getInsurance(Integer insuranceId);

    /**
     * 删除保险
     */
    @ApiMethod(code = "ia.insurance.deleteInsurance", name = "根据ID删除保险", paramStr = "insuranceId", description = "根据ID删除保险")
    public void deleteInsurance(Integer insuranceId) throws ApiException;

    /**
     * 保险数据查询
     */
    @ApiMethod(code = "ia.insurance.queryInsurancePage", name = "保险分页查询", paramStr = "map", description = "保险分页查询")
    public QueryResult<IaInsurance> queryInsurancePage(Map<String, Object> paraMap);

    /**
     * 获取保险 通过CODE
     */
    @ApiMethod(code = "ia.insurance.getInsuranceByCode", name = "根据code获取保险", paramStr = "tenantCode,insuranceCode", description = "根据code获取保险")
    public IaInsurance getInsuranceByCode(String tenantCode, String insuranceCode) throws ApiException;

    /**
     * 删除保险 通过CODE
     */
    @ApiMethod(code = "ia.insurance.deleteInsuranceByCode", name = "根据code删除保险", paramStr = "tenantCode,insuranceCode", description = "根据code删除保险")
    public void deleteInsuranceByCode(String tenantCode, String insuranceCode) throws ApiException;

    /**
     * 订单推送生成保险单
     */
    @ApiMethod(code = "ia.insurance.sendOrderInsurance", name = "订单推送生成保险单", paramStr = "ocContractDomain", description = "订单推送生成保险单")
    public String sendOrderInsurance(OcContractDomain ocContractDomain);
}
