/*
 * Models the project report lifecycle as a linear chain of seven statuses from DRAFT to
 * CONTRACTING, plus a separate FAILED status. fromCode converts stored integers, and next and
 * previous step one position along the chain. Stepping past either end of the chain, or from
 * FAILED in either direction, throws IllegalStateException.
 */
package com.talvibex.laser.service.contract.enums;

/**
 * ClassName: ProjectReportStatus
 * 项目报备订单状态
 */
public enum ProjectReportStatus {
    DRAFT(1, "制订"),
    MARKETING_CHECK(2, "营销中心查重"),
    DEALER_CONFIRM(3, "经销商确认"),
    FOLLOWING(4, "项目跟进"),
    BIDDING(5, "项目投标"),
    SAMPLE_ROOM(6, "项目样板间"),
    CONTRACTING(7, "合同执行"),
    FAILED(8, "失败");

    private final int code;
    private final String desc;

    ProjectReportStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() { return code; }
    public String getDesc() { return desc; }

    /**
     * An unknown code throws IllegalArgumentException instead of returning null. For example,
     * fromCode(5) is BIDDING and fromCode(9) throws.
     */
    public static ProjectReportStatus fromCode(int code) {
        for (ProjectReportStatus s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        throw new IllegalArgumentException("未知状态: " + code);
    }

    /**
     * 获取下一个正常流程状态
     * @return 下一个状态，若已是终点或失败则抛出 IllegalStateException
     */
    public ProjectReportStatus next() {
        // Never returns FAILED, so this method cannot lead into that status. For example,
        // BIDDING.next() is SAMPLE_ROOM.
        switch (this) {
            case DRAFT:
                return MARKETING_CHECK;
            case MARKETING_CHECK:
                return DEALER_CONFIRM;
            case DEALER_CONFIRM:
                return FOLLOWING;
            case FOLLOWING:
                return BIDDING;
            case BIDDING:
                return SAMPLE_ROOM;
            case SAMPLE_ROOM:
                return CONTRACTING;
            default:
                // CONTRACTING 是终点，FAILED 不可推进
                throw new IllegalStateException("当前状态不能前进: " + this);
        }
    }

    /**
     * 获取上一个状态
     */
    public ProjectReportStatus previous() {
        // Exact inverse of next: for any status s other than CONTRACTING and FAILED,
        // s.next().previous() equals s. For example, BIDDING.previous() is FOLLOWING.
        switch (this) {
            case MARKETING_CHECK:
                return DRAFT;
            case DEALER_CONFIRM:
                return MARKETING_CHECK;
            case FOLLOWING:
                return DEALER_CONFIRM;
            case BIDDING:
                return FOLLOWING;
            case SAMPLE_ROOM:
                return BIDDING;
            case CONTRACTING:
                return SAMPLE_ROOM;
            default:
                // DRAFT 不能再回退，FAILED 不可恢复
                throw new IllegalStateException("当前状态不能回退: " + this);
        }
    }

    /**
     * 是否为失败状态
     */
    public boolean isFailed() {
        return this == FAILED;
    }

}
