/*
 * Extends BaseServiceImpl with a SYS_CODE identifier and an orderPayTypeNullEmail method taking a
 * pay description and customer PO number.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.utils;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

public class EmailPackagUtil extends BaseServiceImpl{

    private static final String SYS_CODE = "service.ext.channel.unv.erp.EmailPackagUtil";

    public void orderPayTypeNullEmail(String payDesc,String customerPoNumber){

    }

}
