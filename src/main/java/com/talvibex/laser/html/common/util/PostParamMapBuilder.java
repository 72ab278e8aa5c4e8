/*
 * Fluent builder that collects API arguments and produces a PostParamMap. Arguments go into one of
 * two maps. Entries from putMapField or setMap are sent together as one JSON string under the
 * parameter "map". Entries from putField or putQueryMapParam become top-level parameters. build
 * uses the map collection whenever it is non-empty and then ignores the field entries, so the two
 * styles are never combined.
 */
package com.talvibex.laser.html.common.util;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class PostParamMapBuilder<T extends String,P> {
    private String apiCode;
    private Map<T,P> mapParams;

    private Map<T,P> fieldMap;

    private PostParamMapBuilder(){

    }

    private PostParamMapBuilder(String apiCode){
        this.apiCode = apiCode;
    }

    public PostParamMap<T,P> build(){
        // apiCode must be set through create(apiCode) or setApiCode before build. Leaving both
        // maps empty also fails, with IllegalArgumentException.
        Objects.requireNonNull(apiCode,"apiCode can`t be null");

        PostParamMap<T,P> postParamMap = new PostParamMap<>(apiCode);
        if(!CollectionUtils.isEmpty(mapParams)){
            //SetParam of Map
            postParamMap.putParamToJson("map", mapParams);

        }else if(!CollectionUtils.isEmpty(fieldMap)){
            //SetParam of Field
            postParamMap.getParam().putAll(fieldMap);

        }else{
            //both of them is empty
            throw new IllegalArgumentException();
        }

        return postParamMap;
    }

    public static <T extends String,P> PostParamMapBuilder<T,P> create(){
        return new PostParamMapBuilder<>();
    }

    public static <T extends String,P> PostParamMapBuilder<T,P> create(String apiCode){
        return new PostParamMapBuilder<>(apiCode);
    }

    public PostParamMapBuilder<T,P> setApiCode(String apiCode){
        this.apiCode = apiCode;
        return this;
    }

    public PostParamMapBuilder<T,P> setMap(Map<T, P> mapParams) {
        this.mapParams = mapParams;
        return this;
    }

    /**
     * null值会被忽略；非基本类型的值转为json
     */
    public PostParamMapBuilder<T,P> putMapField(T key, P value){
        if(mapParams == null){
            mapParams = new HashMap<>();
        }
        put(mapParams, key, value);
        return this;
    }

    /**
     * null值会被忽略；非基本类型的值转为json
     */
    public PostParamMapBuilder<T,P> putField(T key, P value){
        if(fieldMap == null){
            fieldMap = new HashMap<>();
        }
        put(fieldMap, key, value);
        return this;
    }


    /**
     * 与putField相同
     */
    public PostParamMapBuilder<T,P> putFieldForSf(T key, P value){
        return putField(key, value);
    }

    /**
     * 与putField相同
     */
    public PostParamMapBuilder<T,P> putFieldAsJson(T key, P value){
        return putField(key, value);
    }

    /**
    * 构建查询Map参数
    * @param keyStr  参数key，参数之间使用英文','隔开，按下标与values对应
    * 比如：map.put("name","zhangsan");map.put("password","123456")
    * 则keyStr应该为"name,password"
    *
    * 形如"params:state"的key开始一个子map，以json存于"params"下，
    * 其后的key直到下一个包含':'的key都放入该子map
    *
    * @param values 参数值
    */
    public PostParamMapBuilder<T,P> putQueryMapParam(String keyStr,Object... values){
        // Replaces the whole field map, so fields added earlier with putField are lost; later
        // putField calls add to the new map.
        this.setFieldMap(getQueryMapParam(keyStr,values));
        return this;
    }

    @SuppressWarnings("unchecked")
	private Map<T,P> getQueryMapParam(String keyStr,Object... values){
        if(StringUtils.isBlank(keyStr)){
            return new HashMap<>();
        }else {
            Map<T,P> result = new HashMap<>();
            // Keys are split on commas without trimming, and each key's value is read from the
            // same index in values, so values must be at least as long as keys.
            String[] keys = keyStr.split(",");
            //once a sub map starts, plain keys belong to the sub map
            boolean isSubMap = false;
            for (int i = 0;i < keys .length; i++){
                String k = keys[i];
                // Example: keys "name,params:state,type" with values "a", 1, 2 give name="a" and
                // params = JSON of {state=1, type=2}. Plain keys after the first colon key are
                // left out of the top level because getSubMap already took them.
                if(k.contains(":")){
                    isSubMap = true;
                    result.put(((T)k.split(":")[0]),(P)JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
                }else{
                    // Null values are dropped at the top level, unlike inside a sub map, where
                    // they are stored as given.
                    if(!isSubMap && values[i] != null){
                        if(isBaseType(values[i])){
                            result.put((T)k,(P)values[i]);
                        }else{
                            result.put((T)k,(P)JsonUtil.buildNormalBinder().toJson(values[i]));
                        }
                    }
                }
            }
            return result;
        }

    }

    private boolean isBaseType(Object obj) {
        return obj instanceof String
                || obj instanceof Number
                || obj instanceof Boolean
                || obj instanceof Character;
    }

    /**
     * Stores the colon key's value under the text after its colon, then adds each following plain
     * key, stopping at the next key that contains a colon.
     */
    private Map<T,P> getSubMap(String[] keys,Object[] values,Integer start){
        Map<T,P> result  = new HashMap<>();
        result.put((T)keys[start].split(":")[1], (P) values[start]);
        for (int i = start + 1; i < keys.length; i++){
            String key = keys[i];
            if(key.contains(":")){
                return result;
            }
            result.put((T)key,(P) values[i]);
        }
        return result;
    }


    public Map<T, P> getMapParams() {
        return mapParams;
    }
    /**
     * Null values are skipped, so putting null never removes an earlier entry for that key. Values
     * other than strings, numbers, booleans and characters are stored as JSON strings.
     */
    private void put(Map<T,P> map,T key,P value){
        assert map != null;
        if(value != null){
            if(isBaseType(value)){
                map.put(key, value);
            }else {
                map.put(key, (P) JsonUtil.buildNormalBinder().toJson(value));
            }
        }

    }

    public void setFieldMap(Map<T, P> fieldMap) {
        this.fieldMap = fieldMap;
    }
}
