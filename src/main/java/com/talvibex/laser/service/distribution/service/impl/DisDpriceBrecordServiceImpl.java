/*
 * Persists and maintains DisDpriceBrecord rows through the injected mapper: domain objects are
 * validated, copied onto model objects, given defaults and then inserted, updated, state-changed,
 * read, deleted or paged. Public methods only guard their arguments and then delegate to private
 * helpers that wrap a single mapper call each. Write helpers turn mapper failures or unexpected
 * row counts into ApiException codes prefixed with SYS_CODE, while read helpers log and return
 * null or 0 instead. The create path always runs check, copy, defaults and then insert, and the
 * mapper must be set through its setter before any method is called.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDpriceBrecordMapper;
import com.talvibex.laser.service.distribution.domain.DisDpriceBrecordDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceBrecordReDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceBrecord;
import com.talvibex.laser.service.distribution.service.DisDpriceBrecordService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDpriceBrecordServiceImpl extends BaseServiceImpl implements DisDpriceBrecordService {

    /**
     * Prefix for every log key and ApiException code raised here, so a failed insert reports
     * "dis.DisDpriceBrecordServiceImpl.saveDpriceBrecordModel.ex".
     */
    private static final String SYS_CODE = "dis.DisDpriceBrecordServiceImpl";

    /**
     * Sole data-access dependency and the only state the class holds; it is assigned by the setter
     * below and is shared by every helper.
     */
    private DisDpriceBrecordMapper disDpriceBrecordMapper;

    public void setDisDpriceBrecordMapper(DisDpriceBrecordMapper disDpriceBrecordMapper) {
        this.disDpriceBrecordMapper = disDpriceBrecordMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock, so stored timestamps
     * follow the database clock; if the query fails it logs and returns null, and callers then
     * write null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.disDpriceBrecordMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise the accumulated messages; a null domain
     * returns at once, and the only other check is a blank tenant code, so callers treat any
     * non-blank result as a failure.
     */
    private String checkDpriceBrecord(DisDpriceBrecordDomain disDpriceBrecordDomain) {
        String rsString = "";
        if (null == disDpriceBrecordDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(disDpriceBrecordDomain.getTenantCode())) {
            rsString += "TenantCode为空;";
        }
        return rsString;
    }

    /**
     * Applies insert defaults in place: dataState becomes 0 only when null, gmtCreate is filled
     * only when absent, gmtModified is always overwritten with the same database time, and a code
     * is generated through the inherited getNo, keyed by the type names and tenant, only when none
     * was supplied, so caller-provided codes are kept.
     */
    private void setDpriceBrecordDefault(DisDpriceBrecord disDpriceBrecord) {
        if (null == disDpriceBrecord) {
            return;
        }
        if (null == disDpriceBrecord.getDataState()) {
            disDpriceBrecord.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == disDpriceBrecord.getGmtCreate()) {
            disDpriceBrecord.setGmtCreate(sysDate);
        }
        disDpriceBrecord.setGmtModified(sysDate);
        if(StringUtils.isBlank(disDpriceBrecord.getDpriceBrecordCode())){
			disDpriceBrecord.setDpriceBrecordCode(getNo(null, "DisDpriceBrecord", "disDpriceBrecord", disDpriceBrecord.getTenantCode()));
		}
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, since the exception is logged
     * and swallowed.
     */
    private int getDpriceBrecordMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.disDpriceBrecordMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDpriceBrecordMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate, dataState and the code keep whatever
     * the property copy left on the loaded record.
     */
    private void setDpriceBrecordUpdataDefault(DisDpriceBrecord disDpriceBrecord) {
        if (null == disDpriceBrecord) {
            return;
        }
        disDpriceBrecord.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is wrapped as
     * ".saveDpriceBrecordModel.ex" so the caller sees a single exception type.
     */
    private void saveDpriceBrecordModel(DisDpriceBrecord disDpriceBrecord) throws ApiException {
        if (null == disDpriceBrecord) {
            return;
        }
        try {
            disDpriceBrecordMapper.insert(disDpriceBrecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceBrecordModel.ex", e);
        }
    }
    /**
     * Writes the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void saveDpriceBrecordBatchModel(List<DisDpriceBrecord> disDpriceBrecordList) throws ApiException {
        if (null == disDpriceBrecordList || disDpriceBrecordList.isEmpty()) {
            return;
        }
        try {
            disDpriceBrecordMapper.insertBatch(disDpriceBrecordList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceBrecordBatchModel.ex", e);
        }
    }


    /**
     * Read helpers log and return null on failure, so to callers a missing row and a failed query
     * look the same.
     */
    private DisDpriceBrecord getDpriceBrecordModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return disDpriceBrecordMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDpriceBrecordModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and dpriceBrecordCode, as getDpriceBrecordByCode builds it;
     * a null or empty map returns null without querying.
     */
    private DisDpriceBrecord getDpriceBrecordModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDpriceBrecordMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDpriceBrecordModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers this throws: the mapper must report exactly one deleted row, so 0
     * (nothing matched) and 2 or more both raise ".delDpriceBrecordModelByCode.num".
     */
    private void delDpriceBrecordModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = disDpriceBrecordMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceBrecordModelByCode.ex",e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDpriceBrecordModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteDpriceBrecordModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int num = 0;
        try {
            num = disDpriceBrecordMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceBrecordModel.ex",e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDpriceBrecordModel.num");
        }
    }

    /**
     * The model carries its id from the record loaded in updateDpriceBrecord; any affected-row
     * count other than 1 raises ".updateDpriceBrecordModel.num".
     */
    private void updateDpriceBrecordModel(DisDpriceBrecord disDpriceBrecord) throws ApiException {
        if (null == disDpriceBrecord) {
            return;
        }
        int num = 0;
        try {
            num = disDpriceBrecordMapper.updateByPrimaryKey(disDpriceBrecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceBrecordModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDpriceBrecordModel.num");
        }
    }

    /**
     * oldState may be null and is passed on as is; paramMap entries are added after the fixed
     * keys, so a paramMap holding "dataState" replaces state. Any positive row count succeeds,
     * while 0 rows raises ".updateStateDpriceBrecordModel.null".
     */
    private void updateStateDpriceBrecordModel(Integer id, Integer state, Integer oldState, Map<String, Object> paramMap) throws ApiException {
        if (null == id || null == state) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dpriceBrecordId", id);
        map.put("dataState", state);
        map.put("oldDataState", oldState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = disDpriceBrecordMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModel.null");
        }
    }

    /**
     * tenantCode is not checked here because the public wrapper already rejects a blank one;
     * otherwise this behaves like the id-based state update, keyed by tenant and code.
     */
    private void updateStateDpriceBrecordModelByCode(String tenantCode, String code, Integer state, Integer oldState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(code) || null == state) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceBrecordCode", code);
        map.put("dataState", state);
        map.put("oldDataState", oldState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = disDpriceBrecordMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModelByCode.null");
        }
    }

    /**
     * Uses the keys "dpriceBrecordState" and "oldDpriceBrecordState" rather than "dataState", and
     * batchCode may be null. Because the match is by channel, several rows can change, and any
     * positive count is accepted.
     */
    private void updateStateDpriceBrecordModelByChannelCode(String batchCode, String tenantCode, String codeChannel, Integer state, Integer oldState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(codeChannel) || null == state) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("batchCode", batchCode);
        map.put("tenantCode", tenantCode);
        map.put("channelCode", codeChannel);
        map.put("dpriceBrecordState", state);
        map.put("oldDpriceBrecordState", oldState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = disDpriceBrecordMapper.updateStateByChannelCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModelByChannelCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModelByChannelCode.null");
        }
    }

    /**
     * Same as the channel-based update, but rows are matched by dpriceCode; 0 affected rows raises
     * ".updateStateDpriceBrecordModelByDpriceCode.null".
     */
    private void updateStateDpriceBrecordModelByDpriceCode(String batchCode, String tenantCode, String codeDprice, Integer state, Integer oldState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(codeDprice) || null == state) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("batchCode", batchCode);
        map.put("tenantCode", tenantCode);
        map.put("dpriceCode", codeDprice);
        map.put("dpriceBrecordState", state);
        map.put("oldDpriceBrecordState", oldState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = disDpriceBrecordMapper.updateStateByDpriceCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModelByDpriceCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceBrecordModelByDpriceCode.null");
        }
    }


    /**
     * Copies every property from the domain onto the target; when a loaded record is passed, as on
     * the update path, that record is overwritten in place rather than copied. A copy failure is
     * logged and null is returned.
     */
    private DisDpriceBrecord makeDpriceBrecord(DisDpriceBrecordDomain disDpriceBrecordDomain, DisDpriceBrecord disDpriceBrecord) {
        if (null == disDpriceBrecordDomain) {
            return null;
        }
        if (null == disDpriceBrecord) {
            disDpriceBrecord = new DisDpriceBrecord();
        }
        try {
            BeanUtils.copyAllPropertys(disDpriceBrecord, disDpriceBrecordDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDpriceBrecord", e);
            return null;
        }
        return disDpriceBrecord;
    }

    /**
     * Copies a model into a fresh DisDpriceBrecordReDomain; it returns null for a null input or
     * when the copy fails.
     */
    private DisDpriceBrecordReDomain makeDisDpriceBrecordReDomain(DisDpriceBrecord disDpriceBrecord) {
        if (null == disDpriceBrecord) {
            return null;
        }
        DisDpriceBrecordReDomain disDpriceBrecordReDomain = new DisDpriceBrecordReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceBrecordReDomain, disDpriceBrecord);
            return disDpriceBrecordReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeDisDpriceBrecordReDomain", e);
            return null;
        }
    }

    /**
     * Passes the caller's map straight to the mapper, so filters and any paging keys must already
     * be in it; on failure it returns null rather than an empty list.
     */
    private List<DisDpriceBrecord> queryDpriceBrecordModelPage(Map<String, Object> map) {
        try {
            return disDpriceBrecordMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryDpriceBrecordModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the list query and returns 0 when the mapper throws.
     */
    private int countDpriceBrecord(Map<String, Object> map) {
        int countDpriceBrecord = 0;
        try {
            countDpriceBrecord = disDpriceBrecordMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countDpriceBrecord", e);
        }
        return countDpriceBrecord;
    }

    /**
     * Shared create step for single and batch saves: validates, copies the domain into a new model
     * and fills defaults, but does not insert. A validation failure throws with the collected
     * messages as detail.
     */
    private DisDpriceBrecord createDisDpriceBrecord(DisDpriceBrecordDomain disDpriceBrecordDomain) {
        String errorMsg = checkDpriceBrecord(disDpriceBrecordDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveDpriceBrecord.checkDpriceBrecord", errorMsg);
        }
        DisDpriceBrecord disDpriceBrecord = this.makeDpriceBrecord(disDpriceBrecordDomain, null);
        this.setDpriceBrecordDefault(disDpriceBrecord);
        return disDpriceBrecord;
    }

    /**
     * Returns the code stored on the model, either the caller's own or the one generated while
     * defaults were applied.
     */
    @Override
    public String saveDpriceBrecord(DisDpriceBrecordDomain disDpriceBrecordDomain) throws ApiException {
        DisDpriceBrecord disDpriceBrecord;
        disDpriceBrecord = createDisDpriceBrecord(disDpriceBrecordDomain);
        this.saveDpriceBrecordModel(disDpriceBrecord);
        return disDpriceBrecord.getDpriceBrecordCode();
    }
    /**
     * All models are built and their codes generated before the single batch insert, so a
     * validation failure on any element throws before anything is written. Only the last element's
     * code is returned: three domains with codes A, B and C return "C". A null or empty list
     * returns null.
     */
    @Override
    public String saveDpriceBrecordBatch(List<DisDpriceBrecordDomain> disDpriceBrecordDomainList) throws ApiException {
        if (null == disDpriceBrecordDomainList || disDpriceBrecordDomainList.isEmpty()){
            return null;
        }
        String rsString = "";
        List<DisDpriceBrecord> disDpriceBrecordList = new ArrayList<>();
        for (DisDpriceBrecordDomain disDpriceBrecordDomain : disDpriceBrecordDomainList) {
            DisDpriceBrecord disDpriceBrecord = createDisDpriceBrecord(disDpriceBrecordDomain);
            rsString = disDpriceBrecord.getDpriceBrecordCode();
            disDpriceBrecordList.add(disDpriceBrecord);
        }
        this.saveDpriceBrecordBatchModel(disDpriceBrecordList);
        return rsString;
    }
    /**
     * A null id is ignored here, and a null dataState is ignored by the helper, so neither case
     * reaches the database.
     */
    @Override
    public void updateDpriceBrecordState(Integer dpriceBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == dpriceBrecordId) {
            return;
        }
        this.updateStateDpriceBrecordModel(dpriceBrecordId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank tenant or code returns without error; otherwise the update must affect at least one
     * row.
     */
    @Override
    public void updateDpriceBrecordStateByCode(String tenantCode, String dpriceBrecordCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(dpriceBrecordCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDpriceBrecordModelByCode(tenantCode, dpriceBrecordCode, dataState, oldDataState, paramMap);
    }

    /**
     * A blank channel or tenant is a silent no-op; batchCode is not validated and is forwarded
     * even when null.
     */
    @Override
    public void updateDpriceBrecordStateByChannelCode(String batchCode, String tenantCode, String channelCode, Integer dpriceBrecordState, Integer oldDpriceBrecordState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDpriceBrecordModelByChannelCode(batchCode, tenantCode, channelCode, dpriceBrecordState, oldDpriceBrecordState, paramMap);
    }

    /**
     * Guards dpriceCode and tenant like the channel variant before delegating.
     */
    @Override
    public void updateDpriceBrecordStateByDpriceCode(String batchCode, String tenantCode, String dpriceCode, Integer dpriceBrecordState, Integer oldDpriceBrecordState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(dpriceCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateDpriceBrecordModelByDpriceCode(batchCode, tenantCode, dpriceCode, dpriceBrecordState, oldDpriceBrecordState, paramMap);
    }

    /**
     * Loads the existing row by the domain's id, copies the domain over it, refreshes gmtModified
     * and writes the whole row back. A missing row raises ".updateDpriceBrecord.null", and the
     * write must hit exactly one row.
     */
    @Override
    public void updateDpriceBrecord(DisDpriceBrecordDomain disDpriceBrecordDomain) throws ApiException {
        String errorMsg = checkDpriceBrecord(disDpriceBrecordDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateDpriceBrecord.checkDpriceBrecord", errorMsg);
        }
        DisDpriceBrecord oldDisDpriceBrecord = this.getDpriceBrecordModelById(disDpriceBrecordDomain.getDpriceBrecordId());
        if (null == oldDisDpriceBrecord) {
            throw new ApiException(SYS_CODE + ".updateDpriceBrecord.null", "数据为空");
        }
        DisDpriceBrecord disDpriceBrecord = this.makeDpriceBrecord(disDpriceBrecordDomain, oldDisDpriceBrecord);
        this.setDpriceBrecordUpdataDefault(disDpriceBrecord);
        this.updateDpriceBrecordModel(disDpriceBrecord);
    }

    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    @Override
    public DisDpriceBrecord getDpriceBrecord(Integer id) {
        if (null == id) {
            return null;
        }
        return this.getDpriceBrecordModelById(id);
    }
	
    /**
     * A null id is a no-op; otherwise exactly one row must be deleted or an ApiException is
     * raised.
     */
    @Override
    public void deleteDpriceBrecord(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deleteDpriceBrecordModel(id);
    }
	
    /**
     * The list and the count run as two separate queries with the same map, and only the record
     * count is set on PageTools. If the list query fails, list is null while the count may still
     * be non-zero.
     */
    @Override
    public QueryResult<DisDpriceBrecord> queryDpriceBrecordPage(Map<String, Object> map) {
        List<DisDpriceBrecord> list = this.queryDpriceBrecordModelPage(map);
        QueryResult<DisDpriceBrecord> result = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countDpriceBrecord(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    /**
     * Both tenant and code are required; if either is blank the method returns null without
     * querying.
     */
    @Override
    public DisDpriceBrecord getDpriceBrecordByCode(String tenantCode, String dpriceBrecordCode) throws ApiException{
        if(StringUtils.isBlank(dpriceBrecordCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceBrecordCode", dpriceBrecordCode);
        return getDpriceBrecordModelByCode(map);
    }

    /**
     * A blank tenant or code returns silently; otherwise exactly one row must match and be
     * deleted.
     */
    @Override
    public void deleteDpriceBrecordByCode(String tenantCode, String dpriceBrecordCode) throws ApiException{
        if(StringUtils.isBlank(dpriceBrecordCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceBrecordCode", dpriceBrecordCode);
        delDpriceBrecordModelByCode(map);
    }
}
