/*
 * Buffers auction-win records in an unbounded blocking queue and saves them through
 * CtAuctionWinService on a single pool worker. Callers build it with the service and call start,
 * which launches a short-lived thread whose run submits one endless consumer task to the pool and
 * then ends. addAuction may be called before or after start, because records simply wait in the
 * queue until the worker takes them. The worker logs the queue length before and after each save.
 */
package com.talvibex.laser.service.auction.cleaning.queue;

import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionWinService;
import com.talvibex.laser.service.auction.job.thread.ThreadFactoryImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public class CleaningQueue implements Runnable{
	
	private CtAuctionWinService ctAuctionWinService;
	
	public CleaningQueue(CtAuctionWinService ctAuctionWinService) {
		this.ctAuctionWinService = ctAuctionWinService;
		this.cleaningQueue = new LinkedBlockingDeque<>();
        // poolSize is already 1 here because field initializers run before the constructor body,
        // so the pool has exactly one worker and records are saved one at a time in queue order.
        this.exService = Executors.newFixedThreadPool(poolSize, new ThreadFactoryImpl("AUCTION_CLEANING_WORKER_", true));
	}

	private final SupperLogUtil logger = new SupperLogUtil(this.getClass());
	
	private BlockingQueue<AtAuctionWinDomain> cleaningQueue;
	
	private ExecutorService exService;
	private final int poolSize = 1;
	
	public void start() throws Exception {
		new Thread(this).start();
	}
	
	public void addAuction(AtAuctionWinDomain atAuctionWin) {
		cleaningQueue.add(atAuctionWin);
	}
	
	/**
	 * Removes the first waiting element equal to the argument; a record the worker has already
	 * taken is unaffected.
	 */
	public void removeAuction(AtAuctionWinDomain atAuctionWin) {
		cleaningQueue.remove(atAuctionWin);
	}

	public int getQueueSize() {
		return cleaningQueue.size();
	}

	@Override
	public void run() {
		exService.execute(new Runnable() {
			
			@Override
			public void run() {
				 while (true) {
					 try {
						 while(true) {
							 logger.error("===========保存记录队列： ===================取出前===============", "队列长度【"+cleaningQueue.size()+"】");
							 // Blocks the worker until a record arrives, so an empty queue costs
							 // no CPU.
							 AtAuctionWinDomain atAuctionWin = cleaningQueue.take();
							 if(null != atAuctionWin) {
								// An unchecked exception from the save is logged and the loop moves on
								// to the next record.
								try {
									ctAuctionWinService.saveatAuctionWin(atAuctionWin); 
								} catch (RuntimeException ex) {
									logger.error("===========保存记录队列： ===================save failed===============", String.valueOf(ex));
								}
								 logger.error("===========保存记录队列： ===================取出后===============", "队列长度【"+cleaningQueue.size()+"】");
							 }else {
								 Thread.sleep(100);
							 }
						 }
					 } catch (InterruptedException e) {
						// After an interrupt the outer loop resumes taking, so the worker keeps
						// running.
						e.printStackTrace();
					 }
				 }
				
			}
		});
	}

}
