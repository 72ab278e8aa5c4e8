package com.talvibex.laser.service.paytradeengine.sdomain;

public class BankHtmlForm {
    private String ptradeSeqno;
    private String htmlStr;

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
