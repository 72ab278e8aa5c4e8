/*
 * Activity states for a task, as Integer codes from -1 to 8, covering submission and approval,
 * publishing and lapse, then verification and its approval. Here -1 means rejected, while
 * promotion data state -1 means deleted, so the two state sets must not be mixed.
 */
package com.talvibex.laser.service.pm.constants;

public class PmPtaskConstant {
	/**
	 * 审批不通过
	 */
	public static final Integer ACTIVITY_STATE_APPROVAL_REJECT = -1;
	/**
	 * 待提交
	 */
	public static final Integer ACTIVITY_STATE_WAIT_SUBMIT = 0;
	/**
	 * 待审批
	 */
	public static final Integer ACTIVITY_STATE_WAIT_APPROVAL = 1;
	/**
	 * 审批通过
	 */
	public static final Integer ACTIVITY_STATE_APPROVAL_PASS = 2;
	
	/**
	 * 已发布
	 */
	public static final Integer ACTIVITY_STATE_PUBLISHED = 3;
	
	/**
	 * 已失效
	 */
	public static final Integer ACTIVITY_STATE_CANCEL = 4;
	
	/**
	 * 待核销
	 */
	public static final Integer ACTIVITY_STATE_WAIT_VERIFY = 5;
	
	/**
	 * 核销待审批
	 */
	public static final Integer ACTIVITY_STATE_VERIFY_WAIT_APPROVAL = 6;
	
	/**
	 * 核销审批不通过
	 */
	public static final Integer ACTIVITY_STATE_VERIFY_APPROVAL_REJECT = 7;
	
	/**
	 *  核销审批通过
	 */
	public static final Integer ACTIVITY_STATE_VERIFY_APPROVAL_PASS = 8;

}
