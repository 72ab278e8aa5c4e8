/*
 * Keeps rebate points clear orders for members and turns them into points lists, channel send
 * records and member job limits. Plain create, read, update and delete go to the mapper. State
 * changes are compare-and-set updates that move an order along dataState 0, 1 and 2 only while the
 * stored state matches the expected one. Send flows read member points entries, config and rules
 * from the DisUtil cache, falling back to a "00000000" key, then save through the injected
 * services and queue channel sends. Resending pages through orders on a shared pool, and shipped
 * goods raise a member job's limits.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsClearMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebPointsuser;
import com.talvibex.laser.service.reb.model.RebPointsuserGoods;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsCleargoods;
import com.talvibex.laser.service.reb.model.RebUpointsList;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.reb.service.RebPointsuserGoodsService;
import com.talvibex.laser.service.reb.service.RebPointsuserService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.reb.service.RebUpointsCleargoodsService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListconfDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobReDomain;
import com.talvibex.laser.service.reb.domain.RsClasstreeDomain;
import com.talvibex.laser.service.reb.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.reb.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.reb.model.RebMemjobList;
import com.talvibex.laser.service.reb.service.RebMemjobListService;
import com.talvibex.laser.service.reb.service.RebMemjobService;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

/**
 * 用户返利积分清零 服务实现类
 */
public class RebUpointsClearServiceImpl extends BaseServiceImpl implements RebUpointsClearService {

    /**
     * Joined with a suffix to form log keys and ApiException codes from
     * saveSendUpointsClearToPoints on; the earlier methods spell the class name out instead.
     */
    private static final String SYS_CODE = "reb.RebUpointsClearServiceImpl";

    /**
     * Five threads are created per service instance. This pool is shared by every call to
     * reUpointsClear.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(5);
    
    /**
     * Every model-level helper below goes through this mapper; it must be set through
     * setRebUpointsClearMapper before any of them runs.
     */
    private RebUpointsClearMapper rebUpointsClearMapper;

    /**
     * Points list service: it saves the list built from a clear order, plus the contract, order
     * number, adjustment and Fy variants, each returning a code whose blankness the callers test.
     */
    private RebUpointsService rebUpointsService;

    /**
     * Used to find the points op that matches an order's upointsListExcode and to move that op
     * from state 0 to 1.
     */
    private RebUpointsOpService rebUpointsOpService;

    private RebPointsuserService rebPointsuserService;

    /**
     * Saves goods lines linked to a clear order's code, and reads and rewrites them when the ratio
     * calculation sets each line's balanceAmount.
     */
    private RebUpointsCleargoodsService rebUpointsCleargoodsService;

    /**
     * Supplies the member's per-goods ratio entries, which saveSendUpointsClearByRatio groups by
     * goods type.
     */
    private RebPointsuserGoodsService rebPointsuserGoodsService;

    /**
     * Receives every channel send record built in this class through saveSendRebChannelsendBatch,
     * and its return value becomes the result of the send methods.
     */
    private RebChannelsendService rebChannelsendService;

    /**
     * Dependencies arrive through these setters rather than a constructor, and none is checked for
     * null, so the wiring must be complete before any public method runs.
     */
    public void setRebUpointsClearMapper(RebUpointsClearMapper rebUpointsClearMapper) {
        this.rebUpointsClearMapper = rebUpointsClearMapper;
    }

    public RebPointsuserGoodsService getRebPointsuserGoodsService() {
        return rebPointsuserGoodsService;
    }

    public void setRebPointsuserGoodsService(RebPointsuserGoodsService rebPointsuserGoodsService) {
        this.rebPointsuserGoodsService = rebPointsuserGoodsService;
    }

    public RebUpointsCleargoodsService getRebUpointsCleargoodsService() {
        return rebUpointsCleargoodsService;
    }

    public void setRebUpointsCleargoodsService(RebUpointsCleargoodsService rebUpointsCleargoodsService) {
        this.rebUpointsCleargoodsService = rebUpointsCleargoodsService;
    }

    public RebPointsuserService getRebPointsuserService() {
        return rebPointsuserService;
    }

    public void setRebPointsuserService(RebPointsuserService rebPointsuserService) {
        this.rebPointsuserService = rebPointsuserService;
    }

    public RebUpointsOpService getRebUpointsOpService() {
        return rebUpointsOpService;
    }

    public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
        this.rebUpointsOpService = rebUpointsOpService;
    }

    public void setRebUpointsService(RebUpointsService rebUpointsService) {
        this.rebUpointsService = rebUpointsService;
    }

    public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
        this.rebChannelsendService = rebChannelsendService;
    }

    /**
     * Takes the time from the database, so create and modified stamps follow the database clock
     * rather than this JVM's; a failed query logs and yields null instead of throwing.
     */
    private Date getSysDate() {
        try {
            return this.rebUpointsClearMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid. Only a blank tenant code is rejected.
     */
    private String checkUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) {
        // A null domain gives a non-blank message, so createRebUpointsClear and updateUpointsClear
        // throw instead of going on to dereference it.
        if (null == rebUpointsClearDomain) {
            return "参数为空";
        }
        // Each failed check appends its text ending in a semicolon, and callers throw whenever the
        // joined result is not blank.
        String msg = "";
        if (StringUtils.isBlank(rebUpointsClearDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills what a new order needs before insert: state, both timestamps and the clear code.
     * createRebUpointsClear calls it right after copying the domain.
     */
    private void setUpointsClearDefault(RebUpointsClear rebUpointsClear) {
        if (null == rebUpointsClear) {
            return;
        }
        // Zero is the pending state. saveUpointsClearReList, makeRebUpointUserToOcode and
        // saveSendUpointsClearByRatio move orders out of it, and they do so only while the stored
        // state is still 0.
        if (null == rebUpointsClear.getDataState()) {
            rebUpointsClear.setDataState(0);
        }
        // A null date from a failed time lookup is stored as is, both for the create time (when it
        // is unset) and for the modified time.
        Date date = getSysDate();
        if (null == rebUpointsClear.getGmtCreate()) {
            rebUpointsClear.setGmtCreate(date);
        }
        rebUpointsClear.setGmtModified(date);
        // Codes are generated only when blank, so a code supplied by the caller is kept.
        if (StringUtils.isBlank(rebUpointsClear.getUpointsClearCode())) {
            // getNo is inherited and is given the model names and the tenant code; the resulting
            // code is what saveUpointsClear returns and what goods lines and channel sends are
            // keyed by.
            rebUpointsClear.setUpointsClearCode(
                    getNo(null, "RebUpointsClear", "rebUpointsClear", rebUpointsClear.getTenantCode()));
        }

    }

    /**
     * Asks the mapper for its maximum code and falls back to 0 after logging when the call throws.
     */
    private int getUpointsClearMaxCode() {
        int code = 0;
        try {
            return rebUpointsClearMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.getUpointsClearMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes only gmtModified; gmtCreate, state and code stay as they were copied from the
     * stored row.
     */
    private void setUpointsClearUpdataDefault(RebUpointsClear rebUpointsClear) {
        if (null == rebUpointsClear) {
            return;
        }
        rebUpointsClear.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; a mapper exception is rethrown as ApiException, so
     * the calling flow stops instead of going on without the row.
     */
    private void saveUpointsClearModel(RebUpointsClear rebUpointsClear) throws ApiException {
        if (null == rebUpointsClear) {
            return;
        }
        try {
            int insertCount = rebUpointsClearMapper.insert(rebUpointsClear);
            this.logger.error("reb.RebUpointsClearServiceImpl.getUpointsClearModelById", insertCount);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.saveUpointsClearModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void saveUpointsClearBatchModel(List<RebUpointsClear> rebUpointsClearList) throws ApiException {
        if (null == rebUpointsClearList || rebUpointsClearList.isEmpty()) {
            return;
        }
        try {
            rebUpointsClearMapper.insertBatch(rebUpointsClearList);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.saveUpointsClearBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null, so callers such as updateUpointsClear see a
     * database error the same way as a missing row.
     */
    private RebUpointsClear getUpointsClearModelById(Integer upointsClearId) {
        if (null == upointsClearId) {
            return null;
        }
        try {
            return rebUpointsClearMapper.selectByPrimaryKey(upointsClearId);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.getUpointsClearModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and upointsClearCode keys built by getUpointsClearByCode; a null or
     * empty map returns null without a query.
     */
    private RebUpointsClear getUpointsClearModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebUpointsClearMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.getUpointsClearModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookups, deletion failures are not swallowed: both a mapper exception and a wrong
     * row count become ApiException.
     */
    private void delUpointsClearModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsClearMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.delUpointsClearModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows, or several rows for the same code, both
        // throw an exception.
        if (1 != i) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.delUpointsClearModelByCode.num");
        }
    }

    /**
     * Deletes by primary key; a null id returns quietly, while a mapper failure surfaces as
     * ApiException.
     */
    private void deleteUpointsClearModel(Integer upointsClearId) throws ApiException {
        if (null == upointsClearId) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsClearMapper.deleteByPrimaryKey(upointsClearId);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.deleteUpointsClearModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code, so deleting an id that is already gone
        // throws.
        if (1 != i) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.deleteUpointsClearModel.num");
        }
    }

    /**
     * updateByPrimaryKey is given the whole model, so every field copied onto it is written, not
     * only the fields that changed.
     */
    private void updateUpointsClearModel(RebUpointsClear rebUpointsClear) throws ApiException {
        if (null == rebUpointsClear) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsClearMapper.updateByPrimaryKey(rebUpointsClear);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateUpointsClearModel.ex", e);
        }
        // Exactly one row must change; an id that no longer exists throws the ".num" error.
        if (1 != i) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateUpointsClearModel.num");
        }
    }

    /**
     * Compare-and-set on state by id. For example id 7 with dataState 1 and oldDataState 0 updates
     * row 7 only while it is still in state 0; any expmap entries go into the same parameter map.
     */
    private void updateStateUpointsClearModel(Integer upointsClearId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state returns without an update and without an error.
        if (null == upointsClearId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsClearId", upointsClearId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the three base keys are set, so an expmap entry named upointsClearId,
        // dataState or oldDataState replaces the value given as an argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = rebUpointsClearMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateStateUpointsClearModel.ex", e);
        }
        // Zero rows means the id did not match or the current state was not oldDataState. Either
        // way it is reported as an error.
        if (i <= 0) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateStateUpointsClearModel.null");
        }
    }

    /**
     * Compare-and-set on state by tenant and code, used by the send flows once they know an
     * order's code but not its id.
     */
    private void updateStateUpointsClearModelByCode(String tenantCode, String upointsClearCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only a blank code or a null target state is skipped here; a blank tenant still goes into
        // the map, although the public wrapper rejects it earlier.
        if (StringUtils.isBlank(upointsClearCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        // The full parameter map, including expmap entries such as balanceAmount, is written to
        // the log as JSON before the update runs.
        this.logger.error("reb.RebUpointsClearServiceImpl.updateStateUpointsClearModelByCode",
                JsonUtil.buildNormalBinder().toJson(map));
        int i = 0;
        try {
            i = rebUpointsClearMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateStateUpointsClearModelByCode.ex", e);
        }
        // Same rule as the update by id: the record must exist and still be in oldDataState.
        if (i <= 0) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateStateUpointsClearModelByCode.null");
        } else {
            return;
        }
    }

    /**
     * Copies the domain onto either a fresh model or the stored one; a copy failure logs and
     * returns null.
     */
    private RebUpointsClear makeUpointsClear(RebUpointsClearDomain rebUpointsClearDomain,
            RebUpointsClear rebUpointsClear) {
        if (null == rebUpointsClearDomain) {
            return null;
        }
        // When an existing record is passed in, the domain's properties are copied over it, which
        // is how updates keep the stored fields.
        if (null == rebUpointsClear) {
            rebUpointsClear = new RebUpointsClear();
        }
        try {
            // The target comes first in copyAllPropertys, so this copies from the domain onto the
            // model.
            BeanUtils.copyAllPropertys(rebUpointsClear, rebUpointsClearDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.makeUpointsClear", e);
            return null;
        }
        return rebUpointsClear;
    }

    /**
     * Builds the return-type view of a stored model by copying all of its properties; a failed
     * copy logs and gives null.
     */
    private RebUpointsClearReDomain makeRebUpointsClearReDomain(RebUpointsClear rebUpointsClear) {
        if (null == rebUpointsClear) {
            return null;
        }
        RebUpointsClearReDomain rebUpointsClearReDomain = new RebUpointsClearReDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsClearReDomain, rebUpointsClear);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.makeRebUpointsClearReDomain", e);
            return null;
        }
        return rebUpointsClearReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper query; a failure logs and returns null rather
     * than an empty list, so callers check for both.
     */
    private List<RebUpointsClear> queryUpointsClearModelPage(Map<String, Object> parammap) {
        try {
            return rebUpointsClearMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.queryUpointsClearModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and reported as 0 instead of being thrown.
     */
    private int countUpointsClear(Map<String, Object> map) {
        int i = 0;
        try {
            i = rebUpointsClearMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.countUpointsClear", e);
        }
        return i;
    }

    /**
     * Validation, property copy and defaults happen here without any insert; each save method that
     * calls this does the insert itself.
     */
    private RebUpointsClear createRebUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) {
        String msg = checkUpointsClear(rebUpointsClearDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.saveUpointsClear.checkUpointsClear", msg);
        }
        RebUpointsClear rebUpointsClear = makeUpointsClear(rebUpointsClearDomain, null);
        setUpointsClearDefault(rebUpointsClear);
        return rebUpointsClear;
    }

    /**
     * Returns the order's code, either the one the caller supplied or the one generated during
     * defaults; goods lines on the domain are not saved by this method.
     */
    @Override
    public String saveUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        RebUpointsClear rebUpointsClear = createRebUpointsClear(rebUpointsClearDomain);
        saveUpointsClearModel(rebUpointsClear);
        return rebUpointsClear.getUpointsClearCode();
    }

    /**
     * Every item is validated and given defaults inside the loop before the single batch insert,
     * so one invalid item throws before any row is written.
     */
    @Override
    public String saveUpointsClearBatch(List<RebUpointsClearDomain> rebUpointsClearDomainList) throws ApiException {
        if (null == rebUpointsClearDomainList || rebUpointsClearDomainList.isEmpty()) {
            return null;
        }
        List<RebUpointsClear> rebUpointsClearList = new ArrayList<RebUpointsClear>();
        String code = "";
        for (RebUpointsClearDomain rebUpointsClearDomain : rebUpointsClearDomainList) {
            RebUpointsClear rebUpointsClear = createRebUpointsClear(rebUpointsClearDomain);
            // Only the code of the last item is returned, even though all items are inserted.
            code = rebUpointsClear.getUpointsClearCode();
            rebUpointsClearList.add(rebUpointsClear);
        }
        saveUpointsClearBatchModel(rebUpointsClearList);
        return code;
    }

    /**
     * Public form of the compare-and-set update by id; a null id returns early, and the helper
     * also skips a null target state.
     */
    @Override
    public void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == upointsClearId) {
            return;
        }
        updateStateUpointsClearModel(upointsClearId, dataState, oldDataState, map);
    }

    /**
     * Stricter than the helper it calls: a blank tenant code is rejected here as well as a blank
     * order code, both without an error.
     */
    @Override
    public void updateUpointsClearStateByCode(String tenantCode, String upointsClearCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(upointsClearCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUpointsClearModelByCode(tenantCode, upointsClearCode, dataState, oldDataState, map);
    }

    /**
     * Reads the stored row, overlays the domain onto it, refreshes gmtModified and writes the
     * result back by primary key.
     */
    @Override
    public void updateUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        String msg = checkUpointsClear(rebUpointsClearDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateUpointsClear.checkUpointsClear", msg);
        }
        // This runs after the validation above, so the domain is known not to be null at this
        // point.
        RebUpointsClear oldRebUpointsClear = getUpointsClearModelById(rebUpointsClearDomain.getUpointsClearId());
        // A null id, a missing row and a failed lookup all end here as the "数据为空" error.
        if (null == oldRebUpointsClear) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.updateUpointsClear.null", "数据为空");
        }
        RebUpointsClear rebUpointsClear = makeUpointsClear(rebUpointsClearDomain, oldRebUpointsClear);
        setUpointsClearUpdataDefault(rebUpointsClear);
        updateUpointsClearModel(rebUpointsClear);
    }

    /**
     * Returns null for a null id, a missing row or a failed query, without telling them apart.
     */
    @Override
    public RebUpointsClear getUpointsClear(Integer upointsClearId) {
        if (null == upointsClearId) {
            return null;
        }
        return getUpointsClearModelById(upointsClearId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deleteUpointsClear(Integer upointsClearId) throws ApiException {
        if (null == upointsClearId) {
            return;
        }
        deleteUpointsClearModel(upointsClearId);
    }

    /**
     * Runs the list query and the count with the same map; PageTools gets only the record count,
     * and a failed query leaves the list null.
     */
    @Override
    public QueryResult<RebUpointsClear> queryUpointsClearPage(Map<String, Object> map) {
        List<RebUpointsClear> rebUpointsClearList = queryUpointsClearModelPage(map);
        QueryResult<RebUpointsClear> queryResult = new QueryResult<RebUpointsClear>();
        PageTools pageTools = new PageTools();
        // The count uses the same map as the query, so the page parameters go into it too. A
        // failed count reports 0.
        pageTools.setRecordCount(countUpointsClear(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebUpointsClearList);
        return queryResult;
    }

    /**
     * Both codes must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public RebUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
        if (StringUtils.isBlank(upointsClearCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        return getUpointsClearModelByCode(map);
    }

    /**
     * Blank codes return quietly; otherwise the delete must remove exactly one row.
     */
    @Override
    public void deleteUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException {
        if (StringUtils.isBlank(upointsClearCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsClearCode", upointsClearCode);
        delUpointsClearModelByCode(map);
    }

    /**
     * 清零单生成积分流水并发送渠道
     */
    @Override
    public List<RebChannelsend> saveSendUpointsClearToPointsList(RebUpointsClear rebUpointsClear) throws ApiException {
        // Unlike most public methods in this class, a null argument throws here instead of
        // returning null.
        if (null == rebUpointsClear) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.saveSendUpointsClearToPointsList.params null");
        }
        // 保存清零流水单并更新清零单
        RebUpointsList rebUpointsList = saveUpointsClearReList(rebUpointsClear);
        // A null list means a cache entry was missing or the conversion failed; the call then
        // returns null and queues no channel send.
        if (null == rebUpointsList) {
            return null;
        }
        List<RebUpointsList> rebUpointsLists = new ArrayList<>();
        rebUpointsLists.add(rebUpointsList);
        // One send record is built for the saved list, tagged "insert".
        return buidChannelsendUpointsList(rebUpointsLists, "insert");
    }

    /**
     * 保存清零流水单
     *
     * @param rebUpointsClear
     * @return
     */
    private RebUpointsList saveUpointsClearReList(RebUpointsClear rebUpointsClear) throws ApiException {
        if (null == rebUpointsClear) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.saveUpointsClearToPoints.null");
        }
        // The calendar starts at the current time and keeps it if setTime fails.
        Calendar cal = Calendar.getInstance();
        try {
            // A null gmtCreate makes setTime throw. It is caught, so the year falls back to the
            // current year.
            cal.setTime(rebUpointsClear.getGmtCreate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the year of the order's creation goes into the cache key; month and day play no
        // part.
        int year = cal.get(Calendar.YEAR);

        // These defaults are written into the caller's model, so the object passed in carries type
        // "0" and channel "all" afterwards.
        if (StringUtils.isBlank(rebUpointsClear.getUpointsType())) {
            rebUpointsClear.setUpointsType("0");
        }
        if (StringUtils.isBlank(rebUpointsClear.getChannelCode())) {
            rebUpointsClear.setChannelCode("all");
        }

        // This key must match the shape used when member-points entries are cached. Defaulting the
        // type and channel first keeps a blank type or channel from producing a different key.
        String rebPointsuserKey = year + "-" + rebUpointsClear.getUpointsType() + "-" + rebUpointsClear.getMemberCode()
                + "-" + rebUpointsClear.getChannelCode() + "-" + rebUpointsClear.getTenantCode();
        // getMapJson reads the key from the "RebPointsuser-type" map as a RebPointsuser, and a
        // null result counts as no entry. Example: type 0, member M1, channel all, tenant T1 in
        // year Y gives the key "Y-0-M1-all-T1".
        RebPointsuser rebPointsuser = (RebPointsuser) DisUtil.getMapJson("RebPointsuser-type", rebPointsuserKey,
                RebPointsuser.class);
        if (null == rebPointsuser) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebPointsKey", rebPointsuserKey);
            // This returns null when no member entry exists. The caller then wraps that null in a
            // one-element list, and buidChannelsendUpointsList will call a getter on it.
            return null;
        }
        // The rule key is type-api-tenant, for example "0-A1-T1"; on a miss the tenant part is
        // replaced by "00000000" and the lookup is tried once more.
        String rebPointsRuleKey = rebUpointsClear.getUpointsType() + "-" + rebUpointsClear.getPointsRuleApi() + "-"
                + rebUpointsClear.getTenantCode();
        RebPointsRule rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey,
                RebPointsRule.class);
        if (null == rebPointsRule) {
            rebPointsRuleKey = rebUpointsClear.getUpointsType() + "-" + rebUpointsClear.getPointsRuleApi() + "-"
                    + "00000000";
            rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey,
                    RebPointsRule.class);
        }
        if (null == rebPointsRule) {
            // With both rule keys missing, the key last tried is logged, no list is built and the
            // order keeps its current state.
            this.logger.error("reb.RebUpointsClearServiceImpl.saveUpointsClearReList", rebPointsRuleKey);
            return null;
        }
        // This is only logged. makeUpoints then puts 10 into the cached rule object when its ratio
        // is null.
        if (null == rebPointsRule.getPointsRuleRatio()) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveUpointsClearReList.getPointsRuleRatio",
                    "RuleRatio is null");
        }
        // Overload resolution picks the makeUpoints that takes a RebPointsuser, so the points
        // moved come from balanceAmount and the rule ratio is not multiplied in.
        RebUpointsListDomain rebUpointsListDomain = makeUpoints(rebUpointsClear, rebPointsRule, rebPointsuser);
        if (null == rebUpointsListDomain) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveUpointsClearReList", "rebUpointsSaveDomain.isnull");
            return null;
        }
        // The points list is saved before the clear order is marked. If the state update below
        // fails, the list has already been stored.
        String code = rebUpointsService.saveUpointsList(rebUpointsListDomain);
        rebUpointsListDomain.setUpointsListCode(code);

        RebUpointsList rebUpointsList = new RebUpointsList();
        try {
            // A failed copy is only logged, so the method can still return a list with some fields
            // unset and go on to the state update.
            BeanUtils.copyAllPropertys(rebUpointsList, rebUpointsListDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveUpointsClearReList", e);
        }
        // 更新清零单状态
        this.updateStateUpointsClearModelByCode(rebUpointsClear.getTenantCode(), rebUpointsClear.getUpointsClearCode(),
                1, 0, null);
        return rebUpointsList;
    }

    /**
     * Builds the points list domain from a clear order: copies all matching properties, then fills
     * in the rule code and name and maps the clear fields onto the list fields.
     */
    private RebUpointsListDomain makeUpoints(RebUpointsClear rebUpointsClear, RebPointsRule rebPointsRule,
            RebPointsuser rebPoints) {
        // Any missing input logs all three values as JSON and yields null, which
        // saveUpointsClearReList reports and turns into its own null return.
        if (null == rebPointsRule || null == rebPoints || null == rebUpointsClear) {
            this.logger.error("reb.RebUpointsClearServiceImpl.rebUpointsSaveDomain.rebUpointsClear",
                    JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
            this.logger.error("reb.RebUpointsClearServiceImpl.rebUpointsSaveDomain.rebPointsRule",
                    JsonUtil.buildNormalBinder().toJson(rebPointsRule));
            this.logger.error("reb.RebUpointsClearServiceImpl.rebUpointsSaveDomain.rebPoints",
                    JsonUtil.buildNormalBinder().toJson(rebPoints));
            return null;
        }
        if (null == rebPointsRule.getPointsRuleRatio()) {
            // A missing rule ratio becomes 10. This changes the cached rule object itself, not a
            // copy.
            rebPointsRule.setPointsRuleRatio(new BigDecimal("10"));
        }
        // The copy runs before the rule fields are set, so the rule code and name replace any
        // same-named values copied from the order.
        RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClear);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.makeUpoints.e", e);
            return null;
        }
        rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
        rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
        // The list direction mirrors the clear direction unchanged, so the direction is chosen by
        // whoever creates the order.
        rebUpointsListDomain.setUpointsListDirection(rebUpointsClear.getUpointsClearDirection());
        // The clear order's balanceAmount becomes the number of points moved by the list entry.
        rebUpointsListDomain.setUpointsListNum(rebUpointsClear.getBalanceAmount());
        rebUpointsListDomain.setUpointsListOpcode(rebUpointsClear.getUpointsClearOpcode());
        rebUpointsListDomain.setUpointsListOpmark(rebUpointsClear.getUpointsClearOpmark());
        rebUpointsListDomain.setUpointsListRemark(rebUpointsClear.getUpointsClearRemark());
        return rebUpointsListDomain;
    }

    /**
     * Wraps each saved points list in a send record: the opcode is the list code, the type
     * "rebUpointsList", the direction dri and the body the list as JSON.
     */
    private List<RebChannelsend> buidChannelsendUpointsList(List<RebUpointsList> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsList promotion : pmPromotionList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsListCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsList");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        // The list built above is replaced by the service's result, so callers get back whatever
        // the batch save returns.
        pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * 保存清零单并发送渠道
     */
    @Override
    public List<RebChannelsend> savesendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain)
            throws ApiException {
        // A null domain is logged and returns null; makeRebChannelsend does the checks, the save
        // and the send.
        if (null == rebUpointsClearDomain) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebUpointsClearDomain",
                    "rebUpointsClearDomain is null");
            return null;
        }
        return makeRebChannelsend(rebUpointsClearDomain);
    }

    /**
     * Checks that config and rule exist, rejects duplicates, saves the order with its goods in
     * state 0 and queues one "insert" send that carries the saved domain.
     */
    private List<RebChannelsend> makeRebChannelsend(RebUpointsClearDomain rebUpointsClearDomain) {
        // The incoming domain is logged as JSON before any check.
        this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebUpointsClearDomain",
                JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));

        if (null == rebUpointsClearDomain) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebUpointsClearDomain",
                    "param is null");
            return null;
        }
        // Defaults are set on the caller's domain, so they are saved with the order and appear in
        // the send body.
        if (StringUtils.isBlank(rebUpointsClearDomain.getChannelCode())) {
            rebUpointsClearDomain.setChannelCode("all");
        }
        if (StringUtils.isBlank(rebUpointsClearDomain.getUpointsType())) {
            rebUpointsClearDomain.setUpointsType("0");
        }

        // 查询积分配置，租户未配置时取默认配置
        String rebPointskey = rebUpointsClearDomain.getUpointsType() + "-" + rebUpointsClearDomain.getChannelCode()
                + "-" + rebUpointsClearDomain.getTenantCode();
        // The points config lookup goes from tenant-specific to the "00000000" default. Only the
        // lookup's existence is checked; the value is not used further.
        RebPoints rebPoints = (RebPoints) DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
        // A miss on the tenant key is logged before the fallback try, so a tenant without its own
        // config leaves a log line even when the fallback succeeds.
        if (null == rebPoints) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebPoints", rebPointskey);
            // The fallback config key drops the channel as well as the tenant: for type 0 the
            // first try is "0-all-T1" and the second is "0-00000000".
            rebPointskey = rebUpointsClearDomain.getUpointsType() + "-" + "00000000";
            rebPoints = (RebPoints) DisUtil.getMapJson("RebPoints-type", rebPointskey, RebPoints.class);
        }

        if (null == rebPoints) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebPoints", rebPointskey);
            return null;
        }
        // 查询积分规则，租户未配置时取默认规则
        String rebPointsRuleKey = rebUpointsClearDomain.getUpointsType() + "-" + rebUpointsClearDomain.getPointsRuleApi()
                + "-" + rebUpointsClearDomain.getTenantCode();
        // The rule is checked only as a raw cached string, to test that it exists. It is not
        // parsed here.
        String rebPointsRuleStr = DisUtil.getMap("REBPointsRule-api", rebPointsRuleKey);
        if (StringUtils.isBlank(rebPointsRuleStr)) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebPointsRuleStr", rebPointsRuleKey);
            // Same fallback as for the config: the tenant segment becomes "00000000" and the raw
            // string is read again; a blank result after both tries returns null.
            rebPointsRuleKey = rebUpointsClearDomain.getUpointsType() + "-" + rebUpointsClearDomain.getPointsRuleApi()
                    + "-" + "00000000";
            rebPointsRuleStr = DisUtil.getMap("REBPointsRule-api", rebPointsRuleKey);
        }
        if (StringUtils.isBlank(rebPointsRuleStr)) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebPointsRuleStr", rebPointsRuleKey);
            return null;
        }
        // 判断是否有同类型的清零单，如果有，则返回null，不存储
        Map<String, Object> parammap = new HashMap<String, Object>();
        // The duplicate check matches on type, member, opcode, direction, rule api, tenant and
        // memberMcode, and channelCode is not part of it. A null from a failed query counts as no
        // match, and the save goes ahead.
        parammap.put("upointsType", rebUpointsClearDomain.getUpointsType());
        parammap.put("memberCode", rebUpointsClearDomain.getMemberCode());
        parammap.put("upointsClearOpcode", rebUpointsClearDomain.getUpointsClearOpcode());
        parammap.put("upointsClearDirection", rebUpointsClearDomain.getUpointsClearDirection());
        parammap.put("pointsRuleApi", rebUpointsClearDomain.getPointsRuleApi());
        parammap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        parammap.put("memberMcode", rebUpointsClearDomain.getMemberMcode());

        List<RebUpointsClear> list = queryUpointsClearModelPage(parammap);
        if (null != list && !list.isEmpty()) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.list", parammap.toString());
            return null;
        }

        // 待处理状态
        rebUpointsClearDomain.setDataState(0);
        // 保存清零单并发送渠道
        RebUpointsClearDomain rebUpointsClearDomain1 = saveUpointsClearDomainModel(rebUpointsClearDomain);

        List<RebUpointsClearDomain> rebUpointsClearList = new ArrayList<RebUpointsClearDomain>();
        rebUpointsClearList.add(rebUpointsClearDomain1);
        this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.buidChannelsendList",
                JsonUtil.buildNormalBinder().toJson(rebUpointsClearList));
        // The send direction here is fixed to "insert".
        return buidChannelsendList(rebUpointsClearList, "insert");
    }

    /**
     * dri insert 新增， update 更新
     *
     * @param rebUpointsClearDomainList
     * @param dri
     * @return
     */
    private List<RebChannelsend> buidChannelsendList(List<RebUpointsClearDomain> rebUpointsClearDomainList,
            String dri) {
        this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.buidChannelsendList",
                JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomainList));
        if (ListUtil.isEmpty(rebUpointsClearDomainList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsClearDomain upointsClear : rebUpointsClearDomainList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(upointsClear.getUpointsClearCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsClearDomain");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(upointsClear));
            pmChannelsendDomain.setTenantCode(upointsClear.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.buidChannelsendList",
                "=========pmChannelsendList=======");
        return pmChannelsendList;
    }

    /**
     * Creates and inserts the order without its goods lines and returns the saved model.
     */
    private RebUpointsClear saveUpointsClearReModel(RebUpointsClearDomain rebUpointsClearDomain) {
        RebUpointsClear rebUpointsClear = createRebUpointsClear(rebUpointsClearDomain);
        saveUpointsClearModel(rebUpointsClear);
        return rebUpointsClear;
    }

    /**
     * Overload of saveUpointsClearModel for a domain: it saves the order through the model
     * overload, then saves the goods lines tagged with the new code.
     */
    private RebUpointsClear saveUpointsClearModel(RebUpointsClearDomain rebUpointsClearDomain) {
        // The goods list is read before the save, because makeUpointsClear copies every property
        // onto a new model.
        List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList = rebUpointsClearDomain
                .getRebUpointsCleargoodsDomainList();
        RebUpointsClear rebUpointsClear = createRebUpointsClear(rebUpointsClearDomain);
        saveUpointsClearModel(rebUpointsClear);
        String code = rebUpointsClear.getUpointsClearCode();
        // Goods lines are saved only when the domain carries some; an empty or null list leaves
        // the order without goods.
        if (ListUtil.isNotEmpty(rebUpointsCleargoodsDomainList)) {
            for (RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain : rebUpointsCleargoodsDomainList) {
                rebUpointsCleargoodsDomain.setUpointsClearCode(code);
            }
            rebUpointsCleargoodsService.saveUpointsCleargoodsBatch(rebUpointsCleargoodsDomainList);
        }
        return rebUpointsClear;
    }

    /**
     * Same save as the domain overload above, plus it writes the code and id back into the
     * caller's domain so that domain can be sent as is.
     */
    private RebUpointsClearDomain saveUpointsClearDomainModel(RebUpointsClearDomain rebUpointsClearDomain) {
        List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList = rebUpointsClearDomain
                .getRebUpointsCleargoodsDomainList();
        RebUpointsClear rebUpointsClear = createRebUpointsClear(rebUpointsClearDomain);
        saveUpointsClearModel(rebUpointsClear);
        String code = rebUpointsClear.getUpointsClearCode();
        if (ListUtil.isNotEmpty(rebUpointsCleargoodsDomainList)) {
            for (RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain : rebUpointsCleargoodsDomainList) {
                rebUpointsCleargoodsDomain.setUpointsClearCode(code);
            }
            rebUpointsCleargoodsService.saveUpointsCleargoodsBatch(rebUpointsCleargoodsDomainList);
        }
        rebUpointsClearDomain.setUpointsClearCode(code);
        // The id is read from the model after the insert, so it is set here only if the insert
        // filled it in.
        rebUpointsClearDomain.setUpointsClearId(rebUpointsClear.getUpointsClearId());
        return rebUpointsClearDomain;
    }

    /**
     * 分组分页查询用户返利积分清零单
     */
    @Override
    public QueryResult<RebUpointsClear> queryUpointsClearPageToGroup(Map<String, Object> map) {
        // The grouped list and the grouped count both use the caller's map, through queryGroup and
        // countGroup.
        List<RebUpointsClear> rebUpointsClearList = queryUpointsClearGroupModelPage(map);
        QueryResult<RebUpointsClear> queryResult = new QueryResult<RebUpointsClear>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUpointsGroupClear(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebUpointsClearList);
        return queryResult;
    }

    /**
     * Like countUpointsClear, a failure logs and reports 0.
     */
    private int countUpointsGroupClear(Map<String, Object> map) {
        int i = 0;
        try {
            i = rebUpointsClearMapper.countGroup(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.countUpointsGroupClear", e);
        }
        return i;
    }

    /**
     * A failure logs and returns null, which leaves the page with a null list.
     */
    private List<RebUpointsClear> queryUpointsClearGroupModelPage(Map<String, Object> parammap) {
        try {
            return rebUpointsClearMapper.queryGroup(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.queryUpointsClearGroupModelPage", e);
            return null;
        }
    }

    /**
     * 积分发送
     */
    @Override
    public List<RebChannelsend> saveSendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain)
            throws ApiException {
        // Null input is logged and returns null; the work happens in makeRebChannelsendToUpoints.
        if (null == rebUpointsClearDomain) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.savesendUpointsClearToUpoints",
                    "rebUpointsClearDomain is null");
            return null;
        }
        return makeRebChannelsendToUpoints(rebUpointsClearDomain);
    }

    /**
     * Flow: reject duplicates, insert the order, find the matching op, move that op from state 0
     * to 1, then queue a "newInsert" send built from the saved order.
     */
    private List<RebChannelsend> makeRebChannelsendToUpoints(RebUpointsClearDomain rebUpointsClearDomain) {
        this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebUpointsClearDomain",
                JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        // 规则编码、清零编码、清除用户、清零渠道的唯一性校验，已存在则不处理
        Map<String, Object> parammap = new HashMap<String, Object>();
        // This duplicate check includes channelCode and leaves out memberMcode, the reverse of
        // makeRebChannelsend. Example: the same type, member, opcode, direction, rule api and
        // tenant on another channel is not a duplicate here.
        parammap.put("upointsType", rebUpointsClearDomain.getUpointsType());
        parammap.put("memberCode", rebUpointsClearDomain.getMemberCode());
        parammap.put("upointsClearOpcode", rebUpointsClearDomain.getUpointsClearOpcode());
        parammap.put("upointsClearDirection", rebUpointsClearDomain.getUpointsClearDirection());
        parammap.put("pointsRuleApi", rebUpointsClearDomain.getPointsRuleApi());
        parammap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        parammap.put("channelCode", rebUpointsClearDomain.getChannelCode());

        List<RebUpointsClear> list = queryUpointsClearModelPage(parammap);
        if (null != list && !list.isEmpty()) {
            this.logger.error("reb.RebUpointsClearServiceImpl.makeRebChannelsendToUpoints.list", parammap.toString());
            return null;
        }

        // 保存清零单
        RebUpointsClear rebUpointsClear = saveUpointsClearReModel(rebUpointsClearDomain);
        if (null == rebUpointsClear) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebUpointsClear",
                    JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }

        // 查询对应的积分操作单
        Map<String, Object> opMap = new HashMap<>();
        // The op is found by tenant and upointsListExcode; the order's own code plays no part in
        // this lookup.
        opMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        opMap.put("upointsListExcode", rebUpointsClearDomain.getUpointsListExcode());
        QueryResult<RebUpointsOp> queryResult = rebUpointsOpService.queryUpointsOpPage(opMap);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.makeRebChannelsendToUpoints",
                    "queryResult is null");
            // Deleting the order just saved means a later call with the same input is not stopped
            // by the duplicate check above.
            deleteUpointsClearByCode(rebUpointsClear.getTenantCode(), rebUpointsClear.getUpointsClearCode());
            return null;
        }
        // Only the first matching op is moved from state 0 to 1. Its update throws if that op is
        // not in state 0.
        RebUpointsOp upointsOp = queryResult.getList().get(0);


        // 更新积分操作单状态
        rebUpointsOpService.updateUpointsOpState(upointsOp.getUpointsOpId(), 1, 0, null);


        // 发送渠道数据
        List<RebUpointsClearDomain> rebUpointsClearList = new ArrayList<>();
        RebUpointsClearDomain rebUpointsClearDomain1 = new RebUpointsClearDomain();
        try {
            // Copied from the saved model, so the send body carries the generated code, state and
            // timestamps rather than the raw input.
            BeanUtils.copyAllPropertys(rebUpointsClearDomain1, rebUpointsClear);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.savesendUpointsClear.makeRebChannelsendToUpoints", e);
        }
        rebUpointsClearList.add(rebUpointsClearDomain1);
        // Sends are tagged "newInsert", which is distinct from the "insert" and "update" tags used
        // elsewhere in this class.
        return buidChannelsendListToUpoints(rebUpointsClearList, "newInsert");
    }

    /**
     * Same record shape as buidChannelsendList, without its logging.
     */
    private List<RebChannelsend> buidChannelsendListToUpoints(List<RebUpointsClearDomain> RebUpointsClearDomainList,
            String dri) {
        if (ListUtil.isEmpty(RebUpointsClearDomainList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsClearDomain promotion : RebUpointsClearDomainList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getUpointsClearCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsClearDomain");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;

    }

    @Override
    public List<RebChannelsend> saveSendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain)
            throws ApiException {
        // Null input is logged and returns null; makeRebUpointUser requires a member code and
        // hands a copy of the domain to the contract list service.
        if (null == rebUpointsClearDomain) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveSendUpointsClearToContract.rebUpointsClearDomain",
                    "rebUpointsClearDomain is null");
            return null;
        }
        return makeRebUpointUser(rebUpointsClearDomain);
    }

    @Override
    public String saveSendUpointsClearToOcode(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        // Returns "success" once the order is saved, its list created and its state set to 2, or
        // null when any step declines.
        if (null == rebUpointsClearDomain) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveSendUpointsClearToContract.saveSendUpointsClearToOcode",
                    "rebUpointsClearDomain is null");
            return null;
        }
        return makeRebUpointUserToOcode(rebUpointsClearDomain);
    }

    @Override
    public String saveUpointsClearBatchNew(List<RebUpointsClearDomain> rebUpointsClearDomainList)
            throws ApiException {
        // An empty or null list throws here, whereas saveUpointsClearBatch returns null for the
        // same input.
        if (ListUtil.isEmpty(rebUpointsClearDomainList)) {
            throw new ApiException("rebUpointsClearDomainList is null");
        }
        for (RebUpointsClearDomain rebUpointsClearDomain : rebUpointsClearDomainList) {
            // Each order is inserted on its own through saveUpointsClear, so orders before a
            // failing one are already in the table when the exception leaves this loop.
            String code = saveUpointsClear(rebUpointsClearDomain);
            // Goods lines are linked to the code returned for their own order, one batch per
            // order.
            List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList = rebUpointsClearDomain.getRebUpointsCleargoodsDomainList();
            if (ListUtil.isNotEmpty(rebUpointsCleargoodsDomainList)) {
                for (RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain : rebUpointsCleargoodsDomainList) {
                    rebUpointsCleargoodsDomain.setUpointsClearCode(code);
                }
                rebUpointsCleargoodsService.saveUpointsCleargoodsBatch(rebUpointsCleargoodsDomainList);
            }

        }
        // The result is the fixed text "success", not any of the codes.
        return "success";
    }

    /**
     * 按会员积分配置和规则比例计算清零单商品的返利积分，更新清零单后发送渠道
     *
     * @param rebUpointsClearDomain
     * @return
     * @throws ApiException
     */
    @Override
    public List<RebChannelsend> saveSendUpointsClearByRatio(RebUpointsClearDomain rebUpointsClearDomain)
            throws ApiException {
        // Logs the input at debug level before the null check.
        this.logger.debug("reb.RebUpointsClearServiceImpl.saveSendUpointsClearByRatio.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));

        if (null == rebUpointsClearDomain) {
            throw new ApiException("reb.RebUpointsClearServiceImpl.saveSendUpointsClearByRatio.null");
        }
        // Gives the year for the member points key; a null gmtCreate logs the error and the
        // current year is used.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(rebUpointsClearDomain.getGmtCreate());
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveSendUpointsClearByRatio.clearTime", e);
        }
        int year = cal.get(Calendar.YEAR);

        // As elsewhere, the type and channel defaults are written into the caller's domain, which
        // is later sent in the update record.
        if (StringUtils.isBlank(rebUpointsClearDomain.getUpointsType())) {
            rebUpointsClearDomain.setUpointsType("0");
        }
        if (StringUtils.isBlank(rebUpointsClearDomain.getChannelCode())) {
            rebUpointsClearDomain.setChannelCode("all");
        }

        // The member-points cache key is year-type-member-channel-tenant. The year comes from
        // gmtCreate, or from the current time if gmtCreate is null and setTime fails.
        String rebPointsuserKey = year + "-" + rebUpointsClearDomain.getUpointsType() + "-" + rebUpointsClearDomain.getMemberCode()
                + "-" + rebUpointsClearDomain.getChannelCode() + "-" + rebUpointsClearDomain.getTenantCode();
        // A missing member entry returns null before any goods query or state change.
        RebPointsuser rebPointsuser = (RebPointsuser) DisUtil.getMapJson("RebPointsuser-type", rebPointsuserKey,
                RebPointsuser.class);
        if (null == rebPointsuser) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveSendUpointsClearByRatio.rebPointsKey", rebPointsuserKey);
            return null;
        }

        // Per-goods ratios belong to the member points entry, so they are fetched by its
        // pointsuserCode, tenant and channel.
        Map<String, Object> pointsGoodsParam = new HashMap<>();
        pointsGoodsParam.put("pointsuserCode", rebPointsuser.getPointsuserCode());
        pointsGoodsParam.put("tenantCode", rebPointsuser.getTenantCode());
        pointsGoodsParam.put("channelCode", rebPointsuser.getChannelCode());
        QueryResult<RebPointsuserGoods> userGoodsResult = rebPointsuserGoodsService.queryPointsuserGoodsPage(pointsGoodsParam);
        // This assumes the goods query always returns a result with a list. Entries without a
        // goods type are dropped before grouping.
        Map<String, List<RebPointsuserGoods>> userGoodsTypeMap = userGoodsResult.getList().stream()
                .filter(goods -> goods.getPointsuserGoodsType() != null)
                .collect(Collectors.groupingBy(RebPointsuserGoods::getPointsuserGoodsType));
        // Logs the grouped map, whose keys are goods types such as "classtreeCode" or "skuNo".
        logger.error("reb.RebUpointsClearServiceImpl.saveSendUpointsClearByRatio.userGoodsTypeMap", JsonUtil.buildNonDefaultBinder().toJson(userGoodsTypeMap));

        String rebPointsRuleKey = rebUpointsClearDomain.getUpointsType() + "-" + rebUpointsClearDomain.getPointsRuleApi() + "-" + rebUpointsClearDomain.getTenantCode();
        RebPointsRule rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey,
                RebPointsRule.class);
        // If the tenant has no rule, fall back to the rule stored under the default tenant key.
        if (null == rebPointsRule) {
            rebPointsRuleKey = rebUpointsClearDomain.getUpointsType() + "-" + rebUpointsClearDomain.getPointsRuleApi() + "-" + "00000000";
            rebPointsRule = (RebPointsRule) DisUtil.getMapJson("REBPointsRule-api", rebPointsRuleKey,
                    RebPointsRule.class);
        }
        // With both rule keys missing the call ends with null and changes nothing.
        if (null == rebPointsRule) {
            this.logger.error("reb.RebUpointsClearServiceImpl.rebPointsRule", rebPointsRuleKey);
            return null;
        }
        if (null == rebPointsRule.getPointsRuleRatio()) {
            // Bail out when the rule has no ratio, because the class and SKU fallbacks below would
            // otherwise call compareTo on null.
            this.logger.error("reb.RebUpointsClearServiceImpl.saveSendUpointsClearByRatio.rebPointsRuleStr", "rebPointsRule 未配置返利百分比" + JsonUtil.buildNonDefaultBinder().toJson(rebPointsRule));
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        // The record passed in must already hold its clearing code; this method never creates one.
        parammap.put("upointsClearCode", rebUpointsClearDomain.getUpointsClearCode());//清零编码
        parammap.put("tenantCode", rebUpointsClearDomain.getTenantCode());//租户
        // The member code goes in under the key memberBCode, which is the name the goods query
        // receives.
        parammap.put("memberBCode", rebUpointsClearDomain.getMemberCode());//返利用户
        parammap.put("channelCode", rebUpointsClearDomain.getChannelCode());//渠道编码


        this.logger.error("reb.RebUpointsClearServiceImplsaveSendUpointsClearByRatio.queryUpointsCleargoodsPage", JsonUtil.buildNormalBinder().toJson(parammap));
        // Goods lines are found by clear code, tenant, member and channel. With no lines there is
        // nothing to compute, and null is returned without changing state.
        QueryResult<RebUpointsCleargoods> queryResult = rebUpointsCleargoodsService.queryUpointsCleargoodsPage(parammap);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error("reb.RebUpointsClearServiceImplsaveSendUpointsClearByRatio", "RebUpointsCleargoods is null");
            return null;
        }
        // Every line in this list is recalculated and written back below.
        List<RebUpointsCleargoods> rebUpointsCleargoods = queryResult.getList();

        // 按商品计算返利积分
        BigDecimal balanceAmount = BigDecimal.ZERO;
        for (RebUpointsCleargoods clearGood : rebUpointsCleargoods) {
            // Class 0 applies the member's own pointsRatio, as a percentage, to every goods line.
            // With a ratio of 5 and a goods money of 200, the line gets 5 / 100 * 200 = 10.00.
            if (rebPointsuser.getPointsGoodsClass() == 0) {
                this.logger.error("reb.RebUpointsClearServiceImplsaveSendUpointsClearByRatio", "start===all");
                // A zero or negative member ratio leaves the line's balanceAmount as stored and
                // adds nothing to the total.
                if (rebPointsuser.getPointsRatio().compareTo(BigDecimal.ZERO) > 0) {
                    // divide(100) without a scale is exact here, because any ratio divided by 100
                    // terminates as a decimal.
                    BigDecimal goodsBalanceAmount = rebPointsuser.getPointsRatio()
                            .divide(new BigDecimal("100")).multiply(clearGood.getContractGoodsMoney());
                    clearGood.setBalanceAmount(goodsBalanceAmount);
                    balanceAmount = balanceAmount.add(goodsBalanceAmount);
                }
            } else {
                // Class 2 looks up a ratio by the goods' classtreeCode. If the member has no
                // "classtreeCode" entries at all, the line adds nothing.
                if (rebPointsuser.getPointsGoodsClass() == 2 && userGoodsTypeMap.get("classtreeCode") != null) {
                    this.logger.error("reb.RebUpointsClearServiceImplsaveSendUpointsClearByRatio", "start===classtreeCode");
                    List<RebPointsuserGoods> classtreeCodeGoodsRatioList = userGoodsTypeMap.get("classtreeCode");
                    // Keys are pointsuserGoodsOp as text. When two entries share the same op, the
                    // first one wins.
                    Map<String, RebPointsuserGoods> classtreeGoods = classtreeCodeGoodsRatioList.stream().collect(Collectors.toMap(goods -> String.valueOf(goods.getPointsuserGoodsOp()), goods -> goods, (existing, replacement) -> existing));
                    if (classtreeGoods.containsKey(clearGood.getClasstreeCode())) {
                        // Class 2 example: an entry with ratio 8 on a line with goods money 250
                        // gives 8 / 100 * 250 = 20.00, while an entry with ratio 0 and a rule
                        // ratio of 4 on money 100 gives 4.00.
                        RebPointsuserGoods userGoodsRatio = classtreeGoods.get(clearGood.getClasstreeCode());
                        if (userGoodsRatio.getPointsuserGoodsRatio().compareTo(BigDecimal.ZERO) > 0) {
                            BigDecimal goodsBalanceAmount = userGoodsRatio.getPointsuserGoodsRatio()
                                    .divide(new BigDecimal("100")).multiply(clearGood.getContractGoodsMoney());
                            clearGood.setBalanceAmount(goodsBalanceAmount);
                            balanceAmount = balanceAmount.add(goodsBalanceAmount);
                        } else if (rebPointsRule.getPointsRuleRatio().compareTo(BigDecimal.ZERO) > 0) {
                            BigDecimal goodsBalanceAmount = rebPointsRule.getPointsRuleRatio()
                                    .divide(new BigDecimal("100")).multiply(clearGood.getContractGoodsMoney());
                            clearGood.setBalanceAmount(goodsBalanceAmount);
                            balanceAmount = balanceAmount.add(goodsBalanceAmount);
                        }
                    }
                } else {
                    // Class 1 works by skuNo. Unlike the class branch, a SKU with no entry falls
                    // back to the rule ratio, while a matched SKU with a ratio that is not
                    // positive gets nothing.
                    if (rebPointsuser.getPointsGoodsClass() == 1 && userGoodsTypeMap.get("skuNo") != null) {
                        this.logger.error("reb.RebUpointsClearServiceImplsaveSendUpointsClearByRatio", "start===skuNo");
                        List<RebPointsuserGoods> skuNoGoodsRatioList = userGoodsTypeMap.get("skuNo");
                        // Same first-wins map as the class branch, keyed by the op text that is
                        // compared with the line's skuNo.
                        Map<String, RebPointsuserGoods> skuNoGoods = skuNoGoodsRatioList.stream().collect(Collectors.toMap(goods -> String.valueOf(goods.getPointsuserGoodsOp()), goods -> goods, (existing, replacement) -> existing));
                        if (skuNoGoods.containsKey(clearGood.getSkuNo())) {
                            RebPointsuserGoods userGoodsRatio = skuNoGoods.get(clearGood.getSkuNo());
                            if (userGoodsRatio.getPointsuserGoodsRatio().compareTo(BigDecimal.ZERO) > 0) {
                                BigDecimal goodsBalanceAmount = userGoodsRatio.getPointsuserGoodsRatio()
                                        .divide(new BigDecimal("100")).multiply(clearGood.getContractGoodsMoney());
                                clearGood.setBalanceAmount(goodsBalanceAmount);
                                balanceAmount = balanceAmount.add(goodsBalanceAmount);
                            }
                        } else if (rebPointsRule.getPointsRuleRatio().compareTo(BigDecimal.ZERO) > 0) {
                            // Fallback example: with a rule ratio of 3 and a goods money of 500,
                            // the line gets 3 / 100 * 500 = 15.00.
                            BigDecimal goodsBalanceAmount = rebPointsRule.getPointsRuleRatio()
                                    .divide(new BigDecimal("100")).multiply(clearGood.getContractGoodsMoney());
                            clearGood.setBalanceAmount(goodsBalanceAmount);
                            balanceAmount = balanceAmount.add(goodsBalanceAmount);
                        }
                    }
                }
            }

            this.logger.error("reb.RebUpointsClearServiceImplsaveSendUpointsClearByRatio", "====end====");
            RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain = new RebUpointsCleargoodsDomain();
            try {
                // Every goods line is written back, even when no ratio applied. A failed copy or
                // update is logged and the loop moves on, so the total can include lines that were
                // not saved.
                BeanUtils.copyAllPropertys(rebUpointsCleargoodsDomain, clearGood);
                rebUpointsCleargoodsService.updateUpointsCleargoods(rebUpointsCleargoodsDomain);
            } catch (Exception e) {
                this.logger.error("reb.RebUpointsClearServiceImplsaveSendUpointsClearByRatio", e);
            }
        }
        // The total is the sum of the per-line amounts computed above. It is zero when no line
        // qualified.
        rebUpointsClearDomain.setBalanceAmount(balanceAmount);

        // balanceAmount rides in the extra map, so the same compare-and-set update that changes
        // the state also carries the total.
        Map<String, Object> exMap = new HashMap<>();
        exMap.put("balanceAmount", balanceAmount);
        rebUpointsClearDomain.setDataState(2);
        // This moves the clear order from state 0 to 2 and stores the total. If the order is no
        // longer in state 0, the update hits no row and an ApiException is thrown before anything
        // is sent to the channel.
        updateStateUpointsClearModelByCode(rebUpointsClearDomain.getTenantCode(), rebUpointsClearDomain.getUpointsClearCode(), 2, 0, exMap);
        // The one-element list holds the caller's domain itself, not a copy.
        List<RebUpointsClearDomain> rebUpointsClearDomainList = new ArrayList<>();
        rebUpointsClearDomainList.add(rebUpointsClearDomain);
        // The updated domain, which now holds the total and state 2, is sent with the "update"
        // direction.
        return buidChannelsendListToUpoints(rebUpointsClearDomainList, "update");
    }

    /**
     * Builds one send record per points op: the opcode is the op code, the type "RebUpointsOp",
     * the body the op as JSON and the tenant taken from the op.
     */
    private List<RebChannelsend> buidChannelsendListToAudit(List<RebUpointsOp> upointsOps,
            String dri) {
        if (ListUtil.isEmpty(upointsOps)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsOp upointsOp : upointsOps) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(upointsOp.getUpointsOpCode());
            pmChannelsendDomain.setChannelsendType("RebUpointsOp");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(upointsOp));
            pmChannelsendDomain.setTenantCode(upointsOp.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * 合同版清零，生成积分流水后发送渠道
     *
     * @return
     */
    private List<RebChannelsend> makeRebUpointUser(RebUpointsClearDomain rebUpointsClearDomain) {
        this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.rebUpointsClearDomain",
                JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        // 清零单的memberCode为空，则不处理
        if (StringUtils.isBlank(rebUpointsClearDomain.getMemberCode())) {
            this.logger.error("reb.RebUpointsClearServiceImpl.makeRebUpointUser", "memberCode is null");
            return null;
        }
        // The copy keeps the caller's domain apart from whatever the list service sets on it; a
        // failed copy is only printed, and the partly filled copy still goes on.
        RebUpointsClearDomain clearDomain = new RebUpointsClearDomain();
        try {
            BeanUtils.copyAllPropertys(clearDomain, rebUpointsClearDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //合同
        String code = rebUpointsService.saveUpointsListToContract(clearDomain);
        if (StringUtils.isBlank(code)) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.code",
                    JsonUtil.buildNormalBinder().toJson(clearDomain));
            return null;
        }
        List<RebUpointsClearDomain> clearList = new ArrayList<>();
        clearList.add(clearDomain);
        // The channel direction is the order's upointsClearDirection, not a fixed insert or update
        // tag.
        return buidChannelsendList(clearList, clearDomain.getUpointsClearDirection());
    }

    /**
     * 保存清零单并按单号生成积分流水，成功后更新清零单状态
     *
     * @return
     */
    private String makeRebUpointUserToOcode(RebUpointsClearDomain rebUpointsClearDomain) {
        this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.makeRebUpointUserToOcode",
                JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));

        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("upointsType", rebUpointsClearDomain.getUpointsType());
        parammap.put("memberCode", rebUpointsClearDomain.getMemberCode());
        parammap.put("upointsClearOpcode", rebUpointsClearDomain.getUpointsClearOpcode());
        parammap.put("upointsClearDirection", rebUpointsClearDomain.getUpointsClearDirection());
        parammap.put("pointsRuleApi", rebUpointsClearDomain.getPointsRuleApi());
        parammap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        parammap.put("memberMcode", rebUpointsClearDomain.getMemberMcode());
        // Only an existing order in state 2 counts as a duplicate, so orders left in state 0 or 1
        // do not block a new one.
        parammap.put("dataState", 2);

        List<RebUpointsClear> list = queryUpointsClearModelPage(parammap);
        if (null != list && !list.isEmpty()) {
            this.logger.error("reb.RebUpointsClearServiceImpl.makeRebUpointUserToOcode.list", parammap.toString());
            return null;
        }

        // Saved without goods lines, and in state 0 from the defaults.
        RebUpointsClear rebUpointsClear = saveUpointsClearReModel(rebUpointsClearDomain);
        if (null == rebUpointsClear) {
            this.logger.error("reb.RebUpointsClearServiceImpl.makeRebUpointUserToOcode.rebUpointsClear",
                    JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }

        RebUpointsClearDomain clearDomain = new RebUpointsClearDomain();
        try {
            // Copied from the saved model so the list service sees the generated code and the
            // defaults.
            BeanUtils.copyAllPropertys(clearDomain, rebUpointsClear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String code = rebUpointsService.saveUpointsListToOcode(clearDomain);
        if (StringUtils.isBlank(code)) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.code",
                    JsonUtil.buildNormalBinder().toJson(clearDomain));
            return null;
        }
        // The order is marked 2 only after the points list code comes back. A blank code leaves it
        // in state 0.
        this.updateStateUpointsClearModelByCode(clearDomain.getTenantCode(), clearDomain.getUpointsClearCode(), 2, 0, null);
        return "success";
    }

    /**
     * 按租户和状态分页查询清零单，重新发送渠道
     */
    @Override
    public String reUpointsClear(String tenantCode, Integer dataState) throws ApiException {
        this.logger.debug("reb.RebUpointsClearServiceImpl.queryReUpointsClear.param", tenantCode + "====" + dataState);

        // Only dataState is required. A null tenantCode is passed through into the query as is.
        if (null == dataState) {
            this.logger.error("reb.RebUpointsClearServiceImpl.queryReUpointsClear", "param is null");
            return null;
        }
        try {
            boolean hasMore = true;
            int page = 0;
            // One map is reused for every page and only "page" changes; this is sound because each
            // page finishes before the map is touched again.
            Map<String, Object> reClearParam = new HashMap<>();
            reClearParam.put("tenantCode", tenantCode);
            reClearParam.put("dataState", dataState);
            reClearParam.put("page", page);
            // The page size is fixed at 1000 rows per query.
            reClearParam.put("rows", 1000);
            while (hasMore) {
                // The page number is read and then incremented, so the first query asks for page
                // 0, the next for page 1, and so on. The size stays at 1000 rows.
                reClearParam.put("page", page++);
                this.logger.error("reb.RebUpointsClearServiceImpl.queryReUpointsClearPage.param", JsonUtil.buildNormalBinder().toJson(reClearParam));
                // Each page runs on the pool, but get() blocks before the next page is submitted,
                // so pages are handled one at a time and in order.
                Future<String> resultFuture = executor.submit(() -> {
                    return processLargeDataInBatches(reClearParam);
                });
                // get() waits for the page; an exception thrown inside the task comes back wrapped
                // in ExecutionException and lands in the catch below.
                String result = resultFuture.get();
                // 查询结果为空时结束分页
                if (result.equals("false")) {
                    hasMore = false;
                }
            }
        } catch (Exception e) {
            // Pages handled before the failure keep their queued sends, and the method only
            // reports "error".
            this.logger.error("reb.RebUpointsClearServiceImpl.queryReUpointsClear", e);
            return "error";
        }
        return "success";
    }

    @Override
    public List<RebChannelsend> saveSendUpointsClearToFy(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        // Null input is logged and returns null.
        if (null == rebUpointsClearDomain) {
            this.logger.error("reb.RebUpointsClearServiceImpl.saveSendUpointsClearToFy.rebUpointsClearDomain",
                    "rebUpointsClearDomain is null");
            return null;
        }
        // Nothing is saved locally on this path. Only the list service is called, and the input is
        // sent as given.
        String code = rebUpointsService.saveUpointsListToFy(rebUpointsClearDomain);
        if (StringUtils.isBlank(code)) {
            this.logger.error("reb.RebUpointsClearServiceImpl.savesendUpointsClear.code",
                    JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }
        List<RebUpointsClearDomain> clearList = new ArrayList<>();
        clearList.add(rebUpointsClearDomain);
        // The send direction is the input's upointsClearDirection, and the body is the input
        // domain as given.
        return buidChannelsendList(clearList, rebUpointsClearDomain.getUpointsClearDirection());
    }

    /**
     * Handles one page: queries it together with its count, converts each order to a domain, saves
     * one send record per order and hands the saved records to the send pool.
     */
    private String processLargeDataInBatches(Map<String, Object> reClearParam) {
        // queryUpointsClearPage also runs the count for each page, but only the list is used here.
        QueryResult<RebUpointsClear> rebUpointsClearQueryResult = queryUpointsClearPage(reClearParam);
        // An empty page returns "false", the signal reUpointsClear uses to stop paging.
        if (null == rebUpointsClearQueryResult || ListUtil.isEmpty(rebUpointsClearQueryResult.getList())) {
            this.logger.error("reb.RebUpointsClearServiceImpl.queryReUpointsClear", "result is null");
            return "false";
        }
        List<RebUpointsClear> upointsClears = rebUpointsClearQueryResult.getList();
        List<RebUpointsClearDomain> rebUpointsClearDomainList = new ArrayList<>();
        // 数据处理
        upointsClears.forEach(clear -> {
            try {
                RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
                BeanUtils.copyAllPropertys(rebUpointsClearDomain,clear);
                rebUpointsClearDomainList.add(rebUpointsClearDomain);
            } catch (Exception e){
                // A single failed copy aborts the whole page. The exception reaches get() in
                // reUpointsClear, which then returns "error".
                throw new ApiException("reb.RebUpointsClearServiceImpl.queryReUpointsClear.processLargeDataInBatches",e);
            }
        });
        // 生成渠道发送数据并放入发送池
        List<RebChannelsend> channelsendList = buidChannelsendList(rebUpointsClearDomainList, "insert");
        if (ListUtil.isNotEmpty(channelsendList)) {
            // Sends that were saved are also handed to the shared send pool, so pushing them does
            // not wait on this loop.
            RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), channelsendList));
        } else {
            // An empty send result returns "error", which does not end the paging loop.
            this.logger.error("reb.RebUpointsClearServiceImpl.syncShsettlOplistBatch.list");
            return "error";
        }
        return "success";
    }


    /**
     * The memjob services are set the same way as the others and are needed by
     * sendUpointsClearToSendgoods and queryRebMemjobRePage.
     */
    public RebMemjobListService getRebMemjobListService() {
        return rebMemjobListService;
    }

    public void setRebMemjobListService(RebMemjobListService rebMemjobListService) {
        this.rebMemjobListService = rebMemjobListService;
    }

    /**
     * Reads and rewrites a job's list entries when shipped amounts are added to their limits.
     */
    private RebMemjobListService rebMemjobListService;

    public RebMemjobService getRebMemjobService() {
        return rebMemjobService;
    }

    public void setRebMemjobService(RebMemjobService rebMemjobService) {
        this.rebMemjobService = rebMemjobService;
    }

    /**
     * Finds the member's current job together with its list conditions.
     */
    private RebMemjobService rebMemjobService;

    @Override
    public List<RebChannelsend> saveSendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException {
        // A null order throws, as in saveSendUpointsClearToPointsList, whose steps this method
        // repeats: build and save the list, mark the order 1, queue one "insert" send.
        if(null==rebUpointsClear){
            throw new ApiException(SYS_CODE + ".sendUpointsClearToPoints.null");
        }
        // A null list from missing cache config ends the call without sending.
        RebUpointsList upointsList=saveUpointsClearReList(rebUpointsClear);
        if(null==upointsList){
            return null;
        }
        List<RebUpointsList> upointsLists=new ArrayList<RebUpointsList>();
        upointsLists.add(upointsList);
        return buidChannelsendUpointsList(upointsLists,"insert");
    }
    /**
     * Takes a RebPoints rather than a RebPointsuser, so saveUpointsClearReList, which passes a
     * RebPointsuser, reaches the other overload and not this one.
     */
    private RebUpointsListDomain makeUpoints(RebUpointsClear rebUpointsClear,RebPointsRule rebPointsRule, RebPoints rebPoints){
    	if(null==rebPointsRule||null==rebPoints||null==rebUpointsClear){
    		logger.error(SYS_CODE + ".rebUpointsSaveDomain.rebUpointsClear",JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
    		logger.error(SYS_CODE + ".rebUpointsSaveDomain.rebPointsRule",JsonUtil.buildNormalBinder().toJson(rebPointsRule));
    		logger.error(SYS_CODE + ".rebUpointsSaveDomain.rebPoints",JsonUtil.buildNormalBinder().toJson(rebPoints));
            return null;
        }
        // Here the order's properties are copied before the ratio is checked, and the listed
        // amount is computed from upointsClearNum instead of balanceAmount.
        RebUpointsListDomain rebUpointsListDomain=new RebUpointsListDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClear);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpoints.e", e);
            return null;
        }
        if(null==rebPointsRule.getPointsRuleRatio()){
        	rebPointsRule.setPointsRuleRatio(new BigDecimal(100));
        }
        rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
        rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
        rebUpointsListDomain.setUpointsListDirection(rebUpointsClear.getUpointsClearDirection());
        // Ratio is a percentage: listed points = ratio/100 x clear num, for example ratio 150 and
        // num 20 gives 30. divide without a scale throws ArithmeticException for ratios whose /100
        // result does not terminate; it never does for /100. A null ratio is set to 100 on the
        // shared rule object, which means a 1:1 conversion.
        rebUpointsListDomain.setUpointsListNum(rebPointsRule.getPointsRuleRatio().divide(new BigDecimal(100)).multiply(rebUpointsClear.getUpointsClearNum()));
        rebUpointsListDomain.setUpointsListOpcode(rebUpointsClear.getUpointsClearOpcode());
        rebUpointsListDomain.setUpointsListOpmark(rebUpointsClear.getUpointsClearOpmark());
        rebUpointsListDomain.setUpointsListRemark(rebUpointsClear.getUpointsClearRemark());
        
        return rebUpointsListDomain;
    }
    /**
     * 根据发货商品累加会员任务额度
     *
     * @param sgSendgoodsDomain
     * @return
     */
	@Override
	public String sendUpointsClearToSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        // The input is logged before the null check.
        logger.error(SYS_CODE + ".sendUpointsClearToSendgoods" , JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		if(null == sgSendgoodsDomain){
            logger.error(SYS_CODE + ".sendUpointsClearToSendgoods" , "sgSendgoodsDomain is null");
            return "error";
        }

        // The job is matched by tenant, by the sendgoods memberBcode passed as memberCode, and by
        // channel.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        map.put("memberCode",sgSendgoodsDomain.getMemberBcode());
        map.put("channelCode",sgSendgoodsDomain.getChannelCode());
        // Both date bounds use the current moment, so only a job whose date range covers now is
        // matched; queryRebMemjobRePage keeps only the first result.
        map.put("memjobStartdateQend", new Date());
        map.put("memjobEstartdateQstart", new Date());
        // Returns the first job found with its conditions packed into memo, or null.
        RebMemjobReDomain rebMemjobReDomain =queryRebMemjobRePage(map);

        // No active job for this member and channel counts as success, not error, so the caller
        // will not retry.
        if(null==rebMemjobReDomain){
            logger.error(SYS_CODE + ".sendUpointsClearToSendgoods.map" + sgSendgoodsDomain.getSendgoodsCode(), map);
            return "success";
        }
              // Everything from here on runs inside one catch-all. An exception partway through
              // leaves the memjob lists already updated in place and returns "error" rather than
              // throwing, so callers cannot tell a partial update from none.
              try {
                  // Sums per grandparent class code, filled from the per-class map below and used
                  // for datatype "3" entries.
                  Map<String,BigDecimal> classtreeCodeNumMapStr = new HashMap<String,BigDecimal>();
                  // Sums per leaf class code of the shipped lines.
                  Map<String,BigDecimal> classtreeCodeNumMap = new HashMap<String,BigDecimal>();
                  RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
                  BigDecimal total = BigDecimal.ZERO;
                  Map<String,List<SgSendgoodsGoodsDomain>> contractGoodsDomainListMap = new HashMap<String,List<SgSendgoodsGoodsDomain>>();

                  for (SgSendgoodsGoodsDomain ocContractGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                      // Lines with gtype "1", and lines whose value1 is not exactly "yes", add
                      // nothing. getContractGoodsGtype() is dereferenced, so a null gtype throws
                      // and the whole call returns "error".
                      if(ocContractGoodsDomain.getContractGoodsGtype().equals("1")||!"yes".equals(ocContractGoodsDomain.getContractGoodsValue1())) {
                          continue;
                      }
                      // Line amount is price times sent quantity, for example 12.50 x 4 = 50.00.
                      // It is added both to the per-class map and to the running total, so total
                      // equals the sum of every kept line.
                      BigDecimal quarterAmount = ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getSendgoodsGoodsCamount());
                      // A null class code is a valid HashMap key, but getRsClasstreeByCode returns
                      // null for it, so such an amount reaches the total but no class sum.
                      BigDecimal bigDecimal = classtreeCodeNumMap.get(ocContractGoodsDomain.getClasstreeCode());
                      if(null == bigDecimal) {
                          bigDecimal = BigDecimal.ZERO;
                      }
                      classtreeCodeNumMap.put(ocContractGoodsDomain.getClasstreeCode(),bigDecimal.add(quarterAmount));
                      total = total.add(quarterAmount);
                  }
                  // Each line's class code is climbed two levels: first to its parent, then the
                  // total is filed under that parent's parent code. If either lookup returns null,
                  // the amount is left out of classtreeCodeNumMapStr without any log.
                  for(String key:classtreeCodeNumMap.keySet()) {
                      // Two remote lookups run per distinct class code.
                      RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(key,sgSendgoodsDomain.getTenantCode());
                      if(null!=rsClasstreeByCode){
                          rsClasstreeByCode =getRsClasstreeByCode(rsClasstreeByCode.getClasstreeParentcode(),sgSendgoodsDomain.getTenantCode());
                          if(null!=rsClasstreeByCode){
                              // Example: leaf C3, whose parent is C2, whose parent is C1, has its
                              // amount filed under C1, and two leaves that share that grandparent
                              // are added together.
                              BigDecimal bigDecimal = classtreeCodeNumMapStr.get(rsClasstreeByCode.getClasstreeParentcode());
                              if(null == bigDecimal) {
                                  bigDecimal = BigDecimal.ZERO;
                              }
                              classtreeCodeNumMapStr.put(rsClasstreeByCode.getClasstreeParentcode(),bigDecimal.add(classtreeCodeNumMap.get(key)));
                          }
                      }
                  }

                  Calendar calendar = Calendar.getInstance();  //得到日历
                  // The quarter comes from the current time, not from any date on the sendgoods.
                  int month = calendar.get(Calendar.MONTH);//获取月份
                  // Calendar.MONTH is zero-based, so months 0-2 give quarter 1 and months 9-11
                  // give quarter 4; for example month 4 (May) gives 4/3+1 = 2.
                  int quarter = (month / 3) + 1;

                  HashMap<String,Object> map1 = new HashMap<String,Object>();
                  map1.put("memjobCode",rebMemjobReDomain.getMemjobCode());
                  map1.put("tenantCode",rebMemjobReDomain.getTenantCode());
                  // All list entries of the job are read by its code and tenant.
                  QueryResult<RebMemjobList> rebMemjobListQueryResult = rebMemjobListService.queryMemjobListPage(map1);
                  // A job without list entries ends with "success", because nothing can be raised.
                  if(ListUtil.isEmpty(rebMemjobListQueryResult.getList())){
                      logger.error(SYS_CODE + ".sendUpointsClearToSendgoods.rebMemjobListDomainList"+sgSendgoodsDomain.getSendgoodsCode(),map1);
                      return "success";
                  }
                  // Each entry has one datatype, so at most one of the three branches below
                  // applies to it.
                  for (RebMemjobList memjobList : rebMemjobListQueryResult.getList()) {
                    	// Datatype "1" entries get the full sendgoods total added to their limit
                    	// on every call. A repeated call for the same sendgoods adds it again,
                    	// since nothing here records that it was already counted.
                    	if(memjobList.getMemjobListDatatype().equals("1")) {
                            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
                            try {
                                BeanUtils.copyAllPropertys(rebMemjobListDomain, memjobList);
                            } catch (Exception e) {
                                logger.error(".updateMemjobListNum.e", e);
                            }
                            BigDecimal memjobListLimit = rebMemjobListDomain.getMemjobListLimit();
                            if(null == memjobListLimit){
                                memjobListLimit = BigDecimal.ZERO;
                            }
                            // A null limit is treated as zero before adding, for example null +
                            // 50.00 = 50.00. If the property copy above failed, the copy is only
                            // logged and the update still runs with whatever fields were copied.
                            rebMemjobListDomain.setMemjobListLimit(memjobListLimit.add(total));
                            // The whole entry is written back through updateMemjobList with the
                            // new limit.
                            rebMemjobListService.updateMemjobList(rebMemjobListDomain);
                        }
                        // Datatype "2" entries get the total only when their numeric
                        // memjobDatatype equals the current quarter; Integer.parseInt throws
                        // NumberFormatException on a non-numeric value, and the outer catch then
                        // turns that into "error" after earlier entries have already been updated.
                        if(memjobList.getMemjobListDatatype().equals("2")&&Integer.parseInt(memjobList.getMemjobDatatype())==quarter) {
                            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
                            try {
                                BeanUtils.copyAllPropertys(rebMemjobListDomain, memjobList);
                            } catch (Exception e) {
                                logger.error(".updateMemjobListNum.e", e);
                            }
                            BigDecimal memjobListLimit = rebMemjobListDomain.getMemjobListLimit();
                            if(null == memjobListLimit){
                                memjobListLimit = BigDecimal.ZERO;
                            }
                            // Same null-as-zero rule as for datatype "1": a stored limit of 100.00
                            // with a total of 50.00 becomes 150.00.
                            rebMemjobListDomain.setMemjobListLimit(memjobListLimit.add(total));
                            rebMemjobListService.updateMemjobList(rebMemjobListDomain);
                        }
                        // Datatype "3" entries match by memjobDatatype used as a class code from
                        // classtreeCodeNumMapStr, so only the grandparent-level sums built above
                        // can ever be added here.
                        if(memjobList.getMemjobListDatatype().equals("3")&&null!=classtreeCodeNumMapStr.get(memjobList.getMemjobDatatype())) {
                            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
                            try {
                                BeanUtils.copyAllPropertys(rebMemjobListDomain, memjobList);
                            } catch (Exception e) {
                                logger.error(".updateMemjobListNum.e", e);
                            }
                            BigDecimal memjobListLimit = rebMemjobListDomain.getMemjobListLimit();
                            if(null == memjobListLimit){
                                memjobListLimit = BigDecimal.ZERO;
                            }
                            // Example: an entry whose memjobDatatype is C1, with a class sum of
                            // 80.00 under C1, has its limit raised from 20.00 to 100.00.
                            rebMemjobListDomain.setMemjobListLimit(memjobListLimit.add(classtreeCodeNumMapStr.get(memjobList.getMemjobDatatype())));
                            rebMemjobListService.updateMemjobList(rebMemjobListDomain);
                        }
                    }

            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendUpointsClearToSendgoods" , JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                logger.error(SYS_CODE + ".sendUpointsClearToSendgoods.rebMemjobListDomainList.Exception",e);
                return "error";
            }
		// Reached after every entry is processed, including when no entry had a matching datatype.
		return "success";
	}
    /**
     * Returns only the first job found and packs its list conditions into memo as JSON. Each key
     * is "goodsType-term" (term defaults to "="), and each value is a pipe-wrapped list, for
     * example two skuNo ops A and B give "skuNo-=" -> "|A|B|". This format is what checkCodeStr
     * searches.
     */
    public RebMemjobReDomain queryRebMemjobRePage(Map<String, Object> map){
        // Stays null when the job query returns no rows.
        RebMemjobReDomain rebMemjobReDomain=null;
        QueryResult<RebMemjobReDomain> rebMemjobReDomainQueryResult = rebMemjobService.queryMemjobReDomainPage(map);
        // The query result is dereferenced directly, so the job service has to return a
        // QueryResult even when it finds nothing.
        if(ListUtil.isNotEmpty(rebMemjobReDomainQueryResult.getList())){
            rebMemjobReDomain = rebMemjobReDomainQueryResult.getList().get(0);
            List<RebMemjobListconfDomain> rebMemjobListconfDomainList = rebMemjobReDomain.getRebMemjobListconfDomainList();
            if (ListUtil.isNotEmpty(rebMemjobListconfDomainList)){
                String codeStr = "";
                Map<String,String> rmap  = new HashMap<String,String>();
                String key = "";
                for(RebMemjobListconfDomain rebMemjobListconfDomain:rebMemjobListconfDomainList){
                    // Conditions without a term are given "=" in place, which changes the job's
                    // own conf objects.
                    if(StringUtils.isBlank(rebMemjobListconfDomain.getMemjobGoodsTerm())){
                        rebMemjobListconfDomain.setMemjobGoodsTerm("=");
                    }
                    key = rebMemjobListconfDomain.getMemjobGoodsType()+"-"+rebMemjobListconfDomain.getMemjobGoodsTerm();
                    codeStr = rmap.get(key);
                    // The first op under a key starts the text with "|", and each op then adds
                    // "op|", so three ops build "|A|B|C|".
                    if(StringUtils.isBlank(codeStr)){
                        codeStr = "|";
                    }
                    codeStr = codeStr + rebMemjobListconfDomain.getMemjobGoodsOp()+"|";
                    rmap.put(key,codeStr);
                }
                    // Any memo the job already had is replaced by this JSON.
                    rebMemjobReDomain.setMemo(JsonUtil.buildNormalBinder().toJson(rmap));
            }
        }
        return rebMemjobReDomain;
    }
    //校验是否在需要的范围
    private boolean checkCodeStr(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain, RebMemjobReDomain rebMemjobReDomain){
        if (null != sgSendgoodsGoodsDomain &&null != rebMemjobReDomain ){
            // The memo JSON is parsed back into a map; a missing or empty memo gives false.
            Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(rebMemjobReDomain.getMemo(), String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                logger.error("reb.RebUpointsClearServiceImpl.checkCodeStr.mapnull");
                return false;
            }
            boolean falg = false;
            // Only the "=" forms of skuNo, goodsWeightstr and goodsPro are read, so conditions
            // with any other term take no part in this check.
            String skuNo = String.valueOf(map.get("skuNo-="));
            String goodsWeightstr = String.valueOf(map.get("goodsWeightstr-="));
            String goodsPro = String.valueOf(map.get("goodsPro-="));
            // Matching is by substring of "|value|", so a whole value is needed and partial codes
            // do not match. A missing map key becomes the text "null" via String.valueOf, which
            // matches nothing real. Any one of sku, shop class or goodsPro matching is enough.
            if (skuNo.indexOf("|" + sgSendgoodsGoodsDomain.getSkuNo() + "|") < 0 && goodsWeightstr.indexOf("|" + sgSendgoodsGoodsDomain.getClasstreeShopcode() + "|") < 0 && goodsPro.indexOf("|" + sgSendgoodsGoodsDomain.getGoodsPro() + "|") < 0 ) {
                // Example: with "skuNo-=" holding "|A|B|", a line with skuNo B matches, while a
                // line with skuNo AB does not.
                return falg;
            }
            logger.debug("reb.RebUpointsClearServiceImpl.checkCodeStr.chek.3",map);
            falg = true;
            return falg;
        }
        // Either argument being null gives false.
        logger.info("reb.RebUpointsClearServiceImpl.checkPm.checkCodeStr.isnull");
        return false;
    }

    /**
     * Prints an empty SgSendgoodsGoodsDomain as JSON to standard output.
     */
    public static void main1(String[] args) {
        SgSendgoodsGoodsDomain ocContractGoodsDomain = new SgSendgoodsGoodsDomain();
        System.out.println(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
    }

	@Override
	public String updateSendUpointsClearToAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		// Null input is logged and returns null.
		if(null==rebUpointsClearDomain){
            logger.error(SYS_CODE + ".saveSendUpointsClearToContract.rebUpointsClearDomain", "rebUpointsClearDomain is null");
            return null;
        }
        return updateRebUpointUserAdjustment(rebUpointsClearDomain);
	}
    /**
     * Adjustment path: it requires a member code, passes the caller's domain straight to
     * saveUpointsListToAdjustment and changes no order state; it returns "success" or null.
     */
    private String updateRebUpointUserAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException{
        logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
        Map<String, Object> map=new HashMap<String, Object>();
         if(StringUtils.isBlank(rebUpointsClearDomain.getMemberCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser", "memberCode is null");
             return null;
         }
        // The list service gets the caller's domain itself, not a copy.
        String code=rebUpointsService.saveUpointsListToAdjustment(rebUpointsClearDomain);
        if(StringUtils.isBlank(code)){
            logger.error(SYS_CODE + ".savesendUpointsClear.code", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }

        return "success";
    }
	@Override
	public String updateSendUpointsClearToAccountEntry(RebUpointsClear rebUpointsClear)
			throws ApiException {
        // Null input is logged and returns null; updateRebUpointUserAccountEntry checks the rest.
        if(null==rebUpointsClear){
            logger.error(SYS_CODE + ".saveSendUpointsClearToContract.rebUpointsClear", "rebUpointsClear is null");
            return null;
        }
        return updateRebUpointUserAccountEntry(rebUpointsClear);
	}
    /**
     * Account entry: validates the input, requires the stored order to be in state 0, claims it by
     * moving it to 1, posts it through the adjustment list service and then moves it to 2.
     */
    private String updateRebUpointUserAccountEntry(RebUpointsClear rebUpointsClear) throws ApiException{
        logger.error(SYS_CODE + ".savesendUpointsClear.rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
        Map<String, Object> map=new HashMap<String, Object>();
         if(null==rebUpointsClear.getUpointsClearId()){
        	 logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         // A null or empty clear number stops here; EmptyUtil decides what counts as empty.
         if(EmptyUtil.isEmpty(rebUpointsClear.getUpointsClearNum())){
        	 logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }

         // Only direction "18" is accepted for account entry; any other value returns null before
         // any state change.
         if(!"18".equals(rebUpointsClear.getUpointsClearDirection())){
        	 logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         // Member, channel and tenant must all be non-blank; each failing check logs the input and
         // returns null.
         if(StringUtils.isBlank(rebUpointsClear.getMemberCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         if(StringUtils.isBlank(rebUpointsClear.getChannelCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         if(StringUtils.isBlank(rebUpointsClear.getTenantCode())) {
             logger.error(SYS_CODE + ".makeRebUpointUser.UpointsClearId", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
             return null;
         }
         // The stored row, not the input, decides the state check.
         RebUpointsClear oldRebUpointsClear = this.getUpointsClear(rebUpointsClear.getUpointsClearId());
            // Requires the stored row to be in state 0. Unboxing getDataState() throws if it is
            // null.
            if(null==oldRebUpointsClear||0!=oldRebUpointsClear.getDataState()) {
                logger.error(SYS_CODE + ".makeRebUpointUser.dataState", JsonUtil.buildNormalBinder().toJson(oldRebUpointsClear));
                return null;
            }
        // Claims the row (0 to 1) before posting so a second call fails the state check above. If
        // posting then returns blank, the row is left at 1 and cannot be retried through this
        // method.
        this.updateUpointsClearState(rebUpointsClear.getUpointsClearId(), 1, 0, null);
        RebUpointsClearDomain rebUpointsClearDomain=new RebUpointsClearDomain();
        try {
            // Only non-null fields of the input are copied, so the domain holds the id checked
            // above and the fields the caller set.
            BeanUtils.copyAllPropertysNotNull(rebUpointsClearDomain, rebUpointsClear);
        }catch (Exception e){
            logger.error(SYS_CODE + ".makeRebUpointUser.copyAllPropertysNotNull", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
            return null;
        }
        // Same list service as the adjustment path, given this copy.
        String code=rebUpointsService.saveUpointsListToAdjustment(rebUpointsClearDomain);
        if(StringUtils.isBlank(code)){
            logger.error(SYS_CODE + ".savesendUpointsClear.code", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            return null;
        }
        // Final step 1 to 2 marks the entry as posted.
        this.updateUpointsClearState(rebUpointsClearDomain.getUpointsClearId(), 2, 1, null);
        return "success";
    }
	/**
	 * Prints the current quarter to standard output when it is 2, using the same formula as
	 * sendUpointsClearToSendgoods.
	 */
	public static void main(String[] args) {
        Calendar c = Calendar.getInstance();
        /**
         * 获得该天是第几季度的方法
         */
            int month = c.get(Calendar.MONTH);
            int quarter = (month / 3) + 1;
            if(Integer.parseInt("2") == quarter){
                System.out.println(quarter);
            }

        }
	
	/**
	 * Remote lookup with a JSON-encoded "map" parameter; blank code or tenant gives null, which
	 * callers treat as an unknown class.
	 */
	protected RsClasstreeDomain getRsClasstreeByCode(String classtreeCode, String tenantCode) {
		if (StringUtils.isBlank(classtreeCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getRsClasstreeByCode.null");
			return null;
		}
		// The inner map becomes a JSON string under the single key "map" of the request
		// parameters.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("classtreeCode", classtreeCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// getForObject is inherited and is passed the call key
		// "rs.rsClasstree.getClasstreeByCode", the parameters and the result type; its result is
		// cast to RsClasstreeDomain, and a null passes through.
		RsClasstreeDomain rsClasstreeDomain = (RsClasstreeDomain) getForObject("rs.rsClasstree.getClasstreeByCode",
				RsClasstreeDomain.class, paramMap);
		return rsClasstreeDomain;
	}
}
