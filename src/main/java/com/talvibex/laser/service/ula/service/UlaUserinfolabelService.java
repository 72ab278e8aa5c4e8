package com.talvibex.laser.service.ula.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ula.domain.UlaUserinfolabelDomain;
import com.talvibex.laser.service.ula.model.UlaUserinfolabel;

import java.util.List;
import java.util.Map;

/**
 * 标签分类 接口
 * <p>
 * 
 * ulaUserinfolabelService调度类 接口
 *
 */
@ApiService(id = "ulaUserinfolabelService", name = "标签分类", description = "标签分类服务")
public interface UlaUserinfolabelService extends BaseService {

    /**
     * 标签分类新增
     * <p>
     * 新增标签分类调度
     *
     * @param ulaUserinfolabelDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.saveUlaUserinfolabel", name = "标签分类新增", paramStr = "ulaUserinfolabelDomain", description = "标签分类新增")
    String saveUlaUserinfolabel(UlaUserinfolabelDomain ulaUserinfolabelDomain) throws ApiException;

    /**
     * 标签分类批量新增
     * <p>
     * 批量新增标签分类调度
     *
     * @param ulaUserinfolabelDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.saveUlaUserinfolabelBatch", name = "标签分类批量新增", paramStr = "ulaUserinfolabelDomainList", description = "标签分类批量新增")
    String saveUlaUserinfolabelBatch(List<UlaUserinfolabelDomain> ulaUserinfolabelDomainList) throws ApiException;


    /**
     * 标签分类状态更新ID
     * <p>
     * 标签分类状态更新ID调度
     *
     * @param userinfolableId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.updateUlaUserinfolabelState", name = "标签分类状态更新ID", paramStr = "userinfolableId,dataState,oldDataState,map", description = "标签分类状态更新ID")
    void updateUlaUserinfolabelState(Integer userinfolableId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 标签分类状态更新CODE
     * <p>
     * 标签分类状态更新CODE调度
     *
     * @param tenantCode
     * @param userinfolableCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.updateUlaUserinfolabelStateByCode", name = "标签分类状态更新CODE", paramStr = "tenantCode,userinfolableCode,dataState,oldDataState,map", description = "标签分类状态更新CODE")
    void updateUlaUserinfolabelStateByCode(String tenantCode, String userinfolableCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 标签分类修改
     * <p>
     * 根据ID修改标签分类调度
     *
     * @param ulaUserinfolabelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.updateUlaUserinfolabel", name = "标签分类修改", paramStr = "ulaUserinfolabelDomain", description = "标签分类修改")
    void updateUlaUserinfolabel(UlaUserinfolabelDomain ulaUserinfolabelDomain) throws ApiException;

    /**
     * 根据ID获取标签分类
     * <p>
     * 根据ID获取标签分类调度
     * @param userinfolableId
     * @return
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.getUlaUserinfolabel", name = "根据ID获取标签分类", paramStr = "userinfolableId", description = "根据ID获取标签分类")
    UlaUserinfolabel getUlaUserinfolabel(Integer userinfolableId);

    /**
     * 根据ID删除标签分类
     * <p>
     * 根据ID删除标签分类调度
     * @param userinfolableId
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.deleteUlaUserinfolabel",name = "根据ID删除标签分类",paramStr = "userinfolableId",description = "根据ID删除标签分类")
    void deleteUlaUserinfolabel(Integer userinfolableId) throws ApiException;

    /**
     * 标签分类分页查询
     * <p>
     * 标签分类分页查询调度
     * @param map
     * @return
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.queryUlaUserinfolabelPage", name = "标签分类分页查询", paramStr = "map", description = "标签分类分页查询")
    QueryResult<UlaUserinfolabel> queryUlaUserinfolabelPage(Map<String, Object> map);

    /**
     * 根据code获取标签分类
     * <p>
     * 根据code获取标签分类调度
     * @param tenantCode
     * @param userinfolableCode
     * @return
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.getUlaUserinfolabelByCode", name = "根据code获取标签分类", paramStr = "tenantCode,userinfolableCode", description = "根据code获取标签分类")
    UlaUserinfolabel getUlaUserinfolabelByCode(String tenantCode, String userinfolableCode) throws ApiException;

    /**
     * 根据code删除标签分类
     * <p>
     * 根据code删除标签分类调度
     * @param tenantCode
     * @param userinfolableCode
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaUserinfolabel.deleteUlaUserinfolabelByCode", name = "根据code删除标签分类", paramStr = "tenantCode,userinfolableCode", description = "根据code删除标签分类")
    void deleteUlaUserinfolabelByCode(String tenantCode, String userinfolableCode) throws ApiException;


}
