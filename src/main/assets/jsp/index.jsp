<!DOCTYPE html>
<!-- Stand-in for the game's player page, which lies outside the app: it shows what showpic gives. -->
<html>
<head><meta charset="utf-8"></head>
<body onload="itcast.setPictureName()">
<img id="picture"><span id="name"></span>
<script>
function showpic(picture, name) {
	document.getElementById('picture').src = picture;
	document.getElementById('name').textContent = name;
}
</script>
</body>
</html>
