/*
 * Keeps settlement-rate records for each tenant in a mapper-backed table: validating, defaulting,
 * inserting, updating, changing state, looking up, paging and deleting them. Public methods check
 * their arguments, turn domain objects into ShShsettlUratecon models with BeanUtils, fill defaults
 * from the database clock, then call a private wrapper around one mapper method. Creation also
 * asks ShShsettlService for the tenant's settlement setting of type "2" and copies its code onto
 * the new record. Write failures become ApiException; read failures are logged and come back as
 * null or 0.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.ShareConstants;
import com.talvibex.laser.service.share.dao.ShShsettlUrateconMapper;
import com.talvibex.laser.service.share.domain.ShShsettlUrateconDomain;
import com.talvibex.laser.service.share.domain.ShShsettlUrateconReDomain;
import com.talvibex.laser.service.share.model.ShShsettl;
import com.talvibex.laser.service.share.model.ShShsettlUratecon;
import com.talvibex.laser.service.share.service.ShShsettlService;
import com.talvibex.laser.service.share.service.ShShsettlUrateconService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShShsettlUrateconServiceImpl extends BaseServiceImpl implements ShShsettlUrateconService {
    /**
     * Prefix for every ApiException code raised here, for example SYS_CODE +
     * ".updateShsettlUrateconModel.num".
     */
    private static final String SYS_CODE = "sh.ShShsettlUrateconServiceImpl";

    /**
     * Set by the setter below; every database read and write in this class goes through it, so it
     * must be set before any call.
     */
    private ShShsettlUrateconMapper shShsettlUrateconMapper;

    /**
     * Used only while creating a record, to find the tenant's type "2" settlement setting.
     */
    private ShShsettlService shShsettlService;

    public void setShShsettlUrateconMapper(ShShsettlUrateconMapper shShsettlUrateconMapper) {
        this.shShsettlUrateconMapper = shShsettlUrateconMapper;
    }

    public ShShsettlService getShShsettlService() {
        return shShsettlService;
    }

    public void setShShsettlService(ShShsettlService shShsettlService) {
        this.shShsettlService = shShsettlService;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock. If the query fails it logs
     * and returns null, so callers may write null time fields.
     */
    private Date getSysDate() {
        try {
            return this.shShsettlUrateconMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlUrateconServiceImpl.getSysDate", e);
            return null;
        }
    }
    
	/**
	 * Returns "" when valid and a message otherwise; callers treat any non-blank result as failure
	 * and throw. Only a null domain and a blank tenant code are rejected.
	 */
	private String checkShsettlUratecon(ShShsettlUrateconDomain shShsettlUrateconDomain) {
		String errorinfo="";
		if (null == shShsettlUrateconDomain) {
			errorinfo="参数为空";
			return errorinfo;
		}
		if (StringUtils.isBlank(shShsettlUrateconDomain.getTenantCode())){
			errorinfo="TenantCode为空;";
			return errorinfo;
		}
		return errorinfo;
	}
    
    
    
	/**
	 * Fills insert-time defaults without overwriting values the caller gave, except gmtModified,
	 * which is always reset.
	 */
	private void setShsettlUrateconDefault(ShShsettlUratecon shShsettlUratecon) {
		if (null == shShsettlUratecon) {
			return;
		}
		if (null == shShsettlUratecon.getDataState()) {
			shShsettlUratecon.setDataState(0);
		}
		// One query result feeds both timestamps, so a new record gets equal gmtCreate and
		// gmtModified.
		Date sysDate = this.getSysDate();
		if (null == shShsettlUratecon.getGmtCreate()) {
		   shShsettlUratecon.setGmtCreate(sysDate);
		}
		shShsettlUratecon.setGmtModified(sysDate);
		// A blank code is replaced by a number from getNo, keyed by the entity name and the
		// record's tenant code.
		if(StringUtils.isBlank(shShsettlUratecon.getShsettlUrateconCode())){
			shShsettlUratecon.setShsettlUrateconCode(getNo(null, "ShShsettlUratecon", "shShsettlUratecon", shShsettlUratecon.getTenantCode()));
		}
		if(StringUtils.isBlank(shShsettlUratecon.getShsettlUrateconUtype())){
			shShsettlUratecon.setShsettlUrateconUtype(ShareConstants.Rate_Type);
		}
	}

	/**
	 * Falls back to 0 when the mapper call throws.
	 */
	private int getShsettlUrateconMaxCode() {
		int maxCode = 0;
		try {
			return this.shShsettlUrateconMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("sh.ShShsettlUrateconServiceImpl.getShsettlUrateconMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Unlike the insert defaults, an update only refreshes gmtModified; creation fields are left
	 * as they were loaded.
	 */
	private void setShsettlUrateconUpdataDefault(ShShsettlUratecon shShsettlUratecon) {
		if (null == shShsettlUratecon) {
			return;
		}
		shShsettlUratecon.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped quietly; any mapper exception is wrapped with the
	 * ".saveShsettlUrateconModel.ex" code.
	 */
	private void saveShsettlUrateconModel(ShShsettlUratecon shShsettlUratecon) throws ApiException {
		if (null == shShsettlUratecon) {
			return;
		}
		try {
			shShsettlUrateconMapper.insert(shShsettlUratecon);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveShsettlUrateconModel.ex", e);
		}
	}
	
	/**
	 * Sends the whole list to the mapper in one insertBatch call; a null or empty list does
	 * nothing.
	 */
	private void saveShsettlUrateconBatchModel(List<ShShsettlUratecon> shShsettlUrateconList) throws ApiException {
	    if (null == shShsettlUrateconList || shShsettlUrateconList.isEmpty()) {
	        return;
	    }
	    try {
	        this.shShsettlUrateconMapper.insertBatch(shShsettlUrateconList);
	    } catch (Exception e) {
	        throw new ApiException("sh.ShShsettlUrateconServiceImpl.saveShsettlUrateconBatchModel.ex", e);
	    }
	}
	
	/**
	 * Returns null both for a null id and for a failed query, so callers cannot tell a missing row
	 * from a database error.
	 */
	private ShShsettlUratecon getShsettlUrateconModelById(Integer shsettlUrateconId) {
		if (null == shsettlUrateconId) {
			return null;
		}
		try {
			return shShsettlUrateconMapper.selectByPrimaryKey(shsettlUrateconId);
		} catch (Exception e) {
			this.logger.error("sh.ShShsettlUrateconServiceImpl.getShsettlUrateconModelById", e);
			return null;
		}
	}

	/**
	 * Expects a map holding tenantCode and shsettlUrateconCode, as built by the public by-code
	 * methods.
	 */
	private ShShsettlUratecon getShsettlUrateconModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return shShsettlUrateconMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("sh.ShShsettlUrateconServiceImpl.getShsettlUrateconModelByCode", e);
			return null;
		}
	}

	/**
	 * Throws if the mapper fails or deletes any number of rows other than exactly one; deleting a
	 * missing code fails with ".num".
	 */
	private void delShsettlUrateconModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num=shShsettlUrateconMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delShsettlUrateconModelByCode.ex", e);
		}
	    if(1!=num){
	        throw new ApiException(SYS_CODE + ".delShsettlUrateconModelByCode.num");
	    }
	}

	/**
	 * Same exactly-one-row rule as the by-code delete: zero rows affected raises
	 * ".deleteShsettlUrateconModel.num".
	 */
	private void deleteShsettlUrateconModel(Integer shsettlUrateconId) throws ApiException {
		if (null == shsettlUrateconId) {
			return;
		}
	    int num=0;
		try {
			num=shShsettlUrateconMapper.deleteByPrimaryKey(shsettlUrateconId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteShsettlUrateconModel.ex", e);
		}
	    if(1!=num){
	        throw new ApiException(SYS_CODE + ".deleteShsettlUrateconModel.num");
	    }
	}

	/**
	 * Writes the whole model by primary key; an update that touches no row, or more than one,
	 * throws ".num".
	 */
	private void updateShsettlUrateconModel(ShShsettlUratecon shShsettlUratecon) throws ApiException {
		if (null == shShsettlUratecon) {
			return;
		}
		 int num=0;
		try {
			num=shShsettlUrateconMapper.updateByPrimaryKey(shShsettlUratecon);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateShsettlUrateconModel.ex", e);
		}
	    if(1!=num){
	        throw new ApiException(SYS_CODE + ".updateShsettlUrateconModel.num");
	    }
	}

	/**
	 * Unlike the delete and update wrappers, this accepts any positive row count and throws only
	 * when none changed. A null id or null dataState returns without touching the database.
	 */
	private void updateStateShsettlUrateconModel(Integer shsettlUrateconId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == shsettlUrateconId || null == dataState) {
			return;
		}
		Map<String, Object> upStateMap = new HashMap<String, Object>();
		upStateMap.put("shsettlUrateconId", shsettlUrateconId);
		upStateMap.put("dataState", dataState);
		upStateMap.put("oldDataState", oldDataState);
		// putAll runs after the fixed keys, so an expmap entry named, for example, "dataState"
		// replaces the value set above.
		if (null != expmap && !expmap.isEmpty()) {
			upStateMap.putAll(expmap);
		}
		int num=0;
		try {
			num=shShsettlUrateconMapper.updateStateByPrimaryKey(upStateMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlUrateconModel.ex", e);
		}
	    if(num<=0){
	        throw new ApiException(SYS_CODE + ".updateStateShsettlUrateconModel.null");
	    }
	}

	/**
	 * tenantCode is not checked here; the public caller rejects a blank one before reaching this
	 * point.
	 */
	private void updateStateShsettlUrateconModelByCode(String tenantCode, String shsettlUrateconCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(shsettlUrateconCode) || null == dataState) {
			return;
		}
		Map<String, Object> upStateMap = new HashMap<String, Object>();
		upStateMap.put("tenantCode", tenantCode);
		upStateMap.put("shsettlUrateconCode", shsettlUrateconCode);
		upStateMap.put("dataState", dataState);
		upStateMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			upStateMap.putAll(expmap);
		}
		int num=0;
		try {
			num=shShsettlUrateconMapper.updateStateByCode(upStateMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateShsettlUrateconModelByCode.ex", e);
		}
	    if(num<=0){
	        throw new ApiException(SYS_CODE + ".updateStateShsettlUrateconModelByCode.null");
	    }
	}

	/**
	 * Reuses the passed model when given, so an update overlays the domain onto the loaded row; a
	 * null one yields a fresh model. A copy failure is logged and gives null.
	 */
	private ShShsettlUratecon makeShsettlUratecon(ShShsettlUrateconDomain shShsettlUrateconDomain, ShShsettlUratecon shShsettlUratecon) {
		if (null == shShsettlUrateconDomain) {
			return null;
		}
		if(null == shShsettlUratecon){
			shShsettlUratecon = new ShShsettlUratecon();
		}
		try {
			BeanUtils.copyAllPropertys(shShsettlUratecon, shShsettlUrateconDomain);
		} catch (Exception e) {
			this.logger.error("sh.ShShsettlUrateconServiceImpl.makeShsettlUratecon", e);
			return null;
		}
		return shShsettlUratecon;
	}

	/**
	 * Builds a fresh return-domain object from the model; a copy error is logged and gives null.
	 */
	private ShShsettlUrateconReDomain makeShShsettlUrateconReDomain(ShShsettlUratecon shShsettlUratecon) {
		if (null == shShsettlUratecon) {
			return null;
		}
		ShShsettlUrateconReDomain shShsettlUrateconReDomain = new ShShsettlUrateconReDomain();
		try {
			BeanUtils.copyAllPropertys(shShsettlUrateconReDomain, shShsettlUratecon);
		} catch (Exception e) {
			this.logger.error("sh.ShShsettlUrateconServiceImpl.makeShShsettlUrateconReDomain", e);
			return null;
		}
		return shShsettlUrateconReDomain;
	}

	/**
	 * The map is handed to the mapper unchanged as its query conditions; a failure gives null, not
	 * an empty list.
	 */
	private List<ShShsettlUratecon> queryShsettlUrateconModelPage(Map<String, Object> map) {
		try {
			return shShsettlUrateconMapper.query(map);
		} catch (Exception e) {
			this.logger.error("sh.ShShsettlUrateconServiceImpl.queryShsettlUrateconModel", e);
			return null;
		}
	}

	/**
	 * Runs the count with the same conditions map as the page query; an error counts as 0.
	 */
	private int countShsettlUratecon(Map<String, Object> map) {
		int countShsettlUratecon = 0;
		try {
			countShsettlUratecon = shShsettlUrateconMapper.count(map);
		} catch (Exception e) {
			this.logger.error("sh.ShShsettlUrateconServiceImpl.countShsettlUratecon", e);
		}
		return countShsettlUratecon;
	}
	
	/**
	 * Runs validation, then model building, then defaults, in that order, so the tenant code is
	 * known before the settlement-setting lookup. Nothing is written here; the caller inserts the
	 * result.
	 */
	private ShShsettlUratecon createShShsettlUratecon(ShShsettlUrateconDomain shShsettlUrateconDomain) {
	    String errMsg = this.checkShsettlUratecon(shShsettlUrateconDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".saveShsettlUratecon.checkShsettlUratecon", errMsg);
		}
	    ShShsettlUratecon shShsettlUratecon = this.makeShsettlUratecon(shShsettlUrateconDomain, null);        
        this.setShsettlUrateconDefault(shShsettlUratecon);
        //取租户下类型为"2"的分账设置代码
		Map<String, Object> shsettlMap=new HashMap<String, Object>();
		shsettlMap.put("tenantCode", shShsettlUratecon.getTenantCode());
		shsettlMap.put("shsettlType", "2");
		ShShsettl shsettl=shShsettlService.getShsettlByMap(shsettlMap);
		// With no matching setting the record keeps whatever shsettlCode the domain carried.
		if(null!=shsettl){
			shShsettlUratecon.setShsettlCode(shsettl.getShsettlCode());
		}
		return shShsettlUratecon;
	}
	
	/**
	 * Returns the record's code, which setShsettlUrateconDefault has generated when the caller
	 * left it blank.
	 */
	@Override
	public String saveShsettlUratecon(ShShsettlUrateconDomain shShsettlUrateconDomain) throws ApiException {
		ShShsettlUratecon shShsettlUratecon = this.createShShsettlUratecon(shShsettlUrateconDomain);
        this.saveShsettlUrateconModel(shShsettlUratecon);
        return shShsettlUratecon.getShsettlUrateconCode();
	}
	
	@Override
	public String saveShsettlUrateconBatch(List<ShShsettlUrateconDomain> shShsettlUrateconDomainList) throws ApiException {
	    if (null == shShsettlUrateconDomainList || shShsettlUrateconDomainList.isEmpty()) {
            return null;
        }
	    String code="";
	    for (ShShsettlUrateconDomain shShsettlUrateconDomain : shShsettlUrateconDomainList) {
	        if(null!=shShsettlUrateconDomain.getShsettlUrateconId()) {
	            this.updateShsettlUratecon(shShsettlUrateconDomain);
	            continue;
	        }
	    	code=this.saveShsettlUratecon(shShsettlUrateconDomain);
	    }
	    return code;
	}

	@Override
	public void updateShsettlUrateconState(Integer shsettlUrateconId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == shsettlUrateconId) {
			return;
		}
		this.updateStateShsettlUrateconModel(shsettlUrateconId, dataState, oldDataState, map);
	}

	@Override
	public void updateShsettlUrateconStateByCode(String tenantCode, String shsettlUrateconCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Requires both tenant and code, since a code alone does not pick a single row.
		if (StringUtils.isBlank(shsettlUrateconCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateShsettlUrateconModelByCode(tenantCode, shsettlUrateconCode, dataState, oldDataState, map);
	}

	@Override
	public void updateShsettlUratecon(ShShsettlUrateconDomain shShsettlUrateconDomain) throws ApiException {
        String errMsg = this.checkShsettlUratecon(shShsettlUrateconDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".updateShsettlUratecon.checkShsettlUratecon", errMsg);
		}
		ShShsettlUratecon oldShShsettlUratecon = this.getShsettlUrateconModelById(shShsettlUrateconDomain.getShsettlUrateconId());
        if (null == oldShShsettlUratecon) {
            throw new ApiException(SYS_CODE + ".updateShsettlUratecon.null", "数据为空");
        }
        ShShsettlUratecon shShsettlUratecon = this.makeShsettlUratecon(shShsettlUrateconDomain, oldShShsettlUratecon);
        this.setShsettlUrateconUpdataDefault(shShsettlUratecon);
        this.updateShsettlUrateconModel(shShsettlUratecon);
	}

	@Override
	public ShShsettlUratecon getShsettlUratecon(Integer shsettlUrateconId) {
		if (null == shsettlUrateconId) {
			return null;
		}
		return this.getShsettlUrateconModelById(shsettlUrateconId);
	}

	@Override
	public void deleteShsettlUratecon(Integer shsettlUrateconId) throws ApiException {
		if (null == shsettlUrateconId) {
			return;
		}
		this.deleteShsettlUrateconModel(shsettlUrateconId);
	}

	@Override
	public QueryResult<ShShsettlUratecon> queryShsettlUrateconPage(Map<String, Object> map) {
		List<ShShsettlUratecon> list = this.queryShsettlUrateconModelPage(map);
		QueryResult<ShShsettlUratecon> result = new QueryResult<ShShsettlUratecon>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countShsettlUratecon(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public ShShsettlUratecon getShsettlUrateconByCode(String tenantCode, String shsettlUrateconCode) throws ApiException {
		if (StringUtils.isBlank(shsettlUrateconCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("shsettlUrateconCode", shsettlUrateconCode);
		return this.getShsettlUrateconModelByCode(map);
	}

	@Override
	public void deleteShsettlUrateconByCode(String tenantCode, String shsettlUrateconCode) throws ApiException {
		if (StringUtils.isBlank(shsettlUrateconCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("shsettlUrateconCode", shsettlUrateconCode);
		this.delShsettlUrateconModelByCode(map);
	}

	
}
