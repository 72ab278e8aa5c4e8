/*
 * Persists and reads one kind of record, identified either by a numeric id or by a tenant code
 * plus record code, on behalf of a service interface. Public methods validate input, copy
 * properties between domain objects and the model, fill in defaults, then delegate to the mapper.
 * Failed reads are logged and yield null or 0. Failed writes are wrapped in ApiException, as are
 * deletes and full updates that do not touch exactly one row and state updates that touch none.
 * The mapper must be injected through its setter before any method that reaches the database is
 * called.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSalequotaSserlistMapper;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaSserlistDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaSserlistReDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequotaSserlist;
import com.talvibex.laser.service.saleforecast.service.StSalequotaSserlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StSalequotaSserlistServiceImpl extends BaseServiceImpl implements StSalequotaSserlistService {
    /**
     * Prefix for the error codes passed to ApiException and for most logged error keys, so a
     * failure can be traced to the method that raised it.
     */
    private static final String SYS_CODE = "st.StSalequotaSserlistServiceImpl";

    /**
     * Stays null until the setter runs, and every persistence step goes through it.
     */
    private StSalequotaSserlistMapper stSalequotaSserlistMapper;

    public void setStSalequotaSserlistMapper(StSalequotaSserlistMapper stSalequotaSserlistMapper) {
        this.stSalequotaSserlistMapper = stSalequotaSserlistMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM clock. On failure this logs and
     * returns null, so the creation and modification times set from it may end up null.
     */
    private Date getSysDate() {
        try {
            return this.stSalequotaSserlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("st.StSalequotaSserlistServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid, and callers treat any non-blank result as a rejection. Messages
     * are appended with a trailing ";", so further checks can add to the same string. A null
     * domain yields a message instead of an exception.
     */
    private String checkSalequotaSserlist(StSalequotaSserlistDomain stSalequotaSserlistDomain) {
        if (null == stSalequotaSserlistDomain) {
            return "参数为空";
        }
		String msg = "";
		if (StringUtils.isBlank(stSalequotaSserlistDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}

        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 only when unset, and a caller-supplied gmtCreate is
     * kept. gmtModified is always overwritten. A record code is generated through the inherited
     * getNo, scoped by tenantCode, only when the caller left it blank.
     */
    private void setSalequotaSserlistDefault(StSalequotaSserlist stSalequotaSserlist) {
        if (null == stSalequotaSserlist) {
            return;
        }
        if (null == stSalequotaSserlist.getDataState()) {
            stSalequotaSserlist.setDataState(0);
        }
        // A single database time is fetched and reused, so gmtCreate and gmtModified are equal on
        // a freshly created row.
        Date date = getSysDate();
        if (null == stSalequotaSserlist.getGmtCreate()) {
            stSalequotaSserlist.setGmtCreate(date);
        }
        stSalequotaSserlist.setGmtModified(date);
        if (StringUtils.isBlank(stSalequotaSserlist.getSalequotaUserlistCode())) {
        	stSalequotaSserlist.setSalequotaUserlistCode(getNo(null, "StSalequotaSserlist", "stSalequotaSserlist", stSalequotaSserlist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the mapper call throws.
     */
    private int getSalequotaSserlistMaxCode() {
        int code = 0;
        try {
            return stSalequotaSserlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("st.StSalequotaSserlistServiceImpl.getSalequotaSserlistMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update. gmtCreate and dataState keep whatever the merged
     * model already holds.
     */
    private void setSalequotaSserlistUpdataDefault(StSalequotaSserlist stSalequotaSserlist) {
        if (null == stSalequotaSserlist) {
            return;
        }
        stSalequotaSserlist.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Mapper exceptions are rethrown as ApiException with the
     * cause attached.
     */
    private void saveSalequotaSserlistModel(StSalequotaSserlist stSalequotaSserlist) throws ApiException {
        if (null == stSalequotaSserlist) {
            return;
        }
		try {
            stSalequotaSserlistMapper.insert(stSalequotaSserlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSalequotaSserlistModel.ex", e);
        }
    }

	/**
	 * A null or empty list is a no-op. Otherwise the whole list goes to the mapper in one
	 * insertBatch call.
	 */
	private void saveSalequotaSserlistBatchModel(List<StSalequotaSserlist> stSalequotaSserlistList) throws ApiException {
		if (null == stSalequotaSserlistList || stSalequotaSserlistList.isEmpty()) {
			return;
		}
		try {
			stSalequotaSserlistMapper.insertBatch(stSalequotaSserlistList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSalequotaSserlistBatchModel.ex", e);
		}
	}

    /**
     * Returns null for a null id, for a missing row, and when the mapper throws, so callers cannot
     * tell these cases apart.
     */
    private StSalequotaSserlist getSalequotaSserlistModelById(Integer salequotaUserlistId) {
        if (null == salequotaUserlistId) {
            return null;
        }
        try {
            return stSalequotaSserlistMapper.selectByPrimaryKey(salequotaUserlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSalequotaSserlistModelById", e);
            return null;
        }
    }

    private StSalequotaSserlist getSalequotaSserlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return stSalequotaSserlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSalequotaSserlistModelByCode", e);
            return null;
        }
    }

    /**
     * Takes a map already holding tenantCode and salequotaUserlistCode. A mapper failure and a row
     * count other than 1 both throw, under different codes.
     */
    private void delSalequotaSserlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
        	num = stSalequotaSserlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSalequotaSserlistModelByCode.ex", e);
        }
        // Strict check: 0 rows (no match) and 2 rows (duplicate codes) both fail. For example, an
        // unknown code gives num = 0 and the ".num" error.
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delSalequotaSserlistModelByCode.num");
        }
    }

    private void deleteSalequotaSserlistModel(Integer salequotaUserlistId) throws ApiException {
        if (null == salequotaUserlistId) {
            return;
        }
        int num=0;
        try {
            num = stSalequotaSserlistMapper.deleteByPrimaryKey(salequotaUserlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSalequotaSserlistModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteSalequotaSserlistModel.num");
        }
    }

    private void updateSalequotaSserlistModel(StSalequotaSserlist stSalequotaSserlist) throws ApiException {
        if (null == stSalequotaSserlist) {
            return;
        }
        int num=0;
        try {
            num = stSalequotaSserlistMapper.updateByPrimaryKey(stSalequotaSserlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSalequotaSserlistModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateSalequotaSserlistModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id. A null id or null dataState returns
     * without touching the database. oldDataState is passed along as given, even when null.
     */
    private void updateStateSalequotaSserlistModel(Integer salequotaUserlistId, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == salequotaUserlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("salequotaUserlistId", salequotaUserlistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra entries are added after the fixed keys, so an expmap entry with the same key, such
		// as dataState, replaces the fixed value.
		if  (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num=0;
        try {
            num = stSalequotaSserlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaSserlistModel.ex", e);
        }
        // Unlike the other writes, more than one affected row is accepted; only zero rows is an
        // error.
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateSalequotaSserlistModel.null");
        }
    }

	/**
	 * Same as the id-based state change but keyed by code. Only the code is checked here; the
	 * public wrapper also rejects a blank tenantCode.
	 */
	private void updateStateSalequotaSserlistModelByCode(String tenantCode, String salequotaUserlistCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(salequotaUserlistCode) || null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("salequotaUserlistCode", salequotaUserlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if  (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num=0;
        try {
            num = stSalequotaSserlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaSserlistModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStateSalequotaSserlistModelByCode.null");
        }
	}

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * On update the model is the row just loaded, so fields the copy does not overwrite keep their
     * stored values. Returns null if the copy throws.
     */
    private StSalequotaSserlist makeSalequotaSserlist(StSalequotaSserlistDomain stSalequotaSserlistDomain, StSalequotaSserlist stSalequotaSserlist) {
        if (null == stSalequotaSserlistDomain) {
            return null;
        }
        if(null == stSalequotaSserlist){
            stSalequotaSserlist = new StSalequotaSserlist();
        }
        try {
            BeanUtils.copyAllPropertys(stSalequotaSserlist,stSalequotaSserlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSalequotaSserlist", e);
            return null;
        }
        return stSalequotaSserlist;
    }

    /**
     * Converts a stored model into the return-domain type with the same property copy. Returns
     * null on null input or on a copy failure.
     */
    private StSalequotaSserlistReDomain makeStSalequotaSserlistReDomain(StSalequotaSserlist stSalequotaSserlist) {
        if (null == stSalequotaSserlist) {
            return null;
        }
        StSalequotaSserlistReDomain stSalequotaSserlistReDomain = new StSalequotaSserlistReDomain();
        try {
            BeanUtils.copyAllPropertys(stSalequotaSserlistReDomain,stSalequotaSserlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStSalequotaSserlistReDomain", e);
            return null;
        }
        return stSalequotaSserlistReDomain;
    }

    /**
     * The mapper receives the caller's map unchanged. A failure is logged and the result is null
     * rather than an empty list.
     */
    private List<StSalequotaSserlist> querySalequotaSserlistModelPage(Map<String, Object> parammap) {
        try {
            return this.stSalequotaSserlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySalequotaSserlistModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, the same value as an empty result.
     */
    private int countSalequotaSserlist(Map<String, Object> map) {
        int i = 0;
        try {
            i = stSalequotaSserlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countSalequotaSserlist", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save. Validation runs first, so a blank tenant code throws before
     * anything reaches the mapper.
     */
    private StSalequotaSserlist createStSalequotaSserlist(StSalequotaSserlistDomain stSalequotaSserlistDomain) {
        String msg = checkSalequotaSserlist(stSalequotaSserlistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveSalequotaSserlist.checkSalequotaSserlist", msg);
        }
        StSalequotaSserlist stSalequotaSserlist = makeSalequotaSserlist(stSalequotaSserlistDomain, null);
        setSalequotaSserlistDefault(stSalequotaSserlist);
        return stSalequotaSserlist;
    }
    @Override
    public String saveSalequotaSserlist(StSalequotaSserlistDomain stSalequotaSserlistDomain) throws ApiException {
        // The returned code is either the caller's own code or the one generated in
        // setSalequotaSserlistDefault.
        StSalequotaSserlist stSalequotaSserlist = createStSalequotaSserlist(stSalequotaSserlistDomain);
        saveSalequotaSserlistModel(stSalequotaSserlist);
        return stSalequotaSserlist.getSalequotaUserlistCode();
    }

	@Override
	public String saveSalequotaSserlistBatch(List<StSalequotaSserlistDomain> stSalequotaSserlistDomainList) throws ApiException {
		if (null == stSalequotaSserlistDomainList || stSalequotaSserlistDomainList.isEmpty()) {
			return null;
		}
		List<StSalequotaSserlist> stSalequotaSserlistList = new ArrayList<StSalequotaSserlist>();
		String code = "";
		for (StSalequotaSserlistDomain stSalequotaSserlistDomain : stSalequotaSserlistDomainList) {
			StSalequotaSserlist stSalequotaSserlist = createStSalequotaSserlist(stSalequotaSserlistDomain);
			code=stSalequotaSserlist.getSalequotaUserlistCode();
			stSalequotaSserlistList.add(stSalequotaSserlist);
		}
		saveSalequotaSserlistBatchModel(stSalequotaSserlistList);
		return code;
	}

	@Override
    public void updateSalequotaSserlistState(Integer salequotaUserlistId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == salequotaUserlistId) {
            return;
        }
        updateStateSalequotaSserlistModel(salequotaUserlistId,dataState,oldDataState,map);
    }
    @Override
	public void updateSalequotaSserlistStateByCode(String tenantCode, String salequotaUserlistCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(salequotaUserlistCode)) {
			return;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateSalequotaSserlistModelByCode(tenantCode, salequotaUserlistCode,dataState,oldDataState, map);
	}
    @Override
    public void updateSalequotaSserlist(StSalequotaSserlistDomain stSalequotaSserlistDomain) throws ApiException {
        String msg = checkSalequotaSserlist(stSalequotaSserlistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateSalequotaSserlist.checkSalequotaSserlist", msg);
        }
        StSalequotaSserlist oldStSalequotaSserlist = getSalequotaSserlistModelById(stSalequotaSserlistDomain.getSalequotaUserlistId());
        if (null == oldStSalequotaSserlist) {
            throw new ApiException(SYS_CODE + ".updateSalequotaSserlist.null", "数据为空");
        }
        StSalequotaSserlist stSalequotaSserlist = makeSalequotaSserlist(stSalequotaSserlistDomain, oldStSalequotaSserlist);
        setSalequotaSserlistUpdataDefault(stSalequotaSserlist);
        updateSalequotaSserlistModel(stSalequotaSserlist);
    }
    @Override
    public StSalequotaSserlist getSalequotaSserlist(Integer salequotaUserlistId) {
        if(null == salequotaUserlistId){
            return null;
        }
        return getSalequotaSserlistModelById(salequotaUserlistId);
    }

    @Override
    public void deleteSalequotaSserlist(Integer salequotaUserlistId) throws ApiException {
        if(null == salequotaUserlistId){
            return  ;
        }
        deleteSalequotaSserlistModel(salequotaUserlistId);
    }

    @Override
    public QueryResult<StSalequotaSserlist> querySalequotaSserlistPage(Map<String, Object> map) {
        List<StSalequotaSserlist> list = querySalequotaSserlistModelPage(map);
        QueryResult<StSalequotaSserlist> result = new QueryResult<StSalequotaSserlist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countSalequotaSserlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public StSalequotaSserlist getSalequotaSserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException {
		if (StringUtils.isBlank(salequotaUserlistCode)) {
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("salequotaUserlistCode", salequotaUserlistCode);
		return getSalequotaSserlistModelByCode(map);
	}

	@Override
	public void deleteSalequotaSserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException {
		if (StringUtils.isBlank(salequotaUserlistCode)) {
			return;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("salequotaUserlistCode", salequotaUserlistCode);
		delSalequotaSserlistModelByCode(map);
	}

}
