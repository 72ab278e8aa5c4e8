/*
 * Takes goods, SKU, category, brand and storefront-category pushes from an external channel and
 * writes them into the resource store through the lookup and save helpers inherited from
 * RsGoodsBaseService. A goods push runs in a fixed order. First makeUserinfo resolves the owner.
 * Then setProNull clears the incoming identifiers, and the product tree, brand and backend class
 * tree are matched or created. Last, checkResourceGoods finds an existing record, and the push is
 * either saved as new goods with their SKUs or merged into that record. The down, up and delete
 * operations use the same owner resolution and lookup, then act on the stored goodsId. Every
 * lookup depends on the tenant, channel, member and goodsClass values that makeUserinfo writes, so
 * makeUserinfo must run first.
 */
package com.talvibex.laser.service.ext.channel.asd.service.impl;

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
import com.talvibex.laser.service.ext.channel.asd.supbase.RsGoodsBaseService;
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
 * Has no fields of its own. All state passes through the domain objects, which each method changes
 * in place and hands to the next step. Storage and queries go through inherited helpers such as
 * getDisChannel, queryRsResourceGoodsPage and the various save methods.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {


    /**
     * Writes the owning channel, member and goodsClass onto the SKU, using the channel record
     * found by the SKU's channel code and tenant code. A null SKU is ignored. Callers then use
     * these values to find the goods, so this must run before checkResourceGoodsBySku.
     */
    private void makeUserinfo(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return;
        }
        DisChannelReDomain disChannelReDomain = getDisChannel(rsSkuDomain.getChannelCode(), rsSkuDomain.getTenantCode());
        if (null == disChannelReDomain) {
            // A missing channel is only logged. Execution goes on to the tenant fallback below
            // rather than returning.
            logger.error("asddata.RsGoodsBaseService.makeUserinfo.disChannelReDomain", rsSkuDomain.getChannelCode() + "=" + rsSkuDomain.getTenantCode());
        }
        if (null != disChannelReDomain) {
            // The tenant is taken from the channel record, so the lookups that follow use the
            // channel's tenant and not the one that was sent.
            rsSkuDomain.setTenantCode(disChannelReDomain.getTenantCode());
            // Channel sorts "1" and "2" take the member from the channel's Ccode/Cname pair, and
            // any other sort takes it from MemberCode/MemberName. Either way, memberCode and
            // memberCcode end up equal. For example, sort "2" with channel memberCcode C9 sets
            // both fields to C9.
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
            rsSkuDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        } else {
            // With no matching channel, the channel fields are cleared and the tenant's member
            // code is copied into every member code and name field. For example, tenant T1 with
            // member code M1 gets memberName, memberCname, memberMcode and memberMname all set to
            // M1, and goodsClass becomes "plat".
            rsSkuDomain.setChannelCode(null);
            rsSkuDomain.setChannelName(null);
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
     * Goods-level version of the SKU method above, with the same branching. It also logs the
     * channel lookup and its serialized result, so a failed match can be traced by goods number,
     * channel and tenant.
     */
    private void makeUserinfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        logger.info("asddata.RsGoodsBaseService.makeUserinfo.disChannelReDomain", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",第三方推送商品没有匹配到渠道return");
        DisChannelReDomain disChannelReDomain = getDisChannel(rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getTenantCode());
        // The result is serialized even when the lookup returned null, so the log shows the empty
        // result too.
        logger.info("asddata.RsGoodsBaseService.makeUserinfo.disChannelReDomain.res", "商品:" + JsonUtil.buildNormalBinder().toJson(disChannelReDomain));
        if (null == disChannelReDomain) {
            logger.error("asddata.RsGoodsBaseService.makeUserinfo.disChannelReDomain", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",第三方推送商品没有匹配到渠道return");
        }
        if (null != disChannelReDomain) {
            rsResourceGoodsDomain.setTenantCode(disChannelReDomain.getTenantCode());
            // Same member-source rule as the SKU variant: sorts "1" and "2" use Ccode/Cname, and
            // the member code and Ccode always end up equal.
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
     * Clears the id and code of the goods and of every child row in the SKU, file, relation, shop,
     * warehouse, property-value and spec-value lists. None of the caller's identifiers are carried
     * into the lookups, merges and saves that follow. A null goods object is ignored.
     */
    private void setProNull(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        rsResourceGoodsDomain.setGoodsId(null);
        rsResourceGoodsDomain.setGoodsCode(null);
        rsResourceGoodsDomain.setGoodsOldcode(null);
        rsResourceGoodsDomain.setGoodsCodeOld(null);
        // Each child list is handled only when it is non-empty, so goods sent without a given list
        // skip that part.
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
     * 更新商品
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (rsResourceGoodsDomain == null) {
            logger.error("asddata.RsGoodsBaseService.sendUpdateExGoods.rsResourceGoodsDomain");
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }
        // Parameter validation runs before anything is changed. A non-blank message returns an
        // error and leaves the goods as sent.
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("asddata.RsGoodsBaseService.sendUpdateExGoods.msg", msg);
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        // Owner resolution comes before the checks because the pntree, brand and class-tree
        // records created below store the tenant, channel and member written here.
        makeUserinfo(rsResourceGoodsDomain);
        setProNull(rsResourceGoodsDomain);
        // 检查商品品类，以服务系统标准为准
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            // checkPntree returns an empty string on both of its paths, so this method only
            // continues past this point.
            msg = this.checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("asddata.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg");
                return makeErrorReturn("asddata.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg", msg);
            }
            // 规格属性
            this.makeGoodsSpec(rsResourceGoodsDomain);
        }
        // 检查品牌，以服务系统标准为准
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            // checkBrand matches an existing brand or creates one, and it returns an empty string
            // either way, so the error branch does not return here.
            msg = this.checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("asddata.RsGoodsBaseService.sendUpdateExGoods.checkBrand.msg", msg);
            }
        }
        // 检查后台分类
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            // Runs after the product-tree step because any class-tree node created here stores the
            // goods' pntree code, which must already be the stored code.
            msg = this.checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("asddata.RsGoodsBaseService.sendUpdateExGoods.checkClassTree.msg", msg);
            }
        }
        // A null result means no goods match this external code within the resolved member,
        // goodsClass, channel and tenant scope, so a new record is created.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (goodsDomain == null) {
            // Missing goods-level quantity and price default to zero before they are copied down
            // to the SKUs in the loop below.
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
            // Each SKU receives the goods-level properties through the copy. The copy can
            // overwrite the SKU's own quantity and price, so those are read first and put back
            // when they were sent. For example, a SKU with quantity 2 under goods with quantity 5
            // keeps 2. A SKU that sent no quantity keeps whatever the copy wrote.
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
                } catch (Exception e) {
                    logger.debug("asddata.RsGoodsBaseService.sendUpdateExGoods", e);
                }
            });
            // The create path returns the new goods code from the save, while the update path
            // below returns the text "success".
            String goodsCode = this.saveEsResourceGoodsDomain(rsResourceGoodsDomain);
            return makeSuccessReturn(goodsCode);
        }
        try {
            // Merges the incoming goods onto the stored record. If the merge throws, the error is
            // logged and the update still runs with whatever was merged.
            BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error("asddata.RsGoodsBaseService.sendUpdateExGoods", e);
        }
        // Both goods update paths in this class set this flag on the stored record just before
        // updateEsResourceGoodsDomain.
        goodsDomain.setIsDel(true);
        //更新货品
        this.updateEsResourceGoodsDomain(goodsDomain);
        return makeSuccessReturn("success");
    }

    /**
     * 保存商品
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (rsResourceGoodsDomain == null) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "推送商品数据为空return");
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }
        // Logs the full incoming goods as JSON at the start, so every later log line for the same
        // goods number, channel and tenant can be matched to this payload.
        logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",接收到第三方商品推送,开始,商品数据:" + JSONObject.toJSONString(rsResourceGoodsDomain));
        // 参数检查失败时直接返回msg错误信息
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExGoods.msg", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",数据过滤失败,msg:" + msg);
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",数据过滤成功");
        // Same order as in sendUpdateExGoods. The owner fields must be set before the pntree,
        // brand and class-tree records are matched or created, and before the goods lookup.
        makeUserinfo(rsResourceGoodsDomain);
        setProNull(rsResourceGoodsDomain);
        // 检查商品品类，以服务系统标准为准
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            msg = this.checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("asddata.RsGoodsBaseService.sendSaveExGoods.checkPntree", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查商品品类失败msg:" + msg);
                return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg", msg);
            }
            // 规格属性
            this.makeGoodsSpec(rsResourceGoodsDomain);
        }
        // This progress line is written even when no product tree was sent and the check above was
        // skipped.
        logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查商品品类成功");
        // 检查品牌，以服务系统标准为准
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = this.checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                // The error text here also carries the goods number, channel and tenant, which the
                // matching return in sendUpdateExGoods does not.
                return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查品牌失败msg:" + msg);
            }
        }
        logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查品牌成功");
        // 检查后台分类
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            msg = this.checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查后台分类失败msg:" + msg);
            }
        }
        logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",检查后台分类成功");
        // Looks the goods up by external code (or goods number) within the owner scope resolved
        // above.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        // 如果当前商品不存在时新增商品
        if (goodsDomain == null) {
            logger.info("asddata.RsGoodsBaseService.sendDelExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",商品不存在开始新增");
            if (rsResourceGoodsDomain.getGoodsNum() == null) {
                rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            // Only the create path of this method sets both states to 0. sendUpdateExGoods creates
            // goods without setting them.
            rsResourceGoodsDomain.setDataState(0);
            rsResourceGoodsDomain.setDataOpbillstate(0);
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsOldcode(null);
            rsResourceGoodsDomain.setGoodsCodeOld(null);
            // Same per-SKU handling as in sendUpdateExGoods: goods fields are copied down, the
            // SKU's own quantity and price are restored when sent, and SKU identifiers are
            // cleared. Failures are logged at error level with both payloads, and the loop
            // continues.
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
                } catch (Exception e) {
                    logger.error("asddata.RsGoodsBaseService.sendSaveExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",sku数据处理异常,sku" + JSONObject.toJSONString(sku) + ",rsResourceGoodsDomain:" + JSONObject.toJSONString(rsResourceGoodsDomain), e);
                }
            });
            try {
                logger.info("asddata.RsGoodsBaseService.sendDelExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",保存商品数据rsResourceGoodsDomain:" + JSONObject.toJSONString(rsResourceGoodsDomain));
                // A save failure is caught and returned as an error result with the text "e", so
                // the caller gets a response string instead of an exception.
                String goodsCode = this.saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                logger.info("asddata.RsGoodsBaseService.sendDelExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",保存商品成功:" + goodsCode);
                return makeSuccessReturn(goodsCode);
            } catch (Exception e) {
                logger.error("asddata.RsGoodsBaseService.sendDelExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",rsResourceGoodsDomain:" + JSONObject.toJSONString(rsResourceGoodsDomain) + ",保存数据异常", e);
                return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.e", "e");
            }
        }
        try {
            // If the merge fails, the update below still runs on the stored record with whatever
            // was merged.
            BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",goodsDomain" + JSONObject.toJSONString(goodsDomain) + "->rsResourceGoodsDomain:" + JSONObject.toJSONString(rsResourceGoodsDomain) + ",组装修改数据异常", e);
        }
        goodsDomain.setIsDel(true);
        //更新货品
        try {
            // An update failure is returned as an error result with the text "e1" code, while
            // success returns the literal "success".
            this.updateEsResourceGoodsDomain(goodsDomain);
            logger.error("asddata.RsGoodsBaseService.sendDelExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",数据:" + JSONObject.toJSONString(goodsDomain) + ",修改数据成功,数据:" + JSONObject.toJSONString(goodsDomain));
        } catch (Exception e) {
            logger.error("asddata.RsGoodsBaseService.sendDelExGoods", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",数据:" + JSONObject.toJSONString(goodsDomain) + ",修改数据异常", e);
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.e1", "e");
        }
        return makeSuccessReturn("success");
    }

    /**
     * 保存或者修改SKU
     * @param rsResourceGoodsDomain
     * @param goodsDomain
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain, RsSkuDomain skuDomain) {
        // Indexes the stored SKUs by external code. When two stored SKUs share a code, the merge
        // function keeps the first. For example, two rows with code E1 leave only the earlier one
        // in the map.
        Map<String, RsSkuReDomain> rsSkuReDomainMap = goodsDomain.getSkuList().stream().collect(Collectors.toMap(p -> p.getSkuEocode(), p -> p, (k1, k2) -> k1));
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        // 保存SKU
        if (skuDomain == null) {
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                if (rsSkuReDomainMap.containsKey(sku.getSkuEocode())) {
                    try {
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, sku);
                        editSkuDomain.setSkuEdit(false);
                    } catch (Exception e1) {
                        logger.error("asddata.RsGoodsBaseService.saveOrUpdateSkuList", e1);
                    }
                    this.updateRsSkuDomain(editSkuDomain);
                } else {
                    try {
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                    } catch (Exception e1) {
                        logger.error("asddata.RsGoodsBaseService.saveOrUpdateSkuList", e1);
                    }
                    this.saveRsSkuDomain(rsSkuDomain);
                }
            });
        } else {
            // On a match, the edit object is filled first from the stored SKU and then from the
            // incoming SKU, so incoming non-null values take precedence. skuEdit is set to false
            // before the update. The update runs even if the copy threw and was logged.
            if (rsSkuReDomainMap.containsKey(skuDomain.getSkuEocode())) {
                try {
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(skuDomain.getSkuEocode()));
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
                    editSkuDomain.setSkuEdit(false);
                } catch (Exception e) {
                    logger.error("asddata.RsGoodsBaseService.saveOrUpdateSkuList", e);
                }
                this.updateRsSkuDomain(editSkuDomain);
            } else {
                // No stored SKU has this external code, so the incoming SKU is saved as a new row
                // under the goods.
                this.saveRsSkuDomain(skuDomain);
            }
        }
    }

    /**
     * 保存品类属性规格数据
     * @param rsResourceGoodsDomain
     */
    private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Links every spec value of the goods to a spec record under the spec groups of the goods'
        // product tree, creating groups, specs and options as needed. The spec values are updated
        // in place with the resulting codes.
        List<RsSpecGroupDomain> list = this.getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode());
        if (ListUtil.isEmpty(list)) {
            // A product tree with no spec groups gets one group named "默认". Every spec value is
            // then placed under that new group.
            String specGroupCode = this.saveRsSpecGroup("默认", rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode());
            rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                // 保存规格
                String specCode = this.saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                s.setSpecCode(specCode);
                s.setSpecGroupCode(specGroupCode);
                s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                // 保存规格值
                try {
                    // Option save failures are logged at info level and swallowed, so the
                    // remaining values are still processed and the goods push continues.
                    this.saveRsSpecOption(specCode, specGroupCode, s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode());
                } catch (Exception e) {
                    logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",group存在,保存规格异常,参数:" + specCode + "-" + specGroupCode + "-" + s.getSpecValueValue() + "异常信息:", e);
                }
            });
        } else {
            // 属性SpecValue
            list.stream().forEach(g -> {
                rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                    s.setSpecValueId(null);
                    s.setSpecValueCode(null);
                    QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                    if (rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                        // 保存规格
                        String specCode = this.saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                        s.setSpecCode(specCode);
                        try {
                            this.saveRsSpecOption(specCode, g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode());
                        } catch (Exception e) {
                            logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",group不存在保存规格异常,参数:" + specCode + "-" + g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:", e);
                        }
                    } else {
                        // Only the first matching spec is used when the lookup returns several.
                        s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                        try {
                            this.saveRsSpecOption(rsSpecDomainQueryResult.getList().get(0).getSpecCode(), g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode());
                        } catch (Exception e) {
                            logger.info("asddata.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.makeGoodsSpec", "商品:" + rsResourceGoodsDomain.getGoodsNo() + ",渠道" + rsResourceGoodsDomain.getChannelCode() + ",租户" + rsResourceGoodsDomain.getTenantCode() + ",group存在保存规格异常,参数:" + s.getSpecCode() + "-" + g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:", e);
                        }
                    }
                    s.setSpecGroupCode(g.getSpecGroupCode());
                    s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                });
            });
        }
    }

    /**
     * 保存品类属性规格数据
     * @param rsSkuDomain
     */
    private void makeSkuSpec(RsSkuDomain rsSkuDomain) {
        // SKU version of the existing-group branch of makeGoodsSpec. No spec options are saved,
        // and no default group is created, so with an empty group list the SKU's specs are left
        // unchanged.
        List<RsSpecGroupDomain> list = this.getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode());
        // 属性SpecValue
        list.stream().forEach(g -> {
            // With several groups, each spec is looked up and assigned once per group, so it keeps
            // the spec code and group code of the last group.
            rsSkuDomain.getSpecList().stream().forEach(s -> {
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                if (rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                    // 保存规格
                    String specCode = this.saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                    s.setSpecCode(specCode);
                } else {
                    s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                }
                s.setSpecGroupCode(g.getSpecGroupCode());
                s.setTenantCode(rsSkuDomain.getTenantCode());
            });
        });
    }

    // 检查商品品类，以服务系统标准为准
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Looks the product tree up by the sent code or name within the tenant. A match replaces
        // the sent code with the stored pntree code.
        RsPntreeDomain rsPntreeDomain = this.getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
        rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
        if (rsPntreeDomain != null) {
            rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
            return "";
        }
        // No match: a new root node is created with parent "-1" and type "10", and the sent code
        // is kept as the node's external code.
        rsPntreeDomain = new RsPntreeDomain();
        rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsPntreeDomain.setPntreeEocode(rsResourceGoodsDomain.getPntreeCode());
        rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
        rsPntreeDomain.setPntreeParentcode("-1");
        rsPntreeDomain.setPntreeType("10");
        rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsPntreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
        // The goods now carry the code returned by the save. For example, a sent code P01 that
        // matches nothing becomes the new node's external code, and the goods' pntreeCode becomes
        // whatever saveRsPntreeDomain returned.
        rsResourceGoodsDomain.setPntreeCode(this.saveRsPntreeDomain(rsPntreeDomain));
        return "";
    }

    // 检查品牌，以服务系统标准为准
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        rsResourceGoodsDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
        RsBrandDomain rsBrandDomain = null;
        // A name lookup that finds a brand replaces the result of the code lookup. The name
        // therefore decides the match when both are sent.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = this.getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            RsBrandDomain brandByName = this.getBrandByName(rsResourceGoodsDomain.getBrandName(), rsResourceGoodsDomain.getTenantCode());
            if (brandByName != null) {
                rsBrandDomain = brandByName;
            }
        }
        // Whichever brand was found, its stored code replaces the sent brand code on the goods.
        if (rsBrandDomain != null) {
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
        } else {
            // No brand matched by code or name, so a new brand is saved with the sent code as its
            // external code. It takes the channel and member written by makeUserinfo, and its new
            // code goes onto the goods.
            rsBrandDomain = new RsBrandDomain();
            rsBrandDomain.setBrandEocode(rsResourceGoodsDomain.getBrandCode());
            rsBrandDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
            rsBrandDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsBrandDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsBrandDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsBrandDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsBrandDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsResourceGoodsDomain.setBrandCode(this.saveRsBrand(rsBrandDomain));
        }
        return "";
    }
    public static void main(String[]args){
        String fullName = "asd/d";
        String[] s = fullName.split("/");
        for (int i = 0; i < s.length; i++) {
            System.out.println(s[i]);
        }
    }


    // 按照第三方系统保持一致
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return "";
        }
        // Searches backend categories of type "10" by the sent code and/or name, limited to the
        // goods' channel, member and tenant. A match only replaces the code on the goods.
        QueryResult<RsClasstreeDomain> queryResult = this.getClasstree(rsResourceGoodsDomain.getClasstreeCode(), rsResourceGoodsDomain.getClasstreeName(), "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
        // Parent code for the leaf node. It stays at the root value "-1" unless a full-name path
        // moves it down the tree.
        String cCode = "-1";
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            // With no match, a slash-separated full name, if present, is used to build or reuse
            // the ancestor chain before the leaf is created.
            String fullName = rsResourceGoodsDomain.getClasstreeFullName();
            if(StringUtils.isNotBlank(fullName)){
                String[] s = fullName.split("/");
                // Every segment except the last is treated as an ancestor, and cCode moves one
                // level down at each step. For example, "A/B/C" handles A under "-1" and then B
                // under A's code. The leaf is then created under B, using the goods' classtreeName
                // instead of the segment "C".
                for (int i=0;i<s.length-1;i++){
                    // An ancestor is looked up by name only, with no parent filter. The first node
                    // with that name in the channel, member and tenant scope is reused, wherever
                    // it sits in the tree.
                    queryResult = this.getClasstree(null, s[i], "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
                    if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
                        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
                        rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
                        rsClasstreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
                        rsClasstreeDomain.setClasstreeEocode(null);
                        rsClasstreeDomain.setClasstreeName(s[i]);
                        rsClasstreeDomain.setClasstreeParentcode(cCode);
                        rsClasstreeDomain.setClasstreeType("10");
                        rsClasstreeDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                        rsClasstreeDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                        rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                        rsClasstreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
                        cCode = this.saveRsClasstree(rsClasstreeDomain);
                    }else{
                        cCode = queryResult.getList().get(0).getClasstreeCode();
                    }
                }
            }
            // Creates the leaf node with the sent code as its external code, under cCode. Without
            // a full name that parent is the root "-1". The goods then carry the newly saved code.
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
            rsResourceGoodsDomain.setClasstreeCode(this.saveRsClasstree(rsClasstreeDomain));
        } else {
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
        }
        return "";
    }

    /**
     * Builds the query map for the backend category page query. Blank code or name filters are
     * left out, while type, channel, member and tenant are always sent, null values included.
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
        QueryResult<RsClasstreeDomain> queryResult = queryRsClasstreePage(map);
        return queryResult;
    }

    // 检查前台分类，以客户服务系统为准
    private String checkClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
            map.put("goodsClassCode", rsResourceGoodsDomain.getClasstreeShopcode());
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
            map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
        }
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
            rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
            return "";
        }
        logger.error("asddata.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全==" + rsResourceGoodsDomain.getClasstreeShopcode() + "---" + rsResourceGoodsDomain.getClasstreeShopname());
        return "前台分类未维护全！";
    }

    /**
     * Finds the stored goods that match the push. The external goods code is preferred, and the
     * goods number is used when the code is blank. The search is limited by the member,
     * goodsClass, channel and tenant that makeUserinfo resolved. It returns the first result, or
     * null when nothing matches.
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // When both the code and the number are blank, no goodsEocode filter is sent, and the
        // first goods in the owner scope is returned.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
        } else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsNo());
        }
        // Both member filters take memberCcode. After makeUserinfo this equals memberCode on every
        // branch, so the two filters carry the same value.
        paramsMap.put("memberCode", rsResourceGoodsDomain.getMemberCcode());
        paramsMap.put("memberCcode", rsResourceGoodsDomain.getMemberCcode());
        paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
        paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        // The "children" flag is passed with every goods lookup in this class. The result's SKU
        // list is what saveOrUpdateSkuList later reads.
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult == null || ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return null;
        }
        return rsResourceGoodsDomainQueryResult.getList().get(0);
    }

    /**
     * 保存一条SKU信息
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
        if (rsSkuDomain == null) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
            // A null SKU returns the bare text "error" rather than a makeErrorReturn result.
            return "error";
        }
        // 参数检查失败时直接返回msg错误信息
        String msg = GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExGoods.msg");
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        // The owner must be resolved first, because the goods lookup below filters by the
        // goodsClass and tenant written here.
        makeUserinfo(rsSkuDomain);
        // A SKU push never creates goods. The goods must already exist under the resolved
        // goodsClass and tenant.
        RsResourceGoodsReDomain goodsDomain = checkResourceGoodsBySku(rsSkuDomain);
        if (goodsDomain == null) {
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExSku.msg", "商品不存在，不可保存sku信息");
        }
        // Builds a new SKU from the stored goods and then from the incoming SKU, so the incoming
        // non-null values win. A copy failure is logged at debug level, and the partly filled SKU
        // is still used.
        RsSkuDomain skuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
            BeanUtils.copyAllPropertysNotNull(skuDomain, rsSkuDomain);
        } catch (Exception e) {
            logger.debug("asddata.RsGoodsBaseService.receiveSaveResourceGoods", e);
        }
        // 保存规格，保存规格属性规格
        this.makeSkuSpec(skuDomain);
        // Quantity and price come from the incoming SKU, and zero is used when it sent none. They
        // are set after the copies so the stored goods' values cannot replace them.
        skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum());
        skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice());
        // 保存SKU
        this.saveOrUpdateSkuList(null, goodsDomain, skuDomain);
        // Success is the bare text "success", not a makeSuccessReturn result.
        return "success";
    }

    /**
     * Goods lookup for SKU pushes. Unlike checkResourceGoods, it filters only by goodsClass,
     * external goods code and tenant, with no channel or member. The first result is returned, or
     * null when nothing matches.
     */
    private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
        paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
        paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult == null || ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return null;
        }
        return rsResourceGoodsDomainQueryResult.getList().get(0);
    }

    /**
     * 保存一条品类信息
     *
     * @param rsClasstreeDomain
     * @return
     */
    @Override
    public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain) {
        if (rsClasstreeDomain == null) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain");
            return "error";
        }
        // 参数检查失败时直接返回msg错误信息
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExClass.msg");
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        // A parent other than the root "-1" must already exist under the tenant. Its stored code
        // replaces the sent parent code, so the new node hangs under the stored record.
        if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
            RsClasstreeDomain classtreeDomain = this.getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(), rsClasstreeDomain.getTenantCode());
            if (classtreeDomain == null) {
                return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
        }
        // If a category with this external code already exists for the tenant, its code is
        // returned and nothing is saved. A repeated push of the same category therefore gets back
        // the same code.
        RsClasstreeDomain classtreeDomain = this.getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(), rsClasstreeDomain.getTenantCode());
        if (classtreeDomain == null) {
            String code = this.saveRsClasstree(rsClasstreeDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(classtreeDomain.getClasstreeCode());
    }

    /**
     * 保存一条前台品类信息
     *
     * @param rsGoodsClassDomain
     * @return
     */
    @Override
    public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        if (rsGoodsClassDomain == null) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
            return "error";
        }
        // 参数检查失败时直接返回msg错误信息
        String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExGoodsClass.msg");
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        // Same parent rule as sendSaveExClass: a non-root parent must exist for the tenant, and
        // its stored code replaces the sent one.
        if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
            RsGoodsClassDomain goodsClassDomain = this.getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode());
            if (goodsClassDomain == null) {
                return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
        }
        // An existing storefront category with this external code is reused, and its code is
        // returned without a save.
        RsGoodsClassDomain goodsClassDomain = this.getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode());
        if (goodsClassDomain == null) {
            String code = this.saveRsGoodsClass(rsGoodsClassDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
    }

    /**
     * 查询品类
     *
     * @param classtreeEocode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @Override
    public RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode) throws ApiException {
        // Uses the same tenant-scoped lookup by external code as sendSaveExClass, so it returns
        // the record that a repeated category push would reuse.
        return this.getRsClasstreeByCode(classtreeEocode, tenantCode);
    }

    /**
     * 查询品牌
     *
     * @param brandEocode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @Override
    public RsBrandDomain queryExBrand(String brandEocode, String tenantCode) throws ApiException {
        // Uses the same lookup by external brand code that sendSaveExBrand and checkBrand use.
        return this.getBrandByEocode(brandEocode, tenantCode);
    }

    /**
     * 查询前台分类
     *
     * @param goodsClassEocode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @Override
    public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode) throws ApiException {
        // Uses the same tenant-scoped lookup by external code as sendSaveExGoodsClass.
        return this.getRsGoodsClassByCode(goodsClassEocode, tenantCode);
    }

    /**
     * Unlike checkResourceGoods, this takes the goods number directly as the external code and
     * filters only by goodsClass and tenant. If any of the three arguments is null, it returns
     * null without querying.
     */
    @Override
    public RsResourceGoodsReDomain queryResourceGoods(String goodsNo, String goodsClass, String tenantCode) throws ApiException {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        if (null == goodsNo || null == goodsClass || null == tenantCode) {
            return null;
        }
        paramsMap.put("goodsClass", goodsClass);
        paramsMap.put("goodsEocode", goodsNo);
        paramsMap.put("tenantCode", tenantCode);
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult == null || ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return null;
        }
        return rsResourceGoodsDomainQueryResult.getList().get(0);
    }


    /**
     * 保存一条品牌信息
     *
     * @param rsBrandDomain
     * @return
     */
    @Override
    public String sendSaveExBrand(RsBrandDomain rsBrandDomain) {
        if (rsBrandDomain == null) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain");
            return "error";
        }
        // 参数检查失败时直接返回msg错误信息
        String msg = GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("asddata.RsGoodsBaseService.sendSaveExBrand.msg");
            return makeErrorReturn("asddata.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }

        // A brand that already exists under this external code and tenant is reused and its code
        // returned. Otherwise a new brand is saved, and its new code is returned.
        RsBrandDomain brandDomain = this.getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
        if (brandDomain == null) {
            String code = this.saveRsBrand(rsBrandDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(brandDomain.getBrandCode());
    }

    /**
     * 下架商品
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Status changes resolve the goods the same way a save does. Missing goods are logged,
        // and the call still returns success; failures return an error.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("asddata.RsGoodsBaseService.sendDownExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Only the stored record's goodsId is passed on. The incoming goods supply just the
            // values used to find that record.
            this.sendUpdateSoldOutGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("asddata.RsGoodsBaseService.sendDownExGoods.e", e);
            return makeErrorReturn("asddata.RsGoodsBaseService.sendDownExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }

    /**
     * 下架单条SKU
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendDownExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    /**
     * 删除商品
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // A null goods object passes through both calls and yields a null lookup result, so it
        // also returns success without deleting anything.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("asddata.RsGoodsBaseService.sendDelExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Deletes by the stored goodsId. Any failure is returned as an error result with the
            // text "e".
            this.sendDeleteResourceGoodsList(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("asddata.RsGoodsBaseService.sendDelExGoods.e", e);
            return makeErrorReturn("asddata.RsGoodsBaseService.sendDelExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }

    /**
     * 删除单条SKU
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendDelExSku(RsSkuDomain rsSkuDomain) {
       return null;
    }

    /**
     * 上架商品
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Same resolution as the down and delete operations: missing goods are logged and reported
        // as success.
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            logger.error("asddata.RsGoodsBaseService.sendUpExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            // Puts the stored goods back on shelf by their goodsId. An exception becomes an error
            // result instead of leaving the method.
            this.sendUpdateShelveGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            logger.error("asddata.RsGoodsBaseService.sendUpExGoods.e", e);
            return makeErrorReturn("asddata.RsGoodsBaseService.sendUpExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }

    /**
     * 上架单条SKU
     *
     * @param rsSkuDomain
     * @return
     */
    @Override
    public String sendUpExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }
}
