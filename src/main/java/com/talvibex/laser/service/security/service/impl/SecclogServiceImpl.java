/*
 * Stores, updates, changes the state of, deletes and pages SmSecclog rows through SmSecclogMapper.
 * Public methods check the argument, copy it into a new object or onto the stored row, set
 * defaults, then call private wrappers. Those wrappers turn write failures into ApiException and
 * turn read or count failures into null or 0. Save and update both stamp gmtModified with database
 * time, and none of these methods touch a cache.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmSecclogMapper;
import com.talvibex.laser.service.security.model.SmSecclog;
import com.talvibex.laser.service.security.service.SecclogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecclogServiceImpl extends BaseServiceImpl implements SecclogService {
    public static final String SYS_CODE = "sm.SECURITY.SecclogServiceImpl";

    /**
     * Injected through the setter; it has to be set before any method is called, since every
     * operation uses it.
     */
    private SmSecclogMapper smSecclogMapper;

    public void setSmSecclogMapper(SmSecclogMapper smSecclogMapper) {
        this.smSecclogMapper = smSecclogMapper;
    }

    /**
     * Database time, or null if the query fails. A save calls it up to twice, so gmtCreate and
     * gmtModified come from separate reads.
     */
    private Date getSysDate() {
        try {
            return this.smSecclogMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecclogServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Only null fails the check; any non-null log passes with an empty message.
     */
    private String checkSecclog(SmSecclog smSecclog) {
        if (null == smSecclog) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    private void setSecclogDefault(SmSecclog smSecclog) {
        if (null == smSecclog) {
            return;
        }
        if (null == smSecclog.getDataState()) {
            smSecclog.setDataState(Integer.valueOf(0));
        }
        if (null == smSecclog.getGmtCreate()) {
            smSecclog.setGmtCreate(getSysDate());
        }
        // Overwritten on every save, even when the caller already supplied a value.
        smSecclog.setGmtModified(getSysDate());
    }

    /**
     * An update only refreshes gmtModified; dataState and gmtCreate stay as copied.
     */
    private void setSecclogUpdataDefault(SmSecclog smSecclog) {
        if (null == smSecclog) {
            return;
        }
        smSecclog.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. A mapper exception is rethrown as an ApiException
     * that carries only its code.
     */
    private void saveSecclogModel(SmSecclog smSecclog)
            throws ApiException {
        if (null == smSecclog) {
            return;
        }
        try {
            this.smSecclogMapper.insert(smSecclog);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.saveFtpserverModel.ex");
        }
    }

    /**
     * Returns null for a null id, a missing row or a query error, and the error case is only
     * logged.
     */
    private SmSecclog getSecclogModelById(Integer secclogId) {
        if (null == secclogId) {
            return null;
        }
        try {
            return this.smSecclogMapper.selectByPrimaryKey(secclogId);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecclogServiceImpl.getSecclogModelById", e);
        }
        return null;
    }

    /**
     * The delete must hit exactly one row; 0 rows for an unknown id throws ".num".
     */
    private void deleteSecclogModel(Integer secclogId)
            throws ApiException {
        if (null == secclogId) {
            return;
        }

        int i = 0;
        try {
            i = this.smSecclogMapper.deleteByPrimaryKey(secclogId);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.deleteSecclogModel.ex");
        }
        if (1 != i) {
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.deleteSecclogModel.num");
        }
    }

    /**
     * The updated row count is not checked, so this does not fail when no row matches.
     */
    private void updateSecclogModel(SmSecclog smSecclog)
            throws ApiException {
        if (null == smSecclog) {
            return;
        }
        try {
            this.smSecclogMapper.updateByPrimaryKeySelective(smSecclog);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.updateSecclogModel.ex");
        }
    }

    /**
     * Passes the new and the expected old state to the mapper together. A null id or null state is
     * skipped without error, and 0 updated rows raises ".null".
     */
    private void updateStateSecclogModel(Integer secclogId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if ((null == secclogId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("secclogId", secclogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.smSecclogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.updateStateSecclogModel.ex");
        }
        if (i <= 0)
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.updateStateSecclogModel.null");
    }

    /**
     * On save the target is a new object, so the defaults are set on the copy and not on the
     * caller's instance. On update the target is the stored row, so the copied fields land on top
     * of it.
     */
    private SmSecclog makeSecclog(SmSecclog secclog, SmSecclog smSecclog) {
        if (null == secclog) {
            return null;
        }
        if (null == smSecclog) {
            smSecclog = new SmSecclog();
        }
        try {
            BeanUtils.copyAllPropertys(smSecclog, secclog);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecclogServiceImpl.makeSecclog", e);
        }
        return smSecclog;
    }

    /**
     * Returns null on failure, so the page list can be null even though a count is still computed.
     */
    private List<SmSecclog> querySecclogModelPage(Map<String, Object> parammap)
    {
        try {
            return this.smSecclogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecclogServiceImpl.querySecclogModel", e);
        }
        return null;
    }

    /**
     * Returns 0 when counting fails.
     */
    private int countSecclog(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.smSecclogMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecclogServiceImpl.countSecclog", e);
        }
        return i;
    }

    /**
     * Defaults are set after the copy so the copy cannot undo them, and the insert runs last.
     */
    public void saveSecclog(SmSecclog smSecclog)
            throws ApiException {
        String msg = checkSecclog(smSecclog);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.saveSecclog.checkSecclog", msg);
        }
        smSecclog = makeSecclog(smSecclog, null);
        setSecclogDefault(smSecclog);
        saveSecclogModel(smSecclog);
    }

    /**
     * Only the database state changes; no row is read back afterwards.
     */
    public void updateSecclogState(Integer secclogId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateSecclogModel(secclogId, dataState, oldDataState);
    }

    /**
     * The stored row must exist; a missing id throws before any copy or write happens.
     */
    public void updateSecclog(SmSecclog smSecclog)
            throws ApiException {
        String msg = checkSecclog(smSecclog);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.updateSecclog.checkSecclog", msg);
        }
        SmSecclog oldSmSecclog = getSecclogModelById(smSecclog.getSecclogId());
        if (null == oldSmSecclog) {
            throw new ApiException("sm.SECURITY.SecclogServiceImpl.updateSecclog.null", "数据为空");
        }
        smSecclog = makeSecclog(smSecclog, oldSmSecclog);
        setSecclogUpdataDefault(smSecclog);
        updateSecclogModel(smSecclog);
    }

    public SmSecclog getSecclog(Integer secclogId) {
        return getSecclogModelById(secclogId);
    }

    public void deleteSecclog(Integer secclogId)
            throws ApiException {
        deleteSecclogModel(secclogId);
    }

    /**
     * The list and the record count are built from the same filter map.
     */
    public QueryResult<SmSecclog> querySecclogPage(Map<String, Object> map) {
        List<SmSecclog> smSecclogList = querySecclogModelPage(map);
        QueryResult<SmSecclog> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSecclog(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(smSecclogList);
        return queryResult;
    }
}
