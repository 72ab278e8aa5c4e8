package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Data carrier for one points clearing record, with the goods lines it covers held in
 * rebUpointsCleargoodsDomainList. Every field is a nullable wrapper type and no accessor checks or
 * converts its value, so callers must handle null for any field they read.
 */
public class RebUpointsClearDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serial version so serialized instances stay readable while the field set is unchanged.
     * Change it only when a change to the fields is meant to break compatibility with stored or
     * transmitted copies.
     */
    private static final long serialVersionUID = 6279714980934619766L;
    /**
     * Has no ColumnName annotation, unlike the labelled business fields below; it holds the
     * record's integer id and is null until one is assigned.
     */
    private Integer upointsClearId;

    @ColumnName("代码")
    private String upointsClearCode;

    /**
     * Kept as a String code, not an enum, so a value outside the two labelled ones (0 and 1) is
     * stored without complaint. Any check on the value must happen where the record is built or
     * read.
     */
    @ColumnName("积分类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;

    @ColumnName("业务类型")
    private String upointsOpType;

    @ColumnName("用户资质")
    private String pointsUserqua;

    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("用户名称")
    private String memberName;

    /**
     * Carries the same label as upointsClearCode and memjobCode, so the label alone cannot tell
     * these three columns apart; use the field name when mapping them.
     */
    @ColumnName("代码")
    private String pointsRuleCode;

    @ColumnName("事件点API")
    private String pointsRuleApi;

    @ColumnName("积分原始提供用户代码")
    private String memberCcode;

    @ColumnName("积分原始提供用户名称")
    private String memberCname;

    @ColumnName("相关用户代码")
    private String upointsListExcode;

    @ColumnName("相关用户名称")
    private String upointsListExname;

    @ColumnName("描述")
    private String upointsClearRemark;

    @ColumnName("业务号码")
    private String upointsClearOpcode;

    /**
     * Direction is a String code from 0 to 8 as listed in the label. Nothing here restricts it to
     * that range, and its meaning decides how upointsClearNum should be read, so keep both values
     * consistent when changing either.
     */
    @ColumnName("方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算")
    private String upointsClearDirection;

    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo rather than equals, since
     * equals also compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    @ColumnName("业务量")
    private BigDecimal upointsClearNum;

    @ColumnName("业务说明")
    private String upointsClearOpmark;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("业务时间")
    private Date upointsClearDate;

    /**
     * The numbered date fields share one label with upointsClearDate, so the label gives no
     * difference between them; tell them apart by field name only. Date is mutable and the getters
     * return the stored instance itself, so changing a returned Date changes this record.
     */
    @ColumnName("业务时间")
    private Date upointsClearDate1;

    @ColumnName("业务时间")
    private Date upointsClearDate2;

    @ColumnName("业务时间")
    private Date upointsClearDate3;

    @ColumnName("管理用户代码")
    private String memberMcode;

    @ColumnName("管理用户名称")
    private String memberMname;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("资源类别")
    private String goodsClass;

    /**
     * Opcode1 to Opcode4 repeat the label of upointsClearOpcode; like the numbered dates and
     * amounts, only the field name distinguishes them.
     */
    @ColumnName("业务号码")
    private String upointsClearOpcode1;

    @ColumnName("业务号码")
    private String upointsClearOpcode2;

    @ColumnName("业务号码")
    private String upointsClearOpcode3;

    @ColumnName("业务号码")
    private String upointsClearOpcode4;

    /**
     * Num1 to Num4 are independent BigDecimal values with the same label as upointsClearNum;
     * nothing here adds them up or ties them to the main amount.
     */
    @ColumnName("业务量")
    private BigDecimal upointsClearNum1;

    @ColumnName("业务量")
    private BigDecimal upointsClearNum2;

    @ColumnName("业务量")
    private BigDecimal upointsClearNum3;

    @ColumnName("业务量")
    private BigDecimal upointsClearNum4;

    @ColumnName("代码")
    private String memjobCode;
    
    @ColumnName("价格分类代码")
    private String classtreeShopcode;

    @ColumnName("价格分类名称")
    private String classtreeShopname;

    @ColumnName("商品分类")
    private String classtreeCode;

    @ColumnName("商品分类名称")
    private String classtreeName;
    
    @ColumnName("料号")
    private String skuNo;

    @ColumnName("商品名称")
    private String goodsName;
    /**
     * Child list of clearing goods lines. It has no ColumnName, starts as null rather than empty,
     * and the setter stores the caller's list reference, so later changes made through either
     * reference are seen by both.
     */
    private List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList;

    @ColumnName("对应用户代码")
    private String userinfoCode;

    /**
     * Integer state flag with no ColumnName and no default; its meaning comes from whoever sets
     * it.
     */
    private Integer dataState;
    
    
    public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getUpointsClearId() {
        return upointsClearId;
    }

    public void setUpointsClearId(Integer upointsClearId) {
        this.upointsClearId = upointsClearId;
    }

    /**
     * 获取 代码
     * 
     * @return upoints_clear_code 代码
     */
    public String getUpointsClearCode() {
        return upointsClearCode;
    }

    /**
     * 设置 代码
     * 
     * @param upointsClearCode
     *            代码
     */
    public void setUpointsClearCode(String upointsClearCode) {
        this.upointsClearCode = upointsClearCode;
    }

    /**
     * 获取 积分类型0营销积分（用于发放）1返现（现金可消费）
     * 
     * @return upoints_type 积分类型0营销积分（用于发放）1返现（现金可消费）
     */
    public String getUpointsType() {
        return upointsType;
    }

    /**
     * 设置 积分类型0营销积分（用于发放）1返现（现金可消费）
     * 
     * @param upointsType
     *            积分类型0营销积分（用于发放）1返现（现金可消费）
     */
    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    /**
     * 获取 业务类型
     * 
     * @return upoints_op_type 业务类型
     */
    public String getUpointsOpType() {
        return upointsOpType;
    }

    /**
     * 设置 业务类型
     * 
     * @param upointsOpType
     *            业务类型
     */
    public void setUpointsOpType(String upointsOpType) {
        this.upointsOpType = upointsOpType;
    }

    /**
     * 获取 用户资质
     * 
     * @return points_userqua 用户资质
     */
    public String getPointsUserqua() {
        return pointsUserqua;
    }

    /**
     * 设置 用户资质
     * 
     * @param pointsUserqua
     *            用户资质
     */
    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua;
    }

    /**
     * 获取 用户代码
     * 
     * @return member_code 用户代码
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 设置 用户代码
     * 
     * @param memberCode
     *            用户代码
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * 获取 用户名称
     * 
     * @return member_name 用户名称
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * 设置 用户名称
     * 
     * @param memberName
     *            用户名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * 获取 代码
     * 
     * @return points_rule_code 代码
     */
    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    /**
     * 设置 代码
     * 
     * @param pointsRuleCode
     *            代码
     */
    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode;
    }

    /**
     * 获取 事件点API
     * 
     * @return points_rule_api 事件点API
     */
    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    /**
     * 设置 事件点API
     * 
     * @param pointsRuleApi
     *            事件点API
     */
    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }

    /**
     * 获取 积分原始提供用户代码
     * 
     * @return member_ccode 积分原始提供用户代码
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    /**
     * 设置 积分原始提供用户代码
     * 
     * @param memberCcode
     *            积分原始提供用户代码
     */
    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    /**
     * 获取 积分原始提供用户名称
     * 
     * @return member_cname 积分原始提供用户名称
     */
    public String getMemberCname() {
        return memberCname;
    }

    /**
     * 设置 积分原始提供用户名称
     * 
     * @param memberCname
     *            积分原始提供用户名称
     */
    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * 获取 相关用户代码
     * 
     * @return upoints_list_excode 相关用户代码
     */
    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    /**
     * 设置 相关用户代码
     * 
     * @param upointsListExcode
     *            相关用户代码
     */
    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode;
    }

    /**
     * 获取 相关用户名称
     * 
     * @return upoints_list_exname 相关用户名称
     */
    public String getUpointsListExname() {
        return upointsListExname;
    }

    /**
     * 设置 相关用户名称
     * 
     * @param upointsListExname
     *            相关用户名称
     */
    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname;
    }

    /**
     * 获取 描述
     * 
     * @return upoints_clear_remark 描述
     */
    public String getUpointsClearRemark() {
        return upointsClearRemark;
    }

    /**
     * 设置 描述
     * 
     * @param upointsClearRemark
     *            描述
     */
    public void setUpointsClearRemark(String upointsClearRemark) {
        this.upointsClearRemark = upointsClearRemark;
    }

    /**
     * 获取 业务号码
     * 
     * @return upoints_clear_opcode 业务号码
     */
    public String getUpointsClearOpcode() {
        return upointsClearOpcode;
    }

    /**
     * 设置 业务号码
     * 
     * @param upointsClearOpcode
     *            业务号码
     */
    public void setUpointsClearOpcode(String upointsClearOpcode) {
        this.upointsClearOpcode = upointsClearOpcode;
    }

    /**
     * 获取 方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算
     * 
     * @return upoints_clear_direction 方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算
     */
    public String getUpointsClearDirection() {
        return upointsClearDirection;
    }

    /**
     * 设置 方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算
     * 
     * @param upointsClearDirection
     *            方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算
     */
    public void setUpointsClearDirection(String upointsClearDirection) {
        this.upointsClearDirection = upointsClearDirection;
    }

    /**
     * 获取 业务量
     * 
     * @return upoints_clear_num 业务量
     */
    public BigDecimal getUpointsClearNum() {
        return upointsClearNum;
    }

    /**
     * 设置 业务量
     * 
     * @param upointsClearNum
     *            业务量
     */
    public void setUpointsClearNum(BigDecimal upointsClearNum) {
        this.upointsClearNum = upointsClearNum;
    }

    /**
     * 获取 业务说明
     * 
     * @return upoints_clear_opmark 业务说明
     */
    public String getUpointsClearOpmark() {
        return upointsClearOpmark;
    }

    /**
     * 设置 业务说明
     * 
     * @param upointsClearOpmark
     *            业务说明
     */
    public void setUpointsClearOpmark(String upointsClearOpmark) {
        this.upointsClearOpmark = upointsClearOpmark;
    }

    /**
     * 获取 租户ID
     * 
     * @return tenant_code 租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 设置 租户ID
     * 
     * @param tenantCode
     *            租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 获取 业务时间
     * 
     * @return upoints_clear_date 业务时间
     */
    public Date getUpointsClearDate() {
        return upointsClearDate;
    }

    /**
     * 设置 业务时间
     * 
     * @param upointsClearDate
     *            业务时间
     */
    public void setUpointsClearDate(Date upointsClearDate) {
        this.upointsClearDate = upointsClearDate;
    }

    /**
     * 获取 业务时间
     * 
     * @return upoints_clear_date1 业务时间
     */
    public Date getUpointsClearDate1() {
        return upointsClearDate1;
    }

    /**
     * 设置 业务时间
     * 
     * @param upointsClearDate1
     *            业务时间
     */
    public void setUpointsClearDate1(Date upointsClearDate1) {
        this.upointsClearDate1 = upointsClearDate1;
    }

    /**
     * 获取 业务时间
     * 
     * @return upoints_clear_date2 业务时间
     */
    public Date getUpointsClearDate2() {
        return upointsClearDate2;
    }

    /**
     * 设置 业务时间
     * 
     * @param upointsClearDate2
     *            业务时间
     */
    public void setUpointsClearDate2(Date upointsClearDate2) {
        this.upointsClearDate2 = upointsClearDate2;
    }

    /**
     * 获取 业务时间
     * 
     * @return upoints_clear_date3 业务时间
     */
    public Date getUpointsClearDate3() {
        return upointsClearDate3;
    }

    /**
     * 设置 业务时间
     * 
     * @param upointsClearDate3
     *            业务时间
     */
    public void setUpointsClearDate3(Date upointsClearDate3) {
        this.upointsClearDate3 = upointsClearDate3;
    }

    /**
     * 获取 管理用户代码
     * 
     * @return member_mcode 管理用户代码
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * 设置 管理用户代码
     * 
     * @param memberMcode
     *            管理用户代码
     */
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    /**
     * 获取 管理用户名称
     * 
     * @return member_mname 管理用户名称
     */
    public String getMemberMname() {
        return memberMname;
    }

    /**
     * 设置 管理用户名称
     * 
     * @param memberMname
     *            管理用户名称
     */
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * 获取 渠道代码
     * 
     * @return channel_code 渠道代码
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**
     * 设置 渠道代码
     * 
     * @param channelCode
     *            渠道代码
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * 获取 渠道名称
     * 
     * @return channel_name 渠道名称
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 设置 渠道名称
     * 
     * @param channelName
     *            渠道名称
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 获取 资源类别
     * 
     * @return goods_class 资源类别
     */
    public String getGoodsClass() {
        return goodsClass;
    }

    /**
     * 设置 资源类别
     * 
     * @param goodsClass
     *            资源类别
     */
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * 获取 业务号码
     * 
     * @return upoints_clear_opcode1 业务号码
     */
    public String getUpointsClearOpcode1() {
        return upointsClearOpcode1;
    }

    /**
     * 设置 业务号码
     * 
     * @param upointsClearOpcode1
     *            业务号码
     */
    public void setUpointsClearOpcode1(String upointsClearOpcode1) {
        this.upointsClearOpcode1 = upointsClearOpcode1;
    }

    /**
     * 获取 业务号码
     * 
     * @return upoints_clear_opcode2 业务号码
     */
    public String getUpointsClearOpcode2() {
        return upointsClearOpcode2;
    }

    /**
     * 设置 业务号码
     * 
     * @param upointsClearOpcode2
     *            业务号码
     */
    public void setUpointsClearOpcode2(String upointsClearOpcode2) {
        this.upointsClearOpcode2 = upointsClearOpcode2;
    }

    /**
     * 获取 业务号码
     * 
     * @return upoints_clear_opcode3 业务号码
     */
    public String getUpointsClearOpcode3() {
        return upointsClearOpcode3;
    }

    /**
     * 设置 业务号码
     * 
     * @param upointsClearOpcode3
     *            业务号码
     */
    public void setUpointsClearOpcode3(String upointsClearOpcode3) {
        this.upointsClearOpcode3 = upointsClearOpcode3;
    }

    /**
     * 获取 业务号码
     * 
     * @return upoints_clear_opcode4 业务号码
     */
    public String getUpointsClearOpcode4() {
        return upointsClearOpcode4;
    }

    /**
     * 设置 业务号码
     * 
     * @param upointsClearOpcode4
     *            业务号码
     */
    public void setUpointsClearOpcode4(String upointsClearOpcode4) {
        this.upointsClearOpcode4 = upointsClearOpcode4;
    }

    /**
     * 获取 业务量
     * 
     * @return upoints_clear_num1 业务量
     */
    public BigDecimal getUpointsClearNum1() {
        return upointsClearNum1;
    }

    /**
     * 设置 业务量
     * 
     * @param upointsClearNum1
     *            业务量
     */
    public void setUpointsClearNum1(BigDecimal upointsClearNum1) {
        this.upointsClearNum1 = upointsClearNum1;
    }

    /**
     * 获取 业务量
     * 
     * @return upoints_clear_num2 业务量
     */
    public BigDecimal getUpointsClearNum2() {
        return upointsClearNum2;
    }

    /**
     * 设置 业务量
     * 
     * @param upointsClearNum2
     *            业务量
     */
    public void setUpointsClearNum2(BigDecimal upointsClearNum2) {
        this.upointsClearNum2 = upointsClearNum2;
    }

    /**
     * 获取 业务量
     * 
     * @return upoints_clear_num3 业务量
     */
    public BigDecimal getUpointsClearNum3() {
        return upointsClearNum3;
    }

    /**
     * 设置 业务量
     * 
     * @param upointsClearNum3
     *            业务量
     */
    public void setUpointsClearNum3(BigDecimal upointsClearNum3) {
        this.upointsClearNum3 = upointsClearNum3;
    }

    /**
     * 获取 业务量
     * 
     * @return upoints_clear_num4 业务量
     */
    public BigDecimal getUpointsClearNum4() {
        return upointsClearNum4;
    }

    /**
     * 设置 业务量
     * 
     * @param upointsClearNum4
     *            业务量
     */
    public void setUpointsClearNum4(BigDecimal upointsClearNum4) {
        this.upointsClearNum4 = upointsClearNum4;
    }

    /**
     * 获取 代码
     * 
     * @return memjob_code 代码
     */
    public String getMemjobCode() {
        return memjobCode;
    }

    /**
     * 设置 代码
     * 
     * @param memjobCode
     *            代码
     */
    public void setMemjobCode(String memjobCode) {
        this.memjobCode = memjobCode;
    }

    /**
     * Can return null when no list was set, so check for null before iterating.
     */
    public List<RebUpointsCleargoodsDomain> getRebUpointsCleargoodsDomainList() {
        return rebUpointsCleargoodsDomainList;
    }

    /**
     * Keeps the passed list itself rather than a copy.
     */
    public void setRebUpointsCleargoodsDomainList(List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList) {
        this.rebUpointsCleargoodsDomainList = rebUpointsCleargoodsDomainList;
    }

    /**
     * Returns a boxed Integer that may be null; unboxing it to int without a check throws
     * NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

	private java.util.Date gmtCreate;

	private BigDecimal balanceAmount;

	public java.util.Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(java.util.Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}
}
