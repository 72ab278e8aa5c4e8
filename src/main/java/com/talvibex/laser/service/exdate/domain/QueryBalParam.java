package com.talvibex.laser.service.exdate.domain;

/** Wallet balance query (queryAcctBal): the wallet and whether the password is checked (isNeedPwd "0"/"1"). */
public class QueryBalParam extends BaseParam {

	private String walletId;
	private String isNeedPwd;

	public String getWalletId() {
		return walletId;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}

	public String getIsNeedPwd() {
		return isNeedPwd;
	}

	public void setIsNeedPwd(String isNeedPwd) {
		this.isNeedPwd = isNeedPwd;
	}
}
