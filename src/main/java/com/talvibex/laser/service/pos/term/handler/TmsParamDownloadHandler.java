/*
 * Answers a parameter download with blank fields only, without reading the terminal record or
 * writing a log record.
 */
package com.talvibex.laser.service.pos.term.handler;

/**
 * TMS参数下载
 */
public class TmsParamDownloadHandler extends TermMngHandler {

	@Override
	public void execute() throws Exception {


		// 161 bytes become 322 hex characters, so the length fields give byte counts, not string
		// lengths; likewise 512 bytes become 1024 characters.
		String blankStr = getBlankStr(161);
		mngMsg.setAddtnlDataPrivate(blankStr);
		mngMsg.setAddtnlDataPrivateLen("161");
		mngMsg.setSwitchingData(getBlankStr(512));
		mngMsg.setSwitchingDataLen("512");	
	}

}
