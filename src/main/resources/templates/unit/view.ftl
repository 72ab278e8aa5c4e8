<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>unit: view</title></head>
<body>
<h1>unit: view</h1>
<pre id="unit">${unitReBean!}</pre>
</body>
</html>
