/*
 * Describes one promotion's basic settings: its identity, name and logo, the owning seller, app
 * and tenant codes, and the ordering, stacking, limit, apportioning and range-matching options
 * that the annotations label. It is pure state with getters and setters. The coded options are
 * kept as raw Integer or String values, and nothing here checks them against the codes listed in
 * their annotations, so any value a caller sets is carried through unchanged.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @Title: PmPromotionBaseDomain
 * @Description: 营销基本对象，存储营销基本信息
 */
public class PmPromotionBaseDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 6975965784170669730L;
    /**
     * 主键key
     */
    @ColumnName("主键")
    private Integer pbId;
    /**
     * 营销基本编号
     */
    @ColumnName("营销基本编号")
    private String pbCode;
    /**
     * 营销名字
     */
    @ColumnName("营销名字")
    private String pbName;
    /**
     * The annotation gives 0 for an activity and 1 for a coupon; the value is stored as a String,
     * so comparisons must use the string forms "0" and "1".
     */
    @ColumnName("0活动1券")
    private String promotionInType;
    /**
     * 活动LOGO
     */
    @ColumnName("LOGO")
    private String pbLogo;
    /**
     * 优先级
     */
    @ColumnName("优先级")
    private Integer priority;
    /**
     *是否可叠加使用(不可以-0可以-1)
     */
    @ColumnName("是否可叠加使用(不可以-0可以-1)")
    private Integer sharetype;
    /**
     * 卖家CODE
     */
    @ColumnName("卖家CODE")
    private String memberCode;
    /**
     * 卖家名称
     */
    @ColumnName("卖家名称")
    private String memberName;
    /**
     * APPCODE
     */
    @ColumnName("APPCODE")
    private String appmanageIcode;
    /**
     * 租户CODE
     */
    @ColumnName("租户CODE")
    private String tenantCode;

    /**
     * Per the annotation, promotions are ordered first by this value ascending and then, within
     * the same value, by priority ascending, so a smaller number comes earlier; no sorting is done
     * in this class.
     */
    @ColumnName("分类，第一层是根据分类排序（升序）同分类看优先级（升序）")
    private Integer promotionSort;

    /**
     * Integer code where 0 forbids and 1 allows stacking across different categories, while
     * sharetype carries the general stackable flag; it is boxed, so null is possible.
     */
    @ColumnName("不同分类是否可以叠加0不可以1可以")
    private Integer promotionShar;


    @ColumnName("看优先级（升序）")
    private Integer promotionPriority;


    @ColumnName("限制的类型0次数1下单数量")
    private Integer promotionFsort;
   
    @ColumnName("业务营销类型")
    private String pbOpblance;
    /**
     * Annotation codes: 0 apportions by sales price, 1 by base price, and 2 does not apportion;
     * being boxed, it may also be null.
     */
    @ColumnName("0按销售价平摊1按基础价分摊2不分摊")
    private Integer pbBlancetype;
    /**
     * The label starts with a tab character, so its text differs from the promotionInType label,
     * although both give 0 for activity and 1 for coupon.
     */
    @ColumnName("\t0活动1券")
    private String pbType;
    /**
     * String codes where 0 combines goods-range conditions with AND and 1 with OR; userType below
     * uses the same scheme for user ranges.
     */
    @ColumnName("商品范围算法0and,1or")
    private String goodsType;
    @ColumnName("用户范围算法0and,1or")
    private String userType;
    public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getPbOpblance() {
		return pbOpblance;
	}

	public void setPbOpblance(String pbOpblance) {
		this.pbOpblance = pbOpblance;
	}

	public Integer getPbBlancetype() {
		return pbBlancetype;
	}

	public void setPbBlancetype(Integer pbBlancetype) {
		this.pbBlancetype = pbBlancetype;
	}

	public String getPbType() {
		return pbType;
	}

	public void setPbType(String pbType) {
		this.pbType = pbType;
	}

	public Integer getPromotionShar() {
        return promotionShar;
    }

    public void setPromotionShar(Integer promotionShar) {
        this.promotionShar = promotionShar;
    }

    public Integer getPromotionPriority() {
        return promotionPriority;
    }

    public void setPromotionPriority(Integer promotionPriority) {
        this.promotionPriority = promotionPriority;
    }

    public Integer getPromotionFsort() {
        return promotionFsort;
    }

    public void setPromotionFsort(Integer promotionFsort) {
        this.promotionFsort = promotionFsort;
    }

    public Integer getPromotionSort() {
        return promotionSort;
    }

    public void setPromotionSort(Integer promotionSort) {
        this.promotionSort = promotionSort;
    }

    public Integer getPbId() {
        return pbId;
    }

    public void setPbId(Integer pbId) {
        this.pbId = pbId;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType;
    }

    public String getPbLogo() {
        return pbLogo;
    }

    public void setPbLogo(String pbLogo) {
        this.pbLogo = pbLogo;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getSharetype() {
        return sharetype;
    }

    public void setSharetype(Integer sharetype) {
        this.sharetype = sharetype;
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

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
