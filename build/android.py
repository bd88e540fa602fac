#!/usr/bin/env python3
"""The Android step of the Maven build (generate-sources).

Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
class path (target/classes for the app's libraries, target/aar/test-classes for the test ones),
merges the app's resources with theirs through Debian's aapt into target/android/resources.ap_,
writes R for the app and for each library package from aapt's R.txt, and the
test_config.properties through which Robolectric finds the resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.dirname(target)
aars = os.path.join(target, 'aar')
out = os.path.join(target, 'android')
gen = os.path.join(target, 'generated-sources', 'r')
APP = 'com.peldevo.paint'
# The sources hold these three as the classes R$anim, R$animator and R$bool, so R.java leaves them out.
KEPT = {'anim', 'animator', 'bool'}


def unpack(name, scope):
    """Unzips one AAR once, makes its resources acceptable to aapt v1 and its classes reachable."""
    folder = os.path.join(aars, name)
    if not os.path.isdir(folder):
        with zipfile.ZipFile(os.path.join(aars, name + '.aar')) as z:
            z.extractall(folder)
        for path in glob.glob(os.path.join(folder, 'res', '*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if os.path.basename(os.path.dirname(path)).startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr (format="[^"]*" )?(name="android:[^"]+")( format="[^"]*")?', r'<attr \2', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)
        classes = os.path.join(target, 'classes') if scope != 'test' else os.path.join(aars, 'test-classes')
        for jar in glob.glob(os.path.join(folder, 'classes.jar')) + glob.glob(os.path.join(folder, 'libs', '*.jar')):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    return folder


def symbols(path):
    """(type, name) -> (java type, value) from an R.txt."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, keys, values):
    types = {}
    for key in keys:
        if key in values and not (package == APP and key[0] in KEPT):
            types.setdefault(key[0], []).append(key[1])
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(types):
            f.write('  public static final class %s {\n' % kind)
            for name in types[kind]:
                java, value = values[(kind, name)]
                f.write('    public static final %s %s = %s;\n' % (java, name, value))
            f.write('  }\n')
        f.write('}\n')


def main():
    order = []
    with open(os.path.join(aars, 'order.txt')) as f:
        for line in f:
            m = re.match(r'\s+[^:\s]+:([^:\s]+):aar:([^:\s]+):(\w+)', line)
            if m:
                order.append(unpack(m.group(1) + '-' + m.group(2), m.group(3)))
    assets = os.path.join(out, 'assets')
    os.makedirs(assets, exist_ok=True)
    for folder in order:
        if os.path.isdir(os.path.join(folder, 'assets')):
            shutil.copytree(os.path.join(folder, 'assets'), assets, dirs_exist_ok=True)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
               '-S', os.path.join(base, 'src', 'main', 'res')]
    for folder in order:
        if os.path.isdir(os.path.join(folder, 'res')):
            command += ['-S', os.path.join(folder, 'res')]
    command += ['-A', assets, '-I', '/usr/share/android-framework-res/framework-res.apk',
                '-J', os.path.join(out, 'java'), '--output-text-symbols', out,
                '-F', os.path.join(out, 'resources.ap_')]
    os.makedirs(os.path.join(out, 'java'), exist_ok=True)
    subprocess.run(command, check=True)
    values = symbols(os.path.join(out, 'R.txt'))
    shutil.rmtree(gen, ignore_errors=True)
    write_r(APP, list(values), values)
    packages = {}
    for folder in order:
        txt = os.path.join(folder, 'R.txt')
        with open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.isfile(txt) and package != APP:
            packages.setdefault(package, {}).update(symbols(txt))
    for package, keys in packages.items():
        write_r(package, list(keys), values)
    config = os.path.join(aars, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (manifest, os.path.join(out, 'resources.ap_'), assets, APP))


main()
