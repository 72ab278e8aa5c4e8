/*
 * Holds one application's routing and access settings as a mutable bean extending ObjectSupport:
 * identifiers and codes, app key and secret, entry, exit, test and callback URLs, revenue-split
 * settings, deployment host details and member data. Callers fill it through the setters and read
 * it back through the getters. The only logic is isValidating and isOnline, which compare
 * dataState with codes taken from AppState. Every other method reads or writes exactly one field.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.supper.ObjectSupport;

/**
 * Setters store any value, including null, without checks. Getters return the stored reference
 * unchanged. Related settings such as the entry and exit URLs, or royaltyType and royaltyValue,
 * agree only if the callers keep them in agreement.
 */
public class AppProperty extends ObjectSupport {
	/**
	 * Pins the class's serialization version, so the value Java serialization checks stays the
	 * same when fields are added; changing it makes copies written earlier unreadable.
	 */
	private static final long serialVersionUID = 15041069312933800L;
	/**
     * 状态
     */
	private Integer dataState;
    /**
     * 应用编号
     */
    private Integer appmanageId;
    /**
     * 应用名称
     */
    private String appmanageName;
    /**
     * 应用编码
     */
    private String appmanageIcode;
    /**
     * 管理规则编码
     **/
    private String  appmanagePicode;
    /**
     * 路由编码
     **/
    private String  appmanageRicode;
    /**
     * 应用标识
     */
    private String appmanageAppkey;
    /**
     * 应用密钥
     */
    private String appmanageSecretkey;
    /**
     * 应用类型
     */
    private String appmanageType;
    /**
     * 方式0直接 1回调
     */
    private String appmanageFwtype;
    /**
     * 正式接入类型
     **/
    private String  appmanageApptype;
    /**
     * 正式接入服务地址
     */
    private String appmanageApiinurl;
    /**
     * 验签出地址
     */
    private String appmanageApiouturl;
    /**
     * 内部测试地址
     */
    private String  appmanageRouterinurl;
    /**
     * 出口地址测试
     */
    private String appmanageRouterouturl;
    /**
     * 测试地址
     */
    private String appmanageTesturl;
    /**
     * 后缀
     */
    private String appmanageUrlsuffix;
    /**
     * 回调地址
     */
    private String appmanageCallurl;
    /**
     * 测试回调地址
     */
    private String appmanageTestcallurl;
    /**
     * 请求接入方向：0路由转接、1内容分发
     */
    private Integer routerDire;
    /**
     * 扩展应用编码
     */
    private String appmanageExtappcode;
    /**
     * UUID
     */
    private String uid;
    /**
     * 分账类型 0比例，1金额
     */
    private Integer	royaltyType;
    /**
     * 分账金额或比例
     */
    private String royaltyValue;
    /**
     * 类型：00 商品 01供应链 02消息
     */
    private Integer	platformType;
    /**
     * APP地址
     */
    private String  appwarIp;
    /**
     * APP域名
     */
    private String  appwarDomain;
    /**
     * 测试地址
     */
    private String  appwarTestdomain;
    /**
     * 接口uuid
     */
    private String  appwarUuid;
    /**
     * This class treats the next five fields as opaque strings: nothing here reads, parses or
     * checks them beyond the plain accessors below.
     */
    private String  appwarHealthy;
    private String  appwarHealthyrest;
    private String  userCode;
    private String  memberCode;
    private String  memberName;
    /**
     * memberCode and memberName are set separately and nothing ties the name to the code, so
     * updating one leaves the other as it was.
     */
    public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	/**
	 * The appwar accessors pass raw strings through with no trimming, scheme handling or format
	 * check, so any host or domain formatting is the caller's job.
	 */
	public String getAppwarIp() {
		return appwarIp;
	}
	public void setAppwarIp(String appwarIp) {
		this.appwarIp = appwarIp;
	}
	public String getAppwarDomain() {
		return appwarDomain;
	}
	public void setAppwarDomain(String appwarDomain) {
		this.appwarDomain = appwarDomain;
	}
	public String getAppwarTestdomain() {
		return appwarTestdomain;
	}
	public void setAppwarTestdomain(String appwarTestdomain) {
		this.appwarTestdomain = appwarTestdomain;
	}
	public String getAppwarUuid() {
		return appwarUuid;
	}
	public void setAppwarUuid(String appwarUuid) {
		this.appwarUuid = appwarUuid;
	}
	public String getAppwarHealthy() {
		return appwarHealthy;
	}
	public void setAppwarHealthy(String appwarHealthy) {
		this.appwarHealthy = appwarHealthy;
	}
	public String getAppwarHealthyrest() {
		return appwarHealthyrest;
	}
	public void setAppwarHealthyrest(String appwarHealthyrest) {
		this.appwarHealthyrest = appwarHealthyrest;
	}
	/**
	 * uid is a free-form string; nothing here generates it or checks that it is unique.
	 */
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * royaltyType decides how royaltyValue is read. The two have separate setters, so changing the
	 * type without updating the value leaves a mismatched pair.
	 */
	public Integer getRoyaltyType() {
		return royaltyType;
	}
	public void setRoyaltyType(Integer royaltyType) {
		this.royaltyType = royaltyType;
	}
	/**
	 * Kept as a String, so no number parsing or rounding happens here. A caller must parse it
	 * according to royaltyType and handle text that is not a number.
	 */
	public String getRoyaltyValue() {
		return royaltyValue;
	}
	public void setRoyaltyValue(String royaltyValue) {
		this.royaltyValue = royaltyValue;
	}
	/**
	 * Stored as an Integer, so the documented two-digit codes lose their leading zero: "00" and
	 * "0" both become 0, and "01" becomes 1.
	 */
	public Integer getPlatformType() {
		return platformType;
	}
	public void setPlatformType(Integer platformType) {
		this.platformType = platformType;
	}
	public String getAppmanageExtappcode() {
		return appmanageExtappcode;
	}
	public void setAppmanageExtappcode(String appmanageExtappcode) {
		this.appmanageExtappcode = appmanageExtappcode;
	}
	/**
	 * True only when dataState equals the code from AppState.VALIDATE under equals, so the type
	 * and the value must both match. A null dataState throws NullPointerException because equals
	 * is called on it.
	 */
	public boolean isValidating() {
        return dataState.equals(AppState.VALIDATE.getCode());
    }

	/**
	 * Same comparison as isValidating but against AppState.ONLINE, with the same
	 * NullPointerException on a null dataState. If the two AppState codes differ, at most one of
	 * these two checks can be true for a given state.
	 */
	public boolean isOnline() {
	    return dataState.equals(AppState.ONLINE.getCode());
	}
	
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getAppmanageUrlsuffix() {
		return appmanageUrlsuffix;
	}

	public void setAppmanageUrlsuffix(String appmanageUrlsuffix) {
		this.appmanageUrlsuffix = appmanageUrlsuffix;
	}

	public String getAppmanagePicode() {
		return appmanagePicode;
	}
	public void setAppmanagePicode(String appmanagePicode) {
		this.appmanagePicode = appmanagePicode;
	}
	/**
	 * appmanageId is an Integer rather than an int, so an id that was never set reads back as null
	 * instead of 0.
	 */
	public Integer getAppmanageId() {
		return appmanageId;
	}
	public void setAppmanageId(Integer appmanageId) {
		this.appmanageId = appmanageId;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getAppmanageTesturl() {
		return appmanageTesturl;
	}
	public void setAppmanageTesturl(String appmanageTesturl) {
		this.appmanageTesturl = appmanageTesturl;
	}
	public String getAppmanageName() {
		return appmanageName;
	}
	public void setAppmanageName(String appmanageName) {
		this.appmanageName = appmanageName;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}
	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}
	/**
	 * Returns the secret exactly as stored; this class does no masking or encryption, so anything
	 * that logs or serializes the object exposes it.
	 */
	public String getAppmanageSecretkey() {
		return appmanageSecretkey;
	}
	public void setAppmanageSecretkey(String appmanageSecretkey) {
		this.appmanageSecretkey = appmanageSecretkey;
	}
	public String getAppmanageType() {
		return appmanageType;
	}
	public void setAppmanageType(String appmanageType) {
		this.appmanageType = appmanageType;
	}
	/**
	 * The mode is kept as text, so callers must compare it against the strings "0" and "1", not
	 * numbers; "0" and " 0" are different values here.
	 */
	public String getAppmanageFwtype() {
		return appmanageFwtype;
	}
	public void setAppmanageFwtype(String appmanageFwtype) {
		this.appmanageFwtype = appmanageFwtype;
	}
	public String getAppmanageApptype() {
		return appmanageApptype;
	}
	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}
	public String getAppmanageApiinurl() {
		return appmanageApiinurl;
	}
	public void setAppmanageApiinurl(String appmanageApiinurl) {
		this.appmanageApiinurl = appmanageApiinurl;
	}
	public String getAppmanageApiouturl() {
		return appmanageApiouturl;
	}
	public void setAppmanageApiouturl(String appmanageApiouturl) {
		this.appmanageApiouturl = appmanageApiouturl;
	}
	public String getAppmanageRouterinurl() {
		return appmanageRouterinurl;
	}
	public void setAppmanageRouterinurl(String appmanageRouterinurl) {
		this.appmanageRouterinurl = appmanageRouterinurl;
	}
	public String getAppmanageRouterouturl() {
		return appmanageRouterouturl;
	}
	public void setAppmanageRouterouturl(String appmanageRouterouturl) {
		this.appmanageRouterouturl = appmanageRouterouturl;
	}
	public String getAppmanageRicode() {
		return appmanageRicode;
	}
	public void setAppmanageRicode(String appmanageRicode) {
		this.appmanageRicode = appmanageRicode;
	}
	public String getAppmanageCallurl() {
		return appmanageCallurl;
	}
	public void setAppmanageCallurl(String appmanageCallurl) {
		this.appmanageCallurl = appmanageCallurl;
	}
	public String getAppmanageTestcallurl() {
		return appmanageTestcallurl;
	}
	public void setAppmanageTestcallurl(String appmanageTestcallurl) {
		this.appmanageTestcallurl = appmanageTestcallurl;
	}

	/**
	 * No check limits the value to the two documented directions: any Integer, including null, is
	 * stored and returned.
	 */
	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

}
