/*
 * Mutable bean carrying a project close-out summary for ProjectServiceImpl.addSummarize: the
 * project id, close type, loss or cancel reasons, experience text, author fields and a list of
 * per-product summary rows. The service checks projectId, closeType and createBy first. It swaps
 * createBy from a work number to a person's subject id. It then writes the bean and, for some
 * close types, each SummarizeData row.
 */
package com.talvibex.laser.service.ext.channel.unv.pms.model;

import java.util.List;

public class ProjectSummarize {

	private String projectId;
	/**
	 * Compared by addSummarize against "on", "lost" and "divide", the close types for which
	 * productSummarize must be non-empty.
	 */
	private String closeType;
	private String lostReason;
	private String cancelReason;
	/**
	 * Copied by addSummarize into the project-status update map under the key "experience".
	 */
	private String experience;
	/**
	 * Arrives as a work number; addSummarize replaces it with the looked-up person's subject id
	 * before any write.
	 */
	private String createBy;
	private String updateBy;
	private String isAttend;
	private String lostType;

	/**
	 * Rows written one by one after the summary itself, each given its list index as sequence
	 * number.
	 */
	private List<SummarizeData> productSummarize;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getCloseType() {
		return closeType;
	}

	public void setCloseType(String closeType) {
		this.closeType = closeType;
	}

	public String getLostReason() {
		return lostReason;
	}

	public void setLostReason(String lostReason) {
		this.lostReason = lostReason;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getIsAttend() {
		return isAttend;
	}

	public void setIsAttend(String isAttend) {
		this.isAttend = isAttend;
	}

	public String getLostType() {
		return lostType;
	}

	public void setLostType(String lostType) {
		this.lostType = lostType;
	}

	public List<SummarizeData> getProductSummarize() {
		return productSummarize;
	}

	public void setProductSummarize(List<SummarizeData> productSummarize) {
		this.productSummarize = productSummarize;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}
}
