package com.talvibex.laser.service.estate.daemon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

/**
* <p>Description: [任务数据汇总器]</p>
 */
public class LoadDataCollection {

	/** 数据集合 */
	private List dataList		= new ArrayList();
	
	/** 并发计数屏障 */
	private CyclicBarrier cyclicBarrier;

	public CyclicBarrier getCyclicBarrier() {
		return cyclicBarrier;
	}

	public void setCyclicBarrier(CyclicBarrier cyclicBarrier) {
		this.cyclicBarrier = cyclicBarrier;
	}

	public LoadDataCollection(CyclicBarrier cyclicBarrier) {
		this.cyclicBarrier = cyclicBarrier;
	}

	public List<?> getDataList() {
		return dataList;
	}

	public void setDataList(List dataList) {
		this.dataList = dataList;
	}

	/**
	 * add
	 * @param list
	 */
	public void fillData(List list) {
		// 多个线程同时填充，加锁保护非线程安全的列表
		synchronized (this) {
			dataList.addAll(list);
		}

		try {
			// 提示已完成
			this.cyclicBarrier.await();
		} catch (Exception e) {
			// Any barrier failure, including interruption or a broken barrier, is rethrown and
			// the interrupt flag is restored.
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			throw new IllegalStateException(e);
		}
	}

	/**
	 * get
	 * @return
	 */
	public List getData() {
		return dataList;
	}

}
