<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>adverts</title></head>
<body>
<h1>adverts: view</h1>
<#assign raw = advertiseReBean!"{}">
<#assign bean = raw?is_hash?then(raw, raw?eval_json)>
<table>
<tr><th>advertiseId</th><td>${(bean.advertiseId)!}</td></tr>
<tr><th>dataState</th><td>${(bean.dataState)!}</td></tr>
<tr><th>gmtCreate</th><td>${(bean.gmtCreate)!}</td></tr>
<tr><th>gmtModified</th><td>${(bean.gmtModified)!}</td></tr>
<tr><th>advertiseCode</th><td>${(bean.advertiseCode)!}</td></tr>
<tr><th>tenantCode</th><td>${(bean.tenantCode)!}</td></tr>
<tr><th>advertiseCon</th><td>${(bean.advertiseCon)!}</td></tr>
<tr><th>advertiseName</th><td>${(bean.advertiseName)!}</td></tr>
<tr><th>advertiseOrder</th><td>${(bean.advertiseOrder)!}</td></tr>
<tr><th>advertisePath</th><td>${(bean.advertisePath)!}</td></tr>
<tr><th>advertisePlace</th><td>${(bean.advertisePlace)!}</td></tr>
<tr><th>advertiseRemark</th><td>${(bean.advertiseRemark)!}</td></tr>
<tr><th>advertiseType</th><td>${(bean.advertiseType)!}</td></tr>
<tr><th>advertiseUrl</th><td>${(bean.advertiseUrl)!}</td></tr>
<tr><th>dataOpbillstate</th><td>${(bean.dataOpbillstate)!}</td></tr>
<tr><th>advelinkReleasetime</th><td>${(bean.advelinkReleasetime)!}</td></tr>
<tr><th>tginfoMenuCode</th><td>${(bean.tginfoMenuCode)!}</td></tr>
<tr><th>appmanageIcode</th><td>${(bean.appmanageIcode)!}</td></tr>
<tr><th>memberName</th><td>${(bean.memberName)!}</td></tr>
<tr><th>memberPhone</th><td>${(bean.memberPhone)!}</td></tr>
<tr><th>releaseday</th><td>${(bean.releaseday)!}</td></tr>
<tr><th>advertiseNameNow</th><td>${(bean.advertiseNameNow)!}</td></tr>
<tr><th>advertiseTypeNow</th><td>${(bean.advertiseTypeNow)!}</td></tr>
<tr><th>advertiseRemarkNow</th><td>${(bean.advertiseRemarkNow)!}</td></tr>
<tr><th>advertiseUrlNow</th><td>${(bean.advertiseUrlNow)!}</td></tr>
<tr><th>advertiseOrderNow</th><td>${(bean.advertiseOrderNow)!}</td></tr>
<tr><th>advertisePathNow</th><td>${(bean.advertisePathNow)!}</td></tr>
<tr><th>advertisePlaceNow</th><td>${(bean.advertisePlaceNow)!}</td></tr>
<tr><th>advertiseKind</th><td>${(bean.advertiseKind)!}</td></tr>
<tr><th>userCode</th><td>${(bean.userCode)!}</td></tr>
</table>
</body>
</html>
