<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>projectTm: view</title></head>
<body>
<h1>projectTm: view</h1>
<pre id="projectTm">${projectTmReBean!}</pre>
</body>
</html>
