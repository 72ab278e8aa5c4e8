/*
 * Copies master data from an external source into internal services. Each public sync method posts
 * a JSON request, through webUtilRequest except in orgToWarehouse, and turns the response's "data"
 * array into a list of maps. For each record it usually looks up an existing internal id by a
 * source code, builds a domain object and writes it through internalInvoke. Most syncs collect
 * records in a list that is sent and cleared at 100 items or at the last record; the others send
 * per record or in one call after the loop. Most lookup helpers serialize a filter map to JSON
 * under the key "map", run a page query and take the first row of the parsed QueryResult. Some
 * syncs read what others wrote: updateGoodsNum asks for stock of stored warehouses,
 * updateGoodsPrice finds channels through the userinfoSort that getStoreToDepart sets, and
 * getDepartInfo ends by linking users to their parents.
 */
package com.talvibex.laser.service.ext.channel.dms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.dms.DmsAddress;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.dms.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.DisDpriceDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.UmAddressDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.UmQualityQtypeDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.UmUserDomainBean;
import com.talvibex.laser.service.ext.channel.dms.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.channel.dms.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.ext.channel.dms.enums.ResultEnums;
import com.talvibex.laser.service.ext.channel.dms.service.BasicInfoService;
import com.talvibex.laser.service.ext.channel.dms.utils.BuildParamUtils;
import com.talvibex.laser.service.exdate.utils.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 描述： 数据库基础信息
 */
public class BasicInfoServiceImpl extends BaseServiceImpl implements BasicInfoService {

    /**
     * Prefix for log tags and for the messages of the ApiExceptions thrown here; a method name is
     * appended to it, as in SYS_CODE + ".webUtilRequest".
     */
    private static final String SYS_CODE = "service.adapter.dms.BasicInfoServiceImpl";

    /**
     * 描述 存量数据初始化同步：销售目标库存
     *
     * @throws ApiException
     */
    @Override
    public String getWarehouseInfo(String userinfoCode, String tenantCode) throws ApiException {
        // Each source endpoint is called with the fixed time filter from getTimeMap, so every run
        // fetches all records changed since that moment rather than only those since the previous
        // run.
        String url = "/rest/gateway/masterdata/getinventory";
        // The request body holds only the last_update_date key from getTimeMap.
        Map<String, Object> sendMap = getTimeMap();
        // webUtilRequest returns the whole response object, and a network failure surfaces as
        // ApiException before any warehouse is written. Unlike most other syncs, this one does not
        // check returncode, so it goes on to read "data" whatever the source reported.
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        Object data = ResultMap.get("data");
        // The data value is serialized back to JSON and parsed as a list of maps, giving each
        // record as a Map of column name to value. A source array of three objects becomes a list
        // of three maps keyed by names such as INVENTORY_NUM.
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        logger.error("jsonToList is" + jsonToList);
        // An empty list is only logged. The loop then makes no pass and no batch call, and the
        // method still returns "update success".
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("jsonToList is null" + ResultMap);
        }
        // Holds the current batch, at most 100 domain objects between sends.
        List<WhWarehouseDomain> WhWarehouseDomainList = new ArrayList<>();
        // Records are pushed downstream in batches: the list is sent and cleared when it reaches
        // 100 items or when the current record is the last one. With 250 records this makes three
        // calls, of 100, 100 and 50.
        for (Map<String, Object> paramsMap : jsonToList) {
            // A result of -1 means no warehouse with this code exists yet. The id is then left
            // unset, so the batch call treats the record as new rather than as an update.
            int warehouseId = getWarehouseId(paramsMap);
            logger.error("warehouseId is" + warehouseId);
            // buildWhParam sets fixed tenant and member codes rather than the arguments passed
            // here. They are the same codes getWarehouseId filters by, so the id found and the
            // record saved refer to the same tenant and member.
            WhWarehouseDomain whWarehouseDomain = buildWhParam(paramsMap, tenantCode, userinfoCode);
            // An empty record map makes getWarehouseId return 0, not -1. That case therefore
            // passes this check, and the domain is sent with id 0.
            if (warehouseId != -1) {
                whWarehouseDomain.setWarehouseId(warehouseId);
            }
            WhWarehouseDomainList.add(whWarehouseDomain);
            // The last-record check compares against indexOf. It matches the current record only
            // when no earlier record in the list is equal to it.
            if (WhWarehouseDomainList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                logger.error("调用Apirouter");
                Map<String, Object> warehouseMap = new HashMap<>();
                warehouseMap.put("whWarehouseDomainList", JsonUtil.buildNormalBinder().toJson(WhWarehouseDomainList));
                logger.error("warehouseMap=======》" + warehouseMap);
                // The domain list is sent as a JSON string under the key the batch service reads,
                // not as an object.
                internalInvoke("wh.warehouse.updateOrSaveWarehouseBath", warehouseMap);
                // The list is cleared after sending so the next batch starts empty. The same list
                // object is reused for every batch.
                WhWarehouseDomainList.clear();
            }
        }
        // The strings returned by the batch calls are not read. The method returns this text
        // whenever no exception was thrown, including when zero records arrived.
        return "update success";
    }

    /**
     * 描述：构建仓库信息
     *
     * @param paramsMap webUtil请求后参数
     */
    public WhWarehouseDomain buildWhParam(Map paramsMap, String tenantCode, String userinfoCode) {
        // Only code, name, tenant and member code are set; every other warehouse field keeps its
        // default. String.valueOf turns a missing key into the text "null", so a record with no
        // INVENTORY_NAME is saved with the name "null".
        WhWarehouseDomain whWarehouseDomain = new WhWarehouseDomain();
        Map<String, Object> warehouseMap = new HashMap<>();
        whWarehouseDomain.setWarehouseCode(String.valueOf(paramsMap.get("INVENTORY_NUM")));
        whWarehouseDomain.setWarehouseName(String.valueOf(paramsMap.get("INVENTORY_NAME")));
        // These two codes must match the filter in getWarehouseId. Otherwise the lookup would not
        // find the rows saved here, and each run would insert them again.
        whWarehouseDomain.setTenantCode("123321123");
        whWarehouseDomain.setMemberCode("123");
        return whWarehouseDomain;
    }

    /**
     * 描述：根据仓库编码查询仓库ID
     */
    public int getWarehouseId(Map<String, Object> map) throws ApiException {
        // A null or empty map returns 0 without a query. The caller compares only against -1, so 0
        // is treated as a found id.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + "checkWarehouseInfo", "map is null");
            return 0;
        }
        Map<String, Object> checkMap = new HashMap<>();
        // The lookup key is the same INVENTORY_NUM value that buildWhParam writes as
        // warehouseCode, so that code is what ties a source record to a stored warehouse.
        checkMap.put("warehouseCode", String.valueOf(map.get("INVENTORY_NUM")));
        checkMap.put("tenantCode", "123321123");
        checkMap.put("memberCode", "123");
        Map<String, Object> invokeMap = new HashMap<>();
        // The non-null binder drops null entries from the JSON, so absent fields do not become
        // query filters.
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(checkMap));
        // getWarehouseByCode answers with one warehouse as JSON rather than a page, and it is
        // parsed straight into a single domain object below.
        String invokeStr = internalInvoke("wh.warehouse.getWarehouseByCode", invokeMap);
        WhWarehouseDomain whWarehouseDomain = (WhWarehouseDomain) JsonUtil.buildNormalBinder().getJsonToObject(invokeStr, WhWarehouseDomain.class);
        if (whWarehouseDomain == null) {
            return -1;
        }
        // The stored id of the matching warehouse. getWarehouseInfo puts it on the domain so that
        // the batch call updates that row.
        return whWarehouseDomain.getWarehouseId();
    }

    /**
     * 描述 存量数据初始化同步：总部发货地址
     *
     * @throws ApiException
     */
    @Override
    public String getIssuingAddress(Map<String, Object> map) throws ApiException {
        // This endpoint is called with no body, so no time filter applies here.
        Map<String, Object> ResultMap = webUtilRequest("/rest/gateway/masterdata/getoutbilladdress", null);
        // returncode is cast to String, so the source must send it as a JSON string; "0" is the
        // only value treated as success.
        String returncode = (String) ResultMap.get("returncode");
        // A returncode other than "0" from the source aborts the whole sync before any data is
        // written.
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = ResultMap.get("data");
        // The same JSON round trip as in getWarehouseInfo turns data into a list with one map per
        // address record.
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        List<WhWarehouseDomain> WhWarehouseDomainList = new ArrayList<>();
        logger.error("ResultMap is" + ResultMap);
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("jsonToList is null" + ResultMap);
        }
        // One map is reused for every batch. Its "whWarehouseDomainList" entry is overwritten each
        // time.
        Map<String, Object> warehouseMap = new HashMap<>();
        // With 230 address records the sends happen after the 100th, the 200th and the 230th
        // record. Each send first replaces the list stored under the same key in warehouseMap.
        for (Map<String, Object> paramsMap : jsonToList) {
            // No user or tenant codes are passed, so the lookup filters only by member code "-1"
            // and the address id.
            int warehouseId = getIssuingAddressId(paramsMap, null, null);
            // Each address becomes a warehouse row with takeType "address" and member code "-1".
            // getIssuingAddressId filters by that member code, so lookup and save address the same
            // set of rows.
            WhWarehouseDomain whWarehouseDomain = buildWaAddrParam(paramsMap, map);
            // The id is written whatever it is, so a new address carries 0, the not-found value of
            // getIssuingAddressId.
            whWarehouseDomain.setWarehouseId(warehouseId);
            WhWarehouseDomainList.add(whWarehouseDomain);
            logger.error("flag is" + (jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)));
            if (WhWarehouseDomainList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                warehouseMap.put("whWarehouseDomainList", JsonUtil.buildNormalBinder().toJson(WhWarehouseDomainList));
                logger.error("whWarehouseDomainList is" + WhWarehouseDomainList);
                internalInvoke("wh.warehouse.updateOrSaveWarehouseBath", warehouseMap);
                WhWarehouseDomainList.clear();
            }
        }
        return "update success";
    }

    /**
     * 描述：构建发货地址信息
     *
     * @param paramsMap webUtil请求后参数   map csi参数
     */
    public WhWarehouseDomain buildWaAddrParam(Map paramsMap, Map map) {
        WhWarehouseDomain whWarehouseDomain = new WhWarehouseDomain();
        Map<String, Object> warehouseMap = new HashMap<>();
        // The name comes from COMMENTS and the code from SO_OUT_BILL_ADDRESS_ID, the same value
        // getIssuingAddressId searches by as warehouseCode.
        whWarehouseDomain.setWarehouseName(String.valueOf(paramsMap.get("COMMENTS")));
        whWarehouseDomain.setWarehouseCode(String.valueOf(paramsMap.get("SO_OUT_BILL_ADDRESS_ID")));
        whWarehouseDomain.setAreaCode("SO_OUT_BILL_ADDRESS_NUM");
        // buildWhParam leaves takeType unset, so this value separates address rows from the
        // inventory warehouse rows stored through the same batch service.
        whWarehouseDomain.setTakeType("address");
        whWarehouseDomain.setTenantCode("123321123");
        whWarehouseDomain.setMemberCode("-1");
        return whWarehouseDomain;
    }

    /**
     * 描述：查询发货地址ID
     */
    public int getIssuingAddressId(Map<String, Object> sendParamMap, String userinfoCode, String tenantCode) throws ApiException {
        // MapUtils.isEmpty is true for both null and an empty map, so either one returns before
        // any query.
        if (MapUtils.isEmpty(sendParamMap)) {
            logger.error(SYS_CODE + "checkIssuingAddress", "sendParamMap is null");
            // An empty input returns 0, which the caller writes into the warehouse id as it
            // stands.
            return 0;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("memberCode", "-1");
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        // The search key is SO_OUT_BILL_ADDRESS_ID, matching what buildWaAddrParam writes as
        // warehouseCode.
        paramMap.put("warehouseCode", String.valueOf(sendParamMap.get("SO_OUT_BILL_ADDRESS_ID")));
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        // A page query is used here, unlike getWarehouseId's single-object lookup, so the response
        // is a QueryResult whose list is converted below.
        String str = internalInvoke("wh.warehouse.queryWarehousePage", map);
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        // The page's list is serialized again and parsed as WhWarehouseDomain objects, so each row
        // can be read through the domain's getters.
        List<WhWarehouseDomain> whWarehouseDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, WhWarehouseDomain.class);
        // An empty result means the address is new, and 0 is returned as its id.
        if (ListUtil.isEmpty(whWarehouseDomainList)) {
            return 0;
        }
        // This takes the first match.
        WhWarehouseDomain whWarehouseDomain = whWarehouseDomainList.get(0);
        return whWarehouseDomain.getWarehouseId();
    }

    /**
     * 描述 存量数据初始化同步：供应商
     *
     * @throws ApiException
     */
    @Override
    public String getSupplierInfo(Map<String, Object> map) throws ApiException {
        // Batch of at most 100 supplier records, cleared after each send.
        List<UmUserinfoDomainBean> UserinfoList = new ArrayList<>();
        String addrApiCode = "um.user.saveOrUpdateUserinfoBatches";
        String url = "/rest/gateway/masterdata/getvendors";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> resultMap = webUtilRequest(url, sendMap);
        // A returncode other than "0" stops the sync and returns the code of ResultEnums.error.
        String returncode = (String) resultMap.get("returncode");
        logger.error("resultMap" + resultMap);
        if (!returncode.equals("0")) {
            return ResultEnums.error.getCode();
        }
        Object data = resultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        logger.error("jsonToList is" + jsonToList);
        // The empty case is only logged; the loop below then makes no call.
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("jsonToList" + resultMap);
        }
        for (Map<String, Object> paramsMap : jsonToList) {
            // The supplier is matched by VENDOR_NUM against userCode. A result of 0 means no
            // existing user info was found.
            int supplierId = getSupplierId(String.valueOf(paramsMap.get("VENDOR_NUM")), paramsMap);
            logger.error("setUserinfoId" + supplierId);
            // buildUser returns null when the record or the caller's map is empty. This sync
            // therefore needs a non-empty map argument, even though buildUser reads no value from
            // it.
            UmUserinfoDomainBean umUserinfoDomainBean = buildUser(paramsMap, map);
            // The id is set even when it is 0, so new suppliers are sent with 0 and existing ones
            // with their stored id.
            umUserinfoDomainBean.setUserinfoId(supplierId);
            UserinfoList.add(umUserinfoDomainBean);
            // Uses the same batching rule as the warehouse sync: a send at 100 records or at the
            // record whose indexOf is the last index, after which the list is emptied.
            if (UserinfoList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                Map<String, Object> userinfoMap = new HashMap<>();
                userinfoMap.put("umUserinfoDomainBeanList", JsonUtil.buildNormalBinder().toJson(UserinfoList));
                logger.error("Map------", userinfoMap);
                internalInvoke("um.user.saveOrUpdateUserinfoBatches", userinfoMap);
                UserinfoList.clear();
            }
        }
        return "update success";
    }

    /**
     * 描述：创建用户信息
     */
    public UmUserinfoDomainBean buildUser(Map paramsMap, Map map) {
        if (MapUtils.isEmpty(paramsMap)) {
            return null;
        }
        if (MapUtils.isEmpty(map)) {
            return null;
        }
        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        // CUSTOMER_NAME becomes the company name, VENDOR_NUM the code and VENDOR_NAME the user
        // name; a missing key becomes the text "null".
        umUserinfoDomainBean.setUserinfoCompname(String.valueOf(paramsMap.get("CUSTOMER_NAME")));
        umUserinfoDomainBean.setUserinfoCode(String.valueOf(paramsMap.get("VENDOR_NUM")));
        umUserinfoDomainBean.setUserName(String.valueOf(paramsMap.get("VENDOR_NAME")));
        // Every record built here is labelled with the quality type name "supplier".
        umUserinfoDomainBean.setQualityQtypeName("supplier");
        // Integer.parseInt throws NumberFormatException if MAIN_FLAG is missing ("null") or not a
        // number.
        umUserinfoDomainBean.setCompanyType(Integer.parseInt(String.valueOf(paramsMap.get("MAIN_FLAG"))));
        // The tenant code is fixed; nothing from the record or the map sets it.
        umUserinfoDomainBean.setTenantCode("123321123");
        return umUserinfoDomainBean;
    }

    /**
     * 描述：查询供货厂家ID
     */
    public int getSupplierId(String vendor_num, Map paramsMap) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        // The only filter is userCode equal to VENDOR_NUM; no tenant code is added to the query.
        paramMap.put("userCode", vendor_num);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String str = internalInvoke("um.user.queryUserinfoPage", map);
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        // An empty page means the supplier is new, and 0 is returned as its id.
        if (ListUtil.isEmpty(jsonToObject.getList())) {
            return 0;
        }
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, UmUserinfoDomainBean.class);
        // When several user infos share the code, the first row of the page supplies the id.
        UmUserinfoDomainBean umUserinfoDomainBean = umUserinfoDomainBeanList.get(0);
        return umUserinfoDomainBean.getUserinfoId();
    }

    /**
     * 描述 存量数据初始化同步：商品
     *
     * @throws ApiException
     */
    @Override
    public String getGoodsInfo(Map<String, Object> map) throws ApiException {
        logger.error("ok");
        String url = "/rest/gateway/masterdata/getgditems";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        String returncode = (String) ResultMap.get("returncode");
        // A returncode other than "0" ends the sync with "error" before any goods are read.
        if (!returncode.equals("0")) {
            return "error";
        }
        Map<String, Object> commodityMap = new HashMap<>();
        Object data = ResultMap.get("data");
        // Gives one map per goods record, by the same JSON round trip as the other syncs.
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        // Unlike the other syncs, goods are sent one record per call, not in batches of 100.
        for (Map<String, Object> paramsMap : jsonToList) {
            // The goods are matched by SINGLE_BAR_CODE as goodsNo. A result of 0 leaves the goods
            // id unset.
            int goodsInfoId = getGoodsInfoId(String.valueOf(paramsMap.get("SINGLE_BAR_CODE")), paramsMap);
            // BuildParamUtils.buildSaveGoodsParam turns the record and the caller's map into the
            // goods domain. The brand, class tree and id set below are added on top of it.
            RsResourceGoodsDomain rsResourceGoodsDomain = BuildParamUtils.buildSaveGoodsParam(paramsMap, map);
            // The brand code is looked up from BRAND_NUM and may be null when no brand matches.
            String brandCode = getBrandCode(String.valueOf(paramsMap.get("BRAND_NUM")), null);
            rsResourceGoodsDomain.setBrandCode(brandCode);
            // Reading the class tree map assumes checkClasstree returned a map for this
            // CATEGORY_NUM.
            Map<String, Object> classtreeMap = checkClasstree(String.valueOf(paramsMap.get("CATEGORY_NUM")), paramsMap);
            // String.valueOf writes the text "null" when the class tree map has no classtreeCode
            // key.
            rsResourceGoodsDomain.setClasstreeCode(String.valueOf(classtreeMap.get("classtreeCode")));
            rsResourceGoodsDomain.setClasstreeName(String.valueOf(classtreeMap.get("classtreeName")));
            // Only a found goods id is written. A result of 0 leaves the id at whatever
            // buildSaveGoodsParam gave it.
            if (goodsInfoId != 0) {
                rsResourceGoodsDomain.setGoodsId(goodsInfoId);
            }
            // The same map is reused, and this key is overwritten for each record.
            commodityMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
            logger.error("commodityMap is" + commodityMap);
            // Each record makes at least three internal calls before this save: the goods lookup,
            // the brand lookup and the class tree query, plus a save and a second query when the
            // class tree is missing.
            internalInvoke("rs.resourceGoods.saveOrUpdateGoodsBatch", commodityMap);
        }
        // Returns the ResultEnums.success code after the last record; the save responses are not
        // checked.
        return ResultEnums.success.getCode();
    }

    /**
     * 描述：根据分类编码查询商品分类，不存在则先保存
     */
    public Map<String, Object> checkClasstree(String category_num, Map paramsMap) throws ApiException {
        // String.valueOf of a missing CATEGORY_NUM is the text "null", which is not empty. Such a
        // record still goes on to query, and possibly save, a class tree.
        if (StringUtils.isEmpty(category_num) || MapUtils.isEmpty(paramsMap)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("classtreeEocode", category_num);
        // Class trees are looked up under this fixed tenant code, whatever the record holds.
        map.put("tenantCode", "2020062200000054");
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String classtreeStr = internalInvoke("rs.rsClasstree.queryClasstreePage", sendMap);
        // The page is parsed as an untyped QueryResult, and its list is converted to RsClasstree
        // objects only when it is not empty.
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, QueryResult.class);
        String listStr = JsonUtil.buildNormalBinder().toJson(queryResult.getList());
        logger.error("listStr is " + StringUtils.isEmpty(listStr));
        if (ListUtil.isEmpty(queryResult.getList())) {
            // This relies on saveSpec creating a class tree that the next query can find. Each
            // miss leads to another save followed by another query.
            Map<String, Object> map1 = saveSpec(paramsMap);
            return map1;
        }
        List<RsClasstree> rsClasstreeList = (List) JsonUtil.buildNormalBinder().getJsonToList(listStr, RsClasstree.class);
        // Only the first element is used; the loop returns on its first pass.
        for (RsClasstree rsClasstree : rsClasstreeList) {
            Map<String, Object> specMap = new HashMap<>();
            specMap.put("classtreeCode", rsClasstree.getClasstreeCode());
            specMap.put("classtreeName", rsClasstree.getClasstreeName());
            return specMap;
        }
        // Reached only when the page list was non-empty but parsed to an empty RsClasstree list.
        return null;
    }

    /**
     * 描述：保存商品分类
     */
    public Map<String, Object> saveSpec(Map paramsMap) throws ApiException {
        if (MapUtils.isEmpty(paramsMap)) {
            return null;
        }
        // BuildParamUtils.buildSaveGoodsClass produces the whole invoke map for saveClasstree from
        // the record.
        Map<String, Object> map = BuildParamUtils.buildSaveGoodsClass(paramsMap);
        internalInvoke("rs.rsClasstree.saveClasstree", map);
        // The saved class tree is read back through checkClasstree with the same CATEGORY_NUM.
        // That lookup's code-and-name map is what getGoodsInfo receives.
        Map<String, Object> map1 = checkClasstree(String.valueOf(paramsMap.get("CATEGORY_NUM")), paramsMap);
        return map1;
    }

    /**
     * 描述：获取品牌code
     */
    public String getBrandCode(String brandEcode, String tenantCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        // brandEocode holds the source BRAND_NUM, the same value makeRsBrandDomain stores, under
        // the same fixed tenant.
        paramsMap.put("brandEocode", brandEcode);
        paramsMap.put("tenantCode", "2020062200000054");
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // getQueryResutl runs the page query and returns the rows already typed as RsBrand.
        QueryResult<RsBrand> queryResutl = getQueryResutl("rs.brand.queryBrandPage", invokeMap, RsBrand.class);
        List<RsBrand> brandList = queryResutl.getList();
        if (ListUtil.isEmpty(brandList)) {
            return null;
        }
        // The first brand on the page supplies the code. When none matched, getGoodsInfo stores
        // null as the brand code.
        return brandList.get(0).getBrandCode();
    }

    /**
     * 描述：查询商品ID
     */
    public int getGoodsInfoId(String item_no, Map paramsMap) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        // getGoodsInfo fills goodsNo from SINGLE_BAR_CODE; no tenant code is added to the filter.
        paramMap.put("goodsNo", item_no);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String str = internalInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        // An empty response or an empty page means the goods are new, and 0 is returned as their
        // id.
        if (StringUtils.isEmpty(str)) {
            return 0;
        }
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        if (ListUtil.isEmpty(jsonToObject.getList())) {
            return 0;
        }
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        List<RsResourceGoodsDomain> rsResourceGoodsDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, RsResourceGoodsDomain.class);
        // The first matching goods supplies the id.
        RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsDomainList.get(0);
        return rsResourceGoodsDomain.getGoodsId();
    }

    /**
     * 描述： 存量数据初始化同步：商品品牌（新增）
     *
     * @throws ApiException
     */
    @Override
    public String getGoodsBrandInfo(Map<String, Object> map) throws ApiException {
        // Current brand batch, emptied after each send.
        List<RsBrandDomain> rsBrandList = new ArrayList<>();
        // One map is reused for every brand batch, and its single key is overwritten before each
        // invoke.
        Map<String, Object> warehouseMap = new HashMap<>();
        String url = "/rest/gateway/masterdata/getitembrand";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> resultMap = webUtilRequest(url, sendMap);
        String returncode = (String) resultMap.get("returncode");
        // A returncode other than "0" ends the sync with "error".
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = resultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        logger.error("jsonToList is" + jsonToList);
        if (ListUtil.isEmpty(jsonToList)) {
            // An empty source list ends the sync with null and no downstream call.
            logger.error("jsonToList is null", resultMap);
            return null;
        }
        for (Map<String, Object> paramsMap : jsonToList) {
            // A null brand id means the brand is new. It is then saved without an id instead of
            // being updated.
            Integer brandId = getBrand(paramsMap);
            // The brand domain carries BRAND_NAME, BRAND_NUM and fixed tenant and member codes,
            // matching the filter getBrand searches with.
            RsBrandDomain rsBrandDomain = makeRsBrandDomain(paramsMap);
            if (brandId != null) {
                rsBrandDomain.setBrandId(brandId);
            }
            rsBrandList.add(rsBrandDomain);
            logger.error("flag is" + (jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)));
            // With 150 brands, the first send holds records 1 to 100 and the second records 101 to
            // 150.
            if (rsBrandList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                warehouseMap.put("rsBrandDomainList", JsonUtil.buildNormalBinder().toJson(rsBrandList));
                logger.error("warehouseMap is" + warehouseMap);
                internalInvoke("rs.brand.saveOrUpdateBrandBatch", warehouseMap);
                rsBrandList.clear();
            }
        }
        // Returns null both after a full run and when the source list is empty.
        return null;
    }

    /**
     * 描述：获取品牌
     */
    public Integer getBrand(Map<String, Object> map) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> invokeSendmap = new HashMap<>();
        // The brand is matched by BRAND_NUM as brandEocode under fixed tenant and member codes,
        // the same three values makeRsBrandDomain writes.
        paramMap.put("brandEocode", String.valueOf(map.get("BRAND_NUM")));
        paramMap.put("tenantCode", "2020062200000054");
        paramMap.put("memberCode", "20000210359794");
        invokeSendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<RsBrand> brandQueryResult = getQueryResutl("rs.brand.queryBrandPage", invokeSendmap, RsBrand.class);
        // A null page and an empty list both mean the brand is new, and null is returned.
        if (null == brandQueryResult || ListUtil.isEmpty(brandQueryResult.getList())) {
            logger.error(SYS_CODE + ".getBrand.", invokeSendmap + "=:=" + map);
            return null;
        }
        // Only the first row is used; a null row is handled separately below.
        RsBrand rsBrand = brandQueryResult.getList().get(0);
        if (null == rsBrand) {
            logger.error(SYS_CODE + ".getBrand.rsBrand.", invokeSendmap + "=:=" + map);
            return null;
        }
        return rsBrand.getBrandId();
    }

    /**
     * 描述：创建品牌对象
     */
    private RsBrandDomain makeRsBrandDomain(Map<String, Object> map) {
        RsBrandDomain rsBrandDomain = new RsBrandDomain();
        rsBrandDomain.setBrandName(String.valueOf(map.get("BRAND_NAME")));
        rsBrandDomain.setTenantCode("2020062200000054");
        rsBrandDomain.setMemberCode(String.valueOf(map.get("userinfoCode")));
        rsBrandDomain.setMemberCode("20000210359794");
        // brandEocode keeps the source BRAND_NUM, the key that getBrand and getBrandCode search
        // by.
        rsBrandDomain.setBrandEocode(String.valueOf(map.get("BRAND_NUM")));
        return rsBrandDomain;
    }

    /**
     * 描述 存量数据初始化同步：dms_store（门店）
     *
     * @throws ApiException
     */

    @Override
    public String getStoreInfo(Map<String, Object> map) throws ApiException {
        String userApiCode = "um.user.saveOrUpdateUserinfoBatches";
        String url = "/rest/gateway/masterdata/getstore";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        String returncode = (String) ResultMap.get("returncode");
        // A returncode other than "0" ends the store sync with "error" before anything is written.
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = ResultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        logger.error("jsonToList is" + jsonToList);
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("jsonToList is null", ResultMap);
        }
        // Stores and their addresses are kept in two parallel lists, filled in the same order with
        // one entry each per source record.
        List<UmUserDomainBean> storeList = new ArrayList<>();
        List<UmAddressDomain> addrList = new ArrayList<>();
        for (Map<String, Object> paramsMap : jsonToList) {
            // The returned id is discarded, so store records are always sent without an id.
            getStoreInfoId(String.valueOf(paramsMap.get("CUSTOMER_NUM")), paramsMap);
            // BuildParamUtils builds both the store user and its address from the same record and
            // caller map.
            UmUserDomainBean umUserDomainBean = BuildParamUtils.buildStoreMap(paramsMap, map);
            UmAddressDomain umAddressDomain = BuildParamUtils.buildSaveUserAddrParam(paramsMap, map);
            storeList.add(umUserDomainBean);
            addrList.add(umAddressDomain);
            // Only storeList's size is tested. addrList always has the same size, because both
            // lists grow together and are cleared together.
            if (storeList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                Map<String, Object> warehouseMap = new HashMap<>();
                warehouseMap.put("umUserDomainBeanList", JsonUtil.buildNormalBinder().toJson(storeList));
                logger.error("warehouseMap+++++++++", warehouseMap);
                // Stores are sent first, through sendSaveOrUpdateUserinfoBatch.
                String s = internalInvoke("um.user.sendSaveOrUpdateUserinfoBatch", warehouseMap);
                Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(s, String.class, Object.class);
                Map<String, Object> addrMap = new HashMap<>();
                addrMap.put("umAddressDomainList", JsonUtil.buildNormalBinder().toJson(addrList));
                // Addresses are saved in the same batch step as their stores, and only after the
                // store call returns. This keeps the two lists the same length and order.
                internalInvoke("um.address.saveOrUpdateBatchAddress", addrMap);
                storeList.clear();
                addrList.clear();
            }
        }
        // Returns null whether or not any store was processed.
        return null;
    }

    /**
     * 描述：查询门店ID
     */
    public int getStoreInfoId(String customer_num, Map paramsMap) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        // Stores are found by quality type name "store" and userinfoOcode equal to CUSTOMER_NUM.
        paramMap.put("qualityQtypeName", "store");
        paramMap.put("userinfoOcode", customer_num);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String str = internalInvoke("um.user.queryUserinfoPage", map);
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        if (ListUtil.isEmpty(jsonToObject.getList())) {
            return 0;
        }
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, UmUserinfoDomainBean.class);
        // The first matching user info supplies the id.
        UmUserinfoDomainBean umUserinfoDomainBean = umUserinfoDomainBeanList.get(0);
        return umUserinfoDomainBean.getUserinfoId();
    }

    /**
     * 描述 存量数据初始化同步：dms_salesrepresentative (销售员)
     *
     * @throws ApiException
     */

    @Override
    public String getSalesRepresentativeInfo(Map<String, Object> map) throws ApiException {
        String url = "/rest/gateway/masterdata/getsalesperson";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        String returncode = (String) ResultMap.get("returncode");
        logger.error("ResultMap IS" + ResultMap);
        if (!returncode.equals("0")) {
            // Unlike the other syncs, a failure code from the source returns null here instead of
            // "error".
            return null;
        }
        Object data = ResultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        logger.error("jsonToList is" + jsonToList);
        // An empty salesperson list is logged and ends the sync with null.
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("jsonToList is null", data);
            return null;
        }
        List<OrgEmployeeDomain> empList = new ArrayList<>();
        for (Map<String, Object> paramsMap : jsonToList) {
            // The employee is looked up by SALESPERSON_NUM as employeeCode; see getSalesId.
            int salesId = getSalesId(String.valueOf(paramsMap.get("SALESPERSON_NUM")), paramsMap);
            // BuildParamUtils builds the employee from the record and the caller's map before the
            // department link and id are attached.
            OrgEmployeeDomain orgEmployeeDomain = BuildParamUtils.buildSaveSalesParamMap(paramsMap, map);
            // The department link is built from ORG_NUM and carries the salesperson's code and
            // name inside the employee record.
            OrgDepartempDomain orgDepartempDomain = sysDeparttemp(paramsMap);
            orgEmployeeDomain.setOrgDepartempDomain(orgDepartempDomain);
            // The id is written even when 0, which marks the employee as new downstream.
            orgEmployeeDomain.setEmployeeId(salesId);
            empList.add(orgEmployeeDomain);
            // Employees are sent in batches of 100 or at the last record, like the other list
            // syncs.
            if (empList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                logger.error("empList is" + empList);
                Map<String, Object> empMap = new HashMap<>();
                // The JSON list goes under the key orgEmployeeauDomainList for
                // saveOrUpdateEmpBatch.
                empMap.put("orgEmployeeauDomainList", JsonUtil.buildNormalBinder().toJson(empList));
                logger.error("empMap++++++++", empMap);
                internalInvoke("org.employee.saveOrUpdateEmpBatch", empMap);
                empList.clear();
            }
        }
        return null;
    }

    /**
     * 描述：查询销售员ID
     */
    public int getSalesId(String salesperson_num, Map paramsMap) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        // The only filter is employeeCode; no tenant code is sent.
        paramMap.put("employeeCode", salesperson_num);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String str = internalInvoke("org.employee.queryEmployeePage", map);
        // An empty response string and an empty page both return 0.
        if (StringUtils.isEmpty(str)) {
            return 0;
        }
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        if (ListUtil.isEmpty(jsonToObject.getList())) {
            return 0;
        }
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        List<OrgEmployeeDomain> orgEmployeeDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, OrgEmployeeDomain.class);
        OrgEmployeeDomain orgEmployeeDomain = orgEmployeeDomainList.get(0);
        return orgEmployeeDomain.getEmployeeId();
    }

    /**
     * 描述 存量数据初始化同步：dms_storetype（门店类型）
     *
     * @throws ApiException
     */
    @Override
    public String getStoreType(Map<String, Object> map) throws ApiException {
        Map<String, Object> ResultMap = webUtilRequest("/rest/gateway/masterdata/getstoretype", null);
        String returncode = (String) ResultMap.get("returncode");
        // A returncode other than "0" ends the sync with "error"; an empty list below ends it with
        // null.
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = ResultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        logger.error("josnToList is" + jsonToList);
        if (ListUtil.isEmpty(jsonToList)) {
            logger.error("jsonToList is null", data);
            return null;
        }
        List<UmQualityQtypeDomain> qualityList = new ArrayList<>();
        for (Map<String, Object> paramsMap : jsonToList) {
            // No existing id is looked up, so each store type is sent with only tenant, code and
            // name.
            UmQualityQtypeDomain umQualityQtypeDomain = new UmQualityQtypeDomain();
            // Store types are written under this fixed tenant code, which differs from the tenants
            // used by the other syncs.
            umQualityQtypeDomain.setTenantCode("20000000000000000000");
            // STORE_TYPE_NUM and STORE_TYPE_NAME fill the code and name; a missing key becomes the
            // text "null".
            umQualityQtypeDomain.setQualityQtypePcode(String.valueOf(paramsMap.get("STORE_TYPE_NUM")));
            umQualityQtypeDomain.setQualityQtypePname(String.valueOf(paramsMap.get("STORE_TYPE_NAME")));
            qualityList.add(umQualityQtypeDomain);
            // This logs the first element of the current batch, not the record just added.
            logger.error("qualityList is" + qualityList.get(0));
            if (qualityList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("umQualityQtypeDomainList", JsonUtil.buildNormalBinder().toJson(qualityList));
                logger.error("sendMap---------------", sendMap);
                // Sends up to 100 store types per call, with the final partial batch sent at the
                // last record.
                internalInvoke("um.qualityQtype.saveOrUpdateQualityQtypeBatch", sendMap);
                qualityList.clear();
            }
        }
        return null;
    }

    /**
     * 描述 存量数据初始化同步：dms_org（组织）
     *
     * @throws ApiException
     */

    @Override
    public String getDepartInfo(Map<String, Object> map) throws ApiException {
        // Companies and departments are saved in batches, but the user info behind each one is
        // saved on its own with saveUserinfo.
        String companyApiCode = "org.company.saveCompanyBatch";
        String userApiCode = "um.user.saveUserinfo";
        String departApiCode = "org.depart.saveDepartBatch";
        Map<String, Object> departMap = new HashMap<>();
        List<OrgDepartDomain> deprtList = new ArrayList<>();
        Map<String, Object> companyMap = new HashMap<>();
        String url = "/rest/gateway/masterdata/getorg";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        String returncode = (String) ResultMap.get("returncode");
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = ResultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        List<OrgCompanyDomain> orgList = new ArrayList<OrgCompanyDomain>();
        // Records with ORG_TYPE dt_hq or dt_bo become companies. Every other ORG_TYPE, including a
        // missing one read as "null", becomes a department.
        for (Map<String, Object> paramsMap2 : jsonToList) {
            if (String.valueOf(paramsMap2.get("ORG_TYPE")).equals("dt_hq") || String.valueOf(paramsMap2.get("ORG_TYPE")).equals("dt_bo")) {
                // checkUserinfo runs the updates itself when the organisation already exists. The
                // check therefore has side effects and must come before anything is built.
                String checkResult = checkUserinfo(paramsMap2);
                // "update" means checkUserinfo has already updated this organisation, so nothing
                // is created for it.
                if (checkResult.equals("update")) {
                    continue;
                }
                Map<String, Object> umMap = new HashMap<>();
                // The company is built first; its userinfoCode is filled only after the user info
                // save returns.
                OrgCompanyDomain orgCompanyDomain = BuildParamUtils.buildOrgCompanyParam(paramsMap2, map);
                // 获取用户信息
                UmUserinfoDomainBean umUserinfoDomainBean = getUmUserDomainBean(paramsMap2);
                // The organisation's user info is sent on its own, one call per new organisation.
                umMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                // The returned string is used as the user info code of the new company.
                String userinfoCode = internalInvoke(userApiCode, umMap);
                logger.error(SYS_CODE + "getDepartInfo", "userinfoCode is" + userinfoCode);
                // Links the company to the user info just saved, so the batch save below needs
                // that call to have finished first.
                orgCompanyDomain.setUserinfoCode(userinfoCode);
                logger.error(SYS_CODE + "getDepartInfo", "orgCompanyDomain is" + orgCompanyDomain);
                orgList.add(orgCompanyDomain);
            } else {
                //判断组织是否存在，若存在更新
                String checkResult = checkUserinfo(paramsMap2);
                if (checkResult.equals("update")) {
                    continue;
                }
                Map<String, Object> umMap = new HashMap<>();
                OrgDepartDomain orgDepartDomain = BuildParamUtils.buildSaveOrgDepartParam(paramsMap2, map);
                // ORG_NAME overwrites the department name after the builder runs.
                orgDepartDomain.setDepartName(String.valueOf(paramsMap2.get("ORG_NAME")));
                // 获取用户信息
                UmUserinfoDomainBean umUserinfoDomainBean = getUmUserDomainBean(paramsMap2);
                umMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                // As for companies, the returned string becomes the department's userinfoCode.
                String userinfoCode = internalInvoke(userApiCode, umMap);
                logger.error(SYS_CODE + "getDepartInfo", "userinfoCode is" + userinfoCode);
                orgDepartDomain.setUserinfoCode(userinfoCode);
                logger.error(SYS_CODE + "getDepartInfo", "orgCompanyDomain is" + orgDepartDomain);
                deprtList.add(orgDepartDomain);
            }
        }
        // Companies and departments are each saved in one call after the loop, not in batches of
        // 100. Empty lists are still sent.
        companyMap.put("orgCompanyDomainList", JsonUtil.buildNormalBinder().toJson(orgList));
        // Companies are saved before departments.
        internalInvoke(companyApiCode, companyMap);
        departMap.put("orgDepartDomainList", JsonUtil.buildNormalBinder().toJson(deprtList));
        internalInvoke(departApiCode, departMap);
        // Parent links are synced only after all companies and departments are saved, so new
        // parents can be found by the lookup.
        synUserSupAndSub();
        // Returns null after a run; "error" is returned only when the source reports a code other
        // than "0".
        return null;
    }

    /**
     * 描述：判断组织用户信息是否存在，存在则更新
     */
    public String checkUserinfo(Map<String, Object> paramsMap) {
        Map<String, Object> sendMap = new HashMap<>();
        // Existence is decided by user infos whose departCode equals the source ORG_ID under a
        // fixed tenant.
        sendMap.put("tenantCode", "123321123");
        sendMap.put("departCode", String.valueOf(paramsMap.get("ORG_ID")));
        Map<String, Object> invokeUserMap = new HashMap<>();
        invokeUserMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        String QueryResultStr = internalInvoke("um.user.queryUserinfoPage", invokeUserMap);
        logger.error("check QueryResultStr is " + QueryResultStr);
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = parseUserinfo(QueryResultStr);
        if (ListUtil.isEmpty(umUserinfoDomainBeanList)) {
            // No match means the organisation is new, and getDepartInfo then builds and saves it.
            return "save";
        }
        // Every matching user info is updated, and the company or department update runs once per
        // match. With two matching user infos, the company is queried and updated twice.
        for (UmUserinfoDomainBean umUserDomainBean : umUserinfoDomainBeanList) {
            Map<String, Object> updateUserMap = BuildParamUtils.buildUpdateOrgUserinfo(umUserDomainBean, paramsMap);
            internalInvoke("um.user.updateUserinfo", updateUserMap);
            // The same ORG_TYPE test as in getDepartInfo chooses between the company update and
            // the department update.
            if (String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_hq") || String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_bo")) {
                updateCompany(paramsMap);
            } else {
                updateDepart(paramsMap);
            }
        }
        return "update";
    }

    /**
     * 描述：更新组织
     */
    public void updateDepart(Map<String, Object> paramsMap) {
        Map<String, Object> sendMap = new HashMap<>();
        // Departments are matched by departShortcode equal to ORG_ID, with no tenant filter.
        sendMap.put("departShortcode", String.valueOf(paramsMap.get("ORG_ID")));
        Map<String, Object> invokeQueryMap = new HashMap<>();
        invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        String resultStr = internalInvoke("org.depart.queryDepartPage", invokeQueryMap);
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(resultStr, QueryResult.class);
        String departListStr = JsonUtil.buildNormalBinder().toJson(queryResult.getList());
        List<OrgDepartDomain> orgDepartDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(departListStr, OrgDepartDomain.class);
        // The empty check runs on the serialized list, after parsing has already happened.
        if (StringUtils.isEmpty(departListStr)) {
            return;
        }
        // Each matching department is updated from the same source record.
        for (OrgDepartDomain orgDepartDomain : orgDepartDomainList) {
            internalInvoke("org.depart.updateDepart", BuildParamUtils.buildUpdateOrgDepart(orgDepartDomain, paramsMap));
        }
    }

    /**
     * 描述： 更新公司
     */
    public void updateCompany(Map<String, Object> paramsMap) {
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("tenantCode", "123321123");
        // Companies are matched by companyCode equal to ORG_ID under a fixed tenant.
        sendMap.put("companyCode", String.valueOf(paramsMap.get("ORG_ID")));
        Map<String, Object> invokeQueryMap = new HashMap<>();
        invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        String resultStr = internalInvoke("org.company.queryCompanyPage", invokeQueryMap);
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(resultStr, QueryResult.class);
        String companyListStr = JsonUtil.buildNormalBinder().toJson(queryResult.getList());
        if (StringUtils.isEmpty(companyListStr)) {
            return;
        }
        List<OrgCompanyDomain> orgCompanyDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(companyListStr, OrgCompanyDomain.class);
        // Every matching company is updated, not only the first.
        for (OrgCompanyDomain orgCompanyDomain : orgCompanyDomainList) {
            internalInvoke("org.company.updateCompany", BuildParamUtils.buildUpdateOrgCompany(orgCompanyDomain, paramsMap));
        }
    }

    /**
     * 描述 存量数据初始化同步：dms_store->dms_org
     *
     * @throws ApiException
     */
    @Override
    public String getStoreToDepart(Map<String, Object> map) throws ApiException {
        String cutrelApiCode = "ct.custrel.saveOrUpdateCustrelbatch";
        Map<String, Object> cutrelEmpMap = new HashMap<>();
        String url = "/rest/gateway/masterdata/getstore_org";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        String returncode = (String) ResultMap.get("returncode");
        // A missing returncode ends the sync with null, before the "0" check.
        if (StringUtils.isEmpty(returncode)) {
            return null;
        }
        // A returncode other than "0" ends the sync with "error".
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = ResultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        List<CtCustrelDomain> storeList = new ArrayList<CtCustrelDomain>();
        for (Map<String, Object> paramsMap : jsonToList) {
            // 0 means no relation exists for CUSTOMER_NUM yet, and the id is then left unset.
            int ctId = getCtId(paramsMap);
            // BuildParamUtils.buildSaveStoreToDe builds the relation from the record alone;
            // department, company, tenant and name are set below.
            CtCustrelDomain ctCustrelDomain = BuildParamUtils.buildSaveStoreToDe(paramsMap);
            if (ctId != 0) {
                ctCustrelDomain.setCustrelId(ctId);
            }
            // Missing department or company codes come back as "-1" from synCtAndDepart and are
            // stored as they are.
            Map<String, String> resultMap = synCtAndDepart(String.valueOf(paramsMap.get("ORG_ID")));
            // synCtAndDepart finds the department by the record's ORG_ID as departShortcode.
            ctCustrelDomain.setDepartCode(String.valueOf(resultMap.get("departCode")));
            ctCustrelDomain.setCompanyCode(String.valueOf(resultMap.get("companyCode")));
            // The tenant code is fixed, the same one getCtId searches under.
            ctCustrelDomain.setTenantCode("2020062200000054");
            // 更新门店价格类型
            saveUserinfoSort(String.valueOf(paramsMap.get("CUSTOMER_NUM")), String.valueOf(paramsMap.get("PRICE_TYPE_NUM")), "123321123");
            // 获取门店名称
            String storeName = getStoreName(String.valueOf(paramsMap.get("CUSTOMER_NUM")));
            // The relation name is the store's company name from getStoreName, or "-1" when no
            // user info matches CUSTOMER_NUM.
            ctCustrelDomain.setCustrelName(storeName);
            // By this point each record has made at least four internal calls: getCtId,
            // synCtAndDepart, saveUserinfoSort and getStoreName, plus any user info updates.
            storeList.add(ctCustrelDomain);
            if (storeList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(paramsMap)) {
                // One map is reused for every batch, and its list entry is overwritten each time.
                cutrelEmpMap.put("ctCustrelDomainList", JsonUtil.buildNormalBinder().toJson(storeList));
                internalInvoke("ct.custrel.saveOrUpdateCustrelbatch", cutrelEmpMap);
                storeList.clear();
            }
        }
        return null;
    }

    /**
     * 描述：根据ID获取主键
     */
    public int getCtId(Map<String, Object> paramsMap) throws ApiException {
        Map<String, Object> sendMap = new HashMap<>();
        // Relations are matched by custrelUicode equal to CUSTOMER_NUM under the fixed tenant.
        sendMap.put("custrelUicode", String.valueOf(paramsMap.get("CUSTOMER_NUM")));
        sendMap.put("tenantCode", "2020062200000054");
        Map<String, Object> invokeQueryMap = new HashMap<>();
        invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        String ctStr = internalInvoke("ct.custrel.queryCustrelPage", invokeQueryMap);
        QueryResult ctQueryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(ctStr, QueryResult.class);
        String ctListStr = JsonUtil.buildNormalBinder().toJson(ctQueryResult.getList());
        if (ListUtil.isEmpty(ctQueryResult.getList())) {
            return 0;
        }
        List<CtCustrelDomain> ctList = (List) JsonUtil.buildNormalBinder().getJsonToList(ctListStr, CtCustrelDomain.class);
        CtCustrelDomain ctCustrelDomain = ctList.get(0);
        return ctCustrelDomain.getCustrelId();
    }

    /**
     * 描述 存量数据初始化同步：dms_org->dis_brand
     *
     * @throws ApiException
     */
    @Override
    public String getDepartForBrand(Map<String, Object> paramMap) throws ApiException {
        // This uses the same brand endpoint as getGoodsBrandInfo. Each brand record is added to
        // the goods scope of every channel in synbrand.
        String url = "/rest/gateway/masterdata/getitembrand";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        String returncode = (String) ResultMap.get("returncode");
        // A returncode other than "0" ends the sync with "error".
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = ResultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        for (Map<String, Object> paramsMap : jsonToList) {
            // For each brand record, synbrand makes one channel query, then a dgoods query and a
            // scope save for each channel found; nothing is batched.
            synbrand(paramsMap);
        }
        // Returns "ok" after the loop, whatever the scope saves returned.
        return "ok";
    }

    /**
     * 描述 存量数据初始化同步：商品价格变动
     */

    @Override
    public String updateGoodsPrice(Map<String, Object> map) throws ApiException {
        String url = "/rest/gateway/masterdata/getitempriceupdate";
        Map<String, Object> sendMap = getTimeMap();
        Map<String, Object> ResultMap = webUtilRequest(url, sendMap);
        String returncode = (String) ResultMap.get("returncode");
        // A returncode other than "0" ends the sync with "error".
        if (!returncode.equals("0")) {
            return "error";
        }
        Object data = ResultMap.get("data");
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        for (Map<String, Object> paramsMap : jsonToList) {
            // Channels are found through users whose userinfoSort equals the price type. Records
            // with no channel are skipped.
            List<DisChannel> disChannelList = getChannelCode(String.valueOf(paramsMap.get("PRICE_TYPE_NUM")));
            if (ListUtil.isEmpty(disChannelList)) {
                logger.error(SYS_CODE + "updateGoodsPrice", "disChannelList is null");
                continue;
            }
            // With a price type matched by two channels, the price is saved twice, once under each
            // channel code.
            for (DisChannel disChannel : disChannelList) {
                // A price is saved once per channel, and the item is then added to that channel's
                // goods scope.
                internalInvoke("dis.dprice.saveOrUpdateDpriceBatch", BuildParamUtils.buildSaveDpriceParam(paramsMap, disChannel.getChannelCode(), map));
                logger.error("======================memberName" + disChannel.getMemberName());
                // synDis receives ITEM_ID and the channel, and writes a goodsNo scope row for that
                // channel.
                synDis(disChannel, String.valueOf(paramsMap.get("ITEM_ID")));
            }
        }
        // Returns null after all records; skipped records are only logged.
        return null;
    }

    /**
     * 描述：根据价格类型获取渠道
     */
    public List<DisChannel> getChannelCode(String priceNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "2020062200000054");
        // Users are selected by userinfoSort equal to the price type, the value getStoreToDepart
        // writes through saveUserinfoSort.
        map.put("userinfoSort", priceNum);
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String QueryResultStr = internalInvoke("um.user.queryUserinfoPage", sendMap);
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = parseUserinfo(QueryResultStr);
        // The list stays empty when no user matches.
        List<DisChannel> disChannelList = new ArrayList<>();
        // For each such user, channels whose memberCode is that user's userinfoCode are added. Two
        // users with one channel each give a list of two.
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
            Map<String, Object> disChannelMap = new HashMap<>();
            disChannelMap.put("tenantCode", "2020062200000054");
            disChannelMap.put("memberCode", userinfoCode);
            Map<String, Object> invokeMap = new HashMap<>();
            invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(disChannelMap));
            String disChannelStr = internalInvoke("dis.channel.queryChannelPage", invokeMap);
            QueryResult disChannelQueryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disChannelStr, QueryResult.class);
            String disChannelQueryListStr = JsonUtil.buildNormalBinder().toJson(disChannelQueryResult.getList());
            if (StringUtils.isEmpty(disChannelQueryListStr)) {
                return null;
            }
            disChannelList.addAll((List) JsonUtil.buildNormalBinder().getJsonToList(disChannelQueryListStr, DisChannel.class));
            logger.error("disChannelList is" + disChannelList);
        }
        return disChannelList;
    }

    /**
     * 描述：检查价格是否存在
     */
    public String checkPrice(Map<String, Object> paramsMap) {
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("dpriceOcodes", String.valueOf(paramsMap.get("PRICE_TYPE_NUM")));
        // A price is identified by PRICE_TYPE_NUM as dpriceOcodes and ITEM_ID as memberCode under
        // the fixed tenant.
        sendMap.put("memberCode", String.valueOf(paramsMap.get("ITEM_ID")));
        sendMap.put("tenantCode", "2020062200000054");
        Map<String, Object> invokeQueryMap = new HashMap<>();
        invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        String dPricreStr = internalInvoke("dis.dprice.queryDpricePage", invokeQueryMap);
        QueryResult dPricreResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(dPricreStr, QueryResult.class);
        String dPricreListStr = JsonUtil.buildNormalBinder().toJson(dPricreResult.getList());
        if (ListUtil.isEmpty(dPricreResult.getList())) {
            // No match returns "save" without writing anything; a match updates every price found
            // and returns "update".
            return "save";
        }
        List<DisDpriceDomain> dPricreList = (List) JsonUtil.buildNormalBinder().getJsonToList(dPricreListStr, DisDpriceDomain.class);
        for (DisDpriceDomain disDpriceDomain : dPricreList) {
            logger.error("update param disDpriceDomain is" + disDpriceDomain);
            internalInvoke("dis.dprice.updateDprice", BuildParamUtils.buildUpdateDpricParam(disDpriceDomain, paramsMap));
        }
        return "update";
    }

    /**
     * 描述 存量数据初始化同步：商品数量变动
     */

    @Override
    public String updateGoodsNum(String userinfoCode, String tenantCode) throws ApiException {
        // The inventory codes of all stored warehouses form the request body, so stock is fetched
        // only for warehouses already synced.
        List<String> warehouseCode = getWarehouseCode(userinfoCode, tenantCode);
        logger.error(SYS_CODE + "updateGoodsNum", "warehouseCode is" + warehouseCode);
        // The request body is the time filter plus one inventory_num entry per stored warehouse
        // code.
        Map<String, Object> map = buildUpdateWhParam(warehouseCode);
        logger.error(SYS_CODE + "updateGoodsNum", "map is" + map);
        Map<String, Object> resultMap = webUtilRequest("/rest/gateway/masterdata/onhandinventorysyn", map);
        // A missing returncode would throw a NullPointerException here.
        if (!resultMap.get("returncode").equals("0")) {
            logger.error(SYS_CODE + "updateGoodsNum", "request fail");
            return ResultEnums.error.getCode();
        }
        logger.error(SYS_CODE + "updateGoodsNum", "resultMap is" + resultMap);
        Object data = resultMap.get("data");
        // The stock records are parsed with the non-null binder into one map per record.
        List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNonNullBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
        List<WhStoreGoodsDomain> storeList = new ArrayList<>();
        for (Map<String, Object> param : jsonToList) {
            // The returned map is keyed by the barcode and item number values themselves, holding
            // the store goods and sku ids when they exist.
            Map<String, Object> warehouseIdMap = getWarehouseGoodsId(String.valueOf(param.get("SINGLE_BARCODE")), tenantCode, String.valueOf(param.get("ITEM_NUM")));
            // BuildParamUtils.buildStoreGoodsParam receives the record and the id map, which is
            // empty for goods not yet stored.
            WhStoreGoodsDomain whStoreGoodsDomain = BuildParamUtils.buildStoreGoodsParam(param, warehouseIdMap);
            storeList.add(whStoreGoodsDomain);
        }
        Map<String, Object> invokeMap = new HashMap<>();
        // All records go in one call.
        invokeMap.put("whStoreGoodsList", JsonUtil.buildNormalBinder().toJson(storeList));
        logger.error(SYS_CODE + "updateGoodsNum", "invokeMap is" + invokeMap);
        internalInvoke("wh.whStoreGoods.saveOrUpdateStoreGoodsBatch", invokeMap);
        // Returns the ResultEnums.success code after the single batch call.
        return ResultEnums.success.getCode();
    }

    /**
     * Returns an empty map when no store goods match goodsNo. Otherwise the map holds goodsNo ->
     * storeGoodsId. The sku lookup runs only then, by goodsEcode, and adds itemNo -> storeSkuId
     * when found.
     */
    public Map<String, Object> getWarehouseGoodsId(String goodsNo, String tenantCode, String itemNo) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        paramMap.put("goodsNo", goodsNo);
        // Both queries in this method run under this fixed tenant code.
        paramMap.put("tenantCode", "123321123");
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<WhStoreGoodsDomain> queryResutl = getQueryResutl("wh.whStoreGoods.queryStoreGoodsPage", invokeMap, WhStoreGoodsDomain.class);
        if (ListUtil.isEmpty(queryResutl.getList())) {
            return resultMap;
        }
        Integer storeGoodsId = queryResutl.getList().get(0).getStoreGoodsId();
        // The goods id is stored under the goodsNo value itself. With goodsNo "A1" and itemNo
        // "B2", a full result is {A1: storeGoodsId, B2: storeSkuId}. If the two values are equal,
        // the sku id replaces the goods id under that single key.
        resultMap.put(goodsNo, storeGoodsId);
        // The same parameter map is reused for the sku query, with goodsNo swapped for goodsEcode.
        paramMap.remove("goodsNo");
        paramMap.put("goodsEcode", itemNo);
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<WhStoreSkuDomain> queryResutlSku = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", invokeMap, WhStoreSkuDomain.class);
        if (ListUtil.isEmpty(queryResutlSku.getList())) {
            return resultMap;
        }
        Integer storeSkuId = queryResutlSku.getList().get(0).getStoreSkuId();
        resultMap.put(itemNo, storeSkuId);
        return resultMap;
    }

    /**
     * Collects the codes of the warehouses on the first page under the fixed tenant. Both
     * arguments are unused.
     */
    public List<String> getWarehouseCode(String userinfoCode, String tenantCode) {

        Map<String, Object> paramMap = new HashMap<>();
        // Warehouses are listed under this fixed tenant only.
        paramMap.put("tenantCode", "2020062200000054");
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<WhWarehouseDomain> queryResutl = getQueryResutl("wh.warehouse.queryWarehousePage", invokeMap, WhWarehouseDomain.class);
        List<String> warehouseCodeList = new ArrayList<>();
        // Codes are collected in page order, one per warehouse, and a warehouse with no code adds
        // null.
        for (WhWarehouseDomain whWarehouseDomainList : queryResutl.getList()) {
            String warehouseCode = whWarehouseDomainList.getWarehouseCode();
            warehouseCodeList.add(warehouseCode);
        }
        return warehouseCodeList;
    }

    /**
     * 描述：创建请求默认参数
     */
    public Map<String, Object> buildUpdateWhParam(List<String> listParam) {
        // Starts from a new getTimeMap map, so the last_update_date key is sent alongside the
        // list.
        Map<String, Object> sendMap = getTimeMap();
        List<Map<String, Object>> inventorNumList = new ArrayList<>();
        for (String param : listParam) {
            logger.error("param is" + param);
            Map<String, Object> strMap = new HashMap<>();
            // Each code becomes a one-key map: codes ["W1","W2"] give inventory_num_list
            // [{inventory_num: W1}, {inventory_num: W2}]. An empty code list sends an empty array.
            strMap.put("inventory_num", param);
            inventorNumList.add(strMap);
        }
        sendMap.put("inventory_num_list", inventorNumList);
        return sendMap;
    }

    /**
     * 描述 组织和仓库关系同步orgToWarehouse
     *
     * @throws ApiException
     */
    @Override
    public String orgToWarehouse(Map<String, Object> map) throws ApiException {
        String requestUrl = "/rest/gateway/masterdata/getorg_inventory";
        // The same base address as webUtilRequest, joined to the org-inventory path.
        String finalUrl = DmsAddress.eOrderUrl + requestUrl;
        Map<String, Object> sendhttpParam = getTimeMap();
        try {
            // A new domain object is created for every record in the loop.
            WhUserwhDomain whUserwhDomain = new WhUserwhDomain();
            // This calls the source directly rather than through webUtilRequest, and an IOException
            // is rethrown as an ApiException.
            String json = WebUtils.doPostByJson(finalUrl, sendhttpParam, 100000000, 100000000, null);
            // The response is parsed without checking returncode, and "data" is converted to one
            // map per department-and-warehouse pair.
            Map<String, Object> jsonToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
            Object data = jsonToMap.get("data");
            List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(data), Map.class);
            List<WhUserwhDomain> userWhList = new ArrayList<>();
            for (Map<String, Object> mapResult : jsonToList) {
                whUserwhDomain = new WhUserwhDomain();
                // 0 means no link exists for this department and warehouse, and the id is then left
                // unset.
                int whUserwhId = getWhUserwhId(mapResult);
                if (whUserwhId != 0) {
                    whUserwhDomain.setUserwhId(whUserwhId);
                }
                String userinfoCode = getUserinfoCode(String.valueOf(mapResult.get("ORG_NUM")), "123321123");
                logger.error("userinfoCode is " + userinfoCode);
                whUserwhDomain.setWarehouseCode(String.valueOf(mapResult.get("INVENTORY_NUM")));
                whUserwhDomain.setWarehouseName(String.valueOf(mapResult.get("INVENTORY_NAME")));
                // getDepartCodeByMemo runs here and again inside getWhUserwhId, so each record
                // makes two department queries.
                Map<String, String> resulyMap = getDepartCodeByMemo(String.valueOf(mapResult.get("ORG_NUM")));
                // getDepartCodeByMemo fills departName only from a found department. On its
                // not-found branch departName is absent, and null is stored.
                whUserwhDomain.setDepartCode(resulyMap.get("departCode"));
                whUserwhDomain.setDepartName(resulyMap.get("departName"));
                // The tenant code matches the one getWhUserwhId filters by.
                whUserwhDomain.setTenantCode("123321123");
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("whUserwhDomain", JsonUtil.buildNormalBinder().toJson(whUserwhDomain));
                userWhList.add(whUserwhDomain);
                // Links are sent 100 at a time or at the last record, like the other list syncs.
                if (userWhList.size() == 100 || jsonToList.size() - 1 == jsonToList.indexOf(mapResult)) {
                    Map<String, Object> sendMap = new HashMap<>();
                    sendMap.put("whUserwhDomainList", JsonUtil.buildNormalBinder().toJson(userWhList));
                    internalInvoke("wh.WhUserwh.saveOrUpdateUserwhBatch", sendMap);
                    userWhList.clear();
                }
            }
        } catch (IOException e) {
            // The ApiException carries the method name after SYS_CODE and wraps the original
            // IOException.
            throw new ApiException(SYS_CODE + ".orgToWarehouse", e);
        }
        return null;
    }

    /**
     * 描述：根据条件获取主键Id
     */
    public int getWhUserwhId(Map<String, Object> paramMap) {
        // The department code is resolved from ORG_NUM first, and the query below filters by
        // whatever code that lookup returned, "-1" on its not-found branch.
        Map<String, String> resulyMap = getDepartCodeByMemo(String.valueOf(paramMap.get("ORG_NUM")));
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("tenantCode", "123321123");
        sendMap.put("departCode", resulyMap.get("departCode"));
        // A link is identified by tenant, department code and INVENTORY_NUM together.
        sendMap.put("warehouseCode", String.valueOf(paramMap.get("INVENTORY_NUM")));
        Map<String, Object> queryInvokeMap = new HashMap<>();
        queryInvokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        String str = internalInvoke("wh.WhUserwh.queryUserwhPage", queryInvokeMap);
        QueryResult userwhResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        String userwhListStr = JsonUtil.buildNormalBinder().toJson(userwhResult.getList());
        if (ListUtil.isEmpty(userwhResult.getList())) {
            return 0;
        }
        List<WhUserwhDomain> userwhList = (List) JsonUtil.buildNormalBinder().getJsonToList(userwhListStr, WhUserwhDomain.class);
        WhUserwhDomain whUserwhDomain = userwhList.get(0);
        return whUserwhDomain.getUserwhId();
    }

    /**
     * 描述： 检查列表第一条数据的goodsNo是否匹配
     */
    public Map<String, Object> getResourcesByCode(List<Map<String, Object>> list, String goodsNo) {
        for (Map<String, Object> resourceGoodsDomainMap : list) {
            if (resourceGoodsDomainMap.get("goodsNo").equals(goodsNo)) {
                return resourceGoodsDomainMap;
            }
            return null;
        }
        return null;
    }

    /**
     * 描述：网络请求
     */
    public Map<String, Object> webUtilRequest(String requestUrl, Map<String, Object> sendhttpParam) {
        // Every source call uses this base address followed by the given path.
        String finalUrl = DmsAddress.eOrderUrl + requestUrl;
        String json;
        try {
            // Posts the given body as JSON; getIssuingAddress and getStoreType pass null here.
            json = WebUtils.doPostByJson(finalUrl, sendhttpParam, 10000000, 10000000, null);
        } catch (IOException e) {
            // An IOException is rethrown as an ApiException, so a network failure aborts the
            // calling sync.
            throw new ApiException(SYS_CODE + ".webUtilRequest", e);
        }
        // The response is read as a JSON object. Callers then read "returncode" and "data" from
        // it.
        Map<String, Object> jsonToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        return jsonToMap;
    }

    /**
     * 描述：创建时间默认参数
     */
    private Map<String, Object> getTimeMap() {
        // A fixed change timestamp is sent as last_update_date. Every call built from it therefore
        // asks for the same range of records.
        Map<String, Object> sendhttpParam = new HashMap<>();
        sendhttpParam.put("last_update_date", "2019-06-01 12:00:00");
        // A new map is built on each call, so keys a caller adds, as buildUpdateWhParam adds
        // inventory_num_list, stay in that one request.
        return sendhttpParam;
    }

    /**
     * 描述：创建用户参数
     */
    public UmUserinfoDomainBean getUmUserDomainBean(Map<String, Object> paramsMap) {
        UmUserinfoDomainBean umUserDomainBean = new UmUserinfoDomainBean();
        // Every organisation user info is created with userinfoType 2 and the fixed tenant set at
        // the end.
        umUserDomainBean.setUserinfoType(2);
        // The CITY value is stored as the province name.
        umUserDomainBean.setProvinceName(String.valueOf(paramsMap.get("CITY")));
        // The company code is set only when a parent id is present.
        if (paramsMap.get("PARENT_ID") != null) {
            umUserDomainBean.setCompanyCode(String.valueOf(paramsMap.get("PARENT_ID")));
        }
        // ORG_ID becomes departCode; checkUserinfo later finds this user info by that same
        // departCode.
        umUserDomainBean.setDepartCode(String.valueOf(paramsMap.get("ORG_ID")));
        umUserDomainBean.setDepartName(String.valueOf(paramsMap.get("ORG_NAME")));
        // 1-总部 2-business organization 3-department
        if (String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_hq")) {
            umUserDomainBean.setCompanyType(1);
            umUserDomainBean.setUserinfoQuality("retail");
        }
        // An ORG_TYPE other than the three tested leaves companyType and userinfoQuality unset.
        if (String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_bo")) {
            umUserDomainBean.setCompanyType(2);
            umUserDomainBean.setUserinfoQuality("company");
        }
        if (String.valueOf(paramsMap.get("ORG_TYPE")).equals("dt_dp")) {
            umUserDomainBean.setCompanyType(3);
            umUserDomainBean.setUserinfoQuality("depart");
        }
        // ORG_NUM is kept in memo only when present.
        if (paramsMap.get("ORG_NUM") != null) {
            umUserDomainBean.setMemo(String.valueOf(paramsMap.get("ORG_NUM")));
        }
        umUserDomainBean.setTenantCode("2020062200000054");
        return umUserDomainBean;
    }

    /**
     * 描述：同步上下级用户关系
     */

    public void synUserSupAndSub() {
        logger.error("同步进来");
        Map<String, Object> sendUserMap = new HashMap<>();
        // Every user info returned for this tenant is visited.
        sendUserMap.put("tenantCode", "123321123");
        Map<String, Object> invokeQueryMap = new HashMap<>();
        invokeQueryMap.put("map", JsonUtil.buildNormalBinder().toJson(sendUserMap));
        logger.error("map is " + invokeQueryMap);
        String queryStr = internalInvoke("um.user.queryUserinfoPage", invokeQueryMap);
        logger.error("用户同步测试" + queryStr);
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = parseUserinfo(queryStr);
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            String companyCode = umUserinfoDomainBean.getCompanyCode();
            logger.error("companyCode is" + companyCode);
            Map<String, Object> singleQueryMap = new HashMap<>();
            singleQueryMap.put("tenantCode", "2020062200000054");
            // The parent is the user info whose departCode equals this user's companyCode. For
            // user infos made by getDepartInfo that code came from PARENT_ID, so the parent link
            // follows the source's PARENT_ID to ORG_ID relation.
            singleQueryMap.put("departCode", companyCode);
            Map<String, Object> invokeSingleMap = new HashMap<>();
            invokeSingleMap.put("map", JsonUtil.buildNormalBinder().toJson(singleQueryMap));
            String querySingleStr = internalInvoke("um.user.queryUserinfoPage", invokeSingleMap);
            // An empty response means there is no parent business unit, so this user is skipped.
            if (StringUtils.isEmpty(querySingleStr)) {
                logger.error("不存在上级经营部");
                continue;
            }
            List<UmUserinfoDomainBean> umUserinfoDomainBeanSingleList = parseUserinfo(querySingleStr);
            logger.error("umUserinfoDomainBeanSingleList is" + umUserinfoDomainBeanSingleList);
            // Each match overwrites the parent code and sends an update. With two matches, two
            // updates are made and the second match's code is the one left stored.
            for (UmUserinfoDomainBean umUserinfoDomainBeanSingle : umUserinfoDomainBeanSingleList) {
                String userinfoCode = umUserinfoDomainBeanSingle.getUserinfoCode();
                umUserinfoDomainBean.setUserinfoParentCode(userinfoCode);
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                logger.error("同步Map====" + updateMap);
                internalInvoke("um.user.updateUserinfo", updateMap);
            }
        }
    }

    /**
     * 描述：解析用户信息
     */
    public List<UmUserinfoDomainBean> parseUserinfo(String querySingleStr) {
        // Parses a page response and converts its list to UmUserinfoDomainBean objects by a JSON
        // round trip. checkUserinfo, getChannelCode, synUserSupAndSub, getUserinfoCode and
        // getStoreName all read user pages through it.
        QueryResult querySingleRes = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(querySingleStr, QueryResult.class);
        String querySinglleListStr = JsonUtil.buildNormalBinder().toJson(querySingleRes.getList());
        List<UmUserinfoDomainBean> umUserinfoDomainBeanSingleList = (List) JsonUtil.buildNormalBinder().getJsonToList(querySinglleListStr, UmUserinfoDomainBean.class);
        return umUserinfoDomainBeanSingleList;
    }

    /**
     * 描述： 获取用户的CODE
     */
    public String getUserinfoCode(String orgNum, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("departCode", orgNum);
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        // This overload queries queryUserPage, not queryUserinfoPage, and parses the rows as user
        // infos.
        String querySingleStr = internalInvoke("um.user.queryUserPage", sendMap);
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = parseUserinfo(querySingleStr);
        if (ListUtil.isEmpty(umUserinfoDomainBeanList)) {
            return null;
        }
        // Returns the first row's userinfoCode.
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
            return userinfoCode;
        }
        return null;
    }

    /**
     * 描述：同步disChannel到dgoods
     */

    public void synDis(DisChannel disChannel, String itemId) {
        // getDgoodsCode takes the channel's first dgoods, and the scope row is attached to it.
        String dgoodsCode = getDgoodsCode(disChannel.getChannelCode());
        DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
        disDgoodsScopelistDomain.setChannelCode(disChannel.getChannelCode());
        // The scope rule reads: goodsNo equal to the value found by getGoodsNo.
        disDgoodsScopelistDomain.setDgoodsScopelistType("goodsNo");
        disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
        String goodsNo = getGoodsNo(disChannel.getTenantCode(), itemId);
        disDgoodsScopelistDomain.setDgoodsScopelistValue(goodsNo);
        // Member codes and names are copied from the channel.
        disDgoodsScopelistDomain.setMemberCode(disChannel.getMemberCode());
        disDgoodsScopelistDomain.setMemberMcode(disChannel.getMemberMcode());
        disDgoodsScopelistDomain.setMemberMname(disChannel.getMemberMname());
        disDgoodsScopelistDomain.setMemberName(disChannel.getMemberName());
        disDgoodsScopelistDomain.setTenantCode("789987789");
        disDgoodsScopelistDomain.setDgoodsCode(dgoodsCode);
        Map<String, Object> saveDscMap = new HashMap<>();
        // Null fields of the scope domain are left out of the JSON.
        saveDscMap.put("disDgoodsScopelistDomain", JsonUtil.buildNonNullBinder().toJson(disDgoodsScopelistDomain));
        internalInvoke("dis.dgoods.saveDgoodsScopelist", saveDscMap);
    }

    /**
     * 描述：根据条件获取GoodsNo
     */
    private String getGoodsNo(String tenantCode, String itemId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", invokeMap, RsResourceGoodsReDomain.class);
        // Reading element 0 assumes the page has at least one row.
        RsResourceGoodsReDomain rsResourceGoodsReDomain = queryResutl.getList().get(0);
        // A null first row gives the goods number "-1".
        if (rsResourceGoodsReDomain == null) {
            return "-1";
        }
        return rsResourceGoodsReDomain.getGoodsNo();
    }

    /**
     * 描述：判断DgoodsScopelist是否存在
     *
     * @param dgoodsCode
     * @param dgoodsScopelistValue
     * @return
     */
    public String checkDgoods(String dgoodsCode, String dgoodsScopelistValue) {
        Map<String, Object> map = new HashMap<>();
        map.put("dgoodsCode", dgoodsCode);
        map.put("dgoodsScopelistValue", dgoodsScopelistValue);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String s = internalInvoke("dis.dgoods.queryDgoodsScopelistPage", queryMap);
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
        // Returns "save" when no scope row has this dgoods code and value, otherwise "update"; it
        // writes nothing.
        if (ListUtil.isEmpty(jsonToObject.getList())) {
            return "save";
        }
        return "update";
    }

    /**
     * 描述：获取disgoodscode
     */
    public String getDgoodsCode(String channelCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", channelCode);
        Map<String, Object> queryDgoodsMap = new HashMap<>();
        queryDgoodsMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String str = internalInvoke("dis.dgoods.queryDgoodsPage", queryDgoodsMap);
        QueryResult dgoodsQuery = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        String listStr = JsonUtil.buildNormalBinder().toJson(dgoodsQuery.getList());
        List<DisDgoodsDomain> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(listStr, DisDgoodsDomain.class);
        // The first dgoods on the page supplies the code; synDis and synbrand rely on each channel
        // having at least one.
        return jsonToList.get(0).getDgoodsCode();

    }

    /**
     * 描述：同步品牌到disDgoodsScope
     */
    public void synbrand(Map map) {
        Map<String, Object> disChannelMap = new HashMap<>();
        // Channels are selected by this fixed member code, the same one getBrand filters by and
        // makeRsBrandDomain writes.
        disChannelMap.put("memberCode", "20000210359794");
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(disChannelMap));
        String disChannelStr = internalInvoke("dis.channel.queryChannelPage", sendMap);
        QueryResult disChannelQueryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disChannelStr, QueryResult.class);
        String disChannelQueryListStr = JsonUtil.buildNormalBinder().toJson(disChannelQueryResult.getList());
        List<DisChannel> disChannelList = (List) JsonUtil.buildNormalBinder().getJsonToList(disChannelQueryListStr, DisChannel.class);
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error(SYS_CODE + "synbrand", "disChannelList is null");
            return;
        }
        for (DisChannel disChannel : disChannelList) {
            logger.error("循环 进来");
            String channelCode = disChannel.getChannelCode();
            String dgoodsCode = getDgoodsCode(channelCode);
            // BuildParamUtils.buildSaveDisDgoodsParam builds the scope save map from the channel,
            // its dgoods code and the brand record.
            Map<String, Object> disDgoodsMap = BuildParamUtils.buildSaveDisDgoodsParam(channelCode, disChannel, dgoodsCode, map);
            logger.error(SYS_CODE + "synbrand", "disDgoodsMap is " + disDgoodsMap);
            internalInvoke("dis.dgoods.saveDgoodsScopelist", disDgoodsMap);
        }
    }

    /**
     * 描述：获取用户userinfoCode
     */
    public String getUserinfoCode(String departCode) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the two-argument overload, this one queries queryUserinfoPage and sends no tenant
        // code.
        map.put("departCode", departCode);
        Map<String, Object> invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String str = internalInvoke("um.user.queryUserinfoPage", invokeMap);
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        if (ListUtil.isEmpty(jsonToObject.getList())) {
            return null;
        }
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, UmUserinfoDomainBean.class);
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            return umUserinfoDomainBean.getUserinfoCode();
        }
        return null;
    }

    /**
     * 描述：同步销售员到部门
     */
    public OrgDepartempDomain sysDeparttemp(Map<String, Object> paramsMap) {
        OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
        orgDepartempDomain.setEmployeeName(String.valueOf(paramsMap.get("SALESPERSON_NAME")));
        orgDepartempDomain.setEmployeeCode(String.valueOf(paramsMap.get("SALESPERSON_NUM")));
        // The tenant code is read from the record's tenantCode key; if the key is absent, the text
        // "null" is stored.
        orgDepartempDomain.setTenantCode(String.valueOf(paramsMap.get("tenantCode")));
        // Department and company codes come from getDepartCodeByMemo, each "-1" on its not-found
        // branch.
        Map<String, String> resultMap = getDepartCodeByMemo(String.valueOf(paramsMap.get("ORG_NUM")));
        orgDepartempDomain.setDepartCode(resultMap.get("departCode"));
        orgDepartempDomain.setCompanyCode(resultMap.get("companyCode"));
        return orgDepartempDomain;
    }

    /**
     * 描述：根据组织编号获取部门信息
     */
    public Map<String, String> getDepartCodeByMemo(String orgNum) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        // The org number is matched against userinfoCode under a fixed tenant.
        map.put("userinfoCode", orgNum);
        map.put("tenantCode", "2020062200000054");
        // The query map is passed as it is, not wrapped under a "map" key as the other queries
        // are.
        String result = internalInvoke("org.depart.queryDepartPage", map);
        QueryResult resultStr = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        String strList = JsonUtil.buildNormalBinder().toJson(resultStr.getList());
        Map<String, String> resultMap = new HashMap<>();
        // The not-found result holds only departCode and companyCode; departName is absent, so
        // callers reading it get null.
        if (StringUtils.isEmpty(strList)) {
            resultMap.put("departCode", "-1");
            resultMap.put("companyCode", "-1");
            return resultMap;
        }
        List<OrgDepart> orgDepartList = (List) JsonUtil.buildNormalBinder().getJsonToList(strList, OrgDepart.class);
        // Every row is visited and each one overwrites the same keys, so with two departments the
        // second one's values are returned. A blank code or name becomes "-1".
        for (OrgDepart orgDepart : orgDepartList) {
            if (StringUtils.isBlank(orgDepart.getDepartCode())) {
                resultMap.put("departCode", "-1");
            } else {
                resultMap.put("departCode", orgDepart.getDepartCode());
            }
            String companyCode = orgDepart.getCompanyCode();
            if (StringUtils.isBlank(companyCode)) {
                resultMap.put("companyCode", "-1");
            } else {
                resultMap.put("companyCode", companyCode);
            }
            String departName = orgDepart.getDepartName();
            if (StringUtils.isBlank(departName)) {
                resultMap.put("departName", "-1");
            } else {
                resultMap.put("departName", departName);
            }
        }
        logger.error("resultMap is " + resultMap);
        return resultMap;
    }

    /**
     * 描述：获取门店名称
     */
    public String getStoreName(String customerNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "2020062200000054");
        // Stores are matched by userinfoOcode equal to CUSTOMER_NUM under the fixed tenant.
        map.put("userinfoOcode", customerNum);
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String userStr = internalInvoke("um.user.queryUserinfoPage", sendMap);
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = parseUserinfo(userStr);
        if (ListUtil.isEmpty(umUserinfoDomainBeanList)) {
            return "-1";
        }
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            logger.error("存在 对应的数据");
            return umUserinfoDomainBean.getUserinfoCompname();
        }
        return "-1";
    }

    /**
     * 描述：保存门店价格类型
     */
    public void saveUserinfoSort(String customer_num, String price_type_num, String tenantCode) {
        Map<String, Object> paramMap = new HashMap<>();
        // Targets user infos with quality "dealer" and userCode equal to CUSTOMER_NUM in the given
        // tenant.
        paramMap.put("userinfoQuality", "dealer");
        paramMap.put("userCode", customer_num);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String str = internalInvoke("um.user.queryUserinfoPage", map);
        // An empty response skips the update entirely.
        if (StringUtils.isEmpty(str)) {
            return;
        }
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(str, QueryResult.class);
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, UmUserinfoDomainBean.class);
        // Every matching user info gets the price type in userinfoSort, the field getChannelCode
        // later filters by.
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            umUserinfoDomainBean.setUserinfoSort(price_type_num);
            Map<String, Object> storeMap = new HashMap<>();
            storeMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
            internalInvoke("um.user.updateUserinfo", storeMap);
        }
    }

    /**
     * 描述：根据门店查找Depart
     */
    public Map<String, String> synCtAndDepart(String departId) throws ApiException {
        Map<String, String> resultMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        logger.error("departId is" + departId);
        // The department is matched by departShortcode equal to the source ORG_ID, under a tenant
        // code that differs from the ones used elsewhere in this class.
        map.put("departShortcode", departId);
        map.put("tenantCode", "199700");
        Map<String, Object> sendParamMap = new HashMap<>();
        sendParamMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String result = internalInvoke("org.depart.queryDepartPage", sendParamMap);
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        String strList = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        // A blank list string gives "-1" for both codes.
        if (StringUtils.isBlank(strList)) {
            resultMap.put("departCode", "-1");
            resultMap.put("companyCode", "-1");
            return resultMap;
        }
        List<OrgDepart> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(strList, OrgDepart.class);
        // Only the first department is used; the loop returns on its first pass.
        for (OrgDepart orgDepart : jsonToList) {
            logger.error("orgDepart is" + JsonUtil.buildNormalBinder().toJson(orgDepart));
            String departCode = orgDepart.getDepartCode();
            if (StringUtils.isBlank(departCode)) {
                resultMap.put("departCode", "-1");
            } else {
                resultMap.put("departCode", departCode);
            }
            String companyCode = orgDepart.getCompanyCode();
            if (StringUtils.isBlank(companyCode)) {
                resultMap.put("companyCode", "-1");
            } else {
                resultMap.put("companyCode", companyCode);
            }
            logger.error("resultMap is " + resultMap);
            return resultMap;
        }
        return resultMap;
    }
}
