/*
 * Imports goods, SKUs, spec values, categories, brands and package-count records pushed from an
 * outside system into the resource platform. Each public send method validates its input and
 * resolves the incoming external codes (product type, brand, back-end category, shop category) to
 * platform codes. It then saves a new record or updates the one it finds, and answers through
 * makeSuccessReturn or makeErrorReturn. The longest path is sendSaveExGoodsSpu: it fills platform
 * defaults, builds spec values through makeSpec, makeRsSpecDomain and checkrsSpecOption, then
 * sends existing goods to saveOrUpdateSkuList and new goods to a combined goods-and-SKU save. The
 * checkMap overloads and the small converters are standalone helpers that return an empty string
 * when every required field is present.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.api.ExRsGoodsService;
import com.talvibex.laser.service.organize.domain.OrgDepartReDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpecOption;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.chint.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksColorinfoDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceExfactorypriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceProjectpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceAreacodeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceBomtypeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCategoryReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.organize.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.chint.supbase.OrgBaseService;
import com.talvibex.laser.service.ext.chint.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.channel.yz.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Extends RsGoodsBaseService, which supplies the logger and every query, save, update and
 * remote-invoke call used here; this class only orders those calls and maps their results to
 * response strings.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService{

    @Autowired
    private SksAtnServiceImpl sksAtnService;

    //以下信息暂时写死
    private static final String PNTREE_NAME = "正泰类型";
    private static final String PNTREE_ONENAME = "一体板规格与特性";


    @Autowired
    private OrgBaseService orgBaseService;

    /**
     * Older goods intake that works on an already-built domain object. It resolves each optional
     * reference only when its code or name is present. New goods are saved together with their SKU
     * list, and the answer carries the generated goods code. Existing goods are merged and
     * updated, and the method then returns the bare string "success" instead of a
     * makeSuccessReturn payload.
     */
    @Override
    public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {

        // A null request gets the bare string "error", not a makeErrorReturn payload, so callers
        // must handle both shapes.
        if (rsResourceGoodsDomain == null) {
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain");
            return "error";
        }

        // Any non-blank message from the shared parameter check stops processing before any lookup
        // or write is made.
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.msg");
            return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }

        // checkPntree writes the canonical product-type code and name back onto the goods, so
        // makeGoodsSpec then finds spec groups by the resolved code rather than the raw input.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())){
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)){
                logger.error("chint.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg");
                return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg",msg);
            }
            // makeGoodsSpec streams getRsSpecValueDomainList without a null check, so this branch
            // expects the request to carry a spec value list.
            makeGoodsSpec(rsResourceGoodsDomain);
        }

        // Brand, back-end category and shop category follow the same pattern: they are checked
        // only when a code or name was sent, and each check may overwrite that code and name with
        // the platform's values.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())){
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)){
                return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg",msg);
            }
        }

        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())){
            msg = checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)){
                return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg",msg);
            }
        }

        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopcode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())){
            msg = checkClassTreeShop(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)){
                return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExGoods.checkClassTreeShop.msg",msg);
            }
        }

        //检查商品是否已经存在
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        // checkResourceGoods found no match, so this is a create.
        if (goodsDomain == null){
            // Missing stock and price default to zero on this path, unlike sendSaveExGoodsSpu,
            // which defaults them to 999999.
            if (rsResourceGoodsDomain.getGoodsNum() == null){
                rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null){
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            // Non-null goods fields are copied onto every SKU so that each SKU carries the shared
            // goods data. A copy failure is only logged at debug level, and that SKU keeps
            // whatever it already had.
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                try {
                    BeanUtils.copyAllPropertysNotNull(sku,rsResourceGoodsDomain);
                } catch (Exception e1) {
                    logger.debug("chint.RsGoodsBaseService.sendSaveExGoods",e1);
                }
            });
            //连同sku信息一并保存
            String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
            // The answer carries the goods code that the combined save generated.
            return makeSuccessReturn(goodsCode);
        }else {
            try {
                // Non-null incoming fields overwrite the stored record, so a field the caller
                // leaves null keeps its stored value.
                BeanUtils.copyAllPropertysNotNull(goodsDomain,rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("chint.RsGoodsBaseService.sendSaveExGoods",e);
            }

            //更新商品信息
            goodsDomain.setIsDel(true);
            // The merged record is written back with isDel set to true, and the method falls
            // through to the bare "success" string.
            updateEsResourceGoodsDomain(goodsDomain);
        }

        // Reached only on the update path; the create path has already returned.
        return "success";
    }

    /**
     * 商品spu
     *
     * @param resStream
     * @return
     */
    @Override
    public String sendSaveExGoodsSpu(Map<String, Object> resStream){

        // Goods intake from a raw map. The map is normalized into a goods domain, platform
        // defaults are forced, references are resolved, and the request branches on whether the
        // goods already exist. Every answer is keyed by skuNo so the caller can match it to its
        // row. Nearly every failure, including the one at the first validation, is turned into an
        // error return rather than thrown.
        logger.info("chint.RsGoodsBaseService.sendSaveExGoodsSpu.map1",JsonUtil.buildNormalBinder().toJson(resStream) );

        // An empty or null map is rejected before any conversion takes place.
        if (MapUtil.isEmpty(resStream)) {
            logger.error("chint.RsGoodsBaseService.sendSaveExGoodsSpu.rsResourceGoodsDomain");
            return makeErrorReturn(null,"数据为空");
        }

        // The map goes through a JSON round trip into the typed domain. The non-empty binder is
        // used on the way in, while the normal binder builds the JSON string.
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNonEmptyBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null,"数据为空");
        }
        // A blank SKU name or goods name is replaced with "-" and processing continues. The error
        // is logged, but the request is not rejected.
        if (rsResourceGoodsDomain.getSkuName()==null|| StringUtils.isBlank(rsResourceGoodsDomain.getSkuName().trim())){
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.getSkuName()", "商品sku名称为空");
            rsResourceGoodsDomain.setSkuName("-");
        }
        if (rsResourceGoodsDomain.getGoodsName()==null|| StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName().trim())){
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain.getGoodsName()", "商品名称为空");
            rsResourceGoodsDomain.setGoodsName("-");
        }
        //默认租户  设置平台
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsResourceGoodsDomain.getTenantCode());
        // With the getPlatCode shown below, the bean is never null. This check only matters if
        // that method changes.
        if (null==umUserinfoDomainBean) {
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.umUserinfoDomainBean");
            return makeErrorReturn(null,"数据为误");
        }

        // This single platform user code is written into all four member code fields below, so
        // every imported goods record belongs to the same platform member.
        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();

        // The product-type name is forced to PNTREE_NAME. Because that name is non-blank, the
        // product-type branch below always runs for this method, and the lookup goes by the
        // incoming code or this fixed name.
        rsResourceGoodsDomain.setPntreeName(PNTREE_NAME);//设置类型
        rsResourceGoodsDomain.setMemberCode(userinfoCode);
        rsResourceGoodsDomain.setMemberCname(umUserinfoDomainBean.getUserinfoCompname());

        rsResourceGoodsDomain.setMemberCcode(userinfoCode);
        rsResourceGoodsDomain.setMemberMname(umUserinfoDomainBean.getUserinfoCompname());
        rsResourceGoodsDomain.setMemberMcode(userinfoCode);
        // Goods class and channel are both fixed to "plat". checkResourceGoods filters by this
        // goods class, and saveOrUpdateSkuList queries SKUs on the "plat" channel.
        rsResourceGoodsDomain.setGoodsClass("plat");
        rsResourceGoodsDomain.setChannelCode("plat");
        rsResourceGoodsDomain.setGoodsOrigin("0");

        // Goods property "0" is applied only when the caller sent a blank value.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())){
            //default 自产
            rsResourceGoodsDomain.setGoodsPro("0");
        }
        // Goods type "00" and the delete flag are set the same way for every import, whatever the
        // payload carries.
        rsResourceGoodsDomain.setGoodsType("00");
        rsResourceGoodsDomain.setDel(true);
        rsResourceGoodsDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());

        // A missing dataOpbillstate becomes 0. A value of 1 later selects
        // saveNewEsResourceGoodsDomain for new goods, and in saveOrUpdateSkuList it triggers
        // shelving after the SKU insert.
        if (null == rsResourceGoodsDomain.getDataOpbillstate()){
            rsResourceGoodsDomain.setDataOpbillstate(0);
        }

        // Validation runs after the defaults, so the "-" names and fixed codes set above count as
        // present.
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.msg:"+msg,"rsResourceGoodsDomain="+ JSON.toJSONString(rsResourceGoodsDomain));
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "参数异常"+msg);
        }

        // Everything below is wrapped once more: an ApiException answers with its error message,
        // and any other exception answers with its message text, both keyed by skuNo.
        try {
            //商品品类：材料号传pntCode 所属域传pntName
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())){
                // Material number and domain arrive in pntreeCode and pntreeName. A failed lookup
                // gives a fixed error instead of the check's own message.
                msg = checkPntree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)){
                    logger.error("chint.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg"+msg);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品品类未维护全");
                }
                // Spec building may call remote services many times; any exception from it becomes
                // the error "数据错误" for this SKU.
                try {
                    //类型规格
                    makeSpec(rsResourceGoodsDomain);
                }catch (Exception e){
                    logger.error("chint.RsGoodsBaseService.sendSaveExGoods.makeSpec.Exception",e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据错误");
                }
            }else {
                // default
                rsResourceGoodsDomain.setPntreeCode(null);
                // No product type was given, so both fields are cleared to keep stray blanks out
                // of the save.
                rsResourceGoodsDomain.setPntreeName(null);
            }

            //品牌
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
                // On a failed brand lookup the caller gets a fixed message, and the detail is
                // logged inside checkBrand.
                msg = checkBrand(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "品牌未维护全");
                }
            }else {
                // No brand was given, so both brand fields are nulled, in the same way as the
                // product type.
                rsResourceGoodsDomain.setBrandCode(null);
                rsResourceGoodsDomain.setBrandName(null);
            }

            //一级分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())){
                //check oneclassCode
                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getOneClassifyCode(),rsResourceGoodsDomain.getTenantCode(),null);
                // The first-level code is looked up as a back-end category. Its platform code and
                // name become the shop category, and a miss aborts the request with that code in
                // the message.
                if (null == classtreeDomain) {
                    logger.error("chint.RsGoodsBaseService.sendSaveExGoods.checkClassTree.oneClassifyCode", rsResourceGoodsDomain.getOneClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getOneClassifyCode()+"后台一级分类未维护全");
                }
                //shop
                rsResourceGoodsDomain.setClasstreeShopcode(classtreeDomain.getClasstreeCode());
                // The resolved first-level category fills the shop category for now; a
                // second-level code below can replace it.
                rsResourceGoodsDomain.setClasstreeShopname(classtreeDomain.getClasstreeName());
            }else {
                //未传分类时清空前台分类
                rsResourceGoodsDomain.setClasstreeShopname(null);
                // With no first-level code, the shop category is cleared before the second-level
                // step runs.
                rsResourceGoodsDomain.setClasstreeShopcode(null);
            }

            //二级分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())){
                //check twoclassCode
                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getTwoClassifyCode(),rsResourceGoodsDomain.getTenantCode(),null);
                // Second-level resolution takes priority. For example, with one=A and two=B the
                // shop category ends up as B's values; with one=A and two blank it stays A's; with
                // both blank it is cleared.
                if (null == classtreeDomain) {
                    logger.error("chint.RsGoodsBaseService.sendSaveExGoods.checkClassTree.twoClassifyCode", rsResourceGoodsDomain.getTwoClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getTwoClassifyCode()+"后台二级分类未维护全");
                }
                //shop
                rsResourceGoodsDomain.setClasstreeShopcode(classtreeDomain.getClasstreeCode());
                // These values overwrite whatever the first-level step stored.
                rsResourceGoodsDomain.setClasstreeShopname(classtreeDomain.getClasstreeName());
            }else if (StringUtils.isBlank(rsResourceGoodsDomain.getOneClassifyCode())) {
                //未传分类时清空前台分类
                rsResourceGoodsDomain.setClasstreeShopname(null);
                // The clearing runs only when both levels are blank, so a resolved first-level
                // value survives a blank second level.
                rsResourceGoodsDomain.setClasstreeShopcode(null);
            }

            //后台分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
                // An explicit back-end category is validated and replaced with the platform code
                // and name from the first matching row.
                msg = checkClassTree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "后台分类未维护全");
                }
                //update classtree_name 设置 分类名
                if (StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassify()) & StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())
                        & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassify()) & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())){
                    // Builds a path-style name when all four classify fields are present, e.g.
                    // oneClassify "X", twoClassify "Y" and resolved name "Z" give "X/Y/Z". The
                    // single ampersand means all four checks are evaluated even after one fails.
                    rsResourceGoodsDomain.setClasstreeName(rsResourceGoodsDomain.getOneClassify()+"/"+rsResourceGoodsDomain.getTwoClassify()+"/"+rsResourceGoodsDomain.getClasstreeName());
                }
            } else {
                //如果后台分类没有值直接按照shop 取值
                if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopcode())){
                    // Without an explicit back-end category, the shop category resolved from the
                    // classify codes doubles as the back-end category.
                    rsResourceGoodsDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeShopname());
                    rsResourceGoodsDomain.setClasstreeCode(rsResourceGoodsDomain.getClasstreeShopcode());
                }else {
                    // Neither source gave a category, so both back-end fields are nulled.
                    rsResourceGoodsDomain.setClasstreeName(null);
                    rsResourceGoodsDomain.setClasstreeCode(null);
                }

            }

            //前台分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopcode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())) {
                // Runs whenever a shop code or name is now present, including values filled in
                // from the classify codes, so those are validated against the shop category table
                // too.
                msg = checkClassTreeShop(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "前台分类未维护全");
                }
            }

            //检查商品是否已经存在
            RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
            // The goods already exist: merge and then save or update only the single SKU; the
            // goods record itself is not re-saved on this path.
            if (goodsDomain != null) {
                // Any failure in the merge or SKU step, including the ApiExceptions thrown by
                // saveOrUpdateSkuList, becomes an error naming the skuNo.
                try {
                    //商品原信息更新
                    BeanUtils.copyAllPropertysNotNull(goodsDomain,rsResourceGoodsDomain);
                    //更新商品信息
                    goodsDomain.setIsDel(true);

                    // The SKU is built from the merged incoming goods, then tied to the stored
                    // goods code when that code is non-blank.
                    RsSkuDomain rsSkuDomain = new RsSkuDomain();
                    makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
                    if (StringUtils.isNotBlank(goodsDomain.getGoodsCode())) {
                        rsSkuDomain.setGoodsCode(goodsDomain.getGoodsCode());
                    }
                    //保存sku信息
                    saveOrUpdateSkuList(rsResourceGoodsDomain, goodsDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error("chint.RsGoodsBaseService.sendSaveExGoodsSpu", e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据"+rsResourceGoodsDomain.getSkuNo()+"添加异常");
                }
                // The success payload on the update path is the skuNo, the same key the create
                // path uses.
                return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
            }

            //默认库存和价格
            if (rsResourceGoodsDomain.getGoodsNum() == null) {
                // New goods without stock or price get 999999 for both, not zero as in
                // sendSaveExGoods.
                rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999999"));
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                rsResourceGoodsDomain.setPricesetNprice(new BigDecimal("999999"));
            }

            // This intake always produces exactly one SKU per goods request, built from the goods
            // fields by makeSkuDomain.
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);


            List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
            // add to sku-list
            rsSkuDomainList.add(rsSkuDomain);
            // The one-element list replaces any SKU list that came in the payload, so the save
            // receives only this SKU.
            rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
            //连同sku信息一并保存
            try {
                //新数据
                if (null!= rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate()==1){
                    // dataOpbillstate 1 marks new data and routes to saveNewEsResourceGoodsDomain;
                    // any other value, including the default 0, takes the regular combined save.
                    saveNewEsResourceGoodsDomain(rsResourceGoodsDomain);
                    return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                }else {
                    saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                    return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                }

            } catch (Exception e) {
                // The whole goods domain is logged as JSON next to the exception so the failed row
                // can be rebuilt.
                logger.error("chint.RsGoodsBaseService.sendSaveExGoodsSpu.rsResourceGoodsDomain.Exception",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain),e  );
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据"+rsResourceGoodsDomain.getSkuNo()+"添加异常");
            }
        }catch (ApiException e) {
            // ApiException carries its own error text, which is passed straight to the caller.
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.e",e);
            String errstr = e.getErrMsg();
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(),errstr);
        }catch (Exception e){
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.e1",e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(),e.getMessage());
        }

    }

    /**
     * Fills an SKU from goods-level data. First it copies all non-null goods properties, then it
     * sets name, tenant, goodsNo, skuNo and skuEocode explicitly, so those five take the goods'
     * values even when they are null.
     */
    private void makeSkuDomain(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        // 将spu 对应 值 保存给sku
        if (null== rsResourceGoodsDomain ||null== rsSkuDomain ){
            // A null argument makes this a silent no-op, and the SKU is left unchanged.
            logger.debug("chint.RsGoodsBaseService.makeSkuDomain","isnull");
            return;
        }
        // If the bulk copy throws, the method returns before the five explicit sets, so the SKU
        // may lack its name and keys.
        try {
            BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.debug("chint.RsGoodsBaseService.makeSkuDomain",e);
            return;
        }
        //设置sku 名称
        rsSkuDomain.setSkuName(rsResourceGoodsDomain.getSkuName());
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
        rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
        rsSkuDomain.setSkuEocode(rsResourceGoodsDomain.getSkuEocode());
    }

    /**
     * Saves the SKU of an existing goods record. The SKU is found by skuEocode, tenant and the
     * "plat" channel. An existing SKU is merged and updated, and it is synced when its stored data
     * state was 2. A missing SKU is inserted and, when dataOpbillstate was 1, shelved. Failures
     * are rethrown as ApiException for sendSaveExGoodsSpu to turn into an error reply.
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain, RsSkuDomain skuDomain) throws Exception {
        Map<String, Object> skuMapStr = null;
        EditSkuDomain editSkuDomain = new EditSkuDomain();

        skuMapStr = new HashMap<String, Object>();
        skuMapStr.put("skuEocode", skuDomain.getSkuEocode());
        skuMapStr.put("tenantCode",skuDomain.getTenantCode());
        //按平台渠道查询
        skuMapStr.put("channelCode","plat");
        // querySkuPage yields one SKU or null; null selects the insert branch below.
        RsSkuReDomain rsSkuReDomain = querySkuPage(skuMapStr);

        RsSkuDomain rsSkuDomainNew = new RsSkuDomain();
        if (null != rsSkuReDomain) {
            //存在
            //保存规格信息
            if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
                // New spec values are collected first and then saved in one batch.
                List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("specValueBillno", goodsDomain.getGoodsCode());
                paramsMap.put("tenantCode", goodsDomain.getTenantCode());
                for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()){
                    //检查属性值是否存在，已存在的不再保存
                    paramsMap.put("specValueValue", rsSpecValueDomain.getSpecValueValue());
                    // The same params map is reused for every value: specValueValue is overwritten
                    // each time, and the page is fixed at the first single row.
                    paramsMap.put("startRow", 0);
                    paramsMap.put("rows", 1);
                    // checkSpecValue returns null for an empty result, so the null check and the
                    // empty-list check both mean "not stored yet".
                    QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                    // The key is goods code plus value text, not spec name. A value already stored
                    // for this goods is skipped, and so is a second value in the same request with
                    // identical text.
                    if (null!= rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){
                        continue;
                    }
                    // New values are bound to the stored goods code, tenant and SPU code before
                    // saving.
                    rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                    rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                    rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                    rsSpecValueDomainList.add(rsSpecValueDomain);
                }
                if (ListUtil.isNotEmpty(rsSpecValueDomainList)){
                    saveSpecValueList(rsSpecValueDomainList);
                }
            }
            //sku 更新
            Integer oldDataState = rsSkuReDomain.getDataState();
            // The stored data state is read before any copy, because the copies below could change
            // it.
            try {
                //编辑insert sku入参相同
                BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomain);
                // Order matters: the stored SKU is copied first and the incoming SKU second, so
                // non-null incoming fields win and null ones keep the stored values.
                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuReDomain);
                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, skuDomain);
                BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
                // skuEdit is set to false on the edit domain after both copies.
                editSkuDomain.setSkuEdit(false);
            } catch (Exception e) {
                logger.error("chint.RsGoodsBaseService.saveOrUpdateSkuList3", e);
                throw new ApiException("chint.RsGoodsBaseService.saveOrUpdateSkuList3", e);
            }
            Integer dataOpbillstate =rsSkuDomainNew.getDataOpbillstate() ;
            //设置默认值
            try {
                        // Every update resets dataOpbillstate and oldDataState to 0, except when
                        // the stored data state was 2.
                        rsSkuDomainNew.setDataOpbillstate(0);
                        rsSkuDomainNew.setOldDataState(0);
                    //原状态为2时
                    if (null != oldDataState && oldDataState==2 ){
                        // For a stored state of 2, the update sends dataOpbillstate 1 with
                        // oldDataState 2 instead of 0 and 0.
                        rsSkuDomainNew.setDataOpbillstate(1);
                        rsSkuDomainNew.setOldDataState(2);
                    }
                    //更新接口
                    updateRsSkuDomainNew(rsSkuDomainNew);

                //原状态为2时同步sku
                if (null != oldDataState && oldDataState==2 ){
                    // Only SKUs whose stored state was 2 are synced, and the pre-merge stored
                    // record is what gets sent.
                    sendUpdateSyncSku(rsSkuReDomain);
                }

            } catch (Exception e) {
                logger.error("chint.RsGoodsBaseService.saveOrUpdateSkuList3.update"+oldDataState,JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
                // Wrapping in ApiException keeps the cause; the caller reports it against the
                // skuNo.
                throw new ApiException("chint.RsGoodsBaseService.saveOrUpdateSkuList3.update", e);
            }

        } else {
            //不存在 在此分支下添加sku信息  保存规格数据
            Integer dataOpbillstate =skuDomain.getDataOpbillstate() ;
            // The original value is kept in dataOpbillstate before the SKU is reset to 0. That
            // local copy is what triggers shelving after the insert.
            if (null!= dataOpbillstate && dataOpbillstate==1){
                skuDomain.setDataOpbillstate(0);
            }
            // Same spec-value de-duplication as the update branch: stored or repeated value text
            // for this goods code is skipped.
            if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
                List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("specValueBillno", goodsDomain.getGoodsCode());
                paramsMap.put("tenantCode", goodsDomain.getTenantCode());
                for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()){
                    //检查属性值是否存在，已存在的不再保存
                    paramsMap.put("specValueValue", rsSpecValueDomain.getSpecValueValue());
                    paramsMap.put("startRow", 0);
                    paramsMap.put("rows", 1);
                    QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                    if (null!= rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){
                        continue;
                    }
                    rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                    rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                    rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                    rsSpecValueDomainList.add(rsSpecValueDomain);
                }
                if (ListUtil.isNotEmpty(rsSpecValueDomainList)){
                    saveSpecValueList(rsSpecValueDomainList);
                }
            }

            //保存sku
            try {
                // The new SKU is linked to the stored goods and SPU codes just before the insert.
                skuDomain.setGoodsCode(goodsDomain.getGoodsCode());
                skuDomain.setSpuCode(goodsDomain.getSpuCode());
                saveRsSkuDomain(skuDomain);
            } catch (Exception e) {
                logger.error("chint.RsGoodsBaseService.saveOrUpdateSkuList5。updateEsResourceGoodsDomain"+JsonUtil.buildNormalBinder().toJson(goodsDomain), e);
                throw new ApiException("chint.RsGoodsBaseService.saveOrUpdateSkuList5。updateEsResourceGoodsDomain", e);
            }

            //新增sku后提交上架
            if (null!= dataOpbillstate && dataOpbillstate==1){
                // Re-reads the SKU that was just inserted, without the channel filter, to get the
                // stored record that shelving needs.
                Map<String, Object> skuMap1 = new HashMap<>();
                skuMap1.put("skuEocode", skuDomain.getSkuEocode());
                skuMap1.put("tenantCode",skuDomain.getTenantCode());
                RsSkuReDomain rsSkuReDomain1 = querySkuPage(skuMap1);
                // A missing record after a successful insert is raised as an ApiException.
                if (null==rsSkuReDomain1){
                    logger.error("chint.RsGoodsBaseService.saveOrUpdateSkuList5.rsSkuReDomain",skuMap1);
                    throw new ApiException("chint.RsGoodsBaseService.saveOrUpdateSkuList55.rsSkuReDomain");
                }
                // Shelving happens only when the stored SKU reports dataOpbillstate 0, which the
                // reset above normally ensures. Any other state is logged and left unshelved.
                if (null!=rsSkuReDomain1 && rsSkuReDomain1.getDataOpbillstate()==0){
                    try {
                        sendUpdateShelveBatchSku(rsSkuReDomain1);
                    }catch (Exception e){
                        logger.error("chint.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku",JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
                        throw new ApiException("chint.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku",e);
                    }
                }else {
                    logger.error("chint.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku.dataOpbillstate.sku",JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
                }
            }
        }
    }

    /**
     * 为规格值设置规格组和规格编码，规格不存在时新增
     *
     * @param rsResourceGoodsDomain
     */
    private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // If the product type has no spec group, a group named "默认" is created and a spec is saved
        // for each value's spec name. Otherwise each value is matched to, or creates, a spec in
        // every group. With groups G1 then G2, a value ends with G2's spec and group codes,
        // because the later group overwrites the earlier.
        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode());
        if (ListUtil.isEmpty(list)) {
            //保存默认规格组
            String specGroupCode = saveRsSpecGroup("默认",rsResourceGoodsDomain.getTenantCode());
            // In the default-group case every value gets a newly saved spec code, with no lookup
            // for an existing spec of the same name.
            rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
                //保存规格名
                String specCode = saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                s.setSpecCode(specCode);
                s.setSpecGroupCode(specGroupCode);
                s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            });
        } else {
            list.stream().forEach(g -> {
                rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {

                    // Looks up a spec by group code and spec name; only the first match's code is
                    // used.
                    QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                    if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                        s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                    } else {
                        // A missing spec is created in this group, so with several groups the same
                        // name can be created once per group.
                        String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                        s.setSpecCode(specCode);
                    }

                    s.setSpecGroupCode(g.getSpecGroupCode());
                    s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                });
            });
        }

    }

    /**
     * Makes sure a spec group exists for the goods' product type, then hands the group code to
     * makeRsSpecDomain. A null goods domain is a no-op.
     */
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {

        if (null==rsResourceGoodsDomain){
            return ;
        }
        String tenantCode = rsResourceGoodsDomain.getTenantCode();
        //保存规格属性组
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode", tenantCode);

        // The filter is sent as JSON under the key "map", the same request shape the protected
        // query helpers below use.
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        // The group lookup is by product-type code and tenant; when several groups match, only the
        // first is used.
        SupQueryResult<RsSpecGroupDomain> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap,RsSpecGroupDomain.class);
        //不存在就需要新增规格分组
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            // No group was found, so a new one is created and named after the product-type name,
            // which sendSaveExGoodsSpu fixes to PNTREE_NAME.
            Map<String, Object> mapStr = new HashMap<>();
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            //规格组名编码
            String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            // A blank code from the save stops spec building: it is logged and returned, the goods
            // gets no spec values, and the caller still continues.
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error("chint.RsGoodsBaseService.makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return;
            }
            makeRsSpecDomain(rsResourceGoodsDomain, specGroupCode);
        }else{
            //规格组编码存在先保存规格名再保存规格属性
            RsSpecGroupDomain rsSpecGroup = supQueryResult.getList().get(0);
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            // The group already exists, so its code goes straight to spec and option processing.
            makeRsSpecDomain(rsResourceGoodsDomain,rsSpecGroup.getSpecGroupCode());
        }
    }

    /**
     * 查询或新增规格属性值，并把对应规格值追加到商品
     */
    public void checkrsSpecOption(RsResourceGoodsDomain rsResourceGoodsDomain, String specGroupCode, String specCode, String specOptionName, String tenantCode,String specName,String goodsClass) {
        // Finds or creates the option named specOptionName under specCode, turns it into a spec
        // value, and appends that value to the goods' spec value list. Any failure while saving or
        // copying the option returns early, so the goods gets no value for it.
        Map<String, Object> map2 = new HashMap<>();
        Map<String, Object> specOpMap = new HashMap<>();

        map2.put("specCode", specCode);
        map2.put("specOptionName", specOptionName);
        map2.put("tenantCode", tenantCode);
        specOpMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map2));
        List<RsSpecValueDomain> rsSpecValuenList = new ArrayList<>();
        RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();
        // Looked up by spec code, option name and tenant. A non-empty result counts as "exists",
        // and its first row is used.
        List<RsSpecOption> specOpList = this.getQueryResutl("rs.spec.querySpecOptionPage", specOpMap, RsSpecOption.class).getList();
        RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
        if (ListUtil.isEmpty(specOpList)) {
            //保存规格属性值
            rsSpecOptionDomain.setSpecGroupCode(specGroupCode);
            // A new option is keyed by group code, spec code, name and tenant, the same keys the
            // lookup uses.
            rsSpecOptionDomain.setSpecCode(specCode);
            rsSpecOptionDomain.setSpecOptionName(specOptionName);
            rsSpecOptionDomain.setTenantCode(tenantCode);

            Map<String, Object> map = new HashMap<>();
            map.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
            try {
                // The save is an internal invoke. A blank returned code or an exception is logged,
                // and the method returns without appending a value.
                String specOptionCode = this.internalInvoke("rs.spec.saveSpecOption", map);
                if (StringUtils.isBlank(specOptionCode)) {
                    logger.error("chint.RsGoodsBaseService.checkrsSpecOption.specOptionCode", "specCode:" + specCode + "," + "请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain));
                    return;
                }
            } catch (Exception e) {
                logger.error("chint.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败",",请求参数:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
                return;
            }
        }else{
            try {
                // For an existing option, all its stored properties are copied into the domain
                // used to build the value.
                BeanUtils.copyAllPropertys(rsSpecOptionDomain,specOpList.get(0));
            } catch (Exception e) {
                logger.error("chint.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败1",",请求参数:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
                return;
            }
        }

        //组装规格值
        try {
            // The value starts as a copy of the option and then gets the option name as its value
            // text, the spec name, value type "0", and the spec's goodsClass in specOptionNum.
            BeanUtils.copyAllPropertys(rsSpecValue, rsSpecOptionDomain);
            rsSpecValue.setSpecValueValue(specOptionName);
            rsSpecValue.setSpecName(specName);
            rsSpecValue.setSpecValueType("0");
            rsSpecValue.setSpecOptionNum(goodsClass);
            rsSpecValue.setTenantCode(tenantCode);
        } catch (Exception e) {
            logger.error("chint.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败2",",请求参数:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
            e.printStackTrace();
        }
        // The value is appended even if the copy block above threw, so a partly filled value can
        // still be added.
        rsSpecValuenList.add(rsSpecValue);

        // An existing non-empty list is extended in place; a null or empty list is replaced with
        // the new one-element list.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
            rsResourceGoodsDomain.getRsSpecValueDomainList().addAll(rsSpecValuenList);
        } else {
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValuenList);
        }
    }

    /**
     * For each incoming spec, makes sure the spec exists in the given group and then turns each of
     * its options into a spec value through checkrsSpecOption. Options of three named specs also
     * fill display fields on the goods. A null goods or empty group code does nothing.
     */
    public void makeRsSpecDomain(RsResourceGoodsDomain rsResourceGoodsDomain, String specGroupCode) {

        if (null == rsResourceGoodsDomain || StringUtils.isEmpty(specGroupCode)) {
            logger.error("chint.RsGoodsBaseService.makeRsSpecDomain", "isnull");
            return;
        }

        //保存规格名 规格组名
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecDomainList())) {
            // Each spec is first bound to the shared group, so the lookup and any save use that
            // group.
            for (RsSpecDomain rsSpecDomain : rsResourceGoodsDomain.getRsSpecDomainList()) {
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                String specCode = null;
                // An existing spec is matched by group code and spec name, and its stored code is
                // written onto the incoming spec.
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(rsSpecDomain.getSpecGroupCode(), rsSpecDomain.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                    rsSpecDomain.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());

                    // Existing-spec branch: the option handling below is the same as in the
                    // new-spec branch, except that it passes the stored code from rsSpecDomain.
                    if (ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())) {
                        //规格属性值
                        for (RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()) {

                            // Null options are skipped, and a blank option name is replaced with
                            // "-" so that an option and value are still recorded.
                            if (null == rsSpecOptionDomain) {
                                continue;
                            }
                            if (StringUtils.isEmpty(rsSpecOptionDomain.getSpecOptionName())) {
                                logger.error("chint.RsGoodsBaseService.makeRsSpecDomain.checkGoods.saveSpecOption", "specOptionName:" + rsSpecOptionDomain.getSpecOptionName() + ",商品编码:" + rsResourceGoodsDomain.getSkuEocode() );
                                rsSpecOptionDomain.setSpecOptionName("-");
                            }
                            //型号
                            if ("型号".equals(rsSpecDomain.getSpecName())){
                                // When a spec has several options, the last one processed wins:
                                // for "型号" it sets goodsShowno, for "电压等级" skuShowno, and for "芯数"
                                // goodsUnitstr.
                                rsResourceGoodsDomain.setGoodsShowno(rsSpecOptionDomain.getSpecOptionName());
                            }
                            //电压等级
                            if ("电压等级".equals(rsSpecDomain.getSpecName())){
                                rsResourceGoodsDomain.setSkuShowno(rsSpecOptionDomain.getSpecOptionName());
                            }
                            //芯数
                            if ("芯数".equals(rsSpecDomain.getSpecName())){
                                rsResourceGoodsDomain.setGoodsUnitstr(rsSpecOptionDomain.getSpecOptionName());
                            }
                            // Creates or reuses the option and appends its spec value to the
                            // goods.
                            checkrsSpecOption(rsResourceGoodsDomain, rsSpecDomain.getSpecGroupCode(), rsSpecDomain.getSpecCode(), rsSpecOptionDomain.getSpecOptionName(), rsResourceGoodsDomain.getTenantCode(), rsSpecDomain.getSpecName(),rsSpecDomain.getGoodsClass());
                        }
                    }
                    // Skips the save path below, since this spec already exists.
                    continue;
                }else {
                    //保存规格名
                    specCode = saveRsSpec(rsSpecDomain.getSpecGroupCode(), rsSpecDomain.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                    // A blank code from saving a new spec ends the whole method, so specs later in
                    // the list are not processed either.
                    if (StringUtils.isBlank(specCode)) {
                        logger.error("chint.RsGoodsBaseService.makeRsSpecDomain.checkGoods.saveSpec", "specCode:" + specCode + "," + "请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                        return;
                    }
                }

                // New-spec branch: options are processed with the locally saved code, because
                // rsSpecDomain's own specCode was not set here.
                if (ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())) {
                    //规格属性值
                    for (RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()) {

                        if (null == rsSpecOptionDomain) {
                            continue;
                        }
                        if (StringUtils.isEmpty(rsSpecOptionDomain.getSpecOptionName())) {
                            logger.error("chint.RsGoodsBaseService.makeRsSpecDomain.checkGoods.saveSpecOption", "specOptionName:" + rsSpecOptionDomain.getSpecOptionName() + ",商品编码:" + rsResourceGoodsDomain.getSkuEocode() );
                            rsSpecOptionDomain.setSpecOptionName("-");
                        }
                        //型号
                        if ("型号".equals(rsSpecDomain.getSpecName())){
                            rsResourceGoodsDomain.setGoodsShowno(rsSpecOptionDomain.getSpecOptionName());
                        }
                        //电压等级
                        if ("电压等级".equals(rsSpecDomain.getSpecName())){
                            rsResourceGoodsDomain.setSkuShowno(rsSpecOptionDomain.getSpecOptionName());
                        }
                        //芯数
                        if ("芯数".equals(rsSpecDomain.getSpecName())){
                            rsResourceGoodsDomain.setGoodsUnitstr(rsSpecOptionDomain.getSpecOptionName());
                        }
                        // Same value construction as the existing-spec branch, keyed by the
                        // freshly saved spec code.
                        checkrsSpecOption(rsResourceGoodsDomain, rsSpecDomain.getSpecGroupCode(), specCode, rsSpecOptionDomain.getSpecOptionName(), rsResourceGoodsDomain.getTenantCode(), rsSpecDomain.getSpecName(),rsSpecDomain.getGoodsClass());
                    }
                }
            }
        }
    }

    /**
     * 创建sku规格
     * @param rsSkuDomain
     */
    private void makeSkuSpec(RsSkuDomain rsSkuDomain) {
        // Gives each SKU spec a code from every spec group of the SKU's product type, reusing a
        // spec of the same name or creating one. With an empty group list, no spec is touched.
        List<RsSpecGroupDomain> list = getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode());
        list.stream().forEach(g -> {
            rsSkuDomain.getSpecList().stream().forEach(s -> {
                // As in makeGoodsSpec, a spec name is matched per group, and the last group in the
                // list decides the final codes.
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                    s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                } else {
                    String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
                    s.setSpecCode(specCode);
                }

                // Group and tenant are set after the code, so each spec ends up pointing at the
                // group its code came from.
                s.setSpecGroupCode(g.getSpecGroupCode());
                s.setTenantCode(rsSkuDomain.getTenantCode());
            });
        });

    }

    /**
     * Resolves the product type by code or name. On a match it replaces both fields with the
     * platform's values and returns "" (success); otherwise it returns a message, and callers
     * treat any non-blank text as failure.
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsPntreeDomain rsPntreeDomain = getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
        if (rsPntreeDomain != null) {
            rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
            rsResourceGoodsDomain.setPntreeName(rsPntreeDomain.getPntreeName());
            return "";
        } else {
            logger.error("chint.RsGoodsBaseService.checkPntree", "商品品类未维护全==" + rsResourceGoodsDomain.getPntreeCode()+"---"+rsResourceGoodsDomain.getPntreeName());
            return "商品品类未维护全！";
        }
    }

    /**
     * The lookup uses only the brand code, treated as the external code. With only a brand name,
     * no lookup is made and the error message comes back.
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsBrandDomain rsBrandDomain = null;
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        if (rsBrandDomain != null) {
            // The external code is replaced with the platform brand code, and the brand name is
            // taken from the stored record.
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
            rsResourceGoodsDomain.setBrandName(rsBrandDomain.getBrandName());
            return "";
        } else {
            logger.error("chint.RsGoodsBaseService.checkBrand", "品牌未维护全==" + rsResourceGoodsDomain.getBrandCode()+"---"+rsResourceGoodsDomain.getBrandName());
            return "品牌未维护全！";
        }
    }

    /**
     * Resolves the back-end category. The incoming code is sent as the external code
     * (classtreeEocode) and replaced with the platform code and name of the first matching row. An
     * empty string means success.
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
            map.put("classtreeEocode", rsResourceGoodsDomain.getClasstreeCode());
        }

        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        QueryResult<RsClasstreeDomain> queryResult = queryRsClasstreePage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
            rsResourceGoodsDomain.setClasstreeName(queryResult.getList().get(0).getClasstreeName());
            return "";
        } else {
            logger.error("chint.RsGoodsBaseService.checkClassTree", "后台分类未维护全==" + rsResourceGoodsDomain.getClasstreeCode()+"---"+rsResourceGoodsDomain.getClasstreeName());
            return "后台分类未维护全！";
        }
    }

    /**
     * Resolves the shop category, filtering by code and name when they are present, and writes
     * back the first row's code and name. An empty string means success.
     */
    private String checkClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopcode())) {
            map.put("goodsClassCode", rsResourceGoodsDomain.getClasstreeShopcode());
        }
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())) {
            map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
        }
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
            rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
            return "";
        } else {
            logger.error("chint.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全==" + rsResourceGoodsDomain.getClasstreeShopcode()+"---"+rsResourceGoodsDomain.getClasstreeShopname());
            return "前台分类未维护全！";
        }
    }

    /**
     * Finds stored goods by goodsNo if present, else by goodsEocode, within the goods class and
     * tenant. Only the first row is fetched, and a miss returns null.
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
        //优先按goodsNo查询，否则按goodsEocode
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())){
            // goodsNo takes priority, so a request carrying both keys is matched on goodsNo alone.
            paramsMap.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());
        }else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())){
            paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
        }
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        paramsMap.put("startRow", 0);
        paramsMap.put("rows", 1);
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        }

        return null;
    }

    /**
     * Checks an SKU request, requires its parent goods to exist, and builds a merged SKU: goods
     * fields first, then non-null SKU fields. It then assigns spec codes and defaults stock and
     * price to zero. A null request gets the bare string "error".
     */
    @Override
    public String sendSaveExSku(RsSkuDomain rsSkuDomain) {

        if (rsSkuDomain == null) {
            logger.error("chint.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
            return "error";
        }

        String msg = GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error("chint.RsGoodsBaseService.sendSaveExGoods.msg");
            return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExGoods.msg",msg);
        }

        //检查商品是否存在 不存在时 返回商品不存在
        RsResourceGoodsReDomain goodsDomain = checkResourceGoodsBySku(rsSkuDomain);
        // A missing parent goods record is an error, since this path never creates goods.
        if (goodsDomain == null){
            return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExSku.msg","商品不存在，不可保存sku信息");
        }else {
            RsSkuDomain skuDomain = new RsSkuDomain();
            try {
                // Goods values are copied first so that the SKU's own non-null fields override
                // them. A copy failure is only logged at debug level.
                BeanUtils.copyAllPropertysNotNull(skuDomain,goodsDomain);
                BeanUtils.copyAllPropertysNotNull(skuDomain,rsSkuDomain);
            } catch (Exception e) {
                logger.debug("chint.RsGoodsBaseService.receiveSaveResourceGoods",e);
            }

            //保存商品sku规格
            makeSkuSpec(skuDomain);
            // Stock and price come from the request, with null becoming zero, after the merge.
            skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum());
            skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice());

        }

        return "success";
    }

    /**
     * Finds goods by external code, goods class and tenant, with "children" set to "true". No
     * paging is sent; the first row is returned, or null.
     */
    private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
        paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
        paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
        paramsMap.put("children","true");
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            return rsResourceGoodsDomainQueryResult.getList().get(0);
        }

        return null;
    }

    /**
     * Turns an empty spec-value result into null, so callers need only one null check to know
     * nothing is stored.
     */
    private QueryResult<RsSpecValueReDomain> checkSpecValue(Map<String, Object> paramsMap) {
        QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = querySpecValuePage(paramsMap);
        if (rsSpecValueReDomainQueryResult != null && !ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())) {
            return rsSpecValueReDomainQueryResult;
        }
        return null;
    }

    /**
     * Category intake from a raw map. The channel is forced to "plat", the record is validated,
     * and the platform member code is assigned. A parent code other than "-1" must resolve to an
     * existing category, and the category is then saved or updated by its external code. The
     * success payload is the external code.
     */
    @Override
    public String sendSaveExClass(Map<String, Object> resStream) {
        logger.error("chint.RsGoodsBaseService.sendSaveExClass.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream)) {
            logger.error("chint.RsGoodsBaseService.sendSaveExClass.rsBrandDomainisnull");
            return makeErrorReturn(null,"数据为空");
        }

        // The map is converted through JSON into the category domain with the normal binder.
        RsClasstreeDomain rsClasstreeDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),RsClasstreeDomain.class);

        rsClasstreeDomain.setChannelCode("plat");
        // The channel is set before validation so that the parameter check sees "plat".
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error("chint.RsGoodsBaseService.sendSaveExClass.msg");
            return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(),msg);
        }

        //默认租户  设置平台
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsClasstreeDomain.getTenantCode());
        if (null==umUserinfoDomainBean) {
            logger.error("chint.RsGoodsBaseService.sendSaveExClass.umUserinfoDomainBean");
            return makeErrorReturn(null,"数据为误");
        }

        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();

        rsClasstreeDomain.setMemberCode(userinfoCode);
        //默认分类类型
        if (StringUtils.isEmpty(rsClasstreeDomain.getClasstreeType())){
            // A missing category type defaults to "0".
            rsClasstreeDomain.setClasstreeType("0");
        }
        //check parent code
        if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())){
            // Any parent other than "-1" is looked up by its external code and replaced with the
            // platform code; an unknown parent rejects the request.
            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(),rsClasstreeDomain.getTenantCode(),null);
            if (classtreeDomain==null){
                return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(),"上级分类不存在！");
            }
            rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
        }

        //检查分类是否存在
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(),rsClasstreeDomain.getTenantCode(),null);
        // An existing category is updated in place using its stored id. A new one is saved, and a
        // blank returned code is treated as a failure.
        try {
            if (classtreeDomain == null) {
                String code = saveRsClasstree(rsClasstreeDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsClasstreeDomain.getClasstreeEocode());
                } else {
                    logger.error("chint.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
                    return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), "数据" + rsClasstreeDomain.getClasstreeEocode() + "报存异常");
                }
            }else {
                //更新数据
                rsClasstreeDomain.setClasstreeId(classtreeDomain.getClasstreeId());
                // The update path echoes the stored record's external code as the success key.
                updateRsClasstree(rsClasstreeDomain);
                return makeSuccessReturn(classtreeDomain.getClasstreeEocode());
            }
        }catch (ApiException e) {
            logger.error("chint.RsGoodsBaseService.sendSaveExClass.e",e);
            String errstr = e.getErrMsg();
            return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(),errstr);
        }catch (Exception e){
            logger.error("chint.RsGoodsBaseService.sendSaveExBrand.e1",e);
            return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(),e.getMessage());
        }

    }

    /**
     * 分类（店铺分类）
     *
     * @param rsGoodsClassDomain
     * @return
     */
    @Override
    public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {

        // Shop category intake. A null request gets the bare string "error". The parent is
        // resolved the same way as in sendSaveExClass, with "-1" meaning no parent lookup.
        if (rsGoodsClassDomain == null) {
            logger.error("chint.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
            return "error";
        }

        String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error("chint.RsGoodsBaseService.sendSaveExGoodsClass.msg");
            return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExClass.msg",msg);
        }
        //check parent code
        if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())){
            // The parent is looked up by its external code and replaced with its platform code; a
            // miss rejects the request.
            RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(),rsGoodsClassDomain.getTenantCode());
            if (goodsClassDomain==null){
                return makeErrorReturn("chint.RsGoodsBaseService.sendSaveExClass.msg","上级分类不存在！");
            }
            rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
        }

        //检查分类是否存在
        RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(),rsGoodsClassDomain.getTenantCode());
        // A new shop category is saved and its generated code returned. An existing one is not
        // updated: its stored code is returned as-is.
        if (goodsClassDomain == null){
            String code = saveRsGoodsClass(rsGoodsClassDomain);
            return makeSuccessReturn(code);
        }else {
            return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
        }

    }

    /**
     * Brand intake from a raw map: convert, validate, assign the platform member code, then save a
     * new brand or update the stored one matched by external code.
     */
    @Override
    public String sendSaveExBrand(Map<String, Object> resStream) {
        logger.error("chint.RsGoodsBaseService.sendSaveExBrand.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream)) {
            logger.error("chint.RsGoodsBaseService.sendSaveExBrand.rsBrandDomainisnull");
            return makeErrorReturn(null,"数据为空");
        }

        RsBrandDomain rsBrandDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),RsBrandDomain.class);

        String msg = GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error("chint.RsGoodsBaseService.sendSaveExBrand.msg");
            return makeErrorReturn(rsBrandDomain.getBrandEocode(),msg);
        }

        //默认租户  设置平台
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsBrandDomain.getTenantCode());
        if (null==umUserinfoDomainBean) {
            logger.error("chint.RsGoodsBaseService.sendSaveExBrand.umUserinfoDomainBean");
            return makeErrorReturn(null,"数据为误");
        }

        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();

        rsBrandDomain.setMemberCode(userinfoCode);

        //保存品牌 check
        try {
            // The stored brand is matched by external code and tenant.
            RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(),rsBrandDomain.getTenantCode());
            if (brandDomain == null) {
                String code = saveRsBrand(rsBrandDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsBrandDomain.getBrandEocode());
                } else {
                    logger.error("chint.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
                    return makeErrorReturn(rsBrandDomain.getBrandEocode(), "数据" + rsBrandDomain.getBrandEocode() + "异常");
                }
            }else {
                //更新数据
                rsBrandDomain.setBrandId(brandDomain.getBrandId());
                // The update reuses the stored brand id. Success returns the platform brand code
                // here, but the external code on the create path.
                updateBrand(rsBrandDomain);
                return makeSuccessReturn(brandDomain.getBrandCode());
            }

        }catch (ApiException e) {
            logger.error("chint.RsGoodsBaseService.sendSaveExBrand.e",e);
            String errstr = e.getErrMsg();
            return makeErrorReturn(rsBrandDomain.getBrandEocode(),errstr);
        }catch (Exception e){
            logger.error("chint.RsGoodsBaseService.sendSaveExBrand.e1",e);
            return makeErrorReturn(rsBrandDomain.getBrandEocode(),e.getMessage());
        }
    }

    /**
     * Deletes a brand given its external code. Both arguments are required, the brand must exist,
     * and deletion uses its platform code and tenant.
     */
    @Override
    public String sendDeleteExBrand(String brandEocode, String tenantCode) {
        logger.error("chint.RsGoodsBaseService.sendDeleteExBrand.map", JsonUtil.buildNormalBinder().toJson(brandEocode));

        // A blank tenant or an empty code is rejected before any lookup.
        if (StringUtils.isEmpty(brandEocode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        RsBrandDomain rsBrandDomain = getBrandByEocode(brandEocode,tenantCode);

        if (null == rsBrandDomain){
            logger.error("chint.RsGoodsBaseService.sendDeleteExBrand.msg"+brandEocode);
            return makeErrorReturn(brandEocode,"品牌不存在");
        }

        try {
            // An ApiException reports its own message; any other failure reports its exception
            // message.
            sendDeleteBrand(rsBrandDomain.getBrandCode(), rsBrandDomain.getTenantCode());
            return makeSuccessReturn(brandEocode);
        }catch (ApiException e) {
            logger.error("chint.RsGoodsBaseService.sendDeleteExBrand.e", e);
            String errstr = e.getErrMsg();
            return makeErrorReturn(brandEocode, errstr);
        } catch (Exception e) {
            logger.error("chint.RsGoodsBaseService.sendDeleteExBrand.e1", e);
            return makeErrorReturn(brandEocode, e.getMessage());
        }
    }

    /**
     * Saves or updates a package-count record from a raw map. The incoming skuOneCode is treated
     * as an external key: it is moved into skuOneValueno and used to look up a stored record. The
     * platform code of that record, or null, then decides between update and insert in the
     * combined save.
     */
    @Override
    public String sendSaveOrUpdateSkuOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("chint.RsGoodsBaseService.sendSaveOrUpdateSkuOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        RsSkuOneDomain rsSkuOneDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),RsSkuOneDomain.class);

        // The RsSkuOneDomain overload requires skuNo, tenant, skuOneNum and skuOneCode. All its
        // missing-field messages are joined into one reply.
        String msg = checkMap(rsSkuOneDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error("chint.RsGoodsBaseService.sendSaveOrUpdateSkuOne.msg");
            return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(),msg);
        }

        //一体板箱包 check
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("skuOneValueno", rsSkuOneDomain.getSkuOneCode());
            map.put("tenantCode", rsSkuOneDomain.getTenantCode());
            // The external key moves into skuOneValueno before skuOneCode is cleared, so it is not
            // lost.
            rsSkuOneDomain.setSkuOneValueno(rsSkuOneDomain.getSkuOneCode());
            RsSkuOneDomain rsSkuOneDomain1 = querySkuOnePage(map);
            // Clearing the code first means a miss leaves it null, which marks the record as new
            // for the save.
            rsSkuOneDomain.setSkuOneCode(null);
            if (null != rsSkuOneDomain1){
                // On a hit, the stored platform code is restored so the save updates that record.
                // For example, external "A1" maps to stored code "P9", and the save targets "P9".
                rsSkuOneDomain.setSkuOneCode(rsSkuOneDomain1.getSkuOneCode());
            }
            //更新数据库
            saveOrUpdateSkuOneAndSkuOneList(rsSkuOneDomain);
            // The reply carries whatever skuOneCode holds after the save; error replies below also
            // use that field, not the external key.
            return makeSuccessReturn(rsSkuOneDomain.getSkuOneCode());

        }catch (ApiException e) {
            logger.error("chint.RsGoodsBaseService.sendSaveOrUpdateSkuOne.e", e);
            String errstr = e.getErrMsg();
            return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), errstr);
        } catch (Exception e) {
            logger.error("chint.RsGoodsBaseService.sendSaveOrUpdateSkuOne.e1", e);
            return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), e.getMessage());
        }
    }

    /**
     * Deletes a package-count record by its code and tenant. The stored record is looked up first,
     * and deletion goes by its id.
     */
    @Override
    public String sendDeleteSkuOne(String skuOneCode, String tenantCode) {
        logger.error("chint.RsGoodsBaseService.senddeleteSkuOne.map", JsonUtil.buildNormalBinder().toJson(skuOneCode));

        if (StringUtils.isEmpty(skuOneCode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        // A missing record is reported as an error rather than treated as already deleted.
        RsSkuOneReDomain skuOneByCode = getSkuOneByCode(skuOneCode,tenantCode);

        if (null == skuOneByCode){
            logger.error("chint.RsGoodsBaseService.senddeleteSkuOne.msg"+skuOneCode);
            return makeErrorReturn(skuOneCode,"箱包数不存在");
        }

        try {
            deleteSkuOne(skuOneByCode.getSkuOneId());
            return makeSuccessReturn(skuOneCode);
        }catch (ApiException e) {
            logger.error("chint.RsGoodsBaseService.senddeleteSkuOne.e", e);
            String errstr = e.getErrMsg();
            return makeErrorReturn(skuOneCode, errstr);
        } catch (Exception e) {
            logger.error("chint.RsGoodsBaseService.senddeleteSkuOne.e1", e);
            return makeErrorReturn(skuOneCode, e.getMessage());
        }
    }


    /**
     * Each protected query helper follows the same pattern: it serializes the filter map to JSON
     * under the key "map", sends it to a fixed api code, and returns the typed page. A null map
     * returns null without a call.
     */
    protected QueryResult<RsSkuDomain> queryRsSku(Map<String,Object> map) {
        if (null == map)
            return null;
        String apiCode = "rs.sku.querySkuPage";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsSkuDomain> commodityRuleDetailQueryResult = sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
        return commodityRuleDetailQueryResult;
    }

    /**
     * Queries goods pages through the same "map"-wrapped JSON request; convertGoodsNo uses it.
     */
    protected QueryResult<RsResourceGoodsDomain> queryResourceGoodsPage(Map<String,Object> map) {
        if (null == map)
            return null;
        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsResourceGoodsDomain> commodityRuleDetailQueryResult = sendReSupObject(apiCode, paramMap, RsResourceGoodsDomain.class);
        return commodityRuleDetailQueryResult;
    }

    /**
     * Queries departments the same way; convertdeptid uses it.
     */
    protected QueryResult<OrgDepartReDomain> queryDepartPage(Map<String,Object> map) {
        if (null == map)
            return null;
        String apiCode = "org.depart.queryDepartPage";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OrgDepartReDomain> commodityRuleDetailQueryResult = sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
        return commodityRuleDetailQueryResult;
    }

    /**
     * Queries SKUs through the "rs.sku.queryAppointSkuPage" api code, with the same request shape.
     */
    public QueryResult<RsSkuDomain> queryRsSkuPageStr(Map<String,Object> map) {
        if (null == map)
            return null;
        String apiCode = "rs.sku.queryAppointSkuPage";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsSkuDomain> commodityRuleDetailQueryResult = sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
        return commodityRuleDetailQueryResult;
    }

    /**
     * Maps an external department id to the platform department code, using the first row of a
     * department query filtered by tenant and departOcode.
     */
    private String convertdeptid(String tenantCode, String deptid) {

        //按外部部门ID查询部门编码
        Map map = new HashMap<String, String>();
        map.put("tenantCode", tenantCode);
        map.put("departOcode", deptid);
        QueryResult<OrgDepartReDomain> queryResult = queryDepartPage(map);
        // The first row is read directly, so the query must return at least one department.
        OrgDepartReDomain orgDepartReDomain = queryResult.getList().get(0);
        if (null!= orgDepartReDomain){
            return orgDepartReDomain.getDepartCode();
        }
        return null;
    }

    /**
     * Maps three fixed external identifiers to "0", "1" and "2"; any other value maps to "". The
     * argument must be non-null, since equals is called on it.
     */
    private String convertThrowtype(String throwtype) {
        if (throwtype.equals("8a8ad0a03c0a74da013c0aa3e8cd0139")){
            return "0";
        }else
        if (throwtype.equals("8a8ad0a03c0a74da013c0aa3e8cd0138")){
            return "1";
        }else
        if (throwtype.equals("8a8ad0455271d5ce01529112b40e0d88")){
            return "2";
        }else
        return "";
    }

    /**
     * Finds goods by SKU external code and tenant and returns the first row's goodsShowno. An
     * empty result is logged and gives null.
     */
    private String convertGoodsNo(String tenantCode,String prodid) {
        Map map = new HashMap<String, String>();
        map.put("tenantCode", tenantCode);
        map.put("skuEocode", prodid);
        QueryResult<RsResourceGoodsDomain> queryResult = queryResourceGoodsPage(map);
        // Unlike convertdeptid, an empty result is handled here, but the query result itself must
        // be non-null.
        if (ListUtil.isEmpty(queryResult.getList())){
            logger.error("chint.RsGoodsBaseService.convertGoodsNo.e1", map);
            return null;
        }

        RsResourceGoodsDomain rsResourceGoodsDomain = queryResult.getList().get(0);
        if (null!= rsResourceGoodsDomain){
            return rsResourceGoodsDomain.getGoodsShowno();
        }
        return null;
    }


    /**
     * 校验商品基本参数 spu check
     * @param rsResourceGoodsDomain
     * @return
     */
    public static String checkGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        // Checks in order and stops at the first failure: null, goods name, external code, tenant.
        // Only one message comes back, and "" means valid.
        if(null == rsResourceGoodsDomain){
            return "参数为空";
        }else if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())){
            return "商品名称不能为空";
        }else if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsEocode())){
            return "商品外系统编码不能为空";
        }else if(StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())){
            return "租户号不能为空";
        }
        return "";
    }


    /**
     * 色号信息 校验
     * @param sksColorinfoDomain
     * @return
     */
    private String checkMap(SksColorinfoDomain sksColorinfoDomain) {
        // This and most other checkMap overloads keep going after a failure and append each
        // message. For example, blank colorno and id give "组合色号编码为空! id为空! ". An empty string
        // means valid.
        if (null==sksColorinfoDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksColorinfoDomain.getColorno())){
            msg += "组合色号编码为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getId())){
            msg += "id为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getRequestid())){
            msg += "Requestid为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }

        return msg;
    }
    /**
     * 认证信息 校验
     * @param sksAtnDomain
     * @return
     */
    private String checkMap(SksAtnDomain sksAtnDomain) {
        // Only requestid and tenant are required for this record type.
        if (null==sksAtnDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksAtnDomain.getRequestid())){
            msg += "Requestid为空! ";
        }
        if (StringUtils.isBlank(sksAtnDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }

        return msg;
    }

    /**
     * 一体板规格编码  扩展信息 校验
     * @param rsSkuOneDomain
     * @return
     */
    private String checkMap(RsSkuOneDomain rsSkuOneDomain) {
        // skuNo and tenant must be non-blank.
        if (null==rsSkuOneDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsSkuOneDomain.getSkuNo())){
            msg += "skuNo为空! ";
        }
        if (StringUtils.isBlank(rsSkuOneDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }

        // skuOneNum and skuOneCode are only null-checked, so an empty skuOneCode string passes
        // here.
        if (null==rsSkuOneDomain.getSkuOneNum()){
            msg += "skuOneNum 为空! ";
        }

        if (null==rsSkuOneDomain.getSkuOneCode()){
            msg += "skuOneCode 为空! ";
        }
        return msg;
    }


    /**
     * bom产品类型 扩展信息 校验
     * @param sksSourceBomtypeReDomain
     * @return
     */
    private String checkMap(SksSourceBomtypeReDomain sksSourceBomtypeReDomain) {
        // Requires tenant, requestid and typeleve, and reports every missing one together.
        if (null==sksSourceBomtypeReDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getRequestid())){
            msg += "requestid为空! ";
        }
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getTypeleve())){
            msg += "typeleve为空! ";
        }
        return msg;
    }

    /**
     * 物料类别  扩展信息 校验
     * @param sksSourceCategoryReDomain
     * @return
     */
    private String checkMap(SksSourceCategoryReDomain sksSourceCategoryReDomain) {
        // Requires tenant, requestid, prodtype and deptid.
        if (null==sksSourceCategoryReDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getRequestid())){
            msg += "requestid为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getProdtype())){
            msg += "prodtype为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getDeptid())){
            msg += "deptid为空! ";
        }

        return msg;
    }


    /**
     * 地区代码 扩展信息 校验
     * @param sksSourceAreacodeReDomain
     * @return
     */
    private String checkMap(SksSourceAreacodeReDomain sksSourceAreacodeReDomain) {
        // Only tenant and requestid are required.
        if (null==sksSourceAreacodeReDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceAreacodeReDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceAreacodeReDomain.getRequestid())){
            msg += "requestid为空! ";
        }

        return msg;
    }


    /**
     * 公司sku分配表 校验
     * @param sksDisAllprodReDomain
     * @return
     */
    private String checkMap(SksDisAllprodReDomain sksDisAllprodReDomain) {
        // Requires six fields: tenant, request, customer, department, product type and province.
        // Each missing field adds its own message.
        if (null==sksDisAllprodReDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksDisAllprodReDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getRequestid())){
            msg += "requestid为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getCustid())){
            msg += "客户id为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getDeptid())){
            msg += "投放部门为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getProdtype())){
            msg += "产品类型为空! ";
        }

        if (StringUtils.isBlank(sksDisAllprodReDomain.getProvince())){
            msg += "省份为空! ";
        }
        return msg;
    }

    /**
     * 产品信息 校验
     * @param sksSourceProdDomain
     * @return
     */
    private String checkMap(SksSourceProdDomain sksSourceProdDomain) {
        // Requires requestid, tenant and prodid.
        if (null==sksSourceProdDomain){
            return "参数为空";
        }

        String msg = "";
        if (StringUtils.isBlank(sksSourceProdDomain.getRequestid())){
            msg += "requestid为空! ";
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getProdid())){
            msg += "prodid为空! ";
        }
        return msg;
    }

    /**
     * 新产品品类 扩展信息 校验
     * @param sksSourceNewtype
     * @return
     */
    public String checkMap(SksSourceNewtypeDomain sksSourceNewtype)
    {
        // Unlike most overloads, this one returns at the first missing field instead of joining
        // messages.
        if(null==sksSourceNewtype){
            return "参数为空";
        }else if(StringUtils.isBlank(sksSourceNewtype.getRequestid())){
            return "requestid值code不能为空";
        }else if(StringUtils.isBlank(sksSourceNewtype.getTenantCode())){
            return "tenantCode值不能为空";
        }

        return "";
    }

    /**
     * 注册公司 扩展信息 校验
     * @param sksSourceOrgunitDomain
     * @return
     */
    private String checkMap(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
        // Also first-failure style: null, then requestid, then tenant.
        if(null==sksSourceOrgunitDomain){
            return "参数为空";
        }else if(StringUtils.isBlank(sksSourceOrgunitDomain.getRequestid())){
            return "requestid值code不能为空";
        }else if(StringUtils.isBlank(sksSourceOrgunitDomain.getTenantCode())){
            return "tenantCode值不能为空";
        }
        return "";
    }

    /**
     * 部门价格基准 表  校验
     * @param sksRespriceDepartmentpriceDomain
     * @return
     */
    protected String checkMap(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) {
        // Requires tenant and requestid and reports both if both are missing.
        if (null==sksRespriceDepartmentpriceDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksRespriceDepartmentpriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksRespriceDepartmentpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        return msg;
    }

    /**
     * 出厂标准价格表  校验
     * @param sksRespriceExfactorypriceDomain
     * @return
     */
    protected String checkMap(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) {
        // Requires seven fields, including channeltype, state, version and oaRequestid, and
        // reports every missing one.
        if (null==sksRespriceExfactorypriceDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getChanneltype())){
            msg += "channeltype 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getProdid())){
            msg += "prodid 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getState())){
            msg += "state 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getVersion())){
            msg += "version 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceExfactorypriceDomain.getOaRequestid())){
            msg += "oaRequestid 为空! ";
        }
        return msg;
    }


    /**
     * 需求项目总表  校验
     * @param sksRespriceProjectpriceDomain
     * @return
     */
    protected String checkMap(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain) {
        // Requires tenant, requestid and prono.
        if (null==sksRespriceProjectpriceDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksRespriceProjectpriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksRespriceProjectpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceProjectpriceDomain.getProno())){
            msg += "prono 为空! ";
        }
        return msg;
    }

    /**
     * 特殊价格审批表  校验
     * @param sksRespriceSpecialpriceDomain
     * @return
     */
    protected String checkMap(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain) {
        // custrate is null-checked instead of blank-checked; the other seven fields must be
        // non-blank.
        if (null==sksRespriceSpecialpriceDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getTenantCode())){
            msg += "tenantCode 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getProdid())){
            msg += "prodid 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getCustid())){
            msg += "custid 为空! ";
        }
        if (sksRespriceSpecialpriceDomain.getCustrate()==null){
            msg += "custrate 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getState())){
            msg += "state 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getVersion())){
            msg += "version 为空! ";
        }
        if (StringUtils.isBlank(sksRespriceSpecialpriceDomain.getOaRequestid())){
            msg += "oaRequestid 为空! ";
        }
        return msg;
    }


    /**
     * 返回固定的平台用户信息，tenantCode 暂未使用
     * @param tenantCode
     * @return
     */
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {

        // Builds a new bean on every call with a fixed user code and company name, ignoring
        // tenantCode. Every intake method therefore assigns the same member code whatever the
        // tenant.
        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        umUserinfoDomainBean.setUserinfoCode("20000210463135");
        umUserinfoDomainBean.setUserinfoCompname("示例企业");


        return umUserinfoDomainBean;
    }


    /**
     * Returns the elements of listA that are not in listB. For example, A=[x,y,y,z] and B=[y] give
     * [x,z]. Duplicates collapse, and since HashSet is used the order is unspecified.
     */
    public static List<String> listrem(List<String> listA, List<String> listB) {

         // Both lists are copied into sets, so neither input list is modified.
         HashSet hs1 = new HashSet(listA);
         HashSet hs2 = new HashSet(listB);

         //取差集  ，直接还在hs1
        hs1.removeAll(hs2);

        // The result is a new ArrayList filled from the remaining set.
        List<String> listC = new ArrayList<>();
        listC.addAll(hs1);

        return listC;
    }

    /**
     * De-duplicates the given list in place and returns that same list. The order afterwards
     * follows HashSet iteration, not the original order.
     */
    public static List removeDuplicate(List<String> list){
        HashSet h = new HashSet(list);
        // The list is cleared and refilled, so it must be modifiable and callers holding it see
        // the change.
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * A standalone sample run: a non-null property copy between two SKUs, parsing a JSON string
     * array into a list, and serializing a goods relation record. No service method calls it.
     */
    public static void main1(String[] args ){

        RsSkuDomain rsSkuDomainNew = new RsSkuDomain();

        RsSkuDomain skuDomain = new RsSkuDomain();
        rsSkuDomainNew.setGoodsCode("123456");
        skuDomain.setGoodsCode("654321");
        try {
            // Copies the second SKU's non-null fields onto the first, then prints the first to
            // show which goodsCode survived.
            BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew,skuDomain);
        }catch (Exception e){
        }
        System.out.println(rsSkuDomainNew);
        String string = "[\"SMMC2-M1\", \"ZYJ901M\", \"SGS202-SY\", \"SMYT3-M1\", \"BFC300\", \"BWB400\", \"SMMC3-Z1\", \"GJ0594\", \"SMMCZ5-Z1\", \"GJ0598\", \"SNN600X\", \"TYM-MFJ-10-Z\", \"SMYXZ1-Z1\", \"SGS202-SD\", \"SNN600X-QD\", \"SMFZSZ1-M1\", \"SMYXZ6-Z1\", \"TYM-MFJ-07-Z\", \"SMGX1-Z1\", \"SMYK2-Z1\", \"SMFZZZ1-Z1\", \"ZGD6105（B405270B）\", \"SFS100X\", \"SMYX4-M1\", \"SGS203-QW\", \"SGS103-WH\", \"SMMCZ4-M1\", \"ZGI6101A\", \"GJ0482\", \"SMDP2-Z1\", \"SMFZSZ2-Z1\", \"SMYXZ5-M1\", \"GJ0481\", \"SGS202-TC\", \"SMF700\", \"SMYX5-Z1\", \"SGS201-WH\", \"SFS501X\", \"SMYK1-Z1\", \"ZGD101\", \"SNN615-FJ\", \"SGS202-QW\", \"BFC200\", \"SMYZZ1-M1\", \"SMDP1-Z1\", \"SMYXZ6-M1\", \"SGN702X-QW\", \"SMCMZ1-Z1\", \"SGN700X-GZ\", \"GJ0212\", \"SMGXZ1-Z1\", \"GJ0456\", \"ZGD6013\", \"SNN600X-SC\", \"SMYZS1-M1\", \"SMMC2-Z1\", \"SMYZS2-Z1\", \"SMMC1-M1\", \"SMDJ2-ZJ\", \"ZGN6205\", \"SK-MFJ23\", \"ZSG7401（SCMS009）\", \"SMYX5-M1\", \"SMYK3-Z1\", \"SMGX2-Z1\", \"SMYZS2-M1\", \"SK-MFJ20\", \"SMYT5-SD\", \"SMYXZ1-M1\", \"SGN702X-JX\", \"SK-306-02\", \"BFC500\", \"SK-306-01\", \"SNN615-DN\", \"GJ0396\", \"GJ0398\", \"SNN601\", \"SMYX6-Z1\", \"WB761K\", \"SK-MFJ15\", \"ZSG6405（MGX16048）\", \"SGS202-WH\", \"SMMC3-M1\", \"SGS910X-DN\", \"SMYX1-Z1\", \"SMYT2-M1\", \"SGW701\", \"SMCM2-M1\", \"SGS103-SC\", \"SGN700X-SZ\", \"SGS103-SD\", \"SMFZTZ1-Z1\", \"SGN702BX-ZJ\", \"SMMC4-Z1\", \"SMYKZ3-M1\", \"SGN700X-SC\", \"GJ0284\", \"SMFZT1-Z1\", \"SNN600X-TDX\", \"SMMCZ4-Z1\", \"SMCT1-Z1\", \"SMYK2-M1\", \"SMGX1-M1\", \"WB760K\", \"SMYXZ2-Z1\", \"TZ6120A（B800836G）\", \"SMYT3-Z1\", \"CX0249\", \"ZCS004\", \"ZCS005\", \"SMYT1-M1\", \"SMMCZ3-M1\", \"ZCS003\", \"TZ6408A\", \"ZCS001\", \"SGS810X-SC\", \"SB0985\", \"SMYT2-Z1\", \"TZ6101A\", \"GJ0250\", \"GJ0495\", \"WB763K\", \"SMYK1-M1\", \"GJ0497\", \"SB1032\", \"GJ0499\", \"ZGE6010C（Z18228L）\", \"TYM-MFJ-10\", \"TYM-MFJ-11\", \"ZGM6106A\", \"SMYXZ3-Z1\", \"TYM-MFJ-12\", \"ZGM6106C\", \"SMFZSZ1-Z1\", \"ZGE6000B（B25583EX）\", \"SFS401X\", \"SMYX6-M1\", \"SMYZZ1-Z1\", \"ZGM6118A\", \"SGS910X-SC\", \"ZSG6406（916）\", \"SGS203-SY\", \"SK-WP-03\", \"SK-WP-04\", \"SK-WP-01\", \"SMYTZ1-Z1\", \"SK-WP-02\", \"SNN601X-SC\", \"TYM-MFJ-07\", \"SGS203-SC\", \"TYM-MFJ-08\", \"TYM-MFJ-09\", \"WB762K\", \"SMYX7-Z1\", \"ZGE6000C（M62500N）\", \"TYM-MFJ-01\", \"TYM-MFJ-02\", \"TYM-MFJ-03\", \"TYM-MFJ-04\", \"TYM-MFJ-05\", \"TYM-MFJ-06\", \"SGS203-SD\", \"ZSG6111B（ASQ0151V）\", \"SMMCZ1-M1\", \"SMYK1-SD\", \"ZSG6407（904）\", \"SMCTZ1-M1\", \"SGS201-NG\", \"SMCM2-ZJ\", \"SFS301X\", \"SGS203-HB\", \"SMCMZ2-M1\", \"SGS102-SD\", \"SMFZTZ2-Z1\", \"ZGD6025D\", \"SMDP3-M1\", \"SMCM1-M1\", \"SMCTZ2-Z1\", \"CX0273\", \"SMCT2-Z1\", \"WB753K\", \"SMYKZ2-M1\", \"CX0272\", \"YXJ-MFJ-4\", \"WB765K\", \"SMGX2-M1\", \"CX0271\", \"SMYK3-M1\", \"CX0270\", \"YXJ-MFJ-2\", \"TYM-MDJ\", \"CX0277\", \"SMYT1-ZJ\", \"CX0275\", \"SMYX1-M1\", \"SMYX2-Z1\", \"YXJ-MFJ-9\", \"ZSG701（V703）\", \"YXJ-MFJ-7\", \"SGS102-SY\", \"SMFZTZ1-M1\", \"YXJ-MFJ-6\", \"SMYKZ3-Z1\", \"SGS910X-HY\", \"SMYT4-SD\", \"SMCT1-M1\", \"SMYXZ2-M1\", \"SMFZT1-M1\", \"CX0284\", \"WB764K\", \"SGS820X-FS\", \"CX0282\", \"SMCXB-M1\", \"KJYZ-GGJ-Z\", \"WB752K\", \"SMDPX2-M1\", \"CX0286\", \"SMFZT2-ZJ\", \"GJ0523\", \"GJ0522\", \"SMCM2-Z1\", \"SMYTZ2-Z1\", \"SMYX7-M1\", \"SK-MFJ02\", \"SMMC4-M1\", \"SK-MFJ03\", \"SGS910X-GX\", \"ZGI6120A\", \"GJ0180\", \"SNN602X-SC\", \"CX0251\", \"SMMCZ3-Z1\", \"CX0250\", \"SCA200\", \"SMYZT1-Z1\", \"GJ0178\", \"CX0255\", \"GJ0177\", \"CX0254\", \"GJ0179\", \"CX0252\", \"CX0259\", \"CX0258\", \"CX0016\", \"CX0257\", \"SMFZT3-ZJ\", \"CX0256\", \"ZGT6501B（B2252D）\", \"YXJ-MFJ-12\", \"SMCTZ2-M1\", \"YXJ-MFJ-11\", \"YXJ-MFJ-10\", \"SGS910X-FS\", \"SK-MFJ14\", \"SMMCZ2-M1\", \"SNN616-ZZ\", \"SMYX2-M1\", \"SGS103-QD\", \"SGS102-TC\", \"ZYM002M\", \"GJ0070\", \"SGS202-ZZ\", \"WB755K\", \"GJ0072\", \"SMMC5-Z1\", \"CX0261\", \"SMYTZ1-M1\", \"SMYXZ3-M1\", \"CX0266\", \"GJ0188\", \"SMYKZ1-M1\", \"CX0265\", \"CX0264\", \"CX0142\", \"CX0263\", \"SMYT3-SD\", \"SK-MFJ09\", \"SMCM1-ZJ\", \"SMYX3-Z1\", \"GJ0503\", \"CX0267\", \"SK-MFJ04\", \"SGS103-QW\", \"SMYKZ2-Z1\", \"SMYXZ4-Z1\", \"SK-MFJ06\", \"SGS820X-DN\", \"SMYT1-Z1\", \"SGS203-WH\", \"ZGI6106A\", \"SGS101-QW\", \"SMFZSZ2-M1\", \"ZGM118A\", \"SMCT2-M1\", \"SFS200X\", \"SGN700X-JS\", \"SMFZZZ1-M1\", \"XHX-MFJ-01-1\", \"SGN702X-SC\", \"SMMCZ5-M1\", \"BFC100\", \"WB758K\", \"SGN700X-ZJ\", \"SMYXZ4-M1\", \"SMDH1-SD\", \"SMGXZ2-M1\", \"SMYT2-SD\", \"SMMCZ1-Z1\", \"SGN700H-ZJ\", \"SMYXZ5-Z1\", \"SMCM1-Z1\", \"SMDP3-Z1\", \"ZGM6112B\", \"SFS201X\", \"YB0579\", \"SGS201-SY\", \"SMCMZ1-M1\", \"SMCTZ1-Z1\", \"SMDP2-M1\", \"SGS101-QD\", \"WB757K\", \"SGN700X-JX\", \"SGS102-NG\", \"GJ0560\", \"SMCMZ2-Z1\", \"TZ6106A\", \"SMF500\", \"SGS201-SD\", \"BFC800\", \"SGS203-ZZ\", \"SMDPX2-Z1\", \"SGS101-SY\", \"SMYX3-M1\", \"SFS101X\", \"SGF201X\", \"CX0290\", \"SMMC1-Z1\", \"SGN702BX-SC\", \"SMDP1-M1\", \"SGS103-NG\", \"SMYTZ2-M1\", \"ZGD6104A\", \"SMYX4-Z1\", \"SMYZS1-Z1\", \"SMYKZ1-Z1\", \"SMMC5-M1\", \"XC0738\", \"SMYZT1-M1\", \"SGS202-NG\", \"SGF200X\", \"SK-360QW-DA\", \"SGS201-QW\", \"SNN616-FJ\", \"SGS101-SD\", \"WB759K\", \"SGS101-SC\", \"SMF609\", \"FZ0183\", \"SGS910X-JS\", \"FZ0184\", \"SGN702X-DN\", \"SK-3180-04\", \"SK-3180-03\", \"SMGXZ1-M1\", \"SGS820X-HY\", \"SMMCZ2-Z1\", \"GJ0543\", \"SGS910X-ZZ\", \"SMMC6-ZJ\", \"SKJW-B7050\", \"SMFZTZ2-M1\", \"SGS201-QD\", \"SMGXZ2-Z1\", \"YB0355\", \"SNN601X-JS\", \"YB0594\"]";

        // The string literal is parsed with the normal binder into a List of String and printed.
        List<String> jsonToList = (List<String>) JsonUtil.buildNormalBinder().getJsonToList(string,String.class);
        System.out.println(jsonToList);

        // A relation record is filled with sample values and printed as JSON to show its
        // serialized form.
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();

        rsGoodsRelDomain.setTenantCode("606480622092365916");
        rsGoodsRelDomain.setGoodsRelCode("111111");
        rsGoodsRelDomain.setGoodsSkuCode("BWB400P");
        rsGoodsRelDomain.setSkuNo("111111222");
        rsGoodsRelDomain.setGoodsRelRat(new BigDecimal("2"));
        rsGoodsRelDomain.setGoodsRelType("2");

        System.out.println(JsonUtil.buildNormalBinder().toJson(rsGoodsRelDomain));

    }

}
