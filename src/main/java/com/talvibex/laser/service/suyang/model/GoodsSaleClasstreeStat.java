/*
 * Represents one sales row per category code as a serializable bean, holding the category's code
 * and name next to amount, share and trend values. Getters return fields unchanged and setters
 * overwrite them with whatever is passed, null included. No field depends on another.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 类目销售统计: one row of table goods_sale_classtree_stat.
 */
public class GoodsSaleClasstreeStat implements Serializable {

	/**
	 * Serialization compares this fixed literal on read. It does not track changes to the fields
	 * below.
	 */
	private static final long serialVersionUID = 1L;

	private Integer goodssaleclasstreestatid;
	/**
	 * A plain String passed through unchanged, with no parsing or format check.
	 */
	private String dt;
	private String tenantcode;
	private String classtreecode;
	private String classtreename;
	/**
	 * Sales amount, percentage and trend are kept as text exactly as set. Numeric work, such as
	 * checking that the percentages across categories add up, has to happen outside this class.
	 */
	private String saleamt;
	private String salepercent;
	private String saletrend;
	private Date gmtcreate;
	private Date gmtmodified;
	/**
	 * Boxed Integer that starts as null, so unboxing it before it is set throws a
	 * NullPointerException.
	 */
	private Integer datastate;
	private String goodssaleclasstreestatcode;

	public Integer getGoodssaleclasstreestatid() {
		return goodssaleclasstreestatid;
	}

	public void setGoodssaleclasstreestatid(Integer goodssaleclasstreestatid) {
		this.goodssaleclasstreestatid = goodssaleclasstreestatid;
	}

	public String getDt() {
		return dt;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getClasstreecode() {
		return classtreecode;
	}

	public void setClasstreecode(String classtreecode) {
		this.classtreecode = classtreecode;
	}

	public String getClasstreename() {
		return classtreename;
	}

	public void setClasstreename(String classtreename) {
		this.classtreename = classtreename;
	}

	public String getSaleamt() {
		return saleamt;
	}

	public void setSaleamt(String saleamt) {
		this.saleamt = saleamt;
	}

	public String getSalepercent() {
		return salepercent;
	}

	public void setSalepercent(String salepercent) {
		this.salepercent = salepercent;
	}

	public String getSaletrend() {
		return saletrend;
	}

	public void setSaletrend(String saletrend) {
		this.saletrend = saletrend;
	}

	public Date getGmtcreate() {
		return gmtcreate;
	}

	public void setGmtcreate(Date gmtcreate) {
		this.gmtcreate = gmtcreate;
	}

	/**
	 * Returns the same Date instance it holds. Mutating the result alters this object's
	 * modification time.
	 */
	public Date getGmtmodified() {
		return gmtmodified;
	}

	public void setGmtmodified(Date gmtmodified) {
		this.gmtmodified = gmtmodified;
	}

	public Integer getDatastate() {
		return datastate;
	}

	public void setDatastate(Integer datastate) {
		this.datastate = datastate;
	}

	public String getGoodssaleclasstreestatcode() {
		return goodssaleclasstreestatcode;
	}

	public void setGoodssaleclasstreestatcode(String goodssaleclasstreestatcode) {
		this.goodssaleclasstreestatcode = goodssaleclasstreestatcode;
	}
}
