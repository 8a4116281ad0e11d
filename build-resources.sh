#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aars holds, puts their classes on the
# classpath (target/classes), and has Debian's aapt make every R class and target/resources.ap_
# from src/main/res and the AARs' res, for javac and Robolectric.
set -euo pipefail
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes
res=() packages=()
for aar in $t/aars/*.aar; do
	d=$t/aar/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$d"
	for jar in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
	done
	[ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
	# aapt v1 reads none of these aapt2-only forms: rewrite them in the unpacked copy.
	rm -rf "$d"/res/*-v3[0-9]*
	find "$d/res" -name '*.xml' -exec sed -i -E \
		-e 's#<id name=("[^"]*")[^>]*/>#<item type="id" name=\1/>#g' \
		-e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
		-e 's#<dimen name=("[^"]*")>([0-9.]+%)</dimen>#<item type="dimen" name=\1>\2</item>#g' {} +
	find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
	res+=(-S "$d/res")
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
# Robolectric's binary resources find the app through this file on the test classpath.
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.DF.FunStore
PROPERTIES
