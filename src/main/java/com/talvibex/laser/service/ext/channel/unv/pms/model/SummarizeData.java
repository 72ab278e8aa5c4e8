package com.talvibex.laser.service.ext.channel.unv.pms.model;

/**
 * One product line of a project summary, numbered by seq in the order sent.
 */
public class SummarizeData {

	/** 项目ID */
	private String projectId;
	/** 序号 */
	private int seq;
	/** 产品编码 */
	private String productCode;
	/** 总结 */
	private String summarize;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getSummarize() {
		return summarize;
	}

	public void setSummarize(String summarize) {
		this.summarize = summarize;
	}
}
