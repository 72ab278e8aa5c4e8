/*
 * Records auction wins. Saving runs in a fixed order: check that the domain has a tenant code,
 * copy it onto a new model, fill defaults, then save. The defaults are state 0, create and modify
 * times from the database clock, and a generated code if none is given. The save looks for an
 * existing win with the same auction code and member code. If one exists, the new amount is added
 * to it and its current amount is set to zero; otherwise a new row is inserted. The caller gets
 * back the code of the row that holds the amount. Mapper errors during the save or a state change
 * become ApiException.
 */
package com.talvibex.laser.service.auction.cleaning.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionWinMapper;
import com.talvibex.laser.service.at.domain.AtAuctionWinDomain;
import com.talvibex.laser.service.at.domain.AtAuctionWinReDomain;
import com.talvibex.laser.service.at.model.AtAuctionWin;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionWinService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中标
 */
public class CtAuctionWinServiceImpl extends BaseServiceImpl implements CtAuctionWinService {
	
	/**
	 * Prefix for the log and exception keys of this class.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionWinServiceImpl";

	private AtAuctionWinMapper atAuctionWinMapper;

	public void setAtAuctionWinMapper(
			AtAuctionWinMapper atAuctionWinMapper) {
		this.atAuctionWinMapper = atAuctionWinMapper;
	}

 	/**
 	 * Takes the time from the database so stored timestamps follow the database clock; returns
 	 * null when the call fails.
 	 */
 	private Date getSysDate(){
   		try {
			return atAuctionWinMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
   	}
 	    
    /**
     * Collects error messages into one string, empty when valid. A null domain returns only the
     * "parameter is empty" text, and each failed field check appends a message ending in a
     * semicolon.
     */
    private String checkatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) {
    	String info = "";
    	if (null == atAuctionWinDomain) {
    		info += "参数为空";
    		return info;
    	}
    	if (StringUtils.isBlank(atAuctionWinDomain.getTenantCode())) {
    		info += "TenantCode为空;";
    	}
    	return info;
    }
 
    /**
     * Fills only missing values, except the modified time, which is set on every call.
     */
    private void setatAuctionWinDefault(AtAuctionWin atAuctionWin){
    	if (null == atAuctionWin) {
    		return;
    	}
       	if (null == atAuctionWin.getDataState()) {
       		atAuctionWin.setDataState(new Integer(0));
    	}
       	// One date is used for both timestamps, so a new row gets equal create and modify times;
       	// if the lookup failed, both stay null.
       	Date date = getSysDate();
       	if (null == atAuctionWin.getGmtCreate()) {
    		atAuctionWin.setGmtCreate(date);
    	}
       	atAuctionWin.setGmtModified(date);
    	// A code is generated only when none was given, scoped by the record's tenant code.
    	if (StringUtils.isBlank(atAuctionWin.getAuctionWinCode())) {
    		atAuctionWin.setAuctionWinCode(getNo(null, "AtAuctionWin", "atAuctionWin", atAuctionWin.getTenantCode()));
    	}
    }
    
	private int getatAuctionWinMaxCode(){
		int code = 0;
		try {
			code = atAuctionWinMapper.getMaxCode();
		} catch (Exception e) {
        	this.logger.error(SYS_CODE+".getatAuctionWinMaxCode", e);
		}
    	return code;
    }
  	/**
  	 * Merge-or-insert keyed on auction code and member code; a null model is skipped without
  	 * error.
  	 */
  	private void saveatAuctionWinModel(AtAuctionWin atAuctionWin) throws ApiException {
    	if (null == atAuctionWin) {
    		return;
    	}
       	try {
       		HashMap<String,Object> paramMap = new HashMap<>();
       		paramMap.put("auctionCode",atAuctionWin.getAuctionCode());
       		paramMap.put("memberBcode",atAuctionWin.getMemberBcode());
       		List<AtAuctionWin> auctionWins = atAuctionWinMapper.query(paramMap);
       		logger.error("============saveatAuctionWinModel==========","auctionWins size="+auctionWins.size());
       		if(null != auctionWins && auctionWins.size() > 0){
       			// Only the first matching row takes the merge; any further matches are left
       			// unchanged.
       			AtAuctionWin atAuctionWinInfo = auctionWins.get(0);
				logger.error("============atAuctionWinInfo==========","atAuctionWinInfo="+JsonUtil.buildNormalBinder().toJson(atAuctionWinInfo));
       			// The amounts are summed and then rounded away from zero to 2 decimals: 100.00
       			// plus 25.505 gives 125.51.
       			BigDecimal amount = atAuctionWinInfo.getAuctionWinAmount().add(atAuctionWin.getAuctionWinAmount()).setScale(2, BigDecimal.ROUND_UP);
       			// The merged row's current amount is reset to zero.
       			atAuctionWinInfo.setAuctionWinNow(new BigDecimal("0"));
				atAuctionWinInfo.setAuctionWinAmount(amount);
				// The selective update writes only the fields set on the loaded row.
				atAuctionWinMapper.updateByPrimaryKeySelective(atAuctionWinInfo);
				// The existing code is copied back so the caller returns the code of the merged
				// row, not a newly generated one.
				atAuctionWin.setAuctionWinCode(atAuctionWinInfo.getAuctionWinCode());
			}else{
				atAuctionWinMapper.insert(atAuctionWin);
			}
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveatAuctionWinModel.ex", e);
		}
   	}
  	/**
  	 * Id-based state change; unlike the other helpers, an update that touches no row also throws.
  	 */
  	private void updateStateatAuctionWinModel(Integer auctionWinId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
    	if (null == auctionWinId || null == dataState) {
       		return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
    	map.put("auctionWinId", auctionWinId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
		// Extras merged last override the fixed keys, including dataState.
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int i = 0;
    	try {
			i = atAuctionWinMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateatAuctionWinModel.ex", e);
		}
        // A count of 0 means no row was changed, and that is reported as an ApiException with the
        // ".null" key.
        if (i<=0) {
        	throw new ApiException(SYS_CODE+".updateStateatAuctionWinModel.null");
     	}
    }
 
    /**
     * Copies onto the given model or onto a new one; a null domain or a failed copy returns null.
     */
    private AtAuctionWin makeatAuctionWin(AtAuctionWinDomain atAuctionWinDomain, AtAuctionWin atAuctionWin) {
    	if (null == atAuctionWinDomain) {
    		return null;
    	}
    	if (null == atAuctionWin) {
    		atAuctionWin = new AtAuctionWin();
    	}
        try {
			BeanUtils.copyAllPropertys(atAuctionWin, atAuctionWinDomain);
			return atAuctionWin;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeatAuctionWin", e);
            return null;
        } 
    }
    
    /**
     * Builds a return domain by copying every property; null in or a copy failure gives null out.
     */
    private AtAuctionWinReDomain makeAtAuctionWinReDomain(AtAuctionWin atAuctionWin) {
    	if (null == atAuctionWin) {
    		return null;
    	}
    	AtAuctionWinReDomain atAuctionWinReDomain = new AtAuctionWinReDomain();
        try {
			BeanUtils.copyAllPropertys(atAuctionWinReDomain, atAuctionWin);
			return atAuctionWinReDomain;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeAtAuctionWinReDomain", e);
            return null;
        }
    }   
        
    /**
     * Validation runs first and throws ApiException carrying the checker's message, so no copy or
     * default is applied to an invalid domain.
     */
    private AtAuctionWin createAtAuctionWin(AtAuctionWinDomain atAuctionWinDomain){
		String errorMsg = checkatAuctionWin(atAuctionWinDomain);
    	if(StringUtils.isNotBlank(errorMsg)){
    		throw new ApiException(SYS_CODE+".saveatAuctionWin.checkatAuctionWin", errorMsg);
    	}
        AtAuctionWin atAuctionWin = makeatAuctionWin(atAuctionWinDomain,null);
       	setatAuctionWinDefault(atAuctionWin);
       	return atAuctionWin;
    }
    
    @Override
    public String saveatAuctionWin(AtAuctionWinDomain atAuctionWinDomain) throws ApiException{
		AtAuctionWin atAuctionWin = createAtAuctionWin(atAuctionWinDomain);
        saveatAuctionWinModel(atAuctionWin);
        // Returns the stored code; if the row was merged, this is the existing row's code.
        return atAuctionWin.getAuctionWinCode();
    }
    
    
}
