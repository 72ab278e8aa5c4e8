/*
 * Turns active level rules into per-member level-clear requests in two stages. timingUlLevelRule
 * runs loadDb. loadDb loads rules whose dataState and levelRuleType are both "1" and groups them
 * by tenant. It then pages through each tenant's member point records and queues one UlDowmDomain
 * per member, holding the tenant's rules, the member's points and the member's existing rulenum
 * rows. The queue belongs to one static SendRulenumService, created lazily with ten poll threads
 * and given the Spring bean named ulLevelRulenumBaseService. saveDownUlLevelRule takes one such
 * domain and sends one UlLevelClearDomain per rule to the clear service.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.ul.domain.UlDowmDomain;
import com.talvibex.laser.service.ul.domain.UlLevelClearDomain;
import com.talvibex.laser.service.ul.es.SendRulenumPollThread;
import com.talvibex.laser.service.ul.es.SendRulenumService;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import com.talvibex.laser.service.ul.model.UlLevelRulenum;
import com.talvibex.laser.service.ul.model.UlLevelUpoints;
import com.talvibex.laser.service.ul.service.UlLevelClearBaseService;
import com.talvibex.laser.service.ul.service.UlLevelRuleService;
import com.talvibex.laser.service.ul.service.UlLevelRulenumBaseService;
import com.talvibex.laser.service.ul.service.UlLevelRulenumService;
import com.talvibex.laser.service.ul.service.UlLevelUllistService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UlLevelRulenumBaseServiceImpl extends BaseServiceImpl implements UlLevelRulenumBaseService {
    /**
     * Prefix for the error code thrown by loadDb and for the copy-failure log key.
     */
    private static final String SYS_CODE = "ul.UlLevelRulenumBaseServiceImpl";

    @Override
    public void timingUlLevelRule() {
        loadDb();
    }

    private UlLevelRulenumService ulLevelRulenumService;

    public void setUlLevelRulenumService(UlLevelRulenumService ulLevelRulenumService) {
        this.ulLevelRulenumService = ulLevelRulenumService;
    }

    private UlLevelClearBaseService ulLevelClearBaseService;

    public void setUlLevelClearBaseService(UlLevelClearBaseService ulLevelClearBaseService) {
        this.ulLevelClearBaseService = ulLevelClearBaseService;
    }

    /**
     * Returns without queuing anything when no rule matches. Any exception, including one from the
     * queue service, is rethrown as an ApiException coded SYS_CODE plus ".loadDb.an.e".
     */
    private void loadDb() {


            try {
                Map<String, Object> rmap = new HashMap<String, Object>();
                rmap.put("dataState", "1");
                rmap.put("levelRuleType", "1");
                QueryResult<UlLevelRule> rresult = ulLevelRuleService.queryUlLevelRulePage(rmap);
                if (null == rresult || ListUtil.isEmpty(rresult.getList())) return;

                // Rules with the same tenantCode share one list, so every member of a tenant is
                // later paired with all of that tenant's rules.
                Map<String, List<UlLevelRule>> rulemap = new HashMap<String, List<UlLevelRule>>();
                for (UlLevelRule ulLevelRule : rresult.getList()) {
                    List<UlLevelRule> ruleList = rulemap.get(ulLevelRule.getTenantCode());
                    if (null == ruleList) {
                        ruleList = new ArrayList<UlLevelRule>();
                        rulemap.put(ulLevelRule.getTenantCode(), ruleList);
                    }
                    ruleList.add(ulLevelRule);
                }
                if(MapUtil.isEmpty(rulemap))return;


                // One parameter map is reused for all tenants: tenantCode is overwritten per
                // tenant, and startRow and rows are overwritten per page.
                Map<String, Object> map = new HashMap<String, Object>();
                for (String key : rulemap.keySet()) {
                    int startRow = 0;
                    boolean flag = true;
                    map.put("tenantCode", key);
                    do {
                        // Both the start row and the page size come from the shared service, so
                        // the paging position is held there. The record count stored into startRow
                        // after a page is replaced here before it is ever used.
                        startRow = getSendRulenumService().getStartRow();
                        map.put("startRow", startRow);
                        map.put("rows", getSendRulenumService().getPage());
                        QueryResult<UlLevelUpoints> result = ulLevelUllistService.queryUlLevelUpointsPage(map);
                        if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                            startRow = result.getPageTools().getRecordCountNo();
                            for (UlLevelUpoints ulLevelUpoints : result.getRows()) {
                                UlDowmDomain ulDowmDomain = new UlDowmDomain();
                                ulDowmDomain.setUlLevelRuleList(rulemap.get(key));
                                ulDowmDomain.setUlLevelUpoints(ulLevelUpoints);
                                // Rulenum rows are looked up per member by memberCode and
                                // tenantCode. A null result leaves the list unset, and
                                // saveDownUlLevelRule treats that as having no rulenums.
                                QueryResult<UlLevelRulenum> rulenumlist = ulLevelRulenumService.queryUlLevelRulenumPage(getQueryMapParam("memberCode,tenantCode", new Object[]{ulLevelUpoints.getMemberCode(), ulLevelUpoints.getTenantCode()}));
                                if (null != rulenumlist)
                                    ulDowmDomain.setUlLevelRulenumList(rulenumlist.getList());
                                getSendRulenumService().putQueue(ulDowmDomain);
                            }
                            // A short page ends the loop: with a page size of 100, a page of 37
                            // rows is the last one. A full page causes another query, so a tenant
                            // with exactly 200 records needs a third, empty query, which ends the
                            // loop through the else branch.
                            if (result.getRows().size() != getSendRulenumService().getPage()) {
                                flag = false;
                            }
                        } else {
                            flag = false;
                        }
                    } while (flag);
                    // Called once per tenant after its last page, before the next tenant's loop
                    // reads getStartRow again.
                    getSendRulenumService().initStartRow();
                }
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
    }


    /**
     * Static, so it guards the single static service across all instances of this class.
     */
    private static Object lock = new Object();

    private static SendRulenumService sendRulenumService ;

    /**
     * Creating the service under the lock means concurrent first callers build only one service
     * and one set of ten poll threads. Every later call returns that same instance, and those
     * calls are also serialized by the lock.
     */
    public SendRulenumService getSendRulenumService() {
        synchronized (lock) {
            if (null == sendRulenumService) {
                sendRulenumService = new SendRulenumService((UlLevelRulenumBaseService) SpringApplicationContextUtil.getBean("ulLevelRulenumBaseService"));
                for (int i = 0; i < 10; i++) {
                    sendRulenumService.addPollPool(new SendRulenumPollThread(sendRulenumService));
                }
            }
            return sendRulenumService;
        }

    }


    UlLevelRuleService ulLevelRuleService;

    public void setUlLevelRuleService(UlLevelRuleService ulLevelRuleService) {
        this.ulLevelRuleService = ulLevelRuleService;
    }


    UlLevelUllistService ulLevelUllistService;

    public void setUlLevelUllistService(UlLevelUllistService ulLevelUllistService) {
        this.ulLevelUllistService = ulLevelUllistService;
    }


    @Override
    public void saveDownUlLevelRule(UlDowmDomain ulDowmDomain) {
        // A domain with no rules or no member points produces no clear requests.
        if(null==ulDowmDomain||ListUtil.isEmpty(ulDowmDomain.getUlLevelRuleList())||null==ulDowmDomain.getUlLevelUpoints()){
            return;
        }
        // Keyed by levelRuleCode. If two rulenum rows share a code, the later row wins.
        Map<String,UlLevelRulenum> map=new HashMap<String,UlLevelRulenum>();
        if(ListUtil.isNotEmpty(ulDowmDomain.getUlLevelRulenumList())){
            for(UlLevelRulenum ulLevelRulenum:ulDowmDomain.getUlLevelRulenumList()){
                map.put(ulLevelRulenum.getLevelRuleCode(),ulLevelRulenum);
            }
        }
        for(UlLevelRule ulLevelRule:ulDowmDomain.getUlLevelRuleList()){
            UlLevelClearDomain ulLevelClearDomain =new UlLevelClearDomain();
            try {
                // A copy failure is only logged, and the domain is still sent with the fields set
                // below.
                BeanUtils.copyAllPropertys(ulLevelClearDomain, ulLevelRule);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeUlLevelRulenum", e);
            }
            UlLevelRulenum ulLevelRulenum=map.get(ulLevelRule.getLevelRuleCode());
            // These defaults are set before the rulenum check so that a matching rulenum can
            // override levelType. Without a match, levelType stays "0" and the C code and name
            // keep whatever the copy produced.
            ulLevelClearDomain.setLevelType("0");
            ulLevelClearDomain.setLevelClearDirection("9");
            ulLevelClearDomain.setLevelUserqua(ulDowmDomain.getUlLevelUpoints().getLevelUserqua());
            ulLevelClearDomain.setMemberCode(ulDowmDomain.getUlLevelUpoints().getMemberCode());
            ulLevelClearDomain.setMemberName(ulDowmDomain.getUlLevelUpoints().getMemberName());
            if(null!=ulLevelRulenum){
                ulLevelClearDomain.setLevelType(ulLevelRulenum.getLevelType());
                ulLevelClearDomain.setMemberCcode(ulLevelRulenum.getMemberCcode());
                ulLevelClearDomain.setMemberCname(ulLevelRulenum.getMemberCname());
            }
            ulLevelClearDomain.setMemberMcode(ulDowmDomain.getUlLevelUpoints().getMemberMcode());
            ulLevelClearDomain.setMemberMname(ulDowmDomain.getUlLevelUpoints().getMemberMname());
            // The rule's levelRuleNum becomes the clear amount for this member.
            ulLevelClearDomain.setLevelClearNum(new BigDecimal(ulLevelRule.getLevelRuleNum()));
            logger.error("saveDownUlLevelRule------", JsonUtil.buildNormalBinder().toJson(ulLevelClearDomain));
            // Sends one request per rule, so a tenant with three rules produces three calls for
            // each member.
            ulLevelClearBaseService.sendLevelClear(ulLevelClearDomain);
        }

    }


}
