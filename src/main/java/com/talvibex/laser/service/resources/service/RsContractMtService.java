package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsContractMtDomain;
import com.talvibex.laser.service.resources.model.RsContractMt;

import java.util.List;
import java.util.Map;

/**
 *
 * RsContractMtService接口
 * 合同维保服务
 *
 */
@ApiService(id="rsContractMtService",name="合同维保",description="合同维保服务")
public interface RsContractMtService extends BaseService {

    /**
     * 合同维保新增
     * @param rsContractMtDomain 合同维保Domain
     * @return 合同维保id
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.saveContractMt",name="合同维保新增",paramStr="rsContractMtDomain",description="合同维保新增")
    String saveContractMt(RsContractMtDomain rsContractMtDomain) throws ApiException ;

    /**
     * 合同维保批量新增
     * @param rsContractMtDomainList 合同维保Domain
     * @return 合同维保id
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.saveContractMtBatch",name="合同维保批量新增",paramStr="rsContractMtDomainList",description="合同维保批量新增")
    String saveContractMtBatch(List<RsContractMtDomain> rsContractMtDomainList) throws ApiException ;

    /**
     * 合同维保状态更新ID
     * @param contractMtId 合同维保ID
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.updateContractMtState",name="合同维保状态更新ID",paramStr="contractMtId,dataState,oldDataState,map",description="合同维保状态更新ID")
    void updateContractMtState(Integer contractMtId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    /**
     * 合同维保状态更新CODE
     * @param tenantCode 租户码
     * @param contractMt 合同维保内码
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.updateContractMtStateByCode",name="合同维保状态更新CODE",paramStr="tenantCode,contractMt,dataState,oldDataState,map",description="合同维保状态更新CODE")
    void updateContractMtStateByCode(String tenantCode, String contractMt, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    /**
     * 合同维保修改
     * @param rsContractMtDomain 合同维保Domain对象
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.updateContractMt",name="合同维保修改",paramStr="rsContractMtDomain",description="合同维保修改")
    void updateContractMt(RsContractMtDomain rsContractMtDomain) throws ApiException ;

    /**
     * 根据ID获取合同维保Model对象
     * @param contractMtId 合同维保ID
     */
    @ApiMethod(code="rs.contractMt.getContractMt",name="根据ID获取合同维保",paramStr="contractMtId",description="根据ID获取合同维保")
    RsContractMt getContractMt(Integer contractMtId);

    /**
     * 根据ID删除合同维保Model对象
     * @param contractMtId 合同维保ID
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.deleteContractMt",name="根据ID删除合同维保",paramStr="contractMtId",description="根据ID删除合同维保")
    void deleteContractMt(Integer contractMtId) throws ApiException ;

    /**
     * 合同维保分页查询
     * @param map 查询参数
     * @return 合同维保Model分页对象查询结果
     */
    @ApiMethod(code="rs.contractMt.queryContractMtPage",name="合同维保分页查询",paramStr="map",description="合同维保分页查询")
    QueryResult<RsContractMt> queryContractMtPage(Map<String, Object> map);

    /**
     * 根据code获取合同维保Model
     * @param tenantCode 租户
     * @param contractMt 合同维保内码
     * @return 合同维保Model对象
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.getContractMtByCode",name="根据code获取合同维保",paramStr="tenantCode,contractMt",description="根据code获取合同维保")
    RsContractMt getContractMtByCode(String tenantCode, String contractMt) throws ApiException ;

    /**
     * 根据code删除合同维保Model
     * @param tenantCode 租户
     * @param contractMt 合同维保内码
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.deleteContractMtByCode",name="根据code删除合同维保",paramStr="tenantCode,contractMt",description="根据code删除合同维保")
    void deleteContractMtByCode(String tenantCode, String contractMt) throws ApiException ;

    /**
     * 提交合同维保审批
     * @param rsContractMtDomainList 合同维保Domain对象
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.actSubmitMt",name="提交合同维保审批",paramStr="rsContractMtDomainList",description="提交合同维保审批")
    void actSubmitMt(List<RsContractMtDomain> rsContractMtDomainList) throws ApiException ;

    /**
     * 审核回调
     * @param paramMap 审核回调参数
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.contractMt.actAuditCallMt",name="审核回调",paramStr="map",description="审核回调")
    void actAuditCallMt(Map<String,Object> paramMap)throws ApiException ;
}
