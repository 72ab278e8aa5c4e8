package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.adapter.fuji.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.adapter.fuji.domain.InvInvrateDomain;
import com.talvibex.laser.service.adapter.fuji.model.DisChannel;
import com.talvibex.laser.service.adapter.fuji.model.DisDgmcnumlist;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsSku;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ViewChangeunitgoods;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {

    private static String ui_page = "page";
    private static String ui_rows = "rows";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";

    /**
     * 同步商品 税率
     */
    @Override
    public void insertTaxRate(String pageNo, String pageSize, String tenantCode) {
        if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertTaxRate.intoParam", "入参为空！！！pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
            // Blank input does not abort the run. All three values are replaced with fixed
            // defaults, so one blank argument also discards the other two arguments.
            pageNo = "0";
            pageSize = "50";
            tenantCode = "2019071800001392";
        }
        //获取同步的地址
        String key = "", requestUrl = "";
        // This test always passes here, because tenantCode was either given or has just been
        // defaulted above.
        if(StringUtils.isNotBlank(tenantCode)){
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertTaxRate.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return;
        }
        //查询商品
        Integer pn = Integer.valueOf(pageNo);
        Integer ps = Integer.valueOf(pageSize);
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        Map<String, Object> queryShopGoodsMap = new HashMap<>();
        Map<String, Object> queryMap = new HashMap<>();
        queryShopGoodsMap.put("tenantCode",tenantCode);
        // The goods origins 0 and 20 are sent as a single comma-separated string.
        queryShopGoodsMap.put("goodsOrigin", "0,20");
        // page through until an empty page is returned
        for (;;) {
            queryShopGoodsMap.put("order",true);
            queryShopGoodsMap.put("fuzzy",true);
            queryShopGoodsMap.put("rows", ps);
            // startRow is pn * ps, so page numbering here starts at 0: pn=0, ps=50 gives rows 0 to
            // 49, and pn=2 gives rows 100 to 149.
            queryShopGoodsMap.put("startRow", pn * ps);
            queryMap.put("map", JsonUtil.buildNormalBinder().toJson(queryShopGoodsMap));
            String rsSkuDomainJson = null;
            try {
                rsSkuDomainJson = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuOnePage", queryMap);
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertTaxRate.querySkuPage.e", "查询商品异常!参数map:" + queryShopGoodsMap, e);
                return;
            }
            SupQueryResult<RsSku> queryRsSkuQueryResultStr = (SupQueryResult<RsSku>) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuDomainJson, SupQueryResult.class);
            List<RsSku> rsSkuDomainList = (List<RsSku>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryRsSkuQueryResultStr.getList()), RsSku.class);
            // An empty page is the normal end of the paging, even though it is logged as an error.
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImplinsertTaxRate.rsSkuDomainList.null", rsSkuDomainList);
                return;
            }
            //同步商品税率信息
            List<InvInvrateDomain> invInvrateDomainList = new ArrayList<>();
            for (RsSku rsSku : rsSkuDomainList) {
                // This makes one remote lookup per sku, so a page of ps skus costs ps calls before
                // the batch save.
                InfGoods infGoods = queryGoods(rsSku.getSkuNo(), requestUrl);
                if (null == infGoods) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImplqueryGoods.null", "商品不存在" + rsSku.getSkuNo());
                    continue;
                }
                // Skus with no sale tax rate are skipped, so the batch only carries rows with a
                // rate.
                if (null == infGoods.getSaletaxrate()) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.saletaxrate.null", JsonUtil.buildNormalBinder().toJson(infGoods));
                    continue;
                }
                InvInvrateDomain invInvrateDomain = new InvInvrateDomain();
                invInvrateDomain.setInvrateOptype("skuNo");
                invInvrateDomain.setInvrateOpcode(rsSku.getSkuNo());
                invInvrateDomain.setInvrateOpname(rsSku.getGoodsName());
                invInvrateDomain.setMemberCode(memberCode);
                invInvrateDomain.setInvrateRate(infGoods.getSaletaxrate());
                invInvrateDomain.setInvrateMeno(infGoods.getTcatid());
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoods", infGoods.getSaletaxrate() + "-" + infGoods.getTcatid());
                invInvrateDomain.setTenantCode(tenantCode);
                invInvrateDomainList.add(invInvrateDomain);
            }
            if (ListUtil.isNotEmpty(invInvrateDomainList)) {
                Map<String, Object> map = new HashMap<>();
                map.put("invInvrateDomainList", JsonUtil.buildNonDefaultBinder().toJson(invInvrateDomainList));
                try {
                    this.getInternalRouter().inInvoke("inv.invset.saveInvrateBatch", map);
                } catch (Exception e) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveInvrateBatch.e", e);
                    // If a save fails, the run stops. Pages already saved stay saved, and the
                    // remaining pages are not processed.
                    return;
                }
            }
            // The page number advances only after the current page has been handled.
            pn++;
        }

    }

    /**
     * 保存商品税率
     */
    public String saveGoodsInvRate(InfGoods infGoods, String tenantCode) {
        InvInvrateDomain invInvrateDomain = new InvInvrateDomain();
        invInvrateDomain.setInvrateOptype("skuNo");
        // Here the opcode is the goods id. In insertTaxRate the opcode is the sku number instead.
        invInvrateDomain.setInvrateOpcode(infGoods.getGoodsid());
        invInvrateDomain.setInvrateOpname(infGoods.getGoodsname());
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        invInvrateDomain.setMemberCode(memberCode);
        invInvrateDomain.setInvrateRate(infGoods.getSaletaxrate());
        invInvrateDomain.setInvrateMeno(infGoods.getTcatid());
        logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoods", infGoods.getSaletaxrate() + "-" + infGoods.getTcatid());
        invInvrateDomain.setTenantCode(tenantCode);
        // 生成同步商品税率信息Str
        List<InvInvrateDomain> invInvrateDomainList = new ArrayList<>();
        invInvrateDomainList.add(invInvrateDomain);
        Map<String, Object> map = new HashMap<>();
        map.put("invInvrateDomainList", JsonUtil.buildNonDefaultBinder().toJson(invInvrateDomainList));
        try {
            this.getInternalRouter().inInvoke("inv.invset.saveInvrateBatch", map);
            return "success";
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveGoodsInvRate.saveInvrateBatch.e", e);
            return null;
        }
    }

    /**
     * Converts the UI paging values page and rows in the map into DAO row bounds, in place. A null
     * or empty map is left untouched.
     */
    public void makePage(Map<String,Object> map) {
        if(null==map||map.isEmpty()){
            return ;
        }
        // A missing page defaults to "1". A present value is stringified, so page is never null
        // after this line.
        String page = null == map.get(ui_page) ? "1" : map.get(ui_page).toString();
        if(null==page){
            return;
        }
        if(StringUtils.isBlank(page)){
            page="1";
        }
        String rows = null == map.get(ui_rows) ? "0" : map.get(ui_rows).toString();
        // A missing, blank or "0" rows value falls back to 10 rows per page.
        if (StringUtils.isBlank(rows) || "0".equals(rows)){
            rows = "10";
        }
        // For a page numbered from 1, startRow is rows * (page - 1). For example, page=3 and
        // rows=10 give startRow=20 and endRow=30.
        map.put(dao_startRow, Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue()-1)).intValue());
        map.put(dao_endRow, Long.valueOf(Long.valueOf(rows).intValue()*Long.valueOf(page).intValue()).intValue());
        // rows and page are written back as ints, replacing any string values. Non-numeric text
        // throws NumberFormatException here or on the lines above.
        map.put(ui_rows, Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }

    /**
     * Copies a DisDgmcnumlist into its domain form. It returns null for null input or when the
     * property copy fails.
     */
    private DisDgmcnumlistDomain makeDisDgmcnumlistDomain(DisDgmcnumlist disDgmcnumlist){
        if (null == disDgmcnumlist){
            return null;
        }
        DisDgmcnumlistDomain disDgmcnumlistDomain = new DisDgmcnumlistDomain();
        try {
            BeanUtils.copyAllPropertys(disDgmcnumlistDomain, disDgmcnumlist);
            return disDgmcnumlistDomain;
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.makeDisDgmcnumReDomain", e);
            return null;
        }
    }

    /**
     * 生成分销分货对象
     */
    public DisDgmcnumDomain createParam(ViewChangeunitgoods changeunitgoods, DisChannel disChannel, InfGoods infMomGoods, String requestUrl, String tenantCode) {

        DisDgmcnumDomain disDgmcnumDomain = new DisDgmcnumDomain();
        disDgmcnumDomain.setChannelCode(disChannel.getChannelCode());
        disDgmcnumDomain.setChannelName(disChannel.getChannelName());
        disDgmcnumDomain.setChannelSort(disChannel.getChannelSort());
        disDgmcnumDomain.setChannelType(disChannel.getChannelType());
        disDgmcnumDomain.setMemberMcode(disChannel.getMemberMcode());
        disDgmcnumDomain.setMemberMname(disChannel.getMemberMname());
        disDgmcnumDomain.setMemberCode(disChannel.getMemberCcode());
        disDgmcnumDomain.setMemberName(disChannel.getMemberCname());
        disDgmcnumDomain.setDgmcnumType(1);
        disDgmcnumDomain.setDgmcnumSytype("0");
        disDgmcnumDomain.setDgmcnumSync("0");
        disDgmcnumDomain.setDgmcnumPro("1");
        disDgmcnumDomain.setDgmcnumOrg("0");
        disDgmcnumDomain.setSkuNo(infMomGoods.getGoodsid());
        disDgmcnumDomain.setGoodsName(infMomGoods.getGoodsname());
        disDgmcnumDomain.setTenantCode(tenantCode);
        List<DisDgmcnumlistDomain> disDgmcnumlistDomains = new ArrayList<>();
        DisDgmcnumlistDomain disDgmcnumlistDomain = new DisDgmcnumlistDomain();
        // The line is attached to the header before its fields are filled. The later setters still
        // apply, because the list holds this same object.
        disDgmcnumlistDomains.add(disDgmcnumlistDomain);
        disDgmcnumDomain.setDisDgmcnumlistDomainList(disDgmcnumlistDomains);
        disDgmcnumlistDomain.setChannelCode(disChannel.getChannelCode());
        disDgmcnumlistDomain.setChannelName(disChannel.getChannelName());
        disDgmcnumlistDomain.setChannelSort(disChannel.getChannelSort());
        // Flag "1" gives pric 0 and any other flag gives pric 1. String.valueOf means a null flag
        // becomes "null" and so gives 1.
        if("1".equals(String.valueOf(changeunitgoods.getFlag()))){
            disDgmcnumlistDomain.setDgmcnumPric(0);
        }else{
            disDgmcnumlistDomain.setDgmcnumPric(1);
        }
        disDgmcnumlistDomain.setChannelType(disChannel.getChannelType());
        disDgmcnumlistDomain.setMemberMcode(disChannel.getMemberMcode());
        disDgmcnumlistDomain.setMemberMname(disChannel.getMemberMname());
        disDgmcnumlistDomain.setMemberCode(disChannel.getMemberCcode());
        disDgmcnumlistDomain.setMemberName(disChannel.getMemberCname());
        // The quantity of the change unit is stored in the price field of the line. new BigDecimal
        // throws if the quantity is not numeric.
        disDgmcnumlistDomain.setDgmcnumPrice(new BigDecimal(changeunitgoods.getQty()));
        InfGoods infChildGoods = queryGoods(changeunitgoods.getzGoodsid(), requestUrl);
        if (infChildGoods == null){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.createParam.param","查询富基子商品为空！！！goodsid" + changeunitgoods.getzGoodsid() + "," + requestUrl);
            // The whole header is discarded, not just the line, when the child goods item is
            // missing.
            return null;
        }
        disDgmcnumlistDomain.setDgmcnumSkuNo(infChildGoods.getGoodsid());
        disDgmcnumlistDomain.setDgmcnumGoodsNo(infChildGoods.getGoodsid());
        disDgmcnumlistDomain.setDgmcnumGoodsName(infChildGoods.getGoodsname());
        // The line repeats the sku and name of the parent goods item from the header.
        disDgmcnumlistDomain.setSkuNo(disDgmcnumDomain.getSkuNo());
        disDgmcnumlistDomain.setGoodsName(disDgmcnumDomain.getGoodsName());
        disDgmcnumlistDomain.setTenantCode(tenantCode);
        return disDgmcnumDomain;
    }

    /**
     * Resolves a shop id to its channel in two steps. First it finds the user info whose ocode is
     * shopId, then it finds the type "1" channel whose member ccode is that user's code. It
     * returns null on any failed or empty step.
     */
    private DisChannel getChannelCodeByshopId(String shopId, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("userinfoOcode", shopId);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String umJosnStr = null;
        try {
            umJosnStr = (String) this.getInternalRouter().inInvoke("um.user.queryUserinfoPage", map);
            if (StringUtils.isBlank(umJosnStr)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryUserinfoPage", "查询为空!!!mapStr:" + mapStr);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryUserinfoPage.e", "查询异常!!!mapStr:" + mapStr);
            return null;
        }
        SupQueryResult<UmUserinfo> supQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToObject(umJosnStr, SupQueryResult.class);
        List<UmUserinfo> pList = (List<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), UmUserinfo.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryUserinfoPage", "查询用户失败！！！map:" + mapStr);
            return null;
        }
        // Only the first user is used when several match the shop id.
        UmUserinfo umUserinfo = pList.get(0);
        // Both maps are reused for the second query, so they must be cleared to drop the keys from
        // the user query.
        map.clear();
        mapStr.clear();
        mapStr.put("memberCcode", umUserinfo.getUserinfoCode());
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("channelType", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disChannelJson = null;
        try {
            disChannelJson = (String) this.getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
            if (StringUtils.isBlank(disChannelJson)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
            return null;
        }
        SupQueryResult<DisChannel> supQueryResult = (SupQueryResult<DisChannel>) JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson, SupQueryResult.class);
        List<DisChannel> disChannelList = (List<DisChannel>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryDictionaryPage", "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
            return null;
        }
        // Only the first channel is returned when several match.
        return disChannelList.get(0);
    }
}
