/*
 * Stores and reads contract-settlement records through SpScontractSettlMapper, turning incoming
 * domain objects into models and stored models into response domains. Creating a record runs
 * validation, copying into a new model, filling defaults and an insert, while updating loads the
 * stored row by id, overlays the domain onto it, refreshes the modified time and writes it back by
 * primary key. State changes and deletes, keyed either by id or by tenant code plus bill code,
 * build parameter maps and check the row count the mapper reports. Read helpers log failures and
 * return null or 0, while write helpers wrap failures in ApiException. The mapper must be injected
 * through its setter before any method is called.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpScontractSettlMapper;
import com.talvibex.laser.service.salesplan.domain.SpScontractSettlDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractSettlReDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractSettl;
import com.talvibex.laser.service.salesplan.service.SpScontractSettlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpScontractSettlServiceImpl extends BaseServiceImpl implements SpScontractSettlService {
    private static final String SYS_CODE = "sp.SpScontractSettlServiceImpl";

    /**
     * Injected through the setter below; every database access goes through it, so it stays null
     * until the setter has run.
     */
    private SpScontractSettlMapper spScontractSettlMapper;

    public void setSpScontractSettlMapper(SpScontractSettlMapper spScontractSettlMapper) {
        this.spScontractSettlMapper = spScontractSettlMapper;
    }


    /**
     * Reads the current time from the database through the mapper rather than from the JVM clock,
     * so timestamps follow the database server; on failure it logs and returns null.
     */
    private Date getSysDate() {
        try {
            return this.spScontractSettlMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid and otherwise builds up
     * semicolon-terminated messages; a null domain returns a fixed message at once. Callers treat
     * any non-blank result as a failure.
     */
    private String checkScontractSettl( SpScontractSettlDomain spScontractSettlDomain) {
        String errorMsg = "";
        if(null == spScontractSettlDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank( spScontractSettlDomain.getTenantCode() ) ) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what is missing: dataState becomes 0 when absent and a gmtCreate supplied by the
     * caller is kept, but gmtModified is always overwritten. Both timestamps come from a single
     * database time read, so on a new row they are equal.
     */
    private void setScontractSettlDefault( SpScontractSettl spScontractSettl) {
        if(null == spScontractSettl){
            return;
        }
        if (null == spScontractSettl.getDataState()) {
            spScontractSettl.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == spScontractSettl.getGmtCreate()) {
            spScontractSettl.setGmtCreate(sysDate);
        }
        spScontractSettl.setGmtModified(sysDate);
        // A bill code is generated only when none was supplied, so a caller's own code is kept;
        // the tenant code is passed to the inherited getNo helper together with the fixed name
        // arguments.
        if(StringUtils.isBlank(spScontractSettl.getScontractSettlBillcode())){
            spScontractSettl.setScontractSettlBillcode(getNo(null, "SpScontractSettl", "spScontractSettl", spScontractSettl.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, so callers cannot tell a failure apart from an empty
     * table.
     */
    private int getScontractSettlMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.spScontractSettlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.getScontractSettlMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate, dataState and the bill code stay as
     * they were loaded.
     */
    private void setScontractSettlUpdataDefault( SpScontractSettl spScontractSettl) {
        if(null == spScontractSettl){
            return;
        }
        spScontractSettl.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped; any mapper exception is rethrown as ApiException with the original
     * cause attached.
     */
    private void saveScontractSettlModel( SpScontractSettl spScontractSettl) throws ApiException {
        if (null == spScontractSettl) {
            return;
        }
        try {
            spScontractSettlMapper.insert(spScontractSettl);
        } catch (Exception e) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.saveScontractSettlModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before reaching the mapper, so insertBatch is never called with
     * nothing to insert.
     */
    private void saveScontractSettlBatchModel(List<SpScontractSettl> spScontractSettlList) throws ApiException {
        if(null == spScontractSettlList || spScontractSettlList.isEmpty()){
            return;
        }
        try {
            spScontractSettlMapper.insertBatch(spScontractSettlList);
        } catch (Exception e) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.saveScontractSettlBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both return null, the same result as a row that does not
     * exist.
     */
    private SpScontractSettl getScontractSettlModelById(Integer scontractSettlId) {
        if (null == scontractSettlId) {
            return null;
        }
        SpScontractSettl spScontractSettl = null;
        try {
            spScontractSettl = spScontractSettlMapper.selectByPrimaryKey(scontractSettlId);
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.getScontractSettlModelById", e);
            return null;
        }
        return spScontractSettl;
    }

    /**
     * Expects the tenantCode and scontractSettlBillcode keys that getScontractSettlByCode puts in;
     * an empty map returns null without querying.
     */
    private SpScontractSettl getScontractSettlModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        SpScontractSettl spScontractSettl = null;
        try {
            spScontractSettl = spScontractSettlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.getScontractSettlModelByCode", e);
            return null;
        }
        return spScontractSettl;
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or more than one raise the ".num"
     * ApiException, and a mapper exception raises the ".ex" one.
     */
    private void delScontractSettlModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = spScontractSettlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.delScontractSettlModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException("sp.SpScontractSettlServiceImpl.delScontractSettlModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed here by primary key.
     */
    private void deleteScontractSettlModel(Integer scontractSettlId) throws ApiException {
        if (null == scontractSettlId) {
            return;
        }
        int count = 0;
        try {
            count = spScontractSettlMapper.deleteByPrimaryKey(scontractSettlId);
        } catch (Exception e) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.deleteScontractSettlModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("sp.SpScontractSettlServiceImpl.deleteScontractSettlModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row; any other count
     * throws.
     */
    private void updateScontractSettlModel(SpScontractSettl spScontractSettl) throws ApiException {
        if (null == spScontractSettl) {
            return;
        }
        int count = 0;
        try {
            count = spScontractSettlMapper.updateByPrimaryKey(spScontractSettl);
        } catch (Exception e) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateScontractSettlModel.ex", e);
        }
        if(1!=count){
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateScontractSettlModel.num");
        }
    }

    /**
     * Does nothing when the id or the target state is null, but a null oldDataState is still put
     * into the map for the mapper.
     */
    private void updateStateScontractSettlModel(Integer scontractSettlId,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == scontractSettlId ||null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("scontractSettlId", scontractSettlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so an expmap entry named
        // scontractSettlId, dataState or oldDataState replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.spScontractSettlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateStateScontractSettlModel.ex", e);
        }
        // Unlike the exactly-one checks elsewhere, any positive count is accepted here; only zero
        // updated rows throws.
        if (count <= 0) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateStateScontractSettlModel.null");
        }
    }

    /**
     * Does not check tenantCode itself; the public caller rejects a blank tenant code before
     * getting here.
     */
    private void updateStateScontractSettlModelByCode(String tenantCode, String scontractSettlBillcode,Integer dataState,Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if ( StringUtils.isBlank(scontractSettlBillcode) ||null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("scontractSettlBillcode", scontractSettlBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.spScontractSettlMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateStateScontractSettlModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateStateScontractSettlModelByCode.null");
        }
    }

    /**
     * When an existing model is passed in, the domain is copied onto that loaded row so its fields
     * are overlaid; otherwise a fresh model is filled. Returns null when the domain is null or the
     * copy throws.
     */
    private SpScontractSettl makeScontractSettl( SpScontractSettlDomain spScontractSettlDomain,SpScontractSettl spScontractSettl) {
        if (null == spScontractSettlDomain) {
            return null;
        }
        if(null == spScontractSettl){
            spScontractSettl = new SpScontractSettl();
        }
        try {
            BeanUtils.copyAllPropertys(spScontractSettl, spScontractSettlDomain);
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.makeScontractSettl", e);
            return null;
        }
        return spScontractSettl;
    }

    /**
     * Builds a new response domain from a stored model; returns null for a null model or when the
     * copy throws.
     */
    private SpScontractSettlReDomain makeSpScontractSettlReDomain( SpScontractSettl spScontractSettl) {
        if (null == spScontractSettl) {
            return null;
        }
        SpScontractSettlReDomain spScontractSettlReDomain = new SpScontractSettlReDomain();
        try {
            BeanUtils.copyAllPropertys(spScontractSettlReDomain, spScontractSettl);
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.makeSpScontractSettlReDomain", e);
            return null;
        }
        return spScontractSettlReDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper throws.
     */
    private List<SpScontractSettl> queryScontractSettlModelPage(Map<String,Object> parammap) {
        try {
            return spScontractSettlMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.queryScontractSettlModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int countScontractSettl(Map<String,Object> map) {
        int count = 0;
        try {
            count = spScontractSettlMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sp.SpScontractSettlServiceImpl.countScontractSettl", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves so that every record is validated and given defaults the
     * same way; invalid input throws before any insert happens.
     */
    private SpScontractSettl createSpScontractSettl(SpScontractSettlDomain spScontractSettlDomain) {
        String errMsg = this.checkScontractSettl( spScontractSettlDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException("sp.SpScontractSettlServiceImpl.saveScontractSettl.checkScontractSettl", errMsg);
        }
        SpScontractSettl spScontractSettl = this.makeScontractSettl(spScontractSettlDomain,null);
        this.setScontractSettlDefault(spScontractSettl);
        return spScontractSettl;
    }

    @Override
    public String saveScontractSettl(SpScontractSettlDomain spScontractSettlDomain) throws ApiException {
        SpScontractSettl spScontractSettl = createSpScontractSettl(spScontractSettlDomain);
        saveScontractSettlModel(spScontractSettl);
        return spScontractSettl.getScontractSettlBillcode();
    }

    @Override
    public String saveScontractSettlBatch(List<SpScontractSettlDomain> spScontractSettlDomainList) throws ApiException {
        if(null == spScontractSettlDomainList || spScontractSettlDomainList.isEmpty()){
            return null;
        }
        List<SpScontractSettl> spScontractSettlList = new ArrayList<>();
        String code = "";
        // Every domain is validated and built before the single batch insert. For example, with
        // three domains where the second lacks a tenant code, the exception comes on the second
        // pass and none of the three is stored.
        for(SpScontractSettlDomain spScontractSettlDomain : spScontractSettlDomainList){
            SpScontractSettl spScontractSettl = createSpScontractSettl(spScontractSettlDomain);
            // Overwritten on each pass, so only the last record's bill code is returned.
            code = spScontractSettl.getScontractSettlBillcode();
            spScontractSettlList.add(spScontractSettl);
        }
        saveScontractSettlBatchModel(spScontractSettlList);
        return code;
    }

    @Override
    public void updateScontractSettlState(Integer scontractSettlId, Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
        // A null id returns silently; a null dataState is ignored further down.
        if (null == scontractSettlId) {
            return ;
        }
        updateStateScontractSettlModel(scontractSettlId,dataState,oldDataState,map);
    }

    @Override
    public void updateScontractSettlStateByCode(String tenantCode, String scontractSettlBillcode, Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
        // Both the tenant code and the bill code are required; if either is blank the call returns
        // without touching the database.
        if (StringUtils.isBlank(scontractSettlBillcode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateScontractSettlModelByCode(tenantCode,scontractSettlBillcode,dataState,oldDataState,map);
    }

    /**
     * Validates first, so a null domain is rejected before getScontractSettlId would be called on
     * it.
     */
    @Override
    public void updateScontractSettl(SpScontractSettlDomain spScontractSettlDomain) throws ApiException {
        String errMsg = this.checkScontractSettl( spScontractSettlDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateScontractSettl.checkScontractSettl", errMsg);
        }
        // A missing or null id gives null here and is reported as missing data.
        SpScontractSettl oldSpScontractSettl = this.getScontractSettlModelById(spScontractSettlDomain.getScontractSettlId());
        if(null == oldSpScontractSettl){
            throw new ApiException("sp.SpScontractSettlServiceImpl.updateScontractSettl.null", "数据为空");
        }
        // The loaded row is reused as the target, so its stored values are overwritten only by
        // what the domain copy brings over.
        SpScontractSettl spScontractSettl = this.makeScontractSettl(spScontractSettlDomain, oldSpScontractSettl);
        this.setScontractSettlUpdataDefault(spScontractSettl);
        this.updateScontractSettlModel(spScontractSettl);
    }


    @Override
    public SpScontractSettl getScontractSettl(Integer scontractSettlId) {
        if (null == scontractSettlId) {
            return null;
        }
        return getScontractSettlModelById(scontractSettlId);
    }

    @Override
    public void deleteScontractSettl(Integer scontractSettlId) throws ApiException {
        if (null == scontractSettlId) {
            return ;
        }
        this.deleteScontractSettlModel(scontractSettlId);
    }

    /**
     * The same map drives both the list query and the count, so recordCount is the total number of
     * matching rows, while the list is whatever the mapper returns for the given parameters. If
     * the query fails the list is null while the count may still be set.
     */
    @Override
    public QueryResult<SpScontractSettl> queryScontractSettlPage(Map<String,Object> map) {
        List<SpScontractSettl> list = queryScontractSettlModelPage(map);
        QueryResult<SpScontractSettl> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countScontractSettl(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * If either key is blank the method returns null without querying; otherwise the two keys form
     * the lookup map.
     */
    @Override
    public SpScontractSettl getScontractSettlByCode(String tenantCode , String scontractSettlBillcode) throws ApiException {
        if (StringUtils.isBlank(scontractSettlBillcode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("scontractSettlBillcode",scontractSettlBillcode);
        return getScontractSettlModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise exactly one row must be deleted, or an ApiException is
     * thrown.
     */
    @Override
    public void deleteScontractSettlByCode(String tenantCode , String scontractSettlBillcode) throws ApiException {
        if (StringUtils.isBlank(scontractSettlBillcode) || StringUtils.isBlank(tenantCode) ) {
            return ;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("scontractSettlBillcode",scontractSettlBillcode);
        delScontractSettlModelByCode(map);
    }

}
