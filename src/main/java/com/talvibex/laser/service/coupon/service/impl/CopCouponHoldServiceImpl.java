/*
 * Manages coupon holdings: the records that tie a coupon or coupon rule to a tenant, a member, a
 * redemption code and a data state. Public methods check their input, turn domain objects into
 * CopCouponHold models with BeanUtils, fill in defaults, and hand the work to CopCouponHoldMapper.
 * Mapper read failures are logged and give null or zero. Write failures are raised as
 * ApiException. Batch issuance creates redemption codes of eight date digits plus eight random
 * digits, unique within the batch and among the tenant's stored codes. Usability queries ask
 * CopCouponRuleService to check each holding, then put usable holdings first.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.CouponConstants;
import com.talvibex.laser.service.coupon.check.CheckContext;
import com.talvibex.laser.service.coupon.dao.CopCouponHoldMapper;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.domain.CopCouponDomain;
import com.talvibex.laser.service.coupon.domain.CopCouponHoldDomain;
import com.talvibex.laser.service.coupon.domain.CopCouponHoldReDomain;
import com.talvibex.laser.service.coupon.domain.GenerateContext;
import com.talvibex.laser.service.coupon.domain.QueryCouponUsableDomain;
import com.talvibex.laser.service.coupon.model.CopCouponHold;
import com.talvibex.laser.service.coupon.service.CopCouponHoldService;
import com.talvibex.laser.service.coupon.service.CopCouponRuleService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class CopCouponHoldServiceImpl extends BaseServiceImpl implements CopCouponHoldService {
	public static final String SYS_CODE = "cop.CopCouponHoldServiceImpl";

    /**
     * Set through its setter. Almost every method reaches the database through it, so the setter
     * must run before any call.
     */
    private CopCouponHoldMapper copCouponHoldMapper;
    
    /**
     * Set through its setter. Only queryCouponHoldUsable uses it, to check each holding against
     * its coupon rule.
     */
    private CopCouponRuleService copCouponRuleService;
    
    public void setCopCouponRuleService(CopCouponRuleService copCouponRuleService) {
		this.copCouponRuleService = copCouponRuleService;
	}

    public void setCopCouponHoldMapper(CopCouponHoldMapper copCouponHoldMapper) {
        this.copCouponHoldMapper = copCouponHoldMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock, so stored timestamps follow the server.
     * On any mapper error it logs and returns null, which then goes into gmtCreate or gmtModified
     * unchanged.
     */
    private Date getSysDate() {
        try {
            return copCouponHoldMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Only a null domain is rejected. Any non-null domain passes with an empty message, which
     * callers read as success through isNotBlank.
     */
    private String checkCouponHold(CopCouponHoldDomain copCouponHoldDomain) {
        if (null == copCouponHoldDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Only fields that are still empty get filled: dataState becomes 0 and gmtCreate becomes the
     * database time. gmtModified is always set again. getSysDate is called separately for each, so
     * the two timestamps can differ slightly.
     */
    private void setCouponHoldDefault(CopCouponHold copCouponHold) {
        if (null == copCouponHold) {
            return;
        }
        if (null == copCouponHold.getDataState()) {
        	copCouponHold.setDataState(0);
        }
       
        if (null == copCouponHold.getGmtCreate()) {
        	copCouponHold.setGmtCreate(getSysDate());
        }
        copCouponHold.setGmtModified(getSysDate());
        
        // A blank couponHoldCode gets a value from createUUIDString. If that result is also blank,
        // it is tried once more and the second result is kept whatever it is.
        if (StringUtils.isBlank(copCouponHold.getCouponHoldCode())) {
        	String code = createUUIDString();
        	if(StringUtils.isBlank(code)){
        		code = createUUIDString();
        	}
        	copCouponHold.setCouponHoldCode(code);
        }
    }
    
    /**
     * 获取卡券持有信息最大的code
     */
    private int getCouponHoldMaxCode() {
        int code = 0;
        try {
            return copCouponHoldMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.getCouponHoldMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update. gmtCreate and dataState keep what the copied model
     * already holds.
     */
    private void setCouponHoldUpdataDefault(CopCouponHold copCouponHold) {
        if (null == copCouponHold) {
            return;
        }
        copCouponHold.setGmtModified(getSysDate());
    }

    private void saveCouponHoldModel(CopCouponHold copCouponHold) throws ApiException {
        if (null == copCouponHold) {
            return;
        }
        try {
            copCouponHoldMapper.insert(copCouponHold);
        } catch (Exception e) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.saveCouponHoldModel.ex", e);
        }
    }

    private CopCouponHold getCouponHoldModelById(Integer couponHoldId) {
        if (null == couponHoldId) {
            return null;
        }
        try {
            return copCouponHoldMapper.selectByPrimaryKey(couponHoldId);
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.getCouponHoldModelById", e);
        }
        return null;
    }

    /**
     * A null or empty map returns null without querying, because an empty map gives the mapper no
     * code to match on.
     */
    public CopCouponHold getCouponHoldModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return copCouponHoldMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.getCouponHoldModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. Zero matches and several matches both raise the ".num"
     * ApiException, so a code that matches nothing counts as an error, not a no-op.
     */
    public void delCouponHoldModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = copCouponHoldMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.delCouponHoldModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.delCouponHoldModelByCode.num");
        }
    }

    /**
     * As with the delete by code, anything but exactly one deleted row raises ApiException.
     */
    private void deleteCouponHoldModel(Integer couponHoldId) throws ApiException {
        if (null == couponHoldId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = copCouponHoldMapper.deleteByPrimaryKey(couponHoldId);
        } catch (Exception e) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.deleteCouponHoldModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.deleteCouponHoldModel.num");
        }
    }

    private void updateCouponHoldModel(CopCouponHold copCouponHold) throws ApiException {
        if (null == copCouponHold) {
            return;
        }
        try {
            copCouponHoldMapper.updateByPrimaryKeySelective(copCouponHold);
        } catch (Exception e) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.updateCouponHoldModel.ex", e);
        }
    }

    /**
     * oldDataState may be null and is passed on as is. An update that touches no rows raises the
     * ".null" ApiException instead of passing silently.
     */
    private void updateStateCouponHoldModel(Integer couponHoldId, Integer dataState, Integer oldDataState)throws ApiException {
        if (null == couponHoldId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("couponHoldId", couponHoldId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = copCouponHoldMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.updateStateCouponHoldModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.updateStateCouponHoldModel.null");
        }
    }

    /**
     * When an existing model is passed in, the domain's properties are copied onto it, so its
     * other fields stay in place. On a copy error it logs and returns null.
     */
    private CopCouponHold makeCouponHold(CopCouponHoldDomain copCouponHoldDomain, CopCouponHold copCouponHold) {
        if (null == copCouponHoldDomain) {
            return null;
        }
        if (null == copCouponHold) {
        	copCouponHold = new CopCouponHold();
        }
        try {
            BeanUtils.copyAllPropertys(copCouponHold, copCouponHoldDomain);
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.makeCouponHold", e);
            return null;
        }
        return copCouponHold;
    }

    private List<CopCouponHold> queryCouponHoldModelPage(Map<String, Object> parammap) {
        try {
            return copCouponHoldMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.queryCouponHoldModel", e);
        }
        return null;
    }

    private int countCouponHold(Map<String, Object> map) {
        int countNum = 0;
        try {
            countNum = copCouponHoldMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.countCouponHold", e);
        }
        return countNum;
    }

    /**
     * The sequence is check, copy into a fresh model, fill defaults, insert. The code returned is
     * either the caller's couponHoldCode or the one set by setCouponHoldDefault.
     */
    public String saveCouponHold(CopCouponHoldDomain copCouponHoldDomain) throws ApiException {
        String msg = checkCouponHold(copCouponHoldDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.saveCouponHold.checkCouponHold", msg);
        }
        CopCouponHold copCouponHold = makeCouponHold(copCouponHoldDomain, null);
        setCouponHoldDefault(copCouponHold);
        saveCouponHoldModel(copCouponHold);
        return copCouponHold.getCouponHoldCode();
    }

    public void updateCouponHoldState(Integer couponHoldId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCouponHoldModel(couponHoldId, dataState, oldDataState);
    }

    /**
     * The stored row is loaded first, so the domain is layered over the current values. A null
     * couponHoldId gives a null lookup, and that raises the "数据为空" ApiException.
     */
    public void updateCouponHold(CopCouponHoldDomain copCouponHoldDomain) throws ApiException {
        String msg = checkCouponHold(copCouponHoldDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.updateCouponHold.checkCouponHold", msg);
        }
        CopCouponHold oldCopCouponHold = getCouponHoldModelById(copCouponHoldDomain.getCouponHoldId());
        if (null == oldCopCouponHold) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.updateCouponHold.null", "数据为空");
        }
        CopCouponHold copCouponHold = makeCouponHold(copCouponHoldDomain, oldCopCouponHold);
        setCouponHoldUpdataDefault(copCouponHold);
        updateCouponHoldModel(copCouponHold);
    }

    public CopCouponHold getCouponHold(Integer couponHoldId) {
        return getCouponHoldModelById(couponHoldId);
    }

    public void deleteCouponHold(Integer couponHoldId) throws ApiException {
        deleteCouponHoldModel(couponHoldId);
    }

    /**
     * The list and the total use the same parameter map. If the query fails the list is null, and
     * if the count fails the total is 0; neither raises an error.
     */
    public QueryResult<CopCouponHold> queryCouponHoldPage(Map<String, Object> map) {
        List<CopCouponHold> copCouponHoldList = queryCouponHoldModelPage(map);
        QueryResult<CopCouponHold> queryResult = new QueryResult<CopCouponHold>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCouponHold(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(copCouponHoldList);
        return queryResult;
    }

	@Override
	public CopCouponHold getCouponHoldByCode(Map<String, Object> map) {
		return getCouponHoldModelByCode( map );
	}

	@Override
	public void delCouponHoldByCode(Map<String, Object> map) throws ApiException {
		delCouponHoldModelByCode( map );
	}
	
	/**
	 * Rows come from the mapper's queryInfo statement. The record count comes from the plain count
	 * statement with the same map.
	 */
	@Override
	public QueryResult<CopCouponHoldReDomain> queryCouponHoldInfo(Map<String, Object> map) {
		List<CopCouponHoldReDomain> copCouponHoldList = queryCouponInfo(map);
        QueryResult<CopCouponHoldReDomain> queryResult = new QueryResult<CopCouponHoldReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCouponHold(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(copCouponHoldList);
        return queryResult;
	}
	
	@Override
	public List<CopCouponHoldReDomain> queryCouponHoldUsable(QueryCouponUsableDomain queryCouponUsableDomain) {
		if(queryCouponUsableDomain == null){
			return null;
		}
		// The filter is tenantCode, memberCode and dataState, taken in that order from the
		// request.
		Map<String, Object> map = getQueryParamMap("tenantCode,memberCode,dataState", new Object[]{queryCouponUsableDomain.getTenantCode(),queryCouponUsableDomain.getMemberCode(),queryCouponUsableDomain.getDataState()});
		List<CopCouponHoldReDomain> copCouponHoldList = queryCouponInfo(map);
		if(ListUtil.isEmpty(copCouponHoldList)){
			return null;
		}
		
		for( CopCouponHoldReDomain copCouponHoldReDomain : copCouponHoldList ){
			// Each holding gets its own copy of the request's CheckAllow. Without the copy,
			// couponAmount and the rule code set for one holding would carry over to the next. A
			// null request CheckAllow or a failed copy marks the holding unusable with an empty
			// message.
			CheckAllow checkAllow = copyCheckAllow(queryCouponUsableDomain.getCheckAllow());
			if( checkAllow == null ){
				copCouponHoldReDomain.setUsable(false);
				copCouponHoldReDomain.setUsableMsg("");
				continue;
			}
			//金额类型为0时，设置卡券金额
			if( "0".equals( copCouponHoldReDomain.getAmountType() ) ){
				checkAllow.setCouponAmount( copCouponHoldReDomain.getCouponAmount() );
			}
			
			// The rule code is set on every pass, after the optional amount, so the check always
			// runs against this holding's own rule.
			checkAllow.setCoponRuleCode( copCouponHoldReDomain.getCouponRuleCode() );
			CheckContext usableResult = copCouponRuleService.checkAllowUseCoupon( checkAllow );
			
			copCouponHoldReDomain.setUsable( usableResult.isCheckResult() );
			copCouponHoldReDomain.setUsableMsg( usableResult.getResultMsg() );
			
		}
		
		//排序，可用的排在前面
		Collections.sort(copCouponHoldList, new Comparator<CopCouponHoldReDomain>() {
            @Override
            public int compare(CopCouponHoldReDomain o1, CopCouponHoldReDomain o2) {
                // Holdings with the same usable flag compare equal. Because Collections.sort is a
                // stable sort, the mapper's order is kept within the usable group and within the
                // unusable group. Example: [unusable A, usable B, usable C] becomes [B, C, A].
                if (o1.isUsable() == o2.isUsable()) {
                    return 0;
                } else if (o1.isUsable() && ! o2.isUsable()) {
                    return -1;
                }
                return 1;
            }
        });
		
		return copCouponHoldList;
	}
	
	
	
	/**
	 * On a mapper error it logs and returns null, which queryCouponHoldUsable treats as having no
	 * holdings.
	 */
	public List<CopCouponHoldReDomain> queryCouponInfo(Map<String, Object> parammap) {
        try {
            return copCouponHoldMapper.queryInfo(parammap);
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.queryCouponInfo", e);
        }
        return null;
    }

	/**
	 * A null source gives null, and so does any BeanUtils failure, which is logged. Callers read
	 * null as "cannot check".
	 */
	private CheckAllow copyCheckAllow(CheckAllow source) {
		if (null == source) {
			return null;
		}
		CheckAllow checkAllow = new CheckAllow();
		try {
			BeanUtils.copyAllPropertys(checkAllow, source);
		} catch (Exception e) {
			this.logger.error("cop.CopCouponHoldServiceImpl.copyCheckAllow", e);
			return null;
		}
		return checkAllow;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void saveBatchCouponHold(CopCouponDomain copCouponDomain) throws ApiException {
		if(copCouponDomain == null){
			throw new ApiException("cop.CopCouponHoldServiceImpl.saveBatchCouponHold.ex","卡券载体不存在");
		}
		if(!"3".equals( copCouponDomain.getCouponType() )){
			throw new ApiException("cop.CopCouponHoldServiceImpl.saveBatchCouponHold.ex","卡券类型不一致");
		}
		// The day's date in yyyyMMdd form is the first eight characters of every redemption code
		// in this batch.
		String prefix = DateUtil.getDateStr("yyyyMMdd");
		// Uniqueness is enforced inside this one call and against stored codes of the same
		// tenant.
		Map<String, String> vmap = new ConcurrentHashMap<String, String>();
		List<CopCouponHold> list = new ArrayList<CopCouponHold>();
		// Creates one holding per unit of couponSum. A sum of zero leaves the list empty, and the
		// batch insert is still called with it.
		for(int i = 0 ; i< copCouponDomain.getCouponSum() ; i++){
			CopCouponHold copCouponHold = new CopCouponHold();
			//设置数据
			copCouponHold.setCouponCode( copCouponDomain.getCouponCode() );
			copCouponHold.setTenantCode( copCouponDomain.getTenantCode() );
			
			// generateRandom already avoids codes used earlier in this batch through vmap. The
			// while loop also checks the full code against stored codes of the same tenant, and
			// draws again for as long as the count is above zero.
			String code = generateRandom(vmap);
			String excode = prefix + code;
			while (countCouponHold(getQueryParamMap("tenantCode,couponExcode", new Object[]{ copCouponDomain.getTenantCode(), excode })) > 0) {
				code = generateRandom(vmap);
				excode = prefix + code;
			}
			copCouponHold.setCouponExcode( excode );
			// The defaults run first, so dataState starts at 0. The next line then replaces it
			// with COUPON_HOLD_STATE_UNUVALID, and the defaults never overwrite it again.
			setCouponHoldDefault(copCouponHold);
			copCouponHold.setDataState( CouponConstants.COUPON_HOLD_STATE_UNUVALID );
			list.add(copCouponHold);
		}
		
		// Every holding goes into one insertBatch call. Any mapper failure becomes an
		// ApiException, and it carries only the cause's message.
		saveCouponHoldModelList(list);
	}
	
	@Override
	public void saveCouponHoldList(List<CopCouponHoldDomain> copCouponHoldDomainList) throws ApiException {
		if(ListUtil.isEmpty( copCouponHoldDomainList )){
			return;
		}
		
		List<CopCouponHold> couponHolds = new ArrayList<CopCouponHold>();
		
		for(CopCouponHoldDomain copCouponHoldDomain : copCouponHoldDomainList){
			String msg = checkCouponHold(copCouponHoldDomain);
	        if (StringUtils.isNotBlank(msg)) {
	            throw new ApiException("cop.CopCouponHoldServiceImpl.saveCouponHold.checkCouponHold", msg);
	        }
	        CopCouponHold copCouponHold = makeCouponHold(copCouponHoldDomain, null);
	        setCouponHoldDefault(copCouponHold);
	        couponHolds.add(copCouponHold);
		}
		
		saveCouponHoldModelList( couponHolds );
		
	}

	/**
	 * Unlike saveCouponHoldModel, the ApiException keeps only e.getMessage(), not the exception
	 * itself.
	 */
	private void saveCouponHoldModelList(List<CopCouponHold> couponHolds) {
		try {
			copCouponHoldMapper.insertBatch(couponHolds);
        } catch (Exception e) {
            throw new ApiException("cop.CopCouponHoldServiceImpl.saveCouponHoldModelList.ex", e.getMessage());
        }
	}
	
	
	/** 
	* @Description 将map的key放入队列
	*/ 
	private Queue<String> makeQueue(Map<String, String> excodes) {
		if (MapUtil.isEmpty(excodes)) {
            return null;
        }
		Queue<String> queue = new LinkedBlockingQueue<String>();
		for (String key : excodes.keySet()) {
			queue.add(key);
		}
		return queue;
	}
	
	/** 
	* @Description  创建线程池
	*/ 
	private ExecutorService pool = Executors.newFixedThreadPool(10);
	
	
	/**
	 * 生成卡券号
	 * @param copCouponDomain
	 */
	private Map<String,String> generateExcode(CopCouponDomain copCouponDomain) {
		ConcurrentHashMap<String,String> map = new ConcurrentHashMap<String,String>();
		
		String prefix = DateUtil.getDateStr("yyyyMMdd");
		CyclicBarrier cyclic = new CyclicBarrier(11);
		
		Integer sum = copCouponDomain.getCouponSum();
		Integer getSum = 0;
		for(int i=1;i<=5;i++){
			int count = 0;
			if(i==5){
				count = sum - getSum;
			}else{
				count = sum/5;
			}
			getSum += count;
			 GenerateContext generateContext = new GenerateContext(map, cyclic, count , copCouponDomain.getTenantCode());
			 pool.execute(new GenerateCouponThread(generateContext));
		}
		return map;
	}
	
	
	class GenerateCouponThread implements Runnable{
		
		private GenerateContext generateContext;
		
		@Override
		public void run() {
			try{
				
				for(int i=0;i< generateContext.getCount();i++){
					
					String code = generateRandom( null );
					//生成code放入map，并查询是否已存在
					generateContext.getGenerateCouponMap().putIfAbsent(  code , code );
					
					copCouponHoldMapper.count( getQueryParamMap("tenantCode,couponExcode", new Object[]{ code }) );
				}
				
			} catch (Exception e) {
				
			}finally {
				try {
					generateContext.getCyclic().await();
				} catch (InterruptedException e) {
					Thread.interrupted();
				} catch (BrokenBarrierException e) {
				}
			}
		}
		public GenerateCouponThread(GenerateContext generateContext) {
			super();
			this.generateContext = generateContext;
		}
	}
	
	
	
	
	/** 
	* @Description 生成随机数判断map是否存在
	*/
	private String generateRandom(Map<String, String> vmap) {
		String code = "";
		do {
			SecureRandom r = new SecureRandom();
			int rand = r.nextInt(99999999);
			code = String.format("%08d", rand);
		} while (  vmap.containsKey(code) );
		vmap.put(code, code);
		return code;
	}

	@Override
	public CopCouponHold getCouponHoldByExcode(String tenantCode, String couponExcode) {
		List<CopCouponHold> copCouponHoldList = queryCouponHoldModelPage( getQueryParamMap("tenantCode,couponExcode,dataState", new Object[]{ tenantCode , couponExcode , CouponConstants.COUPON_HOLD_STATE_UNUVALID })  );
		if(ListUtil.isNotEmpty( copCouponHoldList )){
			return copCouponHoldList.get(0);
		}
		return null;
	}

	@Override
	public void updateCouponHoldMemberCode(String tenantCode , String couponHoldCode , String memberCode ,Integer dataState) {
		// oldDataState is fixed to COUPON_HOLD_STATE_UNUVALID, so only holdings still in that
		// state can be bound to the member and moved to the new dataState.
		Map<String,Object> param = getQueryParamMap("tenantCode,couponHoldCode,memberCode,dataState,oldDataState", new Object[]{ tenantCode , couponHoldCode , memberCode , dataState, CouponConstants.COUPON_HOLD_STATE_UNUVALID });
		updateCouponHoldMemberModel( param );
	}

	/**
	 * Every failure, including an update that touches no rows, reaches the caller as an
	 * ApiException with the message "更新失败".
	 */
	private void updateCouponHoldMemberModel(Map<String,Object> param) {
		try {
			int i = copCouponHoldMapper.updateCouponHoldMember(param);
			if(i <= 0){
				throw new ApiException("cop.CopCouponHoldServiceImpl.updateCouponHoldMemberModel.0", "更新数据有误" );
			}
        } catch (Exception e) {
        	throw new ApiException("cop.CopCouponHoldServiceImpl.updateCouponHoldMemberModel.0", "更新失败" );
        }
	}

	@Override
	public void updateCouponHoldValidState(String tenantCode, String couponCode, Integer dataState,Integer oldDataState) throws ApiException{
		// Changes state for the holdings under one couponCode of a tenant, matched together with
		// oldDataState, through the mapper's updateCouponHoldValidState.
		Map<String,Object> param = getQueryParamMap("tenantCode,couponCode,dataState,oldDataState", new Object[]{ tenantCode , couponCode , dataState, oldDataState });
		updateCouponHoldValidState( param );
	}
	
	/**
	 * A mapper exception is raised as an ApiException with the message "更新失败".
	 */
	private void updateCouponHoldValidState(Map<String,Object> param) {
		try {
			int i = copCouponHoldMapper.updateCouponHoldValidState(param);
			if(i <0 ){
				throw new ApiException("cop.CopCouponHoldServiceImpl.updateCouponHoldValidState.0", "更新数据有误" );
			}
        } catch (Exception e) {
        	throw new ApiException("cop.CopCouponHoldServiceImpl.updateCouponHoldValidState.0", "更新失败" );
        }
	}
	
	@Override
	public QueryResult<CopCouponHold> queryCouponHoldDetailed(Map<String, Object> map) {
		List<CopCouponHold> copCouponHoldList = queryCouponHoldDetailedModel(map);
        QueryResult<CopCouponHold> queryResult = new QueryResult<CopCouponHold>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCouponHoldDetailed(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(copCouponHoldList);
        return queryResult;
	}
	
	/**
	 * On error it logs under the queryCouponInfo key and returns null, so the page's list is null.
	 */
	public List<CopCouponHold> queryCouponHoldDetailedModel(Map<String, Object> parammap) {
        try {
            return copCouponHoldMapper.queryDetailed(parammap);
        } catch (Exception e) {
            logger.error("cop.CopCouponHoldServiceImpl.queryCouponInfo", e);
        }
        return null;
    }
	
	/**
	 * A failed count is logged under the countCouponHold key and reported as 0.
	 */
	private int countCouponHoldDetailed(Map<String, Object> map) {
        int countNum = 0;
        try {
            countNum = copCouponHoldMapper.detailedCount(map);
        } catch (Exception e) {
            this.logger.error("cop.CopCouponHoldServiceImpl.countCouponHold", e);
        }
        return countNum;
    }

}
