/*
 * Groups the document list and advertisement list that sit under one menu code;
 * CmsHtmltagService.getMpMmenuAll returns a list of these.
 */
package com.talvibex.laser.service.portal.model;

import java.util.List;

public class MpMmenu {

	private String menuCode;
	/**
	 * Both lists stay null until set, not empty.
	 */
	private List<CmsDoclist> doclist;
	private List<CmsAdvertise> advertiselist;

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public List<CmsDoclist> getDoclist() {
		return doclist;
	}

	public void setDoclist(List<CmsDoclist> doclist) {
		this.doclist = doclist;
	}

	public List<CmsAdvertise> getAdvertiselist() {
		return advertiselist;
	}

	public void setAdvertiselist(List<CmsAdvertise> advertiselist) {
		this.advertiselist = advertiselist;
	}
}
