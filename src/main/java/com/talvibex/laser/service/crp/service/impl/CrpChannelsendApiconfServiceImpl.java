/*
 * Stores, reads, updates and deletes channel send API configuration rows through an injected
 * mapper, turning incoming domain objects into persistence models on the way in. Public methods
 * check their arguments, build or load a model, apply defaults such as dataState and
 * database-clock timestamps, and hand off to private wrappers that each make one mapper call.
 * Write wrappers turn mapper errors and unexpected row counts into ApiException, while read
 * helpers log and return null or 0, so callers cannot tell an empty result from a failed one. The
 * mapper setter must run before any other method.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendApiconfMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiconfDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiconfReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendApiconf;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiconfService;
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

/**
 * 渠道api配置(CrpChannelsendApiconf)接口，服务实现类
 * 
 */
public class CrpChannelsendApiconfServiceImpl extends BaseServiceImpl implements CrpChannelsendApiconfService {
    /**
     * Prefix for error codes built by concatenation; the other wrappers spell out the same prefix
     * as literals, so both forms must change together.
     */
    private static final String SYS_CODE = "service.adapter.crp.CrpChannelsendApiconfServiceImpl";

    /**
     * Single source of all database access in this class; it is never null-checked, so a missing
     * injection surfaces as a failure in the first mapper call.
     */
    private CrpChannelsendApiconfMapper crpChannelsendApiconfMapper;

    public void setCrpChannelsendApiconfMapper(CrpChannelsendApiconfMapper crpChannelsendApiconfMapper) {
        this.crpChannelsendApiconfMapper = crpChannelsendApiconfMapper;
    }
    /**
     * Timestamps come from the database clock, not the JVM, so all rows share one time source; on
     * failure this returns null and the caller stores null dates instead of failing.
     */
    private Date getSysDate() {
        try{
            Date dateTemp = this.crpChannelsendApiconfMapper.selectSysDate();
            return dateTemp;
        }catch(Exception e){
            this.logger.error("service.adapter.crp.CrpChannelsendApiconfServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid and callers test with isNotBlank; only tenantCode is required,
     * so a null domain yields "参数为空" and a blank tenant yields "TenantCode为空;".
     */
    private String checkCrp(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) {
        if (null == crpChannelsendApiconfDomain) {
            return "参数为空";
        }
        String err="";
        if(StringUtils.isBlank(crpChannelsendApiconfDomain.getTenantCode())){
            err += "TenantCode为空;";
            return err;
        }

        return err;
    }

    /**
     * Used only for new rows: a missing dataState becomes 0, a caller-supplied gmtCreate is kept,
     * and gmtModified is always replaced with the database time.
     */
    private void setCrpDefault(CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconf) {
            return;
        }
        if(null == crpChannelsendApiconf.getDataState()){
            crpChannelsendApiconf.setDataState(0);
        }
        // One lookup feeds both dates, so on a new row gmtCreate and gmtModified are identical
        // unless the caller supplied gmtCreate.
        Date sysDate = this.getSysDate();
        if(null == crpChannelsendApiconf.getGmtCreate()){
            crpChannelsendApiconf.setGmtCreate(sysDate);
        }
        crpChannelsendApiconf.setGmtModified(sysDate);

        // A code is generated only when the caller left it blank; the table name and the row's
        // tenantCode are passed, so tenantCode must already be copied in from the domain.
        if(StringUtils.isBlank(crpChannelsendApiconf.getChannelsendApiconfCode())){
            crpChannelsendApiconf.setChannelsendApiconfCode(getNo(null,"CrpChannelsendApiconf","crpChannelsendApiconf",crpChannelsendApiconf.getTenantCode()));
        }
        
    }

    /**
     * A mapper failure is logged and 0 is returned.
     */
    private int getCrpMaxCode() {
        int maxCode = 0;
        try{
            maxCode = this.crpChannelsendApiconfMapper.getMaxCode();
        }catch(Exception e){
            logger.error("service.adapter.crp.CrpChannelsendApiconfServiceImpl.getCrpMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates refresh only gmtModified; gmtCreate and dataState stay as loaded from the existing
     * row.
     */
    private void setCrpUpdataDefault(CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconf) {
            return;
        }
        crpChannelsendApiconf.setGmtModified(this.getSysDate());
    }

    private void saveCrpModel(CrpChannelsendApiconf crpChannelsendApiconf) throws ApiException {
        if (null == crpChannelsendApiconf) {
            return;
        }
        try {
            this.crpChannelsendApiconfMapper.insert(crpChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.saveCrpModel.ex", e);
        }
    }

    /**
     * Null or empty lists are skipped without calling the mapper, so the batch insert always
     * receives at least one row.
     */
    private void saveCrpBatchModel(List<CrpChannelsendApiconf> crpChannelsendApiconfList) throws ApiException {
        if (null == crpChannelsendApiconfList || crpChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            this.crpChannelsendApiconfMapper.insertBatch(crpChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.saveCrpBatchModel.ex", e);
        }
    }

    /**
     * Unlike the code lookup, a mapper error here propagates as ApiException; ApiException is
     * unchecked, since methods without a throws clause raise it.
     */
    private CrpChannelsendApiconf getCrpModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        CrpChannelsendApiconf crpChannelsendApiconf;
        try {
            crpChannelsendApiconf = this.crpChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.getCrpModelById.ex", e);
        }
        return crpChannelsendApiconf;
    }

    /**
     * Any mapper error is logged and turned into null, so a null return can mean either no row or
     * a failed query.
     */
    private CrpChannelsendApiconf getCrpModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        CrpChannelsendApiconf crpChannelsendApiconf;
        try {
            crpChannelsendApiconf = this.crpChannelsendApiconfMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("service.adapter.crp.CrpChannelsendApiconfServiceImpl.getCrpModelByCode", e);
            return null;
        }
        return crpChannelsendApiconf;
    }

    /**
     * Exactly one deleted row is required: zero (no match) or more than one both raise the ".num"
     * error after the delete has run.
     */
    private void delCrpModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.crpChannelsendApiconfMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.delCrpModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.delCrpModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete; a missing id raises ".num" instead of
     * returning quietly.
     */
    private void deleteCrpModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num = 0;
        try {
            num = this.crpChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.deleteCrpModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.deleteCrpModel.num");
        }
    }

    /**
     * The whole row is written by primary key, and any count other than 1 is treated as an error.
     */
    private void updateCrpModel(CrpChannelsendApiconf crpChannelsendApiconf) throws ApiException {
        if (null == crpChannelsendApiconf) {
            return;
        }
        int num = 0;
        try {
            num = this.crpChannelsendApiconfMapper.updateByPrimaryKey(crpChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.updateCrpModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.updateCrpModel.num");
        }
    }

    /**
     * Null id or null newState skips the update silently, without an exception or a mapper call.
     */
    private void updateStateCrpModel(Integer channelsendApiconfId, Integer newState , Integer oldState , Map<String, Object> paramMap) throws ApiException{
        if (null == channelsendApiconfId || null == newState) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap<String, Object>();
        paramMapAll.put("channelsendApiconfId", channelsendApiconfId);
        paramMapAll.put("dataState", newState);
        paramMapAll.put("oldDataState", oldState);
        // Caller entries are merged last, so a key such as "dataState" in paramMap overrides
        // newState; for example newState 1 with paramMap {dataState: 2} sends 2.
        if (null != paramMap && !paramMap.isEmpty()) {
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.crpChannelsendApiconfMapper.updateStateByPrimaryKey(paramMapAll);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.updateStateCrpModel.ex",e);
        }
        // Here any positive count is accepted, unlike the exactly-one rule for updates and
        // deletes; zero rows, for instance when no row matches the given keys, raises ".null".
        if (num <= 0) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.updateStateCrpModel.null");
        }
    }

    private void updateStateCrpModelByCode(String tenantCode, String channelsendApiconfCode, Integer newState , Integer oldState , Map<String, Object> paramMap)
            throws ApiException {
        // tenantCode is not checked here; the public caller rejects a blank tenant before reaching
        // this point.
        if (StringUtils.isBlank(channelsendApiconfCode) || null == newState) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap<String, Object>();
        paramMapAll.put("tenantCode", tenantCode);
        paramMapAll.put("channelsendApiconfCode", channelsendApiconfCode);
        paramMapAll.put("dataState", newState);
        paramMapAll.put("oldDataState", oldState);
        // Caller entries overwrite the four standard keys, as in the id-based variant.
        if (null != paramMap && !paramMap.isEmpty()) {
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.crpChannelsendApiconfMapper.updateStateByCode(paramMapAll);
        } catch (Exception e) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.updateStateCrpModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("service.adapter.crp.CrpChannelsendApiconfServiceImpl.updateStateCrpModelByCode.null");
        }

    }

    /**
     * When a target row is given it is filled in place; otherwise a new one is created. A copy
     * failure throws an ApiException.
     */
    private CrpChannelsendApiconf makeCrp(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain,
            CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconfDomain) {
            return null;
        }
        if(null == crpChannelsendApiconf){
            crpChannelsendApiconf = new CrpChannelsendApiconf();
        }
        try {
            // The first argument is the target: domain values are copied onto the model, so in an
            // update they overlay the row loaded from the database.
            BeanUtils.copyAllPropertys(crpChannelsendApiconf, crpChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error("service.adapter.crp.CrpChannelsendApiconfServiceImpl.makeCrp", e);
            throw new ApiException(SYS_CODE + ".makeCrp.ex", e);
        }
        return crpChannelsendApiconf;
        
    }

    /**
     * Unlike makeCrp, a copy failure here is logged and null is returned rather than thrown.
     */
    private CrpChannelsendApiconfReDomain makeCrpChannelsendApiconfReDomain(CrpChannelsendApiconf crpChannelsendApiconf) {
        if (null == crpChannelsendApiconf) {
            return null;
        }
        CrpChannelsendApiconfReDomain crpChannelsendApiconfReDomain = new CrpChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(crpChannelsendApiconfReDomain, crpChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error("service.adapter.crp.CrpChannelsendApiconfServiceImpl.makeCrpChannelsendApiconfReDomain", e);
            return null;
        }
        return crpChannelsendApiconfReDomain;
    }

    /**
     * paramMap passes straight to the mapper, so paging and filter keys are whatever the mapper
     * query reads; on failure null is returned, not an empty list.
     */
    private List<CrpChannelsendApiconf> queryCrpModelPage(Map<String, Object> paramMap) {
        List<CrpChannelsendApiconf> list = null;
        try {
            list = this.crpChannelsendApiconfMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("service.adapter.crp.CrpChannelsendApiconfServiceImpl.queryCrpModel", e);
            return null;
        }
        return list;
    }

    /**
     * Returns 0 on failure, which reads the same as an empty result.
     */
    private int countCrp(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.crpChannelsendApiconfMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("service.adapter.crp.CrpChannelsendApiconfServiceImpl.countCrp", e);
        }
        return count;
    }

    /**
     * Order matters: validation first, then copy into a fresh model, then defaults, because
     * setCrpDefault reads the copied tenantCode and code.
     */
    private CrpChannelsendApiconf createCrpChannelsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) {
        String errMsg = this.checkCrp(crpChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", errMsg);
        }
        CrpChannelsendApiconf crpChannelsendApiconf = this.makeCrp(crpChannelsendApiconfDomain, null);
        this.setCrpDefault(crpChannelsendApiconf);
        return crpChannelsendApiconf;
    }

    @Override
    public String saveCrpsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) throws ApiException {
        CrpChannelsendApiconf crpChannelsendApiconf = this.createCrpChannelsendApiconf(crpChannelsendApiconfDomain);
        this.saveCrpModel(crpChannelsendApiconf);
        // The returned code is the caller's own code or the one generated in setCrpDefault.
        return crpChannelsendApiconf.getChannelsendApiconfCode();
    }

    /**
     * Every element is checked and built before anything is inserted, so one invalid domain throws
     * and none of the batch is written.
     */
    @Override
    public String saveCrpsendApiconfBatch(List<CrpChannelsendApiconfDomain> crpChannelsendApiconfDomainList) throws ApiException {
        if (null == crpChannelsendApiconfDomainList || crpChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<CrpChannelsendApiconf> crpChannelsendApiconfList = new ArrayList<CrpChannelsendApiconf>();
        String channelsendApiconfCode = "";
        for (CrpChannelsendApiconfDomain crpChannelsendApiconfDomain : crpChannelsendApiconfDomainList) {
            CrpChannelsendApiconf crpChannelsendApiconf = this.createCrpChannelsendApiconf(crpChannelsendApiconfDomain);
            // Overwritten each pass, so the return value is the last element's code; for domains
            // coded A, B, C the result is C.
            channelsendApiconfCode = crpChannelsendApiconf.getChannelsendApiconfCode();
            crpChannelsendApiconfList.add(crpChannelsendApiconf);
        }
        this.saveCrpBatchModel(crpChannelsendApiconfList);
        return channelsendApiconfCode;
    }

    /**
     * A null id returns without error; a null newState is dropped one level lower, also silently.
     */
    @Override
    public void updateCrpsendApiconfState(Integer channelsendApiconfId, Integer newState, Integer oldState,Map<String, Object> paramMap)
            throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.updateStateCrpModel(channelsendApiconfId, newState , oldState , paramMap);
    }

    @Override
    public void updateCrpsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer newState, Integer oldState,
            Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code are required here, although the lower helper checks only the code.
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCrpModelByCode(tenantCode, channelsendApiconfCode, newState, oldState, paramMap);
    }

    /**
     * The row is loaded by id and the domain is overlaid on it, so the full row is written back,
     * not just the changed fields.
     */
    @Override
    public void updateCrpsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) throws ApiException {
        String errMsg = this.checkCrp(crpChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", errMsg);
        }
        // A null id makes the helper return null, which is reported as "数据为空" just like a missing
        // row.
        CrpChannelsendApiconf oldCrpChannelsendApiconf = this.getCrpModelById(crpChannelsendApiconfDomain.getChannelsendApiconfId());
        if(null == oldCrpChannelsendApiconf){
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        // The loaded object is filled in place and returned, so crpChannelsendApiconf and
        // oldCrpChannelsendApiconf are the same instance.
        CrpChannelsendApiconf crpChannelsendApiconf = this.makeCrp(crpChannelsendApiconfDomain, oldCrpChannelsendApiconf);
        this.setCrpUpdataDefault(crpChannelsendApiconf);
        this.updateCrpModel(crpChannelsendApiconf);
    }

    /**
     * Returns the persistence model directly, not a ReDomain copy.
     */
    @Override
    public CrpChannelsendApiconf getCrpsendApiconf(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
            return null;
        }
        return this.getCrpModelById(channelsendApiconfId);
    }

    @Override
    public void deleteCrpsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if(null == channelsendApiconfId){
            return;
        }
        this.deleteCrpModel(channelsendApiconfId);
    }

    /**
     * The list and the count run as two separate queries with the same paramMap; only the record
     * count is set on PageTools, so page number and size come from elsewhere.
     */
    @Override
    public QueryResult<CrpChannelsendApiconf> queryCrpsendApiconfPage(Map<String, Object> paramMap) {
        List<CrpChannelsendApiconf> list = this.queryCrpModelPage(paramMap);
        QueryResult<CrpChannelsendApiconf> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // If the list query fails, the result holds a null list alongside whatever count this
        // second query returns.
        pageTools.setRecordCount(this.countCrp(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank inputs and lookup failures both yield null, so callers cannot tell them apart from a
     * missing row.
     */
    @Override
    public CrpChannelsendApiconf getCrpsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if(StringUtils.isBlank(channelsendApiconfCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return this.getCrpModelByCode(map);
    }

    /**
     * Blank inputs return quietly, while a valid pair that matches no row throws, because the
     * delete must affect exactly one row.
     */
    @Override
    public void deleteCrpsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if(StringUtils.isBlank(channelsendApiconfCode)|| StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        this.delCrpModelByCode(map);
    }
}
