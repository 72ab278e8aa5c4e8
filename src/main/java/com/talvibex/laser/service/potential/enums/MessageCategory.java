package com.talvibex.laser.service.potential.enums;

/**
 * Constants have no explicit codes, so any persisted form depends on name() or ordinal(). Renaming
 * or reordering changes that form.
 */
public enum MessageCategory {
    ORDER,        // 订单
    CONTRACT,     // 合同
    ANNOUNCEMENT, // 公告
    OTHER,        // 其他
    ALL           // 全部
}
