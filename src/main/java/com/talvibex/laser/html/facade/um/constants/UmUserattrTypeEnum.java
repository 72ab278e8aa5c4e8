package com.talvibex.laser.html.facade.um.constants;

/**
 * A user attachment's type (um_userattr's userattrType): the identity card and the business licence the account
 * page shows. No part sets them; the codes are plain ones apart from those the parts use (0 picture, 2 upload,
 * 10086 bill).
 */
public enum UmUserattrTypeEnum {

	IDCARD(3),
	LICENSE(4);

	private final Integer code;

	UmUserattrTypeEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
