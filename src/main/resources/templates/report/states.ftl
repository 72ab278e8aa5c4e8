<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: states</title></head>
<body>
<h1>report: states</h1>
<#if results??><table>
<tr><th>memberCode</th><th>projectCode</th><th>stateContent</th><th>userName</th></tr>
<#list results as s><tr><td>${s.memberCode!}</td><td>${s.projectCode!}</td><td>${s.stateContent!}</td><td>${s.userName!}</td></tr>
</#list></table></#if>
</body>
</html>
