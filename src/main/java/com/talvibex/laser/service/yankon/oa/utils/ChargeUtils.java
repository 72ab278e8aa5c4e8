/*
 * Wraps result codes in HtmlJsonReBean responses and reflectively collects the names of empty
 * fields on an object. The field check recurses into any non-empty field value that is a
 * BaseDomain. main is a demo: it builds a UserInfoDomain with empty channel and task info, skips
 * "orgCode", prints each empty field name and then the elapsed milliseconds.
 */
package com.talvibex.laser.service.yankon.oa.utils;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.oa.domain.api.ChannelInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.TaskInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.UserInfoDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChargeUtils {

    public static HtmlJsonReBean makeErrorHtmlJson(String errorcode, String msg, Object o) {
        return new HtmlJsonReBean(errorcode, msg, o);
    }

    public static HtmlJsonReBean makeSuccessHtmlJson(String code) {
        return new HtmlJsonReBean(code);
    }


    /**
     * 循环判断某一对象的字段是否有空值
     *
     * @param obj          目标数据
     * @param neglectList （可忽略字段名）,这些字段不需做校验
     * @return 存在空字段, 返回字段名
     */
    public static List<String> isObjectFieldEmpty(Object obj, List<String> neglectList) throws Exception{
        // obj must be non-null, or getClass throws NullPointerException; only fields declared on
        // the runtime class are checked, not inherited ones.
        Class<?> clazz = obj.getClass();
        Field[] fs = clazz.getDeclaredFields();
        List<String> list = new ArrayList<>();
        for (Field field : fs) {
            field.setAccessible(true);
            //如果当前字段需忽略则直接跳过
            if (ListUtil.isNotEmpty(neglectList) && neglectList.contains(field.getName())) {
                continue;
            }
            // A field counts as empty when it is null, the empty string, or a String equal to
            // "null" in any case, such as "NULL"; neglectList is passed down unchanged, so an
            // ignored name is also skipped in nested objects.
            boolean flg = false;
            if (field.get(obj) == null
                    || "".equals(field.get(obj))
                    || ((field.get(obj) instanceof String) && "null".equalsIgnoreCase((String) field.get(obj)))) {
                String name = field.getName();
                // These two names are never reported, even when they are empty and absent from
                // neglectList.
                if("busiMemName".equals(name) || "areaMemName".equals(name)){
                    continue;
                }
                list.add(name);
                flg = true;
            }
            // Recursion only reaches non-empty BaseDomain values, and nested names are added
            // without any owner prefix, so a nested "name" and a top-level "name" look the same in
            // the result.
            if (!flg) {
                if (field.get(obj) instanceof BaseDomain) {
                    List<String> tmpl = isObjectFieldEmpty(field.get(obj), neglectList);
                    list.addAll(tmpl);
                }
            }
        }
        // 如果返回的字段为空, 则代表校验完成, 否则存在空字段
        return list;
    }

    public static void main(String[] args) throws Exception{
        long l = System.currentTimeMillis();

        UserInfoDomain userInfoDomain = new UserInfoDomain();
        ArrayList<String> re = new ArrayList<>();
        re.add("orgCode");

        userInfoDomain.setChannelInfo(new ChannelInfoDomain());
        userInfoDomain.setTaskInfo(new TaskInfoDomain());



        List<String> objectFieldEmpty = isObjectFieldEmpty(userInfoDomain, re);
        for (String s : objectFieldEmpty) {
            System.out.println(s);
        }

        // The sleep is inside the timed span, so the printed difference is at least 1000.
        Thread.sleep(1000);
        long l1 = System.currentTimeMillis();

        System.out.println(l1-l);
    }
}
