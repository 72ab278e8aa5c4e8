/*
 * Records coupon receipts, each linking a member to a coupon batch and a hold record, stored
 * through CopCouponReceiveMapper. saveCouponReceive finds the batch either directly by coupon code
 * or through an existing hold's excode. It then checks expiry and per-member limits, updates the
 * batch counter through CopCouponService, creates or reassigns the hold through
 * CopCouponHoldService, and finally inserts the receipt row. All three collaborators are injected
 * through setters and are all used when saving. Private helpers wrap each mapper call: read
 * failures are logged and return null or zero, while write failures become ApiException.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.CouponConstants;
import com.talvibex.laser.service.coupon.dao.CopCouponReceiveMapper;
import com.talvibex.laser.service.coupon.domain.CopCouponHoldDomain;
import com.talvibex.laser.service.coupon.domain.CopCouponReceiveDomain;
import com.talvibex.laser.service.coupon.enums.UpdateCouponNeum;
import com.talvibex.laser.service.coupon.model.CopCoupon;
import com.talvibex.laser.service.coupon.model.CopCouponHold;
import com.talvibex.laser.service.coupon.model.CopCouponReceive;
import com.talvibex.laser.service.coupon.service.CopCouponHoldService;
import com.talvibex.laser.service.coupon.service.CopCouponReceiveService;
import com.talvibex.laser.service.coupon.service.CopCouponService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券批次配置领取人表
 * 领取人、领券状态、领取时间、领取方式
 */
public class CopCouponReceiveServiceImpl extends BaseServiceImpl implements CopCouponReceiveService {

	/**
	 * Prefix for the log messages and ApiException codes raised here, followed by a dot-separated
	 * tag.
	 */
	public static final String SYS_CODE = "cop.CopCouponReceiveServiceImpl";
	
	private CopCouponHoldService copCouponHoldService;
	private CopCouponService copCouponService;
	private CopCouponReceiveMapper copCouponReceiveMapper;
	
	public void setCopCouponService(CopCouponService copCouponService) {
		this.copCouponService = copCouponService;
	}

	public void setCopCouponHoldService(CopCouponHoldService copCouponHoldService) {
		this.copCouponHoldService = copCouponHoldService;
	}
	
	public void setCopCouponReceiveMapper(CopCouponReceiveMapper copCouponReceiveMapper) {
		this.copCouponReceiveMapper = copCouponReceiveMapper;
	}

    /**
     * Takes the current time from the mapper rather than the local clock, so stored timestamps and
     * the expiry check share one source; on failure it logs and returns null.
     */
    private Date getSysDate() {
		try {
			return this.copCouponReceiveMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

    /**
     * Returns an empty string when valid, otherwise the joined messages. A null domain stops at
     * once; a batch counts as identified if either couponCode or couponExcode is non-blank;
     * memberCode is always required. Example: both codes blank and no member gives both messages
     * run together with no separator.
     */
    private String checkCouponReceive(CopCouponReceiveDomain copCouponReceiveDomain) {
		StringBuilder err= new StringBuilder("");
		if (null == copCouponReceiveDomain) {
			return err.append("参数为空").toString();
		}
		if(StringUtils.isBlank(copCouponReceiveDomain.getCouponCode()) && StringUtils.isBlank(copCouponReceiveDomain.getCouponExcode())) {
			err.append("卡券批次号为空");
		}
		if(StringUtils.isBlank(copCouponReceiveDomain.getMemberCode())) {
			err.append("领取人代码为空");
		}
        return err.toString();
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when absent, gmtModified always
     * overwritten, and a generated receipt code when blank; saveCouponReceive returns that code,
     * so it must be set before the insert.
     */
    private void setCouponReceiveDefault(CopCouponReceive copCouponReceive) {
        if (null == copCouponReceive) {
            return;
        }
        if (null == copCouponReceive.getDataState()) {
        	copCouponReceive.setDataState(0);
        }
        if (null == copCouponReceive.getGmtCreate()) {
        	copCouponReceive.setGmtCreate(this.getSysDate());
        }
        copCouponReceive.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(copCouponReceive.getCouponReceiveCode())) {
            copCouponReceive.setCouponReceiveCode(this.createUUIDString());
        }
    }

    private int getCouponReceiveMaxCode() {
        int result = 0;
        try {
            result = this.copCouponReceiveMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCouponReceiveMaxCode", e);
        }
        return result;
    }


    /**
     * Only gmtModified is touched here; every other field keeps whatever makeCouponReceive copied
     * onto the loaded row.
     */
    private void setCouponReceiveUpdataDefault(CopCouponReceive copCouponReceive) {
        if (null == copCouponReceive) {
            return;
        }
        copCouponReceive.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a no-op; any mapper exception is rethrown as ApiException so
     * saveCouponReceive fails instead of returning a code.
     */
    private void saveCouponReceiveModel(CopCouponReceive copCouponReceive)
            throws ApiException {
        if (null == copCouponReceive) {
            return;
        }
        try {
            this.copCouponReceiveMapper.insert(copCouponReceive);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCouponReceiveModel.ex", e);
        }
    }

    /**
     * Read failures are logged and turned into null, so callers cannot tell a missing row from a
     * failed query.
     */
    private CopCouponReceive getCouponReceiveModelById(Integer couponReceiveId) {
        if (null == couponReceiveId) {
            return null;
        }
        try {
            return this.copCouponReceiveMapper.selectByPrimaryKey(couponReceiveId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCouponReceiveModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, so this lookup never runs unfiltered.
     */
    public CopCouponReceive getCouponReceiveModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.copCouponReceiveMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCouponReceiveModelByCode", e);
            return null;
        }
    }


    /**
     * Requires exactly one affected row: zero matches or several both raise ApiException with the
     * .num tag, while mapper exceptions get the .ex tag.
     */
    public void delCouponReceiveModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.copCouponReceiveMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCouponReceiveModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCouponReceiveModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key; a null id returns
     * without deleting.
     */
    private void deleteCouponReceiveModel(Integer couponReceiveId)
            throws ApiException {
        if (null == couponReceiveId) {
            return;
        }
        int num = 0;
        try {
            num = this.copCouponReceiveMapper.deleteByPrimaryKey(couponReceiveId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCouponReceiveModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCouponReceiveModel.num");
        }
    }

    /**
     * Selective update by primary key; a null model is a no-op and mapper exceptions become
     * ApiException.
     */
    private void updateCouponReceiveModel(CopCouponReceive copCouponReceive)
            throws ApiException {
        if (null == copCouponReceive) {
            return;
        }
        try {
            this.copCouponReceiveMapper.updateByPrimaryKeySelective(copCouponReceive);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCouponReceiveModel.ex", e);
        }
    }

    /**
     * Passes couponReceiveId, the new dataState and oldDataState to the mapper together; if no row
     * is affected it raises ApiException with the .null tag. A null id or new state returns
     * without touching anything, while a null oldDataState is still passed through.
     */
    private void updateStateCouponReceiveModel(Integer couponReceiveId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == couponReceiveId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("couponReceiveId", couponReceiveId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.copCouponReceiveMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCouponReceiveModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCouponReceiveModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when none is given;
     * updates pass the loaded row so the copy lands on it. A copy failure is logged and yields
     * null.
     */
    private CopCouponReceive makeCouponReceive(CopCouponReceiveDomain copCouponReceiveDomain, CopCouponReceive copCouponReceive) {
        if (null == copCouponReceiveDomain) {
            return null;
        }
        if (null == copCouponReceive) {
        	copCouponReceive = new CopCouponReceive();
        }
        try {
            BeanUtils.copyAllPropertys(copCouponReceive, copCouponReceiveDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCouponReceive", e);
            return null;
        }
        return copCouponReceive;
    }


    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<CopCouponReceive> queryCouponReceiveModelPage(Map<String, Object> parammap) {
        try {
            return this.copCouponReceiveMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCouponReceiveModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 when the count query fails.
     */
    private int countCouponReceive(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.copCouponReceiveMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCouponReceive", e);
        }
        return count;
    }

	/**
	 * Validates input, finds the batch, checks limits, then writes in order: batch counter, hold,
	 * receipt; each failed step throws ApiException.
	 */
	@Override
	public String saveCouponReceive(CopCouponReceiveDomain copCouponReceiveDomain) throws ApiException {
		String err = checkCouponReceive(copCouponReceiveDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveCouponReceive.checkCouponReceive", err);
        }

        CopCoupon copCoupon = null;
        CopCouponHold copCouponHold = null;
        // couponCode wins when both codes are given; the excode branch runs only when couponCode
        // is blank, and then the batch code comes from the hold found by that excode.
        if(StringUtils.isNotBlank(copCouponReceiveDomain.getCouponCode())) {//优惠券批次配置编号
        	copCoupon = copCouponService.getCouponByCode(getQueryParamMap("tenantCode,couponCode", new Object[] {copCouponReceiveDomain.getTenantCode(),copCouponReceiveDomain.getCouponCode()}));
        }else if(StringUtils.isNotBlank(copCouponReceiveDomain.getCouponExcode())) {//优惠券持有编号
        	copCouponHold = copCouponHoldService.getCouponHoldByExcode(copCouponReceiveDomain.getTenantCode(),copCouponReceiveDomain.getCouponExcode());
        	if(copCouponHold==null) {
        		throw new ApiException(SYS_CODE + ".saveCouponReceive.copCoupon.null", "优惠券已被领取或者不存在");
        	}
        	copCoupon = copCouponService.getCouponByCode(getQueryParamMap("tenantCode,couponCode", new Object[] {copCouponReceiveDomain.getTenantCode(),copCouponHold.getCouponCode()}));
        }
        
        // Covers both paths: an unknown couponCode, or a hold whose batch code no longer resolves.
        if(copCoupon==null) {
    		throw new ApiException(SYS_CODE + ".saveCouponReceive.copCoupon.null", "卡券主信息为空");
        }
        
        //校验是否优惠券已经过期，以及是否超出领取上限
        String validMsg = validReceive(copCoupon,copCouponReceiveDomain);
        if(StringUtils.isNotBlank(validMsg)) {
        	throw new ApiException(SYS_CODE + ".saveCouponReceive.validReceive", validMsg);
        }
        
        // Sets couponCode to the batch's own code, which was blank until now in the excode path;
        // makeCouponHold and the receipt row both read it.
        copCouponReceiveDomain.setCouponCode(copCoupon.getCouponCode());
        // Updates the batch counter selected by RNUM before any hold or receipt is written.
        copCouponService.updateCouponNum(copCoupon.getTenantCode(),copCoupon.getCouponCode(),UpdateCouponNeum.RNUM);
        
        String couponHoldCode = null;
        // No hold was found, so this is a direct receive by couponCode and a new hold is saved for
        // the member. Otherwise the existing hold is reassigned to the member with state
        // COUPON_HOLD_STATE_VALID, and any failure there is reported as the coupon being taken or
        // missing.
        if(copCouponHold==null) {
        	//保存优惠券持有信息
            CopCouponHoldDomain copCouponHoldDomain = makeCouponHold(copCouponReceiveDomain);
        	couponHoldCode = copCouponHoldService.saveCouponHold(copCouponHoldDomain);
        }else {
        	couponHoldCode = copCouponHold.getCouponHoldCode();
        	try {
        		copCouponHoldService.updateCouponHoldMemberCode(copCoupon.getTenantCode(),couponHoldCode,copCouponReceiveDomain.getMemberCode(),CouponConstants.COUPON_HOLD_STATE_VALID);
        	}catch(Exception e) {
        		throw new ApiException(SYS_CODE + ".saveCouponReceive.copCoupon.null", "优惠券已被领取或者不存在");
        	}
        }
        // Links the receipt to the hold before the domain is copied into the model.
        copCouponReceiveDomain.setCouponHoldCode(couponHoldCode);
        // 生成领取信息
        CopCouponReceive copCouponReceive = makeCouponReceive(copCouponReceiveDomain,null);
        setCouponReceiveDefault(copCouponReceive);
        
        this.saveCouponReceiveModel(copCouponReceive);
        
        // Returns the code generated in setCouponReceiveDefault, or the one the domain supplied.
        return copCouponReceive.getCouponReceiveCode();
	}
	
	
	/**
	 * Returns an empty string when the receive is allowed, else a message. Expiry is checked only
	 * when couponVaildType is "1", and a current time at or past couponVaildEdate counts as
	 * expired, so a time exactly equal to the end instant already fails.
	 */
	private String validReceive(CopCoupon copCoupon,CopCouponReceiveDomain copCouponReceiveDomain) {
    	//超过有效期，则报错
    	if ("1".equals(copCoupon.getCouponVaildType())) {
        	Date date = getSysDate();
        	if(date.getTime()>=copCoupon.getCouponVaildEdate().getTime()) {
        		return "卡券已过期";
        	}
        }
    	
    	//获取领取券数量限制
    	Integer ulimit = copCoupon.getCouponUlimit();
    	// A null or non-positive ulimit means no limit. couponUlimitType picks the dateTime passed
    	// to countReceive: ALL passes null, DAY passes 0 and MONTH passes 30; any other type
    	// leaves num at 0, so the limit never triggers. Example: ulimit 3 with 3 earlier receipts
    	// gives 3 >= 3 and is rejected.
    	if(ulimit!=null && ulimit.intValue()>0) {
    		int num = 0;
    		if(CouponConstants.COUPON_RECEIVE_TYPE_ALL.equals(copCoupon.getCouponUlimitType())) {
    			num = countReceive(copCoupon.getTenantCode(),copCoupon.getCouponCode(),copCouponReceiveDomain.getMemberCode(),null);
            }else if(CouponConstants.COUPON_RECEIVE_TYPE_DAY.equals(copCoupon.getCouponUlimitType())) {
            	num = countReceive(copCoupon.getTenantCode(),copCoupon.getCouponCode(),copCouponReceiveDomain.getMemberCode(),0);
            }else if(CouponConstants.COUPON_RECEIVE_TYPE_MONTH.equals(copCoupon.getCouponUlimitType())) {
            	num = countReceive(copCoupon.getTenantCode(),copCoupon.getCouponCode(),copCouponReceiveDomain.getMemberCode(),30);
            }
    		
    		if(num>=ulimit){
    			return "已超出卡券领取上限";
    		}
    	}
    	
    	return "";
    }
	
	/**
	 * Builds the hold request from batch, member and tenant only; it is called after
	 * saveCouponReceive has set couponCode to the batch's code.
	 */
	private CopCouponHoldDomain makeCouponHold(CopCouponReceiveDomain copCouponReceiveDomain) {
		if(copCouponReceiveDomain==null) {
			return null;
		}
		CopCouponHoldDomain copCouponHoldDomain = new CopCouponHoldDomain();
		
		copCouponHoldDomain.setCouponCode(copCouponReceiveDomain.getCouponCode());
		copCouponHoldDomain.setMemberCode(copCouponReceiveDomain.getMemberCode());
		copCouponHoldDomain.setTenantCode(copCouponReceiveDomain.getTenantCode());
		
		return copCouponHoldDomain;
	}
	
	
	/**
	 * Thin public wrapper; see updateStateCouponReceiveModel for the null and zero-row rules.
	 */
	@Override
	public void updateCouponReceiveState(Integer couponReceiveId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateCouponReceiveModel(couponReceiveId, dataState, oldDataState);
		
	}

	/**
	 * Runs the same checks as saving, so a batch code and a member code are required even for an
	 * update. The row is loaded by couponReceiveId, overlaid with the domain and written
	 * selectively; if the copy fails, the null model makes both following steps no-ops and nothing
	 * is written.
	 */
	@Override
	public void updateCouponReceive(CopCouponReceiveDomain copCouponReceiveDomain) throws ApiException {
		String err = checkCouponReceive(copCouponReceiveDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateCouponReceive.checkCouponReceive", err);
		}
		CopCouponReceive oldCopCouponReceive = this.getCouponReceiveModelById(copCouponReceiveDomain.getCouponReceiveId());
		if (null == oldCopCouponReceive) {
		    throw new ApiException(SYS_CODE + ".updateCouponReceive.null", "数据为空");
		}
		CopCouponReceive copCouponReceive = makeCouponReceive(copCouponReceiveDomain, oldCopCouponReceive);
		this.setCouponReceiveUpdataDefault(copCouponReceive);
		this.updateCouponReceiveModel(copCouponReceive);
		
	}

	@Override
	public CopCouponReceive getCouponReceive(Integer couponReceiveId) {
		return this.getCouponReceiveModelById(couponReceiveId);
	}

	@Override
	public void deleteCouponReceive(Integer couponReceiveId) throws ApiException {
        this.deleteCouponReceiveModel(couponReceiveId);
    }

	/**
	 * Builds the page from two queries over the same map, the row list and the total count. A
	 * failed list query leaves the list null, and a failed count leaves the record count at 0.
	 */
	@Override
	public QueryResult<CopCouponReceive> queryCouponReceivePage(Map<String, Object> map) {
		List<CopCouponReceive> list = this.queryCouponReceiveModelPage(map);
        QueryResult<CopCouponReceive> result = new QueryResult<CopCouponReceive>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCouponReceive(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public CopCouponReceive getCouponReceiveByCode(Map<String, Object> map) {
		return this.getCouponReceiveModelByCode(map);
    }
	
	@Override
	public void delCouponReceiveByCode(Map<String, Object> map) throws ApiException {
        this.delCouponReceiveModelByCode(map);
    }

	/**
	 * Counts a member's earlier receipts of a batch through sumCouponReceive, with tenantCode,
	 * couponCode, memberCode and dateTime as query keys. Unlike the other reads, a failure here is
	 * thrown as ApiException, so the limit check never goes ahead on an unknown count.
	 */
	public int countReceive(String tenantCode,String couponCode, String memberCode,Integer dateTime) {
    	try {
	        Map<String, Object> paramMap = this.getQueryParamMap("tenantCode,couponCode,memberCode,dateTime", new Object[] { tenantCode,couponCode,memberCode,dateTime });
	    	int num = this.copCouponReceiveMapper.sumCouponReceive(paramMap);
	    	return num;
	    } catch (Exception e) {
	    	throw new ApiException(SYS_CODE + ".saveCouponReceive.validReceive", "获取领取总数失败");
	    }
    }

	/**
	 * Same shape as queryCouponReceivePage, but over the detailed query and its count.
	 */
	@Override
	public QueryResult<CopCouponReceive> queryCouponReceiveDetailed(Map<String, Object> map) {
		List<CopCouponReceive> list = this.queryCouponReceiveDetailedModel(map);
        QueryResult<CopCouponReceive> result = new QueryResult<CopCouponReceive>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCouponReceiveDetailed(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}
	
	/**
	 * Public, and returns null rather than an empty list when the query fails.
	 */
	public List<CopCouponReceive> queryCouponReceiveDetailedModel(Map<String, Object> parammap) {
        try {
            return this.copCouponReceiveMapper.queryDetailed(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCouponInfo", e);
            return null;
        }
	}
	private int countCouponReceiveDetailed(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.copCouponReceiveMapper.detailedCount(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCouponHold", e);
        }
        return count;
    }
	
	
	/**
	 * A null or empty list is rejected up front. Entries are saved one by one through
	 * saveCouponReceive in list order, and the first one that throws stops the loop with its
	 * ApiException.
	 */
	@Override
	public void saveCouponReceiveList(List<CopCouponReceiveDomain> couponReceiveList) {
		if(ListUtil.isEmpty(couponReceiveList)) {
			throw new ApiException(SYS_CODE + ".saveCouponReceiveList", "参数为空");
		}
		for(CopCouponReceiveDomain copCouponReceiveDomain : couponReceiveList) {
			saveCouponReceive(copCouponReceiveDomain);
		}
	}
}
