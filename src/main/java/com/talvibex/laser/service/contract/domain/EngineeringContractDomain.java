/*
 * Serializable bean for an engineering contract or supplementary agreement, extending BaseDomain,
 * with one private field per column and a matching getter and setter for each. The ColumnName
 * annotations attach a Chinese display label to each field. The accessors store and return values
 * as given, with no validation, defaulting or copying. Any consistency between fields, such as a
 * start date before an end date, must therefore be kept by the callers that fill the bean.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class EngineeringContractDomain extends BaseDomain implements Serializable {
    /**
     * Primary key of the contract; it is a Long wrapper, so it is null until assigned.
     */
    @ColumnName("主键")
    private Long engineeringContractId;
    @ColumnName("编码")
    private String engineeringContractCode;
    /**
     * Per their labels, engineeringContractPid and engineeringContractPcode point at a parent
     * record's key and code. They are set separately, so nothing here keeps the two referring to
     * the same record.
     */
    @ColumnName("主键上级")
    private Long engineeringContractPid;
    @ColumnName("编码上级")
    private String engineeringContractPcode;
    /**
     * The label gives 1 for a contract and 2 for a supplementary agreement, but setSignType
     * accepts any Integer, including null, without checking.
     */
    @ColumnName("签署类型1合同2补充协议")
    private Integer signType;
    /**
     * Labelled 1 for a strategic project and 2 for a single project; like signType, it is stored
     * without range checking.
     */
    @ColumnName("项目类型：1-战略项目；2-单体项目")
    private Integer reportType;
    @ColumnName("合同主体")
    private String contractSubject;
    /**
     * Labelled as the project type text, this holds a display string alongside the numeric
     * reportType, and this class does not keep the two in step.
     */
    @ColumnName("项目类型文字")
    private String landingMode;
    @ColumnName("类别大项文字")
    private String categoryMain;
    @ColumnName("类别小项文字")
    private String categorySub;
    @ColumnName("项目品类文字")
    private String reportCategory;
    @ColumnName("销售组织文字")
    private String marketOrganize;
    /**
     * Department code and name are stored separately; setting one leaves the other unchanged.
     */
    @ColumnName("销售部门code")
    private String marketDepartmentCode;
    @ColumnName("销售部门名称")
    private String marketDepartmentName;
    @ColumnName("负责人")
    private String principal;
    @ColumnName("项目客户code")
    private String customerCode;
    @ColumnName("项目客户")
    private String customerName;
    /**
     * contractName and contractCode are the business-facing name and number, distinct from the
     * engineeringContractCode identifier above.
     */
    @ColumnName("合同名称")
    private String contractName;
    @ColumnName("合同编号")
    private String contractCode;
    @ColumnName("项目名称")
    private String reportName;
    @ColumnName("项目编号")
    private String reportCode;
    /**
     * Key of the project report whose name and code sit in reportName and reportCode; the three
     * are filled separately.
     */
    @ColumnName("项目主键")
    private Long projectReportId;
    /**
     * Start and end of the validity period. java.util.Date is mutable and is stored and returned
     * by reference, so a caller changing a Date after setContractStart or getContractEnd changes
     * this bean too.
     */
    @ColumnName("合同有效期开始")
    private Date contractStart;
    @ColumnName("合同有效期结束")
    private Date contractEnd;
    /**
     * The contract amount is a BigDecimal, which avoids binary floating-point rounding; BigDecimal
     * is immutable, so sharing the reference cannot alter the stored value.
     */
    @ColumnName("合同金额")
    private BigDecimal presaleContractAmount;
    /**
     * The payment collection terms are free text, not a structured schedule.
     */
    @ColumnName("收款条件")
    private String collectionTerm;
    @ColumnName("备注")
    private String memo;
    @ColumnName("销售渠道代码")
    private String channelCode;
    @ColumnName("销售渠道名称")
    private String channelName;
    /**
     * Tenant identifier, held as a String although labelled as an ID.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Record state as a nullable Integer; no state values are defined in this class.
     */
    @ColumnName("状态")
    private Integer dataState;
    /**
     * The four audit fields record who audited, when and with what remark; auditTime is a mutable
     * Date held by reference, like the contract dates.
     */
    @ColumnName("审核人code")
    private String auditorCode;
    @ColumnName("审核人name")
    private String auditorName;
    @ColumnName("审核时间")
    private Date auditTime;
    @ColumnName("审核备注")
    private String auditRemark;
    /**
     * Per their labels, userName and userCode hold the operator, while userEname and userEcode
     * hold the operator of the latest modification.
     */
    @ColumnName("操作员名称")
    private String userName;
    @ColumnName("操作员代码")
    private String userCode;
    @ColumnName("修改操作员名称")
    private String userEname;
    @ColumnName("修改操作员代码")
    private String userEcode;
    /**
     * ad1 to ad6 are labelled as spare string fields, and ad7 to ad9 further down as spare
     * BigDecimal fields; this class does not fix their meaning.
     */
    @ColumnName("附加字段1")
    private String ad1;
    @ColumnName("附加字段2")
    private String ad2;
    @ColumnName("附加字段3")
    private String ad3;
    @ColumnName("附加字段4")
    private String ad4;
    @ColumnName("附加字段5")
    private String ad5;
    @ColumnName("附加字段6")
    private String ad6;
    @ColumnName("附加字段7")
    private BigDecimal ad7;
    @ColumnName("附加字段8")
    private BigDecimal ad8;
    @ColumnName("附加字段9")
    private BigDecimal ad9;
    /**
     * The attachment is a single String, stored as given with no parsing.
     */
    @ColumnName("附件")
    private String attachment;

    public Long getEngineeringContractId() {
        return engineeringContractId;
    }

    public void setEngineeringContractId(Long engineeringContractId) {
        this.engineeringContractId = engineeringContractId;
    }

    public String getEngineeringContractCode() {
        return engineeringContractCode;
    }

    public void setEngineeringContractCode(String engineeringContractCode) {
        this.engineeringContractCode = engineeringContractCode;
    }

    public Long getEngineeringContractPid() {
        return engineeringContractPid;
    }

    public void setEngineeringContractPid(Long engineeringContractPid) {
        this.engineeringContractPid = engineeringContractPid;
    }

    public String getEngineeringContractPcode() {
        return engineeringContractPcode;
    }

    public void setEngineeringContractPcode(String engineeringContractPcode) {
        this.engineeringContractPcode = engineeringContractPcode;
    }

    public Integer getSignType() {
        return signType;
    }

    public void setSignType(Integer signType) {
        this.signType = signType;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public String getContractSubject() {
        return contractSubject;
    }

    public void setContractSubject(String contractSubject) {
        this.contractSubject = contractSubject;
    }

    public String getLandingMode() {
        return landingMode;
    }

    public void setLandingMode(String landingMode) {
        this.landingMode = landingMode;
    }

    public String getCategoryMain() {
        return categoryMain;
    }

    public void setCategoryMain(String categoryMain) {
        this.categoryMain = categoryMain;
    }

    public String getCategorySub() {
        return categorySub;
    }

    public void setCategorySub(String categorySub) {
        this.categorySub = categorySub;
    }

    public String getReportCategory() {
        return reportCategory;
    }

    public void setReportCategory(String reportCategory) {
        this.reportCategory = reportCategory;
    }

    public String getMarketOrganize() {
        return marketOrganize;
    }

    public void setMarketOrganize(String marketOrganize) {
        this.marketOrganize = marketOrganize;
    }

    public String getMarketDepartmentCode() {
        return marketDepartmentCode;
    }

    public void setMarketDepartmentCode(String marketDepartmentCode) {
        this.marketDepartmentCode = marketDepartmentCode;
    }

    public String getMarketDepartmentName() {
        return marketDepartmentName;
    }

    public void setMarketDepartmentName(String marketDepartmentName) {
        this.marketDepartmentName = marketDepartmentName;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public Long getProjectReportId() {
        return projectReportId;
    }

    public void setProjectReportId(Long projectReportId) {
        this.projectReportId = projectReportId;
    }

    public Date getContractStart() {
        return contractStart;
    }

    /**
     * Stores the caller's Date object itself, not a copy.
     */
    public void setContractStart(Date contractStart) {
        this.contractStart = contractStart;
    }

    public Date getContractEnd() {
        return contractEnd;
    }

    public void setContractEnd(Date contractEnd) {
        this.contractEnd = contractEnd;
    }

    public BigDecimal getPresaleContractAmount() {
        return presaleContractAmount;
    }

    public void setPresaleContractAmount(BigDecimal presaleContractAmount) {
        this.presaleContractAmount = presaleContractAmount;
    }

    public String getCollectionTerm() {
        return collectionTerm;
    }

    public void setCollectionTerm(String collectionTerm) {
        this.collectionTerm = collectionTerm;
    }

    /**
     * Plain accessor for memo; no length limit is applied here.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns null for a new bean, so callers comparing it with a state number should use equals
     * or check for null before unboxing.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAuditorCode() {
        return auditorCode;
    }

    public void setAuditorCode(String auditorCode) {
        this.auditorCode = auditorCode;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes auditTime.
     */
    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }

    public String getAd1() {
        return ad1;
    }

    public void setAd1(String ad1) {
        this.ad1 = ad1;
    }

    public String getAd2() {
        return ad2;
    }

    public void setAd2(String ad2) {
        this.ad2 = ad2;
    }

    public String getAd3() {
        return ad3;
    }

    public void setAd3(String ad3) {
        this.ad3 = ad3;
    }

    public String getAd4() {
        return ad4;
    }

    public void setAd4(String ad4) {
        this.ad4 = ad4;
    }

    public String getAd5() {
        return ad5;
    }

    public void setAd5(String ad5) {
        this.ad5 = ad5;
    }

    public String getAd6() {
        return ad6;
    }

    public void setAd6(String ad6) {
        this.ad6 = ad6;
    }

    /**
     * Returns the stored BigDecimal, which is null when ad7 was never set.
     */
    public BigDecimal getAd7() {
        return ad7;
    }

    public void setAd7(BigDecimal ad7) {
        this.ad7 = ad7;
    }

    public BigDecimal getAd8() {
        return ad8;
    }

    public void setAd8(BigDecimal ad8) {
        this.ad8 = ad8;
    }

    public BigDecimal getAd9() {
        return ad9;
    }

    public void setAd9(BigDecimal ad9) {
        this.ad9 = ad9;
    }

    public String getAttachment() {
        return attachment;
    }

    /**
     * Stores the string as given; an empty string and null are kept distinct.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
