/*
 * Extends the goods evaluation record with an image count, a second scope list typed to
 * ResEvaluateScopeReDomain and an appmanageIcode value, all plain stored properties.
 */
package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;
import java.util.List;

/**
 * ResEvaluateGoodsReDomain: the properties its callers get and set.
 */
public class ResEvaluateGoodsReDomain extends ResEvaluateGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * imgCount is set on its own. Nothing here computes it from the inherited image string, so
	 * keeping the two consistent is left to callers.
	 */
	private Integer imgCount;
	private List<ResEvaluateScopeReDomain> evaluateScopeReList;
	private String appmanageIcode;

	public Integer getImgCount() {
		return imgCount;
	}

	public void setImgCount(Integer imgCount) {
		this.imgCount = imgCount;
	}

	public List<ResEvaluateScopeReDomain> getEvaluateScopeReList() {
		return evaluateScopeReList;
	}

	public void setEvaluateScopeReList(List<ResEvaluateScopeReDomain> evaluateScopeReList) {
		this.evaluateScopeReList = evaluateScopeReList;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
