/*
 * Binds the generic process service to upload details: the constructor sets up polling, getKey
 * names an item by its detail code and tenant, and checkErrorEx returns true for every item.
 */
package com.talvibex.laser.service.file.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.file.model.FmUpUserFileList;
import com.talvibex.laser.service.file.service.FmUpUserFileBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The queue of upload details (FmUpUserFileList) waiting to be sent: put threads queue a page of
 * details, poll threads take them one by one and run fmUpUserFileBaseService.sendUpUserFileList.
 */
public class UpUserFileSendService extends BaseProcessService<FmUpUserFileList> {

	private FmUpUserFileBaseService fmUpUserFileBaseService;

	public FmUpUserFileBaseService getFmUpUserFileBaseService() {
		return fmUpUserFileBaseService;
	}

	public void setFmUpUserFileBaseService(FmUpUserFileBaseService fmUpUserFileBaseService) {
		this.fmUpUserFileBaseService = fmUpUserFileBaseService;
	}

	public UpUserFileSendService(FmUpUserFileBaseService fmUpUserFileBaseService) {
		this.fmUpUserFileBaseService = fmUpUserFileBaseService;
		// Arguments follow ThreadPoolExecutor's constructor order (core 30, max 100, 30 s
		// keep-alive); with an unbounded LinkedBlockingQueue such a pool stays at its core size,
		// and CallerRunsPolicy runs a task on the submitting thread only if the executor refuses
		// it.
		pollExecutor(30, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {

	}

	public void doStart(FmUpUserFileList fmUpUserFileList) {
		fmUpUserFileBaseService.sendUpUserFileList(fmUpUserFileList);
	}

	@Override
	protected String getKey(FmUpUserFileList t) {
		// A null item gets an empty key instead of throwing.
		if (null == t) {
			return "";
		}
		// For example, code UL01 with tenant T1 gives "UL01-T1"; a null part becomes the text
		// "null".
		return t.getUpuserfileListCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(FmUpUserFileList t) {
		return true;
	}
}
