/*
 * Redeems a gift card from a JSON string holding giftNo and userNo. It checks both fields, fetches
 * the coupon through the internal router under a fixed tenant code, and confirms the coupon's
 * memberBcode equals userNo. It then either rejects the card by its dataState or asks the pm
 * service to move it from state 0 to state 1. Every outcome, failures included, comes back as a
 * string built by CdpUtils rather than as an exception. The two send methods only return
 * "success".
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.LzCdpServerConstants;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.cdp.service.GiftCouponService;
import com.talvibex.laser.service.cdp.util.CdpUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GiftCouponServiceImpl extends BaseServiceImpl implements GiftCouponService {

    /**
     * Used as the prefix for log keys.
     */
    private String SYS_CODE = "LzCdp.GiftCouponServiceImpl";

    @Override
    public String giftVerification(String dataStr) {
        logger.info(SYS_CODE + ".giftVerification.dataStr", "------------" + dataStr);
        // Blank input is rejected before parsing.
        if (StringUtils.isBlank(dataStr)) {
            return CdpUtils.returnErrorStr("param is null！");
        }
        //json字符串转对象
        JSONObject object = JSONObject.json2object(dataStr);
        // Both fields must be non-blank, and giftNo is checked first.
        if (StringUtils.isBlank(object.getString("giftNo"))) {
            return CdpUtils.returnErrorStr("giftNo is null！");
        }
        if (StringUtils.isBlank(object.getString("userNo"))) {
            return CdpUtils.returnErrorStr("userNo is null！");
        }

        Map<String, Object> map = new HashMap<>();
        //礼品卡号
        map.put("usercouponCode", object.getString("giftNo"));
        map.put("tenantCode", "2022012800000001");//租户编号
        // A blank response from the router is taken to mean no coupon exists for this code and
        // tenant.
        String userCouponStr = (String) getInternalRouter().inInvoke("pm.PmUserCoupon.getUserCouponByCode", map);
        if (StringUtils.isBlank(userCouponStr)) {
            return CdpUtils.returnErrorStr("未查询到礼品卡数据，请检查礼品卡是否准确！");
        }

        PmUserCoupon userCoupon = JsonUtil.buildNonNullBinder().getJsonToObject(userCouponStr, PmUserCoupon.class);
        // Exact string match of userNo against the coupon's memberBcode; a null memberBcode counts
        // as a mismatch.
        if (!object.getString("userNo").equals(userCoupon.getMemberBcode())) {
            return CdpUtils.returnErrorStr("礼品卡不属于该用户！");
        }

        //1：礼品卡已使用；-1：已作废；2：已过期；其余：可用
        switch (userCoupon.getDataState()) {
            case -1:
                return CdpUtils.returnErrorStr("礼品卡已作废！");
            case 1:
                return CdpUtils.returnErrorStr("礼品卡已使用！");
            case 2:
                return CdpUtils.returnErrorStr("礼品卡已过期！");
            // Any state other than -1, 1 or 2, including 0, is treated as usable.
            default:
                Map<String, Object> updateMapParam = new HashMap<>();
                updateMapParam.put("usercouponCode", object.getString("giftNo"));
                updateMapParam.put("tenantCode", "2022012800000001");//租户编号
                updateMapParam.put("dataState", LzCdpServerConstants.USERCOUPON_DATA_STATE_1);
                // The expected prior state USERCOUPON_DATA_STATE_0 is sent along with the new
                // state USERCOUPON_DATA_STATE_1.
                updateMapParam.put("oldDataState", LzCdpServerConstants.USERCOUPON_DATA_STATE_0);
                getInternalRouter().inInvoke("pm.PmUserCoupon.updateUserCouponStateByCode", updateMapParam);
                // Success is returned once the update call returns without throwing.
                return CdpUtils.returnSuccessStr("礼品卡核销成功！");
        }
    }

    /**
     * Returns the constant "success" without doing anything else.
     */
    @Override
    public String sendGiftVerification() {

        return "success";
    }

    /**
     * Also returns "success" with no other work.
     */
    @Override
    public String sendGiftVerificationCompensate() {
        return "success";
    }
}
