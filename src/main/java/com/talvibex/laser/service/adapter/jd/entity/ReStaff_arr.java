package com.talvibex.laser.service.adapter.jd.entity;

/**
 * One per-card result line in a reply, matched to the sent entry by cardno.
 */
public class ReStaff_arr {
	/*
	 * 	staff_arr 返回员工信息 是 Array 
	 * cardno 卡号 是 String 15 卡号
	 * 	error_desc 结果描述 是 	String   
	 */
    private String cardno;

    /**
     * Carries the outcome text for both success and failure, despite its name.
     */
    private String error_desc;

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCardno() {
        return this.cardno;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getError_desc() {
        return this.error_desc;
    }

}
