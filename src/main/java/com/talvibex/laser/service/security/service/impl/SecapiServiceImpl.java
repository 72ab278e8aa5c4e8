/*
 * Manages SmSecapi rows through SmSecapiMapper and mirrors the rows with dataState 1 into one
 * shared cache value stored under "SmSecapi-pro". The public methods run the input through checks
 * and defaults where they apply, then call private wrappers around the mapper. Write failures
 * become ApiException, while read and count failures are logged and turn into null or 0. A state
 * change updates the row, reads it back and patches the cached map; queryAppSecapiCache rebuilds
 * that map from scratch. Both store the map as JSON, keyed "utype-otype-ocode" to lists of Secapi
 * copies.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.Secapi;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmSecapiMapper;
import com.talvibex.laser.service.security.domain.SmSecapiDomain;
import com.talvibex.laser.service.security.model.SmSecapi;
import com.talvibex.laser.service.security.service.SecapiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecapiServiceImpl extends BaseServiceImpl implements SecapiService {
    public static final String SYS_CODE = "sm.SECURITY.SecapiServiceImpl";

    /**
     * Set through the setter; it must be set before any other method here runs, because every data
     * path goes through it.
     */
    private SmSecapiMapper smSecapiMapper;

    public void setsmSecapiMapper(SmSecapiMapper smSecapiMapper) {
        this.smSecapiMapper = smSecapiMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM. On failure it logs and returns
     * null, so a new row can get a null gmtCreate.
     */
    private Date getSysDate() {
        try {
            return smSecapiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null argument is rejected; any non-null domain yields an empty message, which callers
     * treat as valid through isNotBlank.
     */
    private String checkSecapi(SmSecapiDomain smSecapiDomain) {
        if (null == smSecapiDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills only the fields the caller left empty, so values that are supplied always win.
     */
    private void setSecapiDefault(SmSecapi smSecapi) {
        if (null == smSecapi) {
            return;
        }
        if (null == smSecapi.getDataState()) {
            smSecapi.setDataState(Integer.valueOf(0));
        }
        if (null == smSecapi.getGmtCreate()) {
            smSecapi.setGmtCreate(getSysDate());
        }
        // A blank code gets the next number after the current maximum; for example, a maximum of
        // 41 passes 42 to makeMaxCode8.
        if(StringUtils.isBlank(smSecapi.getSecapiCode())){
            int code = getMaxCode() ;
            smSecapi.setSecapiCode(makeMaxCode8(++code));
        }
    }

	/**
	 * Returns 0 when the mapper call fails, so the generated code then starts from 1.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			return smSecapiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("sm.SECURITY.SecapiServiceImpl.getMaxCode", e);
			return code;
		}
	}

    private void setSecapiUpdataDefault(SmSecapi smSecapi) {
        if (null == smSecapi) {
            return;
        }
    }

    /**
     * A null model is ignored without error. Any mapper exception is replaced by an ApiException
     * that carries only the code, not the cause.
     */
    private void saveSecapiModel(SmSecapi smSecapi)
            throws ApiException {
        if (null == smSecapi) {
            return;
        }
        try {
            this.smSecapiMapper.insert(smSecapi);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.saveSecapiModel.ex");
        }
    }

    /**
     * Returns null for a null id, a missing row or a failed query alike, so callers cannot tell
     * these cases apart.
     */
    private SmSecapi getSecapiModelById(Integer secapiId) {
        if (null == secapiId) {
            return null;
        }
        try {
            return this.smSecapiMapper.selectByPrimaryKey(secapiId);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.getSecapiModelById", e);
        }return null;
    }

    /**
     * Exactly one row must go. If no row matches, for example an unknown id, the count is 0 and
     * ".num" is thrown.
     */
    private void deleteSecapiModel(Integer secapiId)
            throws ApiException {
        if (null == secapiId) {
            return;
        }

        int i = 0;
        try {
            i = this.smSecapiMapper.deleteByPrimaryKey(secapiId);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.deleteSecapiModel.ex");
        }
        if (1 != i) {
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.deleteSecapiModel.num");
        }
    }

    /**
     * The affected row count is not checked, so this call returns normally even if no row matched.
     */
    private void updateSecapiModel(SmSecapi smSecapi)
            throws ApiException {
        if (null == smSecapi) {
            return;
        }
        try {
            this.smSecapiMapper.updateByPrimaryKeySelective(smSecapi);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.updateSecapiModel.ex");
        }
    }

    /**
     * Sends the new and the old state together so the mapper statement can match on both. A null
     * id or null new state returns without touching anything. A count of 0 means no row matched
     * and raises ".null".
     */
    private void updateStateSecapiModel(Integer secapiId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if ((null == secapiId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("secapiId", secapiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.smSecapiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.updateStateSecapiModel.ex");
        }
        if (i <= 0)
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.updateStateSecapiModel.null");
    }

    /**
     * Copies the domain's properties onto either a fresh model (on save) or the stored row (on
     * update). A copy error is only logged, so a partly filled model may still be written.
     */
    private SmSecapi makeSecapi(SmSecapiDomain smSecapiDomain, SmSecapi smSecapi)
    {
        if (null == smSecapiDomain) {
            return null;
        }
        if (null == smSecapi) {
            smSecapi = new SmSecapi();
        }
        try
        {
            BeanUtils.copyAllPropertys(smSecapi, smSecapiDomain);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.makeSecapi", e);
        }
        return smSecapi;
    }

    /**
     * Returns null on failure instead of an empty list; queryAppSecapiCache uses that difference
     * to leave the cache alone when the query breaks.
     */
    private List<SmSecapi> querySecapiModelPage(Map<String, Object> parammap) {
        try {
            return this.smSecapiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.querySecapiModel", e);
        }
        return null;
    }
    private List<SmSecapi> querySecapiModelAppPage(Map<String, Object> parammap) {
        try {
            return this.smSecapiMapper.querySecapiApp(parammap);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.querySecapiModel", e);
        }
        return null;
    }

    /**
     * Returns 0 on failure, so a page can carry a record count of 0 next to a null list.
     */
    private int countSecapi(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.smSecapiMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.countSecapi", e);
        }
        return i;
    }

    private int countSecapiApp(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.smSecapiMapper.countSecapiApp(map);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.countSecapi", e);
        }
        return i;
    }

    /**
     * The order is check, copy into a new model, fill defaults, insert. Defaults must come after
     * the copy or the copy would overwrite them.
     */
    public void saveSecapi(SmSecapiDomain smSecapiDomain)
            throws ApiException {
        String msg = checkSecapi(smSecapiDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.saveSecapi.checkSecapi", msg);
        }
        SmSecapi smSecapi = makeSecapi(smSecapiDomain, null);
        setSecapiDefault(smSecapi);
        saveSecapiModel(smSecapi);
    }

    /**
     * The database changes first; if it throws, the cache is left as it was. The row is then read
     * back so the cache gets its current field values.
     */
    public void updateSecapiState(Integer secapiId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateSecapiModel(secapiId, dataState, oldDataState);
        refreshCache(getSecapi(secapiId),dataState);
    }

    /**
     * Loads the stored row first so the domain values are laid over it; an unknown id throws
     * before anything is written.
     */
    public void updateSecapi(SmSecapiDomain smSecapiDomain)
            throws ApiException {
        String msg = checkSecapi(smSecapiDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.updateSecapi.checkSecapi", msg);
        }
        SmSecapi oldSmSecapi = getSecapiModelById(smSecapiDomain.getSecapiId());
        if (null == oldSmSecapi) {
            throw new ApiException("sm.SECURITY.SecapiServiceImpl.updateSecapi.null", "数据为空");
        }
        SmSecapi smSecapi = makeSecapi(smSecapiDomain, oldSmSecapi);
        setSecapiUpdataDefault(smSecapi);
        updateSecapiModel(smSecapi);
    }

    public SmSecapi getSecapi(Integer secapiId) {
        return getSecapiModelById(secapiId);
    }

    /**
     * Deletes only the database row; no cache method runs here.
     */
    public void deleteSecapi(Integer secapiId)
            throws ApiException {
        deleteSecapiModel(secapiId);
    }

    /**
     * The same parameter map drives both the list query and the count, so the count matches the
     * filter of the page.
     */
    public QueryResult<SmSecapi> querySecapiPage(Map<String, Object> map) {
        List<SmSecapi> smSecapiList = querySecapiModelPage(map);
        QueryResult<SmSecapi> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSecapi(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(smSecapiList);
        return queryResult;
    }

    /**
     * Same shape as querySecapiPage, but uses the mapper's app-specific list and count queries.
     */
    @Override
    public QueryResult<SmSecapi> queryAppSecapiPage(Map<String, Object> map) {
        List<SmSecapi> smSecapiList = querySecapiModelAppPage(map);
        QueryResult<SmSecapi> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSecapiApp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(smSecapiList);
        return queryResult;
    }

    // Rebuilds the whole "SmSecapi-pro" cache from all records with dataState 1
    public void queryAppSecapiCache() {
    	  this.info("sm.SECURITY.SecapiServiceImpl.queryAppSecapiCache", "=======queryAppSecapiCache调度start=======");
          // Only records with dataState 1 go into the cache; an empty result deletes the
          // whole cache entry rather than writing an empty map, and a failed query leaves it as is.
          List<SmSecapi> smSecapiList = querySecapiModelPage(getQueryParamMap("dataState",1));
          if (smSecapiList == null) {
              return;
          }
          if (smSecapiList.isEmpty()) {
              DisUtil.delVer("SmSecapi-pro");
              this.info("sm.SECURITY.SecapiServiceImpl.queryAppSecapiCache", "=======queryAppSecapiCache调度end-del=======");
              return;
          }
        // A fresh map is built so that records no longer in state 1 drop out, unlike refreshCache,
        // which edits the stored map.
        Map<String, List<Secapi>> smap = new HashMap<String, List<Secapi>>();
        for (SmSecapi smSecapi : smSecapiList) {
            saveCache(smSecapi,smap);
        }
        // Replaces the whole cached value with the rebuilt map, serialized as JSON.
        DisUtil.setVer("SmSecapi-pro", JsonUtil.buildNormalBinder().toJson(smap));
        this.info("sm.SECURITY.SecapiServiceImpl.queryAppSecapiCache", "=======queryAppSecapiCache调度end=======");
    }

    /**
     * Converts a database model into the cache type Secapi by copying properties; a copy error is
     * logged and the partly filled object is still returned.
     */
    private Secapi makeSecapi(SmSecapi smSecapi){
        if (null == smSecapi) {
            return null;
        }
        Secapi secapi = new Secapi();
        try {
            BeanUtils.copyAllPropertys(secapi, smSecapi);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.SecapiServiceImpl.makeSecapi", e);
        }
        return secapi;
    }

    // State 1 adds or replaces the entry in the cache, any other state removes it
    private void refreshCache(SmSecapi smSecapi,Integer dataState) {
        boolean addflag = dataState.intValue()==1;
        // If nothing is cached, for example after an empty rebuild deleted the key, this starts
        // from an empty map, and the write below leaves only this record cached.
        Map<String, List<Secapi>> map= DisUtil.getMapByListJson("SmSecapi-pro", String.class, Secapi.class);
        if (map == null){
            map = new HashMap<String, List<Secapi>>();
        }
        if (addflag){
                saveCache(smSecapi,map);
        }else{
            deleteCache(smSecapi,map);
        }
        // The map is always written back, even when a removal leaves a key with an empty list.
        DisUtil.setVer("SmSecapi-pro", JsonUtil.buildNormalBinder().toJson(map));
    }


    /**
     * Looks the entry up under the key built from the row's current utype, otype and ocode, e.g.
     * "A-0-X". An entry stored earlier under a different key is not found. An emptied list stays
     * in the map.
     */
    private void deleteCache(SmSecapi smSecapi,Map<String, List<Secapi>> map){
        if (map == null) return;
        String key = smSecapi.getSecapiUtype() + "-" + smSecapi.getSecapiOtype() + "-" + smSecapi.getSecapiOcode();
        List<Secapi> list = (List<Secapi>)map.get(key);
        if ((list == null) || (list.isEmpty())) return;
        Integer index = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSecapiId().equals(smSecapi.getSecapiId())) {
                index = i;
                break;
            }
        }
        if (index != null) {
            list.remove(index.intValue());
        }
    }


    // Cache entries are grouped by "utype-otype-ocode" and matched by secapiId
    private void saveCache(SmSecapi smSecapi,Map<String, List<Secapi>> map){
        Secapi secapi=makeSecapi(smSecapi);
        String key = smSecapi.getSecapiUtype() + "-" + smSecapi.getSecapiOtype() + "-" + smSecapi.getSecapiOcode();
        List<Secapi> list=map.get(key);
        if (list  == null) {
            list = new ArrayList<Secapi>();
            map.put(key, list);
        }
        // Replaces the first entry with the same secapiId, or appends when there is none, so an id
        // appears at most once per key. For example, with a list holding ids [5, 7], saving id 7
        // replaces index 1.
        Integer index = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSecapiId().equals(smSecapi.getSecapiId())) {
                index = i;
                break;
            }
        }
        if (index != null)
            list.set(index.intValue(), secapi);
        else
            list.add(secapi);
    }

	/**
	 * Collects rows for the app's own code (otype "0") and for its app type (otype "3") under the
	 * same utype. A blank argument skips that lookup, and a failed query is skipped because its
	 * null list is checked.
	 */
	@Override
	public List<SmSecapi> querySecapiByType(String appmanageIncode, String appmanageApptype, String appmanageUtype) {
		List<SmSecapi> smSecapiList=new ArrayList<SmSecapi>();
		// Keyed by "appapiCode-appapiVersion"; app-type entries override app-code entries
		Map<String, SmSecapi>mm=new HashMap<String, SmSecapi>();
		if(StringUtils.isNotBlank(appmanageIncode)){
			List<SmSecapi>sceapiList=querySecapiModelPage(getQueryParamMap("secapiOcode,secapiOtype,secapiUtype",appmanageIncode,"0",appmanageUtype));
			if(sceapiList!=null){
				for(SmSecapi smSecapi:sceapiList){
					mm.put(smSecapi.getAppapiCode()+"-"+smSecapi.getAppapiVersion(),smSecapi);
				}
			}
		}
		if(StringUtils.isNotBlank(appmanageApptype)){
			List<SmSecapi>sceapiList=querySecapiModelPage(getQueryParamMap("secapiOcode,secapiOtype,secapiUtype",appmanageApptype,"3",appmanageUtype));
			if(sceapiList!=null){
				for(SmSecapi smSecapi:sceapiList){
					mm.put(smSecapi.getAppapiCode()+"-"+smSecapi.getAppapiVersion(),smSecapi);
				}
			}
		}
		// Output order follows the HashMap's iteration order, not query order. If code "pay",
		// version "1" comes from both queries, only the app-type row is returned.
		for (String key : mm.keySet()) {
			smSecapiList.add(mm.get(key));
		}
		return smSecapiList;
	}
}
