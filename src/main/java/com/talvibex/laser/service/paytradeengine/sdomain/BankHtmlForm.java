/*
 * Carries a trade sequence number, an HTML string and a map of string request fields as a mutable
 * bean; each setter stores the value it is given and checks nothing.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import java.util.Map;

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

	private Map<String, String> requestData;

	public Map<String, String> getRequestData() {
		return requestData;
	}

	public void setRequestData(Map<String, String> requestData) {
		this.requestData = requestData;
	}
}
