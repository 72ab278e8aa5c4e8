/*
 * Holds one key/value configuration entry scoped to an exporgCode, with a remark, all as strings.
 * Nothing here parses the value or checks that the key is set.
 */
package com.talvibex.laser.service.da.domain.wl;

/**
 * 租户组织配置表
 */
public class WlExporgConfigDomain {

    private String exporgConfigKey;//配置键
    private String exporgConfigVaule;//配置值
    private String exporgCode;//租户代码
    private String exporgConfigRemake;//配置备注

    public String getExporgConfigRemake() {
        return exporgConfigRemake;
    }

    public void setExporgConfigRemake(String exporgConfigRemake) {
        this.exporgConfigRemake = exporgConfigRemake;
    }

    public String getExporgCode() {
        return exporgCode;
    }

    public void setExporgCode(String exporgCode) {
        this.exporgCode = exporgCode;
    }

    public String getExporgConfigKey() {
        return exporgConfigKey;
    }

    public void setExporgConfigKey(String exporgConfigKey) {
        this.exporgConfigKey = exporgConfigKey;
    }

    /**
     * The value is raw text, so callers convert it to numbers or flags themselves and must handle
     * null when no value was set.
     */
    public String getExporgConfigVaule() {
        return exporgConfigVaule;
    }

    public void setExporgConfigVaule(String exporgConfigVaule) {
        this.exporgConfigVaule = exporgConfigVaule;
    }
}
