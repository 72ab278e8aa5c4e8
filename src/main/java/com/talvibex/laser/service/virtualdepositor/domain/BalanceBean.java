/*
 * Holds one account balance (direction, amount, portion and price) and posts an order against it.
 * operation first calls checkAndmakeValueSafe, which rejects missing or conflicting directions and
 * fills null fields with defaults on both this bean and the passed OrderBean. It then books the
 * order by amount, by portion, or by a new price alone, and keeps amount and portion in step
 * through amount = portion × price. For two-way accounts a negative result is stored as its
 * absolute value, with currencyDirection flipped instead.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.constant.VdFaccountDirectionEnum;

import java.math.BigDecimal;

public class BalanceBean {
    /**
     * Prefix for the error codes of every ApiException thrown here.
     */
    private static final String SYS_CODE = "vd.BalanceBean";

    // 资金方向
    private static final String DC_DE = VdFaccountDirectionEnum.DIRECTION_DEBIT.getCode();
    /**
     * Direction codes come from VdFaccountDirectionEnum, so comparisons depend on that enum's
     * codes and not on fixed strings.
     */
    private static final String DC_CR = VdFaccountDirectionEnum.DIRECTION_CREDIT.getCode();
    private static final String DC_ALL = VdFaccountDirectionEnum.DIRECTION_TWO_WAY.getCode();

    // 币种方向 currencyDirection 币种方向可以为 DC_DE 或 DC_CR
    private String currencyCode;
    /**
     * Side the current balance sits on. It is filled in by checkAndmakeValueSafe when blank, and
     * operation may flip it for two-way accounts.
     */
    private String currencyDirection;

    // 账户方向
    private String faccountDirection;
    // 账户金额
    private BigDecimal faccountAmount;
    private BigDecimal faccountPortion;
    // 账户当前价格
    private BigDecimal faccountPrice;


    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyDirection() {
        return currencyDirection;
    }

    public void setCurrencyDirection(String currencyDirection) {
        this.currencyDirection = currencyDirection;
    }

    public String getFaccountDirection() {
        return faccountDirection;
    }

    public void setFaccountDirection(String faccountDirection) {
        this.faccountDirection = faccountDirection;
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }


    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    /**
     * operation前的检查和入账前的赋值
     * @param orderBean
     */
    private void checkAndmakeValueSafe(OrderBean orderBean) {
        // The account direction, the order and the order's direction are mandatory. Each missing
        // one raises an ApiException carrying the same error code.
        if (StringUtils.isBlank(faccountDirection)) {
            throw new ApiException(SYS_CODE + ".operation.checkAndmakeValueSafe", "faccountDirection can`t be null");
        }
        if (orderBean == null) {
            throw new ApiException(SYS_CODE + ".operation.checkAndmakeValueSafe", "orderBean can`t be null");
        }
        if (StringUtils.isBlank(orderBean.getOrderDc())) {
            throw new ApiException(SYS_CODE + ".operation.checkAndmakeValueSafe", "账户异常,orderDc can`t be null");
        }

        // 币种方向的检查和置位
        if (StringUtils.isBlank(currencyDirection)) {
            // A two-way account with no currency direction starts on the debit side.
            if (DC_ALL.equals(faccountDirection)) {
                currencyDirection = DC_DE;
            } else {
                currencyDirection = faccountDirection;
            }
        } else {
            // A currency direction must be one side only, so an explicit two-way code is rejected.
            if (DC_ALL.equals(currencyDirection)) {
                throw new ApiException(SYS_CODE + ".operation.checkAndmakeValueSafe", "currencyDirection can`t be zero (two-way)");
            }
        }

        // A one-way account must sit on the same side as its currency. Two-way accounts may sit on
        // either side.
        boolean isNotDirectionAllAndNotEqualsCurrency = !DC_ALL.equals(faccountDirection) && !currencyDirection.equals(faccountDirection);
        if (isNotDirectionAllAndNotEqualsCurrency) {
            throw new ApiException(SYS_CODE + ".operation.checkAndmakeValueSafe", "账户异常, 资金方向有误, faccountDirection is not two_way(code is 0), " +
                    "and not equals currencyDirection");
        }

        /**
         * 数据校正
         * 为空的值赋默认值
         */
        if (faccountPortion == null) {
            // Missing price defaults to 1, so amount and portion become equal. Missing balances
            // default to zero.
            faccountPortion = BigDecimal.ZERO;
        }
        if (faccountPrice == null) {
            faccountPrice = BigDecimal.ONE;
        }
        if (faccountAmount == null) {
            faccountAmount = BigDecimal.ZERO;
        }
        // These defaults are written into the caller's OrderBean, so the caller sees them after
        // the call.
        if (orderBean.getOrderAmount() == null) {
            orderBean.setOrderAmount(BigDecimal.ZERO);
        }
        if (orderBean.getOrderPortion() == null) {
            orderBean.setOrderPortion(BigDecimal.ZERO);
        }
        // Null and zero order prices both become 1. Later steps read a price of 1 as no price
        // supplied; a zero price would also break the division in operation.
        if (null == orderBean.getOrderPrice() || BigDecimal.ZERO.compareTo(orderBean.getOrderPrice()) == 0) {
            orderBean.setOrderPrice(BigDecimal.ONE);
        }
    }

    /**
     * operation 入账动作
     * @param orderBean
     */
    public void operation(OrderBean orderBean) {
        /**
         * 入账前的检查
         */
        checkAndmakeValueSafe(orderBean);

        // 非双向账户且账户方向与币种方向不同时, 账户数值取反
        int faccountDc = 1;
        if (DC_ALL.equals(faccountDirection) || faccountDirection.equals(currencyDirection)) {
            faccountDc = 1;
        } else {
            faccountDc = -1;
        }
        faccountPortion = faccountPortion.multiply(new BigDecimal(faccountDc));
        faccountAmount = faccountAmount.multiply(new BigDecimal(faccountDc));

        // 入账(借贷方向已统一)
        if (BigDecimal.ZERO.compareTo(orderBean.getOrderAmount()) != 0) { // 金额操作

            // The stored price changes only when the order carries a real price, meaning one other
            // than 1. For example, with an account price of 2 and an order price of 1, the price
            // stays 2.
            if (!faccountPrice.equals(orderBean.getOrderPrice()) && !BigDecimal.ONE.equals(orderBean.getOrderPrice())) {
                faccountPrice = orderBean.getOrderPrice();
            }
            // An order on the same side as the balance reduces it, and the opposite side increases
            // it. For example, an amount of 100 with a same-side order of 30 gives 70.
            if (getCurrencyDirection().equals(orderBean.getOrderDc())) {
                faccountAmount = faccountAmount.subtract(orderBean.getOrderAmount());
            } else {
                faccountAmount = faccountAmount.add(orderBean.getOrderAmount());
            }
            // Portion is recomputed from the new amount. For example, 70 at price 2 gives a
            // portion of 35.
            faccountPortion = faccountAmount.divide(faccountPrice);
        } else if (BigDecimal.ZERO.compareTo(orderBean.getOrderPortion()) != 0) { // 份额操作
            if (!faccountPrice.equals(orderBean.getOrderPrice()) && !BigDecimal.ONE.equals(orderBean.getOrderPrice())) {
                faccountPrice = orderBean.getOrderPrice();
            }
            if (getCurrencyDirection().equals(orderBean.getOrderDc())) {
                faccountPortion = faccountPortion.subtract(orderBean.getOrderPortion());
            } else {
                faccountPortion = faccountPortion.add(orderBean.getOrderPortion());
            }
            // Portion-based orders change the share count and derive the amount from it. For
            // example, a portion of 10 at price 3 gives an amount of 30.
            faccountAmount = faccountPortion.multiply(faccountPrice);
        } else {
            // 否则，按币种价格计算的来算
            if (BigDecimal.ONE.equals(orderBean.getOrderPrice())) {
                // With neither an amount nor a portion, the order can only revalue the balance, so
                // it must carry a real price.
                throw new ApiException(SYS_CODE + ".saveBalance.amount", "金额异常");
            }
            faccountPrice = orderBean.getOrderPrice();
            // Revaluation keeps the amount and re-derives the portion at the new price.
            faccountPortion = faccountAmount.divide(orderBean.getOrderPrice());
        }

        // 双向账户金额小于0时, 去掉负号, 反转币种方向
        if (DC_ALL.equals(faccountDirection) && !this.faccountAmountGtZero()) {
            this.setFaccountAmount(this.getFaccountAmount().abs());
            this.setFaccountPortion(this.getFaccountPortion().abs());
            if (DC_DE.equals(this.getCurrencyDirection())) {
                this.setCurrencyDirection(DC_CR);
            } else {
                this.setCurrencyDirection(DC_DE);
            }
        }
    }

    /**
     * 账户方向是双向, 或者账户金额不小于0时返回true
     */
    public boolean isDirectionAllOrFaccountAmountGtZero() {
        // Two-way accounts always pass. One-way accounts pass only when their amount is not
        // negative.
        if (DC_ALL.equals(this.getFaccountDirection())) {
            return true;
        }

        if (this.faccountAmountGtZero()) {
            return true;
        }
        return false;
    }

    public boolean faccountAmountGtZero() {
        // Returns true for zero as well as positive amounts. It expects faccountAmount to be set,
        // for example by a prior operation call.
        if (this.getFaccountAmount().compareTo(BigDecimal.ZERO) >= 0) {
            return true;
        }

        return false;
    }
}
