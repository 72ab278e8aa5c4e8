package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMEvtCtrlDomain;
import com.talvibex.laser.service.monitor.model.AmmMEvtCtrl;

import java.util.Map;

/**
 * 
 * 控制管理服务类
 *
 */
@ApiService(id = "ammMEvtCtrlService", name = "控制管理", description = "控制管理")
public interface AmmMEvtCtrlService extends BaseService {
    
	/**
     * 保存控制管理
     * @param ammMEvtCtrlDomain 控制管理
     */
    @ApiMethod(code = "amm.AmmMEvtCtrl.saveMEvtCtrl", name = "控制管理新增", paramStr = "ammMEvtCtrlDomain", description = "")
    void saveMEvtCtrl(AmmMEvtCtrlDomain ammMEvtCtrlDomain) throws ApiException;

    /**
     * 更新控制管理状态
     * @param evtctrlId    evtctrlId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMEvtCtrl.updateMEvtCtrlState", name = "控制管理状态更新", paramStr = "evtctrlId,dataState,oldDataState", description = "")
    void updateMEvtCtrlState(Integer evtctrlId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改控制管理
     * 
     * @param ammMEvtCtrlDomain 控制管理
     */
    @ApiMethod(code = "amm.AmmMEvtCtrl.updateMEvtCtrl", name = "控制管理修改", paramStr = "ammMEvtCtrlDomain", description = "")
    void updateMEvtCtrl(AmmMEvtCtrlDomain ammMEvtCtrlDomain) throws ApiException;
    
    /**
     * 获取控制管理
     * 
     * @param evtctrlId
     * @return
     */
    @ApiMethod(code = "amm.AmmMEvtCtrl.getMEvtCtrl", name = "根据ID获取控制管理", paramStr = "evtctrlId", description = "")
    AmmMEvtCtrl getMEvtCtrl(Integer evtctrlId);

    /**
     * 删除控制管理
     * 
     * @param evtctrlId
     */
    @ApiMethod(code = "amm.AmmMEvtCtrl.deleteMEvtCtrl", name = "根据ID删除控制管理", paramStr = "evtctrlId", description = "")
    void deleteMEvtCtrl(Integer evtctrlId) throws ApiException;
    
    /**
     * 获取控制管理分页
     *
     */
    @ApiMethod(code = "amm.AmmMEvtCtrl.queryMEvtCtrlPage", name = "控制管理分页查询", paramStr = "map", description = "控制管理分页查询")
    QueryResult<AmmMEvtCtrl> queryMEvtCtrlPage(Map<String, Object> map);
}
