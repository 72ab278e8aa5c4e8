/*
 * Takes goods, SKU, category, brand and storefront-class data pushed by outside channels and
 * merges it into the core resource records through the inherited base-service calls. A goods push
 * goes through a fixed order: parameter check, makeUserinfo to rewrite tenant, member and channel
 * fields from the channel setup, setProNull to drop pushed keys, then resolving or creating the
 * category, brand and back-office class. After that, checkResourceGoods decides between inserting
 * a new record and updating the one it found. The order matters because the lookup filters on
 * memberCcode, goodsClass and channelCode, which makeUserinfo sets. Shelve, unshelve and delete
 * find the record the same way and then act on its core goodsId, and queryCategory fetches a
 * category list over HTTP and nests it into two levels.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExRsGoodsService;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.ExCateGoryDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.bus.data.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.ext.bus.data.util.OkhttpsUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Has no fields of its own, so every call works only on the domain objects passed in; the logger,
 * the channel and tenant lookups, and all query and save calls come from RsGoodsBaseService.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    /**
     * 处理核心组装用户信息
     *
     * @param rsSkuDomain
     */
    private void makeUserinfo(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return;
        }
        // The channel is found by the pushed channel code together with the tenant code; the
        // record it returns is then treated as the source of truth for tenant, member and channel
        // fields.
        DisChannelReDomain disChannelReDomain = getDisChannel(rsSkuDomain.getChannelCode(), rsSkuDomain.getTenantCode());
        if (null == disChannelReDomain) {
            // A missing channel is only logged; the method goes on into the fallback branch below
            // instead of stopping.
            logger.error("busdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain", rsSkuDomain.getChannelCode() + "=" + rsSkuDomain.getTenantCode());
        }
        if (null != disChannelReDomain) {
            // The tenant code is replaced with the channel's own tenant code, so later lookups use
            // the channel's tenant even if the pushed one was different.
            rsSkuDomain.setTenantCode(disChannelReDomain.getTenantCode());
            // Channel sort "1" or "2" takes the member from the channel's memberCcode/memberCname,
            // and any other sort takes it from memberCode/memberName. In both branches the Ccode
            // and Cname fields end up equal to the chosen code and name, so a later lookup keyed
            // on memberCcode matches either sort.
            if ("1".equals(disChannelReDomain.getChannelSort()) || "2".equals(disChannelReDomain.getChannelSort())) {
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
            // goodsClass comes from the channel here; in the fallback branch it is the literal
            // "plat". checkResourceGoods filters on this value, so changing it changes which
            // existing goods are matched.
            rsSkuDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        } else {
            //渠道为空时，取租户默认的memberCode填充各会员字段
            rsSkuDomain.setChannelCode(null);
            rsSkuDomain.setChannelName(null);
            // Every member field, names included, ends up holding this one tenant default code,
            // because each of the following setters reads it back from memberCode.
            rsSkuDomain.setMemberCode(getTeananMemberCode(rsSkuDomain.getTenantCode()));
            rsSkuDomain.setMemberCcode(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberName(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberCname(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberMcode(rsSkuDomain.getMemberCode());
            rsSkuDomain.setMemberMname(rsSkuDomain.getMemberCode());
            rsSkuDomain.setGoodsClass("plat");
        }
    }

    /**
     * 处理核心组装用户信息
     * @param rsResourceGoodsDomain
     */
    private void makeUserinfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        // Logged before the channel lookup, with the goods number, channel and tenant as they
        // arrived.
        logger.info("busdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return"));

        // Same resolution as the SKU overload; only the target type differs, so a change to the
        // mapping rules has to be made in both copies.
        DisChannelReDomain disChannelReDomain = getDisChannel(rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getTenantCode());

        // Logs the channel record that came back, serialised to JSON, so the resolved member and
        // channel can be traced for each goods push.
        logger.info("busdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain.res", "商品:"+JsonUtil.buildNormalBinder().toJson(disChannelReDomain));

        if (null == disChannelReDomain) {
            logger.error("busdata.RsGoodsBaseService.makeUserinfo.disChannelReDomain", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return"));
        }
        if (null != disChannelReDomain) {
            rsResourceGoodsDomain.setTenantCode(disChannelReDomain.getTenantCode());
            // Same channel-sort rule as for a SKU: sort "1" or "2" takes the member from the
            // channel's Ccode/Cname pair, any other sort from its Code/Name pair.
            if ("1".equals(disChannelReDomain.getChannelSort()) || "2".equals(disChannelReDomain.getChannelSort())) {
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
            //渠道为空时，取租户默认的memberCode填充各会员字段
            rsResourceGoodsDomain.setChannelCode(null);
            rsResourceGoodsDomain.setChannelName(null);
            // Without a channel, the tenant's default member code fills every member field and
            // goodsClass becomes "plat", just as in the SKU overload.
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(rsResourceGoodsDomain.getTenantCode()));
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberMcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberMname(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setGoodsClass("plat");
        }
    }

    //商品及其关联数据的主键置空
    private void setProNull(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Clears id and code on the goods and on each child list (SKUs, files, relations, shops,
        // warehouses, property values, spec values), so nothing saved later carries an identifier
        // taken from the payload. Eocode fields are left alone, because they stay the external
        // keys that the lookups match on. A null or empty child list is skipped.
        if (null == rsResourceGoodsDomain) {
            return;
        }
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
     * Validates the pushed goods, normalises its member and channel fields, resolves its
     * references and then either inserts it or merges it into the existing record. Errors come
     * back through makeErrorReturn and results through makeSuccessReturn. Unlike sendSaveExGoods,
     * exceptions from saving or updating are not caught here.
     */
    @Override
    public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        //接受到的数据为空,直接返回
        if (rsResourceGoodsDomain == null) {
            logger.error("busdata.RsGoodsBaseService.sendUpdateExGoods.rsResourceGoodsDomain");
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }

        // checkGoodsParam returns a non-blank message when the payload is invalid; a blank result
        // means the checks passed.
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("busdata.RsGoodsBaseService.sendUpdateExGoods.msg", msg);
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        // 修改成核心
        makeUserinfo(rsResourceGoodsDomain);
        //更新的goodsId等参数置空
        setProNull(rsResourceGoodsDomain);

        //检查品类、品牌、后台分类
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {

            // Runs only when a category code or name was pushed. checkPntree replaces pntreeCode
            // with the core category code and creates the category when it is missing.
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("busdata.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg");
                return makeErrorReturn("busdata.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg", msg);
            }
            // Must come after checkPntree, because spec groups are looked up by the core
            // pntreeCode. makeGoodsSpec throws a RuntimeException when the parent channel is not
            // configured, and nothing here catches it.
            makeGoodsSpec(rsResourceGoodsDomain);
        }
        //品牌，第三方推送过来的品牌code
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            // checkBrand replaces the pushed brandCode with the core brand code, creating the
            // brand first when neither the code nor the name matches.
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("busdata.RsGoodsBaseService.sendUpdateExGoods.checkBrand.msg", msg);
            }
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            // checkClassTree replaces classtreeCode with the core back-office class code, creating
            // the missing levels of its full path first.
            msg = checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("busdata.RsGoodsBaseService.sendUpdateExGoods.checkClassTree.msg", msg);
            }
        }
        // Looks up an existing record with the member, goodsClass and channel values set by
        // makeUserinfo; null means no match, so the goods is inserted.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        //不存在新增
        if (goodsDomain == null) {
            //存在没有sku记录，为空值处理
            if (rsResourceGoodsDomain.getGoodsNum() == null) rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            // Stock and price default to zero so that a new record never has them null; SKUs
            // without their own values take these through the copy below.
            if (rsResourceGoodsDomain.getPricesetNprice() == null)
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            //去除主键
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsOldcode(null);
            rsResourceGoodsDomain.setGoodsCodeOld(null);
            // Each SKU is filled from the goods-level fields, keeping its own stock and price, and
            // then has its keys cleared again, because the copy may bring goods-level identifiers
            // onto the SKU. A failed copy is only logged, and that SKU is saved with whatever it
            // already held.
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                try {
                    // Each SKU's own stock and price are saved before the copy because the
                    // goods-level values would overwrite them. Example: a SKU with goodsNum 5
                    // under goods with goodsNum 0 has 0 after the copy and gets 5 back here, while
                    // a SKU with null goodsNum keeps the goods value 0.
                    BigDecimal skuGoodsNum = sku.getGoodsNum();
                    BigDecimal skuPricesetNprice = sku.getPricesetNprice();
                    BeanUtils.copyAllPropertysNotNull(sku, rsResourceGoodsDomain);
                    if (skuGoodsNum != null) {
                        sku.setGoodsNum(skuGoodsNum);
                    }
                    if (skuPricesetNprice != null) {
                        sku.setPricesetNprice(skuPricesetNprice);
                    }
                    //主键置空
                    sku.setSkuId(null);
                    sku.setSkuCode(null);
                    sku.setSkuCodeOld(null);
                    sku.setSkuOldcode(null);
                } catch (Exception e1) {
                    logger.debug("busdata.RsGoodsBaseService.sendUpdateExGoods", e1);
                }
            });
            // saveEsResourceGoodsDomain returns the new goods code, and that code is what the
            // caller receives in the success result.
            String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
            return makeSuccessReturn(goodsCode);
        }

        //存在更新
        try {

            // Only non-null pushed fields are written onto the stored record. goodsId and
            // goodsCode were cleared by setProNull, so the stored record keeps its own keys. A
            // failed copy is only logged and the stored record is updated anyway.
            BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error("busdata.RsGoodsBaseService.sendUpdateExGoods", e);
        }
        // The flag is set on every update before the record goes to updateEsResourceGoodsDomain.
        goodsDomain.setIsDel(true);
        updateEsResourceGoodsDomain(goodsDomain);
        // The update path returns the literal "success" rather than a goods code.
        return makeSuccessReturn("success");
    }

    /**
     * Runs the same pipeline as sendUpdateExGoods with context logging at each step. New goods
     * start with both data states at 0, and failures while saving or updating are caught and
     * turned into error results.
     */
    @Override
    public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        //接受到的数据为空,直接返回
        if (rsResourceGoodsDomain == null) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","推送商品数据为空return");
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }

        // Logs the whole incoming payload as JSON before any field is changed, so the raw push can
        // be compared with what is saved later.
        logger.info("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",接收到第三方商品推送,开始,商品数据:"+ JSONObject.toJSONString(rsResourceGoodsDomain)));

        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExGoods.msg", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据过滤失败,msg:"+msg));
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        logger.info("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据过滤成功"));
        // 修改成核心
        makeUserinfo(rsResourceGoodsDomain);
        //主键置空
        setProNull(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {

            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("busdata.RsGoodsBaseService.sendSaveExGoods.checkPntree", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg));
                return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg", msg);
            }
            // makeGoodsSpec can throw a RuntimeException when the parent channel is not
            // configured; it is not caught here, so the push fails with that exception.
            makeGoodsSpec(rsResourceGoodsDomain);
        }
        logger.info("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类成功"));

        //品牌，第三方推送过来的品牌code
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {

                // A brand failure is returned without being logged, and the message carries the
                // goods number, channel and tenant.
                return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查品牌失败msg:"+msg));
            }
        }
        logger.info("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查品牌成功"));
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            msg = checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                // A class-tree failure is returned with the same goods, channel and tenant context
                // added to the message.
                return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查后台分类失败msg:"+msg));
            }
        }
        logger.info("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查后台分类成功"));
        // Finds the existing record by goodsEocode (or goodsNo) and the fields makeUserinfo set;
        // null leads to an insert.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        //不存在新增
        if (goodsDomain == null) {
            logger.info("busdata.RsGoodsBaseService.sendDelExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",商品不存在开始新增"));
            if (rsResourceGoodsDomain.getGoodsNum() == null) rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            if (rsResourceGoodsDomain.getPricesetNprice() == null)
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            // New goods start with dataState 0 and dataOpbillstate 0; sendUpdateExGoods leaves
            // both as pushed.
            rsResourceGoodsDomain.setDataState(0);
            rsResourceGoodsDomain.setDataOpbillstate(0);
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsOldcode(null);
            rsResourceGoodsDomain.setGoodsCodeOld(null);
            // The same per-SKU fill as in sendUpdateExGoods: goods-level fields first, then the
            // SKU's own stock and price restored, then its keys cleared. Here a failed SKU is
            // logged at error level together with the SKU and the goods payload.
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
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
                    logger.error("busdata.RsGoodsBaseService.sendSaveExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",sku数据处理异常,sku"+JSONObject.toJSONString(sku)+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain) ), e1);
                }
            });
            try {
                logger.info("busdata.RsGoodsBaseService.sendDelExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",保存商品数据rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain) ));
                // A failure while saving is caught and returns an error result, so the caller sees
                // the failure instead of an exception.
                String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                logger.info("busdata.RsGoodsBaseService.sendDelExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",保存商品成功:"+goodsCode ));
                return makeSuccessReturn(goodsCode);
            } catch (Exception e) {
                logger.error("busdata.RsGoodsBaseService.sendDelExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain) + ",保存数据异常"), e);
                return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.e", "e");
            }
        }

        //存在更新
        try {

            // Merges the non-null pushed fields into the stored record, which keeps its core keys
            // because setProNull cleared the pushed ones.
            BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",goodsDomain"+JSONObject.toJSONString(goodsDomain) + "->rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",组装修改数据异常"), e);
        }
        goodsDomain.setIsDel(true);
        try {
            // An update failure returns an error result keyed "e1", which tells it apart from the
            // insert failure keyed "e".
            updateEsResourceGoodsDomain(goodsDomain);
            logger.error("busdata.RsGoodsBaseService.sendDelExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据:"+JSONObject.toJSONString(goodsDomain)+",修改数据成功,数据:"+JSONObject.toJSONString(goodsDomain) ));
        } catch (Exception e) {
            logger.error("busdata.RsGoodsBaseService.sendDelExGoods", ("商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据:"+JSONObject.toJSONString(goodsDomain)+",修改数据异常"), e);
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.e1", "e");
        }
        return makeSuccessReturn("success");
    }

    /**
     * 保存修改sku
     * @param rsResourceGoodsDomain
     * @param goodsDomain
     * @param skuDomain
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain, RsSkuDomain skuDomain) {
        // Indexes the stored SKUs by skuEocode; when two share an eocode, the merge function keeps
        // the first one. Example: stored SKUs A(eo "x") and B(eo "x") map "x" to A.
        Map<String, RsSkuReDomain> rsSkuReDomainMap = goodsDomain.getSkuList().stream().collect(Collectors.toMap(RsSkuDomain::getSkuEocode, s1 -> s1, (k1, k2) -> k1));
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        // A null skuDomain means every SKU in the goods payload is processed; otherwise only that
        // one SKU is, and rsResourceGoodsDomain is not read, which is why sendSaveExSku passes
        // null for it.
        if (skuDomain == null) {
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                // A SKU whose eocode is already stored is updated: the edit object is filled from
                // the stored SKU first and then from the pushed one, so pushed non-null values win
                // and stored values fill the gaps.
                if (rsSkuReDomainMap.containsKey(sku.getSkuEocode())) {
                    try {
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, sku);
                        editSkuDomain.setSkuEdit(false);
                    } catch (Exception e1) {
                        logger.error("busdata.RsGoodsBaseService.saveOrUpdateSkuList", e1);
                    }
                    updateRsSkuDomain(editSkuDomain);
                } else {
                    // A SKU whose eocode is not stored is built from the goods-level fields and
                    // saved as a new SKU.
                    try {
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                    } catch (Exception e1) {
                        logger.error("busdata.RsGoodsBaseService.saveOrUpdateSkuList", e1);
                    }
                    saveRsSkuDomain(rsSkuDomain);
                }
            });
        } else {
            // The single-SKU form applies the same rule: a match on eocode updates the stored SKU,
            // anything else is saved as new.
            if (rsSkuReDomainMap.containsKey(skuDomain.getSkuEocode())) {
                try {
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(skuDomain.getSkuEocode()));
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
                    editSkuDomain.setSkuEdit(false);
                } catch (Exception e) {
                    logger.error("busdata.RsGoodsBaseService.saveOrUpdateSkuList", e);
                }
                updateRsSkuDomain(editSkuDomain);
            } else {
                // The incoming SKU is saved as it was assembled, with the values sendSaveExSku
                // copied in from the goods and the push.
                saveRsSkuDomain(skuDomain);
            }
        }
    }

    /**
     * 检查商品规格
     *
     * @param rsResourceGoodsDomain
     */
    private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
        //上级渠道默认规格组 数据关系
        String pjson = DisUtil.getMap("DisChannel-pCode", rsResourceGoodsDomain.getChannelCode() + "-" + rsResourceGoodsDomain.getTenantCode());
        // The parent-channel relation is read from the distribution cache under the key
        // "channelCode-tenantCode", for example "C01-T1". When it is missing, the RuntimeException
        // stops the whole goods push.
        if (StringUtils.isEmpty(pjson)) {
            logger.error("busdata.RsGoodsBaseService.sendUpdateExGoods.makeGoodsSpec", "上级渠道未配置");
            throw new RuntimeException("上级渠道未配置");
        }
        // The cached value is a JSON list, and its first entry's channelCode is the parent
        // channel. String.valueOf turns a missing entry into the text "null" rather than throwing.
        List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(pjson, Object.class);
        String channelCode = String.valueOf(jsonToList.get(0).get("channelCode"));
        //按品类查询上级渠道的规格组
        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode(), channelCode);
        //组不存在
        if (ListUtil.isEmpty(list)) {
            //添加默认规格组
            String specGroupCode = saveRsSpecGroup("默认", rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode(), channelCode);
            //遍历保存规格及规格值
            rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                //添加规格by groupCode
                String specCode = saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                // Spec code, group code and tenant are written back onto the pushed spec value, so
                // the saved goods points at the core spec records.
                s.setSpecCode(specCode);
                s.setSpecGroupCode(specGroupCode);
                s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                // A failed option save is only logged; the spec value keeps the spec code and
                // group code already assigned.
                try {
                    saveRsSpecOption(specCode, specGroupCode, s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                } catch (Exception e) {
                    logger.info("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在"+",保存规格异常,参数:" + specCode + "-" + specGroupCode + "-" + s.getSpecValueValue() + "异常信息:", e);
                }
            });

        } else {
            // Each existing group is paired with each pushed spec value. Example: 2 groups and 3
            // values give 6 lookups, and because each pass overwrites specCode and specGroupCode,
            // every value ends up pointing at the last group in the list.
            list.stream().forEach(g -> {
                rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                    // Pushed spec value keys are cleared on each pass, so the value is saved
                    // without an identifier from the payload.
                    s.setSpecValueId(null);
                    s.setSpecValueCode(null);
                    QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                    // When the spec name is not found in this group it is created; otherwise the
                    // first match is reused. In both cases the option value is saved under that
                    // spec.
                    if (rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                        String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                        s.setSpecCode(specCode);
                        try {
                            saveRsSpecOption(specCode, g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                        } catch (Exception e) {
                            logger.error("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+channelCode+",租户"+rsResourceGoodsDomain.getTenantCode()+",group不存在保存规格异常,参数:" + specCode + "-" + g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:", e);
                        }
                    } else {
                        s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                        try {
                            saveRsSpecOption(rsSpecDomainQueryResult.getList().get(0).getSpecCode(), g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                        } catch (Exception e) {
                            logger.error("busdata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+channelCode+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在保存规格异常,参数:" + s.getSpecCode() + "-" + g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:", e);
                        }
                    }
                    s.setSpecGroupCode(g.getSpecGroupCode());
                    s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                });
            });

        }

    }

    /**
     * 检查 sku 规格
     *
     * @param rsSkuDomain
     */
    private void makeSkuSpec(RsSkuDomain rsSkuDomain) {
        //上级渠道默认规格组 数据关系
        String pjson = DisUtil.getMap("DisChannel-pCode", rsSkuDomain.getChannelCode() + "-" + rsSkuDomain.getTenantCode());
        // Uses the same "channelCode-tenantCode" cache key and the same first-entry parent channel
        // as makeGoodsSpec, and fails the same way when the entry is missing.
        if (StringUtils.isEmpty(pjson)) {
            logger.error("busdata.RsGoodsBaseService.sendUpdateExGoods.makeSkuSpec", "上级渠道未配置");
            throw new RuntimeException("上级渠道未配置");
        }
        List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(pjson, Object.class);
        String channelCode = String.valueOf(jsonToList.get(0).get("channelCode"));
        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode(), channelCode);

        // Unlike makeGoodsSpec, no default group is created and no option values are saved; only
        // spec codes are resolved. When no group exists the SKU's specs stay as they are, and with
        // several groups the last one wins.
        list.stream().forEach(g -> {
            rsSkuDomain.getSpecList().stream().forEach(s -> {
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                if (rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                    String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode(), channelCode);
                    s.setSpecCode(specCode);
                } else {
                    s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                }
                s.setSpecGroupCode(g.getSpecGroupCode());
                s.setTenantCode(rsSkuDomain.getTenantCode());
            });
        });
    }

    /**
     * 检查商品品类
     *
     * @param rsResourceGoodsDomain
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // The category is matched by code or name within the tenant; on a match, the pushed
        // pntreeCode is replaced by the core code.
        RsPntreeDomain rsPntreeDomain = getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
        rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
        if (rsPntreeDomain != null) {
            rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
        } else {
            // When nothing matches, a top-level category is created with parent "-1" and type
            // "10". The pushed code is stored as its eocode, and the code returned by the save
            // replaces pntreeCode.
            rsPntreeDomain = new RsPntreeDomain();
            rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsPntreeDomain.setPntreeEocode(rsResourceGoodsDomain.getPntreeCode());
            rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
            rsPntreeDomain.setPntreeParentcode("-1");
            rsPntreeDomain.setPntreeType("10");
            rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsPntreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsResourceGoodsDomain.setPntreeCode(saveRsPntreeDomain(rsPntreeDomain));
        }
        // Returns an empty string on both paths; callers read a blank result as success.
        return "";
    }

    /**
     * 品牌
     *
     * @param rsResourceGoodsDomain
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        /**
         * 品牌以平台品牌为准
         */
        rsResourceGoodsDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
        RsBrandDomain rsBrandDomain = null;
        // When both code and name are present, the lookup by name runs only when the code
        // lookup finds nothing.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        if (rsBrandDomain == null && StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            rsBrandDomain = getBrandByName(rsResourceGoodsDomain.getBrandName(), rsResourceGoodsDomain.getTenantCode());
        }
        //查出平台品牌数据，（品牌名称 或者编码）
        if (rsBrandDomain != null) {
            // On a match, the goods takes the core brand code in place of the pushed one.
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
        } else {
            //品牌不存在则新增
            rsBrandDomain = new RsBrandDomain();
            // A new brand keeps the pushed code as its eocode and takes its channel and member
            // from the goods, which makeUserinfo filled; the saved code replaces brandCode.
            rsBrandDomain.setBrandEocode(rsResourceGoodsDomain.getBrandCode());
            rsBrandDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
            rsBrandDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsBrandDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsBrandDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsBrandDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsBrandDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsResourceGoodsDomain.setBrandCode(saveRsBrand(rsBrandDomain));
        }
        // Returns an empty string on both paths, which callers read as success.
        return "";
    }

    /**
     * Splits a sample path on "/" and prints each part; for "asd/d" it prints "asd" and then "d",
     * the same split checkClassTree applies to a class full name.
     */
    public static void main(String[] args) {
        String fullName = "asd/d";
        String s[] = fullName.split("/");
        for (int i = 0; i < s.length; i++) {
            System.out.println(s[i]);
        }

    }

    /**
     * 检查后台分类，不存在时按全路径逐级新增
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return ("");
        }
        // The class is looked up by pushed code and/or name, with type "10" and scoped to the
        // goods' channel, member and tenant.
        QueryResult<RsClasstreeDomain> queryResult = getClasstree(rsResourceGoodsDomain.getClasstreeCode(), rsResourceGoodsDomain.getClasstreeName(), "10",
                rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
        // cCode holds the parent code while the path is walked; it starts at "-1", the code used
        // for a top-level class.
        String cCode = "-1";
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            // On a direct match, the first result's core code replaces the pushed classtreeCode
            // and no class is created.
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
        } else {
            String fullName = rsResourceGoodsDomain.getClasstreeFullName();
            if (StringUtils.isNotBlank(fullName)) {
                // All segments except the last are walked. Example "A/B/C": A exists with code X,
                // so cCode becomes X; B is missing, so it is created under X and cCode becomes B's
                // new code; C is then created below as the leaf under B. Segments are matched by
                // name only, not by parent, so a same-named class elsewhere in the tenant is
                // reused.
                String s[] = fullName.split("/");
                for (int i = 0; i < s.length - 1; i++) {
                    queryResult = getClasstree(null, s[i], "10",
                            rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
                    if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                        cCode = queryResult.getList().get(0).getClasstreeCode();
                    } else {
                        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
                        rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
                        rsClasstreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
                        // Intermediate levels get no eocode, because the pushed data carries no
                        // code for them.
                        rsClasstreeDomain.setClasstreeEocode(null);
                        rsClasstreeDomain.setClasstreeName(s[i]);
                        rsClasstreeDomain.setClasstreeParentcode(cCode);
                        rsClasstreeDomain.setClasstreeType("10");
                        rsClasstreeDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                        rsClasstreeDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                        rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                        rsClasstreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
                        // The new intermediate class's code becomes the parent of the next
                        // segment.
                        cCode = saveRsClasstree(rsClasstreeDomain);
                    }
                }
            }
            // The leaf is created from the pushed classtree name and code. With a blank full path,
            // cCode is still "-1", so the leaf becomes a top-level class.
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
            // The code returned by the save replaces the pushed classtreeCode on the goods.
            rsResourceGoodsDomain.setClasstreeCode(saveRsClasstree(rsClasstreeDomain));
        }
        return "";
    }

    private QueryResult<RsClasstreeDomain> getClasstree(String classtreeCode, String classtreeName, String ClasstreeType, String channelCode, String memberCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        // A blank code or name is left out of the query map. With both blank, only type, channel,
        // member and tenant filter the query, and callers take its first row.
        if (StringUtils.isNotBlank(classtreeCode)) {
            map.put("classtreeEocode", classtreeCode);
        }
        if (StringUtils.isNotBlank(classtreeName)) {
            map.put("classtreeName", classtreeName);
        }
        // The type is stored under the key "ClasstreeType", with a capital C, unlike the other
        // keys.
        map.put("ClasstreeType", ClasstreeType);
        map.put("channelCode", channelCode);
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        QueryResult<RsClasstreeDomain> rsClasstreeDomainQueryResult = queryRsClasstreePage(map);
        return rsClasstreeDomainQueryResult;
    }

    /**
     * 检查核心前台分类
     *
     * @param rsResourceGoodsDomain
     * @return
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
        // The first matching storefront class supplies both code and name; when none matches, the
        // error is logged and a non-blank message is returned.
        QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
            rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
        } else {
            logger.error("busdata.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全==" + rsResourceGoodsDomain.getClasstreeShopcode() + "---" + rsResourceGoodsDomain.getClasstreeShopname());
            return "前台分类未维护全！";
        }
        return "";
    }

    /**
     * @param rsResourceGoodsDomain 商品记录及其关系
     * @return 商品信息
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // goodsEocode is preferred, and goodsNo is used as the eocode when it is blank. With both
        // blank, the query has no goodsEocode filter and the first row of whatever matches is
        // returned.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
        } else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsNo());
        }
        // Both member keys are filled from memberCcode, which makeUserinfo set to the chosen
        // member code for either channel sort.
        paramsMap.put("memberCode", rsResourceGoodsDomain.getMemberCcode());
        paramsMap.put("memberCcode", rsResourceGoodsDomain.getMemberCcode());
        paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
        paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        // Only the first row of the page is used, so if several records match, which one is
        // updated depends on the query's ordering.
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList()))
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        return null;
    }

    @Override
    public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
        // A null SKU returns the plain string "error" rather than a makeErrorReturn result.
        if (rsSkuDomain == null) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
            return "error";
        }
        /**
         *判断参数
         */
        String msg = GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExGoods.msg");
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }

        // 修改成核心
        makeUserinfo(rsSkuDomain);
        // A SKU is only accepted under goods that already exist, found by goodsClass, goodsEocode
        // and tenant.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoodsBySku(rsSkuDomain);
        if (goodsDomain == null) {
            logger.error("busdata.RsGoodsBaseService.checkResourceGoodsBySku.msg");
            return makeErrorReturn("busdata.RsGoodsBaseService.checkResourceGoodsBySku.msg", "商品不存在，不可保存sku信息");
        }
        RsSkuDomain skuDomain = new RsSkuDomain();
        try {
            // Goods fields are copied first and SKU fields second, so non-null SKU values win and
            // the goods supplies the rest, pntreeCode included, which makeSkuSpec needs.
            BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
            BeanUtils.copyAllPropertysNotNull(skuDomain, rsSkuDomain);
        } catch (Exception e) {
            // A failed copy is logged at debug level and the SKU goes on with whatever fields were
            // copied.
            logger.debug("busdata.RsGoodsBaseService.receiveSaveResourceGoods", e);
        }
        //检查 sku 规格
        makeSkuSpec(skuDomain);
        // Null stock or price becomes zero, for example a pushed goodsNum of null is saved as 0.
        skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum());
        skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice());

        // Passing null as the goods payload selects the single-SKU branch of saveOrUpdateSkuList.
        saveOrUpdateSkuList(null, goodsDomain, skuDomain);
        return "success";

    }

    /**
     * @param rsSkuDomain 商品记录及其关系
     * @return 商品信息
     */
    private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
        // Unlike checkResourceGoods, this lookup does not filter on member or channel, only on
        // goodsClass, goodsEocode and tenant.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
        paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
        paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList()))
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        return null;
    }

    @Override
    public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain) {
        /**
         * 参数检查
         * 上级必须存在，如果是一级顶级分类是-1
         */
        if (rsClasstreeDomain == null) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain");
            return "error";
        }
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExClass.msg");
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        // Any parent code other than "-1" must already exist; otherwise an error is returned and
        // nothing is saved.
        if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(), rsClasstreeDomain.getTenantCode());
            if (classtreeDomain == null) {
                return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            // 把上级分类 编码替换成核心编码
            rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
        }

        // A class whose eocode already exists is not changed; its existing core code is returned,
        // so repeating the same push creates no duplicate.
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(), rsClasstreeDomain.getTenantCode());
        if (classtreeDomain == null) {
            String code = saveRsClasstree(rsClasstreeDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(classtreeDomain.getClasstreeCode());
    }

    @Override
    public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        /**
         * 参数检查
         * 上级必须存在，如果是一级顶级分类是-1
         */
        if (rsGoodsClassDomain == null) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
            return "error";
        }
        String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExGoodsClass.msg");
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        // The same parent rule as sendSaveExClass: any parent other than "-1" must exist and is
        // replaced by its core code.
        if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
            RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode());
            if (goodsClassDomain == null) {
                return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            // 把上级分类 编码替换成核心编码
            rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
        }
        // An existing storefront class is returned unchanged; only a missing one is saved.
        RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode());
        if (goodsClassDomain == null) {
            String code = saveRsGoodsClass(rsGoodsClassDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
    }

    @Override
    public RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode) throws ApiException {
        // A direct lookup by external code and tenant with no extra handling.
        return getRsClasstreeByCode(classtreeEocode, tenantCode);
    }

    @Override
    public RsBrandDomain queryExBrand(String brandEocode, String tenantCode) throws ApiException {
        // A direct brand lookup by external code and tenant.
        return getBrandByEocode(brandEocode, tenantCode);
    }

    @Override
    public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode) throws ApiException {
        // A direct storefront-class lookup by external code and tenant.
        return getRsGoodsClassByCode(goodsClassEocode, tenantCode);
    }

    @Override
    public RsResourceGoodsReDomain queryResourceGoods(String goodsNo, String goodsClass, String tenantCode) throws ApiException {
        Map<String, Object> paramsMap = new HashMap<>();
        // A null argument returns null before any query runs; empty strings are passed through to
        // the query.
        if (null == goodsNo || null == goodsClass || null == tenantCode) {
            return null;
        }
        paramsMap.put("goodsClass", goodsClass);
        paramsMap.put("goodsEocode", goodsNo);
        paramsMap.put("tenantCode", tenantCode);
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        // Returns the first matching record, looked up without the member and channel filters that
        // checkResourceGoods uses.
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList()))
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        return null;
    }

    @Override
    public String sendSaveExBrand(RsBrandDomain rsBrandDomain) {
        /**
         * 判断推送过来的品牌在核心是否存在
         */
        if (rsBrandDomain == null) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain");
            return "error";
        }
        String msg = GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("busdata.RsGoodsBaseService.sendSaveExBrand.msg");
            return makeErrorReturn("busdata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }

        // A brand with a known eocode is not updated; its existing core code is returned.
        RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
        if (brandDomain == null) {
            String code = saveRsBrand(rsBrandDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(brandDomain.getBrandCode());
    }

    @Override
    public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // There is no null check here: with a null payload, makeUserinfo and checkResourceGoods
        // both return early, the lookup yields null, and the method returns success.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("busdata.RsGoodsBaseService.sendDownExGoods.goodsDomain");
            // An unknown goods still returns success, so the caller cannot tell it apart from a
            // goods that was unshelved.
            return makeSuccessReturn("success");
        }
        try {
            // Works on the core goodsId of the stored record, not on any identifier from the
            // payload; a failure is logged and success is still returned.
            sendUpdateSoldOutGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("busdata.RsGoodsBaseService.sendDownExGoods.e", e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
    }

    @Override
    public String sendDownExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Same lookup-then-act pattern as sendDownExGoods; an unknown goods or a failed delete
        // still returns success.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("busdata.RsGoodsBaseService.sendDelExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Deletes by the stored record's core goodsId.
            sendDeleteResourceGoodsList(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("busdata.RsGoodsBaseService.sendDelExGoods.e", e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
    }

    @Override
    public String sendDelExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Same pattern again with shelving; both a missing goods and an exception end in a success
        // result.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("busdata.RsGoodsBaseService.sendUpExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Shelves by the stored record's core goodsId.
            sendUpdateShelveGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("busdata.RsGoodsBaseService.sendUpExGoods.e", e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
    }

    @Override
    public String sendUpExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String queryCategory(Map<String, String> map) {
        //判断参数
        if (MapUtil.isEmpty(map) || StringUtils.isBlank(map.get("tenantCode"))) {
            logger.error("busdata.RsGoodsBaseService.queryCategory", "map is null");
            return null;
        }
        //根据租户获取配置信息
        String info = getDdFlag(map.get("tenantCode"), "category", "category");
        if (StringUtils.isBlank(info)) {
            logger.error("busdata.RsGoodsBaseService.queryCategory", "info is null");
            return null;
        }
        //转换json
        Map<String, String> configMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(info, String.class, String.class);
        if (MapUtil.isEmpty(configMap)) {
            logger.error("busdata.RsGoodsBaseService.queryCategory", "configMap is null");
            return null;
        }
        //开始组装POST请求
        String url = configMap.get("url");
        Map<String, String> header = new HashMap<>();
        // The two config values are sent as request headers named haccid and hacckey.
        header.put("haccid", configMap.get("haccid"));
        header.put("hacckey", configMap.get("hacckey"));
        // The POST is sent with an empty body; a blank response returns null.
        String data = OkhttpsUtils.doPost(url, "", header);
        if (StringUtils.isBlank(data)) {
            logger.error("busdata.RsGoodsBaseService.queryCategory", "data is null");
            return null;
        }
        //转换MAP
        Map<String, Object> dataMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
        if (EmptyUtil.isEmpty(dataMap.get("code"))) {
            logger.error("busdata.RsGoodsBaseService.queryCategory.dataMap", dataMap);
            return null;
        }
        // The response code is compared as text, so a numeric 200 also passes once toString gives
        // "200".
        if (!StringUtils.equals(dataMap.get("code").toString(), "200")) {
            logger.error("busdata.RsGoodsBaseService.queryCategory.dataMap.code", dataMap);
            return null;
        }
        if (EmptyUtil.isEmpty(dataMap.get("rows"))) {
            logger.error("busdata.RsGoodsBaseService.queryCategory.dataMap.rows", dataMap);
            return null;
        }
        //转换json
        List<ExCateGoryDomain> exCateGoryDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(JsonUtil.getNotDefJsonUtil().toJson(dataMap.get("rows")), ExCateGoryDomain.class);
        if (ListUtil.isEmpty(exCateGoryDomains)) {
            logger.error("busdata.RsGoodsBaseService.queryCategory.dataMap.exCateGoryDomains", dataMap);
            return null;
        }
        //过滤数据，处理数据结构
        List<ExCateGoryDomain> filteredDomains = exCateGoryDomains.stream()
                .filter(cate -> !"1".equals(cate.getDelFlag()))
                .collect(Collectors.toList());
        // Non-root rows are grouped by parentId. Collectors.groupingBy throws on a null key, so a
        // row with no parentId stops the build.
        Map<String, List<ExCateGoryDomain>> groupedByParentId = filteredDomains.stream()
                .filter(cate -> !"0".equals(cate.getParentId()))
                .collect(Collectors.groupingBy(ExCateGoryDomain::getParentId));
        // Roots are the rows with parentId "0", and each takes as children the rows whose parentId
        // equals its typeCode. Example: root typeCode "10" gets the rows with parentId "10". Only
        // two levels are built, so rows whose parent is itself a child are left out.
        List<ExCateGoryDomain> parentCategories = filteredDomains.stream()
                .filter(cate -> "0".equals(cate.getParentId()))
                .peek(cate -> cate.setCateGoryDomains(groupedByParentId.getOrDefault(cate.getTypeCode(), Collections.emptyList())))
                .collect(Collectors.toList());
        // The result is the JSON of the root list with the children nested inside it.
        return JsonUtil.getNotDefJsonUtil().toJson(parentCategories);
    }

}
