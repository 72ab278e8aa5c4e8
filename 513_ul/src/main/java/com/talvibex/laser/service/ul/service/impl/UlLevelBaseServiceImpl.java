/*
 * Copies the default tenant's user-level templates into a target tenant that has no levels yet.
 * saveInitializationByUser builds a parameter map from the user info and from flag settings read
 * through SupDisUtil, then calls saveUlLevelInitialization. That method picks the templates,
 * clones each level with its level-list entries through makeLevelDomain, and saves it. It then
 * copies the template's rules under the new level code and calls the internal
 * "ur.userrule.saveUrByDefault" service with the cloned list entries. Outcomes are reported as the
 * strings "success" or "error", or as a thrown ApiException.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.domain.UlLevelDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelRuleDomain;
import com.talvibex.laser.service.ul.domain.UmUserDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelList;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import com.talvibex.laser.service.ul.service.UlLevelBaseService;
import com.talvibex.laser.service.ul.service.UlLevelRuleService;
import com.talvibex.laser.service.ul.service.UlLevelService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public class UlLevelBaseServiceImpl  extends BaseServiceImpl implements UlLevelBaseService{
    
	/**
	 * Prefix for every log key and ApiException code raised here.
	 */
	private static final String SYS_CODE = "ul.UlLevelBaseServiceImpl";
	
	
	/**
	 * Injected through the setter below and used for level and level-list queries and saves, so it
	 * must be set before any save method runs.
	 */
	private UlLevelService ulLevelService;
	
	
	private UlLevelRuleService ulLevelRuleService;
	
	
	
	public void setUlLevelService(UlLevelService ulLevelService) {
		this.ulLevelService = ulLevelService;
	}


	public void setUlLevelRuleService(UlLevelRuleService ulLevelRuleService) {
		this.ulLevelRuleService = ulLevelRuleService;
	}


	@Override
	public String saveUlLevelInitialization(Map<String, Object> map) throws ApiException {
		// Bad input is answered with "error" rather than an exception; tenantCode is the one key
		// the later steps require.
		if(MapUtils.isEmpty(map) || null==map.get("tenantCode")){
    		logger.error(SYS_CODE+".saveUlLevelInitialization",String.valueOf(map));
    		return "error";
    	}
		// The whole input map serves as the filter, so a tenant that already has matching levels
		// returns "success" without copying anything.
		QueryResult<UlLevel> qulist=ulLevelService.queryUlLevelPage(map);
    	if(null != qulist && ListUtil.isNotEmpty(qulist.getList())){
    		return "success";
    	}
    	Map<String,Object> parem=new HashMap<String,Object>();
    	// Templates always come from the default tenant "00000000", whatever tenant is being
    	// initialised.
    	parem.put("tenantCode", "00000000");//系统默认的
    	if(null!=map.get("levelUserqua")){
    		parem.put("levelUserqua", map.get("levelUserqua"));
    	}
    	qulist=ulLevelService.queryUlLevelPage(parem);
    	// Fallback: if levelUserqua "A" matches no template, the query is repeated without it and
    	// every default level is used.
    	if(null == qulist || ListUtil.isEmpty(qulist.getList())){
    		//去掉userQua 在进行查询
    		parem.remove("levelUserqua");
    		qulist = ulLevelService.queryUlLevelPage(parem);
    	}
    	
    	if(null == qulist || ListUtil.isEmpty(qulist.getList())){
    		logger.error(SYS_CODE+".saveUlLevelInitialization.ulLevels",map.toString());
    		return "error";
    	}
    	String code ="";
		// Each template is saved in turn, and code receives the new level's code returned by
		// saveUlLevel.
		for(UlLevel ulLevel:qulist.getList()){
			
			UlLevelDomain ulLevelDomain= makeLevelDomain(ulLevel,map);
			code=ulLevelService.saveUlLevel(ulLevelDomain);
			// The template's rules are copied under the new code and the target tenant; the
			// returned list is not used.
			queryUlLevelRuleModelPage(ulLevel,code,(String)map.get("tenantCode"));
			Map<String, Object> paramMap = new HashMap<String, Object>();
			// This is the list built by makeLevelDomain, with levelCode cleared and tenantCode
			// replaced.
			paramMap.put("ulLevelListList", JsonUtil.buildNonNullBinder().toJson(ulLevelDomain.getUlLevelListReDomainList()));
			String s=this.internalInvoke("ur.userrule.saveUrByDefault", paramMap);//拉规则
			// Anything other than exactly "success" stops the loop with an exception naming the
			// template's level code.
			if (StringUtils.isBlank(s) || !"success".equals(s)) {
				throw new ApiException(SYS_CODE + ".saveUlLevelInitialization.s", ulLevel.getLevelCode());
			}
		}
		return "success";
	
	}

	/**
	 * Builds the copy of one template. It returns null only when the map is empty or lacks
	 * tenantCode, which the caller has already ruled out.
	 */
	private UlLevelDomain makeLevelDomain(UlLevel ulLevel, Map<String, Object> map) {
		if(null == ulLevel || MapUtils.isEmpty(map) || null==map.get("tenantCode")){
			return null;
		}
		UlLevelDomain ulLevelDomain=new UlLevelDomain();
    	try {
			BeanUtils.copyAllPropertys(ulLevelDomain, ulLevel);
			// The map is copied second, so its entries overwrite same-named template properties.
			BeanUtils.copyAllPropertys(ulLevelDomain, map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePackageList.e",e);
		}
    	// Id and code are cleared so the saved level is not tied to the template's identity.
    	ulLevelDomain.setLevelId(null);
    	ulLevelDomain.setLevelCode(null);
    	if(null!=map.get("tenantCode")){
    		ulLevelDomain.setTenantCode(map.get("tenantCode").toString());//租户
    	}
    	if(null!=map.get("goodsClass")){
    		ulLevelDomain.setGoodsClass(map.get("goodsClass").toString());//商品分类
    	}
    	// Member and channel fields are each set only as a pair, when both values are present.
    	if(null!=map.get("memberMcode") && null!=map.get("memberMname") ){
    		ulLevelDomain.setMemberMcode(map.get("memberMcode").toString());//主体会员id
    		ulLevelDomain.setMemberMname(map.get("memberMname").toString());//会员名称
    	}
    	if(null!=map.get("channelCode") && null!=map.get("channelName") ){
    		ulLevelDomain.setChannelCode(map.get("channelCode").toString());
    		ulLevelDomain.setChannelName(map.get("channelName").toString());
    	}
    	Map<String, Object> listmap=new HashMap<String, Object>();
    	// List entries are looked up by the template's tenant and code, not the target's.
    	listmap.put("tenantCode",ulLevel.getTenantCode());
    	listmap.put("levelCode",ulLevel.getLevelCode());
    	QueryResult<UlLevelList> rlist=ulLevelService.queryUlLevelListPage(listmap);
    	if(null != rlist && ListUtil.isNotEmpty(rlist.getList())){
    		List<UlLevelListReDomain> ulLevelListReDomainList=new ArrayList<UlLevelListReDomain>();
    		for(UlLevelList ulLevelList:rlist.getList()){
    			UlLevelListReDomain ulLevelListDomain=new UlLevelListReDomain();
    			try {
					BeanUtils.copyAllPropertys(ulLevelListDomain, ulLevelList);
				} catch (Exception e) {}
    			// Identity, state and timestamps of the template entry are cleared, and the entry
    			// is re-tagged with the target tenant.
    			ulLevelListDomain.setLevelCode(null);
    			ulLevelListDomain.setLevelListCode(null);
    			ulLevelListDomain.setLevelListId(null);
    			ulLevelListDomain.setDataState(null);
    			ulLevelListDomain.setGmtCreate(null);
    			ulLevelListDomain.setGmtModified(null);
    			ulLevelListDomain.setTenantCode(map.get("tenantCode").toString());
    			ulLevelListReDomainList.add(ulLevelListDomain);
    		}
    		ulLevelDomain.setUlLevelListReDomainList(ulLevelListReDomainList);
    	}
		return ulLevelDomain;
	}

	/**
	 * Unlike makeLevelDomain, this copy clears only the list id and code, keeping the template's
	 * levelCode and tenantCode.
	 */
	private UlLevelListReDomain makeUlLevelListReDomain(UlLevelList ulLevelList) {
		if(null == ulLevelList){
			return null;
		}
		UlLevelListReDomain ulLevelListReDomain=new UlLevelListReDomain();
		try {
			BeanUtils.copyAllPropertys(ulLevelListReDomain, ulLevelList);
			ulLevelListReDomain.setLevelListId(null);
			ulLevelListReDomain.setLevelListCode(null);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePackageList.e",e);
		}
		return ulLevelListReDomain;
	}
	/**
	 * Copies a rule and clears its id and code; the caller supplies the new levelCode and
	 * tenantCode.
	 */
	private UlLevelRuleDomain makeUlLevelRuleReDomain(UlLevelRule levelRule) {
		if(null == levelRule){
			return null;
		}
		UlLevelRuleDomain ulLevelRuleDomain=new UlLevelRuleDomain();
		try {
			BeanUtils.copyAllPropertys(ulLevelRuleDomain, levelRule);
			ulLevelRuleDomain.setLevelRuleId(null);
			ulLevelRuleDomain.setLevelRuleCode(null);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePackageList.e",e);
		}
		return ulLevelRuleDomain;
	}
    /**
     * Returns null when the template level has no list entries, otherwise one copied entry per
     * row.
     */
    public List<UlLevelListReDomain> queryUlLevelModelPage(UlLevel ulLevel){
    	
    	Map<String, Object> map = new HashMap<String, Object>();
    	
    	map.put("tenantCode",ulLevel.getTenantCode());
    	map.put("levelCode",ulLevel.getLevelCode());
    	QueryResult<UlLevelList> ulLevelLists=ulLevelService.queryUlLevelListPage(map);
    	if(null == ulLevelLists || ListUtil.isEmpty(ulLevelLists.getList())){
    		return null ;
    	}
    	List<UlLevelListReDomain> ulLevelListReDomains =new ArrayList<UlLevelListReDomain>();
    	
    	for(UlLevelList ulLevelList:ulLevelLists.getList()){
    		ulLevelListReDomains.add(makeUlLevelListReDomain(ulLevelList));
    	}
    	return ulLevelListReDomains ;
    	
    }
    /**
     * Saves a copy of every rule of the template level, re-pointed to code and tenantCode, and
     * always returns null.
     */
    public List<UlLevelRuleDomain> queryUlLevelRuleModelPage(UlLevel ulLevel,String code,String tenantCode){
    	
    	Map<String, Object> map = new HashMap<String, Object>();
    	
    	map.put("tenantCode",ulLevel.getTenantCode());
    	map.put("levelCode",ulLevel.getLevelCode());
    	QueryResult<UlLevelRule> ulLevelRules=ulLevelRuleService.queryUlLevelRulePage(map);
    	ulLevelRules=ulLevelRuleService.queryUlLevelRulePage(map);
    	if(null == ulLevelRules || ListUtil.isEmpty(ulLevelRules.getList())){
    		return null ;
    	}
    	for(UlLevelRule levelRule:ulLevelRules.getList()){
    		UlLevelRuleDomain ulLevelRuleDomain= makeUlLevelRuleReDomain(levelRule);
    		// This line would throw if makeUlLevelRuleReDomain returned null, but it never does
    		// for the non-null rules in the list.
    		ulLevelRuleDomain.setLevelCode(code);
    		ulLevelRuleDomain.setTenantCode(tenantCode);
    		ulLevelRuleService.saveUlLevelRule(ulLevelRuleDomain);
    	}
    	return null ;
    	
    }
	/**
	 * Derives the initialisation map from the user info. The member name is filled from
	 * companyCode, and tenantCode must be present for the later call to proceed.
	 */
	@Override
	public String saveInitializationByUser(	UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) throws ApiException {
		if(null==umUserinfo){
			return "error";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberMcode",umUserinfo.getUserinfoCode());
		map.put("memberMname",umUserinfo.getCompanyCode());
		map.put("tenantCode",umUserinfo.getTenantCode());
		
		// Goods class is added only when non-blank, and the channel only when both its code and
		// name are non-blank.
		String goodsClass=getUrl(umUserinfo.getTenantCode(), "ul_goodsClass", "ul_goodsClass");
		if(StringUtils.isNotBlank(goodsClass)){
			map.put("goodsClass",goodsClass);
		}
		
		String channelCode=getUrl(umUserinfo.getTenantCode(), "ul_channelCode", "ul_channelCode");
		String channelName=getUrl(umUserinfo.getTenantCode(), "ul_channelName", "ul_channelName");
		if(StringUtils.isNotBlank(channelCode) && StringUtils.isNotBlank(channelName)  ){
			map.put("channelCode",channelCode );
			map.put("channelName",channelName );
		}
		return 	saveUlLevelInitialization(map);
	}
	
	/**
	 * Reads a flag setting from the "DdFalgSetting-key" hash. For tenant "T1" and "ul_goodsClass",
	 * the field is "T1-ul_goodsClass-ul_goodsClass". It returns null if any argument is blank.
	 */
	private String getUrl(String tenantCode,String flagSettingType,String flagSettingCode){
		
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value=SupDisUtil.getMap("DdFalgSetting-key", field);
		// If the tenant has no value, the same field under the default tenant "00000000" is tried,
		// and that result (possibly blank) is returned.
		if(StringUtils.isBlank(value)){
			field = "00000000".concat("-").concat(flagSettingType)
        			.concat("-").concat(flagSettingCode);
    		value = SupDisUtil.getMap("DdFalgSetting-key", field);
		}
		logger.error(SYS_CODE+".getUrl",value);
		return value;
		
	}
	

}
