package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmPtaskService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * This service builds the cached view of a promotion and the per-goods promotion lists from the
 * promotion's condition, discount, range, target, terminal, channel, supplier and member rows.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService{
	 private PmPromotionTargetlistService pmPromotionTargetlistService;
	 private PmPromotionTerminalService pmPromotionTerminalService;
	 private PmPromotionRangelistService pmPromotionRangelistService;
	 private PmPromotionConditionService pmPromotionConditionService;
	 private PmPromotionDiscountService pmPromotionDiscountService;
	 private PmPromotionDiscountlistService pmPromotionDiscountlistService;
	 private PmPromotionDisService pmPromotionDisService;
	 private PmPromotionMemService pmPromotionMemService;
	 private PmPromotionSupService pmPromotionSupService;
	 
	    /**
	     * 加载促销相关信息到缓存
	     * @param pmPromotionInDomain
	     */
	    private void loadInDomainCache(PmPromotionInDomain pmPromotionInDomain){
	    	if(null==pmPromotionInDomain)
	    		return;
	    	// A missing origin is stored back as 0, so the cached domain never carries null here.
	    	if(null==pmPromotionInDomain.getPromotionOrgin()){
	    		pmPromotionInDomain.setPromotionOrgin(0);
	    	}
	    	// A promotion with origin 2 is never cached. The return comes before any query or
	    	// cache write.
	    	if(2==pmPromotionInDomain.getPromotionOrgin()){
	    		return;
	    	}
	    	QueryResult<PmPromotionCondition> qconditionList;
	    	QueryResult<PmPromotionRangelist> qrangeList;
	    	QueryResult<PmPromotionTargetlist> qtargetList;
	    	QueryResult<PmPromotionTerminal> qterminalList;
	    	QueryResult<PmPromotionDiscount> qdiscontList;
	    	QueryResult<PmPromotionDiscountlist> qlist;
	    	QueryResult<PmPromotionDis> qpromotionDisList;
	    	QueryResult<PmPromotionSup> qpromotionSupList;
	    	QueryResult<PmPromotionMem> qpomotionMemlList;
	    	
	    	Map<String, Object> map=new HashMap<String, Object>();
	    	map.put("tenantCode", pmPromotionInDomain.getTenantCode());
	    	map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
	    	
	    	// cacheKey is promotionCode-tenantCode, for example P1-T1, and all the per-part caches
	    	// below are keyed by it.
	    	String cacheKey=pmPromotionInDomain.getPromotionCode()+ "-"
            + pmPromotionInDomain.getTenantCode();
	    	//条件
	    	qconditionList = pmPromotionConditionService.queryPromotionConditionPage(map);
	    	if (null != qconditionList && ListUtil.isNotEmpty(qconditionList.getList())) {
	    		DisUtil.setMapVer("pm-promotion_condition", cacheKey, 
	                    JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
	    		DisUtil.setVer("pm-promotion_condition-"+cacheKey,
	                    JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
	        	
	        }
	    	
	    	//优惠
	    	map.put("order", true);
	    	// The discounts are ordered by DISC_START ascending, so get(0) below is the
	    	// earliest-starting one. Its fields are copied onto the domain.
	    	map.put("orderStr", "DISC_START asc");
	    	qdiscontList = pmPromotionDiscountService.queryPromotionDiscountPage(map);
	    	if (null != qdiscontList && ListUtil.isNotEmpty(qdiscontList.getList())) {
	    		pmPromotionInDomain.setDiscType(qdiscontList.getList().get(0).getDiscType());
	    		pmPromotionInDomain.setDiscName(qdiscontList.getList().get(0).getDiscName());
	    		pmPromotionInDomain.setDiscAmount(qdiscontList.getList().get(0).getDiscAmount());
	    		pmPromotionInDomain.setDiscStart(qdiscontList.getList().get(0).getDiscStart());
	    		pmPromotionInDomain.setDiscEnd(qdiscontList.getList().get(0).getDiscEnd());
	    		DisUtil.setMapVer("pm-promotion_discount", cacheKey, 
	                    JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
	    		DisUtil.setVer("pm-promotion_discount-"+cacheKey, 
                        JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
	    		
	    		for (PmPromotionDiscount pmPromotionDiscount:qdiscontList.getList()) {
	    			
	    			// ppdCode is added for this one query and removed right after. Otherwise it
	    			// would filter the range, target, terminal and later queries that reuse the
	    			// same map.
	    			map.put("ppdCode", pmPromotionDiscount.getPpdCode());
	    			qlist = pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
	    			map.remove("ppdCode");
	    	    	if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
	    	    		String cke="";
	                    cke=  cacheKey+ "-"
	                             + pmPromotionDiscount.getPpdCode();
	                    List<PmPromotionDiscountlist> alist = new ArrayList<PmPromotionDiscountlist>();
	                    for (PmPromotionDiscountlist pmPromotionDiscountlist : qlist.getList()) {
	                        alist.add(pmPromotionDiscountlist);	 
	                    }
	                    DisUtil.setMapVer("pm-promotion_discountlist", cke, JsonUtil.buildNormalBinder().toJson(alist));
	                    DisUtil.setVer("pm-promotion_discountlist-"+cke, JsonUtil.buildNormalBinder().toJson(alist));
	                	
	    	        }
	    		}
	    		
	    		    	
	        	
	        }
	    	// The ordering keys are removed so they do not carry into the queries that follow.
	    	map.remove("order");
	    	map.remove("orderStr");
	    	//范围
	    	qrangeList = pmPromotionRangelistService.queryPromotionRangelistPage(map);
	    	if (null != qrangeList && ListUtil.isNotEmpty(qrangeList.getList())) {
	    		String rangeCodeStr="";
	    		Map<String, String> rmap=new HashMap<String, String>();
	    		String key="";
	    		for (PmPromotionRangelist pmPromotionRangelist:qrangeList.getList()) {
	    			if(StringUtils.isBlank(pmPromotionRangelist.getPprlTerm())){
	    				pmPromotionRangelist.setPprlTerm("=");
	    			}
	    			// Range codes are grouped by opurl and term, with a blank term counted as "=".
	    			// For example, opurl A with codes R1 and R2 and no term gives
	    			// {"A-=":"|R1|R2|"}. The leading and trailing "|" let a "|code|" substring
	    			// test match whole codes only.
	    			key=pmPromotionRangelist.getPprlOpurl()+"-"+pmPromotionRangelist.getPprlTerm();
	    			rangeCodeStr=rmap.get(key);
	    			if(StringUtils.isBlank(rangeCodeStr)){
	    				rangeCodeStr="|";
	    			}
	    			rangeCodeStr+=pmPromotionRangelist.getRangeCode()+"|";
	    			
	    			rmap.put(key, rangeCodeStr);
	    		}
	    		pmPromotionInDomain.setRangeCode(JsonUtil.buildNormalBinder().toJson(rmap));
	    		
	    		DisUtil.setMapVer("pm-promotion_rangelist", cacheKey, 
	                    JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
	    		DisUtil.setVer("pm-promotion_rangelist-"+cacheKey, 
                        JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
	    		
	    		// This runs only when the promotion has range rows, so a promotion with no ranges
	    		// never reaches the goods cache.
	    		uodateGoodsCache(pmPromotionInDomain,qrangeList.getList());
	    		
	        }
	    	
	    	//目标
	    	int targetType=pmPromotionInDomain.getTargetType();
	    	// Target type 0 skips the target lookup, and targetCode stays as it came in.
	    	if(targetType!=PromotionConstants.TARGET_TYPE_0 ){
	    		qtargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
		    	if (null != qtargetList && ListUtil.isNotEmpty(qtargetList.getList())) {
		    		
		    		String targetStr="|";
		    		Map<String, String> rmap=new HashMap<String, String>();
		    		String key="";
		    		for (PmPromotionTargetlist pmPromotionTargetlist:qtargetList.getList()) {
		    			if(StringUtils.isBlank(pmPromotionTargetlist.getPprlTerm())){
		    				pmPromotionTargetlist.setPprlTerm("=");
		    			}
		    			// Targets use the same grouping as ranges, keyed by pptlType and term,
		    			// with blank terms treated as "=".
		    			key=pmPromotionTargetlist.getPptlType()+"-"+pmPromotionTargetlist.getPprlTerm();
		    			targetStr=rmap.get(key);
		    			if(StringUtils.isBlank(targetStr)){
		    				targetStr="|";
		    			}
		    			targetStr+=pmPromotionTargetlist.getTargetCode()+"|";
		    			rmap.put(key, targetStr);
		    		}
		    		pmPromotionInDomain.setTargetCode(JsonUtil.buildNormalBinder().toJson(rmap));
		    		pmPromotionInDomain.setPmPromotionTargetlistList(qtargetList.getList());
		    		
		    		
		    		DisUtil.setMapVer("pm-promotion_targetlist", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
		    		DisUtil.setVer("pm-promotion_targetlist-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
		    		
		    		
		        }
	    	}
	    	//终端
	    	if(null!= pmPromotionInDomain.getPromotionTer()&&pmPromotionInDomain.getPromotionTer().intValue()==1){
	    		qterminalList = pmPromotionTerminalService.queryPromotionTerminalPage(map);
		    	if (null != qterminalList && ListUtil.isNotEmpty(qterminalList.getList())) {
		    		// The string is "|"-delimited on both ends, for example "|T1|T2|", and the
		    		// same holds for channel, supplier and member strings.
		    		String terminalTypeStr="|";
		    		for (PmPromotionTerminal pmPromotionTerminal:qterminalList.getList()) {
		    			terminalTypeStr+=pmPromotionTerminal.getTerminalType() +"|";
		    		}
		    		pmPromotionInDomain.setPromotionTerstr(terminalTypeStr);
		    		
		    		DisUtil.setMapVer("pm-promotion_terminal", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
		    		DisUtil.setVer("pm-promotion_terminal-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
		    		
		        }
	    	}
	    	//促销门店渠道
	    	if(null!= pmPromotionInDomain.getPromotionDis()&&pmPromotionInDomain.getPromotionDis().intValue()==1){
	    		qpromotionDisList = pmPromotionDisService.queryPromotionDisPage(map);
		    	if (null != qpromotionDisList && ListUtil.isNotEmpty(qpromotionDisList.getList())) {
		    		String promotionDisStr="|";
		    		for (PmPromotionDis pmPromotionDis:qpromotionDisList.getList()) {
		    			promotionDisStr+=pmPromotionDis.getChannelCode() +"|";
		    		}
		    		pmPromotionInDomain.setChannelDiscode(promotionDisStr);
		    		
		    		DisUtil.setMapVer("pm-promotion_dis", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
		    		DisUtil.setVer("pm-promotion_dis-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
		    		
		        }
	    	}
	    	//供应商促销
	    	if(null!= pmPromotionInDomain.getPromotionSup()&&pmPromotionInDomain.getPromotionSup().intValue()==1){
	    		qpromotionSupList = pmPromotionSupService.queryPromotionSupPage(map);
		    	if (null != qpromotionSupList && ListUtil.isNotEmpty(qpromotionSupList.getList())) {
		    		String promotionSupStr="|";
		    		for (PmPromotionSup pmPromotionSup:qpromotionSupList.getList()) {
		    			promotionSupStr+=pmPromotionSup.getPpsupMemcode() +"|";
		    		}
		    		pmPromotionInDomain.setPpsupMemcode(promotionSupStr);
		    		
		    		DisUtil.setMapVer("pm-promotion_sup", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
		    		DisUtil.setVer("pm-promotion_sup-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
		    		
		        }
	    	}
	    	//会员促销
	    	String promotionInListKey=pmPromotionInDomain.getTenantCode()+"-"+pmPromotionInDomain.getPromotionInType();
	    	// A blank member class is keyed as "all".
	    	String memberCcode=(StringUtils.isBlank(pmPromotionInDomain.getMemberCcode())?"all":pmPromotionInDomain.getMemberCcode());
	    	if(null!= pmPromotionInDomain.getPromotionMem()&&pmPromotionInDomain.getPromotionMem().intValue()==1){
	    		qpomotionMemlList = pmPromotionMemService.queryPromotionMemPage(map);
		    	if (null != qpomotionMemlList && ListUtil.isNotEmpty(qpomotionMemlList.getList())) {
		    		String pomotionMemStr="|";
		    		String customerCode="all";
		    		for (PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()) {
		    			// customerCode depends only on the domain, so it is the same for every
		    			// member row.
		    			if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
		    				customerCode=pmPromotionInDomain.getChannelCode();
		    			}
		    			pomotionMemStr+=pmPromotionMem.getPpmemMemcode()+"|";
		    			// Each member gets its own in-list key of the form
		    			// tenant-inType-memcode-customer-memberCcode.
		    			updateInListCache(pmPromotionInDomain,promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+customerCode+"-"+memberCcode);
		    			
		        	}
		    		pmPromotionInDomain.setPpmemMemcode(pomotionMemStr);
		    		DisUtil.setMapVer("pm-promotion_mem", cacheKey, 
		                    JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
		    		DisUtil.setVer("pm-promotion_mem-"+cacheKey, 
	                        JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
		    		
		        }
	    	}else{
	    		String customerCode="all";
	    		if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
    				customerCode=pmPromotionInDomain.getChannelCode();
    			}
	    		// Without member restriction, one key with memcode "all" is written instead of one
	    		// per member.
	    		promotionInListKey=promotionInListKey+"-"+"all"+"-"+customerCode+"-"+memberCcode;
	    		updateInListCache(pmPromotionInDomain,promotionInListKey);
	    	}
	    	
	    	Map<String, Object> sendMap = new HashMap<String, Object>();
	    	sendMap.put("promotionCode", pmPromotionInDomain.getPromotionCode());
	    	sendMap.put("tenantCode", pmPromotionInDomain.getTenantCode());
	    	sendMap.put("dataState", 0);
	    	List<Map<String, Object>> maps = getPmUserCouponsendService().queryPmGroupUsageStatistics(sendMap);
	        if (ListUtil.isNotEmpty(maps)) {
	        	for (Map<String, Object> objectMap : maps) {
	        		Object memberBcode = objectMap.get("memberBcode");
	        		Object countNum = objectMap.get("countNum");
	        		// The hash is promotionCode-tenantCode, the field is memberBcode, and the
	        		// value is the count. A null field or count is stored as the text "null".
	        		DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode(), String.valueOf(memberBcode), String.valueOf(countNum));
	        	}
	        }
	        
	        List<Map<String,Object>> countRangeMaps = getPmUserCouponsendService().queryPmGroupUsageRangeStatistics(sendMap);
	        if(ListUtil.isNotEmpty(countRangeMaps)){
	        	for(Map<String, Object> objectMap : countRangeMaps){
	        		Object memberBcode = objectMap.get("memberBcode");
	        		Object countNum = objectMap.get("countNum");
	        		Object usercouponOcode2 = objectMap.get("usercouponOcode2");
	        		// The same counts are also grouped per usercouponOcode2, under
	        		// promotionCode-tenantCode-ocode2.
	        		DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode() + "-" +
	        		String.valueOf(usercouponOcode2), String.valueOf(memberBcode), String.valueOf(countNum));
	        	}
	        }
	    	
	    	//销售任务
	    	List<PmPtaskReDomain> pmPtaskList = pmPtaskService.queryPtaskReDomain(sendMap);
	    	if(null != pmPtaskList && ListUtil.isNotEmpty(pmPtaskList)){
	    		DisUtil.setMapVer("pm-promotion_ptask", cacheKey,
	                    JsonUtil.buildNormalBinder().toJson(pmPtaskList));
	    	}
	    	

	    	// The promotion itself is written last, so it carries every derived field set above
	    	// (disc*, rangeCode, targetCode, the terminal, channel, supplier and member strings).
	    	DisUtil.setMapVer("pm-promotion", cacheKey,
                    JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
    		DisUtil.setVer("pm-promotion-"+cacheKey,
                    JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
    		// cache_pm_key maps each cacheKey to the key of its promotion entry, so the cached
    		// promotions can be listed.
    		DisUtil.setMap("cache_pm_key", cacheKey, "pm-promotion-"
        		    + cacheKey);
        	
	    }
	    
	    /**
	     * 
	    * @param pmPromotionRangelistList
	    * @describe 排序
	     */
	    private void sortPmPromotionRangelist(List<PmPromotionRangelist> pmPromotionRangelistList) {
	    	// An empty or null list is left untouched.
	    	if (ListUtil.isEmpty(pmPromotionRangelistList)) {
	            return;
	        }
	    	 Collections.sort(pmPromotionRangelistList, new Comparator<PmPromotionRangelist>() {
	    		@Override
	            public int compare(PmPromotionRangelist arg0, PmPromotionRangelist arg1) {
	                return arg0.getRangeCode().compareTo(arg1.getRangeCode());
	            }
	    	 });
	    }
	    
	    /**
	     * glock is static, so it serialises goods cache updates only within this JVM. The setnx
	     * lock covers other processes.
	     */
	    private static Object glock = new Object();
	    
	    /**
	     * This is set through setPmPtaskService and used for the sales task cache in
	     * loadInDomainCache.
	     */
	    PmPtaskService pmPtaskService;
	    /**
	     * 
	    * @describe 巡查跟新有序的缓存
	     */
	    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain , List<PmPromotionRangelist> pmPromotionRangelistList) {
	    	// Sorting by range code makes every caller take the per-range setnx locks in the same
	    	// order.
	    	sortPmPromotionRangelist(pmPromotionRangelistList);
	    	synchronized (glock) {
		    	if(PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
		    		uodateGoodsCache(pmPromotionInDomain, null, 0,true);
		    	}else{
		    		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
		    			return ;
		    		}
		    		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
		    			uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0, true);
		    		}
		    	}

	    	}
	    }
	    
	    /**巡查拿有序的缓存
	     * @param pmPromotionInDomain
	     * @param pmPromotionRangelistList
	     */
	    private void delGoodsCache(PmPromotionInDomain pmPromotionInDomain , List<PmPromotionRangelist> pmPromotionRangelistList){
	    	// Nothing is removed for a null domain or an empty range list, even for range type 0.
	    	if ( null == pmPromotionInDomain || ListUtil.isEmpty(pmPromotionRangelistList)) {
	    		return ;
	    	}
	    	
	    	sortPmPromotionRangelist(pmPromotionRangelistList);
	    	synchronized (glock) {
		    	if(PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
		    		uodateGoodsCache(pmPromotionInDomain, null, 0, false);
		    	}else{
		    		if (ListUtil.isEmpty(pmPromotionRangelistList)) {
		    			return ;
		    		}
		    		for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
		    			uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, 0, false);
		    		}
		    	}

	    	}
	    }
	    
	    /**
	     * 
	    * @describe 更新商品缓存
	     * @param pmPromotionInDomain
	     * @param pmPromotionRangelist
	     * @param c
	     * @param del true 删除 ，false 添加
	     */
	    private void uodateGoodsCache(PmPromotionInDomain pmPromotionInDomain , PmPromotionRangelist pmPromotionRangelist, int c, boolean del) {
	    	
	    	// A null domain is ignored. A non-zero range type with a null range row is not guarded
	    	// here.
	    	if (null == pmPromotionInDomain ) {
	    		return ;
	    	}
	    	String promotionInListKey = "";
	    	if(PromotionConstants.RANGE_TYPE_0.equals(pmPromotionInDomain.getRangeType())){
	    		promotionInListKey = PromotionConstants.RANGE_TYPE_0 +"-all";
	    	}else{
	    		// The key is always prefixed with RANGE_TYPE_0 whatever the range type. For
	    		// example, range code R1 gives RANGE_TYPE_0 + "-R1", and range type 0 gives
	    		// RANGE_TYPE_0 + "-all".
	    		promotionInListKey = PromotionConstants.RANGE_TYPE_0 + "-" + pmPromotionRangelist.getRangeCode();
	    	}
	    	// A per-key lock is taken with setnx and a short expiry of 2, so that other processes
	    	// writing the same goods list wait. If the expiry passes first, the lock is released
	    	// even when the holder never reaches the del below.
	    	boolean flag = DisUtil.setnx("cache_goods-xh-"+promotionInListKey, promotionInListKey, 2);
	    	if (!flag) {
	    		// This gives up after 100 failed tries and throws so the caller's work is rolled
	    		// back. Each retry sleeps a random 100–500 ms, so a caller can wait up to about 50
	    		// s in total before the exception.
	    		if (c == 100) {
	    			throw new ApiException("获取锁失败，数据回滚");
	    		}
	    		try {
					// The random delay staggers competing callers so they do not all retry at the
					// same moment.
					Thread.sleep(ThreadLocalRandom.current().nextLong(100, 500));
				} catch (InterruptedException e) {
					throw new ApiException("线程错误，数据回滚");
				}
	    		// The retry recurses with c+1 and returns at once, so only the call that gets the
	    		// lock goes on to touch the list.
	    		uodateGoodsCache(pmPromotionInDomain, pmPromotionRangelist, c+1, del);
	    		return ;
	    	}
	    	// The goods index entry is registered before the list is written when adding. When
	    	// deleting, it is removed only afterwards (see below).
	    	if (!del) {
		    	DisUtil.setMap("cache_goods_key", promotionInListKey,
	                    "cache_goods-" + promotionInListKey);
	    	}
	    	
	    	
	    	String listStr = DisUtil.getRemot("cache_goods-" + promotionInListKey);
	    	List<PmPromotionInDomain> inList = null;
	    	// A stored value equal to the key itself is treated as "no list yet", the same as a
	    	// blank value.
	    	if (StringUtils.isNotBlank(listStr) && !StringUtils.equals(listStr, promotionInListKey)) {
	    		inList = JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
	    	} 
	    	if (null == inList) {
	    		inList = new ArrayList<PmPromotionInDomain>();
	    	}
	    	if (del) {
	    		if (ListUtil.isNotEmpty(inList)) {
	    			List<PmPromotionInDomain> newinList = new ArrayList<PmPromotionInDomain>();
		    		for (PmPromotionInDomain inpm : inList) {
		    			// Every entry with the same promotion code is dropped, not just the first.
		    			// Duplicates added earlier are removed in one pass.
		    			if (!inpm.getPromotionCode().equals(pmPromotionInDomain.getPromotionCode())) {
		    				newinList.add(inpm);
		    			}
		    		}
		    		inList = newinList;
	    		}
	    	} else {
		    	inList.add(pmPromotionInDomain);
	    	}
	    	// The list is re-sorted on both add and remove, so readers always get it in sortPm
	    	// order.
	    	sortPm(inList);
	    	DisUtil.set("cache_goods-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
	    	// The lock is released only after the new list is written. An exception during the
	    	// write leaves the key locked until its expiry.
	    	DisUtil.del("cache_goods-xh-" + promotionInListKey);
	    	
	    	if (del) {
		    	// The index entry is removed only after the list has been rewritten without this
		    	// promotion.
		    	DisUtil.delMap("cache_goods_key", new String[]{promotionInListKey});
	    	}
	    	return;
	    }
	   
	    public void setPmPtaskService(PmPtaskService pmPtaskService) {
			this.pmPtaskService = pmPtaskService;
		}
}
