<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>elevator alarms</title></head>
<body>
<h1>elevator alarms</h1>
<form action="list">
<p><label>projectCode <input name="projectCode" value="${(paramMap.projectCode)!}"/></label>
<label>elevatorCode <input name="elevatorCode" value="${(paramMap.elevatorCode)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>elevatorWarnCode</th><th>elevatorCode</th><th>projectName</th><th>warnAddress</th><th>warnerName</th><th>warnerPhone</th><th>warnContent</th><th>repairCompanyName</th><th>propertyName</th><th>gmtCreate</th></tr>
<#list results![] as w>
<tr><td><a href="detail?elevatorWarnCode=${w.elevatorWarnCode!}&tenantCode=${w.tenantCode!}">${w.elevatorWarnCode!}</a></td><td>${w.elevatorCode!}</td><td>${w.projectName!}</td><td>${w.warnAddress!}</td><td>${w.warnerName!}</td><td>${w.warnerPhone!}</td><td>${w.warnContent!}</td><td>${w.repairCompanyName!}</td><td>${w.propertyName!}</td><td>${(w.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
