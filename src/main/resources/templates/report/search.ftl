<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>report: search</title></head>
<body>
<h1>report: search</h1>
</body>
</html>
