/*
 * Keeps product, SKU and stock data in step between the resource service and external OMS and ESB
 * HTTP services for each tenant. Connection settings (URL, app key, secret) come from a per-tenant
 * distributed setting map through getdd, or through the inherited getDdFlag. Request parameters
 * are built as string maps and sent with HttpClientUtil.doGet or an Esbfacade. Stock figures from
 * these services become EditSkuDomain records on channel "plat", written back through
 * updateStockRsSkuDomain. Platform goods search calls sendsdkTaobaoGoodsGet once per result row to
 * attach item details.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.rs.Data;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.ResultItem;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.StockReDomain;
import com.talvibex.laser.service.ext.bus.data.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusOrderService;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.bus.data.util.HttpClientUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Relies on inherited helpers such as getDdFlag, internalInvoke, updateRsSkuDomain,
 * sendReSupObject, makeErrorReturn and makeSuccessReturn for settings, internal API calls and
 * response wrapping.
 */
public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {

    /**
     * Prefix for every log key written by this class, so log lines can be traced back to the
     * method that wrote them.
     */
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);
    /**
     * Used only by sendSaveSkuStockSearch to fetch the current stock of a single item from the
     * order side.
     */
    @Autowired
    BusOrderService busOrderService;

    @Override
    public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendSaveBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain) {
        return null;
    }

    @Override
    public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        return null;
    }

    @Override
    public String sendSaveBusBrand(RsBrandDomain rsBrandDomain) {
        return null;
    }

    /**
     * Checks one or more SKUs against the ESB goods endpoint using the tenant's key, secret and
     * URL, and wraps the ESB data object in a success or error return string.
     */
    @Override
    public String checkSkuByESB(String sku, String tenantCode) {
        String EsbKey = getDdFlag(tenantCode, "EsbKey", "EsbKey");
        String EsbSecret = getDdFlag(tenantCode, "EsbSecret", "EsbSecret");
        String EsbGoodsUrl = getDdFlag(tenantCode, "EsbGoodsUrl", "EsbGoodsUrl");

        Esbfacade esbfacade = new Esbfacade(EsbGoodsUrl, EsbKey, EsbSecret, null);

        // Accepts a comma-separated list, so "A,B" becomes the two material numbers ["A","B"] sent
        // as IT_MATNR.
        String[] split = sku.split(",");

        RsEsbGoodsRequest<RsEsbGoodsResponse> rsEsbGoodsRequest = new RsEsbGoodsRequest<RsEsbGoodsResponse>();
        rsEsbGoodsRequest.setClientsecret(EsbSecret);
        rsEsbGoodsRequest.setClientid(EsbKey);
        rsEsbGoodsRequest.setHost(EsbGoodsUrl);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);
        // A null response means the call produced nothing usable, so an error with code "-1" and
        // no data is returned. A response flagged unsuccessful still passes its data object along
        // with the error.
        if (null == ocContractResponse) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1", null);
        }

        if (!ocContractResponse.getSuccess()) {
            return makeErrorReturn("-1", ocContractResponse.getDataObj());
        }
        return makeSuccessReturn(ocContractResponse.getDataObj());
    }

    /**
     * Hands a stock map to the internal API "rs.resourceGoods.updateStockJst". The map travels as
     * a JSON string under the "map" key, alongside the tenant code.
     */
    public void updateStockJst(Map<String, Object> stockMap, String tenantCode) {
        String apiCode = "rs.resourceGoods.updateStockJst";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(stockMap));
        param.put("tenantCode", tenantCode);
        internalInvoke(apiCode, param);
    }

    /**
     * Single write path for SKU supply updates used by both stock sync methods. It logs the full
     * payload, then delegates to the inherited updateRsSkuDomain.
     */
    public void updateStockRsSkuDomain(EditSkuDomain editSkuDomain) {
        logger.error(SYS_CODE + ".updateStockRsSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        this.updateRsSkuDomain(editSkuDomain);
    }

    @Override
    public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendUpBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendDownBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    /**
     * Pages through the OMS Stock.Search API and writes each returned SKU's free stock to the
     * local SKU record. It returns "error" when a setting is missing or a request throws, and
     * "success" once a page reports no further pages.
     */
    @Override
    public String sendqueryStockSearch(String tenantCode, String skus, String warehouseCode, String startCreated, String endCreated, String endModified, String pageSize, String pageNo) {
        logger.info(SYS_CODE + "sendqueryStockSearch", "tenantCode" + tenantCode + "skus" + skus + "warehouseCode" + warehouseCode + "startCreated" + startCreated + "endCreated" + endCreated + "endModified" + endModified + "pageSize" + pageSize + "pageNo" + pageNo);
        Long startTime = System.currentTimeMillis();
        // A blank tenant falls back to a fixed default tenant code, so the setting lookups below
        // still have a key to use.
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = "2023072819990101";
        }
        String url = "";
        // getdd returns null when the tenant has no such setting, and isBlank catches that the
        // same way as an empty value.
        url = getdd(tenantCode, "omsUrl", "omsUrl");

        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendqueryStockSearch，url", "url地址为空");
            return "error";
        }
        String appKey = "";
        appKey = getdd(tenantCode, "appKey", "appKey");
        if (StringUtils.isBlank(appKey)) {
            logger.error(SYS_CODE + ".sendqueryStockSearch，appKey", "appKey地址为空");
            return "error";
        }
        String appSecret = "";
        appSecret = getdd(tenantCode, "appSecret", "appSecret");
        if (StringUtils.isBlank(appSecret)) {
            logger.error(SYS_CODE + ".sendqueryStockSearch，appSecret", "appSecret地址为空");
            return "error";
        }
        Map<String, String> mapStr = new HashMap<String, String>();
        mapStr.put("method", "Stock.Search");
        mapStr.put("app_key", appKey);
        mapStr.put("timestamp", ComConstants.requestTimestamp());
        mapStr.put("app_sign", "");//对请求接口签名
        mapStr.put("owner_code", "DEMOOWNER");
        // Filters are sent only when non-blank. A blank skus or warehouseCode therefore searches
        // without that restriction.
        if (StringUtils.isNotBlank(skus)) {
            mapStr.put("skus", skus);
        }
        if (StringUtils.isNotBlank(warehouseCode)) {
            mapStr.put("warehouse_code", warehouseCode);
        }

        if (StringUtils.isNotBlank(startCreated)) {
            mapStr.put("start_created", startCreated);
        }

        if (StringUtils.isNotBlank(endCreated)) {
            mapStr.put("end_created", endCreated);
        }
        if (StringUtils.isNotBlank(endModified)) {
            mapStr.put("end_modified", endModified);
        }
        if (StringUtils.isNotBlank(endModified)) {
            mapStr.put("end_modified", endModified);
        }

        if (StringUtils.isNotBlank(endModified)) {
            mapStr.put("end_modified", endModified);
        }
        // The page size defaults to 100 and is replaced by the caller's pageSize when one is
        // given.
        mapStr.put("page_size", "100");
        if (StringUtils.isNotBlank(pageSize)) {
            mapStr.put("page_size", pageSize);
        }

        // Paging starts at page 1 unless pageNo is given, and pageNo must then parse as an
        // integer. For example, pageNo "3" requests page 3 first, and the counter becomes 4 after
        // that request.
        Integer page = 1;
        if (StringUtils.isNotBlank(pageNo)) {
            page = Integer.valueOf(pageNo);
        }

        boolean flag = true;

        while (flag) {
            String data = null;
            // Each pass requests the current page_no. The page counter advances only after doGet
            // returns. A request that throws ends the search with "error".
            mapStr.put("page_no", page.toString());
            try {
                data = HttpClientUtil.doGet(url, mapStr);
                page++;
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendqueryStockSearch.url" + url, JsonUtil.buildNormalBinder().toJson(mapStr));
                return "error";
            }
            // If the body does not parse, or has no data section, the loop moves on to the next
            // page number without checking hasNext, because page was already incremented.
            StockReDomain stockReDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, StockReDomain.class);
            if (null == stockReDomain) {
                continue;
            }
            Data data1 = stockReDomain.getData();
            if (null == data1) {
                continue;
            }
            List<ResultItem> result = data1.getResult();
            // Each result row overwrites the matching SKU's supply on channel "plat" for this
            // tenant.
            for (ResultItem resultItem : result) {
                EditSkuDomain editSkuDomain = new EditSkuDomain();
                editSkuDomain.setSkuNo(resultItem.getSku());
                // Supply is physical stock minus occupied stock. For example, stock 10 with occupy
                // 3 stores 7.
                editSkuDomain.setGoodsSupplynum(new BigDecimal(resultItem.getStock()).subtract(new BigDecimal(resultItem.getOccupy())));
                editSkuDomain.setTenantCode(tenantCode);
                editSkuDomain.setChannelCode("plat");
                updateStockRsSkuDomain(editSkuDomain);

            }
            // hasNext from the service is the only normal way out of the loop.
            if (!data1.isHasNext()) {
                flag = false;
            }
        }

        return "success";
    }

    /**
     * Fetches the details of one item from the OMS oms.SdkTaobaoGoodsGet method. Only num_iid is
     * read from the map, and it must be a String or null because of the cast. The shop code is
     * always sent as the fixed value.
     */
    @Override
    public String sendsdkTaobaoGoodsGet(String tenantCode, Map<String, Object> map) throws ApiException {

        logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.map.1", JsonUtil.buildNormalBinder().toJson(map));
        Long startTime = System.currentTimeMillis();
        // A null map returns null, but a missing URL returns "error", so callers must handle both
        // values.
        if (null == map) {
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.map", "isnull");
            return null;
        }
        String url = "";
        url = getdd(tenantCode, "omsUrl", "omsUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet，url", "url地址为空");
            return "error";
        }
        String appKey = "";
        // Unlike sendqueryStockSearch, the app key is not checked for blank here and is sent as
        // found.
        appKey = getdd(tenantCode, "appKey", "appKey");
        Map<String, String> mapStr = new HashMap<String, String>();
        mapStr.put("method", "oms.SdkTaobaoGoodsGet");
        mapStr.put("app_key", appKey);
        mapStr.put("timestamp", ComConstants.requestTimestamp());
        mapStr.put("app_sign", "");//对请求接口签名

        mapStr.put("shop_code", "CS01");
        mapStr.put("num_iid", (String) map.get("num_iid"));

        String data = null;
        try {
            data = HttpClientUtil.doGet(url, mapStr);
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.returnResultsMap.codeurl" + url + "mapStr" + JsonUtil.buildNormalBinder().toJson(mapStr), "data" + data + "startTime" + (System.currentTimeMillis() - startTime));
            // The reply is parsed into a generic map. An empty map means no usable body, and null
            // is returned.
            Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(returnResultsMap)) {
                logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.returnResultsMap" + JsonUtil.buildNormalBinder().toJson(mapStr), data);
                return null;
            }
            // A status above zero counts as success, and the parsed map is re-serialized without
            // null fields. A missing or non-numeric status throws, and the catch below turns that
            // into null.
            Object code = returnResultsMap.get("status");
            long code1 = Long.parseLong(code.toString());
            if (code1 > 0) {
                return JsonUtil.buildNonNullBinder().toJson(returnResultsMap);
            } else {
                logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.url.code1" + url, JsonUtil.buildNormalBinder().toJson(returnResultsMap));
                return null;

            }

        } catch (Exception E) {
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.url" + url, JsonUtil.buildNormalBinder().toJson(mapStr));
            logger.error(SYS_CODE + ".sendsdkTaobaoGoodsGet.Exception", E);
            return null;
        }
    }

    /**
     * Searches platform goods through the OMS Platform.GoodsSearch method. Each result row is then
     * enriched with its item details, and the whole reply is returned as JSON, or null on any
     * failure.
     */
    @Override
    public String queryPlatformGoodsSearch(String tenantCode, Map<String, Object> map) throws ApiException {
        logger.error(SYS_CODE + ".queryPlatformGoodsSearch.map.1", JsonUtil.buildNormalBinder().toJson(map));
        Long startTime = System.currentTimeMillis();
        // A null map or a missing URL both return null here.
        if (null == map) {
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.map", "isnull");
            return null;
        }

        String url = "";
        url = getdd(tenantCode, "omsUrl", "omsUrl");
        if (StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch，url", "url地址为空");
            return null;
        }
        String appKey = "";
        appKey = getdd(tenantCode, "appKey", "appKey");

        Map<String, String> mapStr = new HashMap<String, String>();
        mapStr.put("method", "Platform.GoodsSearch");
        mapStr.put("app_key", appKey);
        mapStr.put("timestamp", ComConstants.requestTimestamp());
        mapStr.put("app_sign", "");//对请求接口签名

        mapStr.put("shop_code", "CS01");
        // Optional filters are copied only when present. Each value is cast to String, so it must
        // be a String in the caller's map.
        if (null != map.get("owner_code")) {
            mapStr.put("owner_code", (String) map.get("owner_code"));
        }
        if (null != map.get("skus")) {
            mapStr.put("skus", (String) map.get("skus"));
        }
        if (null != map.get("start_created")) {
            mapStr.put("start_created", (String) map.get("start_created"));
        }
        if (null != map.get("end_created")) {
            mapStr.put("end_created", (String) map.get("end_created"));
        }

        if (null != map.get("end_created")) {
            mapStr.put("end_created", (String) map.get("end_created"));
        }


        // Both the page size and the page number default to "1", so a call without paging
        // parameters reads only the first result.
        if (null != map.get("page_size")) {
            mapStr.put("page_size", (String) map.get("page_size"));
        } else {
            mapStr.put("page_size", "1");
        }
        if (null != map.get("page_no")) {
            mapStr.put("page_no", (String) map.get("page_no"));
        } else {
            mapStr.put("page_no", "1");
        }

        String data = null;
        try {
            data = HttpClientUtil.doGet(url, mapStr);
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.returnResultsMap.codeurl" + url + "mapStr" + JsonUtil.buildNormalBinder().toJson(mapStr), "data" + data + "startTime" + (System.currentTimeMillis() - startTime));
            Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(returnResultsMap)) {
                logger.error(SYS_CODE + ".queryPlatformGoodsSearch.returnResultsMap" + JsonUtil.buildNormalBinder().toJson(mapStr), data);
                return null;
            }
            Object code = returnResultsMap.get("status");
            long code1 = Long.parseLong(code.toString());
            if (code1 > 0) {
                // The reply is expected to hold data.result as a list of row maps. Each row's
                // item_id is passed as num_iid to the detail call.
                Map<String, Object> data1 = (Map<String, Object>) returnResultsMap.get("data");
                List<Map<String, Object>> data2 = (List<Map<String, Object>>) data1.get("result");
                for (Map<String, Object> data3 : data2) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("shop_code", data3.get("shop_code"));
                    map1.put("num_iid", data3.get("item_id"));
                    // One extra HTTP request per row. The detail reply is parsed and stored under
                    // "data1" in that row, changing the reply map in place before it is serialized
                    // below.
                    String s = this.sendsdkTaobaoGoodsGet(tenantCode, map1);
                    Map<String, Object> returnResultsMap1 = JsonUtil.buildNonDefaultBinder().getJsonToMap(s, String.class, Object.class);
                    data3.put("data1", returnResultsMap1);

                }
                return JsonUtil.buildNonNullBinder().toJson(returnResultsMap);
            } else {
                logger.error(SYS_CODE + ".queryPlatformGoodsSearch.code1.url" + url, JsonUtil.buildNormalBinder().toJson(returnResultsMap));
                return null;

            }
        } catch (Exception E) {
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.url" + url, JsonUtil.buildNormalBinder().toJson(mapStr));
            logger.error(SYS_CODE + ".queryPlatformGoodsSearch.Exception", E);
            return null;
        }
    }

    /**
     * Refreshes local SKU supply from the order service's stock query. It returns "success"
     * whether or not any SKU matched.
     */
    @Override
    public String sendSaveSkuStockSearch(String tenantCode, String skus, String warehouseCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuNo", skus);

        // skus is passed as a single skuNo filter to the local SKU page query, together with the
        // tenant.
        List<RsSkuReDomain> rsSkuReDomains = this.querySkuPage(map);
        if (ListUtil.isNotEmpty(rsSkuReDomains)) {
            for (RsSkuReDomain rsSkuReDomain : rsSkuReDomains) {
                Map<String, Object> mapStr = new HashMap<String, Object>();
                mapStr.put("item_code", rsSkuReDomain.getSkuNo());
                mapStr.put("warehouse_code", warehouseCode);
                // The stock reply is parsed as JSON. The first entry of "stocks" supplies
                // salable_qty, converted to BigDecimal.
                String result = busOrderService.queryNewStock(mapStr);
                JSONObject jsonObject = JSON.parseObject(result);
                List<Map<String, Object>> stocks = (List<Map<String, Object>>) jsonObject.get("stocks");
                Integer total = (Integer) jsonObject.get("total");
                // When no stock entries come back, supply is written as zero rather than skipped.
                BigDecimal salableQty = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(stocks)) {
                    Map<String, Object> stock = stocks.get(0);
                    salableQty = TypeUtils.castToBigDecimal(stock.get("salable_qty"));
                }
                // Uses the tenant code stored on the SKU record instead of the method argument.
                this.sendUpdateSkuStockSearch(rsSkuReDomain.getTenantCode(), rsSkuReDomain.getSkuNo(), salableQty);
            }
        }

        return "success";
    }

    /**
     * Builds an EditSkuDomain for one SKU on channel "plat" with the given supply, then writes it
     * through the shared update path.
     */
    public void sendUpdateSkuStockSearch(String tenantCode, String skuNo, BigDecimal goodsSupplynum) {
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuNo(skuNo);
        editSkuDomain.setGoodsSupplynum(goodsSupplynum);
        editSkuDomain.setTenantCode(tenantCode);
        editSkuDomain.setChannelCode("plat");
        this.updateStockRsSkuDomain(editSkuDomain);
    }

    /**
     * Sends the filter map as JSON under "map" to "rs.sku.querySkuOnePage". It returns the list
     * only when it has entries, and null otherwise, including for a null map, so callers never
     * receive an empty list.
     */
    public List<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".querySkuPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        QueryResult<RsSkuReDomain> queryResult = this.sendReSupObject("rs.sku.querySkuOnePage", paramMap, RsSkuReDomain.class);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            return queryResult.getList();
        }
        return null;
    }

    /**
     * Reads one tenant setting. Any blank argument returns null without a lookup.
     */
    protected String getdd(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The field key joins its parts with hyphens. For example, tenant "T1" with type and code
        // "omsUrl" reads field "T1-omsUrl-omsUrl" from the "DdFalgSetting-key" map.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * The Java literal holds two backslash characters, which as a regex match one literal
     * backslash. Every backslash is removed, so {\"a\":1} becomes {"a":1}.
     */
    public static String removeBackslashes(String input) {
        String regex = "\\\\";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("");
    }

    /**
     * Manual check that sends a fixed parameter set to a fixed OMS URL. It prints the elapsed
     * milliseconds and then the body with backslashes removed.
     */
    public static void main(String[] args) {
        String data1 = "{\n" +
                "\t\"app_sign\": \"\",\n" +
                "\t\"app_key\": \"YOUR_APP_KEY\",\n" +
                "\t\"method\": \"oms.SdkTaobaoGoodsGet\",\n" +
                "\t\"shop_code\": \"CS01\",\n" +
                "\t\"page_no\": \"1\",\n" +
                "\t\"timestamp\": \"2024-12-03 13:37:44\",\n" +
                "\t\"num_iid\": \"550966068666\"\n" +
                "}";
        // The sample JSON becomes a flat string map, used directly as the query parameters for
        // doGet.
        Map<String, String> mapStr = JsonUtil.buildNonDefaultBinder().getJsonToMap(data1, String.class, String.class);


        Long startTime = System.currentTimeMillis();
        String url = "http://omsdev.example:9112/oms/webservice.php?method=Platform.GoodsSearch";
        String data = null;
        data = HttpClientUtil.doGet(url, mapStr);
        String s = removeBackslashes(data);

        System.out.println(System.currentTimeMillis() - startTime + "=============");

        System.out.println(s);


    }
}
