/*
 * Holds one tender or auction session record as a flat set of properties: private fields, each
 * with a plain getter and setter, and no validation, derived values or cross-field checks. Most
 * fields carry a @ColumnName label that matches the line comment above them. The last four fields
 * declared (ginfoLnum, ginfoPrice, goodsList and memo) carry no label. No accessor reads or
 * changes any field but its own, so setters may be called in any order and a fresh instance has
 * every field null. Because the class is Serializable, the list stored in goodsList and the items
 * in it must also be serializable at the moment an instance is written out.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The goodsList accessors sit above the field declarations. They touch only goodsList, so their
 * position has no effect on initialization or on serialization.
 */
public class RsResourceGinfoDomain extends BaseDomain implements Serializable {

    /**
     * Returns the same list object that the setter stored, not a copy, so adding or removing items
     * through the result changes this record's goods. Returns null until setGoodsList has been
     * called with a list.
     */
    public List<RsResourceGoodsDomain> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's reference as it is, so later changes the caller makes to that list show
     * up here. Passing null leaves the record with no goods list at all.
     */
    public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }
    /**
     * Java serialization compares this fixed id when reading. Changing it makes instances that
     * were serialized earlier fail to load with InvalidClassException, while adding a field keeps
     * them readable.
     */
    private static final long serialVersionUID = -8499052589483718383L;

    //自增列      
    @ColumnName("自增列")
    private Integer ginfoId;

    //标书、场次业务代号      
    @ColumnName("标书、场次业务代号")
    private String ginfoCode;

    //会员代码      
    @ColumnName("会员代码")
    private String memberCode;

    //会员名称      
    @ColumnName("会员名称")
    private String memberName;

    //操作员代码      
    @ColumnName("操作员代码")
    private String operatorCode;

    //操作员名称      
    @ColumnName("操作员名称")
    private String operatorName;

    //创建日期，业务发生日期      
    @ColumnName("创建日期，业务发生日期")
    private Date ginfoDate;

    //公告发布日期      
    @ColumnName("公告发布日期")
    private Date ginfoPubdate;

    //竞拍开始时间      
    @ColumnName("竞拍开始时间")
    private Date ginfoSdate;

    //竞拍结束时间      
    @ColumnName("竞拍结束时间")
    private Date ginfoEdate;

    //dd属性,参与方式0不定向1定向，定向则指定参与会员      
    @ColumnName("dd属性,参与方式0不定向1定向，定向则指定参与会员")
    private String pricesetDt;

    //定向理由      
    @ColumnName("定向理由")
    private String pricesetRemark;

    //dd属性,屏蔽会员0不1屏蔽      
    @ColumnName("dd属性,屏蔽会员0不1屏蔽")
    private String ginfoCmem;

    //dd属性,屏蔽价格0不1屏蔽      
    @ColumnName("dd属性,屏蔽价格0不1屏蔽")
    private String ginfoCprice;

    //dd属性,屏蔽结果0不1屏蔽      
    @ColumnName("dd属性,屏蔽结果0不1屏蔽")
    private String ginfoConclude;

    //dd属性,资质0不要求1要求，若要求则会员须具备相关资质才能参与竞标      
    @ColumnName("dd属性,资质0不要求1要求，若要求则会员须具备相关资质才能参与竞标")
    private String ginfoMemtype;

    //dd属性,标书类型，0：普通招标，1：竞价（出价），2：招标（出价）      
    @ColumnName("dd属性,标书类型，0：普通招标，1：竞价（出价），2：招标（出价）")
    private String ginfoType;

    //dd属性,团购、招标等业务来源方0卖家1买家      
    @ColumnName("dd属性,团购、招标等业务来源方0卖家1买家")
    private String ginfoOrigin;

    //dd属性,性质0普通1加权2定价（产能）3不定价（产能）      
    @ColumnName("dd属性,性质0普通1加权2定价（产能）3不定价（产能）")
    private String ginfoProperty;

    //dd属性,付款方式：场内、场外，同线上、线下      
    @ColumnName("dd属性,付款方式：场内、场外，同线上、线下")
    private String scontractPmode;

    //标书、场次描述      
    @ColumnName("标书、场次描述")
    private String ginfoRemark;

    //卖家需手续费比例      
    @ColumnName("卖家需手续费比例")
    private BigDecimal scontractScerate;

    //dd属性,手续费卖家付款方式固定金额成交金额比例      
    @ColumnName("dd属性,手续费卖家付款方式固定金额成交金额比例")
    private String scontractScetype;

    //dd属性,卖家手续费金额类型订金货款      
    @ColumnName("dd属性,卖家手续费金额类型订金货款")
    private String scontractSceptype;

    //买家需手续费比例      
    @ColumnName("买家需手续费比例")
    private BigDecimal scontractCerate;

    //dd属性,手续费买家付款方式固定金额成交金额比例      
    @ColumnName("dd属性,手续费买家付款方式固定金额成交金额比例")
    private String scontractCetype;

    //dd属性,买家手续费金额类型订金货款      
    @ColumnName("dd属性,买家手续费金额类型订金货款")
    private String scontractCeptype;

    //买家需比例订金合同就是订金比例      
    @ColumnName("买家需比例订金合同就是订金比例")
    private BigDecimal scontractErate;

    //dd属性,买家付款方式固定金额成交金额比例      
    @ColumnName("dd属性,买家付款方式固定金额成交金额比例")
    private String scontractEtype;

    //dd属性,买家金额类型订金货款      
    @ColumnName("dd属性,买家金额类型订金货款")
    private String scontractEptype;

    //卖家要求的买家参与竞拍保证金额度（或成交金额比例）      
    @ColumnName("卖家要求的买家参与竞拍保证金额度（或成交金额比例）")
    private BigDecimal ginfoErate;

    //dd属性,卖家要求的买家参与竞拍的付款方式：固定金额、成交金额比例      
    @ColumnName("dd属性,卖家要求的买家参与竞拍的付款方式：固定金额、成交金额比例")
    private String ginfoEtype;

    //dd属性,卖家要求的金额类型：订金、货款      
    @ColumnName("dd属性,卖家要求的金额类型：订金、货款")
    private String ginfoEptype;

    //最小参加人数，否则竞拍不成立      
    @ColumnName("最小参加人数，否则竞拍不成立")
    private Integer ginfoMnum;

    //当前已参加竞拍人数      
    @ColumnName("当前已参加竞拍人数")
    private Integer ginfoAnum;

    //dd属性,销售模式0公开增加2封闭3降价4公开增加无底价      
    @ColumnName("dd属性,销售模式0公开增加2封闭3降价4公开增加无底价")
    private String pricesetMode;

    //dd属性,报价币种      
    @ColumnName("dd属性,报价币种")
    private String ginfoCurrency;

    //招标税率      
    @ColumnName("招标税率")
    private BigDecimal ginfoRate;

    //招标期限      
    @ColumnName("招标期限")
    private Integer ginfoBtime;

    //标书标题      
    @ColumnName("标书标题")
    private String ginfoTitle;

    //会员报名开始日期      
    @ColumnName("会员报名开始日期")
    private Date ginfoEnrollSdate;

    //会员报名结束日期      
    @ColumnName("会员报名结束日期")
    private Date ginfoEnrollEdate;

    //对报名会员的报名要求      
    @ColumnName("对报名会员的报名要求")
    private String ginfoRequirement;

    //招标有效期起始时间      
    @ColumnName("招标有效期起始时间")
    private Date ginfoValidSdate;

    //招标有效期截止时间      
    @ColumnName("招标有效期截止时间")
    private Date ginfoValidEdate;

    //最后修改时间      
    @ColumnName("最后修改时间")
    private Date dataEditdate;

    //公司名称      
    @ColumnName("公司名称")
    private String ginfoCompany;

    //联系人      
    @ColumnName("联系人")
    private String ginfoContract;

    //联系人手机号      
    @ColumnName("联系人手机号")
    private String ginfoContractTel;

    //联系人邮箱      
    @ColumnName("联系人邮箱")
    private String ginfoContractEmail;

    //联系人是否可见0：投标后可见，1：公开      
    @ColumnName("联系人是否可见0：投标后可见，1：公开")
    private String ginfoContractFalg;

    //用途      
    @ColumnName("用途")
    private String ginfoPurpose;

    //驱动方式      
    @ColumnName("驱动方式")
    private String ginfoDrvemode;

    //分类      
    @ColumnName("分类")
    private String ginfoCategory;

    //appcode      
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID      
    @ColumnName("租户ID")
    private String tenantCode;

    //定向会员用，分割      
    @ColumnName("定向会员用，分割")
    private String pricesetMem;

    //会员参与竞标须具备的资质集，用逗号分割存放      
    @ColumnName("会员参与竞标须具备的资质集，用逗号分割存放")
    private String ginfoMemtypestr;

    //条款、协议      
    @ColumnName("条款、协议")
    private String ginfoConf;

    private Integer ginfoLnum;

    /**
     * Also unlabeled. BigDecimal keeps the exact decimal value, but its equals method treats 12.5
     * and 12.50 as different because their scales differ, so compare amounts with compareTo.
     */
    private BigDecimal ginfoPrice;


    /**
     * Child goods of this record. It is null unless setGoodsList assigns a list.
     */
    private List<RsResourceGoodsDomain> goodsList;

    /**
     * Unlabeled free text with no line comment. The accessors at the end of the class are its only
     * users here.
     */
    private String memo;

    /**
     * Integer, not int. A record whose id was never assigned returns null, and unboxing that null
     * into an int throws NullPointerException.
     */
    public Integer getGinfoId() {
        return ginfoId;
    }


    public void setGinfoId(Integer ginfoId) {
        this.ginfoId = ginfoId;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Returns the stored Date object itself. Date is mutable, so calling setTime on the result
     * also shifts this record's date; every Date getter in this class behaves the same way.
     */
    public Date getGinfoDate() {
        return ginfoDate;
    }

    /**
     * Stores the caller's Date reference, so the caller can still change the stored value
     * afterwards unless it passes a copy.
     */
    public void setGinfoDate(Date ginfoDate) {
        this.ginfoDate = ginfoDate;
    }

    public Date getGinfoPubdate() {
        return ginfoPubdate;
    }

    public void setGinfoPubdate(Date ginfoPubdate) {
        this.ginfoPubdate = ginfoPubdate;
    }

    public Date getGinfoSdate() {
        return ginfoSdate;
    }

    public void setGinfoSdate(Date ginfoSdate) {
        this.ginfoSdate = ginfoSdate;
    }

    public Date getGinfoEdate() {
        return ginfoEdate;
    }

    public void setGinfoEdate(Date ginfoEdate) {
        this.ginfoEdate = ginfoEdate;
    }

    /**
     * Flag fields like this one are plain Strings. Nothing here limits them to the codes named in
     * the field's label, so "1", "01", "" and null are all stored unchanged, and only exact string
     * comparison elsewhere tells them apart.
     */
    public String getPricesetDt() {
        return pricesetDt;
    }

    public void setPricesetDt(String pricesetDt) {
        this.pricesetDt = pricesetDt;
    }

    public String getPricesetRemark() {
        return pricesetRemark;
    }

    public void setPricesetRemark(String pricesetRemark) {
        this.pricesetRemark = pricesetRemark;
    }

    public String getGinfoCmem() {
        return ginfoCmem;
    }

    public void setGinfoCmem(String ginfoCmem) {
        this.ginfoCmem = ginfoCmem;
    }

    public String getGinfoCprice() {
        return ginfoCprice;
    }

    public void setGinfoCprice(String ginfoCprice) {
        this.ginfoCprice = ginfoCprice;
    }

    public String getGinfoConclude() {
        return ginfoConclude;
    }

    public void setGinfoConclude(String ginfoConclude) {
        this.ginfoConclude = ginfoConclude;
    }

    public String getGinfoMemtype() {
        return ginfoMemtype;
    }

    public void setGinfoMemtype(String ginfoMemtype) {
        this.ginfoMemtype = ginfoMemtype;
    }

    public String getGinfoType() {
        return ginfoType;
    }

    /**
     * Accepts any string, including a code outside the ones listed in the field's label, such as
     * "3". No check happens here.
     */
    public void setGinfoType(String ginfoType) {
        this.ginfoType = ginfoType;
    }

    public String getGinfoOrigin() {
        return ginfoOrigin;
    }

    public void setGinfoOrigin(String ginfoOrigin) {
        this.ginfoOrigin = ginfoOrigin;
    }

    public String getGinfoProperty() {
        return ginfoProperty;
    }

    public void setGinfoProperty(String ginfoProperty) {
        this.ginfoProperty = ginfoProperty;
    }

    public String getScontractPmode() {
        return scontractPmode;
    }

    public void setScontractPmode(String scontractPmode) {
        this.scontractPmode = scontractPmode;
    }

    public String getGinfoRemark() {
        return ginfoRemark;
    }

    public void setGinfoRemark(String ginfoRemark) {
        this.ginfoRemark = ginfoRemark;
    }

    /**
     * This seller rate has no range check: a negative value, or 5 as well as 0.05, is stored
     * exactly as given. The same holds for the other BigDecimal rate and amount setters.
     */
    public BigDecimal getScontractScerate() {
        return scontractScerate;
    }

    public void setScontractScerate(BigDecimal scontractScerate) {
        this.scontractScerate = scontractScerate;
    }

    public String getScontractScetype() {
        return scontractScetype;
    }

    public void setScontractScetype(String scontractScetype) {
        this.scontractScetype = scontractScetype;
    }

    public String getScontractSceptype() {
        return scontractSceptype;
    }

    public void setScontractSceptype(String scontractSceptype) {
        this.scontractSceptype = scontractSceptype;
    }

    public BigDecimal getScontractCerate() {
        return scontractCerate;
    }

    public void setScontractCerate(BigDecimal scontractCerate) {
        this.scontractCerate = scontractCerate;
    }

    public String getScontractCetype() {
        return scontractCetype;
    }

    public void setScontractCetype(String scontractCetype) {
        this.scontractCetype = scontractCetype;
    }

    public String getScontractCeptype() {
        return scontractCeptype;
    }

    public void setScontractCeptype(String scontractCeptype) {
        this.scontractCeptype = scontractCeptype;
    }

    public BigDecimal getScontractErate() {
        return scontractErate;
    }

    /**
     * Nothing here ties this rate to the paired type fields (scontractEtype and scontractEptype).
     * Setting one does not clear or adjust the others.
     */
    public void setScontractErate(BigDecimal scontractErate) {
        this.scontractErate = scontractErate;
    }

    public String getScontractEtype() {
        return scontractEtype;
    }

    public void setScontractEtype(String scontractEtype) {
        this.scontractEtype = scontractEtype;
    }

    public String getScontractEptype() {
        return scontractEptype;
    }

    public void setScontractEptype(String scontractEptype) {
        this.scontractEptype = scontractEptype;
    }

    public BigDecimal getGinfoErate() {
        return ginfoErate;
    }

    public void setGinfoErate(BigDecimal ginfoErate) {
        this.ginfoErate = ginfoErate;
    }

    public String getGinfoEtype() {
        return ginfoEtype;
    }

    public void setGinfoEtype(String ginfoEtype) {
        this.ginfoEtype = ginfoEtype;
    }

    public String getGinfoEptype() {
        return ginfoEptype;
    }

    public void setGinfoEptype(String ginfoEptype) {
        this.ginfoEptype = ginfoEptype;
    }

    /**
     * The minimum count and the current count (ginfoAnum) are stored independently. For example, a
     * minimum of 3 with a current count of 2 is kept as is, and nothing here decides from them
     * whether the session holds.
     */
    public Integer getGinfoMnum() {
        return ginfoMnum;
    }

    public void setGinfoMnum(Integer ginfoMnum) {
        this.ginfoMnum = ginfoMnum;
    }

    public Integer getGinfoAnum() {
        return ginfoAnum;
    }

    /**
     * Plain assignment with no increment logic, so a caller that adds a participant must read the
     * count, add one and write it back itself.
     */
    public void setGinfoAnum(Integer ginfoAnum) {
        this.ginfoAnum = ginfoAnum;
    }

    public String getPricesetMode() {
        return pricesetMode;
    }

    /**
     * Stores whatever mode string is given. Which modes are valid is left to the code that reads
     * it.
     */
    public void setPricesetMode(String pricesetMode) {
        this.pricesetMode = pricesetMode;
    }

    public String getGinfoCurrency() {
        return ginfoCurrency;
    }

    public void setGinfoCurrency(String ginfoCurrency) {
        this.ginfoCurrency = ginfoCurrency;
    }

    public BigDecimal getGinfoRate() {
        return ginfoRate;
    }

    public void setGinfoRate(BigDecimal ginfoRate) {
        this.ginfoRate = ginfoRate;
    }

    public Integer getGinfoBtime() {
        return ginfoBtime;
    }

    public void setGinfoBtime(Integer ginfoBtime) {
        this.ginfoBtime = ginfoBtime;
    }

    public String getGinfoTitle() {
        return ginfoTitle;
    }

    public void setGinfoTitle(String ginfoTitle) {
        this.ginfoTitle = ginfoTitle;
    }

    /**
     * The enrollment start and end dates are not checked against each other, so an end earlier
     * than the start is stored without complaint.
     */
    public Date getGinfoEnrollSdate() {
        return ginfoEnrollSdate;
    }

    public void setGinfoEnrollSdate(Date ginfoEnrollSdate) {
        this.ginfoEnrollSdate = ginfoEnrollSdate;
    }

    public Date getGinfoEnrollEdate() {
        return ginfoEnrollEdate;
    }

    public void setGinfoEnrollEdate(Date ginfoEnrollEdate) {
        this.ginfoEnrollEdate = ginfoEnrollEdate;
    }

    public String getGinfoRequirement() {
        return ginfoRequirement;
    }

    public void setGinfoRequirement(String ginfoRequirement) {
        this.ginfoRequirement = ginfoRequirement;
    }

    public Date getGinfoValidSdate() {
        return ginfoValidSdate;
    }

    public void setGinfoValidSdate(Date ginfoValidSdate) {
        this.ginfoValidSdate = ginfoValidSdate;
    }

    /**
     * The end of the validity period is independent of its start (ginfoValidSdate), just as the
     * enrollment dates are.
     */
    public Date getGinfoValidEdate() {
        return ginfoValidEdate;
    }

    public void setGinfoValidEdate(Date ginfoValidEdate) {
        this.ginfoValidEdate = ginfoValidEdate;
    }

    public Date getDataEditdate() {
        return dataEditdate;
    }

    /**
     * No other setter updates this timestamp. Whoever modifies the record must set it explicitly.
     */
    public void setDataEditdate(Date dataEditdate) {
        this.dataEditdate = dataEditdate;
    }

    public String getGinfoCompany() {
        return ginfoCompany;
    }

    public void setGinfoCompany(String ginfoCompany) {
        this.ginfoCompany = ginfoCompany;
    }

    public String getGinfoContract() {
        return ginfoContract;
    }

    public void setGinfoContract(String ginfoContract) {
        this.ginfoContract = ginfoContract;
    }

    public String getGinfoContractTel() {
        return ginfoContractTel;
    }

    public void setGinfoContractTel(String ginfoContractTel) {
        this.ginfoContractTel = ginfoContractTel;
    }

    public String getGinfoContractEmail() {
        return ginfoContractEmail;
    }

    public void setGinfoContractEmail(String ginfoContractEmail) {
        this.ginfoContractEmail = ginfoContractEmail;
    }

    public String getGinfoContractFalg() {
        return ginfoContractFalg;
    }

    /**
     * Another unchecked flag String. It is kept under this spelling in both the field and its
     * accessors.
     */
    public void setGinfoContractFalg(String ginfoContractFalg) {
        this.ginfoContractFalg = ginfoContractFalg;
    }

    public String getGinfoPurpose() {
        return ginfoPurpose;
    }

    public void setGinfoPurpose(String ginfoPurpose) {
        this.ginfoPurpose = ginfoPurpose;
    }

    public String getGinfoDrvemode() {
        return ginfoDrvemode;
    }

    public void setGinfoDrvemode(String ginfoDrvemode) {
        this.ginfoDrvemode = ginfoDrvemode;
    }

    public String getGinfoCategory() {
        return ginfoCategory;
    }

    public void setGinfoCategory(String ginfoCategory) {
        this.ginfoCategory = ginfoCategory;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Any string, including null, is accepted. Nothing in this class filters or scopes records by
     * it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * The targeted members are held as one joined String. Nothing here splits, trims or removes
     * duplicates, so a list of codes exists only for code that splits this value.
     */
    public String getPricesetMem() {
        return pricesetMem;
    }

    public void setPricesetMem(String pricesetMem) {
        this.pricesetMem = pricesetMem;
    }

    public String getGinfoMemtypestr() {
        return ginfoMemtypestr;
    }

    /**
     * The qualification set is stored the same way, as a single separator-joined String with no
     * parsing.
     */
    public void setGinfoMemtypestr(String ginfoMemtypestr) {
        this.ginfoMemtypestr = ginfoMemtypestr;
    }

    public String getGinfoConf() {
        return ginfoConf;
    }

    public void setGinfoConf(String ginfoConf) {
        this.ginfoConf = ginfoConf;
    }

    public Integer getGinfoLnum() {
        return ginfoLnum;
    }

    /**
     * Accessor for the unlabeled ginfoLnum. It may return null.
     */
    public void setGinfoLnum(Integer ginfoLnum) {
        this.ginfoLnum = ginfoLnum;
    }

    public BigDecimal getGinfoPrice() {
        return ginfoPrice;
    }

    /**
     * Accessor for the unlabeled ginfoPrice. BigDecimal is immutable, so sharing the reference
     * here carries none of the aliasing risk of the Date fields.
     */
    public void setGinfoPrice(BigDecimal ginfoPrice) {
        this.ginfoPrice = ginfoPrice;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Accessor for the unlabeled memo, the last field in the class. It stores the string as given.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }
}
