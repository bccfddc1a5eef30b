# kind name parent left top width height (dip), then the word or picture
Label label1 activity 3 0 272 24 نقاشی روی ماسه
Panel panel1 activity 3 24 272 384 0.png
Panel panel2 activity 220 24 51 172 -
ImageView imageview1 panel2 3 4 45 29 pen1.png
ImageView imageview2 panel2 3 33 45 34 pen2.png
ImageView imageview3 panel2 3 67 45 34 pen3.png
ImageView imageview4 panel2 3 101 45 34 pen4.png
ImageView imageview5 panel2 3 135 45 34 pen5.png
Panel panel3 activity 128 24 144 360 -
ImageView imageview6 panel3 0 0 160 72 z1.png
ImageView imageview7 panel3 0 72 160 72 z2.png
ImageView imageview8 panel3 0 144 160 72 z3.png
ImageView imageview9 panel3 0 216 160 72 z4.png
ImageView imageview10 panel3 0 288 160 72 z5.png
Button button1 activity 278 24 38 34 قلم
Button btnclear activity 278 62 38 34 پاک کردن
Button button4 activity 278 96 38 38 پس زمینه
Button button6 activity 278 139 38 38 گالری
Button btnsave activity 278 177 38 38 ذخیره
Button button5 activity 278 220 38 38 نمونه
Button button2 activity 278 259 38 38 اشتراک
Button button3 activity 278 297 38 38 علاقه مندی
Button button7 activity 278 336 38 38 راهنما
Button button8 activity 278 369 38 38 خانه
Button button9 activity 278 398 38 38 امتیاز
ImageView imageview11 activity 64 408 192 48 app1.png
ImageView imageview12 activity 64 408 192 48 app2.png
