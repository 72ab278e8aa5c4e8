/*
 * Mutable record of one prize in a draw setup: ids, a name, an int type, a code, the int counts
 * prizeNum and prizeRnum, a BigDecimal probability and a pictureId. Nothing here keeps prizeRnum
 * at or below prizeNum, keeps the counts non-negative, or makes the probabilities of a setup add
 * up to any total.
 */
package com.talvibex.laser.service.da.domain.lt;

import java.math.BigDecimal;

/**
 * A prize of a lottery: type 0 goods, 1 coupon, 2 points, 3 thanks for playing; its number, number left and probability.
 */
public class ltFunPrizesDomain {

	private String id;
	private String ltId;
	private String name;
	private int prizeType;
	private String prizeCode;
	/**
	 * Both counts are ints, so an unset count reads 0, and arithmetic on them silently wraps past
	 * Integer.MAX_VALUE.
	 */
	private int prizeNum;
	private int prizeRnum;
	/**
	 * BigDecimal keeps decimals exact: 0.1 plus 0.2 equals 0.3 by compareTo, which double
	 * arithmetic does not give.
	 */
	private BigDecimal prizeProbability;
	private String pictureId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLtId() {
		return ltId;
	}

	public void setLtId(String ltId) {
		this.ltId = ltId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPrizeType() {
		return prizeType;
	}

	public void setPrizeType(int prizeType) {
		this.prizeType = prizeType;
	}

	public String getPrizeCode() {
		return prizeCode;
	}

	public void setPrizeCode(String prizeCode) {
		this.prizeCode = prizeCode;
	}

	public int getPrizeNum() {
		return prizeNum;
	}

	public void setPrizeNum(int prizeNum) {
		this.prizeNum = prizeNum;
	}

	public int getPrizeRnum() {
		return prizeRnum;
	}

	public void setPrizeRnum(int prizeRnum) {
		this.prizeRnum = prizeRnum;
	}

	public BigDecimal getPrizeProbability() {
		return prizeProbability;
	}

	public void setPrizeProbability(BigDecimal prizeProbability) {
		this.prizeProbability = prizeProbability;
	}

	public String getPictureId() {
		return pictureId;
	}

	public void setPictureId(String pictureId) {
		this.pictureId = pictureId;
	}

}
