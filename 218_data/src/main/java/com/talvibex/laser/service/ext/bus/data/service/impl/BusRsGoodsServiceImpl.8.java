package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.dd.DdFalgSetting;
import com.talvibex.laser.service.ext.bus.data.domain.dd.DdFalgSettingDomain;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoods;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoodsScopelist;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecOptionDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.ResourceGoodsU9;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service that turns U9 resource-goods rows into RsResourceGoodsDomain objects and reads or writes
 * dd flag settings and dis goods data through the internal router.
 */
public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);

    private RsResourceGoodsDomain buildrResourceGoodsDomain(ResourceGoodsU9 item) {
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setDisDgoodsScopelistDomains(new ArrayList<>());
        rsResourceGoodsDomain.setTenantCode(ComConstants.tenantCode);
        // The goods order weight is set only when the source text is non-blank. A non-numeric
        // value makes new BigDecimal throw NumberFormatException, which propagates out of this
        // builder.
        if (StringUtils.isNotBlank(item.getPrv1Name())) {
            rsResourceGoodsDomain.setGoodsOrdweight(new BigDecimal(item.getPrv1Name()));
        }

        // The same Prv10 code fills both the external code and the goods number, so
        // checkGoodsParam's goods-number check fails whenever Prv10Code is blank.
        rsResourceGoodsDomain.setGoodsEocode(item.getPrv10Code());
        rsResourceGoodsDomain.setGoodsNo(item.getPrv10Code());
        rsResourceGoodsDomain.setGoodsName(item.getPrv10Name());
        rsResourceGoodsDomain.setBrandCode(item.getPrv8Code());
        rsResourceGoodsDomain.setBrandName(item.getPrv8Name());
        rsResourceGoodsDomain.setGoodsMaterial(item.getPrv9Name());
        rsResourceGoodsDomain.setPntreeCode(item.getFirstCategoryCode());
        rsResourceGoodsDomain.setPntreeName(item.getFirstCategoryName());
        rsResourceGoodsDomain.setClasstreeCode(item.getPrv18Code());
        rsResourceGoodsDomain.setClasstreeName(item.getPrv18Name());
        // walk up the class tree: parent gives classification level 2, grandparent level 1
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(item.getPrv18Code(), ComConstants.tenantCode, ComConstants.channelCode, "0");
        if (classtreeDomain != null) {
            classtreeDomain = getRsClasstreeByCode(classtreeDomain.getClasstreeParentcode(), ComConstants.tenantCode, ComConstants.channelCode, "0");
            if (classtreeDomain != null) {
                rsResourceGoodsDomain.setClassificationCode2(classtreeDomain.getClasstreeCode());
                rsResourceGoodsDomain.setClassificationName2(classtreeDomain.getClasstreeName());
                classtreeDomain = getRsClasstreeByCode(classtreeDomain.getClasstreeParentcode(), ComConstants.tenantCode, ComConstants.channelCode, "0");
                if (classtreeDomain != null) {
                    rsResourceGoodsDomain.setClassificationCode1(classtreeDomain.getClasstreeCode());
                    rsResourceGoodsDomain.setClassificationName1(classtreeDomain.getClasstreeName());
                }
            }
        }

        rsResourceGoodsDomain.setClasstreeShopcode(item.getPriceCategoryCode());
        rsResourceGoodsDomain.setClasstreeShopname(item.getPriceCategoryName());

        // Specs are added only for non-blank values, each with exactly one option. An item with
        // neither value gets an empty spec list rather than null.
        List<RsSpecDomain> rsSpecDomainList = new ArrayList<>();
        if (StringUtils.isNotBlank(item.getPrv16Name())) {
            RsSpecDomain innerSsSpecDomain = new RsSpecDomain();
            innerSsSpecDomain.setSpecName("中内层颜色");
            List<RsSpecOptionDomain> specOptionDomainList = new ArrayList<>();
            RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
            rsSpecOptionDomain.setSpecOptionName(item.getPrv16Name());
            specOptionDomainList.add(rsSpecOptionDomain);
            innerSsSpecDomain.setSpecOptionList(specOptionDomainList);
            rsSpecDomainList.add(innerSsSpecDomain);
        }
        if (StringUtils.isNotBlank(item.getSpecs())) {
            RsSpecDomain specDomain = new RsSpecDomain();
            specDomain.setSpecName("型号");
            List<RsSpecOptionDomain> specOptionDomainList = new ArrayList<>();
            RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
            rsSpecOptionDomain.setSpecOptionName(item.getSpecs());
            specOptionDomainList.add(rsSpecOptionDomain);
            specDomain.setSpecOptionList(specOptionDomainList);

            rsSpecDomainList.add(specDomain);
        }
        rsResourceGoodsDomain.setRsSpecDomainList(rsSpecDomainList);
        // The channel name is always the literal "0", the same value passed as the last class tree
        // lookup argument above.
        rsResourceGoodsDomain.setMschannelName("0");

        return rsResourceGoodsDomain;
    }

    /**
     * Overwrites the info text of an existing flag setting, identified by its id, with the given
     * value. Only the id and info fields are set on the domain sent.
     */
    private void updateFalgSettingInFoByKey(final InternalRouter internalRouter, final String modifiedon, final Integer flagSettingId) {
        DdFalgSettingDomain ddFalgSettingDomain = new DdFalgSettingDomain();
        ddFalgSettingDomain.setFlagSettingId(flagSettingId);
        ddFalgSettingDomain.setFlagSettingInfo(modifiedon);

        Map<String, Object> ddflagMap = new HashMap<String, Object>() {
            {
                put("falgSettingDomain", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            }
        };
        internalRouter.inInvoke("dd.falgSetting.updateFalgSetting", ddflagMap);
    }

    /**
     * Parses text in the exact form "yyyy-MM-dd HH:mm:ss", for example "2000-01-02 03:04:05". Any
     * other layout throws DateTimeParseException.
     */
    private LocalDateTime getLocalDateTime(String datetimeStr) {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return LocalDateTime.parse(datetimeStr, df);
    }

    /**
     * Creates a new flag setting where the code is also used as the scope and the time text goes
     * into the info field. businessFlag is stored in pro1 only when it is non-blank.
     */
    private void saveDdFlag(final InternalRouter internalRouter, final String tenantCode, final String flagSettingCode, final String flagSettingPro, final String localTime, final String businessFlag) {
        DdFalgSettingDomain ddFalgSettingDomain = new DdFalgSettingDomain();
        ddFalgSettingDomain.setTenantCode(tenantCode);
        ddFalgSettingDomain.setFlagSettingInfo(localTime);
        ddFalgSettingDomain.setFlagSettingCode(flagSettingCode);
        ddFalgSettingDomain.setFlagSettingScope(flagSettingCode);
        ddFalgSettingDomain.setFlagSettingPro(flagSettingPro);
        if (StringUtils.isNotBlank(businessFlag)) {
            ddFalgSettingDomain.setFlagSettingPro1(businessFlag);
        }
        Map<String, Object> saveDdFlagParamMap = new HashMap<String, Object>() {
            {
                put("falgSettingDomain", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
            }
        };
        // These messages are logged at error level even on the normal path, so they appear in
        // error logs for every save.
        logger.error(SYS_CODE + ".saveDdFlag.saveDdFlagParamMap", JsonUtil.buildNormalBinder().toJson(saveDdFlagParamMap));
        logger.error(SYS_CODE + ".saveDdFlag", "保存resourceGoodsUpdateBeginTime ddFlag开始");
        internalRouter.inInvoke("dd.falgSetting.saveFalgSetting", saveDdFlagParamMap);
        logger.error(SYS_CODE + ".saveDdFlag", "保存resourceGoodsUpdateBeginTime ddFlag结束");
    }

    /**
     * Formats the current local time with the same pattern that getLocalDateTime parses, so the
     * two round-trip. The time zone is the JVM default.
     */
    private String getStringlocalDateTime() {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime time = LocalDateTime.now();
        String localTime = df.format(time);
        return localTime;
    }

    /**
     * Searches scope lists by the SKU code with fuzzy matching enabled, so the results can include
     * entries whose value name only partly matches. Returns null both when the result cannot be
     * parsed and when nothing matches, never an empty list.
     */
    private List<DisDgoodsScopelist> queryDgoodsScopelistPageBySkuEocode(final String tenantCode, final InternalRouter internalRouter, final String skuEoCode) {
        HashMap<String, Object> disMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("dgoodsScopelistValuename", skuEoCode);
                put("fuzzy", true);
            }
        };
        Map<String, Object> disGoodsScopelistParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(disMap));
            }
        };
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.disGoodsParamMap", "查询disGoods开始");
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.disGoodsParamMap", JsonUtil.buildNormalBinder().toJson(disGoodsScopelistParamMap));
        String disGoodsListStr = (String) internalRouter.inInvoke("dis.dgoods.queryDgoodsScopelistPage", disGoodsScopelistParamMap);
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode", "查询disGoodsScopelist结束");
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disGoodsListStr, SupQueryResult.class);
        if (null == supQueryResult) {
            return null;
        }
        List<DisDgoodsScopelist> disDgoodsScopelist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDgoodsScopelist.class);
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.DisDgoodsScopelist", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuEocode.DisDgoodsScopelist", "查询disGoodsdisDgoodsScopelist结束");
        if (null != disDgoodsScopelist && !ListUtil.isEmpty(disDgoodsScopelist)) {
            return disDgoodsScopelist;
        }
        return null;
    }

    /**
     * This is the same search as queryDgoodsScopelistPageBySkuEocode, further narrowed by channel
     * name. Null means there was no parsable result or no match.
     */
    private List<DisDgoodsScopelist> queryDgoodsScopelistPageBySkuEocodeAndChannelName(final String tenantCode, final InternalRouter internalRouter, final String skuEoCode, final String channelName) {
        HashMap<String, Object> disMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("channelName", channelName);
                put("dgoodsScopelistValuename", skuEoCode);
                put("fuzzy", true);
            }
        };
        Map<String, Object> disGoodsScopelistParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(disMap));
            }
        };
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuShowNoAndChannelName.disGoodsParamMap", "查询disGoods开始");
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuShowNoAndChannelName.disGoodsParamMap", JsonUtil.buildNormalBinder().toJson(disGoodsScopelistParamMap));
        String disGoodsListStr = (String) internalRouter.inInvoke("dis.dgoods.queryDgoodsScopelistPage", disGoodsScopelistParamMap);
        logger.error(SYS_CODE + ".queryDgoodsScopelistPageBySkuShowNoAndChannelName", "查询disGoodsScopelist结束");
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disGoodsListStr, SupQueryResult.class);
        if (null == supQueryResult) {
            return null;
        }
        List<DisDgoodsScopelist> disDgoodsScopelist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDgoodsScopelist.class);
        logger.error(SYS_CODE + ".queryDisGoodsPage.DisDgoodsScopelist", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
        logger.error(SYS_CODE + ".queryDisGoodsPage.DisDgoodsScopelist", "查询disGoodsdisDgoodsScopelist结束");
        if (null != disDgoodsScopelist && !ListUtil.isEmpty(disDgoodsScopelist)) {
            return disDgoodsScopelist;
        }
        return null;
    }

    /**
     * Fetches dis goods for channel type "11". Unlike the other queries it goes through
     * internalInvoke, and it has no null check, so an unparsable response causes a
     * NullPointerException.
     */
    private List<DisDgoods> queryDisGoodsPage(final String tenantCode) {
        HashMap<String, Object> disMap = new HashMap<String, Object>() {
            {
                put("tenantCode", tenantCode);
                put("channelType", "11");
            }
        };
        Map<String, Object> disGoodsParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(disMap));
            }
        };
        String disGoodsListStr = internalInvoke("dis.dgoods.queryDgoodsPage", disGoodsParamMap);
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(disGoodsListStr, SupQueryResult.class);
        List<DisDgoods> disGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisDgoods.class);
        return disGoodsList;
    }

    /**
     * Returns only the first matching flag setting, or null when none match. A response that
     * cannot be parsed into a SupQueryResult causes a NullPointerException at getList.
     */
    private DdFalgSetting queryDdFlagSetting(final String tenantCode, final InternalRouter internalRouter, final String flagSettingCode) {
        HashMap<String, Object> ddflagMap = new HashMap<String, Object>() {
            {
                put("flagSettingCode", flagSettingCode);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> ddflagParamMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(ddflagMap));
            }
        };
        logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag开始");
        logger.error(SYS_CODE + ".sendUpdateCustomer.ddflagParamMap", JsonUtil.buildNormalBinder().toJson(ddflagParamMap));
        String flagSettingListStr = (String) internalRouter.inInvoke("dd.falgSetting.queryFalgSettingPage", ddflagParamMap);
        logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFla结束");
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(flagSettingListStr, SupQueryResult.class);
        List<DdFalgSetting> flagSettingList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DdFalgSetting.class);
        logger.error(SYS_CODE + ".sendUpdateCustomer.flagSettingList", JsonUtil.buildNormalBinder().toJson(flagSettingList));
        logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag结束");
        if (flagSettingList == null || flagSettingList.isEmpty()) {
            return null;
        }
        return flagSettingList.get(0);
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the first failing message. The
     * checks run in a fixed order: the null domain first, then name, goods number and tenant code.
     */
    public String checkGoodsParam(RsResourceGoodsDomain rsResourceGoodsDomain) {

        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
            return "商品名称不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo())) {
            return "商品货号不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            return "租户号不能为空";
        }

        return "";
    }

    /**
     * Fills the SKU from the goods domain, copying only the goods properties that are not null. If
     * the copy throws, the SKU is left partly filled and the method returns without setting the
     * fields below.
     */
    private void makeSkuDomain(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if (null != rsResourceGoodsDomain && null != rsSkuDomain) {


            try {
                BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.debug(SYS_CODE + ".makeSkuDomain", e);
                return;
            }
            // These values are set after the copy so they take precedence over it. Both stock
            // quantities are fixed at 999, whatever the source holds.
            rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsSkuDomain.setGoodsNum(new BigDecimal("999"));
            rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());

        } else {
            logger.debug(SYS_CODE + ".makeSkuDomain", "isnull");
        }

    }
}
