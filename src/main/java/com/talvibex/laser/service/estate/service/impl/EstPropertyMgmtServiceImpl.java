/*
 * Stores property-management fee records through a mapper and generates them in bulk for one
 * building. Single-record calls run in a fixed order: validate the domain object, copy it onto a
 * new or loaded model, fill timestamps and defaults, then insert or update. The batch path first
 * fetches the building through an internal call. It then finds units whose deal flow link is
 * approved, and for each unit writes up to three records: overdue-handover compensation, a
 * property fee computed from JavaScript formulas in the data dictionary, and a decoration fee.
 * Collaborators arrive through setters and must be set before any call.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstPropertyMgmtMapper;
import com.talvibex.laser.service.estate.domain.EstPropertyMgmtDomain;
import com.talvibex.laser.service.estate.model.EstPropertyMgmt;
import com.talvibex.laser.service.estate.model.EstReserveUnit;
import com.talvibex.laser.service.estate.service.EstPropertyMgmtService;
import com.talvibex.laser.service.estate.service.EstReceivablesRecordService;
import com.talvibex.laser.service.estate.service.EstReserveUnitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * Builds on BaseServiceImpl, whose logger, createUUIDString and internalInvoke are used below.
 */
public class EstPropertyMgmtServiceImpl extends BaseServiceImpl implements EstPropertyMgmtService {

    /**
     * Prefix of every log tag and ApiException code here, so a code such as SYS_CODE +
     * ".savePropertyMgmtModel.ex" names the method and the failure kind.
     */
    public static final String SYS_CODE = "estate.EstPropertyMgmtServiceImpl";

    /**
     * Set through its setter. Every persistence helper dereferences it, so calls made before
     * injection fail.
     */
    private EstPropertyMgmtMapper estPropertyMgmtMapper;
    /**
     * Read only by queryReserveUnitListByBuildingCode, to list the units of a building.
     */
    public EstReserveUnitService estReserveUnitService;
    public void setEstPropertyMgmtMapper(EstPropertyMgmtMapper estPropertyMgmtMapper) {
        this.estPropertyMgmtMapper = estPropertyMgmtMapper;
    }
    public void setEstReserveUnitService(EstReserveUnitService estReserveUnitService) {
		this.estReserveUnitService = estReserveUnitService;
	}
	private EstReceivablesRecordService estReceivablesRecordService;
	public void setEstReceivablesRecordService(EstReceivablesRecordService estReceivablesRecordService) {
		this.estReceivablesRecordService = estReceivablesRecordService;
	}
	/**
	 * Takes the current time from the database rather than the JVM, so stored timestamps follow
	 * the database clock. On a query error it logs and returns null, and that null is written into
	 * the timestamp fields.
	 */
	private Date getSysDate() {
		try {
			return this.estPropertyMgmtMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

    /**
     * Returns a non-blank message only for a null domain. Any non-null domain yields an empty
     * string, which callers read as valid through isNotBlank.
     */
    private String checkPropertyMgmt(EstPropertyMgmtDomain estPropertyMgmtDomain) {
        if (null == estPropertyMgmtDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Runs before insert. dataState defaults to 0 and gmtCreate to the database time, both only
     * when unset. gmtModified is always overwritten. A blank code gets a fresh UUID, which is what
     * savePropertyMgmt returns. Each getSysDate call is a separate database query.
     */
    private void setPropertyMgmtDefault(EstPropertyMgmt estPropertyMgmt) {
        if (null == estPropertyMgmt) {
            return;
        }
        if (null == estPropertyMgmt.getDataState()) {
            estPropertyMgmt.setDataState(0);
        }
        if (null == estPropertyMgmt.getGmtCreate()) {
            estPropertyMgmt.setGmtCreate(this.getSysDate());
        }
        estPropertyMgmt.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(estPropertyMgmt.getPropertyMgmtCode())) {
            estPropertyMgmt.setPropertyMgmtCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's highest code, or 0 when the query throws.
     */
    private int getPropertyMgmtMaxCode() {
        int code = 0;
        try {
            return this.estPropertyMgmtMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPropertyMgmtMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified, so gmtCreate, dataState and code keep the values loaded from the
     * row.
     */
    private void setPropertyMgmtUpdataDefault(EstPropertyMgmt estPropertyMgmt) {
        if (null == estPropertyMgmt) {
            return;
        }
        estPropertyMgmt.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. Mapper errors are rethrown as ApiException with the ".ex" suffix.
     */
    private void savePropertyMgmtModel(EstPropertyMgmt estPropertyMgmt) throws ApiException {
        if (null == estPropertyMgmt) {
            return;
        }
        try {
            this.estPropertyMgmtMapper.insert(estPropertyMgmt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePropertyMgmtModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a query error, so callers cannot tell a missing row
     * from a failed lookup.
     */
    private EstPropertyMgmt getPropertyMgmtModelById(Integer propertyMgmtId) {
        if (null == propertyMgmtId) {
            return null;
        }
        try {
            return this.estPropertyMgmtMapper.selectByPrimaryKey(propertyMgmtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPropertyMgmtModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map is treated as no query and gives null, never a full-table match.
     */
    public EstPropertyMgmt getPropertyMgmtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.estPropertyMgmtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPropertyMgmtModelByCode", e);
            return null;
        }
    }

    /**
     * The mapper must report exactly one deleted row. A count of 0, or of 2 or more, throws the
     * ".num" code.
     */
    public void delPropertyMgmtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.estPropertyMgmtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPropertyMgmtModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPropertyMgmtModelByCode.num");
        }

    }

    /**
     * Same rule as delete by code: anything other than exactly one removed row is an error.
     */
    private void deletePropertyMgmtModel(Integer propertyMgmtId) throws ApiException {
        if (null == propertyMgmtId) {
            return;
        }
        int i = 0;
        try {
            i = this.estPropertyMgmtMapper.deleteByPrimaryKey(propertyMgmtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePropertyMgmtModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePropertyMgmtModel.num");
        }
    }

    /**
     * A null model is skipped. Mapper errors become ApiException.
     */
    private void updatePropertyMgmtModel(EstPropertyMgmt estPropertyMgmt) throws ApiException {
        if (null == estPropertyMgmt) {
            return;
        }
        try {
            this.estPropertyMgmtMapper.updateByPrimaryKeySelective(estPropertyMgmt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePropertyMgmtModel.ex", e);
        }
    }

    /**
     * Sends id, new state and expected old state in one map. A null oldDataState is passed through
     * unchanged. A zero or negative count from the mapper throws ".null".
     */
    private void updateStatePropertyMgmtModel(Integer propertyMgmtId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == propertyMgmtId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("propertyMgmtId", propertyMgmtId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.estPropertyMgmtMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePropertyMgmtModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePropertyMgmtModel.null");
        }
    }

    /**
     * When oldEstPropertyMgmt is given, the domain's properties are copied onto that loaded row,
     * so it becomes the update target. Otherwise a fresh model is filled. A copy failure is logged
     * and yields null.
     */
    private EstPropertyMgmt makePropertyMgmt(EstPropertyMgmtDomain estPropertyMgmtDomain, EstPropertyMgmt oldEstPropertyMgmt) {
        if (null == estPropertyMgmtDomain) {
            return null;
        }
        EstPropertyMgmt estPropertyMgmt = oldEstPropertyMgmt;
        if (null == estPropertyMgmt){
            estPropertyMgmt = new EstPropertyMgmt();
        }
        try {
            BeanUtils.copyAllPropertys(estPropertyMgmt, estPropertyMgmtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePropertyMgmt", e);
            return null;
        }
        return estPropertyMgmt;
    }

    /**
     * A mapper error yields null, and that null becomes the page list.
     */
    private List<EstPropertyMgmt> queryPropertyMgmtModelPage(Map<String, Object> parammap) {
        try {
            return this.estPropertyMgmtMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPropertyMgmtModel", e);
            return null;
        }
    }

    /**
     * A mapper error counts as 0 records.
     */
    private int countPropertyMgmt(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.estPropertyMgmtMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPropertyMgmt", e);
        }
        return i;

    }

    /**
     * Returns the code from the domain, or the UUID generated by setPropertyMgmtDefault when the
     * domain left it blank.
     */
    @Override
    public String savePropertyMgmt(EstPropertyMgmtDomain estPropertyMgmtDomain) throws ApiException {
        String msg = checkPropertyMgmt(estPropertyMgmtDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePropertyMgmt.checkPropertyMgmt", msg);
        }
        EstPropertyMgmt estPropertyMgmt = makePropertyMgmt(estPropertyMgmtDomain, null);
        setPropertyMgmtDefault(estPropertyMgmt);
        savePropertyMgmtModel(estPropertyMgmt);
        return estPropertyMgmt.getPropertyMgmtCode();
    }

    @Override
    public void updatePropertyMgmtState(Integer propertyMgmtId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePropertyMgmtModel(propertyMgmtId, dataState, oldDataState);
    }

    /**
     * The id comes from the domain. A row that is absent or unreadable stops the update with
     * ".null" before any copy is made.
     */
    @Override
    public void updatePropertyMgmt(EstPropertyMgmtDomain estPropertyMgmtDomain) throws ApiException {
        String msg = checkPropertyMgmt(estPropertyMgmtDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePropertyMgmt.checkPropertyMgmt", msg);
        }
        EstPropertyMgmt oldEstPropertyMgmt = getPropertyMgmtModelById(estPropertyMgmtDomain.getPropertyMgmtId());
        if (null == oldEstPropertyMgmt) {
            throw new ApiException(SYS_CODE + ".updatePropertyMgmt.null", "数据为空");
        }
        EstPropertyMgmt estPropertyMgmt = makePropertyMgmt(estPropertyMgmtDomain, oldEstPropertyMgmt);
        if (null == estPropertyMgmt) {
            throw new ApiException(SYS_CODE + ".updatePropertyMgmt.make");
        }
        setPropertyMgmtUpdataDefault(estPropertyMgmt);
        updatePropertyMgmtModel(estPropertyMgmt);
    }

    @Override
    public EstPropertyMgmt getPropertyMgmt(Integer propertyMgmtId) {
        return getPropertyMgmtModelById(propertyMgmtId);
    }

    @Override
    public void deletePropertyMgmt(Integer propertyMgmtId) throws ApiException {
        deletePropertyMgmtModel(propertyMgmtId);
    }

    /**
     * The same map drives both the list query and the count, so the total record count matches the
     * filter used for the page.
     */
    @Override
    public QueryResult<EstPropertyMgmt> queryPropertyMgmtPage(Map<String, Object> map) {
        List<EstPropertyMgmt> estPropertyMgmtList = queryPropertyMgmtModelPage(map);
        QueryResult<EstPropertyMgmt> queryResult = new QueryResult<EstPropertyMgmt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPropertyMgmt(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estPropertyMgmtList);
        return queryResult;
    }

    @Override
    public EstPropertyMgmt getPropertyMgmtByCode(Map<String, Object> map) {
        return getPropertyMgmtModelByCode(map);
    }

    @Override
    public void delPropertyMgmtByCode(Map<String, Object> map) throws ApiException {
        delPropertyMgmtModelByCode(map);
    }

	@Override
	public void batchCheckBreachContractBuilding(Map<String, Object> map) {
	}

	/**
	 * 查询楼栋信息
	 */
	private Map<String, Object> getBuildingInfo (String buildingCode,String tenantCode) {
		// Sends the codes as a JSON string under the key "map" to the internal service. A blank
		// reply yields null. The caller later reads projectCode, buildingRatio and
		// buildingHandoverDate from the returned map.
		Map<String, Object> map = new HashMap<>();
        map.put("buildingCode", buildingCode);
        map.put("tenantCode", tenantCode);
        Map<String, Object> postParam = new HashMap<>();
        postParam.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        String result = internalInvoke("pt.project.getBuildingByCode", postParam);
        if (StringUtils.isNotBlank(result)) {
        	Map<String, Object> resultMap = (Map<String, Object>) JsonUtil.buildNonNullBinder().getJsonToMap(result, String.class, Object.class);
        	return resultMap;
        }
        return null;
	}
    
	@Override
	public void batchInitBuildingPropertyMgmt(Map<String, Object> map) {
		// String.valueOf turns each value into a string for the lookups below.
		String buildingCode = String.valueOf(map.get("buildingCode"));
		String tenantCode = String.valueOf(map.get("tenantCode"));
		if(StringUtils.isBlank(buildingCode)) {
			return;
		}
		// Without the building's data there is no ratio or handover date to work with, so the
		// batch stops.
		Map<String, Object> buildingMapResult = getBuildingInfo(buildingCode, tenantCode);
		if(buildingMapResult == null) {
			return;
		}
		String projectCode = String.valueOf(buildingMapResult.get("projectCode"));
		DdTransUtil.getDdList("PropertyMgmt-elevatorFee-"); //电梯费用标准
		// Units are matched by building, project and tenant. Each unit goes through three writers
		// in turn. An exception from any writer ends the loop, so later units get no records.
		List<EstReserveUnit> estReserveUnitList = queryReserveUnitListByBuildingCode(buildingCode, projectCode, tenantCode);
		if (ListUtil.isEmpty(estReserveUnitList)) {
			return;
		}
		for (EstReserveUnit reserveUnit : estReserveUnitList) {
			//逾期交房农户 推出数据到收款处
			batchInputBreachHandoverHouse(buildingMapResult, reserveUnit);
			
			//推出物业费数据
			batchInputPropertyMgmtFee(buildingMapResult, reserveUnit);
			
			//推出装修费数据
			batchInputPropertyMgmtDecorationFee(buildingMapResult, reserveUnit);
		}
	}
	
	/**
	 * 逾期交房农户 推出数据到收款处
	 */
	private void batchInputBreachHandoverHouse(Map<String, Object> buildingMap,EstReserveUnit reserveUnit) {
		// An absent ratio counts as zero. A present but non-numeric value makes the BigDecimal
		// constructor throw NumberFormatException.
		String buildingRatioStr = String.valueOf(buildingMap.get("buildingRatio"));
		BigDecimal buildingRatio = buildingMap.get("buildingRatio") != null ? new BigDecimal(buildingRatioStr) : BigDecimal.ZERO;

		Date buildingHandoverDate = null;
		try {
			// A missing "buildingHandoverDate" key leaves the date null without parsing. A
			// ParseException is only printed, which leaves the date null, and the record is then
			// skipped.
			buildingHandoverDate = buildingMap.get("buildingHandoverDate") == null ? null : DateUtils.parseDate(buildingMap.get("buildingHandoverDate").toString(),"yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A compensation record is written only when both dates exist and DateUtil.checkMax holds
		// for the building date against the agreed unit date.
		if(buildingHandoverDate != null && reserveUnit.getHandoverDate() != null) {
			if(DateUtil.checkMax(buildingHandoverDate, reserveUnit.getHandoverDate())) {
				EstPropertyMgmtDomain estPropertyMgmtDomain = setEstPropertyMgmtDomain(reserveUnit);
				//计算逾期天数
				estPropertyMgmtDomain.setOverdueDays(DateUtils.getBetweenDays(reserveUnit.getHandoverDate(), buildingHandoverDate));
				
				// Compensation = price × ratio × overdue days. For example, ratio 0.0001 over 30
				// days gives 0.003, and on a price of 500000 that is 1500.
				BigDecimal totalRatio = buildingRatio.multiply(new BigDecimal(estPropertyMgmtDomain.getOverdueDays()));
				//应收余额
				estPropertyMgmtDomain.setTotalAmount(reserveUnit.getTotalTransactionPrice().multiply(totalRatio));
				
				estPropertyMgmtDomain.setPropertyMgmtType(EstateConstants.PROPERTY_MGMT_TYPE_1);
				estPropertyMgmtDomain.setHandoverDate(reserveUnit.getHandoverDate());//约定交房日期
				estPropertyMgmtDomain.setActualHandoverDate(buildingHandoverDate);//实际交房日期
				estPropertyMgmtDomain.setCostStatus(0);//费用产生状态 0:未生成收款记录
				// Goes through the public save path, so the record gets a UUID code and
				// timestamps.
				savePropertyMgmt(estPropertyMgmtDomain);
			}
		}
	}
	
	/**
	 * 推出物业费数据
	 */
	private void batchInputPropertyMgmtFee(Map<String, Object> buildingMap,EstReserveUnit reserveUnit) {
		// The fee runs from the building's handover date; without one no fee record is made yet.
		if (buildingMap.get("buildingHandoverDate") == null) {
			return;
		}
		// A new engine per unit. Each eval below runs one dictionary formula after its placeholder
		// has been substituted.
		ScriptEngine scriptEngine = (new ScriptEngineManager()).getEngineByName("JavaScript");
		Date buildingHandoverDate = null;
		try {
			buildingHandoverDate = DateUtils.parseDate(buildingMap.get("buildingHandoverDate").toString(),"yyyy-MM-dd");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The formulas are dictionary strings in which the letter x stands for the contract area.
		String formula = DdTransUtil.getDdValue("PropertyMgmt-formula-PMF"); //物业费计算公式
		String elevatorCost = DdTransUtil.getDdValue("PropertyMgmt-formula-EF"); //电梯费
		String commonCost = DdTransUtil.getDdValue("PropertyMgmt-formula-CF"); //公摊费用
		String junkFees = DdTransUtil.getDdValue("PropertyMgmt-formula-GF"); //垃圾费
		String twoPressureFee = DdTransUtil.getDdValue("PropertyMgmt-formula-TPF"); //两压缩机费
		
		EstPropertyMgmtDomain estPropertyMgmtDomain = setEstPropertyMgmtDomain(reserveUnit);
		Map<String, String> inwardCollectionExtMap = new HashMap<>();
		//物业费
		formula = formula.replace("x",reserveUnit.getContractArea());
		try {
			// The script result is turned into text and then into a BigDecimal, so it must print
			// as a plain number.
			estPropertyMgmtDomain.setPropertyServiceFeeAmount(new BigDecimal(String.valueOf(scriptEngine.eval(formula))));
			
			//电梯费
			elevatorCost = elevatorCost.replace("x",reserveUnit.getContractArea());
			// Only the elevator fee is evaluated. The three fees below are stored as raw
			// dictionary strings.
			inwardCollectionExtMap.put("elevatorCost", String.valueOf(scriptEngine.eval(elevatorCost)));
		} catch (ScriptException e) {
			throw new ApiException(SYS_CODE + ".batchInputPropertyMgmtFee.eval", e);
		}
		//其他费用
		inwardCollectionExtMap.put("commonCost", commonCost);//公摊费用
		inwardCollectionExtMap.put("junkFees", junkFees);//垃圾费用
		inwardCollectionExtMap.put("twoPressureFee", twoPressureFee);//两压缩机费
		// Every value put in the map so far is parsed back into a BigDecimal and summed. A failed
		// formula stops the method before this point. This line throws if any dictionary value
		// is blank or not numeric.
		inwardCollectionExtMap.put("totalAmount", String.valueOf((new BigDecimal(inwardCollectionExtMap.get("elevatorCost"))).add(new BigDecimal(inwardCollectionExtMap.get("commonCost"))).add(new BigDecimal(inwardCollectionExtMap.get("junkFees"))).add(new BigDecimal(inwardCollectionExtMap.get("twoPressureFee")))));//其他费用总计
		
		// Serialized into the record as JSON holding the four fee entries and their totalAmount.
		estPropertyMgmtDomain.setInwardCollectionExt(JsonUtil.getAllJsonUtil().toJson(inwardCollectionExtMap));
		
		// The service fee amount is set by this point, since a failed formula stops the method
		// earlier. Total is the service fee plus the summed other fees.
		BigDecimal totalAmount = estPropertyMgmtDomain.getPropertyServiceFeeAmount().add(new BigDecimal(inwardCollectionExtMap.get("totalAmount")));
		//计算逾期天数
		
		String buildingRatioStr = String.valueOf(buildingMap.get("buildingRatio"));
		// Parsed the same way as in the overdue-handover writer: absent means zero.
		BigDecimal buildingRatio = buildingMap.get("buildingRatio") != null ? new BigDecimal(buildingRatioStr) : BigDecimal.ZERO;
		
		// Unlike that writer, no comparison of the two dates guards this step, so the deduction is
		// always computed.
		long betweenDays = DateUtils.getBetweenDays(reserveUnit.getHandoverDate(), buildingHandoverDate);
		BigDecimal totalRatio = buildingRatio.multiply(new BigDecimal(betweenDays));
		//计算应付款
		estPropertyMgmtDomain.setAmountPayable(totalAmount.subtract(reserveUnit.getTotalTransactionPrice().multiply(totalRatio)));
		//TODO 计算逾期费用
		
		estPropertyMgmtDomain.setTotalAmount(totalAmount);
		estPropertyMgmtDomain.setPropertyMgmtType(EstateConstants.PROPERTY_MGMT_TYPE_2);
		estPropertyMgmtDomain.setHandoverDate(reserveUnit.getHandoverDate());//约定交房日期
		estPropertyMgmtDomain.setActualHandoverDate(buildingHandoverDate);//实际交房日期
		// The fee period starts on the building's actual handover date.
		estPropertyMgmtDomain.setPropertyPaymentDate(buildingHandoverDate);//物业费开始缴费起始时间
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(buildingHandoverDate);
		// The deadline is one year later. Calendar clamps a leap-day start to the last day of
		// February.
		calendar.add(Calendar.YEAR, 1);
		estPropertyMgmtDomain.setPropertyPaymentPeriod(calendar.getTime());//缴费期限
		savePropertyMgmt(estPropertyMgmtDomain);
	}
	
	/**
	 * 推出装修费数据
	 */
	private void batchInputPropertyMgmtDecorationFee(Map<String, Object> buildingMap,EstReserveUnit reserveUnit) {
		DdTransUtil.getDdValue("PropertyMgmt-formula-DD"); //释放押金
		DdTransUtil.getDdValue("PropertyMgmt-formula-DGF"); //装修工程垃圾保洁费
		DdTransUtil.getDdValue("PropertyMgmt-formula-DGHF"); //装修工程垃圾转运费
		
		// Carries only the unit's identifying fields, cost status 0 and type 3. No amount is set.
		EstPropertyMgmtDomain estPropertyMgmtDomain = setEstPropertyMgmtDomain(reserveUnit);
		
		estPropertyMgmtDomain.setPropertyMgmtType(EstateConstants.PROPERTY_MGMT_TYPE_3);
		savePropertyMgmt(estPropertyMgmtDomain);
	}
	
	/**
	 * Builds the base record shared by all three writers. Each writer then adds its own type and
	 * amounts.
	 */
	private EstPropertyMgmtDomain setEstPropertyMgmtDomain(EstReserveUnit reserveUnit) {
		EstPropertyMgmtDomain estPropertyMgmtDomain = new EstPropertyMgmtDomain();
		estPropertyMgmtDomain.setReportCode(reserveUnit.getReportCode());
        estPropertyMgmtDomain.setReserveUnitCode(reserveUnit.getReserveUnitCode());
        estPropertyMgmtDomain.setProjectCode(reserveUnit.getProjectCode());
        estPropertyMgmtDomain.setMemberCode(reserveUnit.getMemberCode());
        estPropertyMgmtDomain.setUnitNumber(reserveUnit.getUnitNumber());
        estPropertyMgmtDomain.setUnitCode(reserveUnit.getUnitCode());
        estPropertyMgmtDomain.setBuildingNumber(reserveUnit.getBuildingNumber());
        estPropertyMgmtDomain.setRoomNumber(reserveUnit.getRoomNumber());
        estPropertyMgmtDomain.setHouseCode(reserveUnit.getHouseCode());
        estPropertyMgmtDomain.setHouseType(reserveUnit.getHouseType());
        // Every generated record starts as not yet turned into a receivables record.
        estPropertyMgmtDomain.setCostStatus(0);//费用产生状态 0:未生成收款记录
		estPropertyMgmtDomain.setTenantCode(reserveUnit.getTenantCode());
		return estPropertyMgmtDomain;
	}
	
	/**
	 * 查询楼栋可缴费农户列表
	 */
    private List<EstReserveUnit> queryReserveUnitListByBuildingCode(String buildingCode, String projectCode,String tenantCode){
    	// Restricts the query to units whose DEAL flow link has reached the approved status within
    	// the given building, project and tenant.
    	Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("flowLinkType", EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType());
        paramMap.put("approvalStatus", EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus());
        paramMap.put("buildingCode", buildingCode);
        paramMap.put("projectCode", projectCode);
        paramMap.put("tenantCode", tenantCode);
        List<EstReserveUnit> estReserveUnitList = estReserveUnitService.queryByFlowLink(paramMap);
        // An empty result is returned as null. The caller checks it with ListUtil.isEmpty and
        // stops.
        if(ListUtil.isNotEmpty(estReserveUnitList)){
            return estReserveUnitList;
        }
        return null;
    }
}
