/*
 * Holds one extension row attached to a contract as a serializable bean. It stores the row's own
 * bill code, the order bill code and batch, and an associated bill code and batch. It then carries
 * a type, key and name with paired text values, paired numeric values and a further pair of
 * values, plus app code and tenant. Every field has a ColumnName label and plain accessors, so all
 * values start null, none is checked, and a row may fill any mix of the value slots.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * ClassName: OcContractproDomain
 * @Description: 合同商品扩展
 */
public class OcContractproDomain extends BaseDomain implements Serializable {



   /**
    * Fixed id keeps serialized rows compatible; changing it breaks loading of instances written
    * earlier.
    */
   private static final long serialVersionUID = -6969562407566493447L;

   @ColumnName(value = "自增列")
   private Integer contractproId;

   @ColumnName(value = "订单单据号")
   private String contractproBillcode;

   /**
    * Labelled the same as contractproBillcode, so only the field names separate the row's own code
    * from the order's code.
    */
   @ColumnName(value = "订单单据号")
   private String contractBillcode;

   @ColumnName(value = "订单批次")
   private String contractBbillcode;

   /**
    * The associated bill code and batch are set independently of the order's own code and batch;
    * no link between them is enforced.
    */
   @ColumnName(value = "关联单据号")
   private String contractNbillcode;

   @ColumnName(value = "关联订单批次")
   private String contractNbbillcode;

   @ColumnName(value = "扩展类型")
   private String contractproType;

   /**
    * Type, key and name describe what the row stores; the bean neither restricts their values nor
    * requires a key to be unique.
    */
   @ColumnName(value = "扩展key")
   private String contractproKey;

   @ColumnName(value = "扩展名称")
   private String contractproName;

   /**
    * Text values come as a pair, as do the numeric and further values below, and each pair shares
    * one label; the label does not say how the first slot differs from the second.
    */
   @ColumnName(value = "扩展值（文本）")
   private String contractproValue;

   @ColumnName(value = "扩展值（文本）")
   private String contractproValue1;

   /**
    * BigDecimal keeps decimal digits exact, so 3.50 stays 3.50 with its scale rather than becoming
    * a binary approximation.
    */
   @ColumnName(value = "扩展值（数字）")
   private BigDecimal contractproNum;

   @ColumnName(value = "扩展值（数字）")
   private BigDecimal contractproNum1;

   /**
    * Labelled only as an extension value; it is a BigDecimal like the numeric pair above and is
    * equally unchecked.
    */
   @ColumnName(value = "扩展值")
   private BigDecimal contractproRefrice;

   @ColumnName(value = "扩展值")
   private BigDecimal contractproRefrice1;

   /**
    * Labelled appcode rather than by its field name.
    */
   @ColumnName(value = "appcode")
   private String appmanageIcode;

   @ColumnName(value = "租户ID")
   private String tenantCode;

   public Integer getContractproId() {
       return contractproId;
   }

   public void setContractproId(Integer contractproId) {
       this.contractproId = contractproId;
   }

   public String getContractproBillcode() {
       return contractproBillcode;
   }

   public void setContractproBillcode(String contractproBillcode) {
       this.contractproBillcode = contractproBillcode;
   }

   public String getContractBillcode() {
       return contractBillcode;
   }

   public void setContractBillcode(String contractBillcode) {
       this.contractBillcode = contractBillcode;
   }

   public String getContractBbillcode() {
       return contractBbillcode;
   }

   public void setContractBbillcode(String contractBbillcode) {
       this.contractBbillcode = contractBbillcode;
   }

   public String getContractNbillcode() {
       return contractNbillcode;
   }

   public void setContractNbillcode(String contractNbillcode) {
       this.contractNbillcode = contractNbillcode;
   }

   public String getContractNbbillcode() {
       return contractNbbillcode;
   }

   public void setContractNbbillcode(String contractNbbillcode) {
       this.contractNbbillcode = contractNbbillcode;
   }

   public String getContractproType() {
       return contractproType;
   }

   public void setContractproType(String contractproType) {
       this.contractproType = contractproType;
   }

   public String getContractproKey() {
       return contractproKey;
   }

   public void setContractproKey(String contractproKey) {
       this.contractproKey = contractproKey;
   }

   public String getContractproName() {
       return contractproName;
   }

   public void setContractproName(String contractproName) {
       this.contractproName = contractproName;
   }

   public String getContractproValue() {
       return contractproValue;
   }

   public void setContractproValue(String contractproValue) {
       this.contractproValue = contractproValue;
   }

   public String getContractproValue1() {
       return contractproValue1;
   }

   public void setContractproValue1(String contractproValue1) {
       this.contractproValue1 = contractproValue1;
   }

   public BigDecimal getContractproNum() {
       return contractproNum;
   }

   public void setContractproNum(BigDecimal contractproNum) {
       this.contractproNum = contractproNum;
   }

   public BigDecimal getContractproNum1() {
       return contractproNum1;
   }

   public void setContractproNum1(BigDecimal contractproNum1) {
       this.contractproNum1 = contractproNum1;
   }

   public BigDecimal getContractproRefrice() {
       return contractproRefrice;
   }

   public void setContractproRefrice(BigDecimal contractproRefrice) {
       this.contractproRefrice = contractproRefrice;
   }

   public BigDecimal getContractproRefrice1() {
       return contractproRefrice1;
   }

   public void setContractproRefrice1(BigDecimal contractproRefrice1) {
       this.contractproRefrice1 = contractproRefrice1;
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
