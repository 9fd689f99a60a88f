<html>
<head>
<title></title>
</head>
<!-- The main screen's content frame: the left navigation pane and the right frame in which every
     menu item and link with target=rightframe opens. The main screen hides the left pane by
     setting the cols of "topframeset" to "0,*"; the left pane reads top_frameset.cols. -->
<frameset id="topframeset" name="top_frameset" cols="230,*" frameborder="1" border="4" framespacing="4">
  <frame name="leftframe" src="/ccd_content/ctg_left_nav_pane.jsp" marginwidth="0" marginheight="0">
  <frame name="rightframe" src="/my_home.jsp" marginwidth="0" marginheight="0">
</frameset>
</html>
