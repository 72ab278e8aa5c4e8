/*
 * Serves promotion distribution records and coupon gifting for members through
 * PmCdpPromotionDisTempMapper. query, delete and save hand their arguments straight to the mapper.
 * SubgiftCoupon picks a branch from the coupon state that SubgiftCoupon6 returns. For state "4"
 * the coupon is moved to the member found for the given phone. Otherwise a first gift is recorded,
 * and a second one is refused. RevokeSubgift and Import split work by comparing the coupon end
 * time with the current time. Both values are strings in the fixed-width pattern "yyyy-MM-dd
 * HH:mm:ss", so string order matches time order. pmq walks parent links from each channel code up
 * to a row whose type is "品牌" and returns the distinct names it finds.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.pm.PmCdpPromotionDisTempMapper;
import com.talvibex.laser.service.cdp.model.pm.PmCdpPromotionDisTemp;
import com.talvibex.laser.service.cdp.service.PmCdpPromotionDisTempService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class PmCdpPromotionDisTempServiceImpl extends BaseServiceImpl implements PmCdpPromotionDisTempService  {
    @Autowired
    private PmCdpPromotionDisTempMapper pmCdpPromotionDisTempMapper;


    @Override
    public List<PmCdpPromotionDisTemp> query(Map<String, Object> param) {
        return pmCdpPromotionDisTempMapper.query(param);
    }
    @Override
    public Integer delete(Map<String, Object> param) {
        return pmCdpPromotionDisTempMapper.delByPromotionCode(param);
    }

    @Override
    public void save(List<PmCdpPromotionDisTemp> list) {
        pmCdpPromotionDisTempMapper.insertBatch(list);
    }

    /**
     * Returns a map whose "result" key is "ok" or a message; a missing member or a repeated gift
     * raises ApiException instead.
     */
    @Override
    public Map<String, Object> SubgiftCoupon(Map<String, Object> map) {

        logger.info("进入远程调用");
        logger.info("userPhone1111=" + map.get("userPhone"));
        logger.info("userinfoCode1111=" + map.get("userinfoCode"));
        logger.info("userName11111=" + map.get("userName"));
        logger.info("yhqId=" + map.get("yhqId"));
        String userInfoCode1 = (String) map.get("userInfoCode1");
        HashMap<String, Object> map2 = new HashMap<>();
        String yhqId = (String) map.get("yhqId");
        String userPhone = (String) map.get("userPhone");
        String s1 = pmCdpPromotionDisTempMapper.SubgiftCoupon6(yhqId);
        // State "4" branch: the stored phone from SubgiftCoupon7 must equal the caller's phone;
        // otherwise the reply says the gift was revoked.
        if ("4".equals(s1)) {
            String phone = pmCdpPromotionDisTempMapper.SubgiftCoupon7(yhqId);
            if (userPhone.equals(phone)) {
                logger.info("s111111=" + phone);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String time = df.format(System.currentTimeMillis());
                String endTime = pmCdpPromotionDisTempMapper.SubgiftCoupon5(yhqId);
                // The whole request map is passed to the member lookup, which yields userinfoCode2
                // for the receiving member.
                Map map1 = pmCdpPromotionDisTempMapper.SubgiftCoupon(map);
                if (null == map1) {
                    throw new ApiException("该会员不存在", "该会员不存在!");
                }
                String userinfoCode2 = (String) map1.get("userinfoCode2");
                String userName = pmCdpPromotionDisTempMapper.nameByUserinfoCode(userinfoCode2);
                // An end time at or after now (equal counts as not expired) goes to
                // SubgiftCoupon11, and a past end time goes to SubgiftCoupon12.
                if (endTime.compareTo(time) >= 0) {
                    pmCdpPromotionDisTempMapper.SubgiftCoupon11(userinfoCode2, userName, yhqId);
                } else {
                    pmCdpPromotionDisTempMapper.SubgiftCoupon12(userinfoCode2, userName, yhqId);
                }

                map2.put("result", "ok");
                return map2;

            } else {
                map2.put("result", "已被撤销转赠");
                return map2;
            }
        } else {
            // A non-blank result from SubgiftCoupon2 means the coupon has already been gifted,
            // which leads to the "only once" exception below.
            String s = pmCdpPromotionDisTempMapper.SubgiftCoupon2(yhqId);
            if (s == null || StringUtils.isBlank(s)) {
                Map map1 = pmCdpPromotionDisTempMapper.SubgiftCoupon(map);
                if (null == map1) {
                    // When no member matches but a phone was given, the phone is stored against
                    // the coupon with userInfoCode1 and a null third argument, and the call still
                    // reports "ok".
                    if (null != map.get("userPhone")) {
                        logger.info("userPhone======" + map.get("userPhone"));
                        //在优惠券表中加上赠予该优惠券的手机号
                        pmCdpPromotionDisTempMapper.SubgiftCoupon1(map.get("userPhone"), userInfoCode1, null, yhqId);
                        map2.put("result", "ok");
                        return map2;
                    }
                    throw new ApiException("该会员不存在", "该会员不存在!");
                }
                String userinfoCode2 = (String) map1.get("userinfoCode2");
                String userName = pmCdpPromotionDisTempMapper.nameByUserinfoCode(userinfoCode2);
                //转赠优惠券,存优惠券转赠表
                pmCdpPromotionDisTempMapper.Subgift(userinfoCode2, userInfoCode1, userName, yhqId);
                map2.put("result", "ok");
                return map2;
            } else {
                throw new ApiException("只能转赠一次", "只能转赠一次!");
            }
        }

    }

    /**
     * Chooses RevokeSubgift or RevokeSubgiftt by the same end-time test as the gift path; the
     * method always returns null.
     */
    @Override
    public Map<String, Object> RevokeSubgift(Map<String, Object> map) {
        String userInfoCode = (String) map.get("userInfoCode");
        String userName = (String) map.get("userName");
        String yhqId = (String) map.get("yhqId");
        String endTime = pmCdpPromotionDisTempMapper.SubgiftCoupon5(yhqId);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String time = df.format(System.currentTimeMillis());
        if (endTime.compareTo(time) >= 0) {
            pmCdpPromotionDisTempMapper.RevokeSubgift(userInfoCode, userName, yhqId);
        } else {
            pmCdpPromotionDisTempMapper.RevokeSubgiftt(userInfoCode, userName, yhqId);
        }

        return null;
    }

    /**
     * Returns the SubgiftCoupon3 row for the given userInfoCode without changing it.
     */
    @Override
    public Map<String, Object> SubgiftCouponn(Map<String, Object> map) {
        logger.info("进入远程调用2");
        String userInfoCode = (String) map.get("userInfoCode");
        Map map1 = pmCdpPromotionDisTempMapper.SubgiftCoupon3(userInfoCode);
        return map1;
    }

    @Override
    public Map<String, Object> Import(Map<String, Object> map) {
        // Every coupon id linked to the phone is assigned to the given member code and name.
        List<String> yhqId = pmCdpPromotionDisTempMapper.SubgiftCoupon4(map.get("userPhone"));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        // The current time is formatted once, so all coupons in this loop are compared with the
        // same moment.
        String time = df.format(System.currentTimeMillis());
        for (String id : yhqId) {
            String endTime = pmCdpPromotionDisTempMapper.SubgiftCoupon5(id);
            if (endTime.compareTo(time) >= 0) {
                pmCdpPromotionDisTempMapper.SubgiftCoupon11(map.get("userinfoCode"), map.get("userName"), id);
            } else {
                pmCdpPromotionDisTempMapper.SubgiftCoupon12(map.get("userinfoCode"), map.get("userName"), id);
            }
        }
        return null;
    }

    @Override
    public Map<String, Object> pmq(Map<String, Object> map) {
        List<String> codes = pmCdpPromotionDisTempMapper.channelcodeByPromotion((String) map.get("code"));
        Map<String, Object> map1 = new HashMap<>();
        // A null code list gives a null brandList; an empty list also ends with brandList null,
        // because nothing is added to the set.
        if (null == codes) {
            map1.put("brandList", null);
            return map1;
        }

        String brandList = null;
        HashSet<String> set = new HashSet<>();
        for (String code : codes) {
            Map<String, String> s = pmCdpPromotionDisTempMapper.pCodeBybrandcode(code);
            if (null == s) {
                continue;
            }
            String pCode = s.get("pCode");
            String type;
            String name = null;
            // A row whose type is not "品牌" is resolved by following pCode upwards until a row of
            // that type is reached. For example, code A (a store, pCode B) and B (type "品牌", name
            // X) give X. If a parent lookup returns null, the walk stops with a null name and the
            // code is dropped.
            if (!"品牌".equals(s.get("type"))) {
                type = s.get("type");
                while (!"品牌".equals(type)) {
                    Map<String, String> s1 = pmCdpPromotionDisTempMapper.pCodeBybrandcode(pCode);
                    if (null != s1) {
                        type = s1.get("type");
                        pCode = s1.get("pCode");
                        name = s1.get("name");
                    } else {
                        name = null;
                        type = "品牌";
                    }
                }
            } else {
                name = s.get("name");
            }
            if (null != name) {
                set.add(name);
            }

        }

        // Names are deduplicated by the HashSet and joined with commas; HashSet order is not
        // defined, so the order of brandList can vary between calls.
        for (String s : set) {
            if (null == brandList) {
                brandList = s;
            } else {
                brandList = brandList + "," + s;
            }
        }

        map1.put("brandList", brandList);

        return map1;
    }


}
