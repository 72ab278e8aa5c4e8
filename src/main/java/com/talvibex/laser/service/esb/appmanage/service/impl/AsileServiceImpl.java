/*
 * Stores, edits, deletes and pages AmAsile rows through AmAsileMapper, turning AmAsileDomain input
 * into model objects on the way in. Saving checks the domain, copies it onto a new AmAsile, fills
 * in default state and timestamps, then inserts it. Updating loads the stored row by id, copies
 * the domain over it, refreshes only the modified time and writes it back. State changes go
 * through a separate conditional update that carries the expected old state. Paging runs a list
 * query and a count with the same parameter map. The mapper must be injected through its setter
 * before any call.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAsileMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAsileDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAsile;
import com.talvibex.laser.service.esb.appmanage.service.AsileService;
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

public class AsileServiceImpl extends BaseServiceImpl implements AsileService {

    /**
     * Prefix for log keys and ApiException codes; each call site appends its own method and reason
     * suffix, such as ".deleteAsileModel.num".
     */
    public static final String SYS_CODE = "am.ESB.APPMANAGE.AsileServiceImpl";

    private AmAsileMapper amAsileMapper;

  

	public void setAmAsileMapper(AmAsileMapper amAsileMapper) {
        this.amAsileMapper = amAsileMapper;
    }

    /**
     * Timestamps come from the mapper rather than the local clock; a mapper failure is logged and
     * yields null, so callers store a null date instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.amAsileMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * A blank result means the input passed; callers test it with StringUtils.isNotBlank, so only
     * a null domain yields a message here.
     */
    private String checkAsile(AmAsileDomain amAsileDomain) {
        if (null == amAsileDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Defaults are applied after the domain copy, so dataState 0 and a creation time are filled
     * only where the domain left them null, while gmtModified is overwritten on every call. The
     * two selectSysDate calls are separate queries, so gmtCreate and gmtModified can differ
     * slightly.
     */
    private void setAsileDefault(AmAsile amAsile) {
        if (null == amAsile) {
            return;
        }
        if (null == amAsile.getDataState()) {
            amAsile.setDataState(0);
        }
        if (null == amAsile.getGmtCreate()) {
            amAsile.setGmtCreate(this.getSysDate());
        }
        amAsile.setGmtModified(this.getSysDate());
    }

    /**
     * Falls back to 0 when the mapper throws.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return amAsileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep the values from the
     * loaded row or the domain.
     */
    private void setAsileUpdataDefault(AmAsile amAsile) {
        if (null == amAsile) {
            return;
        }
        amAsile.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored without error; a mapper failure becomes an ApiException that does
     * not carry the cause.
     */
    private void saveAsileModel(AmAsile amAsile) throws ApiException {
        if (null == amAsile) {
            return;
        }
        try {
            this.amAsileMapper.insert(amAsile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
        return;
    }

    /**
     * A null id returns null without touching the mapper. A mapper failure is logged and rethrown
     * with its cause, so updateAsile can tell a failed lookup apart from a null result.
     */
    private AmAsile getAsileModelById(Integer asileId) {
        if (null == asileId) {
            return null;
        }
        AmAsile ret = null;
        try {
            ret = this.amAsileMapper.selectByPrimaryKey(asileId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAsileModelById", e);
            throw new ApiException(SYS_CODE + ".getAsileModelById.ex", e);
        }
        return ret;
    }

    /**
     * Exactly one row must be removed: a delete that touches 0 rows (no such id) or 2 rows both
     * raise the ".num" code.
     */
    private void deleteAsileModel(Integer asileId) throws ApiException {
        if (null == asileId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.amAsileMapper.deleteByPrimaryKey(asileId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAsileModel.ex");
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteAsileModel.num");
        }
        return;
    }

    /**
     * The affected row count is not checked here, unlike delete and the state update.
     */
    private void updateAsileModel(AmAsile amAsile) throws ApiException {
        if (null == amAsile) {
            return;
        }
        try {
            this.amAsileMapper.updateByPrimaryKeySelective(amAsile);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAsileModel.ex");
        }
        return;
    }

    /**
     * The map keys must match the parameter names the mapper's update reads. oldDataState may be
     * null and is passed through unchanged; a null id or new state skips the update with no error.
     */
    private void updateStateAsileModel(Integer asileId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == asileId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("asileId", asileId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.amAsileMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAsileModel.ex");
        }
        // A count of 0 means no row matched the mapper's criteria, for example a row whose current
        // state differs from oldDataState, and raises the ".null" code.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAsileModel.null");
        }
        return;
    }

    /**
     * When oldAmAsile is given, the domain values are copied into that same instance, so the
     * caller's loaded row is changed in place. A copy failure is only logged, so a partly filled
     * model can still be saved.
     */
    private AmAsile makeAsile(AmAsileDomain amAsileDomain, AmAsile oldAmAsile) {
        if (null == amAsileDomain) {
            return null;
        }
        AmAsile amAsile = null == oldAmAsile ? new AmAsile() : oldAmAsile;
        try {
            BeanUtils.copyAllPropertys(amAsile, amAsileDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAsile", e);
        }
        return amAsile;
    }

    /**
     * Returns null on failure, so queryAsilePage can hand back a null list.
     */
    private List<AmAsile> queryAsileModelPage(Map<String, Object> paramMap) {
        try {
            return amAsileMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAsileModel", e);
            return null;
        }
    }

    /**
     * Unlike the list query, a count failure is rethrown, so queryAsilePage fails outright on a
     * count error but returns a null list on a query error.
     */
    private int countAsile(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.amAsileMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAsile", e);
            throw new ApiException(SYS_CODE + ".countAsile.ex", e);
        }
        return count;
    }
    @Override
    public void saveAsile(AmAsileDomain amAsileDomain) throws ApiException {
        String errorMsg = this.checkAsile(amAsileDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveAsile.checkAsile", errorMsg);
        }
        AmAsile amAsile = this.makeAsile(amAsileDomain, null);
        this.setAsileDefault(amAsile);
        this.saveAsileModel(amAsile);
        return;
    }


    @Override
    public void updateAsileState(Integer asileId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateAsileModel(asileId, dataState, oldDataState);
        return;
    }

    @Override
    public void updateAsile(AmAsileDomain amAsileDomain) throws ApiException {
        String errorMsg = this.checkAsile(amAsileDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateAsile.checkAsile", errorMsg);
        }
        // Dereferencing the domain is safe here because checkAsile has already rejected a null
        // domain.
        AmAsile oldAmAsile = this.getAsileModelById(amAsileDomain.getAsileId());
        if (null == oldAmAsile) {
            throw new ApiException(SYS_CODE + ".updateAsile.null", "数据为空");
        }
        AmAsile amAsile = this.makeAsile(amAsileDomain, oldAmAsile);
        this.setAsileUpdataDefault(amAsile);
        this.updateAsileModel(amAsile);
        return;
    }

    @Override
    public AmAsile getAsile(Integer asileId) {
        return this.getAsileModelById(asileId);
    }

    @Override
    public void deleteAsile(Integer asileId) throws ApiException {
        this.deleteAsileModel(asileId);
    }

    @Override
    public QueryResult<AmAsile> queryAsilePage(Map<String, Object> paramMap) {
        List<AmAsile> list = this.queryAsileModelPage(paramMap);
        QueryResult<AmAsile> result = new QueryResult<AmAsile>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAsile(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	
}
