/*
 * Computes and serves sales statistics for estate projects: it creates, reads, updates and deletes
 * statistics rows through EstStatisticsMapper, answers summary and trend-chart queries over date
 * windows, and ranks teams, groups and members. A batch job looks up projects, their teams and the
 * team members through internalInvoke calls. For each qualifying member it gathers the previous
 * day's report, follow, visit and reserve-unit figures and inserts a statistics row. The read
 * paths put startDate and endDate for the chosen cycle into the caller's map and pass that same
 * map through several mapper calls, so keys written by one step (startDate, tcType, relevantCode,
 * countTotal) reach the next step and stay in the caller's map. Trend charts key their points by
 * "MM-dd", shift each row back one day to match the batch job, fill missing days with zero and
 * sort the keys in date order.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstFlowLinkMapper;
import com.talvibex.laser.service.estate.dao.EstReserveUnitMapper;
import com.talvibex.laser.service.estate.dao.EstStatisticsMapper;
import com.talvibex.laser.service.estate.domain.EstStatisticsDomain;
import com.talvibex.laser.service.estate.model.EstReserveUnit;
import com.talvibex.laser.service.estate.model.EstStatistics;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstFollowService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstStatisticsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class EstStatisticsServiceImpl extends BaseServiceImpl implements EstStatisticsService {
    /**
     * Prefix for the error codes and log keys raised in this class, for example
     * "estate.EstStatisticsServiceImpl.saveStatisticsModel.ex".
     */
    public static final String SYS_CODE = "estate.EstStatisticsServiceImpl";    
    
    private EstStatisticsMapper estStatisticsMapper;
    
    /**
     * Reserve-unit mapper behind the flow-link and report joins that supply the sales amounts and
     * the counts in getTodaySalesStatistics.
     */
    @Autowired
    private EstReserveUnitMapper estReserveUnitMapper;
    
    /**
     * Supplies report counts, both for the batch job's reportNum and for the visitNum in
     * getTodaySalesStatistics.
     */
    @Autowired
    private EstReportService estReportService;
    
    /**
     * Supplies the daily follow count for the batch job.
     */
    @Autowired
    private EstFollowService estFollowService;
    
    /**
     * Supplies the grouped reserve-unit counts that countAuditReserveUnit reads.
     */
    @Autowired
    private EstFlowLinkMapper estFlowLinkMapper;

    public void setEstStatisticsMapper(EstStatisticsMapper estStatisticsMapper) {
        this.estStatisticsMapper = estStatisticsMapper;
    }

   
    /**
     * Reads the current time from the database through the mapper, so gmtCreate and gmtModified
     * follow the database clock. On failure it logs and returns null, which leaves those fields
     * null on the row.
     */
    private Date getSysDate(){
        try{
            return estStatisticsMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Validation hook that returns a non-blank message only for a null domain. Callers treat any
     * non-blank result as a rejection and throw it under their own error code, so a new rule only
     * has to return a message here.
     */
    private String checkStatistics(EstStatisticsDomain estStatisticsDomain) {
        String msg = "";
        if (null == estStatisticsDomain) {
            return "参数为空";
        }
       
        return msg;
    }
    
    /**
     * Fills insert defaults: dataState becomes 0 and gmtCreate gets the database time, each only
     * while still null, so values copied in from the domain are kept.
     */
    private void setStatisticsDefault(EstStatistics estStatistics) {
        if (null == estStatistics) {
            return;
        }
        if (null == estStatistics.getDataState()) {
            estStatistics.setDataState(0);
        }
        if (null == estStatistics.getGmtCreate()) {
            estStatistics.setGmtCreate(this.getSysDate());
        }
        // gmtModified is always refreshed, while gmtCreate keeps any value already set.
        estStatistics.setGmtModified(this.getSysDate());
        
        if (StringUtils.isBlank(estStatistics.getStatisticsCode())) {
            // A blank statisticsCode is replaced with a generated UUID.
            estStatistics.setStatisticsCode(createUUIDString());
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the error is only logged.
     */
    private int getStatisticsMaxCode(){
        int code=0;
        try{
            code=this.estStatisticsMapper.getMaxCode();
                return code;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getStatisticsMaxCode", e);
            return code;
        }
    }
    
    /**
     * An update only touches gmtModified here. gmtCreate and dataState keep whatever the loaded
     * row and the copied domain hold.
     */
    private void setStatisticsUpdataDefault(EstStatistics estStatistics) {
        if (null == estStatistics) {
            return;
        }
        estStatistics.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. A mapper failure is rethrown as ApiException with the
     * ".saveStatisticsModel.ex" code.
     */
    private void saveStatisticsModel(EstStatistics estStatistics) throws ApiException {
        if (null == estStatistics) {
            return;
        }
        try{
            estStatisticsMapper.insert(estStatistics);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStatisticsModel.ex",e);
        }
    }

    /**
     * Returns null for a null id as well as for a failed query. updateStatistics therefore reports
     * a lookup error and a missing row the same way, as missing data.
     */
    private EstStatistics getStatisticsModelById(Integer statisticsId) {
        if (null == statisticsId) {
            return null;
        }
        try{
            return estStatisticsMapper.selectByPrimaryKey(statisticsId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getStatisticsModelById", e);
            return null;
        }
    }

    /**
     * Looks up one row by the code keys the caller puts in the map. A null or empty map returns
     * null without a query, and a failed query is logged and also gives null.
     */
    public EstStatistics getStatisticsModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return estStatisticsMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getStatisticsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the caller's code map. Null or empty input deletes nothing and throws nothing. A
     * mapper error raises ApiException with the ".ex" suffix, and a row count other than one
     * raises it with the ".num" suffix.
     */
    public void delStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i=0;
        try {
            i = estStatisticsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStatisticsModelByCode.ex", e);
        }
        // The delete must hit exactly one row; zero or several rows is an error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delStatisticsModelByCode.num");
        }
        
    }
    
    /**
     * A null id is ignored. Otherwise the delete must remove exactly one row, so deleting an id
     * that does not exist raises the ".num" ApiException.
     */
    private void deleteStatisticsModel(Integer statisticsId) throws ApiException {
        if (null == statisticsId) {
            return;
        }
        int i = 0;
        try{
            i = estStatisticsMapper.deleteByPrimaryKey(statisticsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteStatisticsModel.ex",e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteStatisticsModel.num");
        }
    }

    /**
     * Unlike the delete helpers, this does not check the affected row count, so updating a row
     * that disappeared after it was loaded passes without error.
     */
    private void updateStatisticsModel(EstStatistics estStatistics) throws ApiException {
        if (null == estStatistics) {
            return;
        }
        try{
            estStatisticsMapper.updateByPrimaryKeySelective(estStatistics);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatisticsModel.ex",e);
        }
    }
    
    /**
     * Builds the map the state update reads, with the new dataState and the oldDataState. A null
     * statisticsId or dataState makes the call a silent no-op, while a null oldDataState is still
     * sent.
     */
    private void updateStateStatisticsModel(Integer statisticsId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == statisticsId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("statisticsId", statisticsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try{
            i = estStatisticsMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateStatisticsModel.ex",e);
        }
        // Zero rows updated, for example when oldDataState does not match, throws.
        if(0>=i){
            throw new ApiException(SYS_CODE+".updateStateStatisticsModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed,
     * and returns that model. A copy failure is logged and returns null. saveStatistics then hands
     * null to setStatisticsDefault and saveStatisticsModel, which both return quietly, so nothing
     * is inserted and no error reaches the caller.
     */
    private EstStatistics makeStatistics(EstStatisticsDomain estStatisticsDomain, EstStatistics estStatistics) {
        if (null == estStatisticsDomain) {
            return null;
        }
        if (null == estStatistics) {
            estStatistics = new EstStatistics();
        }
        try {
            BeanUtils.copyAllPropertys(estStatistics, estStatisticsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStatistics", e);
            return null;
        }
        return estStatistics;
    }



    /**
     * Passes the caller's map to the mapper unchanged. A failed query is logged and returns null
     * instead of an empty list, so callers must check for null before they iterate.
     */
    private List<EstStatistics> queryStatisticsModelPage(Map<String, Object> parammap) {
         try{
            return estStatisticsMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryStatisticsModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and counted as 0.
     */
    private int countStatistics(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = estStatisticsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStatistics", e);
        }
        return count;
    }

    @Override
    public void saveStatistics(EstStatisticsDomain estStatisticsDomain) throws ApiException {
        // Validation runs before any copying, so a null domain is rejected with the check message
        // and never reaches makeStatistics.
        String msg = checkStatistics(estStatisticsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveStatistics.checkStatistics", msg);
        }
        // Passing null makes makeStatistics build a new model, so the insert never reuses an
        // existing row object.
        EstStatistics estStatistics = makeStatistics(estStatisticsDomain, null);
        setStatisticsDefault(estStatistics);
        saveStatisticsModel(estStatistics);
    }

    @Override
    public void updateStatisticsState(Integer statisticsId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateStatisticsModel(statisticsId, dataState, oldDataState);
    }
    
    @Override
    public void updateStatistics(EstStatisticsDomain estStatisticsDomain) throws ApiException {
        String msg = checkStatistics(estStatisticsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateStatistics.checkStatistics", msg);
        }
        // The stored row is loaded by statisticsId and used as the copy target, so the update
        // starts from the stored values. A null id or a missing row raises the
        // ".updateStatistics.null" error before anything is written.
        EstStatistics oldEstStatistics = this.getStatisticsModelById(estStatisticsDomain.getStatisticsId());
        if (null == oldEstStatistics) {
            throw new ApiException(SYS_CODE + ".updateStatistics.null", "数据为空");
        }
        EstStatistics estStatistics = makeStatistics(estStatisticsDomain, oldEstStatistics);
        setStatisticsUpdataDefault(estStatistics);
        updateStatisticsModel(estStatistics);
        
    }

    @Override
    public EstStatistics getStatistics(Integer statisticsId) {
        return getStatisticsModelById(statisticsId);
    }

    @Override
    public void deleteStatistics(Integer statisticsId) throws ApiException {
        deleteStatisticsModel(statisticsId);
    }
    
    @Override
    public QueryResult<EstStatistics> queryStatisticsPage(Map<String, Object> map) {
        // startPage is not called here, so paging depends only on what the mapper does with the
        // map. A failed list query leaves the list null while the count is still set.
        List<EstStatistics> list = queryStatisticsModelPage(map);
        QueryResult<EstStatistics> qr = new QueryResult<EstStatistics>();
        PageTools pt = new PageTools();
        // The count runs on the same map as the list, so both reflect the same filters.
        pt.setRecordCount(countStatistics(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

	@Override
	public EstStatistics getStatisticsByCode(Map<String, Object> map) {
		return getStatisticsModelByCode(map);
	}

	@Override
	public void delStatisticsByCode(Map<String, Object> map) throws ApiException {
		 delStatisticsModelByCode(map);
		
	}
    /**
     * Wraps the members' sales query in a page. Any error, including one from startPage, is logged
     * and becomes null, which membersSalesStatistics then reports as "数据为空".
     */
    private PageInfo<Map<String, Object>>  membersSalesStatisticsModel(Map<String, Object> map){
    	
    	try {
    		// startPage must come right before the mapper call so the paging applies to that
    		// query.
    		startPage(map);
			List<Map<String, Object>> list = estStatisticsMapper.membersSalesStatistics(map);
			return getPageInfo(list);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".membersSalesStatisticsModel", e);
			return null;
		}

    }
   
	@Override
	public QueryResult<Map<String, Object>> membersSalesStatistics(Map<String, Object> map) {
		try {
			
			Map<String, Object> parmMap = new HashMap<>();
			parmMap.putAll(map);
			// The count uses the same filters as the paged query. Its result is stored under
			// countTotal in the caller's map, which the paged query then receives.
			Integer countTotal=estStatisticsMapper.salesStatisticsCount(parmMap);
			// countTotal comes from a copy of the map, so the count query never sees paging keys
			// added later.
			map.put("countTotal", countTotal);
			PageInfo<Map<String, Object>>  page = membersSalesStatisticsModel(map);
			QueryResult<Map<String, Object>> qr = new QueryResult<Map<String, Object>>();
	        PageTools pt = new PageTools();
	        // A null page, for example when the paged query fails, makes this throw, which
	        // surfaces as "数据为空".
	        pt.setRecordCount(Integer.valueOf(String.valueOf(page.getTotal())));
	        qr.setPageTools(pt);
	        qr.setList(page.getList());
	        return qr;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".membersSalesStatistics.null", "数据为空");
		}
	}

	/**
	 * Package-private count of the members that match the map. It logs under the countStatistics
	 * key and returns 0 on failure, and performanceRankingByTeam uses that value as its record
	 * count.
	 */
	int membersSalesStatisticsCountModel(Map<String, Object> paramMap) {
	        int count = 0;
	        try {
	            count = estStatisticsMapper.membersSalesStatisticsCount(paramMap);
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE + ".countStatistics", e);
	        }
	        return count;
	    }
	
	    /**
	     * Returns one row of sums keyed by column name, or whatever the mapper returns when
	     * nothing matches. A failure is rethrown as ApiException instead of becoming null.
	     * getStatisticsByCycle lets it propagate, while queryTeamRanking catches it and returns
	     * null.
	     */
	    private Map<String, Integer>  queryStatisticsSumModel(Map<String, Object> map){
	    	try {
	    		Map<String, Integer> resultMap=estStatisticsMapper.queryStatisticsSum(map);
	    		return resultMap;
	    	}catch (Exception ex) {
	    		throw new ApiException(SYS_CODE + ".queryStatisticsSumModel.null", "数据为空");
	    	}
		}

	    /**
	     * Paged form of the sum query, used by the ranking methods after they set the gbGroupCode
	     * or gbUserCode flag. It shares the ".queryStatisticsSumModel.null" error code with the
	     * single-row form.
	     */
	    private PageInfo<Map<String, Object>>  queryStatisticsSumPageModel(Map<String, Object> map){
	    	try {
	    		startPage(map);
	    		List<Map<String, Object>>  resultListMap=estStatisticsMapper.queryStatisticsListSum(map);
	    		return getPageInfo(resultListMap);
	    	}catch (Exception ex) {
	    		throw new ApiException(SYS_CODE + ".queryStatisticsSumModel.null", "数据为空");
	    	}
		}

	/**
	 * Builds the dashboard payload: the sums for the requested cycle and, when tcType is
	 * non-blank, a set of trend charts. Input keys are tcType (toker, deal or tdeal) and cycleType
	 * (today, week or month); a missing cycleType throws before any query. The caller's map is
	 * changed in place, and after the trend queries its startDate and endDate hold the month
	 * window ending today.
	 */
	@Override
	public Map<String, Object> getStatisticsByCycle(Map<String, Object> map) {
		// 视图类型
		String tcType = (String) map.get("tcType");

		// 数据周期
		String cycleType = (String) map.get("cycleType");
		
		// 数据周期
		if(cycleType == null){
			throw new ApiException(SYS_CODE + ".getStatisticsByCycle parm cycleType null", "调用周期为空");
		}
		
		Map<String, Object> resultObj = new HashMap<>();

		// The week start is today minus 7 days plus 1, so the window has seven days including
		// today. Calendar's lenient set rolls a day below 1 into the previous month, so on 03-03
		// of a non-leap year the start is 02-25.
		Calendar curr = Calendar.getInstance();
		curr.set(Calendar.DATE, curr.get(Calendar.DATE) - 7);
		curr.add(Calendar.DAY_OF_MONTH, 1);
		String startDateByWeek = DateUtils.parseDate(curr.getTime());

		curr = Calendar.getInstance();
		// The month start is one month back plus one day. In January the month rolls back into
		// December of the previous year, so on 01-10 the start is 12-11 of that year.
		curr.set(Calendar.MONTH, curr.get(Calendar.MONTH) - 1);
		curr.add(Calendar.DAY_OF_MONTH, 1);
		String startDateByMonth = DateUtils.parseDate(curr.getTime());
		
		curr = Calendar.getInstance();
		// Only these three literals set startDate. Any other cycleType keeps whatever startDate
		// the caller supplied, while endDate below is set to today in every case.
		if (cycleType.equals("today")) {
			map.put("startDate", DateUtils.parseDate(curr.getTime()));
		}
		if (cycleType.equals("week")) {
			map.put("startDate", startDateByWeek);
		}
		if (cycleType.equals("month")) {
			map.put("startDate", startDateByMonth);
		}
		map.put("endDate", DateUtils.parseDate(curr.getTime()));

		
		// 查询数据周期内的汇总数据
		Map<String, Integer> statisticsSumMap = queryStatisticsSumModel(map);
		
		// Placeholder zeros are added only when the sum query returns null. An unknown tcType
		// still ends up with an empty map.
		if(statisticsSumMap == null){
			statisticsSumMap = new HashMap<>();
			// tcType may be null here, so it is compared against the literals.
			if("toker".equals(tcType)){
				statisticsSumMap.put("reportNum",0);
				statisticsSumMap.put("visitNum",0);
				statisticsSumMap.put("followNum",0);
			}else if("deal".equals(tcType)){
				statisticsSumMap.put("fromNum",0);
				statisticsSumMap.put("sbuyNum",0);
				statisticsSumMap.put("tradeNum",0);
				statisticsSumMap.put("salesAmount",0);
			}else if("tdeal".equals(tcType)){
				statisticsSumMap.put("tfromNum",0);
				statisticsSumMap.put("tsbuyNum",0);
				statisticsSumMap.put("ttradeNum",0);
				statisticsSumMap.put("tsalesAmount",0);
			}
		}
		

		// The sum columns are copied to the top level of the result, beside trendCharts, for
		// example {reportNum: 5, visitNum: 2, followNum: 0, trendCharts: {...}}.
		resultObj.putAll(statisticsSumMap);

		Map<String, Object> trendChartMap = new HashMap<>();

		if (StringUtils.isNotBlank(tcType)) {
			
			// tcType in the shared map is overwritten before each chart query, so after this call
			// the caller's map holds the last chart type, not the original view type.
			if (tcType.equals("toker")) {
				// Each chart call resets startDate and endDate to its own week and month windows.
				// The charts therefore ignore cycleType; only the sums above follow it.
				map.put("tcType", "report");
				trendChartMap.put("report", queryTrendChartByDayx(map));
				map.put("tcType", "follow");
				trendChartMap.put("follow", queryTrendChartByDayx(map));
				map.put("tcType", "visit");
				trendChartMap.put("visit", queryTrendChartByDayx(map));
			} else if (tcType.equals("deal")) {
				map.put("tcType", "from");
				trendChartMap.put("from", queryTrendChartByDayx(map));

				map.put("tcType", "sbuy");
				trendChartMap.put("sbuy", queryTrendChartByDayx(map));

				map.put("tcType", "trade");
				trendChartMap.put("trade", queryTrendChartByDayx(map));
			} else if (tcType.equals("tdeal")) {
				map.put("tcType", "tfrom");
				trendChartMap.put("tfrom", queryTrendChartByDayx(map));

				map.put("tcType", "tsbuy");
				trendChartMap.put("tsbuy", queryTrendChartByDayx(map));

				map.put("tcType", "ttrade");
				trendChartMap.put("ttrade", queryTrendChartByDayx(map));
			}

			
			// trendCharts is added for any non-blank tcType, as an empty map when the value is not
			// recognised. Each chart entry is itself a {week, month} map from
			// queryTrendChartByDayx.
			resultObj.put("trendCharts", trendChartMap);
		}
		
		return resultObj;
	}

	/**
	 * Ranks teams by summed salesAmount. It reads the statistics rows that match the map, maps
	 * each user to a team through getTeamInfo, adds up salesAmount per team code and sorts the
	 * teams in descending order. A row is skipped when userCode or the map's tenantCode is blank,
	 * when the team lookup returns null, or when salesAmount is null. Any exception becomes an
	 * ApiException with the ".membersSalesStatistics.null" code.
	 */
	@Override
	public QueryResult<Map<String, Object>> performanceRankingByTeam(Map<String, Object> map) {
		try {
			String tenantCode = (String) map.get("tenantCode");
			
			
			Map<String, Object> parmMap = new HashMap<>();
			parmMap.putAll(map);
			// countTotal is computed on a copy and written into the caller's map before the list
			// query, which receives it.
			Integer countTotal=estStatisticsMapper.salesStatisticsCount(parmMap);
			map.put("countTotal", countTotal);
			List<EstStatistics> estStatisticsList = queryStatisticsModelPage(map);

			List<Map<String, Object>> teamPRMap = new ArrayList<Map<String, Object>>();
			if(ListUtil.isNotEmpty(estStatisticsList)){

				// Index from team code to that team's entry in teamPRMap, so a second user of the
				// same team updates the existing entry instead of adding another.
				Map<String, Object> teamMapArray = new HashMap<>();
				for (EstStatistics estStatistics : estStatisticsList) {
					Map<String, Object> teamMap = new HashMap<>();
					
					String userCode = estStatistics.getUserCode();
					if(StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)){
						continue;
					}
					// Passing false keeps defaultQuery out of the request.
					Map<String,Object> getTeamMap=getTeamInfo(userCode,tenantCode,false);
					if(getTeamMap==null){
						continue;
					}

					// String.valueOf turns a missing teamCode or teamName into the text "null".
					// Users whose manager record has no team code are therefore merged under the
					// team code "null".
					String teamCode =String.valueOf(getTeamMap.get("teamCode"));
					teamMap.put("teamName",String.valueOf(getTeamMap.get("teamName")));
					teamMap.put("teamCode",teamCode);
					BigDecimal salesAmount = estStatistics.getSalesAmount();
					// Users without a salesAmount add nothing, so every entry in the list holds a
					// non-null BigDecimal for the comparator.
					if(salesAmount==null) continue;
					
					teamMap.put("salesAmount",salesAmount);

					// Rows are merged by team code, adding each user's sales into the team entry.
					// The entry is removed and re-added; the sort below fixes the final order
					// anyway.
					if (teamMapArray.containsKey(teamCode)) {
						//存在
						Map<String, Object> teamCoverMap = (Map)teamMapArray.get(teamCode);
						teamPRMap.remove(teamCoverMap);
						// Example: two users of team T with 100.00 and 250.5 give one entry for T
						// holding 350.50, because BigDecimal.add keeps the larger scale.
						teamCoverMap.put("salesAmount", salesAmount.add((BigDecimal)teamCoverMap.get("salesAmount")));
						teamPRMap.add(teamCoverMap);

					}else{
						//不存在
						teamPRMap.add(teamMap);
						teamMapArray.put(teamCode, teamMap);
					}

				}
			}
			
			
			// Teams are sorted by salesAmount, descending.
			Collections.sort(teamPRMap, new Comparator<Map<String, Object>>() {
				@Override
				public int compare(Map<String, Object> o1, Map<String, Object> o2) {
					// o2 is compared with o1, which gives descending order: {A: 350, B: 900} sorts
					// as B, then A.
					return ((BigDecimal)(o2.get("salesAmount"))).compareTo((BigDecimal)(o1.get("salesAmount")));
				}
			});
			
			QueryResult<Map<String, Object>> qr = new QueryResult<Map<String, Object>>();
			PageTools pt = new PageTools();
			// The record count comes from a member-level count, not from the number of teams in
			// the list.
			pt.setRecordCount(membersSalesStatisticsCountModel(map));
			qr.setPageTools(pt);
			qr.setList(teamPRMap);
			return qr;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".membersSalesStatistics.null", "数据为空");
		}
	}
	
	/**
	 * 查询可用的项目
	 * @return
	 */
	private Map<String, String> queryProjectCodes(){
		// Requests projects with dataState 0. The filter is sent as JSON under the "map" key, the
		// form every remote call in this class uses except getUser.
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("dataState",0);
		Map<String, Object> postParm = new HashMap<>();
		postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
		String resultJson = internalInvoke("pt.project.queryProjectPage", postParm);
		Map<String, Object> projectMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);

		if(projectMaps == null){
			return null;
		}
		Map<String, String> projectCodeMaps = new HashMap<>();
		// Each row maps projectCode to tenantCode, and a repeated projectCode keeps the last row's
		// tenant. A response without a rows list throws from this loop, and because the batch job
		// does not catch it, the whole run ends.
		for (Map<String,Object> projectMap : (List<Map<String,Object>>)projectMaps.get("rows")) {
			projectCodeMaps.put((String) projectMap.get("projectCode"),(String) projectMap.get("tenantCode"));
		}
		return projectCodeMaps;
	}

	/**
	 * 取出项目的团队
	 * @param projectCode
	 * @return
	 */
	private List<String> queryTeamCodesByProject(String projectCode){
		// Requests the teams linked to one project with dataState 0 and returns their teamCode
		// values. The list can hold null or blank codes, which the batch job skips.
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("projectCode", projectCode);
		parmMap.put("dataState",0);
		
		Map<String, Object> postParm = new HashMap<>();
		postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
		String resultJson = internalInvoke("pt.project.queryProjectTmPage", postParm);
		Map<String, Object> teamInfoMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);

		if(teamInfoMaps == null){
			return null;
		}
		List<String> teamCodes = new ArrayList<>();

		for (Map<String,Object> teamMap : (List<Map<String,Object>>)teamInfoMaps.get("rows")) {
			teamCodes.add((String) teamMap.get("teamCode"));
		}

		return teamCodes;
	}


	/**
	 * 取出团队下的成员
	 * @param teamCode
	 * @return
	 */
	private List<Map<String,String>> queryUserCodesByTeam(String teamCode){
		// Team membership comes from user relations whose relationBillno is the team code. Each
		// relation's relationBillno2 is returned as the member's groupCode.
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("relationBillno", teamCode);
		parmMap.put("dataState",0);
		
		Map<String, Object> postParm = new HashMap<>();
		postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
		String resultJson = internalInvoke("um.user.queryRelationPage", postParm);
		Map<String, Object> relationMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);

		if(relationMaps == null){
			return null;
		}
		List<Map<String,String>> userCodeListMap = new ArrayList<>();

		for (Map<String,Object> relationMap : (List<Map<String,Object>>)relationMaps.get("rows")) {
			Map<String,String> map = new HashMap<>();
			map.put("userCode",(String) relationMap.get("userCode"));
			map.put("groupCode",(String) relationMap.get("relationBillno2"));
			userCodeListMap.add(map);
		}

		return userCodeListMap;
	}

	/**
	 * 对成员进行分组
	 */
	Map<String,List<String>> getUserGroups(List<Map<String,String>> userCodeListMap){
		// A null group code is a valid HashMap key, so members without a group share one bucket.
		// An empty or null input returns null.
		if(userCodeListMap != null && userCodeListMap.size()>0){
			Map<String,List<String>> userGroupMap = new HashMap<>();
			// Example: [{u1,g1},{u2,g1},{u3,g2}] gives {g1:[u1,u2], g2:[u3]}, and the order within
			// a group follows the input.
			for (Map<String,String> map: userCodeListMap) {
				String groupCode = map.get("groupCode");
				List<String> userCodes = userGroupMap.get(groupCode);
				if(userCodes == null){
					userCodes = new ArrayList<>();
				}
				userCodes.add(map.get("userCode"));
				userGroupMap.put(groupCode,userCodes);
			}

			return userGroupMap;
		}
		return null;
	}

	/**
	 * 批量执行统计
	 * 1.取出项目
	 * 2.取出项目下的团队
	 * 3.取出团队下的成员
	 * 4.循环对成员执行统计，查出统计的值入库
	 */
	@Override
	public void batchStatisticsJobByCycle() {

		//调用当前项目
		Map<String,String> projectCodeMaps = queryProjectCodes();

		// A null or empty project map ends the job with nothing written.
		if(projectCodeMaps != null && projectCodeMaps.size()>0){

			Calendar curr = Calendar.getInstance();
			// The job counts yesterday's activity. The resulting row is read back by the trend
			// chart, which shifts gmtCreate back one day.
			curr.set(Calendar.DATE, curr.get(Calendar.DATE) - 1);
			Date startDate = curr.getTime();

			// The entry key is the project code. The value is a tenant code used only for getUser;
			// the count queries use the tenant code on the returned UserBean.
			for (Map.Entry<String,String> entry : projectCodeMaps.entrySet()) {

				//查询获取该项目下的团队
				List<String> teamCodes =queryTeamCodesByProject(entry.getKey());

				if(teamCodes != null && teamCodes.size()>0){

					for (String teamCode: teamCodes) {

						if(StringUtils.isBlank(teamCode)){
							continue;
						}

						// 查询团队下的成员
						List<Map<String,String>> userCodeListMap =queryUserCodesByTeam(teamCode);

						if(userCodeListMap != null && userCodeListMap.size()>0){

							// A member of several teams is handled once per team, each time with
							// that team's code, so such a user gets one row per team.
							for (Map map : userCodeListMap) {
								// 用户信息
								UserBean user = getUser((String)map.get("userCode"),entry.getValue());
								if(user != null && !StringUtils.isBlank(user.getRoleCode())) {
                                    // Only users with these two role codes get a statistics row;
                                    // everyone else in the team is skipped.
                                    if(user.getRoleCode().equals("0001001") || user.getRoleCode().equals("0001003")){
                                        // saveStatistics catches its own errors, so a failing user
                                        // is logged and the loop goes on. An exception from
                                        // getUser is not caught in this method.
                                        saveStatistics(startDate,entry.getKey(),teamCode,(String)map.get("groupCode"),user);
                                    }
                                }
							}
						}
					}
				}
			}
		}

	}

	@Override
	public QueryResult<Map<String, Object>> performanceRankingByGroup(Map<String, Object> map) {
		queryStatisticsSumPageModel(map);
		return null;
	}

	/**
	 * Totals one sum column per team. The map carries cycleType, typeName (the column to read) and
	 * teamCodes (project code to a list of team codes). The result maps project code to team code
	 * to total, with 0 for a team whose sum row is empty. A null or empty map returns null, and
	 * any exception, including a missing teamCodes entry, is logged and returns null.
	 */
	@Override
	public Map<String,Map<String,Long>> queryTeamRanking(Map<String, Object> map) {
		try{
			if(MapUtil.isEmpty(map)){
				return null;
			}
			//计算周期统计
			getCycleDate(map);
			//定义返回的值
			Map<String,Map<String,Long>> resultMap = new HashMap<>();
		 	//获取项目与团队的映射，key 项目 value 团队 集合
			Map<String,List<String>> teamCodes=(Map<String,List<String>>)map.get("teamCodes");
		 	//遍历项目与团队的映射
			for(Map.Entry<String,List<String>> entry : teamCodes .entrySet()) {
				String pCode=  entry.getKey();
				List<String> teamCodeList=  entry.getValue();
				
				Map<String,Long> tmTotalMap = new HashMap<>();
				// A blank project code or an empty team list leaves that project out of the result
				// entirely instead of mapping it to an empty map.
				if(StringUtils.isBlank(pCode) || ListUtil.isEmpty( teamCodeList)){
					continue;
				}
				//遍历团队
				for (String teamCode:teamCodeList) {
					if(StringUtils.isBlank(teamCode)){
						continue;
					}
					// relevantCode is overwritten for each team in the caller's map.
					map.put("relevantCode",teamCode);
                    // Each team runs its own sum query with the shared cycle dates and the current
                    // relevantCode.
                    Map<String,Integer> totalMap = queryStatisticsSumModel(map);
					if(MapUtil.isEmpty(totalMap)){
						tmTotalMap.put(teamCode,Long.valueOf("0"));
						continue;
					}
					// The team total is the sum column named by the caller's "typeName". A missing
					// column becomes the string "null", which Long.valueOf rejects, and the whole
					// method then returns null.
					tmTotalMap.put(teamCode,Long.valueOf(String.valueOf(totalMap.get(map.get("typeName")))));

				}
				resultMap.put(pCode,tmTotalMap);
			}
			return resultMap;
		}catch(Exception ex){
			this.logger.error(SYS_CODE + ".queryTeamRanking", ex);
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Ranks the groups of one team (relevantCode) by the column named in typeName, over the window
	 * from cycleType. gbGroupCode is set in the caller's map to ask for group-level sums. It
	 * returns null for a blank team code, a team with no groups or any exception, and a list of
	 * zero totals when no sums exist.
	 */
	@Override
	public List<Map<String, Object>> queryGroupRanking(Map<String, Object> map) {
		try{
			map.put("gbGroupCode",true);
			
			//根据团队编码获取 要查询的团队，获取 该团队下的所有团组，再根据查询团组的排名
			 	String teamCode=(String)map.get("relevantCode");
			 	if(StringUtils.isBlank(teamCode)){
			 		//团队码为空参数错误
			 		return null;	
			 	}
			 	//计算周期统计
				getCycleDate(map);
				// The sum page is fetched before the group list, so a sum failure ends the call
				// with null even for a team that has no groups.
				PageInfo<Map<String,Object>> statisticsListSum =queryStatisticsSumPageModel(map);
				

				List<Map<String,String>> groupInfoList =queryGroupByCode(teamCode);
				if(ListUtil.isEmpty(groupInfoList)){
					//查询的该团队下的团组为空。返回空
					return null;
				}
				List<Map<String, Object>>  resultListMap = new ArrayList<>();
				//统计结果为空时，所有团组计为0
				if(ListUtil.isEmpty(statisticsListSum.getList()) && ListUtil.isEmpty(statisticsListSum.getList())){
					 // Each group gets a total of 0, in the order the group service returns them;
					 // this path does not sort.
					 for (Map<String,String> mapGroup:groupInfoList) {
				 		 Map<String, Object> remap=new HashMap<>();			 		 
				 		 remap.put("groupName", mapGroup.get("groupName"));
				 		 remap.put("groupCode", mapGroup.get("groupCode"));
				 		 remap.put("tenantCode", mapGroup.get("tenantCode"));
				 		 remap.put("total", 0);
				 		 resultListMap.add(remap);
				 	}
					 return resultListMap;
				}
				
			 	//先把团组放到一个map里，以编码为Key ，名称为value 下面统计时，根据编码确定名称
			 	Map<String,String> groupInfoListMap = new HashMap<>();
				// Indexes group code to group name, so each sum row can be matched against the
				// team's groups with one HashMap lookup.
				for (Map<String,String> groupMap:groupInfoList) {
					groupInfoListMap.put(groupMap.get("groupCode"),groupMap.get("groupName"));
				}
				if(MapUtil.isEmpty(groupInfoListMap))
						return null;
				//判断那些人 在 查询的团队下面,判断  并根据查询类型（统计对象）统计总次数
				for (Map<String, Object> mapR:statisticsListSum.getList()) {
					// Only sum rows whose relevantCode2 is one of this team's groups are kept.
					// Groups with no row are left out of the result.
					String groupCode =(String)mapR.get("relevantCode2");
					String tenantCode =(String)mapR.get("tenantCode");
					if(groupInfoListMap.containsKey(groupCode)){					
				 		 Map<String, Object> remap=new HashMap<>();			 		 
				 		 remap.put("groupName", groupInfoListMap.get(groupCode));
				 		 remap.put("groupCode", groupCode);
				 		 remap.put("tenantCode", tenantCode);
				 		 // total is the value of the column named by typeName. The comparator
				 		 // parses it from its string form, so it must be an integer such as 7; a
				 		 // decimal such as 7.5 throws and the whole call returns null.
				 		 remap.put("total", mapR.get(map.get("typeName")));
					 		 
				 		 resultListMap.add(remap);			
					}
				}
				Collections.sort(resultListMap, new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {
						// The sort is descending by total. Each total is read through its string
						// form, so null totals end up in the catch.
						return Long.valueOf(String.valueOf(o2.get("total"))).compareTo(Long.valueOf(String.valueOf(o1.get("total"))));
					}
				});
				return resultListMap;
	} catch (Exception ex) {
		this.logger.error(SYS_CODE + ".queryGroupRanking", ex);
		ex.printStackTrace();
		return null;
	}
   }
	
	
	/**
	 * 根据编码查询该团队下有那些团组
	 * @param teamCode 
	 * @return 团组编码与名称的map 集合
	 */
	private List<Map<String,String>> queryGroupByCode(String teamCode){
		// Asks the group service for groups with this teamCode and dataState 0. Each row yields
		// only groupName and groupCode.
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("teamCode", teamCode);
		parmMap.put("dataState",0);
		Map<String, Object> postParm = new HashMap<>();
		postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
		String resultJson = internalInvoke("um.group.queryGroupPage", postParm);
		Map<String, Object> relationMaps = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, Object.class);
		if(relationMaps == null){
			return null;
		}
		List<Map<String,String>> groupListMap = new ArrayList<>();
		for (Map<String,Object> relationMap : (List<Map<String,Object>>)relationMaps.get("rows")) {
			Map<String,String> map = new HashMap<>();
			map.put("groupName",(String) relationMap.get("groupName"));
			map.put("groupCode",(String) relationMap.get("groupCode"));		
			groupListMap.add(map);
		}
		return groupListMap;
	}
    
	
	
	
	/**
	 * 查询成员的排名
	 */
	@Override
	public QueryResult<Map<String, Object> >queryMemberRankingPage(Map<String, Object> map) {
		// Ranks members by the typeName column over the cycle, after setting gbUserCode in the
		// caller's map. The sort runs after paging, so it orders only the current page. Any
		// exception is logged and returns null.
		QueryResult<Map<String, Object> >  qr=new QueryResult<Map<String, Object> >();
		try{
			map.put("gbUserCode",true);

			//计算周期统计
			getCycleDate(map);
			PageInfo<Map<String,Object>> statisticsListSum =queryStatisticsSumPageModel(map);
			// An empty page returns null, not an empty result.
			if(ListUtil.isEmpty(statisticsListSum.getList())){
				return null;
			}
		 	List<Map<String, Object>>  resultListMap = new ArrayList<>();
		 	for (Map<String, Object> mapR:statisticsListSum.getList()) {
				 Map<String, Object> remap=new HashMap<>();
				 String userCode =(String)mapR.get("userCode");
				 String tenantCode=(String)mapR.get("tenantCode");
				 // One remote user lookup runs per row. When the user is not found, the row keeps
				 // userCode and total but has no userName key.
				 UserBean userBean =getUser(userCode,tenantCode);
				 if(userBean!=null){
					 remap.put("userName", userBean.getUserRelname());
				 }
				 remap.put("userCode", userCode);
				 remap.put("tenantCode", tenantCode);
				 remap.put("total", mapR.get(map.get("typeName")));
				 resultListMap.add(remap);
				
			 }
		 	Collections.sort(resultListMap, new Comparator<Map<String, Object>>() {
		 		@Override
		 		public int compare(Map<String, Object> o1, Map<String, Object> o2) {
		 			return Long.valueOf(String.valueOf(o2.get("total"))).compareTo(Long.valueOf(String.valueOf(o1.get("total"))));
		 		}
		 	});
			PageTools pt=new PageTools();
			// The record count is PageInfo's total across all pages, not the size of this page.
			pt.setRecordCount(Integer.parseInt(String.valueOf(statisticsListSum.getTotal())));
			qr.setPageTools(pt);
			qr.setList(resultListMap);
			return qr;
		}catch(Exception ex){
			this.logger.error(SYS_CODE + ".queryMemberRankingPage", ex);
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 根据周期类型设置起止日期
	 */
	private Map<String, Object> getCycleDate(Map<String, Object> map) {
		// This mirrors the chart windows but without the +1 day, so "week" here spans eight
		// calendar days. A blank cycleType means today only.
		String cycleType = (String) map.get("cycleType");
		Calendar curr = Calendar.getInstance();
		curr.set(Calendar.DATE, curr.get(Calendar.DATE) - 7);
		String startDateByWeek = DateUtils.parseDate(curr.getTime());

		curr = Calendar.getInstance();
		// On 03-15 this gives 02-15, so the month window includes both end days.
		curr.set(Calendar.MONTH, curr.get(Calendar.MONTH) - 1);
		String startDateByMonth = DateUtils.parseDate(curr.getTime());
		
		curr = Calendar.getInstance();
		if(StringUtils.isBlank(cycleType)){
			Date today = new Date();
			map.put("startDate", DateUtils.parseDate(curr.getTime()));
			map.put("endDate", DateUtils.parseDate(curr.getTime()));
			return map;
		}
		
		// As in getStatisticsByCycle, an unknown non-blank cycleType leaves the caller's startDate
		// as it was, while endDate becomes today.
		if (cycleType.equals("today")) {
			map.put("startDate", DateUtils.parseDate(curr.getTime()));
		}
		if (cycleType.equals("week")) {
			map.put("startDate", startDateByWeek);
		}
		if (cycleType.equals("month")) {
			map.put("startDate", startDateByMonth);
		}
		map.put("endDate", DateUtils.parseDate(curr.getTime()));
		return map;
	}

	/**
	 * Each failure is logged and swallowed, so one bad user never stops the batch loop.
	 */
	private void saveStatistics(Date startDate,String projectCode,String teamCode,String groupCode,UserBean user){
		try{
			// Builds one domain per user for startDate. It holds the report, follow and visit
			// counts for that day, then the reserve-unit counts and amounts from tradeOrderCount.
			EstStatisticsDomain estStatisticsDomain=new EstStatisticsDomain();

			// 每日带看量
			int reportTotal = getReportCountByUser(user.getUserCode(),projectCode,user.getTenantCode(),startDate);
			estStatisticsDomain.setReportNum(reportTotal);

			// 每日跟进量
			int followTotal = followCountByUser(user.getUserCode(),projectCode,user.getTenantCode(),startDate);
			estStatisticsDomain.setFollowNum(followTotal);
			
			// 每日来访量
			int countVisitReport = visitCountByUser(user.getUserCode(),user.getRoleCode(),projectCode,user.getTenantCode(),startDate);
			estStatisticsDomain.setVisitNum(countVisitReport);
			
			estStatisticsDomain.setUserCode(user.getUserCode());
			// relevantCode holds the team and relevantCode2 the group. queryTeamRanking filters on
			// relevantCode, and queryGroupRanking reads relevantCode2 back as the group code.
			estStatisticsDomain.setRelevantCode(teamCode);
			estStatisticsDomain.setRelevantCode2(groupCode);
			estStatisticsDomain.setTenantCode(user.getTenantCode());
			
			//每日交易量
			Map<String,Object> resultMap=tradeOrderCount(user.getUserCode(),user.getRoleCode(),projectCode,user.getTenantCode());
			if(resultMap != null ){
				
				estStatisticsDomain.setTradeNum((Integer)resultMap.get("dealCount"));
				estStatisticsDomain.setFromNum((Integer)resultMap.get("registrationCount"));
				estStatisticsDomain.setSbuyNum((Integer)resultMap.get("subscriptionCount"));
				estStatisticsDomain.setTtradeNum((Integer)resultMap.get("tdealCount"));
				estStatisticsDomain.setTfromNum((Integer)resultMap.get("tregistrationCount"));
				estStatisticsDomain.setTsbuyNum((Integer)resultMap.get("tsubscriptionCount"));
				
				estStatisticsDomain.setSalesAmount((BigDecimal)resultMap.get("salesAmount"));
				
				estStatisticsDomain.setTsalesAmount((BigDecimal)resultMap.get("tsalesAmount"));
			}
			
			estStatisticsDomain.setProjectCode(projectCode);
			// This goes through the public saveStatistics, so the row gets dataState 0, a
			// database-time gmtCreate and a new UUID statisticsCode. Each run inserts new rows
			// without looking for earlier ones.
			saveStatistics(estStatisticsDomain);
		}catch(Exception ex){
			this.logger.error(SYS_CODE + ".saveStatistics", ex);
			ex.printStackTrace();
		}
	}


	/**
	 * Counts one user's reports in one project for a single day, sent as reportDate in the
	 * DateUtils format and with groupBy set.
	 */
	private Integer getReportCountByUser(String userCode,String projectCode,String tenantCode,Date date){
		try{
			Map<String, Object> parmMap = new HashMap<>();
			parmMap.put("userCode",userCode);
			parmMap.put("reportDate",DateUtils.parseDate(date));
			parmMap.put("tenantCode",tenantCode);
			parmMap.put("projectCode",projectCode);
			parmMap.put("groupBy",true);
			
			int countReport=estReportService.getCountReport(parmMap);
			// Zero or negative counts, and failures, all come back as 0.
			if(countReport>0){
				return countReport;
			}
		}catch(Exception ex){
			this.logger.error(SYS_CODE + ".getReportCountByUser", ex);
		}

		return 0;
	}

	/**
	 * 获取当日跟进量
	 */
	private Integer followCountByUser(String userCode,String projectCode,String tenantCode,Date date){
		try{
			Map<String, Object> parmMap = new HashMap<>();
			parmMap.put("userCode",userCode);
			// The same day is sent as both startDate and endDate, so the follow count covers one
			// day.
			parmMap.put("startDate",DateUtils.parseDate(date));
			parmMap.put("endDate",DateUtils.parseDate(date));
			parmMap.put("projectCode",projectCode);
			parmMap.put("tenantCode",tenantCode);
			
			int countReport=estFollowService.getCountFollow(parmMap);
			if(countReport>0){return countReport;}
		}catch(Exception ex){
			this.logger.error(SYS_CODE + ".followCountByUser", ex);
		}
		return 0;
	}

	/**
	 * 获取当日来访量
	 */
	private Integer visitCountByUser(String userCode,String roleCode,String projectCode,String tenantCode,Date date){
		try{
			Map<String, Object> paramMap = new HashMap<>();
			
			// For role "0001001" visits are matched on opRelative; for any other role they are
			// matched on opBillno.
			if("0001001".equals(roleCode)){
				paramMap.put("opRelative",userCode);
			}else {
				paramMap.put("opBillno",userCode);
			}
			
			// The day is sent as gmtCreate and the project as opCode, wrapped as JSON under "map"
			// like the other remote calls.
			paramMap.put("gmtCreate",DateUtils.parseDate(date));
			paramMap.put("opCode",projectCode); // 项目编码
			paramMap.put("tenantCode",tenantCode);
			Map<String, Object> postParam = new HashMap<String, Object>();
			postParam.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
			
			String countVisitReportStr = internalInvoke("mm.merber.countVisiting", postParam);
			// A response that is not numeric throws, is logged, and counts as 0.
			int countVisitReport =Integer.parseInt(countVisitReportStr);
			if(countVisitReport>0){return countVisitReport;}
		}catch(Exception ex){
			this.logger.error(SYS_CODE + ".visitCountByUser", ex);
		}
		
		return 0;
	}
	/**
	 * Multi-user form of the visit count. userCodes arrives as one string and is sent as
	 * opRelatives or userCodes depending on the role. It uses today's date, applies no project
	 * filter, and returns 0 without logging on any failure.
	 */
	private Integer visitCountByUsers(String userCodes,String roleCode,String tenantCode){
		try{
			Map<String, Object> paramMap = new HashMap<>();
			if("0001001".equals(roleCode)){
				paramMap.put("opRelatives",userCodes);
			}else {
				paramMap.put("userCodes",userCodes);
			}
			paramMap.put("gmtCreate",DateUtils.parseDate(new Date()));
			paramMap.put("tenantCode",tenantCode);
			Map<String, Object> postParam = new HashMap<String, Object>();
			postParam.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
			
			String countVisitReportStr = internalInvoke("mm.merber.countVisiting", postParam);
			int countVisitReport =Integer.parseInt(countVisitReportStr);
			if(countVisitReport>0){return countVisitReport;}
		}catch(Exception ex){
		}
		return 0;
	}
	/**
	 * 交易量
	 */
	private Map<String,Object> tradeOrderCount(String userCode,String roleCode,String projectCode,String tenantCode){

		// Result keys are registrationCount, subscriptionCount, dealCount, their t-prefixed
		// counterparts, salesAmount and tsalesAmount. They are filled in that order, so a failure
		// keeps only the keys added before it.
		Map<String,Object> resultMap = new HashMap<>();
		try{
			Map<String,Object> parmMap = new HashMap<String, Object>();
			parmMap.put("userCode",userCode);
			parmMap.put("projectCode",projectCode);
			// The day queried is computed here as now minus one day, not taken from the job's
			// startDate.
			Calendar yesterday = Calendar.getInstance();
			yesterday.add(Calendar.DATE, -1);
			parmMap.put("gmtCreate",DateUtils.parseDate(yesterday.getTime()));
			parmMap.put("tenantCode",tenantCode);
			
			// countAuditReserveUnit gives every count column a value of at least 0, so the
			// toString calls below only fail if the mapper returns text that is not an integer.
			Map<String,Object> countResultMap=countAuditReserveUnit(parmMap);
			
			//注册量
			int registrationCount = Integer.valueOf(countResultMap.get("from_count").toString());
			resultMap.put("registrationCount",registrationCount);
			int tregistrationCount = Integer.valueOf(countResultMap.get("tfrom_count").toString());
			resultMap.put("tregistrationCount",tregistrationCount);
			
			//认购量
			int subscriptionCount = Integer.valueOf(countResultMap.get("sbuy_count").toString());
			resultMap.put("subscriptionCount",subscriptionCount);
			
			int tsubscriptionCount = Integer.valueOf(countResultMap.get("tsbuy_count").toString());
			resultMap.put("tsubscriptionCount",tsubscriptionCount);
			
			//成交量
			int dealCount = Integer.valueOf(countResultMap.get("deal_count").toString());
			resultMap.put("dealCount",dealCount);

			int tdealCount = Integer.valueOf(countResultMap.get("tdeal_count").toString());
			resultMap.put("tdealCount",tdealCount);

			//成交额
			parmMap.put("approvalStatus", EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus());
            // For role "0001001" the sales query matches on opBillcode instead of userCode.
            if("0001001".equals(roleCode)){
                // For this role userCode is removed and the code is sent as opBillcode instead;
                // the retreat query below reuses this adjusted map.
                parmMap.remove("userCode");
                parmMap.put("opBillcode",userCode);
            }
			// The first query uses approval status APPROVAL_THROUGH for the day, without the
			// dataState and flowLinkTypes filters, and its prices feed salesAmount.
			List<EstReserveUnit> estReserveUnitList = queryAuditReserveUnitModelPage(parmMap);
			
			BigDecimal salesAmount = new BigDecimal(BigInteger.ZERO);
			BigDecimal tsalesAmount = new BigDecimal(BigInteger.ZERO);
			if(estReserveUnitList != null && ListUtil.isNotEmpty(estReserveUnitList)){
				for (EstReserveUnit estReserveUnit:estReserveUnitList) {
					
					// Units that carry an opBillcode are left out of the sum, as are units without
					// a price.
					if(StringUtils.isNotBlank(estReserveUnit.getOpBillcode())){
						continue;
					}
					
					if(estReserveUnit.getTotalTransactionPrice() == null){
						continue;
					}
					
					// Example: prices of 100.00, 250.50 and null, where the 250.50 unit carries an
					// opBillcode, sum to 100.00.
					salesAmount = salesAmount.add(estReserveUnit.getTotalTransactionPrice());
				}
			}
			
			List<EstReserveUnit> retreatReserveUnitList = new ArrayList<>();
			// This setting and flowLinkTypes are added to the map after the first query has run,
			// so they affect only this retreat query.
			parmMap.put("dataState", 0);
			List<Integer> flowLinkTypes=new ArrayList<>();
			// The three retreat flow-link types (registration, subscription and deal) are
			// collected as Integers for the mapper's list filter.
			flowLinkTypes.add(Integer.valueOf(EstateConstants.FlowLinkTypeEnum.RETREAT_REGISTRATION.getFlowLinkType()));
			flowLinkTypes.add(Integer.valueOf(EstateConstants.FlowLinkTypeEnum.RETREAT_SUBSCRIPTION.getFlowLinkType()));
			flowLinkTypes.add(Integer.valueOf(EstateConstants.FlowLinkTypeEnum.RETREAT_DEAL.getFlowLinkType()));
			parmMap.put("flowLinkTypes",flowLinkTypes);
			// The result is passed straight to addAll, so the query returns null on failure, that
			// throws here, and the catch logs it and returns only the counts gathered so far.
			retreatReserveUnitList.addAll(queryAuditReserveUnitModelPage(parmMap));
			
			if(retreatReserveUnitList != null && ListUtil.isNotEmpty(retreatReserveUnitList)){
				for (EstReserveUnit estReserveUnit:retreatReserveUnitList) {
					if(StringUtils.isNotBlank(estReserveUnit.getOpBillcode())){
						continue;
					}
					
					if(estReserveUnit.getTotalTransactionPrice() == null){
						continue;
					}
					
					// tsalesAmount is summed with the same skip rules as salesAmount, over the
					// retreat units only.
					tsalesAmount = tsalesAmount.add(estReserveUnit.getTotalTransactionPrice());
				}
			}
			       //成交额
				   resultMap.put("salesAmount",salesAmount);
				   
				   //退订类流程的成交额
				   resultMap.put("tsalesAmount",tsalesAmount);
			
		}catch(Exception ex){
			this.logger.error(SYS_CODE + ".tradeOrderCount", ex);
			ex.printStackTrace();
		}
		// On any failure the map can be partly filled. saveStatistics then casts missing keys to
		// null, which leaves those fields unset.
		return resultMap;
	}
	/**
	 * 获取保留单元各个类型的数量
	 * @return Map<String,Object> 保留单元类型 与 数量的映射
	 */
	Map<String,Object> countAuditReserveUnit(Map<String, Object> param){
		// The caller's map is copied, so anything added to the mapper's map stays out of
		// tradeOrderCount's parmMap.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.putAll(param);
		
		
		// Expects one row with the columns from_count, tfrom_count, sbuy_count, tsbuy_count,
		// deal_count and tdeal_count, and fills any null column in that same map.
		Map<String,Object> countResultMap = estFlowLinkMapper.getCountAuditReserveUnit(paramMap);
		if(countResultMap != null && countResultMap.size()>0){
			// Null count columns default to 0 so callers can call toString safely.
			if(countResultMap.get("from_count")==null) countResultMap.put("from_count",0);
			if(countResultMap.get("tfrom_count")==null) countResultMap.put("tfrom_count",0);
			if(countResultMap.get("sbuy_count")==null) countResultMap.put("sbuy_count",0);
			if(countResultMap.get("tsbuy_count")==null) countResultMap.put("tsbuy_count",0);
			if(countResultMap.get("deal_count")==null) countResultMap.put("deal_count",0);
			if(countResultMap.get("tdeal_count")==null) countResultMap.put("tdeal_count",0);
		}else {
			// A null or empty result is replaced by a map with all six counts at 0, so every
			// normal return carries the six keys. A mapper exception is not caught here and
			// reaches tradeOrderCount's catch.
			countResultMap = new HashMap<>();
			countResultMap.put("from_count",0);
			countResultMap.put("tfrom_count",0);
			countResultMap.put("sbuy_count",0);
			countResultMap.put("tsbuy_count",0);
			countResultMap.put("deal_count",0);
			countResultMap.put("tdeal_count",0);
		}

		return countResultMap;
	}
	/**
	 * 查找流程  rpt表
	 * @param parammap
	 * @return
	 */
	private List<EstReserveUnit> queryAuditReserveUnitModelPage(Map<String, Object> parammap){
		// A failed query is logged and gives null; tradeOrderCount checks for null after its first
		// call.
		try{
			return estReserveUnitMapper.queryByFlowLinkAndRpt(parammap);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryReserveUnitModel", e);
			return null;
		}
    }
	/**
	 * 根据特定条件查询保留单元数量
	 * @param map 查询条件
	 * @return 数量
	 */
	public int countReserveUnit(Map<String, Object> map) {
	    	// Returns the reserve-unit count for the map, or 0 with a log entry when the query
	    	// throws.
	    	int count = 0;
	    	try {
	    		count = estReserveUnitMapper.count(map);
	    	} catch (Exception e) {
	    		logger.error(SYS_CODE + ".countReserveUnit", e);
	    	}
	    	return count;
	}
	/**
	 *  获取用户
	 * @param tenantCode
	 * @param userCode
	 * @return
	 */
	private UserBean getUser(String userCode,String tenantCode){
		// The parameter map is sent to the user service as it is, not wrapped as JSON under "map"
		// as the other remote calls do.
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("userCode",userCode);
		parmMap.put("tenantCode",tenantCode);

		String resultJson = internalInvoke("um.user.getUserByCode", parmMap);
		// No empty check is made before parsing, unlike getTeamInfo, so the result depends on how
		// the binder handles an empty response.
		UserBean user = JsonUtil.buildNormalBinder().getJsonToObject(resultJson, UserBean.class);
		return user;
	}
	/**
	 *  根据用户角色获取用户
	 * @param tenantCode
	 * @param roleCode 角色
	 * @return List<UserBean> 用户集合
	 */
	private List<UserBean> getUserListByRole(String roleCode,String tenantCode){
		// Returns null for an empty list as well as for no result, so callers need only one null
		// check.
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("roleCode",roleCode);
		parmMap.put("tenantCode",tenantCode);
		parmMap.put("dataState",0);
		
		Map<String, Object> postParm = new HashMap<>();
		postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
		String resultJson = internalInvoke("um.user.queryUserList", postParm);
		List<UserBean> userList = JsonUtil.buildNormalBinder().getJsonToList(resultJson, UserBean.class);
		if(userList != null && userList.size()>0){
			return userList;
		}
		return null;
	}

	/**
	 * 获取团队信息
	 * @param userCode
	 * @return
	 */
	private Map<String,Object> getTeamInfo(String userCode,String tenantCode,Boolean flagDefault){
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("userCode",userCode);
		parmMap.put("tenantCode",tenantCode);
		// flagDefault is unboxed here, so passing null throws.
		if(flagDefault){
			// defaultQuery is sent only when the flag is true; false leaves the key out entirely.
			parmMap.put("defaultQuery",flagDefault);
		}
		Map<String, Object> postParm = new HashMap<>();
		postParm.put("map", JsonUtil.buildNonNullBinder().toJson(parmMap));
		String resultJson = internalInvoke("um.user.getDirectManagerByCode", postParm);
		if(StringUtils.isNotBlank(resultJson)){
			// A blank response gives null. Any other response is parsed into a map, from which
			// performanceRankingByTeam reads teamCode and teamName.
			return JsonUtil.buildNonNullBinder().getJsonToMap(resultJson, String.class, Object.class);
		}
		return null;
	}

    /**
     * Every exception raised inside, including the ApiException for a blank tcType, is caught and
     * rethrown with the generic "数据为空" message and the ".queryTrendChartByDayx.null" code, so
     * callers cannot tell the two cases apart.
     */
    @Override
    public Map<String,Map<String,Object>> queryTrendChartByDayx(Map<String, Object> map) {
        try{
        	String tcType = (String) map.get("tcType");
        	if(StringUtils.isBlank(tcType)){
                throw new ApiException(SYS_CODE + ".queryTrendChartByDayx.null", "视图类型为空");
            }
        	
			return queryTrendChartByDayxModel(map, tcType);
        }catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".queryTrendChartByDayx.null", "数据为空");
        }
    }

    /**
     *  近一周和近一月的 数据
     * @param map
     * @param type
     * @return
     */
    private Map<String,Map<String,Object>> queryTrendChartByDayxModel(Map<String, Object> map,String type){

        // The result holds "week" and "month" entries, each a map ordered by day from "MM-dd" to
        // that day's total.
        Map<String,Map<String,Object>> trendChartMap = new HashMap<>();
        //一周的数据
        Calendar curr = Calendar.getInstance();
        // The week window is today minus 7 days plus 1, so it covers seven days including today.
        // On the 15th this starts on the 9th.
        curr.set(Calendar.DATE, curr.get(Calendar.DATE) - 7);
        curr.add(Calendar.DAY_OF_MONTH, 1);
        String startDateByWeek = DateUtils.parseDate(curr.getTime());

        curr = Calendar.getInstance();
        // The month window is one calendar month back plus one day. On 03-15 it starts on 02-16.
        curr.set(Calendar.MONTH, curr.get(Calendar.MONTH) - 1);
        curr.add(Calendar.DAY_OF_MONTH, 1);
        String startDateByMonth = DateUtils.parseDate(curr.getTime());

		// Setting startDate and endDate here overwrites any range the caller put in the map, so
		// both the week and month queries always end today.
		map.put("startDate", startDateByWeek);
		curr = Calendar.getInstance();
		map.put("endDate",DateUtils.parseDate(curr.getTime()));

		// 查询数据周期内线条图的数据
		List<EstStatistics> estStatisticsList = queryStatisticsModelPage(map);

        if(ListUtil.isNotEmpty(estStatisticsList)){
			Map<String,Object> dayPointArray = new HashMap<>();
			// A row with no gmtCreate makes Calendar.setTime fail, and the caller turns that into
			// the generic "数据为空" error.
			for (EstStatistics estStatistics : estStatisticsList) {
				Map<String,Object> mapRe = getTrendChartMapReSwitch(type,estStatistics);
				if(mapRe == null){
					continue;
				}
				for (String key:mapRe.keySet()) {
					if(dayPointArray.containsKey(key)){
						// Several rows can share the same day key, one per user, so their values
						// are summed. Values are parsed from their string form, so each one must
						// be an integer.
						dayPointArray.put(key,Integer.parseInt(String.valueOf(mapRe.get(key)))+Integer.parseInt(String.valueOf(dayPointArray.get(key))));
					}else {
						dayPointArray.put(key,mapRe.get(key));
					}
				}
			}
			// Zero-fill runs after the summing, so it adds only days that had no rows at all.
			setNotDateDataInDefault(startDateByWeek,dayPointArray);
			trendChartMap.put("week",sortMapKey(dayPointArray));
		}else {
        	// 没有值补上0
			Map<String,Object> dayPointArray = new HashMap<>();
			setNotDateDataInDefault(startDateByWeek,dayPointArray);
			trendChartMap.put("week",sortMapKey(dayPointArray));
        }

		// Only startDate changes for the second query; endDate and tcType stay as set for the week
		// query.
		map.put("startDate", startDateByMonth);
		// The month query reads again the rows already counted for the week; the two series are
		// built independently.
		estStatisticsList = queryStatisticsModelPage(map);
		if(ListUtil.isNotEmpty(estStatisticsList)){
			Map<String,Object> dayPointArray = new HashMap<>();
			for (EstStatistics estStatistics : estStatisticsList) {
				Map<String,Object> mapRe = getTrendChartMapReSwitch(type,estStatistics);
				if(mapRe == null){
					continue;
				}

				for (String key:mapRe.keySet()) {
					if(dayPointArray.containsKey(key)){
						dayPointArray.put(key,Integer.parseInt(String.valueOf(mapRe.get(key)))+Integer.parseInt(String.valueOf(dayPointArray.get(key))));
					}else {
						dayPointArray.put(key,mapRe.get(key));
					}
				}
			}
			setNotDateDataInDefault(startDateByMonth,dayPointArray);
			trendChartMap.put("month",sortMapKey(dayPointArray));
        }else {
			// 没有值补上0
			Map<String,Object> dayPointArray = new HashMap<>();
			setNotDateDataInDefault(startDateByMonth,dayPointArray);
        	trendChartMap.put("month",sortMapKey(dayPointArray));
		}
        return trendChartMap;
    }

	/**
	 * 根据时间字符串正序排列map的key
	 * @param map
	 * @return
	 */
	private Map<String,Object> sortMapKey(Map<String,Object> map){
		Object[] key = map.keySet().toArray();
		// Keys are "MM-dd" strings; months after the current month belong to the previous year
		// and sort first, so a window crossing the new year stays chronological.
		final int currMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
		Arrays.sort(key, new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				// Example: in February (currMonth 2), "12-30" becomes "012-30" and "02-01" becomes
				// "102-01", so December sorts before February.
				return sortKeyWithYear((String) o1, currMonth).compareTo(sortKeyWithYear((String) o2, currMonth));
			}
		});
		Map<String, Object> sortMap = new LinkedHashMap<String, Object>();
		for (Object keyStr : key) {
			sortMap.put((String)keyStr, map.get(keyStr));
		}
		return sortMap;
	}

	/**
	 * Expects a key whose first two characters are the month, as in the "MM-dd" keys built here; a
	 * key shorter than two characters throws from substring.
	 */
	private String sortKeyWithYear(String key, int currMonth){
		return (Integer.parseInt(key.substring(0, 2)) > currMonth ? "0" : "1") + key;
	}

	/**
	 * 按类型取出该条统计的日期与数值
	 */
	private Map<String,Object>  getTrendChartMapReSwitch(String type,EstStatistics estStatistics){

		// Unknown types return an empty map. Each known type yields a single day-to-value entry,
		// with a null count read as 0.
		Map<String,Object> mapRe = new HashMap<>();
		Calendar curr = Calendar.getInstance();
		// The stored row is dated one day before its creation time because the batch job records
		// the previous day's activity; the trend key is shifted back to match, so a row created on
		// 03-15 plots under 03-14.
		curr.setTime(estStatistics.getGmtCreate());
		curr.add(Calendar.DAY_OF_MONTH,-1);
		String date = DateUtils.parseDate(curr.getTime());
		// The key drops the year and keeps only "MM-dd". A parsed date of "2024-03-14" gives
		// "03-14", which is why setNotDateDataInDefault and sortMapKey use the same format.
		String subsDate = date.substring(date.indexOf("-")+1,date.length());
		
		switch (type){
			case "report":
				int reportNum = estStatistics.getReportNum() != null ? estStatistics.getReportNum() : 0;
				mapRe.put(subsDate,reportNum);
			break;
			case "visit":
				int visitNum = estStatistics.getVisitNum() != null ? estStatistics.getVisitNum() : 0;
				mapRe.put(subsDate,visitNum);
				break;
			case "follow":
				int followNum = estStatistics.getFollowNum() != null ? estStatistics.getFollowNum() : 0;
				mapRe.put(subsDate,followNum);
				break;
			case "from": // 注册
				int fromNum = estStatistics.getFromNum() != null ? estStatistics.getFromNum() : 0;
				mapRe.put(subsDate,fromNum);
				break;
			case "sbuy": // 认购
				int sbuyNum = estStatistics.getSbuyNum() != null ? estStatistics.getSbuyNum() : 0;
				mapRe.put(subsDate,sbuyNum);
				break;
			case "trade": // 成交
				int tradeNum = estStatistics.getTradeNum() != null ? estStatistics.getTradeNum() : 0;
				mapRe.put(subsDate,tradeNum);
				break;
			case "tfrom":
				int tfromNum = estStatistics.getTfromNum() != null ? estStatistics.getTfromNum() : 0;
				mapRe.put(subsDate,tfromNum);
				break;
			case "tsbuy":
				int tsbuyNum = estStatistics.getTsbuyNum() != null ? estStatistics.getTsbuyNum() : 0;
				mapRe.put(subsDate,tsbuyNum);
				break;
			case "ttrade":
				int ttradeNum = estStatistics.getTtradeNum() != null ? estStatistics.getTtradeNum() : 0;
				mapRe.put(subsDate,ttradeNum);
				break;
			default:
				break;
		}
		return mapRe;
	}

	/**
	 * 数据没有的日期进行补0
	 * @param startDateStr
	 * @param map
	 */
	void setNotDateDataInDefault(String startDateStr, Map<String,Object> map){


        try{
            // The start string must be "yyyy-MM-dd". If parsing fails, the catch below swallows
            // the error and the map is returned without zero entries.
            Date startDate = DateUtils.parseDate(startDateStr,"yyyy-MM-dd");
            Calendar curr = DateUtils.getCalendar(startDate);
            Calendar todayCurr = Calendar.getInstance();

            // Starting one day before startDate lines up with the -1 day shift in
            // getTrendChartMapReSwitch, so every plotted day gets a zero-filled slot.
            curr.add(Calendar.DAY_OF_MONTH,-1);

			
			// forDay is the number of days DateUtils finds between the shifted start and the
			// current time, and each pass writes at most one key.
			long forDay = DateUtils.getBetweenDays(curr.getTime(), todayCurr.getTime());

			for (int i=0;i<forDay;i++){
                // The first pass keeps the start day itself; each later pass moves forward one
                // day.
                if(i > 0){
                    // With a lenient Calendar, setting DATE past the month's end rolls into the
                    // next month, so 01-31 plus one becomes 02-01.
                    curr.set(Calendar.DATE, curr.get(Calendar.DATE) + 1);
                }

                String keyDateStr = DateUtils.parseDate(curr.getTime());
                String subsKeyDateStr = keyDateStr.substring(keyDateStr.indexOf("-")+1,keyDateStr.length());
                
                // Existing values are never overwritten; only missing days are set to 0.
                if(!map.containsKey(subsKeyDateStr)){
                    map.put(subsKeyDateStr,0);
                }
            }
        }catch (Exception ex){
        }
	}

	/**
	 * Counts registrations, subscriptions, deals and reports for a project and for one user, a
	 * list of users, or both. String.valueOf turns a missing projectCode, userCode or tenantCode
	 * into the text "null". Only userCode is checked for that text, so a missing projectCode or
	 * tenantCode is sent as "null".
	 */
	@Override
	public EstStatistics getTodaySalesStatistics(Map<String,Object> map) {
		String projectCode = String.valueOf(map.get("projectCode"));
		String userCode = String.valueOf(map.get("userCode"));
		List<String> userCodes = (List<String>)map.get("userCodes");
		String tenantCode = String.valueOf(map.get("tenantCode"));
		EstStatistics estStatistics = new EstStatistics();
		// Flow link types 1, 2 and 3 are counted separately as registration, subscription and
		// deal.
		int registrationCount = getAuditReserveUnitCount(1,userCode,userCodes,projectCode,tenantCode);
		int subscriptionCount = getAuditReserveUnitCount(2,userCode,userCodes,projectCode,tenantCode);
		int dealCount = getAuditReserveUnitCount(3,userCode,userCodes,projectCode,tenantCode);
		estStatistics.setProjectCode(projectCode);
        estStatistics.setFromNum(registrationCount);
        estStatistics.setSbuyNum(subscriptionCount);
        estStatistics.setTradeNum(dealCount);

		//来访量
		Map<String,Object> queryReportCount=new HashMap<String,Object>();
		queryReportCount.put("groupBy", true);
		// String.valueOf turns a missing value into the text "null", which is why that literal is
		// excluded.
		if(StringUtils.isNotBlank(userCode)&&!"null".equals(userCode)){
			queryReportCount.put("userCode", userCode);
		}
		queryReportCount.put("projectCode", projectCode);
		queryReportCount.put("tenantCode", tenantCode);
		if(ListUtil.isNotEmpty(userCodes)){
			queryReportCount.put("userCodes", userCodes);
		}
		// The report count is stored as visitNum. The filter covers project, tenant and any user
		// codes, with groupBy set as in the batch job.
		int countVisitReport=estReportService.getCountReport(queryReportCount);
		
		estStatistics.setVisitNum(countVisitReport);
		return estStatistics;
	}
	
	/**
	 * Builds the filter for one flow link type. rptUserCode and rptUserCodes are added
	 * independently, so both can be set at once, and greaterThan1 is passed on to the mapper.
	 */
	private int getAuditReserveUnitCount(int reserveUnitType,String userCode,List<String> rptUserCodes,String projectCode,String tenantCode) {
		Map<String, Object> parmMap = new HashMap<>();
		if(StringUtils.isNotBlank(userCode)&&!"null".equals(userCode)){
			parmMap.put("rptUserCode", userCode);
			
		}
		if(ListUtil.isNotEmpty(rptUserCodes)){
			parmMap.put("rptUserCodes", rptUserCodes);
		}
		
		parmMap.put("flowLinkType", reserveUnitType);
		// Only approval status 2 and data state 1 records are counted.
		parmMap.put("approvalStatus", 2);
		parmMap.put("projectCode", projectCode);
		parmMap.put("dataState", 1);
		parmMap.put("rptDataState", 1); // 带看记录
		parmMap.put("tenantCode", tenantCode);
		parmMap.put("greaterThan1", true);
		
		Integer count = getFlowLinkAndRptCountModel(parmMap);
		if(count != null){
			return count;
		}
		return 0;
	}
	
	/**
	 * Returns 0 both when nothing matches and when the query fails, after logging the failure; it
	 * never returns null even though its type is Integer.
	 */
	private Integer getFlowLinkAndRptCountModel(Map<String, Object> map) {
        int i = 0;
        try {
            i = estReserveUnitMapper.getQueryByFlowLinkAndRptCount(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFlowLinkAndRptCountModel", e);
        }
        return i;
	}
    
    
}
