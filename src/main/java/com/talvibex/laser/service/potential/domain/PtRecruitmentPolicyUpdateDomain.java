/*
 * Carries the values for changing one recruitment policy's enable status: the policy id, the new
 * status code, and the operator's code and name. Each is a plain field behind a getter and setter,
 * and the class is Serializable.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 *
 * PtRecruitmentPolicyUpdateDomain 招商政策启用状态修改Dto
 *
 */
public class PtRecruitmentPolicyUpdateDomain implements Serializable {
    // 自增列
    @ColumnName("自增列")
    private Integer recruitmentPolicyId;

    // 启用状态0.停用1.启用2.过期
    @ColumnName("启用状态0.停用1.启用2.过期")
    private Integer enableStatus;

    // 修改操作员编码
    @ColumnName("修改操作员编码")
    private String userEcode;

    // 修改操作员名称
    @ColumnName("修改操作员名称")
    private String userEname;

	public Integer getRecruitmentPolicyId() {
		return recruitmentPolicyId;
	}

	public void setRecruitmentPolicyId(Integer recruitmentPolicyId) {
		this.recruitmentPolicyId = recruitmentPolicyId;
	}

	public Integer getEnableStatus() {
		return enableStatus;
	}

	/**
	 * Any Integer, null included, is stored as is; the 0/1/2 codes named on the field are not
	 * enforced here.
	 */
	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}
    
}
