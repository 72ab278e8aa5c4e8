<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>fstatistical: allsellExp</title></head>
<body>
<h1>fstatistical: allsellExp</h1>
<p>${(title)!} (${(actions)!})</p>
<form action="${(actions)!'allsell'}">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if (paramMap.projectCode)?? && paramMap.projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>endDates <input name="endDates" value="${(paramMap.endDates)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>otherCode</th><th>otherName</th><th>sellCount</th><th>totalPrice</th><th>alreadyReceivables</th><th>shouldReceivables</th></tr>
<#if fstatisticalAll??><#list fstatisticalAll as f>
<tr><td>${(f.otherCode)!}</td><td>${(f.otherName)!}</td><td>${(f.sellCount)!}</td><td>${(f.totalPrice)!}</td><td>${(f.alreadyReceivables)!}</td><td>${(f.shouldReceivables)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
