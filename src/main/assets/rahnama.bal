# kind name parent left top width height (dip), then the word or picture
Button button2 activity 9 4 38 43 بازگشت
Label label1 activity 10 60 300 400 با انگشت روی ماسه نقاشی کنید.\nقلم: رنگ و پهنای قلم را انتخاب کنید.\nپس زمینه و گالری: تصویر زمینه را عوض کنید.\nپاک کردن: نقاشی را پاک کنید.\nذخیره و علاقه مندی: نقاشی را در پوشه mase نگه دارید.\nاشتراک: نقاشی را برای دیگران بفرستید.\nخانه: به صفحه اصلی برگردید.
