/*
 * Carries the smaller parameter set built for the mt_waimai product: fifteen fields, each with a
 * getter, a setter and a no-argument method returning the field's name as a fixed string. It
 * overlaps H5Params but types entId as Integer, so it can be null, and it has restaurantId without
 * restaurantType. SqtH5Access.mtWaimai fills it, leaves restaurantId unset, and passes it to
 * ProductTypeSortMap.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5model;

/**
 *   美团参数
 */
public class MtWaimai {
    /*
     * 申请签名使用appkey	String(40)
     *
     * */
    private String appKey;
    /**
     * 企业差旅云平台分配的id 	int
     */
    private Integer entId;

    /**
     *  请求唯一编号 	String(36)
     */
    private String nounce;
    /**
     *  接入产品类别 	String(32)
     */
    private String productType;
    /**
     *  请求带入时间戳
     */
    private Long requestTime;
    /**
     *  员工在企业的唯一标识 	String(40)
     */
    private String staffNo;
    /**
     *  员工手机号 	String(11)
     */
    private String staffPhoneNo;

    /**
     *  经度 	String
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
     * 场景类型 int
     * */
    private int sceneType;
    /**
     *   餐厅id
     */
    private Long restaurantId;
    /**
     * 单点登录  	String
     *  */
    private String ssoUser;
    /**
     * 第三方订单
     * */
    private String sqtOrderId;

    /**
     * Each method from here to sqtOrderId() returns its field's name as a constant string, e.g.
     * staffNo() gives "staffNo", without reading any field.
     */
    public String appKey(){
        return "appKey";
    }
    public String entId(){
        return "entId";
    }
    public String nounce(){
        return "nounce";
    }
    public String productType(){
        return "productType";
    }
    public String requestTime(){
        return "requestTime";
    }
    public String staffNo(){
        return "staffNo";
    }
    public String staffPhoneNo(){
        return "staffPhoneNo";
    }
    public String longitude(){
        return "longitude";
    }
    public String latitude(){
        return "latitude";
    }
    public String geotype(){
        return "geotype";
    }
    public String address(){
        return "address";
    }
    public String sceneType(){
        return "sceneType";
    }
    public String restaurantId(){
        return "restaurantId";
    }
    public String ssoUser(){
        return "ssoUser";
    }
    public String sqtOrderId(){
        return "sqtOrderId";
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The key is stored as given; the 40-character limit in the field note is not enforced.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * An Integer, unlike the int in H5Params, so an object that was never set returns null, and
     * unboxing that null into an int throws NullPointerException.
     */
    public Integer getEntId() {
        return entId;
    }

    /**
     * Accepts null; SqtH5Access.mtWaimai passes its Integer argument through unchanged, null
     * included.
     */
    public void setEntId(Integer entId) {
        this.entId = entId;
    }

    public String getNounce() {
        return nounce;
    }

    public void setNounce(String nounce) {
        this.nounce = nounce;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Digits in the yyyyMMddHHmmss layout rather than milliseconds, as SqtH5Access produces them;
     * null until set.
     */
    public Long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Long requestTime) {
        this.requestTime = requestTime;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public String getStaffPhoneNo() {
        return staffPhoneNo;
    }

    /**
     * The 11-character length in the field note is not checked; the builder stores an empty string
     * rather than null.
     */
    public void setStaffPhoneNo(String staffPhoneNo) {
        this.staffPhoneNo = staffPhoneNo;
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
     * A primitive int, so 0 when never set; SqtH5Access.mtWaimai sets 1.
     */
    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * The builder never sets this field, so objects it builds return null here.
     */
    public Long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Long restaurantId) {
        this.restaurantId = restaurantId;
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
     * Fields appear in declaration order, and each null is shown as the text null, so a partly
     * filled object still prints.
     */
    @Override
    public String toString() {
        return "MtWaimai{" +
                "appKey='" + appKey + '\'' +
                ", entId='" + entId + '\'' +
                ", nounce='" + nounce + '\'' +
                ", productType='" + productType + '\'' +
                ", requestTime=" + requestTime +
                ", staffNo='" + staffNo + '\'' +
                ", staffPhoneNo='" + staffPhoneNo + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", geotype='" + geotype + '\'' +
                ", address='" + address + '\'' +
                ", sceneType=" + sceneType +
                ", restaurantId=" + restaurantId +
                ", ssoUser=" + ssoUser +
                ", sqtOrderId='" + sqtOrderId + '\'' +
                '}';
    }
}
