/*
 * A blocking future: one thread waits in get until another calls setDone, which
 * ContractQueryCall.call does. The handoff uses the lock, condition and flag inherited from
 * AbsTradeFuture, and only the first setDone stores a response.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SyncTradeFuture extends AbsTradeFuture {
	private static final SupperLogUtil logger = new SupperLogUtil(SyncTradeFuture.class);

    public Object get(long timeout) {
        // Zero or less means no limit: the thread waits until notified. If it is interrupted, the
        // interrupt flag is restored and "" is returned.
        if (timeout <= 0) {
            try {
                lock.lock();
                try {
                    while (!notified) {
                        producerCondition.await();
                    }
                } catch (Exception e) {
                    Thread.currentThread().interrupt();
                    logger.error("invoke thread interrupted", e);
                    return "";
                }
            } finally {
                lock.unlock();
            }
            return response;
        }

        try {
            lock.lock();
            // tt is an absolute deadline. The loop re-checks notified after every wake, so a
            // spurious wakeup does not end the wait early.
            long tt = System.currentTimeMillis() + timeout;

            while (!notified && System.currentTimeMillis() <= tt) {
                long wt = tt - System.currentTimeMillis();
                if (wt <= 0) {
                    break;
                }
                producerCondition.await(timeout, TimeUnit.MICROSECONDS);
            }

            // A response set before the deadline is returned, even if it is null. A non-null
            // response is returned even after the deadline. Otherwise a timeout is logged and ""
            // is returned.
            if(System.currentTimeMillis() < tt || response != null){
        
                return response;
            }

        	logger.error("invoke thread interrupted", "invoke.timeout");
        	return "";
        } catch (InterruptedException e) {
            logger.error("wait interrupted", "invoke.interrupted", e);
            return "";
        } finally {
            lock.unlock();
        }
    }
	
	 @Override
	 public void setDone(Object response) {
	        setObjectDone(response);
	    }
	
	  public void setObjectDone(Object resp) {
	        try {
	            lock.lock();
	            // Later calls are ignored once notified is set. signal wakes a single waiting
	            // thread.
	            if (!notified) {
	                notified = true;
	                response = resp;
	                producerCondition.signal();
	            }
	        } finally {
	            lock.unlock();
	        }
	    }
	  
	  
	  public static void main(String[] args) {
		// Demonstration: one thread waits up to 30000 and prints the result as JSON. The other
		// waits on the latch until the first is running, sleeps one second, then completes the
		// future.
		final SyncTradeFuture future = new SyncTradeFuture();
		final CountDownLatch latch = new CountDownLatch(1);

		new Thread(){
			public void run(){
				latch.countDown();
				Object out = future.get(30000);
				System.out.println(JsonUtil.buildNormalBinder().toJson(out));
			}
		}.start();

		new Thread(){
			public void run(){
				try {
					latch.await();
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				future.setDone("asdasdasd");
			}
		}.start();
	}

	@Override
	public void syncCall(String apiCode, SupperCallDomain callDomain, long timeout) {
	}
	 
}
