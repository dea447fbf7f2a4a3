#!/usr/bin/env bash
# Run by Maven (generate-resources): makes the app's database from src/main/db/metra.sql, cuts it
# into the nine raw resources xaa..xai that ConnectionHelper joins again, packages the resources
# with aapt, and tells Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
out=target/res-gen
rm -rf "$out" && mkdir -p "$out/res/raw" target/robolectric/com/android/tools
cp -r src/main/res/. "$out/res/"
sqlite3 "$out/app.db" < src/main/db/metra.sql
(cd "$out/res/raw" && split -n 9 ../../app.db x)
aapt package -f -M src/main/AndroidManifest.xml -S "$out/res" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cat > target/robolectric/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ralvovex.metrapp.activities
PROPS
