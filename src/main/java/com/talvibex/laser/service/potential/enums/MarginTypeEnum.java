/*
 * Maps margin category codes to constants with Chinese names; Lombok's @Getter adds getCode and
 * getName. The code strings equal the constant names, and fromCode resolves a code string to its
 * constant.
 */
package com.talvibex.laser.service.potential.enums;

import lombok.Getter;

/**
 * 保证金分类
 */
@Getter
public enum MarginTypeEnum {

    BZJ01("BZJ01", "合同保证金"),

    BZJ02("BZJ02", "招商意向金-意向金"),

    BZJ05("BZJ05", "特殊产品保证金-商品保证金"),

    BZJ07("BZJ07", "政策保证金-订单保证金"),

    BZJ09("BZJ09", "异地项目报备金-项目保证金");

    private final String code;
    private final String name;

    public static MarginTypeEnum fromCode(String code) {
        for (MarginTypeEnum e : values()) {
            // Called on the constant's own code, so a null argument simply fails to match and the
            // method returns null. An unknown code such as "BZJ03" also returns null, unlike
            // valueOf, which would throw.
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }

    /**
     * The name field holds the Chinese label; Enum.name() still returns the constant name, such as
     * "BZJ01".
     */
    MarginTypeEnum(final String code, final String name) {
        this.code = code;
        this.name = name;
    }

}
