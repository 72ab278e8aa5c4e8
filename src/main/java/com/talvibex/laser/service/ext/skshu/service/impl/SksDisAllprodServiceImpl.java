/*
 * Keeps SksDisAllprod rows in the database through the mapper and pushes product data to a search
 * engine and a distributed cache. The create, update, delete and state-change methods run in a
 * fixed order: validate, copy the domain onto a model, fill defaults, then call the mapper, which
 * must report affected rows. For search-engine loading, sendSaveSksDisAllprodReDomain counts SKUs
 * through a remote service, splits them into 500-row pages and runs sendSaveSksDisAllprod for each
 * page on a pool. Each page becomes a batch of insert documents for "es.searchengine.storeBatch".
 * sendSaveSksDisAllprodToRedis reads local rows in 500-row pages and stores them as one cache
 * entry. Two loader services are static lazy singletons shared by all instances under one lock.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksDisAllprodMapper;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.ext.skshu.send.AddAllProdLoadPollThread;
import com.talvibex.laser.service.ext.skshu.send.AddAllProdLoadService;
import com.talvibex.laser.service.ext.skshu.send.BatchLoadPollThread;
import com.talvibex.laser.service.ext.skshu.send.BatchLoadService;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SksDisAllprodServiceImpl extends BaseServiceImpl  implements SksDisAllprodService {
	/**
	 * Prefix for the log keys and ApiException codes raised here, e.g. SYS_CODE + ".getSysDate",
	 * so a failure can be traced to its method.
	 */
	private static final String SYS_CODE = "SKS.SksDisAllprodServiceImpl";
	

		
		
    /**
     * Set through the setter below rather than a constructor, so it stays null until that setter
     * is called.
     */
    private SksDisAllprodMapper sksDisAllprodMapper;

    public void setSksDisAllprodMapper(SksDisAllprodMapper sksDisAllprodMapper) {
        this.sksDisAllprodMapper = sksDisAllprodMapper;
    }
    /**
     * The time comes from the database rather than the JVM clock, so stored timestamps follow the
     * database server; on failure it logs and returns null, and that null is then written into
     * gmtCreate and gmtModified.
     */
    private Date getSysDate() {
        try{
            return sksDisAllprodMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    //检验数据(这个方法可以自己添加参数，加以判断)
    private String checkdisAllprod(SksDisAllprodDomain sksDisAllprodDomain) {
        if (null == sksDisAllprodDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksDisAllprodDomain.getTenantCode()) ) {
            msg += "TenantCode为空;" ;
        }

        return msg;
    }

    //设置默认值(这个必须得有，可以设置主键编号，编号名根据自己的喜好，初始标识等等)
    private void setdisAllprodDefault(SksDisAllprod sksDisAllprod) {
        if (null == sksDisAllprod) {
            return;
        }
		//数据状态（0是有效）
        if (null == sksDisAllprod.getDataState()) {
            sksDisAllprod.setDataState(0);
        }
		//创建时间
        Date date = getSysDate();
         if (null == sksDisAllprod.getGmtCreate()) {
            sksDisAllprod.setGmtCreate(date);
        }
         //修改时间
        sksDisAllprod.setGmtModified(date);
        //编号主键
        if (StringUtils.isBlank(sksDisAllprod.getId())) {    
        	sksDisAllprod.setId(createUUIDString());
        }

    }
	
    /**
     * Falls back to 0 when the mapper call throws, so 0 covers both an empty table and a failed
     * query.
     */
    private int getdisAllprodMaxCode() {
        int code=0;
        try{
            return sksDisAllprodMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getdisAllprodMaxCode", e);
            return code;
        }
    }

    //设置修改默认值
    private void setdisAllprodUpdataDefault(SksDisAllprod sksDisAllprod) {
        if (null == sksDisAllprod) {
            return;
        }
        //修改时间
        sksDisAllprod.setGmtModified(getSysDate());
    }
    //保存(内部使用)
    private void savedisAllprodModel(SksDisAllprod sksDisAllprod) throws ApiException {
        if (null == sksDisAllprod) {
            return;
        }
        try{
        	sksDisAllprodMapper.insert(sksDisAllprod);
            return ;
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savedisAllprodModel.ex",e);
        }
    }
    //保存Batch
    private void savedisAllprodBatchModel(List<SksDisAllprod> sksDisAllprodList) throws ApiException{
        if(null == sksDisAllprodList || sksDisAllprodList.isEmpty()){
            logger.error(SYS_CODE + ".savedisAllprodBatchModel", "insull");
            return;
        }
        try {
            sksDisAllprodMapper.insertBatch(sksDisAllprodList);
        }catch(Exception e){
            logger.error(SYS_CODE + ".savedisAllprodBatchModelApiException", e);
            throw new ApiException(SYS_CODE + ".savedisAllprodBatchModel.ex", e);
        }
    }
    //根据Id获取
    private SksDisAllprod getdisAllprodModelById(String id) {
        if (null == id) {
            return null;
        }
        try{
        	return sksDisAllprodMapper.selectByPrimaryKey(id);
        }catch(Exception e){
            logger.error(SYS_CODE+".getdisAllprodModelById", e);
            return null;
        }
    }
    //根据code获取
    private SksDisAllprod getdisAllprodModelByCode(Map<String, Object> map) {

        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return sksDisAllprodMapper.getByCode(map);
        }catch(Exception e) {
            logger.error(SYS_CODE + ".getdisAllprodModelByCode", e);
            return null;
        }
    }
       //根据code删除
    private void deldisAllprodModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num  = 0 ;
        try{
            num = sksDisAllprodMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deldisAllprodModelByCode.ex",e);
        }
        // At least one row must be deleted. Zero rows for the tenant and requestid throws
        // ApiException after the mapper call has run.
        if(num<=0){
            throw new ApiException(SYS_CODE+".deldisAllprodModelByCode.num");
        }
    }

    //根据Id删除
    private void deletedisAllprodModel(String id) throws ApiException {
        if (null == id) {
            return;
        }
        int num=0;
        try{
         num=sksDisAllprodMapper.deleteByPrimaryKey(id);
        }catch (Exception e){
             throw new ApiException(SYS_CODE+".deletedisAllprodModel.ex",e);
        }
        if(1!= num ){
            throw new ApiException(SYS_CODE+".deletedisAllprodModel.num");
        }
    }

    //更新
    private void updatedisAllprodModel(SksDisAllprod sksDisAllprod) throws ApiException {
        if (null == sksDisAllprod) {
            return ;
        }
        int num=0;
        try{
          num=sksDisAllprodMapper.updateByPrimaryKey(sksDisAllprod);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatedisAllprodModel.ex",e);
        }
        if(1!= num ){
            throw new ApiException(SYS_CODE+".updatedisAllprodModel.num");
        }
    }
    //更新状态(id)
    private void updateStatedisAllprodModel(Integer id,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(null==id||null==dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try{
        	num=sksDisAllprodMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".updateStatedisAllprodModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStatedisAllprodModel.null");
        }
    }
    //更新状态（code）
    private void updateStatedisAllprodModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		// Only requestid and dataState are checked here; tenantCode is checked by the public
		// caller updatedisAllprodStateByCode.
		if(StringUtils.isBlank(requestid)||null==dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
		int num=0;
		try{
			num=sksDisAllprodMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStatedisAllprodModelByCode.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStatedisAllprodModelByCode.null");
		}
    }
    //from domain转到model

    private SksDisAllprod makedisAllprod(SksDisAllprodDomain sksDisAllprodDomain, SksDisAllprod sksDisAllprod) {
        if (null == sksDisAllprodDomain) {
            return null;
        }
        if(null == sksDisAllprod){
            sksDisAllprod = new SksDisAllprod();
        }
        try {
            BeanUtils.copyAllPropertys(sksDisAllprod,sksDisAllprodDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makedisAllprod", e);
            return null;
        }
        return sksDisAllprod;
    }
   //from model 转
    private SksDisAllprodReDomain makeSksDisAllprodReDomain(SksDisAllprod sksDisAllprod) {
        if (null == sksDisAllprod) {
            return null;
        }
        SksDisAllprodReDomain sksDisAllprodReDomain = new SksDisAllprodReDomain();
        try {
            BeanUtils.copyAllPropertys(sksDisAllprodReDomain, sksDisAllprod);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSksDisAllprodReDomain", e);
            return null;
        }
        return sksDisAllprodReDomain;
    }

    /**
     * Errors are logged and turn into a null list, which querydisAllprodPage then places into its
     * result unchanged.
     */
    private List<SksDisAllprod> querydisAllprodModelPage(Map<String, Object> parammap){
        try {
        	
        	return sksDisAllprodMapper.query(parammap);
        
           
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querydisAllprodModel", e);
            return null;
        }
    }
    
    /**
     * Same error handling as the helper above and the same log key, but runs the mapper's
     * queryDisAllprodPage statement.
     */
    private List<SksDisAllprod> queryDisAllprodPage(Map<String, Object> parammap){
        try {
        	
        	return sksDisAllprodMapper.queryDisAllprodPage(parammap);
           
        }catch(Exception e){
            this.logger.error(SYS_CODE+".querydisAllprodModel", e);
            return null;
        }
    }

    /**
     * Unlike the query helpers, a failed count is not swallowed: it is logged and rethrown as
     * ApiException.
     */
    private int  countdisAllprod(Map<String, Object> map) {
        int countReturn = 0;
        try{
            countReturn= sksDisAllprodMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countdisAllprod", e);
            throw new ApiException(SYS_CODE+".countdisAllprod.ex",e);
        }
        return countReturn;
    }

    /**
     * Validation runs first, and a non-blank message aborts with ApiException carrying that
     * message; then the domain is copied into a new model and defaults are filled.
     */
    private SksDisAllprod createSksDisAllprod(SksDisAllprodDomain sksDisAllprodDomain) {
        String checkStr = checkdisAllprod(sksDisAllprodDomain);
        if(StringUtils.isNotBlank(checkStr)){
        	throw new ApiException(SYS_CODE+".savedisAllprod.checkdisAllprod", checkStr);
        }
        SksDisAllprod sksDisAllprod = makedisAllprod(sksDisAllprodDomain,null);
        setdisAllprodDefault(sksDisAllprod);
        return sksDisAllprod ;
    }

    @Override
    public String savedisAllprod(SksDisAllprodDomain sksDisAllprodDomain) throws ApiException {
        SksDisAllprod sksDisAllprod = createSksDisAllprod(sksDisAllprodDomain);
        savedisAllprodModel(sksDisAllprod);
        return sksDisAllprod.getRequestid();
    }

    @Override
    public String savedisAllprodBatch(List<SksDisAllprodDomain> sksDisAllprodDomainList) throws ApiException {
        if(null == sksDisAllprodDomainList || sksDisAllprodDomainList.isEmpty()){
            this.logger.error(SYS_CODE+".savedisAllprodBatch", "isnull");
            return null;
        }
        List<SksDisAllprod> sksDisAllprodList = new ArrayList<SksDisAllprod>();
        String code = "";
        for(SksDisAllprodDomain sksDisAllprodDomain:sksDisAllprodDomainList){
            SksDisAllprod sksDisAllprod = createSksDisAllprod(sksDisAllprodDomain);
            code = sksDisAllprod.getRequestid();
            sksDisAllprodList.add(sksDisAllprod);
        }
        savedisAllprodBatchModel(sksDisAllprodList);
        return code;
    }


    @Override
    public void updatedisAllprodState(Integer id, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if(null == id){
             return ;
        }
        updateStatedisAllprodModel(id,dataState,oldDataState,map);
    }

    @Override
    public void updatedisAllprodStateByCode(String tenantCode, String requestid,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
    	if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	updateStatedisAllprodModelByCode(tenantCode, requestid,dataState,oldDataState,map);
    }

    @Override
    public void updatedisAllprod(SksDisAllprodDomain sksDisAllprodDomain) throws ApiException {
        String checkStr = checkdisAllprod(sksDisAllprodDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatedisAllprod.checkdisAllprod", checkStr);
        }
        SksDisAllprod  oldSksDisAllprod  = getdisAllprodModelById(sksDisAllprodDomain.getId());
        if(null == oldSksDisAllprod){
            throw new ApiException(SYS_CODE+".updatedisAllprod.null", "数据为空");
        }
        SksDisAllprod sksDisAllprod  = makedisAllprod(sksDisAllprodDomain,oldSksDisAllprod);
        setdisAllprodUpdataDefault(sksDisAllprod);
        updatedisAllprodModel(sksDisAllprod);
    }

    @Override
    public SksDisAllprod getdisAllprod(String id) {
        if(null == id){
            return null;
        }
        return getdisAllprodModelById(id);
    }

    @Override
    public void deletedisAllprod(String id) throws ApiException {
        if(null == id){
            return ;
        }
        deletedisAllprodModel(id);
    }

    @Override
    public QueryResult<SksDisAllprod> querydisAllprodPage(Map<String, Object> map) {
        List<SksDisAllprod> list=querydisAllprodModelPage(map);
        QueryResult<SksDisAllprod> result = new QueryResult<SksDisAllprod>();
        PageTools pageinfo = new PageTools();
        pageinfo.setRecordCount(countdisAllprod(map));
        result.setPageTools(pageinfo);
        result.setList(list);
        return result;
    }

    @Override
	public List<SksDisAllprod> getDisAllprodList(String tenantCode, String requestid) {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("requestid", requestid);
		return sksDisAllprodMapper.query(map);
	}

	@Override
    public SksDisAllprod getdisAllprodByCode(String tenantCode, String requestid) throws ApiException{
        if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getdisAllprodModelByCode(map);
    }

    /**
     * 根据租户和请求id删除
     * @param tenantCode 租户
     * @param requestid 请求id
     * @throws ApiException
     */
@Override
    public void deletedisAllprodByCode(String tenantCode, String requestid) throws ApiException {
        // A blank argument returns silently; otherwise the helper throws if no row matches.
        if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        deldisAllprodModelByCode(map);

    }
	@Override
	public void deletedisAllprodByProperty2(String property2List) {
		 if(null == property2List){
            return ;
        }
		deletedisAllprodByProperty(property2List);
	}
	 /**
     * 根据租户和编码删搜索引擎ES库商品
     * @param tenantCode 租户
     * @param requestid 编码
     * @throws ApiException
     */
@Override
    public boolean deletedisAllprodByReqIdAndTenantCode(String requestid, String tenantCode){
		
		if(null == tenantCode||null == requestid){
			logger.error(SYS_CODE+".deletedisAllprodByReqIdAndTenantCode.isnull", "tenantCode"+tenantCode+"requestid"+requestid);
            return false;
        }
		List<StoreDomain> storeDomainList=new ArrayList<StoreDomain>();
		StoreDomain storeDomain = new StoreDomain();
		storeDomain.setRequestType("delete");
        storeDomain.setBizType("sks");
        storeDomain.setTenantCode(tenantCode);
        storeDomain.setBizId(requestid);
        storeDomainList.add(storeDomain);
        boolean flag = sendEsList(storeDomainList);
        if (!flag) {
			logger.error(SYS_CODE+".deletedisAllprodByReqIdAndTenantCode.", "tenantCode"+tenantCode+"requestid"+requestid);
		}
		return flag;
	}
	/**
	 * Exactly one row must be deleted, and failures reuse the deletedisAllprodModel error codes.
	 */
	private void deletedisAllprodByProperty(String property2List) {
        if(null == property2List){
            return ;
        }
        int num=0;
        try{
         num=sksDisAllprodMapper.deleteByProperty(property2List);
        }catch (Exception e){
             throw new ApiException(SYS_CODE+".deletedisAllprodModel.ex",e);
        }
        if(1!= num ){
            throw new ApiException(SYS_CODE+".deletedisAllprodModel.num");
        }
    }
	
	/**
	 * ES定时任务开始处
	 */

	private static BatchLoadService batchLoadService;
	/**
	 * Static, so the instance is shared by every object of this class, not held per bean.
	 */
	private static AddAllProdLoadService addAllProdLoadService;

	/**
	 * One lock guards both lazy services, so creating either one blocks the other getter while it
	 * runs.
	 */
	private static Object Loadlock = new Object();

	/**
	 * This lazy singleton is held in a static field and is built under Loadlock, so only one
	 * service is created. It is created with one poll thread.
	 */
	public BatchLoadService getBatchLoadService() {
		synchronized (Loadlock) {
			if (null == batchLoadService) {
				// 线程单例处理
				batchLoadService = new BatchLoadService((SksDisAllprodService) SpringApplicationContextUtil
						.getBean("sksDisAllprodService"));
				// The poller is attached inside the lock, so no caller receives the service before
				// its poll thread is registered. The service is built around the bean looked up by
				// name from the Spring context, not around this instance.
				batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
			}
		}
		return batchLoadService;
	}

	/**
	 * Same lazy pattern under the shared lock as getBatchLoadService.
	 */
	public AddAllProdLoadService getAddAllProdLoadService() {
        synchronized (Loadlock) {
        if (null == addAllProdLoadService) {
            addAllProdLoadService = new AddAllProdLoadService((SksDisAllprodService) SpringApplicationContextUtil
                    .getBean("sksDisAllprodService"));
            // Ten poll threads are attached, each bound to the same service instance.
            for (int i = 0; i < 10; i++) {
                addAllProdLoadService.addPollPool(new AddAllProdLoadPollThread(addAllProdLoadService));
            }
        }
        }
        return addAllProdLoadService;
    }



/**
     * 同步中台商品数据
     */
	@Override
	public void sendSaveSksDisAllprodReDomain(Map<String, Object> map, SksDisAllprodReDomain sksDisAllprodReDomain) {

		// Counts the SKUs remotely, splits them into 500-row pages, runs one pool task per page,
		// waits for every page and then rethrows the first recorded failure.
		long startTime = System.currentTimeMillis();
        if (MapUtil.isEmpty(map)|| null == sksDisAllprodReDomain) {
            logger.error(SYS_CODE + ".sendSaveSksDisAllprodReDomain", "isnull");
            return;
        }

        int threadNum = 0;
        try {
            // The remote count arrives as a String; a null or non-numeric value makes parseInt
            // throw, which is wrapped in ApiException before any thread starts.
            String count = querySkuCount(map);
    		int size = Integer.parseInt(count);
        	logger.error(SYS_CODE + ".sendSaveSksDisAllprodReDomain.size", size);
    		// Example: 1201 SKUs gives ceil(2.402) = 3 pages starting at rows 0, 500 and 1000.
    		// Zero SKUs gives 0 pages, a latch of 0 and an immediate return.
    		threadNum = (int) Math.ceil((size * 1.00) / 500);
			logger.error(SYS_CODE + ".sendSaveSksDisAllprodReDomain",
					"结束了" + (System.currentTimeMillis() - startTime));

      } catch (Exception e) {
          logger.error(SYS_CODE + ".sendSaveSksDisAllprodReDomain！！！！！", e);
          throw new ApiException(SYS_CODE+".loadDb.an.e", e);
      }

        // The core size equals the page count, at most 150, and the queue holds 10. Once all
        // threads are busy and the queue is full, the submitting thread runs the page itself.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(Math.min(threadNum, 150), 150, 4, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(10), new ThreadPoolExecutor.CallerRunsPolicy());
        // Each worker counts the latch down when its page is done, so await waits for every page
        // to be sent. A worker's failure is kept and rethrown after await.
        final CountDownLatch countDownLatch = new CountDownLatch(threadNum);
        // Synchronized because pool threads, and the caller under CallerRunsPolicy, may add
        // failures at the same time.
        final List<Exception> errorList = Collections.synchronizedList(new ArrayList<Exception>());
        int startRow = 0 ;
        for(int i=0; i<threadNum;i++){
        	logger.error(SYS_CODE+ ".sendSaveSksDisAllprodReDomain.循环第" + i+"次,当前条数"+startRow+"");
        	Map<String, Object>mapStr=new HashMap<String, Object>();
        	// The caller's own map is also written, so after return it holds the last page's
        	// startRow and a rows value of 500.
        	map.put("startRow",startRow );
        	map.put("rows", 500);
        	// Each task gets its own copy because the shared map changes on every loop pass while
        	// earlier tasks may still be queued.
        	mapStr.putAll(map);
        	mapStr.put("startRow",startRow );
        	startRow+= 500;
		 	// The Thread wrapper is never started; the pool only calls its run method on a pool
		 	// thread.
		 	threadPool.execute(new Thread(new Runnable() {
                @Override
                public void run() {
                	try {
                		// Any exception is recorded instead of escaping, and countDown sits in
                		// finally so a failing page cannot leave await blocked.
                		sendSaveSksDisAllprod(mapStr, sksDisAllprodReDomain);
                	} catch (Exception e) {
                		errorList.add(e);
                	} finally {
                		countDownLatch.countDown();
                	}
                }
            }));
        }

        try {
            // Only the first recorded error is rethrown, and the rest are dropped; the order is
            // the order in which pages failed.
            countDownLatch.await();
            if (!errorList.isEmpty()) {
                throw new ApiException(SYS_CODE + ".sendSaveSksDisAllprodReDomain.an.e", errorList.get(0));
            }
        } catch (InterruptedException e) {
        	logger.error( SYS_CODE + ".sendSaveSksDisAllprodReDomain.InterruptedException", e);
            throw new ApiException( SYS_CODE + ".sendSaveSksDisAllprodReDomain.an.InterruptedException",e);
        } finally {
            // Runs on every path; after a normal await all tasks are finished, so shutdown only
            // lets idle pool threads exit.
            threadPool.shutdown();
            logger.error( SYS_CODE + ".sendSaveSksDisAllprodReDomain.threadPool", "结束了" + (System.currentTimeMillis() - startTime));
       }
	
	 }

   
	/**
     * 延时后异步将商品数据写入缓存
     * @param sksDisAllprodReDomain
     */
    public void addRedisDataThread(SksDisAllprodReDomain sksDisAllprodReDomain) {
    	
        // Blocks the calling thread for 20 seconds, then hands one cache-write task to a new pool
        // and returns without waiting for it.
        long startTime = System.currentTimeMillis();
        
        	ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 10, 4, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10), new ThreadPoolExecutor.AbortPolicy());
        	final CountDownLatch countDownLatch = new CountDownLatch(1);
        	try {
        		// An interrupt is only printed; the method still goes on to submit the task.
        		Thread.sleep(20000);
        	} catch (InterruptedException e) {
        		e.printStackTrace();
        	}

        	threadPool.execute(new Thread(new Runnable() {
        		@Override
        		public void run() {
        			sendSaveSksDisAllprodToRedis(sksDisAllprodReDomain);
        		}
        	}));
        	// The latch is counted down here by the caller, not by the task, so the await below
        	// returns at once.
        	countDownLatch.countDown();

        	try {
        		countDownLatch.await();
        	} catch (InterruptedException e) {
        		e.printStackTrace();
        	} finally {
        		// shutdown does not cancel the submitted task, so the cache write still completes
        		// in the background.
        		threadPool.shutdown();
        		logger.error(SYS_CODE + ".addRedisDataThread.threadPool", "结束了" + (System.currentTimeMillis() - startTime));
        	}
    }

	/**
     * 分页查询商品并写入搜索引擎
     */
	@Override
	public void sendSaveSksDisAllprod(Map<String, Object> map, SksDisAllprodReDomain sksDisAllprodReDomain) {
		// Handles one page: the map's startRow and rows select the remote SKU page, and each SKU
		// becomes one insert document sent in a single batch.
		logger.error( SYS_CODE + ".sendSaveSksDisAllprod.map",  map);
		long startTime = System.currentTimeMillis();
		try {
			QueryResult<RsSkuDomain> result = null ;
			try {
				result = queryRsSkuPage(map);
			} catch (ApiException e) {
				logger.error(SYS_CODE+".sendSaveSksDisAllprod.result"+map, e);
				// Rethrown only to reach the outer catch, which wraps it again, so callers see an
				// ApiException with the original as its cause.
				throw e;
			}
			List<StoreDomain> storeDomainList = new ArrayList<StoreDomain>();
			if (null != result && ListUtil.isNotEmpty(result.getList())) {
				logger.error(SYS_CODE+".sendSaveSksDisAllprod.result.size"+map, result.getList().size());
				for (RsSkuDomain rsSkuDomain : result.getList()) {
					StoreDomain storeDomain = new StoreDomain();
					// A new domain per SKU keeps the shared template unchanged, since other page
					// tasks read the same template concurrently. A copy failure is printed and the
					// document is still built from the SKU fields.
					SksDisAllprodReDomain newSksDisAllprodReDomain = new SksDisAllprodReDomain();
					try {
						BeanUtils.copyAllPropertysNotNull(newSksDisAllprodReDomain, sksDisAllprodReDomain);
					} catch (Exception e) {
						e.printStackTrace();
					}
					//原始商品编码
					newSksDisAllprodReDomain.setProperty1(rsSkuDomain.getSkuNo());
					//原始商品的SPUNo
					newSksDisAllprodReDomain.setProperty2(rsSkuDomain.getGoodsNo());
					//原始商品名称
					newSksDisAllprodReDomain.setProperty3(rsSkuDomain.getGoodsName());
					//商品的中台分类trencode
					newSksDisAllprodReDomain.setProperty4(rsSkuDomain.getClasstreeCode());
					//商品的中台分类中文名
					newSksDisAllprodReDomain.setProperty5(rsSkuDomain.getClasstreeShopname());
					//商品的中台分类对应码
					newSksDisAllprodReDomain.setProperty6(rsSkuDomain.getClasstreeShopcode());
					// The bizId is a fresh random UUID for every document, not one derived from
					// the SKU or the requestid.
					storeDomain.setBizId(createUUIDString());
    				storeDomain.setTenantCode(newSksDisAllprodReDomain.getTenantCode());
    				// The SKU's own state replaces whatever dataState the template carried.
    				newSksDisAllprodReDomain.setDataState(rsSkuDomain.getDataOpbillstate());
    				storeDomain.setBizType("sksproduct");
    				storeDomain.setRequestType("insert");
					// Every document gets a price of 1, whatever the template held.
					newSksDisAllprodReDomain.setPricesetNprice(new BigDecimal("1"));
    				storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(newSksDisAllprodReDomain));
    				storeDomainList.add(storeDomain);
				}
				// A failed send is only logged; the task does not throw, so the parent method does
				// not see it as an error.
				boolean flag = sendEsList(storeDomainList);
				if (!flag) {
					logger.error(SYS_CODE+".sendSaveSksDisAllprod.flag.sendEsList！！！！", map);
				}
			}else {
				// An empty or missing page is logged and treated as done, not as a failure.
				logger.error(SYS_CODE+".sendSaveSksDisAllprod+map！！！！", map);
			}
		} catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveSksDisAllprod！！！！！", e);
            throw new ApiException(SYS_CODE+".loadDb.an.e", e);
        }finally {
        	logger.error(SYS_CODE+".sendSaveSksDisAllprod", "结束了" + (System.currentTimeMillis() - startTime));
        }
		
	}

	/**
	 * The list goes as one JSON string under "storeDomainList" to the internal
	 * "es.searchengine.storeBatch" call, version "1.0". An empty result or the text "false" counts
	 * as failure; any other string counts as success.
	 */
	private boolean sendEsList(List<StoreDomain> storeDomainList) {
        if (ListUtil.isEmpty(storeDomainList)) {
            logger.error(SYS_CODE + ".sendEs.sendEsList.sendEsList","isnull");
            return false;
        }
        Map<String, Object> paramMap1=new HashMap<String, Object>();
        paramMap1.put("storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
        String result =(String) getInternalRouter().inInvoke("es.searchengine.storeBatch", "1.0", "0", paramMap1);
        if (StringUtils.isEmpty(result)||"false".equals(result)) {
            logger.error(SYS_CODE + ".sendEs.result",result);
            return false;
        }
        return true;
    }
	/**
     * 按部门和请求id将商品列表写入缓存
     */
    @Override
    public void sendSaveSksDisAllprodToRedis(SksDisAllprodReDomain sksDisAllprodReDomain) {
    	logger.error(SYS_CODE + ".sendSaveSksDisAllprodToRedis.sksDisAllprodReDomain", sksDisAllprodReDomain);
        if (null == sksDisAllprodReDomain) {
            return;
        }
        String requestid=sksDisAllprodReDomain.getRequestid();
		String deptid = sksDisAllprodReDomain.getDeptid();
		// The delete runs before the try block, so if the reload then fails or finds no rows, the
		// entry stays removed.
		DisUtil.delMapVer(deptid, requestid);
    	try {
            Map<String, Object> map= Maps.newHashMap();
            map.put("deptid",deptid);
            map.put("requestid",requestid);
            int size = countdisAllprod(map);
    		logger.error(SYS_CODE + ".sendSaveSksDisAllprodReDomain.size", size);
    		// Example: 1201 rows gives 3 pages. Pages run one after another on this thread, unlike
    		// the pooled search-engine load.
    		int threadNum = (int) Math.ceil((size * 1.00) / 500);
            int startRow = 0 ;
            List<SksDisAllprod> sksDisAllprodList= Lists.newArrayList();
            for(int i=0; i<threadNum;i++){
            	// The same map is reused and its paging keys are overwritten each pass;
            	// querydisAllprodPage runs its count query again on each page as well.
            	map.put("startRow",startRow );
            	map.put("rows", 500);
            	startRow+= 500;
            	QueryResult<SksDisAllprod> sksDisAllprodQueryResult = querydisAllprodPage(map);
            	List<SksDisAllprod> disAllprodList=sksDisAllprodQueryResult.getList();
            	logger.error(SYS_CODE + ".sendSaveSksDisAllprodReDomain.disAllprodList", disAllprodList.size());
            	sksDisAllprodList.addAll(disAllprodList);
            }
            logger.error(SYS_CODE + ".sendSaveSksDisAllprodReDomain.sksDisAllprodList", sksDisAllprodList.size());
            if (ListUtil.isNotEmpty(sksDisAllprodList)) {
            	logger.error(SYS_CODE + ".sendSaveSksDisAllprodToRedis.deptid", deptid);
            	// The whole collected list is stored as one JSON object keyed by deptid and
            	// requestid, so readers get all pages at once.
            	DisUtil.setMapVer(deptid, requestid,JsonUtil.buildNormalBinder().jsonObject(sksDisAllprodList));
            } 
    	}catch(Exception e) {
    		  logger.error(SYS_CODE+".sendSaveSksDisAllprodToRedis！！！！！", e);
    	      throw new ApiException(SYS_CODE+".loadDb.an.e", e);
    	}
		
	}
	/**
	 * 按条件统计数量
	 * @param map 业务数据
	 * @return
	 */
	@Override
	public String countSksDisAllprodByMap(Map<String, Object> map) {
		// A mapper failure is thrown as ApiException rather than being returned as "0".
		int count = countdisAllprod(map);
		return String.valueOf(count);
	}
	@Override
	public List<SksDisAllprod> querydisAllprodListPage(Map<String, Object> map) {
		// Returns null, not an empty list, when the mapper call fails.
		return queryDisAllprodPage(map);
	}




    @Override
    public ReturnBean getReturnBean(Map<String, Object> map) {
        // A null or empty map returns null without a remote call; otherwise the map is the search
        // condition for "es.searchengine.find", and the reply is read as a ReturnBean.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".getReturnBean.null");
            return null;
        }
        ReturnBean obj = (ReturnBean) getForObject("es.searchengine.find", ReturnBean.class, map);

        return obj;
    }

    /**
     * The whole map, including the startRow and rows set per page by
     * sendSaveSksDisAllprodReDomain, is sent as one JSON string under the key "map" to
     * "rs.sku.queryAppointSkuPage".
     */
    public QueryResult<RsSkuDomain> queryRsSkuPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
		String apiCode = "rs.sku.queryAppointSkuPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
	}
    /**
     * Sends the map as JSON to "rs.sku.countSkuByMap" and returns the raw string reply; the caller
     * parses it as an int, and a null map returns null.
     */
    public String querySkuCount(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
		String apiCode = "rs.sku.countSkuByMap";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	
}
