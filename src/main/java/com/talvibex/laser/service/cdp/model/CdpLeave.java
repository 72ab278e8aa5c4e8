/*
 * Carries one leave record tied to a brand through brandId and brandName, exposed through plain
 * getters and setters with no validation or derived values.
 */
package com.talvibex.laser.service.cdp.model;

public class CdpLeave {
    /**
     * leaveId and leaveNumber are Integer wrappers, so they start as null rather than 0, and
     * callers that unbox them must check for null first.
     */
    private Integer leaveId;

    private String brandId;

    private String brandName;

    private String leaveName;

    private Integer leaveNumber;

    /**
     * leaveDate, leaveConsum and leaveDemote are plain strings, so no date or number format is
     * enforced here.
     */
    private String leaveDate;

    private String leaveConsum;

    private String leaveDemote;

    public Integer getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(Integer leaveId) {
        this.leaveId = leaveId;
    }

    public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public Integer getLeaveNumber() {
		return leaveNumber;
	}

	public void setLeaveNumber(Integer leaveNumber) {
		this.leaveNumber = leaveNumber;
	}

	public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getLeaveConsum() {
        return leaveConsum;
    }

    public void setLeaveConsum(String leaveConsum) {
        this.leaveConsum = leaveConsum;
    }

    public String getLeaveDemote() {
        return leaveDemote;
    }

    public void setLeaveDemote(String leaveDemote) {
        this.leaveDemote = leaveDemote;
    }
}
