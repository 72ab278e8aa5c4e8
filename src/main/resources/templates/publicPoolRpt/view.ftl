<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>publicPoolRpt: view</title></head>
<body>
<h1>publicPoolRpt: view</h1>
<pre id="publicPoolRpt">${publicPoolRptReBean!}</pre>
</body>
</html>
