/*
 * Copies a tenant's level setup from the template tenant "00000000" when the tenant has none yet.
 * saveUlLevelInitialization checks for existing levels, then handles each template level in turn:
 * it builds a domain with cleared id and code plus the tenant, goods-class, member and channel
 * values from the input map, attaches copies of the level's list rows, saves it through
 * UlLevelService and copies its rules under the returned level code. It then sends the list rows
 * stored under the tenant and the last returned code to the internal ur.userrule.saveUrByDefault
 * call. saveInitializationByUser builds that map from user info and cached flag settings.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.dao.UlLevelListMapper;
import com.talvibex.laser.service.ul.dao.UlLevelMapper;
import com.talvibex.laser.service.ul.dao.UlLevelRuleMapper;
import com.talvibex.laser.service.ul.domain.UlLevelDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelRuleDomain;
import com.talvibex.laser.service.ul.domain.UmUserDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelList;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import com.talvibex.laser.service.ul.service.UlLevelBaseService;
import com.talvibex.laser.service.ul.service.UlLevelRuleService;
import com.talvibex.laser.service.ul.service.UlLevelService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public class UlLevelBaseServiceImpl extends BaseServiceImpl implements UlLevelBaseService {

    /**
     * Prefix for every log key and ApiException code raised here.
     */
    private static final String SYS_CODE = "ul.UlLevelBaseServiceImpl";

    private UlLevelMapper ulLevelMapper;

    private UlLevelListMapper ulLevelListMapper;

    private UlLevelRuleMapper ulLevelRuleMapper;

    private UlLevelService ulLevelService;

    private UlLevelRuleService ulLevelRuleService;



    public void setUlLevelRuleMapper(UlLevelRuleMapper ulLevelRuleMapper) {
        this.ulLevelRuleMapper = ulLevelRuleMapper;
    }

    public void setUlLevelMapper(UlLevelMapper ulLevelMapper) {
        this.ulLevelMapper = ulLevelMapper;
    }

    public void setUlLevelService(UlLevelService ulLevelService) {
        this.ulLevelService = ulLevelService;
    }
    public void setUlLevelListMapper(UlLevelListMapper ulLevelListMapper) {
        this.ulLevelListMapper = ulLevelListMapper;
    }
    public void setUlLevelRuleService(UlLevelRuleService ulLevelRuleService) {
        this.ulLevelRuleService = ulLevelRuleService;
    }

    /**
     * The three private query helpers log any mapper exception and return null, so callers see a
     * failed query the same way as an empty result through the ListUtil checks.
     */
    private List<UlLevel> queryUlLevelModelPage(Map<String, Object> parammap) {
        try {
            return ulLevelMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUlLevelModel", e);
            return null;
        }
    }

    private List<UlLevelList> queryUlLevelListModelPage(Map<String, Object> parammap) {
        try {
            return ulLevelListMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUlLevelListModelPage", e);
            return null;
        }
    }

    private List<UlLevelRule> queryUlLevelRuleModelPage(Map<String, Object> parammap) {
        try {
            return ulLevelRuleMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUlLevelRuleModelPage", e);
            return null;
        }
    }


    @Override
    //等级初始化 - 默认
    public String saveUlLevelInitialization(Map<String, Object> map) throws ApiException {
        // Without a tenant there is nothing to initialise, so the call returns "error" before any
        // query.
        if (MapUtils.isEmpty(map) || null == map.get("tenantCode")) {
            logger.error(SYS_CODE + ".saveUlLevelInitialization", String.valueOf(map));
            return "error";
        }
        // The whole input map is the query filter, and any level found ends the call with
        // "success" without copying anything.
        List<UlLevel> ulLevels = queryUlLevelModelPage(map);
        if (ListUtil.isNotEmpty(ulLevels)) {
            return "success";
        }
        Map<String, Object> parem = new HashMap<>();
        // Template tenant whose levels, list rows and rules are copied to the target tenant.
        parem.put("tenantCode", "00000000");
        ulLevels = queryUlLevelModelPage(parem);
        if (ListUtil.isEmpty(ulLevels)) {
            logger.error(SYS_CODE + ".saveUlLevelInitialization.ulLevels", map.toString());
            return "error";
        }
        // Only the code returned by the last save survives the loop, and it alone drives the
        // user-rule call below.
        String code = "";
        for (UlLevel ulLevel : ulLevels) {
            UlLevelDomain ulLevelDomain = makeLevelDomain(ulLevel, map);
            // Copies of the template level's list rows, or null when it has none or the query
            // failed.
            ulLevelDomain.setUlLevelListReDomainList(queryUlLevelModelPage(ulLevel));
            code = ulLevelService.saveUlLevel(ulLevelDomain);
            // Copies the template level's rules, re-pointed at the new level code and the target
            // tenant.
            queryUlLevelRuleModelPage(ulLevel, code, String.valueOf(map.get("tenantCode")));
        }
        logger.error(SYS_CODE + ".saveUlLevelInitialization.ulLevels", map.toString());
        // A blank code skips the user-rule call and still returns "success".
        if (StringUtils.isNotBlank(code)) {
            // Reads back the rows stored under the target tenant and the last new level code, then
            // sends them as JSON, with null fields left out, under the key ulLevelListList.
            List<UlLevelList> ulLevelListList = queryUlLevelListModelPage(getQueryParamMap("tenantCode,levelCode", new Object[]{map.get("tenantCode"),code}));
            logger.error(SYS_CODE + ".saveUlLevelInitialization.ulLevelListList", JsonUtil.buildNormalBinder().toJson(ulLevelListList));
            Map paramMap = new HashMap();
            paramMap.put("ulLevelListList", JsonUtil.buildNonNullBinder().toJson(ulLevelListList));
            String s = internalInvoke("ur.userrule.saveUrByDefault", paramMap);
            logger.error(SYS_CODE + ".saveUlLevelInitialization.s", s);
            // 调用成功校验，不成功则抛出异常
            if (StringUtils.isBlank(s) || !"success".equals(s)) {
                throw new ApiException(SYS_CODE + ".savePackageList.e", "操作失败");
            }
        }
        return "success";
    }

    //创建可用得等级信息
    private UlLevelDomain makeLevelDomain(UlLevel ulLevel, Map<String, Object> map) {

        if (null == ulLevel || MapUtils.isEmpty(map) || null == map.get("tenantCode")) {
            return null;
        }
        UlLevelDomain ulLevelDomain = new UlLevelDomain();

        try {
            // Copies every template property, then clears levelId and levelCode so the new level
            // does not carry the template's identity.
            BeanUtils.copyAllPropertys(ulLevelDomain, ulLevel);
            ulLevelDomain.setLevelId(null);
            ulLevelDomain.setLevelCode(null);

            if (null != map.get("tenantCode")) {
                ulLevelDomain.setTenantCode(map.get("tenantCode").toString());
            }
            //商品分类
            if (null != map.get("goodsClass")) {
                ulLevelDomain.setGoodsClass(map.get("goodsClass").toString());
            }
            //个人
            if (null != map.get("memberMcode") && null != map.get("memberMname")) {
                ulLevelDomain.setMemberMcode(map.get("memberMcode").toString());
                ulLevelDomain.setMemberMname(map.get("memberMname").toString());
            }
            //个人渠道
            if (null != map.get("channelCode") && null != map.get("channelName")) {
                ulLevelDomain.setChannelCode(map.get("channelCode").toString());
                ulLevelDomain.setChannelName(map.get("channelName").toString());
            }
            return ulLevelDomain;
        } catch (Exception e) {
            // Any failure while copying properties is rethrown as an ApiException with this
            // class's code.
            throw new ApiException(SYS_CODE + ".savePackageList.e", e);
        }
    }

    /**
     * Same pattern for a list row: copy all properties, then clear levelListId and levelListCode.
     */
    private UlLevelListReDomain makeUlLevelListReDomain(UlLevelList ulLevelList) {
        if (null == ulLevelList) {
            return null;
        }
        UlLevelListReDomain ulLevelListReDomain = new UlLevelListReDomain();
        try {
            BeanUtils.copyAllPropertys(ulLevelListReDomain, ulLevelList);
            ulLevelListReDomain.setLevelListId(null);
            ulLevelListReDomain.setLevelListCode(null);
            return ulLevelListReDomain;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePackageList.e", e);
        }
    }

    /**
     * Same pattern for a rule: copy all properties, then clear levelRuleId and levelRuleCode.
     */
    private UlLevelRuleDomain makeUlLevelRuleReDomain(UlLevelRule levelRule) {
        if (null == levelRule) {
            return null;
        }
        UlLevelRuleDomain ulLevelRuleDomain = new UlLevelRuleDomain();
        try {
            BeanUtils.copyAllPropertys(ulLevelRuleDomain, levelRule);
            ulLevelRuleDomain.setLevelRuleId(null);
            ulLevelRuleDomain.setLevelRuleCode(null);
            return ulLevelRuleDomain;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePackageList.e", e);
        }

    }


    /**
     * Looks up list rows by the given level's own tenant and code, which are the template's when
     * called during initialisation, and returns detached copies, or null when none are found.
     */
    public List<UlLevelListReDomain> queryUlLevelModelPage(UlLevel ulLevel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ulLevel.getTenantCode());
        map.put("levelCode", ulLevel.getLevelCode());
        List<UlLevelList> ulLevelLists = queryUlLevelListModelPage(map);
        if (ListUtil.isEmpty(ulLevelLists)) {
            return null;
        }
        List<UlLevelListReDomain> ulLevelListReDomains = new ArrayList<>();
        for (UlLevelList ulLevelList : ulLevelLists) {
            ulLevelListReDomains.add(makeUlLevelListReDomain(ulLevelList));
        }
        return ulLevelListReDomains;
    }

    /**
     * Passes a null tenant, so the copied rules keep the source rule's tenant code.
     */
    public List<UlLevelListReDomain> queryUlLevelRuleModelPage(UlLevel ulLevel,String code) {
        return queryUlLevelRuleModelPage(ulLevel, code, null);
    }

    /**
     * Saves one new rule per source rule, with levelCode set to code and the tenant replaced when
     * tenantCode is non-null. It returns null when the source has no rules and otherwise an empty
     * list, because nothing is added to it.
     */
    private List<UlLevelListReDomain> queryUlLevelRuleModelPage(UlLevel ulLevel, String code, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ulLevel.getTenantCode());
        map.put("levelCode", ulLevel.getLevelCode());
        List<UlLevelRule> ulLevelRules = queryUlLevelRuleModelPage(map);
        if (ListUtil.isEmpty(ulLevelRules)) {
            return null;
        }
        List<UlLevelListReDomain> ulLevelListReDomains = new ArrayList<>();
        for (UlLevelRule levelRule : ulLevelRules) {
            UlLevelRuleDomain ulLevelRuleDomain = makeUlLevelRuleReDomain(levelRule);
            ulLevelRuleDomain.setLevelCode(code);
            if (null != tenantCode) {
                ulLevelRuleDomain.setTenantCode(tenantCode);
            }
            ulLevelRuleService.saveUlLevelRule(ulLevelRuleDomain);
        }
        return ulLevelListReDomains;
    }

    @Override
    //用户通过用户信息和账户信息初始化级别
    public String saveInitializationByUser(UmUserinfoDomain umUserinfo, UmUserDomain umUser,String optype)
            throws ApiException {
        // Null user info returns "error" before any cache lookup or save.
        if (null == umUserinfo) {
            return "error";
        }
        Map<String, Object> map = new HashMap<>();

        // The user info code and company code fill the member pair, so makeLevelDomain sets both
        // only when both are non-null.
        map.put("memberMcode", umUserinfo.getUserinfoCode());
        map.put("memberMname", umUserinfo.getCompanyCode());
        map.put("tenantCode", umUserinfo.getTenantCode());

        //商品分类
        String goodsClass = getUrl(umUserinfo.getTenantCode(), "ul_goodsClass", "ul_goodsClass");
        if (StringUtils.isNotBlank(goodsClass)) {
            map.put("goodsClass", goodsClass);
        }

        String channelCode = getUrl(umUserinfo.getTenantCode(), "ul_channelCode", "ul_channelCode");
        String channelName = getUrl(umUserinfo.getTenantCode(), "ul_channelName", "ul_channelName");
        // Channel values are added only when both the code and the name settings are non-blank.
        if (StringUtils.isNotBlank(channelCode) && StringUtils.isNotBlank(channelName)) {
            map.put("channelCode", channelCode);
            map.put("channelName", channelName);
        }
        return saveUlLevelInitialization(map);
    }




    /**
     * Reads a flag setting from the cache map "DdFalgSetting-key" using the field
     * tenant-type-code; for example, tenant T1 with ul_goodsClass gives
     * "T1-ul_goodsClass-ul_goodsClass". Any blank argument returns null.
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {

        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);//先找当前租户的
        // A blank tenant-specific value falls back to the same field under the template tenant
        // "00000000"; that value is returned even if it is blank too.
        if (StringUtils.isBlank(value)) {
            field = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            value = SupDisUtil.getMap("DdFalgSetting-key", field);//没有的话就找通用
        }
        logger.error(SYS_CODE + ".getUrl", value);
        return value;
    }
}
