<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>map: map_point</title></head>
<body>
<h1>map: map_point</h1>
</body>
</html>
