package com.talvibex.laser.service.yankon.oa.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsGoodsChannelSynDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsSkuReDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.model.DisChannel;
import com.talvibex.laser.service.yankon.oa.model.RsGoodsClass;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.api.SupplierAfterSalesRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";


    /**
     * Each sync record goes through status values kept in goodsSyn1: "4" is written first, before
     * any lookup, "3" with a reason in goodsSyn2 when a lookup finds nothing, and "2" after the
     * goods and SKU updates have been sent. A failed lookup skips only that record, and the loop
     * moves on to the next one.
     */
    public void sendOrUpdateChannelGoods(List<RsGoodsChannelSynDomain> rsGoodsChannelSynDomainList){
        for(RsGoodsChannelSynDomain rsGoodsChannelSynDomain : rsGoodsChannelSynDomainList){
            rsGoodsChannelSynDomain.setGoodsSyn1("4");
            sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
            RsGoodsClass rsGoodsClass = null;
            // The class lookup runs only when the cached flag is exactly "1"; otherwise
            // rsGoodsClass stays null and the class fields are left unset on the goods and SKU
            // updates.
            if(getGoodsClassCheck()){
                Map<String, String> map = new HashMap<>();
                map.put("goodsClassCode",rsGoodsChannelSynDomain.getMemberName());
                Map<String, Object> sendMap = new HashMap<String, Object>() {{
                    put("map", JsonUtil.buildNormalBinder().toJson(map));
                }};
                QueryResult<RsGoodsClass> goodsClassQueryResult = getQueryResutl("rs.goodsClass.queryGoodsClassPage", sendMap, RsGoodsClass.class);
                if(goodsClassQueryResult == null||CollectionUtils.isEmpty(goodsClassQueryResult.getList())){
                    logger.error(SYS_CODE + ".goodsChannelClass.RsGoodsClass.getQueryResutl.isnull",sendMap);
                    rsGoodsChannelSynDomain.setGoodsSyn1("3");
                    rsGoodsChannelSynDomain.setGoodsSyn2("商品分类："+rsGoodsChannelSynDomain.getClasstreeNameThr()+"暂未查到"+sendMap);
                    sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                    continue;
                }else{
                    // Only the first matching class is used, and its name is replaced by the three
                    // level names joined with "/", e.g. "A/B/C".
                    rsGoodsClass = goodsClassQueryResult.getList().get(0);
                    String classtreeName = rsGoodsChannelSynDomain.getClasstreeNameOne()+"/"+rsGoodsChannelSynDomain.getClasstreeNameTwo()+"/"+rsGoodsChannelSynDomain.getClasstreeNameThr();
                    rsGoodsClass.setGoodsClassName(classtreeName);
                }
            }
            Map<String, String> disChannelMap = new HashMap<>();
            disChannelMap.put("memo",rsGoodsChannelSynDomain.getChannelCode());
            disChannelMap.put("tenantCode", "568457092274532359");
            Map<String, Object> sendDisChannelMap = new HashMap<String, Object>() {{
                put("map", JsonUtil.buildNormalBinder().toJson(disChannelMap));
            }};
            QueryResult<DisChannel> disChannelQueryResult = getQueryResutl("dis.channel.queryChannelPage", sendDisChannelMap, DisChannel.class);
            if(disChannelQueryResult == null||CollectionUtils.isEmpty(disChannelQueryResult.getList())){
                logger.error(SYS_CODE + ".goodsChannelClass.DisChannel.getQueryResutl.isnull",sendDisChannelMap);
                rsGoodsChannelSynDomain.setGoodsSyn1("3");
                rsGoodsChannelSynDomain.setGoodsSyn2("渠道编码："+rsGoodsChannelSynDomain.getChannelCode()+"暂未查到"+sendDisChannelMap);
                sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                continue;
            }
            Map<String, Object> rsGoodsMap = new HashMap<String, Object>() {{
                put("goodsNo", rsGoodsChannelSynDomain.getSkuNo());
                put("tenantCode", "568457092274532359");
            }};
            Map<String, Object> sendRsGoodsMap = new HashMap<String, Object>() {{
                put("map", JsonUtil.buildNormalBinder().toJson(rsGoodsMap));
            }};
            QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult =
                    getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendRsGoodsMap, RsResourceGoodsReDomain.class);
            if (null == rsResourceGoodsReDomainQueryResult || ListUtil.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + "..goodsChannelClass.RsResourceGoodsReDomain.getQueryResutl.isnull.null", JsonUtil.buildNormalBinder().toJson(sendRsGoodsMap));
                rsGoodsChannelSynDomain.setGoodsSyn1("3");
                rsGoodsChannelSynDomain.setGoodsSyn2("spu商品编号名称："+rsGoodsChannelSynDomain.getSkuNo()+"暂未查到"+sendRsGoodsMap);
                sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                continue;
            }
            Map<String, Object> rsSkuMap = new HashMap<String, Object>() {{
                put("goodsNo", rsGoodsChannelSynDomain.getSkuNo());
                put("tenantCode", "568457092274532359");
            }};
            Map<String, Object> sendRsSkuMap = new HashMap<String, Object>() {{
                put("map", JsonUtil.buildNormalBinder().toJson(rsSkuMap));
            }};
            QueryResult<RsSkuReDomain> rsSkuReDomainQueryResult = getQueryResutl("rs.sku.querySkuPage", sendRsSkuMap, RsSkuReDomain.class);
            if (null == rsSkuReDomainQueryResult || ListUtil.isEmpty(rsSkuReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + "..goodsChannelClass.RsSkuReDomain.getQueryResutl.isnull.null", JsonUtil.buildNormalBinder().toJson(sendRsSkuMap));
                rsGoodsChannelSynDomain.setGoodsSyn1("3");
                rsGoodsChannelSynDomain.setGoodsSyn2("sku商品编号名称："+rsGoodsChannelSynDomain.getSkuNo()+"暂未查到"+ sendRsSkuMap);
                sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                continue;
            }
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsResourceGoodsReDomainQueryResult.getList()) {
                RsResourceGoodsReDomain rsResourceGoodsNew = new RsResourceGoodsReDomain();
                rsResourceGoodsNew.setGoodsId(rsResourceGoodsReDomain.getGoodsId());
                rsResourceGoodsNew.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
                // The channel is matched by member code; when no channel matches, the sync
                // record's own channel code and name are used instead, and the first match wins
                // when several do.
                List<DisChannel> disChannelList = disChannelQueryResult.getList().stream().filter(u -> u.getMemberMcode().equals(rsResourceGoodsReDomain.getMemberMcode())).collect(Collectors.toList());
                if(CollectionUtils.isEmpty(disChannelList)){
                    rsResourceGoodsNew.setMschannelCode(rsGoodsChannelSynDomain.getChannelCode());
                    rsResourceGoodsNew.setMschannelName(rsGoodsChannelSynDomain.getChannelName());
                }else {
                    rsResourceGoodsNew.setMschannelCode(disChannelList.get(0).getChannelCode());
                    rsResourceGoodsNew.setMschannelName(disChannelList.get(0).getChannelName());
                }
                if(rsGoodsClass != null){
                    rsResourceGoodsNew.setClasstreeCode(rsGoodsClass.getGoodsClassCode());
                    rsResourceGoodsNew.setClasstreeName(rsGoodsClass.getGoodsClassName());
                }
                rsResourceGoodsNew.setTenantCode(rsResourceGoodsReDomain.getTenantCode());
                rsResourceGoodsNew.setPartsnameName(rsGoodsChannelSynDomain.getGoodsSyn3());
                rsResourceGoodsNew.setGoodsProperty5(rsGoodsChannelSynDomain.getGoodsSyn4());
                if(!StringUtils.isEmpty(rsGoodsChannelSynDomain.getGoodsSyn5())){
                    // goodsSyn5 must be a decimal string; any other text throws
                    // NumberFormatException and stops the whole batch, including the records after
                    // this one.
                    rsResourceGoodsNew.setGoodsMinnum(new BigDecimal(rsGoodsChannelSynDomain.getGoodsSyn5()));
                }
                // The return value is ignored. An update failure is only logged, so the record is
                // still marked "2" further down.
                updateGoodsClassChannel(rsResourceGoodsNew);
            }
            for (RsSkuReDomain rsSkuReDomain : rsSkuReDomainQueryResult.getList()) {
                RsSkuReDomain rsSkuReDomainNew = new RsSkuReDomain();
                rsSkuReDomainNew.setSkuId(rsSkuReDomain.getSkuId());
                List<DisChannel> disChannelList = disChannelQueryResult.getList().stream().filter(u -> u.getMemberMcode().equals(rsSkuReDomain.getMemberMcode())).collect(Collectors.toList());
                if(CollectionUtils.isEmpty(disChannelList)){
                    rsSkuReDomainNew.setMschannelCode(rsGoodsChannelSynDomain.getChannelCode());
                    rsSkuReDomainNew.setMschannelName(rsGoodsChannelSynDomain.getChannelName());
                }else {
                    rsSkuReDomainNew.setMschannelCode(disChannelList.get(0).getChannelCode());
                    rsSkuReDomainNew.setMschannelName(disChannelList.get(0).getChannelName());
                }
                if(rsGoodsClass != null){
                    rsSkuReDomainNew.setClasstreeCode(rsGoodsClass.getGoodsClassCode());
                    rsSkuReDomainNew.setClasstreeName(rsGoodsClass.getGoodsClassName());
                }
                if(!StringUtils.isEmpty(rsGoodsChannelSynDomain.getGoodsSyn5())){
                    rsSkuReDomainNew.setGoodsMinnum(new BigDecimal(rsGoodsChannelSynDomain.getGoodsSyn5()));
                }
                updateSkuClassChannel(rsSkuReDomainNew);
            }
            // Status "2" is written even if individual goods or SKU updates failed, because those
            // failures only return null.
            rsGoodsChannelSynDomain.setGoodsSyn1("2");
            rsGoodsChannelSynDomain.setGoodsSyn2("更新成功");
            sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
        }
    }

    /**
     * Returns "success" or null; a null argument or an exception from the remote call gives null
     * and is logged, never rethrown.
     */
    public String updateGoodsClassChannel(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".updatersResourceGoods.param.null", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
            }
        };
        try {
            internalInvoke("rs.resourceGoods.updateGoodsClassChannel",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatersResourceGoods.result.e", rsResourceGoodsDomain.getGoodsNo() + "==" + e.toString(), e);
            return null;
        }
        return "success";
    }


    /**
     * The error log reuses the goods key, and the SKU object built by the channel sync never sets
     * goodsNo, so the logged goods number may be null.
     */
    public String updateSkuClassChannel(RsSkuReDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            logger.error(SYS_CODE + ".updatersSku.param.null", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("rsSku", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
            }
        };
        try {
            internalInvoke("rs.sku.updateSkuClassChannel",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatersResourceGoods.result.e", rsSkuDomain.getGoodsNo() + "==" + e.toString(), e);
            return null;
        }
        return "success";
    }



    /**
     * Unlike the two update methods, exceptions from this call are not caught here and propagate
     * to the caller.
     */
    private String sendUpdateGoodsSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain){
        Map<String, Object> sendErrorMap = new HashMap<>();
        sendErrorMap.put("rsGoodsChannelSynDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsChannelSynDomain));
        return internalInvoke("rs.goodsChannelSyn.updategoodsChannelSyn", sendErrorMap);
    }

    private void saveRsGoodsChannelSyn(List<RsGoodsChannelSynDomain> rsGoodsChannelSynDomainList){
        Map<String, Object> sendRsGoodsSynMap = new HashMap<>();
        sendRsGoodsSynMap.put("rsGoodsChannelSynDomainList", JsonUtil.buildNormalBinder().toJson(rsGoodsChannelSynDomainList));
        String reSynStr = internalInvoke("rs.goodsChannelSyn.savegoodsChannelSynBatch", sendRsGoodsSynMap);
        logger.info(SYS_CODE + ".goodsChannelClass.rs.goodsSyn.savegoodsSyn.", reSynStr);
    }

    /**
     * Returns null both for an empty parameter map and for an empty result, so callers cannot tell
     * the two apart.
     */
    private QueryResult<RsGoodsChannelSynDomain> queryRsGoodsSynPage(Map<String, Object> map){
        logger.info(SYS_CODE + ".queryRsGoodsSynPage.param", JsonUtil.buildNormalBinder().toJson(map));
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryRsGoodsSynPage.param", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(map));
            }
        };
        QueryResult<RsGoodsChannelSynDomain> queryResutl = getQueryResutl("rs.goodsChannelSyn.querygoodsChannelSynPage", sendMap, RsGoodsChannelSynDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.info(SYS_CODE + ".queryRsGoodsSynPage.result", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        logger.info(SYS_CODE + ".queryRsGoodsSynPage.result", JsonUtil.buildNormalBinder().toJson(queryResutl));
        return queryResutl;
    }

    private String supplierAfterSalesRequest(SupplierAfterSalesRequest supplierAfterSalesRequest,OcRefundDomain ocRefundDomain){
        logger.info(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.param", JsonUtil.buildNormalBinder().toJson( ocRefundDomain));
        // The request object is filled in place; "success" means it was populated, null means a
        // required input or the user lookup was missing.
        if(null == supplierAfterSalesRequest||null == ocRefundDomain
                || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            logger.error(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.param.null", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
        Map<String, Object> userQueryMap = new HashMap<>();
        userQueryMap.put("userinfoCode",ocRefundDomain.getMemberBcode());
        userQueryMap.put("tenantCode","568457092274532359");
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("map",  JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".assAppAfterSalesRequest.queryMap", JsonUtil.buildNormalBinder().toJson(userQueryMap));
        // Exactly one user must match the member code; zero or several matches abort the request,
        // with null returned and the request left partly unfilled.
        if(EmptyUtil.isEmpty(userReuslt)||ListUtil.isEmpty(userReuslt.getList())||userReuslt.getList().size()>1){
            logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
            return null;
        }
        UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
        //title：日期-门店名称-售后类型(折价/换货/维修)
        String title = DateUtil.getDateString(ocRefundDomain.getRefundDate(),"yyyyMMdd") + "-" + ocRefundDomain.getMemberBname();
        // The title suffix and the supplier after-sales type come from the first goods line only;
        // every line is assumed to share the same type. A type other than "1", "2" or "3" leaves
        // the title without a suffix.
        String supplierAfterSalesType = ocRefundGoodsDomainList.get(0).getRefundGoodsArrdess();
        if("1".equals(supplierAfterSalesType)){
            title = title + "-折价";
        }
        if("2".equals(supplierAfterSalesType)){
            title = title + "-换货";
        }
        if("3".equals(supplierAfterSalesType)){
            title = title + "-维修";
        }
        Integer refundGoodsType = ocRefundGoodsDomainList.get(0).getRefundGoodsType();
        supplierAfterSalesRequest.setRequestName(title);
        supplierAfterSalesRequest.setOperationCode("supplierAfterSales");
        supplierAfterSalesRequest.setWorkCode(ocRefundGoodsDomainList.get(0).getMschannelCode());
        supplierAfterSalesRequest.setSupplierAfterSalesTitle(title);   // 售后单标题
        supplierAfterSalesRequest.setCustName(ocRefundDomain.getMemberBname()); //门店名称
        supplierAfterSalesRequest.setCustCode(umUserinfoDomain.getUserinfoOcode());
        // The substring takes characters 4 through 7 of the warehouse code, so the code must be at
        // least 8 characters long or this throws StringIndexOutOfBoundsException; a null warehouse
        // code throws NullPointerException.
        supplierAfterSalesRequest.setWarehouseCode(ocRefundGoodsDomainList.get(0).getWarehouseCode().substring(4,8));
        supplierAfterSalesRequest.setWarehouseName(ocRefundGoodsDomainList.get(0).getWarehouseName());
        supplierAfterSalesRequest.setContractCode(ocRefundDomain.getContractBillcode());  // 合同编码
        supplierAfterSalesRequest.setAfsaCode(ocRefundDomain.getRefundOcode());   //售后单编码
        supplierAfterSalesRequest.setAfsaOCode(ocRefundDomain.getRefundCode()); //售后订单编码
        supplierAfterSalesRequest.setAfsaType(refundGoodsType);     //售后类型
        supplierAfterSalesRequest.setOrgCode(umUserinfoDomain.getDepartCode());     //组织编码
        supplierAfterSalesRequest.setChannelCode(umUserinfoDomain.getUserinfoChannelcode());    //渠道编码
        supplierAfterSalesRequest.setSupplierAfterSalesType(supplierAfterSalesType); //供应商售后类型
        List<SupplierAfterSalesRequest.GoodsInfo> goodsInfoList = new ArrayList<>();
        String memberContactPhone = null;
        String memberContact = null;
        String memberContactQq = null;
        // Contact phone, name and QQ are overwritten on every pass, so the request carries the
        // values of the last refund goods line only; the earlier lines' contacts are dropped.
        for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
            SupplierAfterSalesRequest.GoodsInfo goodsInfo = new SupplierAfterSalesRequest.GoodsInfo();
            goodsInfo.setSupplierAfterSalesGoodsCode(ocRefundGoodsDomain.getRefundGoodsCode());    //商品售后编码
            goodsInfo.setGoodsCode(ocRefundGoodsDomain.getGoodsNo());   //商品编码
            goodsInfo.setGoodsName(ocRefundGoodsDomain.getGoodsName()); //商品名称
            goodsInfo.setGoodsNumber(ocRefundGoodsDomain.getRefundGoodsNum1());     //商品数量
            goodsInfo.setAfsaPrice(ocRefundGoodsDomain.getRefundGoodsPrice());  //售后商品价格
            goodsInfo.setAfsaAmount(ocRefundGoodsDomain.getRefundGoodsAmt());   //售后总金额
            goodsInfo.setPurchaseType(handleProCategory(ocRefundGoodsDomain.getPricesetType()));    //商品售卖类型
            goodsInfo.setAfsaReason(ocRefundGoodsDomain.getRefundEx()); //售后原因
            goodsInfo.setSupplierAfterSalesRemark(ocRefundGoodsDomain.getRefundGoodsArrdesscode());     //代码编号
            goodsInfo.setSupplierAfterSalesType(ocRefundGoodsDomain.getRefundGoodsArrdess());   //提交售后类型：1=折价
            goodsInfo.setAfsaAudit(ocRefundGoodsDomain.getMschannelName()); //售后品级
            goodsInfoList.add(goodsInfo);
            memberContactPhone = ocRefundGoodsDomain.getMemberContactPhone();
            memberContact = ocRefundGoodsDomain.getMemberContact();
            memberContactQq = ocRefundGoodsDomain.getMemberContactQq();
        }
        // If the last line has no contact or phone, the string "null" is joined in, e.g.
        // "null-null".
        supplierAfterSalesRequest.setConPerson(memberContact + "-" +memberContactPhone);    //表示联系人姓名和电话，姓名在前，电话在后，之间用“-”连接
        supplierAfterSalesRequest.setConPhone(memberContactQq);        //表示联系人的QQ号码
        supplierAfterSalesRequest.setGoodsInfoList(goodsInfoList);
        return "success";
    }

    /**
     * Only the exact cached value "1" enables the class check; a blank, missing or any other value
     * disables it.
     */
    private boolean getGoodsClassCheck(){
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key",  "568457092274532359-goodsClassCheck-goodsClassCheck");
        if (StringUtils.isBlank(paramJson)) {
            return false;
        }
        if("1".equals(paramJson)){
            return true;
        }
        return false;
    }
}
