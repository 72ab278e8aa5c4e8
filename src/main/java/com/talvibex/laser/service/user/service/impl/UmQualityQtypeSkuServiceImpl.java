/*
 * Provides create, read, update, state-change, delete and paged query operations for quality type
 * SKU records, handing all persistence work to an injected mapper. Public methods validate input,
 * convert between the domain object and the persistence model by property copy, fill default
 * fields, and then call private wrappers around the mapper. Read wrappers log failures and return
 * null or zero. Write wrappers rethrow failures as ApiException, and single-row writes also throw
 * when the affected row count is not the expected one. The mapper must be injected through its
 * setter before any method is used.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmQualityQtypeSkuMapper;
import com.talvibex.laser.service.user.domain.UmQualityQtypeSkuDomain;
import com.talvibex.laser.service.user.domain.UmQualityQtypeSkuReDomain;
import com.talvibex.laser.service.user.model.UmQualityQtypeSku;
import com.talvibex.laser.service.user.service.UmQualityQtypeSkuService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmQualityQtypeSkuServiceImpl extends BaseServiceImpl  implements UmQualityQtypeSkuService {
    /**
     * Prefixes every log message and ApiException code raised here; the suffix tells which step
     * failed, such as ".ex" for a mapper exception or ".num" and ".null" for an unexpected row
     * count.
     */
    private static final String SYS_CODE = "um.USER.UmQualityQtypeSkuServiceImpl";

    /**
     * Assigned only through the setter below; no constructor sets it.
     */
    private UmQualityQtypeSkuMapper umQualityQtypeSkuMapper;
    public void setUmQualityQtypeSkuMapper(UmQualityQtypeSkuMapper umQualityQtypeSkuMapper) {
        this.umQualityQtypeSkuMapper = umQualityQtypeSkuMapper;
    }
    /**
     * Takes the current time from the database instead of the JVM clock, so timestamps follow the
     * database server. On failure it logs and returns null, so gmtCreate and gmtModified can end
     * up null.
     */
    private Date getSysDate() {
        try{
            return this.umQualityQtypeSkuMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when valid, otherwise messages that each end in a semicolon; callers
     * treat any non-blank result as a failure. Only the tenant code is checked, and a null domain
     * yields the fixed null-parameter message.
     */
    private String checkQualityQtypeSku(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain) {
        if (null == umQualityQtypeSkuDomain){
            return "参数为空";
        }
        String strResult="";
    	if (StringUtils.isBlank(umQualityQtypeSkuDomain.getTenantCode())){
    			strResult+="TenantCode为空;";
    	}
        return strResult;
    }

    /**
     * Applied only to new records: dataState becomes 0 when null, a caller-supplied gmtCreate is
     * kept, and gmtModified is always overwritten.
     */
    private void setQualityQtypeSkuDefault(UmQualityQtypeSku umQualityQtypeSku) {
        if (null == umQualityQtypeSku) {
            return;
        }
        if (null == umQualityQtypeSku.getDataState()) {
            umQualityQtypeSku.setDataState(0);
        }
        // Fetched once so that a new record gets identical create and modified times.
        Date sysDate = this.getSysDate();
        if (null == umQualityQtypeSku.getGmtCreate()) {
            umQualityQtypeSku.setGmtCreate(sysDate);
        }
        umQualityQtypeSku.setGmtModified(sysDate);
        // A caller-supplied code is kept; getNo runs only when the code is blank, and the
        // resulting code is what saveQualityQtypeSku returns.
        if (StringUtils.isBlank(umQualityQtypeSku.getQualityQtypeskuCode())) {
        	umQualityQtypeSku.setQualityQtypeskuCode(getNo(null, "UmQualityQtypeSku", "umQualityQtypeSku", umQualityQtypeSku.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call fails, so a 0 here cannot be told apart from a real 0
     * result.
     */
    private int getQualityQtypeSkuMaxCode() {
        int maxCode = 0;
        try{
            return this.umQualityQtypeSkuMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getQualityQtypeSkuMaxCode", e);
            return maxCode;
        }
    }

    /**
     * Touches only gmtModified; dataState and gmtCreate keep whatever the model already holds,
     * which on update is the row loaded from the database.
     */
    private void setQualityQtypeSkuUpdataDefault(UmQualityQtypeSku umQualityQtypeSku) {
        if (null == umQualityQtypeSku) {
            return;
        }
        umQualityQtypeSku.setGmtModified(this.getSysDate());
    }

    /**
     * Wraps any insert failure in ApiException with the cause attached; unlike update and delete,
     * no row count is checked.
     */
    private void saveQualityQtypeSkuModel(UmQualityQtypeSku umQualityQtypeSku) throws ApiException {
        if (null == umQualityQtypeSku) {
            return;
        }
        try{
            this.umQualityQtypeSkuMapper.insert(umQualityQtypeSku);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveQualityQtypeSkuModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is called, so insertBatch never receives an
     * empty list.
     */
    private void saveQualityQtypeSkuBatchModel(List<UmQualityQtypeSku> umQualityQtypeSkuList) throws ApiException {
        if (null == umQualityQtypeSkuList || umQualityQtypeSkuList.isEmpty()){
            return;
        }
        try{
            this.umQualityQtypeSkuMapper.insertBatch(umQualityQtypeSkuList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveQualityQtypeSkuBatchModel.ex",e);
        }
    }

    /**
     * Returns null both for a missing row and for a failed query, and callers cannot tell the two
     * apart.
     */
    private UmQualityQtypeSku getQualityQtypeSkuModelById(Integer qualityQtypeskuId) {
        if (null == qualityQtypeskuId) {
            return null;
        }
        try{
            return this.umQualityQtypeSkuMapper.selectByPrimaryKey(qualityQtypeskuId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getQualityQtypeSkuModelById", e);
            return null;
        }
    }

    /**
     * Expects the map built by getQualityQtypeSkuByCode, holding tenantCode and
     * qualityQtypeskuCode.
     */
    private UmQualityQtypeSku getQualityQtypeSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.umQualityQtypeSkuMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getQualityQtypeSkuModelByCode", e);
            return null;
        }
    }

    /**
     * Throws unless exactly one row is removed, so both an absent record and a code matching
     * several rows raise the ".num" exception.
     */
    private void delQualityQtypeSkuModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()){
            return ;
        }
        int count = 0;
        try{
        	count  = this.umQualityQtypeSkuMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".delQualityQtypeSkuModelByCode.ex", e);
        }
        // For example, deleting a code that was already removed gives count 0 and throws here.
        if(1!=count){
            throw new ApiException(SYS_CODE+".delQualityQtypeSkuModelByCode.num");
        }
    }
    
    /**
     * Follows the same exactly-one-row rule as the delete by code above, so deleting an absent id
     * throws.
     */
    private void deleteQualityQtypeSkuModel(Integer qualityQtypeskuId) throws ApiException {
        if (null == qualityQtypeskuId) {
            return;
        }
        int count = 0;
        try{
            count = this.umQualityQtypeSkuMapper.deleteByPrimaryKey(qualityQtypeskuId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteQualityQtypeSkuModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteQualityQtypeSkuModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateQualityQtypeSkuModel(UmQualityQtypeSku umQualityQtypeSku) throws ApiException {
        if (null == umQualityQtypeSku) {
            return;
        }
        int count = 0;
        try{
            count = this.umQualityQtypeSkuMapper.updateByPrimaryKey(umQualityQtypeSku);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateQualityQtypeSkuModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateQualityQtypeSkuModel.num");
        }
    }

    /**
     * A null id or a null dataState returns without any change or error. Unlike the single-row
     * writes, any positive count passes, and only 0 rows raises the ".null" exception.
     */
    private void updateStateQualityQtypeSkuModel(Integer qualityQtypeskuId, Integer dataState,  Integer oldDataState, Map<String, Object>exMap) throws ApiException {
        if (null == qualityQtypeskuId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("qualityQtypeskuId", qualityQtypeskuId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Merged after the fixed keys, so an exMap entry with the same name, such as dataState,
        // replaces the value set above.
        if (null != exMap && !exMap.isEmpty()) {
            paramMap.putAll(exMap);
        }
        int count = 0;
        try{
            count = this.umQualityQtypeSkuMapper.updateStateByPrimaryKey(paramMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateQualityQtypeSkuModel.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateQualityQtypeSkuModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code. tenantCode is not checked here,
     * although the public caller rejects a blank one.
     */
    private void updateStateQualityQtypeSkuModelByCode(String tenantCode, String qualityQtypeskuCode, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException {
        if (StringUtils.isBlank(qualityQtypeskuCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("qualityQtypeskuCode", qualityQtypeskuCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != exMap && !exMap.isEmpty()) {
            paramMap.putAll(exMap);
        }
        int count = 0;
        try{
            count = this.umQualityQtypeSkuMapper.updateStateByCode(paramMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateQualityQtypeSkuModelByCode.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateQualityQtypeSkuModelByCode.null");
        }
    }

    /**
     * Fills the given target in place when one is passed (the loaded row on update), otherwise a
     * new model. On a copy failure it logs and returns null instead of throwing.
     */
    private UmQualityQtypeSku makeQualityQtypeSku(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain, UmQualityQtypeSku umQualityQtypeSku) {
        if (null == umQualityQtypeSkuDomain) {
            return null;
        }
        if (null == umQualityQtypeSku) {
            umQualityQtypeSku= new UmQualityQtypeSku();
        }
        try {
            // Target comes first and source second; reversing them would copy the empty model onto
            // the domain.
            BeanUtils.copyAllPropertys(umQualityQtypeSku, umQualityQtypeSkuDomain);
            return umQualityQtypeSku;
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".makeQualityQtypeSku", e);
            return null;
        }
    }

    /**
     * Converts a stored model into the return-domain type, returning null for null input or a
     * failed copy.
     */
    private UmQualityQtypeSkuReDomain makeUmQualityQtypeSkuReDomain(UmQualityQtypeSku umQualityQtypeSku) {
        if (null == umQualityQtypeSku) {
            return null;
        }
        UmQualityQtypeSkuReDomain umQualityQtypeSkuReDomain = new UmQualityQtypeSkuReDomain();
        try{
            BeanUtils.copyAllPropertys(umQualityQtypeSkuReDomain, umQualityQtypeSku);
            return umQualityQtypeSkuReDomain;
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".makeUmQualityQtypeSkuReDomain", e);
            return null;
        }
    }

    /**
     * Passes the caller's map straight to the mapper. Returns null on failure, so the page result
     * can carry a null list.
     */
    private List<UmQualityQtypeSku> queryQualityQtypeSkuModelPage(Map<String, Object> map){
        try{
            return this.umQualityQtypeSkuMapper.query(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".queryQualityQtypeSkuModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks like an empty result.
     */
    private int countQualityQtypeSku(Map<String, Object> map) {
        int count = 0;
        try{
            count = this.umQualityQtypeSkuMapper.count(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".countQualityQtypeSku", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves. It validates first and throws with the collected messages
     * as detail, then copies and fills defaults.
     */
    private UmQualityQtypeSku createUmQualityQtypeSku(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain) {
        String checkQualityQtypeSku = this.checkQualityQtypeSku(umQualityQtypeSkuDomain);
        if (StringUtils.isNotBlank(checkQualityQtypeSku)) {
            throw new ApiException(SYS_CODE + ".saveQualityQtypeSku.checkQualityQtypeSku", checkQualityQtypeSku);
        }
        UmQualityQtypeSku umQualityQtypeSku = this.makeQualityQtypeSku(umQualityQtypeSkuDomain, null);
        this.setQualityQtypeSkuDefault(umQualityQtypeSku);
        return umQualityQtypeSku;
    }

    /**
     * Returns the stored record's code, either the caller's or the one generated in
     * setQualityQtypeSkuDefault.
     */
    @Override
    public String saveQualityQtypeSku(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain) throws ApiException {
        UmQualityQtypeSku umQualityQtypeSku =this.createUmQualityQtypeSku(umQualityQtypeSkuDomain);
        this.saveQualityQtypeSkuModel(umQualityQtypeSku);
        return umQualityQtypeSku.getQualityQtypeskuCode();
    }

    /**
     * Every item is validated and converted before the single batch insert, so a bad third item
     * throws before anything is inserted. Only the last item's code is returned; for items coded
     * A, B, C the result is "C". A null or empty list returns null.
     */
    @Override
    public String saveQualityQtypeSkuBatch(List<UmQualityQtypeSkuDomain> umQualityQtypeSkuDomainList) throws ApiException {
        if(null == umQualityQtypeSkuDomainList || umQualityQtypeSkuDomainList.isEmpty()){
            return null;
        }
        
        List<UmQualityQtypeSku> umQualityQtypeSkuList = new ArrayList<>();
        String qualityQtypeskuCode="";
        for(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain : umQualityQtypeSkuDomainList){
            UmQualityQtypeSku umQualityQtypeSku = this.createUmQualityQtypeSku(umQualityQtypeSkuDomain);
            qualityQtypeskuCode= umQualityQtypeSku.getQualityQtypeskuCode();
            umQualityQtypeSkuList.add(umQualityQtypeSku);
        }
        this.saveQualityQtypeSkuBatchModel(umQualityQtypeSkuList);
        return qualityQtypeskuCode;
    }

    /**
     * A null id returns silently; a null dataState is likewise ignored by the private method.
     */
    @Override
    public void updateQualityQtypeSkuState(Integer qualityQtypeskuId, Integer dataState,  Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null==qualityQtypeskuId){
            return;
        }
        this.updateStateQualityQtypeSkuModel(qualityQtypeskuId, dataState, oldDataState, paramMap);
    }

    /**
     * Returns without change or error when either the tenant code or the record code is blank.
     */
    @Override
    public void updateQualityQtypeSkuStateByCode(String tenantCode,String qualityQtypeskuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(qualityQtypeskuCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateQualityQtypeSkuModelByCode(tenantCode, qualityQtypeskuCode, dataState, oldDataState, paramMap);
    }


    /**
     * The domain must carry qualityQtypeskuId. Without it, or when no row matches, the lookup
     * yields null and the "data empty" exception is thrown. The domain is then copied over the
     * loaded row, so only gmtModified is refreshed by default.
     */
    @Override
    public void updateQualityQtypeSku(UmQualityQtypeSkuDomain umQualityQtypeSkuDomain) throws ApiException {
        String checkQualityQtypeSku = this.checkQualityQtypeSku(umQualityQtypeSkuDomain);
        if (StringUtils.isNotBlank(checkQualityQtypeSku)) {
            throw new ApiException(SYS_CODE + ".updateQualityQtypeSku.checkQualityQtypeSku", checkQualityQtypeSku);
        }
        UmQualityQtypeSku oldUmQualityQtypeSku = this.getQualityQtypeSkuModelById(umQualityQtypeSkuDomain.getQualityQtypeskuId());
        if (null == oldUmQualityQtypeSku) {
            throw new ApiException(SYS_CODE + ".updateQualityQtypeSku.null", "数据为空");
        }
        UmQualityQtypeSku umQualityQtypeSku = this.makeQualityQtypeSku(umQualityQtypeSkuDomain, oldUmQualityQtypeSku);
        this.setQualityQtypeSkuUpdataDefault(umQualityQtypeSku);
        this.updateQualityQtypeSkuModel(umQualityQtypeSku);
    }

    /**
     * Returns null for a null id, an absent row or a failed query.
     */
    @Override
    public UmQualityQtypeSku getQualityQtypeSku(Integer qualityQtypeskuId) {
        if(null == qualityQtypeskuId){
            return null;
        }
        UmQualityQtypeSku reUmQualityQtypeSku = this.getQualityQtypeSkuModelById(qualityQtypeskuId);
        return reUmQualityQtypeSku;
    }

    /**
     * A null id is ignored, while an id that matches no row throws through the row-count check.
     */
    @Override
    public void deleteQualityQtypeSku(Integer qualityQtypeskuId) throws ApiException {
        if (null == qualityQtypeskuId) {
            return ;
        }
        this.deleteQualityQtypeSkuModel(qualityQtypeskuId);
    }

    /**
     * The same map feeds both the list query and the separate count query; only the record count
     * is set on PageTools.
     */
    @Override
    public QueryResult<UmQualityQtypeSku> queryQualityQtypeSkuPage(Map<String, Object> map) {
        List<UmQualityQtypeSku> list = this.queryQualityQtypeSkuModelPage(map);
        QueryResult<UmQualityQtypeSku> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countQualityQtypeSku(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying; a failed query also returns null.
     */
    @Override
    public UmQualityQtypeSku getQualityQtypeSkuByCode(String tenantCode, String qualityQtypeskuCode) throws ApiException {
        if (StringUtils.isBlank(qualityQtypeskuCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("qualityQtypeskuCode",qualityQtypeskuCode);
        return this.getQualityQtypeSkuModelByCode(param);
    }

    /**
     * Blank inputs return silently; otherwise exactly one row for that tenant and code must be
     * deleted, or ApiException is thrown.
     */
    @Override
    public void deleteQualityQtypeSkuByCode(String tenantCode, String qualityQtypeskuCode) throws ApiException {
    	if(StringUtils.isBlank(qualityQtypeskuCode) ||  StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("qualityQtypeskuCode",qualityQtypeskuCode);
        this.delQualityQtypeSkuModelByCode(param);
    }
}
