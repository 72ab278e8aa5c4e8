<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>building: addProject</title></head>
<body>
<h1>building: addProject</h1>
<p>${bigTitle!} ${secondTitle!}</p>
</body>
</html>
