<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: my_custormer</title></head>
<body>
<h1>report: my_custormer</h1>
</body>
</html>
