/*
 * Manages route rules: each write goes through the mapper first and is then mirrored into two
 * JSON-encoded cache maps held through DisUtil. The "AmRouteRule-pro" map groups rules by groupId.
 * The "AmRouteRule-phase" map groups them by a composite key of appIcode, routeDire, phase and
 * groupId. refreshCache reads both maps, adds the rule when the given state is 1 and removes it
 * for any other state, then writes both maps back, so every save, state change, update and delete
 * reaches the database before the cache is touched. queryRouteRuleCache rebuilds only the phase
 * map, from all rows with dataState 1.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmRouteRuleMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmRouteRuleDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmRouteRule;
import com.talvibex.laser.service.esb.appmanage.service.RouteRuleService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteRuleServiceImpl extends BaseServiceImpl implements RouteRuleService {
	
	/**
	 * Prefix for the ApiException codes and log tags raised here; each is followed by the method
	 * name and a suffix such as .ex, .num or .null.
	 */
	public static final String SYS_CODE  = "am.ESB.APPMANAGE.RouteRuleServiceImpl"; 

	private AmRouteRuleMapper amRouteRuleMapper;
	public void setAmRouteRuleMapper(AmRouteRuleMapper amRouteRuleMapper) {
		this.amRouteRuleMapper = amRouteRuleMapper;
	}
	


    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on any
     * failure it logs and returns null, so timestamps set from it can be null.
     */
    private Date getSysDate() {
        try {
            return amRouteRuleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("am.ESB.APPMANAGE.RouteRuleServiceImpl.getSysDate", e);
        }
        return null;
    }

      
	/**
	 * Only a null argument produces a message; callers treat any non-blank result as a validation
	 * failure and throw it as the ApiException message.
	 */
	private String checkRouteOption(AmRouteRuleDomain amRouteRuleDomain) {
		String info = "";
		if (null == amRouteRuleDomain) {
			return "参数为空";
		}
		return info;
	}

	/**
	 * A new row gets dataState 0 when none was supplied, gmtCreate when absent, and always a fresh
	 * gmtModified. Because dataState is never left null here, saveRouteRule can pass it to
	 * refreshCache, whose dataState==1 test unboxes the value.
	 */
	private void setRouteOptionDefault(AmRouteRule amRouteRule) {
		if (null == amRouteRule) {
			return;
		}
		if (null == amRouteRule.getDataState()) {
			amRouteRule.setDataState(0);
		}
		if (null == amRouteRule.getGmtCreate()) {
			amRouteRule.setGmtCreate(getSysDate());
		}
		amRouteRule.setGmtModified(getSysDate());
	}

	private void setRouteOptionUpdataDefault(AmRouteRule amRouteRule) {
		if (null == amRouteRule) {
			return;
		}
		amRouteRule.setGmtModified(getSysDate());
	}

	/**
	 * Any mapper exception is replaced by an ApiException that carries only a code, without the
	 * original cause.
	 */
	private void saveRouteOptionModel(AmRouteRule amRouteRule)
            throws ApiException {
        if (null == amRouteRule) {
            return;
        }
        try {
        	amRouteRuleMapper.insert(amRouteRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
        return;
    }

	private AmRouteRule getRouteOptionModelById(Integer routeOptionId) {
		if (null == routeOptionId) {
			return null;
		}
		AmRouteRule reInfo = null;
		try {
			reInfo = amRouteRuleMapper.selectByPrimaryKey(routeOptionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRouteOptionModelById", e);
			return null;
		}
		return reInfo;
	}
	
	/**
	 * Exactly one affected row is required: an unknown id gives zero rows and, like more than one,
	 * raises the .num ApiException.
	 */
	private void deleteRouteOptionModel(Integer routeOptionId)
			throws ApiException {
		if (null == routeOptionId) {
			return;
		}
		int flag = 0;
		try {
			flag = amRouteRuleMapper.deleteByPrimaryKey(routeOptionId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRouteOptionModel.ex");
		}
		if (1 != flag) {
			throw new ApiException(SYS_CODE + ".deleteRouteOptionModel.num");
		}
	}

	private void updateRouteOptionModel(AmRouteRule amRouteRule)
			throws ApiException {
		if (null == amRouteRule) {
			return;
		}
		try {
			amRouteRuleMapper.updateByPrimaryKeySelective(amRouteRule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRouteOptionModel.ex");
		}
	}

	/**
	 * Sends the id, the new state and the expected old state to the mapper in one map; if no row
	 * is reported as changed, the .null ApiException is raised. A null id or new state returns
	 * without calling the mapper.
	 */
	private void updateStateRouteOptionModel(Integer routeOptionId,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == routeOptionId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("routeRuleId", routeOptionId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int flag = 0;
		try {
			flag = amRouteRuleMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRouteOptionModel.ex");
		}
		if (flag <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRouteOptionModel.null");
		}
	}
   
	/**
	 * Copies the domain object's properties onto the given row, or onto a new one when null; a
	 * copy failure is only logged, so the result may be partly filled.
	 */
	private AmRouteRule makeRouteOption(AmRouteRuleDomain amRouteRuleDomain, AmRouteRule amRouteRule) {
		if (null == amRouteRuleDomain) {
			return null;
		}
		if (null == amRouteRule) {
			amRouteRule = new AmRouteRule();
		}
		try {
			BeanUtils.copyAllPropertys(amRouteRule, amRouteRuleDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRouteOption", e);
		}
		
		return amRouteRule;
	}
	
	/**
	 * Returns the mapper's list, or null after logging a query failure.
	 */
	private List<AmRouteRule> queryRouteOptionModelPage(Map<String, Object> parammap) {
        try {
            return amRouteRuleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRouteOptionModel", e);
        }
        return null;
    }

	/**
	 * Returns 0 after logging when the count query fails.
	 */
	private int countRouteOption(Map<String, Object> map) {
		int count = 0;
		try {
			count = amRouteRuleMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countRouteOption", e);
		}
		return count;
	}
	
	
	
	public void saveRouteRule(AmRouteRuleDomain amRouteRuleDomain)
            throws ApiException {
		String info = checkRouteOption(amRouteRuleDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE+".saveRouteOption.checkRouteOption", info);	
		}
        AmRouteRule AmRouteRule = makeRouteOption(amRouteRuleDomain, null);
        setRouteOptionDefault(AmRouteRule);
        // The insert runs before the cache is touched, so a failed insert leaves the cache
        // unchanged. A new rule whose dataState is not 1 goes down the remove path of
        // refreshCache, which finds nothing to remove but still writes both maps back.
        this.saveRouteOptionModel(AmRouteRule);
        //入缓存
        refreshCache(AmRouteRule,AmRouteRule.getDataState());
        return;
    }


	public void updateRouteRuleState(Integer routeOptionId, Integer dataState, Integer oldDataState) throws ApiException {
		// The new state is stored first. The row is then re-read so that the cache receives its
		// stored fields, added for state 1 and removed for any other state.
		updateStateRouteOptionModel(routeOptionId, dataState, oldDataState);
		//入缓存
		refreshCache(getRouteRule(routeOptionId),dataState);
		return;
	}
	
    public void updateRouteRule(AmRouteRuleDomain amRouteRuleDomain)
    		throws ApiException {
    	String info = checkRouteOption(amRouteRuleDomain);
		if(StringUtils.isNotBlank(info)){
			throw new ApiException(SYS_CODE+".updateRouteOption.checkRouteOption", info);	
		}
		AmRouteRule oldAmRouteRule = this.getRouteOptionModelById(amRouteRuleDomain.getRouteRuleId());
		if(null == oldAmRouteRule){
			throw new ApiException(SYS_CODE+".updateRouteOption.null", "数据为空");
		}
		// A second read is needed because makeRouteOption copies the new values onto
		// oldAmRouteRule itself. cachedRule keeps the pre-update groupId, phase, appIcode and
		// routeDire, and those are the keys under which its cache entries currently sit.
		AmRouteRule cachedRule = this.getRouteOptionModelById(amRouteRuleDomain.getRouteRuleId());
		AmRouteRule AmRouteRule = makeRouteOption(amRouteRuleDomain, oldAmRouteRule);
        setRouteOptionUpdataDefault(AmRouteRule);
        this.updateRouteOptionModel(AmRouteRule);
        // The cached entries under the old values are removed and the stored row is cached again.
        if (null != cachedRule) {
        	refreshCache(cachedRule,0);
        }
        // Removal under the old keys happens first; the row is then re-read so that the cache
        // holds what the database now stores, under the new keys.
        AmRouteRule savedRule = getRouteRule(amRouteRuleDomain.getRouteRuleId());
        if (null != savedRule) {
        	refreshCache(savedRule,savedRule.getDataState());
        }
        return;
    }


	public AmRouteRule getRouteRule(Integer routeOptionId) {
		return getRouteOptionModelById(routeOptionId);
	}


	public void deleteRouteRule(Integer routeOptionId)
			throws ApiException {
		// The row is read before the delete because its groupId and phase fields are needed to
		// find its cache entries afterwards. For an unknown id the delete still runs and raises
		// .num.
		AmRouteRule oldRule = getRouteOptionModelById(routeOptionId);
		deleteRouteOptionModel(routeOptionId);
		if (null != oldRule) {
			refreshCache(oldRule,0);
		}
	}
	
	/**
	 * List and count use the same parameter map, and only the record count is set on PageTools.
	 * After a query failure the list is null.
	 */
	public QueryResult<AmRouteRule> queryRouteRulePage(Map<String, Object> map) {
		List<AmRouteRule> list = queryRouteOptionModelPage(map);
		QueryResult<AmRouteRule> qr = new QueryResult<AmRouteRule>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countRouteOption(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

    /**
     * 规则加载到缓存中等待取用
     */
	public void queryRouteRuleCache(){
		// The phase key is cleared before the query, so when no rule has dataState 1 the early
		// return leaves it cleared. Otherwise savePhase builds the map from scratch and it is
		// stored once at the end; the group map "AmRouteRule-pro" is not rebuilt here.
		info(SYS_CODE+".queryRouteRuleCache", "=======queryRouteRuleCache调度start=======");
		DisUtil.delVer("AmRouteRule-phase");
		info(SYS_CODE+".clear Cache：", "AmRouteRule-phase="+DisUtil.get("AmRouteRule-phase"));
		List<AmRouteRule> list = this.queryRouteOptionModelPage(getQueryParamMap("dataState", 1));

		if(list == null || list.isEmpty()){
			info(SYS_CODE+".queryRouteRuleCache", "=======queryRouteRuleCache调度end-del=======");
			return;
		}
		Map<String,List<RouteRule>> phasemap = new HashMap<String,List<RouteRule>>();
		
		for(AmRouteRule e : list){
			savePhase(e,phasemap);
		}
		DisUtil.setVer("AmRouteRule-phase", JsonUtil.buildNormalBinder().toJson(phasemap));
		info(SYS_CODE+".load Cache：", "AmRouteRule-phase="+DisUtil.get("AmRouteRule-phase"));
		info(SYS_CODE+".queryRouteRuleCache", "=======queryRouteRuleCache调度end=======");
    	
	}
 
     /**
      * Whether to add or remove follows the passed state, not the rule's own field, so callers
      * pass 0 to force removal. When no map is cached an empty one is used, so both keys are
      * written back either way.
      */
     private void refreshCache(AmRouteRule ei,Integer dataState){
    	boolean addflag = dataState==1;
     	Map<String,List<RouteRule>> map = DisUtil.getMapByListJson("AmRouteRule-pro", String.class,RouteRule.class);
 		if(map==null){
 			map = new HashMap<String,List<RouteRule>>();
 		}
 		if(addflag){
 			saveCache(ei,map);
 		}else{
 			deleteCache(ei,map);
 		}
 		DisUtil.setVer("AmRouteRule-pro", JsonUtil.buildNormalBinder().toJson(map));
 		
 		//阶段
 		Map<String, List<RouteRule>> phase0map = DisUtil.getMapByListJson("AmRouteRule-phase", String.class,RouteRule.class);
 		// The phase map is read, changed and written back in the same way, with keys built by
 		// savePhase and deletePhase0.
 		if(phase0map == null){
 			phase0map = new HashMap<String,List<RouteRule>>();
 		}
 		if(addflag){
 			savePhase(ei, phase0map);
 		}else{
 			deletePhase0(ei, phase0map);
 		}
     	DisUtil.setVer("AmRouteRule-phase", JsonUtil.buildNormalBinder().toJson(phase0map));
 		
 	}
 	
 	/**
 	 * Removes the first entry in the rule's group list whose routeRuleId matches; nothing changes
 	 * when the group or the id is absent.
 	 */
 	private void deleteCache(AmRouteRule ei,Map<String,List<RouteRule>> map ){
 		if(map==null){
			return;
		}
		List<RouteRule> el = map.get(ei.getGroupId()) ;
		 
		if(el == null || el.isEmpty()){
			return; 
		}
		Integer index = null;
		for(int i=0;i<el.size();i++){
			if(el.get(i).getRouteRuleId().equals(ei.getRouteRuleId())){
				index = i;
				break;
			}
		}
		if(index!=null){
			// intValue() selects List.remove(int). Passing the Integer would call remove(Object),
			// which looks for an Integer element and removes nothing.
			el.remove(index.intValue());
		}
 	}
 	private void deletePhase0(AmRouteRule ei,Map<String,List<RouteRule>> map ){
 		if(map==null){
			return;
		}
		// same key as built in savePhase
		String rd = ei.getRouteDire();
		// Blank parts become empty strings so the key matches the one savePhase built: appIcode
		// "A1", blank routeDire, phase "P" and groupId "G" give "A1-P-G".
		rd = StringUtils.isBlank(rd)?"":rd;
		String appIcode = ei.getAppIcode();
		appIcode = StringUtils.isBlank(appIcode)?"":appIcode;
		String groupId = ei.getGroupId();
		groupId = StringUtils.isBlank(groupId)?"":groupId;
		String key = appIcode+rd+"-"+ei.getPhase()+"-"+groupId;
		List<RouteRule> el = map.get(key) ;
		 
		if(el == null || el.isEmpty()){
			return; 
		}
		Integer index = null;
		for(int i=0;i<el.size();i++){
			if(el.get(i).getRouteRuleId().equals(ei.getRouteRuleId())){
				index = i;
				break;
			}
		}
		if(index!=null){
			el.remove(index.intValue());
		}
 	}
 	
	private void saveCache(AmRouteRule ei,Map<String,List<RouteRule>> map ){
		 // Rules without a groupId are left out of the group map.
		 if(ei.getGroupId()==null){
			 return;
		 }
		 RouteRule es = makeRouteOption(ei);
		 List<RouteRule> el = map.get(ei.getGroupId()) ;
		 if(el==null){
			 el = new ArrayList<RouteRule>();
			 map.put(ei.getGroupId(), el);
		 }

		 Integer index = null;
		 for(int i=0;i<el.size();i++){
			if(el.get(i).getRouteRuleId().equals(ei.getRouteRuleId())){
				 index = i;
				 break;
			 }
		 }
		 // An entry with the same routeRuleId is replaced in place, so saving the same rule again
		 // does not add a second copy to its group list; otherwise the rule is appended.
		 if(index!=null){
			 el.set(index, es);
		 }else{
			 el.add(es);
		 }
	 }

	/**
	 * Skips rules with a null phase. It appends under the composite key without looking for an
	 * existing entry with the same routeRuleId, unlike saveCache.
	 */
	private void savePhase(AmRouteRule ei,Map<String,List<RouteRule>> map ){
		 if(ei.getPhase()==null){
			 return;
		 }
		 
		 String rd = ei.getRouteDire();
		 rd = StringUtils.isBlank(rd)?"":rd;

		 String appIcode = ei.getAppIcode();
    	 appIcode = StringUtils.isBlank(appIcode)?"":appIcode;
		
		 String phase = ei.getPhase();
		 
		 String groupId = ei.getGroupId();
		 groupId = StringUtils.isBlank(groupId)?"":groupId;
		 
		 String key = appIcode+rd+"-"+phase+"-"+groupId;
		 RouteRule es = makeRouteOption(ei);
		 
		 List<RouteRule> el = map.get(key) ;
		 if(el==null){
			 el = new ArrayList<RouteRule>();
		 }
		 el.add(es);
		 map.put(key, el);
	 }
	
    /**
     * Copies the row's properties into a RouteRule for the cache; a copy failure is logged and the
     * partly filled object is still returned.
     */
    private RouteRule makeRouteOption(AmRouteRule ei) {
      if (null == ei) {
        return null;
      }
      RouteRule ai = new RouteRule();
      try {
        BeanUtils.copyAllPropertys(ai, ei);
      } catch (Exception e) {
        this.logger.error(SYS_CODE + ".makeSecCheck", e);
      }
      return ai;
    }
}
