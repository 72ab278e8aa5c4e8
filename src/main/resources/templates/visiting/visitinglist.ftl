<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>visiting: visitinglist</title></head>
<body>
<h1>visiting: visitinglist</h1>
<form action="list">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if (paramMap.opCode)?? && paramMap.opCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>memberPhone <input name="memberPhone" value="${(paramMap.memberPhone)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>visitingCode</th><th>memberCode</th><th>memberName</th><th>memberPhone</th><th>visitingDate</th><th>visitingType</th><th>mbextendIntLevel</th><th>channel</th><th>tkUserName</th><th>zyUserName</th></tr>
<#if visitings??><#list visitings as v>
<tr><td>${(v.visitingCode)!}</td><td>${(v.memberCode)!}</td><td>${(v.memberName)!}</td><td>${(v.memberPhone)!}</td><td>${(v.visitingDate?string)!}</td><td>${(v.visitingType)!}</td><td>${(v.mbextendIntLevel)!}</td><td>${(v.channel)!}</td><td>${(v.tkUserName)!}</td><td>${(v.zyUserName)!}</td></tr>
</#list></#if>
</table>
<#if pageTools??><p>pages: ${(pageTools.pageCount)!}</p></#if>
</body>
</html>
