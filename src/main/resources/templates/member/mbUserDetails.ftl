<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>member: mbUserDetails</title></head>
<body>
<h1>member: mbUserDetails</h1>
<#if mmMbuser??><p>${(mmMbuser.mbuserCode)!} ${(mmMbuser.mbuserName)!} ${(mmMbuser.allCommission)!} ${(mmMbuser.clearedCommission)!} ${(mmMbuser.unclearedCommission)!}</p></#if>
<ul><#if reserveUnits??><#list reserveUnits as r><li>${(r.reserveUnitCode)!}</li></#list></#if></ul>
</body>
</html>
