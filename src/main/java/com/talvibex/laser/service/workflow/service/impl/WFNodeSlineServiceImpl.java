/*
 * Stores and maintains workflow node connection lines (WfNodeSline rows) through the injected
 * WfNodeSlineMapper, turning domain objects into models and mapper failures into ApiExceptions or
 * logged nulls. Public methods validate input, build or merge a model with makeNodeSline, fill
 * defaults, and then hand the model to a private wrapper that calls the mapper. Reads log errors
 * and return null or zero, while writes throw ApiException carrying SYS_CODE plus a method suffix.
 * The mapper must be set through setWfWFNodeSlineMapper before any call, and
 * updateNodeSlineStateByMap writes a nodeSlineCodes entry into the caller's map.
 */
package com.talvibex.laser.service.workflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workflow.dao.WfNodeSlineMapper;
import com.talvibex.laser.service.workflow.domain.WfNodeSlineDomain;
import com.talvibex.laser.service.workflow.model.WfNodeSline;
import com.talvibex.laser.service.workflow.service.WFNodeSlineService;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WFNodeSlineServiceImpl extends BaseServiceImpl implements WFNodeSlineService {
    /**
     * Prefix for every log entry and ApiException code raised in this class, e.g. SYS_CODE +
     * ".getMaxCode".
     */
    public static final String SYS_CODE = "wf.WORKFLOW.WFNodeSlineServiceImpl";

    private WfNodeSlineMapper wfWFNodeSlineMapper;

    public void setWfWFNodeSlineMapper(WfNodeSlineMapper wfWFNodeSlineMapper) {
        this.wfWFNodeSlineMapper = wfWFNodeSlineMapper;
    }
    /**
     * Reads the current time from the database through the mapper rather than from the JVM clock;
     * on any failure it logs and returns null, so timestamps set from it can be null.
     */
    private Date getSysDate() {
        try {
            return this.wfWFNodeSlineMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }


    /**
     * Only a null domain is rejected; any other input yields an empty message, which callers test
     * with isNotBlank to decide whether to throw.
     */
    private String checkNodeSline(WfNodeSlineDomain wfWFNodeSlineDomain) {
        String msg = "";
        if (null == wfWFNodeSlineDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills the fields a new line needs before insert: dataState defaults to 0 and gmtCreate to
     * database time only when unset, gmtModified is always overwritten, and a blank code is
     * replaced by the next code. Each getSysDate call is a separate query.
     */
    private void setNodeSlineDefault(WfNodeSline wfWFNodeSline) {
        if (null == wfWFNodeSline) {
            return;
        }
        if (null == wfWFNodeSline.getDataState()) {
            wfWFNodeSline.setDataState(0);
        }
        if (null == wfWFNodeSline.getGmtCreate()) {
            wfWFNodeSline.setGmtCreate(getSysDate());
        }
        wfWFNodeSline.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wfWFNodeSline.getNodeSlineCode())) {
            // Example: if the mapper reports a max code of 41, then 42 is passed to makeMaxCode8
            // from BaseServiceImpl; if the lookup fails, getMaxCode yields 0 and the new code is
            // built from 1.
            int maxCode = getMaxCode();
            maxCode++;
            wfWFNodeSline.setNodeSlineCode(makeMaxCode8(maxCode));
        }
    }

    /**
     * Returns the mapper's current max code, or 0 when the query throws, because the return in
     * finally runs after the catch has logged the error.
     */
    private int getMaxCode() {
        int i = 0;
        try {
            i = this.wfWFNodeSlineMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        finally {
            return i;
        }
    }

    /**
     * Updates only touch gmtModified; gmtCreate, dataState and the code are kept from whatever the
     * merged model holds.
     */
    private void setNodeSlineUpdataDefault(WfNodeSline wfWFNodeSline) {
        if (null == wfWFNodeSline) {
            return;
        }
        wfWFNodeSline.setGmtModified(getSysDate());
    }

    /**
     * Returns the mapper's insert count, or 0 for a null model; a mapper exception becomes an
     * ApiException, and the caught exception is not passed to it.
     */
    private int saveNodeSlineModel(WfNodeSline wfWFNodeSline) throws ApiException {
        if (null == wfWFNodeSline) {
            return 0;
        }
        try {
            return this.wfWFNodeSlineMapper.insert(wfWFNodeSline);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * A null id and a mapper failure both return null, so callers cannot tell a missing row from a
     * failed read.
     */
    private WfNodeSline getNodeSlineModelById(Integer id) {
        if (null == id) {
            return null;
        }
        WfNodeSline wfWFNodeSline = null;
        try {
            wfWFNodeSline = this.wfWFNodeSlineMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getNodeSlineModelById", e);
            return null;
        }
        return wfWFNodeSline;
    }

    /**
     * Deletes by primary key and requires exactly one affected row: 0 (no such id) or any other
     * count raises the .num ApiException; a null id does nothing.
     */
    private void deleteNodeSlineModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int i = 0;
        try {
            i = this.wfWFNodeSlineMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteNodeSlineModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteNodeSlineModel.num");
        }
    }

    /**
     * Selective update by primary key; the affected-row count is ignored, and only a mapper
     * exception is turned into ApiException.
     */
    private void updateNodeSlineModel(WfNodeSline wfWFNodeSline) throws ApiException {
        if (null == wfWFNodeSline) {
            return;
        }
        try {
            this.wfWFNodeSlineMapper.updateByPrimaryKeySelective(wfWFNodeSline);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateNodeSlineModel.ex");
        }
    }

    /**
     * Builds the parameter map under the keys nodeSlineId, dataState and oldDataState for the
     * mapper's state update. A null id or dataState skips the call, while a null oldDataState is
     * still passed. A result of 0 or less raises the .null ApiException.
     */
    private void updateStateNodeSlineModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("nodeSlineId", id);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.wfWFNodeSlineMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateNodeSlineModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateNodeSlineModel.null");
        }
    }

    /**
     * Copies properties between the domain and the model with BeanUtils.copyAllPropertys, creating
     * a fresh model when none is given; a copy failure is logged and the model is returned as it
     * stands.
     */
    private WfNodeSline makeNodeSline(WfNodeSlineDomain wfWFNodeSlineDomain, WfNodeSline wfWFNodeSline) {
        if (null == wfWFNodeSlineDomain) {
            return null;
        }
        if (null == wfWFNodeSline) {
            wfWFNodeSline = new WfNodeSline();
        }
        try {
            BeanUtils.copyAllPropertys(wfWFNodeSline,wfWFNodeSlineDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeNodeSline", e);
        }
        return wfWFNodeSline;
    }

    /**
     * Returns the mapper's query result for paramMap, or null after logging if it throws.
     */
    private List<WfNodeSline> queryNodeSlineModelPage(Map<String, Object> paramMap) {
        try {
            return this.wfWFNodeSlineMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryNodeSlineModel", e);
        }
        return null;
    }

    /**
     * Returns the matching row count, or 0 when the count query throws.
     */
    private int countNodeSline(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = wfWFNodeSlineMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countNodeSline", e);
        }
        return count;
    }

    /**
     * Validates, builds a new model, applies defaults, and inserts; returns the filled model only
     * when the insert reports one row, otherwise null.
     */
    @Override
    public WfNodeSline saveNodeSline(WfNodeSlineDomain wfWFNodeSlineDomain) throws ApiException {
        String errMsg = this.checkNodeSline(wfWFNodeSlineDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveNodeSline.checkNodeSline", errMsg);
        }
        WfNodeSline wfWFNodeSline = makeNodeSline(wfWFNodeSlineDomain, null);
        setNodeSlineDefault(wfWFNodeSline);
        int num = saveNodeSlineModel(wfWFNodeSline);
        if (num == 1) {
            return wfWFNodeSline;
        }
        return null;
    }

    /**
     * Delegates directly: a null id or dataState does nothing, and otherwise the change is
     * rejected with ApiException unless at least one row is updated.
     */
    @Override
    public void updateNodeSlineState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateNodeSlineModel(id, dataState, oldDataState);
    }

    /**
     * Loads the stored row by nodeSlineId and copies the domain onto it before the selective
     * update; a null id, an absent row or a failed read all throw the .null ApiException.
     */
    @Override
    public void updateNodeSline(WfNodeSlineDomain wfWFNodeSlineDomain) throws ApiException {
        String errMsg = this.checkNodeSline(wfWFNodeSlineDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateNodeSline.checkNodeSline", errMsg);
        }
        WfNodeSline oldWfWFNodeSline = this.getNodeSlineModelById(wfWFNodeSlineDomain.getNodeSlineId());
        if (null == oldWfWFNodeSline) {
            throw new ApiException(SYS_CODE + ".updateNodeSline.null", "数据为空");
        }
        WfNodeSline wfWFNodeSline = makeNodeSline(wfWFNodeSlineDomain, oldWfWFNodeSline);
        setNodeSlineUpdataDefault(wfWFNodeSline);
        this.updateNodeSlineModel(wfWFNodeSline);
    }

    @Override
    public WfNodeSline getNodeSline(Integer id) {
        return this.getNodeSlineModelById(id);
    }

    @Override
    public void deleteNodeSline(Integer id) throws ApiException {
        this.deleteNodeSlineModel(id);
    }

    /**
     * Runs the list query and the count query with the same paramMap; only recordCount is set on
     * PageTools, and the list is null if its query failed.
     */
    @Override
    public QueryResult<WfNodeSline> queryNodeSlinePage(Map<String, Object> paramMap) {
        List<WfNodeSline> list = queryNodeSlineModelPage(paramMap);
        QueryResult<WfNodeSline> qr = new QueryResult<WfNodeSline>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countNodeSline(paramMap));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    /**
     * Same mapper query as the paged variant but without the count; returns null on failure.
     */
    @Override
    public List<WfNodeSline> queryNodeSlineList(Map<String, Object> paramMap) {
        try {
            return this.wfWFNodeSlineMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryNodeSlineList", e);
        }
        return null;
    }

    /**
     * Collects the distinct codes of the lines found around a step, stores them under
     * nodeSlineCodes in the given map, and updates their state in one mapper call. Returns false
     * for a null map or when the lookup finds nothing or fails. ApiException from the update
     * propagates, which compiles without a throws clause only because it is unchecked.
     */
    @Override
    public Boolean updateNodeSlineStateByMap(Map<String, Object> paramMap) {
        if(paramMap==null){
            return false;
        }
        //修改步骤相关连线状态
        List<WfNodeSline> existWfNodeSlineList = this.queryNodeSlineByStepAroundModel(paramMap);
        // A set drops duplicate codes, e.g. three rows sharing two codes give two entries.
        Set<String> sets=new HashSet<>();
        if(ListUtil.isNotEmpty(existWfNodeSlineList)){
            for(WfNodeSline wfNodeSline:existWfNodeSlineList){
                sets.add(wfNodeSline.getNodeSlineCode());
            }
            paramMap.put("nodeSlineCodes",sets);
            this.updateNodeSlineStateModel(paramMap);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns null after logging when the mapper throws, which the caller treats like an empty
     * result.
     */
    private List<WfNodeSline> queryNodeSlineByStepAroundModel(Map<String, Object> paramMap) {
        try {
            return this.wfWFNodeSlineMapper.queryNodeSlineByStepAround(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryNodeSlineByStepAroundModel", e);
        }
        return null;
    }

    /**
     * Only a negative count is treated as failure; zero updated rows is accepted here, whereas
     * updateStateNodeSlineModel rejects 0.
     */
    private void updateNodeSlineStateModel(Map<String, Object> paramMap) {
        int i = 0;
        try {
            i = this.wfWFNodeSlineMapper.updateNodeSlineState(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateNodeSline.null","修改失败");
        }
        if (i < 0) {
            throw new ApiException(SYS_CODE + ".updateNodeSline.null","未正确修改数据，修改失败");
        }
    }

}
