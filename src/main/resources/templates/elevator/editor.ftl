<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>elevator</title></head>
<body>
<h1>elevator</h1>
<#if error??><p>${error}</p></#if>
<#if elevator??>
<p>${(elevator.elevatorCode)!} ${(elevator.projectCode)!} ${(elevator.unitCode)!} ${(elevator.teminalCode)!}
${(elevator.repairCompanyName)!} ${(elevator.propertyName)!} ${(elevator.pcaName)!}</p>
</#if>
<#if positionInfo??><p><#list positionInfo?keys as k>${k}=${positionInfo[k]!} </#list></p></#if>
</body>
</html>
