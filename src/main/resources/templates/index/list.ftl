<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>index: list</title></head>
<body>
<h1>index: list</h1>
</body>
</html>
