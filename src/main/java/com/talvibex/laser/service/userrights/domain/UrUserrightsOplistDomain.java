package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * A user rights trigger (oplist) as a caller sends it; memberCode/memberName stand for the member C when memberCcode is not a non-supplier user.
 */
@Data
public class UrUserrightsOplistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userrightsOplistId;
	private String userrightsOplistCode;
	private String userrightsCode;
	private String userrightsName;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String memberBcode;
	private String memberBname;
	private String userrightsOplistOp;
	private BigDecimal userrightsOplistAmt;
	private String userrightsOplistValue;
	private Integer userrightsOplistState;
	private String userrightsOplistRemark;
	private String memo;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
}
