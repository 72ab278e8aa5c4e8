/*
 * Stores and manages settlement user log records: incoming domain objects are validated, copied
 * into the persistence model, given defaults and passed to the mapper for insert, update, state
 * change, lookup, delete and paged query. Public methods call private helpers that each wrap one
 * mapper call. Write helpers turn mapper failures into ApiException and check the affected row
 * count, while read helpers log the failure and return null or 0. Timestamps come from the
 * database clock through selectSysDate, and the mapper must be set through its setter before any
 * call.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShShsettlUserLogMapper;
import com.talvibex.laser.service.share.domain.ShShsettlUserLogDomain;
import com.talvibex.laser.service.share.domain.ShShsettlUserLogReDomain;
import com.talvibex.laser.service.share.model.ShShsettlUserLog;
import com.talvibex.laser.service.share.service.ShShsettlUserLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分润用户服务结算日志表(ShShsettlUserLog)表服务实现类
 *
 */
public class ShShsettlUserLogServiceImpl extends BaseServiceImpl implements ShShsettlUserLogService {
    /**
     * Prefix for every ApiException code raised here, so a failed single insert is reported as
     * "sh.ShShsettlUserLogServiceImpl.saveShShsettlUserLogModel.ex"; the getSysDate and getMaxCode
     * log messages spell out the same text as a literal instead.
     */
    private static final String SYS_CODE = "sh.ShShsettlUserLogServiceImpl";

    /**
     * The only persistence dependency; it is assigned through the setter below, and every database
     * access in this class goes through it.
     */
    private ShShsettlUserLogMapper shShsettlUserLogMapper;

    public void setShShsettlUserLogMapper(ShShsettlUserLogMapper shShsettlUserLogMapper) {
        this.shShsettlUserLogMapper = shShsettlUserLogMapper;
    }

    /**
     * Uses the database's time rather than the JVM clock; if the query fails the error is only
     * logged and null comes back, so callers can end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.shShsettlUserLogMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlUserLogServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty result means valid. A null domain returns "参数为空" at once; otherwise each failed
     * check appends a message ending in ";", so a blank tenant code yields "TenantCode为空;".
     * Callers treat any non-blank result as a rejection.
     */
    private String checkShShsettlUserLog(ShShsettlUserLogDomain shShsettlUserLogDomain) {
        String errorMsg = "";

        if (null == shShsettlUserLogDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }

        if(StringUtils.isBlank(shShsettlUserLogDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what the caller left empty, except gmtModified, which is always overwritten; must
     * run after the domain values have been copied in, or the copy would replace these defaults.
     */
    private void setShShsettlUserLogDefault(ShShsettlUserLog shShsettlUserLog) {
        if (null == shShsettlUserLog) {
            return;
        }
        if (null == shShsettlUserLog.getDataState()) {
            shShsettlUserLog.setDataState(0);
        }

        // One database time lookup is shared, so gmtCreate, gmtModified and a stamped settlement
        // date on a new record carry the same instant.
        Date sysDate = this.getSysDate();
        if (null == shShsettlUserLog.getGmtCreate()) {
            shShsettlUserLog.setGmtCreate(sysDate);
        }
        shShsettlUserLog.setGmtModified(sysDate);

        // A code is generated through the base class getNo only when none was supplied, so a
        // caller-provided code is kept as is; the tenant code is passed along to the generator.
        if (StringUtils.isBlank(shShsettlUserLog.getShsettlUserlogCode())) {
            shShsettlUserLog.setShsettlUserlogCode(this.getNo(null, "ShShsettlUserLog", "shShsettlUserLog", shShsettlUserLog.getTenantCode()));
        }
        // Only settlement type "1" gets its user settlement date set to the current database time;
        // any other type, or null, keeps whatever date the domain carried.
        if(null != shShsettlUserLog.getShsettlStype() && "1".equals(shShsettlUserLog.getShsettlStype())){
            shShsettlUserLog.setShsettlUserDate(sysDate);
        }
    }

    /**
     * Returns 0 rather than throwing when the mapper call fails, so 0 cannot be told apart from a
     * real maximum of 0.
     */
    private int getShShsettlUserLogMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.shShsettlUserLogMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlUserLogServiceImpl.getShShsettlUserLogMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, the code and the state keep the values
     * already on the model.
     */
    private void setShShsettlUserLogUpdataDefault(ShShsettlUserLog shShsettlUserLog) {
        if (null == shShsettlUserLog) {
            return;
        }
        shShsettlUserLog.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is rethrown as an ApiException with the
     * cause attached.
     */
    private void saveShShsettlUserLogModel(ShShsettlUserLog shShsettlUserLog) throws ApiException {
        if (null == shShsettlUserLog) {
            return;
        }
        try {
            this.shShsettlUserLogMapper.insert(shShsettlUserLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShShsettlUserLogModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise the whole list goes to the mapper in a single
     * insertBatch call.
     */
    private void saveShShsettlUserLogBatchModel(List<ShShsettlUserLog> shShsettlUserLogList) throws ApiException {
        if (null == shShsettlUserLogList || shShsettlUserLogList.isEmpty()) {
            return;
        }
        try {
            this.shShsettlUserLogMapper.insertBatch(shShsettlUserLogList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShShsettlUserLogBatchModel.ex", e);
        }
    }

    /**
     * Errors are logged and turned into null, so a caller sees a failed query exactly like a
     * missing row.
     */
    private ShShsettlUserLog getShShsettlUserLogModelById(Integer shsettlUserlogId) {
        if (null == shsettlUserlogId) {
            return null;
        }
        try {
            return this.shShsettlUserLogMapper.selectByPrimaryKey(shsettlUserlogId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShShsettlUserLogModelById", e);
            return null;
        }
    }

    /**
     * Same null-on-error rule as the lookup by id; an empty parameter map returns null without
     * querying.
     */
    private ShShsettlUserLog getShShsettlUserLogModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        try {
            return this.shShsettlUserLogMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShShsettlUserLogModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: no match (0) and several matches (more than 1) both raise
     * the ".num" error.
     */
    private void delShShsettlUserLogModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = this.shShsettlUserLogMapper.delByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShShsettlUserLogModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".delShShsettlUserLogModelByCode.num");
        }
    }

    private void deleteShShsettlUserLogModel(Integer shsettlUserlogId) throws ApiException {
        if (null == shsettlUserlogId) {
            return;
        }
        int num = 0;
        try {
            num = this.shShsettlUserLogMapper.deleteByPrimaryKey(shsettlUserlogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteShShsettlUserLogModel.ex", e);
        }
        // A delete that removes no row, for example an unknown id, raises ".num" instead of
        // passing silently.
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteShShsettlUserLogModel.num");
        }
    }

    private void updateShShsettlUserLogModel(ShShsettlUserLog shShsettlUserLog) throws ApiException {
        if (null == shShsettlUserLog) {
            return;
        }
        int num = 0;
        try {
            num = this.shShsettlUserLogMapper.updateByPrimaryKey(shShsettlUserLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateShShsettlUserLogModel.ex", e);
        }

        // The update must touch exactly one row; a missing primary key gives 0 and raises ".num".
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateShShsettlUserLogModel.num");
        }
    }

    /**
     * Silently does nothing when the id or the new state is null; oldDataState may be null and is
     * passed through unchanged. Any positive row count is accepted here, unlike the delete and
     * update helpers, which need exactly 1.
     */
    private void updateStateShShsettlUserLogModel(Integer shsettlUserlogId, Integer dataState, Integer oldDataState, Map<String, Object> otherMap) throws ApiException {
        if (null == shsettlUserlogId || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("shsettlUserlogId", shsettlUserlogId);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
		// otherMap is merged after the fixed keys, so an entry such as "dataState" in otherMap
		// replaces the value put above.
		if (null!=otherMap&&!otherMap.isEmpty()) {
			params.putAll(otherMap);
		}
        int num = 0;
        try {
            num = this.shShsettlUserLogMapper.updateStateByPrimaryKey(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShShsettlUserLogModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateShShsettlUserLogModel.null");
        }
    }

    /**
     * The tenant code is not checked here; the public caller rejects a blank one before reaching
     * this method.
     */
    private void updateStateShShsettlUserLogModelByCode(String tenantCode,String shsettlUserlogCode, Integer dataState, Integer oldDataState, Map<String, Object> otherMap) throws ApiException {
        if (StringUtils.isBlank(shsettlUserlogCode) || null == dataState) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("shsettlUserlogCode", shsettlUserlogCode);
        params.put("dataState", dataState);
        params.put("oldDataState", oldDataState);
		// As in the id variant, entries in otherMap override tenantCode, the code and the state
		// keys set above.
		if (null!=otherMap&&!otherMap.isEmpty()) {
			params.putAll(otherMap);
		}
        int num = 0;
        try {
            num = this.shShsettlUserLogMapper.updateStateByCode(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShShsettlUserLogModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateShShsettlUserLogModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is created for an insert. With an existing model, as on
     * update, the domain's properties are copied onto the loaded row. A copy failure is thrown,
     * not returned as null.
     */
    private ShShsettlUserLog makeShShsettlUserLog(ShShsettlUserLogDomain shShsettlUserLogDomain, ShShsettlUserLog shShsettlUserLog) {
        if (null == shShsettlUserLogDomain) {
            return null;
        }
        if (null == shShsettlUserLog) {
            shShsettlUserLog = new ShShsettlUserLog();
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlUserLog, shShsettlUserLogDomain);
        } catch (Exception e) {
            // A copy failure is logged and raised as an ApiException.
            this.logger.error(SYS_CODE+".makeShShsettlUserLog", e);
            throw new ApiException(SYS_CODE+".makeShShsettlUserLog.ex", e);
        }
        return shShsettlUserLog;
    }

    /**
     * Unlike makeShShsettlUserLog, a copy failure here is logged and gives null instead of an
     * exception.
     */
    private ShShsettlUserLogReDomain makeShShsettlUserLogReDomain(ShShsettlUserLog shShsettlUserLog) {
        if (null == shShsettlUserLog) {
            return null;
        }
        ShShsettlUserLogReDomain reShShsettlUserLog = new ShShsettlUserLogReDomain();
        try {
            BeanUtils.copyAllPropertys(reShShsettlUserLog, shShsettlUserLog);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeShShsettlUserLogReDomain", e);
            return null;
        }
        return reShShsettlUserLog;
    }

    /**
     * A mapper failure yields a null list, which queryShShsettlUserLogPage passes on unchanged.
     */
    private List<ShShsettlUserLog> queryShShsettlUserLogModelPage(Map<String, Object> params) {
        try {
            return shShsettlUserLogMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryShShsettlUserLogModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a broken count query reads as an empty result.
     */
    private int countShShsettlUserLog(Map<String, Object> params) {
        int count =0;
        try {
            count = shShsettlUserLogMapper.count(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countShShsettlUserLog", e);
        }
        return count;
    }

    /**
     * Runs in order: validate, copy into a new model, then apply defaults. A rejection carries the
     * accumulated check message as the exception's second argument.
     */
    private ShShsettlUserLog createShShsettlUserLog(ShShsettlUserLogDomain shShsettlUserLogDomain) {
        String errMsg = this.checkShShsettlUserLog(shShsettlUserLogDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveShShsettlUserLog.checkShShsettlUserLog", errMsg);
        }
        ShShsettlUserLog shShsettlUserLog = this.makeShShsettlUserLog(shShsettlUserLogDomain, null);
        this.setShShsettlUserLogDefault(shShsettlUserLog);
        return shShsettlUserLog;
    }

    @Override
    public String saveShShsettlUserLog(ShShsettlUserLogDomain shShsettlUserLogDomain) throws ApiException {
        // Returns the stored record's code, which setShShsettlUserLogDefault generated if the
        // caller left it blank.
        ShShsettlUserLog shShsettlUserLog = this.createShShsettlUserLog(shShsettlUserLogDomain);
        this.saveShShsettlUserLogModel(shShsettlUserLog);
        return shShsettlUserLog.getShsettlUserlogCode();
    }

    /**
     * Every element is validated and given defaults before anything is written, so one invalid
     * element throws before any insert happens. Only the last element's code is returned: for
     * three domains with codes A, B and C the result is "C". A null or empty list returns null.
     */
    @Override
    public String saveShShsettlUserLogBatch(List<ShShsettlUserLogDomain> shShsettlUserLogDomainList) throws ApiException {
        if (null == shShsettlUserLogDomainList || shShsettlUserLogDomainList.isEmpty()) {
            return null;
        }
        List<ShShsettlUserLog> shShsettlUserLogList = new ArrayList<ShShsettlUserLog>();
        String backStr = "";
        for (ShShsettlUserLogDomain shShsettlUserLogDomain : shShsettlUserLogDomainList) {
            ShShsettlUserLog shShsettlUserLog = this.createShShsettlUserLog(shShsettlUserLogDomain);
            backStr = shShsettlUserLog.getShsettlUserlogCode();
            shShsettlUserLogList.add(shShsettlUserLog);
        }
        this.saveShShsettlUserLogBatchModel(shShsettlUserLogList);
        return backStr;
    }

    /**
     * A null dataState is not checked here; the helper then returns without updating and without
     * an error.
     */
    @Override
    public void updateShShsettlUserLogState(Integer shsettlUserlogId,Integer dataState,Integer oldDataState,Map<String, Object> otherMap) throws ApiException {
        if (null == shsettlUserlogId) {
            return;
        }
        this.updateStateShShsettlUserLogModel(shsettlUserlogId, dataState,oldDataState,otherMap);
    }

    /**
     * Both the tenant code and the record code must be non-blank, otherwise the call returns
     * without doing anything.
     */
    @Override
    public void updateShShsettlUserLogStateByCode(String tenantCode,String shsettlUserlogCode,Integer dataState,Integer oldDataState,Map<String, Object> otherMap) throws ApiException {
        if (StringUtils.isBlank(shsettlUserlogCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateShShsettlUserLogModelByCode(tenantCode,shsettlUserlogCode, dataState,oldDataState,otherMap);
    }

    /**
     * A null id in the domain makes the lookup return null, so it fails with "数据为空" like any
     * missing row. The domain is copied onto the loaded row, gmtModified is refreshed and the full
     * row is written back.
     */
    @Override
    public void updateShShsettlUserLog(ShShsettlUserLogDomain shShsettlUserLogDomain) throws ApiException {
        String errMsg = this.checkShShsettlUserLog(shShsettlUserLogDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateShShsettlUserLog.checkShShsettlUserLog", errMsg);
        }
        ShShsettlUserLog oldShShsettlUserLog = this.getShShsettlUserLogModelById(shShsettlUserLogDomain.getShsettlUserlogId());
        if (null == oldShShsettlUserLog) {
            throw new ApiException(SYS_CODE+".updateShShsettlUserLog.null", "数据为空");
        }
        ShShsettlUserLog shShsettlUserLog = this.makeShShsettlUserLog(shShsettlUserLogDomain, oldShShsettlUserLog);
        this.setShShsettlUserLogUpdataDefault(shShsettlUserLog);
        this.updateShShsettlUserLogModel(shShsettlUserLog);
    }

    @Override
    public ShShsettlUserLog getShShsettlUserLog(Integer shsettlUserlogId) {
        if (null == shsettlUserlogId) {
            return null;
        }
        return this.getShShsettlUserLogModelById(shsettlUserlogId);
    }

    @Override
    public void deleteShShsettlUserLog(Integer shsettlUserlogId) throws ApiException {
        if (null == shsettlUserlogId) {
            return;
        }
        this.deleteShShsettlUserLogModel(shsettlUserlogId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same params, so a
     * failure in either gives a null list or a count of 0 rather than an exception. Only the
     * record count is set on PageTools here.
     */
    @Override
    public QueryResult<ShShsettlUserLog> queryShShsettlUserLogPage(Map<String, Object> params) {
        List<ShShsettlUserLog> list = this.queryShShsettlUserLogModelPage(params);
        QueryResult<ShShsettlUserLog> result = new QueryResult<ShShsettlUserLog>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countShShsettlUserLog(params));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public ShShsettlUserLog getShShsettlUserLogByCode(String tenantCode,String shsettlUserlogCode) throws ApiException {
        if (StringUtils.isBlank(shsettlUserlogCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("shsettlUserlogCode", shsettlUserlogCode);
        return this.getShShsettlUserLogModelByCode(params);
    }

    /**
     * A blank tenant code or record code is ignored silently; otherwise exactly one matching row
     * must be deleted or an ApiException is raised.
     */
    @Override
    public void deleteShShsettlUserLogByCode(String tenantCode,String shsettlUserlogCode) throws ApiException {
        if (StringUtils.isBlank(shsettlUserlogCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("shsettlUserlogCode", shsettlUserlogCode);
        this.delShShsettlUserLogModelByCode(params);
    }
}
