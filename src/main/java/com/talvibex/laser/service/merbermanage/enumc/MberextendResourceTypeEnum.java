/*
 * Defines two customer resource kinds, temporary and permanent, each bound to the lowercase text
 * code that getCode returns.
 */
package com.talvibex.laser.service.merbermanage.enumc;

public  enum MberextendResourceTypeEnum {
    RESOURCE_TYPE_TEMP("temp"), //临时

    RESOURCE_TYPE_PERMANENT("permanent"), //长期
    ;

    private String code;
    private MberextendResourceTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }


}
