package com.talvibex.laser.service.ula.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ula.domain.UlaUsergrouplableDomain;
import com.talvibex.laser.service.ula.model.UlaUsergrouplable;

import java.util.List;
import java.util.Map;

/**
 * 标签分组用户关系 接口
 * <p>
 * 
 * ulaUsergrouplableService调度类 接口
 *
 */
@ApiService(id = "ulaUsergrouplableService", name = "标签分组用户关系", description = "标签分组用户关系服务")
public interface UlaUsergrouplableService extends BaseService {

    /**
     * 标签分组用户关系新增
     * <p>
     * 新增标签分组用户关系调度
     *
     * @param ulaUsergrouplableDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.saveUlaUsergrouplable", name = "标签分组用户关系新增", paramStr = "ulaUsergrouplableDomain", description = "标签分组用户关系新增")
    String saveUlaUsergrouplable(UlaUsergrouplableDomain ulaUsergrouplableDomain) throws ApiException;

    /**
     * 标签分组用户关系批量新增
     * <p>
     * 批量新增标签分组用户关系调度
     *
     * @param ulaUsergrouplableDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.saveUlaUsergrouplableBatch", name = "标签分组用户关系批量新增", paramStr = "ulaUsergrouplableDomainList", description = "标签分组用户关系批量新增")
    String saveUlaUsergrouplableBatch(List<UlaUsergrouplableDomain> ulaUsergrouplableDomainList) throws ApiException;


    /**
     * 标签分组用户关系状态更新ID
     * <p>
     * 标签分组用户关系状态更新ID调度
     *
     * @param usergrouplableId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.updateUlaUsergrouplableState", name = "标签分组用户关系状态更新ID", paramStr = "usergrouplableId,dataState,oldDataState,map", description = "标签分组用户关系状态更新ID")
    void updateUlaUsergrouplableState(Integer usergrouplableId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 标签分组用户关系状态更新CODE
     * <p>
     * 标签分组用户关系状态更新CODE调度
     *
     * @param tenantCode
     * @param usergrouplableCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.updateUlaUsergrouplableStateByCode", name = "标签分组用户关系状态更新CODE", paramStr = "tenantCode,usergrouplableCode,dataState,oldDataState,map", description = "标签分组用户关系状态更新CODE")
    void updateUlaUsergrouplableStateByCode(String tenantCode, String usergrouplableCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 标签分组用户关系修改
     * <p>
     * 根据ID修改标签分组用户关系调度
     *
     * @param ulaUsergrouplableDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.updateUlaUsergrouplable", name = "标签分组用户关系修改", paramStr = "ulaUsergrouplableDomain", description = "标签分组用户关系修改")
    void updateUlaUsergrouplable(UlaUsergrouplableDomain ulaUsergrouplableDomain) throws ApiException;

    /**
     * 根据ID获取标签分组用户关系
     * <p>
     * 根据ID获取标签分组用户关系调度
     * @param usergrouplableId
     * @return
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.getUlaUsergrouplable", name = "根据ID获取标签分组用户关系", paramStr = "usergrouplableId", description = "根据ID获取标签分组用户关系")
    UlaUsergrouplable getUlaUsergrouplable(Integer usergrouplableId);

    /**
     * 根据ID删除标签分组用户关系
     * <p>
     * 根据ID删除标签分组用户关系调度
     * @param usergrouplableId
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.deleteUlaUsergrouplable",name = "根据ID删除标签分组用户关系",paramStr = "usergrouplableId",description = "根据ID删除标签分组用户关系")
    void deleteUlaUsergrouplable(Integer usergrouplableId) throws ApiException;

    /**
     * 标签分组用户关系分页查询
     * <p>
     * 标签分组用户关系分页查询调度
     * @param map
     * @return
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.queryUlaUsergrouplablePage", name = "标签分组用户关系分页查询", paramStr = "map", description = "标签分组用户关系分页查询")
    QueryResult<UlaUsergrouplable> queryUlaUsergrouplablePage(Map<String, Object> map);

    /**
     * 根据code获取标签分组用户关系
     * <p>
     * 根据code获取标签分组用户关系调度
     * @param tenantCode
     * @param usergrouplableCode
     * @return
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.getUlaUsergrouplableByCode", name = "根据code获取标签分组用户关系", paramStr = "tenantCode,usergrouplableCode", description = "根据code获取标签分组用户关系")
    UlaUsergrouplable getUlaUsergrouplableByCode(String tenantCode, String usergrouplableCode) throws ApiException;

    /**
     * 根据code删除标签分组用户关系
     * <p>
     * 根据code删除标签分组用户关系调度
     * @param tenantCode
     * @param usergrouplableCode
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUsergrouplable.deleteUlaUsergrouplableByCode", name = "根据code删除标签分组用户关系", paramStr = "tenantCode,usergrouplableCode", description = "根据code删除标签分组用户关系")
    void deleteUlaUsergrouplableByCode(String tenantCode, String usergrouplableCode) throws ApiException;

}
