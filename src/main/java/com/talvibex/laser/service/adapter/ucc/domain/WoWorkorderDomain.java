/*
 * Holds one work-order record as a flat set of mutable fields covering the order itself, delivery
 * and contract references, SKU and goods data, channel, member, supplier and buyer parties,
 * organisation and tenant codes. Each field carries a ColumnName label with a human-readable
 * caption; the labels are not unique, since three fields share "URL" and two share "商品号". Callers
 * fill the object through setters and read it back through getters in any order, because no method
 * depends on another or checks values. Extending BaseDomain ties it into the transformer layer,
 * and toString renders every declared field for logging or debugging.
 */
package com.talvibex.laser.service.adapter.ucc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 工单实体类
 */
public class WoWorkorderDomain extends BaseDomain implements Serializable {
    /**
     * Fixed stream identifier for Java serialization. Changing it makes streams written with the
     * old value fail to deserialize with InvalidClassException, even when the fields still match.
     * Fields inherited from BaseDomain are written only if BaseDomain is itself serializable;
     * otherwise they are rebuilt through its no-arg constructor on read.
     */
    private static final long serialVersionUID = -9151760815436151681L;
    /**
     * 自增列
     */
    @ColumnName("自增列")
    private Integer workorderId;

    /**
     * 商品号
     */
    @ColumnName("商品号")
    private String workorderCode;

    /**
     * 类型
     */
    @ColumnName("类型")
    private String workorderType;

    /**
     * 分类
     */
    @ColumnName("分类")
    private String workorderSort;

    /**
     * 摘要
     */
    @ColumnName("摘要")
    private String workorderName;

    /**
     * 说明
     */
    @ColumnName("说明")
    private String workorderRemark;

    /**
     * URL
     */
    @ColumnName("URL")
    private String workorderUrl;

    /**
     * URL
     */
    @ColumnName("URL")
    private String workorderUrl1;

    /**
     * URL
     */
    @ColumnName("URL")
    private String workorderUrl2;

    /**
     * 发货代码
     */
    @ColumnName("发货代码")
    private String sendgoodsCode;

    /**
     * 商品号序列号
     */
    @ColumnName("商品号序列号")
    private String sendgoodsGlistNo;

    /**
     * 商品号批次号
     */
    @ColumnName("商品号批次号")
    private String sendgoodsGlistBatch;

    /**
     * 商品号
     */
    @ColumnName("商品号")
    private String contractGoodsCode;

    /**
     * 订单号
     */
    @ColumnName("订单号")
    private String contractBillcode;

    /**
     * 订单批次
     */
    @ColumnName("订单批次")
    private String contractBbillcode;

    /**
     * 关联单据号
     */
    @ColumnName("关联单据号")
    private String contractNbillcode;

    /**
     * 关联订单批次
     */
    @ColumnName("关联订单批次")
    private String contractNbbillcode;

    /**
     * SKU代码
     */
    @ColumnName("SKU代码")
    private String skuCode;

    /**
     * 老SKU代码
     */
    @ColumnName("老SKU代码")
    private String skuOldcode;

    /**
     * 老原始码单号
     */
    @ColumnName("老原始码单号")
    private String goodsOldcode;

    /**
     * SPU代码
     */
    @ColumnName("SPU代码")
    private String spuCode;

    /**
     * SKU名称规格信息
     */
    @ColumnName("SKU名称规格信息")
    private String skuName;

    /**
     * 频道代码
     */
    @ColumnName("频道代码")
    private String mschannelCode;

    /**
     * 频道名称
     */
    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * 会员代码
     */
    @ColumnName("会员代码")
    private String memberCode;

    /**
     * 会员名称
     */
    @ColumnName("会员名称")
    private String memberName;

    /**
     * 供应商代码
     */
    @ColumnName("供应商代码")
    private String memberCcode;

    /**
     * 供应商名称
     */
    @ColumnName("供应商名称")
    private String memberCname;

    /**
     * 买家代码
     */
    @ColumnName("买家代码")
    private String memberBcode;

    /**
     * 买家名称
     */
    @ColumnName("买家名称")
    private String memberBname;

    /**
     * 原始码单号
     */
    @ColumnName("原始码单号")
    private String goodsCode;

    /**
     * 商品名称
     */
    @ColumnName("商品名称")
    private String goodsName;

    /**
     * 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
    @ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;

    /**
     * 资源属性0普通1虚拟
     */
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;

    /**
     * 资源类型0挂牌3竞价4商情5团购
     */
    @ColumnName("资源类型0挂牌3竞价4商情5团购")
    private String goodsType;

    /**
     * 分类代码
     */
    @ColumnName("分类代码")
    private String classtreeCode;

    /**
     * 商铺分类代码
     */
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    /**
     * 品名大类
     */
    @ColumnName("品名大类")
    private String pntreeName;

    /**
     * 品名
     */
    @ColumnName("品名")
    private String partsnameName;

    /**
     * 产地
     */
    @ColumnName("产地")
    private String productareaName;

    /**
     * 材质
     */
    @ColumnName("材质")
    private String goodsMaterial;

    /**
     * 货号
     */
    @ColumnName("货号")
    private String skuNo;

    /**
     * 货号/商品编码
     */
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /**
     * 显示货号
     */
    @ColumnName("显示货号")
    private String skuShowno;

    /**
     * 显示货号/商品编码
     */
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;

    /**
     * 最小购买量
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /**
     * 单重
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;

    /**
     * 重量
     */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /**
     * 数量
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**
     * 图片地址URL
     */
    @ColumnName("图片地址URL")
    private String dataPic;

    /**
     * 图片物理地址
     */
    @ColumnName("图片物理地址")
    private String dataPicpath;

    /**
     * 联系人
     */
    @ColumnName("联系人")
    private String memberContact;

    /**
     * 联系人电话
     */
    @ColumnName("联系人电话")
    private String memberContactPhone;

    /**
     * 客户代码
     */
    @ColumnName("客户代码")
    private String custrelCode;

    /**
     * 公司代码
     */
    @ColumnName("公司代码")
    private String companyCode;

    /**
     * 公司简称
     */
    @ColumnName("公司简称")
    private String companyShortname;

    /**
     * 部门代码
     */
    @ColumnName("部门代码")
    private String departCode;

    /**
     * 部门简称
     */
    @ColumnName("部门简称")
    private String departShortname;

    /**
     * 员工代码
     */
    @ColumnName("员工代码")
    private String employeeCode;

    /**
     * 员工名称
     */
    @ColumnName("员工名称")
    private String employeeName;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 资源描述
     */
    @ColumnName("资源描述")
    private String goodsRemark;

    /**
     * Returns the boxed id, which is null until setWorkorderId runs, because no field in this
     * class has an initializer. Unboxing the result into an int while it is still null throws
     * NullPointerException.
     */
    public Integer getWorkorderId() {
        return workorderId;
    }

    /**
     * Stores the value as given with no range or null check. Zero and negative ids are accepted
     * like any other.
     */
    public void setWorkorderId(Integer workorderId) {
        this.workorderId = workorderId;
    }

    /**
     * Reads the field whose ColumnName caption "商品号" is the same as the one on contractGoodsCode.
     * Code that looks up a field by caption alone cannot tell these two apart, so use the field or
     * accessor name.
     */
    public String getWorkorderCode() {
        return workorderCode;
    }

    /**
     * Plain assignment. Empty strings, blanks and null are kept exactly as passed.
     */
    public void setWorkorderCode(String workorderCode) {
        this.workorderCode = workorderCode;
    }

    public String getWorkorderType() {
        return workorderType;
    }

    public void setWorkorderType(String workorderType) {
        this.workorderType = workorderType;
    }

    public String getWorkorderSort() {
        return workorderSort;
    }

    public void setWorkorderSort(String workorderSort) {
        this.workorderSort = workorderSort;
    }

    public String getWorkorderName() {
        return workorderName;
    }

    public void setWorkorderName(String workorderName) {
        this.workorderName = workorderName;
    }

    public String getWorkorderRemark() {
        return workorderRemark;
    }

    public void setWorkorderRemark(String workorderRemark) {
        this.workorderRemark = workorderRemark;
    }

    /**
     * First of three URL fields. All three carry the caption "URL" and differ only by their Java
     * names, so the caption does not say which slot holds which link.
     */
    public String getWorkorderUrl() {
        return workorderUrl;
    }

    public void setWorkorderUrl(String workorderUrl) {
        this.workorderUrl = workorderUrl;
    }

    /**
     * Second URL slot. It is set independently of workorderUrl, and nothing copies or falls back
     * between the three.
     */
    public String getWorkorderUrl1() {
        return workorderUrl1;
    }

    public void setWorkorderUrl1(String workorderUrl1) {
        this.workorderUrl1 = workorderUrl1;
    }

    /**
     * Third URL slot. Like the other two, it stays null unless its own setter is called.
     */
    public String getWorkorderUrl2() {
        return workorderUrl2;
    }

    public void setWorkorderUrl2(String workorderUrl2) {
        this.workorderUrl2 = workorderUrl2;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getSendgoodsGlistNo() {
        return sendgoodsGlistNo;
    }

    public void setSendgoodsGlistNo(String sendgoodsGlistNo) {
        this.sendgoodsGlistNo = sendgoodsGlistNo;
    }

    public String getSendgoodsGlistBatch() {
        return sendgoodsGlistBatch;
    }

    public void setSendgoodsGlistBatch(String sendgoodsGlistBatch) {
        this.sendgoodsGlistBatch = sendgoodsGlistBatch;
    }

    /**
     * Shares the caption "商品号" with workorderCode but is a separate value. Setting one never
     * changes the other.
     */
    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the origin code as a String. Its caption lists the values 0 Excel import, 1
     * warehouse (consignment), 2 ERP and 3 warehouse (supervised). Compare it with string literals
     * such as "1", not with ints.
     */
    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    /**
     * Does not check the value against the codes in the caption. "7", "" or null are stored
     * unchanged.
     */
    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    /**
     * Attribute code held as a String. Its caption gives 0 for ordinary and 1 for virtual goods.
     */
    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    /**
     * Type code held as a String. Its caption gives 0 listed, 3 bidding, 4 market information and
     * 5 group buying.
     */
    public String getGoodsType() {
        return goodsType;
    }

    /**
     * Stores any string, whether or not it is one of the captioned codes.
     */
    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getPartsnameName() {
        return partsnameName;
    }

    public void setPartsnameName(String partsnameName) {
        this.partsnameName = partsnameName;
    }

    public String getProductareaName() {
        return productareaName;
    }

    public void setProductareaName(String productareaName) {
        this.productareaName = productareaName;
    }

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    /**
     * Minimum purchase quantity as BigDecimal. Test it with compareTo rather than equals, because
     * equals also compares scale: new BigDecimal("1.0").equals(new BigDecimal("1")) is false,
     * while compareTo returns 0.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    /**
     * Keeps the reference passed in. BigDecimal is immutable, so the caller cannot alter the
     * stored value afterwards. Null is allowed.
     */
    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * Unit weight. This class never relates it to goodsWeight or goodsNum; all three are set on
     * their own.
     */
    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    /**
     * Total weight, stored as supplied rather than computed. For example, goodsOneweight 2.5 and
     * goodsNum 4 do not make this return 10. It returns whatever setGoodsWeight last received, or
     * null.
     */
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * Quantity is a BigDecimal, not an integer, so fractional amounts such as 0.75 fit without
     * rounding.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns the picture URL. It is independent of dataPicpath, which holds the physical
     * location; setting one leaves the other untouched.
     */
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

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    /**
     * The contact phone is kept as a String, so leading zeros, a plus sign and separators survive
     * exactly as entered, which a numeric type would lose.
     */
    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * The caption for this field is "appcode", while the Java name differs. Match on the accessor
     * name when mapping by field.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * The caption reads as a tenant ID, but the value is a free-form String with no format check.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Last field declared and the last one rendered by toString, so a new field added after it
     * should also be appended there.
     */
    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    /**
     * Renders only the fields declared here, in declaration order. Nothing from BaseDomain is
     * included.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the Integer and BigDecimal fields are
        // not. Null prints as the text null in both cases, so workorderId unset and workorderCode
        // unset appear as "workorderId=null, workorderCode='null'". A BigDecimal keeps its scale
        // when printed, so 12.50 shows as 12.50 rather than 12.5.
        return "WoWorkorderDomain{" +
                "workorderId=" + workorderId +
                ", workorderCode='" + workorderCode + '\'' +
                ", workorderType='" + workorderType + '\'' +
                ", workorderSort='" + workorderSort + '\'' +
                ", workorderName='" + workorderName + '\'' +
                ", workorderRemark='" + workorderRemark + '\'' +
                ", workorderUrl='" + workorderUrl + '\'' +
                ", workorderUrl1='" + workorderUrl1 + '\'' +
                ", workorderUrl2='" + workorderUrl2 + '\'' +
                ", sendgoodsCode='" + sendgoodsCode + '\'' +
                ", sendgoodsGlistNo='" + sendgoodsGlistNo + '\'' +
                ", sendgoodsGlistBatch='" + sendgoodsGlistBatch + '\'' +
                ", contractGoodsCode='" + contractGoodsCode + '\'' +
                ", contractBillcode='" + contractBillcode + '\'' +
                ", contractBbillcode='" + contractBbillcode + '\'' +
                ", contractNbillcode='" + contractNbillcode + '\'' +
                ", contractNbbillcode='" + contractNbbillcode + '\'' +
                ", skuCode='" + skuCode + '\'' +
                ", skuOldcode='" + skuOldcode + '\'' +
                ", goodsOldcode='" + goodsOldcode + '\'' +
                ", spuCode='" + spuCode + '\'' +
                ", skuName='" + skuName + '\'' +
                ", mschannelCode='" + mschannelCode + '\'' +
                ", mschannelName='" + mschannelName + '\'' +
                ", memberCode='" + memberCode + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberCcode='" + memberCcode + '\'' +
                ", memberCname='" + memberCname + '\'' +
                ", memberBcode='" + memberBcode + '\'' +
                ", memberBname='" + memberBname + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsOrigin='" + goodsOrigin + '\'' +
                ", goodsPro='" + goodsPro + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", classtreeCode='" + classtreeCode + '\'' +
                ", classtreeShopcode='" + classtreeShopcode + '\'' +
                ", pntreeName='" + pntreeName + '\'' +
                ", partsnameName='" + partsnameName + '\'' +
                ", productareaName='" + productareaName + '\'' +
                ", goodsMaterial='" + goodsMaterial + '\'' +
                ", skuNo='" + skuNo + '\'' +
                ", goodsNo='" + goodsNo + '\'' +
                ", skuShowno='" + skuShowno + '\'' +
                ", goodsShowno='" + goodsShowno + '\'' +
                ", goodsMinnum=" + goodsMinnum +
                ", goodsOneweight=" + goodsOneweight +
                ", goodsWeight=" + goodsWeight +
                ", goodsNum=" + goodsNum +
                ", dataPic='" + dataPic + '\'' +
                ", dataPicpath='" + dataPicpath + '\'' +
                ", memberContact='" + memberContact + '\'' +
                ", memberContactPhone='" + memberContactPhone + '\'' +
                ", custrelCode='" + custrelCode + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", companyShortname='" + companyShortname + '\'' +
                ", departCode='" + departCode + '\'' +
                ", departShortname='" + departShortname + '\'' +
                ", employeeCode='" + employeeCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", appmanageIcode='" + appmanageIcode + '\'' +
                ", tenantCode='" + tenantCode + '\'' +
                ", goodsRemark='" + goodsRemark + '\'' +
                '}';
    }
}
