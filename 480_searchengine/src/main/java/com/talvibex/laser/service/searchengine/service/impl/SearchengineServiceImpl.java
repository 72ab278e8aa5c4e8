/*
 * Turns generic search, lookup and store requests into Elasticsearch calls, keyed by tenant code
 * and business type. store maps a request type onto a write method and hands the body to EsUtil.
 * find builds the full query JSON by string concatenation, from fuzzy matches, exact terms, price
 * ranges, paging, sorting and aggregations, then sends it. It flattens the hits into a ReturnBean.
 * escapeJson and list2string quote values so they can be spliced into that JSON text.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.searchengine.domain.AccurateQueryDomain;
import com.talvibex.laser.service.searchengine.domain.DataHits;
import com.talvibex.laser.service.searchengine.domain.RestBean;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.searchengine.domain.SearchDomain;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;
import com.talvibex.laser.service.searchengine.index.StoreEnum;
import com.talvibex.laser.service.searchengine.service.SearchengineService;
import com.talvibex.laser.service.searchengine.util.EsUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.Aggregations;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.springframework.stereotype.Service;

@Service
public class SearchengineServiceImpl extends BaseServiceImpl implements SearchengineService {
	private static final String SYS_CODE = "es.SearchengineServiceImpl";

	private static String escapeJson(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds a JSON array of lower-cased, quoted, escaped strings, for example ["A","b"] gives
	 * ["a","b"]. The last character of the joined text is cut off to drop the trailing comma, so
	 * at least one element is needed; find only calls this after ListUtil.isNotEmpty.
	 */
	private static String list2string(List<String> params) {
		String result = "";
		String res = "";
		for (String s : params) {
			if(null != s)s = s.toLowerCase();
			res = res + "\"" + escapeJson(s) + "\"" + ",";
		}
		result = "[" + res.substring(0, res.length() - 1) + "]";
		return result;           
	}

	@Override
	@ApiMethod(code = "es.searchengine.store", name = "数据存储", paramStr = "storeDomain", description = "")
	public boolean store(StoreDomain storeDomain) throws ApiException {
		// Tenant code and request type are both required; a missing one is reported as false
		// rather than as an exception.
		if (null == storeDomain || StringUtils.isBlank(storeDomain.getTenantCode()) || StringUtils.isBlank(storeDomain.getRequestType())) {
			return false;
		}
		logger.debug(SYS_CODE, "storeDomain info:" + storeDomain);

		String id = storeDomain.getBizId();
		if (StringUtils.isBlank(id)) {
			return false;
		}
		String type = storeDomain.getBizType();
		if (StringUtils.isBlank(type)) {
			return false;
		}
		// The tenant code is passed to EsUtil as the data argument, alongside the business type
		// and id taken from the domain.
		String requestType = storeDomain.getRequestType();
		String method = "POST";
		String data = storeDomain.getTenantCode();
		logger.error(SYS_CODE+".requestType",requestType+"="+storeDomain.getBizId());
		// Several request types share each write method: the insert variants become POST, update
		// and edit become UPDATE, and the delete, op-delete and down variants become DELETE.
		if (StoreEnum.INSERT.getType().equals(requestType) || StoreEnum.SKUINSERT.getType().equals(requestType)|| StoreEnum.SKUADD.getType().equals(requestType)) {
			method = "POST";
		} else if (StoreEnum.UPDATE.getType().equals(requestType) || StoreEnum.EDIT.getType().equals(requestType)) {
			method = "UPDATE";
		} else if (StoreEnum.DELETE.getType().equals(requestType) || StoreEnum.DELETEOP.getType().equals(requestType)|| StoreEnum.SKUDELETE.getType().equals(requestType)|| StoreEnum.SKUDELETEOP.getType().equals(requestType)|| StoreEnum.SKUDOWN.getType().equals(requestType)|| StoreEnum.DOWN.getType().equals(requestType)) {
			method = "DELETE";
		} else {
			// unknown request types are accepted without touching the index
			return true;
		}
		// Without a store object the body sent is an empty string, which the DELETE path can use
		// since the id alone is passed.
		String queryParamJson = "";
		if (null != storeDomain.getStoreObj()) {
			queryParamJson = storeDomain.getStoreObj().toString();
		}
		// Any failure from the HTTP call is logged and turned into false, so callers never see the
		// exception.
		try {
			EsUtil.httpUrlInsert(queryParamJson, method, data, type, id);
			return true;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".store",  e);
		}
		return false;
	}


	@Override
	public Map<String, Object> findByCode(String opcode, String bizType, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(opcode) || StringUtils.isBlank(bizType) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".findByCode.null",  "null");
			return null;
		}
		try {
			long times = System.currentTimeMillis();
			String str = EsUtil.httpUrlPoolGetByCode( tenantCode,bizType, opcode);
			logger.info(SYS_CODE + ".findByCode.find",  opcode+"="+(System.currentTimeMillis()-times));
			if (StringUtils.isBlank(str)) {
				logger.error(SYS_CODE + ".findByCode.str",  opcode);
				return null;
			}
			DataHits remap = (DataHits) JsonUtil.buildNormalBinder().getJsonToObject(str, DataHits.class);
			if (null == remap || MapUtil.isEmpty(remap.get_source())) {
				logger.error(SYS_CODE + ".findByCode.remap",  str);
				return null;
			}
			return remap.get_source();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".findByCode.e", e);
		}
		return null;
	}

	/**
	 * Prints the price-range fragment that find would build, for a sample domain with minPrice 1.1
	 * and minPricesetRefrice "123". The output has a pricesetNprice range with gte 1.1, followed
	 * by a pricesetRefrice range with gte 123.0. Unlike find, it adds no gte 0 when only the max
	 * key is present.
	 */
	public static void main(String[] args) {
		SearchDomain searchDomain = new SearchDomain();
		searchDomain.setMinPrice(1.1);
		Map<String,Object> groupNumMap1 = new HashMap<>();
		groupNumMap1.put("minPricesetRefrice","123");
		searchDomain.setGroupNumMap(groupNumMap1);
		String priceRangeQuery = "{\"range\": {\n" +
				"      \"pricesetNprice\": {\n" +
				"        \"gte\": " + searchDomain.getMinPrice() +
				"      }\n" +
				"    }}";
		if (null != searchDomain.getMaxPrice()) {
			priceRangeQuery = "{\"range\": {\n" +
					"      \"pricesetNprice\": {\n" +
					"        \"gte\": " + searchDomain.getMinPrice() + ",\n" +
					"        \"lte\": " + searchDomain.getMaxPrice() + "\n" +
					"      }\n" +
					"    }}";
		}
		Map<String, Object> groupNumMap = searchDomain.getGroupNumMap();
		if(MapUtil.isNotEmpty(groupNumMap) && (null!=groupNumMap.get("minPricesetRefrice") || null!=groupNumMap.get("maxPricesetRefrice"))){
			priceRangeQuery = priceRangeQuery +","+"{\"range\": {\n" +
					"\"pricesetRefrice\": {\n" ;
			if(null != groupNumMap.get("minPricesetRefrice")){
				Double minPricesetRefrice = Double.valueOf((String) groupNumMap.get("minPricesetRefrice"));
				priceRangeQuery = priceRangeQuery+"\"gte\": " +minPricesetRefrice;
				groupNumMap.remove("minPricesetRefrice");
			}
			if(null != groupNumMap.get("maxPricesetRefrice")){
				Double maxPricesetRefrice = Double.valueOf((String) groupNumMap.get("maxPricesetRefrice"));
				priceRangeQuery = priceRangeQuery+",\n" +
						"\"lte\": " + maxPricesetRefrice;
				groupNumMap.remove("maxPricesetRefrice");
			}
			priceRangeQuery = priceRangeQuery+" }\n" +
					"}}";

		}
		System.out.println(priceRangeQuery);
	}
	

	@Override
	@ApiMethod(code = "es.searchengine.find", name = "获取数据", paramStr = "searchDomain", description = "")
	public ReturnBean find(SearchDomain searchDomain) throws ApiException {
		logger.error(SYS_CODE + ".find",  JsonUtil.buildNormalBinder().toJson(searchDomain));
		if (null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())) {
			logger.error(SYS_CODE + ".find.null",  "null");
			return null;
		}
		logger.debug(SYS_CODE, "searchDomain info:" + searchDomain);
		String data = searchDomain.getTenantCode();
		if (StringUtils.isBlank(data)) {
			logger.error(SYS_CODE + ".find.data",  "data");
			return null;
		}
		Integer rows = 10;
		Integer page = 1;
		Map<String, Object> pageMap = searchDomain.getPageMap();
		if (null == pageMap || pageMap.isEmpty()) {
		} else {
			// Non-numeric rows or page values throw NumberFormatException here, outside the try
			// block, so it reaches the caller.
			if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
			if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
		}
		if (null == rows || rows==0) {
			rows = 10;
		}
		if (null == page) {
			page = 1;
		}
		// Gives the zero-based offset; page 3 with 20 rows gives 40. A page of 0 or below would go
		// negative (page 0 with 10 rows gives -10), so it is clamped to 0.
		int from = (page-1)*rows;
		if (from < 0) {
			from = 0;
		}
		String queryStr = "";
		String matchQuery = "";
		String queryJson = "";
		String sortStr = "";
		if (null != searchDomain.getSortDomain()) {
			// Lower-casing the order changes the caller's SortDomain in place as well as the
			// emitted text.
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getOrder()))searchDomain.getSortDomain().setOrder(searchDomain.getSortDomain().getOrder().toLowerCase());
			sortStr = "\"sort\": { \"" + searchDomain.getSortDomain().getSortField() + "\": { \"order\": \"" + searchDomain.getSortDomain().getOrder() + "\" }}";
		} else {
			sortStr = "\"sort\": { \"_score\": { \"order\": \"desc\" }}";
		}
		//组装模糊查询
		if (null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()) {
			Object obj = null;
			for (String key : searchDomain.getBoolMap().keySet()) {
				if (StringUtils.isNotBlank(matchQuery)) {
					matchQuery += ",";
				}
				 obj = searchDomain.getBoolMap().get(key);
				// Only String values are lower-cased; other objects are written through their
				// String.valueOf text.
				if(obj instanceof String && null != obj){
					obj = ((String) obj).toLowerCase();
				}
				 if("match_phrase".equals(searchDomain.getSearchType())){
					 matchQuery += "{\"match_phrase\":{\"" + escapeJson(key) + "\":{\"query\":\"" + escapeJson(obj) + "\"}}}";
					 continue;
				 }
				matchQuery +="{\"wildcard\": { \""+escapeJson(key)+".keyword\":\"*"+escapeJson(obj)+"*\"}},";
				matchQuery += "{\"match\": { \"" + escapeJson(key) + "\":\"" + escapeJson(obj) + "\"}}";


			}
			 if("match_phrase".equals(searchDomain.getSearchType())){
				 queryStr = matchQuery;
			 }else{
				 queryStr = "{\"bool\":{\"should\":[" + matchQuery + "]}}";
			 }
		}
		// A price filter is always present in the must list. Without maxPrice it has only a gte
		// bound; with maxPrice it has gte and lte.
		String priceRangeQuery = "{\"range\": {\n" +
				"      \"pricesetNprice\": {\n" +
				"        \"gte\": " + searchDomain.getMinPrice() +
				"      }\n" +
				"    }}";
		if (null != searchDomain.getMaxPrice()) {
			priceRangeQuery = "{\"range\": {\n" +
					"      \"pricesetNprice\": {\n" +
					"        \"gte\": " + searchDomain.getMinPrice() + ",\n" +
					"        \"lte\": " + searchDomain.getMaxPrice() + "\n" +
					"      }\n" +
					"    }}";
		}
		Map<String, Object> groupNumMap = searchDomain.getGroupNumMap();
		// The refrice bounds arrive as String values in groupNumMap; a non-String or non-numeric
		// value throws before the try block. Each used key is removed so that the aggregation step
		// below does not turn it into min, max, avg and sum aggregations.
		if(MapUtil.isNotEmpty(groupNumMap) && (null!=groupNumMap.get("minPricesetRefrice") || null!=groupNumMap.get("maxPricesetRefrice"))){
			priceRangeQuery = priceRangeQuery +","+"{\"range\": {\n" +
					"\"pricesetRefrice\": {\n" ;
			if(null != groupNumMap.get("minPricesetRefrice")){
				Double minPricesetRefrice = Double.valueOf((String) groupNumMap.get("minPricesetRefrice"));
				priceRangeQuery = priceRangeQuery+"\"gte\": " +minPricesetRefrice;
				groupNumMap.remove("minPricesetRefrice");
			}else{
				// Writing gte 0 when only a max is given keeps the following comma-prefixed lte
				// entry valid JSON.
				priceRangeQuery = priceRangeQuery+"\"gte\": " +0;
			}
			if(null != groupNumMap.get("maxPricesetRefrice")){
				Double maxPricesetRefrice = Double.valueOf((String) groupNumMap.get("maxPricesetRefrice"));
				priceRangeQuery = priceRangeQuery+",\n" +
						"\"lte\": " + maxPricesetRefrice;
				groupNumMap.remove("maxPricesetRefrice");
			}
			priceRangeQuery = priceRangeQuery+" }\n" +
					"}}";
			searchDomain.setGroupNumMap(groupNumMap);
		}
		String accqueryStr = "";
		if (null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()) {
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
				if (StringUtils.isNotBlank(accqueryStr)) {
					accqueryStr += ",";
				}
				//{"term":{"status":"1"}},
				if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
					accqueryStr += "{\"terms\" : {\"" + escapeJson(accurateQueryDomain.getAccurateField()) + "\":" + list2string(accurateQueryDomain.getAccurateFieldValues()) + "}}";
				} else {
					accqueryStr += "{\"term\" : {\"" + escapeJson(accurateQueryDomain.getAccurateField()) + "\":\"" + escapeJson(accurateQueryDomain.getAccurateFieldValue()) + "\"}}";
				}
			}
		}
		String aggregationsStr = "";
		// groupNumMap is checked after the refrice keys were removed, so if only those keys were
		// present, no numeric aggregations are emitted.
		if(MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
			aggregationsStr += "\"aggregations\":{";
			//"aggregations" : { "product_from_aggs" : { "terms" : { "field" : "product_type.keyword" , "size":10}}}
			//拼接查询列表json
			String px = "";
			if(MapUtil.isNotEmpty(searchDomain.getGroupListMap())) {

				String liststr = "";
				// Each group-list entry becomes a terms aggregation on key.keyword, with the map
				// value as the bucket size. For example, brand=10 gives
				// "brand":{"terms":{"field":"brand.keyword","size":10}}.
				String value = "20";
				for (String key : searchDomain.getGroupListMap().keySet()) {
					if(StringUtils.isNotBlank(liststr)){
						liststr += ",";
					}
					value = String.valueOf(searchDomain.getGroupListMap().get(key));
					liststr += "\""+key+"\":{\"terms\":{\"field\":\""+key+".keyword\",\"size\":"+value+"}}";
				}
				aggregationsStr +=liststr;
				// px supplies the comma between the terms part and the numeric part only when the
				// terms part was written.
				px =",";
			}
			//拼接查询最大，最小，平均，求和json
			if(MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {

				String liststr = "";
				// Each numeric key yields four aggregations named by suffix; price gives pricemin,
				// pricemax, priceavg and pricesum over the field price.
				for (String key : searchDomain.getGroupNumMap().keySet()) {
					if(StringUtils.isNotBlank(liststr)){
						liststr += ",";
					}
					liststr += "\""+key+"min\":{\"min\":{\"field\":\""+key+"\"}}";
					liststr += ",\""+key+"max\":{\"max\":{\"field\":\""+key+"\"}}";
					liststr += ",\""+key+"avg\":{\"avg\":{\"field\":\""+key+"\"}}";
					liststr += ",\""+key+"sum\":{\"sum\":{\"field\":\""+key+"\"}}";
				}
				aggregationsStr +=px+liststr;
			}
			aggregationsStr+="}";
		}
		// The leading comma lets the aggregations block be appended directly after sortStr.
		if(StringUtils.isNotBlank(aggregationsStr)){
			aggregationsStr=","+aggregationsStr;
		}
		// Every branch puts the price range last in the must list; they differ only in whether
		// exact terms and the fuzzy query come before it.
		if (StringUtils.isNotBlank(accqueryStr)) {
			if (StringUtils.isNotBlank(queryStr)) {
				queryJson = "{\"query\":{\"bool\":{\"must\":[" + accqueryStr + "," + queryStr + " ," + priceRangeQuery + "]}},"
						+ "\"from\":\"" + from + "\",\"size\":\"" + rows + "\","
						+ sortStr+aggregationsStr+ "}";
			} else {
				queryJson = "{\"query\":{\"bool\":{\"must\":[" + accqueryStr + " ," + priceRangeQuery + "]}},"
						+ "\"from\":\"" + from + "\",\"size\":\"" + rows + "\","
						+ sortStr+aggregationsStr+ "}";
			}
		} else if(StringUtils.isNotBlank(queryStr)){
			if("match_phrase".equals(searchDomain.getSearchType())){
				queryJson = "{\"query\":{\"bool\":{\"must\":[" + queryStr+" ," + priceRangeQuery + "]}},"
						+ "\"from\":\"" + from + "\",\"size\":\"" + rows + "\","
						+ sortStr+aggregationsStr+ "}";
			}
			else{
				queryJson = "{\"query\":{\"bool\":{\"must\":[" +queryStr+" ," + priceRangeQuery +  "]}},"
						+ "\"from\":\"" + from + "\",\"size\":\"" + rows + "\","
						+ sortStr+aggregationsStr+ "}";
			}
		}else{
			queryJson = "{\"query\":{\"bool\":{\"must\":[" + priceRangeQuery +  "]}},"
					+ "\"from\":\"" + from + "\",\"size\":\"" + rows + "\","
					+ sortStr+aggregationsStr+ "}";
		}
		try {
			long times = System.currentTimeMillis();
			// The tenant code and business type choose where EsUtil sends the query.
			String str = EsUtil.httpUrlPoolGet( data,searchDomain.getBizType(), queryJson);
			OpenPerfLogUtil.info("[find]htt:{},api:"+searchDomain.getBizType(), System.currentTimeMillis()-times);
			if (StringUtils.isBlank(str)) {
				return null;
			}
			logger.error(SYS_CODE + ".find.str",  str);
			// The raw response is logged and then bound to RestBean; a missing hits section is
			// treated the same as no results.
			RestBean restBean = (RestBean) JsonUtil.buildNormalBinder().getJsonToObject(str, RestBean.class);
			if (null == restBean || null == restBean.getHits() || null == restBean.getHits().getHits()) {
				return null;
			}
			ReturnBean returnBean = new ReturnBean();
			List<DataHits> list = restBean.getHits().getHits();
			if (null == list || list.isEmpty()) {
				return null;
			}

			List<Map<String, Object>> sourcelist = new ArrayList<>();
			for (DataHits dataHits : list) {
				Map<String, Object> dataHit = new HashMap<>();
				// A hit whose copy fails is still added, holding whatever properties were copied
				// before the error.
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
			// The count is the total reported by the search response, not the size of this page.
			returnBean.setCount(restBean.getHits().getTotal().value);
			returnBean.setPage(page);
			returnBean.setRow(rows);
			return returnBean;
		} catch (IOException e) {
			logger.error(SYS_CODE + ".find.e", e);
		}
		return null;
	}


	/**
	 * Converts each Terms aggregation into a list of maps with key and doc_count entries and sets
	 * the result on the ReturnBean. Aggregations of any other type are skipped.
	 */
	private void handleAggregationResults(ReturnBean returnBean, Aggregations aggregations) {
		if (aggregations == null || aggregations.getAsMap().isEmpty()) {
			return;
		}
		
		Map<String, Object> aggregationResults = new HashMap<>();
		
		for (Map.Entry<String, Aggregation> entry : aggregations.getAsMap().entrySet()) {
			String key = entry.getKey();
			Aggregation aggregation = entry.getValue();
			
			if (aggregation instanceof Terms) {
				Terms terms = (Terms) aggregation;
				List<Map<String, Object>> buckets = new ArrayList<>();
				for (Terms.Bucket bucket : terms.getBuckets()) {
					Map<String, Object> bucketMap = new HashMap<>();
					bucketMap.put("key", bucket.getKeyAsString());
					bucketMap.put("doc_count", bucket.getDocCount());
					buckets.add(bucketMap);
				}
				aggregationResults.put(key, buckets);
			}
		}
		
		returnBean.setAggregations(aggregationResults);
	}
	
    @Override
	public void refresh( SearchDomain searchDomain) throws ApiException {
		
	}

	
	@Override
	public ReturnBean newFind(SearchDomain searchDomain) throws ApiException {
		return null;
	}

	
}
