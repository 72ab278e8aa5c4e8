/*
 * Stores, reads and changes clearing records through the injected mapper, and turns a clearing
 * record or a target balance into one posting on a fund account. Read helpers log a failure and
 * return null or zero, while write helpers wrap a failure in an ApiException coded with SYS_CODE.
 * For execution, updateExcuteFaccountClear sorts the requests and loads each stored record by
 * seqno and tenant. saveBalanceClear then sets the record's state and builds a posting.
 * updateputchFaccountBalanceOne picks an account service bean by a DisUtil lookup, posts through
 * it, and, when the result continues, sends two internal router calls. updateFaccountBalance
 * reaches the same posting path by turning the gap between a target and the current balance into
 * an amount and a direction.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.constant.VdFaccountDirectionEnum;
import com.talvibex.laser.service.virtualdepositor.dao.VdFaccountClearMapper;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerInfo;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountAbstractService;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountClearService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VdFaccountClearServiceImpl extends BaseServiceImpl implements VdFaccountClearService {


    /**
     * Prefix for every ApiException code and log message raised in this class, so a code such as
     * vd.VdFaccountClearServiceImpl.checkFaccount points back here.
     */
    public static final String SYS_CODE = "vd.VdFaccountClearServiceImpl";
    
    /** 清算信息 */
    private VdFaccountClearMapper vdFaccountClearMapper;

    /**
     * Setter injection: the mapper must be set before any method runs, since every helper reads
     * this field.
     */
    public void setVdFaccountClearMapper(VdFaccountClearMapper vdFaccountClearMapper) {
        this.vdFaccountClearMapper = vdFaccountClearMapper;
    }

    /**
     * Takes the timestamp from the database instead of the JVM clock. On failure it logs and
     * returns null, so the gmtCreate and gmtModified fields may be left null.
     */
    private Date getSysDate() {
        try{
            return vdFaccountClearMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    
    /**
     * Rejects only a null domain. Any non-null domain gets an empty message, which the callers'
     * isNotBlank check lets through.
     */
    private String checkFaccountClear(VdFaccountClearDomain vdFaccountClearDomain) {
        if (null == vdFaccountClearDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills only the fields that are still null: data state 0, clear state 0 and creation time.
     * The modification time is always overwritten with the database date.
     */
    private void setFaccountClearDefault(VdFaccountClear vdFaccountClear) {
        if (null == vdFaccountClear) {
            return;
        }
        if (null == vdFaccountClear.getDataState()) {
            vdFaccountClear.setDataState(0);
        }
        if (null == vdFaccountClear.getFaccountClearState()) {
            vdFaccountClear.setFaccountClearState(0);
        }
        if (null == vdFaccountClear.getGmtCreate()) {
            vdFaccountClear.setGmtCreate(this.getSysDate());
        }
        vdFaccountClear.setGmtModified(this.getSysDate());
        // A generated seqno is the key that updateFaccountClearError and updateExcuteFaccountClear
        // later use, with the tenant code, to find the record again.
        if(StringUtils.isBlank(vdFaccountClear.getFaccountClearSeqno())){
        	vdFaccountClear.setFaccountClearSeqno(createUUIDString());
        }
    }

    /**
     * Logs a mapper failure and returns 0, so a result of 0 can mean an empty table or a failed
     * lookup.
     */
    private int getFaccountClearMaxCode() {
        int code = 0;
        try{
            return vdFaccountClearMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFaccountClearMaxCode", e);
            return code;
        }
    }

    
    /**
     * An update refreshes only the modification time. Creation time and states keep the values
     * copied from the domain or the stored row.
     */
    private void setFaccountClearUpdataDefault(VdFaccountClear vdFaccountClear) {
        if (null == vdFaccountClear) {
            return;
        }
        vdFaccountClear.setGmtModified(this.getSysDate());
    }

    /**
     * 插入
     * @param vdFaccountClear
     * @throws ApiException
     */
    private void saveFaccountClearModel(VdFaccountClear vdFaccountClear) throws ApiException {
        // A null model is skipped without error. A mapper failure is rethrown as ApiException with
        // the cause attached.
        if (null == vdFaccountClear) {
            return;
        }
        try{
        	vdFaccountClearMapper.insert(vdFaccountClear);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFaccountClearModel.ex", e);
        }
    }
    
    /**
     * 批量插入
     * @param vdFaccountClearList
     * @throws ApiException
     */
    private void saveFaccountClearBatchModel(List<VdFaccountClear> vdFaccountClearList) throws ApiException {
        // Null or empty lists are skipped. A failure here reports the same
        // .saveFaccountClearModel.ex code as the single insert, so the code alone does not show
        // which path failed.
        if (null == vdFaccountClearList  || vdFaccountClearList.isEmpty()) {
            return;
        }
        try {
        	vdFaccountClearMapper.insertBatch(vdFaccountClearList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFaccountClearModel.ex", e);
        }
    }

    /**
     * 通过ID查询
     * @param faccountClearId
     * @return
     */
    private VdFaccountClear getFaccountClearModelById(Integer faccountClearId) {
        // A null id, a missing row and a failed query all come back as null. Callers cannot tell
        // them apart, and only the log shows an exception.
        if (null == faccountClearId) {
            return null;
        }
        VdFaccountClear vdFaccountClear = null;
        try{
        	vdFaccountClear = vdFaccountClearMapper.selectByPrimaryKey(faccountClearId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFaccountClearModelById", e);
            return null;
        }
        return vdFaccountClear;
    }

    /**
     * 通过参数查询
     * @param map
     * @return
     */
    public VdFaccountClear getFaccountClearModelByCode(Map<String, Object> map) {
        // With a null or empty condition map, no query is run and null is returned.
        if (null == map || map.isEmpty()) {
            return null;
        }
        VdFaccountClear vdFaccountClear = null;
        try{
        	vdFaccountClear = vdFaccountClearMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFaccountClearModelByCode", e);
            return null;
        }
        return vdFaccountClear;
    }

    /**
     * 删除
     * @param map
     * @throws ApiException
     */
    public void delFaccountClearModelByCode(Map<String, Object> map) {
        // ApiException must be unchecked, since this method throws it without declaring it. The
        // delete has to report exactly one affected row: zero or several rows raise the .num
        // error.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
        	i = vdFaccountClearMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delFaccountClearModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delFaccountClearModelByCode.num");
        }
    }

    /**
     * 删除
     * @param faccountClearId
     * @throws ApiException
     */
    private void deleteFaccountClearModel(Integer faccountClearId) throws ApiException {
        // Same one-row rule as the delete by code. A null id returns without touching the mapper.
        if (null == faccountClearId) {
            return;
        }
        int i = 0;
        try {
        	i = vdFaccountClearMapper.deleteByPrimaryKey(faccountClearId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteFaccountClearModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteFaccountClearModel.num");
        }
    }

    /**
     * 更新对象
     * @param vdFaccountClear
     * @throws ApiException
     */
    private void updateFaccountClearModel(VdFaccountClear vdFaccountClear) throws ApiException {
        // Uses the selective update, so the mapper receives the whole model and a null id is not
        // checked here.
        if (null == vdFaccountClear) {
            return;
        }
        try{
        	vdFaccountClearMapper.updateByPrimaryKeySelective(vdFaccountClear);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateFaccountClearModel.ex", e);
        }
    }
    
    /**
     * Passes the new and old data state and the memo to the mapper in one map. A null id or new
     * state is skipped silently, and a zero row count raises an error that carries the map text.
     */
    private void updateCallStateFaccountClearModel(Integer faccountClearId,Integer dataState, Integer oldDataState,String memo) throws ApiException {
        if (null == faccountClearId||null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("faccountClearId", faccountClearId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("memo", memo);
        int i = 0;
        try{
        	i = vdFaccountClearMapper.updateCallStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCallStateFaccountClearModel.ex", e);
        }
        if(i <= 0){
			throw new ApiException(SYS_CODE+".updateCallStateFaccountClearModel.null", map.toString());
		}
    }

    /**
     * 更新状态
     * @param faccountClearId
     * @param faccountClearState
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateFaccountClearModel(Integer faccountClearId,Integer faccountClearState,Integer dataState, Integer oldDataState,String memo) throws ApiException {
        // faccountClearState may be null, as in updateFaccountClearState. Only a null id or data
        // state skips the call, and a zero row count is treated as failure.
        if (null == faccountClearId||null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("faccountClearId", faccountClearId);
        map.put("faccountClearState", faccountClearState);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("memo", memo);
        int i = 0;
        try {
        	i = vdFaccountClearMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateFaccountClearModel.ex", e);
        }
        if(i <= 0){
			throw new ApiException(SYS_CODE+".updateStateFaccountClearModel.null");
		}
    }

    /**
     * 创建对象
     * @param vdFaccountClearDomain
     * @param vdFaccountClear
     * @return
     */
    private VdFaccountClear makeFaccountClear(VdFaccountClearDomain vdFaccountClearDomain, VdFaccountClear vdFaccountClear) {
        // Fills the given model, or a new one, from the domain. If the copy fails, it logs and
        // returns null instead of throwing.
        if (null == vdFaccountClearDomain) {
            return null;
        }
        if (null == vdFaccountClear) {
            vdFaccountClear = new VdFaccountClear();
        }
        try{
            BeanUtils.copyAllPropertys(vdFaccountClear, vdFaccountClearDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeFaccountClear", e);
            return null;
        }
        return vdFaccountClear;
    }

    /**
     * 查询
     * @param map
     * @return
     */
    private List<VdFaccountClear> queryFaccountClearModelPage(Map<String, Object> map) {
        // On failure it returns null, not an empty list, so queryFaccountClearPage can hand back a
        // null list with a count beside it.
        try{
            return vdFaccountClearMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryFaccountClearModel", e);
            return null;
        }
    }

    /**
     * 统计
     * @param map
     * @return
     */
    private int countFaccountClear(Map<String, Object> map) {
        // A failed count is logged and reported as 0.
        int count = 0;
        try{
            count = vdFaccountClearMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFaccountClear", e);
        }
        return count;
    }

	@Override
	public void saveFaccountClear(VdFaccountClearDomain vdFaccountClearDomain) throws ApiException {
		// The generated seqno is written back into the caller's domain inside createClear, so the
		// caller can see it after the insert.
		VdFaccountClear vdFaccountClear = createClear(vdFaccountClearDomain);
		saveFaccountClearModel(vdFaccountClear);
	}
	
	/**
	 * Shared by the single and batch saves: validate, copy, apply defaults, then copy the seqno
	 * back. The defaults must run first, or a blank seqno would be copied back.
	 */
	private VdFaccountClear createClear(VdFaccountClearDomain vdFaccountClearDomain){
		String msg = checkFaccountClear(vdFaccountClearDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveFaccountClear.checkFaccountClear", msg);
        }
        VdFaccountClear vdFaccountClear = makeFaccountClear(vdFaccountClearDomain, null);
        setFaccountClearDefault(vdFaccountClear);
        vdFaccountClearDomain.setFaccountClearSeqno(vdFaccountClear.getFaccountClearSeqno());
        return vdFaccountClear;
	}
	
	@Override
	public void saveFaccountClearBatch(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException {
		// Unlike the update methods, an empty list here is an error. Every item is converted
		// before the single batch insert, so an invalid item throws before any row is written.
		if (null == vdFaccountClearDomainList || vdFaccountClearDomainList.isEmpty()) {
            throw new ApiException(SYS_CODE + ".saveFaccountClearBatch.null", "null");
        }
		List<VdFaccountClear> vdFaccountClearList = new ArrayList<VdFaccountClear>();
		for(VdFaccountClearDomain vdFaccountClearDomain: vdFaccountClearDomainList){
			vdFaccountClearList.add(createClear(vdFaccountClearDomain));
		}
		saveFaccountClearBatchModel(vdFaccountClearList);
	}

	@Override
	public void updateFaccountClearState(Integer faccountClearId, Integer dataState, Integer oldDataState) throws ApiException {
		// Changes only the data state. The clear state and memo go to the mapper as null.
		updateStateFaccountClearModel(faccountClearId,null,dataState,oldDataState,null);
	}

	@Override
    public void updateFaccountClear(VdFaccountClearDomain vdFaccountClearDomain) throws ApiException {
        String msg = checkFaccountClear(vdFaccountClearDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateFaccountClear.checkFaccountClear", msg);
        }
        VdFaccountClear oldVdFaccountClear = getFaccountClearModelById(vdFaccountClearDomain.getFaccountClearId());
        if (null == oldVdFaccountClear) {
            throw new ApiException(SYS_CODE + ".updateFaccountClear.null", "数据为空");
        }
        VdFaccountClear vdFaccountClear = makeFaccountClear(vdFaccountClearDomain, oldVdFaccountClear);
        setFaccountClearUpdataDefault(vdFaccountClear);
        this.updateFaccountClearModel(vdFaccountClear);
    }

	@Override
    public VdFaccountClear getFaccountClear(Integer faccountClearId) {
        // Returns null for a null id, a missing row or a failed read.
        return getFaccountClearModelById(faccountClearId);
    }

	@Override
    public void deleteFaccountClear(Integer faccountClearId) throws ApiException {
        deleteFaccountClearModel(faccountClearId);
    }

	@Override
    public QueryResult<VdFaccountClear> queryFaccountClearPage(Map<String, Object> map) {
		List<VdFaccountClear> vdFaccountClearList = queryFaccountClearModelPage(map);
        QueryResult<VdFaccountClear> queryResult = new QueryResult<VdFaccountClear>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFaccountClear(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(vdFaccountClearList);
        return queryResult;
	}

	@Override
	public VdFaccountClear getFaccountClearByCode(Map<String, Object> map) {
		// An empty or null map gives null without querying.
		return getFaccountClearModelByCode(map);
	}

	@Override
	public void delFaccountClearByCode(Map<String, Object> map) throws ApiException {
		// Throws unless exactly one row matched the map.
		delFaccountClearModelByCode(map);
	}

	@Override
	public List<VdFaccountClear> updateFaccountClearError(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException {
		if(null == vdFaccountClearDomainList || vdFaccountClearDomainList.isEmpty()){
			return null;
		}
		List<VdFaccountClear> list = new ArrayList<VdFaccountClear>();
		VdFaccountClear vdFaccountClear = null;
		// One map is reused. Both keys are overwritten on each pass, so no condition carries over
		// between items.
		Map<String,Object> map = new HashMap<String,Object>();
		for(VdFaccountClearDomain vdFaccountClearDomain : vdFaccountClearDomainList){
			map.put("faccountClearSeqno", vdFaccountClearDomain.getFaccountClearSeqno());
			map.put("tenantCode", vdFaccountClearDomain.getTenantCode());
			vdFaccountClear = getFaccountClearByCode(map);
			if(null == vdFaccountClear){
				throw new ApiException(SYS_CODE + ".updateFaccountClearError.vdFaccountClear", "null");
			}
			// Makes the returned object show state 3. The stored row is changed by the next call.
			vdFaccountClear.setDataState(3);
			updateStateFaccountClearModel(vdFaccountClear.getFaccountClearId(),1,3,null,"3");
			list.add(vdFaccountClear);
		}
		return list;
	}

	@Override
	public List<VdFaccountClear> updateExcuteFaccountClear(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException {
		if(null == vdFaccountClearDomainList || vdFaccountClearDomainList.isEmpty()){
			return null;
		}
		List<VdFaccountClear> list = new ArrayList<VdFaccountClear>();
		VdFaccountClear vdFaccountClear = null;
		Map<String,Object> map = new HashMap<String,Object>();
		// 重新排序，从长到短排序
		Collections.sort(vdFaccountClearDomainList, new Comparator<VdFaccountClearDomain>() {
			
			@Override
			public int compare(VdFaccountClearDomain arg0, VdFaccountClearDomain arg1) {
				int len0 = arg0.getFaccountId().length();
				int len1 = arg1.getFaccountId().length();
				if(len0 > len1){
					return -1;
				} else if(len0 < len1){
					return 1;
				} else {
					return arg0.getFaccountId().compareTo(arg1.getFaccountId());
				}
			}
		});
		for(VdFaccountClearDomain vdFaccountClearDomain : vdFaccountClearDomainList){
			map.put("faccountClearSeqno", vdFaccountClearDomain.getFaccountClearSeqno());
			map.put("tenantCode", vdFaccountClearDomain.getTenantCode());
			// The record is found by the request's seqno and tenant code. Its other fields are not
			// read from the request.
			vdFaccountClear = getFaccountClearByCode(map);
			if(null == vdFaccountClear){
				throw new ApiException(SYS_CODE + ".updateExcuteFaccountClear.vdFaccountClear", map.toString());
			}
			// saveBalanceClear first sets data state 1 from 0, so success then moves the record
			// from 1 to 2 with clear state 1 and memo "2".
			if(saveBalanceClear(vdFaccountClearDomain,vdFaccountClear)){
				vdFaccountClear.setDataState(2);
				updateStateFaccountClearModel(vdFaccountClear.getFaccountClearId(),1,2,1,"2");
				list.add(vdFaccountClear);
			} else {
				vdFaccountClear.setDataState(3);
				// A posting that does not continue stops the whole loop, leaving earlier items at
				// state 2 and this one at state 1.
				throw new ApiException(SYS_CODE + ".updateExcuteFaccountClear.error", "error");
			}
		}
		return list;
	}

	@Override
	public void updateFaccountBalance(String faccountNo,String targetBalance,String tenantCode) {
		// The assert only runs when assertions are enabled. Otherwise blank values go on to the
		// lookup.
		assert !StringUtils.hasBlank(faccountNo,targetBalance,tenantCode) : "faccountNo, targetBalance, tenantCode can`t be blank";
		// Loads the inner account by its number and tenant through the named statement. No row
		// gives ITEM.NOT.FOUND.
		VdFaccountInnerInfo info = (VdFaccountInnerInfo) this.getForObject(GET_FACCOUNT_INNER_INFO, VdFaccountInnerInfo.class
                , this.getQueryMapParam("faccountInnerNo,tenantCode", new Object[]{faccountNo, tenantCode}));
		if(info == null) {
			throw new ApiException("ITEM.NOT.FOUND","can`t found record 查找不到相关记录");
		}
		VdFaccountDoDomain faccountDoDomain = this.makeFaccount(info);
		// Every exception in this block is rethrown as ApiException "Fail" with the original
		// message. That includes a non-numeric targetBalance and the equal-balance
		// ILLEGAL.OPERATION error.
		try {
			this.setOrderDcAndOrderAmount(new BigDecimal(targetBalance), info.getFaccountAmount(),info.getCurrencyDirection(), faccountDoDomain);
			this.updateputchFaccountBalanceOne(faccountDoDomain);
		} catch (Exception e) {
			throw new ApiException("Fail", e.getMessage(),e);
		}
	}
	
	/**
	 * Builds a posting request from the inner account: the account type becomes the classify code
	 * that picks the service, and the inner number becomes faccountId. Amount and direction are
	 * set later by setOrderDcAndOrderAmount.
	 */
	private VdFaccountDoDomain makeFaccount(VdFaccountInnerInfo info) {
		assert info != null;
		VdFaccountDoDomain faccountDoDomain = new VdFaccountDoDomain();
		faccountDoDomain.setOrderCurrency(info.getCurrencyCode());
        faccountDoDomain.setFchannelClassifyCode(info.getFaccountType());
        faccountDoDomain.setFundType(info.getFundType());
        faccountDoDomain.setTenantCode(info.getTenantCode());
        faccountDoDomain.setFaccountId(info.getFaccountInnerNo());
        return faccountDoDomain;
	}
	
	/**
	 * Statement name that updateFaccountBalance passes to getForObject to load the inner account.
	 */
	private static final String GET_FACCOUNT_INNER_INFO = "vd.faccountInner.getFaccountInnerInfoByNo";
	
	private void setOrderDcAndOrderAmount(BigDecimal target, BigDecimal source, String currencyDirection,VdFaccountDoDomain vdFaccountDoDomain) {
		assert (target != null && source != null && vdFaccountDoDomain != null);
		// An equal target and current balance is rejected with an ApiException, so nothing is
		// submitted for posting.
		if (target.compareTo(source) == 0) {
			logger.debug("ILLEGAL.OPERATION","targetBalance eq source");
			throw new ApiException("ILLEGAL.OPERATION","targetBalance eq source");
		}
		// The amount is the absolute gap, and the sign only picks the direction. Example: target
		// 150.00 and current 100.00 give isGain true and amount 50.00. Target 80 and current 100
		// give isGain false and amount 20.
		boolean isGain = target.compareTo(source) > 0;
		vdFaccountDoDomain.setOrderAmount(target.subtract(source).abs());
		vdFaccountDoDomain.setOrderDc(VdFaccountDirectionEnum.getInternshipDirection(currencyDirection, isGain));
	}

	/**
	 * 插入交易记录
	 * @param vdFaccountClearDomain
	 * @param vdFaccountClear
	 * @return
	 * @throws ApiException
	 */
	private boolean saveBalanceClear(VdFaccountClearDomain vdFaccountClearDomain,VdFaccountClear vdFaccountClear) throws ApiException {
		if(null != vdFaccountClearDomain && null != vdFaccountClear){
			updateFaccountClearState(vdFaccountClear.getFaccountClearId(),1,0);
			VdFaccountDtDomain vdFaccountDtDomain = updateputchFaccountBalanceOne(makeFaccount(vdFaccountClear));
			return vdFaccountDtDomain.isCont();
		} else {
			throw new ApiException(SYS_CODE+".saveFaccountClear.null", "null");
		}
	}
	
	/**
	 * Copies the clearing record's properties into a new posting request. A copy failure returns
	 * null, which checkFaccount then rejects.
	 */
	private VdFaccountDoDomain makeFaccount(VdFaccountClear vdFaccountClear){
		if(null == vdFaccountClear){
			return null;
		}
		VdFaccountDoDomain vdFaccountDoDomain = new VdFaccountDoDomain();
		try {
			BeanUtils.copyAllPropertys(vdFaccountDoDomain, vdFaccountClear);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFaccount.e", e);
            return null;
		}
		return vdFaccountDoDomain;
	}
	/**
     * 新增流水记录,并插入到mq队列当中
     * @param vdFaccountDoDomain
     * @return
     */
    private VdFaccountDtDomain updateputchFaccountBalanceOne(VdFaccountDoDomain vdFaccountDoDomain) {
        // Order matters: validate, resolve the service name, get the bean, post, and only then
        // send the follow-up calls for the posting result.
        checkFaccount(vdFaccountDoDomain);
        String vdFaccountAbstractServiceName = getFaccountServiceId(vdFaccountDoDomain.getFchannelClassifyCode(), vdFaccountDoDomain.getTenantCode());
        if(StringUtils.isBlank(vdFaccountAbstractServiceName)){
        	throw new ApiException(SYS_CODE + ".getFaccountServiceId", "null");
        }
        VdFaccountAbstractService vdFaccountAbstractService = getFaccountService(vdFaccountAbstractServiceName);
        VdFaccountDtDomain faccountDtDomain = vdFaccountAbstractService.saveFaccountBalanceOne(vdFaccountDoDomain);
        saveVdFaccountDtAndTitleByMQ(vdFaccountAbstractServiceName,faccountDtDomain);
        return faccountDtDomain;
    }
    /**
     * 将扣款结果以及对应的资金参数入mq
     * @param vdFaccountAbstractServiceName
     * @param faccountDtDomain
     */
    private void saveVdFaccountDtAndTitleByMQ(String vdFaccountAbstractServiceName, VdFaccountDtDomain faccountDtDomain) {
		// Nothing is sent when the posting does not continue. The detail call goes out before the
		// title call, so a missing title api code throws after the detail call has already been
		// made.
		if(faccountDtDomain.isCont()){
			saveMqDt(vdFaccountAbstractServiceName, faccountDtDomain.getTenantCode(), faccountDtDomain);
			saveMqTitle(vdFaccountAbstractServiceName, faccountDtDomain.getTenantCode(), faccountDtDomain);
		}
	}

    /**
     * 验证vdFaccountDomain的合法性
     * @param vdFaccountDomain
     */
    private void checkFaccount(VdFaccountDoDomain vdFaccountDomain) {
        // The first failing check sets the message. Only the tenant and classify code are
        // required, because those two select the service.
        String errMsg = null;
        if (null == vdFaccountDomain) {
            errMsg = "vdFaccountDomain can`t be null";
        } else if (StringUtils.isBlank(vdFaccountDomain.getTenantCode())) {
            errMsg = "tenantCode can`t be null";
        } else if (StringUtils.isBlank(vdFaccountDomain.getFchannelClassifyCode())) {
            errMsg = "fchannelClassifyCode can`t be null";
        }

        if (errMsg != null) {
            throw new ApiException(SYS_CODE+".checkFaccount", errMsg);
        }
    }

    /**
     * 通过 getBean 获取资金账户操作类
     * @param serId
     * @return
     */
    private VdFaccountAbstractService getFaccountService(String serId){

        // The bean name comes from getFaccountServiceId. A null bean is turned into an
        // ApiException naming the id.
        VdFaccountAbstractService result = (VdFaccountAbstractService) SpringApplicationContextUtil.getBean(serId);

        if(result == null){
            throw new ApiException(SYS_CODE+".getFaccountService",
                    "SpringApplicationContextUtil can`t getBean by"+serId);
        }

        return result;
    }
    
    /**
     * 获取对应的资金账户操作类
     * @param faccountType
     * @param tenantCode
     * @return
     */
    private String getFaccountServiceId(String faccountType, String tenantCode) {
    	// The type test skips the lookup and always uses vdFaccountInnerService.
    	if("test".equals(faccountType)){
    		return "vdFaccountInnerService";
    	}
    	// Looks up type-tenant first, then type-00000000. Example: type X and tenant T1 try X-T1,
    	// then X-00000000. A whitespace-only value passes this isEmpty check but is rejected by
    	// the caller's isBlank check.
    	String str = DisUtil.getMap("FaccountType_serviceid", faccountType+"-"+tenantCode);
    	if (StringUtils.isEmpty(str)) {
    		return DisUtil.getMap("FaccountType_serviceid", faccountType+"-"+"00000000");
    	} else {
    		return str;
    	}
    }
    
    /**
     * 资金记录入MQ
     * @param vdFaccountAbstractServiceId
     * @param tenantCode
     * @param vdFaccountDtDomain
     */
    private void saveMqDt(String vdFaccountAbstractServiceId,String tenantCode, VdFaccountDtDomain vdFaccountDtDomain) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The api code is keyed by service name and tenant, with the same 00000000 fallback. A
		// blank result throws before any call is made.
		String apiCodeContext = DisUtil.getMap("FaccountType_apicode", vdFaccountAbstractServiceId+"-"+tenantCode);
		if (StringUtils.isBlank(apiCodeContext)) {
			apiCodeContext = DisUtil.getMap("FaccountType_apicode", vdFaccountAbstractServiceId+"-"+"00000000");
		}
		if (StringUtils.isBlank(apiCodeContext)) {
			 throw new ApiException(SYS_CODE+".saveMqDt.api", vdFaccountAbstractServiceId+" is null");
		}
        map.put("vdFaccountDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountDtDomain));
        // The code is wrapped into a full api name: code abc becomes vd.abc.saveFaccountDtOne. The
        // posting result is sent as JSON under the vdFaccountDtDomain key.
        getInternalRouter().inInvoke("vd."+apiCodeContext+".saveFaccountDtOne", "1.0", "0", map);
	}

    /**
     * 账户记录入MQ
     * @param vdFaccountAbstractServiceId
     * @param tenantCode
     * @param vdFaccountDtDomain
     */
    private void saveMqTitle(String vdFaccountAbstractServiceId,String tenantCode, VdFaccountDtDomain vdFaccountDtDomain) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Uses its own map, FaccountType_tapicode, with the same tenant-then-00000000 fallback as
		// the detail call.
		String apiCode = DisUtil.getMap("FaccountType_tapicode", vdFaccountAbstractServiceId+"-"+tenantCode);
		if (StringUtils.isBlank(apiCode)) {
			apiCode = DisUtil.getMap("FaccountType_tapicode", vdFaccountAbstractServiceId+"-"+"00000000");
		}
		if (StringUtils.isBlank(apiCode)) {
			throw new ApiException(SYS_CODE+".saveMqTitle.api", vdFaccountAbstractServiceId+" null");
		}
        map.put("vdFaccountDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountDtDomain));
        // Unlike saveMqDt, the looked-up value is used as the full api name without a prefix or
        // suffix.
        getInternalRouter().inInvoke(apiCode, "1.0", "0", map);
	}

	@Override
	public void updateFaccountClearCallState(Integer faccountClearId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Changes the call state with no memo. The update must touch at least one row, or it
		// throws.
		updateCallStateFaccountClearModel( faccountClearId, dataState, oldDataState,null);
		
	}
	
}
