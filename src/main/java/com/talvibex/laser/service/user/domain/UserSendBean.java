/*
 * Pairs one UmUser with one UmUsersend so both travel as a single serializable value; the two
 * references are stored and returned as given, and either may be null.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUsersend;
import java.io.Serializable;

public class UserSendBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private UmUser umUser;
	private UmUsersend umUsersend;

	public UmUser getUmUser() {
		return umUser;
	}

	public void setUmUser(UmUser umUser) {
		this.umUser = umUser;
	}

	public UmUsersend getUmUsersend() {
		return umUsersend;
	}

	public void setUmUsersend(UmUsersend umUsersend) {
		this.umUsersend = umUsersend;
	}
}
