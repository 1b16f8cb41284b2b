#!/usr/bin/env bash
set -e
npm ci
mkdir -p build/res build/aar
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=build
java -jar build/ivy-2.5.2.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision](-[classifier]).[ext]'
cap=node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir $cap/res -o build/res/capacitor.zip
for aar in build/lib/*.aar; do
  name=$(basename $aar .aar)
  unzip -qo $aar -d build/aar/$name
  cp build/aar/$name/classes.jar build/lib/$name.jar
  [ -d build/aar/$name/res ] && aapt2 compile --dir build/aar/$name/res -o build/res/$name.zip
  packages+=$(sed -n 's/.*package="\([^"]*\)".*/\1:/p' build/aar/$name/AndroidManifest.xml)
done
aapt2 link -I build/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $cap/assets \
  --java build/gen --custom-package com.getcapacitor.android --extra-packages ${packages%:} \
  --non-final-ids --auto-add-overlay -o build/app.apk build/res/*.zip
javac -d build/classes -cp 'build/lib/*' $(find src/main/java $cap/java build/gen src/test/java -name '*.java')
java -cp 'build/classes:src/test/resources:build/lib/*' org.junit.runner.JUnitCore de.caldezo.dateabook.MainActivityTest
