<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>laser h5</title></head>
<body>
${fragmentData}
</body>
</html>
