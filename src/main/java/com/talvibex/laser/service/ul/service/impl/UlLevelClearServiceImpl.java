/*
 * Creates, stores and converts level-clear records. The save methods validate and insert records
 * with dataState 0. savesendLevelClear first resolves the level from DisUtil cache maps, falling
 * back to "all" keys, and rejects duplicates. Stored records are later loaded page by page into a
 * shared queue service, and saveUlLevelClearToLevel turns one record into a level-list entry. The
 * "dis" user type passes only a member-points and list-configuration check, while other types
 * apply a level rule with counted limits. The two static services are lazily built singletons,
 * each guarded by its own static lock and shared by every instance.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.dao.UlLevelClearMapper;
import com.talvibex.laser.service.ul.domain.UlLevelClearDomain;
import com.talvibex.laser.service.ul.domain.UlLevelClearReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelRulenumDomain;
import com.talvibex.laser.service.ul.domain.UlLevelUllistDomain;
import com.talvibex.laser.service.ul.es.SendPollThread;
import com.talvibex.laser.service.ul.es.SendService;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelClear;
import com.talvibex.laser.service.ul.model.UlLevelList;
import com.talvibex.laser.service.ul.model.UlLevelListconf;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import com.talvibex.laser.service.ul.model.UlLevelRulenum;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import com.talvibex.laser.service.ul.model.UlLevelUpoints;
import com.talvibex.laser.service.ul.service.UlLevelClearBaseService;
import com.talvibex.laser.service.ul.service.UlLevelClearService;
import com.talvibex.laser.service.ul.service.UlLevelRuleService;
import com.talvibex.laser.service.ul.service.UlLevelRulenumService;
import com.talvibex.laser.service.ul.service.UlLevelService;
import com.talvibex.laser.service.ul.service.UlLevelUllistService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collaborators are injected through setters. The mapper backs every persistence helper, and the
 * other services serve savesendLevelClear and the conversion path.
 */
public class UlLevelClearServiceImpl extends BaseServiceImpl implements UlLevelClearService {
	/**
	 * SYS_CODE prefixes every log entry and ApiException code in this class, so each failure names
	 * the method it came from.
	 */
	private static final String SYS_CODE = "ul.UlLevelClearServiceImpl";

    private UlLevelClearMapper ulLevelClearMapper;

    private UlLevelUllistService ulLevelUllistService;
    private UlLevelService ulLevelService;

    private UlLevelRuleService ulLevelRuleService;

    private UlLevelRulenumService ulLevelRulenumService;

    public void setUlLevelClearMapper(UlLevelClearMapper ulLevelClearMapper) {
        this.ulLevelClearMapper = ulLevelClearMapper;
    }

    public UlLevelRulenumService getUlLevelRulenumService() {
        return ulLevelRulenumService;
    }

    public void setUlLevelRulenumService(UlLevelRulenumService ulLevelRulenumService) {
        this.ulLevelRulenumService = ulLevelRulenumService;
    }

    public UlLevelRuleService getUlLevelRuleService() {
        return ulLevelRuleService;
    }

    public void setUlLevelRuleService(UlLevelRuleService ulLevelRuleService) {
        this.ulLevelRuleService = ulLevelRuleService;
    }

    public UlLevelUllistService getUlLevelUllistService() {
        return ulLevelUllistService;
    }

    public void setUlLevelUllistService(UlLevelUllistService ulLevelUllistService) {
        this.ulLevelUllistService = ulLevelUllistService;
    }

    public void setUlLevelService(UlLevelService ulLevelService) {
        this.ulLevelService = ulLevelService;
    }

    /**
     * Reads the current time from the database through the mapper, not the JVM clock. On any
     * failure it logs and returns null, and that null then flows into the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return this.ulLevelClearMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the domain passes and a message otherwise; callers reject on
	 * any non-blank result. Only a null domain and a blank tenantCode are checked, and each failed
	 * field appends its own ";"-terminated text.
	 */
	private String checkUlLevelClear(UlLevelClearDomain ulLevelClearDomain) {
    	if (null == ulLevelClearDomain) {
            return "参数为空";
        }
    	String msg = "";
    	if(StringUtils.isBlank(ulLevelClearDomain.getTenantCode())){
    		msg += "TenantCode为空;";
    	}
    	
        return msg;
    }

    /**
     * Fills defaults for a new record: dataState 0, which is the state loadSendDb selects;
     * gmtCreate only if it is unset; gmtModified always; and a generated levelClearCode when the
     * code is blank, using the record's tenantCode.
     */
    private void setUlLevelClearDefault(UlLevelClear ulLevelClear) {
        if (null == ulLevelClear) {
            return;
        }
        if (null == ulLevelClear.getDataState()) {
            ulLevelClear.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == ulLevelClear.getGmtCreate()) {
            ulLevelClear.setGmtCreate(sysDate);
        }
        ulLevelClear.setGmtModified(sysDate);

        if (StringUtils.isBlank(ulLevelClear.getLevelClearCode())){
        	ulLevelClear.setLevelClearCode(getNo(null, "UlLevelClear", "ulLevelClear", ulLevelClear.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getUlLevelClearMaxCode() {
        int code = 0;
        try {
            return this.ulLevelClearMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelClearMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is touched on update, so gmtCreate and dataState keep whatever the copied
     * domain carried.
     */
    private void setUlLevelClearUpdataDefault(UlLevelClear ulLevelClear) {
        if (null == ulLevelClear) {
            return;
        }
        ulLevelClear.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. Mapper failures are rethrown as ApiException with the cause
     * attached.
     */
    private void saveUlLevelClearModel(UlLevelClear ulLevelClear) throws ApiException {
        if (null == ulLevelClear) {
            return;
        }
        try {
            this.ulLevelClearMapper.insert(ulLevelClear);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelClearModel.ex", e);
        }

    }
    /**
     * The whole list goes to the mapper in one insertBatch call. A null or empty list writes
     * nothing.
     */
    private void saveUlLevelClearBatchModel(List<UlLevelClear> ulLevelClearList) throws ApiException {
        if (null == ulLevelClearList || ulLevelClearList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelClearMapper.insertBatch(ulLevelClearList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelClearBatchModel.ex", e);
        }
    }
    
    /**
     * Returns null both when no row exists and when the mapper throws, so callers cannot tell the
     * two apart.
     */
    private UlLevelClear getUlLevelClearModelById(Integer levelClearId) {
        if (null == levelClearId) {
            return null;
        }
        try {
            return ulLevelClearMapper.selectByPrimaryKey(levelClearId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelClearModelById", e);
            return null;
        }
    }

    /**
     * The map must hold tenantCode and levelClearCode, as getUlLevelClearByCode builds it. An
     * empty map or a mapper failure yields null.
     */
    private UlLevelClear getUlLevelClearModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ulLevelClearMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelClearModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no such code) or several rows raise ApiException
     * with the ".num" code.
     */
    private void delUlLevelClearModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.ulLevelClearMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlLevelClearModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delUlLevelClearModelByCode.num");
        }
    }

    private void deleteUlLevelClearModel(Integer levelClearId) throws ApiException {
        if (null == levelClearId) {
            return;
        }
        int count = 0;
        try {
            count = ulLevelClearMapper.deleteByPrimaryKey(levelClearId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelClearModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelClearModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. As with deletes, any row count other than 1 is an
     * error.
     */
    private void updateUlLevelClearModel(UlLevelClear ulLevelClear) throws ApiException {
        if (null == ulLevelClear) {
            return;
        }
        int count = 0;
        try {
            count = ulLevelClearMapper.updateByPrimaryKey(ulLevelClear);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlLevelClearModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateUlLevelClearModel.num");
        }
    }

    /**
     * Builds the map the mapper expects: id, new state and expected old state. The extra columns
     * from expmap are merged last, so they can override those keys. Unlike the full update, any
     * positive count is accepted and only 0 rows throws.
     */
    private void updateStateUlLevelClearModel(Integer levelClearId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == levelClearId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("levelClearId", levelClearId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int count=0;
        try {
        	count = ulLevelClearMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelClearModel.ex",e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelClearModel.null");
        }
    }

    /**
     * Works like the id-based state update but is keyed by tenantCode and levelClearCode. A blank
     * code or a null state returns without touching the database.
     */
    private void updateStateUlLevelClearModelByCode(String tenantCode,String levelClearCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(levelClearCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelClearCode", levelClearCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int count=0;
        try {
        	count = ulLevelClearMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelClearModelByCode.ex",e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelClearModelByCode.null");
        }
    }

    /**
     * Copies every domain property onto the given model, or onto a new one when it is null, so an
     * update overwrites the stored record with the domain's values. A copy failure is logged and
     * yields null.
     */
    private UlLevelClear makeUlLevelClear(UlLevelClearDomain ulLevelClearDomain, UlLevelClear ulLevelClear) {
        if (null == ulLevelClearDomain) {
            return null;
        }
        if (null == ulLevelClear) {
            ulLevelClear = new UlLevelClear();
        }
        try {
            BeanUtils.copyAllPropertys(ulLevelClear, ulLevelClearDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlLevelClear", e);
            return null;
        }
        return ulLevelClear;
    }

    /**
     * Copies the model into a response domain. A copy failure is logged and yields null.
     */
    private UlLevelClearReDomain makeUlLevelClearReDomain(UlLevelClear ulLevelClear) {
        if (null == ulLevelClear) {
            return null;
        }
        UlLevelClearReDomain reDomain = new UlLevelClearReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevelClear);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlLevelClearReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the map straight to the mapper, so paging and ordering keys such as startRow, rows
     * and orderStr are whatever the caller supplies. A failure returns null.
     */
    private List<UlLevelClear> queryUlLevelClearModelPage(Map<String, Object> parammap) {
        try {
            return ulLevelClearMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUlLevelClearModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countUlLevelClear(Map<String, Object> map) {
        int count = 0;
        try {
            count = ulLevelClearMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUlLevelClear", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so a blank tenantCode throws before any code is
     * generated.
     */
    private UlLevelClear createUlLevelClear(UlLevelClearDomain ulLevelClearDomain) {
        String errorMsg = checkUlLevelClear(ulLevelClearDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveUlLevelClear.checkUlLevelClear", errorMsg);
        }
        UlLevelClear ulLevelClear = makeUlLevelClear(ulLevelClearDomain, null);
        setUlLevelClearDefault(ulLevelClear);
        return ulLevelClear;
    }

    /**
     * Returns the supplied levelClearCode, or the one generated during defaulting.
     */
    @Override
    public String saveUlLevelClear(UlLevelClearDomain ulLevelClearDomain)   throws ApiException {
        UlLevelClear ulLevelClear = createUlLevelClear(ulLevelClearDomain);
        saveUlLevelClearModel(ulLevelClear);
        return ulLevelClear.getLevelClearCode();
    }

    /**
     * Performs the same insert as saveUlLevelClear but returns the stored model, which
     * savesendLevelClear hands back to its caller.
     */
    public UlLevelClear saveUlLevelClearReModel(UlLevelClearDomain ulLevelClearDomain)   throws ApiException {
        UlLevelClear ulLevelClear = createUlLevelClear(ulLevelClearDomain);
        saveUlLevelClearModel(ulLevelClear);
        return ulLevelClear;
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid entry
     * aborts the batch with nothing written. The returned code is the last entry's: three entries
     * return the third one's code.
     */
    @Override
    public String saveUlLevelClearBatch(List<UlLevelClearDomain> ulLevelClearDomainList) throws ApiException {
        if (null == ulLevelClearDomainList || ulLevelClearDomainList.isEmpty()) {
            return null;
        }
        List<UlLevelClear> ulLevelClearList=new ArrayList<UlLevelClear>();
        String code="";
        for(UlLevelClearDomain ulLevelClearDomain:ulLevelClearDomainList){
        	UlLevelClear ulLevelClear = createUlLevelClear(ulLevelClearDomain);
        	code=ulLevelClear.getLevelClearCode();
        	ulLevelClearList.add(ulLevelClear);
        }
        saveUlLevelClearBatchModel(ulLevelClearList);
        return code;
    }

	/**
	 * Null input throws here, while business rejections inside saveUlLevelClearReList return null.
	 */
	@Override
	public UlLevelUllist saveUlLevelClearToLevel(UlLevelClear ulLevelClear) throws ApiException {
		if (null == ulLevelClear) {
            throw new ApiException(SYS_CODE + ".saveUlLevelClearToLevel.null");
        }
		return saveUlLevelClearReList(ulLevelClear);
	}
	/**
	 * Blank memberMcode and levelUserqua are defaulted to "all", and then the level is resolved
	 * and must have levelStart "0". Next comes the dis or buy preparation, then the duplicate
	 * check, and finally the save. Every business rejection returns null; only null input or a
	 * null save result throws.
	 */
	@Override
	public UlLevelClear savesendLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException {
		this.logger.error(SYS_CODE + ".savesendLevelClear.ulLevelClearDomain",JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
		
		if (null == ulLevelClearDomain) {
		    throw new ApiException(SYS_CODE + ".savesendLevelClear.ulLevelClearDomain");
		}
		if(StringUtils.isBlank(ulLevelClearDomain.getMemberMcode())){
			ulLevelClearDomain.setMemberMcode("all");
		}
		if(StringUtils.isBlank(ulLevelClearDomain.getLevelUserqua())){
			ulLevelClearDomain.setLevelUserqua("all");
		}
    	UlLevel ulLevel=null;
    	String key="";
    	// Level keys have the form levelType-tenantCode-levelUserqua-memberMcode. For type L,
    	// tenant t, userqua q and mcode m, the lookups try L-t-q-m, then L-t-q-all, then
    	// L-t-all-all.
    	key=ulLevelClearDomain.getLevelType()+"-"+ulLevelClearDomain.getTenantCode()+"-"+ulLevelClearDomain.getLevelUserqua()+"-"+ulLevelClearDomain.getMemberMcode();
		ulLevel = (UlLevel) DisUtil.getMapJson("UlLevel-type",key, UlLevel.class);
		if(null==ulLevel){
    		if(!"all".equals(ulLevelClearDomain.getMemberMcode())){
    			key=ulLevelClearDomain.getLevelType()+"-"+ulLevelClearDomain.getTenantCode()+"-"+ulLevelClearDomain.getLevelUserqua()+"-"+"all";
    			ulLevel = (UlLevel) DisUtil.getMapJson("UlLevel-type",key, UlLevel.class);
    			if(null==ulLevel){
    				if(!"all".equals(ulLevelClearDomain.getLevelUserqua())){
    					key=ulLevelClearDomain.getLevelType()+"-"+ulLevelClearDomain.getTenantCode()+"-"+"all"+"-"+"all";
    	    			ulLevel = (UlLevel) DisUtil.getMapJson("UlLevel-type",key, UlLevel.class);
			        }
    			}
    		}else{
    			// When memberMcode is "all" and userqua is specific, the first try puts "all" in
    			// the userqua slot, which gives L-t-all-all. The next try uses a key ending in the
    			// literal text "null". After that, memberMcode is cleared to null, and the
    			// duplicate query and the saved record carry that null.
    			if(!"all".equals(ulLevelClearDomain.getLevelUserqua())){
    				key=ulLevelClearDomain.getLevelType()+"-"+ulLevelClearDomain.getTenantCode()+"-"+"all"+"-"+ulLevelClearDomain.getMemberMcode();
					ulLevel = (UlLevel) DisUtil.getMapJson("UlLevel-type",key, UlLevel.class);
					if (null==ulLevel){
						key=ulLevelClearDomain.getLevelType()+"-"+ulLevelClearDomain.getTenantCode()+"-"+ulLevelClearDomain.getLevelUserqua()+"-"+"null";
						ulLevel = (UlLevel) DisUtil.getMapJson("UlLevel-type",key, UlLevel.class);
						ulLevelClearDomain.setMemberMcode(null);
					}
    			}
    			
    		}
			// If every fallback misses, the last key tried is logged and null is returned.
			if(null==ulLevel){
				this.logger.error(SYS_CODE + ".savesendLevelClear.ulLevel",key);
	        	return null;
	    	}
    	}
		// Together these two checks reject the request whenever the level's levelStart is not "0",
		// whatever the direction is.
		if("0".equals(ulLevelClearDomain.getLevelClearDirection())&&!"0".equals(ulLevel.getLevelStart())){
			this.logger.error(SYS_CODE + ".savesendLevelClear.levelstart",ulLevelClearDomain.getLevelClearDirection()+"-"+ulLevel.getLevelStart());
        	return null;
		}
		if(!"0".equals(ulLevelClearDomain.getLevelClearDirection())&&!"0".equals(ulLevel.getLevelStart())){
			this.logger.error(SYS_CODE + ".savesendLevelClear.levelstart1",ulLevelClearDomain.getLevelClearDirection()+"-"+ulLevel.getLevelStart());
        	return null;
		}
		// A "dis" request only has to pass the configuration check. Any other userqua gets its
		// rule code and default amount from the level rule. Both paths return null to reject.
		if("dis".equals(ulLevelClearDomain.getLevelUserqua())){
    		ulLevelClearDomain=makeDisLevelClear(ulLevelClearDomain,ulLevel);
    	}else{
    		ulLevelClearDomain=makeBuyLevelClear(ulLevelClearDomain,ulLevel);
    	}
		this.logger.error(SYS_CODE + ".savesendLevelClear.ulLevelClearDomain1",JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
    	if(null==ulLevelClearDomain){
    		return null;
    	}
		// levelOpType comes from the resolved level's levelType, not from the request.
		ulLevelClearDomain.setLevelOpType(ulLevel.getLevelType());
		// An existing record with the same type, member, opcode, direction, rule api, tenant and
		// mcode blocks the new one. Direction "9" is the exception and may repeat.
		Map<String,Object> parammap=new HashMap<String,Object>();
		parammap.put("levelType",ulLevelClearDomain.getLevelType());
		parammap.put("memberCode",ulLevelClearDomain.getMemberCode());
		parammap.put("levelClearOpcode",ulLevelClearDomain.getLevelClearOpcode());
		parammap.put("levelClearDirection",ulLevelClearDomain.getLevelClearDirection());
		parammap.put("levelRuleApi",ulLevelClearDomain.getLevelRuleApi());
		parammap.put("tenantCode",ulLevelClearDomain.getTenantCode());
		parammap.put("memberMcode",ulLevelClearDomain.getMemberMcode());
		List<UlLevelClear> list=queryUlLevelClearModelPage(parammap);
		if(null!=list&&!list.isEmpty()){
			if(!"9".equals(ulLevelClearDomain.getLevelClearDirection())){
				this.logger.error(SYS_CODE + ".savesendLevelClear.list",parammap.toString());
				return null;
			}

		}
        // The record is stored with dataState 0, which is the state loadSendDb queries.
        UlLevelClear ulLevelClear2 = saveUlLevelClearReModel(ulLevelClearDomain);
        if(null==ulLevelClear2){
        	throw new ApiException(SYS_CODE + ".savesendLevelClear.null");
        }
		return ulLevelClear2;
	}
	/**
	 * The rule is looked up first in the cache under
	 * levelCode-levelRuleApi-tenantCode-memberMcode. On a miss, the database is queried by level
	 * code, api and tenant without memberMcode, and the first row is taken.
	 */
	private UlLevelClearDomain makeBuyLevelClear(UlLevelClearDomain ulLevelClearDomain, UlLevel ulLevel) {
		if(null==ulLevelClearDomain||null==ulLevel){
			return null;
		}
		//等级规则判断
		String key=ulLevel.getLevelCode()+"-"+ulLevelClearDomain.getLevelRuleApi()+"-"+ulLevelClearDomain.getTenantCode()+"-"+ulLevelClearDomain.getMemberMcode();
		UlLevelRule ulLevelRule = (UlLevelRule) DisUtil.getMapJson("UlLevelRule-api",key, UlLevelRule.class);
		if(null==ulLevelRule){
			this.logger.error(SYS_CODE + ".savesendLevelClear.ulLevelRule",key);
			Map<String,Object> map = new HashMap<>();
			map.put("levelCode",ulLevel.getLevelCode());
			map.put("levelRuleApi",ulLevelClearDomain.getLevelRuleApi());
			map.put("tenantCode",ulLevelClearDomain.getTenantCode());
			QueryResult<UlLevelRule> ulLevelRuleQueryResult=ulLevelRuleService.queryUlLevelRulePage(map);
			if(ListUtil.isEmpty(ulLevelRuleQueryResult.getList())){
				this.logger.error(SYS_CODE + ".savesendLevelClear.ulLevelRuleStr!!!!",map.toString());
	        	return null;
			}
			ulLevelRule = ulLevelRuleQueryResult.getList().get(0);
		}
		if(null==ulLevelRule.getLevelRuleRatio()){
			ulLevelRule.setLevelRuleRatio(new BigDecimal("100"));
		}
		ulLevelClearDomain.setLevelRuleCode(ulLevelRule.getLevelRuleCode());
		// A levelClearNum supplied by the caller is kept; only a null one takes the rule's
		// levelRuleNum.
		if(null==ulLevelClearDomain.getLevelClearNum()){
			ulLevelClearDomain.setLevelClearNum(new BigDecimal(ulLevelRule.getLevelRuleNum()));
		}
		return ulLevelClearDomain;
	}
	/**
	 * Returns the domain unchanged when checkLevelListconf passes and null otherwise. Nothing is
	 * copied from the configuration here.
	 */
	private UlLevelClearDomain makeDisLevelClear(UlLevelClearDomain ulLevelClearDomain, UlLevel ulLevel) {
		if(null==ulLevelClearDomain||null==ulLevel){
			this.logger.error(SYS_CODE + ".makeDisLevelClear.ulLevelClearDomain-ulLevel","null");
			return null;
		}
		//申请是否可以判断
		String memberCode = ulLevelClearDomain.getMemberCode();
		String tenantCode = ulLevelClearDomain.getTenantCode();
		String levelUserqua = ulLevelClearDomain.getLevelUserqua();
		String levelDatatype = ulLevelClearDomain.getLevelRuleApi();
		String memberMcode = ulLevelClearDomain.getMemberMcode();
		boolean listconf = checkLevelListconf(memberCode,tenantCode,levelUserqua,levelDatatype,memberMcode);
		if(!listconf){
			return null;
		}
		return ulLevelClearDomain;
	}
	/**
	 * Three lookups must all succeed. The first is the member's points record for member, tenant,
	 * userqua and mcode. The second is the level list matching that record's tenant and
	 * levelDatavalue, with fixed levelType "0", userqua "dis" and datatype "levelListParentCode".
	 * The third is a cached list configuration. Any miss logs and returns false.
	 */
	private boolean checkLevelListconf(String memberCode,String tenantCode,String levelUserqua,String levelDatatype,String memberMcode){

		UlLevelUpoints ulLevelUpointsByMember = ulLevelUllistService.getUlLevelUpointsByMember(getQueryParamMap("memberCode,tenantCode,levelUserqua,memberMcode",
				new Object[]{memberCode,tenantCode,levelUserqua,memberMcode}));
		if(null==ulLevelUpointsByMember){
			this.logger.error(SYS_CODE + ".makeDisLevelClear.ulLevelUpointsByMember",memberCode+"-"+tenantCode+"-"+levelUserqua+"-"+memberMcode);
			return false;
		}

		// 获取levellist值
		List<UlLevelList> ulLevelLists = ulLevelService.queryLevelListByLevelNum(getQueryMapParam("levelType,levelUserqua,levelDatatype,tenantCode,levelDatavalue",new Object[]{
				"0", "dis", "levelListParentCode", ulLevelUpointsByMember.getTenantCode(),ulLevelUpointsByMember.getLevelDatavalue()}));
		if(ListUtil.isEmpty(ulLevelLists)){
			this.logger.error(SYS_CODE + ".makeDisLevelClear.ulLevelLists",ulLevelUpointsByMember.getTenantCode()+"-"+ulLevelUpointsByMember.getLevelDatavalue());
			return false;
		}
		// The configuration key has the form datatype-tenant-userqua-listCode-mcode and uses only
		// the first list row's code.
		String key=levelDatatype+"-"+tenantCode+"-"+levelUserqua+"-"+ulLevelLists.get(0).getLevelListCode()+"-"+memberMcode;
		UlLevelListconf ulLevelListconf = (UlLevelListconf)DisUtil.getMapJson("UlLevelListConft-type",key, UlLevelListconf.class);
		if(null==ulLevelListconf){
			this.logger.error(SYS_CODE + ".makeDisLevelUllisByClear.ulLevelListconf",key);
			return false;
		}
		return true;

	}
	/**
	 * Resolves the level by the exact memberMcode key and then by the "all" key, with no further
	 * fallbacks, and requires levelStart "0". It then builds the entry through the userqua branch,
	 * marks the record, and saves the entry through ulLevelUllistService.
	 */
	private UlLevelUllist saveUlLevelClearReList(UlLevelClear ulLevelClear)throws ApiException {
		
		if (null == ulLevelClear) {
		    throw new ApiException(SYS_CODE + ".saveUlLevelClearToLevel.null");
		}
		String key=ulLevelClear.getLevelType()+"-"+ulLevelClear.getTenantCode()+"-"+ulLevelClear.getLevelUserqua()+"-"+ulLevelClear.getMemberMcode();
		UlLevel ulLevel = (UlLevel) DisUtil.getMapJson("UlLevel-type",key, UlLevel.class);
		this.logger.error(SYS_CODE + ".saveUlLevelClearReList",JsonUtil.buildNormalBinder().toJson(ulLevel));

		if(null==ulLevel){
			key=ulLevelClear.getLevelType()+"-"+ulLevelClear.getTenantCode()+"-"+ulLevelClear.getLevelUserqua()+"-"+"all";
			ulLevel = (UlLevel) DisUtil.getMapJson("UlLevel-type",key, UlLevel.class);
			this.logger.error(SYS_CODE + ".saveUlLevelClearReList-all",JsonUtil.buildNormalBinder().toJson(ulLevel));

			if(null==ulLevel){
				this.logger.error(SYS_CODE + ".saveUlLevelClearReList.ulLevel",key);
				return null;
			}
		}
		if(!"0".equals(ulLevel.getLevelStart())){
			this.logger.error(SYS_CODE +"","!UserPointsManagerConstants.POINTSSTART_START.equals(upmPoints.getPointsStart())");
			return null;
		}
		UlLevelUllistDomain ulLevelUllistDomain=null;
		if("dis".equals(ulLevelClear.getLevelUserqua())){
    		ulLevelUllistDomain=makeDisLevelUllisByClear(ulLevel,ulLevelClear);
    	}else{
    		ulLevelUllistDomain=makeBuyLevelUllisByClear(ulLevel,ulLevelClear);
    	}
		// The record is moved from state 1 to 0's successor (state 0 to 1) before the null check.
		// A record whose entry could not be built is therefore still marked, but no entry is saved
		// for it. If the update changes no row, ApiException is thrown and nothing is saved.
		updateStateUlLevelClearModelByCode(ulLevelClear.getTenantCode(),ulLevelClear.getLevelClearCode(), 1, 0,null);
		if(null==ulLevelUllistDomain){
			this.logger.error(SYS_CODE +"","!updateStateUlLevelClearModelByCode.is null");
			return null;
		}
		UlLevelUllist ulLevelUllist=ulLevelUllistService.saveUlLevelUpointsByUllist(ulLevelUllistDomain);
		return ulLevelUllist;
	}

	/**
	 * Dis conversion repeats the configuration check from savesendLevelClear, so configuration
	 * removed between request and conversion rejects the record. A build failure after a passed
	 * check throws instead of returning null.
	 */
	private UlLevelUllistDomain makeDisLevelUllisByClear(UlLevel ulLevel, UlLevelClear ulLevelClear) {
		// 申请是否可以判断
		String memberCode = ulLevelClear.getMemberCode();
		String tenantCode = ulLevelClear.getTenantCode();
		String levelUserqua = ulLevelClear.getLevelUserqua();
		String levelDatatype = ulLevelClear.getLevelRuleApi();
		String memberMcode = ulLevelClear.getMemberMcode();
		boolean listconf = checkLevelListconf(memberCode, tenantCode, levelUserqua, levelDatatype, memberMcode);
		if (!listconf) {
			return null;
		}
		UlLevelUllistDomain ulLevelUllistDomain=makeLevellistByConf(ulLevelClear,ulLevel);
		if(null==ulLevelUllistDomain){
			throw new ApiException(SYS_CODE + ".saveUlLevelClearToLevel.ulLevelUllistDomain");
		}
		return ulLevelUllistDomain;
	}

	/**
	 * The cached rule is read here as raw JSON through getRemotMap and parsed. A blank entry falls
	 * back to the same database query as makeBuyLevelClear.
	 */
	private UlLevelUllistDomain makeBuyLevelUllisByClear(UlLevel ulLevel, UlLevelClear ulLevelClear) {
		String key=ulLevel.getLevelCode()+"-"+ulLevelClear.getLevelRuleApi()+"-"+ulLevelClear.getTenantCode()+"-"+ulLevelClear.getMemberMcode();

		String json = DisUtil.getRemotMap("UlLevelRule-api", key);
		UlLevelRule ulLevelRule=null;
		if (!StringUtils.isBlank(json)) {
			ulLevelRule = (UlLevelRule) JsonUtil.buildNormalBinder().getJsonToObject(json, UlLevelRule.class);
		}
		if(null==ulLevelRule){
			this.logger.error(SYS_CODE + ".makeBuyLevelUllisByClear,ulLevelRule",key);
			Map<String,Object> map = new HashMap<>();
			map.put("levelCode",ulLevel.getLevelCode());
			map.put("levelRuleApi",ulLevelClear.getLevelRuleApi());
			map.put("tenantCode",ulLevelClear.getTenantCode());
			QueryResult<UlLevelRule> ulLevelRuleQueryResult=ulLevelRuleService.queryUlLevelRulePage(map);
			if(ListUtil.isEmpty(ulLevelRuleQueryResult.getList())){
				this.logger.error(SYS_CODE + ".makeBuyLevelUllisByClear.ulLevelRule",map.toString());
	        	return null;
			}
			ulLevelRule = ulLevelRuleQueryResult.getList().get(0);
		}
		// Only rules with dataState 1 are applied.
		if(1!=ulLevelRule.getDataState()){
			this.logger.error(SYS_CODE + ".makeBuyLevelUllisByClear.dataState",ulLevelClear.getLevelRuleApi());
        	return null;
		}
		this.logger.error(SYS_CODE + ".checkUlRule,makeBuyLevelUllisByClear.info",JsonUtil.buildNormalBinder().toJson(ulLevelRule));

		String msg="";
		// Rules without a levelRuleType skip the counting check entirely. Any non-blank message
		// from checkUlRule rejects the record.
		if(StringUtils.isNotBlank(ulLevelRule.getLevelRuleType())) {
			 msg = checkUlRule(ulLevelClear, ulLevelRule,ulLevel);
		}
		this.logger.error(SYS_CODE + ".makeBuyLevelUllisByClear,msg----",msg);
		if(StringUtils.isNotBlank(msg)){
			return null;
		}
		// Direction "9" is replaced by the rule's levelRuleDir only after checkUlRule has run, so
		// checkUlRule still sees "9". The replacement is made on the clear model and becomes the
		// entry's levelListDirection.
		if (StringUtils.isNotBlank(ulLevelClear.getLevelClearDirection())) {
			if (ulLevelClear.getLevelClearDirection().equals("9")) {
				ulLevelClear.setLevelClearDirection(ulLevelRule.getLevelRuleDir());
			}
		}
			UlLevelUllistDomain ulLevelUllistDomain=makeLevellist(ulLevelClear,ulLevelRule,ulLevel);
		if(null==ulLevelUllistDomain){
			this.logger.error(SYS_CODE + ".makeBuyLevelUllisByClear,ulLevelUllistDomain",key);
			return null;
		}
		return ulLevelUllistDomain;
	}

	/**
	 * Returns null to accept; "empty", "false", "nonstandard" and "error" all reject. It finds the
	 * member's counter for this rule and may create or update it through makeRuleNum, so a call
	 * has side effects even when it rejects.
	 */
	private String checkUlRule(UlLevelClear ulLevelClear, UlLevelRule ulLevelRule, UlLevel ulLevel) {

		if(null==ulLevelClear||null==ulLevelRule){
			this.logger.error(SYS_CODE + ".checkUlRule,ulLevelClear",JsonUtil.buildNormalBinder().toJson(ulLevelClear));
			this.logger.error(SYS_CODE + ".checkUlRule,ulLevelRule",JsonUtil.buildNormalBinder().toJson(ulLevelRule));
			this.logger.error(SYS_CODE + ".checkUlRule,ulLevel",JsonUtil.buildNormalBinder().toJson(ulLevel));
			return "empty";
		}
		this.logger.error(SYS_CODE + ".checkUlRule,ulLevelRule.info",JsonUtil.buildNormalBinder().toJson(ulLevelRule));
		// A rule with levelRuleApinum "0" and neither a minimum nor a maximum type is accepted
		// without touching any counter.
		if (ulLevelRule.getLevelRuleApinum().equals("0")&&ulLevelRule.getLevelRuleMintype()==0&&ulLevelRule.getLevelRuleMaxtype()==0){
			return null;
		}
		HashMap<String, Object> queryMap = new HashMap<>();
		queryMap.put("levelRuleCode",ulLevelRule.getLevelRuleCode());
			queryMap.put("levelRuleApi",ulLevelRule.getLevelRuleApi());
			queryMap.put("memberCcode",ulLevelClear.getMemberCode());
			queryMap.put("tenantCode",ulLevelClear.getTenantCode());
			// When both levelRuleApivalue and levelRuleDir are "0", the counter query also filters
			// on today's yyyy-MM-dd string, so only a counter stamped today matches. If formatting
			// throws, the filter is simply left out.
			if("0".equals(ulLevelRule.getLevelRuleApivalue()) && "0".equals(ulLevelRule.getLevelRuleDir())) {
				Date date = new Date();
				String startTime = null;
				try {
					startTime = DateUtils.parseDateToString(date, "yyyy-MM-dd");
					queryMap.put("levelRulenumValue", startTime);
				} catch (ParseException pe) {
					pe.printStackTrace();
				}
			}
			this.logger.error(SYS_CODE + ".checkUlRule.queryUlLevelRulenumPage",JsonUtil.buildNormalBinder().toJson(queryMap));

			QueryResult<UlLevelRulenum> rulenumQueryResult = ulLevelRulenumService.queryUlLevelRulenumPage(queryMap);
			this.logger.error(SYS_CODE + ".checkUlRule.queryUlLevelRulenumPage",JsonUtil.buildNormalBinder().toJson(rulenumQueryResult));

			// With no counter, a non-"9" request under a direction "1" rule creates a counter and
			// is rejected with "false". A direction "0" rule with a positive minimum creates one
			// and returns "nonstandard". A direction "1" rule, where the request must be "9" to
			// reach this point, is accepted with no counter. Every other case creates a counter
			// and is accepted.
			if (EmptyUtil.isEmpty(rulenumQueryResult) || ListUtil.isEmpty(rulenumQueryResult.getList())) {
				if(!"9".equals(ulLevelClear.getLevelClearDirection()) && "1".equals(ulLevelRule.getLevelRuleDir())){
					makeRuleNum(ulLevelClear,ulLevelRule,ulLevel,null);
					return "false";

				}if (ulLevelRule.getLevelRuleMintype()>0&&ulLevelRule.getLevelRuleMin().compareTo(BigDecimal.ZERO)>0&&"0".equals(ulLevelRule.getLevelRuleDir())) {

					this.logger.error(SYS_CODE + ".checkUlRule,checkUlLevelRulenumPage", "maitype:" + ulLevelRule.getLevelRuleMintype() + ",ruleDir:" + ulLevelRule.getLevelRuleDir());
					makeRuleNum(ulLevelClear,ulLevelRule,ulLevel,null);
					return "nonstandard";
				}else if (ulLevelRule.getLevelRuleDir().equals("1")){
					this.logger.error(SYS_CODE + ".checkUlRule,checkUlLevelRulenumPage", "ruleDir:" + ulLevelRule.getLevelRuleDir());
					return null;
				}else{
					makeRuleNum(ulLevelClear,ulLevelRule,ulLevel,null);
					return null;
				}
			}


			// The period in days is levelRuleApinum times 1, 7, 30 or 365, for levelRuleApivalue 0
			// to 3. For example, apivalue "2" with apinum "3" gives 90 days. Any other apivalue
			// leaves countDay at 0.
			int contDate = Integer.parseInt(ulLevelRule.getLevelRuleApivalue());
			int contDateNum = Integer.parseInt(ulLevelRule.getLevelRuleApinum());
			int countDay = 0;
			if(contDate == 0){
				countDay = 1 * contDateNum;
			}else if(contDate == 1){
				countDay = contDateNum * 7;
			}else if(contDate == 2){
				countDay = contDateNum * 30;
			}else if(contDate == 3){
				countDay = contDateNum * 365;
			}
			// Only the first counter returned is used.
			UlLevelRulenum ulLevelRulenum = rulenumQueryResult.getList().get(0);
			// As in the no-counter case, a non-"9" request under a direction "1" rule updates the
			// existing counter and restamps its date, then is rejected with "false".
			if(!"9".equals(ulLevelClear.getLevelClearDirection()) && "1".equals(ulLevelRule.getLevelRuleDir())){//进入
				makeRuleNum(ulLevelClear,ulLevelRule,ulLevel,ulLevelRulenum);
				return "false";
			}

			// The counter's stored value is parsed as yyyy-MM-dd. A value that cannot be parsed
			// rejects with "error".
			String rulenumValue = ulLevelRulenum.getLevelRulenumValue();
			this.logger.error(SYS_CODE + ".makeLevellist,checkUlRule.parseDates8", JsonUtil.buildNormalBinder().toJson(rulenumValue));
			Date date;
			try {
				date = DateUtils.parseDate(rulenumValue,"yyyy-MM-dd");
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makeLevellist,checkUlRule.parseDate", JsonUtil.buildNormalBinder().toJson(ulLevelRule));
				return "error";
			}
			this.logger.error(SYS_CODE + ".makeLevellist,checkUlRule.parseDate", JsonUtil.buildNormalBinder().toJson(date));

			// num is the number of days elapsed since the counter's date, to two decimals.
			double num=differentDaysByMillisecond(date,new Date());
			this.logger.error(SYS_CODE + ".makeLevellist,checkUlRule.parseDate-num", num);

			// For levelRuleType "1", the request passes only once more than countDay days have
			// elapsed; inside the period it is "nonstandard". With countDay 7, 7.50 elapsed days
			// pass and 6.00 do not.
			if (ulLevelRule.getLevelRuleType().equals("1")) {//累计
				if (num > countDay) {
					return null;
				}
			return "nonstandard";

		}
		//周期内
		if (num > countDay) {
			return "nonstandard";
		}
		// Without minimum or maximum bounds, a request inside the period is accepted and the
		// counter is left unchanged.
		if(ulLevelRule.getLevelRuleMintype()==0&&ulLevelRule.getLevelRuleMaxtype()==0){
			return null;
		}
		// The new total is levelClearNum plus the stored count, with a null count read as 0: a
		// stored 30 plus 5 gives 35. The total is saved to the counter before the bounds check, so
		// the count grows even when the result is "nonstandard".
		BigDecimal ruleNumNum = ulLevelRulenum.getLevelRulenumNum() == null ? BigDecimal.ZERO : ulLevelRulenum.getLevelRulenumNum();
		BigDecimal add = ulLevelClear.getLevelClearNum().add(ruleNumNum);
		this.logger.error(SYS_CODE + ".makeLevellist,checkUlRule.parseDate-add",add);
		ulLevelRulenum.setLevelRulenumNum(add);
		//增加
		makeRuleNum(ulLevelClear,ulLevelRule,ulLevel,ulLevelRulenum);
		//判断
		if (ulLevelRule.getLevelRuleMintype() > 0 && ulLevelRule.getLevelRuleMaxtype() > 0 && add.compareTo(ulLevelRule.getLevelRuleMax()) <= 0 && add.compareTo(ulLevelRule.getLevelRuleMin()) >= 0) {
			return null;
		}else if (ulLevelRule.getLevelRuleMintype() > 0&&ulLevelRule.getLevelRuleMaxtype()==0&&add.compareTo(ulLevelRule.getLevelRuleMin()) >= 0) {
			return null;
		}else if (ulLevelRule.getLevelRuleMaxtype() > 0&&ulLevelRule.getLevelRuleMintype()==0&&add.compareTo(ulLevelRule.getLevelRuleMax()) <= 0) {
			return null;
		}
			return "nonstandard";
	}
	/**
	 * Computes date2 minus date1 in days, rounded half-up to two decimals. For 36 hours,
	 * 129,600,000 ms divided by 86,400,000 gives 1.50. A date2 earlier than date1 gives a negative
	 * value.
	 */
	public static double differentDaysByMillisecond(Date date1,Date date2){
		BigDecimal bigDecimal=new BigDecimal(date2.getTime() - date1.getTime());
		return bigDecimal.divide(new BigDecimal(1000 * 60 * 60 * 24),2,BigDecimal.ROUND_HALF_UP).doubleValue();

	}
	/**
	 * With an existing counter, calls updateUlLevelRulenumState with state 0, no expected old
	 * state and the counter's current levelRulenumNum, then returns. Without a counter, builds and
	 * saves a new one from the clear record and the rule.
	 */
	private void makeRuleNum(UlLevelClear ulLevelClear, UlLevelRule ulLevelRule, UlLevel ulLevel,UlLevelRulenum ulLevelRulenum) {
		if(null==ulLevelClear||null==ulLevelRule||null==ulLevel){
			this.logger.error(SYS_CODE + ".makeLevellist,ulLevelClear",JsonUtil.buildNormalBinder().toJson(ulLevelClear));
			this.logger.error(SYS_CODE + ".makeLevellist,ulLevelRule",JsonUtil.buildNormalBinder().toJson(ulLevelRule));
			this.logger.error(SYS_CODE + ".makeLevellist,ulLevel",JsonUtil.buildNormalBinder().toJson(ulLevel));
			return ;
		}
		if(!EmptyUtil.isEmpty(ulLevelRulenum)){
			// The anonymous HashMap subclass fills its entries in an instance initializer. A
			// non-"9" request under a direction "1" rule also gets levelRulenumValue restamped
			// with the current date and time.
			ulLevelRulenumService.updateUlLevelRulenumState(ulLevelRulenum.getLevelRulenumId(), 0, null, new HashMap<String, Object>() {
				{
					put("levelRulenumNum",ulLevelRulenum.getLevelRulenumNum());
					if(!"9".equals(ulLevelClear.getLevelClearDirection()) && "1".equals(ulLevelRule.getLevelRuleDir())) {
						put("levelRulenumValue", DateUtils.getDateString(new Date(),"yyyy-MM-dd HH:mm:ss"));
					}
				}
			});
			return;
		}
		// The rule is copied after the clear record, so properties the two share end up as the
		// rule's copy.
		UlLevelRulenumDomain ulLevelRulenumDomain=new UlLevelRulenumDomain();
		try {
			BeanUtils.copyAllPropertys(ulLevelRulenumDomain, ulLevelClear);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRuleNum.e", e);
			return;
		}
		try {
			BeanUtils.copyAllPropertys(ulLevelRulenumDomain, ulLevelRule);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRuleNum.e", e);
			return;
		}

		// A new counter starts at 1 unless a levelRulenumNum came through the copies. Its value is
		// today's yyyy-MM-dd date, which checkUlRule later parses to measure the period.
		if(null==ulLevelRulenumDomain.getLevelRulenumNum()){
			ulLevelRulenumDomain.setLevelRulenumNum(new BigDecimal(1));	
		}
		ulLevelRulenumDomain.setLevelRulenumValue(DateUtils.getDateString(new Date(),"yyyy-MM-dd"));
		ulLevelRulenumDomain.setLevelCode(ulLevel.getLevelCode());
		// checkUlRule queries counters by memberCcode, so setting it to the member code is what
		// finds this counter again.
		ulLevelRulenumDomain.setMemberCcode(ulLevelClear.getMemberCode());
		ulLevelRulenumService.saveUlLevelRulenum(ulLevelRulenumDomain);

	}

	/**
	 * Builds the buy-side entry by copying the clear record and then overriding fields from the
	 * rule and the level. The amount is levelClearNum scaled by the ratio as a percentage: ratio
	 * 50 and amount 20 give 0.5 × 20 = 10.0. A null ratio is set to 100, which leaves the amount
	 * unchanged.
	 */
	private UlLevelUllistDomain makeLevellist(UlLevelClear ulLevelClear, UlLevelRule ulLevelRule,UlLevel ulLevel) {
		if(null==ulLevelClear||null==ulLevelRule||null==ulLevel){
			this.logger.error(SYS_CODE + ".makeLevellist,ulLevelClear",JsonUtil.buildNormalBinder().toJson(ulLevelClear));
			this.logger.error(SYS_CODE + ".makeLevellist,ulLevelRule",JsonUtil.buildNormalBinder().toJson(ulLevelRule));
			this.logger.error(SYS_CODE + ".makeLevellist,ulLevel",JsonUtil.buildNormalBinder().toJson(ulLevel));
			return null;
		}
		UlLevelUllistDomain ulLevelUllistDomain=new UlLevelUllistDomain();
		try {
			BeanUtils.copyAllPropertys(ulLevelUllistDomain, ulLevelClear);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeLevel.e", e);
			return null;
		}
		if(null==ulLevelRule.getLevelRuleRatio()){
			ulLevelRule.setLevelRuleRatio(new BigDecimal("100"));
		}
		ulLevelUllistDomain.setLevelDatatype(ulLevel.getLevelDatatype());
		ulLevelUllistDomain.setLevelRuleCode(ulLevelRule.getLevelRuleCode());
		ulLevelUllistDomain.setLevelRuleName(ulLevelRule.getLevelRuleName());
		ulLevelUllistDomain.setLevelListDirection(ulLevelClear.getLevelClearDirection());
		ulLevelUllistDomain.setLevelListNum(ulLevelRule.getLevelRuleRatio().divide(new BigDecimal("100")).multiply(ulLevelClear.getLevelClearNum()));
		ulLevelUllistDomain.setLevelListOpcode(ulLevelClear.getLevelClearOpcode());
		ulLevelUllistDomain.setLevelListOpmark(ulLevelClear.getLevelClearOpmark());
		// A blank opmark is replaced with the text of the amount.
		if (StringUtils.isBlank(ulLevelClear.getLevelClearOpmark()))
			ulLevelUllistDomain.setLevelListOpmark(ulLevelClear.getLevelClearNum().toString());
		ulLevelUllistDomain.setLevelListRemark(ulLevelClear.getLevelClearRemark());
		ulLevelUllistDomain.setLevelOpType(ulLevel.getLevelType());
		ulLevelUllistDomain.setLevelUserqua(ulLevel.getLevelUserqua());
		return ulLevelUllistDomain;
	}
	/**
	 * The dis-side entry uses levelClearNum as it is, with no rule or ratio, and sets memberMcode
	 * and memberMname explicitly.
	 */
	private UlLevelUllistDomain makeLevellistByConf(UlLevelClear ulLevelClear,UlLevel ulLevel) {
		if(null==ulLevelClear||null==ulLevel){
			this.logger.error(SYS_CODE + ".makeLevellistByConf.ulLevelClear",JsonUtil.buildNormalBinder().toJson(ulLevelClear));
			this.logger.error(SYS_CODE + ".makeLevellistByConf.ulLevel",JsonUtil.buildNormalBinder().toJson(ulLevel));
			return null;
		}
		UlLevelUllistDomain ulLevelUllistDomain=new UlLevelUllistDomain();
		try {
			BeanUtils.copyAllPropertys(ulLevelUllistDomain, ulLevelClear);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeLevellistByConf.e", e);
			return null;
		}
		
		ulLevelUllistDomain.setLevelListNum(ulLevelClear.getLevelClearNum());
		ulLevelUllistDomain.setLevelListDirection(ulLevelClear.getLevelClearDirection());
		ulLevelUllistDomain.setLevelListOpcode(ulLevelClear.getLevelClearOpcode());
		ulLevelUllistDomain.setLevelListOpmark(ulLevelClear.getLevelClearOpmark());
		ulLevelUllistDomain.setLevelListRemark(ulLevelClear.getLevelClearRemark());
		ulLevelUllistDomain.setLevelOpType(ulLevel.getLevelType());
		ulLevelUllistDomain.setLevelUserqua(ulLevel.getLevelUserqua());
		ulLevelUllistDomain.setMemberMcode(ulLevelClear.getMemberMcode());
		ulLevelUllistDomain.setMemberMname(ulLevelClear.getMemberMname());
		return ulLevelUllistDomain;
	}

	
	/**
	 * A null id is ignored. Otherwise the state change must update at least one row, or
	 * ApiException is thrown.
	 */
	@Override
    public  void updateUlLevelClearState(Integer levelClearId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == levelClearId) {
            return;
        }
        updateStateUlLevelClearModel(levelClearId, dataState, oldDataState,map);
    }
	/**
	 * Both tenantCode and levelClearCode must be non-blank; otherwise the call does nothing.
	 */
	@Override
    public  void updateUlLevelClearStateByCode(String tenantCode,String levelClearCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(levelClearCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlLevelClearModelByCode(tenantCode,levelClearCode, dataState, oldDataState,map);
    }
	/**
	 * Loads the stored record by levelClearId and copies the whole domain onto it, so the domain's
	 * properties replace the stored ones before the full-row update. A missing record throws.
	 */
	@Override
    public void updateUlLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException {
        String errorMsg = checkUlLevelClear(ulLevelClearDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateUlLevelClear.checkUlLevelClear", errorMsg);
        }
        UlLevelClear oldUlLevelClear = getUlLevelClearModelById(ulLevelClearDomain.getLevelClearId());
        if (null == oldUlLevelClear) {
            throw new ApiException(SYS_CODE + ".updateUlLevelClear.null","数据为空");
        }
        UlLevelClear ulLevelClear = makeUlLevelClear(ulLevelClearDomain, oldUlLevelClear);
        setUlLevelClearUpdataDefault(ulLevelClear);
        updateUlLevelClearModel(ulLevelClear);
    }
	@Override
    public UlLevelClear getUlLevelClear(Integer levelClearId) {
        if (null == levelClearId) {
            return null;
        }
        return getUlLevelClearModelById(levelClearId);
    }
	/**
	 * A null id is ignored. A delete that does not remove exactly one row throws.
	 */
	@Override
    public void deleteUlLevelClear(Integer levelClearId) throws ApiException {
        if (null == levelClearId) {
            return;
        }
        deleteUlLevelClearModel(levelClearId);
    }

	/**
	 * The total is counted separately with the same map and stored as recordCount. A failed list
	 * query gives a null list, while the count may still be non-zero.
	 */
	@Override
    public QueryResult<UlLevelClear> queryUlLevelClearPage(Map<String, Object> map) {
        List<UlLevelClear> list = queryUlLevelClearModelPage(map);
        QueryResult<UlLevelClear> result = new QueryResult<UlLevelClear>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUlLevelClear(map)); 
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
	/**
	 * Blank keys return null; a missing row or a mapper failure also returns null.
	 */
	@Override
    public UlLevelClear getUlLevelClearByCode(String tenantCode,String levelClearCode)  throws ApiException {
        if (StringUtils.isBlank(levelClearCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map= new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("levelClearCode", levelClearCode);
        return getUlLevelClearModelByCode(map);
    }
	/**
	 * Blank keys do nothing. Otherwise exactly one row must be deleted, or ApiException is thrown.
	 */
	@Override
    public void deleteUlLevelClearByCode(String tenantCode,String levelClearCode)  throws ApiException {
        if (StringUtils.isBlank(levelClearCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map= new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("levelClearCode", levelClearCode);
        delUlLevelClearModelByCode(map);
    }
	
	/**
	 * This lock guards only the lazy creation of the shared levelClearService.
	 */
	private static  Object lock =new Object(); 
    
    private static LevelClearService levelClearService;
    /**
     * Creates the service once under the lock, using the "ulLevelClearBaseService" bean from the
     * Spring context, and attaches five poll threads that share it. Every later call, from any
     * instance, returns the same object.
     */
    public static  LevelClearService getUlLevelClearService() {
        synchronized (lock){
            if (null == levelClearService) {
            	// The trailing braces make this an anonymous subclass of LevelClearService.
            	levelClearService = new LevelClearService(
            			(UlLevelClearBaseService) SpringApplicationContextUtil.getBean("ulLevelClearBaseService")) {
                };
                levelClearService.addPollPool(new UlLevelClearPollThread(levelClearService));
                levelClearService.addPollPool(new UlLevelClearPollThread(levelClearService));
                levelClearService.addPollPool(new UlLevelClearPollThread(levelClearService));
                levelClearService.addPollPool(new UlLevelClearPollThread(levelClearService));
                levelClearService.addPollPool(new UlLevelClearPollThread(levelClearService));
            }
            return levelClearService;
        }
    }
    
	/**
	 * Reloads pending records into the shared queue through loadSendDb.
	 */
	@Override
	public void loadLevelClearProcess() {
		loadSendDb();
	}
	
	
	/**
	 * Loads records with dataState 0, oldest gmtCreate first, into the shared queue one page at a
	 * time. Each pass reads startRow and the page size from the shared service. A short or empty
	 * page ends the loop, after which initStartRow resets the service's start row. Any failure is
	 * rethrown as ApiException.
	 */
	private void loadSendDb() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("dataState", 0);
            map.put("order", Boolean.valueOf(true));
            map.put("orderStr", "GMT_CREATE asc");

            QueryResult<UlLevelClear> qr = null;
            // isLoadOver is the loop's continue flag: it stays true while full pages keep
            // arriving.
            boolean isLoadOver = true;
            int startRow = 0;
            do {
            	startRow = getUlLevelClearService().getStartRow();
                map.put("startRow", Integer.valueOf(startRow));
                map.put("rows", Integer.valueOf(getUlLevelClearService().getPage()));
                qr = queryUlLevelClearPage(map);
                if (null != qr && null != qr.getPageTools() &&null != qr.getRows()&&!qr.getRows().isEmpty()) {
                    startRow =qr.getPageTools().getRecordCountNo();

                    for (UlLevelClear c : qr.getRows()) {
                    	getUlLevelClearService().putQueue(c);
                    }
                    // A page with fewer rows than the page size is treated as the last one. With a
                    // page size of 100 and 37 rows returned, the loop stops after queuing those
                    // 37.
                    if (qr.getRows().size() != getUlLevelClearService().getPage()) {
                        isLoadOver = false;
                    }
                } else {
                    isLoadOver = false;
                }
            } while (isLoadOver);
            getUlLevelClearService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadSendDb.e", e);
        }
    }
	private static SendService sendService;
	private static  Object  locks =new Object(); 
    
    /**
     * Follows the same lazy-singleton pattern as getUlLevelClearService, with its own lock. It
     * builds SendService from the "ulLevelUllistService" bean and attaches five SendPollThreads.
     */
    public static  SendService getSendService() {
        synchronized (locks){
            if (null == sendService) {
            	sendService = new SendService(
            			(UlLevelUllistService) SpringApplicationContextUtil.getBean("ulLevelUllistService"));
            	for (int i = 0; i < 5; i++) {
            		sendService.addPollPool(new SendPollThread(sendService));
                }
               
            }
            return sendService;
        }
    }
}
