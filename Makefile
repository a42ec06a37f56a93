R = src/main/java/com/seltavio/app/R.java

target/app.ap_: $(shell find src/main)
	mkdir -p target/res/values
	javac -d target/classes $(R)
	awk 'BEGIN{print "<resources>"} /class/{t=$$5} / int /{n=$$4; if(t=="style")gsub("_",".",n); print "<public type=\""t"\" name=\""n"\" id=\""substr($$6,1,10)"\"/>"} END{print "</resources>"}' $(R) > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
		-I /usr/share/android-framework-res/framework-res.apk -F $@

test: target/app.ap_
	java -cp target/classes src/test/java/com/seltavio/app/RTest.java $<

.PHONY: test
