package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.model.AmmMEvtInfo;

import java.util.List;
import java.util.Map;

/**
 * 
 * 控制信息服务类
 *
 */
@ApiService(id = "ammMEvtInfoService", name = "控制信息", description = "控制信息")
public interface AmmMEvtInfoService extends BaseService {
    
	/**
     * 保存控制信息
     * @param ammMEvtInfoDomain 控制信息
     */
    @ApiMethod(code = "amm.AmmMEvtInfo.saveMEvtInfo", name = "控制信息新增", paramStr = "ammMEvtInfoDomain", description = "")
    void saveMEvtInfo(AmmMEvtInfoDomain ammMEvtInfoDomain) throws ApiException;

    /**
     * 更新控制信息状态
     * @param evtinfoId    evtinfoId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMEvtInfo.updateMEvtInfoState", name = "控制信息状态更新", paramStr = "evtinfoId,dataState,oldDataState", description = "")
    void updateMEvtInfoState(Integer evtinfoId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改控制信息
     * 
     * @param ammMEvtInfoDomain 控制信息
     */
    @ApiMethod(code = "amm.AmmMEvtInfo.updateMEvtInfo", name = "控制信息修改", paramStr = "ammMEvtInfoDomain", description = "")
    void updateMEvtInfo(AmmMEvtInfoDomain ammMEvtInfoDomain) throws ApiException;
    
    /**
     * 获取控制信息
     * 
     * @param evtinfoId
     * @return
     */
    @ApiMethod(code = "amm.AmmMEvtInfo.getMEvtInfo", name = "根据ID获取控制信息", paramStr = "evtinfoId", description = "")
    AmmMEvtInfo getMEvtInfo(Integer evtinfoId);

    /**
     * 删除控制信息
     * 
     * @param evtinfoId
     */
    @ApiMethod(code = "amm.AmmMEvtInfo.deleteMEvtInfo", name = "根据ID删除控制信息", paramStr = "evtinfoId", description = "")
    void deleteMEvtInfo(Integer evtinfoId) throws ApiException;
    
    /**
     * 获取控制信息分页
     *
     */
    @ApiMethod(code = "amm.AmmMEvtInfo.queryMEvtInfoPage", name = "控制信息分页查询", paramStr = "map", description = "控制信息分页查询")
    QueryResult<AmmMEvtInfo> queryMEvtInfoPage(Map<String, Object> map);

    /**
     * 批量引入
     * @param ammMEvtInfoDomainList 控制信息列表
     */
    void insertBatch(List<AmmMEvtInfoDomain> ammMEvtInfoDomainList);
}
