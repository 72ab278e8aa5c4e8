package com.talvibex.laser.service.qywx.domin;

/**
 * A user info (customer or store) as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.user.model.UmUserinfo}, under the name the WeCom bridge imports.
 * Adds the customer's group code (userinfoGroup), its parent when it has no channel.
 */
public class UmUserinfo extends com.talvibex.laser.service.user.model.UmUserinfo {

	private String userinfoGroup;

	public String getUserinfoGroup() {
		return userinfoGroup;
	}

	public void setUserinfoGroup(String userinfoGroup) {
		this.userinfoGroup = userinfoGroup;
	}
}
