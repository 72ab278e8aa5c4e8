/*
 * Stores and reads property-value records through an injected mapper, turning domain objects into
 * models before writing them. Saves copy the domain onto a fresh model, fill in defaults (state,
 * timestamps from the database clock, a generated code) and insert it, singly or as one batch.
 * Updates load the stored row by id, copy the domain over it, restamp the modified time and write
 * only the set fields. Reads and deletes go by id, by a code map or by goods. Write failures
 * become ApiException, while most lookups log the error and return null or 0. The mapper setter
 * must be called before any other method, since every method uses that field.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsPropertiesValueMapper;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.model.RsPropertiesValue;
import com.talvibex.laser.service.resources.service.RsPropertiesValueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class RsPropertiesValueServiceImpl extends BaseServiceImpl implements RsPropertiesValueService {
	
	/**
	 * Prefix for every log message and ApiException code raised here, so each error key reads as
	 * this prefix plus the method name and a suffix.
	 */
	public static final String SYS_CODE = "rs.RsPropertiesValueServiceImpl";

    /**
     * Set only through the setter below; until then every database call fails with a
     * NullPointerException inside the try blocks, which most lookups log and swallow.
     */
    private RsPropertiesValueMapper rsPropertiesValueMapper;

    public void setRsPropertiesValueMapper(RsPropertiesValueMapper rsPropertiesValueMapper) {
        this.rsPropertiesValueMapper = rsPropertiesValueMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock. On failure it logs and returns
     * null, so callers may stamp null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.rsPropertiesValueMapper.selectSysDate();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }
	/**
	 * Returns a non-blank message only for a null domain, and an empty string otherwise. Callers
	 * treat any non-blank result as a validation failure.
	 */
	private String checkPropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) {
		String rs = "";
		if (null == rsPropertiesValueDomain) {
			return "参数为空";
		}
		return rs;
	}

	/**
	 * Fills only the fields the caller left empty, except gmtModified, which is always
	 * overwritten. Example: a model with dataState 2 and no create time keeps 2, gets the database
	 * time as gmtCreate, and gets a new code if its code is blank.
	 */
	private void setPropertiesValueDefault(RsPropertiesValue rsPropertiesValue) {
		if (null == rsPropertiesValue) {
			return;
		}
        if (null == rsPropertiesValue.getDataState()) {
            rsPropertiesValue.setDataState(0);
        }
        if (null == rsPropertiesValue.getGmtCreate()) {
            rsPropertiesValue.setGmtCreate(this.getSysDate());
        }
        rsPropertiesValue.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(rsPropertiesValue.getPropertiesValueCode())) {
            // The generated code is scoped by the model's own tenantCode, so the tenant must
            // already be copied in from the domain before this runs.
            rsPropertiesValue.setPropertiesValueCode(getNo(null, "RsPropertiesValue", "propertiesValueCode", rsPropertiesValue.getTenantCode()));
        }
	}
    private int getPropertiesValueMaxCode() {
        int rsInt = 0;
        try {
            return this.rsPropertiesValueMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getPropertiesValueMaxCode", e);
        }
        return rsInt;
    }

	/**
	 * Touches only the modified time. Creation time, state and code keep whatever values the
	 * copied model holds.
	 */
	private void setPropertiesValueUpdataDefault(RsPropertiesValue rsPropertiesValue) {
		if (null == rsPropertiesValue) {
			return;
		}
        rsPropertiesValue.setGmtModified(this.getSysDate());

	}

	private void savePropertiesValueModel(RsPropertiesValue rsPropertiesValue) throws ApiException {
		if (null == rsPropertiesValue) {
			return;
		}
        try {
            this.rsPropertiesValueMapper.insert(rsPropertiesValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePropertiesValueModel.ex", e);
        }
	}
	/**
	 * An empty or null list is a silent no-op here. The public list save rejects that case before
	 * this method is reached.
	 */
	private void savePropertiesValueModelList(List<RsPropertiesValue> rsPropertiesValueList) throws ApiException {
		
		
		if (null == rsPropertiesValueList || rsPropertiesValueList.isEmpty()) {
			return;
		}
		
        try {
        	this.rsPropertiesValueMapper.insertBatch(rsPropertiesValueList);
        } catch (Exception e) {
        	e.printStackTrace();
              System.out.println(e.getMessage());
            throw new ApiException(SYS_CODE+".savePropertiesValueModelList.ex", e);
        }
	}

    /**
     * A null id or a mapper error both yield null, so callers cannot tell "not found" from "lookup
     * failed".
     */
    private RsPropertiesValue getPropertiesValueModelById(Integer propertiesValueId) {
        if (null == propertiesValueId) {
            return null;
        }
        try {
            return this.rsPropertiesValueMapper.selectByPrimaryKey(propertiesValueId);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getPropertiesValueModelById", e);
        }
        return null;
    }

    /**
     * The map carries the key columns the mapper's getByCode query expects. An empty map returns
     * null without querying.
     */
    public RsPropertiesValue getPropertiesValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsPropertiesValueMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getPropertiesValueModelByCode", e);
        }
        return null;
    }

    /**
     * The affected-row count is not checked, so deleting a code that matches nothing completes
     * without error, unlike the id-based delete below.
     */
    public void delPropertiesValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.rsPropertiesValueMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPropertiesValueModelByCode.ex", e);
        }
        return;
    }

    private void deletePropertiesValueModel(Integer propertiesValueId) throws ApiException {
        if (null == propertiesValueId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.rsPropertiesValueMapper.deleteByPrimaryKey(propertiesValueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePropertiesValueModel.ex", e);
        }
        // Requires exactly one deleted row. A missing id (0 rows) raises the ".num" error, and so
        // would a key that matched several rows.
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deletePropertiesValueModel.num");
        }
        return;
    }

	private void updatePropertiesValueModel(RsPropertiesValue rsPropertiesValue) throws ApiException {
		if (null == rsPropertiesValue) {
			return;
		}
        try {
            this.rsPropertiesValueMapper.updateByPrimaryKeySelective(rsPropertiesValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePropertiesValueModel.ex", e);
        }
	}

    /**
     * oldDataState may be null and is passed through as is. How the mapper uses it to guard the
     * transition is decided in its SQL, and this method only sees the row count.
     */
    private void updateStatePropertiesValueModel(Integer propertiesValueId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == propertiesValueId || null == dataState) {
            return;
        }
        Map<String, Object> up = new HashMap<String, Object>();
        up.put("propertiesValueId", propertiesValueId);
        up.put("dataState", dataState);
        up.put("oldDataState", oldDataState);
        int rows = 0;
        try {
        	rows = this.rsPropertiesValueMapper.updateStateByPrimaryKey(up);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePropertiesValueModel.ex", e);
		}
        // Zero rows means no row matched the id (and any old-state condition), which is reported
        // as the ".null" error rather than ignored.
        if(rows<=0){
        	throw new ApiException(SYS_CODE+".updateStatePropertiesValueModel.null");
        }
        return;
    }

    /**
     * With a null target a new model is created (the save path). With an existing model (the
     * update path) the domain's properties are copied onto the stored row, so the result is a
     * merged record.
     */
    private RsPropertiesValue makePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain,
            RsPropertiesValue rsPropertiesValue) {
        if(null == rsPropertiesValueDomain){
            return null;
        }
        if (null == rsPropertiesValue) {
            rsPropertiesValue = new RsPropertiesValue();
        }
        try {
            BeanUtils.copyAllPropertys(rsPropertiesValue, rsPropertiesValueDomain);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makePropertiesValue", e);
            throw new ApiException(SYS_CODE+".makePropertiesValue.ex", e);
        }
        return rsPropertiesValue;
    }

    /**
     * Unlike the count and the lookups, a failure here is rethrown, so callers such as the paged
     * query and the goods delete stop instead of working on an empty list.
     */
    private List<RsPropertiesValue> queryPropertiesValueModelPage(Map<String, Object> parammap) {
        try {
            return this.rsPropertiesValueMapper.query(parammap);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".queryPropertiesValueModel", e);
            throw new ApiException(SYS_CODE+".queryPropertiesValueModel.ex", e);
        }
    }
    /**
     * Returns 0 on error, so a failed count looks the same as an empty result.
     */
    private int countPropertiesValue(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.rsPropertiesValueMapper.count(parammap);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".countPropertiesValue", e);
        }
        return count;
    }
	@Override
	public void savePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) throws ApiException {
		String checkStr = this.checkPropertiesValue(rsPropertiesValueDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".savePropertiesValue.checkPropertiesValue", checkStr);
		}
		// If the copy fails, makePropertiesValue throws, so nothing is inserted.
		RsPropertiesValue rsPropertiesValue = this.makePropertiesValue(rsPropertiesValueDomain, null);
		// Defaults are applied after the copy, so values supplied in the domain win and only the
		// gaps are filled.
		this.setPropertiesValueDefault(rsPropertiesValue);
		this.savePropertiesValueModel(rsPropertiesValue);
	}
	@Override
	 public void savePropertiesValueList(List<RsPropertiesValueDomain> propertiesValueList) throws ApiException{
		List<RsPropertiesValue> lastItemBrand = new ArrayList<RsPropertiesValue>();
		// An empty input is an error here, although the batch helper itself would accept it
		// quietly.
		if(propertiesValueList==null||propertiesValueList.isEmpty()){
			throw new ApiException(SYS_CODE+".savePropertiesValueList", "对象为空");
		}
		// Every element is checked and converted before anything is written. A null element
		// therefore aborts the whole call with no rows inserted, rather than leaving a partial
		// batch.
		for (RsPropertiesValueDomain rsPropertiesValueDomain : propertiesValueList) {
			String checkStr = this.checkPropertiesValue(rsPropertiesValueDomain);
			if (StringUtils.isNotBlank(checkStr)) {
				throw new ApiException(SYS_CODE+".savePropertiesValue.checkPropertiesValue", checkStr);
			}
			RsPropertiesValue rsPropertiesValue = this.makePropertiesValue(rsPropertiesValueDomain, null);
			this.setPropertiesValueDefault(rsPropertiesValue);
			lastItemBrand.add(rsPropertiesValue);
		}
		// All rows go in one insertBatch call, and any failure there is wrapped as a single
		// ApiException for the whole list.
		this.savePropertiesValueModelList(lastItemBrand);
	 }
	@Override
	public void updatePropertiesValueState(Integer propertiesValueId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStatePropertiesValueModel(propertiesValueId, dataState, oldDataState);
	}

	@Override
	public void updatePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) throws ApiException {
		// The check must run before the id is read on the next step, because it is the only guard
		// against a null domain.
		String checkStr = this.checkPropertiesValue(rsPropertiesValueDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".updatePropertiesValue.checkPropertiesValue", checkStr);
		}
		// The id comes from the domain. A null id or an unknown id both lead to the ".null" error
		// below.
		RsPropertiesValue oldRsPropertiesValue = this.getPropertiesValueModelById(rsPropertiesValueDomain.getPropertiesValueId());
		if(null == oldRsPropertiesValue){
			throw new ApiException(SYS_CODE+".updatePropertiesValue.null", "数据为空");
		}
		// makePropertiesValue throws if the copy fails, so nothing is written.
		RsPropertiesValue rsPropertiesValue = this.makePropertiesValue(rsPropertiesValueDomain, oldRsPropertiesValue);
		// Only the modified time is refreshed, and the write is selective, so null properties are
		// not written as nulls.
		this.setPropertiesValueUpdataDefault(rsPropertiesValue);
		this.updatePropertiesValueModel(rsPropertiesValue);
	}

	@Override
	public RsPropertiesValue getPropertiesValue(Integer propertiesValueId) {
		return this.getPropertiesValueModelById(propertiesValueId);
	}

	@Override
	public void deletePropertiesValue(Integer propertiesValueId) throws ApiException {
		this.deletePropertiesValueModel(propertiesValueId);
	}

	@Override
	public QueryResult<RsPropertiesValue> queryPropertiesValuePage(Map<String, Object> map) {
        // The list and the count run as two separate queries with the same map. The list query
        // throws on failure; the count logs its error and falls back to 0.
        List<RsPropertiesValue> list = this.queryPropertiesValueModelPage(map);
        
        QueryResult<RsPropertiesValue> qr = new QueryResult<RsPropertiesValue>();
        
        PageTools pageTools = new PageTools();
        // The count ignores any paging keys only if the mapper's count SQL does. The same map is
        // passed to both queries, so filters stay consistent between them.
        pageTools.setRecordCount(countPropertiesValue(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
		return qr;
	}

	@Override
	public RsPropertiesValue getPropertiesValueByCode(Map<String, Object> map) {
		return getPropertiesValueModelByCode(map);
	}

	@Override
	public void delPropertiesValueByCode(Map<String, Object> map) throws ApiException {
		delPropertiesValueModelByCode(map);
	}

	@Override
	public void deletePropertiesValueBySpu(Map<String, Object> map) {
		try {
			// Errors are logged and rethrown as ApiException.
			this.rsPropertiesValueMapper.delBySpu(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".deletePropertiesValueBySku", e);
			throw new ApiException(SYS_CODE+".deletePropertiesValueBySpu.ex", e);
		}
	}

	@Override
	public List<String> queryPropertiesValueByGoods(Map<String, Object> map) {
		try {
			return this.rsPropertiesValueMapper.selectByGoods(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPropertiesValueByGoods", e);
			return null;
		}
	}

	@Override
	public List<Map<String, String>> queryPropertiesByGoods(String tenantCode, String goodsCode) {
		// Both codes are required, and a blank one returns null without querying. Each map in the
		// result is one row as the mapper's queryPropertiesByGoods SQL shapes it.
		if(StringUtil.isBlank(tenantCode)||StringUtil.isBlank(goodsCode)){
			return null;
		}
		Map<String, Object> rmap = new HashMap<String, Object>();
		rmap.put("tenantCode", tenantCode);
		rmap.put("goodsCode", goodsCode);
		try {
			return this.rsPropertiesValueMapper.queryPropertiesByGoods(rmap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPropertiesByGoods", e);
			return null;
		}
	}

	@Override
	public void deletePropertiesValueByGoods(String goodsCode, String tenantCode) {
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".deletePropertiesValueByGoods.null", "参数为空");
		}
		List<RsPropertiesValue> vlist = queryPropertiesValueModelPage(getQueryParamMap("goodsCode,tenantCode", new Object[]{goodsCode,tenantCode}));
		if(ListUtil.isEmpty(vlist)){
			return;
		}
		// One map is reused for each row. Both keys are overwritten on every pass, so no value
		// from the previous row carries over.
		Map<String, Object> param=new HashMap<>();
		for(RsPropertiesValue rsPropertiesValue: vlist){
			param.put("propertiesValueCode", rsPropertiesValue.getPropertiesValueCode());
			param.put("tenantCode", rsPropertiesValue.getTenantCode());
			// Each delete is its own mapper call, so a failure partway leaves the earlier rows
			// already deleted unless an outer transaction rolls them back.
			delPropertiesValueModelByCode(param);
		}
	}
	private void deletePropertiesValueByGoodsModel(String goodsCode, String tenantCode) {
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".deletePropertiesValueByGoodsModel.null", "参数为空");
		}
		try {
			this.rsPropertiesValueMapper.delByGoods(getQueryParamMap("goodsCode,tenantCode", new Object[]{goodsCode,tenantCode}));
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".deletePropertiesValueByGoodsModel", e);
		}
	}

}
