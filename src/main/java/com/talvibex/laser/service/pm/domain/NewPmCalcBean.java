/*
 * Carries the outcome of a discount calculation as two plain fields, a list of gift goods and a
 * discount amount, which callers set and read through accessors; the class does no computing
 * itself.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 同意优惠平台 创建新的优惠计算中间实体
 */
public class NewPmCalcBean extends BaseDomain implements Serializable {

	/**
	 * Null until set, because the field has no initializer.
	 */
	private  List<PmGoodsBean> giftList;
	private BigDecimal disMoney;//优惠金额


    public List<PmGoodsBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<PmGoodsBean> giftList) {
        this.giftList = giftList;
    }

    public BigDecimal getDisMoney() {
        return disMoney;
    }

    public void setDisMoney(BigDecimal disMoney) {
        this.disMoney = disMoney;
    }
}
