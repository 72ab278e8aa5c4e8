/*
 * Implements create, read, update, delete and paging for AmAppwarPro records on top of
 * AmAppwarProMapper, plus one lookup through AmAppwarJarMapper. Public methods return early on
 * null or blank keys, then call private helpers. The helpers turn domain objects into models with
 * BeanUtils, fill defaults such as data state, database-clock timestamps and a generated code, and
 * call the mapper. Write helpers wrap mapper exceptions in ApiException and check affected row
 * counts, while read helpers log failures and return null or 0. Both mappers are injected through
 * setters and must be set before any method runs.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppwarJarMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppwarProMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarProDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarProReDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarPro;
import com.talvibex.laser.service.esb.appmanage.service.AmAppwarProService;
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

public class AmAppwarProServiceImpl extends BaseServiceImpl implements AmAppwarProService {
	/**
	 * Prefixes every log message and ApiException code, followed by the method name and a suffix
	 * such as .ex, .num or .null that tells which check failed.
	 */
	private static final String SYS_CODE = "am.ESB.APPMANAGE.AmAppwarProServiceImpl";

    private AmAppwarProMapper amAppwarProMapper;
    public void setAmAppwarProMapper(AmAppwarProMapper amAppwarProMapper) {
        this.amAppwarProMapper = amAppwarProMapper;
    }
    private AmAppwarJarMapper amAppwarJarMapper;
    public void setAmAppwarJarMapper(AmAppwarJarMapper amAppwarJarMapper) {
        this.amAppwarJarMapper = amAppwarJarMapper;
    }

    /**
     * Takes the time from the database rather than the JVM. On failure it logs and returns null,
     * so timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return this.amAppwarProMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the input passes, otherwise the concatenated messages, each
	 * ending in ';'. A null domain short-circuits with its own message. Callers treat any
	 * non-blank result as a rejection, and only the tenant code is checked.
	 */
	private String checkAppwarPro(AmAppwarProDomain amAppwarProDomain) {
        String rs = "";
    	if(null == amAppwarProDomain){
    		return "参数为空";
		}
    	if(StringUtils.isBlank(amAppwarProDomain.getTenantCode())){
			rs += "TenantCode为空;";
		}

        return rs;
	}

	/**
	 * Applies insert defaults in place: dataState 0 if unset, gmtCreate only if absent,
	 * gmtModified always overwritten, and a code from getNo scoped by tenant when the code is
	 * blank. Code generation reads the tenant code, which checkAppwarPro has already required.
	 */
	private void setAppwarProDefault(AmAppwarPro amAppwarPro) {
		if(null == amAppwarPro){
			return;
		}
		if(null == amAppwarPro.getDataState()){
			amAppwarPro.setDataState(0);
		}
    	// Fetched once so that a new record gets the same value in gmtCreate and gmtModified.
    	Date sysDate = this.getSysDate();
    	if(null == amAppwarPro.getGmtCreate()){
			amAppwarPro.setGmtCreate(sysDate);
		}
		amAppwarPro.setGmtModified(sysDate);
		if(StringUtils.isBlank(amAppwarPro.getAppwarIcode())){
			amAppwarPro.setAppwarIcode(this.getNo(null, "AmAppwarPro", "amAppwarPro", amAppwarPro.getTenantCode()));
		}
	}

    private int getAppwarProMaxCode() {
        try {
            return this.amAppwarProMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getAppwarProMaxCode", e);
			return 0;
        }
    }

	/**
	 * Updates only refresh gmtModified. gmtCreate and dataState keep whatever the stored row and
	 * the copied domain hold.
	 */
	private void setAppwarProUpdataDefault(AmAppwarPro amAppwarPro) {
		if(null == amAppwarPro){
			return;
		}
		amAppwarPro.setGmtModified(this.getSysDate());
	}

	private void saveAppwarProModel(AmAppwarPro amAppwarPro) throws ApiException {
		if (null == amAppwarPro) {
			return;
		}
		try {
			this.amAppwarProMapper.insert(amAppwarPro);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAppwarProModel.ex", e);
		}
	}

    private void saveAppwarProBatchModel(List<AmAppwarPro> amAppwarProList) throws ApiException {
        if (null == amAppwarProList || amAppwarProList.isEmpty()) {
            return;
        }
        try {
            this.amAppwarProMapper.insertBatch(amAppwarProList);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAppwarProBatchModel.ex", e);
        }
    }

	private AmAppwarPro getAppwarProModelById(Integer appwarId) {
		if(null == appwarId) {
			return null;
		}
		try {
			return this.amAppwarProMapper.selectByPrimaryKey(appwarId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAppwarProModelById", e);
			return null;
		}
	}

	private AmAppwarPro getAppwarProModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.amAppwarProMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAppwarProModelByCode", e);
			return null;
		}
	}

	/**
	 * Deleting by tenant and code must affect exactly one row. Zero or several rows throw the .num
	 * ApiException, and a mapper failure throws .ex.
	 */
	private void delAppwarProModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int rows = 0;
		try {
			rows = this.amAppwarProMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delAppwarProModelByCode.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".delAppwarProModelByCode.num");
		}
	}

	private void deleteAppwarProModel(Integer appwarId) throws ApiException {
		if (null == appwarId) {
			return;
		}
		int rows = 0;
		try {
			rows = this.amAppwarProMapper.deleteByPrimaryKey(appwarId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppwarProModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteAppwarProModel.num");
		}
	}

	private void updateAppwarProModel(AmAppwarPro amAppwarPro) throws ApiException {
		if (null == amAppwarPro) {
			return;
		}
		int rows = 0;
		try {
			rows = this.amAppwarProMapper.updateByPrimaryKey(amAppwarPro);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAppwarProModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".updateAppwarProModel.num");
		}
	}

	/**
	 * Builds the parameter map for a state change. oldDataState is put even when null. expmap is
	 * merged last, so its keys override the fixed ones: for example dataState 1 with expmap
	 * {dataState=2} sends 2. Any positive row count is accepted, and zero rows throw .null.
	 */
	private void updateStateAppwarProModel(Integer appwarId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == appwarId || null == dataState) {
			return;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appwarId", appwarId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

		int rows = 0;
		try {
			rows = this.amAppwarProMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAppwarProModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAppwarProModel.null");
		}
	}

	/**
	 * Same as the id-based state change but keyed by tenant and code. The tenant code is not
	 * checked here; the public caller requires it.
	 */
	private void updateStateAppwarProModelByCode(String tenantCode, String appwarIcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(appwarIcode) || null == dataState) {
			return;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("appwarIcode", appwarIcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int rows = 0;
		try {
			rows = this.amAppwarProMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAppwarProModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAppwarProModelByCode.null");
		}
	}

	/**
	 * Copies domain properties onto the given model, or onto a new one when null. The first
	 * argument is the target and the second the source. On a copy failure it logs and returns
	 * null.
	 */
	private AmAppwarPro makeAppwarPro(AmAppwarProDomain amAppwarProDomain, AmAppwarPro amAppwarPro) {
        if (null == amAppwarProDomain) {
            return null;
        }    	
    	if(null == amAppwarPro){
    		amAppwarPro = new AmAppwarPro();
    	}
		try {
			BeanUtils.copyAllPropertys(amAppwarPro, amAppwarProDomain);
    	} catch(Exception e) {
            this.logger.error(SYS_CODE+".makeAppwarPro", e);
    		return null;
    	}
        return amAppwarPro;
	}

	private AmAppwarProReDomain makeAmAppwarProReDomain(AmAppwarPro amAppwarPro) {
        if (null == amAppwarPro) {
            return null;
        }
        AmAppwarProReDomain reDomain = new AmAppwarProReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, amAppwarPro);
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".makeAmAppwarProReDomain", e);
            return null;
        }
        return reDomain;
	}

    /**
     * Returns null rather than an empty list when the query fails.
     */
    private List<AmAppwarPro> queryAppwarProModelPage(Map<String, Object> parammap) {
        try {
            return this.amAppwarProMapper.query(parammap);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".queryAppwarProModel", e);
            return null;
        }
    }

    /**
     * Yields 0 on failure, so a failed count reports zero records in the page.
     */
    private int countAppwarPro(Map<String, Object> map) {
        int count = 0;
        try {
        	count = this.amAppwarProMapper.count(map);
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".countAppwarPro", e);
        }
        return count;
    }

	/**
	 * Shared by single and batch saves. It validates, converts and applies defaults, but does not
	 * insert. A validation failure throws with the check messages as the second argument.
	 */
	private AmAppwarPro createAmAppwarPro(AmAppwarProDomain amAppwarProDomain) {
		String checkStr = this.checkAppwarPro(amAppwarProDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveAppwarPro.checkAppwarPro", checkStr);
		}
		AmAppwarPro amAppwarPro = this.makeAppwarPro(amAppwarProDomain, null);
		this.setAppwarProDefault(amAppwarPro);
		return amAppwarPro;
	}

	@Override
	public String saveAppwarPro(AmAppwarProDomain amAppwarProDomain) throws ApiException {
		AmAppwarPro amAppwarPro = this.createAmAppwarPro(amAppwarProDomain);
		this.saveAppwarProModel(amAppwarPro);
		return amAppwarPro.getAppwarIcode();
	}

    /**
     * Every item is converted before anything is inserted, so one invalid item aborts the whole
     * batch with nothing written. The result is the code of the last item: items with codes A, B,
     * C return C, despite the variable name appwarId.
     */
    @Override
    public String saveAppwarProBatch(List<AmAppwarProDomain> amAppwarProDomainList) throws ApiException {
        if (null == amAppwarProDomainList || amAppwarProDomainList.isEmpty()) {
            return null;
        }
        List<AmAppwarPro> amAppwarProList = new ArrayList<AmAppwarPro>();
        String appwarId = "";
        for (AmAppwarProDomain amAppwarProDomain : amAppwarProDomainList) {
            AmAppwarPro amAppwarPro = this.createAmAppwarPro(amAppwarProDomain);
            appwarId = amAppwarPro.getAppwarIcode();
            amAppwarProList.add(amAppwarPro);
        }
        this.saveAppwarProBatchModel(amAppwarProList);
        return appwarId;
    }

    @Override
	public void updateAppwarProState(Integer appwarId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == appwarId) {
			return;
		}
		// A null dataState makes the helper return silently without updating.
		this.updateStateAppwarProModel(appwarId, dataState, oldDataState, expmap);
	}

	@Override
	public void updateAppwarProStateByCode(String tenantCode, String appwarIcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(appwarIcode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
        this.updateStateAppwarProModelByCode(tenantCode, appwarIcode, dataState, oldDataState, expmap);
	}

	/**
	 * Loads the stored row by id and overlays the domain properties onto it. It then refreshes
	 * gmtModified and updates by primary key, which must affect exactly one row. A missing row
	 * throws .null before any write.
	 */
	@Override
	public void updateAppwarPro(AmAppwarProDomain amAppwarProDomain) throws ApiException {
		String checkStr = this.checkAppwarPro(amAppwarProDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateAppwarPro.checkAppwarPro", checkStr);
		}
		// Safe to dereference here because checkAppwarPro has already rejected a null domain.
		AmAppwarPro oldAppwarPro = this.getAppwarProModelById(amAppwarProDomain.getAppwarId());
		if(null == oldAppwarPro){
			throw new ApiException(SYS_CODE + ".updateAppwarPro.null", "数据为空");
		}

		AmAppwarPro amAppwarPro = this.makeAppwarPro(amAppwarProDomain, oldAppwarPro);
		this.setAppwarProUpdataDefault(amAppwarPro);
		this.updateAppwarProModel(amAppwarPro);
	}

	@Override
	public AmAppwarPro getAppwarPro(Integer appwarId) {
		if(null == appwarId) {
			return null;
		}
		return this.getAppwarProModelById(appwarId);
	}

    @Override
    public void deleteAppwarPro(Integer appwarId) throws ApiException {
        if (null == appwarId) {
            return;
        }
        this.deleteAppwarProModel(appwarId);
    }

    /**
     * The same map drives both the list query and the count. Only recordCount is set on PageTools,
     * and the list may be null if the query failed.
     */
    @Override
	public QueryResult<AmAppwarPro> queryAppwarProPage(Map<String, Object> map) {
		List<AmAppwarPro> list = this.queryAppwarProModelPage(map);
		QueryResult<AmAppwarPro> result = new QueryResult<AmAppwarPro>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countAppwarPro(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public AmAppwarPro getAppwarProByCode(String tenantCode, String appwarIcode) throws ApiException {
		if (StringUtils.isBlank(appwarIcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("appwarIcode", appwarIcode);
        return this.getAppwarProModelByCode(map);
	}

	@Override
	public void deleteAppwarProByCode(String tenantCode, String appwarIcode) throws ApiException {
        if (StringUtils.isBlank(appwarIcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("appwarIcode", appwarIcode);
        this.delAppwarProModelByCode(map);
	}

	/**
	 * Passes the map straight to the jar mapper with no null check, logging or exception wrapping,
	 * so mapper exceptions reach the caller unchanged.
	 */
	@Override
	public AmAppwarJar getAppwarJarByManagerICode(Map<String, Object> paraMap){
		return amAppwarJarMapper.getByManagerICode(paraMap);
	}
}
