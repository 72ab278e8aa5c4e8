<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: detail</title></head>
<body>
<h1>index: detail</h1>
<p>${(error)!}</p>
</body>
</html>
