package com.talvibex.laser.service.suppercore.sync;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.DateUtils;

import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 
 * AbstractProcessService
 * 抽象服务处理类
 * 
 * 命名空间：com.talvibex.laser.service.suppercore.sync
 * <br/>
 * 项目名称：laser
 */
public abstract class AbstractProcessService<T> {
	public static final String SYS_CODE = "AbstractProcessService";
	
	/**
	 * 日志类
	 * SupperLogUtil logger
	 */
	protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());
	/**
	 * 队列大小
	 * int QUEUE_SIZE
	 */
	final int QUEUE_SIZE = 10000;
	/**
	 * 当前时间
	 * String endDate
	 */
	public String endDate = DateUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
	/**
	 * key的队列集合
	 * Map<String,String> tkeyMap
	 */
	protected Map<String,String> tkeyMap = new ConcurrentHashMap<String, String>();
	/**
	 * 加入队列结束标志
	 * boolean loadDb
	 */
	private boolean loadDb = false;
	/**
	 * 分页大小
	 * int page
	 */
	private int page = 100;
	/**
	 * 行滚动
	 * int startRow
	 */
	private int startRow = (0-page);
	/**
	 * 分页锁
	 * Object pageLock
	 */
	private Object pageLock = new Object();
	/**
	 * 分页是否结束标识
	 * boolean pageflag
	 */
	private boolean pageflag=false;
	/**
	 * 正常的阻塞队列
	 * LinkedBlockingQueue<T> abq
	 */
	private LinkedBlockingQueue<T> abq = new LinkedBlockingQueue<T>();
	
	/**
	 * 错误容忍数
	 * int errorNum
	 */
	private int errorNum =3;
	
	/**
	 * 错误阻塞队列
	 * LinkedBlockingQueue<T> abqerror
	 */
	private LinkedBlockingQueue<T> abqerror = new LinkedBlockingQueue<T>();
	/**
	 * key的错误触发数量统计
	 * Map<String,Integer> errorkeyMap
	 */
	private Map<String,Integer> errorkeyMap = new ConcurrentHashMap<String, Integer>();
	/**
	 * 同步锁
	 * Object metux
	 */
	private Object metux = new Object();
	/**
	 * 错误队列的同步锁
	 * Object errorQueueLock
	 */
	private Object errorQueueLock = new Object();
	/**
	 * 错误线程池作为，错误执行队列的取出与存入
	 * ThreadPoolExecutor errorExecutor
	 */
	private ThreadPoolExecutor errorExecutor = new ThreadPoolExecutor(
																			5,//所允许的线程数
																			20,//所允许的最大线程数
																			30L,//空闲线程在停止之前所等待的秒数
																			TimeUnit.SECONDS,
																			new LinkedBlockingQueue(),
																			Executors.defaultThreadFactory(),
																			new ThreadPoolExecutor.DiscardPolicy()){
																				{
																					//在线程池构造时，直接启动错误回收任务
																					this.execute(new ErrorRecycler());
																				}
																			};
	/**
	 * 执行线程池，数据的错误处理
	 * class ErrorRecycler implements Runnable
	 * 命名空间：com.talvibex.laser.service.suppercore.sync
	 * <br/>
	 * 项目名称：laser
	 */
	class ErrorRecycler implements Runnable {  
		
		public ErrorRecycler(){
			super();
		}
		
        @Override  
        public void run() {  
        	// The recycler holds metux for its whole loop. It keeps moving error items back while
        	// any remain, and sleeps 10 minutes (600000 ms) when the error queue is empty.
        	synchronized (metux) {
    			while (!Thread.currentThread().isInterrupted()) {//判断当前线程是否被中断  
	        			logger.debug("AbstractProcessService.ErrorRecycler.start","====start======");
    				if (!exQueue()){
						try {
							logger.info("AbstractProcessService.ErrorRecycler.wait", "错误队列等待处理中");
							//错误队列为空时，等待10分钟再处理
	        				Thread.sleep(600000);
							logger.info("AbstractProcessService.ErrorRecycler.wait", "错误队列开始工作，待处理条数【"+abqerror.size()+"】");		
	        			} catch (InterruptedException ie) {
	        				// Restoring the interrupt flag ends the while loop. shutdownNow in
	        				// shutdownErrorExecutor relies on this to stop the recycler.
	        				Thread.currentThread().interrupt();
	        			}catch (Exception e) {
	        				logger.error("AbstractProcessService.ErrorRecycler.e",e);
						}
    				}
            	}
        	}
        }
    }
	/**
	 * 是否结束加到队列表
	 * boolean isLoadDb
	 * Parameters: 
	* @return
	 */
	public boolean isLoadDb(){
		return loadDb;
	}
	/**
	 * 设置加载数据完成标识
	 * void setLoadDb
	 * Parameters: 
	 * boolean loadDb
	* @param loadDb
	 */
	private void setLoadDb(boolean loadDb){
		this.loadDb= loadDb;
	}
	/**
	 * 获取分页大小
	 * int getPage
	 * Parameters: 
	* @return
	 */
	public int getPage() {
		return page;
	}
	/**
	 * 设置分页大小
	 * void setPage
	 * Parameters: 
	 * int page
	* @param page
	 */
	public void setPage(int page) {
		this.page = page;
		// Changing the page size also rewinds paging, so the next getStartRow returns 0 with the
		// new step.
		this.startRow=(0-page);
	}
	/**
	 * 获取当前时间
	 * String getEndDate
	 * Parameters: 
	* @return
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * 设置当前时间
	 * void setEndDate
	 * Parameters: 
	 * String endDate
	* @param endDate
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * 是否结束标识
	 * boolean isPageflag
	 * Parameters: 
	* @return
	 */
	public boolean isPageflag() {
		return pageflag;
	}
	/**
	 * 设置是否结束标识
	 * void setPageflag
	 * Parameters: 
	 * boolean pageflag
	* @param pageflag
	 */
	public void setPageflag(boolean pageflag) {
		this.pageflag = pageflag;
	}

	/**
	 * 把错误队列的数据取出放到正常队列中
	 * boolean exQueue
	 * Parameters: 
	* @return
	 */
	private boolean  exQueue(){
		//从错误队列取数据，为空就结束
		T t = pollErrorQueue();
		if(null==t)return false;
		// The retry count is cleared, so an item moved back from the error queue again gets
		// errorNum fresh attempts.
		errorkeyMap.remove(getKey(t));
		putQueue(t);	
		return true;
	}
	/**
	 * 取出一个错误队列
	 * T pollErrorQueue
	 * Parameters: 
	* @return
	 */
	public T pollErrorQueue(){
		synchronized (errorQueueLock) {
		    try {
		    	T t =abqerror.poll();
		    	return t;
			}catch(Exception e){
				logger.error("AbstractProcessService.pollErrorQueue.e", e);
				return null;
			}	    
		}
	}
	
	/**
	 * 关闭异常次数取数的线程池
	 * boolean shutdownPollExecutor
	 * Parameters: 
	* @return
	 */
	public boolean shutdownPollExecutor(){
		// All three shutdown methods return true whether or not a pool was actually shut down.
		if(null!=pollExecutor&&!pollExecutor.isShutdown()){
			pollExecutor.shutdown();
			return true;  
		}
		return true;   
	}
	/**
	 * 关闭创建的线程池
	 * boolean shutdownPutExecutor
	 * Parameters: 
	* @return
	 */
	public boolean shutdownPutExecutor(){
		if(null!=putExecutor&&!putExecutor.isShutdown()){
			putExecutor.shutdown();
			return true;  
		}
		return true;   
	}
	/**
	 * 关闭异常重试的线程池
	 * boolean shutdownErrorExecutor
	 * Parameters: 
	* @return
	 */
	public boolean shutdownErrorExecutor(){
		if(null!=errorExecutor&&!errorExecutor.isShutdown()){
			errorExecutor.shutdownNow();
			return true;  
		}
		return true;   
	}
	
	/**
	 * The old pool gets shutdown, not shutdownNow, so its queued tasks still run while the new
	 * pool takes over.
	 */
	public void pollExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit) {
		shutdownPollExecutor();
		pollExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
				new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public void putExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit) {
		shutdownPutExecutor();
		putExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
				new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public void pollExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
		shutdownPollExecutor();
		pollExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				threadFactory, handler);
	}

	public void putExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
		shutdownPutExecutor();
		putExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				threadFactory, handler);
	}
	
	private ThreadPoolExecutor pollExecutor = new ThreadPoolExecutor(
																	30,//所允许的线程数
																	500,//所允许的最大线程数
																	30L,//空闲线程在停止之前所等待的秒数
																	TimeUnit.SECONDS,
																	new LinkedBlockingQueue<Runnable>(),
																	Executors.defaultThreadFactory(),
																	new ThreadPoolExecutor.CallerRunsPolicy());
	/**
	 * 创建消息接收 线程池
	 * ThreadPoolExecutor putExecutor
	 */
	private ThreadPoolExecutor putExecutor = new ThreadPoolExecutor(
																	30,//所允许的线程数
																	500,//所允许的最大线程数
																	5L,//空闲线程在停止之前所等待的秒数
																	TimeUnit.SECONDS,
																	new LinkedBlockingQueue<Runnable>(),
																	Executors.defaultThreadFactory(),
																	new ThreadPoolExecutor.CallerRunsPolicy());
	/**
	 * 消息接收的 线程集合
	 * Map<String, String> putThreadMap
	 */
	private Map<String, String> putThreadMap = new ConcurrentHashMap<String, String>();
	/**
	 * 消息接收的 线程池的锁
	 * Object putLock
	 */
	private Object putLock = new Object();
	/**
	 * 任务的 线程集合
	 * Map<String, String> pollThreadMap
	 */
	private Map<String, String> pollThreadMap = new ConcurrentHashMap<String, String>();
	/**
	 * 任务的线程池的锁
	 * Object pollLock
	 */
	private Object pollLock = new Object();
	/**
	 * 添加轮询线程
	 * boolean addPollThread
	 * Parameters: 
	 * String id
	* @param id
	* @return
	 */
	public boolean addPollThread(String id){
		synchronized (pollLock) {
			try {
		    	pollThreadMap.put(id, id);	
			}catch(Exception e){
				logger.error("AbstractProcessService.addPollThread", e);
				return true;
			}
			return true;  
		}
	}	
	
	/**
	 * 删除轮询 接收线程
	 * void delPollThread
	 * Parameters: 
	 * String id
	* @param id
	 */
	public void delPollThread(String id){
		synchronized (pollLock) {
			try {
				pollThreadMap.remove(id);
				//判断没有其它线程执行
				if(!pollThreadMap.isEmpty()){
					return;
				}
				//所有操作完成并且提交
				doEnd();
			}catch(Exception e){
				logger.error("AbstractProcessService.delPollThread", e);
			}
		}
	}	
	/**
	 * 添加接收线程
	 * boolean addPutThread
	 * Parameters: 
	 * String id
	* @param id
	* @return
	 */
	public boolean addPutThread(String id){
		synchronized (putLock) {
			try {
				// Once loading is marked finished, no new receiving thread is registered and false
				// is returned.
				if(isLoadDb())return false;
		    	putThreadMap.put(id, id);	
			}catch(Exception e){
				logger.error("AbstractProcessService.addPutThread", e);
				return true;
			}
			return true;  
		}
	}	
	
	/**
	 * 删除接收线程
	 * void delPutThread
	 * Parameters: 
	 * String id
	* @param id
	 */
	public void delPutThread(String id){
		synchronized (putLock) {
			try {
				putThreadMap.remove(id);
				//判断没有其它线程执行
				if(!putThreadMap.isEmpty()){
					return;
				}
				//所有线程没有在执行，就设定导入表标识
				setLoadDb(true);
			}catch(Exception e){
				logger.error("AbstractProcessService.delPutThread", e);
			}
		}
	}

	/**
	 * 同步分页，执行一个加
	 * int getStartRow
	 * Parameters: 
	* @return
	 */
	public int getStartRow() {
		synchronized (pageLock) {
			// The increment and the read happen under one lock, so concurrent callers each receive
			// a distinct start row.
			this.startRow += page;
			return startRow;
		}
	}
	
	/**
	 * 同步分页，重置起始行
	 * void initStartRow
	 * Parameters: 
	 */
	public void initStartRow() {
		synchronized (pageLock) {
			this.startRow = (0-page);
		}
	}
	
	
	/**
	 * 把数据放到线程池执行队列里，等待线程执行
	 * void addPollPool
	 * Parameters: 
	 * AbstractEtcInfoThread pollThread
	* @param pollThread
	 */
	public void addPollPool(AbstractEtcInfoThread pollThread){
		//线程数已达核心线程数时，不再添加
		if(pollExecutor.getPoolSize()==pollExecutor.getCorePoolSize()){
			return;
		}
		pollExecutor.execute(pollThread);
	}
	
	/**
	 * 把数据放到线程池执行队列里，等待线程执行
	 * void addPutPool
	 * Parameters: 
	 * AbstractEtcInfoThread offThread
	* @param offThread
	 */
	public void addPutPool(AbstractEtcInfoThread offThread){		
		putExecutor.execute(offThread);
	}
	/**
	 * 等待执行的任务数量
	 * int getPollPoolTask
	 * Parameters: 
	* @return
	 */
	public int getPollPoolTask(){
		if(null==pollExecutor.getQueue())return 0;
		return pollExecutor.getQueue().size();
	}
	/** tasks waiting in the put pool (268_jdvop reads it to hold back its goods messages) */
	public int getPutPoolTask(){
		if(null==putExecutor.getQueue())return 0;
		return putExecutor.getQueue().size();
	}
	/**
	 * 加入泛型KEY值
	 * boolean putKey
	 * Parameters: 
	 * T t
	* @param t
	* @return
	 */
	private boolean putKey(T t) {
		String key = getKey(t);
		// A null key is stored as "", so all items without a key share one slot, and only one of
		// them can be queued at a time.
		if(null==key)key = "";
		if(tkeyMap.containsKey(key)){
			logger.debug("AbstractProcessService.putKey.exit","key:"+key);						
			return false;
		}
		
		tkeyMap.put(key, key);
		return true;
	}
	
	/**
	 * 移除泛型KEY值
	 * boolean removeKey
	 * Parameters: 
	 * T t
	* @param t
	* @return
	 */
	protected boolean removeKey(T t) {
		String key = getKey(t);
		if(null==key)key = "";
		logger.debug("AbstractProcessService.removeKey","key:"+key);
		tkeyMap.remove(key);
		return true;
	}
	/**
	 * 抽象方法获取key值
	 * String getKey
	 * Parameters: 
	 * T ket
	* @param ket
	* @return
	 */
	protected abstract String getKey(T ket);

	/**
	 * 抽象方法判断是否为异常数据类型
	 * boolean checkErrorEx
	 * Parameters: 
	 * T t
	* @param t
	* @return
	 */
	protected abstract boolean checkErrorEx(T t);

	/**
	 * 加入错误队列的同步锁
	 * Object errorLock
	 */
	private Object errorLock = new Object();
	 
	
	/**
	 * 加入错误队列
	 * boolean putErrorQueue
	 * Parameters: 
	 * T t
	* @param t
	* @return
	 */
	public boolean putErrorQueue(T t){
		synchronized (errorLock) {
			// The 9999 limit (QUEUE_SIZE-1) is checked against the normal queue, not the error
			// queue. When the limit is reached the item is dropped and false is returned.
			if (abq.size()>=QUEUE_SIZE-1) {
				logger.error("AbstractProcessService.putErrorQueue.size", QUEUE_SIZE);
				return false;
			}
			try {
				//判断数据是否已经存在，存在就返回
				if(abq.contains(t)||!putKey(t)){
					logger.error("AbstractProcessService.putErrorQueue.con",t);				
					return true;
				}
				//如果已经是异常数据，就不再操作
				//如果是其它类型数据，同样不操作
				if (checkErrorEx(t)) {
					removeKey(t);
					return true;
				}
				String key=getKey(t);
				
				Integer exNum = errorkeyMap.get(key);
				// 以前没有尝试过，初始化尝试则数为零
				if(null==exNum)exNum=0;
				
				//如果超过错误尝试值，就加入错误库
				if(exNum>=errorNum){
					removeKey(t);
					errorStore(t);
				}else{
					errorkeyMap.put(key, exNum+1);
					abq.put(t);
				}
			}catch(Exception e){
				logger.error("AbstractProcessService.putErrorQueue.e", e);
				return false;
			}
			return true;
		}
	}
	
	
	/**
	 * 加入错误库
	 * void errorStore
	 * Parameters: 
	 * T t
	* @param t
	 */
	protected void errorStore(T t) throws Exception{		
			//如果异常库里已经有了，就不再添加
			if(abqerror.contains(t)){
				return;
			}
			if (abqerror.size()>=QUEUE_SIZE-1) {
				logger.error("AbstractProcessService.errorStore.size", QUEUE_SIZE);
				return ;
			}
			abqerror.put(t);
	}
	
	
	private Object offLock = new Object();
	/**加入队列
	 * boolean putQueue
	 * Parameters: 
	 * T t
	* @param t
	* @return
	 */
	public boolean putQueue(T t) {
		synchronized (errorLock) {
			try {
				// An item is refused when it is already queued or its key is already registered.
				// The key entry is removed again by pollQueue, takeQueue or putErrorQueue.
				if(abq.contains(t)||!putKey(t)){
					return true;
				}
				abq.put(t);
			}catch(Exception e){
				logger.error("AbstractProcessService.putQueue.e", e);
				return false;
			}
			return true;
		}
	}
	/**
	 * 列队是不是为空
	 * boolean isEmpty
	 * Parameters: 
	* @return
	 */
	public boolean isEmpty() {
		return abq.isEmpty();
	}

	/**
	 * 队已经是不是已经满
	 * boolean isFull
	 * Parameters: 
	* @return
	 */
	public boolean isFull() {
		// remainingCapacity reports free slots of the queue's own bound, which is unrelated to
		// QUEUE_SIZE.
		if(0>=abq.remainingCapacity())return true;
		return false;
	}
	
	private Object pollQueueLock = new Object();
	/**
	 * 取出一个数据
	 * T pollQueue
	 * Parameters: 
	* @return
	 */
	public T pollQueue(){
		synchronized (pollQueueLock) {
		    try {
		    	// poll returns null on an empty queue, and that null is also passed to removeKey.
		    	T t =abq.poll();
		    	removeKey(t);
		    	return t;
			}catch(Exception e){
				logger.error("AbstractProcessService.pollQueue.e", e);
				return null;
			}	    
		}
	}
	/**
	 * 取出一个数据，队列为空时阻塞等待
	 * T takeQueue
	 * Parameters: 
	* @return
	 */
	public T takeQueue(){
		synchronized (pollQueueLock) {
		    try {
		    	// take blocks while holding pollQueueLock, so pollQueue callers wait as well until
		    	// an item arrives. An interrupt is logged and yields null.
		    	T t =abq.take();
		    	removeKey(t);
		    	return t;
			}catch(Exception e){
				logger.error("AbstractProcessService.pollQueue.e", e);
				return null;
			}	    
		}
	}
	
	
	private Object UUIDLock = new Object();
	protected String createUUIDString() {
		synchronized (UUIDLock) {
			// Gives a 32-character hex string, the 36-character UUID form without its four
			// hyphens.
			return UUID.randomUUID().toString().replace("-", "");
		}
	}
	
	private Object endLock = new Object();
	/**
	 * 方法结束，执行代码
	 * boolean doEnd
	 * Parameters: 
	* @return
	 */
	public boolean doEnd(){
		synchronized (endLock) {
			// updateEnd runs only when the normal queue is empty and loading has been marked
			// finished. Otherwise false is returned and nothing happens.
			if(abq.isEmpty()&&isLoadDb()){
				updateEnd();
				return true;
			}
			return false;
		}
	}
	/**
	 * 更新结束标识
	 * void updateEnd
	 * Parameters: 
	 */
	protected abstract void updateEnd();

}
