# kind name parent left top width height (dip), then the word or picture
ListView lstmenu activity 1 50 316 430 -
