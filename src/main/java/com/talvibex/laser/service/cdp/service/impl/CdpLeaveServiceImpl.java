/*
 * Keeps membership level rules and moves members between levels. The plain save, query, del and
 * edit calls go straight to the level mapper. demote reads every level rule into a map from
 * brandId-levelName to a spending threshold. It then steps down any member whose _M value is below
 * the threshold for their channel and level, either for one userInfoCode or for the member codes
 * found in a past month window. upgrade and upgradeJf write new levels from mapper queries, the
 * latter from yesterday's orders. Each level change writes through two mapper calls, and
 * infoCalculation is then rerun for the member.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpLeaveMapper;
import com.talvibex.laser.service.cdp.dao.CdpUserinfoTxtendMapper;
import com.talvibex.laser.service.cdp.model.CdpLeave;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.service.CdpJobService;
import com.talvibex.laser.service.cdp.service.CdpLeaveService;
import com.talvibex.laser.service.cdp.service.CdpUserInfoTxtendService;
import com.talvibex.laser.service.cdp.util.BrandEnum;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 会员等级服务
 */
public class CdpLeaveServiceImpl extends BaseServiceImpl implements CdpLeaveService {
    private CdpLeaveMapper cdpLeaveMapper;

    @Autowired
    private CdpUserinfoTxtendMapper cdpUserinfoTxtendMapper;

    @Autowired
    private CdpUserInfoTxtendService cdpUserInfoTxtendService;

    /**
     * Used only by upgrade, to send an upgrade notice for rows that carry a levelNumber.
     */
    @Autowired
    private CdpJobService cdpJobService;

    public void setCdpLeaveMapper(CdpLeaveMapper cdpLeaveMapper) {
        this.cdpLeaveMapper = cdpLeaveMapper;
    }

    @Override
    public void save(CdpLeave cdpLeave) throws ApiException {
        cdpLeaveMapper.insert(cdpLeave);
    }

    @Override
    public List<CdpLeave> query(Map<String, Object> map) {
        return cdpLeaveMapper.query(map);
    }

    @Override
    public void del(Map<String, Object> map) throws ApiException {
        cdpLeaveMapper.del(map);
    }

    @Override
    public void edit(CdpLeave cdpLeave) throws ApiException {
        cdpLeaveMapper.edit(cdpLeave);
    }

    /**
     * With a userInfoCode in map, only that member's extension rows are checked. Otherwise the
     * member codes come from queryLevel over a date window, and each one is checked the same way.
     */
    @Override
    public void demote(Map<String, Object> map) throws ApiException {
        // An empty filter map loads every level rule, so the threshold map covers all brands and
        // levels.
        List<CdpLeave> cdpLeaves = cdpLeaveMapper.query(new HashMap<>());
        Map<String, String> m = new HashMap<>();

        cdpLeaves.forEach(cdpLeave -> {
            // The key is brandId-levelName and is later matched against channel_code-userlevel of
            // a member row, so brand IDs and channel codes must share one form. If two rules share
            // a key, the last one wins. Example: brand A, level 银卡, consum 5000 gives the entry
            // A-银卡 -> 5000.
            m.put(cdpLeave.getBrandId() + "-" + cdpLeave.getLeaveName(), cdpLeave.getLeaveConsum());
        });

        // A null map, or one without userInfoCode, takes the batch branch below.
        if (map != null && map.containsKey("userInfoCode")) {
            // The whole caller map is passed as the filter, not just userInfoCode.
            List<CdpUserInfoTxtend> cdpUserInfoTxtends = cdpUserinfoTxtendMapper.query(map);
            cdpUserInfoTxtends.forEach(cdpUserInfoTxtend -> {
                // Rows whose channel and level match no rule are skipped untouched.
                if (m.containsKey(cdpUserInfoTxtend.getChannel_code() + "-" + cdpUserInfoTxtend.getUserlevel())) {

                    String consum = m.get(cdpUserInfoTxtend.getChannel_code() + "-" + cdpUserInfoTxtend.getUserlevel());
                    // A null _M counts as 0, and a non-numeric _M throws NumberFormatException,
                    // ending the pass. consum must parse as an int. Example: _M 3200.5 against
                    // consum 5000 gives 3200.5 < 5000, so the member becomes a demotion candidate.
                    Double zje = cdpUserInfoTxtend.get_M() == null ? 0 : Double.parseDouble(cdpUserInfoTxtend.get_M());
                    if (zje < Integer.parseInt(consum)) {
                        // Only level types 0 and 2 are demoted. A null or any other type leaves
                        // the member as is.
                        Integer type = cdpLeaveMapper.queryLevelType(cdpUserInfoTxtend.getChannel_code(), cdpUserInfoTxtend.getUserInfoCode());
                        if (type != null && (type == 0 || type == 2)) {
                        	// Both writes receive the level one step below the current one, taken
                        	// from leave; for example 金卡 becomes 银卡.
                        	cdpLeaveMapper.demote(cdpUserInfoTxtend.getUserInfoCode(), cdpUserInfoTxtend.getChannel_code(), leave(cdpUserInfoTxtend.getUserlevel()));
                            cdpLeaveMapper.cdpDemote(cdpUserInfoTxtend.getUserInfoCode(), cdpUserInfoTxtend.getChannel_code(), leave(cdpUserInfoTxtend.getUserlevel()));
                        }
                    }
                }
            });
            Map<String, Object> m1 = new HashMap<>();

            m1.put("userInfoCode", map.get("userInfoCode"));
            // Runs once after all rows, whether or not anything was demoted, and is given only the
            // userInfoCode.
            cdpUserInfoTxtendService.infoCalculation(m1);
        }else{

            /* 查询区间：一年前的上一个月 */
            Calendar c = Calendar.getInstance();
            // The window is today minus one year and then minus one month, so a run in month M of
            // year Y looks at month M-1 of year Y-1. In January this rolls back to December of
            // year Y-2.
            c.setTime(new Date());
            c.add(Calendar.YEAR, -1);
            Date y = c.getTime();
            Calendar cy = Calendar.getInstance();
            cy.setTime(y);
            cy.add(Calendar.MONTH, -1);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

            // ks and js are the same formatted date. Only its first eight characters, yyyy-MM-,
            // are kept, and day 01 00:00:00 and day 31 23:59:59 are appended as the bounds.
            String ks = fmt.format(cy.getTime());
            String js = fmt.format(cy.getTime());
            logger.info("了 -----" + ks.substring(0, 8) + "01 00:00:00" ,js.substring(0, 8) + "31 23:59:59");
            // Each returned row gives a member code under the key code.
            List<Map<String, String>> mapList = cdpLeaveMapper.queryLevel(ks.substring(0, 8) + "01 00:00:00", js.substring(0, 8) + "31 23:59:59");
            for (Map<String, String> map1 : mapList) {
                logger.info("降级进来了 -----" + map1.get("code") );


                Map<String, Object> m1s = new HashMap<>();
                m1s.put("userInfoCode", map1.get("code"));
                // Applies the same per-row threshold and type check as the single-member branch,
                // once for each code from the window.
                List<CdpUserInfoTxtend> cdpUserInfoTxtends = cdpUserinfoTxtendMapper.query(m1s);
                cdpUserInfoTxtends.forEach(cdpUserInfoTxtend -> {
                    logger.info("降级 -----" + cdpUserInfoTxtend.getChannel_code()+"-"+cdpUserInfoTxtend.getUserlevel());

                    if(m.containsKey(cdpUserInfoTxtend.getChannel_code()+"-"+cdpUserInfoTxtend.getUserlevel())){

                        String consum = m.get(cdpUserInfoTxtend.getChannel_code()+"-"+cdpUserInfoTxtend.getUserlevel());



                        Double zje = cdpUserInfoTxtend.get_M() == null ? 0 : Double.parseDouble(cdpUserInfoTxtend.get_M());

                        logger.info("降级数 -----" + consum+"-"+zje);

                        if (zje < Integer.parseInt(consum)) {
                            Integer type = cdpLeaveMapper.queryLevelType(cdpUserInfoTxtend.getChannel_code(), cdpUserInfoTxtend.getUserInfoCode());
                            if (type != null && (type == 0 || type == 2)) {
                            	cdpLeaveMapper.demote(cdpUserInfoTxtend.getUserInfoCode(), cdpUserInfoTxtend.getChannel_code(), leave(cdpUserInfoTxtend.getUserlevel()));
                                cdpLeaveMapper.cdpDemote(cdpUserInfoTxtend.getUserInfoCode(), cdpUserInfoTxtend.getChannel_code(), leave(cdpUserInfoTxtend.getUserlevel()));
                            }
                        }
                    }

                });
                Map<String, Object> m1 = new HashMap<>();

                m1.put("userInfoCode", map1.get("code"));
                // Recalculated for each code, even when none of its rows was demoted.
                cdpUserInfoTxtendService.infoCalculation(m1);
            }

        }
    }

    /**
     * queryUpgrade rows carry userinfo_code, channel_code, levelNumber and levelName. A row is
     * applied only when queryLevelType returns 0, 2 or 3, one type more than demote accepts.
     */
    @Override
    public void upgrade(Map<String, Object> map) throws ApiException {
        List<Map<String, Object>> cdpUserInfoTxtends = cdpLeaveMapper.queryUpgrade(map);
        for (Map<String, Object> cdp : cdpUserInfoTxtends) {
        	// Null codes are replaced by xx for the type lookup only.
        	Integer type = cdpLeaveMapper.queryLevelType(cdp.get("channel_code") == null ? "xx" : cdp.get("channel_code").toString(), cdp.get("userinfo_code") == null ? "xx" : cdp.get("userinfo_code").toString());
            if (type != null && (type == 0 || type == 2 || type==3)) {
	            String levelNumber = cdp.get("levelNumber") == null ? "0" : cdp.get("levelNumber").toString();
	            logger.info("升级 -----" + cdp.get("levelName") + "--" +  levelNumber );
	            // For the writes, a missing code becomes ww, a missing levelNumber becomes 0 and a
	            // missing levelName becomes 会员卡. cdpDemote then receives the same target name.
	            cdpLeaveMapper.upgrade(cdp.get("userinfo_code") == null ? "ww" : cdp.get("userinfo_code").toString(), cdp.get("channel_code") == null ? "ww" : cdp.get("channel_code").toString(), cdp.get("levelNumber") == null ? "0" : cdp.get("levelNumber").toString(), cdp.get("levelName") == null ? "会员卡" : cdp.get("levelName").toString());
	            cdpLeaveMapper.cdpDemote(cdp.get("userinfo_code") == null ? "ww" : cdp.get("userinfo_code").toString(), cdp.get("channel_code") == null ? "ww" : cdp.get("channel_code").toString(),cdp.get("levelName") == null ? "会员卡" : cdp.get("levelName").toString());
	            // This map first carries only userInfoCode for infoCalculation. channelCode is
	            // then added to the same map for the notice.
	            Map<String, Object> m = new HashMap<>();
	            m.put("userInfoCode", cdp.get("userinfo_code"));
	            cdpUserInfoTxtendService.infoCalculation(m);
	            // The notice is sent only when the row had a levelNumber.
	            if(cdp.get("levelNumber") != null){
	            	m.put("channelCode", cdp.get("channel_code"));
            		cdpJobService.sendUserUpgrade(m);
	            }
            }
        }
    }


    /**
     * The map argument is not read; the order window is always yesterday, from 00:00:00 to
     * 23:59:59.
     */
    @Override
    public void upgradeJf(Map<String, Object> map) throws ApiException {

        // 按前一天的订单升级
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("startDate", getNextDay(getCurrentDate(), "-1") + " 00:00:00");
        orderMap.put("endDate", getNextDay(getCurrentDate(), "-1") + " 23:59:59");
        List<Map<String, Object>> orderList = cdpLeaveMapper.queryUpgradeOrder(orderMap);

        // Tracks, per member code and channel, the highest levelNumber applied so far in this run.
        // Example: orders at levels 2 then 1 for one key apply 2 and skip 1, while orders at 1
        // then 3 apply both.
        Map<String, Integer> m = new HashMap<>();
        for (Map<String, Object> cdp : orderList) {
            // MEMBER_CCODE must be present, since toString on null throws. An unknown brand code
            // gives a null enum, and the channel becomes ww.
            BrandEnum brandEnum = BrandEnum.getByCode(cdp.get("MEMBER_CCODE").toString());
            String code = cdp.get("MEMBER_BCODE") == null ? "ww" : cdp.get("MEMBER_BCODE").toString();
            String channelCode = brandEnum == null ? "ww" : brandEnum.getName();
            // The first order for a key is always applied; later ones only if their level is
            // strictly higher.
            if (m.containsKey(code + "-" + channelCode)) {
                Integer k = m.get(code + "-" + channelCode);
                // A missing levelNumber counts as 0, so it never beats a level already recorded.
                Integer s = cdp.get("levelNumber") == null ? 0 : Integer.parseInt(cdp.get("levelNumber").toString());
                if (k < s) {
                    logger.info("订单升级 -----" + cdp.get("levelName") + "--" + cdp.get("levelNumber"));

                    cdpLeaveMapper.upgrade(cdp.get("MEMBER_BCODE") == null ? "ww" : cdp.get("MEMBER_BCODE").toString(), brandEnum == null ? "ww" : brandEnum.getName(), cdp.get("levelNumber") == null ? "0" : cdp.get("levelNumber").toString(), cdp.get("levelName") == null ? "会员卡" : cdp.get("levelName").toString());
                    cdpLeaveMapper.cdpDemote(cdp.get("MEMBER_BCODE") == null ? "ww" : cdp.get("MEMBER_BCODE").toString(), brandEnum == null ? "ww" : brandEnum.getName(),cdp.get("levelName") == null ? "会员卡" : cdp.get("levelName").toString());

                    m.put(code + "-" + channelCode, Integer.parseInt(cdp.get("levelNumber") == null ? "0" : cdp.get("levelNumber").toString()));
                }
            } else {
                logger.info("订单升级1 -----" + cdp.get("levelName") + "--" + cdp.get("levelNumber"));
                cdpLeaveMapper.upgrade(cdp.get("MEMBER_BCODE") == null ? "ww" : cdp.get("MEMBER_BCODE").toString(), brandEnum == null ? "ww" : brandEnum.getName(), cdp.get("levelNumber") == null ? "0" : cdp.get("levelNumber").toString(), cdp.get("levelName") == null ? "会员卡" : cdp.get("levelName").toString());
                cdpLeaveMapper.cdpDemote(cdp.get("MEMBER_BCODE") == null ? "ww" : cdp.get("MEMBER_BCODE").toString(), brandEnum == null ? "ww" : brandEnum.getName() ,cdp.get("levelName") == null ? "会员卡" : cdp.get("levelName").toString());
                m.put(code + "-" + channelCode, Integer.parseInt(cdp.get("levelNumber") == null ? "0" : cdp.get("levelNumber").toString()));
            }
            // infoCalculation runs for every order row, including rows whose level was skipped.
            Map<String, Object> uM = new HashMap<>();
            uM.put("userInfoCode",cdp.get("MEMBER_BCODE"));
            cdpUserInfoTxtendService.infoCalculation(uM);
        }
    }

    /**
     * Steps a level name down one rung: 银卡 to 会员卡, 金卡 to 银卡, 钻卡 to 金卡, 股份至尊卡 to 钻卡. 会员卡 and any
     * unknown name give 会员卡, and a null name throws NullPointerException.
     */
    private String leave(String dj) {
        if (dj.equals("银卡")) {
            return "会员卡";
        } else if (dj.equals("金卡")) {
            return "银卡";
        } else if (dj.equals("钻卡")) {
            return "金卡";
        } else if (dj.equals("股份至尊卡")) {
            return "钻卡";
        }
        return "会员卡";
    }

    /**
     * The reverse ladder of leave: one rung up, with 股份至尊卡 staying at the top. An unknown name
     * gives 会员卡, and a null name throws.
     */
    private String leaveUpgrade(String dj){
        if(dj.equals("会员卡")){
            return "银卡";
        }else if(dj.equals("银卡")){
            return "金卡";
        }else if(dj.equals("金卡")){
            return "钻卡";
        }else if(dj.equals("钻卡")){
            return "股份至尊卡";
        }else if(dj.equals("股份至尊卡")){
            return "股份至尊卡";
        }
        return "会员卡";
    }

    /**
     * Today's date as yyyy-MM-dd in the JVM default time zone.
     */
    private String getCurrentDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(Long.valueOf(System.currentTimeMillis())) + "";

    }

    /**
     * Adds delay whole days of 86400 seconds to the parsed date and formats it again. Any
     * exception yields an empty string, including a null Date from an unparsable nowdate or a
     * non-numeric delay.
     */
    private String getNextDay(String nowdate, String delay) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String mdate = "";
            Date d = strToDate(nowdate);
            // Works in seconds with int arithmetic for the offset. Example: delay -1 subtracts
            // 86400 seconds from the start of the parsed day.
            long myTime = (d.getTime() / 1000) + Integer.parseInt(delay) * 24 * 60 * 60;
            d.setTime(myTime * 1000);
            mdate = format.format(d);
            return mdate;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parsing with a ParsePosition returns null on failure instead of throwing, and any text after
     * the date is ignored.
     */
    private Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }


    /**
     * Prints the same date window that the batch branch of demote builds, using the same steps.
     */
    public static void main(String[] args) {

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.YEAR, -1);
        Date y = c.getTime();
        Calendar cy = Calendar.getInstance();
        cy.setTime(y);
        cy.add(Calendar.MONTH, -1);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        String ks = fmt.format(cy.getTime());
        String js = fmt.format(cy.getTime());
        System.out.println(ks.substring(0, 8) + "01 00:00:00" + "-------" + js.substring(0, 8) + "31 23:59:59");
    }

}
