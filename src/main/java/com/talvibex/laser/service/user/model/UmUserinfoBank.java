/*
 * Holds a bank-related user record as forty-nine private fields behind matching getter and setter
 * pairs, with no behaviour beyond storing and returning each value. Most fields are String;
 * dataState, userinfoBankId and userinfoType are boxed Integer, and gmtCreate, gmtModified and
 * userinfoBankDate are Date. No constructor, equals, hashCode or toString is declared, so a new
 * instance starts with every field null, and two instances holding identical values still compare
 * unequal by Object identity. The fields appmanageIcode, dataState, gmtCreate, gmtModified, memo
 * and tenantCode appear with the same types in every other model class of this package.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserinfoBank {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userinfoBankCode;
	/**
	 * Held as a boxed Integer, so it reads null until set and can hold at most 2147483647; going
	 * past that means changing the field and both accessors together.
	 */
	private Integer userinfoBankId;
	/**
	 * userinfoCode is also a String field in the Achannel and Channel classes; nothing here ties
	 * those values together, so callers must keep any match between records.
	 */
	private String userinfoCode;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String userCode;
	private String userNickname;
	/**
	 * A third Date besides gmtCreate and gmtModified; as with them, the getter hands back the
	 * stored object itself, so a caller who mutates it edits this record.
	 */
	private Date userinfoBankDate;
	private String userinfoBankFidno;
	private String userinfoBankFidtype;
	private String userinfoBankFidurl;
	/**
	 * Fidurl and Fidurl1 are independent fields; setting one never updates the other, and the same
	 * holds for the Idurl and Tidurl pairs.
	 */
	private String userinfoBankFidurl1;
	private String userinfoBankFname;
	private String userinfoBankIdno;
	private String userinfoBankIdtype;
	private String userinfoBankIdurl;
	private String userinfoBankIdurl1;
	private String userinfoBankName;
	/**
	 * Ocode through Ocode4 are five separate Strings with no ordering or fallback between them;
	 * reading Ocode3 returns null even when only Ocode was set.
	 */
	private String userinfoBankOcode;
	private String userinfoBankOcode1;
	private String userinfoBankOcode2;
	private String userinfoBankOcode3;
	private String userinfoBankOcode4;
	private String userinfoBankPemail;
	private String userinfoBankPhone;
	private String userinfoBankPname;
	private String userinfoBankRemark;
	/**
	 * Scode and Sname are set independently, and nothing keeps them consistent with each other.
	 */
	private String userinfoBankScode;
	private String userinfoBankSname;
	/**
	 * Stored as a String, so any ordering by String.compareTo is lexicographic: "10" sorts before
	 * "9" because '1' precedes '9'.
	 */
	private String userinfoBankSort;
	private String userinfoBankTidno;
	private String userinfoBankTidtype;
	private String userinfoBankTidurl;
	private String userinfoBankTidurl1;
	private String userinfoBankTname;
	private String userinfoBankTphone;
	/**
	 * userinfoBankType is a String while userinfoType is an Integer; comparing them needs an
	 * explicit conversion, since Integer.valueOf(1).equals("1") is false.
	 */
	private String userinfoBankType;
	private String userinfoCompname;
	private Integer userinfoType;

	/**
	 * Each getter returns its field directly with no defaulting, so an unset property comes back
	 * as null rather than an empty string.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoBankCode() {
		return userinfoBankCode;
	}

	public void setUserinfoBankCode(String userinfoBankCode) {
		this.userinfoBankCode = userinfoBankCode;
	}

	/**
	 * Returns the boxed value; unboxing it, as in int id = getUserinfoBankId(), throws
	 * NullPointerException while the field is unset.
	 */
	public Integer getUserinfoBankId() {
		return userinfoBankId;
	}

	public void setUserinfoBankId(Integer userinfoBankId) {
		this.userinfoBankId = userinfoBankId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public Date getUserinfoBankDate() {
		return userinfoBankDate;
	}

	/**
	 * Keeps the passed reference, so passing new Date(d.getTime()) instead of d is what separates
	 * this record from later changes to d.
	 */
	public void setUserinfoBankDate(Date userinfoBankDate) {
		this.userinfoBankDate = userinfoBankDate;
	}

	public String getUserinfoBankFidno() {
		return userinfoBankFidno;
	}

	public void setUserinfoBankFidno(String userinfoBankFidno) {
		this.userinfoBankFidno = userinfoBankFidno;
	}

	public String getUserinfoBankFidtype() {
		return userinfoBankFidtype;
	}

	public void setUserinfoBankFidtype(String userinfoBankFidtype) {
		this.userinfoBankFidtype = userinfoBankFidtype;
	}

	public String getUserinfoBankFidurl() {
		return userinfoBankFidurl;
	}

	public void setUserinfoBankFidurl(String userinfoBankFidurl) {
		this.userinfoBankFidurl = userinfoBankFidurl;
	}

	public String getUserinfoBankFidurl1() {
		return userinfoBankFidurl1;
	}

	public void setUserinfoBankFidurl1(String userinfoBankFidurl1) {
		this.userinfoBankFidurl1 = userinfoBankFidurl1;
	}

	public String getUserinfoBankFname() {
		return userinfoBankFname;
	}

	public void setUserinfoBankFname(String userinfoBankFname) {
		this.userinfoBankFname = userinfoBankFname;
	}

	public String getUserinfoBankIdno() {
		return userinfoBankIdno;
	}

	public void setUserinfoBankIdno(String userinfoBankIdno) {
		this.userinfoBankIdno = userinfoBankIdno;
	}

	public String getUserinfoBankIdtype() {
		return userinfoBankIdtype;
	}

	public void setUserinfoBankIdtype(String userinfoBankIdtype) {
		this.userinfoBankIdtype = userinfoBankIdtype;
	}

	public String getUserinfoBankIdurl() {
		return userinfoBankIdurl;
	}

	public void setUserinfoBankIdurl(String userinfoBankIdurl) {
		this.userinfoBankIdurl = userinfoBankIdurl;
	}

	public String getUserinfoBankIdurl1() {
		return userinfoBankIdurl1;
	}

	public void setUserinfoBankIdurl1(String userinfoBankIdurl1) {
		this.userinfoBankIdurl1 = userinfoBankIdurl1;
	}

	public String getUserinfoBankName() {
		return userinfoBankName;
	}

	public void setUserinfoBankName(String userinfoBankName) {
		this.userinfoBankName = userinfoBankName;
	}

	public String getUserinfoBankOcode() {
		return userinfoBankOcode;
	}

	public void setUserinfoBankOcode(String userinfoBankOcode) {
		this.userinfoBankOcode = userinfoBankOcode;
	}

	public String getUserinfoBankOcode1() {
		return userinfoBankOcode1;
	}

	public void setUserinfoBankOcode1(String userinfoBankOcode1) {
		this.userinfoBankOcode1 = userinfoBankOcode1;
	}

	public String getUserinfoBankOcode2() {
		return userinfoBankOcode2;
	}

	public void setUserinfoBankOcode2(String userinfoBankOcode2) {
		this.userinfoBankOcode2 = userinfoBankOcode2;
	}

	public String getUserinfoBankOcode3() {
		return userinfoBankOcode3;
	}

	public void setUserinfoBankOcode3(String userinfoBankOcode3) {
		this.userinfoBankOcode3 = userinfoBankOcode3;
	}

	public String getUserinfoBankOcode4() {
		return userinfoBankOcode4;
	}

	public void setUserinfoBankOcode4(String userinfoBankOcode4) {
		this.userinfoBankOcode4 = userinfoBankOcode4;
	}

	public String getUserinfoBankPemail() {
		return userinfoBankPemail;
	}

	public void setUserinfoBankPemail(String userinfoBankPemail) {
		this.userinfoBankPemail = userinfoBankPemail;
	}

	public String getUserinfoBankPhone() {
		return userinfoBankPhone;
	}

	/**
	 * Phone and email values are stored exactly as given, with no trimming, format check or
	 * normalization, so " 123" keeps its leading space.
	 */
	public void setUserinfoBankPhone(String userinfoBankPhone) {
		this.userinfoBankPhone = userinfoBankPhone;
	}

	public String getUserinfoBankPname() {
		return userinfoBankPname;
	}

	public void setUserinfoBankPname(String userinfoBankPname) {
		this.userinfoBankPname = userinfoBankPname;
	}

	public String getUserinfoBankRemark() {
		return userinfoBankRemark;
	}

	public void setUserinfoBankRemark(String userinfoBankRemark) {
		this.userinfoBankRemark = userinfoBankRemark;
	}

	public String getUserinfoBankScode() {
		return userinfoBankScode;
	}

	public void setUserinfoBankScode(String userinfoBankScode) {
		this.userinfoBankScode = userinfoBankScode;
	}

	public String getUserinfoBankSname() {
		return userinfoBankSname;
	}

	public void setUserinfoBankSname(String userinfoBankSname) {
		this.userinfoBankSname = userinfoBankSname;
	}

	public String getUserinfoBankSort() {
		return userinfoBankSort;
	}

	public void setUserinfoBankSort(String userinfoBankSort) {
		this.userinfoBankSort = userinfoBankSort;
	}

	public String getUserinfoBankTidno() {
		return userinfoBankTidno;
	}

	public void setUserinfoBankTidno(String userinfoBankTidno) {
		this.userinfoBankTidno = userinfoBankTidno;
	}

	public String getUserinfoBankTidtype() {
		return userinfoBankTidtype;
	}

	public void setUserinfoBankTidtype(String userinfoBankTidtype) {
		this.userinfoBankTidtype = userinfoBankTidtype;
	}

	public String getUserinfoBankTidurl() {
		return userinfoBankTidurl;
	}

	public void setUserinfoBankTidurl(String userinfoBankTidurl) {
		this.userinfoBankTidurl = userinfoBankTidurl;
	}

	public String getUserinfoBankTidurl1() {
		return userinfoBankTidurl1;
	}

	public void setUserinfoBankTidurl1(String userinfoBankTidurl1) {
		this.userinfoBankTidurl1 = userinfoBankTidurl1;
	}

	/**
	 * Plain fields with no volatile or locking: a setter call on one thread is not guaranteed
	 * visible to a getter on another unless the handoff itself provides ordering.
	 */
	public String getUserinfoBankTname() {
		return userinfoBankTname;
	}

	public void setUserinfoBankTname(String userinfoBankTname) {
		this.userinfoBankTname = userinfoBankTname;
	}

	public String getUserinfoBankTphone() {
		return userinfoBankTphone;
	}

	public void setUserinfoBankTphone(String userinfoBankTphone) {
		this.userinfoBankTphone = userinfoBankTphone;
	}

	public String getUserinfoBankType() {
		return userinfoBankType;
	}

	public void setUserinfoBankType(String userinfoBankType) {
		this.userinfoBankType = userinfoBankType;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	/**
	 * Accepts null as well as any int value; no range check is made.
	 */
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}
}
