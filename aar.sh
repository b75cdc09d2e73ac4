# Run by Maven: AAR classes into target/classes, aapt's R.java and resource apk, then R.java and stubs/ compiled.
set -e
cd target
rm -rf gen
mkdir -p classes gen
S= P=
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F res.apk -m -J gen
javac -d classes -cp $1 $(find gen -name R.java) $(find ../stubs -name '*.java')
