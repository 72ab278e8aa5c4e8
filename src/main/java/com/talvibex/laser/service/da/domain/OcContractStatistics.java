/*
 * Holds the result set of an order overview: twelve string values for order, payment, refund and
 * cancellation counts and amounts, plus the achieved amount. Each field is read and written
 * directly by its accessor. equals, hashCode and toString all go through the getters and cover all
 * twelve fields, so two instances are equal exactly when every field matches as text. Because the
 * comparison is by text, "10" and "10.00" count as different values, and the class does no numeric
 * parsing or arithmetic itself.
 */
package com.talvibex.laser.service.da.domain;

/**
 * 订单数据概览统计，存储数据结果集
 */
public class OcContractStatistics {
	/**
	 * 下单数量
	 */
	private String orderNum;
	/**
	 * 下单商品数量
	 */
	private String goodsNum;
	/**
	 * 付款金额
	 */
	private String payMoney;
	/**
	 * 付款数量
	 */
	private String payNum;
	/**
	 * 付款商品数量
	 */
	private String payGoodsNum;
	/**
	 * 退款金额
	 */
	private String refundMoney;
	/**
	 * 退款数量
	 */
	private String refundNum;
	/**
	 * 退款商品数量
	 */
	private String refundGoodsNum;
	/**
	 * 取消金额
	 */
	private String cancelMoney;
	/**
	 * 取消数量
	 */
	private String cancelNum;
	/**
	 * 取消商品数量
	 */
	private String cancelGoodsNum;
	/**
	 * 成交金额
	 */
	private String achievementMoney;

	public String getOrderNum() {
		return orderNum;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public String getPayNum() {
		return payNum;
	}

	public String getPayGoodsNum() {
		return payGoodsNum;
	}

	public String getRefundMoney() {
		return refundMoney;
	}

	public String getRefundNum() {
		return refundNum;
	}

	public String getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public String getCancelMoney() {
		return cancelMoney;
	}

	public String getCancelNum() {
		return cancelNum;
	}

	public String getCancelGoodsNum() {
		return cancelGoodsNum;
	}

	public String getAchievementMoney() {
		return achievementMoney;
	}

	/**
	 * Marking the parameters final only stops them being reassigned inside the setters; the value
	 * is stored unchanged, and null is accepted.
	 */
	public void setOrderNum(final String orderNum) {
		this.orderNum = orderNum;
	}

	public void setGoodsNum(final String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setPayMoney(final String payMoney) {
		this.payMoney = payMoney;
	}

	public void setPayNum(final String payNum) {
		this.payNum = payNum;
	}

	public void setPayGoodsNum(final String payGoodsNum) {
		this.payGoodsNum = payGoodsNum;
	}

	public void setRefundMoney(final String refundMoney) {
		this.refundMoney = refundMoney;
	}

	public void setRefundNum(final String refundNum) {
		this.refundNum = refundNum;
	}

	public void setRefundGoodsNum(final String refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public void setCancelMoney(final String cancelMoney) {
		this.cancelMoney = cancelMoney;
	}

	public void setCancelNum(final String cancelNum) {
		this.cancelNum = cancelNum;
	}

	public void setCancelGoodsNum(final String cancelGoodsNum) {
		this.cancelGoodsNum = cancelGoodsNum;
	}

	public void setAchievementMoney(final String achievementMoney) {
		this.achievementMoney = achievementMoney;
	}

	/**
	 * Compares the twelve fields in declaration order and returns false at the first mismatch, so
	 * later fields are not read once one differs.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		// The instanceof test also rejects null, because null is never an instance of any type.
		if (!(o instanceof OcContractStatistics)) {
			return false;
		}
		final OcContractStatistics other = (OcContractStatistics) o;
		// Asking the other object's canEqual keeps equals symmetric: a subclass that overrides
		// canEqual to require its own type refuses equality with a plain instance in both
		// directions.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$orderNum = this.getOrderNum();
		final Object other$orderNum = other.getOrderNum();
		// Two nulls count as equal, null against a value counts as unequal, and otherwise
		// String.equals decides, so the empty string and null differ.
		if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum)) {
			return false;
		}
		final Object this$goodsNum = this.getGoodsNum();
		final Object other$goodsNum = other.getGoodsNum();
		if (this$goodsNum == null ? other$goodsNum != null : !this$goodsNum.equals(other$goodsNum)) {
			return false;
		}
		final Object this$payMoney = this.getPayMoney();
		final Object other$payMoney = other.getPayMoney();
		if (this$payMoney == null ? other$payMoney != null : !this$payMoney.equals(other$payMoney)) {
			return false;
		}
		final Object this$payNum = this.getPayNum();
		final Object other$payNum = other.getPayNum();
		if (this$payNum == null ? other$payNum != null : !this$payNum.equals(other$payNum)) {
			return false;
		}
		final Object this$payGoodsNum = this.getPayGoodsNum();
		final Object other$payGoodsNum = other.getPayGoodsNum();
		if (this$payGoodsNum == null ? other$payGoodsNum != null : !this$payGoodsNum.equals(other$payGoodsNum)) {
			return false;
		}
		final Object this$refundMoney = this.getRefundMoney();
		final Object other$refundMoney = other.getRefundMoney();
		if (this$refundMoney == null ? other$refundMoney != null : !this$refundMoney.equals(other$refundMoney)) {
			return false;
		}
		final Object this$refundNum = this.getRefundNum();
		final Object other$refundNum = other.getRefundNum();
		if (this$refundNum == null ? other$refundNum != null : !this$refundNum.equals(other$refundNum)) {
			return false;
		}
		final Object this$refundGoodsNum = this.getRefundGoodsNum();
		final Object other$refundGoodsNum = other.getRefundGoodsNum();
		if (this$refundGoodsNum == null ? other$refundGoodsNum != null
				: !this$refundGoodsNum.equals(other$refundGoodsNum)) {
			return false;
		}
		final Object this$cancelMoney = this.getCancelMoney();
		final Object other$cancelMoney = other.getCancelMoney();
		if (this$cancelMoney == null ? other$cancelMoney != null : !this$cancelMoney.equals(other$cancelMoney)) {
			return false;
		}
		final Object this$cancelNum = this.getCancelNum();
		final Object other$cancelNum = other.getCancelNum();
		if (this$cancelNum == null ? other$cancelNum != null : !this$cancelNum.equals(other$cancelNum)) {
			return false;
		}
		final Object this$cancelGoodsNum = this.getCancelGoodsNum();
		final Object other$cancelGoodsNum = other.getCancelGoodsNum();
		if (this$cancelGoodsNum == null ? other$cancelGoodsNum != null
				: !this$cancelGoodsNum.equals(other$cancelGoodsNum)) {
			return false;
		}
		final Object this$achievementMoney = this.getAchievementMoney();
		final Object other$achievementMoney = other.getAchievementMoney();
		if (this$achievementMoney == null ? other$achievementMoney != null
				: !this$achievementMoney.equals(other$achievementMoney)) {
			return false;
		}
		return true;
	}

	/**
	 * Subclasses that add fields of their own must override this method so that instances of the
	 * base class are not treated as equal to them.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof OcContractStatistics;
	}

	/**
	 * Folds every field into the hash in the same order as equals checks them, so equal instances
	 * always produce the same hash.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $orderNum = this.getOrderNum();
		// Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
		// For example, if orderNum is "1", whose hash is 49, the result is 1*59+49=108; if
		// orderNum is null, it is 1*59+43=102.
		result = result * 59 + (($orderNum == null) ? 43 : $orderNum.hashCode());
		final Object $goodsNum = this.getGoodsNum();
		result = result * 59 + (($goodsNum == null) ? 43 : $goodsNum.hashCode());
		final Object $payMoney = this.getPayMoney();
		result = result * 59 + (($payMoney == null) ? 43 : $payMoney.hashCode());
		final Object $payNum = this.getPayNum();
		result = result * 59 + (($payNum == null) ? 43 : $payNum.hashCode());
		final Object $payGoodsNum = this.getPayGoodsNum();
		result = result * 59 + (($payGoodsNum == null) ? 43 : $payGoodsNum.hashCode());
		final Object $refundMoney = this.getRefundMoney();
		result = result * 59 + (($refundMoney == null) ? 43 : $refundMoney.hashCode());
		final Object $refundNum = this.getRefundNum();
		result = result * 59 + (($refundNum == null) ? 43 : $refundNum.hashCode());
		final Object $refundGoodsNum = this.getRefundGoodsNum();
		result = result * 59 + (($refundGoodsNum == null) ? 43 : $refundGoodsNum.hashCode());
		final Object $cancelMoney = this.getCancelMoney();
		result = result * 59 + (($cancelMoney == null) ? 43 : $cancelMoney.hashCode());
		final Object $cancelNum = this.getCancelNum();
		result = result * 59 + (($cancelNum == null) ? 43 : $cancelNum.hashCode());
		final Object $cancelGoodsNum = this.getCancelGoodsNum();
		result = result * 59 + (($cancelGoodsNum == null) ? 43 : $cancelGoodsNum.hashCode());
		final Object $achievementMoney = this.getAchievementMoney();
		result = result * 59 + (($achievementMoney == null) ? 43 : $achievementMoney.hashCode());
		// Repeated multiplication can overflow int, and the value then wraps silently; that is
		// fine for a hash code.
		return result;
	}

	/**
	 * Lists every field by name through the getters; any unset field prints as the text null.
	 */
	@Override
	public String toString() {
		return "OcContractStatistics(orderNum=" + this.getOrderNum() + ", goodsNum=" + this.getGoodsNum()
				+ ", payMoney=" + this.getPayMoney() + ", payNum=" + this.getPayNum() + ", payGoodsNum="
				+ this.getPayGoodsNum() + ", refundMoney=" + this.getRefundMoney() + 
				", refundNum=" + this.getRefundNum() + ", refundGoodsNum="
				+ this.getRefundGoodsNum() + ", cancelMoney=" + this.getCancelMoney() + ", cancelNum="
				+ this.getCancelNum() + ", cancelGoodsNum=" + this.getCancelGoodsNum() + ", achievementMoney="
				+ this.getAchievementMoney() + ")";
	}
}
