<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>projectSt: view</title></head>
<body>
<h1>projectSt: view</h1>
<pre id="projectSt">${projectStReBean!}</pre>
</body>
</html>
