/*
 * Maps direction codes "0" (two-way), "1" (debit) and "2" (credit) to constants and derives the
 * direction of an internal transaction from them. getInternshipDirection resolves the code through
 * getDirectionByCode, then returns credit when isGain is true and debit otherwise.
 */
package com.talvibex.laser.service.virtualdepositor.constant;

public enum VdFaccountDirectionEnum {
    /**
     * 借贷方向
     */
    DIRECTION_TWO_WAY("0","双向"),
    DIRECTION_DEBIT("1","借"),
    DIRECTION_CREDIT("2","贷")
    ;
    private String code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    VdFaccountDirectionEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    public String getCode() {
        return code;
    }

    /**
     * 内部交易直接借贷方向
     * @param code   来源借贷方向
     * @param isGain   直接的内部借贷方向是否收益 true收益 false记账
     * @return  直接的内部借贷方向
     */
    public static String getInternshipDirection(String code ,boolean isGain ){
        String result;
        // Code "0" resolves to DIRECTION_TWO_WAY and reaches default, which throws, while an
        // unknown code already throws inside getDirectionByCode.
        switch (getDirectionByCode(code)) {
            // The source direction does not change the result: "1" or "2" with isGain true gives
            // "2", and with false gives "1".
            case DIRECTION_DEBIT:
                if(isGain){
                    result = DIRECTION_CREDIT.getCode();
                }
                else{
                    result = DIRECTION_DEBIT.getCode();
                }
                break;
            case DIRECTION_CREDIT:
                if(isGain){
                    result = DIRECTION_CREDIT.getCode();
                }
                else{
                    result = DIRECTION_DEBIT.getCode();
                }
                break;
            default:
                throw new IllegalArgumentException(String.format("can`t found internship direction enum by code: %s", code));
        }
        return result;
    }

    private static VdFaccountDirectionEnum getDirectionByCode(String code){
        // Checked only when assertions are enabled; otherwise a null code matches no constant and
        // the throw after the loop is reached.
        assert code != null;
        for (VdFaccountDirectionEnum direction : values()) {
            if (direction.getCode().equals(code)) {
                return direction;
            }
        }
        throw new IllegalArgumentException(String.format("can`t found enum by %s",code));
    }
}
