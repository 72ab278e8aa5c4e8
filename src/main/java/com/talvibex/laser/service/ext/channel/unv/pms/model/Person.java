package com.talvibex.laser.service.ext.channel.unv.pms.model;

/**
 * A PMS person found by work number; subjectId is what the project records name.
 */
public class Person {

	/** 工号 */
	private String workNo;
	/** 人员ID */
	private String subjectId;
	/** 姓名 */
	private String name;

	public String getWorkNo() {
		return workNo;
	}

	public void setWorkNo(String workNo) {
		this.workNo = workNo;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
