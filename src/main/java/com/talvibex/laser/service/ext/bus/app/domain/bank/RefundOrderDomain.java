/*
 * Builds the body of a refund request: refund type and number, payment number, amount as text, a
 * flag field, and four nested lists, each bound to an exact JSON key. The lists hold
 * OrderHSBChildDomain, OrderHSBVouchersDomain, OrderHSBAdditionalItemsDomain and
 * OrderHSBFashionableDomain elements, and Jackson writes each element with its own key mapping.
 * Vno and Sign_Inf override accessors declared in OrderHSBBaseDomain and are stored in this
 * class's fields.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBChildDomain;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBFashionableDomain;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class RefundOrderDomain extends OrderHSBBaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;



    @JsonProperty("Rfnd_Type")
    private  String Rfnd_Type;
    // 商城系统订单流水号
    @JsonProperty("Cust_Rfnd_Trcno")
    private  String Cust_Rfnd_Trcno;

    @JsonProperty("Py_Trn_No")
    private  String Py_Trn_No;

    /**
     * Amount kept as text and sent as given; nothing here checks it against the coupon amounts in
     * Cpnlist or the child orders.
     */
    @JsonProperty("Rfnd_Amt")
    private  String Rfnd_Amt;



    /**
     * Stored as text, with no set of allowed values enforced here.
     */
    @JsonProperty("Is_Sus_Rfnd")
    private  String Is_Sus_Rfnd;
    /**  子订单列表 */
    @JsonProperty("Sub_Ordr_List")
    private List<OrderHSBChildDomain> Sub_Ordr_List;

    /**  券列表 **/
    @JsonProperty("Cpnlist")
    private List<OrderHSBVouchersDomain> Cpnlist;


    @JsonProperty("Prj_List")
    private List<OrderHSBAdditionalItemsDomain> Prj_List;
    @JsonProperty("Parlist")
    private List<OrderHSBFashionableDomain> Parlist;

    @JsonProperty("Vno")
    private String Vno;

    @JsonProperty("Sign_Inf")
    private String Sign_Inf;

    public String getRfnd_Type() {
        return Rfnd_Type;
    }

    public void setRfnd_Type(String rfnd_Type) {
        Rfnd_Type = rfnd_Type;
    }

    public String getCust_Rfnd_Trcno() {
        return Cust_Rfnd_Trcno;
    }

    public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
        Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
    }

    public String getPy_Trn_No() {
        return Py_Trn_No;
    }

    public void setPy_Trn_No(String py_Trn_No) {
        Py_Trn_No = py_Trn_No;
    }

    public String getRfnd_Amt() {
        return Rfnd_Amt;
    }

    public void setRfnd_Amt(String rfnd_Amt) {
        Rfnd_Amt = rfnd_Amt;
    }

    public String getIs_Sus_Rfnd() {
        return Is_Sus_Rfnd;
    }

    public void setIs_Sus_Rfnd(String is_Sus_Rfnd) {
        Is_Sus_Rfnd = is_Sus_Rfnd;
    }

    public List<OrderHSBChildDomain> getSub_Ordr_List() {
        return Sub_Ordr_List;
    }

    /**
     * Lists are stored by reference, not copied. An unset list stays null, which Jackson writes as
     * null or omits depending on mapper inclusion settings, but never as an empty array.
     */
    public void setSub_Ordr_List(List<OrderHSBChildDomain> sub_Ordr_List) {
        Sub_Ordr_List = sub_Ordr_List;
    }

    public List<OrderHSBVouchersDomain> getCpnlist() {
        return Cpnlist;
    }

    /**
     * Each coupon element is an OrderHSBVouchersDomain whose amounts are BigDecimal, while
     * Rfnd_Amt here is text, so totals must be compared after converting this field.
     */
    public void setCpnlist(List<OrderHSBVouchersDomain> cpnlist) {
        Cpnlist = cpnlist;
    }

    public List<OrderHSBAdditionalItemsDomain> getPrj_List() {
        return Prj_List;
    }

    public void setPrj_List(List<OrderHSBAdditionalItemsDomain> prj_List) {
        Prj_List = prj_List;
    }

    public List<OrderHSBFashionableDomain> getParlist() {
        return Parlist;
    }

    public void setParlist(List<OrderHSBFashionableDomain> parlist) {
        Parlist = parlist;
    }

    /**
     * Overrides the base accessor, with the value held in this class's Vno field.
     */
    @Override
    public String getVno() {
        return Vno;
    }

    @Override
    public void setVno(String vno) {
        Vno = vno;
    }

    @Override
    public String getSign_Inf() {
        return Sign_Inf;
    }

    @Override
    public void setSign_Inf(String sign_Inf) {
        Sign_Inf = sign_Inf;
    }
}
