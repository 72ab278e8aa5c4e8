package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcTraintemEntryDomain;
import com.talvibex.laser.service.fc.model.FcTraintemEntry;

import java.util.List;
import java.util.Map;

/**
 * 培训条目
 *
 */
@ApiService(id = "fcTraintemEntryService", name = "培训条目", description = "培训条目服务")
public interface FcTraintemEntryService extends BaseService {

    /**
    * 培训条目新增
    * @param fcTraintemEntryDomain 入参参数
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.saveTraintemEntry", name = "培训条目新增", paramStr = "fcTraintemEntryDomain", description = "培训条目新增")
    public String saveTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain) throws ApiException;

    /**
    * 培训条目批量新增
    * @param fcTraintemEntryDomainList 入参参数列表
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.saveTraintemEntryBatch", name = "培训条目批量新增", paramStr = "fcTraintemEntryDomainList", description = "培训条目批量新增")
    public String saveTraintemEntryBatch(List<FcTraintemEntryDomain> fcTraintemEntryDomainList) throws ApiException;

    /**
    * 培训条目状态更新ID
    * @param traintemEntryId 参考id
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.updateTraintemEntryState", name = "培训条目状态更新ID", paramStr = "traintemEntryId,dataState,oldDataState", description = "培训条目状态更新ID")
    public void updateTraintemEntryState(Integer traintemEntryId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 培训条目状态更新CODE
    * @param tenantCode 租户
    * @param traintemEntryCode 参考code
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.updateTraintemEntryStateByCode", name = "培训条目状态更新CODE", paramStr = "tenantCode,traintemEntryCode,dataState,oldDataState", description = "培训条目状态更新CODE")
    public void updateTraintemEntryStateByCode(String tenantCode, String traintemEntryCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 培训条目修改
    * @param fcTraintemEntryDomain 入参参数
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.updateTraintemEntry", name = "培训条目修改", paramStr = "fcTraintemEntryDomain", description = "培训条目修改")
    public void updateTraintemEntry(FcTraintemEntryDomain fcTraintemEntryDomain) throws ApiException;

    /**
    * 根据ID获取培训条目信息
    * @param traintemEntryId 参考id
    * @return fcTraintemEntry 培训条目key对应的数据
    */
    @ApiMethod(code = "fc.fctraintementry.getTraintemEntry", name = "根据ID获取培训条目", paramStr = "traintemEntryId", description = "根据ID获取培训条目")
    public FcTraintemEntry getTraintemEntry(Integer traintemEntryId);

    /**
    * 根据ID删除培训条目
    * @param traintemEntryId 参考id
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.deleteTraintemEntry", name = "根据ID删除培训条目", paramStr = "traintemEntryId", description = "根据ID删除培训条目")
    public void deleteTraintemEntry(Integer traintemEntryId) throws ApiException;

    /**
    * 培训条目分页查询
    * @param map 入参参数
    * @return 培训条目分页列表
    */
    @ApiMethod(code = "fc.fctraintementry.queryTraintemEntryPage", name = "培训条目分页查询", paramStr = "map", description = "培训条目分页查询")
    public QueryResult<FcTraintemEntry> queryTraintemEntryPage(Map<String, Object> map);

    /**
    * 根据code获取培训条目信息
    * @param tenantCode 租户
    * @param traintemEntryCode 参考code
    * @return fcTraintemEntry 培训条目key对应的数据
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.getTraintemEntryByCode", name = "根据code获取培训条目", paramStr = "tenantCode,traintemEntryCode", description = "根据code获取培训条目")
    public FcTraintemEntry getTraintemEntryByCode(String tenantCode, String traintemEntryCode) throws ApiException;

    /**
    * 根据code删除培训条目
    * @param tenantCode 租户
    * @param traintemEntryCode 参考code
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintementry.deleteTraintemEntryByCode", name = "根据code删除培训条目", paramStr = "tenantCode,traintemEntryCode", description = "根据code删除培训条目")
    public void deleteTraintemEntryByCode(String tenantCode, String traintemEntryCode) throws ApiException;

}
