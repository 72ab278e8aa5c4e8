<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: my_custormer_details</title></head>
<body>
<h1>report: my_custormer_details</h1>
<#if report??><p>${(report.reportCode)!} ${(report.projectName)!}</p></#if>
</body>
</html>
