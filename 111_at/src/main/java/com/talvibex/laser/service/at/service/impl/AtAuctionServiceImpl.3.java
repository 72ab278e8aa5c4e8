package com.talvibex.laser.service.at.service.impl;
import com.talvibex.laser.service.at.dao.AtAuctionGoodsMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMemMapper;
import com.talvibex.laser.service.at.domain.AtAuctionDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemReDomain;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionMem;
import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {
    private AtAuctionGoodsMapper atAuctionGoodsMapper;
    private AtAuctionMemMapper atAuctionMemMapper;
    private AtChannelsendService atChannelsendService;

    private void updateatAuctionGoodsModel(AtAuctionGoods atAuctionGoods) throws ApiException {
    	if (null == atAuctionGoods) {
    		return;
    	}
    	int i = 0;
    	try {
			i=atAuctionGoodsMapper.updateByPrimaryKey(atAuctionGoods);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoodsModel.ex",e);
		}
    	// A primary-key update must change exactly one row. Zero rows (no such id) or more than
    	// one both count as failure.
    	if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionGoodsModel.num");
    	}
    }

    /**
     * Compare-and-set style state change. oldDataState is passed even when null, and expmap
     * entries are merged last, so they can override auctionGoodsId, dataState or oldDataState. A
     * null id or null dataState makes this a silent no-op rather than an error.
     */
    private void updateStateatAuctionGoodsModel(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (null == auctionGoodsId || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("auctionGoodsId", auctionGoodsId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionGoodsMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.ex",e);
		}
    	// State updates accept any positive count. Zero means no row had the id, or, if
    	// oldDataState narrows the match, no row was in the expected old state.
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.null");
    	}
    }

    /**
     * Same as the id-based variant but keyed by tenantCode plus auctionGoodsCode. A blank code or
     * null dataState returns without touching anything, and tenantCode may be null.
     */
    private void updateStateatAuctionGoodsModelByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (StringUtils.isBlank(auctionGoodsCode) || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("auctionGoodsCode", auctionGoodsCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionGoodsMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.ex",e);
		}
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.null");
    	}
    }

    /**
     * Copies the domain's properties onto the given entity, or onto a new one when none is passed.
     * A copy failure is logged and yields null instead of throwing, so callers must handle a null
     * result.
     */
    private AtAuctionGoods makeatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain, AtAuctionGoods atAuctionGoods) {
    	if (null == atAuctionGoodsDomain) {
    		return null;
    	}
    	if (null == atAuctionGoods) {
    		atAuctionGoods = new AtAuctionGoods();
        }
        try {
			BeanUtils.copyAllPropertys(atAuctionGoods, atAuctionGoodsDomain);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeatAuctionGoods", e);
			return null;
		}
        return atAuctionGoods;
    }

    private AtAuctionGoodsReDomain makeAtAuctionGoodsReDomain(AtAuctionGoods atAuctionGoods) {
    	if (null == atAuctionGoods) {
    		return null;
    	}
    	AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
        try {
			BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atAuctionGoods);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
			return null;
		}

        return atAuctionGoodsReDomain;
    }
    /**
     * A null input gives null, and an empty input gives an empty list. If any element fails to
     * copy, the whole result is null, not a partial list.
     */
    private List<AtAuctionGoodsReDomain> makeAtAuctionGoodsReDomainList(List<AtAuctionGoods> atAuctionGoods) {
    	if (null == atAuctionGoods) {
    		return null;
    	}
    	List<AtAuctionGoodsReDomain> atAuctionGoodsReDomains= new ArrayList<AtAuctionGoodsReDomain>();
    	try {

			for (AtAuctionGoods atAuctionGood : atAuctionGoods) {
				AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
				BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atAuctionGood);
				atAuctionGoodsReDomains.add(atAuctionGoodsReDomain);
			}
			return atAuctionGoodsReDomains;

		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
			return null;
		}

    }
    private List<AtAuctionGoods> queryatAuctionGoodsModelPage(Map<String, Object> parammap) {
		try {
			return atAuctionGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.queryatAuctionGoodsModel", e);
            return null;
        }
	}

    /**
     * Mapper errors are logged and reported as a count of 0, which callers cannot tell apart from
     * an empty result.
     */
    private int countatAuctionGoods(Map<String, Object> map) {
    	int i = 0;
    	try {
    		i = atAuctionGoodsMapper.count(map);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.countatAuctionGoods", e);
		}
    	return i;
    }

    /**
     * Validation runs before mapping. If mapping fails, the null entity still goes to
     * setatAuctionGoodsDefault and is returned as null.
     */
    private AtAuctionGoods createAtAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
		String msg = checkatAuctionGoods(atAuctionGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionGoods.checkatAuctionGoods",msg);
		}
		AtAuctionGoods atAuctionGoods = makeatAuctionGoods(atAuctionGoodsDomain, null);
		setatAuctionGoodsDefault(atAuctionGoods);
		return atAuctionGoods;
	}

    /**
     * Messages accumulate as "field;" fragments, so a blank result means the domain passed. Only
     * the tenant code is checked.
     */
    private String checkatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
		if (null == atAuctionMemDomain) {
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(atAuctionMemDomain.getTenantCode())) {
			msg+="TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills in only missing values, except gmtModified, which is always overwritten. gmtCreate and
	 * gmtModified share one timestamp on a new row. The code is generated per tenant when blank.
	 */
	private void setatAuctionMemDefault(AtAuctionMem atAuctionMem) {
		if (null == atAuctionMem) {
			return;
		}
		if (null == atAuctionMem.getDataState()) {
			atAuctionMem.setDataState(0);
		}
		Date date=getSysDate();
		if (null == atAuctionMem.getGmtCreate()) {
			atAuctionMem.setGmtCreate(date);
		}
		atAuctionMem.setGmtModified(date);
		if(StringUtils.isBlank(atAuctionMem.getAuctionMemCode())){
			atAuctionMem.setAuctionMemCode(getNo(null, "AtAuctionMem", "atAuctionMem", atAuctionMem.getTenantCode()));
		}
	}

	/**
	 * Returns 0 when the mapper throws, so 0 may mean either an empty table or a failed query.
	 */
	private int getatAuctionMemMaxCode() {
		int SYS_CODE = 0;
		try {
			return atAuctionMemMapper.getMaxCode();
		} catch (Exception e) {
            logger.error(SYS_CODE+".getatAuctionMemMaxCode", e);
            return SYS_CODE;
        }
	}

	private void setatAuctionMemUpdataDefault(AtAuctionMem atAuctionMem) {
		if (null == atAuctionMem) {
			return;
		}
		atAuctionMem.setGmtModified(getSysDate());
	}

	private void saveatAuctionMemModel(AtAuctionMem atAuctionMem) throws ApiException {
		if (null == atAuctionMem) {
			return;
		}
		try {
			atAuctionMemMapper.insert(atAuctionMem);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionMemModel.ex",e);
		}
	}
	/**
	 * A null or empty list returns without calling the mapper, so no empty batch insert is issued.
	 */
	private void saveatAuctionMemBatchModel(List<AtAuctionMem> atAuctionMemList) throws ApiException {
		if (null == atAuctionMemList || atAuctionMemList.isEmpty()) {
			return;
		}
		try {
			atAuctionMemMapper.insertBatch(atAuctionMemList);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionMemBatchModel.ex",e);
		}
	}

	private AtAuctionMem getatAuctionMemModelById(Integer auctionMemId) {
        if (null == auctionMemId) {
            return null;
        }
        try {
			return atAuctionMemMapper.selectByPrimaryKey(auctionMemId);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.getatAuctionMemModelById", e);
            return null;
		}
    }

    /**
     * A null or empty key map returns null without querying, as does any mapper error.
     */
    private AtAuctionMem getatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return atAuctionMemMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.getatAuctionMemModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row. Matching none or several rows throws, and so does a
     * mapper error, unlike the lookup methods, which return null.
     */
    private void delatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
		try {
			i=atAuctionMemMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.delatAuctionMemModelByCode.ex",e);
		}
		if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.delatAuctionMemModelByCode.num");
    	}
    }


	private void deleteatAuctionMemModel(Integer auctionMemId) throws ApiException {
		if (null == auctionMemId) {
			return;
		}
		int i = 0;
		try {
			i=atAuctionMemMapper.deleteByPrimaryKey(auctionMemId);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.deleteatAuctionMemModel.ex",e);
		}
		if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.deleteatAuctionMemModel.num");
    	}
	}

	private void updateatAuctionMemModel(AtAuctionMem atAuctionMem) throws ApiException {
		if (null == atAuctionMem) {
			return;
		}
		int i = 0;
		try {
			i=atAuctionMemMapper.updateByPrimaryKey(atAuctionMem);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMemModel.ex",e);
		}
		if (1 != i) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateatAuctionMemModel.num");
    	}
	}
	
	/**
	 * Member-row counterpart of the goods state change, with the same null no-op and expmap
	 * override rules.
	 */
	private void updateStateatAuctionMemModel(Integer auctionMemId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (null == auctionMemId || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("auctionMemId", auctionMemId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionMemMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModel.ex",e);
		}
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModel.null");
    	}
    }

    /**
     * Member-row counterpart of the goods by-code state change. A blank code or null dataState
     * returns without an update.
     */
    private void updateStateatAuctionMemModelByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (StringUtils.isBlank(auctionMemCode) || null == dataState) {
    		return;
    	}

    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("auctionMemCode", auctionMemCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		map.putAll(expmap);
    	}

    	int i = 0;
    	try {
			i=atAuctionMemMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.ex",e);
		}
    	if (i <= 0) {
    		throw new ApiException("at.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.null");
    	}
    }

	private AtAuctionMem makeatAuctionMem(AtAuctionMemDomain atAuctionMemDomain, AtAuctionMem atAuctionMem) {
		if (null == atAuctionMemDomain) {
			return null;
		}
		if (null == atAuctionMem) {
			atAuctionMem = new AtAuctionMem();
		}
		try {
			BeanUtils.copyAllPropertys(atAuctionMem, atAuctionMemDomain);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeatAuctionMem", e);
			return null;
		}
		return atAuctionMem;
	}

	private AtAuctionMemReDomain makeAtAuctionMemReDomain(AtAuctionMem atAuctionMem) {
		if (null == atAuctionMem) {
			return null;
		}
		AtAuctionMemReDomain atAuctionMemReDomain = new AtAuctionMemReDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctionMemReDomain, atAuctionMem);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.makeAtAuctionMemReDomain", e);
			return null;
		}

		return atAuctionMemReDomain;
	}

	private List<AtAuctionMem> queryatAuctionMemModelPage(Map<String, Object> parammap) {
        try {
            return atAuctionMemMapper.query(parammap);
        } catch (Exception e) {
            logger.error("at.AtAuctionServiceImpl.queryatAuctionMemModel", e);
            return null;
        }
    }

	private int countatAuctionMem(Map<String, Object> map) {
    	int i = 0;
    	try {
    		i = atAuctionMemMapper.count(map);
		} catch (Exception e) {
			logger.error("at.AtAuctionServiceImpl.countatAuctionMem", e);
		}
    	return i;
    }

	/**
	 * A failed validation throws with the accumulated message. A failed copy propagates null
	 * through defaults to the caller.
	 */
	private AtAuctionMem createAtAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
		String msg = checkatAuctionMem(atAuctionMemDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("at.AtAuctionServiceImpl.saveatAuctionMem.checkatAuctionMem", msg);
		}
		AtAuctionMem atAuctionMem = makeatAuctionMem(atAuctionMemDomain, null);
		setatAuctionMemDefault(atAuctionMem);
		return atAuctionMem;
	}

	public void setAtChannelsendService(AtChannelsendService atChannelsendService) {
		this.atChannelsendService = atChannelsendService;
	}

	@Override
	public List<AtChannelsend> saveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		long start = System.currentTimeMillis();
		// Builds the row from the domain object (validation and defaults happen there). The
		// member-service lookup below reads its member and tenant codes, so this must come first.
		AtAuction atAuction = createAtAuction(atAuctionDomain);
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("memberCode", atAuction.getMemberCode());
		maps.put("tenantCode", atAuction.getTenantCode());
		// ask the member service whether this member's auctions are pre-audited
		String flag = (String) getInternalRouter().inInvoke("um.memau.queryAuditDateState", maps);
		// Timing is logged at error level with the elapsed milliseconds as an extra argument. The
		// same pattern repeats after each step, and `start` is reset between steps so every log
		// shows only that step's duration.
		logger.error("at.AtAuctionServiceImpl.saveatAuction.queryAuditDateState耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		// The flag is compared as the literal string "true". A null reply or any other value
		// leaves the audit state as createAtAuction set it. The flag goes on both the row and the
		// domain object, so later steps that read the domain see the same value.
		if ("true".equals(flag)) {
			atAuction.setAuctionAudit(1);
			atAuctionDomain.setAuctionAudit(1);
		}
		// The auction row has to be inserted before its dependent goods and member rows are
		// written from the same domain. Later steps also read values from the row, such as its
		// data state.
		saveatAuctionModel(atAuction);
		logger.error("at.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		saveAuctionAll(atAuctionDomain, atAuction);
		// This reuses the saveatAuctionModel label even though it measures saveAuctionAll.
		logger.error("at.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		// mark the parent auction as changed
		if (StringUtils.isNotBlank(atAuctionDomain.getAuctionPcode())) {
			// Moves the parent auction from state 0 to state 1 by code. If the parent is not in
			// state 0, the update may touch no rows and then fail, which aborts the save after the
			// child rows have already been written.
			updateatAuctionStateByCode(atAuctionDomain.getTenantCode(), atAuctionDomain.getAuctionPcode(), 1, 0, null);
		}
		logger.error("at.AtAuctionServiceImpl.saveatAuction.updateatAuctionStateByCode耗时：",
				Long.valueOf(System.currentTimeMillis() - start));
		start = System.currentTimeMillis();
		// Channel send records are built last with action "add" and the saved auction's data
		// state. Anything that ran earlier is already persisted if this throws.
		List<AtChannelsend> add = saveSend(atAuctionDomain, "add", atAuction.getDataState());
		logger.error("at.AtAuctionServiceImpl.saveAuction.json.saveSend耗时:",
				Long.valueOf(System.currentTimeMillis() - start));
		return add;
	}

}
