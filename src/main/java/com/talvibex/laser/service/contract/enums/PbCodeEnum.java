package com.talvibex.laser.service.contract.enums;

/**
 * Promotion types; the code is the promotion activity type and the settlement code of its contract settlement line.
 */
public enum PbCodeEnum {

	_0001("0001", "0001"),
	_0002("0002", "0002"),
	_0003("0003", "0003"),
	_0006("0006", "0006"),
	_0007("0007", "0007"),
	_0030("0030", "0030"),
	B0003("B0003", "B0003"),
	B002("B002", "B002"),
	B006("B006", "B006");

	private String code;
	private String name;

	private PbCodeEnum(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getSettlCode() {
		return code;
	}

	public static PbCodeEnum getByCode(String code) {
		for (PbCodeEnum e : values()) {
			if (e.code.equals(code)) {
				return e;
			}
		}
		return null;
	}

	/** Coupon promotions (the key takes the coupon number). */
	public static boolean checkCopOrBCop(String code) {
		return B0003.code.equals(code);
	}

	/** Neither a coupon nor a flash sale. */
	public static boolean checkNoCopOrFlashSale(String code) {
		return !B0003.code.equals(code) && !B006.code.equals(code);
	}

	/** Promotions that carry goods. */
	public static boolean checkPmsGoods(String code) {
		return B002.code.equals(code);
	}
}
