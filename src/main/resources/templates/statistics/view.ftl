<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>statistics: view</title></head>
<body>
<h1>statistics: view</h1>
<pre id="statistics">${statisticsReBean!}</pre>
</body>
</html>
