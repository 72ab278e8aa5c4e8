/*
 * Holds one appointment record as a Lombok @Data bean, so accessors, equals, hashCode and toString
 * come from the fields below. Most fields carry a @ColumnName label giving the column's meaning:
 * receiver, booker, fee, type, dates, tenant, partner and address.
 */
package com.talvibex.laser.service.order.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * <p>
 * 预约表领域类
 * </p>
 *
 */

@Data
public class OmAppointmentDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed so serialized instances stay readable across builds of this class.
	 */
	private static final long serialVersionUID = 4691963513160540252L;
	
	private Integer appointmentId;
	
	@ColumnName("预约代码")
	private String appointmentCode;
	
	@ColumnName("接待人")
	private String memberBcode;
	
	@ColumnName("接待人名称")
	private String memberBname;
	
	@ColumnName("接待人公司名称")
	private String memberBcompay;
	
	@ColumnName("接待人部门名称")
	private String memberDpt;
	
	@ColumnName("预约人")
	private String memberCode;
	
	@ColumnName("预约人名称")
	private String memberName;
	
	@ColumnName("预约人手机号")
	private String memberPhone;
	
	@ColumnName("预约费用")
	private BigDecimal appointmentAmount;
	
	@ColumnName("预约类型")
	private String appointmentType;
	
	/**
	 * Separate from appointmentType; its label marks first or second visit.
	 */
	@ColumnName("预约类型(首次/第二次)")
	private String appointmentCtype;
	
	@ColumnName("预约时间")
	private Date appointmentDate;
	
	/**
	 * Labelled as the visit time, while appointmentDate is the booked time.
	 */
	@ColumnName("到访时间")
	private Date appointmentEdate;
	
	@ColumnName("预约描述")
	private String appointmentDes;
	
	@ColumnName("预约备注")
	private String appointmentRemark;
	
	@ColumnName("租户ID")
	private String tenantCode;
	
	@ColumnName("合作方代码")
	private String partnerCode;
	
	@ColumnName("预约地址")
	private String appointmentAddress;
	
	private String memo;
	
	/**
	 * Nested related object rather than a labelled column value.
	 */
	private OmApptimeDomain omApptimeDomain;
}
