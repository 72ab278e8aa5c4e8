/*
 * Stores, updates, deletes and pages contract task rows through the task mapper, and turns
 * channel-specific import rows into task records after checking them. Single and batch saves share
 * one build path: validate required fields, copy the domain onto a new model, then fill state,
 * timestamps and a generated task code before inserting. Updates load the stored row by id, copy
 * the incoming fields onto it and stamp the modified time. updatePtOpContractTaskList reconciles a
 * contract's whole task list by inserting tasks without ids, updating tasks with ids and deleting
 * stored ids that were not sent. Import checking picks a row class by channel, runs shared and
 * channel-specific checks, and expands each passing row into several per-kind task domains.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtOpContractMapper;
import com.talvibex.laser.service.potential.dao.PtOpContractTaskMapper;
import com.talvibex.laser.service.potential.domain.PtOpContractDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractTaskDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractTaskReDomain;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractTaskEngineeringImportDomin;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractTaskHomeImportDomin;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractTaskImportBaseDomin;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractTaskRetailImportDomin;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractTaskTripartiteImportDomin;
import com.talvibex.laser.service.potential.enums.ContractChannelTypeEnum;
import com.talvibex.laser.service.potential.enums.ContractTaskTypeEnum;
import com.talvibex.laser.service.potential.model.PtOpContractTask;
import com.talvibex.laser.service.potential.service.PtOpContractTaskService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * <p>Title:PtOpContractTaskServiceImpl</p>
 * <p>Description: 商机中心合同任务 服务实现</p>
 */
public class PtOpContractTaskServiceImpl extends BaseServiceImpl implements PtOpContractTaskService {

    /**
     * Prefix for every log key and ApiException code raised here, followed by the method name and
     * a short reason such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtOpContractTaskServiceImpl";

    /**
     * Task table mapper behind every read, write, count and the system-date query in this class,
     * so it must be set before any public method runs.
     */
    private PtOpContractTaskMapper ptOpContractTaskMapper;

    public void setPtOpContractTaskMapper(PtOpContractTaskMapper ptOpContractTaskMapper) {
        this.ptOpContractTaskMapper = ptOpContractTaskMapper;
    }

    /**
     * Contract mapper; in this class it only counts contracts by code, so that import rows naming
     * a contract that does not exist are rejected.
     */
    private PtOpContractMapper ptOpContractMapper;

    public void setPtOpContractMapper(PtOpContractMapper ptOpContractMapper) {
        this.ptOpContractMapper = ptOpContractMapper;
    }

    /**
     * Reads the current time from the database through the mapper, not from the JVM clock. On any
     * failure it logs and returns null, and that null is then written as the create or modified
     * time.
     */
    private Date getSysDate() {
        try {
            return this.ptOpContractTaskMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Validates the fields a task must carry before save or update and returns the first problem
     * found, or an empty string when all pass. Checks run in order: tenant, channel, contract
     * code, task kind, task type. So at most one message is reported; a domain with a blank
     * channel and a blank contract code yields only the channel message. A null domain gets its
     * own message, and callers treat any non-blank result as failure.
     */
    private String checkPtOpContractTask(PtOpContractTaskDomain ptOpContractTaskDomain) {
        if (null == ptOpContractTaskDomain) {
            return "参数为空";
        }
        String result = "";
        if (StringUtils.isBlank(ptOpContractTaskDomain.getTenantCode())) {
            result += "TenantCode 为空";
            return result;
        }
        if (StringUtils.isBlank(ptOpContractTaskDomain.getChannelCode())) {
            result += "channelCode 为空";
            return result;
        }
        if (StringUtils.isBlank(ptOpContractTaskDomain.getOpcontractCode())) {
            result += "合同编码 为空";
            return result;
        }
        if (StringUtils.isBlank(ptOpContractTaskDomain.getOpcontractTkKind())) {
            result += "合同任务类型 为空";
            return result;
        }
        if (StringUtils.isBlank(ptOpContractTaskDomain.getOpcontractTkType())) {
            result += "合同任务种类 为空";
            return result;
        }
        return result;
    }

    /**
     * Fills defaults on a freshly built model before insert: data state 0 when unset, create time
     * only when unset, modified time always, and a task code from getNo only when blank. A null
     * model is left alone.
     */
    private void setPtOpContractTaskDefault(PtOpContractTask ptOpContractTask) {
        if (null == ptOpContractTask) {
            return;
        }
        if (null == ptOpContractTask.getDataState()) {
            ptOpContractTask.setDataState(0);
        }
        // One database date is fetched and reused, so a new row's create and modified times are
        // equal unless a create time was supplied.
        Date sysDate = this.getSysDate();
        if (null == ptOpContractTask.getGmtCreate()) {
            ptOpContractTask.setGmtCreate(sysDate);
        }
        ptOpContractTask.setGmtModified(sysDate);

        // getNo is inherited from the base service and is given the task's tenant code, so
        // tenantCode must already be copied onto the model. updatePtOpContractTaskList fills the
        // code first, so new tasks saved from there skip this call.
        if (StringUtils.isBlank(ptOpContractTask.getOpcontractTkCode())) {
            ptOpContractTask.setOpcontractTkCode(getNo(null, "PtOpContractTask", "ptOpContractTask", ptOpContractTask.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the error is logged and not
     * raised.
     */
    private int getPtOpContractTaskMaxCode() {
        int result = 0;
        try {
            return this.ptOpContractTaskMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtOpContractTaskMaxCode", e);
        }
        return result;
    }

    //设置更新的默认值
    private void setPtOpContractTaskUpdataDefault(PtOpContractTask ptOpContractTask) {
        if (null == ptOpContractTask) {
            return;
        }
        // Only the modified time is set on update; create time, state and code keep whatever the
        // copied-onto row holds.
        ptOpContractTask.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one model; a null model is ignored, and any mapper failure is wrapped in an
     * ApiException so callers see one error type.
     */
    private void savePtOpContractTaskModel(PtOpContractTask ptOpContractTask) throws ApiException {
        if (null == ptOpContractTask) {
            return;
        }
        try {
            this.ptOpContractTaskMapper.insert(ptOpContractTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtOpContractTaskModel.ex", e);
        }
    }

    /**
     * Inserts all models in one mapper call; null or empty input does nothing. A failure raises a
     * single ApiException for the whole batch.
     */
    private void savePtOpContractTaskBatchModel(List<PtOpContractTask> ptOpContractTaskList) throws ApiException {
        if (null == ptOpContractTaskList || ptOpContractTaskList.isEmpty()) {
            return;
        }
        try {
            this.ptOpContractTaskMapper.insertBatch(ptOpContractTaskList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtOpContractTaskBatchModel.ex", e);
        }
    }

    /**
     * Loads a row by id; a null id, a missing row and a mapper error all give null, so callers
     * cannot tell a missing row from a failed query.
     */
    private PtOpContractTask getPtOpContractTaskModelById(Integer opcontractTkId) {
        if (null == opcontractTkId) {
            return null;
        }
        try {
            return this.ptOpContractTaskMapper.selectByPrimaryKey(opcontractTkId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtOpContractTaskModelById", e);
            return null;
        }
    }

    /**
     * Looks up one row by the given key map; a null or empty map returns null without a query, and
     * errors are logged and turned into null.
     */
    private PtOpContractTask getPtOpContractTaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ptOpContractTaskMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtOpContractTaskModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one affected row: zero matches and more than one both
     * raise an ApiException with the .num suffix, after the mapper has already run.
     */
    private void delPtOpContractTaskModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ptOpContractTaskMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtOpContractTaskModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPtOpContractTaskModelByCode.num");
        }
    }

    /**
     * Deletes by primary key under the same exactly-one-row rule; a null id returns without
     * touching the database.
     */
    private void deletePtOpContractTaskModel(Integer opcontractTkId) throws ApiException {
        if (null == opcontractTkId) {
            return;
        }
        int num = 0;
        try {
            num = this.ptOpContractTaskMapper.deleteByPrimaryKey(opcontractTkId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtOpContractTaskModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePtOpContractTaskModel.num");
        }
    }

    /**
     * Writes the full model by primary key; the update must touch exactly one row or an
     * ApiException with the .num suffix is raised.
     */
    private void updatePtOpContractTaskModel(PtOpContractTask ptOpContractTask) throws ApiException {
        if (null == ptOpContractTask) {
            return;
        }
        int num = 0;
        try {
            num = this.ptOpContractTaskMapper.updateByPrimaryKey(ptOpContractTask);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractTaskModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractTaskModel.num");
        }
    }

    /**
     * Changes a row's data state by id. The mapper receives one map with the id, the new state and
     * the expected old state; oldDataState may be null and is still put in the map. Unlike the
     * other writes, any positive row count is accepted, and only zero rows raises the .null error.
     * A null id or null dataState returns without a query.
     */
    private void updateStatePtOpContractTaskModel(Integer opcontractTkId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opcontractTkId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opcontractTkId", opcontractTkId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Caller extras are merged last, so a key such as dataState in paramMap replaces the
        // argument value put above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ptOpContractTaskMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractTaskModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractTaskModel.null");
        }
    }

    /**
     * The same state change, keyed by tenant and task code instead of id. Only the code and the
     * state are required here; a blank tenant code would still go into the map, but the public
     * wrapper rejects it before this point.
     */
    private void updateStatePtOpContractTaskModelByCode(String tenantCode, String opcontractTkCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opcontractTkCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractTkCode", opcontractTkCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ptOpContractTaskMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractTaskModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtOpContractTaskModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * The update path passes the stored row, so fields the copy does not touch keep their stored
     * values. A copy failure is logged and yields null.
     */
    private PtOpContractTask makePtOpContractTask(PtOpContractTaskDomain ptOpContractTaskDomain, PtOpContractTask ptOpContractTask) {
        if (null == ptOpContractTaskDomain) {
            return null;
        }
        if (null == ptOpContractTask) {
            ptOpContractTask = new PtOpContractTask();
        }
        try {
            BeanUtils.copyAllPropertys(ptOpContractTask, ptOpContractTaskDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtOpContractTask", e);
            return null;
        }
        return ptOpContractTask;
    }

    /**
     * Builds a return domain from a model by property copy; a null model or a copy failure gives
     * null.
     */
    private PtOpContractTaskReDomain makePtOpContractTaskReDomain(PtOpContractTask ptOpContractTask) {
        if (null == ptOpContractTask) {
            return null;
        }
        PtOpContractTaskReDomain reDomain = new PtOpContractTaskReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ptOpContractTask);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtOpContractTaskReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Runs the list query with the caller's map unchanged; on error it logs and returns null, so a
     * page result can carry a null list.
     */
    private List<PtOpContractTask> queryPtOpContractTaskModelPage(Map<String, Object> map) {
        try {
            return ptOpContractTaskMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtOpContractTaskModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the list query; a failing count is logged and reported as 0.
     */
    private int countPtOpContractTask(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptOpContractTaskMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtOpContractTask", e);
        }
        return count;
    }

    /**
     * Shared build step for single and batch saves: validate, copy into a new model, then fill
     * defaults. A validation failure throws with the check message as detail before anything is
     * copied or written.
     */
    private PtOpContractTask createPtOpContractTask(PtOpContractTaskDomain ptOpContractTaskDomain) {
        String errorMsg = this.checkPtOpContractTask(ptOpContractTaskDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".savePtOpContractTask.checkPtOpContractTask", errorMsg);
        }
        PtOpContractTask ptOpContractTask = this.makePtOpContractTask(ptOpContractTaskDomain, null);
        this.setPtOpContractTaskDefault(ptOpContractTask);
        return ptOpContractTask;
    }

    /**
     * Saves one task and returns its task code, which is either the one supplied in the domain or
     * the one generated while defaults are filled.
     */
    @Override
    public String savePtOpContractTask(PtOpContractTaskDomain ptOpContractTaskDomain) throws ApiException {
        PtOpContractTask ptOpContractTask = this.createPtOpContractTask(ptOpContractTaskDomain);
        this.savePtOpContractTaskModel(ptOpContractTask);
        return ptOpContractTask.getOpcontractTkCode();
    }

    /**
     * Builds every model first and inserts them in one call only after all have passed validation,
     * so a bad item at any position stops the batch before any insert. The returned code is that
     * of the last item; for three items it is the third one's code. Null or empty input returns
     * null.
     */
    @Override
    public String savePtOpContractTaskBatch(List<PtOpContractTaskDomain> ptOpContractTaskDomainList) throws ApiException {
        if (null == ptOpContractTaskDomainList || ptOpContractTaskDomainList.isEmpty()) {
            return null;
        }

        List<PtOpContractTask> ptOpContractTaskList = new ArrayList<PtOpContractTask>();
        String result = "";
        for (PtOpContractTaskDomain ptOpContractTaskDomain : ptOpContractTaskDomainList) {
            PtOpContractTask ptOpContractTask = this.createPtOpContractTask(ptOpContractTaskDomain);
            result = ptOpContractTask.getOpcontractTkCode();
            ptOpContractTaskList.add(ptOpContractTask);
        }
        this.savePtOpContractTaskBatchModel(ptOpContractTaskList);
        return result;
    }

    /**
     * Public state change by id; a null id is ignored here, and a null dataState is ignored one
     * level down, neither raising an error.
     */
    @Override
    public void updatePtOpContractTaskState(Integer opcontractTkId, Integer dataState, Integer oldDataState, Map<String, Object> otherMap) throws ApiException {
        if (null == opcontractTkId) {
            return;
        }
        this.updateStatePtOpContractTaskModel(opcontractTkId, dataState, oldDataState, otherMap);
    }

    /**
     * Both tenant and task code are required; if either is blank the method returns without
     * touching the database.
     */
    @Override
    public void updatePtOpContractTaskStateByCode(String tenantCode, String opcontractTkCode, Integer dataState, Integer oldDataState, Map<String, Object> otherMap) throws ApiException {
        if (StringUtils.isBlank(opcontractTkCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePtOpContractTaskModelByCode(tenantCode, opcontractTkCode, dataState, oldDataState, otherMap);
    }

    /**
     * Applies the same field checks as a save, then requires the stored row to exist by id; a
     * missing row raises .null with a data-empty message. The incoming fields are copied onto the
     * stored row, so the full row written back starts from the current data.
     */
    @Override
    public void updatePtOpContractTask(PtOpContractTaskDomain ptOpContractTaskDomain) throws ApiException {
        String errorMsg = this.checkPtOpContractTask(ptOpContractTaskDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractTask.checkPtOpContractTask", errorMsg);
        }
        PtOpContractTask oldPtOpContractTask = this.getPtOpContractTaskModelById(ptOpContractTaskDomain.getOpcontractTkId());
        if (null == oldPtOpContractTask) {
            throw new ApiException(SYS_CODE + ".updatePtOpContractTask.null", "数据为空");
        }
        PtOpContractTask ptOpContractTask = this.makePtOpContractTask(ptOpContractTaskDomain, oldPtOpContractTask);
        this.setPtOpContractTaskUpdataDefault(ptOpContractTask);
        this.updatePtOpContractTaskModel(ptOpContractTask);
    }

    /**
     * Reconciles one contract's stored tasks with the list in contractDomain. Incoming ids are
     * collected, the stored ids for the contract code are read, and the difference becomes the
     * delete set. Each incoming task takes the contract's code, tenant, channel code and channel
     * name. Tasks without an id are inserted with a fresh code and userCode/userName from the
     * contract; tasks with an id are updated with userEcode/userEname. Example: stored ids 1, 2, 3
     * and incoming id 2 plus one new task give one insert, one update of 2, and deletes of 1 and
     * 3.
     */
    @Override
    public void updatePtOpContractTaskList(PtOpContractDomain contractDomain) throws ApiException {
        List<PtOpContractTaskDomain> taskDomainList = contractDomain.getContractTaskList();
        // An empty list returns here, before the delete set is used, so sending no tasks leaves
        // every stored task in place.
        if (ListUtil.isEmpty(taskDomainList)) {
            return;
        }
        // Null ids belong to new tasks and are dropped, so they do not count as ids to keep.
        List<Integer> idList = taskDomainList.stream().map(PtOpContractTaskDomain::getOpcontractTkId).filter(Objects::nonNull).collect(Collectors.toList());
        List<Integer> dbIdList = ptOpContractTaskMapper.queryIdList(contractDomain.getOpcontractCode());
        // Stored ids minus incoming ids: rows present in the database for this contract code but
        // no longer sent.
        Collection<Integer> deleteIdList = CollectionUtils.subtract(dbIdList, idList);
        for (PtOpContractTaskDomain taskDomain : taskDomainList) {
            // The contract's own values overwrite whatever each task carried, so the
            // required-field checks in save and update see them filled.
            taskDomain.setOpcontractCode(contractDomain.getOpcontractCode());
            taskDomain.setTenantCode(contractDomain.getTenantCode());
            taskDomain.setChannelCode(contractDomain.getChannelCode());
            taskDomain.setChannelName(contractDomain.getChannelName());
            if (Objects.isNull(taskDomain.getOpcontractTkId())) {
                // The code is generated before saving, so setPtOpContractTaskDefault finds it
                // non-blank and does not ask getNo for another.
                taskDomain.setOpcontractTkCode(getNo(null, "PtOpContractTask", "ptOpContractTask", taskDomain.getTenantCode()));
                taskDomain.setUserCode(contractDomain.getUserCode());
                taskDomain.setUserName(contractDomain.getUserName());
                this.savePtOpContractTask(taskDomain);
            } else {
                taskDomain.setUserEcode(contractDomain.getUserCode());
                taskDomain.setUserEname(contractDomain.getUserName());

                // The id must exist in storage or updatePtOpContractTask throws; inserts and
                // updates already made earlier in this loop have by then been sent to the mapper.
                this.updatePtOpContractTask(taskDomain);

            }
        }

        // Deletes run only after all inserts and updates; each must remove exactly one row or an
        // ApiException is raised.
        if (ListUtil.isNotEmpty(deleteIdList)) {
            deleteIdList.forEach(this::deletePtOpContractTask);
        }
    }

    /**
     * Returns the model by id, or null for a null id, a missing row or a failed query.
     */
    @Override
    public PtOpContractTask getPtOpContractTask(Integer opcontractTkId) {
        if (null == opcontractTkId) {
            return null;
        }
        return this.getPtOpContractTaskModelById(opcontractTkId);
    }

    /**
     * A null id returns quietly; otherwise exactly one row must be deleted or an ApiException is
     * raised.
     */
    @Override
    public void deletePtOpContractTask(Integer opcontractTkId) throws ApiException {
        if (null == opcontractTkId) {
            return;
        }
        this.deletePtOpContractTaskModel(opcontractTkId);
    }

    /**
     * Builds a page result from the list query and the count, both run with the same map. Only the
     * record count is set on the PageTools here. A failed list query leaves the list null, and a
     * failed count leaves the total 0.
     */
    @Override
    public QueryResult<PtOpContractTask> queryPtOpContractTaskPage(Map<String, Object> map) {
        List<PtOpContractTask> ptOpContractTaskList = this.queryPtOpContractTaskModelPage(map);
        QueryResult<PtOpContractTask> result = new QueryResult<PtOpContractTask>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPtOpContractTask(map));
        result.setPageTools(pageTools);
        result.setList(ptOpContractTaskList);
        return result;
    }

    /**
     * Looks up by tenant and task code; blank input, no match or a failed query all return null.
     */
    @Override
    public PtOpContractTask getPtOpContractTaskByCode(String tenantCode, String opcontractTkCode) throws ApiException {
        if (StringUtils.isBlank(opcontractTkCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractTkCode", opcontractTkCode);
        return this.getPtOpContractTaskModelByCode(map);
    }

    /**
     * Deletes by tenant and task code; blank input returns quietly, otherwise exactly one row must
     * be deleted or an ApiException is raised.
     */
    @Override
    public void deletePtOpContractTaskByCode(String tenantCode, String opcontractTkCode) throws ApiException {
        if (StringUtils.isBlank(opcontractTkCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractTkCode", opcontractTkCode);
        this.delPtOpContractTaskModelByCode(map);
    }


    /**
     * 检查导入数据
     */
    @Override
    public JSONObject checkImportList(JSONArray importList, Integer channelType) throws ApiException {
        // Rejects a null or empty array or a missing channel type, maps the numeric channel to its
        // enum, then converts the JSON rows into that channel's row class and runs its check. The
        // returned JSON holds passList, the built task domains, and failList, the rejected rows
        // with their memo. An unknown channel code raises with the code as detail.
        if (Objects.isNull(importList) || importList.isEmpty() || Objects.isNull(channelType)) {
            throw new ApiException(SYS_CODE + ".checkImportList.ex 参数为空");
        }
        // A null from fromCode is treated as an unknown channel just below.
        ContractChannelTypeEnum type = ContractChannelTypeEnum.fromCode(channelType);
        if (Objects.isNull(type)) {
            throw new ApiException(SYS_CODE + ".checkImportList.ex 渠道错误", channelType + "");
        }
        // 根据不同渠道类型调用不同的检查方法
        switch (type) {
            case RETAIL:
                // fastjson's toJavaList maps each JSON object onto the channel's row class; the
                // method reference supplies that channel's extra check.
                return checkImportData(importList.toJavaList(PtOpContractTaskRetailImportDomin.class), this::importCheckRetail);
            case HOME_DECORATION:
                return checkImportData(importList.toJavaList(PtOpContractTaskHomeImportDomin.class), this::importCheckHome);
            case ENGINEERING:
                return checkImportData(importList.toJavaList(PtOpContractTaskEngineeringImportDomin.class), this::importCheckEngineering);
            case TRIPARTITE:
                return checkImportData(importList.toJavaList(PtOpContractTaskTripartiteImportDomin.class), this::importCheckTripartite);
            // Any enum constant without a branch above ends here with the same channel error.
            default:
                throw new ApiException(SYS_CODE + ".checkImportList.ex 渠道错误", channelType + "");
        }
    }

    /**
     * Creates an empty result object and lets the channel check fill it, so every channel returns
     * the same two-key shape.
     */
    private <T> JSONObject checkImportData(List<T> list, BiConsumer<JSONObject, List<T>> checkMethod) {
        JSONObject result = new JSONObject();
        checkMethod.accept(result, list);
        return result;
    }

    /**
     * Runs the checks every channel shares, then the channel predicate, and sorts rows into pass
     * and fail. A row fails with a memo when its contract code is blank or no contract with that
     * code is counted; otherwise the predicate decides and sets its own memo on failure. Passing
     * rows are expanded into task domains, so passList counts tasks, not rows: two passing retail
     * rows add 18 entries. Failed rows are kept as the original row objects with their memo set.
     */
    private <T extends PtOpContractTaskImportBaseDomin> void checkImportDataCommon(
            JSONObject result,
            List<T> list,
            Predicate<T> checkMethod) {

        // The capacity is only a starting size; passList usually grows past list.size() because
        // each passing row becomes several tasks.
        List<PtOpContractTaskDomain> passList = new ArrayList<>(list.size());
        JSONArray failList = new JSONArray();

        for (T domin : list) {
            // 公共的合同编码检查逻辑，合同编码 为空
            if (StringUtils.isBlank(domin.getOpcontractCode())) {
                domin.setMemo("合同编码 为空");
                failList.add(domin);
                continue;
            }
            // 公共的合同编码检查逻辑
            int opcontractCodeCount = ptOpContractMapper.count(new HashMap<String, Object>(){{
                put("opcontractCode", domin.getOpcontractCode());
            }});
            if (opcontractCodeCount < 1) {
                domin.setMemo("合同编码 不存在");
                failList.add(domin);
                continue;
            }

            // The predicate runs only after the shared checks pass, so a shared-check memo is
            // never overwritten by a channel memo.
            if (checkMethod.test(domin)) {
                List<PtOpContractTaskDomain> listDetails = convertToTaskList(domin);
                passList.addAll(listDetails);
            } else {
                failList.add(domin);
            }
        }

        // Both keys are written even when their lists are empty, so callers can read them without
        // null checks.
        result.put("passList", passList);
        result.put("failList", failList);
    }

    // 将导入行转换为合同任务列表
    private List<PtOpContractTaskDomain> convertToTaskList(PtOpContractTaskImportBaseDomin domin) {
        // Expands one import row into task domains. Every channel gets three monthly store series
        // (new, renovated, sink) tagged with the row's channel. Retail then adds five monthly
        // product series plus a custom total; home adds one monthly series; engineering adds two
        // quarterly series; tripartite adds one monthly series and a shop record. That gives 9, 4,
        // 5 and 5 tasks per row. A row of any other class throws IllegalArgumentException after
        // the shared three are built.
        List<PtOpContractTaskDomain> list = new ArrayList<>();
        // 新店数（按月）
        List<BigDecimal> newStoreCounts = Arrays.asList(domin.getNewStoreCount1(),
                domin.getNewStoreCount2(),
                domin.getNewStoreCount3(),
                domin.getNewStoreCount4(),
                domin.getNewStoreCount5(),
                domin.getNewStoreCount6(),
                domin.getNewStoreCount7(),
                domin.getNewStoreCount8(),
                domin.getNewStoreCount9(),
                domin.getNewStoreCount10(),
                domin.getNewStoreCount11(),
                domin.getNewStoreCount12());
        // convertToChannelTypeEnum supplies the channel for the three shared series because the
        // row class is not yet narrowed; the channel-specific series below pass their channel
        // directly.
        PtOpContractTaskDomain newStore = createTaskDomain(domin, convertToChannelTypeEnum(domin), ContractTaskTypeEnum.NEW_STORE_COUNT, newStoreCounts);
        list.add(newStore);
        // 老店改造数（按月）
        List<BigDecimal> oldStoreCounts = Arrays.asList(domin.getOldStoreRenovationCount1(),
                domin.getOldStoreRenovationCount2(),
                domin.getOldStoreRenovationCount3(),
                domin.getOldStoreRenovationCount4(),
                domin.getOldStoreRenovationCount5(),
                domin.getOldStoreRenovationCount6(),
                domin.getOldStoreRenovationCount7(),
                domin.getOldStoreRenovationCount8(),
                domin.getOldStoreRenovationCount9(),
                domin.getOldStoreRenovationCount10(),
                domin.getOldStoreRenovationCount11(),
                domin.getOldStoreRenovationCount12());
        PtOpContractTaskDomain oldStore = createTaskDomain(domin, convertToChannelTypeEnum(domin), ContractTaskTypeEnum.OLD_STORE_RENOVATION_COUNT, oldStoreCounts);
        list.add(oldStore);
        // 下沉店（按月）
        List<BigDecimal> sinkStoreCounts = Arrays.asList(domin.getSinkStoreCount1(),
                domin.getSinkStoreCount2(),
                domin.getSinkStoreCount3(),
                domin.getSinkStoreCount4(),
                domin.getSinkStoreCount5(),
                domin.getSinkStoreCount6(),
                domin.getSinkStoreCount7(),
                domin.getSinkStoreCount8(),
                domin.getSinkStoreCount9(),
                domin.getSinkStoreCount10(),
                domin.getSinkStoreCount11(),
                domin.getSinkStoreCount12());
        PtOpContractTaskDomain sinkStore = createTaskDomain(domin, convertToChannelTypeEnum(domin), ContractTaskTypeEnum.SINK_STORE_COUNT, sinkStoreCounts);
        list.add(sinkStore);
        // 零售渠道特殊
        if (domin instanceof PtOpContractTaskRetailImportDomin) {
            PtOpContractTaskRetailImportDomin retail = (PtOpContractTaskRetailImportDomin) domin;
            // 标品任务（按月）
            List<BigDecimal> standardProductTaskCounts = Arrays.asList(retail.getStandardProductTask1(),
                    retail.getStandardProductTask2(),
                    retail.getStandardProductTask3(),
                    retail.getStandardProductTask4(),
                    retail.getStandardProductTask5(),
                    retail.getStandardProductTask6(),
                    retail.getStandardProductTask7(),
                    retail.getStandardProductTask8(),
                    retail.getStandardProductTask9(),
                    retail.getStandardProductTask10(),
                    retail.getStandardProductTask11(),
                    retail.getStandardProductTask12());
            PtOpContractTaskDomain standardProductTask = createTaskDomain(domin, ContractChannelTypeEnum.RETAIL, ContractTaskTypeEnum.STANDARD_PRODUCT_TASK, standardProductTaskCounts);
            list.add(standardProductTask);
            // 定制淋浴柜任务（按月）
            List<BigDecimal> customShowerCabinetTaskCounts = Arrays.asList(retail.getCustomShowerCabinetTask1(),
                    retail.getCustomShowerCabinetTask2(),
                    retail.getCustomShowerCabinetTask3(),
                    retail.getCustomShowerCabinetTask4(),
                    retail.getCustomShowerCabinetTask5(),
                    retail.getCustomShowerCabinetTask6(),
                    retail.getCustomShowerCabinetTask7(),
                    retail.getCustomShowerCabinetTask8(),
                    retail.getCustomShowerCabinetTask9(),
                    retail.getCustomShowerCabinetTask10(),
                    retail.getCustomShowerCabinetTask11(),
                    retail.getCustomShowerCabinetTask12());
            PtOpContractTaskDomain customShowerCabinetTask = createTaskDomain(domin, ContractChannelTypeEnum.RETAIL, ContractTaskTypeEnum.CUSTOM_SHOWER_CABINET_TASK, customShowerCabinetTaskCounts);
            list.add(customShowerCabinetTask);
            // 定制淋浴房任务（按月）
            List<BigDecimal> customShowerRoomTaskCounts = Arrays.asList(retail.getCustomShowerRoomTask1(),
                    retail.getCustomShowerRoomTask2(),
                    retail.getCustomShowerRoomTask3(),
                    retail.getCustomShowerRoomTask4(),
                    retail.getCustomShowerRoomTask5(),
                    retail.getCustomShowerRoomTask6(),
                    retail.getCustomShowerRoomTask7(),
                    retail.getCustomShowerRoomTask8(),
                    retail.getCustomShowerRoomTask9(),
                    retail.getCustomShowerRoomTask10(),
                    retail.getCustomShowerRoomTask11(),
                    retail.getCustomShowerRoomTask12());
            PtOpContractTaskDomain customShowerRoomTask = createTaskDomain(domin, ContractChannelTypeEnum.RETAIL, ContractTaskTypeEnum.CUSTOM_SHOWER_ROOM_TASK, customShowerRoomTaskCounts);
            list.add(customShowerRoomTask);
            // 定制阳台柜任务（按月）
            List<BigDecimal> customBalconyCabinetTaskCounts = Arrays.asList(retail.getCustomBalconyCabinetTask1(),
                    retail.getCustomBalconyCabinetTask2(),
                    retail.getCustomBalconyCabinetTask3(),
                    retail.getCustomBalconyCabinetTask4(),
                    retail.getCustomBalconyCabinetTask5(),
                    retail.getCustomBalconyCabinetTask6(),
                    retail.getCustomBalconyCabinetTask7(),
                    retail.getCustomBalconyCabinetTask8(),
                    retail.getCustomBalconyCabinetTask9(),
                    retail.getCustomBalconyCabinetTask10(),
                    retail.getCustomBalconyCabinetTask11(),
                    retail.getCustomBalconyCabinetTask12());
            PtOpContractTaskDomain customBalconyCabinetTask = createTaskDomain(domin, ContractChannelTypeEnum.RETAIL, ContractTaskTypeEnum.CUSTOM_BALCONY_CABINET_TASK, customBalconyCabinetTaskCounts);
            list.add(customBalconyCabinetTask);
            // 晾衣架任务（按月）
            List<BigDecimal> clothesHangerTaskCounts = Arrays.asList(retail.getClothesHangerTask1(),
                    retail.getClothesHangerTask2(),
                    retail.getClothesHangerTask3(),
                    retail.getClothesHangerTask4(),
                    retail.getClothesHangerTask5(),
                    retail.getClothesHangerTask6(),
                    retail.getClothesHangerTask7(),
                    retail.getClothesHangerTask8(),
                    retail.getClothesHangerTask9(),
                    retail.getClothesHangerTask10(),
                    retail.getClothesHangerTask11(),
                    retail.getClothesHangerTask12());
            PtOpContractTaskDomain clothesHangerTask = createTaskDomain(domin, ContractChannelTypeEnum.RETAIL, ContractTaskTypeEnum.CLOTHES_HANGER_TASK, clothesHangerTaskCounts);
            list.add(clothesHangerTask);

            // 定制合计（按月）
            List<Integer> customTypes = Arrays.asList(
                    ContractTaskTypeEnum.CUSTOM_SHOWER_CABINET_TASK.getCode(),
                    ContractTaskTypeEnum.CUSTOM_SHOWER_ROOM_TASK.getCode(),
                    ContractTaskTypeEnum.CUSTOM_BALCONY_CABINET_TASK.getCode(),
                    ContractTaskTypeEnum.CLOTHES_HANGER_TASK.getCode()
            );
            // The total is built with the constructor instead of createTaskDomain because each
            // month is summed across the custom tasks already in list, matched by opcontractTkKind
            // against the codes above. Nulls are skipped, so an all-null month gives 0, not null.
            // Example for month 1: cabinet 2, room 3, balcony null, hanger 1 gives 6. The sum
            // field adds those tasks' sums, which createTaskDomain never leaves null.
            PtOpContractTaskDomain customTotal = new PtOpContractTaskDomain(
                    domin.getOpcontractCode(),
                    ContractChannelTypeEnum.RETAIL.getCode(),
                    ContractTaskTypeEnum.CUSTOM_TOTAL.getCode(),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime1).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime2).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime3).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime4).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime5).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime6).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime7).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime8).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime9).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime10).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime11).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTime12).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add),
                    list.stream().filter(item -> customTypes.contains(item.getOpcontractTkKind())).map(PtOpContractTaskDomain::getOpcontractTkTimesum).reduce(BigDecimal.ZERO, BigDecimal::add),
                    null,
                    null,
                    null,
                    domin.getChannelCode(),
                    domin.getChannelName(),
                    null,
                    null,
                    null,
                    domin.getUserCode(),
                    domin.getUserName(),
                    null,
                    null,
                    domin.getTenantCode(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            list.add(customTotal);
        } else if (domin instanceof PtOpContractTaskHomeImportDomin) {
            // 家装渠道特殊
            PtOpContractTaskHomeImportDomin home = (PtOpContractTaskHomeImportDomin) domin;
            // Home rows carry one monthly series, stored under the standard product task kind with
            // the home channel.
            List<BigDecimal> taskCounts = Arrays.asList(home.getTask1(),
                    home.getTask2(),
                    home.getTask3(),
                    home.getTask4(),
                    home.getTask5(),
                    home.getTask6(),
                    home.getTask7(),
                    home.getTask8(),
                    home.getTask9(),
                    home.getTask10(),
                    home.getTask11(),
                    home.getTask12());
            PtOpContractTaskDomain task = createTaskDomain(domin, ContractChannelTypeEnum.HOME_DECORATION, ContractTaskTypeEnum.STANDARD_PRODUCT_TASK, taskCounts);
            list.add(task);
        } else if (domin instanceof PtOpContractTaskEngineeringImportDomin) {
            // 工程渠道特殊
            PtOpContractTaskEngineeringImportDomin engineering = (PtOpContractTaskEngineeringImportDomin) domin;
            // 销售进度（按季度）
            List<BigDecimal> salesProgressCounts = Arrays.asList(engineering.getSalesProgressQ1(),
                    engineering.getSalesProgressQ2(),
                    engineering.getSalesProgressQ3(),
                    engineering.getSalesProgressQ4());
            // Quarterly values fill months 1 to 4 of the task; createTaskDomain pads months 5 to
            // 12 with null, and its sum covers the four quarters.
            PtOpContractTaskDomain salesProgress = createTaskDomain(domin, ContractChannelTypeEnum.ENGINEERING, ContractTaskTypeEnum.SALES_PROGRESS_QUARTERLY, salesProgressCounts);
            list.add(salesProgress);
            // 销售金额（按季度）
            List<BigDecimal> salesAmountCounts = Arrays.asList(engineering.getSalesAmountQ1(),
                    engineering.getSalesAmountQ2(),
                    engineering.getSalesAmountQ3(),
                    engineering.getSalesAmountQ4());
            PtOpContractTaskDomain salesAmount = createTaskDomain(domin, ContractChannelTypeEnum.ENGINEERING, ContractTaskTypeEnum.SALES_AMOUNT_QUARTERLY, salesAmountCounts);
            list.add(salesAmount);
        } else if (domin instanceof PtOpContractTaskTripartiteImportDomin) {
            // 三方渠道特殊
            PtOpContractTaskTripartiteImportDomin tripartite = (PtOpContractTaskTripartiteImportDomin) domin;
            // Tripartite rows also store their monthly series under the standard product task
            // kind, here with the tripartite channel.
            List<BigDecimal> taskCounts = Arrays.asList(tripartite.getTask1(),
                    tripartite.getTask2(),
                    tripartite.getTask3(),
                    tripartite.getTask4(),
                    tripartite.getTask5(),
                    tripartite.getTask6(),
                    tripartite.getTask7(),
                    tripartite.getTask8(),
                    tripartite.getTask9(),
                    tripartite.getTask10(),
                    tripartite.getTask11(),
                    tripartite.getTask12());
            PtOpContractTaskDomain task = createTaskDomain(domin, ContractChannelTypeEnum.TRIPARTITE, ContractTaskTypeEnum.STANDARD_PRODUCT_TASK, taskCounts);
            list.add(task);
            // The shop record carries no counts: all twelve months and the sum are null. The row's
            // shop name, shopspace and address, and the province, city, area and village with
            // their codes, fill the slots that the other tasks leave null.
            PtOpContractTaskDomain thirdPartyShop = new PtOpContractTaskDomain(
                    tripartite.getOpcontractCode(),
                    ContractChannelTypeEnum.TRIPARTITE.getCode(),
                    ContractTaskTypeEnum.THIRD_PARTY_SHOP.getCode(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    tripartite.getOpcontractTkShopname(),
                    tripartite.getOpcontractTkShopspace(),
                    tripartite.getOpcontractTkShopaddress(),
                    tripartite.getChannelCode(),
                    tripartite.getChannelName(),
                    null,
                    null,
                    null,
                    tripartite.getUserCode(),
                    tripartite.getUserName(),
                    null,
                    null,
                    tripartite.getTenantCode(),
                    tripartite.getOpcontractTkShopprovince(),
                    tripartite.getOpcontractTkShopprovincecode(),
                    tripartite.getOpcontractTkShopcity(),
                    tripartite.getOpcontractTkShopcitycode(),
                    tripartite.getOpcontractTkShoparea(),
                    tripartite.getOpcontractTkShopareacode(),
                    tripartite.getOpcontractTkShopvillage(),
                    tripartite.getOpcontractTkShopvillagecode());
            list.add(thirdPartyShop);
        } else {
            // Only the four import row classes are handled; anything else fails here.
            throw new IllegalArgumentException("未知的导入对象类型: " + domin.getClass().getSimpleName());
        }
        return list;
    }

    /**
     * Maps the row class to its channel; any class other than retail, home or engineering,
     * including tripartite, falls through to TRIPARTITE.
     */
    private ContractChannelTypeEnum convertToChannelTypeEnum(PtOpContractTaskImportBaseDomin domin) {
        if (domin instanceof PtOpContractTaskRetailImportDomin) {
            return ContractChannelTypeEnum.RETAIL;
        } else if (domin instanceof PtOpContractTaskHomeImportDomin) {
            return ContractChannelTypeEnum.HOME_DECORATION;
        } else if (domin instanceof PtOpContractTaskEngineeringImportDomin) {
            return ContractChannelTypeEnum.ENGINEERING;
        }
        return ContractChannelTypeEnum.TRIPARTITE;
    }

    // 辅助方法 - 创建任务对象
    private PtOpContractTaskDomain createTaskDomain(PtOpContractTaskImportBaseDomin domin,
                                                            ContractChannelTypeEnum channelType,
                                                            ContractTaskTypeEnum taskType,
                                                            List<BigDecimal> counts) {
        // 按季度的任务不足12个值时以空值补齐
        List<BigDecimal> monthCounts = new ArrayList<>(counts);
        // Example: the quarterly list [10, null, 5, 7] is copied and grown to twelve entries,
        // giving months 1 to 4 as 10, null, 5, 7 and months 5 to 12 as null; a monthly list
        // already has twelve and is left unchanged.
        while (monthCounts.size() < 12) {
            monthCounts.add(null);
        }
        // The sum comes from the unpadded input with nulls skipped, so the example above totals 22
        // and an all-null series totals 0. The remaining slots take channel, user and tenant from
        // the row and leave the shop fields null.
        return new PtOpContractTaskDomain(
                domin.getOpcontractCode(),
                channelType.getCode(),
                taskType.getCode(),
                monthCounts.get(0),
                monthCounts.get(1),
                monthCounts.get(2),
                monthCounts.get(3),
                monthCounts.get(4),
                monthCounts.get(5),
                monthCounts.get(6),
                monthCounts.get(7),
                monthCounts.get(8),
                monthCounts.get(9),
                monthCounts.get(10),
                monthCounts.get(11),
                counts.stream().filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add), // 汇总值
                null,
                null,
                null,
                domin.getChannelCode(),
                domin.getChannelName(),
                null,
                null,
                null,
                domin.getUserCode(),
                domin.getUserName(),
                null,
                null,
                domin.getTenantCode(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * Retail rows also need the January standard product value; later months and other series may
     * be null, are stored as null, and count as 0 in sums.
     */
    private void importCheckRetail(JSONObject result, List<PtOpContractTaskRetailImportDomin> list) {
        checkImportDataCommon(result, list, domin -> {
            // 标品任务（1月）
            if (Objects.isNull(domin.getStandardProductTask1())) {
                domin.setMemo("标品任务（1月） 为空");
                return false;
            }
            return true;
        });
    }

    /**
     * Home rows need the January task value; the other months are optional.
     */
    private void importCheckHome(JSONObject result, List<PtOpContractTaskHomeImportDomin> list) {
        checkImportDataCommon(result, list, domin -> {
            // 任务（1月）
            if (Objects.isNull(domin.getTask1())) {
                domin.setMemo("任务（1月） 为空");
                return false;
            }
            return true;
        });
    }

    /**
     * Engineering rows need the first-quarter sales progress; the sales amount series is not
     * checked.
     */
    private void importCheckEngineering(JSONObject result, List<PtOpContractTaskEngineeringImportDomin> list) {
        checkImportDataCommon(result, list, domin -> {
            // 销售进度（一季度）
            if (Objects.isNull(domin.getSalesProgressQ1())) {
                domin.setMemo("销售进度（一季度） 为空");
                return false;
            }
            return true;
        });
    }

    /**
     * Tripartite rows need a third-party customer name; the test is for null only, so an empty
     * string passes, and the shop fields are not checked.
     */
    private void importCheckTripartite(JSONObject result, List<PtOpContractTaskTripartiteImportDomin> list) {
        checkImportDataCommon(result, list, domin -> {
            // 三方客户名称
            if (Objects.isNull(domin.getThirdUserinfoName())) {
                domin.setMemo("三方客户名称 为空");
                return false;
            }
            return true;
        });
    }
}
