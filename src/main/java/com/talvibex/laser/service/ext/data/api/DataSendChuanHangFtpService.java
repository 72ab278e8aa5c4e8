/*
 * Declares one call that pushes a report to an FTP server.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id="dataSendChuanHangFtpService", name="上传数据（川航FTP）", description="")
public interface DataSendChuanHangFtpService {
	
	/**
	 * Takes no arguments, so the implementation chooses which data to send; it returns a String.
	 */
	@ApiMethod( code="data.dataSendChuanHangFtp.dataSendCh", name="推送报表到川航FTP", paramStr = "", description = "")
    public String dataSendCh();
}
