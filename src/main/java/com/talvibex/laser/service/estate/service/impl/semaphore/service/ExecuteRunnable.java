package com.talvibex.laser.service.estate.service.impl.semaphore.service;

import com.talvibex.laser.service.estate.daemon.PageContext;

import java.util.List;
import java.util.Map;

/**
 * Work callback, shared by every worker: parameters are set once, then loadData takes a
 * PageContext with offset and size.
 */
public interface ExecuteRunnable<T>{
	 public void setExecuteParm(Map<String,Object> parm);
	 public List<T> loadData(PageContext pageContext);
	 public void process(List<T> dataList);
}
