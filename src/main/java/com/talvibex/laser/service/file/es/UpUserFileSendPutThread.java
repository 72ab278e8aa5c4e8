/*
 * Producer side of the send queue: run pushes the page of details given to the constructor into
 * the send service one at a time, logging failures instead of rethrowing them, and then the thread
 * ends.
 */
package com.talvibex.laser.service.file.es;

import com.talvibex.laser.service.file.model.FmUpUserFileList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 上线线程：把一页上传明细放入发送队列
 */
public class UpUserFileSendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "fm.UpUserFileSendPutThread";

	private UpUserFileSendService upUserFileSendService;

	private List<FmUpUserFileList> fmUpUserFileListList;

	public UpUserFileSendPutThread(UpUserFileSendService upUserFileSendService, List<FmUpUserFileList> fmUpUserFileListList) {
		this.upUserFileSendService = upUserFileSendService;
		this.fmUpUserFileListList = fmUpUserFileListList;
	}

	public void run() {
		try {
			this.off(fmUpUserFileListList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * 挂需要处理的信息
	 */
	public void off(List<FmUpUserFileList> fmUpUserFileListList) {
		// A null or empty page returns at once, so the thread can be started without checking the
		// list first.
		if (null == fmUpUserFileListList || fmUpUserFileListList.isEmpty()) {
			return;
		}
		for (FmUpUserFileList fmUpUserFileList : fmUpUserFileListList) {
			// A try per item means one failed put is logged and the remaining details are still
			// queued.
			try {
				upUserFileSendService.putQueue(fmUpUserFileList);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
