package com.talvibex.laser.service.pos.customization.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.customization.domain.PosBrhInfoDomain;
import com.talvibex.laser.service.pos.customization.model.PosBrhInfo;

import java.util.Map;

/**
 * 定制化POS机构方法API
 */
@ApiService(id="brhInfoService",name="机构管理",description="机构管理")
public interface BrhInfoService extends BaseService {
    /**
     * 新增机构
     * @param posBrhInfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.saveBrhInfo", name = "机构新增", paramStr = "posBrhInfoDomain", description = "")
    public void saveBrhInfo(PosBrhInfoDomain posBrhInfoDomain)  throws ApiException ;
    /**
     * 根据ID修改机构数据状态
     * @param brhInfoId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.updateBrhInfoState", name = "机构状态更新", paramStr = "brhInfoId,dataState,oldDataState", description = "")
    public void  updateBrhInfoState(Integer brhInfoId, Integer dataState, Integer oldDataState)  throws ApiException ;
    /**
     * 修改机构
     * @param posBrhInfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.updateBrhInfo", name = "机构修改", paramStr = "posBrhInfoDomain", description = "")
    public void  updateBrhInfo(PosBrhInfoDomain posBrhInfoDomain)  throws ApiException ;
    /**
     * 根据ID获取机构
     * @param brhInfoId
     * @return
     */
    @ApiMethod(code = "cut.customization.getBrhInfo", name = "根据ID获取机构", paramStr = "brhInfoId", description = "")
    PosBrhInfo getBrhInfo(Integer brhInfoId);
    /**
     * 根据ID删除机构
     * @param brhInfoId
     */
    @ApiMethod(code = "cut.customization.deleteBrhInfo", name = "根据ID删除机构", paramStr = "brhInfoId", description = "")
    public void deleteBrhInfo(Integer brhInfoId)  throws ApiException ;
    /**
     * 查询机构
     * @param map
     * @return
     */
    @ApiMethod(code = "cut.customization.queryBrhInfoPage", name = "机构分页查询", paramStr = "map", description = "机构分页查询")
    QueryResult<PosBrhInfo> queryBrhInfoPage(Map<String, Object> map);
}
