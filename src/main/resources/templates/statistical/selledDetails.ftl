<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>statistical: selledDetails</title></head>
<body>
<h1>statistical: selledDetails</h1>
<form action="details">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if (paramMap.projectCode)?? && paramMap.projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>startDate <input name="startDate" value="${(paramMap.startDate)!}"/></label> <label>endDate <input name="endDate" value="${(paramMap.endDate)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>memberCode</th><th>memberName</th><th>zyUserName</th><th>tkUserName</th></tr>
<#if sellDetails??><#list sellDetails as d>
<tr><td>${(d.memberCode)!}</td><td>${(d.memberName)!}</td><td>${(d.zyUserName)!}</td><td>${(d.tkUserName)!}</td></tr>
</#list></#if>
</table>
<#if pageTools??><p>pages: ${(pageTools.pageCount)!}</p></#if>
</body>
</html>
