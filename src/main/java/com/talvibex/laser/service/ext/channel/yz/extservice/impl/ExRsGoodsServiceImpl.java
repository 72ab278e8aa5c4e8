/*
 * Takes goods, sku, category, brand and front-class data pushed by an outside channel and turns it
 * into stored resource records. A pushed goods first gets member, channel, tenant and goodsClass
 * fields from the matching distribution channel (makeUserinfo) and has its ids cleared
 * (setProNull). Its product tree, brand and class tree are then found or created and their
 * internal codes written back. After that, checkResourceGoods decides whether to save a new goods
 * with its skus or merge the push into the stored one. Sku pushes need the parent goods to exist
 * and are merged by sku eocode; the shelf and delete calls look the goods up with the same keys
 * and act on its goods id.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.api.ExRsGoodsService;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.channel.yz.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.channel.yz.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Declares no fields of its own: every method works on the domain objects passed in and changes
 * them in place. Callers get back internal codes in place of the pushed ones, and cleared ids.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    /**
     * Fills tenant, member, channel and goodsClass on a sku from the channel found by the sku's
     * channel and tenant codes. When channelSort is "1" or "2", the channel's Ccode/Cname pair
     * fills both the member and the Ccode fields; otherwise its MemberCode/MemberName pair does.
     * For example, channelSort "2" with memberCcode "C1" gives memberCode "C1" and memberCcode
     * "C1". With no channel, the member code comes from the tenant and is copied into every member
     * code and name field.
     */
    private void makeUserinfo(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return;
        }
        // The lookup reads the sku's own channel and tenant codes, so it has to come before either
        // is overwritten below.
        DisChannelReDomain disChannelReDomain = getDisChannel(rsSkuDomain.getChannelCode(), rsSkuDomain.getTenantCode());
        if (null == disChannelReDomain) {
            // A miss is only logged; the else branch below still fills the fields, so the call
            // goes on.
            logger.error("yzdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain",rsSkuDomain.getChannelCode()+"="+rsSkuDomain.getTenantCode());
        }
        if (null != disChannelReDomain) {
            // The pushed tenant code is replaced by the channel's tenant, and every later query
            // keyed on tenant uses this value.
            rsSkuDomain.setTenantCode(disChannelReDomain.getTenantCode());
            if ("1".equals(disChannelReDomain.getChannelSort())||"2".equals(disChannelReDomain.getChannelSort())) {
                rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCcode());
                rsSkuDomain.setMemberName(disChannelReDomain.getMemberCname());
                rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(disChannelReDomain.getMemberCname());
            } else {
                rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCode());
                rsSkuDomain.setMemberName(disChannelReDomain.getMemberName());
                rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCode());
                rsSkuDomain.setMemberCname(disChannelReDomain.getMemberName());
            }
            rsSkuDomain.setChannelCode(disChannelReDomain.getChannelCode());
            rsSkuDomain.setChannelName(disChannelReDomain.getChannelName());
            rsSkuDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
            rsSkuDomain.setMemberMname(disChannelReDomain.getMemberMname());
            rsSkuDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        }else{
            rsSkuDomain.setChannelCode(null);
            rsSkuDomain.setChannelName(null);
            // Without a channel, the tenant's member code also fills the name fields, so member
            // names hold a code here.
            rsSkuDomain.setMemberCode(getTeananMemberCode(rsSkuDomain.getTenantCode()));
            rsSkuDomain.setMemberCcode(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberName(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberCname(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberMcode(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberMname(rsSkuDomain.getMemberCode());
            // "plat" becomes the goodsClass key that checkResourceGoodsBySku later queries with.
            rsSkuDomain.setGoodsClass("plat");
        }
    }


    /**
     * Same channel mapping as the sku overload, applied to a goods. The member Ccode, goodsClass,
     * channel and tenant values it sets are the keys checkResourceGoods queries with, and the
     * brand and class-tree records saved later copy its channel and member fields. For both
     * reasons it runs before those steps in every entry point.
     */
    private void makeUserinfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        // Written on every call before the lookup, whatever its outcome.
        logger.info("yzdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
        DisChannelReDomain disChannelReDomain = getDisChannel(rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getTenantCode());
        // Logs the resolved channel as JSON before branching, so a miss shows up here as well as
        // in the error line below.
        logger.info("yzdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain.res","商品:"+JsonUtil.buildNormalBinder().toJson(disChannelReDomain));
        if (null == disChannelReDomain) {
            logger.error("yzdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
        }
        if (null != disChannelReDomain) {
            rsResourceGoodsDomain.setTenantCode(disChannelReDomain.getTenantCode());
            if ("1".equals(disChannelReDomain.getChannelSort())||"2".equals(disChannelReDomain.getChannelSort())) {
                rsResourceGoodsDomain.setMemberCode(disChannelReDomain.getMemberCcode());
                rsResourceGoodsDomain.setMemberName(disChannelReDomain.getMemberCname());
                rsResourceGoodsDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
                rsResourceGoodsDomain.setMemberCname(disChannelReDomain.getMemberCname());
            } else {
                rsResourceGoodsDomain.setMemberCode(disChannelReDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberName(disChannelReDomain.getMemberName());
                rsResourceGoodsDomain.setMemberCcode(disChannelReDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberCname(disChannelReDomain.getMemberName());
            }
            rsResourceGoodsDomain.setChannelCode(disChannelReDomain.getChannelCode());
            rsResourceGoodsDomain.setChannelName(disChannelReDomain.getChannelName());
            rsResourceGoodsDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
            rsResourceGoodsDomain.setMemberMname(disChannelReDomain.getMemberMname());
            rsResourceGoodsDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        } else {
            // The goods keeps a null channel code, so checkResourceGoods later queries with
            // channelCode null.
            rsResourceGoodsDomain.setChannelCode(null);
            rsResourceGoodsDomain.setChannelName(null);
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(rsResourceGoodsDomain.getTenantCode()));
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberMcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberMname(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setGoodsClass("plat");
        }
    }

    /**
     * Clears goods ids and codes, and the ids and codes of every item in the sku, file, rel, shop,
     * warehouse, property-value and spec-value lists. Pushed identifiers therefore never reach a
     * save or take part in a merge. Lists that ListUtil.isNotEmpty reports as empty are skipped.
     */
    private void setProNull(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        // Both old-code fields are cleared, for the goods here and for each sku below.
        rsResourceGoodsDomain.setGoodsId(null);
        rsResourceGoodsDomain.setGoodsCode(null);
        rsResourceGoodsDomain.setGoodsOldcode(null);
        rsResourceGoodsDomain.setGoodsCodeOld(null);
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                 rsSkuDomain.setSkuId(null);
                 rsSkuDomain.setSkuCode(null);
                 rsSkuDomain.setSkuCodeOld(null);
                 rsSkuDomain.setSkuOldcode(null);
            }
        }

        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
            for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsFileCode(null);
            }
        }

        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsRelCode(null);
            }
        }

        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsShopDomainList())) {
            for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsDomain.getRsGoodsShopDomainList()) {
                rsGoodsShopDomain.setGoodsShopId(null);
                rsGoodsShopDomain.setGoodsShopCode(null);
            }
        }

        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsWhDomainList())) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsDomain.getRsGoodsWhDomainList()) {
                rsGoodsWhDomain.setGoodsWhId(null);
                rsGoodsWhDomain.setGoodsWhCode(null);
            }
        }

        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
            for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                rsPropertiesValueDomain.setPropertiesValueId(null);
                rsPropertiesValueDomain.setPropertiesValueCode(null);
            }
        }

        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
            for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                rsSpecValueDomain.setSpecValueId(null);
                rsSpecValueDomain.setSpecValueCode(null);
            }
        }

    }

    /**
     * Runs the same checks as sendSaveExGoods: validate, map the channel, clear ids, then resolve
     * the product tree, brand and class tree. A goods not found is saved with its skus, and the
     * new goods code is returned. A found goods is merged and updated, and the literal "success"
     * is returned. Unlike sendSaveExGoods, this path does not set the data states, and exceptions
     * from save or update are not caught here.
     */
    @Override
    public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (rsResourceGoodsDomain == null) {
            logger.error("yzdata.RsGoodsBaseService.sendUpdateExGoods.rsResourceGoodsDomain");
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }
        // Validation comes before any lookup or save, so a rejected push creates no product tree,
        // brand or class tree.
        String msg =  GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("yzdata.RsGoodsBaseService.sendUpdateExGoods.msg",msg);
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        // makeUserinfo must come first: setProNull, the reference saves and checkResourceGoods all
        // read the tenant, channel and member fields it sets.
        makeUserinfo(rsResourceGoodsDomain);
        setProNull(rsResourceGoodsDomain);
        // Runs only when a product-tree code or name is given. checkPntree writes the internal
        // pntreeCode back, and makeGoodsSpec then queries spec groups by that code, so the order
        // of the two calls matters.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())||StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("yzdata.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg");
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg", msg);
            }
            makeGoodsSpec(rsResourceGoodsDomain);
        }

        // When a brand code or name is present, brandCode is rewritten to the internal brand code,
        // with a new brand saved when none matches.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())||StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendUpdateExGoods.checkBrand.msg", msg);
            }
        }

        // The class tree is found or created, parents included, and classtreeCode is replaced by
        // the internal code.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())||StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            msg =  checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendUpdateExGoods.checkClassTree.msg", msg);
            }
        }
        // The lookup keys on goods eocode or goodsNo plus the member, goodsClass, channel and
        // tenant values set by makeUserinfo; null means save as new.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (goodsDomain == null) {
            // Quantity and price default to zero at goods level, and each sku below falls back to
            // these when its own value is null.
            if (rsResourceGoodsDomain.getGoodsNum() == null) {
                rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsOldcode(null);
            rsResourceGoodsDomain.setGoodsCodeOld(null);
            // Each sku is filled from the goods' non-null fields, keeping its own quantity and
            // price, and then its own ids are cleared so the save generates new ones. A copy
            // failure is only logged, and that sku is saved as it stands.
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku->{
                // Worked case: goods num null becomes 0. A sku pushed with num 5 keeps 5 after the
                // copy, and a sku with num null ends at 0, taken from the goods.
                try {
                    BigDecimal skuGoodsNum = sku.getGoodsNum();
                    BigDecimal skuPricesetNprice = sku.getPricesetNprice();
                    // The goods' ids were just nulled and nulls are not copied, so no goods
                    // identifier is carried into the sku here.
                    BeanUtils.copyAllPropertysNotNull(sku, rsResourceGoodsDomain);
                    if (skuGoodsNum != null) {
                        sku.setGoodsNum(skuGoodsNum);
                    }
                    if (skuPricesetNprice != null) {
                        sku.setPricesetNprice(skuPricesetNprice);
                    }
                    sku.setSkuId(null);
                    sku.setSkuCode(null);
                    sku.setSkuCodeOld(null);
                    sku.setSkuOldcode(null);
                } catch (Exception e1) {
                    // Logged only at debug here, whereas sendSaveExGoods logs the same failure as
                    // an error.
                    logger.debug("yzdata.RsGoodsBaseService.sendUpdateExGoods", e1);
                }
            });
            // An exception from the save is not caught in this method and reaches the caller.
            String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
            return makeSuccessReturn(goodsCode);
        }
        try {
            // Incoming non-null fields overwrite the stored record. setProNull nulled the incoming
            // ids and codes, so the stored goodsId and goodsCode survive the copy; for example,
            // stored goodsId 42 stays 42.
            BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            // A failed copy is only logged, and the update below still runs with whatever fields
            // were copied.
            logger.error("yzdata.RsGoodsBaseService.sendUpdateExGoods", e);
        }
        // Set on every merge before the stored record is passed to updateEsResourceGoodsDomain.
        goodsDomain.setIsDel(true);
        updateEsResourceGoodsDomain(goodsDomain);
        return makeSuccessReturn("success");
    }

    /**
     * Main receiving path for a pushed goods, with a log line after each stage. Not found: the
     * goods gets dataState 0 and dataOpbillstate 0, its skus are filled from it, it is saved, and
     * the new goods code is returned. Found: the push is merged into the stored record, which is
     * then updated, and the call returns "success". Save and update exceptions are caught and
     * returned as error envelopes. Brand and class-tree errors carry the goods number, channel and
     * tenant in their message.
     */
    @Override
    public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (rsResourceGoodsDomain == null) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","推送商品数据为空return");
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }
        // The full push is serialized before anything changes it, so this line records the raw
        // incoming data, pushed ids included.
        logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",接收到第三方商品推送,开始,商品数据:"+ JSONObject.toJSONString(rsResourceGoodsDomain));

        // A non-blank message from the parameter check stops the call before any lookup or write.
        String msg =  GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExGoods.msg","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据过滤失败,msg:"+msg);
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据过滤成功");

        // Same order as in sendUpdateExGoods: channel mapping, then id clearing, then reference
        // resolution, because later steps read the mapped fields.
        makeUserinfo(rsResourceGoodsDomain);
        setProNull(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())||StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            // checkPntree returns "" on both of its branches, so a missing product tree is created
            // instead of rejected.
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("yzdata.RsGoodsBaseService.sendSaveExGoods.checkPntree","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg", msg);
            }
            makeGoodsSpec(rsResourceGoodsDomain);
        }
        logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类成功");
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())||StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查品牌失败msg:"+msg);
            }
        }
        logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查品牌成功");

        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())||StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            msg =  checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查后台分类失败msg:"+msg);
            }
        }
        logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查后台分类成功");

        // Uses the keys makeUserinfo set: member Ccode, goodsClass, channel and tenant, plus
        // eocode or goodsNo.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (goodsDomain == null) {
            logger.info("yzdata.RsGoodsBaseService.sendDelExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",商品不存在开始新增");
            if (rsResourceGoodsDomain.getGoodsNum() == null) {
                rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            // Only new goods get these two states; the merge branch below leaves the stored states
            // as they are.
            rsResourceGoodsDomain.setDataState(0);
            rsResourceGoodsDomain.setDataOpbillstate(0);
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsOldcode(null);
            rsResourceGoodsDomain.setGoodsCodeOld(null);
            // Same fill as in sendUpdateExGoods: goods fields first, then the sku's own quantity
            // and price restored, then sku ids cleared. A failure is logged with both objects and
            // leaves that sku as it was.
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku->{
                try {
                    BigDecimal skuGoodsNum = sku.getGoodsNum();
                    BigDecimal skuPricesetNprice = sku.getPricesetNprice();
                    BeanUtils.copyAllPropertysNotNull(sku, rsResourceGoodsDomain);
                    if (skuGoodsNum != null) {
                        sku.setGoodsNum(skuGoodsNum);
                    }
                    if (skuPricesetNprice != null) {
                        sku.setPricesetNprice(skuPricesetNprice);
                    }
                    sku.setSkuId(null);
                    sku.setSkuCode(null);
                    sku.setSkuCodeOld(null);
                    sku.setSkuOldcode(null);
                } catch (Exception e1) {
                    logger.error("yzdata.RsGoodsBaseService.sendSaveExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",sku数据处理异常,sku"+JSONObject.toJSONString(sku)+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain), e1);
                }
            });

            try {
                logger.info("yzdata.RsGoodsBaseService.sendDelExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",保存商品数据rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain));
                // Returns the goods code produced by the save, which the caller can use in later
                // calls.
                String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                logger.info("yzdata.RsGoodsBaseService.sendDelExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",保存商品成功:"+goodsCode);
                return makeSuccessReturn(goodsCode);
            } catch (Exception e) {
                logger.error("yzdata.RsGoodsBaseService.sendDelExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据异常", e);
                // A save exception turns into an error envelope; nothing here undoes product
                // trees, brands, class trees or specs already created above.
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.e", "e");
            }
        }
        try {
            // The stored ids survive, since the incoming ids are null and null values are not
            // copied.
            BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",goodsDomain"+JSONObject.toJSONString(goodsDomain)+"->rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",组装修改数据异常", e);
        }
        // Set before the update, as in sendUpdateExGoods.
        goodsDomain.setIsDel(true);
        try {
            updateEsResourceGoodsDomain(goodsDomain);
            logger.error("yzdata.RsGoodsBaseService.sendDelExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据:"+JSONObject.toJSONString(goodsDomain)+",修改数据成功,数据:"+JSONObject.toJSONString(goodsDomain));
        } catch (Exception e) {
            logger.error("yzdata.RsGoodsBaseService.sendDelExGoods", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据:"+JSONObject.toJSONString(goodsDomain)+",修改数据异常", e);
            // Update failure returns an error envelope, and success below returns "success", never
            // the goods code.
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.e1", "e");
        }
        return makeSuccessReturn("success");


    }


    /**
     * Indexes the stored goods' skus by sku eocode. A matching incoming sku is merged and updated;
     * any other is saved as new. With skuDomain null it walks every sku of rsResourceGoodsDomain,
     * and otherwise it handles only skuDomain. sendSaveExSku calls it with a null goods and a
     * single sku.
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain,RsResourceGoodsReDomain goodsDomain,RsSkuDomain skuDomain){
        // Duplicate eocodes keep the first stored sku: stored skus A, A', B with eocodes x, x, y
        // give map {x: A, y: B}.
        Map<String, RsSkuReDomain> rsSkuReDomainMap = goodsDomain.getSkuList().stream().collect(Collectors.toMap(RsSkuDomain::getSkuEocode, s -> s, (k1, k2) -> k1));
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        if (skuDomain == null) {
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                if (rsSkuReDomainMap.containsKey(sku.getSkuEocode())) {
                    try {
                        // Stored fields go in first, then the incoming non-null fields overwrite
                        // them. Stored price 10 with incoming 12 gives 12; incoming null keeps 10.
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, sku);
                        // skuEdit is set to false on every update built here.
                        editSkuDomain.setSkuEdit(false);
                    } catch (Exception e1) {
                        logger.error("yzdata.RsGoodsBaseService.saveOrUpdateSkuList", e1);
                    }
                    updateRsSkuDomain(editSkuDomain);
                } else {
                    try {
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                    } catch (Exception e1) {
                        logger.error("yzdata.RsGoodsBaseService.saveOrUpdateSkuList", e1);
                    }
                    saveRsSkuDomain(rsSkuDomain);
                }
            });
        }else {
            // Single-sku path, matched by eocode against the same map.
            if (rsSkuReDomainMap.containsKey(skuDomain.getSkuEocode())) {
                try {
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(skuDomain.getSkuEocode()));
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
                    editSkuDomain.setSkuEdit(false);
                } catch (Exception e1) {
                    logger.error("yzdata.RsGoodsBaseService.saveOrUpdateSkuList", e1);
                }
                updateRsSkuDomain(editSkuDomain);
            } else {
                // Saved as passed; sendSaveExSku has already merged goods fields into it.
                saveRsSkuDomain(skuDomain);
            }
        }
    }

    /**
     * Links the goods' spec values to spec groups and specs under its product tree. With no group
     * for the pntreeCode and tenant, one group is created and a new spec plus an option is saved
     * for each value. When groups exist, each value reuses the first spec with its name in each
     * group or creates one, and saves an option there. Option save failures are logged at info
     * level and do not stop the loop.
     */
    private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain){
        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode());
        if (ListUtil.isEmpty(list)) {
            // The group is created with the fixed name shown, and its code is shared by every
            // value below.
            String specGroupCode = saveRsSpecGroup("默认", rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode());
            rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s->{

                // No lookup is made here, so a new spec is saved for each value, even when two
                // values share a spec name.
                String specCode = saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                s.setSpecCode(specCode);
                s.setSpecGroupCode(specGroupCode);
                s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                try {
                    saveRsSpecOption(specCode, specGroupCode, s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode());
                } catch (Exception e) {
                    logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在,保存规格异常,参数:"+specCode+"-"+specGroupCode+"-"+s.getSpecValueValue()+"异常信息:", e);
                }
            });

        } else {

            // Each value is handled once per group. With groups G1 and G2, options are saved in
            // both, and the value ends with G2's group code and spec code because the later pass
            // overwrites them.
            list.stream().forEach(g -> {
                rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                    // The value's id and code are cleared on each group pass, so the goods save
                    // creates them afresh.
                    s.setSpecValueId(null);
                    s.setSpecValueCode(null);
                    QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                    if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                        // Only the first spec found for the name in this group is used.
                        s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                        try {
                            saveRsSpecOption(rsSpecDomainQueryResult.getList().get(0).getSpecCode(), g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode());
                        } catch (Exception e) {
                            logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在保存规格异常,参数:"+s.getSpecCode()+"-"+g.getSpecGroupCode()+"-"+s.getSpecValueValue()+"异常信息:", e);
                        }
                    } else {
                        String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                        s.setSpecCode(specCode);
                        try {
                            saveRsSpecOption(specCode, g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode());
                        } catch (Exception e) {
                            logger.info("yzdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",group不存在保存规格异常,参数:"+specCode+"-"+g.getSpecGroupCode()+"-"+s.getSpecValueValue()+"异常信息:", e);
                        }
                    }
                    s.setSpecGroupCode(g.getSpecGroupCode());
                    s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                });
            });
        }
    }

    /**
     * Same find-or-create for specs as in makeGoodsSpec, applied to the sku's spec list, but it
     * saves no options. When the product tree has no spec groups, the specs keep the codes they
     * came with.
     */
    private void makeSkuSpec(RsSkuDomain rsSkuDomain){
        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode());
        list.stream().forEach(g -> {
            rsSkuDomain.getSpecList().stream().forEach(s -> {
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                    s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                } else {
                    String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                    s.setSpecCode(specCode);
                }
                s.setSpecGroupCode(g.getSpecGroupCode());
                s.setTenantCode(rsSkuDomain.getTenantCode());
            });
        });
    }

    /**
     * Resolves the product tree by code or name within the tenant, and always returns "". A match
     * replaces pntreeCode with the internal code. Otherwise a root node is saved and its code
     * written back: parent "-1", type "10", the incoming code as eocode, plus the channel fields.
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsPntreeDomain rsPntreeDomain = getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
        rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
        if (rsPntreeDomain != null) {
            rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
            return "";
        } else {
            rsPntreeDomain = new RsPntreeDomain();
            rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            // The pushed code is kept as the eocode, and pntreeCode is overwritten below with the
            // code returned by the save.
            rsPntreeDomain.setPntreeEocode(rsResourceGoodsDomain.getPntreeCode());
            rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
            rsPntreeDomain.setPntreeParentcode("-1");
            rsPntreeDomain.setPntreeType("10");
            rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsPntreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsResourceGoodsDomain.setPntreeCode(saveRsPntreeDomain(rsPntreeDomain));
            return "";
        }

    }

    /**
     * Resolves the brand to an internal code and always returns "". The name is looked up only
     * when the eocode finds nothing; when neither matches, a new brand is saved. The new brand
     * keeps the incoming code as its eocode.
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        rsResourceGoodsDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
        RsBrandDomain rsBrandDomain = null;
        // A blank brand code skips the eocode lookup and leaves only the name lookup.
        if(StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())){
            rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        if(rsBrandDomain == null && StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())){
            rsBrandDomain = getBrandByName(rsResourceGoodsDomain.getBrandName(), rsResourceGoodsDomain.getTenantCode());
        }
        if (rsBrandDomain != null) {
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
        } else {
            // The new brand copies channel and member fields, so makeUserinfo must have run on the
            // goods before this call.
            rsBrandDomain = new RsBrandDomain();
            rsBrandDomain.setBrandEocode(rsResourceGoodsDomain.getBrandCode());
            rsBrandDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
            rsBrandDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsBrandDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsBrandDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsBrandDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsBrandDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsResourceGoodsDomain.setBrandCode(saveRsBrand(rsBrandDomain));
        }
        return "";
    }

    /**
     * Prints each "/"-separated part of a fixed path, the same split checkClassTree applies to the
     * full class name; "asd/d" prints "asd" and then "d".
     */
    public static void main(String[] args) {
        String fullName = "asd/d";
        String[] s = fullName.split("/");
        for (int i = 0; i < s.length; i++) {
            System.out.println(s[i]);
        }
    }

    /**
     * Resolves the class tree and always returns "". It first queries by code and name with type
     * "10" and the goods' channel, member and tenant. With no hit, the parent levels in
     * classtreeFullName are found by name or created, top down. The leaf is then saved under the
     * last parent, with the incoming code as eocode and classtreeName as its name. For example,
     * with "A/B/C" and nothing stored: A is saved under -1 as a, B under a as b, and the leaf
     * under b.
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return "";
        }
        QueryResult<RsClasstreeDomain> queryResult = getClasstree(rsResourceGoodsDomain.getClasstreeCode(), rsResourceGoodsDomain.getClasstreeName(), "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
        // "-1" is the parent given to a top-level node; when there is no full name the leaf is
        // saved with this parent.
        String cCode = "-1";
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
            return "";
        } else {
            String fullName = rsResourceGoodsDomain.getClasstreeFullName();
            if (StringUtils.isNotBlank(fullName)) {
                String[] s = fullName.split("/");

                // every path segment except the last is a parent level
                for (int i = 0; i < s.length - 1; i++) {
                    // Parents are looked up by name alone, so an existing node with that name is
                    // reused whatever its own parent is.
                    queryResult = getClasstree(null, s[i], "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
                    if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                        // The found node becomes the parent for the next level.
                        cCode = queryResult.getList().get(0).getClasstreeCode();
                    }else{
                        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
                        rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
                        rsClasstreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
                        // Parent levels made from the path carry no eocode; only the leaf keeps
                        // the pushed code.
                        rsClasstreeDomain.setClasstreeEocode(null);
                        rsClasstreeDomain.setClasstreeName(s[i]);
                        rsClasstreeDomain.setClasstreeParentcode(cCode);
                        rsClasstreeDomain.setClasstreeType("10");
                        rsClasstreeDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                        rsClasstreeDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                        rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                        // When checkPntree ran, this is already the internal product-tree code.
                        rsClasstreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
                        cCode = saveRsClasstree(rsClasstreeDomain);
                    }
                }
            }
            RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
            rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsClasstreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClasstreeCode());
            rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
            rsClasstreeDomain.setClasstreeParentcode(cCode);
            rsClasstreeDomain.setClasstreeType("10");
            rsClasstreeDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsClasstreeDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsClasstreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            // The last path segment itself is never saved; the leaf's name comes from
            // classtreeName.
            rsResourceGoodsDomain.setClasstreeCode(saveRsClasstree(rsClasstreeDomain));
            return "";
        }
    }

    /**
     * Builds the query map: a blank code or name is left out so the query does not filter on it.
     * Type, channel, member and tenant are always put, even when null. The first argument is null
     * when parents are searched by name only.
     */
    private QueryResult<RsClasstreeDomain> getClasstree(String classtreeCode, String classtreeName, String ClasstreeType, String channelCode, String memberCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(classtreeCode)) {
            map.put("classtreeCode", classtreeCode);
        }
        if (StringUtils.isNotBlank(classtreeName)) {
            map.put("classtreeName", classtreeName);
        }
        map.put("ClasstreeType", ClasstreeType);
        map.put("channelCode", channelCode);
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        QueryResult<RsClasstreeDomain> queryResult = this.queryRsClasstreePage(map);
        return queryResult;
    }

    /**
     * Looks up a front goods class by the goods' shop code and name within the tenant. A hit
     * writes the stored code and name back and returns "". A miss logs and returns a non-blank
     * message.
     */
    private String checkClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
            map.put("goodsClassCode", rsResourceGoodsDomain.getClasstreeShopcode());
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
            map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
        }
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        QueryResult<RsGoodsClassDomain> queryResult = this.queryRsGoodsClassPage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
            rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
            return "";
        }
        logger.error("yzdata.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全=="+rsResourceGoodsDomain.getClasstreeShopcode()+"---"+rsResourceGoodsDomain.getClasstreeShopname());
        return "前台分类未维护全！";
    }

    /**
     * Finds the stored goods for a push and returns the first row of the page query, or null on no
     * result. The goods key is the eocode when present, else the goodsNo. When both are blank, no
     * goods key is added and the first row matching the other keys is returned.
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
        } else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsNo());
        }
        // Every branch of makeUserinfo leaves memberCode equal to memberCcode, so both query keys
        // carry the same value.
        paramsMap.put("memberCode", rsResourceGoodsDomain.getMemberCcode());
        paramsMap.put("memberCcode", rsResourceGoodsDomain.getMemberCcode());
        paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
        paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        } else {
            return null;
        }
    }

    /**
     * Saves or updates one pushed sku under an existing goods. A null push returns plain "error"
     * rather than an error envelope, and a success returns plain "success". The new sku takes the
     * stored goods' non-null fields first, then the push's non-null fields. Quantity and price
     * come from the push, or zero: for goods num 7 and pushed num null, the copy sets 7, and the
     * line below sets 0.
     */
    @Override
    public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
        if (rsSkuDomain == null) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
            return "error";
        }
        String msg =  GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExGoods.msg");
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        makeUserinfo(rsSkuDomain);
        // Finds the parent by goodsClass, goods eocode and tenant only; member and channel are not
        // used as keys here.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoodsBySku(rsSkuDomain);
        if (goodsDomain == null) {
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExSku.msg", "商品不存在，不可保存sku信息");
        }
        RsSkuDomain skuDomain = new RsSkuDomain();
        try {
            // Order matters: goods fields first, then sku fields, so the pushed values win
            // wherever they are non-null.
            BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
            BeanUtils.copyAllPropertysNotNull(skuDomain, rsSkuDomain);
        } catch (Exception e) {
            logger.debug("yzdata.RsGoodsBaseService.receiveSaveResourceGoods", e);
        }
        // Specs are resolved under the pntreeCode now on the sku, taken from the push when it has
        // one, otherwise from the stored goods.
        makeSkuSpec(skuDomain);
        skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum());
        skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice());
        // A null goods argument sends saveOrUpdateSkuList down its single-sku branch.
        saveOrUpdateSkuList(null,goodsDomain,skuDomain);
        return "success";
    }

    /**
     * Query keys are goodsClass, goods eocode and tenant, put even when null; it returns the first
     * row or null.
     */
    private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
        paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
        paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        } else {
            return null;
        }
    }

    /**
     * Saves a pushed class-tree node once and returns its internal code. A parent other than "-1"
     * must already exist, and its stored code replaces the pushed parent code. When the eocode
     * already finds a node, that node's code is returned and nothing is updated.
     */
    @Override
    public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain) {
        if (rsClasstreeDomain == null) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain");
            return "error";
        }
        String msg =  GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExClass.msg");
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(), rsClasstreeDomain.getTenantCode());
            if (classtreeDomain == null) {
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
        }
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(), rsClasstreeDomain.getTenantCode());
        if (classtreeDomain == null) {
            String code = saveRsClasstree(rsClasstreeDomain);
            return makeSuccessReturn(code);
        } else {
            return makeSuccessReturn(classtreeDomain.getClasstreeCode());
        }
    }

    /**
     * Same pattern as sendSaveExClass for front goods classes: the parent is checked and replaced
     * unless it is "-1". An existing class's code is returned unchanged; otherwise the class is
     * saved and the new code returned.
     */
    @Override
    public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        if (rsGoodsClassDomain == null) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
            return "error";
        }
        String msg =  GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExGoodsClass.msg");
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
            RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode());
            if (goodsClassDomain == null) {
                return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
        }
        RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode());
        if (goodsClassDomain == null) {
            String code = saveRsGoodsClass(rsGoodsClassDomain);
            return makeSuccessReturn(code);
        } else {
            return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
        }
    }

    @Override
    public RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode) throws ApiException {
        // Looks the class tree up by the pushed eocode, using the same call sendSaveExClass uses.
        return getRsClasstreeByCode(classtreeEocode, tenantCode);
    }

    @Override
    public RsBrandDomain queryExBrand(String brandEocode, String tenantCode) throws ApiException {
        // Returns the brand with this eocode in the tenant, the same lookup checkBrand tries
        // first.
        return getBrandByEocode(brandEocode, tenantCode);
    }

    @Override
    public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode) throws ApiException {
        // Looks the front goods class up by eocode, using the same call sendSaveExGoodsClass uses.
        return getRsGoodsClassByCode(goodsClassEocode, tenantCode);
    }

    /**
     * Looks a goods up by goods number as eocode, goodsClass and tenant. If any of the three is
     * null it returns null without querying, while blank strings are still queried. Otherwise it
     * returns the first row of the page query, or null.
     */
    @Override
    public RsResourceGoodsReDomain queryResourceGoods(String goodsNo,String goodsClass, String tenantCode) throws ApiException {
        Map<String, Object> paramsMap = new HashMap<>();
        if (null == goodsNo || null == goodsClass || null == tenantCode) {
            return null;
        }else{
            paramsMap.put("goodsClass", goodsClass);
            paramsMap.put("goodsEocode", goodsNo);
            paramsMap.put("tenantCode", tenantCode);
            paramsMap.put("children", "true");
            QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(paramsMap);
            if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
                return rsResourceGoodsDomainQueryResult.getList().get(0);
            } else {
                return null;
            }
        }
    }

    /**
     * Saves a brand only when its eocode is not already stored in the tenant; either way it
     * returns an envelope holding the internal brand code.
     */
    @Override
    public String sendSaveExBrand(RsBrandDomain rsBrandDomain){
        if (rsBrandDomain == null) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain");
            return "error";
        }
        String msg =  GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("yzdata.RsGoodsBaseService.sendSaveExBrand.msg");
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
        if (brandDomain == null) {
            String code = saveRsBrand(rsBrandDomain);
            return makeSuccessReturn(code);
        } else {
            return makeSuccessReturn(brandDomain.getBrandCode());
        }
    }

    /**
     * Takes the goods off shelf. A missing goods still returns success; a failed call returns an
     * error.
     */
    @Override
    public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // With a null argument, makeUserinfo returns at once and checkResourceGoods returns null,
        // so the call ends in the success branch below.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("yzdata.RsGoodsBaseService.sendDownExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Acts on the stored goods id found above, never on ids from the push.
            sendUpdateSoldOutGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("yzdata.RsGoodsBaseService.sendDownExGoods.e", e);
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendDownExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }

    @Override
    public String sendDownExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    /**
     * Deletes the stored goods. Missing goods still return success; a failed delete returns an
     * error.
     */
    @Override
    public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Same lookup as sendDownExGoods, so a null or unmatched push also returns success without
        // deleting anything.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("yzdata.RsGoodsBaseService.sendDelExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Deletes by the stored goods id.
            sendDeleteResourceGoodsList(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("yzdata.RsGoodsBaseService.sendDelExGoods.e", e);
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendDelExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }

    @Override
    public String sendDelExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }


    /**
     * Puts the stored goods on shelf. Missing goods still return success; a failure returns an
     * error.
     */
    @Override
    public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Same lookup as sendDownExGoods; a push that finds no goods returns success without any
        // shelf change.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("yzdata.RsGoodsBaseService.sendUpExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Acts on the stored goods id found by checkResourceGoods.
            sendUpdateShelveGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("yzdata.RsGoodsBaseService.sendUpExGoods.e", e);
            return makeErrorReturn("yzdata.RsGoodsBaseService.sendUpExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }

    @Override
    public String sendUpExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

}
