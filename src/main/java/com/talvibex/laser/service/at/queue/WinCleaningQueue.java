/*
 * addAuction only enqueues and returns at once. Nothing is saved until start() has been called,
 * and records added before that wait in the queue.
 */
package com.talvibex.laser.service.at.queue;

import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
import com.talvibex.laser.service.auction.job.thread.ThreadFactoryImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 111_at: queue of auction win records for AtAuctionCleaningServiceImpl; one worker thread saves
 * them through the win service, in the order they were added (as 114's CleaningQueue does).
 */
public class WinCleaningQueue implements Runnable {

	private final SupperLogUtil logger = new SupperLogUtil(this.getClass());

	private AtAuctionWinService atAuctionWinService;

	/**
	 * Created without a capacity, so its bound is Integer.MAX_VALUE and add in practice neither
	 * blocks nor fails. If saving stalls, the queue keeps growing.
	 */
	private BlockingQueue<AtAuctionWinDomain> cleaningQueue = new LinkedBlockingDeque<>();

	private ExecutorService exService = Executors.newFixedThreadPool(1, new ThreadFactoryImpl("AT_WIN_CLEANING_WORKER_", true));

	public WinCleaningQueue(AtAuctionWinService atAuctionWinService) {
		this.atAuctionWinService = atAuctionWinService;
	}

	public void start() throws Exception {
		// The new thread only submits the worker loop to exService and then ends. Calling start()
		// again submits a second loop that waits forever, because the pool's single thread never
		// leaves the first loop.
		new Thread(this).start();
	}

	public void addAuction(AtAuctionWinDomain atAuctionWin) {
		cleaningQueue.add(atAuctionWin);
	}

	public int getQueueSize() {
		return cleaningQueue.size();
	}

	@Override
	public void run() {
		exService.execute(new Runnable() {
			@Override
			public void run() {
				// The loop never exits. An interrupt is logged and the wait resumes; a record
				// whose save throws is logged and dropped, not put back in the queue.
				while (true) {
					try {
						AtAuctionWinDomain atAuctionWin = cleaningQueue.take();
						atAuctionWinService.saveatAuctionWin(atAuctionWin);
					} catch (InterruptedException e) {
						logger.error("WinCleaningQueue.run", e);
					} catch (Exception e) {
						logger.error("WinCleaningQueue.save", e);
					}
				}
			}
		});
	}
}
