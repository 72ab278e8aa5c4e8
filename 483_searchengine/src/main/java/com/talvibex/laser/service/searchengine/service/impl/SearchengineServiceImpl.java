/*
 * Stores documents in Elasticsearch and searches them for a tenant and a business type. Searches
 * turn a SearchDomain into a bool query: find and findPolymerization use query builders, while
 * newFind and findOld assemble the JSON by hand. Hits and aggregations come back as a ReturnBean
 * of source maps, counts and page numbers. Promotion and sales updates page through matching goods
 * and sku documents with find and pass each page to put threads on one static EsEngineService.
 * updateStore merges promotion or sales data into a document map and writes it back through store
 * and storeBatch. Several methods modify the SearchDomain they receive: lowercased filter values,
 * minPrice and pageMap.
 */
package com.talvibex.laser.service.searchengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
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
import com.talvibex.laser.service.searchengine.domain.SksGoodsSalesDomain;
import com.talvibex.laser.service.searchengine.domain.SksSkuSalesDomain;
import com.talvibex.laser.service.searchengine.domain.SortDomain;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;
import com.talvibex.laser.service.searchengine.enums.ConstantEnums;
import com.talvibex.laser.service.searchengine.es.EsEngineGoodsSalesPutThread;
import com.talvibex.laser.service.searchengine.es.EsEnginePollThread;
import com.talvibex.laser.service.searchengine.es.EsEnginePutThread;
import com.talvibex.laser.service.searchengine.es.EsEngineService;
import com.talvibex.laser.service.searchengine.es.EsEngineSkuSalesPutThread;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.MatchPhraseQueryBuilder;
import org.elasticsearch.index.query.MatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.elasticsearch.index.query.WildcardQueryBuilder;
import org.elasticsearch.script.Script;
import org.elasticsearch.script.ScriptType;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.AggregationBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.aggregations.metrics.NumericMetricsAggregation;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.collapse.CollapseBuilder;
import org.elasticsearch.search.sort.NestedSortBuilder;
import org.elasticsearch.search.sort.SortBuilder;
import org.elasticsearch.search.sort.SortBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Logging uses the inherited logger, with keys made from SYS_CODE, the method name and a step
 * name, so log lines can be traced to the step that wrote them.
 */
public class SearchengineServiceImpl extends BaseServiceImpl implements SearchengineService {

    /**
     * Prefix of every log key in this class. Each message appends the method and the step, for
     * example SYS_CODE + ".findByCode.str".
     */
    private static final String SYS_CODE = "es.SearchengineServiceImpl";

    /**
     * Injected gateway for every Elasticsearch call made here: bulk writes through bluk, builder
     * queries through queryEs, raw JSON queries through httpUrlPoolGet, and lookups through
     * httpUrlPoolGetByCode.
     */
    @Autowired
    EsUtil esUtil;

    /**
     * Shared by every instance of this class and referenced only inside getEsEngineService. It
     * stays null until the first promotion or sales paging loop asks for it.
     */
    private static EsEngineService esEngineService;

    /**
     * Normalizes values for a terms query. Blank entries and the literal string "null" are
     * skipped, and the rest are lowercased unless flag is true. Callers pass true when the field
     * name contains ".keyword", so values are then used exactly as given. Example: ["AB", " ",
     * "null", "Cd"] gives ["ab", "cd"] with flag false and ["AB", "Cd"] with flag true. A null or
     * empty input returns null, but an input holding only blanks returns an empty list.
     */
    private static Collection<String> list2string(List<String> params, boolean flag) {
        if (ListUtil.isEmpty(params)) {
            return null;
        }
        Collection<String> list = new ArrayList();
        for (String s : params) {
            if (StringUtils.isBlank(s) || "null".equals(s)) {
                continue;
            }
            if (!flag && null != s) {
                s = s.toLowerCase();
            }
            list.add(s);
        }
        return list;
    }

    /**
     * Sends the whole list to esUtil.bluk in one call and returns its boolean result, after
     * logging the elapsed milliseconds. A null or empty list returns false without any call. Any
     * exception is logged together with the JSON of the list and becomes false, so callers only
     * ever see a boolean.
     */
    @Override
    public boolean storeBatch(List<StoreDomain> storeDomainList) throws ApiException {
        if (ListUtil.isEmpty(storeDomainList)) {
            logger.error(SYS_CODE + ".storeBatch", "isnull");
            return false;
        }
        try {
            final long start = System.currentTimeMillis();
            final boolean flag = esUtil.bluk(storeDomainList);
            logger.info(SYS_CODE + ".storeBatch" + ".耗时", System.currentTimeMillis() - start);
            return flag;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".storeBatch" + ".storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
            logger.error(SYS_CODE + ".storeBatch", e);
            return false;
        }
    }

    /**
     * Builds the same filter structure as find, with three additions. It applies the JSON
     * condition filter for bizType sku or goods, it retries the search once when the response is
     * missing, and it strips memberSaleNum from every returned source. It returns null when the
     * domain, bizType or tenant code is missing, when the search has no hits, or on any exception
     * during the search. It returns a ReturnBean with nothing set when the condition filter cannot
     * be built.
     */
    @Override
    public ReturnBean findPolymerization(SearchDomain searchDomain) throws ApiException {
        if (null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())) {
            logger.error(SYS_CODE + ".findPolymerization" + ".null", "null");
            return null;
        }
        logger.info(SYS_CODE, "findPolymerization info:" + JSON.toJSONString(searchDomain));
        // The tenant code is passed to esUtil.queryEs together with bizType, so a blank code ends
        // the call before any query is built.
        String data = searchDomain.getTenantCode();
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".findPolymerization" + ".data", "data");
            return null;
        }
        // Paging defaults to 10 rows on page 1. Both values are parsed from their toString form,
        // so 20 and "20" both work. A non-numeric value throws NumberFormatException, and that
        // throw happens outside the try block below, so it leaves this method.
        Map<String, Object> pageMap = searchDomain.getPageMap();
        Integer rows = 10;
        Integer page = 1;
        if (null != pageMap && !pageMap.isEmpty()) {
            if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
            if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
        }
        // A rows value of 0 falls back to 10, so the request never asks for an empty page.
        if (null == rows || rows == 0) {
            rows = 10;
        }
        if (null == page) {
            page = 1;
        }
        // from is the offset of the first hit. Page 3 with 20 rows gives (3 - 1) * 20 = 40. Page 0
        // or a negative page gives a negative offset, which is clamped to 0 so the request still
        // starts at the first hit.
        int from = (Integer.valueOf(page) - 1) * Integer.valueOf(rows);
        if (from < 0) {
            from = 0;
        }
        SearchSourceBuilder builder = new SearchSourceBuilder();
        builder.from(from);
        builder.size(rows);
        // With a SortDomain, sort keys are added in this order: the main field, then each entry of
        // sortDomainList, then the nested sorts. Earlier keys take priority and later ones only
        // break ties. Without a SortDomain, hits are ordered by relevance score.
        if (null != searchDomain.getSortDomain()) {
            if (StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())) {
                // SortOrder.fromString accepts "asc" or "desc" in any letter case and throws for
                // any other value, so every sort field needs a valid order.
                builder.sort(SortBuilders.fieldSort(searchDomain.getSortDomain().getSortField()).order(SortOrder.fromString(searchDomain.getSortDomain().getOrder())));
            }
            if (null != searchDomain.getSortDomain() && ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())) {
                for (SortDomain sortDomain : searchDomain.getSortDomain().getSortDomainList()) {
                    builder.sort(SortBuilders.fieldSort(sortDomain.getSortField()).order(SortOrder.fromString(sortDomain.getOrder())));
                }
            }
            /*
             * 搜索表格内排序支持
             */
            if (null != searchDomain.getSortDomain().getNestedSortDomain() && StringUtils.isNotBlank(searchDomain.getSortDomain().getNestedSortDomain().getNestenPath())) {
                // Nested sort: the fields inside the nested path are sorted by the values of the
                // nested objects. The nested domain's accurate queries can narrow which nested
                // objects count, using the same term or terms rule as the main filters: fields
                // with ".keyword" keep their case, and other fields are lowercased.
                QueryBuilder termQueryBuilde = null;
                if (ListUtil.isNotEmpty(searchDomain.getSortDomain().getNestedSortDomain().getAccurateQueryDomainList())) {
                    for (AccurateQueryDomain accurateQueryDomain : searchDomain.getSortDomain().getNestedSortDomain().getAccurateQueryDomainList()) {
                        boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                        if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                            termQueryBuilde = QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag));
                        } else {
                            if (!flag) {
                                accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                            }
                            termQueryBuilde = QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue());
                        }
                    }
                }

                // One NestedSortBuilder, holding the path and the optional filter, is shared by
                // every nested sort field added below.
                NestedSortBuilder nestedSort = new NestedSortBuilder(searchDomain.getSortDomain().getNestedSortDomain().getNestenPath());
                if (null != termQueryBuilde) {
                    nestedSort.setFilter(termQueryBuilde);
                }

                if (ListUtil.isNotEmpty(searchDomain.getSortDomain().getNestedSortDomain().getSortDomainList())) {
                    SortOrder order = SortOrder.DESC;
                    for (SortDomain sortDomain : searchDomain.getSortDomain().getNestedSortDomain().getSortDomainList()) {
                        if (StringUtils.isNotBlank(sortDomain.getOrder()) && sortDomain.getOrder().toLowerCase().equals("asc")) {
                            order = SortOrder.ASC;
                        }

                        // 设置排序条件
                        // 默认降序 setNestedSort 为嵌套排序 查询字段为 存在嵌套字段的父级
                        final SortBuilder<?> sortBuilderOrder = SortBuilders.fieldSort(sortDomain.getSortField()).order(order).setNestedSort(nestedSort);
                        builder.sort(sortBuilderOrder);
                    }
                }
            }
        } else {
            // _score descending is used only when there is no SortDomain at all. A SortDomain with
            // no field, no list and no nested path leaves the request without an explicit sort.
            builder.sort("_score", SortOrder.DESC);
        }

        // 多字段模糊查询 例如：品牌名称 条码 sku名称
        BoolQueryBuilder matchQueryBuilder = null;
        List<QueryBuilder> matchQueryBuilderList = null;
        // Free-text part: each boolMap entry maps a field name to the text searched in it. At most
        // one of two forms gets set. matchQueryBuilder is a single should-bool where any clause
        // may match. matchQueryBuilderList holds separate clauses, each applied on its own. Which
        // one is set decides how the text is combined with the filters below.
        if (null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()) {
            Object obj = null;
            List<QueryBuilder> match_phraseList = new ArrayList<>();
            List<QueryBuilder> wildcardList = new ArrayList<>();
            List<QueryBuilder> matchList = new ArrayList<>();
            for (String key : searchDomain.getBoolMap().keySet()) {
                obj = searchDomain.getBoolMap().get(key);
                // In match_phrase mode the text must appear as a phrase in the analyzed field.
                // Otherwise each field gets two clauses on its .keyword subfield: a wildcard that
                // finds the text anywhere in the value ("abc" becomes "*abc*"), and a match on the
                // whole value.
                if ("match_phrase".equals(searchDomain.getSearchType())) {
                    match_phraseList.add(QueryBuilders.matchPhraseQuery(key, obj));
                } else {
                    wildcardList.add(QueryBuilders.wildcardQuery(key + ".keyword", "*" + obj + "*"));
                    matchList.add(QueryBuilders.matchQuery(key + ".keyword", obj));
                }
            }

            // In match_phrase mode matchList is always empty, because only the other branch fills
            // it, so the list holds only phrase queries. With shouldFlag set, any one phrase may
            // match. Without it, each phrase becomes its own clause and, under must, all of them
            // are required.
            if ("match_phrase".equals(searchDomain.getSearchType())) {
                // 短语匹配
                if (StringUtils.isNotBlank(searchDomain.getShouldFlag())) {
                    matchQueryBuilder = QueryBuilders.boolQuery();
                    matchQueryBuilder.should().addAll(match_phraseList);
                } else {
                    matchQueryBuilderList = new ArrayList<>();
                    matchQueryBuilderList.addAll(match_phraseList);
                    matchQueryBuilderList.addAll(matchList);
                }
            } else {
                // 模糊查询 + 精准匹配 并集
                matchQueryBuilder = QueryBuilders.boolQuery();
                // A bool with only should clauses, used as a must clause, needs at least one of
                // them to match. A document therefore qualifies when any searched field contains
                // the text or equals it.
                matchQueryBuilder.should().addAll(wildcardList);
                matchQueryBuilder.should().addAll(matchList);
            }

        }

        // 价格区间
        List<RangeQueryBuilder> priceRangeQueryBuilderList = null;
        // The price range is added only when minPrice is set, so a maxPrice on its own is ignored.
        // Both bounds are inclusive on pricesetNprice: min 10 and max 50 keep every price from 10
        // through 50.
        if (null != searchDomain.getMinPrice()) {
            priceRangeQueryBuilderList = new ArrayList<>();
            RangeQueryBuilder priceRangeQueryBuilder = QueryBuilders.rangeQuery("pricesetNprice").gte(searchDomain.getMinPrice());
            if (null != searchDomain.getMaxPrice()) {
                priceRangeQueryBuilder.lte(searchDomain.getMaxPrice());
            }
            priceRangeQueryBuilderList.add(priceRangeQueryBuilder);
        }

        // 库存
        RangeQueryBuilder numRangeQueryBuilder = null;
        // The bounds on goodsSupplynum are exclusive. For whole numbers, minNum 0 and maxNum 100
        // keep stock 1 through 99. Either bound may be given alone. This range is added to the
        // price list, so it is applied wherever the price range is.
        if (null != searchDomain.getMinNum() || null != searchDomain.getMaxNum()) {
            numRangeQueryBuilder = QueryBuilders.rangeQuery("goodsSupplynum");
            if (null != searchDomain.getMinNum()) {
                numRangeQueryBuilder.gt(searchDomain.getMinNum());
            }
            if (null != searchDomain.getMaxNum()) {
                numRangeQueryBuilder.lt(searchDomain.getMaxNum());
            }
        }
        if (null != numRangeQueryBuilder) {
            if (null == priceRangeQueryBuilderList) {
                priceRangeQueryBuilderList = new ArrayList<>();
            }
            priceRangeQueryBuilderList.add(numRangeQueryBuilder);
        }

        // 精准音讯
        List<QueryBuilder> accqueryList = new ArrayList<>();

        // buy 标识业务对应
        List<QueryBuilder> buyAccqueryList = new ArrayList<>();
        // Exact filters. A field whose name contains ".keyword" after its first character keeps
        // its values as given, and any other field has its values lowercased. A non-empty value
        // list becomes a terms query, where any listed value matches. Otherwise the single value
        // becomes a term query. That single value is lowercased in place on the caller's
        // AccurateQueryDomain, so it stays lowercased after the call.
        if (null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()) {
            for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    accqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    accqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        // goodsBuyType 为 1 时分别查询 goodsBuyType 0 与 1
        if (1 == searchDomain.getGoodsBuyType()) {
            // buyAccqueryList copies the exact filters before goodsBuyType 0 is added, so both
            // lists carry the caller's filters and differ only in the buy part. accqueryList adds
            // goodsBuyType = 0. buyAccqueryList adds goodsBuyType = 1 and, when codes are given,
            // one of the goodsBuyCodeStr codes. The query below accepts a document that matches
            // either list.
            buyAccqueryList.addAll(accqueryList);
            accqueryList.add(QueryBuilders.termQuery("goodsBuyType", 0));
            buyAccqueryList.add(QueryBuilders.termQuery("goodsBuyType", 1));
            if (ListUtil.isNotEmpty(searchDomain.getGoodsBuyCodeStr())) {
                buyAccqueryList.add(QueryBuilders.termsQuery("goodsBuyCodeStr.keyword", list2string(searchDomain.getGoodsBuyCodeStr(), true)));
            }
        }

        // 否精准音讯
        List<QueryBuilder> notaccqueryList = new ArrayList<>();
        // Exclusion filters are built with the same casing rule as the exact filters, and they
        // always end up in must_not, whatever queryType says.
        if (null != searchDomain.getNotaccurateQueryList() && !searchDomain.getNotaccurateQueryList().isEmpty()) {
            for (AccurateQueryDomain accurateQueryDomain : searchDomain.getNotaccurateQueryList()) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    notaccqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    notaccqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        AggregationBuilder aggregationBuilder = null;
        // groupListMap requests script-based terms aggregations (see queryCsCliProductPool).
        // groupNumMap requests min, max, avg and sum over each numeric field, named by suffixing
        // the field: price gives pricemin, pricemax, priceavg and pricesum. The response reader
        // below reports them under those names.
        if (MapUtil.isNotEmpty(searchDomain.getGroupListMap())) {
            queryCsCliProductPool(builder, searchDomain.getGroupListMap());
        }

        if (MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {
            for (String key : searchDomain.getGroupNumMap().keySet()) {
                builder.aggregation(AggregationBuilders.min(key + "min").field(key));
                builder.aggregation(AggregationBuilders.max(key + "max").field(key));
                builder.aggregation(AggregationBuilders.avg(key + "avg").field(key));
                builder.aggregation(AggregationBuilders.sum(key + "sum").field(key));

            }
        }

        // queryWay is the must code unless queryType is given. Any other non-blank value moves the
        // exact filters, text and ranges into must_not, which inverts the search. Exclusion
        // filters stay in must_not either way.
        String queryWay = ConstantEnums.must.getCode();
        if (StringUtils.isNotBlank(searchDomain.getQueryType())) {
            queryWay = searchDomain.getQueryType();
        }

        // Collapsing keeps a single hit per distinct value of the named field. Total counts and
        // aggregations are still computed over every matching document.
        CollapseBuilder collapseBuilder = null;
        String collapseStr = searchDomain.getCollapseStr();
        if (StringUtils.isNotBlank(collapseStr)) {
            //根据字段折叠,	collapseStr 为存放字段名称
            collapseBuilder = new CollapseBuilder(collapseStr);
        }

        // The top-level bool. The positive clauses, the exclusions and the optional condition
        // filter are all attached to it before it becomes the query.
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();

        // With exact filters the query takes the shape must[ bool should[ buy branch, main branch
        // ] ]. Each branch puts its own exact filters, the text and the ranges in must (or
        // must_not), and the exclusions in must_not. Because the wrapper has only should clauses,
        // a document has to satisfy at least one branch. Example with goodsBuyType 1: a
        // goodsBuyType 0 document passes through the main branch, and a goodsBuyType 1 document
        // with a listed buy code passes through the buy branch.
        if (ListUtil.isNotEmpty(accqueryList)) {
            List<QueryBuilder> boolList = new ArrayList<>();

            // ccbool is the main branch. cbool is the wrapper whose should clauses hold the
            // alternative branches.
            BoolQueryBuilder ccboolQueryBuilder = QueryBuilders.boolQuery();
            BoolQueryBuilder cboolQueryBuilder = QueryBuilders.boolQuery();
            if (ConstantEnums.must.getCode().equals(queryWay)) {
                // 判德是否或
                ccboolQueryBuilder.must().addAll(accqueryList);
                if (null != matchQueryBuilder) {
                    ccboolQueryBuilder.must().add(matchQueryBuilder);
                } else if (null != matchQueryBuilderList) {
                    ccboolQueryBuilder.must().addAll(matchQueryBuilderList);
                }
                if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                    ccboolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
                }
            } else {
                // In inverted mode every clause is a separate must_not, so a document is dropped
                // if it matches any single exact filter, the text or a range, not only when it
                // matches all of them together.
                ccboolQueryBuilder.mustNot().addAll(accqueryList);
                if (null != matchQueryBuilder) {
                    ccboolQueryBuilder.mustNot().add(matchQueryBuilder);
                } else if (null != matchQueryBuilderList) {
                    ccboolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
                }
                if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                    ccboolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
                }
            }

            if (ListUtil.isNotEmpty(notaccqueryList)) {
                ccboolQueryBuilder.mustNot().addAll(notaccqueryList);
            }

            // The buy branch exists only when goodsBuyType is 1, since buyAccqueryList stays empty
            // otherwise. It repeats the text, range and exclusion clauses, so both branches filter
            // the same way except for their exact filters.
            if (ListUtil.isNotEmpty(buyAccqueryList)) {
                BoolQueryBuilder cc1boolQueryBuilder = QueryBuilders.boolQuery();
                if (ConstantEnums.must.getCode().equals(queryWay)) {
                    cc1boolQueryBuilder.must().addAll(buyAccqueryList);
                    if (null != matchQueryBuilder) {
                        cc1boolQueryBuilder.must().add(matchQueryBuilder);
                    } else if (null != matchQueryBuilderList) {
                        cc1boolQueryBuilder.must().addAll(matchQueryBuilderList);
                    }
                    if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                        cc1boolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
                    }
                } else {
                    cc1boolQueryBuilder.mustNot().addAll(buyAccqueryList);
                    if (null != matchQueryBuilder) {
                        cc1boolQueryBuilder.mustNot().add(matchQueryBuilder);
                    } else if (null != matchQueryBuilderList) {
                        cc1boolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
                    }
                    if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                        cc1boolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
                    }
                }
                if (ListUtil.isNotEmpty(notaccqueryList)) {
                    cc1boolQueryBuilder.mustNot().addAll(notaccqueryList);
                }
                cboolQueryBuilder.should().add(cc1boolQueryBuilder);
            }

            // The main branch is added last. The order of should clauses does not change which
            // documents match.
            cboolQueryBuilder.should().add(ccboolQueryBuilder);

            boolList.add(cboolQueryBuilder);
            boolQueryBuilder.must().addAll(boolList);
        } else {
            // Without exact filters there are no branches. The text and range clauses go straight
            // into the top bool as must (or must_not), and the exclusions as must_not. If nothing
            // was given at all and no condition filter follows, the bool stays empty and matches
            // every document for this tenant and bizType.
            List<QueryBuilder> boolList = new ArrayList<>();

            // 判德是否或
            if (null != matchQueryBuilder) {
                boolList.add(matchQueryBuilder);
            } else if (null != matchQueryBuilderList) {
                boolList.addAll(matchQueryBuilderList);
            }

            if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                boolList.addAll(priceRangeQueryBuilderList);
            }
            if (ListUtil.isNotEmpty(notaccqueryList)) {
                boolQueryBuilder.mustNot().addAll(notaccqueryList);
            }

            if (ConstantEnums.must.getCode().equals(queryWay)) {
                boolQueryBuilder.must().addAll(boolList);
            } else {
                boolQueryBuilder.mustNot().addAll(boolList);
            }
        }

        // The condition is a JSON object of code lists, such as {"classtreeCodeList":["C1"]}. It
        // narrows results only for bizType sku or goods and is ignored for any other bizType.
        // Being a filter, it restricts matches without changing scores.
        if (StringUtils.isNotBlank(searchDomain.getCondition())) {
            String bizType = searchDomain.getBizType();

            if (bizType.equals("sku")) {
                final BoolQueryBuilder boolQueryBuilder1 = makeSkuFindPolymerization(searchDomain);
                // When no condition filter comes back, the search ends with a ReturnBean that has
                // nothing set, rather than with null.
                if (null == boolQueryBuilder1) {
                    ReturnBean returnBean = new ReturnBean();
                    logger.error(SYS_CODE + ".findPolymerization" + ".boolQueryBuilder1", "isnull");
                    return returnBean;
                }
                logger.info(SYS_CODE + ".findPolymerization.colorNumber.条件", searchDomain.getColorNumber());
                // Without a color number, sku documents that have any skuShowno field are excluded
                // from the result.
                if (StringUtils.isBlank(searchDomain.getColorNumber())) {
                    boolQueryBuilder.mustNot(QueryBuilders.existsQuery("skuShowno"));
                }
                // filter is added next to the must and must_not clauses built above, so a document
                // has to pass both the request filters and the condition.
                boolQueryBuilder.filter(boolQueryBuilder1);
            }

            if (bizType.equals("goods")) {
                final BoolQueryBuilder boolQueryBuilder2 = makeGoodsFindPolymerization(searchDomain);
                if (null == boolQueryBuilder2) {
                    ReturnBean returnBean = new ReturnBean();
                    logger.error(SYS_CODE + ".findPolymerization" + ".boolQueryBuilder2", "isnull");
                    return returnBean;
                }
                boolQueryBuilder.filter(boolQueryBuilder2);
            }
        }

        builder.query(boolQueryBuilder);
        if (null != collapseBuilder) {
            builder.collapse(collapseBuilder);
        }

        SearchResponse searchResponse = null;
        // Runs the query and, if the response or its hits are missing, runs the same builder once
        // more. A second miss returns null. Only the first attempt's duration is written to the
        // performance log.
        try {
            final long times = System.currentTimeMillis();
            logger.info(SYS_CODE + ".findPolymerization" + ".searchResponse.条件", "TenantCode:" + data + "-type:" + searchDomain.getBizType() + "-" + builder);
            searchResponse = esUtil.queryEs(data, searchDomain.getBizType(), builder);
            OpenPerfLogUtil.info("[find]htt:{},api:" + searchDomain.getBizType(), System.currentTimeMillis() - times);
            if (null == searchResponse || null == searchResponse.getHits()) {
                logger.error(SYS_CODE + ".findPolymerization" + ".searchResponse");
                searchResponse = esUtil.queryEs(data, searchDomain.getBizType(), builder);
                if (null == searchResponse || null == searchResponse.getHits()) {
                    logger.error(SYS_CODE + ".findPolymerization" + ".searchResponse111");
                    return null;
                }
            }
            // No hits, whether a null array or an empty one, returns null rather than an empty
            // ReturnBean. Callers see null both for "nothing found" and for errors.
            if (null == searchResponse.getHits().getHits()) {
                logger.info(SYS_CODE + ".findPolymerization" + ".hits");
                return null;
            }

            ReturnBean returnBean = new ReturnBean();
            SearchHit[] list = searchResponse.getHits().getHits();
            if (null == list || list.length <= 0) {
                return null;
            }
            List<Map<String, Object>> sourcelist = new ArrayList<>();

            // Each hit's source is copied into a fresh map, with its relevance score under
            // "score". If copying fails, the hit is still added, possibly without its fields, so
            // the list length always equals the number of hits returned.
            for (SearchHit dataHits : list) {
                Map<String, Object> dataHit = new HashMap<>();
                try {
                    BeanUtils.copyAllPropertys(dataHit, dataHits.getSourceAsMap());
                    dataHit.put("score", dataHits.getScore());
                } catch (Exception e) {
                    logger.error(SYS_CODE, "findPolymerization search response convert exception:", e);
                }
                sourcelist.add(dataHit);
            }
            // Aggregation results are flattened by name. Single-value metrics, such as the min,
            // max, avg and sum from groupNumMap, become their number. Every other aggregation is
            // read as terms buckets written as key|[count]: a bucket with key red and 7 documents
            // gives "red|[7]". Any other aggregation type fails the Terms cast, and the outer
            // catch turns that into null.
            if (null != searchResponse.getAggregations() && MapUtil.isNotEmpty(searchResponse.getAggregations().getAsMap())) {
                final Map<String, Aggregation> asMap = searchResponse.getAggregations().getAsMap();
                Map<String, Object> aggregations = new HashMap<>();
                for (String mapkey : asMap.keySet()) {
                    logger.error("====mapkey====" + mapkey);

                    Aggregation aggregation = asMap.get(mapkey);
                    if (aggregation instanceof NumericMetricsAggregation.SingleValue) {
                        aggregations.put(mapkey, ((NumericMetricsAggregation.SingleValue) aggregation).value());
                        continue;
                    }
                    Terms terms = (Terms) aggregation;
                    List<String> olist = new ArrayList<>();
                    for (Terms.Bucket bucket : terms.getBuckets()) {
                        logger.error("========" + bucket.getKeyAsString());
                        olist.add(bucket.getKeyAsString() + "|[" + bucket.getDocCount() + "]");

                    }
                    aggregations.put(mapkey, olist);
                }
                returnBean.setAggregations(aggregations);
            }

            // memberSaleNum is removed from every hit before returning. For hits whose bizType is
            // not sku it is also removed from each entry of the nested rsSkuDomainList, so
            // per-member sales figures do not leave this method. The removal edits the maps in
            // sourcelist directly, and the put stores the same list object back.
            if (ListUtil.isNotEmpty(sourcelist)) {
                for (Map<String, Object> map : sourcelist) {
                    if ("sku".equals(searchDomain.getBizType())) {
                        map.remove("memberSaleNum");
                    } else {
                        map.remove("memberSaleNum");
                        // Nested arrays in a hit's source map arrive as lists of maps, which is
                        // the shape this cast expects.
                        List<Map<String, Object>> rsSkuDomainList = (List<Map<String, Object>>) map.get("rsSkuDomainList");
                        if (ListUtil.isNotEmpty(rsSkuDomainList)) {
                            for (Map<String, Object> rs : rsSkuDomainList) {
                                rs.remove("memberSaleNum");
                            }
                            map.put("rsSkuDomainList", rsSkuDomainList);
                        }
                    }
                }
            }

            returnBean.setSourcelist(sourcelist);
            // The long total hit count is turned into an Integer through its string form, so a
            // total above Integer.MAX_VALUE throws, and the catch returns null. page and rows
            // report the values actually used, after defaults were applied.
            returnBean.setCount(Integer.valueOf(String.valueOf(searchResponse.getHits().getTotalHits().value)));
            returnBean.setPage(Integer.valueOf(page));
            returnBean.setRow(Integer.valueOf(rows));
            return returnBean;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".findPolymerization" + ".e", e);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Refreshes goods documents for one sales record through makeGoodsSales with delflag false.
     * The only failure result is "error", for a null record.
     */
    @Override
    public String insertGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain) {
        if (null == sksGoodsSalesDomain) {
            return "error";
        }
        return makeGoodsSales(sksGoodsSalesDomain, false);
    }

    /**
     * Handles each record in turn and ignores the per-record results, so "success" only means the
     * list was not empty. A null element simply yields an ignored "error".
     */
    @Override
    public String insertGoodsSalesBatch(List<SksGoodsSalesDomain> sksGoodsSalesDomainList) {

        if (ListUtil.isEmpty(sksGoodsSalesDomainList)) {
            logger.error(SYS_CODE + ".insertGoodsSalesBatch", "is nulll");
            return "error";
        }

        for (SksGoodsSalesDomain sksGoodsSalesDomain : sksGoodsSalesDomainList) {
            makeGoodsSales(sksGoodsSalesDomain, false);
        }
        return "success";
    }

    /**
     * Looks up goods documents in the record's tenant whose goodsNo.keyword equals the record's
     * goodsNo, one row per page, and lets queryGoodsSales pass each page to a goods-sales put
     * thread. The page map set here is replaced inside queryGoodsSales. Once the record is
     * non-null, the result is always "success", even when nothing matched. The put threads go to
     * addPutPool, and their outcome is not reported back here.
     */
    public String makeGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain, boolean delflag) {
        if (null == sksGoodsSalesDomain) {
            return "error";
        }
        String tenantCode = sksGoodsSalesDomain.getTenantCode();
        Integer rows = 1;
        Integer page = 1;

        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);

        Map<String, Object> pageMap = new HashMap<String, Object>();
        pageMap.put("rows", rows);
        pageMap.put("page", page);
        List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        accurateQueryDomain.setAccurateField("goodsNo.keyword");
        accurateQueryDomain.setAccurateFieldValue(sksGoodsSalesDomain.getGoodsNo());
        accurateQueryList.add(accurateQueryDomain);


        searchDomain.setPageMap(pageMap);
        searchDomain.setBizType("goods");
        searchDomain.setAccurateQueryList(accurateQueryList);
        queryGoodsSales(rows, searchDomain, sksGoodsSalesDomain, delflag);

        return "success";
    }

    /**
     * Pages through find results, starting at page 1. Each non-empty page goes to the shared
     * engine inside an EsEngineSkuSalesPutThread, together with the sales record, delflag and
     * bizType. The loop stops at a null or empty page, at a page whose size differs from the
     * engine's getPage(), which is treated as the last page, or after five exceptions.
     */
    private void querySkuSales(Integer rows, SearchDomain searchDomain, SksSkuSalesDomain sksSkuSalesDomain, boolean delflag) {
        boolean flag = true;
        int page = 1;
        int errorCount = 0;
        do {
            try {
                Map<String, Object> pageMap = new HashMap<String, Object>();
                pageMap.put("rows", rows);
                pageMap.put("page", page);
                searchDomain.setPageMap(pageMap);
                ReturnBean returnBean = find(searchDomain);
                if (null != returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())) {
                    getEsEngineService().addPutPool(new EsEngineSkuSalesPutThread(getEsEngineService(), returnBean.getSourcelist(), sksSkuSalesDomain, delflag, searchDomain.getBizType()));
                    // The page size is compared with the engine's getPage(), not with rows. The
                    // loop goes on only while pages come back with exactly getPage() hits.
                    if (returnBean.getSourcelist().size() != getEsEngineService().getPage()) {
                        break;
                    }
                } else {
                    logger.error(SYS_CODE + ".query" + ".null", JsonUtil.buildNormalBinder().toJson(searchDomain));
                    flag = false;
                }
                page++;
            } catch (Exception e) {
                // An exception does not advance page, so the same page is tried again. errorCount
                // is never reset, so the loop ends after the fifth failure in total, not the fifth
                // in a row.
                logger.error(SYS_CODE + ".query" + ".e", e);
                e.printStackTrace();
                errorCount++;
                if (errorCount == 5) {
                    flag = false;
                }
            }
        } while (flag);

        // initStartRow runs once after the loop on every way out, including the break for a short
        // page.
        getEsEngineService().initStartRow();
    }

    /**
     * The same paging loop as querySkuSales, but each page is wrapped in an
     * EsEngineGoodsSalesPutThread carrying the goods sales record.
     */
    private void queryGoodsSales(Integer rows, SearchDomain searchDomain, SksGoodsSalesDomain sksGoodsSalesDomain, boolean delflag) {
        boolean flag = true;
        int page = 1;
        int errorCount = 0;
        do {
            try {
                Map<String, Object> pageMap = new HashMap<String, Object>();
                pageMap.put("rows", rows);
                pageMap.put("page", page);
                searchDomain.setPageMap(pageMap);
                ReturnBean returnBean = find(searchDomain);
                if (null != returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())) {
                    getEsEngineService().addPutPool(new EsEngineGoodsSalesPutThread(getEsEngineService(), returnBean.getSourcelist(), sksGoodsSalesDomain, delflag, searchDomain.getBizType()));
                    if (returnBean.getSourcelist().size() != getEsEngineService().getPage()) {
                        break;
                    }
                } else {
                    logger.error(SYS_CODE + ".query" + ".null", JsonUtil.buildNormalBinder().toJson(searchDomain));
                    flag = false;
                }
                page++;
            } catch (Exception e) {
                logger.error(SYS_CODE + ".query" + ".e", e);
                e.printStackTrace();
                errorCount++;
                if (errorCount == 5) {
                    flag = false;
                }
            }
        } while (flag);

        getEsEngineService().initStartRow();
    }

    /**
     * Refreshes sku documents for one sales record through makeSkuSales with delflag false. It
     * returns "error" only for a null record.
     */
    @Override
    public String insertSkuSales(SksSkuSalesDomain sksSkuSalesDomain) {
        if (null == sksSkuSalesDomain) {
            return "error";
        }
        return makeSkuSales(sksSkuSalesDomain, false);
    }

    /**
     * Handles every record and ignores the individual results, so "success" only means the list
     * was not empty.
     */
    @Override
    public String insertSkuSalesBatch(List<SksSkuSalesDomain> sksSkuSalesDomainList) {

        if (ListUtil.isEmpty(sksSkuSalesDomainList)) {
            logger.error(SYS_CODE + ".insertSkuSalesBatch", "is nulll");
            return "error";
        }

        for (SksSkuSalesDomain sksSkuSalesDomain : sksSkuSalesDomainList) {
            makeSkuSales(sksSkuSalesDomain, false);
        }

        return "success";
    }

    /**
     * Looks up sku documents in the record's tenant whose skuNo.keyword equals the record's skuNo,
     * one row per page, and lets querySkuSales pass each page to a sku-sales put thread. Once the
     * record is non-null, the result is always "success".
     */
    public String makeSkuSales(SksSkuSalesDomain sksSkuSalesDomain, boolean delflag) {
        if (null == sksSkuSalesDomain) {
            return "error";
        }
        String tenantCode = sksSkuSalesDomain.getTenantCode();
        Integer rows = 1;
        Integer page = 1;
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);

        Map<String, Object> pageMap = new HashMap<String, Object>();
        pageMap.put("rows", rows);
        pageMap.put("page", page);
        List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        accurateQueryDomain.setAccurateField("skuNo.keyword");
        accurateQueryDomain.setAccurateFieldValue(sksSkuSalesDomain.getSkuNo());
        accurateQueryList.add(accurateQueryDomain);

        searchDomain.setPageMap(pageMap);
        searchDomain.setBizType("sku");
        searchDomain.setAccurateQueryList(accurateQueryList);
        querySkuSales(rows, searchDomain, sksSkuSalesDomain, delflag);

        return "success";
    }

    /**
     * Turns the condition JSON into a filter for sku documents. Each recognized list becomes a
     * terms query on a .keyword field, so values keep their case: goodShownoList and
     * goodShownoNotList on goodsShowno, classtreeCodeList and classtreeCodeNotList on
     * classtreeCode, ginfoCodeList on ginfoCode, and customerLabelList on goodsNo. The result is a
     * bool whose should clauses are alternative routes, and a sku must satisfy at least one of
     * them. It returns null only when the condition parses to a null or empty map.
     */
    public BoolQueryBuilder makeSkuFindPolymerization(SearchDomain searchDomain) {
        if (null == searchDomain) {
            logger.error(SYS_CODE + ".makeFindPolymerization.e", "isnull");
            return null;
        }
        String condition = searchDomain.getCondition();
        // Condition values must be arrays of strings, such as
        // {"classtreeCodeList":["01","02"],"goodShownoNotList":["S9"]}. Keys not read below are
        // ignored.
        Map<String, List<String>> jsonToMap = (Map<String, List<String>>) JSONObject.parseObject(condition, new TypeReference<Map<String, List<String>>>() {

        });
        if (MapUtil.isEmpty(jsonToMap)) {
            logger.error(SYS_CODE + ".makeFindPolymerization" + ".jsonToMap", condition);
            return null;
        }

        List<String> goodShownoList = jsonToMap.get("goodShownoList");
        List<String> goodShownoNotList = jsonToMap.get("goodShownoNotList");
        List<QueryBuilder> goodsShownoqueryList = new ArrayList<>();
        // Each list is wrapped in a single AccurateQueryDomain on a .keyword field, so only the
        // terms branch of the loop runs. Values are used as given, minus blanks and the string
        // "null".
        if (ListUtil.isNotEmpty(goodShownoList)) {
            List<AccurateQueryDomain> goodsShownoList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain3 = new AccurateQueryDomain();
            accurateQueryDomain3.setAccurateField("goodsShowno.keyword");
            accurateQueryDomain3.setAccurateFieldValues(goodShownoList);
            goodsShownoList.add(accurateQueryDomain3);

            for (AccurateQueryDomain accurateQueryDomain : goodsShownoList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    goodsShownoqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    goodsShownoqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }
        List<QueryBuilder> goodsShownoNotqueryList = new ArrayList<>();
        // The goodsShowno exclusions are not applied on their own. They are used only inside the
        // ginfoCode and classtreeCode routes built below.
        if (ListUtil.isNotEmpty(goodShownoNotList)) {
            List<AccurateQueryDomain> goodsShownoNotList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain2 = new AccurateQueryDomain();
            accurateQueryDomain2.setAccurateField("goodsShowno.keyword");
            accurateQueryDomain2.setAccurateFieldValues(goodShownoNotList);
            goodsShownoNotList.add(accurateQueryDomain2);

            for (AccurateQueryDomain accurateQueryDomain : goodsShownoNotList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    goodsShownoNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    goodsShownoNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        // Category codes form a route of their own: a sku in one of the listed classtree codes
        // qualifies, unless the goodsShowno exclusions remove it.
        List<String> classtreeCodeListStr = jsonToMap.get("classtreeCodeList");
        List<QueryBuilder> classtreeCodequeryList = new ArrayList<>();
        if (ListUtil.isNotEmpty(classtreeCodeListStr)) {
            List<AccurateQueryDomain> classtreeCodeList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain4 = new AccurateQueryDomain();
            accurateQueryDomain4.setAccurateField("classtreeCode.keyword");
            accurateQueryDomain4.setAccurateFieldValues(classtreeCodeListStr);
            classtreeCodeList.add(accurateQueryDomain4);

            for (AccurateQueryDomain accurateQueryDomain : classtreeCodeList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    classtreeCodequeryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    classtreeCodequeryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        // classtreeCodeNotList restricts only the ginfoCode route. The classtreeCode route does
        // not use it.
        List<QueryBuilder> classtreeCodeNotqueryList = new ArrayList<>();
        final List<String> classtreeCodeNotListStr = jsonToMap.get("classtreeCodeNotList");
        if (ListUtil.isNotEmpty(classtreeCodeNotListStr)) {
            List<AccurateQueryDomain> classtreeCodeNotList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain5 = new AccurateQueryDomain();
            accurateQueryDomain5.setAccurateField("classtreeCode.keyword");
            accurateQueryDomain5.setAccurateFieldValues(classtreeCodeNotListStr);
            classtreeCodeNotList.add(accurateQueryDomain5);

            for (AccurateQueryDomain accurateQueryDomain : classtreeCodeNotList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    classtreeCodeNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    classtreeCodeNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }
        //终端定制产品（勾选项）
        List<String> ginfoCodeListStr = jsonToMap.get("ginfoCodeList");
        // ginfoCode values form their own route, where both the goodsShowno and the classtreeCode
        // exclusions apply.
        List<QueryBuilder> ginfoCodeListqueryList = new ArrayList<>();
        if (ListUtil.isNotEmpty(ginfoCodeListStr)) {
            final List<AccurateQueryDomain> ginfoCodeList = new ArrayList<>();
            final AccurateQueryDomain accurateQueryDomain51 = new AccurateQueryDomain();
            accurateQueryDomain51.setAccurateField("ginfoCode.keyword");
            accurateQueryDomain51.setAccurateFieldValues(ginfoCodeListStr);
            ginfoCodeList.add(accurateQueryDomain51);

            for (AccurateQueryDomain accurateQueryDomain : ginfoCodeList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    ginfoCodeListqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    ginfoCodeListqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        //终端自定义商品 取goods
        List<String> customerLabelListStr = jsonToMap.get("customerLabelList");
        // customerLabelList holds goods numbers. Skus of those goods are admitted through their
        // goodsNo.keyword field, with no exclusion applied.
        List<QueryBuilder> customerLabelListqueryList = new ArrayList<>();
        if (ListUtil.isNotEmpty(customerLabelListStr)) {
            List<AccurateQueryDomain> customerLabelList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomainNew = new AccurateQueryDomain();
            accurateQueryDomainNew.setAccurateField("goodsNo.keyword");
            accurateQueryDomainNew.setAccurateFieldValues(customerLabelListStr);
            customerLabelList.add(accurateQueryDomainNew);

            for (AccurateQueryDomain accurateQueryDomain : customerLabelList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    customerLabelListqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    customerLabelListqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        // Route assembly. Route 1 requires a ginfoCode and applies both exclusions. Route 2
        // requires a classtreeCode and applies only the goodsShowno exclusions. Routes 3 and 4
        // admit the listed goodsShowno values and goods numbers, with no exclusions. Example: with
        // classtreeCodeList [C1], goodShownoList [S9] and goodShownoNotList [S9], a C1 sku with
        // goodsShowno S9 fails route 2 but still passes route 3.
        final BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        final List<QueryBuilder> ginfoCode = new ArrayList<>();
        if (ListUtil.isNotEmpty(ginfoCodeListqueryList)) {
            ginfoCode.addAll(ginfoCodeListqueryList);
            if (ListUtil.isNotEmpty(goodsShownoNotqueryList)) {
                final BoolQueryBuilder goodsShownoboolQuery = QueryBuilders.boolQuery();
                goodsShownoboolQuery.mustNot().addAll(goodsShownoNotqueryList);
                ginfoCode.add(goodsShownoboolQuery);
            }
            if (ListUtil.isNotEmpty(classtreeCodeNotqueryList)) {
                final BoolQueryBuilder classtreeCodeboolQuery = QueryBuilders.boolQuery();
                classtreeCodeboolQuery.mustNot().addAll(classtreeCodeNotqueryList);
                ginfoCode.add(classtreeCodeboolQuery);
            }
        }

        final List<QueryBuilder> arrayAll = new ArrayList<>();
        if (ListUtil.isNotEmpty(ginfoCode)) {
            final BoolQueryBuilder ginfoCodeboolQuery = QueryBuilders.boolQuery();
            ginfoCodeboolQuery.must().addAll(ginfoCode);
            arrayAll.add(ginfoCodeboolQuery);
        }

        final List<QueryBuilder> classtreeCodeCode = new ArrayList<>();
        if (ListUtil.isNotEmpty(classtreeCodequeryList)) {
            classtreeCodeCode.addAll(classtreeCodequeryList);
            if (ListUtil.isNotEmpty(goodsShownoNotqueryList)) {
                final BoolQueryBuilder goodsShownoboolQueryStr = QueryBuilders.boolQuery();
                goodsShownoboolQueryStr.mustNot().addAll(goodsShownoNotqueryList);
                classtreeCodeCode.add(goodsShownoboolQueryStr);
            }

            if (ListUtil.isNotEmpty(classtreeCodeCode)) {
                final BoolQueryBuilder classtreeCodeCodeboolQuery = QueryBuilders.boolQuery();
                classtreeCodeCodeboolQuery.must().addAll(classtreeCodeCode);
                arrayAll.add(classtreeCodeCodeboolQuery);
            }
        }

        if (ListUtil.isNotEmpty(goodsShownoqueryList)) {
            final BoolQueryBuilder goodsShownoCodeboolQuery = QueryBuilders.boolQuery();
            goodsShownoCodeboolQuery.should().addAll(goodsShownoqueryList);
            arrayAll.add(goodsShownoCodeboolQuery);
        }

        if (ListUtil.isNotEmpty(customerLabelListqueryList)) {
            final BoolQueryBuilder customerLabelboolQuery = QueryBuilders.boolQuery();
            customerLabelboolQuery.should().addAll(customerLabelListqueryList);
            arrayAll.add(customerLabelboolQuery);
        }
        // If no list produced a clause, the bool is returned empty, and as a filter an empty bool
        // matches every sku.
        if (ListUtil.isNotEmpty(arrayAll)) {
            boolQuery.should().addAll(arrayAll);
        }
        return boolQuery;
    }

    /**
     * Goods counterpart of makeSkuFindPolymerization. goodsNoList and goodsNoNotList use
     * goodsNo.keyword, the classtree lists use classtreeCode.keyword, and ginfoCodeList uses
     * ginfoCode.keyword. The routes are the same without the customer-label route: ginfoCode with
     * both exclusions, classtreeCode with the goodsNo exclusions, and listed goodsNo values with
     * no exclusions. It returns null when the condition parses to an empty map, or when none of
     * goodsNoList, classtreeCodeList and ginfoCodeList has values.
     */
    public BoolQueryBuilder makeGoodsFindPolymerization(SearchDomain searchDomain) {
        if (null == searchDomain) {
            logger.error(SYS_CODE + ".makeGoodsFindPolymerization.e", "isnull");
            return null;
        }
        String condition = searchDomain.getCondition();
        Map<String, List<String>> jsonToMap = (Map<String, List<String>>) JSONObject.parseObject(condition, new TypeReference<Map<String, List<String>>>() {

        });
        if (MapUtil.isEmpty(jsonToMap)) {
            logger.error(SYS_CODE + ".makeGoodsFindPolymerization" + ".jsonToMap", condition);
            return null;
        }

        List<String> goodsNoList = jsonToMap.get("goodsNoList");
        List<String> goodsNoNotList = jsonToMap.get("goodsNoNotList");
        List<QueryBuilder> goodsNoqueryList = new ArrayList<>();
        if (ListUtil.isNotEmpty(goodsNoList)) {
            List<AccurateQueryDomain> goodsnoList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain3 = new AccurateQueryDomain();
            accurateQueryDomain3.setAccurateField("goodsNo.keyword");
            accurateQueryDomain3.setAccurateFieldValues(goodsNoList);
            goodsnoList.add(accurateQueryDomain3);

            for (AccurateQueryDomain accurateQueryDomain : goodsnoList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    goodsNoqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    goodsNoqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }
        List<QueryBuilder> goodsNoNotqueryList = new ArrayList<>();
        if (ListUtil.isNotEmpty(goodsNoNotList)) {
            List<AccurateQueryDomain> goodsShownoNotList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain2 = new AccurateQueryDomain();
            accurateQueryDomain2.setAccurateField("goodsNo.keyword");
            accurateQueryDomain2.setAccurateFieldValues(goodsNoNotList);
            goodsShownoNotList.add(accurateQueryDomain2);

            for (AccurateQueryDomain accurateQueryDomain : goodsShownoNotList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    goodsNoNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    goodsNoNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        List<String> classtreeCodeListStr = jsonToMap.get("classtreeCodeList");
        List<QueryBuilder> classtreeCodequeryList = new ArrayList<>();
        if (ListUtil.isNotEmpty(classtreeCodeListStr)) {
            List<AccurateQueryDomain> classtreeCodeList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain4 = new AccurateQueryDomain();
            accurateQueryDomain4.setAccurateField("classtreeCode.keyword");
            accurateQueryDomain4.setAccurateFieldValues(classtreeCodeListStr);
            classtreeCodeList.add(accurateQueryDomain4);

            for (AccurateQueryDomain accurateQueryDomain : classtreeCodeList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    classtreeCodequeryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    classtreeCodequeryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        List<QueryBuilder> classtreeCodeNotqueryList = new ArrayList<>();
        final List<String> classtreeCodeNotListStr = jsonToMap.get("classtreeCodeNotList");
        if (ListUtil.isNotEmpty(classtreeCodeNotListStr)) {
            List<AccurateQueryDomain> classtreeCodeNotList = new ArrayList<>();
            AccurateQueryDomain accurateQueryDomain5 = new AccurateQueryDomain();
            accurateQueryDomain5.setAccurateField("classtreeCode.keyword");
            accurateQueryDomain5.setAccurateFieldValues(classtreeCodeNotListStr);
            classtreeCodeNotList.add(accurateQueryDomain5);

            for (AccurateQueryDomain accurateQueryDomain : classtreeCodeNotList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    classtreeCodeNotqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    classtreeCodeNotqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        //终端定制产品（勾选项）
        List<String> ginfoCodeListStr = jsonToMap.get("ginfoCodeList");
        List<QueryBuilder> ginfoCodeListqueryList = new ArrayList<>();
        if (ListUtil.isNotEmpty(ginfoCodeListStr)) {
            final List<AccurateQueryDomain> ginfoCodeList = new ArrayList<>();
            final AccurateQueryDomain accurateQueryDomain51 = new AccurateQueryDomain();
            accurateQueryDomain51.setAccurateField("ginfoCode.keyword");
            accurateQueryDomain51.setAccurateFieldValues(ginfoCodeListStr);
            ginfoCodeList.add(accurateQueryDomain51);

            for (AccurateQueryDomain accurateQueryDomain : ginfoCodeList) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    ginfoCodeListqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    ginfoCodeListqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        final BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        final List<QueryBuilder> ginfoCode = new ArrayList<>();
        if (ListUtil.isNotEmpty(ginfoCodeListqueryList)) {
            ginfoCode.addAll(ginfoCodeListqueryList);
            if (ListUtil.isNotEmpty(goodsNoNotqueryList)) {
                final BoolQueryBuilder goodsNoNotboolQuery = QueryBuilders.boolQuery();
                goodsNoNotboolQuery.mustNot().addAll(goodsNoNotqueryList);
                ginfoCode.add(goodsNoNotboolQuery);
            }
            if (ListUtil.isNotEmpty(classtreeCodeNotqueryList)) {
                final BoolQueryBuilder classtreeCodeboolQuery = QueryBuilders.boolQuery();
                classtreeCodeboolQuery.mustNot().addAll(classtreeCodeNotqueryList);
                ginfoCode.add(classtreeCodeboolQuery);
            }
        }

        final List<QueryBuilder> arrayAll = new ArrayList<>();
        if (ListUtil.isNotEmpty(ginfoCode)) {
            final BoolQueryBuilder ginfoCodeboolQuery = QueryBuilders.boolQuery();
            ginfoCodeboolQuery.must().addAll(ginfoCode);
            arrayAll.add(ginfoCodeboolQuery);
        }

        final List<QueryBuilder> classtreeCodeCode = new ArrayList<>();
        if (ListUtil.isNotEmpty(classtreeCodequeryList)) {
            classtreeCodeCode.addAll(classtreeCodequeryList);
            if (ListUtil.isNotEmpty(goodsNoNotqueryList)) {
                final BoolQueryBuilder goodsNoboolQueryStr = QueryBuilders.boolQuery();
                goodsNoboolQueryStr.mustNot().addAll(goodsNoNotqueryList);
                classtreeCodeCode.add(goodsNoboolQueryStr);
            }

            if (ListUtil.isNotEmpty(classtreeCodeCode)) {
                final BoolQueryBuilder classtreeCodeCodeboolQuery = QueryBuilders.boolQuery();
                classtreeCodeCodeboolQuery.must().addAll(classtreeCodeCode);
                arrayAll.add(classtreeCodeCodeboolQuery);
            }
        }

        if (ListUtil.isNotEmpty(goodsNoqueryList)) {
            final BoolQueryBuilder goodsNoCodeboolQuery = QueryBuilders.boolQuery();
            goodsNoCodeboolQuery.should().addAll(goodsNoqueryList);
            arrayAll.add(goodsNoCodeboolQuery);
        }

        if (ListUtil.isNotEmpty(arrayAll)) {
            boolQuery.should().addAll(arrayAll);
        }
        // This check runs after the query is built, and the built query is discarded when no
        // positive list was given. A condition holding only exclusion lists therefore yields null,
        // which findPolymerization turns into a ReturnBean with nothing set.
        if (ListUtil.isEmpty(goodsNoList) && ListUtil.isEmpty(classtreeCodeListStr) && ListUtil.isEmpty(ginfoCodeListStr)) {
            return null;
        }
        return boolQuery;
    }

    /**
     * Checks one document request, which needs a non-blank tenant code and request type, and sends
     * it through storeBatch as a one-element list. storeBatch checks neither field itself.
     */
    @Override
    public boolean store(StoreDomain storeDomain) throws ApiException {

        if (null == storeDomain || StringUtils.isBlank(storeDomain.getTenantCode()) || StringUtils.isBlank(storeDomain.getRequestType())) {
            return false;
        }

        List<StoreDomain> storeDomainList = new ArrayList<>();
        storeDomainList.add(storeDomain);
        return storeBatch(storeDomainList);
    }
    /**
     * Looks up opcode for the tenant and bizType through esUtil.httpUrlPoolGetByCode and parses
     * the returned JSON into a map. It returns null for a blank argument, a blank response, JSON
     * that parses to an empty map, or any exception, which is logged. Callers cannot tell these
     * cases apart.
     */
    @Override
    public Map<String, Object> findByCode(final String opcode, final String bizType, final String tenantCode) throws ApiException {
        if (StringUtils.isBlank(opcode) || StringUtils.isBlank(bizType) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".findByCode" + ".null", "null");
            return null;
        }
        try {
            final long times = System.currentTimeMillis();
            final String str = esUtil.httpUrlPoolGetByCode(tenantCode, bizType, opcode);
            logger.info(SYS_CODE + ".findByCode" + ".find", opcode + "=" + (System.currentTimeMillis() - times));
            if (StringUtils.isBlank(str)) {
                logger.error(SYS_CODE + ".findByCode" + ".str", opcode);
                return null;
            }
            final Map<String, Object> remap = (Map<String, Object>) JSON.parseObject(str, new TypeReference<Map<String, Object>>() {
            });
            if (null == remap || MapUtil.isEmpty(remap)) {
                logger.error(SYS_CODE + ".findByCode" + ".remap", str);
                return null;
            }
            return remap;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".findByCode" + ".e", e);
            return null;
        }
    }
    /**
     * Builds the search as a raw JSON string and sends it with esUtil.httpUrlPoolGet. It handles
     * sorting, exact filters, term and numeric aggregations and paging. It does not handle boolMap
     * text, price or stock ranges, goodsBuyType, collapse, queryType or the exclusion list. Each
     * accurate query goes into must_not when its accurateFieType is "must_not", and into must
     * otherwise.
     */
    @Override
    public ReturnBean newFind(SearchDomain searchDomain) throws ApiException {
        if (null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())) {
            logger.error(SYS_CODE + ".find" + ".null", "null");
            return null;
        }

        logger.debug(SYS_CODE, "searchDomain info:" + searchDomain);
        String data = searchDomain.getTenantCode();
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".find" + ".data", "data");
            return null;
        }
        Map<String, Object> pageMap = searchDomain.getPageMap();
        Integer rows = 10;
        Integer page = 1;
        if (null != pageMap && !pageMap.isEmpty()) {
            if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
            if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
        }
        if (null == rows || rows == 0) {
            rows = 10;
        }
        if (null == page) {
            page = 1;
        }
        int from = (Integer.valueOf(page) - 1) * Integer.valueOf(rows);
        if (from < 0) {
            from = 0;
        }
        // The sort array is assembled as text, and only the main order is lowercased first.
        // Example: field pricesetNprice with order DESC gives "sort":[ { "pricesetNprice": {
        // "order": "desc" }}]. A list entry adds a comma only when something precedes it. A
        // SortDomain with no field and no list leaves the array empty.
        String queryJson = "";
        String sortStr = "\"sort\":[";
        String sortList = "";
        if (null != searchDomain.getSortDomain()) {
            if (StringUtils.isNotBlank(searchDomain.getSortDomain().getOrder())) {
                searchDomain.getSortDomain().setOrder(searchDomain.getSortDomain().getOrder().toLowerCase());
            }
            if (StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())) {
                sortList += " { \"" + searchDomain.getSortDomain().getSortField() + "\": { \"order\": \"" + searchDomain.getSortDomain().getOrder() + "\" }}";
            }
            if (ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())) {
                for (SortDomain sortDomain : searchDomain.getSortDomain().getSortDomainList()) {
                    if (StringUtils.isNotBlank(sortList)) {
                        sortList += ",";
                    }
                    sortList += " { \"" + sortDomain.getSortField() + "\": { \"order\": \"" + sortDomain.getOrder() + "\" }}";
                }
            }
            sortStr += sortList;
        } else {
            sortStr += " { \"_score\": { \"order\": \"desc\" }}";
        }
        sortStr += "]";

        String musQueryStr = "";
        String mustNotQueryStr = "";
        // Clauses are joined with commas as they are appended, and a separator is added only when
        // the string already has content, so the first clause has none. Single values are quoted
        // as given, or lowercased for fields without ".keyword". Value lists are written as a JSON
        // array by fastjson.
        if (null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()) {
            for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if ("must_not".equals(accurateQueryDomain.getAccurateFieType())) {
                    if (StringUtils.isNotBlank(mustNotQueryStr)) {
                        mustNotQueryStr += ",";
                    }
                    if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                        mustNotQueryStr += "{\"terms\" : {\"" + accurateQueryDomain.getAccurateField() + "\":" + JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(), flag)) + "}}";
                    } else {
                        if (!flag) {
                            accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                        }
                        mustNotQueryStr += "{\"term\" : {\"" + accurateQueryDomain.getAccurateField() + "\":\"" + accurateQueryDomain.getAccurateFieldValue() + "\"}}";
                    }
                } else {
                    if (StringUtils.isNotBlank(musQueryStr)) {
                        musQueryStr += ",";
                    }
                    if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                        musQueryStr += "{\"terms\" : {\"" + accurateQueryDomain.getAccurateField() + "\":" + JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(), flag)) + "}}";
                    } else {
                        if (!flag) {
                            accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                        }
                        musQueryStr += "{\"term\" : {\"" + accurateQueryDomain.getAccurateField() + "\":\"" + accurateQueryDomain.getAccurateFieldValue() + "\"}}";
                    }
                }
            }
        }


        // Aggregations as text. Each groupListMap key becomes a terms aggregation on key.keyword
        // whose size is the map value: {"brandCode":20} gives
        // "brandCode":{"terms":{"field":"brandCode.keyword","size":20}}. Each groupNumMap key gets
        // min, max, avg and sum entries named key plus suffix. px adds the comma between the two
        // groups only when the first group was written.
        String aggregationsStr = "";
        if (MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {
            aggregationsStr += "\"aggregations\":{";
            String px = "";
            if (MapUtil.isNotEmpty(searchDomain.getGroupListMap())) {
                String liststr = "";
                String value = "20";
                for (String key : searchDomain.getGroupListMap().keySet()) {
                    if (StringUtils.isNotBlank(liststr)) {
                        liststr += ",";
                    }
                    value = String.valueOf(searchDomain.getGroupListMap().get(key));
                    liststr += "\"" + key + "\":{\"terms\":{\"field\":\"" + key + ".keyword\",\"size\":" + value + "}}";
                }
                aggregationsStr += liststr;
                px = ",";
            }

            if (MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {
                String liststr = "";
                for (String key : searchDomain.getGroupNumMap().keySet()) {
                    if (StringUtils.isNotBlank(liststr)) {
                        liststr += ",";
                    }
                    liststr += "\"" + key + "min\":{\"min\":{\"field\":\"" + key + "\"}}";
                    liststr += ",\"" + key + "max\":{\"max\":{\"field\":\"" + key + "\"}}";
                    liststr += ",\"" + key + "avg\":{\"avg\":{\"field\":\"" + key + "\"}}";
                    liststr += ",\"" + key + "sum\":{\"sum\":{\"field\":\"" + key + "\"}}";
                }
                aggregationsStr += px + liststr;
            }
            aggregationsStr += "}";
        }

        // The leading comma lets the aggregation block follow the sort array directly inside
        // endStr.
        if (StringUtils.isNotBlank(aggregationsStr)) {
            aggregationsStr = "," + aggregationsStr;
        }

        // The final layout for page 3 of 20 rows is
        // {"query":{"bool":{"must":[...],"must_not":[...]}},"from":"40","size":"20","sort":[...],"aggregations":{...}}.
        // from and size are written as quoted strings. must is always present, as an empty array
        // when there are no filters.
        String headStr = "{\"query\":{\"bool\":{\"";
        String endStr = "}},\"from\":\"" + from + "\",\"size\":\"" + rows + "\"," + sortStr + aggregationsStr + "}";

        if (StringUtils.isNotBlank(musQueryStr)) {
            queryJson = headStr + "must\":[" + musQueryStr + "]";
        } else {
            queryJson = headStr + "must\":[]";
        }

        if (StringUtils.isNotBlank(mustNotQueryStr)) {
            queryJson += ",\"must_not\":[" + mustNotQueryStr + "]";
        }

        queryJson += endStr;
        logger.error(SYS_CODE + ".newFind.queryJson", queryJson);

        // The response is parsed into a RestBean. Aggregations are passed on as the response
        // delivered them, not flattened as in find, and the count comes from hits.total. A blank
        // response, missing hits or an empty hit list returns null. Only IOException is caught, so
        // any other exception reaches the caller.
        try {
            final long times = System.currentTimeMillis();
            final String str = esUtil.httpUrlPoolGet(data, searchDomain.getBizType(), queryJson);
            OpenPerfLogUtil.info("[find]htt:{},api:" + searchDomain.getBizType(), System.currentTimeMillis() - times);
            if (StringUtils.isBlank(str)) {
                return null;
            }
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
                try {
                    // Each hit's _source is copied into a new map with its _score under "score".
                    // If copying fails, the map is still added.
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
            returnBean.setPage(Integer.valueOf(page));
            returnBean.setRow(Integer.valueOf(rows));
            return returnBean;
        } catch (IOException e) {
            logger.error(SYS_CODE + ".find" + ".e", e);
            return null;
        }

    }
    /**
     * Main search entry point, exposed as the API method es.searchengine.find and used by the
     * promotion and sales paging loops. Its filters have the same structure as findPolymerization,
     * with differences: relevance score is always the first sort key, a sort can name an
     * unmappedType, queryMap can set boost and slop on text clauses, and complexAndGroups adds
     * OR-of-AND groups. It has no condition filter, no retry and no memberSaleNum stripping. It
     * returns null for missing input, for no hits, or on any exception.
     */
    @Override
    @ApiMethod(code = "es.searchengine.find", name = "获取数据", paramStr = "searchDomain", description = "")
    public ReturnBean find(SearchDomain searchDomain) throws ApiException {
        if (null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())) {
            logger.error(SYS_CODE + ".find" + ".null", "null");
            return null;
        }

        logger.info(SYS_CODE, "searchDomain infofind:" + JSON.toJSONString(searchDomain));
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        String data = searchDomain.getTenantCode();
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".find" + ".data", "data");
            return null;
        }
        Map<String, Object> pageMap = searchDomain.getPageMap();
        Integer rows = 10;
        Integer page = 1;
        if (null != pageMap && !pageMap.isEmpty()) {
            if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
            if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
        }
        if (null == rows || rows == 0) {
            rows = 10;
        }
        if (null == page) {
            page = 1;
        }
        int from = (Integer.valueOf(page) - 1) * Integer.valueOf(rows);
        if (from < 0) {
            from = 0;
        }
        SearchSourceBuilder builder = new SearchSourceBuilder();
        builder.from(from);
        builder.size(rows);
        // Score is added before any requested field, so the fields below only order hits whose
        // scores are equal.
        builder.sort("_score", SortOrder.DESC);
        SortDomain searchSortDomain = searchDomain.getSortDomain();
        if (null != searchSortDomain) {
            if (StringUtils.isNotBlank(searchSortDomain.getSortField())) {
                // unmappedType gives the type to assume for the sort field in indexes where that
                // field is not mapped, so those hits sort as having no value instead of failing
                // the request.
                if (StringUtils.isNotBlank(searchSortDomain.getUnmappedType())) {
                    builder.sort(SortBuilders.fieldSort(searchSortDomain.getSortField()).unmappedType(searchSortDomain.getUnmappedType()).order(SortOrder.fromString(searchSortDomain.getOrder())));
                } else {
                    builder.sort(SortBuilders.fieldSort(searchSortDomain.getSortField()).order(SortOrder.fromString(searchSortDomain.getOrder())));
                }
            }
            if (null != searchSortDomain && ListUtil.isNotEmpty(searchSortDomain.getSortDomainList())) {
                for (SortDomain sortDomain : searchSortDomain.getSortDomainList()) {
                    builder.sort(SortBuilders.fieldSort(sortDomain.getSortField()).order(SortOrder.fromString(sortDomain.getOrder())));
                }
            }
            if (null != searchDomain.getSortDomain().getNestedSortDomain() && StringUtils.isNotBlank(searchDomain.getSortDomain().getNestedSortDomain().getNestenPath())) {
                QueryBuilder termQueryBuilde = null;
                if (ListUtil.isNotEmpty(searchDomain.getSortDomain().getNestedSortDomain().getAccurateQueryDomainList())) {
                    for (AccurateQueryDomain accurateQueryDomain : searchDomain.getSortDomain().getNestedSortDomain().getAccurateQueryDomainList()) {
                        boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                        if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                            termQueryBuilde = QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag));
                        } else {
                            if (!flag) {
                                accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                            }
                            termQueryBuilde = QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue());
                        }
                    }
                }

                NestedSortBuilder nestedSort = new NestedSortBuilder(searchDomain.getSortDomain().getNestedSortDomain().getNestenPath());
                if (null != termQueryBuilde) {
                    nestedSort.setFilter(termQueryBuilde);
                }
                if (ListUtil.isNotEmpty(searchDomain.getSortDomain().getNestedSortDomain().getSortDomainList())) {
                    SortOrder order = SortOrder.DESC;
                    for (SortDomain sortDomain : searchDomain.getSortDomain().getNestedSortDomain().getSortDomainList()) {
                        if (StringUtils.isNotBlank(sortDomain.getOrder()) && sortDomain.getOrder().toLowerCase().equals("asc")) {
                            order = SortOrder.ASC;
                        }

                        // 设置排序条件
                        // 默认降序 setNestedSort 为嵌套排序 查询字段为 存在嵌套字段的父级
                        final SortBuilder<?> sortBuilderOrder = SortBuilders.fieldSort(sortDomain.getSortField()).order(order).setNestedSort(nestedSort);
                        builder.sort(sortBuilderOrder);
                    }
                }
            }
        }

        BoolQueryBuilder matchQueryBuilder = null;
        List<QueryBuilder> matchQueryBuilderList = null;
        if (null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()) {
            Object obj = null;
            List<QueryBuilder> match_phraseList = new ArrayList<>();
            List<QueryBuilder> wildcardList = new ArrayList<>();
            List<QueryBuilder> matchList = new ArrayList<>();
            for (String key : searchDomain.getBoolMap().keySet()) {
                obj = searchDomain.getBoolMap().get(key);
                if ("match_phrase".equals(searchDomain.getSearchType())) {
                    // queryMap options apply to every text clause of this search. boost must be a
                    // Number and scales the clause's contribution to the score. slop applies to
                    // phrases only and must be stored as an Integer because of the int cast. It
                    // lets the words sit up to that many positions apart: slop 1 lets "red shoe"
                    // match "red running shoe".
                    MatchPhraseQueryBuilder matchPhraseQueryBuilder = QueryBuilders.matchPhraseQuery(key, obj);
                    Map<String, Object> queryMap = searchDomain.getQueryMap();
                    if (queryMap != null) {
                        if (null != queryMap.get("boost")) {
                            matchPhraseQueryBuilder = matchPhraseQueryBuilder.boost(((Number) queryMap.get("boost")).floatValue());
                        }
                    }
                    if (queryMap != null) {
                        if (null != queryMap.get("slop")) {
                            matchPhraseQueryBuilder = matchPhraseQueryBuilder.slop((int) queryMap.get("slop"));
                        }
                    }

                    match_phraseList.add(matchPhraseQueryBuilder);
                } else {
                    WildcardQueryBuilder wildcardQueryBuilder = QueryBuilders.wildcardQuery(key + ".keyword", "*" + obj + "*");
                    Map<String, Object> queryMap = searchDomain.getQueryMap();
                    if (queryMap != null) {
                        if (null != queryMap.get("boost")) {
                            wildcardQueryBuilder = wildcardQueryBuilder.boost(((Number) queryMap.get("boost")).floatValue());
                        }
                    }

                    wildcardList.add(wildcardQueryBuilder);
                    // 精准匹配 模糊查询

                    MatchQueryBuilder matchQueryBuilder1 = QueryBuilders.matchQuery(key + ".keyword", obj);
                    Map<String, Object> queryMap1 = searchDomain.getQueryMap();
                    if (queryMap1 != null) {
                        if (null != queryMap1.get("boost")) {
                            matchQueryBuilder1 = matchQueryBuilder1.boost(((Number) queryMap1.get("boost")).floatValue());
                        }
                    }

                    matchList.add(matchQueryBuilder1);
                }
            }

            if ("match_phrase".equals(searchDomain.getSearchType())) {
                // 短语匹配
                if (StringUtils.isNotBlank(searchDomain.getShouldFlag())) {
                    matchQueryBuilder = QueryBuilders.boolQuery();
                    matchQueryBuilder.should().addAll(match_phraseList);
                } else {
                    matchQueryBuilderList = new ArrayList<>();
                    matchQueryBuilderList.addAll(match_phraseList);
                    matchQueryBuilderList.addAll(matchList);
                }
            } else {
                // 模糊查询 + 精准匹配 并集
                matchQueryBuilder = QueryBuilders.boolQuery();
                matchQueryBuilder.should().addAll(wildcardList);
                matchQueryBuilder.should().addAll(matchList);
            }

        }

        // 价格区间
        List<RangeQueryBuilder> priceRangeQueryBuilderList = null;
        if (null != searchDomain.getMinPrice()) {
            priceRangeQueryBuilderList = new ArrayList<>();
            RangeQueryBuilder priceRangeQueryBuilder = QueryBuilders.rangeQuery("pricesetNprice").gte(searchDomain.getMinPrice());
            if (null != searchDomain.getMaxPrice()) {
                priceRangeQueryBuilder.lte(searchDomain.getMaxPrice());
            }
            priceRangeQueryBuilderList.add(priceRangeQueryBuilder);
        }

        // 库存
        RangeQueryBuilder numRangeQueryBuilder = null;
        if (null != searchDomain.getMinNum() || null != searchDomain.getMaxNum()) {
            numRangeQueryBuilder = QueryBuilders.rangeQuery("goodsSupplynum");
            if (null != searchDomain.getMinNum()) {
                numRangeQueryBuilder.gt(searchDomain.getMinNum());
            }
            if (null != searchDomain.getMaxNum()) {
                numRangeQueryBuilder.lt(searchDomain.getMaxNum());
            }
        }
        if (null != numRangeQueryBuilder) {
            if (null == priceRangeQueryBuilderList) {
                priceRangeQueryBuilderList = new ArrayList<>();
            }
            priceRangeQueryBuilderList.add(numRangeQueryBuilder);
        }

        // 精准音讯
        List<QueryBuilder> accqueryList = new ArrayList<>();

        // buy 标识业务对应
        List<QueryBuilder> buyAccqueryList = new ArrayList<>();
        if (null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()) {
            for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    accqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    accqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        // goodsBuyType 为 1 时分别查询 goodsBuyType 0 与 1
        if (1 == searchDomain.getGoodsBuyType()) {
            buyAccqueryList.addAll(accqueryList);
            accqueryList.add(QueryBuilders.termQuery("goodsBuyType", 0));
            buyAccqueryList.add(QueryBuilders.termQuery("goodsBuyType", 1));
            if (ListUtil.isNotEmpty(searchDomain.getGoodsBuyCodeStr())) {
                buyAccqueryList.add(QueryBuilders.termsQuery("goodsBuyCodeStr.keyword", list2string(searchDomain.getGoodsBuyCodeStr(), true)));
            }
        }


        // 否精准音讯
        List<QueryBuilder> notaccqueryList = new ArrayList<>();
        if (null != searchDomain.getNotaccurateQueryList() && !searchDomain.getNotaccurateQueryList().isEmpty()) {
            for (AccurateQueryDomain accurateQueryDomain : searchDomain.getNotaccurateQueryList()) {
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    notaccqueryList.add(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    notaccqueryList.add(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                }
            }
        }

        // Each non-empty group becomes a bool whose term filters must all match. The groups are
        // added as should clauses with minimum_should_match 1, so a document must satisfy at least
        // one whole group on top of the must and must_not clauses added below. Example: groups
        // [[brand=A, class=1], [brand=B]] keep documents that are either (brand A and class 1) or
        // brand B. Values follow the same .keyword casing rule.
        if (null != searchDomain.getComplexAndGroups() && !searchDomain.getComplexAndGroups().isEmpty()) {
            for (List<AccurateQueryDomain> andGroup : searchDomain.getComplexAndGroups()) {
                if (ListUtil.isEmpty(andGroup)) {
                    continue;
                }
                BoolQueryBuilder andQueryBuilder = QueryBuilders.boolQuery();
                for (AccurateQueryDomain accurateQueryDomain : andGroup) {
                    boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                    if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                        andQueryBuilder.must(QueryBuilders.termsQuery(accurateQueryDomain.getAccurateField(), list2string(accurateQueryDomain.getAccurateFieldValues(), flag)));
                    } else {
                        if (!flag) {
                            accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                        }
                        andQueryBuilder.must(QueryBuilders.termQuery(accurateQueryDomain.getAccurateField(), accurateQueryDomain.getAccurateFieldValue()));
                    }
                }
                boolQueryBuilder.should(andQueryBuilder);
                boolQueryBuilder.minimumShouldMatch(1);
            }
        }


        AggregationBuilder aggregationBuilder = null;
        if (MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {
            if (MapUtil.isNotEmpty(searchDomain.getGroupListMap())) {
                queryCsCliProductPool(builder, searchDomain.getGroupListMap());
            }

            if (MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {
                for (String key : searchDomain.getGroupNumMap().keySet()) {
                    builder.aggregation(AggregationBuilders.min(key + "min").field(key));
                    builder.aggregation(AggregationBuilders.max(key + "max").field(key));
                    builder.aggregation(AggregationBuilders.avg(key + "avg").field(key));
                    builder.aggregation(AggregationBuilders.sum(key + "sum").field(key));

                }
            }
        }

        String queryWay = ConstantEnums.must.getCode();
        if (StringUtils.isNotBlank(searchDomain.getQueryType())) {
            queryWay = searchDomain.getQueryType();
        }

        CollapseBuilder collapseBuilder = null;
        String collapseStr = searchDomain.getCollapseStr();
        if (StringUtils.isNotBlank(collapseStr)) {
            //根据字段折叠,	collapseStr 为存放字段名称
            collapseBuilder = new CollapseBuilder(collapseStr);
        }

        // The clause layout from here on, including the buy and main branches and the inverted
        // mode, is the same as in findPolymerization.
        if (ListUtil.isNotEmpty(accqueryList)) {
            List<QueryBuilder> boolList = new ArrayList<>();

            BoolQueryBuilder ccboolQueryBuilder = QueryBuilders.boolQuery();
            BoolQueryBuilder cboolQueryBuilder = QueryBuilders.boolQuery();
            if (ConstantEnums.must.getCode().equals(queryWay)) {
                // 判德是否或
                ccboolQueryBuilder.must().addAll(accqueryList);
                if (null != matchQueryBuilder) {
                    ccboolQueryBuilder.must().add(matchQueryBuilder);
                } else if (null != matchQueryBuilderList) {
                    ccboolQueryBuilder.must().addAll(matchQueryBuilderList);
                }
                if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                    ccboolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
                }
            } else {
                ccboolQueryBuilder.mustNot().addAll(accqueryList);
                if (null != matchQueryBuilder) {
                    ccboolQueryBuilder.mustNot().add(matchQueryBuilder);
                } else if (null != matchQueryBuilderList) {
                    ccboolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
                }
                if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                    ccboolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
                }
            }

            if (ListUtil.isNotEmpty(notaccqueryList)) {
                ccboolQueryBuilder.mustNot().addAll(notaccqueryList);
            }

            if (ListUtil.isNotEmpty(buyAccqueryList)) {
                BoolQueryBuilder cc1boolQueryBuilder = QueryBuilders.boolQuery();
                if (ConstantEnums.must.getCode().equals(queryWay)) {
                    cc1boolQueryBuilder.must().addAll(buyAccqueryList);
                    if (null != matchQueryBuilder) {
                        cc1boolQueryBuilder.must().add(matchQueryBuilder);
                    } else if (null != matchQueryBuilderList) {
                        cc1boolQueryBuilder.must().addAll(matchQueryBuilderList);
                    }
                    if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                        cc1boolQueryBuilder.must().addAll(priceRangeQueryBuilderList);
                    }
                } else {
                    cc1boolQueryBuilder.mustNot().addAll(buyAccqueryList);
                    if (null != matchQueryBuilder) {
                        cc1boolQueryBuilder.mustNot().add(matchQueryBuilder);
                    } else if (null != matchQueryBuilderList) {
                        cc1boolQueryBuilder.mustNot().addAll(matchQueryBuilderList);
                    }
                    if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                        cc1boolQueryBuilder.mustNot().addAll(priceRangeQueryBuilderList);
                    }
                }
                if (ListUtil.isNotEmpty(notaccqueryList)) {
                    cc1boolQueryBuilder.mustNot().addAll(notaccqueryList);
                }
                cboolQueryBuilder.should().add(cc1boolQueryBuilder);
            }

            cboolQueryBuilder.should().add(ccboolQueryBuilder);

            boolList.add(cboolQueryBuilder);
            boolQueryBuilder.must().addAll(boolList);
        } else {
            List<QueryBuilder> boolList = new ArrayList<>();

            // 判德是否或
            if (null != matchQueryBuilder) {
                boolList.add(matchQueryBuilder);
            } else if (null != matchQueryBuilderList) {
                boolList.addAll(matchQueryBuilderList);
            }

            if (ListUtil.isNotEmpty(priceRangeQueryBuilderList)) {
                boolList.addAll(priceRangeQueryBuilderList);
            }
            if (ListUtil.isNotEmpty(notaccqueryList)) {
                boolQueryBuilder.mustNot().addAll(notaccqueryList);
            }

            if (ConstantEnums.must.getCode().equals(queryWay)) {
                boolQueryBuilder.must().addAll(boolList);
            } else {
                boolQueryBuilder.mustNot().addAll(boolList);
            }
        }

        builder.query(boolQueryBuilder);
        if (null != collapseBuilder) {
            builder.collapse(collapseBuilder);
        }

        // Unlike findPolymerization, there is no retry: a missing response or missing hits returns
        // null at once.
        try {
            final long times = System.currentTimeMillis();
            logger.info(SYS_CODE + ".find" + ".searchResponse.条件", "TenantCode:" + data + "-type:" + searchDomain.getBizType() + "-" + builder);
            final SearchResponse searchResponse = esUtil.queryEs(data, searchDomain.getBizType(), builder);
            OpenPerfLogUtil.info("[find]htt:{},api:" + searchDomain.getBizType(), System.currentTimeMillis() - times);
            if (null == searchResponse || null == searchResponse.getHits()) {
                logger.error(SYS_CODE + ".find" + ".searchResponse");
                return null;
            }
            if (null == searchResponse.getHits().getHits()) {
                logger.info(SYS_CODE + ".find" + ".hits");
                return null;
            }

            ReturnBean returnBean = new ReturnBean();
            SearchHit[] list = searchResponse.getHits().getHits();
            if (null == list || list.length <= 0) {
                return null;
            }
            List<Map<String, Object>> sourcelist = new ArrayList<>();

            for (SearchHit dataHits : list) {
                Map<String, Object> dataHit = new HashMap<>();
                try {
                    BeanUtils.copyAllPropertys(dataHit, dataHits.getSourceAsMap());
                    dataHit.put("score", dataHits.getScore());
                } catch (Exception e) {
                    logger.error(SYS_CODE, "search response convert exception:", e);
                }
                sourcelist.add(dataHit);
            }
            if (null != searchResponse.getAggregations() && MapUtil.isNotEmpty(searchResponse.getAggregations().getAsMap())) {
                final Map<String, Aggregation> asMap = searchResponse.getAggregations().getAsMap();
                Map<String, Object> aggregations = new HashMap<>();
                for (String mapkey : asMap.keySet()) {
                    logger.error("====mapkey====" + mapkey);

                    Aggregation aggregation = asMap.get(mapkey);
                    if (aggregation instanceof NumericMetricsAggregation.SingleValue) {
                        aggregations.put(mapkey, ((NumericMetricsAggregation.SingleValue) aggregation).value());
                        continue;
                    }
                    Terms terms = (Terms) aggregation;
                    List<String> olist = new ArrayList<>();
                    for (Terms.Bucket bucket : terms.getBuckets()) {
                        logger.error("========" + bucket.getKeyAsString());
                        olist.add(bucket.getKeyAsString() + "|[" + bucket.getDocCount() + "]");

                    }
                    aggregations.put(mapkey, olist);
                }
                returnBean.setAggregations(aggregations);
            }

            // Sources are returned as stored, memberSaleNum included.
            returnBean.setSourcelist(sourcelist);
            returnBean.setCount(Integer.valueOf(String.valueOf(searchResponse.getHits().getTotalHits().value)));
            returnBean.setPage(Integer.valueOf(page));
            returnBean.setRow(Integer.valueOf(rows));
            return returnBean;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".find" + ".e", e);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns true only when the map holds all six keys brandName, brandCode, memberCcode,
     * memberCname, classtreeCode and classtreeName. Values are not checked, so a key mapped to
     * null still counts. A null or empty map returns false.
     */
    public boolean isCsCliProductPool(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return false;
        }
        String[] split = "brandName,brandCode,memberCcode,memberCname,classtreeCode,classtreeName".split(",");
        for (String key : split) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds one terms aggregation per groupListMap entry, named after the key. It buckets documents
     * by the pair key.keyword and value.keyword, joined with '|' by an inline script in the
     * default script language. Here the map value names the second field, whereas newFind and
     * findOld use the same map's values as bucket sizes. Example: {"brandCode":"brandName"} gives
     * an aggregation named brandCode, bucketed by brandCode and brandName together. Size is
     * Integer.MAX_VALUE, so every distinct pair is returned.
     */
    public void queryCsCliProductPool(SearchSourceBuilder builder, Map<String, Object> groupListMap) {
        if (MapUtil.isEmpty(groupListMap) || null == builder) {
            return;
        }

        TermsAggregationBuilder termsAggregationBuilder = null;
        for (String key : groupListMap.keySet()) {
            // 按 "key|value" 组合分组
            Map<String, Object> scriptParams = new HashMap<>();
            scriptParams.put("keyField", key + ".keyword");
            scriptParams.put("valueField", groupListMap.get(key) + ".keyword");
            termsAggregationBuilder = AggregationBuilders.terms(key)
                    .script(new Script(ScriptType.INLINE, Script.DEFAULT_SCRIPT_LANG, "doc[params.keyField] +'|'+doc[params.valueField]", scriptParams))
                    .size(Integer.MAX_VALUE);
            // builder.aggregation creates the builder's aggregation collection on first use. Later
            // keys go into that existing collection through addAggregator.
            if (null == builder.aggregations()) {
                builder.aggregation(termsAggregationBuilder);
            } else {
                builder.aggregations().addAggregator(termsAggregationBuilder);
            }
        }
    }
    /**
     * String-built variant of find, sent through esUtil.httpUrlPoolGet. It handles text search,
     * price and stock ranges, exact and exclusion filters, goodsBuyType branches, aggregations,
     * queryType and collapse. It does not handle nested sorts, complexAndGroups or queryMap. The
     * response is read the same way as in newFind.
     */
    public ReturnBean findOld(SearchDomain searchDomain) throws ApiException {
        if (null == searchDomain || StringUtils.isBlank(searchDomain.getBizType())) {
            logger.error(SYS_CODE + ".find" + ".null", "null");
            return null;
        }

        logger.debug(SYS_CODE, "searchDomain info:" + searchDomain);
        String data = searchDomain.getTenantCode();
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".find" + ".data", "data");
            return null;
        }
        Map<String, Object> pageMap = searchDomain.getPageMap();
        Integer rows = 10;
        Integer page = 1;
        if (null != pageMap && !pageMap.isEmpty()) {
            if (null != pageMap.get("rows")) rows = Integer.parseInt(pageMap.get("rows").toString());
            if (null != pageMap.get("page")) page = Integer.parseInt(pageMap.get("page").toString());
        }
        if (null == rows || rows == 0) {
            rows = 10;
        }
        if (null == page) {
            page = 1;
        }
        int from = (Integer.valueOf(page) - 1) * Integer.valueOf(rows);
        if (from < 0) {
            from = 0;
        }
        String queryStr = "";
        String matchQuery = "";
        String queryJson = "";
        String sortStr = "\"sort\":[";
        String sortList = "";
        if (null != searchDomain.getSortDomain()) {
            if (StringUtils.isNotBlank(searchDomain.getSortDomain().getSortField())) {
                sortList += " { \"" + searchDomain.getSortDomain().getSortField() + "\": { \"order\": \"" + searchDomain.getSortDomain().getOrder() + "\" }}";
            }
            if (null != searchDomain.getSortDomain() && ListUtil.isNotEmpty(searchDomain.getSortDomain().getSortDomainList())) {
                for (SortDomain sortDomain : searchDomain.getSortDomain().getSortDomainList()) {
                    if (StringUtils.isNotBlank(sortList)) {
                        sortList += ",";
                    }
                    sortList += " { \"" + sortDomain.getSortField() + "\": { \"order\": \"" + sortDomain.getOrder() + "\" }}";
                }
            }
            sortStr += sortList;
        } else {
            sortStr += " { \"_score\": { \"order\": \"desc\" }}";
        }
        sortStr += "]";

        // Text clauses as JSON: match_phrase on the field, or a wildcard on field.keyword
        // ("*abc*") followed by a match on the analyzed field itself, whereas find matches on
        // .keyword. The wildcard clause ends with its own comma because its match partner always
        // follows it.
        if (null != searchDomain.getBoolMap() && !searchDomain.getBoolMap().isEmpty()) {
            Object obj = null;
            for (String key : searchDomain.getBoolMap().keySet()) {
                if (StringUtils.isNotBlank(matchQuery)) {
                    matchQuery += ",";
                }
                obj = searchDomain.getBoolMap().get(key);
                if ("match_phrase".equals(searchDomain.getSearchType())) {
                    matchQuery += "{\"match_phrase\":{\"" + key + "\":{\"query\":\"" + obj + "\"}}}";
                } else {
                    matchQuery += "{\"wildcard\": { \"" + key + ".keyword\":\"*" + obj + "*\"}},";
                    matchQuery += "{\"match\": { \"" + key + "\":\"" + obj + "\"}}";
                }
            }
            // In phrase mode without shouldFlag, the phrases are inserted straight into the clause
            // list, so under must each one is required. Otherwise they are wrapped in a should
            // bool, where any one is enough.
            if ("match_phrase".equals(searchDomain.getSearchType())) {
                if (StringUtils.isNotBlank(searchDomain.getShouldFlag())) {
                    queryStr = "{\"bool\":{\"should\":[" + matchQuery + "]}}";
                } else {
                    queryStr = matchQuery;
                }
            } else
                queryStr = "{\"bool\":{\"should\":[" + matchQuery + "]}}";
        }
        // minPrice is set to 0 on the caller's domain when missing, so a price range is always
        // part of this query. With no other bounds it reads {"pricesetNprice":{"gte":0.0}}, and a
        // maxPrice adds an inclusive lte bound.
        if (null == searchDomain.getMinPrice()) {
            searchDomain.setMinPrice(Double.valueOf("0"));
        }
        String range = "{      \"pricesetNprice\": {        \"gte\": " + searchDomain.getMinPrice() + "      }}";
        if (null != searchDomain.getMaxPrice()) {
            range = "      {\"pricesetNprice\": {        \"gte\": " + searchDomain.getMinPrice() + ",        \"lte\": " + searchDomain.getMaxPrice() + "      }}";
        }
        // priceRangeQuery starts with a comma so it can follow the filters or the text directly.
        // The stock range, when given, is appended with its own comma, and its gt and lt bounds
        // are exclusive, as in find.
        String priceRangeQuery = ",{\"range\":" + range + "}";
        String rangenum = "";
        if (null != searchDomain.getMinNum() || null != searchDomain.getMaxNum()) {
            rangenum += "{      \"goodsSupplynum\": {";
            if (null != searchDomain.getMinNum()) {
                rangenum += "        \"gt\": " + searchDomain.getMinNum() + "";
            }
            if (null != searchDomain.getMaxNum()) {
                if (null != searchDomain.getMinNum()) {
                    rangenum += ",";
                }
                rangenum += "        \"lt\": " + searchDomain.getMaxNum() + "";
            }
            rangenum += "      }    }";
        }

        if (StringUtils.isNotBlank(rangenum)) {
            priceRangeQuery += ",{\"range\":" + rangenum + "}";
        }

        String accqueryStr = "";

        String buyAccqueryStr = "";
        if (null != searchDomain.getAccurateQueryList() && !searchDomain.getAccurateQueryList().isEmpty()) {
            for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
                if (StringUtils.isNotBlank(accqueryStr)) {
                    accqueryStr += ",";
                }
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    // Value lists are written by fastjson as a JSON array, such as ["a","b"],
                    // after blanks and "null" are dropped.
                    accqueryStr += "{\"terms\" : {\"" + accurateQueryDomain.getAccurateField() + "\":" + JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(), flag)) + "}}";
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    accqueryStr += "{\"term\" : {\"" + accurateQueryDomain.getAccurateField() + "\":\"" + accurateQueryDomain.getAccurateFieldValue() + "\"}}";
                }
            }
        }

        // goodsBuyType 为 1 时分别查询 goodsBuyType 0 与 1
        if (1 == searchDomain.getGoodsBuyType()) {
            // Same split as in find, written as JSON text. The buy list starts from the filters as
            // they were, then gets goodsBuyType "1" and the optional buy codes. The main list gets
            // goodsBuyType "0". Commas are added only between non-empty parts.
            buyAccqueryStr = accqueryStr;
            if (StringUtils.isNotBlank(accqueryStr)) {
                accqueryStr += ",";
            }
            accqueryStr += "{\"term\" : {\"goodsBuyType\":\"0\"}}";
            if (StringUtils.isNotBlank(buyAccqueryStr)) {
                buyAccqueryStr += ",";
            }
            buyAccqueryStr += "{\"term\" : {\"goodsBuyType\":\"1\"}}";
            if (ListUtil.isNotEmpty(searchDomain.getGoodsBuyCodeStr())) {
                buyAccqueryStr += ",{\"terms\" : {\"goodsBuyCodeStr.keyword\":" + JSON.toJSONString(list2string(searchDomain.getGoodsBuyCodeStr(), true)) + "}}";
            }
        }

        // Exclusions are collected into a separate must_not array, whatever queryWay is.
        String notaccqueryStr = "";
        if (null != searchDomain.getNotaccurateQueryList() && !searchDomain.getNotaccurateQueryList().isEmpty()) {
            for (AccurateQueryDomain accurateQueryDomain : searchDomain.getNotaccurateQueryList()) {
                if (StringUtils.isNotBlank(notaccqueryStr)) {
                    notaccqueryStr += ",";
                }
                boolean flag = accurateQueryDomain.getAccurateField().indexOf(".keyword") > 0;
                if (ListUtil.isNotEmpty(accurateQueryDomain.getAccurateFieldValues())) {
                    notaccqueryStr += "{\"terms\" : {\"" + accurateQueryDomain.getAccurateField() + "\":" + JSON.toJSONString(list2string(accurateQueryDomain.getAccurateFieldValues(), flag)) + "}}";
                } else {
                    if (!flag) {
                        accurateQueryDomain.setAccurateFieldValue(accurateQueryDomain.getAccurateFieldValue().toLowerCase());
                    }
                    notaccqueryStr += "{\"term\" : {\"" + accurateQueryDomain.getAccurateField() + "\":\"" + accurateQueryDomain.getAccurateFieldValue() + "\"}}";
                }
            }
        }
        // The aggregation block is built exactly as in newFind.
        String aggregationsStr = "";
        if (MapUtil.isNotEmpty(searchDomain.getGroupListMap()) || MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {
            aggregationsStr += "\"aggregations\":{";
            String px = "";
            if (MapUtil.isNotEmpty(searchDomain.getGroupListMap())) {
                String liststr = "";
                String value = "20";
                for (String key : searchDomain.getGroupListMap().keySet()) {
                    if (StringUtils.isNotBlank(liststr)) {
                        liststr += ",";
                    }
                    value = String.valueOf(searchDomain.getGroupListMap().get(key));
                    liststr += "\"" + key + "\":{\"terms\":{\"field\":\"" + key + ".keyword\",\"size\":" + value + "}}";
                }
                aggregationsStr += liststr;
                px = ",";
            }

            if (MapUtil.isNotEmpty(searchDomain.getGroupNumMap())) {
                String liststr = "";
                for (String key : searchDomain.getGroupNumMap().keySet()) {
                    if (StringUtils.isNotBlank(liststr)) {
                        liststr += ",";
                    }
                    liststr += "\"" + key + "min\":{\"min\":{\"field\":\"" + key + "\"}}";
                    liststr += ",\"" + key + "max\":{\"max\":{\"field\":\"" + key + "\"}}";
                    liststr += ",\"" + key + "avg\":{\"avg\":{\"field\":\"" + key + "\"}}";
                    liststr += ",\"" + key + "sum\":{\"sum\":{\"field\":\"" + key + "\"}}";
                }
                aggregationsStr += px + liststr;
            }
            aggregationsStr += "}";
        }

        if (StringUtils.isNotBlank(aggregationsStr)) {
            aggregationsStr = "," + aggregationsStr;
        }

        // queryWay is written directly as the bool clause key in the JSON, so queryType has to be
        // a clause name the search accepts, such as must or must_not.
        String queryWay = ConstantEnums.must.getCode();
        if (StringUtils.isNotBlank(searchDomain.getQueryType())) {
            queryWay = searchDomain.getQueryType();
        }

        /**
         *  collapseStr 为存放字段名称
         */
        String collapseStr = searchDomain.getCollapseStr();
        // collapseStr is appended raw after the aggregations with a leading comma. Here it must be
        // a complete JSON member such as "collapse":{"field":"goodsCode"}, not just a field name
        // as in find.
        if (StringUtils.isNotBlank(collapseStr)) {
            collapseStr = "," + collapseStr;
        } else {
            collapseStr = "";
        }

        // With exact filters, queryStr gets a leading comma so it can follow them. When
        // goodsBuyType produced a buy list, the query becomes must[ bool should[
        // bool{queryWay:[main filters, text, ranges]}, bool{queryWay:[buy filters, text, ranges]}
        // ] ], mirroring find. Otherwise it is a single bool{queryWay:[...]}. The must_not
        // variants rebuild the whole string, replacing the one just built, and add the exclusions
        // to each branch.
        if (StringUtils.isNotBlank(accqueryStr)) {
            if (StringUtils.isNotBlank(queryStr)) {
                queryStr = "," + queryStr;
            }
            if (StringUtils.isNotBlank(buyAccqueryStr)) {
                queryJson = "{\"query\":{\"bool\":{\"must\" : [{\"bool\":{\"should\":[{\"bool\":{\"" + queryWay + "\":[" + accqueryStr + queryStr + priceRangeQuery + "]}},{\"bool\":{\"" + queryWay + "\":[" + buyAccqueryStr + queryStr + priceRangeQuery + "]}}]}}]}},\"from\":\"" + from + "\",\"size\":\"" + rows + "\"," + sortStr + aggregationsStr + collapseStr + "}";
            } else {
                queryJson = "{\"query\":{\"bool\":{\"" + queryWay + "\":[" + accqueryStr + queryStr + priceRangeQuery + "]}},\"from\":\"" + from + "\",\"size\":\"" + rows + "\"," + sortStr + aggregationsStr + collapseStr + "}";
            }
            if (StringUtils.isNotBlank(notaccqueryStr)) {
                if (StringUtils.isNotBlank(buyAccqueryStr)) {
                    queryJson = "{\"query\":{\"bool\":{\"must\" : [{\"bool\":{\"should\":[{\"bool\":{\"" + queryWay + "\":[" + accqueryStr + queryStr + priceRangeQuery + "],\"must_not\":[" + notaccqueryStr + "]}},{\"bool\":{\"" + queryWay + "\":[" + buyAccqueryStr + queryStr + priceRangeQuery + "],\"must_not\":[" + notaccqueryStr + "]}}]}}]}},\"from\":\"" + from + "\",\"size\":\"" + rows + "\"," + sortStr + aggregationsStr + collapseStr + "}";
                } else {
                    queryJson = "{\"query\":{\"bool\":{\"" + queryWay + "\":[" + accqueryStr + queryStr + priceRangeQuery + "],\"must_not\":[" + notaccqueryStr + "]}},\"from\":\"" + from + "\",\"size\":\"" + rows + "\"," + sortStr + aggregationsStr + collapseStr + "}";
                }


            }
        } else {
            // With no exact filters and no text, priceRangeQuery starts the clause list, so its
            // leading comma is removed: ",{"range":...}" becomes "{"range":...}". When text is
            // present, the comma stays, to separate the text from the range.
            if (!StringUtils.isNotBlank(queryStr)) {
                priceRangeQuery = priceRangeQuery.trim();
                priceRangeQuery = priceRangeQuery.substring(1);
            }
            queryJson = "{\"query\":{\"bool\":{\"" + queryWay + "\":[" + queryStr + priceRangeQuery + "]}},\"from\":\"" + from + "\",\"size\":\"" + rows + "\"," + sortStr + aggregationsStr + collapseStr + "}";
            if (StringUtils.isNotBlank(notaccqueryStr)) {
                queryJson = "{\"query\":{\"bool\":{\"" + queryWay + "\":[" + queryStr + priceRangeQuery + "],\"must_not\":[" + notaccqueryStr + "]}},\"from\":\"" + from + "\",\"size\":\"" + rows + "\"," + sortStr + aggregationsStr + collapseStr + "}";
            }
        }

        // Response handling matches newFind, except that a blank response or missing hits also
        // logs the query JSON before returning null.
        try {
            final long times = System.currentTimeMillis();
            final String str = esUtil.httpUrlPoolGet(data, searchDomain.getBizType(), queryJson);
            OpenPerfLogUtil.info("[find]htt:{},api:" + searchDomain.getBizType(), System.currentTimeMillis() - times);
            if (StringUtils.isBlank(str)) {
                logger.error(SYS_CODE + ".str", queryJson);
                return null;
            }
            RestBean restBean = (RestBean) JsonUtil.buildNormalBinder().getJsonToObject(str, RestBean.class);
            if (null == restBean || null == restBean.getHits()) {
                logger.error(SYS_CODE + ".queryJson", queryJson);
                logger.error(SYS_CODE + ".restBean", str);
                return null;
            }
            if (null == restBean.getHits().getHits()) {
                logger.info(SYS_CODE + ".hits", queryJson);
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
            returnBean.setPage(Integer.valueOf(page));
            returnBean.setRow(Integer.valueOf(rows));
            return returnBean;
        } catch (IOException e) {
            logger.error(SYS_CODE + ".find" + ".e", e);
            return null;
        }

    }

    @Override
    public void refresh(SearchDomain searchDomain) throws ApiException {
    }

    /**
     * Removes the promotion from matching goods and sku documents by running makePm with delflag
     * true.
     */
    @Override
    public String deletePm(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "error";
        }
        return makePm(pmPromotionDomain, true);
    }

    /**
     * Runs makePm with delflag false, exactly like insertPm, so update and insert behave the same
     * here.
     */
    @Override
    public String updatePm(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "error";
        }
        return makePm(pmPromotionDomain, false);
    }

    /**
     * Applies the promotion to matching goods and sku documents through makePm with delflag false.
     */
    @Override
    public String insertPm(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "error";
        }
        return makePm(pmPromotionDomain, false);
    }

    /**
     * Turns the promotion's scope into filters with makeEsquery. It then pages through matching
     * goods documents and then sku documents for the tenant, 50 rows per page, passing each page
     * with the promotion and delflag to query. The same SearchDomain is reused and only bizType
     * changes, so both passes use identical filters. It returns "success" whenever the promotion
     * is non-null, whatever the searches found.
     */
    public String makePm(PmPromotionDomain pmPromotionDomain, boolean delflag) {
        if (null == pmPromotionDomain) {
            return "error";
        }
        String tenantCode = pmPromotionDomain.getTenantCode();
        Integer rows = 50;
        Integer page = 1;

        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);

        Map<String, Object> pageMap = new HashMap<String, Object>();
        pageMap.put("rows", rows);
        pageMap.put("page", page);

        searchDomain.setPageMap(pageMap);
        makeEsquery(pmPromotionDomain, searchDomain);
        searchDomain.setBizType("goods");
        query(rows, searchDomain, pmPromotionDomain, delflag);
        searchDomain.setBizType("sku");
        query(rows, searchDomain, pmPromotionDomain, delflag);

        return "success";
    }

    /**
     * Paging loop for the promotion flow, the same as querySkuSales but with EsEnginePutThread.
     * Example with rows 50 and getPage() 50: 120 matches give pages of 50, 50 and 20, and the
     * short third page ends the loop after it is passed on. With exactly 100 matches, page 3 is
     * empty, find returns null, and the loop ends through the else branch.
     */
    private void query(Integer rows, SearchDomain searchDomain, PmPromotionDomain pmPromotionDomain, boolean delflag) {
        boolean flag = true;
        int page = 1;
        int errorCount = 0;
        do {
            try {
                Map<String, Object> pageMap = new HashMap<String, Object>();
                pageMap.put("rows", rows);
                pageMap.put("page", page);
                searchDomain.setPageMap(pageMap);
                // find applies the promotion's filters. Each pass replaces pageMap on the shared
                // domain, so the caller's domain ends holding the last page requested.
                ReturnBean returnBean = find(searchDomain);
                if (null != returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())) {
                    getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), returnBean.getSourcelist(), pmPromotionDomain, delflag, searchDomain.getBizType()));
                    if (returnBean.getSourcelist().size() != getEsEngineService().getPage()) {
                        break;
                    }
                } else {
                    logger.error(SYS_CODE + ".query" + ".null", JsonUtil.buildNormalBinder().toJson(searchDomain));
                    flag = false;
                }
                page++;
            } catch (Exception e) {
                logger.error(SYS_CODE + ".query" + ".e", e);
                e.printStackTrace();
                errorCount++;
                if (errorCount == 5) {
                    flag = false;
                }
            }
        } while (flag);

        getEsEngineService().initStartRow();
    }

    /**
     * Translates a promotion's scope into search filters: exact memberCcode and channelCode
     * values, then include and exclude lists from the range list on a field chosen by rangeType.
     * It replaces any accurate query list the domain had. If the range list is empty, it returns
     * with only the member and channel filters, so the searches then match every document with
     * those codes.
     */
    private SearchDomain makeEsquery(PmPromotionDomain pmPromotionDomain, SearchDomain searchDomain) {
        if (null == pmPromotionDomain || null == searchDomain) {
            logger.error(SYS_CODE + ".makeEsquery.pmPromotionInDomain");
            return searchDomain;
        }
        String memberCcode = pmPromotionDomain.getMemberCcode();
        String channelCode = pmPromotionDomain.getChannelCode();
        List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();
        // The new list is attached to the domain before it is filled, so every early return still
        // leaves the member and channel filters in place.
        searchDomain.setAccurateQueryList(accurateQueryList);
        AccurateQueryDomain accurateQueryDomain = null;
        if (StringUtils.isNotBlank(memberCcode)) {
            accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("memberCcode.keyword");
            accurateQueryDomain.setAccurateFieldValue(memberCcode);
            accurateQueryList.add(accurateQueryDomain);
        }

        if (StringUtils.isNotBlank(channelCode)) {
            accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("channelCode.keyword");
            accurateQueryDomain.setAccurateFieldValue(channelCode);
            accurateQueryList.add(accurateQueryDomain);
        }

        List<PmPromotionRangelistDomain> pmPromotionRangeList = pmPromotionDomain.getPmPromotionRangeList();
        if (ListUtil.isEmpty(pmPromotionRangeList)) {
            logger.error(SYS_CODE + ".makeEsquery.pmPromotionRangeList");
            return searchDomain;
        }

        String value = "";
        String valueList = "";
        // rangeType picks the field: RANGE_TYPE_2 uses pntreeCode, RANGE_TYPE_3 brandCode,
        // RANGE_TYPE_4 classtreeCode, and RANGE_TYPE_5 both skuNo and skuNoList. RANGE_TYPE_1, or
        // any other value, leaves value empty, so the range codes are gathered but no range filter
        // is added.
        if (pmPromotionDomain.getRangeType().intValue() != SearchengineConstants.RANGE_TYPE_1.intValue()) {
            if (pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_2.intValue()) {
                value = "pntreeCode";
            } else if (pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_3.intValue()) {
                value = "brandCode";
            } else if (pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_4.intValue()) {
                value = "classtreeCode";
            } else if (pmPromotionDomain.getRangeType().intValue() == SearchengineConstants.RANGE_TYPE_5.intValue()) {
                value = "skuNo";
                valueList = "skuNoList";
            }
        }
        String term = "";
        List<String> accurateFieldValues = new ArrayList<>();
        List<String> notaccurateFieldValues = new ArrayList<>();
        // Entries with pprlType 1 are skipped. The rest are split by pprlTerm: blank or "=" means
        // include, and any other operator means exclude. Example with rangeType 3 and entries (0,
        // "=", B1), (0, "!=", B2), (1, "=", B3): must terms brandCode.keyword [B1], must_not terms
        // brandCode.keyword [B2], and B3 is ignored.
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangeList) {
            if (1 == pmPromotionRangelistDomain.getPprlType()) {
                continue;
            }
            term = pmPromotionRangelistDomain.getPprlTerm();
            if (StringUtils.isBlank(term)) {
                term = "=";
            }
            if ("=".equals(term)) {
                accurateFieldValues.add(pmPromotionRangelistDomain.getRangeCode());
            } else {
                notaccurateFieldValues.add(pmPromotionRangelistDomain.getRangeCode());
            }
        }

        if (ListUtil.isNotEmpty(accurateFieldValues)) {
            accurateQueryList = searchDomain.getAccurateQueryList();
            if (null == accurateQueryList) {
                accurateQueryList = new ArrayList<>();
                searchDomain.setAccurateQueryList(accurateQueryList);
            }

            // For RANGE_TYPE_5, the skuNo and skuNoList filters both go into the must list, so
            // find requires a document to match the codes in both fields.
            if (StringUtils.isNotBlank(value)) {
                accurateQueryDomain = new AccurateQueryDomain();
                accurateQueryDomain.setAccurateField(value + ".keyword");
                accurateQueryDomain.setAccurateFieldValues(accurateFieldValues);
                accurateQueryList.add(accurateQueryDomain);
            }
            if (StringUtils.isNotBlank(valueList)) {
                accurateQueryDomain = new AccurateQueryDomain();
                accurateQueryDomain.setAccurateField(valueList + ".keyword");
                accurateQueryDomain.setAccurateFieldValues(accurateFieldValues);
                accurateQueryList.add(accurateQueryDomain);
            }


        }

        // The exclusion list is attached to the domain only when a field name exists. The
        // skuNoList entry is added afterwards to that same, already attached list object, so it is
        // used as well.
        if (ListUtil.isNotEmpty(notaccurateFieldValues)) {
            List<AccurateQueryDomain> notaccurateQueryList = new ArrayList<>();
            if (StringUtils.isNotBlank(value)) {
                accurateQueryDomain = new AccurateQueryDomain();
                accurateQueryDomain.setAccurateField(value + ".keyword");
                accurateQueryDomain.setAccurateFieldValues(notaccurateFieldValues);
                notaccurateQueryList.add(accurateQueryDomain);
                searchDomain.setNotaccurateQueryList(notaccurateQueryList);
            }
            if (StringUtils.isNotBlank(valueList)) {
                accurateQueryDomain = new AccurateQueryDomain();
                accurateQueryDomain.setAccurateField(valueList + ".keyword");
                accurateQueryDomain.setAccurateFieldValues(notaccurateFieldValues);
                notaccurateQueryList.add(accurateQueryDomain);
            }

        }


        return searchDomain;
    }

    /**
     * 更新商品
     */
    @Override
    public String updateStore(EsBean esBean) throws ApiException {
        // Dispatches on the payload EsBean carries, checked in the order goods sales, sku sales,
        // promotion, and only the first present one is applied. Without any payload the bean is
        // ignored. Every path returns null, so the outcome shows only in the logs, and exceptions
        // are logged and swallowed.
        if (null == esBean || null == esBean.getRsData()) {
            logger.error(SYS_CODE + ".updateStore" + ".null");
            return null;
        }
        try {
            if (null != esBean.getSksGoodsSalesDomain()) {
                return updateStoreGoodsSalesEs(esBean);
            }
            if (null != esBean.getSksSkuSalesDomain()) {
                return updateStoreSkuSalesEs(esBean);
            }
            if (null == esBean.getPmPromotionDomain()) {
                return null;
            }
            return updateStoreEs(esBean);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateStore" + ".e", e);
            return null;
        }
    }

    /**
     * Merges one sku sales record into the document map rsData and writes the whole map back as an
     * INSERT request through store. memberSaleNum keeps one entry per skuSalesCode. A matching
     * entry gets the record's regular goods number and a memberCode of memberCode-departCode (M1
     * and D2 give "M1-D2"). Otherwise a new entry is appended.
     */
    public String updateStoreSkuSalesEs(EsBean esBean) throws ApiException {
        if (null == esBean || null == esBean.getSksSkuSalesDomain() || null == esBean.getRsData()) {
            logger.error(SYS_CODE + ".updateStoreSkuSalesEs" + ".null");
            return null;
        }

        logger.error(SYS_CODE + ".updateStoreSkuSalesEs" + ".esBean", JsonUtil.buildNormalBinder().toJson(esBean));
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setBizType(esBean.getBizType());
        storeDomain.setTenantCode(esBean.getSksSkuSalesDomain().getTenantCode());
        storeDomain.setRequestType(StoreEnum.INSERT.getType());

        // bizId is the tenant code followed by skuCode, so T1 and S100 give "T1S100". It is set
        // only for bizType sku, and other bizTypes are sent without a bizId.
        if ("sku".equals(storeDomain.getBizType())) {
            storeDomain.setBizId(esBean.getSksSkuSalesDomain().getTenantCode() + (String) esBean.getRsData().get("skuCode"));
        }

        List<Map<String, Object>> memberSaleNumListdata = (List<Map<String, Object>>) esBean.getRsData().get("memberSaleNum");
        List<Map<String, Object>> newmemberSaleNumListdata = new ArrayList<>();
        boolean add = false;
        if (ListUtil.isNotEmpty(memberSaleNumListdata)) {
            for (Map<String, Object> map : memberSaleNumListdata) {
                // The matching entry is updated in place and keeps its position. All other entries
                // are carried over unchanged.
                if (((String) map.get("skuSalesCode")).equals(esBean.getSksSkuSalesDomain().getSkuSalesCode())) {
                    add = true;
                    map.put("skuSalesCode", esBean.getSksSkuSalesDomain().getSkuSalesCode());
                    map.put("goodsNum", esBean.getSksSkuSalesDomain().getRegularGoodsNum());
                    map.put("memberCode", esBean.getSksSkuSalesDomain().getMemberCode() + "-" + esBean.getSksSkuSalesDomain().getDepartCode());
                }
                newmemberSaleNumListdata.add(map);
            }
        }

        if (!add) {
            Map<String, Object> map = new HashMap<>();
            map.put("skuSalesCode", esBean.getSksSkuSalesDomain().getSkuSalesCode());
            map.put("goodsNum", esBean.getSksSkuSalesDomain().getRegularGoodsNum());
            map.put("memberCode", esBean.getSksSkuSalesDomain().getMemberCode() + "-" + esBean.getSksSkuSalesDomain().getDepartCode());
            newmemberSaleNumListdata.add(map);
        }

        // rsData is modified in place and then serialized by fastjson as the stored object.
        esBean.getRsData().put("memberSaleNum", newmemberSaleNumListdata);
        storeDomain.setStoreObj(JSON.toJSONString(esBean.getRsData()));

        logger.error(SYS_CODE + ".updateStoreSkuSalesEs" + ".storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        if (!store(storeDomain)) {
            logger.error(SYS_CODE + ".updateStoreSkuSalesEs" + ".store", storeDomain.getStoreObj());
        }

        return null;
    }

    /**
     * Goods counterpart of updateStoreSkuSalesEs. Entries are keyed by salesCode, and bizId is the
     * tenant code plus goodsCode, set only for bizType goods.
     */
    public String updateStoreGoodsSalesEs(EsBean esBean) throws ApiException {
        if (null == esBean || null == esBean.getSksGoodsSalesDomain() || null == esBean.getRsData()) {
            logger.error(SYS_CODE + ".updateStoreGoodsSalesEs" + ".null");
            return null;
        }

        logger.error(SYS_CODE + ".updateStoreGoodsSalesEs" + ".esBean", JsonUtil.buildNormalBinder().toJson(esBean));
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setBizType(esBean.getBizType());
        storeDomain.setTenantCode(esBean.getSksGoodsSalesDomain().getTenantCode());
        storeDomain.setRequestType(StoreEnum.INSERT.getType());

        if ("goods".equals(storeDomain.getBizType())) {
            storeDomain.setBizId(esBean.getSksGoodsSalesDomain().getTenantCode() + (String) esBean.getRsData().get("goodsCode"));
        }

        List<Map<String, Object>> memberSaleNumListdata = (List<Map<String, Object>>) esBean.getRsData().get("memberSaleNum");
        List<Map<String, Object>> newmemberSaleNumListdata = new ArrayList<>();
        boolean add = false;
        if (ListUtil.isNotEmpty(memberSaleNumListdata)) {
            for (Map<String, Object> map : memberSaleNumListdata) {
                if (((String) map.get("salesCode")).equals(esBean.getSksGoodsSalesDomain().getSalesCode())) {
                    add = true;
                    map.put("salesCode", esBean.getSksGoodsSalesDomain().getSalesCode());
                    map.put("goodsNum", esBean.getSksGoodsSalesDomain().getRegularGoodsNum());
                    map.put("memberCode", esBean.getSksGoodsSalesDomain().getMemberCode() + "-" + esBean.getSksGoodsSalesDomain().getDepartCode());
                }
                newmemberSaleNumListdata.add(map);
            }
        }

        if (!add) {
            Map<String, Object> map = new HashMap<>();
            map.put("salesCode", esBean.getSksGoodsSalesDomain().getSalesCode());
            map.put("goodsNum", esBean.getSksGoodsSalesDomain().getRegularGoodsNum());
            map.put("memberCode", esBean.getSksGoodsSalesDomain().getMemberCode() + "-" + esBean.getSksGoodsSalesDomain().getDepartCode());
            newmemberSaleNumListdata.add(map);
        }

        esBean.getRsData().put("memberSaleNum", newmemberSaleNumListdata);
        storeDomain.setStoreObj(JSON.toJSONString(esBean.getRsData()));

        logger.error(SYS_CODE + ".updateStoreGoodsSalesEs" + ".storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        if (!store(storeDomain)) {
            logger.error(SYS_CODE + ".updateStoreGoodsSalesEs" + ".store", storeDomain.getStoreObj());
        }

        return null;
    }

    /**
     * Applies or removes one promotion on a document map and writes the map back with an ESUPDATE
     * request. bizId is the tenant code plus goodsCode for bizType goods, and the tenant code plus
     * skuCode for anything else.
     */
    public String updateStoreEs(EsBean esBean) throws ApiException {
        if (null == esBean || null == esBean.getPmPromotionDomain() || null == esBean.getRsData()) {
            logger.error(SYS_CODE + ".updateStore" + ".null");
            return null;
        }

        logger.error(SYS_CODE + ".updateStoreEs" + ".esBean", JsonUtil.buildNormalBinder().toJson(esBean));
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setBizType(esBean.getBizType());
        storeDomain.setTenantCode(esBean.getPmPromotionDomain().getTenantCode());
        storeDomain.setRequestType(StoreEnum.ESUPDATE.getType());

        if ("goods".equals(storeDomain.getBizType())) {
            storeDomain.setBizId(esBean.getPmPromotionDomain().getTenantCode() + (String) esBean.getRsData().get("goodsCode"));
        } else {
            storeDomain.setBizId(esBean.getPmPromotionDomain().getTenantCode() + (String) esBean.getRsData().get("skuCode"));
        }

        if (!esBean.isDelflag()) {
            // For promotionInType "5" with a non-empty discount list, the range entries are walked
            // in order. Each discountAmount1 below the current pricesetNprice becomes the new
            // price and minPricesetNprice. Example: price 100 and amounts 80, 90, 70 give 80, skip
            // 90, then 70, so both fields end at 70. A missing amount is set to zero on the entry,
            // so it lowers the price to 0.
            if ("5".equals(esBean.getPmPromotionDomain().getPromotionInType())
                    && ListUtil.isNotEmpty(esBean.getPmPromotionDomain().getPmPromotionDiscountList())) {
                List<PmPromotionRangelistDomain> pmPromotionRangeList = esBean.getPmPromotionDomain().getPmPromotionRangeList();

                if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
                    // compareTo ignores BigDecimal scale, so an amount of 80.00 against a price of
                    // 80 counts as equal and leaves the price unchanged.
                    BigDecimal pricesetNprice = new BigDecimal(String.valueOf(esBean.getRsData().get("pricesetNprice")));
                    for (PmPromotionRangelistDomain pmPromotionDiscountlistDomain : pmPromotionRangeList) {
                        if (null == pmPromotionDiscountlistDomain.getDiscountAmount1()) {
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

            // Add or replace: an entry whose promotionCode matches is replaced. Otherwise a new
            // one is appended. pb collects pbCode to pbName from every resulting entry, keeping
            // one pair per pbCode.
            List<Map<String, Object>> pmListdata = (List<Map<String, Object>>) esBean.getRsData().get("pmPromotionDomainList");
            List<Map<String, Object>> newpmListdata = new ArrayList<>();
            Map<String, Object> pb = new HashMap<>();
            boolean add = false;
            if (ListUtil.isNotEmpty(pmListdata)) {
                for (Map<String, Object> map : pmListdata) {
                    if (((String) map.get("promotionCode")).equals(esBean.getPmPromotionDomain().getPromotionCode())) {
                        add = true;

                        PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
                        try {
                            BeanUtils.copyAllPropertys(pmPromotionInDomain, esBean.getPmPromotionDomain());
                        } catch (Exception e) {

                        }

                        // The promotion's fields, copied into a PmPromotionInDomain, are turned
                        // into a map through a JSON round trip. The new map takes the old entry's
                        // place only in the new list.
                        map = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain), String.class, Object.class);
                    }
                    newpmListdata.add(map);

                    pb.put((String) map.get("pbCode"), (String) map.get("pbName"));
                }
            }

            if (!add) {

                PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionInDomain, esBean.getPmPromotionDomain());
                } catch (Exception e) {

                }
                Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain), String.class, Object.class);
                newpmListdata.add(map);
                pb.put((String) map.get("pbCode"), (String) map.get("pbName"));
            }

            logger.error(SYS_CODE + ".updateStoreEs" + ".newpmListdata", JsonUtil.buildNormalBinder().toJson(newpmListdata));

            // In this branch the list always holds at least the promotion just added or replaced,
            // so pmflag always ends as 1 here.
            if (ListUtil.isEmpty(newpmListdata)) {
                esBean.getRsData().put("pmflag", 0);
            } else {
                esBean.getRsData().put("pmflag", 1);
            }

            // pmbaseFlag is rebuilt from pb as a list of {pbCode, pbName} maps, one per distinct
            // pbCode. Its order follows HashMap iteration, not the order of the promotions.
            List<Map<String, Object>> pmbaseFlag = new ArrayList<>();
            if (MapUtil.isNotEmpty(pb)) {
                for (String key : pb.keySet()) {
                    Map<String, Object> pmap = new HashMap<>();
                    pmap.put("pbCode", key);
                    pmap.put("pbName", pb.get(key));
                    pmbaseFlag.add(pmap);
                }
            }
            esBean.getRsData().put("pmbaseFlag", pmbaseFlag);

            esBean.getRsData().put("pmPromotionDomainList", newpmListdata);
        } else {
            // Delete branch: entries with the promotion's code are dropped. pmflag becomes 0 only
            // when none remain, and is left as it was otherwise. If the document had no promotion
            // list, rsData is stored unchanged.
            List<Map<String, Object>> pmListdata = (List<Map<String, Object>>) esBean.getRsData().get("pmPromotionDomainList");
            if (ListUtil.isNotEmpty(pmListdata)) {
                List<Map<String, Object>> newpmListdata = new ArrayList<>();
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
                logger.error(SYS_CODE + ".updateStoreEs" + ".newpmListdata", JsonUtil.buildNormalBinder().toJson(newpmListdata));
                List<Map<String, Object>> pmbaseFlag = new ArrayList<>();
                if (MapUtil.isNotEmpty(pb)) {
                    for (String key : pb.keySet()) {
                        Map<String, Object> pmap = new HashMap<>();
                        pmap.put("pbCode", key);
                        pmap.put("pbName", pb.get(key));
                        pmbaseFlag.add(pmap);
                    }
                }
                esBean.getRsData().put("pmbaseFlag", pmbaseFlag);


                esBean.getRsData().put("pmPromotionDomainList", newpmListdata);
            }
        }

        storeDomain.setStoreObj(JSON.toJSONString(esBean.getRsData()));

        logger.error(SYS_CODE + ".updateStoreEs" + ".storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        if (!store(storeDomain)) {
            logger.error(SYS_CODE + ".updateStore" + ".store", storeDomain.getStoreObj());
        }
        return null;
    }

    /**
     * Monitor guarding the lazy creation in getEsEngineService.
     */
    private static Object lock = new Object();

    /**
     * Creates the shared EsEngineService on first use, with the Spring bean named internalRouter,
     * and registers 100 EsEnginePollThread objects on it through addPollPool. Later calls return
     * the same instance. The nested getEsEngineService calls in the loop do not deadlock, because
     * Java monitors are reentrant, and they see the field already assigned.
     */
    public static EsEngineService getEsEngineService() {
        synchronized (lock) {
            if (null == esEngineService) {
                esEngineService = new EsEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 100; i++) {
                    getEsEngineService().addPollPool(new EsEnginePollThread(getEsEngineService()));
                }
            }
            return esEngineService;
        }
    }
}
