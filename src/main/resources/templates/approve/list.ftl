<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>approve: list</title></head>
<body>
<h1>approve: list</h1>
</body>
</html>
