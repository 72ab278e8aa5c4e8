/*
 * Stores and maintains settlement records (ShShsettl) and their companion records (ShShsettlCon)
 * through two mappers, converting between request domains, persisted models and response domains
 * by BeanUtils property copies. Public write methods validate a domain, convert it to a model,
 * fill defaults such as data state, timestamps and a generated code, and then hand it to a private
 * wrapper that calls the mapper. Read wrappers log mapper failures and return null or 0. Write
 * wrappers wrap them in ApiException, and the delete, update and state-change wrappers also throw
 * when the affected row count is not what they expect. saveShsettl first looks for an existing row
 * with the same type, member and tenant and updates it instead of inserting.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShShsettlConMapper;
import com.talvibex.laser.service.share.dao.ShShsettlMapper;
import com.talvibex.laser.service.share.domain.ShShsettlConDomain;
import com.talvibex.laser.service.share.domain.ShShsettlConReDomain;
import com.talvibex.laser.service.share.domain.ShShsettlDomain;
import com.talvibex.laser.service.share.domain.ShShsettlReDomain;
import com.talvibex.laser.service.share.model.ShShsettl;
import com.talvibex.laser.service.share.model.ShShsettlCon;
import com.talvibex.laser.service.share.service.ShShsettlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShShsettlServiceImpl extends BaseServiceImpl implements ShShsettlService {

	/**
	 * Prefix for every ApiException code and log tag in this class; each use appends the method
	 * name and, for exceptions, a suffix such as .ex for a mapper failure or .num/.null for an
	 * unexpected row count.
	 */
	private static final String SYS_CODE = "sh.ShShsettlServiceImpl";
	
	/**
	 * Set through setShShsettlMapper and used by every settlement operation and also by
	 * getSysDate, so it must be injected even when only the Con methods are called.
	 */
	private  ShShsettlMapper shShsettlMapper;
	
	/**
	 * Used only by the ShShsettlCon half of the class.
	 */
	private  ShShsettlConMapper shShsettlConMapper;
	
	public void setShShsettlMapper(ShShsettlMapper shShsettlMapper) {
		this.shShsettlMapper = shShsettlMapper;
	}
	
	public void setShShsettlConMapper(ShShsettlConMapper shShsettlConMapper) {
		this.shShsettlConMapper = shShsettlConMapper;
	}

	/**
	 * Takes the current time from the settlement mapper's selectSysDate, not the local clock; if
	 * that call throws, the error is logged and null is returned, so callers may store a null
	 * timestamp.
	 */
	private Date getSysDate() {
        try {
            return this.shShsettlMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
    
    /**
     * 校验对账信息，返回错误描述，无错误时为空串
     */
    private String checkShsettl(ShShsettlDomain shShsettlDomain) {
        if (null == shShsettlDomain) {
            return "参数为空";
        }
        String errorString="";
        if(StringUtils.isBlank(shShsettlDomain.getTenantCode())){
            errorString=errorString+"TenantCode为空;";
        }
		// Only the stype value "1" requires svalue; any other stype, including a blank one, skips
		// this check.
		if(StringUtils.isNotBlank(shShsettlDomain.getShsettlStype())&&"1".equals(shShsettlDomain.getShsettlStype())){
			if(null==shShsettlDomain.getShsettlSvalue()){
				errorString=errorString+"临时锁定时，锁定时间为NULL";
			}
		}
        return errorString;
    }

    /**
     * Fills defaults on a new model before insert: data state 0, creation time if absent, a
     * generated code if blank, and "0" for both type and stype when blank. Values already set on
     * the domain are kept, except gmtModified, which is always overwritten. Each getSysDate call
     * is a separate mapper read, so gmtCreate and gmtModified can differ slightly.
     */
    private void setShsettlDefault(ShShsettl shShsettl) {
        if (null == shShsettl) {
            return;
        }
        if (null == shShsettl.getDataState()) {
            shShsettl.setDataState(0);
        }
        if (null == shShsettl.getGmtCreate()) {
            shShsettl.setGmtCreate(this.getSysDate());
        }
        shShsettl.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(shShsettl.getShsettlCode())) {
            shShsettl.setShsettlCode(this.createUUIDString());
        }
        if (StringUtils.isBlank(shShsettl.getShsettlType())) {
            shShsettl.setShsettlType("0");
        }
		if (StringUtils.isBlank(shShsettl.getShsettlStype())) {
            shShsettl.setShsettlStype("0");
        }
    }

    /**
     * Returns the mapper's max code, or 0 after logging if the call throws.
     */
    private int getShsettlMaxCode() {
        try {
            return this.shShsettlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShsettlMaxCode", e);
        }
        return 0;
    }

    /**
     * Update-path counterpart of setShsettlDefault: only gmtModified is refreshed, leaving create
     * time, state and code as loaded.
     */
    private void setShsettlUpdataDefault(ShShsettl shShsettl) {
        if (null == shShsettl) {
            return;
        }
        shShsettl.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op, and any mapper exception is rethrown as ApiException with
     * the cause attached. The insert count is not checked.
     */
    private void saveShsettlModel(ShShsettl shShsettl) throws ApiException {
        if (null == shShsettl) {
            return;
        }
        try {
            this.shShsettlMapper.insert(shShsettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list returns without touching
     * the mapper.
     */
    private void saveShsettlBatchModel(List<ShShsettl> shShsettlList) throws ApiException {
        if (null == shShsettlList || shShsettlList.isEmpty()) {
            return;
        }
        try {
            this.shShsettlMapper.insertBatch(shShsettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; mapper failures are logged and also yield null, so
     * callers see a failed read the same way as a missing row.
     */
    private ShShsettl getShsettlModelById(Integer shsettlId) {
        if (null == shsettlId) {
            return null;
        }
        try {
            return this.shShsettlMapper.selectByPrimaryKey(shsettlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShsettlModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the tenantCode and shsettlCode entries that getShsettlByCode puts in the map; an
     * empty map returns null rather than querying without filters.
     */
    private ShShsettl getShsettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.shShsettlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShsettlModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero (nothing matched) or more than one both raise
     * ApiException with the .num suffix, while mapper errors raise .ex.
     */
    private void delShsettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count =0;
        try {
            count = this.shShsettlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShsettlModelByCode.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE+".delShsettlModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as delShsettlModelByCode, keyed by primary id; a null id returns
     * without deleting or throwing.
     */
    private void deleteShsettlModel(Integer shsettlId) throws ApiException {
        if (null == shsettlId) {
            return ;
        }
        int count =0;
        try {
        	count = this.shShsettlMapper.deleteByPrimaryKey(shsettlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteShsettlModel.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE+".deleteShsettlModel.num");
        }
        return ;
    }

    /**
     * Writes the whole model by primary key and expects exactly one affected row; a model whose id
     * matches nothing fails with .num.
     */
    private void updateShsettlModel(ShShsettl shShsettl) throws ApiException {
        if (null == shShsettl) {
            return ;
        }
        int count =0;
        try {
        	count = this.shShsettlMapper.updateByPrimaryKey(shShsettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateShsettlModel.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE+".updateShsettlModel.num");
        }
        return ;
    }

    /**
     * Builds the parameter map for a state change from shsettlId, the new dataState and
     * oldDataState, which may be null. paramMap is merged last, so any of its keys that match
     * these three replace them. Unlike the update and delete wrappers, any positive count is
     * accepted; only zero affected rows raises .null. A null id or null dataState returns without
     * calling the mapper.
     */
    private void updateStateShsettlModel(Integer shsettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == shsettlId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shsettlId", shsettlId);
        map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
		int count =0;
        try {
			count =this.shShsettlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlModel.ex", e);
        }
        if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateShsettlModel.null");
		}
    }

    /**
     * Same as updateStateShsettlModel but keyed by tenantCode and shsettlCode; only a blank code
     * or null dataState short-circuits, while a null tenantCode is still put in the map and passed
     * to the mapper.
     */
    private void updateStateShsettlModelByCode(String tenantCode, String shsettlCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(shsettlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlCode", shsettlCode);
        map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
		int count =0;
        try {
			count =this.shShsettlMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlModelByCode.ex", e);
        }
        if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateShsettlModelByCode.null");
		}
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * updateShsettl uses the first form to lay the request over the loaded row. A copy failure is
     * logged and returns null instead of throwing.
     */
    private ShShsettl makeShsettl(ShShsettlDomain shShsettlDomain, ShShsettl shShsettl) {
        if (null == shShsettlDomain) {
            return null;
        }
        if(null == shShsettl){
            shShsettl = new ShShsettl();
        }
        try {
            BeanUtils.copyAllPropertys(shShsettl, shShsettlDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeShsettl", e);
            return null;
        }
        return shShsettl;
    }

    /**
     * Converts a model into its response domain by property copy; returns null for null input or
     * when the copy fails.
     */
    private ShShsettlReDomain makeShShsettlReDomain(ShShsettl shShsettl) {
        if (null == shShsettl) {
            return null;
        }
        ShShsettlReDomain shShsettlReDomain = new ShShsettlReDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlReDomain, shShsettl);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeShShsettlReDomain", e);
            return null;
        }
        return shShsettlReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper's query, so filtering and paging depend
     * entirely on its keys; a mapper error is logged and null returned.
     */
    private List<ShShsettl> queryShsettlModelPage(Map<String, Object> map) {
        try {
            return shShsettlMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryShsettlModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map the query uses; mapper errors are logged and give 0.
     */
    private int countShsettl(Map<String, Object> map) {
        int count =0;
        try {
        	count = shShsettlMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countShsettl", e);
        }
        return count;
    }

    /**
     * Shared by saveShsettl's insert branch and saveShsettlBatch: validates, converts, then
     * applies defaults, throwing ApiException with the collected error text if validation fails.
     * The error code carries the saveShsettl prefix even when reached from the batch path.
     */
    private ShShsettl createShShsettl(ShShsettlDomain shShsettlDomain) {
        String errorString = checkShsettl(shShsettlDomain);
        if (StringUtils.isNotBlank(errorString)) {
            throw new ApiException(SYS_CODE+".saveShsettl.checkShsettl", errorString);
        }
        ShShsettl shShsettl = makeShsettl(shShsettlDomain, null);
        this.setShsettlDefault(shShsettl);

        return shShsettl;
    }
    
	
	/**
     * 校验对账人信息，返回错误描述，无错误时为空串
     */
    private String checkShsettlCon(ShShsettlConDomain shShsettlConDomain) {
        if (null == shShsettlConDomain) {
            return "参数为空";
        }
        String errorString="";
        if(StringUtils.isBlank(shShsettlConDomain.getTenantCode())){
            errorString=errorString+"TenantCode为空;";
        }
        return errorString;
    }

    /**
     * Same defaults as setShsettlDefault without type and stype: state 0, create time if absent,
     * modification time always, and a generated code when blank. Its timestamps also come from the
     * settlement mapper through getSysDate.
     */
    private void setShsettlConDefault(ShShsettlCon shShsettlCon) {
        if (null == shShsettlCon) {
            return;
        }
        if (null == shShsettlCon.getDataState()) {
            shShsettlCon.setDataState(0);
        }
        if (null == shShsettlCon.getGmtCreate()) {
            shShsettlCon.setGmtCreate(this.getSysDate());
        }
        shShsettlCon.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(shShsettlCon.getShsettlConCode())) {
            shShsettlCon.setShsettlConCode(this.createUUIDString());
        }
    }

    private int getShsettlConMaxCode() {
        try {
            return this.shShsettlConMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShsettlConMaxCode", e);
        }
        return 0;
    }

    /**
     * Only gmtModified changes on the update path.
     */
    private void setShsettlConUpdataDefault(ShShsettlCon shShsettlCon) {
        if (null == shShsettlCon) {
            return;
        }
        shShsettlCon.setGmtModified(this.getSysDate());
    }

    /**
     * Null is a no-op; mapper exceptions become ApiException, and the insert count is not checked.
     */
    private void saveShsettlConModel(ShShsettlCon shShsettlCon) throws ApiException {
        if (null == shShsettlCon) {
            return;
        }
        try {
            this.shShsettlConMapper.insert(shShsettlCon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlConModel.ex", e);
        }
    }

    private void saveShsettlConBatchModel(List<ShShsettlCon> shShsettlConList) throws ApiException {
        if (null == shShsettlConList || shShsettlConList.isEmpty()) {
            return;
        }
        try {
            this.shShsettlConMapper.insertBatch(shShsettlConList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveShsettlConBatchModel.ex", e);
        }
    }

    /**
     * Null id or a failed read both return null after logging.
     */
    private ShShsettlCon getShsettlConModelById(Integer shsettlConId) {
        if (null == shsettlConId) {
            return null;
        }
        try {
            return this.shShsettlConMapper.selectByPrimaryKey(shsettlConId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShsettlConModelById", e);
            return null;
        }
    }

    private ShShsettlCon getShsettlConModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.shShsettlConMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShsettlConModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one Con row must be deleted for the tenant and code; any other count raises .num.
     */
    private void delShsettlConModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count =0;
        try {
            count = this.shShsettlConMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShsettlConModelByCode.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE+".delShsettlConModelByCode.num");
        }
    }

    /**
     * Null id returns silently; otherwise exactly one row must be deleted.
     */
    private void deleteShsettlConModel(Integer shsettlConId) throws ApiException {
        if (null == shsettlConId) {
            return ;
        }
        int count =0;
        try {
        	count = this.shShsettlConMapper.deleteByPrimaryKey(shsettlConId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteShsettlConModel.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE+".deleteShsettlConModel.num");
        }
        return ;
    }

    /**
     * Expects exactly one row updated by primary key.
     */
    private void updateShsettlConModel(ShShsettlCon shShsettlCon) throws ApiException {
        if (null == shShsettlCon) {
            return ;
        }
        int count =0;
        try {
        	count = this.shShsettlConMapper.updateByPrimaryKey(shShsettlCon);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateShsettlConModel.ex", e);
        }
        if(1!=count){
        	throw new ApiException(SYS_CODE+".updateShsettlConModel.num");
        }
        return ;
    }

    /**
     * Same map building and paramMap override rule as the settlement version, keyed by
     * shsettlConId; zero affected rows raises .null.
     */
    private void updateStateShsettlConModel(Integer shsettlConId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == shsettlConId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shsettlConId", shsettlConId);
        map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
		int count =0;
        try {
			count =this.shShsettlConMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlConModel.ex", e);
        }
        if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateShsettlConModel.null");
		}
    }

    /**
     * Keyed by tenantCode and shsettlConCode; a blank code or null dataState returns without a
     * mapper call.
     */
    private void updateStateShsettlConModelByCode(String tenantCode, String shsettlConCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(shsettlConCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlConCode", shsettlConCode);
        map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
		int count =0;
        try {
			count =this.shShsettlConMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShsettlConModelByCode.ex", e);
        }
        if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateShsettlConModelByCode.null");
		}
    }

    /**
     * Returns null when the copy throws, after logging.
     */
    private ShShsettlCon makeShsettlCon(ShShsettlConDomain shShsettlConDomain, ShShsettlCon shShsettlCon) {
        if (null == shShsettlConDomain) {
            return null;
        }
        if(null == shShsettlCon){
            shShsettlCon = new ShShsettlCon();
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlCon, shShsettlConDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeShsettlCon", e);
            return null;
        }
        return shShsettlCon;
    }

    private ShShsettlConReDomain makeShShsettlConReDomain(ShShsettlCon shShsettlCon) {
        if (null == shShsettlCon) {
            return null;
        }
        ShShsettlConReDomain shShsettlConReDomain = new ShShsettlConReDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlConReDomain, shShsettlCon);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeShShsettlConReDomain", e);
            return null;
        }
        return shShsettlConReDomain;
    }

    /**
     * Null result on mapper error, after logging.
     */
    private List<ShShsettlCon> queryShsettlConModelPage(Map<String, Object> map) {
        try {
            return shShsettlConMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryShsettlConModel", e);
            return null;
        }
    }

    private int countShsettlCon(Map<String, Object> map) {
        int count =0;
        try {
        	count = shShsettlConMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countShsettlCon", e);
        }
        return count;
    }

    /**
     * Validation errors are thrown under the saveShsettlCon prefix for both single and batch
     * saves, then the domain is converted and defaulted.
     */
    private ShShsettlCon createShShsettlCon(ShShsettlConDomain shShsettlConDomain) {
        String errorString = checkShsettlCon(shShsettlConDomain);
        if (StringUtils.isNotBlank(errorString)) {
            throw new ApiException(SYS_CODE+".saveShsettlCon.checkShsettlCon", errorString);
        }
        ShShsettlCon shShsettlCon = makeShsettlCon(shShsettlConDomain, null);
        this.setShsettlConDefault(shShsettlCon);
        return shShsettlCon;
    }	

	@Override
	public String saveShsettl(ShShsettlDomain shShsettlDomain) throws ApiException {
		String errorString = checkShsettl(shShsettlDomain);
        if (StringUtils.isNotBlank(errorString)) {
            throw new ApiException(SYS_CODE+".saveShsettl.checkShsettl", errorString);
        }
		// Defaulted before the lookup, so a blank type is queried as "0", the same value
		// setShsettlDefault would give a new row.
		if (StringUtils.isBlank(shShsettlDomain.getShsettlType())) {
            shShsettlDomain.setShsettlType("0");
        }
		Map<String, Object> tempMap =new HashMap<String, Object>();
		tempMap.put("shsettlType", shShsettlDomain.getShsettlType());
		tempMap.put("memberCode", shShsettlDomain.getMemberCode());
		tempMap.put("tenantCode", shShsettlDomain.getTenantCode());
		List<ShShsettl> liset=queryShsettlModelPage(tempMap);
		if(ListUtil.isNotEmpty(liset)){
			// The base is the stored row copied into a fresh domain, so fields the request leaves
			// null keep their stored values, and the stored id and code travel with it for
			// updateShsettl to reload and return.
			ShShsettlDomain updateshShsettlDomain=new ShShsettlDomain();
			try {
				BeanUtils.copyAllPropertys(updateshShsettlDomain,liset.get(0));
				if(null!=shShsettlDomain.getShsettlRate()){
					updateshShsettlDomain.setShsettlRate(shShsettlDomain.getShsettlRate());
				}
				if(null!=shShsettlDomain.getShsettlRate1()){
					updateshShsettlDomain.setShsettlRate1(shShsettlDomain.getShsettlRate1());
				}
				if(null!=shShsettlDomain.getShsettlRate2()){
					updateshShsettlDomain.setShsettlRate2(shShsettlDomain.getShsettlRate2());
				}
				if(null!=shShsettlDomain.getShsettlStart()){
					updateshShsettlDomain.setShsettlStart(shShsettlDomain.getShsettlStart());
				}
				if(null!=shShsettlDomain.getShsettlEnd()){
					updateshShsettlDomain.setShsettlEnd(shShsettlDomain.getShsettlEnd());
				}
				if(null!=shShsettlDomain.getShsettlType()){
					updateshShsettlDomain.setShsettlType(shShsettlDomain.getShsettlType());
				}
				if(null!=shShsettlDomain.getShsettlTaxrate()){
					updateshShsettlDomain.setShsettlTaxrate(shShsettlDomain.getShsettlTaxrate());
				}
				if(null!=shShsettlDomain.getShsettlUrl()){
					updateshShsettlDomain.setShsettlUrl(shShsettlDomain.getShsettlUrl());
				}
				if(null!=shShsettlDomain.getShsettlUrl1()){
					updateshShsettlDomain.setShsettlUrl1(shShsettlDomain.getShsettlUrl1());
				}
				if(null!=shShsettlDomain.getShsettlUrl2()){
					updateshShsettlDomain.setShsettlUrl2(shShsettlDomain.getShsettlUrl2());
				}
				if(null!=shShsettlDomain.getShsettlSort()){
					updateshShsettlDomain.setShsettlSort(shShsettlDomain.getShsettlSort());
				}
				if(null!=shShsettlDomain.getShsettlTarget()){
					updateshShsettlDomain.setShsettlTarget(shShsettlDomain.getShsettlTarget());
				}
				if(null!=shShsettlDomain.getShsettlShtype()){
					updateshShsettlDomain.setShsettlShtype(shShsettlDomain.getShsettlShtype());
				}
				if(null!=shShsettlDomain.getShsettlRtype()){
					updateshShsettlDomain.setShsettlRtype(shShsettlDomain.getShsettlRtype());
				}
				if(null!=shShsettlDomain.getShsettlStype()){
					updateshShsettlDomain.setShsettlStype(shShsettlDomain.getShsettlStype());
				}
				if(null!=shShsettlDomain.getShsettlSvalue()){
					updateshShsettlDomain.setShsettlSvalue(shShsettlDomain.getShsettlSvalue());
				}
			} catch (Exception e) {}
			// updateShsettl validates again on the merged domain, so a stype of "1" with no svalue
			// on either side still fails here.
			updateShsettl(updateshShsettlDomain);
			return updateshShsettlDomain.getShsettlCode();
		}
		// No match: the request itself becomes a new row.
		ShShsettl shShsettl = createShShsettl(shShsettlDomain);
        this.saveShsettlModel(shShsettl);
        return shShsettl.getShsettlCode();
	}

	@Override
	public String saveShsettlBatch(List<ShShsettlDomain> shShsettlDomainList) throws ApiException{
		if (null == shShsettlDomainList || shShsettlDomainList.isEmpty()){
            return null;
        }
		List<ShShsettl> shShsettlList = new ArrayList<ShShsettl>();
        String code = "";
        for (ShShsettlDomain shShsettlDomain : shShsettlDomainList) {
            ShShsettl shShsettl = createShShsettl(shShsettlDomain);
            code = shShsettl.getShsettlCode();
            shShsettlList.add(shShsettl);
        }
        saveShsettlBatchModel(shShsettlList);
        return code;
	}

	@Override
	public void updateShsettlState(Integer shsettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateShsettlModel(shsettlId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateShsettlStateByCode(String tenantCode, String shsettlCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateShsettlModelByCode(tenantCode, shsettlCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateShsettl(ShShsettlDomain shShsettlDomain) throws ApiException {
		String errorString = checkShsettl(shShsettlDomain);
        if (StringUtils.isNotBlank(errorString)) {
            throw new ApiException(SYS_CODE+".updateShsettl.checkShsettl", errorString);
        } 
		ShShsettl oldShShsettl = getShsettlModelById(shShsettlDomain.getShsettlId());
        if (null == oldShShsettl) {
            throw new ApiException(SYS_CODE+".updateShsettl.null", "数据为空");
        }
		ShShsettl shShsettl = makeShsettl(shShsettlDomain, oldShShsettl);
        this.setShsettlUpdataDefault(shShsettl);
        this.updateShsettlModel(shShsettl);
	}

	@Override
	public ShShsettl getShsettl(Integer shsettlId) {
		return getShsettlModelById(shsettlId);
	}

	@Override
	public void deleteShsettl(Integer shsettlId) throws ApiException {
		deleteShsettlModel(shsettlId);
	}

	@Override
	public QueryResult<ShShsettl> queryShsettlPage(Map<String, Object> map) {
		List<ShShsettl> shShsettlList=queryShsettlModelPage(map);
        QueryResult<ShShsettl> queryResult = new QueryResult<ShShsettl>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countShsettl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shShsettlList);

        return queryResult;
	}

	@Override
	public ShShsettl getShsettlByMap(Map<String, Object> map) {
		List<ShShsettl> liset=queryShsettlModelPage(map);
		if(null!=liset&&!ListUtil.isEmpty(liset)){
			return liset.get(0);
		}
		return null;
	}

	@Override
	public ShShsettl getShsettlByCode(String tenantCode, String shsettlCode) throws ApiException {
		 Map<String , Object> map=new HashMap<String , Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("shsettlCode", shsettlCode);
	        return getShsettlModelByCode(map);
	}

	@Override
	public void deleteShsettlByCode(String tenantCode, String shsettlCode) throws ApiException {
		 Map<String , Object> map=new HashMap<String , Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("shsettlCode", shsettlCode);
	        delShsettlModelByCode(map);
	}
	
	@Override
	public String saveShsettlCon(ShShsettlConDomain shShsettlConDomain) throws ApiException {
		ShShsettlCon shShsettlCon = createShShsettlCon(shShsettlConDomain);
        this.saveShsettlConModel(shShsettlCon);
        return shShsettlCon.getShsettlConCode();
	}

	@Override
	public String saveShsettlConBatch(List<ShShsettlConDomain> shShsettlConDomainList) throws ApiException{
		if (null == shShsettlConDomainList || shShsettlConDomainList.isEmpty()){
            return null;
        }
		List<ShShsettlCon> shShsettlConList = new ArrayList<ShShsettlCon>();
        String code = "";
        for (ShShsettlConDomain shShsettlConDomain : shShsettlConDomainList) {
            ShShsettlCon shShsettlCon = createShShsettlCon(shShsettlConDomain);
            code = shShsettlCon.getShsettlConCode();
            shShsettlConList.add(shShsettlCon);
        }
        saveShsettlConBatchModel(shShsettlConList);
        return code;
	}

	@Override
	public void updateShsettlConState(Integer shsettlConId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateShsettlConModel(shsettlConId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateShsettlConStateByCode(String tenantCode, String shsettlConCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		updateStateShsettlConModelByCode(tenantCode, shsettlConCode, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateShsettlCon(ShShsettlConDomain shShsettlConDomain) throws ApiException {
		String errorString = checkShsettlCon(shShsettlConDomain);
        if (StringUtils.isNotBlank(errorString)) {
            throw new ApiException(SYS_CODE+".updateShsettlCon.checkShsettlCon", errorString);
        } 
		ShShsettlCon oldShShsettlCon = getShsettlConModelById(shShsettlConDomain.getShsettlConId());
        if (null == oldShShsettlCon) {
            throw new ApiException(SYS_CODE+".updateShsettlCon.null", "数据为空");
        }
		ShShsettlCon shShsettlCon = makeShsettlCon(shShsettlConDomain, oldShShsettlCon);
        this.setShsettlConUpdataDefault(shShsettlCon);
        this.updateShsettlConModel(shShsettlCon);
	}

	@Override
	public ShShsettlCon getShsettlCon(Integer shsettlConId) {
		return getShsettlConModelById(shsettlConId);
	}

	@Override
	public void deleteShsettlCon(Integer shsettlConId) throws ApiException {
		deleteShsettlConModel(shsettlConId);
	}

	@Override
	public QueryResult<ShShsettlCon> queryShsettlConPage(Map<String, Object> map) {
		List<ShShsettlCon> shShsettlConList=queryShsettlConModelPage(map);
        QueryResult<ShShsettlCon> queryResult = new QueryResult<ShShsettlCon>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countShsettlCon(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shShsettlConList);

        return queryResult;
	}

	@Override
	public ShShsettlCon getShsettlConByCode(String tenantCode, String shsettlConCode) throws ApiException {
		 Map<String , Object> map=new HashMap<String , Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("shsettlConCode", shsettlConCode);
	        return getShsettlConModelByCode(map);
	}

	@Override
	public void deleteShsettlConByCode(String tenantCode, String shsettlConCode) throws ApiException {
		 Map<String , Object> map=new HashMap<String , Object>();
	        map.put("tenantCode", tenantCode);
	        map.put("shsettlConCode", shsettlConCode);
	        delShsettlConModelByCode(map);
	}

}
