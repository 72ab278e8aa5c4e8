package com.talvibex.laser.service.ext.channel.unv.pms.model;

import java.util.List;

/**
 * A project sent to the PMS (pms.addProject / pms.updateProject): the procedure that adds it answers code (0 done) and projectId (the new id, else the error text).
 */
public class ProjectInfo {

	/** 项目ID; the add procedure's output */
	private String projectId;
	/** 项目名称 */
	private String projectName;
	/** 客户名称 */
	private String customerName;
	/** 创建人工号 */
	private String createBy;
	/** 更新人 (work number, then its subject id) */
	private String updateBy;
	/** 项目状态 (S: standard products replaced on update) */
	private String status;
	/** the add procedure's result code, 0 done */
	private int code;
	/** 标准产品 */
	private List<StandardProd> standards;
	/** 关键产品 */
	private List<KeyProd> keyProds;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<StandardProd> getStandards() {
		return standards;
	}

	public void setStandards(List<StandardProd> standards) {
		this.standards = standards;
	}

	public List<KeyProd> getKeyProds() {
		return keyProds;
	}

	public void setKeyProds(List<KeyProd> keyProds) {
		this.keyProds = keyProds;
	}
}
