package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.skshu.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Inbound goods sync for one external platform: each method turns a request map into a goods
 * domain, fills fixed platform fields, validates, then either creates the goods or updates the one
 * already stored. The result is always a string built by makeSuccessReturn or makeErrorReturn,
 * never an exception.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {


    @Override
    public String sendSaveGoods(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveGoods.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // Unlike sendSaveOneGoods, a blank tenantCode is rejected here. The tenant used below
        // comes from the request body, not from this parameter.
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.sendSaveGoods");
            return makeErrorReturn(null, "数据为空");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        // The member code and name on the goods come from the user resolved for the tenant in the
        // body; if no user is found, nothing is saved.
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsResourceGoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.umUserinfoDomainBean");
            return makeErrorReturn(null, "数据为误");
        }
        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();

        rsResourceGoodsDomain.setMemberCode(userinfoCode);
        rsResourceGoodsDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
        // The fixed category name is assigned before checkGoods, so validation sees it even when
        // the request sends none.
        rsResourceGoodsDomain.setPntreeName("三棵树默认");
        String msg = checkGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.msg" + msg);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "参数异常");
        }
        // Always true, because the category name was set just above; checkPntree therefore runs on
        // every request.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.checkPntree.msg" + msg);

                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品品类未维护全");
            }
        }
        rsResourceGoodsDomain.setGoodsClass("plat");

        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsPro("7");
        rsResourceGoodsDomain.setGoodsType("00");
        rsResourceGoodsDomain.setBrandName("三棵树");

        // The brand name is forced just above, so this branch always runs checkBrand as well.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {

                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "品牌未维护全");
            }
        }

        try {
            // A null result means no matching goods exists yet, so the create branch runs;
            // otherwise the existing record is merged and updated below.
            RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
            if (goodsDomain == null) {
                // A new record gets zero stock and zero price when the request omits them, so a
                // missing value is stored as 0 rather than null.
                if (rsResourceGoodsDomain.getGoodsNum() == null) {
                    rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                }
                if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                    rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                }

                // Creation always carries exactly one SKU, built from the goods fields themselves.
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                String code = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                // A blank code from the save counts as failure even when no exception was thrown.
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                }

                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }
            try {

                // Copies the non-null fields of the stored record onto the incoming domain, so a
                // stored value wins wherever both are set, and incoming values only fill fields
                // the stored record leaves empty.
                BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain!", e);
                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain!", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }

            // The stored record is flagged before saveOrUpdateSkuList runs. The SKU itself is
            // rebuilt from the merged incoming domain, not from goodsDomain.
            goodsDomain.setIsDel(true);
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
            saveOrUpdateSkuList(rsResourceGoodsDomain, goodsDomain, rsSkuDomain);
            return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.e", e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.e1", e1);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e1.getMessage());

        }
    }

    /**
     * Variant of sendSaveGoods for a different goods category and property code. It also resolves
     * spec data and up to two levels of backend classification before the same create-or-update
     * flow.
     */
    @Override
    public String sendSaveOneGoods(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // Only the map is checked here; tenantCode is never read in this method.
        if (MapUtil.isEmpty(resStream)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsResourceGoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.umUserinfoDomainBean");
            return makeErrorReturn(null, "数据为误");
        }
        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();

        rsResourceGoodsDomain.setMemberCode(userinfoCode);
        rsResourceGoodsDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());

        // Set before checkGoodsParam so validation and the category check both see the fixed
        // category name.
        rsResourceGoodsDomain.setPntreeName("一体板规格与特性");
        rsResourceGoodsDomain.setGoodsType("00");

        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsPro("5");

        rsResourceGoodsDomain.setGoodsClass("plat");

        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.msg" + msg);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "参数异常");
        }
        try{
            // Always entered, since the category name was set above, so makeSpec runs on every
            // request that passes validation.
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
                msg = checkPntree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg" + msg);

                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品品类未维护全");
                }
                try{
                    // A failure while building spec data is reported as a generic data error
                    // instead of reaching the outer handlers.
                    makeSpec(rsResourceGoodsDomain);
                }
                catch(Exception e){
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.Exception.e", e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(),"数据错误");
                }
            }



            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
                msg = checkBrand(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {

                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "品牌未维护全");
                }
            }
            //后台一级分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())) {

                // The first-level classification must resolve for the request's tenant. Its code
                // is stored in classtreeShopcode.
                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getOneClassifyCode(), rsResourceGoodsDomain.getTenantCode());
                if(null == classtreeDomain){
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTree.oneClassifyCode", rsResourceGoodsDomain.getOneClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getOneClassifyCode()+"后台一级分类未维护全");
                }
                rsResourceGoodsDomain.setClasstreeShopcode(classtreeDomain.getClasstreeCode());
            }
            //后台二级分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())) {
                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getTwoClassifyCode(), rsResourceGoodsDomain.getTenantCode());
                if(null == classtreeDomain){
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTree.twoClassifyCode", rsResourceGoodsDomain.getTwoClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getTwoClassifyCode()+"后台二级分类未维护全");
                }
                // The second-level classification's code, not its name, is stored in the shopname
                // field.
                rsResourceGoodsDomain.setClasstreeShopname(classtreeDomain.getClasstreeCode());
            }
            //后台分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
                msg = checkClassTree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {

                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "后台分类未维护全");
                }
                // Non-short-circuit & evaluates all four checks; the result is the same as &&,
                // because isNotBlank has no side effects. The prefix is added only when both names
                // and both codes are present. For example, levels "A" and "B" with leaf "C" give
                // "A/B/C".
                if(StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassify()) & StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())
                        & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassify()) & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())){
                    // Runs after checkClassTree, so validation sees the plain leaf name and only
                    // the stored name carries the path.
                    rsResourceGoodsDomain.setClasstreeName(rsResourceGoodsDomain.getOneClassify()+"/"+rsResourceGoodsDomain.getTwoClassify()+"/"+rsResourceGoodsDomain.getClasstreeName());
                }

            }





            // Lookup only after every classification field is settled, so the stored record is
            // matched against the final values; null means no existing goods and takes the create
            // branch.
            RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
            if (goodsDomain == null) {
                if (rsResourceGoodsDomain.getGoodsNum() == null) {
                    rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                }
                if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                    rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                }
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                String code = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }
            try {
                BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods", e);
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain!", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(),"数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }

            goodsDomain.setIsDel(true);

            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
            saveOrUpdateSkuList(rsResourceGoodsDomain, goodsDomain, rsSkuDomain);
            return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.e", e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.e1", e1);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e1.getMessage());

        }

    }

    /**
     * Queries the search service with the given parameters. It returns null on an empty map
     * instead of calling the service.
     */
    public ReturnBean getReturnBean(Map<String, Object> paramMap) {
        if (MapUtil.isEmpty(paramMap)) {
            logger.error("SKS.RsGoodsBaseService.getReturnBean.null");
            return null;
        }
        return (ReturnBean) getForObject("es.searchengine.find", ReturnBean.class, paramMap);
    }

}
