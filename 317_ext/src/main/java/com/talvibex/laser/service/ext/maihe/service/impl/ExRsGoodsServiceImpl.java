/*
 * Takes goods, SKU, class, brand and price data pushed from outside and turns it into stored
 * resource records, using the query and save helpers inherited from RsGoodsBaseService. A pushed
 * goods goes through one pipeline: field validation, then product-tree, brand and class-tree
 * lookups, then a check for SKU-number clashes, then a lookup by external code that picks insert
 * or update. The lookups create any missing entry and write the resulting local codes back onto
 * the incoming domain. loadSyncGoods pages through a remote goods list and sendMess dispatches
 * pushed events; both fetch details through esbfacade, refresh the token stored under tokenKey
 * once when a call is rejected, and feed results into sendSaveExGoods. A batch path stamps fixed
 * channel and member values on each goods before creating or updating it, and a price path
 * validates price lists, submits them for approval and writes back the approval id.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.maihe.api.ExRsGoodsService;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.ext.maihe.domain.HtmlJsonReBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.ext.maihe.domain.mpr.MpDataDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpricelistDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.BasicInfo;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.EventInfo;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.maihe.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.maihe.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.maihe.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.maihe.facade.request.mpr.ApplyPriceRequest;
import com.talvibex.laser.service.ext.maihe.facade.request.rs.QueryGoodsInfoRequest;
import com.talvibex.laser.service.ext.maihe.facade.request.rs.QueryGoodsRequest;
import com.talvibex.laser.service.ext.maihe.facade.request.token.TokenRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.mpr.ApplyPriceResponse;
import com.talvibex.laser.service.ext.maihe.facade.response.rs.QueryGoodsInfoResponse;
import com.talvibex.laser.service.ext.maihe.facade.response.rs.QueryGoodsResponse;
import com.talvibex.laser.service.ext.bus.data.facade.response.token.TokenResponse;
import com.talvibex.laser.service.ext.maihe.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.channel.yz.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Builds on RsGoodsBaseService, which supplies the logger, the getDdMap configuration lookup, the
 * query and save helpers for goods, SKUs, classes, brands and specs, and the makeSuccessReturn and
 * makeErrorReturn JSON builders used by most public methods here.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    /**
     * Prefix for the configuration keys passed to getDdMap. Each remote call adds its own suffix,
     * such as "-loadSyncGoods", "-loadSyncGoods1" or "-sendUpdateToken", so each request type
     * reads its own settings for the tenant.
     */
    private String ddcode ="rsGoods";

    /**
     * Runs every outbound request built in this class: goods list, goods detail, token and price
     * approval. Each caller treats a null response as a failure before it reads the success flag.
     */
    @Autowired
    Esbfacade esbfacade;

    @Autowired
    RestTempfacade restTempfacade;

    /**
     * Resolves the channel for the SKU's channel code and tenant, then overwrites the SKU's
     * tenant, member, channel and goodsClass fields from it. Channel sorts "1" and "2" take the
     * plain and C-prefixed member fields from the channel's Ccode and Cname pair; any other sort
     * takes them from its Code and Name pair. sendSaveExSku calls this before
     * checkResourceGoodsBySku, so that lookup filters with the goodsClass set here.
     */
    private void makeUserinfo(RsSkuDomain rsSkuDomain){
        if(null==rsSkuDomain){
            return;
        }
        DisChannelReDomain disChannelReDomain=getDisChannel(rsSkuDomain.getChannelCode(),rsSkuDomain.getTenantCode());
        if(null == disChannelReDomain) {
            // A missing channel is only logged here. The else branch below still fills the SKU, so
            // the SKU push goes on with fallback values.
            this.logger.error("maihe.RsGoodsBaseService.makeUserinfo.disChannelReDomain", rsSkuDomain.getChannelCode() + "=" + rsSkuDomain.getTenantCode());
        }
        if(null!=disChannelReDomain){
            rsSkuDomain.setTenantCode(disChannelReDomain.getTenantCode());
            if("1".equals(disChannelReDomain.getChannelSort()) || "2".equals(disChannelReDomain.getChannelSort())){
                rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCcode());
                rsSkuDomain.setMemberName(disChannelReDomain.getMemberCname());
                rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(disChannelReDomain.getMemberCname());
            }else{
                rsSkuDomain.setMemberCode(disChannelReDomain.getMemberCode());
                rsSkuDomain.setMemberName(disChannelReDomain.getMemberName());
                rsSkuDomain.setMemberCcode(disChannelReDomain.getMemberCode());
                rsSkuDomain.setMemberCname(disChannelReDomain.getMemberName());
            }
            rsSkuDomain.setChannelCode(disChannelReDomain.getChannelCode());
            rsSkuDomain.setChannelName(disChannelReDomain.getChannelName());
            // The M-prefixed member fields and goodsClass are copied as they are for every channel
            // sort. Only the plain and C-prefixed member pairs depend on the sort.
            rsSkuDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
            rsSkuDomain.setMemberMname(disChannelReDomain.getMemberMname());
            rsSkuDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        }else {
            // Fallback when no channel matches: the channel is cleared and goodsClass becomes
            // "plat". checkResourceGoodsBySku then searches for the parent goods with goodsClass
            // "plat".
            rsSkuDomain.setChannelCode(null);
            rsSkuDomain.setChannelName(null);
            // getTeananMemberCode gets the tenant code still on the SKU, because the failed
            // channel lookup left tenantCode as pushed. Each member code and name field below
            // copies that one code, so in this case names equal codes.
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
     * Goods-level twin of the SKU version above: same channel lookup, same sort-based choice
     * between the channel's Ccode/Cname and Code/Name pairs, same "plat" fallback. One difference
     * is that with no match the goods keeps its pushed channel code and name, where the SKU
     * version clears them. sendDownExGoods, sendDelExGoods and sendUpExGoods call it first, so
     * checkResourceGoods then filters with channel-derived member, channel and goodsClass values.
     */
    private void makeUserinfo(RsResourceGoodsDomain rsResourceGoodsDomain){
        if(null==rsResourceGoodsDomain){
            return;
        }
        this.logger.info("maihe.RsGoodsBaseService.makeUserinfo.disChannelReDomain","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
        DisChannelReDomain disChannelReDomain=getDisChannel(rsResourceGoodsDomain.getChannelCode(),rsResourceGoodsDomain.getTenantCode());
        this.logger.info("maihe.RsGoodsBaseService.makeUserinfo.disChannelReDomain.res","商品:"+ JsonUtil.buildNormalBinder().toJson(disChannelReDomain));
        if(null == disChannelReDomain) {
            this.logger.error("maihe.RsGoodsBaseService.makeUserinfo.disChannelReDomain", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",第三方推送商品没有匹配到渠道return");
        }
        // With a channel found, the channel's tenant code replaces the pushed one. The existence
        // lookup that follows therefore searches in the channel's tenant, not necessarily in the
        // tenant named in the payload.
        if(null!=disChannelReDomain){
            rsResourceGoodsDomain.setTenantCode(disChannelReDomain.getTenantCode());
            if("1".equals(disChannelReDomain.getChannelSort()) || "2".equals(disChannelReDomain.getChannelSort())){
                rsResourceGoodsDomain.setMemberCode(disChannelReDomain.getMemberCcode());
                rsResourceGoodsDomain.setMemberName(disChannelReDomain.getMemberCname());
                rsResourceGoodsDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
                rsResourceGoodsDomain.setMemberCname(disChannelReDomain.getMemberCname());
            }else{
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
        }else {
            // As in the SKU version, every member field is set to the tenant's member code, so
            // member names equal the code when no channel matches.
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
     * Sets the id and code fields, including the old-code variants, to null on the goods and on
     * every SKU, file, relation, shop, warehouse, property-value and spec-value child. Null or
     * empty child lists are skipped. Only sendUpdateExGoods calls this. With these keys null, the
     * later copy onto the stored goods has no pushed id or code to carry over.
     */
    private void setProNull(RsResourceGoodsDomain rsResourceGoodsDomain) {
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
     * Update variant of sendSaveExGoods; the priceUpdate event of sendMess uses it. It validates,
     * clears pushed keys with setProNull, resolves product tree, brand and class tree, and renames
     * clashing SKU numbers. It then either inserts the goods, when checkResourceGoods finds
     * nothing, or copies the pushed values onto the stored goods and updates it. Unlike
     * saveOrUpdateGoods, the update writes the stored dataState back as it is, does not shelve
     * again, and does not catch storage exceptions.
     */
    @Override
    public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (rsResourceGoodsDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.sendUpdateExGoods.rsResourceGoodsDomain");
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }
        // checkGoodsParam returns a non-blank message when the payload fails its checks, and that
        // message rejects the push before any lookup or write.
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("maihe.RsGoodsBaseService.sendUpdateExGoods.msg", msg);
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        setProNull(rsResourceGoodsDomain);
        // The product-tree code is always replaced by the tenant default from getPntreeCode, so
        // any code in the payload is discarded. If that default is blank, a pushed pntreeName
        // alone still leads into checkPntree.
        rsResourceGoodsDomain.setPntreeCode(getPntreeCode(rsResourceGoodsDomain.getTenantCode()));
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                this.logger.error("maihe.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg");
                return makeErrorReturn("maihe.RsGoodsBaseService.sendUpdateExGoods.checkPntree.msg", msg);
            }
            // Spec groups hang off the product tree, so makeGoodsSpec runs only after checkPntree
            // has settled the final pntreeCode. With no product-tree code or name, no specs are
            // resolved.
            makeGoodsSpec(rsResourceGoodsDomain);
        }
        // The brand is resolved only when the payload names one by code or name. checkBrand as
        // written returns "" on every path and writes the local brand code back onto the goods.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("maihe.RsGoodsBaseService.sendUpdateExGoods.checkBrand.msg", msg);
            }
        }
        // checkClassTree also returns "" on every path and writes the found or newly created
        // class-tree code back onto the goods.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            msg = this.checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("maihe.RsGoodsBaseService.sendUpdateExGoods.checkClassTree.msg", msg);
            }
        }
        // extracted must run before checkResourceGoods. When a pushed SKU number already belongs
        // to a different SKU, it adds "T_" in front of both the SKU number and the goods number,
        // and the goods number is the fallback key of the existence lookup.
        this.extracted(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        if (goodsDomain == null) {
            // Insert path: missing stock and price default to zero, so the goods is saved with
            // zero instead of null amounts.
            if (rsResourceGoodsDomain.getGoodsNum() == null) rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            if (rsResourceGoodsDomain.getPricesetNprice() == null)
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsOldcode(null);
            rsResourceGoodsDomain.setGoodsCodeOld(null);
            // Each SKU takes every non-null goods-level field, price and stock included, then gets
            // back its own stock and price if it had them. Example: goods price 20, SKU price null
            // gives a SKU saved at 20; SKU price 15 stays 15. SKU keys are cleared afterwards so
            // the insert creates new SKUs. The SKU list must not be null here.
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
                    // A failed copy for one SKU is only logged at debug level. The other SKUs and
                    // the save still go ahead.
                    this.logger.debug("maihe.RsGoodsBaseService.sendUpdateExGoods", e1);
                }
            });
            // The new goods code from saveEsResourceGoodsDomain is returned inside the success
            // JSON.
            String goodsCode = this.saveEsResourceGoodsDomain(rsResourceGoodsDomain);
            return makeSuccessReturn(goodsCode);
        }
        // Update path: the stored stock, supply number and state fields are captured before the
        // copy and put back afterwards, so a push never changes them here. oldDataState and
        // newoldDataState both hold the stored state, and nothing in this method changes either
        // one.
        BigDecimal oldGoodsSupplynum = goodsDomain.getGoodsSupplynum();
        Integer oldDataState = goodsDomain.getDataState();
        Integer oldDataOpbillstate =  goodsDomain.getDataOpbillstate();
        Integer newoldDataState = goodsDomain.getDataState();
        BigDecimal oldGoodsNum = goodsDomain.getGoodsNum();
        try {
            // Pushed non-null values are copied over the stored goods. A failure is only logged,
            // and the update still runs with whatever the copy managed to set.
            BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
        }catch (Exception e){
            this.logger.error("maihe.RsGoodsBaseService.sendUpdateExGoods", e);
        }
        goodsDomain.setGoodsNum(oldGoodsNum);
        goodsDomain.setGoodsSupplynum(oldGoodsSupplynum);

        goodsDomain.setDataState(newoldDataState);
        goodsDomain.setDataOpbillstate(oldDataOpbillstate);
        // Each stored SKU gets the goods-level state in oldDataState and the goods-level opbill
        // state, so goods and SKUs are written with matching states.
        if (ListUtil.isNotEmpty(goodsDomain.getRsSkuDomainList())){
            for(RsSkuDomain rsSkuDomain:goodsDomain.getRsSkuDomainList()){
                rsSkuDomain.setOldDataState(newoldDataState);
                rsSkuDomain.setDataOpbillstate(oldDataOpbillstate);
            }
        }
        this.updateEsResourceGoodsDomain(goodsDomain);
        return makeSuccessReturn("success");
    }

    /**
     * Main entry for a pushed goods, used directly and by saveMapGoods and the create and update
     * events of sendMess. It runs the same validation and product-tree, brand and class-tree
     * resolution as sendUpdateExGoods but skips setProNull. Each failure is logged with goods
     * number, channel and tenant. saveOrUpdateGoods then decides between insert and update.
     */
    @Override
    public String  sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (rsResourceGoodsDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","推送商品数据为空return");
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.null", "null");
        }
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.msg","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据过滤失败,msg:"+msg);
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        // As in sendUpdateExGoods, the tenant default replaces any pushed product-tree code before
        // checkPntree runs.
        rsResourceGoodsDomain.setPntreeCode(getPntreeCode(rsResourceGoodsDomain.getTenantCode()));
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.checkPntree", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
                return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg", msg);
            }
            makeGoodsSpec(rsResourceGoodsDomain);
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.checkBrand", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
                return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查品牌失败msg:"+msg);
            }
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            msg = checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.checkClassTree", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
                return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查后台分类失败msg:"+msg);
            }
        }
        // Must come before saveOrUpdateGoods for the same reason as in sendUpdateExGoods: the "T_"
        // renaming changes the goods number the existence lookup may fall back to.
        this.extracted(rsResourceGoodsDomain);
        return saveOrUpdateGoods(rsResourceGoodsDomain);
    }

    /**
     * 组装入库/更新
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private String saveOrUpdateGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // checkResourceGoods matches on the external code plus member, member C-code, goodsClass,
        // channel and tenant. The same external code pushed under another channel or member is
        // therefore inserted as a separate goods.
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        //商品在ES中不存在
        if (goodsDomain == null) {
            // The insert path repeats the one in sendUpdateExGoods, except that a storage
            // exception is caught and turned into an error JSON instead of propagating.
            if (rsResourceGoodsDomain.getGoodsNum() == null) rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            if (rsResourceGoodsDomain.getPricesetNprice() == null)
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsId(null);
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGoodsOldcode(null);
            rsResourceGoodsDomain.setGoodsCodeOld(null);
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
                    // SKU preparation matches the insert branch of sendUpdateExGoods, but a
                    // failing SKU is logged at error level with both the SKU and the goods as
                    // JSON.
                    this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateGoods.e", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",sku数据处理异常,sku"+ JSONObject.toJSONString(sku)+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain),e1);
                }
            });
            try {
                // The new goods code is returned inside the success JSON. Any exception from the
                // save becomes an error JSON with the text "e".
                String goodsCode = this.saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                this.logger.info("maihe.RsGoodsBaseService.saveOrUpdateGoods.goodsCode", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据成功");
                return makeSuccessReturn(goodsCode);
            }catch (Exception e){
                this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateGoods.e1","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据异常",e);
                return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.e1", "e");
            }
        }else {
            this.logger.info("maihe.RsGoodsBaseService.saveOrUpdateGoods.goodsDomain", JSONObject.toJSONString(goodsDomain));
            Integer oldDataState = goodsDomain.getDataState();
            Integer oldDataOpbillstate =  goodsDomain.getDataOpbillstate();
            // newoldDataState starts equal to the stored state. Only the state-2 rule below
            // changes it.
            Integer newoldDataState = goodsDomain.getDataState();
           BigDecimal oldGoodsNum = goodsDomain.getGoodsNum();
           BigDecimal oldSupplynum = goodsDomain.getGoodsSupplynum();
            try {
                BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            }catch (Exception e){
                this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateGoods.updatee","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",goodsDomain"+JSONObject.toJSONString(goodsDomain)+"->rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",组装修改数据异常",e);
            }
            // A stored dataState of 2 is reset to state 0 with opbill state 0, and after a
            // successful update the goods is shelved again through sendUpdateShelveGoods. Any
            // other stored state is written back unchanged. Example: stored state 2 gives a save
            // with 0 and 0, then a shelve; stored state 1 gives a save with 1 and the old opbill
            // state. oldDataState is unboxed here, so the stored goods must carry a dataState.
            if (oldDataState == 2){
                oldDataOpbillstate = 0x00;
                newoldDataState = 0x00;
            }
            // Stock and supply numbers always come from the stored goods, so the update path
            // ignores pushed amounts; only an insert stores them.
            goodsDomain.setGoodsSupplynum(oldSupplynum);
            goodsDomain.setGoodsNum(oldGoodsNum);
            goodsDomain.setDataState(newoldDataState);
            goodsDomain.setDataOpbillstate(oldDataOpbillstate);
            // Stored SKUs get the possibly reset goods state, so after a state-2 reset they are
            // written with 0 as well.
            if (ListUtil.isNotEmpty(goodsDomain.getRsSkuDomainList())){
                for(RsSkuDomain rsSkuDomain:goodsDomain.getRsSkuDomainList()){
                    rsSkuDomain.setOldDataState(newoldDataState);
                    rsSkuDomain.setDataOpbillstate(oldDataOpbillstate);
                }
            }
            try {
                // The shelve call runs only after the update succeeds. If either call throws, the
                // error JSON is returned and the success return below is skipped.
                this.updateEsResourceGoodsDomain(goodsDomain);
                if (oldDataState == 2){
                    sendUpdateShelveGoods(goodsDomain.getGoodsId());
                    this.logger.info("maihe.RsGoodsBaseService.saveOrUpdateGoods.shelve","商品:"+rsResourceGoodsDomain.getGoodsNo());
                }
                this.logger.info("maihe.RsGoodsBaseService.saveOrUpdateGoods.update","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据成功");
            }catch (Exception e){
                this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateGoods.e2","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",数据:"+JSONObject.toJSONString(goodsDomain)+",修改数据异常",e);
                return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.e2", "e");
            }
        }
        // Reached only by a successful update; the insert branch returns the new goods code
        // earlier.
        return makeSuccessReturn("success");
    }

    /**
     * Insert-only version of the insert branch in saveOrUpdateGoods, used by sendSapSaveExGoods
     * after it has found no matching goods. It returns plain strings instead of JSON: "success"
     * after a save, otherwise a fixed error text that sendSapSaveExGoods passes on as the failure
     * message.
     */
    private String saveGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        if (rsResourceGoodsDomain.getGoodsNum() == null) rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        if (rsResourceGoodsDomain.getPricesetNprice() == null)
            rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsId(null);
        rsResourceGoodsDomain.setGoodsCode(null);
        rsResourceGoodsDomain.setGoodsOldcode(null);
        rsResourceGoodsDomain.setGoodsCodeOld(null);
        // In the batch path makeGoods has already cut the list down to one SKU. The copy and key
        // clearing work as in the other insert branches.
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
                this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateGoods.e", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",sku数据处理异常,sku"+ JSONObject.toJSONString(sku)+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain),e1);
            }
        });
        try {
            // The new goods code is not passed on here. The batch caller only needs to know the
            // save worked.
            this.saveEsResourceGoodsDomain(rsResourceGoodsDomain);
            this.logger.info("maihe.RsGoodsBaseService.saveOrUpdateGoods.goodsCode", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据成功");
            return "success";
        }catch (Exception e){
            this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateGoods.e1","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",rsResourceGoodsDomain:"+JSONObject.toJSONString(rsResourceGoodsDomain)+",保存数据异常",e);
            return "数据异常";
        }
    }

    /**
     * Renames pushed SKU numbers that clash with stored SKUs of the tenant. For each pushed SKU,
     * queryRsSkuBySkuNo returns the stored SKUs with that number. A stored entry whose non-blank
     * external code equals the pushed one is the same SKU and is skipped; the first other entry,
     * including one with a blank external code, triggers the rename. Example: pushed A1 with
     * external code E1; stored A1/E1 leaves it unchanged, stored A1/E2 gives skuNo T_A1 and
     * goodsNo T_ plus the original goods number.
     */
    private void extracted(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            // goodsNo is read once before the loop, so several clashing SKUs still give the goods
            // number a single "T_" prefix.
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                List<RsSkuReDomain> rlist = queryRsSkuBySkuNo(rsSkuDomain.getSkuNo(), rsResourceGoodsDomain.getTenantCode());
                if (ListUtil.isNotEmpty(rlist)) {
                    for (RsSkuReDomain rsSkuReDomain : rlist) {
                        if (!StringUtils.isBlank(rsSkuReDomain.getSkuEocode()) && rsSkuDomain.getSkuEocode().equals(rsSkuReDomain.getSkuEocode())) {
                            continue;
                        }
                        rsSkuDomain.setSkuNo("T_" + rsSkuDomain.getSkuNo());
                        rsResourceGoodsDomain.setGoodsNo("T_" + goodsNo);
                        // One rename per pushed SKU is enough; break stops checking the other
                        // stored SKUs with that number.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Saves or updates SKUs of a goods that is already stored, keyed by external SKU code. With a
     * single skuDomain, a stored SKU with the same external code is updated through an
     * EditSkuDomain; otherwise the pushed SKU is saved as a new SKU of the goods.
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain,RsResourceGoodsReDomain goodsDomain,RsSkuDomain skuDomain){
        // Stored SKUs indexed by external code. The merge function keeps the first SKU when two
        // share a code, so later duplicates are never matched.
        Map<String, RsSkuReDomain> rsSkuReDomainMap = goodsDomain.getSkuList().stream().collect(Collectors.toMap(RsSkuDomain::getSkuEocode, s1 -> s1, (k1, k2) -> k1));
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        if (skuDomain == null){
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                if (rsSkuReDomainMap.containsKey(sku.getSkuEocode())) {
                    try {
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                        BeanUtils.copyAllPropertysNotNull(editSkuDomain, sku);
                        editSkuDomain.setSkuEdit(false);
                    }catch (Exception e1){
                       this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateSkuList",e1);
                    }
                    this.updateRsSkuDomain(editSkuDomain);
                } else {
                    try {
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
                        BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsSkuReDomainMap.get(sku.getSkuEocode()));
                    }catch (Exception e1){
                        this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateSkuList",e1);
                    }
                    this.saveRsSkuDomain(rsSkuDomain);
                }
            });
        }else {
            if (rsSkuReDomainMap.containsKey(skuDomain.getSkuEocode())) {
                try {
                    // The stored SKU is copied into the edit domain first and the pushed SKU
                    // second, so pushed non-null values override stored ones while stored ids stay
                    // unless the push sends its own. skuEdit is then set to false.
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomainMap.get(skuDomain.getSkuEocode()));
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
                    editSkuDomain.setSkuEdit(false);
                }catch (Exception e1){
                    this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateSkuList",e1);
                }
                // If a copy throws, the update still runs with whatever the edit domain holds; the
                // failure is only logged.
                this.updateRsSkuDomain(editSkuDomain);
            } else {
                this.saveRsSkuDomain(skuDomain);
            }
        }
    }


    /**
     * 商品规格处理
     *
     * @param rsResourceGoodsDomain
     */
    private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
        String channelCode = rsResourceGoodsDomain.getChannelCode();
        // Spec groups are looked up by product tree, tenant and channel. The spec and option saves
        // below all use this same channel code.
        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode(),channelCode  );
        if (ListUtil.isEmpty(list)) {
            // No group exists for this product tree, so a group with a fixed default name is
            // created. Each pushed spec value then gets a new spec in that group, has the spec,
            // group and tenant codes written onto it, and has an option saved for its value. A
            // failed option save is logged and the loop goes on. The spec value list must not be
            // null.
            String specGroupCode = saveRsSpecGroup("默认", rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode(), channelCode);
            rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                String specCode = saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                s.setSpecCode(specCode);
                s.setSpecGroupCode(specGroupCode);
                s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                try{
                    this.saveRsSpecOption(specCode, specGroupCode, s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                }catch (Exception e){
                    this.logger.info("maihe.RsGoodsBaseService.makeGoodsSpec.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在,保存规格异常,参数:" + specCode + "-" + specGroupCode + "-" + s.getSpecValueValue() + "异常信息:",e);
                }

            });
        } else {
            // When groups exist, every pushed spec value is processed once per group, and the
            // group and tenant codes are written after each pass. With two groups, the second
            // group's codes are left on the value. Each value's id and code are cleared first. Its
            // spec is found by group and spec name, taking the first hit, or created if none is
            // found, and an option for its value is saved in either case.
            list.stream().forEach(g -> {
                rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                    s.setSpecValueId(null);
                    s.setSpecValueCode(null);
                    QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                    if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                        s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                        try {
                            this.saveRsSpecOption(rsSpecDomainQueryResult.getList().get(0).getSpecCode(), g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                        }catch (Exception e){
                            this.logger.error("maihe.RsGoodsBaseService.makeGoodsSpec.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+channelCode+",租户"+rsResourceGoodsDomain.getTenantCode()+",group存在保存规格异常,参数:" + s.getSpecCode() + "-" + g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:",e);
                        }
                    } else {
                        String specCode = this.saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                        s.setSpecCode(specCode);
                        try {
                            this.saveRsSpecOption(specCode, g.getSpecGroupCode(), s.getSpecValueValue(), rsResourceGoodsDomain.getTenantCode(), channelCode);
                        }catch (Exception e){
                            this.logger.error("maihe.RsGoodsBaseService.makeGoodsSpec.rsResourceGoodsDomain.makeGoodsSpec","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+channelCode+",租户"+rsResourceGoodsDomain.getTenantCode()+",group不存在保存规格异常,参数:" + specCode + "-" + g.getSpecGroupCode() + "-" + s.getSpecValueValue() + "异常信息:",e);
                        }
                    }
                    s.setSpecGroupCode(g.getSpecGroupCode());
                    s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                });

            });
        }
    }

    /**
     * SKU-level spec resolution used by sendSaveExSku. The channel code does not come from the
     * SKU; it is read from the first entry of a JSON list cached under "DisChannel-pCode". A
     * missing entry throws a RuntimeException, which sendSaveExSku does not catch. Unlike
     * makeGoodsSpec, no group is created when none exists and no options are saved.
     */
    private void makeSkuSpec(RsSkuDomain rsSkuDomain){
        // Cache key is the channel code and tenant code joined by a dash, e.g. channel C1 and
        // tenant T1 give "C1-T1". The cached value is a JSON list.
        String pjson = DisUtil.getMap("DisChannel-pCode", rsSkuDomain.getChannelCode() + "-" + rsSkuDomain.getTenantCode());
        if (StringUtils.isEmpty(pjson)) {
            this.logger.error("maihe.RsGoodsBaseService.makeSkuSpec.makeSkuSpec", "上级渠道未配置");
            throw new RuntimeException("上级渠道未配置");
        }
        List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(pjson, Object.class);
        // Only the first list entry is read, and String.valueOf turns a missing channelCode into
        // the text "null".
        String channelCode = String.valueOf(jsonToList.get(0).get("channelCode"));

        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode(),channelCode  );

        // Each spec in the SKU's specList is matched by group and name, reusing the first hit or
        // creating a spec, then gets the group and tenant codes. With several groups, the last
        // group's codes are the ones left on each spec.
        list.stream().forEach(g -> {
            rsSkuDomain.getSpecList().stream().forEach(s -> {
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                    s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                } else {
                    String  specCode = this.saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode(), channelCode);
                    s.setSpecCode(specCode);
                }
                s.setSpecGroupCode(g.getSpecGroupCode());
                s.setTenantCode(rsSkuDomain.getTenantCode());
            });

        });
    }

    /**
     * 存不存的品类，如果没根据code和name新增品类
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Looks the product tree up by code or name within the tenant. On a hit, the stored code
        // replaces the pushed one.
        RsPntreeDomain rsPntreeDomain = getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
        rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
        if (rsPntreeDomain != null) {
            rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
            return "";
        }
        // On a miss, a root-level tree is created with parent "-1" and type "10". The pushed code
        // is kept as its external code, and the local code returned by saveRsPntreeDomain is
        // written back onto the goods. Example: pushed code X7 not found gives a new tree with
        // external code X7, and the goods takes the new local code.
        rsPntreeDomain = new RsPntreeDomain();
        rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsPntreeDomain.setPntreeEocode(rsResourceGoodsDomain.getPntreeCode());
        rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
        rsPntreeDomain.setPntreeParentcode("-1");
        rsPntreeDomain.setPntreeType("10");
        rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsPntreeDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
        rsResourceGoodsDomain.setPntreeCode(saveRsPntreeDomain(rsPntreeDomain));
        return "";
    }

    /**
     * 品牌处理 如果存在回填品牌编码，不存在新增品牌
     *
     * @param rsResourceGoodsDomain
     * @return 空串
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        rsResourceGoodsDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
        // Lookup order is external brand code first, then brand name, both within the tenant.
        // Example: code B9 is unknown but the name matches brand X, so X's local code is written
        // back.
        RsBrandDomain rsBrandDomain = null;
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        if (rsBrandDomain == null && StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            rsBrandDomain = getBrandByName(rsResourceGoodsDomain.getBrandName(), rsResourceGoodsDomain.getTenantCode());
        }
        if (rsBrandDomain != null) {
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
        } else {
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
     * Standalone demo of splitting a slash-separated string, the same split checkClassTree applies
     * to classtreeFullName. "asd/d" prints asd, then d.
     */
    public static void main(String[] args) {
        Long.valueOf("34543534545");
        String fullName="asd/d";
        String[] s1 = fullName.split("/");

        for (int i=0;i<s1.length;i++){

            System.out.println(s1[i]);
        }
    }



    /**
     * 后台分类处理，编码
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Resolves the back-end class tree of type "10", scoped by channel, member and tenant. A
        // match on code or name reuses the first hit's code. Otherwise the slash-separated
        // classtreeFullName is walked, and the goods' own class is then created under the last
        // resolved parent with the pushed code as its external code. Example: full name A/B/C with
        // nothing stored creates A under -1, B under A, then the goods' class under B. Returns ""
        // on every path.
        if (null == rsResourceGoodsDomain) {
            return "";
        }
        QueryResult<RsClasstreeDomain> queryResult = getClasstree(rsResourceGoodsDomain.getClasstreeCode(), rsResourceGoodsDomain.getClasstreeName(), "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
        // "-1" is the root parent. It stays in place when there is no full name or the full name
        // has a single segment, so the new class is then created at root level.
        String cCode = "-1";
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
        } else {
            String fullName = rsResourceGoodsDomain.getClasstreeFullName();
            if (StringUtils.isNotBlank(fullName)) {
                String [] s = fullName.split("/");
                // Stops before the last segment, which is taken to be the goods' own class and is
                // created below from classtreeName. Middle segments are matched by name alone, not
                // by parent, so an existing class with that name anywhere in the scope is reused
                // as the next parent.
                for (int i=0;i<s.length-1;i++){
                    queryResult = getClasstree(null, s[i], "10", rsResourceGoodsDomain.getChannelCode(), rsResourceGoodsDomain.getMemberCode(), rsResourceGoodsDomain.getTenantCode());
                    if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                        cCode = queryResult.getList().get(0).getClasstreeCode();
                    }else {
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
                        cCode =  this.saveRsClasstree(rsClasstreeDomain);
                    }
                }
            }
            // The goods' own class is always created when the first lookup failed, even if a class
            // with that name was found among the path segments.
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
            rsResourceGoodsDomain.setClasstreeCode( this.saveRsClasstree(rsClasstreeDomain));
        }
        return "";
    }

    /**
     * Builds the query map for queryRsClasstreePage. Code and name are added only when non-blank,
     * so a call with only a name matches by name alone. Type, channel, member and tenant are
     * always added, even when null, and the type goes under the key "ClasstreeType".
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


    /**
     * Looks up a front-end goods class for the tenant. On a hit, the goods' shop class code and
     * name are replaced with the first match's values and "" is returned; otherwise the values are
     * logged and a non-blank message is returned.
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
        QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
            rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
            return "";
        } else {
            this.logger.error("maihe.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全==" + rsResourceGoodsDomain.getClasstreeShopcode() + "---" + rsResourceGoodsDomain.getClasstreeShopname());
            return "前台分类未维护全！";
        }
    }

    /**
     * Finds the stored goods a pushed goods belongs to. The external code is goodsEocode, or
     * goodsNo when that is blank; if both are blank, no code filter is sent at all. Member, member
     * C-code, goodsClass, channel, tenant and "children" set to "true" are always sent. Returns
     * the first hit or null, and callers treat null as "not stored yet".
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
        }else if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())){
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsNo());
        }
        paramsMap.put("memberCode", rsResourceGoodsDomain.getMemberCode());
        paramsMap.put("memberCcode", rsResourceGoodsDomain.getMemberCcode());
        paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
        paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            this.logger.info("maihe.RsGoodsBaseService.checkResourceGoods.goodsDomain", JSONObject.toJSONString(rsResourceGoodsDomainQueryResult.getList().get(0)));
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        }
        return null;
    }


    /**
     * Adds or updates one SKU of a goods that is already stored. After validation, makeUserinfo
     * fills tenant, member and goodsClass from the channel, and checkResourceGoodsBySku must find
     * the parent goods or the push is rejected. Returns the plain string "success" instead of
     * JSON, and "error" for a null argument.
     */
    @Override
    public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
        if (rsSkuDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
            return "error";
        }
        String msg = GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.msg");
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }
        makeUserinfo(rsSkuDomain);
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoodsBySku(rsSkuDomain);
        if (goodsDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.checkResourceGoodsBySku.msg");
            return makeErrorReturn("maihe.RsGoodsBaseService.checkResourceGoodsBySku.msg", "商品不存在，不可保存sku信息");
        }
        RsSkuDomain skuDomain = new RsSkuDomain();
        try {
            // Copy order matters: goods fields first, then pushed SKU fields, so the SKU's own
            // non-null values override the goods defaults. A copy failure is only logged at debug
            // level.
            BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
            BeanUtils.copyAllPropertysNotNull(skuDomain, rsSkuDomain);
        } catch (Exception e) {
            this.logger.debug("maihe.RsGoodsBaseService.receiveSaveResourceGoods", e);
        }
        // Specs are resolved on the merged SKU, which already carries the goods' product-tree code
        // and the tenant from makeUserinfo.
        makeSkuSpec(skuDomain);
        // Stock and price come only from the pushed SKU and replace whatever the goods copy put
        // there; a null becomes zero. Example: goods stock 50 and SKU stock null gives SKU stock
        // 0.
        skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum()==null? BigDecimal.ZERO :rsSkuDomain.getGoodsNum());
        skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice()==null?BigDecimal.ZERO:rsSkuDomain.getPricesetNprice());
        // With a null goods domain and the merged SKU, saveOrUpdateSkuList updates a stored SKU
        // that has the same external code, or saves this one as new.
        this.saveOrUpdateSkuList(null, goodsDomain, skuDomain);
        return "success";
    }

    /**
     * Finds the parent goods by the SKU's goodsEocode, goodsClass and tenant only, without the
     * member and channel filters of checkResourceGoods. Returns the first hit or null.
     */
    private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
        paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
        paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        }
        return null;
    }

    /**
     * Saves a pushed class-tree node, or reuses the stored one with the same external code. A
     * parent other than "-1" must already exist; it is found with getRsClasstreeByCode and its
     * local code replaces the pushed parent code. Example: parent P1 stored with local code 100
     * and node N7 unknown gives N7 saved under 100, and its new code is returned.
     */
    @Override
    public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain) {
        if (rsClasstreeDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain");
            return "error";
        }
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExClass.msg");
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(), rsClasstreeDomain.getTenantCode());
            if (classtreeDomain == null) {
                return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
        }
        // When a node with this external code already exists, its code is returned and nothing is
        // saved. The pushed node's other fields are not applied to it.
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(), rsClasstreeDomain.getTenantCode());
        if (classtreeDomain == null) {
            String code = this.saveRsClasstree(rsClasstreeDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(classtreeDomain.getClasstreeCode());
    }

    /**
     * Same flow as sendSaveExClass for front-end goods classes: resolve a non-root parent or fail
     * with a message, return the stored code for a known external code, otherwise save and return
     * the new code.
     */
    @Override
    public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        if (rsGoodsClassDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
            return "error";
        }
        String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoodsClass.msg");
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
            RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode());
            if (goodsClassDomain == null) {
                return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
            }
            rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
        }
        RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode());
        if (goodsClassDomain == null) {
            String code = this.saveRsGoodsClass(rsGoodsClassDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
    }

    /**
     * Pass-through to the inherited class-tree lookup; an ApiException reaches the caller
     * unchanged.
     */
    @Override
    public RsClasstreeDomain queryExClass(String classtreeEocode, String tenantCode) throws ApiException {
        return this.getRsClasstreeByCode(classtreeEocode,tenantCode);
    }

    /**
     * Pass-through to the inherited brand lookup by external code.
     */
    @Override
    public RsBrandDomain queryExBrand(String brandEocode, String tenantCode) throws ApiException {
        return this.getBrandByEocode(brandEocode,tenantCode);
    }

    /**
     * Pass-through to the inherited front-end class lookup.
     */
    @Override
    public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode, String tenantCode) throws ApiException {
        return this.getRsGoodsClassByCode(goodsClassEocode,tenantCode);
    }

    /**
     * Same lookup shape as checkResourceGoodsBySku but built from plain arguments. Returns null
     * without querying when any argument is null.
     */
    @Override
    public RsResourceGoodsReDomain queryResourceGoods(String goodsNo, String goodsClass, String tenantCode) throws ApiException {
        Map<String, Object> paramsMap = new HashMap<>();
        if (null == goodsNo || null == goodsClass || null == tenantCode){
            return null;
        }
        paramsMap.put("goodsClass", goodsClass);
        paramsMap.put("goodsEocode", goodsNo);
        paramsMap.put("tenantCode", tenantCode);
        paramsMap.put("children", "true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        }
         return null;
    }

    /**
     * Saves a brand unless one with the same external code already exists for the tenant. Either
     * way the JSON carries the brand's local code, so a repeated push returns the same code.
     */
    @Override
    public String sendSaveExBrand(RsBrandDomain rsBrandDomain) {
        if (rsBrandDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain");
            return "error";
        }
        String msg = GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExBrand.msg");
            return makeErrorReturn("maihe.RsGoodsBaseService.sendSaveExClass.msg", msg);
        }
        RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
        if (brandDomain == null) {
            String code = this.saveRsBrand(rsBrandDomain);
            return makeSuccessReturn(code);
        }
        return makeSuccessReturn(brandDomain.getBrandCode());
    }

    /**
     * Takes a stored goods off sale. makeUserinfo runs first so that checkResourceGoods filters
     * with channel-derived values. A goods that is not stored still returns success, so a down
     * event for an unknown goods produces no error; only an exception from sendUpdateSoldOutGoods
     * gives an error JSON.
     */
    @Override
    public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            this.logger.error("maihe.RsGoodsBaseService.sendDownExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            this.sendUpdateSoldOutGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            this.logger.error("maihe.RsGoodsBaseService.sendDownExGoods.e", e);
            return makeErrorReturn("maihe.RsGoodsBaseService.sendDownExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }



    @Override
    public String sendDownExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    /**
     * Same pattern as sendDownExGoods but deletes through sendDeleteResourceGoodsList. The delete
     * event of sendMess calls it once for each listed goods id.
     */
    @Override
    public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            this.logger.error("maihe.RsGoodsBaseService.sendDelExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            this.sendDeleteResourceGoodsList(goodsDomain.getGoodsId());
        } catch (Exception e) {
            this.logger.error("maihe.RsGoodsBaseService.sendDelExGoods.e", e);
            return makeErrorReturn("maihe.RsGoodsBaseService.sendDelExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }


    /**
     * Finds the stored goods and passes its id to the inherited updateCanlAuditResource overload.
     * A missing goods and an exception both still return the success JSON.
     */
    private String updateCanlAuditResource(RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            this.logger.error("maihe.RsGoodsBaseService.updateCanlAuditResource.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            this.updateCanlAuditResource(goodsDomain.getGoodsId());
        } catch (Exception e) {
            this.logger.error("maihe.RsGoodsBaseService.updateCanlAuditResource.e", e);
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
    }

    /**
     * Applies a sell-status change to the stored goods. A missing goods, an exception and a
     * skipped update all return the success JSON, so the caller cannot tell them apart.
     */
    private String updateCanloffResource(RsResourceGoodsDomain rsResourceGoodsDomain, Integer dataState) {
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            this.logger.error("maihe.RsGoodsBaseService.updateCanlAuditResource.goodsDomain");
            return makeSuccessReturn("success");
        }
        // The state is written whenever the requested state is not 1, which includes -1. For a
        // requested 1, it is written only when the stored state is below 1. Example: requested 1
        // with stored 0 is written; requested 1 with stored 1 or 2 is left alone; requested -1 is
        // always written.
        if (-1 == dataState || 1 != dataState || goodsDomain.getDataState() < dataState) {
            try {
                this.updateGoodsStateById(goodsDomain.getGoodsId(), dataState, goodsDomain.getDataState());
            } catch (Exception e) {
                this.logger.error("maihe.RsGoodsBaseService.updateCanlAuditResource.e", e);
                return makeSuccessReturn("success");
            }
            return makeSuccessReturn("success");
        }
        return makeSuccessReturn("success");
    }

    /**
     * Shelves a stored goods through sendUpdateShelveGoods, with the same lookup and outcomes as
     * sendDownExGoods.
     */
    @Override
    public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        makeUserinfo(rsResourceGoodsDomain);
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        if (null == goodsDomain) {
            this.logger.error("maihe.RsGoodsBaseService.sendUpExGoods.goodsDomain");
            return makeSuccessReturn("success");
        }
        try {
            this.sendUpdateShelveGoods(goodsDomain.getGoodsId());
        } catch (Exception e) {
            this.logger.error("maihe.RsGoodsBaseService.sendUpExGoods.e", e);
            return makeErrorReturn("maihe.RsGoodsBaseService.sendUpExGoods.e", "e");
        }
        return makeSuccessReturn("success");
    }

    @Override
    public String sendUpExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendDelExSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    /**
     * Pulls goods from the remote list API page by page and saves each one through
     * saveMapGoodsBatch. tenantCode and vid must be non-blank; a pageNum of 0 becomes 1 and a
     * pageSize of 0 becomes 100. Returns "success" once paging ends, "error" for bad arguments or
     * a missing response, or the remote message on another failure.
     */
    @Override
    public String loadSyncGoods(String tenantCode,int pageNum,int pageSize,String vid,Map<String, Object> map) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(vid)) {
            this.logger.error("maihe.RsGoodsBaseService.loadSyncGoods.param");
            return "error";
        }
        QueryGoodsRequest queryGoodsRequest = new QueryGoodsRequest();
        BasicInfo basicInfo = new BasicInfo();
        try {
            // NumberFormat.parse uses the default locale and reads a leading numeric prefix, so
            // "123abc" parses as 123. Only text with no leading number fails here.
            basicInfo.setVid(NumberFormat.getInstance().parse(vid));
        } catch (Exception e) {
            this.logger.error("maihe.RsGoodsBaseService.loadSyncGoods.basicInfo", vid);
            return "error";
        }
        // Request settings come from the configuration entry made of ddcode plus "-loadSyncGoods"
        // for this tenant.
        queryGoodsRequest.init(getDdMap(tenantCode, ddcode + "-loadSyncGoods", "maihe"));
        if (0 == pageNum) {
            pageNum = 1;
        }
        if (0 == pageSize) {
            pageSize = 100;
        }
        queryGoodsRequest.setOrgTenantCode(tenantCode);
        queryGoodsRequest.setBasicInfo(basicInfo);
        queryGoodsRequest.setPageSize(pageSize);
        queryGoodsRequest.setQueryParameter(map);
        // The token is read with SupDisUtil.getRemot. After a refresh it is read the same way
        // again, from the key that sendUpdateToken sets.
        queryGoodsRequest.setAccesstoken(SupDisUtil.getRemot(tokenKey));
        boolean flag = true;
        int endPage = 0;//结束页码
        if (MapUtil.isNotEmpty(map) && null != map.get("endPage")){
            // endPage is cast to Integer, so the map must hold it as an Integer. Without it, or
            // with a value of 0 or less, paging runs until an empty page.
            endPage = (Integer)map.get("endPage");
        }else{
            this.logger.info("maihe.RsGoodsBaseService.loadSyncGoods.endPage", String.valueOf(map));
        }
        boolean tokenRefreshed = false;
        do {
            queryGoodsRequest.setPageNum(pageNum);
            QueryGoodsResponse queryGoodsResponse = this.esbfacade.execute(queryGoodsRequest);
            if (null == queryGoodsResponse) {
                this.logger.error("maihe.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.null");
                return "error";
            }
            if (!queryGoodsResponse.getSuccess()) {
                // A token failure is recognised by its message text or a specific error code.
                // tokenRefreshed allows one refresh per page. continue inside a do-while jumps to
                // the loop test, which is still true here, so the same pageNum is fetched again
                // with the new token.
                if (!tokenRefreshed && ("invalid accesstoken".equals(queryGoodsResponse.getMsg()) || "80001001000119".equals(queryGoodsResponse.getCode()))) {
                    this.logger.error("maihe.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.token", queryGoodsResponse.getMsg());
                    this.sendUpdateToken(tenantCode);
                    queryGoodsRequest.setAccesstoken(SupDisUtil.getRemot(tokenKey));
                    tokenRefreshed = true;
                    continue;
                }
                this.logger.error("maihe.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.error", queryGoodsResponse.getMsg());
                // Any other failure, or a second token failure on the same page, ends the sync and
                // returns the remote message. Pages saved before that stay saved.
                return queryGoodsResponse.getMsg();
            }
            // Reset after each successful page, so a later page may refresh the token again.
            tokenRefreshed = false;
            // An empty page ends the loop after this pass; pageNum is still increased but not used
            // again.
            if (ListUtil.isEmpty(queryGoodsResponse.getPageList())) {
                flag = false;
            }else {
                this.logger.info("maihe.RsGoodsBaseService.loadSyncGoods.pageNumEnd",pageNum +"="+queryGoodsResponse.getPageList().size());
                // Its return value is ignored, so a goods that fails to save does not stop paging.
                this.saveMapGoodsBatch(tenantCode,vid,queryGoodsResponse.getPageList());
            }
            pageNum++;
            // endPage is exclusive: starting at page 1 with endPage 3, pages 1 and 2 are fetched,
            // and after page 2 pageNum becomes 3 and the loop stops.
            if(endPage>0 && pageNum >= endPage){
                flag = false;
                this.logger.info("maihe.RsGoodsBaseService.loadSyncGoods.pageNum", Integer.valueOf(endPage));
            }
        } while (flag);

        return "success";
    }

    /**
     * Saves every entry of a page by its goodsId. Each goodsId is cast to Long, so the remote list
     * must deliver it as a Long. Each saveMapGoods result is ignored, so one failing goods does
     * not stop the rest.
     */
    private String saveMapGoodsBatch(String tenantCode,String vid,List<Map<String, Object>> pageList) {
        if (ListUtil.isEmpty(pageList)) {
            this.logger.error("maihe.RsGoodsBaseService.saveMapGoodsBatch.pageList");
            return "error";
        }
        for (Map<String, Object> map:pageList){
            this.saveMapGoods(tenantCode,vid,(Long)map.get("goodsId"));
        }
        return makeSuccessReturn("success");
    }

    /**
     * Fetches one goods' full detail from the remote API and returns it as a resource goods.
     * Returns null for blank arguments, no response, a failed response or an empty body.
     */
    private RsResourceGoodsDomain getMapGoods(String tenantCode, String vid, Number goodsId) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(vid) || null == goodsId) {
            return null;
        }
        QueryGoodsInfoRequest queryGoodsInfoRequest = new QueryGoodsInfoRequest();
        // Detail calls read the configuration entry ending in "-loadSyncGoods1", kept apart from
        // the list call's entry.
        queryGoodsInfoRequest.init(getDdMap(tenantCode, ddcode + "-loadSyncGoods1", "maihe"));
        // The first attempt reads the token with SupDisUtil.get, while the retry below uses
        // getRemot like loadSyncGoods.
        queryGoodsInfoRequest.setAccesstoken(SupDisUtil.get(tokenKey));
        Map<String, Object> map = new HashMap<>();
        // Basic info here is a plain map with vid as a string, whereas loadSyncGoods sends a
        // BasicInfo holding the parsed number.
        map.put("vid", vid);
        queryGoodsInfoRequest.setBasicInfo(map);
        queryGoodsInfoRequest.setGoodsId(goodsId);
        queryGoodsInfoRequest.setOrgTenantCode(tenantCode);
        QueryGoodsInfoResponse queryGoodsInfoResponse = null;
        boolean tokenFail = false;
        // The loop retries exactly once after refreshing the token on a token-related failure. On
        // the retry tokenFail is false again whatever happens, so a second token failure goes on
        // to the failure checks below.
        do {
            queryGoodsInfoResponse = this.esbfacade.execute(queryGoodsInfoRequest);
            if (queryGoodsInfoResponse != null && !queryGoodsInfoResponse.getSuccess()) {
                if (!tokenFail && ("invalid accesstoken".equals(queryGoodsInfoResponse.getMsg()) || "80001001000119".equals(queryGoodsInfoResponse.getCode()))) {
                    this.logger.error("maihe.RsGoodsBaseService.loadSyncGoods.queryGoodsResponse.token", queryGoodsInfoResponse.getMsg());
                    this.sendUpdateToken(tenantCode);
                    queryGoodsInfoRequest.setAccesstoken(SupDisUtil.getRemot(tokenKey));
                    tokenFail = true;
                }else {
                    tokenFail = false;
                }
            }else {
                tokenFail = false;
            }
        }while (tokenFail);
        if (null == queryGoodsInfoResponse) {
            this.logger.error("maihe.RsGoodsBaseService.getMapGoods.queryGoodsInfoResponse.null");
            return null;
        }

        if (!queryGoodsInfoResponse.getSuccess()) {
            this.logger.error("maihe.RsGoodsBaseService.getMapGoods.queryGoodsInfoResponse.error", queryGoodsInfoResponse.getMsg());
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = queryGoodsInfoResponse.getRsResourceGoodsDomain();
        if (null == rsResourceGoodsDomain) {
            this.logger.error("maihe.RsGoodsBaseService.getMapGoods.rsResourceGoodsDomain", queryGoodsInfoResponse.getMsg());
            return null;
        }
        // The tenant is set from the caller, replacing any tenant in the remote detail, because
        // the later lookups and saves filter by it.
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        return  rsResourceGoodsDomain;
    }

    /**
     * Fetches one goods and passes it to sendSaveExGoods with stock and supply set to 10 on the
     * goods and on every SKU. On the update path saveOrUpdateGoods restores the stored stock, so
     * the 10 takes effect only when the goods is inserted. The SKU list must not be null.
     */
    private String saveMapGoods(String tenantCode,String vid,Number goodsId) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(vid) || null == goodsId) {
            this.logger.error("maihe.RsGoodsBaseService.saveMapGoods.param");
            return "error";
        }
        RsResourceGoodsDomain rsResourceGoodsDomain =  getMapGoods(tenantCode,vid,goodsId);
        if (null == rsResourceGoodsDomain){
            this.logger.error("maihe.RsGoodsBaseService.saveMapGoods.rsResourceGoodsDomain", goodsId);
            return "error";
        }
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal(10));
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal(10));
        for (RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
            rsSkuDomain.setGoodsNum(new BigDecimal(10));
            rsSkuDomain.setGoodsSupplynum(new BigDecimal(10));
        }
        return this.sendSaveExGoods(rsResourceGoodsDomain);
    }

    /**
     * Cache key under which sendUpdateToken stores the access token and from which the remote
     * requests read it.
     */
    private String tokenKey="weibo_token";
    @Override
    public String sendUpdateToken(String tenantCode) {
        if(StringUtils.isBlank(tenantCode)){
            return "error";
        }
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.init(getDdMap(tenantCode, ddcode + "-sendUpdateToken", "maihe"));
        tokenRequest.setOrgTenantCode(tenantCode);
        TokenResponse tokenResponse = this.esbfacade.execute(tokenRequest);
        if (null == tokenResponse) {
            this.logger.error("maihe.RsGoodsBaseService.sendUpdateToken.tokenResponse");
            return "error";
        }

        if (!tokenResponse.getSuccess()) {
            this.logger.error("maihe.RsGoodsBaseService.sendUpdateToken.tokenResponse.error", tokenResponse.getMsg());
            return  tokenResponse.getMsg();
        }
        SupDisUtil.set(tokenKey,tokenResponse.getAccess_token());
        return null;
    }

    /**
     * Dispatches pushed events. parammap must hold a JSON string under "resStream", which is
     * parsed into an EventInfo; its event name picks the branch and its msgBody, itself a JSON
     * string, is parsed into a map. Each branch fetches fresh goods details with getMapGoods
     * instead of using the message body directly. Every reply is JSON from makeMessReturn, with
     * errcode "0" for success, and several failures, such as a goods that cannot be fetched, are
     * also answered with "0".
     */
    @Override
    public String sendMess(Map<String, Object> parammap) {
        if (MapUtil.isEmpty(parammap)){
            this.logger.error("maihe.RsGoodsBaseService.sendMess.null", "map is null");
            return makeMessReturn();
        }
        String resStream = (String)parammap.get("resStream");
        if (StringUtils.isBlank(resStream)){
            this.logger.error("maihe.RsGoodsBaseService.sendMess.resStream", parammap.toString());
            return makeMessReturn();
        }
        String tenantCode = "597025637360873510";
        // A tenantCode in the parameter map wins; when it is missing or blank, the fixed default
        // tenant code is used.
        tenantCode = (String)parammap.get("tenantCode");
        if (StringUtils.isBlank(tenantCode)){
            tenantCode = "597025637360873510";
        }
        EventInfo eventInfo = JsonUtil.buildNormalBinder().getJsonToObject(resStream, EventInfo.class);
        if (null == eventInfo){
            this.logger.error("maihe.RsGoodsBaseService.sendMess.eventInfo", resStream);
            return makeMessErrorReturn("1","eventInfo is null");
        }
        String event =  eventInfo.getEvent();
        if (StringUtils.isBlank(event)){
            this.logger.error("maihe.RsGoodsBaseService.sendMess.map", parammap.toString());
            return makeMessErrorReturn("1","event is null");
        }
        String msgBodyStr = eventInfo.getMsgBody();
        if (StringUtils.isBlank(msgBodyStr)){
            this.logger.error("maihe.RsGoodsBaseService.sendMess.msgBodyStr", parammap.toString());
            return makeMessErrorReturn("2","msgBodyStr is null");
        }
        // msgBody must parse into a non-empty map; the branches below read vid and goodsId or
        // goodsIdList from it.
        Map<String,Object> msgBody = JsonUtil.buildNormalBinder().getJsonToMap(msgBodyStr, String.class, Object.class);
        if (MapUtil.isEmpty(msgBody)){
            this.logger.error("maihe.RsGoodsBaseService.sendMess.msgBody", "msgBody is null");
            return makeMessErrorReturn("2","msgBody is null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = null;
        this.logger.info("maihe.RsGoodsBaseService.sendMess.info", event+"===="+parammap.toString());
        if ("create".equals(event)){
            // goodsId goes through toString and Long.valueOf, so it may arrive as any JSON number
            // or a numeric string; a missing goodsId throws NullPointerException.
            rsResourceGoodsDomain = getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),Long.valueOf(msgBody.get("goodsId").toString()));
            if (null == rsResourceGoodsDomain){
                this.logger.error("maihe.RsGoodsBaseService.sendMess.create.rsResourceGoodsDomain", parammap.toString());
                return makeMessReturn();
            }
            // create is handled by sendSaveExGoods, which inserts or updates as needed. Its JSON
            // reply is parsed into a RetuenBean, so success becomes errcode "0" and failure
            // becomes the bean's error code and message.
            String json = sendSaveExGoods(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(json)){
                RetuenBean retuenBean = JSONObject.parseObject(json,RetuenBean.class);
                if (retuenBean.getSuccess()){
                    return makeMessReturn();
                }else {
                    return makeMessErrorReturn(retuenBean.getErrorCode(), retuenBean.getMsg());
                }
            }else {
                return makeMessErrorReturn("14", "json is null");
            }
        } else if ("delete".equals(event)){
            // delete lists several ids, and each goods is fetched again and deleted through
            // sendDelExGoods. If one id cannot be fetched, processing stops there with errcode "0"
            // and later ids are left untouched.
            List<Number> goodsIdList = (List)msgBody.get("goodsIdList");
            if (ListUtil.isEmpty(goodsIdList)){
                this.logger.error("maihe.RsGoodsBaseService.sendMess.delete.goodsIdList", parammap.toString());
                return makeMessErrorReturn("23","goodsIdList is null");
            }
            for (Number goodsId:goodsIdList){
                rsResourceGoodsDomain = getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),goodsId);
                if (null == rsResourceGoodsDomain){
                    this.logger.error("maihe.RsGoodsBaseService.sendMess.delete.rsResourceGoodsDomain", parammap.toString());
                    return makeMessReturn();
                }
                this.sendDelExGoods(rsResourceGoodsDomain);
            }
            return makeMessReturn();
        } else if ("update".equals(event)){
            // update is handled exactly like create, through sendSaveExGoods.
            rsResourceGoodsDomain = getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),Long.valueOf(msgBody.get("goodsId").toString()));
            if (null == rsResourceGoodsDomain){
                this.logger.error("maihe.RsGoodsBaseService.sendMess.update.rsResourceGoodsDomain", parammap.toString());
                return makeMessReturn();
            }
            String json = sendSaveExGoods(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(json)){
                RetuenBean retuenBean = JSONObject.parseObject(json,RetuenBean.class);
                if (retuenBean.getSuccess()){
                    return makeMessReturn();
                }
                return makeMessErrorReturn(retuenBean.getErrorCode(), retuenBean.getMsg());
            }
            return makeMessErrorReturn("14", "json is null");
        } else if ("sellStatusUpdate".equals(event)){
            // The cast needs a JSON boolean. true maps to updateCanloffResource with state 1 and
            // false with state -1; that method decides whether the state is actually written.
            boolean isCanShell = (boolean)msgBody.get("isCanShell");
            List<Integer> goodsIdList = (List)msgBody.get("goodsIdList");
            if (ListUtil.isEmpty(goodsIdList)){
                this.logger.error("maihe.RsGoodsBaseService.sendMess.sellStatusUpdate.goodsIdList", parammap.toString());
                return makeMessReturn();
            }
            for (Number goodsId:goodsIdList){
                rsResourceGoodsDomain = getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),goodsId);
                if (null == rsResourceGoodsDomain){
                    this.logger.error("maihe.RsGoodsBaseService.sendMess.sellStatusUpdate.rsResourceGoodsDomain", parammap.toString());
                    return makeMessReturn();
                }
                if (isCanShell){
                    this.updateCanloffResource(rsResourceGoodsDomain,1);
                }else {
                    this.updateCanloffResource(rsResourceGoodsDomain,-1);
                }
            }
            return makeMessReturn();
        }else if ("onlineStatusUpdate".equals(event)){
            // Going online sets the goods and each of its stored SKUs through the selective
            // updates with "1"; going offline uses "0" and also takes the goods off sale through
            // sendDownExGoods. Unlike the other branches, a goods that cannot be fetched or is not
            // stored returns the non-zero errcodes 64 and 65.
            boolean isCanShell = (boolean)msgBody.get("isOnline");
            List<Integer> goodsIdList = (List)msgBody.get("goodsIdList");
            if (ListUtil.isEmpty(goodsIdList)){
                this.logger.error("maihe.RsGoodsBaseService.sendMess.onlineStatusUpdate.goodsIdList", parammap.toString());
                return makeMessErrorReturn("63","goodsIdList is null");
            }
            for (Number goodsId:goodsIdList){
                rsResourceGoodsDomain = getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),goodsId);
                if (null == rsResourceGoodsDomain){
                    this.logger.error("maihe.RsGoodsBaseService.sendMess.onlineStatusUpdate.rsResourceGoodsDomain", parammap.toString());
                    return makeMessErrorReturn("64","goodsId is null");
                }
                RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
                if (null == goodsDomain){
                    this.logger.error("maihe.RsGoodsBaseService.sendMess.onlineStatusUpdate.goodsDomain", parammap.toString());
                    return makeMessErrorReturn("65","goodsDomain is null");
                }
                if (isCanShell){
                    // goodsId goes through its string form to Integer, so it must fit in an int or
                    // Integer.valueOf throws NumberFormatException.
                    this.sendUpdateResourceGoodsSelective(Integer.valueOf(goodsDomain.getGoodsId().toString()),"1");
                    if (ListUtil.isNotEmpty(goodsDomain.getSkuList())){
                        for(RsSkuReDomain rsSkuReDomain:goodsDomain.getSkuList()) {
                            this.sendUpdateSkuSelective(rsSkuReDomain.getSkuId(), "1");
                        }
                    }
                }else {
                    this.sendUpdateResourceGoodsSelective(Integer.valueOf(goodsDomain.getGoodsId().toString()),"0");
                    if (ListUtil.isNotEmpty(goodsDomain.getSkuList())){
                        for(RsSkuReDomain rsSkuReDomain:goodsDomain.getSkuList()) {
                            this.sendUpdateSkuSelective(rsSkuReDomain.getSkuId(), "0");
                        }
                    }
                    // sendDownExGoods runs makeUserinfo and its own lookup, so the off-sale step
                    // may search with channel-derived values that differ from the lookup above.
                    this.sendDownExGoods(rsResourceGoodsDomain);
                }
            }
            return makeMessReturn();
        }else if ("priceUpdate".equals(event)){
            // Price changes go through sendUpdateExGoods, which keeps the stored state and stock
            // and writes the pushed price. The reply is parsed with JsonUtil instead of fastjson.
            rsResourceGoodsDomain = getMapGoods(tenantCode,String.valueOf(msgBody.get("vid")),Long.valueOf(msgBody.get("goodsId").toString()));
            if (null == rsResourceGoodsDomain){
                this.logger.error("maihe.RsGoodsBaseService.sendMess.update.rsResourceGoodsDomain", parammap.toString());
                return makeMessReturn();
            }
            String json = sendUpdateExGoods(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(json)) {
                RetuenBean retuenBean = JsonUtil.buildNormalBinder().getJsonToObject(json, RetuenBean.class);
                if (retuenBean.getSuccess()){
                    return makeMessReturn();
                }else {
                    return makeMessErrorReturn(retuenBean.getErrorCode(), retuenBean.getMsg());
                }
            }else {
                return makeMessErrorReturn("64", "json is null");
            }
        }

        // Events with no matching branch are acknowledged with errcode "0".
        return makeMessReturn();
    }

    /**
     * Error and success replies share one format; only the code and message differ.
     */
    private String makeMessErrorReturn(String code,String msg){
        return makeMessReturn(code,msg);
    }

    /**
     * Success reply: errcode "0", errmsg "success".
     */
    private String makeMessReturn(){
        return makeMessReturn("0","success");
    }

    /**
     * Wraps the code and message as {"code":{"errcode":code,"errmsg":msg}}, so the outer key is
     * "code" and the inner map holds both values.
     */
    private String makeMessReturn(String code,String msg){
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> msgmap = new HashMap<>();
        map.put("code", msgmap);
        msgmap.put("errcode", code);
        msgmap.put("errmsg", msg);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    /**
     * Batch entry; data is a JSON array of goods. Each goods is checked by checkGoods, normalised
     * by makeGoods, then handled by its event: "2" updates a stored goods through checkOldGoods
     * and "1" creates one through sendSapSaveExGoods. Failed goods are collected with a reason in
     * goodsRemark and returned together as a JSON list with code -1; a batch with no failures
     * returns a default HtmlJsonReBean. Goods with any other event value are neither saved nor
     * reported.
     */
    @Override
    public HtmlJsonReBean sendSapSaveGoods(String data) {
        if (StringUtils.isBlank(data)) {
            this.logger.error("maihe.RsGoodsBaseService.sendSapSaveGoods.null", "data is null");
            return new HtmlJsonReBean("-1", "data is null");
        }
        List<RsResourceGoodsDomain> goodsDataDomainList = JsonUtil.buildNormalBinder().getJsonToList(data,RsResourceGoodsDomain.class);
        if (ListUtil.isEmpty(goodsDataDomainList)){
            this.logger.error("maihe.RsGoodsBaseService.toList.null", "goodsDataDomainList is null");
            return new HtmlJsonReBean("-1", "参数类型或格式错误");
        }
        List<RsResourceGoodsDomain> errorGoods = new ArrayList<>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain:goodsDataDomainList){
            if (!this.checkGoods(rsResourceGoodsDomain)){
                errorGoods.add(rsResourceGoodsDomain);
                continue;
            }
            this.makeGoods(rsResourceGoodsDomain);
            if ("2".equals(rsResourceGoodsDomain.getEvent())){
                // Same fixed class and channel as makeGoods, so checkResourceGoods searches the
                // one channel all batch goods are stored under.
                rsResourceGoodsDomain.setGoodsClass("user");
                rsResourceGoodsDomain.setChannelCode("796759704660738049");
                RsResourceGoodsReDomain oldGoodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
                if (null == oldGoodsDomain){
                    rsResourceGoodsDomain.setGoodsRemark("商品未同步不能修改");
                    errorGoods.add(rsResourceGoodsDomain);
                    continue;
                }
                // checkOldGoods returns "error" or "success-" plus true or false. substring(8)
                // removes the 8-character "success-" prefix, so "false" means nothing differed and
                // the goods is reported back as needing no change. Otherwise the changed stored
                // goods is written back with updateEsResourceGoodsDomain.
                String sysCode = this.checkOldGoods(oldGoodsDomain,rsResourceGoodsDomain);
                if ("error".equals(sysCode)){
                    errorGoods.add(rsResourceGoodsDomain);
                    continue;
                }else if(StringUtils.equals(sysCode.substring(8),"false")){
                    rsResourceGoodsDomain.setGoodsRemark("无需修改");
                    errorGoods.add(rsResourceGoodsDomain);
                    continue;
                }else {
                    try {
                        logger.error("oldGoodsDomain=====", JsonUtil.buildNormalBinder().toJson(oldGoodsDomain));
                        this.updateEsResourceGoodsDomain(oldGoodsDomain);
                    }catch (Exception e){
                        this.logger.error("maihe.RsGoodsBaseService.saveOrUpdateGoods.e2","商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",修改数据异常",e);
                        rsResourceGoodsDomain.setGoodsRemark("数据异常");
                        errorGoods.add(rsResourceGoodsDomain);
                        continue;
                    }
                }

                // Event-2 goods never reach the create branch below, whatever the update outcome.
                continue;
            }
            if ("1".equals(rsResourceGoodsDomain.getEvent())){
                // A goods counts as created only when the returned bean's sysRecode is "success";
                // anything else, including a null bean, adds it to the error list.
                HtmlJsonReBean htmlJsonReBean = sendSapSaveExGoods(rsResourceGoodsDomain);
                if (null != htmlJsonReBean && "success".equals(htmlJsonReBean.getSysRecode())){

                }else {
                    errorGoods.add(rsResourceGoodsDomain);
                }
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorGoods)){
            // The error list is serialised with the non-null binder, so each failed goods is
            // returned with its goodsRemark and without null fields.
            return new HtmlJsonReBean("-1","错误数据",JsonUtil.buildNonNullBinder().toJson(errorGoods));
        }
        return new HtmlJsonReBean();
    }

    /**
     * 校验推送商品及首个sku的必填字段，不通过时写入goodsRemark
     */
    private Boolean checkGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Checks run in a fixed order and stop at the first failure, so goodsRemark names only the
        // first problem found. Only the first SKU is checked, which matches makeGoods keeping just
        // that SKU.
        if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "rsSkuDomainList is null");
            rsResourceGoodsDomain.setGoodsRemark("rsSkuDomainList is null");
            return false;
        }
        RsSkuDomain skuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsEocode()) || StringUtils.isBlank(skuDomain.getSkuEocode())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "goodsEocode is null");
            rsResourceGoodsDomain.setGoodsRemark("goodsEocode or skuEocode is null");
            return false;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName()) || StringUtils.isBlank(skuDomain.getSkuName())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "goodsName is null");
            rsResourceGoodsDomain.setGoodsRemark("goodsName is null");
            return false;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsProperty1())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "goodsProperty1 is null");
            rsResourceGoodsDomain.setGoodsRemark("goodsProperty1 is null");
            return false;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getBrandName()) || StringUtils.isBlank(skuDomain.getBrandName())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "brandName is null");
            rsResourceGoodsDomain.setGoodsRemark("brandName is null");
            return false;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getClasstreeShopname()) || StringUtils.isBlank(skuDomain.getClasstreeShopname())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "classtreeShopname is null");
            rsResourceGoodsDomain.setGoodsRemark("classtreeShopname is null");
            return false;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName()) || StringUtils.isBlank(skuDomain.getPntreeName())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "pntreeName is null");
            rsResourceGoodsDomain.setGoodsRemark("pntreeName is null");
            return false;
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getPartsnameNumunit()) || StringUtils.isBlank(skuDomain.getPartsnameNumunit())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "partsnameNumunit is null");
            rsResourceGoodsDomain.setGoodsRemark("partsnameNumunit is null");
            return false;
        }

        // Weight and price must be present and above zero on both the goods and the first SKU.
        // Example: a price of 0 fails with the same remark as a missing price.
        if (EmptyUtil.isEmpty(rsResourceGoodsDomain.getGoodsOneweight()) || rsResourceGoodsDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) <= 0 || EmptyUtil.isEmpty(skuDomain.getGoodsOneweight()) || skuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) <= 0){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "goodsOneweight is null");
            rsResourceGoodsDomain.setGoodsRemark("goodsOneweight is null");
            return false;
        }
        if (EmptyUtil.isEmpty(rsResourceGoodsDomain.getPricesetNprice())  || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) <= 0 || EmptyUtil.isEmpty(skuDomain.getPricesetNprice())  || skuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) <= 0){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "pricesetNprice is null");
            rsResourceGoodsDomain.setGoodsRemark("pricesetNprice is null");
            return false;
        }
        // event is checked last; sendSapSaveGoods then acts only on the values "1" and "2".
        if (StringUtils.isBlank(rsResourceGoodsDomain.getEvent())){
            this.logger.error("maihe.RsGoodsBaseService.checkGoods", "event is null");
            rsResourceGoodsDomain.setGoodsRemark("event is null");
            return false;
        }
        return true;
    }

    /**
     * Overwrites channel, member, tenant and class fields with fixed values, so every batch goods
     * is stored under one channel and tenant whatever was pushed. Goods and show numbers come from
     * the external goods code, and goodsType is "00" except "09" for one specific product-tree
     * name. The SKU list is replaced by a single SKU.
     */
    private void makeGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        rsResourceGoodsDomain.setChannelCode("796759704660738049");
        rsResourceGoodsDomain.setChannelName("示例渠道");
        rsResourceGoodsDomain.setMemberCode("20000210486436");
        rsResourceGoodsDomain.setMemberName("14000000001B2C");
        rsResourceGoodsDomain.setMemberMcode("20000210486783");
        rsResourceGoodsDomain.setMemberMname("14000000001");
        rsResourceGoodsDomain.setMemberCcode("20000210486436");
        rsResourceGoodsDomain.setMemberCname("14000000001B2C");
        rsResourceGoodsDomain.setTenantCode("796758877233610836");
        rsResourceGoodsDomain.setGoodsClass("user");
        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsType("00");
        if ("广宣品".equals(rsResourceGoodsDomain.getPntreeName())) {
            rsResourceGoodsDomain.setGoodsType("09");
        }
        rsResourceGoodsDomain.setGoodsPro("0");

        // Every batch goods starts with dataState -1 and opbill state 0. The event-2 path writes
        // the stored goods instead, so these values matter only on insert.
        rsResourceGoodsDomain.setDataState(-1);
        rsResourceGoodsDomain.setDataOpbillstate(0x00);
        rsResourceGoodsDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsEocode());
        rsResourceGoodsDomain.setGoodsShowno(rsResourceGoodsDomain.getGoodsEocode());
        // Stock and supply are set to the fixed value 9999999, and the copy below gives the SKU
        // the same values.
        rsResourceGoodsDomain.setGoodsNum(BigDecimal.valueOf(9999999));
        rsResourceGoodsDomain.setGoodsSupplynum(BigDecimal.valueOf(9999999));
        rsResourceGoodsDomain.setClasstreeCode("3");
        rsResourceGoodsDomain.setClasstreeName("三级分类");
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        // The first SKU is read before the list is replaced. The new list is attached first and
        // filled at the end, which works because it is the same list object.
        RsSkuDomain rsSkuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        try {
            // The SKU takes every non-null goods field after the fixed values are set, so it gets
            // the fixed channel, tenant and stock and also the goods-level price and weight in
            // place of its own. Its number, show number and external code then become the external
            // goods code.
            BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
            rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getGoodsEocode());
            rsSkuDomain.setSkuShowno(rsResourceGoodsDomain.getGoodsEocode());
            rsSkuDomain.setSkuEocode(rsResourceGoodsDomain.getGoodsEocode());
        }catch (Exception e){
            // A copy failure is only printed, and the SKU is still added with the values it had at
            // that moment.
            e.printStackTrace();
        }
        rsSkuDomainList.add(rsSkuDomain);
    }

    /**
     * Create-only path for the batch: a goods that checkResourceGoods already finds is rejected as
     * a duplicate push. The product tree, brand and three-level front-end class chain are
     * resolved, then saveGoods inserts the goods. Unlike sendSaveExGoods, specs and SKU-number
     * clashes are not handled here. Returns a default HtmlJsonReBean on success and code -1 with a
     * message otherwise.
     */
    @Override
    public HtmlJsonReBean sendSapSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (rsResourceGoodsDomain == null) {
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain","推送商品数据为空return");
            return new HtmlJsonReBean("-1","null");
        }
        RsResourceGoodsReDomain goodsDomain = this.checkResourceGoods(rsResourceGoodsDomain);
        if (null != goodsDomain){
            rsResourceGoodsDomain.setGoodsRemark("商品推送重复");
            this.logger.error("maihe.RsGoodsBaseService.sendSapSaveExGoods.goodsDomain","goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode());
            return new HtmlJsonReBean("-1","商品推送重复");
        }
        String msg = "";
        // The default product-tree code is looked up by tenant and product-tree name, unlike the
        // tenant-only lookup in sendSaveExGoods.
        rsResourceGoodsDomain.setPntreeCode(getPntreeCode(rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getPntreeName()));
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.checkPntree", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
                return new HtmlJsonReBean("-1",msg);
            }
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.checkBrand", "商品:"+rsResourceGoodsDomain.getGoodsNo()+",渠道"+rsResourceGoodsDomain.getChannelCode()+",租户"+rsResourceGoodsDomain.getTenantCode()+",检查商品品类失败msg:"+msg);
                return  new HtmlJsonReBean("-1",msg);
            }
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())) {
            // The front-end class chain is built only when a shop class name is present; in the
            // batch path checkGoods already requires one.
            msg = this.checkAllClassTreeShop(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return  new HtmlJsonReBean("-1",msg);
            }
        }
        // saveGoods returns plain text, and anything but "success" is passed on as the failure
        // message.
        String code = saveGoods(rsResourceGoodsDomain);
        if(!"success".equals(code)){
            return new HtmlJsonReBean("-1", code);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Finds or builds a three-level front-end class chain for the tenant: the brand name as a root
     * class with parent "-1", the product-tree name under it, and the shop class name under that.
     * Each level's code is stored on the goods (goodsSpec2, goodsSpec4, then classtreeShopcode)
     * and becomes the next level's parent. Example: brand X, tree Y and shop class Z give X under
     * -1, Y under X, Z under Y. A blank code at any level stops with that level's message.
     */
    private String checkAllClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain){
        Map<String,Object> map = new HashMap<>();
        map.put("goodsClassName", rsResourceGoodsDomain.getBrandName());
        map.put("goodsClassParentcode", "-1");
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        String code = this.queryClassTreeShop(map,rsResourceGoodsDomain);
        if (StringUtils.isBlank(code)){
            this.logger.error("maihe.RsGoodsBaseService.checkAllClassTreeShop.checkClassTree.code", "map:"+map+"goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode());
            return "分类保存错误1";
        }else {
            rsResourceGoodsDomain.setGoodsSpec2(code);
        }
        Map<String,Object> map1 = new HashMap<>();
        map1.put("goodsClassName", rsResourceGoodsDomain.getPntreeName());
        map1.put("goodsClassParentcode", code);
        map1.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        String ptreeCode = this.queryClassTreeShop(map1,rsResourceGoodsDomain);
        if (StringUtils.isBlank(ptreeCode)){
            this.logger.error("maihe.RsGoodsBaseService.checkAllClassTreeShop.checkClassTree.ptreeCode", "map:"+map1+"goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode());
            return "分类保存错误2";
        }else {
            rsResourceGoodsDomain.setGoodsSpec4(ptreeCode);
        }
        Map<String,Object> map2 = new HashMap<>();
        map2.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
        map2.put("goodsClassParentcode", ptreeCode);
        map2.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        String classCode = this.queryClassTreeShop(map2,rsResourceGoodsDomain);
        if (StringUtils.isBlank(classCode)){
            this.logger.error("maihe.RsGoodsBaseService.checkAllClassTreeShop.checkClassTree.classCode", "map:"+map2+"goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode());
            return "分类保存错误3";
        }else {
            rsResourceGoodsDomain.setClasstreeShopcode(classCode);
        }
        return "";
    }

    /**
     * Finds a front-end goods class by the name, parent and tenant in the map and returns the
     * first match's code. Otherwise it creates a visible class (hide flag "0") with those values
     * plus the goods' channel and member. A blank result from the save returns "".
     */
    private String queryClassTreeShop(Map<String,Object> map,RsResourceGoodsDomain rsResourceGoodsDomain){
        QueryResult<RsGoodsClassDomain> queryResult = this.queryRsGoodsClassPage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            return queryResult.getList().get(0).getGoodsClassCode();
        }else {
            RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
            // The map must hold non-null name, tenant and parent values, because each is read with
            // toString.
            rsGoodsClassDomain.setGoodsClassName(map.get("goodsClassName").toString());
            rsGoodsClassDomain.setTenantCode(map.get("tenantCode").toString());
            rsGoodsClassDomain.setGoodsClassParentcode(map.get("goodsClassParentcode").toString());
            rsGoodsClassDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsGoodsClassDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsGoodsClassDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsGoodsClassDomain.setGoodsClassHide("0");
            rsGoodsClassDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            String code = this.saveRsGoodsClassDomain(rsGoodsClassDomain);
            if (StringUtils.isBlank(code)){
                return "";
            }
            return rsGoodsClassDomain.getGoodsClassCode();
        }
    }

    /**
     * Compares the pushed goods with the stored one and applies differences to the stored goods
     * and its first SKU. Name, properties 1 to 3, price, weight, minimum number, weight and number
     * units and barcode are copied when they differ. A brand change is refused with "error", and a
     * product-tree or shop-class name change renames the matching front-end class record. Returns
     * "success-true" when anything changed and "success-false" when nothing did.
     */
    private String checkOldGoods(RsResourceGoodsReDomain oldGoodsDomain, RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsSkuDomain rsSkuDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0);
        // The stored goods' first SKU becomes the only entry of its rsSkuDomainList, so the later
        // update writes just that SKU together with the goods.
        RsSkuDomain oldSkuDomain = oldGoodsDomain.getSkuList().get(0);
        List<RsSkuDomain> skuDomains = new ArrayList<>();
        skuDomains.add(oldSkuDomain);
        oldGoodsDomain.setRsSkuDomainList(skuDomains);

        Integer msg = 0x00;
        Boolean flag = false;
        // A name change sets goods name, show name, SKU name and both show names together, so they
        // stay equal after the update.
        if (!StringUtils.equals(oldGoodsDomain.getGoodsName(), rsResourceGoodsDomain.getGoodsName())){
            oldGoodsDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
            oldGoodsDomain.setGoodsShowname(rsResourceGoodsDomain.getGoodsName());
            oldSkuDomain.setGoodsShowname(rsResourceGoodsDomain.getGoodsName());
            oldSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
            oldSkuDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        if (!StringUtils.equals(oldGoodsDomain.getGoodsProperty1(), rsResourceGoodsDomain.getGoodsProperty1())){
            oldGoodsDomain.setGoodsProperty1(rsResourceGoodsDomain.getGoodsProperty1());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        if (!StringUtils.equals(oldGoodsDomain.getGoodsProperty2(), rsResourceGoodsDomain.getGoodsProperty2())){
            oldGoodsDomain.setGoodsProperty2(rsResourceGoodsDomain.getGoodsProperty2());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        if (!StringUtils.equals(oldGoodsDomain.getGoodsProperty3(), rsResourceGoodsDomain.getGoodsProperty3())){
            oldGoodsDomain.setGoodsProperty3(rsResourceGoodsDomain.getGoodsProperty3());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        // Price is compared with compareTo, so 10.0 and 10.00 count as equal and no change is
        // flagged. The stored price must not be null.
        if (oldGoodsDomain.getPricesetNprice().compareTo(rsResourceGoodsDomain.getPricesetNprice()) != 0) {
            oldGoodsDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
            oldSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        // A missing stored weight is treated as zero, so compareTo has a value to work on and any
        // positive pushed weight counts as a change.
        if (EmptyUtil.isEmpty(oldGoodsDomain.getGoodsOneweight())) {
            oldGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
        }
        if (oldGoodsDomain.getGoodsOneweight().compareTo(rsResourceGoodsDomain.getGoodsOneweight()) != 0) {
            oldGoodsDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
            oldSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        if (EmptyUtil.isEmpty(oldGoodsDomain.getGoodsMinnum())) {
            oldGoodsDomain.setGoodsMinnum(BigDecimal.ZERO);
        }
        // The minimum number is compared only when one was pushed, so a missing value never clears
        // the stored one.
        if (rsResourceGoodsDomain.getGoodsMinnum() != null && oldGoodsDomain.getGoodsMinnum().compareTo(rsResourceGoodsDomain.getGoodsMinnum()) != 0) {
            oldGoodsDomain.setGoodsMinnum(rsResourceGoodsDomain.getGoodsMinnum());
            oldSkuDomain.setGoodsMinnum(rsResourceGoodsDomain.getGoodsMinnum());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        if (!StringUtils.equals(oldGoodsDomain.getPartsnameWeightunit(), rsResourceGoodsDomain.getPartsnameWeightunit())){
            oldGoodsDomain.setPartsnameWeightunit(rsResourceGoodsDomain.getPartsnameWeightunit());
            oldSkuDomain.setPartsnameWeightunit(rsResourceGoodsDomain.getPartsnameWeightunit());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        if (!StringUtils.equals(oldGoodsDomain.getPartsnameNumunit(), rsResourceGoodsDomain.getPartsnameNumunit())){
            oldGoodsDomain.setPartsnameNumunit(rsResourceGoodsDomain.getPartsnameNumunit());
            oldSkuDomain.setPartsnameNumunit(rsResourceGoodsDomain.getPartsnameNumunit());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }
        if (!StringUtils.equals(oldSkuDomain.getSkuBarcode(), rsSkuDomain.getSkuBarcode())){
            oldSkuDomain.setSkuBarcode(rsSkuDomain.getSkuBarcode());
            logger.info("maihe.RsGoodsBaseService.checkOldGoods","goodsName="+rsResourceGoodsDomain.getGoodsName());
            flag = true;
        }

        // This check runs after the field copies, so on a brand mismatch the stored object has
        // already been changed in memory. The "error" return keeps sendSapSaveGoods from writing
        // it.
        if (!StringUtils.equals(oldGoodsDomain.getBrandName(), rsResourceGoodsDomain.getBrandName())){
            rsResourceGoodsDomain.setGoodsRemark("商品品牌不能修改");
            this.logger.error("maihe.RsGoodsBaseService.checkOldGoods", "goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode()+"brandName:"+oldGoodsDomain.getBrandName());
            return "error";
        }
        // Finds the front-end class record by the old product-tree name, with goodsSpec1 as parent
        // code and goodsSpec2 as class code, and renames it through updateRsGoodsClassDomain. That
        // rename is stored at once, even if a later check returns "error". With no matching record
        // the result is "error".
        if (!StringUtils.equals(oldGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getPntreeName())) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsClassName", oldGoodsDomain.getPntreeName());
            map.put("goodsClassParentcode", oldGoodsDomain.getGoodsSpec1());
            map.put("goodsClassCode", oldGoodsDomain.getGoodsSpec2());
            map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            QueryResult<RsGoodsClassDomain> queryResult = this.queryRsGoodsClassPage(map);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())){
                this.logger.error("maihe.RsGoodsBaseService.checkOldGoods", "goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode()+"pntreeName:"+rsResourceGoodsDomain.getPntreeName()+"map:"+map);
                return"error";
            }
            RsGoodsClassDomain rsGoodsClassDomain = queryResult.getList().get(0);
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getPntreeName());
            this.updateRsGoodsClassDomain(rsGoodsClassDomain);
            oldGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
            oldSkuDomain.setPntreeName(rsSkuDomain.getPntreeName());
            flag = true;
        }
        // Same rename for the shop class, found by its old name with goodsSpec2 as parent code and
        // goodsSpec3 as class code.
        if (!StringUtils.equals(oldGoodsDomain.getClasstreeShopname(), rsResourceGoodsDomain.getClasstreeShopname())) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsClassName", oldGoodsDomain.getClasstreeShopname());
            map.put("goodsClassParentcode", oldGoodsDomain.getGoodsSpec2());
            map.put("goodsClassCode", oldGoodsDomain.getGoodsSpec3());
            map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            QueryResult<RsGoodsClassDomain> queryResult = this.queryRsGoodsClassPage(map);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())){
                this.logger.error("maihe.RsGoodsBaseService.checkOldGoods", "goodsEocode:"+rsResourceGoodsDomain.getGoodsEocode()+"classtreeShopname:"+rsResourceGoodsDomain.getClasstreeShopname()+"map:"+map);
                return "error";
            }
            RsGoodsClassDomain rsGoodsClassDomain = queryResult.getList().get(0);
            rsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClasstreeShopname());
            this.updateRsGoodsClassDomain(rsGoodsClassDomain);
            oldGoodsDomain.setClasstreeShopname(rsResourceGoodsDomain.getClasstreeShopname());
            oldSkuDomain.setClasstreeShopname(rsSkuDomain.getClasstreeShopname());
            flag = true;
        }

        // Example: only the barcode differed gives "success-true"; nothing differed gives
        // "success-false".
        return "success-"+flag;
    }

    /**
     * Submits channel price lists for approval. The JSON list is parsed, checkMpriceList fills the
     * query map and a map from price code to price-list code, the referenced prices are queried
     * for a fixed tenant and must match the list in count, then checkChannelPrice and executePrice
     * submit them. Returns "success" or a message, and several different failures share the same
     * empty-data message.
     */
    @Override
    public String sendOASaveChannelGoodsPriceList(String mpMpricelist,String operate) {
        if (StringUtils.isBlank(mpMpricelist) || StringUtils.isBlank(operate)){
            this.logger.error("maihe.RsGoodsBaseService.sendSaveExGoods.sendSapSaveChannelGoodsPriceList", "推送渠道价格数据为空");
            return "数据为空";
        }
        List<MpMpricelistDomain> mpMpricelistDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(mpMpricelist,MpMpricelistDomain.class);
        this.logger.info("maihe.RsGoodsBaseService.sendSapSaveChannelGoodsPriceList.mpMpricelistDomains", JsonUtil.buildNonDefaultBinder().toJson(mpMpricelistDomains));
        Map<String,String> stringMap = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode","796758877233610836");
        // operate selects the mode: "1" and "3" use every list entry, while "2" uses only the
        // first and also carries its new price.
        String prompt = checkMpriceList(mpMpricelistDomains,operate,map,stringMap);
        if (StringUtils.isNotBlank(prompt)){
            this.logger.error("maihe.RsGoodsBaseService.sendSapSaveChannelGoodsPriceList.prompt", prompt);
            return  prompt;
        }
        QueryResult<MpMpriceDomain> mpMpriceDomainQuery = this.queryMprice(map);
        if (null ==mpMpriceDomainQuery || ListUtil.isEmpty(mpMpriceDomainQuery.getList())){
            this.logger.error("maihe.RsGoodsBaseService.sendSapSaveChannelGoodsPriceList.mpMpriceDomainQuery", map);
            return "数据为空";
        }
        // The count check ties each submitted list entry to one queried price; e.g. three entries
        // with only two prices found is rejected.
        if (mpMpricelistDomains.size() != mpMpriceDomainQuery.getList().size()) {
            this.logger.error("maihe.RsGoodsBaseService.sendSapSaveChannelGoodsPriceList.mpMpriceDomainQuery", "MpMpricelistDomainSize:"+mpMpricelistDomains.size()+"MpMpriceDomainSize:"+mpMpriceDomainQuery.getList().size());
            return "数据为空";
        }

        String msg = checkChannelPrice(mpMpriceDomainQuery.getList(),operate);
        if (StringUtils.isNotBlank(msg)){
            return  msg;
        }
        // Any result other than "success" from executePrice is returned as it is.
        String code = executePrice(mpMpriceDomainQuery.getList(),operate,stringMap);
        this.logger.info("code===",code);
        if(!StringUtils.equals("success",code)){
            return code;
        }

        return "success";
    }

    /**
     * For operate "1", checkPriceParam runs over every price until the match test succeeds; for
     * "2" and "3" only the first price is checked. Other operate values skip the checks. Each
     * failing check is logged inside checkPriceParam.
     */
    private String checkChannelPrice(List<MpMpriceDomain> mpMpriceDomainList,String operate){
        String msg = "";
        if ("1".equals(operate)) {
            Boolean flag = mpMpriceDomainList.stream().anyMatch(mpriceDomain -> {
                checkPriceParam(mpriceDomain, msg);
                if (StringUtils.isNotBlank(msg)) {
                    return true;
                }
                return false;
            });
            if (flag) {
                this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.flag");
                return msg;
            }
        }else if("2".equals(operate) || "3".equals(operate)) {
            checkPriceParam(mpMpriceDomainList.get(0),msg);
            if (StringUtils.isNotBlank(msg)){
                return  msg;
            }
        }
        return "";
    }
    /**
     * For operate "1" or "3", each entry goes through checkPriceListParam and its price code is
     * added to a StringBuilder with a trailing comma, which is stored under "mpriceCode".
     * stringMap maps each price code to its price-list code. Example: entries (P1,L1) and (P2,L2)
     * give "P1,P2," and {P1=L1, P2=L2}. For "2", only the first entry is used and its price code
     * is stored as a plain string.
     */
    private String checkMpriceList(List<MpMpricelistDomain> mpMpriceDomainList,String operate,Map<String, Object> codeMap,Map<String,String> stringMap) {
        String msg = "";
        if ("1".equals(operate) || "3".equals(operate)) {
            StringBuilder builder = new StringBuilder();
            Boolean flag = mpMpriceDomainList.stream().anyMatch(mpriceDomain -> {
                checkPriceListParam(mpriceDomain, msg);
                if (StringUtils.isNotBlank(msg)) {
                    return true;
                }
                builder.append(mpriceDomain.getMpriceCode()+",");
                stringMap.put(mpriceDomain.getMpriceCode(),mpriceDomain.getMpricelistCode());
                return false;
            });
            if (flag) {
                this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.flag");
                return msg;
            }
            codeMap.put("mpriceCode", builder);
        }else if("2".equals(operate)) {
            checkPriceListParam(mpMpriceDomainList.get(0),msg);
            if (StringUtils.isNotBlank(msg)){
                return  msg;
            }
            MpMpricelistDomain mpMpricelistDomain = mpMpriceDomainList.get(0);
            codeMap.put("mpriceCode", mpMpricelistDomain.getMpriceCode());
            stringMap.put(mpMpricelistDomain.getMpriceCode(),mpMpricelistDomain.getMpricelistCode());
            // The new price is kept as text under "mpriceMprice" for makeMpData. getMpriceMprice
            // must not be null, since toString is called on it.
            stringMap.put("mpriceMprice",mpMpricelistDomain.getMpriceMprice().toString());
        }
        logger.info("stringMap=====1", stringMap);
        logger.info("mpriceCodes=====1", codeMap);
        return "";
    }

    /**
     * Checks, in order, channel code and name, a price above zero, start and end dates, the first
     * conf entry's type and value, and the first member entry's type and value; the first failure
     * is logged and checking stops. The first conf and member entries are read up front, so both
     * lists must be non-empty.
     */
    private void checkPriceParam(MpMpriceDomain mpMpriceDomain,String msg){
        MpMpriceConfDomain confDomain = mpMpriceDomain.getMpMpriceConfDomainList().get(0);
        MpMpriceMemDomain mpMpriceMemDomain = mpMpriceDomain.getMpMpriceMemDomainList().get(0);
        if (StringUtils.isBlank(mpMpriceDomain.getChannelCode()) || StringUtils.isBlank(mpMpriceDomain.getChannelName())) {
            this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.channelCode", "channelCode:" + mpMpriceDomain.getChannelCode() + ",channelName" + mpMpriceDomain.getChannelName());
            msg = "渠道编码或渠道名称为空";
            return;
        }
        // compareTo(...) != 1 rejects zero and negative prices, since BigDecimal.compareTo returns
        // only -1, 0 or 1.
        if (EmptyUtil.isEmpty(mpMpriceDomain.getMpricePrice()) || mpMpriceDomain.getMpricePrice().compareTo(BigDecimal.ZERO) != 1) {
            this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.channelCode", "channelCode:" + mpMpriceDomain.getChannelCode() + ",channelName" + mpMpriceDomain.getChannelName());
            msg = "渠道价格错误";
            return;
        }
        if (EmptyUtil.isEmpty(mpMpriceDomain.getMpriceSydate()) || EmptyUtil.isEmpty(mpMpriceDomain.getMpriceEydate())) {
            this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.channelCode", "mpriceSydate:" + mpMpriceDomain.getMpriceSydate() + ",mpriceEydate" + mpMpriceDomain.getMpriceEydate());
            msg = "时间为空";
            return;
        }
        if (StringUtils.isBlank(confDomain.getMpriceConfType()) || StringUtils.isBlank(confDomain.getMpriceConfValue())) {
            this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.mpriceConfType", "mpriceConfType:" + confDomain.getMpriceConfType() + ",mpriceConfValue" + confDomain.getMpriceConfValue());
            msg = "商品为空";
            return;
        }
        if (StringUtils.isBlank(mpMpriceMemDomain.getMpriceMemType()) || StringUtils.isBlank(mpMpriceMemDomain.getMpriceMemValue())) {
            this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.mpriceConfType", "mpriceMemType:" + mpMpriceMemDomain.getMpriceMemType() + ",mpriceMemValue" + mpMpriceMemDomain.getMpriceMemValue());
            msg = "渠道或用户为空";
            return;
        }
    }

    /**
     * Same style for one price-list entry: price-list code, price type, operation type, then
     * channel code and name, stopping after logging the first blank one.
     */
    private void checkPriceListParam(MpMpricelistDomain mpMpricelistDomain,String msg){
        if (StringUtils.isBlank(mpMpricelistDomain.getMpricelistCode())) {
            this.logger.error("maihe.RsGoodsBaseService.checkPriceListParam.mpricelistCode", "mpricelistCode:" + mpMpricelistDomain.getMpricelistCode());
            msg = "价格编码为空";
            return;
        }
        if (StringUtils.isBlank(mpMpricelistDomain.getMpriceType())) {
            this.logger.error("maihe.RsGoodsBaseService.checkPriceListParam.mpriceType", "mpriceType:" + mpMpricelistDomain.getMpriceType());
            msg = "价格类型为空";
            return;
        }
        if (StringUtils.isBlank(mpMpricelistDomain.getMpricePro())) {
            this.logger.error("maihe.RsGoodsBaseService.checkPriceListParam.mpricePro", "mpricePro:" + mpMpricelistDomain.getMpricePro());
            msg = "操作类型为空";
            return;
        }
        if (StringUtils.isBlank(mpMpricelistDomain.getChannelCode()) || StringUtils.isBlank(mpMpricelistDomain.getChannelName())) {
            this.logger.error("maihe.RsGoodsBaseService.checkChannelPrice.channelCode", "channelCode:" + mpMpricelistDomain.getChannelCode() + ",channelName" + mpMpricelistDomain.getChannelName());
            msg = "渠道编码或渠道名称为空";
            return;
        }
    }

    /**
     * Handles an approval result for price lists. After checkExaminePrice passes, the fixed tenant
     * is added to the map and sendOAExaminePrice processes it; any result other than "success"
     * becomes a -1 bean carrying that result.
     */
    @Override
    public HtmlJsonReBean sendExaminePrice(Map<String, Object> map){
        logger.error("map=======", JsonUtil.buildNormalBinder().toJson(map));
        if (MapUtil.isEmpty(map)) {
            this.logger.error("maihe.RsGoodsBaseService.sendExaminePrice.map", "推送渠道价格数据为空");
            return new HtmlJsonReBean("-1", "参数为空");
        }
        String msg = checkExaminePrice(map);
        if (StringUtils.isNotBlank(msg)){
            return new HtmlJsonReBean("-1",msg);
        }
        map.put("tenantCode","796758877233610836");
        String code = this.sendOAExaminePrice(map);
        if (!"success".equals(code)) {
            this.logger.error("maihe.RsGoodsBaseService.sendExaminePrice.code", map);
            return new HtmlJsonReBean("-1", code);
        }
        return new HtmlJsonReBean();
    }


    /**
     * Returns a message for the first missing key, checked in the order robotId, oaDataState,
     * operate, data; returns "" when all are present.
     */
    private String checkExaminePrice(Map<String, Object> map){
        if (EmptyUtil.isEmpty(map.get("robotId"))) {
            this.logger.error("maihe.RsGoodsBaseService.checkExaminePrice.map.robotId", map);
            return "robotId is null";
        }
        if (EmptyUtil.isEmpty(map.get("oaDataState"))) {
            this.logger.error("maihe.RsGoodsBaseService.checkExaminePrice.map.dataState", map);
            return "dataState is null";
        }
        if (EmptyUtil.isEmpty(map.get("operate"))) {
            this.logger.error("maihe.RsGoodsBaseService.checkExaminePrice.map.operate", map);
            return "operate is null";
        }
        if (EmptyUtil.isEmpty(map.get("data"))) {
            this.logger.error("maihe.RsGoodsBaseService.checkExaminePrice.map.operate", map);
            return "data is null";
        }
        return "";
    }

    /**
     * 组装价格数据提交审批，提交成功后回写价格单
     */
    private String executePrice(List<MpMpriceDomain> mpMpriceDomainList,String operate,Map<String,String> stringMap){
        ApplyPriceRequest applyPriceRequest = new ApplyPriceRequest();
        // Request settings come from the "applyPrice" configuration entry of the fixed tenant.
        // Without default parameters the submission stops with "error".
        applyPriceRequest.init(getDdMap("796758877233610836", "applyPrice", "maihe"));
        if (StringUtils.isBlank(applyPriceRequest.getDefaultParameters())){
            this.logger.error("maihe.RsGoodsBaseService.executePrice.map.applyPrice", JsonUtil.buildNormalBinder().toJson(applyPriceRequest));
            return "error";
        }
        // The default parameters are JSON themselves and form the base of the query map, to which
        // workParam is added below.
        Map<String,Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(applyPriceRequest.getDefaultParameters(), String.class, Object.class);
        if (MapUtil.isEmpty(map)){
            this.logger.error("maihe.RsGoodsBaseService.executePrice.map.defaultParameters", applyPriceRequest.getDefaultParameters());
            return "error";
        }
        Map<String,Object> objectMap = new HashMap<>();
        // The price type of the first price is sent for the whole batch.
        String mpriceType = mpMpriceDomainList.get(0).getMpriceType();
        this.logger.error("operate===" + operate + "stringMap:" + stringMap);
        // makeMpData runs before the success branch below removes "mpriceMprice" from stringMap,
        // so operate "2" can still read the new price here.
        List<MpDataDomain> mpDataDomainList = makeMpData(mpMpriceDomainList, stringMap, operate);
        objectMap.put("data", JsonUtil.buildNonDefaultBinder().toJson(mpDataDomainList));
        objectMap.put("type", "1");
        objectMap.put("operate", operate);
        objectMap.put("mpriceType", mpriceType);
        // workParam is JSON holding data, type "1", operate and mpriceType, and data is itself a
        // JSON string of the rows, so the rows are JSON inside JSON inside the query parameters.
        map.put("workParam", JsonUtil.buildNonDefaultBinder().toJson(objectMap));
        applyPriceRequest.setQueryParameter(map);
        applyPriceRequest.setOutsideApiUrl("applyPrice");
        applyPriceRequest.setOrgTenantCode("796758877233610836");
        try {
            ApplyPriceResponse applyPriceResponse = this.esbfacade.execute(applyPriceRequest);
            // Success needs a non-null, successful response with non-empty data; that data is
            // written back as robotId on the price lists.
            if (applyPriceResponse != null && applyPriceResponse.getSuccess() && !EmptyUtil.isEmpty(applyPriceResponse.getData())) {
                this.logger.info("maihe.RsGoodsBaseService.executePrice.queryGoodsInfoResponse1", "成功");
                // Anonymous HashMap subclass filled in an initializer block. It removes
                // "mpriceMprice" from stringMap so only price-list codes remain, then joins them
                // with commas as data. Example: {P1=L1, mpriceMprice=9.9} gives data "L1".
                updateMpriceList(new HashMap<String, Object>() {
                    {
                        put("robotId", applyPriceResponse.getData());
                        put("tenantCode", "796758877233610836");
                        if (!EmptyUtil.isEmpty(stringMap.get("mpriceMprice"))) {
                            stringMap.remove("mpriceMprice");
                        }
                        put("data", String.join(",", stringMap.values()));
                        put("operate", operate);
                    }
                });
                return "success";
            }
            this.logger.error("maihe.RsGoodsBaseService.executePrice.queryGoodsInfoResponse2", JsonUtil.buildNormalBinder().toJson(applyPriceResponse));
            return "error";
        }catch (Exception e){
            this.logger.error("maihe.RsGoodsBaseService.executePrice.queryGoodsInfoResponse3", e);
            return "error";
        }
    }

    /**
     * Builds one approval row per price from the price and its first conf entry, with the
     * price-list code found in stringMap by price code. Price type "6" puts the price into
     * mpriceMprice and clears mpricePrice, and type "5" keeps it in mpricePrice. Other types get
     * neither field from the price.
     */
    private List<MpDataDomain> makeMpData(List<MpMpriceDomain> mpMpriceDomainList,Map<String,String> stringMap,String operate){
        List<MpDataDomain> mpDataDomains = new ArrayList<>();
        for (MpMpriceDomain mpriceDomain:mpMpriceDomainList){
            MpMpriceConfDomain mpMpriceConfDomain = mpriceDomain.getMpMpriceConfDomainList().get(0);
            MpDataDomain mpDataDomain = new MpDataDomain();
            mpDataDomain.setChannelName(mpriceDomain.getChannelName());
            mpDataDomain.setUserName(mpriceDomain.getUserName());
            mpDataDomain.setMpriceConfValue(mpMpriceConfDomain.getMpriceConfValue());
            mpDataDomain.setMpriceConfValue1(mpMpriceConfDomain.getMpriceConfValue1());
            mpDataDomain.setMpricelistCode(stringMap.get(mpriceDomain.getMpriceCode()));
            mpDataDomain.setMpriceConfValuen(mpMpriceConfDomain.getMpriceConfValuen());
            mpDataDomain.setMpricePricedef(mpriceDomain.getMpricePricedef());
            if ("6".equals(mpriceDomain.getMpriceType())){
                mpDataDomain.setMpriceMprice(mpriceDomain.getMpricePrice());
                mpDataDomain.setMpricePrice(null);
                // For operate "2" the row instead uses the new price that checkMpriceList stored
                // as text. The entry must exist, or the BigDecimal constructor gets null; e.g.
                // "12.50" gives 12.50.
                if ("2".equals(operate)){
                    mpDataDomain.setMpriceMprice(new BigDecimal(stringMap.get("mpriceMprice")));
                }
            }else if ("5".equals(mpriceDomain.getMpriceType())){
                mpDataDomain.setMpricePrice(mpriceDomain.getMpricePrice());
                if ("2".equals(operate)){
                    mpDataDomain.setMpricePrice(new BigDecimal(stringMap.get("mpriceMprice")));
                }
            }
            mpDataDomain.setMpriceConfValueno(mpMpriceConfDomain.getMpriceConfValueno());
            mpDataDomain.setMpriceOpcode3(mpriceDomain.getMpriceOpcode3());
            mpDataDomain.setMpriceOpcode4(mpriceDomain.getMpriceOpcode4());
            mpDataDomain.setMpriceOpcode5(mpriceDomain.getMpriceOpcode5());
            mpDataDomain.setMpriceOpcode6(mpriceDomain.getMpriceOpcode6());
            mpDataDomain.setMpriceOpcode7(mpriceDomain.getMpriceOpcode7());
            mpDataDomains.add(mpDataDomain);
        }
        return mpDataDomains;
    }

}
