/*
 * Stores points-operation records (RebUpointsOp) through RebUpointsOpMapper. After most writes it
 * turns the affected records into channel-send entries, saves them in one batch through
 * rebChannelsendService and returns what that service returns. A new record is validated, copied
 * from its domain and given defaults (timestamps from the database clock and a generated op code)
 * before the insert; updates and state changes read the row back afterwards to build the send
 * entry. Private mapper wrappers log and return null or zero when a read fails, but throw
 * ApiException when a write fails or touches an unexpected number of rows. The member-job path
 * moves a job item's state and creates one settlement op per member and period.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsOpMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpReDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.reb.service.RebMemjobService;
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

import org.springframework.beans.factory.annotation.Autowired;
import com.talvibex.laser.service.reb.dao.RebPointsRuleMapper;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import java.util.Arrays;
import java.util.Objects;
import org.springframework.util.CollectionUtils;

/**
 * All collaborators except rebMemjobService are supplied through setters, so their fields stay
 * null until those setters are called.
 */
public class RebUpointsOpServiceImpl extends BaseServiceImpl implements RebUpointsOpService {
    /**
     * Prefix for the ApiException codes and log keys raised here; a few methods spell the same
     * prefix as a literal instead of using this constant.
     */
    private static final String SYS_CODE = "reb.RebUpointsOpServiceImpl";

    private RebUpointsOpMapper rebUpointsOpMapper;
    private RebChannelsendService rebChannelsendService;
    private RebUpointsService rebUpointsService;

    /**
     * Injected through the field annotation rather than a setter, and read only by
     * saveSendUpointsOpByMemjob to move a job-list item between states.
     */
    @Autowired
    private RebMemjobService rebMemjobService;

    public void setRebUpointsOpMapper(RebUpointsOpMapper rebUpointsOpMapper) {
        this.rebUpointsOpMapper = rebUpointsOpMapper;
    }

    public void setRebChannelsendService(RebChannelsendService rebChannelsendService) {
        this.rebChannelsendService = rebChannelsendService;
    }

    public void setRebUpointsService(RebUpointsService rebUpointsService) {
        this.rebUpointsService = rebUpointsService;
    }

    /**
     * Takes the current time from the database through the mapper rather than from the JVM clock;
     * if that query throws, the error is logged and null is returned, so callers may store null
     * timestamps.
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
     * Returns an empty string when the domain passes and a list of semicolon-terminated messages
     * otherwise; callers treat any non-blank result as a rejection. A null domain returns a fixed
     * message at once, so callers that validate first can dereference the domain afterwards.
     */
    private String checkUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) {
        if (null == rebUpointsOpDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(rebUpointsOpDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only gaps on a model about to be inserted: dataState becomes 0 and gmtCreate is set
     * only when absent, while gmtModified is always overwritten. A caller-supplied op code is
     * kept; a blank one is replaced by a code from getNo, keyed by the type name and the model's
     * tenant code.
     */
    private void setUpointsOpDefault(RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOp) {
            return;
        }
        if (null == rebUpointsOp.getDataState()) {
            rebUpointsOp.setDataState(0);
        }
        // One database read serves both timestamps, so a new row gets identical create and
        // modified times.
        Date date = getSysDate();
        if (null == rebUpointsOp.getGmtCreate()) {
            rebUpointsOp.setGmtCreate(date);
        }
        rebUpointsOp.setGmtModified(date);
        if (StringUtils.isBlank(rebUpointsOp.getUpointsOpCode())){
            rebUpointsOp.setUpointsOpCode(getNo(null,"RebUpointsOp","rebUpointsOp",rebUpointsOp.getTenantCode()));
        }
    }

    /**
     * Any exception from the mapper, including a NullPointerException from unboxing a null max
     * code, is logged and turned into 0.
     */
    private int getUpointsOpMaxCode() {
        int code = 0;
        try {
            return this.rebUpointsOpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsOpServiceImpl.getUpointsOpMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified changes here; gmtCreate and dataState keep whatever the loaded row and the
     * copied domain left on the model.
     */
    private void setUpointsOpUpdataDefault(RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOp) {
            return;
        }
        rebUpointsOp.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper failure is rethrown as ApiException so the
     * caller learns that the insert failed.
     */
    private void saveUpointsOpModel(RebUpointsOp rebUpointsOp) throws ApiException {
        if (null == rebUpointsOp) {
            return;
        }
        try {
            this.rebUpointsOpMapper.insert(rebUpointsOp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsOpModel.ex", e);
        }
    }

    /**
     * Null or empty lists are ignored; otherwise all rows go to the mapper in a single insertBatch
     * call.
     */
    private void saveUpointsOpBatchModel(List<RebUpointsOp> rebUpointsOpList) throws ApiException {
        if (null == rebUpointsOpList || rebUpointsOpList.isEmpty()) {
            return;
        }
        try {
            this.rebUpointsOpMapper.insertBatch(rebUpointsOpList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsOpBatchModel.ex", e);
        }
    }

    /**
     * Exceptions are logged and mapped to null, so a null result means either that no row exists
     * or that the query failed.
     */
    private RebUpointsOp getUpointsOpModelById(Integer upointsOpId) {
        if (null == upointsOpId) {
            return null;
        }
        try {
            return this.rebUpointsOpMapper.selectByPrimaryKey(upointsOpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUpointsOpModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and upointsOpCode keys; a null or empty map returns null without
     * querying.
     */
    private RebUpointsOp getUpointsOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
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
     * This method does not declare ApiException yet throws it, which the compiler allows only for
     * an unchecked exception. A null or empty map does nothing; otherwise the delete must hit
     * exactly one row, and zero or several rows throw the '.num' code.
     */
    private void delUpointsOpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = this.rebUpointsOpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.delUpointsOpModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebUpointsOpServiceImpl.delUpointsOpModelByCode.num");
        }
        return;
    }

    /**
     * A null id does nothing; otherwise the row count must be exactly 1, so deleting an id that
     * has no row throws the '.num' code.
     */
    private void deleteUpointsOpModel(Integer upointsOpId) throws ApiException {
        if (null == upointsOpId) {
            return;
        }
        int i = 0;
        try {
            i = this.rebUpointsOpMapper.deleteByPrimaryKey(upointsOpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUpointsOpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteUpointsOpModel.num");
        }
    }

    /**
     * Writes the model by primary key, and the row count must be exactly 1; a null model does
     * nothing.
     */
    private void updateUpointsOpModel(RebUpointsOp rebUpointsOp) throws ApiException {
        if (null == rebUpointsOp) {
            return;
        }
        int i = 0;
        try {
            i = this.rebUpointsOpMapper.updateByPrimaryKey(rebUpointsOp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUpointsOpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateUpointsOpModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the new and the expected old state; oldDataState is passed
     * even when it is null. Entries from expmap are added last and can replace the standard keys.
     * Any positive row count counts as success, and zero rows throw the '.null' code. A null id or
     * a null new state returns without touching the database.
     */
    private void updateStateUpointsOpModel(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == upointsOpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
            map.put("upointsOpId", upointsOpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rebUpointsOpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModel.null");
        }
    }

    /**
     * Same contract as the id-based variant, keyed by tenantCode plus upointsOpCode; tenantCode is
     * not checked here, because the public caller checks it.
     */
    private void updateStateUpointsOpModelByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(upointsOpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsOpCode", upointsOpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rebUpointsOpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsOpModelByCode.null");
        }
    }

    /**
     * The domain's properties are copied over the given model, so the model's current values are
     * overwritten by whatever the domain carries. A failed copy throws ApiException.
     */
    private RebUpointsOp makeUpointsOp(RebUpointsOpDomain rebUpointsOpDomain, RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOpDomain) {
            return null;
        }
        // The create path passes null and gets a fresh model; the update path passes the loaded
        // row, which the copy then overwrites in place.
        if (null == rebUpointsOp) {
            rebUpointsOp = new RebUpointsOp();
        }
        try {
            BeanUtils.copyAllPropertys(rebUpointsOp, rebUpointsOpDomain);
            return rebUpointsOp;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpointsOp", e);
            throw new ApiException(SYS_CODE + ".makeUpointsOp.ex", e);
        }
    }

    /**
     * Reverse of makeUpointsOp, except that a failed copy is logged under the '.makeUpointsOp' key
     * and yields null instead of throwing. A null model returns null and leaves any domain passed
     * in as it was.
     */
    private RebUpointsOpDomain makeUpointsOpDomain(RebUpointsOp rebUpointsOp, RebUpointsOpDomain rebUpointsOpDomain) {
        if (null == rebUpointsOp) {
            return null;
        }
        if (null == rebUpointsOpDomain) {
            rebUpointsOpDomain = new RebUpointsOpDomain();
        }
        try {
            BeanUtils.copyAllPropertys(rebUpointsOpDomain, rebUpointsOp);
            return rebUpointsOpDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpointsOp", e);
            return null;
        }
    }

    /**
     * Builds a fresh return-domain copy of the model; a null model or a failed copy yields null.
     */
    private RebUpointsOpReDomain makeRebUpointsOpReDomain(RebUpointsOp rebUpointsOp) {
        if (null == rebUpointsOp) {
            return null;
        }
        RebUpointsOpReDomain rebUpointsOpReDomain = new RebUpointsOpReDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsOpReDomain, rebUpointsOp);
            return rebUpointsOpReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRebUpointsOpReDomain", e);
            return null;
        }
    }

    /**
     * The parameter map goes to the mapper unchanged; a failing query is logged and gives null
     * rather than an empty list.
     */
    private List<RebUpointsOp> queryUpointsOpModelPage(Map<String, Object> parammap) {
        try {
            List<RebUpointsOp> list = this.rebUpointsOpMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUpointsOpModel", e);
            return null;
        }
    }

    /**
     * A failing count is logged and reported as 0.
     */
    private int countUpointsOp(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rebUpointsOpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUpointsOp", e);
        }
        return i;
    }
    /**
     * Order matters: validation comes first, then the copy into a new model, then the defaults, so
     * the copy cannot overwrite the generated code and timestamps. A validation failure throws
     * with the '.saveUpointsOp.checkUpointsOp' code for every caller, including the batch and
     * member-job paths.
     */
    private RebUpointsOp createRebUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) {
        String msg = checkUpointsOp(rebUpointsOpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveUpointsOp.checkUpointsOp", msg);
        }
        RebUpointsOp rebUpointsOp = makeUpointsOp(rebUpointsOpDomain, null);
        setUpointsOpDefault(rebUpointsOp);
        return rebUpointsOp;
    }
    @Override
    public List<RebChannelsend> saveUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        RebUpointsOp rebUpointsOp = createRebUpointsOp(rebUpointsOpDomain);
        // A null domain has already thrown inside createRebUpointsOp, so the domain is non-null
        // here. Writing the generated code back lets the caller learn it, which the saveSend
        // variants do not do.
        rebUpointsOpDomain.setUpointsOpCode(rebUpointsOp.getUpointsOpCode());
        saveUpointsOpModel(rebUpointsOp);
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        // One send entry with direction 'insert' is produced for the new row.
        return buidChannelsendList(list, "insert");
    }

    /**
     * Private overload used by the saveSend variants and by saveUpointsOpLimit. It returns the
     * inserted model, which carries the generated code, instead of send entries; invalid input
     * throws rather than returning null.
     */
    private RebUpointsOp saveUpointsOpModel(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        RebUpointsOp rebUpointsOp = createRebUpointsOp(rebUpointsOpDomain);
        saveUpointsOpModel(rebUpointsOp);
        return rebUpointsOp;
    }

    @Override
    public List<RebChannelsend> saveUpointsOpBatch(List<RebUpointsOpDomain> rebUpointsOpDomainList) throws ApiException {
        // Null or empty input returns null rather than an empty list.
        if (null == rebUpointsOpDomainList || rebUpointsOpDomainList.isEmpty()) {
            return null;
        }
        List<RebUpointsOp> rebUpointsOpList = new ArrayList<RebUpointsOp>();
        String code = "";
        // Every domain is validated and built before anything is written, so one invalid entry
        // throws before the batch insert and nothing is stored.
        for (RebUpointsOpDomain rebUpointsOpDomain : rebUpointsOpDomainList) {
            RebUpointsOp rebUpointsOp = createRebUpointsOp(rebUpointsOpDomain);
            code = rebUpointsOp.getUpointsOpCode();
            rebUpointsOpList.add(rebUpointsOp);
        }
        // All rows go in one insert, followed by one send entry per row, in input order, with
        // direction 'insert'.
        saveUpointsOpBatchModel(rebUpointsOpList);
        return buidChannelsendList(rebUpointsOpList, "insert");
    }

    @Override
    public List<RebChannelsend> updateUpointsOpState(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == upointsOpId){
            return null;
        }
        updateStateUpointsOpModel(upointsOpId, dataState, oldDataState, map);
        RebUpointsOp rebUpointsOp = getUpointsOpModelById(upointsOpId);

        if (null == rebUpointsOp){
            return null;
        }
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        return buidChannelsendList(list, "update");
    }

    @Override
    public List<RebChannelsend> updateUpointsOpStateByCode(String tenantCode, String upointsOpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenantCode and the code are required; if either is blank, the method returns null
        // without writing.
        if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        updateStateUpointsOpModelByCode(tenantCode, upointsOpCode, dataState, oldDataState, map);
        RebUpointsOp rebUpointsOp = getUpointsOpByCode(tenantCode, upointsOpCode);
        if (null == rebUpointsOp){
            return null;
        }
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        return buidChannelsendList(list, "update");
    }

    @Override
    public List<RebChannelsend> updateUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        // Validation runs first, so a null domain throws before its id is read.
        String msg = checkUpointsOp(rebUpointsOpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateUpointsOp.checkUpointsOp", msg);
        }
        // The stored row must exist; a null id in the domain also ends here, because the by-id
        // lookup returns null for it.
        RebUpointsOp oldRebUpointsOp = getUpointsOpModelById(rebUpointsOpDomain.getUpointsOpId());
        if (null == oldRebUpointsOp) {
            throw new ApiException(SYS_CODE + ".updateUpointsOp.null", "数据为空");
        }
        // The domain is copied onto the loaded row, then gmtModified is refreshed and the row is
        // written back, which must update exactly one row.
        RebUpointsOp rebUpointsOp = makeUpointsOp(rebUpointsOpDomain, oldRebUpointsOp);
        setUpointsOpUpdataDefault(rebUpointsOp);
        updateUpointsOpModel(rebUpointsOp);
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        return buidChannelsendList(list, "update");
    }

    @Override
    public RebUpointsOp getUpointsOp(Integer upointsOpId) {
        if (null == upointsOpId) {
            return null;
        }
        return getUpointsOpModelById(upointsOpId);
    }

    @Override
    public List<RebChannelsend> deleteUpointsOp(Integer upointsOpId) throws ApiException {
        if (null == upointsOpId){
            return null;
        }
        // The delete must remove exactly one row. The same id is then looked up again; when that
        // lookup finds nothing, null is returned and no send entry is produced.
        deleteUpointsOpModel(upointsOpId);
        RebUpointsOp rebUpointsOp = getUpointsOpModelById(upointsOpId);
        if (null == rebUpointsOp){
            return null;
        }
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        return buidChannelsendList(list, "update");
    }

    @Override
    public QueryResult<RebUpointsOp> queryUpointsOpPage(Map<String, Object> map) {
        // The same parameter map drives both the list and the count, and only the record count is
        // set on PageTools. On failure the list is null and the count is 0. saveUpointsOpLimit
        // relies on this method for its duplicate check.
        List<RebUpointsOp> rebUpointsOpList = queryUpointsOpModelPage(map);
        QueryResult<RebUpointsOp> queryResult = new QueryResult<RebUpointsOp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUpointsOp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebUpointsOpList);
        return queryResult;
    }

    @Override
    public RebUpointsOp getUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
        // Both keys are required, so a blank value for either returns null; lookup errors also
        // return null.
        if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsOpCode", upointsOpCode);
        return getUpointsOpModelByCode(map);
    }

    @Override
    public List<RebChannelsend> deleteUpointsOpByCode(String tenantCode, String upointsOpCode) throws ApiException {
        if (StringUtils.isBlank(upointsOpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsOpCode", upointsOpCode);
        // The delete by tenant and code must remove exactly one row, and the same key is then read
        // back; if that read finds nothing, the method returns null.
        delUpointsOpModelByCode(map);

        RebUpointsOp rebUpointsOp = getUpointsOpByCode(tenantCode, upointsOpCode);
        if (null == rebUpointsOp){
            return null;
        }
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        return buidChannelsendList(list, "update");
    }

    @Override
    public List<RebChannelsend> saveSendUpointsOp(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        // Unlike saveUpointsOp, this does not write the generated code back into the caller's
        // domain; the send entry still carries the code.
        RebUpointsOp rebUpointsOp = saveUpointsOpModel(rebUpointsOpDomain);
        if (null == rebUpointsOp){
            return null;
        }
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        return buidChannelsendList(list, "insert");
    }

    private List<RebChannelsend> buidChannelsendList(List<RebUpointsOp> rebUpointsOpList, String dri) {
        // Serialises the whole list to the log before the empty check. It then creates one
        // RebChannelsendDomain per op, holding the op code, type 'rebUpointsOp', the caller's
        // direction, the model as JSON text and the tenant code. All entries are saved in one
        // saveSendRebChannelsendBatch call, whose result is returned; a null or empty list returns
        // null.
        this.logger.error(SYS_CODE + ".sendUpointsOp",JsonUtil.buildNormalBinder().toJson(rebUpointsOpList));
        if (ListUtil.isEmpty(rebUpointsOpList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsOp rebUpointsOp : rebUpointsOpList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(rebUpointsOp.getUpointsOpCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsOp");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
            pmChannelsendDomain.setTenantCode(rebUpointsOp.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = this.rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
    private List<RebChannelsend> buidChannelsendDomainList(List<RebUpointsOpDomain> rebUpointsOpDomainList, String dri) {
        // Same shape as buidChannelsendList, but it reads domains and tags entries with type
        // 'rebUpointsOpDomain', so the JSON text holds the domain's fields rather than the
        // model's.
        this.logger.error(SYS_CODE + ".sendUpointsOp",JsonUtil.buildNormalBinder().toJson(rebUpointsOpDomainList));
        if (ListUtil.isEmpty(rebUpointsOpDomainList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsOpDomain rebUpointsOpDomain : rebUpointsOpDomainList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(rebUpointsOpDomain.getUpointsOpCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsOpDomain");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOpDomain));
            pmChannelsendDomain.setTenantCode(rebUpointsOpDomain.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = this.rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    @Override
    public List<RebChannelsend> saveSendUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        RebUpointsOp rebUpointsOp = saveUpointsOpModel(rebUpointsOpDomain);
        if (null == rebUpointsOp){
            return null;
        }
        List<RebUpointsOp> list=new ArrayList<RebUpointsOp>();
        list.add(rebUpointsOp);
        // Inserts the op like saveSendUpointsOp, but tags its send entry with direction
        // 'newInsert' instead of 'insert'.
        return buidChannelsendListToUpointsOp(list, "newInsert");
    }

    private RebUpointsOpService rebUpointsOpService;

    public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
        this.rebUpointsOpService = rebUpointsOpService;
    }

    @Override
    public List<RebChannelsend> saveSendUpointsOpToPointsNew(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
        if (null==rebUpointsOpDomain){
            throw new ApiException(SYS_CODE + ".saveSendUpointsOpToPointsNew.params");
        }
        // No op row is written here: rebUpointsService.saveUpointsByOp consumes the domain and
        // returns a RebUpoints record. A null domain or a null result throws, and the single send
        // entry describes that RebUpoints with type 'rebUpoints' and direction 'insert'.
        RebUpoints rebUpoints=rebUpointsService.saveUpointsByOp(rebUpointsOpDomain);
            if (null==rebUpoints){
                throw new ApiException(SYS_CODE + ".saveSendUpointsOpToPointsNew.rebUpoints");
            }
        List<RebUpoints> rebUpointsLists=new ArrayList<RebUpoints>();
        rebUpointsLists.add(rebUpoints);
        List<RebChannelsend> upointsChannelsendList=buidChannelsendListToUpoints(rebUpointsLists,"insert");
        return upointsChannelsendList;
    }

    private List<RebChannelsend> buidChannelsendListToUpointsOp(List<RebUpointsOp> rebUpointsOpList, String dri) {
        // Builds entries the same way as buidChannelsendList, but without logging the list first.
        if (ListUtil.isEmpty(rebUpointsOpList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsOp rebUpointsOp : rebUpointsOpList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(rebUpointsOp.getUpointsOpCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsOp");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
            pmChannelsendDomain.setTenantCode(rebUpointsOp.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = this.rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    private List<RebChannelsend> buidChannelsendListToUpoints(List<RebUpoints> rebUpointsList, String dri) {
        // Send entries for RebUpoints records use the upoints code as the op code and the type
        // 'rebUpoints'; null or empty input returns null.
        if (ListUtil.isEmpty(rebUpointsList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpoints rebUpoints : rebUpointsList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(rebUpoints.getUpointsCode());
            pmChannelsendDomain.setChannelsendType("rebUpoints");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpoints));
            pmChannelsendDomain.setTenantCode(rebUpoints.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = this.rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    @Override
    public List<RebChannelsend> saveSendUpointsOpByMemjob(RebMemjobListDomain rebMemjobListDomain) throws ApiException {
        // A null job item is logged and yields null before any state change.
        if (null == rebMemjobListDomain) {
            this.logger.error(SYS_CODE + ".saveSendUpointsOpByMemjob","rebMemjobListDomain is null");
            return null;
        }

        // The item moves from state 0 to 1 before any period check, so it stays in state 1 even
        // when no op is created.
        List<RebChannelsend> relist = rebMemjobService.updateMemjobListState(rebMemjobListDomain.getMemjobListId(), 1, 0, null);
        Calendar currentDate = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 to get a month from 1 to 12.
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        int currentYear = currentDate.get(Calendar.YEAR);
        // Quarters come from the zero-based month: August has MONTH 7, 7 / 3 = 2, and adding 1
        // gives quarter 3.
        int currentSeason = (currentDate.get(Calendar.MONTH)) / 3 + 1;
        // The job's datatype is compared with the current year, and the list's datetype and
        // datatype select the period kind and number; parseInt throws NumberFormatException if any
        // of them is null or not numeric.
        int jobYear = Integer.parseInt(rebMemjobListDomain.getMemjobDatatype());
        int memjobListDatetype = Integer.parseInt(rebMemjobListDomain.getMemjobListDatetype());
        int memjobListDatatype = Integer.parseInt(rebMemjobListDomain.getMemjobListDatatype());
        RebUpointsOpDomain rebUpointsOpDomain = null;
        // Null amounts count as zero, so the comparison below cannot throw.
        if (null == rebMemjobListDomain.getMemjobListExnum()) {
            rebMemjobListDomain.setMemjobListExnum(BigDecimal.ZERO);
        }
        if (null == rebMemjobListDomain.getMemjobListNum()) {
            rebMemjobListDomain.setMemjobListNum(BigDecimal.ZERO);
        }
        // Settle only once the job's period (month, season or year) has ended
        if (rebMemjobListDomain.getMemjobListNum().compareTo(rebMemjobListDomain.getMemjobListExnum()) <= 0) {
            // Worked case in the same year with datetype 1 and datatype 3: if the current month is
            // 5, then 3 < 5 and an op is created, while datatype 5 waits. Datetype 2 compares
            // against the quarter instead. Any other datetype never settles within the current
            // year, while a job year earlier than the current one settles regardless of datetype.
            if (currentYear == jobYear) {
                if (memjobListDatetype == 1 && memjobListDatatype < currentMonth) {
                    rebUpointsOpDomain = saveUpointsOpLimit(rebMemjobListDomain);
                }
                if (memjobListDatetype == 2 && memjobListDatatype < currentSeason) {
                     rebUpointsOpDomain = saveUpointsOpLimit(rebMemjobListDomain);
                }
            } else if (currentYear > jobYear) {
                rebUpointsOpDomain = saveUpointsOpLimit(rebMemjobListDomain);
            }
        }
        // Makes sure a list exists for the addAll calls, so the returned list is never null from
        // here on.
        if(null == relist){
            relist = new ArrayList<RebChannelsend>();
        }
        // Only a newly created op moves the item from state 1 to 2; if saveUpointsOpLimit found an
        // existing op, the item stays in state 1. The returned list collects the send entries from
        // both state changes and from the new op, whose entry has type 'rebUpointsOpDomain' and
        // direction 'insert'.
        if (null!= rebUpointsOpDomain){
            List<RebChannelsend> relist1 = rebMemjobService.updateMemjobListState(
                    rebMemjobListDomain.getMemjobListId(), 2, 1, null);
            if(ListUtil.isNotEmpty(relist1)){
                relist.addAll(relist1);
            }
            List<RebUpointsOpDomain> upointsOpDomains=new ArrayList<RebUpointsOpDomain>();
            upointsOpDomains.add(rebUpointsOpDomain);
            List<RebChannelsend> relist2=buidChannelsendOpList(upointsOpDomains,"insert");
            if(ListUtil.isNotEmpty(relist2)){
                relist.addAll(relist2);
            }
        }
        return relist;
    }

    @Override
    public List<RebChannelsend> saveUpointsOpAudit(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // The state update saves its own send entries, but they are left out of the return value.
        // The row is then re-read and a second, domain-typed 'update' entry is saved and returned,
        // so each audit stores two send batches. If the re-read finds nothing, an empty domain is
        // still sent.
        updateUpointsOpState(upointsOpId,dataState,oldDataState,expmap);
        List<RebUpointsOpDomain> rebUpointsOpList=new ArrayList<RebUpointsOpDomain>();
        RebUpointsOp rebUpointsOp=getUpointsOp(upointsOpId);
        RebUpointsOpDomain rebUpointsOpDomain=new RebUpointsOpDomain();
        makeUpointsOpDomain(rebUpointsOp,rebUpointsOpDomain);
        rebUpointsOpList.add(rebUpointsOpDomain);
        this.logger.debug(SYS_CODE + ".saveUpointsOpAudit",JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
        return buidChannelsendDomainList(rebUpointsOpList, "update");
    }

    // Creates the op for the member's job period unless one already exists
    private RebUpointsOpDomain saveUpointsOpLimit(RebMemjobListDomain mem) {
        // The duplicate check matches on member, tenant, channel, period kind, period number, the
        // job's datatype and points type, all taken from the job item; any existing op stops
        // creation and returns null.
        Map<String, Object> opMap=new HashMap<String, Object>();
        String memberCode = mem.getMemberCode();
        String tenantCode = mem.getTenantCode();
        String channelCode = mem.getChannelCode();
        String upointsOpDatetype = mem.getMemjobListDatetype();
        String upointsOpDatatype = mem.getMemjobListDatatype();
        String upointsOpData = mem.getMemjobDatatype();
        String upointsType = mem.getMemjobType();
        opMap.put("memberCode",memberCode);
        opMap.put("tenantCode",tenantCode);
        opMap.put("channelCode",channelCode);
        opMap.put("upointsOpDatetype",upointsOpDatetype);
        opMap.put("upointsOpDatatype",upointsOpDatatype);
        opMap.put("upointsOpData",upointsOpData);
        opMap.put("upointsType",upointsType);
        QueryResult<RebUpointsOp> upointsOpQueryResult=queryUpointsOpPage(opMap);
        if(null != upointsOpQueryResult && ListUtil.isNotEmpty(upointsOpQueryResult.getList())){
            this.logger.error(SYS_CODE + ".saveSendMemjob.rebUpointsOp", "已生成结算单");
            return null;
        }
        RebUpointsOp rebUpointsOp = null;
        RebUpointsOpDomain rebUpointsOpDomain = new RebUpointsOpDomain();
        rebUpointsOp = new RebUpointsOp();
        rebUpointsOp.setChannelCode(channelCode);
        rebUpointsOp.setUpointsType(upointsType);
        // New ops from this path get op type '00', and their amount comes from the job item's
        // limit field.
        rebUpointsOp.setUpointsOpType("00");
        rebUpointsOp.setMemberCode(memberCode);
        rebUpointsOp.setMemberName(mem.getMemberName());
        rebUpointsOp.setUpointsOpNum(mem.getMemjobListLimit());
        rebUpointsOp.setTenantCode(tenantCode);
        rebUpointsOp.setChannelCode(channelCode);
        rebUpointsOp.setChannelName(mem.getChannelName());
        rebUpointsOp.setUpointsOpData(upointsOpData);
        rebUpointsOp.setUpointsOpDatetype(upointsOpDatetype);
        rebUpointsOp.setUpointsOpDatatype(upointsOpDatatype);
        rebUpointsOp.setUpointsOpName(mem.getMemjobListName());

        // A failed copy is only logged; the save that follows still validates the domain, so a
        // copy that left tenantCode blank ends in ApiException.
        try {
            BeanUtils.copyAllPropertys(rebUpointsOpDomain, rebUpointsOp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".saveSendMemjob.rebUpointsOp", "copyAllPropertys error");
        }
        // The insert goes through createRebUpointsOp, so the defaults and the generated code land
        // on the returned model. Only the code is copied back, so the returned domain lacks the
        // defaulted state and timestamps.
        RebUpointsOp rebUpointsOp1=saveUpointsOpModel(rebUpointsOpDomain);
        rebUpointsOpDomain.setUpointsOpCode(rebUpointsOp1.getUpointsOpCode());
        return rebUpointsOpDomain;
    }

    private List<RebChannelsend> buidChannelsendOpList(List<RebUpointsOpDomain> rebUpointsOpDomainList, String dri) {
        // Same as buidChannelsendDomainList without the preliminary log call; the member-job path
        // uses it for the new op.
        if (ListUtil.isEmpty(rebUpointsOpDomainList)) {
            return null;
        }
        List<RebChannelsend> pmChannelsendList = new ArrayList<RebChannelsend>();
        List<RebChannelsendDomain> disChannelsendDomainList = new ArrayList<RebChannelsendDomain>();
        for (RebUpointsOpDomain rebUpointsOp : rebUpointsOpDomainList) {
            RebChannelsendDomain pmChannelsendDomain = new RebChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(rebUpointsOp.getUpointsOpCode());
            pmChannelsendDomain.setChannelsendType("rebUpointsOpDomain");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(rebUpointsOp));
            pmChannelsendDomain.setTenantCode(rebUpointsOp.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = this.rebChannelsendService.saveSendRebChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
	/**
	 * 积分规则mapper
	 */
	private RebPointsRuleMapper rebPointsRuleMapper;

	public void setRebPointsRuleMapper(RebPointsRuleMapper rebPointsRuleMapper){this.rebPointsRuleMapper=rebPointsRuleMapper;}

	/**
	 * 添加重点积分明细
	 * @param rebUpointsOp
	 */
	private void addRebUpointsList(RebUpointsOp rebUpointsOp){
		// One parameter map serves both lookups: tenantCode stays the same, and the second branch
		// replaces memberCode with the counterparty code.
		Map<String, Object> rebUpointsMap = new HashMap<>();
		rebUpointsMap.put("tenantCode",rebUpointsOp.getTenantCode());
		Map<String, Object> rebPointsRuleMap = new HashMap<>();
		// The rule is looked up by a fixed code; if it is absent, every op type fails, including
		// types that would write no entries.
		rebPointsRuleMap.put("pointsRuleCode","0000003");
		RebPointsRule rebPointsRule = rebPointsRuleMapper.getByCode(rebPointsRuleMap);
		if (Objects.isNull(rebPointsRule)){
			throw new ApiException(SYS_CODE + ".addRebUpointsList", "未找到指定规则");
		}
		// Op types '0' and '2' add a ledger entry for the op's own member with the amount added;
		// types '1' and '2' add one for the member named by upointsListExcode with the amount
		// subtracted. Type '2' therefore writes both entries, and any other type writes none.
		if (Arrays.asList("0","2").contains(rebUpointsOp.getUpointsOpType())){
			rebUpointsMap.put("memberCode",rebUpointsOp.getMemberCode());
			QueryResult<RebUpoints> rebUpointsQueryResult = rebUpointsService.queryUpointsPage(rebUpointsMap);
			if (Objects.isNull(rebUpointsQueryResult) || CollectionUtils.isEmpty(rebUpointsQueryResult.getList())) {
				throw new ApiException(SYS_CODE + ".addRebUpointsList", "未指导指定广告投放额度");
			}
			// Only the first record of the query result is used. A null upointsNum is treated as
			// zero so the arithmetic below works, but a null op amount would still make add throw
			// NullPointerException.
			RebUpoints rebUpoints = rebUpointsQueryResult.getList().get(0);
			if (Objects.isNull(rebUpoints.getUpointsNum())){
				rebUpoints.setUpointsNum(BigDecimal.ZERO);
			}
			// 创建重点积分明细消费明细对象
			RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
			rebUpointsListDomain.setUpointsType("1");
			rebUpointsListDomain.setMemberCode(rebUpointsOp.getMemberCode());

			//规则设置
			rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
			rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
			rebUpointsListDomain.setPointsRuleApi(rebPointsRule.getPointsRuleApi());

			// 变动前数据
			rebUpointsListDomain.setUpointsBflnum(rebUpoints.getUpointsLnum());//变动前历史消耗数量
			rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());//变动前消耗数量
			rebUpointsListDomain.setUpointsBfonum(rebUpoints.getUpointsOnum());//变动前在途消耗数量
			//操作单
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsOp.getUpointsOpCode());
			// This direction is overwritten later in the same block, so the saved direction is '0'
			// while opmark keeps '13'.
			rebUpointsListDomain.setUpointsListDirection("13");
			rebUpointsListDomain.setUpointsListNum(rebUpointsOp.getUpointsOpNum());
			rebUpointsListDomain.setUpointsListOpmark("13");

			// 变动后数据
			rebUpointsListDomain.setUpointsAflnum(rebUpoints.getUpointsLnum());//变动后历史消耗数量
			// Example: a stored upointsNum of 100 and an op amount of 30 give a before value of
			// 100 and an after value of 130; the historical and in-transit figures are copied
			// unchanged.
			rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().add(rebUpointsOp.getUpointsOpNum()));//变动后消耗数量
			rebUpointsListDomain.setUpointsAfonum(rebUpoints.getUpointsOnum());//变动后在途消耗数量

			rebUpointsListDomain.setTenantCode(rebUpointsOp.getTenantCode());
			rebUpointsListDomain.setUpointsListDirection("0");
			rebUpointsListDomain.setUpointsOpType("申请变动");
			rebUpointsListDomain.setUpointsListOpmem(rebUpointsOp.getMemberName());
			// Only the ledger entry is saved here; nothing in this method writes the RebUpoints
			// record itself.
			rebUpointsService.saveUpointsListModel(rebUpointsListDomain);
		}
		if (Arrays.asList("1","2").contains(rebUpointsOp.getUpointsOpType())){
			// The counterparty's balance is looked up with the same tenant, but with memberCode
			// switched to upointsListExcode.
			rebUpointsMap.put("memberCode",rebUpointsOp.getUpointsListExcode());
			QueryResult<RebUpoints> rebUpointsQueryResult = rebUpointsService.queryUpointsPage(rebUpointsMap);
			if (Objects.isNull(rebUpointsQueryResult) || CollectionUtils.isEmpty(rebUpointsQueryResult.getList())) {
				throw new ApiException(SYS_CODE + ".addRebUpointsList", "未指导指定广告投放额度");
			}
			RebUpoints rebUpoints = rebUpointsQueryResult.getList().get(0);
			if (Objects.isNull(rebUpoints.getUpointsNum())){
				rebUpoints.setUpointsNum(BigDecimal.ZERO);
			}
			// 创建重点积分明细消费明细对象
			RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
			rebUpointsListDomain.setUpointsType("1");
			rebUpointsListDomain.setMemberCode(rebUpointsOp.getUpointsListExcode());

			//规则设置
			rebUpointsListDomain.setPointsRuleCode(rebPointsRule.getPointsRuleCode());
			rebUpointsListDomain.setPointsRuleName(rebPointsRule.getPointsRuleName());
			rebUpointsListDomain.setPointsRuleApi(rebPointsRule.getPointsRuleApi());

			// 变动前数据
			rebUpointsListDomain.setUpointsBflnum(rebUpoints.getUpointsLnum());//变动前历史消耗数量
			rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());//变动前消耗数量
			rebUpointsListDomain.setUpointsBfonum(rebUpoints.getUpointsOnum());//变动前在途消耗数量
			//操作单
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsOp.getUpointsOpCode());
			// The saved direction ends up '1' because of the later overwrite, while opmark stays
			// '14'.
			rebUpointsListDomain.setUpointsListDirection("14");
			rebUpointsListDomain.setUpointsListNum(rebUpointsOp.getUpointsOpNum());
			rebUpointsListDomain.setUpointsListOpmark("14");

			// 变动后数据
			rebUpointsListDomain.setUpointsAflnum(rebUpoints.getUpointsLnum());//变动后历史消耗数量
			// With a stored 100 and an op amount of 30, the after value is 70; for type '2' the
			// same amount is added for one member and subtracted for the other.
			rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().subtract(rebUpointsOp.getUpointsOpNum()));//变动后消耗数量
			rebUpointsListDomain.setUpointsAfonum(rebUpoints.getUpointsOnum());//变动后在途消耗数量

			rebUpointsListDomain.setTenantCode(rebUpointsOp.getTenantCode());
			rebUpointsListDomain.setUpointsListDirection("1");
			rebUpointsListDomain.setUpointsOpType("申请变动");
			rebUpointsListDomain.setUpointsListOpmem(rebUpointsOp.getMemberName());
			rebUpointsService.saveUpointsListModel(rebUpointsListDomain);
		}

	}
}
