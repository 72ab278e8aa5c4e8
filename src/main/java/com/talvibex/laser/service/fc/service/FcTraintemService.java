package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcTraintemDomain;
import com.talvibex.laser.service.fc.model.FcTraintem;

import java.util.List;
import java.util.Map;

/**
 * 培训
 *
 */
@ApiService(id = "fcTraintemService", name = "培训", description = "培训服务")
public interface FcTraintemService extends BaseService {

    /**
    * 培训新增
    * @param fcTraintemDomain 入参参数
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.saveTraintem", name = "培训新增", paramStr = "fcTraintemDomain", description = "培训新增")
    public String saveTraintem(FcTraintemDomain fcTraintemDomain) throws ApiException;

    /**
    * 培训批量新增
    * @param fcTraintemDomainList 入参参数列表
    * @return String 处理信息
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.saveTraintemBatch", name = "培训批量新增", paramStr = "fcTraintemDomainList", description = "培训批量新增")
    public String saveTraintemBatch(List<FcTraintemDomain> fcTraintemDomainList) throws ApiException;

    /**
    * 培训状态更新ID
    * @param traintemId 参考id
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.updateTraintemState", name = "培训状态更新ID", paramStr = "traintemId,dataState,oldDataState", description = "培训状态更新ID")
    public void updateTraintemState(Integer traintemId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 培训状态更新CODE
    * @param tenantCode 租户
    * @param traintemCode 参考code
    * @param dataState 需要处于的数据状态
    * @param oldDataState 数据的原状态
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.updateTraintemStateByCode", name = "培训状态更新CODE", paramStr = "tenantCode,traintemCode,dataState,oldDataState", description = "培训状态更新CODE")
    public void updateTraintemStateByCode(String tenantCode, String traintemCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
    * 培训修改
    * @param fcTraintemDomain 入参参数
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.updateTraintem", name = "培训修改", paramStr = "fcTraintemDomain", description = "培训修改")
    public void updateTraintem(FcTraintemDomain fcTraintemDomain) throws ApiException;

    /**
    * 根据ID获取培训信息
    * @param traintemId 参考id
    * @return fcTraintem 培训key对应的数据
    */
    @ApiMethod(code = "fc.fctraintem.getTraintem", name = "根据ID获取培训", paramStr = "traintemId", description = "根据ID获取培训")
    public FcTraintem getTraintem(Integer traintemId);

    /**
    * 根据ID删除培训
    * @param traintemId 参考id
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.deleteTraintem", name = "根据ID删除培训", paramStr = "traintemId", description = "根据ID删除培训")
    public void deleteTraintem(Integer traintemId) throws ApiException;

    /**
    * 培训分页查询
    * @param map 入参参数
    * @return 培训分页列表
    */
    @ApiMethod(code = "fc.fctraintem.queryTraintemPage", name = "培训分页查询", paramStr = "map", description = "培训分页查询")
    public QueryResult<FcTraintem> queryTraintemPage(Map<String, Object> map);

    /**
    * 根据code获取培训信息
    * @param tenantCode 租户
    * @param traintemCode 参考code
    * @return fcTraintem 培训key对应的数据
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.getTraintemByCode", name = "根据code获取培训", paramStr = "tenantCode,traintemCode", description = "根据code获取培训")
    public FcTraintem getTraintemByCode(String tenantCode, String traintemCode) throws ApiException;

    /**
    * 根据code删除培训
    * @param tenantCode 租户
    * @param traintemCode 参考code
    * @throws ApiException 接口异常
    */
    @ApiMethod(code = "fc.fctraintem.deleteTraintemByCode", name = "根据code删除培训", paramStr = "tenantCode,traintemCode", description = "根据code删除培训")
    public void deleteTraintemByCode(String tenantCode, String traintemCode) throws ApiException;

}
