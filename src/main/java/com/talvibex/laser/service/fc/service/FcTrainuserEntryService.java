package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcTrainuserEntryDomain;
import com.talvibex.laser.service.fc.model.FcTrainuserEntry;

import java.util.List;
import java.util.Map;

/**
 * 用户培训条目
 *
 */
@ApiService(id = "fcTrainuserEntryService", name = "用户培训条目", description = "用户培训条目服务")
public interface FcTrainuserEntryService extends BaseService {

    /**
    * 用户培训条目新增
    * @param fcTrainuserEntryDomain 入参参数
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.saveTrainuserEntry", name = "用户培训条目新增", paramStr = "fcTrainuserEntryDomain", description = "用户培训条目新增")
    public String saveTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain) throws ApiException;

    /**
    * 用户培训条目批量新增
    * @param fcTrainuserEntryDomainList 入参参数列表
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.saveTrainuserEntryBatch", name = "用户培训条目批量新增", paramStr = "fcTrainuserEntryDomainList", description = "用户培训条目批量新增")
    public String saveTrainuserEntryBatch(List<FcTrainuserEntryDomain> fcTrainuserEntryDomainList) throws ApiException;

    /**
    * 用户培训条目状态更新ID
    * @param trainuserEntryId 参考id
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.updateTrainuserEntryState", name = "用户培训条目状态更新ID", paramStr = "trainuserEntryId,dataState,oldDataState", description = "用户培训条目状态更新ID")
    public void updateTrainuserEntryState(Integer trainuserEntryId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 用户培训条目状态更新CODE
    * @param tenantCode 租户
    * @param trainuserEntryCode 参考code
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.updateTrainuserEntryStateByCode", name = "用户培训条目状态更新CODE", paramStr = "tenantCode,trainuserEntryCode,dataState,oldDataState", description = "用户培训条目状态更新CODE")
    public void updateTrainuserEntryStateByCode(String tenantCode, String trainuserEntryCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 用户培训条目修改
    * @param fcTrainuserEntryDomain 入参参数
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.updateTrainuserEntry", name = "用户培训条目修改", paramStr = "fcTrainuserEntryDomain", description = "用户培训条目修改")
    public void updateTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain) throws ApiException;

    /**
    * 根据ID获取用户培训条目信息
    * @param trainuserEntryId 参考id
    * @return fcTrainuserEntry 用户培训条目key对应的数据
    */
    @ApiMethod(code = "fc.fctrainuserentry.getTrainuserEntry", name = "根据ID获取用户培训条目", paramStr = "trainuserEntryId", description = "根据ID获取用户培训条目")
    public FcTrainuserEntry getTrainuserEntry(Integer trainuserEntryId);

    /**
    * 根据ID删除用户培训条目
    * @param trainuserEntryId 参考id
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.deleteTrainuserEntry", name = "根据ID删除用户培训条目", paramStr = "trainuserEntryId", description = "根据ID删除用户培训条目")
    public void deleteTrainuserEntry(Integer trainuserEntryId) throws ApiException;

    /**
    * 用户培训条目分页查询
    * @param map 入参参数
    * @return 用户培训条目分页列表
    */
    @ApiMethod(code = "fc.fctrainuserentry.queryTrainuserEntryPage", name = "用户培训条目分页查询", paramStr = "map", description = "用户培训条目分页查询")
    public QueryResult<FcTrainuserEntry> queryTrainuserEntryPage(Map<String, Object> map);

    /**
    * 根据code获取用户培训条目信息
    * @param tenantCode 租户
    * @param trainuserEntryCode 参考code
    * @return fcTrainuserEntry 用户培训条目key对应的数据
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.getTrainuserEntryByCode", name = "根据code获取用户培训条目", paramStr = "tenantCode,trainuserEntryCode", description = "根据code获取用户培训条目")
    public FcTrainuserEntry getTrainuserEntryByCode(String tenantCode, String trainuserEntryCode) throws ApiException;

    /**
    * 根据code删除用户培训条目
    * @param tenantCode 租户
    * @param trainuserEntryCode 参考code
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctrainuserentry.deleteTrainuserEntryByCode", name = "根据code删除用户培训条目", paramStr = "tenantCode,trainuserEntryCode", description = "根据code删除用户培训条目")
    public void deleteTrainuserEntryByCode(String tenantCode, String trainuserEntryCode) throws ApiException;

}
