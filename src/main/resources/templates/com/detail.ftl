<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>company</title></head>
<body>
<h1>company</h1>
<#if userinfo??>
<p>${(userinfo.userinfoCode)!} ${(userinfo.userinfoCompname)!} ${(userinfo.userinfoCon)!} ${(userinfo.userinfoConPhone)!}
${(userinfo.companyAddress)!}</p>
<#else><p>no company</p></#if>
</body>
</html>
