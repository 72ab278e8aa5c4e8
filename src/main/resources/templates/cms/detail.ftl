<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cms: detail</title></head>
<body>
<h1>cms: detail</h1>
<#if cmsAdvertise??>
<p>${(cmsAdvertise.advertiseCode)!} ${(cmsAdvertise.advertiseName)!} ${(cmsAdvertise.advertiseUrl)!}
${(cmsAdvertise.memberName)!} ${(cmsAdvertise.memberPhone)!} ${(cmsAdvertise.releaseday)!}</p>
<#else><p>no advert</p></#if><p>${(error)!}</p>
</body>
</html>
