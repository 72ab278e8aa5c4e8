/*
 * Holds one cancellation record as plain fields: identifiers and codes, a member, a task and its
 * type, monthly and yearly check targets, subsidy and cancel amounts as BigDecimal, rates and
 * ratios kept as String text, audit dates and a tenant code. Lombok generates the getters,
 * setters, toString, equals and hashCode, plus a no-argument constructor and one taking every
 * field in declaration order. By Lombok's default, the generated equals and hashCode compare only
 * the fields declared here, not those inherited from BaseDomain. Every field is a reference type,
 * so any value left unset is null rather than zero.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 *PmPtaskCancelDomain 类
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PmPtaskCancelDomain extends BaseDomain implements Serializable{

    /**
     * ptaskCancelId
     **/
	private Long ptaskCancelId;

    /**
     * ptaskCancelCode
     **/
	private String ptaskCancelCode;

    /**
     * ptaskCode
     **/
	private String ptaskCode;

    /**
     * ptaskSort
     **/
	private Integer ptaskSort;

    /**
     * ptaskName
     **/
	private String ptaskName;

    /**
     * ptaskType
     **/
	private Integer ptaskType;

    /**
     * memberCode
     **/
	private String memberCode;

    /**
     * memberName
     **/
	private String memberName;

    /**
     * pbCode
     **/
	private String pbCode;

    /**
     * calculationMethod
     **/
	private String calculationMethod;

    /**
     * checkMonthlyTasks
     **/
	private BigDecimal checkMonthlyTasks;

    /**
     * checkYearTasks
     **/
	private BigDecimal checkYearTasks;

    /**
     * completionRate
     **/
	private String completionRate;

    /**
     * time
     **/
	private String time;

    /**
     * baseSubsidyAmount
     **/
	private BigDecimal baseSubsidyAmount;

    /**
     * actualCalculationRatio
     **/
	private String actualCalculationRatio;

    /**
     * subsidyAmount
     **/
	private BigDecimal subsidyAmount;

    /**
     * cancelAmount
     **/
	private BigDecimal cancelAmount;

    /**
     * activeStore
     **/
	private String activeStore;

    /**
     * ptaskRemark
     **/
	private String ptaskRemark;

    /**
     * promotionOrgin
     **/
	private Integer promotionOrgin;

    /**
     * dataState
     **/
	private Integer dataState;

    /**
     * ptaskListOpCode
     **/
	private String ptaskListOpCode;

    /**
     * appManageiCode
     **/
	private String appManageiCode;

    /**
     * createdBy
     **/
	private String createdBy;

    /**
     * gmtCreate
     **/
	private Date gmtCreate;

    /**
     * updateNane
     **/
	private Date updateNane;

    /**
     * updateTime
     **/
	private Date updateTime;

    /**
     * tenantCode
     **/
	private String tenantCode;

	/**
	 * Java serialization checks this fixed value against the sending class's value when reading.
	 * Because it stays at 1L, a stream written before a field was added still reads, and the new
	 * field comes back null.
	 */
	private static final long serialVersionUID = 1L;

}
