<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mrole: edit</title></head>
<body>
<h1>mrole: edit</h1>
<form action="editSave.json" method="post"><p><button type="submit">save</button></p></form>
</body>
</html>
