/*
 * Stores, updates, looks up and deletes points-operation rows through the injected mapper, and
 * builds channel-send records from saved rows. Writes validate the domain, copy it into a model by
 * property copy and fill defaults: data state 0, timestamps from the database clock and a
 * generated op code. Writes that must affect exactly one row throw ApiException otherwise, while
 * reads log failures and return null or zero. saveSendUpointsOp chains a save with
 * buidChannelsendList, which serializes each saved row to JSON and saves one channel-send record
 * per row through the channel-send service. The mapper and channel-send service are set through
 * setters and must be present first.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsOpMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpReDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebUpointsOpServiceImpl extends BaseServiceImpl implements RebUpointsOpService {
    private static final String SYS_CODE = "reb.RebUpointsOpServiceImpl";

    private RebUpointsOpMapper rebUpointsOpMapper;

    private RebChannelsendService rebChannelsendService;

    public void setRebUpointsOpMapper(RebUpointsOpMapper rebUpointsOpMapper) {
        this.rebUpointsOpMapper = rebUpointsOpMapper;
    }

    public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
        this.rebChannelsendService = rebChannelsendService;
    }

    /**
     * Takes the date from the database rather than the JVM clock. On failure it logs and returns
     * null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.rebUpointsOpMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid. A null domain gives a fixed message and a blank tenant
     * code appends a semicolon-terminated message, and callers treat any non-blank result as a
     * rejection.
     */
    private String checkUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) {
        String str = "";

        if (null == rebUpointsOpDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebUpointsOpDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * gmtCreate and gmtModified get the same date from one getSysDate call. A caller-supplied
     * state, create time or op code is kept, but the modified time is always overwritten.
     */
    private void setUpointsOpDefault(RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOp) {
            return;
        }
        if (null == rebUpointsOp.getDataState()) {
            rebUpointsOp.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == rebUpointsOp.getGmtCreate()) {
            rebUpointsOp.setGmtCreate(date);
        }
        rebUpointsOp.setGmtModified(date);


        if (StringUtils.isBlank(rebUpointsOp.getUpointsOpCode())) {
            // A blank code is replaced by getNo keyed on the table names and the row's tenant
            // code, so the tenant must already have been copied onto the row.
            rebUpointsOp.setUpointsOpCode(getNo(null, "RebUpointsOp", "rebUpointsOp", rebUpointsOp.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getUpointsOpMaxCode() {
        int code = 0;

        try {
            return this.rebUpointsOpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.getUpointsOpMaxCode", e);
            return code;
        }
    }

    private void setUpointsOpUpdataDefault(RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOp) {
            return;
        }
        rebUpointsOp.setGmtModified(getSysDate());
    }

    /**
     * A null row is ignored silently. A mapper failure is rethrown as ApiException, so nothing is
     * reported as saved.
     */
    private void saveUpointsOpModel(RebUpointsOp rebUpointsOp) throws ApiException {
        if (null == rebUpointsOp) {
            return;
        }
        try {
            this.rebUpointsOpMapper.insert(rebUpointsOp);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.saveUpointsOpModel.ex", e);
        }
    }

    /**
     * The whole list is inserted with a single insertBatch call; a null or empty list does
     * nothing.
     */
    private void saveUpointsOpBatchModel(List<RebUpointsOp> rebUpointsOpList) throws ApiException {
        if (null == rebUpointsOpList || rebUpointsOpList.isEmpty()) {
            return;
        }
        try {
            this.rebUpointsOpMapper.insertBatch(rebUpointsOpList);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.saveUpointsOpBatchModel.ex", e);
        }
    }

    private RebUpointsOp getUpointsOpModelById(Integer upointsOpId) {
        if (null == upointsOpId) {
            return null;
        }
        try {
            return this.rebUpointsOpMapper.selectByPrimaryKey(upointsOpId);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.getUpointsOpModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and upointsOpCode keys. A null or empty map returns null without
     * querying.
     */
    private RebUpointsOp getUpointsOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebUpointsOpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.getUpointsOpModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Both a missing record (0) and several matches throw, and
     * the count check sits outside the try so it is not wrapped a second time.
     */
    private void delUpointsOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rebUpointsOpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.delUpointsOpModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.delUpointsOpModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, using the primary key.
     */
    private void deleteUpointsOpModel(Integer upointsOpId) throws ApiException {
        if (null == upointsOpId) {
            return;
        }
        int num = 0;
        try {
            num = this.rebUpointsOpMapper.deleteByPrimaryKey(upointsOpId);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.deleteUpointsOpModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.deleteUpointsOpModel.num");
        }
    }

    /**
     * Writes the full row by primary key and requires exactly one updated row.
     */
    private void updateUpointsOpModel(RebUpointsOp rebUpointsOp) throws ApiException {
        if (null == rebUpointsOp) {
            return;
        }
        int num = 0;
        try {
            num = this.rebUpointsOpMapper.updateByPrimaryKey(rebUpointsOp);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateUpointsOpModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateUpointsOpModel.num");
        }
    }

    private void updateStateUpointsOpModel(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == upointsOpId || null == dataState) {
            return;
        }
        // expmap entries are merged last, so a key such as dataState in expmap overrides the value
        // set here. oldDataState may be null and is passed through as is.
        Map<String, Object> map = new HashMap();
        map.put("upointsOpId", upointsOpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rebUpointsOpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateStateUpointsOpModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted here; only zero updated rows
        // throws.
        if (num <= 0) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateStateUpointsOpModel.null");
        }
    }

    private void updateStateUpointsOpModelByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState,
                                                 Map<String, Object> expmap) throws ApiException {
        // Only the op code and the new state are required here; the tenant code is checked by the
        // public caller.
        if (StringUtils.isBlank(upointsOpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("upointsOpCode", upointsOpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rebUpointsOpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateStateUpointsOpModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateStateUpointsOpModelByCode.null");
        }
    }

    /**
     * Domain values are copied onto the given row, or onto a new one when none is passed. If the
     * copy fails, this throws ApiException.
     */
    private RebUpointsOp makeUpointsOp(RebUpointsOpDomain rebUpointsOpDomain, RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOpDomain) {
            return null;
        }
        if (null == rebUpointsOp) {
            rebUpointsOp = new RebUpointsOp();
        }
        try {
            // The first argument is the target, so domain values land on the row, which is then
            // returned.
            BeanUtils.copyAllPropertys(rebUpointsOp, rebUpointsOpDomain);
            return rebUpointsOp;
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.makeUpointsOp", e);
            throw new ApiException("reb.RebUpointsOpServiceImpl.makeUpointsOp.ex", e);
        }
    }

    private RebUpointsOpReDomain makeRebUpointsOpReDomain(RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOp) {
            return null;
        }
        RebUpointsOpReDomain rebUpointsOpReDomain = new RebUpointsOpReDomain();
        try {
            // Same argument order: the row is copied into a new return domain. A copy failure
            // returns null here, while makeUpointsOp throws.
            BeanUtils.copyAllPropertys(rebUpointsOpReDomain, rebUpointsOp);
            return rebUpointsOpReDomain;
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.makeRebUpointsOpReDomain", e);
            return null;
        }
    }

    /**
     * Returns null on failure, so a page can carry a null list alongside a record count.
     */
    private List<RebUpointsOp> queryUpointsOpModelPage(Map<String, Object> map) {
        try {
            return this.rebUpointsOpMapper.query(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.queryUpointsOpModel", e);
            return null;
        }
    }

    /**
     * A failed count logs and yields 0.
     */
    private int countUpointsOp(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebUpointsOpMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.countUpointsOp", e);
        }
        return count;
    }

    /**
     * If the property copy fails, an ApiException is thrown and nothing is saved.
     */
    private RebUpointsOp createRebUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) {

        // Validation runs before the copy, so invalid input throws before any model is built. The
        // returned row is not yet inserted.
        String errMsg = checkUpointsOp(rebUpointsOpDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.saveUpointsOp.checkUpointsOp", errMsg);
        }
        RebUpointsOp rebUpointsOp = makeUpointsOp(rebUpointsOpDomain, null);
        setUpointsOpDefault(rebUpointsOp);


        return rebUpointsOp;
    }

    @Override
    public String saveUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        // Returns the supplied op code, or the one generated by setUpointsOpDefault.
        RebUpointsOp rebUpointsOp = createRebUpointsOp(rebUpointsOpDomain);
        saveUpointsOpModel(rebUpointsOp);
        return rebUpointsOp.getUpointsOpCode();
    }

    /**
     * Private overload that returns the saved row itself so saveSendUpointsOp can build
     * channel-send records from it.
     */
    private RebUpointsOp saveUpointsOpModel(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        RebUpointsOp rebUpointsOp = createRebUpointsOp(rebUpointsOpDomain);
        saveUpointsOpModel(rebUpointsOp);
        return rebUpointsOp;
    }

    @Override
    public String saveUpointsOpBatch(List<RebUpointsOpDomain> rebUpointsOpDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == rebUpointsOpDomainList || rebUpointsOpDomainList.isEmpty()) {
            return null;
        }
        List<RebUpointsOp> rebUpointsOpList = new ArrayList();
        String str = "";
        // Every item is validated and built before any insert, so one invalid item throws and
        // nothing is saved.
        for (RebUpointsOpDomain rebUpointsOpDomain : rebUpointsOpDomainList) {
            RebUpointsOp rebUpointsOp = createRebUpointsOp(rebUpointsOpDomain);
            str = rebUpointsOp.getUpointsOpCode();
            rebUpointsOpList.add(rebUpointsOp);
        }
        // All rows go in one batch. The returned code is the last item's only: for items coded A,
        // B, C this returns C.
        saveUpointsOpBatchModel(rebUpointsOpList);
        return str;
    }

    @Override
    public void updateUpointsOpState(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly, and so does a null dataState inside the model method.
        if (null == upointsOpId) {
            return;
        }
        updateStateUpointsOpModel(upointsOpId, dataState, oldDataState, map);
    }

    @Override
    public void updateUpointsOpStateByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant and the op code are required; a blank one makes the call a silent no-op.
        if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUpointsOpModelByCode(tenantCode, upointsOpCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        String errMsg = checkUpointsOp(rebUpointsOpDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateUpointsOp.checkUpointsOp", errMsg);
        }
        // The existing row is loaded by the domain's id. A null or unknown id throws with a fixed
        // message.
        RebUpointsOp oldRebUpointsOp = getUpointsOpModelById(rebUpointsOpDomain.getUpointsOpId());
        if (null == oldRebUpointsOp) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.updateUpointsOp.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so what the copy does with null domain fields
        // decides which stored values survive.
        RebUpointsOp rebUpointsOp = makeUpointsOp(rebUpointsOpDomain, oldRebUpointsOp);
        setUpointsOpUpdataDefault(rebUpointsOp);

        // Refreshes gmtModified, then writes the whole row and requires exactly one updated row.
        updateUpointsOpModel(rebUpointsOp);
    }

    @Override
    public RebUpointsOp getUpointsOp(Integer upointsOpId) {
        if (null == upointsOpId) {
            return null;
        }
        return getUpointsOpModelById(upointsOpId);
    }

    @Override
    public void deleteUpointsOp(Integer upointsOpId) throws ApiException {
        if (null == upointsOpId) {
            return;
        }
        deleteUpointsOpModel(upointsOpId);
    }

    @Override
    public QueryResult<RebUpointsOp> queryUpointsOpPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so any paging keys must already
        // be in it; only the record count is set on PageTools.
        List<RebUpointsOp> list = queryUpointsOpModelPage(map);
        QueryResult<RebUpointsOp> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUpointsOp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public RebUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("upointsOpCode", upointsOpCode);
        return getUpointsOpModelByCode(map);
    }

    @Override
    public void deleteUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
        // A blank tenant or code returns without deleting. A valid code must match exactly one row
        // or ApiException is thrown.
        if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("upointsOpCode", upointsOpCode);
        delUpointsOpModelByCode(map);
    }

    @Override
    public List<RebChannelsend> saveSendUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        // Inserts the row, then builds channel-send records for it with direction "insert".
        RebUpointsOp rebUpointsOp = this.saveUpointsOpModel(rebUpointsOpDomain);
        if (null == rebUpointsOp) {
            return null;
        }
        List<RebUpointsOp> list = new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        return buidChannelsendList(list,"insert");
    }

    /**
     * Builds one channel-send domain per row: opcode from the op code, type fixed as
     * "rebUpointsOp", the given direction, the whole row as JSON text, and the row's tenant. An
     * empty input returns null.
     */
    private List<RebChannelsend> buidChannelsendList(List<RebUpointsOp> rebUpointsOpList, String dri) {
        if(ListUtil.isEmpty(rebUpointsOpList)){
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        for(RebUpointsOp rebUpointsOp : rebUpointsOpList){
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain() ;
            pmChannelsendDomain.setChannelsendOpcode(rebUpointsOp.getUpointsOpCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsOp");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
            pmChannelsendDomain.setTenantCode(rebUpointsOp.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        // All domains are saved in one batch call, and the channel-send service's returned list is
        // what callers receive and queue.
        pmChannelsendList = rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
}
