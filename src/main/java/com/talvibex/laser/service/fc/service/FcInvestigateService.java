package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcInvestigateDomain;
import com.talvibex.laser.service.fc.model.FcInvestigate;

import java.util.List;
import java.util.Map;

/**
 * 考察
 *
 */
@ApiService(id = "fcInvestigateService", name = "考察", description = "考察服务")
public interface FcInvestigateService extends BaseService {

    /**
    * 考察新增
    * @param fcInvestigateDomain 入参参数
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.saveInvestigate", name = "考察新增", paramStr = "fcInvestigateDomain", description = "考察新增")
    public String saveInvestigate(FcInvestigateDomain fcInvestigateDomain) throws ApiException;

    /**
    * 考察批量新增
    * @param fcInvestigateDomainList 入参参数列表
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.saveInvestigateBatch", name = "考察批量新增", paramStr = "fcInvestigateDomainList", description = "考察批量新增")
    public String saveInvestigateBatch(List<FcInvestigateDomain> fcInvestigateDomainList) throws ApiException;

    /**
    * 考察状态更新ID
    * @param investigateId 参考id
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.updateInvestigateState", name = "考察状态更新ID", paramStr = "investigateId,dataState,oldDataState", description = "考察状态更新ID")
    public void updateInvestigateState(Integer investigateId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 考察状态更新CODE
    * @param tenantCode 租户
    * @param investigateCode 参考code
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.updateInvestigateStateByCode", name = "考察状态更新CODE", paramStr = "tenantCode,investigateCode,dataState,oldDataState", description = "考察状态更新CODE")
    public void updateInvestigateStateByCode(String tenantCode, String investigateCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 考察修改
    * @param fcInvestigateDomain 入参参数
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.updateInvestigate", name = "考察修改", paramStr = "fcInvestigateDomain", description = "考察修改")
    public void updateInvestigate(FcInvestigateDomain fcInvestigateDomain) throws ApiException;

    /**
    * 根据ID获取考察信息
    * @param investigateId 参考id
    * @return fcInvestigate 考察key对应的数据
    */
    @ApiMethod(code = "fc.fcinvestigate.getInvestigate", name = "根据ID获取考察", paramStr = "investigateId", description = "根据ID获取考察")
    public FcInvestigate getInvestigate(Integer investigateId);

    /**
    * 根据ID删除考察
    * @param investigateId 参考id
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.deleteInvestigate", name = "根据ID删除考察", paramStr = "investigateId", description = "根据ID删除考察")
    public void deleteInvestigate(Integer investigateId) throws ApiException;

    /**
    * 考察分页查询
    * @param map 入参参数
    * @return 考察分页列表
    */
    @ApiMethod(code = "fc.fcinvestigate.queryInvestigatePage", name = "考察分页查询", paramStr = "map", description = "考察分页查询")
    public QueryResult<FcInvestigate> queryInvestigatePage(Map<String, Object> map);

    /**
    * 根据code获取考察信息
    * @param tenantCode 租户
    * @param investigateCode 参考code
    * @return fcInvestigate 考察key对应的数据
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.getInvestigateByCode", name = "根据code获取考察", paramStr = "tenantCode,investigateCode", description = "根据code获取考察")
    public FcInvestigate getInvestigateByCode(String tenantCode, String investigateCode) throws ApiException;

    /**
    * 根据code删除考察
    * @param tenantCode 租户
    * @param investigateCode 参考code
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.deleteInvestigateByCode", name = "根据code删除考察", paramStr = "tenantCode,investigateCode", description = "根据code删除考察")
    public void deleteInvestigateByCode(String tenantCode, String investigateCode) throws ApiException;

    /**
    * 回调更新考察状态
    * @param tenantCode 租户
    * @param investigateCode 参考code
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fcinvestigate.updateInvestigateCallBack", name = "回调更新考察状态", paramStr = "tenantCode,investigateCode", description = "回调更新考察状态")
    public String updateInvestigateCallBack(String tenantCode, String investigateCode) throws ApiException;

}
