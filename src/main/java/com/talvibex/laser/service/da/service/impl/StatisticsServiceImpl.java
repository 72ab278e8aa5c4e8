/*
 * Computes order statistics for a query map. statisticsQueryTotal merges contract totals, member
 * counts and refund totals into one StatisticsContractDomain and derives the paid amount.
 * statisticsQueryGraphical checks the required keys and hands off to getXaxis. getXaxis picks
 * hourly, daily or monthly buckets from the day span and builds the bucket start labels. For each
 * bucket it rewrites startTime and endTime in the same map and calls statisticsQueryTotal,
 * collecting one result per label, so the map is shared state across the loop and holds the last
 * bucket's range afterwards.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.OcContractMapper;
import com.talvibex.laser.service.da.dao.OcRefundMapper;
import com.talvibex.laser.service.da.domain.StatisticsContractDomain;
import com.talvibex.laser.service.da.domain.StatisticsGraphicalDomain;
import com.talvibex.laser.service.da.service.StatisticsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 订单统计
 */
public class StatisticsServiceImpl extends BaseServiceImpl implements StatisticsService {


    @Autowired
    private OcContractMapper ocContractMapper;

    @Autowired
    private OcRefundMapper ocRefundMapper;

    /**
     * Every figure comes from mapper queries filtered by the same map; the contract row is the
     * base domain and the refund row's fields are copied onto it.
     */
    @Override
    public StatisticsContractDomain statisticsQueryTotal(Map<String, Object> map) {
        StatisticsContractDomain domain = ocContractMapper.statisticsContactData(map);
        Integer memberNum = ocContractMapper.statisticsUser(map);
        domain.setMemberTotal(memberNum);
        Integer memberQdNum = ocContractMapper.statisticsQdUser(map);
        domain.setMemberQdTotal(memberQdNum);
        StatisticsContractDomain refundData = ocRefundMapper.statisticsRefundData(map);
        domain.setRefundMoney(refundData.getRefundMoney());
        domain.setOnlyRefundNum(refundData.getOnlyRefundNum());
        domain.setExchangeRefundNum(refundData.getExchangeRefundNum());
        domain.setReturnRefundNum(refundData.getReturnRefundNum());
        // Paid amount is contract price minus refund money, with each blank value read as 0; for
        // example, "150.50" and "20" give "130.50". A non-numeric string throws
        // NumberFormatException.
        BigDecimal payPrice =new BigDecimal(StringUtils.isNotBlank(domain.getContactPrice())?domain.getContactPrice():"0").subtract(new BigDecimal(StringUtils.isNotBlank(refundData.getRefundMoney()) ?refundData.getRefundMoney():"0"));
        domain.setPayPrice(payPrice.toString());


        return domain;
    }

    @Override
    public StatisticsGraphicalDomain statisticsQueryGraphical(Map<String, Object> map) {
        StatisticsGraphicalDomain statisticsGraphicalDomain = new StatisticsGraphicalDomain();
        try {
            String startTime = (String) map.get("startTime");
            String endTime = (String) map.get("endTime");
            String memberCode = (String) map.get("memberCode");
            // All three keys must be non-blank strings; otherwise the result is null rather than
            // an empty domain.
            if(StringUtils.isBlank(startTime)||StringUtils.isBlank(endTime)||StringUtils.isBlank(memberCode)){
                logger.info("必要参数为空");
                return null;
            }
            return getXaxis(map, statisticsGraphicalDomain);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when a date fails to parse, returning the domain with whatever getXaxis had
        // set before the failure, such as xAxis without series.
        return statisticsGraphicalDomain;
    }

    /**
     * Every bucket but the last runs from its label to the last day of that month, a plain date
     * from lastDate. The last bucket runs to oldEndTime, the caller's original end. So 2022-01-11
     * to 2022-03-20 gives buckets 01-11 to 01-31, 02-01 to 02-28 and 03-01 to 03-20.
     */
    private void monthData(Map<String, Object> map, int i, List<String> xaxis, List<StatisticsContractDomain> series, String oldEndTime) throws ParseException {
        if(i!=xaxis.size()-1){
            String startTime = xaxis.get(i);
            map.put("startTime", startTime);
            String endTime = lastDate(DateUtils.parseDate(startTime,"yyyy-MM-dd"));
            map.put("endTime", endTime);
            series.add(statisticsQueryTotal(map));
        }else{
            String startTime = xaxis.get(i);
            map.put("startTime", startTime);
            map.put("endTime", oldEndTime);
            series.add(statisticsQueryTotal(map));
        }
    }

    /**
     * Each bucket spans one day, from the label to the same date with the fixed time 23:59:59
     * taken from the pattern.
     */
    private void dayData(Map<String, Object> map, int i, List<String> xaxis, List<StatisticsContractDomain> series) throws ParseException {
        String DATETIMESHOWFORMAT2="yyyy-MM-dd 23:59:59";
        String startTime = xaxis.get(i);
        map.put("startTime", startTime);
        String endTime = DateUtils.parseDateToString(DateUtils.parseDate(xaxis.get(i),"yyyy-MM-dd"),DATETIMESHOWFORMAT2);
        map.put("endTime", endTime);
        logger.info("打印请求参数日志:", JsonUtil.buildNonDefaultBinder().toJson(series));
        series.add(statisticsQueryTotal(map));
    }

    /**
     * Ends each bucket at minute 59, second 59 of its hour: label "2022-01-11 05:00:00" gives end
     * "2022-01-11 05:59:59".
     */
    private void hourData(Map<String, Object> map, int i, List<String> xaxis, List<StatisticsContractDomain> series) throws ParseException {
        String DATETIMESHOWFORMAT2="yyyy-MM-dd HH:59:59";
        String startTime = xaxis.get(i);
        map.put("startTime", startTime);
        String endTime = DateUtils.parseDateToString(DateUtils.parseDate(xaxis.get(i),"yyyy-MM-dd HH:mm:ss"),DATETIMESHOWFORMAT2);
        map.put("endTime", endTime);
        series.add(statisticsQueryTotal(map));
    }

    /**
     * startTime and endTime must be yyyy-MM-dd strings, and the rounded day difference picks the
     * mode. A difference of 0 gives 24 hourly labels, 1 to 30 gives diffDay+1 daily labels, and
     * above 30 gives monthly labels. Any other value leaves xaxis empty and series unset.
     */
    public StatisticsGraphicalDomain getXaxis(Map<String, Object> map, StatisticsGraphicalDomain statisticsGraphicalDomain) throws ParseException {
        String startTime = (String) map.get("startTime");
        // endTime is read once here because the bucket helpers overwrite it in the map, and
        // monthData needs this original value for the last bucket.
        String endTime= (String) map.get("endTime");
        Long diffDay = Math.round(DateUtil.getDiffDay(DateUtils.getDateString(DateUtils.parseDate(startTime,"yyyy-MM-dd"),"yyyyMMdd" ), DateUtils.getDateString(DateUtils.parseDate(endTime,"yyyy-MM-dd"),"yyyyMMdd" )));
        Integer isflag = 0;
        List<String> xaxis = new ArrayList<>();
        if (diffDay==0){
            xaxis = getHour(startTime);
        }else if (30>=diffDay&&diffDay > 0){
            isflag = 1;
            xaxis = getDay(startTime,diffDay);
        }else if (diffDay > 30){
            isflag = 2;
            xaxis = getMonth(startTime,diffDay);
        }
        statisticsGraphicalDomain.setxAxis(xaxis);
        if(!CollectionUtils.isEmpty(xaxis)){
            logger.info("isflag:"+isflag);
            List<StatisticsContractDomain> series = new ArrayList<>();
            // The map passed in is rewritten on each iteration, so each statisticsQueryTotal call
            // sees only that bucket's range.
            for (int i = 0; i < xaxis.size(); i++) {
                if (isflag==0){
                    hourData(map, i, xaxis, series);
                }  else if(isflag==1){
                    dayData(map, i, xaxis, series);
                }else if (isflag==2){
                    monthData(map, i, xaxis, series, endTime);
                }
            }
            statisticsGraphicalDomain.setSeries(series);
        }
        return statisticsGraphicalDomain;
    }



    /**
     * Produces diffDay+1 consecutive day labels starting at startTime; for example, 2022-01-11
     * with diffDay 2 gives labels for the 11th, 12th and 13th. A parse failure is printed and that
     * entry is skipped.
     */
    private static List<String> getDay(String startTime,Long diffDay) {
        List<String> list = new ArrayList();
        long count = diffDay;
        String temp = startTime;
        for (int i = 0; i <= count; i++) {
            try {
                list.add(DateUtils.parseDate(DateUtils.parseDate(temp,"yyyy-MM-dd")));
                temp = DateUtils.parseDate(DateUtils.addDays(DateUtils.parseDate(temp,"yyyy-MM-dd"), 1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Produces at most diffDay/30 + 1 entries, none starting after the end date. The first is the raw
     * start date, and the rest are the first day of each following month. For example, 45 days gives 2 entries.
     */
    private static List<String> getMonth(String startTime,Long diffDay) {
        List<String> list = new ArrayList();
        long count = diffDay/30;
        String temp = startTime;
        for (int i = 0; i <= count; i++) {
            try {
                if(i==0){
                    list.add(temp);
                }else{
                    // Adds one month to the previous label and snaps to day 1, so a start of
                    // 2022-01-11 is followed by 2022-02-01, then 2022-03-01.
                    temp = firstDate(DateUtils.addMonths(DateUtils.parseDate(temp,"yyyy-MM-dd"), 1));
                    // Stops at the first label later than start plus diffDay days, which is the
                    // end date.
                    if (DateUtils.parseDate(temp,"yyyy-MM-dd").after(DateUtils.addDays(DateUtils.parseDate(startTime,"yyyy-MM-dd"), diffDay.intValue()))) {
                        break;
                    }
                    list.add(temp);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Lists diffDay/365 year numbers, one per year from the start's year; for example, 800 days
     * from 2022-01-11 gives "2022" and "2023".
     */
    private static List<String> getYear(String startTime,Long diffDay) {
        List<String> list = new ArrayList();
        long count = diffDay/365;
        String temp = startTime;
        for (int i = 0; i < count; i++) {
            int year = DateUtils.getYear(temp);
            list.add(year + "");
            try {
                temp = DateUtils.parseDate(DateUtils.addYears(DateUtils.parseDate(temp,"yyyy-MM-dd"), 1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * startTime must be a bare yyyy-MM-dd date: midnight is appended and 0 to 23 hours are added,
     * giving labels 00:00:00 through 23:00:00 of that day.
     */
    private static List<String> getHour(String startTime){
        List<String> list = new ArrayList();
        for (int i = 0; i < 24; i++) {
            try {
                list.add(DateUtils.parseDateToString(DateUtils.addHours(DateUtils.parseDate(startTime+" 00:00:00","yyyy-MM-dd HH:mm:ss"),i),"yyyy-MM-dd HH:mm:ss"));
            }catch (Exception e){
                e.fillInStackTrace();
            }
        }
        return list;
    }



    /**
     * Moves to day 1, forward one month, then back one day, landing on the month's last day:
     * 2022-02-15 gives 2022-02-28 and 2024-02-15 gives 2024-02-29. Setting day 1 first avoids
     * month-end clamping, since from 2022-01-31 adding a month first would give 02-28 and then
     * 02-27.
     */
    public static String lastDate(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.add(Calendar.MONTH, 1);
        ca.add(Calendar.DATE, -1);
        Date m = ca.getTime();
        return DateUtils.getDateString(m, "yyyy-MM-dd");
    }

    /**
     * Keeps the year and month, sets the day to 1 and formats it as yyyy-MM-dd.
     */
    public static String firstDate(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.set(Calendar.DAY_OF_MONTH, 1);
        Date m = ca.getTime();
        return DateUtils.getDateString(m, "yyyy-MM-dd");
    }




    public static void main(String[] args) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("startTime","2022-01-11");
            map.put("endTime","2022-12-31");
            map.put("memberCode","2233");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
