/*
 * Holds one row of franchise-fee data for a user node as a plain mutable bean: each private field
 * is read and written only through its public getter and setter pair, which assign and return the
 * reference with no validation, conversion or copying. Every field starts as null, since all are
 * wrapper or reference types. Most fields carry a @ColumnName label, but five of them share the
 * label "代码" and two share "名称", so the label alone does not tell those fields apart.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 城市经理加盟费表
 *
 */
public class FcFranchiUsernodeDomain extends BaseDomain implements Serializable{
    /**
     * Fixed so that Java serialization keeps accepting streams written with this same value;
     * changing it makes those streams fail to deserialize with InvalidClassException, while adding
     * or removing fields alone does not.
     */
    private static final long serialVersionUID =  -7003145747392770328L;

    private Integer franchiUsernodeId;

    //用户 代码
    @ColumnName("代码")
    private String franchiUserCode;

    //加盟用户节点代码
    @ColumnName("代码")
    private String franchiUsernodeCode;

    //用户  名字
    @ColumnName("名称")
    private String franchiName;

    //加盟申请 代码
    @ColumnName("代码")
    private String franchiCode;

    //加盟节点费用商品代码
    @ColumnName("代码")
    private String franchiNodegoodsCode;

    //节点 代码
    @ColumnName("代码")
    private String franchiNodeCode;

    //节点 名字
    @ColumnName("名称")
    private String franchiNodeName;

    //对应类型名称
    @ColumnName("对应类型名称")
    private String franchiNodegoodsOpname;

    //对应类型描述
    @ColumnName("对应类型描述")
    private String franchiNodegoodsOpdes;

    //加盟金额
    @ColumnName("加盟金额")
    private BigDecimal franchiUsernodeAmt;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;





    /**
     * Accepts null, and nothing here checks that the id is positive or unique.
     */
    public void setFranchiUsernodeId(Integer franchiUsernodeId) {
        this.franchiUsernodeId = franchiUsernodeId;
    }

    public Integer getFranchiUsernodeId() {
        return franchiUsernodeId;
    }
    /**
     *设置:用户 代码
     */
    public void setFranchiUserCode(String franchiUserCode) {
        this.franchiUserCode = franchiUserCode;
    }

    /**
     *获取:用户 代码
     */
    public String getFranchiUserCode() {
        return franchiUserCode;
    }
    /**
     *设置:加盟用户节点代码
     */
    public void setFranchiUsernodeCode(String franchiUsernodeCode) {
        this.franchiUsernodeCode = franchiUsernodeCode;
    }

    /**
     *获取:加盟用户节点代码
     */
    public String getFranchiUsernodeCode() {
        return franchiUsernodeCode;
    }
    /**
     *设置:用户  名字
     */
    public void setFranchiName(String franchiName) {
        this.franchiName = franchiName;
    }

    /**
     *获取:用户  名字
     */
    public String getFranchiName() {
        return franchiName;
    }
    /**
     *设置:加盟申请 代码
     */
    public void setFranchiCode(String franchiCode) {
        this.franchiCode = franchiCode;
    }

    /**
     *获取:加盟申请 代码
     */
    public String getFranchiCode() {
        return franchiCode;
    }
    /**
     *设置:加盟节点费用商品代码
     */
    public void setFranchiNodegoodsCode(String franchiNodegoodsCode) {
        this.franchiNodegoodsCode = franchiNodegoodsCode;
    }

    /**
     *获取:加盟节点费用商品代码
     */
    public String getFranchiNodegoodsCode() {
        return franchiNodegoodsCode;
    }
    /**
     *设置:节点 代码
     */
    public void setFranchiNodeCode(String franchiNodeCode) {
        this.franchiNodeCode = franchiNodeCode;
    }

    /**
     *获取:节点 代码
     */
    public String getFranchiNodeCode() {
        return franchiNodeCode;
    }
    /**
     *设置:节点 名字
     */
    public void setFranchiNodeName(String franchiNodeName) {
        this.franchiNodeName = franchiNodeName;
    }

    /**
     *获取:节点 名字
     */
    public String getFranchiNodeName() {
        return franchiNodeName;
    }
    /**
     *设置:对应类型名称
     */
    public void setFranchiNodegoodsOpname(String franchiNodegoodsOpname) {
        this.franchiNodegoodsOpname = franchiNodegoodsOpname;
    }

    /**
     *获取:对应类型名称
     */
    public String getFranchiNodegoodsOpname() {
        return franchiNodegoodsOpname;
    }
    /**
     *设置:对应类型描述
     */
    public void setFranchiNodegoodsOpdes(String franchiNodegoodsOpdes) {
        this.franchiNodegoodsOpdes = franchiNodegoodsOpdes;
    }

    /**
     *获取:对应类型描述
     */
    public String getFranchiNodegoodsOpdes() {
        return franchiNodegoodsOpdes;
    }
    /**
     *设置:加盟金额
     */
    public void setFranchiUsernodeAmt(BigDecimal franchiUsernodeAmt) {
        // Stores the BigDecimal as given, scale included; compare amounts with compareTo rather
        // than equals, because new BigDecimal("100.0").equals(new BigDecimal("100.00")) is false
        // while compareTo returns 0.
        this.franchiUsernodeAmt = franchiUsernodeAmt;
    }

    /**
     *获取:加盟金额
     */
    public BigDecimal getFranchiUsernodeAmt() {
        // Returns null when no amount was set, so a caller summing fees must handle that before
        // calling add.
        return franchiUsernodeAmt;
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

}
