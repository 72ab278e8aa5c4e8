/*
 * Lombok's @Data generates accessors, equals, hashCode and toString over these eleven fields only,
 * since by default it leaves out fields inherited from BaseDomain.
 */
package com.talvibex.laser.service.order.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * The appointment time slot an OmAppointmentDomain carries; the properties of the OmApptime model.
 */
@Data
public class OmApptimeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer apptimeId;
	private String apptimeCode;
	private String memberCode;
	private String memberName;
	/**
	 * Dates are kept as the caller's mutable objects, and nothing checks that apptimeSdate
	 * precedes apptimeEdate.
	 */
	private Date apptimeSdate;
	private Date apptimeEdate;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private String tenantCode;
}
