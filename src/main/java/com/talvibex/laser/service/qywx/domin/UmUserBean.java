package com.talvibex.laser.service.qywx.domin;

/**
 * A user's login answer as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.user.domain.UmUserBean}, under the name the WeCom bridge imports.
 * Adds isFlag(), the flag read as a boolean.
 */
public class UmUserBean extends com.talvibex.laser.service.user.domain.UmUserBean {

	/** the login's flag as a plain boolean: false when unset */
	public boolean isFlag() {
		return Boolean.TRUE.equals(getFlag());
	}
}
