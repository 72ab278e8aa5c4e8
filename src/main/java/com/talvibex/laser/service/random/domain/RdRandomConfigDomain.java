/*
 * Carries random-code configuration settings as a serializable transfer object that extends
 * BaseDomain. It holds the same settings as the RdRandomConfig model except the creation date,
 * modification date and memo. Its setters store values exactly as given, without the trimming the
 * model applies. Most fields carry a @ColumnName label repeating their Javadoc text, but the id
 * and the tenant code have none.
 */
package com.talvibex.laser.service.random.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RdRandomConfigDomain extends BaseDomain implements Serializable {

    /**
     * With a fixed serialVersionUID, Java serialization keeps accepting earlier serialized forms
     * after compatible field changes. Altering this value makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -2247665390090717859L;


    private Integer randomconfigId;
    /**
     * 流水
     */
    @ColumnName("流水")
    private String randomconfigCode;
    /**
     * 随机数配置名称
     */
    @ColumnName("随机数配置名称")
    private String randomconfigName;
    /**
     * 验证码业务类型
     */
    @ColumnName("验证码业务类型")
    private String randomconfigBustype;
    /**
     * 验证码业务名称
     */
    @ColumnName("验证码业务名称")
    private String randomconfigBusname;
    /**
     * 宿主类型0-手机1-email2-其它
     */
    @ColumnName("宿主类型0-手机1-email2-其它")
    private Integer randomconfigHosttype;
    /**
     * 生成类型0-数字1-字母2-混合
     */
    @ColumnName("生成类型0-数字1-字母2-混合")
    private Integer randomconfigGentype;
    /**
     * 随机数长度
     */
    @ColumnName("随机数长度")
    private Integer randomconfigLength;
    /**
     * 是否有时间限制0-有1-无
     */
    @ColumnName("是否有时间限制0-有1-无")
    private Integer randomconfigValid;
    /**
     * 有效时间
     */
    @ColumnName("有效时间")
    private Integer randomconfigTime;
    /**
     * 是否加密0-否1-是
     */
    @ColumnName("是否加密0-否1-是")
    private Integer randomconfigEncrypt;
    /**
     * 状态0-停用1-启用
     */
    @ColumnName("状态0-停用1-启用")
    private Integer dataState;
    /**
     * 消息业务类型
     */
    @ColumnName("消息业务类型")
    private String mnsconfigBustype;
    /**
     * 消息业务名称
     */
    @ColumnName("消息业务名称")
    private String mnsconfigBusname;
    
    private String tenantCode;

    
    public Integer getRandomconfigId() {
        return randomconfigId;
    }

    public void setRandomconfigId(Integer randomconfigId) {
        this.randomconfigId = randomconfigId;
    }

    public String getRandomconfigCode() {
        return randomconfigCode;
    }

    public void setRandomconfigCode(String randomconfigCode) {
        // Stores the code exactly as given, so " AB1 " keeps its spaces here, whereas the model's
        // setter would store "AB1".
        this.randomconfigCode = randomconfigCode;
    }

    public String getRandomconfigName() {
        return randomconfigName;
    }

    public void setRandomconfigName(String randomconfigName) {
        this.randomconfigName = randomconfigName;
    }

    public String getRandomconfigBustype() {
        return randomconfigBustype;
    }

    public void setRandomconfigBustype(String randomconfigBustype) {
        this.randomconfigBustype = randomconfigBustype;
    }

    public String getRandomconfigBusname() {
        return randomconfigBusname;
    }

    public void setRandomconfigBusname(String randomconfigBusname) {
        this.randomconfigBusname = randomconfigBusname;
    }

    public Integer getRandomconfigHosttype() {
        return randomconfigHosttype;
    }

    public void setRandomconfigHosttype(Integer randomconfigHosttype) {
        // The host type is an unchecked Integer. The codes listed in the field's comment are not
        // enforced, so any value or null is accepted.
        this.randomconfigHosttype = randomconfigHosttype;
    }

    public Integer getRandomconfigGentype() {
        return randomconfigGentype;
    }

    public void setRandomconfigGentype(Integer randomconfigGentype) {
        this.randomconfigGentype = randomconfigGentype;
    }

    public Integer getRandomconfigLength() {
        return randomconfigLength;
    }

    public void setRandomconfigLength(Integer randomconfigLength) {
        // Length is not range-checked, so zero, negative or null values pass through.
        this.randomconfigLength = randomconfigLength;
    }

    public Integer getRandomconfigValid() {
        return randomconfigValid;
    }

    public void setRandomconfigValid(Integer randomconfigValid) {
        // The validity flag and validity time have independent setters, and nothing here ties
        // randomconfigTime to randomconfigValid.
        this.randomconfigValid = randomconfigValid;
    }

    public Integer getRandomconfigTime() {
        return randomconfigTime;
    }

    public void setRandomconfigTime(Integer randomconfigTime) {
        this.randomconfigTime = randomconfigTime;
    }

    public Integer getRandomconfigEncrypt() {
        return randomconfigEncrypt;
    }

    public void setRandomconfigEncrypt(Integer randomconfigEncrypt) {
        this.randomconfigEncrypt = randomconfigEncrypt;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // dataState is stored without checking it against the states named in its comment.
        this.dataState = dataState;
    }

    public String getMnsconfigBustype() {
        return mnsconfigBustype;
    }

    public void setMnsconfigBustype(String mnsconfigBustype) {
        this.mnsconfigBustype = mnsconfigBustype;
    }

    public String getMnsconfigBusname() {
        return mnsconfigBusname;
    }

    public void setMnsconfigBusname(String mnsconfigBusname) {
        this.mnsconfigBusname = mnsconfigBusname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Not trimmed, unlike the model's tenant code setter, so codes that look equal can differ
        // by surrounding spaces between the two classes.
        this.tenantCode = tenantCode;
    }


}
