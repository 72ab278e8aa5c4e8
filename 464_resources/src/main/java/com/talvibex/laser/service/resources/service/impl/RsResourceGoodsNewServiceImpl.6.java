package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.SendData;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.SkuPrice;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods and SKU editing and cross-channel goods pushing. Updates are expressed as maps of changed
 * fields, and index refreshes are queued as flow data.
 */
public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuMapper rsSkuMapper;

    /**
     * 供货重量与供货数量计算
     */
    private void updateGoodsNum(RsSku oldRsSku, EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, Map<String, Object> map) {
        // rsResourceGoods is not checked here. A null value fails at the first getter below
        // instead of raising this ApiException.
        if (null == oldRsSku
                || null == editSkuDomain
                || null == map) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateGoodsNum.param");
        }
        // Missing quantities and weights are treated as zero on both objects so that the
        // subtract/add arithmetic below never meets a null. This writes zero back into the passed
        // objects.
        if (null == rsResourceGoods.getGoodsSupplynum()) {
            rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == rsResourceGoods.getGoodsSupplyweight()) {
            rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplynum()) {
            oldRsSku.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplyweight()) {
            oldRsSku.setGoodsSupplyweight(BigDecimal.ZERO);
        }
        if (null != editSkuDomain.getGoodsSupplynum()) {
            // The new total swaps this SKU's old share for its new value. For example, with a
            // goods total of 100, an old SKU value of 30 and an edited value of 50, the result is
            // 100 - 30 + 50 = 120. The same value is written to both goodsSupplynum and goodsNum.
            BigDecimal supplyNum = rsResourceGoods.getGoodsSupplynum().
                    subtract(oldRsSku.getGoodsSupplynum()).add(editSkuDomain.getGoodsSupplynum());
            map.put("goodsSupplynum", supplyNum);
            map.put("goodsNum", supplyNum);
            rsResourceGoods.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum());
            rsResourceGoods.setGoodsNum(editSkuDomain.getGoodsNum());
        }
        if (null != editSkuDomain.getGoodsSupplyweight()) {
            // This uses the same swap-in rule for weight. The result goes to both
            // goodsSupplyweight and goodsWeight.
            BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight()
                    .subtract(oldRsSku.getGoodsSupplyweight()).add(editSkuDomain.getGoodsSupplyweight());
            map.put("goodsSupplyweight", goodsSupplyweight);
            map.put("goodsWeight", goodsSupplyweight);
        }
        //价格微调
        if (null != editSkuDomain.getPricesetNprice()) {
            map.put("pricesetNprice", editSkuDomain.getPricesetNprice());
        }
        if (null != editSkuDomain.getPricesetMakeprice()) {
            map.put("pricesetMakeprice", editSkuDomain.getPricesetMakeprice());
        }
        if (null != editSkuDomain.getPricesetAsprice()) {
            map.put("pricesetAsprice", editSkuDomain.getPricesetAsprice());
        }
        if (null != editSkuDomain.getGoodsType()) {
            map.put("goodsType", editSkuDomain.getGoodsType());
        }
        if (null != editSkuDomain.getPricesetType()) {
            map.put("pricesetType", editSkuDomain.getPricesetType());
        }
        if (null != editSkuDomain.getGoodsTopnum()) {
            map.put("goodsTopnum", editSkuDomain.getGoodsTopnum());
        }
        if (null != editSkuDomain.getGoodsMinnum()) {
            map.put("goodsMinnum", editSkuDomain.getGoodsMinnum());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsRemark())) {
            map.put("goodsRemark", editSkuDomain.getGoodsRemark());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsWebremark())) {
            map.put("goodsWebremark", editSkuDomain.getGoodsWebremark());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsName())) {
            map.put("goodsName", editSkuDomain.getGoodsName());
        }
        if (null != editSkuDomain.getGoodsSort()) {
            map.put("goodsSort", editSkuDomain.getGoodsSort());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsDayinfo())) {
            map.put("goodsDayinfo", editSkuDomain.getGoodsDayinfo());
        }
        if (null != editSkuDomain.getGoodsOneweight()) {
            map.put("goodsOneweight", editSkuDomain.getGoodsOneweight());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) {
            map.put("saleChannel", editSkuDomain.getSaleChannel());
        }
        if (null != editSkuDomain.getPricesetMakeshow()) {
            map.put("pricesetMakeshow", editSkuDomain.getPricesetMakeshow());
        }
        if (null != editSkuDomain.getPartsnameName()) {
            map.put("partsnameName", editSkuDomain.getPartsnameName());
        }
        if (null != editSkuDomain.getClasstreeCode()) {
            map.put("classtreeCode", editSkuDomain.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getAreaCode())) {
            map.put("areaCode", editSkuDomain.getAreaCode());
        }
        if (null != editSkuDomain.getClasstreeName()) {
            map.put("classtreeName", editSkuDomain.getClasstreeName());
        }
        // The collected map is written only when goodsEdit is null or false. When goodsEdit is
        // true, the map is filled for the caller and nothing is persisted here.
        if (null == editSkuDomain.getGoodsEdit()
                || !editSkuDomain.getGoodsEdit()) {
            updateGoods(map);
        }
    }

    @Override
    public String sendGoodsByLog(RsSenddataLog rsSenddataLog) throws ApiException {
        // Logging runs before the null check, so a null log is serialised as well.
        logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoodsByLog.rsSenddataLog" + JsonUtil.buildNormalBinder().toJson(rsSenddataLog));
        if (null == rsSenddataLog) {
            return "推送信息不存在";
        }
        // The log's payload text must parse into SendData. Each failed check returns a message
        // instead of throwing.
        if (StringUtils.isBlank(rsSenddataLog.getFdBizcodestr())) {
            return "推送内容不存在";
        }
        SendData sendData = JsonUtil.buildNormalBinder().getJsonToObject(rsSenddataLog.getFdBizcodestr(), SendData.class);
        if (null == sendData) {
            return "推送内容错误";
        }
        RsResourceGoods resourceGoods = getResourceGoodsModelByCode(rsSenddataLog.getGoodsOldcode(), rsSenddataLog.getTenantCode());
        if (null == resourceGoods) {
            return "推送商品不存在";
        }
        Channel channel = getChannel(rsSenddataLog.getChannelCode(), rsSenddataLog.getTenantCode());
        if (null == channel) {
            return "推送商品渠道不存在";
        }
        sendGoods(resourceGoods, channel, sendData);
        return "success";
    }

    @Override
    public RsResourceGoods sendGoods(RsResourceGoods resourceGoods, Channel sendChannel, SendData sendData) {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", resourceGoods.getTenantCode());
        parammap.put("channelCode", sendChannel.getChannelCode());
        parammap.put("goodsType", resourceGoods.getGoodsType());
        parammap.put("goodsNo", resourceGoods.getGoodsNo());
        List<RsResourceGoods> rsResourceGoodsList = queryResourceGoodsModelPage(parammap);

        // Goods with the same tenant, goods type and goods number already in the target channel
        // are updated. Otherwise, a new record is created. Only the first match is used.
        if (ListUtil.isNotEmpty(rsResourceGoodsList)) {
            RsResourceGoods resourceGoodsOld = rsResourceGoodsList.get(0);
            Map<String, Object> map = new HashMap<>();
            map.put("ifUpdate", false);
            RsResourceGoodsDomain rsResourceGoodsDomain = sendGoods(resourceGoods, sendChannel, resourceGoodsOld, sendData, map);
            if (null == rsResourceGoodsDomain) {
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.rsResourceGoodsDomain is null update"
                        , JsonUtil.buildNormalBinder().toJson(parammap));
                return null;
            }
            // The overload below receives the map and may set ifUpdate. While it stays false, the
            // existing record is returned unchanged and nothing is saved or pushed.
            if (!(boolean) map.get("ifUpdate")) {
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.ifUpdate", resourceGoodsOld.getGoodsCode());
                return rsResourceGoodsList.get(0);
            }
            resourceGoods = updateResourceGoods(rsResourceGoodsDomain);
            // Index and goods pushes happen only when the saved data state equals
            // DATA_OPBILLSTATE_1.
            if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())) {
                List<String> goodsCodes = new ArrayList<>();
                goodsCodes.add(resourceGoods.getGoodsCode());
                sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "update");
                // The update path refreshes the index and also pushes the goods onward as an
                // insert.
                sendGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
            }
        } else {
            RsResourceGoodsDomain rsResourceGoodsDomain = sendGoods(resourceGoods, sendChannel, null, sendData, null);
            if (null == rsResourceGoodsDomain) {
                logger.error("rs.RsResourceGoodsNewServiceImpl.sendGoods.rsResourceGoodsDomain is null save"
                        , JsonUtil.buildNormalBinder().toJson(parammap));
                return null;
            }
            // The id and code are cleared before saving, so the copy for the target channel does
            // not carry the identifiers of the source goods.
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            resourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain);
            if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())) {
                List<String> goodsCodes = new ArrayList<>();
                goodsCodes.add(resourceGoods.getGoodsCode());
                sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
            }
        }
        return resourceGoods;
    }

    @Override
    public void updateFreightTemCode(String goodsCodeStr, String freightTemCode, String tenantCode) throws ApiException {
        // goodsCodeStr must not be null. An empty string yields one empty code, which is still
        // sent to both updates.
        String[] split = goodsCodeStr.split(",");
        Map<String, Object> map = new HashMap<>();
        map.put("freightTemCode", freightTemCode);
        map.put("tenantCode", tenantCode);
        // The same map is reused, and only goodsCode changes per iteration. Goods and SKU rows are
        // updated together for each code.
        for (String goods : split) {
            map.put("goodsCode", goods);
            rsResourceGoodsMapper.updateFreightTemCode(map);
            rsSkuMapper.updateFreightTemCode(map);
        }
    }

    @Override
    public String updateSkuPrice(List<SkuPrice> skuPriceList, String tenantCode, String memberMcode, String goodsClass, String goodsType) throws ApiException {
        if (ListUtil.isEmpty(skuPriceList)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuPrice.skuPriceList", "测试错误");
        }
        Map<String, Object> map = getQueryParamMap("memberMcode,goodsClass,goodsType,tenantCode"
                , new Object[]{memberMcode, goodsClass, goodsType, tenantCode});
        List<String> error = new ArrayList<>();
        // The counter is incremented before use, so the first entry is reported as line 2, the
        // second as line 3, and so on.
        int lineNumber = 1;
        for (SkuPrice skuPrice : skuPriceList) {
            lineNumber++;
            map.put("skuNo", skuPrice.getSkuNo());
            map.put("goodsNo", skuPrice.getGoodsNo());
            List<RsSku> rsSkuList = querySkuModelPage(map);
            // A missing SKU only records an error. The inner loop then runs zero times and the
            // import continues with the next entry.
            if (ListUtil.isEmpty(rsSkuList)) {
                error.add("请检查第" + lineNumber + "条商品的编码["
                        + skuPrice.getGoodsNo() + "]不存在，请检查后重新导入");
            }
            for (RsSku rsSku : rsSkuList) {
                // sku，单独编辑，确保每个sku都更改了
                EditSkuDomain editSkuDomain = new EditSkuDomain();
                editSkuDomain.setSkuCode(rsSku.getSkuCode());
                editSkuDomain.setTenantCode(rsSku.getTenantCode());
                editSkuDomain.setPricesetNprice(skuPrice.getPricesetNprice());
                // Each SKU is edited on its own with only the new price set, so other fields of
                // the SKU are left untouched.
                updateEditSku(editSkuDomain);
                // 再计算成本价，取当前传入的价格与其他sku中最低的价格为最终价格
                Map<String, Object> spuMap = new HashMap<>();
                spuMap.put("goodsCode", rsSku.getGoodsCode());
                spuMap.put("tenantCode", rsSku.getTenantCode());
                BigDecimal pricesetNprice = skuPrice.getPricesetNprice();
                Map<String, Object> paramMap = getQueryParamMap("goodsCode,tenantCode"
                        , new Object[]{rsSku.getGoodsCode(), tenantCode});
                List<RsSku> rsSkuGoodsList = querySkuModelPage(paramMap);
                for (RsSku rsSku1 : rsSkuGoodsList) {
                    if (rsSku.getSkuCode().equals(rsSku1.getSkuCode())) {
                        continue;
                    }
                    // This keeps the lowest price across the goods' SKUs, ignoring the SKU just
                    // edited. For example, with an input price of 10 and other SKUs at 8 and 12,
                    // the goods gets 8.
                    if (pricesetNprice.compareTo(rsSku1.getPricesetNprice()) <= 0) {
                        continue;
                    }
                    pricesetNprice = rsSku1.getPricesetNprice();
                }
                // 最后更新成本价到spu上面
                spuMap.put("pricesetNprice", pricesetNprice);
                updateGoods(spuMap);

                // 异步编辑索引
                List<String> skuCodes = new ArrayList<>();
                skuCodes.add(rsSku.getSkuCode());
                List<RsFlowdata> rsFlowdataList = new ArrayList<>();
                RsFlowdata flowdata = new RsFlowdata();
                flowdata.setTenantCode(rsSku.getTenantCode());
                flowdata.setEsrequestType("edit");
                flowdata.setChannelsendApiApicode("dataUpdateNew");
                flowdata.setFdBizcode(rsSku.getSkuCode());
                rsFlowdataList.add(flowdata);
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(rsSku.getTenantCode());
                flowdata.setEsrequestType("edit");
                flowdata.setChannelsendApiApicode("RsSkuEsNew");
                flowdata.setFdBizcode(rsSku.getSkuCode());
                rsFlowdataList.add(flowdata);
                List<String> goodsCodes = new ArrayList<>();
                goodsCodes.add(rsSku.getGoodsCode());
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(rsSku.getTenantCode());
                flowdata.setEsrequestType("update");
                flowdata.setChannelsendApiApicode("RsResourceGoodsEsNew");
                flowdata.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(goodsCodes));
                flowdata.setFdBizcode(rsSku.getGoodsCode());
                rsFlowdataList.add(flowdata);
                // One batch per SKU carries two SKU edit records and one goods update record, so
                // the indexes are refreshed after the price change.
                getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
            }
        }
        return JsonUtil.buildNormalBinder().toJson(error);
    }

}
