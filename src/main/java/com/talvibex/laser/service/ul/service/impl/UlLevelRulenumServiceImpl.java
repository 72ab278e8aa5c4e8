/*
 * Manages level rulenum records by turning incoming domain objects into model objects, filling in
 * defaults and passing them to the mapper for insert, update, state change, lookup, delete and
 * paged queries. Public methods check or guard their arguments, then hand off to private helpers
 * that each wrap one mapper call. Write helpers rethrow mapper exceptions as ApiException, and
 * most of them also fail when the affected row count is not what they expect. Read helpers log the
 * error and return null or zero instead. A record is addressed either by its integer id or by the
 * pair of tenant code and level rulenum code.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.dao.UlLevelRulenumMapper;
import com.talvibex.laser.service.ul.domain.UlLevelRulenumDomain;
import com.talvibex.laser.service.ul.domain.UlLevelRulenumReDomain;
import com.talvibex.laser.service.ul.model.UlLevelRulenum;
import com.talvibex.laser.service.ul.service.UlLevelRulenumService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UlLevelRulenumServiceImpl extends BaseServiceImpl implements UlLevelRulenumService {
    /**
     * Prefix for logger names and ApiException codes; each use appends the method name and often a
     * reason suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "ul.UlLevelRulenumServiceImpl";

    /**
     * Injected through the setter and null until then; every database access in this class goes
     * through it.
     */
    private UlLevelRulenumMapper ulLevelRulenumMapper;

    public void setUlLevelRulenumMapper(UlLevelRulenumMapper ulLevelRulenumMapper) {
        this.ulLevelRulenumMapper = ulLevelRulenumMapper;
    }
    /**
     * Takes the current time from the database, not the JVM clock; on failure it logs and returns
     * null, so callers may end up stamping null timestamps.
     */
    private Date getSysDate() {
        try{
            return this.ulLevelRulenumMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when valid, otherwise the collected messages; callers treat any
     * non-blank result as a rejection, so a domain with a blank tenant code is refused before any
     * conversion.
     */
    private String checkUlLevelRulenum(UlLevelRulenumDomain ulLevelRulenumDomain) {
        String rMsg = "";
        if (null == ulLevelRulenumDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(ulLevelRulenumDomain.getTenantCode())){
            rMsg+="TenantCode为空;";
        }
        return rMsg;
    }
    private void setUlLevelRulenumDefault(UlLevelRulenum ulLevelRulenum) {
        if (null == ulLevelRulenum) {
            return;
        }
        if (null == ulLevelRulenum.getDataState()) {
            ulLevelRulenum.setDataState(0);
        }
        // The date is fetched once so that, on a new record, the create and modified times come
        // out identical.
        Date sysDate = this.getSysDate();
        if (null == ulLevelRulenum.getGmtCreate()) {
            ulLevelRulenum.setGmtCreate(sysDate);
        }
        ulLevelRulenum.setGmtModified(sysDate);

        // A code the caller supplied is kept; only a blank one is replaced with a value from the
        // inherited getNo, keyed by the record's tenant code.
        if (StringUtils.isBlank(ulLevelRulenum.getLevelRulenumCode())) {
            ulLevelRulenum.setLevelRulenumCode(this.getNo(null, "UlLevelRulenum", "ulLevelRulenum", ulLevelRulenum.getTenantCode()));
        }
    }
    /**
     * A mapper failure is logged and yields 0, so a failure cannot be told apart from a result of
     * 0.
     */
    private int getUlLevelRulenumMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ulLevelRulenumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelRulenumMaxCode", e);
        }
        return maxCode;
    }
    /**
     * Only the modified time is refreshed; the create time stays as loaded from the existing
     * record.
     */
    private void setUlLevelRulenumUpdataDefault(UlLevelRulenum ulLevelRulenum) {
        if (null == ulLevelRulenum) {
            return;
        }
        ulLevelRulenum.setGmtModified(this.getSysDate());
    }
    /**
     * Unlike the update and delete helpers, this does not check the affected row count; only an
     * exception from the mapper fails it.
     */
    private void saveUlLevelRulenumModel(UlLevelRulenum ulLevelRulenum) throws ApiException {
        if (null == ulLevelRulenum) {
            return;
        }
        try {
            this.ulLevelRulenumMapper.insertSelective(ulLevelRulenum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelRulenumModel.ex", e);
        }
    }
    /**
     * The whole list goes to the mapper in one call; a null or empty list is a silent no-op.
     */
    private void saveUlLevelRulenumBatchModel(List<UlLevelRulenum> ulLevelRulenumList) throws ApiException {
        if (null == ulLevelRulenumList || ulLevelRulenumList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelRulenumMapper.insertBatch(ulLevelRulenumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelRulenumBatchModel.ex", e);
        }
    }
    /**
     * Null id, missing row and mapper exception all end as a null return, so callers cannot tell
     * them apart.
     */
    private UlLevelRulenum getUlLevelRulenumModelById(Integer levelRulenumId) {
        if (null == levelRulenumId) {
            return null;
        }
        UlLevelRulenum ulLevelRulenum = null;
        try {
            ulLevelRulenum = this.ulLevelRulenumMapper.selectByPrimaryKey(levelRulenumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelRulenumModelById", e);
            return null;
        }
        return ulLevelRulenum;
    }
    private UlLevelRulenum getUlLevelRulenumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        UlLevelRulenum ulLevelRulenum = null;
        try {
            ulLevelRulenum = this.ulLevelRulenumMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelRulenumModelByCode", e);
            return null;
        }
        return ulLevelRulenum;
    }
    /**
     * ApiException is thrown here without a throws clause, which the compiler allows only for an
     * unchecked exception type.
     */
    private void delUlLevelRulenumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows ;
        try {
            rows = this.ulLevelRulenumMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlLevelRulenumModelByCode.ex", e);
        }
        // Exactly one row must match the tenant and code pair; zero rows or several rows both fail
        // with the .num code.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delUlLevelRulenumModelByCode.num");
        }
    }
    private void deleteUlLevelRulenumModel(Integer levelRulenumId) throws ApiException {
        if (null == levelRulenumId) {
            return ;
        }
        int rows ;
        try {
            rows = this.ulLevelRulenumMapper.deleteByPrimaryKey(levelRulenumId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelRulenumModel.ex", e);
        }
        if(rows != 1){
            throw new ApiException(SYS_CODE + ".deleteUlLevelRulenumModel.num");
        }
    }
    /**
     * Writes the full record by primary key and requires that exactly one row changed.
     */
    private void updateUlLevelRulenumModel(UlLevelRulenum ulLevelRulenum) throws ApiException {
        if (null == ulLevelRulenum) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ulLevelRulenumMapper.updateByPrimaryKey(ulLevelRulenum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlLevelRulenumModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateUlLevelRulenumModel.num");
        }
    }
    private void updateStateUlLevelRulenumModel(Integer levelRulenumId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == levelRulenumId || null == dataState) {
            return ;
        }
        // oldDataState is stored even when null; what the mapper does with it is left to its
        // query.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("levelRulenumId", levelRulenumId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as dataState
        // overrides the value set above.
        if(null!=expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int rows = 0;
        try {
            rows = this.ulLevelRulenumMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRulenumModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here; only zero rows counts
        // as a failure.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRulenumModel.null");
        }
    }
    /**
     * Does not check tenantCode itself; the public caller rejects a blank tenant code before it
     * gets here.
     */
    private void updateStateUlLevelRulenumModelByCode(String tenantCode,String levelRulenumCode,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(levelRulenumCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelRulenumCode", levelRulenumCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int rows = 0;
        try {
            rows = this.ulLevelRulenumMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRulenumModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRulenumModelByCode.null");
        }
    }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * For an update, the loaded record is the target. On a copy failure it logs and returns null.
     */
    private UlLevelRulenum makeUlLevelRulenum(UlLevelRulenumDomain ulLevelRulenumDomain, UlLevelRulenum ulLevelRulenum) {
        if (null == ulLevelRulenumDomain) {
            return null;
        }
        if(null == ulLevelRulenum){
            ulLevelRulenum = new UlLevelRulenum();
        }
        try{
            BeanUtils.copyAllPropertys(ulLevelRulenum,ulLevelRulenumDomain);
            return ulLevelRulenum;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUlLevelRulenum", e);
            return null;
        }
    }
    /**
     * Converts in the other direction, copying a model into a return domain object, with the same
     * log-and-null behaviour on failure.
     */
    private UlLevelRulenumReDomain makeUlLevelRulenumReDomain(UlLevelRulenum ulLevelRulenum) {
        if(null == ulLevelRulenum){
            return null;
        }
        UlLevelRulenumReDomain reDomain = new UlLevelRulenumReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain,ulLevelRulenum);
            return reDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUlLevelRulenumReDomain", e);
            return null;
        }
    }
    /**
     * The parameter map goes to the mapper unchanged; a failure yields null, not an empty list.
     */
    private List<UlLevelRulenum> queryUlLevelRulenumModelPage(Map<String, Object> parammap) {
        try {
            return this.ulLevelRulenumMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUlLevelRulenumModel", e);
            return null;
        }
    }
    private int countUlLevelRulenum(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ulLevelRulenumMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUlLevelRulenum", e);
        }
        return count;
    }
    /**
     * Shared by single and batch save so that both validate, convert and apply defaults in the
     * same way.
     */
    private UlLevelRulenum createUlLevelRulenum(UlLevelRulenumDomain ulLevelRulenumDomain) {
        String errMsg = this.checkUlLevelRulenum(ulLevelRulenumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUlLevelRulenum.checkUlLevelRulenum", errMsg);
        }
        UlLevelRulenum ulLevelRulenum = this.makeUlLevelRulenum(ulLevelRulenumDomain, null);
        this.setUlLevelRulenumDefault(ulLevelRulenum);
        return ulLevelRulenum;
    }

    @Override
    public String saveUlLevelRulenum(UlLevelRulenumDomain ulLevelRulenumDomain) throws ApiException {
        // The returned code is either the caller's own code or the one generated while defaults
        // were set.
        UlLevelRulenum ulLevelRulenum = this.createUlLevelRulenum(ulLevelRulenumDomain);
        this.saveUlLevelRulenumModel(ulLevelRulenum);
        return ulLevelRulenum.getLevelRulenumCode();
    }

    @Override
    public String saveUlLevelRulenumBatch(List<UlLevelRulenumDomain> ulLevelRulenumDomainList) throws ApiException {
        if(null== ulLevelRulenumDomainList || ulLevelRulenumDomainList.isEmpty()){
            return null;
        }
        // Every item is validated and converted before any insert, so a bad tenant code in a later
        // item stops the batch with nothing written.
        List<UlLevelRulenum> ulLevelRulenumList = new ArrayList<UlLevelRulenum>();
        String levelRulenumCodes = "";
        for (UlLevelRulenumDomain ulLevelRulenumDomain : ulLevelRulenumDomainList) {
            UlLevelRulenum ulLevelRulenum = this.createUlLevelRulenum(ulLevelRulenumDomain);
            // Overwritten on each pass, so only the last record's code is returned; for items
            // coded A, B and C the result is C.
            levelRulenumCodes = ulLevelRulenum.getLevelRulenumCode();
            ulLevelRulenumList.add(ulLevelRulenum);
        }
        this.saveUlLevelRulenumBatchModel(ulLevelRulenumList);
        return levelRulenumCodes;
    }

    @Override
    public void updateUlLevelRulenumState(Integer levelRulenumId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked here; a null dataState makes the helper return without doing
        // anything.
        if (null == levelRulenumId) {
            return;
        }
        this.updateStateUlLevelRulenumModel(levelRulenumId,dataState,oldDataState,map);
    }

    @Override
    public void updateUlLevelRulenumStateByCode(String tenantCode, String levelRulenumCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant code and the record code must be non-blank, or the call does nothing.
        if (StringUtils.isBlank(levelRulenumCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateUlLevelRulenumModelByCode(tenantCode, levelRulenumCode,dataState,oldDataState,map);
    }

    @Override
    public void updateUlLevelRulenum(UlLevelRulenumDomain ulLevelRulenumDomain) throws ApiException {
        // Same tenant-code check as on save, run before the existing record is loaded.
        String errMsg = this.checkUlLevelRulenum(ulLevelRulenumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUlLevelRulenum.checkUlLevelRulenum", errMsg);
        }
        // A null id, a missing row or a lookup failure all lead to the .null exception below.
        UlLevelRulenum oldUlLevelRulenum = this.getUlLevelRulenumModelById(ulLevelRulenumDomain.getLevelRulenumId());
        if(null == oldUlLevelRulenum){
            throw new ApiException(SYS_CODE + ".updateUlLevelRulenum.null", "数据为空");
        }
        // The domain is copied over the stored record, which is then written back as a whole with
        // a fresh modified time.
        UlLevelRulenum ulLevelRulenum = this.makeUlLevelRulenum(ulLevelRulenumDomain,oldUlLevelRulenum);
        this.setUlLevelRulenumUpdataDefault(ulLevelRulenum);
        this.updateUlLevelRulenumModel(ulLevelRulenum);
    }

    @Override
    public UlLevelRulenum getUlLevelRulenum(Integer levelRulenumId) {
        if (null == levelRulenumId) {
            return null;
        }
        return this.getUlLevelRulenumModelById(levelRulenumId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted, or an ApiException is
     * raised.
     */
    @Override
    public void deleteUlLevelRulenum(Integer levelRulenumId) throws ApiException {
        if (null == levelRulenumId) {
            return ;
        }
        this.deleteUlLevelRulenumModel(levelRulenumId);
    }

    @Override
    public QueryResult<UlLevelRulenum> queryUlLevelRulenumPage(Map<String, Object> map) {
        // The list and the count come from two separate mapper calls with the same map. On failure
        // the list is null and the count is 0, and only the record count is set on PageTools here.
        List<UlLevelRulenum> list = this.queryUlLevelRulenumModelPage(map);
        QueryResult<UlLevelRulenum> result = new QueryResult<UlLevelRulenum>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countUlLevelRulenum(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public UlLevelRulenum getUlLevelRulenumByCode(String tenantCode, String levelRulenumCode) throws ApiException {
        // A blank tenant code or record code returns null without querying, just like a record
        // that is not found.
        if (StringUtils.isBlank(levelRulenumCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelRulenumCode", levelRulenumCode);
        return this.getUlLevelRulenumModelByCode(map);
    }

    @Override
    public void deleteUlLevelRulenumByCode(String tenantCode, String levelRulenumCode) throws ApiException {
        // Blank codes are ignored silently; otherwise the helper requires that exactly one
        // matching row was removed.
        if (StringUtils.isBlank(levelRulenumCode)|| StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelRulenumCode", levelRulenumCode);
        this.delUlLevelRulenumModelByCode(map);
    }

}
