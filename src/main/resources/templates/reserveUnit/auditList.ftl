<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reserveUnit: auditList</title></head>
<body>
<h1>reserveUnit: auditList</h1>
<form action="list">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if projectCode?? && projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>phone <input name="memberPhone" value="${memberPhone!}"/></label>
<label>state <select name="approveState"><option value="0"<#if approveState?? && approveState == "0"> selected</#if>>waiting</option><option value="1"<#if approveState?? && approveState == "1"> selected</#if>>done</option></select></label> <button>query</button></p>
</form>
<table>
<tr><th>flowLinkCode</th><th>reserveUnitCode</th><th>flowLinkType</th><th>approvalStatus</th><th>userCode</th><th>userName</th></tr>
<#if auditList??><#list auditList as a>
<tr><td><a href="detail?flowLinkCode=${(a.flowLinkCode)!}&reserveUnitCode=${(a.reserveUnitCode)!}">${(a.flowLinkCode)!}</a></td><td>${(a.reserveUnitCode)!}</td><td>${(a.flowLinkTypeDesc)!}</td><td>${(a.approvalStatusStr)!}</td><td>${(a.userCode)!}</td><td>${(a.userName)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
