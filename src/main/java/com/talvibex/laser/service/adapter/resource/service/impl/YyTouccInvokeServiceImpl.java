/*
 * Receives a signed XML batch of goods items, checks each item against classtree, pntree, brand
 * and spec lookups made through the internal router, and then saves either a new SKU under an
 * existing goods record or a new goods record carrying one SKU. Each item that fails a check is
 * recorded with its reason and skipped, so the other items still run, while any exception thrown
 * by a router call ends the whole request with a system-error reply. Replies are XML strings:
 * returnFalse builds the error envelope, and returnSuccess wraps an XStream-serialized
 * ItemResponse whose Head is OK when every item succeeded and PART otherwise.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.thoughtworks.xstream.XStream;
import com.talvibex.laser.service.adapter.resource.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueReDomain;
import com.talvibex.laser.service.adapter.resource.entity.yy.Item;
import com.talvibex.laser.service.adapter.resource.entity.yy.ItemRequest;
import com.talvibex.laser.service.adapter.resource.entity.yy.RequestEntity;
import com.talvibex.laser.service.adapter.resource.entity.yy.normalResponse.ItemResponse;
import com.talvibex.laser.service.adapter.resource.entity.yy.normalResponse.YyItem;
import com.talvibex.laser.service.adapter.resource.model.RsBrand;
import com.talvibex.laser.service.adapter.resource.model.RsClasstree;
import com.talvibex.laser.service.adapter.resource.model.RsPntree;
import com.talvibex.laser.service.adapter.resource.model.RsResourceGoods;
import com.talvibex.laser.service.adapter.resource.model.RsSku;
import com.talvibex.laser.service.adapter.resource.model.RsSpecOption;
import com.talvibex.laser.service.adapter.resource.model.UmUserinfo;
import com.talvibex.laser.service.adapter.resource.service.YyTouccInvokeService;
import com.talvibex.laser.service.adapter.utils.JaxbXmlUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class YyTouccInvokeServiceImpl extends BaseServiceImpl implements YyTouccInvokeService {

    /**
     * Codes passed to getInternalRouter().inInvoke. Each call sends a map of string keys and gets
     * back a String, which is bound to a model object, bound to a list, or, for the two save
     * codes, only tested for blankness.
     */
    String checkClasstreeNameApiCode = "rs.rsClasstree.checkClasstreeName";
    String checkGoodsNoApiCode = "rs.resourceGoods.checkGoodsNo";
    String checkSkuApiCode = "rs.sku.checkSkuNo";
    String checkSpecNameApiCode = "rs.spec.checkSpecName";
    String saveResourceGoodsApiCode = "rs.resourceGoods.saveResourceGoods";
    String saveSkuApiCode = "rs.sku.saveSku";
    String getBrandByNameApiCode = "rs.brand.getBrandByName";
    String getPntreeByCodeApiCode = "rs.pntree.getPntreeByCode";
    String getUserinfoByTenCodeApiCode = "um.user.getUserinfoByTenCode";
    String queryUserinfoListApiCode = "um.user.queryUserinfoList";

    /**
     * Prefix for debug log keys in the per-item failure branches; the call sites append their own
     * suffix to it.
     */
    private String SYS_CODE = "aadapter.rs.YyTouccInvokeServiceImpl.";


    /**
     * 接收商品
     * @param logistics_interface
     * @param data_digest
     * @return
     * @throws Exception
     */
    @Override
    public String saveGoods(String logistics_interface, String data_digest) throws Exception {
        // This check runs before the signature check, so a blank or null body never reaches the
        // MD5 step and gets the "parameter empty" envelope.
        if (StringUtils.isBlank(logistics_interface )) {
            return returnFalse("ERR", "参数为空", "0000000");
        }
        //校验签名：报文与key拼接后做MD5，再进行base64编码（与本包发送方的data_digest相同）
        if (!IntergraAddServiceImpl.base64(MD5Util.generate32md5(logistics_interface + "000"), "UTF-8").equals(data_digest)) {
            // A null or missing data_digest also ends here, because equals on null returns false.
            return returnFalse("ERR", "签名错误", "0000000");
        }
        logger.debug("YyTouccInvokeServiceImpl.logistics_interface", logistics_interface);
        logger.debug("YyTouccInvokeServiceImpl.data_digest", data_digest);
        RequestEntity requestEntity;
        //转化xml
        try {
            // Any parse failure from JaxbXmlUtil becomes a reply rather than an exception, so
            // malformed XML never leaves this method as a thrown error.
            requestEntity = JaxbXmlUtil.convertToJavaBean(logistics_interface, RequestEntity.class);
        } catch (Exception e) {
            return returnFalse("ERR", "参数异常", "0000000");
        }
        // All three levels are checked so the getItemRequest chain below cannot hit a null.
        if (null == requestEntity || null == requestEntity.getBody() || null == requestEntity.getBody().getItemRequest()) {
            return returnFalse("ERR", "参数异常1", "0000000");
        }
        //获取itemRequest值
        ItemRequest itemRequest = requestEntity.getBody().getItemRequest();
        // customCode is sent as tenantCode in every router call below, so each lookup and save is
        // scoped to this tenant.
        String customCode = itemRequest.getCustomCode();
        if (StringUtils.isBlank(customCode)) {
            return returnFalse("ERR", "没有customCode", "0000000");
        }
        // An empty item array passes this check; the loop then does nothing, both counts are 0,
        // and the reply is OK with no items.
        if (null == itemRequest.getItems() || null == itemRequest.getItems().getItem()) {
            return returnFalse("ERR", "没有Items", "0000000");
        }
        //获取商品明细值
        Item[] item = itemRequest.getItems().getItem();
        //记录处理不成功的
        List<YyItem> yyItemsFalse = new ArrayList<>();
        // Items that pass every check get result "1" here, and failed items get result "2" in
        // yyItemsFalse; the two lists are joined in the final reply.
        List<YyItem> yyItemsSuccess = new ArrayList<>();
        // Checks run in a fixed order: category, classtree, pntree, brand, spec, goods number, SKU
        // number, then save. The first failing check records one failure entry and moves to the
        // next item. A router exception instead returns at once, and the reply then carries no
        // per-item results.
        for (int i = 0; i < item.length; i++) {
            //boolean值接收规格是否有规格不合理
            Boolean tempGateway = true;
            //获取一条商品明细值
            Item itemStr = item[i];
            //获取商品分类
            //验证商品分类
            String goodsCat = itemStr.getGoodsCat();
            //获取分类串
            if (StringUtils.isBlank(goodsCat)) {
                // Each failure entry carries the item's skuNo, result "2" and a note naming the
                // reason; the same pattern repeats in every branch below.
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote("没有填写分类");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".goodsCat", goodsCat);
                continue;
            }
            //分割分类串;
            String[] split1 = goodsCat.split("/");
            //获取最终分类（classtree_name)
            String classtreeName = split1[split1.length - 1];
            //验证不存在返回不存在
            if (StringUtils.isBlank(classtreeName)) {
                // Reached when the last path segment is blank. For example, "a/ " splits into "a"
                // and " ", so classtreeName is " ".
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote(classtreeName + "不存在");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".classtreeName", classtreeName);
                continue;
            }
            // The classtree is looked up by its name alone, the last path segment, within the
            // tenant; the earlier segments are not sent.
            Map<String, Object> classtreeNameparamMap = new HashMap<>();
            classtreeNameparamMap.put("classtreeName", classtreeName);
            classtreeNameparamMap.put("tenantCode", customCode);
            //接口验证classtree_name是否存在
            RsClasstree rsClasstree = null;
            try {
                // A null bound object counts as "not found" and only fails this item; an exception
                // aborts the whole batch.
                String rsClasstreeStr = (String) getInternalRouter().inInvoke(checkClasstreeNameApiCode,classtreeNameparamMap);
                rsClasstree = (RsClasstree) JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr,RsClasstree.class);
            }catch (Exception e){
                logger.error("checkClasstreeNameApiCode.rsClasstree", rsClasstree);
                return returnFalse("ERR", "系统异常", "0000000");
            }
            if (rsClasstree == null) {
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote(classtreeName + "分类不存在");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".rsClasstree", classtreeNameparamMap.toString());
                continue;
            }
            //存在  获取pntree_code
            String pntreeCode = rsClasstree.getPntreeCode();
            // Unlike the other lookups, the pntree lookup takes its parameters as a JSON string
            // under the single key "map".
            Map<String, Object> pntreeCodeparamMap = new HashMap<>();
            Map<String, Object> mapStr = new HashMap<>();
            mapStr.put("pntreeCode", pntreeCode);
            mapStr.put("tenantCode", customCode);
            pntreeCodeparamMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
            //根据pntree_code验证有没有关联规格库
            RsPntree rsPntree = null;
            try {
                String rsPntreeStr = (String) getInternalRouter().inInvoke(getPntreeByCodeApiCode,pntreeCodeparamMap);
                rsPntree = (RsPntree) JsonUtil.buildNormalBinder().getJsonToObject(rsPntreeStr,RsPntree.class);
            }catch (Exception e){
                logger.error("getPntreeByCodeApiCode.rsPntree", rsPntree);
                return returnFalse("ERR", "系统异常", "0000000");
            }
            // A classtree whose pntreeCode resolves to no pntree is rejected, since the spec
            // options below are looked up by that pntreeCode.
            if (rsPntree == null) {
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote("分类没有关联类型");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".getPntreeByCodeApiCode", pntreeCodeparamMap.toString());
                continue;
            }
            //验证品牌
            String brandName = itemStr.getBrandName();
            // Brand name is required, and it must also match an existing brand of the tenant.
            if (StringUtils.isBlank(brandName)) {
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote("品牌不能为空");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".brandName", brandName);
                continue;
            }
            Map<String, Object> brandNameparamMap = new HashMap<>();
            brandNameparamMap.put("brandName", brandName);
            brandNameparamMap.put("tenantCode", customCode);
            RsBrand rsBrand = null;
            //根据品牌名在品牌库查找品牌
            try {
                String brandStr = (String) getInternalRouter().inInvoke(getBrandByNameApiCode,brandNameparamMap);
                rsBrand = (RsBrand) JsonUtil.buildNormalBinder().getJsonToObject(brandStr,RsBrand.class);
            }catch (Exception e){
                logger.error("getBrandByNameApiCode.rsBrand", rsBrand);
                return returnFalse("ERR", "系统异常", "0000000");
            }
            if (rsBrand == null) {
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote("品牌不存在");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".brandNameparamMap", brandNameparamMap.toString());
                continue;
            }
            //获取spec规格串，并验证
            String spec = itemStr.getSpec();
            // spec is expected as "name:value" pairs joined by ";", for example
            // "color:red;size:L".
            if (StringUtils.isBlank(spec)) {
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote("规格不能为空");
                yyItemsFalse.add(yyItem);
                logger.error(SYS_CODE + ".spec", spec);
                continue;
            }
            // addStr collects each spec value followed by "/" and later becomes the SKU name.
            // specTemp collects the error notes, and rsSpecValueDomainsList collects the matched
            // options sent with the save. With "color:red;size:L", addStr ends as "red/L/".
            String addStr = "";
            List<RsSpecValueDomain> rsSpecValueDomainsList = new ArrayList<>();
            String specTemp = "";
            String[] split = spec.split(";");
            // Every segment is checked even after one fails, so the failure note lists all bad
            // segments, not just the first.
            for (int j = 0; j < split.length; j++) {
                String[] sp = split[j].split(":");
                // A segment with no ":" such as "red" splits into one part and is flagged. With
                // "a:b:c", only "b" is used and the rest is ignored.
                if (sp.length < 2) {
                    tempGateway = false;
                    specTemp += split[j] + "规格格式错误;";
                    continue;
                }
                // The value is added before its option is confirmed. If the option is missing, the
                // item is rejected anyway, so the partial addStr is never used.
                addStr += sp[1]+"/";
                //验证规格库有无
                Map<String, Object> specparamMap = new HashMap<>();
                // The option is matched by its value text (sp[1]) under the pntree of the item's
                // classtree; the name part before ":" is not sent.
                specparamMap.put("pntreeCode", pntreeCode);
                specparamMap.put("specOptionName", sp[1]);
                specparamMap.put("tenantCode", customCode);
                RsSpecOption rsSpecOption = null;
                try {
                    String rsSpecOptionStr = (String) getInternalRouter().inInvoke(checkSpecNameApiCode,specparamMap);
                    rsSpecOption = (RsSpecOption) JsonUtil.buildNormalBinder().getJsonToObject(rsSpecOptionStr,RsSpecOption.class);
                }catch (Exception e){
                    logger.error("checkSpecNameApiCode.rsSpecOption", rsSpecOption);
                    return returnFalse("ERR", "系统异常", "0000000");
                }
                if (rsSpecOption == null) {
                    tempGateway = false;
                    specTemp += sp[1] + "规格不存在;";
                    logger.debug(SYS_CODE + ".checkSpecNameApiCode", specparamMap.toString());
                    continue;
                }
                //给接口用的specCode、specGroupCode、specName、specValueValue
                RsSpecValueReDomain rsSpecValueReDomain = new RsSpecValueReDomain();
                rsSpecValueReDomain.setSpecCode(rsSpecOption.getSpecCode());
                rsSpecValueReDomain.setSpecGroupCode(rsSpecOption.getSpecGroupCode());
                rsSpecValueReDomain.setSpecName(rsSpecOption.getSpecOptionName());
                rsSpecValueReDomain.setSpecValueValue(rsSpecOption.getSpecOptionName());
                rsSpecValueDomainsList.add(rsSpecValueReDomain);

            }
            //规格中有规格库中不存在的
            if (!tempGateway) {
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote(specTemp);
                yyItemsFalse.add(yyItem);
                continue;
            }
            //验证商品编码
            String goodsBn = itemStr.getGoodsBn();
            // goodsBn is checked only after all the spec lookups have run, so an item without it
            // still costs those router calls.
            if(StringUtils.isBlank(goodsBn)){
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote("商品编号不能为空");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".goodsBn", goodsBn);
                continue;
            }
            //验证货品编码
            String skuNo = itemStr.getSkuNo();
            // skuNo is checked last, so an item with no skuNo may already have failed an earlier
            // check, leaving a failure entry with a blank or null skuNo.
            if(StringUtils.isBlank(skuNo)){
                YyItem yyItem = new YyItem();
                yyItem.setSkuNo(itemStr.getSkuNo());
                yyItem.setResult("2");
                yyItem.setNote("货品编号不能为空");
                yyItemsFalse.add(yyItem);
                logger.debug(SYS_CODE + ".skuNo", skuNo);
                continue;
            }
            // goodsNo lookup returns a list. A non-empty list means the goods record exists and
            // only a SKU may be added.
            Map<String, Object> goodsBnparamMap = new HashMap<>();
            goodsBnparamMap.put("goodsNo", goodsBn);
            goodsBnparamMap.put("tenantCode", customCode);
            List<RsResourceGoods> resourceGoodsList = null;
            //验证商品编码有无
            try {
                String resourceGoodsListStr = (String) getInternalRouter().inInvoke(checkGoodsNoApiCode,goodsBnparamMap);
                logger.debug(SYS_CODE + ".checkGoodsNoApiCode", goodsBnparamMap.toString());
                resourceGoodsList = (List) JsonUtil.buildNormalBinder().getJsonToList(resourceGoodsListStr,RsResourceGoods.class);
            }catch (Exception e){
                logger.error("checkGoodsNoApiCode.resourceGoodsList", resourceGoodsList);
                return returnFalse("ERR", "系统异常", "0000000");
            }
            //存在  则新增sku
            if (resourceGoodsList != null && resourceGoodsList.size() != 0) {
                // If the SKU number already exists, nothing is saved and the item still falls
                // through to the success entry below.
                Map<String, Object> skuNoparamMap = new HashMap<>();
                skuNoparamMap.put("skuNo", skuNo);
                skuNoparamMap.put("tenantCode", customCode);
                List<RsSku> skuList = null;
                //验证skuNo有无
                try {
                    String skuStr = (String) getInternalRouter().inInvoke(checkSkuApiCode,skuNoparamMap);
                    logger.debug("checkSkuApiCode.skuNoparamMap", skuNoparamMap.toString());
                    skuList = (List) JsonUtil.buildNormalBinder().getJsonToList(skuStr,RsSku.class);
                }catch (Exception e){
                    logger.error("checkSkuApiCode.skuList", skuList);
                    return returnFalse("ERR", "系统异常", "0000000");
                }
                //sku不存在时新增sku
                if (skuList == null || skuList.size() == 0) {
                    // Price, cost and weight must be non-blank here. Their text is not checked as
                    // numeric; new BigDecimal throws NumberFormatException on bad text, and that
                    // exception leaves saveGoods through its throws clause.
                    if (StringUtils.isBlank(itemStr.getSalePrice()) || StringUtils.isBlank(itemStr.getCost()) || StringUtils.isBlank(itemStr.getWeight())) {
                        YyItem yyItem = new YyItem();
                        yyItem.setSkuNo(itemStr.getSkuNo());
                        yyItem.setResult("2");
                        yyItem.setNote("价格或重量不能为空");
                        yyItemsFalse.add(yyItem);
                        continue;
                    }
                    RsSkuDomain rsSkuDomain = new RsSkuDomain();
                    //截取拼接名称
                    String newSkuName = addStr + itemStr.getSkuName();
                    // The SKU name is addStr without its trailing slash, so "red/L/" becomes
                    // "red/L".
                    rsSkuDomain.setSkuName(addStr.substring(0, addStr.length()-1));
                    rsSkuDomain.setSkuNo(itemStr.getSkuNo());
                    rsSkuDomain.setPricesetNprice(new BigDecimal(itemStr.getSalePrice()));
                    rsSkuDomain.setPricesetAsprice(new BigDecimal(itemStr.getCost()));
                    rsSkuDomain.setSkuBarcode(itemStr.getBarCode());
                    rsSkuDomain.setGoodsWeight(new BigDecimal(itemStr.getWeight()));
                    rsSkuDomain.setTenantCode(customCode);
                    // A new SKU always starts with a quantity of 0.
                    rsSkuDomain.setGoodsNum(new BigDecimal(0));
                    rsSkuDomain.setGoodsNo(itemStr.getGoodsBn());
                    rsSkuDomain.setGoodsCode(resourceGoodsList.get(0).getGoodsCode());
                    rsSkuDomain.setSpuCode(resourceGoodsList.get(0).getSpuCode());
                    // The matched spec options go with the SKU so the save can link it to its spec
                    // values.
                    rsSkuDomain.setSpecList(rsSpecValueDomainsList);
                    //验证成功过后定义参数map调用新增sku接口
                    Map<String, Object> skuparamMap = new HashMap<>();
                    // The domain is sent as a JSON string under one key, the same way the goods
                    // save below is sent.
                    skuparamMap.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
                    logger.debug("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
                    String resultSku = null;
                    try {
                        resultSku = (String) getInternalRouter().inInvoke(saveSkuApiCode,skuparamMap);
                    }catch (Exception e){
                        logger.error("saveSkuApiCode.resultSku", resultSku);
                        return returnFalse("ERR", "系统异常", "0000000");
                    }
                    //判断是否成功、不成功记录到失败列表
                    if (StringUtils.isBlank(resultSku)) {
                        YyItem yyItem = new YyItem();
                        yyItem.setSkuNo(itemStr.getSkuNo());
                        yyItem.setResult("2");
                        yyItem.setNote("新增Sku失败");
                        yyItemsFalse.add(yyItem);
                        logger.debug(SYS_CODE + ".saveSkuApiCode", resultSku);
                        continue;
                    }
                }
            } else {
                //不存在 新增商品、sku
                if (StringUtils.isBlank(itemStr.getSalePrice()) || StringUtils.isBlank(itemStr.getCost()) || StringUtils.isBlank(itemStr.getWeight())) {
                    YyItem yyItem = new YyItem();
                    yyItem.setSkuNo(itemStr.getSkuNo());
                    yyItem.setResult("2");
                    yyItem.setNote("价格或重量不能为空");
                    yyItemsFalse.add(yyItem);
                    continue;
                }
                // The goods record is filled from the classtree, pntree and brand lookups above
                // plus the item's own fields.
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setMemberCcode(itemStr.getVendorCode());
                rsResourceGoodsDomain.setTenantCode(customCode.toString());
                rsResourceGoodsDomain.setBrandName(itemStr.getBrandName());
                rsResourceGoodsDomain.setBrandCode(rsBrand.getBrandCode());
                rsResourceGoodsDomain.setPntreeCode(rsClasstree.getPntreeCode());

                String pntreeName = rsPntree.getPntreeName();
                rsResourceGoodsDomain.setPntreeName(pntreeName);
                rsResourceGoodsDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
                rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
                rsResourceGoodsDomain.setGoodsNo(itemStr.getGoodsBn());
                rsResourceGoodsDomain.setGoodsName(itemStr.getGoodsName());
                rsResourceGoodsDomain.setGoodsShowname(itemStr.getGoodsName());
                rsResourceGoodsDomain.setPricesetNprice(new BigDecimal(itemStr.getSalePrice()));
                rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainsList);
                rsResourceGoodsDomain.setGoodsOrigin("0");
                rsResourceGoodsDomain.setGoodsType("00");
                rsResourceGoodsDomain.setGoodsOrigin("10");
                //数据没有传递供应商编码时，默认为自营供应商
                if (StringUtils.isBlank(itemStr.getVendorCode())) {
                    //默认参数
                    Map<String, Object> skuparamMap = new HashMap<>();
                    // With no vendor code, the tenant's own user record is looked up by tenantCode
                    // and used as the member.
                    skuparamMap.put("tenantCode", customCode);
                    UmUserinfo umUserinfo = null;
                    try {
                        String UmUserinfoStr = (String) getInternalRouter().inInvoke(getUserinfoByTenCodeApiCode,skuparamMap);
                        umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(UmUserinfoStr,UmUserinfo.class);
                    }catch (Exception e){
                        logger.error("getUserinfoByTenCodeApiCode.umUserinfo", umUserinfo);
                        return returnFalse("ERR", "系统异常", "0000000");
                    }
                    // A tenant with no user record fails only this item, not the batch.
                    if (umUserinfo == null) {
                        YyItem yyItem = new YyItem();
                        yyItem.setSkuNo(itemStr.getSkuNo());
                        yyItem.setResult("2");
                        yyItem.setNote("自营商家不存在");
                        yyItemsFalse.add(yyItem);
                        logger.debug(SYS_CODE + ".getUserinfoByTenCodeApiCode", umUserinfo);
                        continue;
                    }
                    // Member code and name come from the looked-up user record.
                    rsResourceGoodsDomain.setMemberCode(umUserinfo.getUserinfoCode());
                    rsResourceGoodsDomain.setMemberName(umUserinfo.getUserinfoCompname());
                }else{
                    //有供应商编码时，直接使用供应商编码
                    String membercode = itemStr.getVendorCode();
                    //设置用户编码、用户名称
                    rsResourceGoodsDomain.setMemberCode(membercode);
                    // The vendor code is used as both member code and member name; memberCcode
                    // above was already set to the same value.
                    rsResourceGoodsDomain.setMemberName(membercode);

                }
                // A new goods record carries exactly one SKU. It is built like the SKU in the
                // existing-goods branch but without goodsCode and spuCode.
                List<RsSkuDomain> rsSkuDomainsList = new ArrayList<>();
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                String skuName = addStr.substring(0, addStr.length() - 1);
                rsSkuDomain.setSkuName(skuName);
                rsSkuDomain.setSkuNo(itemStr.getSkuNo());
                rsSkuDomain.setPricesetNprice(new BigDecimal(itemStr.getSalePrice()));
                rsSkuDomain.setPricesetAsprice(new BigDecimal(itemStr.getCost()));
                rsSkuDomain.setSkuBarcode(itemStr.getBarCode());
                rsSkuDomain.setGoodsWeight(new BigDecimal(itemStr.getWeight()));
                rsSkuDomain.setTenantCode(customCode);
                rsSkuDomain.setGoodsNum(new BigDecimal(0));
                rsSkuDomain.setGoodsNo(itemStr.getGoodsBn());
                rsSkuDomainsList.add(rsSkuDomain);
                // Setting the spec list after the add still takes effect, because the list holds a
                // reference to this same object.
                rsSkuDomain.setSpecList(rsSpecValueDomainsList);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainsList);
                //定义参数调用新增商品接口
                Map<String, Object> goodsparamMap = new HashMap<>();
                // The whole goods domain, nested SKU list included, is sent as one JSON string.
                goodsparamMap.put("rsResourceGoodsDomain",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                logger.debug("RsResourceGoodsDomain", rsResourceGoodsDomain);
                String resultGoods = null;
                try {
                    resultGoods = (String) getInternalRouter().inInvoke(saveResourceGoodsApiCode,goodsparamMap);
                }catch (Exception e){
                    logger.error("saveResourceGoodsApiCode.resultGoods", resultGoods);
                    return returnFalse("ERR", "系统异常", "0000000");
                }
                //判断是否成功、不成功记录到失败列表
                if (StringUtils.isBlank(resultGoods)) {
                    YyItem yyItem = new YyItem();
                    yyItem.setSkuNo(itemStr.getSkuNo());
                    yyItem.setResult("2");
                    yyItem.setNote("新增商品失败");
                    yyItemsFalse.add(yyItem);
                    logger.debug(SYS_CODE + ".saveResourceGoodsApiCode", resultGoods);
                    continue;
                }
            }
            //商品新增成功，设置返回信息
            YyItem yyItem = new YyItem();
            yyItem.setSkuNo(itemStr.getSkuNo());
            yyItem.setResult("1");
            //参与成功返回
            yyItemsSuccess.add(yyItem);
        }
        //如果商品行全部成功，成功返回
        if (item.length == yyItemsSuccess.size()) {
            ItemResponse itemResponse = new ItemResponse();
            itemResponse.setItems(yyItemsSuccess);
            return returnSuccess("OK", itemResponse);
        }
        //如果商品行有错误，部分成功返回
        ItemResponse itemResponse = new ItemResponse();
        // Failures go after the successes, so the reply is grouped by result rather than in input
        // order. For example, three items with the middle one failing reply PART with items 1, 3,
        // then 2.
        for (YyItem yyItem : yyItemsFalse){
            yyItemsSuccess.add(yyItem);
        }
        itemResponse.setItems(yyItemsSuccess);
        return returnSuccess("PART", itemResponse);
    }
    /**
     * 接口返回xml信息
     * @param err 状态
     * @param msg 摘要
     * @param code 程序
     * @return
     */

    public String  returnFalse(String err, String msg, String code) {
        // The msg and code text go into the envelope as given; every call in saveGoods passes code
        // "0000000", and err is always "ERR".
        String xml = "<Response service=\"ITEM_SERVICE\"><Head>" + err + "</Head>" + "<Error code=\""+code+"\">" +msg+"</Error>" + "</Response>";
        return xml;
    }

    /**
     * 接口返回xml信息
     * @param state
     * @param itemResponse
     * @return
     */
    public String returnSuccess(String state, ItemResponse itemResponse) {
        // The aliases make the root element ItemResponse and each YyItem element Item; without
        // them XStream would use the fully qualified class names.
        XStream xStream = new XStream();
        xStream.alias("ItemResponse", ItemResponse.class);
        xStream.alias("Item",YyItem.class);
        String xmlStr = xStream.toXML(itemResponse);

        // state becomes the Head, OK or PART from saveGoods, and the serialized ItemResponse is
        // placed inside Body.
        String xml = "<Response service=\"ITEM_SERVICE\"><Head>" + state + "</Head>" + "<Body>"+ xmlStr +"</Body>" + "</Response>";
        return xml;
    }

}
