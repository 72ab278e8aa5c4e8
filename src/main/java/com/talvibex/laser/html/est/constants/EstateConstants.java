package com.talvibex.laser.html.est.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 028_est's estate constants: 014's com.talvibex.laser.html.constants.EstateConstants (the flow-link, approval,
 * operation and data-state enums and maps, the role types and codes), and the lookups between a role's business
 * type (the XXX_TYPE values the apps send as bizType) and its role code (XXX_CODE) that 028's pages call.
 */
public class EstateConstants extends com.talvibex.laser.html.constants.EstateConstants {

    private static final Map<String, String> ROLE_CODE_MAP;
    private static final Map<String, String> BIZ_TYPE_MAP;
    static {
        ROLE_CODE_MAP = new HashMap<>();
        ROLE_CODE_MAP.put(MARKETING_SPECIALIST_TYPE, MARKETING_SPECIALIST_CODE);
        ROLE_CODE_MAP.put(MARKETING_MANAGER_TYPE, MARKETING_MANAGER_CODE);
        ROLE_CODE_MAP.put(PROPERTY_CONSULTANT_TYPE, PROPERTY_CONSULTANT_CODE);
        ROLE_CODE_MAP.put(SALES_MANAGER_TYPE, SALES_MANAGER_CODE);
        ROLE_CODE_MAP.put(CASE_FIELD_IDENTIFICATION_TYPE, CASE_FIELD_IDENTIFICATION_CODE);
        ROLE_CODE_MAP.put(CHIEF_INSPECTOR_TYPE, CHIEF_INSPECTOR_CODE);
        ROLE_CODE_MAP.put(XX_INSPECTOR_TYPE, XX_INSPECTOR_CODE);
        ROLE_CODE_MAP.put(FZJL_INSPECTOR_TYPE, FZJL_INSPECTOR_CODE);
        ROLE_CODE_MAP.put(CW_INSPECTOR_TYPE, CW_INSPECTOR_CODE);
        ROLE_CODE_MAP.put(XK_INSPECTOR_TYPE, XK_INSPECTOR_CODE);
        ROLE_CODE_MAP.put(SH_INSPECTOR_TYPE, SH_INSPECTOR_CODE);
        ROLE_CODE_MAP.put(MANAGE_INSPECTOR_TYPE, MANAGE_INSPECTOR_CODE);
        BIZ_TYPE_MAP = new HashMap<>();
        for (Map.Entry<String, String> e : ROLE_CODE_MAP.entrySet())
            BIZ_TYPE_MAP.put(e.getValue(), e.getKey());
    }

    /** 业务类型对应的角色代码 */
    public static String getRoleCodeByBizType(String bizType) {
        return ROLE_CODE_MAP.get(bizType);
    }

    /** 角色代码对应的业务类型 */
    public static String getBizTypeByRoleCode(String roleCode) {
        return BIZ_TYPE_MAP.get(roleCode);
    }

    /**
     * 客户来源: the source a report's customer extension is saved with, by the reporting role (ReportV2Con sets the
     * same texts itself): 1 a marketing specialist without a task, 2 a case-field or consultant report, 3 a
     * marketing specialist on a task, 5 a broker.
     */
    public enum MbextendSourceEnum {
        BIZ_TYPE_1("电销拓客"), BIZ_TYPE_2("来访报备"), BIZ_TYPE_3("行销拓客"), BIZ_TYPE_5("经纪人报备");

        private final String mbextendSource;

        MbextendSourceEnum(String mbextendSource) {
            this.mbextendSource = mbextendSource;
        }

        public String getMbextendSource() {
            return mbextendSource;
        }
    }
}
