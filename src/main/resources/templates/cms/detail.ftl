<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>advert</title></head>
<body>
<h1>advert</h1>
<#if cmsAdvertise??>
<p>${(cmsAdvertise.advertiseCode)!} ${(cmsAdvertise.advertiseName)!} ${(cmsAdvertise.advertiseUrl)!}
${(cmsAdvertise.memberName)!} ${(cmsAdvertise.memberPhone)!} ${(cmsAdvertise.releaseday)!}</p>
<#else><p>no advert</p></#if>
</body>
</html>
