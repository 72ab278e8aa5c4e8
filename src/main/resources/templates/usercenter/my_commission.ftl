<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: my_commission</title></head>
<body>
<h1>usercenter: my_commission</h1>
<#if retMap??><p>commission ${(retMap.commissionAmount)!}</p><ul><#if retMap.commissions??><#list retMap.commissions as c><li>${(c.capitalCode)!}</li></#list></#if></ul></#if>
</body>
</html>
