package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 业务模型引用关联关系
 *
 */
public class DtModelUserRepDomainBean extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID of 1, unlike the generated values in the sibling beans; changing
	 * the fields without changing it keeps old serialized forms loadable with mismatched data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	private Integer modeluserRepId;
	/**
	 * 业务主键
	 */
	@ColumnName("业务主键")
	private String modeluserRepCode;
	/**
	 * R属性主表代码
	 */
	@ColumnName("R属性主表代码")
	private String dataPropertyCode;
	/**
	 * 属性从表代码
	 */
	@ColumnName("属性从表代码")
	private String dataPparamsCode;
	/**
	 * 数据类型代码
	 */
	@ColumnName("数据类型代码")
	private String dataPropDatatypeCode;
	/**
	 * 成员信息代码
	 */
	@ColumnName("成员信息代码")
	private String dataProMempCode;
	/**
	 * 创始人代码
	 */
	@ColumnName("创始人代码")
	private String createUsercode;

	/**
	 * Tenant code carries no ColumnName label and is trimmed on set.
	 */
	private String tenantCode;

	/**
	 * @return the modeluserRepId
	 */
	public Integer getModeluserRepId() {
		return modeluserRepId;
	}

	/**
	 * @param modeluserRepId
	 *            the modeluserRepId to set
	 */
	public void setModeluserRepId(Integer modeluserRepId) {
		this.modeluserRepId = modeluserRepId;
	}

	/**
	 * @return the modeluserRepCode
	 */
	public String getModeluserRepCode() {
		return modeluserRepCode;
	}

	/**
	 * @param modeluserRepCode
	 *            the modeluserRepCode to set
	 */
	public void setModeluserRepCode(String modeluserRepCode) {
		this.modeluserRepCode = modeluserRepCode;
	}

	/**
	 * @return the dataPropertyCode
	 */
	public String getDataPropertyCode() {
		return dataPropertyCode;
	}

	/**
	 * @param dataPropertyCode
	 *            the dataPropertyCode to set
	 */
	public void setDataPropertyCode(String dataPropertyCode) {
		this.dataPropertyCode = dataPropertyCode;
	}

	/**
	 * @return the dataPparamsCode
	 */
	public String getDataPparamsCode() {
		return dataPparamsCode;
	}

	/**
	 * @param dataPparamsCode
	 *            the dataPparamsCode to set
	 */
	public void setDataPparamsCode(String dataPparamsCode) {
		this.dataPparamsCode = dataPparamsCode;
	}

	/**
	 * @return the dataPropDatatypeCode
	 */
	public String getDataPropDatatypeCode() {
		return dataPropDatatypeCode;
	}

	/**
	 * @param dataPropDatatypeCode
	 *            the dataPropDatatypeCode to set
	 */
	public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
		this.dataPropDatatypeCode = dataPropDatatypeCode;
	}

	/**
	 * @return the dataProMempCode
	 */
	public String getDataProMempCode() {
		return dataProMempCode;
	}

	/**
	 * @param dataProMempCode
	 *            the dataProMempCode to set
	 */
	public void setDataProMempCode(String dataProMempCode) {
		this.dataProMempCode = dataProMempCode;
	}

	/**
	 * @return the createUsercode
	 */
	public String getCreateUsercode() {
		return createUsercode;
	}

	/**
	 * @param createUsercode
	 *            the createUsercode to set
	 */
	public void setCreateUsercode(String createUsercode) {
		this.createUsercode = createUsercode;
	}

	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode
	 *            the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		// Only tenantCode is normalised; codes such as dataPropertyCode keep any surrounding
		// spaces they were given.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

}
