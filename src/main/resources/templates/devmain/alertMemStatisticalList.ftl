<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>devmain: alertMemStatisticalList</title></head>
<body>
<h1>devmain: alertMemStatisticalList</h1>
<table>
<tr><th>userCode</th><th>userName</th></tr>
<#if mmSalesList??><#list mmSalesList as m>
<tr><td>${(m.userCode)!}</td><td>${(m.userName)!}</td></tr>
</#list></#if>
</table>
<#if pageTools??><p>pages: ${(pageTools.pageCount)!}</p></#if>
</body>
</html>
