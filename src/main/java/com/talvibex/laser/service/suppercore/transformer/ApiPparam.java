/*
 * A serializable bean describing one public parameter of an application: the application icode it
 * belongs to, its names and types, its order and direction, whether it is required, a value and a
 * default, a length, a call type, a router direction, a tenant code and, for a data object, that
 * object's fields. Each accessor reads or writes only its own field, with no checks or defaults.
 */
package com.talvibex.laser.service.suppercore.transformer;

import java.io.Serializable;
import java.util.List;

/**
 * A public parameter of an application (AmPparam in the cache "AmPparam-pro", key
 * appmanageIcode-paramDire), with the fields of its data object.
 */
public class ApiPparam implements Serializable {

	private static final long serialVersionUID = 4411795546117021733L;

	/**
	 * Boxed, so a record without an id reads back null rather than 0.
	 */
	private Integer pparamId;
	private String paramName;
	/**
	 * Unlike ApiParam there is no api code or version here: an entry is tied to an application,
	 * not to one api.
	 */
	private String appmanageIcode;
	private String paramRelname;
	private Integer paramPtype;
	/**
	 * Free text, separate from the numeric paramPtype; nothing here keeps the two in step.
	 */
	private String paramType;
	private Integer paramOrder;
	/**
	 * Boxed Integer; a null direction cannot be unboxed to int, so code comparing it must test for
	 * null first.
	 */
	private Integer paramDire;
	private String paramListtype;
	private String paramClassname;
	private String paramEserviceid;
	private Integer paramInput;
	/**
	 * Held as text whatever paramType names; this bean converts nothing.
	 */
	private String paramValue;
	private String paramDvalue;
	private String paramRemark;
	private Integer paramLength;
	/**
	 * paramCalltype and routerDire are Integer codes with no values defined in this class; both
	 * are null when unset.
	 */
	private Integer paramCalltype;
	private Integer routerDire;
	private String tenantCode;
	/** fields of a data object parameter */
	private List<Dataparam> dataparamList;

	public Integer getPparamId() {
		return pparamId;
	}

	public void setPparamId(Integer pparamId) {
		this.pparamId = pparamId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getParamRelname() {
		return paramRelname;
	}

	public void setParamRelname(String paramRelname) {
		this.paramRelname = paramRelname;
	}

	public Integer getParamPtype() {
		return paramPtype;
	}

	public void setParamPtype(Integer paramPtype) {
		this.paramPtype = paramPtype;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public Integer getParamOrder() {
		return paramOrder;
	}

	public void setParamOrder(Integer paramOrder) {
		this.paramOrder = paramOrder;
	}

	public Integer getParamDire() {
		return paramDire;
	}

	public void setParamDire(Integer paramDire) {
		this.paramDire = paramDire;
	}

	public String getParamListtype() {
		return paramListtype;
	}

	public void setParamListtype(String paramListtype) {
		this.paramListtype = paramListtype;
	}

	public String getParamClassname() {
		return paramClassname;
	}

	public void setParamClassname(String paramClassname) {
		this.paramClassname = paramClassname;
	}

	public String getParamEserviceid() {
		return paramEserviceid;
	}

	public void setParamEserviceid(String paramEserviceid) {
		this.paramEserviceid = paramEserviceid;
	}

	public Integer getParamInput() {
		return paramInput;
	}

	public void setParamInput(Integer paramInput) {
		this.paramInput = paramInput;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamDvalue() {
		return paramDvalue;
	}

	public void setParamDvalue(String paramDvalue) {
		this.paramDvalue = paramDvalue;
	}

	public String getParamRemark() {
		return paramRemark;
	}

	public void setParamRemark(String paramRemark) {
		this.paramRemark = paramRemark;
	}

	public Integer getParamLength() {
		return paramLength;
	}

	public void setParamLength(Integer paramLength) {
		this.paramLength = paramLength;
	}

	public Integer getParamCalltype() {
		return paramCalltype;
	}

	public void setParamCalltype(Integer paramCalltype) {
		this.paramCalltype = paramCalltype;
	}

	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the held list itself, so edits made through it change this bean; null until set.
	 */
	public List<Dataparam> getDataparamList() {
		return dataparamList;
	}

	/**
	 * Stores the given reference without copying, so caller and bean share one list.
	 */
	public void setDataparamList(List<Dataparam> dataparamList) {
		this.dataparamList = dataparamList;
	}
}
