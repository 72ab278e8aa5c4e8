/*
 * Fetches paged student, department, grade and class records from a tenant-specific HTTP endpoint
 * and returns only the record list. Each method follows the same steps. It removes tenantCode from
 * the caller's map and resolves the URL through the inherited getRequestUrl. It then checks the
 * paging keys, posts the rest of the map as JSON, and parses the reply with
 * ResponseDataVo.parsePage. A list comes back only when the status is 200, the success flag is set
 * and the records are non-empty. Every other outcome, including exceptions, yields null rather
 * than an empty list.
 */
package com.talvibex.laser.bus.ext.data.hl.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.bus.ext.data.hl.response.PageDataVo;
import com.talvibex.laser.bus.ext.data.hl.response.ResponseDataVo;
import com.talvibex.laser.bus.ext.data.hl.response.SchClassVo;
import com.talvibex.laser.bus.ext.data.hl.response.SchDepartVo;
import com.talvibex.laser.bus.ext.data.hl.response.SchGradeVo;
import com.talvibex.laser.bus.ext.data.hl.response.StudentDataVo;
import com.talvibex.laser.bus.ext.data.hl.service.DataUserInfoService;
import com.talvibex.laser.bus.ext.data.hl.utils.BusBaseService;
import com.talvibex.laser.bus.ext.data.hl.utils.HttpUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/***
 * 对接外部用户相关接口的实现
 */
@Service("dataUserInfoServiceImpl")
public class DataUserInfoServiceImpl extends BusBaseService implements DataUserInfoService {

    /**
     * Prefix for log messages, so entries can be traced to this class and method.
     */
    private static final String SYS_CODE = "dataUserInfoServiceImpl";

    @Override
    public List<StudentDataVo> querySynXfStu(Map<String, Object> parmsMap) {
        // Only this method measures elapsed time; the start is logged against both the success
        // exit and the fall-through exit.
        long startTime = System.currentTimeMillis();
        logger.error(SYS_CODE + ".querySynXfStu.map", JSON.toJSONString(parmsMap));
        // remove both reads and deletes tenantCode, so the key is left out of the POST body and
        // the caller's map is changed. A missing key makes toString throw a NullPointerException
        // before any check runs.
        String tenantCode = parmsMap.remove("tenantCode").toString ();
        String hlPrefixUrl = getRequestUrl  (tenantCode,"hlPrefixUrl", "synXfStu");
        // Only key presence is checked, so a key mapped to null still passes. Students also need
        // parentTelephone on top of the paging keys.
        if (!parmsMap.containsKey("pageNum") || !parmsMap.containsKey("pageSize")
                || !parmsMap.containsKey("parentTelephone")) {
            logger.error(SYS_CODE + ".querySynXfStu map param is null");
            return null;
        }

        String doPostJSON = null;
        try {
            // The body is the map without tenantCode, for example pageNum, pageSize and
            // parentTelephone serialized as one JSON object.
            doPostJSON = HttpUtils.doPostJSON(hlPrefixUrl, JSON.toJSONString(parmsMap), null);
            if (StringUtils.isNotBlank(doPostJSON)) {
                ResponseDataVo<PageDataVo<StudentDataVo>> response = ResponseDataVo.parsePage(doPostJSON, StudentDataVo.class);

                // The status field must equal 200 and isSuccess must be true; if either fails,
                // control falls through to the null return.
                if (response != null && response.getStatus() == 200 && response.isSuccess()) {
                    PageDataVo<StudentDataVo> voPageDataVo = response.getData();
                    // An empty record list is treated like a failed call.
                    if (voPageDataVo != null && ListUtil.isNotEmpty(voPageDataVo.getRecords())) {
                        long endTime = System.currentTimeMillis();
                        logger.error("执行时间: " + (endTime - startTime) + " 毫秒");
                        return voPageDataVo.getRecords();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Logs the raw reply, which is still null when doPostJSON itself threw.
            logger.error(SYS_CODE + ".querySynXfStu.doPostJSON", doPostJSON);
            return null;
        }
        // Reached when the body is blank or any response check fails.
        long endTime = System.currentTimeMillis();
        logger.error("执行时间: " + (endTime - startTime) + " 毫秒");
        return null;
    }

    @Override
    public List<SchDepartVo> querySynDepart(Map<String, Object> parmsMap) {
        // Same steps as querySynXfStu, written as early-return guards and without the
        // parentTelephone requirement.
        logger.error(SYS_CODE + ".querySynDepart.map", JSON.toJSONString(parmsMap));
        String tenantCode = parmsMap.remove("tenantCode").toString ();
        String hlPrefixUrl = getRequestUrl  (tenantCode, "hlPrefixUrl", "synDepart");
        if (!parmsMap.containsKey("pageNum") || !parmsMap.containsKey("pageSize")) {
            logger.error(SYS_CODE + ".querySynDepart map param is null");
            return null;
        }

        String doPostJSON = null;
        try {
            doPostJSON = HttpUtils.doPostJSON(hlPrefixUrl, JSON.toJSONString(parmsMap), null);
            // A blank reply returns null without parsing.
            if (!StringUtils.isNotBlank(doPostJSON)) {
                return null;
            }
            ResponseDataVo<PageDataVo<SchDepartVo>> response = ResponseDataVo.parsePage(doPostJSON, SchDepartVo.class);

            // A missing wrapper, a non-200 status or a false success flag each return null.
            if (response == null || response.getStatus() != 200 || !response.isSuccess()) {
                return null;
            }
            PageDataVo<SchDepartVo> voPageDataVo = response.getData();
            // A null page or an empty record list also yields null, so callers cannot tell "no
            // records" from a failed call.
            if (voPageDataVo == null || !ListUtil.isNotEmpty(voPageDataVo.getRecords())) {
                return null;
            }
            return voPageDataVo.getRecords();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(SYS_CODE + ".querySynDepart.doPostJSON", doPostJSON);
        }
        // Reached only after an exception, because every path inside the try returns.
        return null;
    }

    @Override
    public List<SchGradeVo> querySynGrade(Map<String, Object> parmsMap) {
        logger.error(SYS_CODE + ".querySynGrade.map", JSON.toJSONString(parmsMap));
        String tenantCode = parmsMap.remove("tenantCode").toString();
        // The endpoint key synGrade selects the grade URL under the same hlPrefixUrl setting.
        String hlPrefixUrl = getRequestUrl  (tenantCode, "hlPrefixUrl","synGrade");
        if (!parmsMap.containsKey("pageNum") || !parmsMap.containsKey("pageSize")) {
            logger.error(SYS_CODE + ".querySynGrade map param is null");
            return null;
        }

        String doPostJSON = null;
        try {
            doPostJSON = HttpUtils.doPostJSON(hlPrefixUrl, JSON.toJSONString(parmsMap), null);
            if (!StringUtils.isNotBlank(doPostJSON)) {
                return null;
            }
            ResponseDataVo<PageDataVo<SchGradeVo>> response = ResponseDataVo.parsePage(doPostJSON, SchGradeVo.class);

            if (response == null || response.getStatus() != 200 || !response.isSuccess()) {
                return null;
            }
            PageDataVo<SchGradeVo> voPageDataVo = response.getData();
            if (voPageDataVo == null || !ListUtil.isNotEmpty(voPageDataVo.getRecords())) {
                return null;
            }
            return voPageDataVo.getRecords();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(SYS_CODE + ".querySynGrade.doPostJSON", doPostJSON);
        }
        return null;
    }

    @Override
    public List<SchClassVo> querySynClass(Map<String, Object> parmsMap) {
        logger.error(SYS_CODE + ".querySynClass.map", JSON.toJSONString(parmsMap));
        String tenantCode = parmsMap.remove("tenantCode").toString();
        // The endpoint key synClass selects the class URL under the same hlPrefixUrl setting.
        String hlPrefixUrl = getRequestUrl  (tenantCode,"hlPrefixUrl", "synClass");
        if (!parmsMap.containsKey("pageNum") || !parmsMap.containsKey("pageSize")) {
            logger.error(SYS_CODE + ".querySynGrade map param is null");
            return null;
        }

        String doPostJSON = null;
        try {
            doPostJSON = HttpUtils.doPostJSON(hlPrefixUrl, JSON.toJSONString(parmsMap), null);
            if (!StringUtils.isNotBlank(doPostJSON)) {
                return null;
            }
            // Binds the generic page wrapper to SchClassVo records.
            ResponseDataVo<PageDataVo<SchClassVo>> response = ResponseDataVo.parsePage(doPostJSON, SchClassVo.class);

            if (response == null || response.getStatus() != 200 || !response.isSuccess()) {
                return null;
            }
            PageDataVo<SchClassVo> voPageDataVo = response.getData();
            if (voPageDataVo == null || !ListUtil.isNotEmpty(voPageDataVo.getRecords())) {
                return null;
            }
            return voPageDataVo.getRecords();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(SYS_CODE + ".querySynClass.doPostJSON", doPostJSON);
        }
        // Reached only through the catch block.
        return null;
    }
}
