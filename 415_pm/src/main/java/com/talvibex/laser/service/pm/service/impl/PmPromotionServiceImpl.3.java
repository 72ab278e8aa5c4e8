package com.talvibex.laser.service.pm.service.impl;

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
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

	private PmPromotionTargetlistService pmPromotionTargetlistService;
	private PmPromotionTerminalService pmPromotionTerminalService;
	private PmPromotionRangelistService pmPromotionRangelistService;
	private PmPromotionConditionService pmPromotionConditionService;
	private PmPromotionDiscountService pmPromotionDiscountService;
	private PmPromotionDiscountlistService pmPromotionDiscountlistService;
	private PmPromotionDisService pmPromotionDisService;
	private PmPromotionMemService pmPromotionMemService;
	private PmPromotionSupService pmPromotionSupService;
	
	// 数据返回缓存同步锁
	private static Object redislock = new Object();
	
	/**
	 * Rebuilds every cache entry for one promotion from the database: conditions, discounts,
	 * ranges, targets, terminals, channels, suppliers, members, usage counts and tasks. A section
	 * whose query returns nothing leaves its cache entry and domain field unchanged.
	 */
	private void loadInDomainCache(PmPromotionInDomain pmPromotionInDomain) {
	    if(null==pmPromotionInDomain){
	        return;
	    }
	    if(null==pmPromotionInDomain.getPromotionOrgin()){
	        pmPromotionInDomain.setPromotionOrgin(0);
	    }
	    // Promotions with origin 2 are never cached here. A null origin is first set to 0, so the
	    // unboxing below cannot fail and the domain is cached with 0.
	    if(2==pmPromotionInDomain.getPromotionOrgin().intValue()){
	        return;
	    }
	    
        Map<String,Object> map=new HashMap<>();
        map.put("tenantCode", pmPromotionInDomain.getTenantCode());
        map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
        
        // Every per-promotion cache entry is keyed "promotionCode-tenantCode". The same string
        // identifies a promotion when the in-list is merged.
        String cacheKey=pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode();
        QueryResult<PmPromotionCondition> qconditionList=pmPromotionConditionService.queryPromotionConditionPage(map);
        if(null!=qconditionList&&ListUtil.isNotEmpty(qconditionList.getList())){
            DisUtil.setMapVer("pm-promotion_condition", cacheKey, JsonUtil.buildNormalBinder().toJson(qconditionList.getList()));
        }
        
	    //活动折扣
        QueryResult<PmPromotionDiscount> qdiscontList=pmPromotionDiscountService.queryPromotionDiscountPage(map);;
        if(null!=qdiscontList&&ListUtil.isNotEmpty(qdiscontList.getList())){
            // Only the first discount row is copied onto the domain, but all rows are cached, and
            // each row's list is cached under "cacheKey-ppdCode".
            pmPromotionInDomain.setDiscType(qdiscontList.getList().get(0).getDiscType());
            pmPromotionInDomain.setDiscName(qdiscontList.getList().get(0).getDiscName());
            pmPromotionInDomain.setDiscAmount(qdiscontList.getList().get(0).getDiscAmount());
            pmPromotionInDomain.setDiscStart(qdiscontList.getList().get(0).getDiscStart());
            pmPromotionInDomain.setDiscEnd(qdiscontList.getList().get(0).getDiscEnd());
            DisUtil.setMapVer("pm-promotion_discount", cacheKey, JsonUtil.buildNormalBinder().toJson(qdiscontList.getList()));
            for( PmPromotionDiscount pmPromotionDiscount:qdiscontList.getList()){
                //活动折扣列表 
                map.put("ppdCode", pmPromotionDiscount.getPpdCode());
                QueryResult<PmPromotionDiscountlist> qlist=pmPromotionDiscountlistService.queryPromotionDiscountlistPage(map);
                map.remove("ppdCode");
                if(null!=qlist&&ListUtil.isNotEmpty(qlist.getList())){
                    String cke="";
                    cke=cacheKey+"-"+pmPromotionDiscount.getPpdCode();
                    List<PmPromotionDiscountlist> alist=new ArrayList<>();
                    for( PmPromotionDiscountlist pmPromotionDiscountlist:qlist.getList()){
                        alist.add(pmPromotionDiscountlist);
                    }
                    DisUtil.setMapVer("pm-promotion_discountlist", cke, JsonUtil.buildNormalBinder().toJson(alist));
                }
            }
        }
        
        //活动范围
        QueryResult<PmPromotionRangelist> qrangeList=pmPromotionRangelistService.queryPromotionRangelistPage(map);;
        if(null!=qdiscontList&&ListUtil.isNotEmpty(qrangeList.getList())){
            String rangeCodeStr="";
            Map<String,String> rmap=new HashMap<>();
            String key="";
            for( PmPromotionRangelist pmPromotionRangelist:qrangeList.getList()){
                if(StringUtils.isBlank(pmPromotionRangelist.getPprlTerm())){
                    pmPromotionRangelist.setPprlTerm("=");
                }
                // Range codes are grouped by range type and term, with a blank term counted as
                // "=". For example, type 1 with codes A and B and a blank term gives key "1-=" and
                // value "|A|B|", stored as the JSON map {"1-=":"|A|B|"}.
                key=pmPromotionRangelist.getPprlType()+"-"+pmPromotionRangelist.getPprlTerm();
                
                // Each group starts with "|" and every code is followed by "|", so a code can be
                // matched as "|code|" without hitting a prefix of another code.
                rangeCodeStr=rmap.get(key);
                if(StringUtils.isBlank(rangeCodeStr)){
                    rangeCodeStr="|";
                }
                rangeCodeStr=rangeCodeStr+pmPromotionRangelist.getRangeCode()+"|";
                rmap.put(key, rangeCodeStr);
            }
            pmPromotionInDomain.setRangeCode(JsonUtil.buildNormalBinder().toJson(rmap));
            DisUtil.setMapVer("pm-promotion_rangelist", cacheKey, JsonUtil.buildNormalBinder().toJson(qrangeList.getList()));
        }//活动目标
        
        // getTargetType is unboxed to int, so a null target type throws here.
        int targetType=pmPromotionInDomain.getTargetType();

        if(targetType!=PromotionConstants.TARGET_TYPE_0){
            QueryResult<PmPromotionTargetlist> qtargetList=pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
            if(null!=qtargetList&&ListUtil.isNotEmpty(qtargetList.getList())){
                String targetStr="|";
                Map<String,String> rmap=new HashMap<>();
                String key="";
                for( PmPromotionTargetlist pmPromotionTargetlist:qtargetList.getList()){
                    if(StringUtils.isBlank(pmPromotionTargetlist.getPprlTerm())){
                        pmPromotionTargetlist.setPprlTerm("=");
                    }
                    // Targets use the fixed type "0" in the key, so they are grouped only by term,
                    // giving the same JSON shape as the range map.
                    key="0-"+pmPromotionTargetlist.getPprlTerm();
                    targetStr=rmap.get(key);
                    if(StringUtils.isBlank(targetStr)){
                        targetStr="|";
                    }
                    targetStr=targetStr+pmPromotionTargetlist.getTargetCode()+"|";
                    rmap.put(key, targetStr);
                }
                pmPromotionInDomain.setTargetCode(JsonUtil.buildNormalBinder().toJson(rmap));
                DisUtil.setMapVer("pm-promotion_targetlist", cacheKey, JsonUtil.buildNormalBinder().toJson(qtargetList.getList()));
            } 
        }//促销终端
        // Terminal, channel, supplier and member lists are loaded only when their flag equals 1;
        // null or any other value skips them.
        if(null!=pmPromotionInDomain.getPromotionTer()&&pmPromotionInDomain.getPromotionTer()==1){
            QueryResult<PmPromotionTerminal> qterminalList=pmPromotionTerminalService.queryPromotionTerminalPage(map);
            if(null!=qterminalList&&ListUtil.isNotEmpty(qterminalList.getList())){
                String terminalTypeStr="|";
                for( PmPromotionTerminal pmPromotionTerminal:qterminalList.getList()){
                    terminalTypeStr=terminalTypeStr+pmPromotionTerminal.getTerminalType()+"|";
                }
                pmPromotionInDomain.setPromotionTerstr(terminalTypeStr);
                DisUtil.setMapVer("pm-promotion_terminal", cacheKey, JsonUtil.buildNormalBinder().toJson(qterminalList.getList()));
            } 
        }//活动渠道
        if(null!=pmPromotionInDomain.getPromotionDis()&&pmPromotionInDomain.getPromotionDis()==1){
            QueryResult<PmPromotionDis> qpromotionDisList=pmPromotionDisService.queryPromotionDisPage(map);
            if(null!=qpromotionDisList&&ListUtil.isNotEmpty(qpromotionDisList.getList())){
                String promotionDisStr="|";
                for( PmPromotionDis pmPromotionDis:qpromotionDisList.getList()){
                    promotionDisStr=promotionDisStr+pmPromotionDis.getChannelCode()+"|";
                }
                pmPromotionInDomain.setChannelDiscode(promotionDisStr);
                DisUtil.setMapVer("pm-promotion_dis", cacheKey, JsonUtil.buildNormalBinder().toJson(qpromotionDisList.getList()));
            } 
        }//活动供应商
        if(null!=pmPromotionInDomain.getPromotionSup()&&pmPromotionInDomain.getPromotionSup()==1){
            QueryResult<PmPromotionSup> qpromotionSupList=pmPromotionSupService.queryPromotionSupPage(map);
            if(null!=qpromotionSupList&&ListUtil.isNotEmpty(qpromotionSupList.getList())){
                String promotionSupStr="|";
                for(PmPromotionSup pmPromotionSup:qpromotionSupList.getList()){
                    promotionSupStr=promotionSupStr+pmPromotionSup.getPpsupMemcode()+"|";
                }
                pmPromotionInDomain.setPpsupMemcode(promotionSupStr);
                DisUtil.setMapVer("pm-promotion_sup", cacheKey, JsonUtil.buildNormalBinder().toJson(qpromotionSupList.getList()));
            } 
        }
        
        // The in-list key is "tenant-inType-member-channel-memberCcode". Blank channel and member
        // class fall back to "all". With member restriction on, one entry is written per member
        // code; otherwise the member part is "all".
        String promotionInListKey=pmPromotionInDomain.getTenantCode()+"-"+pmPromotionInDomain.getPromotionInType();
        String memberCcode=StringUtils.isBlank(pmPromotionInDomain.getMemberCcode()) ? "all" : pmPromotionInDomain.getMemberCcode();
        
        if(null!=pmPromotionInDomain.getPromotionMem()&&pmPromotionInDomain.getPromotionMem()==1){//活动会员
            QueryResult<PmPromotionMem> qpomotionMemlList=pmPromotionMemService.queryPromotionMemPage(map);
            if(null!=qpomotionMemlList&&ListUtil.isNotEmpty(qpomotionMemlList.getList())){
                String pomotionMemStr="|";
                String channelCode="all";
                for(PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()){
                    // The channel code does not depend on the member, so every member key in this
                    // loop uses the same channel.
                    if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                        channelCode=pmPromotionInDomain.getChannelCode();
                    }
                    pomotionMemStr=pomotionMemStr+pmPromotionMem.getPpmemMemcode()+"|";
                    updateInListCache(pmPromotionInDomain,promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
                }
                pmPromotionInDomain.setPpmemMemcode(pomotionMemStr);
                DisUtil.setMapVer("pm-promotion_mem", cacheKey, JsonUtil.buildNormalBinder().toJson(qpomotionMemlList.getList()));
            } 
        }else{
            String channelCode="all";
            if(StringUtils.isNotBlank(pmPromotionInDomain.getChannelCode())){
                channelCode=pmPromotionInDomain.getChannelCode();
            }
            promotionInListKey=promotionInListKey+"-all-"+channelCode+"-"+memberCcode;
            updateInListCache(pmPromotionInDomain,promotionInListKey);
        }
        
        //活动订单用户数
        Map<String,Object> sendMap=new HashMap<>();
        sendMap.put("promotionCode", pmPromotionInDomain.getPromotionCode());
        sendMap.put("tenantCode", pmPromotionInDomain.getTenantCode());
        // dataStateEnd -1 is passed to both the usage statistics query and the task query through
        // this shared map.
        sendMap.put("dataStateEnd", -1);
        List<Map<String, Object> > maps=getPmUserCouponsendService().queryPmGroupUsageStatistics(sendMap);
        if(ListUtil.isNotEmpty(maps)){
            for(Map<String, Object> objectMap:maps){
                Object memberBcode=objectMap.get("memberBcode");
                Object countNum=objectMap.get("countNum");
                // Per-member usage counts go into a plain map named by the cache key itself, not
                // into a versioned map like the other entries. Null values become the string
                // "null" through String.valueOf.
                DisUtil.setMap(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode(), String.valueOf(memberBcode), String.valueOf(countNum));
            }
        }
        
        List<PmPtaskReDomain> pmPtaskList=pmPtaskService.queryPtaskReDomain(sendMap);
        if(null!=pmPtaskList&&ListUtil.isNotEmpty(pmPtaskList)){
            DisUtil.setMapVer("pm-promotion_ptask", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPtaskList));
        }
        
        // The main domain is written last, after the code strings, range and target maps and
        // discount fields have been set on it above, so the cached copy includes them.
        DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		
	}
	
	PmPtaskService pmPtaskService;
	
	public void setPmPtaskService(PmPtaskService pmPtaskService) {
        this.pmPtaskService = pmPtaskService;
    }

    /**
     * Adds or replaces this promotion in the shared in-list stored under the given key. A null
     * domain or blank key does nothing.
     */
    private void updateInListCache(PmPromotionInDomain pmPromotionInDomain,String promotionInListKey) {
        if(null==pmPromotionInDomain||StringUtils.isBlank(promotionInListKey)){
            return ;
        }
        // The in-list entry is read, merged and written back as one step, and the lock is static,
        // so every caller in this JVM is serialised; without it two promotions saving under the
        // same key could each read the old list and one write would drop the other.
        synchronized (redislock) {
            String listStr =DisUtil.getRemotMap("pm-promotionin", promotionInListKey);
            List<PmPromotionInDomain> inList = new ArrayList<PmPromotionInDomain>();
            if (StringUtils.isNotBlank(listStr)) {
                List<PmPromotionInDomain> ainList = JsonUtil.buildNormalBinder().getJsonToList(listStr, PmPromotionInDomain.class);
                // A stored value that parses to an empty list is treated like no value: the list
                // becomes just the current promotion.
                if(ListUtil.isEmpty(ainList)){
                    inList.add(pmPromotionInDomain);
                }else{
                    // Any entry for the same promotion and tenant is left out and the current
                    // domain is appended once, so re-caching a promotion replaces its old entry
                    // instead of duplicating it.
                    for(PmPromotionInDomain pmPromotionInDomain2:ainList){
                        if( (pmPromotionInDomain2.getPromotionCode()+"-"+pmPromotionInDomain2.getTenantCode()).equals(pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode())){
                            
                        }else{
                            inList.add(pmPromotionInDomain2);
                        }
                    }
                    inList.add(pmPromotionInDomain);
                }
            }else{
                inList.add(pmPromotionInDomain);
            }
            // Entries are ordered by ascending priority before storing, so readers get the lowest
            // priority value first. Priority must not be null, or unboxing in the comparison
            // throws.
            Collections.sort(inList, new Comparator<PmPromotionInDomain>() {//按优先级从小到大排序
        
                @Override
                public int compare(PmPromotionInDomain first, PmPromotionInDomain second) {
                    if(first.getPriority()>second.getPriority()){
                            return 1;
                        }else if(first.getPriority()<second.getPriority()){
                            return -1;
                        }else{
                            return first.getPriority().compareTo(first.getPriority());
                        }
                }
                
            });
            DisUtil.setMapVer("pm-promotionin", promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
        }
    }

	/**
	 * Returns DATA_STATE_1 when compareDate(now, begin) < 0 and compareDate(now, end) > 0,
	 * otherwise DATA_STATE_2 when compareDate(now, end) < 0, otherwise DATA_STATE_4.
	 */
	private Integer checkPromotionDataState(Date beginTime, Date endTime) {
		Integer dataState = PromotionConstants.DATA_STATE_4;
		
		Date nowDate = new Date();
		
		if ((DateUtils.compareDate(nowDate, beginTime) < 0) && DateUtils.compareDate(nowDate, endTime) > 0) {
			dataState = PromotionConstants.DATA_STATE_1;
		} else if (DateUtils.compareDate(nowDate, endTime) < 0) {
			dataState = PromotionConstants.DATA_STATE_2;
		}
		
		return dataState;
	}

}
