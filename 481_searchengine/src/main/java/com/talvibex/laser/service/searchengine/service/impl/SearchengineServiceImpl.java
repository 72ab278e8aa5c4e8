/*
 * Turns search, store and lookup requests into Elasticsearch calls for one tenant and business
 * type, using EsUtil for all transport. find builds a SearchSourceBuilder in a fixed order:
 * paging, sorting, then a single bool query filled by the text, range, exact-match and buyer-type
 * helpers, then aggregations and collapse; after that it maps hits and terms buckets into a
 * ReturnBean. The query helpers share no state: each receives the same BoolQueryBuilder and adds
 * must, must_not or should clauses to it. storeBatch and store hand documents to EsUtil in bulk,
 * and findByCode fetches one document by code and parses its JSON into a map.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.searchengine.domain.AccurateQueryDomain;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.searchengine.domain.SearchDomain;
import com.talvibex.laser.service.searchengine.domain.SortDomain;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;
import com.talvibex.laser.service.searchengine.service.SearchengineService;
import com.talvibex.laser.service.searchengine.util.EsUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.AggregationBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.Aggregations;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.collapse.CollapseBuilder;
import org.elasticsearch.search.sort.SortBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Failures in storing and lookup are logged and reported as false or null rather than thrown; only
 * find wraps an error from the search call in an ApiException.
 */
public class SearchengineServiceImpl  extends BaseServiceImpl implements SearchengineService {

    /**
     * Prefix for every log key written here, so each entry reads like
     * "es.SearchengineServiceImpl.find.exception".
     */
    private static final String SYS_CODE = "es.SearchengineServiceImpl";



    /**
     * Injected client wrapper that performs bulk writes, single-document gets and searches.
     */
    @Autowired
    EsUtil esUtil;


    /**
     * Cleans a list of term values: returns null for a null or empty list, and skips blank entries
     * and the literal text "null". When flag is false each value is lowercased, so ["ABC", "",
     * "null"] becomes ["abc"]; callers pass true for ".keyword" fields so their case is kept.
     */
    static private Collection<String> list2string(List<String> s,boolean flag) {
    	if(ListUtil.isEmpty(s))return null;
    	Collection<String> res = new ArrayList<>();
    	for(String p : s) {
    		if(StringUtils.isBlank(p) || "null".equals(p))continue;
    		if(!flag && null!=p)p=p.toLowerCase();
    		res.add(p);
    	}
    	return res;
    }
    
	/**
	 * Sends every document in one bulk call and logs how long it took; returns false without
	 * calling EsUtil when the list is empty.
	 */
	@Override
	public boolean storeBatch(List<StoreDomain> storeDomainList) throws ApiException {
		if(ListUtil.isEmpty(storeDomainList)) {
			logger.error(SYS_CODE + ".storeBatch","isnull");
			return false;
		}
		try {
			long s=  System.currentTimeMillis();
			boolean flag = esUtil.bluk(storeDomainList);
			logger.info(SYS_CODE + ".storeBatch.耗时",(System.currentTimeMillis()-s));
			return flag;
		}catch(Exception e) {
			logger.error(SYS_CODE + ".storeBatch.storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
			logger.error(SYS_CODE + ".storeBatch",e);
			return false;
		}

	}

	/**
	 * Rejects a null document or one missing tenantCode or requestType, then reuses the bulk path
	 * with a one-element list.
	 */
	@Override
	public boolean store(StoreDomain storeDomain) throws ApiException {
		if(null==storeDomain || StringUtils.isBlank(storeDomain.getTenantCode()) || StringUtils.isBlank(storeDomain.getRequestType())) {
			return false;
		}
		List<StoreDomain> storeDomainList = new ArrayList<StoreDomain>();
		storeDomainList.add(storeDomain);
		return this.storeBatch(storeDomainList);
	}

	/**
	 * Needs all three identifiers; returns null if any is blank, if EsUtil returns a blank body,
	 * if the parsed map is empty, or on any exception.
	 */
	@Override
	public Map<String,Object> findByCode(String opcode,String bizType,String tenantCode) throws ApiException{
		if(StringUtils.isBlank(opcode)||StringUtils.isBlank(bizType)
				||StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".findByCode.null", "null");
			return null;
		}
		try {
			long times = System.currentTimeMillis();
			String str = esUtil.httpUrlPoolGetByCode(tenantCode, bizType,opcode);
			logger.info(SYS_CODE + ".findByCode.find", opcode+"="+(System.currentTimeMillis() - times));
			if(StringUtils.isBlank(str)) {
				logger.error(SYS_CODE + ".findByCode.str", opcode);
				return null;
			}
			// The body is parsed as a generic JSON object, so nested objects arrive as fastjson
			// maps and lists.
			Map<String, Object> remap =   JSON.parseObject(str,  new TypeReference<Map<String, Object>>(){});
			if(null==remap||MapUtil.isEmpty(remap)) {
				logger.error(SYS_CODE + ".findByCode.remap", str);
				return null;
			}
			return remap;
		}catch(Exception e) {
			logger.error(SYS_CODE + ".findByCode.e", e);
			return null;
		}
	}

    /**
     * Returns null for invalid input or when the requested page has no hits; any exception from
     * the search and mapping stage is rethrown as ApiException.
     */
    @Override
    @ApiMethod(code = "es.searchengine.find", name = "获取数据", paramStr = "searchDomain", description = "")
    public ReturnBean find(SearchDomain searchDomain) throws ApiException {
        if (searchDomain == null || StringUtils.isBlank(searchDomain.getBizType())) {
            logger.error(SYS_CODE + ".find.null", "参数为空");
            return null;
        }

        logger.info(SYS_CODE + ".find", "搜索参数: " + JSON.toJSONString(searchDomain));

        String tenantCode = searchDomain.getTenantCode();
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".find.tenantCode", "租户代码为空");
            return null;
        }

        // 1. 分页参数处理
        Integer rows = 10;
        // Defaults are 10 rows on page 1, used when pageMap is null or empty; each value falls
        // back on its own when missing or unparsable.
        Integer page = 1;
        Map<String, Object> pageMap = searchDomain.getPageMap();
        if (pageMap != null && !pageMap.isEmpty()) {
            rows = getIntValue(pageMap, "rows", 10);
            page = getIntValue(pageMap, "page", 1);
        }
        // Page numbers start at 1: page 3 with 20 rows gives from = 40. Page 0 would give -10, so
        // it is clamped to 0.
        int from = Math.max((page - 1) * rows, 0);

        // 2. 构建查询
        SearchSourceBuilder builder = new SearchSourceBuilder()
                .from(from)
                .size(rows);

        // 3. 排序处理
        handleSort(builder, searchDomain.getSortDomain());

        // 4. 构建查询条件
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();

        // 4.1 搜索关键词处理（智能区分）
        handleTextQueries(boolQuery, searchDomain);

        // 4.2 范围查询处理
        handleRangeQueries(boolQuery, searchDomain);

        // 4.3 精确查询处理
        handleAccurateQueries(boolQuery, searchDomain);

        // 4.4 采购类型查询
        handleBuyerTypeQuery(boolQuery, searchDomain);

        // 5. 聚合查询处理
        handleAggregations(builder, searchDomain);

        // 6. 折叠处理
        handleCollapse(builder, searchDomain);

        // 7. 最终查询组装
        builder.query(boolQuery);

        try {
            long startTime = System.currentTimeMillis();
            logger.info(SYS_CODE + ".find.searchRequest", "租户: " + tenantCode + ", 业务类型: " + searchDomain.getBizType() + ", 查询: " + builder);

            SearchResponse searchResponse = esUtil.queryEs(tenantCode, searchDomain.getBizType(), builder);
            OpenPerfLogUtil.info("[find] 耗时: {}ms" + searchDomain.getBizType(), System.currentTimeMillis() - startTime);

            // A page past the last hit also ends here with null, even though the total hit count
            // is above zero.
            if (searchResponse == null || searchResponse.getHits() == null) {
                logger.error(SYS_CODE + ".find.emptyResponse", "搜索响应为空");
                return null;
            }

            SearchHit[] hits = searchResponse.getHits().getHits();
            if (hits == null || hits.length == 0) {
                logger.info(SYS_CODE + ".find.noResults", "未找到匹配结果");
                return null;
            }

            ReturnBean returnBean = new ReturnBean();
            // The total hit count is narrowed from long to int.
            returnBean.setCount((int) searchResponse.getHits().getTotalHits().value);
            returnBean.setPage(page);
            returnBean.setRow(rows);

            List<Map<String, Object>> sourceList = new ArrayList<>();
            for (SearchHit hit : hits) {
                Map<String, Object> source = hit.getSourceAsMap();
                // The relevance score is added to each source map under "score", so a stored field
                // with that name is overwritten in the result.
                source.put("score", hit.getScore());
                sourceList.add(source);
            }
            returnBean.setSourcelist(sourceList);

            handleAggregationResults(returnBean, searchResponse.getAggregations());

            return returnBean;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".find.exception", "搜索处理异常", e);
            throw new ApiException("搜索失败", e);
        }
    }

    /**
     * 排序处理
     */
    private static void handleSort(SearchSourceBuilder builder, SortDomain sortDomain) {
        // With no SortDomain the results are ordered by _score, highest first. Otherwise the main
        // field comes first, then each entry of the sub-sort list in list order, so earlier sorts
        // win ties. If the main field is blank and the list is empty, no sort is set and
        // Elasticsearch uses its own default.
        if (sortDomain == null) {
            builder.sort("_score", SortOrder.DESC);
            return;
        }

        if (StringUtils.isNotBlank(sortDomain.getSortField())) {
            // unmappedType lets the sort run against indices where the field has no mapping; it is
            // applied only to the main field, not to the sub-sorts.
            if (StringUtils.isNotBlank(sortDomain.getUnmappedType())) {
                builder.sort(SortBuilders.fieldSort(sortDomain.getSortField())
                        .unmappedType(sortDomain.getUnmappedType())
                        .order(SortOrder.fromString(sortDomain.getOrder())));
            } else {
                builder.sort(SortBuilders.fieldSort(sortDomain.getSortField())
                        .order(SortOrder.fromString(sortDomain.getOrder())));
            }
        }

        if (ListUtil.isNotEmpty(sortDomain.getSortDomainList())) {
            for (SortDomain subSort : sortDomain.getSortDomainList()) {
                builder.sort(SortBuilders.fieldSort(subSort.getSortField())
                        .order(SortOrder.fromString(subSort.getOrder())));
            }
        }
    }

    /**
     * Only ASCII digits, such as "10086".
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("^\\d+$");
    /**
     * Only ASCII letters, treated as pinyin input, such as "Abc".
     */
    private static final Pattern PINYIN_PATTERN = Pattern.compile("^[a-zA-Z]+$");
    /**
     * At least one ASCII letter and at least one CJK character in the U+4E00 to U+9FA5 range, and
     * nothing else, such as "ab中".
     */
    private static final Pattern MIXED_PATTERN = Pattern.compile("^(?=.*[a-zA-Z])(?=.*[\\u4e00-\\u9fa5])[a-zA-Z\\u4e00-\\u9fa5]+$");

    /**
     * Builds the clauses for one keyword on one field. The caller places the result in a must
     * clause, and it holds only should clauses, so at least one of them has to match. A keyword
     * that is empty after trimming matches all documents, so a "" token from splitKeywords adds no
     * restriction.
     */
    private static QueryBuilder buildQueryForKeyword(String keyword, String key) {
        BoolQueryBuilder keywordQuery = QueryBuilders.boolQuery();
        keyword = keyword.trim();

        if (keyword.isEmpty()) {
            return QueryBuilders.matchAllQuery();
        }

        // 处理引号包裹的精确匹配
        if (keyword.startsWith("\"") && keyword.endsWith("\"")) {
            // A keyword still wrapped in quotes has them removed and is searched with the pinyin
            // variant lowercased, the same as mixed input.
            keyword = keyword.substring(1, keyword.length() - 1);
            addTermQueries(keywordQuery, keyword, key, true);
            return keywordQuery;
        }

        if (NUMBER_PATTERN.matcher(keyword).matches()) {
            addTermQueries(keywordQuery, keyword, key,false);
        } else if (PINYIN_PATTERN.matcher(keyword).matches()) {
            // Pure letters are matched as a term and as a phrase on the lowercased pinyin
            // subfield, and as a term on the main field with the case unchanged. For "Abc" that
            // means "abc" twice on key.pinyin and "Abc" on key.
            keywordQuery.should(QueryBuilders.termQuery(key + ".pinyin", keyword.toLowerCase()));
            keywordQuery.should(QueryBuilders.matchPhraseQuery(key + ".pinyin", keyword.toLowerCase()));
            keywordQuery.should(QueryBuilders.termQuery(key, keyword));
        } else if (MIXED_PATTERN.matcher(keyword).matches()) {
            addTermQueries(keywordQuery, keyword, key, true);
        } else {
            // Digits and any other text, such as symbols or plain Chinese, get a phrase match on
            // the field and on its pinyin subfield with the case unchanged.
            addTermQueries(keywordQuery, keyword, key,false);
        }

        return keywordQuery;
    }

    /**
     * Adds two should clauses, a phrase on key and a phrase on key + ".pinyin"; isMixed only
     * chooses whether the pinyin phrase is lowercased.
     */
    private static void addTermQueries(BoolQueryBuilder queryBuilder, String keyword, String key, boolean isMixed) {
        // 中文短语匹配
        queryBuilder.should(QueryBuilders.matchPhraseQuery(key, keyword));
        // 拼音搜索
        if (isMixed) {

            queryBuilder.should(QueryBuilders.matchPhraseQuery(key + ".pinyin", keyword.toLowerCase()));
        } else {
            queryBuilder.should(QueryBuilders.matchPhraseQuery(key + ".pinyin", keyword));
        }


    }



    // 替换规则
    private static final Map<String, String> REPLACEMENT_RULES = new LinkedHashMap<String, String>() {{
        // Keys are case-insensitive regular expressions and values are their replacements;
        // LinkedHashMap keeps this order, and replaceAll applies the rules in this order, so the
        // output of one rule is input to the next.
        put("(?i)yushigui|ysg", "yushiju");
        put("(?i)jingangmu|jgm", "jg m");
    }};
    /**
     * Name of the boolMap field whose text is rewritten with REPLACEMENT_RULES before being split.
     */
    private static final String search_all = "search_all";
    // 示例测试
    public static void main(String[] args) {
        // Runs the replacement rules over a fixed sample sentence and prints the input and output
        // to standard out.
        String original = "测试Yushigui，还有ysg和YSG，以及yUshigui需要替换 测试jingangmu，还有jgm和JGM，以及jinGAngmu需要替换";
        String replaced = replaceAll(original, REPLACEMENT_RULES);
        System.out.println("原始字符串: " + original);
        System.out.println("替换后字符串: " + replaced);
    }

    /**
     * 批量替换字符串中的特定模式
     * @param original 原始字符串
     * @param rules 替换规则（key为匹配模式，value为替换字符串）
     * @return 替换后的字符串
     */
    private static String replaceAll(String original, Map<String, String> rules) {
        // Returns the input unchanged when it is null or when there are no rules.
        if (original == null || rules == null || rules.isEmpty()) {
            return original;
        }

        String result = original;
        for (Map.Entry<String, String> entry : rules.entrySet()) {
            // 使用正则表达式替换所有匹配项
            result = result.replaceAll(entry.getKey(), entry.getValue());
        }

        return result;
    }

    /**
     * 文本查询处理（智能区分中文/拼音/符号）
     */
    private static void handleTextQueries(BoolQueryBuilder boolQuery, SearchDomain searchDomain) {
        // Every entry of boolMap is field name to free text, and each value must be a String.
        // Every token of every field is added as its own must clause, so all tokens have to match:
        // "red \"big box\"" on field title gives two must clauses, one for "red" and one for "big
        // box".
        Map<String, Object> boolMap = searchDomain.getBoolMap();
        if (boolMap == null || boolMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Object> entry : boolMap.entrySet()) {

            String field = entry.getKey();
            String value = (String) entry.getValue();
            if(field.equals(search_all)) {
                value =replaceAll(value, REPLACEMENT_RULES);
            }
            String[] keywords = splitKeywords(value);

            for (String keyword : keywords) {
                // 智能处理查询条件
                QueryBuilder queryBuilder = buildQueryForKeyword(keyword, field);
                boolQuery.must(queryBuilder);
            }
        }
    }

    /**
     * 关键词分割（支持引号包裹的精确匹配）
     */
    private static String[] splitKeywords(String input) {
        // Tokens are either a quoted run, returned without its quotes and possibly empty, or a run
        // of non-space characters. The quoted option is tried first at each position, so the input
        // a "b c" d gives the tokens a, b c and d.
        List<String> keywords = new ArrayList<>();
        Matcher matcher = Pattern.compile("\"([^\"]*)\"|(\\S+)")
                .matcher(input);

        while (matcher.find()) {
            if (matcher.group(1) != null) {
                keywords.add(matcher.group(1));
            } else {
                keywords.add(matcher.group(2));
            }
        }
        return keywords.toArray(new String[0]);
    }


    /**
     * 范围查询处理
     */
    private static void handleRangeQueries(BoolQueryBuilder boolQuery, SearchDomain searchDomain) {
        // A price range is added only when a minimum is given; a maximum given alone is ignored.
        // The same holds for the reference price.
        List<QueryBuilder> rangeQueries = new ArrayList<>();

        // 价格范围
        if (searchDomain.getMinPrice() != null) {
            // Price bounds are inclusive (gte and lte): min 10 and max 20 keeps 10 and 20.
            RangeQueryBuilder priceRange = QueryBuilders.rangeQuery("pricesetNprice")
                    .gte(searchDomain.getMinPrice());
            if (searchDomain.getMaxPrice() != null) {
                priceRange.lte(searchDomain.getMaxPrice());
            }
            rangeQueries.add(priceRange);
        }

        // 参考价格
        if (searchDomain.getMinRefrice() != null) {
            RangeQueryBuilder refriceRange = QueryBuilders.rangeQuery("pricesetRefrice")
                    .gte(searchDomain.getMinRefrice());
            if (searchDomain.getMaxRefrice() != null) {
                refriceRange.lte(searchDomain.getMaxRefrice());
            }
            rangeQueries.add(refriceRange);
        }

        // 供货数量范围
        if (searchDomain.getMinNum() != null || searchDomain.getMaxNum() != null) {
            // Supply-number bounds are exclusive and either one can stand alone: min 5 and max 10
            // keeps only 6 to 9 for whole numbers.
            RangeQueryBuilder numRange = QueryBuilders.rangeQuery("goodsSupplynum");
            if (searchDomain.getMinNum() != null) {
                numRange.gt(searchDomain.getMinNum());
            }
            if (searchDomain.getMaxNum() != null) {
                numRange.lt(searchDomain.getMaxNum());
            }
            rangeQueries.add(numRange);
        }

        // 添加范围查询到must条件
        if (!rangeQueries.isEmpty()) {
            // All ranges are must clauses, so a document has to satisfy every range that was
            // given.
            boolQuery.must().addAll(rangeQueries);
        }
    }

    /**
     * 精确查询处理
     */
    private static void handleAccurateQueries(BoolQueryBuilder boolQuery, SearchDomain searchDomain) {
        // Each AccurateQueryDomain becomes one exact-match clause: a terms query when it has a
        // non-empty value list, otherwise a term query on its single value. Fields whose name
        // contains ".keyword" keep the value case; values for any other field are lowercased
        // first.
        List<QueryBuilder> accQueries = new ArrayList<>();
        List<QueryBuilder> notAccQueries = new ArrayList<>();

        if (ListUtil.isNotEmpty(searchDomain.getAccurateQueryList())) {
            for (AccurateQueryDomain accurateQuery : searchDomain.getAccurateQueryList()) {
                // getAccurateField must not be null here, and on the single-value path
                // getAccurateFieldValue must not be null either, because it is lowercased for
                // non-keyword fields.
                boolean isKeywordField = accurateQuery.getAccurateField().contains(".keyword") ;
                if (ListUtil.isNotEmpty(accurateQuery.getAccurateFieldValues())) {
                    accQueries.add(QueryBuilders.termsQuery(
                            accurateQuery.getAccurateField(),
                            list2string(accurateQuery.getAccurateFieldValues(), isKeywordField)));
                }else {
                	String fieldValue = accurateQuery.getAccurateFieldValue();
                	if(!isKeywordField)fieldValue=fieldValue.toLowerCase();
	                accQueries.add(QueryBuilders.termQuery(
	                        accurateQuery.getAccurateField(),
	                        fieldValue));
                }
            }
        }

        // 排除条件处理
        
        if (ListUtil.isNotEmpty(searchDomain.getNotaccurateQueryList())) {
            // The exclusion list is built the same way as the inclusion list, with the same case
            // rule for ".keyword" fields.
            for (AccurateQueryDomain accurateQuery : searchDomain.getNotaccurateQueryList()) {
                boolean isKeywordField = accurateQuery.getAccurateField().contains(".keyword") ;
                if (ListUtil.isNotEmpty(accurateQuery.getAccurateFieldValues())) {
                	
                    notAccQueries.add(QueryBuilders.termsQuery(
                            accurateQuery.getAccurateField(),
                            list2string(accurateQuery.getAccurateFieldValues(), isKeywordField)));
                }else {
                	String fieldValue = accurateQuery.getAccurateFieldValue();
                	if(!isKeywordField)fieldValue=fieldValue.toLowerCase();
	                notAccQueries.add(QueryBuilders.termQuery(
	                        accurateQuery.getAccurateField(),
	                        fieldValue));
                }
            }
        }
        

        // 添加到最终查询条件
        if (!accQueries.isEmpty()) {
            // Inclusions go to must and exclusions to must_not, so a document has to match every
            // inclusion and none of the exclusions.
            boolQuery.must().addAll(accQueries);
        }
        if (!notAccQueries.isEmpty()) {
            boolQuery.mustNot().addAll(notAccQueries);
        }
        
        
    }

    /**
     * 采购类型查询
     */
    private static void handleBuyerTypeQuery(BoolQueryBuilder boolQuery, SearchDomain searchDomain) {
        // Only buy type 1 adds a filter: a document passes when goodsBuyType is 0, or when it is 1
        // and, if codes are given, its goodsBuyCodeStr.keyword is one of them. Any other value
        // leaves the query unchanged.
        if (searchDomain.getGoodsBuyType() == 1) {
            List<QueryBuilder> buyerQueries = new ArrayList<>();
            buyerQueries.add(QueryBuilders.termQuery("goodsBuyType", 0));

            BoolQueryBuilder newBuyerQuery = QueryBuilders.boolQuery()
                    .must(QueryBuilders.termQuery("goodsBuyType", 1));

            if (ListUtil.isNotEmpty(searchDomain.getGoodsBuyCodeStr())) {
                newBuyerQuery.must(QueryBuilders.termsQuery("goodsBuyCodeStr.keyword",
                		list2string(searchDomain.getGoodsBuyCodeStr(), true)));
            }
            buyerQueries.add(newBuyerQuery);
            boolQuery.should().addAll(buyerQueries);
            // minimumShouldMatch(1) is set on the outer bool query, which already holds must
            // clauses, so at least one of these two alternatives must match.
            boolQuery.minimumShouldMatch(1);
        }
    }

    /**
     * 聚合查询处理
     */
    private static void handleAggregations(SearchSourceBuilder builder, SearchDomain searchDomain) {
        // Returns without change when both group maps are empty.
        if (MapUtil.isEmpty(searchDomain.getGroupListMap()) && MapUtil.isEmpty(searchDomain.getGroupNumMap())) {
            return;
        }

        AggregationBuilder aggregationBuilder = null;

        // 分组查询
        if (MapUtil.isNotEmpty(searchDomain.getGroupListMap())) {
        	// When the group map has all six product-pool keys, it is replaced by six fixed
        	// top-level terms aggregations, and the numeric statistics below are skipped as well.
        	if(isCsCliProductPool(searchDomain.getGroupListMap())) {
        		queryCsCliProductPoolCopy(builder);
        	}else {
	            for (Map.Entry<String, Object> entry : searchDomain.getGroupListMap().entrySet()) {
	                String field = entry.getKey();
	                // Each map value is read as the bucket count, so {"brandName": 20} asks for at
	                // most 20 brands; a value that does not parse as an int throws
	                // NumberFormatException.
	                int size = Integer.parseInt(entry.getValue().toString());
	
	                if (aggregationBuilder == null) {
	                    // The first field becomes the root terms aggregation on field +
	                    // ".keyword".
	                    aggregationBuilder = AggregationBuilders.terms(field).field(field + ".keyword").size(size);
	                } else {
	                    // subAggregation returns the builder it is called on, so
	                    // aggregationBuilder stays the root: every later field becomes a direct
	                    // child of the first field, side by side, not nested one inside another.
	                    aggregationBuilder = aggregationBuilder.subAggregation(
	                            AggregationBuilders.terms(field).field(field + ".keyword").size(size));
	                }
	            }
        	}


        }

        // 数值统计


        if (!isCsCliProductPool(searchDomain.getGroupListMap()) && MapUtil.isNotEmpty(searchDomain.getGroupNumMap()) ) {
            // Only the keys of groupNumMap are used. Each field gets four metrics named field +
            // "min", "max", "avg" and "sum", such as pricemin and pricemax. They go at the top
            // level when there is no terms root, and otherwise under the root terms aggregation,
            // where they are computed per bucket.
            for (String field : searchDomain.getGroupNumMap().keySet()) {
                if (aggregationBuilder == null) {
                    builder.aggregation(AggregationBuilders.min(field + "min").field(field));
                    builder.aggregation(AggregationBuilders.max(field + "max").field(field));
                    builder.aggregation(AggregationBuilders.avg(field + "avg").field(field));
                    builder.aggregation(AggregationBuilders.sum(field + "sum").field(field));
                } else {
                    aggregationBuilder = aggregationBuilder.subAggregation(
                            AggregationBuilders.min(field + "min").field(field));
                    aggregationBuilder = aggregationBuilder.subAggregation(
                            AggregationBuilders.max(field + "max").field(field));
                    aggregationBuilder = aggregationBuilder.subAggregation(
                            AggregationBuilders.avg(field + "avg").field(field));
                    aggregationBuilder = aggregationBuilder.subAggregation(
                            AggregationBuilders.sum(field + "sum").field(field));
                }
            }
        }

        if (aggregationBuilder != null) {
            builder.aggregation(aggregationBuilder);
        }
    }

    /**
     * 折叠处理
     */
    private static void handleCollapse(SearchSourceBuilder builder, SearchDomain searchDomain) {
        // A non-blank collapseStr collapses the hits on that field, so only the top hit for each
        // distinct value is returned.
        String collapseStr = searchDomain.getCollapseStr();
        if (StringUtils.isNotBlank(collapseStr)) {
            builder.collapse(new CollapseBuilder(collapseStr));
        }
    }

    /**
     * 聚合结果处理
     */
    private void handleAggregationResults(ReturnBean returnBean, Aggregations aggregations) {
        // Only top-level terms aggregations are copied into the ReturnBean, each as a list of
        // {key, doc_count} maps. Top-level metric results and all sub-aggregations are left out of
        // the map.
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

    /**
     * 安全获取Map中的整数值
     */
    private static int getIntValue(Map<String, Object> map, String key, int defaultValue) {
        // Accepts an Integer or a String that parses as an int; "abc", a Long, a Double or a
        // missing key all give the default.
        if (map != null && map.containsKey(key)) {
            Object value = map.get(key);
            if (value instanceof Integer) {
                return (Integer) value;
            } else if (value instanceof String) {
                try {
                    return Integer.parseInt((String) value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }
    
    /**
     * True only when the map has all six product-pool keys; extra keys do not matter, and an empty
     * or null map gives false.
     */
    public static boolean isCsCliProductPool(Map<String, Object> map) {
    	if(MapUtil.isEmpty(map))return false;
    	
    	String[] split = "brandName,brandCode,memberCcode,memberCname,classtreeCode,classtreeName".split(",");
    	
    	for(String str : split) {
    		if(! map.containsKey(str))return false;
    	}
    	return true;
    }
    
    
    /**
     * Adds six top-level terms aggregations, one for each product-pool field, on its ".keyword"
     * subfield. The bucket count is Integer.MAX_VALUE, so all distinct values are asked for, and
     * the values in the caller's group map are not read.
     */
    public static void queryCsCliProductPoolCopy(SearchSourceBuilder builder) {
    	
    	String[] filterList = {"brandName","brandCode","memberCcode","memberCname","classtreeCode","classtreeName"};
    	
    	for(String filterKey : filterList) {
    		AggregationBuilder aggregationBuilder = AggregationBuilders.terms(filterKey)
    				 							.field(filterKey + ".keyword")
    				 							.size(Integer.MAX_VALUE);
    		builder.aggregation(aggregationBuilder);
    	}

    }



}
