/*
 * Reads a dictionary list for a table and column through the service-flow queryDdList call, then
 * optionally filters it by remark and sorts it by ddOrder.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.est.bean.SfDdReBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DdCacheCon {

    /**
     * When remarkEqs is non-blank, keeps only entries whose remark equals it, removing the others
     * in place. A sortR of up sorts ascending by ddOrder, any other non-blank value sorts
     * descending, and a blank one keeps the service order. Collections.sort is stable, so entries
     * with equal order keep their service order.
     */
    public static List<SfDdReBean> queryDdList(String tableName, String columnName, String remarkEqs, String sortR, HtmlIBaseService htmlIBaseService) {
        PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
        pmap.putParam("ddTable", tableName);
        pmap.putParam("ddColumn", columnName);
        List<SfDdReBean> sfDds = (List) JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap), SfDdReBean.class);
        Iterator<SfDdReBean> i = sfDds.iterator();
        if (!StringUtils.isBlank(remarkEqs)) {
            while (i.hasNext()) {
                SfDdBean sfd = i.next();
                if (!sfd.getDdRemark().equals(remarkEqs)) {
                    i.remove();
                }
            }
        }
        if (!StringUtils.isBlank(sortR)) {
            Collections.sort(sfDds, new Comparator<SfDdBean>() {
                @Override
                public int compare(SfDdBean b1, SfDdBean b2) {
                    if (sortR.equals("up")) {
                        return b1.getDdOrder().compareTo(b2.getDdOrder());
                    } else {
                        return b2.getDdOrder().compareTo(b1.getDdOrder());
                    }
                }
            });
        }
        return sfDds;
    }
}
