package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.service.WlFreightExpgoodsService;
import com.talvibex.laser.service.logistics.service.WlFreightExptagService;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {
	WlFreightExptagService  wlFreightExptagService ;
	WlFreightExpgoodsService  wlFreightExpgoodsService ;
	
    /**
     * 运费模板主数据分页查询
     *
     */
    @Override
    public QueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String,Object> map){
    	 List<WlFreightExpReDomain> wlFreightExpList ;
    	 // A missing mark is stored back into the caller's map as false, so the caller sees this
    	 // change.
    	 if (null == map.get("mark")) {
    		 map.put("mark", false);
         }
    	 // When mark is false or missing, a count query runs first and the list is fetched only if
    	 // rows exist. When mark is true, the count is skipped entirely.
    	 if(!(boolean)map.get("mark")) {
    		 int count = countFreightExp(map);
         	 if(count>0){
         		wlFreightExpList = queryFreightExpReDomainList(map);
         	 }else{
         		wlFreightExpList = new ArrayList<WlFreightExpReDomain>();
         	 }
    	 }else {
    		 wlFreightExpList = queryFreightExpReDomainList(map);
    		 // An empty or null result is replaced with a new list, so callers always get a
    		 // non-null list.
    		 if(ListUtil.isEmpty(wlFreightExpList)){
         		wlFreightExpList = new ArrayList<WlFreightExpReDomain>();
         	 }
    	 }
    	 
        QueryResult<WlFreightExpReDomain> queryResult = new QueryResult<WlFreightExpReDomain>();
        PageTools pageTools = new PageTools();
        // The record count is set only when mark is false, and it is queried a second time here.
        // With mark true, the page has no total.
        if(!(boolean)map.get("mark")) {
        	pageTools.setRecordCount(countFreightExp(map));
        }
        
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightExpList);
        return queryResult;
        
    }

    //优化版-查询快递运费模板主数据分页信息
    @Override
    public QueryResult<WlFreightExpReDomain> queryFreightExpPageNew(Map<String,Object> map){
        // This version pages the template rows once, then loads goods and tags for the whole page
        // in two batch queries, instead of querying per template.
        List<WlFreightExpReDomain> wlFreightExpList = new ArrayList<>();
        List<WlFreightExp> freightExpallList = queryFreightExpModelPage(map);

        if (ListUtil.isNotEmpty(freightExpallList)){
            List<String> freightExpCodeList = new ArrayList<>();
            for (WlFreightExp wlFreightExp : freightExpallList){
                freightExpCodeList.add(wlFreightExp.getFreightExpCode());
            }
            Map<String,Object> map1 = new HashMap<>();
            // The page's template codes are passed as one comma-joined string. Those services are
            // expected to split it into an IN filter.
            map1.put("freightExpCode",String.join(",", freightExpCodeList));
            map1.put("tenantCode",map.get("tenantCode"));
            map1.put("mark",map.get("mark"));
            //查询运费模板主商品
            QueryResult<WlFreightExpgoods> wlFreightExpgoodsQueryResult = wlFreightExpgoodsService.queryFreightExpgoodsPage(map1);
            // Goods and tags are grouped by template code. A template with no rows gets null, not
            // an empty list, from these maps.
            Map<String,List<WlFreightExpgoods>> goodsMap = new HashMap<>();
            Map<String,List<WlFreightExptag>> tagMap = new HashMap<>();
            if (ListUtil.isNotEmpty(wlFreightExpgoodsQueryResult.getList())){
                for (WlFreightExpgoods wlFreightExpgoods : wlFreightExpgoodsQueryResult.getList()){
                    List<WlFreightExpgoods> wlFreightExpgoodsList = goodsMap.get(wlFreightExpgoods.getFreightExpCode());
                    if (null == wlFreightExpgoodsList){
                        wlFreightExpgoodsList = new ArrayList<>();
                        goodsMap.put(wlFreightExpgoods.getFreightExpCode(),wlFreightExpgoodsList);
                    }
                    wlFreightExpgoodsList.add(wlFreightExpgoods);
                }
            }
            //查询运费模板主标签
            QueryResult<WlFreightExptag> wlFreightExptagQueryResult = wlFreightExptagService.queryFreightExptagPage(map1);
            if (ListUtil.isNotEmpty(wlFreightExptagQueryResult.getList())){
                for (WlFreightExptag wlFreightExptag : wlFreightExptagQueryResult.getList()){
                    List<WlFreightExptag> wlFreightExptagList = tagMap.get(wlFreightExptag.getFreightExpCode());
                    if (null == wlFreightExptagList){
                        wlFreightExptagList = new ArrayList<>();
                        tagMap.put(wlFreightExptag.getFreightExpCode(),wlFreightExptagList);
                    }
                    wlFreightExptagList.add(wlFreightExptag);
                }
            }
            for(WlFreightExp wlFreightExp : freightExpallList){
                WlFreightExpReDomain wlFreightExpReDomain = new WlFreightExpReDomain();
                wlFreightExpReDomain.setFreightExpId(wlFreightExp.getFreightExpId());
                wlFreightExpReDomain.setFreightExpCode(wlFreightExp.getFreightExpCode());
                wlFreightExpReDomain.setFreightExpName(wlFreightExp.getFreightExpName());
                wlFreightExpReDomain.setFreightTemName(wlFreightExp.getFreightTemName());
                wlFreightExpReDomain.setExpressCode(wlFreightExp.getExpressCode());
                wlFreightExpReDomain.setExpressName(wlFreightExp.getExpressName());
                wlFreightExpReDomain.setMemberCode(wlFreightExp.getMemberCode());
                wlFreightExpReDomain.setMemberName(wlFreightExp.getMemberName());
                wlFreightExpReDomain.setFreightTemType(wlFreightExp.getFreightTemType());
                wlFreightExpReDomain.setFreightExpPayer(wlFreightExp.getFreightExpPayer());
                wlFreightExpReDomain.setFreightExpValuation(wlFreightExp.getFreightExpValuation());
                wlFreightExpReDomain.setFreightExpRemark(wlFreightExp.getFreightExpRemark());
                wlFreightExpReDomain.setFreightExpDefault(wlFreightExp.getFreightExpDefault());
                wlFreightExpReDomain.setGmtCreate(wlFreightExp.getGmtCreate());
                wlFreightExpReDomain.setGmtModified(wlFreightExp.getGmtModified());
                wlFreightExpReDomain.setMemo(wlFreightExp.getMemo());
                wlFreightExpReDomain.setDataState(wlFreightExp.getDataState());
                wlFreightExpReDomain.setAppmanageIcode(wlFreightExp.getAppmanageIcode());
                wlFreightExpReDomain.setTenantCode(wlFreightExp.getTenantCode());
                wlFreightExpReDomain.setFreightType(wlFreightExp.getFreightType());
                wlFreightExpReDomain.setFreightDate(wlFreightExp.getFreightDate());
                wlFreightExpReDomain.setFreightBegintime(wlFreightExp.getFreightBegintime());
                wlFreightExpReDomain.setFreightEndtime(wlFreightExp.getFreightEndtime());
                wlFreightExpReDomain.setFreightSort(wlFreightExp.getFreightSort());
                wlFreightExpReDomain.setWlFreightExpgoodsList(goodsMap.get(wlFreightExp.getFreightExpCode()));
                wlFreightExpReDomain.setWlFreightExptagList(tagMap.get(wlFreightExp.getFreightExpCode()));
                wlFreightExpList.add(wlFreightExpReDomain);
            }
        }

        QueryResult<WlFreightExpReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The page tools here carry no record count, unlike queryFreightExpPage.
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightExpList);
        return queryResult;
    }
     
    /**
     * Properties are copied, then exclusion, tag, rule and goods lists are loaded by code and
     * tenant. A null input or a failed copy returns null.
     */
    private WlFreightExpReDomain makeFreightExpReDomain(WlFreightExp wlFreightExp) { 
    	if(wlFreightExp==null){
    		return null;
    	}
    	WlFreightExpReDomain wlFreightExpReDomain = new WlFreightExpReDomain();
   	    try {
			BeanUtils.copyAllPropertys(wlFreightExpReDomain, wlFreightExp);
		} catch (Exception e) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makeFreightExpReDomain.ex",e);
			return null;
			
			
		}
   	    // Each call runs four more queries, so scanning many templates costs four queries per
   	    // template.
   	    wlFreightExpReDomain.setFreightExpallList(queryFreightExpallListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
   	    wlFreightExpReDomain.setWlFreightExptagDomainList(queryFreightExptagListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
   	    wlFreightExpReDomain.setWlFreightExpdisDomainList(queryFreightExpdisListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
   	    wlFreightExpReDomain.setWlFreightExpgoodsDomainList(queryFreightExpgoodsListByExpCode(wlFreightExp.getFreightExpCode(),wlFreightExp.getTenantCode()));
    	return wlFreightExpReDomain;
    }
    
    /**
     * 运费模板主根据编码获取信息
     * @param map 查询条件
     *
     */
    @Override
    public WlFreightExpReDomain getFreightExpByCode(Map<String,Object> map){
    	WlFreightExp wlFreightExp = getFreightExpModelByCode(map);
    	return makeFreightExpReDomain(wlFreightExp);
    }
    
    /**
     * 运费模板主数据删除
     * @param map 查询条件
     *
     */
    @Override
    public void delFreightExpByCode(Map<String,Object> map) throws ApiException {
        delFreightExpModelByCode(map);
    }

    @Override
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode,String tenantCode) {
        return getFreightExpModelByMemberCode(memberCode,tenantCode);
    }
  
   
    /**
     * 运费模板主保存
     * @param wlFreightExpallDomain
     * @throws ApiException
     ***/
    @Override
    public String saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException {
        // Any non-blank message from the check stops the save before defaults are applied or
        // anything is written.
        String msg = checkFreightExpall(wlFreightExpallDomain);
    	if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightExpall.checkFreightExpall",msg);
        }
        // Passing null as the old record builds a fresh entity. On update, the stored record is
        // passed instead, so unchanged fields can be kept.
        WlFreightExpall wlFreightExpall = makeFreightExpall(wlFreightExpallDomain, null);
        setFreightExpallDefault(wlFreightExpall);
        saveFreightExpallModel(wlFreightExpall);
        return wlFreightExpall.getFreightExpallCode();
    }
    
    

    /**
     * 
     * 运费模板，主模板排除范围，标签排除范围，商品范围状态更新ID
     * 
     *
     * @param freightExpallId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState) throws ApiException {
        
    	updateStateFreightExpallModel(freightExpallId,dataState,oldDataState);
    }



   /**
    * 运费模板主更新
    *
    * @param wlFreightExpallDomain
    * @throws ApiException
    */
    @Override
    public void updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException {
    	String msg = checkFreightExpall(wlFreightExpallDomain);
    	if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExpall.checkFreightExpall",msg);
        }
        // The row must already exist. A missing id is rejected before any merge or write.
        WlFreightExpall  oldWlFreightExpall = getFreightExpallModelById(wlFreightExpallDomain.getFreightExpallId());
        if(null == oldWlFreightExpall){
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExpall.null", "数据为空");
        }
        WlFreightExpall wlFreightExpall = makeFreightExpall(wlFreightExpallDomain, oldWlFreightExpall);
        setFreightExpallUpdataDefault(wlFreightExpall);
        updateFreightExpallModel(wlFreightExpall);
    }
    
    /**
     *
     * 运费模板，主模板排除范围，标签排除范围，商品范围，获取信息ID
     *
     * @param freightExpallId
     * @return
     */
    @Override
    public WlFreightExpall getFreightExpall(Integer freightExpallId) {
        return getFreightExpallModelById(freightExpallId);
    }
    
     /**
     * 运费模板，主模板排除范围，标签排除范围，商品范围删除Id
     *
     * @param freightExpallId
     * @throws ApiException
     */
    @Override
    public void deleteFreightExpall(Integer freightExpallId) throws ApiException {
        deleteFreightExpallModel(freightExpallId);
    }

     /**
     * 运费模板，主模板排除范围，标签排除范围，商品范围根据条件查询数据列表分页信息
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<WlFreightExpall> queryFreightExpallPage(Map<String, Object> map) {
        List<WlFreightExpall> wlFreightExpallList = queryFreightExpallModelPage(map);
        QueryResult<WlFreightExpall> queryResult = new QueryResult<WlFreightExpall>();
        PageTools pageTools = new PageTools();
        // The list and the count use the same map, so the total matches the filter used for the
        // page.
        pageTools.setRecordCount(countFreightExpall(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wlFreightExpallList);
        return queryResult;
    }
    
   
    /**
     *
     * 运费模板，主模板排除范围，标签排除范围，商品范围，获取信息编码
     *
     * @param map
     * @return
     */
    @Override
    public WlFreightExpall getFreightExpallByCode(Map<String, Object> map) {
        return getFreightExpallModelByCode(map);
    }
    
     /**
     * 运费模板，主模板排除范围，标签排除范围，商品范围删除编码
     *
     * @param map
     * @throws ApiException
     */
    @Override
    public void delFreightExpallByCode(Map<String, Object> map) throws ApiException {
        delFreightExpallModelByCode(map);
    }

    private WlFreightExpReDomain checkFreightExp(String freightTemType, String indata, String tenantCode,
			List<Map<String, Object>> goodsBeanMap, Map<String, Object> map) {
		// A blank tenant makes every lookup below meaningless, so it returns null before touching
		// the flag cache or the database.
		if(StringUtils.isBlank(tenantCode)){
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.checkFreightExp.tenantCode.null", "tenantCode is null");
			return null;
		}
		String orderFreight = getOrderFreight(tenantCode,"orderFreight","orderFreight");
		// 运费模板类型不赋值，默认取标准模板
		if (StringUtils.isBlank(freightTemType)) {
			freightTemType = "0";
		}
		WlFreightExpReDomain wlFreightExpReDomain = null;
		// With no order-freight flag set for the tenant, an explicit template code in indata wins.
		// Otherwise every active template of the requested type is scanned in order, and the first
		// one that fits is used.
		if(StringUtils.isBlank(orderFreight)){
			if (StringUtils.isNotBlank(indata)) {
				wlFreightExpReDomain = getFreightExpByCode(getQueryMapParam("freightExpCode,tenantCode",new Object[]{indata,tenantCode}));
			} else {
				List<WlFreightExp> myList = queryFreightExpModelPage(getQueryMapParam("freightTemType,tenantCode,dataState",new Object[]{freightTemType,tenantCode,LogisticsConstants.DATA_STATE}));      
				if (ListUtil.isEmpty(myList)) {
					return null;
				}
				wlFreightExpReDomain = checkFreightExp(myList, goodsBeanMap, map);
			}
		}
	    // Only the exact flag value "orderFreight" takes this path; it matches on template type,
	    // tenant and data state and ignores indata. Any other non-blank flag value skips both
	    // branches, so the method returns null.
	    if(StringUtils.isNotBlank(orderFreight)&&orderFreight.equals("orderFreight")){
	    	List<WlFreightExp> myList = queryFreightExpModelPage(getQueryMapParam("freightTemType,tenantCode,dataState",new Object[]{freightTemType,tenantCode,LogisticsConstants.DATA_STATE}));	   
			wlFreightExpReDomain=newCheckFreightExp(myList,goodsBeanMap,map);
		}
		return wlFreightExpReDomain;
	}
    
    //循环运费模板数据，判断每个运费模板是否符合条件
  	private WlFreightExpReDomain  checkFreightExp(List<WlFreightExp> wlFreightExpList, List<Map<String, Object>> goodsBeanMap, Map<String, Object> objmap){
  		if (ListUtil.isEmpty(wlFreightExpList)) {
  			return null;
  		}
  		boolean b = false;
  		WlFreightExpReDomain wlFreightExpReDomain = null;
  		WlFreightExpReDomain rewlFreightExpReDomain=null;
  		WlFreightExpallDomain wlFreightExpallDomain = null;
  		List<WlFreightExpdisDomain> wlFreightExpdisDo= new ArrayList<WlFreightExpdisDomain>();
  		for (WlFreightExp wlFreightExp : wlFreightExpList) {
  			wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);	
  			logger.info("wlFreightExpReDomain---1"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
  			// 非标准模板直接取其排除范围
			if (!LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(wlFreightExp.getFreightTemType())) {
				wlFreightExpdisDo=wlFreightExpReDomain.getWlFreightExpdisDomainList();				
			}else{
				//过滤收货地址
				wlFreightExpdisDo = checkExpdis(wlFreightExpReDomain.getWlFreightExpdisDomainList(), objmap);				
			}
			
			//判断是是否都在排除范围内
			b = checkDis(wlFreightExpdisDo, objmap);
			// When checkDis reports false, the scan stops at once. Only the exclusion list and the
			// remark are sent back, with no freight rule attached.
			if(!b){
				 rewlFreightExpReDomain = new WlFreightExpReDomain();
				 rewlFreightExpReDomain.setWlFreightExpdisDomainList(wlFreightExpdisDo);
				 rewlFreightExpReDomain.setFreightExpRemark(wlFreightExp.getFreightExpRemark());
				logger.info("reWlFreightExpReDomain---2"+JsonUtil.buildNonDefaultBinder().toJson(rewlFreightExpReDomain));
				return rewlFreightExpReDomain;
			}
  			logger.info("wlFreightExp---2"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExp));
  			// 包邮---按买家设置包邮
  			if (LogisticsConstants.FREIGHT_TEM_TYPE_2.equals(wlFreightExp.getFreightTemType())|| LogisticsConstants.FREIGHT_TEM_TYPE_3.equals(wlFreightExp.getFreightTemType())) {
  				wlFreightExpallDomain =checkPall(wlFreightExpReDomain.getFreightExpallList(), objmap);
  				if(null!=wlFreightExpallDomain){
  					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
  					break;
  				}
  			
  			}else if(LogisticsConstants.FREIGHT_TEM_TYPE_1.equals(wlFreightExp.getFreightTemType())){
  				List<WlFreightExptagDomain> exptagDomains= queryTagTime(wlFreightExpReDomain, objmap);
  				wlFreightExpReDomain.setWlFreightExptagDomainList(exptagDomains);
  				wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
  				// Type 1 takes its first rule row without checking, so a type-1 template with an
  				// empty rule list fails here with an IndexOutOfBoundsException.
  				wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpReDomain.getFreightExpallList().get(0));
  				return wlFreightExpReDomain;
  			}else {
  				//标准,指定地区,按商品数量金额标签数量
  				wlFreightExpallDomain =checkAll(wlFreightExpReDomain.getFreightExpallList(), objmap);
  				logger.error("wlFreightExpallDomain====1"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomain));
  				if(null==wlFreightExpallDomain){
  					// No matching rule means this template is skipped and the next one is tried.
  					continue;
  				}else if(null != wlFreightExpallDomain && "100000".equals(wlFreightExpallDomain.getFreightExpallArea())){  
  					wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
  					wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
					return wlFreightExpReDomain;
  				} else{
  					//判断标签条件是否符合
  					List<WlFreightExptagDomain> wlFreightExptagList = new ArrayList<>();
  					wlFreightExptagList=checktagList(wlFreightExpallDomain,wlFreightExpReDomain.getWlFreightExptagDomainList());
  					if(ListUtil.isEmpty(wlFreightExptagList)) {
  						// If none of this template's tags relate to the matched rule, the template
  						// is skipped.
  						continue;
  					}
  					wlFreightExpReDomain.setWlFreightExptagDomainList(wlFreightExptagList);
  					b = checkTag(wlFreightExpReDomain.getWlFreightExptagDomainList(), objmap);
  					if(!b){
  						wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
  						logger.error("wlFreightExpReDomain==-"+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
  						// The goods range is checked only after checkTag reports false. A goods
  						// match returns the template together with the matched rule.
  						b = checkGoods(wlFreightExpReDomain.getWlFreightExpgoodsDomainList(), goodsBeanMap);
  						if (b) {
  							wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
  							return wlFreightExpReDomain;
  						}else{
  							// A template with no goods range is kept in rewlFreightExpReDomain
  							// while the scan goes on.
  							if(ListUtil.isEmpty(wlFreightExpReDomain.getWlFreightExpgoodsDomainList())){
								rewlFreightExpReDomain=wlFreightExpReDomain;
  							}
  						}
  					}
  				}
  			}
  		}
  		// After the loop, the last template examined is returned, along with whichever rule was
  		// matched last, which may be null. This is not necessarily the template that matched.
  		logger.error("wlFreightExpReDomain-==="+JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain));
		wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);	
  		return wlFreightExpReDomain;
  	}
	
    public static String getOrderFreight(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank part returns null without a cache lookup. Callers treat a null or blank result
        // as the flag being unset.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
        	return null;
        }
        // The cache field is built as tenantCode-type-code. For example, tenant "T1" with both
        // parts "orderFreight" reads field "T1-orderFreight-orderFreight" under the
        // "DdFalgSetting-key" map.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key",field);
    }

}
