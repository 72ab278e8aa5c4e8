/*
 * Shared constants for the estate service: user attribute values, paired type and code strings,
 * property-management and state flags, capital and order state numbers, dotted API operation
 * names, and three enums that each carry an int code for flow-link type, operation and approval
 * status. Every field of an interface is implicitly public, static and final, so the explicit
 * modifiers change nothing, and SYS_CODE behaves the same without them. Code can read the values
 * through the interface name or by implementing it.
 */
package com.talvibex.laser.service.estate;

public interface EstateConstants {
    String SYS_CODE = "estate";

    public static final int USERATTR_1 = 1; // 用户属性 1:房产用户

    public static final int USERATTR_2 = 2; // 用户属性 2:经纪人用户

    public static final String RELATION_TYPE_TEAM = "UT"; // 用户与团队关系类型

    /**
     * The six TYPE strings 0 to 5 line up in order with the CODE strings 0001001 to 0001006 below,
     * for example SALES_MANAGER_TYPE 3 and SALES_MANAGER_CODE 0001004. Nothing here links the two
     * lists, so keep them in step when adding an entry.
     */
    public static final String MARKETING_SPECIALIST_TYPE = "0";

    public static final String MARKETING_MANAGER_TYPE = "1";

    public static final String PROPERTY_CONSULTANT_TYPE = "2";

    public static final String SALES_MANAGER_TYPE = "3";

    public static final String CASE_FIELD_IDENTIFICATION_TYPE = "4";

    public static final String CHIEF_INSPECTOR_TYPE = "5"; // 首席督导

    public static final String MNS_LIST_BUS_TYPE_TEAM = "3"; // 消息订阅关系业务类型

    public static final String MNS_LIST_SUBJECT_TEAM_PUSH = "团队发送通知"; // 订阅主题消息

    public static final String MARKETING_SPECIALIST_CODE = "0001001";

    public static final String MARKETING_MANAGER_CODE = "0001002";

    public static final String PROPERTY_CONSULTANT_CODE = "0001003";

    public static final String SALES_MANAGER_CODE = "0001004"; // 销售经理

    public static final String CASE_FIELD_IDENTIFICATION_CODE = "0001005";

    public static final String CHIEF_INSPECTOR_CODE = "0001006"; // 首席督导

    /**
     * XX_INSPECTOR_CODE and FZJL_INSPECTOR_CODE carry the code sequence on to 0001007 and 0001008
     * but have no matching TYPE string.
     */
    public static final String XX_INSPECTOR_CODE = "0001007";

    public static final String FZJL_INSPECTOR_CODE = "0001008"; // 房支经理

    public final static String EST_BROKER_BIZ_CODE = "BK00001";

    /**
     * These Integer constants, like STATE_TYPE and ORDER_STATE below, are boxed. Compare them with
     * equals, because == compares references and only works by chance here, since small values
     * come from the Integer cache.
     */
    public static final Integer PROPERTY_MGMT_TYPE_1 = 1;

    public static final Integer PROPERTY_MGMT_TYPE_2 = 2;

    public static final Integer PROPERTY_MGMT_TYPE_3 = 3;
    /** API接口 */
    public static final String API_USER_GETUSERBYCODE = "um.user.getUserByCode";

    public static final String API_USER_QUERYUSERLIST = "um.user.queryUserList";

    public static final String API_USER_GETDIRECTMANAGERBYCODE = "um.user.getDirectManagerByCode";

    public static final String API_PROJECT_QUERYPROJECT_PAGE = "pt.project.queryProjectPage";

    public static final String API_PROJECT_QUERYPROJECT_TM_PAGE = "pt.project.queryProjectTmPage";

    public static final String API_USER_QUERYRELATION_PAGE = "um.user.queryRelationPage";

    public static final String API_USER_QUERYGROUP_PAGE = "um.user.queryGroupPage";

    public static final String API_MERBER_QUERYVISITINGPAGE = "mm.merber.queryVisitingPage";

    public static final String API_MERBER_COUNTVISITING = "mm.merber.countVisiting";

    public static final String API_PROJECT_GETBUILDING_BYCODE = "pt.project.getBuildingByCode";

    public static final String API_MERBER_GETMBUSER_BYCODE = "mm.merber.getMbuserByCode";

    public static final String API_PROJECT_GETHOUSE_BYCODE = "pt.project.getHouseByCode";

    public static final String API_MERBER_GETMERBER_BYCODE = "mm.merber.getMerberByCode";

    /**
     * The capitalType values are primitive int constants, unlike the Integer states, so they can
     * be used directly as switch labels or compared with ==.
     */
    public static final int capitalType_1 = 1;//入账
    public static final int capitalType_2 = 2;//审核入账通过
    public static final int capitalType_3 = 3;//审核入账拒绝
    public static final int capitalType_4 = 4;//修改待审入账
    
    public static final Integer STATE_TYPE_1 = 1;// 启用状态
	public static final Integer STATE_TYPE_2 = 2;// 禁用状态
	
	public static final String IDENTITY_INNER_ACCOUNT = "INNER"; //内部账户
    public static final Integer ORDER_STATE_WAIT =0; // 等待执行
    public static final Integer ORDER_STATE_WAITINT = 1;// 提交成功，等待回调
    public static final Integer ORDER_STATE_SUCCESS = 2;// 成功
    public static final Integer ORDER_STATE_FAIL = 3;// 失败
    public static final String COMMISSION_FACCOUNT_TYPE = "925"; //佣金账户类型
    /**
     * The stored flowLinkType runs 1 to 6 while ordinal() runs 0 to 5, so persist and compare
     * getFlowLinkType(), not the ordinal. No method maps an int back to a constant; scanning
     * values() is one way to do it.
     */
    public static enum FlowLinkTypeEnum {

        /** 报备 */
        REGISTRATION(1),
         /** 认购 */
        SUBSCRIPTION(2),
        /** 成交 */
        DEAL(3),
        /** 撤销报备 */
        RETREAT_REGISTRATION(4),
        /** 撤销认购 */
        RETREAT_SUBSCRIPTION(5),
        /** 撤销成交 */
        RETREAT_DEAL(6)
        ;
        private int flowLinkType;


        private FlowLinkTypeEnum(int flowLinkType) {
            this.flowLinkType = flowLinkType;
        }

        public int getFlowLinkType() {
            return flowLinkType;
        }
    }

    /**
     * The first six operation numbers repeat those of FlowLinkTypeEnum, and 7 to 9 add the
     * transfer and change cases. The two enums are separate types, so moving between them has to
     * go through the int.
     */
    public static enum FlowLinkOperationTypeEnum {
        /** 报备 */
        REGISTRATION(1),
        /** 认购 */
        SUBSCRIPTION(2),
        /** 成交 */
        DEAL(3),
        /** 撤销报备 */
        RETREAT_REGISTRATION(4),
        /** 撤销认购 */
        RETREAT_SUBSCRIPTION(5),
        /** 撤销成交 */
        RETREAT_DEAL(6),
        /** 认购转让 */
        TRANSFER_SUBSCRIPTION(7),
        /** 成交转让 */
        TRANSFER_DEAL(8),
        /** 变更申请 */
        CHANGE_APPLICATION(9);
        private int operationType;


        private FlowLinkOperationTypeEnum(int operationType) {
            this.operationType = operationType;
        }

        public int getOperationType() {
            return operationType;
        }
    }

    /**
     * Approval status starts at 0, so each stored value here equals its ordinal; reading
     * getApprovalStatus() still gives the right number if a constant is later inserted or
     * reordered.
     */
    public static enum FlowLinkApprovalStatusEnum {
        /** 待审批 */
        PENDING_AUDIT(0),
        /** 审批中 */
        UNDER_REVIEW(1),
        /** 审批通过 */
        APPROVAL_THROUGH(2),
        /** 审批拒绝 */
        APPROVAL_REJECT(3);

        private int approvalStatus;


        private FlowLinkApprovalStatusEnum(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }
    }
}
