/*
 * Holds one refund or return record as plain data with no behaviour of its own. Every field is
 * private and reached through one getter and setter that read or assign it directly, with no
 * validation, defaults or copying. Any field may therefore be null, and the two lists are held by
 * reference, so whoever sets a list and whoever reads it share the same object. Fields carrying
 * ColumnName get a display label; the rest have none.
 */
package com.talvibex.laser.service.ext.channel.jdvop.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Refund or return document passed between the channel and order code; fields with ColumnName
 * carry a display label.
 */
public class OcRefundBean {
    /**
     * Nothing in the class requires a value here, and the implicit constructor sets no field, so
     * code that needs a refund code must check for null itself.
     */
    @ColumnName("退货单据号")
    private String refundCode; //退货单据号


    /**
     * 20 means return of goods and 10 means refund only, as a String rather than a number.
     */
    private String refundType; // 退货单类型;退货：20 退款：10

    @ColumnName("关联退单单据号")
    private String refundNcode; //关联退单单据号

    /**
     * Shares its label with refundNcode, so the two columns cannot be told apart by label alone.
     */
    @ColumnName("关联退单单据号")
    private String refundOcode; //关联退单单据号

    /**
     * Channel code and name are stored separately with no link enforced between them; setting one
     * does not update the other.
     */
    @ColumnName("渠道代码")
    private String channelCode; //渠道代码

    @ColumnName("渠道名称")
    private String channelName; //渠道名称

    /**
     * Not annotated, so it carries no display label, unlike the channel fields around it.
     */
    private String contractNbbillcode;                      // 原商城订单编号
    /**
     * Unlabeled like contractNbbillcode above; both describe the originating order and channel
     * rather than this refund.
     */
    private String fchannelCode;                   //   原渠道编号

    /**
     * Kept as BigDecimal so amounts are exact; equals also compares scale, so 10.0 and 10.00 are
     * unequal while compareTo returns 0 for them, which matters when matching this against
     * contractMoney.
     */
    @ColumnName("退款金额")
    private BigDecimal refundMoney; //退款金额

    /**
     * Together with ptradeSeqno and contractBbillcode below, these three labeled fields point back
     * to the original contract that the refund relates to.
     */
    @ColumnName("原合同单据号")
    private String contractBillcode; // '原合同单据号  父id,原订单id,(商城订单号)

    @ColumnName("原订单交易编号")
    private String ptradeSeqno; //原订单交易编号

    @ColumnName("原订单批次")
    private String contractBbillcode; //原订单批次
    //(外部批次号)
    @ColumnName("租户ID")
    private String tenantCode; //租户ID

    /**
     * The three receipt fields are free strings with no format checks; the phone number is a
     * String, so leading zeros and separators are kept as given.
     */
    @ColumnName("收货人")
    private String goodsReceiptMem; //收货人

    @ColumnName("收货地址")
    private String goodsReceiptArrdess; //收货地址

    @ColumnName("收货人手机号")
    private String goodsReceiptPhone; //收货人手机号

    /**
     * refundEx and refundMeo are free text and carry no display label.
     */
    private String refundEx; //扩充
    private String refundMeo; //备注
    /**
     * Integer despite the comment describing S and F prefixed codes.
     */
    private Integer sendgoodsId; //'接口单码(SF S代表申请订单 F 运单号 )
    /**
     * Unlabeled code string; the receipt name, address and phone above are stored separately and
     * are not derived from it.
     */
    private String addressCode;//收货信息 .
    //原合同状态 退货类型（add时） 0结束 1草稿 10拒签 20提交 30部分签收 40超时...


    @ColumnName("原合同状态")
    private Integer contractState; // 原合同状态 退货 退款 退货退款类型 65 已完成
    //原合同状态 退货类型(add时) 0结束 1草稿 10拒签 20提交 30部分签收 40超时
    //原合同状态(sendhttp二次查询时) 1系统拆单 2已确认 3待发货 4已发货 5检查 6部分到货 7到货 33(自提申请中) 34(申请自提成功  关联提货码)提货成功(提货成功注意库存)  36系统(拒绝订单)35申请自提失败(改这个就恢复库存),
    // 原订单商城交易编号 (京东就是商城单据号)
    private List<OcRefundGoodsBean> ocRefundGoodsBeanList; //退货商品票券关联关系

    /**
     * The package fields describe the return shipment and carry no labels; none is checked against
     * another, so a carrier name may be set without its code.
     */
    private String packageMode; // 退货方式
    private String packageBillno; // 退货单号
    private String packageName; // 退货物流公司
    private String packageCode; // 退货物流公司编号
    /**
     * refundPake and refundMem share the same trailing description; refundPakedes pairs with the
     * first as its address.
     */
    private String refundPake; // 退货经办人
    private String refundPakedes; // 退货经办人地址
    private String refundMem; // 退货经办人
    private String refundTel; // 退货固定电话
    private String refundPhone; // 退货手机号
    private String refundEmail; // 退货邮箱
    private String contractPumode; // 支付方式
    /**
     * Address code for pickup, kept apart from the labeled pickup text in refundArrdess.
     */
    private String refundArrdesscode; // 取件地址编号
    @ColumnName("取件地址")
    private String refundArrdess; // 取件地址 ,（逗号就隔开）
    /**
     * Labeled return address, distinct from goodsReceiptArrdess, which is the receiver's address.
     */
    @ColumnName("返件地址")
    private String refundReceiptArrdess; // 返件地址
    /**
     * Unlabeled and separate from refundMoney; nothing here checks that a refund stays within this
     * amount.
     */
    private BigDecimal contractMoney;
    /**
     * Attachment records typed from the contract domain package, unlike OcRefundGoodsBean, which
     * needs no import because it sits in this bean's own package.
     */
    private List<OcRefundFileDomain> ocRefundFileDomainList;



    /**
     * Accessors follow a different order from the field declarations, starting with fchannelCode;
     * each is a direct read or write.
     */
    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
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

    public String getRefundNcode() {
        return refundNcode;
    }

    public void setRefundNcode(String refundNcode) {
        this.refundNcode = refundNcode;
    }

    public String getRefundOcode() {
        return refundOcode;
    }

    public void setRefundOcode(String refundOcode) {
        this.refundOcode = refundOcode;
    }

    public String getRefundArrdess() {
        return refundArrdess;
    }

    public void setRefundArrdess(String refundArrdess) {
        this.refundArrdess = refundArrdess;
    }

    public String getRefundPake() {
        return refundPake;
    }

    public void setRefundPake(String refundPake) {
        this.refundPake = refundPake;
    }

    public String getRefundPakedes() {
        return refundPakedes;
    }

    public void setRefundPakedes(String refundPakedes) {
        this.refundPakedes = refundPakedes;
    }

    public String getRefundMem() {
        return refundMem;
    }

    public void setRefundMem(String refundMem) {
        this.refundMem = refundMem;
    }

    public String getRefundTel() {
        return refundTel;
    }

    public void setRefundTel(String refundTel) {
        this.refundTel = refundTel;
    }

    public String getRefundPhone() {
        return refundPhone;
    }

    public void setRefundPhone(String refundPhone) {
        this.refundPhone = refundPhone;
    }

    public String getRefundEmail() {
        return refundEmail;
    }

    public void setRefundEmail(String refundEmail) {
        this.refundEmail = refundEmail;
    }

    public String getContractPumode() {
        return contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode;
    }

    public String getRefundArrdesscode() {
        return refundArrdesscode;
    }

    public void setRefundArrdesscode(String refundArrdesscode) {
        this.refundArrdesscode = refundArrdesscode;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    /**
     * Compare with "20".equals(getRefundType()) or "10".equals(...), which also tolerates null; a
     * numeric 20 never equals this String.
     */
    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getRefundEx() {
        return refundEx;
    }

    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx;
    }

    public String getRefundMeo() {
        return refundMeo;
    }

    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    /**
     * Boxed Integer: returns null when unset, and unboxing that null into an int throws
     * NullPointerException; compare with equals, since == on Integer compares references outside
     * the cached range of -128 to 127.
     */
    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    /**
     * Returns the stored list itself, not a copy, so adding goods through the result changes this
     * bean.
     */
    public List<OcRefundGoodsBean> getOcRefundGoodsBeanList() {
        return ocRefundGoodsBeanList;
    }

    public void setOcRefundGoodsBeanList(List<OcRefundGoodsBean> ocRefundGoodsBeanList) {
        this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    /**
     * Same null caution as getContractState: an unset id throws NullPointerException when unboxed
     * to int.
     */
    public Integer getSendgoodsId() {
        return sendgoodsId;
    }

    public void setSendgoodsId(Integer sendgoodsId) {
        this.sendgoodsId = sendgoodsId;
    }

    public String getRefundReceiptArrdess() {
        return refundReceiptArrdess;
    }

    public void setRefundReceiptArrdess(String refundReceiptArrdess) {
        this.refundReceiptArrdess = refundReceiptArrdess;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public List<OcRefundFileDomain> getOcRefundFileDomainList() {
        return ocRefundFileDomainList;
    }

    /**
     * Stores the caller's list as given; later changes to that list show through this bean.
     */
    public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
        this.ocRefundFileDomainList = ocRefundFileDomainList;
    }
}
