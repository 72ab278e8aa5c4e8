package com.talvibex.laser.service.ext.channel.unv.portal.model;

import lombok.Data;

/**
 * <p>内部员工信息</p>
 *
 **/
@Data
public class InnerUserInfo {

    /**
     * 员工账号
     */
    private String userAccount;
    /**
     * 员工姓名
     */
    private String userName;
    /**
     * 员工全拼
     */
    private String fullPinyin;
    /**
     * 工号
     */
    private String workNumber;
    /**
     * 员工类型
     */
    private String employeeCategory;
    /**
     * 员工职位
     */
    private String position;
    /**
     * 职位状态
     */
    private String positionStatus;
    /**
     * 性别
     */
    private String sex;
    /**
     * 邮箱地址
     */
    private String email;
    /**
     * 组织编码
     */
    private String organizationCode;
    /**
     * 涉密等级
     */
    private String securityLevel;
    /**
     * K3组织编码
     */
    private String k3StructureCode;
    /**
     * 入职日期
     */
    private String staffInDate;
    /**
     * 离职日期
     */
    private String staffOutDate;
    /**
     * 外包公司
     */
    private String outsorcingProvider;
    /**
     * 考勤组
     */
    private String attendancesGroup;

}
