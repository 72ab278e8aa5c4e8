/*
 * Reads auction price records through the injected mapper and turns mapper failures into logged
 * errors instead of exceptions. Failed list queries come back as null and failed counts as 0. The
 * paged query calls the list query and the count query with the same parameter map and packs both
 * into one QueryResult, so that map must carry the filters and any paging keys the mapper reads.
 * The mapper must be set through the setter before any query runs.
 */
package com.talvibex.laser.service.auction.cleaning.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionPriceMapper;
import com.talvibex.laser.service.at.domain.AtAuctionPriceReDomain;
import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctionPriceService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.List;
import java.util.Map;

public class CtAuctionPriceServiceImpl extends BaseServiceImpl implements CtAuctionPriceService {

	/**
	 * Prefix for every log key in this class; each method appends its own name so an error can be
	 * traced to where it was logged.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".CtAuctionPriceServiceImpl";
	private AtAuctionPriceMapper atAuctionPriceMapper;

	public void setAtAuctionPriceMapper (AtAuctionPriceMapper atAuctionPriceMapper) {
		this.atAuctionPriceMapper = atAuctionPriceMapper;
	}

	/**
	 * Returns the mapper's largest code, or 0 when the query throws, so a failure looks the same
	 * as an empty table.
	 */
	private int getatAuctionPriceMaxCode(){
		int code = 0;
		try {
			code = atAuctionPriceMapper.getMaxCode();
		} catch (Exception e) {
        	this.logger.error(SYS_CODE+".getatAuctionPriceMaxCode", e);
		}
    	return code;
    }
    
    /**
     * Copies all properties of the model onto a new return domain; a null model gives null, and a
     * copy failure is logged and also gives null.
     */
    private AtAuctionPriceReDomain makeAtAuctionPriceReDomain(AtAuctionPrice atAuctionPrice) {
    	if (null == atAuctionPrice) {
    		return null;
    	}
    	AtAuctionPriceReDomain atAuctionPriceReDomain = new AtAuctionPriceReDomain();
        try {
			BeanUtils.copyAllPropertys(atAuctionPriceReDomain, atAuctionPrice);
			return atAuctionPriceReDomain;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeAtAuctionPriceReDomain", e);
            return null;
        }
    }
    
    /**
     * Returns null rather than an empty list when the mapper throws, so callers must check for
     * null.
     */
    private List<AtAuctionPrice> queryatAuctionPriceModelPage(Map<String, Object> parammap){
        try {
			List<AtAuctionPrice> AtAuctionPriceList = atAuctionPriceMapper.query(parammap);		
            return AtAuctionPriceList;
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".queryatAuctionPriceModel", e);
            return null;
        }
    }
    
    /**
     * Total rows matching the map, or 0 if the count query throws.
     */
    private int countatAuctionPrice(Map<String, Object> map) {
		int i = 0;
		try {
			i = atAuctionPriceMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countatAuctionPrice", e);
		}
		return i; 	
	}
 
    
	@Override
	public QueryResult<AtAuctionPrice> queryatAuctionPricePage(Map<String, Object> map) {
		// The list and the count are two separate mapper calls, so one can fail while the other
		// succeeds, and the list may be null.
		List<AtAuctionPrice> atAuctionPriceList =queryatAuctionPriceModelPage(map);
    	QueryResult<AtAuctionPrice> queryResult = new QueryResult<AtAuctionPrice>();
		PageTools pageTools = new PageTools();
		// The record count is the number of matching rows across all pages, not the size of the
		// returned list.
		pageTools.setRecordCount(countatAuctionPrice(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atAuctionPriceList);
		return queryResult;		
	}

	@Override
	public List<AtAuctionPrice> queryAtAuctionPricePageFromFreeAuction(Map<String, Object> params) {
		try {
			List<AtAuctionPrice> list = atAuctionPriceMapper.queryAtAuctionPricePageFromFreeAuction(params);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryAtAuctionPricePageFromFreeAuction",e);
		}
		return null;
	}

	@Override
	public List<AtAuctionPrice> queryAtAuctionPricePageLastFromFreeAuction(Map<String, Object> params) {
		try {
			List<AtAuctionPrice> list = atAuctionPriceMapper.queryAtAuctionPricePageLastFromFreeAuction(params);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryAtAuctionPricePageFromFreeAuction",e);
		}
		return null;
	}
}
