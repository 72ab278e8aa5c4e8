<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: view</title></head>
<body>
<h1>report: view</h1>
<pre id="report">${reportReBean!}</pre>
</body>
</html>
