/*
 * Declares the statistics operations published under estStatisticsService: the usual lookups,
 * save, update and delete for EstStatistics, plus sales summaries, team and group rankings, trend
 * data and a batch job. Every method carries an @ApiMethod with an "est.estate." code and, apart
 * from batchStatisticsJobByCycle, takes its criteria as an untyped map. Many results are maps or
 * lists of maps, so the keys callers read are set by the implementation.
 */
package com.talvibex.laser.service.estate.service;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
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

/**
 * EstStatisticsService: the service of EstStatisticsServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estStatisticsService", name = "EstStatisticsService", description = "EstStatisticsService")
public interface EstStatisticsService extends BaseService {

	@ApiMethod(code = "est.estate.getStatisticsModelByCode", name = "getStatisticsModelByCode", paramStr = "map", description = "")
	EstStatistics getStatisticsModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delStatisticsModelByCode", name = "delStatisticsModelByCode", paramStr = "map", description = "")
	void delStatisticsModelByCode(Map<String, Object> map);

	/**
	 * Returns void and declares ApiException, like the other writes here.
	 */
	@ApiMethod(code = "est.estate.saveStatistics", name = "saveStatistics", paramStr = "estStatisticsDomain", description = "")
	void saveStatistics(EstStatisticsDomain estStatisticsDomain) throws ApiException;

	/**
	 * paramStr lists statisticsId, dataState and oldDataState in the same order as the parameters.
	 */
	@ApiMethod(code = "est.estate.updateStatisticsState", name = "updateStatisticsState", paramStr = "statisticsId,dataState,oldDataState", description = "")
	void updateStatisticsState(Integer statisticsId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateStatistics", name = "updateStatistics", paramStr = "estStatisticsDomain", description = "")
	void updateStatistics(EstStatisticsDomain estStatisticsDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getStatistics", name = "getStatistics", paramStr = "statisticsId", description = "")
	EstStatistics getStatistics(Integer statisticsId);

	@ApiMethod(code = "est.estate.deleteStatistics", name = "deleteStatistics", paramStr = "statisticsId", description = "")
	void deleteStatistics(Integer statisticsId) throws ApiException;

	/**
	 * Paged query returning QueryResult<EstStatistics>.
	 */
	@ApiMethod(code = "est.estate.queryStatisticsPage", name = "queryStatisticsPage", paramStr = "map", description = "")
	QueryResult<EstStatistics> queryStatisticsPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getStatisticsByCode", name = "getStatisticsByCode", paramStr = "map", description = "")
	EstStatistics getStatisticsByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delStatisticsByCode", name = "delStatisticsByCode", paramStr = "map", description = "")
	void delStatisticsByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Paged, but each row is an untyped map rather than an EstStatistics.
	 */
	@ApiMethod(code = "est.estate.membersSalesStatistics", name = "membersSalesStatistics", paramStr = "map", description = "")
	QueryResult<Map<String, Object>> membersSalesStatistics(Map<String, Object> map);

	/**
	 * Returns one untyped map for the given criteria rather than a list.
	 */
	@ApiMethod(code = "est.estate.getStatisticsByCycle", name = "getStatisticsByCycle", paramStr = "map", description = "")
	Map<String, Object> getStatisticsByCycle(Map<String, Object> map);

	/**
	 * Paged ranking rows as maps; performanceRankingByGroup has the same signature under its own
	 * code.
	 */
	@ApiMethod(code = "est.estate.performanceRankingByTeam", name = "performanceRankingByTeam", paramStr = "map", description = "")
	QueryResult<Map<String, Object>> performanceRankingByTeam(Map<String, Object> map);

	/**
	 * Takes no parameters and has an empty paramStr, so it works only on data the implementation
	 * finds itself and returns nothing.
	 */
	@ApiMethod(code = "est.estate.batchStatisticsJobByCycle", name = "batchStatisticsJobByCycle", paramStr = "", description = "")
	void batchStatisticsJobByCycle();

	@ApiMethod(code = "est.estate.performanceRankingByGroup", name = "performanceRankingByGroup", paramStr = "map", description = "")
	QueryResult<Map<String, Object>> performanceRankingByGroup(Map<String, Object> map);

	/**
	 * The result nests two maps, with String keys at both levels and Long values inside, so a
	 * missing key at either level gives null from Map.get.
	 */
	@ApiMethod(code = "est.estate.queryTeamRanking", name = "queryTeamRanking", paramStr = "map", description = "")
	Map<String,Map<String,Long>> queryTeamRanking(Map<String, Object> map);

	/**
	 * Unlike queryTeamRanking, the group ranking comes back as a list of maps.
	 */
	@ApiMethod(code = "est.estate.queryGroupRanking", name = "queryGroupRanking", paramStr = "map", description = "")
	List<Map<String, Object>> queryGroupRanking(Map<String, Object> map);

	/**
	 * Carries the same code string, est.estate.countReserveUnit, as countReserveUnit in the
	 * reserve-unit service, and it also returns a primitive int.
	 */
	@ApiMethod(code = "est.estate.countReserveUnit", name = "countReserveUnit", paramStr = "map", description = "")
	int countReserveUnit(Map<String, Object> map);

	/**
	 * The result nests maps: the outer keys are Strings and each value is an untyped map.
	 */
	@ApiMethod(code = "est.estate.queryTrendChartByDayx", name = "queryTrendChartByDayx", paramStr = "map", description = "")
	Map<String,Map<String,Object>> queryTrendChartByDayx(Map<String, Object> map);

	/**
	 * Returns a single EstStatistics rather than a list or a page.
	 */
	@ApiMethod(code = "est.estate.getTodaySalesStatistics", name = "getTodaySalesStatistics", paramStr = "map", description = "")
	EstStatistics getTodaySalesStatistics(Map<String,Object> map);
	/**
	 * Paged member ranking whose rows are untyped maps.
	 */
	@ApiMethod(code = "est.estate.queryMemberRankingPage", name = "queryMemberRankingPage", paramStr = "map", description = "")
	QueryResult<Map<String, Object>> queryMemberRankingPage(Map<String, Object> map);
}
