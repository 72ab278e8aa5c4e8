/*
 * Carries one issued random code as a serializable transfer object extending BaseDomain. It holds
 * the code value, its business type and name, host, validity Date, state, message business type
 * and name, app key, tenant code and an extension string. Setters store values exactly as given,
 * without the trimming the RdRandomList model applies, and the model's creation date, modification
 * date and memo have no counterpart here. Most fields carry a @ColumnName label repeating their
 * Javadoc, but the id and the tenant code do not.
 */
package com.talvibex.laser.service.random.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class RdRandomListDomain extends BaseDomain implements Serializable {

    /**
     * An explicit serialVersionUID keeps the serialized form's id stable across compatible field
     * changes. Changing it breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = -2977675196902783534L;


    private Integer randomlistId;
    /**
     * 流水
     */
    @ColumnName("流水")
    private String randomlistCode;
    /**
     * 验证码业务类型
     */
    @ColumnName("验证码业务类型")
    private String randomlistBustype;
    /**
     * 验证码业务名称
     */
    @ColumnName("验证码业务名称")
    private String randomlistBusname;
    /**
     * 随机数
     */
    @ColumnName("随机数")
    private String randomlistRandom;
    /**
     * 有效时间
     */
    @ColumnName("有效时间")
    private Date randomlistValidtime;
    /**
     * 宿主
     */
    @ColumnName("宿主")
    private String randomlistHost;
    /**
     * 状态
     */
    @ColumnName("状态")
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
    /**
     * appKEY
     */
    @ColumnName("appKEY")
    private String appmanageAppkey;
    private String tenantCode;
    /***
     * 扩展信息MAPjson
     */
    @ColumnName("扩展信息MAPjson")
    private String mnslistExp;

    public Integer getRandomlistId() {
        return randomlistId;
    }

    public void setRandomlistId(Integer randomlistId) {
        this.randomlistId = randomlistId;
    }

    public String getRandomlistCode() {
        return randomlistCode;
    }

    public void setRandomlistCode(String randomlistCode) {
        this.randomlistCode = randomlistCode;
    }

    public String getRandomlistBustype() {
        return randomlistBustype;
    }

    public void setRandomlistBustype(String randomlistBustype) {
        this.randomlistBustype = randomlistBustype;
    }

    public String getRandomlistBusname() {
        return randomlistBusname;
    }

    public void setRandomlistBusname(String randomlistBusname) {
        this.randomlistBusname = randomlistBusname;
    }

    public String getRandomlistRandom() {
        return randomlistRandom;
    }

    public void setRandomlistRandom(String randomlistRandom) {
        // The random value is stored verbatim, including any surrounding spaces, whereas the model
        // trims it.
        this.randomlistRandom = randomlistRandom;
    }

    public Date getRandomlistValidtime() {
        return randomlistValidtime;
    }

    public void setRandomlistValidtime(Date randomlistValidtime) {
        // Stores the caller's Date object itself, so later mutation of that Date by the caller
        // changes this domain object too.
        this.randomlistValidtime = randomlistValidtime;
    }

    public String getRandomlistHost() {
        return randomlistHost;
    }

    public void setRandomlistHost(String randomlistHost) {
        // Host is kept verbatim, and no format is checked for any host type.
        this.randomlistHost = randomlistHost;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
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

    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }

    public void setAppmanageAppkey(String appmanageAppkey) {
        this.appmanageAppkey = appmanageAppkey;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMnslistExp() {
        return mnslistExp;
    }

    public void setMnslistExp(String mnslistExp) {
        // mnslistExp is kept as an opaque String; nothing here parses or checks the content its
        // comment describes.
        this.mnslistExp = mnslistExp;
    }
}
