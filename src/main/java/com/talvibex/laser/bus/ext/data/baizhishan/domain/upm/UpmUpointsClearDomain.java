/*
 * Describes one points settlement record as a BaseDomain from the ESB transformer package; it is
 * Serializable, and most of its fields carry a @ColumnName text. It records who holds the points,
 * who originally provided them, and the related and owning users. It also records the rule and
 * event API behind the record, the business number, a direction code, the amount, the tenant, the
 * channel and the operator. The numeric id, isQueryGoods, negative and refundCode carry no
 * @ColumnName. Every value is stored and returned unchanged, with no validation or derived fields.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.domain.upm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * It is Serializable on top of BaseDomain, so every field type here (String, Integer, BigDecimal)
 * must stay serializable. A new field of a non-serializable type would make serialization throw
 * NotSerializableException.
 */
public class UpmUpointsClearDomain extends BaseDomain implements Serializable  {

    /**
     * This is a fixed serial version. Changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3963637580082037739L;

    private Integer upointsClearId;
    /**积分记录ID*/
    @ColumnName("代码")
    private String upointsClearCode;
    /**积分类型0营销积分（用于发放）1返现（现金可消费）*/
    @ColumnName("积分类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;
    /**业务类型*/
    @ColumnName("业务类型")
    private String upointsOpType;
    /**用户ID*/
    @ColumnName("用户代码")
    private String memberCode;
    /**
     * The name is set independently of memberCode, so nothing keeps the code and the name
     * consistent.
     */
    @ColumnName("用户名称")
    private String memberName;
    /**用户等级资质*/
    @ColumnName("资质")
    private String levelUserqua;
    /**积分规则ID*/
    @ColumnName("代码")
    private String pointsRuleCode;
    /**事件点API code*/
    @ColumnName("事件点API")
    private String pointsRuleApi;
    /**编码*/
    @ColumnName("积分原始提供用户代码")
    private String memberCcode;
    /**名称*/
    @ColumnName("积分原始提供用户名称")
    private String memberCname;
    /**编码*/
    @ColumnName("相关用户代码")
    private String upointsListExcode;
    /**名称*/
    @ColumnName("相关用户名称")
    private String upointsListExname;
    /**备注*/
    @ColumnName("描述")
    private String upointsClearRemark;

    /**业务对象ID*/
    @ColumnName("业务号码")
    private String upointsClearOpcode;
    /**方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算*/
    @ColumnName("方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算")
    private String upointsClearDirection;
    /**
     * The amount is a BigDecimal stored with whatever sign and scale the caller passes. Compare
     * amounts with compareTo, because equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    @ColumnName("业务量")
    private BigDecimal upointsClearNum;
    /**积分说明*/
    @ColumnName("业务说明")
    private String upointsClearOpmark;
    /**商城*/
    @ColumnName("租户ID")
    private String tenantCode;
    /**参见资源类别*/
    @ColumnName("资源类别")
    private String goodsClass;
    /**编码*/
    @ColumnName("物权用户代码")
    private String memberMcode;
    /**名称*/
    @ColumnName("物权用户名称")
    private String memberMname;
    /**渠道编码*/
    @ColumnName("分销渠道代码")
    private String channelCode;
    /**渠道名称*/
    @ColumnName("分销渠道名称")
    private String channelName;
    /**操作员CODE*/
    @ColumnName("操作员CODE")
    private String userCode;
    /**name*/
    @ColumnName("操作员名称")
    private String userName;
    //是否包含产品
    private String isQueryGoods;
    private String negative;
    /**退款状态*/
    private String refundCode;

    /**
     * Returns the Integer key, which is null until setUpointsClearId is called, so unboxing it
     * directly can throw NullPointerException.
     */
    public Integer getUpointsClearId() {
        return upointsClearId;
    }

    public void setUpointsClearId(Integer upointsClearId) {
        this.upointsClearId = upointsClearId;
    }

    public String getUpointsClearCode() {
        return upointsClearCode;
    }

    public void setUpointsClearCode(String upointsClearCode) {
        this.upointsClearCode = upointsClearCode;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    public String getUpointsOpType() {
        return upointsOpType;
    }

    public void setUpointsOpType(String upointsOpType) {
        this.upointsOpType = upointsOpType;
    }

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

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua;
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode;
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }

    /**
     * memberCcode and memberMcode are separate codes from memberCode, each with its own name
     * field; setting one never updates the others.
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode;
    }

    public String getUpointsListExname() {
        return upointsListExname;
    }

    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname;
    }

    public String getUpointsClearRemark() {
        return upointsClearRemark;
    }

    public void setUpointsClearRemark(String upointsClearRemark) {
        this.upointsClearRemark = upointsClearRemark;
    }

    public String getUpointsClearOpcode() {
        return upointsClearOpcode;
    }

    public void setUpointsClearOpcode(String upointsClearOpcode) {
        this.upointsClearOpcode = upointsClearOpcode;
    }

    /**
     * The direction is kept as text; the field's own comment lists codes "0" through "8", but any
     * other string is accepted without a check.
     */
    public String getUpointsClearDirection() {
        return upointsClearDirection;
    }

    public void setUpointsClearDirection(String upointsClearDirection) {
        this.upointsClearDirection = upointsClearDirection;
    }

    public BigDecimal getUpointsClearNum() {
        return upointsClearNum;
    }

    public void setUpointsClearNum(BigDecimal upointsClearNum) {
        this.upointsClearNum = upointsClearNum;
    }

    public String getUpointsClearOpmark() {
        return upointsClearOpmark;
    }

    public void setUpointsClearOpmark(String upointsClearOpmark) {
        this.upointsClearOpmark = upointsClearOpmark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    /**
     * The channel code and name are stored separately and never cross-checked.
     */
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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The flag is a String, not a boolean, so its meaning depends on the exact text set; no
     * conversion happens here.
     */
    public String getIsQueryGoods() {
        return isQueryGoods;
    }

    public void setIsQueryGoods(String isQueryGoods) {
        this.isQueryGoods = isQueryGoods;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getNegative() {
        return negative;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }
}
