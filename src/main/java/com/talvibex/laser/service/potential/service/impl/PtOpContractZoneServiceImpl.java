/*
 * Validates, creates, updates, state-changes, deletes and queries contract zone rows through
 * PtOpContractZoneMapper, and screens imported zone rows against PtOpContractMapper. Domains are
 * checked by checkPtOpContractZone, copied onto models with BeanUtils, given defaults, and then
 * passed to the mapper. Read helpers log failures and return null or 0. Write helpers wrap
 * failures in ApiException and, except for inserts, also throw when the affected row count is
 * wrong. updatePtOpContractZoneList ties these together: it inserts entries that have no id,
 * updates entries that have one, and then deletes stored ids that the request no longer lists.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtOpContractMapper;
import com.talvibex.laser.service.potential.dao.PtOpContractZoneMapper;
import com.talvibex.laser.service.potential.domain.PtOpContractDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractZoneDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractZoneReDomain;
import com.talvibex.laser.service.potential.domain.imports.PtOpContractZoneImportDomin;
import com.talvibex.laser.service.potential.model.PtOpContractZone;
import com.talvibex.laser.service.potential.service.PtOpContractZoneService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * PtOpContractZone 服务实现类
 */
public class PtOpContractZoneServiceImpl  extends BaseServiceImpl implements PtOpContractZoneService {
    /**
     * Prefix for the error codes and log messages used by checkImportList; the other methods spell
     * their codes out in full.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtOpContractZoneServiceImpl";
    /**
     * Injected through the setter below and used by every helper except importCheck, so it must be
     * set before any service method runs.
     */
    private PtOpContractZoneMapper ptOpContractZoneMapper;
    /**
     * Read only by importCheck, to confirm that an imported contract code exists.
     */
    private PtOpContractMapper ptOpContractMapper;
    public void setPtOpContractZoneMapper(PtOpContractZoneMapper ptOpContractZoneMapper) {
        this.ptOpContractZoneMapper = ptOpContractZoneMapper;
    }
    public void setPtOpContractMapper(PtOpContractMapper ptOpContractMapper) {
        this.ptOpContractMapper = ptOpContractMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; a query failure is
     * logged and yields null.
     */
    private Date getSysDate() {
        try {
            return this.ptOpContractZoneMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid; otherwise it returns the message for the first missing
     * field only, checked in the order tenant, channel, contract code.
     */
    private String checkPtOpContractZone(PtOpContractZoneDomain ptOpContractZoneDomain) {
        // A null domain yields a non-empty message, so callers throw an ApiException instead of
        // reading fields from null.
        if (null == ptOpContractZoneDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(ptOpContractZoneDomain.getTenantCode())){
            errorInfo = errorInfo + "TenantCode 为空";
            return errorInfo;
        }
        if (StringUtils.isBlank(ptOpContractZoneDomain.getChannelCode())){
            errorInfo = errorInfo + "channelCode 为空";
            return errorInfo;
        }
        if (StringUtils.isBlank(ptOpContractZoneDomain.getOpcontractCode())) {
            errorInfo = errorInfo + "合同编码 为空";
            return errorInfo;
        }
        return errorInfo;
    }

    /**
     * Fills insert defaults without overwriting values the caller supplied: dataState 0, and
     * gmtCreate only if absent. gmtModified is always reset, and a zone code is generated only
     * when blank.
     */
    private void setPtOpContractZoneDefault(PtOpContractZone ptOpContractZone) {
        if (null == ptOpContractZone) {
            return;
        }
        if (null == ptOpContractZone.getDataState()) {
            ptOpContractZone.setDataState(0);
        }
        // One database timestamp is used for both create and modified times so they match. It can
        // be null if the query fails, because getSysDate only logs the error.
        Date sysDate =this.getSysDate();
        if (null == ptOpContractZone.getGmtCreate()) {
            ptOpContractZone.setGmtCreate(sysDate);
        }
        ptOpContractZone.setGmtModified(sysDate);
        if (StringUtils.isBlank(ptOpContractZone.getOpcontractZoCode())) {
            // Tenant code is passed to getNo; on the create path checkPtOpContractZone has already
            // required it to be non-blank.
            ptOpContractZone.setOpcontractZoCode(getNo(null, "PtOpContractZone", "ptOpContractZone", ptOpContractZone.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the query fails and when the mapper itself returns 0, so callers cannot
     * tell these apart.
     */
    private  int getPtOpContractZoneMaxCode() {
        int maxCode = 0;
        try {
            return this.ptOpContractZoneMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.getPtOpContractZoneMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed; gmtCreate, dataState and the code are left as
     * makePtOpContractZone merged them.
     */
    private void setPtOpContractZoneUpdataDefault(PtOpContractZone ptOpContractZone) {
        if (null == ptOpContractZone) {
            return;
        }
        ptOpContractZone.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown with the ".ex" code and
     * its cause attached.
     */
    private void savePtOpContractZoneModel(PtOpContractZone ptOpContractZone) throws ApiException {
        if (null == ptOpContractZone) {
            return;
        }
        try {
            this.ptOpContractZoneMapper.insert(ptOpContractZone);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.savePtOpContractZoneModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call; a null or empty list does nothing.
     */
    private void savePtOpContractZoneBatchModel(List<PtOpContractZone> ptOpContractZoneList) throws ApiException {
        if (null == ptOpContractZoneList || ptOpContractZoneList.isEmpty()) {
            return;
        }
        try {
            this.ptOpContractZoneMapper.insertBatch(ptOpContractZoneList);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.savePtOpContractZoneBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null, so updatePtOpContractZone reports "数据为空" in
     * either case.
     */
    private PtOpContractZone getPtOpContractZoneModelById(Integer opcontractZoId) {
        if (null == opcontractZoId) {
            return null;
        }
        try {
            return this.ptOpContractZoneMapper.selectByPrimaryKey(opcontractZoId);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.getPtOpContractZoneModelById", e);
        }
        return null;
    }

    /**
     * Expects tenantCode and opcontractZoCode keys, as built by getPtOpContractZoneByCode; a null
     * or empty map returns null.
     */
    private PtOpContractZone getPtOpContractZoneModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ptOpContractZoneMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.getPtOpContractZoneModelByCode", e);
        }
        return null;
    }

    /**
     * Expects exactly one row to be removed. Zero or several matches throw, which rolls back the
     * delete if it runs inside a transaction.
     */
    private void delPtOpContractZoneModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num=this.ptOpContractZoneMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.delPtOpContractZoneModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.delPtOpContractZoneModelByCode.num");
        }
    }

    /**
     * Uses the same exactly-one-row rule as the by-code delete; ".ex" marks a mapper exception and
     * ".num" a wrong row count.
     */
    private void deletePtOpContractZoneModel(Integer opcontractZoId) throws ApiException {
        if (null == opcontractZoId) {
            return;
        }
        int num=0;
        try {
            num=this.ptOpContractZoneMapper.deleteByPrimaryKey(opcontractZoId);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.deletePtOpContractZoneModel.ex", e);
        }
        if(1 != num){
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.deletePtOpContractZoneModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Zero or several affected rows throw with the ".num"
     * code.
     */
    private void updatePtOpContractZoneModel(PtOpContractZone ptOpContractZone) throws ApiException {
        if (null == ptOpContractZone) {
            return;
        }
        int num=0;
        try {
            num=this.ptOpContractZoneMapper.updateByPrimaryKey(ptOpContractZone);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updatePtOpContractZoneModel.ex", e);
        }
        if(1 != num){
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updatePtOpContractZoneModel.num");
        }
    }

    /**
     * dataState is required, and oldDataState is passed to the mapper as the expected current
     * state. Entries in paramMap are added last, so they can overwrite the id and state keys. Zero
     * affected rows throws.
     */
    private void updateStatePtOpContractZoneModel(Integer opcontractZoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opcontractZoId) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opcontractZoId", opcontractZoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ptOpContractZoneMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updateStatePtOpContractZoneModel.ex", e);
        }
        // Unlike the delete and full-update helpers, more than one affected row is accepted here;
        // only zero rows throws.
        if (num <= 0) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updateStatePtOpContractZoneModel.null");
        }
    }

    /**
     * Tenant code is not checked in this helper; the public by-code method rejects a blank tenant
     * before calling it.
     */
    private void updateStatePtOpContractZoneModelByCode(String tenantCode, String opcontractZoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opcontractZoCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractZoCode", opcontractZoCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, caller entries are added last and can replace tenantCode, the code
        // or either state key.
        if(null!=paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ptOpContractZoneMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updateStatePtOpContractZoneModelByCode.ex", e);
        }
        // Zero affected rows throws with the ".null" code; any positive count passes.
        if (num <= 0) {
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updateStatePtOpContractZoneModelByCode.null");
        }
    }

    /**
     * When an existing model is given, the domain's properties are copied onto it, so fields the
     * domain leaves unset may keep their stored values depending on BeanUtils. A copy failure
     * throws an ApiException.
     */
    private PtOpContractZone makePtOpContractZone(PtOpContractZoneDomain ptOpContractZoneDomain, PtOpContractZone ptOpContractZone) {
        if (null == ptOpContractZoneDomain) {
            return null;
        }
        if(null == ptOpContractZone){
            ptOpContractZone = new PtOpContractZone();
        }
        try {
            BeanUtils.copyAllPropertys(ptOpContractZone,ptOpContractZoneDomain);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.makePtOpContractZone", e);
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.makePtOpContractZone.ex", e);
        }
        return ptOpContractZone;
    }

    /**
     * Reverse mapping for callers of the returned domain. Unlike makePtOpContractZone, a copy
     * failure here returns null instead of throwing.
     */
    private PtOpContractZoneReDomain makePtOpContractZoneReDomain(PtOpContractZone ptOpContractZone) {
        if (null == ptOpContractZone) {
            return null;
        }
        PtOpContractZoneReDomain reDomain = new PtOpContractZoneReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,ptOpContractZone);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.makePtOpContractZoneReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map goes to the mapper unchanged, so filter and paging keys are whatever the mapper
     * reads. A failure returns a null list.
     */
    private List<PtOpContractZone> queryPtOpContractZoneModelPage(Map<String, Object> map) {
        try {
            return ptOpContractZoneMapper.query(map);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.queryPtOpContractZoneModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0, so an error page shows zero records rather than
     * an exception.
     */
    private int countPtOpContractZone(Map<String, Object> map) {
        int count=0;
        try {
            count= ptOpContractZoneMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pt.POTENTIAL.PtOpContractZoneServiceImpl.countPtOpContractZone", e);
        }
        return count;
    }

    /**
     * Validates the domain before building the model. A failed copy throws from
     * makePtOpContractZone.
     */
    private PtOpContractZone createPtOpContractZone(PtOpContractZoneDomain ptOpContractZoneDomain) {
        String errorInfo = checkPtOpContractZone(ptOpContractZoneDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.savePtOpContractZone.checkPtOpContractZone",errorInfo);
        }
        PtOpContractZone ptOpContractZone = makePtOpContractZone(ptOpContractZoneDomain, null);
        // Defaults run after the copy, so a gmtCreate or zone code supplied by the caller is kept
        // and not overwritten.
        this.setPtOpContractZoneDefault(ptOpContractZone);
        return ptOpContractZone;
    }

    @Override
    public String savePtOpContractZone(PtOpContractZoneDomain ptOpContractZoneDomain) throws ApiException {
		// Validation and default filling happen before the insert. The returned code is either the
		// caller's code or the one generated in setPtOpContractZoneDefault.
		PtOpContractZone ptOpContractZone = this.createPtOpContractZone(ptOpContractZoneDomain);
        this.savePtOpContractZoneModel(ptOpContractZone);
        return ptOpContractZone.getOpcontractZoCode();
    }

    @Override
    public String savePtOpContractZoneBatch(List<PtOpContractZoneDomain> ptOpContractZoneDomainList) throws ApiException {
        // An empty or null list returns null rather than an empty code.
        if(null == ptOpContractZoneDomainList || ptOpContractZoneDomainList.isEmpty()){
            return null;
        }
        List<PtOpContractZone> ptOpContractZoneList = new ArrayList<>();
        // Only the last entry's code survives the loop; three domains return the third domain's
        // code.
        String ptOpContractZoCode="";
        for (PtOpContractZoneDomain ptOpContractZoneDomain :ptOpContractZoneDomainList) {
            // Every entry is validated and built before anything is inserted, so one invalid entry
            // throws and this call inserts nothing.
            PtOpContractZone ptOpContractZone = this.createPtOpContractZone(ptOpContractZoneDomain);
            ptOpContractZoCode=ptOpContractZone.getOpcontractZoCode();
            ptOpContractZoneList.add(ptOpContractZone);
        }
        this.savePtOpContractZoneBatchModel(ptOpContractZoneList);
        return ptOpContractZoCode;
    }

    @Override
    public void updatePtOpContractZoneState(Integer opcontractZoId, Integer dataState,  Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == opcontractZoId){
            return;
        }
        // A null dataState reaches the helper and returns silently there, without touching the
        // database.
        this.updateStatePtOpContractZoneModel(opcontractZoId, dataState, oldDataState, map);
    }

    @Override
    public void updatePtOpContractZoneStateByCode(String tenantCode, String opcontractZoCode, Integer dataState,  Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank code or a blank tenant returns without error, so callers get no signal that
        // nothing changed.
        if(StringUtils.isBlank(opcontractZoCode)){
            return;
        }
        if(StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatePtOpContractZoneModelByCode(tenantCode, opcontractZoCode, dataState, oldDataState, map);
    }

    @Override
    public void updatePtOpContractZone(PtOpContractZoneDomain ptOpContractZoneDomain) throws ApiException {
        // Update uses the same checks as create, so tenant, channel and contract code must be
        // present even when the stored row already holds them.
        String errorInfo = checkPtOpContractZone(ptOpContractZoneDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updatePtOpContractZone.checkPtOpContractZone",errorInfo);
        }
        // The id comes from the domain; a null id gives no stored row and ends in the "数据为空"
        // exception.
        PtOpContractZone oldPtOpContractZone = this.getPtOpContractZoneModelById(ptOpContractZoneDomain.getOpcontractZoId());
        if(null == oldPtOpContractZone){
            throw new ApiException("pt.POTENTIAL.PtOpContractZoneServiceImpl.updatePtOpContractZone.null", "数据为空");
        }
        // The stored row is the copy target, so the update writes the stored values merged with
        // the domain's values.
        PtOpContractZone ptOpContractZone = this.makePtOpContractZone(ptOpContractZoneDomain, oldPtOpContractZone);
        this.setPtOpContractZoneUpdataDefault(ptOpContractZone);
        this.updatePtOpContractZoneModel(ptOpContractZone);
    }

    @Override
    public void updatePtOpContractZoneList(PtOpContractDomain contractDomain) throws ApiException {
        // contractDomain is dereferenced without a null check. An empty zone list returns here,
        // before any delete, so it never removes stored zones.
        List<PtOpContractZoneDomain> ZoneDomainList = contractDomain.getContractZoneList();
        if(ListUtil.isEmpty(ZoneDomainList)){
            return;
        }
        // Only ids already present in the request count as kept. New entries have a null id and
        // are filtered out, so they never shield a stored row from deletion.
        List<Integer> idList = ZoneDomainList.stream().map(PtOpContractZoneDomain::getOpcontractZoId).filter(Objects::nonNull).collect(Collectors.toList());
        // Stored ids are looked up by contract code alone; the tenant is not passed to this query.
        List<Integer> dbIdList = this.ptOpContractZoneMapper.queryIdList(contractDomain.getOpcontractCode());
        // Stored ids minus requested ids, computed before any insert. For example, stored [1,2,3]
        // and requested [2] give [1,3] to delete, and rows inserted in the loop below are not in
        // either list.
        Collection<Integer> deleteIdList = CollectionUtils.subtract(dbIdList, idList);
        for (PtOpContractZoneDomain zoneDomain:ZoneDomainList){
            // Contract-level codes overwrite whatever each entry carried, so every zone ends up
            // under the same contract, tenant and channel. This also lets entries pass the checks
            // in checkPtOpContractZone.
            zoneDomain.setOpcontractCode(contractDomain.getOpcontractCode());
            zoneDomain.setTenantCode(contractDomain.getTenantCode());
            zoneDomain.setChannelCode(contractDomain.getChannelCode());
            zoneDomain.setChannelName(contractDomain.getChannelName());
            if (Objects.isNull(zoneDomain.getOpcontractZoId())){
                // The code is assigned here, so setPtOpContractZoneDefault sees it as non-blank
                // and does not generate a second one.
                zoneDomain.setOpcontractZoCode(getNo(null, "PtOpContractZone", "ptOpContractZone", zoneDomain.getTenantCode()));
                zoneDomain.setUserCode(contractDomain.getUserCode());
                zoneDomain.setUserName(contractDomain.getUserName());
                // This goes through the full save path, which validates again and inserts a single
                // row.
                savePtOpContractZone(zoneDomain);
            }else {
                // On update the contract user is written to the Ecode/Ename pair rather than
                // UserCode/UserName, so the user fields set at creation are kept.
                zoneDomain.setUserEcode(contractDomain.getUserCode());
                zoneDomain.setUserEname(contractDomain.getUserName());
                // Runs the full update path, so a stored row that is missing for this id throws
                // and stops the loop partway.
                updatePtOpContractZone(zoneDomain);
            }
        }
        // Deletes run only after all saves and updates. Each deletion must remove exactly one row,
        // otherwise deletePtOpContractZoneModel throws partway through the list.
        if (ListUtil.isNotEmpty(deleteIdList)){
            deleteIdList.forEach(this::deletePtOpContractZone);
        }
    }

    @Override
    public PtOpContractZone getPtOpContractZone(Integer opcontractZoId) {
        // A null id returns null without querying.
        if(null == opcontractZoId){
            return null;
        }
        return this.getPtOpContractZoneModelById(opcontractZoId);
    }

    @Override
    public void deletePtOpContractZone(Integer opcontractZoId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
        // thrown.
        if(null == opcontractZoId){
            return;
        }
        this.deletePtOpContractZoneModel(opcontractZoId);
    }

    @Override
    public QueryResult<PtOpContractZone> queryPtOpContractZonePage(Map<String, Object> map) {
        // List and count are two separate queries using the same map. Only recordCount is set on
        // PageTools here.
        List<PtOpContractZone> list=this.queryPtOpContractZoneModelPage(map);
        QueryResult<PtOpContractZone> queryResult = new QueryResult<PtOpContractZone>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPtOpContractZone(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public PtOpContractZone getPtOpContractZoneByCode(String tenantCode, String opcontractZoCode) throws ApiException {
        // Both codes are required; if either is blank the method returns null without querying.
        if(StringUtils.isBlank(opcontractZoCode)){
            return null;
        }
        if(StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractZoCode", opcontractZoCode);
        return this.getPtOpContractZoneModelByCode(map);
    }

    @Override
    public void deletePtOpContractZoneByCode(String tenantCode, String opcontractZoCode) throws ApiException {
        // A blank code or tenant returns silently. Otherwise the by-code delete must remove
        // exactly one row or it throws.
        if(StringUtils.isBlank(opcontractZoCode)){
            return;
        }
        if(StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opcontractZoCode", opcontractZoCode);
        this.delPtOpContractZoneModelByCode(map);
    }

    @Override
    public JSONObject checkImportList(JSONArray importList) throws ApiException {
        // The message is appended to the code string itself rather than passed as a separate
        // argument.
        if (Objects.isNull(importList) || importList.isEmpty()){
            throw new ApiException(SYS_CODE+".checkImportList.ex 参数为空");
        }
        // Each input row ends up in exactly one of the two lists. Passing rows become zone
        // domains, and failing rows stay import objects with a reason.
        List<PtOpContractZoneDomain> passList = new ArrayList<>(importList.size());
        List<PtOpContractZoneImportDomin> failList = new ArrayList<>();
        // fastjson converts each array element to the import type by matching field names.
        List<PtOpContractZoneImportDomin> importDomins = importList.toJavaList(PtOpContractZoneImportDomin.class);
        for (PtOpContractZoneImportDomin importZone : importDomins){
            // importCheck runs one contract count query per row, so 100 rows cost 100 queries.
            String errorInfo = importCheck(importZone);
            if(StringUtils.isBlank(errorInfo)){
                PtOpContractZoneDomain domain = new PtOpContractZoneDomain();
                try {
                    // A copy failure is logged and the row is put in failList.
                    BeanUtils.copyAllPropertys(domain, importZone);
                    passList.add(domain);
                } catch (Exception e) {
                    logger.error(SYS_CODE+".checkImportList", e);
                    importZone.setMemo("数据转换失败");
                    failList.add(importZone);
                }
            }else {
                // The failure reason is written into the row's memo so it is returned together
                // with the row.
                importZone.setMemo(errorInfo);
                failList.add(importZone);
            }
        }
        // The result holds the keys passList and failList. This method persists nothing; it only
        // sorts the rows.
        JSONObject result = new JSONObject();
        result.put("passList",passList);
        result.put("failList",failList);
        return result;
    }

    /**
     * Checks only that a contract code is present and that at least one contract row matches it.
     * Tenant is not part of the count filter.
     */
    private String importCheck(PtOpContractZoneImportDomin domain){
        String errorInfo = "";
        if (StringUtils.isBlank(domain.getOpcontractCode())){
            errorInfo += "合同编码 为空";
            return errorInfo;
        }
        // An anonymous HashMap subclass whose initializer puts the single contract-code filter; it
        // captures the domain parameter.
        int opcontractCodeCount = ptOpContractMapper.count(new HashMap<String, Object>() {{
            put("opcontractCode", domain.getOpcontractCode());
        }});
        // Any count of at least one passes, so a code that matches several contract rows is
        // accepted.
        if (opcontractCodeCount < 1){
            errorInfo += "合同编码 不存在";
            return errorInfo;
        }
        return errorInfo;
    }
}
