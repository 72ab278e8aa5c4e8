/*
 * Runs one worker's share of a paged batch job: it loads the block of data described by its page
 * context, hands that block to the business processing, then adds it to the shared collection. The
 * collection's fill step waits on a barrier, so each worker blocks there until every party has
 * arrived. Exactly one fill call is made per run, even when loading or processing fails.
 */
package com.talvibex.laser.service.estate.daemon;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.estate.service.impl.semaphore.service.ExecuteRunnable;

import java.util.ArrayList;
import java.util.List;

/**
* <p>Description: [处理任务线程]</p>
 */
public class LoadProcessThread implements Runnable{
	
	private OpenLogUtil logger = new OpenLogUtil(LoadProcessThread.class);

	/**
	 * Selects which block this worker loads; its start is logged once loading returns.
	 */
	private PageContext pageContext; // 分页维护

	private ExecuteRunnable<?> executeRunnable;
	
	private LoadDataCollection dataCollection;

	public LoadDataCollection getDataCollection() {
		return dataCollection;
	}

	public void setDataCollection(LoadDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}
	
	public ExecuteRunnable<?> getExecuteRunnable() {
		return executeRunnable;
	}

	public void setExecuteRunnable(ExecuteRunnable<?> executeRunnable) {
		this.executeRunnable = executeRunnable;
	}

	public PageContext getPageContext() {
		return pageContext;
	}

	public void setPageContext(PageContext pageContext) {
		this.pageContext = pageContext;
	}

	/**
     * @param executeRunnable
     * @param dataCollection
     * @param pageContext 分页维护
     */
	public LoadProcessThread(ExecuteRunnable<?> executeRunnable,
			LoadDataCollection dataCollection,PageContext pageContext ) {
		this.pageContext = pageContext;
		this.executeRunnable = executeRunnable;
		this.dataCollection = dataCollection;
	}

	@Override
	public void run() {
		logger.info("LoadProcessThread.run", "LoadProcessThread Start thread = "
				+ Thread.currentThread().getId());

		logger.info("LoadProcessThread.run",
				"executeRunnable.loadData.start thread = " + Thread.currentThread().getId());
		// Declared outside the try so the loaded list is still in scope for the fill step after
		// it.
		List dataList;
		try {
		// 获取任务数据 分块查询
		dataList = executeRunnable.loadData(pageContext);
		logger.info("LoadProcessThread.run", "executeRunnable.loadData.end start="
				+ pageContext.getStart() + ",count=" + dataList.size());
		logger.info("LoadProcessThread.run",
				"executeRunnable.process.start process data size = " + dataList.size());
		// 业务逻辑
		executeRunnable.process(dataList);
		logger.info("LoadProcessThread.run", "executeRunnable.process.end");
		} catch (RuntimeException e) {
			// Arriving at the barrier with an empty list keeps threads waiting on the same barrier
			// from blocking forever; the original failure is then rethrown.
			dataCollection.fillData(new ArrayList());
			throw e;
		}

		logger.info("LoadProcessThread.run", "dataCollection.fillData.start");
		// 总数据填充
		dataCollection.fillData(dataList);
		logger.info("LoadProcessThread.run", "dataCollection.fillData.end");

		logger.info("LoadProcessThread end thread = " + Thread.currentThread().getId());
	}

	
}
