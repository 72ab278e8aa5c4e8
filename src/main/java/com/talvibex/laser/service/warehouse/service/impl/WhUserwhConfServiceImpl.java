/*
 * Implements the service for user warehouse configuration records by turning request domains into
 * WhUserwhConf models and handing them to WhUserwhConfMapper. Writes follow one path:
 * checkUserwhConf validates, makeUserwhConf copies the domain's properties onto a model, a default
 * setter stamps database time and a code, and then a model-level helper calls the mapper. Lookups
 * by code, deletes by code and state changes by code build a parameter map keyed by tenantCode
 * plus the record or warehouse code. Insert, update and delete failures become ApiException. Read
 * failures are logged and come back as null or zero. The mapper must be injected through the
 * setter before any method runs.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhUserwhConfMapper;
import com.talvibex.laser.service.warehouse.domain.WhUserwhConfDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhConfReDomain;
import com.talvibex.laser.service.warehouse.model.WhUserwhConf;
import com.talvibex.laser.service.warehouse.service.WhUserwhConfService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户仓库配置表
 *  服务实现
 *
 */
public class WhUserwhConfServiceImpl extends BaseServiceImpl implements WhUserwhConfService {
    /**
     * Prefix for log entries and ApiException codes, so every error can be traced to this class
     * and the method named after the dot.
     */
    private static final String SYS_CODE = "wh.WhUserwhConfServiceImpl";

    /**
     * Set by the setter below. Every database step, including reading the database clock, goes
     * through this mapper.
     */
    private WhUserwhConfMapper whUserwhConfMapper;

    public void setWhUserwhConfMapper(WhUserwhConfMapper whUserwhConfMapper) {
        this.whUserwhConfMapper = whUserwhConfMapper;
    }

    /**
     * Takes the time from the database instead of the JVM clock. Returns null if the query fails,
     * so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.whUserwhConfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, and otherwise a message in which each
     * failed check adds its own text. A null domain short-circuits with its own message, so
     * callers can dereference the domain once this returns blank.
     */
    private String checkUserwhConf(WhUserwhConfDomain whUserwhConfDomain) {
        String err = "";
    	if (null == whUserwhConfDomain) {
            return "参数为空";
        }
    	if(StringUtils.isBlank(whUserwhConfDomain.getTenantCode())){
    		err += "TenantCode为空;";
    	}
		return err;
    }

    /**
     * Used only on new records. A null dataState becomes 0, and a caller-supplied gmtCreate is
     * kept while gmtModified is always overwritten. Both get the same database time from a single
     * getSysDate call.
     */
    private void setUserwhConfDefault(WhUserwhConf whUserwhConf) {
        if (null == whUserwhConf) {
            return;
        }
        if(null==whUserwhConf.getDataState()){
        	whUserwhConf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null==whUserwhConf.getGmtCreate()){
            whUserwhConf.setGmtCreate(sysDate);
        }
        whUserwhConf.setGmtModified(sysDate);
        // A blank code is filled from getNo, scoped by the record's tenant code. A code the caller
        // already supplied is kept as it is.
        if (StringUtils.isBlank(whUserwhConf.getUserwhConfCode())) {
            whUserwhConf.setUserwhConfCode(getNo(null, "WhUserwhConf", "whUserwhConf", whUserwhConf.getTenantCode()));
        }
    }

    private int getUserwhConfMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.whUserwhConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserwhConfMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modification time is refreshed. gmtCreate and dataState keep whatever the
     * copied domain or the stored row holds.
     */
    private void setUserwhConfUpdataDefault(WhUserwhConf whUserwhConf) {
        if (null == whUserwhConf) {
            return;
        }
    	whUserwhConf.setGmtModified(this.getSysDate());
    }

    private void saveUserwhConfModel(WhUserwhConf whUserwhConf)
            throws ApiException {
        if (null == whUserwhConf) {
            return;
        }
        try {
            this.whUserwhConfMapper.insert(whUserwhConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserwhConfModel.ex", e);
        }
    }

    /**
     * An empty or null list is a no-op, so the mapper never receives an empty batch.
     */
    private void saveUserwhConfBatchModel(List<WhUserwhConf> whUserwhConfList) throws ApiException {
        if (null == whUserwhConfList || whUserwhConfList.isEmpty()) {
            return;
        }
        try {
            this.whUserwhConfMapper.insertBatch(whUserwhConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserwhConfBatchModel.ex", e);
        }
    }


    private WhUserwhConf getUserwhConfModelById(Integer userwhConfId) {
        if (null == userwhConfId) {
            return null;
        }
        try {
            return this.whUserwhConfMapper.selectByPrimaryKey(userwhConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserwhConfModelById", e);
            return null;
        }
    }

    /**
     * The map must hold the tenantCode and userwhConfCode keys built by getUserwhConfByCode. An
     * empty map returns null without touching the database.
     */
    private WhUserwhConf getUserwhConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
			return null;
		}
        try {
            return this.whUserwhConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserwhConfModelByCode", e);
            return null;
        }
    }

    private void delUserwhConfModelByCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
			return;
		}
    	int rows = 0;
    	try {
			rows = this.whUserwhConfMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delUserwhConfModelByCode.ex",e);
		}
    	// The delete counts as successful only if exactly one row went. Zero matches and several
    	// matches both throw.
    	if (rows != 1) {
    		throw new ApiException(SYS_CODE+".delUserwhConfModelByCode.num");
		}
    }
    private void delUserwhConfModelByuserwhCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
			return;
		}
    	int rows = 0;
    	try {
			rows = this.whUserwhConfMapper.delByUserwhCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delUserwhConfModelByuserwhCode.ex",e);
		}
    	// The same exactly-one-row rule applies here, keyed by tenantCode and userwhCode instead
    	// of the configuration code.
    	if (rows != 1) {
    		throw new ApiException(SYS_CODE+".delUserwhConfModelByuserwhCode.num");
		}
    }
    private void deleteUserwhConfModel(Integer userwhConfId)
            throws ApiException {
        if (null == userwhConfId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.whUserwhConfMapper.deleteByPrimaryKey(userwhConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserwhConfModel.ex", e);
        }
        // Deleting an id that no longer exists yields 0 rows, and that raises the .num exception
        // instead of passing silently.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteUserwhConfModel.num");
        }
    }

    private void updateUserwhConfModel(WhUserwhConf whUserwhConf)
            throws ApiException {
        if (null == whUserwhConf) {
            return;
        }
        int rows = 0;
        try {
            rows = this.whUserwhConfMapper.updateByPrimaryKey(whUserwhConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserwhConfModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateUserwhConfModel.num");
        }
    }

    /**
     * oldDataState goes into the map alongside the new state, so the mapper can take it into
     * account when choosing the row. A null dataState makes the call a no-op.
     */
    private void updateStateUserwhConfModel(Integer userwhConfId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == userwhConfId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userwhConfId", userwhConfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged last, so its entries overwrite the built keys when they share a name,
		// for example a dataState entry in expmap.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = this.whUserwhConfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhConfModel.ex", e);
		}
		// Unlike the delete helpers, this one accepts any positive count and fails only when
		// nothing was updated.
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhConfModel.null");
		}
	}

    /**
     * Same as the id-based state change but keyed by tenantCode and userwhConfCode. Only a blank
     * code or a null dataState skips the update here, because tenantCode is checked by the public
     * caller.
     */
    private void updateStateUserwhConfModelByCode(String tenantCode, String userwhConfCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(userwhConfCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userwhConfCode", userwhConfCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = this.whUserwhConfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhConfModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhConfModelByCode.null");
		}
	}

	/**
	 * The first argument to copyAllPropertys is the target, as in makeWhUserwhConfReDomain.
	 * Passing the stored model on update lays the domain's values over the loaded row. Passing
	 * null creates a fresh model. A copy failure is logged and yields null.
	 */
	private WhUserwhConf makeUserwhConf(WhUserwhConfDomain whUserwhConfDomain, WhUserwhConf whUserwhConf) {
        if (null == whUserwhConfDomain) {
            return null;
        }
        if(null == whUserwhConf){
            whUserwhConf = new WhUserwhConf();
        }
        try {
            BeanUtils.copyAllPropertys(whUserwhConf, whUserwhConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserwhConf", e);
            return null;
        }
        return whUserwhConf;
    }

    
    private WhUserwhConfReDomain makeWhUserwhConfReDomain(WhUserwhConf whUserwhConf) {
        if (null == whUserwhConf) {
            return null;
        }
        WhUserwhConfReDomain reDomain = new WhUserwhConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whUserwhConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWhUserwhConfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null instead of an empty list when the query throws. Callers must handle a null list
     * in the page result.
     */
    private List<WhUserwhConf> queryUserwhConfModelPage(Map<String, Object> map) {
        try {
            return this.whUserwhConfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserwhConfModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so a broken query shows as an empty page total.
     */
    private int countUserwhConf(Map<String, Object> map) {
        int count = 0;
        try {
            count = whUserwhConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserwhConf", e);
        }
        return count;
    }

    /**
     * Validation runs before any conversion, so an invalid domain throws with the check message
     * and nothing is built.
     */
    private WhUserwhConf createWhUserwhConf(WhUserwhConfDomain whUserwhConfDomain) {
    	String checkStr = this.checkUserwhConf(whUserwhConfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveUserwhConf.checkUserwhConf", checkStr);
        }
        WhUserwhConf whUserwhConf = this.makeUserwhConf(whUserwhConfDomain, null);
        this.setUserwhConfDefault(whUserwhConf);
        return whUserwhConf;
    }

    @Override
    public String saveUserwhConf(WhUserwhConfDomain whUserwhConfDomain) throws ApiException {
    	WhUserwhConf whUserwhConf = this.createWhUserwhConf(whUserwhConfDomain);
        this.saveUserwhConfModel(whUserwhConf);
        // Returns the code, which may have been generated in setUserwhConfDefault, so callers
        // learn the key of the new row.
        return whUserwhConf.getUserwhConfCode();
    }

    @Override
    public String saveUserwhConfBatch(List<WhUserwhConfDomain> whUserwhConfDomainList)
            throws ApiException {
        if (null == whUserwhConfDomainList || whUserwhConfDomainList.isEmpty()) {
            return null;
        }
        // Every element is validated and converted before the single batch insert. If one element
        // fails its check, nothing in the list is written.
        List<WhUserwhConf> whUserwhConfList = new ArrayList<WhUserwhConf>();
        String userwhConfCode = "";
        for (WhUserwhConfDomain whUserwhConfDomain : whUserwhConfDomainList) {
            WhUserwhConf whUserwhConf = this.createWhUserwhConf(whUserwhConfDomain);
            // Overwritten each pass, so the method returns the code of the last element only. For
            // a list of three, that is the third record's code.
            userwhConfCode = whUserwhConf.getUserwhConfCode();
            whUserwhConfList.add(whUserwhConf);
        }
        this.saveUserwhConfBatchModel(whUserwhConfList);
        return userwhConfCode;
    }

    @Override
    public void updateUserwhConfState(Integer userwhConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == userwhConfId) {
			return;
		}
		this.updateStateUserwhConfModel(userwhConfId, dataState, oldDataState, map);
	}

    @Override
    public void updateUserwhConfStateByCode(String tenantCode, String userwhConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(userwhConfCode)) {
			return;
		}
		// Both codes must be non-blank. Otherwise the method returns silently without an error, so
		// the tenant cannot be left out of the update.
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateUserwhConfModelByCode(tenantCode, userwhConfCode, dataState, oldDataState, map);
	}

    @Override
    public void updateUserwhConf(WhUserwhConfDomain whUserwhConfDomain) throws ApiException {
    	// Validating first also guarantees that whUserwhConfDomain is non-null before
    	// getUserwhConfId is read on the next line.
    	String checkStr = this.checkUserwhConf(whUserwhConfDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateUserwhConf.checkUserwhConf", checkStr);
        }
        // Loads the current row so that the update goes through updateByPrimaryKey with the stored
        // row as its base. A missing row, or a lookup that failed and logged, gives the "数据为空"
        // exception.
        WhUserwhConf oldWhUserwhConf = this.getUserwhConfModelById(whUserwhConfDomain.getUserwhConfId());
        if (null == oldWhUserwhConf) {
            throw new ApiException(SYS_CODE + ".updateUserwhConf.null", "数据为空");
        }
        WhUserwhConf whUserwhConf = this.makeUserwhConf(whUserwhConfDomain, oldWhUserwhConf);
        this.setUserwhConfUpdataDefault(whUserwhConf);
        this.updateUserwhConfModel(whUserwhConf);
    }

    @Override
    public WhUserwhConf getUserwhConf(Integer userwhConfId) {
        if (null == userwhConfId) {
            return null;
        }
        return this.getUserwhConfModelById(userwhConfId);
    }

    @Override
    public void deleteUserwhConf(Integer userwhConfId)
            throws ApiException {
        if (null == userwhConfId) {
            return;
        }
        this.deleteUserwhConfModel(userwhConfId);
    }

    @Override
    public QueryResult<WhUserwhConf> queryUserwhConfPage(Map<String, Object> map) {
        // The list and the count use the same filter map. The record count describes every match,
        // while the list is whatever the mapper query returns for that map.
        List<WhUserwhConf> list = this.queryUserwhConfModelPage(map);
        QueryResult<WhUserwhConf> result = new QueryResult<WhUserwhConf>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools. Any other paging fields are left at their
        // defaults.
        pageTools.setRecordCount(this.countUserwhConf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    
    @Override
    public WhUserwhConf getUserwhConfByCode(String tenantCode, String userwhConfCode) throws ApiException {
    	// A blank code or tenant code returns null. A caller cannot tell that apart from a record
    	// that does not exist.
    	if (StringUtils.isBlank(userwhConfCode)) {
            return null;
        }
    	if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode" , tenantCode);
    	map.put("userwhConfCode" , userwhConfCode);
        return this.getUserwhConfModelByCode(map);
    }

    @Override
    public void deleteUserwhConfByCode(String tenantCode, String userwhConfCode) throws ApiException {
    	// Blank inputs return silently. A non-blank pair that matches no row throws from
    	// delUserwhConfModelByCode because of its exactly-one-row rule.
    	if (StringUtils.isBlank(userwhConfCode)) {
            return;
        }
    	if (StringUtils.isBlank(tenantCode)) {
            return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode" , tenantCode);
    	map.put("userwhConfCode" , userwhConfCode);
        this.delUserwhConfModelByCode(map);
    }
    @Override
    public void deleteUserwhConfByUserwhCode(String tenantCode, String userwhCode) throws ApiException {
    	// Removes configuration rows by the warehouse code instead of the configuration code. The
    	// delete helper still requires exactly one affected row.
    	if (StringUtils.isBlank(userwhCode)) {
            return;
        }
    	if (StringUtils.isBlank(tenantCode)) {
            return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode" , tenantCode);
    	map.put("userwhCode" , userwhCode);
        this.delUserwhConfModelByuserwhCode(map);
    }
}
