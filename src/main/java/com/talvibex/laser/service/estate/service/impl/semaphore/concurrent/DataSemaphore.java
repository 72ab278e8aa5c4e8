/*
 * Semaphore that also gathers EstReport rows from several callers into one list, with fillData and
 * getResult both locking on this instance; getResult hands back the live list itself, so later
 * fillData calls still change it.
 */
package com.talvibex.laser.service.estate.service.impl.semaphore.concurrent;

import com.talvibex.laser.service.estate.model.EstReport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class DataSemaphore  extends Semaphore {

	private List<EstReport> result = new ArrayList<EstReport>();
	public synchronized List<EstReport> getResult() {
		return result;
	}
	
	public DataSemaphore(int permits) {
		super(permits);
	}

	public DataSemaphore(int permits, boolean fair) {
		super(permits, fair);
	}

	private static final long serialVersionUID = 1L;

	public synchronized void  fillData(List<EstReport> datas){		
		this.result.addAll(datas);
	}
	

}
