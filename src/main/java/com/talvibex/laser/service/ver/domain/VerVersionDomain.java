/*
 * Holds one version record as a serializable transfer object. It records when the version was
 * sent, updated and checked, what was updated and by whom, its organisation and tenant, the build
 * job and serial number, and coded fields for the update state, the front or back end, and whether
 * SQL files are present. Most fields carry a @ColumnName label taken from their description. The
 * accessors only read or assign, so every field may be null and no code range is enforced here.
 */
package com.talvibex.laser.service.ver.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 版本列表对象
 * 
 */
public class VerVersionDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so the serialized form stays compatible while the fields are unchanged; update it only
	 * when older serialized copies should stop loading.
	 */
	private static final long serialVersionUID = 5903196741614440720L;
	
	/** 版本列表Id **/
	private Integer versionId;
	
	/** 发送时间 **/
	@ColumnName("发送时间")
	private Date sendversionTime;
	
	/** 更新时间 **/
	@ColumnName("更新时间")
	private Date updateversionTime;
	
	/** 测试检查时间 **/
	@ColumnName("测试检查时间")
	private Date checkTime;
	
	/** 前后端1:后端0:PC2:h5 **/
	@ColumnName("前后端1:后端0:PC2:h5")
	private String beforeafter;
	
	/** 版本名称 **/
	@ColumnName("版本名称")
	private String versionName;
	
	/** 更新内容 **/
	@ColumnName("更新内容")
	private String updateContext;
	
	/** 版本号 **/
	@ColumnName("版本号")
	private String versionNumber;
	
	/** 更新人 **/
	@ColumnName("更新人")
	private String updateThe;
	
	/** 更新组织 **/
	@ColumnName("更新组织")
	private String updateOrg;
	
	/** 更新状态0：没有变化1：测试检查2：已升级3：测试检查不通过4:升包程序检查不通过 **/
	@ColumnName("更新状态0：没有变化1：测试检查2：已升级3：测试检查不通过4:升包程序检查不通过")
	private Integer dataStart;

	/** 执行升级者的名字 **/
	@ColumnName("执行升级者的名字")
	private String excName;
	
	/** 更新在Jenkins上的job **/
	@ColumnName("更新在Jenkins上的job")
	private String updatejob;
	
	/** 检查人的名字 **/
	@ColumnName("检查人的名字")
	private String checkThe;
	
	/** 组织代码 **/
	@ColumnName("组织代码")
	private String orgCode;
	
	/**有无sql文件**/
	@ColumnName("有无sql文件")
	private Integer sqlType;
	
	/**编译序列号**/
	@ColumnName("编译序列号")
	private String serialNumber;

	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;
	
	//子 项目 版本号
	private Integer childType;
	
	
	public Integer getVersionId() {
		return versionId;
	}

	public void setVersionId(Integer versionId) {
		this.versionId = versionId;
	}

	/**
	 * Returns the stored Date reference rather than a copy; this holds for updateversionTime and
	 * checkTime too, so callers that change the result change this record.
	 */
	public Date getSendversionTime() {
		return sendversionTime;
	}

	public void setSendversionTime(Date sendversionTime) {
		this.sendversionTime = sendversionTime;
	}


	public Date getUpdateversionTime() {
		return updateversionTime;
	}

	public void setUpdateversionTime(Date updateversionTime) {
		this.updateversionTime = updateversionTime;
	}

	public Date getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}

	/**
	 * The front or back end code is held as a String, while the state and SQL flags are Integers,
	 * so callers must compare it with text such as "1" and not the number 1.
	 */
	public String getBeforeafter() {
		return beforeafter;
	}

	public void setBeforeafter(String beforeafter) {
		this.beforeafter = beforeafter;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getUpdateContext() {
		return updateContext;
	}

	public void setUpdateContext(String updateContext) {
		this.updateContext = updateContext;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

	public String getUpdateThe() {
		return updateThe;
	}

	public void setUpdateThe(String updateThe) {
		this.updateThe = updateThe;
	}

	public String getUpdateOrg() {
		return updateOrg;
	}

	public void setUpdateOrg(String updateOrg) {
		this.updateOrg = updateOrg;
	}

	/**
	 * The update state is an Integer whose allowed codes appear only in its label; the setter
	 * accepts any value, including null or numbers outside those codes.
	 */
	public Integer getDataStart() {
		return dataStart;
	}

	public void setDataStart(Integer dataStart) {
		this.dataStart = dataStart;
	}

	public String getExcName() {
		return excName;
	}

	public void setExcName(String excName) {
		this.excName = excName;
	}

	public String getUpdatejob() {
		return updatejob;
	}

	public void setUpdatejob(String updatejob) {
		this.updatejob = updatejob;
	}

	public String getCheckThe() {
		return checkThe;
	}

	public void setCheckThe(String checkThe) {
		this.checkThe = checkThe;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * Another Integer flag with no range check here; null is possible when the caller never sets
	 * it.
	 */
	public Integer getSqlType() {
		return sqlType;
	}

	public void setSqlType(Integer sqlType) {
		this.sqlType = sqlType;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChildType() {
		return childType;
	}

	public void setChildType(Integer childType) {
		this.childType = childType;
	}
	
	
}
