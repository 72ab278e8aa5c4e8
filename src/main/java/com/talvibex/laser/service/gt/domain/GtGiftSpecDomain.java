/*
 * Holds one gift specification row as a mutable bean: one spec entry (group, spec code, name and
 * value) recorded against a giftCode. Accessors only store and return fields, so how
 * specValueValue is read depends on the companion flags specValueType and specValueFlag, which the
 * class itself never checks. giftSpecId has no @ColumnName label; the other fields have one.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 礼品规格Domain
 */

public class GtGiftSpecDomain extends BaseDomain implements Serializable {

		/**	序列化 */
		private static final long serialVersionUID = -3567162145687930806L;
		/**
		 * Unlabelled numeric id; null until set.
		 */
		private Integer giftSpecId;
		@ColumnName("代码")
		private String giftSpecCode;
		/**
		 * Labelled as an item code here, but it shares the giftCode name used by the send-list and
		 * gift-user classes.
		 */
		@ColumnName("项目代码")
		private String giftCode;
		@ColumnName("规格组代码")
		private String specGroupCode;
		@ColumnName("规格代码")
		private String specCode;
		@ColumnName("规格名称")
		private String specName;
		/**
		 * Its meaning depends on specValueType: with type "0" it holds a spec option code, with
		 * "1" the value typed in, per the label.
		 */
		@ColumnName("规格值（规格值类型0，存规格选项代码；1，存输入的值）")
		private String specValueValue;
		/**
		 * Stored as a String, so compare against "0" and "1" as strings; an Integer comparison
		 * would not match.
		 */
		@ColumnName("规格值类型，0：选择，1：输入")
		private String specValueType;
		/**
		 * Also a String flag: "0" marks the default SPU value and "1" an ordinary goods spec
		 * value, according to the label.
		 */
		@ColumnName("默认值标识，0：默认SPU值，1：普通商品规格值")
		private String specValueFlag;
		/**
		 * The label names CPU_CODE or GOODS_CODE as the bill number held here; the field itself
		 * does not say which of the two it is.
		 */
		@ColumnName("相关单据号(CPU_CODE/GOODS_CODE)")
		private String specValueBillno;
		@ColumnName("appcode")
		private String appmanageIcode;
		@ColumnName("租户ID")
		private String tenantCode;
		public Integer getGiftSpecId() {
			return giftSpecId;
		}
		public void setGiftSpecId(Integer giftSpecId) {
			this.giftSpecId = giftSpecId;
		}
		
		public String getGiftSpecCode() {
			return giftSpecCode;
		}
		public void setGiftSpecCode(String giftSpecCode) {
			this.giftSpecCode = giftSpecCode;
		}
		
		public String getGiftCode() {
			return giftCode;
		}
		public void setGiftCode(String giftCode) {
			this.giftCode = giftCode;
		}
		
		public String getSpecGroupCode() {
			return specGroupCode;
		}
		public void setSpecGroupCode(String specGroupCode) {
			this.specGroupCode = specGroupCode;
		}
		
		public String getSpecCode() {
			return specCode;
		}
		public void setSpecCode(String specCode) {
			this.specCode = specCode;
		}
		
		public String getSpecName() {
			return specName;
		}
		public void setSpecName(String specName) {
			this.specName = specName;
		}
		
		public String getSpecValueValue() {
			return specValueValue;
		}
		public void setSpecValueValue(String specValueValue) {
			this.specValueValue = specValueValue;
		}
		
		public String getSpecValueType() {
			return specValueType;
		}
		public void setSpecValueType(String specValueType) {
			this.specValueType = specValueType;
		}
		
		public String getSpecValueFlag() {
			return specValueFlag;
		}
		public void setSpecValueFlag(String specValueFlag) {
			this.specValueFlag = specValueFlag;
		}
		
		public String getSpecValueBillno() {
			return specValueBillno;
		}
		public void setSpecValueBillno(String specValueBillno) {
			this.specValueBillno = specValueBillno;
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
