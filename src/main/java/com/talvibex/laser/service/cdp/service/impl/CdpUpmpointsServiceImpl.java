/*
 * Records for points rule distribution and holiday ranges are stamped with create and modify times
 * and a data state of 0, then batch saved through the mapper. Queries and deletes by rule config
 * code pass straight to the mapper. The journal query pages points log rows, blanks their "###"
 * contract codes, and takes the total from a separate count query that gets the same map. The
 * detail method loads a member's points rows, adds a value looked up per row by memberMcode, flips
 * decreasing directions to negative, and appends one summary map of rounded totals as the final
 * list element.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.UpmpointsMapper;
import com.talvibex.laser.service.cdp.domain.PointsLogReDomain;
import com.talvibex.laser.service.cdp.domain.UpmpointsdisDisDomain;
import com.talvibex.laser.service.cdp.domain.UpmpointsholidayrangeDomain;
import com.talvibex.laser.service.cdp.service.CdpUpmpointsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class CdpUpmpointsServiceImpl extends BaseServiceImpl implements CdpUpmpointsService {

    /**
     * Injected by Spring; every method here depends on it.
     */
    @Autowired
    private UpmpointsMapper upmpointsMapper;

    @Override
    public void saveUpmpointsDis(List<UpmpointsdisDisDomain> param) {
        // Any timestamps or state the caller set are overwritten. A null list throws before
        // reaching the mapper; an empty list is still passed to the mapper.
        for (UpmpointsdisDisDomain upmpointsdisDisDomain:param){
            upmpointsdisDisDomain.setGmtCreate(new Date());
            upmpointsdisDisDomain.setGmtModified(new Date());
            upmpointsdisDisDomain.setDataState(0);
        }
        upmpointsMapper.saveUpmpointsDis(param);
    }

    @Override
    public List<UpmpointsdisDisDomain> queryUpmpointsDis(Map<String, Object> param) {
        return upmpointsMapper.queryUpmpointsDis(param);
    }

    @Override
    public void delUpmpointsDis(String pointsRuleconfCode) {
        upmpointsMapper.delUpmpointsDis(pointsRuleconfCode);
    }

    @Override
    public void saveUpmpointsholidayrange(List<UpmpointsholidayrangeDomain> param) {
        // Same stamping as the distribution save: the caller's timestamps are replaced, and
        // dataState 0 is set on every record.
        for (UpmpointsholidayrangeDomain upmpointsholidayrangeDomain:param){
            upmpointsholidayrangeDomain.setGmtCreate(new Date());
            upmpointsholidayrangeDomain.setGmtModified(new Date());
            upmpointsholidayrangeDomain.setDataState(0);
        }
        upmpointsMapper.saveUpmpointsholidayrange(param);
    }

    @Override
    public List<UpmpointsholidayrangeDomain> queryUpmpointsholidayrange(Map<String, Object> param) {
        return upmpointsMapper.queryUpmpointsholidayrange(param);
    }

    @Override
    public void delUpmpointsholidayrange(String pointsRuleconfCode) {
        upmpointsMapper.delUpmpointsholidayrange(pointsRuleconfCode);
    }

    @Override
    public SupQueryResult<PointsLogReDomain> queryCdpUpmpointsJournal(Map<String, Object> param) {
        logger.info("打印PointsLogReDomain入参：{}",JsonUtil.buildNonDefaultBinder().toJson(param));
        SupQueryResult<PointsLogReDomain> result = new SupQueryResult<>();
        // The list and the total come from two separate mapper calls that share this param map, so
        // the filters in the map shape both.
        List<PointsLogReDomain> pointsLogReDomainList = upmpointsMapper.queryPointsLogPage(param);
        for (PointsLogReDomain pointsLogReDomain : pointsLogReDomainList) {
            String contractCode = pointsLogReDomain.getContractCode();
            if (StringUtils.isNotBlank(contractCode)) {
                // A non-blank code containing "###" becomes an empty string, for example "A###1"
                // becomes "". A code without it is set back unchanged, and blank codes are skipped
                // by the guard.
                pointsLogReDomain.setContractCode(contractCode.contains("###") ? "" : pointsLogReDomain.getContractCode());
            }
        }
        result.setList(pointsLogReDomainList);

        result.setTotal(upmpointsMapper.queryPointsLogCount(param));
        return result;
    }

    @Override
    public List<Map> pointsDetail(Map<String, Object> param) {
        logger.info("进入明细方法");
        logger.info("memberCode", param.get("memberCode"));
        String memberCode = (String) param.get("memberCode");//会员编号

        List<Map> maps = upmpointsMapper.pointsDetail(memberCode);//查询明细表-根据memberCode

        BigDecimal zj = BigDecimal.ZERO;//总增加
        BigDecimal js = BigDecimal.ZERO;//总减少

        // May be null; the rounding step below keeps null rather than failing.
        BigDecimal xjf = upmpointsMapper.pointsDetail1(memberCode);//现积分

        logger.info("现积分为", xjf);
        logger.info("条目数为", (Integer) maps.size());

        for (Map map : maps) {

            String fx = (String) map.get("fx");//方向
            BigDecimal jf = (BigDecimal) map.get("jf");//积分
            String memberMcode = (String) map.get("memberMcode");//memberMcode

            logger.info("memberMcode为", memberMcode);

            List list = upmpointsMapper.pointsDetail2(memberMcode);//根据memberMcode查询品牌
            // Only the first value returned is used, and it stays null when the lookup finds
            // nothing.
            String pp = list.isEmpty() ? null : (String) list.get(0);//品牌

            map.put("pp", pp);//添加品牌字段

            // Directions "10", "1" and "12" count as decreases. For example, fx "1" with jf 5
            // stores -5 in the row and lowers js by 5, so js ends up as a negative sum.
            if ("10".equals(fx) || "1".equals(fx) || "12".equals(fx)) {
                jf = jf.negate();
                map.put("jf", jf);//减少方向的积分取反
                js = js.add(jf);
                logger.info("积分减了", jf);
                logger.info("总减少", js);
            } else {
                // Every other direction, including a null fx, adds to the increase total.
                zj = zj.add(jf);
                logger.info("积分增了", jf);
                logger.info("总增加", zj);
            }
        }

        Map map1 = new HashMap<String, Object>();

        // HALF_UP rounds halves away from zero, so 12.5 becomes 13 and js of -12.5 becomes -13.
        zj = zj.setScale(0, BigDecimal.ROUND_HALF_UP);//四舍五入取整
        js = js.setScale(0, BigDecimal.ROUND_HALF_UP);//四舍五入取整
        xjf = xjf == null ? null : xjf.setScale(0, BigDecimal.ROUND_HALF_UP);//四舍五入取整

        map1.put("zj", zj);
        map1.put("js", js);
        map1.put("xjf", xjf);

        // The summary map is the last element, so callers must treat the final entry differently
        // from the detail rows. With no detail rows, the list holds only this map, with zj and js
        // both 0.
        maps.add(map1);
        return maps;
    }
}
