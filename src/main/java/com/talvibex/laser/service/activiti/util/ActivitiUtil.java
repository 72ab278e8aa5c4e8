/*
 * Turns objects into maps by reflectively calling each declared method of their runtime class
 * whose name starts with "get", keyed by the rest of the name. tResults makes one map per list
 * element and tOneResult does it for one object; a failing call is printed and its key left out.
 */
package com.talvibex.laser.service.activiti.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiUtil<T> {
    // Turns each object into a map of declared getter names (without "get") to their values
    public List<Map<String,Object>> tResults(List<T> objs){
        List<Map<String,Object>> pdResult = new ArrayList<>();
        for(Object obj:objs){
            Map<String,Object> pdMap = new HashMap();
            // Only methods declared on the runtime class itself are seen, so inherited getters are
            // absent from the map.
            Method[] methods= obj.getClass().getDeclaredMethods();
            for(Method method:methods){
                String methodName=method.getName();
                if(methodName!=null && methodName.startsWith("get")){
                    // Lets non-public getters be invoked too.
                    method.setAccessible(true);
                    try {
                        // For example "getName" becomes the key "Name".
                        String pdKey = methodName.substring(3);
                        // The null argument list suits only no-argument methods; a getter taking
                        // parameters throws, and the catch skips its key.
                        pdMap.put(pdKey,method.invoke(obj,null));
                    } catch (Exception e) {
                         e.printStackTrace();
                    }
                }
            }
        // One map per element, so the result has as many entries as the input list.
        pdResult.add(pdMap);
        }
        return pdResult;
    }
    // Single-object form of tResults
    public Map<String,Object> tOneResult( T objs){
        Map<String,Object> pdMap = new HashMap();
        Method[] methods= objs.getClass().getDeclaredMethods();
        for(Method method:methods){
            String methodName=method.getName();
            if(methodName!=null && methodName.startsWith("get")){
                method.setAccessible(true);
                try {
                    String pdKey = methodName.substring(3);
                    pdMap.put(pdKey,method.invoke(objs,null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return pdMap;
    }
}
