/*
 * Manages two related record kinds through two mappers: value rows, and valueapp rows that point
 * at a value row through its appmodelValueCode. Both kinds support validated insert and update,
 * delete by key, conditional state change and paged query. Value rows are also mirrored in a
 * distributed cache under CACHE_KEY as JSON: a map from each row's appmanageApptype to a list of
 * AppModelValue entries, each carrying its active valueapp rows. queryAppmodelValueCache rebuilds
 * that cache in full, and updateAppmodelValueState patches it one row at a time. Both mappers must
 * be injected through their setters before any method runs.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.AppModelAppValue;
import com.talvibex.laser.service.esb.core.router.AppModelValue;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrAppmodelValueMapper;
import com.talvibex.laser.service.model.dao.MrAppmodelValueappMapper;
import com.talvibex.laser.service.model.domain.MrAppmodelValueDomain;
import com.talvibex.laser.service.model.domain.MrAppmodelValueappDomain;
import com.talvibex.laser.service.model.model.MrAppmodelValue;
import com.talvibex.laser.service.model.model.MrAppmodelValueapp;
import com.talvibex.laser.service.model.service.AppmodelValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppmodelValueServiceImpl extends BaseServiceImpl implements AppmodelValueService {
    /**
     * Prefix for every log message and ApiException code raised here, so a failure can be traced
     * back to the method that raised it.
     */
    public static final String SYS_CODE = "mr.MODEL.AppmodelValueServiceImpl";

    /**
     * Value-table mapper. It also supplies the database time through selectSysDate, which stamps
     * the timestamps of both record kinds.
     */
    private MrAppmodelValueMapper mrAppmodelValueMapper;
    
    /**
     * Valueapp-table mapper. Besides the second half of this class, makeAppModelValue uses it to
     * load the child rows attached to each cache entry.
     */
    private MrAppmodelValueappMapper mrAppmodelValueappMapper;
    
    public void setMrAppmodelValueappMapper(MrAppmodelValueappMapper mrAppmodelValueappMapper) {
		this.mrAppmodelValueappMapper = mrAppmodelValueappMapper;
	}

    public MrAppmodelValueMapper getMrAppmodelValueMapper() {
        return mrAppmodelValueMapper;
    }

    public void setMrAppmodelValueMapper(MrAppmodelValueMapper mrAppmodelValueMapper) {
        this.mrAppmodelValueMapper = mrAppmodelValueMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock. On failure it logs and returns
     * null, so callers store null timestamps instead of failing.
     */
    private Date getSysDate() {
        try {
            return mrAppmodelValueMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Validation hook: returns an empty string for a present domain and a non-blank message for
     * null. Callers treat any non-blank result as a rejection. Fields are not checked here.
     */
    private String checkAppmodelValue(MrAppmodelValueDomain mrAppmodelValueDomain) {
        String info = "";
        if (null == mrAppmodelValueDomain) {
            return "参数为空";
        }
        return info;
    }

    /**
     * Insert defaults: dataState 0 and create time only when absent, modified time always. A fresh
     * code is then assigned as the current maximum plus one, passed through makeMaxCode8, and it
     * overwrites any code the domain carried. For example, a maximum of 41 gives 42.
     */
    private void setAppmodelValueDefault(MrAppmodelValue mrAppmodelValue) {
        if (null == mrAppmodelValue) {
            return;
        }
        if (null == mrAppmodelValue.getDataState()) {
            mrAppmodelValue.setDataState(0);
        }
        if (null == mrAppmodelValue.getGmtCreate()) {
            mrAppmodelValue.setGmtCreate(this.getSysDate());
        }
        mrAppmodelValue.setGmtModified(this.getSysDate());
        
        // If the maximum query fails, getMaxCode returns 0, so the new code becomes 1.
        int code = this.getMaxCode();
        code++;
        mrAppmodelValue.setAppmodelValueCode(makeMaxCode8(code));
    }

    /**
     * Returns the mapper's maximum code. Any exception is logged and 0 is returned instead.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return mrAppmodelValueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modified time changes; the create time and code keep the values already
     * on the row.
     */
    private void setAppmodelValueUpdataDefault(MrAppmodelValue mrAppmodelValue) {
        if (null == mrAppmodelValue) {
            return;
        }
        mrAppmodelValue.setGmtModified(this.getSysDate());
    }

    /**
     * A null row is skipped without error, and any mapper exception is wrapped in an ApiException
     * ending in ".ex".
     */
    private void saveAppmodelValueModel(MrAppmodelValue mrAppmodelValue) throws ApiException {
        if (null == mrAppmodelValue) {
            return;
        }
        try {
            mrAppmodelValueMapper.insert(mrAppmodelValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAppmodelValueModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both give null, so callers cannot tell a missing row from a
     * database error.
     */
    private MrAppmodelValue getAppmodelValueModelById(Integer appmodelValueId) {
        if (null == appmodelValueId) {
            return null;
        }
        try {
            return mrAppmodelValueMapper.selectByPrimaryKey(appmodelValueId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAppmodelValueModelById", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row; a count of 0, such as an unknown id, raises the
     * ".num" ApiException.
     */
    private void deleteAppmodelValueModel(Integer appmodelValueId) throws ApiException {
        if (null == appmodelValueId) {
            return;
        }
        int i = 0;
        try {
            i = mrAppmodelValueMapper.deleteByPrimaryKey(appmodelValueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppmodelValueModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteAppmodelValueModel.num");
        }
    }

    /**
     * The number of affected rows is not checked here, unlike in the delete and state-change
     * paths.
     */
    private void updateAppmodelValueModel(MrAppmodelValue mrAppmodelValue) throws ApiException {
        if (null == mrAppmodelValue) {
            return;
        }
        try {
            mrAppmodelValueMapper.updateByPrimaryKeySelective(mrAppmodelValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppmodelValueModel.ex", e);
        }
    }

    /**
     * Sends the id, the new state and the expected old state to the mapper in one map. If no row
     * is affected, the ".null" ApiException is raised. A null id or null dataState returns without
     * touching the database and without error.
     */
    private void updateStateAppmodelValueModel(Integer appmodelValueId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == appmodelValueId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appmodelValueId", appmodelValueId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = mrAppmodelValueMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppmodelValueModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppmodelValueModel.null");
        }
    }

    /**
     * Copies domain properties onto the given row, or onto a new row when none is given. Passing
     * the loaded row on update keeps database values for anything the copy does not set. A copy
     * failure is logged and the row is still returned, whereas makeAppmodelValueapp returns null
     * in that case.
     */
    private MrAppmodelValue makeAppmodelValue(MrAppmodelValueDomain mrAppmodelValueDomain,
            MrAppmodelValue mrAppmodelValue) {
        if (null == mrAppmodelValueDomain) {
            return null;
        }
        if (null == mrAppmodelValue) {
            mrAppmodelValue = new MrAppmodelValue();
        }
        try {
            BeanUtils.copyAllPropertys(mrAppmodelValue, mrAppmodelValueDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAppmodelValue", e);
        }
        return mrAppmodelValue;
    }

    /**
     * On failure it logs and returns null; queryAppmodelValueCache treats that the same as an
     * empty result and deletes the cache.
     */
    private List<MrAppmodelValue> queryAppmodelValueModelPage(Map<String, Object> parammap) {
        try {
            return mrAppmodelValueMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAppmodelValueModel", e);
            return null;
        }
    }

    /**
     * On failure it logs and returns 0.
     */
    private int countAppmodelValue(Map<String, Object> map) {
        int count = 0;
        try {
            count = mrAppmodelValueMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAppmodelValue", e);
        }
        return count;
    }

    /**
     * Order: validate, copy into a new row, apply defaults including the generated code, then
     * insert. No cache work happens here, so a new row reaches the cache only through a state
     * change or a full rebuild.
     */
    @Override
    public void saveAppmodelValue(MrAppmodelValueDomain mrAppmodelValueDomain) throws ApiException {
        String info = this.checkAppmodelValue(mrAppmodelValueDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveAppmodelValue.checkAppmodelValue", info);
        }
        MrAppmodelValue mrAppmodelValue = this.makeAppmodelValue(mrAppmodelValueDomain, null);
        this.setAppmodelValueDefault(mrAppmodelValue);
        this.saveAppmodelValueModel(mrAppmodelValue);
    }

    @Override
    public void updateAppmodelValueState(Integer appmodelValueId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // The state is written first. If that throws, the cache is left untouched; otherwise the
        // row is reloaded so the cache holds its saved fields.
        this.updateStateAppmodelValueModel(appmodelValueId, dataState, oldDataState);
        MrAppmodelValue appModelValue = getAppmodelValue(appmodelValueId);
        // A dataState of 1 adds or replaces the cache entry; any other state removes it.
        refreshCache(appModelValue,dataState);
    }

    @Override
    public void updateAppmodelValue(MrAppmodelValueDomain mrAppmodelValueDomain) throws ApiException {
        String info = this.checkAppmodelValue(mrAppmodelValueDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateAppmodelValue.checkAppmodelValue", info);
        }
        // The domain's id selects the stored row. If no row is found, the ".null" ApiException is
        // raised before anything is written.
        MrAppmodelValue oldMrAppmodelValue = this
                .getAppmodelValueModelById(mrAppmodelValueDomain.getAppmodelValueId());
        if (null == oldMrAppmodelValue) {
            throw new ApiException(SYS_CODE + ".updateAppmodelValue.null", "数据为空");
        }
        // The domain is copied onto the loaded row, and then the modified time is set, so the
        // refreshed timestamp wins over any value copied from the domain.
        MrAppmodelValue mrAppmodelValue = this.makeAppmodelValue(mrAppmodelValueDomain, oldMrAppmodelValue);
        this.setAppmodelValueUpdataDefault(mrAppmodelValue);
        this.updateAppmodelValueModel(mrAppmodelValue);
    }

    @Override
    public MrAppmodelValue getAppmodelValue(Integer appmodelValueId) {
        return this.getAppmodelValueModelById(appmodelValueId);
    }

    @Override
    public void deleteAppmodelValue(Integer appmodelValueId) throws ApiException {
        this.deleteAppmodelValueModel(appmodelValueId);
    }

    /**
     * The list and the count use the same map, so any paging keys in it affect the list, and the
     * count gives PageTools its record total. If the query fails, the list is null while the count
     * may still be nonzero.
     */
    @Override
    public QueryResult<MrAppmodelValue> queryAppmodelValuePage(Map<String, Object> map) {
        List<MrAppmodelValue> list = this.queryAppmodelValueModelPage(map);
        QueryResult<MrAppmodelValue> result = new QueryResult<MrAppmodelValue>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countAppmodelValue(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    
    /**
     * Cache key whose value is the JSON of the map from apptype to its list of AppModelValue
     * entries.
     */
    private static final String CACHE_KEY = "EcoreAppModelValue-pro";
    
    /**
     * Full rebuild: loads every row whose dataState is 1, groups them by apptype through
     * saveCache, and overwrites the cache entry. If there are no such rows, or the query fails,
     * the key is deleted instead.
     */
    @Override
    public void queryAppmodelValueCache() {
    	this.info(SYS_CODE+".queryAppmodelValueCache", "=======queryAppmodelValueCache调度start=======");

    	List<MrAppmodelValue> list = this.queryAppmodelValueModelPage(getQueryParamMap("dataState", new Object[]{1}));
    	if(list==null || list.isEmpty()){
    		DisUtil.delVer(CACHE_KEY);
    		this.info(SYS_CODE+".queryAppmodelValueCache", "=======queryAppmodelValueCache调度end-del=======");
    		return;
    	}
    	// Starting from an empty map means rows no longer active drop out of the rebuilt cache.
    	Map<String ,List<AppModelValue>> smap = new HashMap<>();
    	for (MrAppmodelValue mrAppmodelValue : list) {
    		saveCache(mrAppmodelValue, smap);
    	}
    	DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(smap));
    	this.info(SYS_CODE+".queryAppmodelValueCache", "=======queryAppmodelValueCache调度end=======");
    }
    
    /**
     * Builds one cache entry: copies the row, then attaches the valueapp rows with dataState 1
     * whose appmodelValueCode matches this row. This costs one extra query per row. A copy failure
     * is logged and a partly filled entry is returned.
     */
    private AppModelValue  makeAppModelValue(MrAppmodelValue mrAppmodelValue) {
    	if(null==mrAppmodelValue) {
    		return null;
    	}
    	AppModelValue appModelValue = new AppModelValue();
    	Map<String,Object> paramap = new HashMap<>();
    	paramap.put("dataState", 1);
    	paramap.put("appmodelValueCode", mrAppmodelValue.getAppmodelValueCode());
    	List<MrAppmodelValueapp> valueappList = queryAppmodelValueappModelPage(paramap);
    	try {
    		BeanUtils.copyAllPropertys(appModelValue, mrAppmodelValue);
    		appModelValue.setAppvalueList(makeValueappList(valueappList));
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".makeAppModelValue", e);
    	}

    	return appModelValue;
    }
    
    /**
     * A null or empty input gives null rather than an empty list, so entries without child rows
     * carry a null list. A failed copy skips only that element.
     */
    private List<AppModelAppValue> makeValueappList(List<MrAppmodelValueapp> valueappList){
    	if(null==valueappList || valueappList.isEmpty()) {
    		return null;
    	}
    	List<AppModelAppValue> appvalueList = new ArrayList<>();
    	AppModelAppValue appModelAppValue = null;
    	for (MrAppmodelValueapp mrAppmodelValueapp : valueappList) {
    		appModelAppValue = new AppModelAppValue();
    		try {
    			BeanUtils.copyAllPropertys(appModelAppValue, mrAppmodelValueapp);
        		appvalueList.add(appModelAppValue);
    		} catch (Exception e) {
    			this.logger.error(SYS_CODE + ".makeValueappList", e);
    		}

    	}
    	return appvalueList;
    }
    
    /**
     * Read-modify-write of the whole cached map for one row. If the key is missing, it starts from
     * an empty map, so the write-back creates a cache holding only this change.
     */
    private void refreshCache(MrAppmodelValue mrAppmodelValue, Integer dataState) {
		//新增
		boolean addflag = dataState == 1;
		// Deserializes the cached JSON with String keys and lists of AppModelValue.
		Map<String ,List<AppModelValue>> map = DisUtil.getMapByListJson(CACHE_KEY, String.class, AppModelValue.class);
		if(map == null){
			map = new HashMap<>();
		}
		if(addflag){
			saveCache(mrAppmodelValue,map);
		}else{
			deleteCache(mrAppmodelValue,map);
		}
    	DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
    }
    
	/**
	 * Looks in the list under the row's apptype and removes the first entry with the same
	 * appmodelValueId. A missing list or id leaves the map unchanged. A list emptied by the
	 * removal stays in the map under its key.
	 */
	private void deleteCache(MrAppmodelValue appModelValue, Map<String, List<AppModelValue>> map) {
		if(map == null){
			return;
		}
		String key = appModelValue.getAppmanageApptype();
		List<AppModelValue> list = map.get(key);
		if(list == null || list.isEmpty()){
			return;
		}
		Integer index = null;
		for (int i=0;i<list.size();i++) {
			if(list.get(i).getAppmodelValueId().equals(appModelValue.getAppmodelValueId())){
				index = i;
				break;
			}
		}
		if(index!=null){
			// intValue() makes this call List.remove(int), removing by position; passing the
			// Integer itself would call remove(Object) and look for an equal element.
			list.remove(index.intValue());
		}
	}

	/**
	 * Upsert by id within the apptype group, creating the list on first use. A match is replaced
	 * in place so list order is kept; otherwise the entry is appended. For example, with [id3,
	 * id7], saving id7 replaces position 1, and saving id9 gives [id3, id7, id9].
	 */
	private void saveCache(MrAppmodelValue mrAppmodelValue , Map<String ,List<AppModelValue>> map ) {
		AppModelValue appModelValue = makeAppModelValue(mrAppmodelValue);
		String key = appModelValue.getAppmanageApptype();
		List<AppModelValue> list = map.get(key);
		if(list==null){
			list = new ArrayList<>();
			map.put(key, list);
		}
		Integer index = null;
		for (int i=0;i<list.size();i++) {
			if(list.get(i).getAppmodelValueId().equals(mrAppmodelValue.getAppmodelValueId())){
				index = i;
				break;
			}
		}
		if(index==null){
			list.add(appModelValue);
		}else{
			list.set(index, appModelValue);
		}
	}
	
	/**
	 * Each element goes through saveAppmodelValue, which rereads the maximum, so a maximum of 41
	 * yields codes 42, 43 and so on. The first exception stops the loop, and earlier inserts are
	 * not undone by this method.
	 */
	@Override
	public void saveAppmodelValueList(List<MrAppmodelValueDomain> mrAppmodelValueDomainList) throws ApiException {
		if (ListUtil.isNotEmpty(mrAppmodelValueDomainList)) {
			for (MrAppmodelValueDomain mrAppmodelValueDomain : mrAppmodelValueDomainList) {
				saveAppmodelValue(mrAppmodelValueDomain);
			}
		}
	}
	
	@Override
	public void deleteAppmodelValueByCode(String appmanageIcode, String productCode) throws ApiException {
		deleteAppmodelValueModeByCode(appmanageIcode, productCode);
	}
	
	/**
	 * A blank code or product code returns without deleting and without error. The affected count
	 * is not checked, so matching no rows is not an error.
	 */
	private void deleteAppmodelValueModeByCode(String appmanageIcode, String productCode) {
		if (StringUtils.isBlank(appmanageIcode) || StringUtils.isBlank(productCode)) {
			return;
		}
		try {
			mrAppmodelValueMapper.deleteByCode(appmanageIcode, productCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAppmodelValueModel.ex", e);
		}
	}
	
	/***************************************我是分割线***************************************************************/
	
    private String checkAppmodelValueapp(MrAppmodelValueappDomain mrAppmodelValueappDomain) {
        // Same rule as checkAppmodelValue: only a null domain is rejected.
        String info = "";
        if (null == mrAppmodelValueappDomain) {
            return "参数为空";
        }
        return info;
    }

    /**
     * Same defaults as value rows, except that the code is generated with createUUIDString only
     * when blank, so a code supplied by the caller is kept.
     */
    private void setAppmodelValueappDefault(MrAppmodelValueapp mrAppmodelValueapp) {
        if (null == mrAppmodelValueapp) {
            return;
        }
        if (null == mrAppmodelValueapp.getDataState()) {
            mrAppmodelValueapp.setDataState(0);
        }
        if (null == mrAppmodelValueapp.getGmtCreate()) {
            mrAppmodelValueapp.setGmtCreate(this.getSysDate());
        }
        mrAppmodelValueapp.setGmtModified(this.getSysDate());
        
        if (StringUtils.isBlank(mrAppmodelValueapp.getAppmodelValueappCode())){
        	mrAppmodelValueapp.setAppmodelValueappCode(createUUIDString());
        }
    }
    
    /**
     * Returns the valueapp mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getAppmodelValueappMaxCode() {
        int code = 0;
        try {
            return mrAppmodelValueappMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAppmodelValueappMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modified time is refreshed.
     */
    private void setAppmodelValueappUpdataDefault(MrAppmodelValueapp mrAppmodelValueapp) {
        if (null == mrAppmodelValueapp) {
            return;
        }
        mrAppmodelValueapp.setGmtModified(this.getSysDate());
    }

    /**
     * A null row is skipped. It arrives here when makeAppmodelValueapp failed, so
     * saveAppmodelValueapp can then finish without inserting anything.
     */
    private void saveAppmodelValueappModel(MrAppmodelValueapp mrAppmodelValueapp) throws ApiException {
        if (null == mrAppmodelValueapp) {
            return;
        }
        try {
            mrAppmodelValueappMapper.insert(mrAppmodelValueapp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAppmodelValueappModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both give null.
     */
    private MrAppmodelValueapp getAppmodelValueappModelById(Integer appmodelValueappId) {
        if (null == appmodelValueappId) {
            return null;
        }
        try {
            return mrAppmodelValueappMapper.selectByPrimaryKey(appmodelValueappId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAppmodelValueappModelById", e);
            return null;
        }
    }

	


	/**
	 * A null or empty map gives null without a query, and lookup failures also give null.
	 */
	public MrAppmodelValueapp getAppmodelValueappModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return mrAppmodelValueappMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAppmodelValueappModelByCode", e);
			return null;
		}
	}
    /**
     * Empty criteria return before the mapper is called. Otherwise exactly one row must be
     * deleted, or the ".num" ApiException is raised.
     */
    public void delAppmodelValueappModelByCode(Map<String, Object> map) {
        int i = 0;
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            i = mrAppmodelValueappMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAppmodelValueappModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delAppmodelValueappModelByCode.num");
        }
    }
    /**
     * As with value rows, exactly one row must be deleted, or the ".num" ApiException is raised.
     */
    private void deleteAppmodelValueappModel(Integer appmodelValueappId) throws ApiException {
        if (null == appmodelValueappId) {
            return;
        }
        int i = 0;
        try {
            i = mrAppmodelValueappMapper.deleteByPrimaryKey(appmodelValueappId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppmodelValueappModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteAppmodelValueappModel.num");
        }
    }

    /**
     * The number of affected rows is not checked.
     */
    private void updateAppmodelValueappModel(MrAppmodelValueapp mrAppmodelValueapp) throws ApiException {
        if (null == mrAppmodelValueapp) {
            return;
        }
        try {
            mrAppmodelValueappMapper.updateByPrimaryKeySelective(mrAppmodelValueapp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppmodelValueappModel.ex", e);
        }
    }

    /**
     * Conditional state change with the same rules as for value rows. No cache work follows, so
     * cached child lists change only when their parent entry is rebuilt.
     */
    private void updateStateAppmodelValueappModel(Integer appmodelValueappId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == appmodelValueappId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appmodelValueappId", appmodelValueappId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = mrAppmodelValueappMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppmodelValueappModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppmodelValueappModel.null");
        }
    }

    /**
     * Unlike makeAppmodelValue, this returns null when the copy fails. The default and save or
     * update steps then skip the null row.
     */
    private MrAppmodelValueapp makeAppmodelValueapp(MrAppmodelValueappDomain mrAppmodelValueappDomain,
            MrAppmodelValueapp mrAppmodelValueapp) {
        if (null == mrAppmodelValueappDomain) {
            return null;
        }
        if (null == mrAppmodelValueapp) {
            mrAppmodelValueapp = new MrAppmodelValueapp();
        }
        try {
            BeanUtils.copyAllPropertys(mrAppmodelValueapp, mrAppmodelValueappDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAppmodelValueapp", e);
            return null;
        }
        return mrAppmodelValueapp;
    }

    /**
     * On failure it logs and returns null. makeValueappList turns that into a null child list on
     * the cache entry.
     */
    private List<MrAppmodelValueapp> queryAppmodelValueappModelPage(Map<String, Object> parammap) {
        try {
            return mrAppmodelValueappMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAppmodelValueappModel", e);
            return null;
        }
    }

    /**
     * On failure it logs and returns 0.
     */
    private int countAppmodelValueapp(Map<String, Object> map) {
        int count = 0;
        try {
            count = mrAppmodelValueappMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAppmodelValueapp", e);
        }
        return count;
    }

    /**
     * Order: validate, copy, apply defaults (possibly generating a UUID code), then insert.
     */
    @Override
    public void saveAppmodelValueapp(MrAppmodelValueappDomain mrAppmodelValueappDomain) throws ApiException {
        String info = this.checkAppmodelValueapp(mrAppmodelValueappDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveAppmodelValueapp.checkAppmodelValueapp", info);
        }
        MrAppmodelValueapp mrAppmodelValueapp = this.makeAppmodelValueapp(mrAppmodelValueappDomain, null);
        this.setAppmodelValueappDefault(mrAppmodelValueapp);
        this.saveAppmodelValueappModel(mrAppmodelValueapp);
    }

    @Override
    public void updateAppmodelValueappState(Integer appmodelValueappId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Only the database row changes; the value cache is not refreshed here.
        this.updateStateAppmodelValueappModel(appmodelValueappId, dataState, oldDataState);
    }

    @Override
    public void updateAppmodelValueapp(MrAppmodelValueappDomain mrAppmodelValueappDomain) throws ApiException {
        String info = this.checkAppmodelValueapp(mrAppmodelValueappDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateAppmodelValueapp.checkAppmodelValueapp", info);
        }
        // The domain's id selects the stored row. If none is found, the ".null" ApiException is
        // raised.
        MrAppmodelValueapp oldMrAppmodelValueapp = this
                .getAppmodelValueappModelById(mrAppmodelValueappDomain.getAppmodelValueappId());
        if (null == oldMrAppmodelValueapp) {
            throw new ApiException(SYS_CODE + ".updateAppmodelValueapp.null", "数据为空");
        }
        // The copy lands on the loaded row, so stored values survive for properties the copy does
        // not set; the modified time is then refreshed.
        MrAppmodelValueapp mrAppmodelValueapp = this.makeAppmodelValueapp(mrAppmodelValueappDomain, oldMrAppmodelValueapp);
        this.setAppmodelValueappUpdataDefault(mrAppmodelValueapp);
        this.updateAppmodelValueappModel(mrAppmodelValueapp);
    }

    @Override
    public MrAppmodelValueapp getAppmodelValueapp(Integer appmodelValueappId) {
        return this.getAppmodelValueappModelById(appmodelValueappId);
    }

    @Override
    public void deleteAppmodelValueapp(Integer appmodelValueappId) throws ApiException {
        this.deleteAppmodelValueappModel(appmodelValueappId);
    }

    @Override
    public QueryResult<MrAppmodelValueapp> queryAppmodelValueappPage(Map<String, Object> map) {
        // The list and the count share one map, as in queryAppmodelValuePage.
        List<MrAppmodelValueapp> list = this.queryAppmodelValueappModelPage(map);
        QueryResult<MrAppmodelValueapp> result = new QueryResult<MrAppmodelValueapp>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countAppmodelValueapp(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public MrAppmodelValueapp getAppmodelValueappByCode(Map<String, Object> map) {
        return this.getAppmodelValueappModelByCode(map);
    }

    @Override
    public void delAppmodelValueappByCode(Map<String, Object> map) throws ApiException {
        this.delAppmodelValueappModelByCode(map);
    }

}
