/*
 * Maps bank member data onto the platform's user model and onto payment requests.
 * buildUmUserDomain fills a user bean from a MemberDomain and, when no bean is passed in, creates
 * a new dealer user with one application and one qualification record. buildUmUserinfoQuaReDomain
 * builds that qualification and stores the member's flattened field text in its URL field.
 * buildPayToPlatform later reverses this by parsing that text back into a MemberDomain and filling
 * a payment request from it.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import com.talvibex.laser.service.ext.channel.pinganbank.domain.MemberDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.PayToPlatform;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PayBuilder1 {
    public static UmUserDomainBean buildUmUserDomain(MemberDomain memberDomain, UmUserDomainBean umUserDomain) {
        String phone = "";
        // The reserve field is used as the phone only when it is present and shorter than 20
        // characters; otherwise the user name and phone are set to the empty string.
        if(memberDomain.getReserve()!=null && memberDomain.getReserve().length()<20){
            phone = memberDomain.getReserve();
        }
        // Defaults, the dealer application, the memo and the qualification list are set only for a
        // new user; a bean that is passed in keeps its own values and only gets the name, code,
        // phone and company fields below refreshed.
        if (umUserDomain == null) {
            umUserDomain = new UmUserDomainBean();
            umUserDomain.setUserPwsswd("123456"); // 默认用户密码
            umUserDomain.setDataState(0);
            umUserDomain.setTenantCode(Constant.tenantCode);
            umUserDomain.setAgentFlag(false);
            umUserDomain.setUserType(0);

            UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
            umUserinfoapplyDomain.setUserinfoapplyType(1);

            umUserinfoapplyDomain.setQualityCode("dealer");
            umUserinfoapplyDomain.setQualityName("经销商");
            // 经销商id
            umUserDomain.setUserinfoOcode(memberDomain.getCustAcctId());
            // The outer code, the inner code, the user Ocode and the qualification code all take
            // the member's account id.
            umUserDomain.setUserinfoUcode(memberDomain.getCustAcctId());

            List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<>();
            umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
            umUserDomain.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
            umUserDomain.setUserinfoQuality("dealer");
            // The memo and the qualification URL hold the same '&'-joined snapshot from
            // PayBuilder.toFormatString.
            umUserDomain.setMemo(PayBuilder.toFormatString(memberDomain));
            List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
            umUserinfoQuaDomainList.add(buildUmUserinfoQuaReDomain(memberDomain));
            umUserDomain.setUmUserinfoQuaDomainList(umUserinfoQuaDomainList);
        }
        umUserDomain.setUserRelname(memberDomain.getAcctName());
        umUserDomain.setUserNickname(memberDomain.getAcctName());
        umUserDomain.setUserName(phone);
        umUserDomain.setUserCode(memberDomain.getThirdCustId());
        // The birthday is overwritten on every call, for existing users too.
        umUserDomain.setUserBirthday(UtilDate.getDate());
        umUserDomain.setUserOcode(memberDomain.getCustAcctId());
        umUserDomain.setUserPhone(phone);
        umUserDomain.setUserinfoCompname(memberDomain.getAcctName());
        return umUserDomain;
    }

    public static UmUserinfoQuaReDomain buildUmUserinfoQuaReDomain(MemberDomain memberDomain) {
        UmUserinfoQuaReDomain umUserinfoQuaDomain = new UmUserinfoQuaReDomain();
        umUserinfoQuaDomain.setUserinfoCompname(memberDomain.getAcctName());
        // The account id goes into both the qualification code and the first value;
        // PinganServiceImpl later finds this record by that code.
        umUserinfoQuaDomain.setUserinfoQuaCode(memberDomain.getCustAcctId());
        umUserinfoQuaDomain.setUserinfoQuaKey("userinfo");
        umUserinfoQuaDomain.setUserinfoQuaVaule(memberDomain.getCustAcctId());
        umUserinfoQuaDomain.setUserinfoQuaVaule1(memberDomain.getThirdCustId());

        umUserinfoQuaDomain.setUserinfoQuaVaule2(memberDomain.getRelatedAcctId());

        // This snapshot is what buildPayToPlatform passes to MemberDomain.format, so the field
        // layout written here has to stay readable there.
        umUserinfoQuaDomain.setUserinfoQuaUrl(PayBuilder.toFormatString(memberDomain));
        umUserinfoQuaDomain.setGmtCreate(new Date());
        umUserinfoQuaDomain.setGmtModified(new Date());
        umUserinfoQuaDomain.setDataState(0);
        umUserinfoQuaDomain.setTenantCode(Constant.tenantCode);
        return umUserinfoQuaDomain;
    }

    public static PayToPlatform buildPayToPlatform(UmUserinfoQuaDomain quaDomain, BigDecimal amount, String orderNo, String flag) {
        PayToPlatform payToPlatform = new PayToPlatform();
        // The account ids come from reparsing the stored member snapshot, not from quaDomain's own
        // columns.
        MemberDomain memberDomain = MemberDomain.format(quaDomain.getUserinfoQuaUrl());
        payToPlatform.setSupAcctId(memberDomain.getSupAcctId());
        payToPlatform.setFuncFlag(flag);
        payToPlatform.setCustAcctId(memberDomain.getCustAcctId());
        payToPlatform.setThirdCustId(memberDomain.getThirdCustId());
        // The "0.00" pattern always gives two decimals and keeps a leading zero, so 0.5 becomes
        // "0.50" and 12 becomes "12.00"; a null amount throws.
        DecimalFormat df2 = new DecimalFormat("0.00");
        String tranAmount = df2.format(amount);
        payToPlatform.setTranAmount(tranAmount);
        payToPlatform.setCcyCode("RMB");
        payToPlatform.setThirdHtId(orderNo);
        // Only flag "1" gets the order-transaction note; every other flag, "2" included, gets the
        // refund note, and a null flag throws.
        String note = flag.equals("1")?"订单交易":"订单退款";
        payToPlatform.setNote(note);
        return payToPlatform;
    }
}
