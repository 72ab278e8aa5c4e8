/*
 * Provides the service operations for two related record kinds, contract order sub records and
 * their sublist records, each backed by its own mapper injected through a setter. Public write
 * methods validate an incoming domain object, copy it onto a model, fill defaults, and hand it to
 * the mapper. Reads and queries go straight to the mapper by id, by tenant plus code, or by a
 * caller-built parameter map. The two halves mirror each other and share only the inherited logger
 * and the sub mapper's date query, which stamps both kinds. Write failures surface as ApiException
 * keyed by SYS_CODE, while read failures are logged and yield null or zero.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.dao.CoCorderSubMapper;
import com.talvibex.laser.service.contractorder.dao.CoCorderSublistMapper;
import com.talvibex.laser.service.contractorder.domain.CoCorderSubDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderSubReDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderSublistDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderSublistReDomain;
import com.talvibex.laser.service.contractorder.model.CoCorderSub;
import com.talvibex.laser.service.contractorder.model.CoCorderSublist;
import com.talvibex.laser.service.contractorder.service.CoCorderSubService;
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
 * 合同子表
 *
 */
public class CoCorderSubServiceImpl  extends BaseServiceImpl implements CoCorderSubService {
	/**
	 * Prefix for every log entry and ApiException key raised here; the method name and a suffix
	 * are appended to it: .ex when the mapper threw, .num when the row count was not exactly one,
	 * .null when no row changed.
	 */
	private static final String SYS_CODE = "co.CONTRACTORDER.CoCorderSubServiceImpl";

    /**
     * Mapper for sub records; it also supplies the system date used to stamp both record kinds, so
     * it must be injected even when only sublists are written.
     */
    private CoCorderSubMapper coCorderSubMapper;
    /**
     * Mapper for sublist records, injected through its setter; it must be set before any sublist
     * method runs.
     */
    private CoCorderSublistMapper coCorderSublistMapper;
    public void setCoCorderSubMapper(CoCorderSubMapper coCorderSubMapper) {
        this.coCorderSubMapper = coCorderSubMapper;
    }
    public void setCoCorderSublistMapper(CoCorderSublistMapper coCorderSublistMapper) {
        this.coCorderSublistMapper = coCorderSublistMapper;
    }
    /**
     * Reads the current date from the database through the sub mapper rather than the local clock;
     * if the query throws, the error is logged and null is returned, so callers may stamp null
     * timestamps.
     */
    private Date getSysDate() {
        try {
            return this.coCorderSubMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain object is acceptable, otherwise a message; only a
     * null argument and a blank tenant code are checked. Callers treat any non-blank result as a
     * rejection, so further checks should append a ';'-terminated message to info.
     */
    private String checkCorderSub(CoCorderSubDomain coCorderSubDomain) {
        String info = "";
        if (null == coCorderSubDomain) {
            return "参数为空";
        } 
        if(StringUtils.isBlank(coCorderSubDomain.getTenantCode())){
        	info += "TenantCode为空;";
        }        
        return info;
    }

    /**
     * Fills insert-time defaults on a freshly built model: dataState 0 and gmtCreate only when
     * absent, gmtModified always, and a UUID code when the code is blank. A caller-supplied code
     * is kept as the business key. The date is queried separately for create and modified, so the
     * two stamps can differ slightly.
     */
    private void setCorderSubDefault(CoCorderSub coCorderSub) {
        if (null == coCorderSub) {
            return;
        }
        if (null == coCorderSub.getDataState()) {
            coCorderSub.setDataState(0);
        }
        if (null == coCorderSub.getGmtCreate()) {
            coCorderSub.setGmtCreate(this.getSysDate());
        }
        coCorderSub.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(coCorderSub.getCorderSubCode())) {
            coCorderSub.setCorderSubCode(createUUIDString());
        }
    }

    private int getCorderSubMaxCode() {
         int maxCode=0;
         try {
             maxCode= this.coCorderSubMapper.getMaxCode();
         } catch (Exception e) {
             this.logger.error(SYS_CODE+".getCorderSubMaxCode", e);

         }
         return maxCode;
     }

    /**
     * The update path only refreshes gmtModified; gmtCreate, dataState and the code keep whatever
     * the copied-in domain and the loaded row left in them.
     */
    private void setCorderSubUpdataDefault(CoCorderSub coCorderSub) {
        if (null == coCorderSub) {
            return;
        }   
        coCorderSub.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception is wrapped so callers see one
     * ApiException type carrying the .ex key and the cause.
     */
    private void saveCorderSubModel(CoCorderSub coCorderSub) throws ApiException {
        if (null == coCorderSub) {
            return;
        }
        try{
            coCorderSubMapper.insert(coCorderSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCorderSubModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; null or empty lists are ignored, and a failure
     * reports the batch as a whole without naming the element that caused it.
     */
    private void saveCorderSubBatchModel(List<CoCorderSub> coCorderSubList) throws ApiException {
        if (null == coCorderSubList || coCorderSubList.isEmpty()) {
            return;
        }
        try{
            coCorderSubMapper.insertBatch(coCorderSubList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCorderSubBatchModel.ex", e);
        }
    }
    /**
     * Returns null for a null id, a missing row or a mapper exception alike; the exception case is
     * only visible in the log.
     */
    private CoCorderSub getCorderSubModelById(Integer corderSubId) {
        if (null == corderSubId) {
            return null;
        }
        try {
            return coCorderSubMapper.selectByPrimaryKey(corderSubId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCorderSubModelById", e);
        }
        return null;
    }

    /**
     * Looks a row up by the key map built by the public by-code getter, which always holds
     * tenantCode and corderSubCode, so the empty-map guard only matters for other callers.
     */
    private CoCorderSub getCorderSubModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return coCorderSubMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCorderSubModelByCode", e);
        }
        return null;
    }

    /**
     * Requires the delete to affect exactly one row: zero matches or several matches for the same
     * tenant and code both throw the .num error.
     */
    private void delCorderSubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count=0;
        try {
            count= coCorderSubMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delCorderSubModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delCorderSubModelByCode.num");
        }
    }

    /**
     * A null id returns without touching the database; otherwise the primary-key delete must
     * remove exactly one row, so deleting an id that no longer exists throws .num.
     */
    private void deleteCorderSubModel(Integer corderSubId) throws ApiException {
        if (null == corderSubId) {
            return;
        }
        int count=0;
        try {
            count=coCorderSubMapper.deleteByPrimaryKey(corderSubId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteCorderSubModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteCorderSubModel.num");
        }
    }
    /**
     * Writes the merged model back by primary key and insists on exactly one affected row, so an
     * update against a row removed since it was loaded fails with .num.
     */
    private void updateCorderSubModel(CoCorderSub coCorderSub) throws ApiException {
        if (null == coCorderSub) {
            return;
        }
        int count=0;
        try {
            count= coCorderSubMapper.updateByPrimaryKey(coCorderSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCorderSubModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateCorderSubModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change: corderSubId, the new dataState and the expected
     * oldDataState, then any extra entries from expmap. Because putAll runs last, an expmap key
     * with the same name replaces the fixed value, e.g. dataState 1 with expmap {dataState=2}
     * sends 2. Unlike delete and update, any positive count is accepted; only zero changed rows
     * throws .null. A null id or null dataState returns without a query.
     */
    private void updateStateCorderSubModel(Integer corderSubId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == corderSubId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("corderSubId", corderSubId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try {
            count= coCorderSubMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCorderSubModel.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateCorderSubModel.null");
        }
    }
    /**
     * Same as the id-based state change but keyed by tenantCode and corderSubCode; a blank code
     * returns without a query, while a null tenantCode is still passed through to the mapper.
     */
    private void updateStateCorderSubModelByCode(String tenantCode, String corderSubCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(corderSubCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderSubCode", corderSubCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try {
            count= coCorderSubMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCorderSubModelByCode.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateCorderSubModelByCode.null");
        }
    }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * on update this merges request values into the row loaded from the database. A copy failure
     * is logged and becomes a null return rather than an exception.
     */
    private CoCorderSub makeCorderSub(CoCorderSubDomain coCorderSubDomain, CoCorderSub coCorderSub) {
        if (null == coCorderSubDomain) {
            return null;
        }    
        if(null == coCorderSub){
            coCorderSub = new CoCorderSub();
        }
        try {
            BeanUtils.copyAllPropertys(coCorderSub, coCorderSubDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCorderSub", e);
            return null;
        }
        return coCorderSub;
    }

    private CoCorderSubReDomain makeCoCorderSubReDomain(CoCorderSub coCorderSub) {
        if (null == coCorderSub) {
            return null;
        }
        CoCorderSubReDomain coCorderSubReDomain = new CoCorderSubReDomain();
        try {
            BeanUtils.copyAllPropertys(coCorderSubReDomain, coCorderSub);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCoCorderSubReDomain", e);
            return null;
        }
        return coCorderSubReDomain;
    }

    /**
     * Runs the mapper query with the caller's map unchanged, so paging and filter keys are
     * whatever the mapper reads; an exception yields null instead of an empty list.
     */
    private List<CoCorderSub> queryCorderSubModelPage(Map<String, Object> parammap) {
        try {
            List<CoCorderSub> list = coCorderSubMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryCorderSubModel", e);
        }
        return null;
    }

    /**
     * Counts with the same parameter map as the query; an exception is logged and reported as zero
     * records.
     */
    private int countCorderSub(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = coCorderSubMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countCorderSub", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validate, copy into a new model, then apply insert
     * defaults, in that order so defaults see the copied values and only fill gaps. A validation
     * failure throws with the joined message, e.g. a blank tenant code gives the key
     * .saveCorderSub.checkCorderSub with message 'TenantCode为空;'.
     */
    private CoCorderSub createCoCorderSub(CoCorderSubDomain coCorderSubDomain) {
        String errMsg = this.checkCorderSub(coCorderSubDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveCorderSub.checkCorderSub", errMsg);
        }
        CoCorderSub coCorderSub = this.makeCorderSub(coCorderSubDomain, null);
        this.setCorderSubDefault(coCorderSub);
        return coCorderSub;
    }


	/**
	 * Sublist counterpart of checkCorderSub with the same two rules and the same contract that an
	 * empty string means valid.
	 */
	private String checkCorderSublist(CoCorderSublistDomain coCorderSublistDomain) {
        String info = "";
        if (null == coCorderSublistDomain) {
            return "参数为空";
        } 
        if(StringUtils.isBlank(coCorderSublistDomain.getTenantCode())){
        	info += "TenantCode为空;";
        }        
        return info;
    }

    /**
     * Insert defaults for a sublist model, matching the sub record rules; its timestamps also come
     * from the sub mapper's date query, not from the sublist mapper.
     */
    private void setCorderSublistDefault(CoCorderSublist coCorderSublist) {
        if (null == coCorderSublist) {
            return;
        }
        if (null == coCorderSublist.getDataState()) {
            coCorderSublist.setDataState(0);
        }
        if (null == coCorderSublist.getGmtCreate()) {
            coCorderSublist.setGmtCreate(this.getSysDate());
        }
        coCorderSublist.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(coCorderSublist.getCorderSublistCode())) {
            coCorderSublist.setCorderSublistCode(createUUIDString());
        }
    }

    private int getCorderSublistMaxCode() {
         int maxCode=0;
         try {
             maxCode= this.coCorderSublistMapper.getMaxCode();
         } catch (Exception e) {
             this.logger.error(SYS_CODE+".getCorderSublistMaxCode", e);

         }
         return maxCode;
     }

    /**
     * Only gmtModified is refreshed on a sublist update; everything else comes from the merged
     * model.
     */
    private void setCorderSublistUpdataDefault(CoCorderSublist coCorderSublist) {
        if (null == coCorderSublist) {
            return;
        }   
        coCorderSublist.setGmtModified(this.getSysDate());
    }

    /**
     * Single sublist insert; a null model is ignored and mapper exceptions become ApiException
     * with the .ex key.
     */
    private void saveCorderSublistModel(CoCorderSublist coCorderSublist) throws ApiException {
        if (null == coCorderSublist) {
            return;
        }
        try{
            coCorderSublistMapper.insert(coCorderSublist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCorderSublistModel.ex", e);
        }
    }

    /**
     * One mapper call for the whole sublist batch; null or empty input is a no-op.
     */
    private void saveCorderSublistBatchModel(List<CoCorderSublist> coCorderSublistList) throws ApiException {
        if (null == coCorderSublistList || coCorderSublistList.isEmpty()) {
            return;
        }
        try{
            coCorderSublistMapper.insertBatch(coCorderSublistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCorderSublistBatchModel.ex", e);
        }
    }
    /**
     * Null id, missing row and mapper exception all return null; only the log tells them apart.
     */
    private CoCorderSublist getCorderSublistModelById(Integer corderSublistId) {
        if (null == corderSublistId) {
            return null;
        }
        try {
            return coCorderSublistMapper.selectByPrimaryKey(corderSublistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCorderSublistModelById", e);
        }
        return null;
    }

    /**
     * The map always carries tenantCode and corderSublistCode when it comes from
     * getCorderSublistByCode, possibly with null values.
     */
    private CoCorderSublist getCorderSublistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return coCorderSublistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCorderSublistModelByCode", e);
        }
        return null;
    }

    /**
     * Deleting by tenant and code must remove exactly one sublist row; zero or several matches
     * throw .num.
     */
    private void delCorderSublistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count=0;
        try {
            count= coCorderSublistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delCorderSublistModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delCorderSublistModelByCode.num");
        }
    }

    /**
     * Primary-key delete of a sublist row; a null id is ignored, any count other than one throws.
     */
    private void deleteCorderSublistModel(Integer corderSublistId) throws ApiException {
        if (null == corderSublistId) {
            return;
        }
        int count=0;
        try {
            count=coCorderSublistMapper.deleteByPrimaryKey(corderSublistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteCorderSublistModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteCorderSublistModel.num");
        }
    }
    /**
     * Exactly one row must be updated, so a row deleted after it was loaded makes the update fail
     * with .num.
     */
    private void updateCorderSublistModel(CoCorderSublist coCorderSublist) throws ApiException {
        if (null == coCorderSublist) {
            return;
        }
        int count=0;
        try {
            count= coCorderSublistMapper.updateByPrimaryKey(coCorderSublist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCorderSublistModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateCorderSublistModel.num");
        }
    }

    /**
     * Sublist state change keyed by corderSublistId; expmap entries are merged last and can
     * override the fixed keys, and zero changed rows throws .null while several are accepted.
     */
    private void updateStateCorderSublistModel(Integer corderSublistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == corderSublistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("corderSublistId", corderSublistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try {
            count= coCorderSublistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCorderSublistModel.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateCorderSublistModel.null");
        }
    }
    /**
     * Code-keyed sublist state change; a blank code or null dataState returns without a query, and
     * tenantCode goes to the mapper as given.
     */
    private void updateStateCorderSublistModelByCode(String tenantCode, String corderSublistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(corderSublistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderSublistCode", corderSublistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try {
            count= coCorderSublistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCorderSublistModelByCode.ex",e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateCorderSublistModelByCode.null");
        }
    }
    /**
     * Overlays the domain's properties on an existing sublist model or a new one; a copy exception
     * is logged and returns null.
     */
    private CoCorderSublist makeCorderSublist(CoCorderSublistDomain coCorderSublistDomain, CoCorderSublist coCorderSublist) {
        if (null == coCorderSublistDomain) {
            return null;
        }    
        if(null == coCorderSublist){
            coCorderSublist = new CoCorderSublist();
        }
        try {
            BeanUtils.copyAllPropertys(coCorderSublist, coCorderSublistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCorderSublist", e);
            return null;
        }
        return coCorderSublist;
    }

    private CoCorderSublistReDomain makeCoCorderSublistReDomain(CoCorderSublist coCorderSublist) {
        if (null == coCorderSublist) {
            return null;
        }
        CoCorderSublistReDomain coCorderSublistReDomain = new CoCorderSublistReDomain();
        try {
            BeanUtils.copyAllPropertys(coCorderSublistReDomain, coCorderSublist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCoCorderSublistReDomain", e);
            return null;
        }
        return coCorderSublistReDomain;
    }

    /**
     * Caller's map goes to the mapper as is; an exception gives null, not an empty list.
     */
    private List<CoCorderSublist> queryCorderSublistModelPage(Map<String, Object> parammap) {
        try {
            List<CoCorderSublist> list = coCorderSublistMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryCorderSublistModel", e);
        }
        return null;
    }

    /**
     * A mapper failure is logged and counted as zero.
     */
    private int countCorderSublist(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = coCorderSublistMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countCorderSublist", e);
        }
        return count;
    }

    /**
     * Validation, copy and defaults run in that order for each new sublist model; a failed check
     * throws before any copy.
     */
    private CoCorderSublist createCoCorderSublist(CoCorderSublistDomain coCorderSublistDomain) {
        String errMsg = this.checkCorderSublist(coCorderSublistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveCorderSublist.checkCorderSublist", errMsg);
        }
        CoCorderSublist coCorderSublist = this.makeCorderSublist(coCorderSublistDomain, null);
        this.setCorderSublistDefault(coCorderSublist);
        return coCorderSublist;
    }


    /**
     * Returns the stored code, which is either the caller's own code or the UUID generated in
     * setCorderSubDefault.
     */
    @Override
    public String saveCorderSub(CoCorderSubDomain coCorderSubDomain) throws ApiException {
        CoCorderSub coCorderSub=this.createCoCorderSub(coCorderSubDomain);
        this.saveCorderSubModel(coCorderSub);
        return coCorderSub.getCorderSubCode();
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so an invalid
     * element throws before anything is written. The return value is the code of the last element
     * only, e.g. three domains with codes A, B and C return C; a null or empty list returns null.
     */
    @Override
    public String saveCorderSubBatch(List<CoCorderSubDomain> coCorderSubDomainList) throws ApiException {
        if (null == coCorderSubDomainList || coCorderSubDomainList.isEmpty()) {
            return null;
        }
        List<CoCorderSub> coCorderSubList=new ArrayList<CoCorderSub>();
        String info="";
        for (CoCorderSubDomain coCorderSubDomain : coCorderSubDomainList) {
            CoCorderSub go=this.createCoCorderSub(coCorderSubDomain);
            info=go.getCorderSubCode();
            coCorderSubList.add(go);
        }
        this.saveCorderSubBatchModel(coCorderSubList);
        return info;
    }


    /**
     * Delegates unchanged; the guard, the expmap override rule and the zero-row error live in
     * updateStateCorderSubModel.
     */
    @Override
    public void updateCorderSubState(Integer corderSubId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCorderSubModel(corderSubId, dataState, oldDataState, map);
    }

    /**
     * Delegates to the code-keyed state change, which needs a non-blank code and a non-null
     * dataState to do anything.
     */
    @Override
    public void updateCorderSubStateByCode(String tenantCode, String corderSubCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCorderSubModelByCode(tenantCode, corderSubCode, dataState, oldDataState, map);
    }



    /**
     * Validates first so a null domain is rejected before its id is read; the row is then loaded,
     * overlaid with the domain's values and stamped, and the write must hit exactly one row. A
     * missing row throws .null with the message '数据为空'.
     */
    @Override
    public void updateCorderSub(CoCorderSubDomain coCorderSubDomain) throws ApiException {
        String errMsg = this.checkCorderSub(coCorderSubDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateCorderSub.checkCorderSub", errMsg);
        }
        CoCorderSub oldCoCorderSub=this.getCorderSubModelById(coCorderSubDomain.getCorderSubId());
        if(null == oldCoCorderSub){
              throw new ApiException(SYS_CODE+".updateCorderSub.null", "数据为空");
        }
        CoCorderSub coCorderSub=this.makeCorderSub(coCorderSubDomain,oldCoCorderSub);
        this.setCorderSubUpdataDefault(coCorderSub);
        this.updateCorderSubModel(coCorderSub);
    }

     /**
      * Returns null when the id is null, no row exists or the mapper fails.
      */
     @Override
    public CoCorderSub getCorderSub(Integer corderSubId) {
        return this.getCorderSubModelById(corderSubId);
    }

    /**
     * A null id does nothing; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteCorderSub(Integer corderSubId) throws ApiException {
        this.deleteCorderSubModel(corderSubId);
    }

    /**
     * Issues the list query and a separate count with the same map; only the record count is set
     * on PageTools here. If either mapper call fails, the result carries a null list or a zero
     * count rather than an error.
     */
    @Override
    public QueryResult<CoCorderSub> queryCorderSubPage(Map<String, Object> map) {
        List<CoCorderSub> list = this.queryCorderSubModelPage(map);
        QueryResult<CoCorderSub> result = new QueryResult<CoCorderSub>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCorderSub(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Null arguments are still put into the map, so the lookup reaches the mapper with null values
     * instead of being short-circuited.
     */
    @Override
    public CoCorderSub getCorderSubByCode(String tenantCode, String corderSubCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderSubCode", corderSubCode);
        return this.getCorderSubModelByCode(map);
    }
    /**
     * Deletes by tenant and code and throws unless exactly one row matched.
     */
    @Override
    public void deleteCorderSubByCode(String tenantCode, String corderSubCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderSubCode", corderSubCode);
        this.delCorderSubModelByCode(map);
    }
    /**
     * Returns the sublist code actually stored, supplied or generated.
     */
    @Override
    public String saveCorderSublist(CoCorderSublistDomain coCorderSublistDomain) throws ApiException {
        CoCorderSublist coCorderSublist=this.createCoCorderSublist(coCorderSublistDomain);
        this.saveCorderSublistModel(coCorderSublist);
        return coCorderSublist.getCorderSublistCode();
    }

    /**
     * All sublist elements pass validation and defaults before the one batch insert; the code of
     * the last element is returned, and null or empty input returns null.
     */
    @Override
    public String saveCorderSublistBatch(List<CoCorderSublistDomain> coCorderSublistDomainList) throws ApiException {
        if (null == coCorderSublistDomainList || coCorderSublistDomainList.isEmpty()) {
            return null;
        }
        List<CoCorderSublist> coCorderSublistList=new ArrayList<CoCorderSublist>();
        String info="";
        for (CoCorderSublistDomain coCorderSublistDomain : coCorderSublistDomainList) {
            CoCorderSublist go=this.createCoCorderSublist(coCorderSublistDomain);
            info=go.getCorderSublistCode();
            coCorderSublistList.add(go);
        }
        this.saveCorderSublistBatchModel(coCorderSublistList);
        return info;
    }


    /**
     * Delegates to the id-keyed sublist state change without adding checks.
     */
    @Override
    public void updateCorderSublistState(Integer corderSublistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCorderSublistModel(corderSublistId, dataState, oldDataState, map);
    }

    /**
     * Delegates to the code-keyed sublist state change; a blank code makes it a no-op.
     */
    @Override
    public void updateCorderSublistStateByCode(String tenantCode, String corderSublistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateCorderSublistModelByCode(tenantCode, corderSublistCode, dataState, oldDataState, map);
    }



    /**
     * Check, load by id, merge, stamp and write, in that order; a missing row throws '数据为空' and
     * the write must change exactly one row.
     */
    @Override
    public void updateCorderSublist(CoCorderSublistDomain coCorderSublistDomain) throws ApiException {
        String errMsg = this.checkCorderSublist(coCorderSublistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateCorderSublist.checkCorderSublist", errMsg);
        }
        CoCorderSublist oldCoCorderSublist=this.getCorderSublistModelById(coCorderSublistDomain.getCorderSublistId());
        if(null == oldCoCorderSublist){
              throw new ApiException(SYS_CODE+".updateCorderSublist.null", "数据为空");
        }
        CoCorderSublist coCorderSublist=this.makeCorderSublist(coCorderSublistDomain,oldCoCorderSublist);
        this.setCorderSublistUpdataDefault(coCorderSublist);
        this.updateCorderSublistModel(coCorderSublist);
    }

     /**
      * Null for a null id, a missing row or a mapper failure.
      */
     @Override
    public CoCorderSublist getCorderSublist(Integer corderSublistId) {
        return this.getCorderSublistModelById(corderSublistId);
    }

    /**
     * A null id is ignored; otherwise exactly one sublist row must be deleted.
     */
    @Override
    public void deleteCorderSublist(Integer corderSublistId) throws ApiException {
        this.deleteCorderSublistModel(corderSublistId);
    }

    /**
     * List and count come from two mapper calls with the same map; a failure in either is logged
     * and shows up as a null list or zero count.
     */
    @Override
    public QueryResult<CoCorderSublist> queryCorderSublistPage(Map<String, Object> map) {
        List<CoCorderSublist> list = this.queryCorderSublistModelPage(map);
        QueryResult<CoCorderSublist> result = new QueryResult<CoCorderSublist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCorderSublist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are put even when null, so the empty-map guard in getCorderSublistModelByCode
     * never trips from here.
     */
    @Override
    public CoCorderSublist getCorderSublistByCode(String tenantCode, String corderSublistCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderSublistCode", corderSublistCode);
        return this.getCorderSublistModelByCode(map);
    }
    /**
     * Tenant and code deletion succeeds only when exactly one sublist row matches.
     */
    @Override
    public void deleteCorderSublistByCode(String tenantCode, String corderSublistCode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderSublistCode", corderSublistCode);
        this.delCorderSublistModelByCode(map);
    }
}
