/*
 * Lists the categories of business client, each with a code matching a client class name and a
 * description, and offers a reverse lookup from code to constant.
 */
package com.talvibex.laser.bus.ext.data.sign.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum BusTypeEnum {

    /**
     * 服务访问凭证
     */
    SERVICE("ServiceClient", "服务访问凭证"),

    /**
     * 个人用户管理
     */
    USER("UserClient", "个人用户管理"),

    /**
     * 企业用户账号管理
     */
    CORP("CorpClient", "企业用户账号管理"),

    /**
     * 组织管理
     */
    ORG("OrgClient", "组织管理"),

    /**
     * 印章管理
     */
    SEAL("SealClient", "印章管理"),

    /**
     * 文件管理
     */
    DOC("DocClient", "文件管理"),

    /**
     * 文档模板管理
     */
    TEMPLATE("TemplateClient", "文档模板管理"),

    /**
     * 签署任务管理
     */
    SIGN_TASK("SignTaskClient", "签署任务管理"),

    /**
     * EUI页面链接管理
     */
    EUI("EUIClient", "EUI页面链接管理"),

    /**
     * 审批管理
     */
    APPROVE("ApproveClient", "审批管理"),

    ;

    @Getter
    private final String code;

    @Getter
    private final String desc;

    /**
     * Scans values() in declaration order and compares with exact, case-sensitive equals. For
     * example, "SealClient" returns SEAL, but "sealclient" or a null code returns null rather than
     * throwing, so callers must null-check the result.
     */
    public static BusTypeEnum getByCode(String code) {
        for (BusTypeEnum busTypeEnum : BusTypeEnum.values()) {
            if (busTypeEnum.getCode().equals(code)) {
                return busTypeEnum;
            }
        }
        return null;
    }

}
