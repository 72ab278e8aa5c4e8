package com.talvibex.laser.service.oauthserver.domain;

import java.io.Serializable;

/**
 * Member information answered by the config's user api (oauthConfigUserurl): account, verifications and wallet accounts, kept as the JSON gives them.
 */
public class ResponseInfo implements Serializable {

	private static final long serialVersionUID = 8015573286271949402L;

	private Object baseMemberInfo;
	private Object verifyInfos;
	private Object accountInfos;

	public Object getBaseMemberInfo() {
		return baseMemberInfo;
	}

	public void setBaseMemberInfo(Object baseMemberInfo) {
		this.baseMemberInfo = baseMemberInfo;
	}

	public Object getVerifyInfos() {
		return verifyInfos;
	}

	public void setVerifyInfos(Object verifyInfos) {
		this.verifyInfos = verifyInfos;
	}

	public Object getAccountInfos() {
		return accountInfos;
	}

	public void setAccountInfos(Object accountInfos) {
		this.accountInfos = accountInfos;
	}
}
