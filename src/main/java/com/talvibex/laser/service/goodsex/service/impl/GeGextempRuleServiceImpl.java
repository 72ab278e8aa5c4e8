/*
 * Stores and reads GeGextempRule records through GeGextempRuleMapper, turning GeGextempRuleDomain
 * input into models and mapper failures into ApiException codes. The public methods are thin entry
 * points over private helpers. Saves validate the tenant code, fill a new model from the domain
 * and set defaults before inserting. Updates load the existing row by id, fill it from the domain
 * and stamp the modified time. Deletes and model updates require exactly one affected row, while
 * state changes accept any positive count; the mapper, set through its setter before any call, is
 * the only shared state.
 */
package com.talvibex.laser.service.goodsex.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.goodsex.dao.GeGextempRuleMapper;
import com.talvibex.laser.service.goodsex.domain.GeGextempRuleDomain;
import com.talvibex.laser.service.goodsex.domain.GeGextempRuleReDomain;
import com.talvibex.laser.service.goodsex.model.GeGextempRule;
import com.talvibex.laser.service.goodsex.service.GeGextempRuleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeGextempRuleServiceImpl extends BaseServiceImpl implements GeGextempRuleService {
    /**
     * Prefix of every error code raised or logged here. The method name and a suffix follow it,
     * such as ".ex" for a wrapped mapper exception, ".num" for a row count other than one and
     * ".null" for zero rows in a state change.
     */
    private static final String SYS_CODE = "ge.GeGextempRuleServiceImpl";

    private GeGextempRuleMapper geGextempRuleMapper;

    public void setGeGextempRuleMapper(GeGextempRuleMapper geGextempRuleMapper) {
        this.geGextempRuleMapper = geGextempRuleMapper;
    }

    /**
     * Takes the current time from the mapper rather than the local clock, so both timestamps set
     * here come from the same source.
     */
    private Date getSysDate() {
        try {
            return this.geGextempRuleMapper.selectSysDate();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    /**
     * Collects validation messages into one string, where an empty result means valid. Only the
     * tenant code is checked: a domain with tenantCode "  " yields a one-entry message, and
     * callers then throw. A null domain yields a different message at once.
     */
    private String checkGextempRule(GeGextempRuleDomain geGextempRuleDomain) {
        if (null == geGextempRuleDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(geGextempRuleDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills only unset fields on a new model: dataState becomes 0, gmtCreate takes the mapper time
     * and a blank rule code is replaced by createUUIDString. gmtModified is always overwritten.
     */
    private void setGextempRuleDefault(GeGextempRule geGextempRule) {
        if (null == geGextempRule) {
            return;
        }
        if (null == geGextempRule.getDataState()) {
            geGextempRule.setDataState(Integer.valueOf(0));
        }
        if (null == geGextempRule.getGmtCreate()) {
            // getSysDate raises an ApiException when the mapper call fails.
            geGextempRule.setGmtCreate(getSysDate());
        }
        // When gmtCreate was empty this is a second mapper time query, so gmtCreate and
        // gmtModified can differ slightly.
        geGextempRule.setGmtModified(getSysDate());
       if (StringUtils.isBlank(geGextempRule.getGextempRuleCode())) {
          geGextempRule.setGextempRuleCode(createUUIDString());
       }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the call fails, since failures are only
     * logged here.
     */
    private int getGextempRuleMaxCode() {
        int code = 0;
        try {
            code = this.geGextempRuleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGextempRuleMaxCode", e);
   }
        return code;
    }

    /**
     * Only the modified time is refreshed on update; the creation time, state and code stay as the
     * loaded row and the domain left them.
     */
    private void setGextempRuleUpdataDefault(GeGextempRule geGextempRule) {
        if (null == geGextempRule) {
            return;
        }
        geGextempRule.setGmtModified(getSysDate());
    }

    private void saveGextempRuleModel(GeGextempRule geGextempRule) throws ApiException {
        if (null == geGextempRule) {
            return;
        }
        try {
        this.geGextempRuleMapper.insert(geGextempRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGextempRuleModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the mapper entirely, so nothing is inserted and no error is
     * raised.
     */
    private void saveGextempRuleBatchModel(List<GeGextempRule> geGextempRuleList) throws ApiException {
        if (null == geGextempRuleList || geGextempRuleList.isEmpty()) {
            return;
        }
        try {
            this.geGextempRuleMapper.insertBatch(geGextempRuleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGextempRuleBatchModel.ex", e);
        }
    }

    /**
     * Mapper failures raise an ApiException, so a null result means the row is missing.
     */
    private GeGextempRule getGextempRuleModelById(Integer gextempRuleId) {
        if (null == gextempRuleId) {
            return null;
        }
        try {
           return this.geGextempRuleMapper.selectByPrimaryKey(gextempRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getGextempRuleModelById.ex", e);
       }
    }
    /**
     * Unlike the id lookup, failures here are logged and turned into null, so callers cannot tell
     * a missing row from a failed query.
     */
    private GeGextempRule getGextempRuleModelByCode(Map<String, Object> map) {
       if (null == map || map.isEmpty()) {
           return null;
        }
       try {
           return this.geGextempRuleMapper.getByCode(map);
        } catch (Exception e) {
           this.logger.error(SYS_CODE + ".getGextempRuleModelByCode", e);
        }
       return null;
    }
    private void delGextempRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
           return;
       }
       try {
            int i =this.geGextempRuleMapper.delByCode(map);
            // Exactly one row must be removed; zero or several raise the ".num" code.
            if (1 != i) {
               throw new ApiException(SYS_CODE + ".delGextempRuleModelByCode.num");
            }
           return;
       } catch (Exception e) {
           // The count check above throws inside this try, so its exception is rethrown unchanged
           // instead of being wrapped as ".ex".
           if (e instanceof ApiException) {
                throw ((ApiException) e);
           }
          
           throw new ApiException(SYS_CODE + ".delGextempRuleModelByCode.ex", e);
       }
   }
  
    private void deleteGextempRuleModel(Integer gextempRuleId) throws ApiException {
        if (null == gextempRuleId) {
            return;
        }
        int i = 0;
        try {
            i = this.geGextempRuleMapper.deleteByPrimaryKey(gextempRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGextempRuleModel.ex", e);
        }

        // The count check sits outside the try, so its ".num" code is not wrapped as ".ex".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteGextempRuleModel.num");
        }
    }

    private void updateGextempRuleModel(GeGextempRule geGextempRule) throws ApiException {
        if (null == geGextempRule) {
            return;
       }
       int i = 0;
       try {
          i = this.geGextempRuleMapper.updateByPrimaryKeySelective(geGextempRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGextempRuleModel.ex", e);
       }
       // Exactly one row must change, otherwise the ".num" code is raised after the mapper call
       // has already run.
       if (1 != i) {
           throw new ApiException(SYS_CODE + ".updateGextempRuleModel.num");
       }
   }

    private void updateStateGextempRuleModel(Integer gextempRuleId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == gextempRuleId || null == dataState) {
          return;
        }
        // The old state is put into the map even when it is null, next to the id and the new
        // state.
        Map<String, Object> map = new HashMap();
       map.put("gextempRuleId", gextempRuleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.geGextempRuleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateStateGextempRuleModel.ex", e);
        }
       // Any positive count is accepted, unlike update and delete, which demand exactly one row.
       if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGextempRuleModel.null");
       }
   }
    
    private void updateStateGextempRuleModelByCode(String tenantCode, String gextempRuleCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only a blank rule code or a null state skips the call; a null tenant code still goes
        // into the map.
        if (StringUtils.isBlank(gextempRuleCode) || null == dataState) {
            return;
       }
       Map<String, Object> map = new HashMap();
       map.put("tenantCode", tenantCode);
       map.put("gextempRuleCode", gextempRuleCode);
       map.put("dataState", dataState);
       map.put("oldDataState", oldDataState);
       int i = 0;
       try {
          i = this.geGextempRuleMapper.updateStateByCode(map);
      } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGextempRuleModelByCode.ex", e);
      }
       if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGextempRuleModelByCode.null");
       }
    }

    /**
     * Fills the passed model, or a fresh one when it is null, from the domain through
     * BeanUtils.copyAllPropertys. The update path passes the row it loaded, so the result starts
     * from the stored values.
     */
    private GeGextempRule makeGextempRule(GeGextempRuleDomain geGextempRuleDomain, GeGextempRule geGextempRule) {
       if (null == geGextempRuleDomain) {
           return null;
       }
       if (null == geGextempRule) {
           geGextempRule = new GeGextempRule();
       }
 
       try {
           BeanUtils.copyAllPropertys(geGextempRule, geGextempRuleDomain);
       } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".makeGextempRule.ex", e);
       }
       return geGextempRule;
   }

   /**
    * A copy failure is logged and gives null rather than an exception.
    */
   private GeGextempRuleReDomain makeGeGextempRuleReDomain(GeGextempRule geGextempRule) {
       if (null == geGextempRule) {
           return null;
        }
      GeGextempRuleReDomain geGextempRuleReDomain = new GeGextempRuleReDomain();
       try {
          BeanUtils.copyAllPropertys(geGextempRuleReDomain, geGextempRule);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGeGextempRuleReDomain", e);
            return null;
       }
        return geGextempRuleReDomain;
    }

    /**
     * The map is passed to the mapper unchanged, so any paging keys are left for the mapper to
     * read.
     */
    private List<GeGextempRule> queryGextempRuleModelPage(Map<String, Object> parammap) {
        try {
            return geGextempRuleMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryGextempRuleModel.ex", e);
        }
    }

    private int countGextempRule(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.geGextempRuleMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countGextempRule.ex", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch saves. Validation, the copy and the defaults run in that
     * order, so a rejected domain throws before any model is built.
     */
    private GeGextempRule createGeGextempRule(GeGextempRuleDomain geGextempRuleDomain) {
        String msg = checkGextempRule(geGextempRuleDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveGextempRule.checkGextempRule", msg);
        }
        // makeGextempRule raises an ApiException when the property copy fails.
        GeGextempRule geGextempRule = makeGextempRule(geGextempRuleDomain, null);
        setGextempRuleDefault(geGextempRule);
        return geGextempRule;
    }

    @Override
    public String saveGextempRule(GeGextempRuleDomain geGextempRuleDomain) throws ApiException {
        GeGextempRule geGextempRule = createGeGextempRule(geGextempRuleDomain);
        // A failed copy raises an ApiException in createGeGextempRule before anything is saved.
        saveGextempRuleModel(geGextempRule);
      return geGextempRule.getGextempRuleCode();
    }

    @Override
    public String saveGextempRuleBatch(List<GeGextempRuleDomain> geGextempRuleDomainList) throws ApiException {
        // Null or empty input returns null rather than an empty code.
        if (null == geGextempRuleDomainList || geGextempRuleDomainList.isEmpty()) {
            return null;
        }
        List<GeGextempRule> geGextempRuleList = new ArrayList();
        String code = "";
         // Every domain is validated and built before the single batch insert, so one invalid
         // entry throws and this call inserts nothing. For example, domains given codes A, B and C
         // return C, the last one built.
         for (GeGextempRuleDomain geGextempRuleDomain : geGextempRuleDomainList) {
          GeGextempRule geGextempRule = createGeGextempRule(geGextempRuleDomain);
            code = geGextempRule.getGextempRuleCode();
            geGextempRuleList.add(geGextempRule);
        }
        saveGextempRuleBatchModel(geGextempRuleList);
       return code;
    }

    @Override
    public void updateGextempRuleState(Integer gextempRuleId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGextempRuleModel(gextempRuleId, dataState, oldDataState);
    }

    @Override
    public void updateGextempRuleStateByCode(String tenantCode, String gextempRuleCode, Integer dataState, Integer oldDataState) throws ApiException {
         updateStateGextempRuleModelByCode( tenantCode, gextempRuleCode, dataState, oldDataState);
    }

    @Override
    public void updateGextempRule(GeGextempRuleDomain geGextempRuleDomain) throws ApiException {
        String msg = checkGextempRule(geGextempRuleDomain);
        if (StringUtils.isNotBlank(msg)) {
           throw new ApiException(SYS_CODE + ".updateGextempRule.checkGextempRule", msg);
        }
        // A null id gives null here, which is then reported as missing data.
        GeGextempRule oldGeGextempRule = getGextempRuleModelById(geGextempRuleDomain.getGextempRuleId());
       if (null == oldGeGextempRule) {
            throw new ApiException(SYS_CODE + ".updateGextempRule.null", "数据为空");
       }
        // The domain is copied over the loaded row, so the update sends the loaded row with the
        // domain's values applied.
        GeGextempRule geGextempRule = makeGextempRule(geGextempRuleDomain, oldGeGextempRule);
        setGextempRuleUpdataDefault(geGextempRule);
        updateGextempRuleModel(geGextempRule);
        }

    @Override
    public GeGextempRule getGextempRule(Integer gextempRuleId) {
         return getGextempRuleModelById(gextempRuleId);
    }

    @Override
    public void deleteGextempRule(Integer gextempRuleId) throws ApiException {
        deleteGextempRuleModel(gextempRuleId);
    }

    @Override
    public QueryResult<GeGextempRule> queryGextempRulePage(Map<String, Object> map) {
        // The list and the count are read with the same map, so the count describes every matching
        // row, not just the page returned. Either call raises an ApiException on failure.
        List<GeGextempRule> geGextempRuleList = queryGextempRuleModelPage(map);
        QueryResult<GeGextempRule> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        // Only the record count is filled in on PageTools here.
        pageTools.setRecordCount(countGextempRule(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(geGextempRuleList);
        return queryResult;
    }

   @Override
	public GeGextempRule getGextempRuleByCode(String tenantCode, String gextempRuleCode) throws ApiException {
	     // The map always holds both keys, even with null values, so it is never empty and the
	     // lookup always reaches the mapper. A missing row and a logged failure both return null.
	     Map<String, Object> map = new HashMap();
	     map.put("tenantCode", tenantCode);
	     map.put("gextempRuleCode", gextempRuleCode);
	     return getGextempRuleModelByCode(map);
	}
   @Override
	public void deleteGextempRuleByCode(String tenantCode, String gextempRuleCode) throws ApiException {
		// Exactly one row must match the tenant and the code, otherwise the delete raises an
		// ApiException.
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("gextempRuleCode", gextempRuleCode);
		delGextempRuleModelByCode(map);
	}
}
