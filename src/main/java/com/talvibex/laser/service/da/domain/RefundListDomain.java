package com.talvibex.laser.service.da.domain;

/**
 * A refund of a video channel order: its number, finish time and amount (in fen).
 */
public class RefundListDomain {

    private String refund_no;
    private String finish_time;
    private Long amount;

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }
}
