/*
 * Carries the full parameter set for an H5 entry request as a mutable bean with one getter and
 * setter per field. Beside each field is a no-argument method named after it that returns the
 * field's name as a fixed string, giving the key text without reading the value. Department,
 * invoice, trip and repast-application details are held as JSON strings rather than as the
 * matching model classes. SqtH5Access.h5Params sets every field before passing the object to
 * ProductTypeSortMap.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5model;

/**
 *   h5 参数
 */
public class H5Params {
    /*
    * 接入产品类别 String(32)
    * 美团外卖 mt_waimai*/
    private String productType;
    /*
    * 请求唯一编号 String(36)	36位随机数
    *
    * */
    private String nounce;
    /*
    * 申请签名使用appkey String(40)
    *
    * */
    private String appKey;
   /*
   * 当前时间	Timestamp	格式：yyyyMMddHHmmss
   *
   * */
    private Long requestTime;
   /*
   * 企业差旅云平台分配的id int		企业唯一标识
   * */
    private int entId;
   /*
   * 员工在企业的唯一标识 String(40)
   *
   * */
    private String staffNo;
    /*
    * 员工手机号	String(11)
    * */
    private String staffPhoneNo;
    /*
    * 员工姓名   String(20)
    * */
    private String staffName;
    /*
    * 员工身份token String(40)
    * */
    private String entToken;
    /*
    * 跳转员工操作H5页面   String(32)
    *
    * */
    private String targetUrl;
    /*
   * 第三方单号   String(32)
   * */
    private String thirdOrderId;

    /*
    *渠道来源 int
    * 如果不清楚，可以传-1
    * */
    private int channelType;

    /*
    *经度 String
    * */
    private String longitude;
    /*
    *纬度 String
    * */
    private String latitude;
    /*
    *地图类型  String
    * */
    private String geotype;
    /*
    *地址 String
    * */
    private String address;

    /*
    * 外卖额外信息json String
    * */
    private String wmExtraJson;

    /*
    * 场景类型 int
    * */
    private int sceneType;

    /*
    * 预算控制编码 String
    * */
    private String budgetKey;

    /*
    * 餐厅来源 Integer
    * */
    private Integer restaurantType;

    /**
     * 餐厅Id Long
     * */
    private Long restaurantId;
    /*
    * 活动规则Id 	String
    * */
    private String activityRuleId;

    /**
     * 城市锁控  Integer
     */
    private Integer lockCityType;

    /**
     *  组织结构
     */
    private String deptExtraJson;

    /**
     *  发票信息
     */
    private String invoiceExtraJson;

    /**
     *  商旅行程
     */
    private String tmcTripExtraJson;

    /**
     *  餐补申请
     */
    private String repastApplyExtraJson;

    /*
    * 单点登录信息
    * */
    private String ssoUser;

    /**
     * 第三方订单
     * */
    private String sqtOrderId;

    /**
     * Each method from here to sqtOrderId() returns its field's name as a constant string, e.g.
     * entId() gives "entId". None reads a field, so the result is the same whether or not a value
     * was set.
     */
    public  String productType() {
        return "productType";
    }
    public  String nounce() {
        return "nounce";
    }
    public  String appKey() {
        return "appKey";
    }
    public  String requestTime() {
        return "requestTime";
    }
    public  String entId() {
        return "entId";
    }
    public  String staffNo() {
        return "staffNo";
    }
    public  String staffPhoneNo() {
        return "staffPhoneNo";
    }
    public  String staffName() {
        return "staffName";
    }
    public  String entToken() {
        return "entToken";
    }
    public  String targetUrl() { return "targetUrl";}
    public  String thirdOrderId() {
        return "thirdOrderId";
    }
    public  String channelType() {
        return "channelType";
    }
    public  String longitude() {
        return "longitude";
    }
    public  String latitude() {
        return "latitude";
    }
    public  String geotype() {
        return "geotype";
    }
    public  String address() {
        return "address";
    }
    public  String wmExtraJson() {
        return "wmExtraJson";
    }
    public  String sceneType() {
        return "sceneType";
    }
    public  String budgetKey() {
        return "budgetKey";
    }
    public  String restaurantType() {
        return "restaurantType";
    }
    public  String restaurantId() {
        return "restaurantId";
    }
    public  String activityRuleId() {
        return "activityRuleId";
    }
    public  String lockCityType() {
        return "lockCityType";
    }
    public  String deptExtraJson() {
        return "deptExtraJson";
    }
    public  String invoiceExtraJson() {
        return "invoiceExtraJson";
    }
    public  String tmcTripExtraJson() {
        return "tmcTripExtraJson";
    }
    public  String repastApplyExtraJson() {
        return "repastApplyExtraJson";
    }
    public  String ssoUser() {
        return "ssoUser";
    }
    public  String sqtOrderId() {
        return "sqtOrderId";
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Stores any text unchecked; SqtH5Access.h5Params supplies mt_waimai when its caller passed a
     * blank type.
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getNounce() {
        return nounce;
    }

    /**
     * SqtH5Access passes 36 letters and digits here, a new value for each object it builds.
     */
    public void setNounce(String nounce) {
        this.nounce = nounce;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The digits follow the yyyyMMddHHmmss layout rather than counting milliseconds. Fourteen
     * digits fit a Long but not an int, whose largest value, 2147483647, has ten. Returns null
     * until set.
     */
    public Long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * entId is a primitive int, so an object that was never set reports 0 rather than null;
     * MtWaimai stores the same value as an Integer.
     */
    public int getEntId() {
        return entId;
    }

    /**
     * Passing a null Integer here fails with NullPointerException during unboxing, before the
     * method body runs.
     */
    public void setEntId(int entId) {
        this.entId = entId;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        // No length check is made against the 40 characters given in the field note.
        this.staffNo = staffNo;
    }

    public String getStaffPhoneNo() {
        return staffPhoneNo;
    }

    /**
     * No length or digit check is made; the 11 characters in the field note are not enforced here.
     */
    public void setStaffPhoneNo(String staffPhoneNo) {
        this.staffPhoneNo = staffPhoneNo;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getEntToken() {
        return entToken;
    }

    public void setEntToken(String entToken) {
        this.entToken = entToken;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    /**
     * Reports 0 when never set, since the field is a primitive int; the field note says -1 is the
     * value to pass when the channel is unknown, and SqtH5Access.h5Params sets -1.
     */
    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getGeotype() {
        return geotype;
    }

    public void setGeotype(String geotype) {
        this.geotype = geotype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Holds JSON as text; nothing here parses or validates it.
     */
    public String getWmExtraJson() {
        return wmExtraJson;
    }

    public void setWmExtraJson(String wmExtraJson) {
        this.wmExtraJson = wmExtraJson;
    }

    /**
     * A primitive int, so 0 when never set; SqtH5Access.h5Params sets 4 here, while its mtWaimai
     * builder sets 1 on MtWaimai.
     */
    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public String getBudgetKey() {
        return budgetKey;
    }

    public void setBudgetKey(String budgetKey) {
        this.budgetKey = budgetKey;
    }

    public Integer getRestaurantType() {
        return restaurantType;
    }

    /**
     * A boxed Integer, so null is accepted and means unset; h5Params passes null here, as it does
     * for restaurantId and lockCityType.
     */
    public void setRestaurantType(Integer restaurantType) {
        this.restaurantType = restaurantType;
    }

    public Long getRestaurantId() {
        return restaurantId;
    }

    /**
     * A Long, so ids above the int limit of 2147483647 are kept intact; null leaves the id unset.
     */
    public void setRestaurantId(Long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getActivityRuleId() {
        return activityRuleId;
    }

    public void setActivityRuleId(String activityRuleId) {
        this.activityRuleId = activityRuleId;
    }

    public Integer getLockCityType() {
        return lockCityType;
    }

    /**
     * Null is allowed and prints as null in toString.
     */
    public void setLockCityType(Integer lockCityType) {
        this.lockCityType = lockCityType;
    }

    public String getDeptExtraJson() {
        return deptExtraJson;
    }

    /**
     * Takes JSON text, not a DeptExtraJson object, so such an object has to be turned into a
     * string before it is set.
     */
    public void setDeptExtraJson(String deptExtraJson) {
        this.deptExtraJson = deptExtraJson;
    }

    public String getInvoiceExtraJson() {
        return invoiceExtraJson;
    }

    /**
     * As with deptExtraJson, an InvoiceExtraJson object must be rendered as text first.
     */
    public void setInvoiceExtraJson(String invoiceExtraJson) {
        this.invoiceExtraJson = invoiceExtraJson;
    }

    public String getTmcTripExtraJson() {
        return tmcTripExtraJson;
    }

    /**
     * Expects TmcTripExtraJson data already rendered as JSON text.
     */
    public void setTmcTripExtraJson(String tmcTripExtraJson) {
        this.tmcTripExtraJson = tmcTripExtraJson;
    }

    public String getRepastApplyExtraJson() {
        return repastApplyExtraJson;
    }

    /**
     * Expects RepastApplyExtraJson data already rendered as JSON text.
     */
    public void setRepastApplyExtraJson(String repastApplyExtraJson) {
        this.repastApplyExtraJson = repastApplyExtraJson;
    }

    public String getSsoUser() {
        return ssoUser;
    }

    public void setSsoUser(String ssoUser) {
        this.ssoUser = ssoUser;
    }

    public String getSqtOrderId() {
        return sqtOrderId;
    }

    public void setSqtOrderId(String sqtOrderId) {
        this.sqtOrderId = sqtOrderId;
    }

    /**
     * Lists all 29 fields in declaration order. String fields are printed in single quotes and
     * numeric fields bare, so an unset Long shows as null and an unset int as 0.
     */
    @Override
    public String toString() {
        return "H5Params{" +
                "productType='" + productType + '\'' +
                ", nounce='" + nounce + '\'' +
                ", appKey='" + appKey + '\'' +
                ", requestTime=" + requestTime +
                ", entId=" + entId +
                ", staffNo='" + staffNo + '\'' +
                ", staffPhoneNo='" + staffPhoneNo + '\'' +
                ", staffName='" + staffName + '\'' +
                ", entToken='" + entToken + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", thirdOrderId='" + thirdOrderId + '\'' +
                ", channelType=" + channelType +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", geotype='" + geotype + '\'' +
                ", address='" + address + '\'' +
                ", wmExtraJson='" + wmExtraJson + '\'' +
                ", sceneType=" + sceneType +
                ", budgetKey='" + budgetKey + '\'' +
                ", restaurantType=" + restaurantType +
                ", restaurantId=" + restaurantId +
                ", activityRuleId='" + activityRuleId + '\'' +
                ", lockCityType=" + lockCityType +
                ", deptExtraJson='" + deptExtraJson + '\'' +
                ", invoiceExtraJson='" + invoiceExtraJson + '\'' +
                ", tmcTripExtraJson='" + tmcTripExtraJson + '\'' +
                ", repastApplyExtraJson='" + repastApplyExtraJson + '\'' +
                ", ssoUser='" + ssoUser + '\'' +
                ", sqtOrderId='" + sqtOrderId + '\'' +
                '}';
    }
}
