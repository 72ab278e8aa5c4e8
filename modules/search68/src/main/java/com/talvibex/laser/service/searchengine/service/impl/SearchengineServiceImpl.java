/*
 * Implements the search service on top of an index reached over HTTP through EsUtil. It writes
 * single or batched documents, fetches one document by code, and answers paged searches. For
 * searches it builds the JSON query body by string concatenation from a SearchDomain, then maps
 * the hits back into a ReturnBean. Any caller text placed inside that JSON goes through
 * escapeJson, and term values for fields without a keyword suffix are lowercased first. For
 * promotions, makePm turns a promotion's member, channel and range rules into term filters, and
 * query pages through find, first for goods and then for sku, handing each page to a static
 * EsEngineService put pool. updateStoreEs rewrites one document's promotion list and price and
 * stores it back as an update.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.searchengine.SearchengineConstants;
import com.talvibex.laser.service.searchengine.domain.AccurateQueryDomain;
import com.talvibex.laser.service.searchengine.domain.DataHits;
import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.searchengine.domain.PmPromotionDomain;
import com.talvibex.laser.service.searchengine.domain.PmPromotionInDomain;
import com.talvibex.laser.service.searchengine.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.searchengine.domain.RestBean;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.searchengine.domain.SearchDomain;
import com.talvibex.laser.service.searchengine.domain.SortDomain;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;
import com.talvibex.laser.service.searchengine.enums.ConstantEnums;
import com.talvibex.laser.service.searchengine.es.EsEnginePollThread;
import com.talvibex.laser.service.searchengine.es.EsEnginePutThread;
import com.talvibex.laser.service.searchengine.es.EsEngineService;
import com.talvibex.laser.service.searchengine.index.StoreEnum;
import com.talvibex.laser.service.searchengine.service.SearchengineService;
import com.talvibex.laser.service.searchengine.util.EsUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class SearchengineServiceImpl extends BaseServiceImpl implements SearchengineService{
    /**
     * Prefix for every log key written here, so entries group by method, for example
     * es.SearchengineServiceImpl.store or es.SearchengineServiceImpl.find.e.
     */
    private static final String SYS_CODE = "es.SearchengineServiceImpl";
    
    
    /**
     * Injected helper that performs every index read and write in this class; each call receives
     * the tenant code and business type together with the payload or query.
     */
    @Autowired
    EsUtil esUtil;
    
    /**
     * Built on first use by getEsEngineService under the class-wide lock and then shared by every
     * instance of this class; nothing here resets it.
     */
    private static EsEngineService esEngineService;
    /**
     * Renders values as a JSON array of quoted strings, for example ["Ab","c"] with flag false
     * becomes ["ab","c"], and with flag true it stays ["Ab","c"]. The trailing comma is cut with
     * substring, so the list must be non-empty: an empty list would call substring(0,-1) and
     * throw, which is why every caller first checks ListUtil.isNotEmpty. A null element is not
     * lowercased and ends up as the quoted text null.
     */
    private static String list2string(List<String> list,boolean flag){
    	String ret = "";
    	String retTemp = "";
    	for(String str:list){
    		if(!flag && null != str){//非keyword字段，将内容都转为小写
    			str = str.toLowerCase();
    		}
    		retTemp = retTemp + "\"" + escapeJson(str) +"\",";
    	}
    	ret = "[" + retTemp.substring(0,retTemp.length()-1) + "]";
    	return ret;
    }
    private static String escapeJson(Object value){
    	if(null == value){
    		return String.valueOf(value);
    	}
    	String str = value.toString();
    	StringBuilder sb = new StringBuilder(str.length() + 16);
    	for(int i = 0; i < str.length(); i++){
    		char c = str.charAt(i);
    		if(c == '"' || c == '\\'){
    			sb.append('\\').append(c);
    		}else if(c < 0x20){
    			sb.append(String.format("\\u%04x", (int) c));
    		}else{
    			sb.append(c);
    		}
    	}
    	return sb.toString();
    }
	@Override
	public boolean storeBatch(List<StoreDomain> storeDomainList) throws ApiException {
    	 // A null or empty batch is reported as false without contacting the index.
    	 if(ListUtil.isEmpty(storeDomainList)){
         	return false;
         } 
         try {
 			long start = System.currentTimeMillis();
 			// The whole batch goes through one bulk call and its boolean is returned as is; any
 			// exception is logged and turns into false, so callers see only false on error.
 			boolean flag = esUtil.bluk(storeDomainList);
 			logger.info(SYS_CODE + ".storeBatch.耗时",(System.currentTimeMillis() -start));
 			return flag;
         }catch(Exception e) {
         	logger.error(SYS_CODE+".storeBatch",e);
         	return false;
         }
	}
	
	  @Override
	    public boolean store(StoreDomain storeDomain) throws ApiException {
	        // Tenant code and request type are checked first, then biz id and biz type; any blank
	        // one returns false before a request is built.
	        if(null == storeDomain || StringUtils.isBlank(storeDomain.getTenantCode()) || StringUtils.isBlank(storeDomain.getRequestType()) ) {
	        	return false;
	        }
	        String id = storeDomain.getBizId();
	        if(StringUtils.isBlank(id)){
	            return false;
	        }
	        String type = storeDomain.getBizType();
	        if(StringUtils.isBlank(type)){
	            return false;
	        }
	        //默认insert操作
	        String requestType = storeDomain.getRequestType();
	        // Maps the request type to the method string handed to EsUtil: the insert, SKU insert
	        // and SKU add types give POST; the ES update, update and edit types give UPDATE; the
	        // delete, down and SKU delete/down types give DELETE. POST is also the starting value.
	        String method = "POST";
	        if(StoreEnum.INSERT.getType().equals(requestType) || StoreEnum.SKUINSERT.getType().equals(requestType) || StoreEnum.SKUADD.getType().equals(requestType)){
	        	 method = "POST";
	        }else if(StoreEnum.ESUPDATE.getType().equals(requestType) || StoreEnum.UPDATE.getType().equals(requestType) || StoreEnum.EDIT.getType().equals(requestType)){
	        	method = "UPDATE";
	        }else if(StoreEnum.DELETE.getType().equals(requestType) || StoreEnum.DELETEOP.getType().equals(requestType) || StoreEnum.SKUDELETE.getType().equals(requestType) || StoreEnum.SKUDELETEOP.getType().equals(requestType) ||
	        		StoreEnum.SKUDOWN.getType().equals(requestType) || StoreEnum.DOWN.getType().equals(requestType)){
	        	method = "DELETE";
	        }else{
	        	// A request type outside all three groups is only logged and returns true, so
	        	// callers treat it as handled although nothing is written.
	        	logger.error(SYS_CODE+".requestType.return", requestType+"="+storeDomain.getBizId());
	        	return true;
	        }
	        
	        // The tenant code travels as the data argument; the stored object is sent as its
	        // toString() text, or as an empty string when it is null.
	        String data = storeDomain.getTenantCode();
	        String queryParamJson = "";
	        if(null != storeDomain.getStoreObj()){
	        	queryParamJson = storeDomain.getStoreObj().toString();
	        }
	        try {
				long start = System.currentTimeMillis();
				// Any failure during the HTTP call is logged and gives false; otherwise true is
				// returned after logging the elapsed milliseconds.
				esUtil.httpUrlInsert(queryParamJson,method,data,type,id);
				logger.info(SYS_CODE + ".httpUrlInsert.耗时",(System.currentTimeMillis() -start));
	        }
	        catch(Exception e) {
	        	logger.error(SYS_CODE+".store",e);
	        	return false;
	        }
	        return true;
	    }
	
	@Override
	public Map<String, Object> findByCode(String opcode, String bizType, String tenantCode) throws ApiException {
	    // All three keys are required; a blank one returns null rather than throwing.
	    if(StringUtils.isBlank(opcode) || StringUtils.isBlank(bizType) || StringUtils.isBlank(tenantCode)){
	    	logger.error(SYS_CODE+".findByCode.null", "null");
	    	return null;
	    }
	    try {
	    	long times =System.currentTimeMillis();
	    	// Fetches a single document by code and parses the body as one hit. A blank body, a
	    	// hit that cannot be bound, an empty _source or any exception all return null, so null
	    	// covers both a missing document and a failed lookup. On success only the _source map
	    	// is returned, without score or id.
	    	String str = esUtil.httpUrlPoolGetByCode(tenantCode,bizType,opcode);
	    	logger.info(SYS_CODE+".findByCode.find", opcode+"="+(System.currentTimeMillis()- times));
	    	if(StringUtils.isBlank(str)){
	    		logger.error(SYS_CODE+".findByCode.str",opcode);
	    		return null;
	    	}
	    	DataHits remap = JsonUtil.buildNormalBinder().getJsonToObject(str,DataHits.class);
	    	if(null == remap || MapUtil.isEmpty(remap.get_source())){
	    		logger.error(SYS_CODE+".findByCode.remap",str);
	    		return null;
	    	}
	    	return remap.get_source();
		}catch (Exception e) {
			logger.error(SYS_CODE+".findByCode.e",e);
			return null;
		}
	}
	
	/**
	 * Search driven only by accurateQueryList, split into must and must_not by each entry's
	 * accurateFieType; boolMap, price and stock bounds and notaccurateQueryList are not read here.
	 * It returns the same page, count and aggregation shape as find, and unlike find it lowercases
	 * the primary sort order.
	 */
	@Override
	public ReturnBean newFind(SearchDomain searchDomain) throws ApiException {
		if(null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())){
			logger.error(SYS_CODE+".find.null", "null");
			return null;
		}
		logger.debug(SYS_CODE, "searchDomain info:"+searchDomain);
		String data = searchDomain.getTenantCode();
		if(StringUtils.isBlank(data)){
			logger.error(SYS_CODE+".find.data", "data");
			return null;
		}
		
		Map<String, Object> pageMap = searchDomain.getPageMap();
        // Paging defaults to 10 rows on page 1; pageMap values may be numbers or numeric strings,
        // and Integer.parseInt throws NumberFormatException for other text, which is not caught in
        // this method.
        Integer rows = 10;
        Integer page = 1;
        if(null != pageMap && !pageMap.isEmpty()){
            if(null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
            if(null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
        }
        // A zero row count falls back to 10; a negative one is kept as is.
        if(null == rows || rows == 0){
            rows = 10;
        }   
        if(null == page){
            page = 1;
        }
        // Offset is (page - 1) * rows, for example page 3 with 10 rows starts at hit 20. Page 0 or
        // a negative page gives a negative offset, which is clamped to 0 so it behaves like page
        // 1.
        int from = (Integer.valueOf(page.intValue()) -1)*Integer.valueOf(rows.intValue());
        if(from<0){
        	from = 0;
        }
		
		
		
		
		String queryJson = "";
		String sortStr = "\"sort\":[";
		String sortList = "";
		
		// With a SortDomain its own field comes first and each entry of its list follows,
		// comma-joined; without one, results sort by _score descending. A SortDomain with no field
		// and an empty list produces an empty sort array.
		if(null != searchDomain.getSortDomain()){
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getOrder())){
				// The order is lowercased in place on the caller's SortDomain, so DESC is sent as
				// desc and the caller's object keeps the lowered value.
				searchDomain.getSortDomain().setOrder(searchDomain.getSortDomain().getOrder().toLowerCase());
			}
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())){
				sortList = sortList + " { \""+escapeJson(searchDomain.getSortDomain().getSortField())+"\": { \"order\": \""+escapeJson(searchDomain.getSortDomain().getOrder())+"\" }}";
			}
			if(ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())){
				for(SortDomain sortDomain:searchDomain.getSortDomain().getSortDomainList()){
					if(StringUtils.isNotBlank(sortList)){
						sortList = sortList + ",";
					}
					sortList = sortList + " { \""+escapeJson(sortDomain.getSortField())+"\": { \"order\": \""+escapeJson(sortDomain.getOrder())+"\" }}";
				}
			}
			sortStr = sortStr + sortList;
		}else{
			sortStr = sortStr + " { \"_score\": { \"order\": \"desc\" }}";
		}
		sortStr = sortStr + "]";
		String musQueryStr = "";//必须满足
		String mustNotQueryStr = "";//不能满足
		if(null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()){
			for(AccurateQueryDomain accurateQueryDomain:searchDomain.getAccurateQueryList()){
				// flag is true when .keyword occurs in the field name after its first character;
				// such values keep their case. Otherwise a single value is lowercased in place on
				// the caller's entry and list values are lowercased inside list2string.
				boolean flag = (accurateQueryDomain.getAccurateField().indexOf(".keyword")>0);//keyword
				// Only the exact text must_not sends an entry to the exclusion list; any other
				// accurateFieType, including null, sends it to must.
				if("must_not".equals(accurateQueryDomain.getAccurateFieType())){
					// A comma is written before the new clause only when the list already holds
					// one, so the first clause has no leading comma.
					if(StringUtils.isNotBlank(mustNotQueryStr)){
						mustNotQueryStr = mustNotQueryStr + ",";
					}
					// A non-empty value list becomes a terms clause that matches any listed value;
					// otherwise the single accurateFieldValue becomes a term clause.
					if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
						mustNotQueryStr = mustNotQueryStr + "{\"terms\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":"+list2string(accurateQueryDomain.getAccurateFieldValues(),flag)+"}}";
					}else{
						if(!flag){
							accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());//转小写
						}
						mustNotQueryStr = mustNotQueryStr + "{\"term\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":\""+escapeJson(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
					}
				}else{
					if(StringUtils.isNotBlank(musQueryStr)){
						musQueryStr = musQueryStr + ",";
					}
					if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
						musQueryStr = musQueryStr + "{\"terms\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":"+list2string(accurateQueryDomain.getAccurateFieldValues(),flag)+"}}";
					}else{
						if(!flag){
							accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());//转小写
						}
						musQueryStr = musQueryStr + "{\"term\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":\""+escapeJson(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
					}
				}
			}
		}
		
        String aggregationsStr = "";
        // Aggregations are written when either group map has entries. Each groupListMap key adds a
        // terms aggregation on key.keyword, and each groupNumMap key adds four metrics named by
        // suffixing the key: price gives pricemin, pricemax, priceavg and pricesum over the field
        // price. px supplies the comma between the two groups only when the list group was
        // written.
        if(MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
        	aggregationsStr = aggregationsStr + "\"aggregations\":{";
        	String px = "";
	        if(MapUtil.isNotEmpty(searchDomain.getGroupListMap())){
	        	String liststr = "";
				String value = "20";
	        	for(String key : searchDomain.getGroupListMap().keySet()){	        		
	        		if(StringUtils.isNotBlank(liststr)){
	        			liststr = liststr + ",";
	        		}
	        		// The bucket size is the map value passed through String.valueOf and sent as a
	        		// quoted string; the starting 20 is overwritten on every pass, so it is never
	        		// used.
	        		value = String.valueOf(searchDomain.getGroupListMap().get(key));
	        		liststr = liststr + "\""+escapeJson(key)+"\":{\"terms\":{\"field\":\""+escapeJson(key)+".keyword\",\"size\":\""+escapeJson(value)+"\"}}";
	        	}
	        	aggregationsStr = aggregationsStr + liststr;
	        	px = ",";
	        }
	        if(MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
	        	String liststr = "";
	        	for(String key : searchDomain.getGroupNumMap().keySet()){	        		
	        		if(StringUtils.isNotBlank(liststr)){
	        			liststr = liststr + ",";
	        		}
	        		liststr = liststr + "\""+escapeJson(key)+"min\":{\"min\":{\"field\":\""+escapeJson(key)+"\"}}";
	        		liststr = liststr + ",\""+escapeJson(key)+"max\":{\"max\":{\"field\":\""+escapeJson(key)+"\"}}";
	        		liststr = liststr + ",\""+escapeJson(key)+"avg\":{\"avg\":{\"field\":\""+escapeJson(key)+"\"}}";
	        		liststr = liststr + ",\""+escapeJson(key)+"sum\":{\"sum\":{\"field\":\""+escapeJson(key)+"\"}}";
	        	}
	        	aggregationsStr = aggregationsStr + px + liststr;
	        }
	        aggregationsStr = aggregationsStr + "}";
        }
        // A leading comma lets the block follow the sort array directly inside the request body.
        if(StringUtils.isNotBlank(aggregationsStr)){
        	aggregationsStr = "," + aggregationsStr;
        }
		
        // headStr ends with an opening quote so the first clause name can be appended right after
        // it.
        String headStr = "{\"query\":{\"bool\":{\"";
        // from and size are sent as quoted strings; the tail closes bool and query and then adds
        // paging, sort and any aggregations.
        String endStr = "}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+"}";
        
		//组装
        if(StringUtils.isNotBlank(musQueryStr)){
        	queryJson = headStr + "must\":["+musQueryStr+"]";
        }
        // When must is already present, its array is followed by a comma and a fresh quote;
        // otherwise must_not follows headStr directly.
        if(StringUtils.isNotBlank(mustNotQueryStr)){
        	queryJson = (StringUtils.isBlank(queryJson) ? headStr : queryJson + ",\"") + "must_not\":["+mustNotQueryStr+"]";
        }
        // With no clauses the dangling quote is cut off, so after the tail is added the query
        // reads {"query":{"bool":{}}, an empty bool, followed by paging and sort.
        if(StringUtils.isBlank(queryJson)){
        	queryJson = headStr.substring(0, headStr.length()-1);
        }
        queryJson = queryJson + endStr;
        logger.error(SYS_CODE+".newFind.queryJson", queryJson);
        try {
        	long times =System.currentTimeMillis();
        	// Only IOException is caught below; other runtime exceptions from the request or the
        	// binding reach the caller.
        	String str = esUtil.httpUrlPoolGet(data,searchDomain.getBizType(),queryJson);
        	OpenPerfLogUtil.info("[find]htt:{},api:"+searchDomain.getBizType(), System.currentTimeMillis()- times);
        	if(StringUtils.isBlank(str)){
    			return null;
    		}
	    	RestBean restBean = JsonUtil.buildNormalBinder().getJsonToObject(str,RestBean.class);
	    	// A blank body, missing hits or an empty hit list all return null rather than an empty
	    	// ReturnBean, so callers must read null as no results.
	    	if(null == restBean || null == restBean.getHits() || null == restBean.getHits().getHits()){
	    		return null;
	    	}
	    	ReturnBean returnBean = new ReturnBean();
	    	List<DataHits> list = restBean.getHits().getHits();
	    	if(null == list || list.isEmpty()){
	    		return null;
	    	}
	    	List<Map<String,Object>> sourcelist = new ArrayList<>();
        	// Each hit's _source is copied into a new map with its score added under the key
        	// score. If copying fails the error is logged and the possibly partial map is still
        	// added, so the list keeps one entry per hit.
        	for(DataHits dataHits:list){
        		Map<String,Object> dataHit = new HashMap<>();
        		try {
					BeanUtils.copyAllPropertys(dataHit, dataHits.get_source());
					dataHit.put("score", dataHits.get_score());
				} catch (Exception e) {
					logger.error(SYS_CODE, "search response convert exception:", e);
				}
        		sourcelist.add(dataHit);
        	}
        	returnBean.setAggregations(restBean.getAggregations());
        	returnBean.setSourcelist(sourcelist);
        	// count is the total reported by the index, not the page size; page and rows echo the
        	// values that were used to build the request.
        	returnBean.setCount(restBean.getHits().getTotal());
        	returnBean.setPage(page);
        	returnBean.setRow(rows);
        	return returnBean;
		}catch (IOException e) {
			logger.error(SYS_CODE+".find.e",e);	
		}
        return null;
	}
	
	/**
	 * Main search. It joins exact terms, a full-text clause from boolMap, a price range that is
	 * always sent and an optional stock range into one clause list, then adds notaccurateQueryList
	 * as must_not. The clause kind for the list comes from queryType and defaults to must. Hits
	 * are mapped the same way as in newFind.
	 */
	@Override
	@ApiMethod(code = "es.searchengine.find", name = "获取数据", paramStr = "searchDomain", description = "" )
	public ReturnBean find(SearchDomain searchDomain) throws ApiException {
		if(null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())){
			logger.error(SYS_CODE+".find.null", "null");
			return null;
		}
		logger.debug(SYS_CODE, "searchDomain info:"+searchDomain);
		String data = searchDomain.getTenantCode();
		if(StringUtils.isBlank(data)){
			logger.error(SYS_CODE+".find.data", "data");
			return null;
		}
		
		Map<String, Object> pageMap = searchDomain.getPageMap();
        Integer rows = 10;
        Integer page = 1;
        if(null != pageMap && !pageMap.isEmpty()){
            if(null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
            if(null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
        }
        if(null == rows || rows == 0){
            rows = 10;
        }   
        if(null == page){
            page = 1;
        }
        int from = (Integer.valueOf(page.intValue()) -1)*Integer.valueOf(rows.intValue());
        if(from<0){
        	from = 0;
        }
		
		
		String queryStr = "";
		String matchQuery = "";
		String queryJson = "";
		String sortStr = "\"sort\":[";
		String sortList = "";
		
		// Same sort construction as newFind, except the order text is sent exactly as given,
		// without lowercasing.
		if(null != searchDomain.getSortDomain()){
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())){
				sortList = sortList + " { \""+escapeJson(searchDomain.getSortDomain().getSortField())+"\": { \"order\": \""+escapeJson(searchDomain.getSortDomain().getOrder())+"\" }}";
			}
			if(null != searchDomain.getSortDomain() && ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())){
				for(SortDomain sortDomain:searchDomain.getSortDomain().getSortDomainList()){
					if(StringUtils.isNotBlank(sortList)){
						sortList = sortList + ",";
					}
					sortList = sortList + " { \""+escapeJson(sortDomain.getSortField())+"\": { \"order\": \""+escapeJson(sortDomain.getOrder())+"\" }}";
				}
			}
			sortStr = sortStr + sortList;
		}else{
			sortStr = sortStr + " { \"_score\": { \"order\": \"desc\" }}";
		}
		sortStr = sortStr + "]";
		
		// Each boolMap entry is a field-to-text search. In match_phrase mode every entry becomes
		// its own match_phrase clause placed directly in the outer list. Otherwise each entry
		// becomes a wildcard on field.keyword plus a match on the field, and all of them are
		// wrapped in one should bool so that any of them can hit. For goodsName with the value tea
		// this gives a wildcard for *tea* and a match for tea.
		if(null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()){
			Object obj = null;
			for(String key : searchDomain.getBoolMap().keySet()){
				if(StringUtils.isNotBlank(matchQuery)){
					matchQuery = matchQuery + ",";
				}
				obj = searchDomain.getBoolMap().get(key);
				if("match_phrase".equals(searchDomain.getSearchType())){
					matchQuery = matchQuery + "{\"match_phrase\":{\""+escapeJson(key)+"\":{\"query\":\""+escapeJson(obj)+"\"}}}";
				}else{
					// The trailing comma joins this wildcard clause to the match clause appended
					// on the next line.
					matchQuery = matchQuery + "{\"wildcard\": { \""+escapeJson(key)+".keyword\":\"*"+escapeJson(obj)+"*\"}},";
					matchQuery = matchQuery + "{\"match\": { \""+escapeJson(key)+"\":\""+escapeJson(obj)+"\"}}";
				}
			}
			if("match_phrase".equals(searchDomain.getSearchType())){
				queryStr = matchQuery;
			}else{
				queryStr = "{\"bool\":{\"should\":["+matchQuery+"]}}";
			}
		}
		
		// A missing minimum price is written back to the caller's domain as 0, so a range clause
		// on pricesetNprice is part of every query built here.
		if(null == searchDomain.getMinPrice()){
			searchDomain.setMinPrice(Double.valueOf("0"));
		}
		String range = "{"
		  + "      \"pricesetNprice\": {"
		  + "        \"gte\": "+searchDomain.getMinPrice()+""
		  + "      }"
		  + "}";
		// With a maximum, both bounds are inclusive: min 0 and max 50 keep prices from 0 through
		// 50; without a maximum only gte min is sent.
		if(null != searchDomain.getMaxPrice()){
			range = "      {\"pricesetNprice\": {"
					  + "        \"gte\": "+searchDomain.getMinPrice()+","
					  + "        \"lte\": "+searchDomain.getMaxPrice()+""
					  + "      }"
					  + "}";
		}
		// The price range string starts with a comma because it is appended after other clauses;
		// the branch further down strips that comma when nothing comes before it.
		String priceRangeQuery = ",{\"range\":"+range+"}";
		
		String rangenum = "";
		// Stock bounds on goodsSupplynum are exclusive: minNum 5 and maxNum 10 give gt 5 and lt
		// 10, which keeps 6 through 9 for whole numbers. Either bound may be missing, and the
		// comma between them is written only when both are present.
		if(null != searchDomain.getMinNum() || null != searchDomain.getMaxNum()){
			rangenum = rangenum + "{"
					  + "      \"goodsSupplynum\": {";
			if(null != searchDomain.getMinNum()){
				rangenum = rangenum + "        \"gt\": "+searchDomain.getMinNum()+"";
			}
			if(null != searchDomain.getMaxNum()){
				if(null != searchDomain.getMinNum()){
					rangenum = rangenum + ",";
				}
				rangenum = rangenum + "        \"lt\": "+searchDomain.getMaxNum()+"";
			}
			rangenum = rangenum + "      }"
					  + "    }";
		}
		if(StringUtils.isNotBlank(rangenum)){
			priceRangeQuery = priceRangeQuery + ",{\"range\":"+rangenum+"}";
		}
		
		// Built with the same term and terms rules and the same lowercasing as newFind; every
		// entry joins the main clause list.
		String accqueryStr = "";
		if(null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()){
			for(AccurateQueryDomain accurateQueryDomain:searchDomain.getAccurateQueryList()){
				if(StringUtils.isNotBlank(accqueryStr)){
					accqueryStr = accqueryStr + ",";
				}
				boolean flag = (accurateQueryDomain.getAccurateField().indexOf(".keyword")>0);//keyword
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					accqueryStr = accqueryStr + "{\"terms\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":"+list2string(accurateQueryDomain.getAccurateFieldValues(),flag)+"}}";
				}else{
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());//转小写
					}
					accqueryStr = accqueryStr + "{\"term\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":\""+escapeJson(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
				}
			}
		}
		
		// notaccurateQueryList entries are built the same way and end up in must_not.
		String notaccqueryStr = "";
		if(null != searchDomain.getNotaccurateQueryList() && !searchDomain.getNotaccurateQueryList().isEmpty()){
			for(AccurateQueryDomain accurateQueryDomain:searchDomain.getNotaccurateQueryList()){
				if(StringUtils.isNotBlank(notaccqueryStr)){
					notaccqueryStr = notaccqueryStr + ",";
				}
				boolean flag = (accurateQueryDomain.getAccurateField().indexOf(".keyword")>0);//keyword
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					notaccqueryStr = notaccqueryStr + "{\"terms\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":"+list2string(accurateQueryDomain.getAccurateFieldValues(),flag)+"}}";
				}else{
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());//转小写
					}
					notaccqueryStr = notaccqueryStr + "{\"term\" : {\""+escapeJson(accurateQueryDomain.getAccurateField())+"\":\""+escapeJson(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
				}
			}
		}
		
		
        String aggregationsStr = "";
        if(MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
        	aggregationsStr = aggregationsStr + "\"aggregations\":{";
        	String px = "";
        	if(MapUtil.isNotEmpty(searchDomain.getGroupListMap())){
	        	String liststr = "";
				String value = "20";
	        	for(String key : searchDomain.getGroupListMap().keySet()){	        		
	        		if(StringUtils.isNotBlank(liststr)){
	        			liststr = liststr + ",";
	        		}
	        		value = String.valueOf(searchDomain.getGroupListMap().get(key));
	        		liststr = liststr + "\""+escapeJson(key)+"\":{\"terms\":{\"field\":\""+escapeJson(key)+".keyword\",\"size\":\""+escapeJson(value)+"\"}}";
	        	}
	        	aggregationsStr = aggregationsStr + liststr;
	        	px = ",";
        	}
	        if(MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
	        	String liststr = "";
	        	for(String key : searchDomain.getGroupNumMap().keySet()){	        		
	        		if(StringUtils.isNotBlank(liststr)){
	        			liststr = liststr + ",";
	        		}
	        		liststr = liststr + "\""+escapeJson(key)+"min\":{\"min\":{\"field\":\""+escapeJson(key)+"\"}}";
	        		liststr = liststr + ",\""+escapeJson(key)+"max\":{\"max\":{\"field\":\""+escapeJson(key)+"\"}}";
	        		liststr = liststr + ",\""+escapeJson(key)+"avg\":{\"avg\":{\"field\":\""+escapeJson(key)+"\"}}";
	        		liststr = liststr + ",\""+escapeJson(key)+"sum\":{\"sum\":{\"field\":\""+escapeJson(key)+"\"}}";
	        	}
	        	aggregationsStr = aggregationsStr + px + liststr;
	        }
        	aggregationsStr = aggregationsStr + "}";
        }
        if(StringUtils.isNotBlank(aggregationsStr)){
        	aggregationsStr = "," + aggregationsStr;
        }
		
        
        // queryType replaces the clause kind for the whole list. With should, for example, any one
        // clause, including the price range, can satisfy the query on its own.
        String queryWay = ConstantEnums.must.getCode();
        if(StringUtils.isNotBlank(searchDomain.getQueryType())){
        	queryWay = escapeJson(searchDomain.getQueryType());
        }
        
		//组装
		if(StringUtils.isNotBlank(accqueryStr)){
			if(StringUtils.isNotBlank(queryStr)){
				queryStr = "," + queryStr;
			}
			 queryJson = "{\"query\":{\"bool\":{\""+queryWay+"\":["+accqueryStr+queryStr+priceRangeQuery+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+"}";
			if(StringUtils.isNotBlank(notaccqueryStr)){
				queryJson = "{\"query\":{\"bool\":{\""+queryWay+"\":["+accqueryStr+queryStr+priceRangeQuery+"],\"must_not\":["+notaccqueryStr+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+"}";
			}
		}else{
			// With neither exact terms nor text, the range string's leading comma is trimmed off
			// so the array starts with the price range object.
			if(!StringUtils.isNotBlank(queryStr)){
				priceRangeQuery = priceRangeQuery.trim();
				priceRangeQuery = priceRangeQuery.substring(1);
			}
			 queryJson = "{\"query\":{\"bool\":{\""+queryWay+"\":["+queryStr+priceRangeQuery+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+"}";
			// must_not is added next to the main list only when exclusions exist; the rest of the
			// body is the same as in the query built above.
			if(StringUtils.isNotBlank(notaccqueryStr)){
				queryJson = "{\"query\":{\"bool\":{\""+queryWay+"\":["+queryStr+priceRangeQuery+"],\"must_not\":["+notaccqueryStr+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+"}";
			}
		}
		
        try {
        	long times =System.currentTimeMillis();
        	// Response handling is the same as in newFind: null for a blank body or missing or
        	// empty hits, otherwise one map per hit with count and paging.
        	String str = esUtil.httpUrlPoolGet(data,searchDomain.getBizType(),queryJson);
    		OpenPerfLogUtil.info("[find]htt:{},api:"+searchDomain.getBizType(), System.currentTimeMillis()- times);
    		if(StringUtils.isBlank(str)){
    			return null;
    		}
	    	RestBean restBean = JsonUtil.buildNormalBinder().getJsonToObject(str,RestBean.class);
	    	if(null == restBean || null == restBean.getHits() || null == restBean.getHits().getHits()){
	    		return null;
	    	}
	    	ReturnBean returnBean = new ReturnBean();
	    	List<DataHits> list = restBean.getHits().getHits();
	    	if(null == list || list.isEmpty()){
	    		return null;
	    	}
	    	List<Map<String,Object>> sourcelist = new ArrayList<>();
        	for(DataHits dataHits:list){
        		Map<String,Object> dataHit = new HashMap<>();
        		try {
					BeanUtils.copyAllPropertys(dataHit, dataHits.get_source());
					dataHit.put("score", dataHits.get_score());
				} catch (Exception e) {
					logger.error(SYS_CODE, "search response convert exception:", e);
				}
        		sourcelist.add(dataHit);
        	}
        	returnBean.setAggregations(restBean.getAggregations());
        	returnBean.setSourcelist(sourcelist);
        	returnBean.setCount(restBean.getHits().getTotal());
        	returnBean.setPage(page);
        	returnBean.setRow(rows);
        	return returnBean;
		}catch (IOException e) {
			logger.error(SYS_CODE+".find.e",e);	
		}
        return null;
	}
	
	@Override
	public void refresh(SearchDomain searchDomain) throws ApiException {
	}
	
	 /**
	  * Passes delflag true into makePm; insertPm and updatePm both pass false, so those two take
	  * exactly the same path.
	  */
	 @Override
		public String deletePm(PmPromotionDomain pmPromotionDomain) {
		 if(null == pmPromotionDomain){
			 return "error";
		 }
	        return makePm(pmPromotionDomain, true);
	}
	@Override
	public String updatePm(PmPromotionDomain pmPromotionDomain) {
		 if(null == pmPromotionDomain){
			 return "error";
		 }
		 return makePm(pmPromotionDomain, false);
	}
	
	 @Override
	public String insertPm(PmPromotionDomain pmPromotionDomain) {
		 if(null == pmPromotionDomain){
			 return "error";
		 }
		 return makePm(pmPromotionDomain, false);
	}
	
	/**
	 * Builds one SearchDomain for the promotion's tenant with 50 rows per page, adds filters
	 * through makeEsquery, then scans goods documents and afterwards sku documents through query.
	 * makeEsquery returns the same object it was given, so setting the biz type on searchDomainNew
	 * sets it on searchDomain. The result is success whatever the scans find; only a null
	 * promotion gives error.
	 */
	public String makePm(PmPromotionDomain pmPromotionDomain,boolean delflag) {
		 if(null == pmPromotionDomain){
			 return "error";
		 }
		 String tenantCode = pmPromotionDomain.getTenantCode();
		 Integer rows = 50;
	        Integer page = 1;
	        SearchDomain searchDomain = new SearchDomain();
	        searchDomain.setTenantCode(tenantCode);
	        Map<String, Object> pageMap = new HashMap<>();
	        pageMap.put("rows", rows);
	        pageMap.put("page", page);
	        searchDomain.setPageMap(pageMap);
	        
	        SearchDomain searchDomainNew = makeEsquery(pmPromotionDomain, searchDomain);
	        searchDomainNew.setBizType("goods");
	        query(rows, searchDomain, pmPromotionDomain,delflag);
	        // The sku scan reuses the same domain with all its filters; query installs a fresh
	        // paging map on each pass, so the goods scan's final page number does not carry over.
	        searchDomain.setBizType("sku");
	        query(rows, searchDomain, pmPromotionDomain,delflag);
	        
		return "success";
	}
    
	/**
	 * Pages through find from page 1 and hands each non-empty page, together with the promotion,
	 * delflag and biz type, to the engine's put pool. The loop ends on a null or empty page, on a
	 * page whose size differs from the engine's page value, or after the fifth exception.
	 */
	private void query(Integer rows, SearchDomain searchDomain, PmPromotionDomain pmPromotionDomain,boolean delflag) {
    	boolean flag = true;
    	Integer page = 1;
    	int errorCount = 0;
    	do{
    		try {
    			Map<String, Object> pageMap = new HashMap<>();
    	        pageMap.put("rows", rows);
    	        pageMap.put("page", page);
    	        searchDomain.setPageMap(pageMap);
    			ReturnBean returnBean = find(searchDomain);
        		if(null == returnBean || ListUtil.isEmpty(returnBean.getSourcelist())){
        			logger.error(SYS_CODE+".query.null",JsonUtil.buildNormalBinder().toJson(searchDomain));
        			flag = false;
        		}else{
        			getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), returnBean.getSourcelist(), pmPromotionDomain,delflag,searchDomain.getBizType()));
        			// A page whose size differs from getPage() is taken as the last one. For
        			// example, with getPage() at 50, a page of 37 hits ends the scan, while
        			// exactly 50 asks for the next page, which may come back empty and end it.
        			if(returnBean.getSourcelist().size() != getEsEngineService().getPage()){
        				flag = false;
        			}
        		}
        		page = page + 1;
    		}catch (Exception e) {
    			logger.error(SYS_CODE+".query.e", e);
    			// page only advances on success, so a failed page is retried. errorCount is never
    			// reset, so five failures in total, not five in a row, stop the scan.
    			errorCount++;
    			if(errorCount == 5){
    				flag = false;
    			}
    		}
    	}while(flag);
    	// Runs once after each scan, for goods and for sku, whichever way the loop ended.
    	getEsEngineService().initStartRow();
	}
	  /**
	   * Adds promotion filters to the given domain and returns that same object on every path. A
	   * non-blank member or channel code becomes an exact term on its keyword field. The range
	   * list then becomes include and exclude lists on the field chosen by rangeType.
	   */
	  private SearchDomain makeEsquery(PmPromotionDomain pmPromotionDomain, SearchDomain searchDomain) {
	    	if(null == pmPromotionDomain || null ==searchDomain){
	    		logger.error(SYS_CODE+".makeEsquery.pmPromotionInDomain");
	    		return searchDomain;
	    	}
	    	
	    	String memberCcode =  pmPromotionDomain.getMemberCcode();
			String channelCode =  pmPromotionDomain.getChannelCode();
			
	    	List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();
			// The new list is attached to the domain before it is filled, so later additions
			// change the domain directly and any list already on the domain is replaced.
			searchDomain.setAccurateQueryList(accurateQueryList);
			if(StringUtils.isNotBlank(memberCcode)){
				AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
	       		 accurateQueryDomain.setAccurateField("memberCcode.keyword");
	       		 accurateQueryDomain.setAccurateFieldValue(memberCcode);
	       		 accurateQueryList.add(accurateQueryDomain);
			}
			if(StringUtils.isNotBlank(channelCode)){
				AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
	       		 accurateQueryDomain.setAccurateField("channelCode.keyword");
	       		 accurateQueryDomain.setAccurateFieldValue(channelCode);
	       		 accurateQueryList.add(accurateQueryDomain);
			}
			
			List<PmPromotionRangelistDomain> pmPromotionRangeList = pmPromotionDomain.getPmPromotionRangeList();
			// With no range entries, only the member and channel filters remain.
			if(ListUtil.isEmpty(pmPromotionRangeList)){
				logger.error(SYS_CODE+".makeEsquery.pmPromotionRangeList");
				return searchDomain;
			}
			//生成查询语句
			String value = "";
			String valueList = "";
			// rangeType must be non-null once range entries exist, because intValue is called on
			// it. RANGE_TYPE_1 and any unmatched type leave value empty, and only type 5 also sets
			// valueList.
			if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_1.intValue()){//不限定字段
			}else if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_2.intValue()){
				value = "pntreeCode";
			}else if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_3.intValue()){
				value = "brandCode";
			}else if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_4.intValue()){
				value = "classtreeCode";
			}else if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_5.intValue()){
				value = "skuNo";
				valueList = "skuNoList";
			}
			
			String term = "";
			List<String> accurateFieldValues = new ArrayList<String>();
			List<String> notaccurateFieldValues = new ArrayList<String>();	
			for(PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangeList){
				// Entries whose pprlType is 1 are skipped and add no filter.
				if(1 == pmPromotionRangelistDomain.getPprlType()){
					continue;
				}
				term = pmPromotionRangelistDomain.getPprlTerm();
				if(StringUtils.isBlank(term)){
					// A blank term counts as =, so that code is included; any other term text
					// moves the code to the exclusion values.
					term = "=";
				}
				if("=".equals(term)){
					accurateFieldValues.add(pmPromotionRangelistDomain.getRangeCode());
				}else{
					notaccurateFieldValues.add(pmPromotionRangelistDomain.getRangeCode());//不含
				}
			}
			
			if(ListUtil.isNotEmpty(accurateFieldValues)){
				accurateQueryList = searchDomain.getAccurateQueryList();
		        if(null == accurateQueryList){
		        	accurateQueryList = new ArrayList<>();
		        	searchDomain.setAccurateQueryList(accurateQueryList);
		        } 
		        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
		        // These field names contain no .keyword, so find lowercases the codes before
		        // matching them.
		        accurateQueryDomain.setAccurateField(value);
		        accurateQueryList.add(accurateQueryDomain);
		        accurateQueryDomain.setAccurateFieldValues(accurateFieldValues);
		        // For type 5 the same codes are also matched against skuNoList as a second clause
		        // in the same list. Under the default must kind, both that field and skuNo must
		        // match one of the codes.
		        if(StringUtils.isNotBlank(valueList)){
			        AccurateQueryDomain accurateQueryDomainList = new AccurateQueryDomain();
			        accurateQueryDomainList.setAccurateField(valueList);
			        accurateQueryList.add(accurateQueryDomainList);
			        accurateQueryDomainList.setAccurateFieldValues(accurateFieldValues);
		        }
			}
			
			if(ListUtil.isNotEmpty(notaccurateFieldValues)){
				// The exclusion list is always newly created here and replaces any
				// notaccurateQueryList already on the domain.
				List<AccurateQueryDomain> notaccurateQueryList = new ArrayList<>();
				AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
		        accurateQueryDomain.setAccurateField(value);
		        notaccurateQueryList.add(accurateQueryDomain);
		        searchDomain.setNotaccurateQueryList(notaccurateQueryList);
		        accurateQueryDomain.setAccurateFieldValues(notaccurateFieldValues);
		        if(StringUtils.isNotBlank(valueList)){
			        AccurateQueryDomain accurateQueryDomainList = new AccurateQueryDomain();
			        accurateQueryDomainList.setAccurateField(valueList);
			        notaccurateQueryList.add(accurateQueryDomainList);
			        accurateQueryDomainList.setAccurateFieldValues(notaccurateFieldValues);
		        }
			}
			
			return searchDomain;
	    }
	  
	/**
	 * Checks the same inputs as updateStoreEs and turns any exception into null. updateStoreEs
	 * itself returns null on every path, so the result tells a caller nothing about success.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String updateStore(EsBean esBean) throws ApiException {
		if (null == esBean || null == esBean.getPmPromotionDomain() || null == esBean.getRsData()) {
			logger.error(SYS_CODE + ".updateStore.null");
			return null;
		}
		try {
			return updateStoreEs(esBean);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateStore.e", e);
			return null;
		}

	}

	/**
	 * Rewrites one indexed document held in rsData after a promotion change, then sends it through
	 * store with the ESUPDATE type, which store maps to UPDATE.
	 */
	public String updateStoreEs(EsBean esBean) throws ApiException {
		if (null == esBean || null == esBean.getPmPromotionDomain() || null == esBean.getRsData()) {
			logger.error(SYS_CODE + ".updateStore.null");
			return null;
		}
		StoreDomain storeDomain = new StoreDomain();
		storeDomain.setBizType(esBean.getBizType());
		storeDomain.setTenantCode(esBean.getPmPromotionDomain().getTenantCode());
		storeDomain.setRequestType(StoreEnum.ESUPDATE.getType());
		// The document id is the tenant code followed by goodsCode for goods and skuCode for any
		// other type; tenant T1 with goodsCode G9 gives T1G9. A missing code appends the text
		// null.
		if ("goods".equals(storeDomain.getBizType())) {
			storeDomain.setBizId(
					esBean.getPmPromotionDomain().getTenantCode() + (String) esBean.getRsData().get("goodsCode"));
		} else {
			storeDomain.setBizId(
					esBean.getPmPromotionDomain().getTenantCode() + (String) esBean.getRsData().get("skuCode"));
		}
		logger.error(SYS_CODE + ".updateStore.storeDomain", storeDomain.getBizId());
		// Non-delete path: it may lower the price, then replaces or appends this promotion in
		// pmPromotionDomainList and rebuilds the flags.
		if (!esBean.isDelflag()) {
			/**
			 * 循环折扣列表，价格取较小者
			 */
			if ("5".equals(esBean.getPmPromotionDomain().getPromotionInType())
					&& ListUtil.isNotEmpty(esBean.getPmPromotionDomain().getPmPromotionDiscountList())) {
				List<PmPromotionRangelistDomain> pmPromotionRangeList = esBean.getPmPromotionDomain()
						.getPmPromotionRangeList();
				if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
					// Keeps the lowest price: every amount below the current price overwrites both
					// pricesetNprice and minPricesetNprice, so 100 with amounts 80, 90 and 60 ends
					// at 60. A null amount is set to zero on the domain, which drives any positive
					// price to 0. pricesetNprice must be present and numeric, or the BigDecimal
					// constructor throws.
					BigDecimal pricesetNprice = new BigDecimal(String.valueOf(esBean.getRsData().get("pricesetNprice")));
					for (PmPromotionRangelistDomain pmPromotionDiscountlistDomain : pmPromotionRangeList) {
						if(null == pmPromotionDiscountlistDomain.getDiscountAmount1()) {
							pmPromotionDiscountlistDomain.setDiscountAmount1(BigDecimal.ZERO);
						}
						if (pricesetNprice.compareTo(pmPromotionDiscountlistDomain.getDiscountAmount1()) > 0) {
							esBean.getRsData().put("minPricesetNprice", pmPromotionDiscountlistDomain.getDiscountAmount1());
							esBean.getRsData().put("pricesetNprice", pmPromotionDiscountlistDomain.getDiscountAmount1());
							pricesetNprice = pmPromotionDiscountlistDomain.getDiscountAmount1();
						}
					}
				}
			}

			List<Map<String, Object>> pmListdata = (List<Map<String, Object>>) esBean.getRsData().get("pmPromotionDomainList");
			List<Map<String, Object>> newpmListdata = new ArrayList<Map<String, Object>>();
			Map<String, Object> pb = new HashMap<>();
			boolean add = false;
			if (ListUtil.isNotEmpty(pmListdata)) {
				// An entry whose promotionCode equals this promotion's code is replaced by a fresh
				// map, built by copying the domain into a PmPromotionInDomain and round-tripping
				// it through JSON; other entries are kept. Every entry needs a promotionCode,
				// since it is cast and compared directly.
				for (Map<String, Object> map : pmListdata) {
					if (((String) map.get("promotionCode")).equals(esBean.getPmPromotionDomain().getPromotionCode())) {
						add = true;
						PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
						try {
							BeanUtils.copyAllPropertys(pmPromotionInDomain, esBean.getPmPromotionDomain());
						} catch (Exception e) {
						}
						map = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain), String.class, Object.class);
					}
					newpmListdata.add(map);
					// pb keeps one name per pbCode, with the last name seen winning, and is later
					// turned into pmbaseFlag.
					pb.put((String) map.get("pbCode"), (String) map.get("pbName"));
				}
			}
			// When no entry matched, the promotion is appended. Either way this path leaves at
			// least one entry, so pmflag always ends as 1 here.
			if (!add) {
				PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionInDomain, esBean.getPmPromotionDomain());
				} catch (Exception e) {
				}
				Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(
						JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain), String.class, Object.class);
				newpmListdata.add(map);
				pb.put((String) map.get("pbCode"), (String) map.get("pbName"));
			}
			if (ListUtil.isEmpty(newpmListdata)) {
				esBean.getRsData().put("pmflag", 0);
			} else {
				esBean.getRsData().put("pmflag", 1);
			}
			// pmbaseFlag is rebuilt from pb as a list of pbCode and pbName maps, in HashMap
			// iteration order.
			List<Map<String, Object>> pmbaseFlag = new ArrayList<Map<String, Object>>();
			if (MapUtil.isNotEmpty(pb)) {
				for (String key : pb.keySet()) {
					Map<String, Object> pmap = new HashMap<String, Object>();
					pmap.put("pbCode", key);
					pmap.put("pbName", pb.get(key));
					pmbaseFlag.add(pmap);
				}
			}
			esBean.getRsData().put("pmbaseFlag", pmbaseFlag);
			esBean.getRsData().put("pmPromotionDomainList", newpmListdata);
		} else {
			// Delete path: every entry with this promotion's code is dropped. pmflag is set to 0
			// when none remain and is left as it was otherwise. A missing or empty list leaves
			// rsData unchanged.
			List<Map<String, Object>> pmListdata = (List<Map<String, Object>>) esBean.getRsData().get("pmPromotionDomainList");
			if (ListUtil.isNotEmpty(pmListdata)) {
				List<Map<String, Object>> newpmListdata = new ArrayList<Map<String, Object>>();
				Map<String, Object> pb = new HashMap<>();
				for (Map<String, Object> map : pmListdata) {
					if (((String) map.get("promotionCode")).equals(esBean.getPmPromotionDomain().getPromotionCode())) {
						continue;
					}
					newpmListdata.add(map);
					pb.put((String) map.get("pbCode"), (String) map.get("pbName"));
				}
				if (ListUtil.isEmpty(newpmListdata)) {
					esBean.getRsData().put("pmflag", 0);
				}
				List<Map<String, Object>> pmbaseFlag = new ArrayList<Map<String, Object>>();
				if (MapUtil.isNotEmpty(pb)) {
					for (String key : pb.keySet()) {
						Map<String, Object> pmap = new HashMap<String, Object>();
						pmap.put("pbCode", key);
						pmap.put("pbName", pb.get(key));
						pmbaseFlag.add(pmap);
					}
				}
				esBean.getRsData().put("pmbaseFlag", pmbaseFlag);
				esBean.getRsData().put("pmPromotionDomainList", newpmListdata);
			}
		}
		// The whole modified rsData is serialized as the payload; a failed store is logged with
		// that payload.
		storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(esBean.getRsData()));
		if (!store(storeDomain)) {
			logger.error(SYS_CODE + ".updateStore.store", storeDomain.getStoreObj());
			return null;
		}

		return null;
	}
	//============================================================促销插件================================================================
	/**
     * 同步锁
     */
    private static Object lock = new Object();

	/**
	 * Lazily creates the shared engine with the internalRouter bean from the Spring context and
	 * gives it 100 poll threads. Holding the lock means concurrent first callers get a single
	 * instance and the threads are added once. Every call takes the lock, even after the engine
	 * exists.
	 */
	public static  EsEngineService getEsEngineService() {
		synchronized (lock) {
			if (null == esEngineService) {
				esEngineService = new EsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for(int i = 0 ; i < 100 ; i++){
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			} 
			return esEngineService;
		}

	}
}
