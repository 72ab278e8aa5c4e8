/*
 * Shared constants for the estate module: user attributes, role type and code pairs, message
 * direction and push type codes, and page paths. It also has lookup maps from integer codes to
 * Chinese labels, each paired with an enum that carries the same integers. The enums for unit
 * state, attachment type and receivables hold their values in fields that have public setters.
 */
package com.talvibex.laser.html.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 *
 */
public class EstateConstants {

    /** 楼盘管理权限 1:开发商（公司管理员） */
    public static final int USERATTR_1 = 1;
    /** 楼盘管理权限 2:中介 */
    public static final int USERATTR_2 = 2;

    /** 关系表数据类型 UT：团队 */
    public static final String RELATION_TYPE_TEAM = "UT";

    /** 营销专员权限标识 */
    public static final String MARKETING_SPECIALIST_TYPE = "0";
    /** 营销专员权限code */
    public static final String MARKETING_SPECIALIST_CODE = "0001001";
    /** 营销经理权限标识 */
    public static final String MARKETING_MANAGER_TYPE = "1";
    /** 营销经理权限code */
    public static final String MARKETING_MANAGER_CODE = "0001002";
    /** 置业顾问权限标识 */
    public static final String PROPERTY_CONSULTANT_TYPE = "2";
    /** 置业顾问权限code */
    public static final String PROPERTY_CONSULTANT_CODE = "0001003";
    /** 销售经理权限标识 */
    public static final String SALES_MANAGER_TYPE = "3";
    /** 销售经理权限code */
    public static final String SALES_MANAGER_CODE = "0001004";
    /** 案场经理权限标识 */
    public static final String CASE_FIELD_IDENTIFICATION_TYPE = "4";
    /** 案场经理权限code */
    public static final String CASE_FIELD_IDENTIFICATION_CODE = "0001005";
    /** 主管权限标识 */
    public static final String CHIEF_INSPECTOR_TYPE = "5";
    /** 主管权限code */
    public static final String CHIEF_INSPECTOR_CODE = "0001006";
    /** 销安审核权限标识 */
    public static final String XX_INSPECTOR_TYPE = "6";
    /** 销安审核权限code */
    public static final String XX_INSPECTOR_CODE = "0001007";
    /** 风险审核权限标识 */
    public static final String FZJL_INSPECTOR_TYPE = "7";
    /** 风险审核权限code */
    public static final String FZJL_INSPECTOR_CODE = "0001008";
    /** 财务审核权限标识 */
    public static final String CW_INSPECTOR_TYPE = "8";
    /** 财务审核权限code */
    public static final String CW_INSPECTOR_CODE = "0001009";
    /** 现控审核权限标识 */
    public static final String XK_INSPECTOR_TYPE = "9";
    /** 现控审核权限code */
    public static final String XK_INSPECTOR_CODE = "0001010";
    /** 审核专员权限标识 */
    public static final String SH_INSPECTOR_TYPE = "10";
    /** 审核专员权限code */
    public static final String SH_INSPECTOR_CODE = "0001011";
    /** 管理员权限类型标识 */
    public static final String MANAGE_INSPECTOR_TYPE = "99";
    /** 管理员权限code */
    public static final String MANAGE_INSPECTOR_CODE = "0001099";
    /** 经纪人权限code */
    public static final String EST_BROKER_BIZ_CODE = "BK00001";
    /** 消息方向(2:跟进提醒,4:新客户提醒,5:催办提醒,6:成交提醒,7:异常通知) */
    public static final String MNS_FOLLOW_UP_REMINDERS = "2";
    /**
     * Direction codes continue the documented set; no "3" is defined among them.
     */
    public static final String MNS_NEW_CLIENT_ALERTS = "4";
    public static final String MNS_NOTIFICATION_REMINDERS = "5";
    public static final String MNS_TRANSACTION_NOTIFICATION = "6";
    public static final String MNS_MEMBER_EXCEPTION_NOTIFICATION = "7";
    /** 消息补发给团队类型 3:通知团队 */
    public static final String MNS_LIST_BUS_TYPE_TEAM = "3";
    /** APP推送消息类型 */
    public static final String APP_MSG_TYPE_APPLY = "1";
    /**
     * App push types run from "1" to "4", alongside APP_MSG_TYPE_APPLY.
     */
    public static final String APP_MSG_TYPE_SYS = "2";
    public static final String APP_MSG_TYPE_REMIND = "3";
    public static final String APP_MSG_TYPE_TEAM = "4";
    // 点击推送消息/提醒消息跳转图中交易页面
    public static final String PUSH_MSG_SELL_PAGE = "/web/est/reserv-unit/transaction/details/";
    // 推送消息为系统消息的页面跳转
    public static final String PUSH_MSG_SYS_PAGE = "notification";
    /** 通知模板--团队推送 */
    public static final String MNS_LIST_SUBJECT_TEAM_PUSH = "团队发送通知";
    /**
     * The final modifier fixes only the reference; the map is a plain HashMap filled once in the
     * static block below.
     */
    public static final Map<Integer, String> flowLinkTypeMap;
    static {
        // Keys match FlowLinkTypeEnum values, so
        // flowLinkTypeMap.get(FlowLinkTypeEnum.DEAL.getFlowLinkType()) is get(3) and returns "成交".
        flowLinkTypeMap = new HashMap<>();
        flowLinkTypeMap.put(1, "认筹");
        flowLinkTypeMap.put(2, "认购");
        flowLinkTypeMap.put(3, "成交");
        flowLinkTypeMap.put(4, "退认筹");
        flowLinkTypeMap.put(5, "退认购");
        flowLinkTypeMap.put(6, "退成交");
    }
    /**
     * Values 1 to 6 line up one-to-one with the keys of flowLinkTypeMap.
     */
    public enum FlowLinkTypeEnum {
        REGISTRATION(1),
        SUBSCRIPTION(2),
        DEAL(3),
        RETREAT_REGISTRATION(4),
        RETREAT_SUBSCRIPTION(5),
        RETREAT_DEAL(6);

        private int flowLinkType;
        FlowLinkTypeEnum(int flowLinkType) {
            this.flowLinkType = flowLinkType;
        }
        public int getFlowLinkType() {
            return flowLinkType;
        }
    }

    /**
     * Labels for approval status 0 to 3, keyed by the same integers as FlowLinkApprovalStatusEnum.
     */
    public static final Map<Integer, String> approvalStatusMap;
    static {
        approvalStatusMap = new HashMap<>();
        approvalStatusMap.put(0, "待审核");
        approvalStatusMap.put(1, "审核中");
        approvalStatusMap.put(2, "审核通过");
        approvalStatusMap.put(3, "审核拒绝");
    }
    /**
     * PENDING_AUDIT is 0, so getApprovalStatus() can return 0 for a valid state.
     */
    public enum FlowLinkApprovalStatusEnum {
        PENDING_AUDIT(0),
        UNDER_REVIEW(1),
        APPROVAL_THROUGH(2),
        APPROVAL_REJECT(3);

        private int approvalStatus;
        FlowLinkApprovalStatusEnum(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }
        public int getApprovalStatus() {
            return approvalStatus;
        }
    }
    /**
     * Repeats the six flow link types with the same numbers and adds transfers and change as 7 to
     * 9.
     */
    public enum FlowLinkOperationTypeEnum {
        REGISTRATION(1),
        SUBSCRIPTION(2),
        DEAL(3),
        RETREAT_REGISTRATION(4),
        RETREAT_SUBSCRIPTION(5),
        RETREAT_DEAL(6),
        TRANSFER_SUBSCRIPTION(7),
        TRANSFER_DEAL(8),
        CHANGE_APPLICATION(9);

        private int operationType;
        FlowLinkOperationTypeEnum(int operationType) {
            this.operationType = operationType;
        }
        public int getOperationType() {
            return operationType;
        }
    }
    /** 流程节点操作类型 */
    public static final Map<Integer, String> OPERATION_TYPE_MAP;
    static {
        // Covers 1 to 9, so TRANSFER_DEAL.getOperationType() is 8 and maps to "转成交"; a code
        // outside 1 to 9 gets null from get.
        OPERATION_TYPE_MAP = new HashMap<>();
        OPERATION_TYPE_MAP.put(1, "认筹");
        OPERATION_TYPE_MAP.put(2, "认购");
        OPERATION_TYPE_MAP.put(3, "成交");
        OPERATION_TYPE_MAP.put(4, "退认筹");
        OPERATION_TYPE_MAP.put(5, "退认购");
        OPERATION_TYPE_MAP.put(6, "退成交");
        OPERATION_TYPE_MAP.put(7, "转认购");
        OPERATION_TYPE_MAP.put(8, "转成交");
        OPERATION_TYPE_MAP.put(9, "变更");
    }
    /**
     * Boxed Integers assigned once in the static block, with values 1, 2 and 3.
     */
    public static final Integer PROPERTY_MGMT_TYPE_1;
    public static final Integer PROPERTY_MGMT_TYPE_2;
    public static final Integer PROPERTY_MGMT_TYPE_3;
    static {
        PROPERTY_MGMT_TYPE_1 = 1;
        PROPERTY_MGMT_TYPE_2 = 2;
        PROPERTY_MGMT_TYPE_3 = 3;
    }
    /**
     * Two string codes for the permission find scope, "1" and "2".
     */
    public static final String OP_PERMISSION_FIND_TYPE_PERSON = "1";
    public static final String OP_PERMISSION_FIND_TYPE_SUBORDINATE = "2";
    /** 楼盘流程单元/房源状态 */
    public enum DataStateEnum {
        /**
         * Unit states pair a label with a number: 0 可售 through 4 保留.
         */
        KS("可售", 0), RC("认筹", 1), RG("认购", 2), YS("已售", 3), BL("保留", 4);

        private String dataStateName;
        private Integer dataState;

        /**
         * Goes through the public setters, which also stay callable later and change the one
         * shared instance of each constant.
         */
        private DataStateEnum(String dataStateName, Integer dataState) {
            this.setDataStateName(dataStateName);
            this.setDataState(dataState);
        }
        /**
         * A constant declared without arguments would use this and leave both fields null.
         */
        private DataStateEnum() {
        }

        public String getDataStateName() {
            return dataStateName;
        }

        public void setDataStateName(String dataStateName) {
            this.dataStateName = dataStateName;
        }

        public Integer getDataState() {
            return dataState;
        }

        public void setDataState(Integer dataState) {
            this.dataState = dataState;
        }
    }

    /***
     * 关系表 与 客户字段的 attr_type 对应关系
     * EM_ATTR_RELATION_CERTPAPER_CERTPAPER 证件附件 EM_ATTR_RELATION_HOUSEREGISTER 户口本附件
     * EM_ATTR_RELATION_MARRYPAPER 结婚证  EM_ATTR_RELATION_PAYMENTPAPER 走访回访及回款单照片
     * EM_ATTR_RELATION_BUYCONTRACT 购房合同  EM_ATTR_RELATION_INCOMEPAPER 收入证明
     * EM_ATTR_RELATION_BANKFLOW 客户银行流水  EM_ATTR_RELATION_JOINTSOURCE 共同还款人收入证明
     * EM_ATTR_RELATION_SECURITYER 担保人收入证明
     */

    public enum MmAttrTypeEnum {
        /**
         * Every constant has relation type "1", the same code as
         * MmAttrRelationTypeEnum.TRANSACTION_MATERIAL, with attribute types numbered 1 to 9 and a
         * camelCase key.
         */
        CERTPAPER("1", "certPaper", 1), HOUSEREGISTER("1", "houseRegister", 2), MARRYPAPER("1", "marryPaper", 3), PAYMENTPAPER("1", "paymentPaper", 4), BUYCONTRACT("1", "buyContract", 5), INCOMEPAPER("1",
                "incomePaper", 6), BANKFLOW("1", "bankFlow", 7), JOINTSOURCE("1", "jointSource", 8), SECURITYER("1", "securityer", 9),;

        private String relationType;
        // 代码
        private String code;
        // 附件类型
        private Integer attrType;

        /**
         * Arguments come in the order relation type, key code, attribute type, though the fields
         * are assigned in a different order.
         */
        private MmAttrTypeEnum(String relationType, String ddcode, Integer attrType) {
            this.attrType = attrType;
            this.code = ddcode;
            this.relationType = relationType;
        }
        private MmAttrTypeEnum() {
        }
        public String getRelationType() {
            return relationType;
        }
        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }
        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public Integer getAttrType() {
            return attrType;
        }
        public void setAttrType(Integer attrType) {
            this.attrType = attrType;
        }
    }

    /**
     * 表单类型对应关联表的关系类型
     */
    public enum MmAttrRelationTypeEnum {
        /**
         * Only constant, so relation type "1" resolves to the transaction material attachment
         * group.
         */
        TRANSACTION_MATERIAL("1", "交易收材附件"),;

        // 代码
        private String code;
        // 名称
        private String desc;

        private MmAttrRelationTypeEnum(String code, String desc) {
            this.desc = desc;
            this.code = code;
        }
        private MmAttrRelationTypeEnum() {
        }
        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public String getDesc() {
            return desc;
        }
        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    public enum ReceivablesEnum {
        /**
         * Type "1" groups the arrival states 0 to 3 and type "2" the repayment states -1 to 1. A
         * state number repeats across the groups, so ARRIVAL_ING and REFUND_ING both hold 0 and a
         * lookup must match both fields.
         */
        ARRIVAL_ING("1", 0/** 到账中 */
        ), ARRIVAL_ED("1", 1/** 到账/通过 */
        ), ARRIVAL_EXE_BACK("1", 2/** 到账退回 */
        ), ARRIVAL_BACK_SUCC("1", 3/** 退款通过 */
        ), REFUND_UN("2", -1/** 未回款 */
        ), REFUND_ING("2", 0/** 回款中 */
        ), REFUND_ED("2", 1/** 已回款 */
        );
        private String receivablesType;
        /** 状态 */
        private Integer dataState;

        /**
         * Both fields are set here and stay mutable through the public setters.
         */
        private ReceivablesEnum(String receivablesType, Integer dataState) {
            this.receivablesType = receivablesType;
            this.dataState = dataState;
        }
        private ReceivablesEnum() {
        }
        public Integer getDataState() {
            return dataState;
        }
        public void setDataState(Integer dataState) {
            this.dataState = dataState;
        }
        public void setReceivablesType(String receivablesType) {
            this.receivablesType = receivablesType;
        }
        public String getReceivablesType() {
            return receivablesType;
        }
    }

}
