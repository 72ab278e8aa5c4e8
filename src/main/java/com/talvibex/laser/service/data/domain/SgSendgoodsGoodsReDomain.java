package com.talvibex.laser.service.data.domain;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class SgSendgoodsGoodsReDomain extends SgSendgoodsGoodsDomain {

    private Date gmtCreate;

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
