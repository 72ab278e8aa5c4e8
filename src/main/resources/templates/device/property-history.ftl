<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>parameter history</title></head>
<body>
<h1>parameter history</h1>
<form action="">
<p><label>deviceCode <input name="deviceCode"/></label> <button>query</button></p>
</form>
<table>
<tr><th>propertyCode</th><th>deviceCode</th><th>controllerCode</th><th>controlArea</th><th>tempMax</th><th>tempMin</th><th>tempValue</th><th>humidityValue</th><th>relevantType</th></tr>
<#list propertyHistoryList![] as p>
<tr><td>${p.propertyCode!}</td><td>${p.deviceCode!}</td><td>${p.controllerCode!}</td><td>${p.controlArea!}</td><td>${p.tempMax!}</td><td>${p.tempMin!}</td><td>${p.tempValue!}</td><td>${p.humidityValue!}</td><td>${p.relevantType!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
