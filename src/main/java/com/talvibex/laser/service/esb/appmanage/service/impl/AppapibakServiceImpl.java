/*
 * Manages records of API backups through a single mapper, so that no caller touches the mapper
 * directly. Save and update validate the input, copy the domain object onto a model, stamp default
 * fields and then write the model. Write paths (insert, update, delete, state change) turn any
 * mapper exception into an ApiException. Read paths (get, query, count) log the error and return
 * null or 0 instead. The mapper setter must run before any other method, because every helper
 * dereferences that field.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppapibakMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapibakDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapibak;
import com.talvibex.laser.service.esb.appmanage.service.AppapibakService;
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

/**
 * api备份表处理实现
 * 
 *
 */
public class AppapibakServiceImpl extends BaseServiceImpl
    implements AppapibakService {
	
	public static final String SYS_CODE = "am.ESB.APPMANAGE.AppapibakServiceImpl";

    /**
     * Injected through the setter below and used by every helper; while unset, any call fails with
     * a NullPointerException.
     */
    private AmAppapibakMapper amAppapibakMapper;

    public void setAmAppapibakMapper(AmAppapibakMapper amAppapibakMapper) {
        this.amAppapibakMapper = amAppapibakMapper;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock;
     * on failure it logs and returns null, so timestamp fields can end up null.
     */
    private Date getSysDate() {
        try {
            return this.amAppapibakMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns a non-blank message only for a null domain and otherwise an empty string; callers
     * test it with isNotBlank, so any non-null domain passes.
     */
    private String checkAppapibak(AmAppapibakDomain amAppapibakDomain) {
        if (null == amAppapibakDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills dataState (0) and gmtCreate only when they are still null, so values copied from the
     * caller win, but always overwrites gmtModified. Each timestamp comes from a separate database
     * call, so create and modified times can differ slightly.
     */
    private void setAppapibakDefault(AmAppapibak amAppapibak) {
        if (null == amAppapibak) {
            return;
        }
        if (null == amAppapibak.getDataState()) {
        	amAppapibak.setDataState(0);
        }
        if (null == amAppapibak.getGmtCreate()) {
        	amAppapibak.setGmtCreate(getSysDate());
        }
        amAppapibak.setGmtModified(getSysDate());
    }

    /**
     * For updates only gmtModified is refreshed; the creation time and state loaded from the
     * existing row are left as they are.
     */
    private void setAppapibakUpdataDefault(AmAppapibak amAppapibak) {
        if (null == amAppapibak) {
            return;
        }
        
    	amAppapibak.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; a mapper failure becomes an ApiException that carries only
     * a code.
     */
    private void saveAppapibakModel(AmAppapibak amAppapibak)
        throws ApiException {
        if (null == amAppapibak) {
            return;
        }
        try {
            this.amAppapibakMapper.insert(amAppapibak);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.saveFtpserverModel.ex");
        }
    }

    private AmAppapibak getAppapibakModelById(Integer appapibakId) {
        if (null == appapibakId) {
            return null;
        }
        try {
            return this.amAppapibakMapper.selectByPrimaryKey(appapibakId);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakServiceImpl.getAppapibakModelById", e);
        }
        return null;
    }

    /**
     * Exactly one row must be removed: a missing id (0 rows) or any other count raises the ".num"
     * ApiException, while a null id returns without doing anything.
     */
    private void deleteAppapibakModel(Integer appapibakId)
        throws ApiException {
        if (null == appapibakId) {
            return;
        }
        int i = 0;
        try {
            i = this.amAppapibakMapper.deleteByPrimaryKey(appapibakId);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.deleteAppapibakModel.ex");
        }
        if (1 != i) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.deleteAppapibakModel.num");
        }
    }

    /**
     * The affected-row count is not checked, so updating a row that no longer exists raises no
     * error.
     */
    private void updateAppapibakModel(AmAppapibak amAppapibak)
        throws ApiException {
        if (null == amAppapibak) {
            return;
        }
        try {
            this.amAppapibakMapper.updateByPrimaryKeySelective(amAppapibak);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.updateAppapibakModel.ex");
        }
    }

    /**
     * Passes the id, the new state and the expected old state to the mapper in one map;
     * oldDataState is put even when null. For example, with id 5, dataState 1 and oldDataState 0,
     * a result of 0 affected rows raises the ".null" ApiException.
     */
    private void updateStateAppapibakModel(Integer appapibakId, Integer dataState, Integer oldDataState)
        throws ApiException {
        if (null == appapibakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appapibakId", appapibakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.amAppapibakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.updateStateAppapibakModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.updateStateAppapibakModel.null");
        }
    }

    /**
     * Fills the given model, or a new one if null, via BeanUtils.copyAllPropertys. If the copy
     * fails the error is only logged and the model is still returned, possibly partly filled.
     */
    private AmAppapibak makeAppapibak(AmAppapibakDomain amAppapibakDomain, AmAppapibak amAppapibak) {
        if (null == amAppapibakDomain) {
            return null;
        }
        if (null == amAppapibak) {
        	amAppapibak = new AmAppapibak();
        }
        try {
            BeanUtils.copyAllPropertys(amAppapibak, amAppapibakDomain);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakServiceImpl.makeAppapibak", e);
        }
        return amAppapibak;
    }

    /**
     * Returns null, not an empty list, when the mapper throws.
     */
    private List<AmAppapibak> queryAppapibakModelPage(Map<String, Object> parammap) {
        try {
            return this.amAppapibakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakServiceImpl.queryAppapibakModel", e);
        }
        return null;
    }

    /**
     * Returns 0 when the mapper throws, so the page total reads as zero records.
     */
    private int countAppapibak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.amAppapibakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.AppapibakServiceImpl.countAppapibak", e);
        }
        return count;
    }

    /**
     * The order matters: defaults are applied after the copy so they only fill gaps left by the
     * caller's data.
     */
    public void saveAppapibak(AmAppapibakDomain amAppapibakDomain)
        throws ApiException {
        String checkMsg = checkAppapibak(amAppapibakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.saveAppapibak.checkAppapibak", checkMsg);
        }
        AmAppapibak amAppapibak = makeAppapibak(amAppapibakDomain, null);
        setAppapibakDefault(amAppapibak);
        saveAppapibakModel(amAppapibak);
    }

    /**
     * A null id or null target state makes this a no-op with no exception.
     */
    public void updateAppapibakState(Integer appapibakId, Integer dataState, Integer oldDataState)
        throws ApiException {
        updateStateAppapibakModel(appapibakId, dataState, oldDataState);
    }

    /**
     * Loads the existing row by the domain's getAppapiId value and fails with "数据为空" if none is
     * found. It then merges the domain onto that row and stamps the modification time before
     * writing.
     */
    public void updateAppapibak(AmAppapibakDomain amAppapibakDomain)
        throws ApiException {
        String checkMsg = checkAppapibak(amAppapibakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.updateAppapibak.checkAppapibak", checkMsg);
        }
        AmAppapibak oldAmAppapibak = getAppapibakModelById(amAppapibakDomain.getAppapiId());
        if (null == oldAmAppapibak) {
            throw new ApiException("am.ESB.APPMANAGE.AppapibakServiceImpl.updateAppapibak.null", "数据为空");
        }
        AmAppapibak amAppapibak = makeAppapibak(amAppapibakDomain, oldAmAppapibak);
        setAppapibakUpdataDefault(amAppapibak);
        updateAppapibakModel(amAppapibak);
    }

    /**
     * Returns null for a null id, for a missing row, or when the lookup throws.
     */
    public AmAppapibak getAppapibak(Integer appapibakId) {
        return getAppapibakModelById(appapibakId);
    }

    public void deleteAppapibak(Integer appapibakId)
        throws ApiException {
        deleteAppapibakModel(appapibakId);
    }

    /**
     * The list and the total count use the same parameter map, so they share filters. Only the
     * record count is set on PageTools here. On a database error the list is null and the count is
     * 0.
     */
    public QueryResult<AmAppapibak> queryAppapibakPage(Map<String, Object> map) {
        List<AmAppapibak> list = queryAppapibakModelPage(map);
        QueryResult<AmAppapibak> result = new QueryResult<AmAppapibak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAppapibak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
