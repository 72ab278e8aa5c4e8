package com.talvibex.laser.service.workflow;

/** WORKFLOW服务内常量
 */
public class WorkflowConstants {
	
	public static final String SYS_CODE 	    = "wf.WORKFLOW";//子系统代码
	
	public static final Integer NODE_STEP_TYPE_0 = 0;//节点步骤的类型为0 普通节点
	public static final Integer NODE_STEP_TYPE_1 = 1;//节点步骤的类型为1 课程推送节点 
	public static final Integer NODE_STEP_TYPE_2 = 2;//节点步骤的类型为2 签到节点    
	/**
	 * The start step uses -1, not 3, even though the constant name ends in 3, so compare against
	 * this constant and not against a literal.
	 */
	public static final Integer NODE_STEP_TYPE_3 = -1;//节点步骤的类型为-1 开始节点    
	public static final Integer NODE_STEP_TYPE_4 = 4;//节点步骤的类型为4 评分提交节点   
	public static final Integer NODE_STEP_TYPE_5 = 5;//节点步骤的类型为5 互评评分节点
	
	public static final Integer APPROVE_STATE_WAIT = 0;//待审核
	public static final Integer APPROVE_STATE_PASS = 1;//通过
	public static final Integer APPROVE_STATE_NOPASS = 2;//不通过
	public static final Integer APPROVE_STATE_NEW = 3;//新生成
	public static final Integer APPROVE_STATE_NEXT = 4;//已进入下一节点
	
	public static final String NODE_BEGIN_TYPE_ACTIVE = "1";//主动
	public static final String NODE_BEGIN_TYPE_PASSIVE = "0";//被动
	
	/**
	 * This marker string is compared by value, so changing it breaks any code or stored data that
	 * already uses it.
	 */
	public static final String INSTANCE_OTHER_TYPE_NEXT="nextnode";//节点直接完成跳入下一节点的标志
	public static final Integer STATE_WAIT_START = -1;//当前节点为开始节点
	public static final Integer STATE_WAIT_AUDIT = 0; //下一个节点为审核节点（待审结点人自己去处理）
	
	
}
