/*
 * Builds Elasticsearch searches from a SearchDomain request, runs them, and flattens the hits into
 * a ReturnBean; it also writes documents and rewrites promotion data held on goods and sku
 * documents. find and findPolymerization assemble a SearchSourceBuilder from paging, sort, keyword
 * match, price and stock ranges, term filters, aggregations and collapse, then call
 * esUtil.queryEs. newFind and findOld build the same kind of request as a hand-concatenated JSON
 * string and send it through esUtil.httpUrlPoolGet. insertPm, updatePm and deletePm call makePm,
 * which pages through matching goods and then sku documents with find and queues each page on one
 * shared, lazily created EsEngineService. updateStore rewrites one document's promotion list and
 * writes it back through store, which wraps storeBatch.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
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
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.MatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.elasticsearch.index.query.WildcardQueryBuilder;
import org.elasticsearch.script.Script;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.AggregationBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.aggregations.metrics.NumericMetricsAggregation;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.collapse.CollapseBuilder;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;

public class SearchengineServiceImpl extends BaseServiceImpl implements SearchengineService{
	/**
	 * Prefix for every log key written by this class, so each log line can be traced to the method
	 * that wrote it.
	 */
	private static final String SYS_CODE = "es.SearchengineServiceImpl";
	/**
	 * Injected helper that every index write and every search in this class goes through.
	 */
	@Autowired
    EsUtil esUtil ;
	
	/**
	 * Indexes a list of documents in one call. It returns false for a null or empty list, and also
	 * when the write throws. Otherwise it returns whatever esUtil.bluk reports.
	 */
	@Override
	public boolean storeBatch(List<StoreDomain> storeDomainList) throws ApiException {
		// Guard: a null or empty list is logged and rejected before esUtil is touched, so bluk
		// never receives an empty batch.
		if(ListUtil.isEmpty(storeDomainList)){
			logger.error(SYS_CODE+".storeBatch","isnull");
			return false;
		}
		boolean flag = false;
		try {
			long start = System.currentTimeMillis();
			// The boolean from bluk is passed straight back. Any exception is caught below, where
			// the whole list is logged as JSON and false is returned, so callers learn of a
			// failure only through the result.
			flag = esUtil.bluk(storeDomainList);
		    logger.info(SYS_CODE+".storeBatch.耗时", System.currentTimeMillis() - start);
			return flag;
		} catch (Exception e) {
			logger.error(SYS_CODE+".storeBatch.storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
			logger.error(SYS_CODE+".storeBatch",e);
			return false;
		}
	}
	/**
	 * Variant of find that also supports match_phrase keyword search, a purchase-type split
	 * (goodsBuyType 1) and an extra filter parsed from the JSON in condition for the sku and goods
	 * biz types. It returns null when the biz type or tenant is blank, when nothing is found, or
	 * when the search fails. It returns an empty ReturnBean when the condition filter cannot be
	 * built. If the first response or its hits are null, the same request is sent once more.
	 */
	@Override
	public ReturnBean findPolymerization(SearchDomain searchDomain) throws ApiException {
		if(null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())){
			logger.error(SYS_CODE+".findPolymerization.null","null");
			return null;
		}
		/*表*/
		String data = searchDomain.getTenantCode();
		// The tenant code is the first argument passed to queryEs, so a blank tenant ends the call
		// before any query is built.
		if(StringUtils.isBlank(data)){
			logger.error(SYS_CODE+".findPolymerization.data","data");
			return null;
		}
		/*显示页数*/
		Map<String, Object> pageMap  =  searchDomain.getPageMap();
		/*显示条数*/
		Integer rows = 10;
		Integer page= 1;
		// rows and page may arrive as numbers or strings because both go through toString and
		// parseInt. These lines are outside the try block, so a non-numeric value throws
		// NumberFormatException to the caller instead of returning null.
		if(null != pageMap && !pageMap.isEmpty()){
			if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
			if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
		}
		// A requested size of 0 is replaced by the default of 10. Size 0 would make Elasticsearch
		// return no hits.
		if(null == rows || rows==0){
			rows = 10;
		}
		if(null == page){
			page = 1;
		}
		/*显示*/
		int from = ( Integer.valueOf(page) -1 ) * Integer.valueOf(rows);
		if(from<0){
			from = 0;
		}
		
		SearchSourceBuilder builder = new SearchSourceBuilder();
		builder.from(from);
		builder.size(rows);
		// The primary sort field is added first and the fields from sortDomainList follow it in
		// list order; Elasticsearch applies sorts in the order they were added. With no SortDomain
		// at all, results are ordered by relevance score, highest first.
		if(null != searchDomain.getSortDomain()){
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())){
				builder.sort(SortBuilders.fieldSort(searchDomain.getSortDomain().getSortField()).order(SortOrder.fromString(searchDomain.getSortDomain().getOrder())));
			}
			if(null != searchDomain.getSortDomain() && ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())){
				for (SortDomain sortDomain : searchDomain.getSortDomain().getSortDomainList()) {
					builder.sort(SortBuilders.fieldSort(sortDomain.getSortField()).order(SortOrder.fromString(sortDomain.getOrder())));
				}
			}
		}else{
			//按相关度排序
			builder.sort("_score",SortOrder.DESC);
		}
		// 匹配关键字列表
		BoolQueryBuilder matchQueryBuilder = null;
		List<QueryBuilder> matchQueryBuilderList = null;
		// Each boolMap entry is turned into query clauses. In match_phrase mode an entry becomes
		// one phrase query on the raw field. In every other mode it becomes two clauses on
		// key.keyword: a wildcard and a match. For example, goodsName=tea gives wildcard
		// goodsName.keyword "*tea*" and match goodsName.keyword "tea".
		if(null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()){
			Object obj = null;
			List<QueryBuilder> match_phraseList = new ArrayList<>();
			List<QueryBuilder> wildcardList = new ArrayList<>();
			List<QueryBuilder> matchList = new ArrayList<>();
			for (String key : searchDomain.getBoolMap().keySet()) {
				obj = searchDomain.getBoolMap().get(key);
				if("match_phrase".equals(searchDomain.getSearchType())){
					match_phraseList.add(QueryBuilders.matchPhraseQuery(key, obj));
				}else{
					wildcardList.add(QueryBuilders.wildcardQuery(key+".keyword", "*" + obj + "*"));
					matchList.add(QueryBuilders.matchQuery(key+".keyword", obj));
				}
			}
			// In match_phrase mode, a non-blank shouldFlag wraps the phrases in one bool whose
			// should clauses need only one match. Without shouldFlag the phrases are kept as a
			// list and placed beside the other conditions, so in must mode every phrase has to
			// match.
			if("match_phrase".equals(searchDomain.getSearchType())){
				if(StringUtils.isNotBlank(searchDomain.getShouldFlag())){
					matchQueryBuilder = QueryBuilders.boolQuery();
					matchQueryBuilder.should().addAll(match_phraseList);
				}else{
					matchQueryBuilderList = new ArrayList<>();
					matchQueryBuilderList.addAll(match_phraseList);
				}
			}else{
				// The bool holds only should clauses, so Elasticsearch requires at least one of
				// them to match. Any single wildcard or match hit over any boolMap entry is
				// therefore enough.
				matchQueryBuilder = QueryBuilders.boolQuery();
				matchQueryBuilder.should().addAll(wildcardList);//*%后面
				matchQueryBuilder.should().addAll(matchList);//前%后%
			}
		}
		//金额查询
		List<RangeQueryBuilder> priceRangeQueryBuilderList = null;
		// The price range on pricesetNprice is built only when minPrice is set, and both of its
		// bounds are inclusive. A maxPrice given without a minPrice adds no price condition.
		if(null != searchDomain.getMinPrice()){
			priceRangeQueryBuilderList = new ArrayList<>();
			RangeQueryBuilder priceRangeQueryBuilder = QueryBuilders.rangeQuery("pricesetNprice").gte(searchDomain.getMinPrice());
			if(null != searchDomain.getMaxPrice()){
				priceRangeQueryBuilder.lte(searchDomain.getMaxPrice());
			}
			priceRangeQueryBuilderList.add(priceRangeQueryBuilder);
		}
		RangeQueryBuilder numRangeQueryBuilder = null;
		// The stock range on goodsSupplynum uses exclusive bounds. minNum 5 with maxNum 10 matches
		// whole quantities 6 to 9. Either bound may be given alone.
		if(null != searchDomain.getMinNum() || null != searchDomain.getMaxNum()){
			numRangeQueryBuilder = QueryBuilders.rangeQuery("goodsSupplynum");
			if(null != searchDomain.getMinNum()){
				numRangeQueryBuilder.gt(searchDomain.getMinNum());
			}
			if(null != searchDomain.getMaxNum() ){
				numRangeQueryBuilder.lt(searchDomain.getMaxNum());
			}
		}
		// The stock range is added to the same list as the price range, so both are placed
		// together into must or must_not further down.
		if(null != numRangeQueryBuilder){
			if(null == priceRangeQueryBuilderList){
				priceRangeQueryBuilderList = new ArrayList<>();
			}
			priceRangeQueryBuilderList.add(numRangeQueryBuilder);
		}
		//精确查询
		List<QueryBuilder> accqueryList = new ArrayList<>();
		List<QueryBuilder> buyAccqueryList = new ArrayList<>();
		if(null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()){
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					accqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					accqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		//采购
		if(1 == searchDomain.getGoodsBuyType()){
			// The copy is taken before the goodsBuyType 0 term is added, so the purchase branch
			// does not inherit that term.
			buyAccqueryList.addAll(accqueryList);
			accqueryList.add(QueryBuilders.termQuery("goodsBuyType",  0));
			buyAccqueryList.add(QueryBuilders.termQuery("goodsBuyType",  1));
			if(ListUtil.isNotEmpty(searchDomain.getGoodsBuyCodeStr())){
				buyAccqueryList.add(QueryBuilders.termsQuery("goodsBuyCodeStr.keyword",list2string(searchDomain.getGoodsBuyCodeStr(),true)));
			}
		}
		//非精确查询
		List<QueryBuilder> notaccqueryList = new ArrayList<>();
		// Exclusion conditions are built the same way as the exact ones, including the lowercasing
		// rule. They always end up under must_not, whatever queryType says.
		if(null != searchDomain.getNotaccurateQueryList() && !searchDomain.getNotaccurateQueryList().isEmpty()){
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getNotaccurateQueryList()) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					notaccqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					notaccqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		//聚类（查询类表）
		AggregationBuilder aggregationBuilder = null;
		// Terms aggregations come from groupListMap. Each map value is the bucket count and is
		// parsed with Integer.valueOf, so a non-numeric value throws. The first key, in map
		// iteration order, becomes the top-level terms aggregation on key.keyword. subAggregation
		// returns the same builder, so every later key becomes a sibling child of that first
		// aggregation rather than a deeper level.
		if(MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
			if(MapUtil.isNotEmpty(searchDomain.getGroupListMap())){
				// When all six product-pool fields are present, the scripted code#name
				// aggregations from queryCsCliProductPool replace the plain per-key terms
				// aggregations.
				if(isCsCliProductPool(searchDomain.getGroupListMap())) {
					aggregationBuilder = queryCsCliProductPool(aggregationBuilder);
				}else {
					String value = "20";
					for (String key : searchDomain.getGroupListMap().keySet()) {
						value = String.valueOf(searchDomain.getGroupListMap().get(key));
						if(null == aggregationBuilder){
							aggregationBuilder = AggregationBuilders.terms(key).field(key+".keyword").size(Integer.valueOf(value));
						}else{
							aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.terms(key).field(key+".keyword").size(Integer.valueOf(value)));
						}
					}
				}
			}
			//聚类（查询数字）
			if(MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
				for (String key : searchDomain.getGroupNumMap().keySet()) {
					if(null == aggregationBuilder){
						builder.aggregation(AggregationBuilders.min(key+"min").field(key));
						builder.aggregation(AggregationBuilders.max(key+"max").field(key));
						builder.aggregation(AggregationBuilders.avg(key+"avg").field(key));
						builder.aggregation(AggregationBuilders.sum(key+"sum").field(key));
						continue;
					}
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.min(key+"min").field(key));
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.max(key+"max").field(key));
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.avg(key+"avg").field(key));
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.sum(key+"sum").field(key));
				}
			}
		}

		// The must code is the default. Any other non-blank queryType sends the exact, match and
		// range conditions into must_not instead.
		String queryWay = ConstantEnums.must.getCode();
		if(StringUtils.isNotBlank(searchDomain.getQueryType())){
			queryWay = searchDomain.getQueryType();
		}

		// Collapsing on the named field keeps one hit per distinct value of that field.
		CollapseBuilder collapseBuilder = null;
		String collapseStr = searchDomain.getCollapseStr();
		if(StringUtils.isNotBlank(collapseStr)){
			collapseBuilder=new CollapseBuilder(collapseStr);
		}
		BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
		//组合精确查询条件
		if(ListUtil.isNotEmpty(accqueryList)){
			List<QueryBuilder> boolList = new ArrayList<>();
			BoolQueryBuilder ccboolQueryBuilder =QueryBuilders.boolQuery();
			BoolQueryBuilder cboolQueryBuilder =QueryBuilders.boolQuery();
			if(ConstantEnums.must.getCode().equals(queryWay)){
				ccboolQueryBuilder.must().addAll(accqueryList);
				
				if(null != matchQueryBuilder ){
					ccboolQueryBuilder.must().add(matchQueryBuilder);
				}else if(null != matchQueryBuilderList){
					ccboolQueryBuilder.must().addAll(matchQueryBuilderList);
				}
				if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
					ccboolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
				}
			} else {
				ccboolQueryBuilder.mustNot().addAll(accqueryList);
				if(null != matchQueryBuilder ){
					ccboolQueryBuilder.mustNot().add(matchQueryBuilder);
				}else if(null != matchQueryBuilderList){
					ccboolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
				}
				if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
					ccboolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
				}
			}
			if(ListUtil.isNotEmpty(notaccqueryList)){
				ccboolQueryBuilder.mustNot().addAll(notaccqueryList);
			}
			if(ListUtil.isNotEmpty(buyAccqueryList)){
				BoolQueryBuilder cc1boolQueryBuilder =QueryBuilders.boolQuery();
				if(ConstantEnums.must.getCode().equals(queryWay)){
					cc1boolQueryBuilder.must().addAll(buyAccqueryList);
					if(null != matchQueryBuilder ){
						cc1boolQueryBuilder.must().add(matchQueryBuilder);
					}else if(null != matchQueryBuilderList){
						cc1boolQueryBuilder.must().addAll(matchQueryBuilderList);
					}
					if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
						cc1boolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
					}
				}else{
					cc1boolQueryBuilder.mustNot().addAll(buyAccqueryList);
					if(null != matchQueryBuilder ){
						cc1boolQueryBuilder.mustNot().add(matchQueryBuilder);
					}else if(null != matchQueryBuilderList){
						cc1boolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
					}
					if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
						cc1boolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
					}
				}
				if(ListUtil.isNotEmpty(notaccqueryList)){
					cc1boolQueryBuilder.mustNot().addAll(notaccqueryList);
				}
				cboolQueryBuilder.should().add(cc1boolQueryBuilder);
			}
			cboolQueryBuilder.should().add(ccboolQueryBuilder);
			boolList.add(cboolQueryBuilder);
			boolQueryBuilder.must().addAll(boolList);
		}else{
			List<QueryBuilder> boolList = new ArrayList<>();
			if(null != matchQueryBuilder ){
				boolList.add(matchQueryBuilder);
			}else if(null != matchQueryBuilderList){
				boolList.addAll(matchQueryBuilderList);
			}
			if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
				boolList.addAll(priceRangeQueryBuilderList);
			}
			if(ListUtil.isNotEmpty(notaccqueryList)){
				boolQueryBuilder.mustNot().addAll(notaccqueryList);
			}
			if(ConstantEnums.must.getCode().equals(queryWay)){
				boolQueryBuilder.must().addAll(boolList);
			} else {
				boolQueryBuilder.mustNot().addAll(boolList);
			}
		}
		
		// The condition JSON is applied only for biz types "sku" and "goods"; any other biz type
		// ignores it. When the filter cannot be built, an empty ReturnBean is returned rather than
		// null. The parsing runs outside the try block, so malformed JSON throws from fastjson to
		// the caller.
		if(StringUtils.isNotBlank(searchDomain.getCondition())){
			String bizType = searchDomain.getBizType();
			if(bizType.equals("sku")){
				BoolQueryBuilder boolQueryBuilder1 = makeSkuFindPolymerization(searchDomain);
				if(null == boolQueryBuilder1){
					ReturnBean returnBean = new ReturnBean();
					logger.error(SYS_CODE+".findPolymerization.boolQueryBuilder1","isnull");
					return returnBean;
				}
				logger.info(SYS_CODE+".findPolymerization.colorNumber.条件",searchDomain.getColorNumber());
				// 查询无规格的商品goods
				if(StringUtils.isBlank(searchDomain.getColorNumber())) {
					boolQueryBuilder.mustNot(QueryBuilders.existsQuery("skuShowno"));
				}
				// 筛选出合格的商品
				boolQueryBuilder.filter(boolQueryBuilder1);
			}
			if(bizType.equals("goods")){
				BoolQueryBuilder boolQueryBuilder2 = makeGoodsFindPolymerization(searchDomain);
				if(null == boolQueryBuilder2){
					ReturnBean returnBean = new ReturnBean();
					logger.error(SYS_CODE+".findPolymerization.boolQueryBuilder2","isnull");
					return returnBean;
				}
				boolQueryBuilder.filter(boolQueryBuilder2);
			}
		}
		
		builder.query(boolQueryBuilder);
		
		if(null != aggregationBuilder){
			builder.aggregation(aggregationBuilder);
		}
		if(null != collapseBuilder){
			builder.collapse(collapseBuilder);
		}
		SearchResponse searchResponse = null;
		// The builder is logged in full together with the tenant and type. The search is timed for
		// the performance log, and a null response or null hits triggers one more identical search
		// before the method gives up with null.
		try {
			long times  =System.currentTimeMillis();
			logger.info(SYS_CODE+".findPolymerization.searchResponse.条件","TenantCode:"+data+"-type:"+searchDomain.getBizType()+"-"+builder);
			searchResponse = esUtil.queryEs(data,searchDomain.getBizType(),builder);
			OpenPerfLogUtil.info("[find]htt:{},api:"+searchDomain.getBizType(), System.currentTimeMillis()-times);
			if(null == searchResponse || null == searchResponse.getHits()){
				logger.error(SYS_CODE+".findPolymerization.searchResponse");
				searchResponse = esUtil.queryEs(data,searchDomain.getBizType(),builder);
				if(null == searchResponse || null == searchResponse.getHits()){
					logger.error(SYS_CODE+".findPolymerization.searchResponse111");
					return null;
				}
			}
			// An empty page also returns null, so callers get null both for "no hits" and for
			// errors.
			if (null == searchResponse.getHits().getHits()) {
				logger.info(SYS_CODE+".findPolymerization.hits");
				return null;
			}
	        ReturnBean returnBean = new ReturnBean();
	        SearchHit[] list = searchResponse.getHits().getHits();
			if(null == list || list.length<=0){
				return null;
			}
			List<Map<String, Object>> sourcelist = new ArrayList<>();
			// Each hit's source fields are copied into a new map and its relevance score is added
			// under "score". If the copy fails, the error is logged and the map is still added,
			// possibly without all its fields.
			for (SearchHit dataHits : list) {
				Map<String, Object> dataHit = new HashMap<String, Object>();
				try {
					BeanUtils.copyAllPropertys(dataHit, dataHits.getSourceAsMap());
					dataHit.put("score", dataHits.getScore());
				} catch (Exception e) {
					logger.error(SYS_CODE, "findPolymerization search response convert exception:", e);
				}
				sourcelist.add(dataHit);
			}
			// The aggregation objects are converted to plain nested maps by serialising them with
			// fastjson and parsing the JSON back.
			if(null != searchResponse.getAggregations() && MapUtil.isNotEmpty(searchResponse.getAggregations().getAsMap())){
				returnBean.setAggregations(JSON.parseObject(JSON.toJSONString(searchResponse.getAggregations().getAsMap()),new TypeReference<Map<String, Object>>(){},new Feature[0]));
			}
			returnBean.setSourcelist(sourcelist);
			// The total hit count is a long that goes through a String to reach an Integer. A
			// total above Integer.MAX_VALUE throws NumberFormatException, which the catch below
			// turns into null.
			returnBean.setCount(Integer.valueOf(String.valueOf(searchResponse.getHits().getTotalHits().value)));
			// page and rows echo the effective values after defaults were applied, not the raw
			// request.
			returnBean.setPage( Integer.valueOf(page));
			returnBean.setRow(Integer.valueOf(rows));
			return returnBean;
		} catch (Exception e) {
			logger.error(SYS_CODE+".findPolymerization.e",e);
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Turns the condition JSON into a should-of-alternatives filter for sku documents. The
	 * condition must parse as a map of string lists with keys goodShownoList, goodShownoNotList,
	 * classtreeCodeList, classtreeCodeNotList and ginfoCodeList. It returns null when the domain
	 * is null or the map is empty. A parse error throws from fastjson.
	 */
	public BoolQueryBuilder makeSkuFindPolymerization(SearchDomain searchDomain){
		if(null ==searchDomain){
			logger.error(SYS_CODE+".makeFindPolymerization.e","isnull");
			return null;
		}
		String condition = searchDomain.getCondition();
		Map<String, List<String>> jsonToMap = JSONObject.parseObject(condition, new TypeReference<Map<String, List<String>>>() {},new Feature[0]);
		if(MapUtil.isEmpty(jsonToMap)){
			logger.error(SYS_CODE+".makeFindPolymerization.jsonToMap",condition);
			return null;
		}
		
		List<String> goodShownoList = jsonToMap.get("goodShownoList");
		List<String> goodShownoNotList = jsonToMap.get("goodShownoNotList");
		
		List<QueryBuilder> goodsShownoqueryList = new ArrayList<>();
		// Each list becomes one terms query on its .keyword field. Because that field name
		// contains ".keyword", list2string keeps the values' case and only drops blank and "null"
		// entries.
		if(ListUtil.isNotEmpty(goodShownoList)){
			List<AccurateQueryDomain> goodsShownoList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain3 = new AccurateQueryDomain();
			accurateQueryDomain3.setAccurateField("goodsShowno.keyword");
			accurateQueryDomain3.setAccurateFieldValues(goodShownoList);
			goodsShownoList.add(accurateQueryDomain3);
			
			for (AccurateQueryDomain accurateQueryDomain : goodsShownoList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					goodsShownoqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					goodsShownoqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<QueryBuilder> goodsShownoNotqueryList = new ArrayList<>();
		if(ListUtil.isNotEmpty(goodShownoNotList)){
			List<AccurateQueryDomain> goodsShownoNotList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain2 = new AccurateQueryDomain();
			accurateQueryDomain2.setAccurateField("goodsShowno.keyword");
			accurateQueryDomain2.setAccurateFieldValues(goodShownoNotList);
			goodsShownoNotList.add(accurateQueryDomain2);
			for (AccurateQueryDomain accurateQueryDomain : goodsShownoNotList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					goodsShownoNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					goodsShownoNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<String> classtreeCodeListStr = jsonToMap.get("classtreeCodeList");
		List<QueryBuilder> classtreeCodequeryList = new ArrayList<>();
		if(ListUtil.isNotEmpty(classtreeCodeListStr)){
			List<AccurateQueryDomain> classtreeCodeList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain4 = new AccurateQueryDomain();
			accurateQueryDomain4.setAccurateField("classtreeCode.keyword");
			accurateQueryDomain4.setAccurateFieldValues(classtreeCodeListStr);
			classtreeCodeList.add(accurateQueryDomain4);
			for (AccurateQueryDomain accurateQueryDomain : classtreeCodeList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					classtreeCodequeryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					classtreeCodequeryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<QueryBuilder> classtreeCodeNotqueryList = new ArrayList<>();
		List<String> classtreeCodeNotListStr = jsonToMap.get("classtreeCodeNotList");
		if(ListUtil.isNotEmpty(classtreeCodeNotListStr)){
			List<AccurateQueryDomain> classtreeCodeNotList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain5 = new AccurateQueryDomain();
			accurateQueryDomain5.setAccurateField("classtreeCode.keyword");
			accurateQueryDomain5.setAccurateFieldValues(classtreeCodeNotListStr);
			classtreeCodeNotList.add(accurateQueryDomain5);
			for (AccurateQueryDomain accurateQueryDomain : classtreeCodeNotList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					classtreeCodeNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					classtreeCodeNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<String> ginfoCodeListStr = jsonToMap.get("ginfoCodeList");
		List<QueryBuilder> ginfoCodeListqueryList = new ArrayList<>();
		if(ListUtil.isNotEmpty(ginfoCodeListStr)){
			List<AccurateQueryDomain> ginfoCodeList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain51 = new AccurateQueryDomain();
			accurateQueryDomain51.setAccurateField("ginfoCode.keyword");
			accurateQueryDomain51.setAccurateFieldValues(ginfoCodeListStr);
			ginfoCodeList.add(accurateQueryDomain51);
			for (AccurateQueryDomain accurateQueryDomain : ginfoCodeList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					ginfoCodeListqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					ginfoCodeListqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		// Up to three alternatives are built, and a document passes if any one of them matches.
		// (A) ginfoCode matches and the goodsShowno and classtreeCode exclusions hold. (B)
		// classtreeCode matches and the goodsShowno exclusion holds. (C) goodsShowno matches, with
		// no exclusions applied. Exclusions are never applied on their own. An empty bool is
		// returned when no list is given, and it matches every document.
		BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
		List<QueryBuilder> ginfoCode = new ArrayList<>();
		if(ListUtil.isNotEmpty(ginfoCodeListqueryList)){
			ginfoCode.addAll(ginfoCodeListqueryList);
			if(ListUtil.isNotEmpty(goodsShownoNotqueryList)){
				BoolQueryBuilder goodsShownoboolQuery = QueryBuilders.boolQuery();
				goodsShownoboolQuery.mustNot().addAll(goodsShownoNotqueryList);
				ginfoCode.add(goodsShownoboolQuery);
			}
			if(ListUtil.isNotEmpty(classtreeCodeNotqueryList)){
				BoolQueryBuilder classtreeCodeboolQuery = QueryBuilders.boolQuery();
				classtreeCodeboolQuery.mustNot().addAll(classtreeCodeNotqueryList);
				ginfoCode.add(classtreeCodeboolQuery);
			}
		}
		List<QueryBuilder> arrayAll = new ArrayList<>();
		
		if(ListUtil.isNotEmpty(ginfoCode)){
			BoolQueryBuilder ginfoCodeboolQuery = QueryBuilders.boolQuery();
			ginfoCodeboolQuery.must().addAll(ginfoCode);
			arrayAll.add(ginfoCodeboolQuery);
		}
		
		// Example: {"classtreeCodeList":["01"],"goodShownoNotList":["G9"]} gives should[ bool
		// must[ terms classtreeCode.keyword [01], bool must_not[ terms goodsShowno.keyword [G9] ]
		// ] ].
		List<QueryBuilder> classtreeCodeCode = new ArrayList<>();
		if(ListUtil.isNotEmpty(classtreeCodequeryList)){
			classtreeCodeCode.addAll(classtreeCodequeryList);
			if(ListUtil.isNotEmpty(goodsShownoNotqueryList)){
				BoolQueryBuilder goodsShownoboolQueryStr = QueryBuilders.boolQuery();
				goodsShownoboolQueryStr.mustNot().addAll(goodsShownoNotqueryList);
				classtreeCodeCode.add(goodsShownoboolQueryStr);
			}
			// classtreeCodeCode always holds at least the classtreeCode terms here, so the
			// alternative is added whenever classtreeCodeList was given.
			if(ListUtil.isNotEmpty(classtreeCodeCode)){
				BoolQueryBuilder classtreeCodeCodeboolQuery = QueryBuilders.boolQuery();
				classtreeCodeCodeboolQuery.must().addAll(classtreeCodeCode);
				arrayAll.add(classtreeCodeCodeboolQuery);
			}
		}
		if(ListUtil.isNotEmpty(goodsShownoqueryList)){
			BoolQueryBuilder goodsShownoCodeboolQuery = QueryBuilders.boolQuery();
			goodsShownoCodeboolQuery.should().addAll(goodsShownoqueryList);
			arrayAll.add(goodsShownoCodeboolQuery);
		}
		if(ListUtil.isNotEmpty(arrayAll)){
			boolQuery.should().addAll(arrayAll);
		}
		return boolQuery;
	}
	/**
	 * Same shape as makeSkuFindPolymerization but for goods documents. It uses goodsNoList and
	 * goodsNoNotList on goodsNo.keyword in place of the goodsShowno keys. It has the same three
	 * should alternatives, the same exclusion rules, and returns null on a null domain or an empty
	 * map.
	 */
	public BoolQueryBuilder makeGoodsFindPolymerization(SearchDomain searchDomain){
		if(null ==searchDomain){
			logger.error(SYS_CODE+".makeGoodsFindPolymerization.e","isnull");
			return null;
		}
		String condition = searchDomain.getCondition();
		Map<String, List<String>> jsonToMap = JSONObject.parseObject(condition, new TypeReference<Map<String, List<String>>>() {},new Feature[0]);
		if(MapUtil.isEmpty(jsonToMap)){
			logger.error(SYS_CODE+".makeGoodsFindPolymerization.jsonToMap",condition);
			return null;
		}
		
		List<String> goodsNoList = jsonToMap.get("goodsNoList");
		List<String> goodsNoNotList = jsonToMap.get("goodsNoNotList");
		
		List<QueryBuilder> goodsNoqueryList = new ArrayList<>();
		if(ListUtil.isNotEmpty(goodsNoList)){
			List<AccurateQueryDomain> goodsnoList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain3 = new AccurateQueryDomain();
			accurateQueryDomain3.setAccurateField("goodsNo.keyword");
			accurateQueryDomain3.setAccurateFieldValues(goodsNoList);
			goodsnoList.add(accurateQueryDomain3);
			
			for (AccurateQueryDomain accurateQueryDomain : goodsnoList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					goodsNoqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					goodsNoqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<QueryBuilder> goodsNoNotqueryList = new ArrayList<>();
		if(ListUtil.isNotEmpty(goodsNoNotList)){
			List<AccurateQueryDomain> goodsShownoNotList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain2 = new AccurateQueryDomain();
			accurateQueryDomain2.setAccurateField("goodsNo.keyword");
			accurateQueryDomain2.setAccurateFieldValues(goodsNoNotList);
			goodsShownoNotList.add(accurateQueryDomain2);
			for (AccurateQueryDomain accurateQueryDomain : goodsShownoNotList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					goodsNoNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					goodsNoNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<String> classtreeCodeListStr = jsonToMap.get("classtreeCodeList");
		List<QueryBuilder> classtreeCodequeryList = new ArrayList<>();
		if(ListUtil.isNotEmpty(classtreeCodeListStr)){
			List<AccurateQueryDomain> classtreeCodeList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain4 = new AccurateQueryDomain();
			accurateQueryDomain4.setAccurateField("classtreeCode.keyword");
			accurateQueryDomain4.setAccurateFieldValues(classtreeCodeListStr);
			classtreeCodeList.add(accurateQueryDomain4);
			for (AccurateQueryDomain accurateQueryDomain : classtreeCodeList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					classtreeCodequeryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					classtreeCodequeryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<QueryBuilder> classtreeCodeNotqueryList = new ArrayList<>();
		List<String> classtreeCodeNotListStr = jsonToMap.get("classtreeCodeNotList");
		if(ListUtil.isNotEmpty(classtreeCodeNotListStr)){
			List<AccurateQueryDomain> classtreeCodeNotList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain5 = new AccurateQueryDomain();
			accurateQueryDomain5.setAccurateField("classtreeCode.keyword");
			accurateQueryDomain5.setAccurateFieldValues(classtreeCodeNotListStr);
			classtreeCodeNotList.add(accurateQueryDomain5);
			for (AccurateQueryDomain accurateQueryDomain : classtreeCodeNotList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					classtreeCodeNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					classtreeCodeNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		List<String> ginfoCodeListStr = jsonToMap.get("ginfoCodeList");
		List<QueryBuilder> ginfoCodeListqueryList = new ArrayList<>();
		if(ListUtil.isNotEmpty(ginfoCodeListStr)){
			List<AccurateQueryDomain> ginfoCodeList = new ArrayList<>();
			AccurateQueryDomain accurateQueryDomain51 = new AccurateQueryDomain();
			accurateQueryDomain51.setAccurateField("ginfoCode.keyword");
			accurateQueryDomain51.setAccurateFieldValues(ginfoCodeListStr);
			ginfoCodeList.add(accurateQueryDomain51);
			for (AccurateQueryDomain accurateQueryDomain : ginfoCodeList) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					ginfoCodeListqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					ginfoCodeListqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		// The alternatives are (A) ginfoCode with the goodsNo and classtreeCode exclusions, (B)
		// classtreeCode with the goodsNo exclusion, and (C) goodsNo on its own; any single match
		// is enough.
		BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
		List<QueryBuilder> ginfoCode = new ArrayList<>();
		if(ListUtil.isNotEmpty(ginfoCodeListqueryList)){
			ginfoCode.addAll(ginfoCodeListqueryList);
			if(ListUtil.isNotEmpty(goodsNoNotqueryList)){
				BoolQueryBuilder goodsNoNotboolQuery = QueryBuilders.boolQuery();
				goodsNoNotboolQuery.mustNot().addAll(goodsNoNotqueryList);
				ginfoCode.add(goodsNoNotboolQuery);
			}
			if(ListUtil.isNotEmpty(classtreeCodeNotqueryList)){
				BoolQueryBuilder classtreeCodeboolQuery = QueryBuilders.boolQuery();
				classtreeCodeboolQuery.mustNot().addAll(classtreeCodeNotqueryList);
				ginfoCode.add(classtreeCodeboolQuery);
			}
		}
		List<QueryBuilder> arrayAll = new ArrayList<>();
		
		if(ListUtil.isNotEmpty(ginfoCode)){
			BoolQueryBuilder ginfoCodeboolQuery = QueryBuilders.boolQuery();
			ginfoCodeboolQuery.must().addAll(ginfoCode);
			arrayAll.add(ginfoCodeboolQuery);
		}
		
		List<QueryBuilder> classtreeCodeCode = new ArrayList<>();
		if(ListUtil.isNotEmpty(classtreeCodequeryList)){
			classtreeCodeCode.addAll(classtreeCodequeryList);
			if(ListUtil.isNotEmpty(goodsNoNotqueryList)){
				BoolQueryBuilder goodsNoboolQueryStr = QueryBuilders.boolQuery();
				goodsNoboolQueryStr.mustNot().addAll(goodsNoNotqueryList);
				classtreeCodeCode.add(goodsNoboolQueryStr);
			}
			if(ListUtil.isNotEmpty(classtreeCodeCode)){
				BoolQueryBuilder classtreeCodeCodeboolQuery = QueryBuilders.boolQuery();
				classtreeCodeCodeboolQuery.must().addAll(classtreeCodeCode);
				arrayAll.add(classtreeCodeCodeboolQuery);
			}
		}
		if(ListUtil.isNotEmpty(goodsNoqueryList)){
			BoolQueryBuilder goodsNoCodeboolQuery = QueryBuilders.boolQuery();
			goodsNoCodeboolQuery.should().addAll(goodsNoqueryList);
			arrayAll.add(goodsNoCodeboolQuery);
		}
		if(ListUtil.isNotEmpty(arrayAll)){
			boolQuery.should().addAll(arrayAll);
		}
		return boolQuery;
	}
	/**
	 * Wraps a single document in a list and passes it to storeBatch. The tenant code and request
	 * type must be non-blank or false is returned; the biz type is not checked here.
	 */
	@Override
	public boolean store(StoreDomain storeDomain) throws ApiException {
		if(null == storeDomain || StringUtils.isBlank(storeDomain.getTenantCode()) || StringUtils.isBlank(storeDomain.getRequestType())){
			return false;
		}
		List<StoreDomain> storeDomainList = new ArrayList<>();
		storeDomainList.add(storeDomain);
		return storeBatch(storeDomainList);
	}

	/**
	 * Fetches one document by code through esUtil.httpUrlPoolGetByCode and parses the JSON reply
	 * into a map. It returns null for any blank argument, a blank reply, an empty map or any
	 * exception.
	 */
	@Override
	public Map<String, Object> findByCode(String opcode,String bizType,String tenantCode) throws ApiException {
		if(StringUtils.isBlank(opcode) || StringUtils.isBlank(bizType) || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".findByCode.null","null");
			return null;
		}
		
		try {
			long times = System.currentTimeMillis();
			String str = esUtil.httpUrlPoolGetByCode(tenantCode,bizType,opcode);
			logger.info(SYS_CODE+".findByCode.find",opcode+"="+(System.currentTimeMillis()-times));
			if(StringUtils.isBlank(str)){
				logger.error(SYS_CODE+".findByCode.str",opcode);
				return null;
			}
			Map<String, Object> remap =JSON.parseObject(str, new TypeReference<Map<String, Object>>() {},new Feature[0]);
			if(null == remap ||  MapUtil.isEmpty(remap) ){
				logger.error(SYS_CODE+".findByCode.remap",str);
				return null;
			}
			return remap;
		} catch (Exception e) {
			logger.error(SYS_CODE+".findByCode.e",e);
			return null;
		}
			
	}
	/**
	 * Builds the search as a JSON string instead of a SearchSourceBuilder and sends it through
	 * httpUrlPoolGet. Each exact condition goes to must, or to must_not when its accurateFieType
	 * is "must_not". It supports sort and aggregations but no keyword match, ranges, collapse or
	 * queryType. The same paging defaults as find apply.
	 */
	@Override
	public ReturnBean newFind(SearchDomain searchDomain) throws ApiException {
		if(null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())){
			logger.error(SYS_CODE+".find.null","null");
			return null;
		}
		logger.debug(SYS_CODE, "searchDomain info:" + searchDomain);
		/*表*/
		String data = searchDomain.getTenantCode();
		if(StringUtils.isBlank(data)){
			logger.error(SYS_CODE+".find.data","data");
			return null;
		}
		/*显示页数*/
		Map<String, Object> pageMap  =  searchDomain.getPageMap();
		/*显示条数*/
		Integer rows = 10;
		Integer page= 1;
		if(null != pageMap && !pageMap.isEmpty()){
			if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
			if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
		}
		if(null == rows || rows==0){
			rows = 10;
		}
		if(null == page){
			page = 1;
		}
		/*显示*/
		int from = ( Integer.valueOf(page) -1 ) * Integer.valueOf(rows);
		if(from<0){
			from = 0;
		}
		String queryJson = "";
		// The requested order is lowercased on the caller's SortDomain before use. Entries are
		// joined with commas, for example "sort":[ { "price": { "order": "asc" }}]. A SortDomain
		// with neither a field nor a list produces an empty sort array.
		String sortStr = "\"sort\":[";
		String sortList = "";
		if(null != searchDomain.getSortDomain()){
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getOrder())){
				searchDomain.getSortDomain().setOrder(searchDomain.getSortDomain().getOrder().toLowerCase());
			}
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())){
				sortList = sortList+" { \""+jsonText(searchDomain.getSortDomain().getSortField())+"\": { \"order\": \""+jsonText(searchDomain.getSortDomain().getOrder())+"\" }}";
			}
			if(ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())){
				for (SortDomain sortDomain : searchDomain.getSortDomain().getSortDomainList()) {
					if(StringUtils.isNotBlank(sortList)){
						sortList=sortList+",";
					}
					sortList = sortList+" { \""+jsonText(sortDomain.getSortField())+"\": { \"order\": \""+jsonText(sortDomain.getOrder())+"\" }}";
				}
			}
			sortStr = sortStr+sortList;
		}else{
			//按相关度排序
			sortStr = sortStr+" { \"_score\": { \"order\": \"desc\" }}";
		}
		sortStr = sortStr+"]";
		
		String musQueryStr = "";
		String mustNotQueryStr = "";
		// A comma is written before every entry except the first, so the must and must_not arrays
		// stay valid JSON lists.
		if(null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()){
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if("must_not".equals(accurateQueryDomain.getAccurateFieType())){
					if(StringUtils.isNotBlank(mustNotQueryStr)){
						mustNotQueryStr = mustNotQueryStr+",";
					}
					if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
						// A list of values is written as a JSON array via JSON.toJSONString. Names
						// and single values pass through jsonText, so quotes and backslashes in
						// them are escaped.
						mustNotQueryStr = mustNotQueryStr+"{\"terms\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":"+JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(),flag))+"}}";
					} else {
						if(!flag){
							accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
						}
						mustNotQueryStr = mustNotQueryStr+"{\"term\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":\""+jsonText(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
					}
				}else{
					if(StringUtils.isNotBlank(musQueryStr)){
						musQueryStr = musQueryStr+",";
					}
					if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
						musQueryStr = musQueryStr+"{\"terms\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":"+JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(),flag))+"}}";
					} else {
						if(!flag){
							accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
						}
						musQueryStr = musQueryStr+"{\"term\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":\""+jsonText(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
					}
					
				}
			}
		}
		//聚类（查询类表）
		String aggregationsStr= "";
		// Unlike the builder path, every groupListMap key here is a separate top-level terms
		// aggregation and nothing is nested. {"brandCode":10} gives
		// "brandCode":{"terms":{"field":"brandCode.keyword","size":10}}. px adds the comma between
		// the terms part and the metrics part only when both exist.
		if(MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
			aggregationsStr = aggregationsStr+"\"aggregations\":{";
			String px = "";
			if(MapUtil.isNotEmpty(searchDomain.getGroupListMap())){
				String liststr = "";
				String value = "20";
				for (String key : searchDomain.getGroupListMap().keySet()) {
					if(StringUtils.isNotBlank(liststr)){
						liststr = liststr+",";
					}
					value = String.valueOf(searchDomain.getGroupListMap().get(key));
					liststr = liststr+"\""+jsonText(key)+"\":{\"terms\":{\"field\":\""+jsonText(key)+".keyword\",\"size\":"+Integer.valueOf(value)+"}}";
				}
				aggregationsStr = aggregationsStr + liststr;
				px = ",";
			}
			//聚类（查询数字）
			if(MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
				String liststr = "";
				for (String key : searchDomain.getGroupNumMap().keySet()) {
					if(StringUtils.isNotBlank(liststr)){
						liststr = liststr+",";
					}
					liststr = liststr+"\""+jsonText(key)+"min\":{\"min\":{\"field\":\""+jsonText(key)+"\"}}";
					liststr = liststr+",\""+jsonText(key)+"max\":{\"max\":{\"field\":\""+jsonText(key)+"\"}}";
					liststr = liststr+",\""+jsonText(key)+"avg\":{\"avg\":{\"field\":\""+jsonText(key)+"\"}}";
					liststr = liststr+",\""+jsonText(key)+"sum\":{\"sum\":{\"field\":\""+jsonText(key)+"\"}}";
				}
				aggregationsStr = aggregationsStr + px + liststr;
			}
			aggregationsStr = aggregationsStr+"}";
		}
		// The leading comma lets the aggregations block be appended directly after the sort array.
		if(StringUtils.isNotBlank(aggregationsStr)){
			aggregationsStr = ","+aggregationsStr;
		}
		// Assembled request for page 2, 10 rows, no conditions:
		// {"query":{"bool":{"must":[]}},"from":"10","size":"10","sort":[ { "_score": { "order":
		// "desc" }}]}. Note that from and size are written as JSON strings.
		String headStr="{\"query\":{\"bool\":{\"";
		String endStr="}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+"}";
		// 查询串
		if(StringUtils.isNotBlank(musQueryStr)){
			queryJson = headStr+"must\":["+musQueryStr+"]";
		}else{
			queryJson = headStr+"must\":[]";
		}
		if(StringUtils.isNotBlank(mustNotQueryStr)){
			queryJson = queryJson+",\"must_not\":["+mustNotQueryStr+"]";
		}
		queryJson = queryJson+endStr;
		logger.error(SYS_CODE+".newFind.queryJson",queryJson);
		try {
			long times = System.currentTimeMillis();
			// The raw reply is bound to RestBean. The count comes from hits.total and the
			// aggregations are passed through unchanged.
			String str = esUtil.httpUrlPoolGet(data,searchDomain.getBizType(),queryJson);
			OpenPerfLogUtil.info("[find]htt:{},api:"+searchDomain.getBizType(), System.currentTimeMillis()-times);
			if(StringUtils.isBlank(str)){
				return null;
			}
			RestBean restBean  = (RestBean)JsonUtil.buildNormalBinder().getJsonToObject(str, RestBean.class);
			if(null == restBean || null == restBean.getHits() || null == restBean.getHits().getHits()){
				return null;
			}
			ReturnBean returnBean = new ReturnBean();
			List<DataHits> list = restBean.getHits().getHits();
			if(null == list || list.isEmpty()){
				return null;
			}
			List<Map<String, Object>> sourcelist = new ArrayList<>();
			for (DataHits dataHits : list) {
				Map<String, Object> dataHit = new HashMap<String, Object>();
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
			returnBean.setPage( Integer.valueOf(page));
			returnBean.setRow(Integer.valueOf(rows));
			return returnBean;
		} catch (IOException e) {
			logger.error(SYS_CODE+".find.e",e);
			return null;
		}
	}

	/**
	 * 	获取数据
	 * 	@param searchDomain
	 *	SearchSourceBuilder 查询 SortOrder 排序  MatchQueryBuilder 匹配查询类  TermQueryBuilder 查询 TermsQueryBuilder列表 FieldSortBuilder 属性排序
	 *  BoolQueryBuilder 分组查询 AggregationBuilder 聚类 TermsAggregationBuilder 分组查询
	 */
	@ApiMethod(code = "es.searchengine.find", name = "获取数据", paramStr = "searchDomain", description = "")
	@Override
	public ReturnBean find(SearchDomain searchDomain) throws ApiException{
		// find starts with a score-descending sort, so any field sorts requested afterwards only
		// order hits whose scores are equal. Keyword matching uses the raw field for match queries
		// and the .keyword field for wildcards. In match_phrase mode, exact conditions become
		// phrase queries. The product-pool aggregation is added as six flat terms aggregations.
		// The aggregation reply is reduced to plain numbers and bucket lists.
		if(null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())){
			logger.error(SYS_CODE+".find.null","null");
			return null;
		}
		logger.info(SYS_CODE, "searchDomain info:" +  JSON.toJSONString(searchDomain));
		/*表*/
		String data = searchDomain.getTenantCode();
		if(StringUtils.isBlank(data)){
			logger.error(SYS_CODE+".find.data","data");
			return null;
		}
		/*显示页数*/
		Map<String, Object> pageMap  =  searchDomain.getPageMap();
		/*显示条数*/
		Integer rows = 10;
		Integer page= 1;
		if(null != pageMap && !pageMap.isEmpty()){
			if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
			if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
		}
		if(null == rows || rows==0){
			rows = 10;
		}
		if(null == page){
			page = 1;
		}
		/*显示*/
		int from = ( Integer.valueOf(page) -1 ) * Integer.valueOf(rows);
		if(from<0){
			from = 0;
		}
		
		SearchSourceBuilder builder = new SearchSourceBuilder();
		builder.from(from);
		builder.size(rows);

		//   Score 排序规则
		builder.sort("_score", SortOrder.DESC);

		SortDomain searchSortDomain = searchDomain.getSortDomain();
		if(null != searchSortDomain){
			if(StringUtils.isNotBlank(searchSortDomain.getSortField())){
				FieldSortBuilder fieldSortBuilder =SortBuilders.fieldSort(searchSortDomain.getSortField());
				// missing and unmappedType are set only when non-blank, so sorting on a field
				// absent from some documents or from the mapping can be controlled per request.
				if(StringUtils.isNotBlank(searchSortDomain.getMissing())) {
					fieldSortBuilder.missing(searchSortDomain.getMissing());
				}
				if(StringUtils.isNotBlank(searchSortDomain.getUnmappedType())) {
					fieldSortBuilder.unmappedType(searchSortDomain.getUnmappedType());
				}
				if(StringUtils.isNotBlank(searchSortDomain.getOrder())) {
					fieldSortBuilder.order(SortOrder.fromString(searchSortDomain.getOrder()));
				}
				builder.sort(fieldSortBuilder);
			}
			if(null != searchSortDomain && ListUtil.isNotEmpty(searchSortDomain.getSortDomainList())){
				for (SortDomain sortDomain : searchSortDomain.getSortDomainList()) {
					FieldSortBuilder fieldSortBuilder =SortBuilders.fieldSort(sortDomain.getSortField());
					if(StringUtils.isNotBlank(sortDomain.getMissing())) {
						fieldSortBuilder.missing(sortDomain.getMissing());
					}
					if(StringUtils.isNotBlank(sortDomain.getUnmappedType())) {
						fieldSortBuilder.unmappedType(sortDomain.getUnmappedType());
					}
					if(StringUtils.isNotBlank(sortDomain.getOrder())) {
						fieldSortBuilder.order(SortOrder.fromString(sortDomain.getOrder()));
					}
					builder.sort(fieldSortBuilder);
				}
			}
		}

		// 匹配关键字列表
		BoolQueryBuilder matchQueryBuilder = null;
		List<QueryBuilder> matchQueryBuilderList = null;
		if(null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()){
			Object obj = null;
			List<QueryBuilder> wildcardList = new ArrayList<>();
			List<QueryBuilder> matchList = new ArrayList<>();
			for (String key : searchDomain.getBoolMap().keySet()) {
				obj = searchDomain.getBoolMap().get(key);
				WildcardQueryBuilder wildcardQueryBuilder =  QueryBuilders.wildcardQuery(key+".keyword", "*" + obj + "*");
				// When queryMap carries "boost", it is read as a Number and applied to both the
				// wildcard and the match clause of every boolMap entry. A non-numeric boost throws
				// ClassCastException outside the try block.
				Map<String, Object>  queryMap = searchDomain.getQueryMap();
				if(queryMap!=null&&null!=queryMap.get("boost")) {
					wildcardQueryBuilder.boost(((Number)queryMap.get("boost")).floatValue());
				}
				wildcardList.add(wildcardQueryBuilder);
				MatchQueryBuilder   matchQueryBuilder1=QueryBuilders.matchQuery(key, obj);
				Map<String, Object>  queryMap1 = searchDomain.getQueryMap();
				if(queryMap1!=null&&null!=queryMap1.get("boost")) {
					matchQueryBuilder1.boost(((Number)queryMap1.get("boost")).floatValue());
				}
				matchList.add(matchQueryBuilder1);
			}
			matchQueryBuilder = QueryBuilders.boolQuery();
			matchQueryBuilder.should().addAll(wildcardList);//*%后面
			matchQueryBuilder.should().addAll(matchList);//前%后%
		}
		//金额查询
		List<RangeQueryBuilder> priceRangeQueryBuilderList = null;
		if(null != searchDomain.getMinPrice()){
			priceRangeQueryBuilderList = new ArrayList<>();
			RangeQueryBuilder priceRangeQueryBuilder = QueryBuilders.rangeQuery("pricesetNprice").gte(searchDomain.getMinPrice());
			if(null != searchDomain.getMaxPrice()){
				priceRangeQueryBuilder.lte(searchDomain.getMaxPrice());
			}
			priceRangeQueryBuilderList.add(priceRangeQueryBuilder );
		}
		RangeQueryBuilder numRangeQueryBuilder = null;
		if(null != searchDomain.getMinNum() || null != searchDomain.getMaxNum()){
			numRangeQueryBuilder = QueryBuilders.rangeQuery("goodsSupplynum");
			if(null != searchDomain.getMinNum()){
				numRangeQueryBuilder.gt(searchDomain.getMinNum());
			}
			if(null != searchDomain.getMaxNum() ){
				numRangeQueryBuilder.lt(searchDomain.getMaxNum());
			}
		}
		if(null != numRangeQueryBuilder){
			if(null == priceRangeQueryBuilderList){
				priceRangeQueryBuilderList = new ArrayList<>();
			}
			priceRangeQueryBuilderList.add(numRangeQueryBuilder);
		}
		//精确查询
		List<QueryBuilder> accqueryList = new ArrayList<>();
		List<QueryBuilder> buyAccqueryList = new ArrayList<>();
		if(null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()){
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				// In match_phrase mode the ".keyword" suffix is stripped because phrase matching
				// needs the analysed field: "goodsName.keyword" becomes "goodsName". Each list
				// value and the single value each add their own phrase query, and all of them must
				// match in must mode.
				if("match_phrase".equals(searchDomain.getSearchType())){
					//短语匹配时去掉字段的.keyword后缀
					String fileds = accurateQueryDomain.getAccurateField();
					String filed[]= fileds.split(".keyword");
					if(flag){
						fileds=filed[0];
					}
					if(!EmptyUtil.isEmpty(accurateQueryDomain.getAccurateFieldValues())){
						for (String key : accurateQueryDomain.getAccurateFieldValues()){
							accqueryList.add(QueryBuilders.matchPhraseQuery(fileds, key));
						}
					}
					if (StringUtils.isNotBlank(accurateQueryDomain.getAccurateFieldValue())){
						accqueryList.add(QueryBuilders.matchPhraseQuery(fileds, accurateQueryDomain.getAccurateFieldValue()));
					}
				}else{
					if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
						accqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
					} else {
						if(!flag){
							accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
						}
						accqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
					}
				}
			}
		}
		//非精确查询
		List<QueryBuilder> notaccqueryList = new ArrayList<>();
		if(null != searchDomain.getNotaccurateQueryList() && !searchDomain.getNotaccurateQueryList().isEmpty()){
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getNotaccurateQueryList()) {
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					notaccqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(),list2string(accurateQueryDomain.getAccurateFieldValues(),flag)));
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					notaccqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(),accurateQueryDomain.getAccurateFieldValue()));
				}
			}
		}
		//聚类（查询类表）
		AggregationBuilder aggregationBuilder = null;
		if(MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
			//聚类（查询类表）
			if(MapUtil.isNotEmpty(searchDomain.getGroupListMap())){
				// The pool case adds its six aggregations straight onto the search builder. The
				// numeric metrics block below is skipped in that case, so groupNumMap is ignored
				// whenever the pool fields are requested.
				if(isCsCliProductPool(searchDomain.getGroupListMap())) {
					queryCsCliProductPoolCopy(builder);
				}else {
					String value = "20";
					for (String key : searchDomain.getGroupListMap().keySet()) {
						value = String.valueOf(searchDomain.getGroupListMap().get(key));
						if(null == aggregationBuilder){
							aggregationBuilder = AggregationBuilders.terms(key).field(key+".keyword").size(Integer.valueOf(value));
						}else{
							aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.terms(key).field(key+".keyword").size(Integer.valueOf(value)));
						}
					}
				}
			}
			//聚类（查询数字）
			if(!isCsCliProductPool(searchDomain.getGroupListMap()) && MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
				for (String key : searchDomain.getGroupNumMap().keySet()) {
					if(null == aggregationBuilder){
						builder.aggregation(AggregationBuilders.min(key+"min").field(key));
						builder.aggregation(AggregationBuilders.max(key+"max").field(key));
						builder.aggregation(AggregationBuilders.avg(key+"avg").field(key));
						builder.aggregation(AggregationBuilders.sum(key+"sum").field(key));
						continue;
					}
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.min(key+"min").field(key));
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.max(key+"max").field(key));
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.avg(key+"avg").field(key));
					aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.sum(key+"sum").field(key));
				}
			}
		}

		String queryWay = ConstantEnums.must.getCode();
		if(StringUtils.isNotBlank(searchDomain.getQueryType())){
			queryWay = searchDomain.getQueryType();
		}

		CollapseBuilder collapseBuilder = null;
		String collapseStr = searchDomain.getCollapseStr();
		if(StringUtils.isNotBlank(collapseStr)){
			collapseBuilder=new CollapseBuilder(collapseStr);
		}
		BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
		//组合精确查询条件
		if(ListUtil.isNotEmpty(accqueryList)){
			List<QueryBuilder> boolList = new ArrayList<>();
			BoolQueryBuilder ccboolQueryBuilder =QueryBuilders.boolQuery();
			BoolQueryBuilder cboolQueryBuilder =QueryBuilders.boolQuery();
			if(ConstantEnums.must.getCode().equals(queryWay)){
				ccboolQueryBuilder.must().addAll(accqueryList);
				
				if(null != matchQueryBuilder ){
					ccboolQueryBuilder.must().add(matchQueryBuilder);
				}else if(null != matchQueryBuilderList){
					ccboolQueryBuilder.must().addAll(matchQueryBuilderList);
				}
				if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
					ccboolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
				}
			} else {
				ccboolQueryBuilder.mustNot().addAll(accqueryList);
				if(null != matchQueryBuilder ){
					ccboolQueryBuilder.mustNot().add(matchQueryBuilder);
				}else if(null != matchQueryBuilderList){
					ccboolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
				}
				if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
					ccboolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
				}
			}
			if(ListUtil.isNotEmpty(notaccqueryList)){
				ccboolQueryBuilder.mustNot().addAll(notaccqueryList);
			}
			if(ListUtil.isNotEmpty(buyAccqueryList)){
				BoolQueryBuilder cc1boolQueryBuilder =QueryBuilders.boolQuery();
				if(ConstantEnums.must.getCode().equals(queryWay)){
					cc1boolQueryBuilder.must().addAll(buyAccqueryList);
					if(null != matchQueryBuilder ){
						cc1boolQueryBuilder.must().add(matchQueryBuilder);
					}else if(null != matchQueryBuilderList){
						cc1boolQueryBuilder.must().addAll(matchQueryBuilderList);
					}
					if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
						cc1boolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
					}
				}else{
					cc1boolQueryBuilder.mustNot().addAll(buyAccqueryList);
					if(null != matchQueryBuilder ){
						cc1boolQueryBuilder.mustNot().add(matchQueryBuilder);
					}else if(null != matchQueryBuilderList){
						cc1boolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
					}
					if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
						cc1boolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
					}
				}
				if(ListUtil.isNotEmpty(notaccqueryList)){
					cc1boolQueryBuilder.mustNot().addAll(notaccqueryList);
				}
				cboolQueryBuilder.should().add(cc1boolQueryBuilder);
			}
			cboolQueryBuilder.should().add(ccboolQueryBuilder);
			boolList.add(cboolQueryBuilder);
			boolQueryBuilder.must().addAll(boolList);
		}else{
			List<QueryBuilder> boolList = new ArrayList<>();
			if(null != matchQueryBuilder ){
				boolList.add(matchQueryBuilder);
			}else if(null != matchQueryBuilderList){
				boolList.addAll(matchQueryBuilderList);
			}
			if(ListUtil.isNotEmpty(priceRangeQueryBuilderList)){
				boolList.addAll(priceRangeQueryBuilderList);
			}
			if(ListUtil.isNotEmpty(notaccqueryList)){
				boolQueryBuilder.mustNot().addAll(notaccqueryList);
			}
			if(ConstantEnums.must.getCode().equals(queryWay)){
				boolQueryBuilder.must().addAll(boolList);
			} else {
				boolQueryBuilder.mustNot().addAll(boolList);
			}
		}
		
		builder.query(boolQueryBuilder);
		if(null != aggregationBuilder){
			builder.aggregation(aggregationBuilder);
		}
		if(null != collapseBuilder){
			builder.collapse(collapseBuilder);
		}
		try {
			long times  =System.currentTimeMillis();
			logger.info(SYS_CODE+".find.searchResponse.条件","TenantCode:"+data+"-type:"+searchDomain.getBizType()+"-"+builder);
			SearchResponse searchResponse = esUtil.queryEs(data,searchDomain.getBizType(),builder);
			OpenPerfLogUtil.info("[find]htt:{},api:"+searchDomain.getBizType(), System.currentTimeMillis()-times);
			if(null == searchResponse || null == searchResponse.getHits()){
				logger.error(SYS_CODE+".find.searchResponse");
				return null;
			}
			if (null == searchResponse.getHits().getHits()) {
				logger.info(SYS_CODE+".find.hits");
				return null;
			}
	        ReturnBean returnBean = new ReturnBean();
	        SearchHit[] list = searchResponse.getHits().getHits();
			if(null == list || list.length<=0){
				return null;
			}
			List<Map<String, Object>> sourcelist = new ArrayList<>();
			for (SearchHit dataHits : list) {
				Map<String, Object> dataHit = new HashMap<String, Object>();
				try {
					BeanUtils.copyAllPropertys(dataHit, dataHits.getSourceAsMap());
					dataHit.put("score", dataHits.getScore());
				} catch (Exception e) {
					logger.error(SYS_CODE, "search response convert exception:", e);
				}
				sourcelist.add(dataHit);
			}
			// Single-value metrics such as min, max, avg and sum are stored as plain numbers under
			// their names. Every other aggregation is treated as Terms and reduced to
			// {"buckets":[{"key":…, "doc_count":…}]}, so sub-aggregations are dropped. Example
			// reply:
			// {"brandCode":{"buckets":[{"key":"B1","doc_count":3}]},"pricesetNpricemin":12.5}.
			if(null != searchResponse.getAggregations() && MapUtil.isNotEmpty(searchResponse.getAggregations().getAsMap())){
				Map<String, Object> aggregations = new HashMap<>();

				// 处理每个聚合
				Map<String, Aggregation> asMap = searchResponse.getAggregations().getAsMap();
				for (Map.Entry<String, Aggregation> stringAggregationEntry : asMap.entrySet()) {
					String key = stringAggregationEntry.getKey();
					Map<String, List<Map<String, Object>>> subMap = new HashMap<>();
					List<Map<String, Object>> mapList = new ArrayList<>();
					if(stringAggregationEntry.getValue() instanceof NumericMetricsAggregation.SingleValue){
						aggregations.put(key, ((NumericMetricsAggregation.SingleValue) stringAggregationEntry.getValue()).value());
						continue;
					}
					Terms terms = (Terms) stringAggregationEntry.getValue();
					for (Terms.Bucket bucket : terms.getBuckets()) {
						// Bucket keys are cast to String. Aggregations on .keyword fields yield
						// string keys, which is what this branch expects.
						String bucketKey = (String) bucket.getKey();
						long docCount = bucket.getDocCount();
						Map<String, Object> smallMap = new HashMap<>();
						smallMap.put("key", bucketKey);
						smallMap.put("doc_count", docCount);
						mapList.add(smallMap);
					}
					subMap.put("buckets", mapList);

					aggregations.put(key, subMap);
				}
				returnBean.setAggregations(aggregations);
			}
			returnBean.setSourcelist(sourcelist);
			returnBean.setCount(Integer.valueOf(String.valueOf(searchResponse.getHits().getTotalHits().value)));
			returnBean.setPage( Integer.valueOf(page));
			returnBean.setRow(Integer.valueOf(rows));
			return returnBean;
		} catch (Exception e) {
			logger.error(SYS_CODE+".find.e",e);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 判断分组字段是否包含商品池所需的全部字段
	 */
	public boolean isCsCliProductPool(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			return false;
		}

		// All six field names must be present as keys; extra keys are allowed and the map's values
		// are not read. A null or empty map returns false.
		String str = "brandName,brandCode,memberCcode,memberCname,classtreeCode,classtreeName";
		String[] split = str.split(",");
		for (String key : split) {
			if (!map.containsKey(key)) {
				return false;
			}
		}

		return true;

	}

	/**
	 * Adds six independent top-level terms aggregations on the pool fields' .keyword variants.
	 * Each has size Integer.MAX_VALUE, so every distinct value comes back as a bucket.
	 */
	public void queryCsCliProductPoolCopy(SearchSourceBuilder builder){
		AggregationBuilder aggregationBuilder;
		String[] filterList = new String[]{"brandName",
				"brandCode",
				"memberCcode",
				"memberCname",
				"classtreeCode",
				"classtreeName"
		};
		for (String filterKey : filterList) {
			aggregationBuilder = AggregationBuilders.terms(filterKey).field(filterKey + ".keyword").size(Integer.MAX_VALUE);
			builder.aggregation(aggregationBuilder);
		}
	}

	/**
	 * Builds scripted terms aggregations whose bucket key joins a code field's value and its name
	 * field's value with '#'. With no builder passed in, classtreeCode is the root and brandCode
	 * and memberCcode become its children. With a builder passed in, classtreeCode, brandCode and
	 * memberCcode are all attached to that builder instead, because subAggregation returns the
	 * builder it was called on.
	 */
	public AggregationBuilder queryCsCliProductPool(AggregationBuilder aggregationBuilder){
		if(null == aggregationBuilder){
			aggregationBuilder = AggregationBuilders.terms("classtreeCode")
					.script(new Script("doc['classtreeCode.keyword'] +'#'+doc['classtreeName']"))
					.size(Integer.MAX_VALUE);
		}else{
			aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.terms("classtreeCode")
					.script(new Script("doc['classtreeCode.keyword'] +'#'+doc['classtreeName']"))
					.size(Integer.MAX_VALUE));
		}
		aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.terms("brandCode")
				.script(new Script("doc['brandCode.keyword'] +'#'+doc['brandName']"))
				.size(Integer.MAX_VALUE));
		aggregationBuilder = aggregationBuilder.subAggregation(AggregationBuilders.terms("memberCcode")
				.script(new Script("doc['memberCcode.keyword'] +'#'+doc['memberCname']"))
				.size(Integer.MAX_VALUE));
		return aggregationBuilder;
	}
	/**
	 * Earlier string-built version of find. It writes keyword match, price and stock ranges, the
	 * purchase split, exclusions, aggregations and collapse into one JSON request. queryType is
	 * spliced in as the bool clause name.
	 */
	public ReturnBean findOld(SearchDomain searchDomain) throws ApiException{
		if(null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())){
			logger.error(SYS_CODE+".find.null","null");
			return null;
		}
		logger.debug(SYS_CODE, "searchDomain info:" + searchDomain);
		/*表*/
		String data = searchDomain.getTenantCode();
		if(StringUtils.isBlank(data)){
			logger.error(SYS_CODE+".find.data","data");
			return null;
		}
		/*显示页数*/
		Map<String, Object> pageMap  =  searchDomain.getPageMap();
		/*显示条数*/
		Integer rows = 10;
		Integer page= 1;
		if(null != pageMap && !pageMap.isEmpty()){
			if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
			if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
		}
		if(null == rows || rows==0){
			rows = 10;
		}
		if(null == page){
			page = 1;
		}
		/*显示*/
		int from = ( Integer.valueOf(page) -1 ) * Integer.valueOf(rows);
		if(from<0){
			from = 0;
		}
		// 匹配关键字列表
		String queryStr = "";
		String matchQuery = "";
		String queryJson = "";
		String sortStr = "\"sort\":[";
		String sortList = "";
		if(null != searchDomain.getSortDomain()){
			if(StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())){
				sortList = sortList+" { \""+jsonText(searchDomain.getSortDomain().getSortField())+"\": { \"order\": \""+jsonText(searchDomain.getSortDomain().getOrder())+"\" }}";
			}
			if(null != searchDomain.getSortDomain() && ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())){
				for (SortDomain sortDomain : searchDomain.getSortDomain().getSortDomainList()) {
					if(StringUtils.isNotBlank(sortList)){
						sortList=sortList+",";
					}
					sortList = sortList+" { \""+jsonText(sortDomain.getSortField())+"\": { \"order\": \""+jsonText(sortDomain.getOrder())+"\" }}";
				}
			}
			sortStr = sortStr+sortList;
		}else{
			//按相关度排序
			sortStr = sortStr+" { \"_score\": { \"order\": \"desc\" }}";
		}
		sortStr = sortStr+"]";
		if(null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()){
			Object obj = null;
			for (String key : searchDomain.getBoolMap().keySet()) {
				if(StringUtils.isNotBlank(matchQuery)){
					matchQuery = matchQuery+",";
				}
				obj = searchDomain.getBoolMap().get(key);
				if("match_phrase".equals(searchDomain.getSearchType())){
					matchQuery = matchQuery+"{\"match_phrase\":{\""+jsonText(key)+"\":{\"query\":\""+jsonText(obj)+"\"}}}";
				}else{
					// Each key contributes two items. The wildcard item carries its own trailing
					// comma and is followed by the match item, so the list stays comma-separated.
					matchQuery = matchQuery+"{\"wildcard\": { \""+jsonText(key)+".keyword\":\"*"+jsonText(obj)+"*\"}},";
					matchQuery = matchQuery+"{\"match\": { \""+jsonText(key)+"\":\""+jsonText(obj)+"\"}}";
				}
			}
			if("match_phrase".equals(searchDomain.getSearchType())){
				if(StringUtils.isNotBlank(searchDomain.getShouldFlag())){
					queryStr = "{\"bool\":{\"should\":["+matchQuery+"]}}";
				}else{
					queryStr = matchQuery;
				}
			}else{
				queryStr = "{\"bool\":{\"should\":["+matchQuery+"]}}";
			}
		}
		// minPrice defaults to 0 on the caller's domain, so a price range is always present. Under
		// must, a range query also excludes documents that have no pricesetNprice value.
		if(null == searchDomain.getMinPrice()){
			searchDomain.setMinPrice(Double.valueOf("0"));
		}
		String range="{      \"pricesetNprice\": {        \"gte\": "+searchDomain.getMinPrice()+"      }}";
		
		if(null != searchDomain.getMaxPrice()){
			range="      {\"pricesetNprice\": {        \"gte\": "+searchDomain.getMinPrice()+",        \"lte\": "+searchDomain.getMaxPrice()+"      }}";
		}
		// priceRangeQuery starts with a comma so it can follow earlier items. When nothing
		// precedes it, the leading comma is stripped further down.
		String priceRangeQuery=",{\"range\":"+range+"}";
		
		String rangenum="";
		if(null != searchDomain.getMinNum() || null != searchDomain.getMaxNum()){
			rangenum=rangenum+"{      \"goodsSupplynum\": {";
			if(null != searchDomain.getMinNum()){
				rangenum=rangenum+"        \"gt\": "+searchDomain.getMinNum()+"";
			}
			if(null != searchDomain.getMaxNum() ){
				if(null != searchDomain.getMinNum()){
					rangenum=rangenum+",";
				}
				rangenum=rangenum+"        \"lt\": "+searchDomain.getMaxNum()+"";
			}
			rangenum=rangenum+"      }    }";
		}
		if(StringUtils.isNotBlank(rangenum)){
			priceRangeQuery = priceRangeQuery+",{\"range\":"+rangenum+"}";
		}
		// 精确查询列表
		String accqueryStr = "";
		String buyAccqueryStr = "";
		if(null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()){
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
				if(StringUtils.isNotBlank(accqueryStr)){
					accqueryStr = accqueryStr+",";
				}
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					accqueryStr = accqueryStr+"{\"terms\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":"+JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(),flag))+"}}";
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					accqueryStr = accqueryStr+"{\"term\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":\""+jsonText(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
				}
			}
		}
		// The purchase split mirrors findPolymerization, but goodsBuyType is written as the
		// strings "0" and "1". The purchase branch reuses the exact conditions collected before
		// the type term was added.
		if(1 == searchDomain.getGoodsBuyType()){
			buyAccqueryStr = accqueryStr;
			if(StringUtils.isNotBlank(accqueryStr)){
				accqueryStr = accqueryStr+",";
			}
			accqueryStr = accqueryStr+"{\"term\" : {\"goodsBuyType\":\"0\"}}";
			
			if(StringUtils.isNotBlank(buyAccqueryStr)){
				buyAccqueryStr = buyAccqueryStr+",";
			}
			buyAccqueryStr = buyAccqueryStr+"{\"term\" : {\"goodsBuyType\":\"1\"}}";
			if(ListUtil.isNotEmpty(searchDomain.getGoodsBuyCodeStr())){
				buyAccqueryStr = buyAccqueryStr+",{\"terms\" : {\"goodsBuyCodeStr.keyword\":"+JSON.toJSONString(list2string(searchDomain.getGoodsBuyCodeStr(),true))+"}}";
			}
		}
		// 非精确查询列表
		String notaccqueryStr = "";
		if(null != searchDomain.getNotaccurateQueryList() && !searchDomain.getNotaccurateQueryList().isEmpty()){
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getNotaccurateQueryList()) {
				if(StringUtils.isNotBlank(notaccqueryStr)){
					notaccqueryStr = notaccqueryStr+",";
				}
				boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
				if(ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())){
					notaccqueryStr = notaccqueryStr+"{\"terms\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":"+JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(),flag))+"}}";
				} else {
					if(!flag){
						accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
					}
					notaccqueryStr = notaccqueryStr+"{\"term\" : {\""+jsonText(accurateQueryDomain.getAccurateField())+"\":\""+jsonText(accurateQueryDomain.getAccurateFieldValue())+"\"}}";
				}
			}
		}
		//聚类（查询类表）
		String aggregationsStr= "";
		if(MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
			aggregationsStr = aggregationsStr+"\"aggregations\":{";
			String px = "";
			if(MapUtil.isNotEmpty(searchDomain.getGroupListMap())){
				String liststr = "";
				String value = "20";
				for (String key : searchDomain.getGroupListMap().keySet()) {
					if(StringUtils.isNotBlank(liststr)){
						liststr = liststr+",";
					}
					value = String.valueOf(searchDomain.getGroupListMap().get(key));
					liststr = liststr+"\""+jsonText(key)+"\":{\"terms\":{\"field\":\""+jsonText(key)+".keyword\",\"size\":"+Integer.valueOf(value)+"}}";
				}
				aggregationsStr = aggregationsStr + liststr;
				px = ",";
			}
			//聚类（查询数字）
			if(MapUtil.isNotEmpty(searchDomain.getGroupNumMap())){
				String liststr = "";
				for (String key : searchDomain.getGroupNumMap().keySet()) {
					if(StringUtils.isNotBlank(liststr)){
						liststr = liststr+",";
					}
					liststr = liststr+"\""+jsonText(key)+"min\":{\"min\":{\"field\":\""+jsonText(key)+"\"}}";
					liststr = liststr+",\""+jsonText(key)+"max\":{\"max\":{\"field\":\""+jsonText(key)+"\"}}";
					liststr = liststr+",\""+jsonText(key)+"avg\":{\"avg\":{\"field\":\""+jsonText(key)+"\"}}";
					liststr = liststr+",\""+jsonText(key)+"sum\":{\"sum\":{\"field\":\""+jsonText(key)+"\"}}";
				}
				aggregationsStr = aggregationsStr + px + liststr;
			}
			aggregationsStr = aggregationsStr+"}";
		}
		if(StringUtils.isNotBlank(aggregationsStr)){
			aggregationsStr = ","+aggregationsStr;
		}
		
		String queryWay = ConstantEnums.must.getCode();
		if(StringUtils.isNotBlank(searchDomain.getQueryType())){
			queryWay = jsonText(searchDomain.getQueryType());
		}
		// collapseStr is appended after a comma as raw JSON at the top level of the request. It
		// must therefore be a complete member such as "collapse":{"field":"goodsCode"}.
		String collapseStr = searchDomain.getCollapseStr();
		if(StringUtils.isNotBlank(collapseStr)){
			collapseStr=","+collapseStr;
		}else{
			collapseStr="";
		}
		// Four request shapes are produced: with or without the purchase branch, each with or
		// without exclusions. When exclusions exist, the request is rebuilt so that every inner
		// bool carries the same must_not list.
		if(StringUtils.isNotBlank(accqueryStr)){
			if(StringUtils.isNotBlank(queryStr)){
				queryStr = ","+queryStr;
			}
			if(StringUtils.isNotBlank(buyAccqueryStr)){
				// Shape with the purchase branch: must[ bool should[
				// bool{queryWay:[acc,match,ranges]}, bool{queryWay:[buy,match,ranges]} ] ]. A
				// document matches if either branch holds.
				queryJson="{\"query\":{\"bool\":{\"must\" : [{\"bool\":{\"should\":[{\"bool\":{\""+queryWay+"\":["+accqueryStr+queryStr+priceRangeQuery+"]}},{\"bool\":{\""+queryWay+"\":["+buyAccqueryStr+queryStr+priceRangeQuery+"]}}]}}]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+collapseStr+"}";
			}else{
				queryJson="{\"query\":{\"bool\":{\""+queryWay+"\":["+accqueryStr+queryStr+priceRangeQuery+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+collapseStr+"}";
			}
			if(StringUtils.isNotBlank(notaccqueryStr)){
				if(StringUtils.isNotBlank(buyAccqueryStr)){
					queryJson="{\"query\":{\"bool\":{\"must\" : [{\"bool\":{\"should\":[{\"bool\":{\""+queryWay+"\":["+accqueryStr+queryStr+priceRangeQuery+"],\"must_not\":["+notaccqueryStr+"]}},{\"bool\":{\""+queryWay+"\":["+buyAccqueryStr+queryStr+priceRangeQuery+"],\"must_not\":["+notaccqueryStr+"]}}]}}]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+collapseStr+"}";
				}else{
					queryJson="{\"query\":{\"bool\":{\""+queryWay+"\":["+accqueryStr+queryStr+priceRangeQuery+"],\"must_not\":["+notaccqueryStr+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+collapseStr+"}";
				}
			}
		}else{
			// With no exact conditions and no match text, the price range is the first item, so
			// its leading comma is removed. For example ",{"range":…}" becomes "{"range":…}".
			if(!StringUtils.isNotBlank(queryStr)){
				priceRangeQuery = priceRangeQuery.trim();
				priceRangeQuery= priceRangeQuery.substring(1);
			}
			queryJson="{\"query\":{\"bool\":{\""+queryWay+"\":["+queryStr+priceRangeQuery+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+collapseStr+"}";
			if(StringUtils.isNotBlank(notaccqueryStr)){
				queryJson="{\"query\":{\"bool\":{\""+queryWay+"\":["+queryStr+priceRangeQuery+"],\"must_not\":["+notaccqueryStr+"]}},\"from\":\""+from+"\",\"size\":\""+rows+"\","+sortStr+aggregationsStr+collapseStr+"}";
			}
		}
		try {
			long times = System.currentTimeMillis();
			String str = esUtil.httpUrlPoolGet(data,searchDomain.getBizType(),queryJson);
			OpenPerfLogUtil.info("[find]htt:{},api:"+searchDomain.getBizType(), System.currentTimeMillis()-times);
			if(StringUtils.isBlank(str)){
				logger.error(SYS_CODE+".str",queryJson);
				return null;
			}
			RestBean restBean  = (RestBean)JsonUtil.buildNormalBinder().getJsonToObject(str, RestBean.class);
			if(null == restBean || null == restBean.getHits()){
				logger.error(SYS_CODE+".queryJson",queryJson);
				logger.error(SYS_CODE+".restBean",str);
				return null;
			}
			if(null == restBean.getHits().getHits()){
				logger.info(SYS_CODE+".hits",queryJson);
				return null;
			}
			ReturnBean returnBean = new ReturnBean();
			List<DataHits> list = restBean.getHits().getHits();
			if(null == list || list.isEmpty()){
				return null;
			}
			List<Map<String, Object>> sourcelist = new ArrayList<>();
			for (DataHits dataHits : list) {
				Map<String, Object> dataHit = new HashMap<String, Object>();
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
			returnBean.setPage( Integer.valueOf(page));
			returnBean.setRow(Integer.valueOf(rows));
			return returnBean;
		} catch (IOException e) {
			logger.error(SYS_CODE+".find.e",e);
			return null;
		}
	}
	@Override
	public void refresh(SearchDomain searchDomain) throws ApiException {
	}
	
	/**
	 * Deleting removes this promotion from every matching goods and sku document (delflag true).
	 */
	@Override
	public String deletePm(PmPromotionDomain pmPromotionDomain){
		if(null == pmPromotionDomain){
			return "error";
		}
		return makePm(pmPromotionDomain,true);
	}
	/**
	 * Update and insert take the same path: the promotion is replaced in or added to each matching
	 * document's list.
	 */
	@Override
	public String updatePm(PmPromotionDomain pmPromotionDomain){
		if(null == pmPromotionDomain){
			return "error";
		}
		return makePm(pmPromotionDomain,false);
	}
	@Override
	public String insertPm(PmPromotionDomain pmPromotionDomain){
		if(null == pmPromotionDomain){
			return "error";
		}
		return makePm(pmPromotionDomain,false);
	}
	/**
	 * Builds a SearchDomain from the promotion's tenant, member, channel and range rules, then
	 * walks the goods index and then the sku index in pages of 50. It returns "success" once the
	 * pages have been queued, not when the documents have been rewritten. The pageMap set here is
	 * replaced inside query for every page.
	 */
	public String makePm(PmPromotionDomain pmPromotionDomain,boolean delflag){
		if(null == pmPromotionDomain){
			return "error";
		}
		String tenantCode = pmPromotionDomain.getTenantCode();
		/*显示条数*/
		Integer rows = 50;
		Integer page= 1;
		SearchDomain searchDomain = new SearchDomain();
		searchDomain.setTenantCode(tenantCode);
		Map<String, Object> pageMap = new HashMap<String, Object>();
		pageMap.put("rows", rows);
		pageMap.put("page", page);
		searchDomain.setPageMap(pageMap);
		// 查询条件
		makeEsquery(pmPromotionDomain,searchDomain);
		searchDomain.setBizType("goods");
		query(rows,searchDomain,pmPromotionDomain,delflag);
		searchDomain.setBizType("sku");
		query(rows,searchDomain,pmPromotionDomain,delflag);
		return "success";
	}

	/**
	 * Fetches page after page through find and queues each non-empty page as an EsEnginePutThread.
	 * The loop stops when a page's size differs from getEsEngineService().getPage(), or when find
	 * returns null or an empty list. If getPage() returns 50, 120 matches give pages of 50, 50 and
	 * 20, and the loop stops after the third. An exception does not advance page, so the same page
	 * is retried, and five exceptions end the loop.
	 */
	private void query(Integer rows,SearchDomain searchDomain,PmPromotionDomain pmPromotionDomain,boolean delflag){
		boolean flag = true;
		Integer page= 1;
		ReturnBean returnBean = null;
		int errorCount=0;
		do {
			try {
				Map<String, Object> pageMap = new HashMap<String, Object>();
				pageMap.put("rows", rows);
				pageMap.put("page", page);
				searchDomain.setPageMap(pageMap);
				returnBean =  find(searchDomain);
				if (null != returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())) {
					getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), returnBean.getSourcelist(), pmPromotionDomain,delflag,searchDomain.getBizType()));
					if (returnBean.getSourcelist().size() != getEsEngineService().getPage()) {
						flag = false;
					}
				}else{
					// find catches its own search errors and returns null, so most failures end
					// the loop here rather than through errorCount.
					logger.error(SYS_CODE+".query.null",JsonUtil.buildNormalBinder().toJson(searchDomain));
					flag = false;
				}
				page++;
			} catch (Exception e) {
				logger.error(SYS_CODE+".query.e",e);
				e.printStackTrace();
				errorCount++;
				if(errorCount == 5){
					flag = false;
				}
			}
		} while (flag);
		// Called once the loop has ended, for each biz type in turn.
		getEsEngineService().initStartRow();
	}
	/**
	 * Translates the promotion into the SearchDomain's filters. Member and channel codes become
	 * exact keyword terms. The range type picks the field: RANGE_TYPE_2 pntreeCode, RANGE_TYPE_3
	 * brandCode, RANGE_TYPE_4 classtreeCode, RANGE_TYPE_5 skuNo together with skuNoList. For
	 * RANGE_TYPE_1 or any other type no field is picked, so only the member and channel filters
	 * apply.
	 */
	private SearchDomain makeEsquery(PmPromotionDomain pmPromotionDomain,SearchDomain searchDomain){
		if(null == pmPromotionDomain || null == searchDomain){
			logger.error(SYS_CODE+".makeEsquery.pmPromotionInDomain");
			return searchDomain;
		}
		String memberCcode = pmPromotionDomain.getMemberCcode();
		String channelCode = pmPromotionDomain.getChannelCode();
		List<AccurateQueryDomain> accurateQueryList  = new ArrayList<>();
		searchDomain.setAccurateQueryList(accurateQueryList);
		AccurateQueryDomain accurateQueryDomain = null;
		if(StringUtils.isNotBlank(memberCcode)){
			accurateQueryDomain = new AccurateQueryDomain();
			accurateQueryDomain.setAccurateField("memberCcode.keyword");
			accurateQueryDomain.setAccurateFieldValue(memberCcode);
			accurateQueryList.add(accurateQueryDomain);
		}
		if(StringUtils.isNotBlank(channelCode)){
			accurateQueryDomain = new AccurateQueryDomain();
			accurateQueryDomain.setAccurateField("channelCode.keyword");
			accurateQueryDomain.setAccurateFieldValue(channelCode);
			accurateQueryList.add(accurateQueryDomain);
		}
		List<PmPromotionRangelistDomain> pmPromotionRangeList = pmPromotionDomain.getPmPromotionRangeList();
		if(ListUtil.isEmpty(pmPromotionRangeList)){
			logger.error(SYS_CODE+".makeEsquery.pmPromotionRangeList");
			return searchDomain;
		}
		String value = "";
		String valueList = "";
		if(pmPromotionDomain.getRangeType().intValue() != SearchengineConstants.RANGE_TYPE_1.intValue()){
			if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_2.intValue()){
				value = "pntreeCode";
			} else if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_3.intValue()){
				value = "brandCode";
			} else if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_4.intValue()){
				value = "classtreeCode";
			}else if(pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_5.intValue()){
				value = "skuNo";
				valueList = "skuNoList";
			}
		}
		
		String term = "";
		List<String> accurateFieldValues = new ArrayList<>();
		List<String> notaccurateFieldValues = new ArrayList<>();
		// Range rows with pprlType 1 are skipped. A blank pprlTerm counts as "=". Codes with "="
		// are required matches and codes with any other term are exclusions.
		for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangeList) {
			if(1 == pmPromotionRangelistDomain.getPprlType().intValue()){
				continue;
			}
			term = pmPromotionRangelistDomain.getPprlTerm();
			if(StringUtils.isBlank(term)){
				term = "=";
			} 
			if("=".equals(term)){
				accurateFieldValues.add(pmPromotionRangelistDomain.getRangeCode());
			} else {
				notaccurateFieldValues.add(pmPromotionRangelistDomain.getRangeCode());
			}
		}
		if(ListUtil.isNotEmpty(accurateFieldValues)){
			accurateQueryList =searchDomain.getAccurateQueryList();
			if(null == accurateQueryList) {
				accurateQueryList = new ArrayList<>();
				searchDomain.setAccurateQueryList(accurateQueryList);
			}
			// For RANGE_TYPE_5 both skuNo.keyword and skuNoList.keyword get the same code list.
			// find places all exact terms under must, so a document must match on both fields.
			if(StringUtils.isNotBlank(value)){
				accurateQueryDomain = new AccurateQueryDomain();
				accurateQueryDomain.setAccurateField(value+".keyword");
				accurateQueryDomain.setAccurateFieldValues(accurateFieldValues);
				accurateQueryList.add(accurateQueryDomain);
			}
			if(StringUtils.isNotBlank(valueList)){
				accurateQueryDomain = new AccurateQueryDomain();
				accurateQueryDomain.setAccurateField(valueList+".keyword");
				accurateQueryDomain.setAccurateFieldValues(accurateFieldValues);
				accurateQueryList.add(accurateQueryDomain);
			}
		}
		// Example: codes A with "=" and B with "!=" on RANGE_TYPE_5 give exact terms [A] on both
		// fields and exclusion terms [B] on both. The exclusion list is attached inside the first
		// branch, and the skuNoList entry lands in that same list object.
		if(ListUtil.isNotEmpty(notaccurateFieldValues)){
			List<AccurateQueryDomain> notaccurateQueryList = new ArrayList<>();
			if(StringUtils.isNotBlank(value)){
				accurateQueryDomain = new AccurateQueryDomain();
				accurateQueryDomain.setAccurateField(value+".keyword");
				accurateQueryDomain.setAccurateFieldValues(notaccurateFieldValues);
				notaccurateQueryList.add(accurateQueryDomain);
				searchDomain.setNotaccurateQueryList(notaccurateQueryList);
			}
			if(StringUtils.isNotBlank(valueList)){
				accurateQueryDomain = new AccurateQueryDomain();
				accurateQueryDomain.setAccurateField(valueList+".keyword");
				accurateQueryDomain.setAccurateFieldValues(notaccurateFieldValues);
				notaccurateQueryList.add(accurateQueryDomain);
			}
		}
		return searchDomain;
	}

	/**
	 * Entry point that guards against a missing promotion or missing rsData and turns any
	 * exception into null. updateStoreEs itself also returns null, so the result never reports
	 * success or failure.
	 */
	@Override
	public String updateStore(EsBean esBean) throws ApiException {
		if(null == esBean || null == esBean.getPmPromotionDomain() || null == esBean.getRsData()){
			logger.error(SYS_CODE+".updateStore.null");
			return null;
		}
		try {
			return updateStoreEs(esBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".updateStore.e", e);
			return null;
		}
	}
	
	/**
	 * Rewrites one indexed document's promotion fields in rsData and stores the result as an
	 * update. The document id is the tenant code followed by goodsCode for goods, or by skuCode
	 * for every other biz type: tenant "T1" with goodsCode "G100" gives "T1G100".
	 */
	public String updateStoreEs(EsBean esBean) throws ApiException {
		if(null == esBean || null == esBean.getPmPromotionDomain() || null == esBean.getRsData()){
			logger.error(SYS_CODE+".updateStore.null");
			return null;
		}
		logger.error(SYS_CODE+".updateStoreEs.esBean", JsonUtil.buildNormalBinder().toJson(esBean));
		StoreDomain storeDomain = new StoreDomain();
		storeDomain.setBizType(esBean.getBizType());
		storeDomain.setTenantCode(esBean.getPmPromotionDomain().getTenantCode());
		storeDomain.setRequestType(StoreEnum.ESUPDATE.getType());
		if("goods".equals(storeDomain.getBizType())){
			storeDomain.setBizId(esBean.getPmPromotionDomain().getTenantCode()+(String)esBean.getRsData().get("goodsCode"));
		} else {
			storeDomain.setBizId(esBean.getPmPromotionDomain().getTenantCode()+(String)esBean.getRsData().get("skuCode"));
		}
		
		if(!esBean.isDelflag()){
			// For promotionInType "5" with a discount list, the document price falls to the lowest
			// discountAmount1 below it. Price 100 with amounts 80, 90, 70 becomes 80, then stays
			// 80, then becomes 70. A null amount is set to 0 on the domain and, being lower than
			// any positive price, sets the price to 0. A missing pricesetNprice makes the
			// BigDecimal constructor throw.
			if("5".equals(esBean.getPmPromotionDomain().getPromotionInType())){
				if(ListUtil.isNotEmpty(esBean.getPmPromotionDomain().getPmPromotionDiscountList())){
					List<PmPromotionRangelistDomain> pmPromotionRangeList = esBean.getPmPromotionDomain().getPmPromotionRangeList();
					if(ListUtil.isNotEmpty(pmPromotionRangeList)) {
						BigDecimal pricesetNprice = new BigDecimal(String.valueOf(esBean.getRsData().get("pricesetNprice")));
						for (PmPromotionRangelistDomain pmPromotionDiscountlistDomain : pmPromotionRangeList) {
							if(null == pmPromotionDiscountlistDomain.getDiscountAmount1()){
								pmPromotionDiscountlistDomain.setDiscountAmount1(BigDecimal.ZERO);
							}
							if(pricesetNprice.compareTo(pmPromotionDiscountlistDomain.getDiscountAmount1()) > 0){
								esBean.getRsData().put("minPricesetNprice", pmPromotionDiscountlistDomain.getDiscountAmount1());
								esBean.getRsData().put("pricesetNprice", pmPromotionDiscountlistDomain.getDiscountAmount1());
								pricesetNprice = pmPromotionDiscountlistDomain.getDiscountAmount1();
							}
						}
					}
				}
			}
			// The document's promotion list is rebuilt. The entry with the same promotionCode is
			// replaced by a map built from a PmPromotionInDomain copy of the incoming promotion,
			// and all other entries are kept. If no entry matched, the copy is appended. Copy
			// failures are ignored, leaving the fields that were not copied empty.
			List<Map<String, Object>> pmListdata = (List<Map<String, Object>>) esBean.getRsData().get("pmPromotionDomainList");
			List<Map<String, Object>> newpmListdata = new ArrayList<>();
			Map<String, Object> pb = new HashMap<>();
			boolean add=false;
			if(ListUtil.isNotEmpty(pmListdata)) {
				for (Map<String, Object> map : pmListdata) {
					if(((String) map.get("promotionCode")).equals(esBean.getPmPromotionDomain().getPromotionCode())) {
						add=true;
						PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
						try {
							BeanUtils.copyAllPropertys(pmPromotionInDomain, esBean.getPmPromotionDomain());
						} catch (Exception e) {
						
						}
						map=JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain), String.class, Object.class);
					}
					newpmListdata.add(map);
					// pb collects one pbName per distinct pbCode; when a code repeats, the later
					// name wins.
					pb.put((String) map.get("pbCode"),(String) map.get("pbName"));
				}
			}
			if(!add) {
				PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionInDomain, esBean.getPmPromotionDomain());
				} catch (Exception e) {
				}
				Map<String, Object> map=JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain), String.class, Object.class);
				newpmListdata.add(map);
				pb.put((String) map.get("pbCode"),(String) map.get("pbName"));
			}
			logger.error(SYS_CODE+".updateStoreEs.newpmListdata"	, JsonUtil.buildNormalBinder().toJson(newpmListdata));
			if(ListUtil.isEmpty(newpmListdata)){
				esBean.getRsData().put("pmflag", 0);
			} else {
				esBean.getRsData().put("pmflag", 1);
			}
			// pmbaseFlag is rebuilt from pb as a list of {pbCode, pbName} maps, one for each
			// distinct code.
			List<Map<String, Object>> pmbaseFlag  = new ArrayList<>();
			if(MapUtil.isNotEmpty(pb)){
				for (String key : pb.keySet()) {
					Map<String, Object> pmap = new HashMap<String, Object>();
					pmap.put("pbCode", key);
					pmap.put("pbName", pb.get(key));
					pmbaseFlag.add(pmap);
				}
			}
			esBean.getRsData().put("pmbaseFlag", pmbaseFlag);
			esBean.getRsData().put("pmPromotionDomainList", newpmListdata);
		}else{
			// On delete, the entry with this promotionCode is dropped. pmflag is set to 0 only
			// when no entry remains; otherwise it keeps its stored value. A document without a
			// promotion list is stored unchanged.
			List<Map<String, Object>> pmListdata = (List<Map<String, Object>>) esBean.getRsData().get("pmPromotionDomainList");
			if(ListUtil.isNotEmpty(pmListdata)){
				List<Map<String, Object>> newpmListdata = new ArrayList<>();
				Map<String, Object> pb = new HashMap<>();
				for (Map<String, Object> map : pmListdata) {
					if(((String) map.get("promotionCode")).equals(esBean.getPmPromotionDomain().getPromotionCode())) {
						continue;
					}
					newpmListdata.add(map);
					pb.put((String) map.get("pbCode"),(String) map.get("pbName"));
				}
				if(ListUtil.isEmpty(newpmListdata)){
					esBean.getRsData().put("pmflag", 0);
				}
				logger.error(SYS_CODE+".updateStoreEs.newpmListdata"	, JsonUtil.buildNormalBinder().toJson(newpmListdata));
				List<Map<String, Object>> pmbaseFlag  = new ArrayList<>();
				if(MapUtil.isNotEmpty(pb)){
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
		// The whole rsData map is stored as the JSON body. A failed store is only logged, and the
		// method still returns null.
		storeDomain.setStoreObj(JSON.toJSONString(esBean.getRsData()));
		logger.error(SYS_CODE+".updateStoreEs.storeDomain"	, JsonUtil.buildNormalBinder().toJson(storeDomain));
		if(!store(storeDomain)){
			logger.error(SYS_CODE+".updateStore.store",storeDomain.getStoreObj());
		}
		return null;
	}
	/**
	 * Lock object and a single EsEngineService shared by all instances of this class; lazy
	 * creation happens under the lock.
	 */
	private static Object lock = new Object();
	private static EsEngineService esEngineService;		
	/**
	 * On first use, builds the service around the Spring bean "internalRouter" and registers 100
	 * EsEnginePollThread workers with it. Later calls return the same instance. Creation and the
	 * null check run inside the synchronized block, so concurrent first calls create only one
	 * service.
	 */
	public static EsEngineService getEsEngineService() {
		synchronized (lock) {
			if(null == esEngineService){
				esEngineService = new EsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for(int i=0;i<100;i++){
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			}
		}
		return esEngineService;
	}
	/**
	 * Escapes a value for splicing between quotes in hand-built JSON. String.valueOf(value) is
	 * serialised as a JSON string and its surrounding quotes are removed: a"b becomes a\"b. A null
	 * value becomes the text null.
	 */
	private static String jsonText(Object value){
		String quoted = JSON.toJSONString(String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}
	/**
	 * Cleans a value list for a terms query. A null or empty input returns null. Blank strings and
	 * the literal "null" are skipped, and values are lowercased when flag is false.
	 * ["A","","null","B"] with flag false gives ["a","b"].
	 */
	private static Collection<String> list2string(List<String> liststring,boolean flag){
		if(ListUtil.isEmpty(liststring)){
			return null;
		}
		Collection<String> liststr = new ArrayList<>();
		for (String string : liststring) {
			if(StringUtils.isBlank(string) || "null".equals(string)){
				continue;
			}
			if(!flag && null != string){
				string = string.toLowerCase();
			}
			liststr.add(string);
		}
		return liststr;
	}
}
