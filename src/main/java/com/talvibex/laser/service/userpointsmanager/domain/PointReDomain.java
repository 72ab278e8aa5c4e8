/*
 * Bundles a list of UpmChannelsend records with one UpmUpointsClear record on top of BaseDomain;
 * the setters keep the references they are given without copying, so later changes to the list
 * show through the getter.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import java.util.List;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class PointReDomain extends BaseDomain {
	/**
	 * Null until set, and kept distinct from an empty list.
	 */
	private List<UpmChannelsend> upmChannelsendList;
	private UpmUpointsClear upmUpointsClear;

	public List<UpmChannelsend> getUpmChannelsendList() {
		return upmChannelsendList;
	}

	public void setUpmChannelsendList(List<UpmChannelsend> upmChannelsendList) {
		this.upmChannelsendList = upmChannelsendList;
	}

	public UpmUpointsClear getUpmUpointsClear() {
		return upmUpointsClear;
	}

	public void setUpmUpointsClear(UpmUpointsClear upmUpointsClear) {
		this.upmUpointsClear = upmUpointsClear;
	}
}
