/*
 * Holds one points ledger entry as a mutable bean. It records whose points they are, the rule and
 * business operation behind the entry, the amount, and the locked, balance and used totals before
 * and after the entry, along with tenant, channel and product classification data. Each property
 * is a private field with a plain getter and setter. The getters and setters store and return
 * references as given, with no validation, defaulting or derived values, so any consistency
 * between fields is left to callers. Every field but the id carries a @ColumnName label in Chinese
 * describing the column.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RebUpointsListDomain extends BaseDomain implements Serializable {
    /**
     * The fixed stream ID lets instances serialized earlier still deserialize after fields are
     * added, as long as this value stays the same; changing it makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -9010093360958892850L;

	private Integer upointsListId;

    @ColumnName("代码")
    private String upointsListCode;

    /**
     * The type is kept as a String, so the codes named in the label ('0' marketing points for
     * issuing, '1' cashback usable as cash) are matched as text, and nothing here limits the value
     * to those two.
     */
    @ColumnName("积分类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;

    @ColumnName("积分用户代码")
    private String memberCode;

    @ColumnName("积分用户名称")
    private String memberName;

    @ColumnName("用户资质")
    private String pointsUserqua;

    @ColumnName("待结算代码")
    private String upointsClearCode;

    @ColumnName("业务类型")
    private String upointsOpType;

    @ColumnName("规则代码")
    private String pointsRuleCode;

    @ColumnName("规则说明")
    private String pointsRuleName;

    @ColumnName("事件点API")
    private String pointsRuleApi;

    /**
     * This field and the next two record locked points, balance and used points as they stood
     * before the entry; the Af trio further down records them after. All six are stored
     * independently and never computed from one another here, so for a balance of 100 and an entry
     * of 10, whatever the after-balance should be must be set by the caller.
     */
    @ColumnName("流水前锁定积分")
    private BigDecimal upointsBflnum;

    @ColumnName("流水前积分余额")
    private BigDecimal upointsBfnum;

    @ColumnName("流水前已使用积分")
    private BigDecimal upointsBfonum;

    /**
     * The label marks this as the user who originally supplied the points, kept apart from
     * memberCode so the two can differ on one entry.
     */
    @ColumnName("积分原始提供用户代码")
    private String memberCcode;

    @ColumnName("积分原始提供用户名称")
    private String memberCname;

    /**
     * The code and name of a further related user, kept apart from both the owner and the original
     * supplier.
     */
    @ColumnName("相关用户代码")
    private String upointsListExcode;

    @ColumnName("相关用户名称")
    private String upointsListExname;

    @ColumnName("描述")
    private String upointsListRemark;

    @ColumnName("相关业务方")
    private String upointsListOpmem;

    /**
     * This field and the four numbered ones after it all carry the same label, so anything keyed
     * on the label rather than the field name sees five identical columns.
     */
    @ColumnName("业务号码")
    private String upointsListOpcode;
    
    @ColumnName("业务号码")
    private String upointsListOpcode1;
    
    @ColumnName("业务号码")
    private String upointsListOpcode2;
    
    @ColumnName("业务号码")
    private String upointsListOpcode3;
    
    @ColumnName("业务号码")
    private String upointsListOpcode4;

    /**
     * The direction is stored as text. The label lists 0 cashback, 1 cancel, 2 direct use, 3 lock,
     * 4 release, 5 release and use, 6 cancel use, 7 issue and 8 settle. No check here restricts
     * the value to that set.
     */
    @ColumnName("方向0:返现1:取消2：直接使用3：锁4：释5：释使用6：取消使用7:发放8结算")
    private String upointsListDirection;

    /**
     * The entry amount as a BigDecimal; no scale, sign or null check is applied, so equals on two
     * such values also compares scale (10.0 is not equal to 10.00).
     */
    @ColumnName("积分")
    private BigDecimal upointsListNum;

    @ColumnName("业务说明")
    private String upointsListOpmark;

    /**
     * These are the after-entry counterparts of upointsBflnum, upointsBfnum and upointsBfonum, in
     * the same lock, balance, used order.
     */
    @ColumnName("流水后锁定积分")
    private BigDecimal upointsAflnum;

    @ColumnName("流水后积分余额")
    private BigDecimal upointsAfnum;

    @ColumnName("流水后已使用积分")
    private BigDecimal upointsAfonum;
    
    /**
     * The tenant identifier is a String like the other codes; nothing here ties it to the tenant
     * of any other object.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * The managing user is a third party recorded beside the owner (memberCode) and the original
     * supplier (memberCcode).
     */
    @ColumnName("管理用户代码")
    private String memberMcode;
    
    @ColumnName("管理用户名称")
    private String memberMname;
    
    @ColumnName("渠道代码")
    private String channelCode;
    
    @ColumnName("渠道名称")
    private String channelName;

    /**
     * From here on, the fields copy product data onto the entry: resource class, price category,
     * goods category, item number and goods name, each stored as plain text.
     */
    @ColumnName("资源类别")
    private String goodsClass;
    
    /**
     * This is the price category code, with its name on the next field; the goods category tree
     * code and name follow separately, so an entry can hold two different category codes.
     */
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
     * The label names a corresponding user code, held separately from memberCode with no link
     * enforced between them.
     */
    @ColumnName("对应用户代码")
    private String userinfoCode;

    /**
     * Accessors are not in field order. Each getter returns the stored reference, and each setter
     * overwrites it, accepting null.
     */
    public String getUpointsListOpcode3() {
		return upointsListOpcode3;
	}

	public void setUpointsListOpcode3(String upointsListOpcode3) {
		this.upointsListOpcode3 = upointsListOpcode3;
	}

	public String getUpointsListOpcode4() {
		return upointsListOpcode4;
	}

	public void setUpointsListOpcode4(String upointsListOpcode4) {
		this.upointsListOpcode4 = upointsListOpcode4;
	}

	public Integer getUpointsListId() {
        return upointsListId;
    }

    public void setUpointsListId(Integer upointsListId) {
        this.upointsListId = upointsListId;
    }

    public String getUpointsListCode() {
        return upointsListCode;
    }

    public void setUpointsListCode(String upointsListCode) {
        this.upointsListCode = upointsListCode;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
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

    public String getPointsUserqua() {
        return pointsUserqua;
    }

    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua;
    }

    public String getUpointsClearCode() {
        return upointsClearCode;
    }

    public void setUpointsClearCode(String upointsClearCode) {
        this.upointsClearCode = upointsClearCode;
    }

    public String getUpointsOpType() {
        return upointsOpType;
    }

    public void setUpointsOpType(String upointsOpType) {
        this.upointsOpType = upointsOpType;
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode;
    }

    public String getPointsRuleName() {
        return pointsRuleName;
    }

    public void setPointsRuleName(String pointsRuleName) {
        this.pointsRuleName = pointsRuleName;
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }

    public BigDecimal getUpointsBflnum() {
        return upointsBflnum;
    }

    public void setUpointsBflnum(BigDecimal upointsBflnum) {
        this.upointsBflnum = upointsBflnum;
    }

    public BigDecimal getUpointsBfnum() {
        return upointsBfnum;
    }

    public void setUpointsBfnum(BigDecimal upointsBfnum) {
        this.upointsBfnum = upointsBfnum;
    }

    public BigDecimal getUpointsBfonum() {
        return upointsBfonum;
    }

    public void setUpointsBfonum(BigDecimal upointsBfonum) {
        this.upointsBfonum = upointsBfonum;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode;
    }

    public String getUpointsListExname() {
        return upointsListExname;
    }

    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname;
    }

    public String getUpointsListRemark() {
        return upointsListRemark;
    }

    public void setUpointsListRemark(String upointsListRemark) {
        this.upointsListRemark = upointsListRemark;
    }

    public String getUpointsListOpmem() {
        return upointsListOpmem;
    }

    public void setUpointsListOpmem(String upointsListOpmem) {
        this.upointsListOpmem = upointsListOpmem;
    }

    public String getUpointsListOpcode() {
        return upointsListOpcode;
    }

    public void setUpointsListOpcode(String upointsListOpcode) {
        this.upointsListOpcode = upointsListOpcode;
    }

    public String getUpointsListOpcode1() {
		return upointsListOpcode1;
	}

	public void setUpointsListOpcode1(String upointsListOpcode1) {
		this.upointsListOpcode1 = upointsListOpcode1;
	}

	public String getUpointsListOpcode2() {
		return upointsListOpcode2;
	}

	public void setUpointsListOpcode2(String upointsListOpcode2) {
		this.upointsListOpcode2 = upointsListOpcode2;
	}

	public String getUpointsListDirection() {
        return upointsListDirection;
    }

    public void setUpointsListDirection(String upointsListDirection) {
        this.upointsListDirection = upointsListDirection;
    }

    public BigDecimal getUpointsListNum() {
        return upointsListNum;
    }

    public void setUpointsListNum(BigDecimal upointsListNum) {
        this.upointsListNum = upointsListNum;
    }

    public String getUpointsListOpmark() {
        return upointsListOpmark;
    }

    public void setUpointsListOpmark(String upointsListOpmark) {
        this.upointsListOpmark = upointsListOpmark;
    }

    public BigDecimal getUpointsAflnum() {
        return upointsAflnum;
    }

    public void setUpointsAflnum(BigDecimal upointsAflnum) {
        this.upointsAflnum = upointsAflnum;
    }

    public BigDecimal getUpointsAfnum() {
        return upointsAfnum;
    }

    public void setUpointsAfnum(BigDecimal upointsAfnum) {
        this.upointsAfnum = upointsAfnum;
    }

    public BigDecimal getUpointsAfonum() {
        return upointsAfonum;
    }

    public void setUpointsAfonum(BigDecimal upointsAfonum) {
        this.upointsAfonum = upointsAfonum;
    }

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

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
    
	  
}
