/*
 * Turns bank member data into the local user records and parses '&'-separated balance strings.
 * Three builders map one MemberDomain onto a user, a userinfo and a qualification record. They
 * share custAcctId as the key that links them, and add fixed role, tenant and channel values. The
 * two balance parsers read the same field positions, but only the first turns amounts into minor
 * units.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import com.talvibex.laser.service.ext.channel.pinganbank.domain.MemberDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.UserBalanceDomain;

import java.math.BigDecimal;
import java.util.Date;

public class UmUserBuilder {

	/**
	 * custAcctId becomes both the user code and the parent code, and reserve becomes the user
	 * name. The role code list and tenant code set here are also set in buildUmUserinfoDomain.
	 */
	public static UmUserDomain buildUmUserDomain(MemberDomain memberDomain){
		UmUserDomain umUserDomain=new UmUserDomain();
		umUserDomain.setUserCode(memberDomain.getCustAcctId());
		umUserDomain.setUserName(memberDomain.getReserve());
		umUserDomain.setUserRelname(memberDomain.getAcctName());
		umUserDomain.setUserNickname(memberDomain.getAcctName());
		umUserDomain.setUserBirthday(UtilDate.getDate());
		umUserDomain.setUserOcode(memberDomain.getThirdCustId());
		// Reserve is copied as the phone only when it is non-null and shorter than 20 characters.
		// A null or over-long value leaves the phone unset and throws nothing.
		if(null!=memberDomain.getReserve()&&memberDomain.getReserve().length()<20){
			umUserDomain.setUserPhone(memberDomain.getReserve());
		}
		// The two new Date() calls are separate, so create and modified times can differ slightly.
		umUserDomain.setGmtCreate(new Date());
		umUserDomain.setGmtModified(new Date());
		umUserDomain.setUserPcode(memberDomain.getCustAcctId());
		umUserDomain.setDataState(0);
		umUserDomain.setRoleCode("1200176,1200190,1200189,1200277,1200199");umUserDomain.setUserinfoQuality("buy");
		umUserDomain.setTenantCode("2020021100000063");
		umUserDomain.setUserinfoChannelcode("pingan");
		umUserDomain.setUserinfoChannelname("平安银行");
		umUserDomain.setProappCode("com-pingan");
		umUserDomain.setUserType(1);
		return umUserDomain;
	}
	/**
	 * The user, userinfo and CA codes all take custAcctId, which ties this record to the one from
	 * buildUmUserDomain.
	 */
	public static UmUserinfoDomain buildUmUserinfoDomain(MemberDomain memberDomain){
		UmUserinfoDomain umUserinfoDomain=new UmUserinfoDomain();
		umUserinfoDomain.setUserCode(memberDomain.getCustAcctId());
		umUserinfoDomain.setUserinfoCode(memberDomain.getCustAcctId());
		umUserinfoDomain.setUserinfoCacode(memberDomain.getCustAcctId());
		umUserinfoDomain.setUserinfoCompname(memberDomain.getCustName());
		// The limit here is 30, not 20, so a 25-character reserve becomes the userinfo phone but
		// not the user phone.
		if(null!=memberDomain.getReserve()&&memberDomain.getReserve().length()<30){
			umUserinfoDomain.setUserinfoPhone(memberDomain.getReserve());
		}
		umUserinfoDomain.setUserinfoType(1);umUserinfoDomain.setUserinfoQuality("buy");umUserinfoDomain.setUserinfoTestsync(0);
		umUserinfoDomain.setUserinfoProdsync(0);umUserinfoDomain.setUserinfoFeestatus(0);
		umUserinfoDomain.setRoleCode("1200176,1200190,1200189,1200277,1200199");
		umUserinfoDomain.setTenantCode("2020021100000063");umUserinfoDomain.setUserinfoState(2);
		umUserinfoDomain.setGmtCreate(new Date());
		umUserinfoDomain.setGmtModified(new Date());
		umUserinfoDomain.setDataState(0);
		umUserinfoDomain.setCompanyType(0);
		umUserinfoDomain.setUserinfoLevel(0);
		umUserinfoDomain.setPartnerType(0);
		return umUserinfoDomain;
	}
	/**
	 * Keyed by custAcctId, with thirdCustId as its own code. The memo keeps the whole member in
	 * the form PayBuilder.toFormatString gives.
	 */
	public static UmUserinfoQuaDomain buildUmUserinfoQuaDomain(MemberDomain memberDomain){
		UmUserinfoQuaDomain umUserinfoQuaDomain=new UmUserinfoQuaDomain();
		umUserinfoQuaDomain.setUserinfoCode(memberDomain.getCustAcctId());
		umUserinfoQuaDomain.setUserinfoQuaCode(memberDomain.getThirdCustId());
		umUserinfoQuaDomain.setUserinfoCompname(memberDomain.getAcctName());
		umUserinfoQuaDomain.setUserinfoQuaKey("userinfo");
		umUserinfoQuaDomain.setUserinfoQuaVaule(memberDomain.getCustAcctId());
		umUserinfoQuaDomain.setUserinfoQuaVaule1(memberDomain.getThirdCustId());
		umUserinfoQuaDomain.setUserinfoQuaVaule2(memberDomain.getRelatedAcctId());
		umUserinfoQuaDomain.setMemo(PayBuilder.toFormatString(memberDomain));
		umUserinfoQuaDomain.setGmtCreate(new Date());
		umUserinfoQuaDomain.setGmtModified(new Date());
		umUserinfoQuaDomain.setDataState(0);
		return umUserinfoQuaDomain;
	}
	
	/**
	 * Needs non-null content with at least 11 fields. String.split drops trailing empty fields, so
	 * an empty last field makes strs[10] throw ArrayIndexOutOfBoundsException. Fields 1 to 3 and 5
	 * are ignored. Fields 7 to 9 must parse as decimals, or NumberFormatException is thrown.
	 */
	public static UserBalanceDomain buildUserBalanceDomain(String content){
		String[] strs=content.split("&");
		UserBalanceDomain userBalanceDomain=new UserBalanceDomain();
		userBalanceDomain.setCustAcctId(strs[0]);
		userBalanceDomain.setThirdCustId(strs[4]);
		userBalanceDomain.setCustName(strs[6]);
		BigDecimal totalAmount=new BigDecimal(strs[7]);
		// The yuan amount is scaled to fen and longValue() drops any fraction beyond two decimals,
		// e.g. "12.345" becomes 1234 and "12.30" becomes 1230. Values beyond the long range
		// overflow and wrap.
		userBalanceDomain.setTotalAmount(totalAmount.multiply(new BigDecimal(100)).longValue()+"");//总金额 分

		BigDecimal totalBalance=new BigDecimal(strs[8]);
		userBalanceDomain.setTotalBalance(totalBalance.multiply(new BigDecimal(100)).longValue()+"");//可用余额 分
		// The frozen amount is scaled the same way.
		BigDecimal totalFreezeAmount=new BigDecimal(strs[9]);
		userBalanceDomain.setTotalFreezeAmount(totalFreezeAmount.multiply(new BigDecimal(100)).longValue()+"");
		userBalanceDomain.setTranData(strs[10]);
		return userBalanceDomain;
	}
	
	/**
	 * Same field layout, but the amounts are stored as given, with no scaling. For example,
	 * "12.30" stays "12.30" instead of becoming "1230".
	 */
	public static UserBalanceDomain buildUserQueryBalanceDomain(String content){
		String[] strs=content.split("&");
		UserBalanceDomain userBalanceDomain=new UserBalanceDomain();
		userBalanceDomain.setCustAcctId(strs[0]);
		userBalanceDomain.setThirdCustId(strs[4]);
		userBalanceDomain.setCustName(strs[6]);
		userBalanceDomain.setTotalAmount(strs[7]);//总金额
		userBalanceDomain.setTotalBalance(strs[8]);//可用余额
		userBalanceDomain.setTotalFreezeAmount(strs[9]);
		userBalanceDomain.setTranData(strs[10]);
		return userBalanceDomain;
	}
}
