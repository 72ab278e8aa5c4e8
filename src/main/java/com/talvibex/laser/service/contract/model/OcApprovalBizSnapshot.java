/*
 * Holds one stored snapshot as a mutable bean: a Long id, the Long approvalId it is filed under, a
 * type string, the snapshot text and a creation Date. The getters and setters only read and
 * overwrite these fields.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcApprovalBizSnapshot {
	private Long id;
	private Long approvalId;
	private String snapshotType;
	/**
	 * snapshotData is a plain String; this class neither parses it nor checks it against
	 * snapshotType.
	 */
	private String snapshotData;
	private Date createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getApprovalId() {
		return approvalId;
	}

	public void setApprovalId(Long approvalId) {
		this.approvalId = approvalId;
	}

	public String getSnapshotType() {
		return snapshotType;
	}

	public void setSnapshotType(String snapshotType) {
		this.snapshotType = snapshotType;
	}

	public String getSnapshotData() {
		return snapshotData;
	}

	public void setSnapshotData(String snapshotData) {
		this.snapshotData = snapshotData;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
