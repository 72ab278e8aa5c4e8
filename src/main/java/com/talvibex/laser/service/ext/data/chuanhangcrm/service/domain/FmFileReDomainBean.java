package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import com.talvibex.laser.service.file.domain.FmFileDomainBean;

import java.io.Serializable;

/**
 * The report file DataSendChuanHangFtpServiceImpl exports (its fileName and the local fileUrl it
 * uploads from), the file record's bean as ifb.domain's is.
 */
public class FmFileReDomainBean extends FmFileDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
