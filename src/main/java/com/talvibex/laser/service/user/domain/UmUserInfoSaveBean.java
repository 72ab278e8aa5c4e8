/*
 * Pairs one UmUserinfo with a list of UmUsersend objects so both travel as one serializable value.
 * The setters store the given references as they are, and the getters return them, or null until
 * set.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUsersend;
import java.io.Serializable;
import java.util.List;

public class UmUserInfoSaveBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private UmUserinfo umUserinfo;
	private List<UmUsersend> umUsersendList;

	public UmUserinfo getUmUserinfo() {
		return umUserinfo;
	}

	public void setUmUserinfo(UmUserinfo umUserinfo) {
		this.umUserinfo = umUserinfo;
	}

	public List<UmUsersend> getUmUsersendList() {
		return umUsersendList;
	}

	public void setUmUsersendList(List<UmUsersend> umUsersendList) {
		this.umUsersendList = umUsersendList;
	}
}
