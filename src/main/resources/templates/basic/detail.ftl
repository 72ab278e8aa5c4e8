<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>staff member</title></head>
<body>
<h1>staff member</h1>
<#if errorCode??><p>no user</p></#if>
<#if newUser??><p>${(newUser.userCode)!} ${(newUser.userRelname)!} ${(newUser.userPhone)!} ${companyName!}</p></#if>
<#if extend??><p>${(extend.otherCertNo1)!}</p></#if>
</body>
</html>
