/*
 * Service logic for alarm records. It turns AmmMAlarmDomain input into AmmMAlarm models and hands
 * them to AmmMAlarmMapper to insert, load, update, change state, delete and run paged queries.
 * Write paths follow one sequence: check with checkMAlarm, build the model with makeMAlarm, stamp
 * it with times read from the database through getSysDate, then call a private *Model helper. That
 * helper wraps mapper exceptions in ApiException using a SYS_CODE-prefixed code. Read paths log
 * mapper failures and return null or zero instead. The mapper must be set through
 * setAmmMAlarmMapper before any call that reaches the database, since no method checks it for
 * null.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMAlarmMapper;
import com.talvibex.laser.service.monitor.domain.AmmMAlarmDomain;
import com.talvibex.laser.service.monitor.model.AmmMAlarm;
import com.talvibex.laser.service.monitor.service.AmmMAlarmService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警表
 * 报警表服务实现：
 *
 */
public class AmmMAlarmServiceImpl extends BaseServiceImpl implements AmmMAlarmService {
    /**
     * Prefix for every ApiException code and log message in this class; the method name and a
     * reason suffix are appended, e.g. SYS_CODE + ".deleteMAlarmModel.num".
     */
    public static final String SYS_CODE = "amm.MConstants.AmmMAlarmServiceImpl";

    private AmmMAlarmMapper ammMAlarmMapper;

    public void setAmmMAlarmMapper(AmmMAlarmMapper ammMAlarmMapper) {
        this.ammMAlarmMapper = ammMAlarmMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock; on failure it logs and returns null, which then gets written into
     * gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.ammMAlarmMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain yields a non-blank message; the empty string means the input passed, and
     * callers throw an ApiException carrying any non-blank message.
     */
    private String checkMAlarm( AmmMAlarmDomain ammMAlarmDomain) {
        if (null == ammMAlarmDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 and gmtCreate is set only when unset, while gmtModified
     * is always overwritten. Each getSysDate call is its own database query, so the two stamps may
     * differ slightly.
     */
    private void setMAlarmDefault( AmmMAlarm ammMAlarm) {
        if (null == ammMAlarm) {
            return;
        }
        if (null == ammMAlarm.getDataState()) {
            ammMAlarm.setDataState(0);
        }
        if (null == ammMAlarm.getGmtCreate()) {
            ammMAlarm.setGmtCreate(getSysDate());
        }
        ammMAlarm.setGmtModified(getSysDate());
    }

    private int getMaxCode() {
        int code = 0;
        try {
            return this.ammMAlarmMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate is left as it is on the model.
     */
    private void setMAlarmUpdataDefault( AmmMAlarm ammMAlarm) {

        if (null == ammMAlarm) {
            return;
        }
        ammMAlarm.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception becomes an ApiException with
     * suffix ".saveMAlarmModel.ex" that keeps the cause.
     */
    private void saveMAlarmModel(AmmMAlarm ammMAlarm)
            throws ApiException {
        if (null == ammMAlarm) {
            return;
        }
        try {
            this.ammMAlarmMapper.insert(ammMAlarm);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveMAlarmModel.ex",e);
        }
    }

    /**
     * A null id, a missing row and a mapper error all give null; errors are only logged, so
     * callers cannot tell these cases apart.
     */
    private  AmmMAlarm getMAlarmModelById(Integer alarmId) {
        if (null == alarmId) {
            return null;
        }
        try {
            return this.ammMAlarmMapper.selectByPrimaryKey(alarmId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMAlarmModelById", e);
            return null;
        }
    }


    /**
     * The mapper must report exactly one deleted row: 0 (no such id) or more than one throws with
     * suffix ".num". A null id returns without touching the database.
     */
    private void  deleteMAlarmModel(Integer alarmId)
            throws ApiException {
        if (null == alarmId ) {
            return;
        }
        int count = 0;
        try {
            count = this.ammMAlarmMapper.deleteByPrimaryKey(alarmId);
        }catch (Exception e){
               throw new ApiException(SYS_CODE+".deleteMAlarmModel.ex",e);
        }
        if(1 != count) {
            throw new ApiException(SYS_CODE+".deleteMAlarmModel.num");
        }
    }

    private void updateMAlarmModel(AmmMAlarm ammMAlarm)
            throws ApiException {
       if (null == ammMAlarm) {
            return;
        }
        try {
            this.ammMAlarmMapper.updateByPrimaryKeySelective(ammMAlarm);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateMAlarmModel.ex",e);
        }
    }

    /**
     * Passes alarmId, dataState and oldDataState to the mapper in a map; oldDataState may be null
     * and is passed as is. A null id or target state returns silently. A row count of zero or less
     * throws ".null", so an update that changes nothing is reported as an error.
     */
    private void updateStateMAlarmModel(Integer alarmId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == alarmId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("alarmId", alarmId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.ammMAlarmMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateMAlarmModel.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateMAlarmModel.null");
        }
    }

    /**
     * A null target creates a new AmmMAlarm (insert path); otherwise the domain's properties are
     * copied onto the loaded row (update path). A copy failure is only logged, and the target is
     * still returned.
     */
    private AmmMAlarm makeMAlarm(AmmMAlarmDomain ammMAlarmDomain, AmmMAlarm ammMAlarm) {
        if (null == ammMAlarmDomain) {
            return null;
        }
        if(null == ammMAlarm){
            ammMAlarm = new AmmMAlarm();
        }
        try {
          BeanUtils.copyAllPropertys(ammMAlarm, ammMAlarmDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeMAlarm", e);
        }
        return ammMAlarm;
    }

    /**
     * A query failure is logged and returns null rather than an empty list.
     */
    private List<AmmMAlarm> queryMAlarmModelPage(Map<String, Object> paramMap) {
        try {
            List<AmmMAlarm> list = this.ammMAlarmMapper.query(paramMap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryMAlarmModel", e);
            return null;
        }
    }

    /**
     * Runs its own count query with the same paramMap; on failure it logs and gives 0.
     */
    private int countMAlarm(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ammMAlarmMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countMAlarm", e);
        }
        return count;
    }

    /**
     * Because checkMAlarm rejects a null domain, makeMAlarm always returns a model here, so
     * defaults and insert always run on a real object.
     */
    @Override
    public void saveMAlarm(AmmMAlarmDomain ammMAlarmDomain) throws ApiException {
        String checkMsg = this.checkMAlarm(ammMAlarmDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
                throw new ApiException(SYS_CODE + ".saveMAlarm.checkMAlarm", checkMsg);
        }
        AmmMAlarm ammMAlarm = this.makeMAlarm(ammMAlarmDomain, null);
        this.setMAlarmDefault(ammMAlarm);
        this.saveMAlarmModel(ammMAlarm);
    }

    /**
     * Delegates directly; a null id or state makes this a no-op rather than an error.
     */
    @Override
    public void updateMAlarmState(Integer alarmId, Integer dataState, Integer oldDataState)throws ApiException {
            this.updateStateMAlarmModel(alarmId, dataState, oldDataState);
    }

    /**
     * The check runs first, so getAlarmId below never sees a null domain. A missing row throws
     * ".updateMAlarm.null" before anything is written.
     */
    @Override
    public void updateMAlarm(AmmMAlarmDomain ammMAlarmDomain) throws ApiException {
            String checkMsg = this.checkMAlarm(ammMAlarmDomain);
            if (StringUtils.isNotBlank(checkMsg)) {
                throw new ApiException(SYS_CODE + ".updateMAlarm.checkMAlarm", checkMsg);
            }
            AmmMAlarm  oldAmmMAlarm = this.getMAlarmModelById(ammMAlarmDomain.getAlarmId());
            if (null == oldAmmMAlarm ) {
                throw new ApiException(SYS_CODE + ".updateMAlarm.null", "数据为空");
            }
            AmmMAlarm ammMAlarm = this.makeMAlarm(ammMAlarmDomain, oldAmmMAlarm);
            this.setMAlarmUpdataDefault(ammMAlarm);
            this.updateMAlarmModel(ammMAlarm);
    }

    @Override
    public  AmmMAlarm getMAlarm(Integer id) {
        return this.getMAlarmModelById(id);
    }

    /**
     * Throws unless exactly one row was deleted; a null id does nothing.
     */
    @Override
    public void deleteMAlarm(Integer id) throws ApiException {
            this.deleteMAlarmModel(id);
    }

    /**
     * The list and the count come from two separate queries. If the list query fails, the list is
     * null while the count may still be positive. Only the record count is set on PageTools.
     */
    @Override
    public QueryResult<AmmMAlarm> queryMAlarmPage(Map<String, Object> paramMap) {
        List<AmmMAlarm> list = this.queryMAlarmModelPage(paramMap);
        QueryResult<AmmMAlarm> result = new QueryResult<AmmMAlarm>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countMAlarm(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
