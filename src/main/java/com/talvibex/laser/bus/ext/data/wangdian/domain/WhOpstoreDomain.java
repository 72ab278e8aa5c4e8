/*
 * Describes one stock-operation header as a mutable bean that extends BaseDomain, adding its own
 * fields on top of whatever BaseDomain holds. The scalar fields carry ColumnName annotations whose
 * Chinese text names each business column. Every accessor is a plain get or set with no checks,
 * defaults or conversions, so all fields stay null until set and each value is read back exactly
 * as stored.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;

/**
 * This is the header of a stock-operation record. Its goods lines are held in
 * whOpstoreGoodsDomainList. The fixed serialVersionUID keeps previously serialized forms readable
 * while the field set stays compatible.
 */
public class WhOpstoreDomain extends BaseDomain  implements Serializable {
    /**
     * Declared explicitly because without it the JVM derives an id from the class's structure, so
     * adding a member could change it.
     */
    private static final long serialVersionUID = -5295230257946313403L;

    /**
     * opstoreId is the only scalar field without a ColumnName label.
     */
    private Integer opstoreId;
    /**
     * opstoreCode is this record's own code; the class neither generates it nor checks its
     * uniqueness.
     */
    @ColumnName("代码")
    private String opstoreCode;
    /**
     * The member fields come in code and name pairs (memberBcode with memberBname, memberCode with
     * memberName, memberCcode with memberCname); each is set separately, so a code and its name
     * can disagree.
     */
    @ColumnName("商家代码")
    private String memberBcode;
    @ColumnName("商家名称")
    private String memberBname;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("备注")
    private String opstoreRemark;
    /**
     * The label defines "0" as goods stock and "1" as warehouse stock. The field is a String with
     * no check on its value.
     */
    @ColumnName("0商品库存1仓库库存")
    private String storeGoodsType;
    /**
     * storeGoodsBtype is a free String labelled as the in/out type; which values mean inbound or
     * outbound is not defined here.
     */
    @ColumnName("出入库类型")
    private String storeGoodsBtype;
    /**
     * operatorCode is stored as given, with no lookup or check.
     */
    @ColumnName("操作员代码")
    private String operatorCode;
    /**
     * channel, area and warehouse are likewise separate code and name pairs, with no link enforced
     * between the two halves.
     */
    @ColumnName("销售渠道代码")
    private String channelCode;
    @ColumnName("销售渠道名称")
    private String channelName;
    @ColumnName("地区代码")
    private String areaCode;
    @ColumnName("地区名称")
    private String areaName;
    @ColumnName("仓库代码")
    private String warehouseCode;
    @ColumnName("仓库名称")
    private String warehouseName;
    @ColumnName("采购合同号")
    private String goodsContract;
    /**
     * dataPic and dataPicpath are independent strings, labelled as the picture URL and the
     * picture's physical path; setting one does not update the other.
     */
    @ColumnName("图片地址URL")
    private String dataPic;
    @ColumnName("图片物理地址")
    private String dataPicpath;
    /**
     * tenantCode is stored as given; nothing here copies it onto the goods lines.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * This list has package-private access and no ColumnName label, unlike the other fields. It is
     * null until set. The setter stores the caller's list reference as given, so later changes the
     * caller makes to that list show through this object.
     */
    List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;
    /**
     * The external-system code and the related code are separate identifiers from opstoreCode. The
     * class does not enforce any link among the three.
     */
    @ColumnName("外系统代码")
    private String opstoreOcode;
    @ColumnName("关联代码")
    private String opstoreNcode;
    /**
     * The quantity, weight, amount and fee totals are stored independently of the goods list.
     * Nothing here recomputes them or checks them against the list's contents.
     */
    @ColumnName("商品数量")
    private BigDecimal goodsNum;
    /**
     * goodsWeight carries no unit, so every writer and reader must agree on one.
     */
    @ColumnName("商品重量")
    private BigDecimal goodsWeight;
    /**
     * goodsAmt and opstoreFee are separate totals; nothing here adds the fee into the amount.
     */
    @ColumnName("金额")
    private BigDecimal goodsAmt;
    @ColumnName("费用")
    private BigDecimal opstoreFee;

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * record's goods lines.
     */
    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    /**
     * Passing null clears the lines; no empty list is put in its place.
     */
    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    /**
     * Returns null when never set, since no id is assigned here.
     */
    public Integer getOpstoreId() {
        return opstoreId;
    }

    public void setOpstoreId(Integer opstoreId) {
        this.opstoreId = opstoreId;
    }

    public String getOpstoreCode() {
        return opstoreCode;
    }

    public void setOpstoreCode(String opstoreCode) {
        this.opstoreCode = opstoreCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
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

    public String getOpstoreRemark() {
        return opstoreRemark;
    }

    public void setOpstoreRemark(String opstoreRemark) {
        this.opstoreRemark = opstoreRemark;
    }

    public String getStoreGoodsType() {
        return storeGoodsType;
    }

    /**
     * Accepts any String, including values other than the two the label defines.
     */
    public void setStoreGoodsType(String storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    public String getStoreGoodsBtype() {
        return storeGoodsBtype;
    }

    public void setStoreGoodsBtype(String storeGoodsBtype) {
        this.storeGoodsBtype = storeGoodsBtype;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpstoreOcode() {
        return opstoreOcode;
    }

    public void setOpstoreOcode(String opstoreOcode) {
        this.opstoreOcode = opstoreOcode;
    }

    public String getOpstoreNcode() {
        return opstoreNcode;
    }

    public void setOpstoreNcode(String opstoreNcode) {
        this.opstoreNcode = opstoreNcode;
    }

    /**
     * Returns only the stored total: two lines of 3 and 4, for example, leave it at whatever was
     * last set, such as null, rather than 7.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsAmt() {
        return goodsAmt;
    }

    public void setGoodsAmt(BigDecimal goodsAmt) {
        this.goodsAmt = goodsAmt;
    }

    public BigDecimal getOpstoreFee() {
        return opstoreFee;
    }

    public void setOpstoreFee(BigDecimal opstoreFee) {
        this.opstoreFee = opstoreFee;
    }
}
