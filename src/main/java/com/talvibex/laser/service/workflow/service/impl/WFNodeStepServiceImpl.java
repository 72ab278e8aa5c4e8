/*
 * Stores and maintains workflow node steps (WfNodeStep rows) through the injected
 * WfNodeStepMapper, following the same validate, merge, default and mapper-wrapper path as the
 * line service. Reads log errors and return null or zero, while writes throw ApiException built
 * from SYS_CODE. updateNodeStepStateByMap ties the two services together: it resolves a step,
 * updates its state, then passes the same parameter map to the injected WFNodeSlineService so the
 * step's connecting lines are updated too. Both the mapper and the line service must be set
 * through their setters before use.
 */
package com.talvibex.laser.service.workflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workflow.dao.WfNodeStepMapper;
import com.talvibex.laser.service.workflow.domain.WfNodeStepDomain;
import com.talvibex.laser.service.workflow.model.WfNodeStep;
import com.talvibex.laser.service.workflow.service.WFNodeSlineService;
import com.talvibex.laser.service.workflow.service.WFNodeStepService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WFNodeStepServiceImpl extends BaseServiceImpl implements WFNodeStepService {
    public static final String SYS_CODE = "wf.WORKFLOW.WFNodeStepServiceImpl";

    private WfNodeStepMapper wfWFNodeStepMapper;

    /**
     * Line service used only by updateNodeStepStateByMap; it stays null until
     * setwFNodeSlineService is called.
     */
    private WFNodeSlineService wFNodeSlineService;

    public void setWfWFNodeStepMapper(WfNodeStepMapper wfWFNodeStepMapper) {
        this.wfWFNodeStepMapper = wfWFNodeStepMapper;
    }

    /**
     * Database time from the mapper; returns null after logging if the query fails.
     */
    private Date getSysDate() {
        try {
            return this.wfWFNodeStepMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }


    /**
     * Rejects only a null domain; otherwise returns the empty string that callers treat as valid.
     */
    private String checkNodeStep(WfNodeStepDomain wfWFNodeStepDomain) {
        String msg = "";
        if (null == wfWFNodeStepDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * New-step defaults: dataState 0 and gmtCreate only when absent, gmtModified always reset, and
     * a blank nodeStepCode replaced by the max code plus one passed to the inherited makeMaxCode8.
     * For example, a max of 7 gives 8, or 1 when the lookup fails and yields 0.
     */
    private void setNodeStepDefault(WfNodeStep wfWFNodeStep) {
        if (null == wfWFNodeStep) {
            return;
        }
        if (null == wfWFNodeStep.getDataState()) {
            wfWFNodeStep.setDataState(0);
        }
        if (null == wfWFNodeStep.getGmtCreate()) {
            wfWFNodeStep.setGmtCreate(getSysDate());
        }
        wfWFNodeStep.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wfWFNodeStep.getNodeStepCode())) {
            int maxCode = getMaxCode();
            maxCode++;
            wfWFNodeStep.setNodeStepCode(makeMaxCode8(maxCode));
        }
    }

    /**
     * Yields the mapper's max code, falling back to 0 because the finally block returns i after
     * the catch logs.
     */
    private int getMaxCode() {
        int i = 0;
        try {
            i = this.wfWFNodeStepMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        finally {
            return i;
        }
    }

    /**
     * Only gmtModified is refreshed on update.
     */
    private void setNodeStepUpdataDefault(WfNodeStep wfWFNodeStep) {
        if (null == wfWFNodeStep) {
            return;
        }
        wfWFNodeStep.setGmtModified(getSysDate());
    }

    /**
     * Returns the insert count from the mapper, or 0 for a null model; unlike the line service,
     * the mapper exception is passed into the ApiException.
     */
    private int saveNodeStepModel(WfNodeStep wfWFNodeStep) throws ApiException {
        if (null == wfWFNodeStep) {
            return 0;
        }
        try {
            return this.wfWFNodeStepMapper.insert(wfWFNodeStep);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".wfWFNodeStepModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed read, and only the failure is logged.
     */
    private WfNodeStep getNodeStepModelById(Integer id) {
        if (null == id) {
            return null;
        }
        WfNodeStep wfWFNodeStep = null;
        try {
            wfWFNodeStep = this.wfWFNodeStepMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getNodeStepModelById", e);
            return null;
        }
        return wfWFNodeStep;
    }

    /**
     * Requires exactly one deleted row; any other count throws .num, and a null id is a no-op.
     */
    private void deleteNodeStepModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int i = 0;
        try {
            i = this.wfWFNodeStepMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteNodeStepModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteNodeStepModel.num");
        }
    }

    /**
     * The selective update's row count is not inspected; only a mapper exception becomes
     * ApiException.
     */
    private void updateNodeStepModel(WfNodeStep wfWFNodeStep) throws ApiException {
        if (null == wfWFNodeStep) {
            return;
        }
        try {
            this.wfWFNodeStepMapper.updateByPrimaryKeySelective(wfWFNodeStep);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateNodeStepModel.ex");
        }
    }

    /**
     * Sends nodeStepId, dataState and oldDataState to the mapper. It skips the call on a null id
     * or dataState and throws .null when no row is updated.
     */
    private void updateStateNodeStepModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("nodeStepId", id);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.wfWFNodeStepMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateNodeStepModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateNodeStepModel.null");
        }
    }

    /**
     * Builds or fills the model via copyAllPropertysNotNull, where the line service uses
     * copyAllPropertys; copy errors are logged and the model is returned anyway.
     */
    private WfNodeStep makeNodeStep(WfNodeStepDomain wfWFNodeStepDomain, WfNodeStep wfWFNodeStep) {
        if (null == wfWFNodeStepDomain) {
            return null;
        }
        if (null == wfWFNodeStep) {
            wfWFNodeStep = new WfNodeStep();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(wfWFNodeStep,wfWFNodeStepDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeNodeStep", e);
        }
        return wfWFNodeStep;
    }

    /**
     * Returns null after logging when the mapper query throws; both the paged and the list queries
     * rely on this.
     */
    private List<WfNodeStep> queryNodeStepModelPage(Map<String, Object> paramMap) {
        try {
            return this.wfWFNodeStepMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryNodeStepModel", e);
        }
        return null;
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countNodeStep(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = wfWFNodeStepMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countNodeStep", e);
        }
        return count;
    }

    /**
     * Inserts a new step after validation and defaults; returns the model only for an insert count
     * of 1, otherwise null.
     */
    @Override
    public WfNodeStep saveNodeStep(WfNodeStepDomain wfWFNodeStepDomain) throws ApiException {
        String errMsg = this.checkNodeStep(wfWFNodeStepDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveNodeStep.checkNodeStep", errMsg);
        }
        WfNodeStep wfWFNodeStep = makeNodeStep(wfWFNodeStepDomain, null);
        setNodeStepDefault(wfWFNodeStep);
        int num = saveNodeStepModel(wfWFNodeStep);
        if (num == 1) {
            return wfWFNodeStep;
        }
        return null;
    }

    @Override
    public void updateNodeStepState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateNodeStepModel(id, dataState, oldDataState);
    }

    /**
     * Looks up the stored step by nodeStepId, merges the domain into it and runs a selective
     * update; a null id, a missing row or a failed read throws .null.
     */
    @Override
    public void updateNodeStep(WfNodeStepDomain wfWFNodeStepDomain) throws ApiException {
        String errMsg = this.checkNodeStep(wfWFNodeStepDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateNodeStep.checkNodeStep", errMsg);
        }
        WfNodeStep oldWfWFNodeStep = this.getNodeStepModelById(wfWFNodeStepDomain.getNodeStepId());
        if (null == oldWfWFNodeStep) {
            throw new ApiException(SYS_CODE + ".updateNodeStep.null", "数据为空");
        }
        WfNodeStep wfWFNodeStep = makeNodeStep(wfWFNodeStepDomain, oldWfWFNodeStep);
        setNodeStepUpdataDefault(wfWFNodeStep);
        this.updateNodeStepModel(wfWFNodeStep);
    }

    @Override
    public WfNodeStep getNodeStep(Integer id) {
        return this.getNodeStepModelById(id);
    }

    @Override
    public void deleteNodeStep(Integer id) throws ApiException {
        this.deleteNodeStepModel(id);
    }

    /**
     * Two queries with the same map fill the list and the record count; a failed list query leaves
     * the list null while the count may still be set.
     */
    @Override
    public QueryResult<WfNodeStep> queryNodeStepPage(Map<String, Object> paramMap) {
        List<WfNodeStep> list = queryNodeStepModelPage(paramMap);
        QueryResult<WfNodeStep> qr = new QueryResult<WfNodeStep>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countNodeStep(paramMap));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }

    /**
     * Reuses the paged query helper without counting; returns null on failure.
     */
    @Override
    public List<WfNodeStep> queryNodeStepList(Map<String, Object> paramMap) {
        List<WfNodeStep> list = queryNodeStepModelPage(paramMap);
        return list;
    }

    /**
     * Updates each domain in order through updateNodeStep; the first ApiException stops the loop,
     * and the earlier steps have already been sent to the mapper.
     */
    @Override
    public void updateNodeStepList(List<WfNodeStepDomain> nodeStepDomainList) throws ApiException {
        if (nodeStepDomainList == null || nodeStepDomainList.isEmpty()) {
            return;
        }
        for (final WfNodeStepDomain wfNodeStepDomain : nodeStepDomainList) {
            this.updateNodeStep(wfNodeStepDomain);
        }
    }

    /**
     * Treats the flowId entry as a step primary key via String.valueOf then parseInt, so a missing
     * key becomes "null" and throws NumberFormatException. If the step exists, its code is added
     * to the map as nodeStepCode, the step state is updated, and then the line service receives
     * the same map. Its boolean result is ignored, so true is returned even when no lines were
     * found. Returns false when no step matches or the read fails.
     */
    @Override
    public Boolean updateNodeStepStateByMap(Map<String, Object> paramMap) throws ApiException {
        if(paramMap==null){
            return false;
        }
        WfNodeStep wfNodeStep=this.getNodeStepModelById(Integer.parseInt(String.valueOf(paramMap.get("flowId"))));
        if(wfNodeStep!=null){
            //修改元件状态
            paramMap.put("nodeStepCode",wfNodeStep.getNodeStepCode());
            // nodeStepCode has to be in the map before this call and before the line service
            // reuses the same map.
            updateNodeStepStateByMapModel(paramMap);
            //修改外部连线状态
            wFNodeSlineService.updateNodeSlineStateByMap(paramMap);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Mapper exceptions and a count of 0 or less both become ApiException, so an unmatched step
     * update fails the whole state change before any lines are touched.
     */
    private void updateNodeStepStateByMapModel(Map<String, Object> paramMap) throws ApiException {
        int i = 0;
        try {
            i = this.wfWFNodeStepMapper.updateStateByMap(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateNodeStepStateByMapModel.ex", "修改异常");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateNodeStepStateByMapModel.null", "修改失败");
        }
    }

    /**
     * Injects the line service that updateNodeStepStateByMap depends on.
     */
    public void setwFNodeSlineService(WFNodeSlineService wFNodeSlineService) {
        this.wFNodeSlineService = wFNodeSlineService;
    }
}
