/*
 * Reads a JSON reply whose "value" holds an array of category nodes into a list of
 * RsClasstreeDomain objects. An empty body or a code other than "200" sets success to false with a
 * short message. Once the value parses, the list is set, empty when there are no nodes, while the
 * success flag is left as it was.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.exdate.domain.RsClasstreeDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsClassTreeResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(RsClassTreeResponse.class);
    private List<RsClasstreeDomain> rsClasstreeList;

    public List<RsClasstreeDomain> getRsClasstreeList() {
        return rsClasstreeList;
    }

    public void setRsClasstreeList(List<RsClasstreeDomain> rsClasstreeList) {
        this.rsClasstreeList = rsClasstreeList;
    }

    @Override
    public void makeDomain(String returnStr) {
        if(StringUtils.isEmpty(returnStr)){
            this.setSuccess(false);
            this.setMsg("body is null");
            return;
        }
        Map<String, Object> resultMaps = new HashMap<String, Object>();
        resultMaps = JSONObject.parseObject(returnStr, resultMaps.getClass());
        // A reply without "code" throws NullPointerException before any flag is set.
        String returncode = resultMaps.get("code").toString();
        if(!"200".equals(returncode)){
            this.setSuccess(false);
            this.setMsg("request is fail");
            return;
        }
        String data = resultMaps.get("value").toString();
        List<Map<String, Object>> dataMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(data, Map.class);

        List<RsClasstreeDomain> classtreeList = new ArrayList<>();
        if(ListUtil.isEmpty(dataMapList)){
            // An empty node list still stores an empty list, so callers get no null here.
            this.setRsClasstreeList(classtreeList);
        }else {
            for (Map<String, Object> map :dataMapList){
                RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
                // The node's level goes to classtreeLast, and its code fills both classtreeEocode
                // and classtreeCode. Type is fixed to "0" and plat to "AX", and a missing key
                // becomes the text "null".
                rsClasstreeDomain.setClasstreeLast(String.valueOf(map.get("level")));
                rsClasstreeDomain.setParentCode(String.valueOf(map.get("parentCode")));
                rsClasstreeDomain.setClasstreeEocode(String.valueOf(map.get("code")));
                rsClasstreeDomain.setClasstreeCode(String.valueOf(map.get("code")));
                rsClasstreeDomain.setClasstreeName(String.valueOf(map.get("name")));
                rsClasstreeDomain.setClasstreeType("0");
                rsClasstreeDomain.setClasstreePlat("AX");
                classtreeList.add(rsClasstreeDomain);
            }
            this.setRsClasstreeList(classtreeList);
        }
    }
}
