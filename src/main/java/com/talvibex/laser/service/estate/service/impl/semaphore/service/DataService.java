/*
 * Splits a count of records into page ranges and processes them on a shared pool of 5 threads,
 * blocking the caller until the work is collected. getInstance gives the single shared instance.
 * executeRecovery sets the caller's parameters once on the shared ExecuteRunnable, then submits
 * one LoadProcessThread per range, each with a PageContext of begin offset and size.
 */
package com.talvibex.laser.service.estate.service.impl.semaphore.service;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.estate.daemon.LoadDataCollection;
import com.talvibex.laser.service.estate.daemon.LoadProcessThread;
import com.talvibex.laser.service.estate.daemon.PageContext;

import java.util.Map;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataService {	
	private static DataService dataService;
	//创建一个可重用 固定线程数5 的线程池
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	public static int defalutThreadCount = 5;
	public static final int hold = 500;  //开启线程 下限
	private OpenLogUtil logger = new OpenLogUtil(DataService.class);
	private DataService(){
	}
	private static Object metux = new Object();
	/**
	 * Locks metux on every call, so two threads racing on the first call still get one instance.
	 */
	public static DataService getInstance(){
		synchronized (metux) {
			if(dataService == null){
				dataService = new DataService();
			}
		}

		return dataService;
	}
	
	public void executeRecovery(int countParm,ExecuteRunnable<?> executeRunnable,Map<String,Object> parm) throws Exception{
		int count = countParm;  
        logger.info("executeRecovery start", "count="+ count);   		     
        int threadCount = 0;      
        // Below 500 records one thread takes everything; from 500 up the work is split across
        // defalutThreadCount threads.
        if(count < hold){
        	threadCount  = 1;
        }else{
        	threadCount = defalutThreadCount;
        }
        // Rounds up: count=1003 over 5 threads gives 200 remainder 3, so section=201 and ranges
        // start at 0, 201, 402, 603, 804.
        int section=count/threadCount;     
        if(count%threadCount!=0){        	
			section++;  //向上取整，最后一个线程处理剩余的数据
			
        }
        // One party more than the workers, because this calling thread also waits on the barrier.
        CyclicBarrier cyclicBarrier = new CyclicBarrier(threadCount+1);
		LoadDataCollection dataCollection = new LoadDataCollection(cyclicBarrier);
		executeRunnable.setExecuteParm(parm);
		for(int i=0; i < threadCount; i++){     //创建线程
            int begin=i*section;  
            int end;  
            // The last range ends at count, so it takes what remains: 804 to 1003 is 199 records.
            if(i+1==threadCount){     
                end=(count); 
            }else{
                end=(i+1)*section;   
            }             
            logger.info("executeRecovery begin"," begin="+ begin);
            logger.info("executeRecovery end"," end="+ end);
            logger.info("executeRecovery size"," size=" + (end - begin));
            int size = (end - begin);
			executor.execute(new LoadProcessThread(executeRunnable,dataCollection,new PageContext(begin,size)));
		}
		// Blocks here until the barrier, which reaches the workers through dataCollection, trips.
		cyclicBarrier.await();
		dataCollection.getData();
	}
	
}
