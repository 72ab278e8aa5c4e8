/*
 * Holds one sub-item of a training item as a mutable bean, tied to its parent through
 * traintemCode, the same field name FcTraintemDomain uses for its code. Besides its own code, name
 * and description it carries a pricing-type flag, a price, a start and end number, three separate
 * URL strings and investigateAreaCode, a field named like the area code in
 * FcInvestigateAreaDomain. Every accessor just assigns or returns its field; relations between
 * fields are not checked here.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 培训子项
 *
 */
public class FcTraintemEntryDomain extends BaseDomain implements Serializable{
    /**
     * Fixed serialization id; changing it breaks reading instances serialized with the current
     * value.
     */
    private static final long serialVersionUID =  -2139995975965596488L;

    private Integer traintemEntryId;

    //培训项目代码
    @ColumnName("代码")
    private String traintemCode;

    //培训子项目代码
    @ColumnName("代码")
    private String traintemEntryCode;

    //培训子项目名称
    @ColumnName("名称")
    private String traintemEntryName;

    //计价类型0天1地址和天
    @ColumnName("计价类型0天1地址和天")
    private String traintemEntryType;

    //URL
    @ColumnName("URL")
    private String traintemEntryUrl;

    //URL
    @ColumnName("URL")
    private String traintemEntryUrl1;

    //URL
    @ColumnName("URL")
    private String traintemEntryUrl2;

    //按地址结算地址费用代码
    @ColumnName("按地址结算地址费用代码")
    private String investigateAreaCode;

    //价格
    @ColumnName("价格")
    private BigDecimal traintemEntryAmt;

    //开始
    @ColumnName("开始")
    private Integer traintemEntryStart;

    //结束
    @ColumnName("结束")
    private Integer traintemEntryEnd;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //描述
    @ColumnName("描述")
    private String traintemEntryInfo;




    public void setTraintemEntryId(Integer traintemEntryId) {
        this.traintemEntryId = traintemEntryId;
    }

    public Integer getTraintemEntryId() {
        return traintemEntryId;
    }
    /**
     *设置:培训项目代码
     */
    public void setTraintemCode(String traintemCode) {
        // Accepts any string; nothing here confirms that a FcTraintemDomain with this code exists,
        // and the label "代码" is shared with traintemEntryCode, so only the field name separates
        // the parent code from the sub-item code.
        this.traintemCode = traintemCode;
    }

    /**
     *获取:培训项目代码
     */
    public String getTraintemCode() {
        return traintemCode;
    }
    /**
     *设置:培训子项目代码
     */
    public void setTraintemEntryCode(String traintemEntryCode) {
        this.traintemEntryCode = traintemEntryCode;
    }

    /**
     *获取:培训子项目代码
     */
    public String getTraintemEntryCode() {
        return traintemEntryCode;
    }
    /**
     *设置:培训子项目名称
     */
    public void setTraintemEntryName(String traintemEntryName) {
        this.traintemEntryName = traintemEntryName;
    }

    /**
     *获取:培训子项目名称
     */
    public String getTraintemEntryName() {
        return traintemEntryName;
    }
    /**
     *设置:计价类型0天1地址和天
     */
    public void setTraintemEntryType(String traintemEntryType) {
        // Stored as a String flag whose label lists "0" and "1"; compare with "0".equals(...)
        // since the field may be null and is not an int.
        this.traintemEntryType = traintemEntryType;
    }

    /**
     *获取:计价类型0天1地址和天
     */
    public String getTraintemEntryType() {
        return traintemEntryType;
    }
    /**
     *设置:URL
     */
    public void setTraintemEntryUrl(String traintemEntryUrl) {
        // The three URL fields share the label "URL" and are unrelated to each other in code:
        // setting one never fills or clears the others.
        this.traintemEntryUrl = traintemEntryUrl;
    }

    /**
     *获取:URL
     */
    public String getTraintemEntryUrl() {
        return traintemEntryUrl;
    }
    /**
     *设置:URL
     */
    public void setTraintemEntryUrl1(String traintemEntryUrl1) {
        this.traintemEntryUrl1 = traintemEntryUrl1;
    }

    /**
     *获取:URL
     */
    public String getTraintemEntryUrl1() {
        return traintemEntryUrl1;
    }
    /**
     *设置:URL
     */
    public void setTraintemEntryUrl2(String traintemEntryUrl2) {
        this.traintemEntryUrl2 = traintemEntryUrl2;
    }

    /**
     *获取:URL
     */
    public String getTraintemEntryUrl2() {
        return traintemEntryUrl2;
    }
    /**
     *设置:按地址结算地址费用代码
     */
    public void setInvestigateAreaCode(String investigateAreaCode) {
        // Kept whatever the pricing type is; this setter neither clears nor requires it based on
        // traintemEntryType.
        this.investigateAreaCode = investigateAreaCode;
    }

    /**
     *获取:按地址结算地址费用代码
     */
    public String getInvestigateAreaCode() {
        return investigateAreaCode;
    }
    /**
     *设置:价格
     */
    public void setTraintemEntryAmt(BigDecimal traintemEntryAmt) {
        // Price as a BigDecimal with its scale kept: 5.0 and 5.00 are unequal under equals but
        // equal under compareTo, so use compareTo when matching prices.
        this.traintemEntryAmt = traintemEntryAmt;
    }

    /**
     *获取:价格
     */
    public BigDecimal getTraintemEntryAmt() {
        return traintemEntryAmt;
    }
    /**
     *设置:开始
     */
    public void setTraintemEntryStart(Integer traintemEntryStart) {
        this.traintemEntryStart = traintemEntryStart;
    }

    /**
     *获取:开始
     */
    public Integer getTraintemEntryStart() {
        return traintemEntryStart;
    }
    /**
     *设置:结束
     */
    public void setTraintemEntryEnd(Integer traintemEntryEnd) {
        // No check that end is not before start, and either may be null independently.
        this.traintemEntryEnd = traintemEntryEnd;
    }

    /**
     *获取:结束
     */
    public Integer getTraintemEntryEnd() {
        return traintemEntryEnd;
    }
    /**
     *设置:appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     *获取:appcode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }
    /**
     *设置:租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     *获取:租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }
    /**
     *设置:描述
     */
    public void setTraintemEntryInfo(String traintemEntryInfo) {
        this.traintemEntryInfo = traintemEntryInfo;
    }

    /**
     *获取:描述
     */
    public String getTraintemEntryInfo() {
        return traintemEntryInfo;
    }

}
