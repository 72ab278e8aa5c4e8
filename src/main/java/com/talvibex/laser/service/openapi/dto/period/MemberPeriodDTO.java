package com.talvibex.laser.service.openapi.dto.period;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * Lombok generates equals and hashCode over all four fields, so two instances with the same values
 * are equal.
 */
@Data
@ToString
@EqualsAndHashCode
public class MemberPeriodDTO implements Serializable {
    /**
     * 会员码
     */
    String member_code;
    /**
     * 会员姓名
     */
    String name;
    /**
     * 会员电话
     */
    String mobile;

    /**
     * 注册时间
     */
    String register_date;

    /**
     * 构造函数
     *
     * @param member_code   会员码
     * @param name          会员姓名
     * @param mobile        会员电话
     * @param register_date 注册时间
     */
    public MemberPeriodDTO(String member_code, String name, String mobile, String register_date) {
        // Arguments are stored as given, with no null or blank check.
        this.member_code = member_code;
        this.name = name;
        this.mobile = mobile;
        this.register_date = register_date;
    }

    /**
     * 构造函数
     */
    public MemberPeriodDTO() {
    }
}
