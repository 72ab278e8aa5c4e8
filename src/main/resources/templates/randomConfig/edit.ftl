<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>randomConfig: edit</title></head>
<body>
<h1>randomConfig: edit</h1>
<form action="editSave.json" method="post"><p><button type="submit">save</button></p></form>
</body>
</html>
