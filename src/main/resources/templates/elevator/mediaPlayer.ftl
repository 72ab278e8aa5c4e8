<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${title!"video"}</title></head>
<body>
<h1>${title!"video"}</h1>
<p>${videoTitle!} ${deviceSerial!}</p>
</body>
</html>
