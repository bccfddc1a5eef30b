# kind name parent left top width height (dip), then the word or picture
Button button1 activity 96 24 128 38 نقاشی روی ماسه
Button button2 activity 96 76 128 38 علاقه مندی ها
Button button3 activity 96 129 128 38 راهنما
Button button4 activity 96 182 128 38 نظر دادن
Button button5 activity 96 235 128 38 نمونه نقاشی
Button button6 activity 96 288 128 38 خروج
ImageView imageview12 activity 64 360 192 72 app2.png
