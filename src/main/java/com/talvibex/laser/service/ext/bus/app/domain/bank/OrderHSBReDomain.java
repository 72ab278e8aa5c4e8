/*
 * Holds the fields of an order reply as a Jackson-mapped bean. Each private field is bound to one
 * exact JSON key through @JsonProperty. The public getters and setters only read and write that
 * field, with no parsing, checks or defaults. Most values stay as strings, including times, codes
 * and the wait time, and the item list holds OrderHSBChildDomain elements. Two pairs of accessors
 * override ones declared in OrderHSBBaseDomain and are backed by this class's own fields.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBChildDomain;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBFashionableDomain;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class OrderHSBReDomain extends OrderHSBBaseDomain implements Serializable {

    /**
     * Kept at 1L; changing it makes Java serialization reject instances written under the old
     * value.
     */
    private static final long serialVersionUID = 1L;


    /**
     * A reply without this key leaves the field null, because nothing here supplies a default.
     */
    @JsonProperty("Ittparty_Tms")
    private String  Ittparty_Tms;
    @JsonProperty("Ittparty_Jrnl_No")
    private String  Ittparty_Jrnl_No;

    //请求平台调用HUB统一下单接口在微信端拉起支付的订单号
    @JsonProperty("Main_Ordr_No")
    private String Main_Ordr_No;

    //微信支付流水号
    @JsonProperty("Py_Trn_No")
    private  String Py_Trn_No;
    /** 对接方内部主订单号 **/
    @JsonProperty("Prim_Ordr_No")
    private String Prim_Ordr_No;
    /**
     * Stored as raw text, like the expiry time below, so any time comparison or arithmetic needs
     * parsing by the caller.
     */
    @JsonProperty("Ordr_Gen_Tm")
    private String Ordr_Gen_Tm;

    /** 订单过期时间YYYYMMDDHHMMSS**/
    @JsonProperty("Ordr_Ovtm_Tm")
    private String Ordr_Ovtm_Tm;

    @JsonProperty("Cshdk_Url")
    private String Cshdk_Url;

    /** 支付链接 **/
    @JsonProperty("Pay_Url")
    private String Pay_Url;
    @JsonProperty("Pay_Qr_Code")
    private String Pay_Qr_Code;
    @JsonProperty("Rtn_Par_Data")
    private String Rtn_Par_Data;

    //建议用户支付剩余时间 ，单位：s
    @JsonProperty("Wait_Time")
    private String Wait_Time;

    // 状态码:1=成功,0=失败
    @JsonProperty("Svc_Rsp_St")
    private String Svc_Rsp_St;

    //订单状态状态码:0=未支付 1=支付成功 2=支付失败3=支付中 4=支付超时 5=支付中取消   6=已退款  7=预退款
    @JsonProperty("Ordr_Stcd")
    private String Ordr_Stcd;


    //项目列表
    @JsonProperty("Orderlist")
    private List<OrderHSBChildDomain> Orderlist;





    /**
     * Values are compared as text, so a success check is "1".equals(getSvc_Rsp_St()); that returns
     * false rather than throwing when the field is null.
     */
    public String getSvc_Rsp_St() {
        return Svc_Rsp_St;
    }

    public void setSvc_Rsp_St(String svc_Rsp_St) {
        Svc_Rsp_St = svc_Rsp_St;
    }

    public String getMain_Ordr_No() {
        return Main_Ordr_No;
    }

    public void setMain_Ordr_No(String main_Ordr_No) {
        Main_Ordr_No = main_Ordr_No;
    }

    public String getPy_Trn_No() {
        return Py_Trn_No;
    }

    public void setPy_Trn_No(String py_Trn_No) {
        Py_Trn_No = py_Trn_No;
    }

    public String getPrim_Ordr_No() {
        return Prim_Ordr_No;
    }

    public void setPrim_Ordr_No(String prim_Ordr_No) {
        Prim_Ordr_No = prim_Ordr_No;
    }

    public String getOrdr_Gen_Tm() {
        return Ordr_Gen_Tm;
    }

    public void setOrdr_Gen_Tm(String ordr_Gen_Tm) {
        Ordr_Gen_Tm = ordr_Gen_Tm;
    }

    public String getOrdr_Ovtm_Tm() {
        return Ordr_Ovtm_Tm;
    }

    public void setOrdr_Ovtm_Tm(String ordr_Ovtm_Tm) {
        Ordr_Ovtm_Tm = ordr_Ovtm_Tm;
    }

    public String getCshdk_Url() {
        return Cshdk_Url;
    }

    public void setCshdk_Url(String cshdk_Url) {
        Cshdk_Url = cshdk_Url;
    }

    public String getPay_Url() {
        return Pay_Url;
    }

    public void setPay_Url(String pay_Url) {
        Pay_Url = pay_Url;
    }

    public String getPay_Qr_Code() {
        return Pay_Qr_Code;
    }

    public void setPay_Qr_Code(String pay_Qr_Code) {
        Pay_Qr_Code = pay_Qr_Code;
    }

    public String getRtn_Par_Data() {
        return Rtn_Par_Data;
    }

    public void setRtn_Par_Data(String rtn_Par_Data) {
        Rtn_Par_Data = rtn_Par_Data;
    }

    /**
     * Returns seconds as text. Integer.parseInt("300") gives 300, but a null or blank value makes
     * parseInt throw NumberFormatException, so check it before converting.
     */
    public String getWait_Time() {
        return Wait_Time;
    }

    public void setWait_Time(String wait_Time) {
        Wait_Time = wait_Time;
    }


    /**
     * Returns the status code as text, so the refunded code "6" must be matched as a string; a
     * code outside the listed 0 to 7 is passed through unchanged.
     */
    public String getOrdr_Stcd() {
        return Ordr_Stcd;
    }

    public void setOrdr_Stcd(String ordr_Stcd) {
        Ordr_Stcd = ordr_Stcd;
    }

    /**
     * Overrides the base accessor and reads this class's own field, so a caller holding an
     * OrderHSBBaseDomain reference still gets the value read from the Ittparty_Tms key.
     */
    @Override
    public String getIttparty_Tms() {
        return Ittparty_Tms;
    }

    @Override
    public void setIttparty_Tms(String ittparty_Tms) {
        Ittparty_Tms = ittparty_Tms;
    }

    @Override
    public String getIttparty_Jrnl_No() {
        return Ittparty_Jrnl_No;
    }

    @Override
    public void setIttparty_Jrnl_No(String ittparty_Jrnl_No) {
        Ittparty_Jrnl_No = ittparty_Jrnl_No;
    }

    public List<OrderHSBChildDomain> getOrderlist() {
        return Orderlist;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through
     * getOrderlist; a reply without the key leaves it null rather than empty.
     */
    public void setOrderlist(List<OrderHSBChildDomain> orderlist) {
        Orderlist = orderlist;
    }
}
