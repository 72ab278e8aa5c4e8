/*
 * Implements LogService on top of LogLogMapper by turning domain beans into LogLog models with a
 * property copy, stamping defaults and writing through the mapper. Private helpers wrap each
 * mapper call: writes turn failures into ApiException, while reads log the error and return null,
 * zero or the local time instead. The mapper must be injected through setLogLogMapper before use.
 * sendGoods reads up to 100 type-2, state-0 logs for a tenant and checks each bill number with a
 * remote resource-goods query. It sets state 1 on matches and state 2 on entries older than ten
 * minutes, then sends the remaining bill numbers in one comma-joined request.
 */
package com.talvibex.laser.service.log.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.log.dao.LogLogMapper;
import com.talvibex.laser.service.log.domain.LogLogDomainBean;
import com.talvibex.laser.service.log.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.log.model.LogLog;
import com.talvibex.laser.service.log.service.LogService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogServiceImpl extends BaseServiceImpl implements LogService {

    /**
     * Prefix for every logged error and every ApiException code raised here, followed by the
     * method name and a suffix such as .ex, .num or .null.
     */
    public static final String SYS_CODE = "log.LOG.LogServiceImpl";

    /**
     * Every mapper helper below dereferences this field, and only the setter assigns it.
     */
    private LogLogMapper logLogMapper;

    public void setLogLogMapper(LogLogMapper logLogMapper) {
        this.logLogMapper = logLogMapper;
    }

    /**
     * Reads the current time from the database; on any exception it logs and falls back to the JVM
     * clock, so callers never see an exception from here.
     */
    private Date getSysDate() {
        try {
            return logLogMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return new Date();
        }
    }

    /**
     * Returns an empty string when the bean is usable and a message otherwise, and callers treat
     * any non-blank result as a rejection; the only rule checked is that the bean is non-null.
     */
    private String checkLog(LogLogDomainBean logLogDomainBean) {
        String msg = "";
        if (null == logLogDomainBean) {
            msg = "参数为空";
            return msg;
        }

        return msg;
    }

    private void setLogDefault(LogLog logLog) {
        if (null == logLog) {
            return;
        }
        if (null == logLog.getDataState()) {
            logLog.setDataState(0);
        }
        if (null == logLog.getGmtCreate()) {
            logLog.setGmtCreate(getSysDate());
        }
        // gmtModified is always reset, while gmtCreate and dataState are filled only when absent.
        // Both times come from the database clock, or the local clock if that lookup failed.
        logLog.setGmtModified(getSysDate());
        
        // A blank log code is replaced with createUUIDString(), so every inserted row gets a code
        // even when the caller sent none.
        if(StringUtils.isBlank(logLog.getLogCode())){
            logLog.setLogCode(createUUIDString());
        }
    }

    private int getMaxCode() {
        int code = 0;
        try {
            return logLogMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    /**
     * Updates refresh only gmtModified; creation time, state and code keep whatever the merged
     * record holds.
     */
    private void setLogUpdataDefault(LogLog logLog) {
        if (null == logLog) {
            return;
        }
        logLog.setGmtModified(getSysDate());
    }

    private void saveLogModel(LogLog logLog) throws ApiException {
        if (null == logLog) {
            return;
        }
        try {
            logLogMapper.insert(logLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex", e);
        }
    }

    /**
     * A null id, a failed lookup and a missing row all yield null, so callers cannot tell them
     * apart.
     */
    private LogLog getLogModelById(Integer logId) {
        if (null == logId) {
            return null;
        }
        try {
            return logLogMapper.selectByPrimaryKey(logId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getLogModelById", e);
            return null;
        }
    }

    private void deleteLogModel(Integer logId) throws ApiException {
        if (null == logId) {
            return;
        }
        int i = 0;
        try {
            i = logLogMapper.deleteByPrimaryKey(logId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteLogModel.ex");
        }
        // Exactly one deleted row counts as success; zero rows (unknown id) or more both raise the
        // .num code, distinct from the .ex code used when the mapper throws.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteLogModel.num");
        }
        return;
    }

    private void updateLogModel(LogLog logLog) throws ApiException {
        if (null == logLog) {
            return;
        }
        try {
            logLogMapper.updateByPrimaryKeySelective(logLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateLogModel.ex");
        }
    }

    /**
     * A null id or null new state makes this a silent no-op; oldDataState is put in the map even
     * when null and passed to updateStateByPrimaryKey with the other two keys.
     */
    private void updateStateLogModel(Integer logId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == logId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("logId", logId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = logLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateLogModel.ex");
        }
        // No affected rows raises the .null code, so callers such as sendGoods fail when the
        // update does not apply.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateLogModel.null");
        }
    }

    /**
     * Reuses the given target (the stored record during updates) or creates a fresh one; a copy
     * failure is only logged, so the caller still receives the target, possibly partly filled.
     */
    private LogLog makeLog(LogLogDomainBean logLogDomainBean, LogLog logLog) {
        if (null == logLogDomainBean) {
            return null;
        }
        if (null == logLog) {
            logLog = new LogLog();
        }
        try {
            BeanUtils.copyAllPropertys(logLog, logLogDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeLog", e);
        }
        return logLog;
    }

    /**
     * Failures are logged and turned into null rather than thrown.
     */
    private List<LogLog> queryLogModelPage(Map<String, Object> parammap) {
        try {
            return logLogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryLogModel", e);
            return null;
        }
    }
    
    /**
     * A failed count reports 0, which queryLogPage passes on as the record count.
     */
    private int countLog(Map<String, Object> map) {
        try {
            return logLogMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countLog", e);
        }
        return 0;
    }
    
    /**
     * 
     * 用户新增
     *
     * @param: 用户JSON
     * @return {void}
     */
    @Override
    public void saveLog(LogLogDomainBean logLogDomainBean) throws ApiException {
        // Order matters: validate, copy into a new model, fill defaults, then insert, so the
        // insert always carries state, times and a code.
        String msg = checkLog(logLogDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveLog.checkLog", msg);
        }
        LogLog logLog = makeLog(logLogDomainBean, null);
        this.setLogDefault(logLog);
        this.saveLogModel(logLog);
    }

    /**
     * 
     * 用户状态更新
     *
     * @param: (|实体用户主键|状态|原状态)
     * @return {void}
     */
    @Override
    public void updateLogState(Integer logId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateLogModel(logId, dataState, oldDataState);
    }

    /**
     * 
     * 用户修改
     *
     * @param: (|实体用户)
     * @return {void}
     */
    @Override
    public void updateLog(LogLogDomainBean logLogDomainBean) throws ApiException {
        String msg = checkLog(logLogDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateLog.checkLog", msg);
        }
        // The row must already exist; the bean is copied over the stored record so fields the
        // caller left out can keep their stored values when updateByPrimaryKeySelective runs.
        LogLog oldLogLog = getLogModelById(logLogDomainBean.getLogId());
        if (null == oldLogLog) {
            throw new ApiException(SYS_CODE + ".updateLog.null", "数据为空");
        }
        LogLog logLog = makeLog(logLogDomainBean, oldLogLog);
        this.setLogUpdataDefault(logLog);
        this.updateLogModel(logLog);
    }

    /**
     * 
     * 根据ID获取用户
     *
     * @param: (|用户Id)
     * @return {LogLog}
     */
    @Override
    public LogLog getLog(Integer logId) {
        return this.getLogModelById(logId);
    }

    /**
     * 
     * 根据ID删除用户
     *
     * @param: (|用户主键)
     * @return {void}
     */
    @Override
    public void deleteLog(Integer logId) throws ApiException {
        this.deleteLogModel(logId);
    }

    /**
     * 
     * 用户分页查询
     *
     * @param: (|Map参数)
     * @return {QueryResult<LogLog>}
     */
    @Override
    public QueryResult<LogLog> queryLogPage(Map<String, Object> map) {
        // List and count are separate mapper calls on the same map; a failure shows up as a null
        // list or a count of 0, not an exception, and only the record count is set on PageTools.
        List<LogLog> logLogList = this.queryLogModelPage(map);
        QueryResult<LogLog> queryResult = new QueryResult<LogLog>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countLog(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(logLogList);
        return queryResult;
    }
    
    /**
     * 
     * 批量新增
     *
     * @param: 用户JSON
     * @return {void}
     */
    @Override
    public void saveLogBatch(List<LogLogDomainBean> logLogDomainBeans) throws ApiException {
        // Null or empty input is a no-op. A null element gives a null model, which setLogDefault
        // and saveLogModel both skip, while an insert failure throws and stops the loop, and
        // nothing in this method undoes earlier inserts.
        if (null == logLogDomainBeans || logLogDomainBeans.isEmpty()) {
            return;
        }
        for (LogLogDomainBean logLogDomainBean : logLogDomainBeans) {
            LogLog logLog = makeLog(logLogDomainBean, null);
            this.setLogDefault(logLog);
            this.saveLogModel(logLog);
        }
    }
    
    /**
     * 
     * 同步商品
     *
     * @param: (|租户代码|渠道代码)
     * @return {void}
     */
    @Override
    public void sendGoods(String tenantCode, String channelCode) throws ApiException {
        // The tenant code is logged on entry.
        logger.error(SYS_CODE + ".sendGoods.tenantCode", tenantCode);
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendGoods.tenantCode is null");
            return;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(channelCode)) {
            parammap.put("channelCode", channelCode);
        }
        // Selects logs of type "2" in state "0", first page only (startRow 0, rows 100), so logs
        // past the first 100 wait for a later call.
        parammap.put("logType", "2");
        parammap.put("dataState", "0");
        parammap.put("startRow", 0);
        parammap.put("rows", 100);
        
        Map<String, Object> map = new HashMap<String, Object>();
        // This map is reused for each remote query; channelCode and goodsNo are overwritten on
        // every pass.
        map.put("tenantCode", tenantCode);
        
        List<LogLog> logLogs = this.queryLogModelPage(parammap);
        if (ListUtil.isEmpty(logLogs)) {
            logger.error(SYS_CODE + ".sendGoods.disDgoodsScopelists is null");
            return;
        }
        Date sysDate = this.getSysDate();
        // 600000 ms is ten minutes. If the date lookup failed, sysDate is the local clock.
        long time = sysDate.getTime() -  600000;
        String list = null;
        for (LogLog logLog : logLogs) {
            map.put("channelCode", logLog.getChannelCode());
            map.put("goodsNo", logLog.getLogBillno());
            // Rows returned for this channel and bill number move the log from state 0 to 1, and
            // it is left out of the send list.
            SupQueryResult<RsResourceGoodsReDomain> queryResult =  this.queryResourceGoods(map);
            if (null != queryResult) {
                if (!ListUtil.isEmpty(queryResult.getList())) {
                    this.updateLogState(logLog.getLogId(), 1, 0);
                    continue;
                }
            }
            // Example: with sysDate 12:00:00, time is 11:50:00, so a log created at 11:45 is set
            // to state 2 and skipped, while one created at 11:55 stays in the list.
            if (0 == logLog.getDataState() && null != logLog.getGmtCreate() && time > logLog.getGmtCreate().getTime()) {
                this.updateLogState(logLog.getLogId(), 2, 0);
                continue;
            }
            // Bill numbers accumulate comma-separated, e.g. "A1", then "A1,B2".
            if (StringUtils.isBlank(list)) {
                list = logLog.getLogBillno();
            } else {
                list = list + "," + logLog.getLogBillno();
            }
        }
        // All remaining bill numbers go out in one request for the tenant; when none remain, only
        // a log line is written.
        if (StringUtils.isNotBlank(list)) {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("goodsNo", list);
            param.put("tenantCode", tenantCode);
            this.sendResourceGoods(param);
        } else {
            logger.error(SYS_CODE + ".sendGoods.list is null");
        }
    }
    
    /**
     * ESB method codes invoked internally for the resource-goods query and the channel update
     * send.
     */
    private static String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
    
    private static String sendUpdateChannelQuwey = "rs.resource.sendUpdateChannelQuwey";
    
    /**
     * Serialises the parameters to JSON under the single key "map" and returns the inherited
     * getQueryResutl result typed as RsResourceGoodsReDomain.
     */
    protected SupQueryResult<RsResourceGoodsReDomain> queryResourceGoods(Map<String, Object> param) {

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

        return getQueryResutl(apiCode, paramMap, RsResourceGoodsReDomain.class);
    }
    
    /**
     * Sends the JSON-wrapped parameters through internalInvoke and ignores any result.
     */
    protected void sendResourceGoods(Map<String, Object> param) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        this.internalInvoke(sendUpdateChannelQuwey, paramMap);
    }
}
