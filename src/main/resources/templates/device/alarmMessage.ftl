<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>alarms</title></head>
<body>
<h1>alarms</h1>
<form action="list">
<p><label>deviceCode <input name="deviceCode"/></label> <button>query</button></p>
</form>
<table>
<tr><th>alarmMessageCode</th><th>deviceCode</th><th>greenhouseCode</th><th>controllerCode</th><th>alarmCode</th><th>tempValue</th><th>alarmDate</th></tr>
<#list alarmMessageList![] as a>
<tr><td>${a.alarmMessageCode!}</td><td>${a.deviceCode!}</td><td>${a.greenhouseCode!}</td><td>${a.controllerCode!}</td><td>${a.alarmCode!}</td><td>${a.tempValue!}</td><td>${(a.alarmDate?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
