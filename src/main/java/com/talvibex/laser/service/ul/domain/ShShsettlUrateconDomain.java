/*
 * Carries one settlement rate setting as a serializable transfer object: its codes, a type with
 * that type's code, name, remark and URL, three tiered commission ratios, an app code and a tenant
 * code. Each field is private and reached only through a plain getter and setter pair, and each
 * has a ColumnName label attached.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShShsettlUrateconDomain extends BaseDomain implements Serializable  {
	/**
	 * Fixed serial version, so serialized copies stay readable while the field set stays the same.
	 */
	private static final long serialVersionUID = -3878989920529948578L;
	@ColumnName("自增列")
	   private Integer shsettlUrateconId;

	   @ColumnName("设置代码")
	   private String shsettlCode;

	   /**
	    * Carries the same label as shsettlCode, so the label alone does not tell the two codes
	    * apart.
	    */
	   @ColumnName("设置代码")
	   private String shsettlUrateconCode;

	   /**
	    * Per its label, this names the property field the type maps to, while the Op fields below
	    * give that type's code, name, remark and URL.
	    */
	   @ColumnName("类型对应的属性字段")
	   private String shsettlUrateconType;

	   @ColumnName("类型对应代码")
	   private String shsettlUrateconOpcode;

	   @ColumnName("类型对应名称")
	   private String shsettlUrateconOpname;

	   @ColumnName("类型对应描述")
	   private String shsettlUrateconOpremark;

	   @ColumnName("类型对应URL")
	   private String shsettlUrateconOpurl;

	   /**
	    * The three ratios are BigDecimal so fractional rates such as 0.05 stay exact; the first is
	    * level one, then levels two and three.
	    */
	   @ColumnName("1级结算佣金比例")
	   private BigDecimal shsettlRate;

	   @ColumnName("2级结算佣金比例")
	   private BigDecimal shsettlRate1;

	   @ColumnName("3级结算佣金比例")
	   private BigDecimal shsettlRate2;

	   @ColumnName("appcode")
	   private String appmanageIcode;

	   @ColumnName("租户ID")
	   private String tenantCode;

		/**
		 * Accessors copy references straight in and out with no checks, so null ratios or codes
		 * pass through unchanged.
		 */
		public Integer getShsettlUrateconId() {
			return shsettlUrateconId;
		}

		public void setShsettlUrateconId(Integer shsettlUrateconId) {
			this.shsettlUrateconId = shsettlUrateconId;
		}

		public String getShsettlCode() {
			return shsettlCode;
		}

		public void setShsettlCode(String shsettlCode) {
			this.shsettlCode = shsettlCode;
		}

		public String getShsettlUrateconCode() {
			return shsettlUrateconCode;
		}

		public void setShsettlUrateconCode(String shsettlUrateconCode) {
			this.shsettlUrateconCode = shsettlUrateconCode;
		}

		public String getShsettlUrateconType() {
			return shsettlUrateconType;
		}

		public void setShsettlUrateconType(String shsettlUrateconType) {
			this.shsettlUrateconType = shsettlUrateconType;
		}

		public String getShsettlUrateconOpcode() {
			return shsettlUrateconOpcode;
		}

		public void setShsettlUrateconOpcode(String shsettlUrateconOpcode) {
			this.shsettlUrateconOpcode = shsettlUrateconOpcode;
		}

		public String getShsettlUrateconOpname() {
			return shsettlUrateconOpname;
		}

		public void setShsettlUrateconOpname(String shsettlUrateconOpname) {
			this.shsettlUrateconOpname = shsettlUrateconOpname;
		}

		public String getShsettlUrateconOpremark() {
			return shsettlUrateconOpremark;
		}

		public void setShsettlUrateconOpremark(String shsettlUrateconOpremark) {
			this.shsettlUrateconOpremark = shsettlUrateconOpremark;
		}

		public String getShsettlUrateconOpurl() {
			return shsettlUrateconOpurl;
		}

		public void setShsettlUrateconOpurl(String shsettlUrateconOpurl) {
			this.shsettlUrateconOpurl = shsettlUrateconOpurl;
		}

		public BigDecimal getShsettlRate() {
			return shsettlRate;
		}

		public void setShsettlRate(BigDecimal shsettlRate) {
			this.shsettlRate = shsettlRate;
		}

		public BigDecimal getShsettlRate1() {
			return shsettlRate1;
		}

		public void setShsettlRate1(BigDecimal shsettlRate1) {
			this.shsettlRate1 = shsettlRate1;
		}

		public BigDecimal getShsettlRate2() {
			return shsettlRate2;
		}

		public void setShsettlRate2(BigDecimal shsettlRate2) {
			this.shsettlRate2 = shsettlRate2;
		}

		public String getAppmanageIcode() {
			return appmanageIcode;
		}

		public void setAppmanageIcode(String appmanageIcode) {
			this.appmanageIcode = appmanageIcode;
		}

		public String getTenantCode() {
			return tenantCode;
		}

		public void setTenantCode(String tenantCode) {
			this.tenantCode = tenantCode;
		}

	   
}
