/*
 * Label service that checks input, fills defaults and reads or writes label rows through an
 * injected mapper, turning mapper failures into ApiException codes built from SYS_CODE. Public
 * methods hand off to private helpers that each wrap one mapper call. Those helpers fill gaps from
 * the database clock and the inherited number generator. A static list of label domains, paired
 * with a version counter, serves queryLabelList. Writes bump the counter, and loads store their
 * result only if no write happened while they ran. setPgLabelMapper must run before any other
 * call.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.PgConstants;
import com.talvibex.laser.service.pg.dao.PgLabelMapper;
import com.talvibex.laser.service.pg.domain.PgLabelDomain;
import com.talvibex.laser.service.pg.domain.PgLabelReDomain;
import com.talvibex.laser.service.pg.model.PgLabel;
import com.talvibex.laser.service.pg.service.PgLabelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * logger and getNo are not declared in this class and come from its supertypes.
 */
public class PgLabelServiceImpl extends BaseServiceImpl   implements  PgLabelService {
    /**
     * Prefix for every error code and log key here; each failure adds the method name and a suffix
     * such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "pg.PICK.PgLabelServiceImpl";
    
    /**
     * Set only through the setter below and shared by every method; it must be set before any
     * query or write.
     */
    private  PgLabelMapper  pgLabelMapper;

    public void setPgLabelMapper(PgLabelMapper pgLabelMapper) {
		this.pgLabelMapper = pgLabelMapper;
    }
	

	/**
	 * This static list is shared by every instance and every filter. Each write in this class that
	 * succeeds clears it through clearLabelCache so the next queryLabelList reloads it.
	 */
	private static volatile List<PgLabelDomain> pgLabelDomainListCache=null;//数据缓存

	/**
	 * Guarded by the class monitor through the three synchronized methods below, and raised by one
	 * on each clear.
	 */
	private static long pgLabelCacheVersion = 0;

	/**
	 * Both steps are needed: nulling forces the next reader to reload, and bumping the version
	 * stops a load that began before this write from putting its older list back.
	 */
	private static synchronized void clearLabelCache() {
		pgLabelCacheVersion++;
		pgLabelDomainListCache = null;
	}

	private static synchronized long labelCacheVersion() {
		return pgLabelCacheVersion;
	}

	/**
	 * A load passes the version it read before querying. Example: a loader reads 5, a write clears
	 * and makes it 6, and the loader's store with 5 is skipped, so the cache stays null until the
	 * next load.
	 */
	private static synchronized void storeLabelCache(long version, List<PgLabelDomain> list) {
		if (version == pgLabelCacheVersion) {
			pgLabelDomainListCache = list;
		}
	}

	/**
	 * This raises an error when the query fails.
	 */
	private Date getSysDate() {
		try {
			return pgLabelMapper.selectSysDate();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
		}
	}

	/**
	 * Returns an empty string when the domain is valid, otherwise the joined messages; callers
	 * treat any non-blank result as a failure. A null domain gets a message, so callers never
	 * reach a null dereference after this check.
	 */
	private String checkLabel(PgLabelDomain pgLabelDomain) {
	    if (null == pgLabelDomain) {
	        return "参数为空";
	    }

	    String emsg = "";
	    // 编码
	    if (StringUtils.isBlank(pgLabelDomain.getTenantCode())) {
	        emsg += "TenantCode为空;";
		}

	    return emsg;
	}

	/**
	 * Fills only gaps: dataState and numberOfReviews default to 0, and values the caller set are
	 * kept. The one exception is gmtModified, which is always overwritten.
	 */
	private void setLabelDefault(PgLabel pgLabel) {
		if (null == pgLabel) {
	        return;
	    }
	    if (null == pgLabel.getDataState()) {
	        pgLabel.setDataState(0);
	    }
	    // The database clock is read once and used for both timestamps, so a new row has gmtCreate
	    // equal to gmtModified. If that read fails, an error is raised.
	    Date sysDate = getSysDate();
	    if (null == pgLabel.getGmtCreate()) {
	        pgLabel.setGmtCreate(sysDate);
	    }

		if (null == pgLabel.getNumberOfReviews()) {
			pgLabel.setNumberOfReviews(0);
		}
	    pgLabel.setGmtModified(sysDate);
		
	    // A caller-supplied code is kept. A blank one gets a number from getNo, keyed by
	    // "PgLabel", "pgLabel" and the label's tenant code.
	    if (StringUtils.isBlank(pgLabel.getLabelCode())) {
	        String labelCode = getNo(null, "PgLabel", "pgLabel",pgLabel.getTenantCode());
	        pgLabel.setLabelCode(labelCode);
	    }
	}

	/**
	 * A mapper failure is logged and reported as 0, so 0 can mean either no rows or an error.
	 */
	private int getLabelMaxCode() {
		int maxCode = 0;
		try {
			maxCode = pgLabelMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getLabelMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified changes; gmtCreate keeps the value copied from the stored row.
	 */
	private void setLabelUpdataDefault(PgLabel pgLabel) {
		if (null == pgLabel) {
	        return;
	    }
	    pgLabel.setGmtModified(getSysDate());
	}

	/**
	 * The cache is cleared only when insert returns normally, because an exception jumps past the
	 * clear.
	 */
	private void saveLabelModel(PgLabel pgLabel) throws ApiException {
		if (null == pgLabel) {
	        return;
	    }
		try {
			pgLabelMapper.insert(pgLabel);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveLabelModel.ex", e);
		}
	}


	@Override
	public void saveLabelBatchModel(List<PgLabel> pgLabelList) throws ApiException {
		// A null or empty list returns before any mapper call, and the cache is left as it is.
		if (null == pgLabelList || pgLabelList.isEmpty()) {
	        return;
	    }
	    try {
			pgLabelMapper.insertBatch(pgLabelList);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveLabelBatchModel.ex", e);
		}
	}

	@Override
	public void updateLabelBatchForPrice(List<PgLabel> pgLabelList) throws ApiException {
		if (null == pgLabelList || pgLabelList.isEmpty()) {
	        return;
	    }
	    try {
			pgLabelMapper.updateLabelBatchForPrice(pgLabelList);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateLabelBatchForPrice.ex", e);
		}
	}



	/**
	 * A mapper error is logged and turned into null, so callers cannot tell a failed read from a
	 * missing row.
	 */
	private PgLabel getLabelModelById(Integer labelId) {
		if (null == labelId) {
	        return null;
	    }
		try {
			return pgLabelMapper.selectByPrimaryKey(labelId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getLabelModelById", e);
		}
		return null;
	}

	/**
	 * The map carries tenantCode and labelCode; errors are logged and null is returned, as with
	 * the id lookup.
	 */
	private PgLabel getLabelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
	        return null;
	    }
		try {
			return pgLabelMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getLabelModelByCode", e);
		}
		return null;
	}

	private void delLabelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
	        return;
	    }
	    int num = 0;
	    try {
			num = pgLabelMapper.delByCode(map);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delLabelModelByCode.ex", e);
		}
	    // Exactly one deleted row counts as success. A code matching nothing raises ".num", and by
	    // then the cache has already been cleared.
	    if (1 != num) {
	        throw new ApiException(SYS_CODE + ".delLabelModelByCode.num");
	    }
	}

	private void deleteLabelModel(Integer labelId) throws ApiException {
		if (null == labelId) {
	        return;
	    }
	    int num = 0;
	    try {
	    	num = pgLabelMapper.deleteByPrimaryKey(labelId);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteLabelModel.ex", e);
		}
	    if (1 != num) {
	        throw new ApiException(SYS_CODE + ".deleteLabelModel.num");
	    }
	}

	private void updateLabelModel(PgLabel pgLabel) throws ApiException {
		if (null == pgLabel) {
	        return;
	    }
	    int num = 0;
	    try {
	    	num = pgLabelMapper.updateByPrimaryKey(pgLabel);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateLabelModel.ex", e);
		}
	    if (1 != num) {
	        throw new ApiException(SYS_CODE + ".updateLabelModel.num");
	    }
	}

	/**
	 * Caller expmap entries go in after the fixed keys, so an expmap "dataState" entry overrides
	 * the argument. Any positive row count is accepted, unlike the exactly-one rule for updates by
	 * key.
	 */
	private void updateStateLabelModel(Integer labelId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == labelId || null == dataState) {
	        return;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
		map.put("labelId", labelId);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
	    }
	    int num = 0;
	    try {
	    	num=pgLabelMapper.updateStateByPrimaryKey(map);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateLabelModel.ex", e);
		}
	    
	    if (num <= 0) {
	        throw new ApiException(SYS_CODE + ".updateStateLabelModel.null");
	    }
	}

	/**
	 * tenantCode is not checked here; the public updateLabelStateByCode returns early when it is
	 * blank.
	 */
	private void updateStateLabelModelByCode(String tenantCode, String labelCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap)
			throws ApiException {
		if (StringUtils.isBlank(labelCode) || null == dataState) {
	        return;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("labelCode", labelCode);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
	    }
	    int num = 0;
	    try {
	    	num=pgLabelMapper.updateStateByCode(map);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateLabelModelByCode.ex", e);
		}
	    
	    if (num <= 0) {
	        throw new ApiException(SYS_CODE + ".updateStateLabelModelByCode.null");
	    }
	}

	/**
	 * Only non-null domain fields overwrite the target, so an update keeps stored values for any
	 * field the caller left null. If the copy fails, this raises an error.
	 */
	private PgLabel makeLabel(PgLabelDomain pgLabelDomain, PgLabel pgLabel) {
		if (null == pgLabelDomain) {
	        return null;
	    }
	    if (null == pgLabel) {
	        pgLabel = new PgLabel();
	    }
	    try {
			BeanUtils.copyAllPropertysNotNull(pgLabel, pgLabelDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".makeLabel.ex", e);
		}
	    return pgLabel;
	}

	/**
	 * Copies every property, then defaults a null numberOfReviews to 0. A copy failure is logged
	 * and yields null, so lists built from this method can hold null entries.
	 */
	private PgLabelReDomain makePgLabelReDomain(PgLabel pgLabel) {
		if (null == pgLabel) {
			return null;
		}

		PgLabelReDomain pgLabelReDomain = new PgLabelReDomain();

		try {
			BeanUtils.copyAllPropertys(pgLabelReDomain, pgLabel);

			//默认点评次数=0
			if (pgLabelReDomain.getNumberOfReviews() == null){
				pgLabelReDomain.setNumberOfReviews(0);
			}

		} catch (Exception e) {
			logger.error(SYS_CODE + ".makePgLabelReDomain", e);
			return null;
		}
		return pgLabelReDomain;
	}

	/**
	 * Returns null on a mapper error, after logging it. queryLabelPage passes that null on, while
	 * queryLabelList and queryLabelLoadCache raise an error.
	 */
	@Override
	public List<PgLabel> queryLabelModelPage(Map<String, Object> parammap) {
		try {
			return pgLabelMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryLabelModel", e);
		}
		return null;
	}

	@Override
	public void deleteLabels(List<Integer> labelIdList) {
		if (labelIdList==null || labelIdList.isEmpty()){
			return;
		}
		try {
			// Failures raise an error, and a successful delete clears the cache.
			pgLabelMapper.deleteLabelByIds(labelIdList);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteLabels.ex", e);
		}
	}

	/**
	 * Returns 0 on a mapper error, so a failed count looks like an empty result.
	 */
	private int countLabel(Map<String, Object> map) {
		int count = 0;
		try {
			count =pgLabelMapper. count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countLabel", e);
		}
		return count;
	}

	/**
	 * The order is validate, then copy, then fill defaults, so generated codes and timestamps
	 * never overwrite caller values. A failed check raises ".saveLabel.checkLabel" even when a
	 * batch method is the caller.
	 */
	private PgLabel createPgLabel(PgLabelDomain pgLabelDomain) {
	    String checkStr = this.checkLabel(pgLabelDomain);
	    if (StringUtils.isNotBlank(checkStr)) {
	        throw new ApiException(SYS_CODE + ".saveLabel.checkLabel", checkStr);
	    }
	    PgLabel pgLabel = makeLabel(pgLabelDomain, null);
	    setLabelDefault(pgLabel);
	    return pgLabel;
	}



	@Override
	public String saveLabel(PgLabelDomain pgLabelDomain) throws ApiException {
		   // Returns the stored code, which is the generated one when the caller left it blank.
		   PgLabel pgLabel = createPgLabel(pgLabelDomain);
		    saveLabelModel(pgLabel);
		    return pgLabel.getLabelCode();
	}


	@Override
	public String saveLabelBatch(List<PgLabelDomain> pgLabelDomainList) throws ApiException {
	    if (null == pgLabelDomainList || pgLabelDomainList.isEmpty()) {
	        return null;
	    }
	    List<PgLabel> pgLabelList = new ArrayList<PgLabel>();
	    PgLabel pgLabel=null;
	    String labelCode = "";
	    for (PgLabelDomain pgLabelDomain : pgLabelDomainList) {
	    	pgLabel = createPgLabel(pgLabelDomain);
	    	labelCode = pgLabel.getLabelCode();
	        pgLabelList.add(pgLabel);
	    }
	    saveLabelBatchModel(pgLabelList);
	    return labelCode;
	}


	@Override
	public void updateLabelState(Integer labelId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
			
		// A null dataState also ends in a silent return, inside the helper.
		if (null == labelId) {
	        return;
	    }
	    updateStateLabelModel(labelId, dataState, oldDataState,map);
	}

	@Override
	public void updateLabelStateByCode(String tenantCode, String labelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank tenant or label codes return without any write or error.
		if (StringUtils.isBlank(labelCode) || StringUtils.isBlank(tenantCode)) {
	        return;
	    }
		updateStateLabelModelByCode(tenantCode, labelCode, dataState, oldDataState,map);
	}


	@Override
	public void updateLabel(PgLabelDomain pgLabelDomain) throws ApiException {
		String checkStr = this.checkLabel(pgLabelDomain);
	    if (StringUtils.isNotBlank(checkStr)) {
	        throw new ApiException(SYS_CODE + ".updateLabel.checkLabel", checkStr);
	    }
	    // pgLabelDomain is non-null here, because checkLabel returns a message for null.
	    PgLabel oldPgLabel = getLabelModelById(pgLabelDomain.getLabelId());
	    if (null == oldPgLabel) {
	        throw new ApiException(SYS_CODE + ".updateLabel.null", "数据为空");
	    }    
	    // If the copy in makeLabel fails, it raises an error and nothing is written.
	    PgLabel pgLabel = makeLabel(pgLabelDomain, oldPgLabel);
	    setLabelUpdataDefault(pgLabel);
	    updateLabelModel(pgLabel);
	}

	@Override
	public PgLabel getLabel(Integer labelId) {
		if (null == labelId) {
	        return null;
	    }
	    return getLabelModelById(labelId);
	}

	@Override
	public void deleteLabel(Integer labelId) throws ApiException {
		if (null == labelId) {
	        return;
	    }
	    deleteLabelModel(labelId);
	}

	@Override
	public QueryResult<PgLabel> queryLabelPage(Map<String, Object> map) {
		// List and count are two separate mapper calls with the same map. Only the record count is
		// set on PageTools, and on a list failure the list is null while the count may still be
		// non-zero.
		List<PgLabel> pgLabelList =  queryLabelModelPage(map);
	    QueryResult<PgLabel> qr = new QueryResult<PgLabel>();
	    PageTools pt = new PageTools();
	    pt.setRecordCount(countLabel(map));
	    qr.setPageTools(pt);
	    qr.setList(pgLabelList);
	    return qr;
	}

	@Override
	public PgLabel getLabelByCode(String tenantCode, String labelCode) throws ApiException {
		// Blank input returns null, the same result as a missing row.
		if (StringUtils.isBlank(labelCode) || StringUtils.isBlank(tenantCode)) {
	        return null;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("labelCode", labelCode);
	    return getLabelModelByCode(map);
	}

	@Override
	public void deleteLabelByCode(String tenantCode, String labelCode) throws ApiException {
		if (StringUtils.isBlank(labelCode) || StringUtils.isBlank(tenantCode)) {
	        return;
	    }
	    Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("labelCode", labelCode);
	    delLabelModelByCode(map);
	}

	@Override
	public List<PgLabelDomain> queryLabelList(Map<String, Object> map) {
		// The cached list is rebuilt only when it is null or the map's "pg.goods.cache" value
		// equals GOODS_CACHE_0; otherwise the same shared list is returned for any filter in map.
		// A failed query raises an error.
		List<PgLabelDomain> cache = pgLabelDomainListCache;
		// The field is read once into a local, so a clear that runs after this check cannot make
		// the method return null. The version is read before the query so storeLabelCache can
		// reject a list that a write has since outdated.
		if (cache==null || PgConstants.GOODS_CACHE_0.equals(map.get("pg.goods.cache"))){
			long version = labelCacheVersion();
			List<PgLabel> pgLabelList = queryLabelModelPage(map);
			if (null == pgLabelList) {
				throw new ApiException(SYS_CODE + ".queryLabelList.null");
			}
			cache =pgLabelList.stream().map(p->makePgLabelReDomain(p)).collect(Collectors.toList());
			storeLabelCache(version, cache);
		}
		return cache;
	}

	@Override
	public void queryLabelLoadCache(Map<String, Object> map) {
		// Queries regardless of the cache state. The result is kept only if no write cleared the
		// cache while this query ran.
		long version = labelCacheVersion();
		List<PgLabel> pgLabelList = queryLabelModelPage(map);
		if (null == pgLabelList) {
			throw new ApiException(SYS_CODE + ".queryLabelLoadCache.null");
		}
		storeLabelCache(version, pgLabelList.stream().map(p->makePgLabelReDomain(p)).collect(Collectors.toList()));
	}  

	@Override
	public void updateLabelBySku(PgLabelDomain pgLabelDomain) throws ApiException {
		// The domain goes to the mapper directly, without checkLabel, makeLabel or defaults.
		updateLabelBySkuModel(pgLabelDomain);
	}

	@Override
	public String updateJdPriceBatch(List<PgLabelDomain> pgLabelDomainList) throws ApiException {
		// The whole input is serialized and logged before the empty check runs.
		logger.error(".updateJdPriceBatch.pgLabelDomainList", JsonUtil.buildNormalBinder().toJson(pgLabelDomainList));
		if (null == pgLabelDomainList || pgLabelDomainList.isEmpty()) {
			logger.error(".updateJdPriceBatch", "pgLabelDomainList is null");
			return null;
		}
		List<PgLabel> pgLabelList = new ArrayList<PgLabel>();
		PgLabel pgLabel=null;
		String skuCode = "";
		for (PgLabelDomain pgLabelDomain : pgLabelDomainList) {
			// createPgLabel runs on every item, so each one needs a tenant code and gets defaults,
			// which can include a generated label code, even if it is dropped below.
			pgLabel = createPgLabel(pgLabelDomain);
			skuCode = pgLabel.getSkuCode();
			if(StringUtils.isNotBlank(pgLabel.getSkuCode()) && pgLabel.getLabelJdprice() != null) {
				pgLabelList.add(pgLabel);
			}
		}
		// Rows with a blank sku code or a null JD price are dropped before the batch update. The
		// returned sku code still comes from the last input item, even if that item was dropped.
		// The cache is cleared after the update.
		pgLabelMapper.updateBatch(pgLabelList);
		// updateBatch is not wrapped, so its exception propagates as is and this clear is skipped.
		clearLabelCache();
		return skuCode;
	}

	@Override
	public String updateLabelBatch(List<PgLabelDomain> pgLabelDomainList) throws ApiException {
		if (null == pgLabelDomainList || pgLabelDomainList.isEmpty()) {
			logger.error(".updateLabelBySkuBatch", "pgLabelDomainList is null");
			return null;
		}
		List<PgLabel> pgLabelList = new ArrayList<PgLabel>();
		PgLabel pgLabel=null;
		String skuCode = "";
		for (PgLabelDomain pgLabelDomain : pgLabelDomainList) {
			pgLabel = createPgLabel(pgLabelDomain);
			skuCode = pgLabel.getSkuCode();
			// Filtering uses the input domain, not the built label. The returned sku code is still
			// taken from the last item, kept or not.
			if(checkLabelData(pgLabelDomain)) {
				pgLabelList.add(pgLabel);
			}
		}
		// As in updateJdPriceBatch, a mapper exception propagates unwrapped and skips the clear.
		pgLabelMapper.updateBatchBySkuList(pgLabelList);
		clearLabelCache();
		return skuCode;
	}
	
	/**
	 * True only when the sku code is non-blank and at least one of the eight label or remark
	 * fields has content. Example: sku "S1" with only goodsRemark set passes, while sku "S1" with
	 * all eight empty fails.
	 */
	private boolean checkLabelData(PgLabelDomain pgLabelDomain) {
		Boolean flag = true;
		if(null==pgLabelDomain ||StringUtils.isBlank(pgLabelDomain.getSkuCode())){
			flag = false;
		}
		if(StringUtils.isBlank(pgLabelDomain.getLabelSpaced()) && StringUtils.isBlank(pgLabelDomain.getLabelUserlabel()) 
				&& StringUtils.isBlank(pgLabelDomain.getLabelSeasonlabel()) && StringUtils.isBlank(pgLabelDomain.getLabelEb())
				&& EmptyUtil.isEmpty(pgLabelDomain.getLabelGflabel()) && EmptyUtil.isEmpty(pgLabelDomain.getLabelTtlabel())
				&& EmptyUtil.isEmpty(pgLabelDomain.getLabelAkbdlabel()) && EmptyUtil.isEmpty(pgLabelDomain.getGoodsRemark())) {
			flag = false;
		}
		return flag;
	}
	/**
	 * Exactly one updated row counts as success; zero or several raise ".num" after the cache has
	 * been cleared.
	 */
	private void updateLabelBySkuModel(PgLabelDomain pgLabel) throws ApiException {
		if (null == pgLabel) {
	        return;
	    }
	    int num = 0;
	    try {
			num = pgLabelMapper.updateLabelBySkuModel(pgLabel);
			clearLabelCache();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateLabelBySkuModel.ex", e);
		}
	    if (1 != num) {
	        throw new ApiException(SYS_CODE + ".updateLabelBySkuModel.num");
	    }
	}

}
