/*
 * Value carrier only: Lombok @Data generates the accessors, equals, hashCode and toString, and the
 * amount is a BigDecimal so it keeps exact decimal digits.
 */
package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * A settlement trigger sent to sh.shsettlOplist.syncShsettlOplistBatch.
 */
@Data
public class ShShsettlOplistBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shsettlOplistOp;
	private String shsettlOplistOpnum;
	private BigDecimal shsettlOplistOpamt;
	private String shsettlOplistOpremark;
	private String shsettlOplistRemark;
	private String memberCcode;
	private String memberCname;
	private String memberBcode;
	private String appmanageIcode;
	private String tenantCode;
}
