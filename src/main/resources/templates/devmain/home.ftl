<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>devmain: home</title></head>
<body>
<h1>devmain: home</h1>
<form action="page">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if projectCode?? && projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label> <button>switch</button></p>
</form>
<p>funnel: reports ${reportPercent!0}%, reports kept ${reportPPercent!0}%, visits ${visitingPercent!0}%, reservations ${reserveUnitPercent!0}%</p>
<p>reports by day: ${reportDateWeekArray!} ${reportDataWeekArray!}</p>
<p>visits by day: ${visitingDateWeekArray!} ${visitingDataWeekArray!}</p>
<p>subscriptions by day: ${sbuyDateWeekArray!} ${sbuyDataWeekArray!}</p>
<p>deals by day: ${tradeDateWeekArray!} ${tradeDataWeekArray!}</p>
<h2>latest reports</h2>
<table>
<tr><th>reportCode</th><th>memberName</th><th>memberPhone</th><th>userCode</th><th>reportDate</th></tr>
<#if reportList??><#list reportList as r>
<tr><td>${(r.reportCode)!}</td><td>${(r.memberName)!}</td><td>${(r.memberPhone)!}</td><td>${(r.userCode)!}</td><td>${(r.reportDate?string)!}</td></tr>
</#list></#if>
</table>
<h2>ranking</h2>
<table>
<tr><th>userCode</th><th>userName</th></tr>
<#if mmSalesList??><#list mmSalesList as m>
<tr><td>${(m.userCode)!}</td><td>${(m.userName)!}</td></tr>
</#list></#if>
</table>
<p><a href="performanceRanking/query">more</a></p>
</body>
</html>
