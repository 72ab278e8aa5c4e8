<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>projectCp: view</title></head>
<body>
<h1>projectCp: view</h1>
<pre id="projectCp">${projectCpReBean!}</pre>
</body>
</html>
