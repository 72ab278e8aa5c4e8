/*
 * Stores and queries three levels of freight data through three mappers: a top-level freight row
 * (WlFreightTem), a template (WlFreightExp), and the per-area rate rows (WlFreightExpall) linked
 * to a template by freightExpCode. It also computes a shipping fare from them. Each public write
 * follows the same path: validate the domain object into an error string, copy it onto a model
 * with BeanUtils, stamp defaults or the modified time, then call the mapper. Reads log mapper
 * errors and return null or 0, while writes wrap mapper errors in ApiException. Templates are
 * always returned with their rate rows attached, which getFreightFare relies on.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlFreightExpMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightExpallMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightTemMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightTem;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state beyond the three mappers set through setters, so every call reads the database
 * afresh. The logger and createUUIDString come from BaseServiceImpl.
 */
public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {
	/**
	 * Prefix for every ApiException code and log key in this class. Each use appends the method
	 * name and a suffix such as .ex (the mapper threw), .num (wrong delete count) or .null
	 * (nothing found or nothing updated).
	 */
	private static final String SYS_CODE = "wl.LOGISTICS.WlFreightTemServiceImpl";

    /**
     * Mapper for the top-level freight rows. Like the other two mappers it is injected through its
     * setter and must be set before any method runs, because no method checks it for null.
     */
    private WlFreightTemMapper wlFreightTemMapper;
    
    /**
     * Mapper for templates, each keyed by freightExpCode and carrying the payer and valuation mode
     * that getFreightFare reads.
     */
    private WlFreightExpMapper wlFreightExpMapper;
    
    /**
     * Mapper for the per-area rate rows, which are looked up by the freightExpCode of their
     * template.
     */
    private WlFreightExpallMapper wlFreightExpallMapper;
    
    public void setWlFreightTemMapper(WlFreightTemMapper wlFreightTemMapper) {
        this.wlFreightTemMapper = wlFreightTemMapper;
    }
    
    public void setWlFreightExpMapper(WlFreightExpMapper wlFreightExpMapper) {
		this.wlFreightExpMapper = wlFreightExpMapper;
	}

	public void setWlFreightExpallMapper(WlFreightExpallMapper wlFreightExpallMapper) {
		this.wlFreightExpallMapper = wlFreightExpallMapper;
	}

	/**
	 * Asks the database for its current time, so stored timestamps follow the database clock. If
	 * the query throws, it logs the error and returns null, so callers can end up storing a null
	 * date.
	 */
	private Date getSysDate() {
        try {
            return this.wlFreightTemMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }
    
    /**
     * Returns an empty string when the input passes, or the error text otherwise. The only rule
     * for this type is that the domain object is not null.
     */
    private String checkFreightTem(WlFreightTemDomain wlFreightTemDomain) {
        String msg = "";
        if (null == wlFreightTemDomain) {
            return "参数为空";
        }
        return msg;
    }
    
    /**
     * Fills insert defaults. dataState becomes 0 if unset and gmtCreate is set only if unset, but
     * gmtModified is always refreshed. A UUID code is generated only when the code is blank, so a
     * caller-supplied code is kept and is what saveFreightTem returns.
     */
    private void setFreightTemDefault(WlFreightTem wlFreightTem) {
        if (null == wlFreightTem) {
            return;
        }
        if (null == wlFreightTem.getDataState()) {
            wlFreightTem.setDataState(0);
        }
        if (null == wlFreightTem.getGmtCreate()) {
            wlFreightTem.setGmtCreate(getSysDate());
        }
        wlFreightTem.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wlFreightTem.getFreightTemCode())) {
            wlFreightTem.setFreightTemCode(createUUIDString());
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws, so a failed
     * query looks the same as a result of 0.
     */
    private int getFreightTemMaxCode() {
        int code = 0;
        try {
            return this.wlFreightTemMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemMaxCode", e);
        }
        return code;
    }
    
    /**
     * The update path only refreshes gmtModified. gmtCreate and dataState keep whatever the loaded
     * row and the copied domain object leave in them.
     */
    private void setFreightTemUpdataDefault(WlFreightTem wlFreightTem) {
        if (null == wlFreightTem) {
            return;
        }
        wlFreightTem.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is skipped silently. Any mapper failure becomes an ApiException with the .ex
     * code, so the caller sees that the insert failed instead of getting a log line.
     */
    private void saveFreightTemModel(WlFreightTem wlFreightTem) throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try {
            this.wlFreightTemMapper.insert(wlFreightTem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightTemModel.ex", e);
        }
    }
    
    /**
     * A null id returns null without a query. A mapper error is logged and also yields null, so
     * updateFreightTem treats both cases as row not found.
     */
    private WlFreightTem getFreightTemModelById(Integer freightTemId) {
        if (null == freightTemId) {
            return null;
        }
        try {
            return this.wlFreightTemMapper.selectByPrimaryKey(freightTemId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemModelById", e);
        }
        return null;
    }
    
    /**
     * The map goes straight to the mapper as query parameters. A null or empty map returns null
     * without querying, and a mapper error is logged and returns null.
     */
    public WlFreightTem getFreightTemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.wlFreightTemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemModelByCode", e);
        }
        return null;
    }
    
    /**
     * Requires exactly one deleted row. Zero rows (no match) and more than one row (the map
     * matched several) both throw the .num ApiException, and in the second case the delete
     * statement has already run.
     */
    public void delFreightTemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.wlFreightTemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightTemModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delFreightTemModelByCode.num");
        }
    }
    
    /**
     * Applies the same exactly-one rule as the code-based delete, but keyed by primary key. A null
     * id returns without deleting anything.
     */
    private void deleteFreightTemModel(Integer freightTemId) throws ApiException {
        if (null == freightTemId) {
            return;
        }
        int count = 0;
        try {
            count = this.wlFreightTemMapper.deleteByPrimaryKey(freightTemId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightTemModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteFreightTemModel.num");
        }
    }
    
    private void updateFreightTemModel(WlFreightTem wlFreightTem) throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try {
            this.wlFreightTemMapper.updateByPrimaryKeySelective(wlFreightTem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightTemModel.ex", e);
        }
    }
    
    /**
     * Puts the id, the target state and the expected old state into one parameter map. A null id
     * or null target state returns without any update. A count of zero or less means no row
     * changed and throws the .null code.
     */
    private void updateStateFreightTemModel(Integer freightTemId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == freightTemId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("freightTemId", freightTemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.wlFreightTemMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightTemModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFreightTemModel.null");
        }
    }
    
    /**
     * Copies every domain property onto the model. Passing null creates a new model for the insert
     * path; passing the loaded row merges onto it for the update path. A copy failure is logged
     * and returns null.
     */
    private WlFreightTem makeFreightTem(WlFreightTemDomain wlFreightTemDomain, WlFreightTem wlFreightTem) {
        if (null == wlFreightTemDomain) {
            return null;
        }
        if (null == wlFreightTem) {
            wlFreightTem = new WlFreightTem();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightTem, wlFreightTemDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFreightTem", e);
            return null;
        }
        return wlFreightTem;
    }
    
    /**
     * Returns the mapper result, or null after logging when the query throws. The map is passed
     * unchanged, so any paging or filter keys in it are read by the mapper query.
     */
    private List<WlFreightTem> queryFreightTemModelPage(Map<String, Object> parammap) {
        try {
            return this.wlFreightTemMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightTemModel", e);
        }
        return null;
    }
    
    /**
     * A mapper error yields 0, which the page method then reports as the record count.
     */
    private int countFreightTem(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.wlFreightTemMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFreightTem", e);
        }
        return count;
    }
    
    
    //-----------------运费模板主体-----------------------------------
    
    private String checkFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        // Collects every failure into one semicolon-terminated message instead of stopping at the
        // first. memberCode, memberName, freightExpPayer and tenantCode are always required.
        // Example: payer "member" with a blank expressCode and a blank tenantCode gives
        // "expressCode为空;tenantCode为空;".
        String msg = "";
        if (null == wlFreightExpDomain) {
            return "参数为空";
        }
        
        if (StringUtils.isBlank(wlFreightExpDomain.getMemberCode())){
        	msg = msg + "memberCode为空;";
        }
        if (StringUtils.isBlank(wlFreightExpDomain.getMemberName())){
        	msg = msg + "memberName为空;";
        }
        if (StringUtils.isBlank(wlFreightExpDomain.getFreightExpPayer())){
        	msg = msg + "freightExpPayer为空;";
        }else if ("member".equals(wlFreightExpDomain.getFreightExpPayer())){
        	if (StringUtils.isBlank(wlFreightExpDomain.getExpressCode())){
        		msg = msg + "expressCode为空;";
        	}
        	if (StringUtils.isBlank(wlFreightExpDomain.getFreightExpValuation())){
        		msg = msg + "freightExpValuation为空;";
        	}
        }
        
        if (StringUtils.isBlank(wlFreightExpDomain.getTenantCode())){
        	msg = msg + "tenantCode为空;";
        }
        return msg;
    }
    
    /**
     * Uses the same insert defaults as the freight rows. The generated freightExpCode matters here
     * because saveFreightExp copies it onto every child rate row afterwards.
     */
    private void setFreightExpDefault(WlFreightExp wlFreightExp) {
        if (null == wlFreightExp) {
            return;
        }
        if (null == wlFreightExp.getDataState()) {
            wlFreightExp.setDataState(0);
        }
        if (null == wlFreightExp.getGmtCreate()) {
            wlFreightExp.setGmtCreate(getSysDate());
        }
        wlFreightExp.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wlFreightExp.getFreightExpCode())) {
            wlFreightExp.setFreightExpCode(createUUIDString());
        }
    }
    
    /**
     * Returns 0 after logging when the mapper throws.
     */
    private int getFreightExpMaxCode() {
        int code = 0;
        try {
            return this.wlFreightExpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpMaxCode", e);
        }
        return code;
    }
    
    private void setFreightExpUpdataDefault(WlFreightExp wlFreightExp) {
        if (null == wlFreightExp) {
            return;
        }
        wlFreightExp.setGmtModified(getSysDate());
    }
    
    /**
     * Wraps insert failures in an ApiException with the .ex code; a null model is skipped.
     */
    private void saveFreightExpModel(WlFreightExp wlFreightExp) throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try {
            this.wlFreightExpMapper.insert(wlFreightExp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightExpModel.ex", e);
        }
    }
    
    /**
     * A null id or a mapper error yields null, which updateFreightExp reports as not found.
     */
    private WlFreightExp getFreightExpModelById(Integer freightExpId) {
        if (null == freightExpId) {
            return null;
        }
        try {
            return this.wlFreightExpMapper.selectByPrimaryKey(freightExpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpModelById", e);
        }
        return null;
    }
    
    /**
     * Feeds getFreightExpByCode, so a null here ends as a null template and getFreightFare then
     * returns a zero fare.
     */
    private WlFreightExp getFreightExpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.wlFreightExpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpModelByCode", e);
        }
        return null;
    }
    
    /**
     * Applies the exactly-one rule: zero or several deleted templates throw .num. The template's
     * rate rows are not touched here.
     */
    public void delFreightExpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.wlFreightExpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightExpModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delFreightExpModelByCode.num");
        }
    }
    
    /**
     * Deletes by primary key with the same exactly-one count check; a null id does nothing.
     */
    private void deleteFreightExpModel(Integer freightExpId) throws ApiException {
        if (null == freightExpId) {
            return;
        }
        int count = 0;
        try {
            count = this.wlFreightExpMapper.deleteByPrimaryKey(freightExpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpModel.num");
        }
    }
    
    private void updateFreightExpModel(WlFreightExp wlFreightExp) throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try {
            this.wlFreightExpMapper.updateByPrimaryKeySelective(wlFreightExp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightExpModel.ex", e);
        }
    }
    
    /**
     * Conditional state change for a template. A null id or null target state returns silently; no
     * updated row throws .null.
     */
    private void updateStateFreightExpModel(Integer freightExpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == freightExpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("freightExpId", freightExpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.wlFreightExpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpModel.null");
        }
    }
    
    /**
     * Merges the domain object onto a new or loaded template. A copy failure is logged and null is
     * returned.
     */
    private WlFreightExp makeFreightExp(WlFreightExpDomain wlFreightExpDomain, WlFreightExp wlFreightExp) {
        if (null == wlFreightExpDomain) {
            return null;
        }
        if (null == wlFreightExp) {
            wlFreightExp = new WlFreightExp();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExp, wlFreightExpDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFreightExp", e);
            return null;
        }
        return wlFreightExp;
    }
    
    private List<WlFreightExp> queryFreightExpModelPage(Map<String, Object> parammap) {
        try {
            return this.wlFreightExpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightExpModel", e);
        }
        return null;
    }
    
    /**
     * Loads the templates matching the map and runs one extra rate-row query per template to
     * attach its rows. If copying any template fails, the whole result is null, not a partial
     * list. An empty template result gives an empty list.
     */
    private List<WlFreightExpReDomain> queryFreightExpReDomainList(Map<String, Object> parammap) {
        List<WlFreightExp> freightExpallList = queryFreightExpModelPage(parammap);
        List<WlFreightExpReDomain> freightExpReDomainList = new ArrayList<>();
        if (ListUtil.isEmpty(freightExpallList)){
        	return freightExpReDomainList;
        }
        for (WlFreightExp wlFreightExp:freightExpallList){
        	WlFreightExpReDomain freightExpReDomain = new WlFreightExpReDomain();
        	try {
        		BeanUtils.copyAllPropertys(freightExpReDomain, wlFreightExp);
        		freightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode()));
        		freightExpReDomainList.add(freightExpReDomain);
        	} catch (Exception e) {
        		this.logger.error(SYS_CODE + ".queryFreightExpReDomainList.ex", e);
        		return null;
        	}
        }
        return freightExpReDomainList;
    }
    
    /**
     * A mapper error counts as 0, which makes queryFreightExpPage skip loading the list.
     */
    private int countFreightExp(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.wlFreightExpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFreightExp", e);
        }
        return count;
    }
    
    //-----------------运费模板体-----------------------------------
    
    private String checkFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        // Requires the parent code, base postage, step size, extra postage and tenant, and joins
        // the failures like checkFreightExp. freightExpallPlus is checked as a blank string
        // because getFreightFare later parses it with new BigDecimal.
        String msg = "";
        if (null == wlFreightExpallDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getFreightExpCode())){
        	msg = msg + "freightExpCode为空;";
        }
        if (wlFreightExpallDomain.getFreightExpallPostage() == null){
        	msg = msg + "freightExpallPostage为空;";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallPlus())){
        	msg = msg + "freightExpallPlus为空;";
        }
        if (wlFreightExpallDomain.getFreightExpallPostageplus() == null){
        	msg = msg + "freightExpallPostageplus为空;";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getTenantCode())){
        	msg = msg + "tenantCode为空;";
        }
        return msg;
    }
    
    /**
     * Uses the same insert defaults as the other two types; the rate row gets its own UUID code
     * when none is given.
     */
    private void setFreightExpallDefault(WlFreightExpall wlFreightExpall) {
        if (null == wlFreightExpall) {
            return;
        }
        if (null == wlFreightExpall.getDataState()) {
            wlFreightExpall.setDataState(0);
        }
        if (null == wlFreightExpall.getGmtCreate()) {
            wlFreightExpall.setGmtCreate(getSysDate());
        }
        wlFreightExpall.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wlFreightExpall.getFreightExpallCode())) {
            wlFreightExpall.setFreightExpallCode(createUUIDString());
        }
    }
    
    /**
     * Builds the lookup for one template's rate rows: freightExpCode, plus order=true and orderStr
     * naming FREIGHT_EXPALL_DEFAULT, both of which the mapper query receives. Returns an empty
     * list when nothing matches, or null if copying a row fails.
     */
    private List<WlFreightExpallDomain> queryFreightExpallListByExpCode(String freightExpCode) {
    	Map<String, Object> parammap = new HashMap<String, Object>();
    	parammap.put("freightExpCode", freightExpCode);
    	parammap.put("order", true);
    	parammap.put("orderStr", "FREIGHT_EXPALL_DEFAULT");
    	List<WlFreightExpall> freightExpallList = queryFreightExpallModelPage(parammap);
    	List<WlFreightExpallDomain> expallDomainList = new ArrayList<WlFreightExpallDomain>();
    	if (ListUtil.isEmpty(freightExpallList)){
    		return expallDomainList;
    	}
    	try {
    		for (WlFreightExpall wlFreightExpall:freightExpallList){
    			WlFreightExpallDomain expallDomain = new WlFreightExpallDomain();
    			BeanUtils.copyAllPropertys(expallDomain, wlFreightExpall);
    			expallDomainList.add(expallDomain);
    		}
    		return expallDomainList;
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".queryFreightExpallListByExpCode.ex", e);
    		return null;
    	}
    }
    
    /**
     * Loads every template for a member within a tenant, each with its rate rows, through the same
     * query as the page method. If copying any template or rate row fails, the whole result is
     * null.
     */
    private List<WlFreightExpReDomain> getFreightExpModelByMemberCode(String memberCode,String tenantCode) {
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("memberCode", memberCode);
    	params.put("tenantCode", tenantCode);
    	List<WlFreightExpReDomain> freightExpReDomainList = new ArrayList<WlFreightExpReDomain>();
    	List<WlFreightExp> freightExpList = queryFreightExpModelPage(params);
    	if (ListUtil.isEmpty(freightExpList)){
    		return freightExpReDomainList;
    	}
    	try {
    		for (WlFreightExp wlFreightExp:freightExpList){
    			WlFreightExpReDomain freightExpReDomain = new WlFreightExpReDomain();
    			BeanUtils.copyAllPropertys(freightExpReDomain, wlFreightExp);
    			freightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode()));
    			freightExpReDomainList.add(freightExpReDomain);
    		}
    		return freightExpReDomainList;
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getFreightModelByMemberCode.ex", e);
    		return null;
    	}
    }
    
    /**
     * Returns 0 after logging when the mapper throws.
     */
    private int getFreightExpallMaxCode() {
        int code = 0;
        try {
            return this.wlFreightExpallMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpallMaxCode", e);
        }
        return code;
    }
    
    /**
     * On update, only gmtModified is restamped; the other fields come from the merged model.
     */
    private void setFreightExpallUpdataDefault(WlFreightExpall wlFreightExpall) {
        if (null == wlFreightExpall) {
            return;
        }
        wlFreightExpall.setGmtModified(getSysDate());
    }
    
    private void saveFreightExpallModel(WlFreightExpall wlFreightExpall) throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try {
            this.wlFreightExpallMapper.insert(wlFreightExpall);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightExpallModel.ex", e);
        }
    }
    
    /**
     * A null id or a mapper error both give null, which updateFreightExpall turns into its
     * not-found exception.
     */
    private WlFreightExpall getFreightExpallModelById(Integer freightExpallId) {
        if (null == freightExpallId) {
            return null;
        }
        try {
            return this.wlFreightExpallMapper.selectByPrimaryKey(freightExpallId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpallModelById", e);
        }
        return null;
    }
    
    public WlFreightExpall getFreightExpallModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.wlFreightExpallMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpallModelByCode", e);
        }
        return null;
    }
    
    /**
     * Deletes one rate row by the map's keys and throws .num unless exactly one row went away.
     */
    public void delFreightExpallModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.wlFreightExpallMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightExpallModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delFreightExpallModelByCode.num");
        }
    }
    
    /**
     * Deletes one rate row by primary key with the exactly-one count check.
     */
    private void deleteFreightExpallModel(Integer freightExpallId) throws ApiException {
        if (null == freightExpallId) {
            return;
        }
        int count = 0;
        try {
            count = this.wlFreightExpallMapper.deleteByPrimaryKey(freightExpallId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpallModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpallModel.num");
        }
    }
    
    private void updateFreightExpallModel(WlFreightExpall wlFreightExpall) throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try {
            this.wlFreightExpallMapper.updateByPrimaryKeySelective(wlFreightExpall);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightExpallModel.ex", e);
        }
    }
    
    /**
     * Conditional state change for a rate row. Missing arguments skip the update; zero changed
     * rows throw .null.
     */
    private void updateStateFreightExpallModel(Integer freightExpallId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == freightExpallId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("freightExpallId", freightExpallId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.wlFreightExpallMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpallModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpallModel.null");
        }
    }
    
    /**
     * Builds or merges a rate-row model from the domain object; returns null when the property
     * copy fails.
     */
    private WlFreightExpall makeFreightExpall(WlFreightExpallDomain wlFreightExpallDomain, WlFreightExpall wlFreightExpall) {
        if (null == wlFreightExpallDomain) {
            return null;
        }
        if (null == wlFreightExpall) {
            wlFreightExpall = new WlFreightExpall();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExpall, wlFreightExpallDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFreightExpall", e);
            return null;
        }
        return wlFreightExpall;
    }
    
    /**
     * Returns null after logging if the mapper throws; queryFreightExpallPage passes that null on
     * as its list.
     */
    private List<WlFreightExpall> queryFreightExpallModelPage(Map<String, Object> parammap) {
        try {
            return this.wlFreightExpallMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightExpallModel", e);
        }
        return null;
    }
    
    private int countFreightExpall(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.wlFreightExpallMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFreightExpall", e);
        }
        return count;
    }
    
    /**
     * Inserts the rate rows sent with a new template, after the template itself has been saved.
     * Nothing is stored when the list is empty or the payer is "shop", which matches
     * getFreightFare never reading the rows of a "shop" template.
     */
    private void saveFreightExpallBarthModel(List<WlFreightExpallDomain> freightExpallDomainList, WlFreightExp freightExp) {
    	if (freightExpallDomainList == null || freightExpallDomainList.isEmpty()){
    		return;
    	}
    	if (freightExp == null || "shop".equals(freightExp.getFreightExpPayer())){
			return;
		}
		for (WlFreightExpallDomain wlFreightExpallDomain : freightExpallDomainList) {
			// Each child takes the parent's code, appmanageIcode and tenantCode before validation,
			// so the freightExpCode and tenantCode checks pass whenever the parent has them. An
			// invalid child makes saveFreightExpall throw, which stops the loop partway through
			// the list.
			wlFreightExpallDomain.setFreightExpCode(freightExp.getFreightExpCode());
			wlFreightExpallDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
			wlFreightExpallDomain.setTenantCode(freightExp.getTenantCode());
			saveFreightExpall(wlFreightExpallDomain);
		}
    }
    
    
    //-----------------------------------------------api---------------------
    @Override
	public String saveFreightTem(WlFreightTemDomain wlFreightTemDomain)
			throws ApiException {
		// A validation failure throws with the joined message as the error text, before any model
		// is built or stored.
		String msg = checkFreightTem(wlFreightTemDomain);
		if (StringUtils.isNotBlank(msg))
			throw new ApiException(SYS_CODE
					+ ".saveFreightTem.checkFreightTem", msg);
		// Passing null makes makeFreightTem create a new model instead of merging onto a loaded
		// one.
		WlFreightTem wlFreightTem = makeFreightTem(wlFreightTemDomain, null);
		setFreightTemDefault(wlFreightTem);
		saveFreightTemModel(wlFreightTem);
		// Returns the stored code, which is the generated UUID unless the caller supplied a code.
		return wlFreightTem.getFreightTemCode();
	}
    
    @Override
	public void updateFreightTemState(Integer freightTemId, Integer dataState,
			Integer oldDataState) throws ApiException {
    	updateStateFreightTemModel(freightTemId, dataState, oldDataState);
	}

	@Override
	public void updateFreightTem(WlFreightTemDomain wlFreightTemDomain)
			throws ApiException {
		String msg = checkFreightTem(wlFreightTemDomain);
		if (StringUtils.isNotBlank(msg))
			throw new ApiException(SYS_CODE
					+ ".updateFreightTem.checkFreightTem", msg);
		// Looks up the row by the domain's id. A null id, a missing row and a mapper error all end
		// in the not-found exception.
		WlFreightTem oldWlFreightTem = getFreightTemModelById(wlFreightTemDomain
				.getFreightTemId());
		if (null == oldWlFreightTem) {
			throw new ApiException(SYS_CODE + ".updateFreightTem.null", "数据为空");
		}
		// Domain values are copied over the loaded row, and the merged model is what gets sent to
		// the update.
		WlFreightTem wlFreightTem = makeFreightTem(wlFreightTemDomain,
				oldWlFreightTem);
		setFreightTemUpdataDefault(wlFreightTem);
		updateFreightTemModel(wlFreightTem);
	}

	@Override
	public WlFreightTem getFreightTem(Integer freightTemId) {
		return getFreightTemModelById(freightTemId);
	}

	@Override
	public void deleteFreightTem(Integer freightTemId) throws ApiException {
		deleteFreightTemModel(freightTemId);
	}


	@Override
	public QueryResult<WlFreightTem> queryFreightTemPage(
			Map<String, Object> map) {
		// The list and the record count are built from the same parameter map, so the count
		// reflects the same filter as the list.
		List<WlFreightTem> wlFreightTemList = queryFreightTemModelPage(map);
		QueryResult<WlFreightTem> queryResult = new QueryResult<WlFreightTem>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countFreightTem(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(wlFreightTemList);
		return queryResult;
	}

	@Override
	public WlFreightTem getFreightTemByCode(Map<String, Object> map) {
		return getFreightTemModelByCode(map);
	}

	@Override
	public void delFreightTemByCode(Map<String, Object> map)
			throws ApiException {
		delFreightTemModelByCode(map);
	}

	
	@Override
	public String saveFreightExp(WlFreightExpDomain wlFreightExpDomain)
			throws ApiException {
		String msg = checkFreightExp(wlFreightExpDomain);
		if (StringUtils.isNotBlank(msg))
			throw new ApiException(SYS_CODE
					+ ".saveFreightExp.checkFreightExp", msg);
		// The template must be built and given its code by setFreightExpDefault before the rate
		// rows are saved, because each row copies that code from the saved model.
		WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain, null);
		setFreightExpDefault(wlFreightExp);
		saveFreightExpModel(wlFreightExp);
		
		saveFreightExpallBarthModel(wlFreightExpDomain.getFreightExpallList(), wlFreightExp);
		
		return wlFreightExp.getFreightExpCode();
	}
    
    @Override
	public void updateFreightExpState(Integer freightExpId, Integer dataState,
			Integer oldDataState) throws ApiException {
    	updateStateFreightExpModel(freightExpId, dataState, oldDataState);
	}

	@Override
	public void updateFreightExp(WlFreightExpDomain wlFreightExpDomain)
			throws ApiException {
		String msg = checkFreightExp(wlFreightExpDomain);
		if (StringUtils.isNotBlank(msg))
			throw new ApiException(SYS_CODE
					+ ".updateFreightExp.checkFreightExp", msg);
		WlFreightExp oldWlFreightExp = getFreightExpModelById(wlFreightExpDomain
				.getFreightExpId());
		if (null == oldWlFreightExp) {
			throw new ApiException(SYS_CODE + ".updateFreightExp.null", "数据为空");
		}
		// Merges the new values onto the loaded template. The template's rate rows are not changed
		// by this update.
		WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain,
				oldWlFreightExp);
		setFreightExpUpdataDefault(wlFreightExp);
		updateFreightExpModel(wlFreightExp);
	}

	@Override
	public WlFreightExp getFreightExp(Integer freightExpId) {
		return getFreightExpModelById(freightExpId);
	}

	@Override
	public void deleteFreightExp(Integer freightExpId) throws ApiException {
		deleteFreightExpModel(freightExpId);
	}

	@Override
	public QueryResult<WlFreightExpReDomain> queryFreightExpPage(
			Map<String, Object> map) {
		// Counts first and runs the template query only when the count is positive, which avoids
		// the per-template rate-row queries when nothing matches.
		int count = countFreightExp(map);
	    List<WlFreightExpReDomain> wlFreightExpList = null;
	    if (count > 0) {
	    	wlFreightExpList = queryFreightExpReDomainList(map);
	    }else{
	    	wlFreightExpList = new ArrayList<WlFreightExpReDomain>();
	    }
	    QueryResult<WlFreightExpReDomain> queryResult = new QueryResult<WlFreightExpReDomain>();
	    PageTools pageTools = new PageTools();
	    // The record count comes from a second count call made with the same map.
	    pageTools.setRecordCount(countFreightExp(map));
	    queryResult.setPageTools(pageTools);
	    queryResult.setList(wlFreightExpList);
	    return queryResult;
	  }
    
    /**
     * Converts one template into the return shape with its rate rows attached. A null template
     * (not found) returns null, which getFreightFare treats as no template and answers with a zero
     * fare.
     */
    private WlFreightExpReDomain makeFreightExpReDomain(WlFreightExp wlFreightExp){
    	if (wlFreightExp == null){
    		return null;
    	}
    	WlFreightExpReDomain wlFreightExpReDomain = new WlFreightExpReDomain();
    	try {
			BeanUtils.copyAllPropertys(wlFreightExpReDomain, wlFreightExp);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFreightExpReDomain.ex", e);
			return null;
		}
    	wlFreightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode()));
    	return wlFreightExpReDomain;
    }

	@Override
	public WlFreightExpReDomain getFreightExpByCode(Map<String, Object> map) {
		return makeFreightExpReDomain(getFreightExpModelByCode(map));
	}

	@Override
	public void delFreightExpByCode(Map<String, Object> map)
			throws ApiException {
		delFreightExpModelByCode(map);
	}

	@Override
	public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode,String tenantCode) {
		// Passes the list through as it is, so a copy failure inside it reaches the caller as
		// null.
		return getFreightExpModelByMemberCode(memberCode,tenantCode);
	}
    
    @Override
	public String saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain)
			throws ApiException {
		// Each rate row is validated on its own here; this is also the path that saveFreightExp's
		// child rows take.
		String msg = checkFreightExpall(wlFreightExpallDomain);
		if (StringUtils.isNotBlank(msg))
			throw new ApiException(SYS_CODE
					+ ".saveFreightExpall.checkFreightExpall", msg);
		WlFreightExpall wlFreightExpall = makeFreightExpall(wlFreightExpallDomain, null);
		setFreightExpallDefault(wlFreightExpall);
		saveFreightExpallModel(wlFreightExpall);
		return wlFreightExpall.getFreightExpallCode();
	}
    
    @Override
	public void updateFreightExpallState(Integer freightExpallId,
			Integer dataState, Integer oldDataState) throws ApiException {
    	updateStateFreightExpallModel(freightExpallId, dataState, oldDataState);
	}

	@Override
	public void updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain)
			throws ApiException {
		String msg = checkFreightExpall(wlFreightExpallDomain);
		if (StringUtils.isNotBlank(msg))
			throw new ApiException(SYS_CODE
					+ ".updateFreightExpall.checkFreightExpall", msg);
		// A missing id or a missing row ends in the not-found exception before anything is copied.
		WlFreightExpall oldWlFreightExpall = getFreightExpallModelById(wlFreightExpallDomain
				.getFreightExpallId());
		if (null == oldWlFreightExpall) {
			throw new ApiException(SYS_CODE + ".updateFreightExpall.null", "数据为空");
		}
		WlFreightExpall wlFreightExpall = makeFreightExpall(wlFreightExpallDomain,
				oldWlFreightExpall);
		setFreightExpallUpdataDefault(wlFreightExpall);
		updateFreightExpallModel(wlFreightExpall);
	}

	@Override
	public WlFreightExpall getFreightExpall(Integer freightExpallId) {
		return getFreightExpallModelById(freightExpallId);
	}

	@Override
	public void deleteFreightExpall(Integer freightExpallId)
			throws ApiException {
		deleteFreightExpallModel(freightExpallId);
	}


	@Override
	public QueryResult<WlFreightExpall> queryFreightExpallPage(
			Map<String, Object> map) {
		// Passes the map to both the list query and the count, so both see the same filter.
		List<WlFreightExpall> wlFreightExpallList = queryFreightExpallModelPage(map);
		QueryResult<WlFreightExpall> queryResult = new QueryResult<WlFreightExpall>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countFreightExpall(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(wlFreightExpallList);
		return queryResult;
	}

	@Override
	public WlFreightExpall getFreightExpallByCode(Map<String, Object> map) {
		return getFreightExpallModelByCode(map);
	}

	@Override
	public void delFreightExpallByCode(Map<String, Object> map)
			throws ApiException {
		delFreightExpallModelByCode(map);
	}
	
	/**
	 * 计算总运费
	 * @param map  运费模板编号，地区编码，购买商品件数，购买商品重量，租户编码
	 * @return 总运费
	 */
	@Override
	public BigDecimal getFreightFare(Map<String, Object> map){
		// Entry checks: a null or empty map throws, and a blank areaCode throws. A blank
		// freightExpCode, by contrast, returns a zero fare without any lookup.
		if (map == null || map.isEmpty()){
    		throw new ApiException(SYS_CODE + ".getFreightFare.map.null","map is null");
    	}
		this.logger.error(SYS_CODE + ".getFreightFare.map:",JsonUtil.buildNormalBinder().toJson(map));
		String freightExpCode = (String)map.get("freightExpCode");
		String areaCode = (String)map.get("areaCode");
		Object quantityMap = map.get("quantity");
		Object weightMap = map.get("weight");
		String tenantCode = (String)map.get("tenantCode");
		BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
		if (StringUtils.isBlank(areaCode)){
			throw new ApiException(SYS_CODE + ".getFreightFare.areaCode.null","收货地址编号不存在");
		}
		if (StringUtils.isBlank(freightExpCode)){
			this.logger.info(SYS_CODE + ".getFreightFare.freightExpCode.null","freightExpCode is null");
			return DEFAULT_FARE;
		}
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("freightExpCode", freightExpCode);
		// tenantCode narrows the template lookup only when it is given; otherwise the code alone
		// is used.
		if (tenantCode != null)
			params.put("tenantCode", tenantCode);
		WlFreightExpReDomain wlFreightExp = getFreightExpByCode(params);
		if (wlFreightExp == null){
			this.logger.info(SYS_CODE,"未匹配到物流模板   code="+freightExpCode);
			return DEFAULT_FARE;
		}
		// A shop-paid template returns zero before rate rows or valuation are read, which is why
		// saveFreightExpallBarthModel stores no rows for such templates.
		if ("shop".equals(wlFreightExp.getFreightExpPayer())){  // 卖家包邮
			return BigDecimal.ZERO;
		}
		WlFreightExpallDomain expall = null;
		WlFreightExpallDomain all = null;
		WlFreightExpallDomain defaultExpall = null;
		// Picks one rate row. The first row whose comma list holds areaCode as a whole entry ends
		// the search; otherwise the last default row wins, then the last row whose area string
		// contains 100000. Example: areas "110000,120000" are tested as ",110000,120000," for
		// ",120000," and match; "12000" would not match.
		for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExp.getFreightExpallList()) {
			if (("," +wlFreightExpallDomain.getFreightExpallArea() + ",").contains("," + areaCode + ",")){
				expall = wlFreightExpallDomain;
				break;
			}
			if (wlFreightExpallDomain.getFreightExpallArea().contains("100000")){
				all = wlFreightExpallDomain;  // 全国
			}
			if (wlFreightExpallDomain.getFreightExpallDefault()){
				defaultExpall = wlFreightExpallDomain;  // 默认
			}
		}
		// Fallback order is the default row first, then the 100000 row. With neither, the template
		// is treated as misconfigured and the fare is zero.
		if (expall == null){
			expall = defaultExpall;  // 默认
		}
		if (expall == null){
			expall = all;
		}
		if (expall == null){
			this.logger.error(SYS_CODE + ".getFreightFare.expall.no","物流模板配置有误" + wlFreightExp.getFreightExpCode() );
			return DEFAULT_FARE;
		}

		// The template's valuation chooses the measure: "quantity" reads the quantity key and "g"
		// reads the weight key, while any other value returns zero. Each value is parsed through
		// toString, so a number or a numeric string both work, and a non-numeric value makes the
		// BigDecimal constructor throw.
		BigDecimal buynums;
		if ("quantity".equals(wlFreightExp.getFreightExpValuation())){
			if (quantityMap == null){
				throw new ApiException(SYS_CODE + ".getFreightFare.quantity.null","未获取到数量信息");
			}
			buynums = new BigDecimal(quantityMap.toString());
		}else if("g".equals(wlFreightExp.getFreightExpValuation())){
			if (weightMap == null){
				throw new ApiException(SYS_CODE + ".getFreightFare.weight.null","未获取到重量信息");
			}
			buynums = new BigDecimal(weightMap.toString());
		}else{
			this.logger.error(SYS_CODE + ".getFreightFare.buynums.null","运费模板计量未匹配成功" +wlFreightExp.getFreightExpValuation());
			return DEFAULT_FARE;
		}
		// compareTo below 1 means zero or negative; such an amount throws, so pricing only runs
		// with a positive quantity or weight.
		if (buynums.compareTo(BigDecimal.ZERO) < 1){
			throw new ApiException(SYS_CODE + ".getFreightFare.buynums.no","数量/重量有误" + buynums);
		}
		this.logger.error(SYS_CODE + ".getFreightFare.expall:",expall.getFreightExpallId());
		this.logger.error(SYS_CODE + ".getFreightFare.buynums:",buynums);
		// The base postage covers amounts up to freightExpallStart. Beyond that, each started
		// block of freightExpallPlus units adds freightExpallPostageplus. Example: postage 10,
		// start 1, step 2, extra 5, amount 6: (6-1)/2 = 2.5, which rounds up to 3, so the fare is
		// 10 + 3*5 = 25. An amount of 1 stays at 10.
		BigDecimal fare = expall.getFreightExpallPostage();
		BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());
		if (vstart.compareTo(buynums) < 0){
			// Division keeps scale 0 with CEILING, so a partial block counts as a full one. A step
			// of 0 makes divide throw ArithmeticException.
			BigDecimal numu = buynums.subtract(vstart).divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING) ;
			fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
		}

		// Returns the fare with no further rounding, so its scale comes from the stored postage
		// values.
		return fare;
	}

}
