package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Published as "ocContractproService" for extension rows attached to an order; each ApiMethod code
 * is the public contract. Unlike the other services the code-based key is contractproBillcode,
 * paired with tenantCode, and querycontractproByOrderCode instead looks rows up by the owning
 * order's contractBillcode, returning a list because one order can hold several extension rows.
 * State changes pass target and expected old dataState so the transition can be conditioned on the
 * current value, with paramMap for extra conditions, exposed to callers under the name "map".
 * createContractPro also takes its input as a raw map named "map" rather than a domain object, so
 * its accepted keys are defined only by the implementation. getcontractpro, querycontractproPage
 * and createContractPro declare no ApiException.
 */
@ApiService(id="ocContractproService",name="订单扩展表",description="订单扩展表服务")
public interface OcContractproService extends BaseService{
	
    /**
     * 保存订单扩展表信息
     * @param ocContractproDomain 订单扩展表信息
     * @return String
     */
    @ApiMethod(code="oc.contractpro.savecontractpro",name="订单扩展表新增",paramStr="ocContractproDomain",description="订单扩展表新增")
    public String savecontractpro(OcContractproDomain ocContractproDomain) throws ApiException;

    /**
     * 批量保存订单扩展表信息
     * @param ocContractproDomainList 订单扩展表信息集合
     * @return String
     */
    @ApiMethod(code="oc.contractpro.savecontractproBatch",name="订单扩展表批量新增",paramStr="ocContractproDomainList",description="订单扩展表批量新增")
    public String savecontractproBatch(List<OcContractproDomain> ocContractproDomainList) throws ApiException;

    /**
     * 通过id更新订单扩展表信息的数据状态
     * @param contractproId 订单扩展表信息entyId
     * @param dataState 目标状态
     * @param oldDataState 原状态
     * @param paramMap 可能需要的条件
     */
    @ApiMethod(code="oc.contractpro.updatecontractproState",name="订单扩展表状态更新ID",paramStr="contractproId,dataState,oldDataState,map",description="订单扩展表状态更新ID")
    public void updatecontractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 通过编码更新订单扩展表信息的数据状态
     * @param tenantCode 租户码
     * @param contractproBillcode 订单扩展表信息code
     * @param dataState 目标状态
     * @param oldDataState 原状态
     * @param paramMap 可能需要的条件
     */
    @ApiMethod(code="oc.contractpro.updatecontractproStateByCode",name="订单扩展表状态更新CODE",paramStr="tenantCode,contractproBillcode,dataState,oldDataState,map",description="订单扩展表状态更新CODE")
    public void updatecontractproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 更新订单扩展表信息
     * @param ocContractproDomain 订单扩展表信息
     * @return void
     */
    @ApiMethod(code="oc.contractpro.updatecontractpro",name="订单扩展表修改",paramStr="ocContractproDomain",description="订单扩展表修改")
    public void updatecontractpro(OcContractproDomain ocContractproDomain) throws ApiException;

    /**
     * 通过 id 获得订单扩展表信息
     * @param contractproId
     * @return OcContractpro
     */
    @ApiMethod(code="oc.contractpro.getcontractpro",name="根据ID获取订单扩展表",paramStr="contractproId",description="根据ID获取订单扩展表")
    public OcContractpro getcontractpro(Integer contractproId);

    /**
     * 通过id删除 订单扩展表信息中的一条数据
     * @param contractproId
     * @return void
     */
    @ApiMethod(code="oc.contractpro.deletecontractpro",name="根据ID删除订单扩展表",paramStr="contractproId",description="根据ID删除订单扩展表")
    public void deletecontractpro(Integer contractproId) throws ApiException;

    /**
     * 按传入的条件分页查询 订单扩展表信息
     * @param paramMap
     * @return QueryResult<OcContractpro>
     */
    @ApiMethod(code="oc.contractpro.querycontractproPage",name="订单扩展表分页查询",paramStr="map",description="订单扩展表分页查询")
    public QueryResult<OcContractpro> querycontractproPage(Map<String, Object> paramMap);

    /**
     * 通过 tenantCode 获得 订单扩展表信息中的 订单扩展表信息
     * @param tenantCode 租户码
     * @param contractproBillcode 订单扩展表信息编码
     * @return OcContractpro
     */
    @ApiMethod(code="oc.contractpro.getcontractproByCode",name="根据code获取订单扩展表",paramStr="tenantCode,contractproBillcode",description="根据code获取订单扩展表")
    public OcContractpro getcontractproByCode(String tenantCode, String contractproBillcode) throws ApiException;

    /**
     * 通过编码删除 订单扩展表信息中的一条数据
     * @param tenantCode 租户码
     * @param contractproBillcode 订单扩展表信息编码
     * @return void
     */
    @ApiMethod(code="oc.contractpro.deletecontractproByCode",name="根据code删除订单扩展表",paramStr="tenantCode,contractproBillcode",description="根据code删除订单扩展表")
    public void deletecontractproByCode(String tenantCode, String contractproBillcode)throws ApiException;

    /**
     * 根据订单获取信息
     * @param tenantCode  租户
     * @param contractBillcode 订单编码
     * @return 扩展信息
     * @throws ApiException 异常
     */

    @ApiMethod(code = "oc.contractpro.querycontractproByOrderCode", name = "根据订单获取信息", paramStr = "tenantCode,contractBillcode", description = "根据订单获取信息")
    public List<OcContractpro> querycontractproByOrderCode(String tenantCode, String contractBillcode) throws ApiException;

    /**
     * 保存订单附属属性
     * @param paramsMap 数据源
     * @return String
     */
    @ApiMethod(code="oc.contractpro.createContractPro",name="保存订单附属属性",paramStr="map",description="保存订单附属属性")
    public String createContractPro(Map<String, Object> paramsMap);

	List<String> getContractBillcodeByContractpro(Map<String, Object> map);
	List<String> intersectionContractBillcodeData(Map<String, Object> map, List<String> contractBillcodeList);
}
