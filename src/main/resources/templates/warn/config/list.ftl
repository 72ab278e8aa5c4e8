<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>alarm settings</title></head>
<body>
<h1>alarm settings</h1>
<table>
<tr><th>elevatorCode</th><th>elevatorName</th><th>projectName</th><th>pcaName</th><th>badCodes</th><th>warnNames</th><th>warnPhones</th></tr>
<#list results![] as e>
<tr><td>${e.elevatorCode!}</td><td>${e.elevatorName!}</td><td>${e.projectName!}</td><td>${e.pcaName!}</td><td>${e.badCodes!}</td><td>${e.warnNames!}</td><td>${e.warnPhones!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
