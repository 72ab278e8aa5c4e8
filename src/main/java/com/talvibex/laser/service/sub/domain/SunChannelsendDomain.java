/*
 * Holds one channel send record: a code, a business code, a type, an integer state, an operation
 * name, a tenant code and a text payload. Each value sits in a private field behind a plain getter
 * and setter that store and return it unchanged. Like the other domain classes, it extends
 * BaseDomain and is Serializable without a declared serialVersionUID.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SunChannelsendDomain extends BaseDomain implements Serializable {
    private Integer channelsendId;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String channelsendCode;

    /**
     * 业务代码
     */
    @ColumnName("业务代码")
    private String channelsendOpcode;

    /**
     * 类型
     */
    @ColumnName("类型")
    private String channelsendType;

    /**
     * 业务状态
     */
    @ColumnName("业务状态")
    private Integer channelsendState;

    /**
     * 操作addeditdel
     */
    @ColumnName("操作addeditdel")
    private String channelsendDir;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 数据
     */
    @ColumnName("数据")
    private String channelsendTxt;

    public Integer getChannelsendId() {
        return channelsendId;
    }

    public void setChannelsendId(Integer channelsendId) {
        this.channelsendId = channelsendId;
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode;
    }

    public String getChannelsendOpcode() {
        return channelsendOpcode;
    }

    public void setChannelsendOpcode(String channelsendOpcode) {
        this.channelsendOpcode = channelsendOpcode;
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType;
    }

    /**
     * The state is the only Integer besides the ID; it is null when unset, and no set of allowed
     * states is checked here.
     */
    public Integer getChannelsendState() {
        return channelsendState;
    }

    public void setChannelsendState(Integer channelsendState) {
        this.channelsendState = channelsendState;
    }

    public String getChannelsendDir() {
        return channelsendDir;
    }

    /**
     * The operation is kept as free text; nothing here restricts it to the add, edit or del values
     * its label mentions.
     */
    public void setChannelsendDir(String channelsendDir) {
        this.channelsendDir = channelsendDir;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt;
    }
}
