/*
 * Creates, reads, updates, changes the state of, deletes and pages CmsContlistGoods records
 * through the injected mapper, which the setter must supply before any other call. Public methods
 * check their arguments, build models from domain objects with BeanUtils, fill defaults and then
 * call private wrappers around single mapper calls. Write wrappers turn mapper exceptions and
 * unexpected row counts into ApiException, while read wrappers log the failure and return null or
 * 0. Timestamps come from the database clock through selectSysDate rather than the JVM clock.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsContlistGoodsMapper;
import com.talvibex.laser.service.portal.domain.CmsContlistGoodsDomain;
import com.talvibex.laser.service.portal.domain.CmsContlistGoodsReDomain;
import com.talvibex.laser.service.portal.model.CmsContlistGoods;
import com.talvibex.laser.service.portal.service.CmsContlistGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章商品关联表服务实现
 */
public class CmsContlistGoodsServiceImpl extends BaseServiceImpl implements CmsContlistGoodsService {
	/**
	 * Prefix for every log key and ApiException code here, so a failed delete by id reports
	 * "cms.CmsContlistGoodsServiceImpl.deleteContlistGoodsModel.num".
	 */
	private static final String SYS_CODE = "cms.CmsContlistGoodsServiceImpl";
	private CmsContlistGoodsMapper cmsContlistGoodsMapper;

	public void setCmsContlistGoodsMapper(CmsContlistGoodsMapper cmsContlistGoodsMapper) {
		this.cmsContlistGoodsMapper = cmsContlistGoodsMapper;
	}

	
	/**
	 * Reads the current time from the database; on any exception it logs and returns null, and
	 * that null is what the default setters then store.
	 */
	private Date getSysDate() {
		try {
			return this.cmsContlistGoodsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain passes, otherwise the collected messages; callers
	 * treat any non-blank result as failure.
	 */
	private String checkContlistGoods(CmsContlistGoodsDomain cmsContlistGoodsDomain) {
		String rs = "";
		if (null == cmsContlistGoodsDomain) {
			rs = "参数为空";
			return rs;
		}
		if(StringUtils.isBlank(cmsContlistGoodsDomain.getTenantCode())){
			rs = rs + "TenantCode为空;";
		}
        return rs;
	}

	/**
	 * Fills insert defaults: dataState 0 when unset, gmtCreate only when unset, and gmtModified
	 * always, all from one database time read. A blank goodsCode is replaced by a number from the
	 * inherited getNo for the record's tenant.
	 */
	private void setContlistGoodsDefault(CmsContlistGoods cmsContlistGoods) {
		if (null == cmsContlistGoods) {
			return;
		}
		if (null == cmsContlistGoods.getDataState()){
		    cmsContlistGoods.setDataState(0);
		}
		Date sysDate=getSysDate();
		if (null == cmsContlistGoods.getGmtCreate()){
		    cmsContlistGoods.setGmtCreate(sysDate);
		}
		cmsContlistGoods.setGmtModified(sysDate);

		if (StringUtils.isBlank(cmsContlistGoods.getGoodsCode())) {
			cmsContlistGoods.setGoodsCode(getNo(null, "CmsContlistGoods", "cmsContlistGoods", cmsContlistGoods.getTenantCode()));
		}
        
	}


 private int getContlistGoodsMaxCode() {
		int rsInt = 0;
		try {
			rsInt = this.cmsContlistGoodsMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContlistGoodsMaxCode", e);
		}
		return rsInt;
	}


	/**
	 * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the copied
	 * model holds.
	 */
	private void setContlistGoodsUpdataDefault(CmsContlistGoods cmsContlistGoods) {
		if (null == cmsContlistGoods) {
			return;
		}
		cmsContlistGoods.setGmtModified(getSysDate());
	}

	private void saveContlistGoodsModel(CmsContlistGoods cmsContlistGoods) throws ApiException {
		if (null == cmsContlistGoods) {
			return;
		}
		try {
			cmsContlistGoodsMapper.insert(cmsContlistGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContlistGoodsModel.ex", e);
		}
	}

	/**
	 * An empty or null list inserts nothing, so the mapper never receives an empty batch.
	 */
	private void saveContlistGoodsBatchModel(List<CmsContlistGoods> cmsContlistGoodsList) throws ApiException {
		if (null == cmsContlistGoodsList || cmsContlistGoodsList.isEmpty()) {
			return;
		}
		try {
            cmsContlistGoodsMapper.insertBatch(cmsContlistGoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveContlistGoodsBatchModel.ex", e);
		}
	}

	private CmsContlistGoods getContlistGoodsModelById(Integer contlistGoodsId) {
		if (null == contlistGoodsId) {
			return null;
		}
		try {
			return cmsContlistGoodsMapper.selectByPrimaryKey(contlistGoodsId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContlistGoodsModelById", e);
			return null;
		}
	}

	private CmsContlistGoods getContlistGoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return cmsContlistGoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getContlistGoodsModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be removed: zero matches or several matches both raise the ".num"
	 * ApiException after the delete has run.
	 */
	private void delContlistGoodsModelByCode(Map<String,Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count=0;
		try {
			count =cmsContlistGoodsMapper.delByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".delContlistGoodsModelByCode.ex", e);
		}
		if(1!=count){
            throw new ApiException(SYS_CODE+".delContlistGoodsModelByCode.num");
		}

	}
	/**
	 * Like the delete by code, a row count other than 1 raises ".num", so deleting an id that is
	 * already gone fails.
	 */
	private void deleteContlistGoodsModel(Integer contlistGoodsId) throws ApiException {
		if (null == contlistGoodsId) {
			return;
		}
		int flg = 0;
		try {
			flg = cmsContlistGoodsMapper.deleteByPrimaryKey(contlistGoodsId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteContlistGoodsModel.ex", e);
		}
		if (1 != flg) {
			throw new ApiException(SYS_CODE+".deleteContlistGoodsModel.num");
		}
	}

	/**
	 * The whole model is written back by primary key, and anything other than one affected row
	 * raises ".num".
	 */
	private void updateContlistGoodsModel(CmsContlistGoods cmsContlistGoods) throws ApiException {
		if (null == cmsContlistGoods) {
			return;
		}
		int flg = 0;
		try {
			flg = cmsContlistGoodsMapper.updateByPrimaryKey(cmsContlistGoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateContlistGoodsModel.ex", e);
		}
		if (1 != flg) {
			throw new ApiException(SYS_CODE+".updateContlistGoodsModel.num");
		}
	}

	/**
	 * Unlike the delete and update wrappers, any positive row count is accepted and only 0 or less
	 * raises ".null".
	 */
	private void updateStateContlistGoodsModel(Integer contlistGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == contlistGoodsId || null == dataState) {
			return;
		}
		// The id is sent under the key "goodsId"; oldDataState may be null and is passed as is for
		// the mapper to use.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("goodsId", contlistGoodsId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// expmap is merged last, so its entries override the fixed keys: an expmap holding
		// dataState=2 replaces the dataState argument.
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int flg = 0;
		try {
			flg = cmsContlistGoodsMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateContlistGoodsModel.ex", e);
		}
		if (0>=flg) {
			throw new ApiException(SYS_CODE+".updateStateContlistGoodsModel.null");
		}
	}

	private void updateStateContlistGoodsModelByCode(String tenantCode,String contlistGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		// A null dataState silently skips the update, so callers get no error when they omit it.
		if (StringUtils.isBlank(contlistGoodsCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("goodsCode", contlistGoodsCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
		int flg = 0;
		try {
			flg = cmsContlistGoodsMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateContlistGoodsModelByCode.ex", e);
		}
		if (0>=flg) {
			throw new ApiException(SYS_CODE+".updateStateContlistGoodsModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed. A failed copy
	 * raises an ApiException.
	 */
	private CmsContlistGoods makeContlistGoods(CmsContlistGoodsDomain cmsContlistGoodsDomain, CmsContlistGoods cmsContlistGoods) {
		if (null == cmsContlistGoodsDomain) {
			return null;
		}
		if (null == cmsContlistGoods) {
			cmsContlistGoods = new CmsContlistGoods();
		}
		try {
			BeanUtils.copyAllPropertys(cmsContlistGoods, cmsContlistGoodsDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".makeContlistGoods.ex", e);
		}
		return cmsContlistGoods;
	}

    /**
     * Unlike makeContlistGoods, a failed copy here is logged and yields null instead of raising.
     */
    private CmsContlistGoodsReDomain makeCmsContlistGoodsReDomain(CmsContlistGoods cmsContlistGoods) {
        if (null == cmsContlistGoods) {
            return null;
        }
        CmsContlistGoodsReDomain reDomain = new CmsContlistGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cmsContlistGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCmsContlistGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

	/**
	 * The same parameter map serves both the list query and the count, so both see the same
	 * filters; a failed query yields a null list.
	 */
	private List<CmsContlistGoods> queryContlistGoodsModelPage(Map<String, Object> parammap) {
		try {
			return cmsContlistGoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryContlistGoodsModel", e);
			return null;
		}
	}

	private int countContlistGoods(Map<String, Object> parammap) {
		int count = 0;
		try {
			count = cmsContlistGoodsMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countContlistGoods", e);
		}
		return count;
	}

	/**
	 * Shared by the single and batch saves so both apply the same check and defaults before any
	 * insert.
	 */
	private CmsContlistGoods createCmsContlistGoods(CmsContlistGoodsDomain cmsContlistGoodsDomain) {
		String errMsg = this.checkContlistGoods(cmsContlistGoodsDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".saveContlistGoods.checkContlistGoods", errMsg);
		}
		// If the copy fails an ApiException is raised, so nothing reaches the insert or the batch
		// list.
		CmsContlistGoods cmsContlistGoods = makeContlistGoods(cmsContlistGoodsDomain, null);
		this.setContlistGoodsDefault(cmsContlistGoods);
		return cmsContlistGoods;
	}

	/**
	 * Returns the stored goods code, which is the generated one when the domain had none.
	 */
	public String saveContlistGoods(CmsContlistGoodsDomain cmsContlistGoodsDomain) throws ApiException {
		CmsContlistGoods cmsContlistGoods = this.createCmsContlistGoods(cmsContlistGoodsDomain);
		this.saveContlistGoodsModel(cmsContlistGoods);
		return cmsContlistGoods.getGoodsCode();
	}

	/**
	 * Every domain is validated and defaulted before the single batch insert, so one invalid entry
	 * raises an ApiException and inserts nothing.
	 */
	public String saveContlistGoodsBatch(List<CmsContlistGoodsDomain> cmsContlistGoodsDomainList) throws ApiException {
		if (null == cmsContlistGoodsDomainList || cmsContlistGoodsDomainList.isEmpty()) {
			return null;
		}
		List<CmsContlistGoods> cmsContlistGoodsList = new ArrayList<CmsContlistGoods>();
		CmsContlistGoods cmsContlistGoods = null;
		String contlistGoodsCode="";
		for (CmsContlistGoodsDomain cmsContlistGoodsDomain : cmsContlistGoodsDomainList) {
			cmsContlistGoods = this.createCmsContlistGoods(cmsContlistGoodsDomain);
			contlistGoodsCode=cmsContlistGoods.getGoodsCode();
			cmsContlistGoodsList.add(cmsContlistGoods);
		}
		this.saveContlistGoodsBatchModel(cmsContlistGoodsList);
		// Only the code of the last element is returned: for three domains coded A, B and C the
		// result is "C".
		return contlistGoodsCode;
	}

	public void updateContlistGoodsState(Integer contlistGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == contlistGoodsId) {
			return;
		}
		this.updateStateContlistGoodsModel(contlistGoodsId, dataState, oldDataState, map);
	}

	/**
	 * Requires a non-blank tenantCode as well as a code, while the private wrapper checks only the
	 * code and dataState.
	 */
	public void updateContlistGoodsStateByCode(String tenantCode,String contlistGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(contlistGoodsCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateContlistGoodsModelByCode(tenantCode,contlistGoodsCode, dataState, oldDataState, map);
	}

	/**
	 * The stored row is loaded by goodsId and the domain is copied onto it, so the update writes
	 * back the merged record.
	 */
	public void updateContlistGoods(CmsContlistGoodsDomain cmsContlistGoodsDomain) throws ApiException {
		String errMsg = this.checkContlistGoods(cmsContlistGoodsDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".updateContlistGoods.checkContlistGoods", errMsg);
		}
		CmsContlistGoods oldCmsContlistGoods = this.getContlistGoodsModelById(cmsContlistGoodsDomain.getGoodsId());
		if (null == oldCmsContlistGoods) {
			// A missing goodsId reaches getContlistGoodsModelById as null and ends here with
			// "数据为空".
			throw new ApiException(SYS_CODE+".updateContlistGoods.null", "数据为空");
		}
		CmsContlistGoods cmsContlistGoods = this.makeContlistGoods(cmsContlistGoodsDomain, oldCmsContlistGoods);
		this.setContlistGoodsUpdataDefault(cmsContlistGoods);
		this.updateContlistGoodsModel(cmsContlistGoods);
	}

	public CmsContlistGoods getContlistGoods(Integer contlistGoodsId) {
		if (null == contlistGoodsId) {
			return null;
		}
		return this.getContlistGoodsModelById(contlistGoodsId);
	}

	public void deleteContlistGoods(Integer contlistGoodsId) throws ApiException {
		if (null == contlistGoodsId) {
			return;
		}
		this.deleteContlistGoodsModel(contlistGoodsId);
	}

	/**
	 * Only the record count is set on PageTools; the page window itself is left to whatever the
	 * map tells the mapper. If the count fails, the record count is 0 even when the list has rows.
	 */
	public QueryResult<CmsContlistGoods> queryContlistGoodsPage(Map<String, Object> map) {
		List<CmsContlistGoods> list = this.queryContlistGoodsModelPage(map);
		QueryResult<CmsContlistGoods> result = new QueryResult<CmsContlistGoods>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countContlistGoods(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * The lookup map uses the keys tenantCode and goodsCode, the same pair that the delete by code
	 * sends.
	 */
	public CmsContlistGoods getContlistGoodsByCode(String tenantCode, String contlistGoodsCode) throws ApiException {
		if (StringUtils.isBlank(contlistGoodsCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsCode", contlistGoodsCode);
		return this.getContlistGoodsModelByCode(map);
	}

	/**
	 * A blank tenant or code returns without effect, while a well-formed pair that matches no row
	 * raises through the exact-count check.
	 */
	public void deleteContlistGoodsByCode(String tenantCode, String contlistGoodsCode) throws ApiException {
		if (StringUtils.isBlank(contlistGoodsCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("goodsCode", contlistGoodsCode);
		this.delContlistGoodsModelByCode(paramMap);
	}

}
