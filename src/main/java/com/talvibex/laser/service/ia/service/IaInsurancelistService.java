package com.talvibex.laser.service.ia.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.domain.IaInsurancelistDomain;
import com.talvibex.laser.service.ia.model.IaInsurancelist;

import java.util.List;
import java.util.Map;

/**
 * 人员
 */
@ApiService(id = "iaInsurancelistService", name = "人员", description = "人员服务")
public interface IaInsurancelistService extends BaseService {
    /**
     * 新增人员
     */
    @ApiMethod(code = "ia.insurancelist.saveInsurancelist", name = "人员新增", paramStr = "iaInsurancelistDomain", description = "人员新增")
    public String saveInsurancelist(IaInsurancelistDomain iaInsurancelistDomain) throws ApiException;

    /**
     * 批量新增人员
     */
    @ApiMethod(code = "ia.insurancelist.saveInsurancelistBatch", name = "人员批量新增", paramStr = "iaInsurancelistDomainList", description = "人员批量新增")
    public String saveInsurancelistBatch(List<IaInsurancelistDomain> iaInsurancelistDomainList) throws ApiException;

    /**
     * 人员状态更新ID
     */
    @ApiMethod(code = "ia.insurancelist.updateInsurancelistState", name = "人员状态更新ID", paramStr = "insurancelistId,dataState,oldDataState,map", description = "人员状态更新ID")
    public void updateInsurancelistState(Integer insurancelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 人员状态更新CODE
     */
    @ApiMethod(code = "ia.insurancelist.updateInsurancelistStateByCode", name = "人员状态更新CODE", paramStr = "tenantCode,insurancelistCode,dataState,oldDataState,map", description = "人员状态更新CODE")
    public void updateInsurancelistStateByCode(String tenantCode, String insurancelistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改人员
     */
    @ApiMethod(code = "ia.insurancelist.updateInsurancelist", name = "人员修改", paramStr = "iaInsurancelistDomain", description = "人员修改")
    public void updateInsurancelist(IaInsurancelistDomain iaInsurancelistDomain) throws ApiException;

    /**
     * 获取人员 通过ID
     */
    @ApiMethod(code = "ia.insurancelist.getInsurancelist", name = "根据ID获取人员", paramStr = "insurancelistId", description = "根据ID获取人员")
    public IaInsurancelist getInsurancelist(Integer insurancelistId);

    /**
     * 删除人员
     */
    @ApiMethod(code = "ia.insurancelist.deleteInsurancelist", name = "根据ID删除人员", paramStr = "insurancelistId", description = "根据ID删除人员")
    public void deleteInsurancelist(Integer insurancelistId) throws ApiException;

    /**
     * 人员数据查询
     */
    @ApiMethod(code = "ia.insurancelist.queryInsurancelistPage", name = "人员分页查询", paramStr = "map", description = "人员分页查询")
    public QueryResult<IaInsurancelist> queryInsurancelistPage(Map<String, Object> paraMap);

    /**
     * 获取人员 通过CODE
     */
    @ApiMethod(code = "ia.insurancelist.getInsurancelistByCode", name = "根据code获取人员", paramStr = "tenantCode,insurancelistCode", description = "根据code获取人员")
    public IaInsurancelist getInsurancelistByCode(String tenantCode, String insurancelistCode) throws ApiException;

    /**
     * 删除人员 通过CODE
     */
    @ApiMethod(code = "ia.insurancelist.deleteInsurancelistByCode", name = "根据code删除人员", paramStr = "tenantCode,insurancelistCode", description = "根据code删除人员")
    public void deleteInsurancelistByCode(String tenantCode, String insurancelistCode) throws ApiException;

}
