/*
 * A serializable record for one freight tag row: identifying codes, a template code, a remark, a
 * property name with a comparison operator, five value slots, an app code, a tenant and a state.
 * Every field carries a @ColumnName label, and each get/set pair reads or writes its field
 * directly. No accessor validates, converts or defaults anything, so nulls pass through unchanged.
 */
package com.talvibex.laser.service.ext.skshu.domain.wl;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WlFreightExptagDomain extends BaseDomain implements Serializable {
    /**
     * Fixed so that serialized instances still read back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1383561113847208033L;
    /** 自增列 **/
    @ColumnName("自增列")
    private Integer freightExptagId;

    /** 代码 **/
    @ColumnName("代码")
    private String freightExptagCode;
    /** 代码 **/
    @ColumnName("代码")
    private String freightExpCode;
    /** 模板代码 **/
    @ColumnName("模板代码")
    private String freightTemCode;
    /** 备注 **/
    @ColumnName("备注")
    private String freightExpRemark;
    /** 属性goodsNo **/
    @ColumnName("属性goodsNo")
    private String freightExptagPro;

    /** 属性名 **/
    @ColumnName("属性名")
    private String freightExptagName;

    /** 条件= **/
    @ColumnName("条件=")
    private String freightExptagOp;
    /** 值 **/
    @ColumnName("值")
    private String freightExptagValue;
    /** 值 **/
    @ColumnName("值")
    private String freightExptagValue2;
    /** 值 **/
    @ColumnName("值")
    private String freightExptagValue3;
    /** 值 **/
    @ColumnName("值")
    private String freightExptagValue4;
    /** 值 **/
    @ColumnName("值")
    private String freightExptagValue1;
    /** appcode **/
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Tenant ID column, with no Javadoc unlike the fields above.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * A status column held as a boxed Integer, so an unset state is null rather than 0.
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * The accessors below store and return references as given, with no null checks and no range
     * checks.
     */
    public Integer getDataState(){
        return dataState;
    }
    public void setDataState(Integer dataState ){
        this.dataState=dataState;
    }
    public Integer getFreightExptagId(){
        return freightExptagId;
    }
    public void setFreightExptagId(Integer freightExptagId ){
        this.freightExptagId=freightExptagId;
    }
    public String getFreightExptagCode(){
        return freightExptagCode;
    }
    public void setFreightExptagCode(String freightExptagCode ){
        this.freightExptagCode=freightExptagCode;
    }
    public String getFreightExpCode(){
        return freightExpCode;
    }
    public void setFreightExpCode(String freightExpCode ){
        this.freightExpCode=freightExpCode;
    }
    public String getFreightTemCode(){
        return freightTemCode;
    }
    public void setFreightTemCode(String freightTemCode ){
        this.freightTemCode=freightTemCode;
    }
    public String getFreightExpRemark(){
        return freightExpRemark;
    }
    public void setFreightExpRemark(String freightExpRemark ){
        this.freightExpRemark=freightExpRemark;
    }
    public String getFreightExptagPro(){
        return freightExptagPro;
    }
    public void setFreightExptagPro(String freightExptagPro ){
        this.freightExptagPro=freightExptagPro;
    }
    public String getFreightExptagName(){
        return freightExptagName;
    }
    public void setFreightExptagName(String freightExptagName ){
        this.freightExptagName=freightExptagName;
    }
    public String getFreightExptagOp(){
        return freightExptagOp;
    }
    public void setFreightExptagOp(String freightExptagOp ){
        this.freightExptagOp=freightExptagOp;
    }
    /**
     * The unnumbered value field has its own accessor pair, separate from Value1 to Value4.
     */
    public String getFreightExptagValue(){
        return freightExptagValue;
    }
    public void setFreightExptagValue(String freightExptagValue ){
        this.freightExptagValue=freightExptagValue;
    }
    public String getFreightExptagValue2(){
        return freightExptagValue2;
    }
    public void setFreightExptagValue2(String freightExptagValue2 ){
        this.freightExptagValue2=freightExptagValue2;
    }
    public String getFreightExptagValue3(){
        return freightExptagValue3;
    }
    public void setFreightExptagValue3(String freightExptagValue3 ){
        this.freightExptagValue3=freightExptagValue3;
    }
    public String getFreightExptagValue4(){
        return freightExptagValue4;
    }
    public void setFreightExptagValue4(String freightExptagValue4 ){
        this.freightExptagValue4=freightExptagValue4;
    }
    public String getFreightExptagValue1(){
        return freightExptagValue1;
    }
    public void setFreightExptagValue1(String freightExptagValue1 ){
        this.freightExptagValue1=freightExptagValue1;
    }
    public String getAppmanageIcode(){
        return appmanageIcode;
    }
    public void setAppmanageIcode(String appmanageIcode ){
        this.appmanageIcode=appmanageIcode;
    }

    /**
     * The tenantCode accessors follow the same plain pattern as the rest.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
