<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reserveUnit: subscriptionList</title></head>
<body>
<h1>reserveUnit: subscriptionList</h1>
<form action="list">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if projectCode?? && projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>phone <input name="phoneNo"/></label> <button>query</button></p>
</form>
<table>
<tr><th>reserveUnitCode</th><th>memberName</th><th>memberPhone</th><th>houseTag</th><th>flowLinkType</th><th>approvalStatus</th><th>userName</th><th>gmtCreate</th></tr>
<#if tradeCustomerList??><#list tradeCustomerList as t>
<tr><td><a href="detail?reserveUnitCode=${(t.reserveUnitCode)!}">${(t.reserveUnitCode)!}</a></td><td>${(t.memberName)!}</td><td>${(t.memberPhone)!}</td><td>${(t.houseTag)!}</td><td>${(t.flowLinkType)!}</td><td>${(t.approvalStatus)!}</td><td>${(t.userName)!}</td><td>${(t.gmtCreate)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
