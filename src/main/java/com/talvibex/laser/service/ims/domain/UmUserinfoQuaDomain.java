/*
 * Holds one user attribute record as a Lombok @Data bean. Every field is a String except the
 * Integer level.
 */
package com.talvibex.laser.service.ims.domain;


import lombok.Data;

/**
 * 描述 用户属性 as um.userinfoQua.saveUserinfoQua takes it.
 */
@Data
public class UmUserinfoQuaDomain {

	private String userinfoCode;
	private String userinfoQuaKey;
	private String userinfoQuaCode;
	private String userinfoQuaUrl;
	private String userinfoQuaUrl1;
	/**
	 * The spelling "Vaule" is kept as declared, and Lombok derives the accessor names from it, for
	 * example getUserinfoQuaVaule2.
	 */
	private String userinfoQuaVaule2;
	private String tenantCode;
	private String appmanageIcode;
	private String userinfoQuaVaule;
	private String userinfoQuaVaule1;
	private String userinfoQuaUrl2;
	private String userinfoQuaUrl3;
	private String userinfoQuaUrl4;
	private String userinfoCompname;
	private String qualityCode;
	/**
	 * Boxed, so an unset level is null.
	 */
	private Integer userinfoQuaLevel;
}
