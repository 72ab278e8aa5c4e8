/*
 * Manages online transaction monitor records by turning domain objects into models and passing
 * them to the injected mapper, which must be set through the setter before any call. Save copies
 * the domain into a new model, defaults its data state to 0, stamps times from the database clock,
 * then inserts it. Update loads the stored row, merges the domain into it, refreshes the modified
 * time and writes it back. State changes and deletes go straight to the mapper and are checked by
 * affected row count. Reads and counts log mapper failures and return null or 0; writes turn
 * failures into ApiException.
 */
package com.talvibex.laser.service.pos.statistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.statistics.dao.PosOnlineTransMonitorMapper;
import com.talvibex.laser.service.pos.statistics.domain.PosOnlineTransMonitorDomain;
import com.talvibex.laser.service.pos.statistics.model.PosOnlineTransMonitor;
import com.talvibex.laser.service.pos.statistics.service.OnlineTransMonitorService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineTransMonitorServiceImpl extends BaseServiceImpl implements OnlineTransMonitorService {

    /**
     * Prefix of every ApiException code built here, so callers can match errors by it.
     */
    public static final String SYS_CODE = "poss.POS.STATISTICS.OnlineTransMonitorServiceImpl";
    private PosOnlineTransMonitorMapper posOnlineTransMonitorMapper;

    public void setPosOnlineTransMonitorMapper(PosOnlineTransMonitorMapper posOnlineTransMonitorMapper) {
        this.posOnlineTransMonitorMapper = posOnlineTransMonitorMapper;
    }

    /**
     * The time comes from the database, not the JVM, so timestamps follow the database clock; on
     * failure the error is logged and null returned, which leaves the timestamp field null.
     */
    private Date getSysDate() {
        try {
            return this.posOnlineTransMonitorMapper.selectSysDate();
        } catch (Exception e) {
            logger.error("poss.POS.STATISTICS.OnlineTransMonitorServiceImpl.getSysDate", e);
        }
        return null;
    }


    /**
     * Only a null domain gives a non-blank message; any non-null domain gets the empty string,
     * which callers read as valid through isNotBlank.
     */
    private String checkOnlineTransMonitor(PosOnlineTransMonitorDomain posOnlineTransMonitorDomain) {
        if (null == posOnlineTransMonitorDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Used on insert only: a caller-supplied dataState or gmtCreate is kept and only filled when
     * null, but gmtModified is always overwritten; the two getSysDate calls are separate queries,
     * so the two times can differ slightly.
     */
    private void setOnlineTransMonitorDefault(PosOnlineTransMonitor posOnlineTransMonitor) {
        if (null == posOnlineTransMonitor) {
            return;
        }
        if (null == posOnlineTransMonitor.getDataState()) {
            posOnlineTransMonitor.setDataState(0);
        }
        if (null == posOnlineTransMonitor.getGmtCreate()) {
            posOnlineTransMonitor.setGmtCreate(getSysDate());
        }
        posOnlineTransMonitor.setGmtModified(getSysDate());
    }

    /**
     * 获取最大的编码
     */
    private int getMaxCode() {
        // A mapper failure is logged and 0 returned, so 0 may mean either no stored code or a
        // failed lookup.
        int code = 0;
        try {
            code = posOnlineTransMonitorMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("poss.POS.STATISTICS.OnlineTransMonitorServiceImpl.getMaxCode", e);
        }
        return code;
    }

    /**
     * Update counterpart of the default setter: only the modified time is refreshed, and the
     * loaded gmtCreate and dataState stay as they were.
     */
    private void setOnlineTransMonitorUpdataDefault(PosOnlineTransMonitor posOnlineTransMonitor) {
        if (null == posOnlineTransMonitor) {
            return;
        }
        posOnlineTransMonitor.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception becomes an ApiException carrying
     * only a code.
     */
    private void saveOnlineTransMonitorModel(PosOnlineTransMonitor posOnlineTransMonitor) throws ApiException {
        if (null == posOnlineTransMonitor) {
            return;
        }
        try {
            posOnlineTransMonitorMapper.insert(posOnlineTransMonitor);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * A null id, a missing row and a failed query (logged) all return null, so callers see all
     * three as not found.
     */
    private PosOnlineTransMonitor getOnlineTransMonitorModelById(Integer onlineTransMonitorId) {
        if (null == onlineTransMonitorId) {
            return null;
        }
        PosOnlineTransMonitor rsModel = null;
        try {
            rsModel = posOnlineTransMonitorMapper.selectByPrimaryKey(onlineTransMonitorId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOnlineTransMonitorModelById", e);
        }
        return rsModel;
    }

    /**
     * Exactly one deleted row is required: 0 rows, as for an unknown id, or more than one both
     * raise the ".num" error, while a null id returns without deleting or throwing.
     */
    private void deleteOnlineTransMonitorModel(Integer onlineTransMonitorId) throws ApiException {
        if (null == onlineTransMonitorId) {
            return;
        }
        int rows = 0;
        try {
            rows = posOnlineTransMonitorMapper.deleteByPrimaryKey(onlineTransMonitorId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOnlineTransMonitorModel.ex");
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteOnlineTransMonitorModel.num");
        }
    }

    private void updateOnlineTransMonitorModel(PosOnlineTransMonitor posOnlineTransMonitor) throws ApiException {
        if (null == posOnlineTransMonitor) {
            return;
        }
        try {

            posOnlineTransMonitorMapper.updateByPrimaryKeySelective(posOnlineTransMonitor);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOnlineTransMonitorModel.ex");
        }
    }

    /**
     * A null id or new state returns silently; oldDataState is passed on as given, even null, and
     * zero affected rows raise the ".null" error.
     */
    private void updateStateOnlineTransMonitorModel(Integer onlineTransMonitorId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == onlineTransMonitorId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("onlineTransMonitorId", onlineTransMonitorId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = posOnlineTransMonitorMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOnlineTransMonitorModel.ex");
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOnlineTransMonitorModel.null");
        }
    }

    /**
     * Fills the given model, or a new one when null, from the domain via BeanUtils; a copy failure
     * is logged and the model is still returned as it stands.
     */
    private PosOnlineTransMonitor makeOnlineTransMonitor(PosOnlineTransMonitorDomain posOnlineTransMonitorDomain, PosOnlineTransMonitor posOnlineTransMonitor) {
        if (null == posOnlineTransMonitorDomain) {
            return null;
        }
        if (null == posOnlineTransMonitor) {
            posOnlineTransMonitor = new PosOnlineTransMonitor();
        }
        try {
            BeanUtils.copyAllPropertys(posOnlineTransMonitor, posOnlineTransMonitorDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOnlineTransMonitor", e);
        }
        return posOnlineTransMonitor;
    }

    private List<PosOnlineTransMonitor> queryOnlineTransMonitorModelPage(Map<String, Object> parammap) {

        try {
            // Returns null on failure, which queryOnlineTransMonitorPage puts straight into the
            // result list.
            return posOnlineTransMonitorMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryOnlineTransMonitorModel", e);
            return null;
        }
    }


    private int countOnlineTransMonitor(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and left at 0.
            count = posOnlineTransMonitorMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOnlineTransMonitor", e);
        }
        return count;
    }

    @Override
    public void saveOnlineTransMonitor(PosOnlineTransMonitorDomain posOnlineTransMonitorDomain) throws ApiException {
        // Only a null domain fails this check, so the save path's other rules rest on defaults and
        // the insert.
        String msg = checkOnlineTransMonitor(posOnlineTransMonitorDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOnlineTransMonitor.checkOnlineTransMonitor", msg);
        }
        // Passing null forces a fresh model, since an insert has no stored row to merge into.
        PosOnlineTransMonitor posOnlineTransMonitor = makeOnlineTransMonitor(posOnlineTransMonitorDomain, null);
        setOnlineTransMonitorDefault(posOnlineTransMonitor);
        saveOnlineTransMonitorModel(posOnlineTransMonitor);
    }

    @Override
    public void updateOnlineTransMonitorState(Integer onlineTransMonitorId, Integer dataState, Integer oldDataState) throws ApiException {
        // Pure delegation; all checks and row-count errors come from the private helper.
        updateStateOnlineTransMonitorModel(onlineTransMonitorId, dataState, oldDataState);
    }

    @Override
    public void updateOnlineTransMonitor(PosOnlineTransMonitorDomain posOnlineTransMonitorDomain) throws ApiException {
        String msg = checkOnlineTransMonitor(posOnlineTransMonitorDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOnlineTransMonitor.checkOnlineTransMonitor", msg);
        }
        // The domain must carry the id; missing and failed lookups both end in the ".null" error
        // below.
        PosOnlineTransMonitor oldPosOnlineTransMonitor = getOnlineTransMonitorModelById(posOnlineTransMonitorDomain.getOnlineTransMonitorId());
        if (null == oldPosOnlineTransMonitor) {
            throw new ApiException(SYS_CODE + ".updateOnlineTransMonitor.null", "数据为空");
        }
        // Merging into the loaded row means the written model keeps stored values for whatever the
        // copy leaves untouched.
        PosOnlineTransMonitor posOnlineTransMonitor = makeOnlineTransMonitor(posOnlineTransMonitorDomain, oldPosOnlineTransMonitor);
        setOnlineTransMonitorUpdataDefault(posOnlineTransMonitor);
        updateOnlineTransMonitorModel(posOnlineTransMonitor);
    }

    @Override
    public PosOnlineTransMonitor getOnlineTransMonitor(Integer onlineTransMonitorId) {
        return getOnlineTransMonitorModelById(onlineTransMonitorId);
    }

    @Override
    public void deleteOnlineTransMonitor(Integer onlineTransMonitorId) throws ApiException {
        // No check that the row exists beforehand; an unknown id surfaces as the ".num" error.
        deleteOnlineTransMonitorModel(onlineTransMonitorId);

    }

    @Override
    public QueryResult<PosOnlineTransMonitor> queryOnlineTransMonitorPage(Map<String, Object> map) {
        // List and total come from two separate mapper calls with the same map, and each fails on
        // its own: a failed query with a count of 42 gives a null list beside a record count of
        // 42.
        List<PosOnlineTransMonitor> posOnlineTransMonitorList = queryOnlineTransMonitorModelPage(map);
        QueryResult<PosOnlineTransMonitor> queryResult = new QueryResult<PosOnlineTransMonitor>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here; no other paging values are filled in.
        pageTools.setRecordCount(countOnlineTransMonitor(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posOnlineTransMonitorList);
        return queryResult;
    }

}
