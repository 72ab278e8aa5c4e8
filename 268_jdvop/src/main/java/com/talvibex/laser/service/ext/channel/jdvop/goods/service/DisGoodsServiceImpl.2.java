package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopdz.ConvertAddressOpenProvider.response.convertFourAreaByDetailStr.QueryAreaFourIdOpenResp;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.AreaBaseInfoGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.SkuNumBaseGoodsReq;
import com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.GetStockByIdGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkAreaLimitList.CheckAreaLimitGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.CheckSkuSaleGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuStateList.GetSkuStateGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.jd.open.api.sdk.request.vopkc.VopGoodsGetNewStockByIdRequest;
import com.jd.open.api.sdk.response.vopkc.VopGoodsGetNewStockByIdResponse;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.CheckGoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEngineExPutThread;
import com.talvibex.laser.service.ext.channel.jdvop.es.EsSendEnginePutThread;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsClasstree;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
    protected static Map<String, Object> brandMap = new HashMap<String, Object>();


    /**
     * Queries the SKU state, stock, sell price, sale check and area limit for every bean and
     * writes the results back onto the same beans. The method returns those beans as JSON. All
     * calls share one comma-joined SKU list, except stock, which sends per-SKU quantities.
     */
    public String checkGoods(List<CheckGoodsBean> whGoodsBeanList, JdClient client, String areaStr) {
        logger.error(SYS_CODE + ".checkGoods.whGoodsBeanList------", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList) + " =:= " + areaStr);
        String skuNo = "";
        // Builds the SKU list by joining codes with commas; for codes A, B and C this gives
        // "A,B,C". The blank check on the running string only stops a leading comma. A blank first
        // code would shift the commas.
        for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {
            if (StringUtils.isNotBlank(skuNo)) {
                skuNo += ",";
            }
            skuNo += whGoodsBean.getSkuEocode();
        }
        Map<String, GetSkuStateGoodsResp> getSkuState = new HashMap<>();
        Map<String, GetSellPriceGoodsResp> getPriceMap = new HashMap<>();
        Map<String, CheckSkuSaleGoodsResp> checkSkuSaleMap = new HashMap<>();
        Map<String, GetStockByIdGoodsResp> jdVopStockMap = new HashMap<>();
        Map<String, CheckAreaLimitGoodsResp> checkAreaLimitListMap = new HashMap<>();

        // The area is resolved once and passed to both the stock and area-limit calls. When it
        // comes back null, the stock call returns null at once.
        QueryAreaFourIdOpenResp areaFourIdOpenResp = getAreaByDetailStr(client, areaStr);

        List<GetSkuStateGoodsResp> skuStateListRequest = getSkuStateListRequest(client, skuNo);
        if (ListUtil.isNotEmpty(skuStateListRequest)) {
            for (GetSkuStateGoodsResp getSkuStateGoodsResp : skuStateListRequest) {
                getSkuState.put(String.valueOf(getSkuStateGoodsResp.getSkuId()), getSkuStateGoodsResp);
            }
        }
        List<GetStockByIdGoodsResp> jdVopStocks = getJdVopStock(areaFourIdOpenResp, client, whGoodsBeanList);

        if (ListUtil.isNotEmpty(jdVopStocks)) {
            for (GetStockByIdGoodsResp jdVopStock : jdVopStocks) {
                jdVopStockMap.put(String.valueOf(jdVopStock.getSkuId()), jdVopStock);
            }
        }
        List<GetSellPriceGoodsResp> jdVopSellPrices = getJdVopSellPrice(client, skuNo);

        if (ListUtil.isNotEmpty(jdVopSellPrices)) {
            for (GetSellPriceGoodsResp jdVopSellPrice : jdVopSellPrices) {
                getPriceMap.put(String.valueOf(jdVopSellPrice.getSkuId()), jdVopSellPrice);
            }
        }
        List<CheckSkuSaleGoodsResp> checkSkuSaleGoodsResps = sendCheckSaleGoods(client, skuNo);

        if (ListUtil.isNotEmpty(checkSkuSaleGoodsResps)) {
            for (CheckSkuSaleGoodsResp checkSkuSaleGoodsResp : checkSkuSaleGoodsResps) {
                checkSkuSaleMap.put(String.valueOf(checkSkuSaleGoodsResp.getSkuId()), checkSkuSaleGoodsResp);
            }
        }
        List<CheckAreaLimitGoodsResp> checkAreaLimitGoodsResps = checkAreaLimitListRequest(areaFourIdOpenResp, client, skuNo, areaStr);

        if (ListUtil.isNotEmpty(checkAreaLimitGoodsResps)) {
            for (CheckAreaLimitGoodsResp checkAreaLimitGoodsResp : checkAreaLimitGoodsResps) {
                checkAreaLimitListMap.put(String.valueOf(checkAreaLimitGoodsResp.getSkuId()), checkAreaLimitGoodsResp);
            }
        }

        for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {

            // A bean is filled from each response only when that response had an entry for it. A
            // failed or empty call leaves the matching fields as they came in, and nothing marks
            // them as stale.
            if (MapUtil.isNotEmpty(getSkuState)) {

                // Lookups key on the SKU id turned into a string with String.valueOf. A bean whose
                // code has leading zeros or spaces finds no entry and keeps its old fields.
                GetSkuStateGoodsResp getSkuStateGoodsResp = getSkuState.get(whGoodsBean.getSkuEocode());

                if (null != getSkuStateGoodsResp) {

                    whGoodsBean.setSkuState(getSkuStateGoodsResp.getSkuState());
                }

            }
            if (MapUtil.isNotEmpty(getPriceMap)) {

                GetSellPriceGoodsResp getSellPriceGoodsResp = getPriceMap.get(whGoodsBean.getSkuEocode());

                if (null != getSellPriceGoodsResp) {

                    whGoodsBean.setSalePrice(getSellPriceGoodsResp.getSalePrice());
                }

            }

            if (MapUtil.isNotEmpty(checkSkuSaleMap)) {

                CheckSkuSaleGoodsResp checkSkuSaleGoodsResp = checkSkuSaleMap.get(whGoodsBean.getSkuEocode());


                if (null != checkSkuSaleGoodsResp) {

                    whGoodsBean.setSaleState(checkSkuSaleGoodsResp.getSaleState());

                }
            }

            if (MapUtil.isNotEmpty(jdVopStockMap)) {

                GetStockByIdGoodsResp getStockByIdGoodsResp = jdVopStockMap.get(whGoodsBean.getSkuEocode());

                if (null != getStockByIdGoodsResp) {
                    whGoodsBean.setGoodsStockNum(getStockByIdGoodsResp.getRemainNum());
                    // Every SKU that gets a stock response has its stock state type copied into
                    // the fee field as a BigDecimal; the string form avoids binary rounding. A
                    // null state type would make the constructor throw.
                    whGoodsBean.setFee(new BigDecimal(String.valueOf(getStockByIdGoodsResp.getStockStateType())));

                    // The flag is true only when the stock description is exactly "有货". Any other
                    // text, or a null description, leaves it false.
                    whGoodsBean.setFlag("有货".equals(getStockByIdGoodsResp.getStockStateDesc()));
                }
            }


            if (MapUtil.isNotEmpty(checkAreaLimitListMap)) {

                CheckAreaLimitGoodsResp checkAreaLimitGoodsResp = checkAreaLimitListMap.get(whGoodsBean.getSkuEocode());

                if (null != checkAreaLimitGoodsResp) {

                    whGoodsBean.setAreaRestrict(checkAreaLimitGoodsResp.getIsAreaRestrict());
                }
            }

            // This logs the whole list on every pass of the loop, so for n beans the list is
            // serialised n times.
            logger.error(SYS_CODE + ".checkGoods.whGoodsBeanList======", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));
        }

        return JsonUtil.buildNormalBinder().toJson(whGoodsBeanList);
    }


    /**
     * Asks for stock in the resolved four-level area, one entry per bean. It returns null when the
     * area or the RPC result is null, or when any exception is thrown. Callers treat null the same
     * as an empty list.
     */
    private static List<GetStockByIdGoodsResp> getJdVopStock(QueryAreaFourIdOpenResp areaFourIdOpenResp, JdClient client, List<CheckGoodsBean> whGoodsBeanList) {


        com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.OpenRpcResult getNewStockResult = null;
        try {
            VopGoodsGetNewStockByIdRequest request = new VopGoodsGetNewStockByIdRequest();

            AreaBaseInfoGoodsReq areaBaseInfoGoodsReq = new AreaBaseInfoGoodsReq();

            if (null == areaFourIdOpenResp) {
                return null;
            }
            areaBaseInfoGoodsReq.setCityId(areaFourIdOpenResp.getCityId());
            areaBaseInfoGoodsReq.setCountyId(areaFourIdOpenResp.getCountyId());
            areaBaseInfoGoodsReq.setProvinceId(areaFourIdOpenResp.getProvinceId());
            areaBaseInfoGoodsReq.setTownId(areaFourIdOpenResp.getTownId());

            GetStockByIdGoodsReq getStockByIdGoodsReq = new GetStockByIdGoodsReq();
            getStockByIdGoodsReq.setAreaInfo(areaBaseInfoGoodsReq);

            ArrayList<SkuNumBaseGoodsReq> skuNumBaseGoodsReqs = new ArrayList<>();

            for (CheckGoodsBean whGoodsBean : whGoodsBeanList) {
                SkuNumBaseGoodsReq skuNumBaseGoodsReq = new SkuNumBaseGoodsReq();
                // Long.valueOf throws on a code that is not numeric. The catch below then drops
                // the whole batch and returns null.
                skuNumBaseGoodsReq.setSkuId(Long.valueOf(whGoodsBean.getSkuEocode()));
                // A missing quantity is sent as 1. Fractional quantities are truncated by
                // intValue.
                skuNumBaseGoodsReq.setSkuNumber(null == whGoodsBean.getGoodsNum() ? 1 : whGoodsBean.getGoodsNum().intValue());
                skuNumBaseGoodsReqs.add(skuNumBaseGoodsReq);
            }

            getStockByIdGoodsReq.setSkuNumInfoList(skuNumBaseGoodsReqs);


            request.setGetStockByIdGoodsReq(getStockByIdGoodsReq);
            VopGoodsGetNewStockByIdResponse response = null;

            response = client.execute(request);


            getNewStockResult = response.getOpenRpcResult();

            if (null == getNewStockResult) {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null == getNewStockResult ? null : getNewStockResult.getResult();
    }

    public String getSkuStateList(JdClient client, String skuNo) {
        List<GetSkuStateGoodsResp> jdVopSkuStateList = getSkuStateListRequest(client, skuNo);
        return JsonUtil.buildNormalBinder().toJson(jdVopSkuStateList);
    }

    /**
     * Updates the local SKU price from the current JD sell price. It returns "ERROR" only when the
     * SKU is not found locally or the price lookup returns null. Every other path returns
     * "SUCCESS", including a failed internal update.
     */
    public String getupdatePriceByPrice(DisChannel disChannel, String tenantCode, Map<String, Object> keymap, JdClient client, String skuNo, BigDecimal price) {
        RsSkuDomain goodsBean = getSkuBySkuNo(skuNo, disChannel);

        if (null == goodsBean) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.goodsBean", skuNo);
            return "ERROR";
        }
        // The local prices default to zero so the compareTo calls below cannot hit a null.
        if (null == goodsBean.getPricesetNprice()) {
            goodsBean.setPricesetNprice(BigDecimal.ZERO);
        }
        if (null == goodsBean.getPricesetAsprice()) {
            goodsBean.setPricesetAsprice(BigDecimal.ZERO);
        }


        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, skuNo);

        if (null == jdVopSellPriceInfo) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.jdVopSellPriceInfo", skuNo);
            return "ERROR";
        }

        // A null computed price is treated as nothing to update and still reports success.
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, skuNo);
        if (null == bigDecimal) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.makePrice", skuNo);
            return "SUCCESS";
        }

        // The update is skipped only when both of these hold: the stored price equals the computed
        // price, and the caller's price equals JD's sale price. Both checks use compareTo, so 10.0
        // and 10.00 count as equal. Only the first price entry is ever used, which assumes one SKU
        // per call.
        if (goodsBean.getPricesetNprice().compareTo(bigDecimal) == 0 && price.compareTo(jdVopSellPriceInfo.get(0).getSalePrice()) == 0) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.PricesetNprice", skuNo + "=" + jdVopSellPriceInfo.get(0).getJdPrice());

            return "SUCCESS";
        }


        EditSkuDomain editSkuDomain = new EditSkuDomain();
        editSkuDomain.setSkuId(goodsBean.getSkuId());
        editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
        editSkuDomain.setSkuCode(goodsBean.getSkuCode());
        editSkuDomain.setSkuNo(String.valueOf(jdVopSellPriceInfo.get(0).getSkuId()));

        editSkuDomain.setPricesetNprice(bigDecimal);
        // The make price takes JD's list price. The preferential price and the as-price both take
        // the sale price.
        editSkuDomain.setPricesetMakeprice(jdVopSellPriceInfo.get(0).getJdPrice());
        editSkuDomain.setPricesetPrefprice(jdVopSellPriceInfo.get(0).getSalePrice());
        editSkuDomain.setPricesetAsprice(jdVopSellPriceInfo.get(0).getSalePrice());

        editSkuDomain.setMemberCode(disChannel.getMemberCode());
        editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
        editSkuDomain.setTenantCode(disChannel.getTenantCode());

        String json = JsonUtil.buildNormalBinder().toJson(editSkuDomain);
        logger.error(SYS_CODE + ".getupdatePriceByPrice.info", json);
        try {
            Map<String, Object> updateMap = new HashMap<>();
            updateMap.put("editSkuDomain", json);
            // An exception thrown by the internal call is only logged, and the method still
            // returns "SUCCESS".
            getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);


        } catch (Exception e) {
            logger.error(SYS_CODE + ".getupdatePriceByPrice.e", e);

        }

        return "SUCCESS";
    }


    /**
     * Builds one work item for each selected pool and hands the whole batch to the ES send engine
     * in one put thread. The return value only means the batch was queued.
     */
    private String syncGoods(DisChannel disChannel, String tenantCode, JdClient client, Map<String, Object> keymap, String bizPoolIdStr) throws Exception {

        if (null == client) {
            return "ERROR";
        }

        if (null == client) {
            return "ERROR";
        }

        List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
        if (ListUtil.isEmpty(skuPoolList)) {
            logger.error(SYS_CODE + ".syncGoods.skuPoolList");
            return "SUCCESS";
        }
        logger.error(SYS_CODE + ".syncGoods.start", "===>" + skuPoolList.size());
        List<PoolSkubean> poolSkubeanList = new ArrayList<>();


        Map<String, String> inClasstreeCode = new HashMap<>();
        inClasstreeCode = initInClasstreeCode(disChannel);
        // The class tree map is published to the shared cache before the work is queued. The same
        // map is also set on every work item, so both hold the same content.
        DisUtil.setMap("inClasstreeCodeKey", inClasstreeCode);
        logger.error(SYS_CODE + ".syncGoods.start==============", "===>" + JsonUtil.buildNonEmptyBinder().toJson(skuPoolList));

        for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {

            // The filter is a substring match on the id string, so a pool id that appears inside
            // another listed id is also selected. A blank filter selects every pool.
            if (StringUtils.isNotBlank(bizPoolIdStr) && bizPoolIdStr.indexOf(poolInfo.getBizPoolId()) < 0) {
                continue;
            }
            PoolSkubean poolSkubean = new PoolSkubean();
            poolSkubean.setClient(client);
            poolSkubean.setDisChannel(disChannel);
            poolSkubean.setPoolInfo(poolInfo);

            // brandMap is static, so every instance and every queued item share one map.
            poolSkubean.setBrandMap(brandMap);
            poolSkubean.setInClasstreeCode(inClasstreeCode);
            poolSkubean.setKeymap(keymap);
            poolSkubeanList.add(poolSkubean);
        }

        getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), poolSkubeanList));


        return "SUCCESS";
    }

    /**
     * This matches syncGoods but queues the work on the Ex send engine service. Its log tags still
     * say syncGoods.
     */
    private String syncGoodsCrm(DisChannel disChannel, String tenantCode, JdClient client, Map<String, Object> keymap, String bizPoolIdStr) throws Exception {

        if (null == client) {
            return "ERROR";
        }

        List<GetSkuPoolInfoItemGoodsResp> skuPoolList = getJdVopSkuPool(client);
        if (ListUtil.isEmpty(skuPoolList)) {
            logger.error(SYS_CODE + ".syncGoods.skuPoolList");
            return "SUCCESS";
        }
        logger.error(SYS_CODE + ".syncGoods.start", "===>" + skuPoolList.size());
        List<PoolSkubean> poolSkubeanList = new ArrayList<>();


        Map<String, String> inClasstreeCode = new HashMap<>();
        inClasstreeCode = initInClasstreeCode(disChannel);
        DisUtil.setMap("inClasstreeCodeKey", inClasstreeCode);
        logger.error(SYS_CODE + ".syncGoods.start==============", "===>" + JsonUtil.buildNonEmptyBinder().toJson(skuPoolList));

        for (GetSkuPoolInfoItemGoodsResp poolInfo : skuPoolList) {

            if (StringUtils.isNotBlank(bizPoolIdStr) && bizPoolIdStr.indexOf(poolInfo.getBizPoolId()) < 0) {
                continue;
            }
            PoolSkubean poolSkubean = new PoolSkubean();
            poolSkubean.setClient(client);
            poolSkubean.setDisChannel(disChannel);
            poolSkubean.setPoolInfo(poolInfo);

            poolSkubean.setBrandMap(brandMap);
            poolSkubean.setInClasstreeCode(inClasstreeCode);
            poolSkubean.setKeymap(keymap);
            poolSkubeanList.add(poolSkubean);
        }

        getEsSendEngineExService().addPutPool(new EsSendEngineExPutThread(getEsSendEngineExService(), poolSkubeanList));


        return "SUCCESS";
    }

    /**
     * Loads every class tree code and its name for the tenant, 1000 rows per page. Later pages
     * overwrite duplicate codes. Any null or empty page stops the loading and returns what has
     * been collected so far.
     */
    protected Map<String, String> initInClasstreeCode(DisChannel disChannel) {
        Map<String, String> classTreeMap = new HashMap<String, String>();
        int rows = 1000;
        int startRow = 0;
        QueryResult<RsClasstree> rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);
        if (null == rsClasstreeQueryResult) {
            logger.error(SYS_CODE + ".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
            return classTreeMap;
        }
        List<RsClasstree> rsClasstrees = rsClasstreeQueryResult.getList();
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(SYS_CODE + ".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstrees));
            return classTreeMap;
        }
        classTreeMap = putRsClassTreeMap(rsClasstrees, classTreeMap);
        Long total = rsClasstreeQueryResult.getTotal();
        // A null total would throw on unboxing here.
        if (total <= rows) {
            return classTreeMap;
        }
        // This is ceiling division; for example, a total of 2500 gives 3 pages, fetched at start
        // rows 0, 1000 and 2000.
        long pageCount = total % rows == 0 ? total / rows : total / rows + 1;

        // load the remaining pages
        for (long i = 1; i < pageCount; i++) {
            // The start row is an int, so page offsets beyond the int range would overflow.
            startRow = (Integer.valueOf(String.valueOf(i))) * rows;
            rsClasstreeQueryResult = queryRsClasstree(disChannel, rows, startRow);

            if (null == rsClasstreeQueryResult) {
                logger.error(SYS_CODE + ".initInClasstreeCode rsClasstreeQueryResult" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreeQueryResult));
                return classTreeMap;
            }
            List<RsClasstree> rsClasstreesLoop = rsClasstreeQueryResult.getList();
            if (ListUtil.isEmpty(rsClasstreesLoop)) {
                logger.error(SYS_CODE + ".initInClasstreeCode rsClasstrees" + JsonUtil.buildNonEmptyBinder().toJson(rsClasstreesLoop));
                return classTreeMap;
            }
            classTreeMap = putRsClassTreeMap(rsClasstreesLoop, classTreeMap);
        }
        return classTreeMap;
    }

    protected Map<String, String> putRsClassTreeMap(List<RsClasstree> rsClasstreeList, Map<String, String> classTreeMap) {
        for (RsClasstree rsClassTree : rsClasstreeList) {
            classTreeMap.put(rsClassTree.getClasstreeCode(), rsClassTree.getClasstreeName());
        }
        return classTreeMap;
    }

    /**
     * The paging and tenant values are sent as a JSON string under the single key "map", not as
     * separate parameters.
     */
    protected QueryResult<RsClasstree> queryRsClasstree(DisChannel disChannel, int rows, int startRow) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rows", rows);
        map.put("startRow", startRow);
        map.put("tenantCode", disChannel.getTenantCode());
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsClasstree> rsClasstreeQueryResult = sendReSupObject("rs.rsClasstree.queryClasstreePage", param, RsClasstree.class);
        return rsClasstreeQueryResult;

    }

}
