# Run by Maven before compiling: puts each AAR's classes in target/classes; Debian's aapt makes
# R.java and the resource apk from src/main/res and the AARs' res/.
set -e
cd target
rm -rf aar-x gen
mkdir -p classes gen aar-x
S= P=
for a in aar/*.aar; do
  d=aar-x/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F res.apk -m -J gen
javac -d classes $(find gen -name R.java)
