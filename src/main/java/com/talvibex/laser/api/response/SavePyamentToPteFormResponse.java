/*
 * Carries the reply to SavePyamentToPteFormRequest: a url string and a ptradeSeqno string, each
 * tagged with an ApiField key equal to its field name. Both stay null until the reply fills them,
 * so a caller may see null for either one.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;

/**
 * 提交线下充值<br/>
 *
 */
public class SavePyamentToPteFormResponse extends LaserResponse {

    private static final long serialVersionUID = 1289005505203177754L;

    @ApiField("url")
    private String url;
    
    @ApiField("ptradeSeqno")
    private String ptradeSeqno;

    
    
    public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

}
