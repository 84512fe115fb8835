set -e
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
S=
rm -rf target
mvn -q dependency:copy-dependencies
mkdir -p target/classes target/src
for a in target/dependency/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d target/classes
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
[ -d $d/res ] && S="$S -S $d/res"
done
sed -i 's/<id name/<item type="id" name/' target/dependency/*/res/values/values.xml
aapt package -m --auto-add-overlay -M src/main/AndroidManifest.xml -I target/dependency/android-all-*.jar -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets -F target/app.apk -J target/src --extra-packages $P
cp -r $C/java/. src/main/java/. target/src
mvn test
