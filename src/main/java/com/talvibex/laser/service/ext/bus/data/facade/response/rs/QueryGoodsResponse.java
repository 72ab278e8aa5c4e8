/*
 * Parses the reply of a goods list query into status and raw payload without building domain
 * objects. makeDomain binds the body to a fresh instance and copies code, data and pageList onto
 * this object. It sets success only when code.errcode is the string "0"; otherwise errmsg and
 * errcode become the message and error code.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.rs;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class QueryGoodsResponse extends SupperResponse {

    private static String SYS_CODE = "QueryGoodsResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(QueryGoodsResponse.class);

    /**
     * Status block; its errcode and errmsg are read by casting them to String.
     */
    public Map<String,Object> code;
    public Map<String,Object> data;
    /**
     * Set only by the property copy in makeDomain, which never reads it itself.
     */
    public List<Map<String,Object>> pageList;

    public Map<String, Object> getCode () {
        return code;
    }

    public void setCode ( Map<String, Object> code ) {
        this.code = code;
    }

    public Map<String, Object> getData () {
        return data;
    }

    public void setData ( Map<String, Object> data ) {
        this.data = data;
    }

    public List<Map<String, Object>> getPageList () {
        return pageList;
    }

    public void setPageList ( List<Map<String, Object>> pageList ) {
        this.pageList = pageList;
    }

    @Override
    public void makeDomain (String body) {
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        QueryGoodsResponse queryGoodsResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, QueryGoodsResponse.class);
        if(null != queryGoodsResponse && null != queryGoodsResponse.getCode()){
            try {
                // A failed copy is only logged. The success check below uses the parsed instance,
                // so status can still be set while code, data and pageList on this object stay
                // unchanged.
                BeanUtils.copyAllPropertys(this, queryGoodsResponse);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeDomain.e", body,e);
            }
            if("0".equals(queryGoodsResponse.getCode().get("errcode"))){
                setSuccess(true);
            }else{
                setSuccess(false);
                setMsg((String)queryGoodsResponse.getCode().get("errmsg"));
                setErrorCode((String)queryGoodsResponse.getCode().get("errcode"));
            }
        }else{
            // A body that cannot be bound, or has no code block, is only logged and leaves the
            // success flag untouched.
            logger.error(SYS_CODE + ".makeDomain.queryGoodsResponse", body);
        }
    }
}
