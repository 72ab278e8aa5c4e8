/*
 * Declares the alarm-message operations published under service id devAlarmMessageService. They
 * create from a domain object, update fields or state, fetch or delete by integer id, fetch or
 * delete by a code carried in a map, and page through matches for a criteria map. Each method
 * bears an @ApiMethod whose code starts with dev.device and whose paramStr lists the argument
 * names. Writes that take an id or a domain object declare ApiException, while the map-based
 * lookups and deletes declare none.
 */
package com.talvibex.laser.service.device.service;

import com.talvibex.laser.service.device.domain.DevAlarmMessageDomain;
import com.talvibex.laser.service.device.model.DevAlarmMessage;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Description: 报警消息接口
 *
 */
@ApiService(id = "devAlarmMessageService", name = "报警消息", description = "报警消息")
public interface DevAlarmMessageService extends BaseService {
    @ApiMethod(code = "dev.device.saveAlarmMessage", name = "报警消息新增", paramStr = "devAlarmMessageDomain", description = "")
    String saveAlarmMessage(DevAlarmMessageDomain devAlarmMessageDomain) throws ApiException;

    /**
     * paramStr names alarmMessageId, dataState and oldDataState in the same order as the Java
     * parameters.
     */
    @ApiMethod(code = "dev.device.updateAlarmMessageState", name = "报警消息状态更新", paramStr = "alarmMessageId,dataState,oldDataState", description = "")
    void updateAlarmMessageState(Integer alarmMessageId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dev.device.updateAlarmMessage", name = "报警消息修改", paramStr = "devAlarmMessageDomain", description = "")
    void updateAlarmMessage(DevAlarmMessageDomain devAlarmMessageDomain) throws ApiException;

    @ApiMethod(code = "dev.device.getAlarmMessage", name = "根据ID获取报警消息", paramStr = "alarmMessageId", description = "")
    DevAlarmMessage getAlarmMessage(Integer alarmMessageId);

    @ApiMethod(code = "dev.device.deleteAlarmMessage", name = "根据ID删除报警消息", paramStr = "alarmMessageId", description = "")
    void deleteAlarmMessage(Integer alarmMessageId) throws ApiException;

    /**
     * Unlike the by-code lookup, the page query returns a QueryResult wrapper of DevAlarmMessage
     * rows rather than a single entity.
     */
    @ApiMethod(code = "dev.device.queryAlarmMessagePage",name = "报警消息分页查询",paramStr = "map",description = "报警消息分页查询")
    QueryResult<DevAlarmMessage> queryAlarmMessagePage(Map<String, Object> map);

    @ApiMethod(code = "dev.device.getAlarmMessageByCode",name = "根据code获取报警消息",paramStr = "map",description = "根据code获取报警消息")
    DevAlarmMessage getAlarmMessageByCode(Map<String, Object> map);

    @ApiMethod(code = "dev.device.delAlarmMessageByCode",name = "根据code删除报警消息",paramStr = "map",description = "根据code删除报警消息")
    void delAlarmMessageByCode(Map<String, Object> map);
}
