/*
 * Stores and maintains contract record rows through one mapper, with public create, batch-create,
 * update, state-change, delete and lookup operations built on private helpers that each wrap a
 * single mapper call. Every write goes through a check step, a property copy from the domain
 * object onto the model, and a defaults step that fills state, timestamps from the database clock
 * and a UUID code before insert. Read failures are logged and become null, zero or empty results,
 * while write failures are rethrown as ApiException under a SYS_CODE-prefixed key. Three builders
 * turn send-goods data, or existing records, into one record per goods line, add organisation
 * lookups, and store them through the batch save.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.SendgoodsConstants;
import com.talvibex.laser.service.sendgoods.dao.SgContractRecordMapper;
import com.talvibex.laser.service.sendgoods.domain.SgContractRecordDomain;
import com.talvibex.laser.service.sendgoods.domain.SgContractRecordReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.model.PageData;
import com.talvibex.laser.service.sendgoods.model.SgContractRecord;
import com.talvibex.laser.service.sendgoods.model.SgOccontract;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.service.SgContractRecordService;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the injected mapper, so the setter must run before any method; every
 * helper dereferences the mapper without a null check.
 */
public class SgContractRecordServiceImpl extends BaseServiceImpl implements SgContractRecordService {
    /**
     * Prefix for every ApiException key and log key raised here, e.g. a failed insert is reported
     * as "sg.SgContractRecordServiceImpl.saveSgContractRecordModel.ex".
     */
    private static final String SYS_CODE = "sg.SgContractRecordServiceImpl";

    private SgContractRecordMapper sgContractRecordMapper;

    /**
     * Setter injection point; until it is called, every mapper-backed helper fails, and the read
     * helpers turn that failure into null or 0.
     */
    public void setSgContractRecordMapper(SgContractRecordMapper sgContractRecordMapper) {
        this.sgContractRecordMapper = sgContractRecordMapper;
    }

    /**
     * Takes the current time from the database, not the JVM, so created and modified stamps share
     * one clock across servers; on any mapper error it logs and returns null, and callers then
     * store null timestamps.
     */
    private Date getSysDate() {
        try {
            return sgContractRecordMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sg.SgContractRecordServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is acceptable and a non-empty message otherwise;
     * callers test the result with isNotBlank. Only tenantCode is checked, and a null domain
     * yields a message instead of throwing.
     */
    private String checkSgContractRecord(SgContractRecordDomain sgContractRecordDomain) {
        if (null == sgContractRecordDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing semicolon, so more checks can be added here and
        // all failures reported in one string.
        String msg = "";
        if (StringUtils.isBlank(sgContractRecordDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place: dataState 0 when unset, gmtCreate only when unset,
     * gmtModified always, and a UUID code only when the code is blank. A null model, which
     * makeSgContractRecord returns on a copy failure, is ignored.
     */
    private void setSgContractRecordDefault(SgContractRecord sgContractRecord) {
        if (null == sgContractRecord) {
            return;
        }
        if (null == sgContractRecord.getDataState()) {
            sgContractRecord.setDataState(0);
        }
        // One database time is read and reused, so a new row gets equal create and modified stamps
        // when gmtCreate was not preset.
        Date date = getSysDate();
        if (null == sgContractRecord.getGmtCreate()) {
            sgContractRecord.setGmtCreate(date);
        }
        sgContractRecord.setGmtModified(date);

        // A caller-supplied code is kept; saveUpdateContractRecord clears the code so that each
        // negated copy receives a fresh one here.
        if (StringUtils.isBlank(sgContractRecord.getContractRecordCode())) {
            sgContractRecord.setContractRecordCode(createUUIDString());
        }
    }

    /**
     * Returns whatever the mapper reports as the highest code, or 0 after logging if the mapper
     * call throws.
     */
    private int getSgContractRecordMaxCode() {
        int code = 0;
        try {
            code = sgContractRecordMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sg.SgContractRecordServiceImpl.getSgContractRecordMaxCode", e);
        }
        return code;
    }

    /**
     * Update path only touches gmtModified, leaving gmtCreate, dataState and the code as copied
     * from the loaded row and the incoming domain.
     */
    private void setSgContractRecordUpdataDefault(SgContractRecord sgContractRecord) {
        if (null == sgContractRecord) {
            return;
        }
        sgContractRecord.setGmtModified(getSysDate());
    }

    /**
     * Inserts one model; a null model is skipped silently, while any mapper exception is wrapped
     * so callers see a keyed ApiException.
     */
    private void saveSgContractRecordModel(SgContractRecord sgContractRecord) throws ApiException {
        if (null == sgContractRecord) {
            return;
        }
        try {
            sgContractRecordMapper.insert(sgContractRecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSgContractRecordModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void saveSgContractRecordBatchModel(List<SgContractRecord> sgContractRecordList) throws ApiException {
        if (null == sgContractRecordList || sgContractRecordList.isEmpty()) {
            return;
        }
        try {
            sgContractRecordMapper.insertBatch(sgContractRecordList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSgContractRecordBatchModel.ex", e);
        }
    }


    /**
     * Read helper: a null id or a mapper exception both return null, so callers cannot tell a
     * missing row from a failed query.
     */
    private SgContractRecord getSgContractRecordModelById(Integer contractRecordId) {
        if (null == contractRecordId) {
            return null;
        }
        SgContractRecord sgContractRecord = null;
        try {
            sgContractRecord = sgContractRecordMapper.selectByPrimaryKey(contractRecordId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSgContractRecordModelById", e);
            return null;
        }
        return sgContractRecord;
    }

    /**
     * Expects a map with tenantCode and contractRecordCode; a null or empty map returns null
     * without touching the mapper.
     */
    private SgContractRecord getSgContractRecordModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        SgContractRecord sgContractRecord = null;
        try {
            sgContractRecord = sgContractRecordMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSgContractRecordModelByCode", e);
            return null;
        }
        return sgContractRecord;
    }

    /**
     * Delete by code must remove exactly one row: a count of 0 or of more than 1 raises the ".num"
     * ApiException, and a mapper exception raises the ".ex" one.
     */
    private void delSgContractRecordModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = sgContractRecordMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSgContractRecordModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delSgContractRecordModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, applied to a primary key delete.
     */
    private void deleteSgContractRecordModel(Integer contractRecordId) throws ApiException {
        if (null == contractRecordId) {
            return;
        }
        int num = 0;
        try {
            num = sgContractRecordMapper.deleteByPrimaryKey(contractRecordId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSgContractRecordModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteSgContractRecordModel.num");
        }
    }

    /**
     * Writes the full model back by primary key and requires exactly one affected row, so a record
     * removed between load and update surfaces as the ".num" error.
     */
    private void updateSgContractRecordModel(SgContractRecord sgContractRecord) throws ApiException {
        if (null == sgContractRecord) {
            return;
        }
        int num = 0;
        try {
            num = sgContractRecordMapper.updateByPrimaryKey(sgContractRecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSgContractRecordModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateSgContractRecordModel.num");
        }

    }


    /**
     * Builds the parameter map for a state change: the target dataState plus oldDataState, which
     * is passed even when null. A null id or null target state makes the call a silent no-op.
     */
    private void updateStateSgContractRecordModel(Integer contractRecordId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractRecordId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("contractRecordId", contractRecordId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so an expmap key such as "dataState"
        // replaces the value set above, because putAll overwrites existing keys.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = sgContractRecordMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSgContractRecordModel.ex", e);
        }
        // Unlike update and delete, any positive row count passes here; only zero, for example
        // when no row matches the keys handed to the mapper, raises the ".null" ApiException.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSgContractRecordModel.null");
        }
    }

    /**
     * Code-based twin of the id state change; a blank code or null state returns silently, and a
     * null tenantCode is still put into the map unchanged.
     */
    private void updateStateSgContractRecordModelByCode(String tenantCode, String contractRecordCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractRecordCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractRecordCode", contractRecordCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = sgContractRecordMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSgContractRecordModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSgContractRecordModelByCode.null");
        }
    }

    /**
     * Copies every domain property onto the target model, creating a new model when none is
     * passed. On update the loaded row is passed in, so the domain values are laid over the stored
     * ones. A copy failure is logged and null is returned.
     */
    private SgContractRecord makeSgContractRecord(SgContractRecordDomain sgContractRecordDomain, SgContractRecord sgContractRecord) {
        if (null == sgContractRecordDomain) {
            return null;
        }
        if (null == sgContractRecord) {
            sgContractRecord = new SgContractRecord();
        }
        try {
            BeanUtils.copyAllPropertys(sgContractRecord, sgContractRecordDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSgContractRecord", e);
            return null;
        }
        return sgContractRecord;
    }

    /**
     * Converts a stored model into the response domain by a full property copy, returning null on
     * a null input or a copy failure.
     */
    private SgContractRecordReDomain makeSgContractRecordReDomain(SgContractRecord sgContractRecord) {
        if (null == sgContractRecord) {
            return null;
        }
        SgContractRecordReDomain sgContractRecordReDomain = new SgContractRecordReDomain();
        try {
            BeanUtils.copyAllPropertys(sgContractRecordReDomain, sgContractRecord);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSgContractRecordReDomain", e);
            return null;
        }
        return sgContractRecordReDomain;
    }

    /**
     * Returns the mapper's page list unchanged, or null after logging if the query throws, so
     * callers may receive a null list.
     */
    private List<SgContractRecord> querySgContractRecordModelPage(Map<String, Object> parammap) {
        try {
            return sgContractRecordMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySgContractRecordModel", e);
            return null;
        }
    }

    /**
     * Count for paging; a mapper exception is logged and reported as 0 records.
     */
    private int countSgContractRecord(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgContractRecordMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSgContractRecord", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: it validates, copies and applies defaults, and stops
     * the whole call with an ApiException on the first domain that fails the check.
     */
    private SgContractRecord createSgContractRecord(SgContractRecordDomain sgContractRecordDomain) {
        String checkStr = checkSgContractRecord(sgContractRecordDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveSgContractRecord.checkSgContractRecord", checkStr);
        }
        SgContractRecord sgContractRecord = makeSgContractRecord(sgContractRecordDomain, null);
        setSgContractRecordDefault(sgContractRecord);
        return sgContractRecord;
    }

    /**
     * Returns the stored code, which is the caller's code or the UUID generated in the defaults
     * step.
     */
    @Override
    public String saveSgContractRecord(SgContractRecordDomain sgContractRecordDomain) throws ApiException {

        SgContractRecord sgContractRecord = createSgContractRecord(sgContractRecordDomain);
        saveSgContractRecordModel(sgContractRecord);
        return sgContractRecord.getContractRecordCode();
    }

    /**
     * Every domain is validated and converted before anything is written, so one failing entry
     * leaves the batch unsaved. The returned code is that of the last element, e.g. for three
     * domains the third one's code. A null or empty list returns null.
     */
    @Override
    public String saveSgContractRecordBatch(List<SgContractRecordDomain> sgContractRecordDomainList) throws ApiException {
        String contractRecordCode = "";
        if (null == sgContractRecordDomainList || sgContractRecordDomainList.isEmpty()) {
            return null;
        }
        List<SgContractRecord> sgContractRecordList = new ArrayList();
        for (SgContractRecordDomain sgContractRecordDomain : sgContractRecordDomainList) {
            SgContractRecord sgContractRecord = createSgContractRecord(sgContractRecordDomain);
            contractRecordCode = sgContractRecord.getContractRecordCode();
            sgContractRecordList.add(sgContractRecord);
        }
        saveSgContractRecordBatchModel(sgContractRecordList);
        return contractRecordCode;
    }

    /**
     * Public entry for a state change by id; the null-id guard repeats the helper's own check, and
     * a null dataState still returns silently inside the helper.
     */
    @Override
    public void updateSgContractRecordState(Integer contractRecordId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == contractRecordId) {
            return;
        }
        updateStateSgContractRecordModel(contractRecordId, dataState, oldDataState, paramMap);
    }

    /**
     * Requires both tenantCode and contractRecordCode to be non-blank here, which is stricter than
     * the helper, which only checks the code.
     */
    @Override
    public void updateSgContractRecordStateByCode(String tenantCode, String contractRecordCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(contractRecordCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSgContractRecordModelByCode(tenantCode, contractRecordCode, dataState, oldDataState, paramMap);
    }

    /**
     * Update flow: validate, load the current row by the domain's id, lay the domain over it,
     * refresh gmtModified, then write it back. A missing row raises ".updateSgContractRecord.null"
     * before any write.
     */
    @Override
    public void updateSgContractRecord(SgContractRecordDomain sgContractRecordDomain) throws ApiException {
        String checkStr = checkSgContractRecord(sgContractRecordDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateSgContractRecord.checkSgContractRecord", checkStr);
        }
        SgContractRecord oldSgContractRecord = getSgContractRecordModelById(sgContractRecordDomain.getContractRecordId());
        if (null == oldSgContractRecord) {
            throw new ApiException(SYS_CODE + ".updateSgContractRecord.null", "数据为空");
        }
        SgContractRecord sgContractRecord = makeSgContractRecord(sgContractRecordDomain, oldSgContractRecord);
        setSgContractRecordUpdataDefault(sgContractRecord);
        updateSgContractRecordModel(sgContractRecord);
    }

    /**
     * Plain lookup by id; a null id or a query failure returns null.
     */
    @Override
    public SgContractRecord getSgContractRecord(Integer contractRecordId) {
        if (null == contractRecordId) {
            return null;
        }
        return getSgContractRecordModelById(contractRecordId);
    }

    /**
     * Null id is ignored; otherwise the helper throws unless exactly one row was deleted.
     */
    @Override
    public void deleteSgContractRecord(Integer contractRecordId) throws ApiException {
        if (null == contractRecordId) {
            return;
        }
        deleteSgContractRecordModel(contractRecordId);
    }

    /**
     * Runs the page query and the count with the same parameter map. Only the record count is set
     * on PageTools here, and the list may be null when the query failed while the count falls back
     * to 0.
     */
    @Override
    public QueryResult<SgContractRecord> querySgContractRecordPage(Map<String, Object> map) {
        List<SgContractRecord> list = querySgContractRecordModelPage(map);
        QueryResult<SgContractRecord> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSgContractRecord(map));

        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both tenantCode and contractRecordCode must be non-blank, otherwise null is returned without
     * a query.
     */
    @Override
    public SgContractRecord getSgContractRecordByCode(String tenantCode, String contractRecordCode) throws ApiException {
        if (StringUtils.isBlank(contractRecordCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractRecordCode", contractRecordCode);
        return getSgContractRecordModelByCode(map);
    }

    /**
     * Blank tenant or code is a silent no-op; otherwise exactly one row must be removed or an
     * ApiException is thrown.
     */
    @Override
    public void deleteSgContractRecordByCode(String tenantCode, String contractRecordCode) throws ApiException {
        if (StringUtils.isBlank(contractRecordCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractRecordCode", contractRecordCode);
        delSgContractRecordModelByCode(map);
    }

    /**
     * Builds one record per goods line, taking header fields from sgSendgoods and timing fields
     * from sgOccontract, then stores them all in one batch. sendgoodsGoodsList and params must not
     * be null because both are dereferenced directly; an empty list stores nothing and still
     * returns "success".
     */
    @Override
    public String saveContractRecord(SgOccontract sgOccontract, SgSendgoods sgSendgoods, List<SgSendgoodsGoods> sendgoodsGoodsList, Map<String, Object> params) {
        logger.error(SYS_CODE + ".saveContractRecord =====创建改单记录开始=====", params);

        List<SgContractRecordDomain> sgContractRecordDomainsList = new ArrayList<>();

        for (SgSendgoodsGoods sgSendgoodsGoods : sendgoodsGoodsList) {

            SgContractRecordDomain sgContractRecordDomain = new SgContractRecordDomain();
            sgContractRecordDomain.setContractBillcode(sgSendgoods.getContractBillcode());
            sgContractRecordDomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
            sgContractRecordDomain.setMemberBcode(sgSendgoods.getMemberBcode());
            sgContractRecordDomain.setMemberBname(sgSendgoods.getMemberBname());
            sgContractRecordDomain.setTenantCode(sgSendgoods.getTenantCode());
            sgContractRecordDomain.setContractPi(sgSendgoods.getFchannelCode());
            sgContractRecordDomain.setContractPo(sgSendgoods.getFaccountName());
            sgContractRecordDomain.setContractNbillcode(sgSendgoods.getContractNbillcode());
            sgContractRecordDomain.setContractCurrencyChar(sgSendgoods.getContractCurrencyChar());
            sgContractRecordDomain.setContractCurrencyName(sgSendgoods.getProvinceCode());
            sgContractRecordDomain.setContractTradeName(sgSendgoods.getContractPmode());
            sgContractRecordDomain.setWareHouse(sgSendgoods.getPricesetCurrency1());
            // params must hold "contractRecordVersion" as an integer string; the new version is
            // that value plus RECORD_VERSION_VALUE, e.g. a stored "3" yields 3 +
            // RECORD_VERSION_VALUE. A missing key throws NullPointerException, and non-numeric
            // text throws NumberFormatException.
            sgContractRecordDomain.setContractRecordVersion(Integer.valueOf(params.get("contractRecordVersion").toString()) + SendgoodsConstants.RECORD_VERSION_VALUE);
            // Takes the four characters at indexes 1 to 4 of the bill code, e.g. "ABCDEFG" gives
            // "BCDE"; a null code, or one shorter than five characters, throws and stops the whole
            // save.
            sgContractRecordDomain.setErpCustomerCode(sgSendgoods.getContractNbillcode().substring(1, 5));

            sgContractRecordDomain.setCreaterName(sgOccontract.getUserName());
            // Must run after setTenantCode and setCreaterName, because the employee lookup is
            // keyed by both values.
            makeRecordCreaterNo(sgContractRecordDomain);

            sgContractRecordDomain.setContractGoodsCode(sgSendgoodsGoods.getContractGoodsCode());
            sgContractRecordDomain.setSkuCode(sgSendgoodsGoods.getSkuCode());
            sgContractRecordDomain.setSkuNo(sgSendgoodsGoods.getSkuNo());
            sgContractRecordDomain.setContractGoodsOldcode(sgSendgoodsGoods.getMschannelCode());
            sgContractRecordDomain.setGoodsProperty1(sgSendgoodsGoods.getGoodsProperty1());
            sgContractRecordDomain.setGoodsNum(sgSendgoodsGoods.getGoodsNum());
            sgContractRecordDomain.setContractGoodsPrice(sgSendgoodsGoods.getContractGoodsPrice());
            // Line money is quantity times unit price, e.g. 5 × 2.50 = 12.50; a null quantity or
            // price throws NullPointerException.
            sgContractRecordDomain.setContractGoodsMoney(sgContractRecordDomain.getGoodsNum().multiply(sgContractRecordDomain.getContractGoodsPrice()));


            sgContractRecordDomain.setFiveDep(sgSendgoods.getAreaName());
            // Must run after setFiveDep, since the department lookup is keyed by that value; when
            // the lookup finds nothing the other department fields stay unset.
            makeRecordDepart(sgContractRecordDomain);

            // A fresh time is taken on each iteration, so lines in one call can carry slightly
            // different stamps, and the year, month and day fields come from that same instant.
            Date date = new Date();
            sgContractRecordDomain.setContractRecordYear(DateUtil.getYear(date));
            sgContractRecordDomain.setContractRecordMouth(DateUtil.getMonth(date));
            sgContractRecordDomain.setContractRecordDay(DateUtil.getDay(date));
            //申请创建时间
            sgContractRecordDomain.setContractTimeCreate(sgSendgoods.getGmtCreate());
            //审批通过时间
            sgContractRecordDomain.setContractTimeApprove(sgOccontract.getGmtCreate());
            sgContractRecordDomain.setContractTimeRequire(sgOccontract.getContractPaydate());
            sgContractRecordDomain.setContractTimeSenderpFirst(sgSendgoods.getGmtCreate());

            sgContractRecordDomain.setContractTimeSenderpLast(date);
            // recordType is stored as text in contractExtend1 whenever it is present; only the
            // value "3" additionally stamps contractTimeCancel with the current time.
            if (params.get("recordType") != null) {
                sgContractRecordDomain.setContractExtend1(params.get("recordType").toString());
            }
            if (params.get("recordType") != null && "3".equals(params.get("recordType").toString())) {
                sgContractRecordDomain.setContractTimeCancel(date);
            }

            sgContractRecordDomainsList.add(sgContractRecordDomain);
        }

        // All lines are checked before any insert, so a line without a tenant code makes the batch
        // throw and nothing is stored.
        this.saveSgContractRecordBatch(sgContractRecordDomainsList);

        logger.error(SYS_CODE + ".saveContractRecord =====创建改单记录结束=====");
        return "success";
    }


    /**
     * Variant of saveContractRecord for a first record: the version is RECORD_VERSION_VALUE alone,
     * create and send times are the current time, and contractExtend1 is fixed to "1". The goods
     * lines come from the send-goods domain itself.
     */
    @Override
    public String saveContractRecordNew(SgOccontract sgOccontract, SgSendgoodsReDomain sgSendgoods) {
        logger.error(SYS_CODE + ".saveContractRecordNew =====创建改单记录开始=====", "sendgoodsCode:" + sgSendgoods.getSendgoodsCode());
        logger.error(SYS_CODE + "{=======saveContractRecordNew 1======}", sgOccontract == null);
        logger.error(SYS_CODE + "{=======saveContractRecordNew 2======}", sgSendgoods == null);
        // sgSendgoods is already dereferenced by the first log call, so a null argument fails
        // there, before these null checks are logged.
        logger.error(SYS_CODE + "{=======saveContractRecordNew 3======}", ListUtil.isEmpty(sgSendgoods.getSgSendgoodsGoodsDomainList()));

        List<SgContractRecordDomain> sgContractRecordDomainsList = new ArrayList<>();

        // The goods list is read without a guard; an empty list leads to an empty batch, which the
        // batch save ignores.
        for (SgSendgoodsGoodsDomain sgSendgoodsGoods : sgSendgoods.getSgSendgoodsGoodsDomainList()) {

            SgContractRecordDomain sgContractRecordDomain = new SgContractRecordDomain();
            sgContractRecordDomain.setContractBillcode(sgSendgoods.getContractBillcode());
            sgContractRecordDomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
            sgContractRecordDomain.setMemberBcode(sgSendgoods.getMemberBcode());
            sgContractRecordDomain.setMemberBname(sgSendgoods.getMemberBname());
            sgContractRecordDomain.setTenantCode(sgSendgoods.getTenantCode());
            sgContractRecordDomain.setContractPi(sgSendgoods.getFchannelCode());
            sgContractRecordDomain.setContractPo(sgSendgoods.getFaccountName());
            sgContractRecordDomain.setContractNbillcode(sgSendgoods.getContractNbillcode());
            sgContractRecordDomain.setContractCurrencyChar(sgSendgoods.getContractCurrencyChar());
            sgContractRecordDomain.setContractCurrencyName(sgSendgoods.getProvinceCode());
            sgContractRecordDomain.setContractTradeName(sgSendgoods.getContractPmode());
            sgContractRecordDomain.setWareHouse(sgSendgoods.getPricesetCurrency1());

            sgContractRecordDomain.setContractRecordVersion(SendgoodsConstants.RECORD_VERSION_VALUE);
            // Same four-character slice as in saveContractRecord, with the same failure on a null
            // or short bill code.
            sgContractRecordDomain.setErpCustomerCode(sgSendgoods.getContractNbillcode().substring(1, 5));

            sgContractRecordDomain.setCreaterName(sgOccontract.getUserName());
            makeRecordCreaterNo(sgContractRecordDomain);

            sgContractRecordDomain.setContractGoodsCode(sgSendgoodsGoods.getContractGoodsCode());
            sgContractRecordDomain.setSkuCode(sgSendgoodsGoods.getSkuCode());
            sgContractRecordDomain.setSkuNo(sgSendgoodsGoods.getSkuNo());
            sgContractRecordDomain.setContractGoodsOldcode(sgSendgoodsGoods.getMschannelCode());
            sgContractRecordDomain.setGoodsProperty1(sgSendgoodsGoods.getGoodsProperty1());
            sgContractRecordDomain.setGoodsNum(sgSendgoodsGoods.getGoodsNum());
            sgContractRecordDomain.setContractGoodsPrice(sgSendgoodsGoods.getContractGoodsPrice());
            // Quantity times price, with the same null rule as in saveContractRecord.
            sgContractRecordDomain.setContractGoodsMoney(sgContractRecordDomain.getGoodsNum().multiply(sgContractRecordDomain.getContractGoodsPrice()));


            sgContractRecordDomain.setFiveDep(sgSendgoods.getAreaName());
            makeRecordDepart(sgContractRecordDomain);

            Date date = new Date();
            sgContractRecordDomain.setContractRecordYear(DateUtil.getYear(date));
            sgContractRecordDomain.setContractRecordMouth(DateUtil.getMonth(date));
            sgContractRecordDomain.setContractRecordDay(DateUtil.getDay(date));
            //申请创建时间
            sgContractRecordDomain.setContractTimeCreate(date);
            //审批通过时间
            sgContractRecordDomain.setContractTimeApprove(sgOccontract.getGmtCreate());
            sgContractRecordDomain.setContractTimeRequire(sgOccontract.getContractPaydate());
            sgContractRecordDomain.setContractTimeSenderpFirst(date);

            sgContractRecordDomain.setContractTimeSenderpLast(date);

            // The record type is fixed here instead of being read from a parameter map, so
            // contractTimeCancel is never set on this path.
            sgContractRecordDomain.setContractExtend1("1");


            sgContractRecordDomainsList.add(sgContractRecordDomain);
        }
        logger.error(SYS_CODE + "{=======saveContractRecordNew 4======}", ListUtil.isEmpty(sgContractRecordDomainsList));

        // Nothing is written when the list is empty, yet "success" is still returned below.
        this.saveSgContractRecordBatch(sgContractRecordDomainsList);

        logger.error(SYS_CODE + ".saveContractRecordNew =====创建改单记录结束=====");
        return "success";
    }

    /**
     * Fills the fourDep, threeDep and twoDep fields from an organisation row keyed by fiveDep. Any
     * exception, including one from JSON logging, is logged and swallowed, so the record is still
     * saved without these values.
     */
    private void makeRecordDepart(SgContractRecordDomain sgContractRecordDomain) {
        try {
            if (sgContractRecordDomain == null || StringUtils.isBlank(sgContractRecordDomain.getFiveDep())) {
                return;
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("fiveDep", sgContractRecordDomain.getFiveDep());
            logger.error(SYS_CODE + ".makeRecordDepart.map", map);

            // getOrgDepart returns an empty PageData instead of null when the mapper throws, so
            // that case passes the null check below and the fields are read from an empty result.
            PageData pageData = getOrgDepart(map);
            if (pageData == null) {
                return;
            }
            logger.error(SYS_CODE + ".makeRecordDepart.pageData", JsonUtil.buildNormalBinder().toJson(pageData));
            sgContractRecordDomain.setFourDep(pageData.getString("four_dep"));
            sgContractRecordDomain.setThreeDep(pageData.getString("three_dep"));
            sgContractRecordDomain.setTwoDep(pageData.getString("two_dep"));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRecordDepart.ex", e);
        }
    }

    /**
     * Sets createrNo from the EMPLOYEE_PHONE column of the employee row matched by creater name
     * and tenant code; a blank name skips the lookup, and errors are logged without stopping the
     * save.
     */
    private void makeRecordCreaterNo(SgContractRecordDomain sgContractRecordDomain) {
        try {
            if (sgContractRecordDomain == null || StringUtils.isBlank(sgContractRecordDomain.getCreaterName())) {
                return;
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("employeeName", sgContractRecordDomain.getCreaterName());
            map.put("tenantCode", sgContractRecordDomain.getTenantCode());
            logger.error(SYS_CODE + ".makeRecordCreaterNo.map", map);

            PageData pageData = getOrgEmployee(map);
            if (pageData == null) {
                return;
            }

            sgContractRecordDomain.setCreaterNo(pageData.getString("EMPLOYEE_PHONE"));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRecordCreaterNo.ex", e);
        }

    }

    /**
     * Makes a negated copy of each given record as a new row, leaving the originals untouched.
     * sgContractRecordList must not be null; an empty list stores nothing and still returns
     * "success".
     */
    @Override
    public String saveUpdateContractRecord(List<SgContractRecord> sgContractRecordList, Map<String, Object> paramMap) {
        logger.error(SYS_CODE + ".saveContractRecord =====新增负数改单记录开始=====", paramMap);

        List<SgContractRecordDomain> sgContractRecordDomainsList = new ArrayList<>();

        for (SgContractRecord sgContractRecord : sgContractRecordList) {
            SgContractRecordDomain sgContractRecordDomain = new SgContractRecordDomain();
            try {
                // A copy failure is only printed, and the loop goes on with whatever properties
                // were copied before the failure.
                BeanUtils.copyAllPropertys(sgContractRecordDomain, sgContractRecord);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clearing the id and the code makes the insert create a new row, and the defaults
            // step then generates a new UUID code for it.
            sgContractRecordDomain.setContractRecordId(null);
            sgContractRecordDomain.setContractRecordCode(null);

            // gmtCreate is set from the JVM clock here, so the defaults step keeps it instead of
            // using the database time.
            sgContractRecordDomain.setGmtCreate(new Date());

            // Each amount becomes 0 minus its value, e.g. quantity 5 becomes -5 and money 12.50
            // becomes -12.50; a null amount throws NullPointerException and aborts the whole
            // batch.
            sgContractRecordDomain.setGoodsNum(BigDecimal.ZERO.subtract(sgContractRecordDomain.getGoodsNum()));
            sgContractRecordDomain.setContractGoodsPrice(BigDecimal.ZERO.subtract(sgContractRecordDomain.getContractGoodsPrice()));
            sgContractRecordDomain.setContractGoodsMoney(BigDecimal.ZERO.subtract(sgContractRecordDomain.getContractGoodsMoney()));

            sgContractRecordDomainsList.add(sgContractRecordDomain);
        }


        this.saveSgContractRecordBatch(sgContractRecordDomainsList);

        logger.error(SYS_CODE + ".saveUpdateContractRecord =====新增负数改单记录结束=====");
        return "success";
    }

    /**
     * Calls the internal service "um.userbase.queryUserinfoList" with a single "map" parameter
     * holding JSON of the user code and tenant code, then parses the reply as a QueryResult and
     * returns the first element of its list.
     */
    private JSONObject queryUserinfo(String tenantCode, String userinfoCode) {
        logger.error(SYS_CODE + ".queryCtUserinfo =====查询用户开始=====", "userinfoCode:" + userinfoCode);

        if (StringUtils.isBlank(userinfoCode)) {
            logger.error(SYS_CODE + ".queryCtUserinfo.null", "=====参数为空=====");
            return null;
        }
        Map<String, Object> mapSend = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("userinfoCode", userinfoCode);
        mapStr.put("tenantCode", tenantCode);

        mapSend.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String result = this.internalInvoke("um.userbase.queryUserinfoList", mapSend);
        // The reply is parsed and its list read before the blank check below, so a null or
        // unparsable result fails here rather than returning null.
        QueryResult jsonToObject = JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        String jsonListStr = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        if (StringUtils.isNotBlank(result) && StringUtils.isNotBlank(jsonListStr)) {
            JSONArray jsonArrays = JSONArray.json2array(jsonListStr);
            return jsonArrays.get(0);
        }
        logger.error(SYS_CODE + ".queryCtUserinfo =====查询用户结束=====", mapSend);
        return null;
    }

    /**
     * Same call-and-take-first pattern as queryUserinfo, but it calls
     * "org.depart.queryDepartByPcode" and sends the user code under the "userinfoCode" key.
     */
    private JSONObject queryOrgPepart(String tenantCode, String userinfoCode) {
        logger.error(SYS_CODE + ".queryCtUserinfo =====查询用户开始=====", "userinfoCode:" + userinfoCode);

        if (StringUtils.isBlank(userinfoCode)) {
            logger.error(SYS_CODE + ".queryCtUserinfo.null", "=====参数为空=====");
            return null;
        }
        Map<String, Object> mapSend = new HashMap<String, Object>();
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("userinfoCode", userinfoCode);
        mapStr.put("tenantCode", tenantCode);

        mapSend.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String result = this.internalInvoke("org.depart.queryDepartByPcode", mapSend);
        QueryResult jsonToObject = JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        String jsonListStr = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        if (StringUtils.isNotBlank(result) && StringUtils.isNotBlank(jsonListStr)) {
            JSONArray jsonArrays = JSONArray.json2array(jsonListStr);
            return jsonArrays.get(0);
        }
        logger.error(SYS_CODE + ".queryCtUserinfo =====查询用户结束=====", mapSend);
        return null;
    }


    /**
     * Returns the highest stored version for the filter map, or 0 when the mapper returns null. If
     * the mapper throws, the error is logged and the initial 0 is returned.
     */
    @Override
    public int getMaxVer(Map<String, Object> map) {
        Integer i = 0;
        try {
            i = sgContractRecordMapper.getMaxVer(map);
            if (i == null) {
                return 0;
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxVer", e);
        }
        return i;
    }

    /**
     * Returns the organisation row from the mapper, which may be null when nothing matches; on an
     * exception it returns an empty PageData instead of null.
     */
    private PageData getOrgDepart(Map<String, Object> map) {
        try {
            return sgContractRecordMapper.getOrgDepart(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrgDepart", e);
            return new PageData();
        }
    }

    /**
     * Employee lookup with the same contract: a mapper result, possibly null, or an empty PageData
     * after a logged exception.
     */
    private PageData getOrgEmployee(Map<String, Object> map) {
        try {
            return sgContractRecordMapper.getOrgEmployee(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrgEmployee", e);
            return new PageData();
        }
    }


}
