/*
 * Extends the appointment record with creation and modification times, a state code and a labelled
 * memo.
 */
package com.talvibex.laser.service.order.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class OmAppointmentReDomain extends OmAppointmentDomain implements Serializable {
	
	private static final long serialVersionUID = 8371573170556716073L;
	
	@ColumnName("创建时间")
	private Date gmtCreate;
	
	@ColumnName("修改时间")
	private Date gmtModified;
	
	/**
	 * Redeclaring memo makes the generated getMemo and setMemo here override the parent's, so they
	 * use this field.
	 */
	@ColumnName("备注")
	private String memo;
	
	@ColumnName("状态")
	private Integer dataState;
}
