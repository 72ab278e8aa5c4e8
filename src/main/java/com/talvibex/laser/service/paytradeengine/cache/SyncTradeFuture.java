/*
 * A one-shot blocking future: a thread waits in get, and another thread delivers the reply through
 * setDone, which wakes it. Both sides synchronize on the inherited lock and check the notified
 * flag, so only the first delivered value is kept. get waits without limit when timeout is zero or
 * less; otherwise it waits up to the timeout and returns an empty string if no response has
 * arrived. main demonstrates this handshake with two threads.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.concurrent.CountDownLatch;

/**
 * 
 * <p>描述：失败同步调用</p>
*/
public class SyncTradeFuture extends AbsTradeFuture {

    private static final SupperLogUtil logger = new SupperLogUtil(SyncTradeFuture.class);

    public Object get(long timeout) {

        // With a timeout of 0 or less, the thread waits until notified. On interrupt it restores
        // the interrupt flag and returns whatever response holds at that moment, which may be
        // null.
        if (timeout <= 0) {
            synchronized (lock){
                try{
                    while (notified == false) {
                        lock.wait();
                    }
                }catch (Exception e){
                    logger.error("invoke thread interrupted",e);
                    Thread.currentThread().interrupt();
                }
            }
            return response;
        }

        try{
            // Uses an absolute deadline, and the loop recomputes the remaining wait, so an early
            // wakeup does not extend the total. For example, timeout 30000 at time 1000 gives
            // deadline 31000; a wakeup at 11000 waits 20000 more.
            final long tt = System.currentTimeMillis() + timeout;
            synchronized (lock){
                while (notified == false && System.currentTimeMillis() <= tt) {
                    long wt = tt - System.currentTimeMillis();
                    if(wt <= 0){
                        break;
                    }
                    lock.wait(wt);
                }
            }
            // A timeout returns "" instead of null. A null response delivered before the deadline
            // is still returned as null.
            if (System.currentTimeMillis() >= tt && response == null){
                logger.error("invoke thread interrupted","invoke.timeout");
                return "";
            }
        }catch (InterruptedException e){
            logger.error("wait interrupted","invoke.interrupted",e);
            Thread.currentThread().interrupt();
            return "";
        }
        return response;
    }

    @Override
    public void setDone(Object response) {
        setObjectDone(response);
    }

    /**
     * 响应结果
     *
     * @param resp
     */
    public void setObjectDone(Object resp){
        synchronized (lock){
            // Only the first call stores its value; later calls change nothing. notify wakes a
            // single waiting thread.
            if(notified == false){
                notified = true;
                this.response = resp;
                lock.notify();
            }
        }
    }
    
    public void syncCall(String apiCode, SupperCallDomain callDomain, long timeout) {
    	
        

    }


    public static void main(String[] args) {

        final SyncTradeFuture future=new SyncTradeFuture();
        // t1 counts down the latch before calling get, and t2 sleeps 1000 after the latch opens
        // before calling setDone. Delivery is well inside t1's 30000 timeout, so t1 prints the
        // delivered string.
        final CountDownLatch latch=new CountDownLatch(1);
        Thread t1=new Thread(){


            @Override
            public void run() {
            	latch.countDown();
                Object out =future.get(30000l);
                System.out.println(JsonUtil.buildNormalBinder().toJson(out));
            };
        };
        t1.start();

        Thread t2=new Thread(){

            @Override
            public void run() {
            	try {
    				latch.await();
    				Thread.sleep(1000l);
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
            	future.setDone("asdasdasd");
        }};

    	t2.start();
	}

}
