/*
 * Stores and reads freight records of three kinds through mappers: WlFreightTem rows, WlFreightExp
 * rows and the charging rules (WlFreightExpall) that hang off a WlFreightExp by its code.
 * Goods-scope, tag and no-service lists are kept through three injected services. It also works
 * out freight fees from a request map (tenantCode, areaCode, quantity, weight, price, goods,
 * coordinates). Writes run check, copy into a model, fill defaults, then the mapper call; a
 * WlFreightExp save inserts the parent first so its generated code can be stamped onto every
 * child. Fee methods pick one WlFreightExp through a matching path chosen by fee kind and a tenant
 * flag, then price it from the chosen rule.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.dao.WlFreightExpMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightExpallMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightTemMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightExpdis;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.model.WlFreightTem;
import com.talvibex.laser.service.logistics.service.WlFreightExpdisService;
import com.talvibex.laser.service.logistics.service.WlFreightExpgoodsService;
import com.talvibex.laser.service.logistics.service.WlFreightExptagService;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * wlFreightTemService 逻辑类
 */
public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {

    /**
     * Prefix for every ApiException code and log tag raised here, so a failure can be traced to
     * the method that built the suffix.
     */
    private static final String SYS_CODE = "wl.LOGISTICS.WlFreightTemServiceImpl";
    
    /**
     * Mapper for WlFreightTem rows; it is also the source of database time for every timestamp
     * default in this class, through getSysDate.
     */
    private WlFreightTemMapper wlFreightTemMapper;
    
    private WlFreightExpMapper wlFreightExpMapper;
    
    /**
     * Mapper for charging-rule rows; rules are linked to their parent WlFreightExp by
     * freightExpCode plus tenantCode, not by id.
     */
    private WlFreightExpallMapper wlFreightExpallMapper;

    
    //标签
    WlFreightExptagService wlFreightExptagService;
	//商品范围
    WlFreightExpgoodsService wlFreightExpgoodsService;
	//无服务区域
    WlFreightExpdisService wlFreightExpdisService;
    
    
    /**
     * Plain injection setters; nothing else in the class assigns these fields.
     */
    public void setWlFreightExptagService(WlFreightExptagService wlFreightExptagService) {
		this.wlFreightExptagService = wlFreightExptagService;
	}
	public void setWlFreightExpgoodsService(WlFreightExpgoodsService wlFreightExpgoodsService) {
		this.wlFreightExpgoodsService = wlFreightExpgoodsService;
	}
	public void setWlFreightExpdisService(WlFreightExpdisService wlFreightExpdisService) {
		this.wlFreightExpdisService = wlFreightExpdisService;
	}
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
     * Reads the clock from the database so timestamps follow the database rather than this JVM. On
     * any mapper failure it logs and returns null, which leaves gmtCreate or gmtModified null
     * instead of stopping the write.
     */
    private Date getSysDate() {
        try{
            return wlFreightTemMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * The only rule checked is that the domain object is present; an empty result means valid,
     * which is what the callers test with isNotBlank.
     */
    private String checkFreightTem(WlFreightTemDomain wlFreightTemDomain) {
        if(null == wlFreightTemDomain){
            return "参数为空";
        }
        String  msg ="";
        return msg;
    }

    /**
     * Fills insert defaults in place: dataState 0, gmtCreate only when the caller left it empty,
     * gmtModified always refreshed, and a UUID code when none was supplied. Each timestamp costs
     * its own getSysDate query, so the two dates may differ slightly.
     */
    private void setFreightTemDefault(WlFreightTem wlFreightTem) {
        if(null == wlFreightTem){
            return;
        }
        if(null == wlFreightTem.getDataState()){
            wlFreightTem.setDataState(0);
        }
        if(null == wlFreightTem.getGmtCreate()){
            wlFreightTem.setGmtCreate(getSysDate());
        }
        wlFreightTem.setGmtModified(getSysDate());

        if(StringUtils.isBlank(wlFreightTem.getFreightTemCode())){
            wlFreightTem.setFreightTemCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getFreightTemMaxCode() {
        int code = 0;
        try{
            return wlFreightTemMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFreightTemMaxCode", e);
        }
        return code;
    }

    /**
     * Update defaults touch only gmtModified; creation fields stay as copied from the loaded row.
     */
    private void setFreightTemUpdataDefault(WlFreightTem wlFreightTem) {
        if(null == wlFreightTem){
            return;
        }
        wlFreightTem.setGmtModified(getSysDate());
    }

    /**
     * Insert wrapper: a null model is ignored, while a mapper failure is rethrown as ApiException
     * so the caller's write stops.
     */
    private void saveFreightTemModel(WlFreightTem wlFreightTem)  throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try{
            wlFreightTemMapper.insert(wlFreightTem);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFreightTemModel.ex", e);
        }
    }

    /**
     * Null id or a failing query both give null, so callers cannot tell "not found" from "query
     * failed"; the update paths turn either into a "数据为空" error.
     */
    private WlFreightTem getFreightTemModelById(Integer freightTemId) {
        if(null == freightTemId){
            return null;
        }
        try{
            return wlFreightTemMapper.selectByPrimaryKey(freightTemId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightTemModelById", e);
            return null;
        }
    }

    /**
     * The map is passed straight to the mapper as query parameters; an empty map returns null
     * without querying.
     */
    public WlFreightTem getFreightTemModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return wlFreightTemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightTemModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the code columns in the map and insists on exactly one removed row. For example,
     * 0 rows (no match) or 2 rows (duplicate codes) both raise the ".num" error.
     */
    public void delFreightTemModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = wlFreightTemMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delFreightTemModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delFreightTemModelByCode.num");
        }
    }

    /**
     * Primary-key delete with the same exactly-one-row rule: a missing id raises ".num", while a
     * null id is silently ignored.
     */
    private void deleteFreightTemModel(Integer freightTemId)  throws ApiException {
        if (null == freightTemId) {
            return;
        }
        int i = 0;
        try{
            i = wlFreightTemMapper.deleteByPrimaryKey(freightTemId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFreightTemModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteFreightTemModel.num");
        }
    }

    /**
     * Selective update by primary key: only non-null model fields are written, so a field cannot
     * be cleared to null through this path.
     */
    private void updateFreightTemModel(WlFreightTem wlFreightTem)  throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try{
            wlFreightTemMapper.updateByPrimaryKeySelective(wlFreightTem);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFreightTemModel.ex", e);
        }
    }

    /**
     * Builds the parameter map the state mapper reads: the id, the new dataState and the expected
     * oldDataState. A null id or new state is ignored; zero affected rows raises ".null", so
     * callers learn when nothing changed.
     */
    private void updateStateFreightTemModel(Integer freightTemId, Integer dataState, Integer oldDataState)  throws ApiException {
        if (null == freightTemId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("freightTemId", freightTemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        
        try{
            i = wlFreightTemMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFreightTemModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateFreightTemModel.null");
        }
    }

    /**
     * Copies every domain property onto the target model. On update the target is the loaded row,
     * so fields the domain omits keep their stored values as far as the copy utility leaves them.
     * A copy failure is logged and yields null.
     */
    private WlFreightTem makeFreightTem(WlFreightTemDomain wlFreightTemDomain, WlFreightTem wlFreightTem) {
        if (null == wlFreightTemDomain) {
            return null;
        }
        if(null == wlFreightTem){
            wlFreightTem = new WlFreightTem();
        }
        try{
            BeanUtils.copyAllPropertys(wlFreightTem, wlFreightTemDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFreightTem", e);
            return null;
        }
        return wlFreightTem;
    }

    /**
     * Returns null on query failure, which queryFreightTemPage passes through as the page list.
     */
    private List<WlFreightTem> queryFreightTemModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightTemMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryFreightTemModel", e);
            return null;
        }
    }

    /**
     * A failing count is logged and reported as 0, so a page can show a zero record count next to
     * a non-null list.
     */
    private int countFreightTem(Map<String, Object> map) {
        int count = 0;
        try{
            count = wlFreightTemMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFreightTem", e);
        }
        return count;
    }


    /**
     * Collects every problem into one message rather than stopping at the first. expressCode and
     * freightExpValuation are required only when the payer is "member"; e.g. payer "shop" with
     * both blank passes, while payer "member" with both blank yields
     * "expressCode为空;freightExpValuation为空;". An unknown payer value is not rejected.
     */
    private String checkFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        if(null == wlFreightExpDomain){
            return "参数为空";
        }
        String  msg ="";
        if(StringUtils.isBlank(wlFreightExpDomain.getMemberCode())){
            msg +="memberCode为空;";
        }
        if(StringUtils.isBlank(wlFreightExpDomain.getMemberName())){
            msg +="memberName为空;";
        }
        if(StringUtils.isBlank(wlFreightExpDomain.getFreightExpPayer())){
            msg +="freightExpPayer为空;";
        }else if("member".equals(wlFreightExpDomain.getFreightExpPayer())){//付费方，会员=member，店铺=shop
            if(StringUtils.isBlank(wlFreightExpDomain.getExpressCode())){
                msg +="expressCode为空;";
            }
            if(StringUtils.isBlank(wlFreightExpDomain.getFreightExpValuation())){
                msg +="freightExpValuation为空;";
            }
        }
        if(StringUtils.isBlank(wlFreightExpDomain.getTenantCode())){
            msg +="tenantCode为空;";
        }
        return msg;
    }

    /**
     * Same insert defaults as the WlFreightTem variant; the generated freightExpCode matters
     * because saveFreightExp stamps it onto every child row afterwards.
     */
    private void setFreightExpDefault(WlFreightExp wlFreightExp) {
        if(null == wlFreightExp){
            return;
        }
        if(null == wlFreightExp.getDataState()){
            wlFreightExp.setDataState(0);
        }
        if(null == wlFreightExp.getGmtCreate()){
            wlFreightExp.setGmtCreate(getSysDate());
        }
        wlFreightExp.setGmtModified(getSysDate());

        if(StringUtils.isBlank(wlFreightExp.getFreightExpCode())){
            wlFreightExp.setFreightExpCode(createUUIDString());
        }
    }

    /**
     * Returns the WlFreightExp maximum code, or 0 when the query throws.
     */
    private int getFreightExpMaxCode() {
        int code = 0;
        try{
            return wlFreightExpMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFreightExpMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified changes on update.
     */
    private void setFreightExpUpdataDefault(WlFreightExp wlFreightExp) {
        if(null == wlFreightExp){
            return;
        }
        wlFreightExp.setGmtModified(getSysDate());
    }

    /**
     * Insert wrapper; mapper failures become ApiException so saveFreightExp stops before any child
     * rows are written.
     */
    private void saveFreightExpModel(WlFreightExp wlFreightExp)  throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try{
            wlFreightExpMapper.insert(wlFreightExp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFreightExpModel.ex", e);
        }
    }

    /**
     * Null id or failure gives null; getFreightExp then returns null because
     * makeFreightExpReDomain passes null through.
     */
    private WlFreightExp getFreightExpModelById(Integer freightExpId) {
        if(null == freightExpId){
            return null;
        }
        try{
            return wlFreightExpMapper.selectByPrimaryKey(freightExpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightExpModelById", e);
            return null;
        }
    }

    /**
     * Looked up by the code fields in the map (the matching paths pass freightExpCode and
     * tenantCode); null on an empty map or query error.
     */
    private WlFreightExp getFreightExpModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return wlFreightExpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightExpModelByCode", e);
            return null;
        }
    }

	/**
	 * Removes only the parent row; the rules, goods, tags and no-service rows keyed by its code
	 * are not touched here. Exactly one deleted row is required, otherwise ".num" is raised.
	 */
	public void delFreightExpModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = wlFreightExpMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delFreightExpModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delFreightExpModelByCode.num");
        }
    }

    /**
     * Primary-key delete of the parent row alone, requiring exactly one affected row.
     */
    private void deleteFreightExpModel(Integer freightExpId)  throws ApiException {
        if (null == freightExpId) {
            return;
        }
        int i = 0;
        try{
            i = wlFreightExpMapper.deleteByPrimaryKey(freightExpId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFreightExpModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteFreightExpModel.num");
        }
    }

    /**
     * Selective update of the parent row only.
     */
    private void updateFreightExpModel(WlFreightExp wlFreightExp)  throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try{
            wlFreightExpMapper.updateByPrimaryKeySelective(wlFreightExp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFreightExpModel.ex", e);
        }
    }

    /**
     * Conditional state change keyed by freightExpId, carrying new and old state to the mapper;
     * zero affected rows raises ".null".
     */
    private void updateStateFreightExpModel(Integer freightExpId, Integer dataState, Integer oldDataState)  throws ApiException {
        if (null == freightExpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("freightExpId", freightExpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try{
            i = wlFreightExpMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFreightExpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateFreightExpModel.null");
        }
    }

    /**
     * Copies the domain onto a new model for inserts or onto the loaded row for updates; null on
     * copy failure.
     */
    private WlFreightExp makeFreightExp(WlFreightExpDomain wlFreightExpDomain, WlFreightExp wlFreightExp) {
        if (null == wlFreightExpDomain) {
            return null;
        }
        if(null == wlFreightExp){
            wlFreightExp = new WlFreightExp();
        }
        try{
            BeanUtils.copyAllPropertys(wlFreightExp, wlFreightExpDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFreightExp", e);
            return null;
        }
        return wlFreightExp;
    }

    /**
     * Unlike the other query wrappers this one rethrows failures as ApiException, so every
     * matching path and queryFreightExpPage stops instead of seeing an empty list.
     */
    private List<WlFreightExp> queryFreightExpModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightExpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryFreightExpModel", e);
            throw new ApiException(SYS_CODE+".queryFreightExpModel.ex", e);
        }
    }
    /**
     * Builds result objects for a page: each row gets its charging rules and no-service list, but
     * not goods or tags (makeFreightExpReDomain loads all four). If any single copy fails the
     * whole page becomes null rather than a partial list.
     */
    private List<WlFreightExpReDomain> queryFreightExpReDomainList(Map<String, Object> parammap) {
    	List<WlFreightExp> freightExpallList=queryFreightExpModelPage(parammap);
    	List<WlFreightExpReDomain> freightExpReDomainList=new ArrayList<WlFreightExpReDomain>();
    	if(ListUtil.isEmpty(freightExpallList)) {
    		return freightExpReDomainList;
    	}
    	for(WlFreightExp wlFreightExp:freightExpallList) {
    		WlFreightExpReDomain freightExpReDomain=new WlFreightExpReDomain();
    		try {
     			BeanUtils.copyAllPropertys(freightExpReDomain, wlFreightExp);
    			freightExpReDomain.setFreightExpallList(this.queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode(), wlFreightExp.getTenantCode()));
    			freightExpReDomain.setWlFreightExpdisDomainList(this.queryFreightExpdisListByExpCode(wlFreightExp.getFreightExpCode(), wlFreightExp.getTenantCode()));

    			freightExpReDomainList.add(freightExpReDomain);
    		} catch (Exception e) {
    			this.logger.error(SYS_CODE+".queryFreightExpReDomainList.ex", e);
    			return null;
    		}
    	}
        return freightExpReDomainList;
    }
    
    /**
     * Count failures are logged and reported as 0; queryFreightExpPage then skips loading the
     * list.
     */
    private int countFreightExp(Map<String, Object> map) {
        int count = 0;
        try{
            count = wlFreightExpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFreightExp", e);
        }
        return count;
    }
    
    /**
     * Checks the four fields the fee formula reads (start is not checked) plus tenantCode and the
     * parent code, appending one message per missing field.
     */
    private String checkFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        if(null == wlFreightExpallDomain){
            return "参数为空";
        }
        String  msg ="";
        if(StringUtils.isBlank(wlFreightExpallDomain.getFreightExpCode())){
            msg +="freightExpCode为空;";
        }
        if(wlFreightExpallDomain.getFreightExpallPostage()==null){
            msg +="freightExpallPostage为空;";
        }
        if(StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallPlus())){
            msg +="freightExpallPlus为空;";
        }
        if(wlFreightExpallDomain.getFreightExpallPostageplus()==null){
            msg +="freightExpallPostageplus为空;";
        }
        if(StringUtils.isBlank(wlFreightExpallDomain.getTenantCode())){
            msg +="tenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults for a rule: dataState 0, gmtCreate if absent, gmtModified refreshed, and a
     * UUID rule code when blank.
     */
    private void setFreightExpallDefault(WlFreightExpall wlFreightExpall) {
        if(null == wlFreightExpall){
            return;
        }
        if(null == wlFreightExpall.getDataState()){
            wlFreightExpall.setDataState(0);
        }
        if(null == wlFreightExpall.getGmtCreate()){
            wlFreightExpall.setGmtCreate(getSysDate());
        }
        wlFreightExpall.setGmtModified(getSysDate());

        if(StringUtils.isBlank(wlFreightExpall.getFreightExpallCode())){
        	wlFreightExpall.setFreightExpallCode(createUUIDString());
        }
    }
    /**
     * Loads a template's rules ordered by the FREIGHT_EXPALL_DEFAULT column through the "order"
     * and "orderStr" keys; that order decides which rule checkPall, checkAll and the type-1 path
     * meet first. Blank code or tenant gives null, no rows gives an empty list, and a copy failure
     * gives null.
     */
    private List<WlFreightExpallDomain> queryFreightExpallListByExpCode(String freightExpCode,String tenantCode) {
    	if(StringUtils.isBlank(freightExpCode)||StringUtils.isBlank(tenantCode)) {
    		return null;
    	}
    	Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("freightExpCode", freightExpCode);
    	parammap.put("order", true);
    	parammap.put("tenantCode", tenantCode);
    	parammap.put("orderStr", "FREIGHT_EXPALL_DEFAULT");
    	List<WlFreightExpall> freightExpallList=queryFreightExpallModelPage(parammap);
    	List<WlFreightExpallDomain> expallDomainList=new ArrayList<WlFreightExpallDomain>();
    	if(ListUtil.isEmpty(freightExpallList)) {
    		return expallDomainList;
    	}
    	try {
	    	for(WlFreightExpall wlFreightExpall:freightExpallList) {
				WlFreightExpallDomain expallDomain=new WlFreightExpallDomain();
				BeanUtils.copyAllPropertys(expallDomain, wlFreightExpall);
				expallDomainList.add(expallDomain);
	    	}
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFreightExpallListByExpCode.ex", e);
			return null;
		}
		return expallDomainList;
    }
    
    /**
     * Goods-scope rows for one template, fetched through the goods service's page query and copied
     * to domain objects. Blank keys give null, no rows an empty list; checkGoods treats both as
     * "no goods restriction".
     */
    private List<WlFreightExpgoodsDomain> queryFreightExpgoodsListByExpCode(String freightExpCode,String tenantCode) {
    	if(StringUtils.isBlank(freightExpCode)||StringUtils.isBlank(tenantCode)) {
    		return null;
    	}
    	Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("freightExpCode", freightExpCode);
    	parammap.put("tenantCode", tenantCode);
    	QueryResult<WlFreightExpgoods> qlist=wlFreightExpgoodsService.queryFreightExpgoodsPage(parammap);
    	List<WlFreightExpgoodsDomain> expallDomainList=new ArrayList<WlFreightExpgoodsDomain>();
    	if(null==qlist||ListUtil.isEmpty(qlist.getList())) {
    		return expallDomainList;
    	}
    	List<WlFreightExpgoods> freightExpallList=qlist.getList();
    	try {
	    	for(WlFreightExpgoods wlFreightExpgoods:freightExpallList) {
	    		WlFreightExpgoodsDomain expallDomain=new WlFreightExpgoodsDomain();
				BeanUtils.copyAllPropertys(expallDomain, wlFreightExpgoods);
				expallDomainList.add(expallDomain);
	    	}
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFreightExpgoodsListByExpCode.ex", e);
			return null;
		}
		return expallDomainList;
    }
    
    /**
     * Tag rows for one template, same shape and null/empty rules as the goods loader.
     */
    private List<WlFreightExptagDomain> queryFreightExptagListByExpCode(String freightExpCode,String tenantCode) {
    	if(StringUtils.isBlank(freightExpCode)||StringUtils.isBlank(tenantCode)) {
    		return null;
    	}
    	Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("freightExpCode", freightExpCode);
    	parammap.put("tenantCode", tenantCode);
    	QueryResult<WlFreightExptag> qlist=wlFreightExptagService.queryFreightExptagPage(parammap);
    	List<WlFreightExptagDomain> expallDomainList=new ArrayList<WlFreightExptagDomain>();
    	if(EmptyUtil.isEmpty(qlist)||ListUtil.isEmpty(qlist.getList())) {
    		return expallDomainList;
    	}
    	List<WlFreightExptag> freightExpallList=qlist.getList();
    	try {
	    	for(WlFreightExptag wlFreightExptag:freightExpallList) {
	    		WlFreightExptagDomain expallDomain=new WlFreightExptagDomain();
				BeanUtils.copyAllPropertys(expallDomain, wlFreightExptag);
				expallDomainList.add(expallDomain);
	    	}
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFreightExptagListByExpCode.ex", e);
			return null;
		}
		return expallDomainList;
    }
    
    /**
     * 按租户查询当前应用下有效的标签
     * @param wlFreightExpReDomain
     * @param objmap
     * @return
     */
    private List<WlFreightExptagDomain> makeTag(WlFreightExpReDomain wlFreightExpReDomain,Map<String,Object> objmap) {
    	Map<String,Object> tagMap=new HashMap<>();
    	tagMap.put("tenantCode",wlFreightExpReDomain.getTenantCode());
    	tagMap.put("appmanageIcode", LogisticsConstants.APPMANAGEICODE);
    	tagMap.put("dataState", 0);
    	QueryResult<WlFreightExptag> qlist=wlFreightExptagService.queryFreightExptagPage(tagMap);
    	logger.error(SYS_CODE+".queryFreightExptagListByExpCode.ex2",JsonUtil.buildNonDefaultBinder().toJson(qlist));
    	List<WlFreightExptagDomain> expallDomainList=new ArrayList<WlFreightExptagDomain>();
    	if(EmptyUtil.isEmpty(qlist)||ListUtil.isEmpty(qlist.getList())) {
    		return expallDomainList;
    	}
    	List<WlFreightExptag> freightExpallList=qlist.getList();
    	try {
	    	for(WlFreightExptag wlFreightExptag:freightExpallList) {
	    		WlFreightExptagDomain expallDomain=new WlFreightExptagDomain();
				BeanUtils.copyAllPropertys(expallDomain, wlFreightExptag);
				expallDomainList.add(expallDomain);
	    	}
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFreightExptagListByExpCode.ex", e);
			return null;
		}
		return expallDomainList;
    }
    /**
     * No-service rows for one template; null for blank keys, empty list for no rows, null on copy
     * failure.
     */
    private List<WlFreightExpdisDomain> queryFreightExpdisListByExpCode(String freightExpCode,String tenantCode) {
    	if(StringUtils.isBlank(freightExpCode)||StringUtils.isBlank(tenantCode)) {
    		return null;
    	}
    	Map<String,Object> parammap=new HashMap<String,Object>();
    	parammap.put("freightExpCode", freightExpCode);
    	parammap.put("tenantCode", tenantCode);
    	QueryResult<WlFreightExpdis> qlist=wlFreightExpdisService.queryFreightExpdisPage(parammap);
    	List<WlFreightExpdisDomain> expallDomainList=new ArrayList<WlFreightExpdisDomain>();
    	if(null==qlist||ListUtil.isEmpty(qlist.getList())) {
    		return expallDomainList;
    	}
    	List<WlFreightExpdis> freightExpallList=qlist.getList();
    	try {
	    	for(WlFreightExpdis wlFreightExpdis:freightExpallList) {
	    		WlFreightExpdisDomain expallDomain=new WlFreightExpdisDomain();
				BeanUtils.copyAllPropertys(expallDomain, wlFreightExpdis);
				expallDomainList.add(expallDomain);
	    	}
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFreightExpdisListByExpCode.ex", e);
			return null;
		}
		return expallDomainList;
    }
    
    /**
     * Per-member listing: each of the member's templates is returned with its charging rules only,
     * not goods, tags or no-service rows. Any copy failure turns the whole result into null.
     */
    private List<WlFreightExpReDomain> getFreightExpModelByMemberCode(String memberCode, String tenantCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("tenantCode", tenantCode);
        List<WlFreightExpReDomain> freightExpReDomainList = new ArrayList<>();
        List<WlFreightExp> freightExpList = queryFreightExpModelPage(params);
        if (ListUtil.isEmpty(freightExpList)) {
            return freightExpReDomainList;
        }
        try {
        	for (WlFreightExp wlFreightExp : freightExpList) {
        		WlFreightExpReDomain freightExpReDomain = new WlFreightExpReDomain();
        		BeanUtils.copyAllPropertys(freightExpReDomain, wlFreightExp);
        		freightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode(), wlFreightExp.getTenantCode()));
        		freightExpReDomainList.add(freightExpReDomain);
        	}
        	return freightExpReDomainList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightModelByMemberCode.ex", e);
            return null;
        }
    }

    /**
     * Returns the rule mapper's maximum code, or 0 when the query throws.
     */
    private int getFreightExpallMaxCode() {
        int code = 0;
        try{
        	return wlFreightExpallMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFreightExpallMaxCode", e);
        }
        return code;
    }

    /**
     * Rule update refreshes only gmtModified.
     */
    private void setFreightExpallUpdataDefault(WlFreightExpall wlFreightExpall) {
        if(null == wlFreightExpall){
            return;
        }
        wlFreightExpall.setGmtModified(getSysDate());
    }
    
    /**
     * Insert wrapper for one rule; failures become ApiException.
     */
    private void saveFreightExpallModel(WlFreightExpall wlFreightExpall)  throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try{
        	wlFreightExpallMapper.insert(wlFreightExpall);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFreightExpallModel.ex", e);
        }
    }

    /**
     * Null id or failure gives null, which updateFreightExpall turns into "数据为空".
     */
    private WlFreightExpall getFreightExpallModelById(Integer freightExpallId) {
        if(null == freightExpallId){
            return null;
        }
        try{
        	return wlFreightExpallMapper.selectByPrimaryKey(freightExpallId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightExpallModelById", e);
            return null;
        }
    }

    /**
     * Code lookup for a single rule; null on empty map or query error.
     */
    public WlFreightExpall getFreightExpallModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
        	return wlFreightExpallMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightExpallModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one rule by code fields; exactly one removed row is required.
     */
    public void delFreightExpallModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = wlFreightExpallMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delFreightExpallModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delFreightExpallModelByCode.num");
        }
    }

    /**
     * Deletes one rule by id; updateAllFreightExp calls this through deleteFreightExpall for each
     * old rule, so a rule vanishing mid-loop raises ".num" and stops the rewrite.
     */
    private void deleteFreightExpallModel(Integer freightExpallId)  throws ApiException {
        if (null == freightExpallId) {
            return;
        }
        int i = 0;
        try{
            i = wlFreightExpallMapper.deleteByPrimaryKey(freightExpallId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFreightExpallModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteFreightExpallModel.num");
        }
    }

    /**
     * Selective update of one rule row.
     */
    private void updateFreightExpallModel(WlFreightExpall wlFreightExpall)  throws ApiException {
        if (null == wlFreightExpall) {
            return;
        }
        try{
        	wlFreightExpallMapper.updateByPrimaryKeySelective(wlFreightExpall);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFreightExpallModel.ex", e);
        }
    }

    /**
     * Conditional state change of one rule; zero affected rows raises ".null".
     */
    private void updateStateFreightExpallModel(Integer freightExpallId, Integer dataState, Integer oldDataState)  throws ApiException {
        if (null == freightExpallId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("freightExpallId", freightExpallId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try{
            i = wlFreightExpallMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFreightExpallModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateFreightExpallModel.null");
        }
    }

    /**
     * Copies rule domain properties onto a new or loaded model; null when copying fails.
     */
    private WlFreightExpall makeFreightExpall(WlFreightExpallDomain wlFreightExpallDomain, WlFreightExpall wlFreightExpall) {
        if (null == wlFreightExpallDomain) {
            return null;
        }
        if(null == wlFreightExpall){
        	wlFreightExpall = new WlFreightExpall();
        }
        try{
            BeanUtils.copyAllPropertys(wlFreightExpall, wlFreightExpallDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFreightExpall", e);
            return null;
        }
        return wlFreightExpall;
    }

    /**
     * Rule query returning null on failure; callers test it with ListUtil, so a failure reads as
     * "no rules".
     */
    private List<WlFreightExpall> queryFreightExpallModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightExpallMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryFreightExpallModel", e);
            return null;
        }
    }

    /**
     * Rule count, 0 on failure.
     */
    private int countFreightExpall(Map<String, Object> map) {
        int count = 0;
        try{
            count = wlFreightExpallMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFreightExpall", e);
        }
        return count;
    }

    /**
     * Rules are stored only when the payer is not "shop", matching checkFreightExp which requires
     * pricing fields only for "member". Each rule is stamped with the parent's code, app code and
     * tenant before going through saveFreightExpall, so a rule that fails checkFreightExpall
     * throws after the parent row is already inserted.
     */
    private void saveFreightExpallBarthModel(List<WlFreightExpallDomain> freightExpallDomainList, WlFreightExp freightExp) {
        if(freightExpallDomainList==null||freightExpallDomainList.isEmpty()) {
        	return;
        }
        if(freightExp==null||"shop".equals(freightExp.getFreightExpPayer())) {
        	return;
        }
        for(WlFreightExpallDomain wlFreightExpallDomain:freightExpallDomainList) {
        	wlFreightExpallDomain.setFreightExpCode(freightExp.getFreightExpCode());
        	wlFreightExpallDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
        	wlFreightExpallDomain.setTenantCode(freightExp.getTenantCode());
        	saveFreightExpall(wlFreightExpallDomain); 
        }
    }

    /**
     * Validate, copy into a fresh model, fill defaults, insert, and return the code, which may
     * have been generated by setFreightTemDefault.
     */
    @Override
    public String saveFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException {
        String checkMsg = this.checkFreightTem(wlFreightTemDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveFreightTem.checkFreightTem", checkMsg);
        }
        WlFreightTem wlFreightTem = this.makeFreightTem(wlFreightTemDomain, null);
        this.setFreightTemDefault(wlFreightTem);
        this.saveFreightTemModel(wlFreightTem);
        return wlFreightTem.getFreightTemCode();
    }

    @Override
    public void updateFreightTemState(Integer freightTemId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateFreightTemModel(freightTemId, dataState, oldDataState);
    }

    /**
     * Loads the stored row by freightTemId and copies the domain over it, so the update writes
     * stored values merged with the supplied ones.
     */
    @Override
    public void updateFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException {
        String checkMsg = this.checkFreightTem(wlFreightTemDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFreightTem.checkFreightTem", checkMsg);
        }
        WlFreightTem oldWlFreightTem = this.getFreightTemModelById(wlFreightTemDomain.getFreightTemId());
        if (null == oldWlFreightTem) {
            throw new ApiException(SYS_CODE+".updateFreightTem.null", "数据为空");
        }
        WlFreightTem wlFreightTem = this.makeFreightTem(wlFreightTemDomain, oldWlFreightTem);
        this.setFreightTemUpdataDefault(wlFreightTem);
        this.updateFreightTemModel(wlFreightTem);
    }

    @Override
    public WlFreightTem getFreightTem(Integer freightTemId) {
        return this.getFreightTemModelById(freightTemId);
    }

    @Override
    public void deleteFreightTem(Integer freightTemId) throws ApiException {
        this.deleteFreightTemModel(freightTemId);
    }

    @Override
    public QueryResult<WlFreightTem> queryFreightTemPage(Map<String, Object> map) {
        List<WlFreightTem> list = this.queryFreightTemModelPage(map);
        QueryResult<WlFreightTem> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countFreightTem(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public WlFreightTem getFreightTemByCode(Map<String, Object> map) {
        return this.getFreightTemModelByCode(map);
    }

    @Override
    public void delFreightTemByCode(Map<String, Object> map) throws ApiException {
        this.delFreightTemModelByCode(map);
    }
    
    /**
     * Goods rows take the parent's code, app code and tenant before each save; freightExp must be
     * non-null once the list is non-empty. The same stamping applies to the tag and no-service
     * savers below.
     */
    private void saveFreightExpgoodsBarth(List<WlFreightExpgoodsDomain> freightExpgoodsDomainList, WlFreightExp freightExp) {
        if(freightExpgoodsDomainList==null||freightExpgoodsDomainList.isEmpty()) {
        	return;
        }
        for(WlFreightExpgoodsDomain wlFreightExpgoodsDomain:freightExpgoodsDomainList) {
        	wlFreightExpgoodsDomain.setFreightExpCode(freightExp.getFreightExpCode());
        	wlFreightExpgoodsDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
        	wlFreightExpgoodsDomain.setTenantCode(freightExp.getTenantCode());
    		wlFreightExpgoodsService.saveFreightExpgoods(wlFreightExpgoodsDomain);
        }
    }
    private void saveFreightExptagBarth(List<WlFreightExptagDomain> freightExptagDomainList, WlFreightExp freightExp) {
        if(freightExptagDomainList==null||freightExptagDomainList.isEmpty()) {
        	return;
        }
        for(WlFreightExptagDomain wlFreightExptagDomain:freightExptagDomainList) {
        	wlFreightExptagDomain.setFreightExpCode(freightExp.getFreightExpCode());
        	wlFreightExptagDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
        	wlFreightExptagDomain.setTenantCode(freightExp.getTenantCode());
    		wlFreightExptagService.saveFreightExptag(wlFreightExptagDomain);
        }
    }
    private void saveFreightExpdisBarth(List<WlFreightExpdisDomain> freightExpdisDomainList, WlFreightExp freightExp) {
        if(freightExpdisDomainList==null||freightExpdisDomainList.isEmpty()) {
        	return;
        }
        for(WlFreightExpdisDomain wlFreightExpdisDomain:freightExpdisDomainList) {
        	wlFreightExpdisDomain.setFreightExpCode(freightExp.getFreightExpCode());
        	wlFreightExpdisDomain.setAppmanageIcode(freightExp.getAppmanageIcode());
        	wlFreightExpdisDomain.setTenantCode(freightExp.getTenantCode());
    		wlFreightExpdisService.saveFreightExpdis(wlFreightExpdisDomain);
        }
    }
    
    /**
     * The incoming domain is dumped as JSON through logger.error before validation.
     */
    @Override
    public String saveFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
    	logger.error(SYS_CODE+"saveFreightExp",JsonUtil.buildNormalBinder().toJson(wlFreightExpDomain));
        String checkMsg = this.checkFreightExp(wlFreightExpDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveFreightExp.checkFreightExp", checkMsg);
        }
        // Order matters: the parent must be defaulted and inserted first so freightExpCode exists
        // (possibly generated) before the four child lists are stamped with it and saved.
        WlFreightExp wlFreightExp = this.makeFreightExp(wlFreightExpDomain, null);
        this.setFreightExpDefault(wlFreightExp);
        this.saveFreightExpModel(wlFreightExp);
        
        this.saveFreightExpallBarthModel(wlFreightExpDomain.getFreightExpallList(), wlFreightExp);
        this.saveFreightExpgoodsBarth(wlFreightExpDomain.getWlFreightExpgoodsDomainList(), wlFreightExp);
        this.saveFreightExptagBarth(wlFreightExpDomain.getWlFreightExptagDomainList(), wlFreightExp);
        this.saveFreightExpdisBarth(wlFreightExpDomain.getWlFreightExpdisDomainList(), wlFreightExp);
        
        
        return wlFreightExp.getFreightExpCode();
    }

    @Override
    public void updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateFreightExpModel(freightExpId, dataState, oldDataState);
    }

    /**运费模板
     * 
     * 只更新运费模板本身，不处理收费规则、商品范围、标签和无服务范围
     * */
    @Override
    public void updateFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
        String checkMsg = this.checkFreightExp(wlFreightExpDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFreightExp.checkFreightExp", checkMsg);
        }
        WlFreightExp oldWlFreightExp = this.getFreightExpModelById(wlFreightExpDomain.getFreightExpId());
        if (null == oldWlFreightExp) {
            throw new ApiException(SYS_CODE+".updateFreightExp.null", "数据为空");
        }
        logger.info(SYS_CODE+".updateFreightExp.oldWlFreightExp",oldWlFreightExp.getDataState());
        WlFreightExp wlFreightExp = this.makeFreightExp(wlFreightExpDomain, oldWlFreightExp);
        logger.info(SYS_CODE+".updateFreightExp.wlFreightExp",wlFreightExp.getDataState());
        this.setFreightExpUpdataDefault(wlFreightExp);
        this.updateFreightExpModel(wlFreightExp);
    }
  

    /**整个保存修改
     * 物流模板收费规则数据覆盖 freightExpallList删除后再增加
     * 商品范围、标签、无服务范围通过编码删除，再增加
     * */
    @Override
    public void updateAllFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
        String checkMsg = this.checkFreightExp(wlFreightExpDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFreightExp.checkFreightExp", checkMsg);
        }
        WlFreightExp oldWlFreightExp = this.getFreightExpModelById(wlFreightExpDomain.getFreightExpId());
        if (null == oldWlFreightExp) {
            throw new ApiException(SYS_CODE+".updateFreightExp.null", "数据为空");
        }
        WlFreightExp wlFreightExp = this.makeFreightExp(wlFreightExpDomain, oldWlFreightExp);
        this.setFreightExpUpdataDefault(wlFreightExp);
        this.updateFreightExpModel(wlFreightExp);
        //规则覆盖
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", wlFreightExp.getTenantCode());
        map.put("freightExpCode", wlFreightExpDomain.getFreightExpCode());
        List<WlFreightExpall> allList=queryFreightExpallModelPage(map);
        if(ListUtil.isNotEmpty(allList)) {
        	for(WlFreightExpall wlFreightExpall:allList) {
        		this.deleteFreightExpall(wlFreightExpall.getFreightExpallId());
        	}
        }
        if(ListUtil.isNotEmpty(wlFreightExpDomain.getFreightExpallList())) {
        	for(WlFreightExpallDomain wlFreightExpallDomain:wlFreightExpDomain.getFreightExpallList()) {
        		wlFreightExpallDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
        		wlFreightExpallDomain.setTenantCode(wlFreightExpDomain.getTenantCode());
        		this.saveFreightExpall(wlFreightExpallDomain);
        	}
        }
        
        //商品范围
        wlFreightExpgoodsService.deleteFreightExpgoodsByExtCode(wlFreightExp.getTenantCode(), wlFreightExpDomain.getFreightExpCode());
        if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExpgoodsDomainList())) {
        	for(WlFreightExpgoodsDomain wlFreightExpgoodsDomain:wlFreightExpDomain.getWlFreightExpgoodsDomainList()) {
        		wlFreightExpgoodsDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
        		wlFreightExpgoodsDomain.setTenantCode(wlFreightExpDomain.getTenantCode());
        		wlFreightExpgoodsService.saveFreightExpgoods(wlFreightExpgoodsDomain);
        	}
        }
        
        //标签
        wlFreightExptagService.deleteFreightExptagByExtCode(wlFreightExp.getTenantCode(), wlFreightExpDomain.getFreightExpCode());
        if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExptagDomainList())) {
        	for(WlFreightExptagDomain wlFreightExptagDomain:wlFreightExpDomain.getWlFreightExptagDomainList()) {
        		wlFreightExptagDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
        		wlFreightExptagDomain.setTenantCode(wlFreightExpDomain.getTenantCode());
        		wlFreightExptagService.saveFreightExptag(wlFreightExptagDomain);
        	}
        }
        
        
        //无服务范围
        wlFreightExpdisService.deleteFreightExpByCode(wlFreightExp.getTenantCode(), wlFreightExpDomain.getFreightExpCode());
        if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExpdisDomainList())) {
        	for(WlFreightExpdisDomain wlFreightExpdisDomain:wlFreightExpDomain.getWlFreightExpdisDomainList()) {
        		wlFreightExpdisDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
        		wlFreightExpdisDomain.setTenantCode(wlFreightExpDomain.getTenantCode());
        		wlFreightExpdisService.saveFreightExpdis(wlFreightExpdisDomain);
        	}
        }
    }
    

    @Override
    public WlFreightExpReDomain getFreightExp(Integer freightExpId) {
        return makeFreightExpReDomain(this.getFreightExpModelById(freightExpId));
    }

    @Override
    public void deleteFreightExp(Integer freightExpId) throws ApiException {
        this.deleteFreightExpModel(freightExpId);
    }

    @Override
    public QueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> map) {
        int count =this.countFreightExp(map);
        List<WlFreightExpReDomain> list=null;
        if(count>0) {
        	list = this.queryFreightExpReDomainList(map);
        }else {
        	list=new ArrayList<WlFreightExpReDomain>();
        }
        QueryResult<WlFreightExpReDomain> qr = new QueryResult<WlFreightExpReDomain>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countFreightExp(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    /**
     * Assembles the full aggregate every matching path works on: parent fields plus rules, tags,
     * no-service areas and goods scope, each loaded by the parent's code and tenant. A copy
     * failure of the parent gives null.
     */
    private WlFreightExpReDomain makeFreightExpReDomain(WlFreightExp wlFreightExp) {
    	if(wlFreightExp==null) {
    		return null;
    	}
    	WlFreightExpReDomain wlFreightExpReDomain=new WlFreightExpReDomain();
    	
    	try {
    		BeanUtils.copyAllPropertys(wlFreightExpReDomain, wlFreightExp);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeFreightExpReDomain.ex", e);
			return null;
		}
    	wlFreightExpReDomain.setFreightExpallList(this.queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode(), wlFreightExp.getTenantCode()));
    	wlFreightExpReDomain.setWlFreightExptagDomainList(this.queryFreightExptagListByExpCode(wlFreightExp.getFreightExpCode(), wlFreightExp.getTenantCode()));
    	wlFreightExpReDomain.setWlFreightExpdisDomainList(this.queryFreightExpdisListByExpCode(wlFreightExp.getFreightExpCode(), wlFreightExp.getTenantCode()));
    	wlFreightExpReDomain.setWlFreightExpgoodsDomainList(this.queryFreightExpgoodsListByExpCode(wlFreightExp.getFreightExpCode(), wlFreightExp.getTenantCode()));
    	return wlFreightExpReDomain;
    }
    

    @Override
    public WlFreightExpReDomain getFreightExpByCode(Map<String, Object> map) {
        return makeFreightExpReDomain(this.getFreightExpModelByCode(map));
    }

    @Override
    public void delFreightExpByCode(Map<String, Object> map) throws ApiException {
        this.delFreightExpModelByCode(map);
    }
    
    @Override
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode, String tenantCode) {
        return getFreightExpModelByMemberCode(memberCode, tenantCode);
    }

    @Override
    public String saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException {
        String checkMsg = this.checkFreightExpall(wlFreightExpallDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveFreightExpall.checkFreightExpall", checkMsg);
        }
        WlFreightExpall wlFreightExpall = this.makeFreightExpall(wlFreightExpallDomain, null);
        this.setFreightExpallDefault(wlFreightExpall);
        this.saveFreightExpallModel(wlFreightExpall);
        
        return wlFreightExpall.getFreightExpallCode();
    }

    @Override
    public void updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateFreightExpallModel(freightExpallId, dataState, oldDataState);
    }

    @Override
    public void updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException {
        String checkMsg = this.checkFreightExpall(wlFreightExpallDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFreightExpall.checkFreightExpall", checkMsg);
        }
        WlFreightExpall oldWlFreightExpall = this.getFreightExpallModelById(wlFreightExpallDomain.getFreightExpallId());
        if (null == oldWlFreightExpall) {
            throw new ApiException(SYS_CODE+".updateFreightExpall.null", "数据为空");
        }
        WlFreightExpall wlFreightExpall = this.makeFreightExpall(wlFreightExpallDomain, oldWlFreightExpall);
        this.setFreightExpallUpdataDefault(wlFreightExpall);
        this.updateFreightExpallModel(wlFreightExpall);
    }

    @Override
    public WlFreightExpall getFreightExpall(Integer freightExpallId) {
        return this.getFreightExpallModelById(freightExpallId);
    }

    @Override
    public void deleteFreightExpall(Integer freightExpallId) throws ApiException {
        this.deleteFreightExpallModel(freightExpallId);
    }

    @Override
    public QueryResult<WlFreightExpall> queryFreightExpallPage(Map<String, Object> map) {
        List<WlFreightExpall> list = this.queryFreightExpallModelPage(map);
        QueryResult<WlFreightExpall> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countFreightExpall(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public WlFreightExpall getFreightExpallByCode(Map<String, Object> map) {
        return this.getFreightExpallModelByCode(map);
    }

    @Override
    public void delFreightExpallByCode(Map<String, Object> map) throws ApiException {
        this.delFreightExpallModelByCode(map);
    }
    
    /**
     * Picks the template for the older fee paths. The tenant flag from getOrderFreight decides the
     * route: blank flag means an explicit freightExpCode is fetched as is (no rule is chosen,
     * leaving getFreightFareByType to search by area), otherwise active templates of the type go
     * through checkFreightExp(list). A flag of exactly "orderFreight" uses newCheckFreightExp
     * instead. Any other non-blank flag runs neither branch and null is returned. Blank type
     * defaults to "0".
     */
    private WlFreightExpReDomain checkFreightExp(String freightTemType,String freightExpCode,String tenantCode,List<Map<String,Object>> goodsBeanMap,Map<String,Object> objmap) {
		// 判断租户是否为空
    	if(StringUtils.isBlank(tenantCode)) {
    		logger.info(SYS_CODE+".checkFreightExp.tenantCode.null","tenantCode is null");
    		return null;
    	}
    	String orderFreight = getOrderFreight(tenantCode,"orderFreight","orderFreight");
    	if(StringUtils.isBlank(freightTemType)) {
    		freightTemType = "0" ;
    	}
    	WlFreightExpReDomain wlFreightExpReDomain = null;
    	// 获取所有模板
		if (StringUtils.isBlank(orderFreight)) {
			if (StringUtils.isNotBlank(freightExpCode)) {
				wlFreightExpReDomain = getFreightExpByCode(getQueryMapParam("freightExpCode,tenantCode",
						new Object[] { freightExpCode, tenantCode }));
			} else {
				List<WlFreightExp> wlFreightExpList = queryFreightExpModelPage(getQueryMapParam(
						"freightTemType,tenantCode,dataState", new Object[] { freightTemType, tenantCode, LogisticsConstants.DATA_STATE }));
				if (ListUtil.isEmpty(wlFreightExpList)) {
					return null;
				}
				wlFreightExpReDomain = checkFreightExp(wlFreightExpList, goodsBeanMap, objmap);
			}
		}
		if (StringUtils.isNotBlank(orderFreight) && orderFreight.equals("orderFreight")) {
			List<WlFreightExp> wlFreightExpList = queryFreightExpModelPage(getQueryMapParam(
					"freightTemType,tenantCode,dataState", new Object[] { freightTemType, tenantCode, LogisticsConstants.DATA_STATE }));
			wlFreightExpReDomain = newCheckFreightExp(wlFreightExpList, goodsBeanMap, objmap);
		} 
        return wlFreightExpReDomain; 
    }
    
	/**
	 * Route used by getNewFreightFareByType: an explicit code narrows the candidates to that one
	 * template, but if it is not found the code is logged and all active templates of the type are
	 * tried instead. Every route ends in newCheckFreightExp.
	 */
	private WlFreightExpReDomain checkFreightExpNew(String freightTemType, String freightExpCode, String tenantCode,
			List<Map<String, Object>> goodsBeanMap, Map<String, Object> map) {
		// 判断租户是否为空
		if (StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".checkFreightExpNew.tenantCode.null", "tenantCode is null");
			return null;
		}
		if (StringUtils.isBlank(freightTemType)) {
			freightTemType = "0";
		}
		WlFreightExp wlFreightExpReDomain = null;
		List<WlFreightExp> wlFreightExpList = null;
		if (StringUtils.isNotBlank(freightExpCode)) {
			wlFreightExpReDomain = getFreightExpModelByCode(
					getQueryMapParam("freightExpCode,tenantCode", new Object[] { freightExpCode, tenantCode }));
			if (null == wlFreightExpReDomain) {
				logger.error(SYS_CODE + ".checkFreightExpNew.wlFreightExpReDomain", freightExpCode);
				wlFreightExpList = queryFreightExpModelPage(getQueryMapParam("freightTemType,tenantCode,dataState",
						new Object[] { freightTemType, tenantCode, LogisticsConstants.DATA_STATE }));
			} else {
				wlFreightExpList = new ArrayList<WlFreightExp>();
				wlFreightExpList.add(wlFreightExpReDomain);
			}
		} else {
			wlFreightExpList = queryFreightExpModelPage(getQueryMapParam("freightTemType,tenantCode,dataState",
					new Object[] { freightTemType, tenantCode, LogisticsConstants.DATA_STATE }));
		}
        return newCheckFreightExp(wlFreightExpList, goodsBeanMap, map); 
	}
    
    /**
     * Same walk as checkFreightExp(list) but without the no-service pre-check. Types 2 and 3 stop
     * at the first rule whose range contains the mapped value. Type 1 returns at once with its
     * first rule and the tenant tag picked by queryTagTime. Other types use the area rule: the
     * "100000" rule returns at once; otherwise area-matching tags and goods decide. When the loop
     * ends without returning, the last built template is given the last rule result.
     */
    private WlFreightExpReDomain checkFreightExpNew(List<WlFreightExp> wlFreightExpList, List<Map<String, Object>> goodsBeanMap,
			Map<String, Object> objmap){
        if (ListUtil.isEmpty(wlFreightExpList)) {//如果没有公式
            return null;
        }
		WlFreightExpReDomain wlFreightExpReDomain=null;
		WlFreightExpReDomain reWlFreightExpReDomain = null;
		WlFreightExpallDomain wlFreightExpallDomain = null;
		List<WlFreightExpdisDomain> wlFreightExpdisDo = new ArrayList<WlFreightExpdisDomain>();
		for(WlFreightExp wlFreightExp:wlFreightExpList) {
			wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);
			//2 非货运，标签
			if (LogisticsConstants.FREIGHT_TEM_TYPE_2.equals(wlFreightExp.getFreightTemType())
					|| LogisticsConstants.FREIGHT_TEM_TYPE_3.equals(wlFreightExp.getFreightTemType())) {
				
				wlFreightExpallDomain = checkPall(wlFreightExpReDomain.getFreightExpallList(), objmap);
				if (null != wlFreightExpallDomain) {
					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
					break;
				} else {
					continue;
				}
			} else {
				//货运判断基本商品属性 重量
				if(LogisticsConstants.FREIGHT_TEM_TYPE_1.equals(wlFreightExp.getFreightTemType())) {
					List<WlFreightExptagDomain> exptagDomains = queryTagTime(wlFreightExpReDomain,objmap);
					wlFreightExpReDomain.setWlFreightExptagDomainList(exptagDomains);
					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
					wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpReDomain.getFreightExpallList().get(0));
					return wlFreightExpReDomain;
				}else {
					wlFreightExpallDomain = checkAll(wlFreightExpReDomain.getFreightExpallList(), objmap);
					if (null == wlFreightExpallDomain) {
						continue; // 找不到区域，则说明不可达
					}
					// 如果ALL 则是默认地址，区域匹配中国，一定要让非匹配能够流传
					if (null != wlFreightExpallDomain && "100000".equals(wlFreightExpallDomain.getFreightExpallArea())) {
						wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
						wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
						return wlFreightExpReDomain;
					}else {
						List<WlFreightExptagDomain> wlFreightExptagList = new ArrayList<WlFreightExptagDomain>() ;
						//取该地址段的属性项
						wlFreightExptagList = checktagList(wlFreightExpallDomain,wlFreightExpReDomain.getWlFreightExptagDomainList());
						if (ListUtil.isEmpty(wlFreightExptagList)) {
							 continue;
						}
						wlFreightExpReDomain.setWlFreightExptagDomainList(wlFreightExptagList);
						//判断该属性项的匹配条件
						if (checkTag(wlFreightExpReDomain.getWlFreightExptagDomainList(), objmap)) {
							continue;
						}
						wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
						//判断是否包含某个商品
						if(!checkGoods(wlFreightExpReDomain.getWlFreightExpgoodsDomainList(), goodsBeanMap)) {
							//取一般模板，避免取不到值
							if(ListUtil.isEmpty(wlFreightExpReDomain.getWlFreightExpgoodsDomainList())) {
								reWlFreightExpReDomain = wlFreightExpReDomain;
							}
							continue; // 判断规则条件，则说明类型不可达
						}
						//取属性项条件达到的 上一层的匹配区域
						wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
						return wlFreightExpReDomain;
					}
				}
			}
		}
        // Reached after a type 2/3 break or after every candidate was skipped; in the second case
        // the returned template carries whatever rule the last check produced, which may be null.
        wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
        return wlFreightExpReDomain;
	}

	/**
     * 订单对接
     * */
	private WlFreightExpReDomain checkFreightExp(List<WlFreightExp> wlFreightExpList, List<Map<String, Object>> goodsBeanMap,
			Map<String, Object> objmap){
        if (ListUtil.isEmpty(wlFreightExpList)) {//如果没有公式
            return null;
        }
		WlFreightExpReDomain wlFreightExpReDomain=null;
		WlFreightExpReDomain reWlFreightExpReDomain = null;
		WlFreightExpallDomain wlFreightExpallDomain = null;
		List<WlFreightExpdisDomain> wlFreightExpdisDo = new ArrayList<WlFreightExpdisDomain>();
		for(WlFreightExp wlFreightExp:wlFreightExpList) {
			wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);
			//判断禁运
			if (!LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(wlFreightExp.getFreightTemType())) {
				wlFreightExpdisDo = wlFreightExpReDomain.getWlFreightExpdisDomainList();
			} else {
				wlFreightExpdisDo = checkExpdis(wlFreightExpReDomain.getWlFreightExpdisDomainList(), objmap);
			}
			if (!checkDis(wlFreightExpdisDo, objmap)) {
				reWlFreightExpReDomain = new WlFreightExpReDomain();
				reWlFreightExpReDomain.setWlFreightExpdisDomainList(wlFreightExpdisDo);
				reWlFreightExpReDomain.setFreightExpRemark(wlFreightExp.getFreightExpRemark());
				return reWlFreightExpReDomain;
			}
			//2 非货运，标签
			if (LogisticsConstants.FREIGHT_TEM_TYPE_2.equals(wlFreightExp.getFreightTemType())
					|| LogisticsConstants.FREIGHT_TEM_TYPE_3.equals(wlFreightExp.getFreightTemType())) {
				
				wlFreightExpallDomain = checkPall(wlFreightExpReDomain.getFreightExpallList(), objmap);
				if (null != wlFreightExpallDomain) {
					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
					break;
				} else {
					continue;
				}
			} else {
				//货运判断基本商品属性 重量
				if(LogisticsConstants.FREIGHT_TEM_TYPE_1.equals(wlFreightExp.getFreightTemType())) {
					List<WlFreightExptagDomain> exptagDomains = queryTagTime(wlFreightExpReDomain,objmap);
					wlFreightExpReDomain.setWlFreightExptagDomainList(exptagDomains);
					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
					// Type 1 takes the first rule in the FREIGHT_EXPALL_DEFAULT order, or null
					// when the template has no rules.
					wlFreightExpReDomain.setWlFreightExpallDomain(ListUtil.isEmpty(wlFreightExpReDomain.getFreightExpallList()) ? null : wlFreightExpReDomain.getFreightExpallList().get(0));
					return wlFreightExpReDomain;
				}else {
					wlFreightExpallDomain = checkAll(wlFreightExpReDomain.getFreightExpallList(), objmap);
					logger.error("wlFreightExpallDomain====1"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomain));
					if (null == wlFreightExpallDomain) {
						continue; // 找不到区域，则说明不可达
					}
					// 如果ALL 则是默认地址，区域匹配中国，一定要让非匹配能够流传
					if (null != wlFreightExpallDomain && "100000".equals(wlFreightExpallDomain.getFreightExpallArea())) {
						wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
						wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
						return wlFreightExpReDomain;
					}else {
						// For a specific area, only tags whose second value equals the rule's area
						// string count. A template is skipped if it has none, or if checkTag
						// returns true for them. It is also skipped when its goods scope rejects
						// the goods; a template with no goods scope is remembered in
						// reWlFreightExpReDomain at that point.
						List<WlFreightExptagDomain> wlFreightExptagList = new ArrayList<WlFreightExptagDomain>() ;
						//取该地址段的属性项
						wlFreightExptagList = checktagList(wlFreightExpallDomain,wlFreightExpReDomain.getWlFreightExptagDomainList());
						if (ListUtil.isEmpty(wlFreightExptagList)) {
							 continue;
						}
						wlFreightExpReDomain.setWlFreightExptagDomainList(wlFreightExptagList);
						//判断该属性项的匹配条件
						if (checkTag(wlFreightExpReDomain.getWlFreightExptagDomainList(), objmap)) {
							continue;
						}
						wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
						//判断是否包含某个商品
						logger.error("wlFreightExpReDomain==-"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
						if(!checkGoods(wlFreightExpReDomain.getWlFreightExpgoodsDomainList(), goodsBeanMap)) {
							//取一般模板，避免取不到值
							if(ListUtil.isEmpty(wlFreightExpReDomain.getWlFreightExpgoodsDomainList())) {
								reWlFreightExpReDomain = wlFreightExpReDomain;
							}
							continue; // 判断规则条件，则说明类型不可达
						}
						//取属性项条件达到的 上一层的匹配区域
						wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
						return wlFreightExpReDomain;
					}
				}
			}
		}
		logger.error("wlFreightExpReDomain-===" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
        wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
        return wlFreightExpReDomain;
	}
	// 取订单运费方式 orderFreight
		public static String getOrderFreight(String tenantCode, String flagSettingType, String flagSettingCode) {
			if (StringUtils.isBlank(tenantCode)) {
				return null;
			}
			if (StringUtils.isBlank(flagSettingType)) {
				return null;
			}
			if (StringUtils.isBlank(flagSettingCode)) {
				return null;
			}
			String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			return SupDisUtil.getMap("DdFalgSetting-key", field);
		}
	/**
	 * Returns the first template whose goods scope, tags and area rule all pass, with the matched
	 * rule set. On a tag failure the working object is replaced by an empty one; if that was the
	 * last candidate the caller receives an object with blank code, which getNewFreightFareByType
	 * reports as "不在配送范围内". A last candidate failing goods or area is returned without a rule,
	 * reported as "no fee rule".
	 */
	private WlFreightExpReDomain newCheckFreightExp(List<WlFreightExp> wlFreightExpList, List<Map<String, Object>> goodsBeanMap,
			Map<String, Object> objmap) {
		if (ListUtil.isEmpty(wlFreightExpList)) {//如果没有公式
			logger.error(SYS_CODE + ".newCheckFreightExp.wlFreightExpList");
			return null;
		}
		WlFreightExpReDomain wlFreightExpReDomain = null;
		WlFreightExpallDomain wlFreightExpallDomain = null;
		for (WlFreightExp wlFreightExp : wlFreightExpList) {
			wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);
			if (!checkGoods(wlFreightExpReDomain.getWlFreightExpgoodsDomainList(), goodsBeanMap)) {
				logger.error(SYS_CODE + ".newCheckFreightExp.checkGoods");
				continue;
			}
			if (!checkTag(wlFreightExpReDomain.getWlFreightExptagDomainList(), objmap)) {
				wlFreightExpReDomain = new WlFreightExpReDomain();
				continue;
			}
			wlFreightExpallDomain = checkAll(wlFreightExpReDomain.getFreightExpallList(), objmap);
			if (null == wlFreightExpallDomain) {
				logger.error(SYS_CODE + ".newCheckFreightExp.wlFreightExpallDomain");
				continue;
			} 
			wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
			return wlFreightExpReDomain;
		}
		return wlFreightExpReDomain;
	}
	/**
	 * 运费模板check收费规则
	 * 判断匹配的区域 
	 * 并从标签找与之对应的区域配置
	 * @param wlFreightExpallDomain
	 * @param wlFreightExptagDomains
	 * @return
	 */
	private List<WlFreightExptagDomain> checktagList( WlFreightExpallDomain wlFreightExpallDomain, List<WlFreightExptagDomain> wlFreightExptagDomains){
		List<WlFreightExptagDomain> wlFreightExptagDo = new ArrayList<WlFreightExptagDomain>();
		for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExptagDomains) {
				if(wlFreightExpallDomain.getFreightExpallArea()
						.equals(wlFreightExptagDomain.getFreightExptagValue2())) {
					wlFreightExptagDo.add(wlFreightExptagDomain);
			}
		}
		return wlFreightExptagDo;
	}
	// 货类型判定数量， 重量，体积
	private List<WlFreightExptagDomain> queryTagTime(WlFreightExpReDomain wlFreightExpReDomain,Map<String,Object> objmap) {
		List<WlFreightExptagDomain> tagList = makeTag(wlFreightExpReDomain,objmap);
		if(ListUtil.isEmpty(tagList)) {//如果没有公式
            logger.error(SYS_CODE+".queryTagTime.tenantCode.null","tagList is null");
            return null;
        }
		List<WlFreightExptagDomain> freightExptagDomains = null;
		for(WlFreightExptagDomain tag : tagList) {
			freightExptagDomains=new ArrayList<WlFreightExptagDomain>();
			freightExptagDomains.add(tag);
			Map<String, List<String>> listMap = makeTaglist(freightExptagDomains);
			logger.error("listMap---1"+listMap.toString());
        	if(!checkTagTime(listMap,objmap)) {
        		return freightExptagDomains;
        	}
		}
		
        return null;
	}
    // 货量方重 判断
    private boolean checkTagTime(Map<String, List<String>> map,Map<String,Object> objmap) {
    	if(null ==map || map.isEmpty()) {
    		return true;
    	}
		boolean flag = true;
		String term= "";
		String key = "";
		for (String keys : map.keySet()) {
			String[] keyStr = keys.split("\\|");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			if (keyStr.length > 1) {
				term = keyStr[1]; // 逻辑条件，包含，小于，大于，，等于
			} 
			Object objValue = BeanUtils.newForceGetProperty(objmap, key);
			List<String> valueList = map.get(keys);
			// When a value holds several comma-separated items, the key passes when any item
			// passes, and flag is set to false when none does.
			if (objValue instanceof String && null != objValue
						&& objValue.toString().indexOf(",") > 0) {
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (String o : otrs) {
						if (cond(valueList, term, o)) {
							// 任务一个条件满足
							matched = true;
							break;
						}
					}
					if(!matched) {
						flag = false;
						break;
					}
					continue; // 此次结束，继续下一个
			}
			
			if("into".equals(term)) {
				StringBuffer buffer = new StringBuffer();
				String[] ke = key.split(",");
				for(String k :ke) {
					buffer.append(objmap.get(k)+",");
				}
				objValue = buffer.toString();
			}
			logger.error("valueList==1"+valueList+"---term:"+term+"---"+objValue);
        	if(!cond(valueList,term,objValue)) {
        		flag = false; 
        		break;
        	}
		}
		return flag;
	}
/**
 * 特殊处理 仅支持通用字段传参	price单价
 * @param wlFreightExpallDomainList
 * @param map
 * @param expressCode
 * @return
 */
    private WlFreightExpallDomain newCheckPall(List<WlFreightExpallDomain> wlFreightExpallDomainList,
			Map<String, Object> map,String expressCode) {
    	logger.error(SYS_CODE+".newCheckPall---"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomainList));
    	logger.error(SYS_CODE+".newCheckPall"+JsonUtil.buildNonDefaultBinder().toJson(map));
    		// Price defaults to zero when absent, and is parsed before the emptiness check, so a
    		// non-numeric price throws even when there are no rules.
    		BigDecimal price = map.get("price")==null?BigDecimal.ZERO:new BigDecimal(map.get("price").toString());
    	if (ListUtil.isEmpty(wlFreightExpallDomainList)
    			|| StringUtils.isBlank(expressCode)){
            logger.error(SYS_CODE+".newCheckPallStr"+" isnull");
            return null;
        }
    	
    	for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {
    		if(StringUtils.isBlank(wlFreightExpallDomain.getFreightExpRemark())
    			||StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallStart())
    			||null==wlFreightExpallDomain.getFreightExpallPostage()
    		) {
    			logger.info(SYS_CODE+".newCheckPall---"+JsonUtil.buildNormalBinder().toJson(wlFreightExpallDomain) );
    			continue;
    		}
    		BigDecimal freightExpallStart = new BigDecimal(wlFreightExpallDomain.getFreightExpallStart());
    		//0固定超出
			if ("0".equals(expressCode)) {
				if ("<".equals(wlFreightExpallDomain.getFreightExpRemark()) && price.compareTo(freightExpallStart) < 0 ) {
					return wlFreightExpallDomain;
				}
			} // 1 按照首重
			if ("1".equals(expressCode)) {
				BigDecimal freightExpallPostageplus = null == wlFreightExpallDomain
						.getFreightExpallPostageplus() ? BigDecimal.ZERO
								: wlFreightExpallDomain.getFreightExpallPostageplus();
								
				boolean flag =false;
				if ("<".equals(wlFreightExpallDomain.getFreightExpRemark())
						&& price.compareTo(freightExpallStart) <= 0) { //小于等于首重
					flag = true;
				}
				boolean flag1 =false;
				if(">=".equals(wlFreightExpallDomain.getFreightExpallPlus())
						&& price.compareTo(freightExpallPostageplus) >= 0) {
					flag1 = true;
				}
				if(flag && flag1) {
					return wlFreightExpallDomain;
				}
			}
		}
		logger.error(SYS_CODE+".newCheckPall"+" isnull");
    	return null;
	}
    
	/**
	 * Range picker for types 2 and 3: the request value is read under the key named by the rule's
	 * app code and matched when start < value ≤ postage. Example: start "0", postage 10 — a value
	 * of 5 matches, 0 and 10.5 do not, while exactly 10 does. Rules lacking start, postage or app
	 * code, or whose key is absent from the request, are skipped.
	 */
	private WlFreightExpallDomain checkPall(List<WlFreightExpallDomain> wlFreightExpallDomainList, Map<String, Object> map) {
		if (ListUtil.isEmpty(wlFreightExpallDomainList)) {//如果没有公式
            return null;
        }
		for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {
			if (StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallStart())
					|| null == wlFreightExpallDomain.getFreightExpallPostage()
					|| "".equals(wlFreightExpallDomain.getFreightExpallPostage())
					|| StringUtils.isBlank(wlFreightExpallDomain.getAppmanageIcode())) {
				continue; // 默认值是必传项，暂时不考虑
			}
			Object obj = map.get(wlFreightExpallDomain.getAppmanageIcode());
			if (null == obj) {
				continue; // 为空说明在未有范围内
			}
			BigDecimal objs = new BigDecimal(obj.toString());
			BigDecimal start = new BigDecimal(wlFreightExpallDomain.getFreightExpallStart());
	        if (objs.compareTo(start) == 1
	        		&& objs.compareTo(wlFreightExpallDomain.getFreightExpallPostage()) < 1) {
	        	return wlFreightExpallDomain;
	        }
		} 
		return null;
	}

	/**
	 * 判断最后一层的配送地址范围，故应该只有一条可用，即所在区，可用地址包含CHINA
	 * @param wlFreightExpallDomainList
	 * @param map
	 * @return
	 */
	private WlFreightExpallDomain checkAll(List<WlFreightExpallDomain> wlFreightExpallDomainList,Map<String, Object> map) {
		WlFreightExpallDomain deexpall  = null;
		if (ListUtil.isEmpty(wlFreightExpallDomainList) || MapUtil.isEmpty(map)) {//如果没有公式
			return null;
		}
		String areaCode = (String)map.get("areaCode");
		for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {
			if(wlFreightExpallDomain.getFreightExpallArea().equals("100000")) {
				deexpall = wlFreightExpallDomain; 
				continue;
			}
			if (wlFreightExpallDomain.getFreightExpallArea().contains(areaCode)) {
				return wlFreightExpallDomain;
			}
		}
		return deexpall;
	}
	
	
	/**
	 * 取无服务范围中包含收货区域的配置
	 * @param wlFreightExpdisDomainList
	 * @param map
	 * @return
	 */
	private List<WlFreightExpdisDomain> checkExpdis(List<WlFreightExpdisDomain> wlFreightExpdisDomainList,Map<String, Object> map) {
		if (ListUtil.isEmpty(wlFreightExpdisDomainList) || MapUtil.isEmpty(map)) {//如果没有公式
			return null;
		}
		String areaCode = (String)map.get("areaCode");
		List<WlFreightExpdisDomain> domainList = new ArrayList<WlFreightExpdisDomain>();
		for (WlFreightExpdisDomain wlFreightExpallDomain : wlFreightExpdisDomainList) {
			if (wlFreightExpallDomain.getFreightExpdisValue4().contains(areaCode)) {
				domainList.add(wlFreightExpallDomain);
			}
		}
		return domainList;
	}

   
    /**
     * Same key loop as checkTagTime but using condStr, so "=" compares strings and there is no
     * "into" field join. No tags means true; a tag list that builds an empty map means false.
     * Returns false at the first failing key.
     */
    private boolean checkTag(List<WlFreightExptagDomain> wlFreightExptagDomainList, Map<String, Object> objmap) {
    	if(ListUtil.isEmpty(wlFreightExptagDomainList)) {
    		return true;
    	}
    	Map<String, List<String>> map = makeTaglist(wlFreightExptagDomainList);
		if(null ==map || map.isEmpty()) {
			return false;
		}
		boolean flag = true;
		String term= "";
		String key = "";
		for (String keys : map.keySet()) {
			String[] keyStr = keys.split("\\|");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			if (keyStr.length > 1) {
				term = keyStr[1]; // 逻辑条件，包含，小于，大于，，等于
			} 
			Object objValue = BeanUtils.newForceGetProperty(objmap, key);
			List<String> valueList = map.get(keys);
			//value 是多个值，则逐个判断
				if (objValue instanceof String && null != objValue
						&& objValue.toString().indexOf(",") > 0) {
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (String o : otrs) {
						if (condStr(valueList, term, o)) {
							// 任务一个条件满足
							matched = true;
							break;
						}
					}
					if(!matched) {
						flag = false;
						break;
					}
					continue; // 此次结束，继续下一个
				}
        	if(!condStr(valueList,term,objValue)) {
        		flag = false; 
        		break;
        	}
		}
		return flag;
	}
    
	/**
	 * Groups tags by "property|operator", defaulting a blank operator to "=". A tag with a second
	 * value contributes "value=value1", the form "in" and "datein" split on "=". For example
	 * property "weight", op "in", values "0" and "5" give {"weight|in": ["0=5"]}. The tags
	 * themselves are modified in place (operator and blank values filled).
	 */
	private Map<String, List<String>> makeTaglist(List<WlFreightExptagDomain> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<String> list = null;
		String append = "";
		boolean  flag = false;
		for (WlFreightExptagDomain atChannelsendApiconf : apiconfList) {
			flag = false;
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagOp())) {
				atChannelsendApiconf.setFreightExptagOp("=");
			}
			list = map.get(atChannelsendApiconf.getFreightExptagPro() + "|"+atChannelsendApiconf.getFreightExptagOp());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(atChannelsendApiconf.getFreightExptagPro() + "|"+atChannelsendApiconf.getFreightExptagOp(), list);
			}
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagValue())) {
				atChannelsendApiconf.setFreightExptagValue("");
			}
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagValue1())) {
				atChannelsendApiconf.setFreightExptagValue1("");
			}else{
				flag = true; //当value1 不为空时
			}
			if(flag){
				append = atChannelsendApiconf.getFreightExptagValue() + "=" + atChannelsendApiconf.getFreightExptagValue1();
				list.add(append);
			}else{
				append = atChannelsendApiconf.getFreightExptagValue();
				list.add(append);
			}
		}
		return map;
	}
    
    
    /**
     * Returns true as soon as one group's conditions all pass, and false for an empty list, empty
     * groups, or no passing group. Groups come from makeDislist, so entries "g1.price" and
     * "g1.qty" must both pass together while "g2.*" entries form a separate alternative. Keys use
     * condStr, with the "into" field join as in checkTagTime.
     */
    private boolean checkDis(List<WlFreightExpdisDomain> wlFreightExpdisDomainList, Map<String, Object> objmap) {
    	if(ListUtil.isEmpty(wlFreightExpdisDomainList)) {
    		logger.error(SYS_CODE+".remap.wlFreightExpdisDomainList");
    		return false;
    	}
    	Map<String,Map<String, List<String>>> remap = makeDislist(wlFreightExpdisDomainList);
		if(null ==remap || remap.isEmpty()) {
			logger.error(SYS_CODE+".remap.map");
			return false;
		}
		Map<String, List<String>> map = null;
		for(String groupkey:remap.keySet()) {
			map = remap.get(groupkey);
			if(null ==map || map.isEmpty()) {
				logger.error(SYS_CODE+".checkDis.map");
				continue;
			}
			boolean flag = true;
			String term= "";
			String key = "";
			for (String keys : map.keySet()) {
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1]; // 逻辑条件，包含，小于，大于，，等于
				} 
				Object objValue = BeanUtils.newForceGetProperty(objmap, key);
				List<String> valueList = map.get(keys);
				//value 是多个值，则逐个判断
					if (objValue instanceof String && null != objValue
							&& objValue.toString().indexOf(",") > 0) {
						String[] otrs = objValue.toString().split("\\,");
						boolean matched = false;
						for (String o : otrs) {
							logger.info("======", valueList+"=="+term+"=="+o);
							if (condStr(valueList, term, o)) {
								logger.info("====1==", valueList+"=="+term+"=="+o);
								// 任务一个条件满足
								matched = true;
								break;
							}
						}
						if(!matched) {
							flag = false;
							break;
						}
						continue; // 此次结束，继续下一个
					}
				if("into".equals(term)) {//如果是范围
					StringBuffer buffer = new StringBuffer();
					String[] ke = key.split(",");
					for(String k :ke) {
						buffer.append(objmap.get(k)+",");
					}
					objValue = buffer.toString();
				}
				logger.info("====2==", valueList+"=="+term+"=="+objValue);
	        	if(!condStr(valueList,term,objValue)) {
	        		logger.info("====3==", valueList+"=="+term+"=="+objValue);
	        		flag = false; 
	        		break;
	        	}
			}
			if(flag) {
				return flag;
			}
		}
		return false;
    }
    
		/**
		 * Prints the two parts that splitting "group1.price" on the dot yields, the split
		 * makeDislist uses for grouped property names.
		 */
		public static void main(String[] args) {
			String[] s = "group1.price".split("\\.");
			
			System.out.println(s[0]);
			System.out.println(s[1]);
		}
		/**
		 * Builds group → ("property|operator" → values) from no-service rows. A property
		 * "g1.price" goes to group "g1" as "price"; a property without a dot goes to group "". For
		 * example "g1.price" with op ">=" and value "99" yields {"g1": {"price|>=": ["99"]}}. Only
		 * the first value field is used, and blank operators become "=", modifying the rows in
		 * place.
		 */
		private static Map<String, Map<String, List<String>>> makeDislist(List<WlFreightExpdisDomain> apiconfList) {
			if (ListUtil.isEmpty(apiconfList)) {
				return null;
			}
			Map<String, List<String>> map = new HashMap<String, List<String>>();
			Map<String,Map<String, List<String>>> remap = new HashMap<String, Map<String, List<String>>>();
			List<String> list = null;
			String pro = "";
			String group = "";
			for (WlFreightExpdisDomain atChannelsendApiconf : apiconfList) {
				if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpdisPro())) {
					atChannelsendApiconf.setFreightExpdisPro("");
				}
				// 属性名形如 group.pro 时按 group 分组
				String[] s = atChannelsendApiconf.getFreightExpdisPro().split("\\.");
				if(null !=s && s.length>1) {
					group = s[0];
					pro = s[1];
				}else {
					group = "";
					pro = atChannelsendApiconf.getFreightExpdisPro();
				}
				map = remap.get(group);
				if(null ==map) {
					map = new HashMap<String, List<String>>();
					remap.put(group, map);
				}
				if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpdisOp())) {
					atChannelsendApiconf.setFreightExpdisOp("=");
				}
				list = map.get(pro + "|"+atChannelsendApiconf.getFreightExpdisOp());
				if (null == list) {
					list = new ArrayList<String>();
					map.put(pro + "|"+atChannelsendApiconf.getFreightExpdisOp(), list);
				}
				if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpdisValue())) {
					atChannelsendApiconf.setFreightExpdisValue("");
				}
				list.add(atChannelsendApiconf.getFreightExpdisValue());
			}
			return remap;
		}
		/**
		 * No goods scope means the template applies to any goods list; a scope with no goods
		 * supplied fails. Otherwise every goods map must pass every "property|operator" key
		 * through condStr, so one non-matching item rejects the template. The key map is rebuilt
		 * for each goods item.
		 */
		private boolean checkGoods(List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList, List<Map<String, Object>> goodsBeanMap) {
			if(ListUtil.isEmpty(wlFreightExpgoodsDomainList) 
					&& ListUtil.isEmpty(goodsBeanMap)) {
				return true; // 通用运费模板
			}
			if(ListUtil.isEmpty(wlFreightExpgoodsDomainList) 
					&& ListUtil.isNotEmpty(goodsBeanMap)) {
				return true; // 通用运费模板
			}
			if(ListUtil.isNotEmpty(wlFreightExpgoodsDomainList) 
					&& ListUtil.isEmpty(goodsBeanMap)) {
				return false; 
			}
			for (Map<String, Object> objmap : goodsBeanMap) {
				Map<String, List<String>> map = makeScopeApiconflist(wlFreightExpgoodsDomainList);
				if(null ==map || map.isEmpty()) {
					continue;
				}
				boolean flag = true;
				String term= "";
				String key = "";
				for (String keys : map.keySet()) {
					String[] keyStr = keys.split("\\|");
					if (null == keyStr || keyStr.length == 0) {
						continue;
					}
					key = keyStr[0];
					if (keyStr.length > 1) {
						term = keyStr[1]; // 逻辑条件，包含，小于，大于，，等于
					} 
					Object objValue = BeanUtils.newForceGetProperty(objmap, key); // 商品编码
					List<String> valueList = map.get(keys);// 配置的商品编码
					//value 是多个值，则逐个判断
						if (objValue instanceof String && null != objValue
								&& objValue.toString().indexOf(",") > 0) {
							String[] otrs = objValue.toString().split("\\,");
							boolean matched = false;
							for (String o : otrs) {
								if (condStr(valueList, term, o)) {
									// 任务一个条件满足
									matched = true;
									break;
								}
							}
							if(!matched) {
								flag = false;
								break;
							}
							continue; // 此次结束，继续下一个
						}
					if(!condStr(valueList,term,objValue)) {
						flag = false; 
						break;
					}
				}
				if(!flag) {
					return false;
				}
			}
			return true;
		}
		/**
		 * Evaluates one operator for string-style matching. Numeric operators ("<", ">", ">=",
		 * "=<") compare against the first configured value only, treating blanks and null as 0.
		 * "=" and the default branch test membership of the value's string form among all
		 * configured values; "!=" passes when it is absent. "in" passes when a number lies in any
		 * "low=high" pair, inclusive. "datein" does the same with date pairs in "yyyy-MM-dd
		 * HH:mm:ss" and needs a Date value.
		 */
		private static boolean condStr(List<String> valueList, String term, Object objValue) {
			if(ListUtil.isEmpty(valueList)) {
				return false;
			}
			if(StringUtils.isBlank(term)) {
				term = "=";
			}
			boolean flag =false;
			String value = valueList.get(0); // 暂时只取这一个
			if ("<".equals(term)) { // 标签设置值 要小于
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) == -1) {
					flag = true;
				}
			}else if (">".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) == 1) {
					flag = true;
				}
			}else if (">=".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) >= 0) {
					flag = true;
				}
			}else if ("=<".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) <= 0) {
					flag = true;
				}
			}else if ("=".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "";
				}
				if(null == objValue) {
					objValue = "";
				}
				if(valueList.contains(objValue.toString())){
					flag = true;
				}
			}else if ("!=".equals(term)) {
				if(null == objValue) {
					objValue = "";
				}
				if(!valueList.contains(objValue.toString())) { // 不包含，则true
					flag = true;
				}
			}else if("datein".equals(term)) {
				if(null == objValue) {
					objValue = null;
				}
				String d1 = "";
				String d2 = "";
				for (String string : valueList) {
					d1 = string.split("=")[0];
					d2 = string.split("=")[1];
					Date d = (Date)objValue;
					Date d1s = DateUtil.getDateToString(d1, "yyyy-MM-dd HH:mm:ss");
					Date d2s = DateUtil.getDateToString(d2, "yyyy-MM-dd HH:mm:ss");
					if(d.getTime() >= d1s.getTime() && d.getTime()<=d2s.getTime()) {
						return true;
					}
				}
			}else if("in".equals(term)) {
				if(null == objValue) {
					objValue = "0";
				}
				String d1 = "";
				String d2 = "";
				for (String string : valueList) {
					d1 = string.split("=")[0];
					d2 = string.split("=")[1];
					BigDecimal d = new BigDecimal(objValue.toString());
					BigDecimal d1s = new BigDecimal(d1);
					BigDecimal d2s = new BigDecimal(d2);
					if(d.compareTo(d1s) >=0 && d.compareTo(d2s) <=0) {
						return true;
					}
				}
			}else if("into".equals(term)) {
				if (ListUtil.isEmpty(valueList) || null == objValue) {
					return flag;
				}
				String value0 = "0";
				String value1 = "0";
				String value2 = "0";
				String[] objVa = objValue.toString().split(",");
				String objVa0 = "0";
				String objVa1 = "0";
				if (objVa.length > 0) {
					objVa0 = objVa[0];
				}
				if (objVa.length > 1) {
					objVa1 = objVa[1];
				}
				String[] values = value.split(",");
				if (values.length > 0) {
					value0 = values[0];
				}
				if (values.length > 1) {
					value1 = values[1];
				}
				if (values.length > 2) {
					value2 = values[2];
				}
				BigDecimal bigDecObjVa0 = new BigDecimal(objVa0);
				BigDecimal bigDecObjVa1 = new BigDecimal(objVa1);
				BigDecimal bigDecValue0 = new BigDecimal(value0);
				BigDecimal bigDecValue1 = new BigDecimal(value1);
				BigDecimal bigDecValue2 = new BigDecimal(value2);
				if (bigDecObjVa0.compareTo(bigDecValue2) == -1 
						//大于等于
						&& bigDecObjVa1.compareTo(bigDecValue0) > -1
						//小于
						&& bigDecObjVa1.compareTo(bigDecValue1) == -1) {
					flag = true;
				}
			}else {
				if(null == objValue) {
					objValue = "";
				}
				if(valueList.contains(objValue.toString())) {
					flag = true;
				}
			}
			return flag;
		}
		/**
		 * Same operators as condStr except "=": here the first configured value and the object are
		 * compared as numbers, with a blank value read as 0 and a null object as 1. So config "2"
		 * matches "2.0" here but not in condStr, and a non-numeric value throws
		 * NumberFormatException. Used only by checkTagTime.
		 */
		private static boolean cond(List<String> valueList, String term, Object objValue) {
			if(ListUtil.isEmpty(valueList)) {
				return false;
			}
			if(StringUtils.isBlank(term)) {
				term = "=";
			}
			boolean flag =false;
			String value = valueList.get(0); // 暂时只取这一个
			if ("<".equals(term)) { // 标签设置值 要小于
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) == -1) {
					flag = true;
				}
			}else if (">".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) == 1) {
					flag = true;
				}
			}else if (">=".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) >= 0) {
					flag = true;
				}
			}else if ("=<".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "0";
				}
				if (new BigDecimal(objValue.toString()).compareTo(new BigDecimal(value)) <= 0) {
					flag = true;
				}
			}else if ("=".equals(term)) {
				if(StringUtils.isBlank(value)) {
					value = "0";
				}
				if(null == objValue) {
					objValue = "1";
				}
				if(new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 0){
					flag = true;
				}
			}else if ("!=".equals(term)) {
				if(null == objValue) {
					objValue = "";
				}
				if(!valueList.contains(objValue.toString())) { // 不包含，则true
					flag = true;
				}
			}else if("datein".equals(term)) {
				if(null == objValue) {
					objValue = null;
				}
				String d1 = "";
				String d2 = "";
				for (String string : valueList) {
					d1 = string.split("=")[0];
					d2 = string.split("=")[1];
					Date d = (Date)objValue;
					Date d1s = DateUtil.getDateToString(d1, "yyyy-MM-dd HH:mm:ss");
					Date d2s = DateUtil.getDateToString(d2, "yyyy-MM-dd HH:mm:ss");
					if(d.getTime() >= d1s.getTime() && d.getTime()<=d2s.getTime()) {
						return true;
					}
				}
			}else if("in".equals(term)) {
				if(null == objValue) {
					objValue = "0";
				}
				String d1 = "";
				String d2 = "";
				for (String string : valueList) {
					d1 = string.split("=")[0];
					d2 = string.split("=")[1];
					BigDecimal d = new BigDecimal(objValue.toString());
					BigDecimal d1s = new BigDecimal(d1);
					BigDecimal d2s = new BigDecimal(d2);
					if(d.compareTo(d1s) >=0 && d.compareTo(d2s) <=0) {
						return true;
					}
				}
			}else if("into".equals(term)) {
				if (ListUtil.isEmpty(valueList) || null == objValue) {
					return flag;
				}
				String value0 = "0";
				String value1 = "0";
				String value2 = "0";
				String[] objVa = objValue.toString().split(",");
				String objVa0 = "0";
				String objVa1 = "0";
				if (objVa.length > 0) {
					objVa0 = objVa[0];
				}
				if (objVa.length > 1) {
					objVa1 = objVa[1];
				}
				String[] values = value.split(",");
				if (values.length > 0) {
					value0 = values[0];
				}
				if (values.length > 1) {
					value1 = values[1];
				}
				if (values.length > 2) {
					value2 = values[2];
				}
				BigDecimal bigDecObjVa0 = new BigDecimal(objVa0);
				BigDecimal bigDecObjVa1 = new BigDecimal(objVa1);
				BigDecimal bigDecValue0 = new BigDecimal(value0);
				BigDecimal bigDecValue1 = new BigDecimal(value1);
				BigDecimal bigDecValue2 = new BigDecimal(value2);
				if (bigDecObjVa0.compareTo(bigDecValue2) == -1 
						//大于等于
						&& bigDecObjVa1.compareTo(bigDecValue0) > -1
						//小于
						&& bigDecObjVa1.compareTo(bigDecValue1) == -1) {
					flag = true;
				}
			}else {
				if(null == objValue) {
					objValue = "";
				}
				if(valueList.contains(objValue.toString())) {
					flag = true;
				}
			}
			return flag;
		}	
		
		
		/**
		 * Groups goods-scope rows by "property|operator" (blank operator becomes "=") with each
		 * row's value appended; the rows are modified in place. Two rows "skuCode" "=" with values
		 * "A" and "B" give {"skuCode|=": ["A", "B"]}, so either code matches.
		 */
		private Map<String, List<String>> makeScopeApiconflist(List<WlFreightExpgoodsDomain> apiconfList) {
			if (ListUtil.isEmpty(apiconfList)) {
				return null;
			}
			Map<String, List<String>> map = new HashMap<String, List<String>>();
			List<String> list = null;
			String append = "";
			for (WlFreightExpgoodsDomain atChannelsendApiconf : apiconfList) {
				if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpgoodsOp())) {
					atChannelsendApiconf.setFreightExpgoodsOp("=");
				}
				list = map.get(atChannelsendApiconf.getFreightExpgoodsPro() + "|"+atChannelsendApiconf.getFreightExpgoodsOp());
				if (null == list) {
					list = new ArrayList<String>();
					map.put(atChannelsendApiconf.getFreightExpgoodsPro() + "|"+atChannelsendApiconf.getFreightExpgoodsOp(), list);
				}
				if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpgoodsValue())) {
					atChannelsendApiconf.setFreightExpgoodsValue("");
				}
				append = atChannelsendApiconf.getFreightExpgoodsValue();
				list.add(append);
			}
			return map;
		}

    @Override
    public BigDecimal getFreightFare(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            throw new ApiException(SYS_CODE+".getFreightFare.map.null", "map is null");
        }
        String tenantCode = (String) map.get("tenantCode");
        String orderFreight = getOrderFreight(tenantCode, "orderFreight", "orderFreight");
        logger.error(SYS_CODE, "orderFreight+++tenantCode===========" + orderFreight + "+++" + tenantCode);
        if (StringUtils.isNotBlank(orderFreight) && orderFreight.equals("orderFreight")) {
            Map<String, Object> remap = new HashMap<String, Object>();
            return getNewFreightFareByType("0", map, remap);
        }
        return getFreightFareByType("0", map);
    }

    @Override
    public Map<String, Object> getFreightFareReMap(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            throw new ApiException(SYS_CODE+".getFreightFareReMap.map", "map is null");
        }
        String tenantCode = (String) map.get("tenantCode");
        if (StringUtils.isBlank(tenantCode)) {
            throw new ApiException(SYS_CODE+".getFreightFareReMap.map.tenantCode", "tenantCode is null");
        }
        String areaCode = (String) map.get("areaCode");
        if (StringUtils.isBlank(areaCode)) {
            throw new ApiException(SYS_CODE+".getFreightFareReMap.map.areaCode", "areaCode is null");
        }
        return getNewFreightFareByType("0", map);
    }

    @SuppressWarnings("unchecked")
    public BigDecimal getFreightFareByType(String freightTemType, Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            throw new ApiException(SYS_CODE+".getFreightFare.map.null", "map is null");
        }
        map.put("nowDate", getSysDate());
        String freightExpCode = (String) map.get("freightExpCode");
        String areaCode = (String) map.get("areaCode");
        Object quantityMap = map.get("quantity");
        Object weightMap = map.get("weight");
        String tenantCode = (String) map.get("tenantCode");
        BigDecimal price = map.get("price")==null?BigDecimal.ZERO:new BigDecimal(map.get("price").toString());
        BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
        List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
        if (StringUtils.isBlank(areaCode)) {
            throw new ApiException(SYS_CODE+".getFreightFare.areaCode.null", "收货地址编号不存在");
        }
        WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);
        logger.error("wlFreightExp.result", JsonUtil.buildNormalBinder().toJson(wlFreightExp));
        if (wlFreightExp == null) {
            logger.info(SYS_CODE, "未匹配到物流模板   code=" + freightExpCode);
            return DEFAULT_FARE;
        }
        if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
            return BigDecimal.ZERO;
        }
        // When no rule was chosen (for example a template fetched by explicit code), the rule is
        // searched by exact match against each comma-separated area, the last match winning. If
        // none matches, the first "100000" rule is used, and the fee is 0 if there is none.
        WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
        // 未匹配到收费规则时按收货区域再找一次，找不到取默认区域
        if (Objects.isNull(expall) && StringUtils.isNotBlank(areaCode)
                && ListUtil.isNotEmpty(wlFreightExp.getFreightExpallList())) {
            for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExp.getFreightExpallList()) {
                String[] arealist = wlFreightExpallDomain.getFreightExpallArea().split(",");
                for (String wlArea : arealist) {
                    if (areaCode.equals(wlArea)) {
                        expall = wlFreightExpallDomain;
                    }
                }
            }
            if (Objects.isNull(expall)) {
                expall = wlFreightExp.getFreightExpallList().stream()
                        .filter(x -> x.getFreightExpallArea().equals("100000")).findFirst().orElse(null);
                if (Objects.isNull(expall)) {
                    return DEFAULT_FARE;
                }
            }
        }
        if (Objects.isNull(expall)) {
            return DEFAULT_FARE;
        }
        // Picks the measure the template charges by: "quantity" or "g" read the request and throw
        // if it is missing; "price" leaves buynums at zero so the price branch below is used; any
        // other valuation returns 0.
        BigDecimal buynums = BigDecimal.ZERO;
        if ("quantity".equals(wlFreightExp.getFreightExpValuation())) {
            if (quantityMap == null) {
                throw new ApiException(SYS_CODE+".getFreightFare.quantity.null", "未获取到数量信息");
            }
            buynums = new BigDecimal(quantityMap.toString());
        } else if ("g".equals(wlFreightExp.getFreightExpValuation())) {
            if (weightMap == null) {
                throw new ApiException(SYS_CODE+".getFreightFare.weight.null", "未获取到重量信息");
            }
            buynums = new BigDecimal(weightMap.toString());
        } else if (!"price".equals(wlFreightExp.getFreightExpValuation())) {
            logger.error(SYS_CODE+".getFreightFare.buynums.null",
                    "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
            return DEFAULT_FARE;
        }
        BigDecimal fare = BigDecimal.ZERO;
        BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());
        if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
            throw new ApiException(SYS_CODE+".getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
        }
        // Example: start "1", postage 10, plus "2", postageplus 3 and quantity 4 — the 3 units
        // beyond start make 1.5 steps, rounded up to 2, so fare = 10 + 2 × 3 = 16. Quantity 1 does
        // not exceed start and pays just 10. With only a price, fare is the plus field when start
        // ≤ price < postage, otherwise 0.
        if (buynums.compareTo(BigDecimal.ZERO) == 1) {
            // 首费 + 超出部分按续量向上取整计费
            fare = expall.getFreightExpallPostage();
            if (vstart.compareTo(buynums) < 0) {
                BigDecimal numu = buynums.subtract(vstart)
                        .divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING);
                fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
            }
        } else if (price.compareTo(BigDecimal.ZERO) == 1 && vstart.compareTo(price) < 1
                && expall.getFreightExpallPostage().compareTo(price) == 1) {
            fare = new BigDecimal(expall.getFreightExpallPlus());
        }
        return fare;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getNewFreightFareByType(String freightTemType, Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            throw new ApiException(SYS_CODE+".getNewFreightFareByType.map.null", "map is null");
        }
        new HashMap<>();
        Map<String, Object> remap = new HashMap<String, Object>();
        String freightExpCode = (String) map.get("freightExpCode");
        String tenantCode = (String) map.get("tenantCode");
        List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
        WlFreightExpReDomain wlFreightExp = checkFreightExpNew(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);
        if (wlFreightExp == null) {
            remap.put("success", true);
            remap.put("msg", "没有配置模板");
            remap.put("wlfree", BigDecimal.ZERO);
            remap.put("oldWlfree", BigDecimal.ZERO);
            remap.put("disfree", BigDecimal.ZERO);
            return remap;
        }
        if (wlFreightExp != null && StringUtils.isBlank(wlFreightExp.getFreightExpCode())) {
            remap.put("success", false);
            remap.put("msg", "不在配送范围内");
            return remap;
        }
        if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
            remap.put("success", true);
            remap.put("msg", "卖家承担费用");
            remap.put("wlfree", BigDecimal.ZERO);
            remap.put("oldWlfree", BigDecimal.ZERO);
            remap.put("disfree", BigDecimal.ZERO);
            return remap;
        }
        WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
        if (null == expall) {
            remap.put("success", false);
            remap.put("msg", "物流模板没有设置费用规则");
            logger.error(SYS_CODE+".getFreightFareByType.expall", "expall is null");
            return remap;
        }
        BigDecimal quantityMap = map.get("quantity") == null ? BigDecimal.ZERO
                : new BigDecimal(map.get("quantity").toString());
        BigDecimal weightMap = map.get("weight") == null ? BigDecimal.ZERO
                : new BigDecimal(map.get("weight").toString());
        BigDecimal price = map.get("price")==null?BigDecimal.ZERO:new BigDecimal(map.get("price").toString());
        BigDecimal buynums = BigDecimal.ZERO;
        if ("quantity".equals(wlFreightExp.getFreightExpValuation())) {
            if (quantityMap == null) {
                throw new ApiException(SYS_CODE+".getFreightFare.quantity.null", "未获取到数量信息");
            }
            buynums = quantityMap;
        } else if ("g".equals(wlFreightExp.getFreightExpValuation())) {
            if (weightMap == null) {
                throw new ApiException(SYS_CODE+".getFreightFare.weight.null", "未获取到重量信息");
            }
            buynums = weightMap;
        } else if ("price".equals(wlFreightExp.getFreightExpValuation()) && price == null) {
            throw new ApiException(SYS_CODE+".getFreightFare.price.null", "未获取到金额信息");
        }
        BigDecimal fare = BigDecimal.ZERO;
        BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());
        if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
            throw new ApiException(SYS_CODE+".getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
        }
        if (buynums.compareTo(BigDecimal.ZERO) == 1) {
            fare = expall.getFreightExpallPostage();
            if (vstart.compareTo(buynums) < 0) {
                BigDecimal numu = buynums.subtract(vstart)
                        .divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING);
                fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
            }
        } else if (price.compareTo(BigDecimal.ZERO) == 1 && vstart.compareTo(price) < 1
                && expall.getFreightExpallPostage().compareTo(price) == 1) {
            fare = new BigDecimal(expall.getFreightExpallPlus());
        }
        // oldWlfree keeps the computed fee; when any no-service group passes checkDis the payable
        // wlfree becomes 0 and disfree takes the whole fee. For example a fee of 16 gives wlfree
        // 0, oldWlfree 16, disfree 16.
        remap.put("success", true);
        remap.put("msg", "");
        remap.put("wlfree", fare);
        remap.put("oldWlfree", fare);
        remap.put("disfree", BigDecimal.ZERO);
        // 满足减免条件时运费全部减免
        if (checkDis(wlFreightExp.getWlFreightExpdisDomainList(), map)) {
            remap.put("wlfree", BigDecimal.ZERO);
            remap.put("disfree", fare);
        }
        return remap;
    }

    @SuppressWarnings("unchecked")
    public BigDecimal getNewFreightFareByType(String freightTemType, Map<String, Object> map, Map<String, Object> remap) {
        if(null == map || map.isEmpty() || null == remap){
            throw new ApiException(SYS_CODE+".getNewFreightFareByType.map.null", "map is null");
        }
        new HashMap<>();
        String freightExpCode = (String) map.get("freightExpCode");
        String tenantCode = (String) map.get("tenantCode");
        BigDecimal price = map.get("price")==null?BigDecimal.ZERO:new BigDecimal(map.get("price").toString());
        BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
        List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
        WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);
        if (wlFreightExp == null) {
            remap.put("success", false);
            remap.put("msg", freightExpCode + "物流模板代码不存在");
            return DEFAULT_FARE;
        }
        if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
            remap.put("success", true);
            remap.put("msg", "卖家承担费用");
            remap.put("wlfree", BigDecimal.ZERO);
            remap.put("disfree", BigDecimal.ZERO);
            return DEFAULT_FARE;
        }
        WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
        if (null == expall) {
            remap.put("success", false);
            remap.put("msg", "物流模板没有设置费用规则");
            logger.error(SYS_CODE+".getFreightFareByType.expall.null", "expall is null");
            return DEFAULT_FARE;
        }
        BigDecimal buynums = BigDecimal.ZERO;
        if ("price".equals(wlFreightExp.getFreightExpValuation())) {
            buynums = price;
            BigDecimal fare = BigDecimal.ZERO;
            if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
                throw new ApiException(SYS_CODE+".getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
            }
            if (buynums.compareTo(BigDecimal.ZERO) == 1) {
                // 0 固定运费，1 按金额百分比
                if ("0".equals(wlFreightExp.getExpressCode())) {
                    fare = expall.getFreightExpallPostage();
                }
                if ("1".equals(wlFreightExp.getExpressCode())) {
                    fare = buynums.multiply(expall.getFreightExpallPostage().divide(BigDecimal.valueOf(100L)));
                }
            }
            return fare;
        }
        logger.error(SYS_CODE+".getFreightFare.buynums.null",
                "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
        return DEFAULT_FARE;
    }

    @Override
    public BigDecimal getPackingFee(Map<String, Object> map) {
        return getFreightFareByType("2", map);
    }

    @Override
    public Map<String, Object> getPackingFeeMark(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            throw new ApiException(SYS_CODE+".getPackingFeeMark.map.null", "map is null");
        }
        String freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_3;
        Object goodsClass = map.get("goodsClass");
        if (null != goodsClass && "mini".equals(goodsClass.toString())) {
            freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_2;
        }
        return getFreightFareMarkByType(freightTemType, map);
    }

    @Override
    public Map<String, Object> getFreightFareMark(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            throw new ApiException(SYS_CODE+".getFreightFareMark.map.null", "map is null");
        }
        String freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_0;
        Object goodsClass = map.get("goodsClass");
        if (null != goodsClass && "o2o".equals(goodsClass.toString())) {
            double stance = makeDistance(map);
            map.put(LogisticsConstants.DISTANCE, stance);
            freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_1;
        }
        return getFreightFareMarkByType(freightTemType, map);
    }

    /**
     * Needs all four coordinates present and non-empty, parsed as doubles; otherwise it throws, so
     * an "o2o" request without both positions fails before any template is read.
     */
    public double makeDistance(Map<String, Object> map) {
        Object lat1 = map.get(LogisticsConstants.LAT1);
        Object lng1 = map.get(LogisticsConstants.LNG1);
        Object lat2 = map.get(LogisticsConstants.LAT2);
        Object lng2 = map.get(LogisticsConstants.LNG2);
        if (null != lat1 && null != lng1 && null != lat2 && null != lng2 && !"".equals(lat1) && !"".equals(lng1)
                && !"".equals(lat2) && !"".equals(lng2)) {
            return getDistance(Double.valueOf(lat1.toString()), Double.valueOf(lng1.toString()),
                    Double.valueOf(lat2.toString()), Double.valueOf(lng2.toString()));
        }
        throw new ApiException(SYS_CODE+".getFreightFareMark.map.null", "用户或门店经纬度为空");
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getFreightFareMarkByType(String freightTemType, Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            throw new ApiException(SYS_CODE+".getFreightFare.map.null", "map is null");
        }
        logger.info("map----" + map.toString() + "freightTemType:" + freightTemType);
        Map<String, Object> hashMap = new HashMap<String, Object>();
        map.put("nowDate", getSysDate());
        String freightExpCode = (String) map.get("freightExpCode");
        String areaCode = (String) map.get("areaCode");
        Object quantityMap = map.get("quantity");
        String unit = (String) map.get("unit");
        // 重量以 kg 传入时换算
        if (StringUtils.isNotBlank(unit) && "kg".equals(unit)) {
            Object weightKg = map.get("weight");
            if (!"".equals(weightKg) && null != weightKg) {
                BigDecimal bigDecWeight = new BigDecimal(weightKg.toString());
                BigDecimal newWeight = bigDecWeight.multiply(new BigDecimal(LogisticsConstants.KG));
                map.put("weight", newWeight);
            }
        }
        Object weightMap = map.get("weight");
        logger.info("weightMap=====" + weightMap);
        String tenantCode = (String) map.get("tenantCode");
        BigDecimal price = map.get("price")==null?BigDecimal.ZERO:new BigDecimal(map.get("price").toString());
        BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
        List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
        if (StringUtils.isBlank(areaCode) && LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(freightTemType)) {
            throw new ApiException(SYS_CODE+".getFreightFare.areaCode.null", "收货地址编号不存在");
        }
        WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);
        if (wlFreightExp == null) {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.info(SYS_CODE, "未匹配到物流模板   code=" + freightExpCode);
            return hashMap;
        }
        if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
            hashMap.put("fare", BigDecimal.ZERO);
            hashMap.put("reMark", "卖家承担");
            return hashMap;
        }
        if (ListUtil.isNotEmpty(wlFreightExp.getWlFreightExpdisDomainList())) {
            hashMap.put("fare", BigDecimal.ZERO);
            hashMap.put("reMark", wlFreightExp.getFreightExpRemark());
            return hashMap;
        }
        WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
        if (null == expall) {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.error(SYS_CODE+".getFreightFareByType.expall.null", "expall is null");
            return hashMap;
        }
        // Besides quantity, weight and price, a template valued by LogisticsConstants.DISTANCE
        // uses the distance in the map, which getFreightFareMark supplies for "o2o" requests. Any
        // other valuation returns a zero fare.
        BigDecimal buynums = BigDecimal.ZERO;
        if ("quantity".equals(wlFreightExp.getFreightExpValuation())) {
            if (quantityMap == null) {
                throw new ApiException(SYS_CODE+".getFreightFare.quantity.null", "未获取到数量信息");
            }
            buynums = new BigDecimal(quantityMap.toString());
        } else if ("g".equals(wlFreightExp.getFreightExpValuation())) {
            if (weightMap == null) {
                throw new ApiException(SYS_CODE+".getFreightFare.weight.null", "未获取到重量信息");
            }
            buynums = new BigDecimal(weightMap.toString());
        } else if ("price".equals(wlFreightExp.getFreightExpValuation())) {
            buynums = price;
        } else {
            if (!LogisticsConstants.DISTANCE.equals(wlFreightExp.getFreightExpValuation())) {
                hashMap.put("fare", DEFAULT_FARE);
                hashMap.put("reMark", "");
                logger.error(SYS_CODE+".getFreightFare.buynums.null",
                        "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
                return hashMap;
            }
            Object obj = map.get(LogisticsConstants.DISTANCE);
            if (obj == null) {
                throw new ApiException(SYS_CODE+".getFreightFare.weight.null", "未获取到实际距离");
            }
            buynums = new BigDecimal(obj.toString());
        }
        // Types other than 2 and 3 use the step formula; types 2 and 3 return the rule's plus
        // field as the fare, as a string rather than a BigDecimal.
        if (!LogisticsConstants.FREIGHT_TEM_TYPE_2.equals(wlFreightExp.getFreightTemType())
                && !LogisticsConstants.FREIGHT_TEM_TYPE_3.equals(wlFreightExp.getFreightTemType())) {
            BigDecimal fare = BigDecimal.ZERO;
            BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());
            if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
                throw new ApiException(SYS_CODE+".getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
            }
            if (buynums.compareTo(BigDecimal.ZERO) == 1) {
                fare = expall.getFreightExpallPostage();
                if (vstart.compareTo(buynums) < 0) {
                    BigDecimal numu = buynums.subtract(vstart)
                            .divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING);
                    fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
                }
            } else if (price.compareTo(BigDecimal.ZERO) == 1 && vstart.compareTo(price) < 1
                    && expall.getFreightExpallPostage().compareTo(price) == 1) {
                fare = new BigDecimal(expall.getFreightExpallPlus());
            }
            hashMap.put("fare", fare);
            hashMap.put("reMark", wlFreightExp.getFreightExpRemark());
            // 货运模板：加上命中标签配置的金额
            if (LogisticsConstants.FREIGHT_TEM_TYPE_1.equals(wlFreightExp.getFreightTemType())
                    && ListUtil.isNotEmpty(wlFreightExp.getWlFreightExptagDomainList())) {
                WlFreightExptagDomain wlFreightExptagDomain = wlFreightExp.getWlFreightExptagDomainList().get(0);
                String moneyValue = wlFreightExptagDomain.getFreightExptagValue2();
                if (StringUtils.isNotBlank(moneyValue)) {
                    fare = fare.add(new BigDecimal(moneyValue));
                }
                hashMap.put("fare", fare);
            }
            return hashMap;
        }
        hashMap.put("fare", expall.getFreightExpallPlus());
        hashMap.put("reMark", wlFreightExp.getFreightExpRemark());
        return hashMap;
    }

    /**
     * Earth radius in kilometres; getDistance multiplies by it and converts the result to metres
     * afterwards.
     */
    private static double EARTH_RADIUS = 6378.137;

    /**
     * Degrees to radians.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    // 两点经纬度间的球面距离，单位米
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double latDiff = radLat1 - radLat2;
        double lngDiff = rad(lng1) - rad(lng2);
        double s = 2.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2.0), 2.0)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lngDiff / 2.0), 2.0)));
        s *= EARTH_RADIUS;
        s = Math.round(s * 10000.0) / 10000.0;
        s *= 1000.0;
        return s;
    }

    /**
     * Prints the distance between two fixed coordinate pairs.
     */
    public static void main1(String[] args) {
        double distance = getDistance(29.490295, 106.486654, 29.615467, 106.581515);
        System.out.println(distance);
    }
}
