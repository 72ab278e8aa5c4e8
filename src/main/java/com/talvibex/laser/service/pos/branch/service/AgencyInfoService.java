/*
 * Declares the remote contract for agency records and extends BaseService. Writes go in as
 * PosAgencyInfoDomain. Reads come back as PosAgencyInfo, either singly by the numeric agencyInfoId
 * or the text agenId, or as a QueryResult page built from a free-form Map of criteria. The state
 * change takes the record id plus new and old dataState values. Save, both updates and delete
 * declare ApiException; the two lookups, the paged query and the cache refresh declare none, and
 * the refresh takes no input and returns nothing.
 */
package com.talvibex.laser.service.pos.branch.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.branch.domain.PosAgencyInfoDomain;
import com.talvibex.laser.service.pos.branch.model.PosAgencyInfo;

import java.util.Map;

@ApiService(id = "agencyInfoService", name = "机构信息管理", description = "机构信息管理")
public interface AgencyInfoService extends BaseService {

    /**
     * 机构信息新增
     *
     * @param posAgencyInfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "posb.branch.saveAgencyInfo", name = "机构信息新增", paramStr = "posAgencyInfoDomain", description = "")
    void saveAgencyInfo(PosAgencyInfoDomain posAgencyInfoDomain) throws ApiException;

    /**
     * 机构信息状态更新
     *
     * @param agencyInfoId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "posb.branch.updateAgencyInfoState", name = "机构信息状态更新", paramStr = "agencyInfoId,dataState,oldDataState", description = "")
    void updateAgencyInfoState(Integer agencyInfoId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 机构信息修改
     *
     * @param posAgencyInfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "posb.branch.updateAgencyInfo", name = "机构信息修改", paramStr = "posAgencyInfoDomain", description = "")
    void updateAgencyInfo(PosAgencyInfoDomain posAgencyInfoDomain) throws ApiException;

    /**
     * 根据ID获取机构信息
     *
     * @param agencyInfoId
     * @return
     */
    @ApiMethod(code = "posb.branch.getAgencyInfo", name = "根据ID获取机构信息", paramStr = "agencyInfoId", description = "")
    PosAgencyInfo getAgencyInfo(Integer agencyInfoId);

    /**
     * 根据ID删除机构信息
     *
     * @param agencyInfoId
     */
    @ApiMethod(code = "posb.branch.deleteAgencyInfo", name = "根据ID删除机构信息", paramStr = "agencyInfoId", description = "")
    void deleteAgencyInfo(Integer agencyInfoId) throws ApiException;

    /**
     * 机构信息分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "posb.branch.queryAgencyInfoPage", name = "机构信息分页查询", paramStr = "map", description = "机构信息分页查询")
    QueryResult<PosAgencyInfo> queryAgencyInfoPage(Map<String, Object> map);

    /**
     * 根据ID获取机构明细
     *
     * @param agenId
     * @return
     */
    @ApiMethod(code = "posb.branch.getAgencyInfoByAgenId", name = "根据ID获取机构明细", paramStr = "agenId", description = "")
    PosAgencyInfo getAgencyInfoByAgenId(String agenId);

    /**
     *  刷新所有机构信息缓存
     */
    @ApiMethod(code = "posb.branch.queryAgencyInfoCache", name = "刷新所有机构信息缓存", paramStr = "map", description = "")
    void queryAgencyInfoCache();
}
