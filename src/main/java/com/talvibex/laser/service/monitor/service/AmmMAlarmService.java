package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMAlarmDomain;
import com.talvibex.laser.service.monitor.model.AmmMAlarm;

import java.util.Map;

/**
 * 
 * 报警信息服务类
 *
 */
@ApiService(id = "ammMAlarmService", name = "报警信息管理", description = "报警信息管理")
public interface AmmMAlarmService extends BaseService {
    
	/**
     * 保存报警信息
     * @param ammMAlarmDomain 报警信息
     */
    @ApiMethod(code = "amm.AmmMAlarm.saveMAlarm", name = "报警信息新增", paramStr = "ammMAlarmDomain", description = "")
    void saveMAlarm(AmmMAlarmDomain ammMAlarmDomain) throws ApiException;

    /**
     * 更新报警信息状态
     * @param alarmId    alarmId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMAlarm.updateMAlarmState", name = "报警信息状态更新", paramStr = "alarmId,dataState,oldDataState", description = "")
    void updateMAlarmState(Integer alarmId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改报警信息
     * 
     * @param ammMAlarmDomain 报警信息
     */
    @ApiMethod(code = "amm.AmmMAlarm.updateMAlarm", name = "报警信息修改", paramStr = "ammMAlarmDomain", description = "")
    void updateMAlarm(AmmMAlarmDomain ammMAlarmDomain) throws ApiException;
    
    /**
     * 获取报警信息
     * 
     * @param alarmId
     * @return
     */
    @ApiMethod(code = "amm.AmmMAlarm.getMAlarm", name = "根据ID获取报警信息", paramStr = "alarmId", description = "")
    AmmMAlarm getMAlarm(Integer alarmId);

    /**
     * 删除报警信息
     * 
     * @param alarmId
     */
    @ApiMethod(code = "amm.AmmMAlarm.deleteMAlarm", name = "根据ID删除报警信息", paramStr = "alarmId", description = "")
    void deleteMAlarm(Integer alarmId) throws ApiException;
    
    /**
     * 获取报警信息分页
     *
     */
    @ApiMethod(code = "amm.AmmMAlarm.queryMAlarmPage", name = "报警信息分页查询", paramStr = "map", description = "报警信息分页查询")
    QueryResult<AmmMAlarm> queryMAlarmPage(Map<String, Object> map);
}
