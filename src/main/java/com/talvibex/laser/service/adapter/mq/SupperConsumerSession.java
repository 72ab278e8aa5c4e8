/*
 * Base JMS listener that passes each message to the subclass's onMessageDo. It does so on a thread
 * pool when one was built, and on the delivery thread otherwise. Only the four-argument
 * constructor with replyType "0" builds a pool. The connection, session, consumer, session bean
 * and name are plain holders set from outside.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.jms.invo.SessionBean;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;

import org.apache.activemq.pool.PooledConnection;

/**
 *　方法描述: 超类
 */
public abstract class SupperConsumerSession implements MessageListener {

    private final static String sys_code = "amq.ADAPTER.MQ.SupperConsumerSession";

    protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());

    /**
     * 连接对象
     */
    public PooledConnection connection;

    int corePoolSize;
    int maximumPoolSize;
    long keepAliveTime;
    private ExecutorService pool = null;

    private Session session;
    /**
     * 消息对象
     */
    private MessageConsumer consumer;

    private SessionBean sessionBean;

    /**
     * 方法描述: jms对象名称
     */
    private String name;

    public SupperConsumerSession() {
        super();
    }

    public SupperConsumerSession(int corePoolSize, int maximumPoolSize, long keepAliveTime, String replyType) {
        super();
        // Values below 1 fall back to defaults: (0, 0, 0, "0") gives core 1, max 5 and keep-alive
        // 30 seconds. Any other replyType leaves pool null, so messages are handled synchronously.
        if("0".equals(replyType)){ //采用异步接受消息
            this.corePoolSize = corePoolSize < 1 ? 1 : corePoolSize;
            this.maximumPoolSize = maximumPoolSize < 1 ? 5 : maximumPoolSize;
            this.keepAliveTime = keepAliveTime < 1 ? 30: keepAliveTime;
            createThread(this.corePoolSize,this.maximumPoolSize,this.keepAliveTime); //创建线程
        }
    }

    public MessageConsumer getConsumer() {
        return consumer;
    }

    public void setConsumer(MessageConsumer consumer) {
        this.consumer = consumer;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public PooledConnection getConnection() {
        return connection;
    }

    public void setConnection(PooledConnection connection) {
        this.connection = connection;
    }

    public SessionBean getSessionBean() {
        return sessionBean;
    }

    public void setSessionBean(SessionBean sessionBean) {
        this.sessionBean = sessionBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Shuts down any earlier pool before building a new one. The SynchronousQueue holds no waiting
     * tasks, so once all maximumPoolSize threads are busy, CallerRunsPolicy runs the task on the
     * submitting JMS thread. This slows intake instead of rejecting the message.
     */
    private void createThread(int corePoolSize,int maximumPoolSize,long keepAliveTime){
        if(null != pool){
            try{
               pool.shutdown(); //关闭原有线程池
            }catch (Exception e){
                logger.error(sys_code+".createThread","创建线程池时，非空线程池关闭异常。");
            }
        }
        //创建线程池
        pool = new ThreadPoolExecutor( corePoolSize,maximumPoolSize, keepAliveTime,TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadPoolExecutor.CallerRunsPolicy());
        logger.info(sys_code+"线程池创建成功，corePoolSize="+corePoolSize+
                "maximumPoolSize="+maximumPoolSize+"keepAliveTime="+keepAliveTime);
    }

    @Override
    public void onMessage(final Message message) {
        // With a pool, this returns as soon as the task is handed off, so onMessageDo runs on
        // another thread and its exceptions do not reach the JMS provider.
        if(null != pool){  //有线程池，走异步方式
            final Message syncMessage = message;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    //消息处理
                    onMessageDo(syncMessage);
                }
            });
        }else{
            //消息处理
            onMessageDo(message);
        }
    }

    /**
     * Subclasses do the real work here. The returned flag is not used by onMessage.
     */
    public abstract boolean onMessageDo(final Message message);

    /**
     * Does nothing when no pool was built. shutdownNow interrupts running tasks and drops any not
     * yet started.
     */
    public void stopExecutorService(){
        if(null == pool){
            return;
        }
        try{
            pool.shutdownNow();
        }catch (Exception e){
            logger.error(sys_code+".stopExecutorService",e);
        }
        logger.info("[stopExecutorService]ExecutorService is close.");
    }
}
