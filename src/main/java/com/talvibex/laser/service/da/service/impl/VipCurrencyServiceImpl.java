/*
 * Queries and synchronizes aggregated member records through VipCurrencyMapper. queryVipList
 * either returns a filtered list with a separate total count or looks up one record by
 * daUserinfoId. syncVipInfo first loads the user extension rows once through queryUserinfoQuaRe.
 * For each distribution-channel user it then reads candidate member rows from the big table.
 * Members already in the summary table are updated field by field through reflection, and new ones
 * are enriched from extension rows picked by userinfoQuaKey and inserted. The mapper must be
 * injected through its setter before any method runs.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.VipCurrencyMapper;
import com.talvibex.laser.service.da.domain.DaVipUserinfoDomain;
import com.talvibex.laser.service.da.domain.DisUmUserinfoDomain;
import com.talvibex.laser.service.da.domain.UmUserinfoQua;
import com.talvibex.laser.service.da.service.VipCurrencyService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Inherits the logger and readObj used below from BaseServiceImpl.
 */
public class VipCurrencyServiceImpl extends BaseServiceImpl implements VipCurrencyService {

    /**
     * Every method dereferences this mapper, so calling any of them before setVipCurrencyMapper
     * throws NullPointerException.
     */
    private VipCurrencyMapper vipCurrencyMapper;

    public VipCurrencyMapper getVipCurrencyMapper() {
        return vipCurrencyMapper;
    }

    public void setVipCurrencyMapper(VipCurrencyMapper vipCurrencyMapper) {
        this.vipCurrencyMapper = vipCurrencyMapper;
    }

    /**
     * The result depends on daUserinfoId. If the key is missing or null, the call runs a list
     * query plus a count query on the same map. Otherwise it does a single lookup whose result
     * always reports a total of 1, even when nothing is found.
     */
    @Override
    public SupQueryResult<DaVipUserinfoDomain> queryVipList(Map<String, Object> map) {
        SupQueryResult<DaVipUserinfoDomain> result = new SupQueryResult<>();
        // The map itself must not be null. The caller's map is also modified here, because fuzzy
        // may be added to it.
        if (null == map.get("daUserinfoId")) {
            // putIfAbsent keeps a fuzzy value the caller already supplied and only defaults a
            // missing one to false.
            map.putIfAbsent("fuzzy", false);
            logger.info("查询会员信息列表，参数:1::{}", JsonUtil.buildNonDefaultBinder().toJson(map));
            List<DaVipUserinfoDomain> daVipUserinfoDomains = vipCurrencyMapper.queryVipList(map);
            // Only the first element is serialized, which keeps the log entry short for large
            // result sets.
            if (!CollectionUtils.isEmpty(daVipUserinfoDomains)) {
                logger.info("查询会员信息列表，结果:1::{}", JsonUtil.buildNonDefaultBinder().toJson(daVipUserinfoDomains.get(0)));
                logger.info("查询会员信息列表结果条数为:::{}",daVipUserinfoDomains.size());
            }
            result.setList(daVipUserinfoDomains);
            result.setRows(daVipUserinfoDomains);
            // The total comes from its own count query, so it can exceed the list size when the
            // map carries paging limits. The mapper must not return null here, since intValue is
            // called on the result.
            result.setTotal(vipCurrencyMapper.queryVipCount(map).intValue());
            return result;
        } else {
            // The raw map value is passed to the mapper without any conversion.
            DaVipUserinfoDomain daVipUserinfoDomain = vipCurrencyMapper.getVipInfoBydaUserinfoId(map.get("daUserinfoId"));
            if (null != daVipUserinfoDomain) {
                logger.info("查询会员信息列表，结果:2::{}", JsonUtil.buildNonDefaultBinder().toJson(daVipUserinfoDomain));
            }
            // When no record matches, Arrays.asList(null) yields a one-element list that holds
            // null rather than an empty list.
            result.setList(Arrays.asList(daVipUserinfoDomain));
            result.setRows(Arrays.asList(daVipUserinfoDomain));
            result.setTotal(1);
            return result;
        }
    }

    @Override
    @SneakyThrows
    @Transactional(rollbackFor = Exception.class)
    public void syncVipInfo() throws ApiException {
        // The extension rows are loaded once, before the loop. queryUserinfoQuaRe throws when none
        // exist, so the sync stops before it writes anything.
        List<UmUserinfoQua> userinfoQuaDomains = queryUserinfoQuaRe();
        for (DisUmUserinfoDomain disUmUserinfoDomain : vipCurrencyMapper.queryDisUserInfoList()) {
            logger.info("查询出的品牌渠道信息::{}", JsonUtil.buildNormalBinder().toJson(disUmUserinfoDomain));

            // The summary table is read again with a null parameter map for each channel, so the
            // existence check sees the table as it stands at that point in the transaction.
            List<DaVipUserinfoDomain> vipUserInfos = vipCurrencyMapper.queryVipList(null);
            logger.info("查询出的会员信息条数::{}", vipUserInfos.size());
            //查询会员信息
            Map<String, Object> map = new HashMap<>();
            // The big-table query is narrowed to this distribution user's channel code and user
            // code.
            map.put("channelCode", disUmUserinfoDomain.getChannelCode());
            map.put("memberCode", disUmUserinfoDomain.getUserinfoCode());
            logger.info("开始查询::{}", LocalDateTime.now());
            List<DaVipUserinfoDomain> daVipUserinfoDomains = vipCurrencyMapper.queryVipListForBigTable(map);

            // A null result aborts and rolls back the whole sync, while an empty list just moves
            // on to the next channel.
            if (null == daVipUserinfoDomains) {
                logger.info("进入空指针异常");
                throw new ApiException("查询会员信息失败");
            }
            logger.info("查询会员信息条数::{}", daVipUserinfoDomains.size());

            for (DaVipUserinfoDomain ele : daVipUserinfoDomains) {
                // Rows without a phone number are logged and skipped, so they are neither updated
                // nor inserted.
                if (null == ele.getVipPhone()) {
                    logger.info("手机号为空的信息为::{}", JsonUtil.buildNormalBinder().toJson(ele));
                    continue;
                }


                // When the summary table is empty, every row takes the insert path below.
                if (!CollectionUtils.isEmpty(vipUserInfos)) {
                    logger.info("进入判断是否存在::{}", JsonUtil.buildNormalBinder().toJson(ele));
                    // Matching is by userinfoChannelCode, with equals called on the stored row, so
                    // stored rows need a non-null channel code. If several rows share a code,
                    // findAny may return any of them.
                    DaVipUserinfoDomain daVipUserinfoDomain = vipUserInfos.parallelStream().filter(res -> res.getUserinfoChannelCode().equals(ele.getUserinfoChannelCode())).findAny().orElse(null);
                    if (daVipUserinfoDomain != null) {
                        logger.info("存在进入更新::{}");
                        // The returned map is keyed by field name, and each value holds a
                        // "newValue" entry. An empty map means nothing differs, and no update is
                        // issued.
                        Map<String, Map<String, Object>> stringMapMap = DaVipUserinfoDomain.compareFields(daVipUserinfoDomain, ele);
                        if (stringMapMap.size() > 0) {
                            logger.info("存在更新::新数据{}", JsonUtil.buildNormalBinder().toJson(ele));
                            logger.info("存在更新::元数据{}", JsonUtil.buildNormalBinder().toJson(daVipUserinfoDomain));
                            // getDeclaredField looks only at fields declared on this runtime
                            // class. A key naming an inherited field throws NoSuchFieldException,
                            // which rolls back the sync.
                            Class<? extends DaVipUserinfoDomain> oldClass = daVipUserinfoDomain.getClass();
                            for (Map.Entry<String, Map<String, Object>> stringMapEntry : stringMapMap.entrySet()) {
                                // The stored row keeps its own primary key, so the update targets
                                // the existing record.
                                if ("daUserinfoId".equals(stringMapEntry.getKey())) {
                                    continue;
                                }
                                logger.info("stringMapEntry:::{}", JsonUtil.buildNormalBinder().toJson(stringMapEntry));
                                Field declaredField = oldClass.getDeclaredField(stringMapEntry.getKey());
                                declaredField.setAccessible(true);
                                // Null, "" and any value whose string form is empty are written as
                                // null. For example, a newValue of "" clears the field, while "A1"
                                // is copied as is.
                                if (stringMapEntry.getValue().get("newValue") != null && !stringMapEntry.getValue().get("newValue").equals("") && stringMapEntry.getValue().get("newValue").toString().length() != 0) {
                                    // The raw value is assigned without conversion, so it must
                                    // match the field's type or set throws
                                    // IllegalArgumentException.
                                    declaredField.set(daVipUserinfoDomain, stringMapEntry.getValue().get("newValue"));
                                } else {
                                    declaredField.set(daVipUserinfoDomain, null);
                                }
                                logger.info("set完成:::{}");
                            }
                            logger.info("更新复制完毕的数据::{}", JsonUtil.buildNormalBinder().toJson(daVipUserinfoDomain));
                            Integer integer = vipCurrencyMapper.updateVipUserInfo(daVipUserinfoDomain);
                            logger.info("更新结果:::{}", integer);
                        }
                        // Matched rows never fall through to the insert path, whether or not
                        // anything changed.
                        continue;
                    }

                }

                //不存在的会员按userinfoQua信息新增
                logger.info("开始过滤当前的用户渠道信息::{}",ele.getUserinfoChannelCode());
                // This selects the extension rows whose user code equals the member's channel
                // code. Each extension row must have a non-null userinfoCode, since equals is
                // called on it.
                List<UmUserinfoQua> umUserinfoQuaDomains = userinfoQuaDomains.parallelStream().filter(res -> res.getUserinfoCode().equals(ele.getUserinfoChannelCode())).collect(Collectors.toList());
                logger.info("umUserinfoQuaDomains11：：{}",umUserinfoQuaDomains.size());
                logger.info("开始过滤key");
                // Each lookup below keeps any one row with an exact key match and yields null if
                // there is none. A row with a null key would throw inside the isEmpty filter.
                UmUserinfoQua store = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "store".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                //会员基础信息
                UmUserinfoQua basic = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "basic".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("basic：：{}", JsonUtil.buildNormalBinder().toJson(basic));
                //会员生命周期相关标签
                UmUserinfoQua account = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "account".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("account：：{}", JsonUtil.buildNormalBinder().toJson(account));
                //店员激励相关标签
                UmUserinfoQua initguide = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "initguide".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("initguide：：{}", JsonUtil.buildNormalBinder().toJson(initguide));
                //会员邀约相关标签
                UmUserinfoQua inviteguide = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "inviteguide".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("inviteguide：：{}", JsonUtil.buildNormalBinder().toJson(inviteguide));
                //消费统计相关
                UmUserinfoQua consume = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "consume".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("consume：：{}", JsonUtil.buildNormalBinder().toJson(consume));
                //消费语义相关标签
                UmUserinfoQua statisQua = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "statis".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("statisQua：：{}", JsonUtil.buildNormalBinder().toJson(statisQua));
                //购买行为统计相关标签
                UmUserinfoQua statisQua2 = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "statis2".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("statisQua2：：{}", JsonUtil.buildNormalBinder().toJson(statisQua2));
                //风格标签相关标签
                UmUserinfoQua styleQua = umUserinfoQuaDomains.parallelStream().filter(res -> !res.getUserinfoQuaKey().isEmpty()).filter(res -> "style".equals(res.getUserinfoQuaKey())).findAny().orElse(null);
                logger.info("styleQua：：{}", JsonUtil.buildNormalBinder().toJson(styleQua));
                // Each block below runs only if its extension row exists. Otherwise the member's
                // existing values stay untouched, and the "x == null ? null : x" forms simply copy
                // x.
                if (null != account) {
                    ele.setLifeCycle(account.getUserinfoQuaUrl() == null ? null : account.getUserinfoQuaUrl());
                    ele.setStoredValNumber(account.getUserinfoQuaVaule() == null ? null : account.getUserinfoQuaVaule());
                    // Open-card time falls back to the WeChat binding time. For example, when
                    // value1 is null but the binding time is set, the binding time is stored.
                    ele.setOpenCardTime(account.getUserinfoQuaVaule1() == null ? ele.getWechatBindingTime() : account.getUserinfoQuaVaule1());
                    ele.setWechatOpenCardScenario(account.getUserinfoQuaVaule2() == null ? null : account.getUserinfoQuaVaule2());
                    ele.setVipVal3(account.getUserinfoQuaVaule2() == null ? null : account.getUserinfoQuaVaule2());
                }

                if (null != initguide) {
                    ele.setOpenCardShoppersNo(initguide.getUserinfoQuaVaule1() == null ? null : initguide.getUserinfoQuaVaule1());
                    ele.setVipVal1(initguide.getUserinfoQuaVaule2() == null ? null : initguide.getUserinfoQuaVaule2());
                }

                if (null != inviteguide) {
                    ele.setInvitationShoppersNo(inviteguide.getUserinfoQuaVaule1() == null ? null : inviteguide.getUserinfoQuaVaule1());
                    ele.setVipKey5(inviteguide.getUserinfoQuaUrl() == null ? null : inviteguide.getUserinfoQuaUrl());
                    ele.setVipVal2(inviteguide.getUserinfoQuaVaule2() == null ? null : inviteguide.getUserinfoQuaVaule2());

                }

                if (null != consume) {
                    ele.setLatelyConsumptionDate(consume.getUserinfoQuaVaule() == null ? null : consume.getUserinfoQuaVaule());
                    ele.setLatelyConsumptionMoney(consume.getUserinfoQuaVaule1() == null ? null : consume.getUserinfoQuaVaule1());
                    ele.setLatelyConsumptionDiscount(consume.getUserinfoQuaUrl4() == null ? null : consume.getUserinfoQuaUrl4());
                    ele.setLatelyUnitPrice(consume.getUserinfoQuaUrl() == null ? null : consume.getUserinfoQuaUrl());
                    ele.setNumberFirstPurchase(consume.getUserinfoQuaUrl1() == null ? null : consume.getUserinfoQuaUrl1());
                    ele.setFirstOrderConsumptionAmount(consume.getUserinfoQuaUrl2() == null ? null : consume.getUserinfoQuaUrl2());
                    ele.setFirstOrderConsumptionDate(consume.getUserinfoQuaUrl3() == null ? null : consume.getUserinfoQuaUrl3());

                }

                if (null != statisQua) {
                    ele.setLatelyConsumptionNumber(statisQua.getUserinfoQuaUrl() == null ? null : statisQua.getUserinfoQuaUrl());
                    ele.setAverageUnitPriceCustomer(statisQua.getUserinfoQuaVaule() == null ? null : statisQua.getUserinfoQuaVaule());
                    ele.setMinimumUnitPrice(statisQua.getUserinfoQuaVaule1() == null ? null : statisQua.getUserinfoQuaVaule1());
                    ele.setDiscount(statisQua.getUserinfoQuaVaule2() == null ? null : statisQua.getUserinfoQuaVaule2());
                    ele.setAverageSinglePiece(statisQua.getUserinfoQuaUrl() == null ? null : statisQua.getUserinfoQuaUrl());
                    ele.setNumberConsumption1(statisQua.getUserinfoQuaUrl1() == null ? null : statisQua.getUserinfoQuaUrl1());
                    ele.setAverageUnitPriceAmount(statisQua.getUserinfoQuaUrl2() == null ? null : statisQua.getUserinfoQuaUrl2());
                    ele.setNumberConsumption2(statisQua.getUserinfoQuaUrl3() == null ? null : statisQua.getUserinfoQuaUrl3());
                    ele.setBiggestUnitPrice(statisQua.getUserinfoQuaUrl4() == null ? null : statisQua.getUserinfoQuaUrl4());

                }
                // isEmpty returns its argument unchanged, so these calls copy the values directly.
                if (null != statisQua2) {
                    ele.setPurchaseQuantity(isEmpty(statisQua2.getUserinfoQuaUrl()));
                    ele.setConsumptionAmount(isEmpty(statisQua2.getUserinfoQuaUrl2()));
                    ele.setFinalReturnVisitTime(isEmpty(statisQua2.getUserinfoQuaUrl2()));
                }
                if (null != basic) {//年龄未知
                    // Age is the only basic field given a default: "0" replaces a null value. If
                    // the basic row is absent, age is not touched at all.
                    ele.setVipAge(basic.getUserinfoQuaVaule() == null ? "0" : basic.getUserinfoQuaVaule());
                    ele.setVipHeight(isEmpty(basic.getUserinfoQuaVaule1()));
                    ele.setVipWeight(isEmpty(basic.getUserinfoQuaVaule2()));
                    ele.setChildrenStatus(isEmpty(basic.getUserinfoQuaUrl()));
                    ele.setMarriageStatus(isEmpty(basic.getUserinfoQuaUrl1()));
                    ele.setVipProfessional(isEmpty(basic.getUserinfoQuaUrl2()));
                    ele.setCustomerPosture(isEmpty(basic.getUserinfoQuaUrl3()));
                }
                if (null != styleQua) {
                    ele.setPricePreferences(isEmpty(styleQua.getUserinfoQuaVaule()));
                    ele.setCategoryPreferences(isEmpty(styleQua.getUserinfoQuaVaule1()));
                    ele.setCustomerCharacter(isEmpty(styleQua.getUserinfoQuaVaule2()));
                    ele.setUstomerPreferences(isEmpty(styleQua.getUserinfoQuaUrl()));
                    ele.setWearingOccasion(isEmpty(styleQua.getUserinfoQuaUrl1()));
                }

                // The tenant code comes from the distribution user, not from the big-table row.
                ele.setTenantCode(isEmpty(disUmUserinfoDomain.getTenantCode()));
                logger.info("新增复制完成的数据::{}", JsonUtil.buildNormalBinder().toJson(ele));
                // Each unmatched member with a phone number gets its own insert within the
                // surrounding transaction.
                Integer integer = vipCurrencyMapper.syncVipInfo1(ele);
                logger.info("新增复制完成的数据::{}", integer);
            }

        }
        logger.info("同步会员汇总表结束");
    }

    /**
     * Any exception from the mapper is replaced by an ApiException carrying a fixed message, which
     * triggers the declared rollback.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateVipUserInfo(DaVipUserinfoDomain daVipUserinfoDomain) throws ApiException {
        try {
            vipCurrencyMapper.updateVipUserInfo(daVipUserinfoDomain);
        } catch (Exception e) {
            throw new ApiException("修改会员汇总表异常");
        }
    }


    /**
     * Returns its argument unchanged in every case, null included, so it never turns an empty
     * string into null.
     */
    public static String isEmpty(String str) {
        return str == null ? null : str;
    }

  @SneakyThrows
  public List<UmUserinfoQua> queryUserinfoQuaRe() {
        Map<String,Object> pmap=new HashMap<String,Object>();
        // The double-brace initializer builds an anonymous HashMap subclass holding a fixed tenant
        // code literal and fuzzy=false. It is serialized immediately.
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(new HashMap<String, Object>() {
            {
                put("tenantCode", "2022012800000001");
                put("fuzzy", false);
            }
        }));
        logger.info("qua查询传参:::{}", pmap);
        Object quaRs = readObj("um.userinfoQua.queryUserinfoQuaList", pmap, "object", new Object[]{Object.class});
        // The untyped readObj reply goes through a JSON round trip so it can be turned into a
        // typed list.
        String s = JsonUtil.buildNormalBinder().toJson(quaRs);
        List<UmUserinfoQua> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(s, UmUserinfoQua.class);
        if (CollectionUtils.isEmpty(jsonToList)) {
            throw new Exception("用户扩展信息为空");
        }
        // Only the first converted row is logged, and the list is known to be non-empty at this
        // point.
        logger.info("转换list:::2{}", JsonUtil.buildNormalBinder().toJson(jsonToList.get(0)));
        return jsonToList;
    }

}
