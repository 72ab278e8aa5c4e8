/*
 * Stores, reads, updates and deletes device alarm message records through a mapper that is
 * supplied by setter injection. Each public service method hands off to a private helper that
 * calls the mapper. Each helper either logs the failure and returns null or zero, or wraps it in
 * an ApiException. Saves go through a fixed order: validate, copy the domain object onto a model,
 * fill in defaults, then insert. Updates load the stored row first and overlay the domain values
 * on it.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.dao.DevAlarmMessageMapper;
import com.talvibex.laser.service.device.domain.DevAlarmMessageDomain;
import com.talvibex.laser.service.device.model.DevAlarmMessage;
import com.talvibex.laser.service.device.service.DevAlarmMessageService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevAlarmMessageServiceImpl extends BaseServiceImpl implements DevAlarmMessageService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a failure can be traced to
     * the method by its suffix.
     */
    private static final String SYS_CODE = "device.DevAlarmMessageServiceImpl";

    /**
     * Must be set through the setter before any service method runs, because every helper
     * dereferences it.
     */
    private DevAlarmMessageMapper devAlarmMessageMapper;
    public void setDevAlarmMessageMapper(DevAlarmMessageMapper devAlarmMessageMapper) {
        this.devAlarmMessageMapper = devAlarmMessageMapper;
    }

    /**
     * Takes the timestamp from the database rather than the local clock. On failure it logs and
     * returns null, so callers can end up writing null dates.
     */
    private Date getSysDate(){
        try{
            return this.devAlarmMessageMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message only when the domain object is null, and an empty string
     * otherwise. Callers treat any non-blank result as a validation failure.
     */
    private String checkAlarmMessage(DevAlarmMessageDomain devAlarmMessageDomain) {
        String msg = "";
        if (devAlarmMessageDomain == null) {
            msg = "参数为空";
            return msg;
        }
        
        return msg;
    }


    /**
     * Fills defaults before insert. A missing dataState becomes 0, and gmtCreate is set only when
     * absent. gmtModified is always overwritten, and a blank code is replaced by the inherited
     * createUUIDString value.
     */
    private void setAlarmMessageDefault(DevAlarmMessage devAlarmMessage) {
        if (devAlarmMessage == null) {
            return;
        }
        if(null == devAlarmMessage.getDataState()){
            devAlarmMessage.setDataState(0);
        }
            if(null == devAlarmMessage.getGmtCreate()){
                devAlarmMessage.setGmtCreate(getSysDate());
            }	
        devAlarmMessage.setGmtModified(getSysDate());
        if (StringUtils.isBlank(devAlarmMessage.getAlarmMessageCode())){
            devAlarmMessage.setAlarmMessageCode(this.createUUIDString());
        }
    }
    private int getAlarmMessageMaxCode() {
        int code = 0;
        try{
        	return this.devAlarmMessageMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("device.DevAlarmMessageServiceImpl.getAlarmMessageMaxCode", e);
            return code;
        }

    }

    /**
     * Update-path counterpart of the defaults step: only gmtModified is refreshed, and creation
     * fields are left as loaded.
     */
    private void setAlarmMessageUpdataDefault(DevAlarmMessage devAlarmMessage) {
        if (devAlarmMessage == null) {
            return;
        }
        devAlarmMessage.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Mapper failures surface as ApiException with the ".ex"
     * suffix.
     */
    private void saveAlarmMessageModel(DevAlarmMessage devAlarmMessage) throws ApiException {
        if (devAlarmMessage == null) {
            return;
        }
        try {
            this.devAlarmMessageMapper.insert(devAlarmMessage);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAlarmMessageModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a lookup failure, so callers cannot tell a missing
     * row from an error.
     */
    private DevAlarmMessage getAlarmMessageModelById(Integer alarmMessageId) {
        if (alarmMessageId == null) {
            return null;
        }
        DevAlarmMessage devAlarmMessage = null;
        try {
            devAlarmMessage = this.devAlarmMessageMapper.selectByPrimaryKey(alarmMessageId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAlarmMessageModelById", e);
            return null;
        }
        return devAlarmMessage;
    }

    /**
     * The map's keys are passed straight to the mapper's getByCode query. A null or empty map
     * returns null without querying.
     */
    public DevAlarmMessage getAlarmMessageModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.devAlarmMessageMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAlarmMessageModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row. For example, 0 rows (no match) or 2 rows (duplicate
     * codes) both throw the ".num" ApiException.
     */
    public void delAlarmMessageModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.devAlarmMessageMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAlarmMessageModelByCode.ex", e);
        }
        if(1!=delNum){
            throw new ApiException(SYS_CODE+".delAlarmMessageModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the by-code delete, keyed on the primary key. A null id is ignored.
     */
    private void deleteAlarmMessageModel(Integer alarmMessageId) throws ApiException {
        if (alarmMessageId == null) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.devAlarmMessageMapper.deleteByPrimaryKey(alarmMessageId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAlarmMessageModel.ex", e);
        }
        if(1!=delNum){
            throw new ApiException(SYS_CODE+".deleteAlarmMessageModel.num");
        }
    }

    /**
     * Selective update, so fields left null on the model are presumably not written, and the
     * primary key on the model picks the row.
     */
    private void updateAlarmMessageModel(DevAlarmMessage devAlarmMessage) throws ApiException {
        if (devAlarmMessage == null) {
            return;
        }
        try {
            this.devAlarmMessageMapper.updateByPrimaryKeySelective(devAlarmMessage);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAlarmMessageModel.ex", e);
        }
    }

    /**
     * Builds the mapper parameter map with the keys alarmMessageId, dataState and oldDataState,
     * which must match the mapper statement. oldDataState is put even when null. A result of zero
     * rows, for example when the stored state differs from oldDataState, raises the ".null"
     * ApiException.
     */
    private void updateStateAlarmMessageModel(Integer alarmMessageId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (alarmMessageId == null || dataState == null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("alarmMessageId", alarmMessageId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.devAlarmMessageMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAlarmMessageModel.ex", e);
        }
        if (num<= 0) {
            throw new ApiException(SYS_CODE+".updateStateAlarmMessageModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * The update path relies on this to overlay changes on the loaded row. A copy failure is
     * logged and yields null.
     */
    private DevAlarmMessage makeAlarmMessage(DevAlarmMessageDomain devAlarmMessageDomain, DevAlarmMessage devAlarmMessage) {
        if (null == devAlarmMessageDomain){
            return null;
        }
        if (null == devAlarmMessage) {
            devAlarmMessage = new DevAlarmMessage();
        }
        try {
            BeanUtils.copyAllPropertys(devAlarmMessage, devAlarmMessageDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAlarmMessage", e);
            return null;
        }
        return devAlarmMessage;
    }


    /**
     * Returns null rather than an empty list when the query throws.
     */
    private List<DevAlarmMessage> queryAlarmMessageModelPage(Map<String, Object> parammap) {
        try {
            List<DevAlarmMessage> list = this.devAlarmMessageMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryAlarmMessageModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 after logging a failure, so a paged result can report zero records.
     */
    private int countAlarmMessage(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.devAlarmMessageMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAlarmMessage", e);
        }
        return count;
    }

    /**
     * Runs validate, build, defaults and insert in that order; defaults must come after the copy
     * so they fill only the fields the domain left empty. The returned code is either the caller's
     * or the generated UUID string.
     */
    @Override
    public String saveAlarmMessage(DevAlarmMessageDomain devAlarmMessageDomain) throws ApiException {
        String msg = this.checkAlarmMessage(devAlarmMessageDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveAlarmMessage.checkAlarmMessage",  msg);
        }
        DevAlarmMessage devAlarmMessage = this.makeAlarmMessage(devAlarmMessageDomain, null);
        this.setAlarmMessageDefault(devAlarmMessage);
        this.saveAlarmMessageModel(devAlarmMessage);
        return devAlarmMessage.getAlarmMessageCode();
    }

    /**
     * Acts as a conditional state transition: the change applies only if the helper's update
     * touches at least one row.
     */
    @Override
    public void updateAlarmMessageState(Integer alarmMessageId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateAlarmMessageModel(alarmMessageId, dataState, oldDataState);
    }

    /**
     * The id is read from the domain to load the current row. The domain is merged onto that row,
     * gmtModified is stamped, and the selective update is issued. A missing row throws ".null",
     * and a failed copy throws ".makeAlarmMessage".
     */
    @Override
    public void updateAlarmMessage(DevAlarmMessageDomain devAlarmMessageDomain) throws ApiException {
        String msg = this.checkAlarmMessage(devAlarmMessageDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateAlarmMessage.checkAlarmMessage",  msg);
        }
        DevAlarmMessage oldDevAlarmMessage = this.getAlarmMessageModelById(devAlarmMessageDomain.getAlarmMessageId());
        if (null == oldDevAlarmMessage) {
            throw new ApiException(SYS_CODE+".updateAlarmMessage.null",  "数据为空");
        }
        DevAlarmMessage devAlarmMessage = this.makeAlarmMessage(devAlarmMessageDomain, oldDevAlarmMessage);
        if (null == devAlarmMessage) {
            throw new ApiException(SYS_CODE+".updateAlarmMessage.makeAlarmMessage");
        }
        this.setAlarmMessageUpdataDefault(devAlarmMessage);
        this.updateAlarmMessageModel(devAlarmMessage);
    }

    /**
     * Yields null when the id is null, when no row matches, or when the lookup fails.
     */
    @Override
    public DevAlarmMessage getAlarmMessage(Integer alarmMessageId) {
        return this.getAlarmMessageModelById(alarmMessageId);
    }

    @Override
    public void deleteAlarmMessage(Integer alarmMessageId) throws ApiException {
        this.deleteAlarmMessageModel(alarmMessageId);
    }

    /**
     * The same params map drives both the page query and the count. Only the record count is set
     * on PageTools, and the list may be null if the query failed.
     */
    @Override
    public QueryResult<DevAlarmMessage> queryAlarmMessagePage(Map<String, Object> params) {
        List<DevAlarmMessage> devAlarmMessageList = this.queryAlarmMessageModelPage(params);
        QueryResult<DevAlarmMessage> queryResult = new QueryResult<DevAlarmMessage>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countAlarmMessage(params));
        queryResult.setPageTools(pageTools);
        queryResult.setList(devAlarmMessageList);
        return queryResult;
    }

    @Override
    public DevAlarmMessage getAlarmMessageByCode(Map<String, Object> map) {
        return this.getAlarmMessageModelByCode(map);
    }

    @Override
    public void delAlarmMessageByCode(Map<String, Object> map) throws ApiException {
        this.delAlarmMessageModelByCode(map);
    }

}
