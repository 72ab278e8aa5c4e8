/*
 * Holds one contract task record as a plain mutable bean: the contract it belongs to, a kind code
 * and a type code, twelve decimal time values plus a separate total, and shop details with a
 * four-level location stored as name/code pairs. It also carries channel, goods, member, operator
 * and tenant fields. Callers fill it either through the no-argument constructor and setters or
 * through the all-fields constructor. The all-fields constructor leaves the id and the task code
 * unset. No method checks, derives or links any value, so each field holds exactly what was last
 * stored in it.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PtOpContractTaskDomain extends BaseDomain implements Serializable {



    /**
     * Labelled as the auto-increment column. Neither constructor assigns it, so it stays null
     * until setOpcontractTkId is called.
     */
    @ColumnName("自增列")
    private Integer  opcontractTkId ;
    /**
     * The task's own code, labelled contract task code. Like the id, the all-fields constructor
     * does not set it, so a caller using that constructor must call setOpcontractTkCode
     * separately.
     */
    @ColumnName("合同任务编码")
    private String  opcontractTkCode ;
    /**
     * The code of the owning contract. PtOpContractZoneDomain has a field with the same name and
     * label, so a task and a zone that hold the same value refer to the same contract.
     */
    @ColumnName("合同编码")
    private String  opcontractCode ;
    /**
     * The label lists kind codes 1 retail, 2 home decoration, 3 engineering and 4 tripartite
     * agreement. The field is a nullable Integer and nothing here restricts it to 1 to 4.
     */
    @ColumnName("合同任务类型1.零售2.家装3.工程4.三方协议")
    private Integer  opcontractTkKind ;
    /**
     * The label lists type codes 1 to 12, covering store counts, product lines, quarterly sales
     * progress, quarterly sales amount and third-party shops. For example, a quarterly sales
     * amount task would carry 11. No check ties this value to the kind code or to which of the
     * time fields are filled.
     */
    @ColumnName("合同任务种类1.开新店数量2.老店改造数量3.下沉店数量4.标品任务5.定制淋浴柜6.定制淋浴房7.定制阳台柜8.晾衣架9.定制合计10.销售进度(季度)11.销售金额(季度)12.丙方店铺")
    private Integer  opcontractTkType ;
    /**
     * First of twelve slots labelled only as time field 1 to 12. They are BigDecimal, so
     * fractional values keep their exact scale, and any slot may be left null.
     */
    @ColumnName("时间字段1")
    private BigDecimal  opcontractTkTime1 ;
    @ColumnName("时间字段2")
    private BigDecimal  opcontractTkTime2 ;
    @ColumnName("时间字段3")
    private BigDecimal  opcontractTkTime3 ;
    @ColumnName("时间字段4")
    private BigDecimal  opcontractTkTime4 ;
    @ColumnName("时间字段5")
    private BigDecimal  opcontractTkTime5 ;
    @ColumnName("时间字段6")
    private BigDecimal  opcontractTkTime6 ;
    @ColumnName("时间字段7")
    private BigDecimal  opcontractTkTime7 ;
    @ColumnName("时间字段8")
    private BigDecimal  opcontractTkTime8 ;
    @ColumnName("时间字段9")
    private BigDecimal  opcontractTkTime9 ;
    @ColumnName("时间字段10")
    private BigDecimal  opcontractTkTime10 ;
    @ColumnName("时间字段11")
    private BigDecimal  opcontractTkTime11 ;
    @ColumnName("时间字段12")
    private BigDecimal  opcontractTkTime12 ;
    /**
     * Labelled as the total of the time fields, but it is stored on its own and never computed
     * here. For example, setting time1 to 3 and time2 to 4 leaves this field unchanged; the caller
     * must store 7 itself.
     */
    @ColumnName("时间字段汇总值")
    private BigDecimal  opcontractTkTimesum ;
    @ColumnName("店铺名称")
    private String  opcontractTkShopname ;
    /**
     * Shop area is kept as a String, so no unit, numeric format or range is enforced.
     */
    @ColumnName("店铺面积")
    private String  opcontractTkShopspace ;
    @ColumnName("店铺地址")
    private String  opcontractTkShopaddress ;

    private String channelCode;

    private String channelName;

    private String goodsClass;

    private String memberMcode;

    private String memberMname;

    /**
     * Labelled as operator code and name. userEcode and userEname below are labelled as the
     * modifying operator, so two separate operator identities are stored side by side.
     */
    @ColumnName("操作员CODE")
    private String  userCode ;

    @ColumnName("操作员名称")
    private String  userName ;

    @ColumnName("修改操作员代码")
    private String  userEcode ;

    @ColumnName("修改操作员名称")
    private String  userEname ;

    /**
     * Labelled tenant ID, though it is a String rather than a number.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Shop location in four levels: province, city, district/county and township, each a name plus
     * a code. Each name and its code are separate fields, so changing the province name does not
     * update the province code.
     */
    @ColumnName("店铺所在省")
    private String  opcontractTkShopprovince ;
    @ColumnName("店铺所在省code")
    private String  opcontractTkShopprovincecode ;
    @ColumnName("店铺所在市")
    private String  opcontractTkShopcity ;
    @ColumnName("店铺所在市code")
    private String  opcontractTkShopcitycode ;
    @ColumnName("店铺所在区/县")
    private String  opcontractTkShoparea ;
    @ColumnName("店铺所在区/县code")
    private String  opcontractTkShopareacode ;
    @ColumnName("店铺所在乡/镇")
    private String  opcontractTkShopvillage ;
    @ColumnName("店铺所在乡/镇code")
    private String  opcontractTkShopvillagecode ;

    /**
     * Leaves every field null. This is the entry point for bean-style filling through setters.
     */
    public PtOpContractTaskDomain() {
    }

    /**
     * Takes 37 arguments in field declaration order, skipping the id and the task code. Many
     * adjacent parameters share the type String or BigDecimal, so two swapped arguments still
     * compile and silently land in the wrong fields.
     */
    public PtOpContractTaskDomain(String opcontractCode, Integer opcontractTkKind, Integer opcontractTkType, BigDecimal opcontractTkTime1, BigDecimal opcontractTkTime2, BigDecimal opcontractTkTime3, BigDecimal opcontractTkTime4, BigDecimal opcontractTkTime5, BigDecimal opcontractTkTime6, BigDecimal opcontractTkTime7, BigDecimal opcontractTkTime8, BigDecimal opcontractTkTime9, BigDecimal opcontractTkTime10, BigDecimal opcontractTkTime11, BigDecimal opcontractTkTime12, BigDecimal opcontractTkTimesum, String opcontractTkShopname, String opcontractTkShopspace, String opcontractTkShopaddress, String channelCode, String channelName, String goodsClass, String memberMcode, String memberMname, String userCode, String userName, String userEcode, String userEname, String tenantCode, String opcontractTkShopprovince, String opcontractTkShopprovincecode, String opcontractTkShopcity, String opcontractTkShopcitycode, String opcontractTkShoparea, String opcontractTkShopareacode, String opcontractTkShopvillage, String opcontractTkShopvillagecode) {
        this.opcontractCode = opcontractCode;
        this.opcontractTkKind = opcontractTkKind;
        this.opcontractTkType = opcontractTkType;
        this.opcontractTkTime1 = opcontractTkTime1;
        this.opcontractTkTime2 = opcontractTkTime2;
        this.opcontractTkTime3 = opcontractTkTime3;
        this.opcontractTkTime4 = opcontractTkTime4;
        this.opcontractTkTime5 = opcontractTkTime5;
        this.opcontractTkTime6 = opcontractTkTime6;
        this.opcontractTkTime7 = opcontractTkTime7;
        this.opcontractTkTime8 = opcontractTkTime8;
        this.opcontractTkTime9 = opcontractTkTime9;
        this.opcontractTkTime10 = opcontractTkTime10;
        this.opcontractTkTime11 = opcontractTkTime11;
        this.opcontractTkTime12 = opcontractTkTime12;
        this.opcontractTkTimesum = opcontractTkTimesum;
        this.opcontractTkShopname = opcontractTkShopname;
        this.opcontractTkShopspace = opcontractTkShopspace;
        this.opcontractTkShopaddress = opcontractTkShopaddress;
        this.channelCode = channelCode;
        this.channelName = channelName;
        this.goodsClass = goodsClass;
        this.memberMcode = memberMcode;
        this.memberMname = memberMname;
        this.userCode = userCode;
        this.userName = userName;
        this.userEcode = userEcode;
        this.userEname = userEname;
        this.tenantCode = tenantCode;
        this.opcontractTkShopprovince = opcontractTkShopprovince;
        this.opcontractTkShopprovincecode = opcontractTkShopprovincecode;
        this.opcontractTkShopcity = opcontractTkShopcity;
        this.opcontractTkShopcitycode = opcontractTkShopcitycode;
        this.opcontractTkShoparea = opcontractTkShoparea;
        this.opcontractTkShopareacode = opcontractTkShopareacode;
        this.opcontractTkShopvillage = opcontractTkShopvillage;
        this.opcontractTkShopvillagecode = opcontractTkShopvillagecode;
    }

    /**
     * May return null for a task built with either constructor that has not yet had an id
     * assigned.
     */
    public Integer getOpcontractTkId() {
        return opcontractTkId;
    }

    public void setOpcontractTkId(Integer opcontractTkId) {
        this.opcontractTkId = opcontractTkId;
    }

    public String getOpcontractTkCode() {
        return opcontractTkCode;
    }

    public void setOpcontractTkCode(String opcontractTkCode) {
        this.opcontractTkCode = opcontractTkCode;
    }

    public String getOpcontractCode() {
        return opcontractCode;
    }

    public void setOpcontractCode(String opcontractCode) {
        this.opcontractCode = opcontractCode;
    }

    public Integer getOpcontractTkKind() {
        return opcontractTkKind;
    }

    public void setOpcontractTkKind(Integer opcontractTkKind) {
        this.opcontractTkKind = opcontractTkKind;
    }

    /**
     * Returns the raw type code; interpreting 1 to 12 is left to the caller.
     */
    public Integer getOpcontractTkType() {
        return opcontractTkType;
    }

    public void setOpcontractTkType(Integer opcontractTkType) {
        this.opcontractTkType = opcontractTkType;
    }

    public BigDecimal getOpcontractTkTime1() {
        return opcontractTkTime1;
    }

    public void setOpcontractTkTime1(BigDecimal opcontractTkTime1) {
        this.opcontractTkTime1 = opcontractTkTime1;
    }

    public BigDecimal getOpcontractTkTime2() {
        return opcontractTkTime2;
    }

    public void setOpcontractTkTime2(BigDecimal opcontractTkTime2) {
        this.opcontractTkTime2 = opcontractTkTime2;
    }

    public BigDecimal getOpcontractTkTime3() {
        return opcontractTkTime3;
    }

    public void setOpcontractTkTime3(BigDecimal opcontractTkTime3) {
        this.opcontractTkTime3 = opcontractTkTime3;
    }

    public BigDecimal getOpcontractTkTime4() {
        return opcontractTkTime4;
    }

    public void setOpcontractTkTime4(BigDecimal opcontractTkTime4) {
        this.opcontractTkTime4 = opcontractTkTime4;
    }

    public BigDecimal getOpcontractTkTime5() {
        return opcontractTkTime5;
    }

    public void setOpcontractTkTime5(BigDecimal opcontractTkTime5) {
        this.opcontractTkTime5 = opcontractTkTime5;
    }

    public BigDecimal getOpcontractTkTime6() {
        return opcontractTkTime6;
    }

    public void setOpcontractTkTime6(BigDecimal opcontractTkTime6) {
        this.opcontractTkTime6 = opcontractTkTime6;
    }

    public BigDecimal getOpcontractTkTime7() {
        return opcontractTkTime7;
    }

    public void setOpcontractTkTime7(BigDecimal opcontractTkTime7) {
        this.opcontractTkTime7 = opcontractTkTime7;
    }

    public BigDecimal getOpcontractTkTime8() {
        return opcontractTkTime8;
    }

    public void setOpcontractTkTime8(BigDecimal opcontractTkTime8) {
        this.opcontractTkTime8 = opcontractTkTime8;
    }

    public BigDecimal getOpcontractTkTime9() {
        return opcontractTkTime9;
    }

    public void setOpcontractTkTime9(BigDecimal opcontractTkTime9) {
        this.opcontractTkTime9 = opcontractTkTime9;
    }

    public BigDecimal getOpcontractTkTime10() {
        return opcontractTkTime10;
    }

    public void setOpcontractTkTime10(BigDecimal opcontractTkTime10) {
        this.opcontractTkTime10 = opcontractTkTime10;
    }

    public BigDecimal getOpcontractTkTime11() {
        return opcontractTkTime11;
    }

    public void setOpcontractTkTime11(BigDecimal opcontractTkTime11) {
        this.opcontractTkTime11 = opcontractTkTime11;
    }

    public BigDecimal getOpcontractTkTime12() {
        return opcontractTkTime12;
    }

    public void setOpcontractTkTime12(BigDecimal opcontractTkTime12) {
        this.opcontractTkTime12 = opcontractTkTime12;
    }

    /**
     * Returns whatever total was last stored, which may disagree with the current twelve time
     * values.
     */
    public BigDecimal getOpcontractTkTimesum() {
        return opcontractTkTimesum;
    }

    /**
     * Independent of the twelve time setters, so the order in which these are called does not
     * matter and none overwrites another.
     */
    public void setOpcontractTkTimesum(BigDecimal opcontractTkTimesum) {
        this.opcontractTkTimesum = opcontractTkTimesum;
    }

    public String getOpcontractTkShopname() {
        return opcontractTkShopname;
    }

    public void setOpcontractTkShopname(String opcontractTkShopname) {
        this.opcontractTkShopname = opcontractTkShopname;
    }

    /**
     * The returned area is unparsed text.
     */
    public String getOpcontractTkShopspace() {
        return opcontractTkShopspace;
    }

    public void setOpcontractTkShopspace(String opcontractTkShopspace) {
        this.opcontractTkShopspace = opcontractTkShopspace;
    }

    public String getOpcontractTkShopaddress() {
        return opcontractTkShopaddress;
    }

    public void setOpcontractTkShopaddress(String opcontractTkShopaddress) {
        this.opcontractTkShopaddress = opcontractTkShopaddress;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    /**
     * Returned as stored; nothing here filters or compares records by tenant.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpcontractTkShopprovince() {
        return opcontractTkShopprovince;
    }

    public void setOpcontractTkShopprovince(String opcontractTkShopprovince) {
        this.opcontractTkShopprovince = opcontractTkShopprovince;
    }

    public String getOpcontractTkShopprovincecode() {
        return opcontractTkShopprovincecode;
    }

    public void setOpcontractTkShopprovincecode(String opcontractTkShopprovincecode) {
        this.opcontractTkShopprovincecode = opcontractTkShopprovincecode;
    }

    public String getOpcontractTkShopcity() {
        return opcontractTkShopcity;
    }

    public void setOpcontractTkShopcity(String opcontractTkShopcity) {
        this.opcontractTkShopcity = opcontractTkShopcity;
    }

    public String getOpcontractTkShopcitycode() {
        return opcontractTkShopcitycode;
    }

    public void setOpcontractTkShopcitycode(String opcontractTkShopcitycode) {
        this.opcontractTkShopcitycode = opcontractTkShopcitycode;
    }

    public String getOpcontractTkShoparea() {
        return opcontractTkShoparea;
    }

    public void setOpcontractTkShoparea(String opcontractTkShoparea) {
        this.opcontractTkShoparea = opcontractTkShoparea;
    }

    public String getOpcontractTkShopareacode() {
        return opcontractTkShopareacode;
    }

    public void setOpcontractTkShopareacode(String opcontractTkShopareacode) {
        this.opcontractTkShopareacode = opcontractTkShopareacode;
    }

    public String getOpcontractTkShopvillage() {
        return opcontractTkShopvillage;
    }

    public void setOpcontractTkShopvillage(String opcontractTkShopvillage) {
        this.opcontractTkShopvillage = opcontractTkShopvillage;
    }

    public String getOpcontractTkShopvillagecode() {
        return opcontractTkShopvillagecode;
    }

    /**
     * Last of the location pairs. Like the others, it accepts null or an empty code regardless of
     * the township name.
     */
    public void setOpcontractTkShopvillagecode(String opcontractTkShopvillagecode) {
        this.opcontractTkShopvillagecode = opcontractTkShopvillagecode;
    }
}
