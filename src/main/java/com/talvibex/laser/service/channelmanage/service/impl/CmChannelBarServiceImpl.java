/*
 * Stores and maintains channel bar records through the injected CmChannelBarMapper. Writes first
 * turn a CmChannelBarDomain into a CmChannelBar by property copying, fill in default fields, and
 * then insert or update it. Read helpers log mapper failures and return null or zero. Write
 * helpers wrap failures in ApiException, and deletes and state changes also throw when the
 * affected row count is not what they expect. setCmChannelBarMapper must run before any other
 * call, since every database access goes through that field.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelBarMapper;
import com.talvibex.laser.service.channelmanage.domain.CmChannelBarDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelBar;
import com.talvibex.laser.service.channelmanage.service.CmChannelBarService;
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

public class CmChannelBarServiceImpl extends BaseServiceImpl implements CmChannelBarService {
    public static final String SYS_CODE = "cm.CmChannelBarServiceImpl";

    /**
     * Stays null until setCmChannelBarMapper is called; every query and write in this class
     * dereferences it.
     */
    private CmChannelBarMapper cmChannelBarMapper;

    public void setCmChannelBarMapper(CmChannelBarMapper cmChannelBarMapper) {
        this.cmChannelBarMapper = cmChannelBarMapper;
    }

    /**
     * Takes the timestamp from the database instead of the JVM clock. If the mapper throws, the
     * error is logged and null is returned, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.cmChannelBarMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * A non-blank return means the domain is rejected. Only a null domain produces a message; any
     * non-null domain passes with an empty string.
     */
    private String checkChannelBar(CmChannelBarDomain cmChannelBarDomain) {
        if (null == cmChannelBarDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills only the values that are missing: dataState becomes 0, gmtCreate comes from the
     * database time, and a blank seqno gets a new UUID string. gmtModified is always overwritten.
     * This runs just before the insert.
     */
    private void setChannelBarDefault(CmChannelBar cmChannelBar) {
        if (null == cmChannelBar) {
            return;
        }
        if (null == cmChannelBar.getDataState()) {
            cmChannelBar.setDataState(Integer.valueOf(0));
        }
        if (null == cmChannelBar.getGmtCreate()) {
            cmChannelBar.setGmtCreate(getSysDate());
        }
        cmChannelBar.setGmtModified(getSysDate());
        if (StringUtils.isBlank(cmChannelBar.getChannelBarSeqno())) {
            cmChannelBar.setChannelBarSeqno(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code; if the mapper throws, the error is logged and the initial
     * value 0 is returned.
     */
    private int getChannelBarMaxCode() {
        int code = 0;
        try {
            return this.cmChannelBarMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.getChannelBarMaxCode", e);
        }
        return code;
    }

    /**
     * For updates only the modification time is refreshed; creation time, state and seqno keep
     * whatever values were copied from the domain.
     */
    private void setChannelBarUpdataDefault(CmChannelBar cmChannelBar) {
        if (null == cmChannelBar) {
            return;
        }

        cmChannelBar.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without inserting anything; mapper exceptions are rethrown as
     * ApiException with the ".ex" key.
     */
    private void saveChannelBarModel(CmChannelBar cmChannelBar) throws ApiException {
        if (null == cmChannelBar) {
            return;
        }
        try {
            this.cmChannelBarMapper.insert(cmChannelBar);
        } catch (Exception e) {
            throw new ApiException("cm.CmChannelBarServiceImpl.saveChannelBarModel.ex", e);
        }
    }

    private CmChannelBar getChannelBarModelById(Integer channelBarId) {
        if (null == channelBarId) {
            return null;
        }
        try {
            return this.cmChannelBarMapper.selectByPrimaryKey(channelBarId);
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.getChannelBarModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying. A failed query also returns null, so
     * callers cannot tell a missing row from an error.
     */
    public CmChannelBar getChannelBarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmChannelBarMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.getChannelBarModelByCode", e);
            return null;
        }
    }

    public void delChannelBarModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.cmChannelBarMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmChannelBarServiceImpl.delChannelBarModelByCode.ex", e);
        }
        // Exactly one row must be deleted; zero matches or more than one both raise the ".num"
        // ApiException.
        if (1 != i) {
            throw new ApiException("cm.CmChannelBarServiceImpl.delChannelBarModelByCode.num");
        }
    }

    private void deleteChannelBarModel(Integer channelBarId) throws ApiException {
        if (null == channelBarId) {
            return;
        }
        int i = 0;
        try {
            i = this.cmChannelBarMapper.deleteByPrimaryKey(channelBarId);
        } catch (Exception e) {
            throw new ApiException("cm.CmChannelBarServiceImpl.deleteChannelBarModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cm.CmChannelBarServiceImpl.deleteChannelBarModel.num");
        }
    }

    private void updateChannelBarModel(CmChannelBar cmChannelBar) throws ApiException {
        if (null == cmChannelBar) {
            return;
        }
        try {
            this.cmChannelBarMapper.updateByPrimaryKeySelective(cmChannelBar);
        } catch (Exception e) {
            throw new ApiException("cm.CmChannelBarServiceImpl.updateChannelBarModel.ex", e);
        }
    }

    /**
     * Changes state by seqno and passes the expected current state under "oldDataState" alongside
     * the new "dataState". An empty seqno or null dataState returns without doing anything, while
     * a statement that affects no rows throws the ".null" ApiException.
     */
    private void updateStateChannelBarModel(String channelBarSeqno, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isEmpty(channelBarSeqno) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelBarSeqno", channelBarSeqno);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.cmChannelBarMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmChannelBarServiceImpl.updateStateChannelBarModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cm.CmChannelBarServiceImpl.updateStateChannelBarModel.null");
        }
    }

    /**
     * Same state change as the seqno overload, but the map carries "channelBarId" instead of
     * "channelBarSeqno" and is passed to the same mapper method.
     */
    private void updateStateChannelBarModel(Integer channelBarId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == channelBarId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelBarId", channelBarId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.cmChannelBarMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmChannelBarServiceImpl.updateStateChannelBarModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cm.CmChannelBarServiceImpl.updateStateChannelBarModel.null");
        }
    }

    /**
     * Copies the domain properties onto the given model, or onto a new one when it is null. If
     * copying fails it throws an ApiException.
     */
    private CmChannelBar makeChannelBar(CmChannelBarDomain cmChannelBarDomain, CmChannelBar cmChannelBar) {
        if (null == cmChannelBarDomain) {
            return null;
        }
        if (null == cmChannelBar) {
            cmChannelBar = new CmChannelBar();
        }
        try {
            BeanUtils.copyAllPropertys(cmChannelBar, cmChannelBarDomain);
        } catch (Exception e) {
            throw new ApiException("cm.CmChannelBarServiceImpl.makeChannelBar.ex", e);
        }
        return cmChannelBar;
    }

    /**
     * Returns null when the mapper throws, so queryChannelBarPage can hand back a result whose
     * list is null.
     */
    private List<CmChannelBar> queryChannelBarModelPage(Map<String, Object> parammap) {
        try {
            return this.cmChannelBarMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.queryChannelBarModel", e);
            return null;
        }
    }

    /**
     * Counts rows with the same filter map used for the list; the count falls back to 0 if the
     * mapper throws.
     */
    private int countChannelBar(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.cmChannelBarMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.countChannelBar", e);
        }
        return i;
    }

    @Override
    public void saveChannelBar(CmChannelBarDomain cmChannelBarDomain) throws ApiException {
        String msg = checkChannelBar(cmChannelBarDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cm.CmChannelBarServiceImpl.saveChannelBar.checkChannelBar", msg);
        }
        // Passing null makes makeChannelBar build a fresh model, so every save inserts a new
        // object rather than one loaded from the database.
        CmChannelBar cmChannelBar = makeChannelBar(cmChannelBarDomain, null);
        setChannelBarDefault(cmChannelBar);
        saveChannelBarModel(cmChannelBar);
    }

    public void updateChannelBarState(Integer channelBarId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateChannelBarModel(channelBarId, dataState,oldDataState);
    }

    public void updateChannelBar(CmChannelBarDomain cmChannelBarDomain) throws ApiException {
        String msg = checkChannelBar(cmChannelBarDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cm.CmChannelBarServiceImpl.updateChannelBar.checkChannelBar", msg);
        }
        // Field changes are written first. The state change then runs by seqno with dataState 1
        // and oldDataState 0. For example, a domain with seqno "A" whose stored state is 0 ends at
        // state 1. If no row matches state 0, the ApiException is thrown after the field update
        // has already been issued. A blank seqno skips the state step.
        CmChannelBar cmChannelBar = makeChannelBar(cmChannelBarDomain, null);
        setChannelBarUpdataDefault(cmChannelBar);
        updateChannelBarModel(cmChannelBar);
        updateStateChannelBarModel(cmChannelBarDomain.getChannelBarSeqno(), Integer.valueOf(1), Integer.valueOf(0));
    }

    /**
     * The domain must not be null, because its seqno is read before any check.
     */
    public void updateBarState(CmChannelBarDomain cmChannelBarDomain, Integer dataState, Integer oldDataState) {
        updateStateChannelBarModel(cmChannelBarDomain.getChannelBarSeqno(), dataState, oldDataState);
    }

    public CmChannelBar getChannelBar(Integer channelBarId) {
        return getChannelBarModelById(channelBarId);
    }

    /**
     * A null id does nothing; any other id must delete exactly one row or an ApiException is
     * thrown.
     */
    public void deleteChannelBar(Integer channelBarId) throws ApiException {
        deleteChannelBarModel(channelBarId);
    }

    /**
     * The list and the count are two separate mapper calls over the same map. Only the record
     * count is set on PageTools, so any paging values in the map affect the list but are not
     * copied into the result.
     */
    public QueryResult<CmChannelBar> queryChannelBarPage(Map<String, Object> map) {
        List<CmChannelBar> cmChannelBarList = queryChannelBarModelPage(map);
        QueryResult<CmChannelBar> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count is taken after the list query, so a failed list query still yields a result
        // carrying the total.
        pageTools.setRecordCount(countChannelBar(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmChannelBarList);
        return queryResult;
    }

    public CmChannelBar getChannelBarByCode(Map<String, Object> map) {
        return getChannelBarModelByCode(map);
    }

    public void delChannelBarByCode(Map<String, Object> map) throws ApiException {
        delChannelBarModelByCode(map);
    }

    /**
     * Only a null map is rejected here; an empty map is still passed to the query, unlike the code
     * lookup. Failures are logged and null is returned.
     */
    public CmChannelBar getCmChannelBarByState(Map<String, Object> stateMap) {
        if(null == stateMap){
            return null;
        }

        try {
            return this.cmChannelBarMapper.getState(stateMap);
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.getChannelBarModelById", e);
            return null;
        }
    }

    /**
     * The map is passed to the mapper without any null or empty check; on failure the error is
     * logged and null is returned instead of an empty list.
     */
    public List<CmChannelBar> getSuccess(Map<String, Object> map){
        try {
            return this.cmChannelBarMapper.getSuccess(map);
        } catch (Exception e) {
            this.logger.error("cm.CmChannelBarServiceImpl.getSuccess", e);
            return null;
        }
    }
}
