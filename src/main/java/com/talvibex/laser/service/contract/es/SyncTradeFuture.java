/*
 * A future that one thread blocks on with get until another thread passes in a response through
 * setDone. It uses the lock, producerCondition, notified flag and response inherited from
 * AbsTradeFuture. get waits without limit for a timeout of zero or less, and otherwise until a
 * wall-clock deadline, returning "" on timeout or interruption. setObjectDone stores only the
 * first response and signals one waiting thread.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 同步调用的Future
 * 
 *
 */
public class SyncTradeFuture extends AbsTradeFuture {

	private static final SupperLogUtil logger = new SupperLogUtil(SyncTradeFuture.class);


	
    public Object get(long timeout) {
    	// A response that is already set is returned without taking the lock.
    	if(null!=response){
    		return response;
    	}
        // A timeout of zero or less waits with no limit until the future is completed.
        if (timeout <= 0) {
            try {
                lock.lock();

                try {
                    // The loop re-checks the state after each wake-up, so a wake-up without a
                    // response keeps waiting.
                    while (!notified && response == null) {
                        producerCondition.await();
                    }
                } catch (Exception e) {
                    // Restores the interrupt flag and returns whatever response is set, possibly
                    // null.
                    logger.error("invoke thread interrupted", e);
                    Thread.currentThread().interrupt();
                }

            } finally {
                lock.unlock();
            }

            return response;
        }
        try {
        	lock.lock();
            // Deadline in wall-clock milliseconds; the loop below leaves once the future is
            // notified, a response arrives, or the deadline passes.
            long tt = System.currentTimeMillis() + timeout;

            while (!notified && System.currentTimeMillis() <= tt&&response==null) {

            	long wt = tt - System.currentTimeMillis();
                if (wt <= 0) {
                    break;
                }
                producerCondition.await(timeout, TimeUnit.MICROSECONDS);
            }

            // A timeout with no response returns "" rather than null; e.g. get(30000) with no
            // setDone returns "" after about 30 seconds.
            if (System.currentTimeMillis() >= tt&&response==null) {
                logger.error("invoke thread interrupted","invoke.timeout");

                return "";
            }

        } catch (InterruptedException e) {
        	logger.error("wait interrupted", "invoke.interrupted", e);
        	Thread.currentThread().interrupt();

            return "";
        } finally {
            lock.unlock();
        }
        return response;
    }
    
    

    @Override
	public void setDone(Object response) {
		logger.error("invoke thread interrupted.setDone", "\u8fdb\u6765\u4e86");
		setObjectDone(response);
	}



	public void setObjectDone(Object resp) {
        try {
            lock.lock();

            // Only the first completion is kept; later calls find notified already true and leave
            // the response unchanged.
            if (!notified) {
                notified = true;
                response = resp;
                // signal wakes one waiting thread, so only one thread blocked in get is woken
                // here.
                producerCondition.signal();
            }

        } finally {
            lock.unlock();
        }
	}
	
	
	/**
	 * Demo: the first thread opens the latch and waits up to 30000 ms, while the second completes
	 * the future about one second later, so the first prints the JSON of the response.
	 */
	public static void main(final String[] args) {
		final SyncTradeFuture future=new SyncTradeFuture();
		final CountDownLatch	latch = new CountDownLatch(1);
		Thread run1=new Thread() {
			public void run() {
				latch.countDown();
				Object out=future.get(30000);
				System.out.println(JsonUtil.buildNormalBinder().toJson(out));
			}
		};
		run1.start();
		Thread run2=new Thread() {
			public void run() {
				try {
					latch.await();
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				future.setDone("asdasdasd");;
			}
		};
		run2.start();
	}

	public void syncCall(String apiCode, SupperCallDomain callDomain, long timeout) {
		
	}
}
