/*
 * Creates, updates, deletes, looks up and pages RsRtag records stored through RsRtagMapper, which
 * must be injected by its setter before any call. Public write methods validate the incoming
 * domain, copy it onto a model and fill defaults such as timestamps, state and a generated code.
 * They then hand it to private helpers that wrap single mapper calls. Read helpers log failures
 * and return null or zero. Write helpers turn failures and unexpected row counts into
 * ApiException, so callers see a bad write as an exception and a bad read as an empty result.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsRtagMapper;
import com.talvibex.laser.service.resources.domain.RsRtagDomain;
import com.talvibex.laser.service.resources.domain.RsRtagReDomain;
import com.talvibex.laser.service.resources.model.RsRtag;
import com.talvibex.laser.service.resources.service.RsRtagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsRtagServiceImpl extends BaseServiceImpl implements RsRtagService {
    /**
     * Prefix for every log entry and ApiException code raised here, combined with the helper name
     * and a suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "rs.RsRtagServiceImpl";
    
    private RsRtagMapper rsRtagMapper;

    public void setRsRtagMapper(RsRtagMapper rsRtagMapper) {
        this.rsRtagMapper = rsRtagMapper;
    }
    /**
     * Reads the current time from the database through the mapper, not the JVM clock; on failure
     * it logs and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try{
            return this.rsRtagMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain is valid and a non-blank message otherwise; callers
     * treat any non-blank result as a rejection. A null domain returns at once, and a blank tenant
     * code appends a message ending in ';'.
     */
    private String checkRtag(RsRtagDomain rsRtagDomain) {
        String rMsg = "";
        if(null == rsRtagDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(rsRtagDomain.getTenantCode())){
            rMsg += "TenantCode为空;";
        }
        return rMsg;
    }
    /**
     * Fills only the values the copied domain left empty: dataState becomes 0 and gmtCreate the
     * database time. gmtModified is always overwritten. A blank rtagCode gets a generated number
     * keyed by "RsRtag"/"rsRtag" and the record's tenant code, so saved records carry a code.
     */
    private void setRtagDefault(RsRtag rsRtag) {
        if(null == rsRtag){
            return;
        }
        if(null == rsRtag.getDataState()){
            rsRtag.setDataState(0);
        }
        if(null == rsRtag.getGmtCreate()){
            rsRtag.setGmtCreate(this.getSysDate());
        }
        rsRtag.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(rsRtag.getRtagCode())){
            rsRtag.setRtagCode(this.getNo(null, "RsRtag", "rsRtag", rsRtag.getTenantCode()));
        }
    }
    private int getRtagMaxCode() {
        int maxCode = 0;
        try{
            maxCode = this.rsRtagMapper.getMaxCode();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getRtagMaxCode", e);
        }
        return maxCode;
    }
    private void setRtagUpdataDefault(RsRtag rsRtag) {
        if(null == rsRtag){
            return;
        }
        rsRtag.setGmtModified(getSysDate());
    }
    /**
     * Inserts one record and wraps any mapper failure in an ApiException; a null model is skipped
     * without error.
     */
    private void saveRtagModel(RsRtag rsRtag) throws ApiException {
        if (null == rsRtag) {
            return;
        }
        try{
            this.rsRtagMapper.insert(rsRtag);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveRtagModel.ex", e);
        }
    }
    /**
     * Sends the whole list to one insertBatch call; a null or empty list returns without touching
     * the mapper.
     */
    private void saveRtagBatchModel(List<RsRtag> rsRtagList) throws ApiException {
        if(null == rsRtagList || rsRtagList.isEmpty()){
            return;
        }
        try {
            this.rsRtagMapper.insertBatch(rsRtagList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveRtagBatchModel.ex", e);
        }
    }
    /**
     * Returns null both for a null id and when the lookup fails, since the exception is only
     * logged.
     */
    private RsRtag getRtagModelById(Integer rtagId) {
        if(null == rtagId){
            return null;
        }
        RsRtag rsRtag = null;
        try{
            rsRtag = this.rsRtagMapper.selectByPrimaryKey(rtagId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getRtagModelById", e);
        }
        return rsRtag;
    }
    private RsRtag getRtagModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        RsRtag rsRtag = null;
        try{
            rsRtag = this.rsRtagMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getRtagModelByCode", e);
        }
        return rsRtag;
    }
    /**
     * Deletes by tenant code and rtag code and throws unless exactly one row was removed, so zero
     * matches or several matches both fail.
     */
    private void delRtagModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.rsRtagMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delRtagModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delRtagModelByCode.num");
        }
    }
    /**
     * A deleted row count other than exactly 1 is treated as failure, so deleting an id that does
     * not exist raises ApiException with the ".num" suffix.
     */
    private void deleteRtagModel(Integer rtagId) throws ApiException {
        if (null == rtagId) {
            return;
        }
        int num = 0;
        try{
            num = this.rsRtagMapper.deleteByPrimaryKey(rtagId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteRtagModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteRtagModel.num");
        }
    }
    /**
     * Writes the full model by primary key and requires exactly one updated row.
     */
    private void updateRtagModel(RsRtag rsRtag) throws ApiException {
        if (null == rsRtag) {
            return;
        }
        int num = 0;
        try{
            num = this.rsRtagMapper.updateByPrimaryKey(rsRtag);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateRtagModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateRtagModel.num");
        }
    }
    /**
     * The key map is built first and expmap is merged afterwards, so expmap entries win on equal
     * keys. For example, rtagId 5, dataState 1 and expmap {"dataState": 2} sends dataState 2.
     * Unlike delete and update, any positive row count is accepted here, and only zero fails.
     */
    private void updateStateRtagModel(Integer rtagId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == rtagId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rtagId", rtagId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.rsRtagMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRtagModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateRtagModel.null");
        }
    }
    /**
     * Code-based counterpart of the id version: a blank rtagCode or null dataState returns without
     * any update, expmap overrides the built keys the same way, and zero affected rows throws.
     */
    private void updateStateRtagModelByCode(String tenantCode, String rtagCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(rtagCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rtagCode", rtagCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.rsRtagMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRtagModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateRtagModelByCode.null");
        }
    }
    /**
     * When an existing rsRtag is passed, its fields are overwritten in place from the domain.
     * Throws ApiException on a copy failure.
     */
    private RsRtag makeRtag(RsRtagDomain rsRtagDomain, RsRtag rsRtag) {
        if (null == rsRtagDomain) {
            return null;
        }
        if(null == rsRtag){
            rsRtag = new RsRtag();
        }
        try {
            BeanUtils.copyAllPropertys(rsRtag, rsRtagDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRtag", e);
            throw new ApiException(SYS_CODE+".makeRtag.ex", e);
        }
        return rsRtag;
    }
    @SuppressWarnings("unused")
    private RsRtagReDomain makeRsRtagReDomain(RsRtag rsRtag) {
        if (null == rsRtag) {
            return null;
        }
        RsRtagReDomain reDomain = new RsRtagReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsRtag);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRsRtagReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list when the query throws, because the failure is only
     * logged.
     */
    private List<RsRtag> queryRtagModelPage(Map<String, Object> parammap) {
        List<RsRtag> list = null;
        try{
            list = this.rsRtagMapper.query(parammap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRtagModel", e);
        }
        return list;
    }
    /**
     * A failing count is logged and reported as 0.
     */
    private int countRtag(Map<String, Object> parammap) {
        int count = 0;
        try{
            count = this.rsRtagMapper.count(parammap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".countRtag", e);
        }
        return count;
    }
    /**
     * Validation runs before the copy so an invalid domain never reaches the model. Defaults run
     * after the copy so they fill only what the domain left empty, except gmtModified, which is
     * always set.
     */
    private RsRtag createRsRtag(RsRtagDomain rsRtagDomain) {
        String checkRtag = this.checkRtag(rsRtagDomain);
        if(StringUtils.isNotBlank(checkRtag)){
            throw new ApiException(SYS_CODE+".saveRtag.checkRtag", checkRtag);
        }
        RsRtag rsRtag = this.makeRtag(rsRtagDomain, null);
        this.setRtagDefault(rsRtag);
        return rsRtag;
    }
    /**
     * Returns the record's code, either the one supplied in the domain or the one generated while
     * defaults were filled.
     */
    @Override
    public String saveRtag(RsRtagDomain rsRtagDomain) throws ApiException {
        RsRtag rsRtag = this.createRsRtag(rsRtagDomain);
        this.saveRtagModel(rsRtag);
        return rsRtag.getRtagCode();
    }
    /**
     * Every domain is validated and built before the single batch insert, so one invalid entry
     * aborts the call with nothing inserted. Only the code of the last entry is returned; for
     * entries with codes A, B and C the result is C. A null or empty list returns null.
     */
    @Override
    public String saveRtagBatch(List<RsRtagDomain> rsRtagDomainList) throws ApiException {
        if(null == rsRtagDomainList || rsRtagDomainList.isEmpty()){
            return null;
        }
        List<RsRtag> rsRtagList = new ArrayList<RsRtag>();
        String rMsg="";
        for (RsRtagDomain rsRtagDomain : rsRtagDomainList) {
            RsRtag rsRtag = this.createRsRtag(rsRtagDomain);
            rMsg = rsRtag.getRtagCode();
            rsRtagList.add(rsRtag);
        }
        this.saveRtagBatchModel(rsRtagList);
        return rMsg;
    }
    @Override
    public void updateRtagState(Integer rtagId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        this.updateStateRtagModel(rtagId, dataState, oldDataState, expmap);
    }
    @Override
    public void updateRtagStateByCode(String tenantCode, String rtagCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)throws ApiException{
        this.updateStateRtagModelByCode(tenantCode, rtagCode, dataState, oldDataState, expmap);
    }
    /**
     * checkRtag runs first and rejects a null domain, so the getRtagId call below cannot hit a
     * null. The stored row is then loaded and the domain is copied over it. Only gmtModified is
     * refreshed, and the update must touch exactly one row.
     */
    @Override
    public void updateRtag(RsRtagDomain rsRtagDomain) throws ApiException {
        String checkRtag = this.checkRtag(rsRtagDomain);
        if(StringUtils.isNotBlank(checkRtag)){
            throw new ApiException(SYS_CODE+".updateRtag.checkRtag", checkRtag);
        }
        RsRtag rsRtagg = this.getRtagModelById(rsRtagDomain.getRtagId());
        if(null == rsRtagg){
            throw new ApiException(SYS_CODE+".updateRtag.null", "数据为空");
        }
        RsRtag rsRtag = this.makeRtag(rsRtagDomain, rsRtagg);
        this.setRtagUpdataDefault(rsRtag);
        this.updateRtagModel(rsRtag);
    }
    @Override
    public RsRtag getRtag(Integer rtagId) {
        return this.getRtagModelById(rtagId);
    }
    @Override
    public void deleteRtag(Integer rtagId) throws ApiException {
        this.deleteRtagModel(rtagId);
    }
    /**
     * The list and the record count come from two separate mapper calls with the same parameter
     * map. Only recordCount is set on the PageTools. If the query fails the list is null, and if
     * the count fails it is 0.
     */
    @Override
    public QueryResult<RsRtag> queryRtagPage(Map<String, Object> map) {
        List<RsRtag> list = this.queryRtagModelPage(map);
        QueryResult<RsRtag> queryResult = new QueryResult<RsRtag>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countRtag(map));
        queryResult.setPageTools(page);
        queryResult.setList(list);       
        return queryResult;
    }
    /**
     * The map always holds both keys, even when their values are null, so the empty-map guard in
     * getRtagModelByCode never returns early here.
     */
    @Override
    public RsRtag getRtagByCode(String tenantCode, String rtagCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rtagCode", rtagCode);
        return getRtagModelByCode(map);
    }
    /**
     * Throws unless exactly one row matches the tenant code and rtag code.
     */
    @Override
    public void deleteRtagByCode(String tenantCode, String rtagCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rtagCode", rtagCode);
        delRtagModelByCode(map);
    }
}
