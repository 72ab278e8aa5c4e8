/*
 * Carries one payment record as a flat set of nullable fields, plus a list of per-order entries in
 * orderDomainList. Each field is set and read only through its own setter and getter, with no
 * checks, defaults or derived values, so a new instance holds nulls until it is filled. Most
 * fields carry a ColumnName label string, but orderShowurl, extension, channelCode, channelName,
 * goodsClass, memberCode and memberName carry none. The class extends BaseDomain and implements
 * Serializable, so its instances can be sent through Java serialization.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Because the class implements Serializable, each instance field becomes part of the serialized
 * form. If a field holds a value whose runtime type cannot be serialized, such as a list with such
 * elements, writing the object fails with NotSerializableException.
 */
public class PePaymentDomain extends BaseDomain implements Serializable {
	/**
	 * Holds this payment's order entries. The reference is stored and returned as given, so a
	 * caller that changes the list after setOrderDomainList also changes what this object holds.
	 */
	private List<PePaymentOrderDomain>  orderDomainList;
    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized instances
     * fail to read back into this class, with InvalidClassException.
     */
    private static final long serialVersionUID = -5160012629202450234L;

    /**
     * 创建时间
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    /**
     *id
     **/
    @ColumnName("ID")
    private Integer paymentId;

    /**
     *合作方标号
     **/
    @ColumnName("合作方ID")
    private String partnerCode;

    /**
     *支付载体流水
     **/
    @ColumnName("支付载体流水")
    private String paymentSeqno;

    /**
     *收单流水号-收单系统
     **/
    @ColumnName("收单流水号-收单系统")
    private String acquireSeqno;

    /**
     *交易流水号-交易引擎
     **/
    @ColumnName("交易流水号-交易引擎")
    private String ptradeSeqno;

    /**
     *业务订单号
     **/
    @ColumnName("业务订单号")
    private String businessOrderno;

    /**
     *业务类型：AN正常AB回退
     **/
    @ColumnName("业务类型：AN正常AB回退")
    private String paymentType;

    /**
     *回退支付载体流水
     **/
    @ColumnName("回退支付载体流水")
    private String paymentOldseqno;

    /**
     *业务描述
     **/
    @ColumnName("业务描述")
    private String businessDscpt;

    /**
     *交易批次号-交易引擎
     **/
    @ColumnName("交易批次号-交易引擎")
    private String ptradeBatchno;

    /**
     * 渠道终端编码支付字典里设置
     **/
    @ColumnName("渠道终端编码支付字典里设置")
    private String fchannelPmodeCode;

    /**
     *终端编码
     **/
    @ColumnName("终端编码")
    private String paymentTecode;

    /**
     *交易所在地
     **/
    @ColumnName("交易所在地")
    private String paymentLocation;

    /**
     *备注
     **/
    @ColumnName("备注")
    private String paymentMemo;

    /**
     *操作人
     **/
    @ColumnName("操作人")
    private String tPaymentInfoOperator;

    /**
     *回调地址
     **/
    @ColumnName("回调地址")
    private String paymentReturnurl;

    /**
     * 租户id
     **/
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 订单来源地址标号
     **/
    private String orderShowurl;
    /**
     * 状态
     **/
    @ColumnName("状态")
    private Integer dataState;
    /**
     * 扩展字段
     **/
    private String extension;
    /**
     * 渠道编码
     **/
    private String channelCode;
    /**
     * 渠道名称
     **/
    private String channelName;
    
    /**
     * 物流类型
     **/
    private String goodsClass;
    /**
     * 会员编号
     **/
    private String memberCode;
    /**
     * 会员名称
     **/
    private String memberName;
    /**
     *业务类型
     **/
    @ColumnName("业务类型")
    private String businessType;
    /**
     *业务号（订单批量支付时这个是具体订单号）
     **/
    @ColumnName("业务号（订单批量支付时这个是具体订单号）")
    private String businessOrder;

    /**
     * Returns the live list, not a copy, and returns null when no list was set.
     */
    public List<PePaymentOrderDomain> getOrderDomainList() {
		return orderDomainList;
	}

	/**
	 * Accepts null or an empty list without complaint, and checks no element.
	 */
	public void setOrderDomainList(List<PePaymentOrderDomain> orderDomainList) {
		this.orderDomainList = orderDomainList;
	}
	/**
	 * Date is mutable and is stored and returned by reference, so altering the returned Date
	 * alters this record's creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getOrderShowurl() {
		return orderShowurl;
	}

	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}

    /**
     * Returns a boxed Integer, so a caller that unboxes it to int gets a NullPointerException
     * while the state is unset.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
    /**
     * Follows the same null rule as dataState: paymentId stays null until setPaymentId is called,
     * and 0 is never supplied as a default.
     */
    public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    /**
     * Nothing here ties the value to the two codes named on the field, so any string, null
     * included, is stored.
     */
    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * This is set independently of paymentType, and nothing here requires it to be present or
     * absent for any payment type value.
     */
    public String getPaymentOldseqno() {
        return paymentOldseqno;
    }

    public void setPaymentOldseqno(String paymentOldseqno) {
        this.paymentOldseqno = paymentOldseqno;
    }

    public String getBusinessDscpt() {
        return businessDscpt;
    }

    public void setBusinessDscpt(String businessDscpt) {
        this.businessDscpt = businessDscpt;
    }

    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getPaymentTecode() {
        return paymentTecode;
    }

    public void setPaymentTecode(String paymentTecode) {
        this.paymentTecode = paymentTecode;
    }

    public String getPaymentLocation() {
        return paymentLocation;
    }

    public void setPaymentLocation(String paymentLocation) {
        this.paymentLocation = paymentLocation;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    /**
     * The accessor names keep the field's leading t, giving gettPaymentInfoOperator and
     * settPaymentInfoOperator. Renaming either one changes the property name that reflection-based
     * bean tools derive from it.
     */
    public String gettPaymentInfoOperator() {
        return tPaymentInfoOperator;
    }

    public void settPaymentInfoOperator(String tPaymentInfoOperator) {
        this.tPaymentInfoOperator = tPaymentInfoOperator;
    }

    public String getPaymentReturnurl() {
        return paymentReturnurl;
    }

    public void setPaymentReturnurl(String paymentReturnurl) {
        this.paymentReturnurl = paymentReturnurl;
    }

    /**
     * Stored unchecked like every other field, so a null or blank tenant passes straight through
     * to whoever reads it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * businessType and businessOrder are both reachable through the accessors below.
	 */
	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * businessOrder is a separate field from businessOrderno, and each has its own setter, so
	 * setting one leaves the other unchanged.
	 */
	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

}
