/*
 * Stores, loads, pages and deletes OAuth environment configuration records through a single
 * mapper, with each public method passing its work to a private helper. Saves run validate, then
 * copy domain properties onto a model, then fill defaults, then insert. Updates load the stored
 * row first and merge onto it. Read helpers log failures and return null or 0, while write helpers
 * wrap mapper exceptions in ApiException and check the affected row count. The mapper, set through
 * its setter before use, is the only state the methods share.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.dao.OsOAuthEnvconfigMapper;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthEnvconfigDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthEnvconfigReDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthEnvconfig;
import com.talvibex.laser.service.oauthserver.service.OsOAuthEnvconfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OsOAuthEnvconfigServiceImpl extends BaseServiceImpl implements OsOAuthEnvconfigService {

	/**
	 * Prefix for every log entry and ApiException code, followed by the helper name and a suffix
	 * such as ".ex", ".num" or ".null" that tells which check failed.
	 */
	private static final String SYS_CODE = "os.OAUTHSERVER.OsOAuthEnvconfigServiceImpl";

    /**
     * Null until the setter runs; every read and write in this class goes through it.
     */
    private OsOAuthEnvconfigMapper osOAuthEnvconfigMapper;
    public void setOsOAuthEnvconfigMapper(OsOAuthEnvconfigMapper osOAuthEnvconfigMapper) {
        this.osOAuthEnvconfigMapper = osOAuthEnvconfigMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the local clock; on
     * any failure it logs and returns null, so timestamp fields can end up null.
     */
    private Date getSysDate(){
    	try{
    		return this.osOAuthEnvconfigMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }

	
	/**
	 * Returns an empty string when the domain passes, otherwise a semicolon-terminated message;
	 * callers reject on any non-blank result. A null domain gets its own message, and tenant code
	 * is the only field checked.
	 */
	private String checkOAuthEnvconfig(OsOAuthEnvconfigDomain osOAuthEnvconfigDomain) {
		if (null == osOAuthEnvconfigDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(osOAuthEnvconfigDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
		return msg;
	}
	
	/**
	 * Fills insert defaults only where missing: data state 0 and creation time when null, a
	 * generated UUID code when blank. The modification time is overwritten on every call. Example:
	 * code "X" is kept, while a code of "  " is replaced by a UUID.
	 */
	private void setOAuthEnvconfigDefault(OsOAuthEnvconfig osOAuthEnvconfig) {
		if (null == osOAuthEnvconfig ) {
            return;
        }
		if(null == osOAuthEnvconfig.getDataState()){
			osOAuthEnvconfig.setDataState(0);
		}
		if(null == osOAuthEnvconfig.getGmtCreate()) {
			osOAuthEnvconfig.setGmtCreate(this.getSysDate());
		}
		osOAuthEnvconfig.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(osOAuthEnvconfig.getOauthEnvconfigCode())){
			osOAuthEnvconfig.setOauthEnvconfigCode(this.createUUIDString());
		}
	}

	/**
	 * Falls back to 0 when the mapper throws, so a failure looks the same as a stored maximum of
	 * 0.
	 */
	private int getOAuthEnvconfigMaxCode(){
        int code = 0;
        try {
            code = osOAuthEnvconfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOAuthEnvconfigMaxCode", e);
        }
        return code;
    }
	
	
	/**
	 * Only refreshes the modification time; creation time and data state keep whatever the merged
	 * model carries.
	 */
	private void setOAuthEnvconfigUpdataDefault(OsOAuthEnvconfig osOAuthEnvconfig) {
		if (null == osOAuthEnvconfig) {
            return;
        }
		osOAuthEnvconfig.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped; mapper exceptions become an ApiException with the cause attached.
	 */
	private void saveOAuthEnvconfigModel(OsOAuthEnvconfig osOAuthEnvconfig) throws ApiException {
	    if (null == osOAuthEnvconfig) {
            return;
        }
		try {
			osOAuthEnvconfigMapper.insert(osOAuthEnvconfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveOAuthEnvconfigModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list returns without touching the database; the whole list goes in one
	 * insertBatch call, so one failure fails every row as a single ApiException.
	 */
	private void saveOAuthEnvconfigBatchModel(List<OsOAuthEnvconfig> osOAuthEnvconfigList) throws ApiException {
        if (null == osOAuthEnvconfigList || osOAuthEnvconfigList.isEmpty()) {
            return;
        }
        try {
            osOAuthEnvconfigMapper.insertBatch(osOAuthEnvconfigList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOAuthEnvconfigBatchModel.ex", e);
        }
    }

	/**
	 * A null id and a mapper failure both give null, so callers cannot tell a missing row from a
	 * query error.
	 */
	private OsOAuthEnvconfig getOAuthEnvconfigModelById(Integer oauthEnvconfigId) {
		if(null == oauthEnvconfigId){
			return null;
		}
        try {
            return osOAuthEnvconfigMapper.selectByPrimaryKey(oauthEnvconfigId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOAuthEnvconfigModelById", e);
            return null;
        }
    }

	/**
	 * The only caller always puts two keys, so this map is never empty there, even when both
	 * values are null.
	 */
	private OsOAuthEnvconfig getOAuthEnvconfigModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
        try {
            return osOAuthEnvconfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOAuthEnvconfigModelByCode", e);
            return null;
        }
    }

	/**
	 * Exactly one row must be deleted: 0 rows, or several rows sharing the tenant and code, raises
	 * ApiException with the ".num" suffix.
	 */
	private void delOAuthEnvconfigModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()) {
            return;
        }
	    int num = 0;
        try {
            num = osOAuthEnvconfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOAuthEnvconfigModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOAuthEnvconfigModelByCode.num");
        }
    }
	
	/**
	 * Same exactly-one rule on the primary key; a null id is a silent no-op rather than an error.
	 */
	private void deleteOAuthEnvconfigModel(Integer oauthEnvconfigId) throws ApiException {
		if( null == oauthEnvconfigId ){
			return;
		}
		int num = 0;
        try {
            num = osOAuthEnvconfigMapper.deleteByPrimaryKey(oauthEnvconfigId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOAuthEnvconfigModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOAuthEnvconfigModel.num");
        }
	}

	/**
	 * Raises ".num" unless the mapper reports exactly one updated row.
	 */
	private void updateOAuthEnvconfigModel(OsOAuthEnvconfig osOAuthEnvconfig) throws ApiException {
		if (null == osOAuthEnvconfig) {
            return;
        }
		int num = 0;
        try {
            num = osOAuthEnvconfigMapper.updateByPrimaryKeySelective(osOAuthEnvconfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOAuthEnvconfigModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException( SYS_CODE + ".updateOAuthEnvconfigModel.num");
        }
	}

	/**
	 * Extra entries from expmap are added last, so they replace the id or state keys on a clash.
	 * Example: expmap {"dataState": 2} with dataState 1 sends 2. Unlike delete, any positive row
	 * count is accepted, and only 0 raises ".null".
	 */
	private void updateStateOAuthEnvconfigModel(Integer oauthEnvconfigId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
	    if (null == oauthEnvconfigId || null == dataState ) {
            return;
        }
	    Map<String, Object> map = new HashMap<>();
	    map.put("oauthEnvconfigId", oauthEnvconfigId);
	    map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
		int num = 0;
        try {
            num = osOAuthEnvconfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOAuthEnvconfigModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOAuthEnvconfigModel.null");
        }
	}

	/**
	 * Only a blank code or a null state skips the call; a null tenantCode is still put into the
	 * map and sent to the mapper.
	 */
	private void updateStateOAuthEnvconfigModelByCode(String tenantCode, String oauthEnvconfigCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
	    if (StringUtils.isBlank(oauthEnvconfigCode) || null == dataState ) {
            return;
        }
	    Map<String, Object> map = new HashMap<>();
	    map.put("tenantCode", tenantCode);
        map.put("oauthEnvconfigCode", oauthEnvconfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = osOAuthEnvconfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOAuthEnvconfigModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOAuthEnvconfigModelByCode.null");
        }
	}

	/**
	 * Copies domain properties onto the given model, or onto a new one when it is null.
	 * updateOAuthEnvconfig passes the stored row, so the copy lands on top of its persisted
	 * values. A copy failure is logged and yields null.
	 */
	private OsOAuthEnvconfig makeOAuthEnvconfig(OsOAuthEnvconfigDomain osOAuthEnvconfigDomain, OsOAuthEnvconfig osOAuthEnvconfig) {
	    if (null == osOAuthEnvconfigDomain) {
            return null;
        }
	    if(null == osOAuthEnvconfig){
            osOAuthEnvconfig = new OsOAuthEnvconfig();
        }
        try {
            BeanUtils.copyAllPropertys(osOAuthEnvconfig, osOAuthEnvconfigDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOAuthEnvconfig", e);
            return null;
        }
        return osOAuthEnvconfig;
    }

	/**
	 * Null in gives null out; a copy failure is logged and also yields null.
	 */
	private OsOAuthEnvconfigReDomain makeOsOAuthEnvconfigReDomain(OsOAuthEnvconfig osOAuthEnvconfig) {
		if(null == osOAuthEnvconfig){
            return null;
        }
		OsOAuthEnvconfigReDomain osOAuthEnvconfigReDomain = new OsOAuthEnvconfigReDomain();
		try {
			BeanUtils.copyAllPropertys(osOAuthEnvconfigReDomain, osOAuthEnvconfig);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOsOAuthEnvconfigReDomain", e);
            return null;
		}
		return osOAuthEnvconfigReDomain;
    }

	/**
	 * Passes the map to the mapper unchanged and returns null, not an empty list, when the query
	 * throws.
	 */
	private List<OsOAuthEnvconfig> queryOAuthEnvconfigModelPage(Map<String, Object> parammap) {
        try {
            return osOAuthEnvconfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOAuthEnvconfigModel", e);
            return null;
        }
    }
	
	/**
	 * Returns 0 when the count query throws.
	 */
	private int countOAuthEnvconfig(Map<String, Object> map) {
		int total = 0;
        try {
            total = osOAuthEnvconfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOAuthEnvconfig", e);
        }
        return total;
    }

    /**
     * Shared by single and batch saves; a validation failure throws before any model is built, so
     * one invalid element in a batch stops it before any insert.
     */
    private OsOAuthEnvconfig createOsOAuthEnvconfig(OsOAuthEnvconfigDomain osOAuthEnvconfigDomain){
        String checkMsg = this.checkOAuthEnvconfig(osOAuthEnvconfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveOAuthEnvconfig.checkOAuthEnvconfig", checkMsg);
        }
        OsOAuthEnvconfig osOAuthEnvconfig = this.makeOAuthEnvconfig(osOAuthEnvconfigDomain, null);
        this.setOAuthEnvconfigDefault(osOAuthEnvconfig);
        return osOAuthEnvconfig;
    }

	/**
	 * Returns the code that was stored: the caller's own code, or the UUID generated when it was
	 * blank.
	 */
	@Override
	public String saveOAuthEnvconfig(OsOAuthEnvconfigDomain osOAuthEnvconfigDomain) throws ApiException {
		
	    OsOAuthEnvconfig osOAuthEnvconfig = this.createOsOAuthEnvconfig(osOAuthEnvconfigDomain);
	    this.saveOAuthEnvconfigModel(osOAuthEnvconfig);
        return osOAuthEnvconfig.getOauthEnvconfigCode();
	}

    /**
     * Builds and validates every model first, then inserts them in one batch, and returns only the
     * last element's code. Example: domains with codes A, B and blank return the UUID generated
     * for the third.
     */
    @Override
    public String saveOAuthEnvconfigBatch(List<OsOAuthEnvconfigDomain> osOAuthEnvconfigDomainList) throws ApiException {
        if (null == osOAuthEnvconfigDomainList || osOAuthEnvconfigDomainList.isEmpty()) {
            return null;
        }
        List<OsOAuthEnvconfig> osOAuthEnvconfigList = new ArrayList<>();
        String code="";
        for (OsOAuthEnvconfigDomain osOAuthEnvconfigDomain : osOAuthEnvconfigDomainList) {
            OsOAuthEnvconfig osOAuthEnvconfig = this.createOsOAuthEnvconfig(osOAuthEnvconfigDomain);
            code=osOAuthEnvconfig.getOauthEnvconfigCode();
            osOAuthEnvconfigList.add(osOAuthEnvconfig);
        }
        this.saveOAuthEnvconfigBatchModel(osOAuthEnvconfigList);
        return code;
    }

	/**
	 * A null id or state makes this a no-op rather than an error.
	 */
	@Override
	public void updateOAuthEnvconfigState(Integer oauthEnvconfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateStateOAuthEnvconfigModel(oauthEnvconfigId, dataState, oldDataState, map);
	}

	@Override
	public void updateOAuthEnvconfigStateByCode(String tenantCode, String oauthEnvconfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
	    this.updateStateOAuthEnvconfigModelByCode(tenantCode, oauthEnvconfigCode, dataState, oldDataState, map);
	}

	/**
	 * Validation runs first, so a null domain throws before its id is read. Next the stored row is
	 * loaded, and a missing row raises ".null". The domain is then merged onto it, the
	 * modification time is stamped, and the update must change exactly one row.
	 */
	@Override
	public void updateOAuthEnvconfig(OsOAuthEnvconfigDomain osOAuthEnvconfigDomain) throws ApiException {
	    String checkMsg = this.checkOAuthEnvconfig(osOAuthEnvconfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateOAuthEnvconfig.checkOAuthEnvconfig", checkMsg);
        }
        OsOAuthEnvconfig oldOsOAuthEnvconfig = this.getOAuthEnvconfigModelById(osOAuthEnvconfigDomain.getOauthEnvconfigId());
        if (null == oldOsOAuthEnvconfig) {
            throw new ApiException(SYS_CODE + ".updateOAuthEnvconfig.null", "数据为空");
        }
        OsOAuthEnvconfig osOAuthEnvconfig = this.makeOAuthEnvconfig(osOAuthEnvconfigDomain, oldOsOAuthEnvconfig);
        this.setOAuthEnvconfigUpdataDefault(osOAuthEnvconfig);
        this.updateOAuthEnvconfigModel(osOAuthEnvconfig);
	}

	
	@Override
	public OsOAuthEnvconfig getOAuthEnvconfig(Integer oauthEnvconfigId) {
		return this.getOAuthEnvconfigModelById(oauthEnvconfigId);
	}

	@Override
	public void deleteOAuthEnvconfig(Integer oauthEnvconfigId) throws ApiException {
		this.deleteOAuthEnvconfigModel(oauthEnvconfigId);
	}

	/**
	 * The same map drives both the list and the count, so the record count matches the filter. The
	 * two run separately, so a failed list query leaves a null list beside a possibly non-zero
	 * count.
	 */
	@Override
	public QueryResult<OsOAuthEnvconfig> queryOAuthEnvconfigPage(Map<String, Object> map) {
		List<OsOAuthEnvconfig> list = this.queryOAuthEnvconfigModelPage(map);
		QueryResult<OsOAuthEnvconfig> result = new QueryResult<OsOAuthEnvconfig>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOAuthEnvconfig(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	/**
	 * Both keys are always put, even with null values, so the lookup always reaches the mapper.
	 */
	@Override
	public OsOAuthEnvconfig getOAuthEnvconfigByCode(String tenantCode, String oauthEnvconfigCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("oauthEnvconfigCode", oauthEnvconfigCode);
		return this.getOAuthEnvconfigModelByCode(map);
	}

	/**
	 * Throws unless exactly one row matches the tenant and code.
	 */
	@Override
	public void deleteOAuthEnvconfigByCode(String tenantCode, String oauthEnvconfigCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("oauthEnvconfigCode", oauthEnvconfigCode);
        this.delOAuthEnvconfigModelByCode(map);
	}

	/**
	 * The first query filters by tenant and proappCode only, leaving oauthEnvCode unused. If it
	 * finds nothing, a second query uses proappCode "all" plus oauthEnvCode. Example: tenant T,
	 * env E, app P queries {T, P}, then {T, "all", E}.
	 */
	@Override
	public List<OsOAuthEnvconfig> queryOAuthEnvconfigByEnvCode(String tenantCode, String oauthEnvCode,String proappCode) throws ApiException {
		Map<String, Object> parammap = new HashMap<>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("proappCode", proappCode);
		List<OsOAuthEnvconfig> osList=this.queryOAuthEnvconfigModelPage(parammap);

		logger.error(SYS_CODE + ".queryOAuthEnvconfigByEnvCode.parameter",parammap.toString());

		if(ListUtil.isEmpty(osList)){
			// The same map is reused, so the fallback query still carries tenantCode.
			parammap.put("proappCode", "all");
			parammap.put("oauthEnvCode", oauthEnvCode);
			osList=this.queryOAuthEnvconfigModelPage(parammap);
			logger.error(SYS_CODE + ".queryOAuthEnvconfigByEnvCode.osList1",parammap.toString());
		}

		return osList;
	}

}
